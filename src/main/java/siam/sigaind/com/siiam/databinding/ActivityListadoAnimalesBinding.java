/*
 * Binds the activity_listado_animales layout to typed fields: a floating add button, the animal
 * list and a search box. The inflate overloads build the layout and delegate to bind, which does
 * every lookup. bind either returns a complete object or throws, so a caller never sees a binding
 * with a missing view. getRoot hands back the CoordinatorLayout that wraps the whole screen.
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

public final class ActivityListadoAnimalesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final RecyclerView recyclerAnimales;

  @NonNull
  public final SearchView svAnimales;

  private ActivityListadoAnimalesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull RecyclerView recyclerAnimales,
      @NonNull SearchView svAnimales) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerAnimales = recyclerAnimales;
    this.svAnimales = svAnimales;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoAnimalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays unattached until the
    // caller places it, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoAnimalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves adding the view to the lines below, so the returned root is the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_listado_animales, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoAnimalesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the listed order and stop at the first failure. If both the list and the
    // search box were absent, only recyclerAnimales would be named.
    missingId: {
      id = R.id.btnAdd;
      FloatingActionButton btnAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerAnimales;
      RecyclerView recyclerAnimales = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnimales == null) {
        break missingId;
      }

      id = R.id.svAnimales;
      SearchView svAnimales = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svAnimales == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind throws ClassCastException for a view whose
      // top element is a different type.
      return new ActivityListadoAnimalesBinding((CoordinatorLayout) rootView, btnAdd,
          recyclerAnimales, svAnimales);
    }
    // This point is reached only through a break, so id is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
