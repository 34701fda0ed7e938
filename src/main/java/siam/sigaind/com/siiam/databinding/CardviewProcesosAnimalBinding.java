/*
 * Gives typed access to the child views of the card layout cardview_procesos_animal: one button,
 * one circular image, one edit field and six text views. Both inflate methods build the layout and
 * pass its root to bind, or a caller can pass an already inflated root to bind directly. bind
 * looks up every required child by id in a fixed order and builds the instance only when all are
 * found. The first id it cannot find ends the search and is reported by resource name in a
 * NullPointerException. Every reference is final and is set once, in the private constructor.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import siam.sigaind.com.siiam.R;

public final class CardviewProcesosAnimalBinding implements ViewBinding {
  /**
   * The root, held as a CardView because bind casts the view it is given; a layout whose root is
   * another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAgregar;

  /**
   * The same object as the root: bind assigns the root itself here instead of searching for a
   * child, so cardTraslado and getRoot() return one instance.
   */
  @NonNull
  public final CardView cardTraslado;

  @NonNull
  public final CircleImageView fotoAnimal;

  @NonNull
  public final EditText textNuevoPeso;

  @NonNull
  public final TextView tvLote;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvNuevoPeso;

  @NonNull
  public final TextView tvPeso;

  @NonNull
  public final TextView tvPlantacion;

  @NonNull
  public final TextView tvSexo;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private CardviewProcesosAnimalBinding(@NonNull CardView rootView, @NonNull Button btnAgregar,
      @NonNull CardView cardTraslado, @NonNull CircleImageView fotoAnimal,
      @NonNull EditText textNuevoPeso, @NonNull TextView tvLote, @NonNull TextView tvMarca,
      @NonNull TextView tvNombre, @NonNull TextView tvNuevoPeso, @NonNull TextView tvPeso,
      @NonNull TextView tvPlantacion, @NonNull TextView tvSexo) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.cardTraslado = cardTraslado;
    this.fotoAnimal = fotoAnimal;
    this.textNuevoPeso = textNuevoPeso;
    this.tvLote = tvLote;
    this.tvMarca = tvMarca;
    this.tvNombre = tvNombre;
    this.tvNuevoPeso = tvNuevoPeso;
    this.tvPeso = tvPeso;
    this.tvPlantacion = tvPlantacion;
    this.tvSexo = tvSexo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static CardviewProcesosAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws.
   * With a parent but attachToParent false, the parent only supplies layout parameters and the
   * card is not attached.
   */
  @NonNull
  public static CardviewProcesosAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the card itself rather than the parent; attaching is
    // done separately below so that bind always receives the card.
    View root = inflater.inflate(R.layout.cardview_procesos_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewProcesosAnimalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported by the exception below.
    int id;
    // Each step sets id before searching, so a break leaves id naming the absent view. For
    // example, if tvLote is missing, id holds R.id.tvLote and tvMarca through tvSexo are never
    // searched.
    missingId: {
      id = R.id.btnAgregar;
      Button btnAgregar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      // No lookup and no null check here, because the card is the root that was passed in.
      CardView cardTraslado = (CardView) rootView;

      id = R.id.foto_animal;
      CircleImageView fotoAnimal = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (fotoAnimal == null) {
        break missingId;
      }

      id = R.id.textNuevoPeso;
      EditText textNuevoPeso = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textNuevoPeso == null) {
        break missingId;
      }

      id = R.id.tvLote;
      TextView tvLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLote == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvNuevoPeso;
      TextView tvNuevoPeso = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNuevoPeso == null) {
        break missingId;
      }

      id = R.id.tvPeso;
      TextView tvPeso = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeso == null) {
        break missingId;
      }

      id = R.id.tvPlantacion;
      TextView tvPlantacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlantacion == null) {
        break missingId;
      }

      id = R.id.tvSexo;
      TextView tvSexo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSexo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already stored in
      // cardTraslado.
      return new CardviewProcesosAnimalBinding((CardView) rootView, btnAgregar, cardTraslado,
          fotoAnimal, textNuevoPeso, tvLote, tvMarca, tvNombre, tvNuevoPeso, tvPeso, tvPlantacion,
          tvSexo);
    }
    // Turns the numeric id left by the break into its full resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
