/*
 * Binds the modal_evaluacion_censo layout to public final fields: a LinearLayout root with two
 * buttons, three Spinners, a nested LinearLayout and two TextViews. Both inflate overloads hand
 * the inflated view to bind, which finds each child by id and calls the private constructor only
 * when all are present. The prompt field is filled from the root instead of a lookup, so prompt
 * and getRoot() give back the same LinearLayout object.
 */
package siam.sigaind.com.siiam.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import siam.sigaind.com.siiam.R;

public final class ModalEvaluacionCensoBinding {
   private final LinearLayout rootView;

   public final Button btnAceptarLo;

   public final Button btnCancelarLo;

   public final Spinner cmbEvaluacion;

   public final Spinner cmbMotiv;

   public final LinearLayout layoutControles;

   /**
    * The same object as rootView; bind assigns it from the root rather than finding it by id.
    */
   public final LinearLayout prompt;

   public final Spinner spinnerTipoControl;

   public final TextView textLinea;

   public final TextView textPalma;

   /**
    * Private; only bind calls it, after every looked-up view has proved non-null.
    */
   private ModalEvaluacionCensoBinding(LinearLayout rootView, Button btnAceptarLo, Button btnCancelarLo, Spinner cmbEvaluacion, Spinner cmbMotiv, LinearLayout layoutControles, LinearLayout prompt, Spinner spinnerTipoControl, TextView textLinea, TextView textPalma) {
      this.rootView = rootView;
      this.btnAceptarLo = btnAceptarLo;
      this.btnCancelarLo = btnCancelarLo;
      this.cmbEvaluacion = cmbEvaluacion;
      this.cmbMotiv = cmbMotiv;
      this.layoutControles = layoutControles;
      this.prompt = prompt;
      this.spinnerTipoControl = spinnerTipoControl;
      this.textLinea = textLinea;
      this.textPalma = textPalma;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ModalEvaluacionCensoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false and attaches by hand when asked, so bind always gets the new
    * root; a null parent with attachToParent true throws at addView.
    */
   public static ModalEvaluacionCensoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.modal_evaluacion_censo, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up eight ids in a fixed order, each nested in the success of the previous one. id names
    * the lookup in progress, so the exception reports the first missing view, for instance
    * cmbMotiv when that spinner is absent, and later ids are never searched. A view of an
    * unexpected class fails its cast with ClassCastException.
    */
   public static ModalEvaluacionCensoBinding bind(View rootView) {
      int id = R.id.btnAceptarLo;
      Button btnAceptarLo = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarLo != null) {
         id = R.id.btnCancelarLo;
         Button btnCancelarLo = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnCancelarLo != null) {
            id = R.id.cmbEvaluacion;
            Spinner cmbEvaluacion = (Spinner)ViewBindings.findChildViewById(rootView, id);
            if (cmbEvaluacion != null) {
               id = R.id.cmbMotiv;
               Spinner cmbMotiv = (Spinner)ViewBindings.findChildViewById(rootView, id);
               if (cmbMotiv != null) {
                  id = R.id.layoutControles;
                  LinearLayout layoutControles = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (layoutControles != null) {
                     // the root layout itself is the "prompt" view
                     LinearLayout prompt = (LinearLayout)rootView;
                     // Lookups resume after the root cast above, which throws ClassCastException
                     // before spinnerTipoControl is searched if the root is not a LinearLayout.
                     // prompt itself can never be the view named by the exception.
                     id = R.id.spinnerTipoControl;
                     Spinner spinnerTipoControl = (Spinner)ViewBindings.findChildViewById(rootView, id);
                     if (spinnerTipoControl != null) {
                        id = R.id.textLinea;
                        TextView textLinea = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (textLinea != null) {
                           id = R.id.textPalma;
                           TextView textPalma = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (textPalma != null) {
                              return new ModalEvaluacionCensoBinding((LinearLayout)rootView, btnAceptarLo, btnCancelarLo, cmbEvaluacion, cmbMotiv, layoutControles, prompt, spinnerTipoControl, textLinea, textPalma);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a lookup returned null; getResourceName gives the readable
      // package:id/name form of that id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
