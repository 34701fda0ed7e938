/*
 * Inflates or wraps the list_trabajadores layout and exposes its child views as typed final
 * fields. Both inflate overloads end in bind, which is the only place views are looked up and
 * where a missing one becomes an exception. The constructor is private, so bind is the only way to
 * build an instance. The root must be a LinearLayout, and the layout field is that same root.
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

public final class ListTrabajadoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final ImageButton imageButton1;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ListView listTrabajadores;

  @NonNull
  public final EditText txtTrabajador;

  private ListTrabajadoresBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button buttonClear, @NonNull ImageButton imageButton1,
      @NonNull LinearLayout layout, @NonNull LinearLayout linearLayout1,
      @NonNull ListView listTrabajadores, @NonNull EditText txtTrabajador) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonClear = buttonClear;
    this.imageButton1 = imageButton1;
    this.layout = layout;
    this.linearLayout1 = linearLayout1;
    this.listTrabajadores = listTrabajadores;
    this.txtTrabajador = txtTrabajador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrabajadoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrabajadoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_trabajadores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrabajadoresBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // The first missing view in this order is the one reported; for example, if button2 is absent,
    // button_clear and the later IDs are never searched.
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

      // The field buttonClear is bound from the ID button_clear.
      id = R.id.button_clear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.imageButton1;
      ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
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

      return new ListTrabajadoresBinding((LinearLayout) rootView, button1, button2, buttonClear,
          imageButton1, layout, linearLayout1, listTrabajadores, txtTrabajador);
    }
    // Reached only through a break; getResourceName turns the numeric ID held in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
