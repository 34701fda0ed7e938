/*
 * Gives typed access to the views of the filtro_labores_reportadas layout, including two
 * AutoCompleteTextView and three EditText fields. inflate builds the tree and passes its root to
 * bind. bind resolves thirteen children by id in a fixed order, casts each to its class and passes
 * them with the root to the private constructor. If any child is absent, binding fails with a
 * NullPointerException naming it. The binding holds only final references to the one tree it came
 * from.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class FiltroLaboresReportadasBinding implements ViewBinding {
  /**
   * The root LinearLayout; the public layout field holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final AutoCompleteTextView cbmLabor;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout linearLayoutFechas;

  @NonNull
  public final ScrollView scrollvertical;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final EditText tfFecha;

  @NonNull
  public final EditText tfFecha2;

  @NonNull
  public final EditText trabaj;

  @NonNull
  public final AutoCompleteTextView txtLote;

  /**
   * Only bind calls this, and only once all thirteen lookups are non-null.
   */
  private FiltroLaboresReportadasBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull AutoCompleteTextView cbmLabor,
      @NonNull LinearLayout layout, @NonNull LinearLayout layout2,
      @NonNull LinearLayout linearLayoutFechas, @NonNull ScrollView scrollvertical,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView44,
      @NonNull EditText tfFecha, @NonNull EditText tfFecha2, @NonNull EditText trabaj,
      @NonNull AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cbmLabor = cbmLabor;
    this.layout = layout;
    this.layout2 = layout2;
    this.linearLayoutFechas = linearLayoutFechas;
    this.scrollvertical = scrollvertical;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.tfFecha = tfFecha;
    this.tfFecha2 = tfFecha2;
    this.trabaj = trabaj;
    this.txtLote = txtLote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltroLaboresReportadasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltroLaboresReportadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent still lets it build the root's layout
    // params, and the attach happens below only on request.
    View root = inflater.inflate(R.layout.filtro_labores_reportadas, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltroLaboresReportadasBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the failing one. If only
    // txt_lote is missing, the twelve earlier lookups pass and the message names txt_lote.
    missingId: {
      id = R.id.button_1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cbm_labor;
      // If the view with this id is some other class, the cast throws ClassCastException before
      // the null check is reached.
      AutoCompleteTextView cbmLabor =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cbmLabor == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so this field can never be the one reported
      // missing. A root that is not a LinearLayout fails with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_fechas;
      LinearLayout linearLayoutFechas = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFechas == null) {
        break missingId;
      }

      id = R.id.scrollvertical;
      ScrollView scrollvertical = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollvertical == null) {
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

      id = R.id.textView44;
      TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tf_fecha;
      EditText tfFecha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha == null) {
        break missingId;
      }

      id = R.id.tf_fecha2;
      EditText tfFecha2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfFecha2 == null) {
        break missingId;
      }

      id = R.id.trabaj;
      EditText trabaj = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (trabaj == null) {
        break missingId;
      }

      id = R.id.txt_lote;
      AutoCompleteTextView txtLote =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share a type and a swap would still compile.
      return new FiltroLaboresReportadasBinding((LinearLayout) rootView, button1, button2,
          cbmLabor, layout, layout2, linearLayoutFechas, scrollvertical, textView3, textView4,
          textView44, tfFecha, tfFecha2, trabaj, txtLote);
    }
    // Converts the numeric id to its full resource name, such as one ending in id/txt_lote, before
    // it is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
