/*
 * Binds the dialogo_imagen layout: a LinearLayout root with one required ImageView, imagenDialogo,
 * found by id in bind and kept in a final field; inflate creates the tree and hands it to bind.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class DialogoImagenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagenDialogo;

  private DialogoImagenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagenDialogo) {
    this.rootView = rootView;
    this.imagenDialogo = imagenDialogo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the view is added manually, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialogo_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoImagenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagenDialogo;
      ImageView imagenDialogo = ViewBindings.findChildViewById(rootView, id);
      if (imagenDialogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogoImagenBinding((LinearLayout) rootView, imagenDialogo);
    }
    // Only imagenDialogo is looked up, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
