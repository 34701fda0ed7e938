/*
 * Collects 16 named views of an inflated tree into typed, non-null fields, alongside the
 * ConstraintLayout root. inflate creates the tree from the layout and passes it to bind, and bind
 * can also take a tree built elsewhere. bind resolves each id in a fixed order and only then calls
 * the private constructor; at the first id that does not resolve, it throws instead and names that
 * id. The fields are the tree's own views, so edits through them act on what getRoot returns.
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

/** Binds the views of the dialog that edits a quality evaluation entry. */
public final class ModalEditarEvaluacionCalidadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view found under the id of the same name and is guaranteed non-null
   * in any constructed instance.
   */
  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEditar;

  @NonNull
  public final TextView labelCriterio;

  @NonNull
  public final TextView labelLinea1;

  @NonNull
  public final TextView labelLinea2;

  @NonNull
  public final TextView labelLote;

  @NonNull
  public final TextView labelObservacion;

  @NonNull
  public final TextView labelTrabajador;

  /**
   * linea1 and linea2 are separate EditText fields with separate ids; bind checks linea1 first, so
   * it is the one reported if both are missing.
   */
  @NonNull
  public final EditText linea1;

  @NonNull
  public final EditText linea2;

  @NonNull
  public final EditText observacion;

  @NonNull
  public final Spinner spnCriterio;

  @NonNull
  public final TextView textCantidad;

  @NonNull
  public final EditText txtCantidad;

  /**
   * txtLote and txtTrabajador are AutoCompleteTextView fields; changing either to another widget
   * class in the layout breaks its cast in bind.
   */
  @NonNull
  public final AutoCompleteTextView txtLote;

  @NonNull
  public final AutoCompleteTextView txtTrabajador;

  /**
   * Private; only bind calls it, after all 16 lookups have returned views, and it stores each
   * argument unchanged.
   */
  private ModalEditarEvaluacionCalidadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelar, @NonNull Button btnEditar, @NonNull TextView labelCriterio,
      @NonNull TextView labelLinea1, @NonNull TextView labelLinea2, @NonNull TextView labelLote,
      @NonNull TextView labelObservacion, @NonNull TextView labelTrabajador,
      @NonNull EditText linea1, @NonNull EditText linea2, @NonNull EditText observacion,
      @NonNull Spinner spnCriterio, @NonNull TextView textCantidad,
      @NonNull EditText txtCantidad, @NonNull AutoCompleteTextView txtLote,
      @NonNull AutoCompleteTextView txtTrabajador) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEditar = btnEditar;
    this.labelCriterio = labelCriterio;
    this.labelLinea1 = labelLinea1;
    this.labelLinea2 = labelLinea2;
    this.labelLote = labelLote;
    this.labelObservacion = labelObservacion;
    this.labelTrabajador = labelTrabajador;
    this.linea1 = linea1;
    this.linea2 = linea2;
    this.observacion = observacion;
    this.spnCriterio = spnCriterio;
    this.textCantidad = textCantidad;
    this.txtCantidad = txtCantidad;
    this.txtLote = txtLote;
    this.txtTrabajador = txtTrabajador;
  }

  /**
   * The same root bind received; when inflate ran with attachToParent false, the caller still has
   * to put it into a parent or window.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to become
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static ModalEditarEvaluacionCalidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalEditarEvaluacionCalidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root, not the parent; when
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_editar_evaluacion_calidad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id in id right before looking it up, which lets the code after the labeled block
   * report whichever lookup came back null.
   */
  @NonNull
  public static ModalEditarEvaluacionCalidadBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Every null lookup breaks here, skipping the return; the throw after the block is reached
    // only that way.
    missingId: {
      id = R.id.btnCancelar;
      // Searches the descendants of rootView, not rootView itself; an id that matches a view of
      // another class fails this cast with ClassCastException.
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEditar;
      Button btnEditar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.labelCriterio;
      TextView labelCriterio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCriterio == null) {
        break missingId;
      }

      id = R.id.labelLinea1;
      TextView labelLinea1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLinea1 == null) {
        break missingId;
      }

      id = R.id.labelLinea2;
      TextView labelLinea2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLinea2 == null) {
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

      id = R.id.labelTrabajador;
      TextView labelTrabajador = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTrabajador == null) {
        break missingId;
      }

      id = R.id.linea1;
      EditText linea1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea1 == null) {
        break missingId;
      }

      id = R.id.linea2;
      EditText linea2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea2 == null) {
        break missingId;
      }

      id = R.id.observacion;
      EditText observacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (observacion == null) {
        break missingId;
      }

      id = R.id.spnCriterio;
      Spinner spnCriterio = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnCriterio == null) {
        break missingId;
      }

      id = R.id.textCantidad;
      TextView textCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCantidad == null) {
        break missingId;
      }

      id = R.id.txtCantidad;
      EditText txtCantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtCantidad == null) {
        break missingId;
      }

      id = R.id.txtLote;
      AutoCompleteTextView txtLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      // Final lookup; reaching the return means all 16 views resolved in this order.
      id = R.id.txtTrabajador;
      AutoCompleteTextView txtTrabajador = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTrabajador == null) {
        break missingId;
      }

      // The root is cast only here, after the children, so a missing child is reported before any
      // problem with the root's class.
      return new ModalEditarEvaluacionCalidadBinding((ConstraintLayout) rootView, btnCancelar,
          btnEditar, labelCriterio, labelLinea1, labelLinea2, labelLote, labelObservacion,
          labelTrabajador, linea1, linea2, observacion, spnCriterio, textCantidad, txtCantidad,
          txtLote, txtTrabajador);
    }
    // Yields the full name, e.g. siam.sigaind.com.siiam:id/txtTrabajador when txtTrabajador was
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with that name in the message, thrown from bind instead of at first
    // use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
