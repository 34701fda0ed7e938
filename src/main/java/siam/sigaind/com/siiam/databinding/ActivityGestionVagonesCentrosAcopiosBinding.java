package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

/**
 * Wrapper de acceso a vistas para activity_gestion_vagones_centros_acopios.
 */
public final class ActivityGestionVagonesCentrosAcopiosBinding {
    /**
     * Raíz de la vista enlazada.
     */
    private final DrawerLayout rootView;

    /**
     * Vista enlazada al identificador R.id.btn_solicitud.
     */
    public final Button btnSolicitud;

    /**
     * La propia vista raíz, enlazada como DrawerLayout.
     */
    public final DrawerLayout preubaLayoutGrande;

    /**
     * Vista enlazada al identificador R.id.recyclerCentrosAcopio.
     */
    public final RecyclerView recyclerCentrosAcopio;

    /**
     * Vista enlazada al identificador R.id.recyclerMovimiento.
     */
    public final RecyclerView recyclerMovimiento;

    /**
     * Vista enlazada al identificador R.id.recyclerSolicitud.
     */
    public final RecyclerView recyclerSolicitud;

    /**
     * Vista enlazada al identificador R.id.recyclerVagonesAcopio.
     */
    public final RecyclerView recyclerVagonesAcopio;

    /**
     * Vista enlazada al identificador R.id.svgcaCentrosAcopio.
     */
    public final SearchView svgcaCentrosAcopio;

    /**
     * Vista enlazada al identificador R.id.svgcaSolicitud.
     */
    public final SearchView svgcaSolicitud;

    /**
     * Vista enlazada al identificador R.id.svgcaVagonesAcopio.
     */
    public final SearchView svgcaVagonesAcopio;

    /**
     * Vista enlazada al identificador R.id.tab1.
     */
    public final LinearLayout tab1;

    /**
     * Vista enlazada al identificador R.id.tab2.
     */
    public final LinearLayout tab2;

    /**
     * Vista enlazada al identificador R.id.tab3.
     */
    public final LinearLayout tab3;

    /**
     * Vista enlazada al identificador R.id.tab4.
     */
    public final LinearLayout tab4;

    /**
     * Vista enlazada al identificador android.R.id.tabcontent.
     */
    public final FrameLayout tabcontent;

    /**
     * Vista enlazada al identificador android.R.id.tabhost.
     */
    public final TabHost tabhost;

    /**
     * Vista enlazada al identificador android.R.id.tabs.
     */
    public final TabWidget tabs;

    /**
     * Proporciona la vista raíz de este bloque de vista.
     *
     * @return La vista raíz del bloque de vista.
     */
    @NonNull
    public View getRoot() {
        // Same object as getRootView and preubaLayoutGrande, typed as View.
        return getRootView();
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para generar la jerarquía.
     *
     * @return Una nueva instancia de ActivityGestionVagonesCentrosAcopiosBinding para la vista dada.
     */
    @NonNull
    public static ActivityGestionVagonesCentrosAcopiosBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Detached inflation: the caller adds the returned root to a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para inflar la jerarquía.
     * @param padre El padre opcional de la jerarquía.
     * @param attachToParent Si la jerarquía debe estar conectada al padre.
     *
     * @return Una nueva instancia de ActivityGestionVagonesCentrosAcopiosBinding para la vista dada.
     */
    @NonNull
    public static ActivityGestionVagonesCentrosAcopiosBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup padre, final boolean attachToParent) {
        // attachToRoot is false so the inflated root, not padre, is returned and bound; padre only
        // supplies layout params.
        final View root = layoutInflater.inflate(R.layout.activity_gestion_vagones_centros_acopios, padre, false);
        if (attachToParent) {
            // A null padre with attachToParent true throws NullPointerException here.
            padre.addView(root);
        }

        return bind(root);
    }

    /**
     * Devuelve la vista raíz de esta jerarquía.
     *
     * @return Vista raíz de la jerarquía.
     */
    @NonNull
    public DrawerLayout getRootView() {
        return this.rootView;
    }

    /**
     * rootView and preubaLayoutGrande receive the same object from bind; instances exist only
     * after every lookup succeeded.
     */
    private ActivityGestionVagonesCentrosAcopiosBinding(@NonNull final DrawerLayout rootView,
            @NonNull final Button btnSolicitud, @NonNull final DrawerLayout preubaLayoutGrande,
            @NonNull final RecyclerView recyclerCentrosAcopio, @NonNull final RecyclerView recyclerMovimiento,
            @NonNull final RecyclerView recyclerSolicitud, @NonNull final RecyclerView recyclerVagonesAcopio,
            @NonNull final SearchView svgcaCentrosAcopio, @NonNull final SearchView svgcaSolicitud,
            @NonNull final SearchView svgcaVagonesAcopio, @NonNull final LinearLayout tab1,
            @NonNull final LinearLayout tab2, @NonNull final LinearLayout tab3, @NonNull final LinearLayout tab4,
            @NonNull final FrameLayout tabcontent, @NonNull final TabHost tabhost,
            @NonNull final TabWidget tabs) {
        this.rootView = rootView;
        this.btnSolicitud = btnSolicitud;
        this.preubaLayoutGrande = preubaLayoutGrande;
        this.recyclerCentrosAcopio = recyclerCentrosAcopio;
        this.recyclerMovimiento = recyclerMovimiento;
        this.recyclerSolicitud = recyclerSolicitud;
        this.recyclerVagonesAcopio = recyclerVagonesAcopio;
        this.svgcaCentrosAcopio = svgcaCentrosAcopio;
        this.svgcaSolicitud = svgcaSolicitud;
        this.svgcaVagonesAcopio = svgcaVagonesAcopio;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    /**
     * Enlaza las vistas de la jerarquía dada.
     *
     * @param view El rootView de la jerarquía
     *
     * @return Una instancia binding del layout.
     *
     * @throws NullPointerException Tira el error si una vista necesaria no fue encontrada
     */
    @NonNull
    public static ActivityGestionVagonesCentrosAcopiosBinding bind(@NonNull final View view) {
        // id tracks the lookup in progress, so the exception names the first missing view in the
        // order below.
        int id;
        missingId: {
            id = R.id.btn_solicitud;
            final Button btnSolicitud = ViewBindings.findChildViewById(view, R.id.btn_solicitud);
            if (btnSolicitud != null) {
                // This field is the root itself cast, not a looked-up child, so id is not updated
                // for it. A root that is not a DrawerLayout throws ClassCastException here, after
                // btn_solicitud is found and before the remaining lookups.
                final DrawerLayout preubaLayoutGrande = (DrawerLayout) view;
                id = R.id.recyclerCentrosAcopio;
                final RecyclerView recyclerCentrosAcopio = ViewBindings.findChildViewById(view, R.id.recyclerCentrosAcopio);
                if (recyclerCentrosAcopio != null) {
                    id = R.id.recyclerMovimiento;
                    final RecyclerView recyclerMovimiento = ViewBindings.findChildViewById(view, R.id.recyclerMovimiento);
                    if (recyclerMovimiento != null) {
                        id = R.id.recyclerSolicitud;
                        final RecyclerView recyclerSolicitud = ViewBindings.findChildViewById(view, R.id.recyclerSolicitud);
                        if (recyclerSolicitud != null) {
                            id = R.id.recyclerVagonesAcopio;
                            final RecyclerView recyclerVagonesAcopio = ViewBindings.findChildViewById(view, R.id.recyclerVagonesAcopio);
                            if (recyclerVagonesAcopio != null) {
                                id = R.id.svgcaCentrosAcopio;
                                final SearchView svgcaCentrosAcopio = ViewBindings.findChildViewById(view, R.id.svgcaCentrosAcopio);
                                if (svgcaCentrosAcopio != null) {
                                    id = R.id.svgcaSolicitud;
                                    final SearchView svgcaSolicitud = ViewBindings.findChildViewById(view, R.id.svgcaSolicitud);
                                    if (svgcaSolicitud != null) {
                                        id = R.id.svgcaVagonesAcopio;
                                        final SearchView svgcaVagonesAcopio = ViewBindings.findChildViewById(view, R.id.svgcaVagonesAcopio);
                                        if (svgcaVagonesAcopio != null) {
                                            id = R.id.tab1;
                                            final LinearLayout tab1 = ViewBindings.findChildViewById(view, R.id.tab1);
                                            if (tab1 != null) {
                                                id = R.id.tab2;
                                                final LinearLayout tab2 = ViewBindings.findChildViewById(view, R.id.tab2);
                                                if (tab2 != null) {
                                                    id = R.id.tab3;
                                                    final LinearLayout tab3 = ViewBindings.findChildViewById(view, R.id.tab3);
                                                    if (tab3 != null) {
                                                        id = R.id.tab4;
                                                        final LinearLayout tab4 = ViewBindings.findChildViewById(view, R.id.tab4);
                                                        if (tab4 != null) {
                                                            // The last three lookups use framework ids, so a
                                                            // missing one is reported under the android package
                                                            // name, not the app's.
                                                            id = android.R.id.tabcontent;
                                                            final FrameLayout tabcontent = ViewBindings.findChildViewById(view, android.R.id.tabcontent);
                                                            if (tabcontent != null) {
                                                                // TabHost finds its tab widget and content frame by
                                                                // these same framework ids when it is set up, so
                                                                // they must keep them in the layout.
                                                                id = android.R.id.tabhost;
                                                                final TabHost tabhost = ViewBindings.findChildViewById(view, android.R.id.tabhost);
                                                                if (tabhost != null) {
                                                                    id = android.R.id.tabs;
                                                                    final TabWidget tabs = ViewBindings.findChildViewById(view, android.R.id.tabs);
                                                                    if (tabs != null) {
                                                                        // The root is cast a second time here; both casts
                                                                        // yield the same DrawerLayout instance.
                                                                        return new ActivityGestionVagonesCentrosAcopiosBinding((DrawerLayout) view, btnSolicitud, preubaLayoutGrande, recyclerCentrosAcopio, recyclerMovimiento, recyclerSolicitud, recyclerVagonesAcopio, svgcaCentrosAcopio, svgcaSolicitud, svgcaVagonesAcopio, tab1, tab2, tab3, tab4, tabcontent, tabhost, tabs);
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
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup; success returns inside the ladder.
            break missingId;
        }
        // id names the first missing view; getResourceName gives its full resource name for the
        // message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
