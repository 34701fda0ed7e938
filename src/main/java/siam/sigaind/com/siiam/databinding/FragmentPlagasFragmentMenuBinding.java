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
public final class FragmentPlagasFragmentMenuBinding {
    /**
     * The binding's layout file's layout root
     */
    private final RelativeLayout rootView;

    /**
     * All nine card fields are non-null after bind. They are checked in declaration order, and the
     * first one missing aborts the bind.
     */
    public final CardView cardViewControlSanitario;

    public final CardView cardViewEnfermedades;

    public final CardView cardViewEvaluarCenso;

    public final CardView cardViewInformeControlSanitario;

    public final CardView cardViewInformeEnfermedades;

    public final CardView cardViewInformePlagas;

    public final CardView cardViewPlagas;

    /**
     * Looked up by its own ID, separate from cardViewPlagas, so both cards must exist in the
     * layout.
     */
    public final CardView cardViewPlagas1;

    public final CardView cardViewRhy;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentPlagasFragmentMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentPlagasFragmentMenuBinding}
     */
    public static FragmentPlagasFragmentMenuBinding inflate(LayoutInflater layoutInflater) {
        // No parent, so no container layout params apply, and the null is never dereferenced
        // because attachToRoot is false.
        return FragmentPlagasFragmentMenuBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentPlagasFragmentMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentPlagasFragmentMenuBinding}
     */
    public static FragmentPlagasFragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates detached. root is used only for layout params, and attaching is a
        // separate step below.
        View layout = layoutInflater.inflate(R.layout.fragment_plagas_fragment_menu, root, false);
        if (attachToRoot) {
            // NullPointerException when attachToRoot is true and root is null.
            root.addView(layout);
        }
        return FragmentPlagasFragmentMenuBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentPlagasFragmentMenuBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentPlagasFragmentMenuBinding(RelativeLayout rootView, CardView cardViewControlSanitario, CardView cardViewEnfermedades, CardView cardViewEvaluarCenso, CardView cardViewInformeControlSanitario, CardView cardViewInformeEnfermedades, CardView cardViewInformePlagas, CardView cardViewPlagas, CardView cardViewPlagas1, CardView cardViewRhy) {
        this.rootView = rootView;
        this.cardViewControlSanitario = cardViewControlSanitario;
        this.cardViewEnfermedades = cardViewEnfermedades;
        this.cardViewEvaluarCenso = cardViewEvaluarCenso;
        this.cardViewInformeControlSanitario = cardViewInformeControlSanitario;
        this.cardViewInformeEnfermedades = cardViewInformeEnfermedades;
        this.cardViewInformePlagas = cardViewInformePlagas;
        this.cardViewPlagas = cardViewPlagas;
        this.cardViewPlagas1 = cardViewPlagas1;
        this.cardViewRhy = cardViewRhy;
    }

    /**
     * Initializes a new {@link FragmentPlagasFragmentMenuBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentPlagasFragmentMenuBinding}
     */
    public static FragmentPlagasFragmentMenuBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a failure leaves the missing card's ID there.
        // For example, if cardViewInformePlagas is absent, id is R.id.cardViewInformePlagas at the throw.
        id = R.id.cardViewControlSanitario;
        CardView cardViewControlSanitario = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardViewControlSanitario != null) {
            id = R.id.cardViewEnfermedades;
            CardView cardViewEnfermedades = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewEnfermedades != null) {
                id = R.id.cardViewEvaluarCenso;
                CardView cardViewEvaluarCenso = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardViewEvaluarCenso != null) {
                    // The IDs for cardViewInformeEnfermedades, cardViewInformePlagas,
                    // cardViewPlagas1 and cardViewRhy are the same ones the Free menu binding
                    // looks up. Renaming any of them affects both bindings.
                    id = R.id.cardViewInformeControlSanitario;
                    CardView cardViewInformeControlSanitario = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardViewInformeControlSanitario != null) {
                        id = R.id.cardViewInformeEnfermedades;
                        CardView cardViewInformeEnfermedades = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardViewInformeEnfermedades != null) {
                            id = R.id.cardViewInformePlagas;
                            CardView cardViewInformePlagas = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardViewInformePlagas != null) {
                                id = R.id.cardViewPlagas;
                                CardView cardViewPlagas = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (cardViewPlagas != null) {
                                    id = R.id.cardViewPlagas1;
                                    CardView cardViewPlagas1 = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardViewPlagas1 != null) {
                                        id = R.id.cardViewRhy;
                                        CardView cardViewRhy = (CardView) ViewBindings.findChildViewById(rootView, id);
                                        // The root is cast to RelativeLayout only after all nine
                                        // cards are found. Any other root type throws
                                        // ClassCastException at the return.
                                        if (cardViewRhy != null) {
                                            return new FragmentPlagasFragmentMenuBinding((RelativeLayout) rootView, cardViewControlSanitario, cardViewEnfermedades, cardViewEvaluarCenso, cardViewInformeControlSanitario, cardViewInformeEnfermedades, cardViewInformePlagas, cardViewPlagas, cardViewPlagas1, cardViewRhy);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. An ID that cannot be resolved makes getResourceName
        // throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
