package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

/**
 * Wrapper de acceso a vistas para activity_full_scanner.
 */
public final class ActivityFullScannerBinding {
    /**
     * Raíz de la vista enlazada.
     */
    private final FrameLayout rootView;

    /**
     * Vista enlazada al identificador R.id.content_frame.
     */
    public final FrameLayout contentFrame;

    /**
     * Proporciona la vista raíz de este bloque de vista.
     *
     * @return La vista raíz del bloque de vista.
     */
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para generar la jerarquía.
     *
     * @return Una nueva instancia de ActivityFullScannerBinding para la vista dada.
     */
    @NonNull
    public static ActivityFullScannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para inflar la jerarquía.
     * @param padre El padre opcional de la jerarquía.
     * @param attachToParent Si la jerarquía debe estar conectada al padre.
     *
     * @return Una nueva instancia de ActivityFullScannerBinding para la vista dada.
     */
    @NonNull
    public static ActivityFullScannerBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup padre, final boolean attachToParent) {
        // The parent is passed only to create layout params; the inflated root itself is returned
        // and attached below.
        final View root = layoutInflater.inflate(R.layout.activity_full_scanner, padre, false);
        if (attachToParent) {
            // padre must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            padre.addView(root);
        }

        return bind(root);
    }

    /**
     * Devuelve la vista raíz de esta jerarquía.
     *
     * @return Vista raíz de la jerarquía.
     */
    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * Only bind creates instances, after content_frame was found, so contentFrame is never null.
     */
    private ActivityFullScannerBinding(@NonNull final FrameLayout rootView,
            @NonNull final FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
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
    public static ActivityFullScannerBinding bind(@NonNull final View view) {
        // With a single required child the failing id is always content_frame, so no tracking
        // variable is needed.
        final FrameLayout contentFrame = ViewBindings.findChildViewById(view, R.id.content_frame);
        if (contentFrame == null) {
            final String missingId = view.getResources().getResourceName(R.id.content_frame);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs only after the child is found; a root that is not a FrameLayout throws
        // ClassCastException.
        return new ActivityFullScannerBinding((FrameLayout) view, contentFrame);
    }
}
