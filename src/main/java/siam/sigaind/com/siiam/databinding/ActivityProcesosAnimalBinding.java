/*
 * Gives typed access to the twelve child views of the activity_procesos_animal layout, rooted in a
 * CoordinatorLayout. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves each child by ID in a fixed order and stops
 * at the first one that is absent. Otherwise it hands all of them, plus the root, to the private
 * constructor, so a constructed instance never holds a null field.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityProcesosAnimalBinding {
    /**
     * The CoordinatorLayout at the top of the tree; it is kept private and read only through
     * getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnGuardar;

    @NonNull
    public final LinearLayout layoutCatego;

    @NonNull
    public final LinearLayout layoutInsumos;

    /**
     * Typed as TextInputLayout, so the view with this ID must be that Material container or the
     * cast in bind fails; it is found by its own ID, separately from tfRegistroReporte.
     */
    @NonNull
    public final TextInputLayout layoutRegistroReporte;

    @NonNull
    public final Spinner spinnerCategoriaAnimal;

    @NonNull
    public final Spinner spinnerInsumoAnimal;

    @NonNull
    public final TextView textFecha;

    @NonNull
    public final TextView textNombreAnimal;

    @NonNull
    public final TextView textProceso;

    /**
     * Declared as a plain EditText, unlike the two TextInputEditText fields; because
     * TextInputEditText extends EditText, either kind of view with this ID passes the cast.
     */
    @NonNull
    public final EditText tfDescripcionInsumo;

    @NonNull
    public final TextInputEditText tfFechaReporte;

    @NonNull
    public final TextInputEditText tfRegistroReporte;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument arrives as null.
     */
    private ActivityProcesosAnimalBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnGuardar, @NonNull LinearLayout layoutCatego,
            @NonNull LinearLayout layoutInsumos, @NonNull TextInputLayout layoutRegistroReporte,
            @NonNull Spinner spinnerCategoriaAnimal, @NonNull Spinner spinnerInsumoAnimal,
            @NonNull TextView textFecha, @NonNull TextView textNombreAnimal,
            @NonNull TextView textProceso, @NonNull EditText tfDescripcionInsumo,
            @NonNull TextInputEditText tfFechaReporte,
            @NonNull TextInputEditText tfRegistroReporte) {
        this.rootView = rootView;
        this.btnGuardar = btnGuardar;
        this.layoutCatego = layoutCatego;
        this.layoutInsumos = layoutInsumos;
        this.layoutRegistroReporte = layoutRegistroReporte;
        this.spinnerCategoriaAnimal = spinnerCategoriaAnimal;
        this.spinnerInsumoAnimal = spinnerInsumoAnimal;
        this.textFecha = textFecha;
        this.textNombreAnimal = textNombreAnimal;
        this.textProceso = textProceso;
        this.tfDescripcionInsumo = tfDescripcionInsumo;
        this.tfFechaReporte = tfFechaReporte;
        this.tfRegistroReporte = tfRegistroReporte;
    }

    /**
     * Returns the CoordinatorLayout passed to bind; it is the view to place in a window or parent.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the returned root has no parent layout params and is not
     * attached.
     */
    @NonNull
    public static ActivityProcesosAnimalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the caller must supply a parent, since the view is added with
     * parent.addView after inflation rather than by the inflater.
     */
    @NonNull
    public static ActivityProcesosAnimalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_procesos_animal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID, or ClassCastException if the root
     * is not a CoordinatorLayout or a child has an unexpected type.
     */
    @NonNull
    public static ActivityProcesosAnimalBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Lookups run in this fixed order, so when several views are missing, the earliest one in
        // the sequence is the one reported.
        missingId: {
            id = R.id.btn_guardar;
            Button btnGuardar = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnGuardar == null) {
                break missingId;
            }

            id = R.id.layout_catego;
            LinearLayout layoutCatego = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCatego == null) {
                break missingId;
            }

            id = R.id.layout_insumos;
            LinearLayout layoutInsumos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInsumos == null) {
                break missingId;
            }

            id = R.id.layout_registro_reporte;
            TextInputLayout layoutRegistroReporte = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRegistroReporte == null) {
                break missingId;
            }

            id = R.id.spinner_categoria_animal;
            Spinner spinnerCategoriaAnimal = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerCategoriaAnimal == null) {
                break missingId;
            }

            id = R.id.spinner_insumo_animal;
            Spinner spinnerInsumoAnimal = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerInsumoAnimal == null) {
                break missingId;
            }

            id = R.id.text_fecha;
            TextView textFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFecha == null) {
                break missingId;
            }

            id = R.id.text_nombre_animal;
            TextView textNombreAnimal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textNombreAnimal == null) {
                break missingId;
            }

            id = R.id.text_proceso;
            TextView textProceso = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textProceso == null) {
                break missingId;
            }

            id = R.id.tf_descripcion_insumo;
            EditText tfDescripcionInsumo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (tfDescripcionInsumo == null) {
                break missingId;
            }

            id = R.id.tf_fecha_reporte;
            TextInputEditText tfFechaReporte = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tfFechaReporte == null) {
                break missingId;
            }

            id = R.id.tf_registro_reporte;
            TextInputEditText tfRegistroReporte = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tfRegistroReporte == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found, so a wrong root type
            // surfaces as ClassCastException only when the layout is otherwise complete.
            return new ActivityProcesosAnimalBinding((CoordinatorLayout) rootView, btnGuardar,
                    layoutCatego, layoutInsumos, layoutRegistroReporte, spinnerCategoriaAnimal,
                    spinnerInsumoAnimal, textFecha, textNombreAnimal, textProceso,
                    tfDescripcionInsumo, tfFechaReporte, tfRegistroReporte);
        }
        // Example: if spinner_insumo_animal is missing, the lookups before it succeed and id is
        // left at R.id.spinner_insumo_animal. The exception message then ends with the qualified
        // name siam.sigaind.com.siiam:id/spinner_insumo_animal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
