/*
 * Binds the cardview_formdinamicos layout to fields for a button, a nested MaterialCardView, three
 * text views and a status view. inflate builds the tree and defers to bind, which fetches each
 * child under the root and throws on the first absent one. The outer CardView root is stored both
 * as rootView and as cardAsignaciones, and getRoot returns it. The instance is immutable after
 * bind returns it.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import siam.sigaind.com.siiam.R;

public final class CardviewFormdinamicosBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEntrar;

  /**
   * A child found by id under the root, separate from the outer card held in rootView and
   * cardAsignaciones.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Same reference as rootView; bind takes it from the root without any lookup.
   */
  @NonNull
  public final CardView cardAsignaciones;

  @NonNull
  public final TextView tvComentario;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final View viewEstado;

  private CardviewFormdinamicosBinding(@NonNull CardView rootView, @NonNull Button btnEntrar,
      @NonNull MaterialCardView card, @NonNull CardView cardAsignaciones,
      @NonNull TextView tvComentario, @NonNull TextView tvEstado, @NonNull TextView tvNombre,
      @NonNull View viewEstado) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.card = card;
    this.cardAsignaciones = cardAsignaciones;
    this.tvComentario = tvComentario;
    this.tvEstado = tvEstado;
    this.tvNombre = tvNombre;
    this.viewEstado = viewEstado;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewFormdinamicosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewFormdinamicosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation itself, so the returned view is always the card
    // and never the parent.
    View root = inflater.inflate(R.layout.cardview_formdinamicos, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewFormdinamicosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnEntrar;
      Button btnEntrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.card;
      // The view with id card must be a MaterialCardView, or this cast throws before the null
      // check runs.
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Placed between lookups but independent of them. If the root is not a CardView, the
      // ClassCastException here stops bind before tvComentario is searched.
      CardView cardAsignaciones = (CardView) rootView;

      id = R.id.tvComentario;
      TextView tvComentario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComentario == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.viewEstado;
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      return new CardviewFormdinamicosBinding((CardView) rootView, btnEntrar, card, cardAsignaciones,
          tvComentario, tvEstado, tvNombre, viewEstado);
    }
    // For example, if btnEntrar and card resolve but tvEstado is absent, id holds R.id.tvEstado
    // and the exception text ends with package:id/tvEstado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
