/*
 * Displays a titleless dialog with the dialogo_guardando_informacion layout as soon as it is
 * constructed. Its cerrarDialogo button only dismisses it, and no reference to the dialog is kept
 * after the constructor returns.
 */
package siam.sigaind.com.siiam.Industrial.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import siam.sigaind.com.siiam.R;

public class solicitudCentroAcopioDialogo {

    public solicitudCentroAcopioDialogo (Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogo_guardando_informacion);


        Button cerrar = dialog.findViewById(R.id.cerrarDialogo);
        cerrar.setOnClickListener( v -> {
            dialog.dismiss();
        } );

        dialog.show();

    }
}
