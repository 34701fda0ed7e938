/*
 * Binds the views of the R.layout.teclado_letras layout to typed final fields, so callers can
 * reach each one without looking it up again. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id, casts it to its declared widget type and hands
 * all of them to the private constructor. Every field is set once and keeps the view object found
 * at bind time. A missing child ends bind with a NullPointerException naming the resource, so a
 * binding is either complete or never created.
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The class is final and
 * its only constructor is private, so instances come only from bind or the inflate overloads.
 */
public final class TecladoLetrasBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the incoming view to LinearLayout, so a layout with
   * another root type fails there with ClassCastException before any lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView, because bind fills it from the same cast of the
   * root view. So LinearLayout1 == getRoot() holds for every instance built by bind.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  /**
   * Each Button field below is found by the id of the same name, for example tecla0 from
   * R.id.tecla0, and stays the view found at bind time.
   */
  @NonNull
  public final Button tecla0;

  @NonNull
  public final Button tecla1;

  @NonNull
  public final Button tecla2;

  @NonNull
  public final Button tecla3;

  @NonNull
  public final Button tecla4;

  @NonNull
  public final Button tecla5;

  @NonNull
  public final Button tecla6;

  @NonNull
  public final Button tecla7;

  @NonNull
  public final Button tecla8;

  @NonNull
  public final Button tecla9;

  @NonNull
  public final Button teclaA;

  @NonNull
  public final Button teclaAceptar;

  @NonNull
  public final Button teclaB;

  @NonNull
  public final Button teclaC;

  @NonNull
  public final Button teclaCancelar;

  @NonNull
  public final Button teclaComa;

  @NonNull
  public final Button teclaD;

  @NonNull
  public final Button teclaE;

  /**
   * Declared as ImageButton rather than Button, matching the cast in bind. Changing the widget
   * type in the layout without changing this field makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton teclaEliminar;

  @NonNull
  public final Button teclaEspacio;

  @NonNull
  public final Button teclaF;

  @NonNull
  public final Button teclaG;

  @NonNull
  public final Button teclaH;

  @NonNull
  public final Button teclaI;

  @NonNull
  public final Button teclaJ;

  @NonNull
  public final Button teclaK;

  @NonNull
  public final Button teclaL;

  @NonNull
  public final Button teclaM;

  @NonNull
  public final Button teclaN;

  @NonNull
  public final Button teclaNN;

  @NonNull
  public final Button teclaNumerica;

  @NonNull
  public final Button teclaO;

  @NonNull
  public final Button teclaP;

  @NonNull
  public final Button teclaPunto;

  @NonNull
  public final Button teclaQ;

  @NonNull
  public final Button teclaR;

  @NonNull
  public final Button teclaS;

  @NonNull
  public final Button teclaT;

  @NonNull
  public final Button teclaU;

  @NonNull
  public final Button teclaV;

  @NonNull
  public final Button teclaW;

  @NonNull
  public final Button teclaX;

  @NonNull
  public final Button teclaY;

  @NonNull
  public final Button teclaZ;

  /**
   * The only EditText here and the last view bind looks up, so its absence is reported only when
   * every button before it was found.
   */
  @NonNull
  public final EditText texto;

  /**
   * Takes every view by position, and most parameters share the Button type. Swapping two
   * arguments in the bind call still compiles but silently crosses fields, so keep this parameter
   * order identical to the argument list in bind.
   */
  private TecladoLetrasBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Button tecla0, @NonNull Button tecla1, @NonNull Button tecla2,
      @NonNull Button tecla3, @NonNull Button tecla4, @NonNull Button tecla5,
      @NonNull Button tecla6, @NonNull Button tecla7, @NonNull Button tecla8,
      @NonNull Button tecla9, @NonNull Button teclaA, @NonNull Button teclaAceptar,
      @NonNull Button teclaB, @NonNull Button teclaC, @NonNull Button teclaCancelar,
      @NonNull Button teclaComa, @NonNull Button teclaD, @NonNull Button teclaE,
      @NonNull ImageButton teclaEliminar, @NonNull Button teclaEspacio, @NonNull Button teclaF,
      @NonNull Button teclaG, @NonNull Button teclaH, @NonNull Button teclaI, @NonNull Button teclaJ,
      @NonNull Button teclaK, @NonNull Button teclaL, @NonNull Button teclaM, @NonNull Button teclaN,
      @NonNull Button teclaNN, @NonNull Button teclaNumerica, @NonNull Button teclaO,
      @NonNull Button teclaP, @NonNull Button teclaPunto, @NonNull Button teclaQ,
      @NonNull Button teclaR, @NonNull Button teclaS, @NonNull Button teclaT, @NonNull Button teclaU,
      @NonNull Button teclaV, @NonNull Button teclaW, @NonNull Button teclaX, @NonNull Button teclaY,
      @NonNull Button teclaZ, @NonNull EditText texto) {
    this.rootView = rootView;
    this.LinearLayout1 = layout;
    this.tecla0 = tecla0;
    this.tecla1 = tecla1;
    this.tecla2 = tecla2;
    this.tecla3 = tecla3;
    this.tecla4 = tecla4;
    this.tecla5 = tecla5;
    this.tecla6 = tecla6;
    this.tecla7 = tecla7;
    this.tecla8 = tecla8;
    this.tecla9 = tecla9;
    this.teclaA = teclaA;
    this.teclaAceptar = teclaAceptar;
    this.teclaB = teclaB;
    this.teclaC = teclaC;
    this.teclaCancelar = teclaCancelar;
    this.teclaComa = teclaComa;
    this.teclaD = teclaD;
    this.teclaE = teclaE;
    this.teclaEliminar = teclaEliminar;
    this.teclaEspacio = teclaEspacio;
    this.teclaF = teclaF;
    this.teclaG = teclaG;
    this.teclaH = teclaH;
    this.teclaI = teclaI;
    this.teclaJ = teclaJ;
    this.teclaK = teclaK;
    this.teclaL = teclaL;
    this.teclaM = teclaM;
    this.teclaN = teclaN;
    this.teclaNN = teclaNN;
    this.teclaNumerica = teclaNumerica;
    this.teclaO = teclaO;
    this.teclaP = teclaP;
    this.teclaPunto = teclaPunto;
    this.teclaQ = teclaQ;
    this.teclaR = teclaR;
    this.teclaS = teclaS;
    this.teclaT = teclaT;
    this.teclaU = teclaU;
    this.teclaV = teclaV;
    this.teclaW = teclaW;
    this.teclaX = teclaX;
    this.teclaY = teclaY;
    this.teclaZ = teclaZ;
    this.texto = texto;
  }

  /**
   * Returns the same LinearLayout given to the constructor, with no new lookup; this is the view
   * to add to a parent or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static TecladoLetrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly. With attachToParent false, parent may be null and only affects how
   * layout parameters are built.
   */
  @NonNull
  public static TecladoLetrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent; bind needs that root as its starting view. parent is still passed so the
    // root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.teclado_letras, parent, false);
    // Adding the view here, after a detached inflate, attaches it to parent while root still
    // points at the layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and builds a new binding each time. Calling
   * it twice on the same view gives two bindings that share the same view objects.
   */
  @NonNull
  public static TecladoLetrasBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view NullPointerException below.
      LinearLayout layout = (LinearLayout) rootView;
      // id is overwritten before every lookup, so when a break leaves the block it still holds the
      // id of the view that was not found.
      id = R.id.tecla0;
      // findChildViewById searches below rootView. A view with the right id but a different class
      // passes the null check and then fails this cast with ClassCastException.
      Button tecla0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla0 == null) {
        break missingId;
      }

      id = R.id.tecla1;
      Button tecla1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla1 == null) {
        break missingId;
      }

      id = R.id.tecla2;
      Button tecla2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla2 == null) {
        break missingId;
      }

      id = R.id.tecla3;
      Button tecla3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla3 == null) {
        break missingId;
      }

      id = R.id.tecla4;
      Button tecla4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla4 == null) {
        break missingId;
      }

      id = R.id.tecla5;
      Button tecla5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla5 == null) {
        break missingId;
      }

      id = R.id.tecla6;
      Button tecla6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla6 == null) {
        break missingId;
      }

      id = R.id.tecla7;
      Button tecla7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla7 == null) {
        break missingId;
      }

      id = R.id.tecla8;
      Button tecla8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla8 == null) {
        break missingId;
      }

      id = R.id.tecla9;
      Button tecla9 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tecla9 == null) {
        break missingId;
      }

      id = R.id.teclaA;
      Button teclaA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaA == null) {
        break missingId;
      }

      id = R.id.teclaAceptar;
      Button teclaAceptar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaAceptar == null) {
        break missingId;
      }

      id = R.id.teclaB;
      Button teclaB = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaB == null) {
        break missingId;
      }

      id = R.id.teclaC;
      Button teclaC = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaC == null) {
        break missingId;
      }

      id = R.id.teclaCancelar;
      Button teclaCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaCancelar == null) {
        break missingId;
      }

      id = R.id.teclaComa;
      Button teclaComa = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaComa == null) {
        break missingId;
      }

      id = R.id.teclaD;
      Button teclaD = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaD == null) {
        break missingId;
      }

      id = R.id.teclaE;
      Button teclaE = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaE == null) {
        break missingId;
      }

      id = R.id.teclaEliminar;
      // The only ImageButton lookup; this cast must stay in step with the teclaEliminar field
      // type.
      ImageButton teclaEliminar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (teclaEliminar == null) {
        break missingId;
      }

      id = R.id.teclaEspacio;
      Button teclaEspacio = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaEspacio == null) {
        break missingId;
      }

      id = R.id.teclaF;
      Button teclaF = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaF == null) {
        break missingId;
      }

      id = R.id.teclaG;
      Button teclaG = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaG == null) {
        break missingId;
      }

      id = R.id.teclaH;
      Button teclaH = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaH == null) {
        break missingId;
      }

      id = R.id.teclaI;
      Button teclaI = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaI == null) {
        break missingId;
      }

      id = R.id.teclaJ;
      Button teclaJ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaJ == null) {
        break missingId;
      }

      id = R.id.teclaK;
      Button teclaK = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaK == null) {
        break missingId;
      }

      id = R.id.teclaL;
      Button teclaL = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaL == null) {
        break missingId;
      }

      id = R.id.teclaM;
      Button teclaM = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaM == null) {
        break missingId;
      }

      id = R.id.teclaN;
      Button teclaN = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaN == null) {
        break missingId;
      }

      id = R.id.teclaNN;
      Button teclaNN = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaNN == null) {
        break missingId;
      }

      id = R.id.teclaNumerica;
      Button teclaNumerica = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaNumerica == null) {
        break missingId;
      }

      id = R.id.teclaO;
      Button teclaO = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaO == null) {
        break missingId;
      }

      id = R.id.teclaP;
      Button teclaP = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaP == null) {
        break missingId;
      }

      id = R.id.teclaPunto;
      Button teclaPunto = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaPunto == null) {
        break missingId;
      }

      id = R.id.teclaQ;
      Button teclaQ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaQ == null) {
        break missingId;
      }

      id = R.id.teclaR;
      Button teclaR = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaR == null) {
        break missingId;
      }

      id = R.id.teclaS;
      Button teclaS = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaS == null) {
        break missingId;
      }

      id = R.id.teclaT;
      Button teclaT = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaT == null) {
        break missingId;
      }

      id = R.id.teclaU;
      Button teclaU = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaU == null) {
        break missingId;
      }

      id = R.id.teclaV;
      Button teclaV = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaV == null) {
        break missingId;
      }

      id = R.id.teclaW;
      Button teclaW = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaW == null) {
        break missingId;
      }

      id = R.id.teclaX;
      Button teclaX = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaX == null) {
        break missingId;
      }

      id = R.id.teclaY;
      Button teclaY = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaY == null) {
        break missingId;
      }

      id = R.id.teclaZ;
      Button teclaZ = (Button) ViewBindings.findChildViewById(rootView, id);
      if (teclaZ == null) {
        break missingId;
      }

      id = R.id.texto;
      EditText texto = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (texto == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here, and the local
      // layout holds the same object, so both the rootView and LinearLayout1 fields end up as the
      // root.
      return new TecladoLetrasBinding((LinearLayout) rootView, layout, tecla0, tecla1, tecla2,
          tecla3, tecla4, tecla5, tecla6, tecla7, tecla8, tecla9, teclaA, teclaAceptar, teclaB,
          teclaC, teclaCancelar, teclaComa, teclaD, teclaE, teclaEliminar, teclaEspacio, teclaF,
          teclaG, teclaH, teclaI, teclaJ, teclaK, teclaL, teclaM, teclaN, teclaNN, teclaNumerica,
          teclaO, teclaP, teclaPunto, teclaQ, teclaR, teclaS, teclaT, teclaU, teclaV, teclaW,
          teclaX, teclaY, teclaZ, texto);
    }
    // Runs only after a break, using the id left by the failed lookup; getResourceName gives the
    // fully qualified resource name. If teclaA and texto are both absent, only teclaA is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller that does not catch it crashes when the layout's ids
    // drift from these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
