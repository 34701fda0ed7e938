/*
 * Gives typed access to the eight child views of the activity_registro_vehiculos_porteria layout:
 * two spinners and six EditText fields under a CoordinatorLayout root. inflate builds the tree
 * from that layout and passes it to bind. bind locates each child by id, casts it and hands all of
 * them to the private constructor, throwing as soon as one is absent.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityRegistroVehiculosPorteriaBinding {
  /**
   * Root of the tree. bind casts the incoming view to CoordinatorLayout only after all eight
   * children are found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Spinner spinnerEstado;

  @NonNull
  public final Spinner spinnerTipo;

  /**
   * The six text inputs are typed and cast as EditText. A layout widget that is neither EditText
   * nor a subclass of it fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final EditText tfCedula;

  @NonNull
  public final EditText tfConductor;

  @NonNull
  public final EditText tfEmpresa;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfHora;

  @NonNull
  public final EditText tfPlaca;

  /**
   * Stores references only; every argument has already been null-checked in bind.
   */
  private ActivityRegistroVehiculosPorteriaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Spinner spinnerEstado, @NonNull Spinner spinnerTipo, @NonNull EditText tfCedula,
      @NonNull EditText tfConductor, @NonNull EditText tfEmpresa, @NonNull EditText tfFecha,
      @NonNull EditText tfHora, @NonNull EditText tfPlaca) {
    this.rootView = rootView;
    this.spinnerEstado = spinnerEstado;
    this.spinnerTipo = spinnerTipo;
    this.tfCedula = tfCedula;
    this.tfConductor = tfConductor;
    this.tfEmpresa = tfEmpresa;
    this.tfFecha = tfFecha;
    this.tfHora = tfHora;
    this.tfPlaca = tfPlaca;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistroVehiculosPorteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroVehiculosPorteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the root is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_registro_vehiculos_porteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroVehiculosPorteriaBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, so a break leaves id naming the first absent view in
    // this order. For example, if tf_fecha and tf_hora are both absent, tf_fecha is reported.
    missingId: {
      id = R.id.spinnerEstado;
      Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.spinnerTipo;
      Spinner spinnerTipo = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      id = R.id.tf_Cedula;
      EditText tfCedula = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCedula == null) {
        break missingId;
      }

      id = R.id.tf_conductor;
      EditText tfConductor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfConductor == null) {
        break missingId;
      }

      id = R.id.tf_empresa;
      EditText tfEmpresa = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfEmpresa == null) {
        break missingId;
      }

      id = R.id.tf_fecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tf_hora;
      EditText tfHora = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfHora == null) {
        break missingId;
      }

      id = R.id.tf_placa;
      EditText tfPlaca = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPlaca == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here; a layout with another root type fails at
      // this point.
      return new ActivityRegistroVehiculosPorteriaBinding((CoordinatorLayout) rootView, spinnerEstado,
          spinnerTipo, tfCedula, tfConductor, tfEmpresa, tfFecha, tfHora, tfPlaca);
    }
    // Reached only through a break. getResourceName converts the int id to its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
