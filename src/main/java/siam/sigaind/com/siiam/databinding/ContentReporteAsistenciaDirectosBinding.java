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
 * The type Content reporte asistencia directos binding.
 */
public final class ContentReporteAsistenciaDirectosBinding implements ViewBinding {
  /**
   * Only the root view is held; nothing inside it is bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentReporteAsistenciaDirectosBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content reporte asistencia directos binding.
   *
   * @param inflater the inflater
   * @return the content reporte asistencia directos binding
   */
  @NonNull
  public static ContentReporteAsistenciaDirectosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content reporte asistencia directos binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the content reporte asistencia directos binding
   */
  @NonNull
  public static ContentReporteAsistenciaDirectosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens below and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.content_reporte_asistencia_directos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content reporte asistencia directos binding.
   *
   * @param rootView the root view
   * @return the content reporte asistencia directos binding
   */
  @NonNull
  public static ContentReporteAsistenciaDirectosBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so null is rejected here by name. The cast below throws
    // ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentReporteAsistenciaDirectosBinding((ConstraintLayout) rootView);
  }
}
