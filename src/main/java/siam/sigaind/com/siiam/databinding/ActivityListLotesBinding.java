/*
 * Gives typed access to eight child views of the activity_list_lotes layout: a table with its
 * header row and scroll container, a search button and three spinners. inflate inflates the layout
 * and passes the root to bind. bind finds each view by ID in order and either builds the binding
 * with the root cast to CoordinatorLayout or throws a NullPointerException naming the first
 * missing ID.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityListLotesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Spinner cmbMaterial;

  @NonNull
  public final Spinner cmbSiembra;

  @NonNull
  public final Spinner cmbZonas;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TableLayout tabla;

  /**
   * Private; bind is the only caller, and only after all eight lookups succeed.
   */
  private ActivityListLotesBinding(@NonNull CoordinatorLayout rootView, @NonNull TableRow Cabecera,
      @NonNull HorizontalScrollView activityHorizontalView1, @NonNull Button btnBuscar,
      @NonNull Spinner cmbMaterial, @NonNull Spinner cmbSiembra, @NonNull Spinner cmbZonas,
      @NonNull LinearLayout linearLayoutTabla, @NonNull TableLayout tabla) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.cmbMaterial = cmbMaterial;
    this.cmbSiembra = cmbSiembra;
    this.cmbZonas = cmbZonas;
    this.linearLayoutTabla = linearLayoutTabla;
    this.tabla = tabla;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListLotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root stands alone until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListLotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; that keeps its return value as the layout root
    // for bind.
    View root = inflater.inflate(R.layout.activity_list_lotes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListLotesBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this labeled block means every lookup succeeded; a break leaves id set
    // to the ID that failed.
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

      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cmbMaterial;
      Spinner cmbMaterial = ViewBindings.findChildViewById(rootView, id);
      if (cmbMaterial == null) {
        break missingId;
      }

      id = R.id.cmbSiembra;
      Spinner cmbSiembra = ViewBindings.findChildViewById(rootView, id);
      if (cmbSiembra == null) {
        break missingId;
      }

      id = R.id.cmbZonas;
      Spinner cmbZonas = ViewBindings.findChildViewById(rootView, id);
      if (cmbZonas == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout; a root of another type throws a ClassCastException instead of
      // producing a binding.
      return new ActivityListLotesBinding((CoordinatorLayout) rootView, Cabecera,
          activityHorizontalView1, btnBuscar, cmbMaterial, cmbSiembra, cmbZonas, linearLayoutTabla,
          tabla);
    }
    // Builds the error text from the resource name of the failing ID, not from its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
