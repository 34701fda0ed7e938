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
 * The type Content qr detalle tempotal cosecha binding.
 */
public final class ContentQrDetalleTempotalCosechaBinding implements ViewBinding {
  /**
   * This binding keeps only the root; no child view IDs are resolved.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ContentQrDetalleTempotalCosechaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content qr detalle tempotal cosecha binding.
   *
   * @param inflater the inflater
   * @return the content qr detalle tempotal cosecha binding
   */
  @NonNull
  public static ContentQrDetalleTempotalCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content qr detalle tempotal cosecha binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the content qr detalle tempotal cosecha binding
   */
  @NonNull
  public static ContentQrDetalleTempotalCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_qr_detalle_tempotal_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content qr detalle tempotal cosecha binding.
   *
   * @param rootView the root view
   * @return the content qr detalle tempotal cosecha binding
   */
  @NonNull
  public static ContentQrDetalleTempotalCosechaBinding bind(@NonNull View rootView) {
    // A null root would pass the annotation unchecked, so it is stopped here with a named message;
    // a wrong root type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentQrDetalleTempotalCosechaBinding((ConstraintLayout) rootView);
  }
}
