/*
 * Wraps the dialog_menu_supervision layout, exposing fifteen children under a CoordinatorLayout
 * root: a close button, five cards, five images, a grid, a top bar, a relative layout and a title.
 * The inflate overloads build the tree and pass its root to bind. bind looks up every id in a
 * fixed order and stops with an exception at the first one that is absent. A bound object only
 * stores references, and this class attaches no click handlers.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

/**
 * All fields are final and assigned once by the private constructor, so a binding cannot be
 * pointed at other views; binding a new tree means calling bind again.
 */
public final class DialogMenuSupervisionBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so the root of the tree must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * The five CardView fields are each required by bind; a layout lacking any one of them cannot be
   * bound at all.
   */
  @NonNull
  public final CardView cardViewControl;

  @NonNull
  public final CardView cardViewEnfermedad;

  @NonNull
  public final CardView cardViewLinea;

  @NonNull
  public final CardView cardViewMalla;

  @NonNull
  public final CardView cardViewPlagas;

  /**
   * The five ImageView fields are likewise required and are checked in the order they are declared
   * here.
   */
  @NonNull
  public final ImageView imagenCambio;

  @NonNull
  public final ImageView imagenInsumo;

  @NonNull
  public final ImageView imagenLeche;

  @NonNull
  public final ImageView imagenPeso;

  @NonNull
  public final ImageView imagenProduccion;

  /**
   * Found by id like the others, so nesting does not matter: findChildViewById searches the whole
   * tree below the root, not just its direct children.
   */
  @NonNull
  public final GridLayout layoutOpciones;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout opcionPlaga;

  @NonNull
  public final TextView tituloDialogo;

  private DialogMenuSupervisionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnClose, @NonNull CardView cardViewControl,
      @NonNull CardView cardViewEnfermedad, @NonNull CardView cardViewLinea,
      @NonNull CardView cardViewMalla, @NonNull CardView cardViewPlagas,
      @NonNull ImageView imagenCambio, @NonNull ImageView imagenInsumo,
      @NonNull ImageView imagenLeche, @NonNull ImageView imagenPeso,
      @NonNull ImageView imagenProduccion, @NonNull GridLayout layoutOpciones,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout opcionPlaga,
      @NonNull TextView tituloDialogo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardViewControl = cardViewControl;
    this.cardViewEnfermedad = cardViewEnfermedad;
    this.cardViewLinea = cardViewLinea;
    this.cardViewMalla = cardViewMalla;
    this.cardViewPlagas = cardViewPlagas;
    this.imagenCambio = imagenCambio;
    this.imagenInsumo = imagenInsumo;
    this.imagenLeche = imagenLeche;
    this.imagenPeso = imagenPeso;
    this.imagenProduccion = imagenProduccion;
    this.layoutOpciones = layoutOpciones;
    this.llTop = llTop;
    this.opcionPlaga = opcionPlaga;
    this.tituloDialogo = tituloDialogo;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuSupervisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false; attachToParent is handled by the explicit addView
    // below, so the returned binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.dialog_menu_supervision, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuSupervisionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break out of this block skips the constructor call, and id keeps the value of the failed
    // lookup for the message.
    missingId: {
      id = R.id.btnClose;
      // The cast happens before the null check, so a view of the wrong type under this id fails
      // with ClassCastException rather than the missing-view error.
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardViewControl;
      CardView cardViewControl = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewControl == null) {
        break missingId;
      }

      id = R.id.cardViewEnfermedad;
      CardView cardViewEnfermedad = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewEnfermedad == null) {
        break missingId;
      }

      id = R.id.cardViewLinea;
      CardView cardViewLinea = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewLinea == null) {
        break missingId;
      }

      id = R.id.cardViewMalla;
      CardView cardViewMalla = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewMalla == null) {
        break missingId;
      }

      id = R.id.cardViewPlagas;
      CardView cardViewPlagas = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewPlagas == null) {
        break missingId;
      }

      id = R.id.imagenCambio;
      ImageView imagenCambio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenCambio == null) {
        break missingId;
      }

      id = R.id.imagenInsumo;
      ImageView imagenInsumo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenInsumo == null) {
        break missingId;
      }

      id = R.id.imagenLeche;
      ImageView imagenLeche = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenLeche == null) {
        break missingId;
      }

      id = R.id.imagenPeso;
      ImageView imagenPeso = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenPeso == null) {
        break missingId;
      }

      id = R.id.imagenProduccion;
      ImageView imagenProduccion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenProduccion == null) {
        break missingId;
      }

      // Example of reporting order: if both layoutOpciones and llTop were absent, the break
      // happens here and only layoutOpciones is named.
      id = R.id.layoutOpciones;
      GridLayout layoutOpciones = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOpciones == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.opcionPlaga;
      RelativeLayout opcionPlaga = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (opcionPlaga == null) {
        break missingId;
      }

      id = R.id.tituloDialogo;
      TextView tituloDialogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tituloDialogo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views.
      return new DialogMenuSupervisionBinding((CoordinatorLayout) rootView, btnClose,
          cardViewControl, cardViewEnfermedad, cardViewLinea, cardViewMalla, cardViewPlagas,
          imagenCambio, imagenInsumo, imagenLeche, imagenPeso, imagenProduccion, layoutOpciones,
          llTop, opcionPlaga, tituloDialogo);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
