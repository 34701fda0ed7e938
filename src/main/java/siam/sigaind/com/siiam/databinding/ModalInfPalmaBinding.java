/*
 * Binds the modal_inf_palma layout to an object holding its root LinearLayout, one nested
 * LinearLayout and eight TextViews. inflate creates the tree and calls bind, which finds the nine
 * children by id in a fixed order and only then builds the object. At the first missing child,
 * bind throws NullPointerException with that id's resource name. Instances carry no state beyond
 * these final references.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ModalInfPalmaBinding {
  /**
   * The same object as the rootView passed to bind, after a cast that throws ClassCastException if
   * the root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCensos;

  @NonNull
  public final TextView lblEnfermedades;

  @NonNull
  public final TextView lblLinea;

  /**
   * lblLinea2, lblLote2 and lblPalma2 are separate ids from their unsuffixed counterparts, so the
   * layout must declare both ids of each pair.
   */
  @NonNull
  public final TextView lblLinea2;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblLote2;

  @NonNull
  public final TextView lblPalma;

  @NonNull
  public final TextView lblPalma2;

  @NonNull
  public final TextView listEnfermedades;

  /**
   * Private, so the only way to obtain an instance is through bind and its null checks.
   */
  private ModalInfPalmaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCensos,
      @NonNull TextView lblEnfermedades, @NonNull TextView lblLinea, @NonNull TextView lblLinea2,
      @NonNull TextView lblLote, @NonNull TextView lblLote2, @NonNull TextView lblPalma,
      @NonNull TextView lblPalma2, @NonNull TextView listEnfermedades) {
    this.rootView = rootView;
    this.layoutCensos = layoutCensos;
    this.lblEnfermedades = lblEnfermedades;
    this.lblLinea = lblLinea;
    this.lblLinea2 = lblLinea2;
    this.lblLote = lblLote;
    this.lblLote2 = lblLote2;
    this.lblPalma = lblPalma;
    this.lblPalma2 = lblPalma2;
    this.listEnfermedades = listEnfermedades;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalInfPalmaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalInfPalmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout's own root as the value bind receives; with true, inflate would
    // return parent.
    View root = inflater.inflate(R.layout.modal_inf_palma, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalInfPalmaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any null lookup breaks to the error path with id unchanged; only the ninth successful lookup
    // reaches the constructor call.
    missingId: {
      id = R.id.layoutCensos;
      LinearLayout layoutCensos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCensos == null) {
        break missingId;
      }

      id = R.id.lblEnfermedades;
      TextView lblEnfermedades = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblEnfermedades == null) {
        break missingId;
      }

      id = R.id.lblLinea;
      TextView lblLinea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLinea == null) {
        break missingId;
      }

      id = R.id.lblLinea2;
      TextView lblLinea2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLinea2 == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblLote2;
      TextView lblLote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote2 == null) {
        break missingId;
      }

      id = R.id.lblPalma;
      TextView lblPalma = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPalma == null) {
        break missingId;
      }

      id = R.id.lblPalma2;
      TextView lblPalma2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPalma2 == null) {
        break missingId;
      }

      id = R.id.listEnfermedades;
      TextView listEnfermedades = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listEnfermedades == null) {
        break missingId;
      }

      return new ModalInfPalmaBinding((LinearLayout) rootView, layoutCensos, lblEnfermedades,
          lblLinea, lblLinea2, lblLote, lblLote2, lblPalma, lblPalma2, listEnfermedades);
    }
    // For example, with lblLinea present and lblLinea2 absent, id is R.id.lblLinea2 at the break,
    // and the message names package:id/lblLinea2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
