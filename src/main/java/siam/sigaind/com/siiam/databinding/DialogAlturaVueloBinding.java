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
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * The type Dialog altura vuelo binding.
 */
public final class DialogAlturaVueloBinding implements ViewBinding {
  /**
   * Root of dialog_altura_vuelo. bind casts it to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Btn aceptar.
   */
  @NonNull
  public final Button btnAceptar;

  /**
   * The Tf valor.
   */
  @NonNull
  public final EditText tfValor;

  /**
   * Private, and called only from bind once both child views were found non-null.
   */
  private DialogAlturaVueloBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAceptar,
      @NonNull EditText tfValor) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.tfValor = tfValor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate dialog altura vuelo binding.
   *
   * @param inflater the inflater
   * @return the dialog altura vuelo binding
   */
  @NonNull
  public static DialogAlturaVueloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dialog altura vuelo binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the dialog altura vuelo binding
   */
  @NonNull
  public static DialogAlturaVueloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and a given parent only supplies layout params.
    // Attaching below throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_altura_vuelo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dialog altura vuelo binding.
   *
   * @param rootView the root view
   * @return the dialog altura vuelo binding
   */
  @NonNull
  public static DialogAlturaVueloBinding bind(@NonNull View rootView) {
    int id;
    // btn_aceptar is checked before tf_valor. If both are absent, only btn_aceptar is reported,
    // because id names the first failed lookup.
    missingId: {
      id = R.id.btn_aceptar;
      Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.tf_valor;
      EditText tfValor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfValor == null) {
        break missingId;
      }

      return new DialogAlturaVueloBinding((RelativeLayout) rootView, btnAceptar, tfValor);
    }
    // Resolves the ID held in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
