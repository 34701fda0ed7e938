/*
 * Binds the modal_movimientos_vagones_acopios layout, rooted in an androidx ConstraintLayout, to
 * two TextViews, a Button and an AutoCompleteTextView. inflate parses the layout and passes its
 * root to bind. bind finds the four children by id in a fixed order and then constructs the
 * object. A missing child ends with a NullPointerException naming its id. A child of the wrong
 * class ends with a ClassCastException.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalMovimientosVagonesAcopiosBinding implements ViewBinding {
  /**
   * The root must be the androidx ConstraintLayout class; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AcopioInicial;

  @NonNull
  public final TextView VagonEnviar;

  @NonNull
  public final Button btnGuardarGMCA;

  /**
   * An AutoCompleteTextView, so a plain TextView under this id fails the cast in bind.
   */
  @NonNull
  public final AutoCompleteTextView cmbAcopioFinal;

  private ModalMovimientosVagonesAcopiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AcopioInicial, @NonNull TextView VagonEnviar,
      @NonNull Button btnGuardarGMCA, @NonNull AutoCompleteTextView cmbAcopioFinal) {
    this.rootView = rootView;
    this.AcopioInicial = AcopioInicial;
    this.VagonEnviar = VagonEnviar;
    this.btnGuardarGMCA = btnGuardarGMCA;
    this.cmbAcopioFinal = cmbAcopioFinal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalMovimientosVagonesAcopiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalMovimientosVagonesAcopiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done below.
    View root = inflater.inflate(R.layout.modal_movimientos_vagones_acopios, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalMovimientosVagonesAcopiosBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Order is AcopioInicial, VagonEnviar, btnGuardarGMCA, cmbAcopioFinal. If the first two are
    // both missing, the message names AcopioInicial.
    missingId: {
      id = R.id.AcopioInicial;
      TextView AcopioInicial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (AcopioInicial == null) {
        break missingId;
      }

      id = R.id.VagonEnviar;
      TextView VagonEnviar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (VagonEnviar == null) {
        break missingId;
      }

      id = R.id.btnGuardarGMCA;
      Button btnGuardarGMCA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarGMCA == null) {
        break missingId;
      }

      id = R.id.cmbAcopioFinal;
      AutoCompleteTextView cmbAcopioFinal = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cmbAcopioFinal == null) {
        break missingId;
      }

      // Built only after all four lookups succeeded; the ConstraintLayout cast is the final check.
      return new ModalMovimientosVagonesAcopiosBinding((ConstraintLayout) rootView, AcopioInicial,
          VagonEnviar, btnGuardarGMCA, cmbAcopioFinal);
    }
    // Turns the failed id into its resource name so the exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
