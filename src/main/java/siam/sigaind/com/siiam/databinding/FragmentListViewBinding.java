package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import siam.sigaind.com.siiam.R;

/**
 * A view binding container which stores references to a layout file
 */
public final class FragmentListViewBinding {
    /**
     * The binding's layout file's layout root
     */
    private final FrameLayout rootView;

    /**
     * Never null after bind; it is the first view checked.
     */
    public final LinearLayout fragmentListView;

    /**
     * Never null after bind; it is looked up only once fragmentListView has been found.
     */
    public final ListView lvSecciones;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentListViewBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentListViewBinding}
     */
    public static FragmentListViewBinding inflate(LayoutInflater layoutInflater) {
        // A null parent gives the inflated root no container-derived layout params, and
        // attachToRoot false keeps that null from being dereferenced.
        return FragmentListViewBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentListViewBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentListViewBinding}
     */
    public static FragmentListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Inflates detached every time. root only shapes the layout params, and attaching is a
        // separate step.
        View layout = layoutInflater.inflate(R.layout.fragment_list_view, root, false);
        if (attachToRoot) {
            // NullPointerException if attachToRoot is true with a null root.
            root.addView(layout);
        }
        return FragmentListViewBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentListViewBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentListViewBinding(FrameLayout rootView, LinearLayout fragmentListView, ListView lvSecciones) {
        this.rootView = rootView;
        this.fragmentListView = fragmentListView;
        this.lvSecciones = lvSecciones;
    }

    /**
     * Initializes a new {@link FragmentListViewBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentListViewBinding}
     */
    public static FragmentListViewBinding bind(View rootView) {
        int id;
        // id tracks the ID of the current lookup, so the message below names whichever view was
        // missing first.
        id = R.id.fragment_list_view;
        LinearLayout fragmentListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentListView != null) {
            id = R.id.lvSecciones;
            ListView lvSecciones = (ListView) ViewBindings.findChildViewById(rootView, id);
            // The cast to FrameLayout happens only after both lookups succeed, and throws
            // ClassCastException for any other root type.
            if (lvSecciones != null)
                return new FragmentListViewBinding((FrameLayout) rootView, fragmentListView, lvSecciones);
        }
        // Reached only on a failed lookup. getResourceName throws Resources.NotFoundException for
        // an ID it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
