/*
 * Gives typed, non-null access to the nine child views of the consulta_tiquetes_cosecha layout,
 * whose root is a DrawerLayout: two labels, a ticket text field, two lists, a linear container and
 * three buttons. Callers either inflate the layout, which then passes the new tree to bind, or
 * call bind on a root they already have. bind looks the views up one at a time in a fixed order
 * and fails on the first ID it cannot find, so a returned instance has every field set.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * The type Consulta tiquetes cosecha binding.
 */
public final class ConsultaTiquetesCosechaBinding implements ViewBinding {
  /**
   * Kept with its concrete DrawerLayout type so getRoot returns it without a cast; bind does the
   * cast once.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The Text view 01.
   */
  @NonNull
  public final TextView TextView01;

  /**
   * The Add trabajadores.
   */
  @NonNull
  public final Button addTrabajadores;

  /**
   * The Button 1.
   */
  @NonNull
  public final Button button1;

  /**
   * The Left drawer.
   */
  @NonNull
  public final ListView leftDrawer;

  /**
   * The List tiquete.
   */
  @NonNull
  public final ListView listTiquete;

  /**
   * The Pick date.
   */
  @NonNull
  public final Button pickDate;

  /**
   * The Tab 1.
   */
  @NonNull
  public final LinearLayout tab1;

  /**
   * The Text view 3.
   */
  @NonNull
  public final TextView textView3;

  /**
   * The Tiquete.
   */
  @NonNull
  public final EditText tiquete;

  private ConsultaTiquetesCosechaBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView TextView01, @NonNull Button addTrabajadores, @NonNull Button button1,
      @NonNull ListView leftDrawer, @NonNull ListView listTiquete, @NonNull Button pickDate,
      @NonNull LinearLayout tab1, @NonNull TextView textView3, @NonNull EditText tiquete) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.addTrabajadores = addTrabajadores;
    this.button1 = button1;
    this.leftDrawer = leftDrawer;
    this.listTiquete = listTiquete;
    this.pickDate = pickDate;
    this.tab1 = tab1;
    this.textView3 = textView3;
    this.tiquete = tiquete;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate consulta tiquetes cosecha binding.
   *
   * @param inflater the inflater
   * @return the consulta tiquetes cosecha binding
   */
  @NonNull
  public static ConsultaTiquetesCosechaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate consulta tiquetes cosecha binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @param attachToParent the attach to parent
   * @return the consulta tiquetes cosecha binding
   */
  @NonNull
  public static ConsultaTiquetesCosechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching, when asked
    // for, happens separately below.
    View root = inflater.inflate(R.layout.consulta_tiquetes_cosecha, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind consulta tiquetes cosecha binding.
   *
   * @param rootView the root view
   * @return the consulta tiquetes cosecha binding
   */
  @NonNull
  public static ConsultaTiquetesCosechaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failed lookups: every break jumps past the return
    // to the error path, with id naming the view not found.
    missingId: {
      // Lookups follow the constructor's parameter order, so if several views are absent only the
      // first of them in this order is reported.
      id = R.id.TextView01;
      TextView TextView01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.add_trabajadores;
      Button addTrabajadores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addTrabajadores == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      // A view that exists under this ID but is not a ListView makes this cast throw
      // ClassCastException rather than the missing-view error.
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.list_tiquete;
      ListView listTiquete = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listTiquete == null) {
        break missingId;
      }

      id = R.id.pick_date;
      Button pickDate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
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

      id = R.id.tiquete;
      EditText tiquete = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tiquete == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root must be a DrawerLayout for
      // this cast to pass.
      return new ConsultaTiquetesCosechaBinding((DrawerLayout) rootView, TextView01,
          addTrabajadores, button1, leftDrawer, listTiquete, pickDate, tab1, textView3, tiquete);
    }
    // Example: if the layout lacks pick_date, the five earlier lookups succeed, the break leaves
    // id as R.id.pick_date, and the message ends with id/pick_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
