/*
 * Records harvest labor into the local DetalleTemporalCosecha table and lets the user review, edit
 * and soft-delete what was saved. On the Registro tab the user picks a date, a lote, a wagon, a
 * leader and up to four labors, and fills worker slots through dialogs; each dialog stores one map
 * per slot in listAllTrabajadores. registrar then validates the line range, and guardarData turns
 * the slots into INSERT statements, sharing the racimos total among the workers of each of the
 * first three labors. The Consulta tab rebuilds a table from a joined query for the chosen lote
 * and date, and a long press on an unsynced row opens edit or delete dialogs that issue UPDATE
 * statements. A bound GPSTracker service supplies the coordinates stored with each insert.
 */
package siam.sigaind.com.siiam.Reportes;

import static siam.sigaind.com.siiam.General.Util.*;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Screen state lives in fields shared by the dialogs and listeners. Most listeners only write a
 * field, such as an id or a name, and a later button handler reads it, so saving uses whatever
 * selection was made last.
 */
public class ReporteTemporalCosecha extends AppCompatActivity {

    /**
     * idLote stays "0" until a lote is picked from the autocomplete, and dialogoTrabajador and
     * verRegistros test for that value before acting. laborUno to laborCuatro hold the _id of the
     * labor chosen in each main spinner. horas carries the hours last accepted for slot 1 and is
     * reused as the default in later worker dialogs.
     */
    private String idLote = "0", nombreLote, tractorId, vehId, nombreVagon, vagonId, racimos = "", horas = "",
            unidad = "", laborUno = "", laborDos = "", laborTres = "", laborCuatro = "";
    /**
     * traIdAut and traNombreAut hold the worker picked in whichever autocomplete dialog is open.
     * Both dialogs reset traIdAut to "" on opening, so an empty value means nothing was picked in
     * the current dialog. traNombreAut is the picked "nombre" column split on '-', with the code
     * at index 0 and the name at index 1.
     */
    private String traIdAut = "";
    private String[] traNombreAut;
    private EditText tfFecha;
    /**
     * Comma-separated labor id lists read from config keys 9 to 12; abrirRegistro uses them to
     * find which of the four labor groups an existing record belongs to.
     */
    private String Labor1, Labor2, Labor3, Labor4;
    private ArrayList<Trabajador> trabajadores;
    private Context context = this;
    // flag for GPS status
    boolean gps_enabled = false;
    /**
     * Set by the vehicle spinner that only the slot 4 dialog shows; copied into that slot's map as
     * vehTracId and vehiculo, and later inserted into the tractorId column.
     */
    private String vehTracId, nomVehiculo;
    private EditText tfTrabajadorUno, tfTrabajadorDos, tfTrabajadorTres, tfTrabajadorCuatro,
            tfTrabajadorUnoDos, tfTrabaLaborDosDos, tfTrabaLaborTresDos;
    /**
     * One map per filled worker slot, keyed by campoLabor: "1" and "11" for the first labor, "2"
     * and "22" for the second, "3" and "33" for the third, and "4" for the fourth.
     * addRegistroListaTrab replaces any map with the same slot key, so each slot holds at most one
     * entry and each of the first three labors has at most two workers.
     */
    private List<HashMap<String, String>> listAllTrabajadores = new ArrayList<HashMap<String, String>>();
    private HashMap<String, String> trabLabUno = new HashMap<String, String>(),
            trabLabDos = new HashMap<String, String>(), trabLabTres = new HashMap<String, String>(),
            trabLabCuatro = new HashMap<String, String>();
    /**
     * _id of the leader chosen in the supervisor spinner; 0 means none is chosen, and registrar
     * refuses to save in that case.
     */
    private int supIdC = 0;
    private TableLayout tabla;
    private TextView labelLineas;

    /**
     * Coordinates kept as text and concatenated directly into each INSERT, lon as the x column and
     * lat as the y column; they stay "0" until Distance runs after the GPS service binds.
     */
    private String lat = "0", lon = "0";

    /**
     * A static lock, so it is shared by every instance of this activity; Distance holds it while
     * it reads the bound service.
     */
    private static Object insLock = new Object();
    /**
     * Instantiated in onCreate only so that onStart can take its class for the bind Intent; the
     * location values come from gpsDatos instead.
     */
    private GPSTracker gps;
    private Context Ctx = this;
    /**
     * The service instance handed back by the binder in onServiceConnected; it is null until then,
     * and mBound records whether the connection is live.
     */
    GPSTracker gpsDatos;
    boolean mBound = false;
    Intent mServiceIntentGps;
    private ImageButton imageButtonEliminarTra1, imageButtonEliminarTra2,
            imageButtonEliminarTra3, imageButtonEliminarTra4, imageButtonEliminarTra5, imageButtonEliminarTra6,
            imageButtonEliminarTra7;
    /**
     * Builds the edit dialog for a row produced by consultarRegistros. It prefills lines, date,
     * worker, racimos and hours from the map, and preselects the labor, wagon and tractor spinners
     * through lookup queries. The registro map is changed in place only when Modificar passes
     * validation, and is then handed to actualizarRegistro.
     */
    @SuppressLint("SetTextI18n")
    private void abrirRegistro(HashMap<String, String> registro) {
        traIdAut = "";
        // tractorId is reset from the record, so if the tractor spinner never fires,
        // actualizarRegistro writes back the original value; selecting a tractor overwrites it.
        tractorId = registro.get("tractorId") != null ? registro.get("tractorId") : "";
        // A one-element array lets the anonymous spinner listeners below store the chosen labor
        // id, which the Modificar handler then reads.
        String[] laborFinal = new String[1];
        Dialog dialog = null;
        // The record's own date wins; the main date field is used only when the map has no fecha.
        String fecha = registro.get("fecha") != null ? registro.get("fecha") : tfFecha.getText().toString().trim();
        dialog = new Dialog(ReporteTemporalCosecha.this);
        dialog.setContentView(R.layout.dialog_lineas);
        dialog.setTitle("Editar Registro Trabajador: " + registro.get("traNombre"));
        TextView txtInicial = (TextView) dialog
                .findViewById(R.id.txtLineaInicial);
        TextView txtFinal = (TextView) dialog
                .findViewById(R.id.txtLineaFinal);
        txtInicial.setText("Linea Inicial: ");
        txtInicial.setHint("Linea Inicial");
        txtFinal.setText("Linea Final: ");
        txtFinal.setHint("Linea Final");
        EditText lineaInicial = (EditText) dialog
                .findViewById(R.id.tfLineaInicialDialog);
        lineaInicial.setText(registro.get("l1"));
        EditText lineaFinal = (EditText) dialog
                .findViewById(R.id.tfLineaFinalDialog);
        lineaFinal.setText(registro.get("l2"));
        EditText editFecha = (EditText) dialog
                .findViewById(R.id.tfFechaLabor);
        editFecha.setText(fecha);
        // Tapping the date field opens the shared date picker helper, which writes the chosen date
        // back into this dialog's field.
        editFecha.setOnClickListener(v13 -> obtenerFecha(editFecha,this));

        // The tractor block is shown only when the record carries a tractorId, so rows without
        // that value keep the layout hidden.
        if (!Objects.equals(registro.get("tractorId"), null)) {
            LinearLayout layoutVehiculo = (LinearLayout) dialog.findViewById(R.id.layoutVehiculo);
            layoutVehiculo.setVisibility(View.VISIBLE);
            Spinner spinnerVagon = (Spinner) dialog.findViewById(R.id.spinnerVagon_Dialg);

            // Config 110 can restrict tractors to a list of vehicle type ids; an empty value lists
            // every active vehicle.
            String idTipos = ValorConfig(this, "110");
            String sqlPre = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";
            if (!idTipos.equals("")) {
                sqlPre += " AND (id_tipo IN(" + idTipos + ")) ";
            }
            rellenarSpinnerPorSqlInicioVacio(spinnerVagon, sqlPre, ReporteTemporalCosecha.this);
            spinnerVagon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tractor id comes from the first cursor column and overwrites the value
                    // copied from the record.
                    tractorId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    tractorId = "0";
                }
            });
            //Selecciona por Default el tractor que viene en el registro
            sqlPre = "SELECT T.tractorId, V.placa FROM DetalleTemporalCosecha T ";
            sqlPre += "LEFT JOIN Vehiculos AS V ON T.tractorId= V._id ";
            // The preselect query joins the record's tractor to its plate, and
            // PosicionDefaultSppiner then places the spinner on that vehicle.
            sqlPre += "WHERE V._id =" + registro.get("tractorId");
            PosicionDefaultSppiner(spinnerVagon, ReporteTemporalCosecha.this, sqlPre);
        }
        // Verificamos labor primer campo
        String laborId = registro.get("labId");
        // Each config list is split on commas. For example, Labor1 "4,7" gives {"4","7"}, so a
        // record with labId "7" is matched in the first group.
        String[] labCampo1 = Labor1.split(",");
        String[] labCampo2 = Labor2.split(",");
        String[] labCampo3 = Labor3.split(",");
        String[] labCampo4 = Labor4.split(",");
        // These flags make the groups exclusive: a later group is searched only if no earlier one
        // matched. A labor id listed in two configs is therefore edited with the first matching
        // group's spinner.
        boolean campo1, campo2, campo3;
        campo1 = false;
        campo2 = false;
        campo3 = false;
        // Recorremos las labores para el spinner de labores - Labores 1
        if (labCampo1.length > 0) {
            // Every id in the group is compared with the record's labId, and a match fills and
            // preselects the dialog's single labor spinner.
            for (int i = 0; i < labCampo1.length; i++) {
                if (laborId.equals(labCampo1[i])) {
                    campo1 = true;
                    Spinner spinner2 = (Spinner) dialog
                            .findViewById(R.id.spinner_labor_v_Eliminar);
                    // Fills the dialog's labor spinner with the labors of config group 9, the same
                    // group that feeds the first main labor spinner.
                    rellenarSpinnerCosecha(spinner2, ReporteTemporalCosecha.this, "9");
                    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(
                                AdapterView<?> parent, View view,
                                int pos, long id) {
                            // Column 0 of the labor cursor is the labor _id that Modificar saves.
                            laborFinal[0] = ((Cursor) parent.getItemAtPosition(pos)).getString(0);
                        }

                        @Override
                        public void onNothingSelected(
                                AdapterView<?> parent) {
                            laborFinal[0] = "";
                        }
                    });
                    // Seleccionamos la labor por defecto
                    String sqlPre = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores ";
                    // Preselects the record's current labor by looking up its _id among active
                    // labors.
                    sqlPre += " WHERE _id = " + laborId + " AND (estId = 1)";
                    PosicionDefaultSppiner(spinner2,
                            ReporteTemporalCosecha.this, sqlPre);
                }
            }
        }
        // Fin de labores primer campo

        // Labores segundo campo
        if (campo1 == false) {
            // Searched only when the first group had no match.
            if (labCampo2.length > 0) {
                for (int i = 0; i < labCampo2.length; i++) {
                    if (laborId.equals(labCampo2[i])) {
                        campo2 = true;
                        // Recorremos las labores para el spinner de
                        // labores
                        Spinner spinner2 = (Spinner) dialog
                                .findViewById(R.id.spinner_labor_v_Eliminar);
                        // Same steps as the first group, using config group 10.
                        rellenarSpinnerCosecha(spinner2,ReporteTemporalCosecha.this,"10");
                        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view,
                                    int pos, long id) {
                                laborFinal[0] = ((Cursor) parent.getItemAtPosition(pos)).getString(0);

                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> parent) {
                                laborFinal[0] = "";
                            }
                        });
                        // Seleccionamos la labor por defecto
                        String sqlPre = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores ";
                        sqlPre += " WHERE _id = " + laborId
                                + " AND (estId = 1)";
                        PosicionDefaultSppiner(spinner2,
                                ReporteTemporalCosecha.this, sqlPre);
                    }
                }
            }
        }
        // Labores tercer campo
        if (campo1 == false && campo2 == false) {
            // Searched only when neither earlier group matched.
            if (labCampo3.length > 0) {
                for (int i = 0; i < labCampo3.length; i++) {
                    if (laborId.equals(labCampo3[i])) {
                        campo3 = true;
                        // Recorremos las labores para el spinner de
                        // labores
                        Spinner spinner2 = (Spinner) dialog
                                .findViewById(R.id.spinner_labor_v_Eliminar);
                        // Same steps, using config group 11.
                        rellenarSpinnerCosecha(spinner2,ReporteTemporalCosecha.this,"11");
                        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view,
                                    int pos, long id) {
                                laborFinal[0] = ((Cursor) parent.getItemAtPosition(pos)).getString(0);

                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> parent) {
                                laborFinal[0] = "";
                            }
                        });
                        // Seleccionamos la labor por defecto
                        String sqlPre = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores ";
                        sqlPre += " WHERE _id = " + laborId
                                + " AND (estId = 1)";
                        PosicionDefaultSppiner(spinner2,
                                ReporteTemporalCosecha.this, sqlPre);
                    }
                }
            }
        }
        // Labores cuarto campo
        if (campo1 == false && campo2 == false && campo3 == false) {
            // Last group; no flag is needed because nothing is searched after it.
            if (labCampo4.length > 0) {
                for (int i = 0; i < labCampo4.length; i++) {
                    if (laborId.equals(labCampo4[i])) {
                        // Recorremos las labores para el spinner de
                        // labores
                        Spinner spinner2 = (Spinner) dialog
                                .findViewById(R.id.spinner_labor_v_Eliminar);
                        // Same steps, using config group 12.
                        rellenarSpinnerCosecha(spinner2,ReporteTemporalCosecha.this,"12");
                        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> parent, View view,
                                    int pos, long id) {
                                laborFinal[0] = ((Cursor) parent.getItemAtPosition(pos)).getString(0);

                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> parent) {
                                laborFinal[0] = "";
                            }
                        });
                        // Seleccionamos la labor por defecto
                        String sqlPre = "SELECT _id,labCodigo ||' - '|| labNombre AS nombre FROM Labores ";
                        sqlPre += " WHERE _id = " + laborId
                                + " AND (estId = 1)";
                        PosicionDefaultSppiner(spinner2,
                                ReporteTemporalCosecha.this, sqlPre);
                    }
                }
            }
        }

        // Inicio vehiculo
        Spinner spinnerVagon = (Spinner) dialog.findViewById(R.id.spinnerVagon);
        // The wagon spinner filters vehicle types by config 109, the same filter as the wagon
        // spinner on the main screen built in iniUi.
        String idTipos = ValorConfig(this, "109");
        String sqlPre = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";
        if (!idTipos.equals("")) {
            sqlPre += " AND (id_tipo IN(" + idTipos + ")) ";
        }
        rellenarSpinnerPorSqlInicioVacio(spinnerVagon, sqlPre, ReporteTemporalCosecha.this);
        spinnerVagon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // vagonId is written only by this listener pair; actualizarRegistro stores it in
                // the vagon column.
                vagonId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                vagonId = "0";
            }
        });
        //Selecciona por Default el vagon que viene en el registro
        sqlPre = "SELECT T.vagon, V.placa FROM DetalleTemporalCosecha T ";
        sqlPre += "LEFT JOIN Vehiculos AS V ON T.vagon= V._id ";
        sqlPre += "WHERE V._id =" + registro.get("vagonId");
        // Preselects the record's wagon by its vehicle _id.
        PosicionDefaultSppiner(spinnerVagon, ReporteTemporalCosecha.this, sqlPre);

        // Cleared again so that the Modificar handler can tell whether a new worker was picked in
        // this dialog.
        traIdAut = "";
        AutoCompleteTextView muTrabajador = (AutoCompleteTextView) dialog.findViewById(R.id.spinner_trab);
        autocompTrabajador(muTrabajador, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        muTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
                traIdAut = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                traNombreAut = cursor.getString(cursor.getColumnIndexOrThrow("nombre")).split("-");
            }
        });
        //Seleccionamos el trabajador por default
        muTrabajador.setText(registro.get("traCodigo") + " - " + registro.get("traNombre"));
        EditText racimos = (EditText) dialog.findViewById(R.id.tfRacimos);
        racimos.setText(registro.get("racimos") + "");

        EditText horas = (EditText) dialog.findViewById(R.id.tfHoras);
        horas.setText(registro.get("horas") + "");
        Button addOperacion = (Button) dialog
                .findViewById(R.id.btnAceptar_dialog_registrar);
        addOperacion.setText("Modificar");
        Dialog finalDialog = dialog;
        addOperacion.setOnClickListener(v -> {
            // Each value falls back to the original record unless a new worker or labor was chosen
            // here; indexes 0 and 1 of traNombreAut are the code and the name.
            String trabId = !traIdAut.equals("") ? traIdAut : registro.get("traId");
            String codigoTrab = !traIdAut.equals("") ? traNombreAut[0] : registro.get("traCodigo");
            String trabNombre = !traIdAut.equals("") ? traNombreAut[1] : registro.get("traNombre");
            String laborMod = !laborFinal[0].equals("") ? laborFinal[0] : registro.get("labId");
            String racimo = racimos.getText().toString().trim();
            String fecha1 = editFecha.getText().toString();
            // Saving requires racimos text and a worker id; hours and lines may be left empty.
            if ((racimo.length() > 0) && (!trabId.equals(""))) {
                String hora = horas.getText().toString().trim();
                // HashMap.replace only overwrites keys that already exist. Every key used here was
                // put by consultarRegistros, so all of them are updated.
                registro.replace("labId", laborMod);
                registro.replace("traId", trabId);
                registro.replace("traCodigo", codigoTrab);
                registro.replace("traNombre", trabNombre);
                registro.replace("racimos", racimo);
                registro.replace("fecha", fecha1);
                registro.replace("horas", hora);
                registro.replace("l1", lineaInicial.getText().toString());
                registro.replace("l2", lineaFinal.getText().toString());

                // actualizarRegistro closes the dialog only when the update is written.
                actualizarRegistro(registro, finalDialog);
            } else {
                // When validation fails, neither the map nor the database is changed and the
                // dialog stays open.
                alert(this, "Alert", "Por favor ingrese trabajador, racimos y unidad.");
            }
        }); // fin boton aceptar
        Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar_dialog_registrar);
        btnCancelar.setOnClickListener(v -> {
                    finalDialog.dismiss();
                }

        );
        dialog.show();

    }


    /**
     * Rejects the edit when another active row for the same worker, labor, date and lote overlaps
     * the new line range. Otherwise it rewrites the row and marks it for sync again.
     */
    @SuppressLint("SetTextI18n")
    private void actualizarRegistro(HashMap<String, String> registro, Dialog dialog) {
        ArrayList<String> SQL = new ArrayList<String>();
        int usuarioId = recuperarIdTrabajador(this);
        String id = registro.get("id");
        String traId = registro.get("traId");
        String labId = registro.get("labId");
        String racimos = registro.get("racimos");
        String fecha = registro.get("fecha");
        String lineaInicial = registro.get("l1");
        String lineaFinal = registro.get("l2");
        String horas = registro.get("horas");
        int usuario = recuperarIdTrabajador(this);
        String fechaActualiza = fechaActual();
        // Validamos si la labor esta repetida
        boolean repetido = validarRegRepetidoId(registro, lineaInicial, lineaFinal);
        if (repetido) {
            Util.alert(ReporteTemporalCosecha.this, "Alerta", "Este trabajador ya esta agregado para la misma fecha y labor.");
            // On a duplicate the edit dialog stays open so the user can change the lines; only the
            // table behind it is refreshed.
            verRegistros();
        } else {
            // Text values go through textoSql and line numbers through numeroSql; traId, vagonId
            // and tractorId are wrapped in quotes directly, and labId and id are inserted bare.
            String sql = "UPDATE DetalleTemporalCosecha SET fecha=" + textoSql(fecha)
                    + ", traId='" + traId + "',"
                    + " lineaInicial=" + numeroSql(lineaInicial) + ", lineaFinal=" + numeroSql(lineaFinal)
                    + ", usuUpdate = " + usuario + ", fechaUpdate ='" + fechaActualiza + "', ";

            // sync=0 flags the row as not synchronized, which also makes it show as "No" in the
            // table and brings back its long-press menu.
            sql += "racimos=" + textoSql(racimos) + ", horas=" + textoSql(horas)
                    + ",  sync=0, vagon ='" + vagonId + "',tractorId ='" + tractorId + "',labId = " + labId + " WHERE _id=" + id;
            System.out.println("SQL UPDATE " + sql);
            SQL.add(sql);
            BBDD.commitPoolUpdate(SQL, ReporteTemporalCosecha.this);
            Toast.makeText(ReporteTemporalCosecha.this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            // Reloads the table so the edited values and the new sync state appear.
            verRegistros();
        }
    }


    // Array list que almacena todas las labores asignadas con su trabajador
    private void addRegistroListaTrab(HashMap<String, String> registro) {
        //Primero eliminamos el dato anterior para poder actualizar
        for (int i = 0; i < listAllTrabajadores.size(); i++) {
            // Any existing map for the same slot is dropped first, so filling a slot again
            // replaces its worker instead of adding a second one. For example, choosing a new
            // worker for slot "2" leaves exactly one "2" entry.
            if (listAllTrabajadores.get(i).get("campoLabor").equals(registro.get("campoLabor"))) {
                listAllTrabajadores.remove(i);
            }
        }
        // Appended at the end, so list order follows the order in which slots were last filled;
        // guardarData inserts each labor's workers in that order.
        listAllTrabajadores.add(registro);
    }


    /**
     * Appends one table row whose cells follow the campos order, which must match the header row
     * kept as the table's first child. The row id is the record's database _id, and only rows
     * shown as unsynced get the long-press menu for editing or deleting.
     */
    private void agregarFilaTabla(HashMap<String, String> registro) {
        String[] campos = new String[]{
                "traCodigo",
                "traNombre",
                "racimos",
                "l1",
                "l2",
                "labNombre",
                "vagonPlaca",
                "tractorPlaca",
                "fecha",
                "sync"};

        TableRow.LayoutParams lp = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(this);
        row.setLayoutParams(lp);
        lp = new TableRow.LayoutParams();

        for (int i = 0; i < campos.length; i++) {
            String campo = campos[i];
            TextView tv = new TextView(this);
            // String.valueOf shows a missing key as the text "null" instead of failing.
            tv.setText(String.valueOf(registro.get(campo)));
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTypeface(Typeface.SERIF);
            tv.setTextAppearance(this, R.style.tabla_contenido);
            tv.setBackgroundResource(R.drawable.cell_shape);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            row.addView(tv, lp);
        }
        // requireNonNull makes a missing id fail here, and the value must parse as an int for
        // setId.
        row.setId(Integer.parseInt(Objects.requireNonNull(registro.get("id"))));
        // sync holds "No", "Si" or "Error" as set by consultarRegistros; only "No" rows can still
        // be changed from the table.
        if (registro.get("sync") == "No") {
            row.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    opcionDialog(registro);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            }); // Fin On Long Click
        } // Fin validación datos sincronizados

        tabla.addView(row);
    }

    /**
     * Loads the active, ticket-free rows for the current lote and the date in the main date field,
     * optionally for one worker only. It adds a table row for each one and writes the row count
     * and the racimos sum into the two summary labels.
     */
    private void consultarRegistros(String traId) {
        String myFecha = tfFecha.getText().toString().trim();
        // Column positions matter: the loop below reads item[0] to item[18] by index, so adding or
        // reordering select columns must be mirrored in the registro.put calls. The LEFT JOINs
        // keep rows that have no tractor or wagon and show them as '-'.
        String sqlAp = "SELECT D._id, D.idTabla, D.fecha, T._id as traId, T.traNombre, L._id as labId, L.labNombre, D.lotId, "
                + "COALESCE(D.racimos,0) as racimos,  D.sync,TR._id as tractorId, "
                + "COALESCE(VA.placa,'-') AS vagonPlaca , COALESCE(VA._id, 0) as vagonId, " +
                "T.traCodigo, " +
                "SUP.traNombre as supervisor, " +
                " D.lineaInicial, D.lineaFinal, D.horas, COALESCE(TR.placa,'-') AS tractorPlaca " + " "
                + "FROM DetalleTemporalCosecha D " + " "
                + " JOIN Trabajadores T ON T._id = D.traId "
                + " JOIN Labores L ON L._id = D.labId "

                + " LEFT JOIN Vehiculos TR ON TR._id = D.tractorId "
                + " LEFT JOIN Vehiculos VA ON VA._id = D.vagon "
                + " LEFT JOIN Trabajadores SUP ON SUP._id = D.supId "
                + " WHERE D.lotId = " + idLote + " AND fecha = " + textoSql(myFecha) + " ";

        // Rows soft-deleted by eliminarRegistro have estId 0 and are left out, and rows tied to a
        // ticket detail are excluded as well.
        sqlAp += " AND (D.estId = 1 OR D.estId IS NULL) ";
        sqlAp += " AND (D.tiqDetalleID =0 OR D.tiqDetalleID IS NULL) ";
        // A null or "" traId lists every worker; verRegistros passes "" until a worker is picked
        // in its filter.
        if (traId != null && !traId.equals("")) {
            sqlAp += " AND D.traId = " + numeroSql(traId) + " ";
        }
        // 19 is the number of columns ejecutarSQL reads from each row.
        ArrayList<String[]> dataReg = ejecutarSQL(this, sqlAp, 19);
        int cantrac;
        cantrac = 0;
        if (dataReg.size() > 0) {
            for (String[] item : dataReg) {
                String sync;
                String eco = item[11];
                // sync 0 shows as "No", 1 as "Si", and any other value as "Error".
                sync = (parseInt(item[9], ReporteTemporalCosecha.this) == 0) ? "No" : (parseInt(item[9], ReporteTemporalCosecha.this) == 1) ? "Si" : "Error";
                HashMap<String, String> registro = new HashMap<String, String>();
                registro.put("labId", item[5]);
                registro.put("lotId", item[7]);
                registro.put("traId", item[3]);
                registro.put("traCodigo", item[13]);
                registro.put("traNombre", item[4]);
                registro.put("racimos", item[8]);
                registro.put("l1", item[15]);
                registro.put("l2", item[16]);
                registro.put("horas", item[17]);
                registro.put("labNombre", item[6]);
                registro.put("vagonPlaca", item[11]);
                registro.put("tractorPlaca", item[18]);
                registro.put("tractorId", item[10]);
                registro.put("vagonId", item[12]);
                registro.put("lider", item[14]);
                registro.put("fecha", item[2]);
                registro.put("sync", sync);
                registro.put("id", item[0]);
                agregarFilaTabla(registro);
                // Running racimos total: rows with 5, 6 and 4 racimos make the sum label show 15
                // and the count label show 3.
                cantrac += parseInt(item[8], ReporteTemporalCosecha.this);
            }
        }
        TextView cant = (TextView) this.findViewById(R.id.sumap);
        TextView loterosSum = (TextView) this.findViewById(R.id.SumadoRepor);
        cant.setText(dataReg.size() + "");
        loterosSum.setText(cantrac + "");
    }

    /**
     * Asks for confirmation, then marks the row with estId 0 and sync 0 instead of deleting it, so
     * the change can be synchronized and consultarRegistros stops listing the row.
     */
    private void eliminarRegistro(HashMap<String, String> registro) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmacion");
        alertDialogBuilder.setMessage("¿Está seguro de eliminar el registro del trabajador " + registro.get("traNombre") + "?");
        alertDialogBuilder.setPositiveButton("Si",
                (arg0, arg1) -> {

                    int usuario = recuperarIdTrabajador(this);
                    String fechaActualiza = fechaActual();
                    ArrayList<String> SQL = new ArrayList<String>();
                    String sql = "UPDATE DetalleTemporalCosecha SET estId = 0, sync=0, usuUpdate = "
                            + usuario + ", fechaUpdate ='" + fechaActualiza + "' ";
                    sql += "WHERE _id = " + registro.get("id");
                    SQL.add(sql);
                    BBDD.commitPoolUpdate(SQL, context);
                    Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();
                    arg0.dismiss();
                    // Refreshing the table removes the deleted row from view.
                    verRegistros();
                });
        alertDialogBuilder.setNegativeButton("No",
                (dialog, id) -> dialog.dismiss());

        alertDialogBuilder.show();
    }

    /**
     * Sets up a two-tab TabHost over views already in the layout, so it must run after
     * setContentView. Switching to the Consulta tab reloads the table every time.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void crearTabs() {
        Resources res = getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tv_tab_r);
        spec.setIndicator("Registro", res.getDrawable(R.drawable.ic));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.viewRegistros);
        spec.setIndicator("Consulta", res.getDrawable(R.drawable.ic_info_black));
        tabs.addTab(spec);
        tabs.setCurrentTab(0);
        tabs.setOnTabChangedListener(tabId -> {
            if (tabId.equals("mitab2"))
                verRegistros();
        });

    }

    /**
     * Opens the worker picker for one slot. objEditText is the field that shows the result,
     * campoLabor is the slot key stored in listAllTrabajadores, and laborId is the labor chosen
     * when the field was tapped. Accept stores a new slot map and closes the dialog. The dialog is
     * shown only if a date and a lote are set, although its listeners are wired either way.
     */
    @SuppressLint("SetTextI18n")
    public void dialogoTrabajador(EditText objEditText, int campoLabor, String laborId) {
        traIdAut = "";
        Dialog dialog = null;
        dialog = new Dialog(ReporteTemporalCosecha.this);
        dialog.setContentView(R.layout.dialog_trabajador);
        // The layout's own worker field and buttons are hidden; the autocomplete and the shared
        // accept and cancel buttons are used instead.
        for (int id : new int[]{R.id.tfTrabajador, R.id.btnAgregarTra, R.id.btnCancelarTra}) dialog.findViewById(id).setVisibility(View.GONE);
        dialog.setTitle("Agregar Trabajador");
        // Recuperamos el trabajador seleccionado
        HashMap<String, String> trabSelect = findRegistroListaLabor(campoLabor);
        //Si el campo 4 se muestra el spinner de vehiculo
        if (campoLabor == 4) {
            // Only slot 4 asks for a tractor, listing vehicles whose types are in config 110.
            LinearLayout layoutVagon = (LinearLayout) dialog.findViewById(R.id.trabVehiculo);
            layoutVagon.setVisibility(View.VISIBLE);
            Spinner spinnerVagon = (Spinner) dialog.findViewById(R.id.spinnerVagon_Dialg);
            String idTipos = ValorConfig(this, "110");
            String sqlPre = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";
            if (!idTipos.equals("")) {
                sqlPre += " AND (id_tipo IN(" + idTipos + ")) ";
            }
            rellenarSpinnerPorSqlInicioVacio(spinnerVagon, sqlPre, ReporteTemporalCosecha.this);
            spinnerVagon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // vehTracId and nomVehiculo are activity fields, so a tractor chosen in an
                    // earlier slot 4 dialog stays set until this spinner fires again.
                    vehTracId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                    nomVehiculo = ((Cursor) adapterView.getItemAtPosition(i)).getString(1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    vehTracId = "";
                    nomVehiculo = "";
                }
            });

        }
        // Config 141 is passed to autocompConWhereConcat as an extra filter for the worker list.
        String trabLabConcat = ValorConfig(this, "141");
        AutoCompleteTextView muTrabajador = (AutoCompleteTextView) dialog.findViewById(R.id.spinner_trab);
        autocompConWhereConcat(muTrabajador, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", trabLabConcat);
        muTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
                traIdAut = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                traNombreAut = cursor.getString(cursor.getColumnIndexOrThrow("nombre")).split("-");
            }
        });
        //Seleccionamos el trabajador por default
        if (trabSelect.size() > 0) {
            // A slot that is already filled reopens with its worker and hours shown, but traIdAut
            // is still empty, so Accept needs the worker to be picked from the list again.
            muTrabajador.setText(trabSelect.get("traCodigo") + " - " + trabSelect.get("traNombre"));
        }
        EditText tfHoras = (EditText) dialog.findViewById(R.id.tfHoras);
        // A new slot starts with the hours last accepted for slot 1, which are "" until slot 1 is
        // first accepted.
        if (trabSelect.size() > 0) {
            tfHoras.setText(trabSelect.get("horas"));
        } else {
            tfHoras.setText(horas);
        }
        Dialog finalDialog = dialog;
        ((Button) dialog.findViewById(R.id.btnAceptar_dialog_registrar)).setOnClickListener(
                v -> {
                    // Only slot 1 updates the shared hours default, and a blank entry is
                    // remembered as "1".
                    if (campoLabor == 1) {
                        horas = tfHoras.getText().toString().trim();
                        horas = (horas.equals("")) ? "1" : horas;
                    }
                    String hor = tfHoras.getText().toString().trim();
                    // Both a picked worker and an hours value are required. Otherwise each missing
                    // field gets the required-field error and the dialog stays open.
                    if (hor.length() > 0 && !traIdAut.equals("")) {
                        HashMap<String, String> registro = new HashMap<String, String>();
                        registro.put("traId", traIdAut);
                        registro.put("horas", hor);
                        registro.put("labId", laborId);
                        registro.put("traCodigo", traNombreAut[0]);
                        registro.put("traNombre", traNombreAut[1]);
                        // vehiculo and vehTracId come from fields that only the slot 4 dialog
                        // writes; vehId is the main screen's wagon at the moment of Accept.
                        registro.put("vehiculo", nomVehiculo);
                        registro.put("campoLabor", campoLabor + "");
                        registro.put("vehId", vehId);
                        registro.put("vehTracId", vehTracId);
                        if (campoLabor == 4) {
                            // The shown text starts with "code - name", and the delete buttons
                            // split it on " - " to find the slot's worker code.
                            objEditText.setText(traNombreAut[0] + " - " + traNombreAut[1] + " - Tractor: " + nomVehiculo);
                        } else {
                            objEditText.setText(traNombreAut[0] + " - " + traNombreAut[1]);
                        }

                        // Replaces any earlier worker of this slot in listAllTrabajadores.
                        addRegistroListaTrab(registro);
                        finalDialog.dismiss();
                    } else {
                        if (traIdAut.equals(""))
                            muTrabajador.setError(getResources().getString(R.string.mensaje_requerido));
                        if (hor.length() == 0)
                            tfHoras.setError(getResources().getString(R.string.mensaje_requerido));
                    }
                }); // fin boton aceptar

        ((Button) dialog.findViewById(R.id.btnCancelar_dialog_registrar)).setOnClickListener(
                v -> finalDialog.dismiss()
        );
        String fecha = tfFecha.getText().toString().trim();
        // A lote must have been chosen from the autocomplete, since idLote stays "0" otherwise.
        if (!fecha.equals("") && !idLote.equals("0") && !idLote.equals("")) {
            dialog.show();
        } else {
            alert(ReporteTemporalCosecha.this, "Error", "Debe seleccionar una fecha y un lote");
        }
    }

    // Metodo utilizado para saber si el trabajador ya ingreso labores
    public HashMap<String, String> findRegistroListaLabor(int campoLabor) {
        // Returns the map stored for the slot, or a new empty map when the slot is empty, so the
        // result is never null. Callers test size() to tell the two cases apart.
        HashMap<String, String> regEncontrado = new HashMap<String, String>();
        for (HashMap<String, String> obj : listAllTrabajadores) {
            if (obj.get("campoLabor").equals(String.valueOf(campoLabor))) {
                regEncontrado = obj;
            }
        }
        return regEncontrado;
    }

    // Inicializa los elementos de la interfaz
    public void iniUi() {
        // The date field starts with today's date without a time, and every query on this screen
        // reads it.
        tfFecha = (EditText) findViewById(R.id.tfFecha);
        tfFecha.setText(fechaActualSinHora());
        tfFecha.setOnClickListener(v -> obtenerFecha(tfFecha, ReporteTemporalCosecha.this));
        // Config keys 9 to 12 hold the labor id lists for the four labor groups; the same keys
        // feed rellenarSpinnerCosecha below.
        Labor1 = ValorConfig(this, "9");
        Labor2 = ValorConfig(this, "10");
        Labor3 = ValorConfig(this, "11");
        Labor4 = ValorConfig(this, "12");
        AutoCompleteTextView autocompletarLote = (AutoCompleteTextView) findViewById(R.id.autocompletet_text);
        autocomp(autocompletarLote, "Lotes", "idTabla", "lotCodigo", this);
        autocompletarLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
                // The lote id is read from the cursor's _id column, and nombreLote is shown above
                // the Consulta table.
                idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                nombreLote = cursor.getString(cursor.getColumnIndexOrThrow("nombre"));

            }
        });
        // The main wagon spinner lists active vehicles, limited to the type ids in config 109 when
        // that value is set.
        String sqlFilter = "estId = 1 ";
        String idTipos = ValorConfig(this, "109");
        if (!idTipos.equals("")) {
            sqlFilter += " AND id_tipo IN(" + idTipos + ") ";
        }
        //Colocamos primero una opcion default
        Spinner spinnerVagon = (Spinner) findViewById(R.id.spinnerVagon);
        rellenarSpinnerInicioVacioConNombre2(spinnerVagon, "Vehiculos", "_id", "placa", this, sqlFilter, null, "--- Seleccionar ---");
        spinnerVagon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                vehId = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                nombreVagon = ((Cursor) adapterView.getItemAtPosition(i)).getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                vehId = "";
                nombreVagon = "";
            }
        });

        Spinner spinner1 = (Spinner) findViewById(R.id.laborUno);
        LinearLayout layoutLabor = (LinearLayout) findViewById(R.id.laborUnoLayout);
        rellenarSpinnerCosecha(spinner1, this, "9");
        // A labor group with no entries hides its row. INVISIBLE keeps the row's space in the
        // layout, and laborUno stays "" because no listener is attached.
        if (spinner1.getCount() > 0) {
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    laborUno = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    laborUno = "";
                }
            });
        } else {
            layoutLabor.setVisibility(View.INVISIBLE);
        }
        //segundo spinner
        Spinner spinner2 = (Spinner) findViewById(R.id.laborDos);
        LinearLayout layoutLabor2 = (LinearLayout) findViewById(R.id.laborDosLayout);
        rellenarSpinnerCosecha(spinner2, this, "10");
        if (spinner2.getCount() > 0) {
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    laborDos = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    laborDos = "";
                }
            });
        } else {
            layoutLabor2.setVisibility(View.INVISIBLE);
        }
        //Tercer spinner
        Spinner spinnerLabor3 = (Spinner) findViewById(R.id.laborTres);
        LinearLayout layoutLabor3 = (LinearLayout) findViewById(R.id.laborTresLayout);
        rellenarSpinnerCosecha(spinnerLabor3, this, "11");
        if (spinnerLabor3.getCount() > 0) {
            spinnerLabor3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    laborTres = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    laborTres = "";
                }
            });
        } else {
            layoutLabor3.setVisibility(View.INVISIBLE);
        }
        //Cuarto Spinner
        Spinner spinnerLabor4 = (Spinner) findViewById(R.id.laborCuatro);
        LinearLayout layoutLabor4 = (LinearLayout) findViewById(R.id.laborCuatroLayout);
        rellenarSpinnerCosecha(spinnerLabor4, this, "12");
        if (spinnerLabor4.getCount() > 0) {
            spinnerLabor4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    laborCuatro = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    laborCuatro = "";
                }
            });
        } else {
            layoutLabor4.setVisibility(View.INVISIBLE);
        }
        // Each field opens the worker dialog for its slot. The labor id argument is read when the
        // field is tapped, so it follows the spinner's current selection.
        tfTrabajadorUno = (EditText) findViewById(R.id.tfLT_uno);
        tfTrabajadorUno.setOnClickListener(v -> dialogoTrabajador(tfTrabajadorUno, 1, laborUno));

        tfTrabajadorUnoDos = (EditText) findViewById(R.id.tf2LT_uno);
        // The second field of a labor uses slot key 11 (and 22 and 33 below), so one labor can
        // carry two workers who share its racimos in guardarData.
        tfTrabajadorUnoDos.setOnClickListener(v -> dialogoTrabajador(tfTrabajadorUnoDos, 11, laborUno));

        tfTrabajadorDos = (EditText) findViewById(R.id.tf2LT_dos);
        tfTrabajadorDos.setOnClickListener(v -> dialogoTrabajador(tfTrabajadorDos, 2, laborDos));

        tfTrabaLaborDosDos = (EditText) findViewById(R.id.tf2LT_dos_dos);
        tfTrabaLaborDosDos.setOnClickListener(v -> dialogoTrabajador(tfTrabaLaborDosDos, 22, laborDos));

        tfTrabajadorTres = (EditText) findViewById(R.id.tf2LT_tres);
        tfTrabajadorTres.setOnClickListener(v -> dialogoTrabajador(tfTrabajadorTres, 3, laborTres));

        tfTrabaLaborTresDos = (EditText) findViewById(R.id.tf2LT_tres_dos);
        tfTrabaLaborTresDos.setOnClickListener(v -> dialogoTrabajador(tfTrabaLaborTresDos, 33, laborTres));

        tfTrabajadorCuatro = (EditText) findViewById(R.id.tf2LT_cuatro);
        // Slot 4 is the only labor with a single worker field and a tractor choice.
        tfTrabajadorCuatro.setOnClickListener(v -> dialogoTrabajador(tfTrabajadorCuatro, 4, laborCuatro));
        //Supervisores son tipo trabajadores
        Spinner spinner5 = (Spinner) findViewById(R.id.spinnersup);
        // Leaders are listed from the workers, and the int id in column 0 becomes supIdC.
        rellenarSpinnerSupervisores(spinner5, this);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                supIdC = ((Cursor) adapterView.getItemAtPosition(i)).getInt(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                supIdC = 0;
            }
        });
        // Mostramos titulos para campo de labor1
        String titulo1 = ValorConfig(this, "105");
        // Configs 105 to 108 can rename the four labor headings; empty values keep the layout
        // text.
        if (!titulo1.equals("")) {
            TextView tLaborUno = (TextView) findViewById(R.id.labor_uno);
            tLaborUno.setText(titulo1);
        }
        // Mostramos titulos para campo de labor2
        String titulo2 = ValorConfig(this, "106");
        if (!titulo2.equals("")) {
            TextView tLaborDos = (TextView) findViewById(R.id.labor_dos);
            tLaborDos.setText(titulo2);
        }

        // Mostramos titulos para campo de labor3
        String titulo3 = ValorConfig(this, "107");
        if (!titulo3.equals("")) {
            TextView tLaborTres = (TextView) findViewById(R.id.labor_3);
            tLaborTres.setText(titulo3);
        }
        // Mostramos titulos para campo de labor4
        String titulo4 = ValorConfig(this, "108");
        if (!titulo4.equals("")) {
            TextView tLaborTres = (TextView) findViewById(R.id.labor_4);
            tLaborTres.setText(titulo4);
        }
        // Long-press handlers are attached last because they need the worker fields found above.
        initOnLongCamposTrab();
    }

    /**
     * Order matters here. The layout is set before any view lookup, the table and tabs are
     * prepared before iniUi, and iniUi must run before the delete buttons below, because their
     * handlers read the worker fields it assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_temporal_cosecha);
        ActionBar actionbar = getSupportActionBar();
        Util.actionBar(Objects.requireNonNull(actionbar), "Reporte Cosecha Temporal", false);
        // Used only for its class when binding the service in onStart.
        if (gps == null)
            gps = new GPSTracker();
        // tabla de registros
        tabla = (TableLayout) findViewById(R.id.tablaRegistro);
        // tabs
        crearTabs();
        // Incializamos los controles de la UI
        iniUi();
        labelLineas = (TextView) findViewById(R.id.txtLineas);
        // Config 193 can rename the lines label; otherwise "Lineas: " is shown.
        String linea = ValorConfig(ReporteTemporalCosecha.this, "193");

        if (!linea.equals("")) {
            labelLineas.setText(linea + ": ");
        } else {
            labelLineas.setText("Lineas: ");
        }
        // Validacion eliminar trabajadores
        imageButtonEliminarTra1 = (ImageButton) findViewById(R.id.deleteT1);
        imageButtonEliminarTra2 = (ImageButton) findViewById(R.id.deleteT2);
        imageButtonEliminarTra3 = (ImageButton) findViewById(R.id.deleteT3);
        imageButtonEliminarTra4 = (ImageButton) findViewById(R.id.deleteT4);
        imageButtonEliminarTra5 = (ImageButton) findViewById(R.id.deleteT5);
        imageButtonEliminarTra6 = (ImageButton) findViewById(R.id.deleteT6);
        imageButtonEliminarTra7 = (ImageButton) findViewById(R.id.deleteT7);

        // The delete buttons map to slots in layout order: T1 to 1, T2 to 11, T3 to 2, T4 to 22,
        // T5 to 3, T6 to 33 and T7 to 4. Each one splits the field text on " - " and passes the
        // code part to eliminarRegistroListaTrab.
        imageButtonEliminarTra1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!tfTrabajadorUno.getText().toString().equals("")) {
                    String[] traId = tfTrabajadorUno.getText().toString().split(" - ");
                    eliminarRegistroListaTrab(traId, tfTrabajadorUno, "1");
                }
            } // Fin On Click
        });
        imageButtonEliminarTra2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!tfTrabajadorUnoDos.getText().toString().equals("")) {
                    String[] traId = tfTrabajadorUnoDos.getText().toString().split(" - ");
                    eliminarRegistroListaTrab(traId, tfTrabajadorUnoDos, "11");
                }
            } // Fin On Click
        });
        imageButtonEliminarTra3.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!tfTrabajadorDos.getText().toString().equals("")) {
                    String[] traId = tfTrabajadorDos.getText().toString().split(" - ");
                    eliminarRegistroListaTrab(traId, tfTrabajadorDos, "2");
                }
            } // Fin On Click
        });
        imageButtonEliminarTra4.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!tfTrabaLaborDosDos.getText().toString().equals("")) {
                    String[] traId = tfTrabaLaborDosDos.getText().toString().split(" - ");
                    eliminarRegistroListaTrab(traId, tfTrabaLaborDosDos, "22");
                }
            } // Fin On Click
        });
        imageButtonEliminarTra5.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!tfTrabajadorTres.getText().toString().equals("")) {
                    String[] traId = tfTrabajadorTres.getText().toString().split(" - ");
                    eliminarRegistroListaTrab(traId, tfTrabajadorTres, "3");
                }
            } // Fin On Click
        });
        imageButtonEliminarTra6.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!tfTrabaLaborTresDos.getText().toString().equals("")) {
                    String[] traId = tfTrabaLaborTresDos.getText().toString().split(" - ");
                    eliminarRegistroListaTrab(traId, tfTrabaLaborTresDos, "33");
                }
            } // Fin On Click
        });
        imageButtonEliminarTra7.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (!tfTrabajadorCuatro.getText().toString().equals("")) {
                    String[] traId = tfTrabajadorCuatro.getText().toString().split(" - ");
                    eliminarRegistroListaTrab(traId, tfTrabajadorCuatro, "4");
                }
            } // Fin On Click
        });
    } // fin oncreate

    /**
     * The back key returns false before reaching super.onKeyDown, so the superclass's handling of
     * that key is skipped on this path; the salir button calls finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Offers Editar (abrirRegistro) on the positive button and Eliminar (eliminarRegistro, which
     * asks again) on the negative one; dismissing the dialog does neither.
     */
    private void opcionDialog(HashMap<String, String> registro) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmación");
        alertDialogBuilder.setMessage("¿Desea editar o eliminar el registro del trabajador " + registro.get("traNombre") + ", en las líneas " + registro.get("l1") + " y " + registro.get("l2") + "?");
        alertDialogBuilder.setPositiveButton("Editar",
                (arg0, arg1) -> abrirRegistro(registro));

        alertDialogBuilder.setNegativeButton("Eliminar",
                (dialog, id) -> eliminarRegistro(registro));

        alertDialogBuilder.show();
    }

    /**
     * Reports whether an active row already exists for the slot's worker and labor, on the main
     * date and the current lote, whose line range overlaps lineaInicial to lineaFinal.
     */
    @SuppressLint("SetTextI18n")
    private boolean validarRegRepetido(HashMap<String, String> registro, String lineaInicial, String lineaFinal) {
        String trabId, labId, strFecha, sqlGral, numLines = "";
        boolean existe = false;
        labId = registro.get("labId");
        strFecha = tfFecha.getText().toString().trim();
        trabId = registro.get("traId");
        // The values are concatenated into the SQL text, and lotId is compared as a quoted string.
        sqlGral = "SELECT _id, idTabla FROM DetalleTemporalCosecha WHERE traId = " + trabId + " AND labId = " + labId + " AND fecha = " + textoSql(strFecha) + " AND lotId = '" + idLote + "' ";
        sqlGral += " AND (estId = 1 OR estId IS NULL)";
        sqlGral += " AND ((lineaInicial BETWEEN " + numeroSql(lineaInicial) + " AND " + numeroSql(lineaFinal) + ") OR (lineaFinal BETWEEN " + numeroSql(lineaInicial) + " AND " + numeroSql(lineaFinal) + ") OR (lineaInicial <= " + numeroSql(lineaInicial) + " AND lineaFinal >= " + numeroSql(lineaFinal) + ")) ";
        numLines = ValorConfig(this, "112");
        // When the first main labor is in config 112's list, lines are not used (registrar stores
        // them as 0). The query is then replaced by one without the line test that matches only
        // rows with estId 10.
        if (!numLines.equals("") && Arrays.asList(numLines.split(",")).contains(laborUno)) {
            sqlGral = "SELECT _id, idTabla FROM DetalleTemporalCosecha WHERE traId = " + trabId + " AND labId = " + labId + " AND fecha = " + textoSql(strFecha) + " AND lotId = '" + idLote + "' AND (estId = 10) ";

        }

        // Any returned row counts as a duplicate.
        ArrayList<String[]> resultado = ejecutarSQL(ReporteTemporalCosecha.this, sqlGral, 2);
        if (resultado.size() > 0) {
            existe = true;
        }
        return existe;
    }

    /**
     * Same overlap test as validarRegRepetido, but for an edit: the date comes from the record
     * when present, and the record's own _id is excluded so a row never conflicts with itself.
     */
    @SuppressLint("SetTextI18n")
    private boolean validarRegRepetidoId(HashMap<String, String> registro, String lineaInicial, String lineaFinal) {
        String trabId, labId, strFecha, id;
        boolean existe = false;
        labId = registro.get("labId");
        strFecha = registro.get("fecha") != null ? registro.get("fecha").trim() : tfFecha.getText().toString().trim();
        trabId = registro.get("traId");
        id = registro.get("id");
        String sqlGral = "SELECT _id, idTabla FROM DetalleTemporalCosecha WHERE traId = " + trabId + " AND labId = " + labId + " AND fecha = " + textoSql(strFecha) + " AND lotId = '" + idLote + "' ";
        sqlGral += " AND (estId = 1 OR estId IS NULL)";
        sqlGral += " AND ((lineaInicial BETWEEN " + numeroSql(lineaInicial) + " AND " + numeroSql(lineaFinal) + ") OR (lineaFinal BETWEEN " + numeroSql(lineaInicial) + " AND " + numeroSql(lineaFinal) + ") OR (lineaInicial <= " + numeroSql(lineaInicial) + " AND lineaFinal >= " + numeroSql(lineaFinal) + ")) ";
        sqlGral += " AND _id <> " + id;
        ArrayList<String[]> resultado = ejecutarSQL(ReporteTemporalCosecha.this, sqlGral, 2);
        if (resultado.size() > 0) {
            existe = true;
        }
        return existe;
    }

    /**
     * Rebuilds the Consulta tab. The worker filter autocomplete lists only workers with active,
     * ticket-free rows for the current lote and date; picking one reloads the table for that
     * worker, and clearing the field reloads all. Without a chosen lote (idLote "0") the table is
     * left untouched.
     */
    private void verRegistros() {
        TextView tvLote = (TextView) findViewById(R.id.viewLote);
        String strFecha = tfFecha.getText().toString().trim();
        // A one-element array lets the listeners update the selected worker id; "" means no
        // filter.
        final String[] idTrabajador = {""};
        AutoCompleteTextView autocompletarTrabajador = (AutoCompleteTextView) findViewById(R.id.viewtrab);
        autocompConSql(autocompletarTrabajador,
                "SELECT T._id as _id, T.traCodigo || ' - ' || T.traNombre as nombre " + " " +
                        "FROM DetalleTemporalCosecha D " + " " +
                        " JOIN Trabajadores T ON T._id = D.traId " +
                        " WHERE D.lotId = " + idLote + " AND fecha = " + textoSql(strFecha) + "  AND (D.estId = 1 OR D.estId IS NULL) " +
                        " AND (D.tiqDetalleID =0 OR D.tiqDetalleID IS NULL) ", ReporteTemporalCosecha.this, "T.traNombre", "T.traCodigo", "T.traNombre"
        );

        autocompletarTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
                idTrabajador[0] = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                if (!idLote.equals("0")) {
                    tvLote.setText(nombreLote);
                    // Removing children from the end until one is left keeps the header row at
                    // index 0.
                    while (tabla.getChildCount() > 1) {
                        tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
                    }
                    consultarRegistros(idTrabajador[0]);
                }

            }
        });
        autocompletarTrabajador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field resets the filter; partial typing does not reload the
                // table.
                if (autocompletarTrabajador.getText().length() == 0) {
                    idTrabajador[0] = "";
                    if (!idLote.equals("0")) {
                        tvLote.setText(nombreLote);
                        while (tabla.getChildCount() > 1) {
                            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
                        }
                        consultarRegistros(idTrabajador[0]);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial load for the whole lote and date each time this method runs.
        if (!idLote.equals("0")) {
            tvLote.setText(nombreLote);
            while (tabla.getChildCount() > 1) {
                tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
            }
            consultarRegistros(idTrabajador[0]);

        }
    }

    // Distance
    public void Distance() {

        // Reads the service's latest fix under the lock and posts the string update to the UI
        // thread. A latitude or longitude of exactly 0 is treated as no fix and stored as "0.0".
        // It needs gpsDatos to be set, and in this class it is reached only through validarGps
        // from onServiceConnected.
        synchronized (insLock) {
            if (gpsDatos.getLatitude() != 0 && gpsDatos.getLongitude() != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lat = String.valueOf(gpsDatos.getLatitude());
                        lon = String.valueOf(gpsDatos.getLongitude());
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        lat = "0.0";
                        lon = "0.0";
                    }
                });
            }
        }
    }

    /**
     * Binds to the GPS service each time the activity starts, and BIND_AUTO_CREATE creates the
     * service if it is not running. The matching unbind is in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Ctx = this;
        // Bind to the GPS service
        mServiceIntentGps = new Intent(this, gps.getClass());
        bindService(mServiceIntentGps, connection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding here pairs with the bind in onStart, so each start and stop cycle holds one
        // connection.
        unbindService(connection);
        mBound = false;
    }

    //Almacena datos capturados
    public void registrar(View view) {
        // Save button handler. It reads racimos and the line range from the form and requires a
        // leader, at least one filled slot, non-empty racimos and lines, and a start line not
        // above the end line, before handing off to guardarData. With no slot filled, it returns
        // without any message.
        String lineaInicial, lineaFinal, racimos;
        EditText edRac = (EditText) findViewById(R.id.totalRacimos);
        EditText tfLineasInicial = (EditText) findViewById(R.id.tfLineaInicial);
        EditText tfLineasFinal = (EditText) findViewById(R.id.tfLineaFinal);
        racimos = edRac.getText().toString();
        lineaInicial = tfLineasInicial.getText().toString();
        lineaFinal = tfLineasFinal.getText().toString();
        String numLines = ValorConfig(this, "112");
        // Labors in config 112 do not use lines, so both are forced to "0", which passes the empty
        // check and validarLineas.
        if (!numLines.equals("") && Arrays.asList(numLines.split(",")).contains(laborUno)) {
            lineaInicial = "0";
            lineaFinal = "0";
        }

        if (supIdC != 0) {

            if (listAllTrabajadores.size() > 0) {
                if (!racimos.equals("") && !lineaInicial.equals("") && !lineaFinal.equals("")) {
                    if (validarLineas(lineaInicial, lineaFinal)) {
                        guardarData(racimos, lineaInicial, lineaFinal);
                    } else {
                        Util.alert(ReporteTemporalCosecha.this, "Error", "La línea inicial no puede ser mayor a la línea final.");
                    }

                } else {
                    Util.alert(ReporteTemporalCosecha.this, "Error", "Los campos Líneas y racimos son obligatorios.");
                }
            }


        } else {
            Util.alert(ReporteTemporalCosecha.this, "Error", "Debe seleccionar un líder.");
        }


    }

    public void salir(View view) {
        // Button handler that closes the activity; this is the exit path, since onKeyDown holds
        // back the back key.
        finish();
    }

    /**
     * Compares the parsed line numbers, and equal values pass: "3" to "3" is valid while "10" to
     * "4" is rejected.
     */
    private boolean validarLineas(String lineasInicial, String lineasFinal) {
        // Validamos que la linea final no sea menor a la inicial.
        int lineaInicial = Util.parseInt(lineasInicial, ReporteTemporalCosecha.this);
        int lineaFinal = Util.parseInt(lineasFinal, ReporteTemporalCosecha.this);
        return lineaInicial <= lineaFinal;
    }

    /**
     * Quotes a value as an SQL string literal with sqlEscapeString, which doubles embedded single
     * quotes, so it's becomes 'it''s'. A null becomes the quoted text 'null'.
     */
    private static String textoSql(String valor) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(valor));
    }

    /**
     * Plain decimal numbers such as "-12", "3." or ".5" pass through unquoted after trimming. A
     * null gives SQL null, and anything else, such as "12a", is quoted as text.
     */
    private static String numeroSql(String valor) {
        if (valor == null) {
            return "null";
        }
        String numero = valor.trim();
        return numero.matches("-?(\\d+(\\.\\d*)?|\\.\\d+)") ? numero : DatabaseUtils.sqlEscapeString(valor);
    }

    /**
     * Groups the slot maps by labor, checks each worker for an overlapping existing row, builds
     * one INSERT per non-duplicate worker and commits them all together. For labors one to three,
     * the racimos total is shared among the group's workers; labor four records the full total for
     * its single worker along with the chosen tractor. Duplicates are reported one by one but do
     * not stop the others from being saved.
     */
    private void guardarData(String totalRacimos, String lineasInicial, String lineasFinal) {
        String traId, fecha, laborId, vehicId, horas, racimos;
        boolean repetido;
        int valor1, contTrab, contRac, totalCantLabor, usuarioId;
        usuarioId = recuperarIdTrabajador(ReporteTemporalCosecha.this);
        // valor1 is 0 and fills idTabla, tiqDetalleID and sync in every insert.
        valor1 = 0;
        contRac = Util.parseInt(totalRacimos, ReporteTemporalCosecha.this);
        ArrayList<String> SQL = new ArrayList<>();
        List<HashMap<String, String>> traLabCampo1 = new ArrayList<>();
        List<HashMap<String, String>> traLabCampo2 = new ArrayList<>();
        List<HashMap<String, String>> traLabCampo3 = new ArrayList<>();
        List<HashMap<String, String>> traLabCampo4 = new ArrayList<>();
        //Generamos un array para cada labor
        for (int i = 0; i < listAllTrabajadores.size(); i++) {
            // Array registro LaborUno
            if (listAllTrabajadores.get(i).get("campoLabor").equals("1") || listAllTrabajadores.get(i).get("campoLabor").equals("11")) {
                // Slots 1 and 11 both belong to the first labor, so a labor with two workers forms
                // a group of two.
                traLabCampo1.add(listAllTrabajadores.get(i));
            }
            // Array registro LaborDos
            if (listAllTrabajadores.get(i).get("campoLabor").equals("2") || listAllTrabajadores.get(i).get("campoLabor").equals("22")) {
                traLabCampo2.add(listAllTrabajadores.get(i));
            }
            // Array registro LaborTres
            if (listAllTrabajadores.get(i).get("campoLabor").equals("3") || listAllTrabajadores.get(i).get("campoLabor").equals("33")) {
                traLabCampo3.add(listAllTrabajadores.get(i));
            }
            // Array registro LaborCuatro
            if (listAllTrabajadores.get(i).get("campoLabor").equals("4")) {
                traLabCampo4.add(listAllTrabajadores.get(i));

            }
        }
        // Recorremos el array de primera labor (Ejm. Corte)
        for (int i = 0; i < traLabCampo1.size(); i++) {
            // The loop runs only when the group is not empty, so contTrab is 1 or 2 and the
            // division is always defined.
            contTrab = traLabCampo1.size();
            // Division entre el total entre la cantidad de trabajadores.
            totalCantLabor = contRac / contTrab;
            HashMap<String, String> lab = traLabCampo1.get(i);
            repetido = validarRegRepetido(lab, lineasInicial, lineasFinal);
            // Realizamos la operaciones
            if (repetido == false) {
                fecha = tfFecha.getText().toString().trim();
                traId = lab.get("traId");
                laborId = lab.get("labId");
                racimos = totalCantLabor + "";
                // With two workers the second one takes the remainder: 11 racimos give 11 / 2 = 5
                // to the first worker and 11 - 5 = 6 to the second. With one worker the quotient
                // is the whole total.
                if (contTrab == 2 && (i + 1) == contTrab) {
                    racimos = "" + (contRac - (Integer.parseInt(racimos) * (contTrab - 1)));
                }
                // Blank hours are saved as 1.
                horas = (lab.get("horas").length() > 0) ? lab.get("horas") : "1";

                // The VALUES order must match the column list: lon goes to x and lat to y, vagon
                // takes the main wagon vehId, and tractorId is empty for these labors.
                String sql = "INSERT INTO DetalleTemporalCosecha(idTabla, fecha, traId, labId, lotId, lineaInicial, "
                        + "lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, "
                        + "sync, erroSync, usuCreate, usuUpdate, estId) VALUES"
                        + "(" + valor1 + "," + textoSql(fecha) + "," + traId + "," + laborId + "," + idLote + ","
                        + numeroSql(lineasInicial) + "," + numeroSql(lineasFinal) + "," + supIdC + "," + racimos + ","
                        + numeroSql(horas) + "," + vehId + ",''," + valor1 + ", " + lon + "," + lat + ", "
                        + valor1 + ", '', " + usuarioId + "," + usuarioId + ", 1)";
                SQL.add(sql);
            } else {
                Util.alert(ReporteTemporalCosecha.this, "Error", "El trabajador " + lab.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // Iniciamos el segundo campo de labor
        for (int i = 0; i < traLabCampo2.size(); i++) {
            // Same sharing and duplicate check for the second labor's slots 2 and 22.
            contTrab = traLabCampo2.size();
            // Division entre el total entre la cantidad de trabajadores.
            totalCantLabor = contRac / contTrab;
            HashMap<String, String> lab = traLabCampo2.get(i);
            repetido = validarRegRepetido(lab, lineasInicial, lineasFinal);
            if (repetido == false) {
                fecha = tfFecha.getText().toString().trim();
                traId = lab.get("traId");
                laborId = lab.get("labId");
                racimos = totalCantLabor + "";
                if (contTrab == 2 && (i + 1) == contTrab) {
                    racimos = "" + (contRac - (Integer.parseInt(racimos) * (contTrab - 1)));
                }
                horas = (lab.get("horas").length() > 0) ? lab.get("horas") : "1";

                String sql = "INSERT INTO DetalleTemporalCosecha(idTabla, fecha, traId, labId, lotId, lineaInicial, "
                        + "lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, "
                        + "sync, erroSync, usuCreate, usuUpdate, estId) VALUES"
                        + "(" + valor1 + "," + textoSql(fecha) + "," + traId + "," + laborId + "," + idLote + ","
                        + numeroSql(lineasInicial) + "," + numeroSql(lineasFinal) + "," + supIdC + "," + racimos + ","
                        + numeroSql(horas) + "," + vehId + ",''," + valor1 + ", " + lon + "," + lat + ", "
                        + valor1 + ", '', " + usuarioId + "," + usuarioId + ", 1)";
                SQL.add(sql);
            } else {
                Util.alert(ReporteTemporalCosecha.this, "Error", "El trabajador " + lab.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // Inicio 3 campo de labor
        for (int i = 0; i < traLabCampo3.size(); i++) {
            // Same steps for the third labor's slots 3 and 33.
            contTrab = traLabCampo3.size();
            // Division entre el total entre la cantidad de trabajadores.
            totalCantLabor = contRac / contTrab;
            HashMap<String, String> lab = traLabCampo3.get(i);
            repetido = validarRegRepetido(lab, lineasInicial, lineasFinal);
            if (repetido == false) {
                fecha = tfFecha.getText().toString().trim();
                traId = lab.get("traId");
                laborId = lab.get("labId");
                racimos = totalCantLabor + "";
                if (contTrab == 2 && (i + 1) == contTrab) {
                    racimos = "" + (contRac - (Integer.parseInt(racimos) * (contTrab - 1)));
                }
                horas = (lab.get("horas").length() > 0) ? lab.get("horas") : "1";
                String sql = "INSERT INTO DetalleTemporalCosecha(idTabla, fecha, traId, labId, lotId, lineaInicial, "
                        + "lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, "
                        + "sync, erroSync, usuCreate, usuUpdate, estId) VALUES"
                        + "(" + valor1 + "," + textoSql(fecha) + "," + traId + "," + laborId + "," + idLote + ","
                        + numeroSql(lineasInicial) + "," + numeroSql(lineasFinal) + "," + supIdC + "," + racimos + ","
                        + numeroSql(horas) + "," + vehId + ",''," + valor1 + ", " + lon + "," + lat + ","
                        + valor1 + ", '', " + usuarioId + "," + usuarioId + ",1)";
                SQL.add(sql);
            } else {
                Util.alert(ReporteTemporalCosecha.this, "Error", "El trabajador " + lab.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // CAmpo 4
        for (int i = 0; i < traLabCampo4.size(); i++) {
            // Labor four has a single slot, so its worker gets the whole racimos total instead of
            // a share.
            HashMap<String, String> lab = traLabCampo4.get(i);
            repetido = validarRegRepetido(lab, lineasInicial, lineasFinal);
            if (repetido == false) {
                fecha = tfFecha.getText().toString().trim();
                traId = lab.get("traId");
                laborId = lab.get("labId");
                racimos = contRac + "";
                // The tractor picked in the slot 4 dialog goes into the tractorId column.
                vehicId = lab.get("vehTracId");
                horas = (lab.get("horas").length() > 0) ? lab.get("horas") : "1";
                String sql = "INSERT INTO DetalleTemporalCosecha(idTabla, fecha, traId, labId, lotId, lineaInicial, "
                        + "lineaFinal, supId, racimos, horas, vagon, tractorId, tiqDetalleID, x, y, "
                        + "sync, erroSync, usuCreate, usuUpdate, estId) VALUES"
                        + "('" + valor1 + "'," + textoSql(fecha) + "," + traId + "," + laborId + "," + idLote + ","
                        + numeroSql(lineasInicial) + "," + numeroSql(lineasFinal) + "," + supIdC + "," + racimos + ","
                        + numeroSql(horas) + "," + vehId + "," + vehicId + "," + valor1 + ", " + lon + "," + lat + ","
                        + valor1 + ",'', " + usuarioId + "," + usuarioId + ",1)";
                SQL.add(sql);
            } else {
                Util.alert(ReporteTemporalCosecha.this, "Error", "El trabajador " + lab.get("traCodigo") + " ya tiene un reporte en el mismo rango de líneas.");
            }
        }

        // final del campo 4
        if (SQL.size() > 0) {
            // All inserts go through one pool commit. On failure the form and the slots are kept,
            // so the user can try again.
            if (BBDD.commitPoolUpdate(SQL, this)) {
                Toast.makeText(this, "Se Guardó con éxito los registros.", Toast.LENGTH_LONG).show();

                //Reseteamos el formulario.
                tfTrabajadorUno.setText("");
                // Only the first two labors' fields are cleared, and EliminarLabores removes
                // exactly their slots, so the third and fourth labors' workers stay selected for
                // the next entry.
                tfTrabajadorUnoDos.setText("");
                tfTrabajadorDos.setText("");
                tfTrabaLaborDosDos.setText("");
                EliminarLabores();
                EditText editRacimos = (EditText) findViewById(R.id.totalRacimos);
                editRacimos.setText("");
                EditText editLineas = (EditText) findViewById(R.id.tfLineaInicial);
                EditText editLineasfinal = (EditText) findViewById(R.id.tfLineaFinal);
                editLineas.setText("");
                editLineasfinal.setText("");
            } else {
                Toast.makeText(this, "ERROR. Se presento error al guardar los datos.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Removes every slot map of the first two labors (1, 11, 2, 22) from listAllTrabajadores, one
     * per call. It tags each match with its list index under identificador, removes the first
     * match and calls itself again until none is left. Slots 3, 33 and 4 are kept.
     */
    public void EliminarLabores() {
        int campoLabor;
        int opcion = 0;
        List<HashMap<String, String>> traLabCampo1 = new ArrayList<>();
        for (int i = 0; i < listAllTrabajadores.size(); i++) {
            // campoLabor is parsed as an int, so every slot key must be numeric, which holds for
            // the keys that dialogoTrabajador stores.
            campoLabor = Integer.parseInt(listAllTrabajadores.get(i).get("campoLabor"));
            System.out.print(campoLabor);
            // Array registro LaborUno
            if (campoLabor == 1) {
                HashMap<String, String> auxCampo1 = listAllTrabajadores.get(i);
                // The index is stored in the shared map itself. It is recomputed on every call, so
                // it stays valid for the removal that follows.
                auxCampo1.put("identificador", "" + i);
                traLabCampo1.add(auxCampo1);
            }
            if (campoLabor == 11) {
                HashMap<String, String> auxCampo1 = listAllTrabajadores.get(i);
                auxCampo1.put("identificador", "" + i);
                traLabCampo1.add(auxCampo1);
            }
            // Array registro LaborDos
            if (campoLabor == 2) {
                HashMap<String, String> auxCampo2 = listAllTrabajadores.get(i);
                auxCampo2.put("identificador", "" + i);
                traLabCampo1.add(auxCampo2);
            }
            if (campoLabor == 22) {
                HashMap<String, String> auxCampo2 = listAllTrabajadores.get(i);
                auxCampo2.put("identificador", "" + i);
                traLabCampo1.add(auxCampo2);
            }
        }
        // Validamos si hay registros para eliminar
        if (traLabCampo1.size() > 1) {
            HashMap<String, String> obj = traLabCampo1.get(0);
           // opcion only selects a branch; all four branches do the same removal.
           switch (obj.get("campoLabor")){
               case "1": opcion = 0;
               break;
               case "11": opcion = 2;
               break;
               case "2": opcion = 1;
               break;
               case "22": opcion = 3;
               break;
               default: opcion = -1;
                break;
           }
            switch (opcion) {
                case 0:
                    // Integer.parseInt returns a primitive int, so remove deletes by position and
                    // not by value.
                    if (traLabCampo1.size() > 1) {
                        // Removemos el campo
                            listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                            EliminarLabores();
                    }
                    break;
                case 1:
                    if (traLabCampo1.size() > 1) {
                        // Removemos el campo
                            listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                            EliminarLabores();

                    }
                    break;
                case 2:
                    if (traLabCampo1.size() > 1) {
                        // Removemos el campo
                            listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                            EliminarLabores();

                    }
                    break;
                case 3:
                    if (traLabCampo1.size() > 1) {
                        // Removemos el campo
                            listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                            EliminarLabores();

                    }
                    break;
                default:
                    System.out.print("No hay registro para eliminar");
                    traLabCampo1.clear();
                    break;

            }
        } else if (traLabCampo1.size() == 1) {
            // With one match left, it is removed, and the recursive call then finds no match and
            // ends.
            HashMap<String, String> obj = traLabCampo1.get(0);
            switch (obj.get("campoLabor")){
                case "1": opcion = 0;
                    break;
                case "11": opcion = 2;
                    break;
                case "2": opcion = 1;
                    break;
                case "22": opcion = 3;
                    break;
                default: opcion = -1;
                    break;
            }
            switch (opcion) {
                case 0:
                    // Removemos el campo
                    listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                    traLabCampo1.clear();
                    EliminarLabores();
                    break;
                case 1:
                    // Removemos el campo
                    listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                    traLabCampo1.clear();
                    EliminarLabores();

                    break;
                case 2:
                    // Removemos el campo
                    listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                    traLabCampo1.clear();
                    EliminarLabores();
                    break;
                case 3:
                    // Removemos el campo
                    listAllTrabajadores.remove(Integer.parseInt(obj.get("identificador")));
                    traLabCampo1.clear();
                    EliminarLabores();
                    break;
                default:
                    System.out.print("No hay registro para eliminar");
                    traLabCampo1.clear();
                    EliminarLabores();
                    break;

            }
        }
    }

    //Obtener listado de Trabajadores
    public void consultarTrabajadores() {
        // Loads every active worker into the trabajadores list as Trabajador objects, replacing
        // any earlier list.
        String sql = "SELECT _id, traCodigo, traNombre, ecoId FROM Trabajadores WHERE estId = 1";
        ArrayList<String[]> result = ejecutarSQL(this, sql, 4);
        Trabajador trabajador;
        trabajadores = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            trabajador = new Trabajador(result.get(i)[0], result.get(i)[1], result.get(i)[2]);
            trabajador.setEcoId(result.get(i)[3]);
            trabajadores.add(trabajador);
        }
    }

    /**
     * Clears a slot when its delete button is pressed. The entry must match both the worker code
     * taken from the field text and the slot key, so the same worker in another slot is kept.
     */
    private void eliminarRegistroListaTrab(String[] nomTra, EditText campoEditar, String campoLabor) {
        for (int i = 0; i < listAllTrabajadores.size(); i++) {
            HashMap<String, String> obj = listAllTrabajadores.get(i);
            if (obj.get("traCodigo").equals(nomTra[0])) {
                if (obj.get("campoLabor").equals(campoLabor)) {
                    listAllTrabajadores.remove(i);
                    campoEditar.setText("");
                }
            }
        }

    }

    /**
     * Long-pressing either field of the first labor opens the dialog for its second slot (11),
     * which writes into the second field.
     */
    private void initOnLongCamposTrab() {
        tfTrabajadorUno.setOnLongClickListener(v -> {
            dialogoTrabajador(tfTrabajadorUnoDos, 11, laborUno);
            return false;
        });

        tfTrabajadorUnoDos.setOnLongClickListener(v -> {
            dialogoTrabajador(tfTrabajadorUnoDos, 11, laborUno);
            return false;
        });

    }

    /**
     * Returns true when fine location is granted. Otherwise it shows an explanatory dialog and
     * returns false; if the user accepts, it requests fine and background location with request
     * code 100. Both branches show the same dialog.
     */
    private boolean validarPermisosGPS() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PermissionChecker.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(ReporteTemporalCosecha.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder oldDialog = new AlertDialog.Builder(this);
                oldDialog.setCancelable(true);
                oldDialog.setTitle("Alerta uso datos de ubicación");
                oldDialog.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");

                final Context ctx = this;
                oldDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int which) {
                        String[] permissionRequested = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                        ActivityCompat.requestPermissions((Activity) ctx, permissionRequested, 100);

                    }
                });
                oldDialog.create().show();
            } else {
                AlertDialog.Builder oldDialog = new AlertDialog.Builder(this);
                oldDialog.setCancelable(true);
                oldDialog.setTitle("Alerta uso datos de ubicación");
                oldDialog.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");
                final Context ctx = this;
                oldDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int which) {

                        String[] permissionRequested = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                        ActivityCompat.requestPermissions((Activity) ctx, permissionRequested, 100);
                    }
                });
                oldDialog.create().show();
            }
            return false;
        } else {
            return true;
        }

    }

    /*  Service GPS */
    // Register the callback for when the service is created and bind to it
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // get the Binder instance and extract the service
            GPSTracker.ParsingBinder binder = (GPSTracker.ParsingBinder) service;
            // The cast expects the service to return its GPSTracker.ParsingBinder; getService then
            // gives the instance whose coordinates Distance reads.
            gpsDatos = binder.getService();
            mBound = true;
            // Coordinates are read once per connection, so lat and lon keep that single reading
            // for every save until the next bind.
            validarGps();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // indicate that the connection is no longer active
            mBound = false;
        }
    };

    /**
     * Reads coordinates only when fine location is already granted; without it, lat and lon keep
     * their previous values, which start as "0".
     */
    public void validarGps() {
        if (PermissionChecker.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PermissionChecker.PERMISSION_GRANTED) {
            Distance();
        }


    }

}
