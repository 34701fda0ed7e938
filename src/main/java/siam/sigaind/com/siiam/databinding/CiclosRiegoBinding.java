/*
 * Inflates or wraps the ciclos_riego layout and exposes its views as typed final fields. inflate
 * passes the new root to bind. bind looks up each view in field-name order and either builds the
 * binding or throws for the first missing ID. The root is cast to DrawerLayout, but unlike the
 * other bindings the root gets no public field; it is reached only through getRoot.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class CiclosRiegoBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button addCiclo;

  @NonNull
  public final Button button1;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ListView listCiclos;

  @NonNull
  public final Button pickDate;

  @NonNull
  public final Spinner spnLoteCiclo;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final TextView textView3;

  /**
   * Private; only bind calls it, with views it has already checked for null.
   */
  private CiclosRiegoBinding(@NonNull DrawerLayout rootView, @NonNull TextView TextView01,
      @NonNull Button addCiclo, @NonNull Button button1, @NonNull ListView leftDrawer,
      @NonNull ListView listCiclos, @NonNull Button pickDate, @NonNull Spinner spnLoteCiclo,
      @NonNull LinearLayout tab1, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.addCiclo = addCiclo;
    this.button1 = button1;
    this.leftDrawer = leftDrawer;
    this.listCiclos = listCiclos;
    this.pickDate = pickDate;
    this.spnLoteCiclo = spnLoteCiclo;
    this.tab1 = tab1;
    this.textView3 = textView3;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CiclosRiegoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CiclosRiegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root and not parent; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ciclos_riego, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or the cast in the return statement throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static CiclosRiegoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      // The layout ID is add_ciclo, stored in the field addCiclo.
      id = R.id.add_ciclo;
      Button addCiclo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addCiclo == null) {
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

      // A Spinner here, where the ciclos_cosecha binding uses the AutoCompleteTextView
      // autoLoteCiclo.
      id = R.id.spnLoteCiclo;
      Spinner spnLoteCiclo = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLoteCiclo == null) {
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

      // Reached only when every lookup found its view; arguments follow the constructor's
      // parameter order.
      return new CiclosRiegoBinding((DrawerLayout) rootView, TextView01, addCiclo, button1,
          leftDrawer, listCiclos, pickDate, spnLoteCiclo, tab1, textView3);
    }
    // For example, a missing spnLoteCiclo gives a message ending in id/spnLoteCiclo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
