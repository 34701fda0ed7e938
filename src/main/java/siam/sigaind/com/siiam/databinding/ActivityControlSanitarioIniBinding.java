/*
 * Binds the views of a layout with a CoordinatorLayout root to typed fields: a Spinner and two
 * TextInputEditText fields. The inflate methods inflate the layout and call bind. bind looks up
 * the three views by id in the order written, throws naming the first one it cannot find, and
 * otherwise returns a binding with all three fields set.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class ActivityControlSanitarioIniBinding implements ViewBinding {
  /**
   * The root type here is CoordinatorLayout, so getRoot returns that type and bind requires a root
   * that can be cast to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Spinner spinnerLote;

  @NonNull
  public final TextInputEditText tfLinea;

  @NonNull
  public final TextInputEditText tfPalma;

  private ActivityControlSanitarioIniBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Spinner spinnerLote, @NonNull TextInputEditText tfLinea,
      @NonNull TextInputEditText tfPalma) {
    this.rootView = rootView;
    this.spinnerLote = spinnerLote;
    this.tfLinea = tfLinea;
    this.tfPalma = tfPalma;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlSanitarioIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlSanitarioIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_control_sanitario_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlSanitarioIniBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.spinnerLote;
      Spinner spinnerLote = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLote == null) {
        break missingId;
      }

      // The ids tf_linea and tf_palma become the fields tfLinea and tfPalma; renaming an id in the
      // layout changes both the R.id constant and the field name.
      id = R.id.tf_linea;
      TextInputEditText tfLinea = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea == null) {
        break missingId;
      }

      id = R.id.tf_palma;
      TextInputEditText tfPalma = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPalma == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root of any other type than
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityControlSanitarioIniBinding((CoordinatorLayout) rootView, spinnerLote,
          tfLinea, tfPalma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
