package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

/**
 * Wrapper de acceso a vistas para activity_gestionar_drones.
 */
public final class ActivityGestionarDronesBinding {
    /**
     * Raíz de la vista enlazada.
     */
    private final LinearLayout rootView;

    /**
     * Vista enlazada al identificador R.id.altitudeLabelTextView.
     */
    public final TextView altitudeLabelTextView;

    /**
     * Vista enlazada al identificador R.id.altitudeValueTextView.
     */
    public final TextView altitudeValueTextView;

    /**
     * Vista enlazada al identificador R.id.btnArmTakeOff.
     */
    public final Button btnArmTakeOff;

    /**
     * Vista enlazada al identificador R.id.btnConnect.
     */
    public final Button btnConnect;

    /**
     * Vista enlazada al identificador R.id.btnMisiones.
     */
    public final Button btnMisiones;

    /**
     * Vista enlazada al identificador R.id.distanceLabelTextView.
     */
    public final TextView distanceLabelTextView;

    /**
     * Vista enlazada al identificador R.id.distanceValueTextView.
     */
    public final TextView distanceValueTextView;

    /**
     * Vista enlazada al identificador R.id.imgConfigurarDrone.
     */
    public final ImageButton imgConfigurarDrone;

    /**
     * Vista enlazada al identificador R.id.lytContenedor.
     */
    public final RelativeLayout lytContenedor;

    /**
     * Vista enlazada al identificador R.id.modeSelect.
     */
    public final Spinner modeSelect;

    /**
     * Vista enlazada al identificador R.id.speedLabelTextView.
     */
    public final TextView speedLabelTextView;

    /**
     * Vista enlazada al identificador R.id.speedValueTextView.
     */
    public final TextView speedValueTextView;

    /**
     * Vista enlazada al identificador R.id.vehicle_mode_TextView.
     */
    public final TextView vehicleModeLabelTextView;

    /**
     * Proporciona la vista raíz de este bloque de vista.
     *
     * @return La vista raíz del bloque de vista.
     */
    @NonNull
    public View getRoot() {
        // Same object as getRootView, typed as View for callers that need no LinearLayout.
        return getRootView();
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para generar la jerarquía.
     *
     * @return Una nueva instancia de ActivityGestionarDronesBinding para la vista dada.
     */
    @NonNull
    public static ActivityGestionarDronesBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent: the returned root is not attached, and the caller must attach it.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para inflar la jerarquía.
     * @param padre El padre opcional de la jerarquía.
     * @param attachToParent Si la jerarquía debe estar conectada al padre.
     *
     * @return Una nueva instancia de ActivityGestionarDronesBinding para la vista dada.
     */
    @NonNull
    public static ActivityGestionarDronesBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup padre, final boolean attachToParent) {
        // padre only provides layout params for the root; the inflated root is what is returned
        // and bound.
        final View root = layoutInflater.inflate(R.layout.activity_gestionar_drones, padre, false);
        if (attachToParent) {
            // attachToParent true requires a non-null padre, otherwise NullPointerException.
            padre.addView(root);
        }

        // The root is already in padre here, so a failure in bind leaves it attached.
        return bind(root);
    }

    /**
     * Devuelve la vista raíz de esta jerarquía.
     *
     * @return Vista raíz de la jerarquía.
     */
    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Only bind creates instances, after all thirteen children were found, so every field is
     * non-null.
     */
    private ActivityGestionarDronesBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView altitudeLabelTextView, @NonNull final TextView altitudeValueTextView,
            @NonNull final Button btnArmTakeOff, @NonNull final Button btnConnect,
            @NonNull final Button btnMisiones, @NonNull final TextView distanceLabelTextView,
            @NonNull final TextView distanceValueTextView, @NonNull final ImageButton imgConfigurarDrone,
            @NonNull final RelativeLayout lytContenedor, @NonNull final Spinner modeSelect,
            @NonNull final TextView speedLabelTextView, @NonNull final TextView speedValueTextView,
            @NonNull final TextView vehicleModeLabelTextView) {
        this.rootView = rootView;
        this.altitudeLabelTextView = altitudeLabelTextView;
        this.altitudeValueTextView = altitudeValueTextView;
        this.btnArmTakeOff = btnArmTakeOff;
        this.btnConnect = btnConnect;
        this.btnMisiones = btnMisiones;
        this.distanceLabelTextView = distanceLabelTextView;
        this.distanceValueTextView = distanceValueTextView;
        this.imgConfigurarDrone = imgConfigurarDrone;
        this.lytContenedor = lytContenedor;
        this.modeSelect = modeSelect;
        this.speedLabelTextView = speedLabelTextView;
        this.speedValueTextView = speedValueTextView;
        this.vehicleModeLabelTextView = vehicleModeLabelTextView;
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
    public static ActivityGestionarDronesBinding bind(@NonNull final View view) {
        // id is set before each lookup so that, when one returns null, the exception names that
        // view and not a later one.
        int id;
        missingId: {
            // Lookup order decides which view is reported when several are missing: only the first
            // null in this order is named.
            id = R.id.altitudeLabelTextView;
            final TextView altitudeLabelTextView = ViewBindings.findChildViewById(view, R.id.altitudeLabelTextView);
            if (altitudeLabelTextView != null) {
                id = R.id.altitudeValueTextView;
                final TextView altitudeValueTextView = ViewBindings.findChildViewById(view, R.id.altitudeValueTextView);
                if (altitudeValueTextView != null) {
                    id = R.id.btnArmTakeOff;
                    final Button btnArmTakeOff = ViewBindings.findChildViewById(view, R.id.btnArmTakeOff);
                    if (btnArmTakeOff != null) {
                        id = R.id.btnConnect;
                        final Button btnConnect = ViewBindings.findChildViewById(view, R.id.btnConnect);
                        if (btnConnect != null) {
                            id = R.id.btnMisiones;
                            final Button btnMisiones = ViewBindings.findChildViewById(view, R.id.btnMisiones);
                            if (btnMisiones != null) {
                                id = R.id.distanceLabelTextView;
                                final TextView distanceLabelTextView = ViewBindings.findChildViewById(view, R.id.distanceLabelTextView);
                                if (distanceLabelTextView != null) {
                                    id = R.id.distanceValueTextView;
                                    final TextView distanceValueTextView = ViewBindings.findChildViewById(view, R.id.distanceValueTextView);
                                    if (distanceValueTextView != null) {
                                        id = R.id.imgConfigurarDrone;
                                        final ImageButton imgConfigurarDrone = ViewBindings.findChildViewById(view, R.id.imgConfigurarDrone);
                                        if (imgConfigurarDrone != null) {
                                            id = R.id.lytContenedor;
                                            final RelativeLayout lytContenedor = ViewBindings.findChildViewById(view, R.id.lytContenedor);
                                            if (lytContenedor != null) {
                                                id = R.id.modeSelect;
                                                final Spinner modeSelect = ViewBindings.findChildViewById(view, R.id.modeSelect);
                                                if (modeSelect != null) {
                                                    id = R.id.speedLabelTextView;
                                                    final TextView speedLabelTextView = ViewBindings.findChildViewById(view, R.id.speedLabelTextView);
                                                    if (speedLabelTextView != null) {
                                                        id = R.id.speedValueTextView;
                                                        final TextView speedValueTextView = ViewBindings.findChildViewById(view, R.id.speedValueTextView);
                                                        if (speedValueTextView != null) {
                                                            // The field name differs from the id; this lookup
                                                            // depends on R.id.vehicle_mode_TextView, not on the
                                                            // field name.
                                                            id = R.id.vehicle_mode_TextView;
                                                            final TextView vehicleModeLabelTextView = ViewBindings.findChildViewById(view, R.id.vehicle_mode_TextView);
                                                            if (vehicleModeLabelTextView != null) {
                                                                // The root is cast only after all children are
                                                                // found; a root of another type throws
                                                                // ClassCastException instead.
                                                                return new ActivityGestionarDronesBinding((LinearLayout) view, altitudeLabelTextView, altitudeValueTextView, btnArmTakeOff, btnConnect, btnMisiones, distanceLabelTextView, distanceValueTextView, imgConfigurarDrone, lytContenedor, modeSelect, speedLabelTextView, speedValueTextView, vehicleModeLabelTextView);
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
            // Only reached when a lookup returned null.
            break missingId;
        }
        // Converts the numeric id to its resource name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
