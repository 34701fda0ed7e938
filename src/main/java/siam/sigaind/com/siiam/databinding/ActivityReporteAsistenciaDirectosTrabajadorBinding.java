/*
 * Binds the views of the activity_reporte_asistencia_directos_trabajador layout to typed final
 * fields for an activity to use. Its root is a ConstraintLayout, and it has no left_drawer lookup.
 * It adds two AutoCompleteTextViews, cbmTrabajador and cbmTrabajadorFiltro, and two TextViews,
 * textTraba and textTrabaFiltro. Both inflate overloads delegate to bind, which finds all
 * thirty-three required views by id in a fixed order before constructing the object. A single
 * missing view makes bind throw, so no instance exists with a null field.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteAsistenciaDirectosTrabajadorBinding {
  /**
   * The root is exposed only through getRoot. Because bind casts the root to ConstraintLayout,
   * this layout's root element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final, are assigned once by the constructor, and are never null in an
   * instance returned by bind.
   */
  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final EditText cantHoras;

  @NonNull
  public final EditText cantTotal;

  @NonNull
  public final AutoCompleteTextView cbmLabor;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  /**
   * cbmTrabajador and cbmTrabajadorFiltro are required like every other view. A layout without
   * either id makes bind throw.
   */
  @NonNull
  public final AutoCompleteTextView cbmTrabajador;

  @NonNull
  public final AutoCompleteTextView cbmTrabajadorFiltro;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final EditText ha;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final EditText palmas;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs come from android.R ids, not the app's R class.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final TabWidget tabs;

  /**
   * textTraba and textTrabaFiltro are TextViews that bind looks up after the tab views and before
   * the numbered text views.
   */
  @NonNull
  public final TextView textTraba;

  @NonNull
  public final TextView textTrabaFiltro;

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
  public final TextView textView78;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFechaC;

  @NonNull
  public final EditText tfFechaC2;

  /**
   * The constructor is private, so callers must go through bind, which has already verified each
   * argument. The constructor only copies the thirty-four references: the root plus the
   * thirty-three views.
   */
  private ActivityReporteAsistenciaDirectosTrabajadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnBuscar, @NonNull Button btnGuardar, @NonNull Button btnSalir,
      @NonNull EditText cantHoras, @NonNull EditText cantTotal,
      @NonNull AutoCompleteTextView cbmLabor, @NonNull AutoCompleteTextView cbmLote,
      @NonNull AutoCompleteTextView cbmTrabajador,
      @NonNull AutoCompleteTextView cbmTrabajadorFiltro, @NonNull TextView dateDisplay,
      @NonNull EditText ha, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayoutTabla, @NonNull EditText palmas, @NonNull LinearLayout tab1,
      @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TableLayout tabla, @NonNull TabWidget tabs, @NonNull TextView textTraba,
      @NonNull TextView textTrabaFiltro, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView textView7,
      @NonNull TextView textView78, @NonNull EditText tfFecha, @NonNull EditText tfFechaC,
      @NonNull EditText tfFechaC2) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.btnGuardar = btnGuardar;
    this.btnSalir = btnSalir;
    this.cantHoras = cantHoras;
    this.cantTotal = cantTotal;
    this.cbmLabor = cbmLabor;
    this.cbmLote = cbmLote;
    this.cbmTrabajador = cbmTrabajador;
    this.cbmTrabajadorFiltro = cbmTrabajadorFiltro;
    this.dateDisplay = dateDisplay;
    this.ha = ha;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutTabla = linearLayoutTabla;
    this.palmas = palmas;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.textTraba = textTraba;
    this.textTrabaFiltro = textTrabaFiltro;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView7 = textView7;
    this.textView78 = textView78;
    this.tfFecha = tfFecha;
    this.tfFechaC = tfFechaC;
    this.tfFechaC2 = tfFechaC2;
  }

  /**
   * Returns the ConstraintLayout that bind received, which contains every bound view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root receives no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityReporteAsistenciaDirectosTrabajadorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Delegates to bind after inflation. When attachToParent is true, parent must be non-null,
   * because it receives the addView call.
   */
  @NonNull
  public static ActivityReporteAsistenciaDirectosTrabajadorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Parent is passed only so the inflater can generate layout
    // parameters, and the explicit addView below performs any attachment.
    View root = inflater.inflate(R.layout.activity_reporte_asistencia_directos_trabajador, parent, false);
    // The root is added to parent before bind runs, so a missing view is reported only after the
    // root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in turn. It returns the binding only if all
   * thirty-three are present; otherwise it throws NullPointerException naming the first missing
   * id. For example, with cbmLote present but cbmTrabajador absent, the message names
   * cbmTrabajador and the lookups from cbmTrabajadorFiltro onward are skipped.
   */
  @NonNull
  public static ActivityReporteAsistenciaDirectosTrabajadorBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the last assigned id survives the break and can be
    // reported.
    int id;
    // Every null check breaks out of this block to the single error path. Only a run with no break
    // reaches the return.
    missingId: {
      // Assigning id before each lookup keeps id equal to the view being checked, which is what
      // makes the error message accurate.
      id = R.id.Cabecera;
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activityHorizontal_view1;
      // The result of each lookup is cast to the expected widget class. A view that exists with
      // the wrong class throws ClassCastException instead of reaching the null check.
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.cantHoras;
      EditText cantHoras = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantHoras == null) {
        break missingId;
      }

      id = R.id.cantTotal;
      EditText cantTotal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantTotal == null) {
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

      // The cbmTrabajador and cbmTrabajadorFiltro lookups sit between cbmLote and dateDisplay. If
      // several views are missing, this order decides which one is reported.
      id = R.id.cbmTrabajador;
      AutoCompleteTextView cbmTrabajador = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmTrabajador == null) {
        break missingId;
      }

      id = R.id.cbmTrabajadorFiltro;
      AutoCompleteTextView cbmTrabajadorFiltro = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmTrabajadorFiltro == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.ha;
      EditText ha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ha == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.palmas;
      EditText palmas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palmas == null) {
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

      // These three tab views are found through android.R.id. The layout must use the platform ids
      // for them, or bind fails at the first of the three that is missing.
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

      // The textTraba and textTrabaFiltro lookups follow the tab views in the check order.
      id = R.id.textTraba;
      TextView textTraba = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTraba == null) {
        break missingId;
      }

      id = R.id.textTrabaFiltro;
      TextView textTrabaFiltro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTrabaFiltro == null) {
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

      id = R.id.textView78;
      TextView textView78 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFechaC;
      EditText tfFechaC = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaC == null) {
        break missingId;
      }

      id = R.id.tfFechaC2;
      EditText tfFechaC2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaC2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup succeeds. A root of
      // another class therefore fails here with ClassCastException.
      return new ActivityReporteAsistenciaDirectosTrabajadorBinding((ConstraintLayout) rootView,
          Cabecera, activityHorizontalView1, btnBuscar, btnGuardar, btnSalir, cantHoras, cantTotal,
          cbmLabor, cbmLote, cbmTrabajador, cbmTrabajadorFiltro, dateDisplay, ha, linearLayout3,
          linearLayoutTabla, palmas, tab1, tab2, tabcontent, tabhost, tabla, tabs, textTraba,
          textTrabaFiltro, textView3, textView4, textView50, textView51, textView7, textView78,
          tfFecha, tfFechaC, tfFechaC2);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message. This
    // code is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that bind and both inflate overloads never return null or a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
