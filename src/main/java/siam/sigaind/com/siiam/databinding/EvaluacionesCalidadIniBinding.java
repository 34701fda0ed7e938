/*
 * Binds the evaluaciones_calidad_ini layout, whose top view is a DrawerLayout, the same way as
 * EvaluacionesCalidadBinding. inflate builds the tree and calls bind, which looks up each of the
 * six required ids in order. It either builds a fixed holder or throws, naming the first id it
 * could not find.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.R;

public final class EvaluacionesCalidadIniBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Spinner spnEvaluacion;

  @NonNull
  public final TextView textView1;

  /**
   * Called only from bind; button1 and button2 share a type, so swapping them in that call would
   * compile and go unnoticed.
   */
  private EvaluacionesCalidadIniBinding(@NonNull DrawerLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull ListView leftDrawer, @NonNull LinearLayout linearLayout1,
      @NonNull Spinner spnEvaluacion, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.leftDrawer = leftDrawer;
    this.linearLayout1 = linearLayout1;
    this.spnEvaluacion = spnEvaluacion;
    this.textView1 = textView1;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluacionesCalidadIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluacionesCalidadIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the DrawerLayout itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.evaluaciones_calidad_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluacionesCalidadIniBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // If both buttons are absent only button1 is named, since the checks run in this order and the
    // first failure breaks out.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.leftDrawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.spnEvaluacion;
      Spinner spnEvaluacion = ViewBindings.findChildViewById(rootView, id);
      if (spnEvaluacion == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a DrawerLayout, and it
      // runs only after all six lookups succeed.
      return new EvaluacionesCalidadIniBinding((DrawerLayout) rootView, button1, button2,
          leftDrawer, linearLayout1, spnEvaluacion, textView1);
    }
    // A missing spnEvaluacion, for example, gives a message ending in :id/spnEvaluacion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
