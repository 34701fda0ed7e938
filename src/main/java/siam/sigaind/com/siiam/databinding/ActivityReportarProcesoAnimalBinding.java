/*
 * Binds the activity_reportar_proceso_animal layout: a CoordinatorLayout root holding two
 * TextViews, a RecyclerView and a platform SearchView. inflate builds the tree and calls bind.
 * bind looks up the four children by id, checks each for null and passes them to the private
 * constructor, or throws naming the first one not found.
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

import siam.sigaind.com.siiam.R;

public final class ActivityReportarProcesoAnimalBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnRegistrar is typed and cast as TextView, not Button. Using Button-only methods means
   * changing both the field and the cast in bind.
   */
  @NonNull
  public final TextView btnRegistrar;

  @NonNull
  public final TextView punto2;

  @NonNull
  public final RecyclerView recyclerProcesoAnimales;

  /**
   * Typed as android.widget.SearchView, the platform class, and bind casts to that same class.
   */
  @NonNull
  public final SearchView svAnimales;

  private ActivityReportarProcesoAnimalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnRegistrar, @NonNull TextView punto2,
      @NonNull RecyclerView recyclerProcesoAnimales, @NonNull SearchView svAnimales) {
    this.rootView = rootView;
    this.btnRegistrar = btnRegistrar;
    this.punto2 = punto2;
    this.recyclerProcesoAnimales = recyclerProcesoAnimales;
    this.svAnimales = svAnimales;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportarProcesoAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params during inflation. Attaching is done by addView, so
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityReportarProcesoAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reportar_proceso_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportarProcesoAnimalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn_registrar, punto2, recyclerProcesoAnimales, svAnimales. That
      // order decides which id the exception reports when several are absent.
      id = R.id.btn_registrar;
      TextView btnRegistrar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.punto2;
      TextView punto2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (punto2 == null) {
        break missingId;
      }

      id = R.id.recyclerProcesoAnimales;
      RecyclerView recyclerProcesoAnimales = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerProcesoAnimales == null) {
        break missingId;
      }

      id = R.id.svAnimales;
      SearchView svAnimales = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svAnimales == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after all four children are found.
      return new ActivityReportarProcesoAnimalBinding((CoordinatorLayout) rootView, btnRegistrar,
          punto2, recyclerProcesoAnimales, svAnimales);
    }
    // Reached only by a break, so id holds the view that was not found. It is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
