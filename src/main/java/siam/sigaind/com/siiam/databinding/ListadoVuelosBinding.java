/*
 * Inflates or wraps the listado_vuelos layout and exposes a MaterialCardView, four text views, the
 * viewEstado view and the root LinearLayout as final fields. Creation always runs through bind.
 * bind checks the children in order and throws on the first missing one before calling the private
 * constructor.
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

import com.google.android.material.card.MaterialCardView;

import siam.sigaind.com.siiam.R;

public final class ListadoVuelosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Requires the view under ID card to be a MaterialCardView; a view of another class there fails
   * with ClassCastException at lookup.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Same object as the root; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout layoutV;

  @NonNull
  public final TextView lblDescripcion;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblReporte;

  @NonNull
  public final TextView lblTipo;

  @NonNull
  public final View viewEstado;

  private ListadoVuelosBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull LinearLayout layoutV, @NonNull TextView lblDescripcion, @NonNull TextView lblFecha,
      @NonNull TextView lblReporte, @NonNull TextView lblTipo, @NonNull View viewEstado) {
    this.rootView = rootView;
    this.card = card;
    this.layoutV = layoutV;
    this.lblDescripcion = lblDescripcion;
    this.lblFecha = lblFecha;
    this.lblReporte = lblReporte;
    this.lblTipo = lblTipo;
    this.viewEstado = viewEstado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListadoVuelosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListadoVuelosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params, while false defers attachment to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listado_vuelos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListadoVuelosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // The order here decides which ID is named when several are missing: card first, then the four
    // labels, then viewEstado.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after card has already
      // been found.
      LinearLayout layoutV = (LinearLayout) rootView;

      id = R.id.lblDescripcion;
      TextView lblDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (lblDescripcion == null) {
        break missingId;
      }

      id = R.id.lblFecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lblReporte;
      TextView lblReporte = ViewBindings.findChildViewById(rootView, id);
      if (lblReporte == null) {
        break missingId;
      }

      id = R.id.lblTipo;
      TextView lblTipo = ViewBindings.findChildViewById(rootView, id);
      if (lblTipo == null) {
        break missingId;
      }

      id = R.id.viewEstado;
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      return new ListadoVuelosBinding((LinearLayout) rootView, card, layoutV, lblDescripcion,
          lblFecha, lblReporte, lblTipo, viewEstado);
    }
    // Only reached via a break; getResourceName converts the failed ID to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
