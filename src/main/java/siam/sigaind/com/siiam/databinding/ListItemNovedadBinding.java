/*
 * Binds the list_item_novedad layout, rooted in a LinearLayout, to final fields for a CardView,
 * two TextViews and an ImageView. inflate produces the tree and gives its root to bind, which
 * resolves cv, horaIncial, nombreActividad and person_photo in that order. bind throws a
 * NullPointerException with the name of the first view absent. Only a fully resolved set reaches
 * the private constructor.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ListItemNovedadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView horaIncial;

  @NonNull
  public final TextView nombreActividad;

  @NonNull
  public final ImageView personPhoto;

  /**
   * Stores the four views as passed, without checks. Only bind calls it, after every lookup has
   * succeeded.
   */
  private ListItemNovedadBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull TextView horaIncial, @NonNull TextView nombreActividad,
      @NonNull ImageView personPhoto) {
    this.rootView = rootView;
    this.cv = cv;
    this.horaIncial = horaIncial;
    this.nombreActividad = nombreActividad;
    this.personPhoto = personPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNovedadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNovedadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView, so parent must be non-null when attachToParent
    // is true. bind runs after the root is attached.
    View root = inflater.inflate(R.layout.list_item_novedad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNovedadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup writes id first, and a null result breaks with that id. If cv is missing, the
    // message names R.id.cv and the other three IDs are not checked.
    missingId: {
      id = R.id.cv;
      // CardView comes from the androidx cardview library. A view under R.id.cv of another type
      // throws ClassCastException at this cast.
      CardView cv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.horaIncial;
      TextView horaIncial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (horaIncial == null) {
        break missingId;
      }

      id = R.id.nombreActividad;
      TextView nombreActividad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nombreActividad == null) {
        break missingId;
      }

      id = R.id.person_photo;
      ImageView personPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (personPhoto == null) {
        break missingId;
      }

      return new ListItemNovedadBinding((LinearLayout) rootView, cv, horaIncial, nombreActividad,
          personPhoto);
    }
    // Reached only through break. getResourceName gives the package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
