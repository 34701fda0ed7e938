/*
 * Binds the dialog_tabla_sanidad layout: either inflate overload builds the view tree and hands it
 * to bind, which finds eight required children by id and stores typed references to them and to
 * the RelativeLayout root in final fields. The fields are set once in the private constructor, so
 * one instance always refers to one inflated tree. A missing child or a root of the wrong type
 * stops bind with an exception instead of yielding a partly filled binding.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

public final class DialogTablaSanidadBinding {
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
  public final TextView lblEncabezadoDos;

  @NonNull
  public final TextView lblEncabezadoUno;

  @NonNull
  public final RecyclerView recyclerPalmas;

  @NonNull
  public final LinearLayout scrollDatos;

  private DialogTablaSanidadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull Button btnRetroceder,
      @NonNull LinearLayout layoutProductos, @NonNull TextView lblEncabezadoDos,
      @NonNull TextView lblEncabezadoUno, @NonNull RecyclerView recyclerPalmas,
      @NonNull LinearLayout scrollDatos) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btnRetroceder = btnRetroceder;
    this.layoutProductos = layoutProductos;
    this.lblEncabezadoDos = lblEncabezadoDos;
    this.lblEncabezadoUno = lblEncabezadoUno;
    this.recyclerPalmas = recyclerPalmas;
    this.scrollDatos = scrollDatos;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind; every public field refers to a view beneath it.
    return rootView;
  }

  @NonNull
  public static DialogTablaSanidadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTablaSanidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added with addView below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tabla_sanidad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTablaSanidadBinding bind(@NonNull View rootView) {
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

      // The two header TextViews are required just like the buttons; a layout without either one
      // makes bind throw.
      id = R.id.lblEncabezadoDos;
      TextView lblEncabezadoDos = ViewBindings.findChildViewById(rootView, id);
      if (lblEncabezadoDos == null) {
        break missingId;
      }

      id = R.id.lblEncabezadoUno;
      TextView lblEncabezadoUno = ViewBindings.findChildViewById(rootView, id);
      if (lblEncabezadoUno == null) {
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

      // Only reached when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogTablaSanidadBinding((RelativeLayout) rootView, btnAceptar, btnCancelar,
          btnRetroceder, layoutProductos, lblEncabezadoDos, lblEncabezadoUno, recyclerPalmas,
          scrollDatos);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a package:id/name
    // string, e.g. ending in id/lblEncabezadoUno when that view is absent and the five earlier
    // ones are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
