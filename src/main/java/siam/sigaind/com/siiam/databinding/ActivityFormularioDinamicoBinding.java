/*
 * Collects typed references to the twenty views of the activity_formulario_dinamico layout, whose
 * root is a DrawerLayout. inflate builds the view tree and hands its root to bind; bind looks each
 * view up by id in a fixed order and creates the binding only when all are found, so every public
 * field is non-null once an instance exists. The lookups mix app ids with the framework ids
 * android.R.id.tabhost, tabs and tabcontent, which the layout must declare with those exact ids.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityFormularioDinamicoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final ImageButton btnPdf;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final LinearLayout contenedorPrincipal;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayoutPreguntas;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final NestedScrollView scrollFormulario;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Found through the framework id android.R.id.tabhost rather than an app id; TabHost.setup() in
   * turn looks for children with android.R.id.tabs and android.R.id.tabcontent, the ids used for
   * tabs and tabcontent here.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  @NonNull
  public final TextView tituloCategoria;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a view.
   */
  private ActivityFormularioDinamicoBinding(@NonNull DrawerLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnBuscar, @NonNull Button btnGuardar, @NonNull ImageButton btnPdf,
      @NonNull Button btnSalir, @NonNull LinearLayout contenedorPrincipal,
      @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayoutPreguntas,
      @NonNull LinearLayout linearLayoutTabla, @NonNull NestedScrollView scrollFormulario,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla, @NonNull TabWidget tabs,
      @NonNull EditText tfFecha, @NonNull EditText tfFecha2, @NonNull TextView tituloCategoria) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.btnGuardar = btnGuardar;
    this.btnPdf = btnPdf;
    this.btnSalir = btnSalir;
    this.contenedorPrincipal = contenedorPrincipal;
    this.leftDrawer = leftDrawer;
    this.linearLayoutPreguntas = linearLayoutPreguntas;
    this.linearLayoutTabla = linearLayoutTabla;
    this.scrollFormulario = scrollFormulario;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.tituloCategoria = tituloCategoria;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioDinamicoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioDinamicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is still used to build layout params
    // for the root, and attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_formulario_dinamico, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here before any view is
      // bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioDinamicoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id in id, so when a step breaks out, id names exactly the view
    // that failed and the code after the block can report it.
    missingId: {
      id = R.id.Cabecera;
      // findChildViewById returns null when no descendant of rootView has the id; the result is
      // cast to the declared type, so a view of another class with the same id fails with
      // ClassCastException instead.
      TableRow Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view_1;
      HorizontalScrollView activityHorizontalView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      ImageButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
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

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayoutPreguntas;
      LinearLayout linearLayoutPreguntas = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPreguntas == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.scroll_formulario;
      NestedScrollView scrollFormulario = ViewBindings.findChildViewById(rootView, id);
      if (scrollFormulario == null) {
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

      // android.R.id.tabcontent is a framework id, so the layout must use @android:id/tabcontent
      // for this lookup to succeed.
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

      id = R.id.tabla;
      TableLayout tabla = ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFecha2;
      EditText tfFecha2 = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      id = R.id.titulo_categoria;
      TextView tituloCategoria = ViewBindings.findChildViewById(rootView, id);
      if (tituloCategoria == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the root is cast to DrawerLayout, so
      // a layout with another root type throws ClassCastException here instead of the missing-view
      // error.
      return new ActivityFormularioDinamicoBinding((DrawerLayout) rootView, Cabecera,
          activityHorizontalView1, btnBuscar, btnGuardar, btnPdf, btnSalir, contenedorPrincipal,
          leftDrawer, linearLayoutPreguntas, linearLayoutTabla, scrollFormulario, tab1, tab2,
          tabcontent, tabhost, tabla, tabs, tfFecha, tfFecha2, tituloCategoria);
    }
    // Worked case: if btnPdf and tfFecha are both absent, the block breaks at btnPdf, id still
    // holds R.id.btnPdf, and the message ends with that view's full resource name,
    // <package>:id/btnPdf; tfFecha is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
