/*
 * Binds the single-view layout R.layout.text_view_not_found, whose root is itself the TextView, so
 * no child lookups take place.
 */
package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class TextViewNotFoundBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since bind casts the root for both, so tvNotFound == getRoot() holds.
   */
  @NonNull
  public final TextView tvNotFound;

  private TextViewNotFoundBinding(@NonNull TextView rootView, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is inflated detached and then
   * added, so bind always receives the TextView itself.
   */
  @NonNull
  public static TextViewNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewNotFoundBinding bind(@NonNull View rootView) {
    // With no child lookup, this guard is the only null check before the casts. A root of another
    // class fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvNotFound = (TextView) rootView;

    return new TextViewNotFoundBinding((TextView) rootView, tvNotFound);
  }
}
