/*
 * Binds the check box, row and four labels of the cardview_tabla_presupuesto layout into one
 * object, whose fields are set only after every lookup succeeds. inflate builds the tree and
 * delegates to bind, which can also wrap a tree inflated elsewhere. The single-argument inflate
 * leaves the card detached, so the caller must add getRoot() to a container.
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

public final class CardviewTablaPresupuestoBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblCantidad;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblLabor;

  @NonNull
  public final TextView lblLote;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CardviewTablaPresupuestoBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TableRow filaDato, @NonNull TextView lblCantidad, @NonNull TextView lblFecha,
      @NonNull TextView lblLabor, @NonNull TextView lblLote) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.filaDato = filaDato;
    this.lblCantidad = lblCantidad;
    this.lblFecha = lblFecha;
    this.lblLabor = lblLabor;
    this.lblLote = lblLote;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTablaPresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTablaPresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the card itself, which bind expects as its root.
    // Attaching is done afterwards by addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.cardview_tabla_presupuesto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTablaPresupuestoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id still set to that view's id. For example, a
    // missing lblFecha leaves id equal to R.id.lblFecha, and lblLabor and lblLote go unchecked.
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

      id = R.id.lblCantidad;
      TextView lblCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCantidad == null) {
        break missingId;
      }

      id = R.id.lblFecha;
      TextView lblFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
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

      return new CardviewTablaPresupuestoBinding((CardView) rootView, checkBox, filaDato,
          lblCantidad, lblFecha, lblLabor, lblLote);
    }
    // getResourceName yields the id's full resource name, so the exception text names the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
