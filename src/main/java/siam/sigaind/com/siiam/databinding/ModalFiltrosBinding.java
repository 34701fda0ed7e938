/*
 * Binds the modal_filtros layout to an object exposing its root LinearLayout and twelve child
 * views, among them a RadioGroup, three RadioButtons, four Spinners and two Material
 * TextInputEditText fields. inflate creates the tree and delegates to bind. bind checks all twelve
 * ids in a fixed order and throws at the first absent one, so a built instance holds only non-null
 * references. Nothing is shared between instances, and no field is reassigned after construction.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class ModalFiltrosBinding {
  /**
   * Always the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  /**
   * The RadioGroup and the three RadioButtons below are each looked up by their own id, so all
   * four must exist in the layout.
   */
  @NonNull
  public final RadioGroup opcionesSexo;

  @NonNull
  public final RadioButton radioAmbos;

  @NonNull
  public final RadioButton radioHembra;

  @NonNull
  public final RadioButton radioMacho;

  @NonNull
  public final Spinner spinnerCategoriaAnimal;

  @NonNull
  public final Spinner spinnerLoteAnimal;

  @NonNull
  public final Spinner spinnerPlantacionAnimal;

  @NonNull
  public final Spinner spinnerRazaAnimal;

  @NonNull
  public final TextView textSexo;

  /**
   * TextInputEditText comes from the Material Components library, so binding this layout needs
   * that library on the classpath.
   */
  @NonNull
  public final TextInputEditText tfFechaNacimientoAnimal;

  @NonNull
  public final TextInputEditText tfNombreAnimal;

  private ModalFiltrosBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull RadioGroup opcionesSexo, @NonNull RadioButton radioAmbos,
      @NonNull RadioButton radioHembra, @NonNull RadioButton radioMacho,
      @NonNull Spinner spinnerCategoriaAnimal, @NonNull Spinner spinnerLoteAnimal,
      @NonNull Spinner spinnerPlantacionAnimal, @NonNull Spinner spinnerRazaAnimal,
      @NonNull TextView textSexo, @NonNull TextInputEditText tfFechaNacimientoAnimal,
      @NonNull TextInputEditText tfNombreAnimal) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.opcionesSexo = opcionesSexo;
    this.radioAmbos = radioAmbos;
    this.radioHembra = radioHembra;
    this.radioMacho = radioMacho;
    this.spinnerCategoriaAnimal = spinnerCategoriaAnimal;
    this.spinnerLoteAnimal = spinnerLoteAnimal;
    this.spinnerPlantacionAnimal = spinnerPlantacionAnimal;
    this.spinnerRazaAnimal = spinnerRazaAnimal;
    this.textSexo = textSexo;
    this.tfFechaNacimientoAnimal = tfFechaNacimientoAnimal;
    this.tfNombreAnimal = tfNombreAnimal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalFiltrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalFiltrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true returns the
    // parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.modal_filtros, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalFiltrosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup. A break leaves it holding the id that returned null,
    // which the code after the block turns into a name.
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.opcionesSexo;
      // The found view is cast directly, so a view of another class with this id throws
      // ClassCastException rather than breaking out.
      RadioGroup opcionesSexo = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (opcionesSexo == null) {
        break missingId;
      }

      id = R.id.radio_ambos;
      RadioButton radioAmbos = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioAmbos == null) {
        break missingId;
      }

      id = R.id.radio_hembra;
      RadioButton radioHembra = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHembra == null) {
        break missingId;
      }

      id = R.id.radio_macho;
      RadioButton radioMacho = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMacho == null) {
        break missingId;
      }

      id = R.id.spinner_categoria_animal;
      Spinner spinnerCategoriaAnimal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoriaAnimal == null) {
        break missingId;
      }

      id = R.id.spinner_lote_animal;
      Spinner spinnerLoteAnimal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoteAnimal == null) {
        break missingId;
      }

      id = R.id.spinner_plantacion_animal;
      Spinner spinnerPlantacionAnimal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlantacionAnimal == null) {
        break missingId;
      }

      id = R.id.spinner_raza_animal;
      Spinner spinnerRazaAnimal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerRazaAnimal == null) {
        break missingId;
      }

      id = R.id.text_sexo;
      TextView textSexo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSexo == null) {
        break missingId;
      }

      id = R.id.tf_fecha_nacimiento_animal;
      TextInputEditText tfFechaNacimientoAnimal =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaNacimientoAnimal == null) {
        break missingId;
      }

      id = R.id.tf_nombre_animal;
      TextInputEditText tfNombreAnimal =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfNombreAnimal == null) {
        break missingId;
      }

      // Getting here means all twelve lookups succeeded, which is what lets every constructor
      // parameter be @NonNull.
      return new ModalFiltrosBinding((LinearLayout) rootView, btnAceptar, opcionesSexo, radioAmbos,
          radioHembra, radioMacho, spinnerCategoriaAnimal, spinnerLoteAnimal,
          spinnerPlantacionAnimal, spinnerRazaAnimal, textSexo, tfFechaNacimientoAnimal,
          tfNombreAnimal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tf_nombre_animal alone is absent, every earlier lookup succeeds and the
    // exception message names package:id/tf_nombre_animal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
