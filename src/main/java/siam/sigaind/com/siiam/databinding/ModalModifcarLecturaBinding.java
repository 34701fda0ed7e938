/*
 * Binds the modal_modifcar_lectura layout, rooted in a LinearLayout, to three Buttons, an
 * EditText, a Spinner and two LinearLayouts. The path is inflate, then bind, then the private
 * constructor. bind looks up each child by id and stops at the first one it cannot find. One
 * field, prompt, is not looked up at all but taken from the root. Because of that, prompt and
 * getRoot share one object. Every reference is final, so the binding stays tied to the tree it was
 * built from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalModifcarLecturaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModificarMedicion;

  @NonNull
  public final Button cancelarModalLectura;

  @NonNull
  public final EditText editTextMedicionPluviometroModal;

  @NonNull
  public final Button pickDateModal;

  /**
   * Same object as rootView, taken by casting the root in bind; changing prompt changes the whole
   * modal.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final Spinner spnPluviometrosModal;

  /**
   * A LinearLayout inside the root found under R.id.tab1, distinct from the root held in prompt.
   */
  @NonNull
  public final LinearLayout tab1;

  private ModalModifcarLecturaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnModificarMedicion, @NonNull Button cancelarModalLectura,
      @NonNull EditText editTextMedicionPluviometroModal, @NonNull Button pickDateModal,
      @NonNull LinearLayout prompt, @NonNull Spinner spnPluviometrosModal,
      @NonNull LinearLayout tab1) {
    this.rootView = rootView;
    this.btnModificarMedicion = btnModificarMedicion;
    this.cancelarModalLectura = cancelarModalLectura;
    this.editTextMedicionPluviometroModal = editTextMedicionPluviometroModal;
    this.pickDateModal = pickDateModal;
    this.prompt = prompt;
    this.spnPluviometrosModal = spnPluviometrosModal;
    this.tab1 = tab1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalModifcarLecturaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalModifcarLecturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and only when requested.
    View root = inflater.inflate(R.layout.modal_modifcar_lectura, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalModifcarLecturaBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Lookups follow field order, so with both pickDateModal and tab1 missing the exception names
    // pickDateModal.
    missingId: {
      id = R.id.btnModificarMedicion;
      Button btnModificarMedicion = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnModificarMedicion == null) {
        break missingId;
      }

      // The id is spelled cancelar_modal_lectura while the field is cancelarModalLectura; only the
      // id has to match the layout.
      id = R.id.cancelar_modal_lectura;
      Button cancelarModalLectura = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelarModalLectura == null) {
        break missingId;
      }

      id = R.id.editTextMedicionPluviometroModal;
      EditText editTextMedicionPluviometroModal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMedicionPluviometroModal == null) {
        break missingId;
      }

      id = R.id.pickDateModal;
      Button pickDateModal = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDateModal == null) {
        break missingId;
      }

      // No lookup and no null check, since the root always exists here; id keeps the last
      // looked-up value, pickDateModal.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.spnPluviometrosModal;
      Spinner spnPluviometrosModal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnPluviometrosModal == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      // The root is cast twice in effect, for rootView and prompt, yielding the same LinearLayout
      // in both fields.
      return new ModalModifcarLecturaBinding((LinearLayout) rootView, btnModificarMedicion,
          cancelarModalLectura, editTextMedicionPluviometroModal, pickDateModal, prompt,
          spnPluviometrosModal, tab1);
    }
    // Only looked-up ids can reach this point, so prompt never appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
