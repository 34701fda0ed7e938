/*
 * Binds the activity_listado_vehiculos_porteria layout to six typed fields: an add button, a
 * search button, the record list, a state spinner, a search box and a date field. inflate builds
 * the layout and forwards it to bind, which looks up each child in a fixed order. bind constructs
 * the object only when all six are present and otherwise throws an exception naming the first
 * absent one. getRoot returns the outer CoordinatorLayout that contains them all.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityListadoVehiculosPorteriaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final RecyclerView recyclerRegistros;

  /**
   * The spinner is bound like any other view; filling it with choices is left to the code that
   * uses this binding.
   */
  @NonNull
  public final Spinner spinnerEstado;

  @NonNull
  public final SearchView svRegistros;

  @NonNull
  public final EditText tfFecha;

  private ActivityListadoVehiculosPorteriaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull Button btnBuscar,
      @NonNull RecyclerView recyclerRegistros, @NonNull Spinner spinnerEstado,
      @NonNull SearchView svRegistros, @NonNull EditText tfFecha) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBuscar = btnBuscar;
    this.recyclerRegistros = recyclerRegistros;
    this.spinnerEstado = spinnerEstado;
    this.svRegistros = svRegistros;
    this.tfFecha = tfFecha;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoVehiculosPorteriaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoVehiculosPorteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call. The parent, when given, only shapes the root's layout
    // parameters, and the next lines attach it on request.
    View root = inflater.inflate(R.layout.activity_listado_vehiculos_porteria, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoVehiculosPorteriaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Six guarded lookups precede the return. Any null jumps past it with id set to that view.
    // With btnAdd, btnBuscar and recyclerRegistros present but spinnerEstado missing, the message
    // names spinnerEstado, and the last two views are not checked.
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

      id = R.id.recyclerRegistros;
      RecyclerView recyclerRegistros = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRegistros == null) {
        break missingId;
      }

      // The cast to Spinner throws ClassCastException if a view with this ID exists but is of
      // another type.
      id = R.id.spinnerEstado;
      Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.svRegistros;
      SearchView svRegistros = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svRegistros == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other top view throws ClassCastException
      // after all lookups pass.
      return new ActivityListadoVehiculosPorteriaBinding((CoordinatorLayout) rootView, btnAdd,
          btnBuscar, recyclerRegistros, spinnerEstado, svRegistros, tfFecha);
    }
    // Converts the ID of the failed lookup to package:id/entry form so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
