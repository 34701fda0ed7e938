/*
 * Gives typed access to the child views of the card layout cardview_prog_lotes_ordenes: a
 * checkbox, a table row and three text views. The inflate methods create the layout and hand its
 * root to bind, which callers can also use on a root that is already inflated. bind searches the
 * five ids in field order and builds the instance only if every one is found. The first absent id
 * is turned into a resource name and thrown in a NullPointerException.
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

public final class CardviewProgLotesOrdenesBinding implements ViewBinding {
  /**
   * The card root; bind casts the given view to CardView, so a different root type throws a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by id inside the card; bind stops if it is missing, so a non-null value is guaranteed
   * once the instance exists.
   */
  @NonNull
  public final CheckBox checkBoxLote;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblDivision;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblOrden;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private CardviewProgLotesOrdenesBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkBoxLote, @NonNull TableRow filaDato, @NonNull TextView lblDivision,
      @NonNull TextView lblLote, @NonNull TextView lblOrden) {
    this.rootView = rootView;
    this.checkBoxLote = checkBoxLote;
    this.filaDato = filaDato;
    this.lblDivision = lblDivision;
    this.lblLote = lblLote;
    this.lblOrden = lblOrden;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller places the returned card itself.
   */
  @NonNull
  public static CardviewProgLotesOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent is required when attachToParent is true, as addView is called
   * on it.
   */
  @NonNull
  public static CardviewProgLotesOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here; attaching is deferred so
    // that the card root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.cardview_prog_lotes_ordenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root whose children carry all five ids; otherwise it throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static CardviewProgLotesOrdenesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // Every step records its id before the search, so a break carries the id of the absent view; a
    // missing lblLote, for example, leaves R.id.lblLote and skips lblOrden.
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

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblOrden;
      TextView lblOrden = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblOrden == null) {
        break missingId;
      }

      return new CardviewProgLotesOrdenesBinding((CardView) rootView, checkBoxLote, filaDato,
          lblDivision, lblLote, lblOrden);
    }
    // Converts the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
