/*
 * Binds the reporteslaboresfiltro layout, whose root is a DrawerLayout, and exposes its required
 * descendant views as final typed fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks each view up by id in a fixed sequence, casts it to its field type and
 * hands them all to the private constructor. When a lookup returns null, bind stops and throws a
 * NullPointerException naming the first missing id, so an instance exists only when every field is
 * non-null. The preubaLayoutGrande field and getRoot both give the root view itself.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * The constructor is private, so bind is the one way to get an instance. The fields are final, so
 * a binding keeps the same view references for its lifetime.
 */
public final class ReporteslaboresfiltroBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind fills it by casting the passed view, so a root of another type
   * ends in ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoComGrupoLabores;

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
   * Refers to the same object as rootView, because bind assigns it by casting the root instead of
   * searching for an id.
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
  public final TextView txtGrupoLabor;

  @NonNull
  public final TextView txtLabor;

  @NonNull
  public final TextView txtLotes;

  /**
   * Only stores what bind has already found and checked; it does no lookups or null checks itself.
   */
  private ReporteslaboresfiltroBinding(@NonNull DrawerLayout rootView,
      @NonNull AutoCompleteTextView autoComGrupoLabores, @NonNull Button button1,
      @NonNull Button button2, @NonNull Spinner cbmFechas, @NonNull Spinner cbmLabores,
      @NonNull Spinner cbmLotes, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull TableLayout tabla1, @NonNull TableRow tableRow, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow22, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow44, @NonNull TableRow tableRow5,
      @NonNull TextView txtFcha, @NonNull TextView txtGrupoLabor, @NonNull TextView txtLabor,
      @NonNull TextView txtLotes) {
    this.rootView = rootView;
    this.autoComGrupoLabores = autoComGrupoLabores;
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
    this.txtGrupoLabor = txtGrupoLabor;
    this.txtLabor = txtLabor;
    this.txtLotes = txtLotes;
  }

  /**
   * Narrows the View returned under the ViewBinding interface to DrawerLayout, so callers can use
   * drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout parameters from a container and
   * is placed in no hierarchy.
   */
  @NonNull
  public static ReporteslaboresfiltroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteslaboresfiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater derive layout parameters from parent
    // without adding the view. The explicit addView below is then the only attach step, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.reporteslaboresfiltro, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that exists under the right id but has another class fails its cast with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ReporteslaboresfiltroBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when the block is left early, id still holds the id
    // that was not found.
    missingId: {
      id = R.id.autoComGrupoLabores;
      AutoCompleteTextView autoComGrupoLabores = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoComGrupoLabores == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cbmFechas;
      Spinner cbmFechas = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmFechas == null) {
        break missingId;
      }

      id = R.id.cbmLabores;
      Spinner cbmLabores = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLabores == null) {
        break missingId;
      }

      id = R.id.cbmLotes;
      Spinner cbmLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (cbmLotes == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so this step never leaves the block; it runs
      // only after the six earlier lookups succeed.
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

      // Lookups follow the field names sorted as strings, so tableRow22 is checked before
      // tableRow3; if both were absent, the error would name tableRow22.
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

      id = R.id.txtFcha;
      TextView txtFcha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFcha == null) {
        break missingId;
      }

      id = R.id.txtGrupoLabor;
      TextView txtGrupoLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGrupoLabor == null) {
        break missingId;
      }

      id = R.id.txtLabor;
      TextView txtLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLabor == null) {
        break missingId;
      }

      id = R.id.txtLotes;
      TextView txtLotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLotes == null) {
        break missingId;
      }

      return new ReporteslaboresfiltroBinding((DrawerLayout) rootView, autoComGrupoLabores, button1,
          button2, cbmFechas, cbmLabores, cbmLotes, preubaLayoutGrande, tabla1, tableRow, tableRow1,
          tableRow2, tableRow22, tableRow3, tableRow4, tableRow44, tableRow5, txtFcha,
          txtGrupoLabor, txtLabor, txtLotes);
    }
    // Reached only by a break, so views after the missing one are never looked up. For example,
    // with txtLabor absent, id holds R.id.txtLabor and the message ends with its resource name in
    // the package:id/txtLabor form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
