/*
 * Binds the modal_linea_inicialfinal layout, rooted in a RelativeLayout, to two Buttons, four
 * TextViews and two EditTexts. inflate parses the layout and hands its root to bind. bind finds
 * each child by id in a fixed order, then passes them all to the private constructor. The first
 * absent id stops the process with a NullPointerException that carries that id's resource name.
 * The resulting object holds final references only, so one binding serves one inflated tree.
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

public final class ModalLineaInicialfinalBinding implements ViewBinding {
  /**
   * The view returned by getRoot and the one the caller shows or adds to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView lblUniLabor;

  /**
   * Editable field paired with tfLineaI; the binding only exposes both views and reads nothing
   * from them itself.
   */
  @NonNull
  public final EditText tfLineaF;

  @NonNull
  public final EditText tfLineaI;

  private ModalLineaInicialfinalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull TextView lblDensidad,
      @NonNull TextView lblLote, @NonNull TextView lblNumLineas, @NonNull TextView lblUniLabor,
      @NonNull EditText tfLineaF, @NonNull EditText tfLineaI) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.lblDensidad = lblDensidad;
    this.lblLote = lblLote;
    this.lblNumLineas = lblNumLineas;
    this.lblUniLabor = lblUniLabor;
    this.tfLineaF = tfLineaF;
    this.tfLineaI = tfLineaI;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalLineaInicialfinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root gets default layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalLineaInicialfinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater size the root for that container without
    // adding it yet.
    View root = inflater.inflate(R.layout.modal_linea_inicialfinal, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalLineaInicialfinalBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Lookups go in field order, btnAceptar first and tfLineaI last, so tfLineaF is checked before
    // tfLineaI and, if both are missing, tfLineaF is the one reported.
    missingId: {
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

      id = R.id.lblUniLabor;
      TextView lblUniLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblUniLabor == null) {
        break missingId;
      }

      id = R.id.tfLineaF;
      // A view with this id that is a TextView but not an EditText fails the cast rather than
      // returning null.
      EditText tfLineaF = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLineaF == null) {
        break missingId;
      }

      id = R.id.tfLineaI;
      EditText tfLineaI = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfLineaI == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other class throws
      // ClassCastException here.
      return new ModalLineaInicialfinalBinding((RelativeLayout) rootView, btnAceptar, btnCancelar,
          lblDensidad, lblLote, lblNumLineas, lblUniLabor, tfLineaF, tfLineaI);
    }
    // getResourceName maps the numeric id back to a name like package:id/entry, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
