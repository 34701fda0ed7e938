/*
 * Binds the modal_add_trabajaj_cosecha layout to typed fields, either by inflating it or by
 * wrapping a view already inflated from it. Each inflate call funnels into bind. bind walks twelve
 * required children by id in a fixed order, then builds the instance through the private
 * constructor, so no field is ever null on a returned object. The root view has to be a
 * LinearLayout: it is stored for getRoot and also handed out as prompt. The first child that
 * cannot be found stops the walk and turns into an exception that names its id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalAddTrabajajCosechaBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutunidadDeProdLab1;

  @NonNull
  public final EditText NumRacimosTra;

  @NonNull
  public final Button btnAceptarLo;

  @NonNull
  public final Button btnCancelarLo;

  @NonNull
  public final Button btnLineas;

  @NonNull
  public final AutoCompleteTextView cbmtrabId;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText horasTrabajadasCosecha;

  @NonNull
  public final LinearLayout layoutVagon;

  /**
   * Refers to the root itself, not to a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout prompt;

  /**
   * Only this layout's binding holds a Spinner beside its text fields, so the cast in bind
   * requires that exact widget type under spinnerTractor.
   */
  @NonNull
  public final Spinner spinnerTractor;

  @NonNull
  public final EditText tfFechaLab1;

  @NonNull
  public final EditText unidadDeProduccionCosecha;

  /**
   * Reachable only through bind, which has already confirmed that every argument is non-null.
   */
  private ModalAddTrabajajCosechaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutunidadDeProdLab1, @NonNull EditText NumRacimosTra,
      @NonNull Button btnAceptarLo, @NonNull Button btnCancelarLo, @NonNull Button btnLineas,
      @NonNull AutoCompleteTextView cbmtrabId, @NonNull TextView dateDisplay,
      @NonNull EditText horasTrabajadasCosecha, @NonNull LinearLayout layoutVagon,
      @NonNull LinearLayout prompt, @NonNull Spinner spinnerTractor,
      @NonNull EditText tfFechaLab1, @NonNull EditText unidadDeProduccionCosecha) {
    this.rootView = rootView;
    this.LinearLayoutunidadDeProdLab1 = LinearLayoutunidadDeProdLab1;
    this.NumRacimosTra = NumRacimosTra;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLo = btnCancelarLo;
    this.btnLineas = btnLineas;
    this.cbmtrabId = cbmtrabId;
    this.dateDisplay = dateDisplay;
    this.horasTrabajadasCosecha = horasTrabajadasCosecha;
    this.layoutVagon = layoutVagon;
    this.prompt = prompt;
    this.spinnerTractor = spinnerTractor;
    this.tfFechaLab1 = tfFechaLab1;
    this.unidadDeProduccionCosecha = unidadDeProduccionCosecha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root even when it was attached to a parent, so callers still get the modal's own
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static ModalAddTrabajajCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalAddTrabajajCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so the return value is the layout
    // root; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.modal_add_trabajaj_cosecha, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAddTrabajajCosechaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block; completing all twelve lookups
    // reaches the return instead.
    missingId: {
      id = R.id.LinearLayoutunidadDeProdLab1;
      // A wrong view class under this id raises ClassCastException rather than the missing-view
      // error.
      LinearLayout LinearLayoutunidadDeProdLab1 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutunidadDeProdLab1 == null) {
        break missingId;
      }

      id = R.id.NumRacimosTra;
      EditText NumRacimosTra = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumRacimosTra == null) {
        break missingId;
      }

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

      id = R.id.btnLineas;
      Button btnLineas = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLineas == null) {
        break missingId;
      }

      id = R.id.cbmtrabId;
      AutoCompleteTextView cbmtrabId =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmtrabId == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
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

      // id is not updated because nothing is looked up; the root must be a LinearLayout or this
      // cast fails.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.spinnerTractor;
      Spinner spinnerTractor = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTractor == null) {
        break missingId;
      }

      id = R.id.tfFechaLab1;
      EditText tfFechaLab1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaLab1 == null) {
        break missingId;
      }

      id = R.id.unidadDeProduccionCosecha;
      EditText unidadDeProduccionCosecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unidadDeProduccionCosecha == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private rootView field, the same object that
      // is now in prompt.
      return new ModalAddTrabajajCosechaBinding((LinearLayout) rootView,
          LinearLayoutunidadDeProdLab1, NumRacimosTra, btnAceptarLo, btnCancelarLo, btnLineas,
          cbmtrabId, dateDisplay, horasTrabajadasCosecha, layoutVagon, prompt, spinnerTractor,
          tfFechaLab1, unidadDeProduccionCosecha);
    }
    // If, say, spinnerTractor is the first view not found, id equals R.id.spinnerTractor, and the
    // message ends with its package:type/entry name, ending in id/spinnerTractor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
