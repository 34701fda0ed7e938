/*
 * Wraps the root of the activity_list_palmas layout and exposes no child views, so bind has
 * nothing to look up and only checks the root for null before casting it to ConstraintLayout.
 */
package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityListPalmasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityListPalmasBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPalmasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPalmasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned, not attached, by this call; when the flag is true it is added below
    // instead.
    View root = inflater.inflate(R.layout.activity_list_palmas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPalmasBinding bind(@NonNull View rootView) {
    // Explicit null check, because there are no child lookups that would fail first on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws a ClassCastException here.
    return new ActivityListPalmasBinding((ConstraintLayout) rootView);
  }
}
