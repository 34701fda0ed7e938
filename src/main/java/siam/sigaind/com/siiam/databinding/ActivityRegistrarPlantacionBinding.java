/*
 * Binds the activity_registrar_plantacion layout. Either inflate overload creates the tree and
 * hands it to bind, which fetches seven required child views by id. Once all are found, bind
 * stores them with the CoordinatorLayout root in a new holder. The first absent view stops the
 * lookups and raises a NullPointerException that names its id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * Holder objects come only from bind, and every field is final and set once.
 */
public final class ActivityRegistrarPlantacionBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the com.getbase FloatingActionButton rather than the Material one, so the layout must
   * use that class at this id or the cast in bind fails.
   */
  @NonNull
  public final FloatingActionButton btnCoordenadas;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Spinner spinnerPublica;

  @NonNull
  public final Spinner spinnerTipo;

  @NonNull
  public final TextInputEditText tfCoordenadas;

  @NonNull
  public final TextInputEditText tfDireccion;

  @NonNull
  public final TextInputEditText tfNombre;

  private ActivityRegistrarPlantacionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnCoordenadas, @NonNull Button btnRegistrar,
      @NonNull Spinner spinnerPublica, @NonNull Spinner spinnerTipo,
      @NonNull TextInputEditText tfCoordenadas, @NonNull TextInputEditText tfDireccion,
      @NonNull TextInputEditText tfNombre) {
    this.rootView = rootView;
    this.btnCoordenadas = btnCoordenadas;
    this.btnRegistrar = btnRegistrar;
    this.spinnerPublica = spinnerPublica;
    this.spinnerTipo = spinnerTipo;
    this.tfCoordenadas = tfCoordenadas;
    this.tfDireccion = tfDireccion;
    this.tfNombre = tfNombre;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrarPlantacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrarPlantacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. Attaching to
    // parent, when asked for, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_registrar_plantacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrarPlantacionBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed check skips the return and lands on the error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.btnCoordenadas;
      FloatingActionButton btnCoordenadas = ViewBindings.findChildViewById(rootView, id);
      if (btnCoordenadas == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      Button btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.spinnerPublica;
      Spinner spinnerPublica = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPublica == null) {
        break missingId;
      }

      id = R.id.spinnerTipo;
      Spinner spinnerTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      id = R.id.tfCoordenadas;
      TextInputEditText tfCoordenadas = ViewBindings.findChildViewById(rootView, id);
      if (tfCoordenadas == null) {
        break missingId;
      }

      id = R.id.tfDireccion;
      TextInputEditText tfDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tfDireccion == null) {
        break missingId;
      }

      id = R.id.tfNombre;
      TextInputEditText tfNombre = ViewBindings.findChildViewById(rootView, id);
      if (tfNombre == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root itself must be a
      // CoordinatorLayout for the cast to pass.
      return new ActivityRegistrarPlantacionBinding((CoordinatorLayout) rootView, btnCoordenadas,
          btnRegistrar, spinnerPublica, spinnerTipo, tfCoordenadas, tfDireccion, tfNombre);
    }
    // For a missing tfNombre the message ends with id/tfNombre, because getResourceName reports
    // package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
