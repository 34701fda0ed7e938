/*
 * Binds the modal_cambio_num_remis layout, a LinearLayout root holding two buttons and one
 * EditText. The inflate overloads delegate to bind, which looks up the three children in order and
 * throws on the first one that is absent. The root is returned by getRoot and also exposed as
 * prompt.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalCambioNumRemisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptarRe;

  @NonNull
  public final Button btnCancelarRe;

  @NonNull
  public final EditText numRemision;

  /**
   * The root LinearLayout again; bind assigns it by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout prompt;

  /**
   * Private, so every instance has passed all three lookups in bind.
   */
  private ModalCambioNumRemisBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAceptarRe, @NonNull Button btnCancelarRe,
      @NonNull EditText numRemision, @NonNull LinearLayout prompt) {
    this.rootView = rootView;
    this.btnAceptarRe = btnAceptarRe;
    this.btnCancelarRe = btnCancelarRe;
    this.numRemision = numRemision;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCambioNumRemisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalCambioNumRemisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done separately below so that root
    // stays the inflated view.
    View root = inflater.inflate(R.layout.modal_cambio_num_remis, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCambioNumRemisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leads to the throw after the block; the return is reached only when all three
    // views exist.
    missingId: {
      id = R.id.btnAceptarRe;
      Button btnAceptarRe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarRe == null) {
        break missingId;
      }

      id = R.id.btnCancelarRe;
      Button btnCancelarRe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarRe == null) {
        break missingId;
      }

      id = R.id.numRemision;
      EditText numRemision = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (numRemision == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; id is left at R.id.numRemision.
      LinearLayout prompt = (LinearLayout) rootView;

      return new ModalCambioNumRemisBinding((LinearLayout) rootView, btnAceptarRe, btnCancelarRe,
          numRemision, prompt);
    }
    // For example, a layout lacking numRemision gives a message whose resource name ends in
    // id/numRemision.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
