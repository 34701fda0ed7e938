/*
 * Binds the activity_list_programacion_mtto_sanidad layout to seventeen typed view fields, one of
 * them a CalendarView from the applandeo material calendar library. Callers get an instance from
 * inflate, which inflates the layout and hands it to bind, or from bind applied to a root they
 * already hold. bind finds each view by ID in a fixed order and builds the object only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first ID it could not
 * find. Every public field of a returned instance is therefore non-null and fixed for its
 * lifetime.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.applandeo.materialcalendarview.CalendarView;

import siam.sigaind.com.siiam.R;

public final class ActivityListProgramacionMttoSanidadBinding {
  /**
   * The root given to bind, cast to CoordinatorLayout and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public view fields are final and set once in the constructor from views that bind found under
   * rootView.
   */
  @NonNull
  public final Button btnAvanzado;

  @NonNull
  public final Button btnDuplicar;

  @NonNull
  public final Button btnNuevo;

  @NonNull
  public final Button btnPresupuesto;

  @NonNull
  public final Button btnSalir;

  /**
   * Typed as the applandeo CalendarView, not the platform widget, so the view under this ID must
   * be that library class.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * Field names drop the underscores of their IDs: ic_expandir becomes icExpandir, and ic_ocultar
   * and list_programacion follow the same rule.
   */
  @NonNull
  public final ImageView icExpandir;

  @NonNull
  public final ImageView icOcultar;

  @NonNull
  public final LinearLayout layoutFechas;

  @NonNull
  public final LinearLayout layoutListProgramacion;

  @NonNull
  public final LinearLayout layoutMostrarFecha;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblNumLabores;

  @NonNull
  public final TextView lblNumLotes;

  @NonNull
  public final ListView listProgramacion;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView txtFecha;

  /**
   * Private so that only bind can create instances, after it has checked every view.
   */
  private ActivityListProgramacionMttoSanidadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAvanzado, @NonNull Button btnDuplicar, @NonNull Button btnNuevo,
      @NonNull Button btnPresupuesto, @NonNull Button btnSalir,
      @NonNull CalendarView calendarView, @NonNull ImageView icExpandir,
      @NonNull ImageView icOcultar, @NonNull LinearLayout layoutFechas,
      @NonNull LinearLayout layoutListProgramacion, @NonNull LinearLayout layoutMostrarFecha,
      @NonNull TextView lblFecha, @NonNull TextView lblNumLabores, @NonNull TextView lblNumLotes,
      @NonNull ListView listProgramacion, @NonNull TextView tvNotFound,
      @NonNull TextView txtFecha) {
    this.rootView = rootView;
    this.btnAvanzado = btnAvanzado;
    this.btnDuplicar = btnDuplicar;
    this.btnNuevo = btnNuevo;
    this.btnPresupuesto = btnPresupuesto;
    this.btnSalir = btnSalir;
    this.calendarView = calendarView;
    this.icExpandir = icExpandir;
    this.icOcultar = icOcultar;
    this.layoutFechas = layoutFechas;
    this.layoutListProgramacion = layoutListProgramacion;
    this.layoutMostrarFecha = layoutMostrarFecha;
    this.lblFecha = lblFecha;
    this.lblNumLabores = lblNumLabores;
    this.lblNumLotes = lblNumLotes;
    this.listProgramacion = listProgramacion;
    this.tvNotFound = tvNotFound;
    this.txtFecha = txtFecha;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListProgramacionMttoSanidadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated on its own without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListProgramacionMttoSanidadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; with false it returns the layout root
    // itself, and the optional parent only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_list_programacion_mtto_sanidad, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListProgramacionMttoSanidadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the ID that was
    // missing. Example: with calendarView absent, the five button lookups succeed, id becomes
    // R.id.calendarView, the break skips the remaining eleven lookups, and the throw below names
    // that ID.
    missingId: {
      id = R.id.btnAvanzado;
      Button btnAvanzado = ViewBindings.findChildViewById(rootView, id);
      if (btnAvanzado == null) {
        break missingId;
      }

      id = R.id.btnDuplicar;
      Button btnDuplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicar == null) {
        break missingId;
      }

      id = R.id.btnNuevo;
      Button btnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo == null) {
        break missingId;
      }

      id = R.id.btnPresupuesto;
      Button btnPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (btnPresupuesto == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // If this ID belongs to a view of another class, the implicit cast on assignment throws
      // ClassCastException rather than the missing-view error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ic_expandir;
      ImageView icExpandir = ViewBindings.findChildViewById(rootView, id);
      if (icExpandir == null) {
        break missingId;
      }

      id = R.id.ic_ocultar;
      ImageView icOcultar = ViewBindings.findChildViewById(rootView, id);
      if (icOcultar == null) {
        break missingId;
      }

      id = R.id.layoutFechas;
      LinearLayout layoutFechas = ViewBindings.findChildViewById(rootView, id);
      if (layoutFechas == null) {
        break missingId;
      }

      id = R.id.layoutListProgramacion;
      LinearLayout layoutListProgramacion = ViewBindings.findChildViewById(rootView, id);
      if (layoutListProgramacion == null) {
        break missingId;
      }

      id = R.id.layoutMostrarFecha;
      LinearLayout layoutMostrarFecha = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostrarFecha == null) {
        break missingId;
      }

      id = R.id.lblFecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lblNumLabores;
      TextView lblNumLabores = ViewBindings.findChildViewById(rootView, id);
      if (lblNumLabores == null) {
        break missingId;
      }

      id = R.id.lblNumLotes;
      TextView lblNumLotes = ViewBindings.findChildViewById(rootView, id);
      if (lblNumLotes == null) {
        break missingId;
      }

      id = R.id.list_programacion;
      ListView listProgramacion = ViewBindings.findChildViewById(rootView, id);
      if (listProgramacion == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; a root that is not a
      // CoordinatorLayout fails at this cast.
      return new ActivityListProgramacionMttoSanidadBinding((CoordinatorLayout) rootView,
          btnAvanzado, btnDuplicar, btnNuevo, btnPresupuesto, btnSalir, calendarView, icExpandir,
          icOcultar, layoutFechas, layoutListProgramacion, layoutMostrarFecha, lblFecha,
          lblNumLabores, lblNumLotes, listProgramacion, tvNotFound, txtFecha);
    }
    // Turns the numeric ID into its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
