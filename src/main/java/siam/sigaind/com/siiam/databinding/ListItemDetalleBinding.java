/*
 * Binds the three TextViews of the list_item_detalle layout, rooted in a LinearLayout, to final
 * fields. inflate creates the tree and hands its root to bind, which requires horaFinal,
 * horaIncial and nombreActividad in that order. bind throws a NullPointerException naming the
 * first one absent, so a returned binding has every field set.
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

public final class ListItemDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView horaFinal;

  @NonNull
  public final TextView horaIncial;

  @NonNull
  public final TextView nombreActividad;

  private ListItemDetalleBinding(@NonNull LinearLayout rootView, @NonNull TextView horaFinal,
      @NonNull TextView horaIncial, @NonNull TextView nombreActividad) {
    this.rootView = rootView;
    this.horaFinal = horaFinal;
    this.horaIncial = horaIncial;
    this.nombreActividad = nombreActividad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so parent is used here
    // only for layout params and must be non-null when attaching.
    View root = inflater.inflate(R.layout.list_item_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDetalleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If more than one view is missing, only the first in this order reaches the exception,
    // because the break leaves id at that value.
    missingId: {
      id = R.id.horaFinal;
      TextView horaFinal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (horaFinal == null) {
        break missingId;
      }

      id = R.id.horaIncial;
      TextView horaIncial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (horaIncial == null) {
        break missingId;
      }

      id = R.id.nombreActividad;
      TextView nombreActividad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nombreActividad == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ListItemDetalleBinding((LinearLayout) rootView, horaFinal, horaIncial,
          nombreActividad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
