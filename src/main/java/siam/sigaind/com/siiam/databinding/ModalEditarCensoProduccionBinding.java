/*
 * Holds typed, non-null references to 18 views of an inflated tree and to its ConstraintLayout
 * root. inflate builds the tree from the layout and passes it to bind; bind may also be called on
 * an existing tree. bind checks each id in turn, starting with RacPint, and builds the object only
 * when every one resolves; otherwise it throws, naming the first absent id. Fields share the views
 * of that tree, so changes made through them show up under getRoot.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import siam.sigaind.com.siiam.R;

/** Binds the views of the dialog that edits a production census entry. */
public final class ModalEditarCensoProduccionBinding {
  /**
   * Reachable only via getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is the view object found under the id of the same name, not a copy, and
   * cannot be null in a constructed instance.
   */
  @NonNull
  public final EditText RacPint;

  @NonNull
  public final EditText RacVerdes;

  @NonNull
  public final EditText abortRaci;

  @NonNull
  public final EditText abortflores;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEditar;

  @NonNull
  public final EditText flores;

  @NonNull
  public final EditText linea;

  @NonNull
  public final EditText palma;

  /**
   * spnLote is the single Spinner in this binding; the other editable fields are EditText.
   */
  @NonNull
  public final Spinner spnLote;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView textView999;

  /**
   * Private, so every instance comes from bind after all 18 lookups succeeded; arguments are
   * stored as they arrive without further checks.
   */
  private ModalEditarCensoProduccionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText RacPint, @NonNull EditText RacVerdes, @NonNull EditText abortRaci,
      @NonNull EditText abortflores, @NonNull Button btnCancelar, @NonNull Button btnEditar,
      @NonNull EditText flores, @NonNull EditText linea, @NonNull EditText palma,
      @NonNull Spinner spnLote, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView9, @NonNull TextView textView99, @NonNull TextView textView999) {
    this.rootView = rootView;
    this.RacPint = RacPint;
    this.RacVerdes = RacVerdes;
    this.abortRaci = abortRaci;
    this.abortflores = abortflores;
    this.btnCancelar = btnCancelar;
    this.btnEditar = btnEditar;
    this.flores = flores;
    this.linea = linea;
    this.palma = palma;
    this.spnLote = spnLote;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.textView99 = textView99;
    this.textView999 = textView999;
  }

  /**
   * Hands back the root unchanged; a caller using inflate with attachToParent false still has to
   * place it in a window or parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so layout_ attributes on the root have no
   * parent to turn into LayoutParams.
   */
  @NonNull
  public static ModalEditarCensoProduccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalEditarCensoProduccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so root is the inflated view itself, which bind needs.
    // Attaching, when asked, is done by the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.modal_editar_censo_produccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each resource id into id just before its lookup, so a break leaves id naming the view
   * that was not found.
   */
  @NonNull
  public static ModalEditarCensoProduccionBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the return; the code after the block runs
    // only in that case.
    missingId: {
      id = R.id.RacPint;
      // The search covers descendants of rootView but not rootView; finding a view of a different
      // class makes the cast throw ClassCastException before the null check.
      EditText RacPint = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RacPint == null) {
        break missingId;
      }

      id = R.id.RacVerdes;
      EditText RacVerdes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (RacVerdes == null) {
        break missingId;
      }

      id = R.id.abortRaci;
      EditText abortRaci = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (abortRaci == null) {
        break missingId;
      }

      id = R.id.abortflores;
      EditText abortflores = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (abortflores == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEditar;
      Button btnEditar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.flores;
      EditText flores = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (flores == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
        break missingId;
      }

      id = R.id.spnLote;
      Spinner spnLote = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnLote == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 18 views were found, in this exact order.
      id = R.id.textView999;
      TextView textView999 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView999 == null) {
        break missingId;
      }

      // The root cast comes after every child was found, so a missing child is reported even if
      // the root is not a ConstraintLayout.
      return new ModalEditarCensoProduccionBinding((ConstraintLayout) rootView, RacPint, RacVerdes,
          abortRaci, abortflores, btnCancelar, btnEditar, flores, linea, palma, spnLote, textView1,
          textView2, textView3, textView4, textView5, textView9, textView99, textView999);
    }
    // Turns the stored id into its full resource name, e.g. siam.sigaind.com.siiam:id/spnLote if
    // spnLote was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the failure surfaces at bind time, with the layout id in
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
