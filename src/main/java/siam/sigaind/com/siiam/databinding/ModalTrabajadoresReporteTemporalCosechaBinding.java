/*
 * Binds a ConstraintLayout-rooted dialog layout holding accept and cancel buttons and one
 * auto-complete text field. inflate creates the view tree and passes it to bind. bind resolves the
 * three children in order and returns a binding only when all are present; otherwise it throws
 * NullPointerException with the resource name of the first missing id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalTrabajadoresReporteTemporalCosechaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptarLo;

  @NonNull
  public final Button btnCancelarLo;

  @NonNull
  public final AutoCompleteTextView cbmtrabId;

  private ModalTrabajadoresReporteTemporalCosechaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAceptarLo, @NonNull Button btnCancelarLo,
      @NonNull AutoCompleteTextView cbmtrabId) {
    this.rootView = rootView;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLo = btnCancelarLo;
    this.cbmtrabId = cbmtrabId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalTrabajadoresReporteTemporalCosechaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalTrabajadoresReporteTemporalCosechaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true is handled by addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.modal_trabajadores_reporte_temporal_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalTrabajadoresReporteTemporalCosechaBinding bind(@NonNull View rootView) {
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
      // A view with this id that is not an AutoCompleteTextView throws ClassCastException at the
      // cast, before the null check runs.
      AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmtrabId == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ModalTrabajadoresReporteTemporalCosechaBinding((ConstraintLayout) rootView,
          btnAceptarLo, btnCancelarLo, cbmtrabId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
