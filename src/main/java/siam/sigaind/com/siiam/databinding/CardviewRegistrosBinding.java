/*
 * Gives typed access to the card layout cardview_registros: a circular image and five text views,
 * plus the card root exposed a second time as cardRegistro. The inflate methods build the layout
 * and pass its root to bind, which can also be used on a root that is already inflated. bind
 * checks each id in turn and returns an instance only when all are found. Otherwise it throws a
 * NullPointerException with the resource name of the first absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import siam.sigaind.com.siiam.R;

public final class CardviewRegistrosBinding implements ViewBinding {
  /**
   * The root, held as a CardView; bind casts the view it receives, so a root of another type
   * throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as the root, so cardRegistro and getRoot() always return one instance.
   */
  @NonNull
  public final CardView cardRegistro;

  @NonNull
  public final CircleImageView imgEdit;

  @NonNull
  public final TextView tvTexto1;

  @NonNull
  public final TextView tvTexto2;

  @NonNull
  public final TextView tvTexto3;

  @NonNull
  public final TextView tvTexto4;

  @NonNull
  public final TextView tvTexto5;

  /**
   * Private; bind is the only caller and has checked each child for null first.
   */
  private CardviewRegistrosBinding(@NonNull CardView rootView, @NonNull CardView cardRegistro,
      @NonNull CircleImageView imgEdit, @NonNull TextView tvTexto1, @NonNull TextView tvTexto2,
      @NonNull TextView tvTexto3, @NonNull TextView tvTexto4, @NonNull TextView tvTexto5) {
    this.rootView = rootView;
    this.cardRegistro = cardRegistro;
    this.imgEdit = imgEdit;
    this.tvTexto1 = tvTexto1;
    this.tvTexto2 = tvTexto2;
    this.tvTexto3 = tvTexto3;
    this.tvTexto4 = tvTexto4;
    this.tvTexto5 = tvTexto5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, leaving the caller to place the card.
   */
  @NonNull
  public static CardviewRegistrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static CardviewRegistrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_registros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The card root, not the parent, reaches bind because the inflater above was told not to
    // attach.
    return bind(root);
  }

  /**
   * Looks up imgEdit and then tvTexto1 through tvTexto5 in numeric order; the first one missing is
   * the one reported.
   */
  @NonNull
  public static CardviewRegistrosBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // The block begins with the cast, not a lookup, so id is first set at imgEdit, before any
    // break can happen.
    missingId: {
      // The card is the root itself, so no lookup or null check is needed; only a root of another
      // type can fail, with a ClassCastException.
      CardView cardRegistro = (CardView) rootView;

      // If imgEdit is absent, the break leaves id as R.id.imgEdit, and none of the five text views
      // is searched.
      id = R.id.imgEdit;
      CircleImageView imgEdit = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tvTexto1;
      TextView tvTexto1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTexto1 == null) {
        break missingId;
      }

      id = R.id.tvTexto2;
      TextView tvTexto2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTexto2 == null) {
        break missingId;
      }

      id = R.id.tvTexto3;
      TextView tvTexto3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTexto3 == null) {
        break missingId;
      }

      id = R.id.tvTexto4;
      TextView tvTexto4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTexto4 == null) {
        break missingId;
      }

      id = R.id.tvTexto5;
      TextView tvTexto5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTexto5 == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as cardRegistro, since both refer to
      // one view.
      return new CardviewRegistrosBinding((CardView) rootView, cardRegistro, imgEdit, tvTexto1,
          tvTexto2, tvTexto3, tvTexto4, tvTexto5);
    }
    // The id kept from the break becomes a readable resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
