/*
 * Holds typed references to the views of the censo_mixto layout: a DrawerLayout root holding a
 * TabHost, spinners, text fields, check boxes, list views and buttons. Callers get an instance
 * from inflate, which inflates the layout and hands the root to bind, or they call bind on a root
 * they have already inflated. bind looks up each id under the root in a fixed order and stops at
 * the first id that is absent, throwing a NullPointerException that names it. When every view is
 * found, bind passes them all to the private constructor. Since instances are built only through
 * bind, every public field refers to a view found in that tree, and getRoot returns the
 * DrawerLayout root.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot. Every field is public
 * and final and is set once by the private constructor, so callers read views straight off the
 * instance.
 */
public final class CensoMixtoBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a DrawerLayout. getRoot returns it, and it is the same object
   * as preubaLayoutGrande.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Bound to R.id.Foto as the com.getbase FloatingActionButton. If the layout declares another
   * class under that id, the cast in bind throws ClassCastException rather than reaching the
   * missing-view path.
   */
  @NonNull
  public final FloatingActionButton Foto;

  @NonNull
  public final FloatingActionButton FotoEnf;

  @NonNull
  public final LinearLayout LinearLayoutCanti;

  /**
   * Posicion and Posicion2 use separate ids, and both are required: if either one is absent, bind
   * throws.
   */
  @NonNull
  public final FloatingActionButton Posicion;

  @NonNull
  public final FloatingActionButton Posicion2;

  /**
   * btnObservacionesEnf, btnSaveCenso and button2 are FloatingActionButton while btnPdf is a plain
   * ImageButton, so only the first three expose the FloatingActionButton API.
   */
  @NonNull
  public final FloatingActionButton btnObservacionesEnf;

  @NonNull
  public final ImageButton btnPdf;

  @NonNull
  public final FloatingActionButton btnSaveCenso;

  @NonNull
  public final FloatingActionButton button2;

  /**
   * cantidadEnferm and cantplaga are EditText, so their contents come back as text from getText.
   * Any number must be parsed by the caller.
   */
  @NonNull
  public final EditText cantidadEnferm;

  @NonNull
  public final EditText cantplaga;

  /**
   * bind neither reads nor sets the checked state of cbMuerta or cbParasitada, so their starting
   * state is whatever the layout declares.
   */
  @NonNull
  public final CheckBox cbMuerta;

  @NonNull
  public final CheckBox cbParasitada;

  @NonNull
  public final TextView censo;

  @NonNull
  public final TextView censoEnf;

  /**
   * The imageButton fields mix two types. imageButton2, imageButton3 and imageButton4 are
   * FloatingActionButton and the rest are ImageButton, so code using them must follow each field's
   * declared type, not the shared name prefix.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton12;

  @NonNull
  public final FloatingActionButton imageButton2;

  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton4;

  @NonNull
  public final ImageButton imageButton7;

  @NonNull
  public final ImageButton imageButton8;

  @NonNull
  public final ImageButton imageButton9;

  @NonNull
  public final ImageButton imageButtonE;

  @NonNull
  public final ImageButton imageButtonE7;

  @NonNull
  public final ImageButton imageButtonE8;

  @NonNull
  public final ImageButton imageButtonE9;

  /**
   * informeLabores and leftDrawer are both ListView. This class sets no adapter on either one.
   */
  @NonNull
  public final ListView informeLabores;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final TextView labelHoja;

  @NonNull
  public final LinearLayout layoutHoja;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final TextView lblInstar;

  /**
   * Bound to R.id.left_drawer. The field name is a camel-case form of that id, so search the
   * layout for left_drawer, not leftDrawer.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final EditText linea;

  @NonNull
  public final EditText lineaEnf;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayoutPdf;

  @NonNull
  public final TextView lote;

  @NonNull
  public final TextView loteEnf;

  @NonNull
  public final TextView nomLote2;

  @NonNull
  public final TextView numCenso2;

  @NonNull
  public final EditText palma;

  @NonNull
  public final EditText palmaEnf;

  /**
   * Not looked up by id. bind assigns it by casting rootView, so it aliases the same DrawerLayout
   * that getRoot returns.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  /**
   * bind attaches no adapter or selection listener to any of the Spinner fields, so their items
   * and callbacks come from the layout or from the caller.
   */
  @NonNull
  public final Spinner spnEnfermedad;

  @NonNull
  public final Spinner spnEstado;

  @NonNull
  public final Spinner spnEstadoEnf;

  @NonNull
  public final Spinner spnHoja;

  @NonNull
  public final Spinner spnInstar;

  @NonNull
  public final Spinner spnPlaga;

  /**
   * tab1, tab2 and tab4 are the LinearLayout pages. Adding a page needs its own id, field,
   * constructor parameter, assignment and lookup in bind.
   */
  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab4;

  /**
   * tabcontent, tabhost and tabs carry the platform ids android.R.id.tabcontent, tabhost and tabs,
   * which TabHost.setup uses to find its widget and content frame. Renaming them in the layout
   * breaks both bind and the tab setup.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  /**
   * The textView fields are TextView labels bound by their suffixed ids, such as R.id.textView3H.
   * Nothing here writes to them, so their text stays as the layout declares until a caller changes
   * it.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView3H;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textViewPalmaEnf;

  @NonNull
  public final TextView textViewPalmaPlaga;

  /**
   * txtIdLote and txtIdLoteEnf are typed as TextView, so callers get setText and getText but not
   * methods that only EditText adds, such as setSelection.
   */
  @NonNull
  public final TextView txtIdLote;

  @NonNull
  public final TextView txtIdLoteEnf;

  /**
   * txtObservacion and txtObservacionEnf are EditText. getText returns an Editable, and toString
   * on it gives the typed text, which is empty if nothing was entered.
   */
  @NonNull
  public final EditText txtObservacion;

  @NonNull
  public final EditText txtObservacionEnf;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * Many parameters share a type, so a swap with the argument list at the end of bind would still
   * compile but wire the wrong view to a field; keep the two orders identical.
   */
  private CensoMixtoBinding(@NonNull DrawerLayout rootView,
      @NonNull FloatingActionButton Foto, @NonNull FloatingActionButton FotoEnf,
      @NonNull LinearLayout LinearLayoutCanti, @NonNull FloatingActionButton Posicion,
      @NonNull FloatingActionButton Posicion2,
      @NonNull FloatingActionButton btnObservacionesEnf, @NonNull ImageButton btnPdf,
      @NonNull FloatingActionButton btnSaveCenso, @NonNull FloatingActionButton button2,
      @NonNull EditText cantidadEnferm, @NonNull EditText cantplaga, @NonNull CheckBox cbMuerta,
      @NonNull CheckBox cbParasitada, @NonNull TextView censo, @NonNull TextView censoEnf,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton10,
      @NonNull ImageButton imageButton12, @NonNull FloatingActionButton imageButton2,
      @NonNull FloatingActionButton imageButton3, @NonNull FloatingActionButton imageButton4,
      @NonNull ImageButton imageButton7, @NonNull ImageButton imageButton8,
      @NonNull ImageButton imageButton9, @NonNull ImageButton imageButtonE,
      @NonNull ImageButton imageButtonE7, @NonNull ImageButton imageButtonE8,
      @NonNull ImageButton imageButtonE9, @NonNull ListView informeLabores,
      @NonNull TextView labelCantidad, @NonNull TextView labelHoja, @NonNull LinearLayout layoutHoja,
      @NonNull LinearLayout layoutInformeRepor, @NonNull TextView lblInstar,
      @NonNull ListView leftDrawer, @NonNull EditText linea, @NonNull EditText lineaEnf,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout linearLayoutPdf, @NonNull TextView lote, @NonNull TextView loteEnf,
      @NonNull TextView nomLote2, @NonNull TextView numCenso2, @NonNull EditText palma,
      @NonNull EditText palmaEnf, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull LinearLayout pruebaLayout, @NonNull Spinner spnEnfermedad,
      @NonNull Spinner spnEstado, @NonNull Spinner spnEstadoEnf, @NonNull Spinner spnHoja,
      @NonNull Spinner spnInstar, @NonNull Spinner spnPlaga, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull LinearLayout tab4, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull TextView textView2,
      @NonNull TextView textView22, @NonNull TextView textView222, @NonNull TextView textView23,
      @NonNull TextView textView3, @NonNull TextView textView3H, @NonNull TextView textView4,
      @NonNull TextView textView44, @NonNull TextView textView5, @NonNull TextView textView55,
      @NonNull TextView textViewPalmaEnf, @NonNull TextView textViewPalmaPlaga,
      @NonNull TextView txtIdLote, @NonNull TextView txtIdLoteEnf, @NonNull EditText txtObservacion,
      @NonNull EditText txtObservacionEnf) {
    // Each assignment stores the reference as given, with no copy, so changes made through a field
    // show on screen.
    this.rootView = rootView;
    this.Foto = Foto;
    this.FotoEnf = FotoEnf;
    this.LinearLayoutCanti = LinearLayoutCanti;
    this.Posicion = Posicion;
    this.Posicion2 = Posicion2;
    this.btnObservacionesEnf = btnObservacionesEnf;
    this.btnPdf = btnPdf;
    this.btnSaveCenso = btnSaveCenso;
    this.button2 = button2;
    this.cantidadEnferm = cantidadEnferm;
    this.cantplaga = cantplaga;
    this.cbMuerta = cbMuerta;
    this.cbParasitada = cbParasitada;
    this.censo = censo;
    this.censoEnf = censoEnf;
    this.imageButton = imageButton;
    this.imageButton10 = imageButton10;
    this.imageButton12 = imageButton12;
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
    this.labelCantidad = labelCantidad;
    this.labelHoja = labelHoja;
    this.layoutHoja = layoutHoja;
    this.layoutInformeRepor = layoutInformeRepor;
    this.lblInstar = lblInstar;
    this.leftDrawer = leftDrawer;
    this.linea = linea;
    this.lineaEnf = lineaEnf;
    this.linearLayout1 = linearLayout1;
    this.linearLayout18 = linearLayout18;
    this.linearLayoutPdf = linearLayoutPdf;
    this.lote = lote;
    this.loteEnf = loteEnf;
    this.nomLote2 = nomLote2;
    this.numCenso2 = numCenso2;
    this.palma = palma;
    this.palmaEnf = palmaEnf;
    // Receives the same object as rootView above, so the two fields alias one DrawerLayout.
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.spnEnfermedad = spnEnfermedad;
    this.spnEstado = spnEstado;
    this.spnEstadoEnf = spnEstadoEnf;
    this.spnHoja = spnHoja;
    this.spnInstar = spnInstar;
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
    this.textView44 = textView44;
    this.textView5 = textView5;
    this.textView55 = textView55;
    this.textViewPalmaEnf = textViewPalmaEnf;
    this.textViewPalmaPlaga = textViewPalmaPlaga;
    this.txtIdLote = txtIdLote;
    this.txtIdLoteEnf = txtIdLoteEnf;
    this.txtObservacion = txtObservacion;
    this.txtObservacionEnf = txtObservacionEnf;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower DrawerLayout return type, so callers can use
   * drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CensoMixtoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no LayoutParams built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CensoMixtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when parent is given. The inflater still builds
    // LayoutParams from parent, and it returns the inflated root itself; with true it would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.censo_mixto, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the inflated root already
    // added to parent.
    return bind(root);
  }

  /**
   * Every view below is looked up under rootView with ViewBindings.findChildViewById, and a null
   * result counts as a missing view. rootView must be the root inflated from censo_mixto.
   */
  @NonNull
  public static CensoMixtoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the lookup that failed. The code after the block turns that id into a name.
    int id;
    // Each lookup either continues or breaks out of this block. The only exit that is not a break
    // is the return at its end, so execution reaches the code after the block only when a view was
    // missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // is reported. For example, if both FotoEnf and palma are absent, id holds R.id.FotoEnf at
      // the break and palma is never searched.
      id = R.id.Foto;
      // The cast is applied to the lookup result. A null passes through to the check below, but a
      // view found under this id with another class throws ClassCastException here.
      FloatingActionButton Foto = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Foto == null) {
        break missingId;
      }

      id = R.id.FotoEnf;
      FloatingActionButton FotoEnf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (FotoEnf == null) {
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

      id = R.id.Posicion2;
      FloatingActionButton Posicion2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Posicion2 == null) {
        break missingId;
      }

      id = R.id.btnObservacionesEnf;
      FloatingActionButton btnObservacionesEnf = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnObservacionesEnf == null) {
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

      id = R.id.cantplaga;
      EditText cantplaga = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantplaga == null) {
        break missingId;
      }

      id = R.id.cbMuerta;
      CheckBox cbMuerta = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbMuerta == null) {
        break missingId;
      }

      id = R.id.cbParasitada;
      CheckBox cbParasitada = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbParasitada == null) {
        break missingId;
      }

      id = R.id.censo;
      TextView censo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (censo == null) {
        break missingId;
      }

      id = R.id.censoEnf;
      TextView censoEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (censoEnf == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton10;
      ImageButton imageButton10 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton10 == null) {
        break missingId;
      }

      id = R.id.imageButton12;
      ImageButton imageButton12 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton12 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      FloatingActionButton imageButton2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      FloatingActionButton imageButton3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      FloatingActionButton imageButton4 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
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

      id = R.id.imageButtonE;
      ImageButton imageButtonE = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonE == null) {
        break missingId;
      }

      id = R.id.imageButtonE7;
      ImageButton imageButtonE7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonE7 == null) {
        break missingId;
      }

      id = R.id.imageButtonE8;
      ImageButton imageButtonE8 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonE8 == null) {
        break missingId;
      }

      id = R.id.imageButtonE9;
      ImageButton imageButtonE9 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonE9 == null) {
        break missingId;
      }

      // informeLabores is required like every other view, so a layout variant without this list
      // fails bind even if the caller never uses it.
      id = R.id.informeLabores;
      ListView informeLabores = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (informeLabores == null) {
        break missingId;
      }

      id = R.id.labelCantidad;
      TextView labelCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
        break missingId;
      }

      id = R.id.labelHoja;
      TextView labelHoja = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelHoja == null) {
        break missingId;
      }

      id = R.id.layoutHoja;
      LinearLayout layoutHoja = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHoja == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.lblInstar;
      TextView lblInstar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblInstar == null) {
        break missingId;
      }

      // The resource id here is left_drawer while the local and the field are leftDrawer. Only the
      // id has to match the layout.
      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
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

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayoutPdf;
      LinearLayout linearLayoutPdf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPdf == null) {
        break missingId;
      }

      id = R.id.lote;
      TextView lote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lote == null) {
        break missingId;
      }

      id = R.id.loteEnf;
      TextView loteEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loteEnf == null) {
        break missingId;
      }

      id = R.id.nomLote2;
      TextView nomLote2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nomLote2 == null) {
        break missingId;
      }

      id = R.id.numCenso2;
      TextView numCenso2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numCenso2 == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
        break missingId;
      }

      id = R.id.palmaEnf;
      EditText palmaEnf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palmaEnf == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since it is rootView itself. If rootView is not
      // a DrawerLayout this throws ClassCastException, but only once every earlier lookup has
      // succeeded, because a missing view breaks out first.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      // Lookups resume after the root cast, so a missing pruebaLayout is still reported by name
      // even though the cast above did not search.
      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.spnEnfermedad;
      Spinner spnEnfermedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEnfermedad == null) {
        break missingId;
      }

      id = R.id.spnEstado;
      Spinner spnEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEstado == null) {
        break missingId;
      }

      id = R.id.spnEstadoEnf;
      Spinner spnEstadoEnf = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEstadoEnf == null) {
        break missingId;
      }

      id = R.id.spnHoja;
      Spinner spnHoja = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnHoja == null) {
        break missingId;
      }

      id = R.id.spnInstar;
      Spinner spnInstar = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnInstar == null) {
        break missingId;
      }

      id = R.id.spnPlaga;
      Spinner spnPlaga = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnPlaga == null) {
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

      id = R.id.tab4;
      LinearLayout tab4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // These ids come from android.R, not the app's R, so the layout must declare the views with
      // @android:id names for the lookups to find them.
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

      id = android.R.id.tabs;
      TabWidget tabs = (TabWidget) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView3H;
      TextView textView3H = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3H == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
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

      id = R.id.textViewPalmaEnf;
      TextView textViewPalmaEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPalmaEnf == null) {
        break missingId;
      }

      id = R.id.textViewPalmaPlaga;
      TextView textViewPalmaPlaga = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPalmaPlaga == null) {
        break missingId;
      }

      // txtIdLote and txtIdLoteEnf are separate lookups, so each needs its own distinct id in the
      // layout.
      id = R.id.txtIdLote;
      TextView txtIdLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLote == null) {
        break missingId;
      }

      id = R.id.txtIdLoteEnf;
      TextView txtIdLoteEnf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLoteEnf == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      EditText txtObservacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      id = R.id.txtObservacionEnf;
      EditText txtObservacionEnf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacionEnf == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast again here,
      // matching the value already held in preubaLayoutGrande.
      return new CensoMixtoBinding((DrawerLayout) rootView, Foto, FotoEnf, LinearLayoutCanti,
          Posicion, Posicion2, btnObservacionesEnf, btnPdf, btnSaveCenso, button2, cantidadEnferm,
          cantplaga, cbMuerta, cbParasitada, censo, censoEnf, imageButton, imageButton10,
          imageButton12, imageButton2, imageButton3, imageButton4, imageButton7, imageButton8,
          imageButton9, imageButtonE, imageButtonE7, imageButtonE8, imageButtonE9, informeLabores,
          labelCantidad, labelHoja, layoutHoja, layoutInformeRepor, lblInstar, leftDrawer, linea,
          lineaEnf, linearLayout1, linearLayout18, linearLayoutPdf, lote, loteEnf, nomLote2,
          numCenso2, palma, palmaEnf, preubaLayoutGrande, pruebaLayout, spnEnfermedad, spnEstado,
          spnEstadoEnf, spnHoja, spnInstar, spnPlaga, tab1, tab2, tab4, tabcontent, tabhost, tabs,
          textView2, textView22, textView222, textView23, textView3, textView3H, textView4,
          textView44, textView5, textView55, textViewPalmaEnf, textViewPalmaPlaga, txtIdLote,
          txtIdLoteEnf, txtObservacion, txtObservacionEnf);
    }
    // Reached only through a break. getResourceName turns the saved int id into its full name in
    // package:type/entry form, so a missing cbMuerta yields a name ending in id/cbMuerta.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers that want to handle them must
    // catch that type. The message is the fixed prefix followed by the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
