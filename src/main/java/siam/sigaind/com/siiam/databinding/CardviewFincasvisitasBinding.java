/*
 * Gives typed access to the views of the cardview_fincasvisitas layout so callers don't look each
 * one up by id. Both inflate overloads build the view tree and pass its root to bind. bind finds a
 * button, three text views and a status view under the root, and throws if any of them is absent.
 * The root card is also exposed as cardListRutas, and getRoot returns it for placing in a list or
 * container. No field changes after construction.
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

import siam.sigaind.com.siiam.R;

public final class CardviewFincasvisitasBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEntrar;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this id.
   */
  @NonNull
  public final CardView cardListRutas;

  @NonNull
  public final TextView tvComentario;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final View viewEstado;

  private CardviewFincasvisitasBinding(@NonNull CardView rootView, @NonNull Button btnEntrar,
      @NonNull CardView cardListRutas, @NonNull TextView tvComentario, @NonNull TextView tvEstado,
      @NonNull TextView tvNombre, @NonNull View viewEstado) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.cardListRutas = cardListRutas;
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
  public static CardviewFincasvisitasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewFincasvisitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets the card take layout params from that
    // parent. Attaching happens below through addView, so the inflated root, not the parent, is
    // what reaches bind.
    View root = inflater.inflate(R.layout.cardview_fincasvisitas, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewFincasvisitasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnEntrar;
      Button btnEntrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      // No null check here: the root itself must be a CardView, and any other root type fails this
      // cast with ClassCastException rather than the missing-view message.
      CardView cardListRutas = (CardView) rootView;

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

      return new CardviewFincasvisitasBinding((CardView) rootView, btnEntrar, cardListRutas,
          tvComentario, tvEstado, tvNombre, viewEstado);
    }
    // id keeps the last value assigned before the break. If btnEntrar is found but tvNombre is
    // not, the message names tvNombre's resource, as package:id/tvNombre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
