/*
 * Holds typed references to the views of the reporte_por_linea layout, whose root is a
 * TableLayout. The inflate overloads create the view tree and hand it to bind, which resolves each
 * child id in a fixed order and builds the instance only once all of them are found, so no public
 * field of a returned binding is null. A missing id ends the walk early and is reported by
 * resource name in a NullPointerException. The field tabla1 is not a child but the root itself, so
 * it and rootView always hold the same view.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ReportePorLineaBinding implements ViewBinding {
  /**
   * Same object as tabla1, since bind passes the cast root for both.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView NumLineas;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView idLote;

  @NonNull
  public final EditText linea1;

  @NonNull
  public final EditText linea2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Set from the root by a cast in bind, not from an id lookup, because findChildViewById only
   * searches below the root.
   */
  @NonNull
  public final TableLayout tabla1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView unidLabor;

  /**
   * Only bind calls this, after every lookup has succeeded; nothing here checks the arguments
   * again.
   */
  private ReportePorLineaBinding(@NonNull TableLayout rootView, @NonNull TextView NumLineas,
      @NonNull Button button1, @NonNull Button button2, @NonNull TextView idLote,
      @NonNull EditText linea1, @NonNull EditText linea2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TableLayout tabla1, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView unidLabor) {
    this.rootView = rootView;
    this.NumLineas = NumLineas;
    this.button1 = button1;
    this.button2 = button2;
    this.idLote = idLote;
    this.linea1 = linea1;
    this.linea2 = linea2;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.tabla1 = tabla1;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.unidLabor = unidLabor;
  }

  /**
   * Returns the root as TableLayout, narrower than the View that ViewBinding declares, so table
   * methods need no cast.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportePorLineaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root is neither attached nor given a container's layout params;
    // placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportePorLineaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving the adding to the code below.
    View root = inflater.inflate(R.layout.reporte_por_linea, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing-view exception leaves it
    // attached.
    return bind(root);
  }

  /**
   * The root must be a TableLayout; if it is not, a ClassCastException is thrown at the tabla1
   * cast, after the eleven lookups that come before it have succeeded.
   */
  @NonNull
  public static ReportePorLineaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block; success always returns from inside
    // it. Example: with linea2 absent, NumLineas through linea1 are found, id stays at
    // R.id.linea2, and the exception names linea2.
    missingId: {
      id = R.id.NumLineas;
      // Returns null when no descendant of the root has the id; a view with the right id but
      // another class gets past the null check and fails at the cast.
      TextView NumLineas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (NumLineas == null) {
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

      id = R.id.id_lote;
      TextView idLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idLote == null) {
        break missingId;
      }

      id = R.id.linea1;
      // The cast needs an EditText; a plain TextView under linea1 would pass the lookup and then
      // throw a ClassCastException here.
      EditText linea1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea1 == null) {
        break missingId;
      }

      id = R.id.linea2;
      EditText linea2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // No id is recorded for this step because nothing is looked up, so it can never be the one
      // named in the error.
      TableLayout tabla1 = (TableLayout) rootView;

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.unid_labor;
      TextView unidLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unidLabor == null) {
        break missingId;
      }

      // The root is cast again for rootView, the same object passed as tabla1.
      return new ReportePorLineaBinding((TableLayout) rootView, NumLineas, button1, button2, idLote,
          linea1, linea2, linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
          tabla1, textView, textView1, textView2, textView3, textView4, unidLabor);
    }
    // Only a break reaches here, leaving id at the lookup that failed; getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
