/*
 * Shows a map screen where the user picks a palm and hands it back to the screen that launched it.
 * onCreate sets up a map tab and a palms tab, then componentesVisualizarMapa reads the intent
 * extras and asks for the map. onMapReady draws the lot polygons and starts fused location
 * updates. The first usable fix then draws nearby palms as colored markers and palm lines as red
 * polylines. The intent's datosPorDefecto filter string is parsed again in several methods, and
 * validarPalmaCensada marks a palm as censado when a record of the chosen dynamic form holds its
 * code. Accepting a palm stores it as JSON in shared preferences and returns its fields as
 * RESULT_OK extras.
 */
package siam.sigaind.com.siiam.Mapas;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonLineString;
import com.google.maps.android.data.geojson.GeoJsonLineStringStyle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;


import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.DatabaseHandler.PoligonosLotesDatabaseHandler;
import siam.sigaind.com.siiam.FormDinamicos.GetFormulario;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Implements OnMapReadyCallback so that the getMapAsync call in setUpMap delivers the map to
 * onMapReady, which is where the drawing and location tracking start.
 */
public class MapaFormDinamicos extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

    private static final int GPSACT = 2;

    Spinner spnEstado;
    private LocationManager locationManager = null;
    /**
     * Stays false until onLocationChanged accepts its first fix. That method uses it to draw palms
     * and lines only once, while the camera keeps following every later fix.
     */
    private boolean posIni = false;
    /**
     * Created in componentesVisualizarMapa before setUpMap, so it exists by the time onMapReady
     * calls startLocationUpdates. The exit paths use it to stop updates before finishing.
     */
    private FusedLocationProviderClient mFusedLocationClient;


    // A request to connect to Location Services
    private LocationRequest mLocationRequest;

    /**
     * Replaced on each startLocationUpdates call, and the previous callback is removed first, so
     * repeated refreshes leave only one callback active.
     */
    private LocationCallback mLocationCallback;

    // Update frequency in milliseconds
    private long UPDATE_INTERVAL = 2000;

    // A fast frequency ceiling in milliseconds
    private long FASTEST_INTERVAL = 1000;


    /**
     * The two lot labels are set only when lotNombre is non-empty; one sits on the map tab and one
     * on the list tab.
     */
    private TextView txtNombreLote, labelLote, labelLoteList;
    private EditText txtLinea1, txtLinea2;
    ImageButton btnFiltrar;
    private ArrayList<Palma> listadoPalmas;
    /**
     * Rebuilt on each agregarpalmasDos call, one record per palm in marker order. A marker's
     * snippet holds its index into this array, and the marker click listener reads it back by that
     * index.
     */
    private JSONArray dataPalmas;
    /**
     * Filled by drawLotes from Util.coordenadasLotes. trazarPoligonoConInfo reads the entry at the
     * same index j, so this array must be loaded before any polygon is drawn.
     */
    private JSONArray dataLotes;
    private Button btnSalir;

    /**
     * Assigned once in onMapReady and never replaced. Every marker, polygon, polyline and camera
     * call in this class goes through it.
     */
    private GoogleMap mapa;
    Context ctx;

    /**
     * Last fix from the location callback. The manual-position button does nothing while this is
     * still null.
     */
    private Location location;
    /**
     * Toggled by the manual-position button. posPantalla and that button both use it to choose a
     * tilted (90) or flat (0) camera.
     */
    private boolean presiono = false;

    private Marker markerUsuario;

    /**
     * Filled from intent extras in obtenerDatosActivitiyAnterior. lotId selects the lot for every
     * query, and idFormulario is parsed as an int to load the form fields.
     */
    private String lotId, lotNombre, linea, loteId, modulo, idCampo, idFormulario;

    /**
     * Assigned only in setPolygonData. addGeoJsonLayerToMap and addLineas both need it assigned
     * before they run.
     */
    private GeoJsonLayer layer;

    private ImageButton imgRefreshLocation;

    /**
     * Loaded in onCreate. Index 1 is placed as the empId condition of the censado query in
     * consultaArboles.
     */
    private int[] datosUsuario;

    /**
     * The raw filter string from the intent. Each parsing method treats it as JSON when its last
     * character is "}", otherwise as three comma-separated "key:value" parts. idEstado and
     * valueEstado hold the spinner's selected row.
     */
    private String datosPorDefecto = "", idEstado = "", valueEstado = "";

    /**
     * The same TableLayout is wrapped by tabla: tabla.agregarCabecera_2 writes the header into it,
     * and agregarFilaTabla appends data rows to it directly.
     */
    TableLayout tablaPla;
    ArrayList<String[]> lista = new ArrayList<String[]>();
    private Tabla tabla;

    /**
     * Coordinates of the last fix whose latitude is non-zero. They centre the palm search and the
     * line search.
     */
    private double lati, lon;

    /**
     * idTrabajador comes from Util.recuperarDatosUsuario, and its index 2 is passed with the
     * module code "130" to fetch permisos2.
     */
    private int[] permisos2, idTrabajador;

    SharedPreferences mPrefs;
    SharedPreferences.Editor prefsEditor;
    private Gson gson;
    private int bandera = 0;

    GetFormulario consultFormulario;

    /**
     * Fields of form idFormulario, loaded in obtenerDatosActivitiyAnterior. validarPalmaCensada
     * builds one pivot column per entry, so the censado checks need this list loaded first.
     */
    ArrayList<Campo> Campos;

    /**
     * Adds the GeoJSON layer and reacts to clicks only on features whose id is "Palmas". Line
     * features built in addLineas carry the id "Lineas", so tapping them opens no dialog.
     */
    private void addGeoJsonLayerToMap() {
        layer.addLayerToMap();
        layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
            @Override
            public void onFeatureClick(Feature feature) {
                if (feature.getId().equals("Palmas")) {
                    mostrarModalReporte(feature);
                }
            }
        });
    }

    /**
     * Builds one row whose cells follow the fixed order linea, palma, estado, censado, matching
     * the LINEA/PALMA/ESTADO/CENSADO header written in consultaArboles. palma2 must hold a
     * "censado" key, or the equals call throws; consultaArboles always sets it to "Si" or "No".
     */
    private void agregarFilaTabla(HashMap<String, String> palma2) {

        String[] estadoPalma = {"linea", "palma", "estado", "censado"};

        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        TableRow tr = new TableRow(this);
        tr.setLayoutParams(lp);

        TableRow.LayoutParams params = new TableRow.LayoutParams();

        for (int i = 0; i < estadoPalma.length; i++) {
            String campo = estadoPalma[i];
            final TextView guideText = new TextView(this);
            // String.valueOf turns a missing key into the text "null" rather than failing.
            guideText.setText(String.valueOf(palma2.get(campo)));
            guideText.setGravity(Gravity.CENTER_HORIZONTAL);
            guideText.setTypeface(Typeface.SERIF);
            guideText.setTextAppearance(this, R.style.estilo_celda);

            // Every cell of a row gets the same background: light green when censado is "Si", dark
            // green otherwise, so the whole row shows its status.
            if (palma2.get("censado").equals("Si")) {
                guideText.setBackgroundResource(R.drawable.custom_row_light_green);
            } else {
                guideText.setBackgroundResource(R.drawable.custom_row_dark_green);
            }

            guideText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);

            tr.addView(guideText, params);
        }

        // Returning false leaves the long press unconsumed, so nothing else is blocked by this
        // listener.
        tr.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                return false;
            }
        });

        tablaPla.addView(tr);
    }


    /**
     * Only fine location is checked. onMapReady enables the map's my-location layer only when this
     * returns true.
     */
    private boolean checkPermissions() {
        int permissionState = ContextCompat.checkSelfPermission(MapaFormDinamicos.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each lot's "coordenadas" is a string of points separated by ";", each point written
     * "longitude,latitude". For example "-73.1,7.2;-73.2,7.3" becomes LatLng(7.2,-73.1) and
     * LatLng(7.3,-73.2). A JSONException stops the loop, but polygons already drawn stay. A
     * NumberFormatException is not caught here and reaches the catch in onMapReady.
     */
    private void drawLotes() {
        try {
            dataLotes = Util.coordenadasLotes(this);
            for (int j = 0; j < dataLotes.length(); j++) {
                JSONObject obj = dataLotes.getJSONObject(j);
                ArrayList<LatLng> latLngList = new ArrayList<>();
                // A lot whose value equals the string "null" is skipped, so it gets no polygon
                // while the indexes of the other lots stay aligned with dataLotes.
                if (!obj.get("coordenadas").equals("null")) {
                    String pointsJson = "" + obj.get("coordenadas");
                    String[] itemsPoints = pointsJson.split(";");
                    for (String itemsPoint : itemsPoints) {
                        String[] itemsCoord = itemsPoint.split(",");
                        latLngList.add(new LatLng(Double.parseDouble(itemsCoord[1]), Double.parseDouble(itemsCoord[0])));
                    }
                    // Passes j rather than the point list's own data so trazarPoligonoConInfo can
                    // look up the same lot's id in dataLotes.
                    trazarPoligonoConInfo(latLngList, j);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog without showing it, and returns null if the builder throws. With
     * cancelable false, the dialog cannot be dismissed by touching outside or pressing back.
     */
    public static AlertDialog getObjAlerta(Context context, String titulo, String msg, boolean cancelable) {
        try {
            AlertDialog dialog = null;
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(titulo).setMessage(msg).setCancelable(cancelable);
            dialog = builder.create();
            return dialog;
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Zoom buttons and zoom gestures are both turned off, so zoom changes only through the camera
     * updates issued in posPantalla and the manual-position button.
     */
    private void initUiSeting() {
        mapa.getUiSettings().setZoomControlsEnabled(false);
        mapa.getUiSettings().setZoomGesturesEnabled(false);
        mapa.getUiSettings().setMyLocationButtonEnabled(false);
        mapa.getUiSettings().setMapToolbarEnabled(false);
        mapa.getUiSettings().setCompassEnabled(true);
    }

    /**
     * Gives the dialog a button whose only action is to dismiss it; verAlerta uses this when no
     * listener is supplied.
     */
    public static void setCustomListener(AlertDialog dialog, String button_text, int botton) {
        dialog.setButton(botton, button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Asynchronous: the layout must contain the fragment R.id.map_display, and onMapReady runs
     * later with the map.
     */
    private void setUpMap() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_display)).getMapAsync(this);

    }

    /**
     * Shows a non-cancelable dialog, so the user must press one of its two buttons. A null
     * listener gets a plain dismiss button instead, and any exception (including a null dialog
     * from getObjAlerta) is swallowed.
     */
    public static void verAlerta(Context context, String msg, String titulo, DialogInterface.OnClickListener positiveButton, String btnOk, DialogInterface.OnClickListener negativeButton, String btnCancelar) {
        try {
            AlertDialog objA = getObjAlerta(context, titulo, msg, false);

            if (positiveButton != null)
                objA.setButton(DialogInterface.BUTTON_POSITIVE, btnOk, positiveButton);
            else
                setCustomListener(objA, btnOk, DialogInterface.BUTTON_POSITIVE);

            if (negativeButton != null)
                objA.setButton(DialogInterface.BUTTON_NEGATIVE, btnCancelar, negativeButton);
            else
                setCustomListener(objA, btnCancelar, DialogInterface.BUTTON_NEGATIVE);

            objA.show();

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    //Metodo para dibujar lineas con JSON
    public void addLineas() {
        // Each map entry is one palm line: the key names the line and the value lists its palms in
        // order. Util.findLineasLote receives the lot, the last fix and the value 20. Each line
        // becomes a red, width-4 GeoJSON LineString with id "Lineas" and a "Linea" property, added
        // to layer.
        HashMap<String, ArrayList<Palma>> lineas = Util.findLineasLote(this, lotId, lati, lon, 20);
        for (Map.Entry<String, ArrayList<Palma>> entry : lineas.entrySet()) {
            ArrayList<Palma> itemsPoints = entry.getValue();
            ArrayList<LatLng> latLngList = new ArrayList<>();
            for (int i = 0; i < itemsPoints.size(); i++) {
                latLngList.add(new LatLng(Double.parseDouble(itemsPoints.get(i).getLatitud()), Double.parseDouble(itemsPoints.get(i).getLongitud())));
            }

            HashMap<String, String> propertiesLinea = new HashMap<>();
            propertiesLinea.put("Linea", entry.getKey());

            GeoJsonLineString lineString = new GeoJsonLineString(latLngList);
            GeoJsonFeature lineFeature = new GeoJsonFeature(lineString, "Lineas", propertiesLinea, null);
            GeoJsonLineStringStyle estiloLines = new GeoJsonLineStringStyle();
            estiloLines.setColor(Color.RED);
            estiloLines.setWidth(4.0f);
            lineFeature.setLineStringStyle(estiloLines);
            layer.addFeature(lineFeature);
        }
    }

    /**
     * Draws the same lines as addLineas but directly as map polylines through
     * trazarPolylineConInfo, so it needs no GeoJSON layer. Nothing is drawn when lotId is null.
     */
    public void addLineasDos() {
        if (lotId != null) {
            HashMap<String, ArrayList<Palma>> lineas = Util.findLineasLote(this, lotId, lati, lon, 20);
            for (Map.Entry<String, ArrayList<Palma>> entry : lineas.entrySet()) {
                System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                ArrayList<Palma> itemsPoints = entry.getValue();
                ArrayList<LatLng> latLngList = new ArrayList<>();
                for (int i = 0; i < itemsPoints.size(); i++) {
                    latLngList.add(new LatLng(Double.parseDouble(itemsPoints.get(i).getLatitud()), Double.parseDouble(itemsPoints.get(i).getLongitud())));
                }
                trazarPolylineConInfo(latLngList);
            }
        }
    }

    /**
     * Parses the filters, then fetches palms for lotId near the last fix by passing the value
     * 100.0f and the raw filter string. Each palm becomes a JSON record appended to dataPalmas and
     * a marker drawn by marcarPuntoConInfo. Afterwards a single marker click listener is installed
     * that opens onPalmaClick.
     */
    public void agregarpalmasDos() throws JSONException {
        //Obtener filtros
        String filtros = this.datosPorDefecto.toString();
        // split("") yields one string per character, so the last element tells whether the text
        // ends with "}". An empty filter yields [""], which takes the comma branch.
        String e[] = filtros.toString().split("");
        int idEstado, mostrarCensadas = 0;
        String filtEstado = "";
        String idFiltroLinea = "", idFiltroGrupo = "";
        if (e[e.length - 1].equals("}")) {
            // JSON form: filtrosLineas and grupoLineas are read as strings and lineasC as an int.
            // A missing key makes get return null, which then throws.
            JsonParser objReadStr = new JsonParser();
            JsonObject rsFromStr = (JsonObject) objReadStr.parse(filtros);
            idFiltroLinea = rsFromStr.get("filtrosLineas").getAsString();
            mostrarCensadas = rsFromStr.get("lineasC").getAsInt();
            idFiltroGrupo = rsFromStr.get("grupoLineas").getAsString();
        } else {
            // The comma form needs at least three parts, or indexing [1] or [2] throws. For
            // example "a:1,b:x,c:" gives idEstado 1 and filtEstado "x". idFiltroLinea stays ""
            // because split drops the empty value after "c:". Of these values, only idFiltroLinea
            // is used below.
            String newDatosPor[] = filtros.split(",");
            String iEstado[] = newDatosPor[0].split(":");
            if (iEstado.length > 1) {
                idEstado = Integer.parseInt(iEstado[1]);
            }
            String iFEstado[] = newDatosPor[1].split(":");
            if (iFEstado.length > 1) {
                filtEstado = iFEstado[1];
            }
            String iFLinea[] = newDatosPor[2].split(":");
            if (iFLinea.length > 1) {
                idFiltroLinea = iFLinea[1];
            }
        }
        dataPalmas = new JSONArray();
        ArrayList<Palma> palmas = Util.findPalmasPorDistanciaAndLoteDos(this, lotId, lati, lon, 100.0f, datosPorDefecto);
        for (int j = 0; j < palmas.size(); j++) {
            JSONObject obj = new JSONObject();
            // "pos" records the palm's index, which is the same index marcarPuntoConInfo stores in
            // the marker snippet.
            obj.put("pos", "" + j);
            obj.put("Lote", palmas.get(j).getNombreLote());
            obj.put("Linea", palmas.get(j).getLinea());
            obj.put("Palma", palmas.get(j).getNombrePalma());
            obj.put("estado", palmas.get(j).getEstado());
            obj.put("lotId", palmas.get(j).getLote());
            obj.put("Latitud", palmas.get(j).getLatitud());
            obj.put("Longitud", palmas.get(j).getLongitud());
            obj.put("codPalma", palmas.get(j).getCodPalma());
            obj.put("observacion", palmas.get(j).getObservacion());
            // validarPalmaCensada runs the whole form query once per palm. The result is stored
            // both in the JSON record and on the Palma as "1" or "0".
            if (validarPalmaCensada(palmas.get(j).getCodPalma())) {
                obj.put("censado", "1");
                palmas.get(j).setCensado("1");
            } else {
                obj.put("censado", "0");
                palmas.get(j).setCensado("0");
            }
            obj.put("Titulo", palmas.get(j).getNombreLote() + ". Linea: " + palmas.get(j).getLinea() + "- Palma: " + palmas.get(j).getNombrePalma());
            dataPalmas.put(obj);
            marcarPuntoConInfo(obj, j);
        }
        // Copied into a final local because the anonymous listener below can only capture
        // effectively final variables.
        final String finalFiltro = idFiltroLinea;
        // Replaces any earlier marker listener. It reads dataPalmas when the click happens, so it
        // always sees the latest set of records.
        mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                try {
                    // The snippet holds the index into dataPalmas written by marcarPuntoConInfo.
                    int pos = Integer.parseInt("" + marker.getSnippet());
                    // With a line filter, any palm marker opens the selection dialog. Without one,
                    // only palms whose estado is "1" respond.
                    if (!finalFiltro.equals("")) {
                        onPalmaClick(dataPalmas.getJSONObject(pos));
                    } else {
                        if (dataPalmas.getJSONObject(pos).get("estado").equals("1")) {
                            onPalmaClick(dataPalmas.getJSONObject(pos));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Returning false lets the map also run its default marker behaviour after this
                // listener.
                return false;
            }
        });
    }

    /**
     * Fills spnEstado through Util with an empty SQL argument; each item is a Cursor row.
     * Selecting a row stores its column 0 in idEstado and column 1 in valueEstado, and a cleared
     * selection resets both to "".
     */
    public void cargarCombosTab2() {
        Util.rellenarSpinnerPorSqlInicioVacio(spnEstado, "", this);
        spnEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                idEstado = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                valueEstado = ((Cursor) parent.getItemAtPosition(position)).getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                idEstado = "";
                valueEstado = "";
            }
        });
    }

    /**
     * Runs from onCreate and again whenever the map tab is selected. Each run asks for the map
     * again, and onMapReady returns early once mapa is set, so polygons are not drawn twice.
     * Intent extras, preferences, labels and the refresh button are set up here, and the floating
     * menu is always wired last.
     */
    public void componentesVisualizarMapa() {
        idTrabajador = Util.recuperarDatosUsuario(this);
        // Looks up permisos2 for module "130" using index 2 of the user data.
        permisos2 = Util.validaraPermisosUsuarioModulo(MapaFormDinamicos.this, "130", idTrabajador[2]);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        setUpMap();
        try {

            mPrefs = getSharedPreferences("Siam", MODE_PRIVATE);
            prefsEditor = mPrefs.edit();

            gson = new Gson();
            ctx = this;
            listadoPalmas = new ArrayList<>();

            obtenerDatosActivitiyAnterior();
            // lotNombre must be present: if equals throws, the catch skips the rest of this block,
            // including the refresh button setup. The same happens when idFormulario is not an
            // integer.
            if (!lotNombre.equals("")) {
                labelLote = (TextView) findViewById(R.id.label_lote);
                labelLoteList = (TextView) findViewById(R.id.label_lote_list);
                labelLote.setText("Lote : " + lotNombre);
                labelLoteList.setText("Lote : " + lotNombre);
            }
            this.imgRefreshLocation = (ImageButton) findViewById(R.id.img_refresh_location);
            // Tapping refresh restarts location updates with a fresh callback. The camera follows
            // the next fix, but palms are not redrawn because posIni is already true.
            this.imgRefreshLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Para pasar a la posicion del hombre.
                    startLocationUpdates();
                }
            });
        } catch (Exception ex) {
            ex.getMessage();
        }
        menuFlotante();
    }


    /**
     * Fills the palms table for lotId. When mostrarCensadas is 1 it queries tm_Arbol_Trabajo
     * joined to CoordenadasPalmas, restricted to the user's empId and optional group; otherwise it
     * queries CoordenadasPalmas alone. Both queries select five columns in the same order (id,
     * palm, line, state, code), so the loop below reads them by position.
     */
    public void consultaArboles() {

        txtLinea1 = (EditText) findViewById(R.id.txt_linea1);
        txtLinea2 = (EditText) findViewById(R.id.txt_linea2);

        ArrayList<String[]> lista = new ArrayList<String[]>();

        String sql = "";
        String idFiltroLinea = "", idFiltroGrupo = "";
        int mostrarCensadas = 0;

        String filtros = this.datosPorDefecto.toString();
        String e[] = filtros.toString().split("");
        // The comma form maps here differently from agregarpalmasDos: part one becomes
        // mostrarCensadas, part two the group, part three the line filter. Example: "a:1,b:G,c:"
        // selects the tm_Arbol_Trabajo query with group G and no line filter.
        if (e[e.length - 1].equals("}")) {
            JsonParser objReadStr = new JsonParser();
            JsonObject rsFromStr = (JsonObject) objReadStr.parse(filtros);
            idFiltroLinea = rsFromStr.get("filtrosLineas").getAsString();
            mostrarCensadas = rsFromStr.get("lineasC").getAsInt();
            idFiltroGrupo = rsFromStr.get("grupoLineas").getAsString();
        } else {
            String newDatosPor[] = filtros.split(",");
            String iEstado[] = newDatosPor[0].split(":");
            if (iEstado.length > 1) {
                mostrarCensadas = Integer.parseInt(iEstado[1]);
            }
            String iFEstado[] = newDatosPor[1].split(":");
            if (iFEstado.length > 1) {
                idFiltroGrupo = iFEstado[1];
            }
            String iFLinea[] = newDatosPor[2].split(":");
            if (iFLinea.length > 1) {
                idFiltroLinea = iFLinea[1];
            }
        }

        // An empty lotId only shows a toast and leaves the table untouched.
        if (lotId.equals("")) {
            Toast.makeText(this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
        } else {

            if (mostrarCensadas == 1) {
                sql = " SELECT AT.idTabla , AT.arbol, AT.numLinea,C.estId,codArbol  ";
                sql = sql + " FROM tm_Arbol_Trabajo AS AT ";
                sql = sql + " JOIN CoordenadasPalmas AS C ON C.a11010601 = AT.codArbol  ";
                sql = sql + " WHERE AT.empId = " + this.datosUsuario[1] + " ";
                sql = sql + " AND (AT.idLote = " + lotId + ") ";
                // Both filters here are optional: the group is added as a quoted comparison, while
                // the line filter text is appended as-is and must already be valid SQL in that
                // position.
                if (!idFiltroGrupo.equals("")) {
                    sql = sql + " AND (AT.grupo = '" + idFiltroGrupo + "') ";
                }
                if (!idFiltroLinea.equals("")) {
                    sql = sql + " " + idFiltroLinea;
                }
                if (txtLinea1.getText().toString().equals("") == false && txtLinea2.getText().toString().equals("") == false) {
                    sql = sql + " AND (AT.numLinea BETWEEN " + txtLinea1.getText().toString() + " AND " + txtLinea2.getText().toString() + ") ";
                }
            } else {
                sql = " SELECT C._id, C.palma ,C.linea, C.estId,C.a11010601 ";
                sql = sql + " FROM CoordenadasPalmas As C ";
                sql = sql + " WHERE C.lotId = " + lotId + " ";
                if (txtLinea1.getText().toString().equals("") == false && txtLinea2.getText().toString().equals("") == false) {
                    sql = sql + " AND (C.linea BETWEEN " + txtLinea1.getText().toString() + " AND " + txtLinea2.getText().toString() + ") ";
                }
                if (!idFiltroLinea.equals("")) {
                    sql = sql + " " + idFiltroLinea;
                }

            }

            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
            // Util.ejecutarSQL receives the column count, 5, matching the five selected columns.
            lista = Util.ejecutarSQL(this, sql, 5);
            String[] titulos = {"LINEA", "PALMA", "ESTADO", "CENSADO"};
            // The header is written through tabla on each query, before the data rows are
            // appended.
            tabla.agregarCabecera_2(titulos, tablaPla);

            ArrayList<String[]> registros = lista;

            if (registros.size() > 0) {
                for (String[] registro : registros) {
                    // State "1" is shown as Activo; any other value, including null-like text, is
                    // shown as Inactivo.
                    String estado = registro[3].equals("1") ? "Activo" : "Inactivo";
                    HashMap<String, String> palma2 = new HashMap<String, String>();

                    palma2.put("palma", registro[1]);
                    palma2.put("linea", registro[2]);
                    palma2.put("estado", estado);

                    // Column 4 holds the palm code in both query variants, and it is what
                    // validarPalmaCensada matches against form values.
                    if (validarPalmaCensada(registro[4])) {
                        palma2.put("censado", "Si");
                    } else {
                        palma2.put("censado", "No");
                    }

                    //agregar fila a tabla
                    agregarFilaTabla(palma2);
                }
            }

        }
    }

    /**
     * Tab 1 holds the map and tab 2 the palms table, and the map tab is shown first. Switching to
     * the map tab reruns componentesVisualizarMapa, and switching to the palms tab reruns
     * consultaArboles.
     */
    public void crearTabs() {
        Resources res = getResources();

        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();


        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Mapa", res.getDrawable(R.drawable.ic_visualizar_mapa_light));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Palmas", res.getDrawable(R.drawable.ic_list_table));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            public void onTabChanged(String tabId) {
                if (tabId == "mitab1") {
                    componentesVisualizarMapa();
                }

                if (tabId == "mitab2") {
                    consultaArboles();
                }
            }
        });
    }

    /**
     * Parses the filters with the same comma mapping as consultaArboles, then adds one marker
     * whose snippet is posicion. The click listener in agregarpalmasDos depends on that snippet to
     * find the record.
     */
    public void marcarPuntoConInfo(JSONObject jsonObject, int posicion) throws JSONException {
        //Obtener filtros
        String filtros = this.datosPorDefecto.toString();
        String e[] = filtros.toString().split("");
        int mostrarCensadas = 0;
        String idFiltroLinea = "", idFiltroGrupo = "";
        if (e[e.length - 1].equals("}")) {
            JsonParser objReadStr = new JsonParser();
            JsonObject rsFromStr = (JsonObject) objReadStr.parse(filtros);
            idFiltroLinea = rsFromStr.get("filtrosLineas").getAsString();
            mostrarCensadas = rsFromStr.get("lineasC").getAsInt();
            idFiltroGrupo = rsFromStr.get("grupoLineas").getAsString();
        } else {
            String newDatosPor[] = filtros.split(",");
            String iEstado[] = newDatosPor[0].split(":");
            if (iEstado.length > 1) {
                mostrarCensadas = Integer.parseInt(iEstado[1]);
            }
            String iFEstado[] = newDatosPor[1].split(":");
            if (iFEstado.length > 1) {
                idFiltroGrupo = iFEstado[1];
            }
            String iFLinea[] = newDatosPor[2].split(":");
            if (iFLinea.length > 1) {
                idFiltroLinea = iFLinea[1];
            }
        }
        Marker marker = mapa.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble("" + jsonObject.get("Latitud")),
                        Double.parseDouble("" + jsonObject.get("Longitud"))))
                .title("Lote: " + jsonObject.get("Lote") + ". Linea: "
                        + jsonObject.get("Linea") + "- Palma: "
                        + jsonObject.get("Palma"))
                .snippet("" + posicion));

        // The nested branches reduce to these rules. If mostrarCensadas is 1 and a group filter is
        // set, every marker gets the menu icon. Otherwise, when a line filter is set or estado is
        // "1", the marker is red if censado is "0" and green if not; remaining markers are gray.
        // Example: no filters, estado "1", censado "0" gives red.
        if (mostrarCensadas != 0) {
            if (mostrarCensadas == 1) {

                if (!idFiltroGrupo.equals("")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ubicacion_menu_24));
                } else {
                    if (!idFiltroLinea.equals("")) {
                        if (jsonObject.get("censado").equals("0")) {
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red_24dp));
                        } else {
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green_24dp));
                        }
                    } else if (jsonObject.get("estado").equals("1")) {
                        if (jsonObject.get("censado").equals("0")) {
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red_24dp));
                        } else {
                            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green_24dp));
                        }
                    } else {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_gris_24dp));
                    }
                }

            } else {
                if (!idFiltroLinea.equals("")) {
                    if (jsonObject.get("censado").equals("0")) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red_24dp));
                    } else {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green_24dp));
                    }
                } else if (jsonObject.get("estado").equals("1")) {
                    if (jsonObject.get("censado").equals("0")) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red_24dp));
                    } else {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green_24dp));
                    }
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_gris_24dp));
                }

            }
        } else {
            if (!idFiltroLinea.equals("")) {
                if (jsonObject.get("censado").equals("0")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red_24dp));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green_24dp));
                }
            } else if (jsonObject.get("estado").equals("1")) {
                if (jsonObject.get("censado").equals("0")) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red_24dp));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green_24dp));
                }
            } else {
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_gris_24dp));
            }
        }

    }

    /**
     * Wires the floating menu: the manual-position button, the exit button and the map-type
     * toggle. The layer and programming buttons are hidden.
     */
    public void menuFlotante() {
        final FloatingActionMenu btnsVisor = (FloatingActionMenu) findViewById(R.id.btnsVisorGis);
        FloatingActionButton btnLayers = (FloatingActionButton) findViewById(R.id.btnLayer);
        FloatingActionButton btnProg = (FloatingActionButton) findViewById(R.id.btnProg);
        final FloatingActionButton btnSateliteMap = (FloatingActionButton) findViewById(R.id.btnSateliteMap);
        final FloatingActionButton btnPosManual = (FloatingActionButton) findViewById(R.id.btnPosManual);
        final FloatingActionButton btnSalir = (FloatingActionButton) findViewById(R.id.btn_salir);

        btnPosManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Para pasar a la posicion del hombre.
                btnsVisor.close(true);
                // Before any fix has arrived there is nothing to centre on, so the tap only closes
                // the menu.
                if (location == null) {
                    return;
                }
                LatLng geoPoint = new LatLng(location.getLatitude(), location.getLongitude());
                CameraPosition _cameraPosition;
                // Each tap flips presiono and animates to the user at zoom 90, alternating tilt 90
                // and tilt 0. posPantalla reads the same flag, so later fixes keep the chosen
                // tilt.
                if (presiono == false) {
                    _cameraPosition = new CameraPosition.Builder()
                            .target(geoPoint)
                            .zoom(90)
                            .bearing(0)
                            .tilt(90)
                            .build();
                    presiono = true;
                } else {
                    _cameraPosition = new CameraPosition.Builder()
                            .target(geoPoint)
                            .zoom(90)
                            .bearing(0)
                            .tilt(0)
                            .build();
                    presiono = false;
                }
                mapa.animateCamera(CameraUpdateFactory.newCameraPosition(_cameraPosition), null);
            }
        });//FIN Compuntar manual

        btnLayers.setVisibility(View.GONE);
        btnProg.setVisibility(View.GONE);

        btnSalir.setVisibility(View.VISIBLE);
        // Stops location updates before finishing. No result is set on this path, so the caller
        // receives RESULT_CANCELED.
        btnSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFusedLocationClient != null && mLocationCallback != null)
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                finish();
            }
        });


        btnSateliteMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 = mapa normal, 2 = satelite
                if (mapa.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                    mapa.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    btnsVisor.close(true);
                } else {
                    mapa.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    btnsVisor.close(true);
                }
            }
        });

    }

    //Generar modal con datos de la palma sleccionada
    public void mostrarModalReporte(Feature feature) {
        try {
            final Palma palmaSeleccionada = new Palma();
            palmaSeleccionada.setLinea(feature.getProperty("Linea"));
            palmaSeleccionada.setLote(feature.getProperty("lotId"));
            palmaSeleccionada.setNombrePalma(feature.getProperty("Palma"));
            palmaSeleccionada.setNombreLote(feature.getProperty("Lote"));
            palmaSeleccionada.setEstado(feature.getProperty("estado"));

            String message = "Seleccionó el Arbol " + palmaSeleccionada.getNombrePalma() +
                    " de la linea " + palmaSeleccionada.getLinea() +
                    " del lote " + palmaSeleccionada.getNombreLote();

            verAlerta(MapaFormDinamicos.this, message, "Arbol Seleccionada", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String palmaSeleccionadaJson = gson.toJson(palmaSeleccionada);
                    Util.guardarDatosSharedPreferences(ctx, "palmaSeleccionada", palmaSeleccionadaJson);
                    regresarActivityAnterior(palmaSeleccionada);
                }
            }, "Aceptar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Cancelar
                }
            }, "Cancelar");

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Missing extras come back as null. idFormulario must hold an integer string, because it is
     * parsed and passed to GetFormulario, which supplies the Campos list used for censado checks.
     */
    public void obtenerDatosActivitiyAnterior() {
        Intent data = getIntent();
        lotId = data.getStringExtra("lotId");
        lotNombre = data.getStringExtra("lotNombre");
        linea = data.getStringExtra("linea");
        datosPorDefecto = data.getStringExtra("datosPorDefecto");
        idCampo = data.getStringExtra("idCampo");
        idFormulario = data.getStringExtra("idFormulario");

        consultFormulario = new GetFormulario(Integer.parseInt(idFormulario), this);
        Campos = consultFormulario.getCampos();
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the soft keyboard from that view's
     * window.
     */
    public void ocultarTeclado() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Order matters here. datosUsuario must be loaded before any query uses it, the tabs are
     * created before the map components, and the filter button reruns the table query and then
     * hides the keyboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_form_dinamicos);

        tablaPla = (TableLayout) findViewById(R.id.tablaPla);
        tabla = new Tabla(this, (TableLayout) findViewById(R.id.tablaPla));

        btnFiltrar = (ImageButton) findViewById(R.id.btn_filtrar);
        spnEstado = (Spinner) findViewById(R.id.cboEstado);

        datosUsuario = Util.recuperarDatosUsuario(this);

        crearTabs();

        componentesVisualizarMapa();

        btnFiltrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                consultaArboles();
                ocultarTeclado();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed on to the superclass, so this handler does not close the
        // screen. The user leaves through the exit button, the Up button, or a palm selection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fixes with latitude exactly 0 are ignored. Every accepted fix stores lati/lon and moves the
     * camera. Only the first one draws the palms and lines, and posIni is set even if that drawing
     * throws a JSONException, so no retry happens.
     */
    public void onLocationChanged(Location location) {
        LatLng sydney = new LatLng(location.getLatitude(), location.getLongitude());
        if (location.getLatitude() != 0) {
            lati = location.getLatitude();
            lon = location.getLongitude();
            posPantalla(location.getLatitude(), location.getLongitude(), location.getBearing());
            if (posIni == false) {
                try {
                    agregarpalmasDos();
                    addLineasDos();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                posIni = true;
            }
        }
    }

    /**
     * Returns early once mapa is set, because componentesVisualizarMapa can request the map again.
     * Location callbacks go to this thread's looper, so they run only after this method has drawn
     * the lots. An exception in any step skips the steps after it.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap map) {
        try {
            if (mapa != null) {
                return;
            }
            mapa = map;
            initUiSeting();
            startLocationUpdates();
            drawLotes();
            validarGPS();
            // The my-location layer is turned on only when fine location is granted.
            if (checkPermissions()) {
                mapa.setMyLocationEnabled(true);
            }

        }catch(Exception ex){
            ex.getMessage();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                Util.limpiarDatosSharedPrefences(ctx, "palmaSeleccionada");
                if (mFusedLocationClient != null)
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                setResult(RESULT_CANCELED, new Intent());
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses the filters (comma form: part two is the group, part three the line filter), copies
     * the marker record into a Palma, and asks for confirmation. Accepting stores the Palma as
     * JSON under "palmaSeleccionada" and returns it to the caller.
     */
    @SuppressLint("SetTextI18n")
    public void onPalmaClick(JSONObject palma) {


        String filtros = this.datosPorDefecto.toString();
        String e[] = filtros.toString().split("");
        int mostrarCensadas = 0;
        String idFiltroLinea = "", idFiltroGrupo = "";
        if (e[e.length - 1].equals("}")) {
            JsonParser objReadStr = new JsonParser();
            JsonObject rsFromStr = (JsonObject) objReadStr.parse(filtros);
            idFiltroLinea = rsFromStr.get("filtrosLineas").getAsString();
            mostrarCensadas = rsFromStr.get("lineasC").getAsInt();
            idFiltroGrupo = rsFromStr.get("grupoLineas").getAsString();
        } else {
            String newDatosPor[] = filtros.split(",");
            String iEstado[] = newDatosPor[0].split(":");
            if (iEstado.length > 1) {
                int idEstado = Integer.parseInt(iEstado[1]);
            }
            String iFEstado[] = newDatosPor[1].split(":");
            if (iFEstado.length > 1) {
                idFiltroGrupo = iFEstado[1];
            }
            String iFLinea[] = newDatosPor[2].split(":");
            if (iFLinea.length > 1) {
                idFiltroLinea = iFLinea[1];
            }
        }

        try {
            final Palma palmaSeleccionada = new Palma();
            // JSONObject.get throws for a missing key, and the catch below then drops the dialog
            // silently. agregarpalmasDos always writes these keys.
            palmaSeleccionada.setLinea("" + palma.get("Linea"));
            palmaSeleccionada.setLote("" + palma.get("lotId"));
            palmaSeleccionada.setNombrePalma("" + palma.get("Palma"));
            palmaSeleccionada.setNombreLote("" + palma.get("Lote"));
            palmaSeleccionada.setEstado("" + palma.get("estado"));
            palmaSeleccionada.setCodPalma("" + palma.get("codPalma"));
            palmaSeleccionada.setCensado("" + palma.get("censado"));
            palmaSeleccionada.setObservacion("" + palma.get("observacion"));


            String message = "";
            if (palmaSeleccionada.getCensado().equals("1")) {
                if (!idFiltroGrupo.equals("")) {
                    message = "Seleccionó la palma " + palmaSeleccionada.getNombrePalma() +
                            " de la linea " + palmaSeleccionada.getLinea() +
                            " del lote " + palmaSeleccionada.getNombreLote() + ". " + idFiltroGrupo + ": " + palmaSeleccionada.getObservacion() + "Esta palma ya tiene un registro, ¿Desea crear otro?.";
                } else {
                    message = "Seleccionó la palma " + palmaSeleccionada.getNombrePalma() +
                            " de la linea " + palmaSeleccionada.getLinea() +
                            " del lote " + palmaSeleccionada.getNombreLote() + ".Esta palma ya tiene un registro, ¿Desea crear otro?.";
                }
            } else {
                if (!idFiltroGrupo.equals("")) {
                    message = "Seleccionó la palma " + palmaSeleccionada.getNombrePalma() +
                            " de la linea " + palmaSeleccionada.getLinea() +
                            " del lote " + palmaSeleccionada.getNombreLote() + ". " + idFiltroGrupo + ": " + palmaSeleccionada.getObservacion();
                } else {
                    message = "Seleccionó la palma " + palmaSeleccionada.getNombrePalma() +
                            " de la linea " + palmaSeleccionada.getLinea() +
                            " del lote " + palmaSeleccionada.getNombreLote() + ".";
                }
            }

            verAlerta(MapaFormDinamicos.this, message, "Palma Seleccionada", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String palmaSeleccionadaJson = gson.toJson(palmaSeleccionada);
                    Util.guardarDatosSharedPreferences(ctx, "palmaSeleccionada", palmaSeleccionadaJson);
                    regresarActivityAnterior(palmaSeleccionada);
                }
            }, "Aceptar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Cancelar
                }
            }, "Cancelar");


        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Runs on every accepted fix, so the camera keeps recentering on the user. With presiono set,
     * the view tilts 90 and rotates to the device bearing; otherwise it stays flat with the
     * builder's default bearing of 0.
     */
    public void posPantalla(Double lat, Double log, float angulo) {
        LatLng geoPoint = new LatLng(lat, log);
        CameraPosition _cameraPosition;
        if (presiono) {
            _cameraPosition = new CameraPosition.Builder()
                    .target(geoPoint)
                    .zoom(90)
                    .bearing(angulo)
                    .tilt(90)
                    .build();
        } else {
            _cameraPosition = new CameraPosition.Builder()
                    .target(geoPoint)
                    .zoom(90)
                    .tilt(0)
                    .build();
        }
        mapa.animateCamera(CameraUpdateFactory.newCameraPosition(_cameraPosition), null);
    }


    /**
     * Returns the palm as extras lotId, lotNombre, linea, palma, estado and codPalma under
     * RESULT_OK, after stopping location updates. The calling activity reads those keys.
     */
    public void regresarActivityAnterior(Palma palma) {
        Intent mIntent = new Intent();
        mIntent.putExtra("lotId", palma.getLote());
        mIntent.putExtra("lotNombre", palma.getNombreLote());
        mIntent.putExtra("linea", palma.getLinea());
        mIntent.putExtra("palma", palma.getNombrePalma());
        mIntent.putExtra("estado", palma.getEstado());
        mIntent.putExtra("codPalma", palma.getCodPalma());
        if (mFusedLocationClient != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Uses only the first stored layer returned by getCapaString(1), parses its configuration as
     * GeoJSON and shows it. An empty list leaves layer unset, and a parse failure is only logged.
     */
    public void setPolygonData() {
        try {
            ArrayList<PoligonosLotes> spn = PoligonosLotesDatabaseHandler.getCapaString(1);
            if (spn.size() > 0) {
                JSONObject geoJsonData = new JSONObject(spn.get(0).getJsonConfiguracion());
                layer = new GeoJsonLayer(mapa, geoJsonData);
                //Adding the GeoJsonLayer to the map
                addGeoJsonLayerToMap();
            }
        } catch (JSONException exception) {
            Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
        }
    }

    /**
     * Asks for high-accuracy fixes every 2000 ms, accepting them as often as every 1000 ms. Any
     * previous callback is removed before the new one is registered, so a second call does not
     * double the deliveries.
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        mLocationRequest = new LocationRequest();
        // prioridad de alta precision
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest);
        if (mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        // Stores the fix for the manual-position button, then forwards it to onLocationChanged.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                location = locationResult.getLastLocation();
                MapaFormDinamicos.this.onLocationChanged(locationResult.getLastLocation());

            }
        };
        // Looper.myLooper() delivers callbacks on the calling thread's looper, which is the main
        // thread for every caller here, so map calls in the callback run on the UI thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * position must index the same lot in dataLotes as the points in list. The polygon gets a
     * transparent stroke of width 6, is tagged with its index as a string, and is made clickable.
     */
    public void trazarPoligonoConInfo(ArrayList<LatLng> list, int position) throws JSONException {
        //Esto te dibuja los puntos de un  json
        JSONObject obj = dataLotes.getJSONObject(position);
        PolygonOptions rectOptions = new PolygonOptions();
        for (int i = 0; i < list.size(); i++) {
            rectOptions.add(list.get(i));
        }
        Polygon polygon = mapa.addPolygon(rectOptions);

        polygon.setStrokeColor(ContextCompat.getColor(this, R.color.trasparente));
        polygon.setStrokeWidth(6.0f);
        polygon.setTag(position + "");
        polygon.setClickable(true);
        final String compareDate = Util.fechaActual();
        // Passes the lot id and the text before the first space of Util.fechaActual(). A non-empty
        // answer fills the polygon green; otherwise the fill stays at its default.
        String fecha = Util.findProgramacionLoteFecha(this, obj.get("id") + "", compareDate.split(" ")[0]);
        if (fecha.length() > 0) {
            polygon.setFillColor(Color.GREEN);
        }

    }

    /**
     * Joins the points in list order into a red polyline of width 4 and prints each point to
     * standard output.
     */
    public void trazarPolylineConInfo(ArrayList<LatLng> list) {
        //Esto te dibuja los puntos de un  json
        PolylineOptions rectOptions = new PolylineOptions();
        for (int i = 0; i < list.size(); i++) {
            rectOptions.add(list.get(i));
            System.out.println("> " + list.get(i));
        }
        rectOptions
                .width(4)
                .color(Color.RED);
        mapa.addPolyline(rectOptions);

    }

    /**
     * Only warns with a toast when the GPS provider is off; it neither prompts the user nor stops
     * the location updates already requested.
     */
    public void validarGPS() {
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(getApplicationContext(), "No tiene el GPS activo", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    /**
     * Pivots tt_form_dinamico_det into one row per record of form idFormulario (estId 1 or null),
     * with one MAX(CASE) column per Campo. The columns are _id, fechaCreate, sync, one per field,
     * then the constant registro, so cantInput equals 4 plus the field count. It returns true when
     * any field value of any such record equals codPalma exactly.
     */
    public boolean validarPalmaCensada(String codPalma) {
        int cantInput = 4;
        String campos = "";
        String camposTemp = "";
        for (Campo item : Campos) {
            campos = campos + " MAX(CASE WHEN R.campoId = " + item.get_id() + " THEN R.valor ELSE '' END) as C_" + item.get_id() + " ,";
            camposTemp = camposTemp + item.get_id() + ",";
            cantInput = cantInput + 1;
        }

        String sql = "";
        sql = "SELECT FE._id, FE.fechaCreate, FE.sync, " + campos;
        sql = sql + " 1 AS registro";
        sql = sql + " FROM tt_form_dinamico_det R ";
        sql = sql + " LEFT JOIN tt_form_dinamico_enc FE ON R.encId= FE._id ";
        sql = sql + "  WHERE (FE.estId = 1 OR FE.estId IS NULL) ";
        sql = sql + "  AND (FE.formId = " + this.idFormulario + ")  ";
        sql = sql + " GROUP BY FE._id ";
        Log.i("Sql CONSULTA", "SQL CONSULTA: " + sql);
        ArrayList<String[]> girscs = Util.ejecutarSQL(this, sql, cantInput);
        int registros = girscs.size();
        boolean flag = false;
        if (registros > 0) {
            ArrayList<String[]> registross = new ArrayList<>();
            for (String[] registro : girscs) {
                // Starting at 3 and stopping before the last index checks exactly the field
                // columns. With 2 fields there are 6 columns, and indexes 3 and 4 are checked.
                // With no fields the loop never runs and the result is false.
                for (int i = 3; i < registro.length - 1; i++) {
                    if (registro[i].equals(codPalma)){
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }


}
