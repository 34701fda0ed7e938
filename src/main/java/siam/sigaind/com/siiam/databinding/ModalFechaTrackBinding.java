/*
 * Binds the modal_fecha_track layout to an object whose final fields hold its root LinearLayout
 * and its Button, Spinner and TextView. Both inflate overloads build the view tree with
 * LayoutInflater and pass its root to bind. bind finds each child by id before it calls the
 * private constructor, so an instance never holds a null view.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ModalFechaTrackBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Spinner spinnerFecha;

  @NonNull
  public final TextView tvSeleccion;

  private ModalFechaTrackBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull Spinner spinnerFecha, @NonNull TextView tvSeleccion) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.spinnerFecha = spinnerFecha;
    this.tvSeleccion = tvSeleccion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalFechaTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalFechaTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; a
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.modal_fecha_track, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalFechaTrackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.spinner_fecha;
      Spinner spinnerFecha = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerFecha == null) {
        break missingId;
      }

      id = R.id.tv_seleccion;
      TextView tvSeleccion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeleccion == null) {
        break missingId;
      }

      return new ModalFechaTrackBinding((LinearLayout) rootView, btnAceptar, spinnerFecha,
          tvSeleccion);
    }
    // Only a break reaches this line, so id is the lookup that failed: if spinner_fecha is absent,
    // the message ends in a name of the form package:id/spinner_fecha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
