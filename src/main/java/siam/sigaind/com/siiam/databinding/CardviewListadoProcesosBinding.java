/*
 * Binds a card layout whose root is a CardView to six typed child references: a table row, a
 * circular image from the CircleImageView library and four text views. Both inflate overloads
 * finish in bind, which fails fast on the first child it cannot find.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import siam.sigaind.com.siiam.R;

public final class CardviewListadoProcesosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Looked up like the other children, so it must sit below the root rather than be the root
   * itself.
   */
  @NonNull
  public final TableRow filaDato;

  @NonNull
  public final CircleImageView fotoAnimal;

  @NonNull
  public final TextView textoAnimal;

  @NonNull
  public final TextView textoFecha;

  @NonNull
  public final TextView textoId;

  @NonNull
  public final TextView textoProceso;

  private CardviewListadoProcesosBinding(@NonNull CardView rootView, @NonNull TableRow filaDato,
      @NonNull CircleImageView fotoAnimal, @NonNull TextView textoAnimal,
      @NonNull TextView textoFecha, @NonNull TextView textoId, @NonNull TextView textoProceso) {
    this.rootView = rootView;
    this.filaDato = filaDato;
    this.fotoAnimal = fotoAnimal;
    this.textoAnimal = textoAnimal;
    this.textoFecha = textoFecha;
    this.textoId = textoId;
    this.textoProceso = textoProceso;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewListadoProcesosBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, for a view added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewListadoProcesosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for LayoutParams; parent may be null
    // when attachToParent is false, but not when it is true.
    View root = inflater.inflate(R.layout.cardview_listado_procesos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewListadoProcesosBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.fila_dato;
      TableRow filaDato = (TableRow) ViewBindings.findChildViewById(rootView, id);
      if (filaDato == null) {
        break missingId;
      }

      id = R.id.foto_animal;
      // The cast assumes the layout declares foto_animal as a CircleImageView; another widget type
      // there causes ClassCastException.
      CircleImageView fotoAnimal = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (fotoAnimal == null) {
        break missingId;
      }

      id = R.id.texto_animal;
      TextView textoAnimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoAnimal == null) {
        break missingId;
      }

      id = R.id.texto_fecha;
      TextView textoFecha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoFecha == null) {
        break missingId;
      }

      id = R.id.texto_id;
      TextView textoId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoId == null) {
        break missingId;
      }

      id = R.id.texto_proceso;
      TextView textoProceso = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textoProceso == null) {
        break missingId;
      }

      // No field aliases the root; the CardView cast happens only here, after all six lookups
      // succeed, so a wrong root type is detected last.
      return new CardviewListadoProcesosBinding((CardView) rootView, filaDato, fotoAnimal,
          textoAnimal, textoFecha, textoId, textoProceso);
    }
    // Error path: the numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
