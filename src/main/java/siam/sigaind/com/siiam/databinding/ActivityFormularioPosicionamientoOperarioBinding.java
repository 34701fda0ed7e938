/*
 * Binds the activity_formulario_posicionamiento_operario layout, whose root is a DrawerLayout, to
 * thirteen typed fields. inflate creates the view tree and passes its root to bind, which looks up
 * twelve of the fields by id in a fixed order and throws on the first one not found. The remaining
 * field, activityFormularioPosicionamientoOperario, is not looked up at all: it is the root
 * itself, so it and getRoot return the same object.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityFormularioPosicionamientoOperarioBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton Posicion;

  @NonNull
  public final EditText accu;

  /**
   * Same object as rootView; there is no separate lookup for it, so it can never trigger the
   * missing-view exception.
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
   * Typed EditText; bind casts whatever view carries R.id.spLotes to that type, so the layout must
   * use an EditText or a subclass there.
   */
  @NonNull
  public final EditText spLotes;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * activityFormularioPosicionamientoOperario.
   */
  private ActivityFormularioPosicionamientoOperarioBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton Posicion, @NonNull EditText accu,
      @NonNull DrawerLayout activityFormularioPosicionamientoOperario,
      @NonNull ImageButton btnVolver, @NonNull EditText lat, @NonNull ListView leftDrawer,
      @NonNull LinearLayout linearLayout7, @NonNull EditText lon, @NonNull Spinner spLabores,
      @NonNull EditText spLotes, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView19) {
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
  public static ActivityFormularioPosicionamientoOperarioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioPosicionamientoOperarioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater builds layout params from parent but does not add the root to it;
    // the explicit addView below does that only on request.
    View root = inflater.inflate(R.layout.activity_formulario_posicionamiento_operario, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioPosicionamientoOperarioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so on a break it still holds the id that failed, which the
    // code after the block turns into a resource name.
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

      // The root is cast without an id lookup; if the inflated root were not a DrawerLayout, this
      // throws ClassCastException before btnVolver is even checked.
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
      EditText spLotes = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityFormularioPosicionamientoOperarioBinding((DrawerLayout) rootView, Posicion,
          accu, activityFormularioPosicionamientoOperario, btnVolver, lat, leftDrawer, linearLayout7,
          lon, spLabores, spLotes, textView15, textView17, textView19);
    }
    // Example: if only lat is missing, Posicion, accu and btnVolver are found, the lat lookup
    // breaks out with id equal to R.id.lat, and the NullPointerException message ends with the
    // resource name of lat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
