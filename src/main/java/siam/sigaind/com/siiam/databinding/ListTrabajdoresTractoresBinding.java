/*
 * Wraps the list_trabajdores_tractores layout with typed references to its buttons, image button,
 * list, text field and inner layout, found once so callers skip repeated ID lookups. inflate
 * creates the view and passes it to bind. bind validates every required child in sequence and
 * builds the instance through the private constructor. A LinearLayout root is required and is also
 * exposed as the layout field.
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
 * Holds only final references; nothing in the class changes them after construction.
 */
public final class ListTrabajdoresTractoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageButton imageButton1;

  /**
   * Points at the root itself, since bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ListView listTrabajadores;

  @NonNull
  public final EditText txtTrabajador;

  private ListTrabajdoresTractoresBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull ImageButton imageButton1, @NonNull LinearLayout layout,
      @NonNull LinearLayout linearLayout1, @NonNull ListView listTrabajadores,
      @NonNull EditText txtTrabajador) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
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
  public static ListTrabajdoresTractoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTrabajdoresTractoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a non-null parent is required when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_trabajdores_tractores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrabajdoresTractoresBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // If two IDs are missing, say listTrabajadores and txtTrabajador, only listTrabajadores is
    // reported, because each null check breaks out before the later lookups.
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

      // A root that is not a LinearLayout throws ClassCastException here, after button1, button2
      // and imageButton1 have already been found.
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

      return new ListTrabajdoresTractoresBinding((LinearLayout) rootView, button1, button2,
          imageButton1, layout, linearLayout1, listTrabajadores, txtTrabajador);
    }
    // getResourceName maps the failed numeric ID to its resource name, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
