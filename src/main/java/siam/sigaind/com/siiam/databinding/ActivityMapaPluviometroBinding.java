/*
 * Binds a RelativeLayout-rooted layout to four typed children: a FloatingActionMenu, an
 * ImageButton, a FloatingActionButton and a TextView. inflate loads the layout and forwards it to
 * bind, which looks up the four ids in order. bind stops at the first absent id and throws a
 * NullPointerException naming it, or else builds the binding with the root cast to RelativeLayout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import siam.sigaind.com.siiam.R;

public final class ActivityMapaPluviometroBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the FloatingActionMenu from com.github.clans.fab; the view under R.id.grupoFab must
     * be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final FloatingActionMenu grupoFab;

    @NonNull
    public final ImageButton imgRefreshLocation;

    /**
     * Uses the com.github.clans.fab FloatingActionButton, not another class with the same simple
     * name, so the layout must declare this one under R.id.salirFree.
     */
    @NonNull
    public final FloatingActionButton salirFree;

    @NonNull
    public final TextView txtNombreLote;

    private ActivityMapaPluviometroBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionMenu grupoFab, @NonNull ImageButton imgRefreshLocation,
            @NonNull FloatingActionButton salirFree, @NonNull TextView txtNombreLote) {
        this.rootView = rootView;
        this.grupoFab = grupoFab;
        this.imgRefreshLocation = imgRefreshLocation;
        this.salirFree = salirFree;
        this.txtNombreLote = txtNombreLote;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapaPluviometroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapaPluviometroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mapa_pluviometro, parent, false);
        // attachToParent true needs a non-null parent, since attaching is done here with
        // parent.addView rather than by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapaPluviometroBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; id holds the one reported if a lookup fails.
        int id;
        missingId: {
            id = R.id.grupoFab;
            FloatingActionMenu grupoFab = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
            if (grupoFab == null) {
                break missingId;
            }

            id = R.id.imgRefreshLocation;
            ImageButton imgRefreshLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgRefreshLocation == null) {
                break missingId;
            }

            id = R.id.salirFree;
            FloatingActionButton salirFree = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (salirFree == null) {
                break missingId;
            }

            id = R.id.txtNombreLote;
            TextView txtNombreLote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNombreLote == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a wrong root type surfaces as
            // ClassCastException only when every child was found.
            return new ActivityMapaPluviometroBinding((RelativeLayout) rootView, grupoFab,
                    imgRefreshLocation, salirFree, txtNombreLote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
