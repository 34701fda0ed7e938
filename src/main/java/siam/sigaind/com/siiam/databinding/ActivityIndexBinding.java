package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;

import siam.sigaind.com.siiam.R;

/**
 * Wrapper de acceso a vistas para activity_index.
 */
public final class ActivityIndexBinding {
    /**
     * Raíz de la vista enlazada.
     */
    private final CoordinatorLayout rootView;

    /**
     * Vista enlazada al identificador R.id.btn_aceptar.
     */
    public final CardView btnAceptar;

    /**
     * Vista enlazada al identificador R.id.create_here.
     */
    public final TextView createHere;

    /**
     * Vista enlazada al identificador R.id.divider2.
     */
    public final View divider2;

    /**
     * Vista enlazada al identificador R.id.imgDetallesApp.
     */
    public final ImageView imgDetallesApp;

    /**
     * Vista enlazada al identificador R.id.textView.
     */
    public final TextView textView;

    /**
     * Vista enlazada al identificador R.id.txt_Clave.
     */
    public final TextInputEditText txtClave;

    /**
     * Vista enlazada al identificador R.id.txt_Usuario.
     */
    public final TextInputEditText txtUsuario;

    /**
     * Proporciona la vista raíz de este bloque de vista.
     *
     * @return La vista raíz del bloque de vista.
     */
    @NonNull
    public View getRoot() {
        // Returns the same CoordinatorLayout as getRootView, typed as View.
        return getRootView();
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para generar la jerarquía.
     *
     * @return Una nueva instancia de ActivityIndexBinding para la vista dada.
     */
    @NonNull
    public static ActivityIndexBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates detached; the caller must attach the returned root.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Infla el layout y construye su binding.
     *
     * @param layoutInflater El inflador de layout utilizado para inflar la jerarquía.
     * @param padre El padre opcional de la jerarquía.
     * @param attachToParent Si la jerarquía debe estar conectada al padre.
     *
     * @return Una nueva instancia de ActivityIndexBinding para la vista dada.
     */
    @NonNull
    public static ActivityIndexBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup padre, final boolean attachToParent) {
        // padre only supplies layout params; the inflated root is returned so bind can find its
        // children.
        final View root = layoutInflater.inflate(R.layout.activity_index, padre, false);
        if (attachToParent) {
            // A null padre with attachToParent true throws NullPointerException.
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
    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    /**
     * Instances exist only after bind found all seven children, so no field is null.
     */
    private ActivityIndexBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final CardView btnAceptar, @NonNull final TextView createHere,
            @NonNull final View divider2, @NonNull final ImageView imgDetallesApp,
            @NonNull final TextView textView, @NonNull final TextInputEditText txtClave,
            @NonNull final TextInputEditText txtUsuario) {
        this.rootView = rootView;
        this.btnAceptar = btnAceptar;
        this.createHere = createHere;
        this.divider2 = divider2;
        this.imgDetallesApp = imgDetallesApp;
        this.textView = textView;
        this.txtClave = txtClave;
        this.txtUsuario = txtUsuario;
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
    public static ActivityIndexBinding bind(@NonNull final View view) {
        // id follows each lookup so the exception names the first missing view in this order.
        int id;
        missingId: {
            id = R.id.btn_aceptar;
            // The confirm control is declared as a CardView, so the layout element with this id
            // must be a CardView.
            final CardView btnAceptar = ViewBindings.findChildViewById(view, R.id.btn_aceptar);
            if (btnAceptar != null) {
                id = R.id.create_here;
                final TextView createHere = ViewBindings.findChildViewById(view, R.id.create_here);
                if (createHere != null) {
                    id = R.id.divider2;
                    // Typed as a plain View, so any view type with this id is accepted.
                    final View divider2 = ViewBindings.findChildViewById(view, R.id.divider2);
                    if (divider2 != null) {
                        id = R.id.imgDetallesApp;
                        final ImageView imgDetallesApp = ViewBindings.findChildViewById(view, R.id.imgDetallesApp);
                        if (imgDetallesApp != null) {
                            id = R.id.textView;
                            final TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
                            if (textView != null) {
                                id = R.id.txt_Clave;
                                final TextInputEditText txtClave = ViewBindings.findChildViewById(view, R.id.txt_Clave);
                                if (txtClave != null) {
                                    id = R.id.txt_Usuario;
                                    final TextInputEditText txtUsuario = ViewBindings.findChildViewById(view, R.id.txt_Usuario);
                                    if (txtUsuario != null) {
                                        // The root is cast only after all lookups succeed; a root
                                        // that is not a CoordinatorLayout throws
                                        // ClassCastException.
                                        return new ActivityIndexBinding((CoordinatorLayout) view, btnAceptar, createHere, divider2, imgDetallesApp, textView, txtClave, txtUsuario);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null.
            break missingId;
        }
        // Gives the missing view's full resource name for the exception message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
