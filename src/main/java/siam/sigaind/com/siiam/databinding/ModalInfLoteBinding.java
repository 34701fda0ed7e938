/*
 * Binds the modal_inf_lote layout to an object exposing its root LinearLayout and eighteen
 * children: five nested LinearLayouts and thirteen TextViews. Every path to an instance goes
 * through bind: the inflate overloads create the tree with LayoutInflater and pass its root on.
 * bind resolves all eighteen ids in declaration order before calling the private constructor.
 * Because the fields are final and checked non-null, a binding holds exactly the views found at
 * bind time and cannot be pointed at another tree.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ModalInfLoteBinding {
  /**
   * getRoot returns this, the same instance given to bind, so detaching or re-adding it moves the
   * whole bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five LinearLayout fields are containers inside the tree. They are bound like the
   * TextViews, so each must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutLabores;

  @NonNull
  public final LinearLayout layoutListLabores;

  @NonNull
  public final LinearLayout layoutPalmas;

  @NonNull
  public final LinearLayout layoutPpr;

  @NonNull
  public final LinearLayout layoutSiembra;

  @NonNull
  public final TextView lblHa;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblMaterial;

  @NonNull
  public final TextView lblPpr;

  @NonNull
  public final TextView lblProgramacion;

  @NonNull
  public final TextView lblSiembra;

  @NonNull
  public final TextView lblpalmas;

  /**
   * Bound as a TextView, so the layout must declare listLabores as a TextView or a subclass;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView listLabores;

  @NonNull
  public final TextView lotha;

  @NonNull
  public final TextView lotmaterial;

  @NonNull
  public final TextView lotpalmas;

  @NonNull
  public final TextView lotppr;

  @NonNull
  public final TextView lotsiembra;

  private ModalInfLoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLabores,
      @NonNull LinearLayout layoutListLabores, @NonNull LinearLayout layoutPalmas,
      @NonNull LinearLayout layoutPpr, @NonNull LinearLayout layoutSiembra, @NonNull TextView lblHa,
      @NonNull TextView lblLote, @NonNull TextView lblMaterial, @NonNull TextView lblPpr,
      @NonNull TextView lblProgramacion, @NonNull TextView lblSiembra, @NonNull TextView lblpalmas,
      @NonNull TextView listLabores, @NonNull TextView lotha, @NonNull TextView lotmaterial,
      @NonNull TextView lotpalmas, @NonNull TextView lotppr, @NonNull TextView lotsiembra) {
    // Private, so instances come only from bind and its checks.
    this.rootView = rootView;
    this.layoutLabores = layoutLabores;
    this.layoutListLabores = layoutListLabores;
    this.layoutPalmas = layoutPalmas;
    this.layoutPpr = layoutPpr;
    this.layoutSiembra = layoutSiembra;
    this.lblHa = lblHa;
    this.lblLote = lblLote;
    this.lblMaterial = lblMaterial;
    this.lblPpr = lblPpr;
    this.lblProgramacion = lblProgramacion;
    this.lblSiembra = lblSiembra;
    this.lblpalmas = lblpalmas;
    this.listLabores = listLabores;
    this.lotha = lotha;
    this.lotmaterial = lotmaterial;
    this.lotpalmas = lotpalmas;
    this.lotppr = lotppr;
    this.lotsiembra = lotsiembra;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Because bind rejects incomplete trees, every bound field is a view found below this root.
    return rootView;
  }

  @NonNull
  public static ModalInfLoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalInfLoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that inflate returns the layout's own root for bind; with true it would return
    // parent.
    View root = inflater.inflate(R.layout.modal_inf_lote, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalInfLoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the same order as the fields. The first null breaks out with id still set, so
    // later ids are never checked.
    missingId: {
      id = R.id.layoutLabores;
      // Each lookup casts its result at once, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-view message.
      LinearLayout layoutLabores = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabores == null) {
        break missingId;
      }

      id = R.id.layoutListLabores;
      LinearLayout layoutListLabores = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutListLabores == null) {
        break missingId;
      }

      id = R.id.layoutPalmas;
      LinearLayout layoutPalmas = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPalmas == null) {
        break missingId;
      }

      id = R.id.layoutPpr;
      LinearLayout layoutPpr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPpr == null) {
        break missingId;
      }

      id = R.id.layoutSiembra;
      LinearLayout layoutSiembra = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSiembra == null) {
        break missingId;
      }

      id = R.id.lblHa;
      TextView lblHa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblHa == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblMaterial;
      TextView lblMaterial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblMaterial == null) {
        break missingId;
      }

      id = R.id.lblPpr;
      TextView lblPpr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblPpr == null) {
        break missingId;
      }

      id = R.id.lblProgramacion;
      TextView lblProgramacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblProgramacion == null) {
        break missingId;
      }

      id = R.id.lblSiembra;
      TextView lblSiembra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblSiembra == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must declare lblpalmas in exactly this
      // case.
      id = R.id.lblpalmas;
      TextView lblpalmas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblpalmas == null) {
        break missingId;
      }

      id = R.id.listLabores;
      TextView listLabores = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listLabores == null) {
        break missingId;
      }

      id = R.id.lotha;
      TextView lotha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lotha == null) {
        break missingId;
      }

      id = R.id.lotmaterial;
      TextView lotmaterial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lotmaterial == null) {
        break missingId;
      }

      id = R.id.lotpalmas;
      TextView lotpalmas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lotpalmas == null) {
        break missingId;
      }

      id = R.id.lotppr;
      TextView lotppr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lotppr == null) {
        break missingId;
      }

      id = R.id.lotsiembra;
      TextView lotsiembra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lotsiembra == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null views, so every constructor
      // argument is non-null.
      return new ModalInfLoteBinding((LinearLayout) rootView, layoutLabores, layoutListLabores,
          layoutPalmas, layoutPpr, layoutSiembra, lblHa, lblLote, lblMaterial, lblPpr,
          lblProgramacion, lblSiembra, lblpalmas, listLabores, lotha, lotmaterial, lotpalmas,
          lotppr, lotsiembra);
    }
    // With lotsiembra alone absent, the seventeen earlier lookups succeed and the last one breaks.
    // The message then reads Missing required view with ID: followed by package:id/lotsiembra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
