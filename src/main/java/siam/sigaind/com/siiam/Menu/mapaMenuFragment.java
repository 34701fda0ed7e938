/*
 * Shows a Google map of lot polygons and lets the user inspect a single lot. onCreateView creates
 * the MapView and requests the map, and the lifecycle overrides pass each fragment stage on to the
 * MapView, as the Maps SDK requires. When the map is ready, onMapReady sets up the UI controls and
 * builds a GeoJSON layer from the first stored polygon record. It paints green each lot with
 * programming for today and turns on the my-location layer if fine location is granted. Clicking a
 * feature opens a dialog with the lot's properties and today's programming. startLocationUpdates
 * centers the camera on the first location it receives.
 */
package siam.sigaind.com.siiam.Menu;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;



import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.DatabaseHandler.PoligonosLotesDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

import androidx.core.content.ContextCompat;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link mapaMenuFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link mapaMenuFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class mapaMenuFragment extends Fragment implements OnMapReadyCallback {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Root view, kept so that getMapView, checkPermissions and the dialogs can reach it later;
     * everything that reads it assumes onCreateView has already run.
     */
    View v;

    int[] permisos;


    private String mParam1;
    private String mParam2;

    /**
     * Set once in onMapReady and cleared in onDestroyView; while it is non-null, onMapReady
     * ignores further calls.
     */
    private GoogleMap mMap;
    private Button btnAcepLot, btnCancelLot;
    private String lotIdmdl = "0";
    /**
     * Turns true after the first location moves the camera, so later updates leave the view
     * wherever the user has moved it.
     */
    private boolean posIni = false;

    /**
     * Built in drawLotes from the stored GeoJSON; addGeoJsonLayerToMap reads it, so it must be
     * assigned before that call.
     */
    private GeoJsonLayer layer;

    private Dialog dialog;

    private LocationRequest mLocationRequest;
    /**
     * Asks for an update every 1000 ms. FASTEST_INTERVAL lets updates arrive as often as every 500
     * ms when other clients already obtain them.
     */
    private long UPDATE_INTERVAL = 1 * 1000L;  /* 1 secs */
    private long FASTEST_INTERVAL = 500L; /* 0.5 sec */

    /**
     * Created in onCreateView and used by startLocationUpdates to request updates.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Kept in a field because removing updates from the fused client requires the same callback
     * instance that was registered.
     */
    private LocationCallback mLocationCallback;

    private OnFragmentInteractionListener mListener;

    public mapaMenuFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment mapaMenuFragment.
     */
    public static mapaMenuFragment newInstance(String param1, String param2) {
        mapaMenuFragment fragment = new mapaMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_mapa, container, false);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(v.getContext());
        com.google.android.gms.maps.MapView mapView = v.findViewById(R.id.mapView);
        // MapView needs onCreate forwarded with the saved state before its other lifecycle calls.
        // getMapAsync then calls onMapReady on the main thread once the map is usable.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return v;
    }

    /**
     * Finds the MapView again through v on each call instead of holding a reference; every
     * lifecycle override below depends on v being set.
     */
    private com.google.android.gms.maps.MapView getMapView() {
        return v.findViewById(R.id.mapView);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMapView().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMapView().onResume();
    }

    @Override
    public void onPause() {
        // Pauses and stops the MapView before the superclass call, the reverse of onStart and
        // onResume, which call the superclass first.
        getMapView().onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        getMapView().onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Destroying the MapView releases its map. Clearing mMap lets onMapReady for a newly
        // created view pass the guard and set everything up again.
        getMapView().onDestroy();
        mMap = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Guards against a second callback for a map that is already set up, which would run the
        // UI setup and drawLotes again.
        if (mMap != null) {
            return;
        }
        mMap = googleMap;
        initUiSeting();

        drawLotes();

        // setMyLocationEnabled throws SecurityException without location permission, so it is
        // enabled only after checkPermissions passes. That check is why the MissingPermission lint
        // warning is suppressed.
        if(checkPermissions()){
            mMap.setMyLocationEnabled(true);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at once if the host activity does not implement the listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private boolean checkPermissions() {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void initUiSeting() {
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(true);
    }

    private void setUpMap() {
    }

    public void posPantalla(Double latitud, Double longitud) {
        // mMap must be non-null here, between onMapReady and onDestroyView. The zoom value 90 is
        // above the highest level the map supports, so the map shows its closest available zoom.
        LatLng latLng = new LatLng(latitud, longitud);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(90).build());
        mMap.animateCamera(cameraUpdate);
    }

    private void drawLotes() {
        try {
            // Reads layer 1 from the database and draws only the first record's JSON
            // configuration; with no records, no lots appear.
            ArrayList<PoligonosLotes> lotes = PoligonosLotesDatabaseHandler.getCapaString(1);


            if (lotes.size() > 0) {
                JSONObject objeto = new JSONObject(lotes.get(0).getJsonConfiguracion());

                layer = new GeoJsonLayer(mMap, objeto);

                addGeoJsonLayerToMap();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the map is left without the layer, its colors and
            // its click listener.
            Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
        }


    }

    public void onLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        //Posicionar Mapa.
        if(!posIni) {
            posPantalla(location.getLatitude(), location.getLongitude());
            posIni = true;
        }
    }

    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {

        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        // Asks the fused provider for its most accurate locations.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        LocationServices.getSettingsClient(v.getContext()).checkLocationSettings(locationSettingsRequest);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the most recent location in each batch is passed on.
                onLocationChanged(locationResult.getLastLocation());
            }
        };
                // Looper.myLooper() delivers callbacks on the calling thread's looper and is null
                // on a thread without one, so this must be called from a looper thread such as the
                // main thread.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback,
                        Looper.myLooper());

    }

    private void addGeoJsonLayerToMap() {
        // The layer is put on the map first, then colored, then given its click listener.
        layer.addLayerToMap();

        addColorsLotesProgramados(layer);

        layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
            @Override
            public void onFeatureClick(Feature feature) {

                // Features whose getId() is "Palmas" or "Lineas" do not open the lot dialog. getId() must
                // not return null, or equals throws.
                if(!feature.getId().equals("Palmas") && !feature.getId().equals("Lineas")) {
                    onLoteClick(feature);
                }
            }
        });

    }

    // Paints in green the lots that have work scheduled for today.
    private void addColorsLotesProgramados(GeoJsonLayer layer){

        // Fetches today's date once per feature. The text from Util.fechaActual is cut at its
        // first space, so only the part before it reaches the lookup, or the whole text if it has
        // no space.
        for (GeoJsonFeature feature : layer.getFeatures()) {

             String date = Util.fechaActual();
             String programacion = Util.findProgramacionLoteFecha(v.getContext(),feature.getProperty("id"),date.split(" ")[0]);


            // An empty result means nothing is programmed for the lot today, so its default style
            // stays; any non-empty text paints it green. For example, if only one of three lookups
            // returns text, only that lot turns green.
            if(programacion.length() > 0){

                GeoJsonPolygonStyle featureStyle = new GeoJsonPolygonStyle();
                featureStyle.setFillColor(Color.GREEN);

                // Only polygon geometries use the polygon style, so point or line features in the
                // layer keep their look even when programmed.
                feature.setPolygonStyle(featureStyle);
            }
        }
    }

    public void onLoteClick(Feature feature){

        // A new Dialog is created on every click, held in a local variable that hides the dialog
        // field.
        Dialog dialog;

        dialog = new Dialog(v.getContext());
        dialog.setContentView(R.layout.activity_lote);
        // A feature without a Codigo property gives a title ending in "null", by Java string
        // concatenation.
        dialog.setTitle("Información Lote " + feature.getProperty("Codigo"));
        dialog.show();

        //Obtener Controles
        TextView txvSiembra = dialog.findViewById(R.id.txv_siembra_lote);
        // These lookups come after setContentView, which is what makes the dialog's views exist.
        TextView txvMaterial = dialog.findViewById(R.id.txv_material_lote);
        TextView txvHectareas = dialog.findViewById(R.id.txv_hectareas_lote);
        TextView txvPalmAct = dialog.findViewById(R.id.txv_palm_act_lote);
        TextView txvPpr = dialog.findViewById(R.id.txv_ppr_lote);

        txvSiembra.setText(feature.getProperty("Siembra"));
        txvMaterial.setText(feature.getProperty("Material"));
        txvHectareas.setText(feature.getProperty("Hectareas"));
        txvPalmAct.setText(feature.getProperty("Palm_Act"));
        txvPpr.setText(feature.getProperty("PPR"));

        String date = Util.fechaActual();
        // Uses the same lookup as addColorsLotesProgramados, so the dialog text matches the green
        // fill and is empty when nothing is programmed for today.
        String programacion = Util.findProgramacionLoteFecha(v.getContext(),feature.getProperty("id"),date.split(" ")[0]);

        TextView txvProgramado = dialog.findViewById(R.id.txt_programado_lote);

        txvProgramado.setText(programacion);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Invoked through onButtonPressed with the Uri it receives, and only while a host is
         * attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
