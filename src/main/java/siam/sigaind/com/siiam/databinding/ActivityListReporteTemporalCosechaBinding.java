/*
 * Maps the activity_list_reporte_temporal_cosecha layout onto fourteen typed view fields plus the
 * root. inflate creates the view tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each id in a fixed sequence and, once all are found, passes
 * them to the private constructor. A single absent view aborts the whole binding with a
 * NullPointerException, so no partially filled instance ever exists. Callers then display getRoot
 * and reach individual widgets through the public final fields.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import siam.sigaind.com.siiam.R;

public final class ActivityListReporteTemporalCosechaBinding {
  /**
   * Top view of the layout, readable only through getRoot. bind requires it to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a TableRow. The element with id Cabecera must be one, or bind's cast fails.
   */
  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnCompartir;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final AutoCompleteTextView cbmTrabajador;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  /**
   * Both spinners are required. A layout variant without either of them cannot be bound by this
   * class.
   */
  @NonNull
  public final Spinner spinnerLabor;

  @NonNull
  public final Spinner spinnerVagon;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  private ActivityListReporteTemporalCosechaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnBuscar, @NonNull Button btnCompartir, @NonNull Button btnRegistrar,
      @NonNull Button btnSalir, @NonNull AutoCompleteTextView cbmLote,
      @NonNull AutoCompleteTextView cbmTrabajador, @NonNull LinearLayout linearLayoutTabla,
      @NonNull Spinner spinnerLabor, @NonNull Spinner spinnerVagon, @NonNull TableLayout tabla,
      @NonNull EditText tfFecha, @NonNull EditText tfFecha2) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.btnCompartir = btnCompartir;
    this.btnRegistrar = btnRegistrar;
    this.btnSalir = btnSalir;
    this.cbmLote = cbmLote;
    this.cbmTrabajador = cbmTrabajador;
    this.linearLayoutTabla = linearLayoutTabla;
    this.spinnerLabor = spinnerLabor;
    this.spinnerVagon = spinnerVagon;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
  }

  /**
   * Gives back the stored root unchanged, whichever inflate or bind path created the binding.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityListReporteTemporalCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListReporteTemporalCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent. The parent, if
    // given, only shapes the root's layout params, and the manual addView that follows attaches it
    // when asked.
    View root = inflater.inflate(R.layout.activity_list_reporte_temporal_cosecha, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListReporteTemporalCosechaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, from Cabecera to tfFecha2.
      // When Cabecera and spinnerVagon are both absent, the error names Cabecera, because the
      // block is left at the first null.
      id = R.id.Cabecera;
      // Each cast trusts that the view with this id is of the declared type. A mismatched type
      // throws ClassCastException instead of reaching the missing-view message.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activity_horizontalView1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnCompartir;
      Button btnCompartir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCompartir == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      Button btnRegistrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cbmTrabajador;
      AutoCompleteTextView cbmTrabajador = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmTrabajador == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.spinnerLabor;
      // Spinner is android.widget.Spinner, so a layout element of an unrelated spinner class fails
      // this cast.
      Spinner spinnerLabor = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabor == null) {
        break missingId;
      }

      id = R.id.spinnerVagon;
      Spinner spinnerVagon = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerVagon == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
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

      // Reached only if every one of the fourteen lookups succeeded. rootView must itself be a
      // CoordinatorLayout for this cast to pass.
      return new ActivityListReporteTemporalCosechaBinding((CoordinatorLayout) rootView, Cabecera,
          activityHorizontalView1, btnBuscar, btnCompartir, btnRegistrar, btnSalir, cbmLote,
          cbmTrabajador, linearLayoutTabla, spinnerLabor, spinnerVagon, tabla, tfFecha, tfFecha2);
    }
    // After a break, id names the view that was not found. getResourceName turns it into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
