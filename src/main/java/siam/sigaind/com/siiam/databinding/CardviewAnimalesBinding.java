/*
 * Gives typed access to the cardview_animales layout: a root CardView with two Buttons, a
 * MaterialCardView, six TextViews and one plain View. Inflating passes the new root to bind. bind
 * fetches each child by id in a fixed order, stops at the first missing one and reports its
 * resource name. Only when all are found does it call the private constructor, so every public
 * field is non-null. The root is stored twice, as cardAnimal and as the value of getRoot.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import siam.sigaind.com.siiam.R;

public final class CardviewAnimalesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDuplicar;

  @NonNull
  public final Button btnEntrar;

  @NonNull
  public final MaterialCardView card;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot always
   * refer to the same CardView.
   */
  @NonNull
  public final CardView cardAnimal;

  @NonNull
  public final TextView tvDescripcionAnimal;

  @NonNull
  public final TextView tvDiferencia;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvNombreAnimal;

  @NonNull
  public final TextView tvSerialAnimal;

  /**
   * Declared as a plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View viewEstado;

  /**
   * Private; bind is the only caller, and by then each argument has passed its null check.
   */
  private CardviewAnimalesBinding(@NonNull CardView rootView, @NonNull Button btnDuplicar,
      @NonNull Button btnEntrar, @NonNull MaterialCardView card, @NonNull CardView cardAnimal,
      @NonNull TextView tvDescripcionAnimal, @NonNull TextView tvDiferencia,
      @NonNull TextView tvEstado, @NonNull TextView tvMarca, @NonNull TextView tvNombreAnimal,
      @NonNull TextView tvSerialAnimal, @NonNull View viewEstado) {
    this.rootView = rootView;
    this.btnDuplicar = btnDuplicar;
    this.btnEntrar = btnEntrar;
    this.card = card;
    this.cardAnimal = cardAnimal;
    this.tvDescripcionAnimal = tvDescripcionAnimal;
    this.tvDiferencia = tvDiferencia;
    this.tvEstado = tvEstado;
    this.tvMarca = tvMarca;
    this.tvNombreAnimal = tvNombreAnimal;
    this.tvSerialAnimal = tvSerialAnimal;
    this.viewEstado = viewEstado;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAnimalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAnimalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only shapes its layout
    // parameters, and attachToParent adds it below, needing a non-null parent.
    View root = inflater.inflate(R.layout.cardview_animales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAnimalesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order of checks: btnDuplicar, btnEntrar, card, then the six TextViews, then viewEstado. For
    // example, with tvEstado and tvMarca both absent the message names tvEstado.
    missingId: {
      id = R.id.btnDuplicar;
      Button btnDuplicar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicar == null) {
        break missingId;
      }

      id = R.id.btnEntrar;
      Button btnEntrar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.card;
      // card is found among the children, so it is a different view from the root even though
      // MaterialCardView is itself a CardView.
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // No lookup is made here, so no missing-id break can come from this step. A root that is not
      // a CardView throws ClassCastException at this point, before the remaining children are
      // checked.
      CardView cardAnimal = (CardView) rootView;

      id = R.id.tvDescripcionAnimal;
      TextView tvDescripcionAnimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcionAnimal == null) {
        break missingId;
      }

      id = R.id.tvDiferencia;
      TextView tvDiferencia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiferencia == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvNombreAnimal;
      TextView tvNombreAnimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAnimal == null) {
        break missingId;
      }

      id = R.id.tvSerialAnimal;
      TextView tvSerialAnimal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSerialAnimal == null) {
        break missingId;
      }

      id = R.id.viewEstado;
      // No cast is applied, so only absence can fail this step.
      View viewEstado = ViewBindings.findChildViewById(rootView, id);
      if (viewEstado == null) {
        break missingId;
      }

      return new CardviewAnimalesBinding((CardView) rootView, btnDuplicar, btnEntrar, card,
          cardAnimal, tvDescripcionAnimal, tvDiferencia, tvEstado, tvMarca, tvNombreAnimal,
          tvSerialAnimal, viewEstado);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
