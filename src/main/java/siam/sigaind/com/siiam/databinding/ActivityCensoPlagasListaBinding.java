/*
 * Binds the views of one inflated layout to typed, non-null fields, so that callers can reach them
 * without their own findViewById calls and casts. Callers use one of the two inflate methods,
 * which inflate the layout and then call bind, or they call bind directly on a view hierarchy they
 * already have. bind looks up each required view by id and casts it to the type its field
 * declares. If any lookup comes back null, bind stops at that view and throws, so a binding object
 * only ever exists with every field filled. After construction the object shares no mutable state,
 * because every field is final.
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
 * Instances come only from bind, since the constructor is private, and the public view fields are
 * set once there and never changed.
 */
public final class ActivityCensoPlagasListaBinding implements ViewBinding {
  /**
   * Kept private and typed as DrawerLayout; callers reach it through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TableRow Cabecera;

  /**
   * Foto and foto are separate views, looked up with the distinct ids R.id.Foto and R.id.foto, and
   * they have different types: a FloatingActionButton here and an ImageView further down. A
   * maintainer must not merge them or mix up the two names.
   */
  @NonNull
  public final FloatingActionButton Foto;

  @NonNull
  public final FloatingActionButton Posicion;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final ImageButton btnPdf;

  @NonNull
  public final TextView censo;

  @NonNull
  public final ImageView foto;

  @NonNull
  public final ImageButton imageButton;

  /**
   * imageButton2 and imageButton3 are FloatingActionButtons, while imageButton, imageButton7,
   * imageButton8 and imageButton9 are plain ImageButtons, so a change to either kind in the layout
   * needs the matching field type and cast changed too.
   */
  @NonNull
  public final FloatingActionButton imageButton2;

  @NonNull
  public final FloatingActionButton imageButton3;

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
  public final EditText linea;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayoutPdf;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TextView lote;

  @NonNull
  public final FloatingActionButton maya;

  @NonNull
  public final TextView nomLote2;

  @NonNull
  public final TextView numCenso2;

  @NonNull
  public final EditText palma;

  @NonNull
  public final Spinner spnHoja;

  @NonNull
  public final Spinner spnPlaga;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are looked up with framework ids from android.R rather than the
   * app's R, which is what TabHost expects of its content frame and tab widget.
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
  public final TextView textView5;

  @NonNull
  public final TextView txtIdLote;

  @NonNull
  public final EditText txtObservacion;

  /**
   * Receives views that bind has already found and checked, so it only stores them and does no
   * lookups or null checks itself.
   */
  private ActivityCensoPlagasListaBinding(@NonNull DrawerLayout rootView,
      @NonNull TableRow Cabecera, @NonNull FloatingActionButton Foto,
      @NonNull FloatingActionButton Posicion,
      @NonNull HorizontalScrollView activityHorizontalView1, @NonNull ImageButton btnPdf,
      @NonNull TextView censo, @NonNull ImageView foto, @NonNull ImageButton imageButton,
      @NonNull FloatingActionButton imageButton2, @NonNull FloatingActionButton imageButton3,
      @NonNull ImageButton imageButton7, @NonNull ImageButton imageButton8,
      @NonNull ImageButton imageButton9, @NonNull TextView labelHoja,
      @NonNull LinearLayout layoutInformeRepor, @NonNull ListView leftDrawer, @NonNull EditText linea,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayoutPdf, @NonNull LinearLayout linearLayoutTabla,
      @NonNull TextView lote, @NonNull FloatingActionButton maya, @NonNull TextView nomLote2,
      @NonNull TextView numCenso2, @NonNull EditText palma, @NonNull Spinner spnHoja,
      @NonNull Spinner spnPlaga, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TableLayout tabla,
      @NonNull TabWidget tabs, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView txtIdLote, @NonNull EditText txtObservacion) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.Foto = Foto;
    this.Posicion = Posicion;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnPdf = btnPdf;
    this.censo = censo;
    this.foto = foto;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.labelHoja = labelHoja;
    this.layoutInformeRepor = layoutInformeRepor;
    this.leftDrawer = leftDrawer;
    this.linea = linea;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayoutPdf = linearLayoutPdf;
    this.linearLayoutTabla = linearLayoutTabla;
    this.lote = lote;
    this.maya = maya;
    this.nomLote2 = nomLote2;
    this.numCenso2 = numCenso2;
    this.palma = palma;
    this.spnHoja = spnHoja;
    this.spnPlaga = spnPlaga;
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
    this.textView5 = textView5;
    this.txtIdLote = txtIdLote;
    this.txtObservacion = txtObservacion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout object that was passed to bind or created by inflate, not a
    // copy.
    return rootView;
  }

  @NonNull
  public static ActivityCensoPlagasListaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view is inflated standalone, without layout params
    // from any container, and is not attached anywhere; the caller must attach it itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCensoPlagasListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while the adding is left to the explicit addView below. That way root is always the
    // layout's own top view, which bind needs, and never the parent.
    View root = inflater.inflate(R.layout.activity_censo_plagas_lista, parent, false);
    // With attachToParent true the parent must not be null; a null parent fails at addView with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCensoPlagasListaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block works as a single exit for every failure: each step stores its id before
    // the lookup, so when a break leaves the block, id still names the view that was not found.
    missingId: {
      // The id must be assigned before the lookup, not after, or the error message would name the
      // previous view.
      id = R.id.Cabecera;
      // findChildViewById searches the children of rootView. The cast throws ClassCastException,
      // not the missing-view error, if a view with this id exists but has a different type.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.Foto;
      FloatingActionButton Foto = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Foto == null) {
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

      id = R.id.censo;
      TextView censo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (censo == null) {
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

      id = R.id.labelHoja;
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

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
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

      id = R.id.lote;
      TextView lote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lote == null) {
        break missingId;
      }

      id = R.id.maya;
      FloatingActionButton maya = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (maya == null) {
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

      id = R.id.spnHoja;
      Spinner spnHoja = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnHoja == null) {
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

      // From here on the ids mix framework ids (tabcontent, tabhost, tabs) with app ids, and a
      // missing framework id is reported the same way, through getResourceName further down.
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

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtIdLote;
      TextView txtIdLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLote == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      EditText txtObservacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast to DrawerLayout, so
      // binding a hierarchy whose top view is some other type throws ClassCastException even when
      // all child views are present.
      return new ActivityCensoPlagasListaBinding((DrawerLayout) rootView, Cabecera, Foto, Posicion,
          activityHorizontalView1, btnPdf, censo, foto, imageButton, imageButton2, imageButton3,
          imageButton7, imageButton8, imageButton9, labelHoja, layoutInformeRepor, leftDrawer, linea,
          linearLayout, linearLayout1, linearLayoutPdf, linearLayoutTabla, lote, maya, nomLote2,
          numCenso2, palma, spnHoja, spnPlaga, tab1, tab2, tabcontent, tabhost, tabla, tabs,
          textView1, textView2, textView22, textView23, textView3, textView5, txtIdLote,
          txtObservacion);
    }
    // Only reached after a break. getResourceName turns the stored numeric id into its readable
    // package:id/name form, so if only R.id.Foto is absent the message ends with the name of that
    // Foto id. Checks run in the order written, so the id reported is the first missing one in
    // that order, which need not be the first in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not forced to catch it, and an
    // inflate call fails at once rather than returning a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
