/*
 * Binds the four TextViews of the list_item_flores_polinizacion layout, rooted in a LinearLayout,
 * to final fields. Both inflate overloads go through bind, which finds fa, fb, fd and
 * fechaFloresolinizadas in turn. At the first one missing, bind throws a NullPointerException with
 * that view's resource name. A binding is built only when all four views exist.
 */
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

public final class ListItemFloresPolinizacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fa;

  @NonNull
  public final TextView fb;

  @NonNull
  public final TextView fd;

  @NonNull
  public final TextView fechaFloresolinizadas;

  /**
   * Stores the found views as given, without checks. Code outside the class cannot reach it and
   * must go through bind.
   */
  private ListItemFloresPolinizacionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fa, @NonNull TextView fb,
      @NonNull TextView fd, @NonNull TextView fechaFloresolinizadas) {
    this.rootView = rootView;
    this.fa = fa;
    this.fb = fb;
    this.fd = fd;
    this.fechaFloresolinizadas = fechaFloresolinizadas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFloresPolinizacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFloresPolinizacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The optional addView below needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_flores_polinizacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFloresPolinizacionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, with fa and fb present and fd absent, the third check breaks out with id equal
    // to R.id.fd. The message names fd, and fechaFloresolinizadas is never looked up.
    missingId: {
      id = R.id.fa;
      TextView fa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fa == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView fb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.fd;
      TextView fd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fd == null) {
        break missingId;
      }

      id = R.id.fechaFloresolinizadas;
      TextView fechaFloresolinizadas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fechaFloresolinizadas == null) {
        break missingId;
      }

      return new ListItemFloresPolinizacionBinding((LinearLayout) rootView, fa,
          fb, fd, fechaFloresolinizadas);
    }
    // Reached only through break. getResourceName gives the package-qualified name and throws
    // Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
