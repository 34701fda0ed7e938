/*
 * Connects the activity_list_sub_tipo_presupuesto layout to a binding object that holds
 * twenty-eight required child views and the root CoordinatorLayout. Control always enters through
 * bind, either directly with an existing tree or via an inflate overload that creates the tree
 * first. bind fetches the views one id at a time in a fixed order and leaves its labeled block at
 * the first lookup that returns null. When every lookup succeeds, the private constructor copies
 * the references into public final fields. Otherwise a NullPointerException naming the missing
 * resource ends construction.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import siam.sigaind.com.siiam.R;

public final class ActivityListSubTipoPresupuestoBinding {
  /**
   * Root view of the tree. It must be a CoordinatorLayout, because bind casts the incoming view to
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * EditText with the id CanRonda. It is separate from txtCanRonda, which bind binds as a
   * TextView.
   */
  @NonNull
  public final EditText CanRonda;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnAtras1;

  @NonNull
  public final Button btnAtras2;

  @NonNull
  public final Button btnConfirmarProg;

  @NonNull
  public final Button btnProgramar;

  /**
   * An AutoCompleteTextView, so the element with id cbmLabId must be that class or a subclass of
   * it.
   */
  @NonNull
  public final AutoCompleteTextView cbmLabId;

  /**
   * Bound as a CheckBox. Any element in the layout that carries this id under another widget type
   * breaks the cast in bind.
   */
  @NonNull
  public final CheckBox checkAllLote;

  /**
   * Eight fields from layoutCanRonda to layoutTipoControl, together with scrollDatos and
   * scrollDatosLotes, are all typed LinearLayout. Each of those elements must be a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  public final LinearLayout layoutCanRonda;

  @NonNull
  public final LinearLayout layoutConfirmar;

  @NonNull
  public final LinearLayout layoutContenido;

  @NonNull
  public final LinearLayout layoutContenidoLotes;

  @NonNull
  public final LinearLayout layoutPresupuestos;

  @NonNull
  public final LinearLayout layoutProductos;

  @NonNull
  public final LinearLayout layoutSelectLotes;

  @NonNull
  public final LinearLayout layoutTipoControl;

  @NonNull
  public final TextView lblLabor;

  /**
   * androidx RecyclerView, not a platform class. The layout element for this id has to be that
   * class for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerConfig;

  @NonNull
  public final RecyclerView recyclerConfigFin;

  /**
   * Declared as LinearLayout whatever its name says. Code using it gets only LinearLayout methods,
   * and the element with this id must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout scrollDatos;

  @NonNull
  public final LinearLayout scrollDatosLotes;

  @NonNull
  public final Spinner spnTipoControl;

  /**
   * android.widget.SearchView, the platform class. An element built from a different SearchView
   * class fails bind's cast for this id and for svSiembra.
   */
  @NonNull
  public final SearchView svDivisionLote;

  @NonNull
  public final SearchView svSiembra;

  @NonNull
  public final TextView textViewTipoControl;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  @NonNull
  public final TextView txtCanRonda;

  /**
   * Only bind calls this, after checking all twenty-eight views. The argument order must match the
   * field order bind uses, because every parameter shares a type with several others and a swap
   * would not be caught at compile time.
   */
  private ActivityListSubTipoPresupuestoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText CanRonda, @NonNull Button btnAceptar, @NonNull Button btnAtras1,
      @NonNull Button btnAtras2, @NonNull Button btnConfirmarProg, @NonNull Button btnProgramar,
      @NonNull AutoCompleteTextView cbmLabId, @NonNull CheckBox checkAllLote,
      @NonNull LinearLayout layoutCanRonda, @NonNull LinearLayout layoutConfirmar,
      @NonNull LinearLayout layoutContenido, @NonNull LinearLayout layoutContenidoLotes,
      @NonNull LinearLayout layoutPresupuestos, @NonNull LinearLayout layoutProductos,
      @NonNull LinearLayout layoutSelectLotes, @NonNull LinearLayout layoutTipoControl,
      @NonNull TextView lblLabor, @NonNull RecyclerView recyclerConfig,
      @NonNull RecyclerView recyclerConfigFin, @NonNull LinearLayout scrollDatos,
      @NonNull LinearLayout scrollDatosLotes, @NonNull Spinner spnTipoControl,
      @NonNull SearchView svDivisionLote, @NonNull SearchView svSiembra,
      @NonNull TextView textViewTipoControl, @NonNull EditText tfFecha, @NonNull EditText tfFecha2,
      @NonNull TextView txtCanRonda) {
    this.rootView = rootView;
    this.CanRonda = CanRonda;
    this.btnAceptar = btnAceptar;
    this.btnAtras1 = btnAtras1;
    this.btnAtras2 = btnAtras2;
    this.btnConfirmarProg = btnConfirmarProg;
    this.btnProgramar = btnProgramar;
    this.cbmLabId = cbmLabId;
    this.checkAllLote = checkAllLote;
    this.layoutCanRonda = layoutCanRonda;
    this.layoutConfirmar = layoutConfirmar;
    this.layoutContenido = layoutContenido;
    this.layoutContenidoLotes = layoutContenidoLotes;
    this.layoutPresupuestos = layoutPresupuestos;
    this.layoutProductos = layoutProductos;
    this.layoutSelectLotes = layoutSelectLotes;
    this.layoutTipoControl = layoutTipoControl;
    this.lblLabor = lblLabor;
    this.recyclerConfig = recyclerConfig;
    this.recyclerConfigFin = recyclerConfigFin;
    this.scrollDatos = scrollDatos;
    this.scrollDatosLotes = scrollDatosLotes;
    this.spnTipoControl = spnTipoControl;
    this.svDivisionLote = svDivisionLote;
    this.svSiembra = svSiembra;
    this.textViewTipoControl = textViewTipoControl;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.txtCanRonda = txtCanRonda;
  }

  /**
   * Returns the root stored by the constructor, which is the same view bind was given.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned detached.
   */
  @NonNull
  public static ActivityListSubTipoPresupuestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSubTipoPresupuestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root instead of the parent.
    // The parent only supplies layout params, and attaching, when requested, is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_list_sub_tipo_presupuesto, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSubTipoPresupuestoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Order matters for diagnostics. If CanRonda and txtCanRonda are both absent, the block
      // breaks at CanRonda, the first lookup, so the reported id is CanRonda even though
      // txtCanRonda is missing too.
      id = R.id.CanRonda;
      // findChildViewById searches the children under rootView. The cast assumes the view found is
      // an EditText, and another widget type with this id throws ClassCastException rather than
      // the missing-view error.
      EditText CanRonda = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (CanRonda == null) {
        break missingId;
      }

      id = R.id.btnAceptar;
      Button btnAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnAtras1;
      Button btnAtras1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAtras1 == null) {
        break missingId;
      }

      id = R.id.btnAtras2;
      Button btnAtras2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAtras2 == null) {
        break missingId;
      }

      id = R.id.btnConfirmarProg;
      Button btnConfirmarProg = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarProg == null) {
        break missingId;
      }

      id = R.id.btnProgramar;
      Button btnProgramar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnProgramar == null) {
        break missingId;
      }

      id = R.id.cbmLabId;
      AutoCompleteTextView cbmLabId = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLabId == null) {
        break missingId;
      }

      id = R.id.checkAllLote;
      CheckBox checkAllLote = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkAllLote == null) {
        break missingId;
      }

      // From here through layoutTipoControl, each lookup expects a LinearLayout. A missing one
      // stops binding and becomes the reported id.
      id = R.id.layoutCanRonda;
      LinearLayout layoutCanRonda = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCanRonda == null) {
        break missingId;
      }

      id = R.id.layoutConfirmar;
      LinearLayout layoutConfirmar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmar == null) {
        break missingId;
      }

      id = R.id.layoutContenido;
      LinearLayout layoutContenido = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContenido == null) {
        break missingId;
      }

      id = R.id.layoutContenidoLotes;
      LinearLayout layoutContenidoLotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContenidoLotes == null) {
        break missingId;
      }

      id = R.id.layoutPresupuestos;
      LinearLayout layoutPresupuestos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPresupuestos == null) {
        break missingId;
      }

      id = R.id.layoutProductos;
      LinearLayout layoutProductos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProductos == null) {
        break missingId;
      }

      id = R.id.layoutSelectLotes;
      LinearLayout layoutSelectLotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLotes == null) {
        break missingId;
      }

      id = R.id.layoutTipoControl;
      LinearLayout layoutTipoControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTipoControl == null) {
        break missingId;
      }

      id = R.id.lblLabor;
      TextView lblLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLabor == null) {
        break missingId;
      }

      // Both recycler lookups must succeed. Neither is optional, so a layout lacking
      // recyclerConfigFin cannot be bound even if recyclerConfig is present.
      id = R.id.recyclerConfig;
      RecyclerView recyclerConfig = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfig == null) {
        break missingId;
      }

      id = R.id.recyclerConfigFin;
      RecyclerView recyclerConfigFin = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfigFin == null) {
        break missingId;
      }

      id = R.id.scrollDatos;
      LinearLayout scrollDatos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollDatos == null) {
        break missingId;
      }

      id = R.id.scrollDatosLotes;
      LinearLayout scrollDatosLotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollDatosLotes == null) {
        break missingId;
      }

      id = R.id.spnTipoControl;
      Spinner spnTipoControl = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnTipoControl == null) {
        break missingId;
      }

      // Unlike the AutoCompleteTextView used for cbmLabId, these lookups expect platform
      // SearchView instances.
      id = R.id.svDivisionLote;
      SearchView svDivisionLote = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svDivisionLote == null) {
        break missingId;
      }

      id = R.id.svSiembra;
      SearchView svSiembra = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svSiembra == null) {
        break missingId;
      }

      id = R.id.textViewTipoControl;
      TextView textViewTipoControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoControl == null) {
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

      // Last lookup. Passing it means all twenty-eight views were found.
      id = R.id.txtCanRonda;
      TextView txtCanRonda = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCanRonda == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The CoordinatorLayout cast
      // throws ClassCastException if the root is some other view type.
      return new ActivityListSubTipoPresupuestoBinding((CoordinatorLayout) rootView, CanRonda,
          btnAceptar, btnAtras1, btnAtras2, btnConfirmarProg, btnProgramar, cbmLabId, checkAllLote,
          layoutCanRonda, layoutConfirmar, layoutContenido, layoutContenidoLotes,
          layoutPresupuestos, layoutProductos, layoutSelectLotes, layoutTipoControl, lblLabor,
          recyclerConfig, recyclerConfigFin, scrollDatos, scrollDatosLotes, spnTipoControl,
          svDivisionLote, svSiembra, textViewTipoControl, tfFecha, tfFecha2, txtCanRonda);
    }
    // id holds the failed lookup's id, because each step assigns id before searching. The full
    // resource name is resolved here only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
