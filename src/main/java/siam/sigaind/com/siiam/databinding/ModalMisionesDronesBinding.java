/*
 * Binds the modal_misiones_drones layout, rooted in a LinearLayout, to two Buttons, two Spinners
 * and two TextViews. inflate produces the view tree, and bind pulls each child out by id in a
 * fixed order. Only after every lookup succeeds does bind call the private constructor. A missing
 * child stops the process with a NullPointerException naming its id. The fields are final and
 * public, and the class reads no data of its own.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalMisionesDronesBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * Spinner found under the underscored id cbm_fechas_mision; the field name is the camel case
   * form of that id.
   */
  @NonNull
  public final Spinner cbmFechasMision;

  @NonNull
  public final Spinner cbmMisiones;

  @NonNull
  public final TextView txtFchaMision;

  @NonNull
  public final TextView txtNomMision;

  private ModalMisionesDronesBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Spinner cbmFechasMision, @NonNull Spinner cbmMisiones,
      @NonNull TextView txtFchaMision, @NonNull TextView txtNomMision) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cbmFechasMision = cbmFechasMision;
    this.cbmMisiones = cbmMisiones;
    this.txtFchaMision = txtFchaMision;
    this.txtNomMision = txtNomMision;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalMisionesDronesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalMisionesDronesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params; the false flag keeps the inflater from
    // attaching, and the lines below do it on request.
    View root = inflater.inflate(R.layout.modal_misiones_drones, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalMisionesDronesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Checks run button1, button2, the two Spinners, then the two TextViews. With several ids
    // absent, the earliest in that order is the one reported.
    missingId: {
      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cbm_fechas_mision;
      Spinner cbmFechasMision = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmFechasMision == null) {
        break missingId;
      }

      id = R.id.cbm_misiones;
      Spinner cbmMisiones = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmMisiones == null) {
        break missingId;
      }

      // Looked up under txt_fcha_mision; the lookup matches only the exact id spelling in the
      // layout.
      id = R.id.txt_fcha_mision;
      TextView txtFchaMision = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFchaMision == null) {
        break missingId;
      }

      id = R.id.txt_nom_mision;
      TextView txtNomMision = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNomMision == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ModalMisionesDronesBinding((LinearLayout) rootView, button1, button2,
          cbmFechasMision, cbmMisiones, txtFchaMision, txtNomMision);
    }
    // Resolves the failed id to its package:id/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
