/*
 * Binds the activity_calibracion_sensores layout, a RelativeLayout root, to typed fields for a
 * back image button, a lote label, three text views and two edit texts. Callers use inflate to
 * build and bind a new tree, or bind to wrap an existing one. bind resolves all seven children by
 * id and throws NullPointerException naming the first one absent. Fields are final and set once in
 * the private constructor, so a binding always holds the views present when it was made.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityCalibracionSensoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnVolver;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final EditText txtLinea;

  @NonNull
  public final EditText txtPalma;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ActivityCalibracionSensoresBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnVolver, @NonNull TextView lblLote, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull EditText txtLinea,
      @NonNull EditText txtPalma) {
    this.rootView = rootView;
    this.btnVolver = btnVolver;
    this.lblLote = lblLote;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.txtLinea = txtLinea;
    this.txtPalma = txtPalma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalibracionSensoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalibracionSensoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the layout root; attaching, if requested, is
    // done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calibracion_sensores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalibracionSensoresBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, from btnVolver to txtPalma; any null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.btnVolver;
      ImageButton btnVolver = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txtLinea;
      EditText txtLinea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtLinea == null) {
        break missingId;
      }

      id = R.id.txtPalma;
      EditText txtPalma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtPalma == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityCalibracionSensoresBinding((RelativeLayout) rootView, btnVolver, lblLote,
          textView18, textView19, textView20, txtLinea, txtPalma);
    }
    // Example: a layout without txtPalma gets past the first six checks, leaves id as
    // R.id.txtPalma and throws with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
