/*
 * Gives typed access to the bottomsheetlayout layout: a root LinearLayout containing a TextView
 * and a nested LinearLayout. Inflating passes the new root to bind, which requires both children
 * by id before it builds an instance. The instance then exposes them and the root.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import siam.sigaind.com.siiam.R;

public final class BottomsheetlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createText;

  /**
   * A child LinearLayout, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRelaciones;

  private BottomsheetlayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView createText,
      @NonNull LinearLayout layoutRelaciones) {
    this.rootView = rootView;
    this.createText = createText;
    this.layoutRelaciones = layoutRelaciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added to parent below,
    // which then must not be null.
    View root = inflater.inflate(R.layout.bottomsheetlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetlayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // createText is checked before layoutRelaciones, so if both are absent the exception names
    // createText.
    missingId: {
      id = R.id.createText;
      TextView createText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.layoutRelaciones;
      LinearLayout layoutRelaciones = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRelaciones == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any instance exists.
      return new BottomsheetlayoutBinding((LinearLayout) rootView, createText, layoutRelaciones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
