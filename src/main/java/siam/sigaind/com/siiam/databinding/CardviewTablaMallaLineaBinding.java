/*
 * Gives typed access to the views of one inflated card layout: a check box, a table row, two
 * labels and a height field. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and constructs the binding only after all of them are found, so
 * every field of a returned instance is a non-null view.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import siam.sigaind.com.siiam.R;

public final class CardviewTablaMallaLineaBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblLinea;

  @NonNull
  public final TextView lblPalma;

  @NonNull
  public final EditText tfAltura;

  private CardviewTablaMallaLineaBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TableRow filaDato, @NonNull TextView lblLinea, @NonNull TextView lblPalma,
      @NonNull EditText tfAltura) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.filaDato = filaDato;
    this.lblLinea = lblLinea;
    this.lblPalma = lblPalma;
    this.tfAltura = tfAltura;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTablaMallaLineaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTablaMallaLineaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is left false here so the
    // call returns the card itself, not the parent, and bind gets the card as its root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cardview_tabla_malla_linea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTablaMallaLineaBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view, so one call reports one missing id. For example, if
    // filaDato is absent, id still holds R.id.filaDato at the break, and the three later views are
    // never searched.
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

      id = R.id.lblLinea;
      TextView lblLinea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLinea == null) {
        break missingId;
      }

      id = R.id.lblPalma;
      TextView lblPalma = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPalma == null) {
        break missingId;
      }

      id = R.id.tfAltura;
      EditText tfAltura = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfAltura == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView must itself be a CardView, or this
      // cast throws ClassCastException.
      return new CardviewTablaMallaLineaBinding((CardView) rootView, checkBox, filaDato, lblLinea,
          lblPalma, tfAltura);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
