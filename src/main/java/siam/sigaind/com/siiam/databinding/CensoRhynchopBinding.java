/*
 * Inflates or wraps the censo_rhynchop layout and exposes its views as typed final fields, so
 * callers never do their own ID lookups. Both inflate overloads end in bind. bind finds each
 * required view under the given root, casts it to its declared type and hands all of them to the
 * private constructor in a single call. If any lookup returns null, bind throws instead of
 * returning a partly filled object, so every public field of a returned instance refers to a view
 * in that hierarchy. The root must be a DrawerLayout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so inflate and bind are the only ways to obtain one.
 */
public final class CensoRhynchopBinding {
  /**
   * The DrawerLayout given to bind; getRoot returns it, and it is the same object as
   * preubaLayoutGrande.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  /**
   * btnMapa, button1 and button2 are FloatingActionButton from the com.getbase library, not
   * android.widget.Button, so code that uses them must work with that type.
   */
  @NonNull
  public final FloatingActionButton btnMapa;

  @NonNull
  public final FloatingActionButton button1;

  @NonNull
  public final FloatingActionButton button2;

  @NonNull
  public final TextView censo;

  @NonNull
  public final CheckBox chkCambioFeromona;

  @NonNull
  public final CheckBox chkMttoCebo;

  @NonNull
  public final CheckBox chkMttoTrampa;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  /**
   * Bound from the layout ID left_drawer; only the field name is written in camel case.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final EditText numHembras;

  @NonNull
  public final EditText numMachos;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final Spinner spnRonda;

  @NonNull
  public final Spinner spnTrampa;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are found through platform IDs in android.R.id rather than the
   * app's R, because TabHost.setup() looks for its tab strip and content frame under those IDs.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textRonda;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewLote;

  @NonNull
  public final AutoCompleteTextView txtLote;

  @NonNull
  public final EditText txtObservacion;

  /**
   * Only bind calls this, and only after every view has been found and cast, so no argument is
   * null; the views are stored without further checks.
   */
  private CensoRhynchopBinding(@NonNull DrawerLayout rootView, @NonNull TableRow Cabecera,
      @NonNull HorizontalScrollView activityHorizontalView1, @NonNull FloatingActionButton btnMapa,
      @NonNull FloatingActionButton button1, @NonNull FloatingActionButton button2,
      @NonNull TextView censo, @NonNull CheckBox chkCambioFeromona,
      @NonNull CheckBox chkMttoCebo, @NonNull CheckBox chkMttoTrampa,
      @NonNull LinearLayout layoutInformeRepor, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayoutTabla, @NonNull EditText numHembras,
      @NonNull EditText numMachos, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull LinearLayout pruebaLayout, @NonNull Spinner spnRonda, @NonNull Spinner spnTrampa,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla, @NonNull TabWidget tabs,
      @NonNull TextView textRonda, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textViewLote,
      @NonNull AutoCompleteTextView txtLote, @NonNull EditText txtObservacion) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnMapa = btnMapa;
    this.button1 = button1;
    this.button2 = button2;
    this.censo = censo;
    this.chkCambioFeromona = chkCambioFeromona;
    this.chkMttoCebo = chkMttoCebo;
    this.chkMttoTrampa = chkMttoTrampa;
    this.layoutInformeRepor = layoutInformeRepor;
    this.leftDrawer = leftDrawer;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutTabla = linearLayoutTabla;
    this.numHembras = numHembras;
    this.numMachos = numMachos;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.spnRonda = spnRonda;
    this.spnTrampa = spnTrampa;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.textRonda = textRonda;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textViewLote = textViewLote;
    this.txtLote = txtLote;
    this.txtObservacion = txtObservacion;
  }

  /**
   * Returns the view the caller must place on screen; after inflate with attachToParent false it
   * has no parent yet.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container and stays detached until the caller adds it.
   */
  @NonNull
  public static CensoRhynchopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because that branch calls addView on it.
   */
  @NonNull
  public static CensoRhynchopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the inflater still uses parent to build the root's
    // layout parameters, and attaching by hand below means bind receives the inflated root and not
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.censo_rhynchop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required view.
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere; rootView must be a DrawerLayout, or the cast
   * further down throws ClassCastException after the earlier lookups have run.
   */
  @NonNull
  public static CensoRhynchopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // break missingId leaves this block with id still holding the ID just looked up, skips the
    // return and falls through to the error path below; the only other way out is that return.
    missingId: {
      // Lookups run in field-name order and stop at the first missing view, so only that one is
      // reported even if several are absent.
      id = R.id.Cabecera;
      // Each cast assumes the view under that ID has the stated class; a different widget type
      // throws ClassCastException instead of reaching the null check.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activityHorizontalView1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnMapa;
      FloatingActionButton btnMapa = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMapa == null) {
        break missingId;
      }

      id = R.id.button1;
      FloatingActionButton button1 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      FloatingActionButton button2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.censo;
      TextView censo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (censo == null) {
        break missingId;
      }

      id = R.id.chkCambioFeromona;
      CheckBox chkCambioFeromona = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkCambioFeromona == null) {
        break missingId;
      }

      id = R.id.chkMttoCebo;
      CheckBox chkMttoCebo = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkMttoCebo == null) {
        break missingId;
      }

      id = R.id.chkMttoTrampa;
      CheckBox chkMttoTrampa = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkMttoTrampa == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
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

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.numHembras;
      EditText numHembras = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (numHembras == null) {
        break missingId;
      }

      id = R.id.numMachos;
      EditText numMachos = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (numMachos == null) {
        break missingId;
      }

      // The root itself, so no ID is recorded and no null check is needed; a root that is not a
      // DrawerLayout fails here with ClassCastException.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.spnRonda;
      Spinner spnRonda = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnRonda == null) {
        break missingId;
      }

      id = R.id.spnTrampa;
      Spinner spnTrampa = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnTrampa == null) {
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

      // A platform ID, so the reported name on failure comes from the android package rather than
      // the app's.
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

      id = R.id.textRonda;
      TextView textRonda = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRonda == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewLote;
      TextView textViewLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLote == null) {
        break missingId;
      }

      id = R.id.txtLote;
      AutoCompleteTextView txtLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      EditText txtObservacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the arguments must stay in the
      // constructor's parameter order, since several share a type and a swap would still compile.
      return new CensoRhynchopBinding((DrawerLayout) rootView, Cabecera, activityHorizontalView1,
          btnMapa, button1, button2, censo, chkCambioFeromona, chkMttoCebo, chkMttoTrampa,
          layoutInformeRepor, leftDrawer, linearLayout, linearLayout3, linearLayoutTabla, numHembras,
          numMachos, preubaLayoutGrande, pruebaLayout, spnRonda, spnTrampa, tab1, tab2, tabcontent,
          tabhost, tabla, tabs, textRonda, textView2, textView3, textView4, textView5, textViewLote,
          txtLote, txtObservacion);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, a missing
    // numHembras yields a message ending in id/numHembras.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
