/*
 * Gathers ten views that live under a DrawerLayout root: an image, several text labels, a side
 * ListView and a LinearLayout. Each becomes a public final field, so callers can set text or
 * images on them directly. The inflate overloads build the tree and pass it to bind. bind looks up
 * every child in a fixed order and builds the binding through the private constructor only after
 * all ten lookups succeed. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class MenuprincipalBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not looked up by id; it is the view given
   * to bind, cast to DrawerLayout once all the children have been found.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView lblLabores;

  @NonNull
  public final TextView lblLat;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtEmpresaUsuario;

  @NonNull
  public final TextView txtFechaActual;

  @NonNull
  public final TextView txtLaboresUsuario;

  @NonNull
  public final TextView txtLon;

  @NonNull
  public final TextView txtNombreUsuario;

  private MenuprincipalBinding(@NonNull DrawerLayout rootView, @NonNull ImageView imgUser,
      @NonNull TextView lblLabores, @NonNull TextView lblLat, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout3, @NonNull TextView txtEmpresaUsuario,
      @NonNull TextView txtFechaActual, @NonNull TextView txtLaboresUsuario,
      @NonNull TextView txtLon, @NonNull TextView txtNombreUsuario) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.lblLabores = lblLabores;
    this.lblLat = lblLat;
    this.leftDrawer = leftDrawer;
    this.linearLayout3 = linearLayout3;
    this.txtEmpresaUsuario = txtEmpresaUsuario;
    this.txtFechaActual = txtFechaActual;
    this.txtLaboresUsuario = txtLaboresUsuario;
    this.txtLon = txtLon;
    this.txtNombreUsuario = txtNombreUsuario;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuprincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout parameters at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuprincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters, and adding the view is left to the
    // next line. When attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.menuprincipal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuprincipalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is img_user, lblLabores, lblLat, left_drawer, linearLayout3,
    // txtEmpresaUsuario, txtFechaActual, txtLaboresUsuario, txtLon, txtNombreUsuario. Example: if
    // only txtFechaActual is absent, the first six lookups succeed and the seventh breaks out with
    // id set to txtFechaActual. txtLaboresUsuario, txtLon and txtNombreUsuario are never searched.
    missingId: {
      id = R.id.img_user;
      ImageView imgUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.lblLabores;
      TextView lblLabores = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLabores == null) {
        break missingId;
      }

      id = R.id.lblLat;
      TextView lblLat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLat == null) {
        break missingId;
      }

      // left_drawer is found as an ordinary child of the root, while the root DrawerLayout itself
      // is only cast when the binding is built.
      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.txtEmpresaUsuario;
      TextView txtEmpresaUsuario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpresaUsuario == null) {
        break missingId;
      }

      id = R.id.txtFechaActual;
      TextView txtFechaActual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFechaActual == null) {
        break missingId;
      }

      id = R.id.txtLaboresUsuario;
      TextView txtLaboresUsuario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLaboresUsuario == null) {
        break missingId;
      }

      id = R.id.txtLon;
      TextView txtLon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLon == null) {
        break missingId;
      }

      id = R.id.txtNombreUsuario;
      TextView txtNombreUsuario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNombreUsuario == null) {
        break missingId;
      }

      // Reached only when all ten views were found. A root of any type other than DrawerLayout
      // throws ClassCastException here.
      return new MenuprincipalBinding((DrawerLayout) rootView, imgUser, lblLabores, lblLat,
          leftDrawer, linearLayout3, txtEmpresaUsuario, txtFechaActual, txtLaboresUsuario, txtLon,
          txtNombreUsuario);
    }
    // The message uses the resource name of the id from the failing step, not its number, so a
    // layout mismatch can be traced by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
