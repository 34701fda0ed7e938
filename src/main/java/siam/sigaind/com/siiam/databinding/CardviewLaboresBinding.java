/*
 * Gives typed references to the cardview_labores layout: one table row and three labels under a
 * CardView root. inflate builds the tree and passes it to bind, which looks up the four children
 * in order and throws naming the first absent one. getRoot returns the card, and the fields never
 * change after construction.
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

public final class CardviewLaboresBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblL;

  @NonNull
  public final TextView lblUM;

  @NonNull
  public final TextView lblUP;

  private CardviewLaboresBinding(@NonNull CardView rootView, @NonNull TableRow filaDato,
      @NonNull TextView lblL, @NonNull TextView lblUM, @NonNull TextView lblUP) {
    this.rootView = rootView;
    this.filaDato = filaDato;
    this.lblL = lblL;
    this.lblUM = lblUM;
    this.lblUP = lblUP;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewLaboresBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLaboresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never attached here; the code below adds the card to it only when the flag
    // asks.
    View root = inflater.inflate(R.layout.cardview_labores, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLaboresBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // filaDato must be a TableRow; a view of another type under this id makes the cast throw
      // ClassCastException.
      id = R.id.filaDato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblL;
      TextView lblL = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblL == null) {
        break missingId;
      }

      id = R.id.lblUM;
      TextView lblUM = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUM == null) {
        break missingId;
      }

      id = R.id.lblUP;
      TextView lblUP = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUP == null) {
        break missingId;
      }

      // The root is cast last, so a non-CardView root fails here even though all four children
      // were found.
      return new CardviewLaboresBinding((CardView) rootView, filaDato, lblL, lblUM, lblUP);
    }
    // If filaDato and lblL resolve but lblUM does not, id holds R.id.lblUM and the message ends
    // package:id/lblUM.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
