/*
 * Holds typed references to the views of the evaluaciones_calidad layout, whose top view is a
 * DrawerLayout. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind looks up each required descendant by id, in a fixed order. It throws a
 * NullPointerException at the first absent one; otherwise it hands all views to the private
 * constructor in one positional call. Every field is final and set once, so an instance never
 * changes afterwards: callers read views from the public fields and the tree itself from getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Instances can only come from bind, so holding one means every listed view was present and of its
 * declared class when the object was built. Nothing here sets text, adapters or listeners on any
 * view; all such setup happens in the caller, on these references, after bind returns.
 */
public final class EvaluacionesCalidadBinding {
  /**
   * Unlike the child views this stays private and is reached through getRoot; it is the same
   * object bind received, cast to DrawerLayout there.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name, with four exceptions:
   * tfFecha comes from tf_fecha, and tabcontent, tabhost and tabs use framework ids. None is null
   * once the object exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView alzadIds;

  /**
   * btnVerMapa, imageButton15, imageButton2 and imageButton3 are FloatingActionButton from the
   * com.getbase library, while the other image buttons are platform ImageButton. The layout must
   * declare that exact library class for these four ids or bind fails with a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton btnVerMapa;

  @NonNull
  public final EditText cantidad;

  @NonNull
  public final TextView cortIds;

  @NonNull
  public final EditText cortNombres;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final TextView evaNombre;

  @NonNull
  public final TextView fecha2;

  @NonNull
  public final TextView fechaTotales;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton12;

  @NonNull
  public final FloatingActionButton imageButton15;

  @NonNull
  public final FloatingActionButton imageButton2;

  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final ImageButton imageButton9;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final LinearLayout layoutTotales;

  /**
   * leftDrawer is a ListView found under the DrawerLayout root; EvaluacionesCalidadIniBinding
   * binds a view with the same id and type from its own layout.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final EditText linea;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout111;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayout188;

  @NonNull
  public final TextView nomLote2;

  @NonNull
  public final TextView nomLoteTotales;

  @NonNull
  public final EditText numLabor2;

  @NonNull
  public final EditText palma;

  @NonNull
  public final HorizontalScrollView scrollhorizontal;

  @NonNull
  public final HorizontalScrollView scrollhorizontalTotales;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final ScrollView scrollverticalTotales;

  @NonNull
  public final Spinner spTrabFil;

  @NonNull
  public final Spinner spTrabFil2;

  @NonNull
  public final Spinner spnCriterio;

  @NonNull
  public final Spinner spnLote;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab4;

  /**
   * tabcontent, tabhost and tabs are looked up by android.R.id values, the ids TabHost expects for
   * its content frame and tab strip. The layout must therefore declare them with the android
   * namespace; an app id with the same name would not match.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TableLayout tablaTotales;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView233;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView8T;

  @NonNull
  public final TextView textView8T2;

  @NonNull
  public final TextView textViewTra;

  /**
   * The id behind this field keeps its underscore (tf_fecha); only the field name is camel case,
   * so renaming either side breaks the lookup in bind.
   */
  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final TextView trabLab2Ids;

  @NonNull
  public final EditText txtObservacion;

  /**
   * Called only from bind, after every lookup has succeeded, and it stores the references exactly
   * as given with no checks. Arguments are positional and many share a type, so an order slip in
   * bind's call would still compile. For example, swapping textView22 and textView222 there would
   * silently put each view in the other's field.
   */
  private EvaluacionesCalidadBinding(@NonNull DrawerLayout rootView, @NonNull TextView alzadIds,
      @NonNull FloatingActionButton btnVerMapa, @NonNull EditText cantidad,
      @NonNull TextView cortIds, @NonNull EditText cortNombres, @NonNull TextView dateDisplay,
      @NonNull TextView evaNombre, @NonNull TextView fecha2, @NonNull TextView fechaTotales,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton10,
      @NonNull ImageButton imageButton12, @NonNull FloatingActionButton imageButton15,
      @NonNull FloatingActionButton imageButton2, @NonNull FloatingActionButton imageButton3,
      @NonNull ImageButton imageButton7, @NonNull ImageButton imageButton8,
      @NonNull ImageButton imageButton9, @NonNull TextView labelCantidad,
      @NonNull LinearLayout layoutInformeRepor, @NonNull LinearLayout layoutTotales,
      @NonNull ListView leftDrawer, @NonNull EditText linea, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout111, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout linearLayout188, @NonNull TextView nomLote2,
      @NonNull TextView nomLoteTotales, @NonNull EditText numLabor2, @NonNull EditText palma,
      @NonNull HorizontalScrollView scrollhorizontal,
      @NonNull HorizontalScrollView scrollhorizontalTotales, @NonNull ScrollView scrollvertical,
      @NonNull ScrollView scrollverticalTotales, @NonNull Spinner spTrabFil,
      @NonNull Spinner spTrabFil2, @NonNull Spinner spnCriterio, @NonNull Spinner spnLote,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab4,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TableLayout tabla,
      @NonNull TableLayout tablaTotales, @NonNull TabWidget tabs, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView22, @NonNull TextView textView222,
      @NonNull TextView textView23, @NonNull TextView textView233, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView8, @NonNull TextView textView8T,
      @NonNull TextView textView8T2, @NonNull TextView textViewTra, @NonNull EditText tfFecha,
      @NonNull TextView trabLab2Ids, @NonNull EditText txtObservacion) {
    this.rootView = rootView;
    this.alzadIds = alzadIds;
    this.btnVerMapa = btnVerMapa;
    this.cantidad = cantidad;
    this.cortIds = cortIds;
    this.cortNombres = cortNombres;
    this.dateDisplay = dateDisplay;
    this.evaNombre = evaNombre;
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
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView222 = textView222;
    this.textView23 = textView23;
    this.textView233 = textView233;
    this.textView3 = textView3;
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
   * Returns the same DrawerLayout on every call: the view bind received. Every public field refers
   * to a descendant of it, so this is the view to place in the UI.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. Because the parent is
   * null, LayoutInflater gives the root no layout parameters, and the caller must supply them when
   * adding it somewhere.
   */
  @NonNull
  public static EvaluacionesCalidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false and attaches by hand afterwards, so the value
   * passed to bind is the layout's own DrawerLayout. LayoutInflater would return the parent
   * instead if it attached the view itself. Passing parent still lets LayoutInflater derive the
   * root's layout parameters from it.
   */
  @NonNull
  public static EvaluacionesCalidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluaciones_calidad, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it. The view is added before bind runs, so if bind then throws, the new tree is
    // already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, inflated here or elsewhere, provided its tree holds every id below with a
   * matching class and the view itself is a DrawerLayout. Checks run in field order, so with
   * several views absent only the first is reported. For example, if cantidad and palma are both
   * missing, the error names cantidad and palma is never checked.
   */
  @NonNull
  public static EvaluacionesCalidadBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return inside it. id still
    // holds the value just tried, which is what the code after the block names. The block cannot
    // end normally, because its last statement returns.
    missingId: {
      id = R.id.alzadIds;
      // findChildViewById searches the tree under rootView, and its generic result is cast to the
      // declared local type on assignment. A view of another class under this id therefore throws
      // ClassCastException here instead of counting as missing.
      TextView alzadIds = ViewBindings.findChildViewById(rootView, id);
      if (alzadIds == null) {
        break missingId;
      }

      id = R.id.btnVerMapa;
      FloatingActionButton btnVerMapa = ViewBindings.findChildViewById(rootView, id);
      if (btnVerMapa == null) {
        break missingId;
      }

      id = R.id.cantidad;
      EditText cantidad = ViewBindings.findChildViewById(rootView, id);
      if (cantidad == null) {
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

      id = R.id.imageButton10;
      ImageButton imageButton10 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = R.id.imageButton12;
      ImageButton imageButton12 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton12 == null) {
        break missingId;
      }

      id = R.id.imageButton15;
      // Same lookup pattern, but the local is a FloatingActionButton, so an ImageButton declared
      // under this id would fail the cast.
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

      id = R.id.labelCantidad;
      TextView labelCantidad = ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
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

      id = R.id.leftDrawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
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

      id = R.id.spnCriterio;
      Spinner spnCriterio = ViewBindings.findChildViewById(rootView, id);
      if (spnCriterio == null) {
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

      // Framework id, not an app id; a failure here is reported under the android package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // TabHost must appear under this framework id; the tab strip and content frame above and
      // below are found separately, not through this view.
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      // The one lookup whose id spelling differs from its local's name, by the underscore.
      id = R.id.tf_fecha;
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

      // Reached only when all 62 lookups returned non-null. The DrawerLayout cast runs after them,
      // so a missing child is reported before a wrong root type, which throws ClassCastException
      // here.
      return new EvaluacionesCalidadBinding((DrawerLayout) rootView, alzadIds, btnVerMapa,
          cantidad, cortIds, cortNombres, dateDisplay, evaNombre, fecha2, fechaTotales, imageButton,
          imageButton10, imageButton12, imageButton15, imageButton2, imageButton3, imageButton7,
          imageButton8, imageButton9, labelCantidad, layoutInformeRepor, layoutTotales, leftDrawer,
          linea, linearLayout1, linearLayout111, linearLayout18, linearLayout188, nomLote2,
          nomLoteTotales, numLabor2, palma, scrollhorizontal, scrollhorizontalTotales,
          scrollvertical, scrollverticalTotales, spTrabFil, spTrabFil2, spnCriterio, spnLote, tab1,
          tab2, tab4, tabcontent, tabhost, tabla, tablaTotales, tabs, textView1, textView2,
          textView22, textView222, textView23, textView233, textView3, textView5, textView8,
          textView8T, textView8T2, textViewTra, tfFecha, trabLab2Ids, txtObservacion);
    }
    // getResourceName turns the numeric id into package:type/entry form. A missing cantidad yields
    // a message ending in :id/cantidad, and a missing tabs yields android:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither bind nor the inflate overloads declare it; it
    // propagates out of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
