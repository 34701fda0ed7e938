/*
 * Holds typed references to the views of the activity_list_program_ordenes_agro layout, so callers
 * reach them through fields instead of repeated lookups. Both inflate methods end in bind, and a
 * caller that already has an inflated root can call bind directly. bind finds each of the sixteen
 * required views by ID in a fixed order, and only when all are found does it call the private
 * constructor, so every public field of a returned instance is non-null. A missing view stops the
 * search and raises a NullPointerException naming that resource.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityListProgramOrdenesAgroBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot; bind casts it to
   * CoordinatorLayout, so a layout whose root is another type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and each matches one ID that
   * bind requires.
   */
  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnAvanzado;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnNuevo;

  @NonNull
  public final ImageButton btnPdf;

  @NonNull
  public final Button btnPresupuesto;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final AutoCompleteTextView cbmLabId;

  @NonNull
  public final AutoCompleteTextView cbmLotId;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final LinearLayout scrollDatosLotes;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the view tree.
   */
  private ActivityListProgramOrdenesAgroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnAvanzado, @NonNull Button btnBuscar, @NonNull Button btnNuevo,
      @NonNull ImageButton btnPdf, @NonNull Button btnPresupuesto, @NonNull Button btnSalir,
      @NonNull Button btnSync, @NonNull AutoCompleteTextView cbmLabId,
      @NonNull AutoCompleteTextView cbmLotId, @NonNull LinearLayout linearLayoutTabla,
      @NonNull LinearLayout scrollDatosLotes, @NonNull TableLayout tabla, @NonNull EditText tfFecha,
      @NonNull EditText tfFecha2) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnAvanzado = btnAvanzado;
    this.btnBuscar = btnBuscar;
    this.btnNuevo = btnNuevo;
    this.btnPdf = btnPdf;
    this.btnPresupuesto = btnPresupuesto;
    this.btnSalir = btnSalir;
    this.btnSync = btnSync;
    this.cbmLabId = cbmLabId;
    this.cbmLotId = cbmLotId;
    this.linearLayoutTabla = linearLayoutTabla;
    this.scrollDatosLotes = scrollDatosLotes;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListProgramOrdenesAgroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListProgramOrdenesAgroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout parameters for the root;
    // attaching is always false here and done by addView below, so root is the inflated layout
    // rather than the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_list_program_ordenes_agro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListProgramOrdenesAgroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so breaking out of this block leaves id set to
    // the first view that was not found, and later IDs are never checked. Example: if btnBuscar is
    // absent, id equals R.id.btnBuscar when control reaches the throw.
    missingId: {
      id = R.id.Cabecera;
      TableRow Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activity_horizontal_view1;
      HorizontalScrollView activityHorizontalView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnAvanzado;
      Button btnAvanzado = ViewBindings.findChildViewById(rootView, id);
      if (btnAvanzado == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnNuevo;
      Button btnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      ImageButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btnPresupuesto;
      Button btnPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (btnPresupuesto == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.cbmLabId;
      AutoCompleteTextView cbmLabId = ViewBindings.findChildViewById(rootView, id);
      if (cbmLabId == null) {
        break missingId;
      }

      id = R.id.cbmLotId;
      AutoCompleteTextView cbmLotId = ViewBindings.findChildViewById(rootView, id);
      if (cbmLotId == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.scrollDatosLotes;
      LinearLayout scrollDatosLotes = ViewBindings.findChildViewById(rootView, id);
      if (scrollDatosLotes == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFecha2;
      EditText tfFecha2 = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityListProgramOrdenesAgroBinding((CoordinatorLayout) rootView, Cabecera,
          activityHorizontalView1, btnAvanzado, btnBuscar, btnNuevo, btnPdf, btnPresupuesto,
          btnSalir, btnSync, cbmLabId, cbmLotId, linearLayoutTabla, scrollDatosLotes, tabla, tfFecha,
          tfFecha2);
    }
    // Converts the numeric ID into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
