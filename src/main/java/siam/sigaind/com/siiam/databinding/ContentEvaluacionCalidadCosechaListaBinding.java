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
 * The type Content evaluacion calidad cosecha lista binding.
 */
public final class ContentEvaluacionCalidadCosechaListaBinding implements ViewBinding {
  /**
   * This binding exposes no child views, so the root is its only field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentEvaluacionCalidadCosechaListaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content evaluacion calidad cosecha lista binding.
   *
   * @param inflater the inflater
   * @return the content evaluacion calidad cosecha lista binding
   */
  @NonNull
  public static ContentEvaluacionCalidadCosechaListaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content evaluacion calidad cosecha lista binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the content evaluacion calidad cosecha lista binding
   */
  @NonNull
  public static ContentEvaluacionCalidadCosechaListaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_evaluacion_calidad_cosecha_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content evaluacion calidad cosecha lista binding.
   *
   * @param rootView the root view
   * @return the content evaluacion calidad cosecha lista binding
   */
  @NonNull
  public static ContentEvaluacionCalidadCosechaListaBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with a named exception.
    // A root that is not a ConstraintLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentEvaluacionCalidadCosechaListaBinding((ConstraintLayout) rootView);
  }
}
