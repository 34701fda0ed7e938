/*
 * Inflates or binds activity_detalle_tabla_data_base, whose root is a DrawerLayout, and keeps
 * typed references to ten views found under it plus the root itself. bind looks up each view in
 * turn and throws, naming the first absent one; otherwise it builds the binding. The root is
 * reachable two ways, as rootView through getRoot and as the drawerLayout field, and both point at
 * the same object.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

/**
 * Built only through bind, since the constructor is private; all fields are final.
 */
public final class ActivityDetalleTablaDataBaseBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout activityDetalleTablaDataBase;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutTabla;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final HorizontalScrollView scrollhorizontal;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final TableLayout tabla;

  /**
   * Stores each reference as passed; bind has already checked each looked-up view for null.
   */
  private ActivityDetalleTablaDataBaseBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout activityDetalleTablaDataBase, @NonNull Button button1,
      @NonNull Button button2, @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout layoutTabla, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout8, @NonNull HorizontalScrollView scrollhorizontal,
      @NonNull ScrollView scrollvertical, @NonNull TableLayout tabla) {
    this.rootView = rootView;
    this.activityDetalleTablaDataBase = activityDetalleTablaDataBase;
    this.button1 = button1;
    this.button2 = button2;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.layoutTabla = layoutTabla;
    this.leftDrawer = leftDrawer;
    this.linearLayout8 = linearLayout8;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollvertical = scrollvertical;
    this.tabla = tabla;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleTablaDataBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleTablaDataBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated DrawerLayout rather than
    // the parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_detalle_tabla_data_base, parent, false);
    // A true attachToParent calls addView on parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the DrawerLayout at the top of this layout, since it is cast twice below.
   */
  @NonNull
  public static ActivityDetalleTablaDataBaseBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The order of lookups decides which id is reported when more than one view is absent; with
    // button1 and tabla both absent, the message names button1.
    missingId: {
      // This id shares the layout's name but belongs to a RelativeLayout found under the root, not
      // to the root itself.
      id = R.id.activity_detalle_tabla_data_base;
      RelativeLayout activityDetalleTablaDataBase = ViewBindings.findChildViewById(rootView, id);
      if (activityDetalleTablaDataBase == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup because findChildViewById only searches the children of
      // rootView and never matches rootView itself. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layoutTabla;
      LinearLayout layoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabla == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.scrollhorizontal;
      HorizontalScrollView scrollhorizontal = ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontal == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView and drawerLayout are passed as the
      // same view.
      return new ActivityDetalleTablaDataBaseBinding((DrawerLayout) rootView,
          activityDetalleTablaDataBase, button1, button2, contentFrame, drawerLayout, layoutTabla,
          leftDrawer, linearLayout8, scrollhorizontal, scrollvertical, tabla);
    }
    // The id left by the failed lookup is turned into its resource name so that the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
