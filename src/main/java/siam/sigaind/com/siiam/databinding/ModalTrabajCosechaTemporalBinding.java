/*
 * Binds a LinearLayout-rooted dialog layout that holds accept and cancel buttons, an auto-complete
 * field, an hours text field, a nested LinearLayout and a spinner. inflate builds the tree and
 * defers to bind, which resolves the children by id in field order. bind throws
 * NullPointerException naming the first child not found. One field, prompt, is filled without any
 * id lookup, so it can never be the cause of that exception.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalTrabajCosechaTemporalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptarLo;

  @NonNull
  public final Button btnCancelarLo;

  @NonNull
  public final AutoCompleteTextView cbmtrabId;

  @NonNull
  public final EditText horasTrabajadasCosecha;

  @NonNull
  public final LinearLayout layoutVagon;

  /**
   * Refers to the same object as rootView, so changes made through either one affect the whole
   * dialog layout.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final Spinner spinnerTractor;

  private ModalTrabajCosechaTemporalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAceptarLo, @NonNull Button btnCancelarLo,
      @NonNull AutoCompleteTextView cbmtrabId, @NonNull EditText horasTrabajadasCosecha,
      @NonNull LinearLayout layoutVagon, @NonNull LinearLayout prompt,
      @NonNull Spinner spinnerTractor) {
    this.rootView = rootView;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLo = btnCancelarLo;
    this.cbmtrabId = cbmtrabId;
    this.horasTrabajadasCosecha = horasTrabajadasCosecha;
    this.layoutVagon = layoutVagon;
    this.prompt = prompt;
    this.spinnerTractor = spinnerTractor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalTrabajCosechaTemporalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalTrabajCosechaTemporalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent. When attachToParent is true, the root is added
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.modal_trabaj_cosecha_temporal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalTrabajCosechaTemporalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnAceptarLo;
      Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo == null) {
        break missingId;
      }

      id = R.id.btnCancelarLo;
      Button btnCancelarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarLo == null) {
        break missingId;
      }

      id = R.id.cbmtrabId;
      // A view with this id that is not an AutoCompleteTextView fails this cast with
      // ClassCastException before the null check is reached.
      AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmtrabId == null) {
        break missingId;
      }

      id = R.id.horasTrabajadasCosecha;
      EditText horasTrabajadasCosecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (horasTrabajadasCosecha == null) {
        break missingId;
      }

      id = R.id.layoutVagon;
      LinearLayout layoutVagon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVagon == null) {
        break missingId;
      }

      // The "prompt" view is the root layout itself.
      LinearLayout prompt = (LinearLayout) rootView;

      // prompt takes no lookup and cannot fail, so id is not reassigned for it; this next
      // assignment makes sure a missing spinner is reported under its own id rather than
      // R.id.layoutVagon.
      id = R.id.spinnerTractor;
      Spinner spinnerTractor = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTractor == null) {
        break missingId;
      }

      // The root is cast twice, here and earlier for prompt; a root that is not a LinearLayout
      // already throws ClassCastException at the earlier prompt cast.
      return new ModalTrabajCosechaTemporalBinding((LinearLayout) rootView, btnAceptarLo,
          btnCancelarLo, cbmtrabId, horasTrabajadasCosecha, layoutVagon, prompt, spinnerTractor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
