/*
 * Gives typed access to the cardview_confirmar_prog_avanzada layout: a root CardView with a
 * TableRow, four TextViews and two EditTexts. Inflating passes the new root to bind, which finds
 * every child by id and throws on the first one missing. The instance therefore exposes all seven
 * children plus the root, none of them null.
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

public final class CardviewConfirmarProgAvanzadaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblHa;

  @NonNull
  public final TextView lblLabor;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblPalmas;

  /**
   * Typed as EditText, unlike the four TextView fields above it, so callers get the editable
   * widget without casting.
   */
  @NonNull
  public final EditText tfCantidad;

  @NonNull
  public final EditText tfTipoEmpresa;

  /**
   * Private; instances are built only by bind.
   */
  private CardviewConfirmarProgAvanzadaBinding(@NonNull CardView rootView,
      @NonNull TableRow filaDato, @NonNull TextView lblHa, @NonNull TextView lblLabor,
      @NonNull TextView lblLote, @NonNull TextView lblPalmas, @NonNull EditText tfCantidad,
      @NonNull EditText tfTipoEmpresa) {
    this.rootView = rootView;
    this.filaDato = filaDato;
    this.lblHa = lblHa;
    this.lblLabor = lblLabor;
    this.lblLote = lblLote;
    this.lblPalmas = lblPalmas;
    this.tfCantidad = tfCantidad;
    this.tfTipoEmpresa = tfTipoEmpresa;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewConfirmarProgAvanzadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewConfirmarProgAvanzadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. A non-null parent only contributes layout parameters,
    // and attachToParent adds the root below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_confirmar_prog_avanzada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewConfirmarProgAvanzadaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order: filaDato, lblHa, lblLabor, lblLote, lblPalmas, tfCantidad, tfTipoEmpresa. With
    // lblLote and tfCantidad both absent, only lblLote is named.
    missingId: {
      id = R.id.filaDato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblHa;
      TextView lblHa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHa == null) {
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

      id = R.id.lblPalmas;
      TextView lblPalmas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPalmas == null) {
        break missingId;
      }

      id = R.id.tfCantidad;
      // The view under this id must be an EditText; a plain TextView there passes the null check
      // but throws ClassCastException at this cast.
      EditText tfCantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCantidad == null) {
        break missingId;
      }

      id = R.id.tfTipoEmpresa;
      EditText tfTipoEmpresa = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTipoEmpresa == null) {
        break missingId;
      }

      // The root cast needs a CardView at the top of the layout; anything else throws
      // ClassCastException here, after all children were found.
      return new CardviewConfirmarProgAvanzadaBinding((CardView) rootView, filaDato, lblHa,
          lblLabor, lblLote, lblPalmas, tfCantidad, tfTipoEmpresa);
    }
    // The message carries the full resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
