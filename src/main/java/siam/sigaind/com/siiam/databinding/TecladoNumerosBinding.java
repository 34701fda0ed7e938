/*
 * Binds the views of R.layout.teclado_numeros to typed final fields. Both inflate overloads
 * inflate the layout detached and pass its root to bind. bind casts the root to LinearLayout,
 * looks up fifteen children by id in a fixed order, and builds the instance through the private
 * constructor. A missing child aborts bind with a NullPointerException naming its resource id, so
 * no partial binding exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import siam.sigaind.com.siiam.R;

public final class TecladoNumerosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(): bind fills it from the cast of the root view, not from
   * a lookup.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final Button teclaCero;

  @NonNull
  public final Button teclaCinco;

  @NonNull
  public final Button teclaCuatro;

  /**
   * An ImageButton, while the other tecla fields are Button, so the cast in bind must stay in step
   * with this field's type.
   */
  @NonNull
  public final ImageButton teclaDelect;

  @NonNull
  public final Button teclaDos;

  @NonNull
  public final Button teclaNo;

  @NonNull
  public final Button teclaNueve;

  @NonNull
  public final Button teclaOcho;

  @NonNull
  public final Button teclaOk;

  @NonNull
  public final Button teclaPunto;

  @NonNull
  public final Button teclaSeis;

  @NonNull
  public final Button teclaSiete;

  @NonNull
  public final Button teclaTres;

  @NonNull
  public final Button teclaUno;

  @NonNull
  public final EditText textoNum;

  /**
   * Parameter order must match the argument list in bind exactly. Thirteen parameters are Button,
   * so a swap compiles and crosses fields without any error.
   */
  private TecladoNumerosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button teclaCero, @NonNull Button teclaCinco, @NonNull Button teclaCuatro,
      @NonNull ImageButton teclaDelect, @NonNull Button teclaDos, @NonNull Button teclaNo,
      @NonNull Button teclaNueve, @NonNull Button teclaOcho, @NonNull Button teclaOk,
      @NonNull Button teclaPunto, @NonNull Button teclaSeis, @NonNull Button teclaSiete,
      @NonNull Button teclaTres, @NonNull Button teclaUno, @NonNull EditText textoNum) {
    this.rootView = rootView;
    this.LinearLayout1 = layout;
    this.teclaCero = teclaCero;
    this.teclaCinco = teclaCinco;
    this.teclaCuatro = teclaCuatro;
    this.teclaDelect = teclaDelect;
    this.teclaDos = teclaDos;
    this.teclaNo = teclaNo;
    this.teclaNueve = teclaNueve;
    this.teclaOcho = teclaOcho;
    this.teclaOk = teclaOk;
    this.teclaPunto = teclaPunto;
    this.teclaSeis = teclaSeis;
    this.teclaSiete = teclaSiete;
    this.teclaTres = teclaTres;
    this.teclaUno = teclaUno;
    this.textoNum = textoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TecladoNumerosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called on
   * it. The layout is always inflated detached, so bind receives the layout's own root.
   */
  @NonNull
  public static TecladoNumerosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teclado_numeros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails the first cast with ClassCastException. A child found
   * under a known id but of another class fails its own cast the same way.
   */
  @NonNull
  public static TecladoNumerosBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;
      // Lookups run in the order below, and the first null decides the reported id. With teclaOk
      // and textoNum both absent, the message names teclaOk.
      id = R.id.teclaCero;
      Button teclaCero = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaCero == null) {
        break missingId;
      }

      id = R.id.teclaCinco;
      Button teclaCinco = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaCinco == null) {
        break missingId;
      }

      id = R.id.teclaCuatro;
      Button teclaCuatro = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaCuatro == null) {
        break missingId;
      }

      id = R.id.teclaDelect;
      ImageButton teclaDelect = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (teclaDelect == null) {
        break missingId;
      }

      id = R.id.teclaDos;
      Button teclaDos = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaDos == null) {
        break missingId;
      }

      id = R.id.teclaNo;
      Button teclaNo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaNo == null) {
        break missingId;
      }

      id = R.id.teclaNueve;
      Button teclaNueve = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaNueve == null) {
        break missingId;
      }

      id = R.id.teclaOcho;
      Button teclaOcho = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaOcho == null) {
        break missingId;
      }

      id = R.id.teclaOk;
      Button teclaOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaOk == null) {
        break missingId;
      }

      id = R.id.teclaPunto;
      Button teclaPunto = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaPunto == null) {
        break missingId;
      }

      id = R.id.teclaSeis;
      Button teclaSeis = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaSeis == null) {
        break missingId;
      }

      id = R.id.teclaSiete;
      Button teclaSiete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaSiete == null) {
        break missingId;
      }

      id = R.id.teclaTres;
      Button teclaTres = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaTres == null) {
        break missingId;
      }

      id = R.id.teclaUno;
      Button teclaUno = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaUno == null) {
        break missingId;
      }

      id = R.id.textoNum;
      EditText textoNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textoNum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as layout.
      return new TecladoNumerosBinding((LinearLayout) rootView, layout, teclaCero, teclaCinco,
          teclaCuatro, teclaDelect, teclaDos, teclaNo, teclaNueve, teclaOcho, teclaOk, teclaPunto,
          teclaSeis, teclaSiete, teclaTres, teclaUno, textoNum);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
