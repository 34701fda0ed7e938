/*
 * Binds the activity_listado_remisiones layout to typed fields: a register button, a linear
 * container, the list of remissions and a search box. inflate builds the layout and passes the new
 * root to bind, which resolves all four children before calling the private constructor. Any
 * missing child stops binding with an exception that names it. getRoot returns the
 * CoordinatorLayout at the top of the layout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityListadoRemisionesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnRegistrar;

  /**
   * A plain container is still a required view here. Removing its ID from the layout would make
   * bind throw, even if nothing else uses the field.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView recyclerRemisiones;

  @NonNull
  public final SearchView svEncuestas;

  private ActivityListadoRemisionesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnRegistrar, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView recyclerRemisiones, @NonNull SearchView svEncuestas) {
    this.rootView = rootView;
    this.btnRegistrar = btnRegistrar;
    this.linearLayout5 = linearLayout5;
    this.recyclerRemisiones = recyclerRemisiones;
    this.svEncuestas = svEncuestas;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoRemisionesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoRemisionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment follows below, so the root passed to bind stays
    // the layout's own top view.
    View root = inflater.inflate(R.layout.activity_listado_remisiones, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoRemisionesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The break exits to the error code with id set to the view that failed. For example, a found
    // btnRegistrar but a missing linearLayout5 reports linearLayout5, and the later two are never
    // looked up.
    missingId: {
      id = R.id.btnRegistrar;
      FloatingActionButton btnRegistrar = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the view with this ID is some other
      // kind of layout.
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.recyclerRemisiones;
      RecyclerView recyclerRemisiones = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemisiones == null) {
        break missingId;
      }

      id = R.id.svEncuestas;
      SearchView svEncuestas = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svEncuestas == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a CoordinatorLayout.
      return new ActivityListadoRemisionesBinding((CoordinatorLayout) rootView, btnRegistrar,
          linearLayout5, recyclerRemisiones, svEncuestas);
    }
    // Converts the failed ID to package:id/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
