package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.MapView;
import siam.sigaind.com.siiam.R;

/**
 * A view binding container which stores references to a layout file
 */
public final class FragmentMapaBinding {
    /**
     * The binding's layout file's layout root
     */
    private final CoordinatorLayout rootView;

    /**
     * The only child this binding requires. It is non-null whenever a binding exists.
     */
    public final MapView mapView;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentMapaBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentMapaBinding}
     */
    public static FragmentMapaBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so no container layout params apply, and the null is never touched
        // because attachToRoot is false.
        return FragmentMapaBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentMapaBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentMapaBinding}
     */
    public static FragmentMapaBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates without attaching. root serves only for layout params.
        View layout = layoutInflater.inflate(R.layout.fragment_mapa, root, false);
        if (attachToRoot) {
            // A null root with attachToRoot true throws NullPointerException here.
            root.addView(layout);
        }
        return FragmentMapaBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentMapaBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentMapaBinding(CoordinatorLayout rootView, MapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    /**
     * Initializes a new {@link FragmentMapaBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentMapaBinding}
     */
    public static FragmentMapaBinding bind(View rootView) {
        int id;
        // With a single lookup, id can only be this ID when the error below is raised.
        id = R.id.mapView;
        MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
        // The root is cast to CoordinatorLayout only once the map view is found. Any other root
        // type throws ClassCastException.
        if (mapView != null)
            return new FragmentMapaBinding((CoordinatorLayout) rootView, mapView);
        // If the resources cannot name the ID, getResourceName throws Resources.NotFoundException
        // rather than reaching the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
