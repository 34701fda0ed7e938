/*
 * Gives typed references to the views of the activity_filtro_reporte_operario layout, whose root
 * is a RelativeLayout. Either inflate overload builds the tree from that layout, adds it to a
 * parent if asked, and passes the root to bind. bind looks up each required ID under the root and
 * constructs the object only when all are found; otherwise it throws, naming the first absent ID.
 * Instances hold only final view references.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import siam.sigaind.com.siiam.R;

/**
 * Constructed only by bind, so every public field below is non-null in any instance.
 */
public final class ActivityFiltroReporteOperarioBinding {
  /**
   * Typed as RelativeLayout by bind's cast and reached through getRoot.
   */
  private final RelativeLayout rootView;

  public final Button button1;

  public final Button button2;

  public final Spinner cbmLote;

  public final Spinner cmbLabor;

  public final TextView dateDisplay;

  public final LinearLayout layout2;

  public final LinearLayout linearLayout3;

  public final Button pickDate;

  public final ScrollView scrollvertical;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView441;

  public final TextView textView444;

  public final EditText txtLinea;

  public final EditText txtPalma;

  /**
   * Parameters are positional in the order bind passes them; same-type neighbours such as button1
   * and button2, or txtLinea and txtPalma, would compile if swapped and bind the wrong views.
   */
  private ActivityFiltroReporteOperarioBinding(RelativeLayout rootView,
      Button button1, Button button2, Spinner cbmLote,
      Spinner cmbLabor, TextView dateDisplay, LinearLayout layout2,
      LinearLayout linearLayout3, Button pickDate,
      ScrollView scrollvertical, TextView textView3, TextView textView4,
      TextView textView441, TextView textView444, EditText txtLinea,
      EditText txtPalma) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cbmLote = cbmLote;
    this.cmbLabor = cmbLabor;
    this.dateDisplay = dateDisplay;
    this.layout2 = layout2;
    this.linearLayout3 = linearLayout3;
    this.pickDate = pickDate;
    this.scrollvertical = scrollvertical;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView441 = textView441;
    this.textView444 = textView444;
    this.txtLinea = txtLinea;
    this.txtPalma = txtPalma;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFiltroReporteOperarioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFiltroReporteOperarioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root; a given parent supplies
    // its layout parameters, and it must be non-null when attachToParent is true because of the
    // addView call.
    View root = inflater.inflate(R.layout.activity_filtro_reporte_operario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFiltroReporteOperarioBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks here, leaving id set to the ID just tried; lookups run from
    // button1 to txtPalma, so if both button2 and txtPalma are absent, button2 is reported.
    missingId: {
      id = R.id.button1;
      // A view under this ID whose class is not Button fails with ClassCastException at this
      // assignment, not with the missing-ID error.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cbmLote;
      Spinner cbmLote = ViewBindings.findChildViewById(rootView, id);
      if (cbmLote == null) {
        break missingId;
      }

      id = R.id.cmbLabor;
      Spinner cmbLabor = ViewBindings.findChildViewById(rootView, id);
      if (cmbLabor == null) {
        break missingId;
      }

      id = R.id.dateDisplay;
      TextView dateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pickDate;
      Button pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView441;
      TextView textView441 = ViewBindings.findChildViewById(rootView, id);
      if (textView441 == null) {
        break missingId;
      }

      id = R.id.textView444;
      TextView textView444 = ViewBindings.findChildViewById(rootView, id);
      if (textView444 == null) {
        break missingId;
      }

      id = R.id.txtLinea;
      EditText txtLinea = ViewBindings.findChildViewById(rootView, id);
      if (txtLinea == null) {
        break missingId;
      }

      id = R.id.txtPalma;
      EditText txtPalma = ViewBindings.findChildViewById(rootView, id);
      if (txtPalma == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityFiltroReporteOperarioBinding((RelativeLayout) rootView, button1, button2,
          cbmLote, cmbLabor, dateDisplay, layout2, linearLayout3, pickDate, scrollvertical,
          textView3, textView4, textView441, textView444, txtLinea, txtPalma);
    }
    // Resolves the last tried id to its package:type/entry name, so the exception message shows
    // the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
