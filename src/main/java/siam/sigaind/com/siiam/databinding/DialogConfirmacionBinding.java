/*
 * Wraps the dialog_confirmacion layout, exposing its single comment input as a typed field next to
 * the LinearLayout root. inflate builds the tree and calls bind, which looks up the input by id
 * and either builds the object or throws naming the missing id.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import siam.sigaind.com.siiam.R;

public final class DialogConfirmacionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tfComentario;

  private DialogConfirmacionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tfComentario) {
    this.rootView = rootView;
    this.tfComentario = tfComentario;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree unattached and leaves attaching to the lines below; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_confirmacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmacionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tfComentario;
      EditText tfComentario = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfComentario == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogConfirmacionBinding((LinearLayout) rootView, tfComentario);
    }
    // Only one lookup can fail here, so the message always names the tfComentario resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
