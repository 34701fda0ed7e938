/*
 * Gives typed access to the child views of the card layout cardview_rutasvisitas: a button, three
 * text views and one untyped view, with the card root also exposed as cardListRutas. Both inflate
 * methods inflate the layout and pass its root to bind, or a caller can use bind on a root it
 * already has. bind looks up each id in order and builds the instance only if all are present. The
 * first id it cannot find is reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class CardviewRutasvisitasBinding implements ViewBinding {
  /**
   * The card root; bind casts the given view to CardView, so another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEntrar;

  /**
   * The same object as the root, assigned directly in bind, so cardListRutas and getRoot() return
   * one instance.
   */
  @NonNull
  public final CardView cardListRutas;

  @NonNull
  public final TextView tvComentario;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNombre;

  /**
   * Kept as a plain View, so bind applies no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View viewEstado;

  /**
   * Private; only bind creates instances, once all children have been found.
   */
  private CardviewRutasvisitasBinding(@NonNull CardView rootView, @NonNull Button btnEntrar,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the card is returned unattached and without container layout
   * parameters.
   */
  @NonNull
  public static CardviewRutasvisitasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static CardviewRutasvisitasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater hands back the card, which bind requires; attaching to
    // the parent is optional and done below.
    View root = inflater.inflate(R.layout.cardview_rutasvisitas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is btnEntrar, tvComentario, tvEstado, tvNombre, viewEstado; the exception names
   * the earliest of these that is absent.
   */
  @NonNull
  public static CardviewRutasvisitasBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // For example, a missing tvEstado leaves id as R.id.tvEstado, and tvNombre and viewEstado are
    // never searched.
    missingId: {
      id = R.id.btnEntrar;
      Button btnEntrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      // Needs no lookup or null check, because the card is the root that was passed in.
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

      // The only lookup without a cast; it can fail only by being absent.
      id = R.id.viewEstado;
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      // Every argument is non-null by now, and the root is passed twice, once as the root and once
      // as cardListRutas.
      return new CardviewRutasvisitasBinding((CardView) rootView, btnEntrar, cardListRutas,
          tvComentario, tvEstado, tvNombre, viewEstado);
    }
    // getResourceName converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
