package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import siam.sigaind.com.siiam.R;

/**
 * A view binding container which stores references to a layout file
 */
public final class FragmentPlagasFragmentMenuFreeBinding {
    /**
     * The binding's layout file's layout root
     */
    private final RelativeLayout rootView;

    /**
     * All four cards are non-null after bind. They use the same IDs as the cards of the same names
     * in FragmentPlagasFragmentMenuBinding.
     */
    public final CardView cardViewInformeEnfermedades;

    public final CardView cardViewInformePlagas;

    public final CardView cardViewPlagas1;

    public final CardView cardViewRhy;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentPlagasFragmentMenuFreeBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentPlagasFragmentMenuFreeBinding}
     */
    public static FragmentPlagasFragmentMenuFreeBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, no container layout params are applied, and attachToRoot false keeps the
        // null parent unused.
        return FragmentPlagasFragmentMenuFreeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentPlagasFragmentMenuFreeBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentPlagasFragmentMenuFreeBinding}
     */
    public static FragmentPlagasFragmentMenuFreeBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Never attaches during inflation. root only supplies layout params.
        View layout = layoutInflater.inflate(R.layout.fragment_plagas_fragment_menu_free, root, false);
        if (attachToRoot) {
            // A null root with attachToRoot true throws NullPointerException.
            root.addView(layout);
        }
        return FragmentPlagasFragmentMenuFreeBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentPlagasFragmentMenuFreeBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentPlagasFragmentMenuFreeBinding(RelativeLayout rootView, CardView cardViewInformeEnfermedades, CardView cardViewInformePlagas, CardView cardViewPlagas1, CardView cardViewRhy) {
        this.rootView = rootView;
        this.cardViewInformeEnfermedades = cardViewInformeEnfermedades;
        this.cardViewInformePlagas = cardViewInformePlagas;
        this.cardViewPlagas1 = cardViewPlagas1;
        this.cardViewRhy = cardViewRhy;
    }

    /**
     * Initializes a new {@link FragmentPlagasFragmentMenuFreeBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentPlagasFragmentMenuFreeBinding}
     */
    public static FragmentPlagasFragmentMenuFreeBinding bind(View rootView) {
        int id;
        // id always names the lookup in progress. If cardViewPlagas1 is missing, for example, the
        // error reports the resource for R.id.cardViewPlagas1.
        id = R.id.cardViewInformeEnfermedades;
        CardView cardViewInformeEnfermedades = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardViewInformeEnfermedades != null) {
            id = R.id.cardViewInformePlagas;
            CardView cardViewInformePlagas = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewInformePlagas != null) {
                id = R.id.cardViewPlagas1;
                CardView cardViewPlagas1 = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardViewPlagas1 != null) {
                    id = R.id.cardViewRhy;
                    CardView cardViewRhy = (CardView) ViewBindings.findChildViewById(rootView, id);
                    // The root is cast to RelativeLayout only after all four cards are found, and
                    // throws ClassCastException otherwise.
                    if (cardViewRhy != null) {
                        return new FragmentPlagasFragmentMenuFreeBinding((RelativeLayout) rootView, cardViewInformeEnfermedades, cardViewInformePlagas, cardViewPlagas1, cardViewRhy);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
