/*
 * Binds the prompt_racimos layout, whose LinearLayout root holds three EditText inputs, a Button
 * and a DatePicker, to typed fields. Both inflate overloads delegate to bind, which checks each
 * child id in order and builds the object only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class PromptRacimosBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText NumRacimosTra;

  @NonNull
  public final Button btnLineas;

  @NonNull
  public final DatePicker fecha1;

  @NonNull
  public final EditText horasTrabajadasCosechaEditar;

  /**
   * prompt is the same object as rootView: bind fills it by casting the root instead of looking it
   * up, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final EditText unidadDeProduccionCosechaEditar;

  private PromptRacimosBinding(@NonNull LinearLayout rootView, @NonNull EditText NumRacimosTra,
      @NonNull Button btnLineas, @NonNull DatePicker fecha1,
      @NonNull EditText horasTrabajadasCosechaEditar, @NonNull LinearLayout prompt,
      @NonNull EditText unidadDeProduccionCosechaEditar) {
    this.rootView = rootView;
    this.NumRacimosTra = NumRacimosTra;
    this.btnLineas = btnLineas;
    this.fecha1 = fecha1;
    this.horasTrabajadasCosechaEditar = horasTrabajadasCosechaEditar;
    this.prompt = prompt;
    this.unidadDeProduccionCosechaEditar = unidadDeProduccionCosechaEditar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptRacimosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptRacimosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. The
    // attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_racimos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptRacimosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.NumRacimosTra;
      EditText NumRacimosTra = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumRacimosTra == null) {
        break missingId;
      }

      id = R.id.btnLineas;
      Button btnLineas = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLineas == null) {
        break missingId;
      }

      id = R.id.fecha1;
      DatePicker fecha1 = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (fecha1 == null) {
        break missingId;
      }

      id = R.id.horasTrabajadasCosechaEditar;
      EditText horasTrabajadasCosechaEditar = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (horasTrabajadasCosechaEditar == null) {
        break missingId;
      }

      // prompt is the root itself, so it comes from a cast, with no lookup and no null check. A
      // root that is not a LinearLayout throws a ClassCastException here, before the last lookup
      // runs.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.unidadDeProduccionCosechaEditar;
      EditText unidadDeProduccionCosechaEditar = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unidadDeProduccionCosechaEditar == null) {
        break missingId;
      }

      return new PromptRacimosBinding((LinearLayout) rootView, NumRacimosTra, btnLineas, fecha1,
          horasTrabajadasCosechaEditar, prompt, unidadDeProduccionCosechaEditar);
    }
    // Example: if unidadDeProduccionCosechaEditar is absent, id still holds its value, and the
    // message ends with that view's resource name, ending in id/unidadDeProduccionCosechaEditar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
