/*
 * Binds a DrawerLayout-rooted layout to four children: an AppBarLayout, a ListView under the id
 * left_drawer, a ViewPager and a material TabLayout. inflate loads the layout resource and passes
 * the root to bind. bind finds each id in order, throws a NullPointerException with the resource
 * name of the first one missing, and otherwise returns a binding holding all four.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityMenuPrincipalDosBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Looked up under R.id.left_drawer; the field name drops the underscore and capitalizes the
     * next letter.
     */
    @NonNull
    public final ListView leftDrawer;

    @NonNull
    public final ViewPager pager;

    /**
     * Unlike the TabWidget in ActivityMapaFormDinamicosBinding, which uses android.R.id.tabs, this
     * TabLayout sits under the app's own R.id.tabs.
     */
    @NonNull
    public final TabLayout tabs;

    private ActivityMenuPrincipalDosBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ListView leftDrawer, @NonNull ViewPager pager,
            @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.leftDrawer = leftDrawer;
        this.pager = pager;
        this.tabs = tabs;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuPrincipalDosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuPrincipalDosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that parent only shapes layout params; the branch
        // below attaches the root itself and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_menu_principal_dos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuPrincipalDosBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; id holds the one reported if a lookup fails.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.left_drawer;
            ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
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

            return new ActivityMenuPrincipalDosBinding((DrawerLayout) rootView, appbar, leftDrawer,
                    pager, tabs);
        }
        // Resolves the id that failed into its resource name so the exception says which view the
        // layout lacks; only the first missing one is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
