/*
 * Wraps a view tree inflated from the modal_info_dron layout, whose root is a RelativeLayout, and
 * holds typed references to four TextViews inside it. Either inflate overload parses the layout
 * and passes the root to bind. bind looks up each child by id and only then calls the private
 * constructor, so an instance exists only when every view was found. The fields are final, so the
 * references stay fixed for the life of the binding.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalInfoDronBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it so a caller can place or show the whole
   * modal at once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textConnectionStatus;

  @NonNull
  public final TextView textProductInfo;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textView;

  private ModalInfoDronBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textConnectionStatus, @NonNull TextView textProductInfo,
      @NonNull TextView textVersion, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textConnectionStatus = textConnectionStatus;
    this.textProductInfo = textProductInfo;
    this.textVersion = textVersion;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalInfoDronBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalInfoDronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the next lines, which is why false is given here. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.modal_info_dron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalInfoDronBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Each failed lookup leaves this block with id still naming the view that was not found;
    // falling through to the return means all four were present.
    missingId: {
      id = R.id.textConnectionStatus;
      TextView textConnectionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textConnectionStatus == null) {
        break missingId;
      }

      id = R.id.textProductInfo;
      TextView textProductInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProductInfo == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a RelativeLayout.
      return new ModalInfoDronBinding((RelativeLayout) rootView, textConnectionStatus,
          textProductInfo, textVersion, textView);
    }
    // Turns the numeric id into its resource name, a string of the form package:id/entry, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
