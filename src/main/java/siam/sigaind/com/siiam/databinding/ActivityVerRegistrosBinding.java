/*
 * Gives typed access to the activity_ver_registros layout: a root CoordinatorLayout with a
 * FloatingActionButton, a RecyclerView and a SearchView. Inflating passes the new root to bind,
 * which resolves each child by id and throws if any is absent. A built instance therefore always
 * holds all three views.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import siam.sigaind.com.siiam.R;

public final class ActivityVerRegistrosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final RecyclerView recyclerRegistros;

  @NonNull
  public final SearchView svDatos;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ActivityVerRegistrosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull RecyclerView recyclerRegistros,
      @NonNull SearchView svDatos) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerRegistros = recyclerRegistros;
    this.svDatos = svDatos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerRegistrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerRegistrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; it is joined to the
    // tree only when attachToParent asks for it, and then it must be non-null.
    View root = inflater.inflate(R.layout.activity_ver_registros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerRegistrosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checked in the order btnAdd, recyclerRegistros, svDatos; the first absent one is the only
    // one named in the exception.
    missingId: {
      id = R.id.btnAdd;
      FloatingActionButton btnAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerRegistros;
      RecyclerView recyclerRegistros = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRegistros == null) {
        break missingId;
      }

      id = R.id.svDatos;
      // The cast targets android.widget.SearchView, so a view of an unrelated class under this id
      // throws ClassCastException instead of the missing-view error.
      SearchView svDatos = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svDatos == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a CoordinatorLayout.
      return new ActivityVerRegistrosBinding((CoordinatorLayout) rootView, btnAdd,
          recyclerRegistros, svDatos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
