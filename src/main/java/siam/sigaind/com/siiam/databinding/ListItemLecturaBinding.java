/*
 * Binds the three TextViews of the list_item_lectura layout, rooted in a LinearLayout, to final
 * fields. inflate builds the tree and passes its root to bind, which looks up fecha_lectura,
 * lectura and nombre_pluviometro in turn below the root. The first one missing ends the search
 * with a NullPointerException naming its resource, so no partial binding is returned.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ListItemLecturaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fechaLectura;

  @NonNull
  public final TextView lectura;

  @NonNull
  public final TextView nombrePluviometro;

  /**
   * Only keeps references. bind is its only caller and passes views it has already checked for
   * null.
   */
  private ListItemLecturaBinding(@NonNull LinearLayout rootView, @NonNull TextView fechaLectura,
      @NonNull TextView lectura, @NonNull TextView nombrePluviometro) {
    this.rootView = rootView;
    this.fechaLectura = fechaLectura;
    this.lectura = lectura;
    this.nombrePluviometro = nombrePluviometro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLecturaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLecturaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does the attaching and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_lectura, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLecturaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The break leaves id at the failing lookup, so if only lectura is missing, the message names
    // R.id.lectura.
    missingId: {
      id = R.id.fecha_lectura;
      TextView fechaLectura = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fechaLectura == null) {
        break missingId;
      }

      id = R.id.lectura;
      TextView lectura = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lectura == null) {
        break missingId;
      }

      id = R.id.nombre_pluviometro;
      TextView nombrePluviometro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nombrePluviometro == null) {
        break missingId;
      }

      // The root cast comes after the child lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ListItemLecturaBinding((LinearLayout) rootView, fechaLectura, lectura,
          nombrePluviometro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
