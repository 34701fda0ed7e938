/*
 * Wraps the views of the censo_plaga_ini layout, whose root is a DrawerLayout, in a single object
 * with one typed field per required child view. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. bind looks up each child by ID
 * and builds the binding only when every one is found; otherwise it throws, naming the first
 * missing ID. The fields are final and set once in the private constructor.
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

public final class CensoPlagaIniBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the same view passed to bind, cast to
   * DrawerLayout.
   */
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

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AutoCompleteTextView txtLote;

  private CensoPlagaIniBinding(@NonNull DrawerLayout rootView, @NonNull EditText NumCenso,
      @NonNull Button button1, @NonNull Button button2, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.NumCenso = NumCenso;
    this.button1 = button1;
    this.button2 = button2;
    this.leftDrawer = leftDrawer;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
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
  public static CensoPlagaIniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CensoPlagaIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params can be taken from the parent
    // without adding the view yet. Attachment happens below only when requested. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.censo_plaga_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CensoPlagaIniBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that was not
    // found. Lookups run in a fixed order. For example, if button1 is found but button2 is absent,
    // the break leaves id equal to R.id.button2, and the error message names that view.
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

      // This is reached only when all ten lookups succeeded. The cast requires the root to be a
      // DrawerLayout; any other root type throws a ClassCastException here.
      return new CensoPlagaIniBinding((DrawerLayout) rootView, NumCenso, button1, button2,
          leftDrawer, linearLayout1, linearLayout2, linearLayout3, textView1, textView2, txtLote);
    }
    // Converts the numeric ID into its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
