/*
 * Gives typed access to the checkbox, table row and three text views of the card layout
 * cardview_productos_control. Both inflate methods create the layout and then call bind on its
 * root, and bind can also be called on a root that is already inflated. bind finds each child by
 * id in turn and builds the instance only when all five are present; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class CardviewProductosControlBinding implements ViewBinding {
  /**
   * The root as a CardView; bind casts the given view to this type, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A child row that bind finds by id, separate from the card root.
   */
  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView textoDosis;

  @NonNull
  public final TextView textoProducto;

  @NonNull
  public final TextView textoUnidad;

  /**
   * Private; only bind creates instances, after every child has been found.
   */
  private CardviewProductosControlBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TableRow filaDato, @NonNull TextView textoDosis, @NonNull TextView textoProducto,
      @NonNull TextView textoUnidad) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.filaDato = filaDato;
    this.textoDosis = textoDosis;
    this.textoProducto = textoProducto;
    this.textoUnidad = textoUnidad;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the card is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static CardviewProductosControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static CardviewProductosControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself, which bind needs; attaching
    // happens on the next lines only when asked.
    View root = inflater.inflate(R.layout.cardview_productos_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is checkBox, fila_dato, textoDosis, textoProducto, textoUnidad; the error
   * names the first one that is absent.
   */
  @NonNull
  public static CardviewProductosControlBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // If checkBox is found but fila_dato is not, the break leaves id as R.id.fila_dato and the
    // three text views are never searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fila_dato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.textoDosis;
      TextView textoDosis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoDosis == null) {
        break missingId;
      }

      id = R.id.textoProducto;
      TextView textoProducto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoProducto == null) {
        break missingId;
      }

      id = R.id.textoUnidad;
      TextView textoUnidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoUnidad == null) {
        break missingId;
      }

      return new CardviewProductosControlBinding((CardView) rootView, checkBox, filaDato,
          textoDosis, textoProducto, textoUnidad);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
