/*
 * Gives typed access to nine child views of the activity_list_duplicar_programacion layout, so
 * callers need no findViewById calls. An instance comes either from inflate, which inflates the
 * layout and hands the root to bind, or from bind on a view tree that already exists. bind looks
 * up each child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID. When every view is found, bind casts the root to
 * CoordinatorLayout and passes all the views to the private constructor, so each public field of a
 * returned instance refers to a view that was found.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityListDuplicarProgramacionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnConfirmarProg;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final CheckBox checkAllLote;

  @NonNull
  public final LinearLayout layoutContenidoLotes;

  @NonNull
  public final LinearLayout layoutSelectLotes;

  @NonNull
  public final RecyclerView recyclerConfig;

  @NonNull
  public final LinearLayout scrollDatosLotes;

  @NonNull
  public final SearchView svLabor;

  @NonNull
  public final EditText tfFecha;

  /**
   * Private, so the only way to create an instance is through bind, which has already checked each
   * argument for null.
   */
  private ActivityListDuplicarProgramacionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnConfirmarProg, @NonNull Button btnSalir, @NonNull CheckBox checkAllLote,
      @NonNull LinearLayout layoutContenidoLotes, @NonNull LinearLayout layoutSelectLotes,
      @NonNull RecyclerView recyclerConfig, @NonNull LinearLayout scrollDatosLotes,
      @NonNull SearchView svLabor, @NonNull EditText tfFecha) {
    this.rootView = rootView;
    this.btnConfirmarProg = btnConfirmarProg;
    this.btnSalir = btnSalir;
    this.checkAllLote = checkAllLote;
    this.layoutContenidoLotes = layoutContenidoLotes;
    this.layoutSelectLotes = layoutSelectLotes;
    this.recyclerConfig = recyclerConfig;
    this.scrollDatosLotes = scrollDatosLotes;
    this.svLabor = svLabor;
    this.tfFecha = tfFecha;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListDuplicarProgramacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached to anything and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDuplicarProgramacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the inflater
    // returns the layout root rather than the parent; that root is what bind needs, and the attach
    // is done explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_list_duplicar_programacion, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDuplicarProgramacionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups sit in a labeled block, so a failed lookup can break out while id still holds
    // the ID that failed; the code after the block uses that value for the error message.
    missingId: {
      id = R.id.btnConfirmarProg;
      Button btnConfirmarProg = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarProg == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.checkAllLote;
      CheckBox checkAllLote = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLote == null) {
        break missingId;
      }

      id = R.id.layoutContenidoLotes;
      LinearLayout layoutContenidoLotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenidoLotes == null) {
        break missingId;
      }

      id = R.id.layoutSelectLotes;
      LinearLayout layoutSelectLotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLotes == null) {
        break missingId;
      }

      id = R.id.recyclerConfig;
      RecyclerView recyclerConfig = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfig == null) {
        break missingId;
      }

      id = R.id.scrollDatosLotes;
      LinearLayout scrollDatosLotes = ViewBindings.findChildViewById(rootView, id);
      if (scrollDatosLotes == null) {
        break missingId;
      }

      id = R.id.svLabor;
      SearchView svLabor = ViewBindings.findChildViewById(rootView, id);
      if (svLabor == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new ActivityListDuplicarProgramacionBinding((CoordinatorLayout) rootView,
          btnConfirmarProg, btnSalir, checkAllLote, layoutContenidoLotes, layoutSelectLotes,
          recyclerConfig, scrollDatosLotes, svLabor, tfFecha);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing tfFecha is
    // reported by its name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
