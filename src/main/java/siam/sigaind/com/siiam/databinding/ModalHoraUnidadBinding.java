/*
 * Binds the modal_hora_unidad layout to an object holding its root RelativeLayout, one Button, two
 * TextViews and two EditTexts. The inflate overloads produce the view tree and pass its root to
 * bind. bind resolves the five children by id and throws at the first absent one, before the
 * private constructor runs. Unlike the LinearLayout-rooted bindings, getRoot and the root cast use
 * RelativeLayout.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ModalHoraUnidadBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it; a root of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final TextView lblHorasTrabajadas;

  @NonNull
  public final TextView lblUnidadProduccion;

  @NonNull
  public final EditText tfHorasTrabajadas;

  @NonNull
  public final EditText tfUnidadProduccion;

  private ModalHoraUnidadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAceptar,
      @NonNull TextView lblHorasTrabajadas, @NonNull TextView lblUnidadProduccion,
      @NonNull EditText tfHorasTrabajadas, @NonNull EditText tfUnidadProduccion) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.lblHorasTrabajadas = lblHorasTrabajadas;
    this.lblUnidadProduccion = lblUnidadProduccion;
    this.tfHorasTrabajadas = tfHorasTrabajadas;
    this.tfUnidadProduccion = tfUnidadProduccion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalHoraUnidadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned binding's root can be added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalHoraUnidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.modal_hora_unidad, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalHoraUnidadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id left on that child. For example, id is
    // R.id.lblUnidadProduccion if the two lookups before it succeed but it is absent.
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.lblHorasTrabajadas;
      TextView lblHorasTrabajadas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHorasTrabajadas == null) {
        break missingId;
      }

      id = R.id.lblUnidadProduccion;
      TextView lblUnidadProduccion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUnidadProduccion == null) {
        break missingId;
      }

      id = R.id.tfHorasTrabajadas;
      EditText tfHorasTrabajadas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfHorasTrabajadas == null) {
        break missingId;
      }

      id = R.id.tfUnidadProduccion;
      EditText tfUnidadProduccion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfUnidadProduccion == null) {
        break missingId;
      }

      return new ModalHoraUnidadBinding((RelativeLayout) rootView, btnAceptar, lblHorasTrabajadas,
          lblUnidadProduccion, tfHorasTrabajadas, tfUnidadProduccion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
