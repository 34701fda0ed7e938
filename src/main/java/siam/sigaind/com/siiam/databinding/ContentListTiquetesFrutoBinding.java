package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * The type Content list tiquetes fruto binding.
 */
public final class ContentListTiquetesFrutoBinding implements ViewBinding {
  /**
   * The root is the single field; no child views are bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentListTiquetesFrutoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content list tiquetes fruto binding.
   *
   * @param inflater the inflater
   * @return the content list tiquetes fruto binding
   */
  @NonNull
  public static ContentListTiquetesFrutoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content list tiquetes fruto binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the content list tiquetes fruto binding
   */
  @NonNull
  public static ContentListTiquetesFrutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; attaching below throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.content_list_tiquetes_fruto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content list tiquetes fruto binding.
   *
   * @param rootView the root view
   * @return the content list tiquetes fruto binding
   */
  @NonNull
  public static ContentListTiquetesFrutoBinding bind(@NonNull View rootView) {
    // Null is checked by hand because @NonNull is not enforced at runtime. A root that is not a
    // ConstraintLayout throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentListTiquetesFrutoBinding((ConstraintLayout) rootView);
  }
}
