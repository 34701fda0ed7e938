/*
 * Binds the activity_agricola_menu layout, a DrawerLayout root holding an app bar, a navigation
 * view, a pager and tabs, to typed fields. inflate builds the tree and hands it to bind. bind
 * finds each child by id in the order appbar, navview, pager, tabs, and constructs the binding
 * only when none is null; otherwise it throws NullPointerException naming the first missing id.
 * drawerLayout is the root itself, so it needs no lookup.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityAgricolaMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navview;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private ActivityAgricolaMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navview, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.drawerLayout = drawerLayout;
    this.navview = navview;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgricolaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgricolaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, while inflate still returns
    // the root; adding it to parent happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agricola_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgricolaMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block, skipping the constructor, with id left on the
    // failed lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Casting rather than looking up means a root of another type fails with ClassCastException
      // instead of the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navview;
      NavigationView navview = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navview == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityAgricolaMenuBinding((DrawerLayout) rootView, appbar, drawerLayout,
          navview, pager, tabs);
    }
    // For example, if tabs is absent, id is R.id.tabs and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
