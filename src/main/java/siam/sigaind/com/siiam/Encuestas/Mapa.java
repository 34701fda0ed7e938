/*
 * Shows a full-screen dialog with a hybrid Google map where the user collects points, either by
 * tapping the map or by adding the current GPS fix. Finalizar writes the points into an EditText
 * as "longitude,latitude;" pairs. Everything starts in the constructor: the dialog is shown, the
 * buttons are wired, the list is created, the map loads asynchronously and location updates begin.
 * markerPoints is the shared state that the tap listener, the buttons and the redraw helpers read
 * and rewrite, and location holds the latest fix. Existing EditText text is parsed back into
 * markers once the map is ready, and dismissing the dialog stops location updates.
 */
package siam.sigaind.com.siiam.Encuestas;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.core.content.PermissionChecker;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

    public class Mapa  {
        private GoogleMap mMap;
        private FusedLocationProviderClient mFusedLocationClient;
        /**
         * Set once the camera has been centred on the first fix, so later fixes do not move the
         * map.
         */
        private boolean posIni = false;
        private Button btnCancelar;
        private Button btnDeshacer;
        private Button btnFinalizar;
        private Context context;
        private EditText tfCoordenadas;
        private RadioGroup radio_group_list_selector;
        /**
         * Latest fix from the update callback. It is null until the first one arrives, which the
         * btnSiguiente handler checks.
         */
        private Location location;
        private Dialog dialog;
        /**
         * Points in insertion order. Deshacer removes the last one, and confirmar writes them in
         * this order.
         */
        private ArrayList<LatLng> markerPoints;

        public Mapa(Context context, EditText tfCoordenadas) {
        this.context = context;
        this.tfCoordenadas = tfCoordenadas;
        crearDialogo();
    }

    /**
     * Clears the map and redraws one default marker per stored point. The radio group is visible
     * only while at least one point exists.
     */
    private void anadirMarca() {
        mMap.clear();
        if(markerPoints.size() != 0) {
            radio_group_list_selector.setVisibility(View.VISIBLE);
            for (int i = 0; i < markerPoints.size(); i++) {
                LatLng latLng = new LatLng(markerPoints.get(i).latitude, markerPoints.get(i).longitude);

                mMap.addMarker(new MarkerOptions().position(latLng));
            }
        }
        else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    private boolean checkPermissions() {
        int permissionState = PermissionChecker.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void crearDialogo() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mapa);

        // The dialog is shown before its views are looked up and before the map starts. Clearing
        // FLAG_DIM_BEHIND leaves the window behind it undimmed.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        radio_group_list_selector = (RadioGroup) dialog.findViewById(R.id.radio_group_list_selector);
        Button btnSiguiente = (Button) dialog.findViewById(R.id.btnSiguiente);
        // Adds the latest GPS fix as a point and reveals Deshacer, Finalizar and Cancelar. Those
        // fields are assigned below and read only on click. Without a fix an alert is shown and no
        // point is added, but the buttons are still revealed.
        btnSiguiente.setOnClickListener(v -> {
            btnDeshacer.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.VISIBLE);
            btnCancelar.setVisibility(View.VISIBLE);
            if (location != null) {
            markerPoints.add(new LatLng(location.getLatitude(),location.getLongitude()));
            anadirMarca();

        }
            else {
                Util.alert(context,"Error","No se ha podido obtener la ubicación actual");
        }

        });
        btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(v -> {
            // Cancelling empties the points and closes without touching the EditText, so its
            // earlier value stays.
            markerPoints = new ArrayList<>();
            dialog.dismiss();
        });
        btnDeshacer = (Button) dialog.findViewById(R.id.btnDeshacer);
        btnDeshacer.setOnClickListener(v -> retroceder());
        btnFinalizar = (Button) dialog.findViewById(R.id.btnFinalizar);
        btnFinalizar.setOnClickListener(v -> confirmar());

        // Returning false leaves every key, including Back, to its default handling.
        dialog.setOnKeyListener((dialog, keyCode, event) -> false);
        // The list must exist before iniciarMapa, because the tap listener and ponerPuntos use it.
        markerPoints = new ArrayList<>();
        iniciarMapa();
        // The client must be set before startLocationUpdates, which requests updates through it.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        startLocationUpdates();
    }

    /**
     * Drops the last point and redraws the rest. The radio group is hidden only when the list was
     * already empty on entry.
     */
    private void deshacerPuntos() {
        if(markerPoints.size() != 0) {
            markerPoints.remove(markerPoints.size() - 1);
            mMap.clear();
            for (int i = 0; i < markerPoints.size(); i++) {
                LatLng latLng = new LatLng(markerPoints.get(i).latitude, markerPoints.get(i).longitude);
                mMap.addMarker(new MarkerOptions().position(latLng));

            }
        }
        else {
            radio_group_list_selector.setVisibility(View.GONE);
        }
    }

    private void iniciarMapa() {
        MapView mapView = dialog.findViewById(R.id.mapa);
        // A MapView outside a fragment needs its lifecycle calls forwarded. onCreate and onResume
        // here let it create and draw the map.
        mapView.onCreate(dialog.onSaveInstanceState());
        mapView.onResume();
        MapsInitializer.initialize(context);
        mapView.getMapAsync(googleMap -> {
            mMap = googleMap;
            mMap.setOnMapClickListener(latLng -> {
                markerPoints.add(new LatLng(latLng.latitude,latLng.longitude));
                anadirMarca();

            });
            // If neither fine nor coarse location is granted, setup stops here. Taps still add
            // points, but the UI settings, map type, padding and reload of existing coordinates
            // are skipped.
            if (PermissionChecker.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The my-location layer is enabled only with the fine permission, so coarse alone
            // leaves it off.
            if (checkPermissions()) mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.getUiSettings().setMapToolbarEnabled(true);
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            // Existing coordinates are redrawn only when the field holds non-blank text.
            if(!tfCoordenadas.getText().toString().trim().equals("")){
                ponerPuntos();
            }

            // Bottom padding of 100 pixels moves the map's controls and centre up from the bottom
            // edge.
            mMap.setPadding(0,0,0,100);
        });
    }

    /**
     * Rebuilds the list from the EditText. Calling anadirMarca on the emptied list clears the map,
     * then each ';'-separated "longitude,latitude" pair is parsed, stored and drawn with the
     * ic_checkin icon. For example, "-74.1,4.6;-74.2,4.7;" gives points (4.6, -74.1) and (4.7,
     * -74.2), and split drops the trailing empty piece. A piece with no comma, or with non-numeric
     * text, throws.
     */
    private void ponerPuntos() {
        markerPoints = new ArrayList<>();
        anadirMarca();
        String[] arrayCoordenadas = tfCoordenadas.getText().toString().trim().split(";");
        for (String x:arrayCoordenadas){

            String[] latLong =  x.split(",");
            markerPoints.add(new LatLng(Double.parseDouble(latLong[1]),Double.parseDouble(latLong[0])));
            mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(latLong[1]),Double.parseDouble(latLong[0]))).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_checkin)));

        }
        radio_group_list_selector.setVisibility(View.VISIBLE);
    }

    private void retroceder() {
        deshacerPuntos();
    }

    /**
     * Writes every point as longitude then latitude, each pair ending in ';', which is the format
     * ponerPuntos reads back. With no points the field becomes empty.
     */
    public void confirmar() {
        StringBuilder coordenadas = new StringBuilder();
        for (int i=0;i<markerPoints.size();i++){
            coordenadas.append(markerPoints.get(i).longitude).append(",").append(markerPoints.get(i).latitude).append(";");

        }
        tfCoordenadas.setText(coordenadas.toString());
        dialog.dismiss();
    }


    /**
     * Centres the camera only on the first fix after the map is ready. Earlier fixes still reach
     * location through the callback but do not move the camera.
     */
    public void onLocationChanged(Location loc) {
        LatLng point = new LatLng(loc.getLatitude(), loc.getLongitude());

        if (!posIni && mMap != null){
            posPantalla(loc.getLatitude(),loc.getLongitude());
            posIni = true;
        }
    }
    /**
     * Jumps to the given position at zoom level 15, without animation.
     */
    public void posPantalla(Double latitud, Double longitud){
        LatLng miPosicion = new LatLng(latitud, longitud);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(miPosicion)
                .zoom(15)
                .build());
        mMap.moveCamera(cameraUpdate);
    }
    /**
     * Requests high-accuracy fixes about every 5000 ms, accepting them as often as every 4000 ms.
     * They are delivered on the looper of the thread that builds the Mapa.
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(4000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // Each result updates location for the btnSiguiente handler and is passed on to
        // onLocationChanged.
        LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                location = locationResult.getLastLocation();
                onLocationChanged(locationResult.getLastLocation());
            }
        };

        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                Looper.myLooper());
        // Stops location updates whenever the dialog is dismissed, whether by Cancelar, by
        // Finalizar or otherwise.
        dialog.setOnDismissListener(d -> mFusedLocationClient.removeLocationUpdates(mLocationCallback));

    }
}
