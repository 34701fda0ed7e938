/*
 * Binds the activity_formulario_posicionamiento_polinizacion layout, rooted in a DrawerLayout, to
 * thirteen typed view fields. Either inflate call builds the tree and forwards its root to bind;
 * bind checks twelve ids in a fixed order and builds the instance only when all are found. The
 * field activityFormularioPosicionamientoOperario takes the root directly rather than a looked-up
 * child, so it always refers to the same view getRoot returns.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ActivityFormularioPosicionamientoPolinizacionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton Posicion;

  @NonNull
  public final EditText accu;

  /**
   * Holds the root view itself; callers can use it or getRoot interchangeably.
   */
  @NonNull
  public final DrawerLayout activityFormularioPosicionamientoOperario;

  @NonNull
  public final ImageButton btnVolver;

  @NonNull
  public final EditText lat;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final EditText lon;

  @NonNull
  public final Spinner spLabores;

  /**
   * Typed AutoCompleteTextView, so the view with id spLotes in this layout must be one; bind would
   * otherwise fail with ClassCastException at the lookup, not with the missing-view message.
   */
  @NonNull
  public final AutoCompleteTextView spLotes;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  /**
   * Only bind calls this, after all twelve lookups succeed, so no field here is ever null.
   */
  private ActivityFormularioPosicionamientoPolinizacionBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton Posicion, @NonNull EditText accu,
      @NonNull DrawerLayout activityFormularioPosicionamientoOperario,
      @NonNull ImageButton btnVolver, @NonNull EditText lat, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout7, @NonNull EditText lon, @NonNull Spinner spLabores,
      @NonNull AutoCompleteTextView spLotes, @NonNull TextView textView15,
      @NonNull TextView textView17, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.Posicion = Posicion;
    this.accu = accu;
    this.activityFormularioPosicionamientoOperario = activityFormularioPosicionamientoOperario;
    this.btnVolver = btnVolver;
    this.lat = lat;
    this.leftDrawer = leftDrawer;
    this.linearLayout7 = linearLayout7;
    this.lon = lon;
    this.spLabores = spLabores;
    this.spLotes = spLotes;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioPosicionamientoPolinizacionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the inflated root gets no container layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioPosicionamientoPolinizacionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and the root returned
    // is the inflated layout, never parent.
    View root = inflater.inflate(R.layout.activity_formulario_posicionamiento_polinizacion, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioPosicionamientoPolinizacionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes id before searching, so a break leaves id pointing at the first view that
    // was not found.
    missingId: {
      id = R.id.Posicion;
      ImageButton Posicion = ViewBindings.findChildViewById(rootView, id);
      if (Posicion == null) {
        break missingId;
      }

      id = R.id.accu;
      EditText accu = ViewBindings.findChildViewById(rootView, id);
      if (accu == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, which throws ClassCastException if the layout
      // root is not a DrawerLayout.
      DrawerLayout activityFormularioPosicionamientoOperario = (DrawerLayout) rootView;

      id = R.id.btnVolver;
      ImageButton btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.lat;
      EditText lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.lon;
      EditText lon = ViewBindings.findChildViewById(rootView, id);
      if (lon == null) {
        break missingId;
      }

      id = R.id.spLabores;
      Spinner spLabores = ViewBindings.findChildViewById(rootView, id);
      if (spLabores == null) {
        break missingId;
      }

      id = R.id.spLotes;
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // the generic result is cast to AutoCompleteTextView on assignment.
      AutoCompleteTextView spLotes = ViewBindings.findChildViewById(rootView, id);
      if (spLotes == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      return new ActivityFormularioPosicionamientoPolinizacionBinding((DrawerLayout) rootView, Posicion,
          accu, activityFormularioPosicionamientoOperario, btnVolver, lat, leftDrawer, linearLayout7,
          lon, spLabores, spLotes, textView15, textView17, textView19);
    }
    // Example: with textView17 and textView19 both absent, the block breaks at textView17, id is
    // R.id.textView17, and only that view's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
