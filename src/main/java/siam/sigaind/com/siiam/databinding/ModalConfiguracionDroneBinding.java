/*
 * Binds the modal_configuracion_drone layout: a LinearLayout root with two radio buttons found by
 * id. inflate delegates to bind, which throws if either button is absent.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalConfiguracionDroneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbUDP;

  @NonNull
  public final RadioButton rbUSB;

  /**
   * Private, so both radio buttons are known to be non-null.
   */
  private ModalConfiguracionDroneBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbUDP, @NonNull RadioButton rbUSB) {
    this.rootView = rootView;
    this.rbUDP = rbUDP;
    this.rbUSB = rbUSB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalConfiguracionDroneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalConfiguracionDroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the view is attached below, and only if asked.
    View root = inflater.inflate(R.layout.modal_configuracion_drone, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalConfiguracionDroneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null breaks to the throw; finding both buttons reaches the return.
    missingId: {
      id = R.id.rbUDP;
      // The view under rbUDP must be a RadioButton, or the cast throws ClassCastException.
      RadioButton rbUDP = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbUDP == null) {
        break missingId;
      }

      id = R.id.rbUSB;
      RadioButton rbUSB = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbUSB == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ModalConfiguracionDroneBinding((LinearLayout) rootView, rbUDP, rbUSB);
    }
    // If rbUSB alone is missing, id has already moved on to R.id.rbUSB, so the message names rbUSB
    // and not rbUDP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
