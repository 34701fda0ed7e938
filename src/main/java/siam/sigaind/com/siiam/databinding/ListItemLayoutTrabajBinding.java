/*
 * Binds the list_item_layout_trabaj layout, rooted in a RelativeLayout, exposing two ImageViews
 * and three TextViews as final fields. Both inflate overloads finish in bind, which resolves foto,
 * idtra_lista, imagen, nombre and tipo in that order. bind throws a NullPointerException with the
 * resource name of the first view not found. It calls the private constructor only when every view
 * is present.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * Shares the idtra_lista, imagen, nombre and tipo IDs with ListItemLayoutTrabaj1Binding. Each
 * class still binds only the tree it is given, so the same ID can resolve in either layout.
 */
public final class ListItemLayoutTrabajBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView foto;

  @NonNull
  public final TextView idtraLista;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final TextView nombre;

  @NonNull
  public final TextView tipo;

  private ListItemLayoutTrabajBinding(@NonNull RelativeLayout rootView, @NonNull ImageView foto,
      @NonNull TextView idtraLista, @NonNull ImageView imagen, @NonNull TextView nombre,
      @NonNull TextView tipo) {
    this.rootView = rootView;
    this.foto = foto;
    this.idtraLista = idtraLista;
    this.imagen = imagen;
    this.nombre = nombre;
    this.tipo = tipo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLayoutTrabajBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLayoutTrabajBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. When attachToParent is true, addView
    // attaches the root before bind runs, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_layout_trabaj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLayoutTrabajBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if foto is missing, the first check breaks with id equal to R.id.foto. None of
    // the other four IDs is checked, even if they are missing too.
    missingId: {
      id = R.id.foto;
      // Both foto and imagen are cast to ImageView, so a view of another type under either ID
      // throws ClassCastException.
      ImageView foto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.idtra_lista;
      TextView idtraLista = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idtraLista == null) {
        break missingId;
      }

      id = R.id.imagen;
      ImageView imagen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      id = R.id.tipo;
      TextView tipo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipo == null) {
        break missingId;
      }

      return new ListItemLayoutTrabajBinding((RelativeLayout) rootView, foto, idtraLista, imagen,
          nombre, tipo);
    }
    // Only the break path gets here, and id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
