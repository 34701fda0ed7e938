/*
 * Binds a floating action menu and six option buttons that sit under a RelativeLayout root, and
 * exposes each of them as a public final field. Both inflate overloads create the view tree and
 * end in bind. bind is the only caller of the private constructor, so an instance exists only when
 * every listed child was found. The lookups in bind run in declaration order and stop at the first
 * absent view. The matching id is then turned into a resource name and thrown in a
 * NullPointerException, so a half-filled binding is never returned.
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

public final class MenuFlotanteVisorSigBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that bind received, after the cast to RelativeLayout has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionMenu btnsVisor;

  @NonNull
  public final FloatingActionButton graficarLotes;

  @NonNull
  public final FloatingActionButton opcionLotes;

  @NonNull
  public final FloatingActionButton opcionSalir;

  @NonNull
  public final FloatingActionButton opcionTema;

  @NonNull
  public final FloatingActionButton opcionTrack;

  @NonNull
  public final FloatingActionButton opcionVista;

  private MenuFlotanteVisorSigBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionMenu btnsVisor, @NonNull FloatingActionButton graficarLotes,
      @NonNull FloatingActionButton opcionLotes, @NonNull FloatingActionButton opcionSalir,
      @NonNull FloatingActionButton opcionTema, @NonNull FloatingActionButton opcionTrack,
      @NonNull FloatingActionButton opcionVista) {
    this.rootView = rootView;
    this.btnsVisor = btnsVisor;
    this.graficarLotes = graficarLotes;
    this.opcionLotes = opcionLotes;
    this.opcionSalir = opcionSalir;
    this.opcionTema = opcionTema;
    this.opcionTrack = opcionTrack;
    this.opcionVista = opcionVista;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFlotanteVisorSigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, which means the returned root has no
    // layout parameters until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFlotanteVisorSigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; it is added on the next line instead. With
    // attachToParent true and a null parent, the addView call fails, so callers asking for
    // attachment must supply a parent.
    View root = inflater.inflate(R.layout.menu_flotante_visor_sig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFlotanteVisorSigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The search order is btns_visor, graficar_lotes, opcion_lotes, opcion_salir, opcion_tema,
    // opcion_track, opcion_vista. If both opcion_salir and opcion_track are absent, only
    // opcion_salir is reported, because the break happens at the first null and id is never
    // updated again.
    missingId: {
      id = R.id.btns_visor;
      FloatingActionMenu btnsVisor = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (btnsVisor == null) {
        break missingId;
      }

      id = R.id.graficar_lotes;
      FloatingActionButton graficarLotes = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (graficarLotes == null) {
        break missingId;
      }

      id = R.id.opcion_lotes;
      FloatingActionButton opcionLotes = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionLotes == null) {
        break missingId;
      }

      id = R.id.opcion_salir;
      FloatingActionButton opcionSalir = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionSalir == null) {
        break missingId;
      }

      id = R.id.opcion_tema;
      FloatingActionButton opcionTema = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionTema == null) {
        break missingId;
      }

      id = R.id.opcion_track;
      FloatingActionButton opcionTrack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionTrack == null) {
        break missingId;
      }

      id = R.id.opcion_vista;
      FloatingActionButton opcionVista = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (opcionVista == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the root passed to bind is not a RelativeLayout.
      return new MenuFlotanteVisorSigBinding((RelativeLayout) rootView, btnsVisor, graficarLotes,
          opcionLotes, opcionSalir, opcionTema, opcionTrack, opcionVista);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
