/*
 * Shows a dialog for entering a new plantation zone, stores it in the local database and reloads
 * the caller's zone spinner. The constructor builds and shows the dialog at once, so creating the
 * object is enough to open it. The plantation spinner's listener keeps the chosen plantation id in
 * idPlantacion, and the accept button validates the fields, writes one INSERT through
 * BBDD.commitPoolUpdate, repopulates spinnerZona with the active zones and dismisses the dialog.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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

public class ZonaPlantacionDialog {
    private Context context;
    private Spinner spinnerZona;
    private Dialog dialog;
    private EditText tfCodigo;
    private EditText tfNombre;
    private Spinner spinnerPlantacion;
    private Spinner spinnerEstado;
    private Button btnAceptar;
    /**
     * Column 0 of the selected plantation's cursor row; stays null until the spinner reports a
     * selection.
     */
    private String idPlantacion;
    private int idTrabajador[];

    public ZonaPlantacionDialog(Context context, Spinner spinnerZona) {
       this.context = context;
       this.spinnerZona = spinnerZona;
       crearDialogo();
    }

    /**
     * Reads the user data first because the accept handler takes empId from idTrabajador[1].
     */
    public void crearDialogo() {
        idTrabajador = Util.recuperarDatosUsuario(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_registrar_zona);
        tfCodigo = (EditText) dialog.findViewById(R.id.tfCodigoZonaPlan);
        tfNombre = (EditText) dialog.findViewById(R.id.tfNombreZonaPlan);
        spinnerPlantacion = (Spinner) dialog.findViewById(R.id.spinnerPlantacionZonaPlan);
        spinnerEstado = (Spinner) dialog.findViewById(R.id.spinnerEstadoZonaPlan);
        btnAceptar = (Button) dialog.findViewById(R.id.btnAceptarZonaPlan);

        //Valores del Spinner Estado
        String[] estados = new String[]{"Activo", "Inactivo"};
        ArrayAdapter<String> spinnerEstadoAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, estados);
        spinnerEstadoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstado.setAdapter(spinnerEstadoAdapter);

        // Fills the plantation spinner from the Plantacion table, using _id as the key and nombre
        // as the text.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerPlantacion, "Plantacion", "_id", "nombre", context, null, "null", null, "Finca");
        spinnerPlantacion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Cursor item = (Cursor) parentView.getItemAtPosition(position);
                idPlantacion = item.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String zonaCodigo = tfCodigo.getText().toString().trim();
                String zonaNombre = tfNombre.getText().toString().trim();
                // "Activo" is stored as estId "1" and "Inactivo" as "0".
                String zonaEstado = spinnerEstado.getSelectedItem().toString().equals("Activo") ? "1" : "0";
                String empId = idTrabajador[1] + "";

                // An idPlantacion of "0" counts as no plantation chosen, and the dialog stays open
                // with an error alert.
                if (zonaCodigo.equals("") || zonaNombre.equals("") || idPlantacion.equals("0")){
                    Util.alert(context, "Error", "Faltan campos por llenar");
                }else{
                    // Detaches the current zone list before the new row is written, so the spinner
                    // is rebuilt from the table afterwards.
                    spinnerZona.setAdapter(null);

                    JSONObject columnasValues;
                    try {
                        columnasValues = new JSONObject();
                        // idTabla and sync start at 0 and erroSync starts empty for every zone
                        // created here.
                        columnasValues.put("idTabla", 0);
                        columnasValues.put("zonCodigo", zonaCodigo);
                        columnasValues.put("zonNombre", zonaNombre);
                        columnasValues.put("estId", zonaEstado);
                        columnasValues.put("empId", empId);
                        columnasValues.put("planId", idPlantacion);
                        columnasValues.put("sync", 0);
                        columnasValues.put("erroSync", "");
                        String sql = Util.CrearCadenaInsert(columnasValues, "ZonaPlantacion", null);

                        //Hacer commit a la base de datos local
                        ArrayList<String> arrayCadena = new ArrayList<>();
                        arrayCadena.add(sql);
                        // The INSERT is committed to the local database before the spinner query
                        // runs, so the new zone can appear in the list.
                        BBDD.commitPoolUpdate(arrayCadena, context);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only zones with estId=1 are listed, so a zone saved as Inactivo is stored
                    // but does not appear in spinnerZona.
                    Util.rellenarSpinnerPorSql(spinnerZona, "Select _id, idTabla, zonNombre as nombre, planId from ZonaPlantacion where estId=1", context);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard, using the button's window token, before the dialog
                    // is dismissed.
                    imm.hideSoftInputFromWindow(btnAceptar.getWindowToken(), 0);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
