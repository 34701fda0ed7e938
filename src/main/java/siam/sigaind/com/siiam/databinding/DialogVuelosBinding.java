/*
 * Binds the dialog_vuelos layout, whose CoordinatorLayout root must contain a ListView with id
 * listVuelos; inflate builds the tree and passes it to bind, which looks that view up and stores
 * it.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

public final class DialogVuelosBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView listVuelos;

  private DialogVuelosBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView listVuelos) {
    this.rootView = rootView;
    this.listVuelos = listVuelos;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVuelosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVuelosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached afterwards by addView
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vuelos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVuelosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listVuelos;
      ListView listVuelos = ViewBindings.findChildViewById(rootView, id);
      if (listVuelos == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new DialogVuelosBinding((CoordinatorLayout) rootView, listVuelos);
    }
    // Only one lookup exists, so a failure always names listVuelos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
