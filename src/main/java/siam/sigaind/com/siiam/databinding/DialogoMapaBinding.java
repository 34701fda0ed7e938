/*
 * Binds the dialogo_mapa layout: a RelativeLayout root holding three plain Views, four buttons, a
 * Google Maps MapView and a RadioGroup. inflate builds the tree and passes it to bind, which
 * requires all nine children by id and keeps typed references in final fields. The binding only
 * hands out the MapView; it makes none of the lifecycle calls such as onCreate or onResume that a
 * MapView needs from its host before it draws a map.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.MapView;

import siam.sigaind.com.siiam.R;

public final class DialogoMapaBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three line fields are plain View, so any view type with these ids satisfies the lookup; no
   * subtype is checked.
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

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioGroup radioGroupListSelector;

  private DialogoMapaBinding(@NonNull RelativeLayout rootView, @NonNull View VerticalLine,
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoMapaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogo_mapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoMapaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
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

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnDeshacer;
      Button btnDeshacer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeshacer == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnMarcar;
      Button btnMarcar = ViewBindings.findChildViewById(rootView, id);
      if (btnMarcar == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The assignment casts to MapView, so a view with id mapView of another class throws
      // ClassCastException instead of returning null.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.radioGroupListSelector;
      RadioGroup radioGroupListSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupListSelector == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the root to be a
      // RelativeLayout.
      return new DialogoMapaBinding((RelativeLayout) rootView, VerticalLine, VerticalLine2,
          VerticalLine5, btnCancelar, btnDeshacer, btnFinalizar, btnMarcar, mapView,
          radioGroupListSelector);
    }
    // id is left at the failed lookup; e.g. if btnMarcar is the first absent view, checked
    // seventh, the message ends in id/btnMarcar even if mapView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
