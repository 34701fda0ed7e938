package siam.sigaind.com.siiam.Mapas;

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

import b2.d_2;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import o1.c_2;
import o1.e_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q1.f_2;
import q1.h_2;
import q1.i_2;

import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.DatabaseHandler.PoligonosLotesDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class MapaPluviometros extends FragmentActivity implements e_2, View.OnClickListener {
    private c_2 mapa;
    private LocationManager locationManager = null;
    q1.e_2 markerUsuario;
    Boolean posIni = false;
    private static final int GPSACT = 2;
    private JSONArray dataLotes;
    private JSONArray dataTrampas;
    ArrayList<Palma> listadoTrampas;
    Context ctx;
    S1.e_2 gson;
    private ImageButton imgRefreshLocation;
    d_2 layer;

    private n1.b_2 mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private long UPDATE_INTERVAL = 3000;
    private long FASTEST_INTERVAL = 1000;
    String modulo;
    private n1.d_2 mLocationCallback;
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
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("¿ESTA SEGURO QUE DESEA SALIR?");
                builder.setCancelable(false);
                builder.setPositiveButton("SALIR", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // finish() without setResult gives the caller RESULT_CANCELED. Unlike the
                        // home item, it leaves "palmaSeleccionada" in the preferences.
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
            gson = new S1.e_2();
            ctx = this;

            listadoTrampas = new ArrayList<>();
            obtenerDatosActivitiyAnterior();
            validarGPS();
            mFusedLocationClient = n1.e_2.a(this);
            imgRefreshLocation = (ImageButton) findViewById(R.id.refrrescarUbicacionTrampaGPS);
            imgRefreshLocation.setOnClickListener(this);

            // Obtener referencia del SupportMapFragment ubicando por ID.
            setUpMap();
            // Called after setUpMap, but the map arrives asynchronously. Location results can come
            // before onMapReady has set mapa.
            startLocationUpdates();

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        mLocationRequest = new LocationRequest();
        // Updates every 3000 ms at high accuracy, and never faster than 1000 ms.
        mLocationRequest.k(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.j(UPDATE_INTERVAL);
        mLocationRequest.i(FASTEST_INTERVAL);
        n1.f_2.a_2 builder = new n1.f_2.a_2();
        builder.a(mLocationRequest);
        n1.f_2 locationSettingsRequest = builder.b();
        n1.e_2.c(this).n(locationSettingsRequest);
        mLocationCallback = new n1.d_2() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                onLocationChanged(locationResult.getLastLocation());
            }
        };

        // Called from onCreate, so Looper.myLooper() is the main looper and results are delivered
        // on the UI thread.
        mFusedLocationClient.o(mLocationRequest,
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


        if (posIni == false) {
            posPantalla(location.getLatitude(), location.getLongitude());
            // Set only after posPantalla returns, so if centering throws, a later fix will try
            // again.
            posIni = true;
        }
    }

    public void posPantalla(Double latLunt, Double lngLunt) {
        LatLng coordenadas = new LatLng(latLunt, lngLunt);
        o1.a_2 myLoc = o1.b_2.a(new CameraPosition.Builder()
                .target(coordenadas)
                .e(90)
                .build());
        mapa.d(myLoc);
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
                // Leaving through the home item clears the stored selection and reports
                // RESULT_CANCELED.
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
            // Because back is swallowed, the only ways out are the exit dialog, the home item, or
            // accepting a trap.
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
            // Zero is RESULT_CANCELED, which the location settings screen returns when the user
            // goes back. GPS is checked again so the alert reappears if it is still off.
            if (resultCode == 0) {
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
            locationManager = (LocationManager) this.getSystemService(ctx.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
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
                                // Cancelling only re-runs the check, so the alert keeps coming
                                // back until GPS is enabled.
                                validarGPS();
                            }
                        }, "CANCELAR");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Returns null if the builder throws; callers must handle that.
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
            // The alert is built non-cancelable, so only its buttons close it. If getObjAlerta
            // returns null, the call below throws and is caught, and nothing is shown.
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
        final String sql = "SELECT c.lotId, c._id as id, c.codTampa ,c.lat, c.lon, l.lotCodigo  FROM TrampaRhynchop c  LEFT JOIN Lotes l ON c.lotId = l.idTabla ";
        try {
            Cursor cursor = BBDD.DatabaseManager.getInstance().openDatabase().rawQuery(sql, null);
            if (cursor.moveToFirst()) {

                do {
                    // A null lat or lon throws here and ends the loop; the traps read before it
                    // are still returned.
                    String latitud = cursor.getString(3);
                    // Decimal commas become dots so Double.parseDouble accepts them; " 4,61 " ends
                    // up as "4.61" after the spaces are removed below.
                    latitud = latitud.replace(",", ".");

                    String longitud = cursor.getString(4);
                    longitud = longitud.replace(",", ".");

                    Palma palma = new Palma();
                    // Lote takes the trap _id (column 1), and both nombrePalma and nombreLote take
                    // codTampa (column 2). regresarActivityAnterior returns these as tramId and
                    // tramNombre. Columns 0 and 5 are not read.
                    palma.setLote(cursor.getString(1));
                    palma.setLinea("0");
                    palma.setNombrePalma(cursor.getString(2));
                    palma.setLongitud(longitud.replace(" ", ""));
                    palma.setLatitud(latitud.replace(" ", ""));
                    palma.setNombreLote(cursor.getString(2));

                    listadoTramapas.add(palma);


                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception ex) {
            ex.getMessage();
        }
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
        for (int i = 0; i < listadoTrampas.size(); i++) {
            // The try is per trap, so an unparsable coordinate skips only that marker.
            try {
                // The four fields are joined with "-" and split back on "-" by
                // mostrarModalReporte, so none of them may contain a hyphen or the parts shift. A
                // trap row gives "0-<_id>-<codTampa>-<codTampa>".
                mapa.a(new f_2()
                        .D(new LatLng(
                                Double.parseDouble(listadoTrampas.get(i).getLatitud()),
                                Double.parseDouble(listadoTrampas.get(i).getLongitud())
                        ))
                        .G(listadoTrampas.get(i).getLinea()+"-"+listadoTrampas.get(i).getLote()+"-"+listadoTrampas.get(i).getNombrePalma()+"-"+listadoTrampas.get(i).getNombreLote()));
            } catch (Exception e) {
                e.getMessage();
                Log.i("Seguimiento", "ERROR AL CREAR POLIGONO LOTE: " + e.getMessage().toString());
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(final c_2 lgoogleMap) {
        try {
            mapa = lgoogleMap;

            mapa.l(new c_2.c_3() {
                @Override
                public boolean onMarkerClick(q1.e_2 marker) {
                    try {
                        if (!marker.b().equals("")) {
                            mostrarModalReporte(marker.b());
                        }

                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    // Returning true consumes the click, so the map's default marker behaviour
                    // does not run.
                    return true;
                }
            });

            // Lots are drawn before the traps are added, and both run only after the map is ready.
            // A failure in either skips the steps after it.
            initUiSeting();

            //Pintar lotes
            drawLotesDos();
            //Agregar trampas al mapa
            agregarTrampas();

            //Mostrar mi ubicacion
            if (checkPermissions()) {

                mapa.j(true);
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void setUpMap() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapPluviometrosId)).getMapAsync(this);
    }

    private void initUiSeting() {
        mapa.h().d(true);
        mapa.h().e(true);
        //my location
        mapa.h().c(true);
        // zoom controles el acercamiento
        mapa.h().b(true);
    }

    private boolean checkPermissions() {
        return t.a_2.a(
                this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * pos must be a valid index into dataLotes; its "id" is used to look up a programación for
     * today.
     */
    public void trazarPoligonoConInfo(ArrayList<LatLng> coordenadas, int pos) throws JSONException {
        JSONObject jsonObject = dataLotes.getJSONObject(pos);

        i_2 polylineOptions = new i_2();

        for (int i = 0; i < coordenadas.size(); i++) {
            polylineOptions.h(coordenadas.get(i));
        }

        h_2 polyline = mapa.b(polylineOptions);

        polyline.e(R.color.firebrick);

        polyline.f(6);
        polyline.g("" + pos);

        polyline.c(true);

        String fecha = Util.fechaActual();
        // Only the text before the first space of the current date-time is passed, which reduces
        // it to the date.
        String valFind = Util.findProgramacionLoteFecha(this, "" + jsonObject.get("id"), fecha.split(" ")[0]);
        // A non-empty result means the lot has a programación for today, and the outline is set to
        // Color.GREEN.
        if(valFind.length()>0){
            polyline.d(Color.GREEN);
        }


    }

    public void mostrarModalReporte(String idFinca) {


        try {
            // Expects exactly the layout built in agregarTrampas. With fewer than four parts the
            // index error is caught here and no alert is shown.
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

                            // The selected trap is stored as JSON under "palmaSeleccionada" before
                            // the result is returned. The home action clears this same key.
                            String strLote = gson.r(palmaSeleccionada);
                            Util.guardarDatosSharedPreferences(ctx, "palmaSeleccionada", strLote);

                            regresarActivityAnterior(palmaSeleccionada);

                        }
                    },
                    "Aceptar",
                    new DialogInterface.OnClickListener() {
                        // No action is needed: an AlertDialog button closes the dialog after its
                        // listener runs.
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
        modulo = intent.getStringExtra("modulo");
    }

    private void addGeoJsonLayerToMap() {

        layer.l();

        layer.i(new a2.d_2.d_3() {
            @Override
            public void onFeatureClick(a2.b_2 feature) {

                if (feature.b().equals("Palmas")) {
                } else if (feature.b().equals("Lineas")) {
                }
            }
        });

    }

    private void drawLotes() {
        JSONObject json = null;

        try {
            ArrayList<PoligonosLotes> coordenadasJson;
            coordenadasJson = PoligonosLotesDatabaseHandler.getCapaString(1);

            if (coordenadasJson.size() > 0) {
                String valor = coordenadasJson.get(0).getJsonConfiguracion();

                json = new JSONObject(valor);
                layer = new d_2(mapa, json);

                addGeoJsonLayerToMap();

            }
        } catch (JSONException ex) {
            Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
        }

    }

    public void regresarActivityAnterior(Palma palma) {
        /**
         * Enviar datos de la trampa seleccionada
         *
         */

        Intent resultIntent = new Intent();
        // tramId is the trap _id and tramNombre its codTampa, as filled in obtenerListadoTrampas.
        resultIntent.putExtra("tramId", palma.getLote());
        resultIntent.putExtra("tramNombre", palma.getNombreLote());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }


    private void drawLotesDos() {

        // A JSONException on one lot stops the loop, so later lots are not drawn. A
        // NumberFormatException from a malformed pair is not caught here. It ends the try in
        // onMapReady, so agregarTrampas is not reached.
        try {
            dataLotes = Util.coordenadasLotes(this);


            for (int i = 0; i < dataLotes.length(); i++) {
                JSONObject jsonObject = dataLotes.getJSONObject(i);

                //Dibujar el lote

                ArrayList<LatLng> coords = new ArrayList<>();

                String coordisParaLaNada = "";

                // Lots whose coordenadas value equals the string "null" are skipped and get no
                // outline.
                if (!(jsonObject.get("coordenadas").equals("null"))) {

                    coordisParaLaNada = "" + jsonObject.get("coordenadas");


                    String[] coordis = coordisParaLaNada.split(";");


                    for (String coordisD : coordis) {
                        String[] latlong = coordisD.split(",");
                        // Each pair is stored longitude first, so "-73.5,4.6" becomes LatLng(4.6,
                        // -73.5).
                        double latitud = Double.parseDouble(latlong[1]);
                        double longitud = Double.parseDouble(latlong[0]);

                        coords.add(new LatLng(latitud, longitud));
                    }

                    //Trazar el lote
                    trazarPoligonoConInfo(coords, i);


                }

            }


        } catch (JSONException je) {
            je.printStackTrace();
        }

    }

}
