/*
 * Wraps the header layout in an object with typed references to its root LinearLayout, an
 * ImageButton and a TextView. inflate builds the tree and delegates to bind, which looks up
 * btn_cerrar, then txt_header, under the root and builds an instance only if both are found;
 * otherwise it throws naming the missing ID.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class HeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCerrar;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done manually below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCerrar,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a header missing txt_header fails with txt_header's
    // resource name, while one missing btn_cerrar stops at that first lookup.
    missingId:
    {
      id = R.id.btn_cerrar;
      ImageButton btnCerrar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderBinding((LinearLayout) rootView, btnCerrar, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
