/*
 * Edits one harvest ticket (a TiqueteCosecha row, identified by its registro number) and its fruit
 * detail rows (Detalle_Tiquete_Fruto). onCreate reads the ticket number and a date range from the
 * Intent, fills the ticket, vehicle, wagon, destination, driver and payment-labor pickers, and
 * then loads the ticket's details into a list together with the worker codes found in
 * LaboresReportadasTemporal. The picker listeners write into shared string fields (tiquete, vehId,
 * vagonId, destino, conductor, laborPago). GuardarTiquete, guardarLaborCosecha and
 * actualizarVagonDetalle splice those fields into SQL that BBDD.commitPoolUpdate runs. Deletions
 * only set eliminado=1 and sync=0. After saving, the user can choose to create a PDF or to print
 * over Bluetooth.
 */
package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.core.app.ActivityCompat;
import siam.sigaind.com.siiam.Adaptadores.ItemCosechaAdapter;
import siam.sigaind.com.siiam.Adaptadores.TrabajadorAutocompAdapter;
import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreateRemision;
import siam.sigaind.com.siiam.PritingActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaDesdeTemporal;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaDetalleConTractores;
import siam.sigaind.com.siiam.ZebraPrinter.PrintActivity;

import androidx.core.content.PermissionChecker;

/**
 * Activity that keeps the whole editing session in instance fields, so the listeners and the save
 * methods all see the latest selection. The ticket number in tiquete must stay a numeric string,
 * because many methods call Long.parseLong on it and splice it unquoted into SQL.
 */
public class ListDetallesTiqueteFrutoEdicionLabores extends Activity {

    /**
     * Side navigation list; Util.NavigationDrawer fills it in iniciarComponentes using the
     * permisos array.
     */
    private ListView mDrawerList;
    /**
     * Permission flags for module "100", read in iniciarComponentes and used only to build the
     * drawer.
     */
    int[] permisos;
    /**
     * User data from Util.recuperarDatosUsuario. Index 1 goes into the PDF footer and index 2 is
     * the role argument for every module "106" permission lookup. It is assigned in onCreate after
     * cargarListas, so a lookup has to run after that point.
     */
    int[] datosTrab;
    /**
     * Same source as datosTrab but assigned separately; iniciarComponentes reads its index 2.
     */
    int[] idTrabajador;
    /**
     * Default Bluetooth adapter, which is null on devices without Bluetooth;
     * ValidarConexionBluetooth checks for that before printing.
     */
    BluetoothAdapter myBluetoothAdapter;
    /**
     * Static context set in cargarListas, so it refers to the most recently created instance;
     * obtenerItems and the remission-number dialog use it.
     */
    protected static Context Ctx;
    /**
     * vehId stays null until a vehicle is chosen, and GuardarCLick rejects saving while it is null
     * and the vehicle field is shown. oldConductor and oldLaborPago hold the driver and labor
     * already stored for the ticket, so guardarLaborCosecha can find and rewrite the earlier labor
     * row. Both start at "0", meaning nothing stored yet.
     */
    public String vehId= null,vagonId="",destino=null,nombreDestino="",conductor="",laborPago="",oldConductor="0",oldLaborPago="0";
    /**
     * items holds the rows shown by adapter in the same order; onContextItemSelected looks up the
     * lot code by list position, and GuardarCLick requires at least one item.
     */
    ItemCosechaAdapter adapter;    ArrayList<ItemCosecha> items = new ArrayList<ItemCosecha>();
    public int cambios = 0;
    Button btnAceptarRe, btnCancelRe;
    /**
     * Remission-number dialog, kept as a field so its button listeners can reach its views and
     * dismiss it.
     */
    Dialog dialog;
    /**
     * Detail list; onCreate registers it for the long-press context menu that opens the detail
     * editor.
     */
    ListView lstLista = null;

    /**
     * tiquete is the registro number being edited. tiqueteSelec is the registro picked in the
     * ticket spinner, which cargarDatosRemision copies into tiquete. validarVagon and
     * validarCamposMostrar hold config flags that are compared against the literal "Si".
     */
    String tiquete="",tiqueteSelec="",validarVagon="",validarCamposMostrar="";
    int eliminado = 0;
    int REQUEST_ENABLE_BLUETOOTH = 1;
    /**
     * Lower and upper bounds from the Intent for the ticket spinner's BETWEEN filter on
     * TiqueteCosecha.fecha.
     */
    private String fecha, fecha2;

    /**
     * Requested in one prompt when both storage write and Bluetooth connect are not granted. It
     * also carries the location and Bluetooth entries, so a single request covers everything
     * printing needs.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_PRIVILEGED"
    };

    /**
     * The storage list minus the two storage entries; requested when only the Bluetooth scan
     * permission is missing.
     */
    private static String[] PERMISSIONS_LOCATION = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_PRIVILEGED"
    };

    /**
     * Called from validarImpresion when the Bluetooth check fails. A value other than 0
     * (PermissionChecker.PERMISSION_GRANTED) means not granted. The request code 1 is not read
     * anywhere in this class.
     */
    private void checkPermissions() {
        // Verifying if PERMISSION_STORAGE and PERMISSION_LOCATION are already granted
        int permissionStorage = PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        // Read up front but consulted only when the first branch is not taken. For example,
        // storage granted and scan denied requests the location list.
        int permissionScan = PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN");
        int permissionConnect = PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT");

        // Both conditions must fail for the larger list. If storage is denied but connect is
        // granted, the code falls through to the scan check instead.
        if (permissionStorage != 0 && permissionConnect != 0) {
            // If storage and Bluetooth connect were both denied, the storage set must be requested.
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    1);

        } else if (permissionScan != 0) {
            // If PERMISSION_LOCATION was denied then A permission location must be requested.
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_LOCATION,
                    1);
        }
    }

    //*** DATAPICKER */

     private int mYear;
     /**
      * Months are zero-based, as Calendar.MONTH and DatePicker deliver them; updateDisplay
      * converts through Util.CalMes before showing.
      */
     private int mMonth;
     private int mDay;
     /**
      * Id passed to showDialog by the date button and matched in onCreateDialog to build the
      * DatePickerDialog.
      */
     static final int DATE_DIALOG_ID = 0;
     /**
      * Date button; its text is the date that GuardarTiquete and guardarLaborCosecha store, so
      * whatever format updateDisplay or posicionListas writes there is saved verbatim.
      */
     private Button mPickDate;
    /**
     * Containers that iniciarComponentes shows or hides according to the config flags; they must
     * be found in onCreate before iniciarComponentes runs.
     */
    private LinearLayout layoutVehiculo, layoutVagon, layoutConductor, layoutLabor;


    // the callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Copies the picked date into the fields and rewrites the button text, which is
                // the value later saved as the ticket date.
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * Builds the list rows for the current ticket. One query reads the live details ordered by lot
     * code. For each detail, four more queries collect the worker codes reported under four
     * configured labor-id lists, linked by orden_cosecha_id = detail idTable and the lot code. The
     * rows are read in one read-only transaction that is opened and closed here.
     */
    private ArrayList<ItemCosecha> obtenerItems() {

        Log.e("Seguimiento","Se realizara la consulta");
        // A fresh DatabaseHelper is passed on every call, and the openDatabase here is paired with
        // the closeDatabase at the end of the method.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String sql = "";
        ArrayList<ItemCosecha> lista = new ArrayList<>();

        // Each config value is spliced into an IN(...) clause, so it must be a comma-separated
        // list of numeric labor ids.
        String labCorte = Util.ValorConfig(this, "9");
        String labCargue = Util.ValorConfig(this, "10");
        String labDescargue = Util.ValorConfig(this, "11");
        String labTractores =  Util.ValorConfig(this, "12");

        // The returned name is discarded; corte workers go into their own column of the row, while
        // the other three groups carry their names inside the combined text.
        Util.priNomLaborCos(Ctx,labCorte);

        String labCargueName = null;
        labCargueName = Util.priNomLaborCos(Ctx,labCargue);

        String labDescargueName = null;
        labDescargueName = Util.priNomLaborCos(Ctx,labDescargue);

        String labTractoresName = null;
        labTractoresName = Util.priNomLaborCos(Ctx,labTractores);

        // The column order here is relied on by index below: 0 fecha_corte, 1 racimos, 5
        // lotCodigo, 7 idTable, 8 vehId.
        sql = "SELECT " +
                "DT.fecha_corte, " +
                "DT.racimos, " +
                "DT.ppr_lote, "+
                "DT.lotId, "+
                "DT.registro_tiquete, "+
                "L.lotCodigo, "+
                "DT._id, " +
                "DT.idTable," +
                "DT.vehId  " +
                " FROM Detalle_Tiquete_Fruto AS DT JOIN Lotes AS L ON DT.lotId= L.idTabla ";
        // A NULL eliminado counts as live, so only rows explicitly flagged 1 are hidden.
        sql +=" WHERE (DT.registro_tiquete= " + tiquete  + " ) AND (DT.eliminado != 1 OR DT.eliminado IS NULL) ";
        sql += " ORDER BY L.lotCodigo asc ";
        Log.e("SQL tiquete", sql);
        if (db != null) {
            // The transaction only wraps reads; it is marked successful and ended so the
            // connection is left clean for the next caller.
            db.beginTransaction();
            @SuppressLint("Recycle") Cursor c1 = db.rawQuery(sql, null);
            if (c1.moveToFirst()) {
                do {
                    String lote, traCorte="",traCargue="",traDescargue = "",traTractores= "";

                    // The lot code, not the lot id, is what the four labor subqueries match on,
                    // through LT.lotCodigo.
                    lote = c1.getString(5);

                    String sqlCorte = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L ";
                    sqlCorte += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    sqlCorte += " JOIN Labores AS LB ON L.labId= LB._id ";
                    sqlCorte += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    // Labor rows belong to a detail when their orden_cosecha_id equals the
                    // detail's idTable (column 7).
                    sqlCorte += "WHERE " +
                            "(L.orden_cosecha_id= " + c1.getString(7) + " ) " +
                            "AND (LB._id in(" + labCorte + ")) ";
                    sqlCorte += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    sqlCorte +=" AND LT.lotCodigo = '" + lote + "' ";
                    sqlCorte +="ORDER BY T.traCodigo asc";
                    Log.e("SQL traCosecha", sqlCorte);

                    // The cursor is run only when Util.validarRagistros reports rows for the same
                    // SQL, so an empty group leaves traCorte as "".
                    if (Util.validarRagistros(this,sqlCorte)) {
                        Cursor c2 = db.rawQuery(sqlCorte, null);
                        if (c2.moveToFirst()) {
                            do {
                                // Each code is followed by a comma and two spaces, so codes 101
                                // and 205 give "101,  205,  ", trailing separator included.
                                traCorte += c2.getString(0) + ",  ";
                            } while (c2.moveToNext());
                        }
                        c2.close();
                    }

                    // Same pattern as the corte query, with the cargue labor-id list.
                    String sqlCargue = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L ";
                    sqlCargue += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    sqlCargue += " JOIN Labores AS LB ON L.labId= LB._id ";
                    sqlCargue += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    sqlCargue += "WHERE " +
                            "(L.orden_cosecha_id= " + c1.getString(7) + " ) " +
                            "AND (LB._id in(" + labCargue + "))  ";
                    sqlCargue += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    sqlCargue += " AND LT.lotCodigo = '" + lote + "' ";
                    sqlCargue +="ORDER BY T.traCodigo asc";
                    Log.e("SQL traCargue", sqlCargue);
                    // Gate as above; with no cargue rows the group text stays empty but its label
                    // still appears in the row.
                    if (Util.validarRagistros(this,sqlCargue)) {
                        Cursor c2 = db.rawQuery(sqlCargue, null);
                        if (c2.moveToFirst()) {
                            do {
                                traCargue += c2.getString(0) + ",  ";
                            } while (c2.moveToNext());
                        }
                        c2.close();
                    }

                    // Same pattern with the descargue labor-id list.
                    String sqlDescargue = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L ";
                    sqlDescargue += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    sqlDescargue += " JOIN Labores AS LB ON L.labId= LB._id ";
                    sqlDescargue += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    sqlDescargue += "WHERE " +
                            "(L.orden_cosecha_id= " + c1.getString(7) + " ) " +
                            "AND (LB._id in(" + labDescargue + "))  ";
                    sqlDescargue += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    sqlDescargue += " AND LT.lotCodigo = '" + lote + "' ";
                    sqlDescargue +="ORDER BY T.traCodigo asc";
                    Log.e("SQL traDescargue", sqlDescargue);
                    if (Util.validarRagistros(this,sqlDescargue)) {
                        Cursor c2 = db.rawQuery(sqlDescargue, null);
                        if (c2.moveToFirst()) {
                            do {
                                traDescargue += c2.getString(0) + ",  ";
                            } while (c2.moveToNext());
                        }
                        c2.close();
                    }

                    // Same pattern with the tractor labor-id list.
                    String sqlTractores = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L ";
                    sqlTractores += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    sqlTractores += " JOIN Labores AS LB ON L.labId= LB._id ";
                    sqlTractores += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    sqlTractores += "WHERE " +
                            "(L.orden_cosecha_id= " + c1.getString(7) + " ) " +
                            "AND (LB._id in(" + labTractores + ")) ";
                    sqlTractores += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    sqlTractores += " AND LT.lotCodigo = '" + lote + "' ";
                    sqlTractores +="ORDER BY T.traCodigo asc";
                    Log.e("SQL tractoristas", sqlTractores);
                    if (Util.validarRagistros(this,sqlTractores)) {
                        Cursor c2 = db.rawQuery(sqlTractores, null);
                        if (c2.moveToFirst()) {
                            do {
                                traTractores += c2.getString(0) + ",  ";
                            } while (c2.moveToNext());
                        }
                        c2.close();
                    }
                    System.out.println("Datos que agrega "+c1.getString(7)+" "+
                            c1.getString(5)+" "+
                            c1.getString(1)+" "+
                            c1.getString(0)+" "+
                            traCorte+" "+
                            labCargueName+" "+
                            traCargue+" "+
                            labDescargueName+" "+
                            traDescargue+" "+
                            labTractoresName+" "+
                            traTractores
                    );

                    // The row keeps idTable as its id, then lot code, racimos, cut date and corte
                    // workers. The last argument joins the other groups, for example "<cargue
                    // name>: 12,  | <descargue name>:  | <tractor name>: 7,  ".
                    lista.add(
                            new ItemCosecha(
                                    c1.getLong(7),
                                    c1.getString(5), c1.getString(1), c1.getString(0),traCorte,
                                    labCargueName+": "+traCargue+" | "+
                                            labDescargueName+": "+ traDescargue+" | "+
                                            labTractoresName+": "+ traTractores));

                    // vagonId is overwritten on every row, so after the loop it holds the vehId of
                    // the last row in lot-code order, or "" when that column is NULL. With no rows
                    // it keeps its previous value.
                    vagonId = c1.getString(8) != null ? c1.getString(8) : "";

                } while (c1.moveToNext());
            }
            c1.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return lista;
    }

    /**
     * Requires mPickDate, so iniciarDataPicker must run before the first call; month and day are
     * formatted through Util.CalMes and Util.CalDia.
     */
    private void updateDisplay() {
        mPickDate.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(Util.CalMes(mMonth)).append("-")
                        .append(Util.CalDia(mDay)).append(""));
    }

    //**FINAL DATAPICK

    private void validarAccion(String n) {
        // Offers PDF creation or printing for ticket n. The handler compares the clicked label
        // against the same literals, so renaming an option means changing both places.
        final CharSequence[] items = {"Generar Pdf","Imprimir"};

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Elige una opción");
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Generar Pdf")) {
                try {
                    // The footer combines datosTrab[1] with the current timestamp from
                    // Util.fechaActual.
                    pdfCreateRemision.crearPDF(
                            this,
                            "PDF_SIGAIND",
                            "REMISION DE COSECHA",
                            "REMISION DE COSECHA",
                            "CREADO POR "+datosTrab[1]+", DIA Y HORA "+Util.fechaActual(),n);
                } catch (FileNotFoundException e) {
                    // A missing output file is rethrown unchecked, so it is not handled inside the
                    // dialog callback.
                    throw new RuntimeException(e);
                }
            } else if (items[item].equals("Imprimir")) {
                validarImpresion();
            }
        });
        builder.show();
    }

    /**
     * Detaches the temporary harvest rows linked to one detail by setting tiqDetalleID back to 0
     * and stamping the user and time. It runs only when index 3 of the module "106" permissions is
     * positive, and returns silently otherwise.
     */
    public void ActivarRegistroTemporalCosecha(String idTable){
        int[] permisosCosecha= Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
        if (permisosCosecha[3]>0)
        {
            int trabId = Util.recuperarIdTrabajador(this);
            String fecha = Util.fechaActual();
            ArrayList<String> sqlArray = new ArrayList<String>();
            Log.v("Seguimiento", "Iniciaremos la ACTUALIZACION del TIQUETE PARA ELIMINARLO");

            // Resolves the detail's id (id when positive, else idTable). If no detail row matches,
            // the result is "" and the UPDATE targets tiqDetalleID = ''.
            String idDt = recuperarIdDetalleTiqueteFruto(idTable);

            String sql = "UPDATE DetalleTemporalCosecha SET tiqDetalleID = 0, sync=0  ";
            sql+= ", usuUpdate = "+trabId+"";
            sql+= ", fechaUpdate ='"+fecha+"' ";
            sql += " WHERE (tiqDetalleID ='" + idDt + "')";
            Log.v("Seguimiento", "SQL PARA ACTUALIZAR: " + sql);

            sqlArray.add(sql);
            // The list is handed to BBDD.commitPoolUpdate to execute and then cleared, the same
            // pattern every writer in this class uses.
            BBDD.commitPoolUpdate(sqlArray, this);
            sqlArray.clear();
            Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");
        }
    }

    //******FUNCION PARA MODIFICAR EL NUMERO DE LA REMISION

    public void CambioNumRemisionCLick(View view)
    {
        // Util.validarRagistros on this query gates the dialog: the dialog opens only when it
        // returns false. Otherwise a toast says the number cannot be changed.
        String sqlVerificarTiquete = "SELECT idTable " +
                "FROM Detalle_Tiquete_Fruto " +
                "WHERE registro_tiquete="+tiquete+" ";

        boolean remisionSinDetalles = Util.validarRagistros(Ctx, sqlVerificarTiquete) ;

        if (!remisionSinDetalles) {
            dialog = new Dialog(Ctx);
            dialog.setContentView(R.layout.cambio_remision);
            dialog.setTitle("Número Remisión");
            dialog.show();

            btnAceptarRe = (Button) dialog.findViewById(R.id.btnAceptarRe);
            btnAceptarRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    EditText txt = (EditText) dialog.findViewById(R.id.edtNuevoValorRe);

                    // Accept checks only that the field is not empty, then shows the toast, clears
                    // the field and closes; no SQL is run in this handler.
                    if (txt.getText().toString().length() > 0) {
                        Toast.makeText(Ctx, "Se cambio con éxito el número de la remisión.", Toast.LENGTH_LONG).show();
                        txt.setText("");
                        dialog.dismiss();
                    }else {
                        Util.alert(Ctx, "Alerta", "Por favor ingrese trabajador y racimos.");
                    }
                }
            });

            btnCancelRe = (Button) dialog.findViewById(R.id.btnCancelarRe);
            btnCancelRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        else {
            Toast.makeText(Ctx, "No puede cambiar el número de la remisión.", Toast.LENGTH_LONG).show();
        }
    }

    public void CancelarCLick(View view)
    {
        // Leaves through menu(), which brings back ListTiquetesFruto with CLEAR_TOP.
        this.menu();
    }


    //****** FUNCION DONDE INICIA EL BOTON PARA LOS DETALLES DE COSECHA

    public void DetalleCosechaCLick(View view)
    {
        // In wagon mode a wagon must be picked first. In both branches the ticket is saved before
        // the report screen opens, so that screen sees the current ticket row and driver data.
        if (validarVagon.equals("Si")) {
            if (!vagonId.equals("")) {
                this.GuardarTiquete();

                Intent i = new Intent(this, ReporteCosechaDetalleConTractores.class);
                i.putExtra("numTiquete", tiquete);
                i.putExtra("detTiquete", "0");
                i.putExtra("editable", 0);
                i.putExtra("laborConductor", laborPago);
                i.putExtra("conductor", conductor);
                i.putExtra("vagonId", vagonId);
                // Request code 1 makes onActivityResult reload the list when the report screen
                // returns RESULT_OK.
                startActivityForResult(i, 1);
            } else {
                Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
            }
        }
        else {
            this.GuardarTiquete();

            Intent i = new Intent(this, ReporteCosechaDetalleConTractores.class);
            i.putExtra("numTiquete", tiquete);
            i.putExtra("detTiquete", "0");
            i.putExtra("editable", 0);
            i.putExtra("laborConductor", laborPago);
            i.putExtra("conductor", conductor);
            i.putExtra("vagonId", vagonId);
            startActivityForResult(i, 1);
        }
    }

    //******FINALIZA FUNCION PARA LOS DETALLES DE COSECHA

    //****** FUNCION DONDE INICIA EL BOTON PARA LOS DETALLES DE COSECHA PERO DIRIGIDO A LA TEMPORAL

    public void DetalleCosechaTemporalCLick(View view)
    {
        // Same save-then-open sequence, but it goes to the temporary-data report and passes no
        // wagon check, driver or labor extras.
        this.GuardarTiquete();

        Intent i = new Intent(this, ReporteCosechaDesdeTemporal.class);
        i.putExtra("numTiquete", tiquete);
        i.putExtra("detTiquete", "0");
        i.putExtra("editable", 0);
        startActivityForResult(i, 1);
    }

    //******FINALIZA FUNCION PARA LOS DETALLES DE COSECHA TEMPORAL

    public void EditDetalleCosecha(String id, String lote)
    {
        // id arrives from the context menu's info.id and lot from items at the same position.
        Log.e("ValorDetalleToUpdate", id);
        Intent i = new Intent(this, EdicionLaboresDetalleTiqueteFruto.class);
        i.putExtra("numTiquete", tiquete);
        i.putExtra("detTiquete", id);
        i.putExtra("codLote", lote);
        i.putExtra("laborConductor", laborPago);
        i.putExtra("conductor", conductor);
        i.putExtra("vagonId", vagonId);

        // validarEdicionTiquete is only logged here; the editor always receives editable 1.
        Log.e("Editable",""+ validarEdicionTiquete());
        i.putExtra("editable", 1);
        startActivityForResult(i, 1);
    }

    public void EliminarCLick(View view){
        // Confirmation dialog; only the "Si" button runs eliminarTiquete, and both buttons cancel
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Configuramos el título y el mensaje del diálogo
        builder.setTitle("Eliminar");
        builder.setMessage("¿Este seguro que quiere eliminar este tiquete?");

        // Configuramos el botón positivo
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Acciones que se ejecutan al hacer clic en el botón positivo
                Log.v("Seguimiento", "Confirmacion Aceptada.");
                eliminarTiquete();
                dialog.cancel();
            }
        });

        // Configuramos el botón negativo
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Acciones que se ejecutan al hacer clic en el botón negativo
                Log.v("Seguimiento", "Confirmacion Cancelada.");

                dialog.cancel();
            }
        });

        // Creamos y mostramos el cuadro de diálogo
        builder.show();
    }

    //*** FUNCION PARA ELIMINAR EL REGISTRO //*

    public void EliminarRegistroCosecha(String tabla, String cambiar, String valor, String where,String id){

        // Generic soft-delete writer: builds "UPDATE tabla SET cambiar=valor, sync=0 WHERE
        // (where=id)" with every part spliced raw. For example,
        // ("TiqueteCosecha","eliminado","1","registro","123") gives "... SET eliminado=1, sync=0
        // WHERE (registro=123)". The id must therefore be numeric or already quoted. It needs
        // permission index 3 and does nothing without it.
        int[] permisosCosecha= Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
        if (permisosCosecha[3]>0)
        {
            ArrayList<String> sqlArray = new ArrayList<String>();
            Log.v("Seguimiento", "Iniciaremos la ACTUALIZACION del TIQUETE PARA ELIMINARLO");

            String sql = "UPDATE "+tabla+" SET "+cambiar+"="+valor+", sync=0  ";
            sql += " WHERE (" +where+"="+id+")";
            Log.v("Seguimiento", "SQL PARA ACTUALIZAR: " + sql);

            sqlArray.add(sql);
            BBDD.commitPoolUpdate(sqlArray, this);
            sqlArray.clear();
            Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");
        }
    }




    //*** FUNCION QUE GUARDA O ACUTALIZA EL TIQUETE SELECCIONADO  //*

    public void GuardarCLick(View view){
        // Validation ladder before saving. Index 2 of the module "106" permissions is the right to
        // save.
        int[] permisosCosecha= Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
        Log.e("Tiquete", "El numero es "+tiquete);


        // When the flag is "Si", the vehicle, driver and labor fields are hidden, so this branch
        // skips the vehId check. The other branch repeats the same steps after requiring a
        // vehicle.
        if (validarCamposMostrar.equals("Si")) {
            // Destination must be chosen and must not be the literal " -SELECCIONAR- ".
            if (!nombreDestino.equals("") && !nombreDestino.equals(" -SELECCIONAR- ")) {
                if (items.size() < 1) {
                    Toast.makeText(getApplicationContext(), "Ingrese los trabajadores de cosecha ", Toast.LENGTH_LONG).show();
                } else {
                    // Both outcomes run the same save sequence; the positive-number test only
                    // picks the log text and the denial message. A non-numeric tiquete throws
                    // here.
                    if (Long.parseLong(tiquete)>0) {
                        Log.e("Entra aca", "Va a modificar el tiquete "+tiquete);
                        if (permisosCosecha[2] > 0) {
                            // ValidarVariableSys compares the racimos counts between the
                            // configured labor groups and shows its own toasts when they differ.
                            if (ValidarVariableSys()) {
                                if (validarVagon.equals("Si")) {
                                    if (!vagonId.equals("")) {

                                        // The ticket is written first, then the wagon is copied
                                        // onto every live detail, and only then is the PDF or
                                        // print choice offered.
                                        this.GuardarTiquete();

                                        this.actualizarVagonDetalle();

                                        this.validarAccion(tiquete);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
                                    }
                                } else {

                                    this.GuardarTiquete();
                                    this.validarAccion(tiquete);
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No tiene permisos para actualizar este registro", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Same sequence as above for a ticket number that is not positive.
                        Log.e("Entra aca", "Registro de nuevo tiquete");
                        if (permisosCosecha[2] > 0) {
                            if (ValidarVariableSys()) {
                                if (validarVagon.equals("Si")) {
                                    if (!vagonId.equals("")) {

                                        this.GuardarTiquete();

                                        this.actualizarVagonDetalle();

                                        this.validarAccion(tiquete);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
                                    }
                                }
                                else {
                                    this.GuardarTiquete();
                                    this.validarAccion(tiquete);
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No tiene permisos para insertar registros", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            else {
                Toast.makeText(this, "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
            }
        } else {
            // The vehicle field is visible in this branch, so a vehicle selection is required
            // before any further check.
            if (vehId!=null)
            {
                if (!nombreDestino.equals("") && !nombreDestino.equals(" -SELECCIONAR- ")) {
                    if (items.size() < 1) {
                        Toast.makeText(getApplicationContext(), "Ingrese los trabajadores de cosecha ", Toast.LENGTH_LONG).show();
                    } else {
                        // From here the steps mirror the first branch exactly.
                        if (Long.parseLong(tiquete)>0) {
                            Log.e("Entra aca", "Va a modificar el tiquete "+tiquete);
                            if (permisosCosecha[2] > 0) {
                                if (ValidarVariableSys()) {
                                    if (validarVagon.equals("Si")) {
                                        if (!vagonId.equals("")) {

                                            this.GuardarTiquete();

                                            this.actualizarVagonDetalle();

                                            this.validarAccion(tiquete);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
                                        }
                                    } else {

                                        this.GuardarTiquete();
                                        this.validarAccion(tiquete);
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "No tiene permisos para actualizar este registro", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Log.e("Entra aca", "Registro de nuevo tiquete");
                            if (permisosCosecha[2] > 0) {
                                if (ValidarVariableSys()) {
                                    if (validarVagon.equals("Si")) {
                                        if (!vagonId.equals("")) {

                                            this.GuardarTiquete();

                                            this.actualizarVagonDetalle();

                                            this.validarAccion(tiquete);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    else {
                                        this.GuardarTiquete();
                                        this.validarAccion(tiquete);
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "No tiene permisos para insertar registros", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                else {
                    Toast.makeText(this, "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
                }
            }
            else {
                // Reached only when no vehicle is selected while the vehicle field is shown.
                Toast.makeText(getApplicationContext(), "Seleccione primero un Vehiculo ", Toast.LENGTH_LONG).show();
            }
        }
    }
    public void GuardarTiquete()
    {
        // Racimos total over the live, non-updated details of this ticket, written into the ticket
        // row.
        int canrac = cantRacimos(tiquete);
        String fecha = Util.fechaActual();
        String fechaPicker = mPickDate.getText().toString();
        // Index 0 becomes supId_creacion and index 1 empId in the INSERT below.
        int[] datos = Util.recuperarDatosUsuario(this);

        ArrayList<String> sqlArray = new ArrayList<String>();
        String sql = "";
        Log.v("Seguimiento", "Iniciaremos la insercion del TIQUETE");

        // Fills in an unset payment labor from the stored one. For example, laborPago "0" with
        // oldLaborPago "15" gives "15". If laborPago is null, or oldLaborPago is "0" or empty, the
        // result is "".
        if(laborPago == null || laborPago.equals("0"))
        {
            if (laborPago == null || oldLaborPago.equals("0") || oldLaborPago.equals(""))
            {
                laborPago = "";
            }
            else {
                laborPago = oldLaborPago;
            }
        }

        System.out.println("Labor pago: |"+laborPago+"|");

        Log.e("Tiquete", "El numero es "+tiquete);

        // A positive number updates the row by registro. vehId and destino are spliced unquoted,
        // so a null field becomes the SQL keyword null and stores NULL.
        if (Long.parseLong(tiquete)>0) {
            Log.e("SQL", "Aca sql para actualizar ticket");
            sql = "UPDATE TiqueteCosecha SET sync=0, racimos=" + canrac + ", fecha_update='" + fecha + "', vehId="+vehId+", ";
            sql += "  clienteId = "+destino+", conductorId = '"+conductor+"', labPago = '"+laborPago+"', fecha = '"+fechaPicker+"'";
            sql += " WHERE (registro=" + tiquete + ")";
        } else {
            Log.e("SQL", "Aca sql para guardar nuevo ticket");
            // validarTiqueteNoExista returns true when a live row exists, so true takes the UPDATE
            // path limited to non-deleted rows, and false inserts a new row.
            if (validarTiqueteNoExista()) {
                Log.e("SQL", "Aca sql para guardar ticket que no existe");
                sql = "UPDATE TiqueteCosecha SET sync=0, racimos=" + canrac + ", fecha_update='" + fecha + "', vehId="+vehId+", ";
                sql += " clienteId = "+destino+", conductorId = '"+conductor+"', labPago = '"+laborPago+"', fecha = '"+fechaPicker+"'" ;
                sql += " WHERE (registro="+tiquete+") and (eliminado IS NULL OR eliminado = 0)";
            } else {
                Log.e("SQL", "Aca sql para actualizar ticket x2");
                // INSERT OR REPLACE with ppr_viaje 0, id_materia_prima 1 and sync 0; any existing
                // row with the same key is replaced.
                sql = "INSERT OR REPLACE INTO TiqueteCosecha(";
                sql += " registro, fecha, racimos, ppr_viaje, fecha_creacion, fecha_update, supId_creacion, vehId, empId, id_materia_prima, clienteId, sync, conductorId, labPago)";
                sql += " VALUES(" + tiquete + ",'" + fechaPicker + "', " + canrac + ", 0, '" + fecha + "', '" + fecha + "', " + datos[0] + ", " + vehId + ", " + datos[1] + ", 1, "+destino+", 0, '"+conductor+"','"+laborPago+"')";
            }
        }

        // The driver labor statements are appended first, so within one commit they run before the
        // ticket statement.
        this.guardarLaborCosecha(sqlArray);

        Log.e("Seguimiento", "SQL PARA GUARDAR: " + sql);
            // A processed ticket (result 1) is not written at all: neither the ticket statement
            // nor the labor statements queued above are run.
            if (validarEdicionTiquete() <= 0) {
                Log.e("Proceso", "Se guardo el tiquete");
                sqlArray.add(sql);
                System.out.println("||||||||||||||||| ARRAYS A EJECUTAR");
                for (int j1 = 0; j1 < sqlArray.size(); j1++) {
                    System.out.println(sqlArray.get(j1));
                }
                BBDD.commitPoolUpdate(sqlArray, this);
                sqlArray.clear();
            } else {
                Toast.makeText(getApplicationContext(), "Este tiquete no se puede Actualizar porque ya esta procesado. ", Toast.LENGTH_LONG).show();
                Log.e("Seguimiento", "NO SE REALIZO la insercion con EXITO");
            }

    }

    public void Impresion(View view)
    {
        // Saves only when the labor counts agree. The success toast appears only for unprocessed
        // tickets, but the PDF or print choice is offered in either case.
        if (ValidarVariableSys()) {
            this.GuardarTiquete();
            if (validarEdicionTiquete() <= 0) {
                Toast.makeText(getApplicationContext(), "Se guardo con éxito la información.", Toast.LENGTH_LONG).show();
            }
            this.validarAccion(tiquete);
        }
    }

    protected void ImprimirTiquete()
    {

        // Printing needs a live ticket row. Config key "100" equal to the literal compared below
        // selects PrintActivity; any other value selects PritingActivity.
        if (validarTiqueteNoExista()) {
            if (Util.ValorConfig(this,"100").equals("Zebra"))
            {
                Intent i = new Intent();
                i.setClass(ListDetallesTiqueteFrutoEdicionLabores.this, PrintActivity.class);
                i.putExtra("numTiquete", tiquete);
                startActivity(i);
            }
            else {
                Intent i = new Intent();
                i.setClass(ListDetallesTiqueteFrutoEdicionLabores.this, PritingActivity.class);
                i.putExtra("numTiquete", tiquete);
                startActivity(i);
            }
        }
        else {
            Toast.makeText(getApplicationContext(), "Debe guardar primero el tiquete ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false with a toast when there is no adapter, when Bluetooth is off, or when the API
     * level is above R (31 or later) and BLUETOOTH_CONNECT is not granted.
     */
    public boolean ValidarConexionBluetooth(){
        boolean conextion=true;
        if(myBluetoothAdapter==null){
            //Usar como toast
            Toast.makeText(this,"Dispositivo No Compatible Con Bluetooth",Toast.LENGTH_LONG).show();
            conextion=false;
        }
        else {
            if(!myBluetoothAdapter.isEnabled()){
                //Usar como toast
                Toast.makeText(this,"El Bluetooth esta desactivado, es necesario activarlo para imprimir.",Toast.LENGTH_LONG).show();
                conextion=false;
            }
            else {
                if(myBluetoothAdapter.isEnabled() && Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                        && PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT")
                        != 0){
                    Toast.makeText(this,"Necesita otorgar el permiso para dispositivos cercanos.",Toast.LENGTH_LONG).show();
                    conextion=false;
                }
            }
        }
        return conextion;
    }

    /**
     * Checks that, for every live detail of the ticket, the racimos reported under the follow-up
     * labors match the cutting labor. The rules come from a JSON array in config key "127". It
     * returns true when the config is empty or does not parse, and also when the ticket has no
     * details (after a toast). Every mismatch shows a toast and clears the result, so several
     * toasts can appear in one call.
     */
    public boolean ValidarVariableSys(){
        boolean conector = true;
        Hashtable<String, String> map = new Hashtable<String, String>();
        String diccString = Util.ValorConfig(this, "127");
        JSONArray dicc;
        if (!diccString.equals("")) {
            dicc = Util.CrearJsonDeString(diccString);
            if (dicc != null) {

                String sqlDetalleCosecha = "SELECT _id ,idTable " +
                        "FROM Detalle_Tiquete_Fruto " +
                        "WHERE (registro_tiquete="+tiquete+" ) and (eliminado != 1 OR eliminado IS NULL) ";
                Log.v("Seguimiento", sqlDetalleCosecha);

                //Consultamos todos los detalles asi a esta remision
                ArrayList lista = Util.ejecutarSQL(this, sqlDetalleCosecha, 2);
                if (lista.size()>0) {
                    for (int i = 0; i < lista.size(); i++) {
                        // The map holds only the current detail's idTable and is overwritten on
                        // each pass.
                        map.put("registro_tiquete_id", ((String[]) lista.get(i))[1]);

                        String lab1 = "0";
                        // An empty config value becomes "0", which matches no labor id, so the
                        // detail is skipped.
                        lab1 = Util.ValorConfig(this, "9");
                        if (lab1.equals("")) {
                            lab1 = "0";
                        }
                        String sqlL1 = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal WHERE " +
                                "(orden_cosecha_id=" + map.get("registro_tiquete_id") + " ) AND (labId IN(" + lab1 + " )) " +
                                "AND (eliminado != 1 OR eliminado IS NULL) GROUP BY labId ";
                        Log.v("Seguimiento", "SQL CONSULTA LABOR 1: " + sqlL1);
                        ArrayList listaRacimosLabor1 = Util.ejecutarSQL(this, sqlL1, 2);
                        if (listaRacimosLabor1.size() > 0) {
                            // Only the first grouped row is used, so with several cutting labor
                            // ids only the first group's sum is compared.
                            String racimosLabor1 = ((String[]) listaRacimosLabor1.get(0))[1];

                            String lab2 = "0",lab3 = "0";

                            // Un error en el JSON de configuracion detiene la validacion de este detalle
                            try {
                                // Finds the rule whose "lab1" equals the cutting labor id. The
                                // JSON value must be a string for equals to match a String. The
                                // last match wins.
                                for (int a = 0; a < dicc.length(); a++) {
                                    dicc.getJSONObject(a);
                                    if (dicc.getJSONObject(a).get("lab1").equals(((String[]) listaRacimosLabor1.get(0))[0])) {
                                        lab2 = dicc.getJSONObject(a).get("lab2").toString();
                                        lab3 = dicc.getJSONObject(a).get("lab3").toString();
                                    }
                                }

                                if (!lab2.equals("")) {
                                    String sqlL2 = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal WHERE " +
                                            "(orden_cosecha_id=" + map.get("registro_tiquete_id") + " ) AND (labId IN(" + lab2 + " )) " +
                                            "AND (eliminado != 1 OR eliminado IS NULL) GROUP BY labId ";
                                    Log.v("Seguimiento", "SQL CONSULTA LABOR 2: " + sqlL2);
                                    ArrayList listaRacimosLabor2 = Util.ejecutarSQL(this, sqlL2, 2);
                                    if (listaRacimosLabor2.size() > 0) {
                                        String racimosLabor2 = ((String[]) listaRacimosLabor2.get(0))[1];

                                        // Example: cutting sum 40 and labor-2 sum 38 give a toast
                                        // and false. Equal sums such as 40 and 40 pass.
                                        if (Util.parseFloat(racimosLabor1, this) !=  Util.parseFloat(racimosLabor2, this)) {
                                            Toast.makeText(this, "La cantidad de racimos de la labor 2 no coinciden con la labor de corte.", Toast.LENGTH_LONG).show();
                                            conector = false;
                                        }
                                    }
                                    else {
                                        // No rows for labor 2 are an error only when the rule
                                        // named a real labor, that is, not "0".
                                        if (!lab2.equals("0")) {
                                            Toast.makeText(this, "Falta ingresar información de labores cosecha 2", Toast.LENGTH_LONG).show();
                                            conector = false;
                                        }
                                    }
                                }

                                if (!lab3.equals("")) {
                                    String sqlL2 = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal " +
                                            "WHERE " +
                                            "(orden_cosecha_id=" + map.get("registro_tiquete_id") + " ) " +
                                            "AND (labId IN(" + lab2 + " )) " +
                                            "AND (eliminado != 1 OR eliminado IS NULL) " +
                                            "GROUP BY labId ";
                                    Log.v("Seguimiento", sqlDetalleCosecha);
                                    ArrayList listaRacimosLabor2 = Util.ejecutarSQL(this, sqlL2, 2);
                                    if (listaRacimosLabor2.size() > 0) {

                                        for (int o = 0; o < listaRacimosLabor2.size(); o++) {
                                            lab2 = ((String[]) listaRacimosLabor2.get(o))[0];
                                        }

                                        // Walks the matching rule's "lab2-3" array to find the
                                        // labor-3 id paired with the labor-2 id found in the data;
                                        // an empty value there is treated as "0", meaning no third
                                        // labor.
                                        for (int k = 0; k < dicc.length(); k++) {
                                            if (dicc.getJSONObject(k).get("lab1")
                                                    .equals(((String[]) listaRacimosLabor1.get(0))[0])) {

                                                JSONArray arr2 = (JSONArray) dicc.getJSONObject(k).get("lab2-3");

                                                for (int d = 0; d < arr2.length(); d++) {
                                                    if (arr2.getJSONObject(d).get("lab2").equals(lab2)) {
                                                        lab3 = arr2.getJSONObject(d).get("lab3").toString();
                                                        if (lab3.equals(""))
                                                            lab3 = "0";
                                                    }
                                                }

                                            }
                                        }

                                    }

                                    // A third labor is required only when a non-zero id was
                                    // resolved; it then needs rows whose sum equals the cutting
                                    // sum.
                                    if (!lab3.equals("0")) {
                                        String sqlL3 = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal " +
                                                "WHERE " +
                                                "(orden_cosecha_id=" + map.get("registro_tiquete_id") + " ) " +
                                                "AND (labId IN(" + lab3 + " )) " +
                                                "AND (eliminado != 1 OR eliminado IS NULL) " +
                                                "GROUP BY labId ";
                                        Log.v("Seguimiento", "SQL CONSULTA LABOR 3: " + sqlL3);
                                        ArrayList listaRacimosLabor3 = Util.ejecutarSQL(this, sqlL3, 2);
                                        if (listaRacimosLabor3.size() > 0) {
                                            if (!lab3.equals("0")) {
                                                String racimosLabor3 = ((String[]) listaRacimosLabor3.get(0))[1];

                                                if (Util.parseFloat(racimosLabor1, this) != Util.parseFloat(racimosLabor3, this)) {
                                                    Toast.makeText(this, "La cantidad de racimos de la labor 3 no coinciden con la labor de corte.", Toast.LENGTH_LONG).show();
                                                    conector = false;
                                                }
                                            }
                                        }
                                        else {
                                            Toast.makeText(this, "Falta ingresar información de labores cosecha 3", Toast.LENGTH_LONG).show();
                                            conector = false;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    Util.CrearJsonDeString(map.toString());
                }
                else {
                    Toast.makeText(this,"No Hay detalles Vinculados a esta remisión", Toast.LENGTH_LONG).show();
                }
            }
        }
        return conector;
    }

    public void actualizarVagonDetalle()
    {
        // Does nothing unless wagon mode is on. Callers ensure vagonId is not empty, because it is
        // spliced unquoted into the UPDATE.
        if (validarVagon.equals("Si")) {
            String fecha = Util.fechaActual();
            ArrayList<String> sqlArray = new ArrayList<String>();
            String sqlDetalleCosecha = "SELECT DT._id ";
            sqlDetalleCosecha += " FROM Detalle_Tiquete_Fruto AS DT ";
            sqlDetalleCosecha += " WHERE (DT.registro_tiquete = " + tiquete + " ) AND (DT.eliminado != 1 OR DT.eliminado IS NULL) ";
            Log.e("SQL tiquete", sqlDetalleCosecha);
            ArrayList listaD = Util.ejecutarSQL(this, sqlDetalleCosecha, 1);
            if (listaD.size() > 0){
                for (int i = 0; i < listaD.size(); i++) {
                    String[] parts = (String[]) listaD.get(i);
                    // Each live detail gets the wagon as its vehId and a fresh fechaUpdate; each
                    // statement is committed separately inside the loop.
                    String sql = "UPDATE Detalle_Tiquete_Fruto SET vehId = "+vagonId +" , fechaUpdate ='"+fecha+"',sync = 0 WHERE _id = "+ parts[0];

                    sqlArray.add(sql);
                    System.out.println("||||||||||||||||| ARRAYS A EJECUTAR");
                    for (int j = 0; j< sqlArray.size();j++)
                    {
                        System.out.println(sqlArray.get(j));
                    }
                    BBDD.commitPoolUpdate(sqlArray, this);
                    sqlArray.clear();
                }
            }
        }
    }

    public void actualizarlistaCosecha()
    {
        // Rebuilds the list from the database. obtenerItems sets vagonId as a side effect, so it
        // must run before cargarVagonDetalleTemporal reads that field.
        ListView listView = (ListView) findViewById(R.id.listaPrueba);
        items = obtenerItems();

        for (int i = 0; i < items.size(); i++)
        {
            System.out.println("Item "+i+": "+items.get(i).getId()+" "+items.get(i).getLote());
        }

        cargarVagonDetalleTemporal();

        // A new adapter is created on each reload, so items and the adapter always hold the same
        // rows in the same order.
        adapter = new ItemCosechaAdapter(this , items);
        listView.setAdapter(adapter);

    }

    public int cantRacimos(String id)
    {
        // Sums racimos over details that are neither flagged updated nor deleted; rows with
        // actualizado = 1 are left out of the ticket total.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String sql ="SELECT SUM(racimos) FROM Detalle_Tiquete_Fruto WHERE registro_tiquete="+id+" AND (actualizado IS NULL OR actualizado = 0) AND (eliminado IS NULL OR eliminado = 0) ";
        Log.v("Seguimiento", sql);

        int cantRacimos=0;

        if (db != null) {
            db.beginTransaction();
            Cursor c1 = db.rawQuery(sql, null);
            if (c1.moveToFirst()){
                do{
                    // SUM returns a single row, so the loop runs once.
                    cantRacimos = c1.getInt(0);
                }while(c1.moveToNext());
            }
            c1.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return cantRacimos;
    }

    public void cargarDatosRemision()
    {

        // A spinner choice replaces the number received from the Intent. Only positive numbers
        // load data, so a non-positive number leaves the screen empty.
        if (!tiqueteSelec.equals(""))
        {
            tiquete = tiqueteSelec;
        }
        if (Long.parseLong(tiquete)>0) {
            actualizarlistaCosecha();
            posicionListas();
        }
    }

    public void cargarListas()
    {
        // Sets the static context before anything else in the class uses it.
        Ctx=this;

        Spinner tiqueteS = (Spinner) findViewById(R.id.colTiqueteEditara);
        String sqlTiquete = "SELECT TF._id , TF.registro As nombre FROM TiqueteCosecha TF ";
        // The date bounds are quoted with single quotes doubled; a missing extra becomes the text
        // "null" through String.valueOf.
        sqlTiquete += " WHERE TF.fecha BETWEEN '"+String.valueOf(fecha).replace("'", "''")+"' AND '"+String.valueOf(fecha2).replace("'", "''")+"' ";
        sqlTiquete += " AND (TF.eliminado != 1 OR TF.eliminado IS NULL) ";
        Util.rellenarSpinnerPorSql(tiqueteS, sqlTiquete, this);

        tiqueteS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Column 1 is registro (aliased nombre), so tiqueteSelec holds the ticket number,
                // not the row _id.
                tiqueteSelec = ((Cursor) adapterView.getItemAtPosition(i)).getString(1);
                System.out.println("Remision seleccionada: |"+tiqueteSelec+"|");
                cargarDatosRemision();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tiqueteSelec = "";
            }
        });


        Spinner vehiculo = (Spinner) findViewById(R.id.coltuloC);
        String tiposVehiculo = Util.ValorConfig(this, "111");
        String sqlVehiculos = "";
        // Both branches start from the same base query; a non-empty config key "111" adds a
        // vehicle-type filter.
        if (tiposVehiculo.equals("")) {
            sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";
        } else {
            sqlVehiculos = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";
            sqlVehiculos += " AND (id_tipo IN("+tiposVehiculo+")) ";
        }
        Util.rellenarSpinnerPorSqlInicioVacio(
                vehiculo,
                sqlVehiculos,
                this);
        vehiculo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Column 0 is the vehicle _id that GuardarTiquete writes to TiqueteCosecha.vehId.
                vehId =((Cursor)adapterView.getItemAtPosition(i)).getString(0);
                System.out.println("Vehiculo seleccionado: |"+vehId+"|");
                Log.v("Seguimiento", "IdVehiculo: " + ((Cursor) adapterView.getItemAtPosition(i)).getString(0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                vehId =null;
            }
        });

        AutoCompleteTextView vagon = (AutoCompleteTextView) findViewById(R.id.coldatoC);
        String tipoVagones = Util.ValorConfig(this, "109");
        String sqlWhere ="";
        // With config key "109" empty, the wagon autocomplete gets no WHERE clause and lists every
        // vehicle.
        if(!tipoVagones.equals(""))
        {
            sqlWhere =  " id_tipo IN("+tipoVagones+") AND (estId = 1) ";
        }
        Util.autocompConWhere2(vagon,
                "Vehiculos", "_id", "placa",
                this,
                sqlWhere
        );

        vagon.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Cursor c = (Cursor)adapterView.getItemAtPosition(i);
                // The column is looked up by name because the autocomplete cursor is built inside
                // Util.autocompConWhere2.
                vagonId =c.getString(c.getColumnIndexOrThrow ("_id"));
                Log.e("Vagon", vagonId);
            }
        });

        Spinner des = (Spinner) findViewById(R.id.colli);
        String sqlClientes = "SELECT DISTINCT C._id _id, C.nmCliente AS nombre, 2 AS ordering  ";
        sqlClientes += "FROM Clientes C ";
        sqlClientes +=" WHERE (C.estId = 1 ) ";
        sqlClientes +="  AND (C.activoRemision = 1 ) ";

        Util.rellenarSpinnerPorSqlInicioVacio(
                des,
                sqlClientes,
                this);
        des.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                destino =((Cursor)adapterView.getItemAtPosition(i)).getString(0);
                // nombreDestino is the value GuardarCLick checks against "" and the placeholder
                // text.
                nombreDestino =((Cursor)adapterView.getItemAtPosition(i)).getString(1);
                System.out.println("Destino seleccionado: |"+destino+"|");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                destino =null;
                nombreDestino = "";
            }
        });

        String cargos = Util.ValorConfig(this,"151");
        String sqlConductores = "SELECT _id, traCodigo, traNombre FROM Trabajadores WHERE estId = 1";
        // A non-empty config key "151" limits drivers to the listed carId values.
        if (!cargos.equals(""))
        {
            sqlConductores = "SELECT _id, traCodigo, traNombre FROM Trabajadores " +
                    "WHERE estId = 1 AND carId IN("+cargos+") ";
        }

        ArrayList listaTrabajadores = Util.ejecutarSQL(this, sqlConductores, 3);

        ArrayList<Trabajador> datos = new ArrayList<Trabajador>();

        for (int i=0;i < listaTrabajadores.size();i++)
        {
            // Columns arrive as _id, traCodigo, traNombre, in the order the Trabajador constructor
            // takes them.
            datos.add(new Trabajador(((String[]) listaTrabajadores.get(i))[0],((String[]) listaTrabajadores.get(i))[1],((String[]) listaTrabajadores.get(i))[2]));
        }

        AutoCompleteTextView conductorAutoc = (AutoCompleteTextView) findViewById(R.id.colxConductor);

        //Adaptador Autocomplete para trabajadores
        TrabajadorAutocompAdapter trabAdapter = new TrabajadorAutocompAdapter(this, R.layout.anexochn_layout_cerrable_listview, datos);

        conductorAutoc.setAdapter(trabAdapter);

        conductorAutoc.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Trabajador trabajador = (Trabajador) adapterView.getItemAtPosition(i);
                // Only the driver's _id is kept; it becomes conductorId on the ticket and traId in
                // the labor rows.
                conductor= trabajador.get_id();
                System.out.println("Conductor elegido: |"+conductor+"| |"+trabajador.getTraCodigo()+"| |"+trabajador.getTraNombre()+"|");

            }
        });

        Spinner labor = (Spinner) findViewById(R.id.collaborm);

        String cadenaL = null;
        cadenaL = Util.ValorConfig(this,"50");
        // With config key "50" empty, the labor spinner is never filled and laborPago keeps
        // whatever posicionListas set.
        if(cadenaL.length()>0) {
            Util.rellenarSpinnerInicioVacioConNombre2(labor, "Labores", "_id", "labNombre", this, "_id in(" + cadenaL + ") AND (estId = 1)", null, "-Selección-");

            labor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    laborPago =((Cursor)adapterView.getItemAtPosition(i)).getString(0);
                    System.out.println("Labor pago elegida: |"+laborPago+"|");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    laborPago="";
                }
            });
        }

    }

    public void cargarVagonDetalleTemporal()
    {
        // Runs only in wagon mode with a real wagon id; it writes the wagon's plate into the
        // autocomplete so the saved wagon shows after a reload.
        if (validarVagon.equals("Si") && !vagonId.equals("") && !vagonId.equals("0")) {
            String sqlVagon = "SELECT _id, placa FROM Vehiculos " +
                    "WHERE _id = " + vagonId;
            ArrayList list = Util.ejecutarSQL(this,sqlVagon, 2);

            if (list.size() > 0) {
                String nombreVagon = ((String[]) list.get(0))[1];
                AutoCompleteTextView vehiculo = (AutoCompleteTextView) findViewById(R.id.coldatoC);
                vehiculo.setText(nombreVagon);
            }
        }
    }

    public void eliminarDetalleTiquete(String id)
    {

        // Soft-deletes one detail, or every detail of the ticket when id is null. It needs
        // permission index 3 and reloads the list at the end.
        int[] permisosCosecha= Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
        Log.v("Seguimiento", "Se realizara la consulta");
        if (permisosCosecha[3]>0)
        {
            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

            if (id!=null) {
                // For one detail it marks the labor rows linked by orden_cosecha_id, the detail
                // itself, and the tractor rows whose tiquete equals the same idTable, then resets
                // the temporary links.
                EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado","1","orden_cosecha_id",id);
                EliminarRegistroCosecha("Detalle_Tiquete_Fruto", "eliminado","1","idTable",id);
                EliminarRegistroCosecha("RegistroTractores", "eliminado","1","tiquete",id);
                // recuperarIdDetalleTiqueteFruto does not filter on eliminado, so the reset still
                // finds the detail after it has just been flagged.
                ActivarRegistroTemporalCosecha(id);
            }
            else {
                // This query has no eliminado filter, so details deleted earlier are visited again
                // and their linked rows are re-flagged.
                String sqlDetalleCosecha = "SELECT idTable " +
                        " FROM Detalle_Tiquete_Fruto " +
                        " WHERE (registro_tiquete= '"+tiquete+"' )";

                if (db != null) {
                    db.beginTransaction();
                    @SuppressLint("Recycle") Cursor c1 = db.rawQuery(sqlDetalleCosecha, null);
                    if (c1.moveToFirst()){
                        do{
                            EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado","1","orden_cosecha_id",c1.getString(0));
                            EliminarRegistroCosecha("RegistroTractores", "eliminado","1","tiquete",c1.getString(0));
                            ActivarRegistroTemporalCosecha(c1.getString(0));
                        }while(c1.moveToNext());
                    }
                    c1.close();
                    db.setTransactionSuccessful();
                    db.endTransaction();

                }

                // All details are flagged by registro_tiquete in one statement after their linked
                // rows.
                EliminarRegistroCosecha("Detalle_Tiquete_Fruto", "eliminado","1","registro_tiquete",tiquete);
            }

            BBDD.DatabaseManager.getInstance().closeDatabase();
            this.actualizarlistaCosecha();
        }

    }

    public void eliminarTiquete()
    {
        int[] permisosCosecha= Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
        // A processed ticket cannot be deleted. Otherwise the details go first, then the ticket
        // row, and then the list reloads.
        if (validarEdicionTiquete() <= 0) {

            if (permisosCosecha[3] > 0) {
                this.eliminarDetalleTiquete(null);
                EliminarRegistroCosecha("TiqueteCosecha", "eliminado", "1", "registro", tiquete);
                this.actualizarlistaCosecha();
                eliminado = 1;
            } else {
                Toast.makeText(getApplicationContext(), "No tiene permisos para eliminar el registro", Toast.LENGTH_LONG).show();
            }
        }
        else {
            Toast.makeText(getApplicationContext(), "Este tiquete no se puede eliminar porque ya esta procesado. ", Toast.LENGTH_LONG).show();
        }
    }

    public boolean enableBluetooth() {
        // Returns true only when BLUETOOTH_CONNECT is granted (0 is
        // PermissionChecker.PERMISSION_GRANTED).
        return (PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT")
                == 0);
    }

    public String findfechaTiquete(){
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        // Returns the live ticket's stored date text, or "" when no live row exists.
        String sql = "SELECT fecha FROM TiqueteCosecha WHERE (registro=" + tiquete.toString() + " )  AND (eliminado != 1 OR eliminado IS NULL)";
        Log.v("Seguimiento", sql);

        String fecha = "";

        if (db != null) {
            db.beginTransaction();
            @SuppressLint("Recycle") Cursor c1 = db.rawQuery(sql, null);
            if (c1.moveToFirst()){
                fecha = c1.getString(0);
            }
            c1.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return fecha;
    }

    public void generarNumeroTiquete()
    {
        TextView txt = (TextView) findViewById(R.id.colTiqueteEditara);
        // A positive number is displayed and loaded. Otherwise a number is composed from the
        // worker id and the current time, but only into a local variable, so the tiquete field is
        // unchanged.
        if (Long.parseLong(tiquete)>0) {
            Log.e("Entra aca", "El tiquete existe y es "+tiquete);
            txt.setText(tiquete);
            actualizarlistaCosecha();
            posicionListas();
        }
        else {
            String fechaComb = Util.fechaActual();
            // Assuming "yyyy-MM-dd HH:mm:ss": splitting on "-" gives "yy"+"MM"+"dd HH:mm:ss",
            // splitting on ":" gives "yyMMdd HHmmss", and splitting on " " gives "yyMMddHHmmss",
            // which is then prefixed by the worker id.
            String[] partsA = fechaComb.split("-");
            fechaComb = (partsA[0].substring(2, 4) + partsA[1] + partsA[2]);
            String[] fechaHora = fechaComb.split(":");
            fechaComb = (fechaHora[0] + fechaHora[1] + fechaHora[2]);
            fechaHora = fechaComb.split(" ");
            fechaComb = (fechaHora[0] + fechaHora[1]);
            String tiquete = Util.recuperarIdTrabajador(this) + fechaComb.trim();

            txt.setText(tiquete);
        }
    }

    /**
     * Queues, without executing, one labor statement per detail row that credits the chosen driver
     * under the payment labor. It inserts a row when none exists for the stored driver and labor,
     * and otherwise rewrites that row to the new ones. Afterwards the stored values advance to the
     * current ones.
     */
    public ArrayList<String> guardarLaborCosecha(ArrayList<String> query) {

        System.out.println("GUARDAR LABOR COSECHA");

        int labor = 0,conductor = 0;

        // If parsing fails, labor is reset to 0, so the block below is skipped and nothing is
        // queued.
        try {
            labor = Integer.parseInt(laborPago);
            conductor = Integer.parseInt(this.conductor);
        }
        catch (Exception e)
        {
            labor = 0;
        }
        System.out.println("Valir labor: "+labor+" Valor conductor: "+conductor+" |"+laborPago+"|"+this.conductor+"|");
        System.out.println("Valores viejos, labor: |"+oldLaborPago+"| conductor: |"+oldConductor+"|");

        // Both a positive labor id and a positive driver id are required.
        if (labor > 0 && conductor> 0) {
            String fechaPicker = mPickDate.getText().toString();

            // The worker's eco id, from Util.recuperarEcoIdTrabajador, is stored as ecoId in the
            // labor row.
            int idTrabajador = Util.recuperarEcoIdTrabajador(this.conductor, this);
            if (oldLaborPago == null) {
                oldLaborPago = "0";
            }
            if (oldConductor == null) {
                oldConductor = "0";
            }
            // DISTINCT includes LR.supId, so a detail whose labor rows carry several supervisors
            // yields one row, and one statement, per supervisor. Read back by index: 0 lotId, 4
            // idTable, 5 supId, 6 racimos.
            String sql = "SELECT DISTINCT DT.lotId, DT.registro_tiquete, L.lotCodigo, DT._id, DT.idTable, LR.supId, DT.racimos " +
                    "FROM Detalle_Tiquete_Fruto AS DT " +
                    "JOIN Lotes AS L ON DT.lotId = L.idTabla " +
                    "JOIN LaboresReportadasTemporal AS LR ON DT.idTable = LR.orden_cosecha_id " +
                    "WHERE " +
                    "(DT.registro_tiquete= " + tiquete + ") " +
                    "AND (DT.eliminado != 1 OR DT.eliminado IS NULL) " +
                    "ORDER BY DT.idTable asc";

            Log.e("SQL tiquete detalles", sql);

            //Consultamos todos los detalles asi a esta remision
            ArrayList lista = Util.ejecutarSQL(this, sql, 7);
            if (lista.size()>0) {
                for (int i = 0; i < lista.size(); i++) {
                    String lote = ((String[]) lista.get(i))[0];
                    String ort = ((String[]) lista.get(i))[4];
                    String sup = ((String[]) lista.get(i))[5];
                    String racimos = ((String[]) lista.get(i))[6];


                    String sqlQuery = "SELECT L._id FROM LaboresReportadasTemporal AS L ";
                    sqlQuery += " JOIN Trabajadores AS T ON L.traId= T._id ";
                    sqlQuery += " JOIN Labores AS LB ON L.labId= LB._id ";
                    sqlQuery += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
                    // Looks for the row written for the previous driver and labor. For a new
                    // ticket both are "0", so nothing matches and an insert follows.
                    sqlQuery += "WHERE (L.orden_cosecha_id= " + ort + " ) AND (L.traId="+oldConductor+") AND (LB._id in(" + oldLaborPago + "))";
                    sqlQuery += " AND (L.eliminado != 1 OR L.eliminado IS NULL) ";
                    sqlQuery +=" AND (LT.idTabla = "+lote+") ";

                    System.out.println("SQL Validar: "+sqlQuery);

                    if (!Util.validarRagistros(this, sqlQuery)) {
                        // The new row copies the detail's racimos with pdmtJornales 1, uniProduc 0
                        // and sync 0.
                        sql = "INSERT OR REPLACE INTO LaboresReportadasTemporal(orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, racimos,pdmtJornales,uniProduc, sync)" +
                                " VALUES(" + ort + "," + idTrabajador + ", '" + fechaPicker + "', " + this.conductor + "," + laborPago + "," +
                                lote + ", " + sup + ", " + racimos + ", 1, 0, 0)";
                        System.out.println("Sql insert: " + sql);
                    } else {
                        // Moves the earlier row to the new labor and driver and marks it
                        // actualizado = 1.
                        sql = "UPDATE LaboresReportadasTemporal SET ecoId = " + idTrabajador + ", pdmtFecha = '" + fechaPicker + "', labId = "+laborPago+", lotId = " + lote + "," +
                                " supId = " + sup + ", racimos = " + racimos + ", actualizado = 1, sync = 0  ,pdmtJornales = 1,uniProduc = 0, traId = " + this.conductor;
                        sql += " WHERE (orden_cosecha_id = " + ort + " ) AND (labId = " + oldLaborPago + ")" +
                                " AND (lotId = " + lote + ") AND (traId = " + oldConductor + ")";
                        System.out.println("Sql update: " + sql);
                    }

                    query.add(sql);
                }
                // The stored values advance here, so the next save looks for the row under the
                // driver and labor just queued.
                oldLaborPago = laborPago;
                oldConductor = this.conductor;
            }
        }

        return query;
    }
    public void iniciarComponentes()
    {
        // Needs idTrabajador, the layout fields and both config flags, so onCreate assigns all of
        // them before calling.
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);

        DrawerLayout drawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.nav_list);
        Util.NavigationDrawer(this,mDrawerList,permisos,this);


        // Any licence value other than "1" removes the company section from the layout.
        if (!Util.recuperarLicencia(this).equals("1")) {
            DrawerLayout mainLayout = (DrawerLayout) findViewById(R.id.main_layout);   // a) gets the layout
            LinearLayout childLayout = (LinearLayout) findViewById(R.id.companyLayout); // b) Gets the child Layout
            mainLayout.removeView(childLayout);
        }

        if (validarVagon.equals("Si"))
        {
            layoutVagon.setVisibility(View.VISIBLE);
        }

        // The vehicle, driver and labor fields are hidden when the flag is "Si"; GuardarCLick uses
        // the same flag to skip the vehicle check.
        if (!validarCamposMostrar.equals("Si"))
        {
            layoutVehiculo.setVisibility(View.VISIBLE);
            layoutConductor.setVisibility(View.VISIBLE);
            layoutLabor.setVisibility(View.VISIBLE);
        }
        else {
            layoutVehiculo.setVisibility(View.GONE);
            layoutConductor.setVisibility(View.GONE);
            layoutLabor.setVisibility(View.GONE);
        }

    }
    public void iniciarDataPicker()
    {
        // capture our View elements
        mPickDate = (Button) findViewById(R.id.timePickerButtonDetalle);

        // The deprecated showDialog path hands control to onCreateDialog with DATE_DIALOG_ID.
        mPickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        // get the current date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }

    public void menu()
    {
        Intent in = new Intent();
        in.setClass(this,ListTiquetesFruto.class);
        // CLEAR_TOP brings back an existing ListTiquetesFruto instance and removes this screen
        // from the stack.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by the detail screens; the list reloads only when they report
        // RESULT_OK.
        if (requestCode == 1){
            if(resultCode == RESULT_OK){
                this.actualizarlistaCosecha();
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case R.id.opcEditar:
                String valorDetalle = String.valueOf(info.id);
                // Position-based lookup into items, which matches the adapter because the adapter
                // is built from the same list.
                String lote = items.get(info.position).getLote();
                this.EditDetalleCosecha(valorDetalle, lote);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anexocdc_layout_detalle_cosecha_labores);

        // Must run first: cargarListas uses fecha and fecha2, and the later loading uses tiquete.
        recuperarDatos();

        this.cargarListas();

        this.iniciarDataPicker();

        // Runs after iniciarDataPicker because it writes to mPickDate.
        updateDisplay();

        datosTrab = Util.recuperarDatosUsuario(this);

        lstLista = (ListView) findViewById(R.id.listaPrueba);

        layoutVagon = findViewById(R.id.layoutVagonDetalles);

        layoutVehiculo = findViewById(R.id.layoutVehiculo);
        layoutConductor = findViewById(R.id.layoutColxConductor);
        layoutLabor = findViewById(R.id.layoutLabor);

        // Both flags are read after cargarListas; iniciarComponentes and the loading below depend
        // on them.
        validarVagon = Util.ValorConfig(this, "197");
        validarCamposMostrar =  Util.ValorConfig(this, "198");
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.registerForContextMenu(lstLista);

        idTrabajador = Util.recuperarDatosUsuario(this);
        // idTrabajador must be set before iniciarComponentes reads its index 2.
        this.iniciarComponentes();

        // Loads the ticket last, once the pickers, layouts and flags are ready.
        this.cargarDatosRemision();
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo cmi) {
        super.onCreateContextMenu(menu, view, cmi);

        MenuInflater inflater = getMenuInflater();
        // Inflates the menu whose opcEditar entry onContextItemSelected handles.
        inflater.inflate(R.menu.menu_context, menu);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // The dialog opens on the date held in the fields, which is today until the user
                // picks another.
                return new DatePickerDialog(
                        this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key returns false without calling super, so the default back handling is
        // skipped; this screen is left through CancelarCLick or after printing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        } else
            return super.onKeyDown(keyCode, event);

    }

    /**
     * Restores the pickers from the stored ticket row and sets the shared fields to the stored
     * values. Values that are "", "0" or the text "null" are treated as unset and leave the picker
     * as it is.
     */
    @SuppressLint("SetTextI18n")
    public void posicionListas() {

        System.out.println("Entramos a posicion listas");

        Spinner vehspiner = (Spinner) findViewById(R.id.coltuloC);
        Spinner clispiner = (Spinner) findViewById(R.id.colli);
        AutoCompleteTextView vehAutoc = (AutoCompleteTextView) findViewById(R.id.colxConductor);
        AutoCompleteTextView vagon = (AutoCompleteTextView) findViewById(R.id.coldatoC);
        Spinner laspiner = (Spinner) findViewById(R.id.collaborm);
        Spinner tiquetespiner = (Spinner) findViewById(R.id.colTiqueteEditara);

        String sqlTiquete = "SELECT TF._id , TF.registro As nombre FROM TiqueteCosecha TF ";
        sqlTiquete += " WHERE TF.registro = "+tiquete + " ";
        ArrayList listaTiquete = Util.ejecutarSQL(this, sqlTiquete, 2);

        if (listaTiquete.size() > 0) {
            if(!((String[]) listaTiquete.get(0))[0].equals("") && (!((String[]) listaTiquete.get(0))[0].equals("0") && (!((String[]) listaTiquete.get(0))[0].equals("null")))) {
                // Util.PosicionDefaultSppiner selects the matching entry, and its return value is
                // kept as the selected ticket.
                tiqueteSelec = Util.PosicionDefaultSppiner(tiquetespiner, this, sqlTiquete);
            }
        }

        String sql = "SELECT T.vehId, V.placa FROM TiqueteCosecha T ";
        sql+="LEFT JOIN Vehiculos AS V ON T.vehId= V._id ";
        sql += "WHERE (T.registro="+tiquete+") ";
        // In wagon mode the vehicle is not restored from the ticket row.
        if (!validarVagon.equals("Si")) {
            ArrayList lista = Util.ejecutarSQL(this, sql, 2);
            if (lista.size() > 0) {
                if(!((String[]) lista.get(0))[0].equals("") && (!((String[]) lista.get(0))[0].equals("0") && (!((String[]) lista.get(0))[0].equals("null")))) {
                    vehId = Util.PosicionDefaultSppiner(vehspiner, this, sql);
                    System.out.println("Vehiculo queda: |"+vehId+"|");
                }
            }
        }

        System.out.println("Vehiculo queda: |"+vehId+"|");

        String sqlDestino = "SELECT T.clienteId, C.nmCliente FROM TiqueteCosecha T ";
        sqlDestino+="LEFT JOIN Clientes AS C ON T.clienteId= C._id ";
        sqlDestino += "WHERE (T.registro="+tiquete+") ";
        ArrayList lista = Util.ejecutarSQL(this, sqlDestino, 2);
        if (lista.size() > 0) {
            if(!((String[]) lista.get(0))[0].equals("") && (!((String[]) lista.get(0))[0].equals("0") && (!((String[]) lista.get(0))[0].equals("null")))) {
                destino = Util.PosicionDefaultSppiner(clispiner, this, sqlDestino);
            }
        }

        System.out.println("Destino queda: |"+destino+"|");

        String sqlLabor = "SELECT T.labPago, L.labNombre FROM TiqueteCosecha T ";
        sqlLabor+="LEFT JOIN Labores AS L ON T.labPago= L._id ";
        sqlLabor += "WHERE (T.registro="+tiquete+") ";
        System.out.println("SQL RELLENAR SPINNER LABOR "+sqlLabor);
        if (!validarVagon.equals("Si")) {
            ArrayList listaL = Util.ejecutarSQL(this, sqlLabor, 2);
            if (listaL.size() > 0) {
                if (!((String[]) listaL.get(0))[0].equals("") && (!((String[]) listaL.get(0))[0].equals("0") && (!((String[]) listaL.get(0))[0].equals("null")))) {
                    laborPago = Util.PosicionDefaultSppiner(laspiner, this, sqlLabor);
                    // The same value goes into oldLaborPago, so guardarLaborCosecha can find the
                    // row saved under this labor.
                    oldLaborPago = Util.PosicionDefaultSppiner(laspiner, this, sqlLabor);
                }
            }
        }

        System.out.println("Valor para labor pago: |"+laborPago+"| y |"+oldLaborPago+"|");

        String sqlConductor = "SELECT T.conductorId, TR.traCodigo, TR.traNombre FROM TiqueteCosecha T ";
        sqlConductor+="LEFT JOIN Trabajadores AS TR ON T.conductorId= TR._id ";
        sqlConductor += "WHERE (T.registro="+tiquete+") ";

        if (!validarVagon.equals("Si")) {
            ArrayList listaC = Util.ejecutarSQL(this, sqlConductor, 3);
            // oldConductor mirrors the stored driver for the same reason; the autocomplete shows
            // "code - name", or is cleared when the join finds no worker.
            conductor = ((String[]) listaC.get(0))[0];
            oldConductor = ((String[]) listaC.get(0))[0];
            String codigo = ((String[]) listaC.get(0))[1];
            String nombre = ((String[]) listaC.get(0))[2];

            System.out.println("Valor para conductor: |"+conductor+"| y |"+oldConductor);
            if (codigo!=null){
                vehAutoc.setText(codigo+" - "+nombre);
            }
            else {
                vehAutoc.setText("");
            }
        }

        if (validarVagon.equals("Si")) {
            // Takes the wagon from the first detail row's vehId; the LEFT JOIN can leave the plate
            // null, in which case the text is not set.
            String sqlVagon = "SELECT VH._id, VH.placa FROM Detalle_Tiquete_Fruto TD ";
            sqlVagon += "LEFT JOIN TiqueteCosecha AS TF ON TF.registro= TD.registro_tiquete ";
            sqlVagon += "LEFT JOIN Vehiculos AS VH ON VH._id= TD.vehId ";
            sqlVagon += "WHERE (TF.registro=" + tiquete + ") ";
            ArrayList listaV = Util.ejecutarSQL(this, sqlVagon, 2);
            if (listaV.size() > 0) {
                vagonId = ((String[]) listaV.get(0))[0] != null ? ((String[]) listaV.get(0))[0] : "";
                String nombre = ((String[]) listaV.get(0))[1];

                System.out.println("Valor para vagon: |"+vagonId+"| y |"+nombre);
                if (nombre != null) {
                    vagon.setText(nombre);
                }
            }
        }

        //fecha del ticket
        String dateString =findfechaTiquete();
        // Rebuilds the button text from the first three dash-separated parts of the stored ticket
        // date.
        String[] parts = dateString.split("-");

        if (parts.length>0){
            mPickDate.setText(
                    new StringBuilder().append(parts[0]).append("-")
                            .append(parts[1]).append("-").append(parts[2]).append(""));}

    }

    // Devuelve 1 si el tiquete ya esta procesado, 0 en otro caso.
    public int validarEdicionTiquete(){
        // Returns 1 when the ticket row has procesado=1. GuardarTiquete and eliminarTiquete refuse
        // to write when it does.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String sql = "";
        String sqlSel = "SELECT registro FROM TiqueteCosecha WHERE (registro=" + tiquete.toString() + " ) AND (procesado=1) ";
        sql += sqlSel;
        Log.e("Seguimiento", "Sql para editar " + sql);

        Cursor c1 = db.rawQuery(sqlSel, null);
        int v = 0;
        if (c1.moveToFirst()) {
            v = 1;
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        c1.close();
        return v;
    }

    public void recuperarDatos(){
        // The parse and reformat strip leading zeros, so "00123" becomes "123". A missing or
        // non-numeric extra throws. fecha and fecha2 may be null.
        this.tiquete = String.valueOf(Long.parseLong(getIntent().getExtras().getString("tiquete")));
        this.fecha = getIntent().getExtras().getString("fecha");
        this.fecha2 = getIntent().getExtras().getString("fecha2");
    }

    public String recuperarIdDetalleTiqueteFruto(String idTable)
    {
        // Uses the detail's id when it is positive and falls back to idTable otherwise. With
        // several matching rows the last one wins, and with none the result is "".
        String sqlDetalles = "SELECT (CASE WHEN (D.id > 0) THEN D.id ELSE D.idTable END) " +
                "FROM Detalle_Tiquete_Fruto D WHERE D.idTable = '"+idTable+"' ";

        String valor = "";

        ArrayList lista = Util.ejecutarSQL(this, sqlDetalles, 1);
        if (lista.size()>0) {
            for (int i = 0; i < lista.size(); i++) {
                valor = ((String[]) lista.get(i))[0];
            }
        }
        return valor;
    }

    public void validarImpresion()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Configuramos el título y el mensaje del diálogo
        builder.setTitle("Imprimir");
        builder.setMessage("¿Desea imprimir el Tiquete?");

        // Configuramos el botón positivo
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Acciones que se ejecutan al hacer clic en el botón positivo
                Log.v("Seguimiento", "Confirmacion Aceptada.");
                // When Bluetooth is ready it starts printing and closes this screen; otherwise it
                // asks for the missing permissions and stays.
                if(ValidarConexionBluetooth()) {
                    ImprimirTiquete();
                    dialog.cancel();
                    try
                    {
                        finish();
                    }
                    catch( Throwable e )
                    {
                        e.printStackTrace();
                    }
                }
                else {
                    checkPermissions();
                }
            }
        });

        // Configuramos el botón negativo
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Acciones que se ejecutan al hacer clic en el botón negativo
                Log.v("Seguimiento", "Confirmacion Cancelada.");

                dialog.cancel();
            }
        });

        // Creamos y mostramos el cuadro de diálogo
        builder.show();
    }

    public boolean validarTiqueteNoExista(){
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        // Returns true when a live ticket row with this number exists. GuardarTiquete then takes
        // the UPDATE path, and ImprimirTiquete prints only in this case.
        String sql = "SELECT registro FROM TiqueteCosecha WHERE (registro=" + tiquete.toString() + " ) and (eliminado IS NULL OR eliminado = 0) ";
        Log.v("Seguimiento", sql);

        boolean v = false;

        if (db != null) {

            db.beginTransaction();
            @SuppressLint("Recycle") Cursor c1 = db.rawQuery(sql, null);
            if (c1.moveToFirst()){
                v=true;
            }
            c1.close();
            db.setTransactionSuccessful();
            db.endTransaction();

        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        return v;
    }

}
