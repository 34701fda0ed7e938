/*
 * Binds a ConstraintLayout-rooted dialog layout that holds a cancel button, a LinearLayout
 * container and a FrameLayout. inflate creates the view tree and passes it to bind. bind resolves
 * the three children in order and returns a binding only when all are present; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalScannerQrTrabajadorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final LinearLayout contenedorPrincipal;

  @NonNull
  public final FrameLayout contentFrame;

  private ModalScannerQrTrabajadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelar, @NonNull LinearLayout contenedorPrincipal,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.contenedorPrincipal = contenedorPrincipal;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are derived and the returned root stays detached.
   */
  @NonNull
  public static ModalScannerQrTrabajadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalScannerQrTrabajadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true; the explicit addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_scanner_qr_trabajador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalScannerQrTrabajadorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.contenedorPrincipal;
      LinearLayout contenedorPrincipal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contenedorPrincipal == null) {
        break missingId;
      }

      // The field name contentFrame differs from the resource name content_frame, and the lookup
      // uses the underscored id, so renaming either side must keep the two matched.
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ModalScannerQrTrabajadorBinding((ConstraintLayout) rootView, btnCancelar,
          contenedorPrincipal, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
