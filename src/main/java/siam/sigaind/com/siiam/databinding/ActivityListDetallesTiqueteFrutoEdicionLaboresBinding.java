/*
 * Binds the activity_list_detalles_tiquete_fruto_edicion_labores layout, whose root is a
 * DrawerLayout, to twenty-seven typed views. inflate builds the tree and passes it to bind. bind
 * looks up twenty-six children by id in a fixed order and gets the remaining view,
 * layoutEditarLaboresDetallesTiqueteFruto, by casting the root itself. The private constructor
 * runs only when every lookup succeeds, and it receives that cast root twice: once as rootView for
 * getRoot and once as the public field. The first missing id stops bind with a
 * NullPointerException carrying that id's resource name.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityListDetallesTiqueteFrutoEdicionLaboresBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind sets it to the same DrawerLayout object as
   * layoutEditarLaboresDetallesTiqueteFruto.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * TextView01 and textView1 are separate fields bound to separate ids; their names differ only in
   * case and digits, so the field must be picked by its id in the layout.
   */
  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button addTrabajadores;

  @NonNull
  public final Spinner clientes;

  @NonNull
  public final TextView dateDisplay;

  /**
   * Typed as the com.getbase FloatingActionButton, not ImageButton, so code using it goes through
   * that class; imageButton4 has the same type, while imageButton3 is a plain ImageButton.
   */
  @NonNull
  public final FloatingActionButton imageButton1;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton4;

  @NonNull
  public final LinearLayout layoutConductor;

  /**
   * Refers to the root DrawerLayout, obtained by casting the root rather than by id lookup; it and
   * getRoot() return the same object.
   */
  @NonNull
  public final DrawerLayout layoutEditarLaboresDetallesTiqueteFruto;

  @NonNull
  public final LinearLayout layoutLabor;

  @NonNull
  public final LinearLayout layoutVagon;

  @NonNull
  public final LinearLayout layoutVehiculo;

  @NonNull
  public final TextView lblConductor;

  @NonNull
  public final TextView lblLaborPago;

  @NonNull
  public final TextView lblVagon;

  /**
   * A ListView found by id below the root; it is a separate view from the root DrawerLayout that
   * this class stores.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView listTrabaj;

  @NonNull
  public final Spinner numTiquete;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final LinearLayout pruebaLayout;

  /**
   * spnConductor and spnVagones are AutoCompleteTextView and take typed input, even though they
   * share a prefix with spnLaborPago and spnVehiculos, which are Spinners.
   */
  @NonNull
  public final AutoCompleteTextView spnConductor;

  @NonNull
  public final Spinner spnLaborPago;

  @NonNull
  public final AutoCompleteTextView spnVagones;

  @NonNull
  public final Spinner spnVehiculos;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  /**
   * Private and called only from bind; the root arrives both as rootView and as
   * layoutEditarLaboresDetallesTiqueteFruto.
   */
  private ActivityListDetallesTiqueteFrutoEdicionLaboresBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView TextView01, @NonNull Button addTrabajadores, @NonNull Spinner clientes,
      @NonNull TextView dateDisplay, @NonNull FloatingActionButton imageButton1,
      @NonNull ImageButton imageButton3, @NonNull FloatingActionButton imageButton4,
      @NonNull LinearLayout layoutConductor,
      @NonNull DrawerLayout layoutEditarLaboresDetallesTiqueteFruto,
      @NonNull LinearLayout layoutLabor, @NonNull LinearLayout layoutVagon,
      @NonNull LinearLayout layoutVehiculo, @NonNull TextView lblConductor,
      @NonNull TextView lblLaborPago, @NonNull TextView lblVagon, @NonNull ListView leftDrawer,
      @NonNull ListView listTrabaj, @NonNull Spinner numTiquete, @NonNull Button pickDate,
      @NonNull LinearLayout pruebaLayout, @NonNull AutoCompleteTextView spnConductor,
      @NonNull Spinner spnLaborPago, @NonNull AutoCompleteTextView spnVagones,
      @NonNull Spinner spnVehiculos, @NonNull LinearLayout tab1, @NonNull TextView textView1,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.addTrabajadores = addTrabajadores;
    this.clientes = clientes;
    this.dateDisplay = dateDisplay;
    this.imageButton1 = imageButton1;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.layoutConductor = layoutConductor;
    this.layoutEditarLaboresDetallesTiqueteFruto = layoutEditarLaboresDetallesTiqueteFruto;
    this.layoutLabor = layoutLabor;
    this.layoutVagon = layoutVagon;
    this.layoutVehiculo = layoutVehiculo;
    this.lblConductor = lblConductor;
    this.lblLaborPago = lblLaborPago;
    this.lblVagon = lblVagon;
    this.leftDrawer = leftDrawer;
    this.listTrabaj = listTrabaj;
    this.numTiquete = numTiquete;
    this.pickDate = pickDate;
    this.pruebaLayout = pruebaLayout;
    this.spnConductor = spnConductor;
    this.spnLaborPago = spnLaborPago;
    this.spnVagones = spnVagones;
    this.spnVehiculos = spnVehiculos;
    this.tab1 = tab1;
    this.textView1 = textView1;
    this.textView3 = textView3;
  }

  /**
   * The covariant DrawerLayout return type lets callers use DrawerLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with parent null and attachToParent false, so the result is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityListDetallesTiqueteFrutoEdicionLaboresBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDetallesTiqueteFrutoEdicionLaboresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root; parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_list_detalles_tiquete_fruto_edicion_labores, parent, false);
    // With a null parent this branch throws NullPointerException at addView, so a true flag
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDetallesTiqueteFrutoEdicionLaboresBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id
    int id;
    // Any break leaves this block with id set to the id that was not found, and the binding is
    // never constructed.
    missingId: {
      // The order of these assignments decides which id is reported when several are missing; with
      // both TextView01 and clientes absent, the message names TextView01.
      id = R.id.TextView01;
      TextView TextView01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.addTrabajadores;
      Button addTrabajadores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addTrabajadores == null) {
        break missingId;
      }

      id = R.id.clientes;
      Spinner clientes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (clientes == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      // The cast expects the com.getbase FloatingActionButton; a view of another class under this
      // id throws ClassCastException.
      FloatingActionButton imageButton1 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      FloatingActionButton imageButton4 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.layout_conductor;
      LinearLayout layoutConductor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConductor == null) {
        break missingId;
      }

      // The root is cast here, between the layout_conductor and layout_labor lookups, so a root
      // that is not a DrawerLayout fails only if the first eight lookups succeeded.
      DrawerLayout layoutEditarLaboresDetallesTiqueteFruto = (DrawerLayout) rootView;

      id = R.id.layout_labor;
      LinearLayout layoutLabor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabor == null) {
        break missingId;
      }

      id = R.id.layout_vagon;
      LinearLayout layoutVagon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVagon == null) {
        break missingId;
      }

      id = R.id.layout_vehiculo;
      LinearLayout layoutVehiculo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVehiculo == null) {
        break missingId;
      }

      id = R.id.lbl_conductor;
      TextView lblConductor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblConductor == null) {
        break missingId;
      }

      id = R.id.lbl_laborPago;
      TextView lblLaborPago = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLaborPago == null) {
        break missingId;
      }

      id = R.id.lbl_vagon;
      TextView lblVagon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblVagon == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.listTrabaj;
      ListView listTrabaj = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listTrabaj == null) {
        break missingId;
      }

      id = R.id.numTiquete;
      Spinner numTiquete = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (numTiquete == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.prueba_layout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.spn_conductor;
      // A view of another class under spn_conductor, such as a Spinner, is found by the lookup but
      // makes this cast throw ClassCastException.
      AutoCompleteTextView spnConductor = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spnConductor == null) {
        break missingId;
      }

      id = R.id.spn_laborPago;
      Spinner spnLaborPago = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLaborPago == null) {
        break missingId;
      }

      id = R.id.spn_vagones;
      AutoCompleteTextView spnVagones = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spnVagones == null) {
        break missingId;
      }

      id = R.id.spn_vehiculos;
      Spinner spnVehiculos = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnVehiculos == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The already-cast root is passed as both the rootView argument and the
      // layoutEditarLaboresDetallesTiqueteFruto argument, so no second cast happens here.
      return new ActivityListDetallesTiqueteFrutoEdicionLaboresBinding(layoutEditarLaboresDetallesTiqueteFruto, TextView01, addTrabajadores, clientes, dateDisplay, imageButton1,
          imageButton3, imageButton4, layoutConductor, layoutEditarLaboresDetallesTiqueteFruto,
          layoutLabor, layoutVagon, layoutVehiculo, lblConductor, lblLaborPago, lblVagon,
          leftDrawer, listTrabaj, numTiquete, pickDate, pruebaLayout, spnConductor, spnLaborPago,
          spnVagones, spnVehiculos, tab1, textView1, textView3);
    }
    // Reached only through a break; getResourceName renders id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException; the fixed prefix and the resource name in the
    // message are what identify the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
