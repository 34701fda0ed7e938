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
public final class FragmentProduccionFragmentMenuBinding {
    /**
     * The binding's layout file's layout root
     */
    private final RelativeLayout rootView;

    /**
     * Every card field is non-null after bind. This one is checked first, so its absence is
     * reported before any other card's.
     */
    public final CardView cardListaTiqutesFruto;

    public final CardView cardViewCalidad;

    public final CardView cardViewCenso;

    public final CardView cardViewCiclo;

    public final CardView cardViewRTC;

    public final CardView cardViewRemision;

    /**
     * Checked last of the seven cards, so it is named missing only when all the others were found.
     */
    public final CardView cardViewTicket;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentProduccionFragmentMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentProduccionFragmentMenuBinding}
     */
    public static FragmentProduccionFragmentMenuBinding inflate(LayoutInflater layoutInflater) {
        // A null parent leaves the root without container layout params, and attachToRoot false
        // means it is never dereferenced.
        return FragmentProduccionFragmentMenuBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentProduccionFragmentMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentProduccionFragmentMenuBinding}
     */
    public static FragmentProduccionFragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Inflates detached every time. root affects only layout params.
        View layout = layoutInflater.inflate(R.layout.fragment_produccion_fragment_menu, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if attaching is requested with a null root.
            root.addView(layout);
        }
        return FragmentProduccionFragmentMenuBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentProduccionFragmentMenuBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentProduccionFragmentMenuBinding(RelativeLayout rootView, CardView cardListaTiqutesFruto, CardView cardViewCalidad, CardView cardViewCenso, CardView cardViewCiclo, CardView cardViewRTC, CardView cardViewRemision, CardView cardViewTicket) {
        this.rootView = rootView;
        this.cardListaTiqutesFruto = cardListaTiqutesFruto;
        this.cardViewCalidad = cardViewCalidad;
        this.cardViewCenso = cardViewCenso;
        this.cardViewCiclo = cardViewCiclo;
        this.cardViewRTC = cardViewRTC;
        this.cardViewRemision = cardViewRemision;
        this.cardViewTicket = cardViewTicket;
    }

    /**
     * Initializes a new {@link FragmentProduccionFragmentMenuBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentProduccionFragmentMenuBinding}
     */
    public static FragmentProduccionFragmentMenuBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so the error names the first card not found. For
        // example, a missing cardViewRTC leaves id at R.id.cardViewRTC.
        id = R.id.cardListaTiqutesFruto;
        CardView cardListaTiqutesFruto = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardListaTiqutesFruto != null) {
            id = R.id.cardViewCalidad;
            CardView cardViewCalidad = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewCalidad != null) {
                // cardViewCenso, cardViewCiclo, cardViewRemision and cardViewTicket use the same
                // IDs as in the Free production binding, so those four cards bind under either
                // layout.
                id = R.id.cardViewCenso;
                CardView cardViewCenso = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardViewCenso != null) {
                    id = R.id.cardViewCiclo;
                    CardView cardViewCiclo = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardViewCiclo != null) {
                        id = R.id.cardViewRTC;
                        CardView cardViewRTC = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardViewRTC != null) {
                            id = R.id.cardViewRemision;
                            CardView cardViewRemision = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardViewRemision != null) {
                                id = R.id.cardViewTicket;
                                CardView cardViewTicket = (CardView) ViewBindings.findChildViewById(rootView, id);
                                // The cast to RelativeLayout runs only after all seven cards are
                                // found. Any other root type throws ClassCastException.
                                if (cardViewTicket != null) {
                                    return new FragmentProduccionFragmentMenuBinding((RelativeLayout) rootView, cardListaTiqutesFruto, cardViewCalidad, cardViewCenso, cardViewCiclo, cardViewRTC, cardViewRemision, cardViewTicket);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup. getResourceName throws Resources.NotFoundException if
        // it cannot resolve the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
