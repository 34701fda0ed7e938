/*
 * Holds direct references to the cardview_listado_caja_acopios layout: three text views, an image
 * held in tvSync, and the root card. inflate creates the tree and calls bind. bind first takes the
 * root as cardVagonesAcopios, then looks up the four children and throws naming the first absent
 * one. getRoot and cardVagonesAcopios return the same card, and nothing is reassigned.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import siam.sigaind.com.siiam.R;

public final class CardviewListadoCajaAcopiosBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView, taken from the root instead of found by id.
   */
  @NonNull
  public final CardView cardVagonesAcopios;

  @NonNull
  public final TextView tvAcopio;

  @NonNull
  public final TextView tvEstado;

  /**
   * Holds an ImageView, so the layout view with this id must be an image for bind's cast to pass.
   */
  @NonNull
  public final ImageView tvSync;

  @NonNull
  public final TextView tvVagon;

  private CardviewListadoCajaAcopiosBinding(@NonNull CardView rootView,
      @NonNull CardView cardVagonesAcopios, @NonNull TextView tvAcopio, @NonNull TextView tvEstado,
      @NonNull ImageView tvSync, @NonNull TextView tvVagon) {
    this.rootView = rootView;
    this.cardVagonesAcopios = cardVagonesAcopios;
    this.tvAcopio = tvAcopio;
    this.tvEstado = tvEstado;
    this.tvSync = tvSync;
    this.tvVagon = tvVagon;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewListadoCajaAcopiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoCajaAcopiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the card take layout params from the
    // parent, while still returning the card itself.
    View root = inflater.inflate(R.layout.cardview_listado_caja_acopios, parent, false);
    // Only valid with a non-null parent; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoCajaAcopiosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Comes before any lookup, so a root that is not a CardView throws ClassCastException at
      // once instead of the missing-view message.
      CardView cardVagonesAcopios = (CardView) rootView;

      id = R.id.tvAcopio;
      TextView tvAcopio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAcopio == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvSync;
      ImageView tvSync = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvVagon;
      TextView tvVagon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVagon == null) {
        break missingId;
      }

      return new CardviewListadoCajaAcopiosBinding((CardView) rootView, cardVagonesAcopios,
          tvAcopio, tvEstado, tvSync, tvVagon);
    }
    // For instance, if tvAcopio and tvEstado are found but tvSync is not, id is R.id.tvSync and
    // the message ends package:id/tvSync.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
