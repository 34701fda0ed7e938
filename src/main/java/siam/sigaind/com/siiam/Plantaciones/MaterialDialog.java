/*
 * Shows a small dialog for entering a new material's code, name and state, inserts it into the
 * Material table under the current user's empId, and reloads a spinner supplied by the caller. The
 * constructor builds and shows the dialog at once. Accepting with both text fields filled inserts
 * the row, refills the spinner, hides the keyboard and closes the dialog; with either field blank,
 * an alert is shown and the dialog stays open.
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

/**
 * Muestra ventana para capturar un nuevo material
 */
public class MaterialDialog {

    private Context context;
    private Spinner spinnerMaterial;
    private Dialog dialog;

    private EditText tfCodigo, tfNombre;
    private Spinner spinnerEstado;
    private Button btnAceptar;
    /**
     * User data read from Util each time the dialog is built; only element 1 is used, as empId for
     * the insert and as the filter for the spinner.
     */
    private int[] idTrabajador;

    /**
     * The caller's spinner is kept so it can be emptied and refilled after the insert.
     */
    public MaterialDialog(Context context, Spinner spinnerMaterial) {
        this.context = context;
        this.spinnerMaterial = spinnerMaterial;
        crearDialogo();
    }

    public void crearDialogo() {
        idTrabajador = Util.recuperarDatosUsuario(context);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_material);

        // Inicializamos los controles
        tfCodigo = dialog.findViewById(R.id.tfCodigo);
        tfNombre = dialog.findViewById(R.id.tfNombre);
        spinnerEstado = dialog.findViewById(R.id.spinnerEstado);
        btnAceptar = dialog.findViewById(R.id.btnAceptar);

        // The two fixed labels map to estId "1" for "Activo" and "0" for anything else.
        String[] estados = {"Activo", "Inactivo"};
        ArrayAdapter<String> adapterEstado = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, estados);
        adapterEstado.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstado.setAdapter(adapterEstado);

        // clic sobre botón aceptar
        // Guardamos el registro y actualizamos los datos del spinner
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codigo = tfCodigo.getText().toString().trim();
                String nombre = tfNombre.getText().toString().trim();
                String estId = spinnerEstado.getSelectedItem().toString().equals("Activo") ? "1" : "0";
                String empId = idTrabajador[1] + "";

                // Both values are trimmed first, so a field holding only spaces counts as empty.
                if (!codigo.equals("") && !nombre.equals("")) {
                    // The spinner loses its adapter before the insert and gets a new one from the
                    // refill below.
                    spinnerMaterial.setAdapter(null);
                    JSONObject obj = new JSONObject();
                    try {
                        // idTabla 0 and sync 0 are written together with the entered values; the
                        // SQL is built from these keys by Util.CrearCadenaInsert.
                        obj.put("idTabla", 0);
                        obj.put("matCodigo", codigo);
                        obj.put("matNombre", nombre);
                        obj.put("estId", estId);
                        obj.put("empId", empId);
                        obj.put("sync", 0);
                        obj.put("erroSync", "");

                        String sql = Util.CrearCadenaInsert(obj, "Material", null);

                        ArrayList<String> datos = new ArrayList<>();
                        datos.add(sql);
                        BBDD.commitPoolUpdate(datos, context);
                    } catch (JSONException e) {
                        // If building the JSON fails, nothing is inserted, but the spinner is
                        // still refilled and the dialog still closes.
                        e.printStackTrace();
                    }

                    // Refills the spinner from Material rows whose empId matches the user, showing
                    // matNombre with the "-Selección-" entry first.
                    Util.rellenarSpinnerInicioVacioConNombre(spinnerMaterial,
                            "Material",
                            "idTabla",
                            "matNombre", context, idTrabajador[1] + "", "empId", null, "-Selección-");

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden through the button's window token before the dialog
                    // that owns it is dismissed.
                    imm.hideSoftInputFromWindow(btnAceptar.getWindowToken(), 0);

                    dialog.dismiss();
                } else {
                    Util.alert(context, "Error", "Faltan campos por llenar");
                }
            }
        });

        dialog.show();
    }
}
