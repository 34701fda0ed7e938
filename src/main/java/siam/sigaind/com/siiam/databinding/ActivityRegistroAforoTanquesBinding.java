/*
 * Holds direct references to the views of the activity_registro_aforo_tanques layout: two
 * LinearLayout sections, a Spinner and five text fields. inflate builds the layout from its
 * resource and hands the root to bind, and bind can also be called on an existing view tree. bind
 * checks all eight children by ID in a fixed order and only then calls the private constructor,
 * which just stores them. No method changes a field afterwards, so an instance stays tied to the
 * one tree it was bound to.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class ActivityRegistroAforoTanquesBinding {
  @NonNull
  public final LinearLayout layourFormula;

  @NonNull
  public final LinearLayout layoutManual;

  @NonNull
  public final Spinner spinnerTanque;

  @NonNull
  public final TextInputEditText tfAltura;

  /**
   * Unlike the four TextInputEditText fields, this one is typed EditText, so bind's cast also
   * accepts a TextInputEditText, which extends EditText.
   */
  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final TextInputEditText tfSaldo;

  @NonNull
  public final TextInputEditText tfTemperaturaDos;

  @NonNull
  public final TextInputEditText tfTemperaturaUno;

  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityRegistroAforoTanquesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layourFormula, @NonNull LinearLayout layoutManual,
      @NonNull Spinner spinnerTanque, @NonNull TextInputEditText tfAltura,
      @NonNull EditText tfFecha, @NonNull TextInputEditText tfSaldo,
      @NonNull TextInputEditText tfTemperaturaDos, @NonNull TextInputEditText tfTemperaturaUno) {
    this.rootView = rootView;
    this.layourFormula = layourFormula;
    this.layoutManual = layoutManual;
    this.spinnerTanque = spinnerTanque;
    this.tfAltura = tfAltura;
    this.tfFecha = tfFecha;
    this.tfSaldo = tfSaldo;
    this.tfTemperaturaDos = tfTemperaturaDos;
    this.tfTemperaturaUno = tfTemperaturaUno;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistroAforoTanquesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroAforoTanquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root that bind expects;
    // attaching, if requested, happens next through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_registro_aforo_tanques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroAforoTanquesBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Lookup order decides which ID is reported when several are absent: a layout lacking both
    // tf_altura and tf_saldo fails at tf_altura and never reaches tf_saldo.
    missingId: {
      id = R.id.layour_formula;
      LinearLayout layourFormula = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layourFormula == null) {
        break missingId;
      }

      id = R.id.layout_manual;
      LinearLayout layoutManual = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutManual == null) {
        break missingId;
      }

      id = R.id.spinner_tanque;
      Spinner spinnerTanque = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTanque == null) {
        break missingId;
      }

      id = R.id.tf_altura;
      // This cast is strict in the other direction: a plain EditText under tf_altura is not a
      // TextInputEditText and throws ClassCastException.
      TextInputEditText tfAltura = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfAltura == null) {
        break missingId;
      }

      id = R.id.tf_fecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tf_saldo;
      TextInputEditText tfSaldo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfSaldo == null) {
        break missingId;
      }

      id = R.id.tf_temperatura_dos;
      TextInputEditText tfTemperaturaDos =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTemperaturaDos == null) {
        break missingId;
      }

      id = R.id.tf_temperatura_uno;
      TextInputEditText tfTemperaturaUno =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTemperaturaUno == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout for this cast to succeed; a wrong root
      // surfaces here as ClassCastException only after all eight children were found.
      return new ActivityRegistroAforoTanquesBinding((CoordinatorLayout) rootView, layourFormula,
          layoutManual, spinnerTanque, tfAltura, tfFecha, tfSaldo, tfTemperaturaDos,
          tfTemperaturaUno);
    }
    // Example: if only tf_saldo is missing, id still equals R.id.tf_saldo here, and the message
    // ends with a name of the form package:id/tf_saldo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
