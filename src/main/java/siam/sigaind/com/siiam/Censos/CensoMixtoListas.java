/*
 * Activity where a worker records pest and disease census entries for one lot and census number,
 * palm by palm, across three tabs: Plaga, Enfermedad and Registros. onCreate reads the lot and
 * census from the intent and derives tipocultivo from the Lotes table before spinners, components
 * and drawer are built, because their queries and labels depend on it. Choosing a pest, or a
 * disease that needs counts, draws one numeric row per state into the shared editTexts list. The
 * save handlers walk those rows, run duplicate, palm and GPS checks, and queue INSERT OR REPLACE
 * statements through commitPoolUpdate. A bound GPSTracker service refreshes the shared lat and lon
 * strings every four seconds, and saved records can be listed, edited, soft-deleted or exported to
 * PDF.
 */
package siam.sigaind.com.siiam.Censos;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static siam.sigaind.com.siiam.Database.BBDD.commitPoolUpdate;
import static siam.sigaind.com.siiam.Database.BBDD.reiniciarTabla;
import static siam.sigaind.com.siiam.General.Util.ejecutarSQL;
import static siam.sigaind.com.siiam.General.Util.fechaActual;
import static siam.sigaind.com.siiam.General.Util.parseInt;
import static siam.sigaind.com.siiam.General.Util.rellenarSpinnerPorSql;
import static siam.sigaind.com.siiam.General.Util.rellenarSpinnerPorSqlInicioVacio;
import static siam.sigaind.com.siiam.General.Util.rellenarSpinnerPorSqlInicioVacioOrderBy;
import static siam.sigaind.com.siiam.General.Util.validarRagistros;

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
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreate;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class CensoMixtoListas extends AppCompatActivity {

    /**
     * Selected ids are kept as strings so they can be spliced straight into SQL. idPlaga and idEnf
     * come from column 0 of the spinner cursors. idEstado comes from the single disease-state
     * spinner or the edit dialog. null means nothing has been selected yet, and a value of
     * "-SELECCIONAR-" is rewritten to "0" before it is written.
     */
    public String idPlaga = null, idEstado=null, idEnf= null, estEnf = null;
    /**
     * Rows shown in the Registros list. actualizarInforme replaces this list with a fresh result
     * of obtenerCensos, and its long-press delete removes the pressed position from it.
     */
    ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    ItemCompraAdapter adapter;
    private Context context = this;
    /**
     * nombreAuxiliar holds the photo file name while the camera is open; it becomes nomFoto only
     * on RESULT_OK for request 50. tipocultivo is the lot's crop type from findtipocultivo. The
     * value "2" renames palm labels to station, hides the track button and keeps the palm field
     * filled after a save.
     */
    private String nombreAuxiliar = "", tipocultivo;
    /**
     * Photo file name attached to the next saved record. Every insert writes it into nomFoto and
     * then resets it to empty, so one capture goes with exactly one record.
     */
    public String nomFoto = "";
    /**
     * Latest coordinates as strings, written by Distance on the UI thread. "0" (initial value, and
     * after ObtenerPosicion) and "0.0" (no fix) are both treated by the save handlers as having no
     * coordinates. lon is stored in column x and lat in column y.
     */
    public String lat = "0", lon = "0";
    /**
     * Leaf chosen in the pest tab's hoja spinner. "-SELECCIONAR-" becomes "0" before SQL, and
     * onNothingSelected leaves it empty.
     */
    String hoja = "0";
    /**
     * Static context used by the spinner and ejecutarSQL helpers. cargarListas and abrirRegistro
     * point it at the current activity.
     */
    protected static Context Ctx;
    private Spinner spnInstar;
    private String[] datos ={"---- SELECCIONAR ----", "1" , "2", "3", "4", "5", "6", "7", "8", "9",
            "10" , "11", "12", "13", "14", "15"};
    /**
     * Quantity written by the single-state disease insert. validarTipoEnfermedad resets it to "0"
     * whenever the chosen disease does not need per-state counts.
     */
    private String cantidad ="0";

    /**
     * True when the current disease's censarCatidad column is 1. It keeps its previous value when
     * validarTipoEnfermedad finds no matching row.
     */
    private boolean reqCanti = false;
    private LinearLayout linearLayout, linearLayoutEstado;
    /**
     * Numeric inputs of the dynamically drawn state rows. listarEstados and
     * listarEstadosEnfermedad both clear this list before drawing. It therefore holds only the
     * rows of whichever list was drawn last, and both save loops iterate over that set.
     */
    private List<EditText> editTexts;
    private TableLayout tabla;
    public String nomLote ="";
    /**
     * Lot id from the intent extras, passed to the line/palm combination check. It stays "0" when
     * the intent carries no extras.
     */
    private String loteId ="0";
    /**
     * idTrabajador comes from Util.recuperarDatosUsuario. Index 0 is used as the worker id for
     * tracking and for the PDF footer; index 2 is used for permission lookups. permisos is filled
     * in iniciarComponentes and then handed to the navigation drawer.
     */
    int[] idTrabajador, permisos;
    private TextView txtLat, txtLon, lblpres;
    /**
     * Timer that polls the GPS service every four seconds. It is created in initLook and cancelled
     * in onStop.
     */
    private Timer timer;
    public static LocationManager lm;
    public static MyLocationListener mlocListener;
    private ListView mDrawerList;
    /**
     * Shared lock, so Distance and DistanceGps, both driven by the timer thread, read the service
     * coordinates one at a time.
     */
    private static Object insLock = new Object();
    private ImageButton btnPdf;
    /**
     * This instance is used only for its class when onStart builds the bind intent. The live bound
     * service arrives in gpsDatos.
     */
    private GPSTracker gps;
    /**
     * Bound GPSTracker service, set in onServiceConnected. Distance and DistanceGps read its
     * coordinates, so they are only started after the binding completes.
     */
    GPSTracker gpsDatos;
    /**
     * Whether the service is bound. It is set on connect and cleared on disconnect and in onStop.
     */
    boolean mBound = false;
    /**
     * Absolute path of the file the camera app is asked to write.
     */
    public String path;

    Intent mServiceIntentGps;


    /**
     * Last known state of the GPS provider. validarGPSActivo updates it and keeps the previous
     * value if the provider query throws.
     */
    boolean gps_enabled = false;

    @Override
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_censo_mixto_listas);

        /// Creación y configuración del ActionBar
        ActionBar ab = getSupportActionBar();
        // Throws a NullPointerException if the theme supplies no support action bar, before
        // Util.actionBar tries to configure it.
        Objects.requireNonNull(ab);
        /// Creación y configuración del ActionBar
        Util.actionBar(ab, "Censo Enfermedad/Plagas", false);

        // The GPSTracker created here is only needed so onStart can build an intent for its class.
        if (gps == null){
            gps = new GPSTracker();

        }

        // Sets up the TabHost and its three tabs before any tab content is looked up or filled.
        crearTabs();

        // recuperar los datos enviados desde la otra tuvista (el modulo)
        recuperarValores();
        // recuperarValores must run first. It sets tipocultivo, which the spinner queries in
        // cargarListas splice into SQL and which iniciarComponentes compares.
        cargarListas();
        tabla = findViewById(R.id.tableRegistrosCenso);
        linearLayout = findViewById(R.id.linearLayout);
        linearLayoutEstado = findViewById(R.id.linearLayoutEstado);
        // Starts empty; listarEstados and listarEstadosEnfermedad fill it as state rows are drawn.
        editTexts = new ArrayList<>();

        txtLat = findViewById(R.id.mostrarLatitud);
        txtLon= findViewById(R.id.mostrarLongitud);
        lblpres= findViewById(R.id.mostrarPrecision);


        // Asks for location permission when it is missing; the boolean result is not used here.
        // Coordinates themselves start flowing once the service binds in onStart.
        validarPermisosGPS();
        btnPdf = findViewById(R.id.imgbtn_pdf);
        btnPdf.setOnClickListener(view -> {

            // On API 31 and above, the PDF choice is offered without checking storage permission.
            // On older versions READ_EXTERNAL_STORAGE must already be granted; otherwise
            // PermissionsStorage requests it and the user has to tap the button again.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                AlertDialog.Builder d = new AlertDialog.Builder(CensoMixtoListas.this);//Confirmación
                d.setTitle("Crear Pdf");
                d.setMessage("¿Desea crear el pdf?");
                // The neutral button builds the pest PDF and the negative button builds the
                // disease PDF. The positive "No" only closes the dialog. A FileNotFoundException
                // from either builder is turned into a toast.
                d.setNeutralButton("Plagas", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.i("Seguimiento", "Plagas.");
                        try {
                            crearPdfFormPlagas();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(CensoMixtoListas.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                d.setNegativeButton("Enfermedades", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.i("Seguimiento", "Enfermedades.");
                        try {
                            crearPdfFormEnfermedades();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(CensoMixtoListas.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                d.setPositiveButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialogInterface.cancel();
                    }
                });
                d.show();
            } else {
                if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder d = new AlertDialog.Builder(CensoMixtoListas.this);//Confirmación
                    d.setTitle("Crear Pdf");
                    d.setMessage("¿Desea crear el pdf?");
                    d.setNeutralButton("Plagas", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.i("Seguimiento", "Plagas.");
                            try {
                                crearPdfFormPlagas();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(CensoMixtoListas.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                    d.setNegativeButton("Enfermedades", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.i("Seguimiento", "Enfermedades.");
                            try {
                                crearPdfFormEnfermedades();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(CensoMixtoListas.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                    d.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.i("Seguimiento", "Confirmación Cancelada.");
                            dialogInterface.cancel();
                        }
                    });
                    d.show();
                } else {
                    PermissionsStorage();
                }
            }
        });


        // validacion de datos del trabajador.
        idTrabajador = Util.recuperarDatosUsuario(this);
        // iniciar la visibilidad de los componentes.
        iniciarComponentes();

        // verifica si requiere reporte en lote.
        exigirReporteEnLote();
        // menu de opciones que colapsa.
        Util.NavigationDrawer(this, mDrawerList, permisos, this);

    }

    /**
     * Requests read and write storage with request code 100. The same code is used by the location
     * and camera requests, and onRequestPermissionsResult does not tell them apart.
     */
    private void PermissionsStorage(){
        int permissionRead = ContextCompat.checkSelfPermission(this,
                READ_EXTERNAL_STORAGE);
        if (permissionRead != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, 100);
        }
    }

    //permisos de almacenamiento
    private static String[] PERMISSIONS_STORAGE = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
    };

    // funcion para obtener la locacion en tiempo real.
    public void validarGps(){
        // Reads the bound service's coordinates once, and only when fine location is granted.
        // Distance assumes gpsDatos is already bound, which holds because this runs from
        // onServiceConnected.
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Distance();
        }
    }

    // solicitar el permiso de ubicacion explicando su uso.
    private boolean validarPermisosGPS() {
        // Returns true when fine location is already granted. Otherwise both branches show the
        // same cancelable explanation dialog, and only its Yes button requests fine plus
        // background location under code 100. The method returns false at once, without waiting
        // for the user's answer.
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Alerta uso datos de ubicación");
                builder.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(16)
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(CensoMixtoListas.this,
                                new String[]{ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION}, 100);
                    }
                });
                builder.create().show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Alerta uso datos de ubicación");
                builder.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(16)
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(CensoMixtoListas.this,
                                new String[]{ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION}, 100);
                    }
                });
                builder.create().show();
            }
            return false;
        }
        return true;
    }

    // método para verificar que el GPS este activo.
    public Boolean validarGPSActivo() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Failures of isProviderEnabled are swallowed, leaving gps_enabled at its previous
            // value, which is false on a fresh activity.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        // Util.OnGPS decides whether GPS is required at all. When it returns false, the method
        // returns true without checking the provider.
        boolean opcionesGPS = Util.OnGPS(this);

        if (opcionesGPS) {
            // notify user
            if (!gps_enabled) {
                // GPS is required but switched off: a dialog explains this and the method returns
                // false. The dialog's Aceptar button only runs validarPermisos, which checks
                // camera and image permissions, not location.
                final androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
                dialog.setMessage("GPS deshabilitado, para poder capturar los datos de posicionamiento debe habilitarlo.");
                dialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        validarPermisos();
                    }
                });
                final androidx.appcompat.app.AlertDialog alert = dialog.create();
                alert.show();
                return false;
            }
            // GPS is required and enabled: camera and image permissions are checked as a side
            // effect, and the result is true.
            validarPermisos();
        }
        return true;
    }

    // guardar los datos del censo de enfermedades
    public void insertarRegistroEnfermedad(String idEen, EditText n) {
        // Used by the per-state disease loop. idEen is the state id parsed from the row's tag, and
        // n is that row's count field.
        TextView lote = findViewById(R.id.Rcmxtlte);
        EditText linea = findViewById(R.id.Rcmxtlne2);
        EditText palma = findViewById(R.id.Rcmxtpme2);
        TextView idCra = findViewById(R.id.Rcmxtcnsto);
        EditText observacion = findViewById(R.id.Rcmxtoe2);
        String fechaActual = fechaActual();
        int trabajador = Util.recuperarIdTrabajador(this);
        // Cadastral code built from lot, line and palm, stored in column a11010601.
        String codigo = Util.codCatastralPalma(lote.getText().toString(),
                linea.getText().toString(),
                palma.getText().toString());

        // A placeholder selection is stored as disease 0.
        if (idEnf.equals("-SELECCIONAR-")) {
            idEnf = "0";
        }


        ArrayList<String> registros = new ArrayList<String>();

        // INSERT OR REPLACE overwrites an existing row on a unique-key conflict instead of
        // failing. sync=0 with erroSync '-' marks the row as pending upload, and eliminado=0 keeps
        // it visible to every list query here.
        String sql = "INSERT OR REPLACE INTO CensoEnfermedad(consecutivo, cenFecha, " +
                "lotId, linea, palma, traId, enfId, eenId, cenObservacion, " +
                " a11010601, nomFoto, sync, erroSync, eliminado, cantidad,x,y) ";
        sql = sql + " VALUES(" + idCra.getText() + ",'" + fechaActual + "', " + lote.getText() + ", " + linea.getText() +
                ", ";
        // Observation text is quoted through sqlEscapeString. The count comes unquoted from n, and
        // coordinates are stored as quoted text with x = lon and y = lat.
        sql += palma.getText()
                + ", " +
                trabajador + ", " +
                idEnf + ", " +
                idEen + ", " +
                DatabaseUtils.sqlEscapeString(observacion.getText().toString()) +
                ", '" +
                codigo + "', '" +
                nomFoto + "', 0, '-', 0, "+
                n.getText() + ", '"+
                lon+"','"+lat+"')";

        Log.i("Seguimiento", "SQL: " + sql);
        registros.add(sql);
        // The single statement goes through the shared commit helper, the same path every insert
        // and update in this class uses.
        commitPoolUpdate(registros, CensoMixtoListas.this);

        registros.clear();
        // Clears the count so the row cannot be saved twice. The palm is cleared unless the crop
        // type is "2", in which case the station value stays for the next entry.
        n.setText("");
        observacion.setText("");
        if (!tipocultivo.equals("2")){
            palma.setText("");

        }
        // Clearing both names means the photo belongs to this one record only.
        nomFoto = "";
        nombreAuxiliar = "";
        Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
    }
    // validar que no exista un registro igual.
    public boolean validarDatosRepetidosEnfermedad(String n) {

        // Returns the result of validarRagistros for live rows matching the same census, lot,
        // line, palm, disease and state. Callers treat true as a duplicate and skip the insert.
        TextView lote = findViewById(R.id.Rcmxtlte);
        EditText linea = findViewById(R.id.Rcmxtlne2);
        EditText palma = findViewById(R.id.Rcmxtpme2);
        TextView consecutivo = findViewById(R.id.Rcmxtcnsto);

        String sql = " SELECT * FROM CensoEnfermedad WHERE (consecutivo= " + consecutivo.getText() + ") AND (lotId=" + lote.getText() + ") ";

        sql += "AND (linea=" + linea.getText() +
                ")" + " AND (palma=" + palma.getText() + ")" +
                " AND (eliminado=0)" +
                " AND (enfId =" + idEnf + ")" +
                " AND (eenId = " + n + ") ";

        Log.i("Seguimiento", "SQL: " + sql);

        return validarRagistros(this,sql);
    }

    /**
     * Same check without the state, used in single-state mode. Any live record of this disease on
     * the palm counts as a duplicate, whatever its state.
     */
    public boolean validarDatosRepetidosEnfermedad() {

        TextView lote = findViewById(R.id.Rcmxtlte);
        EditText linea = findViewById(R.id.Rcmxtlne2);
        EditText palma = findViewById(R.id.Rcmxtpme2);
        TextView consecutivo = findViewById(R.id.Rcmxtcnsto);

        String sql = " SELECT * FROM CensoEnfermedad WHERE (consecutivo= " + consecutivo.getText() + ") AND (lotId=" + lote.getText() + ") ";

        sql += "AND (linea=" + linea.getText() +
                ")" + " AND (palma=" + palma.getText() + ")" +
                " AND (eliminado=0)" +
                " AND (enfId =" + idEnf + ")";

        Log.i("Seguimiento", "SQL: " + sql);
        return validarRagistros(this,sql);
    }
    // metodo para insertar un unico registro a la tabla censo enfermedades
    public void insertarRegistroEnfermedad() {
        // Single-state disease insert, used when the disease does not need per-state counts. The
        // state comes from the spinner's idEstado and the count from the cantidad field.
        TextView lote = findViewById(R.id.Rcmxtlte);
        EditText linea = findViewById(R.id.Rcmxtlne2);
        EditText palma = findViewById(R.id.Rcmxtpme2);
        TextView idCra = findViewById(R.id.Rcmxtcnsto);
        EditText observacion = findViewById(R.id.Rcmxtoe2);
        EditText cantidad = findViewById(R.id.Rcmxtcant);
        String fechaActual = fechaActual();
        int trabajador = Util.recuperarIdTrabajador(this);
        String codigo = Util.codCatastralPalma(lote.getText().toString(),
                linea.getText().toString(),
                palma.getText().toString());

        // Both placeholder ids, disease and state, are stored as 0.
        if (idEnf.equals("-SELECCIONAR-")) {
            idEnf = "0";
        }

        if (idEstado.equals("-SELECCIONAR-")) {
            idEstado = "0";
        }

        ArrayList<String> registros = new ArrayList<String>();
        String sql = "INSERT OR REPLACE INTO CensoEnfermedad(consecutivo, cenFecha, " +
                "lotId, linea, palma, traId, enfId, eenId, cenObservacion, " +
                " a11010601, nomFoto, sync, erroSync, eliminado, cantidad,x,y) ";
        sql = sql + " VALUES(" + idCra.getText() + ",'" + fechaActual + "', " + lote.getText() + ", " + linea.getText() +
                ", ";
        // this.cantidad is the String field, not the local EditText named cantidad declared above.
        sql += palma.getText() + ", " + trabajador + ", " +idEnf + ", " +idEstado + ", " +
                DatabaseUtils.sqlEscapeString(observacion.getText().toString()) + ", '" + codigo +  "', '" + nomFoto + "', 0, '-',"+
                " 0, " + this.cantidad + ","+
                " '"+lon+"','"+lat+"')";
        Log.i("Seguimiento", "SQL: " + sql);
        registros.add(sql);
        commitPoolUpdate(registros, CensoMixtoListas.this);

        registros.clear();
        // The disease observation is cleared, and so is the palm except for crop type "2", ready
        // for the next palm.
        observacion.setText("");
        if (!tipocultivo.equals("2")){
            palma.setText("");

        }
        nomFoto = "";
        nombreAuxiliar = "";
        Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
    }

    //boton para ir a la ventana del teclado letras y colocar observaciones.
    public void tecladoClick(View v){
        // Opens the letters keyboard for the pest observation, starting from its current text.
        // Request 10 returns the edited text, and onActivityResult writes it back into the view
        // whose id travelled as idCampo.
        TextView tex =  findViewById(R.id.Rcmxtoep);
        Intent intent = new Intent(this, TecladoLetras.class);
        intent.putExtra("idCampo", R.id.Rcmxtoep);
        intent.putExtra("texto", tex.getText().toString());
        startActivityForResult(intent, 10);
    }
    // metodo para ir a la ventana del teclado numerico y colocar el numero de la linea
    public void tecladoLineaCick(View v){
        // Numeric keyboard for the pest line. It starts from an empty text rather than the current
        // line, with flotante set to false.
        TextView tex =  findViewById(R.id.Rcmxtlne);
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.Rcmxtlne);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);
    }
    // metodo para ir a la ventana del teclado numerico y colocar el numero de la palma
    public void tecladoPalmaCick(View v) {
        TextView tex =  findViewById(R.id.Rcmxtpme);
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.Rcmxtpme);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);
    }
    // sumar una unidad a la linea
    public void sumLineaCick(View v){
        // Mode 1 of ModificarValorCampo adds one. The matching rest methods use mode 2, which
        // stops at 0.
        TextView tex =  findViewById(R.id.Rcmxtlne);
        ModificarValorCampo(tex,1);
    }
    // restar una unidad a la linea
    public void restLineaCick(View v){
        TextView tex =  findViewById(R.id.Rcmxtlne);
        ModificarValorCampo(tex,2);
    }
    // sumar una unidad a la palma
    public void sumPalmaCick(View v){
        TextView tex =  findViewById(R.id.Rcmxtpme);
        ModificarValorCampo(tex,1);
    }
    // restar una unidad a la palma
    public void restPalmaCick(View v){
        TextView tex =  findViewById(R.id.Rcmxtpme);
        ModificarValorCampo(tex,2);
    }

    // metodo para ir a la ventana del teclado numerico y colocar el numero de la cantidad realizada
    public void tecladoCantidadCick(View v){
        // Unlike line and palm, the quantity keyboard starts from the field's current text.
        TextView tex =  findViewById(R.id.Rcmxte);
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.Rcmxte);
        intent.putExtra("texto", tex.getText().toString());
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);
    }
    // sumar una unidad a la cantidad
    public void sumCantidadCick(View v){
        TextView tex =  findViewById(R.id.Rcmxte);
        ModificarValorCampo(tex,1);
    }
    // restar una unidad a la Cantidad
    public void restCantidadCick(View v){
        TextView tex =  findViewById(R.id.Rcmxte);
        ModificarValorCampo(tex,2);
    }

    // metodo para ir a la ventana del teclado numerico y colocar el numero de la linea
    public void tecladoLineaEnfCick(View v){
        // The disease tab's line and palm keyboards target Rcmxtlne2 and Rcmxtpme2, so results
        // land only in the disease fields.
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.Rcmxtlne2);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);
    }

    // metodo para ir a la ventana del teclado numerico y colocar el numero de la palma
    public void tecladoPalmaEnfCick(View v) {
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.Rcmxtpme2);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);
    }
    // sumar una unidad a la linea
    public void sumLineaEnfCick(View v){
        TextView tex =  findViewById(R.id.Rcmxtlne2);
        ModificarValorCampo(tex,1);
    }
    // restar una unidad a la linea
    public void restLineaEnfCick(View v){
        TextView tex =  findViewById(R.id.Rcmxtlne2);
        ModificarValorCampo(tex,2);
    }
    // sumar una unidad a la palma
    public void sumPalmaEnfCick(View v){
        TextView tex =  findViewById(R.id.Rcmxtpme2);
        ModificarValorCampo(tex,1);
    }
    // restar una unidad a la palma
    public void restPalmaEnfCick(View v){
        TextView tex =  findViewById(R.id.Rcmxtpme2);
        ModificarValorCampo(tex,2);
    }
    //boton para ir a la ventana del teclado letras y colocar observaciones.
    public void tecladoObserEnferClick(View v){
        // Letters keyboard for the disease observation field Rcmxtoe2, which
        // insertarRegistroEnfermedad escapes and stores.
        TextView tex =  findViewById(R.id.Rcmxtoe2);
        Intent intent = new Intent(this, TecladoLetras.class);
        intent.putExtra("idCampo", R.id.Rcmxtoe2);
        intent.putExtra("texto", tex.getText().toString());
        startActivityForResult(intent, 10);
    }
    // guardar los datos del formulario mediante el teclado
    public void guardarCensoEnfermedadClick(View v) {

        // Save handler for the disease tab. validarTipoEnfermedad picks the mode: false saves one
        // record from the state spinner and the cantidad field, true saves one record per filled
        // state row.
        EditText lineaEnf = findViewById(R.id.Rcmxtlne2);
        EditText palmaEnf = findViewById(R.id.Rcmxtpme2);
        TextView idLote = findViewById(R.id.Rcmxtlte);


        // Single-state mode needs a chosen state other than "0", plus line and palm. idEstado
        // stays null until the state spinner reports a selection.
        if (validarTipoEnfermedad() == false){
            if (idEstado != null && !idEstado.equals("0") &&
                    !lineaEnf.getText().toString().equals("") &&
                    !palmaEnf.getText().toString().equals("")) {

                // When config value 188 is "Si", the line/palm combination must exist in the lot.
                // Any other value skips that check.
                String validarPermiso = Util.ValorConfig(this, "188");

                boolean existenciaCombinacionLinPal = false;
                if (validarPermiso.equals("Si")){
                    existenciaCombinacionLinPal = Util.validarExistenciaLinePalma(this, loteId, lineaEnf, palmaEnf, nomLote);
                }

                // With the check on and failing, this branch ends without saving anything.
                if (validarPermiso.equals("Si")){
                    if (existenciaCombinacionLinPal){
                        // The duplicate check runs before the GPS rules, so an existing record is
                        // reported even without a fix.
                        if (validarDatosRepetidosEnfermedad() == false){

                            // OnSeguimiento for worker idTrabajador[0] decides whether coordinates
                            // are mandatory. When they are, GPS must be on and lat/lon must not be
                            // "0" or "0.0"; with tracking on and GPS off, this branch saves
                            // nothing.
                            boolean gpsOnOff = Util.OnSeguimiento(this, idTrabajador[0]);
                            boolean gpsEnableDisable = Util.OnGPS(this);

                            if (gpsOnOff) {
                                if (gpsEnableDisable) {
                                    if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")){
                                        Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                    } else {

                                        // ValidarExistenciaPalma must accept the lot, line and
                                        // palm before the insert. A false result is reported as a
                                        // palm that does not exist or has been eradicated.
                                        boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());
                                        // valida si es seguro hacer el insert
                                        if (existePChecarEnfer){
                                            //metodo para guardar
                                            insertarRegistroEnfermedad();
                                        } else{
                                            Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                }
                            } else {

                                // Tracking off: coordinates are not required, so the record is
                                // saved with whatever lat and lon hold, possibly "0".
                                boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());

                                if (existePChecarEnfer){
                                    //metodo para guardar
                                    insertarRegistroEnfermedad();
                                } else{
                                    Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else{
                            Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else{
                    // Same flow as above, without the line/palm combination check.
                    if (validarDatosRepetidosEnfermedad() == false){

                        boolean gpsOnOff = Util.OnSeguimiento(this, idTrabajador[0]);
                        boolean gpsEnableDisable = Util.OnGPS(this);

                        if (gpsOnOff) {
                            if (gpsEnableDisable) {
                                if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")){
                                    Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                } else {

                                    boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());
                                    // valida si es seguro hacer el insert
                                    if (existePChecarEnfer){
                                        //metodo para guardar
                                        insertarRegistroEnfermedad();
                                    } else{
                                        Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {

                            boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());

                            if (existePChecarEnfer){
                                //metodo para guardar
                                insertarRegistroEnfermedad();
                            } else{
                                Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else{
                        Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "Ingrese linea, palma, enfermedad y estado ", Toast.LENGTH_LONG).show();

           }
        } else{
            // Per-state mode: only line and palm are required here, and rows left blank are
            // skipped.
            if (!lineaEnf.getText().toString().equals("") && !palmaEnf.getText().toString().equals("")) {

                String validarPermiso = Util.ValorConfig(this, "188");

                boolean existenciaCombinacionLinPal = false;
                if (validarPermiso.equals("Si")){
                    existenciaCombinacionLinPal = Util.validarExistenciaLinePalma(this, loteId, lineaEnf, palmaEnf, nomLote);
                }


                if (validarPermiso.equals("Si")) {
                    if (existenciaCombinacionLinPal) {
                        // Counts the inserted rows so that a single summary toast can follow the
                        // loop.
                        int cantidadRegistros = 0;
                        for (EditText editText : editTexts) {
                            // Tags have the form "0-<stateId>", set when the row is drawn, so
                            // index 1 is the state id; for example, tag "0-14" gives idEen 14.
                            String[] nombreEd = editText.getTag().toString().split("-");
                            int n = Integer.parseInt(nombreEd[0]);
                            int idEen = Integer.parseInt(nombreEd[1]);
                            // A blank row means no count for that state; it is skipped without a
                            // message.
                            if (!editText.getText().toString().trim().equals("")) {
                                // Each state is checked for duplicates separately, so other states
                                // on the same palm can still be saved.
                                if (validarDatosRepetidosEnfermedad(""+ idEen) == false) {

                                    boolean gpsOnOff = Util.OnSeguimiento(this, idTrabajador[0]);
                                    boolean gpsEnableDisable = Util.OnGPS(this);

                                    if (gpsOnOff) {
                                        if (gpsEnableDisable) {
                                            if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")) {
                                                Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                            } else {

                                                boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());
                                                // valida si es seguro hacer el insert
                                                if (existePChecarEnfer) {
                                                    //metodo para guardar
                                                    insertarRegistroEnfermedad(""+ idEen, editText);
                                                    cantidadRegistros++;
                                                } else {
                                                    Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                                }


                                            }
                                        }
                                    } else {

                                        boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());

                                        if (existePChecarEnfer) {
                                            //metodo para guardar
                                            insertarRegistroEnfermedad(""+ idEen, editText);
                                            cantidadRegistros++;
                                        } else {
                                            Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        // If at least one record was inserted, the field Rcmxtoep and the disease
                        // palm are cleared. Otherwise the user is told there was nothing to save.
                        if (cantidadRegistros > 0) {
                            Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
                            EditText observacion = findViewById(R.id.Rcmxtoep);
                            observacion.setText("");
                            palmaEnf.setText("");
                        } else {
                            Toast.makeText(getApplicationContext(), "No hay datos para guardar.", Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    // Same per-state loop, without the line/palm combination check.
                    int cantidadRegistros = 0;
                    for (EditText editText : editTexts) {
                        String[] nombreEd = editText.getTag().toString().split("-");
                        int n = Integer.parseInt(nombreEd[0]);
                        int idEen = Integer.parseInt(nombreEd[1]);
                        if (!editText.getText().toString().trim().equals("")) {
                            if (validarDatosRepetidosEnfermedad(""+ idEen) == false) {

                                boolean gpsOnOff = Util.OnSeguimiento(this, idTrabajador[0]);
                                boolean gpsEnableDisable = Util.OnGPS(this);

                                if (gpsOnOff) {
                                    if (gpsEnableDisable) {
                                        if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")) {
                                            Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                        } else {

                                            boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());
                                            // valida si es seguro hacer el insert
                                            if (existePChecarEnfer) {
                                                //metodo para guardar
                                                insertarRegistroEnfermedad(""+ idEen, editText);
                                                cantidadRegistros++;
                                            } else {
                                                Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                            }


                                        }
                                    }
                                } else {

                                    boolean existePChecarEnfer = Util.ValidarExistenciaPalma(this, idLote.getText().toString(), lineaEnf.getText().toString(), palmaEnf.getText().toString());

                                    if (existePChecarEnfer) {
                                        //metodo para guardar
                                        insertarRegistroEnfermedad(""+ idEen, editText);
                                        cantidadRegistros++;
                                    } else {
                                        Toast.makeText(getApplicationContext(), "La palma digitada no existe o esta erradicada", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    if (cantidadRegistros > 0) {
                        Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
                        EditText observacion = findViewById(R.id.Rcmxtoep);
                        observacion.setText("");
                        palmaEnf.setText("");
                    } else {
                        Toast.makeText(getApplicationContext(), "No hay datos para guardar.", Toast.LENGTH_LONG).show();
                    }

                }
            } else {
                Toast.makeText(this, "Ingrese linea y palma ", Toast.LENGTH_LONG).show();


            }
        }


    }

    // inicializar el resto de los componentes
    public void iniciarComponentes() {
        // Loads the worker's permissions for module "100" using idTrabajador[2], so
        // recuperarDatosUsuario must have run first.
        permisos = Util.recuperarPermisosUsuario(this,"100", idTrabajador[2]);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        mDrawerList = findViewById(R.id.menu_list);
        // A license value other than "1" removes the Panel_drawer view from the drawer container.
        String licencia = Util.recuperarLicencia(this);

        LinearLayout btnTrack = findViewById(R.id.btn_todoRecorridos);

        if (!licencia.equals("1")) {
            DrawerLayout navigationView = findViewById(R.id.Componentes_drawer);
            LinearLayout menuList = findViewById(R.id.Panel_drawer);
            navigationView.removeView(menuList);
        }

        // Crop type "2" hides the track button. tipocultivo must already be set by
        // recuperarValores, or this comparison has nothing to test.
        if (tipocultivo.equals("2")){
            btnTrack.setVisibility(View.GONE);
        }
        nombreCampoPalma(); // esta funcion coloca el nombre de la estacion cuando el tipo de cultivo es 2
    }

    // deshabilita la edicion de linea y palma si el usuario debe reportar en el lote
    public void exigirReporteEnLote() {
        // Locks line and palm on both tabs when the worker has module "130": the inputs are
        // disabled and every plus/minus button is hidden. Position lookup and the map (request
        // 500) are then left to fill those values.
        EditText lineaEnf = findViewById(R.id.Rcmxtlne2);
        EditText palmaEnf = findViewById(R.id.Rcmxtpme2);
        EditText linea = findViewById(R.id.Rcmxtlne);
        EditText palma = findViewById(R.id.Rcmxtpme);
        ImageButton btnRestLinea = findViewById(R.id.btnRestLinea);
        ImageButton btnSumLinea = findViewById(R.id.btnSumLinea);
        ImageButton btnRestPalma = findViewById(R.id.btnRestPalma);
        ImageButton btnSumPalma = findViewById(R.id.btnSumPalma);
        ImageButton btnRestLineaEnf = findViewById(R.id.btnRestLineaEnf);
        ImageButton btnSumLineaEnf = findViewById(R.id.btnSumLineaEnf);
        ImageButton btnRestPalmaEnf = findViewById(R.id.btnRestPalmaEnf);
        ImageButton btnSumPalmaEnf = findViewById(R.id.btnSumPalmaEnf);

        // A non-null result from validaraPermisosUsuarioModulo means the module is assigned to the
        // worker.
        if (Util.validaraPermisosUsuarioModulo(this, "130", idTrabajador[2]) != null) {
            lineaEnf.setEnabled(false);
            palmaEnf.setEnabled(false);
            linea.setEnabled(false);
            palma.setEnabled(false);
            btnRestLinea.setVisibility(View.GONE);
            btnRestPalma.setVisibility(View.GONE);
            btnSumLinea.setVisibility(View.GONE);
            btnSumPalma.setVisibility(View.GONE);
            btnRestLineaEnf.setVisibility(View.GONE);
            btnRestPalmaEnf.setVisibility(View.GONE);
            btnSumLineaEnf.setVisibility(View.GONE);
            btnSumPalmaEnf.setVisibility(View.GONE);
        } else {
            lineaEnf.setEnabled(true);
            palmaEnf.setEnabled(true);
            linea.setEnabled(true);
            palma.setEnabled(true);
            btnRestLinea.setVisibility(View.VISIBLE);
            btnRestPalma.setVisibility(View.VISIBLE);
            btnSumLinea.setVisibility(View.VISIBLE);
            btnSumPalma.setVisibility(View.VISIBLE);
            btnRestLineaEnf.setVisibility(View.VISIBLE);
            btnRestPalmaEnf.setVisibility(View.VISIBLE);
            btnSumLineaEnf.setVisibility(View.VISIBLE);
            btnSumPalmaEnf.setVisibility(View.VISIBLE);
        }
    }

    // vincular servicio
    @Override
    protected void onStart() {
        // Checks GPS and binds the GPSTracker service on every start. onServiceConnected then
        // starts the polling timer, and onStop undoes both.
        super.onStart();
        validarGPSActivo();
        mServiceIntentGps = new Intent(this, gps.getClass());
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(mServiceIntentGps,connection, Context.BIND_AUTO_CREATE);
    }

    // desvincula el servicio
    @Override
    protected void onStop() {
        super.onStop();
        // This unbind pairs with the bind in onStart. The timer is cancelled too, so coordinates
        // stop updating while the screen is hidden.
        unbindService(connection);
        this.mBound = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Connection callbacks for the GPS service. The binder is cast to GPSTracker.ParsingBinder to
     * reach the service instance.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // obtener la instancia del servicio GPSTracker desde el binder
            GPSTracker.ParsingBinder binder = (GPSTracker.ParsingBinder) service;
            // The service is stored before validarGps and initLook read from it.
            gpsDatos = binder.getService();
            mBound = true;
            //Obtener ubicación al conectarse al servicio
            validarGps();
            initLook();

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is reset here; the timer keeps running until onStop cancels it.
            mBound = false;
        }
    };

    /**
     * Creates the Timer from a short-lived thread. The TimerTask then runs on the Timer's own
     * thread, immediately and every 4000 ms, refreshing the labels and then lat/lon. Each call
     * replaces the timer field, and onStop cancels the timer stored there.
     */
    public void initLook(){
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {

                                DistanceGps();
                                Distance();



                            }
                        }, 0,4000);
                    }
                }).start();
    }

    // cargar los datos del spinner de estado, hoja y plaga

    public void cargarListas() {
        // Ctx must be set before the spinner helpers and validarTipoEnfermedad run their queries.
        Ctx = this;
        Spinner spPlaga = findViewById(R.id.Rcmxtplg);
        Spinner spEnfermedad = findViewById(R.id.Rcmxtenfr);
        Spinner spEstadoEnfermedad = findViewById(R.id.Rcmxtet);
        Spinner spHoja =  findViewById(R.id.Rcmxthj);

        // Leaf options start with the placeholder, which the insert and duplicate checks turn into
        // "0".
        List<String> datos =new ArrayList<String>();
        datos.add("-SELECCIONAR-");
        datos.add("9");
        datos.add("17");
        datos.add("25");
        datos.add("33");
        datos.add("0");

        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, datos);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHoja.setAdapter(spinnerArrayAdapter);
        spHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Stores the chosen label text, for example "17", which goes unquoted into SQL as
                // hoja.
                hoja = adapterView.getItemAtPosition(pos).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                hoja = "";
            }
        });

        // Active pests (estId = 1) for this lot's crop type, or pests with no crop type at all.
        String query = "SELECT _id, plaNombre AS nombre, prioridad " +
                " FROM Plaga " +
                " WHERE (estId = 1) " +
                " AND ((tipocultivo IS NULL) OR (tipocultivo = "+tipocultivo+")) ";
        idEstado = null;
        // Pests are sorted by ordering and then prioridad.
        rellenarSpinnerPorSqlInicioVacioOrderBy(spPlaga, query, Ctx, " ORDER BY ordering, prioridad asc ");
        spPlaga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Column 0 of the cursor row is the pest _id. Each selection redraws the state
                // rows through listarEstados, which also resets editTexts.
                idPlaga =((Cursor)
                        adapterView.getItemAtPosition(pos)).getString(0);

                listarEstados();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                idPlaga = null;
            }
        });

        // Active diseases for the lot's crop type, or diseases with no crop type.
        String objEn ="SELECT _id, enfNombre AS nombre, 2 AS ordering " +
                " FROM Enfermedades " +
                "   WHERE (estId = 1) " +
                " AND ((tipocultivo IS NULL) OR (tipocultivo = "+tipocultivo+")) ";
        rellenarSpinnerPorSqlInicioVacio(spEnfermedad, objEn, Ctx);

        spEnfermedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // After the disease id is stored, validarTipoEnfermedad both chooses the mode and
                // switches the visible layout. False reloads the state spinner and clears
                // idEstado; true draws one count row per state.
                idEnf =((Cursor) adapterView.getItemAtPosition(pos)).getString(0);

                boolean validar = validarTipoEnfermedad();

                if (validar == false){

                    String objEe ="SELECT _id, eenNombre AS nombre, 2 AS ordering" +
                            " FROM EstadoEnfermedad" +
                            "   WHERE (enfId = "+idEnf+")" +
                            " AND (estId = 1) ";
                    idEstado = null;
                    rellenarSpinnerPorSqlInicioVacio(spEstadoEnfermedad, objEe, Ctx);
                } else{
                    listarEstadosEnfermedad();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // At load time idEnf is still null, so the lookup in validarTipoEnfermedad matches no row
        // and reqCanti keeps its false default. This listener is therefore attached, and the call
        // also leaves the cantidad layout visible and the state layout hidden.
        if (validarTipoEnfermedad() == false){
            spEstadoEnfermedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    // Column 0 of the selected cursor row becomes the disease state id.
                    idEstado =((Cursor) adapterView.getItemAtPosition(pos)).getString(0);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    idEstado = null;
                }
            });
        }
    }

    // obtener los estados de las plagas
    public void listarEstados() {

        // States of the chosen pest, ordered by prioridad. idPlaga is spliced in, so with nothing
        // chosen the condition plaId = null matches no rows.
        String query = "SELECT _id, eplNombre AS nombre" +
                " FROM EstadoPlaga" +
                "   WHERE (plaId = " + idPlaga + ")" +
                " AND (estId = 1)" +
                " ORDER BY prioridad asc ";

        // Old rows and their inputs are removed first, so editTexts matches the rows now drawn.
        // This also drops any disease rows from editTexts.
        linearLayout.removeAllViews();
        if (editTexts.size() > 0) {
            editTexts.clear();
        }

        // Reads two columns per row, the state id and its name, into the map each row is drawn
        // from.
        ArrayList<String[]> records = ejecutarSQL(Ctx, query, 2);
        Log.i("SQL ESTADOS PLAGAS", query);

        if (records.size() > 0) {
            for (String[] fila : records) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", fila[0]);               // id
                map.put("nombre", fila[1]);              // nombre
                dibujarEvaluacion(map);
            }
        }
    }

    //dibujar la fila de captura para cada estado
    public void dibujarEvaluacion(HashMap<String, String> data) {
        // One horizontal row per state: bold name at 45% width, minus button, numeric input at 55%
        // width, then plus button. The 25 px bottom margin separates consecutive rows.
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        params.setMargins(0,0,0,25);
        linearLayout1.setLayoutParams(params);

        Button btnMenos = new Button(this);
        Button btnMas = new Button(this);
        btnMenos.setText("−");
        btnMas.setText("+");
        btnMenos.setBackground(ContextCompat.getDrawable(context, R.drawable.rest));
        btnMenos.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        btnMas.setBackground(ContextCompat.getDrawable(context, R.drawable.add));
        btnMas.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

        TextView textView = new TextView(this);
        textView.setText(data.get("nombre"));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);

        EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edittext_1));
        // The tag carries the state id for the save loops, which read the part after the dash.
        editText.setTag("0-" + data.get("id"));
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        textView.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, .45f));
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, .55f));

        // Registering the input here is what makes it visible to guardarPlagasCLick and
        // guardarCensoEnfermedadClick.
        editTexts.add(editText);

        linearLayout1.addView(textView);
        linearLayout1.addView(btnMenos);
        linearLayout1.addView(editText);
        linearLayout1.addView(btnMas);
        linearLayout.addView(linearLayout1);

        // The plus and minus buttons share ModificarValorCampo with the fixed fields, so the count
        // cannot go below 0.
        btnMas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModificarValorCampo(editText, 1);
            }
        });
        btnMenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModificarValorCampo(editText, 2);
            }
        });
    }

    public boolean validarDatosRepetidos(String idPE) {

        // Duplicate check for one pest state on the current palm. It matches rows written by
        // insertarRegistro, which stores instar, parasitada and muerta as 0; callers treat true as
        // a duplicate.
        TextView lote = findViewById(R.id.Rcmxtlte);
        EditText linea = findViewById(R.id.Rcmxtlne);
        EditText palma = findViewById(R.id.Rcmxtpme);
        TextView consecutivo = findViewById(R.id.Rcmxtcnsto);

        // Placeholders are rewritten on the fields themselves, so the later insert sees "0" as
        // well.
        if (this.hoja.equals("-SELECCIONAR-")){
            this.hoja = "0";
        }
        if (this.idPlaga.equals("-SELECCIONAR-")){
            this.idPlaga = "0";
        }

        String sql = " SELECT * FROM CensoPlagas WHERE (cplaConsecutivo= " + consecutivo.getText() + ") " +
                "AND (lotId=" + lote.getText() + ") ";

        sql += "AND (linea=" + linea.getText() + ")" +
                " AND (palma=" + palma.getText() + ")" +
                " AND (plaId="+this.idPlaga+")" +
                " AND (eplId="+idPE+")" +
                " AND (hoja="+this.hoja+")" +
                " AND (eliminado = 0)" +
                " AND (instar=0)" +
                " AND (parasitada=0)" +
                " AND (muerta=0)";


        Log.i("Sql", "Select censo plagas : " + sql);

        return validarRagistros(this,sql);
    }
    // acion para confirmar si se deja guardar un registro
    public void guardarPlagasCLick(View v) {
        // Save handler for the pest tab. validarGPSActivo must return true and line and palm must
        // be filled; each filled state row then becomes its own record.
        TextView lote = findViewById(R.id.Rcmxtlte);
        EditText linea = findViewById(R.id.Rcmxtlne);
        EditText palma = findViewById(R.id.Rcmxtpme);

        Spinner spnPlaga = findViewById(R.id.Rcmxtplg);


        // A false result here means GPS is required and switched off.
        boolean valid = validarGPSActivo();
        if (valid) {

            if (!linea.getText().toString().equals("") && !palma.getText().toString().equals("")) {
                String validarPermiso = Util.ValorConfig(this, "188");

                boolean existenciaCombinacionLinPal = false;
                if (validarPermiso.equals("Si")){
                    existenciaCombinacionLinPal = Util.validarExistenciaLinePalma(this, loteId, linea, palma, nomLote);
                }

                if (validarPermiso.equals("Si")) {
                    if (existenciaCombinacionLinPal) {
                        int cantidadRegistros = 0;
                        for (EditText editText : editTexts) {
                            String[] nombreEd = editText.getTag().toString().split("-");
                            int n = Integer.parseInt(nombreEd[0]);
                            int idPE = Integer.parseInt(nombreEd[1]);

                            if (!editText.getText().toString().trim().equals("")) {
                                // The duplicate check is per state, so a repeated state is
                                // reported while other states on the same palm still save.
                                if (validarDatosRepetidos(""+ idPE) == false) {

                                    boolean gpsOnOff = Util.OnSeguimiento(this, idTrabajador[0]);
                                    boolean gpsEnableDisable = Util.OnGPS(this);

                                    if (gpsOnOff) {
                                        // Unlike the disease tab, tracking on with GPS off shows
                                        // an error alert instead of doing nothing.
                                        if (gpsEnableDisable) {
                                            if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")) {
                                                Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                            } else {

                                                //metodo para guardar
                                                insertarRegistro(""+ idPE, editText);
                                                cantidadRegistros++;

                                            }
                                        } else {

                                            Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                        }
                                    } else {
                                        //metodo para guardar
                                        insertarRegistro(""+ idPE, editText);
                                        cantidadRegistros++;
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Los datos de plaga y estado  ya han sido registrados anteriormente para esta Palma.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        if (cantidadRegistros > 0) {
                            Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
                            EditText observacion = findViewById(R.id.Rcmxtoep);
                            observacion.setText("");
                            palma.setText("");
                        } else {
                            Toast.makeText(getApplicationContext(), "No hay datos para guardar.", Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    int cantidadRegistros = 0;
                    if (!linea.getText().toString().equals("") && !palma.getText().toString().equals("")) {
                        for (EditText editText : editTexts) {
                            String[] nombreEd = editText.getTag().toString().split("-");
                            int n = Integer.parseInt(nombreEd[0]);
                            int idPE = Integer.parseInt(nombreEd[1]);

                            if (!editText.getText().toString().trim().equals("")) {
                                if (validarDatosRepetidos(""+idPE) == false) {

                                    boolean gpsOnOff = Util.OnSeguimiento(this, idTrabajador[0]);
                                    boolean gpsEnableDisable = Util.OnGPS(this);

                                    if (gpsOnOff) {
                                        if (gpsEnableDisable) {
                                            if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")) {
                                                Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                            } else {

                                                //metodo para guardar
                                                insertarRegistro(""+ idPE, editText);
                                                cantidadRegistros++;

                                            }
                                        } else {

                                            Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                        }
                                    } else {
                                        //metodo para guardar
                                        insertarRegistro(""+ idPE, editText);
                                        cantidadRegistros++;
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Los datos de plaga y estado  ya han sido registrados anteriormente para esta Palma.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        if (cantidadRegistros > 0) {
                            Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
                            EditText observacion = findViewById(R.id.Rcmxtoep);
                            observacion.setText("");
                            palma.setText("");
                        } else {
                            Toast.makeText(getApplicationContext(), "No hay datos para guardar.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "Ingrese linea y palma", Toast.LENGTH_LONG).show();
                    }

                }
            } else {
                Toast.makeText(this, "Ingrese linea y palma", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Para guardar debe habilidar el gps del equipo.", Toast.LENGTH_LONG).show();
        }
    }

    // metodo para insertar un unico registro a la tabla Censo plagas
    public void insertarRegistro(String eplId, EditText n) {

        // Writes one pest record for state eplId, with the count from n. n must hold a number,
        // because it is spliced unquoted as cplaCantidad.
        TextView lote = findViewById(R.id.Rcmxtlte);
        EditText linea = findViewById(R.id.Rcmxtlne);
        EditText palma = findViewById(R.id.Rcmxtpme);
        TextView idCra = findViewById(R.id.Rcmxtcnsto);
        EditText observacion = findViewById(R.id.Rcmxtoep);
        String fechaActual = fechaActual();
        int trabajador = Util.recuperarIdTrabajador(this);
        String codigo = Util.codCatastralPalma(lote.getText().toString(),
                linea.getText().toString(),
                palma.getText().toString());

        if (this.hoja.equals("-SELECCIONAR-")){
            this.hoja = "0";
        }
        if (this.idPlaga.equals("-SELECCIONAR-")){
            this.idPlaga = "0";
        }

        ArrayList<String> registros = new ArrayList<String>();
        // The column list and the values must stay in the same order. x and y receive lon and lat,
        // and instar, parasitada and muerta receive '0', the values validarDatosRepetidos looks
        // for.
        String sql = "INSERT OR REPLACE INTO CensoPlagas(cplaConsecutivo, cplaFecha, " +
                "lotId, linea, palma, traId, plaId, eplId, cplaCantidad, hoja, " +
                "cplaObservacion, a11010601, nomFoto, sync, erroSync, eliminado, " +
                "x, y, instar, parasitada, " +
                "muerta" +
                ") VALUES(" + idCra.getText() + ",'" + fechaActual + "', " + lote.getText() + ", " + linea.getText() +
                ", ";
        sql += palma.getText() + ", " + trabajador + ", " + this.idPlaga + ", " + eplId + ", ";
        sql += n.getText() + ", "+ this.hoja + ", " + DatabaseUtils.sqlEscapeString(observacion.getText().toString()) + ", '" + codigo +
                "', '" + nomFoto + "', 0, '-', 0, '" +
                lon + "','" +lat + "','"+
                "0'," +
                "'0'," +
                "'0'" +
                ")";

        registros.add(sql);
        commitPoolUpdate(registros, CensoMixtoListas.this);

        registros.clear();
        // Clearing n resets that state row. The palm is left for the caller, which clears it after
        // the loop.
        n.setText("");
        observacion.setText("");
        nombreAuxiliar = "";
        nomFoto = "";
        Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false here without reaching super.onKeyDown. cancelarPlagaCLick
        // finishes the screen explicitly.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    //  METODO PARA TOMAR UNA FOTO
    public void TomarFotoClick(View v) {

        Intent intent1;
        // Takes a photo for the pest tab. Line and palm must be filled and validarPermisos must
        // already hold; otherwise permissions are requested and the user has to tap again.
        TextView linea =  findViewById(R.id.Rcmxtlne);
        TextView palma =  findViewById(R.id.Rcmxtpme);
        TextView lote =  findViewById(R.id.Rcmxtlte);
        TextView idCra =  findViewById(R.id.Rcmxtcnsto);

        String codigo = Util.codCatastralPalma(lote.getText().toString(),
                linea.getText().toString(),
                palma.getText().toString());

        if (!linea.getText().toString().equals("")) {
            if (!palma.getText().toString().equals("")) {

                boolean validar = validarPermisos();

                if (validar) {

                    // The file name is the census number followed by the time in seconds; for
                    // example, census 12 at second 5000 gives 125000.jpg.
                    long Secondsntp = System.currentTimeMillis() / 1000;
                    nombreAuxiliar = idCra.getText().toString() + Secondsntp + ".jpg";

                    intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The file is stored under Pictures/IMG_CENSOS_SIAM, as returned by getRuta.
                    this.path = (getRuta("IMG_CENSOS_SIAM") + File.separator + nombreAuxiliar);

                    File file = new File(path);

                    // The camera app gets a FileProvider content URI for that file, so it writes
                    // the image straight to path.
                    Uri uri = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", file);

                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    // Request 50: only RESULT_OK copies nombreAuxiliar into nomFoto, so a
                    // cancelled capture attaches nothing.
                    startActivityForResult(intent1, 50);
                }

            } else {
                Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
        }

    }

    //  METODO PARA TOMAR UNA FOTO DE ENFERMEDAD
    public void TomarFotoEnfClick(View v) {

        // Same as TomarFotoClick, but checks the disease tab's line and palm. The photo goes to
        // the shared nomFoto, so it attaches to whichever record is saved next on either tab.
        Intent intent1;
        TextView linea =  findViewById(R.id.Rcmxtlne2);
        TextView palma =  findViewById(R.id.Rcmxtpme2);
        TextView lote =  findViewById(R.id.Rcmxtlte);
        TextView idCra =  findViewById(R.id.Rcmxtcnsto);

        String codigo = Util.codCatastralPalma(lote.getText().toString(),
                linea.getText().toString(),
                palma.getText().toString());

        if (!linea.getText().toString().equals("")) {
            if (!palma.getText().toString().equals("")) {

                boolean validar = validarPermisos();

                if (validar) {

                    long Secondsntp = System.currentTimeMillis() / 1000;
                    nombreAuxiliar = idCra.getText().toString() + Secondsntp + ".jpg";

                    intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    this.path = (getRuta("IMG_CENSOS_SIAM") + File.separator + nombreAuxiliar);

                    File file = new File(path);

                    Uri uri = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", file);

                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                    startActivityForResult(intent1, 50);
                }

            } else {
                Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
        }

    }

    public void cancelarPlagaCLick(View v) {
        CensoMixtoListas.this.finish();
    }

    /**
     * Returns true only when the camera and image-read permissions are both granted. Above S_V2 it
     * needs READ_MEDIA_IMAGES and requests it straight away. Below that it needs
     * READ_EXTERNAL_STORAGE and shows dialogRecomendacion first when a rationale is due. Every
     * request path returns false.
     */
    private boolean validarPermisos() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if ((checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                    (checkSelfPermission(READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)){
                return true;
            }

            requestPermissions(new String[]{CAMERA, READ_MEDIA_IMAGES},100);

        } else {
            if ((checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                    (checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)){

                return true;
            }

            if ((shouldShowRequestPermissionRationale(CAMERA)) || (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE))){
                dialogRecomendacion();
            } else{
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, CAMERA},100);
            }
        }

        return false;
    }


    // Si el usuario ya ha rechazado los permisos, se le notifica que debe activarlos
    private void dialogRecomendacion(){
        // Shown when the user has declined before. Aceptar asks again for storage and camera under
        // code 100.
        androidx.appcompat.app.AlertDialog.Builder dialogo = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe activar los permisos para poder tomar una foto");
        dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, CAMERA},100);
            }
        });
        dialogo.create().show();

    }

    // resultado de la solicitud de permisos.
    @Override
    public  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only the superclass is informed. The grant results do not trigger any follow-up, so the
        // user repeats the tap that needed the permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode==100 && grantResults.length==2 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            int segundoPermiso = grantResults[1];
        }
    }
    // obtener la ruta donde eta almacenada la foto de la camara
    public static File getRuta(String nombre) {
        // Returns Pictures/<nombre> on shared storage, creating the folder when needed. mkdirs
        // also returns false for a folder that already exists, hence the exists check. null means
        // storage is not mounted or the folder could not be created.
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), nombre);
            if (!file.mkdirs()) {
                if (!file.exists()) {
                    return null;
                }
            }
        }

        return file;
    }

    // distancia en metros entre dos coordenadas
    public static float getDistance(double lat1, double lon1, double lat2, double lon2) {
        // Location.distanceBetween writes the distance in meters into index 0 of the result array.
        float[] resultado = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, resultado);
        Log.i("Seguimiento", "Resultado calculo distancia: " + resultado[0]);
        return resultado[0];
    }

    // buscar la palma mas cercana a la posicion actual y colocar lote, linea y palma
    public void ObtenerPosicion() {
        // Runs only with a non-zero fix; "0" and "0.0" both parse to 0 and stop it.
        if (Float.parseFloat(lon) != 0 && Float.parseFloat(lat) != 0) {
            TextView idLote = findViewById(R.id.Rcmxtlte);
            TextView nombreLote = findViewById(R.id.Rcmxtlt);
            EditText linea = findViewById(R.id.Rcmxtlne);
            EditText palma = findViewById(R.id.Rcmxtpme);
            TextView idLoteEnf = findViewById(R.id.Rcmxtlte2);
            TextView nombreLoteEnf = findViewById(R.id.Rcmxtlote);
            EditText lineaEnf = findViewById(R.id.Rcmxtlne2);
            EditText palmaEnf = findViewById(R.id.Rcmxtpme2);

            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db1 = DatabaseManager.getInstance().openDatabase();
            Log.v("Seguimiento", "Se realizara la consulta");

            // The SQL pre-selects the 7 palms with the smallest sum of absolute latitude and
            // longitude differences in degrees. The loop then picks the closest of those by real
            // distance in meters.
            String query = "SELECT  C.linea, C.palma, C.a11010601, C.x, C.y, L.idTabla, L.lotCodigo " +
                    "FROM CoordenadasPalmas AS C  JOIN Lotes AS L ON C.lotId=L.idTabla " +
                    " ORDER BY abs(y - (" + lat + ")) + abs( x - (" + lon + ")) LIMIT 7 ";

            if (db1 != null) {
                // The read runs inside a transaction that is marked successful and ended after the
                // cursor is closed.
                db1.beginTransaction();
                Toast.makeText(getApplicationContext(), "Latitud: " + lat + " \n Longitud: " + lon, Toast.LENGTH_LONG).show();
                Log.i("Seguimiento", "Consulta SQL para buscar puntos SQL: " + query);
                Cursor c = db1.rawQuery(query, null);
                String[] cercano = new String[4];
                if (c.moveToFirst()) {
                    // 1E8 m exceeds any distance on Earth, so the first candidate replaces it.
                    float menorDistancia = 1E08F;
                    do {
                        // Column 4 is y (latitude) and column 3 is x (longitude), matching how
                        // inserts store lat in y and lon in x. For example, candidates at 12 m and
                        // 30 m leave the 12 m palm in cercano.
                        float distancia = getDistance(Float.parseFloat(lat), Float.parseFloat(lon),
                                Float.parseFloat(c.getString(4)), Float.parseFloat(c.getString(3)));
                        if (menorDistancia > distancia) {
                            Log.i("Seguimiento", "DISTANCIA POSITIVA ");
                            // cercano holds lot code, lot id, line and palm, in that order.
                            cercano[0] = c.getString(6);
                            cercano[1] = c.getString(5);
                            cercano[2] = c.getString(0);
                            cercano[3] = c.getString(1);
                            menorDistancia = distancia;
                        }
                    } while (c.moveToNext());

                    // Both tabs receive the same lot, line and palm.
                    nombreLote.setText(cercano[0]);
                    nombreLoteEnf.setText(cercano[0]);
                    idLote.setText(cercano[1]);
                    idLoteEnf.setText(cercano[1]);
                    linea.setText(cercano[2]);
                    lineaEnf.setText(cercano[2]);
                    palma.setText(cercano[3]);
                    palmaEnf.setText(cercano[3]);
                    // Resetting the coordinates to "0" forces a fresh fix from the timer, up to
                    // four seconds later, before a save with mandatory coordinates can pass.
                    lat = "0";
                    lon = "0";
                } else {
                    Toast.makeText(getApplicationContext(), "No se encontraron puntos cerca", Toast.LENGTH_LONG).show();
                }
                c.close();
                db1.setTransactionSuccessful();
                db1.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        } else {
            Toast.makeText(getApplicationContext(), "No se han obtenido coordenadas para realizar los calculos", Toast.LENGTH_LONG).show();
        }
    }

    // metodo que retorna el valor cuando cambia de vista.
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 10 comes from the keyboards, 50 from the camera and 500 from the
        // positioning map.
        switch (requestCode) {

            case 10:
                if (resultCode == Activity.RESULT_OK) {

                    // idCampo is the view id sent with the keyboard request, so the returned text
                    // lands back in the field that opened the keyboard.
                    int idCampo = (int) data.getExtras().get("idCampo");
                    Log.i("Dialogos", "Accion: "+idCampo);
                    TextView mText =  findViewById(idCampo);
                    mText.setText(data.getExtras().get("texto").toString());
                }
                break;
            case 50:
                if (resultCode == Activity.RESULT_OK) {
                    // Only now does the captured file name become the photo to attach.
                    nomFoto = nombreAuxiliar;
                    nombreAuxiliar = "";
                    Log.i("Dialogos", "Se guardo la foto");
                    Toast.makeText(getApplicationContext(), "Se guardo la foto con exito", Toast.LENGTH_SHORT).show();

                }
                break;

            case 500:
                if(resultCode == RESULT_OK){//si hubo algún problema atrapado será RESULT_CANCELED

                    TextView editLineaEnf = findViewById(R.id.Rcmxtlne2);
                    TextView editPalmaEnf = findViewById(R.id.Rcmxtpme2);
                    TextView editLinea = findViewById(R.id.Rcmxtlne);
                    TextView editPalma = findViewById(R.id.Rcmxtpme);

                    // The map returns line and palm, and both tabs get them.
                    editLinea.setText(data.getExtras().get("linea").toString());
                    editPalma.setText(data.getExtras().get("palma").toString());

                    editLineaEnf.setText(data.getExtras().get("linea").toString());
                    editPalmaEnf.setText(data.getExtras().get("palma").toString());

                }

        }

    }

        // funcion para obtener la locacion en tiempo real.
    public void Distance() {
        // Runs on the timer thread. The lock keeps it from overlapping DistanceGps, and the string
        // updates are posted to the UI thread, where the save handlers read lat and lon.
        synchronized (insLock) {
            // A zero latitude or longitude counts as no fix and stores "0.0".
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
                    @Override
                    public void run() {
                        lat = "0.0";
                        lon = "0.0";
                    }
                });
            }
        }

    }

    public void DistanceGps() {
        synchronized (insLock) {
            // Display-only counterpart of Distance. It shows latitude, longitude and accuracy, or
            // dashes when the service reports a zero coordinate.
            if (gpsDatos.getLatitude() != 0 && gpsDatos.getLongitude() != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtLat.setText("Lat: "+gpsDatos.getLatitude());
                        txtLon.setText("Lon: "+gpsDatos.getLongitude());


                        String precicionm = gpsDatos.getAccuracy() +"";
                        // Accuracy is cut to its first three characters; for example, "12.37"
                        // shows as "12." and "4.25" as "4.2".
                        lblpres.setText("Precisión: " + precicionm.substring(0,3)  + "mts");
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtLat.setText("Lat: --");
                        txtLon.setText("Lon: --");
                        lblpres.setText("Precisión: --");
                    }
                });
            }
        }

    }

    // metodo para ir a la ventana del mapa de posicionamiento
    public void verMapaPosicionamiento(View v){
        // Opens the positioning map for the current lot with modulo "CensoMixto". Its line/palm
        // answer comes back as request 500.
        TextView mTextL =  findViewById(R.id.Rcmxtlt);
        TextView id =  findViewById(R.id.Rcmxtlte);
        Intent act2 = new Intent(getApplicationContext(), Activity_Mapa.class);
        act2.putExtra("lotId", id.getText().toString());
        act2.putExtra("lotNombre", mTextL.getText().toString());
        act2.putExtra("modulo", "CensoMixto");
        startActivityForResult(act2,500);
    }

    // funcion para obtener la locacion en tiempo real.
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location loc) {
            loc.getLatitude();
            loc.getLongitude();
            // Writes lat and lon directly from each Location update, bypassing the UI-thread
            // posting that Distance uses.
            lat = Double.toString((loc.getLatitude()));
            lon = Double.toString((loc.getLongitude()));
        }

        @Override
        public void onProviderDisabled(String provider) {
            Toast.makeText(getApplicationContext(), "GPS Desactivado.", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProviderEnabled(String provider) {
            Toast.makeText(getApplicationContext(), "GPS Activado.", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    // nombre del label palma cuando el tipo de cultivo es 2, donde cambia por estacion
    private void nombreCampoPalma(){

        // For crop type "2", both palm labels read "Estación Mon".
        TextView lblNombrePalma = findViewById(R.id.labelPalma);
        TextView lblNombreEnfePalma = findViewById(R.id.labelPalmaEnf);
        // colocar el nombre de estacion cuando el tipo de cultivo es 2
        if (tipocultivo.equals("2")){
            lblNombrePalma.setText("Estación Mon");
            lblNombreEnfePalma.setText("Estación Mon");
        }
    }

    // metodo para recuperar el lote y consecutivo.
    public void recuperarValores() {
        // Extras nmLote, idLote and censo fill the lot name, lot id and census views. Without
        // extras those views get null and loteId keeps "0".
        Bundle bundle = getIntent().getExtras();
        String loteS = null, censo = null, idLote = null;
        if (bundle != null) {
            loteS = bundle.getString("nmLote");
            nomLote = bundle.getString("nmLote");
            loteId = bundle.getString("idLote");
            idLote = bundle.getString("idLote");
            censo = bundle.getString("censo");
        }

        TextView tex = findViewById(R.id.Rcmxtlt);
        tex.setText(loteS);
        tex = findViewById(R.id.Rcmxtlote);
        tex.setText(loteS);
        tex = findViewById(R.id.aguaLocoNombre);
        tex.setText(loteS);
        TextView tex1 = findViewById(R.id.Rcmxtlte);
        tex1.setText(idLote);
        TextView idC = findViewById(R.id.Rcmxtcnsto);
        idC.setText(censo);
        TextView idCs = findViewById(R.id.rcxtconsecutivot);
        idCs.setText(censo);
        // The crop type lookup must follow here, because everything after this call in onCreate
        // depends on tipocultivo.
        findtipocultivo(idLote);
    }

    public void findtipocultivo(String lote){

        // If several rows match, the last one wins. If none match, tipocultivo keeps its current
        // value.
        String sql = "SELECT tipocultivo FROM Lotes " +
                "   WHERE (idTabla = "+lote+") ";

        ArrayList<String[]> records = ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);
        if (records.size() > 0) {
            for (String[] fila : records) {
                tipocultivo = fila[0];

            }
        }
        Log.i("SEGUIMIENTO SIGAIND", "findtipocultivo: " + tipocultivo);
    }

    // metodo para modificar el contenido de un campo
    @SuppressLint("SetTextI18n")
    public void ModificarValorCampo(TextView mText, int modo) {
        // Non-numeric or empty text counts as 0. Mode 1 adds one; any other mode subtracts one but
        // not below 0. For example, "3" becomes "2", "" becomes "0", and "abc" with mode 1 becomes
        // "1".
        String cant = mText.getText().toString();
        int n = 0;
        try {
            n = Integer.parseInt(mText.getText().toString());
        } catch (NumberFormatException nfe) {
        }
        if (modo == 1) {

                mText.setText((n + 1) + "");

        }
        else {

            if(n== 0){
                mText.setText(n + "");
            }else{
                mText.setText((n - 1) + "");
            }

        }
    }

    // metodo para actualizar la lista de datos del informe
    public void actualizarInforme() {

        // Rebuilds the Registros list from obtenerCensos, with a new adapter each time.
        ListView listado = findViewById(R.id.listaInforme);
        items = obtenerCensos();
        ItemCompraAdapter adaptador = new ItemCompraAdapter(this, items);
        listado.setAdapter(adaptador);

        final Activity activity = this;
        listado.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> adapterView, View view, final int pos, long id) {
                String nombre = ((ItemCompra) adapterView.getItemAtPosition(pos)).getNombre();
                final String idCen = ((ItemCompra) adapterView.getItemAtPosition(pos)).getIdentificador();
                String tipo = ((ItemCompra) adapterView.getItemAtPosition(pos)).getTipo();
                // The table is chosen from the item's tipo text: "Plaga: Foo- Est: L1- Cant: 3"
                // splits at "-" to "Plaga: Foo" and at ":" to "Plaga". Anything else is treated as
                // a disease record.
                tipo = tipo.split("-")[0].split(":")[0];
                final String cens = tipo;

                AlertDialog.Builder d = new AlertDialog.Builder(activity);//Confirmación
                d.setTitle("Eliminar?");
                d.setMessage("¿Desea eliminar el registro?");
                d.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String tabla;

                        if (cens.contentEquals("Plaga")) {
                            tabla = "CensoPlagas";
                        } else {
                            tabla = "CensoEnfermedad";
                        }

                        // Soft delete: eliminado=1 hides the row from every query here, and sync=0
                        // queues the change for upload.
                        String REPLACE_SQL = "UPDATE " + tabla + " SET sync=0, eliminado=1 WHERE _id=" + idCen;

                        Log.i("Seguimiento", "SQL: " + REPLACE_SQL);
                        reiniciarTabla(activity, REPLACE_SQL);
                        Log.i("Seguimiento", "Se elimino el registro");
                        // The entry is removed by position and the adapter refreshed, so the
                        // screen updates without a reload.
                        items.remove(pos);
                        adaptador.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();

                    }
                });
                d.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialogInterface.cancel();
                    }
                });
                d.show();

                return true;
            }
        });
    }

    /**
     * Refreshes the editable pest table through verRegistros.
     */
    public void actualizarInformeLabores_1() {
        verRegistros();
    }

    public ArrayList<ItemCompra> obtenerCensos() {
        // Crop type "2" labels the second number as Estación.
        String cambioTexto = " Palma: ";
        if (tipocultivo.equals("2")){
            cambioTexto = " Estación: ";
        }
        ArrayList<ItemCompra> items_ = new ArrayList<ItemCompra>();

        TextView mTxtLote = findViewById(R.id.Rcmxtlte);
        TextView mTxtCensus = findViewById(R.id.Rcmxtcnsto);


        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db1 = DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");

        // Pest rows of this lot and census, excluding soft-deleted ones, sorted by line and palm.
        // The inner joins drop any row whose pest or state is missing.
        String query = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplSiglas, C.cplaCantidad," +
                " C.cplaFecha, C.cplaId, C.sync, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto " +
                " FROM CensoPlagas AS C " +
                " JOIN Plaga AS P ON C.plaId=P._id " +
                " JOIN EstadoPlaga AS E ON C.eplId= E._id ";

        query += " WHERE (C.lotId= " + mTxtLote.getText().toString() + ")" +
                " AND (C.cplaConsecutivo= " + mTxtCensus.getText().toString() + " )";

        query += " AND (C.eliminado=0) ORDER BY C.linea, C.palma asc ";


        if (db1 != null) {
            db1.beginTransaction();
            Cursor c = db1.rawQuery(query, null);
            int cont = 0;
            if (c.moveToFirst()) {
                do {
                    // Box text, for example "Linea: 3 Palma: 7 Hoja: 17".
                    String box="Linea: " + c.getString(1)+cambioTexto+c.getString(2) + " Hoja: " + c.getString(9);
                    // Synced rows (sync = 1) get the drawable/insertar icon; all others get an
                    // empty icon name.
                    if (c.getInt(8) == 1) {
                        items_.add(new ItemCompra(cont + 1, box ,
                                "Plaga: " + c.getString(3) + "- Est: " + c.getString(4) + "- Cant: " + c.getString(5),
                                c.getString(0), "drawable/insertar",
                                c.getString(10)));
                    } else {
                        items_.add(new ItemCompra(cont + 1, box ,
                                "Plaga: " + c.getString(3) + "- Est: " + c.getString(4) + "- Cant: " + c.getString(5),
                                c.getString(0),
                                "", c.getString(10)));
                    }
                    // The counter continues into the disease query, so item numbers carry on after
                    // the pests.
                    cont++;
                } while (c.moveToNext());
            }
            c.close();

            Log.v("Seguimiento", "Se realizara la consulta para enfermedades");
            // LEFT JOINs keep disease records even when the disease or state row is missing, which
            // then shows null names.
            String sqlE = "SELECT C._id, C.linea, C.palma, E.enfNombre, EE.eenSigla, C.cenFecha, C.cenId, C.sync, COALESCE(C.nomFoto,'') AS nomFoto, C.cantidad,  " +
                    " coalesce(E.censarCatidad,0) AS censarCatidad "+
                    "FROM CensoEnfermedad AS C " +
                    " LEFT JOIN Enfermedades AS E ON C.enfId=E._id " +
                    " LEFT JOIN EstadoEnfermedad AS EE ON C.eenId= EE._id " ;
                    sqlE += " WHERE (C.lotId= " + mTxtLote.getText().toString() + ")" +
                    " AND (C.consecutivo= " + mTxtCensus.getText().toString() + " ) ";

            Cursor ce = db1.rawQuery(sqlE + " AND (C.eliminado=0) ORDER BY C.linea, C.palma asc ", null);
            if (ce.moveToFirst()) {

                do {
                    String box="Linea: " + ce.getString(1)+cambioTexto+ce.getString(2);

                    boolean reqCantidadC = false;
                    // The quantity is shown only for diseases whose censarCatidad is 1.
                    if (Util.parseInt(ce.getString(10), this) == 1){
                        reqCantidadC = true;
                    }


                    String cantidadTexto = "";
                    if (reqCantidadC == true) {
                        cantidadTexto = " - Cant: " + ce.getString(9);
                    }

                    if (ce.getInt(7) == 1) {
                        items_.add(new ItemCompra(cont + 1, box,
                                "Enfermedad: " + ce.getString(3) + "- Est: " + ce.getString(4) + cantidadTexto,
                                ce.getString(0),
                                "drawable/insertar", ce.getString(8)));
                    } else {
                        items_.add(new ItemCompra(cont + 1, box,
                                "Enfermedad: " + ce.getString(3) + "- Est: " + ce.getString(4) + cantidadTexto,
                                ce.getString(0),
                                "", ce.getString(8)));
                    }
                    cont++;
                } while (ce.moveToNext());

            }


            ce.close();
            db1.setTransactionSuccessful();
            db1.endTransaction();
        }
        // The shared database manager is closed after both cursors, whether or not the database
        // opened.
        DatabaseManager.getInstance().closeDatabase();
        return items_;
    }

    // obtener los estados de las enfermedades
    public void listarEstadosEnfermedad() {

        // Disease counterpart of listarEstados, drawing into linearLayoutEstado. It also empties
        // editTexts, which drops any pest rows from it.
        String query = "SELECT _id, eenNombre AS nombre" +
                " FROM EstadoEnfermedad" +
                "   WHERE (enfId = " + idEnf + ")" +
                " AND (estId = 1)" +
                " ORDER BY prioridad asc ";

        linearLayoutEstado.removeAllViews();
        if (editTexts.size() > 0) {
            editTexts.clear();
        }

        ArrayList<String[]> records = ejecutarSQL(Ctx, query, 2);
        Log.i("SQL ESTADOS ENFERMEDADES", query);

        if (records.size() > 0) {
            for (String[] fila : records) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", fila[0]);               // id
                map.put("nombre", fila[1]);              // nombre
                dibujarEStadosEnfermedad(map);
            }
        }
    }

    //dibujar la fila de captura para cada estado
    public void dibujarEStadosEnfermedad(HashMap<String, String> data) {
        // Same row layout as dibujarEvaluacion, added to the disease state container.
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        params.setMargins(0,0,0,25);
        linearLayout1.setLayoutParams(params);

        Button btnMenos = new Button(this);
        Button btnMas = new Button(this);
        btnMenos.setText("−");
        btnMas.setText("+");
        btnMenos.setBackground(ContextCompat.getDrawable(context, R.drawable.rest));
        btnMenos.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        btnMas.setBackground(ContextCompat.getDrawable(context, R.drawable.add));
        btnMas.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

        TextView textView = new TextView(this);
        textView.setText(data.get("nombre"));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);

        EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edittext_1));
        // Same "0-<stateId>" tag format, read by the per-state disease save loop.
        editText.setTag("0-" + data.get("id"));
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        textView.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, .45f));
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, .55f));

        editTexts.add(editText);

        linearLayout1.addView(textView);
        linearLayout1.addView(btnMenos);
        linearLayout1.addView(editText);
        linearLayout1.addView(btnMas);
        linearLayoutEstado.addView(linearLayout1);

        btnMas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModificarValorCampo(editText, 1);
            }
        });
        btnMenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModificarValorCampo(editText, 2);
            }
        });
    }

    /**
     * Looks up censarCatidad for idEnf. Returns true and shows the per-state layout when it is 1;
     * otherwise returns false, resets cantidad to "0" and shows the single cantidad layout.
     */
    public boolean validarTipoEnfermedad(){

        LinearLayout layoutCantidad = findViewById(R.id.laycantidad);
        LinearLayout layoutEstado = findViewById(R.id.linearLayoutEstado);
        boolean cumple = true;


        String sql = "SELECT coalesce(censarCatidad,0) AS censarCatidad FROM Enfermedades " +
                "   WHERE (_id = "+idEnf+") ";

        ArrayList<String[]> records = ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);
        if (records.size() > 0) {
            for (String[] fila : records) {
                 // Util.parseInt turns the column text into a number, and only exactly 1 enables
                 // per-state counts.
                 reqCanti = Util.parseInt(fila[0], this) == 1;

            }
        }

        if (reqCanti) {
            layoutCantidad.setVisibility(View.GONE);
            layoutEstado.setVisibility(View.VISIBLE);

        } else {
            cumple = false;
            cantidad ="0";
            layoutEstado.setVisibility(View.GONE);
            layoutCantidad.setVisibility(View.VISIBLE);
        }
        return cumple;
    }

    /**
     * Three tabs over tab1, tab2 and tab3 in the layout, starting on the pest tab.
     */
    public void crearTabs() {

        Resources resources = getResources();
        TabHost tabHost =  findViewById(android.R.id.tabhost);
        tabHost.setup();

        TabHost.TabSpec spec;

        spec = tabHost.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Plaga");
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Enfermedad");
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("mitab3");
        spec.setContent(R.id.tab3);
        spec.setIndicator("Registros");
        tabHost.addTab(spec);

        // pestaña inicial
        tabHost.setCurrentTab(0);

        // Opening the Registros tab reloads the list through actualizarInforme.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                if (s == "mitab3") {

                    actualizarInforme();

                }
            }
        });

    }

    /**
     * Edit dialog for one pest record from the table. The map it edits comes from
     * consultarRegistros.
     */
    private void abrirRegistro(HashMap<String, String> registro) {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_actualizar_plagas);
        dialog.setTitle("Editar Registro : " + registro.get("_id"));

        EditText txtLote = dialog.findViewById(R.id.editLote);
        txtLote.setText(registro.get("lote"));
        EditText txtCenso = dialog.findViewById(R.id.editCenso);
        txtCenso.setText(registro.get("censo"));
        EditText txtLinea= dialog.findViewById(R.id.Rcmxtlne);
        txtLinea.setText(registro.get("linea"));
        EditText txtPalma= dialog.findViewById(R.id.Rcmxtpme);
        txtPalma.setText(registro.get("palma"));
        EditText txtCantidad= dialog.findViewById(R.id.Rcmxte);
        txtCantidad.setText(registro.get("cplaCantidad"));



        Ctx = this;
        // The dialog's spinners write into the same idPlaga, idEstado and hoja fields as the main
        // tab. Their current values are saved here and restored when the dialog closes.
        final String plagaPrincipal = idPlaga, estadoPrincipal = idEstado, hojaPrincipal = hoja;
        dialog.setOnDismissListener(d -> {
            idPlaga = plagaPrincipal;
            idEstado = estadoPrincipal;
            hoja = hojaPrincipal;
        });
        Spinner spPlagaD = dialog.findViewById(R.id.Rcmxtplg);

        Spinner spEstadoD = dialog.findViewById(R.id.spnComportamiento);




        // In this dialog, pests are sorted only by prioridad and have no empty first entry.
        rellenarSpinnerPorSql(spPlagaD, "SELECT _id, plaNombre AS nombre " +
                " FROM Plaga " +
                "   WHERE (estId = 1) " +
                " AND ((tipocultivo IS NULL) OR (tipocultivo = "+tipocultivo+")) " +
                " ORDER BY prioridad asc ", Ctx);

        // The first selection fires when the spinner is laid out. cargaInicial lets that first one
        // keep the stored quantity, and later pest changes clear it.
        final boolean[] cargaInicial = {true};
        spPlagaD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                idPlaga =((Cursor) adapterView.getItemAtPosition(pos)).getString(0);

                String objE ="SELECT _id, eplNombre AS nombre" +
                        " FROM EstadoPlaga" +
                        "   WHERE (plaId = "+idPlaga+")" +
                        " AND (estId = 1)" +
                        " ORDER BY prioridad asc ";
                idEstado = null;
        rellenarSpinnerPorSql(spEstadoD, objE , Ctx);
                if (cargaInicial[0]) {
                    cargaInicial[0] = false;
                } else {
                    txtCantidad.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                idPlaga = null;
            }
        });

        spEstadoD.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                idEstado =((Cursor) adapterView.getItemAtPosition(pos)).getString(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                idEstado = null;
            }
        });

        // hoja



        Spinner spHoja =  dialog.findViewById(R.id.Rcmxthj);
        // Unlike the main tab, this leaf list has no placeholder.
        List<String> datos =new ArrayList<String>();
        datos.add("9");
        datos.add("17");
        datos.add("25");
        datos.add("33");
        datos.add("0");

        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, datos);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHoja.setAdapter(spinnerArrayAdapter);
        spHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                hoja = adapterView.getItemAtPosition(pos).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                hoja = "";
            }
        });

        Button btnActualizarRte= (Button) dialog.findViewById(R.id.btnActualizar);
        btnActualizarRte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String loteUp = txtLote.getText().toString();
                String censoUp = txtCenso.getText().toString();
                String lineaUp = txtLinea.getText().toString();
                String palmaUp = txtPalma.getText().toString();
                String cant = txtCantidad.getText().toString();
                // The census must be non-empty and the lot must not be blank before saving.
                if (censoUp.length() > 0 && loteUp.equals("")==false) {

                    // actualizar el mapa del registro.
                    registro.replace("lote", loteUp);
                    // HashMap.replace only changes keys already in the map. plaId and eplId, which
                    // consultarRegistros does not put, are therefore added with put.
                    registro.replace("censo", censoUp);
                    registro.replace("linea", lineaUp);
                    registro.replace("palma", palmaUp);
                    registro.put("plaId", idPlaga);
                    registro.replace("hoja", hoja);
                    registro.put("eplId", idEstado);
                    registro.replace("cplaCantidad", cant);

                    actualizarRegistro(registro,dialog);


                } else {
                    Util.alert(CensoMixtoListas.this, "Alert", "Por favor ingrese lote y censo");
                }

            }
        });
        Button btnCancelarRte= (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancelarRte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    // actualizar un registro con el mapa lleno
    private void actualizarRegistro(HashMap<String, String> registro, Dialog dialog) {
        // Builds an UPDATE for the record's _id with the edited values, the current worker as
        // usuUpdate, sync=0 and fechaUpdate. Every value is spliced unquoted except the date.
        ArrayList<String> registros = new ArrayList<String>();
        String REPLACE_SQL = "UPDATE CensoPlagas ";
        String lote = registro.get("lote");
        String censo = registro.get("censo");
        String linea = registro.get("linea");
        String palma = registro.get("palma");
        String plaId = registro.get("plaId");
        String hoja = registro.get("hoja");
        String eplId = registro.get("eplId");
        String cplaCantidad = registro.get("cplaCantidad");

        REPLACE_SQL += "SET linea = "+ linea+",palma = "+ palma+",usuUpdate = "+ Util.recuperarIdTrabajador(this)+",plaId = "+ plaId+",hoja = "+ hoja+",eplId = "+eplId+",cplaCantidad = "+cplaCantidad+"," ;
        REPLACE_SQL += " sync=0, fechaUpdate ='"+ fechaActual() + "' ";
        REPLACE_SQL += "WHERE _id = " + registro.get("_id");

        System.out.println("SQL UPDATE "+REPLACE_SQL);
        registros.add(REPLACE_SQL);
        commitPoolUpdate(registros, CensoMixtoListas.this);
        Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
        dialog.dismiss();
        // Closes the dialog, which restores the main selections, and redraws the table.
        verRegistros();
    }

    private void verRegistros(){
        // Removes rows from the end until only the first child remains.
        while (tabla.getChildCount() > 1){
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }
        consultarRegistros();
    }

    private void consultarRegistros(){
        TextView lotet = findViewById(R.id.Rcmxtlt);
        TextView lote = findViewById(R.id.Rcmxtlte);
        TextView cons = findViewById(R.id.Rcmxtcnsto);

        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplSiglas, C.cplaCantidad, C.cplaFecha, C.cplaId, C.sync, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, E.eplNombre  " +
                "FROM CensoPlagas AS C " +
                " JOIN Plaga AS P ON C.plaId=P._id " +
                " JOIN EstadoPlaga AS E ON C.eplId= E._id ";

        sql += " WHERE (C.lotId= " + lote.getText().toString() + ") AND (C.cplaConsecutivo= " + cons.getText().toString() + " )";

        sql += " AND (C.eliminado=0) ORDER BY C.linea, C.palma asc ";

        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);

        // ejecutarSQL reads 12 columns per row, matching the select list.
        ArrayList<String[]> records = ejecutarSQL(this, sql, 12);

        if (records.size() > 0) {
            // The PDF button is enabled only when at least one pest record exists.
            btnPdf.setEnabled(true);
            Log.i("SEGUIMIENTO", "consulta bien");
            for (String[] fila : records) {

                String sync ="x";
                // sync 0 maps to "No", 1 to "Si", and anything else to "Error".
                if (Util.parseInt(fila[8],this) == 0){
                    sync = "No";
                } else if (Util.parseInt(fila[8],this) == 1){
                    sync = "Si";
                } else{
                    sync = "Error";
                }
                // crear un mapa con la fila para agregarla a la tabla.
                HashMap<String, String> map = new HashMap<>();
                map.put("_id", fila[0]);                // id de la tabla
                map.put("linea", fila[1]);
                map.put("palma", fila[2]);
                map.put("plaNombre", fila[3]);
                map.put("eplSiglas", fila[4]);
                map.put("cplaCantidad", fila[5]);
                map.put("cplaFecha", fila[6]);
                map.put("cplaId", fila[7]);
                map.put("sync", sync);
                map.put("hoja", fila[9]);
                map.put("nomFoto", fila[10]);
                map.put("eplNombre", fila[11]);
                map.put("lote", lotet.getText().toString());
                map.put("idLote", lote.getText().toString());
                map.put("censo", cons.getText().toString());
                agregarFilaTabla(map);

            }
        }else{
            btnPdf.setEnabled(false);
        }

    }

    private void agregarFilaTabla(HashMap<String, String> registro) {

        // Cell order of each row. A key missing from the map shows as "null" through
        // String.valueOf.
        String[] llaves = {
                "linea",
                "palma",
                "plaNombre",
                "eplNombre",
                "eplSiglas",
                "hoja",
                "cplaFecha",
                "sync"

        };

        TableRow.LayoutParams row = new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(row);
        TableRow.LayoutParams cell = new TableRow.LayoutParams();
        for (int i = 0; i < llaves.length; i++) {
            String llave = llaves[i];
            TextView textView = new TextView(this);
            textView.setText(String.valueOf(registro.get(llave)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(this, R.style.TextAppearance_AppCompat_Headline);
            textView.setBackgroundResource(R.drawable.border);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tableRow.addView(textView, cell);

        }
        if (registro.get("sync") == "No") {
            tableRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    opcionDialog(registro);
                    return false;
                }
            });
        }

        tabla.addView(tableRow);
    }


    /**
     * Editar opens abrirRegistro; Eliminar asks for a second confirmation in eliminarRegistro.
     */
    private void opcionDialog(HashMap<String, String> registro) {

        AlertDialog.Builder d = new AlertDialog.Builder(CensoMixtoListas.this);//Confirmación
        d.setTitle("Confirmación");
        d.setMessage("¿Desea editar o eliminar el registro  " + registro.get("_id") + ", en la línea " + registro.get("linea") + " y la palma "+registro.get("palma")+ "?");
        d.setPositiveButton("Editar", (dialogInterface, i) -> {
            abrirRegistro(registro);
        });
        d.setNegativeButton("Eliminar", (dialogInterface, i) -> {
            eliminarRegistro(registro);
        });
        d.show();
    }

    private void eliminarRegistro(HashMap<String, String> registro) {
        AlertDialog.Builder d = new AlertDialog.Builder(this);//Confirmación
        d.setTitle("Confirmacion");
        d.setMessage("¿Está seguro de eliminar el registro  " + registro.get("_id") + "?");

        d.setPositiveButton("Si", (dialogInterface, i) -> {
            String fechaActual = fechaActual();
            ArrayList<String> registros = new ArrayList<String>();
            String REPLACE_SQL = "UPDATE CensoPlagas ";
            // Soft delete with sync=0 and fechaUpdate, after which the table is rebuilt.
            REPLACE_SQL += "SET eliminado = 1, sync=0, fechaUpdate ='"+ fechaActual + "' ";
            REPLACE_SQL += "WHERE _id = " + registro.get("_id") ;
            registros.add(REPLACE_SQL);
            commitPoolUpdate(registros, context);

            Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();
            dialogInterface.dismiss();
            verRegistros();
        });

        d.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());

        d.show();
    }

    /**
     * Pest rows for the PDF, 15 columns including the lot code from Lotes. The inner join drops
     * records whose lot is not in Lotes.
     */
    private ArrayList<String[]> consultarRegistrosPdfPlagas(){
        TextView lotet = findViewById(R.id.Rcmxtlt);
        TextView lote = findViewById(R.id.Rcmxtlte);
        TextView cons = findViewById(R.id.Rcmxtcnsto);

        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync," +
                "P._id AS plaId,E._id AS eplId,C.cplaObservacion,L.lotCodigo " +
                " FROM CensoPlagas AS C  " +
                " JOIN Plaga AS P ON C.plaId=P._id  " +
                " JOIN EstadoPlaga AS E ON C.eplId= E._id "+
        " JOIN Lotes AS L ON C.lotId= L.idTabla ";

        sql += " WHERE (C.lotId= " + lote.getText().toString() + ") " + " AND (C.cplaConsecutivo= " + cons.getText().toString() + " ) ";

        sql += " AND (eliminado=0) " + " ORDER BY C.linea, C.palma asc ";

        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);

        return ejecutarSQL(this, sql, 15);
    }

    /**
     * Disease rows for the PDF, 15 columns. Unlike obtenerCensos, inner joins drop records without
     * a matching disease, state or lot.
     */
    private ArrayList<String[]> consultarRegistrosPdfEnfermedades(){
        TextView lote = findViewById(R.id.Rcmxtlte);
        TextView cons = findViewById(R.id.Rcmxtcnsto);
        TextView lotet = findViewById(R.id.Rcmxtlote);


        String sql = " SELECT C._id, C.linea, C.palma, E.enfNombre, EE.eenNombre, C.cenFecha, C.cenId, COALESCE(C.nomFoto,'') AS nomFoto, " +
                " C.cantidad, COALESCE(E.censarCatidad,0) AS censarCatidad ,C.sync,E._id AS enfId, EE._id AS eenId,C.cenObservacion,L.lotCodigo " ;
        sql += " FROM CensoEnfermedad AS C " ;
        sql += " JOIN Enfermedades AS E ON C.enfId=E._id " ;
        sql += " JOIN EstadoEnfermedad AS EE ON C.eenId= EE._id " ;
        sql+= " JOIN Lotes AS L ON C.lotId= L.idTabla " ;
        sql += " WHERE (C.lotId= " + lote.getText().toString() + ") " ;
        sql += " AND (C.consecutivo= " + cons.getText().toString() + " ) ";
        sql += " AND (eliminado=0) ";
        sql += " ORDER BY C.linea, C.palma asc ";

        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);

        return ejecutarSQL(this, sql, 15);
    }

    /**
     * Builds the pest PDF through pdfCreate.crearPDF. columnas are the headers and llavesHash are
     * the map keys for each column, in the same order.
     */
    public void crearPdfFormPlagas() throws FileNotFoundException {
        String nombreDocumento = "PDF_SIGAIND";
        String titulo = "CENSO_DE_PLAGAS";
        String subtitulo = "CENSO DE PLAGAS";
        String piepagina = "CREADO POR ";


        String[] columnas = {"LOTE", "LINEA", "PALMA", "PLAGA", "ESTADO", "CANTIDAD", "HOJA", "FECHA", "SINCRONIZADO"};
        String[] llavesHash = {"lotCodigo","linea", "palma", "plaNombre", "eplNombre", "cplaCantidad", "hoja", "cplaFecha", "sync"};

        ArrayList<String[]> records = consultarRegistrosPdfPlagas();

        // The footer gets the worker name at index 1 of findTrabajadorPorId, plus the current date
        // and time.
        piepagina +=Util.findTrabajadorPorId(String.valueOf(idTrabajador[0]), context)[1] + ", DIA Y HORA "+fechaActual();

        // With no records, no PDF is built and no message is shown.
        if (records.size() > 0) {
            ArrayList<HashMap<String, String>> censos = new ArrayList<>();
            for (String[] fila : records) {
                String sync ="x";
                // Index 10 is sync; indices 11 and 12 are the pest and state ids, 13 the
                // observation and 14 the lot code.
                if (parseInt(fila[10],this) == 0){
                    sync = "No";
                } else if (parseInt(fila[10],this) == 1){
                    sync = "Si";
                } else{
                    sync = "Error";
                }
                // crear un mapa con la fila para el documento.
                HashMap<String, String> map = new HashMap<>();

                map.put("_id", fila[0]); // id de la tabla
                map.put("linea", fila[1]);
                map.put("palma", fila[2]);
                map.put("plaNombre", fila[3]);
                map.put("eplNombre", fila[4]);
                map.put("cplaCantidad", fila[5]);
                map.put("cplaFecha", fila[6]);
                map.put("cplaId", fila[7]);
                map.put("hoja", fila[8]);
                map.put("plaId", fila[11]);
                map.put("eplId", fila[12]);
                map.put("sync", sync);
                map.put("observacion",fila[13]);
                map.put("lotCodigo",fila[14]);

                censos.add(map);


            }
            pdfCreate.crearPDF(this, nombreDocumento, titulo, subtitulo, piepagina, censos, llavesHash, columnas);
        }


    }

    public void crearPdfFormEnfermedades() throws FileNotFoundException {
        String nombreDocumento = "PDF_SIGAIND";
        String titulo = "CENSO_DE_ENFERMEDADES";
        String subtitulo = "CENSO DE ENFERMEDADES";
        String piepagina = "CREADO POR ";


        // The disease PDF has no quantity column, although each row map carries cantidad.
        String[] columnas = {"LOTE", "LINEA", "PALMA", "ENFERMEDAD", "ESTADO", "FECHA", "SINCRONIZADO"};
        String[] llavesHash = {"lotCodigo","linea", "palma", "enfNombre", "eenNombre", "cenFecha", "sync"};

        ArrayList<String[]> records = consultarRegistrosPdfEnfermedades();

        piepagina +=Util.findTrabajadorPorId(String.valueOf(idTrabajador[0]), context)[1] + ", DIA Y HORA "+fechaActual();

        if (records.size() > 0) {
            ArrayList<HashMap<String, String>> censos = new ArrayList<>();
            for (String[] fila : records) {
                String sync ="x";
                // Index 10 is sync, and index 14 supplies the lot code for the first column.
                if (parseInt(fila[10],this) == 0){
                    sync = "No";
                } else if (parseInt(fila[10],this) == 1){
                    sync = "Si";
                } else{
                    sync = "Error";
                }
                // crear un mapa con la fila para el documento.
                HashMap<String, String> map = new HashMap<>();

                map.put("_id", fila[0]);
                map.put("linea", fila[1]);
                map.put("palma", fila[2]);
                map.put("enfNombre", fila[3]);
                map.put("eenNombre", fila[4]);
                map.put("cenFecha", fila[5]);
                map.put("cenId", fila[6]);
                map.put("nomFoto", fila[7]);
                map.put("cantidad", fila[8]);
                map.put("censarCatidad", fila[9]);
                map.put("enfId", fila[11]);
                map.put("lotCodigo",fila[14]);
                map.put("sync", sync);

                censos.add(map);


            }

            pdfCreate.crearPDF(this, nombreDocumento, titulo, subtitulo, piepagina, censos, llavesHash, columnas);
        }


    }


}
