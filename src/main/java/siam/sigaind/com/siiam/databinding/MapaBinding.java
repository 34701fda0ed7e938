/*
 * Inflates or wraps the mapa layout, whose root is a DrawerLayout, and exposes three plain views,
 * four buttons, a MapView and a RadioGroup as final fields. The inflate overloads create the view
 * and pass it to bind. bind looks up all nine children in order and calls the private constructor
 * only when every one is found. The root is not also exposed as a field, so getRoot() is the only
 * way to reach it.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import siam.sigaind.com.siiam.R;

public final class MapaBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Typed as plain View, so the views with IDs VerticalLine, VerticalLine2 and VerticalLine5 may
   * be of any class.
   */
  @NonNull
  public final View VerticalLine;

  @NonNull
  public final View VerticalLine2;

  @NonNull
  public final View VerticalLine5;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnDeshacer;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnMarcar;

  /**
   * Only the reference is held; this class makes none of the MapView's lifecycle calls.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioGroup radioGroupListSelector;

  private MapaBinding(@NonNull DrawerLayout rootView, @NonNull View VerticalLine,
      @NonNull View VerticalLine2, @NonNull View VerticalLine5, @NonNull Button btnCancelar,
      @NonNull Button btnDeshacer, @NonNull Button btnFinalizar, @NonNull Button btnMarcar,
      @NonNull MapView mapView, @NonNull RadioGroup radioGroupListSelector) {
    this.rootView = rootView;
    this.VerticalLine = VerticalLine;
    this.VerticalLine2 = VerticalLine2;
    this.VerticalLine5 = VerticalLine5;
    this.btnCancelar = btnCancelar;
    this.btnDeshacer = btnDeshacer;
    this.btnFinalizar = btnFinalizar;
    this.btnMarcar = btnMarcar;
    this.mapView = mapView;
    this.radioGroupListSelector = radioGroupListSelector;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.mapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // A missing VerticalLine stops the search at once, so later IDs are neither checked nor
    // reported.
    missingId: {
      id = R.id.VerticalLine;
      View VerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (VerticalLine == null) {
        break missingId;
      }

      id = R.id.VerticalLine2;
      View VerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (VerticalLine2 == null) {
        break missingId;
      }

      id = R.id.VerticalLine5;
      View VerticalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (VerticalLine5 == null) {
        break missingId;
      }

      // The field btnCancelar comes from the ID btn_cancelar, and the other three buttons follow
      // the same pattern.
      id = R.id.btn_cancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_deshacer;
      Button btnDeshacer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeshacer == null) {
        break missingId;
      }

      id = R.id.btn_finalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btn_marcar;
      Button btnMarcar = ViewBindings.findChildViewById(rootView, id);
      if (btnMarcar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.radioGroupListSelector;
      RadioGroup radioGroupListSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupListSelector == null) {
        break missingId;
      }

      // The cast requires a DrawerLayout root and throws ClassCastException otherwise, but only
      // after all nine lookups succeed.
      return new MapaBinding((DrawerLayout) rootView, VerticalLine, VerticalLine2, VerticalLine5,
          btnCancelar, btnDeshacer, btnFinalizar, btnMarcar, mapView, radioGroupListSelector);
    }
    // id holds the ID whose lookup failed, named via getResourceName in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
