/*
 * Holds typed references to twenty-eight views of the activity_reporte_cosecha_desde_temporal
 * layout, whose root is a CoordinatorLayout. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each ID in a fixed order and either builds the holder with every child view or
 * throws naming the first ID it could not find, so a holder never exists with a missing field.
 * Once the constructor has run, the fields are final and nothing in the class reassigns them.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityReporteCosechaDesdeTemporalBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same view that was passed to bind, kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final Button btnSalir;

  @NonNull
  public final TextView dateDisplay;

  @NonNull
  public final TextView filtroCaja;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final EditText l1;

  @NonNull
  public final EditText l2;

  @NonNull
  public final LinearLayout layoutLaborCuatro;

  @NonNull
  public final LinearLayout layoutLaborDos;

  @NonNull
  public final LinearLayout layoutLaborTres;

  @NonNull
  public final LinearLayout layoutLaborUno;

  @NonNull
  public final TextView lblRacCuatro;

  @NonNull
  public final TextView lblRacDos;

  @NonNull
  public final TextView lblRacTres;

  @NonNull
  public final TextView lblRacUno;

  @NonNull
  public final ListView listLaborCuatro;

  @NonNull
  public final ListView listLaborDos;

  @NonNull
  public final ListView listLaborTres;

  @NonNull
  public final ListView listLaborUno;

  @NonNull
  public final Spinner spinnerLaborCuatro;

  @NonNull
  public final Spinner spinnerLaborDos;

  @NonNull
  public final Spinner spinnerLaborTres;

  @NonNull
  public final Spinner spinnerLaborUno;

  @NonNull
  public final Spinner spinnerLotes;

  /**
   * Typed as AutoCompleteTextView, unlike the Spinner fields around it. bind casts to this exact
   * type, so changing the widget in the layout also needs a change here and in bind.
   */
  @NonNull
  public final AutoCompleteTextView spnFiltroCaja;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final EditText tfFecha;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument unchanged and
   * checks nothing itself; it relies on bind having found every view.
   */
  private ActivityReporteCosechaDesdeTemporalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnRegistrar, @NonNull Button btnSalir, @NonNull TextView dateDisplay,
      @NonNull TextView filtroCaja, @NonNull ImageButton imageButton2, @NonNull EditText l1,
      @NonNull EditText l2, @NonNull LinearLayout layoutLaborCuatro,
      @NonNull LinearLayout layoutLaborDos, @NonNull LinearLayout layoutLaborTres,
      @NonNull LinearLayout layoutLaborUno, @NonNull TextView lblRacCuatro,
      @NonNull TextView lblRacDos, @NonNull TextView lblRacTres, @NonNull TextView lblRacUno,
      @NonNull ListView listLaborCuatro, @NonNull ListView listLaborDos,
      @NonNull ListView listLaborTres, @NonNull ListView listLaborUno,
      @NonNull Spinner spinnerLaborCuatro, @NonNull Spinner spinnerLaborDos,
      @NonNull Spinner spinnerLaborTres, @NonNull Spinner spinnerLaborUno,
      @NonNull Spinner spinnerLotes, @NonNull AutoCompleteTextView spnFiltroCaja,
      @NonNull TextView textView3, @NonNull TextView textView50, @NonNull EditText tfFecha) {
    this.rootView = rootView;
    this.btnRegistrar = btnRegistrar;
    this.btnSalir = btnSalir;
    this.dateDisplay = dateDisplay;
    this.filtroCaja = filtroCaja;
    this.imageButton2 = imageButton2;
    this.l1 = l1;
    this.l2 = l2;
    this.layoutLaborCuatro = layoutLaborCuatro;
    this.layoutLaborDos = layoutLaborDos;
    this.layoutLaborTres = layoutLaborTres;
    this.layoutLaborUno = layoutLaborUno;
    this.lblRacCuatro = lblRacCuatro;
    this.lblRacDos = lblRacDos;
    this.lblRacTres = lblRacTres;
    this.lblRacUno = lblRacUno;
    this.listLaborCuatro = listLaborCuatro;
    this.listLaborDos = listLaborDos;
    this.listLaborTres = listLaborTres;
    this.listLaborUno = listLaborUno;
    this.spinnerLaborCuatro = spinnerLaborCuatro;
    this.spinnerLaborDos = spinnerLaborDos;
    this.spinnerLaborTres = spinnerLaborTres;
    this.spinnerLaborUno = spinnerLaborUno;
    this.spinnerLotes = spinnerLotes;
    this.spnFiltroCaja = spnFiltroCaja;
    this.textView3 = textView3;
    this.textView50 = textView50;
    this.tfFecha = tfFecha;
  }

  /**
   * Meets the ViewBinding contract but returns the narrower CoordinatorLayout type, so callers
   * need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent the inflater builds no layout
   * params for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityReporteCosechaDesdeTemporalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches afterwards itself. The result is
   * therefore the inflated layout root, not the parent that LayoutInflater returns when it
   * attaches. parent may be null only when attachToParent is false; otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityReporteCosechaDesdeTemporalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporte_cosecha_desde_temporal, parent, false);
    // Attaching happens before bind. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast requires a CoordinatorLayout and throws
   * ClassCastException otherwise. That cast runs only after all twenty-eight lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityReporteCosechaDesdeTemporalBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each step stores its ID in id before the lookup, so when a break leaves this block, id still
    // names the view that failed. Checking stops at the first gap. Example: if btnRegistrar is
    // found but btnSalir is not, the second check breaks with id = R.id.btnSalir, and the message
    // names btnSalir even if later views are missing too.
    missingId: {
      id = R.id.btnRegistrar;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // A view that has the ID but another type makes this cast throw ClassCastException before
      // the null check runs.
      Button btnRegistrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.btnSalir;
      Button btnSalir = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.date_display;
      TextView dateDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.filtroCaja;
      TextView filtroCaja = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filtroCaja == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.l1;
      EditText l1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      EditText l2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.layoutLaborCuatro;
      LinearLayout layoutLaborCuatro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLaborCuatro == null) {
        break missingId;
      }

      id = R.id.layoutLaborDos;
      LinearLayout layoutLaborDos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLaborDos == null) {
        break missingId;
      }

      id = R.id.layoutLaborTres;
      LinearLayout layoutLaborTres = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLaborTres == null) {
        break missingId;
      }

      id = R.id.layoutLaborUno;
      LinearLayout layoutLaborUno = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLaborUno == null) {
        break missingId;
      }

      id = R.id.lblRacCuatro;
      TextView lblRacCuatro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblRacCuatro == null) {
        break missingId;
      }

      id = R.id.lblRacDos;
      TextView lblRacDos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblRacDos == null) {
        break missingId;
      }

      id = R.id.lblRacTres;
      TextView lblRacTres = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblRacTres == null) {
        break missingId;
      }

      id = R.id.lblRacUno;
      TextView lblRacUno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblRacUno == null) {
        break missingId;
      }

      id = R.id.listLaborCuatro;
      ListView listLaborCuatro = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listLaborCuatro == null) {
        break missingId;
      }

      id = R.id.listLaborDos;
      ListView listLaborDos = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listLaborDos == null) {
        break missingId;
      }

      id = R.id.listLaborTres;
      ListView listLaborTres = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listLaborTres == null) {
        break missingId;
      }

      id = R.id.listLaborUno;
      ListView listLaborUno = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listLaborUno == null) {
        break missingId;
      }

      id = R.id.spinnerLaborCuatro;
      Spinner spinnerLaborCuatro = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborCuatro == null) {
        break missingId;
      }

      id = R.id.spinnerLaborDos;
      Spinner spinnerLaborDos = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborDos == null) {
        break missingId;
      }

      id = R.id.spinnerLaborTres;
      Spinner spinnerLaborTres = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborTres == null) {
        break missingId;
      }

      id = R.id.spinnerLaborUno;
      Spinner spinnerLaborUno = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLaborUno == null) {
        break missingId;
      }

      id = R.id.spinnerLotes;
      Spinner spinnerLotes = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLotes == null) {
        break missingId;
      }

      // The cast goes to AutoCompleteTextView. A Spinner with this ID in the layout would throw
      // ClassCastException here rather than break to the missing-view report.
      id = R.id.spnFiltroCaja;
      AutoCompleteTextView spnFiltroCaja =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spnFiltroCaja == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.tfFecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives a null
      // view. The field order in this call must match the constructor's parameter order, because
      // many parameters share a type and a swap would still compile.
      return new ActivityReporteCosechaDesdeTemporalBinding((CoordinatorLayout) rootView,
          btnRegistrar, btnSalir, dateDisplay, filtroCaja, imageButton2, l1, l2, layoutLaborCuatro,
          layoutLaborDos, layoutLaborTres, layoutLaborUno, lblRacCuatro, lblRacDos, lblRacTres,
          lblRacUno, listLaborCuatro, listLaborDos, listLaborTres, listLaborUno, spinnerLaborCuatro,
          spinnerLaborDos, spinnerLaborTres, spinnerLaborUno, spinnerLotes, spnFiltroCaja, textView3,
          textView50, tfFecha);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a qualified name in the form package:id/entry, for example ending in id/tfFecha.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate callers need no try block. A layout missing
    // any one of these IDs makes every bind of it fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
