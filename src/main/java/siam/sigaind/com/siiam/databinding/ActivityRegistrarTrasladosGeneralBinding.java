/*
 * Holds direct references to the views of the activity_registrar_traslados_general layout, so
 * screen code can use them without repeated lookups. An instance comes from inflate, which builds
 * the layout from its resource and passes the resulting root to bind, or from bind alone on a view
 * tree that already exists. bind resolves eleven child views by ID, plus the root as a
 * CoordinatorLayout. The private constructor only stores those results, so every field is assigned
 * once and stays non-null for the life of the object.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

public final class ActivityRegistrarTrasladosGeneralBinding {
  @NonNull
  public final Button btnDesmarcarSeleccion;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final Button btnMarcarTodo;

  /**
   * Typed as TextView, so bind's cast accepts a plain TextView or any subclass of it, including a
   * Button, placed under this ID in the layout.
   */
  @NonNull
  public final TextView btnRegistrar;

  @NonNull
  public final LinearLayout layoutSelects;

  @NonNull
  public final LinearLayout layoutSpinners;

  @NonNull
  public final TextView punto2;

  @NonNull
  public final RecyclerView recyclerTrasladoAnimales;

  @NonNull
  public final Spinner spinnerLoteAnimal;

  @NonNull
  public final Spinner spinnerPlantacionAnimal;

  @NonNull
  public final SearchView svAnimales;

  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, and every
   * public field refers to a view beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityRegistrarTrasladosGeneralBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDesmarcarSeleccion, @NonNull Button btnGuardar,
      @NonNull Button btnMarcarTodo, @NonNull TextView btnRegistrar,
      @NonNull LinearLayout layoutSelects, @NonNull LinearLayout layoutSpinners,
      @NonNull TextView punto2, @NonNull RecyclerView recyclerTrasladoAnimales,
      @NonNull Spinner spinnerLoteAnimal, @NonNull Spinner spinnerPlantacionAnimal,
      @NonNull SearchView svAnimales) {
    this.rootView = rootView;
    this.btnDesmarcarSeleccion = btnDesmarcarSeleccion;
    this.btnGuardar = btnGuardar;
    this.btnMarcarTodo = btnMarcarTodo;
    this.btnRegistrar = btnRegistrar;
    this.layoutSelects = layoutSelects;
    this.layoutSpinners = layoutSpinners;
    this.punto2 = punto2;
    this.recyclerTrasladoAnimales = recyclerTrasladoAnimales;
    this.spinnerLoteAnimal = spinnerLoteAnimal;
    this.spinnerPlantacionAnimal = spinnerPlantacionAnimal;
    this.svAnimales = svAnimales;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrarTrasladosGeneralBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout parameters from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrarTrasladosGeneralBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the inflater return the layout's own root
    // instead of the parent, which is what bind must receive; a given parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_registrar_traslados_general, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrarTrasladosGeneralBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that
    // failed; success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_desmarcar_seleccion;
      // If a view with this ID exists but is not a Button, the cast throws ClassCastException
      // rather than the missing-view error below.
      Button btnDesmarcarSeleccion = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDesmarcarSeleccion == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btn_marcar_todo;
      Button btnMarcarTodo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMarcarTodo == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      TextView btnRegistrar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.layout_selects;
      LinearLayout layoutSelects = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelects == null) {
        break missingId;
      }

      id = R.id.layout_spinners;
      LinearLayout layoutSpinners = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinners == null) {
        break missingId;
      }

      id = R.id.punto2;
      TextView punto2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (punto2 == null) {
        break missingId;
      }

      id = R.id.recyclerTrasladoAnimales;
      RecyclerView recyclerTrasladoAnimales =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrasladoAnimales == null) {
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

      id = R.id.sv_animales;
      SearchView svAnimales = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svAnimales == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout; any other root type fails this cast even
      // after all eleven children were found.
      return new ActivityRegistrarTrasladosGeneralBinding((CoordinatorLayout) rootView,
          btnDesmarcarSeleccion, btnGuardar, btnMarcarTodo, btnRegistrar, layoutSelects,
          layoutSpinners, punto2, recyclerTrasladoAnimales, spinnerLoteAnimal,
          spinnerPlantacionAnimal, svAnimales);
    }
    // Example: if the layout lacks only btnGuardar, the first lookup succeeds and the second
    // returns null, so id still equals R.id.btnGuardar and the message ends with a name of the
    // form package:id/btnGuardar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
