/*
 * Binds the modal_editar_censo_enfermedad layout, a ConstraintLayout root with sixteen required
 * children: buttons, labels, text fields, two spinners and one auto-complete field. The inflate
 * overloads delegate to bind. bind resolves each child by id in a fixed order, reassigning one
 * shared id variable before each lookup, and builds the instance only after all sixteen are found.
 * A returned instance therefore never has a null field. The first child that is missing ends bind
 * with an exception that names that child's resource. There is no prompt alias here; the root is
 * reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalEditarCensoEnfermedadBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEditar;

  @NonNull
  public final TextView labelCenso;

  @NonNull
  public final TextView labelEstado;

  @NonNull
  public final TextView labelLinea;

  @NonNull
  public final TextView labelLote;

  @NonNull
  public final TextView labelObservacion;

  @NonNull
  public final EditText linea;

  @NonNull
  public final EditText observacion;

  @NonNull
  public final EditText palma;

  @NonNull
  public final Spinner spnEnfermedad;

  @NonNull
  public final Spinner spnEstadoEnf;

  /**
   * Holds the view with id textView1; bind requires it like every other child, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText txtCenso;

  /**
   * Typed as an AutoCompleteTextView, unlike the plain EditText fields, so the view under txtLote
   * must be that class or a subclass.
   */
  @NonNull
  public final AutoCompleteTextView txtLote;

  /**
   * Private, so an instance exists only after bind has found all sixteen children.
   */
  private ModalEditarCensoEnfermedadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelar, @NonNull Button btnEditar, @NonNull TextView labelCenso,
      @NonNull TextView labelEstado, @NonNull TextView labelLinea, @NonNull TextView labelLote,
      @NonNull TextView labelObservacion, @NonNull EditText linea, @NonNull EditText observacion,
      @NonNull EditText palma, @NonNull Spinner spnEnfermedad, @NonNull Spinner spnEstadoEnf,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull EditText txtCenso,
      @NonNull AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEditar = btnEditar;
    this.labelCenso = labelCenso;
    this.labelEstado = labelEstado;
    this.labelLinea = labelLinea;
    this.labelLote = labelLote;
    this.labelObservacion = labelObservacion;
    this.linea = linea;
    this.observacion = observacion;
    this.palma = palma;
    this.spnEnfermedad = spnEnfermedad;
    this.spnEstadoEnf = spnEstadoEnf;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.txtCenso = txtCenso;
    this.txtLote = txtLote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Still the modal's own root after inflate with attachToParent true, not the parent it was
    // added to.
    return rootView;
  }

  @NonNull
  public static ModalEditarCensoEnfermedadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalEditarCensoEnfermedadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.modal_editar_censo_enfermedad, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalEditarCensoEnfermedadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Sixteen lookups follow; any null breaks to the code after this block, and only a full pass
    // reaches the return.
    missingId: {
      id = R.id.btnCancelar;
      // A view under this id of a class other than Button fails with ClassCastException, not with
      // the missing-view message.
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEditar;
      Button btnEditar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.labelCenso;
      TextView labelCenso = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCenso == null) {
        break missingId;
      }

      id = R.id.labelEstado;
      TextView labelEstado = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEstado == null) {
        break missingId;
      }

      id = R.id.labelLinea;
      TextView labelLinea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLinea == null) {
        break missingId;
      }

      id = R.id.labelLote;
      TextView labelLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLote == null) {
        break missingId;
      }

      id = R.id.labelObservacion;
      TextView labelObservacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelObservacion == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.observacion;
      EditText observacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (observacion == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
        break missingId;
      }

      // Both spinners are required, so a layout variant without either one makes bind throw.
      id = R.id.spnEnfermedad;
      Spinner spnEnfermedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEnfermedad == null) {
        break missingId;
      }

      id = R.id.spnEstadoEnf;
      Spinner spnEstadoEnf = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEstadoEnf == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtCenso;
      EditText txtCenso = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtCenso == null) {
        break missingId;
      }

      id = R.id.txtLote;
      // The cast needs an AutoCompleteTextView; a plain EditText under this id would fail here.
      AutoCompleteTextView txtLote =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, even after every child lookup has
      // succeeded.
      return new ModalEditarCensoEnfermedadBinding((ConstraintLayout) rootView, btnCancelar,
          btnEditar, labelCenso, labelEstado, labelLinea, labelLote, labelObservacion, linea,
          observacion, palma, spnEnfermedad, spnEstadoEnf, textView1, textView3, txtCenso, txtLote);
    }
    // For example, if labelObservacion is the first absent child, id holds R.id.labelObservacion,
    // and the message ends with a resource name ending in id/labelObservacion.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from holding a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
