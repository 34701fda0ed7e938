/*
 * Connects the cardview_guias layout to typed fields: an image, six text views, and the root card
 * itself. The inflate overloads produce the view hierarchy and hand the root to bind. bind first
 * takes the root as the card reference, then searches the root for each remaining child, throwing
 * with the first absent id. getRoot and cardGuia both return the same CardView, and nothing is
 * reassigned after construction.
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

public final class CardviewGuiasBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Identical to rootView; the layout's outer card serves as both.
   */
  @NonNull
  public final CardView cardGuia;

  /**
   * The only image child in this binding; it must be an ImageView for the cast in bind to pass.
   */
  @NonNull
  public final ImageView fotoGuia;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvCondicion;

  @NonNull
  public final TextView tvConsecutivo;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvOrigen;

  @NonNull
  public final TextView tvRemision;

  private CardviewGuiasBinding(@NonNull CardView rootView, @NonNull CardView cardGuia,
      @NonNull ImageView fotoGuia, @NonNull TextView tvCantidad, @NonNull TextView tvCondicion,
      @NonNull TextView tvConsecutivo, @NonNull TextView tvDestino, @NonNull TextView tvOrigen,
      @NonNull TextView tvRemision) {
    this.rootView = rootView;
    this.cardGuia = cardGuia;
    this.fotoGuia = fotoGuia;
    this.tvCantidad = tvCantidad;
    this.tvCondicion = tvCondicion;
    this.tvConsecutivo = tvConsecutivo;
    this.tvDestino = tvDestino;
    this.tvOrigen = tvOrigen;
    this.tvRemision = tvRemision;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewGuiasBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving layout params unset until
    // the caller places the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewGuiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent influences only the generated layout params at this step. Whether the card
    // joins that parent is decided by the flag below.
    View root = inflater.inflate(R.layout.cardview_guias, parent, false);
    // Needs parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewGuiasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken first and without a null check: the root is the card, so a non-CardView root throws
      // ClassCastException before any child is searched.
      CardView cardGuia = (CardView) rootView;

      // From here each id is set before its lookup, so the value is correct if the lookup returns
      // null and control breaks out.
      id = R.id.fotoGuia;
      ImageView fotoGuia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fotoGuia == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvCondicion;
      TextView tvCondicion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCondicion == null) {
        break missingId;
      }

      id = R.id.tvConsecutivo;
      TextView tvConsecutivo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutivo == null) {
        break missingId;
      }

      id = R.id.tvDestino;
      TextView tvDestino = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      id = R.id.tvOrigen;
      TextView tvOrigen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrigen == null) {
        break missingId;
      }

      id = R.id.tvRemision;
      TextView tvRemision = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemision == null) {
        break missingId;
      }

      return new CardviewGuiasBinding((CardView) rootView, cardGuia, fotoGuia, tvCantidad,
          tvCondicion, tvConsecutivo, tvDestino, tvOrigen, tvRemision);
    }
    // If fotoGuia and tvCantidad exist but tvCondicion is absent, the last id set is
    // R.id.tvCondicion and the message names package:id/tvCondicion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
