/*
 * Binds the views of the censo_mixto_ini layout, whose DrawerLayout root itself carries an id, so
 * the root is exposed twice: through getRoot and through its own field. inflate builds the
 * hierarchy and calls bind. bind looks up the child ids in a fixed order, stops at the first one
 * missing and throws a NullPointerException naming it; otherwise it passes everything to the
 * private constructor.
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

public final class CensoMixtoIniBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final EditText NumCenso;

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
  public final LinearLayout linearLayout3;

  /**
   * Refers to the same DrawerLayout object as rootView and getRoot, not to a child view; the two
   * are interchangeable.
   */
  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AutoCompleteTextView txtLote;

  /**
   * Receives the root in both rootView and preubaLayoutGrande. Arguments must stay in the order
   * used by the new call in bind, since swaps between parameters of the same type still compile.
   */
  private CensoMixtoIniBinding(@NonNull DrawerLayout rootView, @NonNull EditText NumCenso,
      @NonNull Button button1, @NonNull Button button2, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull DrawerLayout preubaLayoutGrande,
      @NonNull LinearLayout pruebaLayout, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.NumCenso = NumCenso;
    this.button1 = button1;
    this.button2 = button2;
    this.leftDrawer = leftDrawer;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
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
  public static CensoMixtoIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CensoMixtoIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, and false keeps inflate returning the layout root.
    // The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.censo_mixto_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CensoMixtoIniBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the failing view's id, skipping the remaining
    // checks; otherwise the block ends only in the return.
    missingId: {
      id = R.id.NumCenso;
      EditText NumCenso = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (NumCenso == null) {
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

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root view itself carries this id
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      // The root's id is not looked up, because findChildViewById only searches the root's
      // children and would return null for it. The cast above also runs before this lookup, so a
      // root that is not a DrawerLayout throws ClassCastException even when later ids are missing.
      id = R.id.prueba_layout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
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

      // preubaLayoutGrande is passed as both the root and its own field. It is rootView after the
      // cast, so getRoot and that field return one object.
      return new CensoMixtoIniBinding(preubaLayoutGrande, NumCenso, button1, button2,
          leftDrawer, linearLayout1, linearLayout2, linearLayout3, preubaLayoutGrande, pruebaLayout,
          textView1, textView2, txtLote);
    }
    // getResourceName yields the full package:type/entry name, for example ending in
    // id/prueba_layout, which the exception message carries; no binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
