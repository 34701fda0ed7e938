/*
 * Inflates or binds the layout activity_dashboard and holds non-null typed references to its 25
 * child views with ids, together with the CoordinatorLayout at its root. Those views are a
 * RecyclerView, a Spinner, three ImageViews, one LinearLayout and nineteen TextViews. Control
 * always passes through bind, whether it starts at either inflate overload or at a tree the caller
 * already has. bind looks the views up in a fixed order and either returns a complete binding or
 * throws for the first one that is absent. Code that fills the screen reads the public fields
 * after inflating and shows getRoot.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

/**
 * The private constructor means a binding is obtained only through bind or inflate, and its final
 * fields keep pointing at the same views for the binding's whole life.
 */
public final class ActivityDashboardBinding {
  /**
   * Private and read through getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgAnimal;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgPesaje;

  @NonNull
  public final LinearLayout layoutTabla;

  @NonNull
  public final TextView lblTotalAmbos;

  @NonNull
  public final TextView lblTotalConPesaje;

  @NonNull
  public final TextView lblTotalCosto;

  @NonNull
  public final TextView lblTotalGanancia;

  @NonNull
  public final TextView lblTotalHembras;

  @NonNull
  public final TextView lblTotalMachos;

  @NonNull
  public final RecyclerView recyclerTabla;

  /**
   * A Spinner, so the chosen entry is read through its selection methods rather than as text.
   */
  @NonNull
  public final Spinner spinnerFinca;

  @NonNull
  public final TextView textoCambio;

  @NonNull
  public final TextView tvAnimales;

  @NonNull
  public final TextView tvCarga;

  @NonNull
  public final TextView tvHembras;

  @NonNull
  public final TextView tvMachos;

  @NonNull
  public final TextView tvMuertes;

  @NonNull
  public final TextView tvNacimientos;

  @NonNull
  public final TextView tvPesaje;

  @NonNull
  public final TextView tvPesoDebajo;

  @NonNull
  public final TextView tvPesoEncima;

  @NonNull
  public final TextView tvPesoIdeal;

  @NonNull
  public final TextView tvTotalAnimales;

  @NonNull
  public final TextView tvUA;

  /**
   * Plain assignment in the same order as the parameters; every null check happened in bind before
   * this is called.
   */
  private ActivityDashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgAnimal,
      @NonNull ImageView imgInfo, @NonNull ImageView imgPesaje, @NonNull LinearLayout layoutTabla,
      @NonNull TextView lblTotalAmbos, @NonNull TextView lblTotalConPesaje,
      @NonNull TextView lblTotalCosto, @NonNull TextView lblTotalGanancia,
      @NonNull TextView lblTotalHembras, @NonNull TextView lblTotalMachos,
      @NonNull RecyclerView recyclerTabla, @NonNull Spinner spinnerFinca,
      @NonNull TextView textoCambio, @NonNull TextView tvAnimales, @NonNull TextView tvCarga,
      @NonNull TextView tvHembras, @NonNull TextView tvMachos, @NonNull TextView tvMuertes,
      @NonNull TextView tvNacimientos, @NonNull TextView tvPesaje, @NonNull TextView tvPesoDebajo,
      @NonNull TextView tvPesoEncima, @NonNull TextView tvPesoIdeal,
      @NonNull TextView tvTotalAnimales, @NonNull TextView tvUA) {
    this.rootView = rootView;
    this.imgAnimal = imgAnimal;
    this.imgInfo = imgInfo;
    this.imgPesaje = imgPesaje;
    this.layoutTabla = layoutTabla;
    this.lblTotalAmbos = lblTotalAmbos;
    this.lblTotalConPesaje = lblTotalConPesaje;
    this.lblTotalCosto = lblTotalCosto;
    this.lblTotalGanancia = lblTotalGanancia;
    this.lblTotalHembras = lblTotalHembras;
    this.lblTotalMachos = lblTotalMachos;
    this.recyclerTabla = recyclerTabla;
    this.spinnerFinca = spinnerFinca;
    this.textoCambio = textoCambio;
    this.tvAnimales = tvAnimales;
    this.tvCarga = tvCarga;
    this.tvHembras = tvHembras;
    this.tvMachos = tvMachos;
    this.tvMuertes = tvMuertes;
    this.tvNacimientos = tvNacimientos;
    this.tvPesaje = tvPesaje;
    this.tvPesoDebajo = tvPesoDebajo;
    this.tvPesoEncima = tvPesoEncima;
    this.tvPesoIdeal = tvPesoIdeal;
    this.tvTotalAnimales = tvTotalAnimales;
    this.tvUA = tvUA;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because with true the
    // inflater would return the parent instead of the inflated root, and bind would then search
    // the wrong tree. The parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of activity_dashboard, a CoordinatorLayout, for the final cast
   * to succeed.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding that view's id. Views are checked in the listed order, so if imgInfo and tvUA were
    // both absent, the exception would name imgInfo only.
    missingId: {
      id = R.id.imgAnimal;
      // The search covers the descendants of rootView through its children and never matches
      // rootView itself.
      ImageView imgAnimal = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimal == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgPesaje;
      ImageView imgPesaje = ViewBindings.findChildViewById(rootView, id);
      if (imgPesaje == null) {
        break missingId;
      }

      id = R.id.layoutTabla;
      LinearLayout layoutTabla = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabla == null) {
        break missingId;
      }

      id = R.id.lblTotalAmbos;
      TextView lblTotalAmbos = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalAmbos == null) {
        break missingId;
      }

      id = R.id.lblTotalConPesaje;
      TextView lblTotalConPesaje = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalConPesaje == null) {
        break missingId;
      }

      id = R.id.lblTotalCosto;
      TextView lblTotalCosto = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalCosto == null) {
        break missingId;
      }

      id = R.id.lblTotalGanancia;
      TextView lblTotalGanancia = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalGanancia == null) {
        break missingId;
      }

      id = R.id.lblTotalHembras;
      TextView lblTotalHembras = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalHembras == null) {
        break missingId;
      }

      id = R.id.lblTotalMachos;
      TextView lblTotalMachos = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalMachos == null) {
        break missingId;
      }

      // The layout id is recycler_tabla, with an underscore; only the field takes the camel-case
      // name recyclerTabla, while the other fields match their ids exactly.
      id = R.id.recycler_tabla;
      RecyclerView recyclerTabla = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTabla == null) {
        break missingId;
      }

      id = R.id.spinnerFinca;
      Spinner spinnerFinca = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFinca == null) {
        break missingId;
      }

      id = R.id.textoCambio;
      TextView textoCambio = ViewBindings.findChildViewById(rootView, id);
      if (textoCambio == null) {
        break missingId;
      }

      id = R.id.tvAnimales;
      TextView tvAnimales = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimales == null) {
        break missingId;
      }

      id = R.id.tvCarga;
      TextView tvCarga = ViewBindings.findChildViewById(rootView, id);
      if (tvCarga == null) {
        break missingId;
      }

      id = R.id.tvHembras;
      TextView tvHembras = ViewBindings.findChildViewById(rootView, id);
      if (tvHembras == null) {
        break missingId;
      }

      id = R.id.tvMachos;
      TextView tvMachos = ViewBindings.findChildViewById(rootView, id);
      if (tvMachos == null) {
        break missingId;
      }

      id = R.id.tvMuertes;
      TextView tvMuertes = ViewBindings.findChildViewById(rootView, id);
      if (tvMuertes == null) {
        break missingId;
      }

      id = R.id.tvNacimientos;
      TextView tvNacimientos = ViewBindings.findChildViewById(rootView, id);
      if (tvNacimientos == null) {
        break missingId;
      }

      id = R.id.tvPesaje;
      TextView tvPesaje = ViewBindings.findChildViewById(rootView, id);
      if (tvPesaje == null) {
        break missingId;
      }

      id = R.id.tvPesoDebajo;
      TextView tvPesoDebajo = ViewBindings.findChildViewById(rootView, id);
      if (tvPesoDebajo == null) {
        break missingId;
      }

      id = R.id.tvPesoEncima;
      TextView tvPesoEncima = ViewBindings.findChildViewById(rootView, id);
      if (tvPesoEncima == null) {
        break missingId;
      }

      id = R.id.tvPesoIdeal;
      TextView tvPesoIdeal = ViewBindings.findChildViewById(rootView, id);
      if (tvPesoIdeal == null) {
        break missingId;
      }

      id = R.id.tvTotalAnimales;
      TextView tvTotalAnimales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnimales == null) {
        break missingId;
      }

      id = R.id.tvUA;
      TextView tvUA = ViewBindings.findChildViewById(rootView, id);
      if (tvUA == null) {
        break missingId;
      }

      // Only reached after all 25 lookups returned a view; the cast gives getRoot its
      // CoordinatorLayout type.
      return new ActivityDashboardBinding((CoordinatorLayout) rootView, imgAnimal, imgInfo,
          imgPesaje, layoutTabla, lblTotalAmbos, lblTotalConPesaje, lblTotalCosto,
          lblTotalGanancia, lblTotalHembras, lblTotalMachos, recyclerTabla, spinnerFinca,
          textoCambio, tvAnimales, tvCarga, tvHembras, tvMachos, tvMuertes, tvNacimientos, tvPesaje,
          tvPesoDebajo, tvPesoEncima, tvPesoIdeal, tvTotalAnimales, tvUA);
    }
    // Converts the numeric id into its resource name for the message; the name is looked up only
    // on failure, so a successful bind does no lookups by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never have to null-check a binding or
    // its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
