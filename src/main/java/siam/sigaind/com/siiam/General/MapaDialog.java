/*
 * Shows a full-screen map dialog where the user picks a point and writes the points back into the
 * given text field. A point comes from a tap on the map or from the mark button, which takes the
 * latest GPS fix. The constructor shows the dialog, wires the buttons, loads the map
 * asynchronously and starts fused location updates, which are removed when the dialog is
 * dismissed. mMap stays null until the map is ready and location stays null until the first fix,
 * so both are checked before use. markerPoints is redrawn in full on each change, and pusoPunto
 * allows one new point until it is undone.
 */
package siam.sigaind.com.siiam.General;

import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;





import siam.sigaind.com.siiam.R;

public class MapaDialog {
    /*Layout botones 1*/
    private Button btnMarcar;
    private Button btnCancelar;
    /*Layout botones 2*/
    private Button btnDeshacer;
    private Button btnFinalizar;
    /*LocationM*/
    private ArrayList<LatLng> markerPoints;
    /*Dialog*/
    private Dialog dialog;
    /**
     * Visible only while markerPoints holds at least one point; anadirMarca, deshacerPuntos and
     * ponerPuntos keep it in step with the list.
     */
    private RadioGroup radio_group_list_selector;
    /*Variables*/
    private boolean posIni = false;
    /**
     * Set once a point is placed by tap, by the mark button or by loading the field; while true,
     * taps and mark presses add nothing until deshacerPuntos clears it.
     */
    private boolean pusoPunto = false;
    private Context context;
    /*Views*/
    private EditText tfCoordenadas;
    /*GPS*/
    private Location location;
    /**
     * Null until onMapReady runs, so anything reached earlier, such as the mark button or location
     * callbacks, must check it.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;

    public MapaDialog(Context context, EditText tfCoordenadas) {
        this.context = context;
        this.tfCoordenadas = tfCoordenadas;
        crearDialogo();
    }

    /**
     * The dialog is shown before its views are looked up. The listeners set here refer to buttons
     * assigned further down, which works because they only run on a click, after this method has
     * returned.
     */
    private void crearDialogo() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_mapa);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//Para evitar el oscurecido del fondo del dialog
        }
        radio_group_list_selector = dialog.findViewById(R.id.radio_group_list_selector);
        btnMarcar = dialog.findViewById(R.id.btn_mark);
        btnMarcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo, finish and cancel become visible on the first press even when no fix or
                // map is available yet to place a point.
                btnDeshacer.setVisibility(View.VISIBLE);
                btnFinalizar.setVisibility(View.VISIBLE);
                btnCancelar.setVisibility(View.VISIBLE);
                // Sin ubicacion aun no hay punto que marcar
                if(!pusoPunto && location != null && mMap != null) {
                    markerPoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    anadirMarca();
                    pusoPunto = true;
                    btnMarcar.setVisibility(View.GONE);
                }
            }
        });
        btnCancelar = dialog.findViewById(R.id.btn_cancel);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the list drops the points without writing them, so the text field
                // keeps its previous text.
                markerPoints = new ArrayList<LatLng>();
                dialog.dismiss();
            }
        });
        btnDeshacer = dialog.findViewById(R.id.btn_discard);
        btnDeshacer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retroceder();
            }
        });
        btnFinalizar = dialog.findViewById(R.id.btn_finish);
        btnFinalizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmar();
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Returning false leaves every key, back included, to the dialog's default
                // handling, so back still dismisses it and stops location updates.
                return false;
            }
        });
        // Must exist before iniciarMapa, because the map-click listener and ponerPuntos use it as
        // soon as the map is ready.
        markerPoints = new ArrayList<LatLng>();
        iniciarMapa();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        startLocationUpdates();
    }

    /**
     * Clears every marker and redraws one per stored point, so the map always matches
     * markerPoints.
     */
    private void anadirMarca() {
        mMap.clear();
        if (markerPoints.size() != 0) {
            radio_group_list_selector.setVisibility(View.VISIBLE);
            for (int i = 0; i < markerPoints.size(); i++) {
                LatLng position = new LatLng(markerPoints.get(i).latitude, markerPoints.get(i).longitude);
                mMap.addMarker(new MarkerOptions().position(position));
            }
        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the last point, redraws the rest and re-allows one new point. With points A and B,
     * undo leaves A drawn, shows the mark button and keeps the selector visible. On an empty list
     * it only hides the selector.
     */
    private void deshacerPuntos() {
        if (markerPoints.size() != 0) {
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();//Limpiar todas las marcas de la pantalla

            /*Agregar de nuevo la lista de marcas*/
            for (int i = 0; i < markerPoints.size(); i++) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(markerPoints.get(i).latitude, markerPoints.get(i).longitude)));
            }
            pusoPunto = false;
            btnMarcar.setVisibility(View.VISIBLE);
            if (markerPoints.size() == 0) {
                radio_group_list_selector.setVisibility(View.GONE);
            }
        } else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    private void iniciarMapa() {
        // MapView needs onCreate and onResume before it renders; they are called once here, when
        // the dialog is built.
        MapView mapView = dialog.findViewById(R.id.map);
        mapView.onCreate(dialog.onSaveInstanceState());
        mapView.onResume();
        /*OBTENER MAPA*/
        MapsInitializer.initialize(context);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mmap) {
                mMap = mmap;
                // Taps place a point only while pusoPunto is false, so at most one tapped point
                // exists until undo.
                mmap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {  //-> Apenas seleccione un lugar del mapa

                    /**
                     * Permite marcar lugares en el mapa una vez se pulsa sobre él, de no existir un punto en la lista de puntos
                     */
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if(!pusoPunto) {
                            markerPoints.add(new LatLng(latLng.latitude, latLng.longitude));
                            anadirMarca();
                            pusoPunto = true;
                            btnMarcar.setVisibility(View.GONE);
                        }
                    }
                });
                // With neither fine nor coarse location granted it returns here. The my-location
                // layer, zoom and compass controls then stay off, and text already in the field is
                // not loaded. Tapping still works because its listener is set above.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mmap.setMyLocationEnabled(true);
                mmap.getUiSettings().setZoomControlsEnabled(true);
                mmap.getUiSettings().setZoomGesturesEnabled(true);
                mmap.getUiSettings().setMyLocationButtonEnabled(true);
                mmap.getUiSettings().setCompassEnabled(true);
                // Loading waits until mMap is assigned because ponerPuntos adds markers to it
                // directly.
                if (!tfCoordenadas.getText().toString().trim().equals("")) {
                    ponerPuntos();
                }
            }
        });
    }

    /**
     * Parses the field as semicolon-separated "longitude,latitude" pairs, the format confirmar
     * writes. "-74.1,4.6;-74.2,4.7;" yields points at latitudes 4.6 and 4.7, and split drops the
     * trailing empty piece. A piece without a comma or with non-numeric text throws from the index
     * or parseDouble. anadirMarca then clears the map and redraws each point as a default marker.
     */
    private void ponerPuntos() {
        markerPoints = new ArrayList<LatLng>();
        String aux = tfCoordenadas.getText().toString().trim();
        String[] coordenadas = aux.split(";");
        for (String coordenada : coordenadas) {
            String coord[] = coordenada.split(",");
            markerPoints.add(new LatLng(Double.parseDouble(coord[1]), Double.parseDouble(coord[0])));
            mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(coord[1]), Double.parseDouble(coord[0]))).icon(BitmapDescriptorFactory.fromResource(R.drawable.flag)));
        }
        anadirMarca();
        // Loaded points block tapping or marking a new one until undo.
        pusoPunto = true;
        radio_group_list_selector.setVisibility(View.VISIBLE);
    }

    private void retroceder() {
        deshacerPuntos();
    }

    /**
     * Writes each point as longitude, comma, latitude, semicolon, in list order. A point at
     * latitude 4.6, longitude -74.1 becomes "-74.1,4.6;". An empty list writes an empty string,
     * clearing the field. The dismiss listener then stops location updates.
     */
    public void confirmar() {
        StringBuilder stringB = new StringBuilder();
        for (int i = 0; i < markerPoints.size(); i++) {
            stringB.append(markerPoints.get(i).longitude);
            stringB.append(",");
            stringB.append(markerPoints.get(i).latitude);
            stringB.append(";");
        }
        tfCoordenadas.setText(stringB.toString());
        dialog.dismiss();
    }

    /**
     * The callback stores every fix, but the camera moves only on the first fix that arrives once
     * the map is ready, so later fixes never recenter the view.
     */
    public void onLocationChanged(Location location) {
        LatLng ubicacion = new LatLng(location.getLatitude(), location.getLongitude());
        // Se espera a que el mapa este listo para centrar la camara
        if (!posIni && mMap != null) {
            posPantalla(location.getLatitude(), location.getLongitude());
            posIni = true;
        }
    }

    /**
     * Requires mMap to be non-null; centers on the given coordinates at zoom level 15.
     */
    public void posPantalla(Double lati, Double longi) {
        LatLng latLong = new LatLng(lati, longi);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLong)
                .zoom(15)
                .build());
        mMap.moveCamera(cameraUpdate);
    }

    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        // Asks for high accuracy, with updates about every 5000 ms and never more often than every
        // 4000 ms.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(4000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest mLocationSettingsRequest = builder.build();
        LocationServices.getSettingsClient(context).checkLocationSettings(mLocationSettingsRequest);
        final LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // This stored fix is what the mark button uses as the current position.
                location = locationResult.getLastLocation();
                onLocationChanged(location);
            }
        };
        // Callbacks arrive on the looper of the calling thread, the same thread that built the
        // dialog and its views.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        // The callback is captured here so that any dismissal, by cancel, finish or back, removes
        // exactly these updates.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        });
    }
}
