/*
 * Binds the views of the reporte_labores_programacion layout to typed, final fields, so callers
 * read views without calling findViewById or casting themselves. Either inflate overload expands
 * the layout and then hands the root to bind. bind looks up each required child in a fixed order
 * and casts it to its declared type. If every lookup succeeds, it passes all results to the
 * private constructor. If any lookup returns null, bind stops at that point and throws, naming the
 * missing id. After construction no field changes; the binding holds the same view objects for its
 * whole life.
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

import siam.sigaind.com.siiam.R;

/**
 * Holds one reference per required view plus the root, so callers get typed access after a single
 * bind. Instances come only from inflate or bind, because the constructor is private, and bind
 * creates one only after every lookup has returned a view.
 */
public final class ReporteLaboresProgramacionBinding {
  /**
   * The root passed to bind, cast to DrawerLayout; bind throws ClassCastException if the layout's
   * root is any other view type.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field below holds the view found under the resource id of the same name;
   * leftDrawer, tabcontent, tabhost and tabs are the exceptions, resolved by the ids noted in
   * bind.
   */
  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final TableRow Cabecera1;

  /**
   * Both horizontal scroll views are required; a layout variant without either makes bind throw
   * instead of leaving a null field.
   */
  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final HorizontalScrollView activityHorizontalView2;

  @NonNull
  public final Button addTrabajadores;

  @NonNull
  public final Button button12;

  @NonNull
  public final EditText cantProducto;

  @NonNull
  public final EditText cantidad;

  @NonNull
  public final TextView cantidadAcomulada;

  @NonNull
  public final EditText dosisProducto;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final TextView labelLabor;

  @NonNull
  public final TextView labelLote;

  @NonNull
  public final TextView labelUReportar;

  @NonNull
  public final LinearLayout layoutInformeReport;

  @NonNull
  public final LinearLayout layoutUP;

  /**
   * Typed as EditText, so this view's text can be changed by the user, unlike the TextView fields
   * that share the lbl prefix.
   */
  @NonNull
  public final EditText lblFecha;

  @NonNull
  public final TextView lblOrdenes;

  @NonNull
  public final TextView lblUMedida;

  @NonNull
  public final TextView lblUMedidalblUMedidaProd;

  @NonNull
  public final TextView lblcantAcum;

  /**
   * Resolved from R.id.left_drawer rather than an id spelled like the field.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final LinearLayout linearLayoutTabla1;

  @NonNull
  public final ListView listProductos;

  @NonNull
  public final TextView nomLabor;

  @NonNull
  public final TextView nomLabor2;

  @NonNull
  public final TextView nomLote2;

  @NonNull
  public final TextView ordenId;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final Spinner spnLotes;

  /**
   * Typed as AutoCompleteTextView, not Spinner, so it is used as a text field with suggestions,
   * not with the Spinner selection API.
   */
  @NonNull
  public final AutoCompleteTextView spnProducto;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab4;

  /**
   * Resolved from the platform id android.R.id.tabcontent, which TabHost looks for when it is set
   * up.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Resolved from android.R.id.tabhost, a platform id, not one defined in this app's R class.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TableLayout tablaTra;

  /**
   * Resolved from android.R.id.tabs; TabHost expects its TabWidget under this platform id.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView558;

  @NonNull
  public final EditText txtCantEjec;

  @NonNull
  public final EditText txtHorasTrabajadas;

  @NonNull
  public final TextView txtIdLabor;

  @NonNull
  public final TextView txtIdLote;

  @NonNull
  public final EditText unidadDeProduccionProgramacion;

  /**
   * Stores the views that bind has already found and cast; it does no lookup or null check itself,
   * so its non-null guarantee depends entirely on bind.
   */
  private ReporteLaboresProgramacionBinding(@NonNull DrawerLayout rootView,
      @NonNull TableRow Cabecera, @NonNull TableRow Cabecera1,
      @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull HorizontalScrollView activityHorizontalView2, @NonNull Button addTrabajadores,
      @NonNull Button button12, @NonNull EditText cantProducto, @NonNull EditText cantidad,
      @NonNull TextView cantidadAcomulada, @NonNull EditText dosisProducto,
      @NonNull ImageButton imageButton1, @NonNull ImageButton imageButton2,
      @NonNull ImageButton imageButton3, @NonNull ImageButton imageButton4,
      @NonNull ImageButton imageButton5, @NonNull TextView labelCantidad,
      @NonNull TextView labelLabor, @NonNull TextView labelLote, @NonNull TextView labelUReportar,
      @NonNull LinearLayout layoutInformeReport, @NonNull LinearLayout layoutUP,
      @NonNull EditText lblFecha, @NonNull TextView lblOrdenes, @NonNull TextView lblUMedida,
      @NonNull TextView lblUMedidalblUMedidaProd, @NonNull TextView lblcantAcum,
      @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayoutTabla,
      @NonNull LinearLayout linearLayoutTabla1, @NonNull ListView listProductos,
      @NonNull TextView nomLabor, @NonNull TextView nomLabor2, @NonNull TextView nomLote2,
      @NonNull TextView ordenId, @NonNull LinearLayout pruebaLayout, @NonNull Spinner spnLotes,
      @NonNull AutoCompleteTextView spnProducto, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab4, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla, @NonNull TableLayout tablaTra,
      @NonNull TabWidget tabs, @NonNull TextView textView120, @NonNull TextView textView2,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView50,
      @NonNull TextView textView55, @NonNull TextView textView558, @NonNull EditText txtCantEjec,
      @NonNull EditText txtHorasTrabajadas, @NonNull TextView txtIdLabor,
      @NonNull TextView txtIdLote, @NonNull EditText unidadDeProduccionProgramacion) {
    // Plain field assignments in declaration order; because every field is final, the binding's
    // views are fixed from here on.
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.Cabecera1 = Cabecera1;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.activityHorizontalView2 = activityHorizontalView2;
    this.addTrabajadores = addTrabajadores;
    this.button12 = button12;
    this.cantProducto = cantProducto;
    this.cantidad = cantidad;
    this.cantidadAcomulada = cantidadAcomulada;
    this.dosisProducto = dosisProducto;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.labelCantidad = labelCantidad;
    this.labelLabor = labelLabor;
    this.labelLote = labelLote;
    this.labelUReportar = labelUReportar;
    this.layoutInformeReport = layoutInformeReport;
    this.layoutUP = layoutUP;
    this.lblFecha = lblFecha;
    this.lblOrdenes = lblOrdenes;
    this.lblUMedida = lblUMedida;
    this.lblUMedidalblUMedidaProd = lblUMedidalblUMedidaProd;
    this.lblcantAcum = lblcantAcum;
    this.leftDrawer = leftDrawer;
    this.linearLayout1 = linearLayout1;
    this.linearLayout17 = linearLayout17;
    this.linearLayoutTabla = linearLayoutTabla;
    this.linearLayoutTabla1 = linearLayoutTabla1;
    this.listProductos = listProductos;
    this.nomLabor = nomLabor;
    this.nomLabor2 = nomLabor2;
    this.nomLote2 = nomLote2;
    this.ordenId = ordenId;
    this.pruebaLayout = pruebaLayout;
    this.spnLotes = spnLotes;
    this.spnProducto = spnProducto;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab4 = tab4;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tablaTra = tablaTra;
    this.tabs = tabs;
    this.textView120 = textView120;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView50 = textView50;
    this.textView55 = textView55;
    this.textView558 = textView558;
    this.txtCantEjec = txtCantEjec;
    this.txtHorasTrabajadas = txtHorasTrabajadas;
    this.txtIdLabor = txtIdLabor;
    this.txtIdLote = txtIdLote;
    this.unidadDeProduccionProgramacion = unidadDeProduccionProgramacion;
  }

  /**
   * Returns the DrawerLayout that bind received, typically passed to setContentView or returned
   * from a fragment's onCreateView.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent; the caller attaches the view itself.
   */
  @NonNull
  public static ReporteLaboresProgramacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; with
   * false, parent may be null and only affects the layout parameters inflation produces.
   */
  @NonNull
  public static ReporteLaboresProgramacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the call returns the
    // layout's own root rather than parent; bind needs that root to find the children and to cast
    // it to DrawerLayout.
    View root = inflater.inflate(R.layout.reporte_labores_programacion, parent, false);
    // Attaching after inflation gives the same parent-child result as inflating with attachment,
    // while root still refers to the inflated DrawerLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so when bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view, for example when a fragment's view exists
   * before the binding. rootView must be the DrawerLayout root of this layout, and every required
   * child id must be present under it. The first absent child ends the search; later ids are not
   * checked.
   */
  @NonNull
  public static ReporteLaboresProgramacionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A labeled block, not a loop: each break jumps straight past the return to the exception code
    // below, with id still holding the lookup that failed. For example, if Cabecera is found but
    // Cabecera1 is not, id equals R.id.Cabecera1 when the block is left, and the message names
    // that id.
    missingId: {
      id = R.id.Cabecera;
      // findChildViewById returns null when no view has this id; the cast throws
      // ClassCastException if a view exists under the id but has another type, and that case is
      // not turned into the missing-view message.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.Cabecera1;
      TableRow Cabecera1 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera1 == null) {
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

      id = R.id.addTrabajadores;
      Button addTrabajadores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addTrabajadores == null) {
        break missingId;
      }

      id = R.id.button12;
      Button button12 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.cantProducto;
      EditText cantProducto = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantProducto == null) {
        break missingId;
      }

      id = R.id.cantidad;
      EditText cantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantidad == null) {
        break missingId;
      }

      id = R.id.cantidadAcomulada;
      TextView cantidadAcomulada = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cantidadAcomulada == null) {
        break missingId;
      }

      id = R.id.dosisProducto;
      EditText dosisProducto = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dosisProducto == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.labelCantidad;
      TextView labelCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
        break missingId;
      }

      id = R.id.labelLabor;
      TextView labelLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLabor == null) {
        break missingId;
      }

      id = R.id.labelLote;
      TextView labelLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLote == null) {
        break missingId;
      }

      id = R.id.labelUReportar;
      TextView labelUReportar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelUReportar == null) {
        break missingId;
      }

      id = R.id.layoutInformeReport;
      LinearLayout layoutInformeReport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeReport == null) {
        break missingId;
      }

      id = R.id.layoutUP;
      LinearLayout layoutUP = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUP == null) {
        break missingId;
      }

      // The lookup is cast to EditText, so the layout must declare this id on an EditText or a
      // subclass.
      id = R.id.lblFecha;
      EditText lblFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lblOrdenes;
      TextView lblOrdenes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblOrdenes == null) {
        break missingId;
      }

      id = R.id.lblUMedida;
      TextView lblUMedida = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUMedida == null) {
        break missingId;
      }

      id = R.id.lblUMedidalblUMedidaProd;
      TextView lblUMedidalblUMedidaProd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUMedidalblUMedidaProd == null) {
        break missingId;
      }

      id = R.id.lblcantAcum;
      TextView lblcantAcum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblcantAcum == null) {
        break missingId;
      }

      // The id uses the resource name left_drawer while the local and field are named leftDrawer;
      // renaming the id in the layout means changing this constant.
      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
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

      id = R.id.linearLayoutTabla1;
      LinearLayout linearLayoutTabla1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla1 == null) {
        break missingId;
      }

      id = R.id.listProductos;
      ListView listProductos = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listProductos == null) {
        break missingId;
      }

      id = R.id.nomLabor;
      TextView nomLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabor == null) {
        break missingId;
      }

      id = R.id.nomLabor2;
      TextView nomLabor2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLabor2 == null) {
        break missingId;
      }

      id = R.id.nomLote2;
      TextView nomLote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.ordenId;
      TextView ordenId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordenId == null) {
        break missingId;
      }

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.spnLotes;
      Spinner spnLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLotes == null) {
        break missingId;
      }

      // Cast to AutoCompleteTextView; a plain Spinner under this id would fail the cast.
      id = R.id.spnProducto;
      AutoCompleteTextView spnProducto =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spnProducto == null) {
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

      // Platform ids come from android.R, not the app's R; the layout must use these exact ids for
      // tabcontent, tabhost and tabs, or these lookups return null and bind throws.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The TabHost is looked up as a child of the root, so it must sit inside the DrawerLayout
      // and cannot be the root itself.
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

      id = R.id.tablaTra;
      TableLayout tablaTra = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablaTra == null) {
        break missingId;
      }

      // Third and last platform id; the remaining lookups return to the app's own R ids.
      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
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

      id = R.id.textView50;
      TextView textView50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView558;
      TextView textView558 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView558 == null) {
        break missingId;
      }

      id = R.id.txtCantEjec;
      EditText txtCantEjec = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtCantEjec == null) {
        break missingId;
      }

      id = R.id.txtHorasTrabajadas;
      EditText txtHorasTrabajadas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtHorasTrabajadas == null) {
        break missingId;
      }

      id = R.id.txtIdLabor;
      TextView txtIdLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLabor == null) {
        break missingId;
      }

      id = R.id.txtIdLote;
      TextView txtIdLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLote == null) {
        break missingId;
      }

      // Final required lookup; passing it means every required view was found, and the block
      // reaches the return.
      id = R.id.unidadDeProduccionProgramacion;
      EditText unidadDeProduccionProgramacion =
          (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unidadDeProduccionProgramacion == null) {
        break missingId;
      }

      // Reached only when every lookup in the block found its view; the root is cast to
      // DrawerLayout here, after the children, so a root of the wrong type is reported only once
      // all children were found.
      return new ReporteLaboresProgramacionBinding((DrawerLayout) rootView, Cabecera, Cabecera1,
          activityHorizontalView1, activityHorizontalView2, addTrabajadores, button12, cantProducto,
          cantidad, cantidadAcomulada, dosisProducto, imageButton1, imageButton2, imageButton3,
          imageButton4, imageButton5, labelCantidad, labelLabor, labelLote, labelUReportar,
          layoutInformeReport, layoutUP, lblFecha, lblOrdenes, lblUMedida, lblUMedidalblUMedidaProd,
          lblcantAcum, leftDrawer, linearLayout1, linearLayout17, linearLayoutTabla,
          linearLayoutTabla1, listProductos, nomLabor, nomLabor2, nomLote2, ordenId, pruebaLayout,
          spnLotes, spnProducto, tab1, tab2, tab4, tabcontent, tabhost, tabla, tablaTra, tabs,
          textView120, textView2, textView22, textView23, textView50, textView55, textView558,
          txtCantEjec, txtHorasTrabajadas, txtIdLabor, txtIdLote, unidadDeProduccionProgramacion);
    }
    // Turns the numeric id into its resource name for the message, using the resources of the view
    // being bound; getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so any caller that receives a
    // binding can use every field without checking it for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
