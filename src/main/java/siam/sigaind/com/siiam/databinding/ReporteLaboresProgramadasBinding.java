/*
 * Holds typed references to the views of the reporte_labores_programadas layout, whose root is a
 * DrawerLayout. Both inflate overloads end in bind, which looks up a fixed list of child ids in
 * order, casts each view to its widget type and only then calls the private constructor, so every
 * public field of a returned instance is non-null. The first id that is not found stops the walk
 * and becomes a NullPointerException naming that id. The root is never looked up by id; it is cast
 * and stored twice, as rootView and as preubaLayoutGrande.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ReporteLaboresProgramadasBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to preubaLayoutGrande, so the two
   * fields always refer to one view.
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

  @NonNull
  public final ListView leftDrawer;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is identical to rootView rather
   * than a separate child.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final TableLayout tabla1;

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
  public final TextView txtFcha;

  @NonNull
  public final TextView txtLabor;

  @NonNull
  public final TextView txtLotes;

  /**
   * Private so that bind is the only way to build an instance; the arguments are stored unchecked
   * because bind has already rejected any null before calling.
   */
  private ReporteLaboresProgramadasBinding(@NonNull DrawerLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Spinner cbmFechas, @NonNull Spinner cbmLabores,
      @NonNull Spinner cbmLotes, @NonNull ListView leftDrawer,
      @NonNull DrawerLayout preubaLayoutGrande, @NonNull LinearLayout pruebaLayout,
      @NonNull TableLayout tabla1, @NonNull TableRow tableRow111, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow22, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
      @NonNull TableRow tableRow44, @NonNull TableRow tableRow5, @NonNull TextView txtFcha,
      @NonNull TextView txtLabor, @NonNull TextView txtLotes) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cbmFechas = cbmFechas;
    this.cbmLabores = cbmLabores;
    this.cbmLotes = cbmLotes;
    this.leftDrawer = leftDrawer;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.tabla1 = tabla1;
    this.tableRow111 = tableRow111;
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
   * Narrows ViewBinding.getRoot to DrawerLayout so callers can use drawer methods on the result
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporteLaboresProgramadasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteLaboresProgramadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is
    // always declined here and done by hand below.
    View root = inflater.inflate(R.layout.reporte_labores_programadas, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind throws for a missing view the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Any view is accepted, but the root must be a DrawerLayout: another type passes the six lookups
   * before preubaLayoutGrande and then fails with a ClassCastException at that cast, not with the
   * missing-view exception.
   */
  @NonNull
  public static ReporteLaboresProgramadasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error code below; the block ends in a
    // return, so the error code runs only after a break. Example: if cbm_lotes is absent, button1
    // through cbmLabores are found, id is left at R.id.cbm_lotes, and the message names cbm_lotes.
    missingId: {
      id = R.id.button1;
      // findChildViewById searches the root's descendants, not the root, and gives null when none
      // matches; a view of another widget type under this id passes the null check and fails at
      // the cast instead.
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

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      // Taken by cast because the child lookup never returns the root itself; id is not touched,
      // and the next step sets it again anyway.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.prueba_layout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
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

      // The root is cast again for the rootView argument, giving the same object already passed as
      // preubaLayoutGrande.
      return new ReporteLaboresProgramadasBinding((DrawerLayout) rootView, button1, button2,
          cbmFechas, cbmLabores, cbmLotes, leftDrawer, preubaLayoutGrande, pruebaLayout, tabla1,
          tableRow111, tableRow2, tableRow22, tableRow3, tableRow4, tableRow44, tableRow5, txtFcha,
          txtLabor, txtLotes);
    }
    // Reached only through a break, so id still holds the last id tried, the one whose view was
    // missing; getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
