/*
 * Binds the slide_imagenes layout, whose root is a LinearLayout, to typed fields for its
 * CircleImageView buttons and RelativeLayout. bind looks each child up by id and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. The field linearLayoutFotos is the root itself.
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

import de.hdodenhof.circleimageview.CircleImageView;

import siam.sigaind.com.siiam.R;

public final class SlideImagenesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView btnAgregar;

  @NonNull
  public final CircleImageView imageSlider;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutFotos;

  @NonNull
  public final CircleImageView quitarFoto;

  @NonNull
  public final RelativeLayout relative;

  private SlideImagenesBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView btnAgregar, @NonNull CircleImageView imageSlider,
      @NonNull LinearLayout linearLayoutFotos, @NonNull CircleImageView quitarFoto,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.imageSlider = imageSlider;
    this.linearLayoutFotos = linearLayoutFotos;
    this.quitarFoto = quitarFoto;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideImagenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideImagenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets layout parameters come from parent while the addView
    // below does the single attach. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.slide_imagenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideImagenesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAgregar;
      CircleImageView btnAgregar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      CircleImageView imageSlider = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // This cast cannot leave the block. If the root is not a LinearLayout, ClassCastException is
      // thrown here, after btnAgregar and imageSlider were found.
      LinearLayout linearLayoutFotos = (LinearLayout) rootView;

      id = R.id.quitarFoto;
      CircleImageView quitarFoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (quitarFoto == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      return new SlideImagenesBinding((LinearLayout) rootView, btnAgregar, imageSlider,
          linearLayoutFotos, quitarFoto, relative);
    }
    // Reached only by a break. For example, with quitarFoto absent, the message ends with its
    // resource name and relative is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
