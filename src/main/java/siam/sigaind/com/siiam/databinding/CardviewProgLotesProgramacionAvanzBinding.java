/*
 * Gives typed access to the child views of the card layout cardview_prog_lotes_programacion_avanz:
 * a checkbox, a table row and five text views. Both inflate methods inflate the layout and pass
 * its root to bind, and bind can also wrap a root the caller already has. bind looks up the seven
 * ids one after another and builds the instance only when all are present. The first id it fails
 * to find stops the search and is reported by name in a NullPointerException. The fields are final
 * and are set only by the private constructor.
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
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class CardviewProgLotesProgramacionAvanzBinding implements ViewBinding {
  /**
   * The root view, typed as CardView; bind casts the incoming view, so a layout with another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBoxLote;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblDivision;

  @NonNull
  public final TextView lblHa;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblPalmas;

  @NonNull
  public final TextView lblSiembra;

  /**
   * Private, so every instance comes from bind with all seven children already found and non-null.
   */
  private CardviewProgLotesProgramacionAvanzBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkBoxLote, @NonNull TableRow filaDato, @NonNull TextView lblDivision,
      @NonNull TextView lblHa, @NonNull TextView lblLote, @NonNull TextView lblPalmas,
      @NonNull TextView lblSiembra) {
    this.rootView = rootView;
    this.checkBoxLote = checkBoxLote;
    this.filaDato = filaDato;
    this.lblDivision = lblDivision;
    this.lblHa = lblHa;
    this.lblLote = lblLote;
    this.lblPalmas = lblPalmas;
    this.lblSiembra = lblSiembra;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the card is returned unattached and without layout parameters from a
   * container.
   */
  @NonNull
  public static CardviewProgLotesProgramacionAvanzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it; with a
   * parent and false, the parent only supplies layout parameters.
   */
  @NonNull
  public static CardviewProgLotesProgramacionAvanzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflater returns the card rather than the parent;
    // bind depends on receiving the card.
    View root = inflater.inflate(R.layout.cardview_prog_lotes_programacion_avanz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order: checkBoxLote, fila_dato, lblDivision, lblHa, lblLote, lblPalmas, lblSiembra. A
   * layout missing several of them reports only the earliest one in this order.
   */
  @NonNull
  public static CardviewProgLotesProgramacionAvanzBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // For example, if lblHa and lblSiembra are both absent, the break at lblHa leaves id as
    // R.id.lblHa, and lblSiembra is never reached.
    missingId: {
      id = R.id.checkBoxLote;
      CheckBox checkBoxLote = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLote == null) {
        break missingId;
      }

      id = R.id.fila_dato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblDivision;
      TextView lblDivision = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDivision == null) {
        break missingId;
      }

      id = R.id.lblHa;
      TextView lblHa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHa == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblPalmas;
      TextView lblPalmas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPalmas == null) {
        break missingId;
      }

      id = R.id.lblSiembra;
      TextView lblSiembra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblSiembra == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root is cast once more for the
      // rootView field.
      return new CardviewProgLotesProgramacionAvanzBinding((CardView) rootView, checkBoxLote,
          filaDato, lblDivision, lblHa, lblLote, lblPalmas, lblSiembra);
    }
    // The id kept from the break becomes a readable resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
