/*
 * Shows a map of lot polygons and trap markers so the user can pick a trap and hand it back to the
 * calling activity. onCreate reads the "modulo" extra, checks that GPS is on, requests the map
 * asynchronously and starts fused location updates. onMapReady then configures the map, draws the
 * lots from Util.coordenadasLotes and places one marker for each trap row read from the local
 * database. The first location fix that arrives after the map exists centers the camera once.
 * Tapping a marker decodes its hyphen-joined title into a Palma. Confirming stores that Palma as
 * JSON in shared preferences and finishes with RESULT_OK and the trap extras.
 */
package siam.sigaind.com.siiam.Mapas;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;


import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.DatabaseHandler.PoligonosLotesDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class MapaPluviometros extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {
    private GoogleMap mapa;
    private LocationManager locationManager = null;
    Marker markerUsuario;
    /**
     * Stays false until the camera has been centered on the user once. onLocationChanged sets it
     * only when the map already exists, so fixes that arrive before onMapReady are ignored and the
     * first one after it does the centering.
     */
    Boolean posIni = false;
    /**
     * Request code for the location settings screen; onActivityResult acts only on this code.
     */
    private static final int GPSACT = 2;
    /**
     * Lot array loaded by drawLotesDos. trazarPoligonoConInfo looks up a lot by the loop index, so
     * the array must be filled before any polygon is drawn.
     */
    private JSONArray dataLotes;
    private JSONArray dataTrampas;
    ArrayList<Palma> listadoTrampas;
    Context ctx;
    Gson gson;
    private ImageButton imgRefreshLocation;
    GeoJsonLayer layer;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Location timing in milliseconds: updates are requested every 3 s but may arrive as often as
     * every 1 s.
     */
    private long UPDATE_INTERVAL = 3000;
    private long FASTEST_INTERVAL = 1000;
    String modulo;
    private LocationCallback mLocationCallback;
    SharedPreferences mPrefs;
    SharedPreferences.Editor prefsEditor;
    int []idTrabajador;
    int permisos2[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_pluviometros);

        FloatingActionButton cancelar = (FloatingActionButton)findViewById(R.id.fabSalirGps);
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit confirmation is non-cancelable, so only its two buttons close it.
                // Unlike the home item, SALIR finishes without calling setResult or clearing
                // "palmaSeleccionada", so the caller receives the default RESULT_CANCELED.
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("¿ESTA SEGURO QUE DESEA SALIR?");
                builder.setCancelable(false);
                builder.setPositiveButton("SALIR", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                });

                builder.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            }
        });

        /**
         * Con esta función validare los permisos que el usuario
         * tiene habilitados en la aplicación
         */
        idTrabajador = Util.recuperarDatosUsuario(this);
        permisos2 = Util.validaraPermisosUsuarioModulo(this,"130",idTrabajador[2]);

        try {
            mPrefs = getSharedPreferences("Siam", MODE_PRIVATE);
            prefsEditor = mPrefs.edit();
            gson = new Gson();
            ctx = this;

            listadoTrampas = new ArrayList<>();
            obtenerDatosActivitiyAnterior();
            // GPS is checked before location updates start. If it is off, a non-cancelable alert
            // is shown, but the steps below still run.
            validarGPS();
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            imgRefreshLocation = (ImageButton) findViewById(R.id.refrrescarUbicacionTrampaGPS);
            imgRefreshLocation.setOnClickListener(this);

            // Obtener referencia del SupportMapFragment ubicando por ID.
            setUpMap();
            // setUpMap only requests the map and onMapReady runs later on the main thread.
            // Location results from startLocationUpdates can therefore arrive while mapa is still
            // null, which onLocationChanged checks for.
            startLocationUpdates();

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        // A high-accuracy request using the interval fields. The same request goes to the settings
        // check and to the fused client.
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

                // Only the most recent location in each batch is used.
                onLocationChanged(locationResult.getLastLocation());
            }
        };

        // Looper.myLooper() is the looper of the calling thread, which is the main thread when
        // called from onCreate, so onLocationResult runs where touching the map is allowed. The
        // callback is kept in a field so onDestroy can remove it.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());

    }

    /**
     * Velidar la ulltima ubicacion real del
     * usuario en el mapa
     *
     * @param location
     */

    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        /**
         *  ACLARCION:
         *  Como el evento onLocationChanged se acualiza seguidamente
         *  cuando inicialmente se carga el mapa
         *  la camera del mapa centro en la posicion del capturador
         *  se necesita que el mapa solo se centre en la ubicacion
         *  del usuario por primera vez, entonces esta variable se
         *  usa como identificador, cuando el mapa ya fue centrado
         *  la primera vez esta variable se activa y para todos los siguientes
         *  llamados se ignora el mapeo de la camera.
         */


        if (posIni == false && mapa != null) {
            posPantalla(location.getLatitude(), location.getLongitude());
            posIni = true;
        }
    }

    public void posPantalla(Double latLunt, Double lngLunt) {
        LatLng coordenadas = new LatLng(latLunt, lngLunt);
        // Builds a camera position with only a target and a zoom, leaving tilt and bearing at
        // their defaults. A zoom of 90 is above the map's range, so the map limits it and the
        // camera ends at its closest available zoom.
        CameraUpdate myLoc = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(coordenadas)
                .zoom(90)
                .build());
        // animateCamera moves smoothly instead of jumping, and it needs mapa to be non-null, which
        // onLocationChanged checks before calling.
        mapa.animateCamera(myLoc);
    }

    @Override
    protected void onDestroy() {
        // Both checks matter because the try block in onCreate may stop before the client or the
        // callback is created. Removing the callback stops the updates started in
        // startLocationUpdates.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Al presionar atras
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Clears any selection saved under "palmaSeleccionada" before reporting a cancel,
                // so the stored value and the result agree.
                Util.limpiarDatosSharedPrefences(ctx,"palmaSeleccionada");
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // El botón atrás del dispositivo no cierra el mapa
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super leaves the back key unhandled here. Leaving
            // the map goes through the exit button's confirmation or the home item.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * AL efecto del usuario en la aplicacion al devolverse de los ajustes
     * del GPS si el usuario intento activar el GPS
     * se debe verificar de nuevo, si aun no ha
     * activado el GPS entonces se bloquear el uso
     * de la aplicacion nuevamente
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (requestCode == GPSACT) {
            // RESULT_CANCELED is what the location settings screen returns when the user
            // goes back. GPS is checked again so the alert reappears if it is still off.
            if (resultCode == RESULT_CANCELED) {
                try {
                    validarGPS();
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }
    }

    /**
     * Abra una alerta al usuario diciendo que
     * debe de tener activado la ubicacion
     * en la aplicacion
     */

    public void validarGPS() {
        try {
            // The LocationManager is fetched on every check so that it reflects the current
            // provider state. Only the GPS provider is tested.
            locationManager = (LocationManager) this.getSystemService(ctx.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The positive button opens the system location settings for a result under
                // GPSACT. The negative button calls validarGPS again, so while GPS stays off the
                // alert comes straight back. Note that the message comes before the title in
                // verAlerta's arguments.
                verAlerta(this,
                        "Para garantizar el correcto funcionamiento de esta opcion es necesario activar el GPS",
                        "Ubicación",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d,
                                                int whichButton) {
                                startActivityForResult(
                                        new Intent(
                                                Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        GPSACT);
                            }
                        },
                        "ACTIVAR GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d,
                                                int whichButton) {
                                validarGPS();
                            }
                        }, "CANCELAR");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Returns a dialog with no buttons, and callers add buttons with setButton before showing it.
     * If building fails it returns null, and verAlerta's catch absorbs the failure when it first
     * uses the dialog.
     */
    public static AlertDialog getObjAlerta(Context context, String titulo, String mensaje, boolean cancelable) {
        try {
            return new AlertDialog.Builder(context)
                    .setTitle(titulo)
                    .setMessage(mensaje)
                    .setCancelable(cancelable)
                    .create();
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Asigna al botón indicado una acción que solo cierra el diálogo
     */
    public static void setCustomListener(AlertDialog dialog, String texto, int boton) {
        dialog.setButton(boton, texto, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int whichButton) {
                d.dismiss();
            }
        });
    }

    /**
     * Muestra una alerta con botón positivo y negativo; si no se
     * indica listener, el botón solo cierra la alerta
     */
    public static void verAlerta(Context context, String mensaje, String titulo,
                                 DialogInterface.OnClickListener listenerPositivo, String textoPositivo,
                                 DialogInterface.OnClickListener listenerNegativo, String textoNegativo) {
        try {
            // Created non-cancelable, so back presses and outside taps do not close it; only its
            // two buttons do. Each button's text is used even when its listener is null.
            AlertDialog alerta = getObjAlerta(context, titulo, mensaje, false);
            if (listenerPositivo != null) {
                alerta.setButton(DialogInterface.BUTTON_POSITIVE, textoPositivo, listenerPositivo);
            } else {
                setCustomListener(alerta, textoPositivo, DialogInterface.BUTTON_POSITIVE);
            }
            if (listenerNegativo != null) {
                alerta.setButton(DialogInterface.BUTTON_NEGATIVE, textoNegativo, listenerNegativo);
            } else {
                setCustomListener(alerta, textoNegativo, DialogInterface.BUTTON_NEGATIVE);
            }
            alerta.show();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Obtendremos las trampas necesarias para
     * generar los puntos en el mapa tomando como
     * parametros las coordenadas necesarias
     */


    public ArrayList<Palma> obtenerListadoTrampas() {
        ArrayList<Palma> listadoTramapas = new ArrayList<>();
        // Columns by index: 0 lotId, 1 trap _id, 2 codTampa, 3 lat, 4 lon, 5 lotCodigo. The LEFT
        // JOIN keeps traps with no matching lot, and only indexes 1 to 4 are read below.
        final String sql = "SELECT c.lotId, c._id as id, c.codTampa ,c.lat, c.lon, l.lotCodigo  FROM TrampaRhynchop c  LEFT JOIN Lotes l ON c.lotId = l.idTabla ";
        Cursor cursor = null;
        try {
            cursor = BBDD.DatabaseManager.getInstance().openDatabase().rawQuery(sql, null);
            if (cursor.moveToFirst()) {

                do {
                    try {
                    // A null lat or lon throws here; that trap is skipped and the loop goes on.
                    String latitud = cursor.getString(3);
                    // Coordinates may be stored with a decimal comma. Replacing the comma and then
                    // stripping spaces turns " -73,456" into "-73.456", which agregarTrampas can
                    // parse.
                    latitud = latitud.replace(",", ".");

                    String longitud = cursor.getString(4);
                    longitud = longitud.replace(",", ".");

                    Palma palma = new Palma();
                    // The lote field receives the trap's _id, and both the palm name and the lot
                    // name receive codTampa. agregarTrampas joins these into the marker title.
                    palma.setLote(cursor.getString(1));
                    // Line is fixed at "0", which becomes the first part of every marker title.
                    palma.setLinea("0");
                    palma.setNombrePalma(cursor.getString(2));
                    palma.setLongitud(longitud.replace(" ", ""));
                    palma.setLatitud(latitud.replace(" ", ""));
                    palma.setNombreLote(cursor.getString(2));

                    listadoTramapas.add(palma);
                    } catch (Exception e) {
                        Log.e("Seguimiento", "ERROR AL LEER LA TRAMPA: " + e.getMessage());
                    }
                } while (cursor.moveToNext());
            }


        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            // closeDatabase is called together with the cursor close, so the open made for this
            // query is released even when the read loop ends with an exception.
            if (cursor != null) {
                cursor.close();
                BBDD.DatabaseManager.getInstance().closeDatabase();
            }
        }
        // Empty when the table has no rows or the query fails.
        return listadoTramapas;
    }

    /**
     * Las palmas o icono en el mapa para identificar
     * las trampas hay que matricularlas en el mapa para
     * ser mostradas al usuario final
     */

    public void agregarTrampas() {
        // Agregar palmas
        listadoTrampas = obtenerListadoTrampas();
        // Traps are reloaded from the database on each call, and the result is kept in
        // listadoTrampas.
        for (int i = 0; i < listadoTrampas.size(); i++) {
            try {
                // The title format is linea-lote-nombrePalma-nombreLote, for example
                // "0-17-T05-T05". mostrarModalReporte splits it on '-' and reads four parts, so a
                // value containing '-' would shift the fields.
                mapa.addMarker(new MarkerOptions()
                        .position(new LatLng(
                                Double.parseDouble(listadoTrampas.get(i).getLatitud()),
                                Double.parseDouble(listadoTrampas.get(i).getLongitud())
                        ))
                        .title(listadoTrampas.get(i).getLinea()+"-"+listadoTrampas.get(i).getLote()+"-"+listadoTrampas.get(i).getNombrePalma()+"-"+listadoTrampas.get(i).getNombreLote()));
            } catch (Exception e) {
                // A trap whose coordinates do not parse as doubles is logged and left off the map,
                // and the remaining traps are still added.
                e.getMessage();
                Log.i("Seguimiento", "ERROR AL CREAR POLIGONO LOTE: " + e.getMessage().toString());
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(final GoogleMap lgoogleMap) {
        try {
            mapa = lgoogleMap;

            // Returning true consumes the tap, so the map's default of centering on the marker and
            // opening its info window does not run. The confirmation dialog takes its place.
            mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    try {
                        // A marker with an empty title opens nothing. Every trap title contains at
                        // least the hyphens, so it is never empty.
                        if (!marker.getTitle().equals("")) {
                            mostrarModalReporte(marker.getTitle());
                        }

                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    return true;
                }
            });

            // mapa must be assigned before these calls because the drawing methods use it
            // directly. An exception other than JSONException thrown while drawing lots reaches
            // the catch below, and in that case no trap markers are added.
            initUiSeting();

            //Pintar lotes
            drawLotesDos();
            //Agregar trampas al mapa
            agregarTrampas();

            //Mostrar mi ubicacion
            if (checkPermissions()) {

                // setMyLocationEnabled needs the fine location permission at runtime, which is why
                // it is checked first. Without the permission, the location dot and the
                // my-location button are not shown.
                mapa.setMyLocationEnabled(true);
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void setUpMap() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapPluviometrosId)).getMapAsync(this);
    }

    private void initUiSeting() {
        // These settings take effect only after mapa is set, which is why onMapReady calls this
        // method after the assignment.
        mapa.getUiSettings().setZoomControlsEnabled(true);
        mapa.getUiSettings().setZoomGesturesEnabled(true);
        //my location
        mapa.getUiSettings().setMyLocationButtonEnabled(true);
        // zoom controles el acercamiento
        mapa.getUiSettings().setMapToolbarEnabled(true);
    }

    private boolean checkPermissions() {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }


    public void trazarPoligonoConInfo(ArrayList<LatLng> coordenadas, int pos) throws JSONException {
        // pos indexes dataLotes and also becomes the polygon's tag as a string; for example, the
        // lot at index 3 is tagged "3".
        JSONObject jsonObject = dataLotes.getJSONObject(pos);

        // Points are added in order, and the map closes the polygon between the last point and the
        // first.
        PolygonOptions polylineOptions = new PolygonOptions();

        for (int i = 0; i < coordenadas.size(); i++) {
            polylineOptions.add(coordenadas.get(i));
        }

        Polygon polyline = mapa.addPolygon(polylineOptions);

        polyline.setStrokeColor(ContextCompat.getColor(this, R.color.firebrick));

        polyline.setStrokeWidth(6);
        polyline.setTag("" + pos);

        polyline.setClickable(true);

        // Only the date part of the current timestamp, before the first space, is used. A
        // non-empty lookup result for this lot's id on that date fills the polygon green;
        // otherwise it has no fill.
        String fecha = Util.fechaActual();
        String valFind = Util.findProgramacionLoteFecha(this, "" + jsonObject.get("id"), fecha.split(" ")[0]);
        if(valFind.length()>0){
            polyline.setFillColor(Color.GREEN);
        }


    }

    public void mostrarModalReporte(String idFinca) {


        try {
            // Expects the title built by agregarTrampas. If there are fewer than four parts, an
            // ArrayIndexOutOfBoundsException is thrown and absorbed by the catch below, so no
            // dialog appears.
            String[] parts = idFinca.split("-");

            final Palma palmaSeleccionada = new Palma();
            palmaSeleccionada.setLinea(parts[0]);
            palmaSeleccionada.setLote(parts[1]);
            palmaSeleccionada.setNombrePalma(parts[2]);
            palmaSeleccionada.setNombreLote(parts[3]);

            verAlerta(this,
                    "Seleccionó la trampa " + palmaSeleccionada.getNombrePalma() + "",
                    "Trampa Seleccionada",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d,
                                            int whichButton) {

                            // The selection is saved as JSON under "palmaSeleccionada" before
                            // finishing, and the home item clears this same key.
                            String strLote = gson.toJson(palmaSeleccionada);
                            Util.guardarDatosSharedPreferences(ctx, "palmaSeleccionada", strLote);

                            regresarActivityAnterior(palmaSeleccionada);

                        }
                    },
                    "Aceptar",
                    new DialogInterface.OnClickListener() {
                        // Empty listener: the button only closes the dialog, and the map stays
                        // open for another choice.
                        public void onClick(DialogInterface d,
                                            int whichButton) {

                        }
                    }, "Cancelar");

        } catch (Exception e) {
            e.getMessage();
        }

    }
    public void obtenerDatosActivitiyAnterior() {
        Intent intent = getIntent();
        // Null when the caller did not pass "modulo".
        modulo = intent.getStringExtra("modulo");
    }

    private void addGeoJsonLayerToMap() {

        // layer must already be built for this map; drawLotes assigns it just before calling here.
        layer.addLayerToMap();

        layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
            @Override
            public void onFeatureClick(Feature feature) {

                if (feature.getId().equals("Palmas")) {
                } else if (feature.getId().equals("Lineas")) {
                }
            }
        });

    }

    private void drawLotes() {
        JSONObject json = null;

        try {
            ArrayList<PoligonosLotes> coordenadasJson;
            // Reads the stored layer list for argument 1 and uses only the first entry's JSON
            // configuration as a GeoJSON document.
            coordenadasJson = PoligonosLotesDatabaseHandler.getCapaString(1);

            if (coordenadasJson.size() > 0) {
                String valor = coordenadasJson.get(0).getJsonConfiguracion();

                json = new JSONObject(valor);
                layer = new GeoJsonLayer(mapa, json);

                addGeoJsonLayerToMap();

            }
        } catch (JSONException ex) {
            // Only JSON parsing errors are caught. When the list is empty, nothing is drawn.
            Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
        }

    }

    public void regresarActivityAnterior(Palma palma) {
        /**
         * Enviar datos de la trampa seleccionada
         *
         */

        Intent resultIntent = new Intent();
        // Following agregarTrampas, lote holds the trap's _id and nombreLote holds its codTampa,
        // so tramId and tramNombre carry those two values back.
        resultIntent.putExtra("tramId", palma.getLote());
        resultIntent.putExtra("tramNombre", palma.getNombreLote());
        // setResult comes before finish, so the caller receives RESULT_OK with these extras.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    private void drawLotesDos() {

        try {
            // Stored in the field because trazarPoligonoConInfo reads the same array by index.
            dataLotes = Util.coordenadasLotes(this);


            for (int i = 0; i < dataLotes.length(); i++) {
                JSONObject jsonObject = dataLotes.getJSONObject(i);

                //Dibujar el lote

                ArrayList<LatLng> coords = new ArrayList<>();

                String coordisParaLaNada = "";

                // Entries whose coordinates value equals the string "null" are skipped and draw
                // nothing.
                if (!(jsonObject.get("coordenadas").equals("null"))) {

                    coordisParaLaNada = "" + jsonObject.get("coordenadas");


                    // Coordinates arrive as longitude,latitude pairs separated by ';'. For
                    // example, "-73.5,4.2;-73.6,4.3" gives LatLng(4.2, -73.5) and LatLng(4.3,
                    // -73.6), because index 1 is read as latitude and index 0 as longitude.
                    String[] coordis = coordisParaLaNada.split(";");


                    for (String coordisD : coordis) {
                        String[] latlong = coordisD.split(",");
                        double latitud = Double.parseDouble(latlong[1]);
                        double longitud = Double.parseDouble(latlong[0]);

                        coords.add(new LatLng(latitud, longitud));
                    }

                    //Trazar el lote
                    trazarPoligonoConInfo(coords, i);


                }

            }


        } catch (JSONException je) {
            // A JSONException ends the loop, so lots after the failing one are not drawn, while
            // polygons already added stay on the map.
            je.printStackTrace();
        }

    }

}
