package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * The type Descardatos binding.
 */
public final class DescardatosBinding implements ViewBinding {
  /**
   * Root of the descardatos layout. bind casts it to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Text view 1.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Called only from bind after textView1 was found, so neither field is null.
   */
  private DescardatosBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate descardatos binding.
   *
   * @param inflater the inflater
   * @return the descardatos binding
   */
  @NonNull
  public static DescardatosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate descardatos binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the descardatos binding
   */
  @NonNull
  public static DescardatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only supplies layout params. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.descardatos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind descardatos binding.
   *
   * @param rootView the root view
   * @return the descardatos binding
   */
  @NonNull
  public static DescardatosBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up, so a break reports textView1 by resource name in the
    // exception.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new DescardatosBinding((LinearLayout) rootView, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
