/*
 * Binds the modal_reporte_labor layout, whose root is a LinearLayout, to typed fields for its
 * buttons, spinners, labels, nested layouts and text inputs. Both inflate overloads hand the
 * inflated root to bind, which runs eighteen lookups in a fixed sequence, each guarded by a null
 * check, and builds the binding only when all succeed. The prompt field is not looked up at all
 * but is the root itself, so it and rootView refer to one object. On a missing child bind throws
 * with the name of that child's id, and no partly filled binding is ever returned.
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

public final class ModalReporteLaborBinding {
    /**
     * The root as given to bind; its LinearLayout cast happens twice in bind, first for prompt and
     * then in the constructor call.
     */
    private final LinearLayout rootView;

    /**
     * Named exactly as R.id.NumRacimosTra, the id it is looked up by, hence the leading capital.
     */
    public final EditText NumRacimosTra;

    public final Button btnAceptarLo;

    public final Button btnCancelarLo;

    /**
     * Looked up by R.id.cbmtrabId and cast to AutoCompleteTextView; a view of another type under
     * that id throws ClassCastException in bind.
     */
    public final AutoCompleteTextView cbmtrabId;

    public final EditText horasTrabajadasCosecha;

    public final TextView labelLineaFinal;

    public final TextView labelLineaInicial;

    public final LinearLayout layoutLabor;

    public final LinearLayout layoutLineaFinal;

    public final LinearLayout layoutLineaInicial;

    /**
     * layoutTractor and layoutVagon are required like every other child: bind fails if either is
     * absent from the layout.
     */
    public final LinearLayout layoutTractor;

    public final LinearLayout layoutVagon;

    public final EditText linea1;

    public final EditText linea2;

    /**
     * Same object as rootView: bind assigns it from the root without a lookup or null check.
     */
    public final LinearLayout prompt;

    public final Spinner spinnerLabor;

    /**
     * Spinner fields are held only as views; this class never sets their adapters or selections.
     */
    public final Spinner spinnerTractor;

    public final Spinner spinnerVagon;

    /**
     * tfFechaE is the last lookup, so it is reported only when all seventeen earlier views were
     * found.
     */
    public final EditText tfFechaE;

    public static ModalReporteLaborBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the returned root is detached until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        // Widens getRootView's LinearLayout to View.
        return this.getRootView();
    }

    public static ModalReporteLaborBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the LinearLayout root and not the
        // parent; parent still supplies layout params when non-null.
        View root = inflater.inflate(R.layout.modal_reporte_labor, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private and free of checks: bind is the only caller and passes eighteen views it has found,
     * plus the root twice, as rootView and as prompt.
     */
    private ModalReporteLaborBinding(LinearLayout rootView, EditText NumRacimosTra, Button btnAceptarLo,
            Button btnCancelarLo, AutoCompleteTextView cbmtrabId, EditText horasTrabajadasCosecha,
            TextView labelLineaFinal, TextView labelLineaInicial, LinearLayout layoutLabor,
            LinearLayout layoutLineaFinal, LinearLayout layoutLineaInicial, LinearLayout layoutTractor,
            LinearLayout layoutVagon, EditText linea1, EditText linea2, LinearLayout prompt, Spinner spinnerLabor,
            Spinner spinnerTractor, Spinner spinnerVagon, EditText tfFechaE) {
        // Plain reference assignments in parameter order; nothing is validated here.
        this.rootView = rootView;
        this.NumRacimosTra = NumRacimosTra;
        this.btnAceptarLo = btnAceptarLo;
        this.btnCancelarLo = btnCancelarLo;
        this.cbmtrabId = cbmtrabId;
        this.horasTrabajadasCosecha = horasTrabajadasCosecha;
        this.labelLineaFinal = labelLineaFinal;
        this.labelLineaInicial = labelLineaInicial;
        this.layoutLabor = layoutLabor;
        this.layoutLineaFinal = layoutLineaFinal;
        this.layoutLineaInicial = layoutLineaInicial;
        this.layoutTractor = layoutTractor;
        this.layoutVagon = layoutVagon;
        this.linea1 = linea1;
        this.linea2 = linea2;
        this.prompt = prompt;
        this.spinnerLabor = spinnerLabor;
        this.spinnerTractor = spinnerTractor;
        this.spinnerVagon = spinnerVagon;
        this.tfFechaE = tfFechaE;
    }

    /**
     * Walks the layout one id at a time; each level of nesting adds one required view, so the
     * returned binding has every field non-null.
     */
    public static ModalReporteLaborBinding bind(View rootView) {
        int id;
        // Labeled block whose breaks all jump to the code after it; returning from inside is the
        // only way to avoid the exception.
        missingId: {
            // The lookups run in ascending ID order and stop at the first null. Example: if linea1
            // and tfFechaE are both absent, id is R.id.linea1 at the break, so only linea1 is
            // reported.
            id = R.id.NumRacimosTra;
            EditText NumRacimosTra = (EditText) ViewBindings.findChildViewById(rootView, R.id.NumRacimosTra);
            // NumRacimosTra is checked first, so a root with no children at all reports
            // NumRacimosTra.
            if (NumRacimosTra != null) {
                id = R.id.btnAceptarLo;
                Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAceptarLo);
                if (btnAceptarLo != null) {
                    id = R.id.btnCancelarLo;
                    Button btnCancelarLo = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancelarLo);
                    if (btnCancelarLo != null) {
                        id = R.id.cbmtrabId;
                        AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.cbmtrabId);
                        if (cbmtrabId != null) {
                            id = R.id.horasTrabajadasCosecha;
                            EditText horasTrabajadasCosecha = (EditText) ViewBindings.findChildViewById(rootView, R.id.horasTrabajadasCosecha);
                            if (horasTrabajadasCosecha != null) {
                                // labelLineaFinal is searched before labelLineaInicial, so when
                                // both are absent the error names labelLineaFinal.
                                id = R.id.labelLineaFinal;
                                TextView labelLineaFinal = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelLineaFinal);
                                if (labelLineaFinal != null) {
                                    id = R.id.labelLineaInicial;
                                    TextView labelLineaInicial = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelLineaInicial);
                                    if (labelLineaInicial != null) {
                                        id = R.id.layoutLabor;
                                        LinearLayout layoutLabor = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutLabor);
                                        if (layoutLabor != null) {
                                            id = R.id.layoutLineaFinal;
                                            LinearLayout layoutLineaFinal = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutLineaFinal);
                                            if (layoutLineaFinal != null) {
                                                id = R.id.layoutLineaInicial;
                                                LinearLayout layoutLineaInicial = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutLineaInicial);
                                                if (layoutLineaInicial != null) {
                                                    id = R.id.layoutTractor;
                                                    LinearLayout layoutTractor = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTractor);
                                                    if (layoutTractor != null) {
                                                        id = R.id.layoutVagon;
                                                        LinearLayout layoutVagon = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutVagon);
                                                        if (layoutVagon != null) {
                                                            id = R.id.linea1;
                                                            EditText linea1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.linea1);
                                                            if (linea1 != null) {
                                                                id = R.id.linea2;
                                                                EditText linea2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.linea2);
                                                                if (linea2 != null) {
                                                                    // prompt comes from the root, not a lookup, so there
                                                                    // is no null check and id is not changed for it; if
                                                                    // rootView is not a LinearLayout this cast throws
                                                                    // ClassCastException before spinnerLabor is
                                                                    // searched.
                                                                    LinearLayout prompt = (LinearLayout) rootView;
                                                                    id = R.id.spinnerLabor;
                                                                    Spinner spinnerLabor = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerLabor);
                                                                    if (spinnerLabor != null) {
                                                                        id = R.id.spinnerTractor;
                                                                        Spinner spinnerTractor = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerTractor);
                                                                        if (spinnerTractor != null) {
                                                                            id = R.id.spinnerVagon;
                                                                            Spinner spinnerVagon = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerVagon);
                                                                            if (spinnerVagon != null) {
                                                                                id = R.id.tfFechaE;
                                                                                EditText tfFechaE = (EditText) ViewBindings.findChildViewById(rootView, R.id.tfFechaE);
                                                                                if (tfFechaE != null) {
                                                                                    // Reached only when all eighteen lookups returned
                                                                                    // views; the argument order must match the
                                                                                    // constructor's parameter order, since several
                                                                                    // neighbours share a type and a swap would still
                                                                                    // compile.
                                                                                    return new ModalReporteLaborBinding((LinearLayout) rootView, NumRacimosTra, btnAceptarLo, btnCancelarLo, cbmtrabId, horasTrabajadasCosecha, labelLineaFinal, labelLineaInicial, layoutLabor, layoutLineaFinal, layoutLineaInicial, layoutTractor, layoutVagon, linea1, linea2, prompt, spinnerLabor, spinnerTractor, spinnerVagon, tfFechaE);
                                                                                }
                                                                                // Each of these breaks leaves the nested checks with
                                                                                // id unchanged since its step, so control passes
                                                                                // straight to the name lookup below.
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
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the int id into a name of the form package:id/spinnerVagon; an id
        // unknown to these resources would instead throw Resources.NotFoundException.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null was dereferenced; callers
        // catching by type must expect it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
