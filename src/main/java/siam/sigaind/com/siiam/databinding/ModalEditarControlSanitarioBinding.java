/*
 * Resolves 11 views inside an inflated tree into typed, non-null fields and keeps the
 * ConstraintLayout root for getRoot. Both inflate overloads end in bind, which tries each id in a
 * fixed order and constructs the object only if all are present; the first absent id makes it
 * throw with that id's resource name.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import siam.sigaind.com.siiam.R;

/** Binds the views of the dialog that edits a sanitary control entry. */
public final class ModalEditarControlSanitarioBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEditar;

  /**
   * cbmLote is an AutoCompleteTextView while cmbControl and cmbEnfermedad are Spinners, so the
   * casts in bind must match these types exactly or a ClassCastException follows.
   */
  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final Spinner cmbControl;

  @NonNull
  public final Spinner cmbEnfermedad;

  /**
   * fecha is a plain EditText; nothing in this binding restricts or formats what is typed into it.
   */
  @NonNull
  public final EditText fecha;

  @NonNull
  public final EditText linea;

  @NonNull
  public final EditText palma;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewFecha;

  /**
   * Private and reached only from bind, which guarantees that none of the 11 view arguments is
   * null.
   */
  private ModalEditarControlSanitarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelar, @NonNull Button btnEditar,
      @NonNull AutoCompleteTextView cbmLote, @NonNull Spinner cmbControl,
      @NonNull Spinner cmbEnfermedad, @NonNull EditText fecha, @NonNull EditText linea,
      @NonNull EditText palma, @NonNull TextView textView1, @NonNull TextView textView5,
      @NonNull TextView textViewFecha) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEditar = btnEditar;
    this.cbmLote = cbmLote;
    this.cmbControl = cmbControl;
    this.cmbEnfermedad = cmbEnfermedad;
    this.fecha = fecha;
    this.linea = linea;
    this.palma = palma;
    this.textView1 = textView1;
    this.textView5 = textView5;
    this.textViewFecha = textViewFecha;
  }

  /**
   * Returns the root passed to bind; with the one-argument inflate it is not attached anywhere
   * yet.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalEditarControlSanitarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalEditarControlSanitarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return is the new root itself; a non-null parent only
    // contributes LayoutParams here, and attachToParent true needs that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.modal_editar_control_sanitario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id goes into id before its lookup, so leaving the labeled block by break leaves id set to
   * the view that was missing.
   */
  @NonNull
  public static ModalEditarControlSanitarioBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      // findChildViewById looks below rootView only; a view found with the wrong class throws
      // ClassCastException at this cast.
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEditar;
      Button btnEditar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cmbControl;
      Spinner cmbControl = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbControl == null) {
        break missingId;
      }

      id = R.id.cmbEnfermedad;
      Spinner cmbEnfermedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbEnfermedad == null) {
        break missingId;
      }

      id = R.id.fecha;
      EditText fecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // With several views absent only the first in this order is named, e.g. fecha before
      // textViewFecha, because a break stops the remaining lookups.
      id = R.id.textViewFecha;
      TextView textViewFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFecha == null) {
        break missingId;
      }

      // Only after all 11 lookups does the root get cast to ConstraintLayout.
      return new ModalEditarControlSanitarioBinding((ConstraintLayout) rootView, btnCancelar,
          btnEditar, cbmLote, cmbControl, cmbEnfermedad, fecha, linea, palma, textView1, textView5,
          textViewFecha);
    }
    // Reached only by break; the name comes back as package:type/entry, e.g.
    // siam.sigaind.com.siiam:id/cmbControl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
