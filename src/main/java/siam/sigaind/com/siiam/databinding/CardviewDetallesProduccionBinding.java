/*
 * Gives typed access to the cardview_detalles_produccion layout: a root CardView with an
 * ImageButton, a TableRow and three TextViews. Inflating passes the new root to bind. bind finds
 * the five children by id, breaks out at the first missing one and throws with its name. Otherwise
 * it builds the instance.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import siam.sigaind.com.siiam.R;

public final class CardviewDetallesProduccionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as ImageButton, so a plain Button under this id would fail the cast in bind.
   */
  @NonNull
  public final ImageButton btnEliminar;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView textoFecha;

  @NonNull
  public final TextView textoId;

  @NonNull
  public final TextView textoProduccion;

  /**
   * Private; bind calls it only after every child was found.
   */
  private CardviewDetallesProduccionBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnEliminar, @NonNull TableRow filaDato, @NonNull TextView textoFecha,
      @NonNull TextView textoId, @NonNull TextView textoProduccion) {
    this.rootView = rootView;
    this.btnEliminar = btnEliminar;
    this.filaDato = filaDato;
    this.textoFecha = textoFecha;
    this.textoId = textoId;
    this.textoProduccion = textoProduccion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetallesProduccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetallesProduccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when non-null, only supplies layout parameters,
    // and attachToParent adds the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_detalles_produccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetallesProduccionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checked as btnEliminar, filaDato, textoFecha, textoId, textoProduccion. For example, if
    // textoFecha and textoId are both absent, textoFecha is the one reported.
    missingId: {
      id = R.id.btnEliminar;
      ImageButton btnEliminar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.filaDato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.textoFecha;
      TextView textoFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoFecha == null) {
        break missingId;
      }

      id = R.id.textoId;
      TextView textoId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoId == null) {
        break missingId;
      }

      id = R.id.textoProduccion;
      TextView textoProduccion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoProduccion == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all five children were
      // resolved.
      return new CardviewDetallesProduccionBinding((CardView) rootView, btnEliminar, filaDato,
          textoFecha, textoId, textoProduccion);
    }
    // The numeric id becomes its full resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
