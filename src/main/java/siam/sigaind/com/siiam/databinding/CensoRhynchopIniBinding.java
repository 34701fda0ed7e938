/*
 * Inflates or wraps the censo_rhynchop_ini layout and exposes its views as typed final fields.
 * inflate hands the new root to bind. bind looks up each required view in field-name order and
 * throws, naming the first missing ID, instead of returning a partial object. The root must be a
 * DrawerLayout, which is also exposed as preubaLayoutGrande.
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

import siam.sigaind.com.siiam.R;

public final class CensoRhynchopIniBinding {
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
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final DrawerLayout preubaLayoutGrande;

  @NonNull
  public final LinearLayout pruebaLayout;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CensoRhynchopIniBinding(@NonNull DrawerLayout rootView, @NonNull EditText NumCenso,
      @NonNull Button button1, @NonNull Button button2, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull DrawerLayout preubaLayoutGrande, @NonNull LinearLayout pruebaLayout,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.NumCenso = NumCenso;
    this.button1 = button1;
    this.button2 = button2;
    this.leftDrawer = leftDrawer;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.preubaLayoutGrande = preubaLayoutGrande;
    this.pruebaLayout = pruebaLayout;
    this.textView2 = textView2;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CensoRhynchopIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CensoRhynchopIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root for
    // bind; parent is only used for layout parameters and, when attachToParent is true, must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.censo_rhynchop_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static CensoRhynchopIniBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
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

      // The root itself, not a child lookup, so no ID is recorded and no null check is needed.
      DrawerLayout preubaLayoutGrande = (DrawerLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only if all eight ID lookups succeeded; argument order must match the constructor.
      return new CensoRhynchopIniBinding((DrawerLayout) rootView, NumCenso, button1, button2,
          leftDrawer, linearLayout2, linearLayout3, preubaLayoutGrande, pruebaLayout, textView2);
    }
    // For example, a missing NumCenso produces a message ending in id/NumCenso.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
