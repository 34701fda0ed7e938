/*
 * Binds the modal_editar_reporte_asistencia layout, whose root is a LinearLayout, to typed fields:
 * two buttons, two AutoCompleteTextView fields, three EditText fields, five TextViews and a nested
 * LinearLayout. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor and calls it only after every one of its thirteen lookups has returned a view, so no
 * public field of an instance is null. getRoot hands back the LinearLayout under which those
 * children were found.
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
import android.widget.TextView;

import siam.sigaind.com.siiam.R;

public final class ModalEditarReporteAsistenciaBinding {
   /**
    * Root of the inflated tree and the view every lookup in bind searches under; it can be read
    * only through getRoot.
    */
   private final LinearLayout rootView;

   public final Button btnAceptarLo;

   public final Button btnCancelarLo;

   public final EditText cantHorasEdit;

   public final EditText cantTotalEdit;

   public final AutoCompleteTextView cbmLaborEdit;

   public final AutoCompleteTextView cbmLoteEdit;

   public final TextView dateDisplay;

   /**
    * A nested LinearLayout inside the root, distinct from rootView; bind requires it like any
    * other child, so removing it from the layout makes bind throw.
    */
   public final LinearLayout linearLayout3;

   public final TextView textView3;

   public final TextView textView4;

   public final TextView textView7;

   public final TextView textView78;

   public final EditText tfFechaEdit;

   /**
    * Takes views that bind has already checked and stores them unchanged; it performs no null
    * checks of its own.
    */
   private ModalEditarReporteAsistenciaBinding(LinearLayout rootView, Button btnAceptarLo, Button btnCancelarLo, EditText cantHorasEdit, EditText cantTotalEdit, AutoCompleteTextView cbmLaborEdit, AutoCompleteTextView cbmLoteEdit, TextView dateDisplay, LinearLayout linearLayout3, TextView textView3, TextView textView4, TextView textView7, TextView textView78, EditText tfFechaEdit) {
      this.rootView = rootView;
      this.btnAceptarLo = btnAceptarLo;
      this.btnCancelarLo = btnCancelarLo;
      this.cantHorasEdit = cantHorasEdit;
      this.cantTotalEdit = cantTotalEdit;
      this.cbmLaborEdit = cbmLaborEdit;
      this.cbmLoteEdit = cbmLoteEdit;
      this.dateDisplay = dateDisplay;
      this.linearLayout3 = linearLayout3;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView7 = textView7;
      this.textView78 = textView78;
      this.tfFechaEdit = tfFechaEdit;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Same as the three-argument form with no parent and no attaching; the root then has no layout
    * params from a container until the caller adds it somewhere.
    */
   public static ModalEditarReporteAsistenciaBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot forced to false and attaches afterwards, so bind always receives
    * the inflated LinearLayout rather than the parent that inflate would return if it attached.
    * Passing parent still lets the root's layout attributes become layout params. With
    * attachToParent true and a null parent, addView throws a NullPointerException.
    */
   public static ModalEditarReporteAsistenciaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.modal_editar_reporte_asistencia, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Walks the thirteen ids in one fixed order, each lookup nested inside the success of the
    * previous one. id is updated before each lookup, so when a lookup returns null the code drops
    * to the throw with exactly that id. If, say, cbmLoteEdit is missing, dateDisplay and every
    * later view are never searched for and the message names cbmLoteEdit. A view with the expected
    * id but another class makes its cast throw ClassCastException instead.
    */
   public static ModalEditarReporteAsistenciaBinding bind(View rootView) {
      int id = R.id.btnAceptarLo;
      Button btnAceptarLo = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo != null) {
         id = R.id.btnCancelarLo;
         Button btnCancelarLo = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnCancelarLo != null) {
            id = R.id.cantHorasEdit;
            EditText cantHorasEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (cantHorasEdit != null) {
               id = R.id.cantTotalEdit;
               EditText cantTotalEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
               if (cantTotalEdit != null) {
                  id = R.id.cbmLaborEdit;
                  AutoCompleteTextView cbmLaborEdit = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
                  if (cbmLaborEdit != null) {
                     id = R.id.cbmLoteEdit;
                     AutoCompleteTextView cbmLoteEdit = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
                     if (cbmLoteEdit != null) {
                        id = R.id.dateDisplay;
                        TextView dateDisplay = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (dateDisplay != null) {
                           id = R.id.linearLayout3;
                           LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                           if (linearLayout3 != null) {
                              id = R.id.textView3;
                              TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (textView3 != null) {
                                 id = R.id.textView4;
                                 TextView textView4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (textView4 != null) {
                                    id = R.id.textView7;
                                    TextView textView7 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (textView7 != null) {
                                       id = R.id.textView78;
                                       TextView textView78 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (textView78 != null) {
                                          id = R.id.tfFechaEdit;
                                          EditText tfFechaEdit = (EditText)ViewBindings.findChildViewById(rootView, id);
                                          if (tfFechaEdit != null) {
                                             // The root is cast to LinearLayout; a root of any
                                             // other class throws ClassCastException here, after
                                             // all children were found.
                                             return new ModalEditarReporteAsistenciaBinding((LinearLayout)rootView, btnAceptarLo, btnCancelarLo, cantHorasEdit, cantTotalEdit, cbmLaborEdit, cbmLoteEdit, dateDisplay, linearLayout3, textView3, textView4, textView7, textView78, tfFechaEdit);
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
      }

      // Only reached after a failed lookup; the resource name of the missing id, in
      // package:id/name form, is appended to the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
