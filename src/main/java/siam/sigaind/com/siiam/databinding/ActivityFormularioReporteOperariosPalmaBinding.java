/*
 * Holds typed references to the views of the activity_formulario_reporte_operarios_palma layout,
 * so callers reach them without their own findViewById lookups. A caller gets an instance from
 * inflate, which builds the view tree from the layout resource and hands it to bind, or from bind
 * directly on a tree already inflated elsewhere. bind looks up each required child by resource id
 * in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. All fields are final, so an instance
 * stays tied to the one tree it was bound from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * set once by the private constructor and never reassigned.
 */
public final class ActivityFormularioReporteOperariosPalmaBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it, and it is the same
     * object as activityFormularioReporteOperarios.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same instance as rootView: bind assigns the cast root to both, and no child lookup is done
     * for this field.
     */
    @NonNull
    public final RelativeLayout activityFormularioReporteOperarios;

    @NonNull
    public final HorizontalScrollView activityHorizontalView2;

    @NonNull
    public final ImageButton btnBloquear;

    /**
     * Declared as Button while the other btn fields are ImageButton; bind casts to this exact
     * type, so the layout element must stay a Button or a subclass of it.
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

    @NonNull
    public final EditText labelLote;

    @NonNull
    public final TextView laborTab2;

    @NonNull
    public final LinearLayout layoutBtnBloqueo;

    @NonNull
    public final LinearLayout layoutEstadoFase1;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout18;

    /**
     * Bound from R.id.linearLayout18_1; the field name drops the underscore, so search the layout
     * for the resource id, not for this name.
     */
    @NonNull
    public final LinearLayout linearLayout181;

    /**
     * Bound from R.id.linearLayout18_2, renamed the same way as linearLayout181.
     */
    @NonNull
    public final LinearLayout linearLayout182;

    /**
     * Bound from R.id.linearLayout_tabla1; the underscore and lowercase t become a capital T in
     * the field name.
     */
    @NonNull
    public final LinearLayout linearLayoutTabla1;

    @NonNull
    public final TextView loteTab2;

    /**
     * Bound from R.id.lyt_bloqueo, with the snake_case id turned into camelCase.
     */
    @NonNull
    public final LinearLayout lytBloqueo;

    /**
     * Bound from R.id.orden_agronomia, renamed the same way.
     */
    @NonNull
    public final TextView ordenAgronomia;

    @NonNull
    public final ImageButton posicion;

    @NonNull
    public final Spinner spnEstado;

    /**
     * Looked up by its own id like any other child; bind does not check where it sits in the tree,
     * only that it exists below the root.
     */
    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final LinearLayout tab2;

    /**
     * Comes from the framework id android.R.id.tabcontent rather than the app's R class, the id
     * TabHost uses for the frame that holds tab contents.
     */
    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final TableLayout tabla;

    /**
     * Comes from the framework id android.R.id.tabs, the id TabHost uses for its TabWidget.
     */
    @NonNull
    public final TabWidget tabs;

    /**
     * Bound from R.id.TextView22; resource ids in this group start with a capital T, while the
     * fields start with a lowercase t.
     */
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
    public final TextView textView554;

    @NonNull
    public final TextView textView555;

    @NonNull
    public final TextView textView556;

    @NonNull
    public final TextView textView557;

    @NonNull
    public final TextView textViewFase1;

    @NonNull
    public final TextView textViewFase2;

    @NonNull
    public final TextView textViewFase3;

    @NonNull
    public final TextView textViewFlor;

    @NonNull
    public final TextView textViewLinea;

    @NonNull
    public final TextView textViewPalma;

    @NonNull
    public final TextView textViewSpnEstado;

    /**
     * Bound from R.id.th_registro, renamed to camelCase like the other underscore ids.
     */
    @NonNull
    public final TabHost thRegistro;

    @NonNull
    public final EditText txtCantidad;

    @NonNull
    public final EditText txtFase1;

    @NonNull
    public final EditText txtFase2;

    @NonNull
    public final EditText txtFase3;

    @NonNull
    public final EditText txtFecha;

    @NonNull
    public final EditText txtFlor;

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
     * Private, so bind is the only way to create an instance; it stores each reference as given
     * without checking, relying on bind to have found every one. The parameter order must match
     * the argument list in bind exactly, because many parameters share a type and a swapped pair
     * would still compile yet bind the wrong views.
     */
    private ActivityFormularioReporteOperariosPalmaBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityFormularioReporteOperarios,
            @NonNull HorizontalScrollView activityHorizontalView2, @NonNull ImageButton btnBloquear,
            @NonNull Button btnDesbloquear, @NonNull ImageButton btnGuardarReporte,
            @NonNull ImageButton btnReportar, @NonNull ImageButton btnVolver, @NonNull TextView fechaTab2,
            @NonNull EditText labelLote, @NonNull TextView laborTab2, @NonNull LinearLayout layoutBtnBloqueo,
            @NonNull LinearLayout layoutEstadoFase1, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayout181,
            @NonNull LinearLayout linearLayout182, @NonNull LinearLayout linearLayoutTabla1,
            @NonNull TextView loteTab2, @NonNull LinearLayout lytBloqueo, @NonNull TextView ordenAgronomia,
            @NonNull ImageButton posicion, @NonNull Spinner spnEstado, @NonNull LinearLayout tab1,
            @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent, @NonNull TableLayout tabla,
            @NonNull TabWidget tabs, @NonNull TextView textView22, @NonNull TextView textView221,
            @NonNull TextView textView222, @NonNull TextView textView23, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView55, @NonNull TextView textView550,
            @NonNull TextView textView551, @NonNull TextView textView554, @NonNull TextView textView555,
            @NonNull TextView textView556, @NonNull TextView textView557, @NonNull TextView textViewFase1,
            @NonNull TextView textViewFase2, @NonNull TextView textViewFase3, @NonNull TextView textViewFlor,
            @NonNull TextView textViewLinea, @NonNull TextView textViewPalma,
            @NonNull TextView textViewSpnEstado, @NonNull TabHost thRegistro, @NonNull EditText txtCantidad,
            @NonNull EditText txtFase1, @NonNull EditText txtFase2, @NonNull EditText txtFase3,
            @NonNull EditText txtFecha, @NonNull EditText txtFlor, @NonNull EditText txtLatitud,
            @NonNull EditText txtLinea, @NonNull EditText txtLongitud, @NonNull EditText txtNombreLabor,
            @NonNull EditText txtPalma) {
        // rootView and activityFormularioReporteOperarios receive the same object from bind.
        this.rootView = rootView;
        this.activityFormularioReporteOperarios = activityFormularioReporteOperarios;
        this.activityHorizontalView2 = activityHorizontalView2;
        this.btnBloquear = btnBloquear;
        this.btnDesbloquear = btnDesbloquear;
        this.btnGuardarReporte = btnGuardarReporte;
        this.btnReportar = btnReportar;
        this.btnVolver = btnVolver;
        this.fechaTab2 = fechaTab2;
        this.labelLote = labelLote;
        this.laborTab2 = laborTab2;
        this.layoutBtnBloqueo = layoutBtnBloqueo;
        this.layoutEstadoFase1 = layoutEstadoFase1;
        this.linearLayout1 = linearLayout1;
        this.linearLayout18 = linearLayout18;
        this.linearLayout181 = linearLayout181;
        this.linearLayout182 = linearLayout182;
        this.linearLayoutTabla1 = linearLayoutTabla1;
        this.loteTab2 = loteTab2;
        this.lytBloqueo = lytBloqueo;
        this.ordenAgronomia = ordenAgronomia;
        this.posicion = posicion;
        this.spnEstado = spnEstado;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tabcontent = tabcontent;
        this.tabla = tabla;
        this.tabs = tabs;
        this.textView22 = textView22;
        this.textView221 = textView221;
        this.textView222 = textView222;
        this.textView23 = textView23;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView55 = textView55;
        this.textView550 = textView550;
        this.textView551 = textView551;
        this.textView554 = textView554;
        this.textView555 = textView555;
        this.textView556 = textView556;
        this.textView557 = textView557;
        this.textViewFase1 = textViewFase1;
        this.textViewFase2 = textViewFase2;
        this.textViewFase3 = textViewFase3;
        this.textViewFlor = textViewFlor;
        this.textViewLinea = textViewLinea;
        this.textViewPalma = textViewPalma;
        this.textViewSpnEstado = textViewSpnEstado;
        this.thRegistro = thRegistro;
        this.txtCantidad = txtCantidad;
        this.txtFase1 = txtFase1;
        this.txtFase2 = txtFase2;
        this.txtFase3 = txtFase3;
        this.txtFecha = txtFecha;
        this.txtFlor = txtFlor;
        this.txtLatitud = txtLatitud;
        this.txtLinea = txtLinea;
        this.txtLongitud = txtLongitud;
        this.txtNombreLabor = txtNombreLabor;
        this.txtPalma = txtPalma;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root as RelativeLayout, a narrower type than the View declared by
        // ViewBinding, which an overriding method may do.
        return rootView;
    }

    @NonNull
    public static ActivityFormularioReporteOperariosPalmaBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, which is allowed there only because
        // attachToParent is false; the caller must place getRoot into a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it.
     */
    @NonNull
    public static ActivityFormularioReporteOperariosPalmaBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when attachToParent is true; the parent is still
        // given so LayoutInflater can build layout params for the root from it. Attaching here
        // would make inflate return the parent instead of the layout's own root, and bind needs
        // that root.
        View root = inflater.inflate(R.layout.activity_formulario_reporte_operarios_palma, parent, false);
        // Attaching only after inflation keeps root as the layout's top view, so bind below always
        // receives it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after root has already been added to parent when
        // attachToParent was true.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere; rootView must be the root of this layout and a
     * RelativeLayout, since it is cast without a check and any other type throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityFormularioReporteOperariosPalmaBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // The labelled block lets each failed lookup break straight to the error code after it,
        // skipping the constructor call; id always holds the id of the lookup that just failed
        // because it is assigned before each search.
        missingId: {
            // The root is cast directly rather than searched for, so this cast is where a wrong
            // root type fails.
            RelativeLayout activityFormularioReporteOperarios = (RelativeLayout) rootView;

            id = R.id.activityHorizontalView2;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // cast runs after the lookup, so a view with the right id but another type throws
            // ClassCastException instead of reaching the missing-id path.
            HorizontalScrollView activityHorizontalView2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            // Null means no descendant has that id; break leaves the block with id still equal to
            // R.id.activityHorizontalView2, which the error message then reports.
            if (activityHorizontalView2 == null) {
                break missingId;
            }

            id = R.id.btnBloquear;
            ImageButton btnBloquear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBloquear == null) {
                break missingId;
            }

            id = R.id.btnDesbloquear;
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

            id = R.id.layoutEstadoFase1;
            LinearLayout layoutEstadoFase1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEstadoFase1 == null) {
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

            id = R.id.linearLayout18_1;
            LinearLayout linearLayout181 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout181 == null) {
                break missingId;
            }

            id = R.id.linearLayout18_2;
            LinearLayout linearLayout182 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout182 == null) {
                break missingId;
            }

            id = R.id.linearLayout_tabla1;
            LinearLayout linearLayoutTabla1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTabla1 == null) {
                break missingId;
            }

            id = R.id.loteTab2;
            TextView loteTab2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loteTab2 == null) {
                break missingId;
            }

            id = R.id.lyt_bloqueo;
            LinearLayout lytBloqueo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytBloqueo == null) {
                break missingId;
            }

            id = R.id.orden_agronomia;
            TextView ordenAgronomia = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordenAgronomia == null) {
                break missingId;
            }

            id = R.id.posicion;
            ImageButton posicion = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (posicion == null) {
                break missingId;
            }

            id = R.id.spnEstado;
            Spinner spnEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spnEstado == null) {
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

            // A framework id; if it is missing, getResourceName reports it under the android
            // package, as android:id/tabcontent.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            id = R.id.tabla;
            TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabla == null) {
                break missingId;
            }

            // Also a framework id, reported as android:id/tabs when missing.
            id = android.R.id.tabs;
            TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The lookups from here through TextView557 use the same null check; whichever is
            // first absent in this order is the one reported, even if later ones are absent too.
            id = R.id.TextView22;
            TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.TextView221;
            TextView textView221 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView221 == null) {
                break missingId;
            }

            id = R.id.TextView222;
            TextView textView222 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView222 == null) {
                break missingId;
            }

            id = R.id.TextView23;
            TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.TextView4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.TextView5;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.TextView55;
            TextView textView55 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.TextView550;
            TextView textView550 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView550 == null) {
                break missingId;
            }

            id = R.id.TextView551;
            TextView textView551 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView551 == null) {
                break missingId;
            }

            id = R.id.TextView554;
            TextView textView554 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView554 == null) {
                break missingId;
            }

            id = R.id.TextView555;
            TextView textView555 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView555 == null) {
                break missingId;
            }

            id = R.id.TextView556;
            TextView textView556 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView556 == null) {
                break missingId;
            }

            id = R.id.TextView557;
            TextView textView557 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView557 == null) {
                break missingId;
            }

            id = R.id.textViewFase1;
            TextView textViewFase1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewFase1 == null) {
                break missingId;
            }

            id = R.id.textViewFase2;
            TextView textViewFase2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewFase2 == null) {
                break missingId;
            }

            id = R.id.textViewFase3;
            TextView textViewFase3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewFase3 == null) {
                break missingId;
            }

            id = R.id.textViewFlor;
            TextView textViewFlor = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewFlor == null) {
                break missingId;
            }

            id = R.id.textViewLinea;
            TextView textViewLinea = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewLinea == null) {
                break missingId;
            }

            id = R.id.textViewPalma;
            TextView textViewPalma = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewPalma == null) {
                break missingId;
            }

            id = R.id.textViewSpnEstado;
            TextView textViewSpnEstado = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSpnEstado == null) {
                break missingId;
            }

            // The TabHost is looked up after tabs and tabcontent, so a layout missing both tabs
            // and th_registro reports android:id/tabs, the earlier of the two in this order.
            id = R.id.th_registro;
            TabHost thRegistro = (TabHost) ViewBindings.findChildViewById(rootView, id);
            if (thRegistro == null) {
                break missingId;
            }

            id = R.id.txtCantidad;
            EditText txtCantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtCantidad == null) {
                break missingId;
            }

            id = R.id.txtFase1;
            EditText txtFase1 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtFase1 == null) {
                break missingId;
            }

            id = R.id.txtFase2;
            EditText txtFase2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtFase2 == null) {
                break missingId;
            }

            id = R.id.txtFase3;
            EditText txtFase3 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtFase3 == null) {
                break missingId;
            }

            id = R.id.txtFecha;
            EditText txtFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtFecha == null) {
                break missingId;
            }

            id = R.id.txtFlor;
            EditText txtFlor = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtFlor == null) {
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

            // Last lookup; if it succeeds, the block falls through to the constructor call below.
            id = R.id.txtPalma;
            EditText txtPalma = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtPalma == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so every argument is non-null; the
            // cast root is passed twice, once as rootView and once as
            // activityFormularioReporteOperarios.
            return new ActivityFormularioReporteOperariosPalmaBinding((RelativeLayout) rootView,
                    activityFormularioReporteOperarios, activityHorizontalView2, btnBloquear,
                    btnDesbloquear, btnGuardarReporte, btnReportar, btnVolver, fechaTab2, labelLote,
                    laborTab2, layoutBtnBloqueo, layoutEstadoFase1, linearLayout1, linearLayout18,
                    linearLayout181, linearLayout182, linearLayoutTabla1, loteTab2, lytBloqueo,
                    ordenAgronomia, posicion, spnEstado, tab1, tab2, tabcontent, tabla, tabs,
                    textView22, textView221, textView222, textView23, textView4, textView5,
                    textView55, textView550, textView551, textView554, textView555, textView556,
                    textView557, textViewFase1, textViewFase2, textViewFase3, textViewFlor,
                    textViewLinea, textViewPalma, textViewSpnEstado, thRegistro, txtCantidad,
                    txtFase1, txtFase2, txtFase3, txtFecha, txtFlor, txtLatitud, txtLinea,
                    txtLongitud, txtNombreLabor, txtPalma);
        }
        // Turns the failing numeric id into its full resource name in package:type/entry form, so
        // a missing txtPalma, for example, gives a name ending in id/txtPalma.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so callers that
        // catch failures from bind or inflate must catch this type; no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
