/*
 * Holds typed references to the check box, row and three labels of one
 * cardview_tabla_suptipopresupuesto card. Callers inflate the card, or bind an existing tree, and
 * then read the public fields. bind builds the object only when all five children exist, and
 * otherwise throws an exception naming the first absent id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import siam.sigaind.com.siiam.R;

public final class CardviewTablaSuptipopresupuestoBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblCodigo;

  @NonNull
  public final TextView lblLabor;

  @NonNull
  public final TextView lblUnidad;

  private CardviewTablaSuptipopresupuestoBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkBox, @NonNull TableRow filaDato, @NonNull TextView lblCodigo,
      @NonNull TextView lblLabor, @NonNull TextView lblUnidad) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.filaDato = filaDato;
    this.lblCodigo = lblCodigo;
    this.lblLabor = lblLabor;
    this.lblUnidad = lblUnidad;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTablaSuptipopresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTablaSuptipopresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the card rather than the parent, so bind gets the
    // card as its root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cardview_tabla_suptipopresupuesto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTablaSuptipopresupuestoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookup order matters only for the error. If both lblCodigo and lblUnidad are absent, the
    // break happens at lblCodigo and the message names it alone.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.filaDato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblCodigo;
      TextView lblCodigo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCodigo == null) {
        break missingId;
      }

      id = R.id.lblLabor;
      TextView lblLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLabor == null) {
        break missingId;
      }

      id = R.id.lblUnidad;
      TextView lblUnidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUnidad == null) {
        break missingId;
      }

      // Only reached with all five views non-null. A rootView that is not a CardView throws
      // ClassCastException here.
      return new CardviewTablaSuptipopresupuestoBinding((CardView) rootView, checkBox, filaDato,
          lblCodigo, lblLabor, lblUnidad);
    }
    // The numeric id becomes its full resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
