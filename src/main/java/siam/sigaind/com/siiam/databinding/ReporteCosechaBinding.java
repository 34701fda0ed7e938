/*
 * Binds the reporte_cosecha layout, whose root is a LinearLayout, to typed fields for its text
 * views, spinners, image buttons, list and button. Both inflate overloads delegate to bind. bind
 * makes twelve child lookups in a fixed order, takes tab1 from the root itself, and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first absent id. Each field is final, so the instance stays tied to the tree it was bound from.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class ReporteCosechaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button addTrabajadores;

  @NonNull
  public final Spinner clientes;

  /**
   * imageButton1 to imageButton4 are platform ImageButton views, unlike the same-named
   * FloatingActionButton fields in ProgramacionObrasContraBinding, so code shared between the two
   * screens cannot treat them alike.
   */
  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final ListView listTrabaj;

  @NonNull
  public final TextView numTiquete;

  @NonNull
  public final Spinner spnVehiculos;

  /**
   * tab1 is the root view itself, not a child, so it is the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  /**
   * Stores the references without checks, because bind rejects every missing view before calling
   * it.
   */
  private ReporteCosechaBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView01,
      @NonNull Button addTrabajadores, @NonNull Spinner clientes,
      @NonNull ImageButton imageButton1, @NonNull ImageButton imageButton2,
      @NonNull ImageButton imageButton3, @NonNull ImageButton imageButton4,
      @NonNull ListView listTrabaj, @NonNull TextView numTiquete, @NonNull Spinner spnVehiculos,
      @NonNull LinearLayout tab1, @NonNull TextView textView1, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.addTrabajadores = addTrabajadores;
    this.clientes = clientes;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.listTrabaj = listTrabaj;
    this.numTiquete = numTiquete;
    this.spnVehiculos = spnVehiculos;
    this.tab1 = tab1;
    this.textView1 = textView1;
    this.textView3 = textView3;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporteCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root and not the
    // parent; the parent is used only for layout params. When attachToParent is true, parent must
    // be non-null or the addView below throws.
    View root = inflater.inflate(R.layout.reporte_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporteCosechaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from any lookup skips the return and reaches the error code after this block. id is
    // set just before each lookup, so it then identifies the failed view.
    missingId: {
      id = R.id.TextView01;
      // A view present under this id but of another class throws a ClassCastException at this cast
      // rather than the missing-view error; the same holds for each lookup below.
      TextView TextView01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.addTrabajadores;
      Button addTrabajadores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addTrabajadores == null) {
        break missingId;
      }

      id = R.id.clientes;
      Spinner clientes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (clientes == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.listTrabaj;
      ListView listTrabaj = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listTrabaj == null) {
        break missingId;
      }

      id = R.id.numTiquete;
      TextView numTiquete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numTiquete == null) {
        break missingId;
      }

      id = R.id.spnVehiculos;
      Spinner spnVehiculos = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnVehiculos == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so no null check runs. Because this
      // cast sits between spnVehiculos and textView1, a non-LinearLayout root throws a
      // ClassCastException here, even if textView1 or textView3 would also be missing.
      LinearLayout tab1 = (LinearLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the first argument and tab1 are the same
      // root view.
      return new ReporteCosechaBinding((LinearLayout) rootView, TextView01, addTrabajadores, clientes,
          imageButton1, imageButton2, imageButton3, imageButton4, listTrabaj, numTiquete,
          spnVehiculos, tab1, textView1, textView3);
    }
    // Example: if listTrabaj is absent, id still holds R.id.listTrabaj, and the message ends with
    // its resource name, ending in id/listTrabaj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
