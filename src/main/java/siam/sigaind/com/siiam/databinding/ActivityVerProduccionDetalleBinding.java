/*
 * Gives typed access to the views of the activity_ver_produccion_detalle layout: a root
 * CoordinatorLayout holding a LinearLayout, a RecyclerView and two TextViews. Both inflate
 * overloads turn the layout into a view tree and pass its root to bind. bind looks up each child
 * by id and only then builds an instance; it can also be called on a tree that was inflated
 * elsewhere. The constructor is private and reached only from bind, so every public field is
 * non-null once an instance exists.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import siam.sigaind.com.siiam.R;

public final class ActivityVerProduccionDetalleBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutDatos;

  @NonNull
  public final RecyclerView recyclerDatos;

  @NonNull
  public final TextView textoColumna;

  @NonNull
  public final TextView textoEncabezado;

  private ActivityVerProduccionDetalleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutDatos, @NonNull RecyclerView recyclerDatos,
      @NonNull TextView textoColumna, @NonNull TextView textoEncabezado) {
    this.rootView = rootView;
    this.layoutDatos = layoutDatos;
    this.recyclerDatos = recyclerDatos;
    this.textoColumna = textoColumna;
    this.textoEncabezado = textoEncabezado;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerProduccionDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerProduccionDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only lets the inflater build layout
    // parameters for the root, and the attach is done by hand below so the view is added once.
    View root = inflater.inflate(R.layout.activity_ver_produccion_detalle, parent, false);
    // With attachToParent true, a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerProduccionDetalleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first absent child: if both textoColumna and
    // textoEncabezado were missing, only textoColumna would be reported.
    missingId: {
      id = R.id.layoutDatos;
      LinearLayout layoutDatos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatos == null) {
        break missingId;
      }

      id = R.id.recyclerDatos;
      RecyclerView recyclerDatos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDatos == null) {
        break missingId;
      }

      id = R.id.textoColumna;
      TextView textoColumna = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoColumna == null) {
        break missingId;
      }

      id = R.id.textoEncabezado;
      TextView textoEncabezado = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoEncabezado == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other type fails here with a
      // ClassCastException, not with the missing-view error.
      return new ActivityVerProduccionDetalleBinding((CoordinatorLayout) rootView, layoutDatos,
          recyclerDatos, textoColumna, textoEncabezado);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
