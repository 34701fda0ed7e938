/*
 * Binds the views of the activity_reporte_lista_inspeccion layout, rooted in a CoordinatorLayout,
 * to typed final fields. The inflate overloads create the tree from the layout resource and hand
 * its root to bind. bind checks twenty-four child ids one after another, and the first absent view
 * aborts with a NullPointerException naming that id. Only when every view is present does it build
 * the instance through the private constructor. Once it exists, the binding does not change.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.codesgood.views.JustifiedTextView;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteListaInspeccionBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the view it receives to that class, and getRoot
   * returns it without further checks.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAnterior;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final Button btnSiguiente;

  @NonNull
  public final LinearLayout contenedorPrincipal;

  @NonNull
  public final LinearLayout layoutDataFinal;

  @NonNull
  public final LinearLayout layoutDataInicial;

  @NonNull
  public final LinearLayout linearLayoutPreguntas;

  @NonNull
  public final TextView pagina;

  /**
   * radioNo and radioSi are looked up from the root like every other view. bind does not check
   * that they sit inside rgAprueba.
   */
  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioSi;

  @NonNull
  public final RadioGroup rgAprueba;

  @NonNull
  public final NestedScrollView scrollFormulario;

  @NonNull
  public final EditText tfAfp;

  @NonNull
  public final EditText tfArl;

  @NonNull
  public final EditText tfCapacidad;

  @NonNull
  public final EditText tfEps;

  @NonNull
  public final EditText tfLicencia;

  @NonNull
  public final EditText tfObservacion;

  @NonNull
  public final EditText tfRh;

  @NonNull
  public final EditText tfTelefono;

  /**
   * The view type comes from an external library. findChildViewById is generic, so the declared
   * variable type decides the cast, and a view of another class under this id fails at the
   * assignment.
   */
  @NonNull
  public final JustifiedTextView tituloListado;

  @NonNull
  public final TextView tvConductor;

  @NonNull
  public final TextView tvVehiculo;

  /**
   * Reachable only from bind, so each of the twenty-four references is known to be non-null when
   * it is stored.
   */
  private ActivityReporteListaInspeccionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAnterior, @NonNull Button btnFinalizar, @NonNull Button btnSalir,
      @NonNull Button btnSiguiente, @NonNull LinearLayout contenedorPrincipal,
      @NonNull LinearLayout layoutDataFinal, @NonNull LinearLayout layoutDataInicial,
      @NonNull LinearLayout linearLayoutPreguntas, @NonNull TextView pagina,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioSi, @NonNull RadioGroup rgAprueba,
      @NonNull NestedScrollView scrollFormulario, @NonNull EditText tfAfp, @NonNull EditText tfArl,
      @NonNull EditText tfCapacidad, @NonNull EditText tfEps, @NonNull EditText tfLicencia,
      @NonNull EditText tfObservacion, @NonNull EditText tfRh, @NonNull EditText tfTelefono,
      @NonNull JustifiedTextView tituloListado, @NonNull TextView tvConductor,
      @NonNull TextView tvVehiculo) {
    this.rootView = rootView;
    this.btnAnterior = btnAnterior;
    this.btnFinalizar = btnFinalizar;
    this.btnSalir = btnSalir;
    this.btnSiguiente = btnSiguiente;
    this.contenedorPrincipal = contenedorPrincipal;
    this.layoutDataFinal = layoutDataFinal;
    this.layoutDataInicial = layoutDataInicial;
    this.linearLayoutPreguntas = linearLayoutPreguntas;
    this.pagina = pagina;
    this.radioNo = radioNo;
    this.radioSi = radioSi;
    this.rgAprueba = rgAprueba;
    this.scrollFormulario = scrollFormulario;
    this.tfAfp = tfAfp;
    this.tfArl = tfArl;
    this.tfCapacidad = tfCapacidad;
    this.tfEps = tfEps;
    this.tfLicencia = tfLicencia;
    this.tfObservacion = tfObservacion;
    this.tfRh = tfRh;
    this.tfTelefono = tfTelefono;
    this.tituloListado = tituloListado;
    this.tvConductor = tvConductor;
    this.tvVehiculo = tvVehiculo;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporteListaInspeccionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which yields a standalone tree whose root has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporteListaInspeccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given, so LayoutInflater returns the
    // layout's own root rather than the parent. The parent still supplies layout params to that
    // root.
    View root = inflater.inflate(R.layout.activity_reporte_lista_inspeccion, parent, false);
    // The parent is added to only after a successful inflate. A true flag with a null parent fails
    // at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReporteListaInspeccionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The label lets any null lookup jump past the return straight to the exception code. The
    // order of checks decides which id is reported when several are missing. Example: if both
    // tfEps and tvVehiculo are absent, tfEps is checked first, so it is the one named.
    missingId: {
      id = R.id.btnAnterior;
      Button btnAnterior = ViewBindings.findChildViewById(rootView, id);
      if (btnAnterior == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      Button btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.contenedorPrincipal;
      LinearLayout contenedorPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (contenedorPrincipal == null) {
        break missingId;
      }

      id = R.id.layoutDataFinal;
      LinearLayout layoutDataFinal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataFinal == null) {
        break missingId;
      }

      id = R.id.layoutDataInicial;
      LinearLayout layoutDataInicial = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataInicial == null) {
        break missingId;
      }

      id = R.id.linearLayoutPreguntas;
      LinearLayout linearLayoutPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPreguntas == null) {
        break missingId;
      }

      id = R.id.pagina;
      TextView pagina = ViewBindings.findChildViewById(rootView, id);
      if (pagina == null) {
        break missingId;
      }

      // The radio buttons are found by their own ids, not through the RadioGroup, so each needs an
      // id in the layout.
      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioSi;
      RadioButton radioSi = ViewBindings.findChildViewById(rootView, id);
      if (radioSi == null) {
        break missingId;
      }

      id = R.id.rgAprueba;
      RadioGroup rgAprueba = ViewBindings.findChildViewById(rootView, id);
      if (rgAprueba == null) {
        break missingId;
      }

      id = R.id.scrollFormulario;
      NestedScrollView scrollFormulario = ViewBindings.findChildViewById(rootView, id);
      if (scrollFormulario == null) {
        break missingId;
      }

      id = R.id.tfAfp;
      EditText tfAfp = ViewBindings.findChildViewById(rootView, id);
      if (tfAfp == null) {
        break missingId;
      }

      id = R.id.tfArl;
      EditText tfArl = ViewBindings.findChildViewById(rootView, id);
      if (tfArl == null) {
        break missingId;
      }

      id = R.id.tfCapacidad;
      EditText tfCapacidad = ViewBindings.findChildViewById(rootView, id);
      if (tfCapacidad == null) {
        break missingId;
      }

      id = R.id.tfEps;
      EditText tfEps = ViewBindings.findChildViewById(rootView, id);
      if (tfEps == null) {
        break missingId;
      }

      id = R.id.tfLicencia;
      EditText tfLicencia = ViewBindings.findChildViewById(rootView, id);
      if (tfLicencia == null) {
        break missingId;
      }

      id = R.id.tfObservacion;
      EditText tfObservacion = ViewBindings.findChildViewById(rootView, id);
      if (tfObservacion == null) {
        break missingId;
      }

      id = R.id.tfRh;
      EditText tfRh = ViewBindings.findChildViewById(rootView, id);
      if (tfRh == null) {
        break missingId;
      }

      id = R.id.tfTelefono;
      EditText tfTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tfTelefono == null) {
        break missingId;
      }

      id = R.id.tituloListado;
      JustifiedTextView tituloListado = ViewBindings.findChildViewById(rootView, id);
      if (tituloListado == null) {
        break missingId;
      }

      id = R.id.tvConductor;
      TextView tvConductor = ViewBindings.findChildViewById(rootView, id);
      if (tvConductor == null) {
        break missingId;
      }

      id = R.id.tvVehiculo;
      TextView tvVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiculo == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout assumes the layout's root class. A different root makes this
      // line throw ClassCastException rather than the missing-view exception.
      return new ActivityReporteListaInspeccionBinding((CoordinatorLayout) rootView, btnAnterior,
          btnFinalizar, btnSalir, btnSiguiente, contenedorPrincipal, layoutDataFinal,
          layoutDataInicial, linearLayoutPreguntas, pagina, radioNo, radioSi, rgAprueba,
          scrollFormulario, tfAfp, tfArl, tfCapacidad, tfEps, tfLicencia, tfObservacion, tfRh,
          tfTelefono, tituloListado, tvConductor, tvVehiculo);
    }
    // id was set just before the lookup that failed, so getResourceName resolves exactly that
    // view's name. The message is then the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
