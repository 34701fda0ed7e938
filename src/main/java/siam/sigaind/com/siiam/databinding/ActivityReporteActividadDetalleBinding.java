/*
 * Binds the activity_reporte_actividad_detalle layout, whose root is a DrawerLayout, to 19 typed
 * child references. These include a ListView drawer, a TabHost with its TabWidget and content
 * FrameLayout, LinearLayouts tab1 and tab2, text inputs, a date button and a RecyclerView. inflate
 * builds the tree and passes it to bind. bind finds each child by id in a fixed order, casts it
 * and hands the set to the private constructor, throwing with the resource name of the first child
 * not found. Three ids come from the platform's android.R rather than the app's R.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteActividadDetalleBinding {
  /**
   * The root is a DrawerLayout, so getRoot returns that type, and bind's final cast requires the
   * layout's top element to be one.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Both autocomplete fields are AutoCompleteTextView. This class sets no adapter on them.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteLabore;

  @NonNull
  public final AutoCompleteTextView autoCompleteVehiculos;

  @NonNull
  public final FloatingActionButton btnSalirActividades;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText horometroFinal;

  @NonNull
  public final EditText horometroInicial;

  @NonNull
  public final EditText insumoFinal;

  @NonNull
  public final EditText insumoInicial;

  @NonNull
  public final LinearLayout layoutInformeLineas;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  /**
   * Bound from R.id.left_drawer, which is spelled with an underscore unlike the field name.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final Button pickDate1;

  @NonNull
  public final RecyclerView recyclerViewDetalles;

  @NonNull
  public final Spinner spnActividades1;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are bound from android.R.id. TabHost.setup looks up
   * android.R.id.tabs and android.R.id.tabcontent to find its TabWidget and content frame, so
   * moving these to app ids would break both this binding and the TabHost.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  /**
   * Stores all 19 references; each argument was already null-checked in bind.
   */
  private ActivityReporteActividadDetalleBinding(@NonNull DrawerLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteLabore,
      @NonNull AutoCompleteTextView autoCompleteVehiculos,
      @NonNull FloatingActionButton btnSalirActividades, @NonNull TextView dateDisplay,
      @NonNull EditText horometroFinal, @NonNull EditText horometroInicial,
      @NonNull EditText insumoFinal, @NonNull EditText insumoInicial,
      @NonNull LinearLayout layoutInformeLineas, @NonNull LinearLayout layoutInformeRepor,
      @NonNull ListView leftDrawer, @NonNull Button pickDate1,
      @NonNull RecyclerView recyclerViewDetalles, @NonNull Spinner spnActividades1,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.autoCompleteLabore = autoCompleteLabore;
    this.autoCompleteVehiculos = autoCompleteVehiculos;
    this.btnSalirActividades = btnSalirActividades;
    this.dateDisplay = dateDisplay;
    this.horometroFinal = horometroFinal;
    this.horometroInicial = horometroInicial;
    this.insumoFinal = insumoFinal;
    this.insumoInicial = insumoInicial;
    this.layoutInformeLineas = layoutInformeLineas;
    this.layoutInformeRepor = layoutInformeRepor;
    this.leftDrawer = leftDrawer;
    this.pickDate1 = pickDate1;
    this.recyclerViewDetalles = recyclerViewDetalles;
    this.spnActividades1 = spnActividades1;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporteActividadDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporteActividadDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With attachToParent true, the root is added afterwards and
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_reporte_actividad_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReporteActividadDetalleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the view not found. The
    // first absent id in this sequence is the one reported: with both insumoFinal and tab2 absent,
    // the exception names insumoFinal.
    missingId: {
      id = R.id.autoCompleteLabore;
      AutoCompleteTextView autoCompleteLabore = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteLabore == null) {
        break missingId;
      }

      id = R.id.autoCompleteVehiculos;
      AutoCompleteTextView autoCompleteVehiculos = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteVehiculos == null) {
        break missingId;
      }

      id = R.id.btnSalirActividades;
      FloatingActionButton btnSalirActividades = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSalirActividades == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.horometroFinal;
      EditText horometroFinal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (horometroFinal == null) {
        break missingId;
      }

      id = R.id.horometroInicial;
      EditText horometroInicial = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (horometroInicial == null) {
        break missingId;
      }

      id = R.id.insumoFinal;
      EditText insumoFinal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (insumoFinal == null) {
        break missingId;
      }

      id = R.id.insumoInicial;
      EditText insumoInicial = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (insumoInicial == null) {
        break missingId;
      }

      id = R.id.layoutInformeLineas;
      LinearLayout layoutInformeLineas = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeLineas == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      // Casting to ListView means the drawer view in the layout must be a ListView or a subclass
      // of it.
      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.pickDate1;
      Button pickDate1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate1 == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetalles;
      RecyclerView recyclerViewDetalles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetalles == null) {
        break missingId;
      }

      id = R.id.spnActividades1;
      Spinner spnActividades1 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnActividades1 == null) {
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

      // From here on the lookups use platform ids, so a failure message names the android package,
      // for example android:id/tabcontent, not the app's package.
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

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout only after all children are found; a layout with another
      // root type fails here with ClassCastException.
      return new ActivityReporteActividadDetalleBinding((DrawerLayout) rootView,
          autoCompleteLabore, autoCompleteVehiculos, btnSalirActividades, dateDisplay,
          horometroFinal, horometroInicial, insumoFinal, insumoInicial, layoutInformeLineas,
          layoutInformeRepor, leftDrawer, pickDate1, recyclerViewDetalles, spnActividades1, tab1,
          tab2, tabcontent, tabhost, tabs);
    }
    // Reached only through a break from the labeled block. The id is converted to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
