/*
 * Binds the activity_informe_controles_sanitarios layout, whose root is a CoordinatorLayout, to
 * eleven typed child views. These are a TableRow, a HorizontalScrollView, a Button, an
 * AutoCompleteTextView, three Spinners, a LinearLayout, a TableLayout and two EditTexts. inflate
 * creates the tree and hands it to bind, which looks each id up in a fixed order and builds the
 * binding only when none are missing. The first null lookup becomes a NullPointerException
 * carrying that id's resource name. The root is cast to CoordinatorLayout at construction, so a
 * different root type fails with ClassCastException after the lookups.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityInformeControlesSanitariosBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it has no public field of its own.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like the other public fields, final and non-null once bind returns, so code using the binding
   * needs no null checks on it.
   */
  @NonNull
  public final TableRow Cabecera;

  @NonNull
  public final HorizontalScrollView activityHorizontalView1;

  @NonNull
  public final Button btnBuscar;

  /**
   * Declared as AutoCompleteTextView, not Spinner like the three cmb fields, so it takes typed
   * text with suggestions rather than a fixed selection.
   */
  @NonNull
  public final AutoCompleteTextView cbmLote;

  @NonNull
  public final Spinner cmbControl;

  @NonNull
  public final Spinner cmbEnfermedad;

  @NonNull
  public final Spinner cmbZonas;

  @NonNull
  public final LinearLayout linearLayoutTabla;

  @NonNull
  public final TableLayout tabla;

  /**
   * tfFecha and tfFecha2 are separate EditText views; bind checks tfFecha first, so if both are
   * absent only tfFecha is reported.
   */
  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityInformeControlesSanitariosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableRow Cabecera, @NonNull HorizontalScrollView activityHorizontalView1,
      @NonNull Button btnBuscar, @NonNull AutoCompleteTextView cbmLote,
      @NonNull Spinner cmbControl, @NonNull Spinner cmbEnfermedad, @NonNull Spinner cmbZonas,
      @NonNull LinearLayout linearLayoutTabla, @NonNull TableLayout tabla,
      @NonNull EditText tfFecha, @NonNull EditText tfFecha2) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.activityHorizontalView1 = activityHorizontalView1;
    this.btnBuscar = btnBuscar;
    this.cbmLote = cbmLote;
    this.cmbControl = cmbControl;
    this.cmbEnfermedad = cmbEnfermedad;
    this.cmbZonas = cmbZonas;
    this.linearLayoutTabla = linearLayoutTabla;
    this.tabla = tabla;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent
   * until the caller adds it.
   */
  @NonNull
  public static ActivityInformeControlesSanitariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformeControlesSanitariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which keeps root as the layout's top view; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.activity_informe_controles_sanitarios, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformeControlesSanitariosBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id
    int id;
    // A break from this block skips the return and lands on the error code, with id naming the
    // failed lookup.
    missingId: {
      // Each id is assigned before its search; for example, if Cabecera is found but
      // activity_horizontalView1 is not, the exception names activity_horizontalView1.
      id = R.id.Cabecera;
      TableRow Cabecera = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.activity_horizontalView1;
      HorizontalScrollView activityHorizontalView1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      // If a view with this id exists but is another type, this cast throws ClassCastException
      // instead of the missing-view error.
      AutoCompleteTextView cbmLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cmbControl;
      Spinner cmbControl = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbControl == null) {
        break missingId;
      }

      id = R.id.cmbEnfermedad;
      Spinner cmbEnfermedad = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbEnfermedad == null) {
        break missingId;
      }

      id = R.id.cmbZonas;
      Spinner cmbZonas = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbZonas == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabla;
      LinearLayout linearLayoutTabla = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabla == null) {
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

      // The root cast happens only here, after all eleven children were found.
      return new ActivityInformeControlesSanitariosBinding((CoordinatorLayout) rootView, Cabecera,
          activityHorizontalView1, btnBuscar, cbmLote, cmbControl, cmbEnfermedad, cmbZonas,
          linearLayoutTabla, tabla, tfFecha, tfFecha2);
    }
    // getResourceName gives the package:type/entry form of id, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException; the fixed prefix and the resource name in the
    // message are what identify the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
