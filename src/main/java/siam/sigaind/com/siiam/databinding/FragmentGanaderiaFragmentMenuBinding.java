package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import siam.sigaind.com.siiam.R;

/**
 * A view binding container which stores references to a layout file
 */
public final class FragmentGanaderiaFragmentMenuBinding {
    /**
     * The binding's layout file's layout root
     */
    private final DrawerLayout rootView;

    /**
     * Every card field is non-null after bind, since each one must be found before the next is
     * tried.
     */
    public final CardView cardViewAnimales;

    public final CardView cardViewFormDinamico;

    public final CardView cardViewIndicadores;

    public final CardView cardViewInsumos;

    public final CardView cardViewLeche;

    public final CardView cardViewMapa;

    public final CardView cardViewPesaje;

    public final CardView cardViewReporteGuias;

    public final CardView cardViewTraslado;

    /**
     * Same object as the layout root, because bind passes the cast root for both this field and
     * rootView.
     */
    public final DrawerLayout drawerLayout;

    /**
     * Checked last, so it is reported missing only when all nine cards were found.
     */
    public final NavigationView navview;


    /**
     * Inflates the binding's layout file into a new container and
     * returns the newly initialized {@link FragmentGanaderiaFragmentMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with into the new container
     * @return the newly initialized {@link FragmentGanaderiaFragmentMenuBinding}
     */
    public static FragmentGanaderiaFragmentMenuBinding inflate(LayoutInflater layoutInflater) {
        // No parent means no layout params come from a container, and the null parent is never
        // used because attachToRoot is false.
        return FragmentGanaderiaFragmentMenuBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Returns the layout root as a plain {@link View}
     */
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Inflates the binding's layout file into a provided container
     * and returns the newly initialized {@link FragmentGanaderiaFragmentMenuBinding}
     *
     * @param layoutInflater the {@link LayoutInflater} to inflate
     *                       the layout file with
     * @param root           the provided container that will hold the
     *                       inflated layout file
     * @param attachToRoot   {@code true} to attach the inflated
     *                       layout file to the given container as
     *                       well, {@code false} otherwise
     * @return the newly initialized {@link FragmentGanaderiaFragmentMenuBinding}
     */
    public static FragmentGanaderiaFragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches by itself. The root argument only supplies layout params, and
        // attaching happens below.
        View layout = layoutInflater.inflate(R.layout.fragment_ganaderia_fragment_menu, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null.
            root.addView(layout);
        }
        return FragmentGanaderiaFragmentMenuBinding.bind(layout);
    }

    /**
     * Returns the binding's layout root
     */
    public DrawerLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Initializes a new {@link FragmentGanaderiaFragmentMenuBinding}
     *
     * @param rootView     the binding's layout file's layout root
     */
    private FragmentGanaderiaFragmentMenuBinding(DrawerLayout rootView, CardView cardViewAnimales, CardView cardViewFormDinamico, CardView cardViewIndicadores, CardView cardViewInsumos, CardView cardViewLeche, CardView cardViewMapa, CardView cardViewPesaje, CardView cardViewReporteGuias, CardView cardViewTraslado, DrawerLayout drawerLayout, NavigationView navview) {
        this.rootView = rootView;
        this.cardViewAnimales = cardViewAnimales;
        this.cardViewFormDinamico = cardViewFormDinamico;
        this.cardViewIndicadores = cardViewIndicadores;
        this.cardViewInsumos = cardViewInsumos;
        this.cardViewLeche = cardViewLeche;
        this.cardViewMapa = cardViewMapa;
        this.cardViewPesaje = cardViewPesaje;
        this.cardViewReporteGuias = cardViewReporteGuias;
        this.cardViewTraslado = cardViewTraslado;
        this.drawerLayout = drawerLayout;
        this.navview = navview;
    }

    /**
     * Initializes a new {@link FragmentGanaderiaFragmentMenuBinding}
     * binded to existing layout views
     *
     * @param rootView a view with the layout file's view hierarchy
     *                 to bind to
     * @return the newly initialized {@link FragmentGanaderiaFragmentMenuBinding}
     */
    public static FragmentGanaderiaFragmentMenuBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so when a card is missing it still holds that
        // card's ID. For example, if the cardViewPesaje lookup fails, id is R.id.cardViewPesaje at the
        // throw.
        id = R.id.cardViewAnimales;
        CardView cardViewAnimales = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardViewAnimales != null) {
            id = R.id.cardViewFormDinamico;
            CardView cardViewFormDinamico = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewFormDinamico != null) {
                id = R.id.cardViewIndicadores;
                CardView cardViewIndicadores = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardViewIndicadores != null) {
                    id = R.id.cardViewInsumos;
                    CardView cardViewInsumos = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardViewInsumos != null) {
                        id = R.id.cardViewLeche;
                        CardView cardViewLeche = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardViewLeche != null) {
                            id = R.id.cardViewMapa;
                            CardView cardViewMapa = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardViewMapa != null) {
                                id = R.id.cardViewPesaje;
                                CardView cardViewPesaje = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (cardViewPesaje != null) {
                                    id = R.id.cardViewReporteGuias;
                                    CardView cardViewReporteGuias = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardViewReporteGuias != null) {
                                        id = R.id.cardViewTraslado;
                                        CardView cardViewTraslado = (CardView) ViewBindings.findChildViewById(rootView, id);
                                        if (cardViewTraslado != null) {
                                            // Unlike the other bindings, the root is cast before
                                            // the last lookup. A root that is not a DrawerLayout
                                            // throws ClassCastException here, even though navview
                                            // has not yet been checked.
                                            DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                            id = R.id.navview;
                                            NavigationView navview = (NavigationView) ViewBindings.findChildViewById(rootView, id);
                                            if (navview != null) {
                                                // drawerLayout is passed twice, as the layout root
                                                // and as the drawerLayout field.
                                                return new FragmentGanaderiaFragmentMenuBinding(drawerLayout, cardViewAnimales, cardViewFormDinamico, cardViewIndicadores, cardViewInsumos, cardViewLeche, cardViewMapa, cardViewPesaje, cardViewReporteGuias, cardViewTraslado, drawerLayout, navview);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. An ID the resources cannot name makes getResourceName
        // throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
