/*
 * Inflates the modal_add_trabaja_cosecha2 layout, or wraps a view already inflated from it, and
 * keeps typed references to its views so callers need no id lookups of their own. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order and passes the
 * results to the private constructor, so every public field is set once and is non-null in any
 * instance returned. The root must be a LinearLayout; it is kept privately for getRoot and also
 * exposed as prompt. If any required child is absent, bind throws and no instance is created.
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

public final class ModalAddTrabajaCosecha2Binding implements ViewBinding {
  /**
   * Top of the bound hierarchy, the same object that was passed to bind; getRoot is the only way
   * to reach it under this name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText NumRacimosLab2;

  @NonNull
  public final Button btnAceptarLo;

  /**
   * Filled from the id btnCancelarLo_cos2, whose spelling differs from this field's name.
   */
  @NonNull
  public final Button btnCancelarLoCos2;

  @NonNull
  public final Button btnLineas;

  @NonNull
  public final AutoCompleteTextView cbmLab2trabId1;

  @NonNull
  public final AutoCompleteTextView cbmLab2trabId2;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText horasTrabajadasCosecha2;

  @NonNull
  public final LinearLayout lineaLayautUnidProd;

  /**
   * Same instance as rootView, because bind casts the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final EditText tfFechaLab2;

  @NonNull
  public final EditText unidadDeProduccionCosecha;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references without checking them again.
   */
  private ModalAddTrabajaCosecha2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText NumRacimosLab2, @NonNull Button btnAceptarLo,
      @NonNull Button btnCancelarLoCos2, @NonNull Button btnLineas,
      @NonNull AutoCompleteTextView cbmLab2trabId1, @NonNull AutoCompleteTextView cbmLab2trabId2,
      @NonNull TextView dateDisplay, @NonNull EditText horasTrabajadasCosecha2,
      @NonNull LinearLayout lineaLayautUnidProd, @NonNull LinearLayout prompt,
      @NonNull EditText tfFechaLab2, @NonNull EditText unidadDeProduccionCosecha) {
    this.rootView = rootView;
    this.NumRacimosLab2 = NumRacimosLab2;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLoCos2 = btnCancelarLoCos2;
    this.btnLineas = btnLineas;
    this.cbmLab2trabId1 = cbmLab2trabId1;
    this.cbmLab2trabId2 = cbmLab2trabId2;
    this.dateDisplay = dateDisplay;
    this.horasTrabajadasCosecha2 = horasTrabajadasCosecha2;
    this.lineaLayautUnidProd = lineaLayautUnidProd;
    this.prompt = prompt;
    this.tfFechaLab2 = tfFechaLab2;
    this.unidadDeProduccionCosecha = unidadDeProduccionCosecha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // After inflate with attachToParent true, this is the child that was just added to parent, not
    // parent itself.
    return rootView;
  }

  @NonNull
  public static ModalAddTrabajaCosecha2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalAddTrabajaCosecha2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below means parent is used only to build layout
    // parameters, and the inflater returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.modal_add_trabaja_cosecha2, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAddTrabajaCosecha2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break out of this block skips the return at its end and falls through to the throw below;
    // that return is the only other way out.
    missingId: {
      id = R.id.NumRacimosLab2;
      // A view that has this id but is of another class fails this cast with a ClassCastException,
      // not the missing-view message.
      EditText NumRacimosLab2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumRacimosLab2 == null) {
        break missingId;
      }

      id = R.id.btnAceptarLo;
      Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo == null) {
        break missingId;
      }

      id = R.id.btnCancelarLo_cos2;
      Button btnCancelarLoCos2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarLoCos2 == null) {
        break missingId;
      }

      id = R.id.btnLineas;
      Button btnLineas = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLineas == null) {
        break missingId;
      }

      id = R.id.cbmLab2trabId1;
      AutoCompleteTextView cbmLab2trabId1 =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLab2trabId1 == null) {
        break missingId;
      }

      id = R.id.cbmLab2trabId2;
      AutoCompleteTextView cbmLab2trabId2 =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLab2trabId2 == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.horasTrabajadasCosecha2;
      EditText horasTrabajadasCosecha2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (horasTrabajadasCosecha2 == null) {
        break missingId;
      }

      id = R.id.lineaLayautUnidProd;
      LinearLayout lineaLayautUnidProd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineaLayautUnidProd == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the value from the previous step; this cast, like the
      // one in the return, needs the root to be a LinearLayout.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.tfFechaLab2;
      EditText tfFechaLab2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaLab2 == null) {
        break missingId;
      }

      id = R.id.unidadDeProduccionCosecha;
      EditText unidadDeProduccionCosecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unidadDeProduccionCosecha == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups have returned non-null.
      return new ModalAddTrabajaCosecha2Binding((LinearLayout) rootView, NumRacimosLab2,
          btnAceptarLo, btnCancelarLoCos2, btnLineas, cbmLab2trabId1, cbmLab2trabId2, dateDisplay,
          horasTrabajadasCosecha2, lineaLayautUnidProd, prompt, tfFechaLab2,
          unidadDeProduccionCosecha);
    }
    // For example, if btnLineas is absent, id still holds R.id.btnLineas, and the name has
    // package:type/entry form ending in id/btnLineas.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
