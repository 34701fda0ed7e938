/*
 * Gives typed access to the activity_visor_sig2 layout, whose root LinearLayout contains one
 * RelativeLayout. Inflating hands the new root to bind, which finds that child by id before
 * building the instance.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import siam.sigaind.com.siiam.R;

public final class ActivityVisorSig2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lytContenedor;

  private ActivityVisorSig2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lytContenedor) {
    this.rootView = rootView;
    this.lytContenedor = lytContenedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisorSig2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisorSig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; a non-null parent is only used for layout
    // parameters, and attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.activity_visor_sig2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisorSig2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With a single child to check, any failure here names lytContenedor.
    missingId: {
      id = R.id.lytContenedor;
      RelativeLayout lytContenedor = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytContenedor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new ActivityVisorSig2Binding((LinearLayout) rootView, lytContenedor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
