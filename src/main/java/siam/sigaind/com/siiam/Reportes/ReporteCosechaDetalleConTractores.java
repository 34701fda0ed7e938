/*
 * Edits one fruit detail of a harvest ticket: its lot, cut date, total bunches, vehicle and
 * supervisor, plus four in-memory worker lists for the cutting, lifting, unloading and tractor
 * labors. Each list is a List of HashMaps keyed by strings such as "pos", "traCodigo", "racimos"
 * and "fecha"; lists 1 to 4 map to tabla1 to tabla4, and every change is redrawn through
 * updateTablaLabores. Data enters from the launching Intent in recuperarDatos and, for an existing
 * detail, from LaboresReportadasTemporal. It leaves through insertarCosechaBD, which builds SQL
 * strings per list and commits them in batches with BBDD.commitPoolUpdate. The settlement mode in
 * config "15" decides whether bunches are split evenly over a list ("Promedio", recalcularRacimos)
 * or typed per worker and checked against the cut total ("Racimos", ValidraRacimos).
 */
package siam.sigaind.com.siiam.Reportes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.Listas.ListTrabajdoresTractores;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

/**
 * Back key presses are swallowed in onKeyDown, so CancelarCLick (finish with RESULT_OK) and the
 * drawer are the ways off this screen. Most methods are wired to layout buttons by name and take a
 * View they ignore.
 */
public class ReporteCosechaDetalleConTractores extends Activity {
    /**
     * Set to this in onCreate; used as the Context for dialogs, toasts, Util helpers and the
     * static cantRegistros.
     */
    Context ctx;
    /**
     * Built by crearTabs with three tabs; TrabajadoresTractoresCLick switches back to tab 0 when
     * the cut still has no bunch total.
     */
    TabHost tabs;
    /* Interface */
    Dialog dialog;

    /**
     * Reassigned every time an add or edit dialog opens, so they always refer to the buttons of
     * the last dialog shown.
     */
    Button btnAcepLot, btnCancelLot;
    /**
     * Passed to Util.NavigationDrawer at the end of onCreate together with the permissions loaded
     * in iniciarComponentes.
     */
    private ListView mDrawerList;

    /**
     * Row containers for lists 1 to 4; the first child of each is kept when the tables are
     * cleared, so only data rows are removed and re-added.
     */
    private TableLayout tabla1, tabla2, tabla3, tabla4;

    /**
     * Hidden in recuperarDatos when config "197" is "Si", because the vagon id then comes from the
     * Intent instead of this form.
     */
    private LinearLayout layoutVagon;

    /* Variables de parámetros de configuración */
    int[] permisos, idTrabajador;
    /**
     * Display names of the labors picked in the four spinners; copied into the "labNombre" key of
     * each new record.
     */
    String nomLab1, nomLab2, nomLab3, nomLab4;
    /**
     * Filled by dialogLineasIF and copied as "l1" and "l2" into every record created afterwards;
     * cancel buttons and parse failures reset both to 0.
     */
    private int lineaInicial = 0, lineaFinal = 0;
    /**
     * Both come as strings from the Intent extras "laborConductor" and "conductor";
     * guardarLaborCosechaConductor acts only when both parse to positive integers.
     */
    String laborPago = "";
    String conductor = "";

    /* Declaración de variables */
    String varGlobalHoras, varGlobalUnidad;
    /**
     * vehId holds the vehicle picked in the main form, vagonId the value written to
     * Detalle_Tiquete_Fruto.vehId, and vehIdModTrac the vehicle chosen inside a tractor dialog,
     * reset to "" whenever such a dialog saves or cancels.
     */
    public String vehId = "", vagonId = "", vehIdModTrac = "";
    /**
     * traId, traCod and traNombreMod hold the worker picked in the current single-worker dialog;
     * traCod is set to null after a save or cancel so a later add fails its check until a new
     * worker is picked.
     */
    String traId, traCod, traNombreMod, validarVagon;
    /**
     * tfFecha is the cut date on the main form; tfFechaModLab is the date field of the lift/unload
     * dialog and is replaced each time that dialog opens.
     */
    private EditText tfFecha, tfFechaModLab;
    /**
     * Supervisor id from the spinner or posicionListas; 0 means none and blocks
     * guardarTiqueteMarcacionCLick.
     */
    int supId;
    /**
     * lote is the lot idTabla as a string, changed by the lot autocomplete; oldLote keeps the lot
     * read from the stored detail so updateLaborCosecha can find rows still linked to it.
     */
    String oldLote = "0", lote;

    /**
     * Labor ids selected in the spinners for lists 1 to 4; the spinner listeners set them to null
     * when nothing is selected.
     */
    String labCosecha, labAlce, labDescargue, labTractoristas;

    /**
     * Static so the static cantRegistros can read numTiquete; all four are filled from the Intent
     * in recuperarDatos, and detTiquete "0" means a new detail while a positive value is the
     * idTable of a stored one.
     */
    static String numTiquete, detTiquete, codLote;
    /**
     * 0 allows adding, deleting and saving workers; any other value makes the screen read-only for
     * those actions.
     */
    static int editable;
    /**
     * Set in insertarCosechaBD to cantRegistros + 1 and appended to numTiquete when a new detail
     * key is built.
     */
    int id = 0;
    boolean resp = false;
    /**
     * Copy of config "15" taken in onCreate; compared against "Promedio" and "Racimos" throughout
     * to choose how bunches are assigned.
     */
    String tipLiquidacion = "";

    /**
     * Records of list 1; "pos" identifies a record within its list, and "id"/"idTabla" equal "0"
     * until the record is stored.
     */
    List<HashMap<String, String>> registrosLab1 = new ArrayList<HashMap<String, String>>();
    List<HashMap<String, String>> registrosLab2 = new ArrayList<HashMap<String, String>>();
    List<HashMap<String, String>> registrosLab3 = new ArrayList<HashMap<String, String>>();
    List<HashMap<String, String>> registrosLab4 = new ArrayList<HashMap<String, String>>();

    /**
     * Looked up in onCreate and used by filterComboLab2 and filterComboLab3_2 to refill the
     * dependent spinners; cargarListas works on local variables of the same names bound to the
     * same views.
     */
    Spinner cmbLabCosecha = null, cmbLabAlce = null, cmbLabDescargue = null;
    /**
     * Filled by ValidarExistenciaTrabajadorFecha with the "id" of a duplicate record split on "-".
     */
    String[] nomAux;

    /**
     * Set by ValidarExistenciaTrabajadorFecha to the parsed "id" of the duplicate it found, or 0;
     * only logged by the merge dialogs.
     */
    private int posicion;

    /**
     * Opens the edit dialog for one record of list 1 to 3 (list 4 maps to registrosLab4 but
     * opcionDialog sends it to EditarRegistroTractores). The record is found again by "pos" on
     * accept, its keys replaced in place, then the list is re-split or the cut total recomputed
     * and the table redrawn.
     */
    @SuppressLint("SetTextI18n")
    private void EditarRegistro(final HashMap<String, String> registro, final int lista) {
        final List<HashMap<String, String>> registrosLab;
        // el editar se realiza para todas las labores variando esta lista
        registrosLab = lista == 1 ? registrosLab1 : lista == 2 ? registrosLab2 : lista == 3 ? registrosLab3 : registrosLab4;

        // The dialog field is overwritten here, so the accept and cancel handlers below dismiss
        // this dialog and not an earlier one.
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.modificar_labor);
        dialog.setTitle("Actualizar Registro");

        // para saber sobre cual labor se esta realizando la edicion para poder
        // recuperar la unidad
        String laborId = lista == 1 ? labCosecha : lista == 2 ? labAlce : lista == 3 ? labDescargue : labTractoristas;

        // cargarUnidad always returns two non-null strings; an empty first element means the labor
        // has no production unit and the field stays hidden.
        String nombreUnidad[] = cargarUnidad(laborId);
        LinearLayout layoutUnidad = (LinearLayout) dialog.findViewById(R.id.layoutUnidad);
        final EditText unidadProduccion = (EditText) dialog.findViewById(R.id.tf_up);
        // no mostrar campo unidad de producion si no viene nignuna unidad
        if (nombreUnidad[0].equals("")) {
            layoutUnidad.setVisibility(View.GONE);
        } else {
            layoutUnidad.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(nombreUnidad[0].toUpperCase());
            unidadProduccion.setText(registro.get("unidProduccion"));
        }

        final EditText tfFechaMod = (EditText)dialog.findViewById(R.id.tfFechaMod);
        String fecha = registro.get("fecha");
        tfFechaMod.setText(fecha);

        // setea el rango de fechas permitido (ultimos 6 dias)
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The allowed range is the last six days up to today; for example, opened on the 10th of a
        // month, the picker accepts the 4th through the 10th.
        String strDate = Util.fechaActualSinHora();
        try {
            // A parse failure lands in the catch below and leaves the date field without a picker,
            // so the stored date can then only stay as loaded.
            Date convertedDate = df.parse(strDate);

            Calendar calendar = Calendar.getInstance();

            calendar.add(Calendar.DATE, -6);
            Date fecha7 = calendar.getTime();

            final Date finalFecha7 = fecha7;
            final Date finalConvertedDate = convertedDate;
            tfFechaMod.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Util.obtenerFechaConLimites(tfFechaMod, ctx, finalFecha7.getTime(), finalConvertedDate.getTime());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Active workers (estId = 1) are read as three-column rows and wrapped into Trabajador
        // objects.
        ArrayList<String[]> resultado = Util.ejecutarSQL(this, "SELECT _id, traCodigo, traNombre FROM Trabajadores WHERE estId = 1", 3);
        final ArrayList<Trabajador> trabajadores = new ArrayList<Trabajador>();

        for (int i = 0; i < resultado.size(); i++) {
            trabajadores.add(new Trabajador((resultado.get(i))[0], (resultado.get(i))[1], (resultado.get(i))[2]));
        }

        // Cleared so that, if the user picks no new worker, the accept handler falls back to the
        // worker already stored in the record.
        traId = "";
        traCod = "";
        traNombreMod = "";

        AutoCompleteTextView cmbTrabaja = (AutoCompleteTextView) dialog.findViewById(R.id.tf_AktTraSoc);
        Util.autocompTrabajador(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The autocomplete adapter hands back a Cursor row; its "nombre" column has the
                // form code-name, so splitting on "-" gives the code at index 0 and the name at
                // index 1.
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);

                traId = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                traCod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[0];
                traNombreMod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[1];
            }
        });

        // Prefilled in the same code-name form the autocomplete shows, so the user sees the
        // current worker.
        cmbTrabaja.setText(registro.get("traCodigo") + "-" + registro.get("traNombre"));

        final EditText racimos = (EditText) dialog.findViewById(R.id.tf_RacimosPromedio);
        racimos.setText(registro.get("racimos"));

        EditText horasTrabajadas = (EditText) dialog.findViewById(R.id.tf_horasTrabajadas);
        horasTrabajadas.setText(registro.get("horas"));

        btnAcepLot = (Button) dialog.findViewById(R.id.btnAceptarLot);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // traId stays "" unless a worker was picked in this dialog, in which case code,
                // worker code and name all come from that pick.
                String codigo = !traId.equals("") ? traId : registro.get("traId");
                String traCodigo = !traId.equals("") ? traCod : registro.get("traCodigo");
                String traName = !traId.equals("") ? traNombreMod : registro.get("traNombre");

                String cosecha = racimos.getText().toString().trim();
                String fechaEdit = tfFechaMod.getText().toString();
                String unidadProd = unidadProduccion.getText().toString();
                // An empty unit field is stored as "0" so later SQL gets a numeric value.
                unidadProd = unidadProd.equals("") ? "0" : unidadProd;

                // The bunch text must be non-empty and parse to a positive float; Float.parseFloat
                // throws on non-numeric text such as a lone ".".
                if (!cosecha.equals("") && (Float.parseFloat(cosecha) > 0) && (traCod != null)) {
                    for (int i = 0; i < registrosLab.size(); i++) {
                        // Matching by "pos" rather than index keeps the right record even after
                        // other rows were deleted and the list shifted.
                        if (registrosLab.get(i).get("pos").equals(registro.get("pos"))) {
                            String nomLabor = lista == 1 ? nomLab1 : lista == 2 ? nomLab2 : lista == 3 ? nomLab3 : nomLab4;

                            // actualizamos el registro seleccionado de la lista
                            registrosLab.get(i).replace("traId", codigo);
                            registrosLab.get(i).replace("traCodigo", traCodigo);
                            registrosLab.get(i).replace("traNombre", traName);
                            registrosLab.get(i).replace("racimos", cosecha);
                            registrosLab.get(i).replace("fecha", fechaEdit);
                            registrosLab.get(i).replace("horas", horasTrabajadas.getText().toString());
                            registrosLab.get(i).replace("unidProduccion", unidadProd);
                        }
                    }

                    // si es por promedio recalculamos
                    if (tipLiquidacion.equals("Promedio"))
                        recalcularRacimos(lista, registrosLab);
                        // en otro caso se calculan solo los racimos
                    else {
                        // In "Racimos" mode the cut total is rebuilt from list 1 so it reflects
                        // the edited count.
                        CalcularRacimos();
                    }

                    // Redraws only the edited list; the other tables keep their rows.
                    updateTablaLabores(lista);
                    Toast.makeText(ctx, "Se actualizo con éxito el registro.", Toast.LENGTH_LONG).show();
                    // limpiamos valores de trabajador_participacion
                    traCod = null;
                    // Fields are cleared before dismissing; the second CalcularRacimos below only
                    // acts when config "15" is "Racimos".
                    cmbTrabaja.setText("");
                    racimos.setText("");
                    CalcularRacimos();
                    dialog.dismiss();
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        btnCancelLot = (Button) dialog.findViewById(R.id.btnCancelLot);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On cancel in "Racimos" mode lists 2 to 4 are re-checked against the cut total
                // and a toast names the first labor whose sum differs.
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                // limpiamos valores de trabajador_participacion
                traCod = null;
                // Line bounds from dialogLineasIF are dropped so they aren't copied into the next
                // new record.
                lineaInicial = lineaFinal = 0;
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Funcion para editar un registro de trabajadores por tractor
    @SuppressLint("SetTextI18n")
    private void EditarRegistroTractores(final HashMap<String, String> registro, final int lista) {
        // Always edits registrosLab4; lista only drives the redraw and the re-split. Unlike
        // EditarRegistro, this dialog also lets the user change the tractor.
        final List<HashMap<String, String>> registrosLab = registrosLab4;

        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.modificar_labor_tractores);
        dialog.setTitle("Editar Tractor");

        // para saber sobre cual labor se esta realizando la edicion para poder recuperar la unidad
        String laborId = labTractoristas;

        String nombreUnidad[] = cargarUnidad(laborId);
        LinearLayout layoutUnidad = dialog.findViewById(R.id.layoutUnidad);
        final EditText unidadProduccion = (EditText) dialog.findViewById(R.id.tf_up);
        // no mostrar campo unidad de producion si no viene nignuna unidad
        if (nombreUnidad[0].equals("")) {
            layoutUnidad.setVisibility(View.GONE);
        } else {
            layoutUnidad.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(nombreUnidad[0].toUpperCase());
        }

        // When config "114" is "Tractor" the worker section is hidden and traCod is set to "" so
        // tractor-only records can be edited.
        if (Util.ValorConfig(this, "114").equals("Tractor"))
        {
            ((LinearLayout) dialog.findViewById(R.id.layoutTraSocial)).setVisibility(View.GONE);
            traCod = "";
        }

        // The config value is placed verbatim inside IN(...); an empty value means no vehicle
        // filter, otherwise only active vehicles of those types are offered.
        String filtroVeh = Util.ValorConfig(this, "110");
        filtroVeh = filtroVeh.equals("")? "" : " id_tipo IN("+filtroVeh+") AND (estId = 1) ";

        final String[] nomTracto = {""};
        // Reset so that, without a new pick, the accept handler keeps the record's own "vehId".
        vehIdModTrac = "";

        AutoCompleteTextView tractor = dialog.findViewById(R.id.placaTractor);
        Util.autocompConWhere2(tractor, "Vehiculos", "_id", "placa", this, filtroVeh);
        tractor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);
                // The vehicle id is held in a field and the display name in a one-element array so
                // both can be written from inside the listener.
                vehIdModTrac = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                nomTracto[0] = seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"));

                Log.e("Vehiculo", vehIdModTrac);
            }
        });

        // The stored plate is shown; on accept "placa" is taken from this text as typed.
        tractor.setText(registro.get("placa"));

        // Cleared for the same fallback to the stored worker as in EditarRegistro.
        traId = "";
        traCod = "";
        traNombreMod = "";
        AutoCompleteTextView cmbTrabaja = (AutoCompleteTextView) dialog.findViewById(R.id.tf_AktTraSoc);
        Util.autocompTrabajador(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);

                traId = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                traCod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[0];
                traNombreMod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[1];
            }
        });

        cmbTrabaja.setText(registro.get("traCodigo") + "-" + registro.get("traNombre"));

        final EditText tfFechaMod = (EditText)dialog.findViewById(R.id.tfFechaLabTrac);
        tfFechaMod.setText(registro.get("fecha"));

        // abre el selector de fecha
        tfFechaMod.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unlike EditarRegistro, this picker has no date limits.
                Util.obtenerFecha(tfFechaMod, ReporteCosechaDetalleConTractores.this);
            }
        });

        final EditText racimos = (EditText) dialog.findViewById(R.id.tf_RacimosPromedio);
        racimos.setText(registro.get("racimos"));

        EditText horasTrabajadas = (EditText) dialog.findViewById(R.id.tf_horasTrabajadas);
        horasTrabajadas.setText(registro.get("horas"));

        btnAcepLot = (Button) dialog.findViewById(R.id.btnAceptarLot);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                String codigo;
                if (!traId.equals("")) {
                    codigo = traId;
                } else {
                    codigo = registro.get("traId");
                }

                // Worker code and name follow the same rule as codigo: a fresh pick wins,
                // otherwise the record's values stay.
                String traCodigo = !traId.equals("") ? traCod : registro.get("traCodigo");
                String traName = !traId.equals("") ? traNombreMod : registro.get("traNombre");

                String cosecha = racimos.getText().toString().trim();
                String fechaEdit = tfFechaMod.getText().toString();
                String unidadProd = unidadProduccion.getText().toString();
                unidadProd = unidadProd.equals("") ? "0" : unidadProd;

                // Same fallback for the vehicle: the record keeps its "vehId" unless one was
                // picked in this dialog.
                String vehId = !vehIdModTrac.equals("") ? vehIdModTrac : registro.get("vehId");

                // Besides a positive bunch count, a worker id must exist either from a pick or in
                // the record.
                if (!cosecha.equals("") && (Float.parseFloat(cosecha) > 0) && (codigo != null)) {
                    for (int i = 0; i < registrosLab.size(); i++) {
                        if (registrosLab.get(i).get("pos").equals(registro.get("pos"))) {
                            // actualizamos el registro seleccionado de la lista
                            registrosLab.get(i).replace("traId", codigo);
                            registrosLab.get(i).replace("traCodigo", traCodigo);
                            registrosLab.get(i).replace("traNombre", traName);
                            registrosLab.get(i).replace("racimos", cosecha);
                            registrosLab.get(i).replace("fecha", fechaEdit);
                            registrosLab.get(i).replace("horas", horasTrabajadas.getText().toString());
                            registrosLab.get(i).replace("unidProduccion", unidadProd);
                            // put instead of replace, so "vehId" and "placa" are written even if
                            // the record had no such keys.
                            registrosLab.get(i).put("vehId", vehId);
                            registrosLab.get(i).put("placa", tractor.getText().toString());
                        }
                    }

                    // si es por promedio recalculamos
                    if (tipLiquidacion.equals("Promedio"))
                        recalcularRacimos(lista, registrosLab);
                        // en otro caso se calculan solo los racimos
                    else {
                        CalcularRacimos();
                    }

                    updateTablaLabores(lista);
                    Toast.makeText(ctx, "Se actualizo con éxito el registro.", Toast.LENGTH_LONG).show();
                    // limpiamos valores de trabajador_participacion
                    traCod = null;
                    cmbTrabaja.setText("");
                    racimos.setText("");
                    // Tractor text and vehicle id are cleared so the next dialog starts without a
                    // vehicle.
                    tractor.setText("");
                    vehIdModTrac = "";
                    CalcularRacimos();
                    dialog.dismiss();
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        btnCancelLot = (Button) dialog.findViewById(R.id.btnCancelLot);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel re-checks the lists in "Racimos" mode and clears worker, line bounds and
                // vehicle state.
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                // limpiamos valores de trabajador_participacion
                traCod = null;
                lineaInicial = lineaFinal = 0;
                tractor.setText("");
                vehIdModTrac = "";
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Valida existencia del trabajador en la fecha y labor seleccionadas; devuelve false si ya existe
    private boolean ValidarExistenciaTrabajadorFecha(String traCodigo, String fecha, String labId,
                                                     List<HashMap<String, String>> registrosLab, int lista) {
        // posicion is reset first so it only reflects a match found in this call.
        posicion = 0; // reiniciamos la posicion
        // The first record whose trimmed traCodigo, fecha and labId all equal the arguments counts
        // as a duplicate; for example, adding worker "102" on the same date and labor as an
        // existing row returns false and sets posicion to that row's id, or 0 when it is not yet
        // stored.
        for (int i = 0, x = registrosLab.size(); i < x; i++) {
            String cod = registrosLab.get(i).get("traCodigo");
            String fecha2 = registrosLab.get(i).get("fecha");
            String labId2 = registrosLab.get(i).get("labId");
            Log.v("Seguimiento", "Se validara si el trabajador: "+ cod +". Es igual al codigo: "+ traCodigo);
            if (traCodigo.trim().equals(cod.trim())
                    && (fecha.trim()).equals(fecha2.trim())
                    && (labId.trim()).equals(labId2.trim())) {
                Log.v("Seguimiento", "SI HAY UN TRABAJADOR IGUAL: " + cod + ". Es igual al codigo: " + traCodigo);
                posicion = Util.parseInt(registrosLab.get(i).get("id"), ctx);
                nomAux = registrosLab.get(i).get("id").split("-");
                return false;
            }
        }
        return true;
    }

    /**
     * Sums the "racimos" of list 1 to 4 and compares the float total with the cut total; an empty
     * list always passes. For example, cut 30 with lift rows 10, 10 and 9 gives 29, shows a toast
     * and returns false.
     */
    private boolean ValidarUnitRacimosLabor(int lista, float racimos) {
        boolean respVa = true;
        String nomLabor = "";
        List<HashMap<String, String>> registrosLab = null;
        float totalRacimos = 0;
        String labConfig = "";

        registrosLab = lista == 1 ? registrosLab1 : lista == 2 ? registrosLab2 : lista == 3 ? registrosLab3 : registrosLab4;
        // Config keys "105" to "108" hold the display name of each labor; when empty, fixed labels
        // "1", "2", "4" or "tractorista" are used in the message.
        labConfig = lista == 1 ? "105" : lista == 2 ? "106" : lista == 3 ? "107" : "108";
        nomLabor = Util.ValorConfig(this, labConfig);
        nomLabor = nomLabor.equals("") ? (labConfig.equals("105") ? "1" : labConfig.equals("106") ? "2" : labConfig.equals("107") ? "4" : "tractorista") : nomLabor;

        if (registrosLab.size() > 0) {
            for (int i = 0, x = registrosLab.size(); i < x; i++) {
                totalRacimos += Float.parseFloat(registrosLab.get(i).get("racimos"));
            }

            // Exact float equality: shares created by an even split must add back to the same
            // float value or the check fails.
            if (totalRacimos != racimos) {
                Toast.makeText(getApplicationContext(), "El numero de racimos de la labor " + nomLabor + " no coinciden con el corte, por favor validar. ", Toast.LENGTH_SHORT).show();
                Log.v("Seguimiento", "El numero de racimos de la labor 2 de cosecha no coinciden con el corte, por favor validar. Racimos: " + racimos);
                respVa = false;
            }
        }
        return respVa;
    }

    // creacion de fila con opcion a contruir click
    private void agregarFilaTablaLabNor(final HashMap<String, String> registro, final int lista) {
        // Column order of each row; list 4 starts with the plate and the other lists start with
        // the worker code.
        String[] nom;

        if (lista == 4) {
            nom = new String[]{"placa", "racimos", "fecha", "traCodigo", "traNombre", "labNombre", "horas", "sync"};
        } else {
            nom = new String[]{"traCodigo", "traNombre", "racimos", "fecha", "labNombre", "horas", "sync"};
        }

        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this);
        fila.setLayoutParams(layoutFila);
        TableRow.LayoutParams layoutCelda;
        layoutCelda = new TableRow.LayoutParams();

        int tamNom = nom.length;
        // recorre las columnas
        for (int i = 0; i < tamNom; i++) {
            String titulo = nom[i];
            TextView texto = new TextView(this);
            // String.valueOf turns a missing key into the text "null" rather than failing.
            texto.setText(String.valueOf(registro.get(titulo)));
            texto.setGravity(Gravity.CENTER_HORIZONTAL);
            texto.setTypeface(Typeface.SERIF);
            texto.setTextAppearance(this, R.style.fuenteTabla);
            texto.setBackgroundResource(R.drawable.cell_shape);// diseno de la
            // celda
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            // Only a "sync" cell showing "Error" is clickable; it shows the stored "erroSync"
            // message.
            if ((titulo.equals("sync") && (registro.get(titulo).contentEquals("Error")))) {
                texto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialogo = new AlertDialog.Builder(ctx);
                        dialogo.setTitle("Error");
                        dialogo.setMessage(registro.get("erroSync"));
                        dialogo.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });

                        dialogo.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });

                        dialogo.show();
                    }
                });
            }
            fila.addView(texto, layoutCelda);
        }

        // The row id is the parsed "id"; requireNonNull throws if the key is missing, and all
        // unsaved records share id 0.
        String idFila = registro.get("id");
        Objects.requireNonNull(idFila);
        fila.setId(Integer.parseInt(idFila));

        // EVENTO PARA EDITAR AL REALIZAR CLICK PROLONGADO sobre la fila////////
        fila.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press opens the edit/delete choice; returning false leaves the event
            // unconsumed.
            public boolean onLongClick(View v) {
                opcionDialog(registro, lista);
                return false;
            }
        });

        // Rows are appended to the table of their list; any other lista value builds a row that is
        // never attached.
        if (lista == 1) {
            tabla1.addView(fila);
        } else if (lista == 2) {
            tabla2.addView(fila);
        } else if (lista == 3) {
            tabla3.addView(fila);
        } else if (lista == 4) {
            tabla4.addView(fila);
        }
    }

    // ================= CONTADOR DE RECOGIDAS (LOTE)
    public static int cantRegistros(Context ctx) {
        // Returns the counter part of the highest idTable stored for numTiquete, or 0 when the
        // ticket has no details.
        String nom = "";
        int cod = 0;
        String strSQL = "";

        new DatabaseHelper(ctx);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        // Rows are ordered by idTable descending so the first row carries the highest key.
        strSQL = "SELECT idTable FROM Detalle_Tiquete_Fruto WHERE registro_tiquete = " + numTiquete + " ORDER BY idTable DESC";
        Log.v("Seguimiento", strSQL);
        if (db != null) {
            db.beginTransaction();

            Cursor qlLote = db.rawQuery(strSQL, null);

            // el primer registro es el de mayor idTable
            if (qlLote.moveToFirst()) {
                // With at least one row cod gets the row count, but the line below replaces it
                // whenever the key text is non-empty.
                cod = qlLote.getCount();
                nom = qlLote.getString(0);
            }

            // Keys are numTiquete followed by a counter, so the counter is read by cutting off the
            // ticket prefix: for numTiquete "45" and top key "453" this returns 3, and callers add
            // 1 to build "454".
            cod = !nom.equals("") ? Integer.parseInt(nom.substring(numTiquete.length())) : cod;

            qlLote.close();

            // The transaction only wraps a read; it is marked successful and ended before the
            // database is closed.
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        return cod;
    }

    // funcion que devuelve lista trabajadores Tractoristas
    private List<HashMap<String, String>> obtenerItemsTractoristas2(String numTiquete) {
        List<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();

        // Config "12" lists the tractor labor ids; an empty value becomes "0" so the IN(...)
        // clause stays valid.
        String labIds = Util.ValorConfig(this, "12");
        labIds = labIds.equals("") ? "0" : labIds;

        String strSQL = "SELECT T.traCodigo, T.traNombre, T._id, L._id, coalesce(L.racimos,'0') AS racimos, L.pdmtFecha, "
                + " LB._id AS labId, LB.labNombre, L.pdmtJornales, L.uniProduc, coalesce(L.lineaInicial,'0') AS lineaInicial, coalesce(L.lineaFinal,'0') AS lineaFinal, "
                + " L.sync, L.erroSync, LT.idTabla as lotId, LT.lotcodigo, L.supId, V.placa, V._id, RT._id AS idRegTrac, RT.idTable AS idTablaRegTrac ";
        strSQL += " FROM LaboresReportadasTemporal AS L ";
        strSQL += " JOIN Trabajadores AS T ON L.traId= T._id ";
        strSQL += " JOIN Labores AS LB ON L.labId= LB._id ";
        strSQL += " JOIN Lotes AS LT ON L.lotid= LT.idTabla ";
        // Each labor row is paired with the tractor record of the same ticket, worker, date and
        // bunch count, so a labor row whose tractor record holds a different bunch count is not
        // listed.
        strSQL += " JOIN RegistroTractores AS RT ON ((RT.tiquete="+numTiquete+") AND (RT.traId=T._id) AND (RT.fecha=L.pdmtFecha)  ";
        strSQL += " AND (RT.eliminado = 0 OR RT.eliminado IS NULL) AND (RT.racimos= L.racimos ) ) ";
        strSQL += " JOIN Vehiculos AS V ON RT.vehId= V._id ";
        strSQL += " WHERE (L.orden_cosecha_id= " + numTiquete + " ) AND (LB._id in(" + labIds + ")) AND (L.eliminado IS NULL OR L.eliminado = 0) ";
        strSQL += " AND LT.lotCodigo = '" + codLote + "' ";
        // Grouping collapses duplicates produced by the joins while keeping one row per labor row
        // and vehicle.
        strSQL += " GROUP BY T.traCodigo, T.traNombre, T._id, L._id, L.racimos, L.pdmtFecha, LB._id, LB.labNombre, L.pdmtJornales, L.uniProduc, LT.idTabla, LT.lotcodigo, L.supId, V.placa, V._id ";
        strSQL += " ORDER BY T.traCodigo asc";
        Log.i("SIGAIND SQL: ", strSQL);

        // Twenty-one columns are read; index 3 is the labor row _id, 12 and 13 the sync state and
        // message, 17 and 18 the plate and vehicle id, 19 and 20 the tractor record ids.
        ArrayList<String[]> elementos = Util.ejecutarSQL(this, strSQL, 21);
        if (elementos.size() > 0) {
            for (String[] dato : elementos) {
                // A sync value of 0 shows "No", 1 shows "Si", and any other value shows "Error",
                // which makes the cell clickable.
                String sync = Util.parseInt(dato[12], this) == 0 ? "No" : Util.parseInt(dato[12], this) == 1 ? "Si" : "Error";

                HashMap<String, String> hashNew = new HashMap<String, String>();
                // Positions are 1-based in load order: the first row gets "1", the second "2", and
                // so on.
                hashNew.put("pos", "" + (itemList.size() + 1));
                // "id" and "idTabla" both hold the stored labor row _id, so a loaded record is
                // updated and not inserted on save.
                hashNew.put("id", dato[3]);
                hashNew.put("idTabla", dato[3]);
                hashNew.put("racimos", dato[4]);
                hashNew.put("fecha", dato[5]);
                hashNew.put("labId", dato[6]);
                hashNew.put("labNombre", dato[7]);
                hashNew.put("lotId", dato[14]);
                hashNew.put("lotcodigo", dato[15]);
                hashNew.put("traId", dato[2]);
                hashNew.put("traNombre", dato[1]);
                hashNew.put("traCodigo", dato[0]);
                hashNew.put("horas", dato[8]);
                hashNew.put("unidProduccion", dato[9]);
                hashNew.put("supervisor", dato[16]);
                hashNew.put("l1", dato[10]);
                hashNew.put("l2", dato[11]);
                hashNew.put("sync", sync);
                hashNew.put("erroSync", dato[13]);
                hashNew.put("vehId", dato[18]);
                hashNew.put("placa", dato[17]);
                // Tractor record ids let delete and save reach the matching RegistroTractores row.
                hashNew.put("idRegTrac", dato[19]);
                hashNew.put("idTablaRegTrac", dato[20]);

                itemList.add(hashNew);
            }
        }
        return itemList;
    }

    // trabajadores a repetir de la vuelta pasada
    private List<HashMap<String, String>> obtenerOperarioRepetir(String labor,
                                                                 int lista) {
        List<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();

        // The config key passed by the caller ("9", "10" or "11") supplies the labor ids used in
        // IN(...).
        String labIds = Util.ValorConfig(this, labor);

        String strSQL = "SELECT T.traCodigo, T.traNombre, T._id, L._id, LB._id AS labId, LB.labNombre ";
        strSQL += " FROM TrabajadoresRepetir AS L ";
        strSQL += " JOIN Trabajadores AS T ON L.traId= T._id ";
        strSQL += " JOIN Labores AS LB ON L.labId= LB._id ";
        strSQL += " WHERE (LB._id in(" + labIds + ")) ";
        strSQL += " ORDER BY T.traCodigo asc";
        Log.i("SIGAIND SQL: ", strSQL);

        ArrayList<String[]> elementos = Util.ejecutarSQL(this, strSQL, 6);
        if (elementos.size() > 0) {
            for (String[] dato : elementos) {
                HashMap<String, String> hashNew = new HashMap<String, String>();
                hashNew.put("pos", "" + (itemList.size() + 1));
                // Ids are "0" so saving inserts these as new rows for the current detail.
                hashNew.put("id", "0");
                hashNew.put("idTabla", "0");
                hashNew.put("racimos", "0");
                // Repeated workers take the current cut date, lot and lot code rather than those
                // of the earlier run.
                hashNew.put("fecha", tfFecha.getText().toString());
                hashNew.put("labId", dato[4]);
                hashNew.put("labNombre", dato[5]);
                hashNew.put("lotId", lote);
                hashNew.put("lotcodigo", codLote);
                hashNew.put("traId", dato[2]);
                hashNew.put("traNombre", dato[1]);
                hashNew.put("traCodigo", dato[0]);
                // Hours and unit come from mostrarModalHoraUnidad; before that modal ran they are
                // null and "0" is used.
                hashNew.put("horas", varGlobalHoras != null ? varGlobalHoras : "0");
                hashNew.put("unidProduccion", varGlobalUnidad != null ? varGlobalUnidad : "0");
                hashNew.put("supervisor", "");
                hashNew.put("l1", "0");
                hashNew.put("l2", "0");
                hashNew.put("sync", "No");
                hashNew.put("erroSync", "");

                itemList.add(hashNew);
            }
        }
        return itemList;
    }

    // funcion que devuelve lista trabajadores Cosecha Cargue Alce por labor
    private List<HashMap<String, String>> obtenerOperariosPorLabor2(String numTiquete, String labor) {
        List<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();

        // The labor ids come from the config key passed in ("9", "10" or "11").
        String labIds = Util.ValorConfig(this, labor);

        String strSQL = "SELECT T.traCodigo, T.traNombre, T._id, L._id, coalesce(L.racimos,'0') AS racimos, L.pdmtFecha, "
                + " LB._id AS labId, LB.labNombre, L.pdmtJornales, L.uniProduc, coalesce(L.lineaInicial,'0') AS lineaInicial, coalesce(L.lineaFinal,'0') AS lineaFinal, "
                + " L.sync, L.erroSync, LT.idTabla as lotId, LT.lotcodigo, L.supId ";
        strSQL += " FROM LaboresReportadasTemporal AS L ";
        strSQL += " JOIN Trabajadores AS T ON L.traId= T._id ";
        strSQL += " JOIN Labores AS LB ON L.labId= LB._id ";
        strSQL += " JOIN Lotes AS LT ON L.lotid= LT.idTabla ";
        strSQL += "WHERE (L.orden_cosecha_id= " + numTiquete + " ) AND (LB._id in(" + labIds + ")) AND (eliminado IS NULL OR eliminado = 0) ";
        strSQL += " AND LT.lotCodigo = '" + codLote + "' ";
        strSQL += "ORDER BY T.traCodigo asc";
        Log.i("SIGAIND SQL: ", strSQL);

        // Seventeen columns, laid out like the first seventeen of the tractor query, so the index
        // mapping below is the same.
        ArrayList<String[]> elementos = Util.ejecutarSQL(this, strSQL, 17);

        if (elementos.size() > 0) {
            for (String[] dato : elementos) {
                // Same sync mapping as the tractor list: 0 "No", 1 "Si", anything else "Error".
                String sync = Util.parseInt(dato[12], this) == 0 ? "No" : Util.parseInt(dato[12], this) == 1 ? "Si" : "Error";
                HashMap<String, String> hashNew = new HashMap<String, String>();
                hashNew.put("pos", "" + (itemList.size() + 1));
                hashNew.put("id", dato[3]);
                hashNew.put("idTabla", dato[3]);
                hashNew.put("racimos", dato[4]);
                hashNew.put("fecha", dato[5]);
                hashNew.put("labId", dato[6]);
                hashNew.put("labNombre", dato[7]);
                hashNew.put("lotId", dato[14]);
                hashNew.put("lotcodigo", dato[15]);
                hashNew.put("traId", dato[2]);
                hashNew.put("traNombre", dato[1]);
                hashNew.put("traCodigo", dato[0]);
                hashNew.put("horas", dato[8]);
                hashNew.put("unidProduccion", dato[9]);
                hashNew.put("supervisor", dato[16]);
                hashNew.put("l1", dato[10]);
                hashNew.put("l2", dato[11]);
                hashNew.put("sync", sync);
                hashNew.put("erroSync", dato[13]);

                itemList.add(hashNew);
            }
        }

        return itemList;
    }

    // dialog opciones de editar y eliminar el registro
    private void opcionDialog(final HashMap<String, String> registro, final int lista) {
        // Offered on long press of a row: Editar opens the edit dialog, Eliminar goes through
        // DeletRegistroLista, which asks again.
        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
        dialogo1.setTitle("Confirmación");
        dialogo1.setMessage("¿Desea editar o eliminar el registro del trabajador " + registro.get("traNombre") + ", de la fecha "+registro.get("fecha")+"?");

        dialogo1.setPositiveButton("Editar", (dialogInterface, i) -> {
            // List 4 needs the tractor dialog because only its records carry "vehId" and "placa".
            if (lista != 4)
                EditarRegistro(registro, lista);
            else
                EditarRegistroTractores(registro, lista);
        });

        dialogo1.setNegativeButton("Eliminar", (dialogInterface, i) -> DeletRegistroLista(registro, lista));

        dialogo1.show();
    }

    // actualiza los registros de la tabla de labores en todas las listas
    private void updateTablaLabores(int lista) {
        // Rebuilds one table entirely from its list so the screen always mirrors the maps after
        // any change.
        List<HashMap<String, String>> registrosLab;

        registrosLab = lista == 1 ? registrosLab1 : lista == 2 ? registrosLab2 : lista == 3 ? registrosLab3 : registrosLab4;

        // limpia la tabla en la parte grafica
        TableLayout tabla = lista == 1 ? tabla1 : lista == 2 ? tabla2 : lista == 3 ? tabla3 : tabla4;
        // Removes rows from the end while more than one child is left, so the header row survives.
        while (tabla.getChildCount() > 1)
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        // setea los registros uno a uno nuevamente en la tabla
        for (int i = 0, x = registrosLab.size(); i < x; i++) {
            agregarFilaTablaLabNor(registrosLab.get(i), lista);
        }
    }

    /**
     * Only in "Racimos" mode: writes the sum of list 1's bunches into the cut total field, so
     * there the cutting list defines the total; for example rows "12.5" and "7" give "19.5", and
     * integer rows show as "19.0".
     */
    public void CalcularRacimos() {
        if (Util.ValorConfig(this, "15").contentEquals("Racimos")) {
            EditText totalRacimos = (EditText) findViewById(R.id.tf_Racimos);
            float racimoss = 0;

            for (int i = 0, x = registrosLab1.size(); i < x; i++) {
                racimoss += Float.parseFloat(registrosLab1.get(i).get("racimos"));
            }

            Log.e("Seguimiento", "el numero de racimos a insertar en el campo es: "+racimoss);
            totalRacimos.setText(""+racimoss);
        }
    }

    // Atras
    public void CancelarCLick(View view) {
        // Returns RESULT_OK with an empty Intent, regardless of whether anything was saved.
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    // Para eliminar un registro de cualquiera de las listas
    public void DeletRegistroLista(final HashMap<String, String> registro, final int lista) {
        // Deletion only asks for confirmation here; the stored row, the in-memory record and the
        // table are changed in the "Si" handler.
        final List<HashMap<String, String>> registros;
        registros = lista == 1 ? registrosLab1 : lista == 2 ? registrosLab2 : lista == 3 ? registrosLab3 : registrosLab4;

        String traCodigo = registro.get("traCodigo");

        // The detail key is built as in insertarCosechaBD: a stored detail uses detTiquete, a new
        // one numTiquete followed by the next counter.
        int cnReg = ReporteCosechaDetalleConTractores.cantRegistros(ctx);

        cnReg++;
        Log.e("cnReg", "cnReg "+cnReg+" nom[] "+registro.get("traCodigo"));

        String cTq;
        // Long.parseLong throws if detTiquete is not numeric, so recuperarDatos must have stored a
        // number in it.
        cTq = Long.parseLong(ReporteCosechaDetalleConTractores.detTiquete) > 0 ? ReporteCosechaDetalleConTractores.detTiquete : ReporteCosechaDetalleConTractores.numTiquete + cnReg;

        String idTable = cTq;

        if (editable == 0) {
            // Only records with a stored row (idTabla > 0) touch the database; unsaved records are
            // just removed from memory.
            final int idReg = Util.parseInt(registro.get("idTabla"), ctx);
            Log.e("IdReg", "" + idReg);
            AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
            dialogo.setTitle("Eliminar?");
            dialogo.setMessage("¿Desea eliminar el registro?");
            dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogo1, int id) {
                    Log.e("Seguimiento", "COSECHA -- Confirmacion Aceptada: " + idReg);
                    if (idReg > 0) {
                        // A soft delete: the row gets eliminado=1 and sync=0 rather than being
                        // removed.
                        EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "_id", String.valueOf("" + idReg));

                        // Tractor records also mark their RegistroTractores row deleted, matched
                        // by vehicle and "idRegTrac".
                        if (lista == 4) {
                            EliminarRegistroTractores(registro.get("vehId"), idTable, registro.get("idRegTrac"));
                        }
                    }

                    // The record is removed by its "pos" and the table redrawn before the totals
                    // are recalculated.
                    deleteRegListadosRegistros(lista, Util.parseInt(registro.get("pos"), ctx));
                    updateTablaLabores(lista);

                    Toast.makeText(ctx, "Se elimino con exito el registro: ", Toast.LENGTH_SHORT).show();

                    // si es por promedio recalculamos
                    if (tipLiquidacion.equals("Promedio"))
                        recalcularRacimos(lista, registros);
                        // en otro caso se calculan solo los racimos
                    else {
                        // In "Racimos" mode the cut total is rebuilt from list 1 after the
                        // removal.
                        CalcularRacimos();
                    }
                }
            });

            dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogo1, int id) {
                    Log.v("Seguimiento", "Confirmacion Cancelada.");
                    resp = false;
                    dialogo1.cancel();
                }
            });
            dialogo.show();
        } else {
            Toast.makeText(ctx, "El trabajador no se puede eliminar porque el tiquete no se puede editar ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a single statement "UPDATE Tabla SET campo=val, sync=0 WHERE (identificador=id)" by
     * concatenation and commits it on its own; val and id are inserted unquoted, so they must be
     * numeric.
     */
    public void EliminarRegistroCosecha(String Tabla, String campo, String val, String identificador, String id) {
        Log.e("Elmina", Tabla+" "+campo+" "+val+" "+identificador+" "+id);
        ArrayList<String> SQLupdate = new ArrayList<String>();
        String strSQL = "";
        Log.e("Seguimiento", "Iniciaremos la insercion del TIQUETE");

        strSQL = "UPDATE " + Tabla + " SET " + campo + "=" + val + ",  sync=0 ";
        strSQL += " WHERE (" + identificador + "=" + id + ")";
        Log.e("Seguimiento", "SQL PARA ACTUALIZAR: " + strSQL);

        SQLupdate.add(strSQL);
        BBDD.commitPoolUpdate(SQLupdate, this);
        SQLupdate.clear();
        Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");

    }

    public void EliminarRegistroTractores(String vehId, String tiquete, String idReg) {
        // An empty vehicle id skips the update entirely.
        if (vehId.length() > 0) {
            ArrayList<String> SQLupdate = new ArrayList<String>();
            String strSQL = "";
            Log.e("Seguimiento", "Iniciaremos la definición del SQL de eliminacion");
            // Matches the tractor row by vehicle and _id; the tiquete argument is not part of the
            // condition.
            strSQL = "UPDATE RegistroTractores SET eliminado = 1, sync = 0 WHERE (vehId=" + vehId + ") AND (_id=" + idReg + ")";
            Log.e("Seguimiento", "SQL PARA ELIMINAR: " + strSQL);

            SQLupdate.add(strSQL);
            BBDD.commitPoolUpdate(SQLupdate, this);
            SQLupdate.clear();
            Log.v("Seguimiento", "Finalizo la eliminacion con EXITO");
        }
    }

    // Funcion para insertar trabajadores en la lista de: 1 cosecha -- 2 alce -- 3 cargue -- 4 tractoristas
    public void InsertTrabadorLista(int num, final List<HashMap<String, String>> registrosLab, final int lista) {
        // Single-worker add dialog used for list 1 when bunches are typed per worker. Accept adds
        // a record and clears the fields but keeps the dialog open, so several workers can be
        // entered in a row; only cancel closes it.
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.modificar_labor);
        dialog.setTitle("Agregar Trabajadores");

        // para saber sobre cual labor se esta realizando la edicion para poder
        // recuperar la unidad
        String laborId = lista == 1 ? labCosecha : lista == 2 ? labAlce : lista == 3 ? labDescargue : labTractoristas;

        // Same unit lookup and hidden-field rule as the edit dialog.
        String nombreUnidad[] = cargarUnidad(laborId);
        LinearLayout layoutUnidad = (LinearLayout) dialog.findViewById(R.id.layoutUnidad);
        final EditText unidadProduccion = (EditText) dialog.findViewById(R.id.tf_up);
        // no mostrar campo unidad de producion si no viene nignuna unidad
        if (nombreUnidad[0].equals("")) {
            layoutUnidad.setVisibility(View.GONE);
        } else {
            layoutUnidad.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(nombreUnidad[0].toUpperCase());
        }

        final EditText tfFechaMod = (EditText)dialog.findViewById(R.id.tfFechaMod);
        // The date starts at the cut date and is limited to the window set by config "174".
        initCamposFecha(tfFechaMod);

        // filtro de los trabajadores que se despliegan para esta labor
        String filtro = Util.ValorConfig(this, "141");
        // Config "141" supplies the extra filter for the workers offered in this dialog.
        AutoCompleteTextView cmbTrabaja = (AutoCompleteTextView) dialog.findViewById(R.id.tf_AktTraSoc);
        Util.autocompConWhereConcat(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", filtro);
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);

                traId = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                traCod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[0];
                traNombreMod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[1];
            }
        });

        btnAcepLot = (Button) dialog.findViewById(R.id.btnAceptarLot);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                EditText racimos = (EditText) dialog.findViewById(R.id.tf_RacimosPromedio);
                EditText horasTrabajadas = (EditText) dialog.findViewById(R.id.tf_horasTrabajadas);
                String cosecha = racimos.getText().toString();
                String horas = horasTrabajadas.getText().toString();
                String unidadProd = unidadProduccion.getText().toString();
                unidadProd = unidadProd.equals("") ? "0" : unidadProd;

                // Needs a bunch text and a picked worker; traCod is null or "" until a pick, which
                // blocks adding without one.
                if ((cosecha.length() > 0) && (traCod != null) && !traCod.equals("")) {
                    String fechaEdit = tfFechaMod.getText().toString();

                    String nomLabor = lista == 1 ? nomLab1 : lista == 2 ? nomLab2 : lista == 3 ? nomLab3 : nomLab4;
                    // Se crea el trabajador seleccionado
                    Trabajador traModificar = new Trabajador(traId, traCod, traNombreMod);
                    // actualizamos lista
                    addTrabListaCos2_3(traModificar, cosecha+"", fechaEdit, horas, laborId, registrosLab, lista, unidadProd);
                    // limpiamos valores de trabajador_participacion
                    traCod = null;
                    // Fields are cleared and the dialog stays open for the next worker.
                    cmbTrabaja.setText("");
                    racimos.setText("");
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        btnCancelLot = (Button) dialog.findViewById(R.id.btnCancelLot);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel re-checks lists 2 to 4 in "Racimos" mode, then clears the worker and line
                // bounds.
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                // limpiamos valores de trabajador_participacion
                traCod = null;
                lineaInicial = lineaFinal = 0;
                dialog.dismiss();
            }
        });

        // Opens dialogLineasIF, which converts start and end lines into a unit value written into
        // this dialog's unit field.
        Button btnLinIF = (Button) dialog.findViewById(R.id.btnLinIF);
        btnLinIF.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogLineasIF(unidadProduccion, laborId);
            }
        });

        dialog.show();
    }

    // inserta trabajadores para labor alce cargue descargue sin usar promedio
    public void InsertTrabadorListaLab2(int num, final List<HashMap<String, String>> registrosLab, final int lista) {
        // Multi-worker add dialog for lists 2 and 3: the bunch total is shared among all picked
        // workers, each added through addTrabListaCos2_3.
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.modificar_labor_alce);
        dialog.setTitle("Agregar Trabajadores");
        // trabajadores seleccionados en el dialogo
        final ArrayList<Trabajador> trabajadoresSel = new ArrayList<Trabajador>();

        // para saber sobre cual labor se esta realizando la edicion para poder recuperar la unidad
        String laborId = lista == 1 ? labCosecha : lista == 2 ? labAlce : lista == 3 ? labDescargue : labTractoristas;

        // The dialog date starts at the cut date within the config "174" window.
        tfFechaModLab = (EditText)dialog.findViewById(R.id.tfFechaModLab2);
        initCamposFecha(tfFechaModLab);

        // se precarga el total de racimos del corte
        EditText racimosCort = (EditText) findViewById(R.id.tf_Racimos);
        // Prefilled with the cut total so, by default, the shares add up to the whole cut.
        EditText racimos = (EditText) dialog.findViewById(R.id.tf_RacimoPromLAb2);
        racimos.setText(racimosCort.getText().toString());

        // filtro de los trabajadores que se despliegan para esta labor
        String filtro = lista == 2 ? "142" : "143";
        // List 2 filters workers with config "142"; any other list uses "143".
        filtro = Util.ValorConfig(this, filtro);
        // Both autocompletes append to the same selection list; picking one worker twice adds them
        // twice, and the second add then hits the duplicate path in addTrabListaCos2_3.
        AutoCompleteTextView autoAktTraSoc = (AutoCompleteTextView) dialog.findViewById(R.id.tf_AktTraSocLab1);
        Util.autocompConWhereConcat(autoAktTraSoc, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", filtro);
        autoAktTraSoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);

                // adicionamos el elemento a la lista de trabajdores Selccionados
                String tId = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                String[] texx = seleccion.getString(seleccion.getColumnIndexOrThrow("nombre")).split("-");
                Trabajador traModificar = new Trabajador(tId, texx[0], texx[1]);
                trabajadoresSel.add(traModificar);
            }
        });

        AutoCompleteTextView cmbTraAlceCargue = (AutoCompleteTextView) dialog.findViewById(R.id.tf_AktTraSocLab2);
        Util.autocompConWhereConcat(cmbTraAlceCargue, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", filtro);
        cmbTraAlceCargue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);

                // adicionamos el elemento a la lista de trabajdores Selccionados
                String tId = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                String[] texx = seleccion.getString(seleccion.getColumnIndexOrThrow("nombre")).split("-");
                Trabajador traModificar = new Trabajador(tId, texx[0], texx[1]);
                trabajadoresSel.add(traModificar);
            }
        });

        btnAcepLot = (Button) dialog.findViewById(R.id.btnAceptarLot);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                String cosecha = racimos.getText().toString();
                String horas = ((EditText) dialog.findViewById(R.id.tf_horasTrabajadas2)).getText().toString();

                // Needs a bunch text and at least one picked worker.
                if ((cosecha.length() > 0) && (trabajadoresSel.size() > 0)) {
                    // laborId was captured when the dialog opened and is null when its spinner had
                    // nothing selected.
                    if (laborId != null) {
                        String fecha = tfFechaModLab.getText().toString();

                        String nomLabor = lista == 1 ? nomLab1 : lista == 2 ? nomLab2 : lista == 3 ? nomLab3 : nomLab4;

                        // Se reparten los racimos segun el numero de
                        // trabajadores seleccionados
                        int totalTrab = trabajadoresSel.size();
                        // Even float share; for 10 bunches over 3 workers each gets 3.3333333.
                        float racimosCal = Float.parseFloat(cosecha) / totalTrab;
                        for (int i = 0; i < trabajadoresSel.size(); i++) {
                            // el ultimo trabajador recibe el residuo
                            if ((i + 1) == totalTrab && totalTrab > 1) {
                                // The last worker gets the remainder so shares add back to the
                                // total: 10 - 3.3333333 × 2 gives about 3.3333335.
                                racimosCal = Float.parseFloat(cosecha) - (racimosCal * (totalTrab - 1));
                            }

                            // Each share goes through the same add path with unit "0", so
                            // duplicate detection and merging apply per worker.
                            addTrabListaCos2_3(trabajadoresSel.get(i), "" + racimosCal, fecha, horas, laborId, registrosLab, lista, "0");
                        }
                        // After adding, "Racimos" mode re-checks the lists against the cut total
                        // before closing.
                        if (tipLiquidacion.contentEquals("Racimos")) {
                            ValidraRacimos();
                        }

                        dialog.dismiss();
                    } else {
                        Util.alert(ctx, "Alert", "Debe seleccionar una labor.");
                    }
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese trabajador y racimos.");
                }
            }
        });

        Button btnCancelLot = (Button) dialog.findViewById(R.id.btn_ModCancelar);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Funcion para insertar trabajadores en la lista de Tractoristas
    public void InsertTrabadorListaTractor(int num, final List<HashMap<String, String>> registrosLab, final int lista) {
        // Add dialog for list 4: needs a vehicle and a bunch count, builds the tractor record
        // directly and offers to merge when the worker already has a record for that date and
        // labor.
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.modificar_labor_tractores);
        dialog.setTitle("Agregar Tractor");

        // labor de los tractoristas
        String laborId = labTractoristas;

        String nombreUnidad[] = cargarUnidad(laborId);
        LinearLayout layoutUnidad = (LinearLayout) dialog.findViewById(R.id.layoutUnidad);
        final EditText unidadProduccion = (EditText) dialog.findViewById(R.id.tf_up);
        // no mostrar campo unidad de producion si no viene nignuna unidad
        if (nombreUnidad[0].equals("")) {
            layoutUnidad.setVisibility(View.GONE);
        } else {
            layoutUnidad.setVisibility(View.VISIBLE);
            unidadProduccion.setHint(nombreUnidad[0].toUpperCase());
        }

        // Config "114" equal to "Tractor" hides the worker section and sets traCod to "" so the
        // add check passes without a worker.
        if (Util.ValorConfig(this, "114").equals("Tractor")) {
            ((LinearLayout) dialog.findViewById(R.id.layoutTraSocial)).setVisibility(View.GONE);
            traCod = "";
        }

        // Same vehicle type filter from config "110" as in the tractor edit dialog.
        String filtroVeh = Util.ValorConfig(this, "110");
        filtroVeh = filtroVeh.equals("") ? "" : " id_tipo IN(" + filtroVeh + ") AND (estId = 1) ";

        final String[] nomTracto = {""};

        AutoCompleteTextView tractor = dialog.findViewById(R.id.placaTractor);
        Util.autocompConWhere2(tractor, "Vehiculos", "_id", "placa", this, filtroVeh);
        tractor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);
                vehIdModTrac = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                nomTracto[0] = seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"));

                Log.e("Vehiculo", vehIdModTrac);
            }
        });

        final EditText tfFechaMod = (EditText)dialog.findViewById(R.id.tfFechaLabTrac);
        // Keeps the first three dash-separated parts of the cut date; a value with fewer parts
        // throws here.
        String fecha = tfFecha.getText().toString().split("-")[0]+"-"+tfFecha.getText().toString().split("-")[1]+"-"+tfFecha.getText().toString().split("-")[2];

        tfFechaMod.setText(fecha);

        // abre el selector de fecha
        tfFechaMod.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Util.obtenerFecha(tfFechaMod, ReporteCosechaDetalleConTractores.this);
            }
        });

        // Active workers are loaded into Trabajador objects, as in EditarRegistro.
        ArrayList<String[]> resultado = Util.ejecutarSQL(this, "SELECT _id, traCodigo, traNombre FROM Trabajadores WHERE estId = 1", 3);
        final ArrayList<Trabajador> trabajadoresSel = new ArrayList<Trabajador>();

        for (int i = 0; i < resultado.size(); i++) {
            trabajadoresSel.add(new Trabajador((resultado.get(i))[0], (resultado.get(i))[1], (resultado.get(i))[2]));
        }

        AutoCompleteTextView cmbTrabaja = (AutoCompleteTextView) dialog.findViewById(R.id.tf_AktTraSoc);
        Util.autocompTrabajador(cmbTrabaja, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);

                traId = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
                traCod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[0];
                traNombreMod = (seleccion.getString(seleccion.getColumnIndexOrThrow("nombre"))).split("-")[1];
            }
        });

        btnAcepLot = (Button) dialog.findViewById(R.id.btnAceptarLot);
        btnAcepLot.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                EditText racimos = (EditText) dialog.findViewById(R.id.tf_RacimosPromedio);
                EditText horasTrabajadas = (EditText) dialog.findViewById(R.id.tf_horasTrabajadas);
                String cosecha = racimos.getText().toString();
                String horas = horasTrabajadas.getText().toString();
                String unidadProd = unidadProduccion.getText().toString();
                unidadProd = unidadProd.equals("") ? "0" : unidadProd;

                // Requires a bunch text, a non-null traCod and a picked vehicle; vehIdModTrac is
                // "" until one is picked.
                if ((cosecha.length() > 0) && (traCod != null) && !vehIdModTrac.equals("")) {
                    String fechaEdit = tfFechaMod.getText().toString();

                    String nomLabor = lista == 1 ? nomLab1 : lista == 2 ? nomLab2 : lista == 3 ? nomLab3 : nomLab4;

                    // Duplicate check on worker code, date and labor over the list passed in,
                    // which the caller sets to registrosLab4.
                    if (ValidarExistenciaTrabajadorFecha(traCod,
                            fechaEdit, laborId, registrosLab, lista)) {

                        // adicionamos el elemento a la lista de trabajdores Selccionados
                        HashMap<String, String> hashNew = new HashMap<String, String>();
                        // The new position comes from Util.siguientePos over registrosLab4, so it
                        // does not collide with loaded records.
                        hashNew.put("pos", "" + Util.siguientePos(registrosLab4));
                        hashNew.put("id", "0");// envia cero dado que es nuevo
                        hashNew.put("idTabla", "0");
                        hashNew.put("racimos", cosecha);
                        hashNew.put("fecha", fechaEdit);
                        hashNew.put("labId", laborId);
                        hashNew.put("labNombre", nomLabor);
                        hashNew.put("lotId", lote);
                        hashNew.put("lotcodigo", codLote);
                        hashNew.put("traId", traId);
                        hashNew.put("traNombre", traNombreMod);
                        hashNew.put("traCodigo", traCod);
                        hashNew.put("horas", horas);
                        hashNew.put("unidProduccion", unidadProd);
                        hashNew.put("supervisor", "");
                        hashNew.put("l1", lineaInicial + "");
                        hashNew.put("l2", lineaFinal + "");
                        hashNew.put("sync", "No");
                        hashNew.put("erroSync", "");
                        hashNew.put("vehId", vehIdModTrac);
                        hashNew.put("placa", nomTracto[0]);
                        // Tractor ids are "0" so saving inserts a RegistroTractores row after
                        // checking for an identical one.
                        hashNew.put("idRegTrac", "0");
                        hashNew.put("idTablaRegTrac", "0");

                        // adicionamos el elemento a la lista de trabajadores seleccionados
                        registrosLab4.add(hashNew);
                        updateTablaLabores(lista);
                        Toast.makeText(ctx, "Se agrego con éxito el trabajador.", Toast.LENGTH_LONG).show();

                        // limpiamos valores de trabajador_participacion
                        traCod = null;
                        vehIdModTrac = "";
                        cmbTrabaja.setText("");
                        tractor.setText("");
                        racimos.setText("");
                        CalcularRacimos();
                    } else {
                        // Config "70" equal to "Si" lets the user add the new bunches to the
                        // existing record; otherwise a duplicate is only reported.
                        if (Util.ValorConfig(ctx, "70").contentEquals("Si")) {
                            AlertDialog.Builder dialogo = new AlertDialog.Builder(ctx);
                            dialogo.setTitle("Confirmacion");
                            dialogo.setMessage("El trabajador ya se encuentra reportado para la misma fecha. ¿Desea sumarle los racimos?");

                            dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogo1, int id) {
                                    Log.e("Seguimiento", "Confirmacion Aceptada. Posicion " + posicion);

                                    // Merge matches by traId, date and labor, while detection
                                    // above used the worker code.
                                    for (int i = 0, x = registrosLab4.size(); i < x; i++) {
                                        String codTrab = registrosLab4.get(i).get("traId");
                                        String fechaSim = registrosLab4.get(i).get("fecha");
                                        String labIdSim = registrosLab4.get(i).get("labId");
                                        Log.v("Seguimiento", "Se validara si el trabajador: " + codTrab + ". Es igual al codigo: " + traId + " | " + traCod);
                                        if (traId.trim().equals(codTrab.trim())
                                                && (fechaEdit.trim()).equals(fechaSim.trim())
                                                && (laborId.trim()).equals(labIdSim.trim())) {
                                            int cnReg = ReporteCosechaDetalleConTractores.cantRegistros(ctx);

                                            cnReg++;

                                            String cTq;
                                            cTq = Long.parseLong(ReporteCosechaDetalleConTractores.detTiquete) > 0 ? ReporteCosechaDetalleConTractores.detTiquete : ReporteCosechaDetalleConTractores.numTiquete + cnReg;

                                            String idTable = cTq;

                                            int idReg = Util.parseInt(registrosLab4.get(i).get("idTabla"), ctx);

                                            // A stored record first gets its labor row and tractor
                                            // row soft-deleted; the record keeps its "id", so
                                            // saving updates that row again with eliminado=0.
                                            if (idReg > 0) {
                                                EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "_id", String.valueOf("" + idReg));
                                                EliminarRegistroTractores(registrosLab4.get(i).get("vehId"), idTable, registrosLab4.get(i).get("idRegTrac"));
                                            }

                                            // Bunches are added as floats: existing "5" plus new
                                            // "3" stores "8.0".
                                            Float total = Float.parseFloat(cosecha) + Float.parseFloat(registrosLab4.get(i).get("racimos"));

                                            registrosLab4.get(i).replace("racimos", "" + total);

                                            updateTablaLabores(lista);
                                        }
                                    }

                                    Toast.makeText(ctx, "Se sumaron con éxito los racimos al trabajador.", Toast.LENGTH_LONG).show();
                                }
                            });

                            dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogo1, int id) {
                                    Log.i("Dialogos", "Confirmacion Cancelada.");
                                }
                            });
                            dialogo.show();
                        } else {
                            Util.alert(ctx, "Alerta", "Este trabajador ya esta agregado para la misma fecha y labor.");
                        }
                    }
                } else {
                    Util.alert(ctx, "Alert", "Por favor ingrese tractor, trabajador y racimos.");
                }
            }
        });

        btnCancelLot = (Button) dialog.findViewById(R.id.btnCancelLot);
        btnCancelLot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel clears worker, line bounds, vehicle id and vehicle name so the next
                // dialog starts empty.
                if (tipLiquidacion.contentEquals("Racimos")) {
                    ValidraRacimos();
                }
                // limpiamos valores de trabajador_participacion
                traCod = null;
                lineaInicial = lineaFinal = 0;
                vehIdModTrac = "";
                nomTracto[0] = "";
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reloads the workers saved by guardarTrabajadoresRepetir into lists 1 to 3; list 4 is cleared
     * by vaciarListas but not reloaded.
     */
    public void RecargarTrabajaCLick(View view) {
        if (tipLiquidacion.equals("Promedio")) {
            // In "Promedio" mode a positive cut total is required first, then the hours/unit modal
            // performs the reload.
            int numRacimos = cantRacimos();
            if (numRacimos <= 0) {
                Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
            } else {
                mostrarModalHoraUnidad();
            }

        } else {
            vaciarListas();
            cargueTrabajRepetirListas(1);// 1 carga lista de operarios de cosecha
            cargueTrabajRepetirListas(2);// 2 carga lista de operarios de alce
            cargueTrabajRepetirListas(3);// 3 carga lista de operarios de cargue
            // actualiza numero de racimos de la labor de cosecha
            CalcularRacimos();
        }
    }

    /**
     * In "Promedio" mode workers are picked in ListTrabajadores (request 1996, "numLista" 2) and
     * split evenly; otherwise they are typed in the multi-worker dialog.
     */
    public void TrabajadoresAlceCLick(View view) {
        if (editable == 0) {
            if (tipLiquidacion.equals("Promedio")) {
                int numRacimos = cantRacimos();
                if (numRacimos <= 0) {
                    Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
                } else {
                    // numLista is sent out and read back in onActivityResult to pick the target
                    // list.
                    Intent iList = new Intent(this, ListTrabajadores.class);
                    iList.putExtra("numLista", 2);
                    startActivityForResult(iList, 1996);
                }
            } else {
                // sin promedio se agregan los trabajadores desde el dialogo
                InsertTrabadorListaLab2(2, registrosLab2, 2);
            }
        }
    }

    /**
     * Same flow as the lift button, using list 1 and the single-worker dialog when not averaging.
     */
    public void TrabajadoresCosechaCLick(View view) {
        if (editable == 0) {
            if (tipLiquidacion.equals("Promedio")) {
                int numRacimos = cantRacimos();
                if (numRacimos <= 0) {
                    Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
                } else {
                    Intent iList = new Intent(this, ListTrabajadores.class);
                    iList.putExtra("numLista", 1);
                    startActivityForResult(iList, 1996);
                }
            } else {
                // sin promedio se agregan los trabajadores desde el dialogo
                InsertTrabadorLista(1, registrosLab1, 1);
            }
        }
    }

    // abre la intent para seleccionar mas de un trabajador
    public void TrabajadoresDescargueCLick(View view) {
        // Same flow for list 3; without averaging it reuses the multi-worker dialog, which filters
        // workers by config "143".
        if (editable == 0) {
            if (tipLiquidacion.equals("Promedio")) {
                int numRacimos = cantRacimos();

                if (numRacimos <= 0) {
                    Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
                } else {
                    Intent iList = new Intent(this, ListTrabajadores.class);
                    iList.putExtra("numLista", 3);
                    startActivityForResult(iList, 1996);
                }
            } else {
                // sin promedio se agregan los trabajadores desde el dialogo
                InsertTrabadorListaLab2(3, registrosLab3, 3);
            }
        }
    }

    /**
     * Tractor workers need a selected tractor labor first; the list screen receives the cut date,
     * averaging flag, lot and labor id.
     */
    public void TrabajadoresTractoresCLick(View view) {
        if (editable == 0) {
            if (labTractoristas == null || labTractoristas.equals("")) {
                Util.alert(this, "Seleccionar Labor", "Debe seleccionar primero una labor");
            } else {
                boolean promedio = tipLiquidacion.equals("Promedio");
                // pasamos fecha a la labor Tractoristas
                Intent iList = new Intent(this, ListTrabajdoresTractores.class);
                iList.putExtra("fecha", tfFecha.getText().toString());
                iList.putExtra("promedio",promedio);
                iList.putExtra("lote", lote);
                iList.putExtra("laboI", labTractoristas);
                if (promedio) {
                    int numRacimos = cantRacimos();
                    if (numRacimos <= 0) {
                        Util.alert(this, "Cantidad racimos", "Diligencia primero una cantidad de racimos");
                        // Without a bunch total the user is sent back to the first tab, where that
                        // field sits.
                        tabs.setCurrentTab(0);
                    } else {
                        // Request code 4 returns the selected tractor entries to
                        // actualizarLista(4, ...).
                        startActivityForResult(iList, 4);
                    }
                } else {
                    // sin promedio se agregan los tractoristas desde el dialogo
                    InsertTrabadorListaTractor(4, registrosLab4, 4);
                }
            }
        }
    }

    // valida que los racimos de las labores 2, 3 y 4 coincidan con el total del corte
    public boolean ValidraRacimos() {
        // Lists 2, 3 and 4 must each be empty or sum to the cut total; list 1 is not checked
        // because in "Racimos" mode CalcularRacimos derives the total from it.
        float racimos = 0;
        boolean respVa = true;
        // An empty total field counts as 0 bunches.
        EditText totalRacimos = (EditText) findViewById(R.id.tf_Racimos);
        if (!totalRacimos.getText().toString().equals(""))
            racimos = Float.parseFloat(totalRacimos.getText().toString());

        // The checks short-circuit, so only the first mismatching labor gets a toast.
        respVa = ValidarUnitRacimosLabor(2, racimos);
        if (respVa) {
            respVa = ValidarUnitRacimosLabor(3, racimos);
        }
        if (respVa) {
            respVa = ValidarUnitRacimosLabor(4, racimos);
        }

        return respVa;
    }

    // actualiza la lista con los trabajadores seleccionados y reparte los racimos
    public void actualizarLista(int lista, ArrayList<?> seleccion, String varGlobalHoras, String varGlobalUnidad) {
        // Adds the workers returned by a list screen, skipping ones already present, then splits
        // the cut total evenly over the whole list.
        List<HashMap<String, String>> registrosLab;
        int registMax = 0;

        registrosLab = lista == 1 ? registrosLab1 : lista == 2 ? registrosLab2 : lista == 3 ? registrosLab3 : registrosLab4;
        // actualiza la lista excluyendo los items que se repiten con la nueva lista resultante
        seleccion = excluirItemsRepetidos(seleccion, registrosLab, varGlobalHoras, varGlobalUnidad, lista);

        String nomLabor = lista == 1 ? nomLab1 : lista == 2 ? nomLab2 : lista == 3 ? nomLab3 : nomLab4;

        String laborId = lista == 1 ? labCosecha : lista == 2 ? labAlce : lista == 3 ? labDescargue : labTractoristas;
        String fecha = tfFecha.getText().toString();

        EditText totalRacimos = (EditText) findViewById(R.id.tf_Racimos);
        String rac = totalRacimos.getText().toString();
        rac = rac.equals("") ? "0" : rac;
        // The cut total is parsed as an integer; an empty field counts as 0.
        int racimolaborTmp = Integer.parseInt(rac);

        // Vamos a repartir los racimos
        if (seleccion.size() > 0) {
            // Integer shares with the remainder on the last new worker: 10 bunches over 3 gives 3,
            // 3 and 4. These values are then replaced by recalcularRacimos at the end.
            registMax = Integer.parseInt("" + (racimolaborTmp / seleccion.size()));
        }

        // validar residuo
        int residuo = racimolaborTmp - (registMax * seleccion.size());

        String hora = varGlobalHoras;
        String unidadProd = varGlobalUnidad;

        for (int i = 0; i < seleccion.size(); i++) {
            // Each selection entry is a String array: 0 traId, 1 traCodigo, 2 traNombre, and for
            // list 4 also 4 vehId, 5 placa, 6 fecha, 7 horas, 8 unit.
            String[] datos = (String[]) seleccion.get(i);
            HashMap<String, String> hashNew = new HashMap<String, String>();

            if (residuo > 0) {
                if (i == (seleccion.size() - 1)) {// ultimo elemento
                    registMax = registMax + residuo;
                }
            }

            // Tractor entries carry their own hours, unit and date; the other lists use the values
            // passed in and the cut date.
            if (lista == 4) {
                hora = datos[7];
            }
            if (lista == 4) {
                unidadProd = datos[8];
            }
            if (lista == 4) {
                fecha = datos[6];
            }

            // The position is computed per item, after earlier items were added, so each new
            // record gets its own value.
            hashNew.put("pos", "" + Util.siguientePos(registrosLab));
            hashNew.put("id", "0");// envia cero dado que es nuevo
            hashNew.put("idTabla", "0");
            hashNew.put("racimos", registMax + "");
            hashNew.put("fecha", fecha);
            hashNew.put("labId", laborId);
            hashNew.put("labNombre", nomLabor);
            hashNew.put("lotId", lote);
            hashNew.put("lotcodigo", codLote);
            hashNew.put("traId", datos[0]);
            hashNew.put("traNombre", datos[2]);
            hashNew.put("traCodigo", datos[1]);
            hashNew.put("horas", hora);
            hashNew.put("unidProduccion", unidadProd);
            hashNew.put("supervisor", "");
            hashNew.put("l1", lineaInicial + "");
            hashNew.put("l2", lineaFinal + "");
            hashNew.put("sync", "No");
            hashNew.put("erroSync", "");

            // Only tractor records get vehicle and tractor record keys, with "0" ids so saving
            // inserts them.
            if (lista == 4) {
                hashNew.put("vehId", datos[4]);
                hashNew.put("placa", datos[5]);
                hashNew.put("idRegTrac", "0");
                hashNew.put("idTablaRegTrac", "0");
            }

            // adicionamos el elemento a la lista
            registrosLab.add(hashNew);
        }

        // actualizamos lista de labores de lista
        updateTablaLabores(lista);
        // recalcularemos el promedio de cada item en la tabla
        recalcularRacimos(lista, registrosLab);
    }

    /**
     * Adds one record for the given worker, or, when the worker already has a record for the same
     * date and labor, reports the duplicate or (with config "70" "Si") offers to add the bunches
     * to it.
     */
    public void addTrabListaCos2_3(final Trabajador tra, String cant,
                                   String fecha, String horas, String laborId,
                                   final List<HashMap<String, String>> registrosLab, final int lista, String unidadProd) {
        String nomLabor = lista == 1 ? nomLab1 : lista == 2 ? nomLab2 : lista == 3 ? nomLab3 : nomLab4;

        // Duplicate detection uses the worker code, date and labor id of the list passed in.
        if (ValidarExistenciaTrabajadorFecha(tra.getTraCodigo(), fecha,
                laborId, registrosLab, lista)) {
            // adicionamos el elemento a la lista de trabajdores Selccionados
            HashMap<String, String> hashNew = new HashMap<String, String>();
            // The new position comes from Util.siguientePos over this list.
            hashNew.put("pos", "" + Util.siguientePos(registrosLab));
            hashNew.put("id", "0");// envia cero dado que es nuevo
            hashNew.put("idTabla", "0");
            hashNew.put("racimos", cant);
            hashNew.put("fecha", fecha);
            hashNew.put("labId", laborId);
            hashNew.put("labNombre", nomLabor);
            hashNew.put("lotId", lote);
            hashNew.put("lotcodigo", codLote);
            hashNew.put("traId", tra.get_id());
            hashNew.put("traNombre", tra.getTraNombre());
            hashNew.put("traCodigo", tra.getTraCodigo());
            hashNew.put("horas", horas);
            hashNew.put("unidProduccion", unidadProd);
            hashNew.put("supervisor", "");
            hashNew.put("l1", lineaInicial + "");
            hashNew.put("l2", lineaFinal + "");
            hashNew.put("sync", "No");
            hashNew.put("erroSync", "");

            // adicionamos el elemento a la lista de trabajadores seleccionados
            registrosLab.add(hashNew);

            // After redrawing, "Racimos" mode rebuilds the cut total from list 1.
            updateTablaLabores(lista);
            // actualiza numero de racimos de la labor cosecha
            if (tipLiquidacion.contentEquals("Racimos")) {
                CalcularRacimos();
            }
            Toast.makeText(ctx, "Se agrego con éxito el trabajador.", Toast.LENGTH_LONG).show();
        } else {
            // Config "70" equal to "Si" enables the merge prompt; any other value only shows an
            // alert.
            if (Util.ValorConfig(ctx, "70").contentEquals("Si")) {
                AlertDialog.Builder dialogo = new AlertDialog.Builder(ctx);
                dialogo.setTitle("Confirmacion");
                dialogo.setMessage("El trabajador ya se encuentra reportado para la misma fecha. ¿Desea sumarle los racimos?");

                dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        Log.e("Seguimiento", "Confirmacion Aceptada. Posicion " + posicion);

                        // Merge matches by worker id, date and labor; each matching record is
                        // soft-deleted in storage when stored and gets the new bunches added in
                        // memory.
                        for (int i = 0, x = registrosLab.size(); i < x; i++) {
                            String codTrab = registrosLab.get(i).get("traId");
                            String fechaSim = registrosLab.get(i).get("fecha");
                            String labIdSim = registrosLab.get(i).get("labId");
                            Log.v("Seguimiento", "Se validara si el trabajador: " + codTrab + ". Es igual al codigo: " + tra.get_id() + " | " + tra.getTraCodigo());
                            if (tra.get_id().trim().equals(codTrab.trim())
                                    && (fecha.trim()).equals(fechaSim.trim())
                                    && (laborId.trim()).equals(labIdSim.trim())) {
                                int idReg = Util.parseInt(registrosLab.get(i).get("idTabla"), ctx);
                                if (idReg > 0) {
                                    EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "_id", String.valueOf("" + idReg));
                                }
                                // Sum as floats: "4" plus "2.5" stores "6.5".
                                Float total = Float.parseFloat(cant) + Float.parseFloat(registrosLab.get(i).get("racimos"));
                                registrosLab.get(i).replace("racimos", "" + total);
                                updateTablaLabores(lista);
                                if (tipLiquidacion.contentEquals("Racimos")) {
                                    CalcularRacimos();
                                }
                            }
                        }

                        Toast.makeText(ctx, "Se sumaron con éxito los racimos al trabajador.", Toast.LENGTH_LONG).show();
                    }
                });

                dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        Log.i("Dialogos", "Confirmacion Cancelada.");
                    }
                });
                dialogo.show();
            } else {
                Util.alert(ctx, "Alerta", "Este trabajador ya esta agregado para la misma fecha y labor.");
            }
        }
    }

    public float calcularCantidad(int pr1, int pr2, String lote,
                                  String palmasLotes, String ppr_cantidad) {
        float cantidad1 = 0;

        try {
            // A non-integer ppr_cantidad becomes 0; float division by 0 then yields Infinity for a
            // positive palm count or NaN for 0.
            cantidad1 = Integer.parseInt(ppr_cantidad);
        } catch (Exception e) {
            cantidad1 = 0;
        }

        float numero = 0;
        int prTemp = 0;
        if (pr1 > pr2) {
            prTemp = pr1;
            pr1 = pr2;
            pr2 = prTemp;
        }

        // Palm count from ConsultarNumPalmasCP, with ConsultarNumPalmasDL used only when the first
        // returns 0.
        numero = Util.ConsultarNumPalmasCP(this, pr1, pr2, lote);
        if (numero == 0)
            numero = Util.ConsultarNumPalmasDL(this, pr1, pr2, lote);
        numero = numero / cantidad1;
        return numero;
    }

    public float calcularDensidad() {
        // Bunch density of the cut: total bunches divided by calcularCantidad over the start and
        // end lines typed on the form. Returns 0 without a lot, without both lines, or when the
        // quantity is not positive.
        float densidad = 0;
        EditText linea1 = (EditText) findViewById(R.id.tfLineaI);
        EditText linea2 = (EditText) findViewById(R.id.tfLineaF);
        EditText racimos = (EditText) findViewById(R.id.tf_Racimos);

        if (lote == null || lote.equals("")) return densidad;
        // Index 3 of the lot data is passed as ppr_cantidad; dialogLineasIF shows the same index
        // as the PPR label.
        String[] dataLote = Util.recuperarDatosLotes(this, lote);

        if (!linea1.getText().toString().trim().equals("") && !linea2.getText().toString().trim().equals("")) {
            int pr1 = Util.parseInt(linea1.getText().toString().trim(), this);
            int pr2 = Util.parseInt(linea2.getText().toString().trim(), this);
            float racD = Util.parseFloat(racimos.getText().toString(), this);

            float cantidad = calcularCantidad(pr1, pr2, lote, "Palmas", dataLote[3]);

            if (cantidad > 0) {
                // For 60 bunches and a quantity of 30 the density is 2.0; an Infinity quantity
                // gives 0, and NaN fails the check above so 0 is returned.
                densidad = racD/cantidad;
            }
        }

        return densidad;
    }

    /**
     * Reads the cut total as an integer through Util.parseInt, with an empty field taken as "0".
     */
    public int cantRacimos() {
        EditText rac = (EditText) findViewById(R.id.tf_Racimos);

        String racimoss = rac.getText().toString();
        racimoss = racimoss.equals("") ? "0" : racimoss;

        return Util.parseInt(racimoss, ctx);
    }

    /**
     * Wires the lot and vehicle autocompletes and fills the four labor spinners and the supervisor
     * spinner; their listeners keep the selection fields above current.
     */
    public void cargarListas() {
        String strConfig = "";

        // LOTE
        AutoCompleteTextView cmbLote = (AutoCompleteTextView) findViewById(R.id.tf_Lote);
        Util.autocomp(cmbLote, "Lotes", "idTabla", "lotCodigo", this);
        cmbLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);

                // The lot autocomplete maps idTabla as its id, so lote holds the lot's idTabla
                // used in every lot filter.
                lote = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));
            }
        });

        AutoCompleteTextView cmbVehiculo = (AutoCompleteTextView) findViewById(R.id.vehId);

        // Config "109" limits the main vehicle list to those types among active vehicles; empty
        // means no filter.
        strConfig = Util.ValorConfig(this, "109");
        strConfig = strConfig.equals("") ? "" : " id_tipo IN(" + strConfig + ") AND (estId = 1) ";

        Util.autocompConWhere2(cmbVehiculo, "Vehiculos", "_id", "placa", this, strConfig);
        cmbVehiculo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor seleccion = (Cursor) parent.getItemAtPosition(position);
                vehId = seleccion.getString(seleccion.getColumnIndexOrThrow("_id"));

                // Unless config "197" is "Si" (vagon taken from the Intent), the picked vehicle
                // also becomes the vagon stored in the detail; validarVagon is read in onCreate
                // before any pick can happen.
                if (!validarVagon.equals("Si")) {
                    vagonId = vehId;
                }
                Log.e("Vehiculo", vehId);
            }
        });

        // Config keys "9" to "12" select the labors offered for cutting, lifting, unloading and
        // tractors.
        Spinner cmbLabCosecha = findViewById(R.id.cmbLabCosecha);
        Util.rellenarSpinnerCosecha(cmbLabCosecha, this, "9");

        Spinner cmbLabAlce = findViewById(R.id.cmbLabAlce);
        Util.rellenarSpinnerCosecha(cmbLabAlce, this, "10");

        Spinner cmbLabDescargue = findViewById(R.id.cmbLabDescargue);
        Util.rellenarSpinnerCosecha(cmbLabDescargue, this, "11");

        Spinner cmbLabTractoristas = findViewById(R.id.cmbLabTractoristas);
        Util.rellenarSpinnerCosecha(cmbLabTractoristas, this, "12");

        Spinner cmbSupervisor = findViewById(R.id.cmbSupervisor);
        Util.rellenarSpinnerSupervisores(cmbSupervisor, this);

        // Labores
        cmbLabCosecha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cursor column 0 is the labor id and column 1 its name; choosing a cutting labor
                // refills the lift and unload spinners through filterComboLab2.
                labCosecha = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                nomLab1 = ((Cursor) parent.getItemAtPosition(position)).getString(1);

                filterComboLab2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labCosecha = null;
            }
        });

        cmbLabAlce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a lift labor narrows the unload spinner through filterComboLab3_2.
                labAlce = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                nomLab2 = ((Cursor) parent.getItemAtPosition(position)).getString(1);

                filterComboLab3_2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labAlce = null;
            }
        });

        cmbLabDescargue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                labDescargue = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                nomLab3 = ((Cursor) parent.getItemAtPosition(position)).getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labDescargue = null;
            }
        });

        cmbLabTractoristas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                labTractoristas = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                nomLab4 = ((Cursor) parent.getItemAtPosition(position)).getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labTractoristas = null;
            }
        });

        // Supervisor
        cmbSupervisor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The supervisor id is column 0 of the selected row.
                supId = ((Cursor) parent.getItemAtPosition(position)).getInt(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                supId = 0;
            }
        });
    }

    /**
     * Returns the names of a labor's production unit and unit of measure, each "" when the labor
     * has none or the id matches nothing.
     */
    public String[] cargarUnidad(String coIdLab) {
        String unidadNombre[] = new String[2];
        String strSQL = "";
        // An empty labor id is looked up as 0 so the WHERE clause stays valid.
        String cIdLab = coIdLab.equals("") ? "0" : coIdLab;
        // database handler
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        strSQL = "SELECT UP.uniNombre as uniProd, U.uniNombre  FROM Labores AS L ";
        strSQL += "   LEFT JOIN UnidadMedida AS UP ON L.uniIdp = UP._id ";
        strSQL += "  LEFT JOIN UnidadMedida AS U ON L.uniId = U._id ";
        strSQL += "  WHERE L._id = " + cIdLab + " GROUP BY UP.uniNombre ";
        Cursor qlLabUniProd = db.rawQuery(strSQL, null);
        // Only the first row is read.
        if (qlLabUniProd.moveToFirst()) {
            unidadNombre[0] = qlLabUniProd.getString(0);
            unidadNombre[1] = qlLabUniProd.getString(1);
        }
        // Nulls become "" so callers can test with equals("") directly.
        unidadNombre[0] = unidadNombre[0] == null ? "" : unidadNombre[0];
        unidadNombre[1] = unidadNombre[1] == null ? "" : unidadNombre[1];
        qlLabUniProd.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return unidadNombre;
    }

    /**
     * Appends one SQL statement per record of a labor list and returns the same list; only the
     * existence lookups run here, the statements are committed by the caller. The labId argument
     * is replaced by each record's own "labId".
     */
    public ArrayList<String> cargueDatosTrabajadoresBD(List<HashMap<String, String>> registrosLab, String TiqueteCosecha, String labor, ArrayList<String> SQLupdate, String labId) {
        String strSQL = "";

        if (registrosLab.size() > 0) {
            String fechaActual = Util.fechaActual();
            fechaActual.split(" ");

            Util.ValorConfig(this, "15");
            String densidad = Util.ValorConfig(this, "205");
            Util.recuperarPPRLote(this, lote);
            String unidadProd = "0";

            for (int i = 0, x = registrosLab.size(); i < x; i++) {
                HashMap<String, String> hashGet = registrosLab.get(i);

                // recuperando datos necesarios para el insert
                int idReg = Util.parseInt(hashGet.get("idTabla"), ctx);
                String trabID = hashGet.get("traId");

                String pdmtJonrales = hashGet.get("horas");
                // Empty hours are stored as 8.
                pdmtJonrales = pdmtJonrales.length() == 0 ? "8" : pdmtJonrales;

                // Si la empresa tiene configurado calcular densidad se usa la densidad como unidad; en otro caso 0 por defecto
                if (densidad.equals("Si")) {
                    // With config "205" set to "Si" the unit becomes the density of the whole cut,
                    // the same for every record; a density of 0 keeps the previous value, which
                    // starts as "0".
                    float densidadValue = calcularDensidad();
                    if (densidadValue != 0) {
                        unidadProd = String.valueOf(densidadValue);
                    }
                } else {
                    // Otherwise each record's own unit is used, empty text stored as "0".
                    unidadProd = hashGet.get("unidProduccion");
                    unidadProd = unidadProd.length() == 0 ? "0" : unidadProd;
                }

                String fecha = hashGet.get("fecha");

                // recuperamos el eco de cada trabajador
                int ecoID = Util.recuperarEcoIdTrabajador(trabID, this);

                // construcción de string query
                String cantRacimos = hashGet.get("racimos");
                labId = hashGet.get("labId");
                int l1 = Util.parseInt(hashGet.get("l1"), ctx), l2 = Util.parseInt(hashGet.get("l2"), ctx);

                // A stored record (idTabla > 0) is updated by its _id and marked actualizado with
                // sync=0.
                if (idReg > 0) {
                    strSQL = "UPDATE LaboresReportadasTemporal SET ";
                    strSQL += "ecoId=" + ecoID + ",";
                    strSQL += "traId = " + trabID + ", pdmtFecha='" + fecha + "', eliminado=0,";
                    strSQL += "labId=" + labId + ", lotId=" + lote + ", supId=" + supId + ", racimos=" + cantRacimos + ",";
                    strSQL += "actualizado =1, sync=0  ,pdmtJornales=" + pdmtJonrales + ",uniProduc=" + unidadProd + ", fechaUpdate = '" + fechaActual + "', ";
                    strSQL += " lineaInicial=" + l1 + ", lineaFinal=" + l2 + ",usuUpdate = " + idTrabajador[0];
                    strSQL += " WHERE (_id=" + idReg + " ) ";
                } else {
                    Util.ValorConfig(this, labor);
                    // An unsaved record is first looked up by ticket, worker, labor, date and lot
                    // among non-deleted rows.
                    strSQL = "SELECT L._id FROM LaboresReportadasTemporal AS L ";
                    strSQL += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    strSQL += " JOIN Labores AS LB ON L.labId= LB._id ";
                    strSQL += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
                    strSQL += "WHERE (L.orden_cosecha_id= " + TiqueteCosecha + " ) AND (L.traId=" + trabID + ") AND (LB._id in(" + labId + ")) AND (L.eliminado IS NULL OR L.eliminado = 0) ";
                    strSQL += " AND (L.pdmtFecha ='" + fecha + "') ";
                    strSQL += " AND (L.eliminado IS NULL OR L.eliminado=0) ";
                    strSQL += " AND (LT.idTabla = " + lote + ") ";

                    // When validarRagistros returns false a new row is inserted; otherwise the
                    // UPDATE below uses the same conditions as the lookup, so a repeated save
                    // updates instead of adding rows.
                    if (!Util.validarRagistros(this, strSQL)) {
                        Log.v("Seguimiento", "Vamos a conseguir los racimos del trabajador");
                        strSQL = "INSERT OR REPLACE INTO LaboresReportadasTemporal( orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, racimos,pdmtJornales,uniProduc, sync, lineaInicial, lineaFinal, usuCreate, fechaCreate) VALUES(" + TiqueteCosecha + "," + ecoID + ", '" + fecha + "', " + trabID + "," + labId + "," + lote + ", " + supId + ", " + cantRacimos + "," + pdmtJonrales + "," + unidadProd + ", 0, " + l1 + "," + l2 + "," + idTrabajador[0] + ", '" + fechaActual + "' )";
                    } else {
                        strSQL = "UPDATE LaboresReportadasTemporal SET ";
                        strSQL += "ecoId=" + ecoID + ", ";
                        strSQL += "pdmtFecha='" + fecha + "', eliminado =0, ";
                        strSQL += "labId=" + labId + ", lotId=" + lote + ", supId=" + supId + ",";
                        strSQL += " racimos=" + cantRacimos + ", ";
                        strSQL += "actualizado =1, sync=0  ,pdmtJornales=" + pdmtJonrales + ",uniProduc=" + unidadProd + ",";
                        strSQL += " lineaInicial=" + l1 + ",lineaFinal=" + l2 + ",usuUpdate = " + idTrabajador[0] + ", fechaUpdate = '" + fechaActual + "'  ";
                        strSQL += " WHERE (orden_cosecha_id=" + TiqueteCosecha + " ) AND (traId=" + trabID + ") AND (labId=" + labId + ") AND (pdmtFecha='" + fecha + "') AND (lotId=" + lote + ") AND (eliminado IS NULL OR eliminado=0)";
                    }
                }
                // adicionamos la instruccion
                Log.e("Seguimiento", "COSECHA -- SQL de la labor de " + labor + ": " + strSQL);
                SQLupdate.add(strSQL);
            }
        }

        return SQLupdate;
    }


    // Funcion para insertar o actualizar en la BD de tractoristas la relacion trabajador - vehiculo.
    public ArrayList<String> cargueDatosTractoristaBD(List<HashMap<String, String>> registrosLab, String TiqueteCosecha, String labor, ArrayList<String> SQLupdate, String labId) {
        // Tractor counterpart of cargueDatosTrabajadoresBD: each record yields a labor row
        // statement plus, when needed, a RegistroTractores statement; all are appended to
        // SQLupdate for the caller to commit.
        String strSQL = "";
        String densidad = Util.ValorConfig(this, "205");
        String unidadProd = "0";

        if (registrosLab.size() > 0) {
            Log.v("Seguimiento", "Iniciaremos la insercion de los detalles de tractoristas");
            for (int i = 0, x = registrosLab.size(); i < x; i++) {
                HashMap<String, String> hashGet = registrosLab.get(i);

                // recuperando datos necesarios para el insert
                int idReg = Util.parseInt(hashGet.get("id"), ctx);
                int idReg2 = Util.parseInt(hashGet.get("idRegTrac"), ctx);
                Log.e("idReg", "" + idReg);

                String trabID = hashGet.get("traId");

                String pdmtJonrales = hashGet.get("horas");
                pdmtJonrales = pdmtJonrales.length() == 0 ? "8" : pdmtJonrales;

                // Unit follows the same density or per-record rule as the other labors.
                if (densidad.equals("Si")) {
                    float densidadValue = calcularDensidad();
                    if (densidadValue != 0) {
                        unidadProd = String.valueOf(densidadValue);
                    }
                } else {
                    unidadProd = hashGet.get("unidProduccion");
                    unidadProd = unidadProd.length() == 0 ? "0" : unidadProd;
                }

                String fecha = hashGet.get("fecha");

                int ecoID = Util.recuperarEcoIdTrabajador(trabID, this);

                labId = hashGet.get("labId");
                int l1 = Util.parseInt(hashGet.get("l1"), ctx), l2 = Util.parseInt(hashGet.get("l2"), ctx);
                String racimos = hashGet.get("racimos");

                String vehId = hashGet.get("vehId");

                // A stored labor row is updated by _id and worker; its tractor record is updated
                // only when its own id is known.
                if (idReg > 0) {
                    strSQL = "UPDATE LaboresReportadasTemporal SET eliminado=0, ecoId=" + ecoID + ", pdmtFecha='"
                            + fecha + "', labId=" + labId + ", lotId=" + lote + ", supId=" + supId
                            + ", racimos=" + racimos + ",actualizado =1, sync=0  ,pdmtJornales=" + pdmtJonrales
                            + ",uniProduc=" + unidadProd + ", lineaInicial=" + l1 + ", lineaFinal=" + l2
                            + " WHERE (_id=" + idReg + " ) AND (traId=" + trabID + ")";

                    SQLupdate.add(strSQL);
                    Log.e("Sql update", strSQL);

                    if (idReg2 > 0) {
                        strSQL = "UPDATE RegistroTractores SET vehId=" + vehId + ", traId='" + trabID + "', racimos=" + racimos
                                + ", fecha='" + fecha + "', lotId=" + lote + ", tiquete=" + TiqueteCosecha + ", sync='0', eliminado=0 WHERE (tiquete= " + TiqueteCosecha + " ) AND (_id=" + idReg2 + ") ";

                        SQLupdate.add(strSQL);
                        Log.e("Sql update", strSQL);
                    }

                } else {
                    // An unsaved record always gets an insert into LaboresReportadasTemporal,
                    // without the existence lookup used for the other labors.
                    strSQL = "INSERT OR REPLACE INTO LaboresReportadasTemporal( orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, racimos,pdmtJornales,uniProduc, sync, lineaInicial, lineaFinal) VALUES(" +
                            TiqueteCosecha + "," + ecoID + ", '" + fecha + "', " + trabID + "," + labId + "," + lote + ", " + supId + ", " + racimos + "," +
                            pdmtJonrales + "," + unidadProd + ", 0, " + l1 + "," + l2 + ")";

                    Log.e("Sql insert", strSQL);

                    SQLupdate.add(strSQL);

                    Util.ValorConfig(this, labor);

                    /* ======================================================================= */
                    /* VERIFICAR SI EL REGISTRO EXISTE EN RegistroTractores PARA SU INSERCION */
                    /* ======================================================================= */
                    strSQL = "SELECT L._id FROM RegistroTractores AS L WHERE (L.tiquete= " + TiqueteCosecha + " ) ";
                    strSQL += " AND (L.lotId ='" + lote + "') ";
                    strSQL += " AND (L.fecha ='" + fecha + "') ";
                    strSQL += " AND (L.racimos ='" + racimos + "') ";
                    strSQL += " AND (L.traId ='" + trabID + "') ";
                    strSQL += " AND (L.vehId ='" + vehId + "') ";
                    strSQL += " AND (L.eliminado IS NULL OR L.eliminado=0) ";

                    if (!Util.validarRagistros(this, strSQL)) {
                        Log.v("Seguimiento", "Vamos a conseguir los racimos del trabajador");
                        // New tractor rows get idTable 0, weight 0, eliminado 0 and sync 0.
                        strSQL = "INSERT OR REPLACE INTO RegistroTractores(idTable, vehId, traId, racimos, fecha, peso, lotId, tiquete, eliminado, sync) " +
                                "VALUES(0," + vehId + "," + trabID + ", " + racimos + ", '" + fecha + "',0," + lote + ", " + TiqueteCosecha + ", 0, 0)";

                        Log.e("Sql insert", strSQL);
                        SQLupdate.add(strSQL);
                    }
                }

                Log.e("Seguimiento", "COSECHA -- SQL TRACTORISTAS: " + strSQL);
            }
        }

        return SQLupdate;
    }

    // recarga en las listas los trabajadores guardados para repetir de la vuelta pasada
    public void cargueTrabajRepetirListas(int lista) {
        // Replaces the list field with a new list read from TrabajadoresRepetir, then re-splits it
        // in "Promedio" mode; only lists 1 to 3 are handled.
        switch (lista) {
            case 1://lista de operarios de cosecha
                registrosLab1 = obtenerOperarioRepetir("9", lista);
                if (tipLiquidacion.equals("Promedio"))
                    recalcularRacimos(lista, registrosLab1);

                break;
            case 2://lista de operarios de Alce
                registrosLab2 = obtenerOperarioRepetir("10", lista);
                if (tipLiquidacion.equals("Promedio"))
                    recalcularRacimos(lista, registrosLab2);

                break;
            case 3://lista de operarios de Cargue
                registrosLab3 = obtenerOperarioRepetir("11", lista);
                if (tipLiquidacion.equals("Promedio"))
                    recalcularRacimos(lista, registrosLab3);

                break;
        }

        // The table is redrawn even when lista matched no case.
        updateTablaLabores(lista);
    }

    // lista los trabajadores para las labores de cosecha, alce, cargue y tractoristas
    public void cargueTrabajadoresListas(int lista) {
        // Replaces the chosen list with the rows stored for detTiquete and redraws its table.
        switch (lista) {
            case 1://lista de operarios de cosecha
                registrosLab1 = obtenerOperariosPorLabor2(detTiquete, "9");
                break;
            case 2://lista de operarios de Alce
                registrosLab2 = obtenerOperariosPorLabor2(detTiquete, "10");
                break;
            case 3://lista de operarios de Cargue
                registrosLab3 = obtenerOperariosPorLabor2(detTiquete, "11");
                break;
            case 4://lista de Tractoristas
                registrosLab4 = obtenerItemsTractoristas2(detTiquete);
                break;
        }

        updateTablaLabores(lista);
    }

    /**
     * Creates three tabs: cutting, lift/unload and tractors, and opens the first.
     */
    public void crearTabs() {
        final Resources res = getResources();

        tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec;

        spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Corte", res.getDrawable(R.drawable.cosecha));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Alce y descargue", res.getDrawable(R.drawable.carga));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.tab3);
        spec.setIndicator("Tractores", res.getDrawable(R.drawable.tractor));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);
    }

    /**
     * Removes the first record whose "pos" equals pos; with no match the list is unchanged.
     */
    public void deleteRegListadosRegistros(int lista, int pos) {
        switch (lista) {
            case 1:
                for (int i = 0; i < registrosLab1.size(); i++) {
                    int posR = Util.parseInt(registrosLab1.get(i).get("pos"), ctx);

                    if (posR == pos) {
                        registrosLab1.remove(i);
                        break;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < registrosLab2.size(); i++) {
                    int posR = Util.parseInt(registrosLab2.get(i).get("pos"), ctx);

                    if (posR == pos) {
                        registrosLab2.remove(i);
                        break;
                    }
                }
                break;
            case 3:
                for (int i = 0; i < registrosLab3.size(); i++) {
                    int posR = Util.parseInt(registrosLab3.get(i).get("pos"), ctx);

                    if (posR == pos) {
                        registrosLab3.remove(i);
                        break;
                    }
                }
                break;
            case 4:
                for (int i = 0; i < registrosLab4.size(); i++) {
                    int posR = Util.parseInt(registrosLab4.get(i).get("pos"), ctx);

                    if (posR == pos) {
                        registrosLab4.remove(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Lets the user enter start and end lines, stores them in lineaInicial and lineaFinal, and
     * writes the palms they cover into the given unit field; the header shows lot code, area and
     * PPR from the lot data.
     */
    @SuppressLint("SetTextI18n")
    public void dialogLineasIF(EditText unidadProduccion, String laborId) {
        final EditText tfLineaF, tfLineaI;
        Dialog dialog;
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.modal_lineas);
        dialog.setTitle("Linea Inicial - Final");
        // datos del lote (lote, area, ppr)
        String[] lotes = Util.recuperarDatosLotes(ctx, lote);
        // The layout's field ids are reused for the start and end line inputs.
        tfLineaI = (EditText) dialog.findViewById(R.id.tf_fechaPreselecionada);
        tfLineaI.setText(lineaInicial + "");
        tfLineaF = (EditText) dialog.findViewById(R.id.tf_horaPreselecionada);
        tfLineaF.setText(lineaFinal + "");
        TextView lblLote = (TextView) dialog.findViewById(R.id.lbl_lote);
        lblLote.setText(lotes[1]);
        TextView lblArea = (TextView) dialog.findViewById(R.id.lbl_area);
        lblArea.setText(lotes[2]);
        TextView lblPPR = (TextView) dialog.findViewById(R.id.lbl_ppr);
        lblPPR.setText(lotes[3]);
        TextView lblUnidad = (TextView) dialog.findViewById(R.id.lblUnidad);
        // The unit label comes from Util.ConsultarUnidad for the labor.
        String nombreUnidad = Util.ConsultarUnidad(ctx, laborId);
        lblUnidad.setText(nombreUnidad);

        Button btnAcept = (Button) dialog.findViewById(R.id.btnAbrirModal);
        btnAcept.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Recuperamos el numero de lineas y lo convertimos a
                // palmas y seteamos los campos de palmas
                String linI = tfLineaI.getText().toString().trim();
                String linF = tfLineaF.getText().toString().trim();
                // The unit field is tagged to mark that its value was set from lines.
                unidadProduccion.setTag("valorSeteado");
                float palmas = 0;

                // Non-numeric lines reset both bounds to 0 and the unit to "0".
                try {
                    lineaInicial = Integer.parseInt(linI);
                    lineaFinal = Integer.parseInt(linF);
                    // The palm count for the line range is formatted before being shown.
                    palmas = Util.calcularCantidad(lineaInicial, lineaFinal, lote, ctx);
                    unidadProduccion.setText("" + Util.formatDecimal(palmas));
                } catch (Exception e) {
                    lineaInicial = 0;
                    lineaFinal = 0;
                    unidadProduccion.setText("0");
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Adds one statement for the Detalle_Tiquete_Fruto row with key cTq: an insert when no
     * non-deleted row has that key, otherwise an update of cut date, bunches, PPR, lot, vagon,
     * cycles and density.
     */
    public ArrayList<String> dmlDetalleTiqueteBD(String cTq, ArrayList<String> SQLupdate) throws ParseException {
        float densidad = 0;
        String densidadCfg = Util.ValorConfig(this, "205");
        EditText racimosCort = (EditText) findViewById(R.id.tf_Racimos);
        float ppr = Util.recuperarPPRLote(this, lote);
        int ciclo = Util.recuperarCicloLote(this, lote);
        String strSQL = "";

        String fechaR = Util.fechaActual();
        // Density is computed only when config "205" is "Si", otherwise stored as 0.
        densidad = densidadCfg.equals("Si") ? calcularDensidad() : 0;

        Util.fechaActual().split(" ");

        if (!Util.validarRagistros(this, "SELECT L._id FROM Detalle_Tiquete_Fruto AS L WHERE (L.idTable=" + cTq + ") AND (L.eliminado IS NULL OR L.eliminado =0) ")) {
            Log.v("Seguimiento", "Vamos a conseguir los racimos del trabajador");
            // The bunch text is inserted raw, the vagon id quoted, and empId comes from index 1 of
            // the user data.
            strSQL = "INSERT OR REPLACE INTO Detalle_Tiquete_Fruto( idTable, fecha_corte, racimos, ppr_lote, lotId, vehId, registro_tiquete, ciclos, dencidad, fechaCreate, fechaUpdate, sync,empId) VALUES( " + cTq + ",'" + tfFecha.getText().toString() + "', " + racimosCort.getText().toString() + ", " + ppr + "," + lote + ",'" + vagonId + "', " + numTiquete + ", " + ciclo + ", " + densidad + ",'" + fechaR + "','" + fechaR + "',0," + idTrabajador[1] + ")";
        } else {
            strSQL = "UPDATE Detalle_Tiquete_Fruto SET fecha_corte='" + tfFecha.getText() + "', racimos=" + racimosCort.getText().toString() + ", ppr_lote=" + ppr + ", lotId=" + lote + ", sync=0, vehId='" + vagonId + "', ciclos=" + ciclo + ", dencidad=" + densidad + ", fechaUpdate ='" + fechaR + "' , empId = "+idTrabajador[1];
            strSQL += " WHERE(idTable=" + cTq + ") ";
        }

        Log.v("Sql Dml", "Detalle Tiquete " + strSQL);
        SQLupdate.add(strSQL);

        return SQLupdate;
    }

    /**
     * Removes from the selection, in place, each worker already present (same traId and
     * traCodigo), giving the existing record the new hours and unit instead.
     */
    public ArrayList<?> excluirItemsRepetidos(ArrayList<?> seleccion, List<HashMap<String, String>> listaTraba, String varGlobalHoras, String varGlobalUnidad, int lista) {
        // Ver que items se repiten
        for (int i = 0; i < seleccion.size(); i++) {
            String[] datos = (String[]) seleccion.get(i);
            String idSeleccion = datos[0];
            String codigoSeleccion = datos[1];

            for (int j = 0, x = listaTraba.size(); j < x; j++) {
                HashMap<String, String> trabRacimo = listaTraba.get(j);
                String idReg = trabRacimo.get("traId");
                String codigoReg = trabRacimo.get("traCodigo");

                if (idSeleccion.equals(idReg) && codigoSeleccion.equals(codigoReg)) {
                    listaTraba.get(j).replace("horas", varGlobalHoras);
                    listaTraba.get(j).replace("unidProduccion", varGlobalUnidad);
                    seleccion.remove(i);
                    // Stepping back re-reads the same index after removal: for selection A, B, C
                    // with A present, B shifts to index 0 and is checked next.
                    i--;
                    break;
                }
            }
        }
        return seleccion;
    }

    // Filtramos los combos con las opciones especificadas por configuracion
    // Para los nuevos tiquetes
    public void filterComboLab2() {
        // Config "127" holds a JSON array; the entry whose "lab1" equals the cutting labor gives
        // the lift ("lab2") and unload ("lab3") labor ids that restrict those spinners.
        String json = Util.ValorConfig(ctx, "127");
        if (!json.equals("")) {
            JSONArray jsonA = Util.CrearJsonDeString(json);

            if (jsonA != null) {
                for (int j = 0; j < jsonA.length(); j++) {
                    try {
                        jsonA.getJSONObject(j);
                        if (jsonA.getJSONObject(j).get("lab1").equals(labCosecha)) {
                            String labAlceTracto = jsonA.getJSONObject(j).get("lab2").toString();
                            String labCargueTracto = jsonA.getJSONObject(j).get("lab3").toString();
                            // Empty ids become "0" before being passed as spinner filters.
                            labAlceTracto = (labAlceTracto.equals(""))? "0" : labAlceTracto;
                            labCargueTracto = (labCargueTracto.equals(""))? "0" : labCargueTracto;

                            // The dependent labor ids are cleared so the spinner listeners set
                            // them again from the refilled choices.
                            labAlce = null;
                            labDescargue = null;

                            Util.rellenarSpinnerCosecha2(cmbLabAlce, this, "10", labAlceTracto);
                            Util.rellenarSpinnerCosecha2(cmbLabDescargue, this, "11", labCargueTracto);
                        }
                    } catch(JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public void filterComboLab3_2() {
        String json = Util.ValorConfig(ctx, "127");
        if (!json.equals("")) {
            JSONArray jsonA = Util.CrearJsonDeString(json);

            if (jsonA != null) {
                for (int j = 0; j < jsonA.length(); j++) {
                    try {
                        jsonA.getJSONObject(j);
                        if (jsonA.getJSONObject(j).get("lab1").equals(labCosecha)) {
                            // The nested "lab2-3" array pairs each lift labor with the unload
                            // labors allowed for it.
                            JSONArray semiActual = (JSONArray) jsonA.getJSONObject(j).get("lab2-3");

                            for (int k = 0; k < semiActual.length(); k++) {
                                if (semiActual.getJSONObject(k).get("lab2").equals(labAlce)) {
                                    labDescargue = null;
                                    String labCargueTracto = semiActual.getJSONObject(k).get("lab3").toString();

                                    labCargueTracto = (labCargueTracto.equals(""))? "0" : labCargueTracto;
                                    Util.rellenarSpinnerCosecha2(cmbLabDescargue, this, "11", labCargueTracto);
                                }
                            }
                        }
                    } catch(JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    // GUARDA LA LABOR EN LA QUE SE DEBE LIQUIDAR EL CONDUCTOR PARA CADA DETALLE DEL TIQUETE
    public void guardarLaborCosechaConductor() {
        // Moves the conductor's existing labor rows on each detail of the ticket to the payment
        // labor from the Intent; it only updates rows found, never inserts.
        System.out.println("GUARDAR LABOR COSECHA");
        int labId = 0, conductorId = 0;

        try {
            labId = Integer.parseInt(laborPago);
            // If either value fails to parse, labId ends at 0 and the method returns below.
            conductorId = Integer.parseInt(conductor);
        } catch (Exception e) {
            labId = 0;
        }

        System.out.println("Valir labor: " + labId + " Valor conductor: " + conductorId + " |" + laborPago + "|" + conductor + "|");

        if (labId <= 0 || conductorId <= 0) {
            return;
        }

        // The conductor's eco id is written into every updated row.
        int ecoIdRedis = Util.recuperarEcoIdTrabajador(conductor, this);

        // se leen los detalles del tiquete y se guarda la labor de cosecha para el conductor
        String strSQLdetalles = "SELECT DISTINCT DT.lotId, DT.registro_tiquete, L.lotCodigo, DT._id, DT.idTable, LR.supId, DT.racimos "
                + "FROM Detalle_Tiquete_Fruto AS DT " + "JOIN Lotes AS L ON DT.lotId = L.idTabla " + "JOIN LaboresReportadasTemporal AS LR ON DT.idTable = LR.orden_cosecha_id "
                + "WHERE (DT.registro_tiquete= " + numTiquete + ")" + " AND (DT.eliminado IS NULL OR DT.eliminado=0) ORDER BY DT.idTable asc";

        Log.e("SQL tiquete detalles", strSQLdetalles);
        // Seven columns per detail: lot, ticket, lot code, _id, idTable, supervisor and bunches.
        ArrayList<String[]> orderTiquetesDetalle = Util.ejecutarSQL(this, strSQLdetalles, 7);
        if (orderTiquetesDetalle.size() > 0) {
            ArrayList<String> SQLupdate = new ArrayList<String>();

            // ORDENES DE TIQUETE
            for (int i = 0; i < orderTiquetesDetalle.size(); i++) {
                String loteDetalle = orderTiquetesDetalle.get(i)[0];
                String ordenId = orderTiquetesDetalle.get(i)[4];
                String supervisor = orderTiquetesDetalle.get(i)[5];
                String racimos = orderTiquetesDetalle.get(i)[6];

                String strSQL = "SELECT L._id FROM LaboresReportadasTemporal AS L ";
                strSQL += " JOIN Trabajadores AS T ON L.traId= T._id ";
                strSQL += " JOIN Labores AS LB ON L.labId= LB._id ";
                strSQL += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
                strSQL += "WHERE (L.orden_cosecha_id= " + ordenId + " ) AND (L.traId=" + conductorId + ") AND (LB._id in(" + labId + ")) AND (L.eliminado IS NULL OR L.eliminado = 0) ";
                strSQL += " AND (LT.idTabla = " + loteDetalle + ") ";

                System.out.println("SQL Validar: " + strSQL);

                // Only details where the conductor already has a non-deleted row for this labor
                // and lot are updated.
                if (Util.validarRagistros(this, strSQL)) {
                    strSQL = "UPDATE LaboresReportadasTemporal SET ecoId = " + ecoIdRedis + ", labId = " + laborPago + ", lotId = " + loteDetalle + ", supId = " + supervisor + ", racimos = " + racimos + ", actualizado = 1, sync = 0  ," +
                            "pdmtJornales = 1,uniProduc = 0, traId = " + conductor + ",usuUpdate = " + idTrabajador[0] + " ";
                    strSQL += " WHERE (orden_cosecha_id = " + ordenId + " ) AND (labId = " + labId + ") AND (traId = " + conductorId + ")";
                    System.out.println("Sql update: " + strSQL);
                    SQLupdate.add(strSQL);
                    // Each update is committed inside the loop, one detail at a time.
                    BBDD.commitPoolUpdate(SQLupdate, this);
                    SQLupdate.clear();// limpia la lista
                }
            }
        }
    }

    /**
     * Validates the form and then saves; the order is bunch text, supervisor and vagon, line
     * bounds when density is on, at least one cutting worker, and editable.
     */
    public void guardarTiqueteMarcacionCLick(View button) {
        EditText rac = (EditText) findViewById(R.id.tf_Racimos);
        EditText lineIni = (EditText) findViewById(R.id.tfLineaI);
        EditText lineFin = (EditText) findViewById(R.id.tfLineaF);
        // Local copy of config "15", shadowing the field that holds the same value.
        String tipLiquidacion = Util.ValorConfig(this, "15");
        String densidad = Util.ValorConfig(this, "205");

        if (!(rac.getText().toString() == "" || rac.getText().toString() == null || rac.getText().toString().length() == 0)) {
            // A supervisor and a vagon are both required before anything else is checked.
            if (supId != 0 && vagonId != null && !vagonId.equals("")) {
                if (densidad.equals("Si")) {
                    // Density mode needs both line fields because calcularDensidad reads them
                    // during the save.
                    if (lineIni.getText().toString().equals("") || lineFin.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "Ingrese linea inicial y linea final.", Toast.LENGTH_LONG).show();
                    } else {
                        if (registrosLab1.size() < 1) {
                            Util.alert(this, "Alerta", "Seleccione los trabajadores para la cosecha");
                        } else {
                            if (editable == 0) {
                                Log.v("Seguimiento", "Llamaremos la funcion insertarCosechaBD");
                                // In "Racimos" mode the cut total is rebuilt from list 1 and lists
                                // 2 to 4 must match it; the conductor labor update runs before the
                                // new rows are written.
                                if (tipLiquidacion.contentEquals("Racimos")) {
                                    Log.e("Si", "por aca");
                                    CalcularRacimos(); // trae el total de racimos de la labor de cosecha
                                    if (ValidraRacimos()) {
                                        guardarLaborCosechaConductor();
                                        insertarCosechaBD();
                                    }
                                } else {
                                    Log.e("No", "por aca");

                                    guardarLaborCosechaConductor();
                                    insertarCosechaBD();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Este registro no es editable", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    if (registrosLab1.size() < 1) {
                        Util.alert(this, "Alerta", "Seleccione los trabajadores para la cosecha");
                    } else {
                        if (editable == 0) {
                            Log.v("Seguimiento", "Llamaremos la funcion insertarCosechaBD");
                            if (tipLiquidacion.contentEquals("Racimos")) {
                                Log.e("Si", "por aca");
                                CalcularRacimos(); // trae el total de racimos de la labor de cosecha
                                if (ValidraRacimos()) {
                                    guardarLaborCosechaConductor();
                                    insertarCosechaBD();
                                }
                            } else {
                                Log.e("No", "por aca");

                                guardarLaborCosechaConductor();
                                insertarCosechaBD();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Este registro no es editable", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                Util.alert(this, "Alerta", "Seleccione un supervisor y una caja/vagon.");
            }
        } else
            Util.alert(this, "Alerta", "Digite la cantidad de racimos.");

    }

    /**
     * Replaces TrabajadoresRepetir with the workers of the current lists so RecargarTrabajaCLick
     * can bring them back; dropping the table keeps only the last saved set.
     */
    public void guardarTrabajadoresRepetir() {
        Log.v("Seguimiento", "Iniciaremos la insercion de los trabajadores a repetir");
        ArrayList<String> SQLupdate = new ArrayList<String>();

        // crea la tabla
        SQLupdate.add("DROP TABLE IF EXISTS TrabajadoresRepetir");
        SQLupdate.add("CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT,traId INTEGER,labId INTEGER)");

        // The table is recreated in its own commit before any insert is queued.
        BBDD.commitPoolUpdate(SQLupdate, this);
        SQLupdate.clear();// limpia la lista

        // guardar los trabajadores a repetir
        final String insert = "INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) VALUES(";
        // Cutting workers are always stored, paired with the currently selected cutting labor.
        for (int j = 0; j < registrosLab1.size(); j++) {
            SQLupdate.add(insert + registrosLab1.get(j).get("traId") + "," + labCosecha + ")");
        }

        // solo se insertan si se cargaron trabajdores en la lista Alce y Cargue
        if (registrosLab2.size() > 0) {
            // Lift and unload workers follow with their own selected labors; list 4 is not stored.
            for (int i = 0; i < registrosLab2.size(); i++) {
                SQLupdate.add(insert + registrosLab2.get(i).get("traId") + "," + labAlce + ")");
            }
        }
        if (registrosLab3.size() > 0) {
            for (int k = 0; k < registrosLab3.size(); k++) {
                SQLupdate.add(insert + registrosLab3.get(k).get("traId") + "," + labDescargue + ")");
            }
        }

        BBDD.commitPoolUpdate(SQLupdate, this);
        SQLupdate.clear();// limpia la lista
    }

    /**
     * Binds the four tables, loads permissions and removes the side menu when the license check
     * fails; it needs idTrabajador, so onCreate calls it after recuperarDatosUsuario.
     */
    public void iniciarComponentes() {
        tabla1 = (TableLayout) findViewById(R.id.tb_tractoristaCosecha);
        tabla2 = (TableLayout) findViewById(R.id.tb_tractoristaAlce);
        tabla3 = (TableLayout) findViewById(R.id.tb_tractoristaCargueo);
        tabla4 = (TableLayout) findViewById(R.id.tb_tractoristas);
        // Index 2 of the user data is passed with key "100" to load the permissions.
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout2);
        mDrawerList = (ListView) findViewById(R.id.list_view1);

        // sin licencia se retira el menu lateral
        String licencia = Util.recuperarLicencia(this);
        // Any license value other than "1" removes the drawer view from the main layout.
        if (!licencia.equals("1")) {
            DrawerLayout drawer_layout = (DrawerLayout) findViewById(R.id.preubaLayoutGrande);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.drawer);
            drawer_layout.removeView(linearLayout);
        }
    }


    /**
     * Starts a dialog date field at the cut date and limits its picker to the last N days up to
     * today, N from config "174" or 365.
     */
    public void initCamposFecha(EditText etx)
    {
        String strConfig = "";
        int diasConfig = 365;
        strConfig = Util.ValorConfig(this, "174");

        if (!strConfig.equals(""))
        {
            diasConfig = Util.parseInt(strConfig, ctx);
        }

        // Keeps the first three dash-separated parts of the cut date.
        String fecha = tfFecha.getText().toString().split("-")[0]+"-"+tfFecha.getText().toString().split("-")[1]+"-"+tfFecha.getText().toString().split("-")[2];
        etx.setText(fecha);

        // setea fecha de rango
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = Util.fechaActualSinHora();
        try {
            Date convertedDate = df.parse(strDate);

            Calendar calendar = Calendar.getInstance();

            // With config "174" set to 30 the picker accepts dates from 30 days ago up to today.
            calendar.add(Calendar.DATE, -diasConfig); // se revisa cuantos dias se dieron por configuracion
            Date fecha7 = calendar.getTime();

            final Date finalFecha7 = fecha7;
            final Date finalConvertedDate = convertedDate;
            etx.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Util.obtenerFechaConLimites(etx, ctx, finalFecha7.getTime(), finalConvertedDate.getTime());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same date window as initCamposFecha, but the field starts at today's date; used for the cut
     * date itself.
     */
    public void initCamposFechaCorte(EditText etx)
    {
        String strConfig = "";
        int diasConfig = 365;
        strConfig = Util.ValorConfig(this, "174");

        if (!strConfig.equals(""))
        {
            diasConfig = Util.parseInt(strConfig, ctx);
        }

        String fecha = Util.fechaActualSinHora();
        etx.setText(fecha);

        // setea fecha de rango
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = Util.fechaActualSinHora();
        try {
            Date convertedDate = df.parse(strDate);

            Calendar calendar = Calendar.getInstance();

            calendar.add(Calendar.DATE, -diasConfig); // se revisa cuantos dias se dieron por configuracion
            Date fecha7 = calendar.getTime();

            final Date finalFecha7 = fecha7;
            final Date finalConvertedDate = convertedDate;
            etx.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Util.obtenerFechaConLimites(etx, ctx, finalFecha7.getTime(), finalConvertedDate.getTime());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the whole detail: detail row first, then the four labor lists and the lot move, then
     * the repeat list and the ticket total, and finally clears the form.
     */
    public void insertarCosechaBD() {
        Log.v("Seguimiento", "Recuperaremos las variables");

        EditText racimos = (EditText) findViewById(R.id.tf_Racimos);
        // The caller already checked the field is non-empty; a zero total stops the save here.
        float racimosFlt = Float.parseFloat(racimos.getText().toString());

        if (racimosFlt == 0) {
            Util.alert(this, "Alerta", "Por favor ingrese la cantidad de racimos");
        } else {
            id = cantRegistros(this);
            id++;

            String cTq;
            // String concatenation, not addition: numTiquete "45" and id 4 give key "454"; a
            // stored detail keeps its own detTiquete.
            cTq = Long.parseLong(ReporteCosechaDetalleConTractores.detTiquete) > 0 ? ReporteCosechaDetalleConTractores.detTiquete : ReporteCosechaDetalleConTractores.numTiquete + id;

            ArrayList<String> SQLupdate = new ArrayList<String>();

            Log.v("Seguimiento", "Iniciaremos la insercion del tiquete de marcacion");

            // insertar o actualizar tabla Detalle_Tiquete_Fruto
            try {
                // A failure while building the detail statement is only printed, and the (possibly
                // empty) list is committed anyway.
                SQLupdate = dmlDetalleTiqueteBD(cTq, SQLupdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The detail row is committed on its own, before the labor statements are built.
            BBDD.commitPoolUpdate(SQLupdate, this);
            SQLupdate.clear();// limpia la lista

            Log.v("Seguimiento", "COSECHA -- Iniciaremos la insercion de los detalles de cosecha");
            // All labor statements for the four lists are collected into one batch.
            SQLupdate = cargueDatosTrabajadoresBD(registrosLab1, cTq, "9", SQLupdate, labCosecha);

            Log.v("Seguimiento", "COSECHA -- Se revisara si se puede ingresar las labores de alce");
            if (labAlce != null || registrosLab2 != null) {
                SQLupdate = cargueDatosTrabajadoresBD(registrosLab2, cTq, "10", SQLupdate, labAlce);
            }

            Log.v("Seguimiento", "COSECHA -- Se revisara si se puede ingresar las labores de Cargue");
            if (labDescargue != null || registrosLab3 != null) {
                SQLupdate = cargueDatosTrabajadoresBD(registrosLab3, cTq, "11", SQLupdate, labDescargue);
            }

            Log.v("Seguimiento", "Se revisara si se puede ingresar la labor de tractoristas");
            if (labTractoristas != null || registrosLab4 != null) {
                SQLupdate = cargueDatosTractoristaBD(registrosLab4, cTq, "12", SQLupdate, labTractoristas);
            }

            // Moves the stored row of the labors in config "50" from the old lot to the current
            // one when the lot changed.
            SQLupdate = updateLaborCosecha(SQLupdate);

            BBDD.commitPoolUpdate(SQLupdate, this);
            SQLupdate.clear();// limpia la lista

            // GUARDAR LOS TRABAJADORES A REPETIR
            guardarTrabajadoresRepetir();

            // After the commit, the ticket's total bunches are recomputed from its details.
            updateRacimosTotalTiquete();

            // limpiamos el formulario
            racimos.setText("");
            vaciarListas();

            Log.v("Seguimiento", "INSERCION EXITOSA");
            // detTiquete returns to "0" so a further save on this screen creates a new detail.
            ReporteCosechaDetalleConTractores.detTiquete = "0";
            traCod = null;

            Util.alert(ctx, "Confirmación", "Se insertaron los registros con éxito");
        }
    }

    /**
     * Asks for hours and production unit before reloading the repeat workers in "Promedio" mode;
     * accepted values go to varGlobalHoras and varGlobalUnidad, used for every reloaded record.
     */
    public void mostrarModalHoraUnidad() {
        // al precargar se define antes la hora y las unidades trabajadas , si
        // no se da se coloca en defecto cero
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.modal_horas_unidad);

        final EditText tfHorasTrabajadas = (EditText) dialog.findViewById(R.id.tfHorasTrabajadas);
        final EditText tfUnidadProduccion = (EditText) dialog.findViewById(R.id.tfUnidadProduccion);

        Button btnAcep = (Button) dialog.findViewById(R.id.btnAbrirModal);
        btnAcep.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                varGlobalHoras = tfHorasTrabajadas.getText().toString();
                varGlobalUnidad = tfUnidadProduccion.getText().toString();
                varGlobalHoras = varGlobalHoras.equals("") ? "0" : varGlobalHoras;
                varGlobalUnidad = varGlobalUnidad.equals("") ? "0" : varGlobalUnidad;

                // Hours must parse as an integer above 0; empty text counts as 0 and is rejected.
                int horas = Integer.parseInt(varGlobalHoras);
                if (horas <= 0) {
                    Toast.makeText(ctx, "El valor Horas Trabajadas es obligatorio.", Toast.LENGTH_LONG).show();
                } else {
                    // recarga los trabajadores de la vuelta pasada o repetir las labores de la corrida anterior
                    vaciarListas();
                    cargueTrabajRepetirListas(1);// 1 carga lista de operarios de cosecha
                    cargueTrabajRepetirListas(2);// 2 carga lista de operarios de Alce
                    cargueTrabajRepetirListas(3);// 3 carga lista de operarios de Cargue

                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    /**
     * Routes results by request code: 1996 from the worker list, 10 from the numeric keypad, 4
     * from the tractor list; a result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("Seguimiento", "Accion: " + (data != null ? data.getAction() : null));

        switch (requestCode) {
            case 1996:
                if (resultCode == RESULT_OK) {
                    // la seleccion del Activity se envia a la funcion actualizarLista
                    int num = data.getIntExtra("numLista", 0);
                    ArrayList<?> seleccion = data.getParcelableArrayListExtra("seleccion");
                    String varGlobalHoras = data.getStringExtra("hora");
                    String varGlobalUnidad = data.getStringExtra("unidad");
                    actualizarLista(num, seleccion, varGlobalHoras, varGlobalUnidad);
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    // The keypad returns the field id it received; Integer.hashCode is the int
                    // value, so this recovers that view id.
                    int idCont = data.getExtras().get("idCampo").hashCode();
                    Log.v("Seguimiento", "Accion: " + idCont);

                    TextView campo = (TextView) findViewById(idCont);
                    campo.setText(data.getExtras().get("texto").toString());
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // Tractor entries carry their own hours and unit, so "0" is passed for both.
                    ArrayList<String> seleccion = data.getStringArrayListExtra("seleccion");
                    // mandamos a actualizar la lista con la nueva seleccion
                    actualizarLista(4, seleccion, "0", "0");
                    // In "Racimos" mode the lists are re-checked against the cut total after the
                    // tractors are added.
                    if (tipLiquidacion.contentEquals("Racimos")) {
                        ValidraRacimos();
                    }
                }
                break;
        }
    }

    /**
     * Setup order matters: the settlement mode is read first, the tabs and lists are wired, the
     * cut date is set, config "197" and the user data are read, and only then recuperarDatos loads
     * the Intent and any stored detail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i305_colheita);

        ctx = this;
        tipLiquidacion =  Util.ValorConfig(this, "15");
        Log.e("TipLiquidacion", tipLiquidacion);

        EditText racimos = (EditText) findViewById(R.id.tf_Racimos);
        // Starts at "0" so averaging and parsing see a number before the user types.
        racimos.setText("0");

        traId = "";
        traCod = "";
        traNombreMod = "";

        // Se inicializan los spinners
        cmbLabCosecha = (Spinner) findViewById(R.id.cmbLabCosecha);
        cmbLabAlce = (Spinner) findViewById(R.id.cmbLabAlce);
        cmbLabDescargue = (Spinner) findViewById(R.id.cmbLabDescargue);

        // In "Promedio" mode every change to the cut total re-splits all four lists.
        if (tipLiquidacion.equals("Promedio")) {
            racimos.setFocusable(true);
            racimos.setFocusableInTouchMode(true);

            racimos.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count){
                    recalcularRacimos(1, registrosLab1);
                    recalcularRacimos(2, registrosLab2);
                    recalcularRacimos(3, registrosLab3);
                    recalcularRacimos(4, registrosLab4);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        /* cargamos las tabs */
        crearTabs();
        cargarListas();

        tfFecha = (EditText) findViewById(R.id.tfFecha);
        // The cut date starts today within the window from config "174".
        initCamposFechaCorte(tfFecha);

        // Read before recuperarDatos and before any vehicle pick, both of which use it.
        validarVagon = Util.ValorConfig(this, "197");

        idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        recuperarDatos();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // se bloquea el boton atras
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For a stored detail, selects in each spinner the supervisor and labors found in its
     * non-deleted labor rows, and copies the returned ids into the selection fields.
     */
    public void posicionListas()
    {
        String strSQLSpinner = "";
        Spinner  cmbLabCosecha = (Spinner) findViewById(R.id.cmbLabCosecha);
        Spinner  cmbLabAlce = (Spinner) findViewById(R.id.cmbLabAlce);
        Spinner  cmbLabDescargue = (Spinner) findViewById(R.id.cmbLabDescargue);
        Spinner  cmbSupervisor = (Spinner) findViewById(R.id.cmbSupervisor);
        Spinner  cmbLabTractoristas = (Spinner) findViewById(R.id.cmbLabTractoristas);
        String variable ="";

        strSQLSpinner = "SELECT D.supId, T.traNombre FROM LaboresReportadasTemporal D ";
        strSQLSpinner += " JOIN Trabajadores AS T ON D.supId= T._id ";
        strSQLSpinner += "WHERE (D.orden_cosecha_id=" + detTiquete + ") AND (D.eliminado IS NULL OR D.eliminado =0) ";
        strSQLSpinner += " GROUP BY D.supId, T.traNombre ";
        variable = Util.PosicionDefaultSppiner(cmbSupervisor, this, strSQLSpinner);
        // Util.PosicionDefaultSppiner returns the id it selected, parsed here into supId.
        this.supId = Util.parseInt(variable, ctx);

        variable = "";
        strSQLSpinner = "";
        // Config keys "9" to "12" restrict each query to the labors of that list.
        String strConfig = Util.ValorConfig(this, "9");
        strSQLSpinner = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        strSQLSpinner += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";
        strSQLSpinner += "WHERE (L.orden_cosecha_id= " + detTiquete + " ) AND (LB._id in(" + strConfig + ")) ";
        strSQLSpinner += " AND (L.eliminado IS NULL OR L.eliminado =0) ";
        strSQLSpinner += "GROUP BY L.labId, LB.labNombre ";

        variable = Util.PosicionDefaultSppiner(cmbLabCosecha, this, strSQLSpinner);
        this.labCosecha = variable;

        variable = "";
        strSQLSpinner = "";
        strConfig = Util.ValorConfig(this, "10");
        strSQLSpinner = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        strSQLSpinner += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";
        strSQLSpinner += "WHERE (L.orden_cosecha_id= " + detTiquete + " ) AND (LB._id in(" + strConfig + ")) ";
        strSQLSpinner += " AND (L.eliminado IS NULL OR L.eliminado =0) ";
        strSQLSpinner += "GROUP BY L.labId, LB.labNombre ";

        variable = Util.PosicionDefaultSppiner(cmbLabAlce, this, strSQLSpinner);
        this.labAlce = variable;

        variable = "";
        strSQLSpinner = "";
        strConfig = Util.ValorConfig(this, "11");
        strSQLSpinner = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        strSQLSpinner += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";
        strSQLSpinner += "WHERE (L.orden_cosecha_id= " + detTiquete + " ) AND (LB._id in(" + strConfig + ")) ";
        strSQLSpinner += " AND (L.eliminado IS NULL OR L.eliminado =0) ";
        strSQLSpinner += "GROUP BY L.labId, LB.labNombre ";

        variable = Util.PosicionDefaultSppiner(cmbLabDescargue, this, strSQLSpinner);
        this.labDescargue = variable;

        variable = "";
        strSQLSpinner = "";
        strConfig = Util.ValorConfig(this, "12");
        strSQLSpinner = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L ";
        strSQLSpinner += "LEFT JOIN Labores AS LB ON L.labId= LB._id ";
        strSQLSpinner += "WHERE (L.orden_cosecha_id= " + detTiquete + " ) AND (LB._id in(" + strConfig + ")) ";
        strSQLSpinner += " AND (L.eliminado IS NULL OR L.eliminado =0) ";
        strSQLSpinner += "GROUP BY L.labId, LB.labNombre ";

        variable = Util.PosicionDefaultSppiner(cmbLabTractoristas, this, strSQLSpinner);
        this.labTractoristas = variable;
    }

    // reparte por igual el total de racimos del corte entre los registros de la lista
    public void recalcularRacimos(int lista, List<HashMap<String, String>> registrosLab) {
        // Splits the cut total as a float over all records of the list: 10 bunches over 3 records
        // gives 3.333... each, formatted by Util.formatStringDecimal; an empty list is left
        // unchanged.
        int racimosTmp = cantRacimos();
        if (registrosLab.size() > 0) {
            float racimoAsg = Float.parseFloat("" + racimosTmp) / registrosLab.size();

            registrosLab.size();
            // actualizamos los valores
            for (int i = 0, x = registrosLab.size(); i < x; i++) {
                HashMap<String, String> hashGet = registrosLab.get(i);
                registrosLab.get(i).replace("racimos", Util.formatStringDecimal(racimoAsg));
            }

            // actualizamos lista
            updateTablaLabores(lista);
        }
    }

    public void recuperarDatos() {
        layoutVagon = (LinearLayout) findViewById(R.id.layoutCaja);
        // All Intent extras are read without checks, so the launching screen must provide them.
        numTiquete = getIntent().getExtras().getString("numTiquete");
        detTiquete = getIntent().getExtras().getString("detTiquete");
        codLote = getIntent().getExtras().getString("codLote");
        editable = getIntent().getExtras().getInt("editable");
        laborPago = getIntent().getExtras().getString("laborConductor");
        conductor = getIntent().getExtras().getString("conductor");

        // With config "197" set to "Si" the vagon is taken from the Intent and its input is
        // hidden.
        if (validarVagon.equals("Si")) {
            vagonId = getIntent().getExtras().getString("vagonId");
            layoutVagon.setVisibility(View.GONE);
        }
        Log.e("RECUPERARDATOS", "Vamos a validar si el tiquete trae algo: " + numTiquete+" "+detTiquete+" "+editable+laborPago+conductor);

        // A positive detTiquete means a stored detail: its header is loaded, then the four lists
        // and the spinner positions.
        if (Long.parseLong(detTiquete) > 0) {
            TextView txRacimos = (EditText) findViewById(R.id.tf_Racimos);
            TextView txLote = (AutoCompleteTextView) findViewById(R.id.tf_Lote);
            TextView txVehiculo = (AutoCompleteTextView) findViewById(R.id.vehId);

            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

            if (db != null) {
                db.beginTransaction();

                String strSQLdetalles = "SELECT TF.idTable, TF.fecha_corte, TF.racimos, TF.lotId, TF.vehId, V.placa, LT.lotCodigo " +
                        "FROM Detalle_Tiquete_Fruto TF LEFT JOIN VEHICULOS AS V ON TF.vehId = V._id LEFT JOIN Lotes AS LT ON TF.lotId = LT.idTabla " +
                        "WHERE TF.idTable="+detTiquete+" ";
                Log.e("Seguimiento", "SQL en recuperarDatos "+strSQLdetalles);
                Cursor tabla = db.rawQuery(strSQLdetalles, null);
                // recorremos el resultado
                if (tabla.moveToFirst()) {
                    do {

                        txRacimos.setText(tabla.getString(2));
                        // The lot is stored both as current and as old lot so updateLaborCosecha
                        // can tell whether it changed.
                        lote = ""+tabla.getInt(3);
                        oldLote = lote;
                        txLote.setText(tabla.getString(6));
                        tfFecha.setText(tabla.getString(1));

                        // Only a stored vehicle that is neither "null" nor empty sets the vehicle
                        // text and vagonId.
                        if (!tabla.getString(4).equals("null") && !tabla.getString(4).equals("")) {
                            txVehiculo.setText(tabla.getString(5));
                            vagonId = tabla.getString(4);
                            System.out.println("Valor para el vehiculo: |"+vagonId+"|");
                        }
                    } while (tabla.moveToNext());
                }

                db.setTransactionSuccessful();
                db.endTransaction();
                tabla.close();
            }
            BBDD.DatabaseManager.getInstance().closeDatabase();

            /* carga las labores registradas previamente */
            cargueTrabajadoresListas(1);// 1 carga lista de operarios de cosecha
            // Lists are loaded before posicionListas so the spinners reflect the same stored rows.
            cargueTrabajadoresListas(2);// 2 carga lista de operarios de Alce
            cargueTrabajadoresListas(3);// 3 carga lista de operarios de Cargue
            cargueTrabajadoresListas(4);// 4 carga lista de Tractoristas
            // actualiza numero de racimos de la labor cosecha
            if (tipLiquidacion.contentEquals("Racimos")) {
                CalcularRacimos();
            }
            // cargamos los spinners con los valores seteados previamente

            Log.v("Seguimiento", "Vamos a llamar a la funcion: posicionListas()");
            posicionListas();
        }
    }

    // abre la intent para teclado numerico del campo de texto
    public void tecladoRacimosCick(View view) {
        // The keypad opens only when the detail is editable and bunches are averaged; the typed
        // value returns through request 10.
        if (editable == 0 && tipLiquidacion.contentEquals("Promedio")) {
            TextView rTc = (TextView) findViewById(R.id.tf_Racimos);

            Intent iTnum = new Intent(this, TecladoNumeros.class);
            iTnum.putExtra("idCampo", R.id.tf_Racimos);
            iTnum.putExtra("texto", rTc.getText().toString());
            iTnum.putExtra("flotante", false);
            startActivityForResult(iTnum, 10);
        }
    }

    /**
     * Config "50" lists the labors whose stored row must follow a lot change; the first such row
     * of detTiquete on oldLote gets the current lot. For example, changing the lot from 7 to 9
     * moves that row to lot 9.
     */
    public ArrayList<String> updateLaborCosecha(ArrayList<String> SQLupdate) {
        String dato = "";
        String strSQL = "";
        ArrayList<String[]> respuesta;

        dato = Util.ValorConfig(this, "50");

        if (!dato.equals("")) {
            strSQL = "SELECT L._id FROM LaboresReportadasTemporal AS L ";
            strSQL += " JOIN Trabajadores AS T ON L.traId= T._id ";
            strSQL += " JOIN Labores AS LB ON L.labId= LB._id ";
            strSQL += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
            strSQL += "WHERE (L.orden_cosecha_id= " + detTiquete + " ) AND (LB._id in(" + dato + ")) AND (L.eliminado IS NULL OR L.eliminado = 0) ";
            strSQL += " AND (LT.idTabla = " + oldLote + ") ";

            System.out.println("SQL Validar: " + strSQL);

            // Only the first returned row is updated.
            respuesta = Util.ejecutarSQL(this, strSQL, 1);
            System.out.println("Tamaño respuesta: " + respuesta.size());

            if (respuesta.size() > 0) {
                System.out.println("_id: " + respuesta.get(0)[0]);
                String _idlab = respuesta.get(0)[0];

                strSQL = "UPDATE LaboresReportadasTemporal SET lotId = " + lote + ", actualizado = 1, sync = 0 ";
                strSQL += "WHERE (_id = " + _idlab + " )";

                System.out.println("Sql update: " + strSQL);
                SQLupdate.add(strSQL);
            }
        }
        return SQLupdate;
    }

    public void updateRacimosRegistro(String strId) {
    }

    /**
     * Sums the bunches of the ticket's details that are neither marked updated nor deleted, then
     * writes that sum to TiqueteCosecha in its own commit with sync=0.
     */
    public void updateRacimosTotalTiquete()
    {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT SUM(racimos) FROM Detalle_Tiquete_Fruto WHERE registro_tiquete="+numTiquete+" AND (actualizado IS NULL OR actualizado = 0) AND (eliminado IS NULL OR eliminado = 0) ";
        int sumRacimos = 0;

        if (db != null) {
            db.beginTransaction();
            Cursor datos = db.rawQuery(sql, null);

            // SUM yields a single row, so the loop keeps that value.
            if (datos.moveToFirst()) {
                do {
                    sumRacimos = datos.getInt(0);
                } while (datos.moveToNext());
            }

            datos.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();

        sql = "UPDATE TiqueteCosecha SET sync=0, racimos="+sumRacimos+" WHERE (registro="+numTiquete+") and (eliminado IS NULL OR eliminado = 0)";

        System.out.println("SQL tiquete update racimos: "+sql);

        ArrayList<String> SQLupdate2 = new ArrayList<String>();
        SQLupdate2.add(sql);
        BBDD.commitPoolUpdate(SQLupdate2, this);
    }

    /**
     * Clears all four lists and tables in place; the list objects stay the same.
     */
    public void vaciarListas() {
        vaciarListas1(1);
        vaciarListas1(2);
        vaciarListas1(3);
        vaciarListas1(4);
    }

    /**
     * Removes every row except the header, then clears the matching list.
     */
    public void vaciarListas1(int lista) {

        TableLayout tabla = lista == 1 ? tabla1 : lista == 2 ? tabla2 : lista == 3 ? tabla3 : tabla4;
        // Limpiamos la tabla
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        switch (lista) {
            case 1:
                registrosLab1.clear();
                break;
            case 2:
                registrosLab2.clear();
                break;
            case 3:
                registrosLab3.clear();
                break;
            case 4:
                registrosLab4.clear();
                break;
        }
    }
}
