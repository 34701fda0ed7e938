/*
 * Binds the activity_camara layout, a RelativeLayout root, to typed fields: capture, record-mode
 * and photo-mode buttons, a record toggle, a linear layout, a timer text view and a TextureView
 * preview surface. inflate builds the tree and delegates to bind, which looks up each child by id
 * and builds the binding only once all seven are non-null. Otherwise bind throws
 * NullPointerException with the missing view's resource name. getRoot returns the root the binding
 * was made from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityCamaraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final ToggleButton btnRecord;

  @NonNull
  public final Button btnRecordVideoMode;

  @NonNull
  public final Button btnShootPhotoMode;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextureView videoPreviewerSurface;

  /**
   * Private; bind is its only caller here, after all null checks pass.
   */
  private ActivityCamaraBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCapture,
      @NonNull ToggleButton btnRecord, @NonNull Button btnRecordVideoMode,
      @NonNull Button btnShootPhotoMode, @NonNull LinearLayout linearLayout,
      @NonNull TextView timer, @NonNull TextureView videoPreviewerSurface) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnRecord = btnRecord;
    this.btnRecordVideoMode = btnRecordVideoMode;
    this.btnShootPhotoMode = btnShootPhotoMode;
    this.linearLayout = linearLayout;
    this.timer = timer;
    this.videoPreviewerSurface = videoPreviewerSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamaraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which bind needs; the
    // optional attach follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_camara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamaraBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A break from any check lands after this block with id holding the id that failed; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.btn_capture;
      Button btnCapture = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ToggleButton btnRecord = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_video_mode;
      Button btnRecordVideoMode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVideoMode == null) {
        break missingId;
      }

      id = R.id.btn_shoot_photo_mode;
      Button btnShootPhotoMode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShootPhotoMode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both timer and this surface reports timer.
      id = R.id.video_previewer_surface;
      TextureView videoPreviewerSurface =
          (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewerSurface == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new ActivityCamaraBinding((RelativeLayout) rootView, btnCapture, btnRecord,
          btnRecordVideoMode, btnShootPhotoMode, linearLayout, timer, videoPreviewerSurface);
    }
    // getResourceName turns the int id into its package-qualified name, for example the name for
    // R.id.btn_capture when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
