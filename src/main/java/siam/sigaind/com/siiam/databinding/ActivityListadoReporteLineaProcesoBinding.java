/*
 * Binds the activity_listado_reporte_linea_proceso layout to typed fields: an add button, a search
 * button, the report list and a date field. inflate builds the layout and delegates to bind, which
 * looks up the four children in a fixed order. bind returns a fully populated object or throws on
 * the first view it cannot find. getRoot returns the outer CoordinatorLayout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityListadoReporteLineaProcesoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final RecyclerView recyclerReportes;

  @NonNull
  public final EditText tfFecha;

  private ActivityListadoReporteLineaProcesoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull Button btnBuscar,
      @NonNull RecyclerView recyclerReportes, @NonNull EditText tfFecha) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBuscar = btnBuscar;
    this.recyclerReportes = recyclerReportes;
    this.tfFecha = tfFecha;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoReporteLineaProcesoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout standalone: it has no parent layout parameters and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoReporteLineaProcesoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout parameters without adding it. That
    // way the value handed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.activity_listado_reporte_linea_proceso, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with a true flag throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoReporteLineaProcesoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every null lookup breaks out with id still set. If the report list is the first view
    // missing, the error names recyclerReportes, and tfFecha is never checked.
    missingId: {
      id = R.id.btnAdd;
      FloatingActionButton btnAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerReportes;
      RecyclerView recyclerReportes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerReportes == null) {
        break missingId;
      }

      // The field is cast to EditText, so a view with this ID of another type throws
      // ClassCastException rather than being treated as missing.
      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException.
      return new ActivityListadoReporteLineaProcesoBinding((CoordinatorLayout) rootView, btnAdd,
          btnBuscar, recyclerReportes, tfFecha);
    }
    // Reached only after a break; the numeric ID becomes a package:id/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
