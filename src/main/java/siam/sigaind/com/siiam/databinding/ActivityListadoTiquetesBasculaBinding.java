/*
 * Binds the activity_listado_tiquetes_bascula layout to typed fields: a search button, the ticket
 * list, a search box and two date fields. Unlike the other list screens shown here, it has no
 * floating add button field. inflate builds the layout and passes it to bind, which resolves all
 * five children in order before calling the constructor. getRoot returns the top
 * CoordinatorLayout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityListadoTiquetesBasculaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final RecyclerView recyclerTiquetes;

  @NonNull
  public final SearchView searchView;

  /**
   * tfFecha and tfFecha2 are separate required views with separate IDs; each is checked on its own
   * in bind.
   */
  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  private ActivityListadoTiquetesBasculaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnBuscar, @NonNull RecyclerView recyclerTiquetes,
      @NonNull SearchView searchView, @NonNull EditText tfFecha, @NonNull EditText tfFecha2) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.recyclerTiquetes = recyclerTiquetes;
    this.searchView = searchView;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoTiquetesBasculaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoTiquetesBasculaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the value passed to bind is the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_listado_tiquetes_bascula, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoTiquetesBasculaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups stop at the first null. For example, if tfFecha is present but tfFecha2 is
    // absent, the four earlier views are found and the error names tfFecha2.
    missingId: {
      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerTiquetes;
      RecyclerView recyclerTiquetes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTiquetes == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // The second date field is looked up last, so a layout without it fails only after every
      // other view has been resolved.
      id = R.id.tfFecha2;
      EditText tfFecha2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and throws ClassCastException for any other
      // type.
      return new ActivityListadoTiquetesBasculaBinding((CoordinatorLayout) rootView, btnBuscar,
          recyclerTiquetes, searchView, tfFecha, tfFecha2);
    }
    // The ID left in id belongs to the view that could not be found. It is rendered here as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
