/*
 * Binds the activity_evaluacion_calidad_cosecha_lista layout to typed references for 62 child
 * views under a DrawerLayout root. inflate builds the view tree and passes its root to bind. bind
 * looks each child up by id in the order the fields are declared and stops at the first one that
 * is absent. Only when all are found does it call the private constructor, which copies each
 * argument into a public final field. The class holds no state beyond those references, and
 * callers read views through the fields and show getRoot().
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityEvaluacionCalidadCosechaListaBinding {
  /**
   * Exposed through getRoot(). It is the same object bind received, cast to DrawerLayout.
   */
  private final DrawerLayout rootView;

  /**
   * The only field that starts with a capital letter, because its id, R.id.Posicion, is spelled
   * that way.
   */
  public final FloatingActionButton Posicion;

  public final EditText acom;

  public final TextView acomIds;

  public final EditText alzad;

  public final TextView alzadIds;

  public final AutoCompleteTextView cbmLotId;

  public final TextView cortIds;

  public final EditText cortNombres;

  public final TextView dateDisplay;

  public final TextView densid;

  /**
   * Field names follow the layout ids with underscores removed, so this one comes from fecha_2.
   * Search layouts by the id form, not by the field name.
   */
  public final TextView fecha2;

  public final TextView fechaTotales;

  public final ImageButton imageButton;

  /**
   * Typed as the com.getbase FloatingActionButton despite its name, as is imageButton3.
   * imageButton, imageButton7, imageButton8 and imageButton9 are plain ImageButton, so code that
   * handles these buttons together must go by the declared types.
   */
  public final FloatingActionButton imageButton2;

  public final FloatingActionButton imageButton3;

  public final ImageButton imageButton7;

  public final ImageButton imageButton8;

  public final ImageButton imageButton9;

  public final LinearLayout layoutInformeRepor;

  public final LinearLayout layoutTotales;

  /**
   * Bound from R.id.left_drawer. It is the single ListView in this binding.
   */
  public final ListView leftDrawer;

  public final EditText linea;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout111;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout188;

  public final LinearLayout linearLayout20;

  public final LinearLayout linearLayoutDens;

  public final TextView nomLote2;

  public final TextView nomLoteTotales;

  public final EditText palma;

  /**
   * The plain and Totales scroll views and tables form parallel sets. bind requires each one
   * separately, so removing either set from the layout makes binding fail.
   */
  public final HorizontalScrollView scrollhorizontal;

  public final HorizontalScrollView scrollhorizontalTotales;

  public final ScrollView scrollvertical;

  public final ScrollView scrollverticalTotales;

  /**
   * Bound from R.id.sp_trab_fil, and spTrabFil2 from sp_trab_fil2. Only these two views are
   * Spinners.
   */
  public final Spinner spTrabFil;

  public final Spinner spTrabFil2;

  public final LinearLayout tab1;

  public final LinearLayout tab2;

  public final LinearLayout tab4;

  /**
   * tabcontent, tabhost and tabs are the only views bound from android.R.id rather than the app's
   * R.id. TabHost.setup() finds its TabWidget and content FrameLayout by exactly those platform
   * ids, so they cannot be renamed.
   */
  public final FrameLayout tabcontent;

  public final TabHost tabhost;

  public final TableLayout tabla;

  public final TableLayout tablaTotales;

  public final TabWidget tabs;

  public final TextView textView1;

  public final TextView textView12;

  public final TextView textView2;

  public final TextView textView22;

  public final TextView textView222;

  public final TextView textView23;

  public final TextView textView233;

  public final TextView textView5;

  public final TextView textView55;

  public final TextView textView8;

  public final TextView textView8T;

  public final TextView textView8T2;

  public final TextView textViewDen;

  public final EditText tfFecha;

  public final TextView txtObservacion;

  public final EditText txtObservacionIni;

  /**
   * Parameters must keep the same order as the arguments in bind. Long runs share a type, such as
   * the thirteen TextView parameters from textView1 to textViewDen, so a swap would still compile
   * but would store views in the wrong fields.
   */
  private ActivityEvaluacionCalidadCosechaListaBinding(DrawerLayout rootView,
      FloatingActionButton Posicion, EditText acom, TextView acomIds,
      EditText alzad, TextView alzadIds, AutoCompleteTextView cbmLotId,
      TextView cortIds, EditText cortNombres, TextView dateDisplay,
      TextView densid, TextView fecha2, TextView fechaTotales,
      ImageButton imageButton, FloatingActionButton imageButton2,
      FloatingActionButton imageButton3, ImageButton imageButton7,
      ImageButton imageButton8, ImageButton imageButton9,
      LinearLayout layoutInformeRepor, LinearLayout layoutTotales,
      ListView leftDrawer, EditText linea, LinearLayout linearLayout,
      LinearLayout linearLayout1, LinearLayout linearLayout111,
      LinearLayout linearLayout18, LinearLayout linearLayout188,
      LinearLayout linearLayout20, LinearLayout linearLayoutDens,
      TextView nomLote2, TextView nomLoteTotales, EditText palma,
      HorizontalScrollView scrollhorizontal,
      HorizontalScrollView scrollhorizontalTotales, ScrollView scrollvertical,
      ScrollView scrollverticalTotales, Spinner spTrabFil,
      Spinner spTrabFil2, LinearLayout tab1, LinearLayout tab2,
      LinearLayout tab4, FrameLayout tabcontent, TabHost tabhost,
      TableLayout tabla, TableLayout tablaTotales, TabWidget tabs,
      TextView textView1, TextView textView12, TextView textView2,
      TextView textView22, TextView textView222, TextView textView23,
      TextView textView233, TextView textView5, TextView textView55,
      TextView textView8, TextView textView8T, TextView textView8T2,
      TextView textViewDen, EditText tfFecha, TextView txtObservacion,
      EditText txtObservacionIni) {
    this.rootView = rootView;
    this.Posicion = Posicion;
    this.acom = acom;
    this.acomIds = acomIds;
    this.alzad = alzad;
    this.alzadIds = alzadIds;
    this.cbmLotId = cbmLotId;
    this.cortIds = cortIds;
    this.cortNombres = cortNombres;
    this.dateDisplay = dateDisplay;
    this.densid = densid;
    this.fecha2 = fecha2;
    this.fechaTotales = fechaTotales;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.layoutInformeRepor = layoutInformeRepor;
    this.layoutTotales = layoutTotales;
    this.leftDrawer = leftDrawer;
    this.linea = linea;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout111 = linearLayout111;
    this.linearLayout18 = linearLayout18;
    this.linearLayout188 = linearLayout188;
    this.linearLayout20 = linearLayout20;
    this.linearLayoutDens = linearLayoutDens;
    this.nomLote2 = nomLote2;
    this.nomLoteTotales = nomLoteTotales;
    this.palma = palma;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollhorizontalTotales = scrollhorizontalTotales;
    this.scrollvertical = scrollvertical;
    this.scrollverticalTotales = scrollverticalTotales;
    this.spTrabFil = spTrabFil;
    this.spTrabFil2 = spTrabFil2;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tablaTotales = tablaTotales;
    this.tabs = tabs;
    this.textView1 = textView1;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView222 = textView222;
    this.textView23 = textView23;
    this.textView233 = textView233;
    this.textView5 = textView5;
    this.textView55 = textView55;
    this.textView8 = textView8;
    this.textView8T = textView8T;
    this.textView8T2 = textView8T2;
    this.textViewDen = textViewDen;
    this.tfFecha = tfFecha;
    this.txtObservacion = txtObservacion;
    this.txtObservacionIni = txtObservacionIni;
  }

  /**
   * Returns the DrawerLayout passed to bind, which is the top of the inflated tree and the view to
   * hand to setContentView or to add to a container.
   */
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout_ attributes on the XML root. The caller
   * must place the returned root itself.
   */
  public static ActivityEvaluacionCalidadCosechaListaBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEvaluacionCalidadCosechaListaBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks for attachment. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_evaluacion_calidad_cosecha_lista, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a DrawerLayout. findChildViewById searches
   * only below rootView, walking its children in order, so the root's own id is never matched. If
   * an id appears twice, the first match in child order is bound.
   */
  public static ActivityEvaluacionCalidadCosechaListaBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set
    // to the failing id. For example, if acom is absent, the Posicion lookup succeeds, id is left
    // at R.id.acom, the remaining 60 checks are skipped, and later missing views go unreported.
    missingId: {
      id = R.id.Posicion;
      // The generic return type is inferred from this declaration. A view with the right id but a
      // different class therefore fails with ClassCastException at the assignment instead of
      // taking the missing-view path.
      FloatingActionButton Posicion = ViewBindings.findChildViewById(rootView, id);
      if (Posicion == null) {
        break missingId;
      }

      id = R.id.acom;
      EditText acom = ViewBindings.findChildViewById(rootView, id);
      if (acom == null) {
        break missingId;
      }

      id = R.id.acomIds;
      TextView acomIds = ViewBindings.findChildViewById(rootView, id);
      if (acomIds == null) {
        break missingId;
      }

      id = R.id.alzad;
      EditText alzad = ViewBindings.findChildViewById(rootView, id);
      if (alzad == null) {
        break missingId;
      }

      id = R.id.alzadIds;
      TextView alzadIds = ViewBindings.findChildViewById(rootView, id);
      if (alzadIds == null) {
        break missingId;
      }

      id = R.id.cbmLotId;
      AutoCompleteTextView cbmLotId = ViewBindings.findChildViewById(rootView, id);
      if (cbmLotId == null) {
        break missingId;
      }

      id = R.id.cortIds;
      TextView cortIds = ViewBindings.findChildViewById(rootView, id);
      if (cortIds == null) {
        break missingId;
      }

      id = R.id.cortNombres;
      EditText cortNombres = ViewBindings.findChildViewById(rootView, id);
      if (cortNombres == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.densid;
      TextView densid = ViewBindings.findChildViewById(rootView, id);
      if (densid == null) {
        break missingId;
      }

      // The id uses an underscore, fecha_2, while the local and field drop it. The same holds for
      // layout_informe_repor, left_drawer, nom_lote_2 and nom_lote_Totales below.
      id = R.id.fecha_2;
      TextView fecha2 = ViewBindings.findChildViewById(rootView, id);
      if (fecha2 == null) {
        break missingId;
      }

      id = R.id.fechaTotales;
      TextView fechaTotales = ViewBindings.findChildViewById(rootView, id);
      if (fechaTotales == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      // The layout must declare this id as a com.getbase FloatingActionButton. A platform
      // ImageButton with the same id would fail the cast on this assignment.
      FloatingActionButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      FloatingActionButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton7;
      ImageButton imageButton7 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton7 == null) {
        break missingId;
      }

      id = R.id.imageButton8;
      ImageButton imageButton8 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton8 == null) {
        break missingId;
      }

      id = R.id.imageButton9;
      ImageButton imageButton9 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton9 == null) {
        break missingId;
      }

      id = R.id.layout_informe_repor;
      LinearLayout layoutInformeRepor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.layoutTotales;
      LinearLayout layoutTotales = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotales == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout111;
      LinearLayout linearLayout111 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout111 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout188;
      LinearLayout linearLayout188 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout188 == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDens;
      LinearLayout linearLayoutDens = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDens == null) {
        break missingId;
      }

      id = R.id.nom_lote_2;
      TextView nomLote2 = ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.nom_lote_Totales;
      TextView nomLoteTotales = ViewBindings.findChildViewById(rootView, id);
      if (nomLoteTotales == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
        break missingId;
      }

      id = R.id.scrollhorizontal;
      HorizontalScrollView scrollhorizontal = ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontal == null) {
        break missingId;
      }

      id = R.id.scrollhorizontalTotales;
      HorizontalScrollView scrollhorizontalTotales = ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontalTotales == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
        break missingId;
      }

      id = R.id.scrollverticalTotales;
      ScrollView scrollverticalTotales = ViewBindings.findChildViewById(rootView, id);
      if (scrollverticalTotales == null) {
        break missingId;
      }

      id = R.id.sp_trab_fil;
      Spinner spTrabFil = ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil == null) {
        break missingId;
      }

      id = R.id.sp_trab_fil2;
      Spinner spTrabFil2 = ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil2 == null) {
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

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // A platform id, so the layout must declare the view with @android:id/tabcontent. The same
      // applies to tabhost and tabs below.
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

      id = R.id.tablaTotales;
      TableLayout tablaTotales = ViewBindings.findChildViewById(rootView, id);
      if (tablaTotales == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The id is textView1_2, not textView12. Likewise textView22, textView222, textView23,
      // textView233, textView55 and textView8T2 come from textView2_2, textView2_2_2, textView2_3,
      // textView2_3_3, textView5_5 and textView8T_2.
      id = R.id.textView1_2;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView2_2;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView2_2_2;
      TextView textView222 = ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView2_3;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView2_3_3;
      TextView textView233 = ViewBindings.findChildViewById(rootView, id);
      if (textView233 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView5_5;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView8T;
      TextView textView8T = ViewBindings.findChildViewById(rootView, id);
      if (textView8T == null) {
        break missingId;
      }

      id = R.id.textView8T_2;
      TextView textView8T2 = ViewBindings.findChildViewById(rootView, id);
      if (textView8T2 == null) {
        break missingId;
      }

      id = R.id.textViewDen;
      TextView textViewDen = ViewBindings.findChildViewById(rootView, id);
      if (textViewDen == null) {
        break missingId;
      }

      // The id tfFecha is also bound by the assigned-surveys binding, but each binding searches
      // only its own rootView, so the two never collide.
      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      TextView txtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      id = R.id.txtObservacionIni;
      EditText txtObservacionIni = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacionIni == null) {
        break missingId;
      }

      // Reached only when all 62 lookups returned non-null, so every field of the result is
      // non-null. The root cast throws ClassCastException if the layout's top element is not a
      // DrawerLayout. Arguments are listed in field order, and that order has to stay aligned with
      // the constructor.
      return new ActivityEvaluacionCalidadCosechaListaBinding((DrawerLayout) rootView, Posicion,
          acom, acomIds, alzad, alzadIds, cbmLotId, cortIds, cortNombres, dateDisplay, densid, fecha2,
          fechaTotales, imageButton, imageButton2, imageButton3, imageButton7, imageButton8,
          imageButton9, layoutInformeRepor, layoutTotales, leftDrawer, linea, linearLayout,
          linearLayout1, linearLayout111, linearLayout18, linearLayout188, linearLayout20,
          linearLayoutDens, nomLote2, nomLoteTotales, palma, scrollhorizontal,
          scrollhorizontalTotales, scrollvertical, scrollverticalTotales, spTrabFil, spTrabFil2, tab1,
          tab2, tab4, tabcontent, tabhost, tabla, tablaTotales, tabs, textView1, textView12, textView2,
          textView22, textView222, textView23, textView233, textView5, textView55, textView8, textView8T,
          textView8T2, textViewDen, tfFecha, txtObservacion, txtObservacionIni);
    }
    // Reached only through break missingId. getResourceName turns the stored id into
    // package:type/entry form, so an absent tabs view reports android:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with a NullPointerException even though nothing was dereferenced.
    // Callers that want to handle a missing view from bind or either inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
