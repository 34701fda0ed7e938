/*
 * Binds a DrawerLayout-rooted form layout to sixteen typed children: a TableRow and a TableLayout,
 * an EditText, three AutoCompleteTextViews, a TextView, a Button, a ListView, a
 * HorizontalScrollView, five LinearLayouts and a FloatingActionButton. inflate loads the layout
 * and passes the root to bind, which resolves every id in order. bind either returns a binding
 * with all sixteen fields set or throws a NullPointerException naming the first id that is absent.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityNovedadTrabajadorBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TableRow Cabecera;

    /**
     * Cabecera and EtHoras keep their id names unchanged, capital first letter included, so the
     * fields read like type names in calling code.
     */
    @NonNull
    public final EditText EtHoras;

    @NonNull
    public final HorizontalScrollView activityHorizontalView1;

    /**
     * Typed as com.getbase.floatingactionbutton.FloatingActionButton, a different class from the
     * one in ActivityMapaPluviometroBinding; the layout must use this one or the cast in bind
     * fails.
     */
    @NonNull
    public final FloatingActionButton btnSalirActividades;

    /**
     * cbmLabores, cbmLote and cbmtrabId are all AutoCompleteTextView; bind casts each, so a plain
     * EditText declared under one of these ids would throw ClassCastException.
     */
    @NonNull
    public final AutoCompleteTextView cbmLabores;

    @NonNull
    public final AutoCompleteTextView cbmLote;

    @NonNull
    public final AutoCompleteTextView cbmtrabId;

    @NonNull
    public final TextView dateDisplay;

    /**
     * Resolved from R.id.left_drawer, with the underscore dropped from the field name.
     */
    @NonNull
    public final ListView leftDrawer;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayoutHoras;

    @NonNull
    public final LinearLayout linearLayoutLabor;

    @NonNull
    public final LinearLayout linearLayoutLote;

    @NonNull
    public final LinearLayout linearLayoutTabla;

    /**
     * Its type is checked only by the cast in bind, so any subclass of Button declared under
     * R.id.pickDate1 also passes.
     */
    @NonNull
    public final Button pickDate1;

    @NonNull
    public final TableLayout tabla;

    /**
     * Takes the root and sixteen children in the same order bind finds them; private, so bind is
     * the only way to build one.
     */
    private ActivityNovedadTrabajadorBinding(@NonNull DrawerLayout rootView,
            @NonNull TableRow Cabecera, @NonNull EditText EtHoras,
            @NonNull HorizontalScrollView activityHorizontalView1,
            @NonNull FloatingActionButton btnSalirActividades, @NonNull AutoCompleteTextView cbmLabores,
            @NonNull AutoCompleteTextView cbmLote, @NonNull AutoCompleteTextView cbmtrabId,
            @NonNull TextView dateDisplay, @NonNull ListView leftDrawer,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayoutHoras,
            @NonNull LinearLayout linearLayoutLabor, @NonNull LinearLayout linearLayoutLote,
            @NonNull LinearLayout linearLayoutTabla, @NonNull Button pickDate1,
            @NonNull TableLayout tabla) {
        this.rootView = rootView;
        this.Cabecera = Cabecera;
        this.EtHoras = EtHoras;
        this.activityHorizontalView1 = activityHorizontalView1;
        this.btnSalirActividades = btnSalirActividades;
        this.cbmLabores = cbmLabores;
        this.cbmLote = cbmLote;
        this.cbmtrabId = cbmtrabId;
        this.dateDisplay = dateDisplay;
        this.leftDrawer = leftDrawer;
        this.linearLayout3 = linearLayout3;
        this.linearLayoutHoras = linearLayoutHoras;
        this.linearLayoutLabor = linearLayoutLabor;
        this.linearLayoutLote = linearLayoutLote;
        this.linearLayoutTabla = linearLayoutTabla;
        this.pickDate1 = pickDate1;
        this.tabla = tabla;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNovedadTrabajadorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent here means no layout params are derived, and attachToParent must then be
     * false, since the addView call below dereferences parent.
     */
    @NonNull
    public static ActivityNovedadTrabajadorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so attaching happens in one place, the
        // branch below, after inflation completes.
        View root = inflater.inflate(R.layout.activity_novedad_trabajador, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry all sixteen ids; the lookups run one at a time and
     * the first null ends the search, so later ids are not checked.
     */
    @NonNull
    public static ActivityNovedadTrabajadorBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; id holds the one reported if a lookup fails.
        int id;
        missingId: {
            id = R.id.Cabecera;
            TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (Cabecera == null) {
                break missingId;
            }

            id = R.id.EtHoras;
            EditText EtHoras = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (EtHoras == null) {
                break missingId;
            }

            id = R.id.activityHorizontalView1;
            HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (activityHorizontalView1 == null) {
                break missingId;
            }

            id = R.id.btnSalirActividades;
            FloatingActionButton btnSalirActividades = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSalirActividades == null) {
                break missingId;
            }

            id = R.id.cbmLabores;
            AutoCompleteTextView cbmLabores = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (cbmLabores == null) {
                break missingId;
            }

            id = R.id.cbmLote;
            AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (cbmLote == null) {
                break missingId;
            }

            id = R.id.cbmtrabId;
            AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (cbmtrabId == null) {
                break missingId;
            }

            id = R.id.dateDisplay;
            TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateDisplay == null) {
                break missingId;
            }

            id = R.id.left_drawer;
            ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayoutHoras;
            LinearLayout linearLayoutHoras = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutHoras == null) {
                break missingId;
            }

            id = R.id.linearLayoutLabor;
            LinearLayout linearLayoutLabor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutLabor == null) {
                break missingId;
            }

            id = R.id.linearLayoutLote;
            LinearLayout linearLayoutLote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutLote == null) {
                break missingId;
            }

            id = R.id.linearLayoutTabla;
            LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTabla == null) {
                break missingId;
            }

            id = R.id.pickDate1;
            Button pickDate1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (pickDate1 == null) {
                break missingId;
            }

            id = R.id.tabla;
            TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabla == null) {
                break missingId;
            }

            // Only reached after all sixteen lookups succeed; the cast of rootView to DrawerLayout
            // is the last check and throws ClassCastException for any other root type.
            return new ActivityNovedadTrabajadorBinding((DrawerLayout) rootView, Cabecera, EtHoras,
                    activityHorizontalView1, btnSalirActividades, cbmLabores, cbmLote, cbmtrabId,
                    dateDisplay, leftDrawer, linearLayout3, linearLayoutHoras, linearLayoutLabor,
                    linearLayoutLote, linearLayoutTabla, pickDate1, tabla);
        }
        // Maps the int left in id by the failed lookup to its resource name, so the message shows
        // package, type and entry name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a checked exception, so callers are not forced to
        // catch it; it ends binding with the name of the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
