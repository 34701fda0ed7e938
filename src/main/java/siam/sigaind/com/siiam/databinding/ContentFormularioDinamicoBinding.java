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
 * The type Content formulario dinamico binding.
 */
public final class ContentFormularioDinamicoBinding implements ViewBinding {
  /**
   * Holds only the root; there are no child views to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentFormularioDinamicoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content formulario dinamico binding.
   *
   * @param inflater the inflater
   * @return the content formulario dinamico binding
   */
  @NonNull
  public static ContentFormularioDinamicoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent: detached and without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content formulario dinamico binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the content formulario dinamico binding
   */
  @NonNull
  public static ContentFormularioDinamicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater; it happens below instead, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.content_formulario_dinamico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content formulario dinamico binding.
   *
   * @param rootView the root view
   * @return the content formulario dinamico binding
   */
  @NonNull
  public static ContentFormularioDinamicoBinding bind(@NonNull View rootView) {
    // The runtime ignores @NonNull, so null is rejected explicitly. The cast below throws
    // ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentFormularioDinamicoBinding((ConstraintLayout) rootView);
  }
}
