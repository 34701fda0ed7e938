/*
 * Gives typed access to the child views of the card layout cardview_programacion_presupuestos: a
 * table row, two text views and three edit fields. Both inflate methods create the layout and end
 * in bind, and bind also works on a root the caller already holds. bind searches the six ids in
 * field order and builds the instance only after all are found. The first missing id stops the
 * search and is named in a NullPointerException. Unlike several sibling cards, no field here
 * refers back to the root.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class CardviewProgramacionPresupuestosBinding implements ViewBinding {
  /**
   * The root as a CardView; bind casts the view it is given, so a root of another type fails with
   * a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblLabor;

  @NonNull
  public final TextView lblLote;

  /**
   * An EditText found by id; bind's cast fails with a ClassCastException if a view with this id is
   * of another type.
   */
  @NonNull
  public final EditText tfCantTarea;

  @NonNull
  public final EditText tfCantTotal;

  @NonNull
  public final EditText tfCantTrab;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private CardviewProgramacionPresupuestosBinding(@NonNull CardView rootView,
      @NonNull TableRow filaDato, @NonNull TextView lblLabor, @NonNull TextView lblLote,
      @NonNull EditText tfCantTarea, @NonNull EditText tfCantTotal, @NonNull EditText tfCantTrab) {
    this.rootView = rootView;
    this.filaDato = filaDato;
    this.lblLabor = lblLabor;
    this.lblLote = lblLote;
    this.tfCantTarea = tfCantTarea;
    this.tfCantTotal = tfCantTotal;
    this.tfCantTrab = tfCantTrab;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the card is returned unattached and without layout parameters from a
   * container.
   */
  @NonNull
  public static CardviewProgramacionPresupuestosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static CardviewProgramacionPresupuestosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the card itself, which bind needs; attaching to the
    // parent is done below only on request.
    View root = inflater.inflate(R.layout.cardview_programacion_presupuestos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is fila_dato, lblLabor, lblLote, tfCantTarea, tfCantTotal, tfCantTrab; the error
   * reports the first absent one.
   */
  @NonNull
  public static CardviewProgramacionPresupuestosBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // For instance, a layout without tfCantTotal breaks with id equal to R.id.tfCantTotal, and
    // tfCantTrab is never searched.
    missingId: {
      id = R.id.fila_dato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblLabor;
      TextView lblLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLabor == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.tfCantTarea;
      EditText tfCantTarea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCantTarea == null) {
        break missingId;
      }

      id = R.id.tfCantTotal;
      EditText tfCantTotal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCantTotal == null) {
        break missingId;
      }

      id = R.id.tfCantTrab;
      EditText tfCantTrab = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCantTrab == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to CardView here for the
      // rootView field.
      return new CardviewProgramacionPresupuestosBinding((CardView) rootView, filaDato, lblLabor,
          lblLote, tfCantTarea, tfCantTotal, tfCantTrab);
    }
    // getResourceName turns the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
