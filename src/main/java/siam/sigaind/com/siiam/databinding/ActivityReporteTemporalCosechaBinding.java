/*
 * Holds typed references to the views of the activity_reporte_temporal_cosecha layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads inflate that layout and pass
 * the result to bind. bind looks up fifty child views by id in a fixed order and, only when every
 * one is present, hands them and the root to the private constructor. The first absent id stops
 * the lookups and is reported by resource name in a NullPointerException, so a binding either
 * holds every view or is never created. The root must be a CoordinatorLayout, because bind casts
 * it.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

/**
 * Instances are immutable: each view reference is a final field set once by the constructor, and
 * inflate or bind is the only way to obtain one.
 */
public final class ActivityReporteTemporalCosechaBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind, cast to
   * CoordinatorLayout, not one of the looked-up children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is annotated NonNull because bind refuses to build an
   * instance when the lookup for it returns null, so callers need no null checks.
   */
  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final AutoCompleteTextView cbmTrabajador;

  @NonNull
  public final FrameLayout fragment;

  /**
   * The seven imageButtonEliminarTra fields are each looked up by their own id. Changing how many
   * there are means changing the field, the constructor parameter, the lookup and the constructor
   * call together.
   */
  @NonNull
  public final ImageButton imageButtonEliminarTra1;

  @NonNull
  public final ImageButton imageButtonEliminarTra2;

  @NonNull
  public final ImageButton imageButtonEliminarTra3;

  @NonNull
  public final ImageButton imageButtonEliminarTra4;

  @NonNull
  public final ImageButton imageButtonEliminarTra5;

  @NonNull
  public final ImageButton imageButtonEliminarTra6;

  @NonNull
  public final ImageButton imageButtonEliminarTra7;

  @NonNull
  public final TextView labelLineas;

  @NonNull
  public final LinearLayout layoutTraLaborCuatro;

  @NonNull
  public final LinearLayout layoutTraLaborDos;

  @NonNull
  public final LinearLayout layoutTraLaborTres;

  @NonNull
  public final LinearLayout layoutTraLaborUno;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TextView nomLabCos1;

  @NonNull
  public final TextView nomLabCos2;

  @NonNull
  public final TextView nomLabCos3;

  @NonNull
  public final TextView nomLabCosTrac;

  @NonNull
  public final Spinner spinnerLaborCuatro;

  @NonNull
  public final Spinner spinnerLaborDos;

  @NonNull
  public final Spinner spinnerLaborTres;

  @NonNull
  public final Spinner spinnerLaborUno;

  @NonNull
  public final Spinner spinnerVagon;

  @NonNull
  public final Spinner spnSupervisor;

  /**
   * Backed by the resource id tab_1, with the underscore dropped in the field name. tab2 likewise
   * comes from tab_2.
   */
  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  /**
   * tabcontent, tabhost and tabs are bound to framework ids from android.R.id rather than the
   * app's R.id. These are the ids a TabHost expects for its content frame and tab widget.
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
  public final EditText tfFecha;

  @NonNull
  public final EditText tfLinea1;

  @NonNull
  public final EditText tfLinea2;

  @NonNull
  public final EditText tfRacimosF;

  @NonNull
  public final EditText tfTrabLaborDosDos;

  @NonNull
  public final EditText tfTrabLaborTresDos;

  @NonNull
  public final EditText tfTrabajadorCorteDos;

  @NonNull
  public final EditText tfTrabajadorCuatro;

  @NonNull
  public final EditText tfTrabajadorDos;

  @NonNull
  public final EditText tfTrabajadorTres;

  @NonNull
  public final EditText tfTrabajadorUno;

  @NonNull
  public final TextView tvNumRegistros;

  @NonNull
  public final TextView tvRacimosCantidad;

  /**
   * Private so that instances come only from bind, after every reference has been checked against
   * null. bind passes arguments by position, so parameter order must match that call. Two views of
   * the same type swapped in one place would bind without error to the wrong fields.
   */
  private ActivityReporteTemporalCosechaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnRegistrar, @NonNull Button btnSalir, @NonNull AutoCompleteTextView cbmLote,
      @NonNull AutoCompleteTextView cbmTrabajador, @NonNull FrameLayout fragment,
      @NonNull ImageButton imageButtonEliminarTra1, @NonNull ImageButton imageButtonEliminarTra2,
      @NonNull ImageButton imageButtonEliminarTra3, @NonNull ImageButton imageButtonEliminarTra4,
      @NonNull ImageButton imageButtonEliminarTra5, @NonNull ImageButton imageButtonEliminarTra6,
      @NonNull ImageButton imageButtonEliminarTra7, @NonNull TextView labelLineas,
      @NonNull LinearLayout layoutTraLaborCuatro, @NonNull LinearLayout layoutTraLaborDos,
      @NonNull LinearLayout layoutTraLaborTres, @NonNull LinearLayout layoutTraLaborUno,
      @NonNull TextView lblLote, @NonNull LinearLayout linearLayoutTabla,
      @NonNull TextView nomLabCos1, @NonNull TextView nomLabCos2, @NonNull TextView nomLabCos3,
      @NonNull TextView nomLabCosTrac, @NonNull Spinner spinnerLaborCuatro,
      @NonNull Spinner spinnerLaborDos, @NonNull Spinner spinnerLaborTres,
      @NonNull Spinner spinnerLaborUno, @NonNull Spinner spinnerVagon, @NonNull Spinner spnSupervisor,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TableLayout tabla, @NonNull TabWidget tabs,
      @NonNull EditText tfFecha, @NonNull EditText tfLinea1, @NonNull EditText tfLinea2,
      @NonNull EditText tfRacimosF, @NonNull EditText tfTrabLaborDosDos,
      @NonNull EditText tfTrabLaborTresDos, @NonNull EditText tfTrabajadorCorteDos,
      @NonNull EditText tfTrabajadorCuatro, @NonNull EditText tfTrabajadorDos,
      @NonNull EditText tfTrabajadorTres, @NonNull EditText tfTrabajadorUno,
      @NonNull TextView tvNumRegistros, @NonNull TextView tvRacimosCantidad) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnRegistrar = btnRegistrar;
    this.btnSalir = btnSalir;
    this.cbmLote = cbmLote;
    this.cbmTrabajador = cbmTrabajador;
    this.fragment = fragment;
    this.imageButtonEliminarTra1 = imageButtonEliminarTra1;
    this.imageButtonEliminarTra2 = imageButtonEliminarTra2;
    this.imageButtonEliminarTra3 = imageButtonEliminarTra3;
    this.imageButtonEliminarTra4 = imageButtonEliminarTra4;
    this.imageButtonEliminarTra5 = imageButtonEliminarTra5;
    this.imageButtonEliminarTra6 = imageButtonEliminarTra6;
    this.imageButtonEliminarTra7 = imageButtonEliminarTra7;
    this.labelLineas = labelLineas;
    this.layoutTraLaborCuatro = layoutTraLaborCuatro;
    this.layoutTraLaborDos = layoutTraLaborDos;
    this.layoutTraLaborTres = layoutTraLaborTres;
    this.layoutTraLaborUno = layoutTraLaborUno;
    this.lblLote = lblLote;
    this.linearLayoutTabla = linearLayoutTabla;
    this.nomLabCos1 = nomLabCos1;
    this.nomLabCos2 = nomLabCos2;
    this.nomLabCos3 = nomLabCos3;
    this.nomLabCosTrac = nomLabCosTrac;
    this.spinnerLaborCuatro = spinnerLaborCuatro;
    this.spinnerLaborDos = spinnerLaborDos;
    this.spinnerLaborTres = spinnerLaborTres;
    this.spinnerLaborUno = spinnerLaborUno;
    this.spinnerVagon = spinnerVagon;
    this.spnSupervisor = spnSupervisor;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabla = tabla;
    this.tabs = tabs;
    this.tfFecha = tfFecha;
    this.tfLinea1 = tfLinea1;
    this.tfLinea2 = tfLinea2;
    this.tfRacimosF = tfRacimosF;
    this.tfTrabLaborDosDos = tfTrabLaborDosDos;
    this.tfTrabLaborTresDos = tfTrabLaborTresDos;
    this.tfTrabajadorCorteDos = tfTrabajadorCorteDos;
    this.tfTrabajadorCuatro = tfTrabajadorCuatro;
    this.tfTrabajadorDos = tfTrabajadorDos;
    this.tfTrabajadorTres = tfTrabajadorTres;
    this.tfTrabajadorUno = tfTrabajadorUno;
    this.tvNumRegistros = tvNumRegistros;
    this.tvRacimosCantidad = tvRacimosCantidad;
  }

  /**
   * Returns the root view that was passed to bind. Every public field references a descendant of
   * it, so this is the view to attach or display.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The inflated root gets no layout params from a parent and
   * is not attached anywhere, which leaves attaching to the caller.
   */
  @NonNull
  public static ActivityReporteTemporalCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because this method calls
   * parent.addView itself. A null parent combined with true throws NullPointerException at that
   * call.
   */
  @NonNull
  public static ActivityReporteTemporalCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent. A given parent still supplies layout params for that root. Letting
    // the inflater attach would return the parent instead, and bind would then cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_reporte_temporal_cosecha, parent, false);
    // Attaching happens after inflation but before bind. If bind then throws, the new root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and null checks with direct callers of bind, so an incomplete layout fails
    // here with the same exception.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated from this layout. Every id must be found under
   * rootView or an exception is thrown; no partially filled binding is ever returned.
   */
  @NonNull
  public static ActivityReporteTemporalCosechaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump with break straight to the error path after
    // it, skipping the remaining lookups and the return. Reaching the end of the block without a
    // break means all fifty views were found.
    missingId: {
      id = R.id.Cabecera;
      // findChildViewById returns whatever view type the local variable declares. A view whose id
      // matches but whose class differs from that type fails with a ClassCastException at this
      // assignment, not with the missing-view exception.
      TableRow Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activityHorizontalView1;
      HorizontalScrollView activityHorizontalView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      Button btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      // If this lookup returns null, the break leaves id equal to R.id.btnSalir, and the exception
      // names that id. Later views such as cbmLote are then never looked up.
      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cbmTrabajador;
      AutoCompleteTextView cbmTrabajador = ViewBindings.findChildViewById(rootView, id);
      if (cbmTrabajador == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra1;
      ImageButton imageButtonEliminarTra1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra1 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra2;
      ImageButton imageButtonEliminarTra2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra2 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra3;
      ImageButton imageButtonEliminarTra3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra3 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra4;
      ImageButton imageButtonEliminarTra4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra4 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra5;
      ImageButton imageButtonEliminarTra5 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra5 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra6;
      ImageButton imageButtonEliminarTra6 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra6 == null) {
        break missingId;
      }

      id = R.id.imageButtonEliminarTra7;
      ImageButton imageButtonEliminarTra7 = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEliminarTra7 == null) {
        break missingId;
      }

      id = R.id.labelLineas;
      TextView labelLineas = ViewBindings.findChildViewById(rootView, id);
      if (labelLineas == null) {
        break missingId;
      }

      id = R.id.layoutTraLaborCuatro;
      LinearLayout layoutTraLaborCuatro = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraLaborCuatro == null) {
        break missingId;
      }

      id = R.id.layoutTraLaborDos;
      LinearLayout layoutTraLaborDos = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraLaborDos == null) {
        break missingId;
      }

      id = R.id.layoutTraLaborTres;
      LinearLayout layoutTraLaborTres = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraLaborTres == null) {
        break missingId;
      }

      id = R.id.layoutTraLaborUno;
      LinearLayout layoutTraLaborUno = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraLaborUno == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.nomLabCos1;
      TextView nomLabCos1 = ViewBindings.findChildViewById(rootView, id);
      if (nomLabCos1 == null) {
        break missingId;
      }

      id = R.id.nomLabCos2;
      TextView nomLabCos2 = ViewBindings.findChildViewById(rootView, id);
      if (nomLabCos2 == null) {
        break missingId;
      }

      id = R.id.nomLabCos3;
      TextView nomLabCos3 = ViewBindings.findChildViewById(rootView, id);
      if (nomLabCos3 == null) {
        break missingId;
      }

      id = R.id.nomLabCosTrac;
      TextView nomLabCosTrac = ViewBindings.findChildViewById(rootView, id);
      if (nomLabCosTrac == null) {
        break missingId;
      }

      id = R.id.spinnerLaborCuatro;
      Spinner spinnerLaborCuatro = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborCuatro == null) {
        break missingId;
      }

      id = R.id.spinnerLaborDos;
      Spinner spinnerLaborDos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborDos == null) {
        break missingId;
      }

      id = R.id.spinnerLaborTres;
      Spinner spinnerLaborTres = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborTres == null) {
        break missingId;
      }

      id = R.id.spinnerLaborUno;
      Spinner spinnerLaborUno = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborUno == null) {
        break missingId;
      }

      id = R.id.spinnerVagon;
      Spinner spinnerVagon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVagon == null) {
        break missingId;
      }

      id = R.id.spnSupervisor;
      Spinner spnSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (spnSupervisor == null) {
        break missingId;
      }

      // Lookups are sorted by field name rather than grouped by kind of view. When several views
      // are missing, only the first one in this sequence is reported.
      id = R.id.tab_1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // getResourceName also resolves framework ids, so a missing view here would be reported with
      // an android package prefix rather than the app's.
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

      id = R.id.tfRacimosF;
      EditText tfRacimosF = ViewBindings.findChildViewById(rootView, id);
      if (tfRacimosF == null) {
        break missingId;
      }

      id = R.id.tfTrabLaborDosDos;
      EditText tfTrabLaborDosDos = ViewBindings.findChildViewById(rootView, id);
      if (tfTrabLaborDosDos == null) {
        break missingId;
      }

      id = R.id.tfTrabLaborTresDos;
      EditText tfTrabLaborTresDos = ViewBindings.findChildViewById(rootView, id);
      if (tfTrabLaborTresDos == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorCorteDos;
      EditText tfTrabajadorCorteDos = ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorCorteDos == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorCuatro;
      EditText tfTrabajadorCuatro = ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorCuatro == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorDos;
      EditText tfTrabajadorDos = ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorDos == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorTres;
      EditText tfTrabajadorTres = ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorTres == null) {
        break missingId;
      }

      id = R.id.tfTrabajadorUno;
      EditText tfTrabajadorUno = ViewBindings.findChildViewById(rootView, id);
      if (tfTrabajadorUno == null) {
        break missingId;
      }

      id = R.id.tvNumRegistros;
      TextView tvNumRegistros = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRegistros == null) {
        break missingId;
      }

      id = R.id.tvRacimosCantidad;
      TextView tvRacimosCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvRacimosCantidad == null) {
        break missingId;
      }

      // Reached only after all fifty lookups succeed. The cast requires the inflated root to be a
      // CoordinatorLayout; any other root type throws ClassCastException here rather than the
      // missing-view exception.
      return new ActivityReporteTemporalCosechaBinding((CoordinatorLayout) rootView, Cabecera,
          activityHorizontalView1, btnRegistrar, btnSalir, cbmLote, cbmTrabajador, fragment,
          imageButtonEliminarTra1, imageButtonEliminarTra2, imageButtonEliminarTra3,
          imageButtonEliminarTra4, imageButtonEliminarTra5, imageButtonEliminarTra6,
          imageButtonEliminarTra7, labelLineas, layoutTraLaborCuatro, layoutTraLaborDos,
          layoutTraLaborTres, layoutTraLaborUno, lblLote, linearLayoutTabla, nomLabCos1, nomLabCos2,
          nomLabCos3, nomLabCosTrac, spinnerLaborCuatro, spinnerLaborDos, spinnerLaborTres,
          spinnerLaborUno, spinnerVagon, spnSupervisor, tab1, tab2, tabcontent, tabhost, tabla, tabs,
          tfFecha, tfLinea1, tfLinea2, tfRacimosF, tfTrabLaborDosDos, tfTrabLaborTresDos,
          tfTrabajadorCorteDos, tfTrabajadorCuatro, tfTrabajadorDos, tfTrabajadorTres, tfTrabajadorUno,
          tvNumRegistros, tvRacimosCantidad);
    }
    // Reached only through a break, so id names the view that was null. getResourceName gives a
    // name of the form package:type/entry, for example one ending in id/tfFecha. An id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this NullPointerException needs no throws clause on bind or inflate. It
    // propagates to whatever code inflated or bound the layout, and its message carries the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
