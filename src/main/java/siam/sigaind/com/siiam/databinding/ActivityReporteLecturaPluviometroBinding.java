/*
 * Gives typed access to ten views of the activity_reporte_lectura_pluviometro layout, whose root
 * is a DrawerLayout. Either inflate overload inflates the layout and passes the root to bind,
 * which finds each required child and then calls the private constructor. A missing ID makes bind
 * throw with that ID's resource name instead of returning a partly filled holder.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteLecturaPluviometroBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView TextView01;

  /**
   * Typed as the com.getbase FloatingActionButton, not a platform or Material button. bind casts
   * to this class, so the layout must use the same widget.
   */
  @NonNull
  public final FloatingActionButton btnGuardarMedicion;

  @NonNull
  public final FloatingActionButton btnMapaP;

  @NonNull
  public final FloatingActionButton btnSalirPluviometros;

  @NonNull
  public final EditText editTextMedicionPluviometro;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final Button pickDate;

  /**
   * An androidx RecyclerView. This holder only exposes it; nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerViewLecturas;

  @NonNull
  public final Spinner spnPluviometros;

  @NonNull
  public final LinearLayout tab1;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private ActivityReporteLecturaPluviometroBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView TextView01, @NonNull FloatingActionButton btnGuardarMedicion,
      @NonNull FloatingActionButton btnMapaP, @NonNull FloatingActionButton btnSalirPluviometros,
      @NonNull EditText editTextMedicionPluviometro, @NonNull ListView leftDrawer,
      @NonNull Button pickDate, @NonNull RecyclerView recyclerViewLecturas,
      @NonNull Spinner spnPluviometros, @NonNull LinearLayout tab1) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.btnGuardarMedicion = btnGuardarMedicion;
    this.btnMapaP = btnMapaP;
    this.btnSalirPluviometros = btnSalirPluviometros;
    this.editTextMedicionPluviometro = editTextMedicionPluviometro;
    this.leftDrawer = leftDrawer;
    this.pickDate = pickDate;
    this.recyclerViewLecturas = recyclerViewLecturas;
    this.spnPluviometros = spnPluviometros;
    this.tab1 = tab1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporteLecturaPluviometroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then calls addView itself when asked, so the returned
   * holder's root is always the layout root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityReporteLecturaPluviometroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporte_lectura_pluviometro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a DrawerLayout; the cast at the end throws ClassCastException otherwise,
   * after all ten lookups.
   */
  @NonNull
  public static ActivityReporteLecturaPluviometroBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each ID is stored before its lookup, so after a break, id identifies the first view not
    // found. Example: if btnGuardarMedicion is absent, the second check breaks, and the error
    // names btnGuardarMedicion.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.btnGuardarMedicion;
      // A view with this ID that is not a com.getbase FloatingActionButton throws
      // ClassCastException here rather than being reported as missing.
      FloatingActionButton btnGuardarMedicion =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarMedicion == null) {
        break missingId;
      }

      id = R.id.btnMapaP;
      FloatingActionButton btnMapaP =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMapaP == null) {
        break missingId;
      }

      id = R.id.btnSalirPluviometros;
      FloatingActionButton btnSalirPluviometros =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSalirPluviometros == null) {
        break missingId;
      }

      id = R.id.editTextMedicionPluviometro;
      EditText editTextMedicionPluviometro = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextMedicionPluviometro == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewLecturas;
      RecyclerView recyclerViewLecturas = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLecturas == null) {
        break missingId;
      }

      id = R.id.spnPluviometros;
      Spinner spnPluviometros = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnPluviometros == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast of rootView to DrawerLayout happens
      // here.
      return new ActivityReporteLecturaPluviometroBinding((DrawerLayout) rootView, TextView01,
          btnGuardarMedicion, btnMapaP, btnSalirPluviometros, editTextMedicionPluviometro,
          leftDrawer, pickDate, recyclerViewLecturas, spnPluviometros, tab1);
    }
    // Builds the message from the qualified resource name of the failed ID, for example one ending
    // in id/tab1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
