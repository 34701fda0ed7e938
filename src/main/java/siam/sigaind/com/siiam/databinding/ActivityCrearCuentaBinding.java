/*
 * Inflates or attaches to the layout activity_crear_cuenta and keeps one typed, non-null reference
 * for each of its 23 child views with an id, plus the root CoordinatorLayout. Both inflate
 * overloads end in bind, and only bind builds instances, so every reference a caller sees has
 * passed a lookup. bind checks the views one by one and stops at the first that is absent. In that
 * case it throws with that view's resource name instead of returning a partly filled object.
 * Callers inflate once, hand getRoot to the screen, and then read the public fields.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.baoyachi.stepview.HorizontalStepView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * Instances come only from bind, because the constructor is private; the fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivityCrearCuentaBinding {
  /**
   * Kept private and exposed through getRoot, so callers always see the root typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAnterior;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final FloatingActionButton btnCoordenadas;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSiguiente;

  @NonNull
  public final HorizontalStepView horizontalStepView;

  @NonNull
  public final LinearLayout layoutCuatro;

  @NonNull
  public final LinearLayout layoutDos;

  @NonNull
  public final LinearLayout layoutFormulario;

  @NonNull
  public final LinearLayout layoutTres;

  @NonNull
  public final LinearLayout layoutUno;

  @NonNull
  public final TextInputEditText txtContraDos;

  @NonNull
  public final TextInputEditText txtContraUno;

  @NonNull
  public final TextInputEditText txtCorreo;

  /**
   * Declared as a Spinner despite its prefix, so its value is read from the selected item, not
   * with getText; txtPais and txtRegion are the same.
   */
  @NonNull
  public final Spinner txtMunicipio;

  @NonNull
  public final TextInputEditText txtNit;

  @NonNull
  public final TextInputEditText txtNombreEmpresa;

  @NonNull
  public final TextInputEditText txtNombrePersona;

  @NonNull
  public final Spinner txtPais;

  @NonNull
  public final Spinner txtRegion;

  @NonNull
  public final TextInputEditText txtTelefono;

  @NonNull
  public final TextInputEditText txtUbicacion;

  @NonNull
  public final TextInputEditText txtUsuario;

  /**
   * Stores the references as given without checks, because bind has already confirmed that each
   * one is non-null before calling it.
   */
  private ActivityCrearCuentaBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAnterior,
      @NonNull Button btnCancelar, @NonNull FloatingActionButton btnCoordenadas,
      @NonNull Button btnRegistrar, @NonNull Button btnSiguiente,
      @NonNull HorizontalStepView horizontalStepView, @NonNull LinearLayout layoutCuatro,
      @NonNull LinearLayout layoutDos, @NonNull LinearLayout layoutFormulario,
      @NonNull LinearLayout layoutTres, @NonNull LinearLayout layoutUno,
      @NonNull TextInputEditText txtContraDos, @NonNull TextInputEditText txtContraUno,
      @NonNull TextInputEditText txtCorreo, @NonNull Spinner txtMunicipio,
      @NonNull TextInputEditText txtNit, @NonNull TextInputEditText txtNombreEmpresa,
      @NonNull TextInputEditText txtNombrePersona, @NonNull Spinner txtPais,
      @NonNull Spinner txtRegion, @NonNull TextInputEditText txtTelefono,
      @NonNull TextInputEditText txtUbicacion, @NonNull TextInputEditText txtUsuario) {
    this.rootView = rootView;
    this.btnAnterior = btnAnterior;
    this.btnCancelar = btnCancelar;
    this.btnCoordenadas = btnCoordenadas;
    this.btnRegistrar = btnRegistrar;
    this.btnSiguiente = btnSiguiente;
    this.horizontalStepView = horizontalStepView;
    this.layoutCuatro = layoutCuatro;
    this.layoutDos = layoutDos;
    this.layoutFormulario = layoutFormulario;
    this.layoutTres = layoutTres;
    this.layoutUno = layoutUno;
    this.txtContraDos = txtContraDos;
    this.txtContraUno = txtContraUno;
    this.txtCorreo = txtCorreo;
    this.txtMunicipio = txtMunicipio;
    this.txtNit = txtNit;
    this.txtNombreEmpresa = txtNombreEmpresa;
    this.txtNombrePersona = txtNombrePersona;
    this.txtPais = txtPais;
    this.txtRegion = txtRegion;
    this.txtTelefono = txtTelefono;
    this.txtUbicacion = txtUbicacion;
    this.txtUsuario = txtUsuario;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrearCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrearCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater uses the parent only to
    // build the root's layout params. Attaching is done by hand below so that bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_crear_cuenta, parent, false);
    // addView is called on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree; rootView must be the CoordinatorLayout at
   * the top of this layout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityCrearCuentaBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup writes its id into id before searching, so when a search returns null and breaks
    // out, id names exactly that view. The order below decides which view is reported when several
    // are absent; for example, with btnCancelar and txtUsuario both absent, the message names
    // btnCancelar.
    missingId: {
      id = R.id.btnAnterior;
      // findChildViewById searches the children of rootView and never rootView itself, so none of
      // these ids may sit on the root view.
      Button btnAnterior = ViewBindings.findChildViewById(rootView, id);
      if (btnAnterior == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnCoordenadas;
      FloatingActionButton btnCoordenadas = ViewBindings.findChildViewById(rootView, id);
      if (btnCoordenadas == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      Button btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      Button btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.horizontalStepView;
      HorizontalStepView horizontalStepView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalStepView == null) {
        break missingId;
      }

      id = R.id.layoutCuatro;
      LinearLayout layoutCuatro = ViewBindings.findChildViewById(rootView, id);
      if (layoutCuatro == null) {
        break missingId;
      }

      id = R.id.layoutDos;
      LinearLayout layoutDos = ViewBindings.findChildViewById(rootView, id);
      if (layoutDos == null) {
        break missingId;
      }

      id = R.id.layoutFormulario;
      LinearLayout layoutFormulario = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormulario == null) {
        break missingId;
      }

      id = R.id.layoutTres;
      LinearLayout layoutTres = ViewBindings.findChildViewById(rootView, id);
      if (layoutTres == null) {
        break missingId;
      }

      id = R.id.layoutUno;
      LinearLayout layoutUno = ViewBindings.findChildViewById(rootView, id);
      if (layoutUno == null) {
        break missingId;
      }

      id = R.id.txtContraDos;
      TextInputEditText txtContraDos = ViewBindings.findChildViewById(rootView, id);
      if (txtContraDos == null) {
        break missingId;
      }

      id = R.id.txtContraUno;
      TextInputEditText txtContraUno = ViewBindings.findChildViewById(rootView, id);
      if (txtContraUno == null) {
        break missingId;
      }

      id = R.id.txtCorreo;
      TextInputEditText txtCorreo = ViewBindings.findChildViewById(rootView, id);
      if (txtCorreo == null) {
        break missingId;
      }

      id = R.id.txtMunicipio;
      Spinner txtMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (txtMunicipio == null) {
        break missingId;
      }

      id = R.id.txtNit;
      TextInputEditText txtNit = ViewBindings.findChildViewById(rootView, id);
      if (txtNit == null) {
        break missingId;
      }

      id = R.id.txtNombreEmpresa;
      TextInputEditText txtNombreEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreEmpresa == null) {
        break missingId;
      }

      id = R.id.txtNombrePersona;
      TextInputEditText txtNombrePersona = ViewBindings.findChildViewById(rootView, id);
      if (txtNombrePersona == null) {
        break missingId;
      }

      id = R.id.txtPais;
      Spinner txtPais = ViewBindings.findChildViewById(rootView, id);
      if (txtPais == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      Spinner txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txtTelefono;
      TextInputEditText txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      id = R.id.txtUbicacion;
      TextInputEditText txtUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (txtUbicacion == null) {
        break missingId;
      }

      id = R.id.txtUsuario;
      TextInputEditText txtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtUsuario == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast fixes the root type that getRoot
      // returns.
      return new ActivityCrearCuentaBinding((CoordinatorLayout) rootView, btnAnterior, btnCancelar,
          btnCoordenadas, btnRegistrar, btnSiguiente, horizontalStepView, layoutCuatro, layoutDos,
          layoutFormulario, layoutTres, layoutUno, txtContraDos, txtContraUno, txtCorreo,
          txtMunicipio, txtNit, txtNombreEmpresa, txtNombrePersona, txtPais, txtRegion,
          txtTelefono, txtUbicacion, txtUsuario);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable,
    // and it does this only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the view name, so a layout that
    // lacks any of the views fails at bind time rather than later, at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
