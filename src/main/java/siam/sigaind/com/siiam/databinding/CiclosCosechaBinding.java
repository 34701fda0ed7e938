/*
 * Inflates or wraps the ciclos_cosecha layout and exposes its views as typed final fields. Both
 * inflate overloads pass the new root to bind. bind finds each view under that root in field-name
 * order, casts it, and either builds the binding with all of them or throws for the first missing
 * ID. The root must be a DrawerLayout and is also exposed as preubaLayoutGrande.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class CiclosCosechaBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button addCiclo;

  @NonNull
  public final AutoCompleteTextView autoLoteCiclo;

  @NonNull
  public final Button button1;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView listCiclos;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind is its only caller and passes only views it has checked for null.
   */
  private CiclosCosechaBinding(@NonNull DrawerLayout rootView, @NonNull TextView TextView01,
      @NonNull Button addCiclo, @NonNull AutoCompleteTextView autoLoteCiclo,
      @NonNull Button button1, @NonNull ListView leftDrawer, @NonNull ListView listCiclos,
      @NonNull Button pickDate, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull LinearLayout pruebaLayout, @NonNull LinearLayout tab1, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.addCiclo = addCiclo;
    this.autoLoteCiclo = autoLoteCiclo;
    this.button1 = button1;
    this.leftDrawer = leftDrawer;
    this.listCiclos = listCiclos;
    this.pickDate = pickDate;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.tab1 = tab1;
    this.textView3 = textView3;
  }

  /**
   * The same object as preubaLayoutGrande.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CiclosCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CiclosCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than parent;
    // attaching happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ciclos_cosecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or a ClassCastException is thrown once the cast below is
   * reached.
   */
  @NonNull
  public static CiclosCosechaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // The layout ID is add_ciclo; the field name is addCiclo, so searches by either spelling are
      // needed when renaming.
      id = R.id.add_ciclo;
      Button addCiclo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addCiclo == null) {
        break missingId;
      }

      id = R.id.autoLoteCiclo;
      AutoCompleteTextView autoLoteCiclo = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoLoteCiclo == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.listCiclos;
      ListView listCiclos = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listCiclos == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no ID is recorded and no null check is needed.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments follow the constructor's parameter
      // order.
      return new CiclosCosechaBinding((DrawerLayout) rootView, TextView01, addCiclo, autoLoteCiclo,
          button1, leftDrawer, listCiclos, pickDate, preubaLayoutGrande, pruebaLayout, tab1,
          textView3);
    }
    // For example, a missing pickDate gives a message ending in id/pickDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
