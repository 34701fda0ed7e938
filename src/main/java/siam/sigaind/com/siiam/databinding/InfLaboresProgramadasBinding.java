/*
 * Links the views of the inf_labores_programadas layout to typed fields. inflate builds the tree,
 * and bind checks the required ids one after another. The first missing id produces a
 * NullPointerException that names it; otherwise bind builds the object. This layout has no
 * separate field for the root; the root DrawerLayout can only be reached through getRoot.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class InfLaboresProgramadasBinding {
  /**
   * The bound tree's root, exposed only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final LinearLayout layoutTabla;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final HorizontalScrollView scrollhorizontal;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final TableLayout tabla;

  /**
   * Private and called only by bind, after all nine child lookups have returned a view, so no
   * field ends up null.
   */
  private InfLaboresProgramadasBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull LinearLayout layoutTabla, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout3, @NonNull Button pickDate,
      @NonNull HorizontalScrollView scrollhorizontal, @NonNull ScrollView scrollvertical,
      @NonNull TableLayout tabla) {
    this.rootView = rootView;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.layoutTabla = layoutTabla;
    this.leftDrawer = leftDrawer;
    this.linearLayout3 = linearLayout3;
    this.pickDate = pickDate;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollvertical = scrollvertical;
    this.tabla = tabla;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfLaboresProgramadasBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfLaboresProgramadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root itself. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.inf_labores_programadas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfLaboresProgramadasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup leaves id set to the view that was missing and jumps past the return to the
    // throw below.
    missingId: {
      id = R.id.imageButton2;
      // If a view has this id but a different class, the cast throws a ClassCastException rather
      // than the missing-view exception.
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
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

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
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

      // The root is cast only here, after every lookup has passed. So a tree with missing views
      // reports the missing id even if its root is not a DrawerLayout.
      return new InfLaboresProgramadasBinding((DrawerLayout) rootView, imageButton2, imageButton3,
          layoutTabla, leftDrawer, linearLayout3, pickDate, scrollhorizontal, scrollvertical, tabla);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
