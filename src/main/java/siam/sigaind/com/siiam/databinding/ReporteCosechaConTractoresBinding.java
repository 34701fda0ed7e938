/*
 * Wraps the view tree of the reporte_cosecha_con_tractores layout, whose root is a DrawerLayout,
 * in one object that holds a typed reference to each view the class names. Callers either use one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every view by id in a fixed order and builds the object only when all of
 * them are found, so a returned binding never carries a null field. The first missing id stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Instances exist only through bind, since the constructor is private; every public field is final
 * and set once there, so a binding always reflects the view tree it was bound to.
 */
public final class ReporteCosechaConTractoresBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as preubaLayoutGrande.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button addTrabajadores;

  @NonNull
  public final Spinner clientes;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final FloatingActionButton imageButton1;

  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton4;

  @NonNull
  public final LinearLayout layoutConductor;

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
   * Bound from the view whose id is left_drawer; snake_case ids map to camelCase field names, as
   * prueba_layout does for pruebaLayout.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView listTrabaj;

  @NonNull
  public final TextView numTiquete;

  @NonNull
  public final Button pickDate;

  /**
   * Not looked up by id: bind sets it to the root itself, cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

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
   * Only stores its arguments and performs no checks of its own, relying on bind to pass only
   * non-null views.
   */
  private ReporteCosechaConTractoresBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView TextView01, @NonNull Button addTrabajadores, @NonNull Spinner clientes,
      @NonNull TextView dateDisplay, @NonNull FloatingActionButton imageButton1,
      @NonNull FloatingActionButton imageButton3, @NonNull FloatingActionButton imageButton4,
      @NonNull LinearLayout layoutConductor, @NonNull LinearLayout layoutLabor,
      @NonNull LinearLayout layoutVagon, @NonNull LinearLayout layoutVehiculo,
      @NonNull TextView lblConductor, @NonNull TextView lblLaborPago, @NonNull TextView lblVagon,
      @NonNull ListView leftDrawer, @NonNull ListView listTrabaj, @NonNull TextView numTiquete,
      @NonNull Button pickDate, @NonNull DrawerLayout preubaLayoutGrande,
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
    this.preubaLayoutGrande = preubaLayoutGrande;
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
   * Returns the layout's top view, the same DrawerLayout held in preubaLayoutGrande, for adding to
   * a window or parent.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static ReporteCosechaConTractoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteCosechaConTractoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent, when present, still
    // supplies the root's layout parameters; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.reporte_cosecha_con_tractores, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view, usually a freshly inflated reporte_cosecha_con_tractores root, and resolves 26
   * child views by id in the listed order before building the binding. The root must be a
   * DrawerLayout, or the cast for preubaLayoutGrande throws ClassCastException once the lookups
   * before it succeed.
   */
  @NonNull
  public static ReporteCosechaConTractoresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor, and leaves id
    // holding the lookup that failed. For example, if the layout has TextView01 and
    // addTrabajadores but no clientes view, the third lookup returns null, id is still
    // R.id.clientes, and the exception names that id.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.addTrabajadores;
      Button addTrabajadores = ViewBindings.findChildViewById(rootView, id);
      if (addTrabajadores == null) {
        break missingId;
      }

      id = R.id.clientes;
      Spinner clientes = ViewBindings.findChildViewById(rootView, id);
      if (clientes == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      FloatingActionButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      FloatingActionButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      FloatingActionButton imageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.layoutConductor;
      LinearLayout layoutConductor = ViewBindings.findChildViewById(rootView, id);
      if (layoutConductor == null) {
        break missingId;
      }

      id = R.id.layoutLabor;
      LinearLayout layoutLabor = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabor == null) {
        break missingId;
      }

      id = R.id.layoutVagon;
      LinearLayout layoutVagon = ViewBindings.findChildViewById(rootView, id);
      if (layoutVagon == null) {
        break missingId;
      }

      id = R.id.layoutVehiculo;
      LinearLayout layoutVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehiculo == null) {
        break missingId;
      }

      id = R.id.lblConductor;
      TextView lblConductor = ViewBindings.findChildViewById(rootView, id);
      if (lblConductor == null) {
        break missingId;
      }

      id = R.id.lblLaborPago;
      TextView lblLaborPago = ViewBindings.findChildViewById(rootView, id);
      if (lblLaborPago == null) {
        break missingId;
      }

      id = R.id.lblVagon;
      TextView lblVagon = ViewBindings.findChildViewById(rootView, id);
      if (lblVagon == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.listTrabaj;
      ListView listTrabaj = ViewBindings.findChildViewById(rootView, id);
      if (listTrabaj == null) {
        break missingId;
      }

      id = R.id.numTiquete;
      TextView numTiquete = ViewBindings.findChildViewById(rootView, id);
      if (numTiquete == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      // The drawer field is the root itself, so no lookup is needed and none can fail here; the
      // cast only succeeds if bind was given a DrawerLayout.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.prueba_layout;
      LinearLayout pruebaLayout = ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.spnConductor;
      AutoCompleteTextView spnConductor = ViewBindings.findChildViewById(rootView, id);
      if (spnConductor == null) {
        break missingId;
      }

      id = R.id.spnLaborPago;
      Spinner spnLaborPago = ViewBindings.findChildViewById(rootView, id);
      if (spnLaborPago == null) {
        break missingId;
      }

      id = R.id.spnVagones;
      AutoCompleteTextView spnVagones = ViewBindings.findChildViewById(rootView, id);
      if (spnVagones == null) {
        break missingId;
      }

      id = R.id.spnVehiculos;
      Spinner spnVehiculos = ViewBindings.findChildViewById(rootView, id);
      if (spnVehiculos == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views, so every constructor argument satisfies
      // its @NonNull annotation.
      return new ReporteCosechaConTractoresBinding((DrawerLayout) rootView, TextView01,
          addTrabajadores, clientes, dateDisplay, imageButton1, imageButton3, imageButton4,
          layoutConductor, layoutLabor, layoutVagon, layoutVehiculo, lblConductor, lblLaborPago,
          lblVagon, leftDrawer, listTrabaj, numTiquete, pickDate, preubaLayoutGrande, pruebaLayout,
          spnConductor, spnLaborPago, spnVagones, spnVehiculos, tab1, textView1, textView3);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so a layout that lacks any one of these
    // views cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
