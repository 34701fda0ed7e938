/*
 * Binds the views of R.layout.tiquete_bascula, whose root is a DrawerLayout, to typed final
 * fields. The inflate overloads inflate the layout detached and pass its root to bind. bind looks
 * up eight children by id in a fixed order, takes one field straight from the root, and builds the
 * instance. A missing child ends bind with a NullPointerException naming the resource id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class TiqueteBasculaBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button addTrabajadores;

  @NonNull
  public final Button button1;

  /**
   * Found under R.id.left_drawer, the only field whose name differs from its id.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView listTiquete;

  /**
   * Not looked up: bind takes it by casting the root, so it is the same DrawerLayout as rootView
   * and getRoot().
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText tiquete;

  private TiqueteBasculaBinding(@NonNull DrawerLayout rootView, @NonNull Button addTrabajadores,
      @NonNull Button button1, @NonNull ListView leftDrawer, @NonNull ListView listTiquete,
      @NonNull DrawerLayout preubaLayoutGrande, @NonNull LinearLayout pruebaLayout,
      @NonNull LinearLayout tab1, @NonNull TextView textView3, @NonNull EditText tiquete) {
    this.rootView = rootView;
    this.addTrabajadores = addTrabajadores;
    this.button1 = button1;
    this.leftDrawer = leftDrawer;
    this.listTiquete = listTiquete;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.tab1 = tab1;
    this.textView3 = textView3;
    this.tiquete = tiquete;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiqueteBasculaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static TiqueteBasculaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiquete_bascula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiqueteBasculaBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    // A root that is not a DrawerLayout fails only at the cast after listTiquete, and only if the
    // first four lookups all succeeded. Otherwise a missing earlier child is reported first.
    missingId: {
      id = R.id.addTrabajadores;
      Button addTrabajadores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addTrabajadores == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.listTiquete;
      ListView listTiquete = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listTiquete == null) {
        break missingId;
      }

      // No id is assigned for this step, so id keeps R.id.listTiquete here. That does no harm,
      // because a cast never yields null and so never triggers a break.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tiquete;
      EditText tiquete = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tiquete == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as preubaLayoutGrande. Argument order must match
      // the constructor's parameters, since several share a type.
      return new TiqueteBasculaBinding((DrawerLayout) rootView, addTrabajadores, button1, leftDrawer,
          listTiquete, preubaLayoutGrande, pruebaLayout, tab1, textView3, tiquete);
    }
    // id holds the last value set before the failed lookup, such as R.id.tab1 when only tab1 is
    // absent, and getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
