/*
 * Gives typed access to the four CardView children of the fragment_cosecha_fragment_menu_free
 * layout under a RelativeLayout root. inflate hands the new tree to bind, which resolves the cards
 * by id in a fixed order. bind either builds the binding or throws a NullPointerException naming
 * the first card it could not find.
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

public final class FragmentCosechaFragmentMenuFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewAprobarlabores;

  @NonNull
  public final CardView cardViewLaboresAprobadas;

  @NonNull
  public final CardView cardViewReporteLabores;

  @NonNull
  public final CardView cardViewSolicitudProductosAlmacen;

  /**
   * Called only from bind once all four cards are found. All parameters after the root are
   * CardView, so the argument order must match.
   */
  private FragmentCosechaFragmentMenuFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewAprobarlabores, @NonNull CardView cardViewLaboresAprobadas,
      @NonNull CardView cardViewReporteLabores,
      @NonNull CardView cardViewSolicitudProductosAlmacen) {
    this.rootView = rootView;
    this.cardViewAprobarlabores = cardViewAprobarlabores;
    this.cardViewLaboresAprobadas = cardViewLaboresAprobadas;
    this.cardViewReporteLabores = cardViewReporteLabores;
    this.cardViewSolicitudProductosAlmacen = cardViewSolicitudProductosAlmacen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCosechaFragmentMenuFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCosechaFragmentMenuFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, once, when requested, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cosecha_fragment_menu_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCosechaFragmentMenuFreeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup. If cardViewReporteLabores is the first absent card, the break
    // leaves id on it and the message names it even when later cards are missing too.
    missingId: {
      id = R.id.cardViewAprobarlabores;
      // A view with this id of another class fails the cast with ClassCastException instead of
      // being reported missing.
      CardView cardViewAprobarlabores = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewAprobarlabores == null) {
        break missingId;
      }

      id = R.id.cardViewLaboresAprobadas;
      CardView cardViewLaboresAprobadas = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewLaboresAprobadas == null) {
        break missingId;
      }

      id = R.id.cardViewReporteLabores;
      CardView cardViewReporteLabores = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewReporteLabores == null) {
        break missingId;
      }

      id = R.id.cardViewSolicitudProductosAlmacen;
      CardView cardViewSolicitudProductosAlmacen =
          (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewSolicitudProductosAlmacen == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every card was
      // found.
      return new FragmentCosechaFragmentMenuFreeBinding((RelativeLayout) rootView,
          cardViewAprobarlabores, cardViewLaboresAprobadas, cardViewReporteLabores,
          cardViewSolicitudProductosAlmacen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
