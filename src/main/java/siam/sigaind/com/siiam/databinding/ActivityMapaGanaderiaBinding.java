/*
 * Binds a layout whose root is a CoordinatorLayout to its one required child, the
 * FragmentContainerView with id map. inflate loads the layout and passes it to bind, which finds
 * that child, throws a NullPointerException naming the id when it is absent, and otherwise wraps
 * root and child in a new binding.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import siam.sigaind.com.siiam.R;

public final class ActivityMapaGanaderiaBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The only child bound here; bind casts the view found under R.id.map, so a view of another
     * type there throws ClassCastException.
     */
    @NonNull
    public final FragmentContainerView map;

    private ActivityMapaGanaderiaBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FragmentContainerView map) {
        this.rootView = rootView;
        this.map = map;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapaGanaderiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapaGanaderiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; parent only supplies layout params, and the addView below
        // attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mapa_ganaderia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapaGanaderiaBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; id holds the one reported if a lookup fails.
        int id;
        missingId: {
            id = R.id.map;
            FragmentContainerView map = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            return new ActivityMapaGanaderiaBinding((CoordinatorLayout) rootView, map);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
