/*
 * Shows the traps from the local TrampaRhynchop table as map markers and returns the chosen trap's
 * id and code to the calling activity. onCreate sets up preferences, checks GPS, requests the map
 * asynchronously and starts fused location updates. onMapReady then adds one marker per trap, with
 * the trap fields encoded in the marker title. Tapping a marker rebuilds a Palma from that title
 * and, after confirmation, saves it as JSON and finishes with RESULT_OK. Location fixes go into a
 * shared field; the first fix centres the camera, updates stop in onDestroy, and a floating menu
 * draws lot polygons and toggles the map type and camera.
 */
package siam.sigaind.com.siiam.Mapas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonLayer;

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

/**
 * Acts as its own map-ready callback, so onMapReady runs once the fragment located in setUpMap has
 * built the map; the View click handler is the one registered on the refresh button.
 */
public class MapaTrampas extends FragmentActivity implements
        View.OnClickListener,
        OnMapReadyCallback {

    // MAPA DE GOOGLE
    private GoogleMap mapa;
    private ImageButton imgRefreshLocation;

    /**
     * Same activity instance, kept so the anonymous dialog listeners can hand it to Util.
     */
    Context ctx;
    // CLASE PALMA - GSON --------------------------------------------------------------------------
    Gson gson;
    SharedPreferences mPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Read from the intent extra "modulo"; getStringExtra gives null when the caller did not put
     * it.
     */
    String modulo;
    Marker markerUsuario;

    /**
     * Latest fix written by the location callback; stays null until the first update arrives.
     */
    private Location location;
    private LocationManager locationManager = null;
    ArrayList<Palma> listadoTrampas;
    /**
     * Set once the first fix has moved the camera, so later fixes leave the user's pan and zoom
     * untouched.
     */
    Boolean posIni = false;
    int[] permisos2;
    /**
     * Filled from Util.recuperarDatosUsuario; element 2 is passed as the user argument of the
     * permission lookup in onCreate.
     */
    int[] idTrabajador;

    GeoJsonLayer layer;

    // FUNCIONALIDAD GPS
    private final static int GPSACT = 2;
    //VARIABLES CON VALOR POR DEFECTO PARA ACTUALIZACIÓN DE LA UBICACION
    private long UPDATE_INTERVAL = 3 * 1000;
    /**
     * Both intervals are milliseconds: a fix is asked for every 3000 ms but accepted as often as
     * every 1000 ms.
     */
    private long FASTEST_INTERVAL = 1000;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;

    /**
     * Lots array from the latest press of the lots button; polygon tags are indexes into it, so it
     * must be the array that drew the polygons being tapped.
     */
    private JSONArray dataLotes;
    /**
     * Flips on each press of the focus button to choose which of its two camera views comes next.
     */
    private boolean presiono = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapa_general_trampas);

        // User data is read first because its third element feeds the permission lookup on the
        // next line.
        idTrabajador = Util.recuperarDatosUsuario(this);
        permisos2 = Util.validaraPermisosUsuarioModulo(this, "130", idTrabajador[2]);
        try {
            mPrefs = getSharedPreferences("Siam", Context.MODE_PRIVATE);
            prefsEditor = mPrefs.edit();
            gson = new Gson();
            ctx = this;
            listadoTrampas = new ArrayList<>();
            obtenerDatosActivitiyAnterior();
            validarGPS();   // Valida que el GPS este encendido ----------------
            // The client must exist before startLocationUpdates uses it; any exception in this
            // block skips the remaining steps and is swallowed.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            imgRefreshLocation = (ImageButton) findViewById(R.id.imgRefreshLocation);
            imgRefreshLocation.setOnClickListener(this);
            // The map loads asynchronously; trap markers appear only once onMapReady runs.
            setUpMap();

            startLocationUpdates();   // Actualiza las posiciones donde se encuentra el Visor ---
        } catch (Exception e) {
            e.getMessage();
        }
        // Sits outside the try, so the floating buttons are wired even when the setup above
        // throws.
        menuFlotante();
    }


    public void menuFlotante() {

        final com.github.clans.fab.FloatingActionMenu btnsVisor = (com.github.clans.fab.FloatingActionMenu) findViewById(R.id.btnsVisor);
        FloatingActionButton cargarTrampas = (FloatingActionButton) findViewById(R.id.cargarTrampas);
        // Shown explicitly; its click handler below draws the lot polygons.
        cargarTrampas.setVisibility(View.VISIBLE);
        FloatingActionButton verFoco = (FloatingActionButton) findViewById(R.id.verFoco);
        FloatingActionButton tive = (FloatingActionButton) findViewById(R.id.tive);
        FloatingActionButton statements = (FloatingActionButton) findViewById(R.id.statements);

        verFoco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnsVisor.close(true);

                // Does nothing until at least one location update has arrived, since it reads the
                // fix stored by the callback.
                if (location == null) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                CameraPosition cameraPosition;
                // The first press, and every second press after it, uses the tilted view; the next
                // press returns to a flat view at zoom 15 with tilt 0.
                if (!presiono) {
                    cameraPosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(3000)               // Sets the zoom
                            .bearing(0)     // Sets the orientation of the camera
                            .tilt(90)
                            .build();
                    presiono = true;
                } else {
                    cameraPosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(15)               // Sets the zoom
                            .bearing(0)     // Sets the orientation of the camera
                            .tilt(0)
                            .build();
                    presiono = false;
                }
                // No callback is passed, so nothing runs when the animation ends or is cancelled.
                mapa.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
            }
        });
        // Hidden here and given no listener.
        tive.setVisibility(View.GONE);
        statements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any type other than normal switches back to normal, so repeated presses
                // alternate between normal and satellite.
                if (mapa.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                    mapa.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    btnsVisor.close(true);
                } else {
                    mapa.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    btnsVisor.close(true);
                }

            }
        });

        cargarTrampas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press reloads the lot coordinates and adds a fresh set of polygons on top
                // of any drawn before.
                drawLotesDos();
            }
        });

    }

    /**
     * Only the first record returned for layer 1 is used; with none the map is left unchanged, and
     * text that is not valid JSON is only logged.
     */
    private void drawLotes() {
        try {
            ArrayList<PoligonosLotes> capa = PoligonosLotesDatabaseHandler.getCapaString(1);

            if (capa.size() > 0) {
                JSONObject geoJsonData = new JSONObject(capa.get(0).getJsonConfiguracion());
                layer = new GeoJsonLayer(mapa, geoJsonData);
                addGeoJsonLayerToMap();


            }
        } catch (JSONException jsone) {
            Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
        }
    }

    private void drawLotesDos() {
        try {

            // Replaces the shared array so polygon taps index into this load.
            dataLotes = Util.coordenadasLotes(this);
            for (int i = 0; i < dataLotes.length(); i++) {
                JSONObject lotesJson = dataLotes.getJSONObject(i);
                ArrayList<LatLng> puntos = new ArrayList();

                // Lots whose coordinate value is the text "null" get no polygon, but the loop
                // index still advances, so the tags stay aligned with dataLotes.
                if (!lotesJson.get("coordenadas").equals("null")) {
                    String sepadaColoresPrimero = "" + lotesJson.get("coordenadas");
                    // Coordinates arrive as "lon,lat" pairs separated by ";", possibly ending in
                    // ')'. For "-73.1,4.2;-73.0,4.3)" the points become (4.2, -73.1) and (4.3,
                    // -73.0), since ')' turns into a space that parseDouble trims.
                    String[] coordenadas = sepadaColoresPrimero.split(";");
                    for (String palma : coordenadas) {
                        String separadoPorPalma[] = palma.split(",");
                        try {
                            // Pieces with fewer than two comma parts, and numbers that fail to
                            // parse, are dropped while the rest of the outline is kept.
                            if (separadoPorPalma.length > 1) {
                                Double longitud = Double.parseDouble(separadoPorPalma[0].replace(')', ' '));
                                Double latitud = Double.parseDouble(separadoPorPalma[1].replace(')', ' '));
                                LatLng point = new LatLng(latitud, longitud);
                                puntos.add(point);
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                    // The loop index is passed so the polygon can be tagged with its position in
                    // dataLotes.
                    trazarPoligonoConInfo(puntos, i);
                }
            }
            // One listener serves all polygons; setting it again on a later press replaces the
            // previous one.
            mapa.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
                @Override
                public void onPolygonClick(Polygon polygon) {
                    try {
                        // The tag is the index string set in trazarPoligonoConInfo, so "3" opens
                        // the dialog for dataLotes entry 3; a JSONException is printed and no
                        // dialog appears.
                        int position = Integer.parseInt("" + polygon.getTag());
                        onLoteDosClick(dataLotes.getJSONObject(position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one clickable polygon from the given points, outlined in the primary colour and tagged
     * with its index, and fills it green when the lot has work scheduled for today.
     */
    public void trazarPoligonoConInfo(ArrayList<LatLng> puntos, int indiceJSON) throws JSONException {

        // Throws JSONException when the index lies outside dataLotes, so callers must pass an
        // index of that array.
        JSONObject lotesJson = dataLotes.getJSONObject(indiceJSON);
        PolygonOptions rectOptions = new PolygonOptions();
        for (int u = 0; u < puntos.size(); u++) {
            rectOptions.add(puntos.get(u));
        }
        Polygon polygon = mapa.addPolygon(rectOptions);
        polygon.setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
        polygon.setStrokeWidth(6);
        polygon.setTag("" + indiceJSON);
        polygon.setClickable(true);

        String fecha = Util.fechaActual();
        // Only the date part before the first space of the current timestamp is used for the
        // lookup; a non-empty result counts as scheduled work.
        String lotesProgramados = Util.findProgramacionLoteFecha(this, lotesJson.get("id") + "", fecha.split(" ")[0]);
        if (lotesProgramados.length() > 0) {
            polygon.setFillColor(Color.GREEN);
        }

    }

    /**
     * Fills and shows the lot detail dialog; keys that are absent show "Ninguno" or "0" instead of
     * failing.
     */
    public void onLoteDosClick(JSONObject capaJSON) throws JSONException {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_tipo_cultivo);
        dialog.setTitle("Información Lote " + capaJSON.get("Codigo"));

        TextView tvNombreLote = (TextView) dialog.findViewById(R.id.tvNombreLote);
        TextView tv_materialLote = (TextView) dialog.findViewById(R.id.tv_materialLote);
        TextView tv_hectariasLote = (TextView) dialog.findViewById(R.id.tv_hectariasLote);
        TextView tv_palmasLote = (TextView) dialog.findViewById(R.id.tv_palmasLote);
        TextView tv_plantasporHectariaLote = (TextView) dialog.findViewById(R.id.tv_plantasporHectariaLote);

        tvNombreLote.setText( ""+(capaJSON.has("Siembra") ? capaJSON.get("Siembra"):"Ninguno"));
        tv_materialLote.setText( ""+(capaJSON.has("Material") ? capaJSON.get("Material"):"Ninguno"));
        tv_hectariasLote.setText( ""+(capaJSON.has("Hectareas") ? capaJSON.get("Hectareas"):"0"));
        tv_palmasLote.setText( ""+(capaJSON.has("Palm_Act") ? capaJSON.get("Palm_Act"):"0"));
        tv_plantasporHectariaLote.setText( ""+(capaJSON.has("PPR") ? capaJSON.get("PPR"):"0"));
        // Unlike the fields above, tipocultivo is read without a has check, so a lot lacking it
        // throws JSONException to the caller and no dialog opens.
        String tipocultivo=(""+capaJSON.get("tipocultivo"));

        // Type "4" turns the dialog into a paddock view: the plant group and variety rows are
        // hidden, and the count row shows this lot's animals from tmg_animales instead of palms.
        if(tipocultivo.equals("4")){
            LinearLayout layoutGrupoPlanta=(LinearLayout)dialog.findViewById(R.id.layoutGrupoPlanta);
            layoutGrupoPlanta.setVisibility(View.GONE);
            LinearLayout ll_variedadLote=(LinearLayout) dialog.findViewById(R.id.layoutVariedad);
            ll_variedadLote.setVisibility(View.GONE);
            int animales = Util.obtenerCantRegistrosTabla(this,"tmg_animales","lotId = "+capaJSON.get("id"));
            TextView tvEtiquetaConteo = (TextView) dialog.findViewById(R.id.lblpalmas);
            tvEtiquetaConteo.setText("Animales:");
            tv_palmasLote.setText(animales+""); // MUESTRA EL NUMERO DE ANIMALES
            TextView tvFinca= (TextView) dialog.findViewById(R.id.tvFinca);
            tvFinca.setText(capaJSON.has("plantacion") ? "Finca: "+capaJSON.get("plantacion"):"");
            tvFinca.setVisibility(View.VISIBLE);
            dialog.setTitle("Información Potrero " + capaJSON.get("Codigo"));

        }

        String fecha = Util.fechaActual();
        String lotesProgramados = Util.findProgramacionLoteFecha(this, capaJSON.get("id")+"", fecha.split(" ")[0]);

        TextView tvOperacionLote = (TextView) dialog.findViewById(R.id.tvOperacionLote);
        LinearLayout ll_propietarioLote = (LinearLayout) dialog.findViewById(R.id.ll_propietarioLote);
        // Empty text means nothing is scheduled today, so the operation text and the owner row are
        // hidden.
        if (!lotesProgramados.equals("")) {
            tvOperacionLote.setText(lotesProgramados);
        } else {
            tvOperacionLote.setVisibility(View.GONE);
            ll_propietarioLote.setVisibility(View.GONE);
        }
        dialog.show();
    }

    private void addGeoJsonLayerToMap() {
        layer.removeLayerFromMap();
        layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
            @Override
            public void onFeatureClick(Feature feature) {
                Toast.makeText(MapaTrampas.this.getApplicationContext(), "Aca: ", Toast.LENGTH_SHORT).show();
                if (!feature.getId().equals("Palmas")) {
                    feature.getId().equals("Lineas");
                }

            }
        });

    }

    /**
     * Runs for every fix from the location callback, but only the first one moves the camera.
     */
    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (!posIni) {
            posPantalla(location.getLatitude(), location.getLongitude());
            posIni = true;
        }

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // Stored first, because every other map call in this class goes through the field.
            mapa = googleMap;
            mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    try {
                        // Markers with an empty title are ignored; returning true consumes the
                        // click, so the map neither opens an info window nor moves the camera on
                        // its own.
                        if (!marker.getTitle().equals(""))
                            mostrarModalReporte(marker.getTitle());

                    } catch (Exception e) {
                        e.getMessage();
                    }
                    return true;
                }

            });

            initUiSeting();
            // Adding markers needs the map, so it happens here rather than in onCreate.
            agregarTrampas();

            // The my-location layer is enabled only when fine location is granted; without it the
            // map simply lacks that dot.
            if (checkPermissions()) {
                mapa.setMyLocationEnabled(true);
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Replaces listadoTrampas with a fresh query and adds one marker per trap; a trap whose
     * coordinates fail to parse is logged and skipped.
     */
    public void agregarTrampas() {
        listadoTrampas = obtenerListadoTrampas();
        for (int a = 0; a < listadoTrampas.size(); a++) {
            try {
                // The title is "linea-lote-nombrePalma-nombreLote", for example "0-12-T5-T5" for
                // row id 12 with code T5; mostrarModalReporte splits it back apart on '-'.
                mapa.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(listadoTrampas.get(a).getLatitud()), Double.parseDouble(listadoTrampas.get(a).getLongitud())))
                        .title(listadoTrampas.get(a).getLinea() + "-" + listadoTrampas.get(a).getLote() + "-" + listadoTrampas.get(a).getNombrePalma() + "-" + listadoTrampas.get(a).getNombreLote()));
            } catch (Exception e) {
                e.getMessage();
                Log.i("Seguimiento", "ERROR AL AGREGAR LA TRAMPA: " + e.getMessage().toString());
            }
        }
    }

    public void mostrarModalReporte(String TituloPalma) {
        try {
            // Pieces are read by position; a title with fewer than four pieces throws, the catch
            // swallows it, and no dialog appears.
            String palmaSeleccionada[] = TituloPalma.split("-");
            final Palma palmaTipoSeleccionada = new Palma();
            palmaTipoSeleccionada.setLinea(palmaSeleccionada[0]);
            palmaTipoSeleccionada.setLote(palmaSeleccionada[1]);
            palmaTipoSeleccionada.setNombrePalma(palmaSeleccionada[2]);
            palmaTipoSeleccionada.setNombreLote(palmaSeleccionada[3]);

            verAlerta(
                    this,
                    "Seleccionó la trampa " + palmaTipoSeleccionada.getNombrePalma(),
                    "Palma Seleccionada",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On accept, the selection is stored as JSON under "palmaSeleccionada"
                            // before the result is set and the activity finishes.
                            String json = gson.toJson(palmaTipoSeleccionada);
                            Util.guardarDatosSharedPreferences(ctx, "palmaSeleccionada", json);
                            regresarActivityAnterior(palmaTipoSeleccionada);
                        }
                    }, "Aceptar", new DialogInterface.OnClickListener() {

                        // Cancel only closes the dialog and leaves the map open.
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }, "Cancelar");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void obtenerDatosActivitiyAnterior() {
        modulo = getIntent().getStringExtra("modulo");
    }

    /**
     * Reads every trap row; if the query fails, the list built so far is returned, so callers get
     * a possibly empty list rather than an exception.
     */
    public ArrayList<Palma> obtenerListadoTrampas() {
        ArrayList<Palma> lista = new ArrayList<Palma>();
        try {
            // Column positions used below: 0 lotId, 1 row id, 2 trap code, 3 lat, 4 lon, 5 lot
            // code; the LEFT JOIN keeps traps whose lot has no match.
            String query = "SELECT c.lotId, c._id as id, c.codTampa ,c.lat, c.lon, l.lotCodigo  FROM TrampaRhynchop c  LEFT JOIN Lotes l ON c.lotId = l.idTabla ";
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            Cursor c = db.rawQuery(query, null);
            try {

            if (c.moveToFirst()) {
                do {
                    try {
                    String latitud = c.getString(3);
                    // Decimal commas become dots and spaces are removed, so "4,53 " ends up as
                    // "4.53"; a null coordinate throws here and only that row is skipped.
                    latitud = latitud.replace(",", ".");
                    String longitud = c.getString(4);
                    longitud = longitud.replace(",", ".");

                    Palma palma = new Palma();
                    // The row id goes into lote and the trap code into both name fields, with
                    // linea fixed at "0"; regresarActivityAnterior reads lote and nombreLote back.
                    palma.setLote(c.getString(1));
                    palma.setLinea("0");
                    palma.setNombrePalma(c.getString(2));
                    palma.setLongitud(longitud.replace(" ", ""));
                    palma.setLatitud(latitud.replace(" ", ""));
                    palma.setNombreLote(c.getString(2));
                    lista.add(palma);
                    } catch (Exception e) {
                        Log.e("Seguimiento", "ERROR AL LEER LA TRAMPA: " + e.getMessage());
                    }
                } while (c.moveToNext());
            }
            } finally {
                // The finally closes the cursor and releases the shared database handle even when
                // reading fails.
                c.close();
                BBDD.DatabaseManager.getInstance().closeDatabase();
            }
            return lista;
        } catch (Exception e) {
            e.getMessage();
        }
        return lista;
    }

    public void regresarActivityAnterior(Palma palma) {
        Intent intent = new Intent();
        // The trap's row id travels as "tramId" and its code as "tramNombre", alongside RESULT_OK.
        intent.putExtra("tramId", palma.getLote());
        intent.putExtra("tramNombre", palma.getNombreLote());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {   // ON OPTIONS ITEM SELECTED
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation clears any saved selection and returns RESULT_CANCELED with an
                // empty intent.
                Util.limpiarDatosSharedPrefences(ctx, "palmaSeleccionada");
                setResult(RESULT_CANCELED, new Intent());
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GPSACT:
                // Coming back from the location settings screen with RESULT_CANCELED
                // re-checks the GPS and shows the prompt again if it is still off.
                if (resultCode == RESULT_CANCELED) {
                    try {
                        validarGPS();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                break;

        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets false here without reaching the superclass, so this method never
        // passes that key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    //Metodo para validar estatus del GPS ---------------------------------------------------------
    public void validarGPS() {
        try {
            locationManager = (LocationManager) this
                    .getSystemService(Context.LOCATION_SERVICE);

            // Only the GPS provider is checked; network location being on does not satisfy this
            // test.
            if (!locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The dialog is built non-cancelable, so the user has to pick one of the two
                // buttons.
                verAlerta(
                        MapaTrampas.this,
                        "Para garantizar el correcto funcionamiento de esta opcion es necesario activar el GPS",
                        "Ubicación",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intentGpsSetings = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // The outcome returns to onActivityResult under the GPSACT request
                                // code.
                                startActivityForResult(intentGpsSetings, GPSACT);
                            }
                        }, "ACTIVAR GPS",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0,
                                                int arg1) {
                                // Cancelling reruns the check, so the prompt reappears for as long
                                // as GPS stays off.
                                validarGPS();
                            }
                        }, "CANCELAR");
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Takes the title before the message and returns null when building the dialog throws.
     */
    public static AlertDialog getObjAlerta(Context mContex, String p_CmpTittle, String p_CmpMessage, boolean cancelable){
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(mContex).setTitle(p_CmpTittle).setMessage(p_CmpMessage).setCancelable(cancelable);
            return builder.create();
        }catch (Exception ex){
            ex.getMessage();
            return null;
        }
    }

    /**
     * The message comes before the title here, the reverse of getObjAlerta. A null listener gets a
     * button that only dismisses, and a null dialog from getObjAlerta ends in a swallowed
     * exception with nothing shown.
     */
    public static void verAlerta(Context mContex,String p_CmpMessage,String p_CmpTittle,DialogInterface.OnClickListener yes,String p_CmpBtnPositive,DialogInterface.OnClickListener no,String p_CmpBtnNegative){
        try {
            AlertDialog dialog = getObjAlerta(mContex,p_CmpTittle,p_CmpMessage,false);
            if(yes != null){
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, p_CmpBtnPositive,yes);
            }else{
                setCustomListener(dialog,p_CmpBtnPositive,DialogInterface.BUTTON_POSITIVE);
            }
            if(no != null){
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p_CmpBtnNegative,no);
            }else{
                setCustomListener(dialog,p_CmpBtnNegative,DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.show();
        } catch(Exception e) {
            e.getMessage();
        }
    }

    public static void setCustomListener(final AlertDialog dialog,String text, int buttonType){
        // The installed handler only dismisses the dialog that was clicked.
        dialog.setButton(buttonType, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }


    private void setUpMap() {    //CARGAMOS MAPA PRINCIPAL DE LA APLICACIÓN
        // Obtenga el SupportMapFragment y reciba notificación cuando el mapa esté listo para ser utilizado.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The fragment must exist in mapa_general_trampas; getMapAsync later calls back onMapReady
        // on this activity.
        mapFragment.getMapAsync(this);
    }

    // METODOS GPS
    // PERMITE IDENTIFICAR SI EL USUARIO CONCEDIO EL PERMISO DE UBICACION
    private boolean checkPermissions() {
        // Only fine location is checked, so a coarse-only grant counts as not granted.
        return PermissionChecker.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    // INIT UI SETTINGS - HABILITA LOS CONTROLES DEL MAPA
    private void initUiSeting() {
        mapa.getUiSettings().setZoomControlsEnabled(true);
        mapa.getUiSettings().setCompassEnabled(true);
        mapa.getUiSettings().setMyLocationButtonEnabled(true);
        mapa.getUiSettings().setMapToolbarEnabled(true);
    }

    //VERIFICAR POSICION PARA EL MANEJO DE CAMBIOS DE POSICIÓN
    public void posPantalla(Double lat, Double lon) { // LAT Y LON ACTUAL
        // Called for the first fix only; moveCamera jumps to the point without animation.
        LatLng latLng = new LatLng(lat, lon);
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(90).build());

        mapa.moveCamera(cameraUpdate);
    }

    /*CONFIGURAMOS SOLICITUD AL PROVEEDOR DE POSICION*/
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        // Crea solicitud de ubicación
        mLocationRequest = new LocationRequest();
        // High accuracy, with the intervals taken from the fields above.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        // The returned task is not observed, so this settings check does not hold back the request
        // below.
        settingsClient.checkLocationSettings(locationSettingsRequest);
        // Callback del proveedor de posicion de fusion
        mLocationCallback = new LocationCallback() {
            @Override   // CallBack que se recibe cada X tiempo, segun definido
            public void onLocationResult(LocationResult locationResult) {
                // The field is written before onLocationChanged, so the focus button and the
                // first-fix logic see the same location.
                location = locationResult.getLastLocation();
                onLocationChanged(locationResult.getLastLocation());
            }
        };
        // Looper.myLooper() is the calling thread's looper; called from onCreate that is the main
        // thread, so callbacks arrive there. Without location permission this call throws
        // SecurityException, which the catch in onCreate absorbs.
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback,
                Looper.myLooper());
    }

    @Override
    protected void onDestroy() {
        // Null checks cover an onCreate that failed before the client or callback existed;
        // removing the callback stops fixes from arriving after the activity is gone.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

}
