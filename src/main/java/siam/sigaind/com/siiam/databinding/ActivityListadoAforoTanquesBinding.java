/*
 * Ties the views of the activity_listado_aforo_tanques layout to typed fields, so callers skip
 * repeated ID lookups. Either inflate overload builds the layout and passes the new root to bind.
 * Callers can also call bind directly on a view that already holds this layout. bind finds the add
 * button, search button, record list and date field under that root and builds the object through
 * the private constructor. getRoot returns the outer CoordinatorLayout, ready to serve as the
 * screen's content view.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

public final class ActivityListadoAforoTanquesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final RecyclerView recyclerRegistros;

  @NonNull
  public final EditText tfFecha;

  private ActivityListadoAforoTanquesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull Button btnBuscar,
      @NonNull RecyclerView recyclerRegistros, @NonNull EditText tfFecha) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBuscar = btnBuscar;
    this.recyclerRegistros = recyclerRegistros;
    this.tfFecha = tfFecha;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListadoAforoTanquesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false creates the root without parent layout parameters and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListadoAforoTanquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attaching is left
    // to the step below. That keeps the returned root equal to the layout's own top view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_listado_aforo_tanques, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListadoAforoTanquesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break skips the return and jumps to the error code after the block. id still holds the
    // last ID tried, so if btnAdd is found but btnBuscar is not, the message names btnBuscar.
    missingId: {
      id = R.id.btnAdd;
      FloatingActionButton btnAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerRegistros;
      RecyclerView recyclerRegistros = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerRegistros == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException here,
      // after all four lookups have passed.
      return new ActivityListadoAforoTanquesBinding((CoordinatorLayout) rootView, btnAdd, btnBuscar,
          recyclerRegistros, tfFecha);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
