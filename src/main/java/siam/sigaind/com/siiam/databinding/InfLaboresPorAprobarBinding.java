/*
 * Links the views of the inf_labores_por_aprobar layout to typed fields. inflate builds the tree
 * and hands its root to bind. bind then checks each required id in a fixed order and either builds
 * the object or throws for the first missing one. The root DrawerLayout is both the value of
 * getRoot and the field preubaLayoutGrande.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class InfLaboresPorAprobarBinding {
  /**
   * Root of the bound tree and the value getRoot returns. It is the same object as
   * preubaLayoutGrande.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final ImageButton imageButton55;

  @NonNull
  public final LinearLayout layoutTabla;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Not searched for: bind takes it from the root itself, so it is never a separate child view.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final HorizontalScrollView scrollhorizontal;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final TableLayout tabla;

  /**
   * Reachable only through bind, which calls it only after all twelve child lookups have
   * succeeded.
   */
  private InfLaboresPorAprobarBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton5, @NonNull ImageButton imageButton55,
      @NonNull LinearLayout layoutTabla, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout3, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull LinearLayout pruebaLayout, @NonNull HorizontalScrollView scrollhorizontal,
      @NonNull ScrollView scrollvertical, @NonNull TableLayout tabla) {
    this.rootView = rootView;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton5 = imageButton5;
    this.imageButton55 = imageButton55;
    this.layoutTabla = layoutTabla;
    this.leftDrawer = leftDrawer;
    this.linearLayout3 = linearLayout3;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollvertical = scrollvertical;
    this.tabla = tabla;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfLaboresPorAprobarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfLaboresPorAprobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the method always returns the
    // layout's own root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.inf_labores_por_aprobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere, provided its root is a DrawerLayout and it
   * contains every id checked below.
   */
  @NonNull
  public static InfLaboresPorAprobarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing view breaks out of this block with id holding the view that was not found, and
    // execution falls through to the throw. A full match returns from inside the block.
    missingId: {
      id = R.id.imageButton2;
      // A view found with this id but of another class makes the cast throw a ClassCastException
      // instead of the missing-view error.
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.imageButton55;
      ImageButton imageButton55 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton55 == null) {
        break missingId;
      }

      id = R.id.layout_tabla;
      LinearLayout layoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTabla == null) {
        break missingId;
      }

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

      // Cast after linearLayout3 and before prueba_layout is checked. A root that is not a
      // DrawerLayout therefore fails here, before the remaining lookups run.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.prueba_layout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.scrollhorizontal;
      HorizontalScrollView scrollhorizontal = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontal == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      return new InfLaboresPorAprobarBinding((DrawerLayout) rootView, imageButton2, imageButton3,
          imageButton5, imageButton55, layoutTabla, leftDrawer, linearLayout3, preubaLayoutGrande,
          pruebaLayout, scrollhorizontal, scrollvertical, tabla);
    }
    // Puts the missing view's resource name, rather than its raw integer, into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
