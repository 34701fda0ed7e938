/*
 * Gives typed access to the activity_fincas_visitas_ini layout, a CoordinatorLayout root holding
 * one RecyclerView. Both inflate overloads end in bind, which finds the RecyclerView by id among
 * the root's descendants and returns a binding only when it exists, so recyclerFincasVisitas is
 * never null on a built instance.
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

public final class ActivityFincasVisitasIniBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerFincasVisitas;

  private ActivityFincasVisitasIniBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerFincasVisitas) {
    this.rootView = rootView;
    this.recyclerFincasVisitas = recyclerFincasVisitas;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFincasVisitasIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFincasVisitasIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and the view
    // handed to bind is always the inflated layout root, never parent.
    View root = inflater.inflate(R.layout.activity_fincas_visitas_ini, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFincasVisitasIniBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recycler_fincas_visitas;
      RecyclerView recyclerFincasVisitas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFincasVisitas == null) {
        break missingId;
      }

      return new ActivityFincasVisitasIniBinding((CoordinatorLayout) rootView,
          recyclerFincasVisitas);
    }
    // getResourceName turns the failing id into its full <package>:id/recycler_fincas_visitas form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
