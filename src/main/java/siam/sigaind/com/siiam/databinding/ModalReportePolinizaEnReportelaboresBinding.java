/*
 * Binds the modal_reporte_poliniza_en_reportelabores layout, rooted in a LinearLayout, to typed
 * fields for its two buttons, an AutoCompleteTextView, a spinner, two nested LinearLayouts, a
 * TextView and several EditTexts. Inflation always ends in bind, which performs fourteen guarded
 * lookups in a fixed order and constructs the binding only when each one finds its view. prompt is
 * taken from the root itself rather than searched for, so it equals rootView. A missing child
 * stops bind at that step and raises an exception naming it.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import siam.sigaind.com.siiam.R;

public final class ModalReportePolinizaEnReportelaboresBinding {
    /**
     * Stored from bind's argument after a LinearLayout cast; getRoot and getRootView both return
     * it.
     */
    private final LinearLayout rootView;

    public final Button btnAceptarLo;

    public final Button btnCancelarLo;

    public final AutoCompleteTextView cbmtrabId;

    public final LinearLayout layoutTiempoNoLaborado;

    public final LinearLayout linearLayoutCanImpro;

    /**
     * Not a separate child: bind assigns the root here, so this field and rootView are the same
     * view.
     */
    public final LinearLayout prompt;

    public final Spinner spnNovedad;

    /**
     * tfFA, tfFDP and tfFP are looked up in that order, so if two of them are missing the earlier
     * one is named.
     */
    public final EditText tfFA;

    public final EditText tfFDP;

    public final EditText tfFP;

    public final EditText tfLinea1;

    public final EditText tfLinea2;

    public final EditText txtCanImpro;

    public final TextView txtNovedad;

    public final EditText txtObser;

    public static ModalReportePolinizaEnReportelaboresBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent, so no container layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootView();
    }

    public static ModalReportePolinizaEnReportelaboresBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated LinearLayout as the returned view, which bind must
        // receive.
        View root = inflater.inflate(R.layout.modal_reporte_poliniza_en_reportelabores, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance; it receives fourteen found views plus
     * the root twice, as rootView and prompt.
     */
    private ModalReportePolinizaEnReportelaboresBinding(LinearLayout rootView, Button btnAceptarLo,
            Button btnCancelarLo, AutoCompleteTextView cbmtrabId, LinearLayout layoutTiempoNoLaborado,
            LinearLayout linearLayoutCanImpro, LinearLayout prompt, Spinner spnNovedad, EditText tfFA, EditText tfFDP,
            EditText tfFP, EditText tfLinea1, EditText tfLinea2, EditText txtCanImpro, TextView txtNovedad,
            EditText txtObser) {
        this.rootView = rootView;
        this.btnAceptarLo = btnAceptarLo;
        this.btnCancelarLo = btnCancelarLo;
        this.cbmtrabId = cbmtrabId;
        this.layoutTiempoNoLaborado = layoutTiempoNoLaborado;
        this.linearLayoutCanImpro = linearLayoutCanImpro;
        this.prompt = prompt;
        this.spnNovedad = spnNovedad;
        this.tfFA = tfFA;
        this.tfFDP = tfFDP;
        this.tfFP = tfFP;
        this.tfLinea1 = tfLinea1;
        this.tfLinea2 = tfLinea2;
        this.txtCanImpro = txtCanImpro;
        this.txtNovedad = txtNovedad;
        this.txtObser = txtObser;
    }

    /**
     * Accepts any view, including one inflated elsewhere; the root must be a LinearLayout
     * containing views with all fourteen ids.
     */
    public static ModalReportePolinizaEnReportelaboresBinding bind(View rootView) {
        int id;
        // Every failed check breaks out of this block; only the return inside it avoids the
        // exception after it.
        missingId: {
            // Buttons are checked first; a tree missing btnAceptarLo is reported as such even if
            // every other view is absent too.
            id = R.id.btnAceptarLo;
            Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAceptarLo);
            if (btnAceptarLo != null) {
                id = R.id.btnCancelarLo;
                Button btnCancelarLo = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancelarLo);
                if (btnCancelarLo != null) {
                    id = R.id.cbmtrabId;
                    AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.cbmtrabId);
                    if (cbmtrabId != null) {
                        id = R.id.layoutTiempoNoLaborado;
                        LinearLayout layoutTiempoNoLaborado = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTiempoNoLaborado);
                        if (layoutTiempoNoLaborado != null) {
                            id = R.id.linearLayoutCanImpro;
                            LinearLayout linearLayoutCanImpro = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutCanImpro);
                            if (linearLayoutCanImpro != null) {
                                // Taken from the root rather than looked up, so it has no null
                                // check and leaves id unchanged; a root that is not a LinearLayout
                                // throws ClassCastException here, after five lookups have already
                                // succeeded.
                                LinearLayout prompt = (LinearLayout) rootView;
                                id = R.id.spnNovedad;
                                Spinner spnNovedad = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spnNovedad);
                                if (spnNovedad != null) {
                                    id = R.id.tfFA;
                                    EditText tfFA = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfFA);
                                    if (tfFA != null) {
                                        id = R.id.tfFDP;
                                        EditText tfFDP = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfFDP);
                                        if (tfFDP != null) {
                                            id = R.id.tfFP;
                                            EditText tfFP = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfFP);
                                            if (tfFP != null) {
                                                id = R.id.tfLinea1;
                                                EditText tfLinea1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfLinea1);
                                                if (tfLinea1 != null) {
                                                    id = R.id.tfLinea2;
                                                    EditText tfLinea2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfLinea2);
                                                    if (tfLinea2 != null) {
                                                        id = R.id.txtCanImpro;
                                                        EditText txtCanImpro = (EditText) ViewBindings.findChildViewById(rootView, R.id.txtCanImpro);
                                                        if (txtCanImpro != null) {
                                                            // txtNovedad is cast to TextView while its
                                                            // neighbours are EditTexts; a layout that swaps
                                                            // these types fails with ClassCastException, not
                                                            // with the missing-view message.
                                                            id = R.id.txtNovedad;
                                                            TextView txtNovedad = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtNovedad);
                                                            if (txtNovedad != null) {
                                                                id = R.id.txtObser;
                                                                EditText txtObser = (EditText) ViewBindings.findChildViewById(rootView, R.id.txtObser);
                                                                if (txtObser != null) {
                                                                    // Argument order must match the constructor's; many
                                                                    // arguments share a type, so a reordering would
                                                                    // still compile and bind the wrong views.
                                                                    return new ModalReportePolinizaEnReportelaboresBinding((LinearLayout) rootView, btnAceptarLo, btnCancelarLo, cbmtrabId, layoutTiempoNoLaborado, linearLayoutCanImpro, prompt, spnNovedad, tfFA, tfFDP, tfFP, tfLinea1, tfLinea2, txtCanImpro, txtNovedad, txtObser);
                                                                }
                                                                // This break and those after it carry id unchanged
                                                                // to the error path.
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
                break missingId;
            }
            break missingId;
        }
        // Example: if only txtObser is missing, every earlier step passed and id holds R.id.txtObser
        // here, so that name is the one reported.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name, for example one ending in
        // id/txtNovedad when that view is the one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
