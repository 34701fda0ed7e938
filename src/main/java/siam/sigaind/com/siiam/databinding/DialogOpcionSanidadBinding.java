/*
 * Wraps the dialog_opcion_sanidad layout, exposing three buttons, a LinearLayout, two labels, four
 * spinners and two text inputs under a RelativeLayout root. inflate builds the views and calls
 * bind. bind fetches the twelve children in a fixed order, throws on the first missing one, and
 * otherwise passes them all to the private constructor. The class only holds references; it sets
 * no spinner items, listeners or checks on the inputs.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class DialogOpcionSanidadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnRetroceder;

  @NonNull
  public final Button btnSiguiente;

  /**
   * Required by bind like every other field; a layout without it cannot be bound.
   */
  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final TextView lblOpcion;

  @NonNull
  public final TextView lblTitulo;

  /**
   * The four Spinner fields share one type, so keep their names straight when passing them; the
   * constructor takes them as spinnerControl, spinnerEstado, spinnerLotes, spinnerOpcion.
   */
  @NonNull
  public final Spinner spinnerControl;

  @NonNull
  public final Spinner spinnerEstado;

  @NonNull
  public final Spinner spinnerLotes;

  @NonNull
  public final Spinner spinnerOpcion;

  /**
   * tfDesde and tfHasta are TextInputEditText fields that this class sets nothing on, so their
   * text is whatever the layout or the user put there.
   */
  @NonNull
  public final TextInputEditText tfDesde;

  @NonNull
  public final TextInputEditText tfHasta;

  /**
   * Parameters of the same type sit next to each other, so swapped arguments would still compile;
   * only bind calls this constructor, which keeps the order fixed.
   */
  private DialogOpcionSanidadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelar,
      @NonNull Button btnRetroceder, @NonNull Button btnSiguiente,
      @NonNull LinearLayout layoutControl, @NonNull TextView lblOpcion, @NonNull TextView lblTitulo,
      @NonNull Spinner spinnerControl, @NonNull Spinner spinnerEstado,
      @NonNull Spinner spinnerLotes, @NonNull Spinner spinnerOpcion,
      @NonNull TextInputEditText tfDesde, @NonNull TextInputEditText tfHasta) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnRetroceder = btnRetroceder;
    this.btnSiguiente = btnSiguiente;
    this.layoutControl = layoutControl;
    this.lblOpcion = lblOpcion;
    this.lblTitulo = lblTitulo;
    this.spinnerControl = spinnerControl;
    this.spinnerEstado = spinnerEstado;
    this.spinnerLotes = spinnerLotes;
    this.spinnerOpcion = spinnerOpcion;
    this.tfDesde = tfDesde;
    this.tfHasta = tfHasta;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpcionSanidadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpcionSanidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout params here; the explicit attach below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_opcion_sanidad, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpcionSanidadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break exits with id holding the failed lookup, which the message names.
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

      id = R.id.layoutControl;
      LinearLayout layoutControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.lblOpcion;
      TextView lblOpcion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblOpcion == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.spinnerControl;
      // Each cast comes before its null check, so a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      Spinner spinnerControl = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerControl == null) {
        break missingId;
      }

      id = R.id.spinnerEstado;
      Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.spinnerLotes;
      Spinner spinnerLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLotes == null) {
        break missingId;
      }

      id = R.id.spinnerOpcion;
      Spinner spinnerOpcion = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerOpcion == null) {
        break missingId;
      }

      id = R.id.tfDesde;
      TextInputEditText tfDesde = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfDesde == null) {
        break missingId;
      }

      id = R.id.tfHasta;
      TextInputEditText tfHasta = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfHasta == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views.
      return new DialogOpcionSanidadBinding((RelativeLayout) rootView, btnCancelar, btnRetroceder,
          btnSiguiente, layoutControl, lblOpcion, lblTitulo, spinnerControl, spinnerEstado,
          spinnerLotes, spinnerOpcion, tfDesde, tfHasta);
    }
    // Example: if spinnerEstado is absent and the seven ids before it are found, id is
    // R.id.spinnerEstado and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
