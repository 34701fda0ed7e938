/*
 * Binds the activity_qr_detalle_tempotal_cosecha layout: inflate builds the hierarchy and bind
 * finds its fab and toolbar. A binding is returned only when both exist under a CoordinatorLayout
 * root; otherwise bind throws with the missing id's resource name.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import siam.sigaind.com.siiam.R;

public final class ActivityQrDetalleTempotalCosechaBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Material components button, a different class from the getbase button used by the other
   * binding in this package.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * androidx appcompat Toolbar, so a platform android.widget.Toolbar under this id fails the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityQrDetalleTempotalCosechaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrDetalleTempotalCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrDetalleTempotalCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_qr_detalle_tempotal_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrDetalleTempotalCosechaBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Only two lookups, in this order, so if both are missing only fab is reported.
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs last, so another root type throws ClassCastException.
      return new ActivityQrDetalleTempotalCosechaBinding((CoordinatorLayout) rootView, fab, toolbar
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
