/*
 * Gives typed access to fifteen child views of the activity_list_labores_por_tiquete_fruto layout,
 * including a table, its header row, several filter inputs and two image views. As in the other
 * binding classes, inflate inflates the layout and delegates to bind, and bind resolves every view
 * by ID before calling the private constructor. The first missing view in the lookup order stops
 * binding with a NullPointerException that names its ID. The root is cast to ConstraintLayout, so
 * this binding fits only a layout whose root has that type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityListLaboresPorTiqueteFrutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital letter because it is named after the R.id.Cabecera
   * identifier exactly as written.
   */
  @NonNull
  public final TableRow Cabecera;

  /**
   * Bound from R.id.activity_horizontal_view1; the underscored ID becomes this camel-case field
   * name.
   */
  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final AutoCompleteTextView cbmtrabId;

  @NonNull
  public final ImageView icExpandir;

  @NonNull
  public final ImageView icOcultar;

  @NonNull
  public final LinearLayout layoutFiltros;

  @NonNull
  public final LinearLayout layoutMostrarFiltros;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final Spinner spnLabores;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  @NonNull
  public final TextView txtFiltros;

  /**
   * Takes the sixteen values that bind has already checked, root first, in the same order as the
   * fields.
   */
  private ActivityListLaboresPorTiqueteFrutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnBuscar, @NonNull AutoCompleteTextView cbmLote,
      @NonNull AutoCompleteTextView cbmtrabId, @NonNull ImageView icExpandir,
      @NonNull ImageView icOcultar, @NonNull LinearLayout layoutFiltros,
      @NonNull LinearLayout layoutMostrarFiltros, @NonNull LinearLayout linearLayoutTabla,
      @NonNull Spinner spnLabores, @NonNull TableLayout tabla, @NonNull EditText tfFecha,
      @NonNull EditText tfFecha2, @NonNull TextView txtFiltros) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.cbmLote = cbmLote;
    this.cbmtrabId = cbmtrabId;
    this.icExpandir = icExpandir;
    this.icOcultar = icOcultar;
    this.layoutFiltros = layoutFiltros;
    this.layoutMostrarFiltros = layoutMostrarFiltros;
    this.linearLayoutTabla = linearLayoutTabla;
    this.spnLabores = spnLabores;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.txtFiltros = txtFiltros;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListLaboresPorTiqueteFrutoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, which suits an activity that passes getRoot
    // to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListLaboresPorTiqueteFrutoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is hard-coded to false here so that the layout root, not the parent, comes
    // back; parent is still passed so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.activity_list_labores_por_tiquete_fruto, parent, false);
    // Attaching is done by hand only on request, and a null parent with a true flag fails in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListLaboresPorTiqueteFrutoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block while id keeps the ID that failed, so the
    // code below the block can name the missing view.
    missingId: {
      // Lookups run in the order listed here, so when several views are missing only the first one
      // in this order is reported.
      id = R.id.Cabecera;
      TableRow Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      // The ID keeps its underscores here, even though the local variable and field use camel
      // case.
      id = R.id.activity_horizontal_view1;
      HorizontalScrollView activityHorizontalView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cbmtrabId;
      AutoCompleteTextView cbmtrabId = ViewBindings.findChildViewById(rootView, id);
      if (cbmtrabId == null) {
        break missingId;
      }

      id = R.id.icExpandir;
      ImageView icExpandir = ViewBindings.findChildViewById(rootView, id);
      if (icExpandir == null) {
        break missingId;
      }

      id = R.id.icOcultar;
      ImageView icOcultar = ViewBindings.findChildViewById(rootView, id);
      if (icOcultar == null) {
        break missingId;
      }

      id = R.id.layoutFiltros;
      LinearLayout layoutFiltros = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltros == null) {
        break missingId;
      }

      id = R.id.layoutMostrarFiltros;
      LinearLayout layoutMostrarFiltros = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostrarFiltros == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.spnLabores;
      Spinner spnLabores = ViewBindings.findChildViewById(rootView, id);
      if (spnLabores == null) {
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

      id = R.id.txtFiltros;
      TextView txtFiltros = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltros == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ActivityListLaboresPorTiqueteFrutoBinding((ConstraintLayout) rootView, Cabecera,
          activityHorizontalView1, btnBuscar, cbmLote, cbmtrabId, icExpandir, icOcultar,
          layoutFiltros, layoutMostrarFiltros, linearLayoutTabla, spnLabores, tabla, tfFecha,
          tfFecha2, txtFiltros);
    }
    // Runs only after a break, when id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
