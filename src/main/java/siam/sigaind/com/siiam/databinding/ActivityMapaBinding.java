/*
 * Binds the activity_mapa layout to a refresh-location image button and a text view for a lot
 * name. Unlike the list screens shown here, its root is a LinearLayout, which getRoot returns.
 * inflate builds the layout and passes it to bind, which resolves both children before calling the
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityMapaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgRefreshLocation;

  @NonNull
  public final TextView txtNombreLote;

  private ActivityMapaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgRefreshLocation, @NonNull TextView txtNombreLote) {
    this.rootView = rootView;
    this.imgRefreshLocation = imgRefreshLocation;
    this.txtNombreLote = txtNombreLote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here; the next lines do that, so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_mapa, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If imgRefreshLocation is missing, the break leaves id on it and txtNombreLote is never
    // looked up. If only txtNombreLote is missing, that ID is reported instead.
    missingId: {
      id = R.id.imgRefreshLocation;
      ImageButton imgRefreshLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshLocation == null) {
        break missingId;
      }

      id = R.id.txtNombreLote;
      TextView txtNombreLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNombreLote == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityMapaBinding((LinearLayout) rootView, imgRefreshLocation, txtNombreLote);
    }
    // Turns the missing ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
