/*
 * Records the GPS position of single palms within a lot and lists the records saved. The Registro
 * tab holds a lot spinner, line and palm fields filled through a numeric keypad activity, and
 * latitude and longitude fields that a GPS listener keeps overwriting; guardarCLick inserts these
 * values into CoordenadasPalmas. The Consulta tab reloads the rows of the chosen lot each time it
 * opens, and a long press deletes one row by its _id. The lot id picked in the spinner and the
 * altitude of the last fix are fields shared by saving and listing.
 */
package siam.sigaind.com.siiam.General;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Menu.MenuConsultas;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class LevantamientoPalmas extends Activity {

    EditText latitudEditText;
    EditText longitudEditText;
    /**
     * Holds 0 until the spinner reports a selection; onNothingSelected sets it to null.
     */
    String lotId = "0";
    /**
     * Altitude of the last fix as text; this code puts it in no view, it is only stored with the
     * record.
     */
    String alti = "0";

    LocationManager locationManager;
    LocationListener locationListener;

    ItemCompraAdapter adapter;
    ArrayList<ItemCompra> itemsCompra;

    public LevantamientoPalmas() {
        itemsCompra = new ArrayList<ItemCompra>();

    }

    public void SalirMenuClick(View v) {
        Intent myIntent = new Intent();
        myIntent.setClass(LevantamientoPalmas.this, MenuConsultas.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Rebuilds the list and a new adapter from the database on every call, so rows saved since the
     * last visit show up.
     */
    public void actualizarInformeProgramacion() {
        Log.i("Seguimiento", "ENTRAMOS A LA FUNCION PARA CARGAR LOS DATOS");
        final Context activity = this;


        ListView miPrimerListView = (ListView)findViewById(R.id.informeView);
        itemsCompra = obtenerListaLabores();
        //CREAMOS EL OBJETO ADAPTER
        adapter = new ItemCompraAdapter(this, itemsCompra);
        //CARGAMOS DATOS EN EL LISTVIEW
        miPrimerListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        miPrimerListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int pos, long id) {

                String nombre = ((ItemCompra)arg0.getItemAtPosition(pos)).getNombre();
                String registro=((ItemCompra)arg0.getItemAtPosition(pos)).getIdentificador();


                // Deletes by the row's _id, kept as the item identifier; the item leaves the
                // in-memory list only on success, so list and table stay in step. Returning true
                // consumes the long press.
                if (BBDD.EliminarRegistro(activity, "CoordenadasPalmas", "_id", registro, "_id")) {
                    itemsCompra.remove(pos);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: " , Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Este registro no se puede eliminar ", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

    }

    public void cargarListas() {

        //Variables Lotes
        Spinner loteSpiner = (Spinner) findViewById(R.id.listaLotesLevantamiento);
        // The cursor-backed spinner lists lots whose idTabla is above 0.
        Util.rellenarSpinner2(loteSpiner, "Lotes", "idTabla", "lotCodigo",
                LevantamientoPalmas.this, "idTabla > 0", null);

        loteSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Column 0 of the selected cursor row becomes the lot id that saving and listing
                // use.
                lotId = ((Cursor) parentView.getItemAtPosition(position)).getString(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                lotId = null;
            }

        });

    }

    public void crearTabs() {
        Resources res = getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);

        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Registro", res.getDrawable(R.drawable.tab_pulsado));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Consulta", res.getDrawable(R.drawable.tab_no_pulsado));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Opening Consulta reloads the rows so records just saved on Registro appear.
                if (tabId == "mitab2") {
                    actualizarInformeProgramacion();
                }
            }
        });

    }

    public void guardarCLick(View view) {
        Log.i("Seguimiento", "Iniciaremos la función para guardar las coordenadas");
        EditText linea = (EditText) findViewById(R.id.txtLinea);
        EditText palma = (EditText) findViewById(R.id.txtNPalma);


        ArrayList<String> coordenadasPalmas = new ArrayList<String>();

        // Only line and palm are checked; a save before the first fix stores the empty position
        // fields as empty strings in x and y.
        if (linea.getText().toString().length() > 0 && palma.getText().toString().length() > 0) {
            Log.i("Seguimiento", "El codigo del lote es: " + lotId);
            String codigoCatasatral = Util.codCatastralPalma(lotId, linea.getText().toString(), palma.getText().toString());

           // palId is always 0 and tipo 1; whether an existing row is replaced instead of a new
           // one added depends on the table's unique constraints. x takes longitude and y
           // latitude, matching the list labels.
           String sqlCoordenadasPalmas = "INSERT OR REPLACE INTO CoordenadasPalmas" +
                    "(palId, lotId, linea, palma, a11010601, x, y, h, tipo ) VALUES " +
                    " (0, ?, ?, ?, ?, ?, ?, ?, 1)";
            Object[] valoresCoordenadas = new Object[]{
                    valorNumerico(lotId),
                    valorNumerico(linea.getText().toString()),
                    valorNumerico(palma.getText().toString()),
                    codigoCatasatral,
                    longitudEditText.getText().toString(),
                    latitudEditText.getText().toString(),
                    alti
            };
            Log.i("Dialogos", "SQL: " + sqlCoordenadasPalmas);
            Log.i("Dialogos", "LLamaremos la funcion para insertar");
            // closeDatabase runs in finally, so the connection is released even when execSQL
            // throws.
            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            try {
                db.execSQL(sqlCoordenadasPalmas, valoresCoordenadas);
            } finally {
                BBDD.DatabaseManager.getInstance().closeDatabase();
            }
            coordenadasPalmas.clear();
            // Only the line field is cleared; the palm number stays for the next entry.
            linea.setText("");

            Log.i("Dialogos", "INSERCION EXITOSA");
            Toast.makeText(getApplicationContext(), "Se inserto con exito el registro", Toast.LENGTH_SHORT).show();

        }else {
            Toast.makeText(getApplicationContext(), "Digite linea y palmas por favor", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns text into the narrowest number it parses as, so SQLite binds an integer or real
     * instead of text: " 12 " gives Long 12, 3.5 gives Double 3.5, A1 stays the string A1. Null
     * passes through and binds as NULL.
     */
    private static Object valorNumerico(String texto) {
        if (texto == null) {
            return null;
        }
        try {
            return Long.valueOf(texto.trim());
        } catch (NumberFormatException e) {
            try {
                return Double.valueOf(texto.trim());
            } catch (NumberFormatException e2) {
                return texto;
            }
        }
    }

    public ArrayList<ItemCompra> obtenerListaLabores() {

        Button borrarRegistroBtn  = (Button) findViewById(R.id.btnEliminarRegistroPalma);
        Util.recuperarIdTrabajador(LevantamientoPalmas.this);

        ArrayList<ItemCompra> itemsLabores = new ArrayList<ItemCompra>();
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        Log.i("Seguimiento", "Se realizara la consulta.");
        String sql = "SELECT _id, lotId, linea, palma, a11010601, x, y,  tipo  " +
                 "FROM CoordenadasPalmas AS C   ";

        sql += " WHERE (C.lotId= " + lotId + ") ORDER BY C.linea, C.palma asc ";

        Log.i("Seguimiento", "CONSULTA: " + sql);


        Cursor c = db.rawQuery(sql, null);
        int i = 0;

        if (c.moveToFirst()) {
            do {
                // i is the 1-based position shown in each item; column 0 (_id) becomes the
                // identifier used by the long-press delete, and columns 6 and 5 fill the latitude
                // and longitude labels.
                i++;
                itemsLabores.add(new ItemCompra(i, "Linea: " + c.getString(2) +
                        " | Palma: " + c.getString(3), "Lat: " + c.getString(6) + " | Lon: " + c.getString(5), c.getString(0), ""));

            } while (c.moveToNext());
        }
        Log.v("Seguimiento", "Valor de i: " + String.valueOf(i));
        c.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return itemsLabores;
    }

    /**
     * Both keypad launches use request code 10 and pass the target view id, so onActivityResult
     * knows which field to fill; they differ only in that id and the flotante flag.
     */
    public void tecladoLineaCick(View view) {

        Intent intent=new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.txtLinea);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);


    }
    public void tecladoPalmaCick(View view) {

        Intent intent=new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.txtNPalma);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", true);
        startActivityForResult(intent,10);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            if (resultCode ==RESULT_OK) {
                // interpreto lo que nos retorna el otro activity

                int idCampo = data.getExtras().get("idCampo").hashCode();
                Log.i("Seguimiento","El campo del valor es: " + idCampo);
                TextView editText = (TextView) findViewById(idCampo);
                editText.setText(data.getExtras().get("texto").toString());

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levantamientopalmas);

        crearTabs();

        cargarListas();
        latitudEditText = (EditText) findViewById(R.id.latitud1);
        longitudEditText = (EditText)findViewById(R.id.longitud1);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationListener = new MyLocationListener();

        // Zero time and distance thresholds ask for every GPS fix; the listener writes each one
        // straight into the two fields.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationListener);

        // The fields start empty and stay so until the first fix.
        latitudEditText.setText("");
        longitudEditText.setText("");

    }

    @Override
    protected void onDestroy() {
        // Removing the listener before super stops GPS callbacks from writing into the views of a
        // destroyed activity.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    /**
     * Updates were requested from onCreate without a looper, so callbacks run on the main thread
     * and may set the EditTexts directly.
     */
    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location loc) {
            loc.getLatitude();

            loc.getLongitude();


            latitudEditText.setText(Double.toString(loc.getLatitude()));
            longitudEditText.setText(Double.toString(loc.getLongitude()));
            // Altitude is only kept as text for the next save and overwritten on each fix.
            alti = Double.toString(loc.getAltitude());

        }

        @Override
        public void onProviderDisabled(String provider) {
            // The status is only shown; the fields keep the last fix until a new one arrives.
            Toast.makeText(getApplicationContext(), "GPS Desactivado", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onProviderEnabled(String provider) {
            Toast.makeText(getApplicationContext(), "GPS Activado", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

    }

}
