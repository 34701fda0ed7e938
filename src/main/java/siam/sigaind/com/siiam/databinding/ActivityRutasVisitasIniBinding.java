/*
 * Binds the activity_rutas_visitas_ini layout, which has one required descendant, a RecyclerView,
 * to a typed holder. inflate builds the tree and calls bind. bind finds the list by id, throws if
 * it is absent, and otherwise wraps it together with the CoordinatorLayout root.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityRutasVisitasIniBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerRutas;

  private ActivityRutasVisitasIniBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerRutas) {
    this.rootView = rootView;
    this.recyclerRutas = recyclerRutas;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRutasVisitasIniBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRutasVisitasIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rutas_visitas_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRutasVisitasIniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerRutas;
      // A null result means no descendant carries R.id.recyclerRutas. The break then carries that
      // id to the error below.
      RecyclerView recyclerRutas = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRutas == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout.
      return new ActivityRutasVisitasIniBinding((CoordinatorLayout) rootView, recyclerRutas);
    }
    // Reached only through the break, with id still holding R.id.recyclerRutas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
