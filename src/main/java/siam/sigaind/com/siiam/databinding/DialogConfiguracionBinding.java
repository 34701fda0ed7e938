/*
 * Wraps the dialog_configuracion layout so callers get its button, title label and seven text
 * inputs as typed fields instead of looking each one up. Either inflate overload builds the view
 * tree from the layout and hands its root to bind. bind finds each required child by id and throws
 * on the first one that is absent; otherwise it passes the root and all children to the private
 * constructor. After that the object only holds references, and getRoot returns the top view that
 * a dialog or container should show.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * Instances are created only through bind, so every field is set and non-null once an object
 * exists.
 */
public final class DialogConfiguracionBinding {
  /**
   * The top view of the layout; bind casts the view it receives to RelativeLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final TextView lblTitulo;

  /**
   * The seven input fields from here down are TextInputEditText children found by bind, each under
   * the id of the same name.
   */
  @NonNull
  public final TextInputEditText tfAlturaMax;

  @NonNull
  public final TextInputEditText tfAlturaMin;

  @NonNull
  public final TextInputEditText tfAlturaRec;

  @NonNull
  public final TextInputEditText tfTiempo;

  @NonNull
  public final TextInputEditText tfVelocidadMax;

  @NonNull
  public final TextInputEditText tfVelocidadMin;

  @NonNull
  public final TextInputEditText tfVelocidadRec;

  private DialogConfiguracionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAceptar,
      @NonNull TextView lblTitulo, @NonNull TextInputEditText tfAlturaMax,
      @NonNull TextInputEditText tfAlturaMin, @NonNull TextInputEditText tfAlturaRec,
      @NonNull TextInputEditText tfTiempo, @NonNull TextInputEditText tfVelocidadMax,
      @NonNull TextInputEditText tfVelocidadMin, @NonNull TextInputEditText tfVelocidadRec) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.lblTitulo = lblTitulo;
    this.tfAlturaMax = tfAlturaMax;
    this.tfAlturaMin = tfAlturaMin;
    this.tfAlturaRec = tfAlturaRec;
    this.tfTiempo = tfTiempo;
    this.tfVelocidadMax = tfVelocidadMax;
    this.tfVelocidadMin = tfVelocidadMin;
    this.tfVelocidadRec = tfVelocidadRec;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is built without layout params from a container and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfiguracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a parent, when given, only supplies layout params for the root.
    // Attaching is done just below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_configuracion, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfiguracionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this labeled block by break means a lookup returned null, and id still holds that
    // lookup's id, which the error below reports.
    missingId: {
      id = R.id.btnAceptar;
      // Lookups run in this fixed order, so when several views are absent only the earliest one
      // here is named.
      Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.tfAlturaMax;
      TextInputEditText tfAlturaMax = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfAlturaMax == null) {
        break missingId;
      }

      id = R.id.tfAlturaMin;
      TextInputEditText tfAlturaMin = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfAlturaMin == null) {
        break missingId;
      }

      id = R.id.tfAlturaRec;
      TextInputEditText tfAlturaRec = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfAlturaRec == null) {
        break missingId;
      }

      id = R.id.tfTiempo;
      TextInputEditText tfTiempo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTiempo == null) {
        break missingId;
      }

      id = R.id.tfVelocidadMax;
      TextInputEditText tfVelocidadMax = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfVelocidadMax == null) {
        break missingId;
      }

      id = R.id.tfVelocidadMin;
      TextInputEditText tfVelocidadMin = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfVelocidadMin == null) {
        break missingId;
      }

      id = R.id.tfVelocidadRec;
      TextInputEditText tfVelocidadRec = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfVelocidadRec == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new DialogConfiguracionBinding((RelativeLayout) rootView, btnAceptar, lblTitulo,
          tfAlturaMax, tfAlturaMin, tfAlturaRec, tfTiempo, tfVelocidadMax, tfVelocidadMin,
          tfVelocidadRec);
    }
    // Turns the numeric id into its resource name, so a missing title gives a message ending in
    // id/lblTitulo rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
