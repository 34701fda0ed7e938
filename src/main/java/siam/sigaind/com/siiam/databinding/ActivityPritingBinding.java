/*
 * Binds the activity_priting layout, which has no child views with IDs to expose; only its
 * RelativeLayout root is kept and returned by getRoot.
 */
package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ActivityPritingBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityPritingBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPritingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPritingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the returned view is its own root, then added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_priting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPritingBinding bind(@NonNull View rootView) {
        // Null is rejected up front with a message naming the argument; the cast below still
        // requires the root to be a RelativeLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityPritingBinding((RelativeLayout) rootView);
    }
}
