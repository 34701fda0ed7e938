package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;

/**
 * All five child views are required. If any lookup returns null, bind fails and no partial binding
 * is returned.
 */
public final class ModalNuevaZonaBinding {
    private final RelativeLayout rootView;

    public final Button btnAceptar;

    public final Spinner spinnerEstado;

    public final Spinner spinnerPlantacion;

    public final TextInputEditText tfCodigo;

    public final TextInputEditText tfNombre;

    public static ModalNuevaZonaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public static ModalNuevaZonaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters to the root. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(2131558740, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private ModalNuevaZonaBinding(RelativeLayout rootView, Button btnAceptar, Spinner spinnerEstado,
            Spinner spinnerPlantacion, TextInputEditText tfCodigo, TextInputEditText tfNombre) {
        this.rootView = rootView;
        this.btnAceptar = btnAceptar;
        this.spinnerEstado = spinnerEstado;
        this.spinnerPlantacion = spinnerPlantacion;
        this.tfCodigo = tfCodigo;
        this.tfNombre = tfNombre;
    }

    public static ModalNuevaZonaBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null. Reordering them changes
            // which ID the error names when several views are missing.
            id = 2131362009;
            Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, 2131362009);
            if (btnAceptar != null) {
                id = 2131363081;
                Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, 2131363081);
                if (spinnerEstado != null) {
                    id = 2131363099;
                    Spinner spinnerPlantacion = (Spinner) ViewBindings.findChildViewById(rootView, 2131363099);
                    if (spinnerPlantacion != null) {
                        id = 2131363424;
                        TextInputEditText tfCodigo = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363424);
                        if (tfCodigo != null) {
                            id = 2131363487;
                            TextInputEditText tfNombre = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131363487);
                            if (tfNombre != null) {
                                // The root is cast, not looked up. So a root of another type gives
                                // ClassCastException rather than the missing-view error.
                                return new ModalNuevaZonaBinding((RelativeLayout) rootView, btnAceptar, spinnerEstado, spinnerPlantacion, tfCodigo, tfNombre);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break. Every complete path returns above.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
