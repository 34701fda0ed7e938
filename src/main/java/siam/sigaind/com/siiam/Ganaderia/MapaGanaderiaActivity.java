/*
 * Shows a map with each lot returned by Util.coordenadasLotes drawn as a clickable polygon, and
 * opens an information dialog when one is tapped. onCreate requests the map asynchronously.
 * onMapReady then sets the map controls, enables the my-location layer when fine location is
 * granted, draws the lots and moves the camera. drawLotes parses each lot's coordinate text into
 * points, and trazarPoligonoConInfo tags each polygon with the lot's index in dataLotes. The click
 * listener reads that tag back to fetch the lot's JSON for onLoteClick. Lots with tipocultivo "4"
 * get a yellow outline when they have animals, and their dialog shows an animal count, the farm
 * name and a Potrero title.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class MapaGanaderiaActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Holds the lots in the order they were drawn. Polygon tags are indices into this array, so it
     * must not be replaced after polygons exist.
     */
    private JSONArray dataLotes;

    private GoogleMap mMap;
    /**
     * These are overwritten for every parsed point, so after drawLotes they hold the last point
     * read, and that point becomes the camera target. If no lot has coordinates they stay at 0,0.
     */
    private double latitud = 0.0;
    private double longitud = 0.0;

    private boolean checkPermissions() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    //Metodo para dibujar los lotes y generar el evento por click
    private void drawLotes() {
        // A JSONException stops the loop at the failing lot. Polygons already drawn stay on the
        // map, but the click listener is not registered.
        try {
            //se consultan nuestros lotes con sus respectivas coordenadas
            dataLotes = Util.coordenadasLotes(this);

            //ciclo para recorrer el json de lotes
            for (int i = 0; i < dataLotes.length(); i++) {
                //se toma la fila de lotes en la posición actual
                JSONObject loteJSON = dataLotes.getJSONObject(i);

                //se crea arreglo de puntos de coordenadas
                ArrayList<LatLng> points = new ArrayList<>();

                //si la coordenadas es diferente a null trazamos el poligono
                if (!loteJSON.get("coordenadas").equals("null")) {
                    // The text is read as points separated by ";" with longitude first in each
                    // "lon,lat" pair. For example, "-73.1,4.5;-73.2,4.6" gives LatLng(4.5,-73.1)
                    // and LatLng(4.6,-73.2). Lots whose coordenadas value equals the text "null"
                    // are skipped and get no polygon.
                    String[] punto = ("" + loteJSON.get("coordenadas")).split(";");
                    for (String puntos : punto) {
                        String[] latlon = puntos.split(",");
                        //estraigo las latitudes para realizar una transformacion a double en una sola forma
                        latitud = Double.parseDouble(latlon[1]);
                        longitud = Double.parseDouble(latlon[0]);
                        points.add(new LatLng(latitud, longitud));
                    }

                    // Passing the loop index ties the polygon to its position in dataLotes for the
                    // click lookup.
                    trazarPoligonoConInfo(points, i);
                }
            }

            // A single listener on the map serves every polygon and tells them apart by their tag.
            mMap.setOnPolygonClickListener(polygon -> {
                try {
                    // The tag was stored as a string, so it is parsed back into the dataLotes
                    // index.
                    int index = Integer.parseInt("" + polygon.getTag());
                    //obtener información del lote
                    //llamada al metodo onLoteClick enviando el jsonObject del lote
                    onLoteClick(dataLotes.getJSONObject(index));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapa_ganaderia);

        Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Mapa Ganaderia", false);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapGanaderia);
        Objects.requireNonNull(supportMapFragment).getMapAsync(this);
    }

    /**
     * Fields missing from the lot JSON are shown as "Ninguno" or "0". Codigo, id and tipocultivo
     * are read with get, so a lot without them throws JSONException to the caller.
     */
    @SuppressLint("SetTextI18n")
    public void onLoteClick(JSONObject datos) throws JSONException {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_info_lote_mapa);
        dialog.setTitle("Información Lote " + datos.get("Codigo"));
        TextView edad = dialog.findViewById(R.id.txtSiembra);
        TextView material = dialog.findViewById(R.id.txtMaterial);
        TextView hectareas = dialog.findViewById(R.id.txtHectareas);
        TextView animales = dialog.findViewById(R.id.txtNPalms);
        TextView ppr = dialog.findViewById(R.id.txtPPR);

        edad.setText(datos.has("Siembra") ? "" + datos.get("Siembra") : "Ninguno");
        material.setText(datos.has("Material") ? "" + datos.get("Material") : "Ninguno");
        hectareas.setText(datos.has("Hectareas") ? "" + datos.get("Hectareas") : "0");
        animales.setText(datos.has("Palm_Act") ? "" + datos.get("Palm_Act") : "0");
        ppr.setText(datos.has("PPR") ? "" + datos.get("PPR") : "0");

        // For tipocultivo "4", the age and PPR rows are hidden, the count row is relabelled and
        // filled with the number of tmg_animales rows whose lotId matches this lot, and the farm
        // name and title change.
        if (("" + datos.get("tipocultivo")).equals("4")) {
            LinearLayout infoEdad = dialog.findViewById(R.id.infoEdad);
            infoEdad.setVisibility(View.GONE);

            LinearLayout infoPPR = dialog.findViewById(R.id.infoPPR);
            infoPPR.setVisibility(View.GONE);

            int cantidad = Util.obtenerCantRegistrosTabla(this, "tmg_animales", "lotId = " + datos.get("id"));
            TextView txtInfoNPalms = dialog.findViewById(R.id.txtInfoNPalms);
            txtInfoNPalms.setText("Animales:");
            animales.setText("" + cantidad);

            TextView txtFinca = dialog.findViewById(R.id.txtFinca);
            txtFinca.setText(datos.has("plantacion") ? "Finca: " + datos.get("plantacion") : "");
            txtFinca.setVisibility(View.VISIBLE);

            dialog.setTitle("Información Potrero " + datos.get("Codigo"));
        }

        //Obtenemos la fecha actual para la consulta de las ultimas programaciones asociadas
        String fechaActual = Util.fechaActual();
        // Only the date part, the text before the first space in the current timestamp, is sent to
        // the schedule lookup. An empty result hides the whole schedule section.
        String arregloProgramacion = Util.findProgramacionLoteFecha(this, "" + datos.get("id"), fechaActual.split(" ")[0]);

        TextView tvProgramacion = dialog.findViewById(R.id.txtProgramaciones);
        LinearLayout infotvProgramacion = dialog.findViewById(R.id.infotvProgramaciones);
        if (!arregloProgramacion.equals("")) {
            tvProgramacion.setText(arregloProgramacion);
        } else {
            tvProgramacion.setVisibility(View.GONE);
            infotvProgramacion.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * The lint warning is suppressed because setMyLocationEnabled runs only after checkPermissions
     * confirms fine location is granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(true);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(true);

        if (checkPermissions()) {
            mMap.setMyLocationEnabled(true);
        }

        //Se llama al metodo para dibujar los lotes
        drawLotes();

        // Uses the last point parsed by drawLotes, so drawLotes must run before this line for the
        // camera to land on a lot.
        LatLng location = new LatLng(latitud, longitud);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(location)
                .zoom(15)
                .build());

        mMap.moveCamera(cameraUpdate);
    }

    /**
     * Every polygon gets the same fill and a stroke width of 6. The tag keeps the index for click
     * lookup.
     */
    public void trazarPoligonoConInfo(ArrayList<LatLng> points, int index) throws JSONException {
        JSONObject lote = dataLotes.getJSONObject(index);

        PolygonOptions polygonOptions = new PolygonOptions();

        for (int i = 0; i < points.size(); i++) {
            polygonOptions.add(points.get(i));
        }

        Polygon polygon = mMap.addPolygon(polygonOptions);

        polygon.setFillColor(ContextCompat.getColor(this, R.color.azul_borde));
        polygon.setStrokeWidth(6);
        polygon.setTag("" + index);
        polygon.setClickable(true);

        // A type-4 lot gets a yellow outline only when at least one tmg_animales row has its
        // lotId. Otherwise the stroke keeps the default color.
        if(lote.get("tipocultivo").equals("4")) {
            int cantidad = Util.obtenerCantRegistrosTabla(this, "tmg_animales", "lotId = " + lote.get("id"));

            if(cantidad > 0)
                polygon.setStrokeColor(Color.YELLOW);
        }
    }
}
