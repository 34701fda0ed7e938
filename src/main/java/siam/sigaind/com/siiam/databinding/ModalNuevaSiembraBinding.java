/*
 * Gives typed access to the button, spinner and text field of the modal_nueva_siembra layout. Both
 * inflate overloads build the view tree and hand it to bind, which looks up the three children in
 * turn and constructs the binding only if all are found. A missing child ends bind with an
 * exception naming it, so a returned binding never holds a null view.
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

public final class ModalNuevaSiembraBinding {
    private final RelativeLayout rootView;

    public final Button btnAceptar;

    public final Spinner spinnerEstado;

    public final TextInputEditText tfSiembra;

    public static ModalNuevaSiembraBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public static ModalNuevaSiembraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's own root; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.modal_nueva_siembra, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private ModalNuevaSiembraBinding(RelativeLayout rootView, Button btnAceptar, Spinner spinnerEstado,
            TextInputEditText tfSiembra) {
        this.rootView = rootView;
        this.btnAceptar = btnAceptar;
        this.spinnerEstado = spinnerEstado;
        this.tfSiembra = tfSiembra;
    }

    public static ModalNuevaSiembraBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so the first null breaks out with id naming that view.
        missingId: {
            id = R.id.btnAceptar;
            Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAceptar);
            if (btnAceptar != null) {
                id = R.id.spinnerEstado;
                Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerEstado);
                if (spinnerEstado != null) {
                    id = R.id.tfSiembra;
                    TextInputEditText tfSiembra = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tfSiembra);
                    if (tfSiembra != null) {
                        return new ModalNuevaSiembraBinding((RelativeLayout) rootView, btnAceptar, spinnerEstado, tfSiembra);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
