/*
 * Turns the activity_registrar_guia layout resource into a typed holder of its views. inflate
 * builds the view tree with a LayoutInflater, adds it to a parent only on request, and passes it
 * to bind. bind looks up every required child by its R.id value and stops at the first one that is
 * absent. Only when all are present does it call the private constructor, which stores them in
 * final public fields. A missing view ends in a NullPointerException naming that id, so a returned
 * holder never carries a null view, and getRoot hands back the CoordinatorLayout at the top of the
 * same tree.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import siam.sigaind.com.siiam.R;

/**
 * Instances exist only through bind, called directly or through either inflate overload. There is
 * no public constructor and no setter, so the view references stay fixed for the life of the
 * object.
 */
public final class ActivityRegistrarGuiaBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot. It is typed as
   * CoordinatorLayout because bind casts the root view to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnAgregar;

  @NonNull
  public final TextView btnAnterior;

  @NonNull
  public final TextView btnSiguiente;

  @NonNull
  public final ImageView fotoGuia;

  @NonNull
  public final LinearLayout layoutAnimales;

  @NonNull
  public final LinearLayout layoutCliente;

  @NonNull
  public final LinearLayout layoutConductor;

  @NonNull
  public final LinearLayout layoutDatos;

  @NonNull
  public final LinearLayout layoutDestino;

  @NonNull
  public final LinearLayout layoutMunicipio;

  @NonNull
  public final LinearLayout layoutOrigen;

  @NonNull
  public final LinearLayout layoutProveedor;

  @NonNull
  public final LinearLayout layoutVehiculo;

  /**
   * The group and the three radio buttons below are each found by their own id, so the buttons are
   * held directly rather than reached through the group.
   */
  @NonNull
  public final RadioGroup opcionesGuia;

  @NonNull
  public final TextView punto1;

  @NonNull
  public final TextView punto2;

  @NonNull
  public final RadioButton radioCompra;

  @NonNull
  public final RadioButton radioTraslado;

  @NonNull
  public final RadioButton radioVenta;

  @NonNull
  public final RecyclerView recyclerAnimales;

  @NonNull
  public final ScrollView scrollDatos;

  @NonNull
  public final Spinner spinnerCliente;

  @NonNull
  public final Spinner spinnerCondicionSanitaria;

  @NonNull
  public final Spinner spinnerConductor;

  @NonNull
  public final Spinner spinnerLoteDestino;

  @NonNull
  public final Spinner spinnerMunicipio;

  @NonNull
  public final Spinner spinnerOrigen;

  @NonNull
  public final Spinner spinnerPlantacionDestino;

  @NonNull
  public final Spinner spinnerProveedor;

  @NonNull
  public final Spinner spinnerRegion;

  @NonNull
  public final Spinner spinnerVehiculo;

  @NonNull
  public final AutoCompleteTextView tfAnimal;

  @NonNull
  public final TextInputEditText tfConsecutivo;

  @NonNull
  public final TextInputEditText tfFechaRegistro;

  @NonNull
  public final TextInputEditText tfRemision;

  @NonNull
  public final TextInputEditText tfVereda;

  @NonNull
  public final TextInputLayout tilAnimal;

  @NonNull
  public final TextInputLayout tilVereda;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. It
   * copies the references into the final fields in one step, so no holder is ever partly filled.
   */
  private ActivityRegistrarGuiaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnAgregar, @NonNull TextView btnAnterior, @NonNull TextView btnSiguiente,
      @NonNull ImageView fotoGuia, @NonNull LinearLayout layoutAnimales,
      @NonNull LinearLayout layoutCliente, @NonNull LinearLayout layoutConductor,
      @NonNull LinearLayout layoutDatos, @NonNull LinearLayout layoutDestino,
      @NonNull LinearLayout layoutMunicipio, @NonNull LinearLayout layoutOrigen,
      @NonNull LinearLayout layoutProveedor, @NonNull LinearLayout layoutVehiculo,
      @NonNull RadioGroup opcionesGuia, @NonNull TextView punto1, @NonNull TextView punto2,
      @NonNull RadioButton radioCompra, @NonNull RadioButton radioTraslado,
      @NonNull RadioButton radioVenta, @NonNull RecyclerView recyclerAnimales,
      @NonNull ScrollView scrollDatos, @NonNull Spinner spinnerCliente,
      @NonNull Spinner spinnerCondicionSanitaria, @NonNull Spinner spinnerConductor,
      @NonNull Spinner spinnerLoteDestino, @NonNull Spinner spinnerMunicipio,
      @NonNull Spinner spinnerOrigen, @NonNull Spinner spinnerPlantacionDestino,
      @NonNull Spinner spinnerProveedor, @NonNull Spinner spinnerRegion,
      @NonNull Spinner spinnerVehiculo, @NonNull AutoCompleteTextView tfAnimal,
      @NonNull TextInputEditText tfConsecutivo, @NonNull TextInputEditText tfFechaRegistro,
      @NonNull TextInputEditText tfRemision, @NonNull TextInputEditText tfVereda,
      @NonNull TextInputLayout tilAnimal, @NonNull TextInputLayout tilVereda) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.btnAnterior = btnAnterior;
    this.btnSiguiente = btnSiguiente;
    this.fotoGuia = fotoGuia;
    this.layoutAnimales = layoutAnimales;
    this.layoutCliente = layoutCliente;
    this.layoutConductor = layoutConductor;
    this.layoutDatos = layoutDatos;
    this.layoutDestino = layoutDestino;
    this.layoutMunicipio = layoutMunicipio;
    this.layoutOrigen = layoutOrigen;
    this.layoutProveedor = layoutProveedor;
    this.layoutVehiculo = layoutVehiculo;
    this.opcionesGuia = opcionesGuia;
    this.punto1 = punto1;
    this.punto2 = punto2;
    this.radioCompra = radioCompra;
    this.radioTraslado = radioTraslado;
    this.radioVenta = radioVenta;
    this.recyclerAnimales = recyclerAnimales;
    this.scrollDatos = scrollDatos;
    this.spinnerCliente = spinnerCliente;
    this.spinnerCondicionSanitaria = spinnerCondicionSanitaria;
    this.spinnerConductor = spinnerConductor;
    this.spinnerLoteDestino = spinnerLoteDestino;
    this.spinnerMunicipio = spinnerMunicipio;
    this.spinnerOrigen = spinnerOrigen;
    this.spinnerPlantacionDestino = spinnerPlantacionDestino;
    this.spinnerProveedor = spinnerProveedor;
    this.spinnerRegion = spinnerRegion;
    this.spinnerVehiculo = spinnerVehiculo;
    this.tfAnimal = tfAnimal;
    this.tfConsecutivo = tfConsecutivo;
    this.tfFechaRegistro = tfFechaRegistro;
    this.tfRemision = tfRemision;
    this.tfVereda = tfVereda;
    this.tilAnimal = tilAnimal;
    this.tilVereda = tilVereda;
  }

  /**
   * Returns the same CoordinatorLayout instance that bind received, not a new view, so it is the
   * parent tree of every bound child field.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the tree gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRegistrarGuiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true the caller must pass a
   * non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static ActivityRegistrarGuiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, since LayoutInflater.inflate
    // with attachToRoot set to true returns the parent instead. The parent, when given, still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_registrar_guia, parent, false);
    // Attaching by hand after inflation means bind always receives the inflated root, whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. The checks run in the order written, which is alphabetical
   * by field name, so when several views are missing the error names the first of them, for
   * example btnAgregar ahead of tilVereda.
   */
  @NonNull
  public static ActivityRegistrarGuiaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error path reports.
    int id;
    // The labeled block is the single exit for every failed lookup: any break jumps past the
    // return to the error path. Reaching the return means every lookup succeeded.
    missingId: {
      // Each lookup searches below the root for this id and yields null when nothing matches, and
      // that null triggers the break.
      id = R.id.btnAgregar;
      // findChildViewById is generic, so the type of the local variable decides the cast. A view
      // of another class under this id fails with ClassCastException rather than the missing-id
      // error.
      ImageButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btnAnterior;
      TextView btnAnterior = ViewBindings.findChildViewById(rootView, id);
      if (btnAnterior == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      TextView btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.fotoGuia;
      ImageView fotoGuia = ViewBindings.findChildViewById(rootView, id);
      if (fotoGuia == null) {
        break missingId;
      }

      id = R.id.layoutAnimales;
      LinearLayout layoutAnimales = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimales == null) {
        break missingId;
      }

      id = R.id.layoutCliente;
      LinearLayout layoutCliente = ViewBindings.findChildViewById(rootView, id);
      if (layoutCliente == null) {
        break missingId;
      }

      id = R.id.layoutConductor;
      LinearLayout layoutConductor = ViewBindings.findChildViewById(rootView, id);
      if (layoutConductor == null) {
        break missingId;
      }

      id = R.id.layoutDatos;
      LinearLayout layoutDatos = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatos == null) {
        break missingId;
      }

      id = R.id.layoutDestino;
      LinearLayout layoutDestino = ViewBindings.findChildViewById(rootView, id);
      if (layoutDestino == null) {
        break missingId;
      }

      id = R.id.layoutMunicipio;
      LinearLayout layoutMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (layoutMunicipio == null) {
        break missingId;
      }

      id = R.id.layoutOrigen;
      LinearLayout layoutOrigen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigen == null) {
        break missingId;
      }

      id = R.id.layoutProveedor;
      LinearLayout layoutProveedor = ViewBindings.findChildViewById(rootView, id);
      if (layoutProveedor == null) {
        break missingId;
      }

      id = R.id.layoutVehiculo;
      LinearLayout layoutVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehiculo == null) {
        break missingId;
      }

      id = R.id.opcionesGuia;
      RadioGroup opcionesGuia = ViewBindings.findChildViewById(rootView, id);
      if (opcionesGuia == null) {
        break missingId;
      }

      id = R.id.punto1;
      TextView punto1 = ViewBindings.findChildViewById(rootView, id);
      if (punto1 == null) {
        break missingId;
      }

      id = R.id.punto2;
      TextView punto2 = ViewBindings.findChildViewById(rootView, id);
      if (punto2 == null) {
        break missingId;
      }

      id = R.id.radioCompra;
      RadioButton radioCompra = ViewBindings.findChildViewById(rootView, id);
      if (radioCompra == null) {
        break missingId;
      }

      id = R.id.radioTraslado;
      RadioButton radioTraslado = ViewBindings.findChildViewById(rootView, id);
      if (radioTraslado == null) {
        break missingId;
      }

      id = R.id.radioVenta;
      RadioButton radioVenta = ViewBindings.findChildViewById(rootView, id);
      if (radioVenta == null) {
        break missingId;
      }

      id = R.id.recyclerAnimales;
      RecyclerView recyclerAnimales = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnimales == null) {
        break missingId;
      }

      id = R.id.scrollDatos;
      ScrollView scrollDatos = ViewBindings.findChildViewById(rootView, id);
      if (scrollDatos == null) {
        break missingId;
      }

      id = R.id.spinnerCliente;
      Spinner spinnerCliente = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCliente == null) {
        break missingId;
      }

      id = R.id.spinnerCondicionSanitaria;
      Spinner spinnerCondicionSanitaria = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCondicionSanitaria == null) {
        break missingId;
      }

      id = R.id.spinnerConductor;
      Spinner spinnerConductor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConductor == null) {
        break missingId;
      }

      id = R.id.spinnerLoteDestino;
      Spinner spinnerLoteDestino = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoteDestino == null) {
        break missingId;
      }

      id = R.id.spinnerMunicipio;
      Spinner spinnerMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMunicipio == null) {
        break missingId;
      }

      id = R.id.spinnerOrigen;
      Spinner spinnerOrigen = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrigen == null) {
        break missingId;
      }

      id = R.id.spinnerPlantacionDestino;
      Spinner spinnerPlantacionDestino = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlantacionDestino == null) {
        break missingId;
      }

      id = R.id.spinnerProveedor;
      Spinner spinnerProveedor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProveedor == null) {
        break missingId;
      }

      id = R.id.spinnerRegion;
      Spinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.spinnerVehiculo;
      Spinner spinnerVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehiculo == null) {
        break missingId;
      }

      // Held as the platform AutoCompleteTextView rather than TextInputEditText like the other tf
      // fields, so the view at this id only has to be an AutoCompleteTextView or a subclass.
      id = R.id.tfAnimal;
      AutoCompleteTextView tfAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tfAnimal == null) {
        break missingId;
      }

      id = R.id.tfConsecutivo;
      TextInputEditText tfConsecutivo = ViewBindings.findChildViewById(rootView, id);
      if (tfConsecutivo == null) {
        break missingId;
      }

      id = R.id.tfFechaRegistro;
      TextInputEditText tfFechaRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tfFechaRegistro == null) {
        break missingId;
      }

      id = R.id.tfRemision;
      TextInputEditText tfRemision = ViewBindings.findChildViewById(rootView, id);
      if (tfRemision == null) {
        break missingId;
      }

      id = R.id.tfVereda;
      TextInputEditText tfVereda = ViewBindings.findChildViewById(rootView, id);
      if (tfVereda == null) {
        break missingId;
      }

      id = R.id.tilAnimal;
      TextInputLayout tilAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tilAnimal == null) {
        break missingId;
      }

      // Last check: getting past it means every required view was found.
      id = R.id.tilVereda;
      TextInputLayout tilVereda = ViewBindings.findChildViewById(rootView, id);
      if (tilVereda == null) {
        break missingId;
      }

      // The cast assumes the root passed in is itself a CoordinatorLayout, and any other root type
      // throws ClassCastException here after all child lookups have passed. Many parameters share
      // a type, so arguments must stay in the constructor's order: swapping two Spinners or two
      // LinearLayouts would still compile but fill the wrong fields.
      return new ActivityRegistrarGuiaBinding((CoordinatorLayout) rootView, btnAgregar, btnAnterior,
          btnSiguiente, fotoGuia, layoutAnimales, layoutCliente, layoutConductor, layoutDatos,
          layoutDestino, layoutMunicipio, layoutOrigen, layoutProveedor, layoutVehiculo,
          opcionesGuia, punto1, punto2, radioCompra, radioTraslado, radioVenta, recyclerAnimales,
          scrollDatos, spinnerCliente, spinnerCondicionSanitaria, spinnerConductor,
          spinnerLoteDestino, spinnerMunicipio, spinnerOrigen, spinnerPlantacionDestino,
          spinnerProveedor, spinnerRegion, spinnerVehiculo, tfAnimal, tfConsecutivo,
          tfFechaRegistro, tfRemision, tfVereda, tilAnimal, tilVereda);
    }
    // Turns the failing id back into its full resource name in the form package:type/entry. For
    // example, a missing btnAnterior gives a name ending in id/btnAnterior.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a fully
    // bound holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
