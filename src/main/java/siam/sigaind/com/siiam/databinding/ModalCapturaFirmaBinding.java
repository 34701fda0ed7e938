/*
 * Binds the modal_captura_firma layout, whose root is a ConstraintLayout holding two LinearLayouts
 * and three buttons. Both inflate overloads delegate to bind, which finds the five children by id
 * in a fixed order and only then calls the private constructor. The first absent child ends bind
 * with an exception that names it, so a returned instance always has all five fields set. Unlike
 * the LinearLayout-rooted modals, there is no prompt field aliasing the root.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalCapturaFirmaBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LayoutFirma;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnFirmar;

  /**
   * Declared as a Button, so the view under imgBtnLimpiar must be a Button or one of its
   * subclasses for bind's cast to succeed.
   */
  @NonNull
  public final Button imgBtnLimpiar;

  @NonNull
  public final LinearLayout signLayout;

  /**
   * Only bind calls this, after it has checked each reference.
   */
  private ModalCapturaFirmaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LayoutFirma, @NonNull Button btnCancelar, @NonNull Button btnFirmar,
      @NonNull Button imgBtnLimpiar, @NonNull LinearLayout signLayout) {
    this.rootView = rootView;
    this.LayoutFirma = LayoutFirma;
    this.btnCancelar = btnCancelar;
    this.btnFirmar = btnFirmar;
    this.imgBtnLimpiar = imgBtnLimpiar;
    this.signLayout = signLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCapturaFirmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalCapturaFirmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps root as the inflated view, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.modal_captura_firma, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCapturaFirmaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block falls through to the throw; only a full run of the five
    // lookups reaches the return.
    missingId: {
      id = R.id.LayoutFirma;
      LinearLayout LayoutFirma = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LayoutFirma == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnFirmar;
      Button btnFirmar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFirmar == null) {
        break missingId;
      }

      id = R.id.imgBtnLimpiar;
      // A view with this id that is not a Button fails here with ClassCastException, not with the
      // missing-view message.
      Button imgBtnLimpiar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLimpiar == null) {
        break missingId;
      }

      id = R.id.signLayout;
      LinearLayout signLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws here even though all
      // the children were found.
      return new ModalCapturaFirmaBinding((ConstraintLayout) rootView, LayoutFirma, btnCancelar,
          btnFirmar, imgBtnLimpiar, signLayout);
    }
    // For example, if signLayout is missing, id holds R.id.signLayout, and the resource name ends
    // in id/signLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
