/*
 * Wraps the cardview_listado_centros_acopio layout in typed fields for an image, three text views
 * and the root card. inflate builds the view tree, optionally attaches it to a parent, and hands
 * it to bind. bind first uses the root itself as cardCentrosAcopios, then searches the root for
 * each of the four children and stops with an exception at the first absent one. getRoot returns
 * the same CardView, and every field is final.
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

public final class CardviewListadoCentrosAcopioBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as rootView, because bind takes the root itself for this field.
   */
  @NonNull
  public final CardView cardCentrosAcopios;

  /**
   * Must be an ImageView in the layout; a view of another type with this id makes bind's cast
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView ivcaSync;

  @NonNull
  public final TextView tvcaCodigo;

  @NonNull
  public final TextView tvcaDescripcion;

  @NonNull
  public final TextView tvcaPlanta;

  private CardviewListadoCentrosAcopioBinding(@NonNull CardView rootView,
      @NonNull CardView cardCentrosAcopios, @NonNull ImageView ivcaSync,
      @NonNull TextView tvcaCodigo, @NonNull TextView tvcaDescripcion,
      @NonNull TextView tvcaPlanta) {
    this.rootView = rootView;
    this.cardCentrosAcopios = cardCentrosAcopios;
    this.ivcaSync = ivcaSync;
    this.tvcaCodigo = tvcaCodigo;
    this.tvcaDescripcion = tvcaDescripcion;
    this.tvcaPlanta = tvcaPlanta;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewListadoCentrosAcopioBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoCentrosAcopioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done separately so the value passed
    // to bind is always the card.
    View root = inflater.inflate(R.layout.cardview_listado_centros_acopio, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoCentrosAcopioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken directly from the root without a search. A root of another type throws
      // ClassCastException here, before any child is checked.
      CardView cardCentrosAcopios = (CardView) rootView;

      id = R.id.ivcaSync;
      ImageView ivcaSync = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivcaSync == null) {
        break missingId;
      }

      id = R.id.tvcaCodigo;
      TextView tvcaCodigo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvcaCodigo == null) {
        break missingId;
      }

      id = R.id.tvcaDescripcion;
      TextView tvcaDescripcion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvcaDescripcion == null) {
        break missingId;
      }

      id = R.id.tvcaPlanta;
      TextView tvcaPlanta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvcaPlanta == null) {
        break missingId;
      }

      return new CardviewListadoCentrosAcopioBinding((CardView) rootView, cardCentrosAcopios,
          ivcaSync, tvcaCodigo, tvcaDescripcion, tvcaPlanta);
    }
    // If ivcaSync and tvcaCodigo resolve but tvcaDescripcion does not, the last id set is
    // R.id.tvcaDescripcion, so the message ends package:id/tvcaDescripcion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
