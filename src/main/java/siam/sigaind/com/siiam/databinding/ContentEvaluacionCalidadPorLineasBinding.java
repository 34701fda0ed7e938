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
 * The type Content evaluacion calidad por lineas binding.
 */
public final class ContentEvaluacionCalidadPorLineasBinding implements ViewBinding {
  /**
   * The root is the only view this binding holds; no child IDs are looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentEvaluacionCalidadPorLineasBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content evaluacion calidad por lineas binding.
   *
   * @param inflater the inflater
   * @return the content evaluacion calidad por lineas binding
   */
  @NonNull
  public static ContentEvaluacionCalidadPorLineasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content evaluacion calidad por lineas binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the content evaluacion calidad por lineas binding
   */
  @NonNull
  public static ContentEvaluacionCalidadPorLineasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only provides layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_evaluacion_calidad_por_lineas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content evaluacion calidad por lineas binding.
   *
   * @param rootView the root view
   * @return the content evaluacion calidad por lineas binding
   */
  @NonNull
  public static ContentEvaluacionCalidadPorLineasBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null argument at runtime, so the null root fails here with a
    // message naming it; a wrong root type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentEvaluacionCalidadPorLineasBinding((ConstraintLayout) rootView);
  }
}
