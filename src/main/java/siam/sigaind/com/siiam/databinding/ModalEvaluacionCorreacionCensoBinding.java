/*
 * Binds the modal_evaluacion_correacion_censo layout to public final fields: a LinearLayout root
 * with two buttons, an AutoCompleteTextView, three Spinners, two EditText fields and a nested
 * LinearLayout. Each inflate overload ends in bind, which searches for the children by id and
 * builds the instance only when all are found, so no public field is ever null. As in
 * ModalEvaluacionCensoBinding, prompt is filled from the root rather than by lookup. Here txtLinea
 * and txtPalma are EditTexts, where that class has the TextViews textLinea and textPalma.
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

import siam.sigaind.com.siiam.R;

public final class ModalEvaluacionCorreacionCensoBinding {
   private final LinearLayout rootView;

   public final Button btnAceptarLo;

   public final Button btnCancelarLo;

   public final AutoCompleteTextView cbmLotId;

   public final Spinner cmbEnfermedad;

   public final Spinner cmbEstadoEnfermedad;

   public final LinearLayout layoutControles;

   /**
    * Holds the root view itself, so it is the same object getRoot() returns; it is never looked up
    * by id.
    */
   public final LinearLayout prompt;

   public final Spinner spinnerTipoControl;

   public final EditText txtLinea;

   public final EditText txtPalma;

   /**
    * Private; bind is the only caller and passes only views it has already checked.
    */
   private ModalEvaluacionCorreacionCensoBinding(LinearLayout rootView, Button btnAceptarLo, Button btnCancelarLo, AutoCompleteTextView cbmLotId, Spinner cmbEnfermedad, Spinner cmbEstadoEnfermedad, LinearLayout layoutControles, LinearLayout prompt, Spinner spinnerTipoControl, EditText txtLinea, EditText txtPalma) {
      this.rootView = rootView;
      this.btnAceptarLo = btnAceptarLo;
      this.btnCancelarLo = btnCancelarLo;
      this.cbmLotId = cbmLotId;
      this.cmbEnfermedad = cmbEnfermedad;
      this.cmbEstadoEnfermedad = cmbEstadoEnfermedad;
      this.layoutControles = layoutControles;
      this.prompt = prompt;
      this.spinnerTipoControl = spinnerTipoControl;
      this.txtLinea = txtLinea;
      this.txtPalma = txtPalma;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ModalEvaluacionCorreacionCensoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToRoot is forced to false so that bind receives the inflated root. When attachToParent
    * is true, the root is added to parent afterwards, and a null parent then throws at addView.
    */
   public static ModalEvaluacionCorreacionCensoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.modal_evaluacion_correacion_censo, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Runs nine lookups in a fixed order, each inside the previous one's null check. id always
    * names the lookup just made, so if cmbEstadoEnfermedad were missing, the message would name it
    * and layoutControles and every later view would not be searched. A view of the wrong class
    * fails its cast with ClassCastException.
    */
   public static ModalEvaluacionCorreacionCensoBinding bind(View rootView) {
      int id = R.id.btnAceptarLo;
      Button btnAceptarLo = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo != null) {
         id = R.id.btnCancelarLo;
         Button btnCancelarLo = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnCancelarLo != null) {
            id = R.id.cbmLotId;
            AutoCompleteTextView cbmLotId = (AutoCompleteTextView)ViewBindings.findChildViewById(rootView, id);
            if (cbmLotId != null) {
               id = R.id.cmbEnfermedad;
               Spinner cmbEnfermedad = (Spinner)ViewBindings.findChildViewById(rootView, id);
               if (cmbEnfermedad != null) {
                  id = R.id.cmbEstadoEnfermedad;
                  Spinner cmbEstadoEnfermedad = (Spinner)ViewBindings.findChildViewById(rootView, id);
                  if (cmbEstadoEnfermedad != null) {
                     id = R.id.layoutControles;
                     LinearLayout layoutControles = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (layoutControles != null) {
                        // the root layout itself is the "prompt" view
                        LinearLayout prompt = (LinearLayout)rootView;
                        // Runs after the root cast above, which throws ClassCastException first if
                        // the root is not a LinearLayout.
                        id = R.id.spinnerTipoControl;
                        Spinner spinnerTipoControl = (Spinner)ViewBindings.findChildViewById(rootView, id);
                        if (spinnerTipoControl != null) {
                           id = R.id.txtLinea;
                           EditText txtLinea = (EditText)ViewBindings.findChildViewById(rootView, id);
                           if (txtLinea != null) {
                              id = R.id.txtPalma;
                              EditText txtPalma = (EditText)ViewBindings.findChildViewById(rootView, id);
                              if (txtPalma != null) {
                                 // The root is cast again here for rootView, so rootView and
                                 // prompt refer to the same object.
                                 return new ModalEvaluacionCorreacionCensoBinding((LinearLayout)rootView, btnAceptarLo, btnCancelarLo, cbmLotId, cmbEnfermedad, cmbEstadoEnfermedad, layoutControles, prompt, spinnerTipoControl, txtLinea, txtPalma);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup; the missing id is reported by its full package:id/name
      // resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
