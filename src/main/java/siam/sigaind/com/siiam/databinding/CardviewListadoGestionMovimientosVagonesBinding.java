/*
 * Binds a card layout's views to typed fields: the root CardView plus one ImageView and seven
 * TextViews. Callers either inflate through one of the two factory methods or hand an existing
 * view to bind; both routes end in bind. bind looks up the children in a fixed order and builds
 * the instance only when all are present. A missing child stops the process with an exception
 * naming its resource id.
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

public final class CardviewListadoGestionMovimientosVagonesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Alias of rootView; bind casts the root instead of searching for it, so both references point
   * to one view.
   */
  @NonNull
  public final CardView cardGestionMovimientoCaja;

  @NonNull
  public final ImageView ivgasSync;

  @NonNull
  public final TextView tconductor;

  @NonNull
  public final TextView tvgasFecha;

  @NonNull
  public final TextView tvgasUsuSolicitud;

  @NonNull
  public final TextView tvgasVehiculo;

  @NonNull
  public final TextView txtAcopioFinal;

  @NonNull
  public final TextView txtAcopioInicial;

  @NonNull
  public final TextView txtCajaMover;

  /**
   * Only bind calls this, after checking every view it receives.
   */
  private CardviewListadoGestionMovimientosVagonesBinding(@NonNull CardView rootView,
      @NonNull CardView cardGestionMovimientoCaja, @NonNull ImageView ivgasSync,
      @NonNull TextView tconductor, @NonNull TextView tvgasFecha,
      @NonNull TextView tvgasUsuSolicitud, @NonNull TextView tvgasVehiculo,
      @NonNull TextView txtAcopioFinal, @NonNull TextView txtAcopioInicial,
      @NonNull TextView txtCajaMover) {
    this.rootView = rootView;
    this.cardGestionMovimientoCaja = cardGestionMovimientoCaja;
    this.ivgasSync = ivgasSync;
    this.tconductor = tconductor;
    this.tvgasFecha = tvgasFecha;
    this.tvgasUsuSolicitud = tvgasUsuSolicitud;
    this.tvgasVehiculo = tvgasVehiculo;
    this.txtAcopioFinal = txtAcopioFinal;
    this.txtAcopioInicial = txtAcopioInicial;
    this.txtCajaMover = txtCajaMover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewListadoGestionMovimientosVagonesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoGestionMovimientosVagonesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams here; attachToRoot is false so that attaching
    // happens in the step below, before bind runs.
    View root = inflater.inflate(R.layout.cardview_listado_gestion_movimientos_vagones, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoGestionMovimientosVagonesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching so that, on a break, the code after the block can
    // report exactly which view was absent.
    missingId: {
      // Throws ClassCastException if the layout's root is not a CardView.
      CardView cardGestionMovimientoCaja = (CardView) rootView;

      id = R.id.ivgasSync;
      ImageView ivgasSync = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivgasSync == null) {
        break missingId;
      }

      id = R.id.tconductor;
      TextView tconductor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tconductor == null) {
        break missingId;
      }

      id = R.id.tvgasFecha;
      TextView tvgasFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasFecha == null) {
        break missingId;
      }

      id = R.id.tvgasUsuSolicitud;
      TextView tvgasUsuSolicitud = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasUsuSolicitud == null) {
        break missingId;
      }

      id = R.id.tvgasVehiculo;
      TextView tvgasVehiculo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvgasVehiculo == null) {
        break missingId;
      }

      // Snake-case ids in the layout map to camelCase fields, so R.id.txt_acopio_final fills
      // txtAcopioFinal.
      id = R.id.txt_acopio_final;
      TextView txtAcopioFinal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAcopioFinal == null) {
        break missingId;
      }

      id = R.id.txt_acopio_inicial;
      TextView txtAcopioInicial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAcopioInicial == null) {
        break missingId;
      }

      id = R.id.txt_caja_mover;
      TextView txtCajaMover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCajaMover == null) {
        break missingId;
      }

      // Only reached when none of the eight child lookups returned null.
      return new CardviewListadoGestionMovimientosVagonesBinding((CardView) rootView,
          cardGestionMovimientoCaja, ivgasSync, tconductor, tvgasFecha, tvgasUsuSolicitud,
          tvgasVehiculo, txtAcopioFinal, txtAcopioInicial, txtCajaMover);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
