/*
 * Connects the views of the activity_detalles_animal layout to typed, non-null fields so that
 * activity code can read them without calling findViewById itself. Control runs from either
 * inflate overload into bind, and bind then calls the private constructor. bind looks up every
 * required ID under the root view in a fixed order and stops at the first one that is missing.
 * Only after every lookup succeeds does it build the object; getRoot then returns the layout's
 * root.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import siam.sigaind.com.siiam.R;

/**
 * Holds one final reference per required view of the layout, plus the root view. The only way to
 * get an instance is through bind, because the constructor is private, so every field is set
 * exactly once and never changes afterwards.
 */
public final class ActivityDetallesAnimalBinding implements ViewBinding {
  /**
   * This field is kept private and reached through getRoot. bind casts the root it receives to
   * CoordinatorLayout only at the very end, so a root of another class is reported only after
   * every child lookup has passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarProfile;

  @NonNull
  public final FloatingActionButton btnEditar;

  @NonNull
  public final CardView cardViewCambio;

  @NonNull
  public final CardView cardViewEliminar;

  @NonNull
  public final CardView cardViewInsumo;

  @NonNull
  public final CardView cardViewLeche;

  @NonNull
  public final CardView cardViewPeso;

  @NonNull
  public final CardView cardViewProduccion;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarProfile;

  @NonNull
  public final LinearLayout datosMadre;

  @NonNull
  public final LinearLayout datosPadre;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imagenCambio;

  @NonNull
  public final ImageView imagenEliminar;

  @NonNull
  public final ImageView imagenInsumo;

  @NonNull
  public final ImageView imagenLeche;

  @NonNull
  public final ImageView imagenPeso;

  @NonNull
  public final ImageView imagenProduccion;

  @NonNull
  public final GridLayout layoutBotones;

  @NonNull
  public final LinearLayout layoutDatosAnimal;

  @NonNull
  public final LinearLayout layoutDatosMuerte;

  @NonNull
  public final LinearLayout layoutPadres;

  @NonNull
  public final TextView tfCategoria;

  @NonNull
  public final TextView tfDescripcion;

  @NonNull
  public final TextView tfDescripcionMuerte;

  @NonNull
  public final TextView tfDestinoProduccion;

  @NonNull
  public final TextView tfFechaMuerte;

  @NonNull
  public final TextView tfFechaNacimiento;

  @NonNull
  public final TextView tfLote;

  @NonNull
  public final TextView tfMadre;

  @NonNull
  public final TextView tfMarca;

  @NonNull
  public final TextView tfNombre;

  @NonNull
  public final TextView tfPadre;

  @NonNull
  public final TextView tfPeso;

  @NonNull
  public final TextView tfPlantacion;

  @NonNull
  public final TextView tfRaza;

  @NonNull
  public final TextView tfSerial;

  @NonNull
  public final TextView tfSexo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each argument is stored exactly as it is passed in. Many parameters share a type: six are
   * CardView, seven are ImageView and sixteen are TextView. If two of them are swapped here or in
   * the call from bind, the code still compiles, but a field would then hold the wrong view.
   */
  private ActivityDetallesAnimalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarProfile, @NonNull FloatingActionButton btnEditar,
      @NonNull CardView cardViewCambio, @NonNull CardView cardViewEliminar,
      @NonNull CardView cardViewInsumo, @NonNull CardView cardViewLeche,
      @NonNull CardView cardViewPeso, @NonNull CardView cardViewProduccion,
      @NonNull CollapsingToolbarLayout collapsingToolbarProfile, @NonNull LinearLayout datosMadre,
      @NonNull LinearLayout datosPadre, @NonNull ImageView imageProfile,
      @NonNull ImageView imagenCambio, @NonNull ImageView imagenEliminar,
      @NonNull ImageView imagenInsumo, @NonNull ImageView imagenLeche, @NonNull ImageView imagenPeso,
      @NonNull ImageView imagenProduccion, @NonNull GridLayout layoutBotones,
      @NonNull LinearLayout layoutDatosAnimal, @NonNull LinearLayout layoutDatosMuerte,
      @NonNull LinearLayout layoutPadres, @NonNull TextView tfCategoria,
      @NonNull TextView tfDescripcion, @NonNull TextView tfDescripcionMuerte,
      @NonNull TextView tfDestinoProduccion, @NonNull TextView tfFechaMuerte,
      @NonNull TextView tfFechaNacimiento, @NonNull TextView tfLote, @NonNull TextView tfMadre,
      @NonNull TextView tfMarca, @NonNull TextView tfNombre, @NonNull TextView tfPadre,
      @NonNull TextView tfPeso, @NonNull TextView tfPlantacion, @NonNull TextView tfRaza,
      @NonNull TextView tfSerial, @NonNull TextView tfSexo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarProfile = appBarProfile;
    this.btnEditar = btnEditar;
    this.cardViewCambio = cardViewCambio;
    this.cardViewEliminar = cardViewEliminar;
    this.cardViewInsumo = cardViewInsumo;
    this.cardViewLeche = cardViewLeche;
    this.cardViewPeso = cardViewPeso;
    this.cardViewProduccion = cardViewProduccion;
    this.collapsingToolbarProfile = collapsingToolbarProfile;
    this.datosMadre = datosMadre;
    this.datosPadre = datosPadre;
    this.imageProfile = imageProfile;
    this.imagenCambio = imagenCambio;
    this.imagenEliminar = imagenEliminar;
    this.imagenInsumo = imagenInsumo;
    this.imagenLeche = imagenLeche;
    this.imagenPeso = imagenPeso;
    this.imagenProduccion = imagenProduccion;
    this.layoutBotones = layoutBotones;
    this.layoutDatosAnimal = layoutDatosAnimal;
    this.layoutDatosMuerte = layoutDatosMuerte;
    this.layoutPadres = layoutPadres;
    this.tfCategoria = tfCategoria;
    this.tfDescripcion = tfDescripcion;
    this.tfDescripcionMuerte = tfDescripcionMuerte;
    this.tfDestinoProduccion = tfDestinoProduccion;
    this.tfFechaMuerte = tfFechaMuerte;
    this.tfFechaNacimiento = tfFechaNacimiento;
    this.tfLote = tfLote;
    this.tfMadre = tfMadre;
    this.tfMarca = tfMarca;
    this.tfNombre = tfNombre;
    this.tfPadre = tfPadre;
    this.tfPeso = tfPeso;
    this.tfPlantacion = tfPlantacion;
    this.tfRaza = tfRaza;
    this.tfSerial = tfSerial;
    this.tfSexo = tfSexo;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout that bind received. This is the view to install as the
   * screen's content or to add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as calling the three-argument overload with no parent and attachToParent set
   * to false. With no parent, LayoutInflater does not apply the layout_ attributes on the XML
   * root, so the caller is responsible for sizing the returned root.
   */
  @NonNull
  public static ActivityDetallesAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent, then hands the new root to bind. Any
   * failure from bind surfaces here, and by that point the view has already been attached when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityDetallesAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching is requested. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search the wrong view
    // and cast the parent to CoordinatorLayout. Passing parent still lets its layout parameters be
    // generated for the root.
    View root = inflater.inflate(R.layout.activity_detalles_animal, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true must also pass a
    // non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If it throws, the half-bound view stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required ID with ViewBindings.findChildViewById, which searches the root's
   * descendants, and returns a fully filled binding. If any ID is missing, it throws a
   * NullPointerException instead. Each result is cast without a check, so a view that has a
   * matching ID but a different class throws ClassCastException rather than reaching the
   * missing-ID path.
   */
  @NonNull
  public static ActivityDetallesAnimalBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its ID for the error message.
    int id;
    // The labelled block is exited either by returning the binding from inside it or by breaking
    // out on a missing view. The code after the block therefore runs only on failure.
    missingId: {
      // id is updated before each lookup, so at any break it holds the ID that just failed. For
      // example, if appBar_profile through datos_padre are found but image_profile is not, the
      // break leaves id set to R.id.image_profile, and that name goes into the message.
      id = R.id.appBar_profile;
      // The lookups run in this fixed order. Only the first missing view is reported, even if
      // several are absent.
      AppBarLayout appBarProfile = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips all the remaining lookups and the constructor call.
      if (appBarProfile == null) {
        break missingId;
      }

      id = R.id.btn_editar;
      FloatingActionButton btnEditar = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.cardViewCambio;
      CardView cardViewCambio = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewCambio == null) {
        break missingId;
      }

      id = R.id.cardViewEliminar;
      CardView cardViewEliminar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewEliminar == null) {
        break missingId;
      }

      id = R.id.cardViewInsumo;
      CardView cardViewInsumo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewInsumo == null) {
        break missingId;
      }

      id = R.id.cardViewLeche;
      CardView cardViewLeche = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewLeche == null) {
        break missingId;
      }

      id = R.id.cardViewPeso;
      CardView cardViewPeso = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewPeso == null) {
        break missingId;
      }

      id = R.id.cardViewProduccion;
      CardView cardViewProduccion = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduccion == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_profile;
      CollapsingToolbarLayout collapsingToolbarProfile = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarProfile == null) {
        break missingId;
      }

      id = R.id.datos_madre;
      LinearLayout datosMadre = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (datosMadre == null) {
        break missingId;
      }

      id = R.id.datos_padre;
      LinearLayout datosPadre = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (datosPadre == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.imagenCambio;
      ImageView imagenCambio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenCambio == null) {
        break missingId;
      }

      id = R.id.imagenEliminar;
      ImageView imagenEliminar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenEliminar == null) {
        break missingId;
      }

      id = R.id.imagenInsumo;
      ImageView imagenInsumo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenInsumo == null) {
        break missingId;
      }

      id = R.id.imagenLeche;
      ImageView imagenLeche = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenLeche == null) {
        break missingId;
      }

      id = R.id.imagenPeso;
      ImageView imagenPeso = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenPeso == null) {
        break missingId;
      }

      id = R.id.imagenProduccion;
      ImageView imagenProduccion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagenProduccion == null) {
        break missingId;
      }

      id = R.id.layout_botones;
      GridLayout layoutBotones = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBotones == null) {
        break missingId;
      }

      id = R.id.layout_datos_animal;
      LinearLayout layoutDatosAnimal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatosAnimal == null) {
        break missingId;
      }

      id = R.id.layout_datos_muerte;
      LinearLayout layoutDatosMuerte = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatosMuerte == null) {
        break missingId;
      }

      id = R.id.layout_padres;
      LinearLayout layoutPadres = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPadres == null) {
        break missingId;
      }

      id = R.id.tfCategoria;
      TextView tfCategoria = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfCategoria == null) {
        break missingId;
      }

      id = R.id.tfDescripcion;
      TextView tfDescripcion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfDescripcion == null) {
        break missingId;
      }

      id = R.id.tfDescripcionMuerte;
      TextView tfDescripcionMuerte = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfDescripcionMuerte == null) {
        break missingId;
      }

      id = R.id.tfDestinoProduccion;
      TextView tfDestinoProduccion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfDestinoProduccion == null) {
        break missingId;
      }

      id = R.id.tfFechaMuerte;
      TextView tfFechaMuerte = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaMuerte == null) {
        break missingId;
      }

      id = R.id.tfFechaNacimiento;
      TextView tfFechaNacimiento = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfFechaNacimiento == null) {
        break missingId;
      }

      id = R.id.tfLote;
      TextView tfLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfLote == null) {
        break missingId;
      }

      id = R.id.tfMadre;
      TextView tfMadre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfMadre == null) {
        break missingId;
      }

      id = R.id.tfMarca;
      TextView tfMarca = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfMarca == null) {
        break missingId;
      }

      id = R.id.tfNombre;
      TextView tfNombre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfNombre == null) {
        break missingId;
      }

      id = R.id.tfPadre;
      TextView tfPadre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfPadre == null) {
        break missingId;
      }

      id = R.id.tfPeso;
      TextView tfPeso = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfPeso == null) {
        break missingId;
      }

      id = R.id.tfPlantacion;
      TextView tfPlantacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfPlantacion == null) {
        break missingId;
      }

      id = R.id.tfRaza;
      TextView tfRaza = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfRaza == null) {
        break missingId;
      }

      id = R.id.tfSerial;
      TextView tfSerial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfSerial == null) {
        break missingId;
      }

      id = R.id.tfSexo;
      TextView tfSexo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tfSexo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all 40 lookups returned non-null. The root is cast last, and it
      // must be a CoordinatorLayout. The arguments follow the constructor's parameter order one
      // for one.
      return new ActivityDetallesAnimalBinding((CoordinatorLayout) rootView, appBarProfile,
          btnEditar, cardViewCambio, cardViewEliminar, cardViewInsumo, cardViewLeche, cardViewPeso,
          cardViewProduccion, collapsingToolbarProfile, datosMadre, datosPadre, imageProfile,
          imagenCambio, imagenEliminar, imagenInsumo, imagenLeche, imagenPeso, imagenProduccion,
          layoutBotones, layoutDatosAnimal, layoutDatosMuerte, layoutPadres, tfCategoria,
          tfDescripcion, tfDescripcionMuerte, tfDestinoProduccion, tfFechaMuerte,
          tfFechaNacimiento, tfLote, tfMadre, tfMarca, tfNombre, tfPadre, tfPeso, tfPlantacion,
          tfRaza, tfSerial, tfSexo, toolbar);
    }
    // getResources().getResourceName converts the integer ID into its full resource name, in the
    // form package:id/name. This ID comes from R, so it resolves. An ID unknown to the resources
    // would instead cause Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example "Missing required
    // view with ID: " followed by the package-qualified name of tfPeso when that TextView is the
    // first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
