/*
 * Gives typed, non-null access to every view with an id in the censo_plagas layout, whose root is
 * a DrawerLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up each child by id in a fixed order and passes them all to the private constructor, so every
 * instance has all of its fields filled. If any lookup comes back empty, bind stops at that id and
 * throws a NullPointerException naming it, and no instance is built. An instance holds no other
 * state; its fields are final and set once.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class CensoPlagasBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is typed as
   * DrawerLayout because bind casts the root view to that type before storing it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field below refers to the view that bind found under the id of the same name;
   * snake_case ids such as activity_horizontal_view1 become camelCase names. Because bind rejects
   * any null lookup before calling the constructor, none of these fields is ever null.
   */
  @NonNull
  public final TableRow Cabecera;

  /**
   * Foto and foto are two separate views whose ids differ only in case. This one is a
   * FloatingActionButton from the getbase library, while foto is an ImageView.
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
  public final EditText cantplaga;

  @NonNull
  public final CheckBox cbMuerta;

  @NonNull
  public final CheckBox cbParasitada;

  @NonNull
  public final TextView censo;

  /**
   * An ImageView bound to R.id.foto, distinct from the Foto button above.
   */
  @NonNull
  public final ImageView foto;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton10;

  @NonNull
  public final ImageButton imageButton12;

  /**
   * Typed as FloatingActionButton, as is imageButton3, whereas imageButton, imageButton7 to
   * imageButton10 and imageButton12 are ImageButtons.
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
  public final TextView labelCantidad;

  @NonNull
  public final TextView labelHoja;

  @NonNull
  public final TextView labelMuerta;

  @NonNull
  public final TextView labelObservaciones;

  @NonNull
  public final TextView labelParasitada;

  @NonNull
  public final LinearLayout layoutEstacion;

  @NonNull
  public final LinearLayout layoutHoja;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final LinearLayout layoutUbicacion;

  @NonNull
  public final TextView lblInstar;

  /**
   * The ListView bound to R.id.left_drawer, found as a descendant of the DrawerLayout root.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final EditText linea;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout18;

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
  public final Spinner spnEstado;

  @NonNull
  public final Spinner spnHoja;

  @NonNull
  public final Spinner spnInstar;

  @NonNull
  public final Spinner spnPlaga;

  @NonNull
  public final Spinner spnUbicacion;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are bound to platform ids from android.R.id rather than the app's
   * R.id. These are the ids TabHost uses to locate its tab strip and its content frame.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  /**
   * TableLayout bound to R.id.tabla. Cabecera above is a TableRow looked up separately by its own
   * id, not taken from this table.
   */
  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textUbicacion;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textViewEstado;

  @NonNull
  public final TextView textViewLinea;

  @NonNull
  public final TextView textViewLote;

  @NonNull
  public final TextView textViewPalma;

  @NonNull
  public final TextView textViewPlagas;

  @NonNull
  public final TextView textestacion;

  @NonNull
  public final EditText txtEstacion;

  @NonNull
  public final TextView txtIdLote;

  @NonNull
  public final EditText txtObservacion;

  /**
   * Called only from bind, after every view has been checked. The parameters arrive in the same
   * order as the fields and are stored unchanged.
   */
  private CensoPlagasBinding(@NonNull DrawerLayout rootView, @NonNull TableRow Cabecera,
      @NonNull FloatingActionButton Foto, @NonNull FloatingActionButton Posicion,
      @NonNull HorizontalScrollView activityHorizontalView1, @NonNull ImageButton btnPdf,
      @NonNull EditText cantplaga, @NonNull CheckBox cbMuerta, @NonNull CheckBox cbParasitada,
      @NonNull TextView censo, @NonNull ImageView foto, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton10, @NonNull ImageButton imageButton12,
      @NonNull FloatingActionButton imageButton2, @NonNull FloatingActionButton imageButton3,
      @NonNull ImageButton imageButton7, @NonNull ImageButton imageButton8,
      @NonNull ImageButton imageButton9, @NonNull TextView labelCantidad,
      @NonNull TextView labelHoja, @NonNull TextView labelMuerta,
      @NonNull TextView labelObservaciones, @NonNull TextView labelParasitada,
      @NonNull LinearLayout layoutEstacion, @NonNull LinearLayout layoutHoja,
      @NonNull LinearLayout layoutInformeRepor, @NonNull LinearLayout layoutUbicacion,
      @NonNull TextView lblInstar, @NonNull ListView leftDrawer, @NonNull EditText linea,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout linearLayoutPdf, @NonNull LinearLayout linearLayoutTabla,
      @NonNull TextView lote, @NonNull FloatingActionButton maya, @NonNull TextView nomLote2,
      @NonNull TextView numCenso2, @NonNull EditText palma, @NonNull Spinner spnEstado,
      @NonNull Spinner spnHoja, @NonNull Spinner spnInstar, @NonNull Spinner spnPlaga,
      @NonNull Spinner spnUbicacion, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TableLayout tabla,
      @NonNull TabWidget tabs, @NonNull TextView textUbicacion, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textViewEstado, @NonNull TextView textViewLinea,
      @NonNull TextView textViewLote, @NonNull TextView textViewPalma,
      @NonNull TextView textViewPlagas, @NonNull TextView textestacion,
      @NonNull EditText txtEstacion, @NonNull TextView txtIdLote, @NonNull EditText txtObservacion) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.Foto = Foto;
    this.Posicion = Posicion;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnPdf = btnPdf;
    this.cantplaga = cantplaga;
    this.cbMuerta = cbMuerta;
    this.cbParasitada = cbParasitada;
    this.censo = censo;
    this.foto = foto;
    this.imageButton = imageButton;
    this.imageButton10 = imageButton10;
    this.imageButton12 = imageButton12;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton7 = imageButton7;
    this.imageButton8 = imageButton8;
    this.imageButton9 = imageButton9;
    this.labelCantidad = labelCantidad;
    this.labelHoja = labelHoja;
    this.labelMuerta = labelMuerta;
    this.labelObservaciones = labelObservaciones;
    this.labelParasitada = labelParasitada;
    this.layoutEstacion = layoutEstacion;
    this.layoutHoja = layoutHoja;
    this.layoutInformeRepor = layoutInformeRepor;
    this.layoutUbicacion = layoutUbicacion;
    this.lblInstar = lblInstar;
    this.leftDrawer = leftDrawer;
    this.linea = linea;
    this.linearLayout1 = linearLayout1;
    this.linearLayout18 = linearLayout18;
    this.linearLayoutPdf = linearLayoutPdf;
    this.linearLayoutTabla = linearLayoutTabla;
    this.lote = lote;
    this.maya = maya;
    this.nomLote2 = nomLote2;
    this.numCenso2 = numCenso2;
    this.palma = palma;
    this.spnEstado = spnEstado;
    this.spnHoja = spnHoja;
    this.spnInstar = spnInstar;
    this.spnPlaga = spnPlaga;
    this.spnUbicacion = spnUbicacion;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.textUbicacion = textUbicacion;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textViewEstado = textViewEstado;
    this.textViewLinea = textViewLinea;
    this.textViewLote = textViewLote;
    this.textViewPalma = textViewPalma;
    this.textViewPlagas = textViewPlagas;
    this.textestacion = textestacion;
    this.txtEstacion = txtEstacion;
    this.txtIdLote = txtIdLote;
    this.txtObservacion = txtObservacion;
  }

  /**
   * Returns the same DrawerLayout on every call; it is the top of the hierarchy that every other
   * field lives under.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent, and the caller must attach the returned root itself.
   */
  @NonNull
  public static CensoPlagasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CensoPlagasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. When a parent is given, it is still used to build the root's layout params.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.censo_plagas, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CensoPlagasBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails and control leaves the block by
    // break, this variable still names that id for the error message.
    int id;
    // Labeled block used as an early exit. Each lookup below breaks out on null, which skips the
    // return, so control falls through to the throw after the block. Lookups run in a fixed order,
    // and only the first missing id is reported.
    missingId: {
      id = R.id.Cabecera;
      // findChildViewById searches below rootView and returns null when no view has this id. If a
      // view with this id exists but has another type, the cast throws a ClassCastException
      // instead of the NullPointerException thrown below.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.Foto;
      // Worked example of a failure: if the layout had no Foto view, the Cabecera lookup would
      // succeed and this lookup would return null. id would still equal R.id.Foto, and the break
      // would lead to a message ending in id/Foto.
      FloatingActionButton Foto = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Foto == null) {
        break missingId;
      }

      id = R.id.Posicion;
      FloatingActionButton Posicion = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (Posicion == null) {
        break missingId;
      }

      // The snake_case id activity_horizontal_view1 is stored in the camelCase local and field
      // activityHorizontalView1.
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

      // Cast to FloatingActionButton to match its field, so a view of an unrelated type under this
      // id makes the cast throw.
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

      id = R.id.labelMuerta;
      TextView labelMuerta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelMuerta == null) {
        break missingId;
      }

      id = R.id.labelObservaciones;
      TextView labelObservaciones = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelObservaciones == null) {
        break missingId;
      }

      id = R.id.labelParasitada;
      TextView labelParasitada = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelParasitada == null) {
        break missingId;
      }

      id = R.id.layoutEstacion;
      LinearLayout layoutEstacion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEstacion == null) {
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

      id = R.id.layoutUbicacion;
      LinearLayout layoutUbicacion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUbicacion == null) {
        break missingId;
      }

      id = R.id.lblInstar;
      TextView lblInstar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblInstar == null) {
        break missingId;
      }

      // The id is left_drawer, while the local and field are named leftDrawer.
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

      id = R.id.spnEstado;
      Spinner spnEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEstado == null) {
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

      id = R.id.spnUbicacion;
      Spinner spnUbicacion = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnUbicacion == null) {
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

      // Platform id looked up via android.R.id, so the layout must declare it with the android:
      // prefix for this lookup to succeed.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The TabHost is found as a descendant of rootView, not as the root itself; the root is cast
      // to DrawerLayout only when the instance is built below.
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

      id = R.id.textUbicacion;
      TextView textUbicacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUbicacion == null) {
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

      id = R.id.textViewEstado;
      TextView textViewEstado = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEstado == null) {
        break missingId;
      }

      id = R.id.textViewLinea;
      TextView textViewLinea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLinea == null) {
        break missingId;
      }

      id = R.id.textViewLote;
      TextView textViewLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLote == null) {
        break missingId;
      }

      id = R.id.textViewPalma;
      TextView textViewPalma = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPalma == null) {
        break missingId;
      }

      id = R.id.textViewPlagas;
      TextView textViewPlagas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPlagas == null) {
        break missingId;
      }

      id = R.id.textestacion;
      TextView textestacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textestacion == null) {
        break missingId;
      }

      id = R.id.txtEstacion;
      EditText txtEstacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtEstacion == null) {
        break missingId;
      }

      // Bound as a TextView, unlike txtEstacion and txtObservacion, which are EditTexts.
      id = R.id.txtIdLote;
      TextView txtIdLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLote == null) {
        break missingId;
      }

      // Last lookup in the sequence. Once it succeeds, every required view is present and the
      // constructor can run.
      id = R.id.txtObservacion;
      EditText txtObservacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to DrawerLayout happens
      // last, so a root of another type still passes all child checks and then fails here with a
      // ClassCastException.
      return new CensoPlagasBinding((DrawerLayout) rootView, Cabecera, Foto, Posicion,
          activityHorizontalView1, btnPdf, cantplaga, cbMuerta, cbParasitada, censo, foto,
          imageButton, imageButton10, imageButton12, imageButton2, imageButton3, imageButton7,
          imageButton8, imageButton9, labelCantidad, labelHoja, labelMuerta, labelObservaciones,
          labelParasitada, layoutEstacion, layoutHoja, layoutInformeRepor, layoutUbicacion, lblInstar,
          leftDrawer, linea, linearLayout1, linearLayout18, linearLayoutPdf, linearLayoutTabla, lote,
          maya, nomLote2, numCenso2, palma, spnEstado, spnHoja, spnInstar, spnPlaga, spnUbicacion,
          tab1, tab2, tabcontent, tabhost, tabla, tabs, textUbicacion, textView22, textView23,
          textViewEstado, textViewLinea, textViewLote, textViewPalma, textViewPlagas, textestacion,
          txtEstacion, txtIdLote, txtObservacion);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name of
    // the form package:id/entry, for example ending in id/cbMuerta when cbMuerta was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type as a null
    // dereference. The message carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
