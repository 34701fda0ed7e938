/*
 * Holds typed references to the views of the activity_pprincipal layout so callers can reach them
 * as fields instead of looking each one up. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * finds each child by ID, checks that it is present and hands all of them to the private
 * constructor. The root must be a DrawerLayout, and once built the object only keeps references;
 * it does no further inflation or lookup.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import siam.sigaind.com.siiam.R;

public final class ActivityPprincipalBinding {
    /**
     * The top of the bound tree, kept private and read through getRoot; bind passes this same
     * object as the public drawerLayout field too.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Every public field below is final and set once by the constructor from bind's lookups, so
     * each reference stays fixed for the binding's lifetime and is never null.
     */
    @NonNull
    public final TextView asd;

    /**
     * Each card and image field is filled from a descendant with the matching ID under the root,
     * so the layout must contain all six cards and all six images or bind fails.
     */
    @NonNull
    public final CardView cardViewAgricola;

    @NonNull
    public final CardView cardViewIndustria;

    @NonNull
    public final CardView cardViewPecuario;

    @NonNull
    public final CardView cardViewPuntosInteres;

    @NonNull
    public final CardView cardViewSalir;

    @NonNull
    public final CardView cardViewSincronizar;

    /**
     * Same object as rootView: bind casts the root instead of searching for a child, so this field
     * and getRoot() return one instance.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView imagenAgricola;

    @NonNull
    public final ImageView imagenIndustria;

    @NonNull
    public final ImageView imagenPecuario;

    @NonNull
    public final ImageView imagenPuntosInteres;

    @NonNull
    public final ImageView imagenSalir;

    @NonNull
    public final ImageView imagenSincronizar;

    @NonNull
    public final LinearLayout layoutPrincipal;

    @NonNull
    public final TextView lblLat;

    @NonNull
    public final TextView lblpres;

    /**
     * Found like the other children, as a descendant of the root, so the layout must hold a
     * NavigationView with this ID or bind throws.
     */
    @NonNull
    public final NavigationView navview;

    @NonNull
    public final TextView txtLon;

    /**
     * Private so that an instance can only come from bind, which has already checked that every
     * argument is present and of the declared type.
     */
    private ActivityPprincipalBinding(@NonNull DrawerLayout rootView, @NonNull TextView asd,
            @NonNull CardView cardViewAgricola, @NonNull CardView cardViewIndustria,
            @NonNull CardView cardViewPecuario, @NonNull CardView cardViewPuntosInteres,
            @NonNull CardView cardViewSalir, @NonNull CardView cardViewSincronizar,
            @NonNull DrawerLayout drawerLayout, @NonNull ImageView imagenAgricola,
            @NonNull ImageView imagenIndustria, @NonNull ImageView imagenPecuario,
            @NonNull ImageView imagenPuntosInteres, @NonNull ImageView imagenSalir,
            @NonNull ImageView imagenSincronizar, @NonNull LinearLayout layoutPrincipal,
            @NonNull TextView lblLat, @NonNull TextView lblpres, @NonNull NavigationView navview,
            @NonNull TextView txtLon) {
        this.rootView = rootView;
        this.asd = asd;
        this.cardViewAgricola = cardViewAgricola;
        this.cardViewIndustria = cardViewIndustria;
        this.cardViewPecuario = cardViewPecuario;
        this.cardViewPuntosInteres = cardViewPuntosInteres;
        this.cardViewSalir = cardViewSalir;
        this.cardViewSincronizar = cardViewSincronizar;
        this.drawerLayout = drawerLayout;
        this.imagenAgricola = imagenAgricola;
        this.imagenIndustria = imagenIndustria;
        this.imagenPecuario = imagenPecuario;
        this.imagenPuntosInteres = imagenPuntosInteres;
        this.imagenSalir = imagenSalir;
        this.imagenSincronizar = imagenSincronizar;
        this.layoutPrincipal = layoutPrincipal;
        this.lblLat = lblLat;
        this.lblpres = lblpres;
        this.navview = navview;
        this.txtLon = txtLon;
    }

    /**
     * Returns the DrawerLayout that was inflated or passed to bind, the same reference held in
     * drawerLayout.
     */
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add it to the view tree itself.
     */
    @NonNull
    public static ActivityPprincipalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to LayoutInflater with attachToRoot false, which lets the inflater build
     * layout params from the parent without adding the view. When attachToParent is true, parent
     * must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ActivityPprincipalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pprincipal, parent, false);
        // Attaching here rather than inside inflate keeps the inflated view as the value handed to
        // bind; inflating with attachToRoot true would return the parent instead of the layout's
        // own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a DrawerLayout containing every required child. Otherwise it throws
     * either a NullPointerException naming the first missing ID or a ClassCastException when a
     * view has an unexpected type.
     */
    @NonNull
    public static ActivityPprincipalBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The labelled block is an early exit: a failed lookup breaks out with id still holding
        // the ID being searched, which skips the return and falls through to the error path.
        missingId: {
            id = R.id.asd;
            // A view that exists under this ID but is not a TextView fails at the cast with
            // ClassCastException, not with the missing-view message.
            TextView asd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (asd == null) {
                break missingId;
            }

            id = R.id.card_view_agricola;
            CardView cardViewAgricola = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewAgricola == null) {
                break missingId;
            }

            id = R.id.card_view_industria;
            CardView cardViewIndustria = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewIndustria == null) {
                break missingId;
            }

            id = R.id.card_view_pecuario;
            CardView cardViewPecuario = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewPecuario == null) {
                break missingId;
            }

            id = R.id.card_view_puntos_interes;
            CardView cardViewPuntosInteres = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewPuntosInteres == null) {
                break missingId;
            }

            id = R.id.card_view_salir;
            CardView cardViewSalir = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewSalir == null) {
                break missingId;
            }

            id = R.id.card_view_sincronizar;
            CardView cardViewSincronizar = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViewSincronizar == null) {
                break missingId;
            }

            // No lookup or null check here, because the root itself is the drawer; if the layout's
            // top element is not a DrawerLayout, this cast throws before the image views are
            // searched.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.imagen_agricola;
            ImageView imagenAgricola = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagenAgricola == null) {
                break missingId;
            }

            id = R.id.imagen_industria;
            ImageView imagenIndustria = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagenIndustria == null) {
                break missingId;
            }

            id = R.id.imagen_pecuario;
            ImageView imagenPecuario = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagenPecuario == null) {
                break missingId;
            }

            id = R.id.imagen_puntos_interes;
            ImageView imagenPuntosInteres = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagenPuntosInteres == null) {
                break missingId;
            }

            id = R.id.imagen_salir;
            ImageView imagenSalir = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagenSalir == null) {
                break missingId;
            }

            id = R.id.imagen_sincronizar;
            ImageView imagenSincronizar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imagenSincronizar == null) {
                break missingId;
            }

            id = R.id.layout_principal;
            LinearLayout layoutPrincipal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPrincipal == null) {
                break missingId;
            }

            id = R.id.lbl_Lat;
            TextView lblLat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblLat == null) {
                break missingId;
            }

            id = R.id.lblpres;
            TextView lblpres = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblpres == null) {
                break missingId;
            }

            id = R.id.navview;
            NavigationView navview = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navview == null) {
                break missingId;
            }

            id = R.id.txt_Lon;
            TextView txtLon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLon == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for the private
            // rootView field, giving the same object as drawerLayout.
            return new ActivityPprincipalBinding((DrawerLayout) rootView, asd, cardViewAgricola,
                    cardViewIndustria, cardViewPecuario, cardViewPuntosInteres, cardViewSalir,
                    cardViewSincronizar, drawerLayout, imagenAgricola, imagenIndustria,
                    imagenPecuario, imagenPuntosInteres, imagenSalir, imagenSincronizar,
                    layoutPrincipal, lblLat, lblpres, navview, txtLon);
        }
        // Example: if card_view_industria is absent, id still holds R.id.card_view_industria and
        // getResourceName turns it into the qualified name
        // siam.sigaind.com.siiam:id/card_view_industria, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first gap in the lookup order is reported, even when several views are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
