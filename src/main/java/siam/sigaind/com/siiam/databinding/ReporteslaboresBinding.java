/*
 * Holds typed references to the views of the reporteslabores layout, rooted at a DrawerLayout. The
 * two inflate methods build the tree and pass it to bind, which checks each expected child id in
 * turn and creates the instance only when all of them resolve, so every public field of a returned
 * binding is non-null. The first missing id halts the checks and is reported as a
 * NullPointerException carrying that id's resource name. preubaLayoutGrande is the root itself,
 * obtained by cast, and shares its object with rootView.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ReporteslaboresBinding implements ViewBinding {
  /**
   * bind fills this and preubaLayoutGrande with the same cast root, so they never differ.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Spinner cbmFechas;

  @NonNull
  public final Spinner cbmLabores;

  @NonNull
  public final Spinner cbmLotes;

  /**
   * Comes from casting the root in bind, since the child lookup never matches the root view
   * itself.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final TableLayout tabla1;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TableRow tableRow1;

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
  public final TextView txtFcha;

  @NonNull
  public final TextView txtLabor;

  @NonNull
  public final TextView txtLotes;

  /**
   * Private, so bind is the only caller; it trusts that bind has already ensured none of the
   * arguments is null.
   */
  private ReporteslaboresBinding(@NonNull DrawerLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Spinner cbmFechas, @NonNull Spinner cbmLabores,
      @NonNull Spinner cbmLotes, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull TableLayout tabla1, @NonNull TableRow tableRow, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow22, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow44, @NonNull TableRow tableRow5,
      @NonNull TextView txtFcha, @NonNull TextView txtLabor, @NonNull TextView txtLotes) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cbmFechas = cbmFechas;
    this.cbmLabores = cbmLabores;
    this.cbmLotes = cbmLotes;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.tabla1 = tabla1;
    this.tableRow = tableRow;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow22 = tableRow22;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow44 = tableRow44;
    this.tableRow5 = tableRow5;
    this.txtFcha = txtFcha;
    this.txtLabor = txtLabor;
    this.txtLotes = txtLotes;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout so drawer calls work on the result without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporteslaboresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteslaboresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params fit it; attaching is declined here and done below when
    // requested.
    View root = inflater.inflate(R.layout.reporteslabores, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the view is added before binding, it stays in parent even if bind then throws for a
    // missing child.
    return bind(root);
  }

  /**
   * A root that is not a DrawerLayout gets through the five lookups before preubaLayoutGrande and
   * then throws a ClassCastException at that cast rather than the missing-view exception.
   */
  @NonNull
  public static ReporteslaboresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error code after this block, and the block returns on
    // success, so that code runs only on failure. Example: if tableRow1 is absent, lookups up to
    // tableRow succeed, id stays at R.id.tableRow1, and the message names tableRow1.
    missingId: {
      id = R.id.button1;
      // findChildViewById looks only below the root and yields null when the id is not found; a
      // view of an unexpected class under this id passes the null check and then fails the cast.
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cbm_fechas;
      Spinner cbmFechas = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmFechas == null) {
        break missingId;
      }

      id = R.id.cbm_labores;
      Spinner cbmLabores = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLabores == null) {
        break missingId;
      }

      id = R.id.cbm_lotes;
      Spinner cbmLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLotes == null) {
        break missingId;
      }

      // Nothing is looked up here, so id keeps the previous value until the tabla1 step overwrites
      // it.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.tabla1;
      TableLayout tabla1 = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabla1 == null) {
        break missingId;
      }

      id = R.id.tableRow;
      TableRow tableRow = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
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

      id = R.id.txt_fcha;
      TextView txtFcha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFcha == null) {
        break missingId;
      }

      id = R.id.txt_labor;
      TextView txtLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLabor == null) {
        break missingId;
      }

      id = R.id.txt_lotes;
      TextView txtLotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLotes == null) {
        break missingId;
      }

      // The root is cast again for rootView, the same object passed as preubaLayoutGrande.
      return new ReporteslaboresBinding((DrawerLayout) rootView, button1, button2, cbmFechas,
          cbmLabores, cbmLotes, preubaLayoutGrande, tabla1, tableRow, tableRow1, tableRow2,
          tableRow22, tableRow3, tableRow4, tableRow44, tableRow5, txtFcha, txtLabor, txtLotes);
    }
    // Reachable only through a break, so id still names the lookup that returned null;
    // getResourceName converts it to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
