/*
 * Gives typed access to the fifteen CardView children of the fragment_cosecha_fragment_menu
 * layout, whose root is a RelativeLayout. The inflate overloads produce the tree and pass its root
 * to bind. bind resolves each card by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it passes the root and all cards to the private
 * constructor. Every card is required, so a layout lacking any of them cannot be bound with this
 * class, and the final public fields let callers read the cards with no further lookups.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class FragmentCosechaFragmentMenuBinding implements ViewBinding {
  /**
   * Root of the tree, and the same object bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewAprobarlabores;

  @NonNull
  public final CardView cardViewCalidad;

  @NonNull
  public final CardView cardViewFormDinamicos;

  @NonNull
  public final CardView cardViewLaboresAprobadas;

  @NonNull
  public final CardView cardViewNovedadesTrabajadores;

  @NonNull
  public final CardView cardViewProgOrdenesAgr;

  @NonNull
  public final CardView cardViewProgramaciNLaboresCosecha;

  @NonNull
  public final CardView cardViewProgramaciNMttoSanidad;

  @NonNull
  public final CardView cardViewRegistroActividades;

  @NonNull
  public final CardView cardViewReporteAsistencia;

  @NonNull
  public final CardView cardViewReporteLabores;

  @NonNull
  public final CardView cardViewReporteOperarios;

  @NonNull
  public final CardView cardViewReportePolen;

  @NonNull
  public final CardView cardViewRiego;

  @NonNull
  public final CardView cardViewSolicitudProductosAlmacen;

  /**
   * Reached only from bind. Every parameter after the root shares the CardView type, so the order
   * here must match the call in bind exactly, or fields would silently point at the wrong cards.
   */
  private FragmentCosechaFragmentMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewAprobarlabores, @NonNull CardView cardViewCalidad,
      @NonNull CardView cardViewFormDinamicos, @NonNull CardView cardViewLaboresAprobadas,
      @NonNull CardView cardViewNovedadesTrabajadores, @NonNull CardView cardViewProgOrdenesAgr,
      @NonNull CardView cardViewProgramaciNLaboresCosecha,
      @NonNull CardView cardViewProgramaciNMttoSanidad,
      @NonNull CardView cardViewRegistroActividades, @NonNull CardView cardViewReporteAsistencia,
      @NonNull CardView cardViewReporteLabores, @NonNull CardView cardViewReporteOperarios,
      @NonNull CardView cardViewReportePolen, @NonNull CardView cardViewRiego,
      @NonNull CardView cardViewSolicitudProductosAlmacen) {
    this.rootView = rootView;
    this.cardViewAprobarlabores = cardViewAprobarlabores;
    this.cardViewCalidad = cardViewCalidad;
    this.cardViewFormDinamicos = cardViewFormDinamicos;
    this.cardViewLaboresAprobadas = cardViewLaboresAprobadas;
    this.cardViewNovedadesTrabajadores = cardViewNovedadesTrabajadores;
    this.cardViewProgOrdenesAgr = cardViewProgOrdenesAgr;
    this.cardViewProgramaciNLaboresCosecha = cardViewProgramaciNLaboresCosecha;
    this.cardViewProgramaciNMttoSanidad = cardViewProgramaciNMttoSanidad;
    this.cardViewRegistroActividades = cardViewRegistroActividades;
    this.cardViewReporteAsistencia = cardViewReporteAsistencia;
    this.cardViewReporteLabores = cardViewReporteLabores;
    this.cardViewReporteOperarios = cardViewReporteOperarios;
    this.cardViewReportePolen = cardViewReportePolen;
    this.cardViewRiego = cardViewRiego;
    this.cardViewSolicitudProductosAlmacen = cardViewSolicitudProductosAlmacen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout cast in bind, which is the view a caller adds to a container when
    // it inflated without attaching.
    return rootView;
  }

  @NonNull
  public static FragmentCosechaFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosechaFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only informs the root's layout params, and attaching
    // is left to the check below so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_cosecha_fragment_menu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the cast in the return statement needs a RelativeLayout root; otherwise
   * ClassCastException follows after all cards were found.
   */
  @NonNull
  public static FragmentCosechaFragmentMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id tracks the card being resolved. With cardViewCalidad and cardViewRiego both absent, the
    // second lookup breaks first and only cardViewCalidad is reported, so fixing one missing card
    // can reveal the next.
    missingId: {
      id = R.id.cardViewAprobarlabores;
      // A view carrying this id that is not a CardView makes the cast throw ClassCastException
      // rather than taking the missing-view path.
      CardView cardViewAprobarlabores = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAprobarlabores == null) {
        break missingId;
      }

      id = R.id.cardViewCalidad;
      CardView cardViewCalidad = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewCalidad == null) {
        break missingId;
      }

      id = R.id.cardViewFormDinamicos;
      CardView cardViewFormDinamicos = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewFormDinamicos == null) {
        break missingId;
      }

      id = R.id.cardViewLaboresAprobadas;
      CardView cardViewLaboresAprobadas = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewLaboresAprobadas == null) {
        break missingId;
      }

      id = R.id.cardViewNovedadesTrabajadores;
      CardView cardViewNovedadesTrabajadores =
          (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewNovedadesTrabajadores == null) {
        break missingId;
      }

      id = R.id.cardViewProgOrdenesAgr;
      CardView cardViewProgOrdenesAgr = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgOrdenesAgr == null) {
        break missingId;
      }

      id = R.id.cardViewProgramaciNLaboresCosecha;
      CardView cardViewProgramaciNLaboresCosecha =
          (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgramaciNLaboresCosecha == null) {
        break missingId;
      }

      id = R.id.cardViewProgramaciNMttoSanidad;
      CardView cardViewProgramaciNMttoSanidad =
          (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgramaciNMttoSanidad == null) {
        break missingId;
      }

      id = R.id.cardViewRegistroActividades;
      CardView cardViewRegistroActividades = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewRegistroActividades == null) {
        break missingId;
      }

      id = R.id.cardViewReporteAsistencia;
      CardView cardViewReporteAsistencia = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewReporteAsistencia == null) {
        break missingId;
      }

      id = R.id.cardViewReporteLabores;
      CardView cardViewReporteLabores = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewReporteLabores == null) {
        break missingId;
      }

      id = R.id.cardViewReporteOperarios;
      CardView cardViewReporteOperarios = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewReporteOperarios == null) {
        break missingId;
      }

      id = R.id.cardViewReportePolen;
      CardView cardViewReportePolen = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewReportePolen == null) {
        break missingId;
      }

      id = R.id.cardViewRiego;
      CardView cardViewRiego = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewRiego == null) {
        break missingId;
      }

      id = R.id.cardViewSolicitudProductosAlmacen;
      CardView cardViewSolicitudProductosAlmacen =
          (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewSolicitudProductosAlmacen == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new FragmentCosechaFragmentMenuBinding((RelativeLayout) rootView,
          cardViewAprobarlabores, cardViewCalidad, cardViewFormDinamicos, cardViewLaboresAprobadas,
          cardViewNovedadesTrabajadores, cardViewProgOrdenesAgr, cardViewProgramaciNLaboresCosecha,
          cardViewProgramaciNMttoSanidad, cardViewRegistroActividades, cardViewReporteAsistencia,
          cardViewReporteLabores, cardViewReporteOperarios, cardViewReportePolen, cardViewRiego,
          cardViewSolicitudProductosAlmacen);
    }
    // Resolves the numeric id saved before the break to its package:type/entry name for the
    // message, such as one ending in id/cardViewCalidad.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
