/*
 * Binds the views of the activity_reporte_puntos_interes layout, whose root is a DrawerLayout, to
 * typed final fields. inflate creates the view tree and passes its root to bind. bind looks up
 * nine required children by ID in a fixed order and either builds the binding or throws, naming
 * the first one that is absent. The drawerLayout field is the root itself, not a child that was
 * looked up.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import siam.sigaind.com.siiam.R;

public final class ActivityReportePuntosInteresBinding implements ViewBinding {
  /**
   * This field is returned by getRoot and is the same object as the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class that carries this ID.
   */
  @NonNull
  public final View VerticalLine;

  @NonNull
  public final View VerticalLine2;

  @NonNull
  public final View VerticalLine5;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnDeshacer;

  @NonNull
  public final Button btnFinalizar;

  @NonNull
  public final Button btnMarcar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navview;

  @NonNull
  public final RadioGroup radioGroupListSelector;

  /**
   * The constructor is private, so instances only come from bind after every lookup has succeeded.
   */
  private ActivityReportePuntosInteresBinding(@NonNull DrawerLayout rootView,
      @NonNull View VerticalLine, @NonNull View VerticalLine2, @NonNull View VerticalLine5,
      @NonNull Button btnCancelar, @NonNull Button btnDeshacer, @NonNull Button btnFinalizar,
      @NonNull Button btnMarcar, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navview,
      @NonNull RadioGroup radioGroupListSelector) {
    this.rootView = rootView;
    this.VerticalLine = VerticalLine;
    this.VerticalLine2 = VerticalLine2;
    this.VerticalLine5 = VerticalLine5;
    this.btnCancelar = btnCancelar;
    this.btnDeshacer = btnDeshacer;
    this.btnFinalizar = btnFinalizar;
    this.btnMarcar = btnMarcar;
    this.drawerLayout = drawerLayout;
    this.navview = navview;
    this.radioGroupListSelector = radioGroupListSelector;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportePuntosInteresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach false and then added to the parent only when attachToParent
   * is true, which requires a non-null parent. The binding therefore always wraps the layout root
   * and never the parent.
   */
  @NonNull
  public static ActivityReportePuntosInteresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reporte_puntos_interes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportePuntosInteresBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the ID that failed. The error path
    // below turns that ID into a resource name.
    missingId: {
      id = R.id.VerticalLine;
      View VerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (VerticalLine == null) {
        break missingId;
      }

      id = R.id.VerticalLine2;
      View VerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (VerticalLine2 == null) {
        break missingId;
      }

      id = R.id.VerticalLine5;
      View VerticalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (VerticalLine5 == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnDeshacer;
      Button btnDeshacer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeshacer == null) {
        break missingId;
      }

      id = R.id.btnFinalizar;
      Button btnFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizar == null) {
        break missingId;
      }

      id = R.id.btnMarcar;
      Button btnMarcar = ViewBindings.findChildViewById(rootView, id);
      if (btnMarcar == null) {
        break missingId;
      }

      // Obtained from rootView by a cast rather than a lookup, because the DrawerLayout is the
      // root. A root of any other type throws ClassCastException here, before navview and
      // radioGroupListSelector are searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navview;
      NavigationView navview = ViewBindings.findChildViewById(rootView, id);
      if (navview == null) {
        break missingId;
      }

      id = R.id.radioGroupListSelector;
      RadioGroup radioGroupListSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupListSelector == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot and drawerLayout return the
      // same object.
      return new ActivityReportePuntosInteresBinding((DrawerLayout) rootView, VerticalLine,
          VerticalLine2, VerticalLine5, btnCancelar, btnDeshacer, btnFinalizar, btnMarcar,
          drawerLayout, navview, radioGroupListSelector);
    }
    // For example, if btnFinalizar is absent, id equals R.id.btnFinalizar at the break. The
    // exception message then ends with that ID's full resource name, and btnMarcar and the views
    // after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
