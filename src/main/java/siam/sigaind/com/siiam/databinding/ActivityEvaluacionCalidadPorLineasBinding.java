/*
 * Holds typed references to the views of the activity_evaluacion_calidad_por_lineas layout, so
 * callers can reach them without looking each one up by id. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated tree to bind. Both routes
 * end in bind, which looks up every required id, casts each view to its declared widget type and
 * hands them all to the private constructor. Every field is final and set once, so a binding stays
 * tied to the tree it was built from. If any required view is absent, bind throws instead of
 * returning a partly filled object, and the root must be a DrawerLayout.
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
 * Instances come only from bind, since the constructor is private, and each instance wraps exactly
 * one inflated tree.
 */
public final class ActivityEvaluacionCalidadPorLineasBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed through getRoot, which keeps its
   * DrawerLayout type visible to callers.
   */
  private final DrawerLayout rootView;

  /**
   * Each public field refers to the view with the matching id inside rootView and is never null
   * once bind succeeds. The name follows the id with underscores dropped and the next letter
   * capitalised, so eva_nombre becomes evaNombre and left_drawer becomes leftDrawer.
   */
  public final TextView alzadIds;

  /**
   * Typed as AutoCompleteTextView, so bind fails with ClassCastException if the layout gives this
   * id to a plain TextView or any other widget.
   */
  public final AutoCompleteTextView cbmLotId;

  public final TextView cortIds;

  public final EditText cortNombres;

  public final TextView dateDisplay;

  public final TextView evaNombre;

  public final TextView fecha2;

  public final TextView fechaTotales;

  /**
   * This is the com.getbase FloatingActionButton type, so the layout must declare that same class
   * for the cast in bind to succeed.
   */
  public final FloatingActionButton imageButton15;

  public final FloatingActionButton imageButton2;

  public final FloatingActionButton imageButton3;

  public final LinearLayout layoutInformeRepor;

  public final LinearLayout layoutTotales;

  public final ListView leftDrawer;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout111;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout188;

  public final TextView nomLote2;

  public final TextView nomLoteTotales;

  public final EditText numLabor2;

  public final HorizontalScrollView scrollhorizontal;

  public final HorizontalScrollView scrollhorizontalTotales;

  public final ScrollView scrollvertical;

  public final ScrollView scrollverticalTotales;

  public final Spinner spTrabFil;

  public final Spinner spTrabFil2;

  public final LinearLayout tab1;

  public final LinearLayout tab2;

  public final LinearLayout tab4;

  /**
   * tabcontent, tabhost and tabs take their ids from android.R rather than the app's R. These are
   * the ids TabHost looks for to find its tab strip and content frame, so renaming them in the
   * layout breaks both bind and tab setup.
   */
  public final FrameLayout tabcontent;

  public final TabHost tabhost;

  public final TableLayout tabla;

  public final TableLayout tablaTotales;

  public final TabWidget tabs;

  public final TextView textView2;

  public final TextView textView22;

  public final TextView textView222;

  public final TextView textView23;

  public final TextView textView233;

  public final TextView textView5;

  public final TextView textView8T;

  public final TextView textView8T2;

  public final TextView textViewTra;

  public final EditText tfFecha;

  public final EditText tfLinea1;

  public final EditText tfLinea2;

  public final TextView trabLab2Ids;

  public final EditText txtObservacion;

  /**
   * Only bind calls this, after every argument has been checked to be non-null. Many parameters
   * share a type, so the argument order in bind's return must match this list exactly; a swap
   * would still compile but would wire the wrong view into a field.
   */
  private ActivityEvaluacionCalidadPorLineasBinding(DrawerLayout rootView,
      TextView alzadIds, AutoCompleteTextView cbmLotId,
      TextView cortIds, EditText cortNombres, TextView dateDisplay,
      TextView evaNombre, TextView fecha2, TextView fechaTotales,
      FloatingActionButton imageButton15, FloatingActionButton imageButton2,
      FloatingActionButton imageButton3, LinearLayout layoutInformeRepor,
      LinearLayout layoutTotales, ListView leftDrawer,
      LinearLayout linearLayout, LinearLayout linearLayout1,
      LinearLayout linearLayout111, LinearLayout linearLayout18,
      LinearLayout linearLayout188, TextView nomLote2,
      TextView nomLoteTotales, EditText numLabor2,
      HorizontalScrollView scrollhorizontal,
      HorizontalScrollView scrollhorizontalTotales, ScrollView scrollvertical,
      ScrollView scrollverticalTotales, Spinner spTrabFil,
      Spinner spTrabFil2, LinearLayout tab1, LinearLayout tab2,
      LinearLayout tab4, FrameLayout tabcontent, TabHost tabhost,
      TableLayout tabla, TableLayout tablaTotales, TabWidget tabs,
      TextView textView2, TextView textView22, TextView textView222,
      TextView textView23, TextView textView233, TextView textView5,
      TextView textView8T, TextView textView8T2, TextView textViewTra,
      EditText tfFecha, EditText tfLinea1, EditText tfLinea2,
      TextView trabLab2Ids, EditText txtObservacion) {
    this.rootView = rootView;
    this.alzadIds = alzadIds;
    this.cbmLotId = cbmLotId;
    this.cortIds = cortIds;
    this.cortNombres = cortNombres;
    this.dateDisplay = dateDisplay;
    this.evaNombre = evaNombre;
    this.fecha2 = fecha2;
    this.fechaTotales = fechaTotales;
    this.imageButton15 = imageButton15;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.layoutInformeRepor = layoutInformeRepor;
    this.layoutTotales = layoutTotales;
    this.leftDrawer = leftDrawer;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout111 = linearLayout111;
    this.linearLayout18 = linearLayout18;
    this.linearLayout188 = linearLayout188;
    this.nomLote2 = nomLote2;
    this.nomLoteTotales = nomLoteTotales;
    this.numLabor2 = numLabor2;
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
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView222 = textView222;
    this.textView23 = textView23;
    this.textView233 = textView233;
    this.textView5 = textView5;
    this.textView8T = textView8T;
    this.textView8T2 = textView8T2;
    this.textViewTra = textViewTra;
    this.tfFecha = tfFecha;
    this.tfLinea1 = tfLinea1;
    this.tfLinea2 = tfLinea2;
    this.trabLab2Ids = trabLab2Ids;
    this.txtObservacion = txtObservacion;
  }

  /**
   * Returns the same DrawerLayout that was passed to bind; no new view is created.
   */
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * resolved against any container; it is the same as calling inflate(inflater, null, false).
   */
  public static ActivityEvaluacionCalidadPorLineasBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards if asked. The binding's
   * root is therefore the inflated layout itself and not parent. When attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  public static ActivityEvaluacionCalidadPorLineasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluacion_calidad_por_lineas, parent, false);
    if (attachToParent) {
      // Plain addView places the root after any children parent already has.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id in the order the fields are declared. It returns only when every
   * lookup succeeds; otherwise it throws for the first id that fails.
   */
  public static ActivityEvaluacionCalidadPorLineasBinding bind(View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // The return at the end of the block leaves the method, so control reaches the code after the
    // block only through a break.
    missingId: {
      id = R.id.alzadIds;
      // Example: if alzadIds is found but the layout has no cbmLotId, the second check breaks out
      // with id equal to R.id.cbmLotId, and the thrown message names that entry. Views later in
      // the list are never looked up.
      TextView alzadIds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alzadIds == null) {
        break missingId;
      }

      id = R.id.cbmLotId;
      AutoCompleteTextView cbmLotId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLotId == null) {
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

      // The layout ids eva_nombre, left_drawer, sp_trabFil, sp_trabFil2 and the tf_ ids contain
      // underscores that the Java names drop. Search the layout by the id used here, not by the
      // field name.
      id = R.id.eva_nombre;
      TextView evaNombre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (evaNombre == null) {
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

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.layoutTotales;
      LinearLayout layoutTotales = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTotales == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.nomLote2;
      TextView nomLote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.nomLoteTotales;
      TextView nomLoteTotales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLoteTotales == null) {
        break missingId;
      }

      id = R.id.numLabor2;
      EditText numLabor2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (numLabor2 == null) {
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

      id = R.id.sp_trabFil;
      Spinner spTrabFil = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil == null) {
        break missingId;
      }

      id = R.id.sp_trabFil2;
      Spinner spTrabFil2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spTrabFil2 == null) {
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

      // These platform ids belong to the android package, so if one is missing the message from
      // getResourceName names it under android rather than the app.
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

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      id = R.id.textViewTra;
      TextView textViewTra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTra == null) {
        break missingId;
      }

      id = R.id.tf_fecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tf_linea1;
      EditText tfLinea1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea1 == null) {
        break missingId;
      }

      id = R.id.tf_linea2;
      EditText tfLinea2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea2 == null) {
        break missingId;
      }

      id = R.id.trabLab2Ids;
      TextView trabLab2Ids = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trabLab2Ids == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      EditText txtObservacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      // The root is not type-checked until this cast. A root that is not a DrawerLayout passes
      // every lookup and then fails here with ClassCastException, not with the
      // NullPointerException below.
      return new ActivityEvaluacionCalidadPorLineasBinding((DrawerLayout) rootView, alzadIds,
          cbmLotId, cortIds, cortNombres, dateDisplay, evaNombre, fecha2, fechaTotales,
          imageButton15, imageButton2, imageButton3, layoutInformeRepor, layoutTotales, leftDrawer,
          linearLayout, linearLayout1, linearLayout111, linearLayout18, linearLayout188, nomLote2,
          nomLoteTotales, numLabor2, scrollhorizontal, scrollhorizontalTotales, scrollvertical,
          scrollverticalTotales, spTrabFil, spTrabFil2, tab1, tab2, tab4, tabcontent, tabhost,
          tabla, tablaTotales, tabs, textView2, textView22, textView222, textView23, textView233,
          textView5, textView8T, textView8T2, textViewTra, tfFecha, tfLinea1, tfLinea2,
          trabLab2Ids, txtObservacion);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // view. For example, a missing tabla gives a name ending in id/tabla.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view is reported as a NullPointerException, so callers that
    // catch other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
