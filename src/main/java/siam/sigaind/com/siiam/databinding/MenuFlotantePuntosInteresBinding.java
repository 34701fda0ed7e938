/*
 * Collects typed references to one floating action menu and its four option buttons, all found
 * under a RelativeLayout root, so callers can use them without looking each one up again. Both
 * inflate overloads build the view tree and then pass it to bind, and bind is the only way to
 * reach the private constructor. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find. Every field is final and assigned once, so a binding holds the views
 * that existed when bind ran.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import siam.sigaind.com.siiam.R;

public final class MenuFlotantePuntosInteresBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same object that was handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionMenu grupoFab;

  @NonNull
  public final FloatingActionButton opcionConsultar;

  @NonNull
  public final FloatingActionButton opcionReportar;

  @NonNull
  public final FloatingActionButton opcionTema;

  @NonNull
  public final FloatingActionButton opcionVista;

  private MenuFlotantePuntosInteresBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionMenu grupoFab, @NonNull FloatingActionButton opcionConsultar,
      @NonNull FloatingActionButton opcionReportar, @NonNull FloatingActionButton opcionTema,
      @NonNull FloatingActionButton opcionVista) {
    this.rootView = rootView;
    this.grupoFab = grupoFab;
    this.opcionConsultar = opcionConsultar;
    this.opcionReportar = opcionReportar;
    this.opcionTema = opcionTema;
    this.opcionVista = opcionVista;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFlotantePuntosInteresBinding inflate(@NonNull LayoutInflater inflater) {
    // When there is no parent, the inflater has no container to build the root's layout parameters
    // from, so the root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFlotantePuntosInteresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can create layout parameters
    // from it without adding the view; the add happens on the next line. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.menu_flotante_puntos_interes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFlotantePuntosInteresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if the layout has grupo_fab and opcion_consultar but no opcion_reportar, the third
    // check breaks out while id still holds opcion_reportar. The exception below then names that
    // resource, and opcion_tema and opcion_vista are never searched.
    missingId: {
      id = R.id.grupo_fab;
      FloatingActionMenu grupoFab = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (grupoFab == null) {
        break missingId;
      }

      id = R.id.opcion_consultar;
      FloatingActionButton opcionConsultar = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionConsultar == null) {
        break missingId;
      }

      id = R.id.opcion_reportar;
      FloatingActionButton opcionReportar = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionReportar == null) {
        break missingId;
      }

      id = R.id.opcion_tema;
      FloatingActionButton opcionTema = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionTema == null) {
        break missingId;
      }

      id = R.id.opcion_vista;
      FloatingActionButton opcionVista = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionVista == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new MenuFlotantePuntosInteresBinding((RelativeLayout) rootView, grupoFab,
          opcionConsultar, opcionReportar, opcionTema, opcionVista);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. An id
    // the resources do not know would throw Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
