/*
 * Lets the user record points of interest on a Google map as single points, lines or polygons, and
 * browse those already stored for a chosen subtype in a local SQLite database. When opened with
 * form data in datosCapturados, onCreate inserts a tt_puntosinteres row with an empty coordinate
 * plus its detail rows. After that, each map tap or Marcar press adds a vertex to markerPoints,
 * redraws the shape and rewrites that row's coordinate string, and Finalizar writes it once more
 * with finalizo = 1. Without form data, the newest unfinished row is loaded and redrawn once the
 * map is ready. Fused location updates keep `location` current for Marcar, the GPS button and the
 * form.
 */
package siam.sigaind.com.siiam.Reportes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Clases.DatosPuntoInteres;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.FormularioReportePuntosInteres;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.InformacionPuntoDialog;
import siam.sigaind.com.siiam.R;

public class ReportePuntosInteres extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private DrawerLayout drawerLayout;
    private NavigationView navView;
    /**
     * Vertices of the shape being drawn, in the order they were added; actualizarCoordenada
     * serializes exactly this list. mostrarInformacion and ponerPuntos replace it while rebuilding
     * shapes, so it does not survive a query.
     */
    private ArrayList<LatLng> markerPoints;
    /**
     * Newest row with finalizo = 0, filled only in the non-form branch of onCreate; onMapReady
     * redraws it when its coordinate is not empty.
     */
    private JSONObject puntoSinTerminar;
    /**
     * Rows sent back by the form. guardarPuntoInteres reads indices 0, 1 and 3 to 8 of each row. A
     * non-null value on a fresh start triggers the save, and cancel or finish resets it to an
     * empty list.
     */
    public ArrayList<String[]> datosCapturados;
    /**
     * Records loaded by consultarRegistros; the marker, polygon and polyline click listeners
     * search it to find which record was tapped.
     */
    public ArrayList<DatosPuntoInteres> listadoDatos;
    /**
     * Permission array for the code "100", fed to the navigation drawer setup.
     */
    int[] permisos;
    /**
     * Index 0 is written as usuCreate and usuUpdate, index 1 is the empId filter for every query,
     * and index 2 is passed to the permission lookup.
     */
    public int[] idTrabajador;
    /**
     * tipoCoordenadaSubtipo picks the drawing mode. Only the exact strings "Point", "LineString"
     * and "Polygon" match the switch statements; any other value draws nothing.
     */
    public String comentario, nombreAudio, tipoCoordenadaSubtipo;
    public String idSubtipo, idTipo, descripcionTipo, nombreTipo, nombreSubtipo, descripcionSubtipo, logoSubtipo;
    public ArrayList<String> fotos;
    public Spinner spinnerSubtipoInteres;
    public Spinner spinnerTipoInteres;
    public TextView tvDescripcion;
    public Context context = this;
    /**
     * Rebuilt from scratch on every polygon redraw, so it never holds vertices from an older
     * shape.
     */
    private PolygonOptions lineasPoligono;
    /**
     * Gates map taps: taps add vertices only while this is true.
     */
    public boolean permitirDibujar = false;
    private FloatingActionMenu grupoFab;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private Location location;
    /**
     * Update interval of 5 * 1000 = 5000 ms, with 4000 ms as the fastest accepted rate.
     */
    private long UPDATE_INTERVAL_POSICION = 5 * 1000;
    private long FASTEST_INTERVAL = 4000;
    /**
     * When true, actualizarCoordenada stores only the current fix instead of the markerPoints
     * list.
     */
    private boolean aux = false;
    /**
     * Set when the user picks "Ubicación Actual"; from then on map taps are ignored and only
     * Marcar adds vertices.
     */
    private boolean banderaAux = false;

    /**
     * Ensures the camera jumps to the user only on the first fix that arrives after the map is
     * ready.
     */
    private boolean posIni = false;
    /**
     * Records whether the home button last opened the drawer, so the next press closes it.
     */
    private boolean open = false;
    /**
     * Alternates the GPS button between a tilt of 90 and a tilt of 0.
     */
    private boolean presiono = false;


    /**
     * Reassigned to the button of each new report dialog. The FAB with the same name in
     * menuFlotante is a separate local variable.
     */
    public Button btnReportar;
    private Button btnDeshacer;
    private Button btnFinalizar;
    private Button btnCancelar;
    private Button btnMarcar;

    /**
     * Read from the extra "consultar?"; when true, onMapReady shows a success alert and loads the
     * records.
     */
    public boolean consultar;
    /**
     * Position sent by the form; it is stored in the new row and then used with the date to look
     * that row's _id back up.
     */
    private String lat, lon;
    /**
     * Static, so all instances share it. Cancel and finish set it to 0, and deshacerPolyline
     * decrements it.
     */
    public static int tope;

    /**
     * Latest report dialog; its button listener dismisses it after acting.
     */
    private Dialog dialogReporte;
    /**
     * _id of the row being drawn. It is set by guardarPuntoInteres or from the unfinished row, and
     * actualizarCoordenada uses it as the update key.
     */
    private String idPunto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_puntos_interes);
        // Verifica que el usuario tenga permiso para estar en esta opción.
        idTrabajador = Util.recuperarDatosUsuario(this);
        // The permission lookup needs idTrabajador, so the user data must be loaded first.
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);

        // Inicializa el Drawer y el NavigationView.
        drawerLayout = findViewById(R.id.siam_drawer_layout);
        navView = findViewById(R.id.nav_view);
        Util.navigationView(drawerLayout, navView, permisos, this);
        Util.actionBar(getSupportActionBar(), "Puntos de Interes", true);
        Util.obtenerDatosUsuario(navView, this);

        Bundle datosRecuperados ;
        // On a fresh start, values come from the intent extras, with null, "" or false when there
        // are no extras. On recreation they come from the saved bundle, where lat, lon and
        // consultar read as null and false because onSaveInstanceState does not write them.
        if (savedInstanceState == null) {
            datosRecuperados = this.getIntent().getExtras();
            datosCapturados = datosRecuperados != null ? (ArrayList<String[]>) datosRecuperados.getSerializable("datosCapturados") : null;
            comentario = datosRecuperados != null ? datosRecuperados.getString("comentario") : null;
            nombreAudio = datosRecuperados != null ? datosRecuperados.getString("nombreAudio") : null;
            // The "" default matters because a Java switch on a null String throws
            // NullPointerException, while "" just matches no case.
            tipoCoordenadaSubtipo = datosRecuperados != null ? datosRecuperados.getString("tipoCoordenadaSubtipo") : "";
            idSubtipo = datosRecuperados != null ? datosRecuperados.getString("idSubtipo") : null;
            lat = datosRecuperados != null ? datosRecuperados.getString("lat") : null;
            lon = datosRecuperados != null ? datosRecuperados.getString("lon") : null;
            consultar = datosRecuperados != null ? datosRecuperados.getBoolean("consultar?") : false;
            fotos = datosRecuperados != null ? (ArrayList<String>) datosRecuperados.getSerializable("fotos") : null;
        } else {
            datosCapturados = (ArrayList<String[]>) savedInstanceState.getSerializable("datosCapturados");
            comentario = savedInstanceState.getString("comentario");
            nombreAudio = savedInstanceState.getString("nombreAudio");
            lat = savedInstanceState.getString("lat");
            lon = savedInstanceState.getString("lon");
            tipoCoordenadaSubtipo = savedInstanceState.getString("tipoCoordenadaSubtipo");
            idSubtipo = savedInstanceState.getString("idSubtipo");
            consultar = savedInstanceState.getBoolean("consultar?");
            fotos = (ArrayList<String>) savedInstanceState.getSerializable("fotos");
        }

        // New, empty drawing state on every creation; a resumed shape is reloaded later by
        // ponerPuntos.
        markerPoints = new ArrayList<>();
        lineasPoligono = new PolygonOptions();

        btnMarcar = findViewById(R.id.btnMarcar);
        // Marcar adds the device's current position as a vertex, as an alternative to tapping the
        // map.
        btnMarcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    return;
                }
                try {
                    // In every mode the vertex is appended before redrawing and persisting, so the
                    // stored coordinate already includes it.
                    switch (tipoCoordenadaSubtipo){
                        case "LineString":
                            // Marcar uses the latest fix delivered by the location callback; it
                            // does nothing until one has arrived.
                            markerPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
                            trazarPolyline();
                            actualizarCoordenada(false);
                            break;
                        case "Polygon":
                            markerPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
                            trazarPoligono();
                            actualizarCoordenada(false);
                            break;
                        // For points, only the new marker is drawn instead of redrawing
                        // everything, and the undo, finish and cancel buttons appear.
                        case "Point":
                            markerPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
                            btnDeshacer.setVisibility(View.VISIBLE);
                            btnFinalizar.setVisibility(View.VISIBLE);
                            btnCancelar.setVisibility(View.VISIBLE);
                            mMap.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.punto)));
                            actualizarCoordenada(false);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Undo persists once before removing a vertex and again afterwards, so the second write
        // stores the shortened list. Example: with three vertices, the first write stores three
        // and the second stores two.
        btnDeshacer = findViewById(R.id.btnDeshacer);
        btnDeshacer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actualizarCoordenada(false);
                    // Any mode other than Polygon or LineString, including Point, falls through to
                    // deshacerPuntos.
                    if (tipoCoordenadaSubtipo.equals("Polygon")) {
                        deshacerPoligono();
                        actualizarCoordenada(false);
                    } else if (tipoCoordenadaSubtipo.equals("LineString")) {
                        deshacerPolyline();
                        actualizarCoordenada(false);
                    } else {
                        deshacerPuntos();
                        actualizarCoordenada(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Finalizar stores the current vertices with finalizo = 1, and actualizarCoordenada then
        // resets the screen.
        btnFinalizar = findViewById(R.id.btnFinalizar);
        btnFinalizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    actualizarCoordenada(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Cancel resets the drawing and the map but writes nothing. The row therefore keeps its
        // last stored coordinate and finalizo = 0, and consultarPuntoSinTerminar returns it on the
        // next start without form data.
        btnCancelar = findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grupoFab.setVisibility(View.VISIBLE);
                markerPoints = new ArrayList<>();
                lineasPoligono =new PolygonOptions();
                mMap.clear();
                datosCapturados = new ArrayList<>();
                permitirDibujar=false;
                tope=0;
                btnDeshacer.setVisibility(View.GONE);
                btnFinalizar.setVisibility(View.GONE);
                btnCancelar.setVisibility(View.GONE);
                btnMarcar.setVisibility(View.GONE);
            }
        });

        // The client must exist before startLocationUpdates, which registers the callback on it.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        startLocationUpdates();
        // Crea el mapa de Campos.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync returns at once. mMap stays null until onMapReady runs, so the button
        // handlers that draw rely on the map having loaded.
        mapFragment.getMapAsync(this);

        // Must run before the block below because it assigns grupoFab, which that block hides.
        menuFlotante();

        try {
            // Guarda el punto recibido del formulario o retoma uno sin terminar.
            if (datosCapturados != null && savedInstanceState == null) {
                // Inserting first sets idPunto, which every later coordinate update uses as its
                // key.
                guardarPuntoInteres();
                // Evalua si las coordenadas se capturar como marcas o figuras.
                switch (tipoCoordenadaSubtipo) {
                    case "Point":
                        mostrarAlerta("Point");
                        break;
                    case "LineString":
                        mostrarAlerta("LineString");
                        break;
                    case "Polygon":
                        mostrarAlerta("Polygon");
                        break;
                }
                // The FAB menu is hidden while drawing, so a new report or query cannot start
                // until cancel or finish shows it again.
                grupoFab.setVisibility(View.GONE);
                btnCancelar.setVisibility(View.VISIBLE);
                permitirDibujar = true;
            } else {
                // Returns an empty JSONObject when no unfinished row exists, so has("coordenada")
                // is false and the normal browsing screen stays.
                puntoSinTerminar = consultarPuntoSinTerminar();
                if(puntoSinTerminar.has("coordenada")){
                    System.out.println("Sin terminar " + puntoSinTerminar.toString());
                    Util.alert(this, "Proceso", "Continua marcando los puntos, toca en la pantalla los puntos a registrar o cada vez que quieras registrar un punto según tu ubicación actual, presiona el botón Marcar");
                    // get returns an Object; concatenating "" turns it into the String used as the
                    // update key and as the mode.
                    idPunto = puntoSinTerminar.get("_id") + "";
                    tipoCoordenadaSubtipo = puntoSinTerminar.get("tipocoordenada") + "";
                    grupoFab.setVisibility(View.GONE);
                    btnFinalizar.setVisibility(View.VISIBLE);
                    btnMarcar.setVisibility(View.VISIBLE);
                    permitirDibujar = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mueve la cámara para que esté centrada en la ubicación actual del usuario.
     *
     * @param lat
     * @param lon
     */
    public void posPantalla(Double lat, Double lon) {
        // Fixed zoom of 15 around the given position.
        LatLng latLng = new LatLng(lat, lon);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(15).build());
        mMap.animateCamera(cameraUpdate);
    }

    /**
     * Pone las marcas en el mapa con la informacion.
     */
    public void marcarPuntoConInfo(String[] pos, String addressLocation) {
        // pos holds longitude then latitude, so index 1 is the latitude. Example: {"-99.1","19.4"}
        // puts the marker at latitude 19.4, longitude -99.1. The title is later used to find the
        // record.
        mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(pos[1]), Double.parseDouble(pos[0]))).title(addressLocation).icon(BitmapDescriptorFactory.fromResource(R.drawable.punto)));
        // Each call installs a new listener, replacing the previous one; the last one installed
        // serves every marker. Returning false keeps the map's default click handling.
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for (int i = 0; i < listadoDatos.size(); i++) {
                    // A marker matches when its title equals the record's id, a dash and its first
                    // field value, which is the same format mostrarInformacion builds. Only the
                    // first matching record opens a dialog.
                    if ((listadoDatos.get(i).getIdPunto() + "-" + listadoDatos.get(i).getValoresCampo().get(0)).equals(marker.getTitle())) {
                        InformacionPuntoDialog info = new InformacionPuntoDialog(context, idTipo, idSubtipo, listadoDatos.get(i), mMap, listadoDatos, i);
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Pone informacion en la figura.
     *
     * @param pos-- Cadena con información sobre los puntos que conforman la figura
     */
    public void trazarPoligonoConInfo(String pos) {
        // The outline is taken from markerPoints as filled by the caller; pos only becomes the tag
        // used to match clicks.
        lineasPoligono = new PolygonOptions();
        for (int i = 0; i < markerPoints.size(); i++) {
            lineasPoligono.add(markerPoints.get(i));
        }
        Polygon polygon = mMap.addPolygon(lineasPoligono);
        polygon.setFillColor(getResources().getColor(R.color.poligonoBorde));
        polygon.setStrokeColor(getResources().getColor(R.color.poligonoRellenado));
        polygon.setStrokeWidth(1);
        // The full coordinate string is the tag, so a click is matched by string equality with the
        // record's getCoordenada.
        polygon.setTag(pos);

        polygon.setClickable(true);

        mMap.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {

            @Override
            public void onPolygonClick(Polygon polygon) {
                for (int i = 0; i < listadoDatos.size(); i++) {
                    // If two records have identical coordinate strings, the first one in
                    // listadoDatos is shown.
                    if (polygon.getTag().equals(listadoDatos.get(i).getCoordenada())) {
                        InformacionPuntoDialog info = new InformacionPuntoDialog(context, idTipo, idSubtipo, listadoDatos.get(i), mMap, listadoDatos, i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Agrega informacion a las líneas dibujadas en el mapa.
     *
     * @param pos-- Cadena con información sobre las coordenadas
     */
    public void trazarPolylineConInfo(String pos) {
        // Like the polygon version, the vertices come from markerPoints and pos is only the click
        // tag.
        PolylineOptions polylineOptions = new PolylineOptions();
        for (int i = 0; i < markerPoints.size(); i++) {
            polylineOptions.add(markerPoints.get(i));
        }
        polylineOptions.width(5).color(Color.RED);
        Polyline polyline = mMap.addPolyline(polylineOptions);

        polyline.setTag(pos);
        polyline.setClickable(true);
        mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                for (int i = 0; i < listadoDatos.size(); i++) {
                    if (polyline.getTag().equals(listadoDatos.get(i).getCoordenada())) {
                        InformacionPuntoDialog info = new InformacionPuntoDialog(context, idTipo, idSubtipo, listadoDatos.get(i), mMap, listadoDatos, i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Pone en el mapa las marcas o figuras de los puntos consultados.
     */
    public void mostrarInformacion() {
        // For each record, the stored string "lon,lat;lon,lat;" is parsed into markerPoints.
        // split(";") drops the trailing empty piece, so "-99.1,19.4;-99.2,19.5;" gives two LatLng
        // values. Empty coordinates are excluded by the query in consultarRegistros.
        for (int i = 0; i < listadoDatos.size(); i++) {
            markerPoints = new ArrayList<>();
            String[] pos = listadoDatos.get(i).getCoordenada().split(";");
            for (String s : pos) {
                String[] cadenaDet = s.split(",");
                markerPoints.add(new LatLng(Double.parseDouble(cadenaDet[1]), Double.parseDouble(cadenaDet[0])));
            }

            // consultarRegistros gives every record the same tipocoordenada, the one of the
            // selected subtype.
            switch (listadoDatos.get(i).getTipocoordenada()) {
                case "Point":
                    for (String s : pos) {
                        String[] cadenaDet = s.split(",");
                        // A marker is drawn only when the record has at least one field value,
                        // because the marker title needs the first value.
                        if(listadoDatos.get(i).getValoresCampo().size()!=0){
                            marcarPuntoConInfo(cadenaDet, listadoDatos.get(i).getIdPunto()+"-"+listadoDatos.get(i).getValoresCampo().get(0));
                        }
                    }
                    break;
                case "Polygon":
                    if (pos.length > 0) {
                        trazarPoligonoConInfo(listadoDatos.get(i).getCoordenada());
                    }
                    break;
                case "LineString":
                    if (pos.length > 0) {
                        trazarPolylineConInfo(listadoDatos.get(i).getCoordenada());
                    }
                    break;
            }
        }
    }

    /**
     * Despliega el formulario para registrar el punto de interés.
     */
    public void verFormulario() {
        // Does nothing unless the subtype has at least one configured field and a location fix has
        // arrived.
        ArrayList<String[]> datos = obtenerCampos();
        if (!datos.isEmpty() && location != null) {
            Intent intent = new Intent(this, FormularioReportePuntosInteres.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("camposFormulario", datos);
            bundle.putString("idSubtipo", idSubtipo);
            bundle.putString("tipoCoordenadaSubtipo", tipoCoordenadaSubtipo);
            // The current fix is sent to the form; it returns as the lat and lon extras that
            // guardarPuntoInteres stores.
            bundle.putString("lat", location.getLatitude()+"");
            bundle.putString("lon", location.getLongitude()+"");

            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Obtiene los campos configurados para el subtipo de punto de interés seleccionado.
     *
     * @return Lista con los datos de cada campo del formulario.
     */
    public ArrayList<String[]> obtenerCampos() {
        ArrayList<String[]> campos = new ArrayList<>();
        DatabaseHelper conex = new DatabaseHelper(context);
        BBDD.DatabaseManager.initializeInstance(conex);
        // Filters by company and the selected subtype. Columns are read by position, so the cursor
        // must have at least 12 columns in the expected order.
        Cursor registros = BBDD.DatabaseManager.getInstance().openDatabase()
                .rawQuery("SELECT * FROM tm_campossubtipointeres WHERE empId=? AND idSubtipo=?",
                        new String[]{String.valueOf(idTrabajador[1]), String.valueOf(idSubtipo)});
        if (registros.moveToFirst()) {
            do {
                String[] campo = new String[6];
                int idCampo = registros.getInt(0);
                String nombreCampo = registros.getString(1);
                String tipoCampo = registros.getString(2);
                String opcionesCampo = registros.getString(3);
                // Columns 4 and 6 to 11 are read but their values are not used.
                registros.getInt(4);
                int ordenCampo = registros.getInt(5);
                registros.getInt(6);
                registros.getInt(7);
                registros.getInt(8);
                registros.getString(9);
                registros.getString(10);
                registros.getInt(11);
                // Each field entry is laid out as [id, name, type, order, idTipo, options], taking
                // idTipo from the type spinner.
                campo[0] = "" + idCampo;
                campo[1] = nombreCampo;
                campo[2] = tipoCampo;
                campo[3] = "" + ordenCampo;
                campo[4] = idTipo;
                campo[5] = opcionesCampo;
                campos.add(campo);
            } while (registros.moveToNext());
        }
        // The cursor is closed before the shared database handle is released.
        registros.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return campos;
    }

    /**
     * Le muestra al usuario la información básica del punto de interés junto con los pasos para registrarlo correctamente.
     *
     * @param tipo-- Tipo de formato geográfico
     */
    public void mostrarAlerta(String tipo) {
        // An unrecognised tipo leaves the message empty, but the dialog is still shown.
        String message = "";
        switch (tipo) {
            case "Point":
                message = "¿Desea marcar los puntos de interes, o utilizar la ubicación actual?";
                break;
            case "LineString":
                message = "¿Desea dibujar las lineas para el punto de interes en el mapa, o ir usando la ubicación actual?";
                break;
            case "Polygon":
                message = "¿Desea dibujar el poligono para el punto de interes en el mapa, o ir usando la ubicación actual?";
                break;
        }

        AlertDialog.Builder alertaCampoVacio = new AlertDialog.Builder(this);
        alertaCampoVacio.setTitle("Confirmar");
        alertaCampoVacio.setMessage(message);
        // Marcar only shows a hint. Drawing already works through map taps because permitirDibujar
        // is set in onCreate.
        alertaCampoVacio.setPositiveButton("Marcar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int btnPulsado) {
                Util.alert(context, "Marcar los puntos de interés", "Comienza a tocar en la pantalla los puntos a registrar");
            }
        });
        // Switches to position-driven capture: banderaAux makes onMapClick ignore taps, and the
        // Marcar button becomes visible.
        alertaCampoVacio.setNegativeButton("Ubicación Actual", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Util.alert(context, "Ubicación Actual", "Cada vez que quieras registrar un punto según tu ubicación actual, presiona el botón Marcar.");
                banderaAux=true;
                btnMarcar.setVisibility(View.VISIBLE);
            }
        });
        alertaCampoVacio.create().show();
    }

    /**
     * Actualiza el campo coordenadas en la base de datos a tt_puntosinteres.
     *
     * @param finalizo-- Identifica si el punto ya fue ingresado por completo
     */
    public void actualizarCoordenada(boolean finalizo) throws JSONException {
        StringBuilder pos = new StringBuilder();
        ArrayList<String> consulta = new ArrayList<>();
        JSONObject insertarDatos;

        // Each vertex becomes "longitude,latitude;", longitude first and with a trailing
        // semicolon. Example: vertices (19.4, -99.1) and (19.5, -99.2) give
        // "-99.1,19.4;-99.2,19.5;". An empty list gives "".
        if (!aux) {
            for (int i = 0; i < markerPoints.size(); i++) {
                pos.append(markerPoints.get(i).longitude).append(",").append(markerPoints.get(i).latitude).append(";");
            }
        } else {
            // This branch stores one "lon,lat" pair with no semicolon and requires a non-null
            // location.
            pos = new StringBuilder(location.getLongitude() + "," + location.getLatitude());
        }

        insertarDatos = new JSONObject();
        insertarDatos.put("coordenada", pos.toString());
        // idPunto picks the row to change; sync is reset to 0 and erroSync cleared on every write.
        insertarDatos.put("_id", idPunto);
        insertarDatos.put("sync", 0);
        insertarDatos.put("erroSync", "");
        insertarDatos.put("finalizo", finalizo ? 1 : 0);
        // The values, the table name and "_id" are passed to Util.CrearCadenaUpdate, and the
        // resulting string is run by BBDD.commitPoolUpdate.
        consulta.add(Util.CrearCadenaUpdate(insertarDatos, "tt_puntosinteres", "_id", 0));

        BBDD.commitPoolUpdate(consulta, this);

        // On finish, the local state is reset the same way Cancel does, the FAB menu returns, and
        // a success alert is shown.
        if(finalizo){
            markerPoints = new ArrayList<>();
            mMap.clear();
            datosCapturados = new ArrayList<>();
            permitirDibujar=false;
            btnDeshacer.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
            btnCancelar.setVisibility(View.GONE);
            btnMarcar.setVisibility(View.GONE);
            grupoFab.setVisibility(View.VISIBLE);
            lineasPoligono = new PolygonOptions();
            tope=0;
            Util.alert(this, "Exito", "Se ha reportado el punto");
        }
    }

    /**
     * Consultar la información registrada anteriormente sobre el punto geográfico.
     */
    public void consultarRegistros() {
        // listadoDatos is rebuilt on each call. Base rows are read first, then one detail query
        // runs per row on the same open handle.
        listadoDatos = new ArrayList<>();
        ArrayList<String[]> puntos = new ArrayList<>();
        DatabaseHelper conex = new DatabaseHelper(context);
        BBDD.DatabaseManager.initializeInstance(conex);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        // Only active rows of the selected subtype and company with a non-empty coordinate are
        // loaded, so points still drawing their first vertex are excluded.
        String qSql = "SELECT comentario, coordenada, foto, sonido, _id, usuCreate, estId " +
                " FROM tt_puntosinteres " +
                " WHERE idSubtipo=? AND empId=? AND estId = 1 AND coordenada <> ''";
        System.out.println(qSql);
        Cursor registros = db.rawQuery(qSql, new String[]{String.valueOf(idSubtipo), String.valueOf(idTrabajador[1])});
        if (registros.moveToFirst()) {
            do {
                String[] dato = {registros.getString(0), registros.getString(1), registros.getString(2), registros.getString(3),
                        registros.getString(4), registros.getString(5), registros.getString(6)};
                puntos.add(dato);
            } while (registros.moveToNext());
        }
        registros.close();
        if (puntos.size() != 0) {
            for (int i = 0; i < puntos.size(); i++) {
                ArrayList<String> nombresCampo = new ArrayList<>();
                ArrayList<String> valoresCampo = new ArrayList<>();
                ArrayList<String> idDetalleCampo = new ArrayList<>();
                ArrayList<String[]> aux = new ArrayList<>();
                DatosPuntoInteres datosPuntoInteres = new DatosPuntoInteres();

                // All rows share idSubtipo, so each one gets the geometry type of the subtype
                // currently selected.
                datosPuntoInteres.setTipocoordenada(tipoCoordenadaSubtipo);
                datosPuntoInteres.setComentario(puntos.get(i)[0]);
                datosPuntoInteres.setCoordenada(puntos.get(i)[1]);
                datosPuntoInteres.setFoto(puntos.get(i)[2]);
                datosPuntoInteres.setAudio(puntos.get(i)[3]);
                datosPuntoInteres.setIdPunto(puntos.get(i)[4]);
                datosPuntoInteres.setUsuCreate(puntos.get(i)[5]);
                datosPuntoInteres.setEstId(puntos.get(i)[6]);

                // Returns the field names, values and detail ids stored for this one point,
                // restricted to active type, subtype, field and detail rows.
                qSql = "SELECT DISTINCT t3.nombre, t4.valor, t4._id, t2.tipocoordenada\nFROM tm_tipopuntosinteres AS t1\n" +
                        "INNER JOIN tm_subtipopuntosinteres AS t2 ON t1._id = t2.idTipoPuntoInteres\n" +
                        "INNER JOIN tm_campossubtipointeres AS t3 ON t3.idSubtipo = t2._id\n" +
                        "INNER JOIN tt_puntosinteresdet AS t4 ON t4.idCamposubtipointeres = t3._id\n" +
                        "INNER JOIN tt_puntosinteres AS t5 ON t5.idSubtipo = t2._id\n" +
                        "WHERE t1.empId=? AND t2._id=? AND t1.estId=1 AND t2.estId=1 AND t3.estId=1 AND t4.estId=1 AND t5.estId=1 AND "+
                        "t4.idPuntoInteres=?;";

                System.out.println(qSql);

                Cursor tt_puntosinteresdet = db.rawQuery(qSql, new String[]{String.valueOf(idTrabajador[1]),
                        String.valueOf(idSubtipo), String.valueOf(datosPuntoInteres.getIdPunto())});
                // A point with no matching detail rows is not added to listadoDatos, so it is
                // never drawn.
                if (tt_puntosinteresdet.getCount() > 0) {
                    if (tt_puntosinteresdet.moveToFirst()) {
                        do {
                            String[] datoCampo = {tt_puntosinteresdet.getString(0), tt_puntosinteresdet.getString(1), tt_puntosinteresdet.getString(2)};
                            aux.add(datoCampo);
                        } while (tt_puntosinteresdet.moveToNext());
                        for (int j = 0; j < aux.size(); j++) {
                            nombresCampo.add(aux.get(j)[0]);
                            valoresCampo.add(aux.get(j)[1]);
                            idDetalleCampo.add(aux.get(j)[2]);
                        }
                    }
                    tt_puntosinteresdet.close();
                    datosPuntoInteres.setNombresCampo(nombresCampo);
                    datosPuntoInteres.setValoresCampo(valoresCampo);
                    datosPuntoInteres.setIdDetalleCampo(idDetalleCampo);
                    listadoDatos.add(datosPuntoInteres);
                } else {
                    tt_puntosinteresdet.close();
                }
            }
            // Runs only when the base query found rows; listadoDatos can still be empty if none
            // had details.
            mostrarInformacion();
        }
        // The shared handle is released only after every cursor is closed.
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Guarda la información geográfica una vez registrada por el usuario.
     */
    public void guardarPuntoInteres() throws JSONException {
        // Two commits are made: the header row first, then the detail rows, because the details
        // need the header's _id, which is looked up in between.
        StringBuilder modFotos = new StringBuilder();
        ArrayList<String> consulta = new ArrayList<>();
        JSONObject insertarDatos;
        String fecha = Util.fechaActual();

        //Guarda el punto principal.
        for (int i = 0; i < fotos.size(); i++) {
            modFotos.append(fotos.get(i)).append(";");
        }

        insertarDatos = new JSONObject();
        insertarDatos.put("idTabla", 0);
        insertarDatos.put("fecha", fecha);
        insertarDatos.put("comentario", comentario);
        insertarDatos.put("lat", lat);
        insertarDatos.put("lon", lon);
        // The coordinate starts empty and finalizo at 0, so until Finalizar this row is the one
        // consultarPuntoSinTerminar finds.
        insertarDatos.put("coordenada", "");
        insertarDatos.put("idSubtipo", idSubtipo);
        insertarDatos.put("foto", modFotos.toString());
        insertarDatos.put("sonido", nombreAudio);
        insertarDatos.put("empId", idTrabajador[1]);
        insertarDatos.put("usuCreate", idTrabajador[0]);
        insertarDatos.put("usuUpdate", idTrabajador[0]);
        insertarDatos.put("fechaCreate", fecha);
        insertarDatos.put("fechaUpdate", fecha);
        insertarDatos.put("sync", 0);
        insertarDatos.put("erroSync", "");
        insertarDatos.put("estId", 1);
        insertarDatos.put("finalizo", 0);


        consulta.add(Util.CrearCadenaInsert(insertarDatos, "tt_puntosinteres", null));
        BBDD.commitPoolUpdate(consulta, this);
        // Guarda los datos dinamicos.
        consulta = new ArrayList<>();
        // The new row is found again by its lat, lon and fecha; "0" comes back if nothing matches.
        idPunto = idPuntoFind(lat, lon, fecha);
        // Detail rows use index 0 as the field id, 1 as the value, and 3 to 8 as empId, usuCreate,
        // usuUpdate, fechaCreate, fechaUpdate and estId; index 2 is not read.
        for (int i = 0; i < datosCapturados.size(); i++) {
            JSONObject insertarDatosDetalle = new JSONObject();
            insertarDatosDetalle.put("idTabla", 0);
            insertarDatosDetalle.put("valor", datosCapturados.get(i)[1]);
            insertarDatosDetalle.put("idPuntoInteres", idPunto);
            insertarDatosDetalle.put("empId", datosCapturados.get(i)[3]);
            insertarDatosDetalle.put("usuCreate", datosCapturados.get(i)[4]);
            insertarDatosDetalle.put("usuUpdate", datosCapturados.get(i)[5]);
            insertarDatosDetalle.put("fechaCreate", datosCapturados.get(i)[6]);
            insertarDatosDetalle.put("fechaUpdate", datosCapturados.get(i)[7]);
            insertarDatosDetalle.put("estId", datosCapturados.get(i)[8]);
            insertarDatosDetalle.put("sync", 0);
            insertarDatosDetalle.put("erroSync", 0);
            insertarDatosDetalle.put("idCamposubtipointeres", datosCapturados.get(i)[0]);

            consulta.add(Util.CrearCadenaInsert(insertarDatosDetalle, "tt_puntosinteresdet", null));
        }
        BBDD.commitPoolUpdate(consulta, this);
    }

    /**
     * Verifica en la tabla tt_puntosinteres si hay un punto de interés sin finalizar.
     */
    public JSONObject consultarPuntoSinTerminar() throws JSONException {
        // Returns an empty object when the handle is null or no row qualifies.
        JSONObject datos = new JSONObject();
        DatabaseHelper conex = new DatabaseHelper(context);
        BBDD.DatabaseManager.initializeInstance(conex);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        if (db != null) {
            db.beginTransaction();
            // The highest _id with finalizo = 0 across the whole table wins. The LEFT JOIN keeps
            // that row even if its subtype is missing.
            String qSql = "SELECT A._id, A.idSubtipo, B.tipocoordenada, A.coordenada\n" +
                    "FROM tt_puntosinteres AS A\n" +
                    "LEFT JOIN tm_subtipopuntosinteres AS B ON B._id = A.idSubtipo\n" +
                    "WHERE A.finalizo = 0\n" +
                    "ORDER BY A._id DESC\n" +
                    "LIMIT 1;";
            Cursor puntoSinTerminar = db.rawQuery(qSql, null);
            // Because of LIMIT 1, the loop body runs at most once.
            if (puntoSinTerminar.moveToFirst()) {
                do {
                    datos.put("_id", puntoSinTerminar.getString(0));
                    datos.put("idSubtipo", puntoSinTerminar.getString(1));
                    datos.put("tipocoordenada", puntoSinTerminar.getString(2));
                    datos.put("coordenada", puntoSinTerminar.getString(3));
                } while (puntoSinTerminar.moveToNext());
            }
            puntoSinTerminar.close();
            // The read runs inside a transaction that is marked successful and ended before the
            // handle is closed.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return datos;
    }

    /**
     * Obtiene el id del punto de interés en tt_puntosinteres
     *
     * @param lat, lon, fecha-- Coordenadas y tiempo en el cual se creó el puntto de interés.
     * @return id-- de dicho punto.
     */
    public String idPuntoFind(String lat, String lon, String fecha) {
        // "0" is returned when the handle is null or no row matches.
        String idPunto = "0";
        DatabaseHelper conex = new DatabaseHelper(context);
        BBDD.DatabaseManager.initializeInstance(conex);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        if (db != null) {
            db.beginTransaction();
            // Matches on the exact lat, lon and fecha strings written by guardarPuntoInteres.
            String qSql = "SELECT _id FROM tt_puntosinteres WHERE "
                    + "lat=? ";
            qSql = qSql + " AND lon = ? ";
            qSql = qSql + " AND fecha = ? ";

            System.out.println(qSql);

            Cursor puntoId = db.rawQuery(qSql, new String[]{String.valueOf(lat), String.valueOf(lon), String.valueOf(fecha)});
            // If several rows match, the loop keeps the _id of the last row returned.
            if (puntoId.moveToFirst()) {
                do {
                    idPunto = puntoId.getString(0);
                } while (puntoId.moveToNext());
            }
            puntoId.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return idPunto;
    }

    /**
     * Traza una línea en el mapa para localizar el punto de interés en caso de que sea una figura geométrica.
     */
    public void trazarPolyline() {
        // Unlike trazarPoligono, this does not clear the map. Each tap draws a new, longer
        // polyline over the older ones, and deshacerPolyline clears the map before calling it.
        if (markerPoints.size() != 0) {
            btnDeshacer.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.VISIBLE);
            btnCancelar.setVisibility(View.VISIBLE);
            PolylineOptions lineasFigura = new PolylineOptions();
            for (int j = 0; j < markerPoints.size(); j++) {
                lineasFigura.add(markerPoints.get(j));
            }
            lineasFigura.width(5).color(Color.RED);
            mMap.addPolyline(lineasFigura);
        } else {
            btnDeshacer.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
        }
    }

    /**
     * Elimina el último punto marcado y vuelve a poner las marcas restantes.
     */
    public void deshacerPuntos() {
        // The last vertex is removed, the map is cleared, and every remaining marker is redrawn.
        // Example: with one marker, one press empties the map but leaves the buttons visible; the
        // next press hides undo and finish.
        if (markerPoints.size() != 0) {
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();
            for (int i = 0; i < markerPoints.size(); i++) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(markerPoints.get(i).latitude, markerPoints.get(i).longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.punto)));
            }
        } else {
            btnDeshacer.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
        }
    }


    /**
     * Elimina el último punto de la línea y la vuelve a trazar.
     */
    public void deshacerPolyline() {
        if (markerPoints.size() != 0) {
            // tope moves down in step with the removed vertex.
            tope--;
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();
            trazarPolyline();
        } else {
            btnDeshacer.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
        }
    }

    /**
     * Traza una figura en el mapa para localizar el punto de interés en caso de que sea una figura geométrica.
     */
    public void trazarPoligono() {
        // The map is cleared and the whole polygon is rebuilt each time. With one or two vertices
        // the shape has no area but is still added.
        lineasPoligono = new PolygonOptions();
        mMap.clear();
        if (markerPoints.size() != 0) {
            btnDeshacer.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.VISIBLE);
            btnCancelar.setVisibility(View.VISIBLE);
            for (int j = 0; j < markerPoints.size(); j++) {
                lineasPoligono.add(markerPoints.get(j));
            }
            Polygon polygon = mMap.addPolygon(lineasPoligono);
            polygon.setFillColor(getResources().getColor(R.color.poligonoBorde));
            polygon.setStrokeColor(getResources().getColor(R.color.poligonoRellenado));
            polygon.setStrokeWidth(1);
        } else {
            btnDeshacer.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
        }
    }

    /**
     * Elimina la última línea que fue trazada y devuelve el botón al comportamiento original.
     */
    public void deshacerPoligono() {
        // Same undo pattern as the polyline. trazarPoligono clears the map again itself and hides
        // the buttons once the list is empty.
        if (markerPoints.size() != 0) {
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();
            trazarPoligono();
        } else {
            btnDeshacer.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
        }
    }

    /**
     * Inicializa el menú flotante y le añade a cada botón su función correspondiente.
     */
    public void menuFlotante() {
        grupoFab = findViewById(R.id.menuFAB);
        // btnReportar here is a local FAB that shadows the field of the same name; the field is
        // the dialog button.
        final FloatingActionButton btnConsultar = findViewById(R.id.consultar);
        final FloatingActionButton btnReportar = findViewById(R.id.reportar);
        FloatingActionButton btnSEARCH = findViewById(R.id.cambioMapa);
        FloatingActionButton btnPosicion = findViewById(R.id.posicionGPS);

        // Centers on the last fix and does nothing until one exists. The zoom of 3000 is far above
        // the map's maximum zoom, so the map ends up fully zoomed in.
        btnPosicion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grupoFab.close(true);
                if (location == null) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                CameraPosition cameraPosition;
                // Alternates on each press: the first press tilts to 90, the second back to 0, and
                // so on.
                if (!presiono) {
                    cameraPosition = new CameraPosition.Builder().target(latLng).zoom(3000).bearing(0.0f).tilt(90).build();
                    presiono = true;
                } else {
                    cameraPosition = new CameraPosition.Builder().target(latLng).zoom(3000).bearing(0.0f).tilt(0).build();
                    presiono = false;
                }
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
            }
        });

        btnReportar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grupoFab.close(true);
                // Option 1 opens the dialog in report mode; option 2 below opens it in query mode.
                crearDialogoReporte(1);
            }
        });

        btnConsultar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grupoFab.close(true);
                crearDialogoReporte(2);
            }
        });

        btnSEARCH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between normal and satellite; any other map type goes back to normal.
                if (mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    grupoFab.close(true);
                } else {
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    grupoFab.close(true);
                }
            }
        });
    }

    /**
     * Mueve la cámara a la ubicación actual del dispositivo del usuario.
     */
    public void onLocationChanged(Location location) {
        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
        // Fixes that arrive before the map is ready leave posIni false, so the first fix after
        // onMapReady is the one that centers the camera.
        if (!posIni && mMap != null) {
            posPantalla(location.getLatitude(), location.getLongitude());
            posIni = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer based on the open flag instead of asking the drawer
        // for its state.
        if (item.getItemId() == android.R.id.home) {
            if(!open){
                drawerLayout.openDrawer(GravityCompat.START);
                open = true;
            } else {
                drawerLayout.closeDrawers();
                open = false;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Function to start location updates
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        // Create the location request

        mLocationRequest = new LocationRequest();
        // High accuracy with the 5000 ms and 4000 ms intervals set in the fields.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL_POSICION);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // Create LocationSettingsRequest object using location request

        LocationSettingsRequest locationSettingsRequest = builder.build();
        // The settings check's result is not observed; updates are requested below whatever it
        // returns.
        LocationServices.getSettingsClient(ReportePuntosInteres.this).checkLocationSettings(locationSettingsRequest);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // The latest fix is stored before onLocationChanged, so Marcar and the form see it
                // right away.
                location = locationResult.getLastLocation();
                onLocationChanged(locationResult.getLastLocation());
            }
        };
        // Looper.myLooper() is the main looper when called from onCreate, so callbacks run on the
        // UI thread, where the map and views are updated.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(true);
        // Habilitar la ubicación.
        if (checkPermissions()) {
            mMap.setMyLocationEnabled(true);
        }

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // A tap adds a vertex only while drawing is enabled and the user did not choose
                // current-location mode. The new vertex is then persisted, so an interrupted
                // session can resume.
                if (permitirDibujar) {
                    switch (tipoCoordenadaSubtipo) {
                        case "Point":
                            if(!banderaAux){
                                markerPoints.add(new LatLng(latLng.latitude, latLng.longitude));
                                btnDeshacer.setVisibility(View.VISIBLE);
                                btnFinalizar.setVisibility(View.VISIBLE);
                                btnCancelar.setVisibility(View.VISIBLE);
                                mMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.punto)));
                                try {
                                    actualizarCoordenada(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "Polygon":
                            if(!banderaAux){
                                markerPoints.add(new LatLng(latLng.latitude, latLng.longitude));
                                trazarPoligono();
                                try {
                                    actualizarCoordenada(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "LineString":
                            if(!banderaAux){
                                markerPoints.add(new LatLng(latLng.latitude, latLng.longitude));
                                trazarPolyline();

                                try {
                                    actualizarCoordenada(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                }
            }
        });
        // consultar comes from the extras, so this path runs after a point is edited and the
        // activity is reopened with that flag.
        if (consultar) {
            Util.alert(ReportePuntosInteres.this, "Exito", "Punto modificado");
            consultarRegistros();
        }
        try{
            // Resuming has to happen here because ponerPuntos needs mMap; puntoSinTerminar stays
            // null when onCreate took the form branch.
            if(puntoSinTerminar != null && puntoSinTerminar.has("coordenada")) {
                if(!puntoSinTerminar.get("coordenada").equals("")){
                    ponerPuntos();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Pone los puntos de interés si este sin terminar el punto
     */
    public void ponerPuntos() throws JSONException {
        // Parses the same "lon,lat;" format written by actualizarCoordenada. Example:
        // "-99.1,19.4;" gives one vertex at latitude 19.4.
        markerPoints = new ArrayList<>();
        String[] coordenadas = (puntoSinTerminar.get("coordenada")+"").split(";");
        for (String s : coordenadas) {
            String[] coordenada = s.split(",");
            markerPoints.add(new LatLng(Double.parseDouble(coordenada[1]), Double.parseDouble(coordenada[0])));
            if(puntoSinTerminar.get("tipocoordenada").equals("Point")){
                mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(coordenada[1]), Double.parseDouble(coordenada[0]))).icon(BitmapDescriptorFactory.fromResource(R.drawable.punto)));
            }
        }
        // For points, the markers are drawn in the loop and the buttons are shown here; the trazar
        // methods draw lines and polygons and set their own buttons.
        if(puntoSinTerminar.get("tipocoordenada").equals("Point")){
            btnDeshacer.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.VISIBLE);
            btnCancelar.setVisibility(View.VISIBLE);
        } else if(puntoSinTerminar.get("tipocoordenada").equals("LineString")){
            trazarPolyline();
        } else if(puntoSinTerminar.get("tipocoordenada").equals("Polygon")) {
            trazarPoligono();
        }
    }

    /**
     * Crea el dialogo donde se puede consultar o reportar un punto de interes.
     *
     * @param opcion-- Indica si se esta reportando o consultando
     */
    public void crearDialogoReporte(int opcion) {
        // A new dialog is built on every call, and dialogReporte always points to the newest one.
        dialogReporte = new Dialog(this);
        dialogReporte.setContentView(R.layout.dialog_add_points);
        inicializarComponentesDialogoTiposInteres(dialogReporte, opcion);
        dialogReporte.show();
    }

    /**
     * Incializa los elementos del dialogo para reportar o consultar un punto.
     */
    public void inicializarComponentesDialogoTiposInteres(final Dialog dialog, int opcion) {
        tvDescripcion = dialog.findViewById(R.id.tvDescripcion);

        btnReportar = dialog.findViewById(R.id.btnReportar);
        btnReportar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's text, set just below from opcion, decides its action. "Reportar"
                // opens the form; anything else clears the map and loads the records of the
                // selected subtype. The dialog is dismissed either way.
                if (btnReportar.getText().equals("Reportar")) {
                    verFormulario();
                } else {
                    btnReportar.setText("Consultar");
                    mMap.clear();
                    if (idSubtipo != null) {
                        consultarRegistros();
                    } else {
                        Util.alert(context, "Error", "Todos los campos son obligatorios");
                    }
                }
                dialogReporte.dismiss();
            }
        });

        if (opcion == 1) {
            dialogReporte.setTitle("Crear Registro");
            btnReportar.setText("Reportar");
        } else {
            dialogReporte.setTitle("Buscar Registros");
            btnReportar.setText("Consultar");
        }

        spinnerTipoInteres = dialog.findViewById(R.id.spinnerTipoInteres);
        // Filled with the company's types, with a leading "Seleccionar" entry.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerTipoInteres, "tm_tipopuntosinteres", "_id", "nombre", this, idTrabajador[1] + "", "empId", null, "Seleccionar");

        spinnerSubtipoInteres = dialog.findViewById(R.id.spinnerSubtipoInteres);

        spinnerTipoInteres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The selected item is a Cursor row; columns 0 to 2 are read by position as id,
                // name and description.
                idTipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(0);
                nombreTipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(1);
                descripcionTipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(2);
                // The ids are placed directly into the SQL text to reload the subtype spinner for
                // the chosen type.
                String sql = "SELECT * FROM tm_subtipopuntosinteres WHERE empId=" + idTrabajador[1] + " AND idTipoPuntoInteres=" + idTipo;
                Util.rellenarSpinnerPorSql(spinnerSubtipoInteres, sql, context);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerSubtipoInteres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // These are activity fields, so each selection overwrites the subtype and geometry
                // mode used by the form, the queries and drawing, even if the dialog is later
                // closed.
                idSubtipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(0);
                nombreSubtipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(1);
                descripcionSubtipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(2);
                tipoCoordenadaSubtipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(3);
                logoSubtipo = ((Cursor) adapterView.getItemAtPosition(position)).getString(5);
                tvDescripcion.setText(descripcionSubtipo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the form-related values; lat, lon, consultar, idPunto and the vertices are
        // not saved.
        outState.putSerializable("datosCapturados", datosCapturados);
        outState.putString("comentario", comentario);
        outState.putString("nombreAudio", nombreAudio);
        outState.putString("tipoCoordenadaSubtipo", tipoCoordenadaSubtipo);
        outState.putString("idSubtipo", idSubtipo);
        outState.putSerializable("fotos", fotos);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has already read the same bundle, so these values are simply
        // assigned again.
        datosCapturados = (ArrayList<String[]>) savedInstanceState.getSerializable("datosCapturados");
        comentario = savedInstanceState.getString("comentario");
        nombreAudio = savedInstanceState.getString("nombreAudio");
        tipoCoordenadaSubtipo = savedInstanceState.getString("tipoCoordenadaSubtipo");
        idSubtipo = savedInstanceState.getString("idSubtipo");
        fotos = (ArrayList<String>) savedInstanceState.getSerializable("fotos");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the callback so location updates stop once the activity is destroyed.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }
    private boolean checkPermissions() {
        // True only when ACCESS_FINE_LOCATION is currently granted; coarse-only permission returns
        // false.
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
