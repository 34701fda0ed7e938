/*
 * Binds the views of a layout whose top view is a DrawerLayout to typed fields. The inflate
 * methods inflate that layout and then hand the top view to bind. bind looks up each required
 * child by id, throws with the resource name of the first one it cannot find, and builds the
 * binding from the rest. The drawer layout field is not looked up; it is the root view itself.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;

import siam.sigaind.com.siiam.R;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FloatingActionButton btnConfiguracion;

  @NonNull
  public final FloatingActionMenu btnDron;

  @NonNull
  public final FloatingActionButton btnEstado;

  /**
   * This button uses the Material FloatingActionButton class, written out in full because the
   * simple name FloatingActionButton is imported from the clans fab library and is used by
   * btnConfiguracion, btnEstado and btnVuelos.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton btnMenu;

  @NonNull
  public final FloatingActionButton btnVuelos;

  @NonNull
  public final FrameLayout containermain;

  /**
   * Holds the same object as rootView, because bind fills both from the same cast of the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationDrones;

  private ActivityContainerBinding(@NonNull DrawerLayout rootView,
      @NonNull FloatingActionButton btnConfiguracion, @NonNull FloatingActionMenu btnDron,
      @NonNull FloatingActionButton btnEstado,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton btnMenu,
      @NonNull FloatingActionButton btnVuelos, @NonNull FrameLayout containermain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationDrones) {
    this.rootView = rootView;
    this.btnConfiguracion = btnConfiguracion;
    this.btnDron = btnDron;
    this.btnEstado = btnEstado;
    this.btnMenu = btnMenu;
    this.btnVuelos = btnVuelos;
    this.containermain = containermain;
    this.drawerLayout = drawerLayout;
    this.navigationDrones = navigationDrones;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while adding is left to addView below; attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_configuracion;
      FloatingActionButton btnConfiguracion = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfiguracion == null) {
        break missingId;
      }

      id = R.id.btn_dron;
      FloatingActionMenu btnDron = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (btnDron == null) {
        break missingId;
      }

      id = R.id.btn_estado;
      FloatingActionButton btnEstado = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEstado == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      com.google.android.material.floatingactionbutton.FloatingActionButton btnMenu =
          (com.google.android.material.floatingactionbutton.FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_vuelos;
      FloatingActionButton btnVuelos = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVuelos == null) {
        break missingId;
      }

      id = R.id.containermain;
      FrameLayout containermain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containermain == null) {
        break missingId;
      }

      // No lookup and no null check happen here, because findChildViewById searches only below the
      // root and the drawer is the root itself. A root that is not a DrawerLayout throws
      // ClassCastException at this line.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_drones;
      NavigationView navigationDrones = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationDrones == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as drawerLayout, so getRoot()
      // and drawerLayout give the same view.
      return new ActivityContainerBinding((DrawerLayout) rootView, btnConfiguracion, btnDron,
          btnEstado, btnMenu, btnVuelos, containermain, drawerLayout, navigationDrones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
