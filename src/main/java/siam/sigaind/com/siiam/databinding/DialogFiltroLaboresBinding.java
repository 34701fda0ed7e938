/*
 * Wraps the dialog_filtro_labores layout, exposing a search button, a RecyclerView and two text
 * inputs beside the RelativeLayout root. The inflate overloads create the views and route them
 * through bind, which checks four ids in order and throws on the first one not found. A successful
 * bind only stores references; this class sets no adapter, listener or filter on any of them.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

public final class DialogFiltroLaboresBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuscar;

  /**
   * bind checks only that this list exists, so it carries no adapter or layout manager from this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerLabores;

  @NonNull
  public final EditText tfCodigo;

  @NonNull
  public final EditText tfNombre;

  private DialogFiltroLaboresBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBuscar,
      @NonNull RecyclerView recyclerLabores, @NonNull EditText tfCodigo,
      @NonNull EditText tfNombre) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.recyclerLabores = recyclerLabores;
    this.tfCodigo = tfCodigo;
    this.tfNombre = tfNombre;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltroLaboresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltroLaboresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when present, only shapes the root's layout params here; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filtro_labores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltroLaboresBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerLabores;
      // The cast assumes the view under this id is a RecyclerView; any other type throws
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerLabores = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerLabores == null) {
        break missingId;
      }

      id = R.id.tfCodigo;
      EditText tfCodigo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCodigo == null) {
        break missingId;
      }

      id = R.id.tfNombre;
      EditText tfNombre = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfNombre == null) {
        break missingId;
      }

      return new DialogFiltroLaboresBinding((RelativeLayout) rootView, btnBuscar, recyclerLabores,
          tfCodigo, tfNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
