/*
 * Holds typed references to the views of the activity_evaluacion_censos layout, whose root must be
 * a CoordinatorLayout. Both inflate methods lead into bind, which looks up the twelve required ids
 * in a fixed order, casts each view to its widget type and passes them to the private constructor.
 * The first id that is not found stops the walk and is reported in a NullPointerException. Fields
 * are final, so a binding stays tied to the tree it was built from.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import siam.sigaind.com.siiam.R;

public final class ActivityEvaluacionCensosBinding {
  private final CoordinatorLayout rootView;

  /**
   * Capitalised because the layout id is Cabecera; the field names copy their ids except tfFecha,
   * tfFecha2, tfLinea1 and tfLinea2, whose ids use tf_.
   */
  public final TableRow Cabecera;

  public final HorizontalScrollView activityHorizontalView1;

  public final Button btnBuscar;

  public final Button btnSync;

  public final Spinner cmbEnfermedad;

  public final LinearLayout linearLayoutTabla;

  public final TableLayout tabla;

  public final EditText tfFecha;

  public final EditText tfFecha2;

  public final EditText tfLinea1;

  public final EditText tfLinea2;

  public final AutoCompleteTextView txtLote;

  /**
   * The parameter order must match the arguments in bind's return, because several parameters
   * share the EditText or Button type and a swap would still compile.
   */
  private ActivityEvaluacionCensosBinding(CoordinatorLayout rootView,
      TableRow Cabecera, HorizontalScrollView activityHorizontalView1,
      Button btnBuscar, Button btnSync, Spinner cmbEnfermedad,
      LinearLayout linearLayoutTabla, TableLayout tabla, EditText tfFecha,
      EditText tfFecha2, EditText tfLinea1, EditText tfLinea2,
      AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.btnSync = btnSync;
    this.cmbEnfermedad = cmbEnfermedad;
    this.linearLayoutTabla = linearLayoutTabla;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.tfLinea1 = tfLinea1;
    this.tfLinea2 = tfLinea2;
    this.txtLote = txtLote;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityEvaluacionCensosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent after inflation and before bind, and parent must be non-null
   * whenever attachToParent is true.
   */
  public static ActivityEvaluacionCensosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluacion_censos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEvaluacionCensosBinding bind(View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.Cabecera;
      // Example: a layout without btnSync passes the first two checks on Cabecera and
      // activityHorizontalView1, passes btnBuscar, then breaks out holding R.id.btnSync, and the
      // message names that id.
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activityHorizontalView1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.cmbEnfermedad;
      Spinner cmbEnfermedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbEnfermedad == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = R.id.tf_fecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tf_fecha2;
      EditText tfFecha2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      id = R.id.tf_linea1;
      EditText tfLinea1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea1 == null) {
        break missingId;
      }

      id = R.id.tf_linea2;
      EditText tfLinea2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLinea2 == null) {
        break missingId;
      }

      id = R.id.txtLote;
      AutoCompleteTextView txtLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      // If the root is some other type, this cast fails with ClassCastException rather than the
      // NullPointerException below.
      return new ActivityEvaluacionCensosBinding((CoordinatorLayout) rootView, Cabecera,
          activityHorizontalView1, btnBuscar, btnSync, cmbEnfermedad, linearLayoutTabla, tabla,
          tfFecha, tfFecha2, tfLinea1, tfLinea2, txtLote);
    }
    // getResourceName turns the failed int id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
