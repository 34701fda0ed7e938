/*
 * Gives typed access to the widgets of the censo_produccion layout so that callers do not have to
 * look them up again and again. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind finds each required child by ID, casts it to its widget class, and then
 * either builds the binding or throws an exception naming the first ID it could not find. The root
 * must be a DrawerLayout. It is stored twice: privately for getRoot and publicly as
 * preubaLayoutGrande. Every field is final and is set only by the private constructor, so a
 * binding always refers to the single tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Each instance holds references into one existing view tree and does not create views of
 * its own.
 */
public final class CensoProduccionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as preubaLayoutGrande, because
   * bind passes the root cast to DrawerLayout for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final EditText RacPint;

  @NonNull
  public final EditText RacVerdes;

  @NonNull
  public final EditText abortRaci;

  @NonNull
  public final EditText abortflores;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final FloatingActionButton btnVerMapa;

  @NonNull
  public final TextView censoEnf;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText flores;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  /**
   * Found under the resource ID left_drawer, so the field name and the ID in the layout are
   * spelled differently.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final EditText linea;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TextView nomLoteEnf2;

  @NonNull
  public final TextView numCensoEnf2;

  @NonNull
  public final EditText palma;

  @NonNull
  public final Button pickDate;

  /**
   * This is the layout root itself, not a child found by ID, so bind has no missing-view check for
   * it.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final FloatingActionButton salirFree;

  @NonNull
  public final Spinner spnLote;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * The three tab fields use platform IDs from android.R rather than the app's R, because TabHost
   * locates its tab strip and content frame by those fixed IDs.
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
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView textView999;

  @NonNull
  public final TextView txtIdLoteEnf;

  @NonNull
  public final TextView txtObservacionEnf;

  /**
   * The constructor only stores references and does no null checks, because bind rejects any
   * missing view before it gets here. Many parameters share a type, so swapping two TextView or
   * LinearLayout arguments would still compile while wiring fields to the wrong widgets.
   */
  private CensoProduccionBinding(@NonNull DrawerLayout rootView, @NonNull TableRow Cabecera,
      @NonNull EditText RacPint, @NonNull EditText RacVerdes, @NonNull EditText abortRaci,
      @NonNull EditText abortflores, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull FloatingActionButton btnVerMapa, @NonNull TextView censoEnf,
      @NonNull TextView dateDisplay, @NonNull EditText flores,
      @NonNull LinearLayout layoutInformeRepor, @NonNull ListView leftDrawer, @NonNull EditText linea,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayoutTabla,
      @NonNull TextView nomLoteEnf2, @NonNull TextView numCensoEnf2, @NonNull EditText palma,
      @NonNull Button pickDate, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull LinearLayout pruebaLayout, @NonNull FloatingActionButton salirFree,
      @NonNull Spinner spnLote, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TableLayout tabla,
      @NonNull TabWidget tabs, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView9,
      @NonNull TextView textView99, @NonNull TextView textView999, @NonNull TextView txtIdLoteEnf,
      @NonNull TextView txtObservacionEnf) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.RacPint = RacPint;
    this.RacVerdes = RacVerdes;
    this.abortRaci = abortRaci;
    this.abortflores = abortflores;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnVerMapa = btnVerMapa;
    this.censoEnf = censoEnf;
    this.dateDisplay = dateDisplay;
    this.flores = flores;
    this.layoutInformeRepor = layoutInformeRepor;
    this.leftDrawer = leftDrawer;
    this.linea = linea;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout17 = linearLayout17;
    this.linearLayoutTabla = linearLayoutTabla;
    this.nomLoteEnf2 = nomLoteEnf2;
    this.numCensoEnf2 = numCensoEnf2;
    this.palma = palma;
    this.pickDate = pickDate;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.salirFree = salirFree;
    this.spnLote = spnLote;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.textView99 = textView99;
    this.textView999 = textView999;
    this.txtIdLoteEnf = txtIdLoteEnf;
    this.txtObservacionEnf = txtObservacionEnf;
  }

  /**
   * Returns the root narrowed to DrawerLayout, which meets the ViewBinding contract with a more
   * specific type than View.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params are applied to the root
   * and the tree is left detached.
   */
  @NonNull
  public static CensoProduccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params for the root; attaching happens here only
   * if attachToParent is true.
   */
  @NonNull
  public static CensoProduccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout root itself rather than
    // the parent, and that root is what bind needs to search from.
    View root = inflater.inflate(R.layout.censo_produccion, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, or addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new root whether or not it was attached, so the lookups behave the same in
    // both cases.
    return bind(root);
  }

  /**
   * Walks the required IDs in a fixed order, reusing the single variable id to remember which
   * lookup is in progress. On success it returns a fully populated binding; otherwise it throws.
   * The root is cast to DrawerLayout, so passing any other root class fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static CensoProduccionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls to the error path
    // with id still holding the ID that failed. For example, if Cabecera is found but RacPint is
    // not, id equals R.id.RacPint when the block exits.
    missingId: {
      id = R.id.Cabecera;
      // The casts are checked only at runtime. A view that has a matching ID but a different class
      // throws ClassCastException at its cast instead of producing the missing-view message.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.RacPint;
      EditText RacPint = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RacPint == null) {
        break missingId;
      }

      id = R.id.RacVerdes;
      EditText RacVerdes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RacVerdes == null) {
        break missingId;
      }

      id = R.id.abortRaci;
      EditText abortRaci = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (abortRaci == null) {
        break missingId;
      }

      id = R.id.abortflores;
      EditText abortflores = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (abortflores == null) {
        break missingId;
      }

      id = R.id.activityHorizontalView1;
      HorizontalScrollView activityHorizontalView1 =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnVerMapa;
      FloatingActionButton btnVerMapa =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVerMapa == null) {
        break missingId;
      }

      id = R.id.censoEnf;
      TextView censoEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (censoEnf == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.flores;
      EditText flores = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (flores == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      // The lookup uses R.id.left_drawer, while the local variable and field are named leftDrawer.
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

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.nomLoteEnf2;
      TextView nomLoteEnf2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLoteEnf2 == null) {
        break missingId;
      }

      id = R.id.numCensoEnf2;
      TextView numCensoEnf2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numCensoEnf2 == null) {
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

      // The root is cast directly rather than searched for, so id is not updated here. A root that
      // is not a DrawerLayout fails at this cast, before any of the later lookups run.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.salirFree;
      FloatingActionButton salirFree =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (salirFree == null) {
        break missingId;
      }

      id = R.id.spnLote;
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

      // tabcontent, tabhost and tabs are looked up under android.R IDs, so the layout must declare
      // them with those platform IDs for the lookups to succeed.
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

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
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

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.textView999;
      TextView textView999 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView999 == null) {
        break missingId;
      }

      id = R.id.txtIdLoteEnf;
      TextView txtIdLoteEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLoteEnf == null) {
        break missingId;
      }

      id = R.id.txtObservacionEnf;
      TextView txtObservacionEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacionEnf == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view, so every argument is non-null, as the
      // constructor's annotations require. The root is cast a second time here, but the result is
      // the same object as preubaLayoutGrande.
      return new CensoProduccionBinding((DrawerLayout) rootView, Cabecera, RacPint, RacVerdes,
          abortRaci, abortflores, activityHorizontalView1, btnVerMapa, censoEnf, dateDisplay,
          flores, layoutInformeRepor, leftDrawer, linea, linearLayout, linearLayout1, linearLayout17,
          linearLayoutTabla, nomLoteEnf2, numCensoEnf2, palma, pickDate, preubaLayoutGrande,
          pruebaLayout, salirFree, spnLote, tab1, tab2, tabcontent, tabhost, tabla, tabs, textView1,
          textView2, textView22, textView23, textView3, textView4, textView5, textView9, textView99,
          textView999, txtIdLoteEnf, txtObservacionEnf);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; for the earlier example it ends in id/RacPint. It throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or an
    // exception, never a partly filled one. Only the first missing ID is reported, even when
    // several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
