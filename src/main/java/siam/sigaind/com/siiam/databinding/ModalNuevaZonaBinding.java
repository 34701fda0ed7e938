/*
 * Binds the modal_nueva_zona layout, exposing its button, two spinners and two text fields as
 * final typed fields. Either inflate overload creates the tree and passes it to bind, which checks
 * the five children one after another and returns a binding only when none is missing. The private
 * constructor only stores references, so bind is the single place that validates the tree.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import siam.sigaind.com.siiam.R;

public final class ModalNuevaZonaBinding {
    /**
     * Root cast from the view given to bind; getRoot returns this same object typed as View.
     */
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
        // Passing false keeps the returned view the layout root; with true, LayoutInflater would
        // return the parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.modal_nueva_zona, parent, false);
        if (attachToParent) {
            // Fails if attachToParent is true but parent is null.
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
        // Each step stores its id before the lookup. Example: if spinnerEstado is found but
        // spinnerPlantacion is not, the break leaves id at R.id.spinnerPlantacion and the later
        // views are never searched.
        missingId: {
            id = R.id.btnAceptar;
            Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAceptar);
            if (btnAceptar != null) {
                id = R.id.spinnerEstado;
                Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerEstado);
                if (spinnerEstado != null) {
                    id = R.id.spinnerPlantacion;
                    Spinner spinnerPlantacion = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerPlantacion);
                    if (spinnerPlantacion != null) {
                        id = R.id.tfCodigo;
                        TextInputEditText tfCodigo = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tfCodigo);
                        if (tfCodigo != null) {
                            id = R.id.tfNombre;
                            TextInputEditText tfNombre = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tfNombre);
                            if (tfNombre != null) {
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
        // getResourceName maps the int id to a readable name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
