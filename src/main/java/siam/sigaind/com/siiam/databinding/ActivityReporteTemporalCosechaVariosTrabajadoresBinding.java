/*
 * Holds references to the views with these IDs in the
 * activity_reporte_temporal_cosecha_varios_trabajadores layout, so callers read fields instead of
 * calling findViewById themselves. A caller either asks inflate to build the layout from a
 * LayoutInflater or passes an already inflated tree to bind, and both inflate overloads end by
 * calling bind. bind looks each ID up under the root in a fixed order, then either builds the
 * binding through the private constructor or throws on the first ID that is absent. The binding
 * keeps no state besides these final view references and the root, so it stays meaningful only as
 * long as that view tree is in use.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

/**
 * Instances come only from bind, since the constructor is private. A caller keeps one binding per
 * inflated tree and reaches the top-level CoordinatorLayout through getRoot.
 */
public final class ActivityReporteTemporalCosechaVariosTrabajadoresBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to CoordinatorLayout
   * only at its final step, so a root of another type passes every lookup and then fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Cabecera is the first ID that bind checks, so a tree missing it is reported as Cabecera even
   * when other views are absent too.
   */
  @NonNull
  public final TableRow Cabecera;

  /**
   * SwitchMantener0 through SwitchMantener4 are five separate fields with five separate IDs. No
   * array or loop ties them together, so code that treats them as a set must name each one.
   */
  @NonNull
  public final Switch SwitchMantener0;

  @NonNull
  public final Switch SwitchMantener1;

  @NonNull
  public final Switch SwitchMantener2;

  @NonNull
  public final Switch SwitchMantener3;

  @NonNull
  public final Switch SwitchMantener4;

  /**
   * The field name is the camel-case form of the ID activity_horizontal_view1. It is the only
   * field here whose spelling differs from its ID, which matters when searching the layout for it.
   */
  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  /**
   * Both buttons are plain references. No listeners are attached in this class, so click handling
   * belongs to whoever holds the binding.
   */
  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSalir;

  /**
   * The three AutoCompleteTextView fields are found and cast like the rest. Any adapter or
   * threshold has to be set by the caller after bind returns.
   */
  @NonNull
  public final AutoCompleteTextView cbmLabor;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final AutoCompleteTextView cbmTrabajador;

  @NonNull
  public final TextView delimitadorLinea;

  /**
   * A FrameLayout found by the ID fragment. bind only requires that it exists and never reads or
   * changes its children.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * Only the IDs imageButtonEliminarTra1, 3, 5 and 7 are looked up. bind requires each of these
   * four and fails on the first absent one, in that order.
   */
  @NonNull
  public final ImageButton imageButtonEliminarTra1;

  @NonNull
  public final ImageButton imageButtonEliminarTra3;

  @NonNull
  public final ImageButton imageButtonEliminarTra5;

  @NonNull
  public final ImageButton imageButtonEliminarTra7;

  @NonNull
  public final TextView labelDescontar;

  @NonNull
  public final TextView labelLineas;

  /**
   * layoutLabor1 to layoutLabor4 are four required LinearLayouts. Their visibility and contents
   * are left as the layout defines them until a caller changes them.
   */
  @NonNull
  public final LinearLayout layoutLabor1;

  @NonNull
  public final LinearLayout layoutLabor2;

  @NonNull
  public final LinearLayout layoutLabor3;

  @NonNull
  public final LinearLayout layoutLabor4;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TextView nomLabCos1;

  @NonNull
  public final TextView nomLabCos2;

  @NonNull
  public final TextView nomLabCos3;

  @NonNull
  public final TextView nomLabCosTrac;

  /**
   * There are six Spinner fields. bind only checks that each exists, so adapters and selections
   * come from the caller.
   */
  @NonNull
  public final Spinner spinnerLaborCuatro;

  @NonNull
  public final Spinner spinnerLaborDos;

  @NonNull
  public final Spinner spinnerLaborTres;

  @NonNull
  public final Spinner spinnerLaborUno;

  @NonNull
  public final Spinner spinnerVagon;

  @NonNull
  public final Spinner spnSupervisor;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are resolved through android.R.id rather than the app's R.id.
   * TabHost finds its TabWidget and content FrameLayout by exactly those framework IDs, so
   * renaming them in the layout would break tab setup as well as bind.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  /**
   * The EditText fields hold no copy of their text. Calling getText on one reads the widget's
   * current contents at that moment.
   */
  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfLinea1;

  @NonNull
  public final EditText tfLinea2;

  @NonNull
  public final EditText tfRacimosF;

  @NonNull
  public final EditText tfTrabajadorCuatro;

  @NonNull
  public final EditText tfTrabajadorDos;

  @NonNull
  public final EditText tfTrabajadorTres;

  @NonNull
  public final EditText tfTrabajadorUno;

  @NonNull
  public final TextView tvNumRegistros;

  @NonNull
  public final TextView tvRacimosCantidad;

  @NonNull
  public final EditText txtHoras1;

  @NonNull
  public final EditText txtHoras2;

  @NonNull
  public final EditText txtHoras3;

  private ActivityReporteTemporalCosechaVariosTrabajadoresBinding(
      @NonNull CoordinatorLayout rootView, @NonNull TableRow Cabecera,
      @NonNull Switch SwitchMantener0, @NonNull Switch SwitchMantener1,
      @NonNull Switch SwitchMantener2, @NonNull Switch SwitchMantener3,
      @NonNull Switch SwitchMantener4, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnRegistrar, @NonNull Button btnSalir, @NonNull AutoCompleteTextView cbmLabor,
      @NonNull AutoCompleteTextView cbmLote, @NonNull AutoCompleteTextView cbmTrabajador,
      @NonNull TextView delimitadorLinea, @NonNull FrameLayout fragment,
      @NonNull ImageButton imageButtonEliminarTra1, @NonNull ImageButton imageButtonEliminarTra3,
      @NonNull ImageButton imageButtonEliminarTra5, @NonNull ImageButton imageButtonEliminarTra7,
      @NonNull TextView labelDescontar, @NonNull TextView labelLineas,
      @NonNull LinearLayout layoutLabor1, @NonNull LinearLayout layoutLabor2,
      @NonNull LinearLayout layoutLabor3, @NonNull LinearLayout layoutLabor4,
      @NonNull TextView lblLote, @NonNull LinearLayout linearLayoutTabla,
      @NonNull TextView nomLabCos1, @NonNull TextView nomLabCos2, @NonNull TextView nomLabCos3,
      @NonNull TextView nomLabCosTrac, @NonNull Spinner spinnerLaborCuatro,
      @NonNull Spinner spinnerLaborDos, @NonNull Spinner spinnerLaborTres,
      @NonNull Spinner spinnerLaborUno, @NonNull Spinner spinnerVagon, @NonNull Spinner spnSupervisor,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla, @NonNull TabWidget tabs,
      @NonNull EditText tfFecha, @NonNull EditText tfLinea1, @NonNull EditText tfLinea2,
      @NonNull EditText tfRacimosF, @NonNull EditText tfTrabajadorCuatro,
      @NonNull EditText tfTrabajadorDos, @NonNull EditText tfTrabajadorTres,
      @NonNull EditText tfTrabajadorUno, @NonNull TextView tvNumRegistros,
      @NonNull TextView tvRacimosCantidad, @NonNull EditText txtHoras1, @NonNull EditText txtHoras2,
      @NonNull EditText txtHoras3) {
    // Assignment order mirrors the parameter list. Adding a view needs a field, a parameter, an
    // assignment, a lookup in bind and an argument in the final call, all in matching positions.
    // Many views share a type, so two swapped EditText arguments would still compile and silently
    // bind the wrong widgets.
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.SwitchMantener0 = SwitchMantener0;
    this.SwitchMantener1 = SwitchMantener1;
    this.SwitchMantener2 = SwitchMantener2;
    this.SwitchMantener3 = SwitchMantener3;
    this.SwitchMantener4 = SwitchMantener4;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnRegistrar = btnRegistrar;
    this.btnSalir = btnSalir;
    this.cbmLabor = cbmLabor;
    this.cbmLote = cbmLote;
    this.cbmTrabajador = cbmTrabajador;
    this.delimitadorLinea = delimitadorLinea;
    this.fragment = fragment;
    this.imageButtonEliminarTra1 = imageButtonEliminarTra1;
    this.imageButtonEliminarTra3 = imageButtonEliminarTra3;
    this.imageButtonEliminarTra5 = imageButtonEliminarTra5;
    this.imageButtonEliminarTra7 = imageButtonEliminarTra7;
    this.labelDescontar = labelDescontar;
    this.labelLineas = labelLineas;
    this.layoutLabor1 = layoutLabor1;
    this.layoutLabor2 = layoutLabor2;
    this.layoutLabor3 = layoutLabor3;
    this.layoutLabor4 = layoutLabor4;
    this.lblLote = lblLote;
    this.linearLayoutTabla = linearLayoutTabla;
    this.nomLabCos1 = nomLabCos1;
    this.nomLabCos2 = nomLabCos2;
    this.nomLabCos3 = nomLabCos3;
    this.nomLabCosTrac = nomLabCosTrac;
    this.spinnerLaborCuatro = spinnerLaborCuatro;
    this.spinnerLaborDos = spinnerLaborDos;
    this.spinnerLaborTres = spinnerLaborTres;
    this.spinnerLaborUno = spinnerLaborUno;
    this.spinnerVagon = spinnerVagon;
    this.spnSupervisor = spnSupervisor;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.tfFecha = tfFecha;
    this.tfLinea1 = tfLinea1;
    this.tfLinea2 = tfLinea2;
    this.tfRacimosF = tfRacimosF;
    this.tfTrabajadorCuatro = tfTrabajadorCuatro;
    this.tfTrabajadorDos = tfTrabajadorDos;
    this.tfTrabajadorTres = tfTrabajadorTres;
    this.tfTrabajadorUno = tfTrabajadorUno;
    this.tvNumRegistros = tvNumRegistros;
    this.tvRacimosCantidad = tvRacimosCantidad;
    this.txtHoras1 = txtHoras1;
    this.txtHoras2 = txtHoras2;
    this.txtHoras3 = txtHoras3;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no parent-derived
   * LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static ActivityReporteTemporalCosechaVariosTrabajadoresBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent if asked, then binds it. If bind then throws, the new
   * view has already been added to parent when attachToParent is true.
   */
  @NonNull
  public static ActivityReporteTemporalCosechaVariosTrabajadoresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate with attachToRoot false, so LayoutInflater uses it only to build
    // matching LayoutParams and returns the layout's own root rather than the parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_reporte_temporal_cosecha_varios_trabajadores, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so both paths report missing views
    // the same way.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. It only searches,
   * so it never creates, removes or adds views.
   */
  @NonNull
  public static ActivityReporteTemporalCosechaVariosTrabajadoresBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block is the single exit for every failed lookup. break missingId jumps past the
    // block, and id still holds the last ID assigned, which is the one not found. For example, if
    // Cabecera and SwitchMantener0 are found but SwitchMantener1 is not, id equals
    // R.id.SwitchMantener1 when the break runs.
    missingId: {
      // id is set before each lookup rather than after, so it is already correct when the null
      // check breaks out.
      id = R.id.Cabecera;
      // findChildViewById searches the views inside rootView. Each result is cast to the field's
      // type, so an ID that exists on a view of another class throws ClassCastException here
      // instead of the missing-view error.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.SwitchMantener0;
      Switch SwitchMantener0 = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (SwitchMantener0 == null) {
        break missingId;
      }

      id = R.id.SwitchMantener1;
      Switch SwitchMantener1 = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (SwitchMantener1 == null) {
        break missingId;
      }

      id = R.id.SwitchMantener2;
      Switch SwitchMantener2 = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (SwitchMantener2 == null) {
        break missingId;
      }

      id = R.id.SwitchMantener3;
      Switch SwitchMantener3 = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (SwitchMantener3 == null) {
        break missingId;
      }

      id = R.id.SwitchMantener4;
      Switch SwitchMantener4 = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (SwitchMantener4 == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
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

      id = R.id.cbmLabor;
      AutoCompleteTextView cbmLabor = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLabor == null) {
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

      id = R.id.delimitadorLinea;
      TextView delimitadorLinea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delimitadorLinea == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra1;
      ImageButton imageButtonEliminarTra1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra1 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra3;
      ImageButton imageButtonEliminarTra3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra3 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra5;
      ImageButton imageButtonEliminarTra5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra5 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra7;
      ImageButton imageButtonEliminarTra7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra7 == null) {
        break missingId;
      }

      id = R.id.labelDescontar;
      TextView labelDescontar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelDescontar == null) {
        break missingId;
      }

      id = R.id.labelLineas;
      TextView labelLineas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLineas == null) {
        break missingId;
      }

      id = R.id.layoutLabor1;
      LinearLayout layoutLabor1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabor1 == null) {
        break missingId;
      }

      id = R.id.layoutLabor2;
      LinearLayout layoutLabor2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabor2 == null) {
        break missingId;
      }

      id = R.id.layoutLabor3;
      LinearLayout layoutLabor3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabor3 == null) {
        break missingId;
      }

      id = R.id.layoutLabor4;
      LinearLayout layoutLabor4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabor4 == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.nomLabCos1;
      TextView nomLabCos1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabCos1 == null) {
        break missingId;
      }

      id = R.id.nomLabCos2;
      TextView nomLabCos2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabCos2 == null) {
        break missingId;
      }

      id = R.id.nomLabCos3;
      TextView nomLabCos3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabCos3 == null) {
        break missingId;
      }

      id = R.id.nomLabCosTrac;
      TextView nomLabCosTrac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabCosTrac == null) {
        break missingId;
      }

      // Checked before spinnerLaborDos, spinnerLaborTres and spinnerLaborUno because the lookups
      // follow alphabetical field order, not the numbering words in the names.
      id = R.id.spinnerLaborCuatro;
      Spinner spinnerLaborCuatro = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborCuatro == null) {
        break missingId;
      }

      id = R.id.spinnerLaborDos;
      Spinner spinnerLaborDos = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborDos == null) {
        break missingId;
      }

      id = R.id.spinnerLaborTres;
      Spinner spinnerLaborTres = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborTres == null) {
        break missingId;
      }

      id = R.id.spinnerLaborUno;
      Spinner spinnerLaborUno = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborUno == null) {
        break missingId;
      }

      id = R.id.spinnerVagon;
      Spinner spinnerVagon = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerVagon == null) {
        break missingId;
      }

      id = R.id.spnSupervisor;
      Spinner spnSupervisor = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnSupervisor == null) {
        break missingId;
      }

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

      // The first of three framework IDs. getResourceName below reports these with the framework
      // package, so a missing one appears as android:id/tabcontent rather than under the app's
      // package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = (TabHost) ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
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

      id = R.id.tfRacimosF;
      EditText tfRacimosF = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfRacimosF == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorCuatro;
      EditText tfTrabajadorCuatro = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorCuatro == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorDos;
      EditText tfTrabajadorDos = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorDos == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorTres;
      EditText tfTrabajadorTres = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorTres == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorUno;
      EditText tfTrabajadorUno = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorUno == null) {
        break missingId;
      }

      id = R.id.tvNumRegistros;
      TextView tvNumRegistros = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumRegistros == null) {
        break missingId;
      }

      id = R.id.tvRacimosCantidad;
      TextView tvRacimosCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRacimosCantidad == null) {
        break missingId;
      }

      // The txtHoras lookups come last, so one of them is reported only when every earlier view
      // was found.
      id = R.id.txtHoras1;
      EditText txtHoras1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtHoras1 == null) {
        break missingId;
      }

      id = R.id.txtHoras2;
      EditText txtHoras2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtHoras2 == null) {
        break missingId;
      }

      id = R.id.txtHoras3;
      EditText txtHoras3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtHoras3 == null) {
        break missingId;
      }

      // Reached only when all 55 lookups returned non-null views. The rootView cast happens here,
      // after every lookup, and the arguments must stay in the constructor's parameter order
      // because several share a type.
      return new ActivityReporteTemporalCosechaVariosTrabajadoresBinding((CoordinatorLayout) rootView,
          Cabecera, SwitchMantener0, SwitchMantener1, SwitchMantener2, SwitchMantener3,
          SwitchMantener4, activityHorizontalView1, btnRegistrar, btnSalir, cbmLabor, cbmLote,
          cbmTrabajador, delimitadorLinea, fragment, imageButtonEliminarTra1,
          imageButtonEliminarTra3, imageButtonEliminarTra5, imageButtonEliminarTra7, labelDescontar,
          labelLineas, layoutLabor1, layoutLabor2, layoutLabor3, layoutLabor4, lblLote,
          linearLayoutTabla, nomLabCos1, nomLabCos2, nomLabCos3, nomLabCosTrac, spinnerLaborCuatro,
          spinnerLaborDos, spinnerLaborTres, spinnerLaborUno, spinnerVagon, spnSupervisor, tab1,
          tab2, tabcontent, tabhost, tabla, tabs, tfFecha, tfLinea1, tfLinea2, tfRacimosF,
          tfTrabajadorCuatro, tfTrabajadorDos, tfTrabajadorTres, tfTrabajadorUno, tvNumRegistros,
          tvRacimosCantidad, txtHoras1, txtHoras2, txtHoras3);
    }
    // Reached only through a break. id names the first absent view, and getResourceName turns it
    // into a package:type/entry string, for example one ending in id/tfFecha when that EditText is
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. With a
    // missing TabWidget the message reads Missing required view with ID: android:id/tabs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
