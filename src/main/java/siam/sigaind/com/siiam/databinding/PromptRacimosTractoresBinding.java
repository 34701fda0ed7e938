/*
 * Binds the prompt_racimos_tractores layout to typed fields. The root is a LinearLayout holding
 * three EditText inputs, a Button, a DatePicker, a Spinner and an inner LinearLayout. Both inflate
 * overloads end in bind, which looks the children up in order, stops at the first one missing with
 * a NullPointerException naming its id, and otherwise builds the object through the private
 * constructor.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class PromptRacimosTractoresBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText NumRacimosTra2;

  @NonNull
  public final Button btnLineas;

  @NonNull
  public final DatePicker fecha1;

  @NonNull
  public final EditText horaLaboradas;

  /**
   * Unlike prompt, this inner LinearLayout is found by a real child lookup, so it must be a
   * separate view inside the root.
   */
  @NonNull
  public final LinearLayout layoutRacimos;

  /**
   * Holds the root itself, so it is the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final Spinner spnVehiculos2;

  @NonNull
  public final EditText unidaProduccion;

  /**
   * Only stores references; bind has already verified that none of them is null.
   */
  private PromptRacimosTractoresBinding(@NonNull LinearLayout rootView,
      @NonNull EditText NumRacimosTra2, @NonNull Button btnLineas, @NonNull DatePicker fecha1,
      @NonNull EditText horaLaboradas, @NonNull LinearLayout layoutRacimos,
      @NonNull LinearLayout prompt, @NonNull Spinner spnVehiculos2,
      @NonNull EditText unidaProduccion) {
    this.rootView = rootView;
    this.NumRacimosTra2 = NumRacimosTra2;
    this.btnLineas = btnLineas;
    this.fecha1 = fecha1;
    this.horaLaboradas = horaLaboradas;
    this.layoutRacimos = layoutRacimos;
    this.prompt = prompt;
    this.spnVehiculos2 = spnVehiculos2;
    this.unidaProduccion = unidaProduccion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptRacimosTractoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptRacimosTractoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root and not the
    // parent. Attaching is left to addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_racimos_tractores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptRacimosTractoresBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup, so when a break leaves this block it still names the view
    // that was not found.
    missingId: {
      id = R.id.NumRacimosTra2;
      EditText NumRacimosTra2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumRacimosTra2 == null) {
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

      id = R.id.horaLaboradas;
      EditText horaLaboradas = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (horaLaboradas == null) {
        break missingId;
      }

      id = R.id.layoutRacimos;
      LinearLayout layoutRacimos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRacimos == null) {
        break missingId;
      }

      // The root is used directly, not looked up, so there is no null check. A non-LinearLayout
      // root throws a ClassCastException here, even if spnVehiculos2 or unidaProduccion would also
      // be missing.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.spnVehiculos2;
      Spinner spnVehiculos2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnVehiculos2 == null) {
        break missingId;
      }

      id = R.id.unidaProduccion;
      EditText unidaProduccion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (unidaProduccion == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed. The first argument and prompt are the
      // same root view.
      return new PromptRacimosTractoresBinding((LinearLayout) rootView, NumRacimosTra2, btnLineas,
          fecha1, horaLaboradas, layoutRacimos, prompt, spnVehiculos2, unidaProduccion);
    }
    // Example: if spnVehiculos2 is absent, id still holds R.id.spnVehiculos2, and the exception
    // message ends with its resource name, ending in id/spnVehiculos2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
