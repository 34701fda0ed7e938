/*
 * Gives typed access to the cardview_confirmar_prog_ordenes layout: a root CardView holding a
 * TableRow, three TextViews and three EditTexts. Either inflate overload produces the tree and
 * hands its root to bind. bind looks up each child by id and throws on the first absent one. A
 * successful instance holds all seven children and the root, none of them null.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import siam.sigaind.com.siiam.R;

public final class CardviewConfirmarProgOrdenesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final TextView lblCantProgra;

  @NonNull
  public final TextView lblLote;

  @NonNull
  public final TextView lblOrden;

  /**
   * The three EditText fields are typed to the editable widget, so the layout must use EditText or
   * a subclass under these ids.
   */
  @NonNull
  public final EditText tfCantidad;

  @NonNull
  public final EditText tfCantidadTraba;

  @NonNull
  public final EditText tfTipoEmpresa;

  /**
   * Reachable only from bind, which supplies each view after its null check.
   */
  private CardviewConfirmarProgOrdenesBinding(@NonNull CardView rootView,
      @NonNull TableRow filaDato, @NonNull TextView lblCantProgra, @NonNull TextView lblLote,
      @NonNull TextView lblOrden, @NonNull EditText tfCantidad, @NonNull EditText tfCantidadTraba,
      @NonNull EditText tfTipoEmpresa) {
    this.rootView = rootView;
    this.filaDato = filaDato;
    this.lblCantProgra = lblCantProgra;
    this.lblLote = lblLote;
    this.lblOrden = lblOrden;
    this.tfCantidad = tfCantidad;
    this.tfCantidadTraba = tfCantidadTraba;
    this.tfTipoEmpresa = tfTipoEmpresa;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewConfirmarProgOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewConfirmarProgOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only yields layout parameters, and
    // attachToParent adds the root below, failing with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.cardview_confirmar_prog_ordenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewConfirmarProgOrdenesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups go filaDato, lblCantProgra, lblLote, lblOrden, tfCantidad, tfCantidadTraba,
    // tfTipoEmpresa. For instance, if lblOrden and tfCantidadTraba are both missing, the exception
    // names lblOrden.
    missingId: {
      id = R.id.filaDato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.lblCantProgra;
      TextView lblCantProgra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCantProgra == null) {
        break missingId;
      }

      id = R.id.lblLote;
      TextView lblLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLote == null) {
        break missingId;
      }

      id = R.id.lblOrden;
      TextView lblOrden = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblOrden == null) {
        break missingId;
      }

      id = R.id.tfCantidad;
      // A view of a non-EditText class under this id passes the null check but fails this cast
      // with ClassCastException.
      EditText tfCantidad = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCantidad == null) {
        break missingId;
      }

      id = R.id.tfCantidadTraba;
      EditText tfCantidadTraba = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfCantidadTraba == null) {
        break missingId;
      }

      id = R.id.tfTipoEmpresa;
      EditText tfTipoEmpresa = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tfTipoEmpresa == null) {
        break missingId;
      }

      // The root must be a CardView; this cast runs only after all seven children were found.
      return new CardviewConfirmarProgOrdenesBinding((CardView) rootView, filaDato, lblCantProgra,
          lblLote, lblOrden, tfCantidad, tfCantidadTraba, tfTipoEmpresa);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
