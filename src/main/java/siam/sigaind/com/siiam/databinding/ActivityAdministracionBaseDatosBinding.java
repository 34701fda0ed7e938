/*
 * Holds typed references to the views of the activity_administracion_base_datos layout, whose root
 * is a DrawerLayout. Callers either inflate the layout, which builds the view tree and passes it
 * to bind, or call bind on an existing tree. bind looks up each child by id and returns a binding
 * only when all five are found; otherwise it throws NullPointerException. drawerLayout and getRoot
 * refer to the same root view object.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityAdministracionBaseDatosBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout activityAdministracionBaseDatos;

  @NonNull
  public final Button button1;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView lvDataBase;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityAdministracionBaseDatosBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout activityAdministracionBaseDatos, @NonNull Button button1,
      @NonNull FrameLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull ListView leftDrawer, @NonNull ListView lvDataBase) {
    this.rootView = rootView;
    this.activityAdministracionBaseDatos = activityAdministracionBaseDatos;
    this.button1 = button1;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.lvDataBase = lvDataBase;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdministracionBaseDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdministracionBaseDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root View is returned rather than the
    // parent; when attaching is asked for, the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_administracion_base_datos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdministracionBaseDatosBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it with id still holding the
    // id that failed; the return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.activityAdministracionBaseDatos;
      RelativeLayout activityAdministracionBaseDatos =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityAdministracionBaseDatos == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Not looked up: the root view itself is cast, so a root that is not a DrawerLayout throws
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.lvDataBase;
      ListView lvDataBase = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvDataBase == null) {
        break missingId;
      }

      return new ActivityAdministracionBaseDatosBinding((DrawerLayout) rootView,
          activityAdministracionBaseDatos, button1, contentFrame, drawerLayout, leftDrawer,
          lvDataBase);
    }
    // Reached only via break; for example, if lvDataBase is absent, id is R.id.lvDataBase and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
