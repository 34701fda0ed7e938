/*
 * Inflates or wraps the listado_programacion_mtto layout and exposes its card, six text views, the
 * viewEstado view and the root as final fields. The inflate overloads produce the view and pass it
 * to bind. bind checks each child in a fixed order and builds the instance only when all of them
 * are present. The root must be a LinearLayout and doubles as layoutV.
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

public final class ListadoProgramacionMttoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  /**
   * Refers to the root itself, the same LinearLayout returned by getRoot().
   */
  @NonNull
  public final LinearLayout layoutV;

  @NonNull
  public final TextView lblAprobado;

  @NonNull
  public final TextView lblCantidad;

  @NonNull
  public final TextView lblEstado;

  @NonNull
  public final TextView lblLabor;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblOrden;

  /**
   * Typed as plain View, so any view class under the ID viewEstado is accepted.
   */
  @NonNull
  public final View viewEstado;

  private ListadoProgramacionMttoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card, @NonNull LinearLayout layoutV, @NonNull TextView lblAprobado,
      @NonNull TextView lblCantidad, @NonNull TextView lblEstado, @NonNull TextView lblLabor,
      @NonNull TextView lblLote, @NonNull TextView lblOrden, @NonNull View viewEstado) {
    this.rootView = rootView;
    this.card = card;
    this.layoutV = layoutV;
    this.lblAprobado = lblAprobado;
    this.lblCantidad = lblCantidad;
    this.lblEstado = lblEstado;
    this.lblLabor = lblLabor;
    this.lblLote = lblLote;
    this.lblOrden = lblOrden;
    this.viewEstado = viewEstado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListadoProgramacionMttoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListadoProgramacionMttoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; if attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.listado_programacion_mtto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListadoProgramacionMttoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.card;
      // findChildViewById returns the type of the receiving variable, so a view under card that is
      // not a LinearLayout throws ClassCastException here rather than reaching the null check.
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is taken as layoutV by a cast, with no lookup.
      LinearLayout layoutV = (LinearLayout) rootView;

      id = R.id.lblAprobado;
      TextView lblAprobado = ViewBindings.findChildViewById(rootView, id);
      if (lblAprobado == null) {
        break missingId;
      }

      id = R.id.lblCantidad;
      TextView lblCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lblCantidad == null) {
        break missingId;
      }

      id = R.id.lblEstado;
      TextView lblEstado = ViewBindings.findChildViewById(rootView, id);
      if (lblEstado == null) {
        break missingId;
      }

      id = R.id.lblLabor;
      TextView lblLabor = ViewBindings.findChildViewById(rootView, id);
      if (lblLabor == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblOrden;
      TextView lblOrden = ViewBindings.findChildViewById(rootView, id);
      if (lblOrden == null) {
        break missingId;
      }

      // Last check; a failure here means every earlier ID was found.
      id = R.id.viewEstado;
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      return new ListadoProgramacionMttoBinding((LinearLayout) rootView, card, layoutV, lblAprobado,
          lblCantidad, lblEstado, lblLabor, lblLote, lblOrden, viewEstado);
    }
    // id still holds the ID whose lookup returned null, and getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
