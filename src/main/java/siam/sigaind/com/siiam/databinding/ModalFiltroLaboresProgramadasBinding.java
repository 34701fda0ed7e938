/*
 * Binds the modal_filtro_labores_programadas layout to an object exposing its root LinearLayout
 * and fourteen child views: two Buttons, five Spinners, five TextViews and two nested
 * LinearLayouts. Control runs from inflate through LayoutInflater to bind. bind resolves every id
 * and only then builds the instance, so every field is non-null once an object exists. The object
 * keeps no other state, and the views stay in the inflated tree that getRoot returns.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ModalFiltroLaboresProgramadasBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same instance that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptarLo;

  @NonNull
  public final Button btnCancelarLo;

  @NonNull
  public final Spinner cbmFechasMO;

  @NonNull
  public final Spinner cbmLaborMO;

  @NonNull
  public final Spinner cbmLoteMO;

  @NonNull
  public final Spinner cbmSupervisoresMO;

  @NonNull
  public final Spinner cmbEcoMO;

  @NonNull
  public final TextView dateDisplay;

  /**
   * layout2 and linearLayout3 are containers inside the same tree. They are required like the
   * other children, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView444;

  private ModalFiltroLaboresProgramadasBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAceptarLo, @NonNull Button btnCancelarLo, @NonNull Spinner cbmFechasMO,
      @NonNull Spinner cbmLaborMO, @NonNull Spinner cbmLoteMO, @NonNull Spinner cbmSupervisoresMO,
      @NonNull Spinner cmbEcoMO, @NonNull TextView dateDisplay, @NonNull LinearLayout layout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView44, @NonNull TextView textView444) {
    this.rootView = rootView;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLo = btnCancelarLo;
    this.cbmFechasMO = cbmFechasMO;
    this.cbmLaborMO = cbmLaborMO;
    this.cbmLoteMO = cbmLoteMO;
    this.cbmSupervisoresMO = cbmSupervisoresMO;
    this.cmbEcoMO = cmbEcoMO;
    this.dateDisplay = dateDisplay;
    this.layout2 = layout2;
    this.linearLayout3 = linearLayout3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.textView444 = textView444;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalFiltroLaboresProgramadasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without parent layout params and is not attached;
    // attaching it is then up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalFiltroLaboresProgramadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not this layout's root, so bind
    // would search the wrong view; attaching is done separately below.
    View root = inflater.inflate(R.layout.modal_filtro_labores_programadas, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalFiltroLaboresProgramadasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id just tried; only a full pass reaches the return.
    missingId: {
      id = R.id.btnAceptarLo;
      // The cast assumes the view with this id is a Button. A view of another class under the same
      // id throws ClassCastException instead of the missing-view error.
      Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo == null) {
        break missingId;
      }

      id = R.id.btnCancelarLo;
      Button btnCancelarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarLo == null) {
        break missingId;
      }

      id = R.id.cbmFechasMO;
      Spinner cbmFechasMO = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmFechasMO == null) {
        break missingId;
      }

      id = R.id.cbmLaborMO;
      Spinner cbmLaborMO = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLaborMO == null) {
        break missingId;
      }

      id = R.id.cbmLoteMO;
      Spinner cbmLoteMO = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLoteMO == null) {
        break missingId;
      }

      id = R.id.cbmSupervisoresMO;
      Spinner cbmSupervisoresMO = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmSupervisoresMO == null) {
        break missingId;
      }

      id = R.id.cmbEcoMO;
      Spinner cmbEcoMO = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbEcoMO == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView444;
      TextView textView444 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView444 == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another class.
      return new ModalFiltroLaboresProgramadasBinding((LinearLayout) rootView, btnAceptarLo,
          btnCancelarLo, cbmFechasMO, cbmLaborMO, cbmLoteMO, cbmSupervisoresMO, cmbEcoMO,
          dateDisplay, layout2, linearLayout3, textView3, textView4, textView44, textView444);
    }
    // getResourceName yields a package:type/entry name, so a missing textView444 is reported as
    // package:id/textView444 rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
