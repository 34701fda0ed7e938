/*
 * Builds typed references to the views of the activity_list_reporte_polinizacion layout. Both
 * inflate overloads end in bind, which looks up thirteen child views by id, and the private
 * constructor then stores them in final fields. Every binding that is returned therefore holds a
 * non-null reference in each field. A required view that is absent stops construction with a
 * NullPointerException naming that view's resource, and getRoot returns the CoordinatorLayout at
 * the top of the tree.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import siam.sigaind.com.siiam.R;

public final class ActivityListReportePolinizacionBinding {
  /**
   * Root of the bound tree. bind casts the passed view to CoordinatorLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final AutoCompleteTextView cbmTrabajador;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  @NonNull
  public final EditText tfLinea1;

  @NonNull
  public final EditText tfLinea2;

  @NonNull
  public final TextView tguion;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument. The constructor only stores references and looks nothing up.
   */
  private ActivityListReportePolinizacionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HorizontalScrollView activityHorizontalView1, @NonNull Button btnBuscar,
      @NonNull Button btnRegistrar, @NonNull Button btnSalir, @NonNull AutoCompleteTextView cbmLote,
      @NonNull AutoCompleteTextView cbmTrabajador, @NonNull LinearLayout linearLayoutTabla,
      @NonNull TableLayout tabla, @NonNull EditText tfFecha, @NonNull EditText tfFecha2,
      @NonNull EditText tfLinea1, @NonNull EditText tfLinea2, @NonNull TextView tguion) {
    this.rootView = rootView;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.btnRegistrar = btnRegistrar;
    this.btnSalir = btnSalir;
    this.cbmLote = cbmLote;
    this.cbmTrabajador = cbmTrabajador;
    this.linearLayoutTabla = linearLayoutTabla;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.tfLinea1 = tfLinea1;
    this.tfLinea2 = tfLinea2;
    this.tguion = tguion;
  }

  /**
   * Returns the same object that was handed to bind or produced by inflate.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is not attached, and no parent supplies layout params for it.
   */
  @NonNull
  public static ActivityListReportePolinizacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListReportePolinizacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is only used to build layout params, and the
    // explicit addView below does the attaching. As a result, the view passed to bind is the
    // layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_list_reporte_polinizacion, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListReportePolinizacionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both btnBuscar and tguion are absent, the block breaks at btnBuscar, so only btnBuscar
      // appears in the message.
      id = R.id.activity_horizontalView1;
      // findChildViewById searches below rootView. The cast assumes the view carrying this id has
      // the declared type; a view of another type raises ClassCastException rather than the
      // missing-view error.
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      Button btnRegistrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cbmTrabajador;
      AutoCompleteTextView cbmTrabajador = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmTrabajador == null) {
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

      id = R.id.tfLinea1;
      EditText tfLinea1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea1 == null) {
        break missingId;
      }

      id = R.id.tfLinea2;
      EditText tfLinea2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea2 == null) {
        break missingId;
      }

      id = R.id.tguion;
      TextView tguion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tguion == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view. The cast to CoordinatorLayout throws
      // ClassCastException if rootView is some other kind of view.
      return new ActivityListReportePolinizacionBinding((CoordinatorLayout) rootView,
          activityHorizontalView1, btnBuscar, btnRegistrar, btnSalir, cbmLote, cbmTrabajador,
          linearLayoutTabla, tabla, tfFecha, tfFecha2, tfLinea1, tfLinea2, tguion);
    }
    // id still holds the last id tried, which is the lookup that returned null, so its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
