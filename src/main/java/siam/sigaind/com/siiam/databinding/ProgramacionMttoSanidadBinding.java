/*
 * Turns the views of the programacion_mtto_sanidad layout into one object of typed, final
 * references, so callers reach each widget through a field instead of repeated id lookups. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each child by id, casts it to the field's type and hands all of them to the private constructor
 * in a single call. Lookup stops at the first absent id and throws a NullPointerException naming
 * it, so an instance exists only when every listed view is present and the root casts to
 * DrawerLayout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Holds nothing but view references, each assigned once in the constructor, so an instance keeps
 * the whole view tree reachable for as long as the instance itself is reachable.
 */
public final class ProgramacionMttoSanidadBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is typed DrawerLayout because bind casts the root
   * to that class, so a layout whose root has any other class fails in bind with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field below is final and non-null once construction finishes, because bind builds
   * an instance only after each lookup succeeded. A field's declared class must match the widget
   * class in the layout, or the cast in bind throws.
   */
  @NonNull
  public final EditText CanRonda;

  @NonNull
  public final EditText CanRondaHHec;

  @NonNull
  public final EditText RondaHectarea;

  @NonNull
  public final EditText RondaHidrica;

  @NonNull
  public final EditText RondaHidricaHec;

  @NonNull
  public final EditText RondaPalma;

  /**
   * Typed as the com.getbase FloatingActionButton, not the Material Components one; the layout
   * must use that same class or the cast in bind fails, and the same holds for imageButton3 and
   * imageButton4.
   */
  @NonNull
  public final FloatingActionButton btnPresupuesto;

  @NonNull
  public final EditText cantTarea;

  @NonNull
  public final EditText cantTotal;

  @NonNull
  public final EditText cantTrabajadores;

  @NonNull
  public final AutoCompleteTextView cbmLabor;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  /**
   * Field names are camel-cased from the layout ids, so this field is found through
   * R.id.date_display; likewise leftDrawer, ordenId and pickDate come from left_drawer, orden_id
   * and pick_date, and renaming an id in the layout renames the field.
   */
  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText ha;

  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton4;

  @NonNull
  public final ListView informeLabores;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final LinearLayout layoutCanRonda;

  @NonNull
  public final LinearLayout layoutCanRondaHHec;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final LinearLayout layoutTCRHec;

  @NonNull
  public final LinearLayout layoutTCRPal;

  @NonNull
  public final LinearLayout layoutTipoControl;

  @NonNull
  public final LinearLayout layoutTipoControlRhH;

  @NonNull
  public final TextView lblIdLabor;

  @NonNull
  public final TextView lblTipoControl;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView ordenId;

  @NonNull
  public final EditText palmas;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final Spinner spContratistas;

  @NonNull
  public final Spinner spnTCRHec;

  @NonNull
  public final Spinner spnTCRPal;

  @NonNull
  public final Spinner spnTipoControl;

  @NonNull
  public final Spinner spnTipoControlRhH;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs use framework ids from android.R.id, not the app's R.id.
   * TabHost.setup looks for android.R.id.tabs and android.R.id.tabcontent inside the host, so
   * those ids cannot be renamed in the layout without breaking the tabs.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewRonda;

  @NonNull
  public final TextView textViewRondaHec;

  @NonNull
  public final TextView textViewRondaHectarea;

  @NonNull
  public final TextView textViewRondaPalmas;

  @NonNull
  public final TextView textViewTipoControl;

  @NonNull
  public final TextView textViewTipoControlRhH;

  @NonNull
  public final TextView txtCanRonda;

  @NonNull
  public final TextView txtCanRondaHHec;

  @NonNull
  public final TextView txtIdLabor;

  @NonNull
  public final TextView txtIdLote;

  /**
   * Declared as EditText while the neighbouring txt fields are TextView; the type follows the
   * widget in the layout, not the name prefix, so changing either side alone breaks the cast in
   * bind.
   */
  @NonNull
  public final EditText txtObservacion;

  @NonNull
  public final TextView txtTCRHec;

  @NonNull
  public final TextView txtTCRPal;

  /**
   * Private, so instances come only from bind or the inflate overloads; it stores its arguments
   * without checking them and relies on bind having rejected nulls. Many parameters share the type
   * TextView or EditText, so a swapped argument in the call from bind would still compile and
   * silently attach the wrong widget to a field.
   */
  private ProgramacionMttoSanidadBinding(@NonNull DrawerLayout rootView, @NonNull EditText CanRonda,
      @NonNull EditText CanRondaHHec, @NonNull EditText RondaHectarea,
      @NonNull EditText RondaHidrica, @NonNull EditText RondaHidricaHec,
      @NonNull EditText RondaPalma, @NonNull FloatingActionButton btnPresupuesto,
      @NonNull EditText cantTarea, @NonNull EditText cantTotal, @NonNull EditText cantTrabajadores,
      @NonNull AutoCompleteTextView cbmLabor, @NonNull AutoCompleteTextView cbmLote,
      @NonNull TextView dateDisplay, @NonNull EditText ha, @NonNull FloatingActionButton imageButton3,
      @NonNull FloatingActionButton imageButton4, @NonNull ListView informeLabores,
      @NonNull TextView labelCantidad, @NonNull LinearLayout layoutCanRonda,
      @NonNull LinearLayout layoutCanRondaHHec, @NonNull LinearLayout layoutInformeRepor,
      @NonNull LinearLayout layoutTCRHec, @NonNull LinearLayout layoutTCRPal,
      @NonNull LinearLayout layoutTipoControl, @NonNull LinearLayout layoutTipoControlRhH,
      @NonNull TextView lblIdLabor, @NonNull TextView lblTipoControl, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearLayout3,
      @NonNull TextView ordenId, @NonNull EditText palmas, @NonNull Button pickDate,
      @NonNull Spinner spContratistas, @NonNull Spinner spnTCRHec, @NonNull Spinner spnTCRPal,
      @NonNull Spinner spnTipoControl, @NonNull Spinner spnTipoControlRhH,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textViewRonda, @NonNull TextView textViewRondaHec,
      @NonNull TextView textViewRondaHectarea, @NonNull TextView textViewRondaPalmas,
      @NonNull TextView textViewTipoControl, @NonNull TextView textViewTipoControlRhH,
      @NonNull TextView txtCanRonda, @NonNull TextView txtCanRondaHHec, @NonNull TextView txtIdLabor,
      @NonNull TextView txtIdLote, @NonNull EditText txtObservacion, @NonNull TextView txtTCRHec,
      @NonNull TextView txtTCRPal) {
    // Each parameter is stored under the field of the same name; the NonNull annotations on the
    // parameters are not enforced at run time.
    this.rootView = rootView;
    this.CanRonda = CanRonda;
    this.CanRondaHHec = CanRondaHHec;
    this.RondaHectarea = RondaHectarea;
    this.RondaHidrica = RondaHidrica;
    this.RondaHidricaHec = RondaHidricaHec;
    this.RondaPalma = RondaPalma;
    this.btnPresupuesto = btnPresupuesto;
    this.cantTarea = cantTarea;
    this.cantTotal = cantTotal;
    this.cantTrabajadores = cantTrabajadores;
    this.cbmLabor = cbmLabor;
    this.cbmLote = cbmLote;
    this.dateDisplay = dateDisplay;
    this.ha = ha;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.informeLabores = informeLabores;
    this.labelCantidad = labelCantidad;
    this.layoutCanRonda = layoutCanRonda;
    this.layoutCanRondaHHec = layoutCanRondaHHec;
    this.layoutInformeRepor = layoutInformeRepor;
    this.layoutTCRHec = layoutTCRHec;
    this.layoutTCRPal = layoutTCRPal;
    this.layoutTipoControl = layoutTipoControl;
    this.layoutTipoControlRhH = layoutTipoControlRhH;
    this.lblIdLabor = lblIdLabor;
    this.lblTipoControl = lblTipoControl;
    this.leftDrawer = leftDrawer;
    this.linear = linear;
    this.linearLayout3 = linearLayout3;
    this.ordenId = ordenId;
    this.palmas = palmas;
    this.pickDate = pickDate;
    this.spContratistas = spContratistas;
    this.spnTCRHec = spnTCRHec;
    this.spnTCRPal = spnTCRPal;
    this.spnTipoControl = spnTipoControl;
    this.spnTipoControlRhH = spnTipoControlRhH;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textViewRonda = textViewRonda;
    this.textViewRondaHec = textViewRondaHec;
    this.textViewRondaHectarea = textViewRondaHectarea;
    this.textViewRondaPalmas = textViewRondaPalmas;
    this.textViewTipoControl = textViewTipoControl;
    this.textViewTipoControlRhH = textViewTipoControlRhH;
    this.txtCanRonda = txtCanRonda;
    this.txtCanRondaHHec = txtCanRondaHHec;
    this.txtIdLabor = txtIdLabor;
    this.txtIdLote = txtIdLote;
    this.txtObservacion = txtObservacion;
    this.txtTCRHec = txtTCRHec;
    this.txtTCRPal = txtTCRPal;
  }

  /**
   * Returns the same DrawerLayout on every call; the narrowed return type lets callers use drawer
   * methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the root's layout_ attributes
   * are not turned into layout parameters, so whichever container later receives the root decides
   * them.
   */
  @NonNull
  public static ProgramacionMttoSanidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added to it directly.
   */
  @NonNull
  public static ProgramacionMttoSanidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching. The parent is passed only so it
    // can supply layout parameters for the root, and with false, inflate returns the layout's own
    // root instead of the parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.programacion_mtto_sanidad, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflation, attaches it just as inflating with true would,
      // while keeping the returned view the layout root; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // If a view is missing, bind throws here, and when attachToParent was true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a DrawerLayout containing all listed ids, whether it came
   * from the inflate methods or was inflated some other way.
   */
  @NonNull
  public static ProgramacionMttoSanidadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup leave with break, skipping the return at its end
    // so control falls through to the exception below. If rootView is not a ViewGroup at all, no
    // child can be found and the very first lookup fails this way.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has the id; if an id occurs more than once, whichever match the search
      // reaches first is bound.
      id = R.id.CanRonda;
      // The cast runs before the null check, which is harmless for null but throws
      // ClassCastException if the view with this id has another class, for example a TextView
      // where an EditText is declared.
      EditText CanRonda = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (CanRonda == null) {
        // Leaves id as R.id.CanRonda so the exception names it; later ids are not checked, so only
        // the first missing view is reported even when several are absent.
        break missingId;
      }

      id = R.id.CanRondaHHec;
      EditText CanRondaHHec = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (CanRondaHHec == null) {
        break missingId;
      }

      id = R.id.RondaHectarea;
      EditText RondaHectarea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RondaHectarea == null) {
        break missingId;
      }

      id = R.id.RondaHidrica;
      EditText RondaHidrica = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RondaHidrica == null) {
        break missingId;
      }

      id = R.id.RondaHidricaHec;
      EditText RondaHidricaHec = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RondaHidricaHec == null) {
        break missingId;
      }

      id = R.id.RondaPalma;
      EditText RondaPalma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RondaPalma == null) {
        break missingId;
      }

      id = R.id.btnPresupuesto;
      FloatingActionButton btnPresupuesto = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPresupuesto == null) {
        break missingId;
      }

      id = R.id.cantTarea;
      EditText cantTarea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantTarea == null) {
        break missingId;
      }

      id = R.id.cantTotal;
      EditText cantTotal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantTotal == null) {
        break missingId;
      }

      id = R.id.cantTrabajadores;
      EditText cantTrabajadores = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantTrabajadores == null) {
        break missingId;
      }

      id = R.id.cbmLabor;
      AutoCompleteTextView cbmLabor = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLabor == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.date_display;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      // Worked case: if ha is absent, the thirteen lookups before it succeed, id is set to
      // R.id.ha, break leaves the block and the thrown message ends with the resource name for ha,
      // of the form package:id/ha.
      id = R.id.ha;
      EditText ha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ha == null) {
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

      id = R.id.layoutCanRonda;
      LinearLayout layoutCanRonda = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCanRonda == null) {
        break missingId;
      }

      id = R.id.layoutCanRondaHHec;
      LinearLayout layoutCanRondaHHec = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCanRondaHHec == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      id = R.id.layoutTCRHec;
      LinearLayout layoutTCRHec = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTCRHec == null) {
        break missingId;
      }

      id = R.id.layoutTCRPal;
      LinearLayout layoutTCRPal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTCRPal == null) {
        break missingId;
      }

      id = R.id.layoutTipoControl;
      LinearLayout layoutTipoControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTipoControl == null) {
        break missingId;
      }

      id = R.id.layoutTipoControlRhH;
      LinearLayout layoutTipoControlRhH = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTipoControlRhH == null) {
        break missingId;
      }

      id = R.id.lblIdLabor;
      TextView lblIdLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblIdLabor == null) {
        break missingId;
      }

      id = R.id.lblTipoControl;
      TextView lblTipoControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTipoControl == null) {
        break missingId;
      }

      // bind only checks that this id exists and is a ListView; it does not check where the view
      // sits inside the drawer.
      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.orden_id;
      TextView ordenId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordenId == null) {
        break missingId;
      }

      id = R.id.palmas;
      EditText palmas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palmas == null) {
        break missingId;
      }

      id = R.id.pick_date;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.spContratistas;
      Spinner spContratistas = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spContratistas == null) {
        break missingId;
      }

      id = R.id.spnTCRHec;
      Spinner spnTCRHec = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnTCRHec == null) {
        break missingId;
      }

      id = R.id.spnTCRPal;
      Spinner spnTCRPal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnTCRPal == null) {
        break missingId;
      }

      id = R.id.spnTipoControl;
      Spinner spnTipoControl = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnTipoControl == null) {
        break missingId;
      }

      id = R.id.spnTipoControlRhH;
      Spinner spnTipoControlRhH = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnTipoControlRhH == null) {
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

      // android.R.id resolves to a framework resource, so when this lookup fails the reported name
      // is in the android package, of the form android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The TabHost is searched from rootView like every other view; bind does not check that tabs
      // and tabcontent sit inside it, which TabHost.setup needs.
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

      // The numbered TextViews follow the same rule as the rest; since EditText extends TextView,
      // an EditText in the layout under one of these ids would also pass this cast.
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

      id = R.id.textView50;
      TextView textView50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewRonda;
      TextView textViewRonda = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRonda == null) {
        break missingId;
      }

      id = R.id.textViewRondaHec;
      TextView textViewRondaHec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRondaHec == null) {
        break missingId;
      }

      id = R.id.textViewRondaHectarea;
      TextView textViewRondaHectarea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRondaHectarea == null) {
        break missingId;
      }

      id = R.id.textViewRondaPalmas;
      TextView textViewRondaPalmas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRondaPalmas == null) {
        break missingId;
      }

      id = R.id.textViewTipoControl;
      TextView textViewTipoControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoControl == null) {
        break missingId;
      }

      id = R.id.textViewTipoControlRhH;
      TextView textViewTipoControlRhH = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoControlRhH == null) {
        break missingId;
      }

      id = R.id.txtCanRonda;
      TextView txtCanRonda = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCanRonda == null) {
        break missingId;
      }

      id = R.id.txtCanRondaHHec;
      TextView txtCanRondaHHec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCanRondaHHec == null) {
        break missingId;
      }

      id = R.id.txtIdLabor;
      TextView txtIdLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIdLabor == null) {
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

      id = R.id.txtTCRHec;
      TextView txtTCRHec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTCRHec == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means this one and every earlier one succeeded.
      id = R.id.txtTCRPal;
      TextView txtTCRPal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTCRPal == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The DrawerLayout cast on
      // rootView happens here, after all children were found, so a wrong root class surfaces as
      // ClassCastException only when every child id is present; otherwise the missing-view
      // exception comes first.
      return new ProgramacionMttoSanidadBinding((DrawerLayout) rootView, CanRonda, CanRondaHHec,
          RondaHectarea, RondaHidrica, RondaHidricaHec, RondaPalma, btnPresupuesto, cantTarea,
          cantTotal, cantTrabajadores, cbmLabor, cbmLote, dateDisplay, ha, imageButton3,
          imageButton4, informeLabores, labelCantidad, layoutCanRonda, layoutCanRondaHHec,
          layoutInformeRepor, layoutTCRHec, layoutTCRPal, layoutTipoControl, layoutTipoControlRhH,
          lblIdLabor, lblTipoControl, leftDrawer, linear, linearLayout3, ordenId, palmas, pickDate,
          spContratistas, spnTCRHec, spnTCRPal, spnTipoControl, spnTipoControlRhH, tab1, tab2,
          tabcontent, tabhost, tabs, textView3, textView4, textView5, textView50, textView51,
          textView7, textView8, textViewRonda, textViewRondaHec, textViewRondaHectarea,
          textViewRondaPalmas, textViewTipoControl, textViewTipoControlRhH, txtCanRonda,
          txtCanRondaHHec, txtIdLabor, txtIdLote, txtObservacion, txtTCRHec, txtTCRPal);
    }
    // Reached only after a break; id then holds the failed lookup's id, and getResourceName turns
    // it into the full package:type/entry name so the message points at a layout entry rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout that lacks one of
    // the ids fails every time it is bound, on the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
