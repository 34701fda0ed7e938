/*
 * Inflates or wraps the listado_labores layout and exposes its check box, text view and root
 * LinearLayout as final fields. inflate leads to bind, which finds both children or throws, then
 * calls the private constructor.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ListadoLaboresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutV;

  @NonNull
  public final TextView lblTexto;

  private ListadoLaboresBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout layoutV, @NonNull TextView lblTexto) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutV = layoutV;
    this.lblTexto = lblTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListadoLaboresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListadoLaboresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, in which case parent must not
    // be null.
    View root = inflater.inflate(R.layout.listado_labores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListadoLaboresBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // checkBox is looked up before lblTexto, so when both are missing the message names checkBox.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Cast instead of looked up; a root of another type throws ClassCastException, not the
      // missing-view error.
      LinearLayout layoutV = (LinearLayout) rootView;

      id = R.id.lblTexto;
      TextView lblTexto = ViewBindings.findChildViewById(rootView, id);
      if (lblTexto == null) {
        break missingId;
      }

      return new ListadoLaboresBinding((LinearLayout) rootView, checkBox, layoutV, lblTexto);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
