/*
 * Wraps the views of the configuraciones layout so callers get typed, non-null references to its
 * two buttons and its URL text field. inflate builds the view tree from the layout resource and
 * hands it to bind. bind looks up each child by ID, stops at the first one that is absent, and
 * reports that ID by resource name in a NullPointerException. The root is kept as a
 * CoordinatorLayout and returned by getRoot.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * The type Configuraciones binding.
 */
public final class ConfiguracionesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Button 1.
   */
  @NonNull
  public final Button button1;

  /**
   * The Button 2.
   */
  @NonNull
  public final Button button2;

  /**
   * The Url server.
   */
  @NonNull
  public final TextInputEditText urlServer;

  private ConfiguracionesBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull TextInputEditText urlServer) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.urlServer = urlServer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate configuraciones binding.
   *
   * @param inflater the inflater
   * @return the configuraciones binding
   */
  @NonNull
  public static ConfiguracionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate configuraciones binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the configuraciones binding
   */
  @NonNull
  public static ConfiguracionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not the
    // parent, so bind always gets the tree it must search; the parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.configuraciones, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind configuraciones binding.
   *
   * @param rootView the root view
   * @return the configuraciones binding
   */
  @NonNull
  public static ConfiguracionesBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the ID that was just looked up and not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.url_server;
      TextInputEditText urlServer = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (urlServer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root of the inflated layout must be a
      // CoordinatorLayout for this cast to pass.
      return new ConfiguracionesBinding((CoordinatorLayout) rootView, button1, button2, urlServer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a layout without
    // url_server gives a message ending in id/url_server.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
