/*
 * Shows a map of the user's lots and lets the user pick a palm, which is returned to the calling
 * activity. onCreate requests the map, and onMapReady then sets the UI options, starts fused
 * location updates, draws lot polygons and checks GPS. Each fix moves the camera, and the first
 * fix with a nonzero latitude loads nearby palm markers and line polylines once. Tapping a marker
 * opens a confirm dialog whose accept button stores the palm as JSON under palmaSeleccionada and
 * finishes with RESULT_OK; the home item clears that key and finishes with RESULT_CANCELED.
 */
package siam.sigaind.com.siiam;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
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
import com.google.maps.android.data.geojson.GeoJsonPoint;
import com.google.maps.android.data.geojson.GeoJsonPointStyle;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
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


import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.DatabaseHandler.PoligonosLotesDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;

public class Activity_Mapa extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

	private GoogleMap mapa;
	private Location location;
	SharedPreferences mPrefs;
	SharedPreferences.Editor prefsEditor;

	private Gson gson;
	/**
	 * dataLotes is indexed by polygon position in drawLotes and trazarPoligonoConInfo; dataPalmas
	 * is indexed by the marker snippet, so its order must match the pos values written in
	 * agregarpalmasDos.
	 */
	private JSONArray dataLotes,dataPalmas;

	private String lotId, lotNombre,modulo;
	private int[] permisos2, idTrabajador;
	private ImageButton imgRefreshLocation;
	private TextView txtNombreLote;
	private ArrayList<Palma> listadoPalmas;
	private LocationManager locationManager = null;

	// Constantes
	private static final int  GPSACT = 2;
	/**
	 * Set after the first usable fix, so palms and lines are loaded only once per activity.
	 */
	private boolean posIni=false;

	/**
	 * Both values are milliseconds given to the LocationRequest: updates are asked for every 3 s
	 * but may arrive as often as every 2 s.
	 */
	private long UPDATE_INTERVAL = 3000;
	private long FASTEST_INTERVAL =2000; /* 2 sec */

	/**
	 * Zoom gestures and zoom controls are off, so zoom only changes through the camera positions
	 * built in posPantalla and by the position button.
	 */
	private void initUiSeting() {
		mapa.getUiSettings().setZoomControlsEnabled(false);
		mapa.getUiSettings().setZoomGesturesEnabled(false);
		mapa.getUiSettings().setMyLocationButtonEnabled(false);
		mapa.getUiSettings().setMapToolbarEnabled(true);
		mapa.getUiSettings().setCompassEnabled(true);
	}

	private FusedLocationProviderClient mFusedLocationClient;
	private LocationRequest mLocationRequest;
	private LocationCallback mLocationCallback;

	/**
	 * Last usable fix, set in onLocationChanged and passed to the Util palm and line queries.
	 */
	private double lati,lon;
	Context ctx;

	private GeoJsonLayer layer;
	/**
	 * Tilt mode: true means a tilted camera that follows the bearing, false a flat view; the
	 * position button toggles it and posPantalla reads it.
	 */
	private boolean presiono=false;
	private Marker markerUsuario;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_map);
		//se reciben los permisos del usuario sobre las acciones del modulo
		permisos2 = Util.validaraPermisosUsuarioModulo(this, "130", (idTrabajador=Util.recuperarDatosUsuario(this))[2]);
		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

		// The map arrives asynchronously in onMapReady, which is where drawing and location
		// updates start.
		setUpMap();

		try {
			mPrefs = getSharedPreferences("Siam", Context.MODE_PRIVATE);
			prefsEditor = mPrefs.edit();
			gson = new Gson();
			ctx = this;
			listadoPalmas = new ArrayList<Palma>();
			//obtener los datos del lote desde activity anterior
			obtenerDatosActivitiyAnterior();
			imgRefreshLocation = (ImageButton) findViewById(R.id.imgRefreshLocation);
			imgRefreshLocation.setOnClickListener(this);
			txtNombreLote = (TextView) findViewById(R.id.txtNombreLote);
			// If the intent carries no lotNombre, equals throws, the catch swallows it and the
			// label stays unset; menuFlotante still runs because it sits after the try.
			if (!lotNombre.equals("")) {
				txtNombreLote.setText("LOTE: " + lotNombre);
			}
		} catch (Exception ex) {
			ex.getMessage();
		}

		menuFlotante();

	}

	@Override
	protected void onDestroy() {
		// mLocationCallback is only set once onMapReady has started updates, so an activity closed
		// before the map loaded skips the removal.
		if (mFusedLocationClient != null && mLocationCallback != null) {
			mFusedLocationClient.removeLocationUpdates(mLocationCallback);
		}
		super.onDestroy();
	}

	/*
	* Se ignora la tecla atras.
	* */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}


	public void menuFlotante(){
		FloatingActionMenu menuFlotante = (FloatingActionMenu) findViewById(R.id.btnsMapas);
		FloatingActionButton btnTipos = (FloatingActionButton) findViewById(R.id.itemTipoMapa);
		FloatingActionButton btnGuardarCoord = (FloatingActionButton) findViewById(R.id.itemGuardar3r);
		FloatingActionButton btnGuardarArea = (FloatingActionButton) findViewById(R.id.itemGuardarArea);
		FloatingActionButton btnPosicion = (FloatingActionButton) findViewById(R.id.btnPosicion);


		btnPosicion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The menu closes even when there is no fix yet; without a fix the camera is left
				// alone.
				menuFlotante.close(true);
				if (location == null) {
					return;
				}
				LatLng nuevaPos = new LatLng(location.getLatitude(), location.getLongitude());
				CameraPosition currentPlace;
				// Alternates between two camera settings that differ only in the tilt() value (90 or
				// 0); presiono keeps the choice for posPantalla.
				if(!presiono){
					 currentPlace = new CameraPosition.Builder()
							.target(nuevaPos).zoom(90)
							.bearing(0)
							.tilt(90)
							.build();
					presiono=true;
				}else{
					currentPlace = new CameraPosition.Builder()
							.target(nuevaPos).zoom(90)
							.bearing(0)
							.tilt(0)
							.build();
					presiono=false;
				}

				mapa.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace),  null);

			}
		});

		// The two save buttons are hidden, leaving only the map type and position actions.
		btnGuardarCoord.setVisibility(View.GONE);

		btnGuardarArea.setVisibility(View.GONE);

		btnTipos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The normal map switches to satellite, and any other type switches to normal; the menu
				// is closed the same way on both paths.
				if(mapa.getMapType()==GoogleMap.MAP_TYPE_NORMAL){
					mapa.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

					menuFlotante.close(true);
				}else{
					mapa.setMapType(GoogleMap.MAP_TYPE_NORMAL);
					menuFlotante.close(true);
				}
			}
		});



	}

	/**
	 * Builds the follow camera for a fix: in tilt mode it uses the device bearing and tilt 90,
	 * otherwise tilt 0 with the default bearing of 0. onLocationChanged calls it on every usable
	 * fix.
	 */
	public void posPantalla(Double Lat, Double Lon, float ang){
		CameraPosition currentPlace;
		LatLng punto= new LatLng(Lat, Lon);

		if(presiono){
			currentPlace = new CameraPosition.Builder()
					.target(punto).zoom(90)
					.bearing(ang)
					.tilt(90)
					.build();
		}else{
			currentPlace = new CameraPosition.Builder()
					.target(punto).zoom(90)
					.tilt(0)
					.build();
		}


		mapa.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace),  null);


	}



	private boolean checkPermissions() {
		int permissionState = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);
		return permissionState == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	@SuppressLint("MissingPermission")
	public void onMapReady(GoogleMap map) {
		try {
			// Only the first map delivered is used, so UI setup, location updates and lot drawing
			// never run twice.
			if (mapa != null) {
				return;
			}
			mapa = map;
			initUiSeting();

			// mapa is assigned before updates start because each fix calls posPantalla, which
			// animates mapa's camera; onMapReady runs on the main thread, so Looper.myLooper() in
			// startLocationUpdates delivers the fixes there as well.
			startLocationUpdates();

			//Dibuja los lotes del usuario en el mapa.
			drawLotes();
			// Only warns with a toast when the GPS provider is off; the location updates requested
			// above stay in place.
			validarGPS();
			//Valida si existe el permiso de GPS
			if (checkPermissions()) {
				// The my-location layer is enabled only when fine location permission is granted.
				map.setMyLocationEnabled(true);
			}

		}catch (Exception ex){
			ex.getMessage();
		}
	}


	/*
     * Obtiene los datos enviados desde el Activity anterior
     */
	public void obtenerDatosActivitiyAnterior() {
		Intent intent = getIntent();
		// An extra missing from the intent leaves its field null.
		lotId = intent.getStringExtra("lotId");
		lotNombre = intent.getStringExtra("lotNombre");
		modulo = intent.getStringExtra("modulo");
	}


	/*
	 * Valida que el GPS este activo
	 * */
	public void validarGPS() {
		try {
			locationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);
			if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				// No tiene el GPS en ON o prendido
				Toast.makeText(getApplicationContext(), "No tiene el GPS activo",Toast.LENGTH_LONG).show();

			}
		}catch (Exception ex) {
			ex.getMessage();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				//se limpian los datos guardados en shared preferences de la palma seleccionada
				Util.limpiarDatosSharedPrefences(ctx,"palmaSeleccionada");
				// Updates are stopped before finishing so no further fix animates the camera of
				// the closing activity.
				if(mFusedLocationClient!=null){
					mFusedLocationClient.removeLocationUpdates(mLocationCallback);
				}
				Intent data = new Intent();
				// RESULT_CANCELED tells the caller no palm was chosen; the intent carries no
				// extras.
				setResult(RESULT_CANCELED, data);
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	//we initialize the map:
	private void setUpMap() {
		SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
	}

	public void marcarPuntoConInfo(JSONObject infoPunto, int pos)throws JSONException {


		// The values are concatenated with an empty string first, so parsing works whether the
		// JSON holds them as strings or as numbers.
		LatLng local=new LatLng(Double.parseDouble("" + infoPunto.get("Latitud")), Double.parseDouble("" + infoPunto.get("Longitud")));

		// The snippet stores the palm's index, which the marker click listener in agregarpalmasDos
		// parses back to look up dataPalmas.
		Marker marker= mapa.addMarker(new MarkerOptions()
				.position(local)
				.title(infoPunto.get("Lote")+". Linea: " + infoPunto.get("Linea") + "- Palma" + infoPunto.get("Palma"))
				.snippet(""+pos));

		// Any Censo value other than the string "0" gets the census icon; "0" gets the plain palm
		// icon.
		if(!infoPunto.get("Censo").equals("0")){
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palma_censo));
		}else{
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palma));
		}

	}

	public void setPolygonData() {
		try {
			// Only the first stored row is used; an empty result leaves layer unset and nothing is
			// drawn.
			ArrayList<PoligonosLotes> data = PoligonosLotesDatabaseHandler.getCapaString(1);
			if (data.size() > 0) {
				//Si existe informacion en la base de datos se genera el objeto JSON con dicha informacion
				JSONObject jsonLayerData = new JSONObject(data.get(0).getJsonConfiguracion());
				layer = new GeoJsonLayer(mapa, jsonLayerData);

				//Una vez que el objeto poligono se ha asignado correctamente se prodece a establecer la apariencia de los poligonos en el mapa
				addGeoJsonLayerToMap();
			}
		} catch (JSONException e) {
			//Manejo de errores para arhivos JSON
			Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
		}

	}

	private void addGeoJsonLayerToMap() {
		// layer must already be built by setPolygonData; features added by addLineas and
		// agregarpalmas go onto this same layer.
		layer.addLayerToMap();

		layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
			@Override
			public void onFeatureClick(Feature palma) {
				// Only point features created with id "Palmas" open the dialog, so taps on line
				// features with id "Lineas" are ignored.
				if (palma.getId().equals("Palmas")) {
					mostrarModalReporte(palma);
				}
			}
		});


	}

	public void mostrarModalReporte(Feature palmaData) {
		try {

			final Palma palmaSeleccionada = new Palma();
			// The property keys match the ones agregarpalmas stores, so each value arrives as the
			// string put there.
			palmaSeleccionada.setLinea(palmaData.getProperty("Linea"));
			palmaSeleccionada.setLote(palmaData.getProperty("lotId"));
			palmaSeleccionada.setNombrePalma(palmaData.getProperty("Palma"));
			palmaSeleccionada.setNombreLote(palmaData.getProperty("Lote"));


			// Accept stores and returns the palm; cancel does nothing itself, and the dialog still
			// closes because AlertDialog buttons dismiss it after running their listener.
			verAlerta(this, "Seleccionó la palma " + palmaSeleccionada.getNombrePalma() + " de la linea " + palmaSeleccionada.getLinea() + " del lote " + palmaSeleccionada.getNombreLote(),
					"Palma Seleccionada", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// The Gson JSON is saved under palmaSeleccionada before returning, and
							// the home action clears that same key.
							String palmaJsonString = gson.toJson(palmaSeleccionada);
							Util.guardarDatosSharedPreferences(ctx, "palmaSeleccionada", palmaJsonString);
							regresarActivityAnterior(palmaSeleccionada);
						}

					}, "Aceptar", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}

					}, "Cancelar");

		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	@SuppressLint("SetTextI18n")
	public void onPalmaClick(JSONObject palmaData) {
		try {

			final Palma palmaSeleccionada = new Palma();
			palmaSeleccionada.setLinea("" + palmaData.get("Linea"));
			palmaSeleccionada.setLote("" + palmaData.get("lotId"));
			palmaSeleccionada.setNombrePalma("" + palmaData.get("Palma"));
			palmaSeleccionada.setNombreLote("" + palmaData.get("Lote"));



			verAlerta(this, "Seleccionó la palma " + palmaSeleccionada.getNombrePalma() + " de la linea " + palmaSeleccionada.getLinea() + " del lote " + palmaSeleccionada.getNombreLote(),
					"Palma Seleccionada", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							String palmaJsonString = gson.toJson(palmaSeleccionada);

							Util.guardarDatosSharedPreferences(ctx, "palmaSeleccionada", palmaJsonString);
							regresarActivityAnterior(palmaSeleccionada);
						}

					}, "Aceptar", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}

					}, "Cancelar");

		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	/**
	 * Sends the lot id, lot name, line and palm name back as extras; RESULT_OK is set before
	 * finish so the caller receives them.
	 */
	public void regresarActivityAnterior(Palma palma) {
		Intent intent = new Intent();
		intent.putExtra("lotId", palma.getLote());
		intent.putExtra("lotNombre", palma.getNombreLote());
		intent.putExtra("linea", palma.getLinea());
		intent.putExtra("palma", palma.getNombrePalma());
		if(mFusedLocationClient!=null){
			mFusedLocationClient.removeLocationUpdates(mLocationCallback);
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * A null listener for either button is replaced by one that only dismisses, so both buttons
	 * are always added with their labels.
	 */
	public static void verAlerta(final Context context, String mensaje, String titulo, final DialogInterface.OnClickListener navegarBtnConfirmar, String msjBtnConfirmar, final DialogInterface.OnClickListener navegarBtnCancelar, String msjBtnCancelar) {
		try {
			// The dialog is built not cancelable, so only its two buttons close it.
			AlertDialog dialog = getObjAlerta(context, titulo, mensaje,false);
			if (navegarBtnConfirmar != null) {
				dialog.setButton(DialogInterface.BUTTON_POSITIVE, msjBtnConfirmar, navegarBtnConfirmar);
			} else {
				setCustomListener(dialog, msjBtnConfirmar, DialogInterface.BUTTON_POSITIVE);
			}
			if (navegarBtnCancelar != null) {
				dialog.setButton(DialogInterface.BUTTON_NEGATIVE, msjBtnCancelar, navegarBtnCancelar);
			} else {
				setCustomListener(dialog, msjBtnCancelar, DialogInterface.BUTTON_NEGATIVE);
			}
			dialog.show();
		} catch (Exception ex) {
			ex.getMessage();
		}


	}

	/**
	 * cancelable goes to setCancelable. Returns null if building fails, and the caller's setButton
	 * then throws inside its own catch.
	 */
	public static AlertDialog getObjAlerta(Context context, String titulo, String mensaje,boolean cancelable) {
		AlertDialog objAlerta = null;
		try {
			objAlerta = new AlertDialog.Builder(context)
					.setTitle(titulo)
					.setMessage(mensaje)
					.setCancelable(cancelable)
					.create();

		} catch (Exception ex) {
			ex.getMessage();
		}
		return objAlerta;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Replaces the given button with one that closes the dialog and does nothing else.
	 */
	public static void setCustomListener(AlertDialog dialogs, String title, int button) {

		dialogs.setButton(button, title, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
			}
			

		});
		

	}

	@Override
	public void onClick(View view) {

	}

	@SuppressLint({"MissingPermission", "RestrictedApi"})
	protected void startLocationUpdates() {
		// High accuracy priority with the two interval fields; the settings check is issued with
		// this same request.
		mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setInterval(UPDATE_INTERVAL);
		mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(mLocationRequest);
		LocationSettingsRequest locationSettingsRequest = builder.build();
		LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest);
		// The callback stores the newest fix in location, which the position button reads, before
		// passing it to onLocationChanged.
		mLocationCallback = new LocationCallback(){
			@Override
			public void onLocationResult(LocationResult result) {
				location = result.getLastLocation();
				onLocationChanged(result.getLastLocation());
			}
		};

		// Looper.myLooper() ties delivery to the looper of the calling thread.
		mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
				Looper.myLooper());

	}

	private void drawLotes() {
		try {
			// Each entry's coordenadas is read as "lon,lat;lon,lat;...": for "-73.1,4.5;-73.2,4.6"
			// the points become LatLng(4.5, -73.1) and LatLng(4.6, -73.2), since index 1 is taken
			// as latitude and index 0 as longitude.
			dataLotes = Util.coordenadasLotes(this);

			for (int i = 0; i < dataLotes.length(); i++) {
				JSONObject infoPoligono = dataLotes.getJSONObject(i);
				ArrayList<LatLng> listaPuntos = new ArrayList<LatLng>();
				// Entries whose coordenadas is the string "null" are skipped, but i still
				// advances, so the index passed on keeps matching dataLotes.
				if (!infoPoligono.get("coordenadas").equals("null")) {
					//se obtiene el poligono del lote
					String coordenadas = "" + infoPoligono.get("coordenadas");
					//se crea un aray de string separando las coordenadas por punto y coma
					String[] puntosPoligo = coordenadas.split(";");
					//se recorre el array y se divide cada punto por comas (longitud y latitud) para agregarlos como LatLng
					for (String puntoPoli : puntosPoligo) {
						String[] latLng = puntoPoli.split(",");
						listaPuntos.add(new LatLng(Double.parseDouble(latLng[1]), Double.parseDouble(latLng[0])));
					}
					//se envia al metodo que traza el poligono
					trazarPoligonoConInfo(listaPuntos, i);
				}
			}
	} catch (JSONException e) {
			// A JSONException ends the loop, so lots after the failing entry are not drawn.
			e.printStackTrace();
		}

	}
	public void trazarPoligonoConInfo(ArrayList<LatLng> puntosPoligono, int posPoli) throws JSONException{
		JSONObject infoPoligono = dataLotes.getJSONObject(posPoli);
		PolygonOptions polyOptions = new PolygonOptions();
		for(int i=0;i<puntosPoligono.size();i++){
			polyOptions.add(puntosPoligono.get(i));
		}
		// Each polygon gets a blue outline 6 wide and its dataLotes index as a string tag, and is
		// made clickable.
		Polygon polygon = mapa.addPolygon(polyOptions);
		polygon.setStrokeColor(getResources().getColor(R.color.blue_strong));
		polygon.setStrokeWidth(6);
		polygon.setTag(posPoli+"");
		polygon.setClickable(true);
		String fechaHoy = Util.fechaActual();

		// Lots with a schedule on today's date (the part of fechaActual before the first space)
		// get a different fill colour.
		if(Util.findProgramacionLoteFecha(this,""+infoPoligono.get("id"),fechaHoy.split(" ")[0]).length()>0){
			// 0xff00ff00 is opaque green in ARGB; lots with no schedule keep the default fill.
			polygon.setFillColor(0xff00ff00);
		}
	}

	/*Recibe la lista de lineas por lotes y genera un objeto Polyline de cada una para posteriormente ser agregado al mapa*/
	public void addLineasDos(){
		// Each map entry is one line of the lot, queried with the current lati, lon and the value
		// 20; its palms, in list order, become the vertices of one red polyline.
		Map<String, ArrayList<Palma>> map = Util.findLineasLote(this,lotId,lati,lon,20);
		for (Map.Entry<String,ArrayList<Palma>> entry : map.entrySet()) {
			System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
			ArrayList<Palma> listaPuntosLinea = entry.getValue();
			ArrayList<LatLng> listaPuntos = new ArrayList<LatLng>();
			for(int i=0; i<listaPuntosLinea.size(); i++) {
				listaPuntos.add(new LatLng(Double.parseDouble(listaPuntosLinea.get(i).getLatitud()), Double.parseDouble(listaPuntosLinea.get(i).getLongitud())));
			}
			trazarPolylineConInfo(listaPuntos);
		}

	}

	/*Recibe la lista de lineas por lotes y genera una linea GeoJSON de cada una para posteriormente ser agregada a la capa*/
	public void addLineas(){
		// GeoJSON version of addLineasDos: each line becomes a red feature 4 wide with id "Lineas"
		// and its key under Linea, added to layer, so layer must already exist.
		Map<String, ArrayList<Palma>> map = Util.findLineasLote(this,lotId,lati,lon,20);
		for (Map.Entry<String,ArrayList<Palma>> entry : map.entrySet()) {
			ArrayList<Palma> listaPuntosLinea = entry.getValue();
			ArrayList<LatLng> listaPuntos = new ArrayList<LatLng>();
			for(int i=0; i<listaPuntosLinea.size(); i++) {
				listaPuntos.add(new LatLng(Double.parseDouble(listaPuntosLinea.get(i).getLatitud()), Double.parseDouble(listaPuntosLinea.get(i).getLongitud())));
			}


			HashMap<String, String> palmaData = new HashMap<>();
			palmaData.put("Linea", entry.getKey());

			GeoJsonLineString lineString = new GeoJsonLineString(listaPuntos);
			GeoJsonFeature lineas = new GeoJsonFeature(lineString, "Lineas", palmaData,null);
			GeoJsonLineStringStyle lineStyle = new GeoJsonLineStringStyle();

			lineStyle.setColor(0xffff0000);
			lineStyle.setWidth(4f);

			lineas.setLineStringStyle(lineStyle);
			layer.addFeature(lineas);

		}
	}

	public void agregarpalmas(){

		// Builds one "Palmas" point feature per palm with the properties mostrarModalReporte reads
		// back, styled by Censo like the markers; layer must already be set.
		ArrayList<Palma> plamas = Util.findPalmasPorDistanciaAndLote(this,lotId,lati, lon,100);


		for(int i=0;i<plamas.size();i++){
			GeoJsonPoint point = new GeoJsonPoint(new LatLng(Double.parseDouble(plamas.get(i).getLatitud()), Double.parseDouble(plamas.get(i).getLongitud())));

			HashMap<String, String> palmaData = new HashMap<>();
			palmaData.put("Palma", plamas.get(i).getNombrePalma());
			palmaData.put("Linea", plamas.get(i).getLinea());
			palmaData.put("Lote", plamas.get(i).getNombreLote());
			palmaData.put("lotId", plamas.get(i).getLote());
			GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();

			if(!plamas.get(i).getCenso().equals("0")){
				pointStyle.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palma_censo));
			}else{

				pointStyle.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.palma));
			}

			GeoJsonFeature pointFeature = new GeoJsonFeature(point, "Palmas", palmaData,null);
			pointFeature.setPointStyle(pointStyle);


			layer.addFeature(pointFeature);

		}
	}

	public void agregarpalmasDos()throws JSONException{
		// dataPalmas is rebuilt on each call, and the i used for pos and for the snippet equals
		// the palm's index in it.
		dataPalmas = new JSONArray();
		ArrayList<Palma> plamas = Util.findPalmasPorDistanciaAndLote(this,lotId,lati, lon,100);
		for(int i=0;i<plamas.size();i++){

			JSONObject plamasJSON = new JSONObject();
			plamasJSON.put("pos", ""+i);
			plamasJSON.put("Lote", plamas.get(i).getNombreLote());
			plamasJSON.put("Linea", plamas.get(i).getLinea());
			plamasJSON.put("Palma", plamas.get(i).getNombrePalma());
			plamasJSON.put("Censo", plamas.get(i).getCenso());
			plamasJSON.put("lotId", plamas.get(i).getLote());
			plamasJSON.put("Latitud", plamas.get(i).getLatitud());
			plamasJSON.put("Longitud", plamas.get(i).getLongitud());
			plamasJSON.put("Titulo", plamas.get(i).getNombreLote() + ". Linea: " + plamas.get(i).getLinea() + "- Palma: " + plamas.get(i).getNombrePalma());
			plamasJSON.put("Censo", plamas.get(i).getCenso());



			dataPalmas.put(plamasJSON);
			marcarPuntoConInfo(plamasJSON, i);

		}

		// The listener replaces any earlier one; returning false keeps the map's default marker
		// behaviour of centering and showing the info window alongside the dialog.
		mapa.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener(){
			@Override
			public boolean onMarkerClick(Marker marker) {
				try {
					//obtiene el id del marker seleccionado para obtener la posicion donde se encuentra en la lista y poder obtener la información desde el JSON
					int posMarker = Integer.parseInt("" + marker.getSnippet());
					onPalmaClick(dataPalmas.getJSONObject(posMarker));

				}catch (JSONException ex) {
					ex.printStackTrace();
				}
				return false;
			}
		});
	}

	public void trazarPolylineConInfo(ArrayList<LatLng> puntosTrazado) {
		PolylineOptions polyOptions = new PolylineOptions();
		for (int i = 0; i < puntosTrazado.size(); i++) {
			polyOptions.add(puntosTrazado.get(i));
			System.out.println("> " + puntosTrazado.get(i));
		}
		polyOptions.width(4).color(0xffff0000);

		mapa.addPolyline(polyOptions);
	}

	public void onLocationChanged(Location location) {
		LatLng localizacion= new LatLng(location.getLatitude(), location.getLongitude());


		// A latitude of exactly 0.0 is treated as no fix and ignored, so lati, lon and the camera
		// keep their previous values.
		if(location.getLatitude() != 0.0)
		{
			lati=location.getLatitude();
			lon=location.getLongitude();

			// The camera follows every usable fix, so manual panning is undone by the next update.
			posPantalla(location.getLatitude(), location.getLongitude(),location.getBearing());

			// Palms and lines load only from the first usable fix and are not refreshed as the
			// user moves; posIni is set even if the palm load throws, which also skips the lines.
			if(!posIni){
				try {
					agregarpalmasDos();
					addLineasDos();
				}catch (JSONException e) {
					e.printStackTrace();
				}
				posIni=true;
			}


		}

	}


}
