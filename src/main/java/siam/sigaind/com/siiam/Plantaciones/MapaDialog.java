/*
 * Shows a full-screen map on which the user draws a set of points, a line or a polygon, either by
 * tapping the map or by stamping the current GPS fix, and saves every change to one database row.
 * In edit mode a confirmation alert opens the map, and in read-only mode the map opens at once.
 * The drawing methods share markerPoints and mMap, and each one rebuilds its shape from the whole
 * list. Adding, undoing or cancelling writes the points as a "lon,lat;" string through
 * actualizarCoordenada. Finishing writes the same string with finalizo set to 1, copies it into
 * the caller's EditText and closes the dialog, and closing the dialog stops location updates.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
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
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class MapaDialog {

    private Context context;
    private EditText tfCoordenadas;
    private Dialog dialog;
    private Button btnMarcar, btnDeshacer, btnCancelar, btnFinalizar;
    private RadioGroup radio_group_list_selector;
    private GoogleMap mMap;
    private int cont = 0;
    private boolean posIni = false;
    /**
     * Latest fix from the location callback; it stays null until the first update arrives, and
     * both the mark button and the perspective button do nothing until then.
     */
    private Location location;
    /**
     * Requested update interval in milliseconds; FASTEST_INTERVAL caps delivery at one fix every 4
     * seconds.
     */
    private long UPDATE_INTERVAL_POSICION = 5000;
    private long FASTEST_INTERVAL = 4000;
    /**
     * Toggle for the perspective button: false means the next press tilts the camera, true means
     * it flattens it again.
     */
    private boolean presiono = false;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Drawing type; only "linea", "poligono" and "punto" are handled, and any other value makes
     * taps, marking and undo do nothing.
     */
    private String dibujo;
    /**
     * Previously stored coordinates in the same "lon,lat;" format that actualizarCoordenada
     * writes; they are redrawn when the map becomes ready if the string is non-empty.
     */
    private String textoCoordenadas;
    /**
     * Points of the current drawing in insertion order; undo always removes the last one.
     */
    private ArrayList<LatLng> markerPoints;
    /**
     * Table name and idRegistro identify the single row that every save updates by its _id column.
     */
    private String tabla;
    /**
     * Whether the drawing was finished earlier; when false, the opening alert adds a reminder
     * line, and the finish button sets it to true.
     */
    private boolean finalizo;
    private int idRegistro;
    private boolean soloLectura;

    /**
     * Stores the arguments and then either opens the map directly (read-only) or shows the alert
     * whose accept button opens it, so in edit mode nothing is drawn until the user accepts.
     */
    public MapaDialog(Context context, EditText tfCoordenadas, String dibujo, String coordenadas, String tabla, boolean finalizo, int idRegistro, boolean soloLectura) {
        this.context = context;
        this.tfCoordenadas = tfCoordenadas;
        this.dibujo = dibujo;
        this.textoCoordenadas = coordenadas;
        this.tabla = tabla;
        this.finalizo = finalizo;
        this.idRegistro = idRegistro;
        this.soloLectura = soloLectura;

        if (soloLectura) {
            crearDialogo();
        } else {
            mostrarAlerta(dibujo);
        }

    }

    /**
     * Builds the full-screen dialog, wires its buttons, starts the map and location updates, and
     * hides the editing controls in read-only mode. Order matters: markerPoints is created before
     * the map callback can use it, and the location client is created before startLocationUpdates
     * calls it.
     */
    public void crearDialogo() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mapa);
        dialog.show();

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        radio_group_list_selector = dialog.findViewById(R.id.radio_group_list_selector);

        btnMarcar = dialog.findViewById(R.id.btnMarcar);
        btnMarcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The map loads asynchronously and the first fix arrives later, so early
                    // presses are ignored rather than adding a null point.
                    if (location == null || mMap == null) {
                        return;
                    }

                    // Each branch shows the undo, finish and cancel buttons, appends the current
                    // fix, redraws the shape and saves with finalizo 0.
                    if (dibujo.equals("linea")) {
                        btnDeshacer.setVisibility(View.VISIBLE);
                        btnFinalizar.setVisibility(View.VISIBLE);
                        btnCancelar.setVisibility(View.VISIBLE);

                        markerPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        trazarPolyline();
                        actualizarCoordenada(false);
                    } else if (dibujo.equals("poligono")) {
                        btnDeshacer.setVisibility(View.VISIBLE);
                        btnFinalizar.setVisibility(View.VISIBLE);
                        btnCancelar.setVisibility(View.VISIBLE);

                        markerPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        trazarPoligono();
                        actualizarCoordenada(false);
                    } else if (dibujo.equals("punto")) {
                        btnDeshacer.setVisibility(View.VISIBLE);
                        btnFinalizar.setVisibility(View.VISIBLE);
                        btnCancelar.setVisibility(View.VISIBLE);

                        markerPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        anadirMarca();
                        actualizarCoordenada(false);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        btnCancelar = dialog.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Replaces the list with an empty one and saves it, so the row's coordinates
                    // become an empty string; the caller's EditText is not touched.
                    markerPoints = new ArrayList<>();
                    actualizarCoordenada(false);
                    dialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        btnDeshacer = dialog.findViewById(R.id.btnDeshacer);
        btnDeshacer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last point is removed before saving, so the stored string matches what is
                // left on the map.
                retroceder();
                try {
                    actualizarCoordenada(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        btnFinalizar = dialog.findViewById(R.id.btnFinalizar);
        btnFinalizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The flag 1 goes to the database through the parameter; the field is set
                    // afterwards, and confirmar then copies the text and dismisses the dialog.
                    actualizarCoordenada(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finalizo = true;
                confirmar();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returning false leaves every key, including back, to the dialog's default
                // handling, so back dismisses it and triggers the dismiss listener that stops
                // location updates.
                return false;
            }
        });

        markerPoints = new ArrayList<>();

        iniciarMapa();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        startLocationUpdates();

        // Map taps are also ignored in read-only mode, so hiding these controls leaves the dialog
        // as a viewer only.
        if (soloLectura) {
            radio_group_list_selector.setVisibility(View.GONE);
            btnCancelar.setVisibility(View.GONE);
            btnDeshacer.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.GONE);
            btnMarcar.setVisibility(View.GONE);
        }


        menuFlotante(dialog);
    }

    /**
     * MapView lifecycle calls are forwarded by hand: onCreate gets the dialog's saved state and
     * onResume makes it draw. Everything that needs mMap is set up in onMapReady.
     */
    public void iniciarMapa() {
        MapView mapView = dialog.findViewById(R.id.mapa);
        mapView.onCreate(dialog.onSaveInstanceState());
        mapView.onResume();

        MapsInitializer.initialize(context);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;

                mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng point) {
                        try {
                            // A tap appends the tapped position, saves and redraws, the same
                            // sequence as the mark button but with the save done first.
                            if (!soloLectura) {
                                switch (dibujo) {
                                    case "linea":
                                        markerPoints.add(new LatLng(point.latitude, point.longitude));
                                        actualizarCoordenada(false);
                                        trazarPolyline();
                                        break;
                                    case "poligono":
                                        markerPoints.add(new LatLng(point.latitude, point.longitude));
                                        actualizarCoordenada(false);
                                        trazarPoligono();
                                        break;
                                    case "punto":
                                        markerPoints.add(new LatLng(point.latitude, point.longitude));
                                        actualizarCoordenada(false);
                                        anadirMarca();
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Restores the stored drawing only when there is text to parse; an empty string
                // leaves the map blank.
                if (!textoCoordenadas.equals("")) {

                    Log.e("Pone", dibujo + " - " + textoCoordenadas);

                    ponerPuntos();
                }

                // Without either location permission it returns early, so the my-location layer
                // and the zoom, compass and toolbar controls all stay off.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                googleMap.getUiSettings().setCompassEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.getUiSettings().setMapToolbarEnabled(true);
            }
        });
    }

    /**
     * Clears the whole map and adds one polygon through every point in order, so markers added
     * earlier, such as the icons from ponerPuntos, are removed. With no points it draws nothing
     * and hides the selector.
     */
    public void trazarPoligono() {
        PolygonOptions rectOptions = new PolygonOptions();
        mMap.clear();
        if (markerPoints.size() != 0) {
            if (!soloLectura) {
                radio_group_list_selector.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < markerPoints.size(); i++) {
                rectOptions.add(markerPoints.get(i));
            }

            Polygon polygon = mMap.addPolygon(rectOptions);
            polygon.setFillColor(context.getResources().getColor(R.color.colorPoligono));
            polygon.setStrokeColor(context.getResources().getColor(R.color.colorPoligonoBorde));
            polygon.setStrokeWidth(1);
        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike trazarPoligono, it does not clear the map, so each call adds another polyline over
     * the earlier ones; the undo path clears the map before calling it. An empty list hides the
     * selector.
     */
    public void trazarPolyline() {
        if (markerPoints.size() != 0) {
            if (!soloLectura) {
                radio_group_list_selector.setVisibility(View.VISIBLE);
            }
            PolylineOptions rectOptions = new PolylineOptions();
            for (int i = 0; i < markerPoints.size(); i++) {
                rectOptions.add(markerPoints.get(i));
            }
            rectOptions.
                    width(5).
                    color(Color.RED);

            mMap.addPolyline(rectOptions);
        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the last vertex and redraws; trazarPoligono hides the selector itself once the list
     * becomes empty.
     */
    public void deshacerPoligono() {
        if (markerPoints.size() != 0) {
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();

            trazarPoligono();
        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the map and adds one default marker per point. The selector is shown whenever at
     * least one point exists.
     */
    public void anadirMarca() {
        mMap.clear();
        if (markerPoints.size() != 0) {
            radio_group_list_selector.setVisibility(View.VISIBLE);

            for (int i = 0; i < markerPoints.size(); i++) {
                LatLng point = new LatLng(markerPoints.get(i).latitude, markerPoints.get(i).longitude);
                mMap.addMarker(new MarkerOptions().position(point));
            }

        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the remaining markers inline. If the removed point was the only one, the list is now
     * empty and the selector is hidden.
     */
    public void deshacerPuntos() {
        if (markerPoints.size() != 0) {
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();

            for (int i = 0; i < markerPoints.size(); i++) {
                mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(markerPoints.get(i).latitude, markerPoints.get(i).longitude)));
            }
            if (markerPoints.size() == 0) {
                radio_group_list_selector.setVisibility(View.GONE);
            }
        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    /**
     * The map is cleared first because trazarPolyline only adds. Removing the last point leaves an
     * empty list, and trazarPolyline then hides the selector.
     */
    public void deshacerPolyline() {
        if (markerPoints.size() != 0) {
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();

            trazarPolyline();
        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    /**
     * Serialises the points as longitude before latitude, each pair followed by a semicolon. For
     * example, points at lat 4.6 lon -74.1 and lat 4.7 lon -74.0 give "-74.1,4.6;-74.0,4.7;", and
     * an empty list gives "". It then commits one UPDATE keyed by _id that also resets sync to 0
     * and clears erroSync. The parameter shadows the field of the same name.
     */
    public void actualizarCoordenada(boolean finalizo) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        String texto = "";

        for (int i = 0; i < markerPoints.size(); i++) {
            texto += markerPoints.get(i).longitude + "," + markerPoints.get(i).latitude + ";";
        }

        JSONObject header = new JSONObject();

        header.put("coordenadas", texto);
        header.put("_id", idRegistro);
        header.put("sync", 0);
        header.put("erroSync", "");
        header.put("finalizo", finalizo ? 1 : 0);

        String sql = Util.CrearCadenaUpdate(header, tabla, "_id", 0);
        list.add(sql);
        BBDD.commitPoolUpdate(list, context);
    }

    /**
     * Sends undo to the drawer for the current type; for an unknown type the list is left
     * unchanged.
     */
    public void retroceder() {
        switch (dibujo) {
            case "linea":
                deshacerPolyline();
                break;
            case "punto":
                deshacerPuntos();
                break;
            case "poligono":
                deshacerPoligono();
                break;
        }
    }

    /**
     * Builds the same "lon,lat;" string as actualizarCoordenada and puts it in the caller's field.
     * Dismissing the dialog also stops location updates through the listener set in
     * startLocationUpdates.
     */
    public void confirmar() {
        String texto = "";

        for (int i = 0; i < markerPoints.size(); i++) {
            texto += markerPoints.get(i).longitude + "," + markerPoints.get(i).latitude + ";";
        }

        tfCoordenadas.setText(texto);
        dialog.dismiss();
    }

    /**
     * Sets up the floating menu: two buttons are hidden, one toggles a tilted or flat view centred
     * on the current fix, and one switches the map type. Each action closes the menu.
     */
    public void menuFlotante(Dialog dialog) {
        final FloatingActionMenu btnsVisor = dialog.findViewById(R.id.btnsVisor);
        final FloatingActionButton btnAgregarCursos = dialog.findViewById(R.id.btnAgregarCursos);
        final FloatingActionButton btnSalir = dialog.findViewById(R.id.btnSalir);
        final FloatingActionButton btnCambiarSatelital = dialog.findViewById(R.id.btnCambiarSatelital);
        final FloatingActionButton btnVistaPerspectiva = dialog.findViewById(R.id.btnVistaPerspectiva);

        btnAgregarCursos.setVisibility(View.GONE);
        btnSalir.setVisibility(View.GONE);

        btnVistaPerspectiva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnsVisor.close(true);
                if (location == null) {
                    return;
                }

                LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
                CameraPosition cameraPosition;

                // Alternate presses tilt to 90 and back to 0 around the latest fix; the map limits
                // the requested zoom and tilt to its own maximums.
                if (!presiono) {
                    cameraPosition = new CameraPosition.Builder()
                            .target(pos)
                            .zoom(3000)
                            .bearing(0.0f)
                            .tilt(90f)
                            .build();
                    presiono = true;
                } else {
                    cameraPosition = new CameraPosition.Builder()
                            .target(pos)
                            .zoom(3000)
                            .bearing(0.0f)
                            .tilt(0f)
                            .build();
                    presiono = false;
                }

                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
            }
        });

        btnCambiarSatelital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any type other than normal, not only satellite, switches back to normal.
                if (mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    btnsVisor.close(true);
                } else {
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    btnsVisor.close(true);
                }
            }
        });
    }

    /**
     * Requests high-accuracy fixes about every 5 seconds, delivered on the calling thread's
     * looper. Each result updates location and may centre the camera. The dismiss listener is set
     * here so that every way of closing the dialog, whether cancel, finish or back, removes the
     * callback.
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL_POSICION);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        settingsClient.checkLocationSettings(locationSettingsRequest);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                location = locationResult.getLastLocation();
                onLocationChanged(locationResult.getLastLocation());
            }
        };
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        });
    }

    /**
     * Centres the camera only once. Fixes that arrive before the map is ready leave posIni false,
     * so the first fix after onMapReady does the centring.
     */
    public void onLocationChanged(Location location1) {
        LatLng pos = new LatLng(location1.getLatitude(), location1.getLongitude());
        if (!posIni && mMap != null) {
            posPantalla(location1.getLatitude(), location1.getLongitude());
            posIni = true;
        }
    }

    /**
     * Moves the camera to the point at zoom 15, with no animation.
     */
    public void posPantalla(Double lat, Double lon) {
        LatLng sydney = new LatLng(lat, lon);
        CameraUpdate center =
                CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(sydney)
                        .zoom(15)
                        .build());
        mMap.moveCamera(center);
    }

    /**
     * Builds the message, adding the unfinished reminder when finalizo is false. The map dialog is
     * created only from the accept button, so if the alert is closed any other way nothing opens.
     */
    public void mostrarAlerta(String dibujo) {

        String mensaje = "";
        if (!finalizo) {
            mensaje += "No has finalizado de dibujar, por favor continua.\n";
        }

        mensaje += "Puedes ir dibujando al presionar en el mapa, o utilizando tu ubicación, presionando el botón marcar";

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        mBuilder.setTitle("Confirmar");
        mBuilder.setMessage(mensaje);

        mBuilder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                crearDialogo();
            }
        });
        AlertDialog alertDialog = mBuilder.create();
        alertDialog.show();
    }

    /**
     * Parses the stored string, for example "-74.1,4.6;-74.0,4.7;" gives two pairs; split drops
     * the empty piece after the final semicolon, xy[1] is latitude and xy[0] is longitude. Each
     * pair must contain two decimal numbers, or parsing throws. Icon markers are added first; the
     * point and polygon drawers then clear the map and redraw, while for a line they stay under
     * the polyline.
     */
    public void ponerPuntos() {
        markerPoints = new ArrayList<>();
        String[] coor = textoCoordenadas.split(";");
        for (int i = 0; i < coor.length; i++) {
            String xy[] = coor[i].split(",");
            markerPoints.add(new LatLng(Double.parseDouble(xy[1]),
                    Double.parseDouble(xy[0])));

            mMap.addMarker(
                    new MarkerOptions().
                            position(new LatLng(Double.parseDouble(xy[1]),
                                    Double.parseDouble(xy[0]))).icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.gps_icono)));
        }

        if (dibujo.equals("punto")) {
            anadirMarca();
            radio_group_list_selector.setVisibility(View.VISIBLE);
        } else if (dibujo.equals("linea")) {
            trazarPolyline();
        } else if (dibujo.equals("poligono")) {
            trazarPoligono();
        }
    }
}
