/*
 * Binds the modal_linea_inicialfinal_listlotes layout, rooted in a RelativeLayout, to five
 * TextViews, two Buttons and two EditTexts. The path is inflate, then bind, then the private
 * constructor. bind resolves every child before construction and stops at the first id it cannot
 * find. The exception for a missing id carries that id's resource name. A view of the wrong class
 * makes the cast fail instead. The references are final and public, and the binding itself reads
 * or writes nothing in them.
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
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalLineaInicialfinalListlotesBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; getRoot hands it out and bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text view whose field name starts with a capital letter, matching its layout id exactly; bind
   * finds it through R.id.ResultadoHectarea.
   */
  @NonNull
  public final TextView ResultadoHectarea;

  @NonNull
  public final TextView ResultadoPalma;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final TextView lblDensidad;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblNumLineas;

  @NonNull
  public final EditText tfLineaF;

  @NonNull
  public final EditText tfLineaI;

  private ModalLineaInicialfinalListlotesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ResultadoHectarea, @NonNull TextView ResultadoPalma,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull TextView lblDensidad,
      @NonNull TextView lblLote, @NonNull TextView lblNumLineas, @NonNull EditText tfLineaF,
      @NonNull EditText tfLineaI) {
    this.rootView = rootView;
    this.ResultadoHectarea = ResultadoHectarea;
    this.ResultadoPalma = ResultadoPalma;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.lblDensidad = lblDensidad;
    this.lblLote = lblLote;
    this.lblNumLineas = lblNumLineas;
    this.tfLineaF = tfLineaF;
    this.tfLineaI = tfLineaI;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalLineaInicialfinalListlotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalLineaInicialfinalListlotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params; attaching happens in the next
    // step, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.modal_linea_inicialfinal_listlotes, parent, false);
    // A true flag with a null parent throws from addView, so callers asking to attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalLineaInicialfinalListlotesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Order of checks decides which id is reported when several are missing. For example, if
    // ResultadoPalma and tfLineaI are both absent, the message names ResultadoPalma, because it is
    // looked up second and tfLineaI last.
    missingId: {
      id = R.id.ResultadoHectarea;
      TextView ResultadoHectarea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ResultadoHectarea == null) {
        break missingId;
      }

      id = R.id.ResultadoPalma;
      TextView ResultadoPalma = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ResultadoPalma == null) {
        break missingId;
      }

      id = R.id.btnAceptar;
      Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.lblDensidad;
      TextView lblDensidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDensidad == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblNumLineas;
      TextView lblNumLineas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblNumLineas == null) {
        break missingId;
      }

      id = R.id.tfLineaF;
      // Fails with ClassCastException, not the missing-view error, if the id points to a view that
      // is not an EditText.
      EditText tfLineaF = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLineaF == null) {
        break missingId;
      }

      id = R.id.tfLineaI;
      EditText tfLineaI = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLineaI == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast is the last check that can
      // still fail.
      return new ModalLineaInicialfinalListlotesBinding((RelativeLayout) rootView,
          ResultadoHectarea, ResultadoPalma, btnAceptar, btnCancelar, lblDensidad, lblLote,
          lblNumLineas, tfLineaF, tfLineaI);
    }
    // Converts the id that failed into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
