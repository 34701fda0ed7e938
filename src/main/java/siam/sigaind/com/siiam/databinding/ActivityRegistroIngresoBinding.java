/*
 * Holds direct references to the views of the activity_registro_ingreso layout, whose
 * CoordinatorLayout root contains a TabHost, a NestedScrollView, a ListView, buttons, check boxes,
 * spinners and sixteen EditText fields. inflate builds the layout from its resource and passes the
 * root to bind, and bind can also be called on a view tree that already exists. bind looks up all
 * 41 child views by ID in a fixed order and stops with a NullPointerException naming the first one
 * it cannot find. Otherwise it hands every view to the private constructor, which only stores
 * them; no method changes any field afterwards.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Each instance is tied to exactly one inflated view tree; a newly inflated layout needs a new
 * binding from inflate or bind, since every field is final.
 */
public final class ActivityRegistroIngresoBinding {
  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSalir;

  /**
   * Each of the three ckeck fields holds a separate CheckBox; nothing here links them, so any
   * grouping between them is left to the code that uses the binding.
   */
  @NonNull
  public final CheckBox ckeckTransAmigo;

  @NonNull
  public final CheckBox ckeckTransEmpresa;

  @NonNull
  public final CheckBox ckeckTransPropio;

  @NonNull
  public final LinearLayout contenedorPrincipal;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final LinearLayout layoutCategoria;

  @NonNull
  public final LinearLayout layoutPlaca;

  @NonNull
  public final LinearLayout layoutVehiculo;

  @NonNull
  public final TextView lblNomContacto;

  @NonNull
  public final TextView lblObservacion;

  @NonNull
  public final TextView lblTelContacto;

  /**
   * Bound as a platform ListView, so the layout must use android.widget.ListView or a subclass
   * under list_registros.
   */
  @NonNull
  public final ListView listRegistros;

  /**
   * This is the androidx NestedScrollView; a platform ScrollView under scrollFormulario would fail
   * bind's cast.
   */
  @NonNull
  public final NestedScrollView scrollFormulario;

  @NonNull
  public final Spinner spinnerTipo;

  @NonNull
  public final Spinner spnVehiculo;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab4;

  /**
   * tabcontent, tabhost and tabs use the framework IDs from android.R.id, which TabHost relies on
   * to find its TabWidget and content FrameLayout, rather than the app's own R.id values.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final EditText tfArlV;

  @NonNull
  public final EditText tfCedulaC;

  @NonNull
  public final EditText tfCedulaT;

  @NonNull
  public final EditText tfCedulaV;

  @NonNull
  public final EditText tfContactoV;

  @NonNull
  public final EditText tfEmpresaT;

  @NonNull
  public final EditText tfEmpresaV;

  @NonNull
  public final EditText tfEpsV;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfNombreT;

  @NonNull
  public final EditText tfNombreV;

  @NonNull
  public final EditText tfPlacaV;

  @NonNull
  public final EditText tfTelContactoV;

  @NonNull
  public final EditText tfTelefonoV;

  @NonNull
  public final EditText tfVisitaV;

  @NonNull
  public final EditText txtPlaca;

  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only bind calls this constructor. Sixteen consecutive parameters share the type EditText, so
   * swapping two arguments at the call site would still compile and bind one field to the other's
   * view; the argument list and this parameter list must stay in the same order.
   */
  private ActivityRegistroIngresoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnBuscar, @NonNull Button btnRegistrar, @NonNull Button btnSalir,
      @NonNull CheckBox ckeckTransAmigo, @NonNull CheckBox ckeckTransEmpresa,
      @NonNull CheckBox ckeckTransPropio, @NonNull LinearLayout contenedorPrincipal,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout fragment,
      @NonNull LinearLayout layoutCategoria, @NonNull LinearLayout layoutPlaca,
      @NonNull LinearLayout layoutVehiculo, @NonNull TextView lblNomContacto,
      @NonNull TextView lblObservacion, @NonNull TextView lblTelContacto,
      @NonNull ListView listRegistros, @NonNull NestedScrollView scrollFormulario,
      @NonNull Spinner spinnerTipo, @NonNull Spinner spnVehiculo, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab4, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull EditText tfArlV,
      @NonNull EditText tfCedulaC, @NonNull EditText tfCedulaT, @NonNull EditText tfCedulaV,
      @NonNull EditText tfContactoV, @NonNull EditText tfEmpresaT, @NonNull EditText tfEmpresaV,
      @NonNull EditText tfEpsV, @NonNull EditText tfFecha, @NonNull EditText tfNombreT,
      @NonNull EditText tfNombreV, @NonNull EditText tfPlacaV, @NonNull EditText tfTelContactoV,
      @NonNull EditText tfTelefonoV, @NonNull EditText tfVisitaV, @NonNull EditText txtPlaca) {
    // Assignments only; no view is configured here, so listeners, adapters and tab setup are left
    // to the code holding the binding.
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnRegistrar = btnRegistrar;
    this.btnSalir = btnSalir;
    this.ckeckTransAmigo = ckeckTransAmigo;
    this.ckeckTransEmpresa = ckeckTransEmpresa;
    this.ckeckTransPropio = ckeckTransPropio;
    this.contenedorPrincipal = contenedorPrincipal;
    this.contentFrame = contentFrame;
    this.fragment = fragment;
    this.layoutCategoria = layoutCategoria;
    this.layoutPlaca = layoutPlaca;
    this.layoutVehiculo = layoutVehiculo;
    this.lblNomContacto = lblNomContacto;
    this.lblObservacion = lblObservacion;
    this.lblTelContacto = lblTelContacto;
    this.listRegistros = listRegistros;
    this.scrollFormulario = scrollFormulario;
    this.spinnerTipo = spinnerTipo;
    this.spnVehiculo = spnVehiculo;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.tfArlV = tfArlV;
    this.tfCedulaC = tfCedulaC;
    this.tfCedulaT = tfCedulaT;
    this.tfCedulaV = tfCedulaV;
    this.tfContactoV = tfContactoV;
    this.tfEmpresaT = tfEmpresaT;
    this.tfEmpresaV = tfEmpresaV;
    this.tfEpsV = tfEpsV;
    this.tfFecha = tfFecha;
    this.tfNombreT = tfNombreT;
    this.tfNombreV = tfNombreV;
    this.tfPlacaV = tfPlacaV;
    this.tfTelContactoV = tfTelContactoV;
    this.tfTelefonoV = tfTelefonoV;
    this.tfVisitaV = tfVisitaV;
    this.txtPlaca = txtPlaca;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object bind received; every public field refers to a view found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityRegistroIngresoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroIngresoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, because the inflater would
    // otherwise return the parent instead of the layout root that bind must receive; the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_registro_ingreso, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroIngresoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Every null check breaks out of this labeled block with id still holding the failed ID; a
    // full success returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.btnBuscar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the ID, which is the case the checks below handle.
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

      id = R.id.ckeck_trans_amigo;
      // A view under this ID that is not a CheckBox throws ClassCastException here instead of
      // reaching the missing-view report.
      CheckBox ckeckTransAmigo = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckeckTransAmigo == null) {
        break missingId;
      }

      id = R.id.ckeck_trans_empresa;
      CheckBox ckeckTransEmpresa = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckeckTransEmpresa == null) {
        break missingId;
      }

      id = R.id.ckeck_trans_propio;
      CheckBox ckeckTransPropio = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ckeckTransPropio == null) {
        break missingId;
      }

      id = R.id.contenedor_principal;
      LinearLayout contenedorPrincipal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contenedorPrincipal == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layout_categoria;
      LinearLayout layoutCategoria = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoria == null) {
        break missingId;
      }

      id = R.id.layout_placa;
      LinearLayout layoutPlaca = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaca == null) {
        break missingId;
      }

      id = R.id.layout_vehiculo;
      LinearLayout layoutVehiculo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVehiculo == null) {
        break missingId;
      }

      id = R.id.lbl_nom_contacto;
      TextView lblNomContacto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblNomContacto == null) {
        break missingId;
      }

      id = R.id.lbl_observacion;
      TextView lblObservacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblObservacion == null) {
        break missingId;
      }

      id = R.id.lbl_tel_contacto;
      TextView lblTelContacto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTelContacto == null) {
        break missingId;
      }

      id = R.id.list_registros;
      ListView listRegistros = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listRegistros == null) {
        break missingId;
      }

      id = R.id.scrollFormulario;
      NestedScrollView scrollFormulario =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollFormulario == null) {
        break missingId;
      }

      id = R.id.spinner_tipo;
      Spinner spinnerTipo = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      id = R.id.spn_vehiculo;
      Spinner spnVehiculo = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnVehiculo == null) {
        break missingId;
      }

      // tab1, tab2 and tab4 are all bound as LinearLayout, so each must be a LinearLayout or a
      // subclass in the layout.
      id = R.id.tab1;
      LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // Framework IDs resolve through getResourceName as well, so a missing tabcontent is reported
      // with a name of the form android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      // TabHost is looked up like any other descendant; it cannot be the layout root, because the
      // root must be the CoordinatorLayout cast at the end.
      TabHost tabhost = (TabHost) ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      // tabs must be a TabWidget; together with tabcontent and tabhost, that makes three
      // framework-ID views bind requires before it reaches the app's text fields.
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tf_arl_v;
      // The EditText casts from here on accept any EditText subclass, including TextInputEditText,
      // so the layout may use either for these sixteen fields.
      EditText tfArlV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfArlV == null) {
        break missingId;
      }

      id = R.id.tf_cedula_c;
      EditText tfCedulaC = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCedulaC == null) {
        break missingId;
      }

      id = R.id.tf_cedula_t;
      EditText tfCedulaT = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCedulaT == null) {
        break missingId;
      }

      id = R.id.tf_cedula_v;
      EditText tfCedulaV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCedulaV == null) {
        break missingId;
      }

      id = R.id.tf_contacto_v;
      EditText tfContactoV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfContactoV == null) {
        break missingId;
      }

      id = R.id.tf_empresa_t;
      EditText tfEmpresaT = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfEmpresaT == null) {
        break missingId;
      }

      id = R.id.tf_empresa_v;
      EditText tfEmpresaV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfEmpresaV == null) {
        break missingId;
      }

      id = R.id.tf_eps_v;
      EditText tfEpsV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfEpsV == null) {
        break missingId;
      }

      // Same resource name tf_fecha as in other layouts, but this binding resolves it only within
      // the view tree passed to bind.
      id = R.id.tf_fecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tf_nombre_t;
      EditText tfNombreT = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfNombreT == null) {
        break missingId;
      }

      id = R.id.tf_nombre_v;
      EditText tfNombreV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfNombreV == null) {
        break missingId;
      }

      id = R.id.tf_placa_v;
      EditText tfPlacaV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPlacaV == null) {
        break missingId;
      }

      id = R.id.tf_tel_contacto_v;
      EditText tfTelContactoV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTelContactoV == null) {
        break missingId;
      }

      id = R.id.tf_telefono_v;
      EditText tfTelefonoV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTelefonoV == null) {
        break missingId;
      }

      id = R.id.tf_visita_v;
      EditText tfVisitaV = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfVisitaV == null) {
        break missingId;
      }

      id = R.id.txtPlaca;
      // txtPlaca is the last lookup, so it is reported only when every earlier view was found.
      EditText txtPlaca = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaca == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; it runs only after all 41 children were found,
      // so a wrong root type surfaces as ClassCastException here rather than as a missing-view
      // error.
      return new ActivityRegistroIngresoBinding((CoordinatorLayout) rootView, btnBuscar,
          btnRegistrar, btnSalir, ckeckTransAmigo, ckeckTransEmpresa, ckeckTransPropio,
          contenedorPrincipal, contentFrame, fragment, layoutCategoria, layoutPlaca, layoutVehiculo,
          lblNomContacto, lblObservacion, lblTelContacto, listRegistros, scrollFormulario,
          spinnerTipo, spnVehiculo, tab1, tab2, tab4, tabcontent, tabhost, tabs, tfArlV, tfCedulaC,
          tfCedulaT, tfCedulaV, tfContactoV, tfEmpresaT, tfEmpresaV, tfEpsV, tfFecha, tfNombreT,
          tfNombreV, tfPlacaV, tfTelContactoV, tfTelefonoV, tfVisitaV, txtPlaca);
    }
    // Example: if the layout lacks only spn_vehiculo, the eighteen lookups before it succeed, id
    // still equals R.id.spn_vehiculo, and the message ends with a name of the form
    // package:id/spn_vehiculo.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this NullPointerException, so callers
    // that must tolerate an incomplete layout have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
