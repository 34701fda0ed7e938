/*
 * Binds the activity_list_programacion_diaria_masiva layout to twenty-one typed view fields plus
 * its CoordinatorLayout root. A caller gets an instance through inflate, which inflates the layout
 * and then calls bind, or by calling bind directly on a root it already has. bind runs one lookup
 * per field in a fixed order, passes the found views to the private constructor, and returns the
 * new object; the first missing view instead produces a NullPointerException that names its
 * resource. Because the fields are final and only bind constructs the class, a returned instance
 * never holds a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import siam.sigaind.com.siiam.R;

public final class ActivityListProgramacionDiariaMasivaBinding {
  /**
   * Root of the bound tree; getRoot returns this same instance on every call.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All public view fields are final, assigned only in the constructor, and point at views inside
   * rootView's tree.
   */
  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnConfirmarProg;

  @NonNull
  public final Button btnProgramar;

  @NonNull
  public final AutoCompleteTextView cbmLabId;

  @NonNull
  public final CheckBox checkAllLote;

  @NonNull
  public final TextView labelLabor;

  @NonNull
  public final TextView labelLabor1;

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
  public final TextView lblLabor;

  /**
   * Named from the ID recycler_config; bind maps underscored IDs to camel-case field names, as
   * with recycler_config_fin below.
   */
  @NonNull
  public final RecyclerView recyclerConfig;

  @NonNull
  public final RecyclerView recyclerConfigFin;

  @NonNull
  public final LinearLayout scrollDatos;

  @NonNull
  public final LinearLayout scrollDatosLotes;

  @NonNull
  public final SearchView svDivisionLote;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  /**
   * Takes the views in the same order bind finds them; it is private so no instance can exist with
   * a view that bind did not find.
   */
  private ActivityListProgramacionDiariaMasivaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAceptar, @NonNull Button btnConfirmarProg, @NonNull Button btnProgramar,
      @NonNull AutoCompleteTextView cbmLabId, @NonNull CheckBox checkAllLote,
      @NonNull TextView labelLabor, @NonNull TextView labelLabor1,
      @NonNull LinearLayout layoutConfirmar, @NonNull LinearLayout layoutContenido,
      @NonNull LinearLayout layoutContenidoLotes, @NonNull LinearLayout layoutPresupuestos,
      @NonNull LinearLayout layoutProductos, @NonNull LinearLayout layoutSelectLotes,
      @NonNull TextView lblLabor, @NonNull RecyclerView recyclerConfig,
      @NonNull RecyclerView recyclerConfigFin, @NonNull LinearLayout scrollDatos,
      @NonNull LinearLayout scrollDatosLotes, @NonNull SearchView svDivisionLote,
      @NonNull EditText tfFecha, @NonNull EditText tfFecha2) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnConfirmarProg = btnConfirmarProg;
    this.btnProgramar = btnProgramar;
    this.cbmLabId = cbmLabId;
    this.checkAllLote = checkAllLote;
    this.labelLabor = labelLabor;
    this.labelLabor1 = labelLabor1;
    this.layoutConfirmar = layoutConfirmar;
    this.layoutContenido = layoutContenido;
    this.layoutContenidoLotes = layoutContenidoLotes;
    this.layoutPresupuestos = layoutPresupuestos;
    this.layoutProductos = layoutProductos;
    this.layoutSelectLotes = layoutSelectLotes;
    this.lblLabor = lblLabor;
    this.recyclerConfig = recyclerConfig;
    this.recyclerConfigFin = recyclerConfigFin;
    this.scrollDatos = scrollDatos;
    this.scrollDatosLotes = scrollDatosLotes;
    this.svDivisionLote = svDivisionLote;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root, not a fresh lookup, so repeated calls yield the same view.
    return rootView;
  }

  @NonNull
  public static ActivityListProgramacionDiariaMasivaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, leaving the root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListProgramacionDiariaMasivaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself; the
    // parent, when given, only supplies layout parameters. Attaching happens next and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_list_programacion_diaria_masiva, parent, false);
    if (attachToParent) {
      // Adds the root to the parent after inflation; a true attachToParent with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListProgramacionDiariaMasivaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. id is
    // assigned before each search, so after a break it holds the ID that failed. Example: when
    // btnAceptar exists but btnConfirmarProg does not, the block exits with id equal to
    // R.id.btnConfirmarProg and none of the remaining views are searched.
    missingId: {
      id = R.id.btnAceptar;
      // If a view with this ID exists but is not a Button, the implicit cast on assignment throws
      // ClassCastException instead of reaching the missing-ID message; the same holds for every
      // lookup below.
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnConfirmarProg;
      Button btnConfirmarProg = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarProg == null) {
        break missingId;
      }

      id = R.id.btnProgramar;
      Button btnProgramar = ViewBindings.findChildViewById(rootView, id);
      if (btnProgramar == null) {
        break missingId;
      }

      id = R.id.cbmLabId;
      AutoCompleteTextView cbmLabId = ViewBindings.findChildViewById(rootView, id);
      if (cbmLabId == null) {
        break missingId;
      }

      id = R.id.checkAllLote;
      CheckBox checkAllLote = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLote == null) {
        break missingId;
      }

      id = R.id.labelLabor;
      TextView labelLabor = ViewBindings.findChildViewById(rootView, id);
      if (labelLabor == null) {
        break missingId;
      }

      id = R.id.labelLabor1;
      TextView labelLabor1 = ViewBindings.findChildViewById(rootView, id);
      if (labelLabor1 == null) {
        break missingId;
      }

      id = R.id.layoutConfirmar;
      LinearLayout layoutConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmar == null) {
        break missingId;
      }

      id = R.id.layoutContenido;
      LinearLayout layoutContenido = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenido == null) {
        break missingId;
      }

      id = R.id.layoutContenidoLotes;
      LinearLayout layoutContenidoLotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenidoLotes == null) {
        break missingId;
      }

      id = R.id.layoutPresupuestos;
      LinearLayout layoutPresupuestos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresupuestos == null) {
        break missingId;
      }

      id = R.id.layoutProductos;
      LinearLayout layoutProductos = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductos == null) {
        break missingId;
      }

      id = R.id.layoutSelectLotes;
      LinearLayout layoutSelectLotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLotes == null) {
        break missingId;
      }

      id = R.id.lblLabor;
      TextView lblLabor = ViewBindings.findChildViewById(rootView, id);
      if (lblLabor == null) {
        break missingId;
      }

      id = R.id.recycler_config;
      RecyclerView recyclerConfig = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfig == null) {
        break missingId;
      }

      id = R.id.recycler_config_fin;
      RecyclerView recyclerConfigFin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConfigFin == null) {
        break missingId;
      }

      id = R.id.scrollDatos;
      LinearLayout scrollDatos = ViewBindings.findChildViewById(rootView, id);
      if (scrollDatos == null) {
        break missingId;
      }

      id = R.id.scrollDatosLotes;
      LinearLayout scrollDatosLotes = ViewBindings.findChildViewById(rootView, id);
      if (scrollDatosLotes == null) {
        break missingId;
      }

      id = R.id.svDivisionLote;
      SearchView svDivisionLote = ViewBindings.findChildViewById(rootView, id);
      if (svDivisionLote == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tfFecha2;
      EditText tfFecha2 = ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      // Reached only when all twenty-one views were found; the cast to CoordinatorLayout fails
      // with ClassCastException if the root is of another type.
      return new ActivityListProgramacionDiariaMasivaBinding((CoordinatorLayout) rootView,
          btnAceptar, btnConfirmarProg, btnProgramar, cbmLabId, checkAllLote, labelLabor,
          labelLabor1, layoutConfirmar, layoutContenido, layoutContenidoLotes, layoutPresupuestos,
          layoutProductos, layoutSelectLotes, lblLabor, recyclerConfig, recyclerConfigFin,
          scrollDatos, scrollDatosLotes, svDivisionLote, tfFecha, tfFecha2);
    }
    // Converts the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers of inflate and bind never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
