/*
 * Binds a card layout to typed fields: the root CardView under two names, seven text views and one
 * untyped View. Inflating and binding follow one route through bind. bind checks the children in
 * order and throws on the first one absent, so every field of a returned instance is non-null.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class CardviewListadoTiquetesBasculaCalidadMateriaprimaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView cardViewTiqueteMp;

  @NonNull
  public final TextView tvConductor;

  @NonNull
  public final TextView tvFechaEntrada;

  @NonNull
  public final TextView tvMateriaP;

  @NonNull
  public final TextView tvProveedor;

  @NonNull
  public final TextView tvTiquete;

  @NonNull
  public final TextView tvVagon;

  @NonNull
  public final TextView tvVehiculo;

  /**
   * Field type is View, so no widget type is enforced for this id.
   */
  @NonNull
  public final View viewEstado;

  /**
   * Only bind constructs instances, after all lookups pass.
   */
  private CardviewListadoTiquetesBasculaCalidadMateriaprimaBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewTiqueteMp, @NonNull TextView tvConductor,
      @NonNull TextView tvFechaEntrada, @NonNull TextView tvMateriaP,
      @NonNull TextView tvProveedor, @NonNull TextView tvTiquete, @NonNull TextView tvVagon,
      @NonNull TextView tvVehiculo, @NonNull View viewEstado) {
    this.rootView = rootView;
    this.cardViewTiqueteMp = cardViewTiqueteMp;
    this.tvConductor = tvConductor;
    this.tvFechaEntrada = tvFechaEntrada;
    this.tvMateriaP = tvMateriaP;
    this.tvProveedor = tvProveedor;
    this.tvTiquete = tvTiquete;
    this.tvVagon = tvVagon;
    this.tvVehiculo = tvVehiculo;
    this.viewEstado = viewEstado;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewListadoTiquetesBasculaCalidadMateriaprimaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: layout params from the root's XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoTiquetesBasculaCalidadMateriaprimaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes LayoutParams; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.cardview_listado_tiquetes_bascula_calidad_materiaprima, parent, false);
    // If true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoTiquetesBasculaCalidadMateriaprimaBinding bind(
      @NonNull View rootView) {
    int id;
    // Failed lookups break here to the error path; id keeps the last id tried, which is the one
    // that was missing.
    missingId: {
      // A root that is not a CardView throws ClassCastException at this cast.
      CardView cardViewTiqueteMp = (CardView) rootView;

      id = R.id.tvConductor;
      TextView tvConductor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConductor == null) {
        break missingId;
      }

      // Lookups run in declaration order; for example, if tvFechaEntrada and tvVagon were both
      // absent, the message names tvFechaEntrada.
      id = R.id.tvFechaEntrada;
      TextView tvFechaEntrada = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFechaEntrada == null) {
        break missingId;
      }

      id = R.id.tvMateriaP;
      TextView tvMateriaP = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMateriaP == null) {
        break missingId;
      }

      id = R.id.tvProveedor;
      TextView tvProveedor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProveedor == null) {
        break missingId;
      }

      id = R.id.tvTiquete;
      TextView tvTiquete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTiquete == null) {
        break missingId;
      }

      id = R.id.tvVagon;
      TextView tvVagon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVagon == null) {
        break missingId;
      }

      id = R.id.tvVehiculo;
      TextView tvVehiculo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVehiculo == null) {
        break missingId;
      }

      id = R.id.viewEstado;
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      // Reached once all eight child views were found.
      return new CardviewListadoTiquetesBasculaCalidadMateriaprimaBinding((CardView) rootView,
          cardViewTiqueteMp, tvConductor, tvFechaEntrada, tvMateriaP, tvProveedor, tvTiquete,
          tvVagon, tvVehiculo, viewEstado);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
