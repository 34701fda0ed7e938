/*
 * Dialog for adding one SiembraPrograma entry from a name and an active/inactive state for the
 * logged-in worker. The constructor builds and shows the dialog at once. Pressing accept with a
 * non-empty name inserts the row, reloads the caller's spinner with this worker's entries, hides
 * the keyboard and closes the dialog.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class SiembraDialog {

    private Context context;

    private EditText tfSiembra;
    private Spinner spinnerEstado;
    private Button btnAceptar;

    private Dialog dialog;
    private Spinner spinnerSiembra;
    /**
     * Only index 1 is used, as empId both for the inserted row and for filtering the reloaded
     * spinner.
     */
    private int[] idTrabajador;

    public SiembraDialog(Context context, Spinner spinnerSiembra) {
        this.context = context;
        this.spinnerSiembra = spinnerSiembra;
        // The dialog is created and shown as part of construction, so creating the object is
        // enough to display it.
        crearDialogo();
    }

    public void crearDialogo(){
        // Obtiene los datos del trabajador que inicio sesión
        idTrabajador = Util.recuperarDatosUsuario(context);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_siembra);

        tfSiembra = (EditText) dialog.findViewById(R.id.tfSiembraDialog);
        spinnerEstado = (Spinner) dialog.findViewById(R.id.spinnerEstadoDialogSiembra);
        btnAceptar = (Button) dialog.findViewById(R.id.btnAceptarDialogSiembra);

        // Rellena el spinner de los estados
        String[] estados = {
                "Activo",
                "Inactivo"
        };
        ArrayAdapter adapterEstado = new ArrayAdapter(context, android.R.layout.simple_spinner_item, estados);
        adapterEstado.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstado.setAdapter(adapterEstado);

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // obtenemos los textos
                String tempSiembra = tfSiembra.getText().toString().trim();
                String tempEstId = (spinnerEstado.getSelectedItem().toString().equals("Activo")) ? "1" : "0";
                String tempEmpId = "" + idTrabajador[1];

                // An empty trimmed name shows an alert and leaves the dialog open without writing
                // anything.
                if(!tempSiembra.equals("")){
                    // The caller's adapter is removed before the insert and then replaced by the
                    // reload below.
                    spinnerSiembra.setAdapter(null);

                    JSONObject siembra = new JSONObject();
                    try {
                        siembra.put("idTabla", 0);
                        siembra.put("simNombre", tempSiembra);
                        siembra.put("estId", tempEstId);
                        siembra.put("empId", tempEmpId);
                        siembra.put("sync", 0);
                        siembra.put("erroSync","");

                        // New rows always get idTabla 0, while sync 0 and an empty erroSync are
                        // stored with them.
                        String sentencia = Util.CrearCadenaInsert(siembra, "SiembraPrograma",null);

                        ArrayList<String> pool = new ArrayList<>();
                        pool.add(sentencia);
                        BBDD.commitPoolUpdate(pool, context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The spinner is refilled with SiembraPrograma rows whose empId equals the
                    // current worker's id, using idTabla as the id column and simNombre as the
                    // shown text. This runs even when the insert threw a JSONException.
                    Util.rellenarSpinnerInicioVacioConNombre(spinnerSiembra, "SiembraPrograma", "idTabla", "simNombre", context, ""+idTrabajador[1], "empId", null, "-Selección-");

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Closes the soft keyboard opened for the name field before dismissing the
                    // dialog.
                    imm.hideSoftInputFromWindow(btnAceptar.getWindowToken(), 0);

                    dialog.dismiss();
                }else{
                    Util.alert(context,"Error", "El campo siembra está vacio");
                }
            }
        });

        dialog.show();
    }
}
