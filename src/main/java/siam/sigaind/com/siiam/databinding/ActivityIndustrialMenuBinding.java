/*
 * Binds the activity_industrial_menu layout to typed fields. inflate turns the layout into a view
 * tree and hands it to bind, which looks up eight CardView children and a NavigationView by id.
 * The private constructor then stores them next to the root DrawerLayout. Callers go through
 * inflate or bind, and the constructor is reached only from bind, so an instance exists only once
 * all nine lookups return a view. Lookups run in a fixed order, and the first one that returns
 * null ends the search with a NullPointerException naming that id. All fields are final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import siam.sigaind.com.siiam.R;

public final class ActivityIndustrialMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it with the same object it stores
   * in drawerLayout, so both refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView cardViewAforo;

  @NonNull
  public final CardView cardViewECMP;

  @NonNull
  public final CardView cardViewFormDinam;

  @NonNull
  public final CardView cardViewGestionCentrosAcopio;

  @NonNull
  public final CardView cardViewIngresoSalida;

  @NonNull
  public final CardView cardViewLCV;

  @NonNull
  public final CardView cardViewRegistroVehiculosPorteria;

  @NonNull
  public final CardView cardViewReporteLineaProceso;

  /**
   * Obtained in bind by casting the root, not by an id lookup, so it is the same DrawerLayout that
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navview;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private ActivityIndustrialMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull CardView cardViewAforo, @NonNull CardView cardViewECMP,
      @NonNull CardView cardViewFormDinam, @NonNull CardView cardViewGestionCentrosAcopio,
      @NonNull CardView cardViewIngresoSalida, @NonNull CardView cardViewLCV,
      @NonNull CardView cardViewRegistroVehiculosPorteria,
      @NonNull CardView cardViewReporteLineaProceso, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navview) {
    this.rootView = rootView;
    this.cardViewAforo = cardViewAforo;
    this.cardViewECMP = cardViewECMP;
    this.cardViewFormDinam = cardViewFormDinam;
    this.cardViewGestionCentrosAcopio = cardViewGestionCentrosAcopio;
    this.cardViewIngresoSalida = cardViewIngresoSalida;
    this.cardViewLCV = cardViewLCV;
    this.cardViewRegistroVehiculosPorteria = cardViewRegistroVehiculosPorteria;
    this.cardViewReporteLineaProceso = cardViewReporteLineaProceso;
    this.drawerLayout = drawerLayout;
    this.navview = navview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must place getRoot() in the UI itself.
   */
  @NonNull
  public static ActivityIndustrialMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndustrialMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view rather
    // than parent; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_industrial_menu, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndustrialMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id
    int id;
    // A break leaves this labeled block, skips the return and reaches the error code below, with
    // id still holding the id that failed.
    missingId: {
      // Setting id before each lookup is what makes the message name the right view: if
      // card_view_aforo is found but card_view_ecmp is not, id holds R.id.card_view_ecmp at the
      // break.
      id = R.id.card_view_aforo;
      // If a view with this id exists but is not a CardView, the cast throws ClassCastException
      // instead of the missing-view error.
      CardView cardViewAforo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAforo == null) {
        break missingId;
      }

      id = R.id.card_view_ecmp;
      CardView cardViewECMP = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewECMP == null) {
        break missingId;
      }

      id = R.id.card_view_form_dinam;
      CardView cardViewFormDinam = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewFormDinam == null) {
        break missingId;
      }

      id = R.id.card_view_gestion_centros_acopio;
      CardView cardViewGestionCentrosAcopio = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewGestionCentrosAcopio == null) {
        break missingId;
      }

      id = R.id.card_view_ingreso_salida;
      CardView cardViewIngresoSalida = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewIngresoSalida == null) {
        break missingId;
      }

      id = R.id.card_view_lcv;
      CardView cardViewLCV = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewLCV == null) {
        break missingId;
      }

      id = R.id.card_view_registro_vehiculos_porteria;
      CardView cardViewRegistroVehiculosPorteria = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewRegistroVehiculosPorteria == null) {
        break missingId;
      }

      id = R.id.card_view_reporte_linea_proceso;
      CardView cardViewReporteLineaProceso = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewReporteLineaProceso == null) {
        break missingId;
      }

      // The root is cast here, before the navview lookup, so a root that is not a DrawerLayout
      // fails with ClassCastException even when navview is also missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navview;
      NavigationView navview = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navview == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same DrawerLayout
      // instance.
      return new ActivityIndustrialMenuBinding((DrawerLayout) rootView, cardViewAforo, cardViewECMP,
          cardViewFormDinam, cardViewGestionCentrosAcopio, cardViewIngresoSalida, cardViewLCV,
          cardViewRegistroVehiculosPorteria, cardViewReporteLineaProceso, drawerLayout, navview);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
