/*
 * Wraps the dialog_tabla_malla_linea layout: the inflate overloads create the view tree, and bind
 * checks that six child views exist by id and keeps typed references to them together with the
 * RelativeLayout root. Callers use either inflate, or bind on a view already inflated from this
 * layout. Both routes end in bind, so a missing child fails the same way.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

public final class DialogTablaMallaLineaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnRetroceder;

  @NonNull
  public final LinearLayout layoutProductos;

  @NonNull
  public final RecyclerView recyclerPalmas;

  @NonNull
  public final LinearLayout scrollDatos;

  /**
   * Private so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private DialogTablaMallaLineaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull Button btnRetroceder,
      @NonNull LinearLayout layoutProductos, @NonNull RecyclerView recyclerPalmas,
      @NonNull LinearLayout scrollDatos) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btnRetroceder = btnRetroceder;
    this.layoutProductos = layoutProductos;
    this.recyclerPalmas = recyclerPalmas;
    this.scrollDatos = scrollDatos;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTablaMallaLineaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTablaMallaLineaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view; the add is done by hand below, so attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.dialog_tabla_malla_linea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTablaMallaLineaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnRetroceder;
      Button btnRetroceder = ViewBindings.findChildViewById(rootView, id);
      if (btnRetroceder == null) {
        break missingId;
      }

      id = R.id.layoutProductos;
      LinearLayout layoutProductos = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductos == null) {
        break missingId;
      }

      id = R.id.recyclerPalmas;
      RecyclerView recyclerPalmas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPalmas == null) {
        break missingId;
      }

      id = R.id.scrollDatos;
      LinearLayout scrollDatos = ViewBindings.findChildViewById(rootView, id);
      if (scrollDatos == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new DialogTablaMallaLineaBinding((RelativeLayout) rootView, btnAceptar, btnCancelar,
          btnRetroceder, layoutProductos, recyclerPalmas, scrollDatos);
    }
    // Reached only by a break, with id still set to the lookup that failed; e.g. if recyclerPalmas
    // and scrollDatos are both absent, the message names recyclerPalmas because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
