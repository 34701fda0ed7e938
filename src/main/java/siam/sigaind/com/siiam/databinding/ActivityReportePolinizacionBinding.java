/*
 * Binds the views of the activity_reporte_polinizacion layout to typed final fields, so callers
 * reach each view without repeated lookups. Callers get an instance from inflate, which inflates
 * the layout and passes the root to bind, or from bind itself on a view tree that is already
 * inflated. bind looks up every required child by ID in a fixed order. It builds the binding only
 * when all of them are found, and otherwise throws for the first one that is absent. The root must
 * be a CoordinatorLayout, and no field changes after construction.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityReportePolinizacionBinding implements ViewBinding {
  /**
   * This field is reachable only through getRoot. It is the same view that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final TextView cbmLote;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView lblFloresAyudadas;

  @NonNull
  public final TextView lblFloresDobles;

  @NonNull
  public final TextView lblFloresPolinizadas;

  @NonNull
  public final TextView lblLote2;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final EditText tfFA;

  @NonNull
  public final EditText tfFD;

  @NonNull
  public final EditText tfFP;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfLinea1;

  @NonNull
  public final EditText tfLinea2;

  @NonNull
  public final TextView tvNumFA;

  @NonNull
  public final TextView tvNumFB;

  @NonNull
  public final TextView tvNumFD;

  @NonNull
  public final TextView txtFlorAyudada;

  @NonNull
  public final TextView txtFlorDoble;

  @NonNull
  public final TextView txtFlorPolinizada;

  @NonNull
  public final TextView txtLabor;

  /**
   * The constructor is private, so bind is the only way to build an instance. As a result, every
   * field has already been checked as non-null before it is stored.
   */
  private ActivityReportePolinizacionBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull HorizontalScrollView activityHorizontalView1, @NonNull Button btnRegistrar,
      @NonNull Button btnSalir, @NonNull TextView cbmLote, @NonNull CheckBox checkBox2,
      @NonNull FrameLayout fragment, @NonNull TextView lblFloresAyudadas,
      @NonNull TextView lblFloresDobles, @NonNull TextView lblFloresPolinizadas,
      @NonNull TextView lblLote2, @NonNull LinearLayout linearLayoutTabla,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla, @NonNull TabWidget tabs,
      @NonNull EditText tfFA, @NonNull EditText tfFD, @NonNull EditText tfFP,
      @NonNull EditText tfFecha, @NonNull EditText tfLinea1, @NonNull EditText tfLinea2,
      @NonNull TextView tvNumFA, @NonNull TextView tvNumFB, @NonNull TextView tvNumFD,
      @NonNull TextView txtFlorAyudada, @NonNull TextView txtFlorDoble,
      @NonNull TextView txtFlorPolinizada, @NonNull TextView txtLabor) {
    this.rootView = rootView;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnRegistrar = btnRegistrar;
    this.btnSalir = btnSalir;
    this.cbmLote = cbmLote;
    this.checkBox2 = checkBox2;
    this.fragment = fragment;
    this.lblFloresAyudadas = lblFloresAyudadas;
    this.lblFloresDobles = lblFloresDobles;
    this.lblFloresPolinizadas = lblFloresPolinizadas;
    this.lblLote2 = lblLote2;
    this.linearLayoutTabla = linearLayoutTabla;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.tfFA = tfFA;
    this.tfFD = tfFD;
    this.tfFP = tfFP;
    this.tfFecha = tfFecha;
    this.tfLinea1 = tfLinea1;
    this.tfLinea2 = tfLinea2;
    this.tvNumFA = tvNumFA;
    this.tvNumFB = tvNumFB;
    this.tvNumFD = tvNumFD;
    this.txtFlorAyudada = txtFlorAyudada;
    this.txtFlorDoble = txtFlorDoble;
    this.txtFlorPolinizada = txtFlorPolinizada;
    this.txtLabor = txtLabor;
  }

  /**
   * Returns the view that was handed to bind. This is the view to pass to setContentView or to add
   * to a container.
   */
  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere, so the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityReportePolinizacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that layout params are generated for the root,
   * and attach is always false. When attachToParent is true, the root is added to the parent
   * before bind runs, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityReportePolinizacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporte_polinizacion, parent, false);
    // The root is attached here rather than through the inflater. An inflate call with attach set
    // to true would return the parent, and bind would then be given the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for thirty IDs, one at a time. It either returns a
   * binding holding all thirty views or throws, and it never returns a partly filled binding.
   */
  @NonNull
  public static ActivityReportePolinizacionBinding bind(@NonNull View rootView) {
    // After each assignment, id holds the ID of the most recent lookup. After a break, it
    // therefore names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below. Reaching the
    // return at the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.activityHorizontalView1;
      // The generic result is assigned to the declared type. A view that has this ID but belongs
      // to another class fails with ClassCastException rather than with the missing-view error.
      HorizontalScrollView activityHorizontalView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      Button btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      TextView cbmLote = ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.lblFloresAyudadas;
      TextView lblFloresAyudadas = ViewBindings.findChildViewById(rootView, id);
      if (lblFloresAyudadas == null) {
        break missingId;
      }

      id = R.id.lblFloresDobles;
      TextView lblFloresDobles = ViewBindings.findChildViewById(rootView, id);
      if (lblFloresDobles == null) {
        break missingId;
      }

      id = R.id.lblFloresPolinizadas;
      TextView lblFloresPolinizadas = ViewBindings.findChildViewById(rootView, id);
      if (lblFloresPolinizadas == null) {
        break missingId;
      }

      id = R.id.lblLote2;
      TextView lblLote2 = ViewBindings.findChildViewById(rootView, id);
      if (lblLote2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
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

      // tabcontent, tabhost and tabs use the platform android.R.id values instead of the app's
      // R.id. This is because TabHost locates its TabWidget and its content FrameLayout by those
      // framework IDs.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // The TabHost is found as a descendant, so it sits inside the CoordinatorLayout root and is
      // not the root itself.
      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tfFA;
      EditText tfFA = ViewBindings.findChildViewById(rootView, id);
      if (tfFA == null) {
        break missingId;
      }

      id = R.id.tfFD;
      EditText tfFD = ViewBindings.findChildViewById(rootView, id);
      if (tfFD == null) {
        break missingId;
      }

      id = R.id.tfFP;
      EditText tfFP = ViewBindings.findChildViewById(rootView, id);
      if (tfFP == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfLinea1;
      EditText tfLinea1 = ViewBindings.findChildViewById(rootView, id);
      if (tfLinea1 == null) {
        break missingId;
      }

      id = R.id.tfLinea2;
      EditText tfLinea2 = ViewBindings.findChildViewById(rootView, id);
      if (tfLinea2 == null) {
        break missingId;
      }

      id = R.id.tvNumFA;
      TextView tvNumFA = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFA == null) {
        break missingId;
      }

      id = R.id.tvNumFB;
      TextView tvNumFB = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFB == null) {
        break missingId;
      }

      id = R.id.tvNumFD;
      TextView tvNumFD = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFD == null) {
        break missingId;
      }

      id = R.id.txtFlorAyudada;
      TextView txtFlorAyudada = ViewBindings.findChildViewById(rootView, id);
      if (txtFlorAyudada == null) {
        break missingId;
      }

      id = R.id.txtFlorDoble;
      TextView txtFlorDoble = ViewBindings.findChildViewById(rootView, id);
      if (txtFlorDoble == null) {
        break missingId;
      }

      id = R.id.txtFlorPolinizada;
      TextView txtFlorPolinizada = ViewBindings.findChildViewById(rootView, id);
      if (txtFlorPolinizada == null) {
        break missingId;
      }

      id = R.id.txtLabor;
      TextView txtLabor = ViewBindings.findChildViewById(rootView, id);
      if (txtLabor == null) {
        break missingId;
      }

      // Casting rootView to CoordinatorLayout throws ClassCastException if bind was given a view
      // of another type, for example one child of this layout instead of its root.
      return new ActivityReportePolinizacionBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          activityHorizontalView1, btnRegistrar, btnSalir, cbmLote, checkBox2, fragment,
          lblFloresAyudadas, lblFloresDobles, lblFloresPolinizadas, lblLote2, linearLayoutTabla,
          tab1, tab2, tabcontent, tabhost, tabla, tabs, tfFA, tfFD, tfFP, tfFecha, tfLinea1,
          tfLinea2, tvNumFA, tvNumFB, tvNumFD, txtFlorAyudada, txtFlorDoble, txtFlorPolinizada,
          txtLabor);
    }
    // Only the first absent view in lookup order is reported. For example, if tfFD and txtLabor
    // are both absent, the block breaks at tfFD with id equal to R.id.tfFD. getResourceName then
    // gives that ID's full name in the package:id/tfFD form for the message, and txtLabor is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a partial object being returned, because every
    // public field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
