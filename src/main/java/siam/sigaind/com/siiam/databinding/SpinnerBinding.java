/*
 * Binds the spinner layout, whose root is a RelativeLayout, to typed fields for an image, a title
 * text and a LinearLayout. bind finds each by id and throws a NullPointerException naming the
 * first one it cannot find, so a binding exists only when all three are present.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listRowImage;

  @NonNull
  public final TextView listRowTitle;

  @NonNull
  public final LinearLayout thumbnail;

  private SpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView listRowImage,
      @NonNull TextView listRowTitle, @NonNull LinearLayout thumbnail) {
    this.rootView = rootView;
    this.listRowImage = listRowImage;
    this.listRowTitle = listRowTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with a fixed false lets layout parameters come from parent; the addView below
    // is the only attach step. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The resource id uses underscores while the field is camel case: R.id.list_row_image fills
      // listRowImage, and R.id.list_row_title fills listRowTitle.
      id = R.id.list_row_image;
      ImageView listRowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listRowImage == null) {
        break missingId;
      }

      id = R.id.list_row_title;
      TextView listRowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listRowTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      LinearLayout thumbnail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast here only after all three lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new SpinnerBinding((RelativeLayout) rootView, listRowImage, listRowTitle, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
