/*
 * Binds a LinearLayout-rooted dialog layout with accept and cancel buttons, two check boxes and
 * two spinners. Either inflate overload builds the tree and hands it to bind, which looks up the
 * six children by id one after another. The first absent child stops the search and is reported in
 * a NullPointerException. The constructor is private and is called only after every lookup
 * succeeds, so no field of a returned instance is null.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalSeleccionarLoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptarLo;

  @NonNull
  public final Button btnCancelarLo;

  @NonNull
  public final CheckBox cbMarcar;

  @NonNull
  public final CheckBox mostrarInactivas;

  @NonNull
  public final Spinner spinnerEnfermedades;

  @NonNull
  public final Spinner spinnerLotes;

  private ModalSeleccionarLoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptarLo,
      @NonNull Button btnCancelarLo, @NonNull CheckBox cbMarcar, @NonNull CheckBox mostrarInactivas,
      @NonNull Spinner spinnerEnfermedades, @NonNull Spinner spinnerLotes) {
    this.rootView = rootView;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLo = btnCancelarLo;
    this.cbMarcar = cbMarcar;
    this.mostrarInactivas = mostrarInactivas;
    this.spinnerEnfermedades = spinnerEnfermedades;
    this.spinnerLotes = spinnerLotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalSeleccionarLoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false, so
    // the caller is responsible for adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalSeleccionarLoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_seleccionar_lote, parent, false);
    // If attachToParent is true and parent is null, this call reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalSeleccionarLoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnAceptarLo;
      // The cast runs before the null check, so a view that exists under this id but is not a
      // Button throws ClassCastException instead of the missing-view error.
      Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo == null) {
        break missingId;
      }

      id = R.id.btnCancelarLo;
      Button btnCancelarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarLo == null) {
        break missingId;
      }

      id = R.id.cbMarcar;
      CheckBox cbMarcar = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbMarcar == null) {
        break missingId;
      }

      id = R.id.mostrarInactivas;
      CheckBox mostrarInactivas = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (mostrarInactivas == null) {
        break missingId;
      }

      id = R.id.spinnerEnfermedades;
      Spinner spinnerEnfermedades = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnfermedades == null) {
        break missingId;
      }

      id = R.id.spinnerLotes;
      Spinner spinnerLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLotes == null) {
        break missingId;
      }

      // Lookup order matches field order. If cbMarcar and spinnerLotes were both absent, only
      // cbMarcar would be named, because the block is left at the first break.
      return new ModalSeleccionarLoteBinding((LinearLayout) rootView, btnAceptarLo, btnCancelarLo,
          cbMarcar, mostrarInactivas, spinnerEnfermedades, spinnerLotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
