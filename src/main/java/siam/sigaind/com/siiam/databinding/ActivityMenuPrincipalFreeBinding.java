/*
 * Binds a DrawerLayout-rooted layout to three children: an AppBarLayout, a ViewPager and a
 * material TabLayout. inflate loads the layout and calls bind, which resolves the three ids in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityMenuPrincipalFreeBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * Private; bind is the only caller, and it passes only views it has already checked, so the
     * fields are never null.
     */
    private ActivityMenuPrincipalFreeBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.pager = pager;
        this.tabs = tabs;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuPrincipalFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuPrincipalFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; the root is attached below when attachToParent
        // is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_menu_principal_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuPrincipalFreeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; id holds the one reported if a lookup fails.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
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

            // The root is cast to DrawerLayout only after all three children are found, so a root
            // of another type throws ClassCastException instead of the missing-view exception.
            return new ActivityMenuPrincipalFreeBinding((DrawerLayout) rootView, appbar, pager,
                    tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
