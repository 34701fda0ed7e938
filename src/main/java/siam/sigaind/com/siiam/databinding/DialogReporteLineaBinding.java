/*
 * Wraps the dialog_reporte_linea layout, exposing its ListView under a CoordinatorLayout root.
 * inflate builds the views and calls bind, which finds the list by id and either builds the object
 * or throws naming the missing id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

public final class DialogReporteLineaBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This class sets no adapter on the list, so it shows nothing until a caller fills it.
   */
  @NonNull
  public final ListView listReporte;

  private DialogReporteLineaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView listReporte) {
    this.rootView = rootView;
    this.listReporte = listReporte;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReporteLineaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReporteLineaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built unattached; attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_reporte_linea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReporteLineaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.listReporte;
      ListView listReporte = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listReporte == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new DialogReporteLineaBinding((CoordinatorLayout) rootView, listReporte);
    }
    // Only one lookup exists, so reaching here always means listReporte was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
