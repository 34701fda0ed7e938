/*
 * Binds the menu_cosecha layout, a DrawerLayout root with buttons, table rows, image views, a
 * content frame and a drawer list, to typed fields. Either inflate overload builds the hierarchy
 * and finishes in bind, and bind can also wrap a root inflated elsewhere. bind resolves each id in
 * its written order, throws with the resource name of the first absent one, and otherwise
 * constructs the binding with every view found. The root is cast rather than looked up and serves
 * both as the stored root and as the drawerLayout field.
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

public final class MenuCosechaBinding {
  /**
   * Same instance as drawerLayout; getRoot and getDrawerRoot both return it.
   */
  private final androidx.drawerlayout.widget.DrawerLayout rootView;

  /**
   * Button01 and button1 are separate fields bound to separate ids, as are the TableRow01 to
   * TableRow055 group and tableRow6, so renaming one id in the layout affects only its own lookup.
   */
  public final Button Button01;

  public final Button Button02;

  public final Button Button03;

  public final Button Button06;

  public final Button Button09;

  public final TableRow TableRow01;

  public final TableRow TableRow02;

  public final TableRow TableRow03;

  public final TableRow TableRow05;

  public final TableRow TableRow055;

  public final Button button1;

  public final FrameLayout contentFrame;

  public final DrawerLayout drawerLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView6;

  public final ImageView imageView66;

  public final ListView leftDrawer;

  public final TableRow tableRow6;

  /**
   * Reached only through bind, after every argument has been checked for null.
   */
  private MenuCosechaBinding(androidx.drawerlayout.widget.DrawerLayout rootView,
      Button Button01, Button Button02, Button Button03,
      Button Button06, Button Button09, TableRow TableRow01,
      TableRow TableRow02, TableRow TableRow03, TableRow TableRow05,
      TableRow TableRow055, Button button1, FrameLayout contentFrame,
      DrawerLayout drawerLayout, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView6, ImageView imageView66, ListView leftDrawer,
      TableRow tableRow6) {
    this.rootView = rootView;
    this.Button01 = Button01;
    this.Button02 = Button02;
    this.Button03 = Button03;
    this.Button06 = Button06;
    this.Button09 = Button09;
    this.TableRow01 = TableRow01;
    this.TableRow02 = TableRow02;
    this.TableRow03 = TableRow03;
    this.TableRow05 = TableRow05;
    this.TableRow055 = TableRow055;
    this.button1 = button1;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView66 = imageView66;
    this.leftDrawer = leftDrawer;
    this.tableRow6 = tableRow6;
  }

  /**
   * Returns the root as a View by forwarding to getDrawerRoot, so both calls yield one object.
   */
  public View getRoot() {
    return getDrawerRoot();
  }

  public androidx.drawerlayout.widget.DrawerLayout getDrawerRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout parameters and stays detached until the
   * caller places it.
   */
  public static MenuCosechaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuCosechaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and addView below
    // attaches when requested. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws while the root is already
    // in parent.
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout holding every id below, or the call throws instead of
   * returning a binding.
   */
  public static MenuCosechaBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it names the failing view for the
      // message after the block.
      id = R.id.Button01;
      Button Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
        break missingId;
      }

      id = R.id.Button02;
      Button Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
        break missingId;
      }

      id = R.id.Button03;
      Button Button03 = ViewBindings.findChildViewById(rootView, id);
      if (Button03 == null) {
        break missingId;
      }

      id = R.id.Button06;
      Button Button06 = ViewBindings.findChildViewById(rootView, id);
      if (Button06 == null) {
        break missingId;
      }

      id = R.id.Button09;
      Button Button09 = ViewBindings.findChildViewById(rootView, id);
      if (Button09 == null) {
        break missingId;
      }

      id = R.id.TableRow01;
      TableRow TableRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow01 == null) {
        break missingId;
      }

      id = R.id.TableRow02;
      TableRow TableRow02 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow02 == null) {
        break missingId;
      }

      id = R.id.TableRow03;
      TableRow TableRow03 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow03 == null) {
        break missingId;
      }

      id = R.id.TableRow05;
      TableRow TableRow05 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow05 == null) {
        break missingId;
      }

      id = R.id.TableRow055;
      TableRow TableRow055 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow055 == null) {
        break missingId;
      }

      // Looked up after the ten capitalized ids, so when several views are absent the message
      // names the first in this order, not in layout order.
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

      // Cast without a lookup: a root of another type throws ClassCastException here, but only
      // once the twelve lookups above have all succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      // Reached only when no break ran; the second cast of the root gives the same object as
      // drawerLayout.
      return new MenuCosechaBinding((DrawerLayout) rootView, Button01, Button02, Button03, Button06,
          Button09, TableRow01, TableRow02, TableRow03, TableRow05, TableRow055, button1,
          contentFrame, drawerLayout, imageView1, imageView2, imageView3, imageView4, imageView6,
          imageView66, leftDrawer, tableRow6);
    }
    // Converts the failing id into a package:type/entry name; a missing imageView66, for example,
    // appears as id/imageView66 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
