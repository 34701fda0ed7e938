/*
 * Holds typed references to the views of the animal registration screen, built from the
 * activity_registrar_animal layout. Either inflate method inflates that layout and hands the new
 * root to bind. bind looks up each required child by ID, in a fixed order, and passes them all to
 * the private constructor. If any lookup fails, bind throws instead of returning a partial object.
 * getRoot then gives back the CoordinatorLayout that bind was given, and every reference in an
 * instance belongs to that one view tree.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * All view fields are final and set once by the constructor, so an instance stays tied to the view
 * tree it was bound from. Inflating the layout again needs a new instance from inflate or bind.
 */
public final class ActivityRegistrarAnimalBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root it receives to
   * CoordinatorLayout, so only a tree with that root type can produce an instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnRegistrar;

  @NonNull
  public final ImageView fotoAnimal;

  @NonNull
  public final LinearLayout layoutDatos;

  @NonNull
  public final LinearLayout layoutDatosFin;

  @NonNull
  public final LinearLayout layoutDatosOrigen;

  @NonNull
  public final RadioGroup opcionesSexo;

  @NonNull
  public final TextView punto2;

  @NonNull
  public final RadioButton radioHembra;

  @NonNull
  public final RadioButton radioMacho;

  @NonNull
  public final ScrollView scrollDatos;

  @NonNull
  public final Spinner spinnerCategoriaAnimal;

  @NonNull
  public final Spinner spinnerDestinoProduccion;

  @NonNull
  public final Spinner spinnerLoteAnimal;

  @NonNull
  public final Spinner spinnerPlantacionAnimal;

  @NonNull
  public final Spinner spinnerRazaAnimal;

  @NonNull
  public final TextInputEditText tfDescripcionAnimal;

  @NonNull
  public final TextInputEditText tfDescripcionMuerteAnimal;

  @NonNull
  public final TextInputEditText tfFechaMuerteAnimal;

  @NonNull
  public final TextInputEditText tfFechaNacimientoAnimal;

  @NonNull
  public final TextInputEditText tfFechaUltimoPesaje;

  /**
   * An AutoCompleteTextView, unlike the TextInputEditText fields around it, so callers use that
   * API (adapter, dropdown) rather than plain text input on it.
   */
  @NonNull
  public final AutoCompleteTextView tfMadreAnimal;

  @NonNull
  public final TextInputEditText tfMarcaAnimal;

  @NonNull
  public final TextInputEditText tfNombreAnimal;

  @NonNull
  public final AutoCompleteTextView tfPadreAnimal;

  @NonNull
  public final TextInputEditText tfPesoAnimal;

  /**
   * Typed as AutoCompleteTextView although tfPesoAnimal is a TextInputEditText; the cast in bind
   * must agree with the widget class declared in the layout.
   */
  @NonNull
  public final AutoCompleteTextView tfPesoInicial;

  @NonNull
  public final TextInputEditText tfSerialAnimal;

  private ActivityRegistrarAnimalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnRegistrar, @NonNull ImageView fotoAnimal,
      @NonNull LinearLayout layoutDatos, @NonNull LinearLayout layoutDatosFin,
      @NonNull LinearLayout layoutDatosOrigen, @NonNull RadioGroup opcionesSexo,
      @NonNull TextView punto2, @NonNull RadioButton radioHembra, @NonNull RadioButton radioMacho,
      @NonNull ScrollView scrollDatos, @NonNull Spinner spinnerCategoriaAnimal,
      @NonNull Spinner spinnerDestinoProduccion, @NonNull Spinner spinnerLoteAnimal,
      @NonNull Spinner spinnerPlantacionAnimal, @NonNull Spinner spinnerRazaAnimal,
      @NonNull TextInputEditText tfDescripcionAnimal,
      @NonNull TextInputEditText tfDescripcionMuerteAnimal,
      @NonNull TextInputEditText tfFechaMuerteAnimal,
      @NonNull TextInputEditText tfFechaNacimientoAnimal,
      @NonNull TextInputEditText tfFechaUltimoPesaje, @NonNull AutoCompleteTextView tfMadreAnimal,
      @NonNull TextInputEditText tfMarcaAnimal, @NonNull TextInputEditText tfNombreAnimal,
      @NonNull AutoCompleteTextView tfPadreAnimal, @NonNull TextInputEditText tfPesoAnimal,
      @NonNull AutoCompleteTextView tfPesoInicial, @NonNull TextInputEditText tfSerialAnimal) {
    this.rootView = rootView;
    this.btnRegistrar = btnRegistrar;
    this.fotoAnimal = fotoAnimal;
    this.layoutDatos = layoutDatos;
    this.layoutDatosFin = layoutDatosFin;
    this.layoutDatosOrigen = layoutDatosOrigen;
    this.opcionesSexo = opcionesSexo;
    this.punto2 = punto2;
    this.radioHembra = radioHembra;
    this.radioMacho = radioMacho;
    this.scrollDatos = scrollDatos;
    this.spinnerCategoriaAnimal = spinnerCategoriaAnimal;
    this.spinnerDestinoProduccion = spinnerDestinoProduccion;
    this.spinnerLoteAnimal = spinnerLoteAnimal;
    this.spinnerPlantacionAnimal = spinnerPlantacionAnimal;
    this.spinnerRazaAnimal = spinnerRazaAnimal;
    this.tfDescripcionAnimal = tfDescripcionAnimal;
    this.tfDescripcionMuerteAnimal = tfDescripcionMuerteAnimal;
    this.tfFechaMuerteAnimal = tfFechaMuerteAnimal;
    this.tfFechaNacimientoAnimal = tfFechaNacimientoAnimal;
    this.tfFechaUltimoPesaje = tfFechaUltimoPesaje;
    this.tfMadreAnimal = tfMadreAnimal;
    this.tfMarcaAnimal = tfMarcaAnimal;
    this.tfNombreAnimal = tfNombreAnimal;
    this.tfPadreAnimal = tfPadreAnimal;
    this.tfPesoAnimal = tfPesoAnimal;
    this.tfPesoInicial = tfPesoInicial;
    this.tfSerialAnimal = tfSerialAnimal;
  }

  /**
   * Returns the same root view that was given to bind, not a copy, so changes made through it show
   * on screen.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a parent container.
   */
  @NonNull
  public static ActivityRegistrarAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrarAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is wanted, because inflating with true would return
    // the parent instead of the layout's own root, and bind needs the layout root. The parent,
    // when given, is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_registrar_animal, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. With attachToParent true and a null parent,
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrarAnimalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error message can name the
    // exact view that was not found.
    int id;
    // Labeled block that covers all 27 lookups. Any lookup that returns null breaks out to the
    // error path below, and only a run where every view is found reaches the return. Lookups run
    // top to bottom, so the first missing ID wins: if both foto_animal and punto2 are absent, the
    // message names foto_animal.
    missingId: {
      id = R.id.btnRegistrar;
      // The search covers the views under rootView. A view that exists with this ID but has
      // another class makes the cast throw ClassCastException here, not the missing-view error.
      TextView btnRegistrar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.foto_animal;
      ImageView fotoAnimal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fotoAnimal == null) {
        break missingId;
      }

      id = R.id.layout_datos;
      LinearLayout layoutDatos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatos == null) {
        break missingId;
      }

      id = R.id.layout_datos_fin;
      LinearLayout layoutDatosFin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatosFin == null) {
        break missingId;
      }

      // ID spellings mix camel case and underscores (layoutDatosOrigen next to layout_datos_fin),
      // and each must match the layout exactly. Renaming an ID in the layout means changing the
      // R.id reference here too.
      id = R.id.layoutDatosOrigen;
      LinearLayout layoutDatosOrigen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatosOrigen == null) {
        break missingId;
      }

      id = R.id.opcionesSexo;
      RadioGroup opcionesSexo = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (opcionesSexo == null) {
        break missingId;
      }

      id = R.id.punto2;
      TextView punto2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (punto2 == null) {
        break missingId;
      }

      id = R.id.radioHembra;
      RadioButton radioHembra = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioHembra == null) {
        break missingId;
      }

      id = R.id.radioMacho;
      RadioButton radioMacho = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioMacho == null) {
        break missingId;
      }

      id = R.id.scrollDatos;
      ScrollView scrollDatos = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollDatos == null) {
        break missingId;
      }

      // The five spinners are found one after another. A spinner missing from the layout stops
      // binding before any of the text fields are checked.
      id = R.id.spinner_categoria_animal;
      Spinner spinnerCategoriaAnimal = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategoriaAnimal == null) {
        break missingId;
      }

      id = R.id.spinner_destino_produccion;
      Spinner spinnerDestinoProduccion = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerDestinoProduccion == null) {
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

      // Text field IDs mix camel case and underscores (tfDescripcion_animal), while the field
      // names have no underscores; the ID, not the field name, is what must match the layout.
      id = R.id.tfDescripcion_animal;
      TextInputEditText tfDescripcionAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfDescripcionAnimal == null) {
        break missingId;
      }

      id = R.id.tfDescripcionMuerte_animal;
      TextInputEditText tfDescripcionMuerteAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfDescripcionMuerteAnimal == null) {
        break missingId;
      }

      id = R.id.tfFechaMuerte_animal;
      TextInputEditText tfFechaMuerteAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaMuerteAnimal == null) {
        break missingId;
      }

      id = R.id.tfFechaNacimiento_animal;
      TextInputEditText tfFechaNacimientoAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaNacimientoAnimal == null) {
        break missingId;
      }

      id = R.id.tfFechaUltimoPesaje;
      TextInputEditText tfFechaUltimoPesaje = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaUltimoPesaje == null) {
        break missingId;
      }

      // The ID uses a capital A (tfMadre_Animal, and tfPadre_Animal further down), unlike the
      // other tf..._animal IDs, and resource names are case-sensitive.
      id = R.id.tfMadre_Animal;
      AutoCompleteTextView tfMadreAnimal = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (tfMadreAnimal == null) {
        break missingId;
      }

      id = R.id.tfMarca_animal;
      TextInputEditText tfMarcaAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfMarcaAnimal == null) {
        break missingId;
      }

      id = R.id.tfNombre_animal;
      TextInputEditText tfNombreAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfNombreAnimal == null) {
        break missingId;
      }

      id = R.id.tfPadre_Animal;
      AutoCompleteTextView tfPadreAnimal = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (tfPadreAnimal == null) {
        break missingId;
      }

      id = R.id.tfPeso_animal;
      TextInputEditText tfPesoAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfPesoAnimal == null) {
        break missingId;
      }

      // Cast to AutoCompleteTextView. A layout that declares this view as a plain edit text fails
      // here with ClassCastException rather than a missing-view error.
      id = R.id.tfPesoInicial;
      AutoCompleteTextView tfPesoInicial = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (tfPesoInicial == null) {
        break missingId;
      }

      id = R.id.tfSerial_animal;
      TextInputEditText tfSerialAnimal = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tfSerialAnimal == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a CoordinatorLayout
      // throws ClassCastException here, even though every child was present.
      return new ActivityRegistrarAnimalBinding((CoordinatorLayout) rootView, btnRegistrar,
          fotoAnimal, layoutDatos, layoutDatosFin, layoutDatosOrigen, opcionesSexo, punto2,
          radioHembra, radioMacho, scrollDatos, spinnerCategoriaAnimal, spinnerDestinoProduccion,
          spinnerLoteAnimal, spinnerPlantacionAnimal, spinnerRazaAnimal, tfDescripcionAnimal,
          tfDescripcionMuerteAnimal, tfFechaMuerteAnimal, tfFechaNacimientoAnimal,
          tfFechaUltimoPesaje, tfMadreAnimal, tfMarcaAnimal, tfNombreAnimal, tfPadreAnimal,
          tfPesoAnimal, tfPesoInicial, tfSerialAnimal);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name
    // (package:id/name), giving a readable message such as "...:id/punto2"; an ID unknown to the
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns null or a half-filled binding, so callers need no null
    // check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
