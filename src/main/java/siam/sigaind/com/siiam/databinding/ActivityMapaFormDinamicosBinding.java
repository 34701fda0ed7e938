/*
 * Binds an inflated form screen whose root is a DrawerLayout to typed references for nineteen of
 * its child views, so callers reach them through fields instead of repeated findViewById calls.
 * inflate loads the layout resource and hands the root to bind. bind looks up every required child
 * by id, casts it to the expected widget type and passes them all to the private constructor. If
 * any lookup returns null, bind stops at that id and throws a NullPointerException naming its
 * resource, so a returned binding always has every field filled.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityMapaFormDinamicosBinding {
    /**
     * Root of the inflated hierarchy, kept private and handed out only through getRoot; bind fills
     * it by casting the view it was given to DrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Bound from R.id.Cabecera; like every public field here it is set once in the constructor and
     * is never null on a binding that bind returns.
     */
    @NonNull
    public final TableRow Cabecera;

    @NonNull
    public final HorizontalScrollView activityHorizontalView1;

    @NonNull
    public final ImageButton btnFiltrar;

    @NonNull
    public final ImageButton imgRefreshLocation;

    @NonNull
    public final TextView labelLote;

    @NonNull
    public final TextView labelLoteList;

    @NonNull
    public final TextView labelPalmas;

    /**
     * Filled from the id left_drawer; the field name is that id with the underscore dropped and
     * the next letter capitalized.
     */
    @NonNull
    public final ListView leftDrawer;

    @NonNull
    public final LinearLayout linearLayoutTabla;

    @NonNull
    public final Spinner spnEstado;

    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final LinearLayout tab2;

    /**
     * Found under the framework id android.R.id.tabcontent rather than an app id; TabHost.setup()
     * looks for a FrameLayout under this id to hold tab contents.
     */
    @NonNull
    public final FrameLayout tabcontent;

    /**
     * Also a framework id, android.R.id.tabhost, so a missing-view message for it names the
     * android package, as in android:id/tabhost.
     */
    @NonNull
    public final TabHost tabhost;

    @NonNull
    public final TableLayout tabla;

    /**
     * Framework id android.R.id.tabs, the id TabHost expects for its TabWidget next to tabcontent.
     */
    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final EditText txtLinea1;

    @NonNull
    public final EditText txtLinea2;

    @NonNull
    public final TextView txtNombreLote;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the constructor only stores them and checks nothing itself.
     */
    private ActivityMapaFormDinamicosBinding(@NonNull DrawerLayout rootView, @NonNull TableRow Cabecera,
            @NonNull HorizontalScrollView activityHorizontalView1, @NonNull ImageButton btnFiltrar,
            @NonNull ImageButton imgRefreshLocation, @NonNull TextView labelLote, @NonNull TextView labelLoteList,
            @NonNull TextView labelPalmas, @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayoutTabla,
            @NonNull Spinner spnEstado, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
            @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TableLayout tabla,
            @NonNull TabWidget tabs, @NonNull EditText txtLinea1, @NonNull EditText txtLinea2,
            @NonNull TextView txtNombreLote) {
        this.rootView = rootView;
        this.Cabecera = Cabecera;
        this.activityHorizontalView1 = activityHorizontalView1;
        this.btnFiltrar = btnFiltrar;
        this.imgRefreshLocation = imgRefreshLocation;
        this.labelLote = labelLote;
        this.labelLoteList = labelLoteList;
        this.labelPalmas = labelPalmas;
        this.leftDrawer = leftDrawer;
        this.linearLayoutTabla = linearLayoutTabla;
        this.spnEstado = spnEstado;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabla = tabla;
        this.tabs = tabs;
        this.txtLinea1 = txtLinea1;
        this.txtLinea2 = txtLinea2;
        this.txtNombreLote = txtNombreLote;
    }

    /**
     * Returns the same DrawerLayout that bind received, the top view of the bound hierarchy.
     */
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static ActivityMapaFormDinamicosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivityMapaFormDinamicosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; parent is
        // passed so the root's layout params are generated from it, and attaching is done in the
        // branch below.
        View root = inflater.inflate(R.layout.activity_mapa_form_dinamicos, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws for a missing view, the root
            // stays added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all nineteen ids, whether it came from inflate or from
     * an existing hierarchy; the order of lookups only decides which missing id is reported first.
     */
    @NonNull
    public static ActivityMapaFormDinamicosBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; id holds the one reported if a lookup fails.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below with a
        // break, while the success path returns from inside the block; each cast also throws
        // ClassCastException if the view under that id has a different type.
        missingId: {
            id = R.id.Cabecera;
            TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
            if (Cabecera == null) {
                break missingId;
            }

            id = R.id.activityHorizontalView1;
            HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (activityHorizontalView1 == null) {
                break missingId;
            }

            id = R.id.btnFiltrar;
            ImageButton btnFiltrar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFiltrar == null) {
                break missingId;
            }

            id = R.id.imgRefreshLocation;
            ImageButton imgRefreshLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgRefreshLocation == null) {
                break missingId;
            }

            id = R.id.labelLote;
            TextView labelLote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelLote == null) {
                break missingId;
            }

            id = R.id.labelLoteList;
            TextView labelLoteList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelLoteList == null) {
                break missingId;
            }

            id = R.id.labelPalmas;
            TextView labelPalmas = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelPalmas == null) {
                break missingId;
            }

            id = R.id.left_drawer;
            ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.linearLayoutTabla;
            LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTabla == null) {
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

            // The three tab ids come from android.R, not the app's R, so the layout must declare
            // them with the framework id names.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            id = android.R.id.tabhost;
            TabHost tabhost = (TabHost) ViewBindings.findChildViewById(rootView, id);
            if (tabhost == null) {
                break missingId;
            }

            id = R.id.tabla;
            TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabla == null) {
                break missingId;
            }

            id = android.R.id.tabs;
            TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.txtLinea1;
            EditText txtLinea1 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtLinea1 == null) {
                break missingId;
            }

            id = R.id.txtLinea2;
            EditText txtLinea2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (txtLinea2 == null) {
                break missingId;
            }

            id = R.id.txtNombreLote;
            TextView txtNombreLote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNombreLote == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned views; the cast of rootView to
            // DrawerLayout is the last check and throws ClassCastException for any other root
            // type.
            return new ActivityMapaFormDinamicosBinding((DrawerLayout) rootView, Cabecera,
                    activityHorizontalView1, btnFiltrar, imgRefreshLocation, labelLote, labelLoteList,
                    labelPalmas, leftDrawer, linearLayoutTabla, spnEstado, tab1, tab2, tabcontent,
                    tabhost, tabla, tabs, txtLinea1, txtLinea2, txtNombreLote);
        }
        // Turns the int left in id by the failed lookup into its full resource name, in the form
        // package:type/entry, for example android:id/tabcontent for a framework id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial binding keeps the @NonNull promise on every
        // field; only the first missing id is named, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
