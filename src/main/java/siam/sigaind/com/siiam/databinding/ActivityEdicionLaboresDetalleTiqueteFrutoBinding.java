/*
 * Wraps an inflated activity_edicion_labores_detalle_tiquete_fruto layout and exposes 49 of its
 * child views, plus its DrawerLayout root, as typed final fields. A caller either inflates the
 * layout through one of the inflate overloads or hands an existing view tree to bind. Both paths
 * end in bind, which resolves every ID and casts each view to its field type before it calls the
 * private constructor. Once built, the object holds plain references and does no further lookups,
 * so later changes to the view tree are not reflected in these fields.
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
 * Instances come only from bind, so every public field is non-null and already typed. Adding or
 * removing a view means changing five places in the same order: the field, the constructor
 * parameter, its assignment, the lookup in bind and the argument passed to the constructor.
 */
public final class ActivityEdicionLaboresDetalleTiqueteFrutoBinding {
  /**
   * Each Cabecera row is looked up by its own ID. bind checks only that each ID resolves to a
   * TableRow, not which of tabla1 to tabla4 holds it.
   */
  @NonNull
  public final TableRow Cabecera1;

  @NonNull
  public final TableRow Cabecera2;

  @NonNull
  public final TableRow Cabecera3;

  @NonNull
  public final TableRow Cabecera4;

  /**
   * ImageButton01, ImageButton10 and ImageButton101 are plain ImageButtons, while imageButton3 and
   * imageButton5 are FloatingActionButtons from the com.getbase library. The casts in bind follow
   * these declared types, so swapping a widget class in the layout without changing its field
   * throws ClassCastException.
   */
  @NonNull
  public final ImageButton ImageButton01;

  @NonNull
  public final ImageButton ImageButton10;

  @NonNull
  public final ImageButton ImageButton101;

  /**
   * NumRacimos is an EditText, so anything read from it arrives as text; nothing here parses or
   * range-checks its contents.
   */
  @NonNull
  public final EditText NumRacimos;

  /**
   * Field names drop the underscores of their resource IDs. For example, activity_horizontal_view1
   * becomes activityHorizontalView1, and layout_InformeRepor and left_drawer are renamed the same
   * way.
   */
  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final HorizontalScrollView activityHorizontalView2;

  @NonNull
  public final HorizontalScrollView activityHorizontalView3;

  @NonNull
  public final HorizontalScrollView activityHorizontalView4;

  /**
   * cbmLote is an AutoCompleteTextView, the same type as spnVehiculos further down. The spnLabor
   * fields and spnSupervisor are Spinners.
   */
  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton5;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final LinearLayout layoutReporteTractores;

  @NonNull
  public final LinearLayout layoutVagon;

  @NonNull
  public final TextView lblVagon;

  /**
   * leftDrawer is a ListView resolved from left_drawer, beneath the same root that bind casts to
   * DrawerLayout.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayoutTabla1;

  @NonNull
  public final LinearLayout linearLayoutTabla2;

  @NonNull
  public final LinearLayout linearLayoutTabla3;

  @NonNull
  public final LinearLayout linearLayoutTabla4;

  @NonNull
  public final LinearLayout pruebaLayout;

  /**
   * bind only finds these Spinners and gives them no adapter or selection, so filling and reading
   * them falls to whatever code holds this binding.
   */
  @NonNull
  public final Spinner spnLaborAlce;

  @NonNull
  public final Spinner spnLaborCosecha;

  @NonNull
  public final Spinner spnLaborDescargue;

  @NonNull
  public final Spinner spnLaborTractorista;

  @NonNull
  public final Spinner spnSupervisor;

  @NonNull
  public final AutoCompleteTextView spnVehiculos;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab4;

  /**
   * tabcontent, tabhost and tabs use framework IDs because TabHost.setup finds its TabWidget by
   * android.R.id.tabs and its content FrameLayout by android.R.id.tabcontent. Renaming those IDs
   * in the layout would break both bind and the tab host.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla1;

  @NonNull
  public final TableLayout tabla2;

  @NonNull
  public final TableLayout tabla3;

  @NonNull
  public final TableLayout tabla4;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText tfFecha;

  /**
   * tfLinea1 and tfLinea2 are the last lookups in bind, so a layout lacking either one passes
   * every earlier check before it fails.
   */
  @NonNull
  public final EditText tfLinea1;

  @NonNull
  public final EditText tfLinea2;

  /**
   * Private and reachable only through getRoot. Its static type is DrawerLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Private, so the only way to get an instance is bind, which makes sure every argument is
   * non-null. The parameter order must match the argument list in bind: many neighbours share a
   * type, for example Cabecera1 and Cabecera2, and swapping them would still compile.
   */
  private ActivityEdicionLaboresDetalleTiqueteFrutoBinding(@NonNull DrawerLayout rootView,
      @NonNull TableRow Cabecera1, @NonNull TableRow Cabecera2, @NonNull TableRow Cabecera3,
      @NonNull TableRow Cabecera4, @NonNull ImageButton ImageButton01,
      @NonNull ImageButton ImageButton10, @NonNull ImageButton ImageButton101,
      @NonNull EditText NumRacimos, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull HorizontalScrollView activityHorizontalView2,
      @NonNull HorizontalScrollView activityHorizontalView3,
      @NonNull HorizontalScrollView activityHorizontalView4,
      @NonNull AutoCompleteTextView cbmLote, @NonNull TextView dateDisplay,
      @NonNull ImageButton imageButton1, @NonNull FloatingActionButton imageButton3,
      @NonNull FloatingActionButton imageButton5, @NonNull LinearLayout layoutInformeRepor,
      @NonNull LinearLayout layoutReporteTractores, @NonNull LinearLayout layoutVagon,
      @NonNull TextView lblVagon, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayoutTabla1, @NonNull LinearLayout linearLayoutTabla2,
      @NonNull LinearLayout linearLayoutTabla3, @NonNull LinearLayout linearLayoutTabla4,
      @NonNull LinearLayout pruebaLayout, @NonNull Spinner spnLaborAlce,
      @NonNull Spinner spnLaborCosecha, @NonNull Spinner spnLaborDescargue,
      @NonNull Spinner spnLaborTractorista, @NonNull Spinner spnSupervisor,
      @NonNull AutoCompleteTextView spnVehiculos, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab4, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla1, @NonNull TableLayout tabla2,
      @NonNull TableLayout tabla3, @NonNull TableLayout tabla4, @NonNull TabWidget tabs,
      @NonNull TextView textView1, @NonNull TextView textView111, @NonNull TextView textView3,
      @NonNull EditText tfFecha, @NonNull EditText tfLinea1, @NonNull EditText tfLinea2) {
    this.rootView = rootView;
    this.Cabecera1 = Cabecera1;
    this.Cabecera2 = Cabecera2;
    this.Cabecera3 = Cabecera3;
    this.Cabecera4 = Cabecera4;
    this.ImageButton01 = ImageButton01;
    this.ImageButton10 = ImageButton10;
    this.ImageButton101 = ImageButton101;
    this.NumRacimos = NumRacimos;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.activityHorizontalView2 = activityHorizontalView2;
    this.activityHorizontalView3 = activityHorizontalView3;
    this.activityHorizontalView4 = activityHorizontalView4;
    this.cbmLote = cbmLote;
    this.dateDisplay = dateDisplay;
    this.imageButton1 = imageButton1;
    this.imageButton3 = imageButton3;
    this.imageButton5 = imageButton5;
    this.layoutInformeRepor = layoutInformeRepor;
    this.layoutReporteTractores = layoutReporteTractores;
    this.layoutVagon = layoutVagon;
    this.lblVagon = lblVagon;
    this.leftDrawer = leftDrawer;
    this.linearLayoutTabla1 = linearLayoutTabla1;
    this.linearLayoutTabla2 = linearLayoutTabla2;
    this.linearLayoutTabla3 = linearLayoutTabla3;
    this.linearLayoutTabla4 = linearLayoutTabla4;
    this.pruebaLayout = pruebaLayout;
    this.spnLaborAlce = spnLaborAlce;
    this.spnLaborCosecha = spnLaborCosecha;
    this.spnLaborDescargue = spnLaborDescargue;
    this.spnLaborTractorista = spnLaborTractorista;
    this.spnSupervisor = spnSupervisor;
    this.spnVehiculos = spnVehiculos;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla1 = tabla1;
    this.tabla2 = tabla2;
    this.tabla3 = tabla3;
    this.tabla4 = tabla4;
    this.tabs = tabs;
    this.textView1 = textView1;
    this.textView111 = textView111;
    this.textView3 = textView3;
    this.tfFecha = tfFecha;
    this.tfLinea1 = tfLinea1;
    this.tfLinea2 = tfLinea2;
  }

  /**
   * Returns the same object that was handed to bind, already typed as DrawerLayout, with no
   * lookup.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so LayoutInflater gives the root no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityEdicionLaboresDetalleTiqueteFrutoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdicionLaboresDetalleTiqueteFrutoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters that suit it, but
    // attachToRoot is always false here. Attaching, when requested, happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.activity_edicion_labores_detalle_tiquete_fruto, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as it contains every required ID
   * with the expected class and its root is a DrawerLayout. A missing ID raises
   * NullPointerException. A view of the wrong class, or a root that is not a DrawerLayout, raises
   * ClassCastException.
   */
  @NonNull
  public static ActivityEdicionLaboresDetalleTiqueteFrutoBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing aborts with its resource name.
    int id;
    // Every failed check breaks out to the shared error code after this block. If the block runs
    // to its end without a break, the constructor result is returned and the throw is never
    // reached.
    missingId: {
      // id is overwritten before each lookup, so at any break it still holds the ID that failed.
      // Example: if Cabecera1 to Cabecera3 are found and Cabecera4 is not, id equals
      // R.id.Cabecera4 when the block exits.
      id = R.id.Cabecera1;
      // An absent ID gives null, which the check below turns into a break. A view that is present
      // but of another class fails at this cast instead.
      TableRow Cabecera1 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera1 == null) {
        break missingId;
      }

      id = R.id.Cabecera2;
      TableRow Cabecera2 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera2 == null) {
        break missingId;
      }

      id = R.id.Cabecera3;
      TableRow Cabecera3 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera3 == null) {
        break missingId;
      }

      id = R.id.Cabecera4;
      TableRow Cabecera4 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera4 == null) {
        break missingId;
      }

      id = R.id.ImageButton01;
      ImageButton ImageButton01 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ImageButton01 == null) {
        break missingId;
      }

      id = R.id.ImageButton10;
      ImageButton ImageButton10 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ImageButton10 == null) {
        break missingId;
      }

      id = R.id.ImageButton101;
      ImageButton ImageButton101 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ImageButton101 == null) {
        break missingId;
      }

      id = R.id.NumRacimos;
      EditText NumRacimos = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumRacimos == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view2;
      HorizontalScrollView activityHorizontalView2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView2 == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view3;
      HorizontalScrollView activityHorizontalView3 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView3 == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view4;
      HorizontalScrollView activityHorizontalView4 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView4 == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      FloatingActionButton imageButton3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      FloatingActionButton imageButton5 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.layout_InformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.layout_ReporteTractores;
      LinearLayout layoutReporteTractores = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReporteTractores == null) {
        break missingId;
      }

      id = R.id.layoutVagon;
      LinearLayout layoutVagon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVagon == null) {
        break missingId;
      }

      id = R.id.lblVagon;
      TextView lblVagon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblVagon == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla1;
      LinearLayout linearLayoutTabla1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla2;
      LinearLayout linearLayoutTabla2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla3;
      LinearLayout linearLayoutTabla3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla4;
      LinearLayout linearLayoutTabla4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla4 == null) {
        break missingId;
      }

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.spnLaborAlce;
      Spinner spnLaborAlce = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLaborAlce == null) {
        break missingId;
      }

      id = R.id.spnLaborCosecha;
      Spinner spnLaborCosecha = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLaborCosecha == null) {
        break missingId;
      }

      id = R.id.spnLaborDescargue;
      Spinner spnLaborDescargue = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLaborDescargue == null) {
        break missingId;
      }

      id = R.id.spnLaborTractorista;
      Spinner spnLaborTractorista = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLaborTractorista == null) {
        break missingId;
      }

      id = R.id.spnSupervisor;
      Spinner spnSupervisor = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnSupervisor == null) {
        break missingId;
      }

      id = R.id.spnVehiculos;
      AutoCompleteTextView spnVehiculos = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spnVehiculos == null) {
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

      // This is the first of three lookups that use framework IDs from android.R rather than this
      // app's R. The error path names them the same way, through getResourceName.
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

      id = R.id.tabla1;
      TableLayout tabla1 = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla1 == null) {
        break missingId;
      }

      id = R.id.tabla2;
      TableLayout tabla2 = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla2 == null) {
        break missingId;
      }

      id = R.id.tabla3;
      TableLayout tabla3 = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla3 == null) {
        break missingId;
      }

      id = R.id.tabla4;
      TableLayout tabla4 = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla4 == null) {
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

      id = R.id.textView111;
      TextView textView111 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      // Reached only when all 49 lookups succeeded. The root is cast to DrawerLayout here, after
      // the children, so a wrong root class shows up as ClassCastException and not as the
      // missing-view message.
      return new ActivityEdicionLaboresDetalleTiqueteFrutoBinding((DrawerLayout) rootView,
          Cabecera1, Cabecera2, Cabecera3, Cabecera4, ImageButton01, ImageButton10, ImageButton101,
          NumRacimos, activityHorizontalView1, activityHorizontalView2, activityHorizontalView3,
          activityHorizontalView4, cbmLote, dateDisplay, imageButton1, imageButton3, imageButton5,
          layoutInformeRepor, layoutReporteTractores, layoutVagon, lblVagon, leftDrawer,
          linearLayoutTabla1, linearLayoutTabla2, linearLayoutTabla3, linearLayoutTabla4,
          pruebaLayout, spnLaborAlce, spnLaborCosecha, spnLaborDescargue, spnLaborTractorista,
          spnSupervisor, spnVehiculos, tab1, tab2, tab4, tabcontent, tabhost, tabla1, tabla2,
          tabla3, tabla4, tabs, textView1, textView111, textView3, tfFecha, tfLinea1, tfLinea2);
    }
    // Runs only after a break. getResourceName turns the numeric id into a full name of the form
    // package:id/entry, so if tfLinea2 is the first missing view the message ends in id/tfLinea2.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
