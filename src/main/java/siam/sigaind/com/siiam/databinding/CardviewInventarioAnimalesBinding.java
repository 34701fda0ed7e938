/*
 * Maps the cardview_inventario_animales layout onto a table row and eight labels. inflate creates
 * the card and may attach it to a parent, then always calls bind. bind searches the root for all
 * nine children in a fixed order and throws on the first absent one. The root card is held
 * privately and returned by getRoot. The fields are final, so a binding always refers to the one
 * view tree it was built from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import siam.sigaind.com.siiam.R;

public final class CardviewInventarioAnimalesBinding {
  /**
   * The whole card; callers add this view to their container, not the individual labels.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblConPesaje;

  @NonNull
  public final TextView lblCosto;

  @NonNull
  public final TextView lblFinca;

  @NonNull
  public final TextView lblGanancia;

  @NonNull
  public final TextView lblHembras;

  @NonNull
  public final TextView lblMachos;

  @NonNull
  public final TextView lblPotrero;

  @NonNull
  public final TextView lblTotal;

  private CardviewInventarioAnimalesBinding(@NonNull CardView rootView, @NonNull TableRow filaDato,
      @NonNull TextView lblConPesaje, @NonNull TextView lblCosto, @NonNull TextView lblFinca,
      @NonNull TextView lblGanancia, @NonNull TextView lblHembras, @NonNull TextView lblMachos,
      @NonNull TextView lblPotrero, @NonNull TextView lblTotal) {
    this.rootView = rootView;
    this.filaDato = filaDato;
    this.lblConPesaje = lblConPesaje;
    this.lblCosto = lblCosto;
    this.lblFinca = lblFinca;
    this.lblGanancia = lblGanancia;
    this.lblHembras = lblHembras;
    this.lblMachos = lblMachos;
    this.lblPotrero = lblPotrero;
    this.lblTotal = lblTotal;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewInventarioAnimalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's layout params come from whatever container later
    // receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewInventarioAnimalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. The parent, when present, only guides layout
    // params, which keeps the inflated card as the value passed to bind.
    View root = inflater.inflate(R.layout.cardview_inventario_animales, parent, false);
    // With a null parent this flag must be false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewInventarioAnimalesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first of nine lookups. Their order determines which id is reported when more than one
      // view is absent.
      id = R.id.filaDato;
      // A view with this id that is not a TableRow makes the cast throw ClassCastException,
      // bypassing the missing-view message.
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblConPesaje;
      TextView lblConPesaje = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblConPesaje == null) {
        break missingId;
      }

      id = R.id.lblCosto;
      TextView lblCosto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCosto == null) {
        break missingId;
      }

      id = R.id.lblFinca;
      TextView lblFinca = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblFinca == null) {
        break missingId;
      }

      id = R.id.lblGanancia;
      TextView lblGanancia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblGanancia == null) {
        break missingId;
      }

      id = R.id.lblHembras;
      TextView lblHembras = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHembras == null) {
        break missingId;
      }

      id = R.id.lblMachos;
      TextView lblMachos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblMachos == null) {
        break missingId;
      }

      id = R.id.lblPotrero;
      TextView lblPotrero = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPotrero == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      // Every child was confirmed non-null above. The root is cast only now, so a non-CardView
      // root fails here after all lookups succeed.
      return new CardviewInventarioAnimalesBinding((CardView) rootView, filaDato, lblConPesaje,
          lblCosto, lblFinca, lblGanancia, lblHembras, lblMachos, lblPotrero, lblTotal);
    }
    // Example: with filaDato through lblGanancia present and lblHembras absent, the break leaves
    // id at R.id.lblHembras, giving a message that ends package:id/lblHembras.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
