/*
 * Gives typed access to the child views of the card layout cardview_programacion: a checkbox, a
 * table row, a linear layout and three text views. The inflate methods create the layout and
 * forward its root to bind, which also accepts a root the caller has already inflated. bind
 * resolves the six ids in a fixed order and constructs the instance only if every view is present.
 * On the first missing id, it builds a NullPointerException whose message holds that id's resource
 * name.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class CardviewProgramacionBinding implements ViewBinding {
  /**
   * The card root; because bind casts the given view to CardView, any other root type throws a
   * ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkLaborProg;

  @NonNull
  public final TableRow filaDato;

  /**
   * Typed as LinearLayout through the cast in bind; a view with this id of another type makes bind
   * throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final TextView lblCodLabor;

  @NonNull
  public final TextView lblLabor;

  @NonNull
  public final TextView lblLote;

  /**
   * Private; only bind calls it, after all six children have been located.
   */
  private CardviewProgramacionBinding(@NonNull CardView rootView, @NonNull CheckBox checkLaborProg,
      @NonNull TableRow filaDato, @NonNull LinearLayout layoutCheck, @NonNull TextView lblCodLabor,
      @NonNull TextView lblLabor, @NonNull TextView lblLote) {
    this.rootView = rootView;
    this.checkLaborProg = checkLaborProg;
    this.filaDato = filaDato;
    this.layoutCheck = layoutCheck;
    this.lblCodLabor = lblCodLabor;
    this.lblLabor = lblLabor;
    this.lblLote = lblLote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the card comes back unattached and without container layout parameters.
   */
  @NonNull
  public static CardviewProgramacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since addView is called on
   * it.
   */
  @NonNull
  public static CardviewProgramacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_programacion, parent, false);
    // Attaching is done here rather than by the inflater so that the card root, not the parent, is
    // what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up checkLaborProg, fila_dato, layoutCheck, lblCodLabor, lblLabor and lblLote in that
   * order; only the earliest absent one is reported.
   */
  @NonNull
  public static CardviewProgramacionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // As an example, if layoutCheck is absent, id is R.id.layoutCheck when the block breaks, and
    // the three text views are never searched.
    missingId: {
      id = R.id.checkLaborProg;
      CheckBox checkLaborProg = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkLaborProg == null) {
        break missingId;
      }

      id = R.id.fila_dato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      LinearLayout layoutCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.lblCodLabor;
      TextView lblCodLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCodLabor == null) {
        break missingId;
      }

      id = R.id.lblLabor;
      TextView lblLabor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLabor == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      // Runs only when all six views were found, so every constructor argument is non-null.
      return new CardviewProgramacionBinding((CardView) rootView, checkLaborProg, filaDato,
          layoutCheck, lblCodLabor, lblLabor, lblLote);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
