/*
 * Holds typed references to the views of the modal_editar_ordenes_de_trabajo layout: a
 * ConstraintLayout holding two buttons, two AutoCompleteTextView fields, four EditText fields and
 * four TextView labels. Callers can inflate the layout through either inflate overload or pass an
 * already inflated view to bind. Both routes end in bind, which looks up every child by id and
 * only then calls the private constructor. Because an instance is built only at the end of bind,
 * no public view field is ever null. getRoot returns the same ConstraintLayout the children were
 * found under.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import siam.sigaind.com.siiam.R;

public final class ModalEditarOrdenesDeTrabajoBinding {
   /**
    * Top view of the inflated tree; it stays private and is reached only through getRoot, unlike
    * the child views, which are public final fields.
    */
   private final ConstraintLayout rootView;

   public final Button btnCancelar;

   public final Button btnEditar;

   public final AutoCompleteTextView cbmLabor;

   public final TextView labelLabor;

   public final TextView labelLote;

   public final TextView labelObservacion;

   public final EditText observacion;

   public final TextView textCantidad;

   public final EditText txtCantidad;

   public final EditText txtFecha;

   public final EditText txtFecha2;

   public final AutoCompleteTextView txtLote;

   /**
    * Private, so the only way to get an instance is through bind, which passes views it has
    * already checked for null; the constructor stores the references without checking them again.
    */
   private ModalEditarOrdenesDeTrabajoBinding(ConstraintLayout rootView, Button btnCancelar, Button btnEditar, AutoCompleteTextView cbmLabor, TextView labelLabor, TextView labelLote, TextView labelObservacion, EditText observacion, TextView textCantidad, EditText txtCantidad, EditText txtFecha, EditText txtFecha2, AutoCompleteTextView txtLote) {
      this.rootView = rootView;
      this.btnCancelar = btnCancelar;
      this.btnEditar = btnEditar;
      this.cbmLabor = cbmLabor;
      this.labelLabor = labelLabor;
      this.labelLote = labelLote;
      this.labelObservacion = labelObservacion;
      this.observacion = observacion;
      this.textCantidad = textCantidad;
      this.txtCantidad = txtCantidad;
      this.txtFecha = txtFecha;
      this.txtFecha2 = txtFecha2;
      this.txtLote = txtLote;
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
    * against any container and the caller must add getRoot() somewhere itself.
    */
   public static ModalEditarOrdenesDeTrabajoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Always inflates with attachToRoot false and then adds the view by hand, so bind receives the
    * inflated root rather than the parent that inflate returns when it attaches. Passing parent
    * still lets the root's layout attributes become layout params for that container. If
    * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    */
   public static ModalEditarOrdenesDeTrabajoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.modal_editar_ordenes_de_trabajo, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up the twelve child views in a fixed order, each only after the previous one was found,
    * and builds the binding only when all are present. The local id always holds the id of the
    * lookup that just ran, so a null result drops out of the nested ifs with that id and the
    * exception names the first missing view. For example, if txtFecha is absent, txtFecha2 and
    * txtLote are never looked up and the message ends with id/txtFecha. A view that has the right
    * id but a different class makes its cast throw ClassCastException.
    */
   public static ModalEditarOrdenesDeTrabajoBinding bind(View rootView) {
      int id = R.id.btnCancelar;
      Button btnCancelar = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar != null) {
         id = R.id.btnEditar;
         Button btnEditar = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnEditar != null) {
            id = R.id.cbmLabor;
            AutoCompleteTextView cbmLabor = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
            if (cbmLabor != null) {
               id = R.id.labelLabor;
               TextView labelLabor = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (labelLabor != null) {
                  id = R.id.labelLote;
                  TextView labelLote = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (labelLote != null) {
                     id = R.id.labelObservacion;
                     TextView labelObservacion = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (labelObservacion != null) {
                        id = R.id.observacion;
                        EditText observacion = (EditText)ViewBindings.findChildViewById(rootView, id);
                        if (observacion != null) {
                           id = R.id.textCantidad;
                           TextView textCantidad = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (textCantidad != null) {
                              id = R.id.txtCantidad;
                              EditText txtCantidad = (EditText)ViewBindings.findChildViewById(rootView, id);
                              if (txtCantidad != null) {
                                 id = R.id.txtFecha;
                                 EditText txtFecha = (EditText)ViewBindings.findChildViewById(rootView, id);
                                 if (txtFecha != null) {
                                    id = R.id.txtFecha2;
                                    EditText txtFecha2 = (EditText)ViewBindings.findChildViewById(rootView, id);
                                    if (txtFecha2 != null) {
                                       id = R.id.txtLote;
                                       AutoCompleteTextView txtLote = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
                                       if (txtLote != null) {
                                          // The root itself must be a ConstraintLayout; otherwise
                                          // this cast throws even though every child was found.
                                          return new ModalEditarOrdenesDeTrabajoBinding((ConstraintLayout)rootView, btnCancelar, btnEditar, cbmLabor, labelLabor, labelLote, labelObservacion, observacion, textCantidad, txtCantidad, txtFecha, txtFecha2, txtLote);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // readable package:id/name form, such as one ending in id/txtCantidad.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
