/*
 * Wraps the activity_print layout, whose root must be a RelativeLayout and which exposes no child
 * views, so the binding holds only that root.
 */
package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ActivityPrintBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityPrintBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params at this point; the view is attached afterwards by
        // addView when requested, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException labelled rootView; a non-null view of
        // another type fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityPrintBinding((RelativeLayout) rootView);
    }
}
