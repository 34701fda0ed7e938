/*
 * Displays lots (lotes) and palms (palmas) on a Google map, follows the device location and traces
 * a recorded GPS track for a chosen date. onCreate sets the layout and requests the map;
 * onMapReady runs only once and starts location updates, loads the user ids, wires the floating
 * menu and sets map UI options. Lots are drawn as polygons from Util.coordenadasLotes (or from a
 * GeoJSON layer), and palms of the lot picked in a dialog are drawn as markers. Clicks map back to
 * the dataLotes and dataPalmas arrays through each polygon's tag and each marker's snippet index.
 * Once a date is picked, every location fix redraws the track polyline.
 */
package siam.sigaind.com.siiam.Mapas;

import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonLineString;
import com.google.maps.android.data.geojson.GeoJsonLineStringStyle;
import com.google.maps.android.data.geojson.GeoJsonPoint;
import com.google.maps.android.data.geojson.GeoJsonPointStyle;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.Clases.Track;
import siam.sigaind.com.siiam.DatabaseHandler.PoligonosLotesDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;

public class VisorSIG extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener{
	
	private View rootView;
	private Dialog dialog;
	/**
	 * lotIdmdl holds the id of the lot chosen in the palms dialog; it stays "0" until a lot is
	 * selected and is reset to "0" on cancel. enfermedad holds the chosen disease id as text and
	 * stays null until that spinner fires.
	 */
	private String lotIdmdl ="0", enfermedad;
	private Button btnAcepLot, btnCancelLot;
	private Spinner spinnerLotes, spinnerEnfermedades, spinnerFecha;
	private CheckBox cbMarcar, mostrarInactivas;
	public int[] idTrabajador;
	FileInputStream fis;
	InputStreamReader isr;
	BufferedReader br;
	private Timer timer;
	/**
	 * Filter passed to Util.obtenerListadoPalmasConFiltro. It stays "" until the inactive checkbox
	 * is clicked, then becomes "0,1" when checked or "1" when unchecked.
	 */
	private String estado="";
	private FloatingActionMenu btnsVisor;
	private Location location;
	private FusedLocationProviderClient mFusedLocationClient;
	private LocationRequest mLocationRequest;
	/**
	 * dataLotes and dataPalmas are the arrays that polygon tags and marker snippets index into, so
	 * their order must match the drawing order.
	 */
	private JSONArray dataLotes, dataPalmas, dataLotesPalmasInactivas;
	/**
	 * Becomes true after the first location fix has centred the camera, so later fixes do not move
	 * the view.
	 */
	private boolean posIni = false;
	/**
	 * Milliseconds for the location request: a fix is wanted about every 4000 ms but not more
	 * often than every 2000 ms.
	 */
	private long UPDATE_INTERVAL = 4000, FASTEST_INTERVAL = 2000;
	private LocationCallback mLocationCallback;
	private GoogleMap mMap;
	private GeoJsonLayer layer;
	private Polyline polylineGlobal;
	/**
	 * eligio turns true once a track date is accepted, which makes each location fix redraw the
	 * track. presiono alternates the GPS button between its two camera presets.
	 */
	private boolean eligio = false, presiono = false;
	private String fechaSelect = "";

	/**
	 * Colours green each feature with a schedule (programación) for today. Util.fechaActual is
	 * split on the first space and only its date part is used, matched against the feature's "id"
	 * property. Features without a schedule keep the layer's default style.
	 */
	private void addColorsLotesProgramados(GeoJsonLayer layer) {
        for (GeoJsonFeature feature : layer.getFeatures()) {
            String date = Util.fechaActual();
            if (Util.findProgramacionLoteFecha(this, feature.getProperty("id"), date.split(" ")[0]).length() > 0) {
				GeoJsonPolygonStyle fillStyle = new GeoJsonPolygonStyle();
				fillStyle.setFillColor(Color.GREEN);
				feature.setPolygonStyle(fillStyle);
            }
        }
	}

	/**
	 * Requires layer to be built already, as drawLotes does. The click listener routes features by
	 * id: "Palmas" is ignored, "Lineas" shows a toast with the line label, and anything else opens
	 * the lot dialog.
	 */
	private void addGeoJsonLayerToMap() {
	    layer.addLayerToMap();
	    addColorsLotesProgramados(layer);
	    layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
	        @Override
	        public void onFeatureClick(Feature feature) {
	            if (feature.getId().equals("Palmas")) {
					// los clics sobre palmas no hacen nada en esta capa
	            } else if (feature.getId().equals("Lineas")){
					Toast.makeText(getApplicationContext(), "Linea: "+feature.getProperty("Linea"), Toast.LENGTH_SHORT).show();
				} else {
	                VisorSIG.this.onLoteClick(feature);
	            }
	        }
	    });
	}

	/**
	 * Checks only fine location. The result decides whether onMapReady turns on the map's
	 * my-location layer.
	 */
	private boolean checkPermissions() {
	    if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Builds the GeoJSON layer from the JSON text of the first record returned by getCapaString;
	 * when the list is empty nothing is drawn and layer stays unchanged.
	 */
	private void drawLotes() {
		try {
			ArrayList<PoligonosLotes> poligonos = PoligonosLotesDatabaseHandler.getCapaString(1);
			if(poligonos.size()>0){
				JSONObject json = new JSONObject(poligonos.get(0).getJsonConfiguracion());
				layer = new GeoJsonLayer(mMap, json);
				addGeoJsonLayerToMap();
			}
		} catch (JSONException e) {
		    Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
		}
	}

	/**
	 * Draws each lot as a clickable polygon. Each polygon's tag holds the lot's index i in
	 * dataLotes, so the click listener can fetch the same lot back.
	 */
	private void drawLotesDos(){
		try {
			dataLotes = Util.coordenadasLotes(this);
			for (int i = 0; i < dataLotes.length(); i++) {
				JSONObject lote = dataLotes.getJSONObject(i);
				// array para echar los puntos
				ArrayList<LatLng> listPuntos = new ArrayList<>();
				// Lots whose coordenadas value is the text "null" are skipped, and their index is
				// simply not used as a tag. Indexes of later lots still match dataLotes.
				if(!lote.get("coordenadas").equals("null")){
					// Points are separated by ';' and each holds longitude then latitude separated
					// by ','. For "-73.10,4.50)" the ')' becomes a space, which parseDouble trims,
					// giving LatLng(4.50, -73.10).
					String[] arrayCoordenadas = ("" + lote.get("coordenadas")).split(";");
					for (int x=0; x < arrayCoordenadas.length; x++) {
						String[] coordenadas = arrayCoordenadas[x].split(",");
						try {
							// Fragments with fewer than two values, and values that fail to parse,
							// are dropped, so a lot can end up with fewer vertices than fragments.
							if(coordenadas.length > 1){
								double longitud = Double.parseDouble(coordenadas[0].replace(')', ' '));
								double latitud = Double.parseDouble(coordenadas[1].replace(')', ' '));
								LatLng nLatLng = new LatLng(latitud, longitud);
								listPuntos.add(nLatLng);
							}
						} catch (NumberFormatException e){}
					}
					// dibujar los poligonos
					trazarPoligonoConInfo(listPuntos, i);
				}
			}
			// clic sobre el poligono de un lote
			mMap.setOnPolygonClickListener(polygon -> {
				try {
					// Reverses the tag set in trazarPoligonoConInfo: tag "3" selects dataLotes
					// entry 3, which is the array reloaded by the most recent drawLotesDos call.
					int position = Integer.parseInt("" + polygon.getTag());
					JSONObject lote = dataLotes.getJSONObject(position);
					onLoteDosClick(lote);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wires the views of the palms dialog. Must run after dialog.setContentView, because every
	 * findViewById here reads that layout, and the buttons and checkboxes report to this
	 * activity's onClick.
	 */
	private void initModalAddPalmas(Dialog dialog){
		 try {			
			spinnerLotes = (Spinner)dialog.findViewById(R.id.spColsechas);
			Util.rellenarSpinnerInicioVacioConNombre2(spinnerLotes, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0 ", null, "-Selección-");			
			spinnerLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Cursor cursor = (Cursor) parent.getItemAtPosition(position); 		 
					// Column 0 of the spinner's cursor is the "idTabla" column requested above,
					// stored as the selected lot id.
					lotIdmdl=cursor.getString(0);	
					Log.e("Lote", lotIdmdl);	
				}
				public void onNothingSelected(AdapterView<?> parent) {} 
			});
			btnAcepLot = (Button)dialog.findViewById(R.id.btnAceptarMapa);
			btnAcepLot.setOnClickListener(this);

			btnCancelLot = (Button)dialog.findViewById(R.id.btnCancelarMap);
			btnCancelLot.setOnClickListener(this);
			
			mostrarInactivas = (CheckBox)dialog.findViewById(R.id.cbInactivas);
			mostrarInactivas.setOnClickListener(this);
			
			cbMarcar = (CheckBox)dialog.findViewById(R.id.cbMarcarCensos);
			cbMarcar.setOnClickListener(this);

			spinnerEnfermedades = (Spinner)dialog.findViewById(R.id.spEnfermedades);	
			Util.rellenarSpinnerInicioVacioConNombre(spinnerEnfermedades, "Enfermedades", "_id", "enfNombre", this, null, null, null, "---Seleccionar--");			
			spinnerEnfermedades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Cursor cursor = (Cursor) parent.getItemAtPosition(position); 		 
					// Column 0 is the "_id" column of Enfermedades. marcarPuntoConInfo later
					// parses it as an int.
					enfermedad=cursor.getString(0);
					Log.e("Enfermedad", enfermedad);	
				}
				public void onNothingSelected(AdapterView<?> parent) {} 
			});
		 } catch(Exception e){
			 e.getMessage();
		 }
	 }
	
	private void initUiSeting() {
		mMap.getUiSettings().setZoomControlsEnabled(true);
		mMap.getUiSettings().setZoomGesturesEnabled(true);
		mMap.getUiSettings().setMyLocationButtonEnabled(true);
		mMap.getUiSettings().setMapToolbarEnabled(true);
	}


	/**
	 * Each call asks for the map again, and onResume calls it too, so onMapReady guards against
	 * running its setup twice.
	 */
	private void setUpMap() {
		((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
	}

	/**
	 * Adds one red line feature to the GeoJSON layer per entry returned for the selected lot. The
	 * entry key is stored as the "Linea" property, which the "Lineas" click branch shows in a
	 * toast. Requires layer to be non-null.
	 */
	public void addLineas(){
		for(Map.Entry<String, ArrayList<Palma>> nLinea : Util.findLineasLote(this, lotIdmdl, 0, 0, 200).entrySet()){
			ArrayList<Palma> linea = nLinea.getValue();
			ArrayList<LatLng> listCoordenadas = new ArrayList<LatLng>();
			for(int i=0; i < linea.size(); i++){
				// Each palm's latitude and longitude are strings parsed here, so a value that is
				// not numeric throws NumberFormatException out of this method.
				listCoordenadas.add(new LatLng(Double.parseDouble(linea.get(i).getLatitud()), Double.parseDouble(linea.get(i).getLongitud())));
			}
			HashMap<String, String> prop = new HashMap<>();
			prop.put("Linea", nLinea.getKey());
			GeoJsonLineString ls = new GeoJsonLineString(listCoordenadas);
			GeoJsonFeature feature1 = new GeoJsonFeature(ls, "Lineas", prop,null);
			GeoJsonLineStringStyle ps = new GeoJsonLineStringStyle();
			ps.setColor(Color.RED);
			ps.setWidth(4);
			feature1.setLineStringStyle(ps);
			layer.addFeature(feature1);
		}
	}
	
	/**
	 * GeoJSON version of palm drawing. When cbMarcar is checked, enfermedad must already hold a
	 * numeric id, because it is parsed without a null check. If unchecked, enf keeps -2 but is
	 * never read because opcion stays 0.
	 */
	public void agregarpalmas(){
		int opcion = 0, enf=-2;
		if(cbMarcar.isChecked()){
			enf = Integer.parseInt(enfermedad);
			opcion  = 1;// si marca enfermedades
		}

		ArrayList<Palma> palmas = Util.obtenerListadoPalmas(this, lotIdmdl);
		for (int y = 0; y < palmas.size(); y++) {			
			GeoJsonPoint point = new GeoJsonPoint(new LatLng(Double.parseDouble(palmas.get(y).getLatitud()), Double.parseDouble(palmas.get(y).getLongitud())));
			HashMap<String, String> prop = new HashMap<>();
			prop.put("Lote", palmas.get(y).getNombreLote());
			prop.put("Linea", palmas.get(y).getLinea());
			prop.put("Palma", palmas.get(y).getNombrePalma());
			prop.put("Censo", palmas.get(y).getCenso());
			prop.put("lotId", palmas.get(y).getLote());
			
			GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();
            pointStyle.setTitle(palmas.get(y).getNombreLote() + ". Linea: " + palmas.get(y).getLinea() + "- Palma" + palmas.get(y).getNombrePalma());
            // icono segun censo y enfermedad seleccionada
            if (opcion == 1 && !palmas.get(y).getCenso().equals("0")) {
            	if (enf == 0) {
                    pointStyle.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location_2));
            	}else if (enf > 0 && palmas.get(y).getEnfermedad().equals(enf + "")){
                    pointStyle.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location_2));
                }
            	else{
                    pointStyle.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location));
                }
            } else {
                pointStyle.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location));
            }
			GeoJsonFeature feature1 = new GeoJsonFeature(point, "Palmas", prop, null);
			feature1.setPointStyle(pointStyle);
			layer.addFeature(feature1);
			
			// Handle feature click events
			layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
			    @Override
			    public void onFeatureClick(Feature feature) {
			        Log.i("GeoJsonClick", "Feature clicked: " + feature.getProperty("Palma"));
			        if (feature.getId().equals("Palmas")) {
			        	VisorSIG.this.onPalmaClick(feature);
			        }else {
						VisorSIG.this.onLoteClick(feature);
					}
			    }
			});
		}	
	}
	
	/**
	 * Marker version of palm drawing, reading palms of lotIdmdl filtered by estado. Each palm
	 * becomes a JSONObject in dataPalmas and a marker whose snippet is its index y.
	 */
	public void agregarpalmasDos() throws JSONException {
		// dataPalmas is replaced, not cleared, so markers from an earlier call keep their tag
		// pointing at the older array. That is why the click listener reads the array from the
		// tag.
		dataPalmas = new JSONArray();
		ArrayList<Palma> palmas = Util.obtenerListadoPalmasConFiltro(this, lotIdmdl, estado);
		for (int y = 0; y < palmas.size(); y++) {
			JSONObject palma = new JSONObject();
			palma.put("pos", "" + y);
			palma.put("Lote",palmas.get(y).getNombreLote());
			palma.put("Linea", palmas.get(y).getLinea());
			palma.put("Palma", palmas.get(y).getNombrePalma());
			palma.put("Censo", palmas.get(y).getCenso());
			palma.put("lotId", palmas.get(y).getLote());
			palma.put("Latitud", palmas.get(y).getLatitud());
			palma.put("Longitud", palmas.get(y).getLongitud());
			palma.put("Titulo", palmas.get(y).getNombreLote() + ". Linea: " + palmas.get(y).getLinea() + "- Palma: " + palmas.get(y).getNombrePalma());
			palma.put("Censo", palmas.get(y).getCenso());
			palma.put("Enfermedad", palmas.get(y).getEnfermedad());
			
			palma.put("lotId", palmas.get(y).getLote());
			palma.put("estId", palmas.get(y).getEstado());
			dataPalmas.put(palma);
			marcarPuntoConInfo(palma, y);
		}	
		
		// cuando sea palma
		mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				try {
					// The value is parsed back as an index into the dataPalmas array kept in the
					// marker's tag. It only matches because marcarPuntoConInfo receives the same y
					// that places the palm at that position of the array.
					int position = Integer.parseInt("" + marker.getSnippet());
					JSONArray origen = marker.getTag() instanceof JSONArray ? (JSONArray) marker.getTag() : dataPalmas;
					JSONObject palma = origen.getJSONObject(position);
					onPalmaDosClick(palma);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Returning false lets the map also run its default marker behaviour after the
				// dialog is opened.
				return false;
			}
		});

	}

	/**
	 * The dialog is stored in the shared dialog field, which also holds the palms dialog, so only
	 * the most recently opened one is reachable from it.
	 */
	public void crearDialogoEleccion(ArrayList<String> datosFechas){
		  dialog = new Dialog(this);
		  dialog.setContentView(R.layout.fechas);
		  spinnerFecha = (Spinner) dialog.findViewById(R.id.spFechas);
		  Button btnAceptarFechas = (Button) dialog.findViewById(R.id.btnAceptarFechas);
		  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, datosFechas);
		  spinnerFecha.setAdapter(adapter);
		  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  
		  btnAceptarFechas.setOnClickListener(new View.OnClickListener() {
				  public void onClick(View v) {
			  		  dialog.dismiss();
			  		  // The previous track is removed before a new one is drawn; otherwise each
			  		  // accepted date would add another polyline.
			  		  if(polylineGlobal != null){
			  		  	polylineGlobal.remove();
			  		  }
			  		  // Setting eligio makes onLocationChanged redraw this date's track on every
			  		  // later fix.
			  		  eligio = true;
			  		  fechaSelect = spinnerFecha.getSelectedItem().toString();
			  		  dibujarTrack(fechaSelect);
				  }
				});
		  dialog.show();
	}
	
	/**
	 * Reads the worker's coordinates file line by line, keeping points whose date equals
	 * fechaSelect and whose hour lies within the inclusive window Util.variablesHoraTrack returns.
	 * The kept points are drawn in file order. idTrabajador must already be set by onMapReady.
	 */
	public void dibujarTrack(String fechaSelect){
		ArrayList<LatLng> sequence = new ArrayList<LatLng>();
		try {
			File archivo = new File("/data/data/siam.sigaind.com.siiam/files/coordenadas"+idTrabajador[0]+".txt");
			if(archivo.exists()){
			    fis = this.openFileInput("coordenadas"+idTrabajador[0]+".txt");
				isr = new InputStreamReader(fis, "UTF-8");
				br = new BufferedReader(isr);

				int[] horas = Util.variablesHoraTrack(this);
				
				String cadenaf;
				String fecha = "";
				int horaInt;
				double lat, lon;
				// Each line is comma-separated with latitude in field 1, longitude in field 2 and,
				// in field 5, a date and a time separated by a space. A line with fewer fields
				// throws ArrayIndexOutOfBoundsException, which is not caught here.
				while ((cadenaf = br.readLine())!=null) {
					String[] linea = cadenaf.split(",");

					String[] fechaLeida = linea[5].split(" ");
					
					String[] horaTemp = fechaLeida[1].split(":");
					horaInt = Integer.parseInt(horaTemp[0]);
					
					lat = Double.parseDouble(linea[1]);
					lon = Double.parseDouble(linea[2]);
					fecha = fechaLeida[0];
					
					if (fechaSelect.equals(fecha)) {
						// mod a nivel de tiempo
						if(horaInt >= horas[0] && horaInt <= horas[1]){
							LatLng coordenada = new LatLng(lat, lon);
							sequence.add(coordenada);
						}
					}
				}
				// Called even when no line matched, in which case an empty polyline is added and
				// stored in polylineGlobal.
				trazarPolyline(sequence);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Only fis is closed; the wrapping readers hold no other resource. fis is a field, so
			// a stream from an earlier call could be closed again here when the file is missing.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	protected int getLayoutId() {
		return R.layout.lotesvisogps;
	}

	protected GoogleMap getMap() {
		return mMap;
	}

	public void graficarLotes(){
	}
	
	/**
	 * Adds one marker for a palm. The snippet carries pos as the index into dataPalmas, and the
	 * tag carries the array itself. With marking on and enfermedad still null, enf becomes 0, so
	 * every censused palm gets the highlighted icon.
	 */
	public void marcarPuntoConInfo(JSONObject data, int pos) throws JSONException{
		int opcion = 0, enf = 0;
		if(cbMarcar.isChecked()){
			enf = Integer.parseInt(enfermedad==null?"0":enfermedad);
			opcion  = 1;// si marca enfermedades
		}
		MarkerOptions markerOptions = new MarkerOptions()
    			.position(new LatLng(Double.parseDouble(data.get("Latitud")+""), Double.parseDouble(data.get("Longitud")+""))) 
    			.title(data.get("Lote") + ". Linea: " + data.get("Linea") + "- Palma" + data.get("Palma"))
    			.snippet(pos+"");
		Marker pin = mMap.addMarker(markerOptions);
		// The tag is set to the current dataPalmas array. agregarpalmasDos assigns that array
		// before drawing, so the snippet index points into the same array the tag holds.
		pin.setTag(dataPalmas);
		// estId "0" selects the drawables named inactiva, and any other value uses the regular
		// set. In both branches the censo and disease rule is the same as in agregarpalmas.
		if(data.get("estId").equals("0")){
			if (opcion == 1 && !data.get("Censo").equals("0")) {
            	if (enf == 0) {
        			pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_inactiva_enfer));
            	}else if (enf > 0 && data.get("Enfermedad").equals(enf + "")){
            		pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_inactiva_enfer));
                }
            	else{
            		pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location_inactiva));
                }
            } else {
            	pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location_inactiva));
            }
		} else {
			if (opcion == 1 && !data.get("Censo").equals("0")) {
            	if (enf == 0) {
            		pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location_2));
            	}else if (enf > 0 && data.get("Enfermedad").equals(enf + "")){
            		pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location_2));
                }
            	else{
            		pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location));
                }
            } else {
                pin.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palm_location));
            }
		}	
	}

	/**
	 * Looks up the floating menu buttons in the activity layout and wires them. It runs from
	 * onMapReady, so every handler may use mMap.
	 */
	public void menuFlotante(){
		btnsVisor = (FloatingActionMenu) findViewById(R.id.float_menu_visor_sig);
		FloatingActionButton btnNewPalma = (FloatingActionButton) findViewById(R.id.new_palma_visor_sig);
		FloatingActionButton btnFecha = (FloatingActionButton) findViewById(R.id.new_fecha_visor_sig);
		FloatingActionButton btnMapType = (FloatingActionButton) findViewById(R.id.new_map_visor_sig);
		FloatingActionButton btnGPS = (FloatingActionButton) findViewById(R.id.new_gps_visor_sig);
		FloatingActionButton drawLotes = (FloatingActionButton) findViewById(R.id.draw_new_lotes);
		
		drawLotes.setVisibility(View.VISIBLE);
		
		btnGPS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnsVisor.close(true);
				// Before the first location fix, location is null and the button only closes the
				// menu.
				if (location == null) {
					return;
				}
				LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
				CameraPosition camera;
				// Presses alternate between two camera presets: the first uses the device bearing
				// with a 90 tilt, and the next resets the tilt to 0.
				if(!presiono){
					camera = new CameraPosition.Builder()
		    			.target(currentLatLng)
		    		    // Sets the center of the map to currentLatLng
		    		    .zoom(1000) // Sets the zoom
		    			.bearing(location.getBearing())
		    		    .tilt(90) // Sets the tilt of the camera to 90 degrees
		    		    .build(); 
					presiono = true;
				}else{
					camera = new CameraPosition.Builder()
			    			.target(currentLatLng)
			    		    // Sets the center of the map to currentLatLng
			    		    .zoom(2000) // Sets the zoom
			    		    .tilt(0) // Resets the tilt of the camera
			    		    .build(); 
					presiono = false;
				}
	        	mMap.animateCamera(CameraUpdateFactory.newCameraPosition(camera), null);
			}
		});
		
		btnNewPalma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnsVisor.close(true);
				onBtnPalmas();
				
			}
		});		
		
		btnFecha.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnsVisor.close(true);
				obtenerFechas();
				
			}
		});
		
		btnMapType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 1 = mapa normal, 4 = mapa hibrido
				if (mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
					mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
					btnsVisor.close(true);
				}else{
					mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					btnsVisor.close(true);
				}
			}
		});	
		
		drawLotes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every press draws the lot polygons again and reloads dataLotes, so earlier
				// polygons stay on the map.
				drawLotesDos();
			}
		});	
	}
	
	public void obtenerFechas(){
		// idTrabajador[0] selects the worker whose coordinate file is scanned for dates. A null
		// result or an empty date list shows an alert instead of the dialog.
		Track datosRegistros = Util.obtenerFechasArchivoCoordenadas(this, idTrabajador[0], false);
			
		if (datosRegistros != null && datosRegistros.getFechas().size() > 0) {
			crearDialogoEleccion(datosRegistros.getFechas());
		}else {
			Util.alert(this, "Error", "No hay registros de track");
		}
	}
	
	/**
	 * Opens the lot and disease dialog. Its accept button ends in agregarpalmasDos through
	 * onClick.
	 */
	public void onBtnPalmas(){
		 try {			
			 dialog = new Dialog(this);			
			 dialog.setContentView(R.layout.dialog_palmas_sig);
			 dialog.setTitle("Seleccionar Lote");
			 initModalAddPalmas(dialog);			
			 dialog.show();
		 } catch(Exception e){
			 e.getMessage();
		 }		
	}
	
	@Override
	public void onClick(View v) {
		try {
			// Each branch compares against fields from the latest palms dialog. An exception from
			// drawing, such as a non-numeric coordinate, is shown as a toast and then the dialog
			// stays open.
			if (v == btnAcepLot) {
				agregarpalmasDos();
				dialog.dismiss();
			}
			
			if (v == btnCancelLot) {
				// Resetting to "0" means a later accept without reselecting a lot queries with
				// "0".
				lotIdmdl="0";
				dialog.dismiss();
			}
			
			if (v == cbMarcar) {
				if (cbMarcar.isChecked()) {
					spinnerEnfermedades.setVisibility(View.VISIBLE);
				} else {
					spinnerEnfermedades.setVisibility(View.GONE);
				}
			}
			
			// The checkbox state only changes estado, which is read when accept is pressed.
			if (v == mostrarInactivas) {
				if(mostrarInactivas.isChecked()){
					estado = "0,1";
				}else{
					estado = "1";
				}
			}
		} catch (Exception e) {
			Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before setUpMap, because the map fragment is found in this
        // layout.
        setContentView(getLayoutId());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        setUpMap();
    }
	
	/**
	 * Called from the location callback on each fix. The first fix centres the camera once, and
	 * after a track date is accepted each fix removes and redraws that track.
	 */
	public void onLocationChanged(Location location) {
		LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
		if(posIni == false){
			posPantalla(location.getLatitude(), location.getLongitude());
			posIni = true;
		}
		if(eligio == true){
			if(polylineGlobal != null){
	    		polylineGlobal.remove();
			}
	    	dibujarTrack(fechaSelect);
	    }
	}
	
	/**
	 * Fills the lot dialog from GeoJSON feature properties and shows today's schedule for the
	 * feature's "id". The dialog is shown before its views are filled, which works because
	 * setContentView has already created them.
	 */
	public void onLoteClick(Feature feature){
		Dialog infoLoteDialog = new Dialog(this);
		infoLoteDialog.setContentView(R.layout.dialog_lotes_sig_individual);
		infoLoteDialog.setTitle("Información Lote " + feature.getProperty("Codigo"));
		infoLoteDialog.show();
		
		TextView pSiembra = (TextView) infoLoteDialog.findViewById(R.id.tvSiembra);
		TextView pcultivo = (TextView) infoLoteDialog.findViewById(R.id.tvCultivo);
		TextView pArea = (TextView) infoLoteDialog.findViewById(R.id.tvArea);
		TextView pPalmas = (TextView) infoLoteDialog.findViewById(R.id.tvPalmas);
		TextView pPPR = (TextView) infoLoteDialog.findViewById(R.id.tvPPR);
		
		pSiembra.setText(feature.getProperty("Siembra"));
		pcultivo.setText(feature.getProperty("Material"));//cultivo
		pArea.setText(feature.getProperty("Hectareas"));
		pPalmas.setText(feature.getProperty("Palm_Act"));
		pPPR.setText(feature.getProperty("PPR"));
		
		//info de programacion
		String date = Util.fechaActual();
		String lotes = Util.findProgramacionLoteFecha(this, feature.getProperty("id"), date.split(" ")[0]);
		TextView pProgramacion = (TextView) infoLoteDialog.findViewById(R.id.tvProgramacion);
		pProgramacion.setText(lotes);
	}

	@SuppressLint("SetTextI18n")
	public void onLoteDosClick(JSONObject lote) throws JSONException{
		Dialog infoLoteDialog = new Dialog(this);
		infoLoteDialog.setContentView(R.layout.dialog_lotes_sig_individual);
		infoLoteDialog.setTitle("Información Lote " + lote.get("Codigo"));

		TextView pSiembra = (TextView) infoLoteDialog.findViewById(R.id.tvSiembra);
		TextView pcultivo = (TextView) infoLoteDialog.findViewById(R.id.tvCultivo);
		TextView pArea = (TextView) infoLoteDialog.findViewById(R.id.tvArea);
		TextView pPalmas = (TextView) infoLoteDialog.findViewById(R.id.tvPalmas);
		TextView pPPR = (TextView) infoLoteDialog.findViewById(R.id.tvPPR);

		pSiembra.setText(lote.has("Siembra") ? (""+(lote.get("Siembra"))) : "Ninguno");
		pcultivo.setText(lote.has("Material") ? (""+(lote.get("Material"))) : "Ninguno");//cultivo
		pArea.setText(lote.has("Hectareas") ? (""+(lote.get("Hectareas"))) : "0");
		pPalmas.setText(lote.has("Palm_Act") ? (""+(lote.get("Palm_Act"))) : "0");
		pPPR.setText(lote.has("PPR") ? (""+(lote.get("PPR"))) : "0");
		
		// tipo de cultivo 4: potrero con animales
		if(("" + lote.get("tipocultivo")).equals("4")){
			LinearLayout llsiembra = (LinearLayout) infoLoteDialog.findViewById(R.id.llSiembra);
			llsiembra.setVisibility(View.GONE);
			LinearLayout llcultivo = (LinearLayout) infoLoteDialog.findViewById(R.id.llCultivo);
			llcultivo.setVisibility(View.GONE);
			// For this type, the palm count field is reused to show the number of tmg_animales
			// rows whose lotId is this lot's id.
			int animales = Util.obtenerCantRegistrosTabla(this, "tmg_animales", "lotId = " + lote.get("id"));
			TextView pPlantas = (TextView) infoLoteDialog.findViewById(R.id.tvl);
			pPlantas.setText("Animales:");
			pPalmas.setText("" + animales);
			TextView tvFincaPotrero = (TextView) infoLoteDialog.findViewById(R.id.tvFincaPotrero);
			tvFincaPotrero.setText(lote.has("plantacion") ? ("Finca: " + lote.get("plantacion")) : "");
			tvFincaPotrero.setVisibility(View.VISIBLE);
			infoLoteDialog.setTitle("Información Potrero " + lote.get("Codigo"));
		}

		//info de programacion
		String date = Util.fechaActual();
		String lotes = Util.findProgramacionLoteFecha(this, lote.get("id")+"", date.split(" ")[0]);
		TextView pProgramacion = (TextView) infoLoteDialog.findViewById(R.id.tvProgramacion);
		LinearLayout llProg = (LinearLayout) infoLoteDialog.findViewById(R.id.llpprogramacion);
		// The schedule section is hidden when there is no schedule for today, instead of showing
		// an empty text.
		if(!lotes.equals("")){
			pProgramacion.setText(lotes);
		}else{
			pProgramacion.setVisibility(View.GONE);
			llProg.setVisibility(View.GONE);
		}

		infoLoteDialog.show();
	}
	
	@SuppressLint("MissingPermission")
	@Override
	public void onMapReady(GoogleMap map) {
		// onResume calls getMapAsync again, so without this guard a second callback would start
		// another location request and wire the menu again.
		if (mMap != null) {
			return;
		}
		mMap = map;
		// Started before idTrabajador is loaded. This is harmless because fixes only use
		// idTrabajador after a track date is chosen, which needs the menu set up just below.
		startLocationUpdates();
		idTrabajador = Util.recuperarDatosUsuario(this);
		menuFlotante();
		initUiSeting();
		// The my-location layer is enabled only when fine location is already granted. This method
		// never requests the permission.
		if (checkPermissions()) {
		    mMap.setMyLocationEnabled(true);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		    case android.R.id.home:
		    	if (mFusedLocationClient != null) {
		            // Stops location updates before the activity finishes. The result is
		            // RESULT_CANCELED with an empty intent.
		            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
		        }
			    Intent resultIntent = new Intent();
			    setResult(Activity.RESULT_CANCELED, resultIntent);
			    finish();
		      return true;
		    default:
		      return super.onOptionsItemSelected(menuItem);
		  }
	}
	
	/**
	 * Palm dialog for GeoJSON features. A censo of "0" hides the disease section; any other value
	 * loads the palm's censos by the code built from lot, line and palm.
	 */
	public void onPalmaClick(Feature feature){
		String idLote = feature.getProperty("lotId");
		String numLinea = feature.getProperty("Linea");
		String numPlanta = feature.getProperty("Palma");
		
		Dialog infoPalmaDialog = new Dialog(this);
		infoPalmaDialog.setContentView(R.layout.dialog_palmas_sig_individual_dos);
		infoPalmaDialog.setTitle("Detalles");
		infoPalmaDialog.show();
		LinearLayout lEnf = (LinearLayout) infoPalmaDialog.findViewById(R.id.lEnf);
		TextView lote = ((TextView) infoPalmaDialog.findViewById(R.id.tvNumLote));
		lote.setText(feature.getProperty("Lote")+"");
		
		TextView linea = ((TextView) infoPalmaDialog.findViewById(R.id.tvNumLinea));
		linea.setText(numLinea);
		
		TextView palma = ((TextView) infoPalmaDialog.findViewById(R.id.tvNumPalma));
		palma.setText(numPlanta);
		
		String cadena = "";
		if(!feature.getProperty("Censo").equals("0")){
			cadena = Util.findCensosPalma(this, Util.codCatastralPalma(idLote, numLinea, numPlanta));
			System.out.println("Cad "+cadena);
		}else{
			lEnf.setVisibility(lEnf.GONE);
		}
		
		TextView cadenaf = ((TextView) infoPalmaDialog.findViewById(R.id.tvCantidadEnf));
		cadenaf.setText(cadena);
	}
	
	@SuppressLint("SetTextI18n")
	public void onPalmaDosClick(JSONObject palma) throws JSONException{
		String cadena = "";
		String idLote = palma.get("lotId") + "";
		String numLinea = palma.get("Linea") + "";
		String numPlanta = palma.get("Palma") + "";
		
		Dialog infoPalmaDialog = new Dialog(this);
		infoPalmaDialog.setContentView(R.layout.dialog_palmas_sig_individual_dos);
		infoPalmaDialog.setTitle("Detalles");
		infoPalmaDialog.show();
		LinearLayout lEnf = (LinearLayout) infoPalmaDialog.findViewById(R.id.lEnf);
		TextView lote = ((TextView) infoPalmaDialog.findViewById(R.id.tvNumLote));
		lote.setText(palma.get("Lote")+"");
		
		TextView linea = ((TextView) infoPalmaDialog.findViewById(R.id.tvNumLinea));
		linea.setText(numLinea);
		
		TextView palmat = ((TextView) infoPalmaDialog.findViewById(R.id.tvNumPalma));
		palmat.setText(numPlanta);

		if(!palma.get("Censo").equals("0")){
			cadena = Util.findCensosPalma(this, Util.codCatastralPalma(idLote, numLinea, numPlanta));
			System.out.println("Cad "+cadena);
		}else{
			lEnf.setVisibility(lEnf.GONE);
		}

		TextView cadenaf = ((TextView) infoPalmaDialog.findViewById(R.id.tvCantidadEnf));
		cadenaf.setText(cadena);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    // Requests the map again on each resume. The mMap check in onMapReady makes the repeat a
	    // no-op.
	    setUpMap();
	}

	@Override
	protected void onDestroy() {
	    // mLocationCallback is null until onMapReady has started updates, so both are checked
	    // before removing them.
	    if (mFusedLocationClient != null && mLocationCallback != null) {
	        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
	    }
	    super.onDestroy();
	}
	
	/**
	 * Centres the camera on the given point with a fixed zoom. Used once, on the first location
	 * fix.
	 */
	public void posPantalla(Double lat, Double lon){
		LatLng currentLatLng = new LatLng(lat, lon);  
		CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
				.target(currentLatLng)
			    // Sets the center of the map to currentLatLng
			    .zoom(2800) // Sets the zoom
			    .build()); // Creates a CameraPosition from the builder         
		mMap.animateCamera(cameraUpdate);
	}
	
	@SuppressLint({"MissingPermission", "RestrictedApi"})
	protected void startLocationUpdates() {
		// High-accuracy updates use the interval fields. The settings check is sent but its result
		// is not read here.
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
				// The last fix is stored for the GPS button and then passed to onLocationChanged.
				location = locationResult.getLastLocation();
				onLocationChanged(locationResult.getLastLocation());
			}
		};

		// Looper.myLooper() is the looper of the thread running onMapReady, the main thread, so
		// callbacks can touch the map directly.
		mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
	}

	/**
	 * Draws the polygon for dataLotes entry pos with a blue border and pos as its tag for click
	 * lookup. It fills it green when the lot has a schedule for today's date.
	 */
	public void trazarPoligonoConInfo(ArrayList<LatLng> lista, int pos) throws JSONException {
		JSONObject lote = dataLotes.getJSONObject(pos);
		PolygonOptions polygonOptions = new PolygonOptions();
		for (int i=0; i<lista.size(); i++) {
			polygonOptions.add(lista.get(i));
		}
		Polygon plineas = mMap.addPolygon(polygonOptions);
		plineas.setStrokeColor(ContextCompat.getColor(this, R.color.azul_borde));
		plineas.setStrokeWidth(6);
		plineas.setTag(pos+"");
		plineas.setClickable(true);

		String date = Util.fechaActual();
		String lotes = Util.findProgramacionLoteFecha(this, lote.get("id")+"", date.split(" ")[0]);
		if(lotes.length() > 0){
			plineas.setFillColor(Color.GREEN);
		}
	}
	
	/**
	 * Stores the new polyline in polylineGlobal so the next redraw in onLocationChanged or the
	 * date dialog can remove it first.
	 */
	public void trazarPolyline(ArrayList<LatLng> sequence){
		PolylineOptions polylineOptions = new PolylineOptions();
		System.out.println("Tamanio "+sequence.size());
	    for (int z = 0 ; z < sequence.size(); z++) {
	    	System.out.println("Dibuja "+sequence.get(z));
	        polylineOptions.add(sequence.get(z));
	    }
	    System.out.println("Acabo");
		polylineOptions.width(5).color(Color.BLACK);

		polylineGlobal = mMap.addPolyline(polylineOptions);
	}	
}
