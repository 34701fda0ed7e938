package siam.sigaind.com.siiam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import siam.sigaind.com.siiam.R;

/**
 * A view binding container which stores references to a layout file
 */
public final class FragmentMapaMenuBinding {
    /**
     * The binding's layout file's layout root
     */
    private final FrameLayout rootView;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentMapaMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentMapaMenuBinding}
     */
    public static FragmentMapaMenuBinding inflate(LayoutInflater layoutInflater) {
        // With no parent there are no container layout params, and attachToRoot false means the
        // null parent is never dereferenced.
        return FragmentMapaMenuBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentMapaMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentMapaMenuBinding}
     */
    public static FragmentMapaMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Always inflated detached. root contributes only layout params, and attaching is done
        // below.
        View layout = layoutInflater.inflate(R.layout.fragment_mapa_menu, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if asked to attach to a null root.
            root.addView(layout);
        }
        return FragmentMapaMenuBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentMapaMenuBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentMapaMenuBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Initializes a new {@link FragmentMapaMenuBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentMapaMenuBinding}
     */
    public static FragmentMapaMenuBinding bind(View rootView) {
        // No child views are looked up, so a non-null root is the only precondition checked. The
        // message names the argument, not a resource ID.
        if (rootView == null)
            throw new NullPointerException("rootView");
        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentMapaMenuBinding((FrameLayout) rootView);
    }

}
