/*
 * Binds the activity_encuestas_asignadas layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which finds five child views by id and passes them, with the
 * root cast to CoordinatorLayout, to the private constructor. Callers reach the views through the
 * public final fields and put getRoot() on screen. Each field is set once at construction and is
 * never null.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

public final class ActivityEncuestasAsignadasBinding {
  private final CoordinatorLayout rootView;

  public final Button btnBuscar;

  public final RecyclerView recyclerAsignaciones;

  public final SearchView svEncuestas;

  public final EditText tfFecha;

  public final EditText tfFecha2;

  private ActivityEncuestasAsignadasBinding(CoordinatorLayout rootView,
      Button btnBuscar, RecyclerView recyclerAsignaciones,
      SearchView svEncuestas, EditText tfFecha, EditText tfFecha2) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.recyclerAsignaciones = recyclerAsignaciones;
    this.svEncuestas = svEncuestas;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityEncuestasAsignadasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEncuestasAsignadasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than the
    // parent, which bind needs. The parent only supplies layout parameters, and attaching is done
    // by hand below. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_encuestas_asignadas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEncuestasAsignadasBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerAsignaciones;
      RecyclerView recyclerAsignaciones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAsignaciones == null) {
        break missingId;
      }

      id = R.id.svEncuestas;
      SearchView svEncuestas = ViewBindings.findChildViewById(rootView, id);
      if (svEncuestas == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFecha2;
      EditText tfFecha2 = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout, and it
      // runs only after all five lookups succeed.
      return new ActivityEncuestasAsignadasBinding((CoordinatorLayout) rootView, btnBuscar,
          recyclerAsignaciones, svEncuestas, tfFecha, tfFecha2);
    }
    // Reached only through a break, so id still holds the lookup that returned null. The local
    // name repeats the label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
