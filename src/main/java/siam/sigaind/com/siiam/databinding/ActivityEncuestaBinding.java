/*
 * Wraps an inflated activity_encuesta layout whose root is a CoordinatorLayout and exposes twelve
 * of its child views as typed final fields. inflate builds the tree and then calls bind. bind
 * resolves each ID in a fixed order, and the private constructor then stores the results.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.codesgood.views.JustifiedTextView;

import siam.sigaind.com.siiam.R;

/**
 * Built only by bind, so every public field is non-null. A new view must be added in the same
 * position to the field list, the constructor, its assignments, the lookups and the constructor
 * call.
 */
public final class ActivityEncuestaBinding {
  @NonNull
  public final Button btnAnterior;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnPrueba;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final Button btnSiguiente;

  @NonNull
  public final LinearLayout contenedorPrincipal;

  @NonNull
  public final TextView descripcion;

  @NonNull
  public final LinearLayout linearLayoutPreguntas;

  @NonNull
  public final TextView pagina;

  @NonNull
  public final NestedScrollView scrollFormulario;

  @NonNull
  public final TextView tituloCategoria;

  /**
   * tituloSubcategoria is a JustifiedTextView from the com.codesgood library. The layout must use
   * that class rather than a plain TextView, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final JustifiedTextView tituloSubcategoria;

  /**
   * Typed as CoordinatorLayout because bind casts the root to that class after all its children
   * are found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The five Button parameters sit next to each other, so swapping two of them in the call from
   * bind still compiles but binds the wrong button. Keep the order aligned with the fields.
   */
  private ActivityEncuestaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAnterior, @NonNull Button btnFinalizar, @NonNull Button btnPrueba,
      @NonNull Button btnSalir, @NonNull Button btnSiguiente,
      @NonNull LinearLayout contenedorPrincipal, @NonNull TextView descripcion,
      @NonNull LinearLayout linearLayoutPreguntas, @NonNull TextView pagina,
      @NonNull NestedScrollView scrollFormulario, @NonNull TextView tituloCategoria,
      @NonNull JustifiedTextView tituloSubcategoria) {
    this.rootView = rootView;
    this.btnAnterior = btnAnterior;
    this.btnFinalizar = btnFinalizar;
    this.btnPrueba = btnPrueba;
    this.btnSalir = btnSalir;
    this.btnSiguiente = btnSiguiente;
    this.contenedorPrincipal = contenedorPrincipal;
    this.descripcion = descripcion;
    this.linearLayoutPreguntas = linearLayoutPreguntas;
    this.pagina = pagina;
    this.scrollFormulario = scrollFormulario;
    this.tituloCategoria = tituloCategoria;
    this.tituloSubcategoria = tituloSubcategoria;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncuestaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEncuestaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so parent only shapes the layout parameters. The
    // addView that follows does the attaching when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_encuesta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree built elsewhere, as long as it has all twelve IDs with matching classes
   * and a CoordinatorLayout root. A missing ID raises NullPointerException, and a wrong class
   * raises ClassCastException.
   */
  @NonNull
  public static ActivityEncuestaBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing aborts with its resource name.
    int id;
    missingId: {
      // btnAnterior is checked first and tituloSubcategoria last, and id keeps the last ID tried.
      // For example, if scrollFormulario is absent, the nine lookups before it succeed and the
      // error names scrollFormulario.
      id = R.id.btnAnterior;
      Button btnAnterior = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAnterior == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      Button btnFinalizar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnPrueba;
      Button btnPrueba = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrueba == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      Button btnSiguiente = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.contenedorPrincipal;
      LinearLayout contenedorPrincipal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contenedorPrincipal == null) {
        break missingId;
      }

      id = R.id.descripcion;
      TextView descripcion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descripcion == null) {
        break missingId;
      }

      id = R.id.linearLayoutPreguntas;
      LinearLayout linearLayoutPreguntas = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPreguntas == null) {
        break missingId;
      }

      id = R.id.pagina;
      TextView pagina = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pagina == null) {
        break missingId;
      }

      id = R.id.scrollFormulario;
      NestedScrollView scrollFormulario = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollFormulario == null) {
        break missingId;
      }

      id = R.id.tituloCategoria;
      TextView tituloCategoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tituloCategoria == null) {
        break missingId;
      }

      id = R.id.tituloSubcategoria;
      JustifiedTextView tituloSubcategoria = (JustifiedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tituloSubcategoria == null) {
        break missingId;
      }

      return new ActivityEncuestaBinding((CoordinatorLayout) rootView, btnAnterior, btnFinalizar,
          btnPrueba, btnSalir, btnSiguiente, contenedorPrincipal, descripcion,
          linearLayoutPreguntas, pagina, scrollFormulario, tituloCategoria, tituloSubcategoria);
    }
    // Reached only by a break. getResourceName converts id to a package:id/entry string, so if
    // pagina is the first missing view the message ends with id/pagina.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
