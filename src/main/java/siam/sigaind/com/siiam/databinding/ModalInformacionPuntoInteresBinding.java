/*
 * Binds the modal_informacion_punto_interes layout, rooted in a RelativeLayout, to twelve typed
 * child references: three Buttons, four LinearLayouts, a ViewPager, an ImageView, a RadioGroup, a
 * TextInputEditText and one plain View. Control runs from inflate to bind to the private
 * constructor. bind resolves every id before building the object, so callers never see a partly
 * filled binding. A lookup that finds nothing aborts with a NullPointerException naming that id. A
 * lookup that finds a view of another class aborts with a ClassCastException. The fields are
 * public and final, so UI code reads them directly and cannot reassign them.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

public final class ModalInformacionPuntoInteresBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is also what bind casts and stores, so it must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View VerticalLine;

  @NonNull
  public final Button btnEliminar;

  @NonNull
  public final Button btnModificar;

  @NonNull
  public final Button btnReproducir;

  @NonNull
  public final LinearLayout dotsLayoutImagenes;

  @NonNull
  public final ImageView fotoAnimal;

  @NonNull
  public final LinearLayout layoutDatosPunto;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final LinearLayout layoutSlide;

  @NonNull
  public final RadioGroup radioGroupListSelector;

  /**
   * A ViewPager from the androidx viewpager library, not the framework widget; the layout must use
   * that class or the cast in bind fails.
   */
  @NonNull
  public final ViewPager slideFotos;

  @NonNull
  public final TextInputEditText tiComentario;

  private ModalInformacionPuntoInteresBinding(@NonNull RelativeLayout rootView,
      @NonNull View VerticalLine, @NonNull Button btnEliminar, @NonNull Button btnModificar,
      @NonNull Button btnReproducir, @NonNull LinearLayout dotsLayoutImagenes,
      @NonNull ImageView fotoAnimal, @NonNull LinearLayout layoutDatosPunto,
      @NonNull LinearLayout layoutImg, @NonNull LinearLayout layoutSlide,
      @NonNull RadioGroup radioGroupListSelector, @NonNull ViewPager slideFotos,
      @NonNull TextInputEditText tiComentario) {
    this.rootView = rootView;
    this.VerticalLine = VerticalLine;
    this.btnEliminar = btnEliminar;
    this.btnModificar = btnModificar;
    this.btnReproducir = btnReproducir;
    this.dotsLayoutImagenes = dotsLayoutImagenes;
    this.fotoAnimal = fotoAnimal;
    this.layoutDatosPunto = layoutDatosPunto;
    this.layoutImg = layoutImg;
    this.layoutSlide = layoutSlide;
    this.radioGroupListSelector = radioGroupListSelector;
    this.slideFotos = slideFotos;
    this.tiComentario = tiComentario;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalInformacionPuntoInteresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalInformacionPuntoInteresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding it to the parent happens below,
    // and only when asked.
    View root = inflater.inflate(R.layout.modal_informacion_punto_interes, parent, false);
    // A true flag with a null parent makes parent.addView throw, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalInformacionPuntoInteresBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // The twelve lookups run in field order, so when several ids are absent the exception names
    // the earliest. For example, with both btnEliminar and slideFotos missing it reports
    // btnEliminar.
    missingId: {
      id = R.id.VerticalLine;
      View VerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (VerticalLine == null) {
        break missingId;
      }

      id = R.id.btnEliminar;
      Button btnEliminar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btnModificar;
      Button btnModificar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnModificar == null) {
        break missingId;
      }

      id = R.id.btnReproducir;
      Button btnReproducir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReproducir == null) {
        break missingId;
      }

      id = R.id.dotsLayoutImagenes;
      LinearLayout dotsLayoutImagenes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotsLayoutImagenes == null) {
        break missingId;
      }

      id = R.id.fotoAnimal;
      ImageView fotoAnimal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fotoAnimal == null) {
        break missingId;
      }

      id = R.id.layoutDatosPunto;
      LinearLayout layoutDatosPunto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDatosPunto == null) {
        break missingId;
      }

      // The resource id is written with underscores (layout_img) while the field is camel case;
      // the lookup depends on the layout's id, not on the field name.
      id = R.id.layout_img;
      LinearLayout layoutImg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_slide;
      LinearLayout layoutSlide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSlide == null) {
        break missingId;
      }

      id = R.id.radioGroupListSelector;
      RadioGroup radioGroupListSelector = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupListSelector == null) {
        break missingId;
      }

      id = R.id.slideFotos;
      ViewPager slideFotos = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (slideFotos == null) {
        break missingId;
      }

      id = R.id.tiComentario;
      // The cast needs the Material TextInputEditText class; a plain EditText under this id raises
      // ClassCastException instead of the missing-view error.
      TextInputEditText tiComentario = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (tiComentario == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces last, as
      // a ClassCastException.
      return new ModalInformacionPuntoInteresBinding((RelativeLayout) rootView, VerticalLine,
          btnEliminar, btnModificar, btnReproducir, dotsLayoutImagenes, fotoAnimal,
          layoutDatosPunto, layoutImg, layoutSlide, radioGroupListSelector, slideFotos,
          tiComentario);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
