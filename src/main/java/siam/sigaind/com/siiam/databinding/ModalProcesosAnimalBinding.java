/*
 * Binds the modal_procesos_animal layout to typed fields: a button, a LinearLayout container, a
 * spinner, a TextView and two EditTexts. Both inflate overloads inflate the tree and delegate to
 * bind, which looks up the six children in a fixed order. Only when each lookup returns a view is
 * the binding constructed; otherwise bind throws a NullPointerException naming the first absent
 * id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import siam.sigaind.com.siiam.R;

public final class ModalProcesosAnimalBinding {
    /**
     * Typed root of the tree; unlike the other fields it is not looked up but is the view bind was
     * given.
     */
    private final RelativeLayout rootView;

    public final Button btnAceptar;

    public final LinearLayout layoutInsumos;

    public final Spinner spinnerInsumoAnimal;

    public final TextView textoPesoLeche;

    public final EditText tfDescripcionInsumo;

    public final EditText tfPesoLeche;

    public static ModalProcesosAnimalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public static ModalProcesosAnimalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.modal_procesos_animal, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ModalProcesosAnimalBinding(RelativeLayout rootView, Button btnAceptar, LinearLayout layoutInsumos,
            Spinner spinnerInsumoAnimal, TextView textoPesoLeche, EditText tfDescripcionInsumo,
            EditText tfPesoLeche) {
        this.rootView = rootView;
        this.btnAceptar = btnAceptar;
        this.layoutInsumos = layoutInsumos;
        this.spinnerInsumoAnimal = spinnerInsumoAnimal;
        this.textoPesoLeche = textoPesoLeche;
        this.tfDescripcionInsumo = tfDescripcionInsumo;
        this.tfPesoLeche = tfPesoLeche;
    }

    public static ModalProcesosAnimalBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed check jump straight to the error path below with id
        // still set to the failing step.
        missingId: {
            id = R.id.btnAceptar;
            Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAceptar);
            if (btnAceptar != null) {
                id = R.id.layoutInsumos;
                LinearLayout layoutInsumos = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutInsumos);
                if (layoutInsumos != null) {
                    id = R.id.spinnerInsumoAnimal;
                    Spinner spinnerInsumoAnimal = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerInsumoAnimal);
                    if (spinnerInsumoAnimal != null) {
                        // Views are matched by type through these casts; a view with this id that
                        // is not a TextView throws ClassCastException instead of the missing-view
                        // error.
                        id = R.id.textoPesoLeche;
                        TextView textoPesoLeche = (TextView) ViewBindings.findChildViewById(rootView, R.id.textoPesoLeche);
                        if (textoPesoLeche != null) {
                            id = R.id.tfDescripcionInsumo;
                            EditText tfDescripcionInsumo = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfDescripcionInsumo);
                            if (tfDescripcionInsumo != null) {
                                id = R.id.tfPesoLeche;
                                EditText tfPesoLeche = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfPesoLeche);
                                if (tfPesoLeche != null) {
                                    // The root is cast only here, after all six lookups succeed; a
                                    // root of another type throws ClassCastException at this
                                    // point.
                                    return new ModalProcesosAnimalBinding((RelativeLayout) rootView, btnAceptar, layoutInsumos, spinnerInsumoAnimal, textoPesoLeche, tfDescripcionInsumo, tfPesoLeche);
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
            break missingId;
        }
        // Example: if tfDescripcionInsumo is absent, id still holds R.id.tfDescripcionInsumo from its step, and
        // that name is the one reported.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
