/*
 * Holds direct references to the views of one inflated layout, so callers reach them as final
 * fields instead of repeated lookups. Both inflate methods inflate the layout and pass the
 * resulting root to bind. bind searches that root for every required view in a fixed sequence and
 * builds the object only when all of them are present. The first lookup that comes back null ends
 * the search, and bind throws a NullPointerException naming that view's resource. The root must be
 * a DrawerLayout; it is stored as rootView and again as preubaLayoutGrande, and getRoot and
 * getRootDrawer both return it.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Instances are built only by bind, because the constructor is private, and both inflate overloads
 * end in bind, so every path that yields a binding has passed the full set of lookups. All view
 * fields are final and public, and none is null in a returned binding, since bind returns only
 * from the innermost branch where every lookup succeeded.
 */
public final class CensoMixtoListasBinding {
    /**
     * Root of the bound tree, typed as DrawerLayout because bind casts the root to that type. It
     * is private and read through getRootDrawer or getRoot; the public field preubaLayoutGrande
     * holds the very same object.
     */
    private final DrawerLayout rootView;
    /**
     * Each field's declared type must match the class of the view in the layout. bind casts each
     * lookup result to this type, so if the layout switches to another view class, bind fails with
     * ClassCastException rather than the missing-view message. FloatingActionButton here is the
     * com.getbase library class, not the platform or material one.
     */
    public final FloatingActionButton Foto;
    public final FloatingActionButton FotoEnf;
    public final FloatingActionButton Posicion;
    public final FloatingActionButton Posicion2;
    public final FloatingActionButton btnObservacionesEnf;
    /**
     * btnPdf is an ImageButton, while the neighbouring btn fields are FloatingActionButton, so
     * code that treats these controls together can only rely on what both types share through
     * View.
     */
    public final ImageButton btnPdf;
    public final FloatingActionButton btnSaveCenso;
    /**
     * Despite its name, button2 is a FloatingActionButton, and in bind its local is called
     * button22; the cast at its lookup has to keep that type.
     */
    public final FloatingActionButton button2;
    public final TextView censo;
    public final TextView censoEnf;
    public final ImageButton imageButton;
    /**
     * imageButton2 to imageButton4 are FloatingActionButton, while imageButton, imageButton7 to
     * imageButton9 and the imageButtonE fields are ImageButton. Read the type from the declaration
     * here rather than inferring it from the numbering.
     */
    public final FloatingActionButton imageButton2;
    public final FloatingActionButton imageButton3;
    public final FloatingActionButton imageButton4;
    public final ImageButton imageButton7;
    public final ImageButton imageButton8;
    public final ImageButton imageButton9;
    public final ImageButton imageButtonE;
    public final ImageButton imageButtonE7;
    public final ImageButton imageButtonE8;
    public final ImageButton imageButtonE9;
    /**
     * informeLabores and leftDrawer are the only ListView fields. They are bound here as plain
     * views and this class sets no adapter on them, so filling them is left to the caller.
     */
    public final ListView informeLabores;
    public final TextView labelHoja;
    public final LinearLayout layoutEstadoEnfermedad;
    public final LinearLayout layoutHoja;
    public final LinearLayout layoutInformeRepor;
    public final TextView lblLat;
    public final TextView lblpres;
    public final ListView leftDrawer;
    /**
     * linea, lineaEnf, palma, palmaEnf, txtObservacion and txtObservacionEnf are EditText, so they
     * accept input; the binding only holds them and neither reads nor writes their text itself.
     */
    public final EditText linea;
    public final EditText lineaEnf;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout18;
    public final LinearLayout linearLayoutEstado;
    public final LinearLayout linearLayoutPdf;
    public final TextView lote;
    public final TextView loteEnf;
    public final TextView nomLote2;
    public final TextView numCenso2;
    public final EditText palma;
    public final EditText palmaEnf;
    /**
     * Not looked up by id: bind fills it with the same DrawerLayout cast from the root, so
     * preubaLayoutGrande == getRootDrawer() holds for every binding.
     */
    public final DrawerLayout preubaLayoutGrande;
    public final LinearLayout pruebaLayout;
    /**
     * Four Spinner fields. The binding sets no adapter or selection, so each starts in whatever
     * state the inflated layout gives it.
     */
    public final Spinner spnEnfermedad;
    public final Spinner spnEstadoEnf;
    public final Spinner spnHoja;
    public final Spinner spnPlaga;
    /**
     * tab1, tab2 and tab4 are LinearLayout views found by ordinary R.id lookups, unlike
     * tabcontent, tabhost and tabs below.
     */
    public final LinearLayout tab1;
    public final LinearLayout tab2;
    public final LinearLayout tab4;
    /**
     * In bind, tabcontent, tabhost and tabs are found with fixed integer ids rather than R.id
     * fields, so renaming ids in this project's resources does not change which views these three
     * bind.
     */
    public final FrameLayout tabcontent;
    public final TabHost tabhost;
    public final TabWidget tabs;
    /**
     * Each textView field maps to the id of the same name, but their locals in bind carry an extra
     * digit. For example, the view for R.id.textView2 is held in a local named textView22, which
     * is also the name of a different field, so match by id, not by local name, when editing bind.
     */
    public final TextView textView2;
    public final TextView textView22;
    public final TextView textView222;
    public final TextView textView23;
    public final TextView textView3;
    public final TextView textView3H;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView55;
    public final TextView textViewPalmaEnf;
    public final TextView textViewPalmaPlaga;
    public final TextView txtIdLote;
    public final TextView txtIdLoteEnf;
    public final TextView txtLon;
    public final EditText txtObservacion;
    public final EditText txtObservacionEnf;

    /**
     * Inflates without a parent, so the root gets no layout params from a parent, and the caller
     * must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static CensoMixtoListasBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with parent null and attachToParent false, so a single
        // path does all the inflating and binding.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the root typed as View; it is the same object that getRootDrawer returns and that
     * preubaLayoutGrande holds.
     */
    @NonNull
    public View getRoot() {
        // Delegates rather than reading rootView directly, so both accessors stay tied to one
        // field.
        return getRootDrawer();
    }

    /**
     * Inflates the layout, optionally appends it to parent, then binds it. When a parent is given,
     * LayoutInflater uses it to build layout params for the new root even though attaching is not
     * done by the inflater.
     */
    @NonNull
    public static CensoMixtoListasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. When LayoutInflater
        // attaches, it returns the parent rather than the inflated view, and bind needs the
        // inflated root itself so it can cast it to DrawerLayout.
        View root = inflater.inflate(R.layout.censo_mixto_listas, parent, false);
        // Attaching is done here by hand instead, after inflation and before binding, so the root
        // handed to bind is the new view in both cases.
        if (attachToParent) {
            // addView with no index appends the root as the last child of parent.
            parent.addView(root);
        }
        // Any absent view or wrong view type surfaces from bind. If attachToParent was true, the
        // root has already been added to parent by the time that happens.
        return bind(root);
    }

    /**
     * Exposes the root with its concrete type, so callers can use DrawerLayout methods without a
     * cast.
     */
    @NonNull
    public DrawerLayout getRootDrawer() {
        // Holds the root that bind received, cast to DrawerLayout, so it is the top of the tree
        // that every field was found in.
        return this.rootView;
    }

    /**
     * Private, so a binding exists only after bind has checked every view. The parameters follow
     * the field order, with the root appearing first as rootView and again as preubaLayoutGrande.
     * Many neighbours share a type, such as the long run of TextView, so swapping two arguments at
     * the call in bind still compiles and silently binds the wrong views.
     */
    private CensoMixtoListasBinding(DrawerLayout rootView, FloatingActionButton Foto, FloatingActionButton FotoEnf,
            FloatingActionButton Posicion, FloatingActionButton Posicion2, FloatingActionButton btnObservacionesEnf,
            ImageButton btnPdf, FloatingActionButton btnSaveCenso, FloatingActionButton button2, TextView censo,
            TextView censoEnf, ImageButton imageButton, FloatingActionButton imageButton2,
            FloatingActionButton imageButton3, FloatingActionButton imageButton4, ImageButton imageButton7,
            ImageButton imageButton8, ImageButton imageButton9, ImageButton imageButtonE, ImageButton imageButtonE7,
            ImageButton imageButtonE8, ImageButton imageButtonE9, ListView informeLabores, TextView labelHoja,
            LinearLayout layoutEstadoEnfermedad, LinearLayout layoutHoja, LinearLayout layoutInformeRepor,
            TextView lblLat, TextView lblpres, ListView leftDrawer, EditText linea, EditText lineaEnf,
            LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout linearLayout18,
            LinearLayout linearLayoutEstado, LinearLayout linearLayoutPdf, TextView lote, TextView loteEnf,
            TextView nomLote2, TextView numCenso2, EditText palma, EditText palmaEnf, DrawerLayout preubaLayoutGrande,
            LinearLayout pruebaLayout, Spinner spnEnfermedad, Spinner spnEstadoEnf, Spinner spnHoja, Spinner spnPlaga,
            LinearLayout tab1, LinearLayout tab2, LinearLayout tab4, FrameLayout tabcontent, TabHost tabhost,
            TabWidget tabs, TextView textView2, TextView textView22, TextView textView222, TextView textView23,
            TextView textView3, TextView textView3H, TextView textView4, TextView textView5, TextView textView55,
            TextView textViewPalmaEnf, TextView textViewPalmaPlaga, TextView txtIdLote, TextView txtIdLoteEnf,
            TextView txtLon, EditText txtObservacion, EditText txtObservacionEnf) {
        // Plain assignments with no checks. Non-null values and correct types come only from bind,
        // the sole caller of this private constructor.
        this.rootView = rootView;
        // Each assignment copies a reference, so the binding and the view tree share the same view
        // objects, and a change made through a field shows in the displayed layout.
        this.Foto = Foto;
        this.FotoEnf = FotoEnf;
        this.Posicion = Posicion;
        this.Posicion2 = Posicion2;
        this.btnObservacionesEnf = btnObservacionesEnf;
        this.btnPdf = btnPdf;
        this.btnSaveCenso = btnSaveCenso;
        this.button2 = button2;
        this.censo = censo;
        this.censoEnf = censoEnf;
        this.imageButton = imageButton;
        this.imageButton2 = imageButton2;
        this.imageButton3 = imageButton3;
        this.imageButton4 = imageButton4;
        this.imageButton7 = imageButton7;
        this.imageButton8 = imageButton8;
        this.imageButton9 = imageButton9;
        this.imageButtonE = imageButtonE;
        this.imageButtonE7 = imageButtonE7;
        this.imageButtonE8 = imageButtonE8;
        this.imageButtonE9 = imageButtonE9;
        this.informeLabores = informeLabores;
        this.labelHoja = labelHoja;
        this.layoutEstadoEnfermedad = layoutEstadoEnfermedad;
        this.layoutHoja = layoutHoja;
        this.layoutInformeRepor = layoutInformeRepor;
        this.lblLat = lblLat;
        this.lblpres = lblpres;
        this.leftDrawer = leftDrawer;
        this.linea = linea;
        this.lineaEnf = lineaEnf;
        this.linearLayout = linearLayout;
        this.linearLayout1 = linearLayout1;
        this.linearLayout18 = linearLayout18;
        this.linearLayoutEstado = linearLayoutEstado;
        this.linearLayoutPdf = linearLayoutPdf;
        this.lote = lote;
        this.loteEnf = loteEnf;
        this.nomLote2 = nomLote2;
        this.numCenso2 = numCenso2;
        this.palma = palma;
        this.palmaEnf = palmaEnf;
        // Receives the same object as rootView, so both names refer to one DrawerLayout.
        this.preubaLayoutGrande = preubaLayoutGrande;
        this.pruebaLayout = pruebaLayout;
        this.spnEnfermedad = spnEnfermedad;
        this.spnEstadoEnf = spnEstadoEnf;
        this.spnHoja = spnHoja;
        this.spnPlaga = spnPlaga;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab4 = tab4;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
        this.textView2 = textView2;
        this.textView22 = textView22;
        this.textView222 = textView222;
        this.textView23 = textView23;
        this.textView3 = textView3;
        this.textView3H = textView3H;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView55 = textView55;
        this.textViewPalmaEnf = textViewPalmaEnf;
        this.textViewPalmaPlaga = textViewPalmaPlaga;
        this.txtIdLote = txtIdLote;
        this.txtIdLoteEnf = txtIdLoteEnf;
        this.txtLon = txtLon;
        this.txtObservacion = txtObservacion;
        // Once this last assignment runs, the object is complete. There are no setters, so a
        // binding cannot be pointed at another tree.
        this.txtObservacionEnf = txtObservacionEnf;
    }

    /**
     * Walks the required views in a fixed order. Before each lookup it stores that view's id in
     * id, then searches rootView2, casts the result, and goes one level deeper only if the result
     * is non-null. The object is built in the innermost branch; a null falls out through all
     * enclosing blocks to the throw at the end. For example, if Foto is found but FotoEnf is not,
     * id still holds R.id.FotoEnf when control reaches the throw, so the message names FotoEnf
     * even if later views are also absent.
     */
    @NonNull
    public static CensoMixtoListasBinding bind(@NonNull View rootView2) {
        // id holds the view being looked up, so the error can name the missing one
        int id = R.id.Foto;
        // The cast runs before the null test. Casting null is allowed in Java, so an absent view
        // reaches the null check, while a view of another class throws ClassCastException here and
        // never reaches the missing-view message.
        FloatingActionButton Foto2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.Foto);
        // Each nested if acts as a gate: bind moves on to the next id only when this view and
        // every earlier one exist.
        if (Foto2 != null) {
            // id is updated before the lookup, not after, so on a miss it already names the view
            // that was not found.
            id = R.id.FotoEnf;
            FloatingActionButton FotoEnf2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.FotoEnf);
            if (FotoEnf2 != null) {
                id = R.id.Posicion;
                // Local names are shifted by one digit from the ids: Posicion2 here holds the view
                // with R.id.Posicion, and the next local, Posicion22, holds R.id.Posicion2.
                FloatingActionButton Posicion2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.Posicion);
                // The order of these checks is the reporting order. If both Posicion and Posicion2
                // are absent, the exception names Posicion, because its check fails first and the
                // Posicion2 lookup never runs.
                if (Posicion2 != null) {
                    id = R.id.Posicion2;
                    FloatingActionButton Posicion22 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.Posicion2);
                    if (Posicion22 != null) {
                        id = R.id.btnObservacionesEnf;
                        FloatingActionButton btnObservacionesEnf2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.btnObservacionesEnf);
                        if (btnObservacionesEnf2 != null) {
                            id = R.id.btnPdf;
                            // Cast to ImageButton, the only btn view bound with that type among
                            // its FloatingActionButton neighbours.
                            ImageButton btnPdf2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.btnPdf);
                            if (btnPdf2 != null) {
                                id = R.id.btnSaveCenso;
                                FloatingActionButton btnSaveCenso2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.btnSaveCenso);
                                if (btnSaveCenso2 != null) {
                                    id = R.id.button2;
                                    // button22 is the local for R.id.button2 and is passed as the
                                    // button2 argument.
                                    FloatingActionButton button22 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.button2);
                                    if (button22 != null) {
                                        id = R.id.censo;
                                        TextView censo2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.censo);
                                        if (censo2 != null) {
                                            id = R.id.censoEnf;
                                            TextView censoEnf2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.censoEnf);
                                            if (censoEnf2 != null) {
                                                id = R.id.imageButton;
                                                // imageButton2 here is the local for
                                                // R.id.imageButton, an ImageButton, while the next
                                                // local, imageButton22, holds R.id.imageButton2, a
                                                // FloatingActionButton. Both are easy to swap at the
                                                // constructor call, but the differing types would
                                                // make that swap fail to compile.
                                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButton);
                                                if (imageButton2 != null) {
                                                    id = R.id.imageButton2;
                                                    FloatingActionButton imageButton22 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.imageButton2);
                                                    if (imageButton22 != null) {
                                                        id = R.id.imageButton3;
                                                        FloatingActionButton imageButton32 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.imageButton3);
                                                        if (imageButton32 != null) {
                                                            id = R.id.imageButton4;
                                                            FloatingActionButton imageButton42 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.imageButton4);
                                                            if (imageButton42 != null) {
                                                                id = R.id.imageButton7;
                                                                ImageButton imageButton72 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButton7);
                                                                if (imageButton72 != null) {
                                                                    id = R.id.imageButton8;
                                                                    ImageButton imageButton82 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButton8);
                                                                    if (imageButton82 != null) {
                                                                        id = R.id.imageButton9;
                                                                        ImageButton imageButton92 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButton9);
                                                                        if (imageButton92 != null) {
                                                                            id = R.id.imageButtonE;
                                                                            ImageButton imageButtonE2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButtonE);
                                                                            if (imageButtonE2 != null) {
                                                                                id = R.id.imageButtonE7;
                                                                                ImageButton imageButtonE72 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButtonE7);
                                                                                if (imageButtonE72 != null) {
                                                                                    id = R.id.imageButtonE8;
                                                                                    ImageButton imageButtonE82 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButtonE8);
                                                                                    if (imageButtonE82 != null) {
                                                                                        id = R.id.imageButtonE9;
                                                                                        ImageButton imageButtonE92 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.imageButtonE9);
                                                                                        if (imageButtonE92 != null) {
                                                                                            id = R.id.informeLabores;
                                                                                            // A ListView lookup behind the same null gate; this
                                                                                            // class leaves the list without any adapter.
                                                                                            ListView informeLabores2 = (ListView) ViewBindings.findChildViewById(rootView2, R.id.informeLabores);
                                                                                            if (informeLabores2 != null) {
                                                                                                id = R.id.labelHoja;
                                                                                                TextView labelHoja2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.labelHoja);
                                                                                                if (labelHoja2 != null) {
                                                                                                    id = R.id.layoutEstadoEnfermedad;
                                                                                                    // Three LinearLayout views are required in a row. A
                                                                                                    // layout that drops any of them stops bind here,
                                                                                                    // with id naming the first absent one.
                                                                                                    LinearLayout layoutEstadoEnfermedad2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutEstadoEnfermedad);
                                                                                                    if (layoutEstadoEnfermedad2 != null) {
                                                                                                        id = R.id.layoutHoja;
                                                                                                        LinearLayout layoutHoja2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutHoja);
                                                                                                        if (layoutHoja2 != null) {
                                                                                                            id = R.id.layoutInformeRepor;
                                                                                                            LinearLayout layoutInformeRepor2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutInformeRepor);
                                                                                                            if (layoutInformeRepor2 != null) {
                                                                                                                id = R.id.lblLat;
                                                                                                                TextView lblLat2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.lblLat);
                                                                                                                if (lblLat2 != null) {
                                                                                                                    id = R.id.lblpres;
                                                                                                                    TextView lblpres2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.lblpres);
                                                                                                                    if (lblpres2 != null) {
                                                                                                                        id = R.id.leftDrawer;
                                                                                                                        // leftDrawer is searched among the root's
                                                                                                                        // descendants like any other view; bind does not
                                                                                                                        // check where inside the DrawerLayout it sits.
                                                                                                                        ListView leftDrawer2 = (ListView) ViewBindings.findChildViewById(rootView2, R.id.leftDrawer);
                                                                                                                        if (leftDrawer2 != null) {
                                                                                                                            id = R.id.linea;
                                                                                                                            // EditText lookups. The cast also succeeds for
                                                                                                                            // subclasses of EditText, so the layout may use a
                                                                                                                            // subclass without any change here.
                                                                                                                            EditText linea2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.linea);
                                                                                                                            if (linea2 != null) {
                                                                                                                                id = R.id.lineaEnf;
                                                                                                                                EditText lineaEnf2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.lineaEnf);
                                                                                                                                if (lineaEnf2 != null) {
                                                                                                                                    id = R.id.linearLayout;
                                                                                                                                    // The local is named linearLayout3 although the id
                                                                                                                                    // is R.id.linearLayout; it lines up with the
                                                                                                                                    // linearLayout parameter at the constructor call.
                                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearLayout);
                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                        id = R.id.linearLayout1;
                                                                                                                                        // Here the local shares the field name linearLayout1
                                                                                                                                        // with no added digit, unlike most locals in this
                                                                                                                                        // method.
                                                                                                                                        LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearLayout1);
                                                                                                                                        if (linearLayout1 != null) {
                                                                                                                                            id = R.id.linearLayout18;
                                                                                                                                            LinearLayout linearLayout182 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearLayout18);
                                                                                                                                            if (linearLayout182 != null) {
                                                                                                                                                id = R.id.linearLayoutEstado;
                                                                                                                                                LinearLayout linearLayoutEstado2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearLayoutEstado);
                                                                                                                                                if (linearLayoutEstado2 != null) {
                                                                                                                                                    id = R.id.linearLayoutPdf;
                                                                                                                                                    LinearLayout linearLayoutPdf2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearLayoutPdf);
                                                                                                                                                    if (linearLayoutPdf2 != null) {
                                                                                                                                                        id = R.id.lote;
                                                                                                                                                        TextView lote2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.lote);
                                                                                                                                                        if (lote2 != null) {
                                                                                                                                                            id = R.id.loteEnf;
                                                                                                                                                            TextView loteEnf2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.loteEnf);
                                                                                                                                                            if (loteEnf2 != null) {
                                                                                                                                                                id = R.id.nomLote2;
                                                                                                                                                                // nomLote22 is the local for R.id.nomLote2, and
                                                                                                                                                                // numCenso22 likewise holds R.id.numCenso2,
                                                                                                                                                                // following the extra-digit naming.
                                                                                                                                                                TextView nomLote22 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.nomLote2);
                                                                                                                                                                if (nomLote22 != null) {
                                                                                                                                                                    id = R.id.numCenso2;
                                                                                                                                                                    TextView numCenso22 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.numCenso2);
                                                                                                                                                                    if (numCenso22 != null) {
                                                                                                                                                                        id = R.id.palma;
                                                                                                                                                                        // palma and palmaEnf are the last lookups before the
                                                                                                                                                                        // root cast below.
                                                                                                                                                                        EditText palma2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.palma);
                                                                                                                                                                        if (palma2 != null) {
                                                                                                                                                                            id = R.id.palmaEnf;
                                                                                                                                                                            EditText palmaEnf2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.palmaEnf);
                                                                                                                                                                            if (palmaEnf2 != null) {
                                                                                                                                                                                // The root itself is cast here rather than looked
                                                                                                                                                                                // up, and id is not changed for it, so if the root
                                                                                                                                                                                // is not a DrawerLayout this throws
                                                                                                                                                                                // ClassCastException instead of the missing-view
                                                                                                                                                                                // exception. The cast runs only after every earlier
                                                                                                                                                                                // lookup has succeeded, so a layout that lacks an
                                                                                                                                                                                // earlier view reports that view instead.
                                                                                                                                                                                DrawerLayout drawerLayout = (DrawerLayout) rootView2;
                                                                                                                                                                                id = R.id.pruebaLayout;
                                                                                                                                                                                // pruebaLayout is still searched under rootView2;
                                                                                                                                                                                // the cast above does not change the tree being
                                                                                                                                                                                // searched.
                                                                                                                                                                                LinearLayout pruebaLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.pruebaLayout);
                                                                                                                                                                                if (pruebaLayout2 != null) {
                                                                                                                                                                                    id = R.id.spnEnfermedad;
                                                                                                                                                                                    // The four Spinner lookups run back to back, so the
                                                                                                                                                                                    // order spnEnfermedad, spnEstadoEnf, spnHoja,
                                                                                                                                                                                    // spnPlaga decides which one the exception names
                                                                                                                                                                                    // when several are absent.
                                                                                                                                                                                    Spinner spnEnfermedad2 = (Spinner) ViewBindings.findChildViewById(rootView2, R.id.spnEnfermedad);
                                                                                                                                                                                    if (spnEnfermedad2 != null) {
                                                                                                                                                                                        id = R.id.spnEstadoEnf;
                                                                                                                                                                                        Spinner spnEstadoEnf2 = (Spinner) ViewBindings.findChildViewById(rootView2, R.id.spnEstadoEnf);
                                                                                                                                                                                        if (spnEstadoEnf2 != null) {
                                                                                                                                                                                            id = R.id.spnHoja;
                                                                                                                                                                                            Spinner spnHoja2 = (Spinner) ViewBindings.findChildViewById(rootView2, R.id.spnHoja);
                                                                                                                                                                                            if (spnHoja2 != null) {
                                                                                                                                                                                                id = R.id.spnPlaga;
                                                                                                                                                                                                Spinner spnPlaga2 = (Spinner) ViewBindings.findChildViewById(rootView2, R.id.spnPlaga);
                                                                                                                                                                                                if (spnPlaga2 != null) {
                                                                                                                                                                                                    id = R.id.tab1;
                                                                                                                                                                                                    // The three tab LinearLayout views are required like
                                                                                                                                                                                                    // every other view, and each is found anywhere under
                                                                                                                                                                                                    // the root, whichever parent holds it.
                                                                                                                                                                                                    LinearLayout tab12 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.tab1);
                                                                                                                                                                                                    if (tab12 != null) {
                                                                                                                                                                                                        id = R.id.tab2;
                                                                                                                                                                                                        LinearLayout tab22 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.tab2);
                                                                                                                                                                                                        if (tab22 != null) {
                                                                                                                                                                                                            id = R.id.tab4;
                                                                                                                                                                                                            LinearLayout tab42 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.tab4);
                                                                                                                                                                                                            if (tab42 != null) {
                                                                                                                                                                                                                // This id is a fixed integer literal instead of an
                                                                                                                                                                                                                // R.id field. It is still stored in id first, so a
                                                                                                                                                                                                                // miss goes through the same getResourceName call
                                                                                                                                                                                                                // and is named by whatever resource that number
                                                                                                                                                                                                                // resolves to.
                                                                                                                                                                                                                id = 16908305;
                                                                                                                                                                                                                // Searched under the root like the rest; this lookup
                                                                                                                                                                                                                // does not depend on the view being inside the one
                                                                                                                                                                                                                // bound as tabhost.
                                                                                                                                                                                                                FrameLayout tabcontent2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, 16908305);
                                                                                                                                                                                                                if (tabcontent2 != null) {
                                                                                                                                                                                                                    // Same literal-id pattern as the lookup above, here
                                                                                                                                                                                                                    // for the view bound as tabhost.
                                                                                                                                                                                                                    id = 16908306;
                                                                                                                                                                                                                    TabHost tabhost2 = (TabHost) ViewBindings.findChildViewById(rootView2, 16908306);
                                                                                                                                                                                                                    if (tabhost2 != null) {
                                                                                                                                                                                                                        // Last of the literal-id lookups, for the view bound
                                                                                                                                                                                                                        // as tabs; the lookups after it go back to R.id
                                                                                                                                                                                                                        // fields.
                                                                                                                                                                                                                        id = 16908307;
                                                                                                                                                                                                                        TabWidget tabs2 = (TabWidget) ViewBindings.findChildViewById(rootView2, 16908307);
                                                                                                                                                                                                                        if (tabs2 != null) {
                                                                                                                                                                                                                            id = R.id.textView2;
                                                                                                                                                                                                                            // textView22 is the local for R.id.textView2, while
                                                                                                                                                                                                                            // the field named textView22 receives the next
                                                                                                                                                                                                                            // local, textView222. In turn, textView2222 carries
                                                                                                                                                                                                                            // R.id.textView222.
                                                                                                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView2);
                                                                                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                                                                                id = R.id.textView22;
                                                                                                                                                                                                                                TextView textView222 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView22);
                                                                                                                                                                                                                                if (textView222 != null) {
                                                                                                                                                                                                                                    id = R.id.textView222;
                                                                                                                                                                                                                                    TextView textView2222 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView222);
                                                                                                                                                                                                                                    if (textView2222 != null) {
                                                                                                                                                                                                                                        id = R.id.textView23;
                                                                                                                                                                                                                                        // textView23 keeps its plain name as a local, so it
                                                                                                                                                                                                                                        // goes unchanged to the textView23 parameter.
                                                                                                                                                                                                                                        TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView23);
                                                                                                                                                                                                                                        if (textView23 != null) {
                                                                                                                                                                                                                                            id = R.id.textView3;
                                                                                                                                                                                                                                            TextView textView32 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView3);
                                                                                                                                                                                                                                            if (textView32 != null) {
                                                                                                                                                                                                                                                id = R.id.textView3H;
                                                                                                                                                                                                                                                TextView textView3H2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView3H);
                                                                                                                                                                                                                                                if (textView3H2 != null) {
                                                                                                                                                                                                                                                    id = R.id.textView4;
                                                                                                                                                                                                                                                    TextView textView42 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView4);
                                                                                                                                                                                                                                                    if (textView42 != null) {
                                                                                                                                                                                                                                                        id = R.id.textView5;
                                                                                                                                                                                                                                                        // textView5 is another local without the added
                                                                                                                                                                                                                                                        // digit, while textView55 is held in textView552.
                                                                                                                                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView5);
                                                                                                                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                                                                                                                            id = R.id.textView55;
                                                                                                                                                                                                                                                            TextView textView552 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textView55);
                                                                                                                                                                                                                                                            if (textView552 != null) {
                                                                                                                                                                                                                                                                id = R.id.textViewPalmaEnf;
                                                                                                                                                                                                                                                                TextView textViewPalmaEnf2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textViewPalmaEnf);
                                                                                                                                                                                                                                                                if (textViewPalmaEnf2 != null) {
                                                                                                                                                                                                                                                                    id = R.id.textViewPalmaPlaga;
                                                                                                                                                                                                                                                                    TextView textViewPalmaPlaga2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.textViewPalmaPlaga);
                                                                                                                                                                                                                                                                    if (textViewPalmaPlaga2 != null) {
                                                                                                                                                                                                                                                                        id = R.id.txtIdLote;
                                                                                                                                                                                                                                                                        // txtIdLote and txtIdLoteEnf are cast to TextView,
                                                                                                                                                                                                                                                                        // whereas the observation fields below are EditText;
                                                                                                                                                                                                                                                                        // each cast must follow the view class used in the
                                                                                                                                                                                                                                                                        // layout.
                                                                                                                                                                                                                                                                        TextView txtIdLote2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtIdLote);
                                                                                                                                                                                                                                                                        if (txtIdLote2 != null) {
                                                                                                                                                                                                                                                                            id = R.id.txtIdLoteEnf;
                                                                                                                                                                                                                                                                            TextView txtIdLoteEnf2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtIdLoteEnf);
                                                                                                                                                                                                                                                                            if (txtIdLoteEnf2 != null) {
                                                                                                                                                                                                                                                                                id = R.id.txtLon;
                                                                                                                                                                                                                                                                                TextView txtLon2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtLon);
                                                                                                                                                                                                                                                                                if (txtLon2 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.txtObservacion;
                                                                                                                                                                                                                                                                                    EditText txtObservacion2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.txtObservacion);
                                                                                                                                                                                                                                                                                    if (txtObservacion2 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.txtObservacionEnf;
                                                                                                                                                                                                                                                                                        // The final lookup. Once txtObservacionEnf is found,
                                                                                                                                                                                                                                                                                        // every required view is present and the constructor
                                                                                                                                                                                                                                                                                        // call below is reached.
                                                                                                                                                                                                                                                                                        EditText txtObservacionEnf2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.txtObservacionEnf);
                                                                                                                                                                                                                                                                                        if (txtObservacionEnf2 != null) {
                                                                                                                                                                                                                                                                                            // Arguments must follow the constructor's parameter
                                                                                                                                                                                                                                                                                            // order exactly, and drawerLayout is passed twice,
                                                                                                                                                                                                                                                                                            // first as rootView and later as preubaLayoutGrande.
                                                                                                                                                                                                                                                                                            // Because locals carry shifted digits, for example
                                                                                                                                                                                                                                                                                            // imageButton2 goes to the imageButton parameter and
                                                                                                                                                                                                                                                                                            // textView22 to the textView2 parameter, check each
                                                                                                                                                                                                                                                                                            // argument against the id it was looked up with
                                                                                                                                                                                                                                                                                            // rather than against its name.
                                                                                                                                                                                                                                                                                            return new CensoMixtoListasBinding(drawerLayout, Foto2, FotoEnf2, Posicion2, Posicion22, btnObservacionesEnf2, btnPdf2, btnSaveCenso2, button22, censo2, censoEnf2, imageButton2, imageButton22, imageButton32, imageButton42, imageButton72, imageButton82, imageButton92, imageButtonE2, imageButtonE72, imageButtonE82, imageButtonE92, informeLabores2, labelHoja2, layoutEstadoEnfermedad2, layoutHoja2, layoutInformeRepor2, lblLat2, lblpres2, leftDrawer2, linea2, lineaEnf2, linearLayout3, linearLayout1, linearLayout182, linearLayoutEstado2, linearLayoutPdf2, lote2, loteEnf2, nomLote22, numCenso22, palma2, palmaEnf2, drawerLayout, pruebaLayout2, spnEnfermedad2, spnEstadoEnf2, spnHoja2, spnPlaga2, tab12, tab22, tab42, tabcontent2, tabhost2, tabs2, textView22, textView222, textView2222, textView23, textView32, textView3H2, textView42, textView5, textView552, textViewPalmaEnf2, textViewPalmaPlaga2, txtIdLote2, txtIdLoteEnf2, txtLon2, txtObservacion2, txtObservacionEnf2);
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and by then id names that view, so the
        // message gives its resource name, such as the entry for R.id.FotoEnf in the trace above.
        // The type is NullPointerException, so callers that want to handle an incomplete layout
        // must catch that. If id names no resource, getResourceName throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
