/*
 * Binds the menu_flotante layout, a RelativeLayout root holding a FloatingActionMenu and three
 * FloatingActionButtons, to typed fields. inflate creates the hierarchy and always finishes in
 * bind, which looks up the four ids in order and throws with the name of the first one absent.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import siam.sigaind.com.siiam.R;

public final class MenuFlotanteBinding {
  /**
   * Unlike the drawer menus, the root is a RelativeLayout, returned typed by getRootLayout and as
   * a View by getRoot.
   */
  private final RelativeLayout rootView;

  public final FloatingActionButton btnConsultar;

  public final FloatingActionMenu grupoFab;

  public final FloatingActionButton salirFree;

  public final FloatingActionButton sicronizarFree;

  private MenuFlotanteBinding(RelativeLayout rootView,
      FloatingActionButton btnConsultar, FloatingActionMenu grupoFab,
      FloatingActionButton salirFree, FloatingActionButton sicronizarFree) {
    this.rootView = rootView;
    this.btnConsultar = btnConsultar;
    this.grupoFab = grupoFab;
    this.salirFree = salirFree;
    this.sicronizarFree = sicronizarFree;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static MenuFlotanteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuFlotanteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters, and the attach happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_flotante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuFlotanteBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id for the message.
      id = R.id.btnConsultar;
      FloatingActionButton btnConsultar = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultar == null) {
        break missingId;
      }

      id = R.id.grupo_fab;
      FloatingActionMenu grupoFab = ViewBindings.findChildViewById(rootView, id);
      if (grupoFab == null) {
        break missingId;
      }

      id = R.id.salir_free;
      FloatingActionButton salirFree = ViewBindings.findChildViewById(rootView, id);
      if (salirFree == null) {
        break missingId;
      }

      id = R.id.sicronizar_free;
      FloatingActionButton sicronizarFree = ViewBindings.findChildViewById(rootView, id);
      if (sicronizarFree == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root of another type passes the
      // id checks and then throws ClassCastException.
      return new MenuFlotanteBinding((RelativeLayout) rootView, btnConsultar, grupoFab, salirFree,
          sicronizarFree);
    }
    // Turns the failing id into a package:type/entry name; a missing salir_free, for example, is
    // reported as id/salir_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
