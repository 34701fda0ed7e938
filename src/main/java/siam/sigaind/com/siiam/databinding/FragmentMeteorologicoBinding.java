package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import siam.sigaind.com.siiam.R;

/**
 * A view binding container which stores references to a layout file
 */
public final class FragmentMeteorologicoBinding {
    /**
     * The binding's layout file's layout root
     */
    private final FrameLayout rootView;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentMeteorologicoBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentMeteorologicoBinding}
     */
    public static FragmentMeteorologicoBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the root gets no container layout params, and attachToRoot false
        // stops the null from being used.
        return FragmentMeteorologicoBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentMeteorologicoBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentMeteorologicoBinding}
     */
    public static FragmentMeteorologicoBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Inflation itself never attaches. root only supplies layout params.
        View layout = layoutInflater.inflate(R.layout.fragment_meteorologico, root, false);
        if (attachToRoot) {
            // Attaching to a null root throws NullPointerException.
            root.addView(layout);
        }
        return FragmentMeteorologicoBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentMeteorologicoBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentMeteorologicoBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Initializes a new {@link FragmentMeteorologicoBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentMeteorologicoBinding}
     */
    public static FragmentMeteorologicoBinding bind(View rootView) {
        // This layout has no bound children, so the null check replaces the missing-view error
        // used elsewhere. The message carries the parameter name.
        if (rootView == null)
            throw new NullPointerException("rootView");
        // Any root that is not a FrameLayout fails here with ClassCastException.
        return new FragmentMeteorologicoBinding((FrameLayout) rootView);
    }

}
