/*
 * Holds typed references to the views of the reporte_cosecha_detalle_con_tractores layout, whose
 * root is a DrawerLayout, so screen code can reach each widget through a field instead of repeated
 * lookups. Callers either inflate the layout through one of the two inflate methods, both of which
 * end in bind, or call bind directly on a view hierarchy they already have. bind finds each
 * required child by ID, casts it to the expected widget type, and passes them all to the private
 * constructor, which stores them in final fields. If a required view is absent, no binding is
 * created and a NullPointerException naming the missing resource is thrown instead.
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
 * Instances cannot change once built: every field is final and is set once by the private
 * constructor. The only way to get an instance is through bind or the inflate methods that call
 * it.
 */
public final class ReporteCosechaDetalleConTractoresBinding {
  /**
   * Top of the bound hierarchy. It is kept private and exposed through getRoot, and it is the same
   * object that bind also stores in preubaLayoutGrande.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TableRow Cabecera1;

  @NonNull
  public final TableRow Cabecera2;

  @NonNull
  public final TableRow Cabecera3;

  @NonNull
  public final TableRow Cabecera4;

  @NonNull
  public final ImageButton ImageButton01;

  @NonNull
  public final ImageButton ImageButton10;

  @NonNull
  public final ImageButton ImageButton101;

  @NonNull
  public final EditText NumRacimos;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final HorizontalScrollView activityHorizontalView2;

  @NonNull
  public final HorizontalScrollView activityHorizontalView3;

  @NonNull
  public final HorizontalScrollView activityHorizontalView4;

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
   * Filled from R.id.left_drawer, so the Java field name is written differently from the resource
   * ID it comes from. Search the layout for left_drawer, not leftDrawer.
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

  /**
   * Not found by ID. bind fills it by casting the root view itself, so it refers to the same
   * DrawerLayout that getRoot returns.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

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
   * Resolved through the platform ID android.R.id.tabcontent rather than an app ID, as are tabhost
   * and tabs. TabHost.setup expects children with exactly these platform IDs, so renaming them in
   * the layout would break both this lookup and the tab setup.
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

  @NonNull
  public final EditText tfLinea1;

  @NonNull
  public final EditText tfLinea2;

  /**
   * Only stores its arguments and performs no checks, because bind has already rejected any
   * missing view before calling it. The argument order must match the parameter list exactly: many
   * parameters share a type, so a swapped pair would still compile but bind the wrong widgets.
   */
  private ReporteCosechaDetalleConTractoresBinding(@NonNull DrawerLayout rootView,
      @NonNull TableRow Cabecera1, @NonNull TableRow Cabecera2, @NonNull TableRow Cabecera3,
      @NonNull TableRow Cabecera4, @NonNull ImageButton ImageButton01,
      @NonNull ImageButton ImageButton10, @NonNull ImageButton ImageButton101,
      @NonNull EditText NumRacimos, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull HorizontalScrollView activityHorizontalView2,
      @NonNull HorizontalScrollView activityHorizontalView3,
      @NonNull HorizontalScrollView activityHorizontalView4, @NonNull AutoCompleteTextView cbmLote,
      @NonNull TextView dateDisplay, @NonNull ImageButton imageButton1,
      @NonNull FloatingActionButton imageButton3, @NonNull FloatingActionButton imageButton5,
      @NonNull LinearLayout layoutInformeRepor, @NonNull LinearLayout layoutReporteTractores,
      @NonNull LinearLayout layoutVagon, @NonNull TextView lblVagon, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayoutTabla1, @NonNull LinearLayout linearLayoutTabla2,
      @NonNull LinearLayout linearLayoutTabla3, @NonNull LinearLayout linearLayoutTabla4,
      @NonNull DrawerLayout preubaLayoutGrande, @NonNull LinearLayout pruebaLayout,
      @NonNull Spinner spnLaborAlce, @NonNull Spinner spnLaborCosecha,
      @NonNull Spinner spnLaborDescargue, @NonNull Spinner spnLaborTractorista,
      @NonNull Spinner spnSupervisor, @NonNull AutoCompleteTextView spnVehiculos,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab4,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TableLayout tabla1,
      @NonNull TableLayout tabla2, @NonNull TableLayout tabla3, @NonNull TableLayout tabla4,
      @NonNull TabWidget tabs, @NonNull TextView textView1, @NonNull TextView textView111,
      @NonNull TextView textView3, @NonNull EditText tfFecha, @NonNull EditText tfLinea1,
      @NonNull EditText tfLinea2) {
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
    this.preubaLayoutGrande = preubaLayoutGrande;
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
   * Returns the top-level DrawerLayout, the view a caller places on screen or attaches elsewhere.
   * It is the same instance as preubaLayoutGrande.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated view gets no parent-derived layout parameters and is not
   * attached anywhere, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ReporteCosechaDetalleConTractoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. attachToParent decides whether the new root is added to
   * parent; when it is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ReporteCosechaDetalleConTractoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent is still passed
    // so the inflater can build layout parameters that match the parent's type. Attaching is done
    // explicitly below, because inflating with true would return the parent instead of the
    // layout's own DrawerLayout, and bind needs the DrawerLayout.
    View root = inflater.inflate(R.layout.reporte_cosecha_detalle_con_tractores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a view is missing, bind still throws even though the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy has the expected IDs, not only one inflated by this class.
   * Each found view is cast to its field's type, so a view with the right ID but an incompatible
   * class raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ReporteCosechaDetalleConTractoresBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing aborts with its ID.
    int id;
    // Labeled block: the success path returns from inside it, so the code after the block runs
    // only when a lookup breaks out. id is written before each lookup, which leaves it holding the
    // ID of the view that was not found at the moment of the break.
    missingId: {
      id = R.id.Cabecera1;
      // findChildViewById searches below rootView, not rootView itself, which is why the root is
      // handled separately further down.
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

      id = R.id.activityHorizontalView1;
      HorizontalScrollView activityHorizontalView1 =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.activityHorizontalView2;
      HorizontalScrollView activityHorizontalView2 =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView2 == null) {
        break missingId;
      }

      id = R.id.activityHorizontalView3;
      HorizontalScrollView activityHorizontalView3 =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView3 == null) {
        break missingId;
      }

      id = R.id.activityHorizontalView4;
      HorizontalScrollView activityHorizontalView4 =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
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

      // imageButton3 and imageButton5 are declared as the com.getbase FloatingActionButton type,
      // unlike imageButton1, so callers get that library's API on these two fields only.
      id = R.id.imageButton3;
      FloatingActionButton imageButton3 =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      FloatingActionButton imageButton5 =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.layoutReporteTractores;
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

      // The root is taken by a direct cast rather than a lookup, because findChildViewById only
      // looks below rootView and would never match the root's own ID. If rootView is not a
      // DrawerLayout, this line throws ClassCastException instead of the missing-view
      // NullPointerException.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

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

      // spnVehiculos and cbmLote are AutoCompleteTextView, not Spinner, so callers read their
      // values as typed text rather than as a selected item like the other spn fields.
      id = R.id.spnVehiculos;
      AutoCompleteTextView spnVehiculos =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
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

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The TabHost is searched like any other child, so it must sit somewhere below the
      // DrawerLayout root and cannot be the root itself.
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
      // Last lookup: getting past this check means every view found by ID was present.
      if (tfLinea2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again here for the
      // private rootView field, so that field and preubaLayoutGrande hold the same object.
      return new ReporteCosechaDetalleConTractoresBinding((DrawerLayout) rootView, Cabecera1,
          Cabecera2, Cabecera3, Cabecera4, ImageButton01, ImageButton10, ImageButton101, NumRacimos,
          activityHorizontalView1, activityHorizontalView2, activityHorizontalView3,
          activityHorizontalView4, cbmLote, dateDisplay, imageButton1, imageButton3, imageButton5,
          layoutInformeRepor, layoutReporteTractores, layoutVagon, lblVagon, leftDrawer,
          linearLayoutTabla1, linearLayoutTabla2, linearLayoutTabla3, linearLayoutTabla4,
          preubaLayoutGrande, pruebaLayout, spnLaborAlce, spnLaborCosecha, spnLaborDescargue,
          spnLaborTractorista, spnSupervisor, spnVehiculos, tab1, tab2, tab4, tabcontent, tabhost,
          tabla1, tabla2, tabla3, tabla4, tabs, textView1, textView111, textView3, tfFecha,
          tfLinea1, tfLinea2);
    }
    // getResourceName turns the numeric ID into its full name in the form package:type/entry. For
    // example, if the four Cabecera rows are found but ImageButton01 is not, id still holds
    // R.id.ImageButton01, and the name ends in id/ImageButton01.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate methods pass it on unchanged. The message carries the
    // resource name, so the absent view can be identified from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
