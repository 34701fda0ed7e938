/*
 * Gives typed access to twelve child views of the activity_list_presupuesto layout: two buttons,
 * four container layouts, two recycler views, two search views, a date field and a scroll
 * container. inflate inflates the layout and hands it to bind. bind checks each view by ID in a
 * fixed order and builds the binding only when all of them exist. The first missing one ends
 * binding with a NullPointerException that names its ID, and the root is cast to
 * CoordinatorLayout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityListPresupuestoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnProgramar;

  @NonNull
  public final LinearLayout layoutConfirmar;

  @NonNull
  public final LinearLayout layoutContenido;

  @NonNull
  public final LinearLayout layoutPresupuestos;

  @NonNull
  public final LinearLayout layoutProductos;

  /**
   * Two RecyclerView fields are bound from separate IDs, recyclerConfig and recyclerPresupuesto,
   * so a missing one of them is reported on its own.
   */
  @NonNull
  public final RecyclerView recyclerConfig;

  @NonNull
  public final RecyclerView recyclerPresupuesto;

  @NonNull
  public final LinearLayout scrollDatos;

  @NonNull
  public final SearchView svLabor;

  @NonNull
  public final SearchView svLote;

  @NonNull
  public final EditText tfFecha;

  /**
   * Private, with each argument already found by bind; a binding therefore never holds a null
   * view.
   */
  private ActivityListPresupuestoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAceptar, @NonNull Button btnProgramar,
      @NonNull LinearLayout layoutConfirmar, @NonNull LinearLayout layoutContenido,
      @NonNull LinearLayout layoutPresupuestos, @NonNull LinearLayout layoutProductos,
      @NonNull RecyclerView recyclerConfig, @NonNull RecyclerView recyclerPresupuesto,
      @NonNull LinearLayout scrollDatos, @NonNull SearchView svLabor, @NonNull SearchView svLote,
      @NonNull EditText tfFecha) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnProgramar = btnProgramar;
    this.layoutConfirmar = layoutConfirmar;
    this.layoutContenido = layoutContenido;
    this.layoutPresupuestos = layoutPresupuestos;
    this.layoutProductos = layoutProductos;
    this.recyclerConfig = recyclerConfig;
    this.recyclerPresupuesto = recyclerPresupuesto;
    this.scrollDatos = scrollDatos;
    this.svLabor = svLabor;
    this.svLote = svLote;
    this.tfFecha = tfFecha;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when the caller wants it
    // attached.
    View root = inflater.inflate(R.layout.activity_list_presupuesto, parent, false);
    if (attachToParent) {
      // Attaches only when asked; this needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPresupuestoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on failure, leaving id set to the ID that was
    // not found.
    missingId: {
      // The lookup order decides which ID is reported: if both btnAceptar and svLote were missing,
      // only btnAceptar would appear in the message.
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnProgramar;
      Button btnProgramar = ViewBindings.findChildViewById(rootView, id);
      if (btnProgramar == null) {
        break missingId;
      }

      id = R.id.layoutConfirmar;
      LinearLayout layoutConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmar == null) {
        break missingId;
      }

      id = R.id.layoutContenido;
      LinearLayout layoutContenido = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenido == null) {
        break missingId;
      }

      id = R.id.layoutPresupuestos;
      LinearLayout layoutPresupuestos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresupuestos == null) {
        break missingId;
      }

      id = R.id.layoutProductos;
      LinearLayout layoutProductos = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductos == null) {
        break missingId;
      }

      id = R.id.recyclerConfig;
      RecyclerView recyclerConfig = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfig == null) {
        break missingId;
      }

      id = R.id.recyclerPresupuesto;
      RecyclerView recyclerPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPresupuesto == null) {
        break missingId;
      }

      id = R.id.scrollDatos;
      LinearLayout scrollDatos = ViewBindings.findChildViewById(rootView, id);
      if (scrollDatos == null) {
        break missingId;
      }

      id = R.id.svLabor;
      SearchView svLabor = ViewBindings.findChildViewById(rootView, id);
      if (svLabor == null) {
        break missingId;
      }

      id = R.id.svLote;
      SearchView svLote = ViewBindings.findChildViewById(rootView, id);
      if (svLote == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityListPresupuestoBinding((CoordinatorLayout) rootView, btnAceptar,
          btnProgramar, layoutConfirmar, layoutContenido, layoutPresupuestos, layoutProductos,
          recyclerConfig, recyclerPresupuesto, scrollDatos, svLabor, svLote, tfFecha);
    }
    // Resolves the failing ID to its resource name in package:type/entry form, which makes the
    // missing view clear in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
