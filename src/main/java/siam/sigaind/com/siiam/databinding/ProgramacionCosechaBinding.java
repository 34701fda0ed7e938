/*
 * Holds typed references to the views of the programacion_cosecha layout so callers can reach them
 * without their own id lookups. Both inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up each required child by id in a fixed order, and builds
 * the binding through the private constructor only when every lookup succeeds. The root must be a
 * DrawerLayout, which getRoot returns, and every field is final and set once, so a binding never
 * changes after it is built.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.getbase.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ProgramacionCosechaBinding {
  /**
   * The root of the layout is kept private and exposed through getRoot; bind casts the view it
   * receives to this type, so a root of another class fails with a ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field below holds the child found under the id of the same name, converted to
   * camel case where the id uses underscores; none is null, since bind refuses to build a binding
   * when any lookup fails.
   */
  @NonNull
  public final EditText cantTarea;

  @NonNull
  public final EditText cantTotal;

  @NonNull
  public final EditText cantTrabajadores;

  @NonNull
  public final Spinner cbmLote;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText ha;

  /**
   * imageButton3 and imageButton4 are floating action buttons from the com.getbase library, not
   * framework buttons, so their API is that library's.
   */
  @NonNull
  public final FloatingActionButton imageButton3;

  @NonNull
  public final FloatingActionButton imageButton4;

  @NonNull
  public final ListView informeLabores;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final LinearLayout layoutInformeRepor;

  @NonNull
  public final ListView leftDrawer;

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
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are bound from framework ids, because TabHost.setup() finds its
   * TabWidget and content FrameLayout by exactly android.R.id.tabs and android.R.id.tabcontent.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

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
  public final TextView txtIdLabor;

  @NonNull
  public final TextView txtIdLote;

  /**
   * Only stores the views it is given and makes no checks of its own; bind must pass non-null
   * views in exactly this parameter order, so adding a view means changing the fields, this
   * signature and the call in bind together.
   */
  private ProgramacionCosechaBinding(@NonNull DrawerLayout rootView, @NonNull EditText cantTarea,
      @NonNull EditText cantTotal, @NonNull EditText cantTrabajadores, @NonNull Spinner cbmLote,
      @NonNull TextView dateDisplay, @NonNull EditText ha,
      @NonNull FloatingActionButton imageButton3, @NonNull FloatingActionButton imageButton4,
      @NonNull ListView informeLabores, @NonNull TextView labelCantidad,
      @NonNull LinearLayout layoutInformeRepor, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout3, @NonNull TextView ordenId, @NonNull EditText palmas,
      @NonNull Button pickDate, @NonNull Spinner spContratistas, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView txtIdLabor, @NonNull TextView txtIdLote) {
    this.rootView = rootView;
    this.cantTarea = cantTarea;
    this.cantTotal = cantTotal;
    this.cantTrabajadores = cantTrabajadores;
    this.cbmLote = cbmLote;
    this.dateDisplay = dateDisplay;
    this.ha = ha;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.informeLabores = informeLabores;
    this.labelCantidad = labelCantidad;
    this.layoutInformeRepor = layoutInformeRepor;
    this.leftDrawer = leftDrawer;
    this.linearLayout3 = linearLayout3;
    this.ordenId = ordenId;
    this.palmas = palmas;
    this.pickDate = pickDate;
    this.spContratistas = spContratistas;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtIdLabor = txtIdLabor;
    this.txtIdLote = txtIdLote;
  }

  /**
   * Returns the DrawerLayout that bind received, the top of the tree that holds every bound view.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ProgramacionCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramacionCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the inflater still uses parent, if
    // given, to build layout params for the root, and it returns the inflated root itself instead
    // of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.programacion_cosecha, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, the addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, so every lookup starts from the
    // programacion_cosecha tree.
    return bind(root);
  }

  /**
   * Looks up all 30 child views of rootView in declaration order and returns a binding only when
   * every one is found; the first absent id stops the lookups and ends up in the message of a
   * NullPointerException.
   */
  @NonNull
  public static ProgramacionCosechaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    // id is reassigned before every lookup, so it names the failed view when a break fires; the
    // success path returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.cantTarea;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id; the check that follows turns that null into a break.
      EditText cantTarea = ViewBindings.findChildViewById(rootView, id);
      if (cantTarea == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported: if cantTarea is found but
      // cantTotal is not, id holds R.id.cantTotal when the break fires, and no later view is
      // searched.
      id = R.id.cantTotal;
      EditText cantTotal = ViewBindings.findChildViewById(rootView, id);
      if (cantTotal == null) {
        break missingId;
      }

      id = R.id.cantTrabajadores;
      EditText cantTrabajadores = ViewBindings.findChildViewById(rootView, id);
      if (cantTrabajadores == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      Spinner cbmLote = ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.ha;
      EditText ha = ViewBindings.findChildViewById(rootView, id);
      if (ha == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      FloatingActionButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      FloatingActionButton imageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.informeLabores;
      ListView informeLabores = ViewBindings.findChildViewById(rootView, id);
      if (informeLabores == null) {
        break missingId;
      }

      id = R.id.labelCantidad;
      TextView labelCantidad = ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
        break missingId;
      }

      id = R.id.layoutInformeRepor;
      LinearLayout layoutInformeRepor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformeRepor == null) {
        break missingId;
      }

      // The resource id here is left_drawer while the field is leftDrawer; renaming the id in the
      // layout means changing this line.
      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ordenId;
      TextView ordenId = ViewBindings.findChildViewById(rootView, id);
      if (ordenId == null) {
        break missingId;
      }

      id = R.id.palmas;
      EditText palmas = ViewBindings.findChildViewById(rootView, id);
      if (palmas == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      // Likewise the id sp_contratistas feeds the field spContratistas.
      id = R.id.sp_contratistas;
      Spinner spContratistas = ViewBindings.findChildViewById(rootView, id);
      if (spContratistas == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // From here through tabs the ids come from android.R, the framework id set, so the layout
      // must declare them as @android:id/ entries rather than app ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtIdLabor;
      TextView txtIdLabor = ViewBindings.findChildViewById(rootView, id);
      if (txtIdLabor == null) {
        break missingId;
      }

      // Last lookup: once txtIdLote is found, every required view exists, and construction below
      // cannot fail on a missing view.
      id = R.id.txtIdLote;
      TextView txtIdLote = ViewBindings.findChildViewById(rootView, id);
      if (txtIdLote == null) {
        break missingId;
      }

      // The cast to DrawerLayout is checked only at run time; a root of another type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ProgramacionCosechaBinding((DrawerLayout) rootView, cantTarea, cantTotal,
          cantTrabajadores, cbmLote, dateDisplay, ha, imageButton3, imageButton4, informeLabores,
          labelCantidad, layoutInformeRepor, leftDrawer, linearLayout3, ordenId, palmas, pickDate,
          spContratistas, tab1, tab2, tabcontent, tabhost, tabs, textView4, textView5, textView50,
          textView51, textView7, textView8, txtIdLabor, txtIdLote);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name such as siam.sigaind.com.siiam:id/cantTotal, or android:id/tabs for a framework id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException that carries that name, for example "Missing
    // required view with ID: android:id/tabs" when the TabWidget is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
