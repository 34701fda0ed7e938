package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * The type Dialog calendar binding.
 */
public final class DialogCalendarBinding implements ViewBinding {
  /**
   * Root of dialog_calendar. bind casts it to LinearLayout, and the same object is also exposed as
   * prompt.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Btn cancelar.
   */
  @NonNull
  public final Button btnCancelar;

  /**
   * The Btn duplicar.
   */
  @NonNull
  public final Button btnDuplicar;

  /**
   * The Layout list programacion.
   */
  @NonNull
  public final LinearLayout layoutListProgramacion;

  /**
   * The Prompt.
   */
  @NonNull
  public final LinearLayout prompt;

  /**
   * The Recycler config.
   */
  @NonNull
  public final RecyclerView recyclerConfig;

  /**
   * The Tf fecha.
   */
  @NonNull
  public final EditText tfFecha;

  /**
   * Only bind calls this. From bind, rootView and prompt are the same object, and every view
   * argument is non-null.
   */
  private DialogCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelar,
      @NonNull Button btnDuplicar, @NonNull LinearLayout layoutListProgramacion,
      @NonNull LinearLayout prompt, @NonNull RecyclerView recyclerConfig,
      @NonNull EditText tfFecha) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnDuplicar = btnDuplicar;
    this.layoutListProgramacion = layoutListProgramacion;
    this.prompt = prompt;
    this.recyclerConfig = recyclerConfig;
    this.tfFecha = tfFecha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate dialog calendar binding.
   *
   * @param inflater the inflater
   * @return the dialog calendar binding
   */
  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dialog calendar binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the dialog calendar binding
   */
  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes layout params.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dialog calendar binding.
   *
   * @param rootView the root view
   * @return the dialog calendar binding
   */
  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and store their ID in id first, so a break names the first
    // missing view. A view with the right ID but another type throws ClassCastException at its
    // cast.
    missingId: {
      id = R.id.btn_cancelar;
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btn_duplicar;
      Button btnDuplicar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicar == null) {
        break missingId;
      }

      id = R.id.layoutListProgramacion;
      LinearLayout layoutListProgramacion =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutListProgramacion == null) {
        break missingId;
      }

      // The root layout itself is the prompt view
      LinearLayout prompt = (LinearLayout) rootView;

      // The prompt step looks up no ID, so it can never be the view reported as missing.
      id = R.id.recycler_config;
      RecyclerView recyclerConfig = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfig == null) {
        break missingId;
      }

      id = R.id.tf_fecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. prompt is passed alongside the root, so both
      // fields refer to one view.
      return new DialogCalendarBinding((LinearLayout) rootView, btnCancelar, btnDuplicar,
          layoutListProgramacion, prompt, recyclerConfig, tfFecha);
    }
    // getResourceName converts the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
