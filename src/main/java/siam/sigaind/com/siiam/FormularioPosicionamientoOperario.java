/*
 * Shows a live high-accuracy GPS fix in read-only fields and, when the register button is pressed,
 * turns that fix into the nearest palm through Util.findPalmaCercana. The palm lookup fills the
 * lot field and keeps the lot id, line and palm, then loads the labor spinner with the labors
 * programmed for that lot today. Picking a labor stores its id and name, and reporteOperario
 * forwards everything collected as extras to FormularioReporteOperarios. Views must exist before
 * location updates start, because each fix is written straight into them. Updates are removed on
 * the exit handler and in onDestroy.
 */
package siam.sigaind.com.siiam;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import siam.sigaind.com.siiam.General.Util;


public class FormularioPosicionamientoOperario extends Activity {

    private ListView mDrawerList;
    /**
     * Trabajador holds the user data from Util.recuperarDatosUsuario; index 2 is passed on for the
     * permission lookup, and permisos feeds the navigation drawer.
     */
    int[] Trabajador, permisos;

    EditText latitud, longitud, acurr, lote;
    ImageButton btnRegistrarValores;
    Spinner spLabores;
    String nombreLabor = "";
    ArrayAdapter adapterLabores;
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
    /**
     * Value of configuration "33", read once in onCreate and forwarded unchanged as the
     * "configCosecha" extra.
     */
    String configCosecha;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_posicionamiento_operario);

        //menu drawer
        Trabajador = Util.recuperarDatosUsuario(this);
        // Must run after Trabajador is loaded, since it reads Trabajador[2]; permisos must be
        // filled before Util.NavigationDrawer on the next line uses it.
        iniciarComponentesDrawer();
        Util.NavigationDrawer(this, mDrawerList, permisos, FormularioPosicionamientoOperario.this);

        // Views are bound before location updates start so that the first callback into
        // onLocationChanged finds non-null fields.
        iniciarComponentes();
        // Inicializa el api de ubicación
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        startLocationUpdates();

        //Obtiene configuración de cosecha
        configCosecha = valorConfiguracion();

        // Spinner rows are cursor rows built by rellenarSpinnerLabor: column 0 is the labor id
        // (the _id alias) and column 1 its name. Clearing labId when nothing is selected makes
        // reporteOperario refuse to continue.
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
                Distance();
            }
        });

    }

    /**
     * Only checks the permission and never requests it; when it is not granted, no updates are
     * registered and the coordinate fields stay empty.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Asks for high-accuracy fixes every 2 s, accepting them as often as every 1 s. Callbacks run
     * on the current thread's looper, which is the main thread when this is called from onCreate,
     * so the callback may write to views directly.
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
     * Reads the coordinates back from the text fields that onLocationChanged fills. They are used
     * only when both are non-empty and the accuracy text is shorter than 20 characters (for
     * example "12.5" has length 4 and passes); in every other case 0,0 stands for "no fix".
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

        // Both values must be non-zero, so a fix lying exactly on the equator or the prime
        // meridian is also treated as missing.
        if ((x != 0) && (y != 0)) {

            // Looks up the nearest palm within the radius argument 2000000. The result indices
            // used here are 0 palm, 1 line, 5 lot id and 6 lot name.
            String[] respuesta = Util.findPalmaCercana(this, (float)x, (float)y, 2000000);

            //Conserva datos de la palma
            Log.v("Seguimiento", "Ya devolvio la palma mas cercana");
            String nombreLote = respuesta[6];
            //Si el nombre del lote es nulo, no se encontró localicación válida
            if (nombreLote == null || nombreLote.equals("")) {
                Toast.makeText(getApplicationContext(), "No se encontraron lotes cerca" , Toast.LENGTH_SHORT).show();
            } else
                {
                    lote.setText(respuesta[6].toString());
                    lotId = respuesta[5];
                    linea = respuesta[1];
                    palma = respuesta[0];
                    // Reloads the labor spinner for the lot that was found, replacing any earlier
                    // list, so labId follows the new selection.
                    rellenarSpinnerLabor(lotId);
            }

        } else {

            Toast.makeText(getApplicationContext(), "No se han obtenido coordenadas para realizar los calculos", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Removes the location callback before finishing so that no fix arrives at a closing activity.
     */
    public void SalirMenuReporteClick(View v) {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

        finish();
    }


    /**
     * The coordinate and lot fields are disabled so that only GPS and the palm lookup fill them;
     * the accuracy field is not disabled.
     */
    public void iniciarComponentes() {
        btnRegistrarValores = findViewById(R.id.btnRegistrarValores);
        spLabores = findViewById(R.id.spLabores);
        latitud = findViewById(R.id.editText2);
        longitud = findViewById(R.id.editText3);
        acurr = findViewById(R.id.editText1);
        lote = findViewById(R.id.editTextLote);
        latitud.setEnabled(false);
        longitud.setEnabled(false);
        lote.setEnabled(false);
    }


    /**
     * Loads the user's permissions for module "100" using Trabajador[2].
     */
    public void iniciarComponentesDrawer() {
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        permisos = Util.recuperarPermisosUsuario(this, "100", Trabajador[2]);
    }


    /**
     * Stores the values as text. Distance parses latitude and longitude back with
     * Double.parseDouble and uses only the length of the accuracy text.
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
     * The back key is not passed to the superclass and is reported as unhandled; every other key
     * goes to the default handling.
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
     * Location updates are not removed here, so they keep running while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Lists labors programmed for today (the part of Util.fechaActual before the first space) on
     * the given lot. Rows with contratista 0 or equal to the worker's eco id are kept. GROUP BY
     * collapses repeated programmings into one row per labor, and the output column order is what
     * the selection listener reads back.
     */
    public void rellenarSpinnerLabor(String idLote) {

        String fecha = Util.fechaActual();
        String idTr = "" + Util.recuperarIdTrabajador(FormularioPosicionamientoOperario.this);
        int eco = Util.recuperarEcoIdTrabajador(idTr, FormularioPosicionamientoOperario.this);

        String sql = "SELECT P.labId AS _id, LB.labNombre AS nombre "
                + " FROM ProgramacionLabores AS P "
                + " INNER JOIN Labores AS LB ON P.labId = LB._id "
                + " WHERE P.fecha = '" + fecha.split(" ")[0] + "'  AND P.lotId = " + idLote
                + "  AND ((contratista = 0) OR (contratista = " + eco + ") )"
                + " GROUP BY P.labId, LB.labNombre "
                + " ORDER BY LB.labNombre asc ";

        Log.i("Seguimiento", "LLENAREMOS EL SPINNER LABORES. SQL:" + sql);
        Util.rellenarSpinnerPorSql(spLabores, sql, this);
    }


    /**
     * Continues only when the lot field has text and a labor is selected. The activity finishes
     * right after starting the report screen, and onDestroy then removes the location callback.
     */
    public void reporteOperario(View v) {

        if (lote.length() > 0 && labId != null)
        {

            Intent ventana = new Intent();
            ventana.putExtra("lote", lote.getText().toString());
            ventana.putExtra("linea", linea);
            ventana.putExtra("palma", palma);
            ventana.putExtra("nombreLabor", nombreLabor);
            ventana.putExtra("labId", labId);
            ventana.putExtra("lotId", lotId);
            ventana.putExtra("progId", progId);
            ventana.putExtra("configCosecha", configCosecha);
            ventana.setClass(this, FormularioReporteOperarios.class);
            startActivity(ventana);
            finish();

        } else {
            Toast.makeText(getApplicationContext(), "Por favor seleccionar una labor y un lote", Toast.LENGTH_SHORT).show();
        }

    }


    //obtiene el valor de la configuración 33
    public String valorConfiguracion(){

        return Util.ValorConfig(getApplicationContext(),"33" );
    }
}
