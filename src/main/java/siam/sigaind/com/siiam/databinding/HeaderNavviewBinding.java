/*
 * Wraps the header_navview layout in an object with typed references to its root FrameLayout,
 * three TextViews and one LinearLayout. inflate builds the tree and passes it to bind. bind looks
 * up empresa, layout_img, tareas and usuario in that order and returns an instance only when all
 * four are present. The first lookup that fails ends the search and triggers an exception that
 * names that ID.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class HeaderNavviewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empresa;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final TextView tareas;

  @NonNull
  public final TextView usuario;

  @NonNull
  public static HeaderNavviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static HeaderNavviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the parent's layout params; attaching happens
    // only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_navview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  private HeaderNavviewBinding(@NonNull FrameLayout rootView, @NonNull TextView empresa,
      @NonNull LinearLayout layoutImg, @NonNull TextView tareas, @NonNull TextView usuario) {
    this.rootView = rootView;
    this.empresa = empresa;
    this.layoutImg = layoutImg;
    this.tareas = tareas;
    this.usuario = usuario;
  }

  @NonNull
  public static HeaderNavviewBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up before each search. For example, if empresa and layout_img
    // are found but tareas is missing, the break leaves tareas in id and usuario is never
    // searched.
    missingId:
    {
      id = R.id.empresa;
      TextView empresa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empresa == null) {
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.tareas;
      TextView tareas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tareas == null) {
        break missingId;
      }

      id = R.id.usuario;
      TextView usuario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usuario == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException.
      return new HeaderNavviewBinding((FrameLayout) rootView, empresa, layoutImg, tareas, usuario);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
