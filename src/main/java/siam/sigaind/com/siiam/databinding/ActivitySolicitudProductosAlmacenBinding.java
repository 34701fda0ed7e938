/*
 * Binds the activity_solicitud_productos_almacen layout to thirty-seven public view fields plus
 * its DrawerLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * thirty-six descendants by id and stops at the first absent one with an exception naming it.
 * Otherwise it reuses the root for the one field that refers to it and calls the private
 * constructor. The result holds only final references taken at bind time, and nothing here looks
 * the views up again.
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
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Constructed only through bind. Each field is set exactly once and is non-null once bind returns.
 */
public final class ActivitySolicitudProductosAlmacenBinding implements ViewBinding {
  /**
   * The DrawerLayout root. The same object is also exposed as the public field preubaLayoutGrande.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AutoCompleteTextView AutoLabor;

  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final LinearLayout LinearLayoutFecha;

  @NonNull
  public final LinearLayout LinearLayoutFecha1;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final AutoCompleteTextView autoZonas;

  /**
   * Uses the FloatingActionButton class from com.getbase rather than the material one. The views
   * with these ids must be that library's class, or the cast in bind fails.
   */
  @NonNull
  public final FloatingActionButton btnSolicitar;

  @NonNull
  public final FloatingActionButton btnVolver;

  @NonNull
  public final EditText editTextFecha;

  @NonNull
  public final ImageButton imageButton16;

  @NonNull
  public final TextView labelDosis;

  @NonNull
  public final TextView labelDosisTotal;

  /**
   * Required like every other field here: a layout without R.id.left_drawer makes bind throw.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  /**
   * Refers to the root itself rather than a descendant. It is the same reference getRoot returns.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final Spinner spFechaP;

  @NonNull
  public final Spinner spOrden;

  /**
   * Declared as AutoCompleteTextView, so the view with R.id.spProducto must be one, whereas
   * spFechaP and spOrden must be Spinners.
   */
  @NonNull
  public final AutoCompleteTextView spProducto;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView556;

  @NonNull
  public final TextView textView557;

  @NonNull
  public final TextView textView5579;

  @NonNull
  public final TextView textView558;

  @NonNull
  public final TextView textView5588;

  @NonNull
  public final TextView textView5589;

  @NonNull
  public final TextView textViewFecha1;

  @NonNull
  public final TextView textViewLabor;

  @NonNull
  public final TextView textViewZonas;

  @NonNull
  public final EditText txtCantEjec;

  @NonNull
  public final EditText txtDosis;

  @NonNull
  public final EditText txtTotal;

  /**
   * Many parameters share a type, so swapping two in the call at the end of bind would still
   * compile but would bind views to the wrong fields. The argument order there must match this
   * list.
   */
  private ActivitySolicitudProductosAlmacenBinding(@NonNull DrawerLayout rootView,
      @NonNull AutoCompleteTextView AutoLabor, @NonNull TableRow Cabecera,
      @NonNull LinearLayout LinearLayoutFecha, @NonNull LinearLayout LinearLayoutFecha1,
      @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull AutoCompleteTextView autoZonas, @NonNull FloatingActionButton btnSolicitar,
      @NonNull FloatingActionButton btnVolver, @NonNull EditText editTextFecha,
      @NonNull ImageButton imageButton16, @NonNull TextView labelDosis,
      @NonNull TextView labelDosisTotal, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayoutTabla, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull LinearLayout pruebaLayout, @NonNull Spinner spFechaP, @NonNull Spinner spOrden,
      @NonNull AutoCompleteTextView spProducto, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TableLayout tabla, @NonNull TabWidget tabs, @NonNull TextView textView556,
      @NonNull TextView textView557, @NonNull TextView textView5579, @NonNull TextView textView558,
      @NonNull TextView textView5588, @NonNull TextView textView5589,
      @NonNull TextView textViewFecha1, @NonNull TextView textViewLabor,
      @NonNull TextView textViewZonas, @NonNull EditText txtCantEjec, @NonNull EditText txtDosis,
      @NonNull EditText txtTotal) {
    this.rootView = rootView;
    this.AutoLabor = AutoLabor;
    this.Cabecera = Cabecera;
    this.LinearLayoutFecha = LinearLayoutFecha;
    this.LinearLayoutFecha1 = LinearLayoutFecha1;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.autoZonas = autoZonas;
    this.btnSolicitar = btnSolicitar;
    this.btnVolver = btnVolver;
    this.editTextFecha = editTextFecha;
    this.imageButton16 = imageButton16;
    this.labelDosis = labelDosis;
    this.labelDosisTotal = labelDosisTotal;
    this.leftDrawer = leftDrawer;
    this.linearLayoutTabla = linearLayoutTabla;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.spFechaP = spFechaP;
    this.spOrden = spOrden;
    this.spProducto = spProducto;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.textView556 = textView556;
    this.textView557 = textView557;
    this.textView5579 = textView5579;
    this.textView558 = textView558;
    this.textView5588 = textView5588;
    this.textView5589 = textView5589;
    this.textViewFecha1 = textViewFecha1;
    this.textViewLabor = textViewLabor;
    this.textViewZonas = textViewZonas;
    this.txtCantEjec = txtCantEjec;
    this.txtDosis = txtDosis;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root, which is identical to preubaLayoutGrande.
    return rootView;
  }

  @NonNull
  public static ActivitySolicitudProductosAlmacenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitudProductosAlmacenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the inflated root. With true,
    // the inflater would return the parent instead, which is not what bind expects.
    View root = inflater.inflate(R.layout.activity_solicitud_productos_almacen, parent, false);
    // Attaching is done by hand. Callers that pass true must also pass a non-null parent, or
    // addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a lookup fails, the exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitudProductosAlmacenBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the failure path after the block can name it.
    int id;
    // The first null lookup breaks to the throw below the block, and full success returns from
    // inside it.
    missingId: {
      // Lookups run in the listed order, so when several ids are missing only the first in this
      // sequence is reported. For example, R.id.AutoLabor is reported whenever it is among the
      // missing ones.
      id = R.id.AutoLabor;
      // findChildViewById looks only below the root and yields null when nothing matches. A match
      // of another class makes this cast throw ClassCastException instead.
      AutoCompleteTextView AutoLabor = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (AutoLabor == null) {
        break missingId;
      }

      id = R.id.Cabecera;
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.LinearLayoutFecha;
      LinearLayout LinearLayoutFecha = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutFecha == null) {
        break missingId;
      }

      id = R.id.LinearLayoutFecha1;
      LinearLayout LinearLayoutFecha1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutFecha1 == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.autoZonas;
      AutoCompleteTextView autoZonas = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoZonas == null) {
        break missingId;
      }

      // Ids with underscores, such as btn_solicitar, are held in camel-case fields such as
      // btnSolicitar. When matching against the layout, use the id spelling.
      id = R.id.btn_solicitar;
      FloatingActionButton btnSolicitar = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSolicitar == null) {
        break missingId;
      }

      id = R.id.btn_volver;
      FloatingActionButton btnVolver = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.editTextFecha;
      EditText editTextFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextFecha == null) {
        break missingId;
      }

      id = R.id.imageButton16;
      ImageButton imageButton16 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton16 == null) {
        break missingId;
      }

      id = R.id.label_dosis;
      TextView labelDosis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelDosis == null) {
        break missingId;
      }

      id = R.id.label_dosis_total;
      TextView labelDosisTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelDosisTotal == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      // This field gets no lookup because the helper searches only descendants and would never
      // return the root. The root is reused directly instead. This cast and the one at
      // construction both require a DrawerLayout root.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.spFechaP;
      Spinner spFechaP = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spFechaP == null) {
        break missingId;
      }

      id = R.id.spOrden;
      Spinner spOrden = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spOrden == null) {
        break missingId;
      }

      id = R.id.spProducto;
      AutoCompleteTextView spProducto = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spProducto == null) {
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

      // These three ids come from android.R because TabHost finds its tab widget and content frame
      // by android.R.id.tabs and android.R.id.tabcontent.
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

      id = R.id.textView556;
      TextView textView556 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView556 == null) {
        break missingId;
      }

      id = R.id.textView557;
      TextView textView557 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView557 == null) {
        break missingId;
      }

      id = R.id.textView5579;
      TextView textView5579 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5579 == null) {
        break missingId;
      }

      id = R.id.textView558;
      TextView textView558 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView558 == null) {
        break missingId;
      }

      id = R.id.textView5588;
      TextView textView5588 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5588 == null) {
        break missingId;
      }

      id = R.id.textView5589;
      TextView textView5589 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5589 == null) {
        break missingId;
      }

      id = R.id.textView_fecha1;
      TextView textViewFecha1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFecha1 == null) {
        break missingId;
      }

      id = R.id.textViewLabor;
      TextView textViewLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabor == null) {
        break missingId;
      }

      id = R.id.textViewZonas;
      TextView textViewZonas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewZonas == null) {
        break missingId;
      }

      id = R.id.txtCantEjec;
      EditText txtCantEjec = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtCantEjec == null) {
        break missingId;
      }

      id = R.id.txtDosis;
      EditText txtDosis = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtDosis == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all thirty-six descendants were found and cast.
      id = R.id.txtTotal;
      EditText txtTotal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as preubaLayoutGrande, so both fields
      // point to one object.
      return new ActivitySolicitudProductosAlmacenBinding((DrawerLayout) rootView, AutoLabor,
          Cabecera, LinearLayoutFecha, LinearLayoutFecha1, activityHorizontalView1, autoZonas,
          btnSolicitar, btnVolver, editTextFecha, imageButton16, labelDosis, labelDosisTotal,
          leftDrawer, linearLayoutTabla, preubaLayoutGrande, pruebaLayout, spFechaP, spOrden,
          spProducto, tab1, tab2, tabcontent, tabhost, tabla, tabs, textView556, textView557,
          textView5579, textView558, textView5588, textView5589, textViewFecha1, textViewLabor,
          textViewZonas, txtCantEjec, txtDosis, txtTotal);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, an
    // absent txtDosis yields a resource name ending in :id/txtDosis.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to handle it. Only the first
    // missing id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
