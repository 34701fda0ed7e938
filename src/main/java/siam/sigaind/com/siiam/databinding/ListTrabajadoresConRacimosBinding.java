/*
 * Inflates or wraps the list_trabajadores_con_racimos layout and exposes its views as final
 * fields. Callers get an instance from either inflate overload, which inflates and then calls
 * bind, or from bind directly on an existing view. bind checks each required child and only then
 * calls the private constructor. The root has to be a LinearLayout, which the layout field also
 * refers to.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

/**
 * Every field is final and assigned once in the constructor, from views that bind has already
 * found non-null.
 */
public final class ListTrabajadoresConRacimosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ListView listTrabajadores;

  @NonNull
  public final EditText txtTrabajador;

  private ListTrabajadoresConRacimosBinding(@NonNull LinearLayout rootView,
      @NonNull Button button1, @NonNull Button button2, @NonNull ImageButton imageButton1,
      @NonNull LinearLayout layout, @NonNull LinearLayout linearLayout1,
      @NonNull ListView listTrabajadores, @NonNull EditText txtTrabajador) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.imageButton1 = imageButton1;
    this.layout = layout;
    this.linearLayout1 = linearLayout1;
    this.listTrabajadores = listTrabajadores;
    this.txtTrabajador = txtTrabajador;
  }

  /**
   * Returns the LinearLayout the binding was built on, the same object as the layout field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrabajadoresConRacimosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrabajadoresConRacimosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_trabajadores_con_racimos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrabajadoresConRacimosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Lookups run in the order below and stop at the first null, so only that one ID is reported
    // even when several are missing.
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

      id = R.id.imageButton1;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      // No lookup is needed for the root; if rootView is not a LinearLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.listTrabajadores;
      ListView listTrabajadores = ViewBindings.findChildViewById(rootView, id);
      if (listTrabajadores == null) {
        break missingId;
      }

      id = R.id.txtTrabajador;
      EditText txtTrabajador = ViewBindings.findChildViewById(rootView, id);
      if (txtTrabajador == null) {
        break missingId;
      }

      return new ListTrabajadoresConRacimosBinding((LinearLayout) rootView, button1, button2,
          imageButton1, layout, linearLayout1, listTrabajadores, txtTrabajador);
    }
    // Only a break leads here, with id still holding the failed lookup's ID, which getResourceName
    // turns into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
