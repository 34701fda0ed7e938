/*
 * Holds direct references to the views of the activity_evaluaciones_calidad_lista layout, whose
 * root is a DrawerLayout, so callers read fields instead of searching the tree. Instances come
 * only from bind, reached directly or through either inflate overload. inflate builds the view
 * tree from the layout resource, adds it to a parent if asked, and hands the root to bind. bind
 * looks up each required ID under that root, then either builds the object from the complete set
 * or throws on the first ID it cannot find. A built object keeps no state beyond its final view
 * references.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Final, with a private constructor, so every instance has passed through bind's null checks and
 * the set of bound views is fixed by this class.
 */
public final class ActivityEvaluacionesCalidadListaBinding {
  /**
   * Root of the inflated tree, typed as DrawerLayout because bind casts the view it receives to
   * that class; it stays private and is reached through getRoot.
   */
  private final DrawerLayout rootView;

  /**
   * Each public field is final and non-null in any instance, since bind constructs nothing while a
   * lookup returns null. Fields are sorted by name, and the constructor parameters and bind's
   * lookups follow that same order.
   */
  public final TextView alzadIds;

  /**
   * A FloatingActionButton from the com.getbase library, as are imageButton2, imageButton3 and
   * imageButton15, whereas imageButton, imageButton7, imageButton8 and imageButton9 are platform
   * ImageButtons.
   */
  public final FloatingActionButton btnVerMapa;

  public final TextView cortIds;

  public final EditText cortNombres;

  public final TextView dateDisplay;

  public final TextView evaNombre;

  public final TextView fecha2;

  public final TextView fechaTotales;

  public final ImageButton imageButton;

  public final FloatingActionButton imageButton15;

  public final FloatingActionButton imageButton2;

  public final FloatingActionButton imageButton3;

  public final ImageButton imageButton7;

  public final ImageButton imageButton8;

  public final ImageButton imageButton9;

  public final LinearLayout layoutInformeRepor;

  public final LinearLayout layoutTotales;

  /**
   * Bound from the ID left_drawer, the one app ID whose spelling differs from its field name.
   */
  public final ListView leftDrawer;

  public final EditText linea;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout111;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout188;

  public final TextView nomLote2;

  public final TextView nomLoteTotales;

  public final EditText numLabor2;

  public final EditText palma;

  public final HorizontalScrollView scrollhorizontal;

  public final HorizontalScrollView scrollhorizontalTotales;

  public final ScrollView scrollvertical;

  public final ScrollView scrollverticalTotales;

  public final Spinner spTrabFil;

  public final Spinner spTrabFil2;

  public final Spinner spnLote;

  public final LinearLayout tab1;

  public final LinearLayout tab2;

  public final LinearLayout tab4;

  /**
   * tabcontent, tabhost and tabs are bound from framework IDs in android.R.id rather than the
   * app's R.id, the IDs a TabHost uses to find its tab strip and content area.
   */
  public final FrameLayout tabcontent;

  public final TabHost tabhost;

  public final TableLayout tabla;

  public final TableLayout tablaTotales;

  public final TabWidget tabs;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView22;

  public final TextView textView222;

  public final TextView textView23;

  public final TextView textView233;

  public final TextView textView5;

  public final TextView textView8;

  public final TextView textView8T;

  public final TextView textView8T2;

  public final TextView textViewTra;

  public final EditText tfFecha;

  public final TextView trabLab2Ids;

  public final EditText txtObservacion;

  /**
   * Only stores its arguments; lookup and validation all happen in bind, its only caller. Many
   * parameters share a type, so two TextView or LinearLayout arguments passed in the wrong order
   * would still compile and silently attach a field to the wrong view.
   */
  private ActivityEvaluacionesCalidadListaBinding(DrawerLayout rootView,
      TextView alzadIds, FloatingActionButton btnVerMapa,
      TextView cortIds, EditText cortNombres, TextView dateDisplay,
      TextView evaNombre, TextView fecha2, TextView fechaTotales,
      ImageButton imageButton, FloatingActionButton imageButton15,
      FloatingActionButton imageButton2, FloatingActionButton imageButton3,
      ImageButton imageButton7, ImageButton imageButton8,
      ImageButton imageButton9, LinearLayout layoutInformeRepor,
      LinearLayout layoutTotales, ListView leftDrawer, EditText linea,
      LinearLayout linearLayout, LinearLayout linearLayout1,
      LinearLayout linearLayout111, LinearLayout linearLayout18,
      LinearLayout linearLayout188, TextView nomLote2,
      TextView nomLoteTotales, EditText numLabor2, EditText palma,
      HorizontalScrollView scrollhorizontal,
      HorizontalScrollView scrollhorizontalTotales, ScrollView scrollvertical,
      ScrollView scrollverticalTotales, Spinner spTrabFil,
      Spinner spTrabFil2, Spinner spnLote, LinearLayout tab1,
      LinearLayout tab2, LinearLayout tab4, FrameLayout tabcontent,
      TabHost tabhost, TableLayout tabla, TableLayout tablaTotales,
      TabWidget tabs, TextView textView1, TextView textView2,
      TextView textView22, TextView textView222, TextView textView23,
      TextView textView233, TextView textView5, TextView textView8,
      TextView textView8T, TextView textView8T2, TextView textViewTra,
      EditText tfFecha, TextView trabLab2Ids, EditText txtObservacion) {
    this.rootView = rootView;
    this.alzadIds = alzadIds;
    this.btnVerMapa = btnVerMapa;
    this.cortIds = cortIds;
    this.cortNombres = cortNombres;
    this.dateDisplay = dateDisplay;
    this.evaNombre = evaNombre;
    this.fecha2 = fecha2;
    this.fechaTotales = fechaTotales;
    this.imageButton = imageButton;
    this.imageButton15 = imageButton15;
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
    this.nomLote2 = nomLote2;
    this.nomLoteTotales = nomLoteTotales;
    this.numLabor2 = numLabor2;
    this.palma = palma;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollhorizontalTotales = scrollhorizontalTotales;
    this.scrollvertical = scrollvertical;
    this.scrollverticalTotales = scrollverticalTotales;
    this.spTrabFil = spTrabFil;
    this.spTrabFil2 = spTrabFil2;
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
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView222 = textView222;
    this.textView23 = textView23;
    this.textView233 = textView233;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.textView8T = textView8T;
    this.textView8T2 = textView8T2;
    this.textViewTra = textViewTra;
    this.tfFecha = tfFecha;
    this.trabLab2Ids = trabLab2Ids;
    this.txtObservacion = txtObservacion;
  }

  /**
   * Returns the view bind received, the top of the tree whose descendants fill the public fields.
   */
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no container, the inflated root takes no layout parameters from a parent and is never
   * attached to one.
   */
  public static ActivityEvaluacionesCalidadListaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent must be non-null whenever attachToParent is true,
   * because the attach step calls parent.addView on it.
   */
  public static ActivityEvaluacionesCalidadListaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout parameters. Example: attachToParent true
    // with a LinearLayout parent gives a root carrying LinearLayout parameters, which is then
    // added below.
    View root = inflater.inflate(R.layout.activity_evaluaciones_calidad_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is absent the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a DrawerLayout containing every listed ID. The cast happens only after
   * all lookups succeed, so a root of another type with all views present fails with
   * ClassCastException, not the missing-ID error.
   */
  public static ActivityEvaluacionesCalidadListaBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the ID just tried, so
    // the code after the block knows which view is absent without a separate variable per view.
    missingId: {
      // Lookups run in field order; if both alzadIds and txtObservacion are absent, only alzadIds
      // is reported, and nothing after it is checked.
      id = R.id.alzadIds;
      // findChildViewById returns null when no view under rootView carries the ID. The result is
      // assigned to the declared type without a check, so a view of another class under this ID
      // fails here with ClassCastException.
      TextView alzadIds = ViewBindings.findChildViewById(rootView, id);
      if (alzadIds == null) {
        break missingId;
      }

      id = R.id.btnVerMapa;
      FloatingActionButton btnVerMapa = ViewBindings.findChildViewById(rootView, id);
      if (btnVerMapa == null) {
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

      id = R.id.evaNombre;
      TextView evaNombre = ViewBindings.findChildViewById(rootView, id);
      if (evaNombre == null) {
        break missingId;
      }

      id = R.id.fecha2;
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

      id = R.id.imageButton15;
      FloatingActionButton imageButton15 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton15 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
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

      id = R.id.layoutInformeRepor;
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

      id = R.id.nomLote2;
      TextView nomLote2 = ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.nomLoteTotales;
      TextView nomLoteTotales = ViewBindings.findChildViewById(rootView, id);
      if (nomLoteTotales == null) {
        break missingId;
      }

      id = R.id.numLabor2;
      EditText numLabor2 = ViewBindings.findChildViewById(rootView, id);
      if (numLabor2 == null) {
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

      id = R.id.spTrabFil;
      Spinner spTrabFil = ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil == null) {
        break missingId;
      }

      id = R.id.spTrabFil2;
      Spinner spTrabFil2 = ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil2 == null) {
        break missingId;
      }

      id = R.id.spnLote;
      Spinner spnLote = ViewBindings.findChildViewById(rootView, id);
      if (spnLote == null) {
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

      // Framework ID taken from android.R.id, like tabhost and tabs below; a layout that gives
      // these views app-defined IDs instead would fail this lookup.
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView233;
      TextView textView233 = ViewBindings.findChildViewById(rootView, id);
      if (textView233 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      id = R.id.textView8T2;
      TextView textView8T2 = ViewBindings.findChildViewById(rootView, id);
      if (textView8T2 == null) {
        break missingId;
      }

      id = R.id.textViewTra;
      TextView textViewTra = ViewBindings.findChildViewById(rootView, id);
      if (textViewTra == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.trabLab2Ids;
      TextView trabLab2Ids = ViewBindings.findChildViewById(rootView, id);
      if (trabLab2Ids == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      EditText txtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      // Reached only when all fifty-seven lookups returned non-null, so each field of the new
      // object is non-null; the DrawerLayout cast is the only check on the root's own type.
      return new ActivityEvaluacionesCalidadListaBinding((DrawerLayout) rootView, alzadIds,
          btnVerMapa, cortIds, cortNombres, dateDisplay, evaNombre, fecha2, fechaTotales,
          imageButton, imageButton15, imageButton2, imageButton3, imageButton7, imageButton8,
          imageButton9, layoutInformeRepor, layoutTotales, leftDrawer, linea, linearLayout,
          linearLayout1, linearLayout111, linearLayout18, linearLayout188, nomLote2, nomLoteTotales,
          numLabor2, palma, scrollhorizontal, scrollhorizontalTotales, scrollvertical,
          scrollverticalTotales, spTrabFil, spTrabFil2, spnLote, tab1, tab2, tab4, tabcontent,
          tabhost, tabla, tablaTotales, tabs, textView1, textView2, textView22, textView222,
          textView23, textView233, textView5, textView8, textView8T, textView8T2, textViewTra,
          tfFecha, trabLab2Ids, txtObservacion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, such as one ending in id/alzadIds, so the message names the layout
    // ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding therefore surfaces at bind time, naming the view,
    // instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
