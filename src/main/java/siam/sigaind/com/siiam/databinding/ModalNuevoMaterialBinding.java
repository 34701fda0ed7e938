/*
 * Binds the modal_nuevo_material layout to typed fields for its button, spinner and two text
 * fields. Inflation goes through bind, which requires all four children and throws on the first
 * one absent, so every field of a returned binding is non-null. getRoot and getRootView return the
 * same stored root, typed as View and as RelativeLayout.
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

public final class ModalNuevoMaterialBinding {
    /**
     * Set once from bind's argument; the cast there means a root that is not a RelativeLayout
     * fails with ClassCastException, not with the missing-view exception.
     */
    private final RelativeLayout rootView;

    public final Button btnAceptar;

    public final Spinner spinnerEstado;

    public final TextInputEditText tfCodigo;

    public final TextInputEditText tfNombre;

    public static ModalNuevoMaterialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public static ModalNuevoMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here; the view is attached below when requested, so
        // bind gets the inflated root either way.
        View root = inflater.inflate(R.layout.modal_nuevo_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private ModalNuevoMaterialBinding(RelativeLayout rootView, Button btnAceptar, Spinner spinnerEstado,
            TextInputEditText tfCodigo, TextInputEditText tfNombre) {
        this.rootView = rootView;
        this.btnAceptar = btnAceptar;
        this.spinnerEstado = spinnerEstado;
        this.tfCodigo = tfCodigo;
        this.tfNombre = tfNombre;
    }

    public static ModalNuevoMaterialBinding bind(View rootView) {
        int id;
        // Steps run btnAceptar, spinnerEstado, tfCodigo, tfNombre. Example: with tfCodigo and
        // tfNombre both absent, id is R.id.tfCodigo at the break, so only tfCodigo is reported.
        missingId: {
            id = R.id.btnAceptar;
            Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAceptar);
            if (btnAceptar != null) {
                id = R.id.spinnerEstado;
                Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerEstado);
                if (spinnerEstado != null) {
                    id = R.id.tfCodigo;
                    TextInputEditText tfCodigo = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tfCodigo);
                    if (tfCodigo != null) {
                        id = R.id.tfNombre;
                        TextInputEditText tfNombre = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.tfNombre);
                        if (tfNombre != null) {
                            return new ModalNuevoMaterialBinding((RelativeLayout) rootView, btnAceptar, spinnerEstado, tfCodigo, tfNombre);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Resolved only on failure, so a successful bind never calls getResources.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
