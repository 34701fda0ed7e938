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
 * The type Content informe controles sanitarios binding.
 */
public final class ContentInformeControlesSanitariosBinding implements ViewBinding {
  /**
   * Only the root is kept; this binding looks up no child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentInformeControlesSanitariosBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content informe controles sanitarios binding.
   *
   * @param inflater the inflater
   * @return the content informe controles sanitarios binding
   */
  @NonNull
  public static ContentInformeControlesSanitariosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content informe controles sanitarios binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the content informe controles sanitarios binding
   */
  @NonNull
  public static ContentInformeControlesSanitariosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent just supplies layout params. Attaching
    // below throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_informe_controles_sanitarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content informe controles sanitarios binding.
   *
   * @param rootView the root view
   * @return the content informe controles sanitarios binding
   */
  @NonNull
  public static ContentInformeControlesSanitariosBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is caught here with a named message; a
    // non-ConstraintLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentInformeControlesSanitariosBinding((ConstraintLayout) rootView);
  }
}
