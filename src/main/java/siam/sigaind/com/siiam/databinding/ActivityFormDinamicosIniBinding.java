/*
 * Holds typed access to the activity_form_dinamicos_ini layout: its CoordinatorLayout root and a
 * single RecyclerView. inflate builds the tree and always routes the root through bind, and bind
 * returns an instance only once the RecyclerView with id recycler_asignaciones is found; otherwise
 * it throws.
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

public final class ActivityFormDinamicosIniBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerAsignaciones;

  private ActivityFormDinamicosIniBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerAsignaciones) {
    this.rootView = rootView;
    this.recyclerAsignaciones = recyclerAsignaciones;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormDinamicosIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormDinamicosIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params; attaching happens on the
    // next lines, and only when requested.
    View root = inflater.inflate(R.layout.activity_form_dinamicos_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormDinamicosIniBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recycler_asignaciones;
      RecyclerView recyclerAsignaciones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAsignaciones == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; a layout with another root type fails here with
      // ClassCastException, not with the missing-view exception.
      return new ActivityFormDinamicosIniBinding((CoordinatorLayout) rootView,
          recyclerAsignaciones);
    }
    // id still holds R.id.recycler_asignaciones, the only id tried, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
