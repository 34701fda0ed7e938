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
public final class FragmentProduccionFragmentMenuFreeBinding {
    /**
     * The binding's layout file's layout root
     */
    private final RelativeLayout rootView;

    /**
     * All four card fields are non-null after bind. Their IDs match the cards of the same names in
     * FragmentProduccionFragmentMenuBinding.
     */
    public final CardView cardViewCenso;

    public final CardView cardViewCiclo;

    public final CardView cardViewRemision;

    public final CardView cardViewTicket;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentProduccionFragmentMenuFreeBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentProduccionFragmentMenuFreeBinding}
     */
    public static FragmentProduccionFragmentMenuFreeBinding inflate(LayoutInflater layoutInflater) {
        // No parent, so no container layout params. attachToRoot false keeps the null parent from
        // being used.
        return FragmentProduccionFragmentMenuFreeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentProduccionFragmentMenuFreeBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentProduccionFragmentMenuFreeBinding}
     */
    public static FragmentProduccionFragmentMenuFreeBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches on its own. root is passed only to derive layout params.
        View layout = layoutInflater.inflate(R.layout.fragment_produccion_fragment_menu_free, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null.
            root.addView(layout);
        }
        return FragmentProduccionFragmentMenuFreeBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentProduccionFragmentMenuFreeBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentProduccionFragmentMenuFreeBinding(RelativeLayout rootView, CardView cardViewCenso, CardView cardViewCiclo, CardView cardViewRemision, CardView cardViewTicket) {
        this.rootView = rootView;
        this.cardViewCenso = cardViewCenso;
        this.cardViewCiclo = cardViewCiclo;
        this.cardViewRemision = cardViewRemision;
        this.cardViewTicket = cardViewTicket;
    }

    /**
     * Initializes a new {@link FragmentProduccionFragmentMenuFreeBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentProduccionFragmentMenuFreeBinding}
     */
    public static FragmentProduccionFragmentMenuFreeBinding bind(View rootView) {
        int id;
        // id follows each lookup, so the error names the first missing card. For example, a
        // missing cardViewRemision leaves id at R.id.cardViewRemision.
        id = R.id.cardViewCenso;
        CardView cardViewCenso = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardViewCenso != null) {
            id = R.id.cardViewCiclo;
            CardView cardViewCiclo = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewCiclo != null) {
                id = R.id.cardViewRemision;
                CardView cardViewRemision = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardViewRemision != null) {
                    id = R.id.cardViewTicket;
                    CardView cardViewTicket = (CardView) ViewBindings.findChildViewById(rootView, id);
                    // The root is cast to RelativeLayout only once all four cards are found. Any
                    // other type throws ClassCastException.
                    if (cardViewTicket != null) {
                        return new FragmentProduccionFragmentMenuFreeBinding((RelativeLayout) rootView, cardViewCenso, cardViewCiclo, cardViewRemision, cardViewTicket);
                    }
                }
            }
        }
        // Reached only after a null lookup. An unresolvable ID makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
