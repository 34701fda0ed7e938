/*
 * Binds the widgets of the activity_formulario_reporte_operarios layout to typed final fields, so
 * callers reach each one without their own lookups. A caller either calls inflate, which inflates
 * the layout and hands its root to bind, or calls bind directly on a view tree it already has.
 * bind looks up every required child by resource id in a fixed order, casts each to its expected
 * widget class, and passes them all to the private constructor. The first id that is not found
 * ends the lookups and raises a NullPointerException that names that id's resource. The object
 * keeps the references it got at bind time and never searches the tree again.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and each one belongs to
 * exactly one inflated view tree.
 */
public final class ActivityFormularioReporteOperariosBinding {
    /**
     * Holds the view given to bind, cast to RelativeLayout, and is what getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes it by casting the root itself rather
     * than by a child lookup.
     */
    @NonNull
    public final RelativeLayout activityFormularioReporteOperarios;

    @NonNull
    public final ImageButton btnBloquear;

    /**
     * Typed as a plain Button while the other buttons are ImageButton; bind casts to exactly this
     * class, so changing the widget type in the layout needs a matching change here.
     */
    @NonNull
    public final Button btnDesbloquear;

    @NonNull
    public final ImageButton btnGuardarReporte;

    @NonNull
    public final ImageButton btnReportar;

    @NonNull
    public final ImageButton btnVolver;

    @NonNull
    public final TextView fechaTab2;

    /**
     * Typed as EditText, not TextView, so the cast in bind requires an EditText under this id.
     */
    @NonNull
    public final EditText labelLote;

    @NonNull
    public final TextView laborTab2;

    @NonNull
    public final LinearLayout layoutBtnBloqueo;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout18;

    @NonNull
    public final LinearLayout linearLayout181;

    @NonNull
    public final LinearLayout linearLayout182;

    @NonNull
    public final TextView loteTab2;

    @NonNull
    public final LinearLayout lytBloqueo;

    @NonNull
    public final TextView ordenAgronomia;

    @NonNull
    public final ImageButton posicion;

    /**
     * Holds a ListView whose rows come from whatever adapter the caller sets; this class never
     * sets one.
     */
    @NonNull
    public final ListView reporteOperario;

    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final LinearLayout tab2;

    /**
     * Found by the platform id android.R.id.tabcontent rather than an app id, which is the id
     * TabHost expects for the frame holding its tab contents.
     */
    @NonNull
    public final FrameLayout tabcontent;

    /**
     * Found by the platform id android.R.id.tabs, the id TabHost expects for its tab strip.
     */
    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView221;

    @NonNull
    public final TextView textView222;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView550;
    @NonNull
    public final TextView textView551;
    @NonNull
    public final TextView textView552;
    @NonNull
    public final TextView textView553;
    @NonNull
    public final TextView textView554;
    @NonNull
    public final TextView textView555;
    @NonNull
    public final TextView textView556;
    @NonNull
    public final TextView textView557;
    @NonNull
    public final TextView textView57;

    /**
     * The TabHost that contains tabs and tabcontent; it is found by an app id, so only its
     * children rely on platform ids.
     */
    @NonNull
    public final TabHost thRegistro;

    @NonNull
    public final EditText txtCantidad;

    @NonNull
    public final EditText txtFecha;

    @NonNull
    public final EditText txtLatitud;

    @NonNull
    public final EditText txtLinea;

    @NonNull
    public final EditText txtLongitud;

    @NonNull
    public final EditText txtNombreLabor;

    @NonNull
    public final EditText txtPalma;

    /**
     * Returns the top-level view of the bound tree, which the caller passes to setContentView or
     * adds to a parent itself when it used the one-argument inflate.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is not attached anywhere,
     * and the layout_ attributes on the root element are not turned into layout params because the
     * inflater has no parent to build them from.
     */
    @NonNull
    public static ActivityFormularioReporteOperariosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout params follow that parent's type, then adds the
     * view only when attachToParent is true; a true flag therefore needs a non-null parent, or
     * parent.addView throws.
     */
    @NonNull
    public static ActivityFormularioReporteOperariosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here, even when the caller wants attaching, makes LayoutInflater return
        // the inflated root itself; with true it would return the parent, and bind would then cast
        // and search the wrong view.
        View root = inflater.inflate(R.layout.activity_formulario_reporte_operarios, parent, false);
        if (attachToParent) {
            // Attaching after inflation rather than inside inflate keeps the returned root
            // pointing at the layout's own top view.
            parent.addView(root);
        }
        // All lookups and the missing-view check happen in bind, so both inflate overloads fail
        // the same way when the layout lacks a required id.
        return bind(root);
    }

    /**
     * Only stores references; the long parameter list has to stay in the same order as the
     * argument list in bind, since many neighbouring parameters share the type TextView or
     * EditText and a swap would still compile.
     */
    private ActivityFormularioReporteOperariosBinding(RelativeLayout rootView,

                                                      @NonNull RelativeLayout activityFormularioReporteOperarios,

                                                      @NonNull ImageButton btnBloquear,

                                                      @NonNull Button btnDesbloquear,

                                                      @NonNull ImageButton btnGuardarReporte,

                                                      @NonNull ImageButton btnReportar,

                                                      @NonNull ImageButton btnVolver,

                                                      @NonNull TextView fechaTab2,

                                                      @NonNull EditText labelLote,

                                                      @NonNull TextView laborTab2,

                                                      @NonNull LinearLayout layoutBtnBloqueo,

                                                      @NonNull LinearLayout linearLayout1,

                                                      @NonNull LinearLayout linearLayout18,

                                                      @NonNull LinearLayout linearLayout181,

                                                      @NonNull LinearLayout linearLayout182,

                                                      @NonNull TextView loteTab2,

                                                      @NonNull LinearLayout lytBloqueo,

                                                      @NonNull TextView ordenAgronomia,

                                                      @NonNull ImageButton posicion,

                                                      @NonNull ListView reporteOperario,

                                                      @NonNull LinearLayout tab1,

                                                      @NonNull LinearLayout tab2,

                                                      @NonNull FrameLayout tabcontent,

                                                      @NonNull TabWidget tabs,

                                                      @NonNull TextView textView22,

                                                      @NonNull TextView textView221,

                                                      @NonNull TextView textView222,

                                                      @NonNull TextView textView23,

                                                      @NonNull TextView textView4,

                                                      @NonNull TextView textView5,

                                                      @NonNull TextView textView55,

                                                      @NonNull TextView textView550,
                                                      @NonNull TextView textView551,
                                                      @NonNull TextView textView552,
                                                      @NonNull TextView textView553,
                                                      @NonNull TextView textView554,
                                                      @NonNull TextView textView555,
                                                      @NonNull TextView textView556,
                                                      @NonNull TextView textView557,
                                                      @NonNull TextView textView57,

                                                      @NonNull TabHost thRegistro,

                                                      @NonNull EditText txtCantidad,

                                                      @NonNull EditText txtFecha,

                                                      @NonNull EditText txtLatitud,

                                                      @NonNull EditText txtLinea,

                                                      @NonNull EditText txtLongitud,

                                                      @NonNull EditText txtNombreLabor,

                                                      @NonNull EditText txtPalma) {
        // rootView has no annotation here, but bind always passes the cast root it already used,
        // so it is not null on that path.
        this.rootView = rootView;

        this.activityFormularioReporteOperarios = activityFormularioReporteOperarios;

        this.btnBloquear = btnBloquear;

        this.btnDesbloquear = btnDesbloquear;

        this.btnGuardarReporte = btnGuardarReporte;

        this.btnReportar = btnReportar;

        this.btnVolver = btnVolver;

        this.fechaTab2 = fechaTab2;

        this.labelLote = labelLote;

        this.laborTab2 = laborTab2;

        this.layoutBtnBloqueo = layoutBtnBloqueo;

        this.linearLayout1 = linearLayout1;

        this.linearLayout18 = linearLayout18;

        this.linearLayout181 = linearLayout181;

        this.linearLayout182 = linearLayout182;

        this.loteTab2 = loteTab2;

        this.lytBloqueo = lytBloqueo;

        this.ordenAgronomia = ordenAgronomia;

        this.posicion = posicion;

        this.reporteOperario = reporteOperario;

        this.tab1 = tab1;

        this.tab2 = tab2;

        this.tabcontent = tabcontent;

        this.tabs = tabs;

        this.textView22 = textView22;

        this.textView221 = textView221;

        this.textView222 = textView222;

        this.textView23 = textView23;

        this.textView4 = textView4;

        this.textView5 = textView5;

        this.textView55 = textView55;

        // Each field is final and is assigned exactly once in this constructor, so a new layout
        // view needs a field, a parameter, an assignment and a lookup in bind.
        this.textView550 = textView550;
        this.textView551 = textView551;
        this.textView552 = textView552;
        this.textView553 = textView553;
        this.textView554 = textView554;
        this.textView555 = textView555;
        this.textView556 = textView556;
        this.textView557 = textView557;
        this.textView57 = textView57;

        this.thRegistro = thRegistro;

        this.txtCantidad = txtCantidad;

        this.txtFecha = txtFecha;

        this.txtLatitud = txtLatitud;

        this.txtLinea = txtLinea;

        this.txtLongitud = txtLongitud;

        this.txtNombreLabor = txtNombreLabor;

        this.txtPalma = txtPalma;
    }

    /**
     * rootView must be a RelativeLayout, or the cast just below throws ClassCastException before
     * any child lookup; every other view is searched for among the descendants of rootView, not
     * matched against the root itself.
     */
    @NonNull
    public static ActivityFormularioReporteOperariosBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the error path below. For example, if the layout lacked btnReportar, the lookups for
        // btnBloquear, btnDesbloquear and btnGuardarReporte would succeed, id would then be set to
        // R.id.btnReportar, the lookup would return null, and the exception would name that
        // resource.
        missingId: {
            // The root is cast rather than looked up, so this view can never be reported as
            // missing.
            RelativeLayout activityFormularioReporteOperarios = (RelativeLayout) rootView;

            // The lookups run in a fixed order that decides only which id is named when several
            // are absent; all must be present for bind to return.
            id = R.id.btnBloquear;
            // findChildViewById returns null when no descendant has the id; a view that exists but
            // has another class fails the cast with ClassCastException instead of reaching the
            // null check.
            ImageButton btnBloquear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBloquear == null) {
                break missingId;
            }

            id = R.id.btnDesbloquear;
            // ImageButton is not a subclass of Button, so an ImageButton under this id fails the
            // cast rather than being accepted.
            Button btnDesbloquear = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDesbloquear == null) {
                break missingId;
            }

            id = R.id.btnGuardarReporte;
            ImageButton btnGuardarReporte = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnGuardarReporte == null) {
                break missingId;
            }

            id = R.id.btnReportar;
            ImageButton btnReportar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnReportar == null) {
                break missingId;
            }

            id = R.id.btnVolver;
            ImageButton btnVolver = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnVolver == null) {
                break missingId;
            }

            id = R.id.fechaTab2;
            TextView fechaTab2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fechaTab2 == null) {
                break missingId;
            }

            id = R.id.labelLote;
            // A TextView that is not an EditText under this id fails the cast here, even though
            // its name suggests a label.
            EditText labelLote = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (labelLote == null) {
                break missingId;
            }

            id = R.id.laborTab2;
            TextView laborTab2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (laborTab2 == null) {
                break missingId;
            }

            id = R.id.layoutBtnBloqueo;
            LinearLayout layoutBtnBloqueo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnBloqueo == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.linearLayout18;
            LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout18 == null) {
                break missingId;
            }

            id = R.id.linearLayout181;
            LinearLayout linearLayout181 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout181 == null) {
                break missingId;
            }

            id = R.id.linearLayout182;
            LinearLayout linearLayout182 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout182 == null) {
                break missingId;
            }

            id = R.id.loteTab2;
            TextView loteTab2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loteTab2 == null) {
                break missingId;
            }

            id = R.id.lytBloqueo;
            LinearLayout lytBloqueo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytBloqueo == null) {
                break missingId;
            }

            id = R.id.ordenAgronomia;
            TextView ordenAgronomia = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordenAgronomia == null) {
                break missingId;
            }

            id = R.id.posicion;
            ImageButton posicion = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (posicion == null) {
                break missingId;
            }

            id = R.id.reporteOperario;
            // Only the ListView is bound here; its rows and adapter are left to the caller.
            ListView reporteOperario = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (reporteOperario == null) {
                break missingId;
            }

            id = R.id.tab1;
            LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            LinearLayout tab2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            // If the layout declared this frame with an app id of the same name instead of the
            // platform one, this lookup would return null and bind would throw, naming the
            // platform resource.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            // Same rule as tabcontent: the tab strip must carry the platform id android.R.id.tabs
            // to be found.
            id = android.R.id.tabs;
            TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView221;
            TextView textView221 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView221 == null) {
                break missingId;
            }

            id = R.id.textView222;
            TextView textView222 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView222 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView55;
            TextView textView55 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            // The lookups for textView550 through textView557 follow the same null check as all
            // the others; no view here is optional.
            id = R.id.textView550;
            TextView textView550 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView550 == null) {
                break missingId;
            }


            id = R.id.textView551;
            TextView textView551 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView551 == null) {
                break missingId;
            }


            id = R.id.textView552;
            TextView textView552 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView552 == null) {
                break missingId;
            }


            id = R.id.textView553;
            TextView textView553 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView553 == null) {
                break missingId;
            }
            id = R.id.textView554;
            TextView textView554 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView554 == null) {
                break missingId;
            }
            id = R.id.textView555;
            TextView textView555 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView555 == null) {
                break missingId;
            }
            id = R.id.textView556;
            TextView textView556 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView556 == null) {
                break missingId;
            }
            id = R.id.textView557;
            TextView textView557 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView557 == null) {
                break missingId;
            }


            id = R.id.textView57;
            TextView textView57 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = R.id.thRegistro;
            // Found after its children tabs and tabcontent; the order changes only which id is
            // reported when more than one is missing.
            TabHost thRegistro = (TabHost) ViewBindings.findChildViewById(rootView, id);
            if (thRegistro == null) {
                break missingId;
            }

            id = R.id.txtCantidad;
            // The remaining lookups, from txtCantidad through txtPalma, all require EditText, so a
            // TextView under any of these ids fails the cast.
            EditText txtCantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtCantidad == null) {
                break missingId;
            }

            id = R.id.txtFecha;
            EditText txtFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtFecha == null) {
                break missingId;
            }

            id = R.id.txtLatitud;
            EditText txtLatitud = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtLatitud == null) {
                break missingId;
            }

            id = R.id.txtLinea;
            EditText txtLinea = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtLinea == null) {
                break missingId;
            }

            id = R.id.txtLongitud;
            EditText txtLongitud = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtLongitud == null) {
                break missingId;
            }

            id = R.id.txtNombreLabor;
            EditText txtNombreLabor = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtNombreLabor == null) {
                break missingId;
            }

            id = R.id.txtPalma;
            // Last lookup; reaching the return below means every required view was found and cast.
            EditText txtPalma = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtPalma == null) {
                break missingId;
            }

            // The cast root is passed twice, as both rootView and
            // activityFormularioReporteOperarios, so the two fields hold the same object.
            return new ActivityFormularioReporteOperariosBinding(
                    (RelativeLayout) rootView,
                    activityFormularioReporteOperarios,
                    btnBloquear,
                    btnDesbloquear,
                    btnGuardarReporte,
                    btnReportar,
                    btnVolver,
                    fechaTab2,
                    labelLote,
                    laborTab2,
                    layoutBtnBloqueo,
                    linearLayout1,
                    linearLayout18,
                    linearLayout181,
                    linearLayout182,
                    loteTab2,
                    lytBloqueo,
                    ordenAgronomia,
                    posicion,
                    reporteOperario,
                    tab1,
                    tab2,
                    tabcontent,
                    tabs,
                    textView22,
                    textView221,
                    textView222,
                    textView23,
                    textView4,
                    textView5,
                    textView55,
                    textView550,
                    textView551,
                    textView552,
                    textView553,
                    textView554,
                    textView555,
                    textView556,
                    textView557,
                    textView57,
                    thRegistro,
                    txtCantidad,
                    txtFecha,
                    txtLatitud,
                    txtLinea,
                    txtLongitud,
                    txtNombreLabor,
                    txtPalma);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so platform ids report the android package and app ids report
        // the app's own.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means a caller never gets a binding
        // with an absent field, and inflate fails at once when the layout and this class disagree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
