/*
 * Wraps an inflated view tree and keeps a typed, non-null reference to each of 27 named views
 * inside it, plus the root. Callers either use inflate, which builds the tree from the layout and
 * passes it to bind, or call bind on a tree they already hold. bind looks the views up one by one
 * in a fixed order and only then calls the private constructor, so an instance exists only when
 * every view was found with the expected class. The fields point at the views of that tree, so
 * setting text or listeners through them changes the tree that getRoot returns.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import siam.sigaind.com.siiam.R;

/** Binds the views of the dialog that edits a pest census entry. */
public final class ModalEditarCensoPlagasBinding {
  /**
   * Root of the tree handed to bind, cast there to ConstraintLayout; it is private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the very view object found in the tree under the id of the same name.
   * It is never null once the object exists, since the constructor is reached only after all
   * lookups succeed.
   */
  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEditar;

  @NonNull
  public final EditText cantplaga;

  @NonNull
  public final TextView labelCantidad;

  @NonNull
  public final TextView labelCenso;

  @NonNull
  public final TextView labelHoja;

  @NonNull
  public final TextView labelLinea;

  @NonNull
  public final TextView labelLote;

  @NonNull
  public final TextView labelObservacion;

  @NonNull
  public final LinearLayout layoutEstacion;

  @NonNull
  public final LinearLayout layoutHoja;

  @NonNull
  public final LinearLayout layoutUbicacion;

  @NonNull
  public final EditText linea;

  @NonNull
  public final EditText observacion;

  @NonNull
  public final EditText palma;

  @NonNull
  public final Spinner spnEstado;

  @NonNull
  public final Spinner spnHoja;

  @NonNull
  public final Spinner spnPlaga;

  @NonNull
  public final Spinner spnUbicacion;

  @NonNull
  public final TextView textUbicacion;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textestacion;

  @NonNull
  public final EditText txtCenso;

  @NonNull
  public final EditText txtEstacion;

  /**
   * txtLote is the only AutoCompleteTextView here; if the layout turns it into a plain EditText,
   * the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView txtLote;

  /**
   * Private, so bind is the only caller; it assigns its arguments one to one and does no checking
   * of its own, relying on bind to have rejected nulls.
   */
  private ModalEditarCensoPlagasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelar, @NonNull Button btnEditar, @NonNull EditText cantplaga,
      @NonNull TextView labelCantidad, @NonNull TextView labelCenso, @NonNull TextView labelHoja,
      @NonNull TextView labelLinea, @NonNull TextView labelLote, @NonNull TextView labelObservacion,
      @NonNull LinearLayout layoutEstacion, @NonNull LinearLayout layoutHoja,
      @NonNull LinearLayout layoutUbicacion, @NonNull EditText linea, @NonNull EditText observacion,
      @NonNull EditText palma, @NonNull Spinner spnEstado, @NonNull Spinner spnHoja,
      @NonNull Spinner spnPlaga, @NonNull Spinner spnUbicacion, @NonNull TextView textUbicacion,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textestacion, @NonNull EditText txtCenso, @NonNull EditText txtEstacion,
      @NonNull AutoCompleteTextView txtLote) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEditar = btnEditar;
    this.cantplaga = cantplaga;
    this.labelCantidad = labelCantidad;
    this.labelCenso = labelCenso;
    this.labelHoja = labelHoja;
    this.labelLinea = labelLinea;
    this.labelLote = labelLote;
    this.labelObservacion = labelObservacion;
    this.layoutEstacion = layoutEstacion;
    this.layoutHoja = layoutHoja;
    this.layoutUbicacion = layoutUbicacion;
    this.linea = linea;
    this.observacion = observacion;
    this.palma = palma;
    this.spnEstado = spnEstado;
    this.spnHoja = spnHoja;
    this.spnPlaga = spnPlaga;
    this.spnUbicacion = spnUbicacion;
    this.textUbicacion = textUbicacion;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textestacion = textestacion;
    this.txtCenso = txtCenso;
    this.txtEstacion = txtEstacion;
    this.txtLote = txtLote;
  }

  /**
   * Returns the root given to bind, unchanged; after the one-argument inflate it has no parent
   * yet, so the caller must attach it, for example as a dialog's content view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater cannot build
   * LayoutParams from the root's layout_ attributes, so those are dropped.
   */
  @NonNull
  public static ModalEditarCensoPlagasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ModalEditarCensoPlagasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root rather than the parent, and
    // that root is the view bind must receive; a given parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.modal_editar_censo_plagas, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root with the LayoutParams the parent produced
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view in the order of the fields and returns a binding holding them. The local
   * id is written before each lookup, so after a break it still names the view that failed.
   */
  @NonNull
  public static ModalEditarCensoPlagasBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any failed lookup breaks out of it and skips the return, so control falls
    // through to the throw below; the only normal exit is that return.
    missingId: {
      id = R.id.btnCancelar;
      // findChildViewById searches the views below rootView, not rootView itself; a view with this
      // id but another class fails the cast with ClassCastException instead of the missing-view
      // error.
      Button btnCancelar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEditar;
      Button btnEditar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.cantplaga;
      EditText cantplaga = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cantplaga == null) {
        break missingId;
      }

      id = R.id.labelCantidad;
      TextView labelCantidad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCantidad == null) {
        break missingId;
      }

      id = R.id.labelCenso;
      TextView labelCenso = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCenso == null) {
        break missingId;
      }

      id = R.id.labelHoja;
      TextView labelHoja = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelHoja == null) {
        break missingId;
      }

      id = R.id.labelLinea;
      TextView labelLinea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLinea == null) {
        break missingId;
      }

      id = R.id.labelLote;
      TextView labelLote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLote == null) {
        break missingId;
      }

      id = R.id.labelObservacion;
      TextView labelObservacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelObservacion == null) {
        break missingId;
      }

      id = R.id.layoutEstacion;
      LinearLayout layoutEstacion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEstacion == null) {
        break missingId;
      }

      id = R.id.layoutHoja;
      LinearLayout layoutHoja = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHoja == null) {
        break missingId;
      }

      id = R.id.layoutUbicacion;
      LinearLayout layoutUbicacion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUbicacion == null) {
        break missingId;
      }

      id = R.id.linea;
      EditText linea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (linea == null) {
        break missingId;
      }

      id = R.id.observacion;
      EditText observacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (observacion == null) {
        break missingId;
      }

      id = R.id.palma;
      EditText palma = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (palma == null) {
        break missingId;
      }

      id = R.id.spnEstado;
      // Spinners are found like the rest; the binding sets no adapter or selection on them, it
      // only hands back the view.
      Spinner spnEstado = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnEstado == null) {
        break missingId;
      }

      id = R.id.spnHoja;
      Spinner spnHoja = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnHoja == null) {
        break missingId;
      }

      id = R.id.spnPlaga;
      Spinner spnPlaga = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnPlaga == null) {
        break missingId;
      }

      id = R.id.spnUbicacion;
      Spinner spnUbicacion = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spnUbicacion == null) {
        break missingId;
      }

      id = R.id.textUbicacion;
      TextView textUbicacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUbicacion == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      id = R.id.textestacion;
      TextView textestacion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textestacion == null) {
        break missingId;
      }

      id = R.id.txtCenso;
      EditText txtCenso = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtCenso == null) {
        break missingId;
      }

      id = R.id.txtEstacion;
      EditText txtEstacion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (txtEstacion == null) {
        break missingId;
      }

      // Only the first missing view in this order is reported: with both txtCenso and txtLote
      // absent, id keeps the txtCenso id and the later lookups never run.
      id = R.id.txtLote;
      AutoCompleteTextView txtLote = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLote == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a layout that lacks a child and
      // also has a non-ConstraintLayout root reports the missing child.
      return new ModalEditarCensoPlagasBinding((ConstraintLayout) rootView, btnCancelar, btnEditar,
          cantplaga, labelCantidad, labelCenso, labelHoja, labelLinea, labelLote, labelObservacion,
          layoutEstacion, layoutHoja, layoutUbicacion, linea, observacion, palma, spnEstado,
          spnHoja, spnPlaga, spnUbicacion, textUbicacion, textView1, textView3, textView4,
          textestacion, txtCenso, txtEstacion, txtLote);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, e.g.
    // siam.sigaind.com.siiam:id/btnEditar when btnEditar was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that full name, so the id to restore in the
    // layout can be read from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
