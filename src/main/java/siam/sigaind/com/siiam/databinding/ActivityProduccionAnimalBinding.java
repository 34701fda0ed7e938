/*
 * Gives typed access to the activity_produccion_animal layout: a CoordinatorLayout root with five
 * LinearLayouts, four RecyclerViews and four Buttons found beneath it. Both inflate methods
 * inflate the layout detached, optionally add it to a parent, and then call bind. bind looks the
 * children up by ID in declaration order and throws on the first one that is absent. Otherwise it
 * passes every reference to the private constructor, which only stores them, so the resulting
 * fields are never null and never change.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

public final class ActivityProduccionAnimalBinding {
    /**
     * The CoordinatorLayout at the top of the tree, stored by the constructor and returned by
     * getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The five LinearLayout fields are found by ID like every other child; their nesting inside
     * the layout does not matter to the lookup, only that each ID exists somewhere under the root.
     */
    @NonNull
    public final LinearLayout layoutCambioCategoria;

    @NonNull
    public final LinearLayout layoutInsumos;

    @NonNull
    public final LinearLayout layoutPesaje;

    @NonNull
    public final LinearLayout layoutProduccionLeche;

    @NonNull
    public final LinearLayout layoutTodo;

    /**
     * The RecyclerView references are stored as found; this class sets no adapter or layout
     * manager on them, so the caller has to configure each one before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerCategorias;

    @NonNull
    public final RecyclerView recyclerInsumos;

    @NonNull
    public final RecyclerView recyclerPesaje;

    @NonNull
    public final RecyclerView recyclerProduccionLeche;

    /**
     * The four buttons are looked up after all RecyclerViews, so a missing button is reported only
     * once every list view has been found.
     */
    @NonNull
    public final Button verMasCambiosCategoria;

    @NonNull
    public final Button verMasInsumos;

    @NonNull
    public final Button verMasPesaje;

    @NonNull
    public final Button verMasProduccionLeche;

    /**
     * Private so that instances come only from bind, which guarantees each argument is non-null
     * and correctly typed before this runs.
     */
    private ActivityProduccionAnimalBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout layoutCambioCategoria, @NonNull LinearLayout layoutInsumos,
            @NonNull LinearLayout layoutPesaje, @NonNull LinearLayout layoutProduccionLeche,
            @NonNull LinearLayout layoutTodo, @NonNull RecyclerView recyclerCategorias,
            @NonNull RecyclerView recyclerInsumos, @NonNull RecyclerView recyclerPesaje,
            @NonNull RecyclerView recyclerProduccionLeche, @NonNull Button verMasCambiosCategoria,
            @NonNull Button verMasInsumos, @NonNull Button verMasPesaje,
            @NonNull Button verMasProduccionLeche) {
        this.rootView = rootView;
        this.layoutCambioCategoria = layoutCambioCategoria;
        this.layoutInsumos = layoutInsumos;
        this.layoutPesaje = layoutPesaje;
        this.layoutProduccionLeche = layoutProduccionLeche;
        this.layoutTodo = layoutTodo;
        this.recyclerCategorias = recyclerCategorias;
        this.recyclerInsumos = recyclerInsumos;
        this.recyclerPesaje = recyclerPesaje;
        this.recyclerProduccionLeche = recyclerProduccionLeche;
        this.verMasCambiosCategoria = verMasCambiosCategoria;
        this.verMasInsumos = verMasInsumos;
        this.verMasPesaje = verMasPesaje;
        this.verMasProduccionLeche = verMasProduccionLeche;
    }

    /**
     * Returns the root view handed to bind, the same object whether the binding came from inflate
     * or from bind directly.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment; the view gets no
     * layout params from any container.
     */
    @NonNull
    public static ActivityProduccionAnimalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater derive layout params from it while attachToRoot stays
     * false; with attachToParent true, parent must not be null because addView is called on it.
     */
    @NonNull
    public static ActivityProduccionAnimalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout's own root, which is what bind
        // expects to cast to CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_produccion_animal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException naming the first absent ID, or ClassCastException if a found
     * view or the root has a different type from its field.
     */
    @NonNull
    public static ActivityProduccionAnimalBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Any null lookup breaks out of this block with id still holding the failing ID; falling
        // past its end is the only way to reach the error code below.
        missingId: {
            id = R.id.layout_cambio_categoria;
            LinearLayout layoutCambioCategoria = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCambioCategoria == null) {
                break missingId;
            }

            id = R.id.layout_insumos;
            LinearLayout layoutInsumos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutInsumos == null) {
                break missingId;
            }

            id = R.id.layout_pesaje;
            LinearLayout layoutPesaje = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPesaje == null) {
                break missingId;
            }

            id = R.id.layout_produccion_leche;
            LinearLayout layoutProduccionLeche = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutProduccionLeche == null) {
                break missingId;
            }

            // layoutTodo is checked last among the LinearLayouts, so if it and a RecyclerView are
            // both missing, layoutTodo is the one named.
            id = R.id.layout_todo;
            LinearLayout layoutTodo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTodo == null) {
                break missingId;
            }

            id = R.id.recycler_categorias;
            RecyclerView recyclerCategorias = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerCategorias == null) {
                break missingId;
            }

            id = R.id.recycler_insumos;
            RecyclerView recyclerInsumos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerInsumos == null) {
                break missingId;
            }

            id = R.id.recycler_pesaje;
            RecyclerView recyclerPesaje = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerPesaje == null) {
                break missingId;
            }

            id = R.id.recycler_produccion_leche;
            RecyclerView recyclerProduccionLeche = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerProduccionLeche == null) {
                break missingId;
            }

            id = R.id.ver_mas_cambios_categoria;
            Button verMasCambiosCategoria = (Button) ViewBindings.findChildViewById(rootView, id);
            if (verMasCambiosCategoria == null) {
                break missingId;
            }

            id = R.id.ver_mas_insumos;
            Button verMasInsumos = (Button) ViewBindings.findChildViewById(rootView, id);
            if (verMasInsumos == null) {
                break missingId;
            }

            id = R.id.ver_mas_pesaje;
            Button verMasPesaje = (Button) ViewBindings.findChildViewById(rootView, id);
            if (verMasPesaje == null) {
                break missingId;
            }

            id = R.id.ver_mas_produccion_leche;
            Button verMasProduccionLeche = (Button) ViewBindings.findChildViewById(rootView, id);
            if (verMasProduccionLeche == null) {
                break missingId;
            }

            // Reached only when all thirteen children were found; the root is cast only here, so a
            // non-CoordinatorLayout root is detected after the child lookups.
            return new ActivityProduccionAnimalBinding((CoordinatorLayout) rootView,
                    layoutCambioCategoria, layoutInsumos, layoutPesaje, layoutProduccionLeche,
                    layoutTodo, recyclerCategorias, recyclerInsumos, recyclerPesaje,
                    recyclerProduccionLeche, verMasCambiosCategoria, verMasInsumos, verMasPesaje,
                    verMasProduccionLeche);
        }
        // Example: if ver_mas_pesaje is absent, id holds R.id.ver_mas_pesaje and getResourceName
        // yields siam.sigaind.com.siiam:id/ver_mas_pesaje, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only one ID is ever reported, because the lookups stop at the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
