/*
 * Links the text labels of the layout_encabezado_tabla layout, whose root is a LinearLayout, to
 * typed fields. inflate builds the tree and passes its root to bind. bind checks the nine label
 * ids in order and throws a NullPointerException that names the first one missing. If all are
 * present, it returns an object that holds the labels.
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

import siam.sigaind.com.siiam.R;

public final class LayoutEncabezadoTablaBinding {
  /**
   * Root of the header tree and the value getRoot returns. Its type is LinearLayout, so bind casts
   * the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblBateria;

  @NonNull
  public final TextView lblCantidad;

  @NonNull
  public final TextView lblHectareas;

  @NonNull
  public final TextView lblImagenes;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblMinutos;

  @NonNull
  public final TextView lblTipo;

  @NonNull
  public final TextView lblTitCantidad;

  @NonNull
  public final TextView lblTitulo;

  /**
   * Private, so instances come only from bind, after every label has been found.
   */
  private LayoutEncabezadoTablaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblBateria, @NonNull TextView lblCantidad, @NonNull TextView lblHectareas,
      @NonNull TextView lblImagenes, @NonNull TextView lblLote, @NonNull TextView lblMinutos,
      @NonNull TextView lblTipo, @NonNull TextView lblTitCantidad, @NonNull TextView lblTitulo) {
    this.rootView = rootView;
    this.lblBateria = lblBateria;
    this.lblCantidad = lblCantidad;
    this.lblHectareas = lblHectareas;
    this.lblImagenes = lblImagenes;
    this.lblLote = lblLote;
    this.lblMinutos = lblMinutos;
    this.lblTipo = lblTipo;
    this.lblTitCantidad = lblTitCantidad;
    this.lblTitulo = lblTitulo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEncabezadoTablaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEncabezadoTablaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that its own root is returned. If attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_encabezado_tabla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEncabezadoTablaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each missing label breaks out with id still naming it. For example, if lblLote and lblTitulo
    // are both absent, lblLote is reported, because it is checked earlier.
    missingId: {
      id = R.id.lblBateria;
      // A view with this id that is not a TextView makes the cast throw a ClassCastException
      // instead of the missing-view error.
      TextView lblBateria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblBateria == null) {
        break missingId;
      }

      id = R.id.lblCantidad;
      TextView lblCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCantidad == null) {
        break missingId;
      }

      id = R.id.lblHectareas;
      TextView lblHectareas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHectareas == null) {
        break missingId;
      }

      id = R.id.lblImagenes;
      TextView lblImagenes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblImagenes == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblMinutos;
      TextView lblMinutos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblMinutos == null) {
        break missingId;
      }

      id = R.id.lblTipo;
      TextView lblTipo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTipo == null) {
        break missingId;
      }

      id = R.id.lblTitCantidad;
      TextView lblTitCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitCantidad == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      // The root cast runs last, so it is only reached when every label was found. A root that is
      // not a LinearLayout throws a ClassCastException here.
      return new LayoutEncabezadoTablaBinding((LinearLayout) rootView, lblBateria, lblCantidad,
          lblHectareas, lblImagenes, lblLote, lblMinutos, lblTipo, lblTitCantidad, lblTitulo);
    }
    // Turns the numeric id into its resource name, so the exception says which label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
