/*
 * Binds the activity_listado_guias layout to typed fields: an add button, the list of records and
 * a search box. inflate builds the layout and forwards the new root to bind, which resolves each
 * child by ID and fails fast if one is absent. The field svAnimales takes its name straight from
 * the view ID used in this layout. getRoot returns the CoordinatorLayout at the top.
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

public final class ActivityListadoGuiasBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final RecyclerView recyclerViewGuias;

  @NonNull
  public final SearchView svAnimales;

  private ActivityListadoGuiasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull RecyclerView recyclerViewGuias,
      @NonNull SearchView svAnimales) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerViewGuias = recyclerViewGuias;
    this.svAnimales = svAnimales;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoGuiasBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload builds the layout with no parent and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoGuiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment happens
    // separately so that bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_listado_guias, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoGuiasBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A missing view ends the block early and skips the constructor call. id then holds that
    // view's ID, for example R.id.recyclerViewGuias if the list is absent.
    missingId: {
      id = R.id.btnAdd;
      FloatingActionButton btnAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerViewGuias;
      RecyclerView recyclerViewGuias = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuias == null) {
        break missingId;
      }

      id = R.id.svAnimales;
      SearchView svAnimales = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svAnimales == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a CoordinatorLayout, even though all
      // three views were found.
      return new ActivityListadoGuiasBinding((CoordinatorLayout) rootView, btnAdd, recyclerViewGuias,
          svAnimales);
    }
    // The numeric ID becomes a package:id/entry name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
