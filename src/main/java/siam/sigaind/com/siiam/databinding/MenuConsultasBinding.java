/*
 * Binds the menu_consultas layout, a DrawerLayout root holding text views, a button, image
 * buttons, table rows, a content frame and a NavigationView, to typed fields. inflate builds the
 * hierarchy from the layout and hands it to bind, and bind can also take a root inflated
 * elsewhere. Lookups run in the order written in bind and stop at the first absent id, whose
 * resource name goes into the exception message. Only a fully resolved set of views reaches the
 * private constructor.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import siam.sigaind.com.siiam.R;

public final class MenuConsultasBinding {
  /**
   * Holds the same DrawerLayout as the public drawerLayout field; both come from one cast of the
   * root passed to bind.
   */
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  /**
   * Field names keep each id's exact spelling, so TextView02 and textView1 differ in case and each
   * matches its own resource id.
   */
  public final TextView TextView02;

  public final TextView TextView022;

  public final Button button1;

  public final FrameLayout contentFrame;

  public final DrawerLayout drawerLayout;

  public final ImageButton imageButton1;

  public final ImageButton imageButton11;

  public final ImageButton imageButton2;

  public final ImageButton imageButton5;

  public final ImageButton imageButton6;

  public final NavigationView navview;

  public final TableRow tableRow1;

  public final TableRow tableRow2;

  public final TableRow tableRow6;

  public final TableRow tableRow7;

  public final TextView textView1;

  public final TextView textView11;

  public final TextView textView2;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument is checked
   * here.
   */
  private MenuConsultasBinding(androidx.drawerlayout.widget.DrawerLayout rootView,
      TextView TextView02, TextView TextView022, Button button1,
      FrameLayout contentFrame, DrawerLayout drawerLayout,
      ImageButton imageButton1, ImageButton imageButton11,
      ImageButton imageButton2, ImageButton imageButton5,
      ImageButton imageButton6, NavigationView navview,
      TableRow tableRow1, TableRow tableRow2, TableRow tableRow6,
      TableRow tableRow7, TextView textView1, TextView textView11,
      TextView textView2) {
    this.rootView = rootView;
    this.TextView02 = TextView02;
    this.TextView022 = TextView022;
    this.button1 = button1;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.imageButton1 = imageButton1;
    this.imageButton11 = imageButton11;
    this.imageButton2 = imageButton2;
    this.imageButton5 = imageButton5;
    this.imageButton6 = imageButton6;
    this.navview = navview;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView2 = textView2;
  }

  /**
   * Forwards to getDrawerRoot, so the generic and typed accessors return the same instance.
   */
  public View getRoot() {
    return getDrawerRoot();
  }

  public androidx.drawerlayout.widget.DrawerLayout getDrawerRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root is left detached, without container layout parameters, for
   * the caller to place.
   */
  public static MenuConsultasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuConsultasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes the layout parameters.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.menu_consultas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Requires a DrawerLayout root that contains every id looked up below; there is no partial
   * result.
   */
  public static MenuConsultasBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing id in it for the
      // message after the block.
      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView022;
      TextView TextView022 = ViewBindings.findChildViewById(rootView, id);
      if (TextView022 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup and no id update: a root that is not a DrawerLayout throws ClassCastException
      // here, provided the four lookups before it succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageButton1;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton11;
      ImageButton imageButton11 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton11 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton5;
      ImageButton imageButton5 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton5 == null) {
        break missingId;
      }

      id = R.id.imageButton6;
      ImageButton imageButton6 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton6 == null) {
        break missingId;
      }

      // NavigationView comes from the Material Components library and is required like the other
      // children, so a layout without navview makes bind throw.
      id = R.id.navview;
      NavigationView navview = ViewBindings.findChildViewById(rootView, id);
      if (navview == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow7 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new MenuConsultasBinding((DrawerLayout) rootView, TextView02, TextView022, button1,
          contentFrame, drawerLayout, imageButton1, imageButton11, imageButton2, imageButton5,
          imageButton6, navview, tableRow1, tableRow2, tableRow6, tableRow7, textView1, textView11,
          textView2);
    }
    // Maps the id left by the break to a package:type/entry name, so a missing imageButton5, for
    // example, is reported as id/imageButton5.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a missing view, not a null dereference, and its message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
