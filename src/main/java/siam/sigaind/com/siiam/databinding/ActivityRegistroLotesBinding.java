/*
 * Wraps the activity_registro_lotes layout so callers get typed references to its 23 child views
 * instead of looking each one up by id. Either inflate method builds the view tree and passes it
 * to bind. bind finds every required child under the root, casts each to its expected widget type
 * and hands the full set to the private constructor. bind can also be called on its own for a tree
 * inflated elsewhere. The object holds nothing beyond these final references, and bind throws as
 * soon as any expected child is absent.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * The class is final and its constructor is private, so instances come only from bind, called
 * directly or through inflate. Widgets are reached through the public final fields and the layout
 * root through getRoot.
 */
public final class ActivityRegistroLotesBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the incoming view to
   * CoordinatorLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each widget field is assigned once in the constructor, and bind never passes null, so the
   * fields stay non-null for the life of the binding. Each field type matches the cast in bind, so
   * changing a widget's class means changing the field, the constructor parameter and the cast
   * together.
   */
  @NonNull
  public final FloatingActionButton btnCoordenadas;

  @NonNull
  public final ImageView btnNuevaSiembra;

  @NonNull
  public final ImageView btnNuevaZona;

  @NonNull
  public final ImageView btnNuevoMaterial;

  /**
   * Bound from R.id.btn_registrar, which has an underscore, so searching the layout for the field
   * name will not find its id.
   */
  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Spinner spinnerEP;

  @NonNull
  public final Spinner spinnerEstado;

  @NonNull
  public final Spinner spinnerMaterial;

  @NonNull
  public final Spinner spinnerSiembra;

  @NonNull
  public final Spinner spinnerTipoCultivo;

  @NonNull
  public final Spinner spinnerZona;

  /**
   * The text fields come from ids with a tf_ prefix, such as tf_Codigo and tf_mts_drenaje. They
   * are typed as Material TextInputEditText.
   */
  @NonNull
  public final TextInputEditText tfCodigo;

  @NonNull
  public final TextInputEditText tfCoordenadas;

  @NonNull
  public final TextInputEditText tfDensidad;

  @NonNull
  public final TextInputEditText tfEscritura;

  @NonNull
  public final TextInputEditText tfHectareasP;

  @NonNull
  public final TextInputEditText tfHectareasT;

  @NonNull
  public final TextInputEditText tfMtsDrenaje;

  @NonNull
  public final TextInputEditText tfNombre;

  @NonNull
  public final TextInputEditText tfPPR;

  @NonNull
  public final TextInputEditText tfPalmasA;

  @NonNull
  public final TextInputEditText tfPalmasI;

  @NonNull
  public final TextInputEditText tfPesoSeco;

  private ActivityRegistroLotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnCoordenadas, @NonNull ImageView btnNuevaSiembra,
      @NonNull ImageView btnNuevaZona, @NonNull ImageView btnNuevoMaterial,
      @NonNull Button btnRegistrar, @NonNull Spinner spinnerEP, @NonNull Spinner spinnerEstado,
      @NonNull Spinner spinnerMaterial, @NonNull Spinner spinnerSiembra,
      @NonNull Spinner spinnerTipoCultivo, @NonNull Spinner spinnerZona,
      @NonNull TextInputEditText tfCodigo, @NonNull TextInputEditText tfCoordenadas,
      @NonNull TextInputEditText tfDensidad, @NonNull TextInputEditText tfEscritura,
      @NonNull TextInputEditText tfHectareasP, @NonNull TextInputEditText tfHectareasT,
      @NonNull TextInputEditText tfMtsDrenaje, @NonNull TextInputEditText tfNombre,
      @NonNull TextInputEditText tfPPR, @NonNull TextInputEditText tfPalmasA,
      @NonNull TextInputEditText tfPalmasI, @NonNull TextInputEditText tfPesoSeco) {
    this.rootView = rootView;
    this.btnCoordenadas = btnCoordenadas;
    this.btnNuevaSiembra = btnNuevaSiembra;
    this.btnNuevaZona = btnNuevaZona;
    this.btnNuevoMaterial = btnNuevoMaterial;
    this.btnRegistrar = btnRegistrar;
    this.spinnerEP = spinnerEP;
    this.spinnerEstado = spinnerEstado;
    this.spinnerMaterial = spinnerMaterial;
    this.spinnerSiembra = spinnerSiembra;
    this.spinnerTipoCultivo = spinnerTipoCultivo;
    this.spinnerZona = spinnerZona;
    this.tfCodigo = tfCodigo;
    this.tfCoordenadas = tfCoordenadas;
    this.tfDensidad = tfDensidad;
    this.tfEscritura = tfEscritura;
    this.tfHectareasP = tfHectareasP;
    this.tfHectareasT = tfHectareasT;
    this.tfMtsDrenaje = tfMtsDrenaje;
    this.tfNombre = tfNombre;
    this.tfPPR = tfPPR;
    this.tfPalmasA = tfPalmasA;
    this.tfPalmasI = tfPalmasI;
    this.tfPesoSeco = tfPesoSeco;
  }

  /**
   * Returns the same view object bind received, typed as CoordinatorLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, the inflater ignores the root
   * element's layout_ attributes, so the returned root has no layout params from a container.
   */
  @NonNull
  public static ActivityRegistroLotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroLotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added afterwards only if asked. Passing
    // parent still lets the inflater build layout params for the root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_registro_lotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is absent the exception comes after the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroLotesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was
    // being searched when the lookup failed.
    int id;
    // Each step sets id, searches below rootView with ViewBindings.findChildViewById and breaks on
    // null. The block returns only when all 23 views are found, so control that falls past it
    // always means a required view is absent.
    missingId: {
      id = R.id.btnCoordenadas;
      // The cast throws ClassCastException if the view under this id has another type. Only
      // absence goes through the missing-id path.
      FloatingActionButton btnCoordenadas = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCoordenadas == null) {
        break missingId;
      }

      id = R.id.btnNuevaSiembra;
      ImageView btnNuevaSiembra = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNuevaSiembra == null) {
        break missingId;
      }

      id = R.id.btnNuevaZona;
      ImageView btnNuevaZona = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNuevaZona == null) {
        break missingId;
      }

      id = R.id.btnNuevoMaterial;
      ImageView btnNuevoMaterial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnNuevoMaterial == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported: with several views absent, the first in
      // this sequence is named. For example, if both tf_densidad and tf_nombre are absent, the
      // exception names tf_densidad.
      id = R.id.btn_registrar;
      Button btnRegistrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.spinnerEP;
      Spinner spinnerEP = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEP == null) {
        break missingId;
      }

      id = R.id.spinnerEstado;
      Spinner spinnerEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.spinnerMaterial;
      Spinner spinnerMaterial = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaterial == null) {
        break missingId;
      }

      id = R.id.spinnerSiembra;
      Spinner spinnerSiembra = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSiembra == null) {
        break missingId;
      }

      id = R.id.spinnerTipoCultivo;
      Spinner spinnerTipoCultivo = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoCultivo == null) {
        break missingId;
      }

      id = R.id.spinnerZona;
      Spinner spinnerZona = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerZona == null) {
        break missingId;
      }

      id = R.id.tf_Codigo;
      TextInputEditText tfCodigo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCodigo == null) {
        break missingId;
      }

      id = R.id.tf_coordenadas;
      TextInputEditText tfCoordenadas = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCoordenadas == null) {
        break missingId;
      }

      id = R.id.tf_densidad;
      TextInputEditText tfDensidad = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfDensidad == null) {
        break missingId;
      }

      id = R.id.tf_escritura;
      TextInputEditText tfEscritura = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfEscritura == null) {
        break missingId;
      }

      id = R.id.tf_hectareasP;
      TextInputEditText tfHectareasP = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfHectareasP == null) {
        break missingId;
      }

      id = R.id.tf_hectareasT;
      TextInputEditText tfHectareasT = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfHectareasT == null) {
        break missingId;
      }

      id = R.id.tf_mts_drenaje;
      TextInputEditText tfMtsDrenaje = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfMtsDrenaje == null) {
        break missingId;
      }

      id = R.id.tf_nombre;
      TextInputEditText tfNombre = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfNombre == null) {
        break missingId;
      }

      id = R.id.tf_PPR;
      TextInputEditText tfPPR = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPPR == null) {
        break missingId;
      }

      id = R.id.tf_palmasA;
      TextInputEditText tfPalmasA = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPalmasA == null) {
        break missingId;
      }

      id = R.id.tf_palmasI;
      TextInputEditText tfPalmasI = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPalmasI == null) {
        break missingId;
      }

      id = R.id.tf_peso_seco;
      TextInputEditText tfPesoSeco = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPesoSeco == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found, so an absent child is reported
      // before a wrong root type would be.
      return new ActivityRegistroLotesBinding((CoordinatorLayout) rootView, btnCoordenadas,
          btnNuevaSiembra, btnNuevaZona, btnNuevoMaterial, btnRegistrar, spinnerEP, spinnerEstado,
          spinnerMaterial, spinnerSiembra, spinnerTipoCultivo, spinnerZona, tfCodigo,
          tfCoordenadas, tfDensidad, tfEscritura, tfHectareasP, tfHectareasT, tfMtsDrenaje,
          tfNombre, tfPPR, tfPalmasA, tfPalmasI, tfPesoSeco);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like :id/tf_peso_seco rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, and callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
