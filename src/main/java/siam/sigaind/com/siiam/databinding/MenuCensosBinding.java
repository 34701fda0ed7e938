/*
 * Binds the menu_censos layout, whose root is a DrawerLayout, to typed references for its buttons,
 * image views, table rows, content frame and drawer list. A caller either inflates the layout
 * through one of the inflate overloads, both of which end in bind, or hands an already inflated
 * root straight to bind. bind looks each child up by id in a fixed order and throws an exception
 * naming the first one that is absent. Otherwise it passes every view to the private constructor,
 * so a returned binding has no null view field. The views stay owned by the inflated hierarchy,
 * and the binding only keeps references to them.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;

import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class MenuCensosBinding {
  /**
   * Same object as the public drawerLayout field, because bind produces both from one cast of the
   * root it was given, so getDrawerRoot and drawerLayout always agree.
   */
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  public final Button btnCensoMixto;

  public final Button btnInfEnfermedades;

  public final Button btnInfPlagas;

  public final Button btnMenuEnfermedades;

  public final Button btnMenuPlagas;

  public final Button btnMenuRhyncho;

  public final Button btnSalirCensos;

  public final FrameLayout contentFrame;

  /**
   * Not found by id like the other fields: it is the root itself, cast to DrawerLayout in bind.
   */
  public final DrawerLayout drawerLayout;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView39;

  public final ImageView imageView4;

  public final ImageView imageView44;

  public final ImageView imageView444;

  public final ImageView imageView6;

  public final ListView leftDrawer;

  public final TableRow tableRow2;

  public final TableRow tableRow23;

  public final TableRow tableRow233;

  public final TableRow tableRow3;

  public final TableRow tableRow4;

  public final TableRow tableRow47;

  public final TableRow tableRow6;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; the
   * constructor stores the references without checking them again.
   */
  private MenuCensosBinding(androidx.drawerlayout.widget.DrawerLayout rootView,
      Button btnCensoMixto, Button btnInfEnfermedades,
      Button btnInfPlagas, Button btnMenuEnfermedades,
      Button btnMenuPlagas, Button btnMenuRhyncho, Button btnSalirCensos,
      FrameLayout contentFrame, DrawerLayout drawerLayout,
      ImageView imageView2, ImageView imageView3, ImageView imageView39,
      ImageView imageView4, ImageView imageView44,
      ImageView imageView444, ImageView imageView6, ListView leftDrawer,
      TableRow tableRow2, TableRow tableRow23, TableRow tableRow233,
      TableRow tableRow3, TableRow tableRow4, TableRow tableRow47,
      TableRow tableRow6) {
    this.rootView = rootView;
    this.btnCensoMixto = btnCensoMixto;
    this.btnInfEnfermedades = btnInfEnfermedades;
    this.btnInfPlagas = btnInfPlagas;
    this.btnMenuEnfermedades = btnMenuEnfermedades;
    this.btnMenuPlagas = btnMenuPlagas;
    this.btnMenuRhyncho = btnMenuRhyncho;
    this.btnSalirCensos = btnSalirCensos;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView39 = imageView39;
    this.imageView4 = imageView4;
    this.imageView44 = imageView44;
    this.imageView444 = imageView444;
    this.imageView6 = imageView6;
    this.leftDrawer = leftDrawer;
    this.tableRow2 = tableRow2;
    this.tableRow23 = tableRow23;
    this.tableRow233 = tableRow233;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow47 = tableRow47;
    this.tableRow6 = tableRow6;
  }

  /**
   * Gives callers the root as a plain View and forwards to getDrawerRoot, so both accessors return
   * the same instance.
   */
  public View getRoot() {
    return getDrawerRoot();
  }

  public androidx.drawerlayout.widget.DrawerLayout getDrawerRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout parameters from a container and is not attached
   * anywhere, so the caller must add getRoot() to a hierarchy or set it as content.
   */
  public static MenuCensosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuCensosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false: parent is passed only so layout parameters
    // can be built for that container type, and attaching happens below through addView. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_censos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a DrawerLayout containing every id checked below, or the call
   * throws instead of returning a partial binding.
   */
  public static MenuCensosBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // the message built after the block depends on this ordering.
      id = R.id.btn_censo_mixto;
      Button btnCensoMixto = ViewBindings.findChildViewById(rootView, id);
      if (btnCensoMixto == null) {
        break missingId;
      }

      id = R.id.btn_inf_enfermedades;
      Button btnInfEnfermedades = ViewBindings.findChildViewById(rootView, id);
      if (btnInfEnfermedades == null) {
        break missingId;
      }

      id = R.id.btn_inf_plagas;
      Button btnInfPlagas = ViewBindings.findChildViewById(rootView, id);
      if (btnInfPlagas == null) {
        break missingId;
      }

      id = R.id.btn_menu_enfermedades;
      Button btnMenuEnfermedades = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuEnfermedades == null) {
        break missingId;
      }

      id = R.id.btn_menu_plagas;
      Button btnMenuPlagas = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPlagas == null) {
        break missingId;
      }

      id = R.id.btn_menu_rhyncho;
      Button btnMenuRhyncho = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuRhyncho == null) {
        break missingId;
      }

      id = R.id.btn_salir_censos;
      Button btnSalirCensos = ViewBindings.findChildViewById(rootView, id);
      if (btnSalirCensos == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of another type throws ClassCastException here, but
      // only if the eight lookups above all succeeded, because a missing view leaves the block
      // first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView444;
      ImageView imageView444 = ViewBindings.findChildViewById(rootView, id);
      if (imageView444 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow23;
      TableRow tableRow23 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow23 == null) {
        break missingId;
      }

      id = R.id.tableRow233;
      TableRow tableRow233 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow233 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow47;
      TableRow tableRow47 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow47 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      // Reached only when no break ran. The root is cast again for the rootView parameter, giving
      // the same object that drawerLayout holds.
      return new MenuCensosBinding((DrawerLayout) rootView, btnCensoMixto, btnInfEnfermedades,
          btnInfPlagas, btnMenuEnfermedades, btnMenuPlagas, btnMenuRhyncho, btnSalirCensos,
          contentFrame, drawerLayout, imageView2, imageView3, imageView39, imageView4, imageView44,
          imageView444, imageView6, leftDrawer, tableRow2, tableRow23, tableRow233, tableRow3,
          tableRow4, tableRow47, tableRow6);
    }
    // Turns the numeric id into its package:type/entry resource name. For example, if
    // btn_censo_mixto is found but btn_inf_enfermedades is not, id still holds the second id and
    // the message ends in id/btn_inf_enfermedades.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to report an absent view, not a dereferenced null, and
    // getMessage() carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
