/*
 * Binds a dialog-style form whose LinearLayout root holds two action buttons, date and time
 * buttons, two text inputs, two spinners, a label and an inner LinearLayout. Each of these is
 * exposed as a public final field. The root is also exposed as prompt. Both inflate overloads
 * create the tree and call bind, which looks up the children one by one. bind is the only way to
 * reach the private constructor, so any instance has every field non-null. If a child is missing,
 * bind stops at the first one and throws a NullPointerException that gives its resource name.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalAddDetalleActividadBinding implements ViewBinding {
  /**
   * getRoot returns this. After bind, it is the same object as prompt.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptarLo;

  @NonNull
  public final Button btnCancelarDe;

  @NonNull
  public final EditText editTextCantidad;

  @NonNull
  public final Button fechaDetalleActividad;

  @NonNull
  public final Button horaDetalleActividad;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final EditText observacionesDetalle;

  /**
   * Points to the root, not to a child, and bind fills it by casting rootView. So the missing-view
   * exit in bind is never taken for it, and it always refers to the same view as getRoot.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final Spinner spnContratista;

  @NonNull
  public final Spinner spnLotesDetalleModal;

  @NonNull
  public final TextView textViewActividades;

  private ModalAddDetalleActividadBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAceptarLo, @NonNull Button btnCancelarDe,
      @NonNull EditText editTextCantidad, @NonNull Button fechaDetalleActividad,
      @NonNull Button horaDetalleActividad, @NonNull LinearLayout linearLayout3,
      @NonNull EditText observacionesDetalle, @NonNull LinearLayout prompt,
      @NonNull Spinner spnContratista, @NonNull Spinner spnLotesDetalleModal,
      @NonNull TextView textViewActividades) {
    this.rootView = rootView;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarDe = btnCancelarDe;
    this.editTextCantidad = editTextCantidad;
    this.fechaDetalleActividad = fechaDetalleActividad;
    this.horaDetalleActividad = horaDetalleActividad;
    this.linearLayout3 = linearLayout3;
    this.observacionesDetalle = observacionesDetalle;
    this.prompt = prompt;
    this.spnContratista = spnContratista;
    this.spnLotesDetalleModal = spnLotesDetalleModal;
    this.textViewActividades = textViewActividades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAddDetalleActividadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout parameters until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalAddDetalleActividadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand. A null parent combined with
    // attachToParent true makes the addView call fail.
    View root = inflater.inflate(R.layout.modal_add_detalle_actividad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAddDetalleActividadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if the form lacks spn_lotes_detalle_modal, the first seven lookups and the cast to
    // prompt succeed, and spn_contratista is found. The check after that breaks out with id
    // holding spn_lotes_detalle_modal, and textViewActividades is never searched.
    missingId: {
      id = R.id.btn_aceptar_lo;
      Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo == null) {
        break missingId;
      }

      id = R.id.btn_cancelar_de;
      Button btnCancelarDe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarDe == null) {
        break missingId;
      }

      id = R.id.editTextCantidad;
      EditText editTextCantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextCantidad == null) {
        break missingId;
      }

      id = R.id.fecha_detalle_actividad;
      Button fechaDetalleActividad = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fechaDetalleActividad == null) {
        break missingId;
      }

      id = R.id.hora_detalle_actividad;
      Button horaDetalleActividad = (Button) ViewBindings.findChildViewById(rootView, id);
      if (horaDetalleActividad == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.observaciones_detalle;
      EditText observacionesDetalle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (observacionesDetalle == null) {
        break missingId;
      }

      // No lookup or id change happens here. If the root is not a LinearLayout, ClassCastException
      // is thrown at this point, which is before spn_contratista, spn_lotes_detalle_modal and
      // textViewActividades are looked up.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.spn_contratista;
      Spinner spnContratista = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnContratista == null) {
        break missingId;
      }

      id = R.id.spn_lotes_detalle_modal;
      Spinner spnLotesDetalleModal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLotesDetalleModal == null) {
        break missingId;
      }

      id = R.id.textViewActividades;
      TextView textViewActividades = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewActividades == null) {
        break missingId;
      }

      // At this point rootView is known to be a LinearLayout, because the cast for prompt above
      // has already passed. So this second cast cannot fail.
      return new ModalAddDetalleActividadBinding((LinearLayout) rootView, btnAceptarLo,
          btnCancelarDe, editTextCantidad, fechaDetalleActividad, horaDetalleActividad,
          linearLayout3, observacionesDetalle, prompt, spnContratista, spnLotesDetalleModal,
          textViewActividades);
    }
    // id holds the last value assigned before the break, so the reported name is always that of
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
