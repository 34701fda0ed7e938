/*
 * Holds typed references to every view that bind needs from the activity_programacion_ordenes
 * layout, so callers read fields instead of calling findViewById themselves. Both inflate
 * overloads inflate that layout and pass it to bind. bind looks up each child by id in a fixed
 * order and only then calls the private constructor, so a returned binding never has a null field.
 * If a lookup fails, bind throws with the resource name of the first missing id and produces no
 * binding. The root must be a DrawerLayout, and that cast is checked last, after all children are
 * found.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

import com.getbase.floatingactionbutton.FloatingActionButton;
import siam.sigaind.com.siiam.R;

public final class ActivityProgramacionOrdenesBinding {
  /**
   * Root of the inflated hierarchy. bind casts its argument to DrawerLayout, so any other root
   * type fails with ClassCastException even when every child id is present.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EditText CanRonda;

  @NonNull
  public final EditText RondaHectarea;

  @NonNull
  public final EditText RondaHidrica;

  @NonNull
  public final EditText RondaHidricaHec;

  @NonNull
  public final EditText RondaPalma;

  /**
   * This button type comes from the com.getbase floatingactionbutton library, not the Material
   * one. A layout element of another class under this id fails the cast in bind.
   */
  @NonNull
  public final FloatingActionButton btnPresupuesto;

  @NonNull
  public final EditText cantTotal;

  /**
   * The three AutoCompleteTextView fields are typed by their subclass, so callers can set adapters
   * and thresholds without a cast of their own.
   */
  @NonNull
  public final AutoCompleteTextView cbmContratista;

  @NonNull
  public final AutoCompleteTextView cbmLabor;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final TextView dateDisplay2;

  @NonNull
  public final EditText ha;

  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton4;

  @NonNull
  public final ListView informeLabores;

  @NonNull
  public final LinearLayout layoutCanRonda;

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

  /**
   * Bound from the resource id left_drawer, while the field uses the camel-case form, so a search
   * for the id string will not find this field.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final TextView ordenId;

  @NonNull
  public final EditText palmas;

  /**
   * The four Spinner fields are exposed as Spinner, so selection listeners and adapters can be
   * attached directly.
   */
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
   * tabcontent, tabhost and tabs use framework ids from android.R rather than the app's R. These
   * are the ids a TabHost relies on to find its TabWidget and content frame.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Nothing in this class calls setup on the TabHost, so a caller must do so before adding tabs.
   */
  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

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
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  @NonNull
  public final TextView txtCanRonda;

  @NonNull
  public final TextView txtIdLabor;

  @NonNull
  public final TextView txtIdLote;

  @NonNull
  public final EditText txtObservacion;

  @NonNull
  public final TextView txtTCRHec;

  @NonNull
  public final TextView txtTCRPal;

  /**
   * Private, so bind is the only path to an instance. The argument order must match the order bind
   * passes values; swapping two parameters of the same type would still compile but bind the wrong
   * views.
   */
  private ActivityProgramacionOrdenesBinding(@NonNull DrawerLayout rootView, @NonNull EditText CanRonda,
      @NonNull EditText RondaHectarea, @NonNull EditText RondaHidrica, @NonNull EditText RondaHidricaHec,
      @NonNull EditText RondaPalma, @NonNull FloatingActionButton btnPresupuesto,
      @NonNull EditText cantTotal, @NonNull AutoCompleteTextView cbmContratista,
      @NonNull AutoCompleteTextView cbmLabor, @NonNull AutoCompleteTextView cbmLote,
      @NonNull TextView dateDisplay, @NonNull TextView dateDisplay2, @NonNull EditText ha,
      @NonNull FloatingActionButton imageButton3, @NonNull FloatingActionButton imageButton4,
      @NonNull ListView informeLabores, @NonNull LinearLayout layoutCanRonda,
      @NonNull LinearLayout layoutInformeRepor, @NonNull LinearLayout layoutTCRHec,
      @NonNull LinearLayout layoutTCRPal, @NonNull LinearLayout layoutTipoControl,
      @NonNull LinearLayout layoutTipoControlRhH, @NonNull TextView lblIdLabor,
      @NonNull TextView lblTipoControl, @NonNull ListView leftDrawer, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout33,
      @NonNull TextView ordenId, @NonNull EditText palmas, @NonNull Spinner spnTCRHec,
      @NonNull Spinner spnTCRPal, @NonNull Spinner spnTipoControl,
      @NonNull Spinner spnTipoControlRhH, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textViewRonda, @NonNull TextView textViewRondaHec,
      @NonNull TextView textViewRondaHectarea, @NonNull TextView textViewRondaPalmas,
      @NonNull TextView textViewTipoControl, @NonNull TextView textViewTipoControlRhH,
      @NonNull EditText tfFecha, @NonNull EditText tfFecha2, @NonNull TextView txtCanRonda,
      @NonNull TextView txtIdLabor, @NonNull TextView txtIdLote, @NonNull EditText txtObservacion,
      @NonNull TextView txtTCRHec, @NonNull TextView txtTCRPal) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
    // tested each value first.
    this.rootView = rootView;
    this.CanRonda = CanRonda;
    this.RondaHectarea = RondaHectarea;
    this.RondaHidrica = RondaHidrica;
    this.RondaHidricaHec = RondaHidricaHec;
    this.RondaPalma = RondaPalma;
    this.btnPresupuesto = btnPresupuesto;
    this.cantTotal = cantTotal;
    this.cbmContratista = cbmContratista;
    this.cbmLabor = cbmLabor;
    this.cbmLote = cbmLote;
    this.dateDisplay = dateDisplay;
    this.dateDisplay2 = dateDisplay2;
    this.ha = ha;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.informeLabores = informeLabores;
    this.layoutCanRonda = layoutCanRonda;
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
    this.linearLayout33 = linearLayout33;
    this.ordenId = ordenId;
    this.palmas = palmas;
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
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.txtCanRonda = txtCanRonda;
    this.txtIdLabor = txtIdLabor;
    this.txtIdLote = txtIdLote;
    this.txtObservacion = txtObservacion;
    this.txtTCRHec = txtTCRHec;
    this.txtTCRPal = txtTCRPal;
  }

  /**
   * Returns the same DrawerLayout given to bind, the view a caller places on screen. Every child
   * field is a descendant of it.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * parent container.
   */
  @NonNull
  public static ActivityProgramacionOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets the root's layout params be built from it, while the false flag
   * keeps the inflater from attaching. Attaching, if asked, is done by the explicit addView below.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityProgramacionOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the attach decision stays in this method and the view is complete
    // before it is added.
    View root = inflater.inflate(R.layout.activity_programacion_ordenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment, if any, happens before binding, so the root stays added to parent even when bind
    // then throws for a missing child.
    return bind(root);
  }

  /**
   * Works on any view, already inflated or not, as long as it is a DrawerLayout whose hierarchy
   * holds every id below; it inflates nothing. Lookups run in field order and stop at the first
   * miss, so later ids are never checked in that call.
   */
  @NonNull
  public static ActivityProgramacionOrdenesBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup leave with one break. The only normal exit is the
    // return at its end, so reaching the code after the block always means a lookup came back
    // null.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if CanRonda and RondaHectarea are found but RondaHidrica is not, id equals
      // R.id.RondaHidrica when the break runs, and the message names that id.
      id = R.id.CanRonda;
      // The cast is checked only at runtime: a view with this id but an unrelated class throws
      // ClassCastException here instead of being reported as missing.
      EditText CanRonda = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (CanRonda == null) {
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

      id = R.id.cantTotal;
      EditText cantTotal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantTotal == null) {
        break missingId;
      }

      id = R.id.cbmContratista;
      AutoCompleteTextView cbmContratista = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmContratista == null) {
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

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.dateDisplay2;
      TextView dateDisplay2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay2 == null) {
        break missingId;
      }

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

      id = R.id.layoutCanRonda;
      LinearLayout layoutCanRonda = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCanRonda == null) {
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

      // The layout id is left_drawer while the local and field are leftDrawer, so the error
      // message would show left_drawer.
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

      id = R.id.linearLayout33;
      LinearLayout linearLayout33 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout33 == null) {
        break missingId;
      }

      id = R.id.ordenId;
      TextView ordenId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordenId == null) {
        break missingId;
      }

      id = R.id.palmas;
      EditText palmas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palmas == null) {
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

      // Framework id, so the name reported on failure is in the android package rather than the
      // app's.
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

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFecha2;
      EditText tfFecha2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      id = R.id.txtCanRonda;
      TextView txtCanRonda = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCanRonda == null) {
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

      id = R.id.txtTCRPal;
      TextView txtTCRPal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTCRPal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The DrawerLayout cast is checked here, last, so a
      // wrong root type surfaces only after every child was found.
      return new ActivityProgramacionOrdenesBinding((DrawerLayout) rootView, CanRonda,
          RondaHectarea, RondaHidrica, RondaHidricaHec, RondaPalma, btnPresupuesto, cantTotal,
          cbmContratista, cbmLabor, cbmLote, dateDisplay, dateDisplay2, ha, imageButton3,
          imageButton4, informeLabores, layoutCanRonda, layoutInformeRepor, layoutTCRHec,
          layoutTCRPal, layoutTipoControl, layoutTipoControlRhH, lblIdLabor, lblTipoControl,
          leftDrawer, linear, linearLayout3, linearLayout33, ordenId, palmas, spnTCRHec, spnTCRPal,
          spnTipoControl, spnTipoControlRhH, tab1, tab2, tabcontent, tabhost, tabs, textView3,
          textView4, textView50, textView51, textView7, textView8, textViewRonda, textViewRondaHec,
          textViewRondaHectarea, textViewRondaPalmas, textViewTipoControl, textViewTipoControlRhH,
          tfFecha, tfFecha2, txtCanRonda, txtIdLabor, txtIdLote, txtObservacion, txtTCRHec,
          txtTCRPal);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into the
    // package:type/entry form. For example, if only the last lookup failed, the name ends in
    // id/txtTCRPal.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully bound object or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
