/*
 * Binds the activity_registrar_proveedores layout along the same path: the tree is inflated
 * without attaching, added to a parent only on request, then searched for twelve required views by
 * id. Each lookup must succeed before the next one runs. The first failure skips construction and
 * throws a NullPointerException carrying that view's resource name. A returned holder therefore
 * has the CoordinatorLayout root and every child reference non-null and fixed.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * Only the static bind method can build an instance, and all fields are final.
 */
public final class ActivityRegistrarProveedoresBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRegistrar;

  /**
   * Uses the com.getbase FloatingActionButton class, so a button of any other class at this id
   * fails the cast in bind.
   */
  @NonNull
  public final FloatingActionButton btnUbicacion;

  @NonNull
  public final LinearLayout layoutMunicipio;

  @NonNull
  public final Spinner spinnerEstado;

  @NonNull
  public final Spinner spinnerMunicipio;

  @NonNull
  public final Spinner spinnerRegion;

  @NonNull
  public final TextInputEditText tfCorreo;

  @NonNull
  public final TextInputEditText tfNIT;

  @NonNull
  public final TextInputEditText tfNombre;

  @NonNull
  public final TextInputEditText tfRepresentante;

  @NonNull
  public final TextInputEditText tfTelefono;

  @NonNull
  public final TextInputEditText tfUbicacion;

  /**
   * Private and called once for each successful bind, so all twelve child references arrive
   * non-null.
   */
  private ActivityRegistrarProveedoresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRegistrar, @NonNull FloatingActionButton btnUbicacion,
      @NonNull LinearLayout layoutMunicipio, @NonNull Spinner spinnerEstado,
      @NonNull Spinner spinnerMunicipio, @NonNull Spinner spinnerRegion,
      @NonNull TextInputEditText tfCorreo, @NonNull TextInputEditText tfNIT,
      @NonNull TextInputEditText tfNombre, @NonNull TextInputEditText tfRepresentante,
      @NonNull TextInputEditText tfTelefono, @NonNull TextInputEditText tfUbicacion) {
    this.rootView = rootView;
    this.btnRegistrar = btnRegistrar;
    this.btnUbicacion = btnUbicacion;
    this.layoutMunicipio = layoutMunicipio;
    this.spinnerEstado = spinnerEstado;
    this.spinnerMunicipio = spinnerMunicipio;
    this.spinnerRegion = spinnerRegion;
    this.tfCorreo = tfCorreo;
    this.tfNIT = tfNIT;
    this.tfNombre = tfNombre;
    this.tfRepresentante = tfRepresentante;
    this.tfTelefono = tfTelefono;
    this.tfUbicacion = tfUbicacion;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrarProveedoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrarProveedoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root. With true it would return
    // parent, which bind could not use as the bound root.
    View root = inflater.inflate(R.layout.activity_registrar_proveedores, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree obtained another way, as long as its root is a CoordinatorLayout and it
   * holds all twelve ids.
   */
  @NonNull
  public static ActivityRegistrarProveedoresBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only route to the error path, and id keeps the
    // value of the lookup that failed.
    missingId: {
      id = R.id.btnRegistrar;
      Button btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnUbicacion;
      // The type of the local variable drives the cast on findChildViewById's result, so a view of
      // the wrong class here throws ClassCastException instead of the missing-id error.
      FloatingActionButton btnUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (btnUbicacion == null) {
        break missingId;
      }

      id = R.id.layoutMunicipio;
      LinearLayout layoutMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (layoutMunicipio == null) {
        break missingId;
      }

      id = R.id.spinnerEstado;
      Spinner spinnerEstado = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.spinnerMunicipio;
      Spinner spinnerMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMunicipio == null) {
        break missingId;
      }

      id = R.id.spinnerRegion;
      Spinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.tfCorreo;
      TextInputEditText tfCorreo = ViewBindings.findChildViewById(rootView, id);
      if (tfCorreo == null) {
        break missingId;
      }

      id = R.id.tfNIT;
      TextInputEditText tfNIT = ViewBindings.findChildViewById(rootView, id);
      if (tfNIT == null) {
        break missingId;
      }

      id = R.id.tfNombre;
      TextInputEditText tfNombre = ViewBindings.findChildViewById(rootView, id);
      if (tfNombre == null) {
        break missingId;
      }

      id = R.id.tfRepresentante;
      TextInputEditText tfRepresentante = ViewBindings.findChildViewById(rootView, id);
      if (tfRepresentante == null) {
        break missingId;
      }

      id = R.id.tfTelefono;
      TextInputEditText tfTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tfTelefono == null) {
        break missingId;
      }

      id = R.id.tfUbicacion;
      TextInputEditText tfUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (tfUbicacion == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Six of the arguments are TextInputEditText, so
      // swapping two of them would still compile but silently mix up fields.
      return new ActivityRegistrarProveedoresBinding((CoordinatorLayout) rootView, btnRegistrar,
          btnUbicacion, layoutMunicipio, spinnerEstado, spinnerMunicipio, spinnerRegion, tfCorreo,
          tfNIT, tfNombre, tfRepresentante, tfTelefono, tfUbicacion);
    }
    // Example: if tfTelefono is missing from the layout, every check up to tfRepresentante passes,
    // id becomes R.id.tfTelefono, and the message ends with id/tfTelefono.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
