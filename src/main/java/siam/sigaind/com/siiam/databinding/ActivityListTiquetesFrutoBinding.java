/*
 * Creates a binding for the activity_list_tiquetes_fruto layout, exposing its root
 * CoordinatorLayout and eight required child views. inflate builds the tree and delegates to bind,
 * which resolves each id in turn and either constructs the binding or throws a
 * NullPointerException naming the first absent view. Fields are final and set once, so a binding
 * always reflects the tree it was created from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import siam.sigaind.com.siiam.R;

public final class ActivityListTiquetesFrutoBinding {
  /**
   * Root of the bound hierarchy. bind casts it to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a TableRow. An element with id Cabecera of any other class breaks the cast in bind.
   */
  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  /**
   * Only reachable through bind, after each of the eight views has been found.
   */
  private ActivityListTiquetesFrutoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnBuscar, @NonNull Button btnSalir, @NonNull LinearLayout linearLayoutTabla,
      @NonNull TableLayout tabla, @NonNull EditText tfFecha, @NonNull EditText tfFecha2) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.btnSalir = btnSalir;
    this.linearLayoutTabla = linearLayoutTabla;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListTiquetesFrutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflation itself never attaches, so the
   * returned root is the layout's top view.
   */
  @NonNull
  public static ActivityListTiquetesFrutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_tiquetes_fruto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListTiquetesFrutoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Cabecera is checked first. If it and tfFecha2 are both absent, the message names Cabecera.
      id = R.id.Cabecera;
      // The cast assumes the found view matches the declared type. A different type throws
      // ClassCastException.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activity_horizontalView1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFecha2;
      EditText tfFecha2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned views, and rootView must be a CoordinatorLayout.
      return new ActivityListTiquetesFrutoBinding((CoordinatorLayout) rootView, Cabecera,
          activityHorizontalView1, btnBuscar, btnSalir, linearLayoutTabla, tabla, tfFecha, tfFecha2);
    }
    // id still refers to the lookup that came back null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
