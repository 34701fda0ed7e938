/*
 * Shows a live GPS fix and lets the user choose a lot either from an autocomplete over Lotes or,
 * in Distance, from the palm nearest the fix. Each lot choice reloads the labor spinner.
 * Configuration "21" decides whether labors come from today's programming or from open, approved
 * agronomy orders. Configuration "235" decides which report screen receives the collected lot,
 * line, palm, labor and configuration extras. idLote, nomLote, labId and nombreLabor are shared
 * between the listeners, the lookup and reporteOperario, and location updates are removed whenever
 * the activity leaves.
 */
package siam.sigaind.com.siiam;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Reportes.ReportePolinizacion;


public class FormularioPosicionamientoPolinizacion extends AppCompatActivity {

    private ListView mDrawerList;
    int[] Trabajador, permisos;

    EditText latitud, longitud, acurr, lote;
    ImageButton btnRegistrarValores;
    Spinner spLabores;
    String nombreLabor = "";

    ArrayAdapter adapterLabores;
    /**
     * Lot name taken from the autocomplete choice and sent as the "lote" extra; it stays null
     * until a lot is picked there.
     */
    public String nomLote=null;
    /**
     * Starts as "0", a non-empty string, so the length test in reporteOperario alone does not show
     * whether a lot was chosen. labId stays null until the spinner has been filled from a lot and
     * an item selected.
     */
    public String idLote="0";
    float lat, lon;
    double results = 0;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private long UPDATE_INTERVAL = 2 * 1000;  /* 2 secs */
    private long FASTEST_INTERVAL = 1000; /* 1 sec */
    String labId;
    String lotId;
    String linea;
    String palma;
    String progId;
    String configCosecha;
    /**
     * Value of configuration "235"; exactly "PALMA" sends the report to
     * FormularioReportePolinizacionPalma, and any other value to ReportePolinizacion.
     */
    private String varConfigTipoReporte ="";
    /**
     * Value of configuration "21"; exactly "Si" makes rellenarSpinnerLabor read
     * ProgramacionLabores instead of OrdenAgronomia.
     */
    private String tr="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_posicionamiento_polinizacion);

        //menu drawer
        Trabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentesDrawer();
        Util.NavigationDrawer(this, mDrawerList, permisos, FormularioPosicionamientoPolinizacion.this);
        // Read before any lot can be chosen, because every call to rellenarSpinnerLabor branches
        // on it.
        tr= Util.ValorConfig(this, "21");

        // Views are bound before updates start so that onLocationChanged can write into them on
        // the first fix.
        iniciarComponentes();
        // Inicializa el api de ubicación
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        startLocationUpdates();

        //Obtiene configuración de cosecha
        configCosecha = valorConfiguracion("33");

        varConfigTipoReporte = valorConfiguracion("235");

        // Column 0 of the selected cursor row is the labor id and column 1 the "code - name" text
        // built in rellenarSpinnerLabor.
        spLabores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                labId = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                nombreLabor = ((Cursor) parent.getItemAtPosition(position)).getString(1);

            }
            public void onNothingSelected(AdapterView<?> parent) {
                labId = null;
            }
        });


        btnRegistrarValores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Autocomplete over the Lotes table. A picked row must expose "_id" and "nombre" columns,
        // since getColumnIndexOrThrow throws if either is absent. Each pick replaces idLote and
        // nomLote and reloads the labor list.
        final AutoCompleteTextView LoteAC = (AutoCompleteTextView) findViewById(R.id.editTextLote);
        Util.autocomp(LoteAC, "Lotes", "idTabla", "lotCodigo", this);
        LoteAC.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                nomLote = cursor.getString(cursor.getColumnIndexOrThrow("nombre"));
                rellenarSpinnerLabor(idLote); //llena labores en sepctro de acuerdo al lote
            }
        });
    }

    /**
     * Only checks the fine location permission; without it no updates are registered and the
     * coordinate fields stay empty.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * High-accuracy fixes every 2 s, accepted as often as every 1 s, delivered on the calling
     * thread's looper.
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {

        // Crea el LocationRequest object
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                onLocationChanged(locationResult.getLastLocation());
            }
        };
        if (checkPermissions()) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        }
    }


    /**
     * Accepts the fix only when latitude and longitude text are present and the accuracy text is
     * shorter than 20 characters; otherwise it uses 0,0, which the next check rejects.
     */
    public void Distance() {
        double x1, y1;
        double x, y;

        if ((latitud.getText().toString().length() > 0) && (longitud.getText().toString().length() > 0))
            {
            if (acurr.getText().toString().length() < 20) {
                x1 = Double.parseDouble(latitud.getText().toString());
                y1 = Double.parseDouble(longitud.getText().toString());
            } else {
                x1 = 0;
                y1 = 0;
            }

        } else {
            x1 = 0;
            y1 = 0;
        }

        x = x1;
        y = y1;
        Log.v("Seguimiento Look", "Las coordenadas de look son. X: " + x + "| Y: " + y);

        if ((x != 0) && (y != 0)) {

            // Nearest-palm lookup within the radius argument 2000; indices 0 palm, 1 line, 5 lot
            // id and 6 lot name are used below.
            String[] respuesta = Util.findPalmaCercana(this, (float)x, (float)y, 2000);

            //Conserva datos de la palma
            Log.v("Seguimiento", "Ya devolvio la palma mas cercana");
            String nombreLote = respuesta[6];
            //Si el nombre del lote es nulo, no se encontró localicación válida
            if (nombreLote == null || nombreLote.equals("")) {
                Toast.makeText(getApplicationContext(), "No se encontraron lotes cerca" , Toast.LENGTH_SHORT).show();
            } else
                {
                    // Only the lot id, line and palm are set here; nomLote keeps whatever the
                    // autocomplete last stored, or null.
                    idLote = respuesta[5];
                    linea = respuesta[1];
                    palma = respuesta[0];
                    rellenarSpinnerLabor(idLote);
            }

        } else {

            Toast.makeText(getApplicationContext(), "No se han obtenido coordenadas para realizar los calculos", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Stops location delivery before closing the screen.
     */
    public void SalirMenuReporteClick(View v) {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

        finish();
    }


    /**
     * The lot field is not bound here; onCreate binds it separately as the autocomplete. Only
     * latitude and longitude are disabled.
     */
    public void iniciarComponentes() {
        btnRegistrarValores = findViewById(R.id.btnRegistrarValores);
        spLabores = findViewById(R.id.spLabores);
        latitud = findViewById(R.id.editText2);
        longitud = findViewById(R.id.editText3);
        acurr = findViewById(R.id.editText1);
        latitud.setEnabled(false);
        longitud.setEnabled(false);
    }


    /**
     * Loads the permissions for module "100" using Trabajador[2]; permisos must be set before
     * Util.NavigationDrawer runs in onCreate.
     */
    public void iniciarComponentesDrawer() {
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        permisos = Util.recuperarPermisosUsuario(this, "100", Trabajador[2]);
    }


    /**
     * Writes the fix as text; Distance parses it back and checks only the length of the accuracy
     * text.
     */
    public void onLocationChanged(Location location) {
        latitud.setText(location.getLatitude() + "");
        longitud.setText(location.getLongitude() + "");
        acurr.setText(location.getAccuracy() + "");

    }

    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * The back key skips the superclass and is reported as unhandled; other keys use the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //no hacer nada
            return false;
        } else {
            //en cualquier otro caso ejecutar el método padre
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Updates are not removed on pause and keep arriving while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * When tr is "Si", lists labors programmed today for the lot. Otherwise it lists labors of
     * agronomy orders for the lot whose date range contains today, which are not closed
     * (oreCerrada 0) and are approved (oreaprobada 1). Both queries return _id and "code - name",
     * grouped to one row per labor and ordered by name. The date is the part of Util.fechaActual
     * before the first space.
     */
    public void rellenarSpinnerLabor(String idLote) {

        String fecha = Util.fechaActual();
        String idTr = "" + Util.recuperarIdTrabajador(FormularioPosicionamientoPolinizacion.this);
        int eco = Util.recuperarEcoIdTrabajador(idTr, FormularioPosicionamientoPolinizacion.this);

        String sql="";

        if(tr.contentEquals("Si")) {

            sql = "SELECT P.labId AS _id, LB.labCodigo||' - '||LB.labNombre AS nombre "
                    + " FROM ProgramacionLabores AS P "
                    + " INNER JOIN Labores AS LB ON P.labId = LB._id "
                    + " WHERE P.fecha = '" + fecha.split(" ")[0] + "'  AND P.lotId = " + idLote
                    + "  GROUP BY P.labId, LB.labNombre "
                    + " ORDER BY LB.labNombre asc ";
        }  else {

            sql = "SELECT O.labId AS _id, LB.labCodigo||' - '||LB.labNombre AS nombre " +
                    " FROM OrdenAgronomia AS O " +
                    " INNER JOIN Labores AS LB ON O.labId = LB._id " +
                    " WHERE '" + fecha.split(" ")[0] + "' BETWEEN O.fechaInicial AND O.fechaFinal  AND O.lotId = " + idLote +
                    "  AND O.oreCerrada = 0  AND O.oreaprobada = 1 " +
                    " GROUP BY O.labId, LB.labNombre " +
                    " ORDER BY LB.labNombre asc ";
        }

        Log.i("Seguimiento", "LLENAREMOS EL SPINNER LABORES. SQL:" + sql);
        Util.rellenarSpinnerPorSql(spLabores, sql, this);
    }


    /**
     * Both branches check the same condition, send the same extras and stop location updates
     * before finishing; they differ only in the target screen chosen by varConfigTipoReporte.
     */
    public void reporteOperario(View v) {

        if (varConfigTipoReporte.equals("PALMA")){
            if (idLote.length() > 0 && labId != null)
            {

                Intent ventana = new Intent();
                ventana.putExtra("lote", nomLote);
                ventana.putExtra("linea", linea);
                ventana.putExtra("palma", palma);
                ventana.putExtra("nombreLabor", nombreLabor);
                ventana.putExtra("labId", labId);
                ventana.putExtra("lotId", idLote);
                ventana.putExtra("progId", progId);
                ventana.putExtra("configCosecha", configCosecha);
                ventana.setClass(this, FormularioReportePolinizacionPalma.class);
                startActivity(ventana);
                if (mFusedLocationClient != null) {
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                }
                finish();

            } else {
                Toast.makeText(getApplicationContext(), "Por favor seleccionar una labor y un lote", Toast.LENGTH_SHORT).show();
            }

        } else {
            if (idLote.length() > 0 && labId != null)
            {

                Intent ventana = new Intent();
                ventana.putExtra("lote", nomLote);
                ventana.putExtra("linea", linea);
                ventana.putExtra("palma", palma);
                ventana.putExtra("nombreLabor", nombreLabor);
                ventana.putExtra("labId", labId);
                ventana.putExtra("lotId", idLote);
                ventana.putExtra("progId", progId);
                ventana.putExtra("configCosecha", configCosecha);
                ventana.setClass(this, ReportePolinizacion.class);
                startActivity(ventana);
                if (mFusedLocationClient != null) {
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                }
                finish();

            } else {
                Toast.makeText(getApplicationContext(), "Por favor seleccionar una labor y un lote", Toast.LENGTH_SHORT).show();
            }
        }


    }


    //obtiene el valor de la configuración indicada
    public String valorConfiguracion(String configuracion){

        return Util.ValorConfig(getApplicationContext(),configuracion );

    }
}
