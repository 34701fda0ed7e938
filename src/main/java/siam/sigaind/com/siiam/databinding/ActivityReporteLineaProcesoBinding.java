/*
 * Gives typed access to the views of the activity_reporte_linea_proceso layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up seventeen child views by id, in a fixed order, and stops at the first one that is
 * missing. It returns an instance only when every lookup succeeds, so a caller never sees a partly
 * filled binding. All fields are final and set once by the private constructor.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteLineaProcesoBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as the layout's root class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final LinearLayout contenedorPrincipal;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout layoutDatos;

  @NonNull
  public final LinearLayout layoutObservaciones;

  @NonNull
  public final TextView lblObservacion;

  @NonNull
  public final ListView listRegistros;

  @NonNull
  public final NestedScrollView scrollFormulario;

  @NonNull
  public final Spinner spinnerEquipos;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final EditText tfObservacion;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityReporteLineaProcesoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnFinalizar, @NonNull Button btnGuardar, @NonNull Button btnSalir,
      @NonNull LinearLayout contenedorPrincipal, @NonNull FrameLayout fragment,
      @NonNull LinearLayout layoutDatos, @NonNull LinearLayout layoutObservaciones,
      @NonNull TextView lblObservacion, @NonNull ListView listRegistros,
      @NonNull NestedScrollView scrollFormulario, @NonNull Spinner spinnerEquipos,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull EditText tfObservacion) {
    this.rootView = rootView;
    this.btnFinalizar = btnFinalizar;
    this.btnGuardar = btnGuardar;
    this.btnSalir = btnSalir;
    this.contenedorPrincipal = contenedorPrincipal;
    this.fragment = fragment;
    this.layoutDatos = layoutDatos;
    this.layoutObservaciones = layoutObservaciones;
    this.lblObservacion = lblObservacion;
    this.listRegistros = listRegistros;
    this.scrollFormulario = scrollFormulario;
    this.spinnerEquipos = spinnerEquipos;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.tfObservacion = tfObservacion;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporteLineaProcesoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporteLineaProcesoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply, while attaching stays false. With
    // attach set to true, LayoutInflater would return the parent instead of the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_reporte_linea_proceso, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReporteLineaProcesoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so the return is
    // reached only when all seventeen views exist. Example: if btnFinalizar is found but
    // btnGuardar is not, control leaves at the btnGuardar check while id equals R.id.btnGuardar.
    missingId: {
      id = R.id.btnFinalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.contenedorPrincipal;
      LinearLayout contenedorPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (contenedorPrincipal == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layoutDatos;
      LinearLayout layoutDatos = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatos == null) {
        break missingId;
      }

      id = R.id.layoutObservaciones;
      LinearLayout layoutObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (layoutObservaciones == null) {
        break missingId;
      }

      id = R.id.lblObservacion;
      TextView lblObservacion = ViewBindings.findChildViewById(rootView, id);
      if (lblObservacion == null) {
        break missingId;
      }

      id = R.id.listRegistros;
      ListView listRegistros = ViewBindings.findChildViewById(rootView, id);
      if (listRegistros == null) {
        break missingId;
      }

      id = R.id.scrollFormulario;
      NestedScrollView scrollFormulario = ViewBindings.findChildViewById(rootView, id);
      if (scrollFormulario == null) {
        break missingId;
      }

      // The layout id spinner_equipos becomes the camel-case field spinnerEquipos.
      id = R.id.spinner_equipos;
      Spinner spinnerEquipos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEquipos == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // These three lookups use framework ids rather than app ids, because TabHost finds its tab
      // widget and content frame by these ids when it is set up.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tfObservacion;
      EditText tfObservacion = ViewBindings.findChildViewById(rootView, id);
      if (tfObservacion == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a CoordinatorLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityReporteLineaProcesoBinding((CoordinatorLayout) rootView, btnFinalizar,
          btnGuardar, btnSalir, contenedorPrincipal, fragment, layoutDatos, layoutObservaciones,
          lblObservacion, listRegistros, scrollFormulario, spinnerEquipos, tab1, tab2, tabcontent,
          tabhost, tabs, tfObservacion);
    }
    // Each id is assigned before its lookup, so id still holds the id that failed. getResourceName
    // turns it into a readable name, such as the package-qualified name of btnGuardar, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
