/*
 * Binds a ConstraintLayout-rooted form layout with accept and cancel buttons, an auto-complete
 * field, two LinearLayout sections, two spinners, two plain TextViews and two EditTexts. Both
 * inflate overloads funnel into bind, which looks up the eleven children by id in a fixed order
 * and constructs the binding only after all are found. The first absent id is turned into its
 * resource name and reported in a NullPointerException, and the ids after it are never checked.
 * The private constructor keeps bind as the only way to get an instance, so callers can use every
 * field without null checks.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalTrabajadoresLaboresReportadasBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptarLo;

  @NonNull
  public final Button btnCancelarLo;

  @NonNull
  public final AutoCompleteTextView cbmtrabId;

  @NonNull
  public final LinearLayout layoutTiempoNoLaborado;

  @NonNull
  public final LinearLayout linearLayoutCanImpro;

  @NonNull
  public final Spinner spnEmpresa;

  @NonNull
  public final Spinner spnNovedad;

  @NonNull
  public final EditText txtCanImpro;

  @NonNull
  public final TextView txtEmpresa;

  @NonNull
  public final TextView txtNovedad;

  @NonNull
  public final EditText txtObser;

  private ModalTrabajadoresLaboresReportadasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAceptarLo, @NonNull Button btnCancelarLo,
      @NonNull AutoCompleteTextView cbmtrabId, @NonNull LinearLayout layoutTiempoNoLaborado,
      @NonNull LinearLayout linearLayoutCanImpro, @NonNull Spinner spnEmpresa,
      @NonNull Spinner spnNovedad, @NonNull EditText txtCanImpro, @NonNull TextView txtEmpresa,
      @NonNull TextView txtNovedad, @NonNull EditText txtObser) {
    this.rootView = rootView;
    this.btnAceptarLo = btnAceptarLo;
    this.btnCancelarLo = btnCancelarLo;
    this.cbmtrabId = cbmtrabId;
    this.layoutTiempoNoLaborado = layoutTiempoNoLaborado;
    this.linearLayoutCanImpro = linearLayoutCanImpro;
    this.spnEmpresa = spnEmpresa;
    this.spnNovedad = spnNovedad;
    this.txtCanImpro = txtCanImpro;
    this.txtEmpresa = txtEmpresa;
    this.txtNovedad = txtNovedad;
    this.txtObser = txtObser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalTrabajadoresLaboresReportadasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalTrabajadoresLaboresReportadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent, when given, only supplies layout params, and
    // attaching happens through addView below, which throws NullPointerException if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.modal_trabajadores_labores_reportadas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalTrabajadoresLaboresReportadasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnAceptarLo;
      Button btnAceptarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo == null) {
        break missingId;
      }

      id = R.id.btnCancelarLo;
      Button btnCancelarLo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarLo == null) {
        break missingId;
      }

      id = R.id.cbmtrabId;
      AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmtrabId == null) {
        break missingId;
      }

      id = R.id.layoutTiempoNoLaborado;
      LinearLayout layoutTiempoNoLaborado = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTiempoNoLaborado == null) {
        break missingId;
      }

      id = R.id.linearLayoutCanImpro;
      LinearLayout linearLayoutCanImpro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCanImpro == null) {
        break missingId;
      }

      id = R.id.spnEmpresa;
      Spinner spnEmpresa = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEmpresa == null) {
        break missingId;
      }

      id = R.id.spnNovedad;
      Spinner spnNovedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnNovedad == null) {
        break missingId;
      }

      id = R.id.txtCanImpro;
      // Because the cast precedes the null check, a view under this id that is a plain TextView
      // rather than an EditText throws ClassCastException, not the missing-view error.
      EditText txtCanImpro = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtCanImpro == null) {
        break missingId;
      }

      id = R.id.txtEmpresa;
      TextView txtEmpresa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmpresa == null) {
        break missingId;
      }

      id = R.id.txtNovedad;
      TextView txtNovedad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNovedad == null) {
        break missingId;
      }

      id = R.id.txtObser;
      EditText txtObser = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtObser == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type (two Buttons, two LinearLayouts, two Spinners, two TextViews and two EditTexts), so a
      // swap would compile and bind the wrong views.
      return new ModalTrabajadoresLaboresReportadasBinding((ConstraintLayout) rootView,
          btnAceptarLo, btnCancelarLo, cbmtrabId, layoutTiempoNoLaborado, linearLayoutCanImpro,
          spnEmpresa, spnNovedad, txtCanImpro, txtEmpresa, txtNovedad, txtObser);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
