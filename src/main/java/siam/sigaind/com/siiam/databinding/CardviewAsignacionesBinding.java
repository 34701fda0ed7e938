/*
 * Gives typed access to the cardview_asignaciones layout: a root CardView holding two Buttons, a
 * MaterialCardView, three TextViews and one plain View. Inflating hands the new root to bind. bind
 * resolves the children by id in a fixed order, breaks at the first one not found and throws with
 * that id's name. Otherwise it builds the instance through the private constructor. The root is
 * exposed both through getRoot and as cardAsignaciones.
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

import com.google.android.material.card.MaterialCardView;
import siam.sigaind.com.siiam.R;

public final class CardviewAsignacionesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDuplicar;

  @NonNull
  public final Button btnEntrar;

  @NonNull
  public final MaterialCardView card;

  /**
   * Set by bind to the root itself, so it is always the same object getRoot returns.
   */
  @NonNull
  public final CardView cardAsignaciones;

  @NonNull
  public final TextView tvComentario;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNombre;

  /**
   * Typed as a plain View, so the layout may place any widget class under this id.
   */
  @NonNull
  public final View viewEstado;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private CardviewAsignacionesBinding(@NonNull CardView rootView, @NonNull Button btnDuplicar,
      @NonNull Button btnEntrar, @NonNull MaterialCardView card,
      @NonNull CardView cardAsignaciones, @NonNull TextView tvComentario,
      @NonNull TextView tvEstado, @NonNull TextView tvNombre, @NonNull View viewEstado) {
    this.rootView = rootView;
    this.btnDuplicar = btnDuplicar;
    this.btnEntrar = btnEntrar;
    this.card = card;
    this.cardAsignaciones = cardAsignaciones;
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

  @NonNull
  public static CardviewAsignacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAsignacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses a non-null parent only for layout parameters;
    // attachToParent then adds the root and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_asignaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAsignacionesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Children are checked as btnDuplicar, btnEntrar, card, tvComentario, tvEstado, tvNombre,
    // viewEstado. The earliest absent one in this list is the one reported.
    missingId: {
      id = R.id.btnDuplicar;
      Button btnDuplicar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicar == null) {
        break missingId;
      }

      id = R.id.btnEntrar;
      Button btnEntrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.card;
      // The child card is a separate view from the root CardView, found by its own id.
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, so it cannot trigger the missing-view
      // break. A root of another type throws ClassCastException here, before tvComentario and the
      // later children are looked up.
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
      // Without a cast, any view type here passes; only a missing view fails.
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      return new CardviewAsignacionesBinding((CardView) rootView, btnDuplicar, btnEntrar, card,
          cardAsignaciones, tvComentario, tvEstado, tvNombre, viewEstado);
    }
    // The numeric id is turned into its resource name so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
