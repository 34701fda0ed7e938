/*
 * Connects the views of the inf_labores_aprobadas layout to typed fields, so callers can use them
 * without looking each one up. Callers start with inflate, which builds the view tree and passes
 * its root to bind, or they call bind directly on a tree they already have. bind finds each
 * required view in a fixed order. If all are found, it builds the object through the private
 * constructor. If one is missing, it throws a NullPointerException that names the first missing
 * id. After construction, the object only holds the views it was given, and getRoot hands back the
 * tree's root.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class InfLaboresAprobadasBinding {
  /**
   * Root of the bound tree and the value getRoot returns. The same DrawerLayout object is also
   * stored in preubaLayoutGrande.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final AutoCompleteTextView cbmtrabId;

  @NonNull
  public final ImageView icExpandir;

  @NonNull
  public final ImageView icOcultar;

  @NonNull
  public final LinearLayout layoutFiltros;

  @NonNull
  public final LinearLayout layoutMostrarFiltros;

  @NonNull
  public final LinearLayout layoutTabla;

  /**
   * This view is never searched for: bind takes it straight from the root, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final HorizontalScrollView scrollhorizontal;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final Spinner spnLabores;

  @NonNull
  public final TableLayout tabla;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  @NonNull
  public final TextView txtFiltros;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   * Because of that, no public field is ever null.
   */
  private InfLaboresAprobadasBinding(@NonNull DrawerLayout rootView, @NonNull Button btnBuscar,
      @NonNull Button btnSalir, @NonNull AutoCompleteTextView cbmLote,
      @NonNull AutoCompleteTextView cbmtrabId, @NonNull ImageView icExpandir,
      @NonNull ImageView icOcultar, @NonNull LinearLayout layoutFiltros,
      @NonNull LinearLayout layoutMostrarFiltros, @NonNull LinearLayout layoutTabla,
      @NonNull DrawerLayout preubaLayoutGrande, @NonNull HorizontalScrollView scrollhorizontal,
      @NonNull ScrollView scrollvertical, @NonNull Spinner spnLabores, @NonNull TableLayout tabla,
      @NonNull EditText tfFecha, @NonNull EditText tfFecha2, @NonNull TextView txtFiltros) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnSalir = btnSalir;
    this.cbmLote = cbmLote;
    this.cbmtrabId = cbmtrabId;
    this.icExpandir = icExpandir;
    this.icOcultar = icOcultar;
    this.layoutFiltros = layoutFiltros;
    this.layoutMostrarFiltros = layoutMostrarFiltros;
    this.layoutTabla = layoutTabla;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.scrollhorizontal = scrollhorizontal;
    this.scrollvertical = scrollvertical;
    this.spnLabores = spnLabores;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.txtFiltros = txtFiltros;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static InfLaboresAprobadasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfLaboresAprobadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's root and not
    // the parent. When attachToParent is true, the root is added afterwards with addView, which
    // needs a non-null parent: with a null parent it throws a NullPointerException.
    View root = inflater.inflate(R.layout.inf_labores_aprobadas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree that was inflated elsewhere, as long as it holds every required id and its
   * root is a DrawerLayout.
   */
  @NonNull
  public static InfLaboresAprobadasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // The throw after the block runs only when that happens, because the success path returns from
    // inside the block.
    missingId: {
      id = R.id.btnBuscar;
      // findChildViewById searches below rootView. If a view has the right id but a different
      // class, the cast throws a ClassCastException instead of the missing-view error.
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cbmtrab_id;
      AutoCompleteTextView cbmtrabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmtrabId == null) {
        break missingId;
      }

      id = R.id.icExpandir;
      ImageView icExpandir = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icExpandir == null) {
        break missingId;
      }

      id = R.id.icOcultar;
      ImageView icOcultar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icOcultar == null) {
        break missingId;
      }

      id = R.id.layout_filtros;
      LinearLayout layoutFiltros = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltros == null) {
        break missingId;
      }

      id = R.id.layout_mostrar_filtros;
      LinearLayout layoutMostrarFiltros = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMostrarFiltros == null) {
        break missingId;
      }

      id = R.id.layout_tabla;
      LinearLayout layoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTabla == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If the root is not a DrawerLayout,
      // the ClassCastException comes before the scrollhorizontal and later views are checked.
      // Order also decides the message: if both tabla and tfFecha are absent, tabla is reported,
      // because it is checked first.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.scrollhorizontal;
      HorizontalScrollView scrollhorizontal = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollhorizontal == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
        break missingId;
      }

      id = R.id.spnLabores;
      Spinner spnLabores = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLabores == null) {
        break missingId;
      }

      id = R.id.tabla;
      TableLayout tabla = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFecha2;
      EditText tfFecha2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      id = R.id.txtFiltros;
      TextView txtFiltros = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFiltros == null) {
        break missingId;
      }

      return new InfLaboresAprobadasBinding((DrawerLayout) rootView, btnBuscar, btnSalir, cbmLote,
          cbmtrabId, icExpandir, icOcultar, layoutFiltros, layoutMostrarFiltros, layoutTabla,
          preubaLayoutGrande, scrollhorizontal, scrollvertical, spnLabores, tabla, tfFecha,
          tfFecha2, txtFiltros);
    }
    // Turns the numeric id into its package:type/entry resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
