/*
 * Wraps one inflated card layout and holds typed references to its ten child views plus the root
 * card, so callers reach them without repeated findViewById calls. Both inflate overloads build
 * the view tree and hand it to bind. bind resolves each child by id in a fixed order, then either
 * returns a fully populated instance or throws naming the first id it could not find. Every field
 * is final and set once in the private constructor.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class CardviewListadoGestionAcopioSolicitudBinding implements ViewBinding {
  /**
   * The top CardView of the bound layout, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final CardView cardGestionAcopioSolicitud;

  @NonNull
  public final ImageView ivgasSync;

  @NonNull
  public final TextView tacopiocajallena;

  @NonNull
  public final TextView tconductor;

  @NonNull
  public final TextView tvgasAcopioVacio;

  @NonNull
  public final TextView tvgasFecha;

  @NonNull
  public final TextView tvgasHora;

  @NonNull
  public final TextView tvgasUsuSolicitud;

  @NonNull
  public final TextView tvgasVagonEnviar;

  @NonNull
  public final TextView tvgasVagonRecojer;

  @NonNull
  public final TextView tvgasVehiculo;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private CardviewListadoGestionAcopioSolicitudBinding(@NonNull CardView rootView,
      @NonNull CardView cardGestionAcopioSolicitud, @NonNull ImageView ivgasSync,
      @NonNull TextView tacopiocajallena, @NonNull TextView tconductor,
      @NonNull TextView tvgasAcopioVacio, @NonNull TextView tvgasFecha,
      @NonNull TextView tvgasHora, @NonNull TextView tvgasUsuSolicitud,
      @NonNull TextView tvgasVagonEnviar, @NonNull TextView tvgasVagonRecojer,
      @NonNull TextView tvgasVehiculo) {
    this.rootView = rootView;
    this.cardGestionAcopioSolicitud = cardGestionAcopioSolicitud;
    this.ivgasSync = ivgasSync;
    this.tacopiocajallena = tacopiocajallena;
    this.tconductor = tconductor;
    this.tvgasAcopioVacio = tvgasAcopioVacio;
    this.tvgasFecha = tvgasFecha;
    this.tvgasHora = tvgasHora;
    this.tvgasUsuSolicitud = tvgasUsuSolicitud;
    this.tvgasVagonEnviar = tvgasVagonEnviar;
    this.tvgasVagonRecojer = tvgasVagonRecojer;
    this.tvgasVehiculo = tvgasVehiculo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewListadoGestionAcopioSolicitudBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not turned into
    // LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoGestionAcopioSolicitudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent type while keeping the tree detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.cardview_listado_gestion_acopio_solicitud, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoGestionAcopioSolicitudBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path below.
    // id still holds the failing id there because it is assigned before each lookup.
    missingId: {
      // Casts the root itself; a root that is not a CardView fails here with ClassCastException
      // before any child is searched.
      CardView cardGestionAcopioSolicitud = (CardView) rootView;

      // Lookups run in this order, and the first missing one ends the search: if both tconductor
      // and tvgasHora were absent, only tconductor would be reported.
      id = R.id.ivgasSync;
      ImageView ivgasSync = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivgasSync == null) {
        break missingId;
      }

      id = R.id.tacopiocajallena;
      TextView tacopiocajallena = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tacopiocajallena == null) {
        break missingId;
      }

      id = R.id.tconductor;
      TextView tconductor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tconductor == null) {
        break missingId;
      }

      id = R.id.tvgasAcopioVacio;
      TextView tvgasAcopioVacio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasAcopioVacio == null) {
        break missingId;
      }

      id = R.id.tvgasFecha;
      TextView tvgasFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasFecha == null) {
        break missingId;
      }

      id = R.id.tvgasHora;
      TextView tvgasHora = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasHora == null) {
        break missingId;
      }

      id = R.id.tvgasUsuSolicitud;
      TextView tvgasUsuSolicitud = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasUsuSolicitud == null) {
        break missingId;
      }

      id = R.id.tvgasVagonEnviar;
      TextView tvgasVagonEnviar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasVagonEnviar == null) {
        break missingId;
      }

      id = R.id.tvgasVagonRecojer;
      TextView tvgasVagonRecojer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasVagonRecojer == null) {
        break missingId;
      }

      id = R.id.tvgasVehiculo;
      TextView tvgasVehiculo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasVehiculo == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the root is passed twice, once as
      // rootView and once as the card field.
      return new CardviewListadoGestionAcopioSolicitudBinding((CardView) rootView,
          cardGestionAcopioSolicitud, ivgasSync, tacopiocajallena, tconductor, tvgasAcopioVacio,
          tvgasFecha, tvgasHora, tvgasUsuSolicitud, tvgasVagonEnviar, tvgasVagonRecojer,
          tvgasVehiculo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing tvgasFecha yields a name ending in id/tvgasFecha.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required view, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
