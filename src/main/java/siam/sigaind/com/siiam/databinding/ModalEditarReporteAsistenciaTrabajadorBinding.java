/*
 * Gives typed access to the views of the modal_editar_reporte_asistencia_trabajador layout: a
 * LinearLayout root holding two buttons, three AutoCompleteTextView fields, three EditText fields,
 * six TextViews and a nested LinearLayout. inflate builds the view tree and passes it to bind.
 * bind finds each of the fifteen children by id and calls the private constructor only once all
 * have been found, so an instance never has a null public field. The fields and lookup order match
 * those of ModalEditarReporteAsistenciaBinding with cbmTrabajadorEdit and textTraba added, but the
 * two are separate types bound to separate layouts.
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

public final class ModalEditarReporteAsistenciaTrabajadorBinding {
   /**
    * The inflated root; bind searches beneath it and getRoot returns it.
    */
   private final LinearLayout rootView;

   public final Button btnAceptarLo;

   public final Button btnCancelarLo;

   public final EditText cantHorasEdit;

   public final EditText cantTotalEdit;

   public final AutoCompleteTextView cbmLaborEdit;

   public final AutoCompleteTextView cbmLoteEdit;

   /**
    * Third AutoCompleteTextView, absent from ModalEditarReporteAsistenciaBinding; bind looks it up
    * right after cbmLoteEdit.
    */
   public final AutoCompleteTextView cbmTrabajadorEdit;

   public final TextView dateDisplay;

   public final LinearLayout linearLayout3;

   /**
    * Looked up between linearLayout3 and textView3; like every field, it must exist for bind to
    * succeed.
    */
   public final TextView textTraba;

   public final TextView textView3;

   public final TextView textView4;

   public final TextView textView7;

   public final TextView textView78;

   public final EditText tfFechaEdit;

   /**
    * Reachable only from bind, which has already rejected any missing view; the constructor copies
    * the sixteen references as given.
    */
   private ModalEditarReporteAsistenciaTrabajadorBinding(LinearLayout rootView, Button btnAceptarLo, Button btnCancelarLo, EditText cantHorasEdit, EditText cantTotalEdit, AutoCompleteTextView cbmLaborEdit, AutoCompleteTextView cbmLoteEdit, AutoCompleteTextView cbmTrabajadorEdit, TextView dateDisplay, LinearLayout linearLayout3, TextView textTraba, TextView textView3, TextView textView4, TextView textView7, TextView textView78, EditText tfFechaEdit) {
      this.rootView = rootView;
      this.btnAceptarLo = btnAceptarLo;
      this.btnCancelarLo = btnCancelarLo;
      this.cantHorasEdit = cantHorasEdit;
      this.cantTotalEdit = cantTotalEdit;
      this.cbmLaborEdit = cbmLaborEdit;
      this.cbmLoteEdit = cbmLoteEdit;
      this.cbmTrabajadorEdit = cbmTrabajadorEdit;
      this.dateDisplay = dateDisplay;
      this.linearLayout3 = linearLayout3;
      this.textTraba = textTraba;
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
    * No parent and no attaching; the caller must add getRoot() to a container itself.
    */
   public static ModalEditarReporteAsistenciaTrabajadorBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToRoot is always false in the inflate call, so the inflater returns the new root, not
    * the parent, and any attaching is done by addView afterwards. Passing a parent while
    * attachToParent is false still lets the root's layout attributes become layout params for that
    * parent. A null parent with attachToParent true fails at addView.
    */
   public static ModalEditarReporteAsistenciaTrabajadorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.modal_editar_reporte_asistencia_trabajador, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Runs fifteen lookups in a fixed order, each inside the null check of the one before, so the
    * first missing view ends the search. Before each lookup, id is set to the id being sought,
    * which leaves it naming the failed view when control falls out of the nesting. For example, if
    * textTraba is missing, the first ten lookups run, the tenth being textTraba itself, and the
    * message names textTraba. A view of the wrong class fails its cast with ClassCastException.
    */
   public static ModalEditarReporteAsistenciaTrabajadorBinding bind(View rootView) {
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
                        id = R.id.cbmTrabajadorEdit;
                        AutoCompleteTextView cbmTrabajadorEdit = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
                        if (cbmTrabajadorEdit != null) {
                           id = R.id.dateDisplay;
                           TextView dateDisplay = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (dateDisplay != null) {
                              id = R.id.linearLayout3;
                              LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (linearLayout3 != null) {
                                 id = R.id.textTraba;
                                 TextView textTraba = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (textTraba != null) {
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
                                                   // The only point where an instance is created; the
                                                   // root must be a LinearLayout or this cast throws.
                                                   return new ModalEditarReporteAsistenciaTrabajadorBinding((LinearLayout)rootView, btnAceptarLo, btnCancelarLo, cantHorasEdit, cantTotalEdit, cbmLaborEdit, cbmLoteEdit, cbmTrabajadorEdit, dateDisplay, linearLayout3, textTraba, textView3, textView4, textView7, textView78, tfFechaEdit);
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
         }
      }

      // Reached after any failed lookup; the message ends with the full resource name of the
      // missing id, in package:id/name form.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
