/*
 * Screen that creates, edits, deletes and prints one harvest remission. A remission is a
 * TiqueteCosecha row keyed by the number shown in txtFecha, with its Detalle_Tiquete_Fruto lines
 * and the LaboresReportadasTemporal worker rows tied to each line. Spinners and autocompletes fill
 * shared fields (vehId, destino, conductor, laborPago, vagonId), and GuardarTiquete turns them
 * into SQL batches committed through BBDD.commitPoolUpdate; deletes are soft, setting eliminado=1
 * and sync=0. A positive tiquete extra loads an existing ticket; otherwise a new number is built.
 * Detail editing happens in other activities started with request code 1, and output goes to a
 * PDF, PrintActivity or a bonded Bluetooth printer.
 */
package siam.sigaind.com.siiam.Reportes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Adaptadores.ItemCosechaAdapter;
import siam.sigaind.com.siiam.Adaptadores.TrabajadorAutocompAdapter;
import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.PrintBluetooth;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreateRemision;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Remisiones.ListadoRemisionesActivity;
import siam.sigaind.com.siiam.ZebraPrinter.PrintActivity;

/**
 * Ticket state lives in plain fields shared by all handlers. cargarListas must run before
 * obtenerItems, because it assigns the static Ctx that obtenerItems passes to Util.priNomLaborCos.
 */
public class ReporteCosechaConTractores extends Activity {

	/**
	 * Date button. Its text, written by updateDisplay or posicionListas in year-month-day form, is
	 * the date stored on the ticket and on the labor rows, so the text is what gets saved, not
	 * mYear/mMonth/mDay.
	 */
	Button mPickDate;
	
	/**
	 * Date picker state. mMonth is zero-based, as Calendar.MONTH returns it and as
	 * DatePickerDialog expects it.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Dialog for typing a new remission number; a new one is created on each
	 * CambioNumRemisionCLick.
	 */
	Dialog dialog;
	Button btnAceptarRe,btnCancelRe;
	
	/**
	 * Bonded-device chooser. btArray is filled in the same iteration order as the names shown in
	 * scamView, so a tapped position n maps to btArray[n].
	 */
	private Dialog dialogDispo;
	ListView scamView;
	BluetoothDevice[] btArray;
	
	private ListView mDrawerList;
	/**
	 * Permission flags for module "100", passed to the navigation drawer in iniciarComponentes.
	 */
	int[] permisos;
	/**
	 * User data from Util.recuperarDatosUsuario; element 2 is the value passed to the module "100"
	 * permission lookup.
	 */
	int[] idTrabajador;
	/**
	 * Activity context assigned near the end of onCreate. The Bluetooth chooser and the print
	 * thread use it, so printing cannot start before onCreate finishes.
	 */
	Context ctx;
	
    static final int DATE_DIALOG_ID = 0;
    
    /**
     * Selected vehicle id, null until the spinner reports a selection. It is concatenated into SQL
     * as is, so a null becomes the text null in the statement. Guardar refuses to save while it is
     * null and the vehicle fields are shown.
     */
    public String vehId=null;
	/**
	 * Wagon id; empty means none. It is set by the plate autocomplete and by posicionListas from
	 * the first detail line. obtenerItems overwrites it with the vehId of the last detail row
	 * read.
	 */
	public String vagonId="";
    /**
     * Destination client id and name. An empty name or the placeholder " -SELECCIONAR- " counts as
     * no destination in Guardar and in the detail-navigation handlers.
     */
    public String destino=null;
    public String nombreDestino="";
    /**
     * Conductor worker id and pay labor id as text, empty when nothing was chosen.
     * guardarLaborCosecha writes labor rows only when both parse to positive integers.
     */
    public String conductor="";
    public String laborPago="";
    
    /**
     * Conductor and pay labor as last stored, with "0" meaning nothing stored yet.
     * guardarLaborCosecha uses them to find the existing labor row to rewrite, then replaces them
     * with the current values.
     */
    public String oldConductor="0";
    public String oldLaborPago="0";
    
    
    /**
     * Detail rows currently listed. CancelarCLick and Guardar use its size to decide whether the
     * ticket has details.
     */
    ArrayList<ItemCosecha> items=new ArrayList<ItemCosecha>();
    /**
     * Logged-in user data. Element 2 feeds the module "106" permission lookups, and element 1 goes
     * into the PDF header text.
     */
    int[] datosTrab;
    public int cambios=0;
    
    private LinearLayout layoutVagon;
    private LinearLayout layoutVehiculo;
    private LinearLayout layoutConductor;
    private LinearLayout layoutLabor;
    
    ListView lstLista = null;
    /**
     * Ticket number received in the intent. Every use goes through Long.parseLong, and a value
     * above zero means the ticket was opened for editing.
     */
    String tiquete = "";
    /**
     * Configuration flag read in onCreate. The literal "Si" turns on wagon mode, which requires
     * vagonId before saving and stamps it on every live detail line.
     */
    String validarVagon = "";
    /**
     * Configuration flag read in onCreate. "Si" hides the vehicle, conductor and labor rows, and
     * Guardar then skips the vehicle check.
     */
    String validarCamposMostrar = "";
    /**
     * Static context set by cargarListas; obtenerItems and the remission-number dialog read it.
     */
    protected static Context Ctx;
    /**
     * Set to 1 after eliminarTiquete soft-deletes the ticket, so CancelarCLick then leaves without
     * any further checks.
     */
    int eliminado = 0;
    
    int REQUEST_ENABLE_BLUETOOTH = 1;
    /**
     * Requested when write-storage and BLUETOOTH_CONNECT are both denied.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_PRIVILEGED
    };
    /**
     * Requested when BLUETOOTH_SCAN is denied and the larger set was not requested; it repeats the
     * location and Bluetooth entries of that set.
     */
    private static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_PRIVILEGED
    };
    /**
     * Sends at most one request, with request code 1. The full set goes out only when
     * write-storage and BLUETOOTH_CONNECT are both denied; otherwise the scan check decides.
     * Example: storage granted, connect denied and scan denied requests PERMISSIONS_LOCATION.
     * Storage granted, connect denied and scan granted requests nothing.
     */
    private void checkPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);
        int permissionAdmin = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
        if (storagePermission != PackageManager.PERMISSION_GRANTED && permissionAdmin != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,1);
        } else if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION,1);
        }
    }
    /**
     * Prints only a ticket that already has a non-deleted TiqueteCosecha row, which
     * validarTiqueteNoExista reports as true. When the printer setting matches the literal checked
     * here, PrintActivity is started with the number as extra; any other value goes through the
     * bonded-device chooser.
     */
    protected void ImprimirTiquete() {
        TextView textView = (TextView) this.findViewById(R.id.txtFecha);
        boolean tiqueteExiste = this.validarTiqueteNoExista();

        if (tiqueteExiste) {


            if (Util.ValorConfig(this, "100").equals("Zebra")) {
                Intent intent = new Intent();

                intent.setClass(ReporteCosechaConTractores.this, PrintActivity.class);
                intent.putExtra("numTiquete", textView.getText().toString());

                startActivity(intent);
            } else {
                this.buscarBluetooth(textView.getText().toString());
            }
        } else
            Toast.makeText(getApplicationContext(),
                    "Debe guardar primero el tiquete ", Toast.LENGTH_LONG)
                    .show();
    }
    /**
     * Returns the stored fecha of the current non-deleted ticket, or an empty string when no row
     * matches. The read runs inside a transaction marked successful, and the shared handle is
     * closed afterwards. posicionListas splits the result on '-'.
     */
    public String findfechaTiquete() {
		TextView textView = (TextView) this.findViewById(R.id.txtFecha);

		BBDD.DatabaseManager
				.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance()
				.openDatabase();

		String sql = "SELECT fecha FROM TiqueteCosecha WHERE (registro="
				+ textView.getText().toString() + " )  AND (eliminado IS NULL OR eliminado = 0)";
		Log.v("Seguimiento", sql);
		String labor = "";
		if (db != null) { // Comenzamos con la transacción
			db.beginTransaction(); // Realizamos la consulta
			Cursor c = db.rawQuery(sql, null);

			if (c.moveToFirst()) {
				labor = c.getString(0);
			}
			c.close(); // Cerramos la conexión
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		BBDD.DatabaseManager.getInstance().closeDatabase();
		return labor;
	}
    /*Consulta el id del detalle del tiquete*/
    public String recuperarIdDetalleTiqueteFruto(String idTable) {
        // The CASE returns the positive server id when present and otherwise falls back to the
        // local idTable; this is the value matched against DetalleTemporalCosecha.tiqDetalleID.
        // When several rows match, the loop keeps the last one. With no rows, the empty string is
        // returned.
        String id="";
        ArrayList<String[]> listaDet = Util.ejecutarSQL(this,
                "SELECT (CASE WHEN (D.id > 0) THEN D.id ELSE D.idTable END) FROM Detalle_Tiquete_Fruto D WHERE D.idTable = '" + idTable + "' ", 1);

        if (listaDet.size() > 0) {

            for (int x = 0; x < listaDet.size(); x++) {
                String[] registro = listaDet.get(x);
                id= registro[0];
            }
        }

        return id;
    }
    //Desvincula los registros temporales de cosecha del detalle del tiquete y los marca para sincronizar
    public void ActivarRegistroTemporalCosecha(String idTable){
        // Runs only when element 3 of the module "106" permissions is positive, the flag
        // eliminarTiquete treats as the delete permission. Setting tiqDetalleID to 0 frees the
        // temporary harvest rows that pointed at this detail, and sync=0 queues them for upload,
        // with the user and timestamp recorded.
        int[] permisos=Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
        if(permisos[3]>0){
            int userId = Util.recuperarIdTrabajador(this);
            String fobj = Util.fechaActual();
            ArrayList<String> array_sqlUpdate = new ArrayList<String>();
            String sqlUpdate ="";

            Log.v("Seguimiento","Iniciaremos la ACTUALIZACION del TIQUETE PARA ELIMINARLO");


            //Consultar el id
            String id = recuperarIdDetalleTiqueteFruto(idTable);

            sqlUpdate = "UPDATE DetalleTemporalCosecha SET tiqDetalleID = 0, sync=0  " +
                    ", usuUpdate = " + userId + ", fechaUpdate ='" + fobj + "' ";
            sqlUpdate += " WHERE (tiqDetalleID ='" + id + "')";
            Log.v("Seguimiento","SQL PARA ACTUALIZAR: " + sqlUpdate);
            array_sqlUpdate.add(sqlUpdate);

            BBDD.commitPoolUpdate(array_sqlUpdate, this);

            array_sqlUpdate.clear();

            Log.v("Seguimiento","Finalizo la actualizacion con EXITO");
        }
    }
    /**
     * Returns true when a non-deleted TiqueteCosecha row with the number in txtFecha exists. It
     * returns false when there is none or the database could not be opened. Callers read true as
     * "already saved".
     */
    public boolean validarTiqueteNoExista() {
        TextView textView = (TextView) this.findViewById(R.id.txtFecha);

        BBDD.DatabaseManager
                .initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance()
                .openDatabase();

        String sql = "SELECT registro FROM TiqueteCosecha WHERE (registro="
                + textView.getText().toString() + " ) and (eliminado IS NULL OR eliminado = 0) ";
        Log.v("Seguimiento", sql);

        boolean resultado;

        if (db != null) { // Comenzamos con la transacción
            db.beginTransaction(); // Realizamos la consulta
            Cursor c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                resultado = true;
            } else {
                resultado = false;
            }
            c.close(); // Cerramos la conexión
            db.setTransactionSuccessful();
            db.endTransaction();
        } else {
            resultado = false;
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return resultado;
    }
    /**
     * Builds one ItemCosecha per non-deleted detail of the ticket, ordered by lot code. For each
     * detail, four queries collect the worker codes of LaboresReportadasTemporal rows linked by
     * orden_cosecha_id = DT.idTable in the same lot. Each query takes the labors in one of the
     * corte, cargue, descargue or tractoristas lists read from configuration. These lists are
     * pasted into IN(...), so each must be a comma-separated id list.
     */
    private ArrayList<ItemCosecha> obtenerItems() {
        ItemCosecha item;
        String sqlSelect = "";

        Log.e("Seguimiento", "Se realizara la consulta");
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        ArrayList<ItemCosecha> iTemCosechas = new ArrayList<ItemCosecha>();

        String corte = Util.ValorConfig(this, "9");
        String cargue = Util.ValorConfig(this, "10");
        String descargue = Util.ValorConfig(this, "11");
        String tractoristas = Util.ValorConfig(this, "12");

        Util.priNomLaborCos(Ctx, corte);
        String nomCargue = Util.priNomLaborCos(Ctx, cargue);
        String nomDescargue = Util.priNomLaborCos(Ctx, descargue);
        String nomTractoristas = Util.priNomLaborCos(Ctx, tractoristas);
        TextView txtTiquete = (TextView)findViewById(R.id.txtFecha);

        sqlSelect = "SELECT DT.fecha_corte, DT.racimos, DT.ppr_lote, DT.lotId, DT.registro_tiquete, L.lotCodigo, DT._id, DT.idTable,DT.vehId  ";
        sqlSelect += " FROM Detalle_Tiquete_Fruto AS DT JOIN Lotes AS L ON DT.lotId= L.idTabla ";
        sqlSelect += " WHERE (DT.registro_tiquete= " + txtTiquete.getText().toString() +" ) AND (DT.eliminado IS NULL OR DT.eliminado=0) ";
        sqlSelect += " ORDER BY L.lotCodigo asc ";

        Log.e("SQL tiquete", sqlSelect);

        if (db != null) { // Comenzamos con la transacción
            db.beginTransaction(); // Realizamos la consulta
            Cursor c = db.rawQuery(sqlSelect, null);
            if (c.moveToFirst()) {

                // The four sub-queries reuse the open handle while the outer cursor c stays
                // positioned on the current detail, so c is read for the item only after they
                // finish.
                do {

                    String cortes = "";
                    String cargues = "";
                    String descargues = "";
                    String tractoristass= "";

                    String lote = c.getString(5);

                    String sqlTraCorte = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L "+
                            " JOIN Trabajadores AS T ON L.traId= T._id " +
                            " JOIN Labores AS LB ON L.labId= LB._id " ;

                    sqlTraCorte += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    sqlTraCorte += "WHERE (L.orden_cosecha_id= " + c.getString(7) + " ) AND (LB._id in("+corte+")) " ;

                    sqlTraCorte += " AND (L.eliminado IS NULL OR L.eliminado=0) ";
                    sqlTraCorte += " AND LT.lotCodigo = '"+ lote +"' ";
                    sqlTraCorte += "ORDER BY T.traCodigo asc";


                    Log.e("SQL traCosecha", sqlTraCorte);
                    cortes = "";
                    Cursor cc = db.rawQuery(sqlTraCorte, null);
                    if (cc.moveToFirst()) {
                        do {
                            // Codes are appended with a comma and two spaces, leaving a trailing
                            // separator; codes 12 and 15 give "12,  15,  ".
                            cortes = cortes + cc.getString(0) + ",  ";
                        } while (cc.moveToNext());
                    }
                    cc.close();

                    String sqlTraCargue = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L "+
                            " JOIN Trabajadores AS T ON L.traId= T._id " +
                            " JOIN Labores AS LB ON L.labId= LB._id " ;

                    sqlTraCargue += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    sqlTraCargue += "WHERE (L.orden_cosecha_id= " + c.getString(7) + " ) AND (LB._id in("+cargue+"))  " ;

                    sqlTraCargue += " AND (L.eliminado IS NULL OR L.eliminado=0) ";
                    sqlTraCargue += " AND LT.lotCodigo = '"+ lote +"' ";
                    sqlTraCargue += "ORDER BY T.traCodigo asc";


                    Log.e("SQL traCargue", sqlTraCargue);
                    cargues = "";
                    Cursor c1 = db.rawQuery(sqlTraCargue, null);
                    if (c1.moveToFirst()) {
                        do {
                            cargues = cargues+ c1.getString(0) + ",  ";
                        } while (c1.moveToNext());
                    }
                    c1.close();

                    String sqlTraDescargue = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L "+
                            " JOIN Trabajadores AS T ON L.traId= T._id " +
                            " JOIN Labores AS LB ON L.labId= LB._id " ;

                    sqlTraDescargue += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    sqlTraDescargue += "WHERE (L.orden_cosecha_id= " + c.getString(7) + " ) AND (LB._id in("+descargue+"))  " ;

                    sqlTraDescargue += " AND (L.eliminado IS NULL OR L.eliminado=0) ";
                    sqlTraDescargue += " AND LT.lotCodigo = '"+ lote +"' ";
                    sqlTraDescargue += "ORDER BY T.traCodigo asc";


                    Log.e("SQL traDescargue", sqlTraDescargue);
                    descargues = "";
                    Cursor c2 = db.rawQuery(sqlTraDescargue, null);
                    if (c2.moveToFirst()) {
                        do {
                            descargues = descargues+ c2.getString(0) + ",  ";
                        } while (c2.moveToNext());
                    }
                    c2.close();

                    String sqlTractoristas = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L "+
                            " JOIN Trabajadores AS T ON L.traId= T._id " +
                            " JOIN Labores AS LB ON L.labId= LB._id " ;

                    sqlTractoristas += " JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
                    sqlTractoristas += "WHERE (L.orden_cosecha_id= " + c.getString(7) + " ) AND (LB._id in("+tractoristas+")) " ;

                    sqlTractoristas += " AND (L.eliminado IS NULL OR L.eliminado=0) ";
                    sqlTractoristas += " AND LT.lotCodigo = '"+ lote +"' ";
                    sqlTractoristas += "ORDER BY T.traCodigo asc";
                    Log.e("SQL tractoristas", sqlTractoristas);
                    tractoristass = "";
                    Cursor c3 = db.rawQuery(sqlTractoristas, null);
                    if (c3.moveToFirst()) {
                        do {
                            tractoristass = tractoristass+ c3.getString(0) + ",  ";
                        } while (c3.moveToNext());
                    }
                    c3.close();

                    System.out.println("Datos que agrega " + c.getLong(7) + " " + c.getString(5) + "" +
                            " " + c.getString(1) + " " + c.getString(0) + " " + cortes +
                            " " + nomCargue + " " + cargues + " " + nomDescargue + " " + descargues + " " + nomTractoristas+ " " +  tractoristass);


                    // The id is DT.idTable read as a long, and the lot, racimos and cut date come
                    // from the outer row. The last argument packs the other three labor groups
                    // into one line: with a cargue name of "Cargue" and codes 12 and 15, it starts
                    // "Cargue: 12,  15,   | ".
                    item = new ItemCosecha(c.getLong(7), c.getString(5),
                            c.getString(1), c.getString(0), cortes,
                            nomCargue+": "+cargues+" | "+nomDescargue+": "+descargues+ " | "+ nomTractoristas +": "+ tractoristass);

               iTemCosechas.add(item);
                // Each row overwrites vagonId, so after the loop it holds the vehId of the last
                // detail read.
                vagonId= c.getString(8);

                } while (c.moveToNext());
            }

            c.close(); // Cerramos la conexión
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return iTemCosechas;
    }

    /**
     * Marks the ticket as printed. The print thread calls it only after the Bluetooth connection
     * opened and the text was sent.
     */
    private void updateTiquete(String numTiquete) {
        ArrayList<String> array_sqlInsert = new ArrayList<String>();
        String sqlInsert = "";

        sqlInsert = "UPDATE TiqueteCosecha SET impreso = 1 WHERE registro =" + numTiquete;
        array_sqlInsert.add(sqlInsert);
        BBDD.commitPoolUpdate(array_sqlInsert, this);
    }
    /**
     * Reloads items from the database, writes the wagon plate back into the autocomplete, and
     * replaces the adapter rather than notifying the old one.
     */
    public void actualizarlistaCosecha() {
        ListView listView = (ListView) this
                .findViewById(R.id.listViewLaboresCosecha);

        items = obtenerItems();

        for(int x=0; x < items.size(); x++ ){
            System.out.println("Item "+x+": "+items.get(x).getId()+" "+items.get(x).getLote());
        }

        cargarVagonDetalleTemporal();

        adapter = new ItemCosechaAdapter(this, items);

        listView.setAdapter(adapter);
    }

	/**
	 * In wagon mode both a wagon and a destination are required; otherwise only a destination. The
	 * header is saved first so the detail screen, started with request code 1, finds the ticket
	 * row. detTiquete "0" with editable 0 marks a new detail, and conductor, pay labor and wagon
	 * travel as extras.
	 */
	public void DetalleCosechaCLick(View view) {
		if (validarVagon.equals("Si")) {
			if (!vagonId.equals("")) {
				if (!nombreDestino.equals("") && !nombreDestino.equals(" -SELECCIONAR- ")) {
					GuardarTiquete();
					TextView textView = (TextView) this.findViewById(R.id.txtFecha);
					Intent newIntent = new Intent(this, ReporteCosechaDetalleConTractores.class);
					newIntent.putExtra("numTiquete", textView.getText().toString());
					newIntent.putExtra("detTiquete", "0");
					newIntent.putExtra("editable", 0);
					newIntent.putExtra("laborConductor", laborPago);
					newIntent.putExtra("conductor", conductor);
					newIntent.putExtra("vagonId", vagonId);
					startActivityForResult(newIntent, 1);
				} else {
					Toast.makeText(getApplicationContext(), "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
			}
		} else if (!nombreDestino.equals("") && !nombreDestino.equals(" -SELECCIONAR- ")) {
			GuardarTiquete();
			TextView textView = (TextView) this.findViewById(R.id.txtFecha);
			Intent newIntent = new Intent(this, ReporteCosechaDetalleConTractores.class);
			newIntent.putExtra("numTiquete", textView.getText().toString());
			newIntent.putExtra("detTiquete", "0");
			newIntent.putExtra("editable", 0);
			newIntent.putExtra("laborConductor", laborPago);
			newIntent.putExtra("conductor", conductor);
			newIntent.putExtra("vagonId", vagonId);
			startActivityForResult(newIntent, 1);
		} else {
			Toast.makeText(getApplicationContext(), "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Applies the same checks and save as DetalleCosechaCLick, but opens the screen that builds
	 * details from temporary harvest records. It passes only the number, detTiquete "0" and
	 * editable 0.
	 */
	public void DetalleCosechaTemporalCLick(View view) {
		if (validarVagon.equals("Si")) {
			if (!vagonId.equals("")) {
				if (!nombreDestino.equals("") && !nombreDestino.equals(" -SELECCIONAR- ")) {
					GuardarTiquete();
					TextView textView = (TextView) this.findViewById(R.id.txtFecha);
					Intent newIntent = new Intent(this, ReporteCosechaDesdeTemporal.class);
					newIntent.putExtra("numTiquete", textView.getText().toString());
					newIntent.putExtra("detTiquete", "0");
					newIntent.putExtra("editable", 0);
					startActivityForResult(newIntent, 1);
				} else {
					Toast.makeText(getApplicationContext(), "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
			}
		} else if (!nombreDestino.equals("") && !nombreDestino.equals(" -SELECCIONAR- ")) {
			GuardarTiquete();
			TextView textView = (TextView) this.findViewById(R.id.txtFecha);
			Intent newIntent = new Intent(this, ReporteCosechaDesdeTemporal.class);
			newIntent.putExtra("numTiquete", textView.getText().toString());
			newIntent.putExtra("detTiquete", "0");
			newIntent.putExtra("editable", 0);
			startActivityForResult(newIntent, 1);
		} else {
			Toast.makeText(getApplicationContext(), "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
		}
	}

    /**
     * The number can be changed only while Util.validarRagistros reports false for details under
     * the current number. That query has no eliminado filter, so soft-deleted details count too.
     * Only txtFecha changes here: no stored row is renamed, and the new number is used by the next
     * save.
     */
    public void CambioNumRemisionCLick(View view) {
		TextView textView = (TextView) this.findViewById(R.id.txtFecha);

		String sqlValidarRegistros = "SELECT idTable FROM Detalle_Tiquete_Fruto WHERE registro_tiquete="
				+ textView.getText() + " ";
		boolean validarRegistros = Util.validarRagistros(Ctx, sqlValidarRegistros);
		if (validarRegistros == false) {
			dialog = new Dialog(Ctx);
			dialog.setContentView(R.layout.dialog_num_remision);
			dialog.setTitle("Número Remisión");
			dialog.show();

			btnAceptarRe = (Button) dialog.findViewById(R.id.btnAceptarPe);
			btnAceptarRe.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					EditText edt_numer_remision = (EditText) dialog.findViewById(R.id.txtInsertarNum);

					String numero_remision = edt_numer_remision.getText().toString();
					// Accepts digits only, because the number is later pasted unquoted into
					// comparisons against registro. Anything else shows an alert and keeps the
					// dialog open.
					if(numero_remision.length()>0 && numero_remision.matches("\\d+")){
						Toast.makeText(Ctx,
								"Se cambio con éxito el número de la remisión.", Toast.LENGTH_LONG).show();

						textView.setText(numero_remision);
						edt_numer_remision.setText("");

						dialog.dismiss();

					}else{
						Util.alert(Ctx,"Alerta","Por favor ingrese trabajador y racimos.");
					}

				}
			});
			btnCancelRe = (Button) dialog.findViewById(R.id.btnCancelarPe);
			btnCancelRe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});

		} else {
			Toast.makeText(Ctx,
					"No puede cambiar el número de la remisión.", Toast.LENGTH_LONG).show();
		}

	}
	/**
	 * Decides how to leave the screen. After a delete it leaves at once. With details, a saved or
	 * existing ticket is validated and saved with accion 0 before leaving; if validation fails,
	 * the user may delete it instead. An unsaved ticket with details asks whether to save or to
	 * discard its details. With no details, an unsaved new ticket just leaves; otherwise the user
	 * is asked whether to delete it, and leaves either way.
	 */
	public void CancelarCLick(View view) {
        if (eliminado==1) {
           menu();

        } else {
            if (items.size() > 0) {
                // Long.parseLong throws on a non-numeric tiquete, so the intent extra has to be
                // numeric for this path to run.
                if (Long.parseLong(tiquete) > 0 || validarTiqueteNoExista()) {
                    boolean validadVariables = ValidarVariableSys();

                    if (validadVariables) {
                        boolean exito = this.Guardar(0);
                        if (exito) {
                            menu();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Confirmacion");
                        builder.setMessage("Datos imcompletos. Desea eliminar el tiquete?");

                        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Log.v("Seguimiento", "Se eliminaron los detalles del tiquete");
                                eliminarDetalleTiquete(null);
                                eliminarTiquete();
                                menu();
                                dialog.cancel();
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which) {
                                dialog.cancel();
                            }
                        });

                        builder.show();
                    }

                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirmacion");
                    builder.setMessage("¿Este tiquete tiene detalles pendientes. Desea Guardar el tiquete?");

                    builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Log.v("Seguimiento", "Confirmacion Aceptada.");
                            // On this path the screen stays open, because a successful Guardar(1)
                            // shows the PDF/print choice instead of returning to the list.
                            boolean exito= Guardar(1);
                            if(exito){
                                dialog.cancel();
                            }
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Log.v("Seguimiento", "Se eliminaron los detalles del tiquete");
                            eliminarDetalleTiquete(null);
                            menu();
                            dialog.cancel();
                        }
                    });

                    builder.show();
                }
            } else {
                if (Long.parseLong(tiquete) <= 0 && !validarTiqueteNoExista()) {
                    menu();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Confirmacion");
                    builder.setMessage("¿Este tiquete no tiene datos. Desea eliminarlo?");

                    builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Log.v("Seguimiento", "Confirmacion Aceptada.");
                            eliminarTiquete();
                            menu();
                            dialog.cancel();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Log.v("Seguimiento", "Confirmacion Cancelada.");
                            menu();
                            dialog.cancel();
                        }
                    });

                    builder.show();
                }
            }
        }
    }
    
 
    /**
     * Fills the four pickers and installs listeners that write the shared selection fields. Each
     * configuration value, when not empty, is pasted into an IN(...) list: vehicle types for the
     * vehicle spinner, wagon types for the plate autocomplete, worker categories for the
     * conductors, and the allowed pay labors. With no pay-labor value, the labor spinner is left
     * unfilled and laborPago keeps its empty default.
     */
    public void cargarListas() {
		
		// Assigned first, because obtenerItems and the remission dialog read this static context.
		Ctx = this;
		
		Spinner spinner = (Spinner) findViewById(R.id.spVehiculo);
		
		String condi = "";
		String tipoVehiculo = Util.ValorConfig(this, "111");
		
		if(!tipoVehiculo.equals("")){
			condi = " AND (id_tipo IN("+tipoVehiculo+")) ";
		}

		String sql = "SELECT _id , placa As nombre, 2 ordering FROM Vehiculos WHERE estId = 1 ";
		sql = sql + condi;

		Util.rellenarSpinnerPorSqlInicioVacio(spinner, sql, this);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Column 0 of the spinner's cursor row is _id from the vehicle query.
				vehId = ((Cursor) parent.getItemAtPosition(position)).getString(0);
				System.out.println("Vehiculo seleccionado: |"+vehId+"|");
				
				Log.v("Seguimiento","IdVehiculo: "+ 
						((Cursor) parent.getItemAtPosition(position)).getString(0));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				vehId = null;
			}
		});



		AutoCompleteTextView spCaja = (AutoCompleteTextView)findViewById(R.id.txtPlaca);
		String where = "";
		String tipoVagon = Util.ValorConfig(this, "109");
		if(!tipoVagon.equals("")){
			where = " id_tipo IN("+tipoVagon+") AND (estId = 1) ";
		}
		// The wagon type filter applies only when its list is configured; otherwise the helper
		// receives an empty condition.
		Util.autocompConWhere2(spCaja, "Vehiculos", "_id", "placa", ReporteCosechaConTractores.this, where);

		spCaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				Cursor registro = (Cursor) parent.getItemAtPosition(position);
				// Only a pick from the suggestion list sets vagonId. Typing a plate without
				// choosing a suggestion leaves the previous id in place.
				vagonId =  registro.getString(registro.getColumnIndexOrThrow("_id"));
				Log.e("Vagon",vagonId);
			}



		});
				
		Spinner sItem = (Spinner) findViewById(R.id.spDestino);

		String query = "SELECT DISTINCT C._id _id, C.nmCliente AS nombre, 2 AS ordering "
				+ " FROM Clientes C "
				+ " WHERE (C.estId = 1 )  "
				+ " AND (C.activoRemision = 1 ) ";

		Util.rellenarSpinnerPorSqlInicioVacio(sItem, query, this);

		sItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Column 1 is nmCliente. The save and navigation checks test this name rather than
				// the id.
				destino = ((Cursor) parent.getItemAtPosition(position)).getString(0);
				nombreDestino = ((Cursor) parent.getItemAtPosition(position)).getString(1);
				System.out.println("Destino seleccionado: |"+destino+"|");

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				destino = null;
				nombreDestino="";
			}
		});
		
		
		String carId = Util.ValorConfig(this, "151");
		where = "";
		
		sql = "SELECT _id, traCodigo, traNombre FROM Trabajadores WHERE estId = 1";
		
		
		if (!carId.equals("")) {
			where = " AND carId IN(" + carId + ") ";
		}
		
		sql = sql +  where;
		ArrayList<String[]> listaTrab = Util.ejecutarSQL(this, sql, 3);
				
        ArrayList<Trabajador> listTrab = new ArrayList<Trabajador>();

        // Each row holds _id, traCodigo and traNombre in query order, and is mapped into a
        // Trabajador for the autocomplete adapter.
        for (int x = 0; x < listaTrab.size(); x++) {
        	listTrab.add(new Trabajador(listaTrab.get(x)[0], listaTrab.get(x)[1],
        			listaTrab.get(x)[2]));
        }

        AutoCompleteTextView cond = (AutoCompleteTextView) this.findViewById(R.id.txtConductor);

        cond.setAdapter(new TrabajadorAutocompAdapter(ReporteCosechaConTractores.this, R.layout.element_autocomp_row, listTrab));

		cond.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Trabajador trab = (Trabajador) parent.getItemAtPosition(position);

                // Stores the worker _id, not the displayed code. As with the wagon, it changes
                // only when a suggestion is picked.
                conductor = trab.get_id();               
                
                System.out.println("Conductor elegido: |"+conductor+"| |"+trab.getTraCodigo()+"| |"+trab.getTraNombre()+"|");
                
            }
        });	
		
		
		Spinner sPago = (Spinner) findViewById(R.id.spPago);
		
		String labores_viajesStr = Util.ValorConfig(ReporteCosechaConTractores.this ,"50");
		
		boolean validar = (labores_viajesStr.length() > 0) ? true : false;
		if (validar) {
			// Lists active Labores whose ids are in the configured list, headed by a "-Selección-"
			// entry.
			Util.rellenarSpinnerInicioVacioConNombre2(sPago, "Labores", "_id",
					"labNombre", ReporteCosechaConTractores.this,
					"_id in(" + labores_viajesStr + ") AND (estId = 1)", null, "-Selección-");

			sPago.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					
					// GuardarTiquete treats a null or "0" value here as no selection and then
					// falls back to oldLaborPago.
					laborPago = ((Cursor) parent.getItemAtPosition(position)).getString(0);				
					System.out.println("Labor pago elegida: |"+laborPago+"|");
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					laborPago = "";
				}
			});
		}
		
	}
	/**
	 * In wagon mode, looks up the plate of vagonId and shows it; an empty id or "0" leaves the
	 * field untouched. It runs after obtenerItems, so the plate follows the wagon stamped on the
	 * listed details.
	 */
	public void cargarVagonDetalleTemporal() {
		if(validarVagon.equals("Si")){
			if (!vagonId.equals("") && !vagonId.equals("0")) {
				ArrayList<String[]> lista = Util.ejecutarSQL(this,
						"SELECT _id, placa FROM Vehiculos WHERE _id = " + vagonId,
					 2);

				if (lista.size() > 0) {
						
					String[] registro = lista.get(0);

					String placa = registro[1];
					
					AutoCompleteTextView atv = (AutoCompleteTextView) this.findViewById(R.id.txtPlaca);
					atv.setText(placa);
					
				}

			}
		}
	}
	/**
	 * Returns 1 when the ticket row is marked procesado=1, and 0 otherwise, including when no row
	 * exists. The save, delete and edit paths use it to block changes to processed tickets.
	 */
	public int validarEdicionTiquete() {
		TextView textView = (TextView) this.findViewById(R.id.txtFecha);

		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

		String sql = "SELECT registro FROM TiqueteCosecha WHERE (registro="
				+ textView.getText().toString() + " ) AND (procesado=1) ";

		Log.e("Seguimiento", "Sql para editar " + sql);

		Cursor c = db.rawQuery(sql, null);

		boolean registro = false;

		if (c.moveToFirst()) {
			registro = true;
		}

		BBDD.DatabaseManager.getInstance().closeDatabase();

		c.close();

		if (registro == true) {
			return 1;
		} else {
			return 0;
		}

	}
    /**
     * Default adapter, null on hardware without Bluetooth; ValidarConexionBluetooth reports that
     * case with a toast.
     */
    BluetoothAdapter myBluetoothAdapter;

    //Inicializacion de clases
    ItemCosechaAdapter adapter;

    /**
     * MAC address of the chosen printer. It stays empty until a device is picked, and imprimirNew
     * does nothing while it is empty.
     */
    String PRINTER_MAC_ID ="";
    /**
     * Created during field initialization with this activity. The same instance serves every print
     * and is closed by menu.
     */
    PrintBluetooth printBT = new PrintBluetooth(this);
    /**
     * Configuration flag read in onCreate; "Si" adds QR images after the printed text.
     */
    String codigoQR;

    /**
     * Closes an open printer socket before leaving, then returns to the remissions list with
     * FLAG_ACTIVITY_CLEAR_TOP so this screen leaves the stack. A failure while closing is rethrown
     * as RuntimeException, and the navigation then does not happen.
     */
    public void menu(){
        if(printBT!=null) {
            if (printBT.mmSocket!=null) {
                if (printBT.mmSocket.isConnected()) {
                    try {
                        printBT.closeBT();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    printBT.finish();
                }
            }
        }

        Intent newIntent = new Intent();
        newIntent.setClass(ReporteCosechaConTractores.this, ListadoRemisionesActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
    }
	/**
	 * Lists bonded devices only, without starting discovery. The dialog is shown before the list
	 * is filled, and with no bonded device it is hidden again with a toast. Picking a device
	 * records its address, starts printing on a worker thread and hides the dialog.
	 */
	public void buscarBluetooth(String idRegistro) {
        if(ValidarConexionBluetooth()) {
            dialogDispo = new Dialog(ctx);
            dialogDispo.setContentView(R.layout.dispositivosvinculados);
            dialogDispo.setTitle("Listado equipos");

            scamView = (ListView)dialogDispo.findViewById(R.id.listViewdispo);
            scamView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
                    PRINTER_MAC_ID = btArray[n].getAddress();

                    imprimirNew(idRegistro);

                    dialogDispo.hide();
                }
            });

            dialogDispo.show();

            Set<BluetoothDevice> bluetoothDevices = myBluetoothAdapter.getBondedDevices();
            // Both arrays are sized from the same set and filled in one loop, which keeps names
            // and devices at matching indexes.
            String[] strings = new String[bluetoothDevices.size()];
            btArray = new BluetoothDevice[bluetoothDevices.size()];

            if (bluetoothDevices.size()>0){
                int index = 0;

                for (BluetoothDevice device : bluetoothDevices){

                    btArray[index] = device;
                    strings[index] = device.getName();
                    index++;
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, strings);
                scamView.setAdapter(arrayAdapter);
            }else{
                dialogDispo.hide();
                Toast.makeText(ctx, "No se encontraron dispositivos vinculados por Bluetooth", Toast.LENGTH_LONG).show();
            }
        }
	}
    /**
     * Returns true only when an adapter exists, it is enabled, and either the SDK is at or below
     * Android 11 (R) or BLUETOOTH_CONNECT is granted. In each other case it shows a toast and
     * returns false.
     */
    public boolean ValidarConexionBluetooth(){
        if (myBluetoothAdapter == null) {
            Toast.makeText(this,"Dispositivo No Compatible Con Bluetooth",Toast.LENGTH_LONG).show();
        }else {
            if (!myBluetoothAdapter.isEnabled()) {
                Toast.makeText(this, "El Bluetooth esta desactivado, es necesario activarlo para imprimir.", Toast.LENGTH_LONG).show();
            } else {
                if (myBluetoothAdapter.isEnabled()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        if (!enableBluetooth()) {
                            Toast.makeText(this, "Necesita otorgar el permiso para dispositivos cercanos.", Toast.LENGTH_LONG).show();
                        } else
                            return true;
                    } else {
                        return true;
                    }
                }

            }
        }
        return false;
    }
    /**
     * Only reports whether BLUETOOTH_CONNECT is granted; it turns nothing on.
     */
    public boolean enableBluetooth() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }
	/**
	 * Opens the detail editor for an existing line, identified by detalleTiquete and its lot code,
	 * with the same conductor, pay labor and wagon extras as a new detail. editable is 1 when the
	 * ticket is processed and 0 otherwise.
	 */
	public void EditDetalleCosecha(String detalleTiquete, String codLote) {
		Log.e("ValorDetalleToUpdate",detalleTiquete);
		TextView textView = (TextView) this.findViewById(R.id.txtFecha);
		
		Intent newIntent = new Intent(this,ReporteCosechaDetalleConTractores.class);
		
		newIntent.putExtra("numTiquete",textView.getText().toString());
		newIntent.putExtra("detTiquete", detalleTiquete);

        newIntent.putExtra("codLote", codLote);

        newIntent.putExtra("laborConductor", laborPago);
        newIntent.putExtra("conductor", conductor);
		newIntent.putExtra("vagonId", vagonId);
		
		int editable = validarEdicionTiquete();
		
		Log.e("Editable",editable+"");
		if(editable<=0){
			newIntent.putExtra("editable", 0);
		}else{
			newIntent.putExtra("editable", 1);
		}
		
		startActivityForResult(newIntent,1);
		
	}

	/**
	 * Request code 1 is used by the detail screens started here. Only RESULT_OK triggers a reload,
	 * so a cancelled detail leaves the list as it was.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				actualizarlistaCosecha();
			}
		}
	}
	
	/**
	 * Confirms before deleting; eliminarTiquete still enforces the processed and permission
	 * checks.
	 */
	public void EliminarCLick(View view) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Eliminar");
		builder.setMessage("¿Este seguro que quiere eliminar este tiquete?");

		builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.v("Seguimiento", "Confirmacion Aceptada.");
				eliminarTiquete();
				dialog.cancel();
			}
		});


		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.v("Seguimiento", "Confirmacion Cancelada.");
				dialog.cancel();
			}
		});

		builder.show();
	}
	/**
	 * Generic soft-delete. It builds UPDATE tabla SET campo=valor, sync=0 WHERE
	 * (campoCondicion=cambioCondicion) with the values pasted unquoted, and commits it alone.
	 * Example: ("TiqueteCosecha","eliminado","1","registro","125") sets eliminado=1 and sync=0
	 * where registro=125. Nothing runs unless element 3 of the module "106" permissions is
	 * positive.
	 */
	public void EliminarRegistroCosecha(String tabla,String campo,String valor_campo,String campoCondicion,String cambioCondicion) {
        String sqlUpdate ="";
        ArrayList<String> array_sqlUpdate = new ArrayList<String>();
        int[] permisos=Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
        if(permisos[3]>0){
            Log.v("Seguimiento","Iniciaremos la ACTUALIZACION del TIQUETE PARA ELIMINARLO");


            sqlUpdate = "UPDATE "+tabla+" SET "
                    +campo+"="+valor_campo+", sync=0  ";

            sqlUpdate += " WHERE ("+campoCondicion+"="+cambioCondicion+")";
            Log.v("Seguimiento","SQL PARA ACTUALIZAR: " + sqlUpdate);
            array_sqlUpdate.add(sqlUpdate);

            BBDD.commitPoolUpdate(array_sqlUpdate, this);

            array_sqlUpdate.clear();

            Log.v("Seguimiento","Finalizo la actualizacion con EXITO");
        }
	}
    /**
     * With an id, soft-deletes one line: its labor rows, the detail row and its RegistroTractores
     * rows, then unlinks its temporary harvest rows. With null, does the labor, tractor and unlink
     * steps for each detail found by registro_tiquete, a lookup with no eliminado filter. It then
     * soft-deletes all detail rows of the ticket. The delete permission is required, and the list
     * is reloaded at the end.
     */
    public void eliminarDetalleTiquete(String detalleId) {
        int[] permisos=Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);


        Log.v("Seguimiento","Se realizara la consulta");
        if(permisos[3]>0) {

            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

            if (detalleId != null) {
                this.EliminarRegistroCosecha("LaboresReportadasTemporal","eliminado","1","orden_cosecha_id",detalleId);
                this.EliminarRegistroCosecha("Detalle_Tiquete_Fruto","eliminado","1","idTable",detalleId);
                // Tractor records are matched through their tiquete column against the detail id.
                this.EliminarRegistroCosecha("RegistroTractores","eliminado","1","tiquete",detalleId);

                this.ActivarRegistroTemporalCosecha(detalleId);


            } else {
                TextView textView = (TextView) this.findViewById(R.id.txtFecha);

                String sql = "SELECT idTable "
                        + " FROM Detalle_Tiquete_Fruto "
                        + " WHERE (registro_tiquete= '" + textView.getText().toString() + "' )";

                if (db != null) { // Comenzamos con la transacción
                    db.beginTransaction(); // Realizamos la consulta
                    Cursor cc = db.rawQuery(sql, null);

                    if (cc.moveToFirst()) {
                        do {
                            this.EliminarRegistroCosecha("LaboresReportadasTemporal","eliminado","1","orden_cosecha_id",cc.getString(0));
                            this.EliminarRegistroCosecha("RegistroTractores","eliminado","1","tiquete",cc.getString(0));
                            this.ActivarRegistroTemporalCosecha(cc.getString(0));
                        } while (cc.moveToNext());

                    }
                    cc.close(); // Cerramos la conexión
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
                // Runs after the loop and marks every detail row under the ticket number in one
                // statement, whether or not it was already deleted.
                this.EliminarRegistroCosecha("Detalle_Tiquete_Fruto","eliminado","1","registro_tiquete",textView.getText().toString());
            }
            BBDD.DatabaseManager.getInstance().closeDatabase();

            actualizarlistaCosecha();
        }
    }
	/**
	 * Refuses processed tickets and users without the delete permission. Details go first and the
	 * header row after them. txtFecha is then cleared and eliminado set to 1, so CancelarCLick
	 * leaves directly.
	 */
	public void eliminarTiquete() {
		int[] permisosTiquete=Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);

		int valEdit = validarEdicionTiquete();
		
		if(valEdit<=0){
			if(permisosTiquete[3]>0){
				eliminarDetalleTiquete(null);

				TextView textView = (TextView) this.findViewById(R.id.txtFecha);

				this.EliminarRegistroCosecha("TiqueteCosecha","eliminado","1","registro",textView.getText().toString());

				actualizarlistaCosecha();
                textView.setText("");
                eliminado=1;
			}else{
				Toast.makeText(getApplicationContext(),
						"No tiene permisos para eliminar el registro", Toast.LENGTH_LONG)
						.show();
			}
		}else{
			Toast.makeText(getApplicationContext(),
					"Este tiquete no se puede eliminar porque ya esta procesado. ", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Saves with accion 1, which shows the PDF/print choice on success.
	 */
	public void GuardarCLick(View view) {
			this.Guardar(1);
	}

	/**
	 * Saves the header after only the racimos check in ValidarVariableSys, without Guardar's
	 * destination, detail and permission checks, then offers PDF or print.
	 */
	public void Impresion(View view) {
		TextView textView = (TextView) this.findViewById(R.id.txtFecha);
		if (ValidarVariableSys()) {
			GuardarTiquete();
			Toast.makeText(getApplicationContext(), "Se guardo con éxito la información.", Toast.LENGTH_LONG).show();
			validarAccion(textView.getText().toString());
		}
	}

	/**
	 * Returns true only when the header was saved. The checks run in order: vehicle (only when the
	 * vehicle fields are shown), destination and at least one listed detail. Then comes the update
	 * permission (element 2) for an existing ticket or the insert permission (element 1) for a new
	 * one, then ValidarVariableSys, then the wagon in wagon mode. Failed permission, racimos or
	 * wagon checks fall through to the final false.
	 */
	public boolean Guardar(int accion) {
		int[] permisosTiquete=Util.recuperarPermisosUsuario(this,"106",datosTrab[2]);
		Log.e("Tiquete","El numero es "+tiquete);
		TextView textView = (TextView) this.findViewById(R.id.txtFecha);

		// This branch differs from the else branch only in skipping the vehicle check, since the
		// vehicle field is hidden in this mode.
		if(validarCamposMostrar.equals("Si")){
			if(nombreDestino.equals("") || nombreDestino.equals(" -SELECCIONAR- ")){
				Toast.makeText(this, "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
				return false;
			}
			else{
				if(items.size() <1){
					Toast.makeText(getApplicationContext(), "Ingrese los trabajadores de cosecha ", Toast.LENGTH_LONG).show();
					return false;
				}else{

					if(Long.parseLong(tiquete) > 0){
						Log.e("Entra aca","Va a modificar el tiquete " + tiquete);
						if(permisosTiquete[2]>0){
							boolean validadVariables= ValidarVariableSys();

							if(validadVariables){

								if(validarVagon.equals("Si")){
									if(!vagonId.equals("")){
										GuardarTiquete();
										// In wagon mode the header is saved first, and then every
										// live detail line gets vehId = vagonId.
										actualizarVagonDetalle();

										if(accion==1){
											this.validarAccion(textView.getText().toString());
										}

										return true;
									}else{
										Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
									}
								}else{
									this.GuardarTiquete();

									if(accion==1){
										this.validarAccion(textView.getText().toString());
									}
									return true;
								}
							}
						}else{
							Toast.makeText(getApplicationContext(), "No tiene permisos para actualizar este registro", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Log.e("Entra aca","Registro de nuevo tiquete");
						if(permisosTiquete[1]>0){


							boolean validadVariables= ValidarVariableSys();
							if (validadVariables) {

								if(validarVagon.equals("Si")){
									if(!vagonId.equals("")){
										GuardarTiquete();
										actualizarVagonDetalle();

										if(accion==1){
											this.validarAccion(textView.getText().toString());
										}

										return true;
									}else{
										Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
									}
								}else{
									this.GuardarTiquete();

									if(accion==1){
										this.validarAccion(textView.getText().toString());
									}
									return true;
								}
							}
						}else
							Toast.makeText(getApplicationContext(), "No tiene permisos para insertar registros", Toast.LENGTH_LONG).show();
					}
				}
			}
		}else{
			if(vehId == null){
				Toast.makeText(getApplicationContext(), "Seleccione primero un Vehiculo ", Toast.LENGTH_LONG).show();
				return false;
			}
			if(nombreDestino.equals("") || nombreDestino.equals(" -SELECCIONAR- ")){
				Toast.makeText(this, "Debe seleccionar un Destino", Toast.LENGTH_LONG).show();
				return false;
			}
			else{
				if(items.size() <1){
					Toast.makeText(getApplicationContext(), "Ingrese los trabajadores de cosecha ", Toast.LENGTH_LONG).show();
					return false;
				}else{
					if(Long.parseLong(tiquete) > 0){
						Log.e("Entra aca","Va a modificar el tiquete " + tiquete);
						if(permisosTiquete[2]>0){
							boolean validadVariables= ValidarVariableSys();
							if (validadVariables) {

								if(validarVagon.equals("Si")){
									if(!vagonId.equals("")){
										GuardarTiquete();
										actualizarVagonDetalle();

										if(accion==1){
											this.validarAccion(textView.getText().toString());
										}

										return true;
									}else{
										Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
									}
								}else{
									this.GuardarTiquete();

									if(accion==1){
										this.validarAccion(textView.getText().toString());
									}
									return true;
								}
							}
						}else{
							Toast.makeText(getApplicationContext(), "No tiene permisos para actualizar este registro", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Log.e("Entra aca","Registro de nuevo tiquete");
						if(permisosTiquete[1]>0){

							boolean validadVariables= ValidarVariableSys();
							if (validadVariables) {

								if(validarVagon.equals("Si")){
									if(!vagonId.equals("")){
										GuardarTiquete();
										actualizarVagonDetalle();

										if(accion==1){
											this.validarAccion(textView.getText().toString());
										}

										return true;
									}else{
										Toast.makeText(getApplicationContext(), "Seleccione una caja/vagon", Toast.LENGTH_LONG).show();
									}
								}else{
									this.GuardarTiquete();

									if(accion==1){
										this.validarAccion(textView.getText().toString());
									}
									return true;
								}
							}
						}else
							Toast.makeText(getApplicationContext(), "No tiene permisos para insertar registros", Toast.LENGTH_LONG).show();
					}
				}
			}
		}

		return false;
	}
    /**
     * Cross-checks racimos between harvest labors for each live detail, driven by a JSON array
     * read from configuration. Without that setting, or when Util.CrearJsonDeString returns null,
     * it returns true. With no live details it shows a toast and still returns true. Otherwise it
     * returns false when any check fails. Each failure shows its own toast, so several can appear
     * for one call.
     */
    public boolean ValidarVariableSys() {

        Hashtable<String, String> toUpdate = new Hashtable<String, String>();

        String[] registro;
        String sqlConfig = "";
        sqlConfig = Util.ValorConfig(this, "127");

        if (!sqlConfig.equals("")) {
            TextView textView = (TextView) this.findViewById(R.id.txtFecha);
            JSONArray jsonArray = Util.CrearJsonDeString(sqlConfig);

            if (jsonArray != null) {

                String sqlTD = "SELECT _id ,idTable "
                        + "FROM Detalle_Tiquete_Fruto "
                        + "WHERE (registro_tiquete=" + textView.getText().toString()
                        + " ) and (eliminado IS NULL OR eliminado = 0) ";

                Log.v("Seguimiento", sqlTD);

                ArrayList<String[]> listaDet = Util.ejecutarSQL(this, sqlTD, 2);

                if (listaDet.size() > 0) {

                    boolean validate = true;

                    for (int x = 0; x < listaDet.size(); x++) {

                        registro = listaDet.get(x);

                        // toUpdate holds a single key that is overwritten for each detail; the
                        // value read back is this detail's idTable, used as orden_cosecha_id.
                        toUpdate.put("registro_tiquete_id", registro[1]);

                        String orden_cosecha_id = toUpdate
                                .get("registro_tiquete_id");

                        String labCorteId = Util.ValorConfig(this, "9");
                        // An empty corte setting becomes "0", so the IN list is never empty.
                        labCorteId = labCorteId.equals("") ? "0" : labCorteId;

                        String query = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal "
                                        + "WHERE (orden_cosecha_id="
                                        + orden_cosecha_id
                                        + " ) AND (labId IN("
                                        + labCorteId
                                        + " )) AND (eliminado IS NULL OR eliminado = 0) GROUP BY labId ";
                        Log.v("Seguimiento", "SQL CONSULTA LABOR 1: " + query);
                        ArrayList<String[]> listaLabor = Util.ejecutarSQL(this,
                                query, 2);

                        // Details with no corte rows are skipped. Only the first group, the first
                        // corte labId, serves as the reference, for example racimosCorte "40".
                        if (listaLabor.size() > 0) {

                            registro = listaLabor.get(0);

                            String racimosCorte = registro[1];
                            String labor2Id = "0";
                            String labor3Id = "0";

                            try {
                                //Labores 2 y 3 configuradas para la labor de corte
                                for (int y = 0; y < jsonArray.length(); y++) {

                                    jsonArray.getJSONObject(y);
                                    // Finds the entry whose lab1 equals the corte labId. The match
                                    // uses equals against the text read from SQLite, so lab1
                                    // matches only when the JSON stores it as a string. lab2 and
                                    // lab3 of the last matching entry are kept; with no match,
                                    // both stay "0".
                                    if (jsonArray.getJSONObject(y).get("lab1")
                                            .equals(listaLabor.get(0)[0])) {
                                        labor2Id = jsonArray.getJSONObject(y).get("lab2").toString();
                                        labor3Id = jsonArray.getJSONObject(y).get("lab3").toString();
                                    }

                                }

                                //Consultar labor 2
                                if (!labor2Id.equals("")) {
                                    query = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal "
                                            + "WHERE (orden_cosecha_id="
                                            + orden_cosecha_id
                                            + " ) AND (labId IN("
                                            + labor2Id
                                            + " )) AND (eliminado IS NULL OR eliminado = 0) GROUP BY labId ";
                                    Log.v("Seguimiento",
                                            "SQL CONSULTA LABOR 2: " + query);
                                    ArrayList<String[]> listaLabor2 = Util
                                            .ejecutarSQL(this, query, 2);
                                    if (listaLabor2.size() > 0) {
                                        registro = listaLabor2.get(0);

                                        String racimos2 = registro[1];


                                        // Compares float sums. Corte 40 against labor 2 at 38
                                        // fails and sets validate false; 40 against 40 passes.
                                        // When labor 2 has no rows, the check fails only if a
                                        // labor 2 id other than "0" was configured.
                                        if (Util.parseFloat(racimosCorte, this) != Util.parseFloat(racimos2,
                                                this)) {
                                            Toast.makeText(
                                                            this,
                                                            "La cantidad de racimos de la labor 2 no coinciden con la labor de corte.",
                                                            Toast.LENGTH_LONG).show();
                                            validate = false;
                                        }
                                    } else {
                                        if (!labor2Id.equals("0")) {
                                            Toast.makeText(
                                                            this,
                                                            "Falta ingresar información de labores cosecha 2",
                                                            Toast.LENGTH_LONG).show();
                                            validate = false;
                                        }
                                    }

                                }

                                //Consultar labor 3
                                if (!labor3Id.equals("")) {
                                    // For the third step the labor-2 ids are queried again. The
                                    // labId of the last returned group is looked up in the entry's
                                    // lab2-3 array to choose labor3Id, and an empty lab3 there is
                                    // read as "0".
                                    query = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal "
                                            + "WHERE (orden_cosecha_id="
                                            + orden_cosecha_id
                                            + " ) AND (labId IN("
                                            + labor2Id
                                            + " )) AND (eliminado IS NULL OR eliminado = 0) GROUP BY labId ";
                                    Log.v("Seguimiento",sqlTD);
                                    ArrayList<String[]> listaLabor3 = Util
                                            .ejecutarSQL(this, query, 2);
                                    if (listaLabor3.size() > 0) {

                                        for (int y = 0; y < listaLabor3.size(); y++) {
                                            registro = listaLabor3.get(y);
                                            labor2Id = registro[0];
                                        }
                                        for (int y = 0; y < jsonArray.length(); y++) {

                                            if (jsonArray.getJSONObject(y).get("lab1")
                                                    .equals(listaLabor.get(0)[0])) {

                                                JSONArray arreglo = (JSONArray) jsonArray.getJSONObject(y).get("lab2-3");

                                                for (int z = 0; z < arreglo.length(); z++) {
                                                    if (arreglo.getJSONObject(z).get("lab2").equals(labor2Id)) {
                                                        labor3Id = arreglo.getJSONObject(z).get("lab3").toString();
                                                        if (labor3Id.equals("")) {
                                                            labor3Id = "0";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A labor3Id of "0" means no third labor is required.
                                    // Otherwise its sum must equal the corte sum, and a missing
                                    // group fails with a toast.
                                    if (!labor3Id.equals("0")) {
                                        query = "SELECT labId, SUM(racimos) as racimos FROM LaboresReportadasTemporal "
                                                + "WHERE (orden_cosecha_id="
                                                + orden_cosecha_id
                                                + " ) AND (labId IN("
                                                + labor3Id
                                                + " )) AND (eliminado IS NULL OR eliminado = 0) GROUP BY labId ";
                                        Log.v("Seguimiento",
                                                "SQL CONSULTA LABOR 3: " + query);
                                        ArrayList<String[]> listaLabor3_2 = Util.ejecutarSQL(this, query, 2);
                                        if (listaLabor3_2.size() > 0 && !labor3Id.equals("0")) {
                                            registro = listaLabor3_2.get(0);
                                            String racimos3 = registro[1];
                                            if (Util.parseFloat(racimosCorte, this) != Util.parseFloat(racimos3, this)) {
                                                Toast.makeText(
                                                                this,
                                                                "La cantidad de racimos de la labor 3 no coinciden con la labor de corte.",
                                                                Toast.LENGTH_LONG).show();
                                                validate = false;
                                            }
                                        } else {
                                            Toast.makeText(
                                                            this,"Falta ingresar información de labores cosecha 3",
                                                            Toast.LENGTH_LONG).show();
                                            validate = false;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Util.CrearJsonDeString(toUpdate.toString());
                    return validate;
                } else {
                    Toast.makeText(
                                    this,
                                    "No Hay detalles Vinculados a esta remisión",
                                    Toast.LENGTH_LONG).show();
                }
            }
        }
        return true;
    }
    //Asigna el vagon seleccionado a todos los detalles vigentes del tiquete
	public void actualizarVagonDetalle() {

		// Each detail gets its own one-statement commit, because the list is cleared after every
		// commit. vagonId is pasted unquoted, and fechaUpdate with sync=0 queues the line for
		// upload.
		if(validarVagon.equals("Si")){
			String fobj = Util.fechaActual();

			ArrayList<String> array_sqlUpdate = new ArrayList<String>();
			ArrayList<String[]> listaDet;

			String sqlDetalle =  "";
			String[] registro;

			TextView textView = (TextView) this.findViewById(R.id.txtFecha);

			sqlDetalle = "SELECT DT._id "
					+ " FROM Detalle_Tiquete_Fruto AS DT ";
			sqlDetalle += " WHERE (DT.registro_tiquete = " + textView.getText().toString() + " ) AND (DT.eliminado IS NULL OR DT.eliminado=0) ";

			Log.e("SQL tiquete", sqlDetalle);
			listaDet = Util.ejecutarSQL(this, sqlDetalle, 1);


			if (listaDet.size()>0) {

				for(int x = 0; x < listaDet.size(); x++){

					registro = listaDet.get(x);

					sqlDetalle="UPDATE Detalle_Tiquete_Fruto SET vehId = " + vagonId + " , fechaUpdate ='"+ fobj +"',sync = 0 WHERE _id = " + registro[0];
					array_sqlUpdate.add(sqlDetalle);

					System.out.println("||||||||||||||||| ARRAYS A EJECUTAR");
					for (int y = 0; y < array_sqlUpdate.size(); y++) {
						System.out.println(array_sqlUpdate.get(y));
					}

					BBDD.commitPoolUpdate(array_sqlUpdate, this);

					array_sqlUpdate.clear();
				}
			}

		}

	}
	/**
	 * Writes the ticket header. Statements from guardarLaborCosecha come first and the header
	 * statement last, all passed to one commitPoolUpdate call. Nothing is committed when the
	 * ticket is processed. racimos is recomputed from the live detail lines on every save.
	 */
	public void GuardarTiquete() {

		TextView textView = (TextView) this.findViewById(R.id.txtFecha);

		int numRacimos = this.cantRacimos(textView.getText().toString());

		String fobj = Util.fechaActual();

		String fecha = mPickDate.getText().toString();


		int[] datosUser = Util.recuperarDatosUsuario(this);

		ArrayList<String> array_sqlInsert = new ArrayList<String>();

		String sqlTiquete = "";

		Log.v("Seguimiento", "Iniciaremos la insercion del TIQUETE");


		/*labPago ,  conductor */
		if (this.laborPago == null || this.laborPago.equals("0")) {
			// A null or "0" laborPago takes oldLaborPago when that is neither "0" nor empty, and
			// otherwise becomes empty. A null laborPago always ends empty, because the inner test
			// also requires it to be non-null.
			if ((this.laborPago != null) && (!(this.oldLaborPago.equals("0")))
					&& (!(this.oldLaborPago.equals("")))) {
				this.laborPago = this.oldLaborPago;
			} else {
				this.laborPago = "";
			}
		}

		System.out.println("Labor pago: |"+this.laborPago+"|");
		Log.e("Tiquete", "El numero es " + tiquete);

		// The header uses one of three forms. A ticket opened for editing is updated by its
		// original number, and a new ticket already saved once is updated by the displayed number.
		// A brand-new ticket is inserted with ppr_viaje 0 and id_materia_prima 1, using user data
		// index 0 as creator and index 1 as empId.
		if (Long.parseLong(tiquete) > 0) {
			Log.e("SQL", "Aca sql para actualizar ticket");
			sqlTiquete = "UPDATE TiqueteCosecha SET sync=0, "
					+ "racimos=" + numRacimos
					+ ", fecha_update='" + fobj
					+ "', vehId=" + vehId
					+ ", " +
					"  clienteId = " + destino
					+ ", conductorId = '" + this.conductor + "', labPago = '"
					+ this.laborPago + "', fecha = '" + fecha + "' " +
					"WHERE (registro=" + tiquete + ")";
		} else {
			Log.e("SQL", "Aca sql para guardar nuevo ticket");

			// True here means this new number was already inserted by an earlier save in this
			// session, so it is updated instead of inserted again.
			if (validarTiqueteNoExista()) {

				Log.e("SQL", "Aca sql para guardar ticket que no existe");
				sqlTiquete = "UPDATE TiqueteCosecha SET sync=0, "
						+ "racimos=" + numRacimos
						+ ", fecha_update='" + fobj
						+ "', vehId=" + vehId
						+ ", "+
						" clienteId = " + destino
						+ ", conductorId = '" + this.conductor + "', labPago = '"
						+ this.laborPago + "', fecha = '" + fecha + "' " +
						"WHERE (registro=" + textView.getText().toString() + ") and (eliminado IS NULL OR eliminado = 0)";

			} else {

				Log.e("SQL", "Aca sql para actualizar ticket x2");
				sqlTiquete = "INSERT OR REPLACE INTO TiqueteCosecha("
						+ "registro, fecha, racimos, ppr_viaje, fecha_creacion, "
						+ "fecha_update, supId_creacion, vehId, empId, id_materia_prima, "
						+ "clienteId, sync, conductorId, labPago) VALUES("
						+ textView.getText().toString() + ",'" + fecha + "'," +
						" " + numRacimos + ", 0, '" + fobj + "', '" + fobj + "', "
						+ datosUser[0] + ", " + vehId + ", " + datosUser[1]
						+ ", 1, " + destino + ", 0, '" + this.conductor + "','" + this.laborPago + "')";

			}
		}

		array_sqlInsert = this.guardarLaborCosecha(array_sqlInsert);
		Log.e("Seguimiento", "SQL PARA GUARDAR: " + sqlTiquete);
			int validarDetalles = validarEdicionTiquete();


			if(validarDetalles<=0){

				Log.e("Proceso","Se guardo el tiquete");
				array_sqlInsert.add(sqlTiquete);

				System.out.println("||||||||||||||||| ARRAYS A EJECUTAR");

				for (int y = 0; y < array_sqlInsert.size(); y++) {
					System.out.println(array_sqlInsert.get(y));
				}


				BBDD.commitPoolUpdate(array_sqlInsert, this);

				array_sqlInsert.clear();

			}else{
				Toast.makeText(getApplicationContext(),
						"Este tiquete no se puede Actualizar porque ya esta procesado. ", Toast.LENGTH_LONG)
						.show();

				Log.e("Seguimiento","NO SE REALIZO la insercion con EXITO");
			}
		}
    /**
     * Adds one labor statement per detail row for the conductor's pay labor and returns the same
     * list. Nothing is added unless laborPago and conductor both parse to positive integers; if
     * laborPago fails to parse, conductor is never parsed and traId stays 0. The DISTINCT covers
     * LR.supId, so a detail whose labor rows have two supervisors yields two rows and two
     * statements.
     */
    public ArrayList<String> guardarLaborCosecha(ArrayList<String> array_sqlInsert){
        System.out.println("GUARDAR LABOR COSECHA");
        String detId = "";
        String ecoId = "";
        String supId = "";
        String lotId = "";
        String racimos = "";
        String sqlInsert = "";

        TextView textView = (TextView)findViewById(R.id.txtFecha);

        String fecha = mPickDate.getText().toString();

        int labP = 0;
        int traId =0;

        try {
            labP = Integer.parseInt(laborPago)  ;
            traId = Integer.parseInt(conductor)  ;

        } catch ( Exception e ) {
            labP = 0;
        }

        System.out.println("Valir labor: "+labP+" Valor conductor: "+traId+" |"+laborPago+"|"+conductor+"|");
        System.out.println("Valores viejos, labor: |"+this.oldLaborPago+"| conductor: |"+this.oldConductor+"|");

        if(labP > 0  && traId > 0){

            ArrayList<String[]> lista;

            // ecoId comes from the conductor's worker record and is written into every statement
            // built below.
            ecoId =String.valueOf(Util.recuperarEcoIdTrabajador(conductor,this));

            oldLaborPago = (this.oldLaborPago == null)?"0":this.oldLaborPago;
            oldConductor = (this.oldConductor == null)?"0":this.oldConductor;

            //Actualizar los datos de labores
            String sqlTR = "SELECT DISTINCT DT.lotId, DT.registro_tiquete, L.lotCodigo, DT._id, " +
                    "DT.idTable, LR.supId, DT.racimos " +
                    "FROM Detalle_Tiquete_Fruto AS DT " +
                    "JOIN Lotes AS L ON DT.lotId = L.idTabla " +
                    "JOIN LaboresReportadasTemporal AS LR ON DT.idTable = LR.orden_cosecha_id " +
                    "WHERE (DT.registro_tiquete= " + textView.getText().toString() + ") AND (DT.eliminado IS NULL OR DT.eliminado=0) " +
                    "ORDER BY DT.idTable asc";

            Log.e("SQL tiquete detalles", sqlTR);
            lista = Util.ejecutarSQL(this, sqlTR, 7);

            if (lista.size()>0) {

                for(int x = 0; x < lista.size(); x++){


                    lotId = lista.get(x)[0];
                    detId = lista.get(x)[4];
                    supId = lista.get(x)[5];
                    racimos = lista.get(x)[6];

                    String sqlValidar = "SELECT L._id FROM LaboresReportadasTemporal AS L "+
                            " JOIN Trabajadores AS T ON L.traId= T._id " +
                            " JOIN Labores AS LB ON L.labId= LB._id " ;

                    sqlValidar += " JOIN Lotes AS LT ON L.lotId= LT.idTabla ";
                    sqlValidar += "WHERE (L.orden_cosecha_id= " + detId + " ) AND (L.traId="+oldConductor+") AND (LB._id in("+oldLaborPago+"))" +
                            " AND (L.eliminado IS NULL OR L.eliminado = 0) ";

                    sqlValidar += " AND (LT.idTabla = " + lotId + ") ";

                    System.out.println("SQL Validar: "+sqlValidar);

                    // Looks for the labor row written at the previous save, with the old conductor
                    // and old labor in the same lot. If none is found, a new row is inserted; if
                    // one is found, it is rewritten to the new values. Example: stored conductor 7
                    // and labor 3, now conductor 9: the row with traId 7 and labId 3 is updated to
                    // traId 9.
                    boolean validarRegistros = Util.validarRagistros(this, sqlValidar);

                    if (validarRegistros==false) {

                        sqlInsert = "INSERT OR REPLACE INTO LaboresReportadasTemporal("
                                + "orden_cosecha_id, ecoId, pdmtFecha, traId, labId, "
                                + "lotId, supId, racimos,pdmtJornales,uniProduc, sync"
                                + ") VALUES("
                                + detId + "," + ecoId + ", '"
                                + fecha + "', " + this.conductor + "," + laborPago + ","
                                + lotId + ", " + supId
                                + ", " + racimos + ", 1, 0, 0)";

                        System.out.println("Sql insert: "+sqlInsert);

                    } else {
                        sqlInsert = "UPDATE LaboresReportadasTemporal SET "
                                + "ecoId = "+ecoId+", "
                                + "pdmtFecha = '"+fecha+"', "
                                + "labId = " + laborPago + ", "
                                + "lotId = " + lotId+ ", "
                                + "supId = " + supId+ ", "
                                + "racimos = "+racimos+", "
                                + "actualizado = 1, sync = 0  ,pdmtJornales = 1,uniProduc = 0, "
                                + "traId = "+ conductor +" "
                                + "WHERE (orden_cosecha_id = " + detId + " ) AND (labId = "
                                +this.oldLaborPago+") AND (lotId = "+lotId+") "
                                + "AND (traId = "+oldConductor+")";
                        System.out.println("Sql update: "+sqlInsert);

                    }

                    array_sqlInsert.add(sqlInsert);


                }
                // Once statements exist, the current values become the stored ones, so the next
                // save in this session looks for the rows just written.
                this.oldLaborPago = this.laborPago;
                this.oldConductor = this.conductor;

            }
        }
        return array_sqlInsert;
    }
    /**
     * Sums racimos over the ticket's detail lines that are neither deleted nor flagged
     * actualizado. SUM yields a single row, so the loop body runs once.
     */
    public int cantRacimos(String tiquete){
        int cantRacimos = 0;

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT SUM(racimos) FROM Detalle_Tiquete_Fruto WHERE registro_tiquete="+tiquete
                + " AND (actualizado IS NULL OR actualizado = 0) AND (eliminado IS NULL OR eliminado = 0) ";
        Log.v("Seguimiento",sql);

        if (db != null) { // Comenzamos con la transacción
            db.beginTransaction(); // Realizamos la consulta
            Cursor c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    cantRacimos = c.getInt(0);
                } while (c.moveToNext());
            }
            c.close(); // Cerramos la conexión
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return cantRacimos;
    }

    /**
     * Prints on a new thread, which keeps the socket work off the UI thread. Looper.prepare lets
     * code on this thread create handlers or toasts, and Looper.loop keeps the thread alive
     * afterwards. The thread connects to PRINTER_MAC_ID and sends the remission text, then QR
     * images and two blank lines when enabled, and marks the ticket printed. If openBT returns
     * false, nothing is printed or marked. Any error closes the connection and is rethrown as
     * RuntimeException on this thread.
     */
    public void imprimirNew(String idRegistro){
        if (!PRINTER_MAC_ID.equals("")) {
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    printBT.printer_id = PRINTER_MAC_ID;
                    String impresion = Util.ContruirStringRemisionesParaImprimir(ctx, idRegistro);

                    try {
                        printBT.findBT();
                        if (printBT.openBT()) {

                            printBT.printText(impresion);

                            if (codigoQR.equals("Si")) {
                                JSONObject jsonQR = Util
                                        .crearJsonTiqueteImpresionRemision(ctx,
                                                idRegistro);
                                ArrayList<Bitmap> qrs = Util.crearQRs(ctx, jsonQR);

                                for (Bitmap bm : qrs) {
                                    printBT.printQrCode(bm);
                                }

                                printBT.printText("\n");
                                printBT.printText("\n");
                            }

                            updateTiquete(idRegistro);
                        }

                    } catch (JSONException e) {
                        try {
                            printBT.closeBT();
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            throw new RuntimeException(e2);
                        }
                    } catch (IOException e) {
                        try {
                            printBT.closeBT();
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            throw new RuntimeException(e2);
                        }
                    } catch (Exception e1) {
                        try {
                            printBT.closeBT();
                            throw new RuntimeException(e1);
                        } catch (IOException ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                    Looper.loop();
                }
            };

            thread.start();
        }
    }
	/**
	 * Yes prints and closes the dialog only when Bluetooth is ready; otherwise it requests
	 * permissions and leaves the dialog open.
	 */
	public void validarImpresion() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Imprimir");
		builder.setMessage("¿Desea imprimir el Tiquete?");

		builder.setPositiveButton("Si",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.v("Seguimiento", "Confirmacion Aceptada.");
				if(ValidarConexionBluetooth()){
                    ImprimirTiquete();
                    dialog.cancel();
                }
                else{
                    checkPermissions();
                }
			}
		});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.v("Seguimiento", "Confirmacion Cancelada.");
				dialog.cancel();
			}
		});

		builder.show();
	}
	/**
	 * Offers PDF or print for the given number. The PDF header text carries the user's element 1
	 * and the current time. A FileNotFoundException from PDF creation is rethrown.
	 */
	private void validarAccion(String tiquete) {
		CharSequence[] opciones = {"Generar Pdf", "Imprimir"};

		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setTitle("Elige una opción");
		builder.setItems(opciones, (dialog, opcionElegida) -> {
			if(opciones[opcionElegida].equals("Generar Pdf"))
			{

				try {
					pdfCreateRemision.crearPDF(ReporteCosechaConTractores.this,"PDF_SIGAIND","REMISION DE COSECHA" ,
							"REMISION DE COSECHA","CREADO POR "+
									datosTrab[1]+", DIA Y HORA "+Util.fechaActual(),tiquete);
				} catch (FileNotFoundException e) {
					throw new RuntimeException(e);
				}

			}
			else if(opciones[opcionElegida].equals("Imprimir"))
			{
				validarImpresion();
			}
		});
		builder.show();


	}

    /**
     * Builds the navigation drawer from the module "100" permissions and adapts the layout.
     * Without license "1", the print button is removed from drawer_layout_remision. Wagon mode
     * shows the wagon row, and the vehicle, conductor and labor rows are shown unless the hide
     * flag is "Si". It must run after onCreate has set the layout fields and both flags.
     */
    public void iniciarComponentes() {
        permisos = Util.recuperarPermisosUsuario(ReporteCosechaConTractores.this,
                "100", idTrabajador[2]);

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_cosecha);
        mDrawerList = (ListView) findViewById(R.id.navList);


        Util.NavigationDrawer(this, mDrawerList, permisos, this);

        String licencia = Util.recuperarLicencia(this);

        if (!licencia.equals("1")) {
            DrawerLayout toRemove = (DrawerLayout) findViewById(R.id.drawer_layout_remision);
            LinearLayout toRemove2 = (LinearLayout) findViewById(R.id.btnImprimirCosecha);
            toRemove.removeView(toRemove2);
        }

        if (validarVagon.equals("Si")) {
            layoutVagon.setVisibility(View.VISIBLE);
        }

        if (!validarCamposMostrar.equals("Si")) {
            layoutVehiculo.setVisibility(View.VISIBLE);
            layoutConductor.setVisibility(View.VISIBLE);
            layoutLabor.setVisibility(View.VISIBLE);

        } else {

            layoutVehiculo.setVisibility(View.GONE);
            layoutConductor.setVisibility(View.GONE);
            layoutLabor.setVisibility(View.GONE);

        }

    }
    /**
     * Starts the picker at today's date; updateDisplay, which onCreate calls next, writes the
     * button text.
     */
    public void iniciarDataPicker() {
        mPickDate = (Button) findViewById(R.id.btnPickDate);

        mPickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }
	/**
	 * Returning false for back without calling super keeps the default back handling from running.
	 * The screen is therefore left through CancelarCLick and menu, which apply the save and delete
	 * rules.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
    /**
     * Stores the picked date and rewrites the button text; monthOfYear is zero-based.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            updateDisplay();
        }
    };
    /**
     * Managed-dialog hook used by showDialog(DATE_DIALOG_ID); any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
        }
        return null;
    }
    /**
     * Writes year-month-day into the button, passing the zero-based month and the day through
     * Util.CalMes and Util.CalDia.
     */
    private void updateDisplay() {
        mPickDate.setText(new StringBuilder().append(mYear).append("-")
                .append(Util.CalMes(mMonth))
                .append("-").append(Util.CalDia(mDay)).append(""));
    }
	/**
	 * Restores the pickers from the stored ticket. Destination is always restored. Vehicle, pay
	 * labor and conductor are restored only outside wagon mode; in wagon mode the wagon comes from
	 * the first detail line. Util.PosicionDefaultSppiner runs the same query to position a
	 * spinner, and its return value becomes the field value. The date button is rebuilt from the
	 * stored fecha.
	 */
	@SuppressLint("SetTextI18n")
	public void posicionListas() {

		System.out.println("Entramos a posicion listas");

		Spinner sVehiculo = (Spinner)  this.findViewById(R.id.spVehiculo);
		Spinner sCliente = (Spinner)  this.findViewById(R.id.spDestino);
		AutoCompleteTextView sTrabajador = (AutoCompleteTextView)  this.findViewById(R.id.txtConductor);
		AutoCompleteTextView vagon = (AutoCompleteTextView)this.findViewById(R.id.txtPlaca);
		Spinner sLabor = (Spinner)  this.findViewById(R.id.spPago);

		String textoConsulta1 ="";
		textoConsulta1 = "SELECT T.vehId, V.placa FROM TiqueteCosecha T "+
				"LEFT JOIN Vehiculos AS V ON T.vehId= V._id ";

		textoConsulta1 = textoConsulta1 + "WHERE (T.registro=" + tiquete + ") ";

		//Posicion default vehiculo

		if(!validarVagon.equals("Si")){

			ArrayList<String[]> lista = Util.ejecutarSQL(this,textoConsulta1, 2);
			if (lista.size() > 0) {
				// An empty value, "0" or the text "null" all mean no vehicle is stored, and vehId
				// is then left unchanged.
				if (!lista.get(0)[0].equals("")
						&& !lista.get(0)[0].equals("0")
						&& !lista.get(0)[0].equals("null")) {

					vehId = Util.PosicionDefaultSppiner(sVehiculo, this,
							textoConsulta1);

					System.out.println("Vehiculo queda: |"+vehId+"|");
				}
			}
		}


		System.out.println("Vehiculo queda: |"+vehId+"|");

		String textoConsulta = "";
		textoConsulta = "SELECT T.clienteId, C.nmCliente FROM TiqueteCosecha T "+
				"LEFT JOIN Clientes AS C ON T.clienteId= C._id ";
		textoConsulta = textoConsulta + "WHERE (T.registro=" + tiquete + ") ";
		ArrayList<String[]> lista = Util.ejecutarSQL(this,textoConsulta, 2);

        if (lista.size() > 0) {
            if (!lista.get(0)[0].equals("")
                    && !lista.get(0)[0].equals("0")
                    && !lista.get(0)[0].equals("null")) {

                // Same empty/"0"/"null" rule as the vehicle; destino changes only when a client is
                // stored.
                destino = Util.PosicionDefaultSppiner(sCliente, this,
                        textoConsulta);

            }

        }

		System.out.println("Destino queda: |"+destino+"|");
		
		//Labor pago
		textoConsulta = "";
		textoConsulta = "SELECT T.labPago, L.labNombre FROM TiqueteCosecha T "+
				"LEFT JOIN Labores AS L ON T.labPago= L._id ";

		textoConsulta = textoConsulta + "WHERE (T.registro=" + tiquete + ") ";

		System.out.println("SQL RELLENAR SPINNER LABOR "+textoConsulta);

		if(!validarVagon.equals("Si")){
			lista = Util.ejecutarSQL(this,textoConsulta, 2);
			if (lista.size() > 0) {
				if (lista.get(0)[0] != null && !lista.get(0)[0].equals("")
						&& !lista.get(0)[0].equals("0")
						&& !lista.get(0)[0].equals("null")) {

					// laborPago and oldLaborPago take the same stored value. Until the user picks
					// another labor, guardarLaborCosecha therefore rewrites the existing labor
					// rows instead of inserting new ones.
					laborPago = Util.PosicionDefaultSppiner(sLabor, this,
							textoConsulta);

					oldLaborPago = Util.PosicionDefaultSppiner(sLabor, this,
							textoConsulta);

				}
			}
		}


		System.out.println("Valor para labor pago: |"+laborPago+"| y |"+oldLaborPago+"|");

		//Conductor
		textoConsulta = "";
		textoConsulta = "SELECT T.conductorId, TR.traCodigo, TR.traNombre FROM TiqueteCosecha T "+
				"LEFT JOIN Trabajadores AS TR ON T.conductorId= TR._id ";

		textoConsulta = textoConsulta + "WHERE (T.registro=" + tiquete + ") ";

		if(!validarVagon.equals("Si")){
			lista = Util.ejecutarSQL(this,textoConsulta, 3);
			// Reads the first row directly, so the ticket row must exist. conductor and
			// oldConductor start equal, for the same reason as the labor values.
			conductor = lista.get(0)[0];
			oldConductor = lista.get(0)[0];

			String codigo = lista.get(0)[1];
			String nombre = lista.get(0)[2];

			System.out.println("Valor para conductor: |"+conductor+"| y |"+oldConductor);
			if(codigo != null){
				sTrabajador.setText(codigo + " - " + nombre);
			}
		}

		



		//Vagon
		if(validarVagon.equals("Si")){
			textoConsulta = "";
			textoConsulta = "SELECT VH._id, VH.placa FROM Detalle_Tiquete_Fruto TD "+
					"LEFT JOIN TiqueteCosecha AS TF ON TF.registro= TD.registro_tiquete ";

			textoConsulta += ("LEFT JOIN Vehiculos AS VH ON VH._id= TD.vehId ");

			textoConsulta = textoConsulta + "WHERE (TF.registro=" + tiquete + ") ";

			lista = Util.ejecutarSQL(this,textoConsulta, 2);

			if (lista.size() > 0) {
				// Takes the wagon of the first detail line; actualizarVagonDetalle stamps one
				// wagon on all lines.
				vagonId = lista.get(0)[0];

				String placaVagon = lista.get(0)[1];


				System.out.println("Valor para vagon: |"+vagonId+"| y |"+placaVagon);
				if(placaVagon != null){
					vagon.setText(placaVagon);
				}
			}
		}
		// Expects a year-month-day fecha and joins its first three parts back with '-'.
		String[] arr_fecha = this.findfechaTiquete().split("-");

		if (arr_fecha.length > 0){
			mPickDate.setText(new StringBuilder().append(arr_fecha[0]).append("-").append(arr_fecha[1]).append("-").append(arr_fecha[2]).append(""));
		}

	}

    /**
     * Context menu for rows of the detail list, registered on lstLista in onCreate.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.popup_menu, menu);
    }
    /**
     * info.id, the row id reported by the list adapter, is the detail key passed to edit and
     * delete. The lot code comes from items at the same position, so items must match the
     * adapter's rows.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        switch (item.getItemId()) {
            case R.id.editar:

                String dato = String.valueOf(info.id);
                EditDetalleCosecha(dato,items.get(info.position).getLote());
                return true;
            case R.id.eliminar:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Eliminar");
                builder.setMessage("¿Este seguro que quiere eliminar el detalle del tiquete?");

                builder.setPositiveButton("Si",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // After the line is soft-deleted, the header is saved again so its
                                // racimos total drops, and then the list reloads.
                                String dato = String.valueOf(info.id);
                                eliminarDetalleTiquete(dato);
                                GuardarTiquete();
                                actualizarlistaCosecha();
                                Toast.makeText(getApplicationContext(),"Se elimino correctamente el registro",Toast.LENGTH_LONG).show();
                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Log.v("Seguimiento", "Confirmacion Cancelada.");
                                dialog.cancel();
                            }
                        });
                builder.show();
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
    /**
     * Order matters. cargarListas sets Ctx and installs the picker listeners first. The layout
     * references, datosTrab and the configuration flags are read before generarNumeroTiquete,
     * which for an existing ticket already loads details and positions the pickers.
     * iniciarComponentes runs last, because it needs idTrabajador and the layout fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_cosecha);
        // The ticket and added-items sections of the shared layout are hidden on this screen.
        for (int id : new int[]{R.id.layout_tiquete, R.id.listAgregados}) findViewById(id).setVisibility(View.GONE);

        this.cargarListas();
        this.iniciarDataPicker();
        this.updateDisplay();
        this.datosTrab = Util.recuperarDatosUsuario(this);
        this.lstLista = (ListView) this.findViewById(R.id.listViewLaboresCosecha);
        this.layoutVagon = (LinearLayout) this.findViewById(R.id.layout_vagon);
        this.layoutVehiculo = (LinearLayout) this.findViewById(R.id.layout_vehiculo);
        this.layoutConductor = (LinearLayout) this.findViewById(R.id.layout_conductor);
        this.layoutLabor = (LinearLayout) this.findViewById(R.id.layout_labor);

        this.validarVagon = Util.ValorConfig(this, "197");
        this.validarCamposMostrar = Util.ValorConfig(this, "198");
        this.codigoQR = Util.ValorConfig(this, "94");

        this.myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        this.generarNumeroTiquete();
        this.registerForContextMenu(lstLista);

        this.idTrabajador = Util.recuperarDatosUsuario(this);
        this.ctx = this;
        this.iniciarComponentes();


    }
    /**
     * Reads the required tiquete extra; a missing extra or a non-numeric value throws. A positive
     * number loads the existing ticket. Otherwise a new number is only displayed, and nothing is
     * stored until a save.
     */
    public void generarNumeroTiquete(){
        tiquete = this.getIntent().getExtras().getString("tiquete");
        TextView textView = (TextView)findViewById(R.id.txtFecha);

        boolean condicion = (Long.parseLong(tiquete) > 0)?true:false;

        if (condicion) {
            Log.e("Entra aca","El tiquete existe y es " + tiquete);
            textView.setText(tiquete);
            this.actualizarlistaCosecha();
            this.posicionListas();
        }
        else {
            //Numero nuevo: id del trabajador seguido de la fecha y hora actual sin separadores
            String[] spFecha = Util.fechaActual().split("-");
            // Expects fechaActual as "YYYY-MM-DD hh:mm:ss". The first split leaves "DD hh:mm:ss"
            // in the third part, so dia is YYMM followed by that text. Splitting on ':' and then
            // on the space removes the separators, giving YYMMDDhhmmss. With worker id 15, the
            // number is 15 followed by those twelve digits.
            String dia = spFecha[0].substring(2, 4) + spFecha[1] + spFecha[2];
            String[] spHora = dia.split(":");
            String hora = spHora[0] + spHora[1] + spHora[2];
            String[] spTiquete = hora.split(" ");
            hora = spTiquete[0] + spTiquete[1];
            textView.setText(Util.recuperarIdTrabajador(this) + hora.trim());
        }

    }

}
