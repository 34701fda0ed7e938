/*
 * Wraps the inf_censo_enfermedad layout in an object holding typed references to a DrawerLayout
 * root and eleven views inside it: three image buttons, a list view, several linear layouts,
 * horizontal and vertical scroll views and a table layout. inflate builds the tree and passes it
 * to bind. bind looks up each child by ID in a fixed order and returns a complete instance or
 * throws naming the first ID it cannot find. Every reference is final and set once in the private
 * constructor, so an instance always reflects the tree that existed when bind ran.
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

public final class InfCensoEnfermedadBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton5;

  @NonNull
  public final LinearLayout layoutTabla;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * This field holds the same object as rootView, typed as DrawerLayout; bind fills it from the
   * root directly, not from a lookup.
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

  @NonNull
  public static InfCensoEnfermedadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static InfCensoEnfermedadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inf_censo_enfermedad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  private InfCensoEnfermedadBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton5, @NonNull LinearLayout layoutTabla,
      @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout3,
      @NonNull DrawerLayout preubaLayoutGrande, @NonNull LinearLayout pruebaLayout,
      @NonNull HorizontalScrollView scrollhorizontal, @NonNull ScrollView scrollvertical,
      @NonNull TableLayout tabla) {
    this.rootView = rootView;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton5 = imageButton5;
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
  public static InfCensoEnfermedadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first view
    // not found. For example, if the three image buttons are found but layout_tabla is not, the
    // error names layout_tabla and left_drawer onward are never searched.
    missingId:
    {
      id = R.id.imageButton2;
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

      id = R.id.layout_tabla;
      LinearLayout layoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTabla == null) {
        break missingId;
      }

      // The lookup casts its result, so a view with this ID that is not a ListView throws
      // ClassCastException instead of the missing-view error.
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

      // No ID lookup or null check is needed here because the root itself is used. The cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.scrollhorizontal;
      HorizontalScrollView scrollhorizontal =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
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

      // rootView is passed twice, once as the root and once as preubaLayoutGrande, so both fields
      // refer to the same DrawerLayout.
      return new InfCensoEnfermedadBinding((DrawerLayout) rootView, imageButton2, imageButton3,
          imageButton5, layoutTabla, leftDrawer, linearLayout3, preubaLayoutGrande, pruebaLayout,
          scrollhorizontal, scrollvertical, tabla);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
