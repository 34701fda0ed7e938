/*
 * Wraps an inflated cardview_find_ordenes_agro layout in an object holding direct references to a
 * table row and seven labels. inflate creates the view tree, optionally adds it to a parent, and
 * always finishes in bind. bind resolves all eight children under the root and throws on the first
 * one that is absent. The CardView root is kept privately and handed back by getRoot, and every
 * reference is fixed once construction succeeds.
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

public final class CardviewFindOrdenesAgroBinding {
  /**
   * The inflated card itself, reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblCantidadd;

  @NonNull
  public final TextView lblCodLabord;

  @NonNull
  public final TextView lblHad;

  @NonNull
  public final TextView lblLabord;

  @NonNull
  public final TextView lblLoted;

  @NonNull
  public final TextView lblOreIdd;

  @NonNull
  public final TextView lblPalmasd;

  private CardviewFindOrdenesAgroBinding(@NonNull CardView rootView, @NonNull TableRow filaDato,
      @NonNull TextView lblCantidadd, @NonNull TextView lblCodLabord, @NonNull TextView lblHad,
      @NonNull TextView lblLabord, @NonNull TextView lblLoted, @NonNull TextView lblOreIdd,
      @NonNull TextView lblPalmasd) {
    this.rootView = rootView;
    this.filaDato = filaDato;
    this.lblCantidadd = lblCantidadd;
    this.lblCodLabord = lblCodLabord;
    this.lblHad = lblHad;
    this.lblLabord = lblLabord;
    this.lblLoted = lblLoted;
    this.lblOreIdd = lblOreIdd;
    this.lblPalmasd = lblPalmasd;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewFindOrdenesAgroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card gets no layout params from a container until one is added later
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewFindOrdenesAgroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When a parent is given, it is used only to derive layout
    // params, so attaching stays under the explicit addView below.
    View root = inflater.inflate(R.layout.cardview_find_ordenes_agro, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewFindOrdenesAgroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, so if several views are absent only the first one
      // reached, starting with filaDato, is named in the exception.
      id = R.id.filaDato;
      // If the view carrying this id is not a TableRow, the cast throws ClassCastException instead
      // of reaching the null check.
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblCantidadd;
      TextView lblCantidadd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCantidadd == null) {
        break missingId;
      }

      id = R.id.lblCodLabord;
      TextView lblCodLabord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCodLabord == null) {
        break missingId;
      }

      id = R.id.lblHad;
      TextView lblHad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHad == null) {
        break missingId;
      }

      id = R.id.lblLabord;
      TextView lblLabord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLabord == null) {
        break missingId;
      }

      id = R.id.lblLoted;
      TextView lblLoted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLoted == null) {
        break missingId;
      }

      id = R.id.lblOreIdd;
      TextView lblOreIdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblOreIdd == null) {
        break missingId;
      }

      id = R.id.lblPalmasd;
      TextView lblPalmasd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPalmasd == null) {
        break missingId;
      }

      // The root is cast only here, so a non-CardView root passes every lookup and then fails at
      // this point with ClassCastException.
      return new CardviewFindOrdenesAgroBinding((CardView) rootView, filaDato, lblCantidadd,
          lblCodLabord, lblHad, lblLabord, lblLoted, lblOreIdd, lblPalmasd);
    }
    // Reached only through a break. If filaDato through lblOreIdd all resolve and lblPalmasd does
    // not, id equals R.id.lblPalmasd and the message ends with package:id/lblPalmasd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
