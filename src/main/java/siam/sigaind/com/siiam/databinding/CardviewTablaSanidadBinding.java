/*
 * Collects the check box, row, four labels and height field of one cardview_tabla_sanidad card
 * into final public fields. inflate creates the tree and hands its root to bind. bind searches for
 * each child in a fixed order and either returns a complete binding or throws, so callers never
 * see a partly filled one. getRoot returns the card so it can be added to a container when it was
 * not attached during inflate.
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

public final class CardviewTablaSanidadBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblEncabezadoDos;

  @NonNull
  public final TextView lblEncabezadoUno;

  @NonNull
  public final TextView lblLinea;

  @NonNull
  public final TextView lblPalma;

  @NonNull
  public final EditText tfAltura;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private CardviewTablaSanidadBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull TableRow filaDato, @NonNull TextView lblEncabezadoDos,
      @NonNull TextView lblEncabezadoUno, @NonNull TextView lblLinea, @NonNull TextView lblPalma,
      @NonNull EditText tfAltura) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.filaDato = filaDato;
    this.lblEncabezadoDos = lblEncabezadoDos;
    this.lblEncabezadoUno = lblEncabezadoUno;
    this.lblLinea = lblLinea;
    this.lblPalma = lblPalma;
    this.tfAltura = tfAltura;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTablaSanidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTablaSanidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the card's layout params. With attach false the call
    // returns the card itself, which bind requires as its root.
    View root = inflater.inflate(R.layout.cardview_tabla_sanidad, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTablaSanidadBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, and the first null one breaks out with id left at that
    // view's id. For example, a missing lblLinea leaves id equal to R.id.lblLinea, and lblPalma
    // and tfAltura are never searched.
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

      id = R.id.lblEncabezadoDos;
      TextView lblEncabezadoDos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblEncabezadoDos == null) {
        break missingId;
      }

      id = R.id.lblEncabezadoUno;
      TextView lblEncabezadoUno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblEncabezadoUno == null) {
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

      // All seven views were found. The cast requires rootView to be a CardView and otherwise
      // throws ClassCastException.
      return new CardviewTablaSanidadBinding((CardView) rootView, checkBox, filaDato,
          lblEncabezadoDos, lblEncabezadoUno, lblLinea, lblPalma, tfAltura);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
