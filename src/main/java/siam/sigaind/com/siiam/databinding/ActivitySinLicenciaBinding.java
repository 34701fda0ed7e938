/*
 * Binds the activity_sin_licencia layout, which has one required descendant, to a holder that
 * exposes that descendant next to the ConstraintLayout root. inflate feeds the inflated tree to
 * bind, which throws if the descendant is absent.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivitySinLicenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class may carry R.id.divider3, and bind needs no cast for
   * it.
   */
  @NonNull
  public final View divider3;

  private ActivitySinLicenciaBinding(@NonNull ConstraintLayout rootView, @NonNull View divider3) {
    this.rootView = rootView;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinLicenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinLicenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_sin_licencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinLicenciaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivitySinLicenciaBinding((ConstraintLayout) rootView, divider3);
    }
    // Reached only after the break above, when divider3 was not found. The message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
