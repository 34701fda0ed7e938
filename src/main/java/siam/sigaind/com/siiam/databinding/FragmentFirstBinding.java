package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import siam.sigaind.com.siiam.R;

/**
 * A view binding container which stores references to a layout file
 */
public final class FragmentFirstBinding {
    /**
     * The binding's layout file's layout root
     */
    private final ConstraintLayout rootView;

    /**
     * Never null once the binding exists, because bind refuses to build it unless this view is
     * found.
     */
    public final Button buttonFirst;

    /**
     * Also never null after bind; it is looked up second, after buttonFirst.
     */
    public final TextView textviewFirst;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentFirstBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentFirstBinding}
     */
    public static FragmentFirstBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container to build layout params from, and
        // attachToRoot false keeps the null parent from ever being touched.
        return FragmentFirstBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentFirstBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentFirstBinding}
     */
    public static FragmentFirstBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates detached. Passing root still lets the inflater derive layout params from
        // it, while attaching is done separately below.
        View layout = layoutInflater.inflate(R.layout.fragment_first, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if attachToRoot is true but root is null.
            root.addView(layout);
        }
        return FragmentFirstBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentFirstBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentFirstBinding(ConstraintLayout rootView, Button buttonFirst, TextView textviewFirst) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.textviewFirst = textviewFirst;
    }

    /**
     * Initializes a new {@link FragmentFirstBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentFirstBinding}
     */
    public static FragmentFirstBinding bind(View rootView) {
        int id;
        // id always holds the ID of the latest lookup, so the error below names the first view
        // that was not found.
        id = R.id.button_first;
        Button buttonFirst = (Button) ViewBindings.findChildViewById(rootView, id);
        if (buttonFirst != null) {
            id = R.id.textview_first;
            TextView textviewFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
            // The root is cast only after both children are found. A root that is not a
            // ConstraintLayout throws ClassCastException at the return.
            if (textviewFirst != null)
                return new FragmentFirstBinding((ConstraintLayout) rootView, buttonFirst, textviewFirst);
        }
        // Reached only when a lookup returned null. If the resources do not know the ID,
        // getResourceName throws Resources.NotFoundException instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
