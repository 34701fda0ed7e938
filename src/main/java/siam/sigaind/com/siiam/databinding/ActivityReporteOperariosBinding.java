/*
 * Wraps the activity_reporte_operarios layout, whose root is a DrawerLayout, in typed final
 * fields. inflate builds the tree and calls bind. bind resolves each child by id in order and
 * aborts on the first one that is absent, naming it in the thrown exception. The drawerLayout
 * field is not looked up: it is the root view itself cast to DrawerLayout, so it refers to the
 * same object that getRoot returns.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteOperariosBinding {
  /**
   * Same object as drawerLayout, since bind stores the root view in both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout activityReporteOperarios;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from the root view itself rather than from a child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ActivityReporteOperariosBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout activityReporteOperarios, @NonNull FrameLayout contentFrame,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageButton imageButton1,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TableRow tableRow1, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.activityReporteOperarios = activityReporteOperarios;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.leftDrawer = leftDrawer;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReporteOperariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReporteOperariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated DrawerLayout itself is returned, not the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_reporte_operarios, parent, false);
    // A true flag needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReporteOperariosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the exception code with id still set
    // to the view that was not found. Example: if imageButton1 and imageButton2 exist but
    // imageButton3 does not, the exception names imageButton3.
    missingId: {
      // The snake-case layout id maps to the camel-case field activityReporteOperarios. This is a
      // RelativeLayout inside the drawer, not the root.
      id = R.id.activity_reporte_operarios;
      RelativeLayout activityReporteOperarios = ViewBindings.findChildViewById(rootView, id);
      if (activityReporteOperarios == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No id check is needed here, because the root itself is the drawer. The cast throws
      // ClassCastException if the layout root is not a DrawerLayout, before any later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageButton1;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and drawerLayout hold the
      // same reference.
      return new ActivityReporteOperariosBinding((DrawerLayout) rootView, activityReporteOperarios,
          contentFrame, drawerLayout, imageButton1, imageButton2, imageButton3, leftDrawer,
          linearLayout1, linearLayout2, linearLayout3, tableRow1, textView1, textView2, textView3);
    }
    // getResourceName turns the failing numeric id back into its resource name, so the message
    // identifies the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
