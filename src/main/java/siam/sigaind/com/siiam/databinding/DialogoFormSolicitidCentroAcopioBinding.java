/*
 * Binds the dialogo_form_solicitid_centro_acopio layout, a form whose ConstraintLayout root holds
 * one button, two AutoCompleteTextViews, two Spinners and three EditTexts. inflate builds the tree
 * and passes it to bind, which looks up all eight children by id in a fixed order and keeps typed
 * references in final fields. Code that fills or reads the form works through these fields; the
 * binding itself sets no adapters, listeners or text.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import siam.sigaind.com.siiam.R;

public final class DialogoFormSolicitidCentroAcopioBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuardarGVCA;

  @NonNull
  public final AutoCompleteTextView cmbAcopioVagonVacio;

  @NonNull
  public final AutoCompleteTextView cmbVagonRecojer;

  @NonNull
  public final Spinner spinnerMaterial;

  @NonNull
  public final Spinner spinnerPrioridad;

  @NonNull
  public final EditText txtCiclo;

  @NonNull
  public final EditText txtEstimado;

  @NonNull
  public final EditText txtObservacionesGVA;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private DialogoFormSolicitidCentroAcopioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGuardarGVCA, @NonNull AutoCompleteTextView cmbAcopioVagonVacio,
      @NonNull AutoCompleteTextView cmbVagonRecojer, @NonNull Spinner spinnerMaterial,
      @NonNull Spinner spinnerPrioridad, @NonNull EditText txtCiclo, @NonNull EditText txtEstimado,
      @NonNull EditText txtObservacionesGVA) {
    this.rootView = rootView;
    this.btnGuardarGVCA = btnGuardarGVCA;
    this.cmbAcopioVagonVacio = cmbAcopioVagonVacio;
    this.cmbVagonRecojer = cmbVagonRecojer;
    this.spinnerMaterial = spinnerMaterial;
    this.spinnerPrioridad = spinnerPrioridad;
    this.txtCiclo = txtCiclo;
    this.txtEstimado = txtEstimado;
    this.txtObservacionesGVA = txtObservacionesGVA;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoFormSolicitidCentroAcopioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent; the root's layout params from the XML are not applied because
    // there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoFormSolicitidCentroAcopioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at parent.addView; false leaves the caller
    // to add getRoot() itself.
    View root = inflater.inflate(R.layout.dialogo_form_solicitid_centro_acopio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoFormSolicitidCentroAcopioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnGuardarGVCA;
      Button btnGuardarGVCA = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarGVCA == null) {
        break missingId;
      }

      id = R.id.cmbAcopioVagonVacio;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id of another type would throw ClassCastException here.
      AutoCompleteTextView cmbAcopioVagonVacio = ViewBindings.findChildViewById(rootView, id);
      if (cmbAcopioVagonVacio == null) {
        break missingId;
      }

      id = R.id.cmbVagonRecojer;
      AutoCompleteTextView cmbVagonRecojer = ViewBindings.findChildViewById(rootView, id);
      if (cmbVagonRecojer == null) {
        break missingId;
      }

      id = R.id.spinnerMaterial;
      Spinner spinnerMaterial = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaterial == null) {
        break missingId;
      }

      id = R.id.spinnerPrioridad;
      Spinner spinnerPrioridad = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrioridad == null) {
        break missingId;
      }

      id = R.id.txtCiclo;
      EditText txtCiclo = ViewBindings.findChildViewById(rootView, id);
      if (txtCiclo == null) {
        break missingId;
      }

      id = R.id.txtEstimado;
      EditText txtEstimado = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimado == null) {
        break missingId;
      }

      id = R.id.txtObservacionesGVA;
      EditText txtObservacionesGVA = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacionesGVA == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the ConstraintLayout cast fails if the
      // layout's root is another type.
      return new DialogoFormSolicitidCentroAcopioBinding((ConstraintLayout) rootView, btnGuardarGVCA,
          cmbAcopioVagonVacio, cmbVagonRecojer, spinnerMaterial, spinnerPrioridad, txtCiclo,
          txtEstimado, txtObservacionesGVA);
    }
    // After a break, id holds the first missing view's id; e.g. with spinnerMaterial and txtCiclo
    // both absent, the message ends with id/spinnerMaterial, since it is checked fourth and
    // txtCiclo sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
