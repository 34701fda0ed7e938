/*
 * Binds a card layout to typed fields: an inner MaterialCardView, the root CardView under a second
 * name, seven text views and one untyped View. Inflation and binding share one path through bind.
 * bind resolves each child in order and throws on the first one absent, so a returned instance has
 * every field set.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import siam.sigaind.com.siiam.R;

public final class CardviewListadoRemisionesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A MaterialCardView nested inside the root, distinct from both rootView and cardRemision.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final CardView cardRemision;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvImpreso;

  @NonNull
  public final TextView tvLotes;

  @NonNull
  public final TextView tvRacimos;

  @NonNull
  public final TextView tvTiquete;

  @NonNull
  public final TextView tvVagon;

  /**
   * Kept as a plain View, so no cast is applied and any widget type with this id is accepted.
   */
  @NonNull
  public final View viewEstado;

  private CardviewListadoRemisionesBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView card, @NonNull CardView cardRemision, @NonNull TextView tvEstado,
      @NonNull TextView tvFecha, @NonNull TextView tvImpreso, @NonNull TextView tvLotes,
      @NonNull TextView tvRacimos, @NonNull TextView tvTiquete, @NonNull TextView tvVagon,
      @NonNull View viewEstado) {
    this.rootView = rootView;
    this.card = card;
    this.cardRemision = cardRemision;
    this.tvEstado = tvEstado;
    this.tvFecha = tvFecha;
    this.tvImpreso = tvImpreso;
    this.tvLotes = tvLotes;
    this.tvRacimos = tvRacimos;
    this.tvTiquete = tvTiquete;
    this.tvVagon = tvVagon;
    this.viewEstado = viewEstado;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewListadoRemisionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoRemisionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attachment, if asked for, is done by addView next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_listado_remisiones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoRemisionesBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control jumps past the return to the error path, with id holding the
    // failing id.
    missingId: {
      // card is resolved before the root cast, so a missing card is reported even when the root is
      // not a CardView.
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a CardView.
      CardView cardRemision = (CardView) rootView;

      id = R.id.tvEstado;
      TextView tvEstado = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvImpreso;
      TextView tvImpreso = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImpreso == null) {
        break missingId;
      }

      id = R.id.tvLotes;
      TextView tvLotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLotes == null) {
        break missingId;
      }

      id = R.id.tvRacimos;
      TextView tvRacimos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRacimos == null) {
        break missingId;
      }

      id = R.id.tvTiquete;
      TextView tvTiquete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTiquete == null) {
        break missingId;
      }

      id = R.id.tvVagon;
      TextView tvVagon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVagon == null) {
        break missingId;
      }

      id = R.id.viewEstado;
      // No cast is needed because the field type is View.
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      // Reached once all nine child lookups succeed.
      return new CardviewListadoRemisionesBinding((CardView) rootView, card, cardRemision, tvEstado,
          tvFecha, tvImpreso, tvLotes, tvRacimos, tvTiquete, tvVagon, viewEstado);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
