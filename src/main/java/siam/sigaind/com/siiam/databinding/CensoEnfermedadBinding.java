/*
 * Gives typed, non-null access to the views of the censo_enfermedad layout, whose root must be a
 * DrawerLayout. Callers either let inflate build the hierarchy from that layout or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each required id below the root
 * and hands the found views to the private constructor. A binding exists only when every lookup
 * succeeded, so the public fields can be used without null checks. The views stay owned by the
 * hierarchy: the binding holds references to them, and getRoot returns the top of that hierarchy.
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
import android.widget.ImageView;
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
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Implementing ViewBinding lets code that handles any binding reach this layout's top view through
 * getRoot without knowing the concrete class.
 */
public final class CensoEnfermedadBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; it is the very View given to bind, cast
   * to DrawerLayout, not a child of it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TableRow Cabecera;

  /**
   * Bound to R.id.Foto. Resource ids are case-sensitive, so this floating action button and the
   * ImageView in foto below come from two different ids and must not be confused when editing the
   * layout.
   */
  @NonNull
  public final FloatingActionButton Foto;

  @NonNull
  public final LinearLayout LinearLayoutCanti;

  @NonNull
  public final FloatingActionButton Posicion;

  /**
   * Ids written with underscores in the layout, such as activity_horizontal_view1, left_drawer and
   * label_hoja, get camel-case field names; search the layout by the underscored id.
   */
  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final ImageButton btnPdf;

  @NonNull
  public final FloatingActionButton btnSaveCenso;

  @NonNull
  public final FloatingActionButton button2;

  @NonNull
  public final EditText cantidadEnferm;

  @NonNull
  public final TextView censoEnf;

  @NonNull
  public final ImageView foto;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final ImageButton imageButton9;

  @NonNull
  public final TextView labelHoja;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final EditText lineaEnf;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayoutPdf;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TextView loteEnf;

  @NonNull
  public final FloatingActionButton maya;

  @NonNull
  public final TextView nomLoteEnf2;

  @NonNull
  public final TextView numCensoEnf2;

  @NonNull
  public final EditText palmaEnf;

  @NonNull
  public final Spinner spnEnfermedad;

  @NonNull
  public final Spinner spnEstadoEnf;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * This field, tabhost and tabs are bound to framework ids from android.R.id, not the app's R.id.
   * TabHost.setup looks for a TabWidget with android:id/tabs and a FrameLayout with
   * android:id/tabcontent, so renaming these ids in the layout breaks the tabs.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtIdLoteEnf;

  @NonNull
  public final EditText txtObservacionEnf;

  private CensoEnfermedadBinding(@NonNull DrawerLayout rootView, @NonNull TableRow Cabecera,
      @NonNull FloatingActionButton Foto, @NonNull LinearLayout LinearLayoutCanti,
      @NonNull FloatingActionButton Posicion, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull ImageButton btnPdf, @NonNull FloatingActionButton btnSaveCenso,
      @NonNull FloatingActionButton button2, @NonNull EditText cantidadEnferm,
      @NonNull TextView censoEnf, @NonNull ImageView foto, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton7, @NonNull ImageButton imageButton8,
      @NonNull ImageButton imageButton9, @NonNull TextView labelHoja,
      @NonNull LinearLayout layoutInformeRepor, @NonNull ListView leftDrawer,
      @NonNull EditText lineaEnf, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayoutPdf,
      @NonNull LinearLayout linearLayoutTabla, @NonNull TextView loteEnf,
      @NonNull FloatingActionButton maya, @NonNull TextView nomLoteEnf2,
      @NonNull TextView numCensoEnf2, @NonNull EditText palmaEnf, @NonNull Spinner spnEnfermedad,
      @NonNull Spinner spnEstadoEnf, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TableLayout tabla,
      @NonNull TabWidget tabs, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView txtIdLoteEnf,
      @NonNull EditText txtObservacionEnf) {
    // Each assignment stores a reference to a view that stays in the inflated hierarchy, so
    // changes made through a field show on screen directly.
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.Foto = Foto;
    this.LinearLayoutCanti = LinearLayoutCanti;
    this.Posicion = Posicion;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnPdf = btnPdf;
    this.btnSaveCenso = btnSaveCenso;
    this.button2 = button2;
    this.cantidadEnferm = cantidadEnferm;
    this.censoEnf = censoEnf;
    this.foto = foto;
    this.imageButton = imageButton;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.labelHoja = labelHoja;
    this.layoutInformeRepor = layoutInformeRepor;
    this.leftDrawer = leftDrawer;
    this.lineaEnf = lineaEnf;
    this.linearLayout1 = linearLayout1;
    this.linearLayout17 = linearLayout17;
    this.linearLayoutPdf = linearLayoutPdf;
    this.linearLayoutTabla = linearLayoutTabla;
    this.loteEnf = loteEnf;
    this.maya = maya;
    this.nomLoteEnf2 = nomLoteEnf2;
    this.numCensoEnf2 = numCensoEnf2;
    this.palmaEnf = palmaEnf;
    this.spnEnfermedad = spnEnfermedad;
    this.spnEstadoEnf = spnEstadoEnf;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtIdLoteEnf = txtIdLoteEnf;
    this.txtObservacionEnf = txtObservacionEnf;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout, so callers can open or close the
   * drawer on the result without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so layout_ attributes
   * on the layout's root element are dropped. Use the three-argument form when the future parent
   * is known, or attach getRoot yourself.
   */
  @NonNull
  public static CensoEnfermedadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CensoEnfermedadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params. Attaching is
    // done separately, with false here, because with true inflate would return the parent instead
    // of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.censo_enfermedad, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, the root is already in the parent before binding, so a missing
    // id throws from bind after the view has been added.
    return bind(root);
  }

  /**
   * Binds a root that was inflated from censo_enfermedad elsewhere. The root and every found view
   * must also have the classes cast to below, or a ClassCastException is thrown instead of the
   * missing-view error.
   */
  @NonNull
  public static CensoEnfermedadBinding bind(@NonNull View rootView) {
    // Holds the id tried last; when a lookup fails, it still names that view, and the error
    // message after the block reads it.
    int id;
    // Labeled block used as a single exit for failures: any null lookup breaks out to the throw at
    // the end, and the only way out without breaking is the return of a finished binding. Lookups
    // run in a fixed order and stop at the first miss, so if both Cabecera and Foto were absent,
    // only Cabecera would be reported.
    missingId: {
      id = R.id.Cabecera;
      // findChildViewById walks the root's children and calls findViewById on each, returning the
      // first match, so the root's own id is never matched. A view found for this id but of
      // another class fails the cast with ClassCastException.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.Foto;
      FloatingActionButton Foto = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Foto == null) {
        break missingId;
      }

      id = R.id.LinearLayoutCanti;
      LinearLayout LinearLayoutCanti = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutCanti == null) {
        break missingId;
      }

      id = R.id.Posicion;
      FloatingActionButton Posicion = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Posicion == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      ImageButton btnPdf = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btnSaveCenso;
      FloatingActionButton btnSaveCenso = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCenso == null) {
        break missingId;
      }

      id = R.id.button2;
      FloatingActionButton button2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cantidadEnferm;
      EditText cantidadEnferm = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantidadEnferm == null) {
        break missingId;
      }

      id = R.id.censoEnf;
      TextView censoEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (censoEnf == null) {
        break missingId;
      }

      id = R.id.foto;
      ImageView foto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton7;
      ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton7 == null) {
        break missingId;
      }

      id = R.id.imageButton8;
      ImageButton imageButton8 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton8 == null) {
        break missingId;
      }

      id = R.id.imageButton9;
      ImageButton imageButton9 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton9 == null) {
        break missingId;
      }

      id = R.id.label_hoja;
      TextView labelHoja = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelHoja == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.lineaEnf;
      EditText lineaEnf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lineaEnf == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayoutPdf;
      LinearLayout linearLayoutPdf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPdf == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.loteEnf;
      TextView loteEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loteEnf == null) {
        break missingId;
      }

      id = R.id.maya;
      FloatingActionButton maya = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (maya == null) {
        break missingId;
      }

      id = R.id.nomLoteEnf2;
      TextView nomLoteEnf2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLoteEnf2 == null) {
        break missingId;
      }

      id = R.id.numCensoEnf2;
      TextView numCensoEnf2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numCensoEnf2 == null) {
        break missingId;
      }

      id = R.id.palmaEnf;
      EditText palmaEnf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palmaEnf == null) {
        break missingId;
      }

      id = R.id.spnEnfermedad;
      Spinner spnEnfermedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEnfermedad == null) {
        break missingId;
      }

      id = R.id.spnEstadoEnf;
      Spinner spnEstadoEnf = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEstadoEnf == null) {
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

      // Lookup uses the framework value android.R.id.tabcontent; a view given an app-defined id of
      // the same name has a different value and would not be found.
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

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.txtIdLoteEnf;
      TextView txtIdLoteEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLoteEnf == null) {
        break missingId;
      }

      id = R.id.txtObservacionEnf;
      EditText txtObservacionEnf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacionEnf == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to DrawerLayout only here, so a
      // layout whose top element is not a DrawerLayout passes every lookup and then fails with
      // ClassCastException.
      return new CensoEnfermedadBinding((DrawerLayout) rootView, Cabecera, Foto, LinearLayoutCanti,
          Posicion, activityHorizontalView1, btnPdf, btnSaveCenso, button2, cantidadEnferm,
          censoEnf, foto, imageButton, imageButton7, imageButton8, imageButton9, labelHoja,
          layoutInformeRepor, leftDrawer, lineaEnf, linearLayout1, linearLayout17, linearLayoutPdf,
          linearLayoutTabla, loteEnf, maya, nomLoteEnf2, numCensoEnf2, palmaEnf, spnEnfermedad,
          spnEstadoEnf, tab1, tab2, tabcontent, tabhost, tabla, tabs, textView1, textView2,
          textView22, textView23, textView3, textView4, textView5, txtIdLoteEnf,
          txtObservacionEnf);
    }
    // getResourceName gives the full package:type/entry name, so a missing btnPdf yields a message
    // ending in id/btnPdf, which is easier to trace than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; code
    // that must handle a mismatched layout has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
