package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import siam.sigaind.com.siiam.R;

/**
 * Wrapper de acceso a vistas para activity_formulario_reporte_puntos_interes.
 */
public final class ActivityFormularioReportePuntosInteresBinding {
    /**
     * Raíz de la vista enlazada.
     */
    private final CoordinatorLayout rootView;

    /**
     * Vista enlazada al identificador R.id.btn_Agregar.
     */
    public final CircleImageView btnAgregar;

    /**
     * Vista enlazada al identificador R.id.btn_Cancelar.
     */
    public final Button btnCancelar;

    /**
     * Vista enlazada al identificador R.id.btn_Capturar.
     */
    public final Button btnCapturar;

    /**
     * Vista enlazada al identificador R.id.btn_Detener.
     */
    public final Button btnDetener;

    /**
     * Vista enlazada al identificador R.id.btn_Grabar.
     */
    public final Button btnGrabar;

    /**
     * Vista enlazada al identificador R.id.btn_Modificar.
     */
    public final Button btnModificar;

    /**
     * Vista enlazada al identificador R.id.btn_Reproducir.
     */
    public final Button btnReproducir;

    /**
     * Vista enlazada al identificador R.id.dotsLayoutImagenes.
     */
    public final LinearLayout dotsLayoutImagenes;

    /**
     * Vista enlazada al identificador R.id.foto_demo.
     */
    public final CircleImageView fotoDemo;

    /**
     * Vista enlazada al identificador R.id.layoutFormulario.
     */
    public final LinearLayout layoutFormulario;

    /**
     * Vista enlazada al identificador R.id.layoutImg.
     */
    public final LinearLayout layoutImg;

    /**
     * Vista enlazada al identificador R.id.layout_slide.
     */
    public final LinearLayout layoutSlide;

    /**
     * Vista enlazada al identificador R.id.slide_fotos.
     */
    public final ViewPager slideFotos;

    /**
     * Vista enlazada al identificador R.id.ti_comentario.
     */
    public final TextInputEditText tiComentario;

    /**
     * Vista enlazada al identificador R.id.tv_Detener.
     */
    public final TextView tvDetener;

    /**
     * Vista enlazada al identificador R.id.tv_Grabar.
     */
    public final TextView tvGrabar;

    /**
     * Proporciona la vista raíz de este bloque de vista.
     *
     * @return La vista raíz del bloque de vista.
     */
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, typed as a plain View so callers that only need
        // a View require no cast.
        return getRootView();
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para generar la jerarquía.
     *
     * @return Una nueva instancia de ActivityFormularioReportePuntosInteresBinding para la vista dada.
     */
    @NonNull
    public static ActivityFormularioReportePuntosInteresBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent and attaches nothing, so the caller must add the returned root
        // to a container itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para inflar la jerarquía.
     * @param padre El padre opcional de la jerarquía.
     * @param attachToParent Si la jerarquía debe estar conectada al padre.
     *
     * @return Una nueva instancia de ActivityFormularioReportePuntosInteresBinding para la vista dada.
     */
    @NonNull
    public static ActivityFormularioReportePuntosInteresBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup padre, final boolean attachToParent) {
        // The parent is passed only so the root can get matching layout params; with attachToRoot
        // false the call returns the inflated root rather than the parent, and bind needs that
        // root.
        final View root = layoutInflater.inflate(R.layout.activity_formulario_reporte_puntos_interes, padre, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            padre.addView(root);
        }

        // The root is already attached at this point, so if bind throws, it stays in the parent
        // without a binding.
        return bind(root);
    }

    /**
     * Devuelve la vista raíz de esta jerarquía.
     *
     * @return Vista raíz de la jerarquía.
     */
    @NonNull
    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Instances come only from bind, and bind calls this only after every lookup succeeded, so no
     * field is ever null.
     */
    private ActivityFormularioReportePuntosInteresBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final CircleImageView btnAgregar, @NonNull final Button btnCancelar,
            @NonNull final Button btnCapturar, @NonNull final Button btnDetener, @NonNull final Button btnGrabar,
            @NonNull final Button btnModificar, @NonNull final Button btnReproducir,
            @NonNull final LinearLayout dotsLayoutImagenes, @NonNull final CircleImageView fotoDemo,
            @NonNull final LinearLayout layoutFormulario, @NonNull final LinearLayout layoutImg,
            @NonNull final LinearLayout layoutSlide, @NonNull final ViewPager slideFotos,
            @NonNull final TextInputEditText tiComentario, @NonNull final TextView tvDetener,
            @NonNull final TextView tvGrabar) {
        this.rootView = rootView;
        this.btnAgregar = btnAgregar;
        this.btnCancelar = btnCancelar;
        this.btnCapturar = btnCapturar;
        this.btnDetener = btnDetener;
        this.btnGrabar = btnGrabar;
        this.btnModificar = btnModificar;
        this.btnReproducir = btnReproducir;
        this.dotsLayoutImagenes = dotsLayoutImagenes;
        this.fotoDemo = fotoDemo;
        this.layoutFormulario = layoutFormulario;
        this.layoutImg = layoutImg;
        this.layoutSlide = layoutSlide;
        this.slideFotos = slideFotos;
        this.tiComentario = tiComentario;
        this.tvDetener = tvDetener;
        this.tvGrabar = tvGrabar;
    }

    /**
     * Enlaza las vistas de la jerarquía dada.
     *
     * @param view El rootView de la jerarquía
     *
     * @return Una instancia binding del layout.
     *
     * @throws NullPointerException Tira el error si una vista necesaria no fue encontrada
     */
    @NonNull
    public static ActivityFormularioReportePuntosInteresBinding bind(@NonNull final View view) {
        // id always holds the identifier of the lookup in progress. When one returns null the
        // ladder falls through with id still naming that view, so the error reports the first
        // missing view in this order.
        int id;
        missingId: {
            // Each id assignment must stay directly before its lookup; a lookup moved without its
            // assignment would report the wrong view.
            id = R.id.btn_Agregar;
            final CircleImageView btnAgregar = ViewBindings.findChildViewById(view, R.id.btn_Agregar);
            if (btnAgregar != null) {
                id = R.id.btn_Cancelar;
                final Button btnCancelar = ViewBindings.findChildViewById(view, R.id.btn_Cancelar);
                if (btnCancelar != null) {
                    id = R.id.btn_Capturar;
                    final Button btnCapturar = ViewBindings.findChildViewById(view, R.id.btn_Capturar);
                    if (btnCapturar != null) {
                        id = R.id.btn_Detener;
                        final Button btnDetener = ViewBindings.findChildViewById(view, R.id.btn_Detener);
                        if (btnDetener != null) {
                            id = R.id.btn_Grabar;
                            final Button btnGrabar = ViewBindings.findChildViewById(view, R.id.btn_Grabar);
                            if (btnGrabar != null) {
                                id = R.id.btn_Modificar;
                                final Button btnModificar = ViewBindings.findChildViewById(view, R.id.btn_Modificar);
                                if (btnModificar != null) {
                                    id = R.id.btn_Reproducir;
                                    final Button btnReproducir = ViewBindings.findChildViewById(view, R.id.btn_Reproducir);
                                    if (btnReproducir != null) {
                                        id = R.id.dotsLayoutImagenes;
                                        final LinearLayout dotsLayoutImagenes = ViewBindings.findChildViewById(view, R.id.dotsLayoutImagenes);
                                        if (dotsLayoutImagenes != null) {
                                            id = R.id.foto_demo;
                                            final CircleImageView fotoDemo = ViewBindings.findChildViewById(view, R.id.foto_demo);
                                            if (fotoDemo != null) {
                                                id = R.id.layoutFormulario;
                                                final LinearLayout layoutFormulario = ViewBindings.findChildViewById(view, R.id.layoutFormulario);
                                                if (layoutFormulario != null) {
                                                    id = R.id.layoutImg;
                                                    final LinearLayout layoutImg = ViewBindings.findChildViewById(view, R.id.layoutImg);
                                                    if (layoutImg != null) {
                                                        id = R.id.layout_slide;
                                                        final LinearLayout layoutSlide = ViewBindings.findChildViewById(view, R.id.layout_slide);
                                                        if (layoutSlide != null) {
                                                            id = R.id.slide_fotos;
                                                            final ViewPager slideFotos = ViewBindings.findChildViewById(view, R.id.slide_fotos);
                                                            if (slideFotos != null) {
                                                                id = R.id.ti_comentario;
                                                                final TextInputEditText tiComentario = ViewBindings.findChildViewById(view, R.id.ti_comentario);
                                                                if (tiComentario != null) {
                                                                    id = R.id.tv_Detener;
                                                                    final TextView tvDetener = ViewBindings.findChildViewById(view, R.id.tv_Detener);
                                                                    if (tvDetener != null) {
                                                                        id = R.id.tv_Grabar;
                                                                        final TextView tvGrabar = ViewBindings.findChildViewById(view, R.id.tv_Grabar);
                                                                        if (tvGrabar != null) {
                                                                            // The root is cast only after all sixteen children
                                                                            // are found, so a root that is not a
                                                                            // CoordinatorLayout throws ClassCastException, not
                                                                            // the missing-view error.
                                                                            return new ActivityFormularioReportePuntosInteresBinding((CoordinatorLayout) view, btnAgregar, btnCancelar, btnCapturar, btnDetener, btnGrabar, btnModificar, btnReproducir, dotsLayoutImagenes, fotoDemo, layoutFormulario, layoutImg, layoutSlide, slideFotos, tiComentario, tvDetener, tvGrabar);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, since success returns from inside the
            // ladder.
            break missingId;
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form,
        // which is more readable in the message than the raw number.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
