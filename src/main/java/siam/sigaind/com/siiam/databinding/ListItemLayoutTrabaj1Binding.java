/*
 * Binds the list_item_layout_trabaj_1 layout, rooted in a RelativeLayout, exposing four TextViews
 * and one ImageView as final fields. inflate builds the tree and passes it to bind, which looks up
 * each child by ID in a fixed order. bind throws a NullPointerException naming the first missing
 * child, and only a complete set reaches the private constructor.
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
 * Differs from ListItemLayoutTrabajBinding by having a TextView named horasYunidad where that
 * class has an ImageView named foto. The two classes share the idtra_lista, imagen, nombre and
 * tipo IDs.
 */
public final class ListItemLayoutTrabaj1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView horasYunidad;

  @NonNull
  public final TextView idtraLista;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final TextView nombre;

  @NonNull
  public final TextView tipo;

  private ListItemLayoutTrabaj1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView horasYunidad, @NonNull TextView idtraLista, @NonNull ImageView imagen,
      @NonNull TextView nombre, @NonNull TextView tipo) {
    this.rootView = rootView;
    this.horasYunidad = horasYunidad;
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

  /**
   * Delegates with a null parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static ListItemLayoutTrabaj1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLayoutTrabaj1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. addView performs it afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_layout_trabaj_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLayoutTrabaj1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID behind
    // for the message below.
    missingId: {
      id = R.id.horas_yunidad;
      TextView horasYunidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (horasYunidad == null) {
        break missingId;
      }

      id = R.id.idtra_lista;
      TextView idtraLista = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idtraLista == null) {
        break missingId;
      }

      id = R.id.imagen;
      // This cast requires the view under R.id.imagen to be an ImageView. A view of another type
      // throws ClassCastException instead of the missing-view exception.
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

      // The root is cast to RelativeLayout only after all five children are found; a root of
      // another type throws ClassCastException here.
      return new ListItemLayoutTrabaj1Binding((RelativeLayout) rootView, horasYunidad, idtraLista,
          imagen, nombre, tipo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
