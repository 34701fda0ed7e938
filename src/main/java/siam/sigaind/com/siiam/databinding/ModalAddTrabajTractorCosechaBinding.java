/*
 * Collects fourteen views of a form rooted in a LinearLayout: text inputs, two
 * AutoCompleteTextViews, three buttons, a TextView and several nested LinearLayouts. The root is
 * exposed as prompt and through getRoot. The inflate overloads build the tree and pass it to bind.
 * bind resolves each child by id in a fixed order and stops with a NullPointerException at the
 * first one it cannot find. Only when every lookup succeeds does bind call the private
 * constructor, so a returned binding never holds a null field. Because each field is final and set
 * once, a caller that rebuilds the view tree must call bind again to get references to the new
 * views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalAddTrabajTractorCosechaBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object as prompt, since both come from casting the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutunidadDeProdLab1;

  @NonNull
  public final EditText NumRacimosTra;

  @NonNull
  public final AutoCompleteTextView autoTractorMod;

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
  public final LinearLayout layoutTrabajaReporTrac;

  @NonNull
  public final LinearLayout layoutVagon;

  /**
   * Not found by id. bind assigns the root here, so this field always points to the same view as
   * getRoot.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final EditText tfFechaLabTrac;

  @NonNull
  public final EditText unidadDeProduccionCosecha;

  private ModalAddTrabajTractorCosechaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutunidadDeProdLab1, @NonNull EditText NumRacimosTra,
      @NonNull AutoCompleteTextView autoTractorMod, @NonNull Button btnAceptarLo,
      @NonNull Button btnCancelarLo, @NonNull Button btnLineas,
      @NonNull AutoCompleteTextView cbmtrabId, @NonNull TextView dateDisplay,
      @NonNull EditText horasTrabajadasCosecha, @NonNull LinearLayout layoutTrabajaReporTrac,
      @NonNull LinearLayout layoutVagon, @NonNull LinearLayout prompt,
      @NonNull EditText tfFechaLabTrac, @NonNull EditText unidadDeProduccionCosecha) {
    this.rootView = rootView;
    this.LinearLayoutunidadDeProdLab1 = LinearLayoutunidadDeProdLab1;
    this.NumRacimosTra = NumRacimosTra;
    this.autoTractorMod = autoTractorMod;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLo = btnCancelarLo;
    this.btnLineas = btnLineas;
    this.cbmtrabId = cbmtrabId;
    this.dateDisplay = dateDisplay;
    this.horasTrabajadasCosecha = horasTrabajadasCosecha;
    this.layoutTrabajaReporTrac = layoutTrabajaReporTrac;
    this.layoutVagon = layoutVagon;
    this.prompt = prompt;
    this.tfFechaLabTrac = tfFechaLabTrac;
    this.unidadDeProduccionCosecha = unidadDeProduccionCosecha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAddTrabajTractorCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach. The inflated root therefore gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalAddTrabajTractorCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and the parent only supplies layout parameters. Adding the view
    // happens below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.modal_add_trabaj_tractor_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAddTrabajTractorCosechaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The search order is LinearLayout_unidad_de_prod_lab_1, NumRacimosTra, auto_tractor_mod,
    // btn_aceptar_lo, btn_cancelar_lo, btn_lineas, cbmtrab_id, dateDisplay,
    // horas_trabajadas_cosecha, layout_trabaja_repor_trac, layout_vagon, then the root cast, then
    // tf_fecha_lab_trac and unidad_de_produccion_cosecha. Example: if layout_vagon is absent, the
    // break happens at the eleventh lookup and the exception names layout_vagon.
    missingId: {
      id = R.id.LinearLayout_unidad_de_prod_lab_1;
      LinearLayout LinearLayoutunidadDeProdLab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutunidadDeProdLab1 == null) {
        break missingId;
      }

      id = R.id.NumRacimosTra;
      EditText NumRacimosTra = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumRacimosTra == null) {
        break missingId;
      }

      id = R.id.auto_tractor_mod;
      // A view with this id that is not an AutoCompleteTextView makes the cast throw
      // ClassCastException. bind does not catch that, so it passes to the caller without the
      // resource name that a missing view would produce.
      AutoCompleteTextView autoTractorMod = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoTractorMod == null) {
        break missingId;
      }

      id = R.id.btn_aceptar_lo;
      Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo == null) {
        break missingId;
      }

      id = R.id.btn_cancelar_lo;
      Button btnCancelarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarLo == null) {
        break missingId;
      }

      id = R.id.btn_lineas;
      Button btnLineas = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLineas == null) {
        break missingId;
      }

      id = R.id.cbmtrab_id;
      AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmtrabId == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.horas_trabajadas_cosecha;
      EditText horasTrabajadasCosecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (horasTrabajadasCosecha == null) {
        break missingId;
      }

      id = R.id.layout_trabaja_repor_trac;
      LinearLayout layoutTrabajaReporTrac = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTrabajaReporTrac == null) {
        break missingId;
      }

      id = R.id.layout_vagon;
      LinearLayout layoutVagon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVagon == null) {
        break missingId;
      }

      // Casts the root directly instead of searching for it, and id keeps the value layout_vagon.
      // If the root is not a LinearLayout, ClassCastException is thrown here, before the last two
      // lookups run.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.tf_fecha_lab_trac;
      EditText tfFechaLabTrac = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaLabTrac == null) {
        break missingId;
      }

      id = R.id.unidad_de_produccion_cosecha;
      EditText unidadDeProduccionCosecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unidadDeProduccionCosecha == null) {
        break missingId;
      }

      // All fourteen references are known to be non-null here. The cast of rootView cannot fail,
      // because the cast for prompt above already passed.
      return new ModalAddTrabajTractorCosechaBinding((LinearLayout) rootView,
          LinearLayoutunidadDeProdLab1, NumRacimosTra, autoTractorMod, btnAceptarLo, btnCancelarLo,
          btnLineas, cbmtrabId, dateDisplay, horasTrabajadasCosecha, layoutTrabajaReporTrac,
          layoutVagon, prompt, tfFechaLabTrac, unidadDeProduccionCosecha);
    }
    // id is set before each lookup, so the message names the view whose lookup returned null. The
    // root cast is never the source, since a failing cast throws before this point is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
