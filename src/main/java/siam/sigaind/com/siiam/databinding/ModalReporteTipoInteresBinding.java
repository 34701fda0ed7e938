/*
 * Gives typed access to a LinearLayout-rooted dialog layout that holds a report button, two
 * spinners and three text views. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the object only once all six are found; otherwise it throws,
 * naming the first missing id. The constructor is private, so bind is the only way to get an
 * instance, and every field is non-null once one exists.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalReporteTipoInteresBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReportar;

  @NonNull
  public final Spinner spinnerSubtipoInteres;

  @NonNull
  public final Spinner spinnerTipoInteres;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvSubtipoInteres;

  @NonNull
  public final TextView tvTiposInteres;

  private ModalReporteTipoInteresBinding(@NonNull LinearLayout rootView, @NonNull Button btnReportar,
      @NonNull Spinner spinnerSubtipoInteres, @NonNull Spinner spinnerTipoInteres,
      @NonNull TextView tvDescripcion, @NonNull TextView tvSubtipoInteres,
      @NonNull TextView tvTiposInteres) {
    this.rootView = rootView;
    this.btnReportar = btnReportar;
    this.spinnerSubtipoInteres = spinnerSubtipoInteres;
    this.spinnerTipoInteres = spinnerTipoInteres;
    this.tvDescripcion = tvDescripcion;
    this.tvSubtipoInteres = tvSubtipoInteres;
    this.tvTiposInteres = tvTiposInteres;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalReporteTipoInteresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalReporteTipoInteresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params, and attaching is done separately below. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.modal_reporte_tipo_interes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalReporteTipoInteresBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnReportar;
      Button btnReportar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReportar == null) {
        break missingId;
      }

      id = R.id.spinnerSubtipoInteres;
      Spinner spinnerSubtipoInteres = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubtipoInteres == null) {
        break missingId;
      }

      id = R.id.spinnerTipoInteres;
      Spinner spinnerTipoInteres = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoInteres == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvSubtipoInteres;
      TextView tvSubtipoInteres = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtipoInteres == null) {
        break missingId;
      }

      id = R.id.tvTiposInteres;
      TextView tvTiposInteres = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTiposInteres == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type gives
      // ClassCastException. A view found under an expected id but of another type fails at its own
      // cast above, also with ClassCastException rather than the missing-view message.
      return new ModalReporteTipoInteresBinding((LinearLayout) rootView, btnReportar,
          spinnerSubtipoInteres, spinnerTipoInteres, tvDescripcion, tvSubtipoInteres,
          tvTiposInteres);
    }
    // Only the first id that failed is named; the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
