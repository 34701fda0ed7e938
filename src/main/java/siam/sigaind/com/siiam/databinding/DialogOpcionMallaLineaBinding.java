/*
 * Wraps the dialog_opcion_malla_linea layout, exposing three buttons, a LinearLayout section, a
 * title, a spinner and four input fields under a RelativeLayout root. inflate builds the views and
 * hands the root to bind. bind finds each of the ten required children in a fixed order and either
 * creates the binding or throws naming the first missing id. It only holds views and sets no
 * spinner contents or button behaviour.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class DialogOpcionMallaLineaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnRetroceder;

  @NonNull
  public final Button btnSiguiente;

  /**
   * Required like every other field; bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout layoutMalla;

  @NonNull
  public final TextView lblTitulo;

  /**
   * This class gives the spinner no adapter, so callers supply its items.
   */
  @NonNull
  public final Spinner spinnerLotes;

  /**
   * tfLineaF and tfLineaI are TextInputEditText while tfMallaF and tfMallaI are plain EditText;
   * code handling all four together can use EditText, which both types share.
   */
  @NonNull
  public final TextInputEditText tfLineaF;

  @NonNull
  public final TextInputEditText tfLineaI;

  @NonNull
  public final EditText tfMallaF;

  @NonNull
  public final EditText tfMallaI;

  private DialogOpcionMallaLineaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelar, @NonNull Button btnRetroceder, @NonNull Button btnSiguiente,
      @NonNull LinearLayout layoutMalla, @NonNull TextView lblTitulo,
      @NonNull Spinner spinnerLotes, @NonNull TextInputEditText tfLineaF,
      @NonNull TextInputEditText tfLineaI, @NonNull EditText tfMallaF,
      @NonNull EditText tfMallaI) {
    // Plain assignments that configure no view, so state such as visibility or text comes straight
    // from the layout.
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnRetroceder = btnRetroceder;
    this.btnSiguiente = btnSiguiente;
    this.layoutMalla = layoutMalla;
    this.lblTitulo = lblTitulo;
    this.spinnerLotes = spinnerLotes;
    this.tfLineaF = tfLineaF;
    this.tfLineaI = tfLineaI;
    this.tfMallaF = tfMallaF;
    this.tfMallaI = tfMallaI;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpcionMallaLineaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpcionMallaLineaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the attach step below stays explicit; parent may be null when
    // not attaching.
    View root = inflater.inflate(R.layout.dialog_opcion_malla_linea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpcionMallaLineaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id at the failed lookup, which the error below then names.
    missingId: {
      id = R.id.btnCancelar;
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnRetroceder;
      Button btnRetroceder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetroceder == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      Button btnSiguiente = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.layoutMalla;
      LinearLayout layoutMalla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMalla == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.spinnerLotes;
      // The cast runs before the null test, so a non-Spinner view under this id throws
      // ClassCastException instead of the missing-view error.
      Spinner spinnerLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLotes == null) {
        break missingId;
      }

      id = R.id.tfLineaF;
      TextInputEditText tfLineaF = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLineaF == null) {
        break missingId;
      }

      id = R.id.tfLineaI;
      TextInputEditText tfLineaI = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLineaI == null) {
        break missingId;
      }

      id = R.id.tfMallaF;
      EditText tfMallaF = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfMallaF == null) {
        break missingId;
      }

      id = R.id.tfMallaI;
      EditText tfMallaI = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfMallaI == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. btnCancelar, btnRetroceder and btnSiguiente
      // share a type, so a swap in this argument list would still compile; the order must match
      // the constructor's parameters.
      return new DialogOpcionMallaLineaBinding((RelativeLayout) rootView, btnCancelar,
          btnRetroceder, btnSiguiente, layoutMalla, lblTitulo, spinnerLotes, tfLineaF, tfLineaI,
          tfMallaF, tfMallaI);
    }
    // Example: with tfLineaI absent and every earlier id present, id ends as R.id.tfLineaI and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
