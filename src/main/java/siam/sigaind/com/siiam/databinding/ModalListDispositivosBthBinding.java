/*
 * Binds the modal_list_dispositivos_bth layout, rooted in a LinearLayout, to a TextView, a
 * ListView and two LinearLayouts. inflate parses the layout and passes the root to bind. bind
 * looks up children by id, then builds the object through the private constructor. One field,
 * prompt, is the root itself rather than a child. Because of that, prompt and getRoot return the
 * same object.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class ModalListDispositivosBthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtTitulo;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout prompt;

  @NonNull
  public final LinearLayout pruebaLayout;

  /**
   * ListView found under R.id.scamView; the binding exposes it and sets no adapter or items
   * itself.
   */
  @NonNull
  public final ListView scamView;

  private ModalListDispositivosBthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtTitulo, @NonNull LinearLayout prompt, @NonNull LinearLayout pruebaLayout,
      @NonNull ListView scamView) {
    this.rootView = rootView;
    this.TxtTitulo = TxtTitulo;
    this.prompt = prompt;
    this.pruebaLayout = pruebaLayout;
    this.scamView = scamView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalListDispositivosBthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalListDispositivosBthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachment is done explicitly below.
    View root = inflater.inflate(R.layout.modal_list_dispositivos_bth, parent, false);
    // A true flag needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalListDispositivosBthBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.TxtTitulo;
      TextView TxtTitulo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TxtTitulo == null) {
        break missingId;
      }

      // The root is the prompt view, so there is nothing to look up and no null check; id still
      // holds TxtTitulo, which has already been found.
      LinearLayout prompt = (LinearLayout) rootView;

      id = R.id.pruebaLayout;
      LinearLayout pruebaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pruebaLayout == null) {
        break missingId;
      }

      id = R.id.scamView;
      ListView scamView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (scamView == null) {
        break missingId;
      }

      // Casting the root a second time gives the same object as prompt; both fields point to one
      // LinearLayout.
      return new ModalListDispositivosBthBinding((LinearLayout) rootView, TxtTitulo, prompt,
          pruebaLayout, scamView);
    }
    // Only the three looked-up ids can reach this line, so the reported name is TxtTitulo,
    // pruebaLayout or scamView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
