/*
 * Binds twenty-four views of the activity_reporte_labores_programadas_posicionamiento layout,
 * whose root is a DrawerLayout, into public final fields. The inflate overloads inflate the layout
 * and hand the root to bind, while bind can also be used alone on a view inflated elsewhere. bind
 * checks the IDs in declaration order and either returns a fully populated holder or throws,
 * naming the first absent ID. Because the constructor is private and fed only by bind, no field of
 * a returned instance is null.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteLaboresProgramadasPosicionamientoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Bound to R.id.Posicion. The ID starts with a capital letter, and the field keeps that
   * spelling.
   */
  @NonNull
  public final ImageButton Posicion;

  /**
   * Bound to R.id.activity_evaluaciones_calidad_posicionamiento: a RelativeLayout found among the
   * root's descendants, not the root itself, which must be a DrawerLayout.
   */
  @NonNull
  public final RelativeLayout activityEvaluacionesCalidadPosicionamiento;

  @NonNull
  public final ImageButton btnVolver;

  @NonNull
  public final Spinner cmbFechas;

  @NonNull
  public final Spinner cmbLabores;

  @NonNull
  public final Spinner cmbLotes;

  /**
   * Bound to R.id.left_drawer. The underscore ID becomes this camel-case field name.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TableLayout tabla1;

  /**
   * Each TableRow is bound individually by its own ID, so it can be reached directly without
   * walking tabla1's children. Removing any row's ID from the layout breaks bind.
   */
  @NonNull
  public final TableRow tableRow111;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow22;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow44;

  @NonNull
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView txtFcha;

  @NonNull
  public final TextView txtLabor;

  /**
   * An EditText, so its text is user-editable. The same holds for txtLongitudReporteLabores, while
   * the other txt fields are plain TextViews.
   */
  @NonNull
  public final EditText txtLatitudReporteLabores;

  @NonNull
  public final EditText txtLongitudReporteLabores;

  @NonNull
  public final TextView txtLotes;

  /**
   * Only bind calls this constructor. It copies each reference into its field without validation,
   * so its non-null guarantee comes entirely from the checks in bind.
   */
  private ActivityReporteLaboresProgramadasPosicionamientoBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton Posicion,
      @NonNull RelativeLayout activityEvaluacionesCalidadPosicionamiento,
      @NonNull ImageButton btnVolver, @NonNull Spinner cmbFechas, @NonNull Spinner cmbLabores,
      @NonNull Spinner cmbLotes, @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout7,
      @NonNull TableLayout tabla1, @NonNull TableRow tableRow111, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow22, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
      @NonNull TableRow tableRow44, @NonNull TableRow tableRow5, @NonNull TableRow tableRow6,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView txtFcha,
      @NonNull TextView txtLabor, @NonNull EditText txtLatitudReporteLabores,
      @NonNull EditText txtLongitudReporteLabores, @NonNull TextView txtLotes) {
    this.rootView = rootView;
    this.Posicion = Posicion;
    this.activityEvaluacionesCalidadPosicionamiento = activityEvaluacionesCalidadPosicionamiento;
    this.btnVolver = btnVolver;
    this.cmbFechas = cmbFechas;
    this.cmbLabores = cmbLabores;
    this.cmbLotes = cmbLotes;
    this.leftDrawer = leftDrawer;
    this.linearLayout7 = linearLayout7;
    this.tabla1 = tabla1;
    this.tableRow111 = tableRow111;
    this.tableRow2 = tableRow2;
    this.tableRow22 = tableRow22;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow44 = tableRow44;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.txtFcha = txtFcha;
    this.txtLabor = txtLabor;
    this.txtLatitudReporteLabores = txtLatitudReporteLabores;
    this.txtLongitudReporteLabores = txtLongitudReporteLabores;
    this.txtLotes = txtLotes;
  }

  /**
   * Covariant override of ViewBinding.getRoot that exposes the DrawerLayout type, so drawer
   * methods can be called without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityReporteLaboresProgramadasPosicionamientoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to LayoutInflater, so it returns the layout root; attaching is
   * then done here by hand. attachToParent true with a null parent fails at parent.addView with
   * NullPointerException.
   */
  @NonNull
  public static ActivityReporteLaboresProgramadasPosicionamientoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporte_labores_programadas_posicionamiento,
        parent, false);
    // The root joins parent before bind runs, so a bind failure still leaves the view attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException at the final cast if the view is not a DrawerLayout, but only
   * after every child lookup has passed.
   */
  @NonNull
  public static ActivityReporteLaboresProgramadasPosicionamientoBinding bind(
      @NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break out of this labelled block carries the ID
    // that was just missing. Example: with Posicion present and the RelativeLayout absent, the
    // second check breaks with id = R.id.activity_evaluaciones_calidad_posicionamiento, and that
    // name appears in the error.
    missingId: {
      id = R.id.Posicion;
      // findChildViewById returns null when no descendant of rootView has the ID. A descendant
      // with the ID but a different class throws ClassCastException here instead.
      ImageButton Posicion = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (Posicion == null) {
        break missingId;
      }

      id = R.id.activity_evaluaciones_calidad_posicionamiento;
      RelativeLayout activityEvaluacionesCalidadPosicionamiento =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityEvaluacionesCalidadPosicionamiento == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      ImageButton btnVolver = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.cmbFechas;
      Spinner cmbFechas = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbFechas == null) {
        break missingId;
      }

      id = R.id.cmbLabores;
      Spinner cmbLabores = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbLabores == null) {
        break missingId;
      }

      id = R.id.cmbLotes;
      Spinner cmbLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cmbLotes == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tabla1;
      TableLayout tabla1 = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla1 == null) {
        break missingId;
      }

      id = R.id.tableRow111;
      TableRow tableRow111 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow111 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow22;
      TableRow tableRow22 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow22 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow44;
      TableRow tableRow44 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow44 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      TableRow tableRow5 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.txtFcha;
      TextView txtFcha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFcha == null) {
        break missingId;
      }

      id = R.id.txtLabor;
      TextView txtLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLabor == null) {
        break missingId;
      }

      id = R.id.txtLatitudReporteLabores;
      EditText txtLatitudReporteLabores = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtLatitudReporteLabores == null) {
        break missingId;
      }

      id = R.id.txtLongitudReporteLabores;
      EditText txtLongitudReporteLabores = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtLongitudReporteLabores == null) {
        break missingId;
      }

      id = R.id.txtLotes;
      TextView txtLotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLotes == null) {
        break missingId;
      }

      // Runs only if no lookup broke out. The argument order must follow the constructor's
      // parameters exactly, since many share the TableRow or TextView type and a swap would still
      // compile.
      return new ActivityReporteLaboresProgramadasPosicionamientoBinding((DrawerLayout) rootView,
          Posicion, activityEvaluacionesCalidadPosicionamiento, btnVolver, cmbFechas, cmbLabores,
          cmbLotes, leftDrawer, linearLayout7, tabla1, tableRow111, tableRow2, tableRow22, tableRow3,
          tableRow4, tableRow44, tableRow5, tableRow6, textView15, textView17, txtFcha, txtLabor,
          txtLatitudReporteLabores, txtLongitudReporteLabores, txtLotes);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    // getResourceName gives its package-qualified form, ending for example in id/txtLotes.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: a layout that lacks any one of the twenty-four IDs makes every bind of
    // it throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
