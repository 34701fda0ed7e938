/*
 * Binds a card layout to typed fields: the root CardView, held twice, seven text views and one
 * untyped View. Both inflate methods end in bind, which checks the children in a fixed order. It
 * throws a NullPointerException naming the first absent id, so a returned binding never holds a
 * null field.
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

public final class CardviewListadoTiquetesBasculaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Alias of rootView, set by casting the root in bind.
   */
  @NonNull
  public final CardView cardViewTiquete;

  @NonNull
  public final TextView tvConductor;

  @NonNull
  public final TextView tvMateriaP;

  @NonNull
  public final TextView tvProducto;

  @NonNull
  public final TextView tvProveedor;

  @NonNull
  public final TextView tvTiquete;

  @NonNull
  public final TextView tvVagon;

  @NonNull
  public final TextView tvVehiculo;

  /**
   * Typed as plain View, so bind accepts any widget carrying this id.
   */
  @NonNull
  public final View viewEstado;

  /**
   * Private; bind is the single place that creates instances.
   */
  private CardviewListadoTiquetesBasculaBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewTiquete, @NonNull TextView tvConductor,
      @NonNull TextView tvMateriaP, @NonNull TextView tvProducto, @NonNull TextView tvProveedor,
      @NonNull TextView tvTiquete, @NonNull TextView tvVagon, @NonNull TextView tvVehiculo,
      @NonNull View viewEstado) {
    this.rootView = rootView;
    this.cardViewTiquete = cardViewTiquete;
    this.tvConductor = tvConductor;
    this.tvMateriaP = tvMateriaP;
    this.tvProducto = tvProducto;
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
  public static CardviewListadoTiquetesBasculaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are ignored until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoTiquetesBasculaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build LayoutParams; the tree stays detached until addView below,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.cardview_listado_tiquetes_bascula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoTiquetesBasculaBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the return; id is set before each lookup so it names the
    // failing view afterward.
    missingId: {
      // The root cast happens first: a non-CardView root fails with ClassCastException before any
      // child lookup.
      CardView cardViewTiquete = (CardView) rootView;

      // The order of lookups decides which id is reported when several are missing: tvConductor is
      // checked first and viewEstado last.
      id = R.id.tvConductor;
      TextView tvConductor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConductor == null) {
        break missingId;
      }

      id = R.id.tvMateriaP;
      TextView tvMateriaP = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMateriaP == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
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

      // Reached only with all eight children found.
      return new CardviewListadoTiquetesBasculaBinding((CardView) rootView, cardViewTiquete,
          tvConductor, tvMateriaP, tvProducto, tvProveedor, tvTiquete, tvVagon, tvVehiculo,
          viewEstado);
    }
    // Readable resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
