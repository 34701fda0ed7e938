/*
 * Binds the views of the evaluacion_calidad_post_cosecha layout to typed final fields, so callers
 * hold direct references instead of repeating lookups. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up every required child by ID in
 * a fixed order and builds an instance through the private constructor only once all of them are
 * found. If any lookup fails, bind throws with the resource name of the first missing ID, so no
 * instance ever holds a null field. getRoot returns the DrawerLayout at the head of that tree.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/** @noinspection all */
public final class EvaluacionCalidadPostCosechaBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to DrawerLayout before storing it here.
   */
  private final DrawerLayout rootView;

  /**
   * A FloatingActionButton from the com.getbase library, not the platform or Material one. It is
   * looked up under R.id.Posicion, and the field keeps that capitalised name as it stands.
   */
  public final FloatingActionButton Posicion;

  /**
   * acom, alzad, cantidad, cortNombres, linea and palma are bound as EditText. acomIds, alzadIds
   * and cortIds are TextView, so code that reads or writes them must treat them by those types.
   */
  public final EditText acom;

  public final TextView acomIds;

  public final EditText alzad;

  public final TextView alzadIds;

  public final EditText cantidad;

  public final TextView cortIds;

  public final EditText cortNombres;

  public final TextView dateDisplay;

  public final TextView fecha2;

  public final TextView fechaTotales;

  public final ImageButton imageButton;

  public final ImageButton imageButton10;

  public final ImageButton imageButton12;

  /**
   * Despite the shared imageButton naming, imageButton15, imageButton2 and imageButton3 are
   * FloatingActionButton instances. imageButton, imageButton7, imageButton8, imageButton9,
   * imageButton10 and imageButton12 are plain ImageButton.
   */
  public final FloatingActionButton imageButton15;

  public final FloatingActionButton imageButton2;

  public final FloatingActionButton imageButton3;

  public final ImageButton imageButton7;

  public final ImageButton imageButton8;

  public final ImageButton imageButton9;

  public final TextView labelCantidad;

  /**
   * Bound from R.id.layout_informe_repor; underscored IDs become camel-case field names, as
   * layout_totales does for layoutTotales and left_drawer for leftDrawer.
   */
  public final LinearLayout layoutInformeRepor;

  public final LinearLayout layoutTotales;

  /**
   * The ListView found under R.id.left_drawer; like every field here it is a descendant of the
   * DrawerLayout root, not the root itself.
   */
  public final ListView leftDrawer;

  public final EditText linea;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout111;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout188;

  public final LinearLayout linearLayout20;

  public final TextView nomLote2;

  public final TextView nomLoteTotales;

  public final EditText palma;

  public final Button pickDate;

  public final HorizontalScrollView scrollhorizontal;

  public final HorizontalScrollView scrollhorizontalTotales;

  public final ScrollView scrollvertical;

  public final ScrollView scrollverticalTotales;

  /**
   * The four spinners come from R.id.spTrabFil, R.id.spTrabFil2, R.id.spn_criterio and
   * R.id.spn_lote; only the last two are renamed from underscored IDs.
   */
  public final Spinner spTrabFil;

  public final Spinner spTrabFil2;

  public final Spinner spnCriterio;

  public final Spinner spnLote;

  public final LinearLayout tab1;

  public final LinearLayout tab2;

  public final LinearLayout tab4;

  /**
   * Unlike most fields, tabcontent, tabhost and tabs come from the framework IDs in android.R.id.
   * TabHost.setup() looks up children by exactly those IDs, so renaming them in the layout would
   * break both that setup and bind.
   */
  public final FrameLayout tabcontent;

  public final TabHost tabhost;

  /**
   * tabla and tablaTotales are separate TableLayout instances, each reached through its own
   * horizontal and vertical scroll views listed above.
   */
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

  public final TextView textView3;

  public final TextView textView5;

  public final TextView textView55;

  public final TextView textView8;

  public final TextView textView8T;

  public final TextView textView8T2;

  public final TextView txtObservacion;

  /**
   * Private so that bind is the only way to get an instance; bind calls it only after every lookup
   * has returned non-null. Its parameter order must match the argument list in bind exactly,
   * because many neighbouring parameters share a type, and a swap would compile but assign the
   * wrong view.
   */
  private EvaluacionCalidadPostCosechaBinding(DrawerLayout rootView,
      FloatingActionButton Posicion, EditText acom, TextView acomIds,
      EditText alzad, TextView alzadIds, EditText cantidad,
      TextView cortIds, EditText cortNombres, TextView dateDisplay,
      TextView fecha2, TextView fechaTotales, ImageButton imageButton,
      ImageButton imageButton10, ImageButton imageButton12,
      FloatingActionButton imageButton15, FloatingActionButton imageButton2,
      FloatingActionButton imageButton3, ImageButton imageButton7,
      ImageButton imageButton8, ImageButton imageButton9,
      TextView labelCantidad, LinearLayout layoutInformeRepor,
      LinearLayout layoutTotales, ListView leftDrawer, EditText linea,
      LinearLayout linearLayout1, LinearLayout linearLayout111,
      LinearLayout linearLayout18, LinearLayout linearLayout188,
      LinearLayout linearLayout20, TextView nomLote2,
      TextView nomLoteTotales, EditText palma, Button pickDate,
      HorizontalScrollView scrollhorizontal,
      HorizontalScrollView scrollhorizontalTotales, ScrollView scrollvertical,
      ScrollView scrollverticalTotales, Spinner spTrabFil,
      Spinner spTrabFil2, Spinner spnCriterio, Spinner spnLote,
      LinearLayout tab1, LinearLayout tab2, LinearLayout tab4,
      FrameLayout tabcontent, TabHost tabhost, TableLayout tabla,
      TableLayout tablaTotales, TabWidget tabs, TextView textView1,
      TextView textView12, TextView textView2, TextView textView22,
      TextView textView222, TextView textView23, TextView textView233,
      TextView textView3, TextView textView5, TextView textView55,
      TextView textView8, TextView textView8T, TextView textView8T2,
      TextView txtObservacion) {
    // Plain field assignments; no view is touched or configured here, so listeners and adapters
    // are left for the caller to set.
    this.rootView = rootView;
    this.Posicion = Posicion;
    this.acom = acom;
    this.acomIds = acomIds;
    this.alzad = alzad;
    this.alzadIds = alzadIds;
    this.cantidad = cantidad;
    this.cortIds = cortIds;
    this.cortNombres = cortNombres;
    this.dateDisplay = dateDisplay;
    this.fecha2 = fecha2;
    this.fechaTotales = fechaTotales;
    this.imageButton = imageButton;
    this.imageButton10 = imageButton10;
    this.imageButton12 = imageButton12;
    this.imageButton15 = imageButton15;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.labelCantidad = labelCantidad;
    this.layoutInformeRepor = layoutInformeRepor;
    this.layoutTotales = layoutTotales;
    this.leftDrawer = leftDrawer;
    this.linea = linea;
    this.linearLayout1 = linearLayout1;
    this.linearLayout111 = linearLayout111;
    this.linearLayout18 = linearLayout18;
    this.linearLayout188 = linearLayout188;
    this.linearLayout20 = linearLayout20;
    this.nomLote2 = nomLote2;
    this.nomLoteTotales = nomLoteTotales;
    this.palma = palma;
    this.pickDate = pickDate;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollhorizontalTotales = scrollhorizontalTotales;
    this.scrollvertical = scrollvertical;
    this.scrollverticalTotales = scrollverticalTotales;
    this.spTrabFil = spTrabFil;
    this.spTrabFil2 = spTrabFil2;
    this.spnCriterio = spnCriterio;
    this.spnLote = spnLote;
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
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView55 = textView55;
    this.textView8 = textView8;
    this.textView8T = textView8T;
    this.textView8T2 = textView8T2;
    this.txtObservacion = txtObservacion;
  }

  /**
   * Returns the same DrawerLayout object on every call; this is the view a caller attaches, for
   * example when showing the layout.
   */
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere. With no parent,
   * LayoutInflater cannot build layout params for the root from the layout file.
   */
  public static EvaluacionCalidadPostCosechaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a non-null parent, or parent.addView
   * below throws a NullPointerException.
   */
  public static EvaluacionCalidadPostCosechaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root and not
    // the parent. The parent is still used to build the root's layout params. Attaching is done
    // separately below, which keeps the value handed to bind the DrawerLayout in both cases.
    View root = inflater.inflate(R.layout.evaluacion_calidad_post_cosecha, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing ID, the view stays
      // attached to the parent even though no binding is returned.
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflating and binding an existing view share the same
    // lookup and failure rules.
    return bind(root);
  }

  /**
   * Works with any view whose tree holds all the listed IDs with the expected types and whose root
   * is a DrawerLayout. A child with the right ID but a different class fails its cast with a
   * ClassCastException, not the NullPointerException below.
   */
  public static EvaluacionCalidadPostCosechaBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. When a check breaks out of the block, this variable
    // is the only record of which view was missing, and the code after the block reads it to build
    // the error message.
    int id;
    // Labelled block used as a single exit for failures. Each null check breaks here and skips the
    // constructor call. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.Posicion;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // For example, if the first match for an ID is an EditText where a FloatingActionButton is
      // expected, the cast throws.
      FloatingActionButton Posicion = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Posicion == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. If both acom and palma were
      // missing, the exception would name only acom, since it is checked first.
      id = R.id.acom;
      EditText acom = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (acom == null) {
        break missingId;
      }

      id = R.id.acomIds;
      TextView acomIds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acomIds == null) {
        break missingId;
      }

      id = R.id.alzad;
      EditText alzad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (alzad == null) {
        break missingId;
      }

      id = R.id.alzadIds;
      TextView alzadIds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alzadIds == null) {
        break missingId;
      }

      id = R.id.cantidad;
      EditText cantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantidad == null) {
        break missingId;
      }

      id = R.id.cortIds;
      TextView cortIds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cortIds == null) {
        break missingId;
      }

      id = R.id.cortNombres;
      EditText cortNombres = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cortNombres == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.fecha2;
      TextView fecha2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fecha2 == null) {
        break missingId;
      }

      id = R.id.fechaTotales;
      TextView fechaTotales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fechaTotales == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton10;
      ImageButton imageButton10 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = R.id.imageButton12;
      ImageButton imageButton12 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton12 == null) {
        break missingId;
      }

      id = R.id.imageButton15;
      FloatingActionButton imageButton15 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton15 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      FloatingActionButton imageButton2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      FloatingActionButton imageButton3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton7;
      ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton7 == null) {
        break missingId;
      }

      id = R.id.imageButton8;
      ImageButton imageButton8 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton8 == null) {
        break missingId;
      }

      id = R.id.imageButton9;
      ImageButton imageButton9 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton9 == null) {
        break missingId;
      }

      id = R.id.labelCantidad;
      TextView labelCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
        break missingId;
      }

      id = R.id.layout_informe_repor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.layout_totales;
      LinearLayout layoutTotales = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTotales == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout111;
      LinearLayout linearLayout111 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout111 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout188;
      LinearLayout linearLayout188 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout188 == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      // Field name nomLote2 comes from the underscored ID nom_lote2, while nomLoteTotales below
      // keeps its ID unchanged.
      id = R.id.nom_lote2;
      TextView nomLote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.nomLoteTotales;
      TextView nomLoteTotales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLoteTotales == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.scrollhorizontal;
      HorizontalScrollView scrollhorizontal = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontal == null) {
        break missingId;
      }

      id = R.id.scrollhorizontalTotales;
      HorizontalScrollView scrollhorizontalTotales = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontalTotales == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
        break missingId;
      }

      id = R.id.scrollverticalTotales;
      ScrollView scrollverticalTotales = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollverticalTotales == null) {
        break missingId;
      }

      id = R.id.spTrabFil;
      Spinner spTrabFil = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil == null) {
        break missingId;
      }

      id = R.id.spTrabFil2;
      Spinner spTrabFil2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil2 == null) {
        break missingId;
      }

      id = R.id.spn_criterio;
      Spinner spnCriterio = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnCriterio == null) {
        break missingId;
      }

      id = R.id.spn_lote;
      Spinner spnLote = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLote == null) {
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

      id = R.id.tab4;
      LinearLayout tab4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // tabcontent, tabhost and tabs are looked up by platform IDs in android.R.id, so on failure
      // the reported name is in the android package and not the app's.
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

      // tabla and tablaTotales must both be TableLayout. A plain LinearLayout under either ID
      // would fail the cast even though TableLayout extends it.
      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = R.id.tablaTotales;
      TableLayout tablaTotales = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablaTotales == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView233;
      TextView textView233 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView233 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView8T;
      TextView textView8T = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8T == null) {
        break missingId;
      }

      id = R.id.textView8T2;
      TextView textView8T2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8T2 == null) {
        break missingId;
      }

      // Last required lookup. txtObservacion is cast only to TextView, so any TextView subclass in
      // the layout satisfies it.
      id = R.id.txtObservacion;
      TextView txtObservacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // DrawerLayout is done last, so a root of another type throws a ClassCastException only
      // after all children have been found.
      return new EvaluacionCalidadPostCosechaBinding((DrawerLayout) rootView, Posicion, acom,
          acomIds, alzad, alzadIds, cantidad, cortIds, cortNombres, dateDisplay, fecha2,
          fechaTotales, imageButton, imageButton10, imageButton12, imageButton15, imageButton2,
          imageButton3, imageButton7, imageButton8, imageButton9, labelCantidad, layoutInformeRepor,
          layoutTotales, leftDrawer, linea, linearLayout1, linearLayout111, linearLayout18,
          linearLayout188, linearLayout20, nomLote2, nomLoteTotales, palma, pickDate,
          scrollhorizontal, scrollhorizontalTotales, scrollvertical, scrollverticalTotales,
          spTrabFil, spTrabFil2, spnCriterio, spnLote, tab1, tab2, tab4, tabcontent, tabhost, tabla,
          tablaTotales, tabs, textView1, textView12, textView2, textView22, textView222, textView23,
          textView233, textView3, textView5, textView55, textView8, textView8T, textView8T2,
          txtObservacion);
    }
    // Runs only after a break. id still holds the failed lookup, and getResourceName turns it into
    // the package:type/entry form. For example, a missing palma view yields a name ending in
    // :id/palma, which makes the message readable without decoding raw numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partial
    // binding. The message contains only the first missing ID; a layout with several absent views
    // has to be fixed and rerun once per missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
