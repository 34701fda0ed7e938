/*
 * Binds the activity_listado_procesos layout to typed fields: an add button, the list of
 * processes, a search box and a text view. Callers get an instance from inflate, which builds the
 * layout and passes it to bind, or from bind on an existing root. bind checks the four children in
 * a fixed order and builds the object only when every one is present. getRoot exposes the
 * CoordinatorLayout that the fields live under.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityListadoProcesosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final RecyclerView recyclerProcesos;

  @NonNull
  public final SearchView svAnimales;

  @NonNull
  public final TextView textoCambio;

  private ActivityListadoProcesosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull RecyclerView recyclerProcesos,
      @NonNull SearchView svAnimales, @NonNull TextView textoCambio) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerProcesos = recyclerProcesos;
    this.svAnimales = svAnimales;
    this.textoCambio = textoCambio;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoProcesosBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so it is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoProcesosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call and handled by the next lines. The parent still
    // decides the root's layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.activity_listado_procesos, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoProcesosBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Four lookups guard the return. The first null jumps past it with id left on that view. If
    // only textoCambio is missing, all three earlier views are found first and the error names
    // textoCambio.
    missingId: {
      id = R.id.btnAdd;
      FloatingActionButton btnAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerProcesos;
      RecyclerView recyclerProcesos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerProcesos == null) {
        break missingId;
      }

      id = R.id.svAnimales;
      SearchView svAnimales = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svAnimales == null) {
        break missingId;
      }

      // A TextView lookup accepts any subclass of TextView in the layout under this ID.
      id = R.id.textoCambio;
      TextView textoCambio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoCambio == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException.
      return new ActivityListadoProcesosBinding((CoordinatorLayout) rootView, btnAdd,
          recyclerProcesos, svAnimales, textoCambio);
    }
    // Turns the ID of the failed lookup into its resource name, package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
