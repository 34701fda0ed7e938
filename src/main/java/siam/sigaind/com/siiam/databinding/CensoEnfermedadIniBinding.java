/*
 * Holds typed references to the views of the censo_enfermedad_ini layout under a DrawerLayout
 * root. inflate creates the hierarchy from the layout and calls bind, and bind checks each
 * required id under the root before calling the private constructor. Any absent id ends in a
 * NullPointerException that names it, so a returned binding has every field set.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class CensoEnfermedadIniBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EditText NumCensoEnf;

  @NonNull
  public final Button Prueba;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Bound as AutoCompleteTextView, so the layout element with id txtLote must be that class or a
   * subclass; a plain EditText there would fail the cast in bind.
   */
  @NonNull
  public final AutoCompleteTextView txtLote;

  /**
   * Parameter order must match the new call in bind. Several parameters share the type Button,
   * LinearLayout or TextView, so a swap compiles but binds the wrong views.
   */
  private CensoEnfermedadIniBinding(@NonNull DrawerLayout rootView, @NonNull EditText NumCensoEnf,
      @NonNull Button Prueba, @NonNull Button button1, @NonNull Button button2,
      @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.NumCensoEnf = NumCensoEnf;
    this.Prueba = Prueba;
    this.button1 = button1;
    this.button2 = button2;
    this.leftDrawer = leftDrawer;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtLote = txtLote;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CensoEnfermedadIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CensoEnfermedadIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent. The
    // parent only supplies layout params, and it must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.censo_enfermedad_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CensoEnfermedadIniBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this block with id still set to the failing
    // view's id. Lookups after it are skipped, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.NumCensoEnf;
      EditText NumCensoEnf = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumCensoEnf == null) {
        break missingId;
      }

      id = R.id.Prueba;
      Button Prueba = (Button) ViewBindings.findChildViewById(rootView, id);
      if (Prueba == null) {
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

      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtLote;
      AutoCompleteTextView txtLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout only at this point, after all children were found, so a
      // wrong root class shows up as ClassCastException rather than as a missing id.
      return new CensoEnfermedadIniBinding((DrawerLayout) rootView, NumCensoEnf, Prueba, button1,
          button2, leftDrawer, linearLayout1, linearLayout2, textView1, textView2, txtLote);
    }
    // Turns the numeric id into its package:type/entry name, for instance ending in id/txtLote,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
