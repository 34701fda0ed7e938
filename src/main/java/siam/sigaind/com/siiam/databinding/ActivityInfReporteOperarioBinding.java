/*
 * Binds the activity_inf_reporte_operario layout. inflate builds the view tree, and bind finds
 * nine child views by id: three ImageButtons, two LinearLayouts, a ListView, a horizontal and a
 * vertical scroll view, and a TableLayout. The private constructor stores them with the root
 * DrawerLayout. bind checks the ids in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. The root is cast only when the binding is
 * constructed, after all nine lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityInfReporteOperarioBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; no public field refers to it.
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
  public final LinearLayout layoutTabla;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final HorizontalScrollView scrollhorizontal;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final TableLayout tabla;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ActivityInfReporteOperarioBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton imageButton2, @NonNull ImageButton imageButton3,
      @NonNull ImageButton imageButton5, @NonNull LinearLayout layoutTabla,
      @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout3,
      @NonNull HorizontalScrollView scrollhorizontal, @NonNull ScrollView scrollvertical,
      @NonNull TableLayout tabla) {
    this.rootView = rootView;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton5 = imageButton5;
    this.layoutTabla = layoutTabla;
    this.leftDrawer = leftDrawer;
    this.linearLayout3 = linearLayout3;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollvertical = scrollvertical;
    this.tabla = tabla;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller places getRoot()
   * in the UI.
   */
  @NonNull
  public static ActivityInfReporteOperarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfReporteOperarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view;
    // parent, when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_inf_reporte_operario, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfReporteOperarioBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id
    int id;
    // Control leaves this block only by a break after a failed lookup or by the return at its end,
    // so the code after it always reports a missing view.
    missingId: {
      // id is assigned before each search so that, after a break, it names the view that was not
      // found; with imageButton2 and imageButton3 both absent, only imageButton2 is reported.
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

      // The order of these assignments sets which id is reported first; a view added here needs
      // its id set before its search to keep the message accurate.
      id = R.id.left_drawer;
      // A view under this id of a class other than ListView makes the cast throw
      // ClassCastException rather than the missing-view error.
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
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

      // The root is cast only here, so a root that is not a DrawerLayout throws ClassCastException
      // only after every child was found.
      return new ActivityInfReporteOperarioBinding((DrawerLayout) rootView, imageButton2,
          imageButton3, imageButton5, layoutTabla, leftDrawer, linearLayout3, scrollhorizontal,
          scrollvertical, tabla);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
