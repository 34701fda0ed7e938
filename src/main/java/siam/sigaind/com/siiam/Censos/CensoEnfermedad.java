/*
 * Records disease census entries for palms in one lot and census round, and lists the entries
 * already stored in the local SQLite database. onCreate reads the lot and census from the intent
 * extras, looks up the lot's crop type, fills the disease spinner, builds a Census tab and a
 * Records tab, and loads the user's permission flags. onStart binds the GPS service; once it
 * connects, a timer copies its coordinates every 4 s into the lat and lon strings, which feed the
 * nearest-palm lookup and the saved record. Saving passes through guardarCensoClick's checks to an
 * INSERT. The Records tab rebuilds its table from the database and offers edit or soft delete on
 * long press.
 */
package siam.sigaind.com.siiam.Censos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreate;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;
import androidx.core.content.ContextCompat;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class CensoEnfermedad extends AppCompatActivity {
    /**
     * Service instance handed over by the binder in onServiceConnected; it stays null until the
     * binding completes, and Distance reads the live coordinates from it.
     */
    GPSTracker gpsDatos;
    /**
     * Static context, reassigned in onCreate, onStart and abrirRegistro; the Util spinner and
     * query helpers receive it.
     */
    protected static Context Ctx;
    private ImageButton btnPdf;
    TableLayout tablaPla;
    private Tabla tabla;
    /**
     * Id of the disease chosen in the main form or in the edit dialog. Both listeners write this
     * same field, and it feeds the state query, the duplicate check and the insert.
     */
    public String idEnf = null;
    /**
     * Cleared to null whenever a state list is reloaded, so a state belonging to the previous
     * disease is never saved; guardarCensoClick refuses to save while it is null or "0".
     */
    public String idEstado = null;
    ItemCompraAdapter adapter;
    ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    /**
     * File name of the photo being taken; it moves to nomFoto only when the camera returns
     * RESULT_OK, so a cancelled capture leaves the record without a photo.
     */
    private String nombreAuxiliar = "";
    private File image;
    public String nomFoto = "";
    public String idPlaga = null;
    /**
     * Full path handed to the camera app as its output file; onActivityResult reads it back to
     * display the captured image.
     */
    public String path;
    String hoja = "";
    private Context context = this;
    /**
     * Quantity written by the insert; it stays "0" unless the selected disease requires a count
     * (reqCanti).
     */
    private String cantidad = "0";
    /**
     * True when any listed record's disease requires a quantity; it decides whether the table and
     * the PDF get a CANTIDAD column.
     */
    private boolean censarCantidad = false;
    /**
     * Whether the disease currently selected requires a quantity. activarCampoCanti sets it;
     * insertarRegistro and validarDatosRepetidos read it.
     */
    private boolean reqCanti = false;
    /**
     * Lot picked in the edit dialog's autocomplete. While it is "0", actualizarRegistro leaves the
     * record's lotId untouched.
     */
    private String idLote = "0";
    /**
     * Instantiated only so that its class can name the service in the bind intent.
     */
    private GPSTracker gps;
    boolean gps_enabled = false;
    public String nomLote = "";
    /**
     * Lot id from the intent extras; guardarCensoClick passes it to the line and palm existence
     * check.
     */
    private String loteId = "0";
    private ImageView foto;
    /**
     * Created by initLook when the service connects and cancelled in onStop, so polling stops
     * while the activity is not visible.
     */
    private Timer timer;
    /**
     * Crop type of the lot, read from Lotes. It is spliced unquoted into the disease queries. The
     * value "2" relabels the palm field and keeps the palm number after a save.
     */
    private String tipocultivo;
    /**
     * Static LocationManager set in onCreate; PosicionActualClick asks it whether the GPS provider
     * is on.
     */
    public static LocationManager lm;
    /**
     * Coordinates kept as strings; "0" or "0.0" mean no fix. Distance writes them on the UI
     * thread, and ObtenerPosicion resets them to "0" after a lookup.
     */
    public String lat, lon;
    Intent mServiceIntentGps;
    /**
     * User data from Util.recuperarDatosUsuario. Index 0 is passed as the worker id to
     * OnSeguimiento and findTrabajadorPorId; index 2 is passed to both permission lookups.
     */
    int[] Trabajador;
    private ListView mDrawerList;
    boolean mBound = false;

    /**
     * Permission flags of module "102" for the user. agregarFilaTabla allows editing a synced row
     * only when entries 2 and 3 are both 1.
     */
    int[] permisos;

    /**
     * Recurses through a directory and deletes every regular file below it. Directories themselves
     * are never deleted, so the folder tree stays in place, emptied.
     */
    static void EliminarArchivos(File dirOrFile) {
        if (dirOrFile.isDirectory()) {
            for (File child : dirOrFile.listFiles()) {
                EliminarArchivos(child);
            }
        } else {
            dirOrFile.delete();
        }
    }

    // Permisos para acceder a los archivos
    private static final int REQUEST_EXTERNAL_STORAGE = 100;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; otherwise
     * both storage permissions are requested together, and the user has to press the PDF button
     * again afterwards.
     */
    private void PermissionsStorage() {
        int permisos = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        if (permisos != 0) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Undoes what onStart and the service connection set up: it unbinds the GPS service and stops
     * the 4-second polling timer.
     */
    @Override
    protected void onStop() {
        super.onStop();
        unbindService(connection);
        mBound = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * validarGPSActivo may show the GPS-off dialog before binding. BIND_AUTO_CREATE starts the
     * service if it is not running; the polling then begins in onServiceConnected.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Ctx = this;
        validarGPSActivo();
        mServiceIntentGps = new Intent(this, gps.getClass());
        bindService(mServiceIntentGps, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * On connect, stores the service, takes a first reading through validarGps and then starts the
     * periodic polling. On disconnect, only the flag is cleared.
     */
    private ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Se obtiene el servicio de GPS a partir del binder
            GPSTracker.ParsingBinder binder = (GPSTracker.ParsingBinder) service;
            gpsDatos = binder.getService();
            mBound = true;
            validarGps();
            initLook();
        }

        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    /**
     * Nothing is done with the answer here; each action that needs a permission checks again the
     * next time it runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int permissionCheck = grantResults[1];
                }
                break;
            }
        }
    }

    /**
     * The Timer runs its task on its own background thread, with a delay of 0 and then every 4 *
     * 1000 = 4000 ms. Distance therefore runs off the UI thread, which is why it posts its writes
     * with runOnUiThread.
     */
    public void initLook() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        Distance();
                    }
                }, 0, 4 * 1000);
            }
        }).start();

    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0]; a one-element array
     * receives only the distance and no bearings.
     */
    public static float getDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
        Log.i("Seguimiento", "Resultado calculo distancia: " + results[0]);
        return results[0];
    }

    /**
     * Fills the lot, line and palm fields from the palm in CoordenadasPalmas nearest to the
     * current fix. It shows a toast instead when there is no nonzero fix or no palm row.
     */
    public void ObtenerPosicion() {
        if (lon != null && lat != null && Float.parseFloat(lon) != 0 && Float.parseFloat(lat) != 0) {
            TextView txtLotId = (TextView) findViewById(R.id.txtLotId);
            TextView txt_ynomlote = (TextView) findViewById(R.id.txt_ynomlote);
            TextView txtlinea = (EditText) findViewById(R.id.txtlinea);
            TextView txtpalma = (EditText) findViewById(R.id.txtpalma);

            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            Log.v("Seguimiento", "Se realizara la consulta");
            String qry;
            qry =
                    "SELECT  C.linea, C.palma, C.a11010601, C.x, C.y, L.idTabla, L.lotCodigo "
                            + "FROM CoordenadasPalmas AS C "
                            + " JOIN Lotes AS L ON C.lotId=L.idTabla ";
            // Ranks rows by the sum of the absolute differences in degrees, with y as latitude and
            // x as longitude, and keeps one row. Example: fix lat 7.100, lon -73.200 and a palm at
            // y 7.101, x -73.199 give a score of 0.001 + 0.001 = 0.002.
            qry += " ORDER BY abs(y - (" + lat + ")) + abs( x - (" + lon + ")) LIMIT 1 ";

            Log.i("Seguimiento", "Consulta SQL para buscar puntos SQL: " + qry);
            // Toast.LENGTH_LONG is the int 1; turning it into "1" and parsing it back gives the
            // same constant.
            String duration = Toast.LENGTH_LONG + "";
            Toast.makeText(getApplicationContext(), "Latitud: " + lat + " \n Longitud: " + lon, Integer.parseInt(duration)).show();

            // Starts at 100,000,000 m, so the first real distance always replaces it.
            float auxDist = 100000000.0f;

            if (db != null) {
                // The transaction only wraps a read; marking it successful commits no change.
                db.beginTransaction();
                Cursor c = db.rawQuery(qry, null);
                // Slot 0 holds the lot code, slot 1 the lot idTabla, slot 2 the line and slot 3
                // the palm of the closest row.
                String[] row = new String[4];
                if (c.moveToFirst()) {
                    do {
                        // The cursor holds at most one row because of LIMIT 1, so the loop only
                        // turns that row's degrees into metres. Column 4 (y) is passed as latitude
                        // and column 3 (x) as longitude.
                        float droit = getDistance(Float.parseFloat(lat), Float.parseFloat(lon), Float.parseFloat(c.getString(4)), Float.parseFloat(c.getString(3)));
                        if (auxDist > droit) {
                            Log.i("Seguimiento", "DISTANCIA POSITIVA ");
                            auxDist = droit;
                            row[0] = c.getString(6);
                            row[1] = c.getString(5);
                            row[2] = c.getString(0);
                            row[3] = c.getString(1);
                        }
                    } while (c.moveToNext());
                    // Overwrites the lot id as well as the line and palm; insertarRegistro reads
                    // txtLotId, so the next save goes to the nearest palm's lot.
                    txt_ynomlote.setText(row[0]);
                    txtLotId.setText(row[1]);
                    txtlinea.setText(row[2]);
                    txtpalma.setText(row[3]);

                    // A press right after a lookup reports missing coordinates until the next
                    // timer tick, at most 4 s later, rewrites lat and lon from the service.
                    lat = "0";
                    lon = "0";
                } else {
                    String dura = Toast.LENGTH_LONG + "";
                    Toast.makeText(getApplicationContext(), "No se encontraron puntos cerca", Integer.parseInt(dura)).show();
                }
                c.close();
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            // The database is released whether or not openDatabase returned a handle.
            BBDD.DatabaseManager.getInstance().closeDatabase();
        } else {
            String duration = Toast.LENGTH_LONG + "";
            Toast.makeText(getApplicationContext(), "No se han obtenido coordenadas para realizar los calculos", Integer.parseInt(duration)).show();
        }
    }

    /**
     * Copies the service fix into lat and lon. A latitude or longitude of exactly 0 counts as no
     * fix and stores "0.0". The static lock serialises calls from the timer and from validarGps.
     * When the caller is already on the UI thread, runOnUiThread runs the write at once.
     */
    public void Distance() {
        synchronized (insLock) {
            if (gpsDatos.getLatitude() != 0 && gpsDatos.getLongitude() != 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lat = String.valueOf(gpsDatos.getLatitude());
                        lon = String.valueOf(gpsDatos.getLongitude());
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lat = "0.0";
                        lon = "0.0";
                    }
                });
            }
        }
    }

    /**
     * Finishes the activity; anything typed and not saved is lost.
     */
    public void CancelarCLick(View v) {
        finish();
    }

    /**
     * isProviderEnabled reports the system GPS setting, not whether a fix exists; an exception
     * from it is treated as GPS off.
     */
    public void PosicionActualClick(View v) {
        Log.i("Seguimiento", "Llegamos a la funcion donde se iniciara el GPS: iniciarGPS ");
        try
        {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch(Exception ex)
        {
            gps_enabled = false;
        }

        if (gps_enabled) {
            ObtenerPosicion();
        } else {
            String duration = Toast.LENGTH_LONG + "";
            Toast.makeText(getApplicationContext(), "El GPS se encuentra apagado, por favor enciendalo.", Integer.parseInt(duration)).show();
        }
    }

    /**
     * Requires line and palm numbers before opening the camera app. Without camera and media
     * permissions it only triggers the permission request, and the user must press again.
     */
    public void TomarFotoClick(View v) {

        EditText linea = (EditText) findViewById(R.id.txtlinea);
        EditText palma = (EditText) findViewById(R.id.txtpalma);
        TextView lote = (TextView) findViewById(R.id.txtLotId);
        TextView censo = (TextView) findViewById(R.id.txtConsecutivo);
        Util.codCatastralPalma(lote.getText().toString(), linea.getText().toString(), palma.getText().toString());

        if (linea.getText().toString().equals("") || palma.getText().toString().equals("")) {
            Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
        } else {

            if (validarPermisos()) {
                // The name uses seconds since the epoch, so two captures within the same second
                // would get the same file name.
                nombreAuxiliar = "cenEnferm_" + Long.valueOf(System.currentTimeMillis() / 1000).toString() + ".jpg";
                Intent camara = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                path = getRuta("IMG_CENSOS_SIAM") + File.separator + nombreAuxiliar;
                image = new File(path);
                // The authority string has to match the FileProvider declared in the app manifest;
                // the camera app writes the full-size image through this content Uri.
                Uri file = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", image);
                camara.putExtra(MediaStore.EXTRA_OUTPUT, file);
                // Request code 50 routes the result to the photo case of onActivityResult.
                startActivityForResult(camara, 50);
            }
        }
    }

    /**
     * Returns true only when the permissions are already held; a request it sends always yields
     * false for this call. Above S_V2, meaning API 33 and later, it asks for READ_MEDIA_IMAGES
     * with no explanation dialog. Below that, it asks for storage read and shows
     * dialogRecomendacion first when the system says an explanation is due.
     */
    private boolean validarPermisos() {
        if ((Build.VERSION.SDK_INT) > Build.VERSION_CODES.S_V2) {
            if (checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{CAMERA, READ_MEDIA_IMAGES}, 100);
            }
        } else {
            if (checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    (checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                return true;
            }
            if ((shouldShowRequestPermissionRationale(CAMERA)) ||
                    (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE))) {
                dialogRecomendacion();
            } else {
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, CAMERA}, 100);
            }
        }
        return false;
    }

    /**
     * Reached only from the pre-API-33 branch, so on Aceptar it asks again for the storage and
     * camera permissions of that branch.
     */
    private void dialogRecomendacion() {
        androidx.appcompat.app.AlertDialog.Builder dialogo = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe activar los permisos para poder tomar una foto");
        dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                requestPermissions(new String[]{READ_EXTERNAL_STORAGE, CAMERA}, 100);
            }
        });
        dialogo.create().show();
    }

    /**
     * mkdirs returns false both when creation fails and when the folder already exists, so
     * exists() tells the two apart. Null comes back when the folder cannot be created or when
     * external storage is not mounted.
     */
    public static File getRuta(String Archivo) {
        File ruta = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.
                getExternalStorageState())) {
            ruta = new File(Environment.
                    getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Archivo);
            if (!ruta.mkdirs()) {
                if (!ruta.exists()) {
                    return null;
                }
            }
        }
        return ruta;
    }

    /**
     * Needs tipocultivo and Ctx already set by recuperarValores and onCreate. Choosing a disease
     * reloads its states, clears idEstado and shows or hides the quantity field.
     */
    public void cargarListas() {
        final Spinner cmbEnfermedades = (Spinner) findViewById(R.id.cmbEnfermedades);
        final Spinner cmbEstado = (Spinner) findViewById(R.id.cmbEstado);

        // Lists active diseases (estId = 1) that have no crop type or the lot's crop type.
        String sqlEnfermedades = "SELECT _id, enfNombre AS nombre , 2 AS ordering FROM Enfermedades    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = "+ tipocultivo +"))";
        idEstado = null;
        Util.rellenarSpinnerPorSqlInicioVacio(cmbEnfermedades, sqlEnfermedades, Ctx);

        cmbEnfermedades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                Cursor row = (Cursor) parent.getItemAtPosition(position);
                idEnf = row.getString(0);
                String sqlEstados = "SELECT _id, eenNombre AS nombre, 2 AS ordering FROM EstadoEnfermedad   WHERE (enfId = " + idEnf + ") AND (estId = 1) ";
                idEstado = null;
                Util.rellenarSpinnerPorSqlInicioVacio(cmbEstado, sqlEstados, Ctx);
                activarCampoCanti();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        cmbEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                Cursor row = (Cursor) parent.getItemAtPosition(position);
                idEstado = row.getString(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the state here makes guardarCensoClick reject the save until a state is
                // chosen again.
                idEstado = null;
            }
        });
    }

    /**
     * metodo para activar el campo cantidad cuando se requiere el reporte de esta y desactivarlo cuando este no es requerido
     */
    public void activarCampoCanti() {
        LinearLayout lyCant = (LinearLayout) findViewById(R.id.lyCantiReporte);
        String sql = "SELECT coalesce(censarCatidad,0) AS censarCatidad FROM Enfermedades   WHERE (_id = " + idEnf + ") ";
        ArrayList<String[]> resultado = Util.ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);
        if (resultado.size() > 0) {
            for (String[] tempReg : resultado) {
                reqCanti = Util.parseInt(tempReg[0], this) == 1 ? true : false;
            }
        }
        if (reqCanti) {
            lyCant.setVisibility(View.VISIBLE);
        } else {
            cantidad = "0";
            lyCant.setVisibility(View.GONE);
        }
    }

    /**
     * Tab "mitab1" holds the census form and "mitab2" the records table; switching to the records
     * tab rebuilds the table from the database.
     */
    public void crearTabs() {
        Resources res = getResources();
        TabHost thps = (TabHost) findViewById(android.R.id.tabhost);
        thps.setup();

        TabHost.TabSpec specs = thps.newTabSpec("mitab1");
        specs.setContent(R.id.tab1);
        specs.setIndicator("Censo", res.getDrawable(R.drawable.star_on));
        thps.addTab(specs);
        specs = thps.newTabSpec("mitab2");
        specs.setContent(R.id.tab2);
        specs.setIndicator("Registros", res.getDrawable(R.drawable.ic_menu_report_image));
        thps.addTab(specs);
        thps.setCurrentTab(0);

        thps.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                if (tabId == "mitab2") {
                    actualizarInformeCenso_1();
                }
            }
        });
    }

    /**
     * The column keys must line up with the header that consultarRegistros picks from the same
     * censarCantidad flag: 7 columns with quantity, 6 without. String.valueOf prints a missing
     * value as "null".
     */
    private void agregarFilaTabla(final HashMap<String, String> registro) {

        String[] from;
        if (censarCantidad) {
            from = new String[]{"linea", "palma", "enfNombre", "eenNombre", "cenFecha", "cantidad", "sync"};
        } else {
            from = new String[]{"linea", "palma", "enfNombre", "eenNombre", "cenFecha", "sync"};
        }
        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this);
        fila.setLayoutParams(layoutFila);
        TextView textColumna;
        TableRow.LayoutParams layoutColumna = new TableRow.LayoutParams();
        for (String columna : from) {
            textColumna = new TextView(this);
            textColumna.setText(String.valueOf(registro.get(columna)));
            textColumna.setGravity(Gravity.CENTER_HORIZONTAL);
            textColumna.setTypeface(Typeface.SERIF);
            textColumna.setTextAppearance(this, R.style.table_texts);
            textColumna.setBackgroundResource(R.drawable.cell_shape);
            textColumna.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            fila.addView(textColumna, layoutColumna);
        }
        // consultarRegistros sets sync from the literals "No", "Si" or "Error", so unsynced rows
        // take the first branch and open the edit or delete dialog on long press without any
        // further check.
        if (registro.get("sync") == "No") {
            fila.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    opcionDialog(registro);
                    return false;
                }
            });
        } else {
            // un registro ya sincronizado solo se modifica con los permisos del usuario
            fila.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A synced or errored row opens the dialog only when permission entries 2 and
                    // 3 are both 1; otherwise the user gets an alert.
                    if(permisos[2] == 1 && permisos[3] == 1){
                        opcionDialog(registro);
                    } else{
                        Util.alert(Ctx, "Alert", "No tienes permisos para modificar el registro");
                    }
                    return false;
                }
            });
        }
        tablaPla.addView(fila);
    }

    /**
     * permite ver que opcion se realizara con el registro seleccionado
     * @param registro informacion del registro
     */
    private void opcionDialog(final HashMap<String, String> registro) {
        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
        dialogo1.setTitle("Confirmación");
        dialogo1.setMessage("¿Desea editar o eliminar el registro  " + registro.get("_id") + ", en la línea " + registro.get("linea") + " y la palma " + registro.get("palma") + "?");

        dialogo1.setPositiveButton("Editar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                abrirRegistro(registro);
            }
        });
        dialogo1.setNegativeButton("Eliminar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                eliminarRegistro(registro);
            }
        });
        dialogo1.show();
    }

    /**
     * metodo para eliminar el registro seleccionado
     * @param registro variable con la informacion del registro
     */
    private void eliminarRegistro(final HashMap<String, String> registro) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CensoEnfermedad.this);
        alertDialog.setTitle("Confirmacion");
        alertDialog.setMessage("¿Está seguro de eliminar el registro  " + registro.get("_id") + "?");
        alertDialog.setPositiveButton("Si", (dialog, which) -> {
            String fecha = Util.fechaActual();
            ArrayList<String> update = new ArrayList<>();
            String updateSQL;
            updateSQL = "UPDATE CensoEnfermedad SET eliminado = 1, sync=0, fechaUpdate ='" + fecha + "' ";
            updateSQL += "WHERE _id = " + registro.get("_id");
            update.add(updateSQL);
            BBDD.commitPoolUpdate(update, context);
            Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            actualizarInformeCenso_1();
        });

        alertDialog.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * metodo que abre el registro seleccionado para editarlo
     * @param registro variable con la informacion del registro a editar
     */
    private void abrirRegistro(final HashMap<String, String> registro) {
        final Dialog dialog = new Dialog(CensoEnfermedad.this);
        dialog.setContentView(R.layout.layout_editar_registro);
        dialog.setTitle("Editar Registro : " + registro.get("_id"));

        EditText txtConsecutivo = (EditText) dialog.findViewById(R.id.edtCenso);
        txtConsecutivo.setText(registro.get("censo"));

        EditText txtlinea = (EditText) dialog.findViewById(R.id.edtLinea);
        txtlinea.setText(registro.get("linea"));

        EditText txtpalma = (EditText) dialog.findViewById(R.id.edtPalma);
        txtpalma.setText(registro.get("palma"));

        EditText txtobservacion = (EditText) dialog.findViewById(R.id.edtObservacion);
        txtobservacion.setText(registro.get("observacion"));

        final AutoCompleteTextView auto = (AutoCompleteTextView) dialog.findViewById(R.id.autocom);
        Util.autocomp(auto, "Lotes", "idTabla", "lotCodigo", this);

        auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                // The lot changes only when an autocomplete item is picked; typing text alone
                // leaves idLote as it was.
                idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
        auto.setText(registro.get("lotNombre"));

        Ctx = this;
        final Spinner cmbEnfermedades = (Spinner) dialog.findViewById(R.id.cmbEnfermedades);
        final Spinner cmbEstado = (Spinner) dialog.findViewById(R.id.cmbEstado);
        String sqlEnfermedades = "SELECT _id, enfNombre AS nombre  FROM Enfermedades    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = "+ tipocultivo +")) ORDER BY prioridad asc ";
        // The dialog shares idEnf and idEstado with the main form, so after editing they hold the
        // dialog's choices until the main spinners fire again.
        idEstado = null;
        Util.rellenarSpinnerPorSql(cmbEnfermedades, sqlEnfermedades, Ctx);
        String sqlEnfermedadSelect = "SELECT _id, enfNombre AS nombre  FROM Enfermedades  WHERE _id = " + registro.get("enfId");
        Util.PosicionDefaultSppiner(cmbEnfermedades, Ctx, sqlEnfermedadSelect);

        cmbEnfermedades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                Cursor row = (Cursor) parent.getItemAtPosition(position);
                idEnf = row.getString(0);
                String sqlEstados = "SELECT _id, eenNombre AS nombre FROM EstadoEnfermedad   WHERE (enfId = " + idEnf + ") AND (estId = 1) ORDER BY prioridad asc ";
                idEstado = null;
                Util.rellenarSpinnerPorSql(cmbEstado, sqlEstados, Ctx);
                String sqlEstadoSelect = "SELECT _id, eenNombre AS nombre  FROM EstadoEnfermedad  WHERE _id = " + registro.get("eenId");
                Util.PosicionDefaultSppiner(cmbEstado, Ctx, sqlEstadoSelect);
                activarCampoCanti();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        cmbEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                Cursor row = (Cursor) parent.getItemAtPosition(position);
                idEstado = row.getString(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idEstado = null;
            }
        });

        Button btnGuardar = (Button) dialog.findViewById(R.id.btnGuardar);
        // Accepts the edit only with a nonempty census number. Lot "0" passes the check and later
        // means the lot is left unchanged. replace() only changes keys already present, and
        // consultarRegistros put all of these.
        btnGuardar.setOnClickListener(view -> {
            final String lote = idLote;
            final String estado = idEstado;
            final String consecutivo = txtConsecutivo.getText().toString();
            final String linea = txtlinea.getText().toString();
            final String palma = txtpalma.getText().toString();
            final String enfermedad = idEnf;
            final String observacion = txtobservacion.getText().toString();
            if (consecutivo.length() > 0 && !lote.equals("")) {
                registro.replace("lote", lote);
                registro.replace("censo", consecutivo);
                registro.replace("linea", linea);
                registro.replace("palma", palma);
                registro.replace("enfId", enfermedad);
                registro.replace("eenId", estado);
                registro.replace("observacion", observacion);
                actualizarRegistro(registro,dialog);
            } else {
                Util.alert(this, "Alert", "Por favor ingrese lote y censo");
            }
        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * metodo para actualizar el registro en local
     * @param registro variable con la información del registro a actualizar
     * @param dialog dialogo de edicion que se cierra al terminar
     */
    private void actualizarRegistro(final HashMap<String, String> registro, final Dialog dialog) {
        ArrayList<String> sql = new ArrayList<String>();
        String updateSQL;
        String lote = registro.get("lote");
        String consecutivo = registro.get("censo");
        String linea = registro.get("linea");
        String palma = registro.get("palma");
        String enfermedad = registro.get("enfId");
        String estado = registro.get("eenId");
        String observacion = registro.get("observacion");
        if (observacion != null) {
            // Doubling quotes keeps the SQL literal intact: O'Neil becomes O''Neil. Only the
            // observation gets this treatment.
            observacion = observacion.replace("'", "''");
        }
        int trabajador = Util.recuperarIdTrabajador(this);
        String fecha = Util.fechaActual();
        // The two statements differ only in lotId, which is written only when a lot was picked in
        // the dialog.
        if (!lote.equals("0")) {
            updateSQL = "UPDATE CensoEnfermedad SET linea = "
                    + linea + ",palma = " + palma + ",enfId = " + enfermedad +
                    ",usuUpdate = " + trabajador + ",eenId = " + estado +
                    ",consecutivo = " + consecutivo + ",lotId = " + lote +
                    ", sync=0, fechaUpdate ='" + fecha + "',cenObservacion = '" + observacion + "' ";
            updateSQL += "WHERE _id = " + registro.get("_id");
        } else {
            updateSQL = "UPDATE CensoEnfermedad SET linea = "
                    + linea + ",palma = " + palma + ",enfId = " + enfermedad +
                    ",usuUpdate = " + trabajador + ",eenId = " + estado +
                    ",consecutivo = " + consecutivo +
                    ", sync=0, fechaUpdate ='" + fecha + "',cenObservacion = '" + observacion + "' ";
            updateSQL += "WHERE _id = " + registro.get("_id");
        }
        System.out.println("SQL UPDATE " + updateSQL);

        sql.add(updateSQL);
        BBDD.commitPoolUpdate(sql, this);
        actualizarInformeCenso_1();
        Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }

    /**
     * Requires a state, a line and a palm. Then, when configuration "188" is "Si", the line and
     * palm must exist in the lot; the entry must not repeat; and with tracking on for the worker,
     * GPS must be allowed and a nonzero fix present. Without tracking, the record is saved
     * whatever the coordinates.
     */
    public void guardarCensoClick(View v) {
        EditText linea = (EditText) findViewById(R.id.txtlinea);
        EditText palma = (EditText) findViewById(R.id.txtpalma);
        // This runs on the UI thread, so Distance's posted write executes at once, and lat and lon
        // are current for the checks below.
        validarGps();

        if (idEstado == null || idEstado.equals("0") || linea.getText().toString().equals("") || palma.getText().toString().equals("")) {
            Toast.makeText(this, "Ingrese linea, palma y estado ", Toast.LENGTH_LONG).show();
        } else {
            String configuracion = Util.ValorConfig(this, "188");
            if (configuracion.equals("Si")) {
                // When the line and palm are not found, this method inserts nothing and shows no
                // message of its own.
                if (Util.validarExistenciaLinePalma(this, loteId, linea, palma, nomLote)) {
                    if (!validarDatosRepetidos()) {
                        boolean seguimiento = Util.OnSeguimiento(this, Trabajador[0]);
                        boolean gps = Util.OnGPS(this);
                        if (seguimiento) {
                            if (gps) {
                                if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")) {
                                    Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                } else {
                                    insertarRegistro();
                                }
                            } else {
                                Util.alert(this, "Error", "No puede guardar el registro porque no tiene el permiso GPS activo");
                            }
                        } else {
                            insertarRegistro();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (!validarDatosRepetidos()) {
                    boolean seguimiento = Util.OnSeguimiento(this, Trabajador[0]);
                    boolean gps = Util.OnGPS(this);
                    if (seguimiento) {
                        if (gps) {
                            if (lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")) {
                                Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                            } else {
                                insertarRegistro();
                            }
                        } else {
                            Util.alert(this, "Error", "No puede guardar el registro porque no tiene el permiso GPS activo");
                        }
                    } else {
                        insertarRegistro();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Ya existe un registro para esta palma.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public boolean validarDatosRepetidos() {
        TextView lote = (TextView) findViewById(R.id.txtLotId);
        EditText linea = (EditText) findViewById(R.id.txtlinea);
        EditText palma = (EditText) findViewById(R.id.txtpalma);
        TextView consecutivo = (TextView) findViewById(R.id.txtConsecutivo);
        String sql = " SELECT * FROM CensoEnfermedad WHERE (consecutivo = " + consecutivo.getText() + ") AND (lotId=" + lote.getText() + ") ";
        sql += "AND (linea=" + linea.getText() + ") AND (palma=" + palma.getText() + ") AND(eliminado=0) AND (enfId =" + idEnf + ")";
        sql += reqCanti ? " AND (eenId = " + idEstado + ") " : "";
        Log.i("Sql", "" + sql);
        boolean lineaPogramada = Util.validarRagistros(this, sql);
        return lineaPogramada;
    }

    /**
     * Requires a quantity when reqCanti is set and returns before touching the database if it is
     * empty. Placeholder ids of "-SELECCIONAR-" are stored as 0.
     */
    public void insertarRegistro() {
        TextView lote = (TextView) findViewById(R.id.txtLotId);
        EditText txtlinea = (EditText) findViewById(R.id.txtlinea);
        EditText txtpalma = (EditText) findViewById(R.id.txtpalma);
        TextView txtConsecutivo = (TextView) findViewById(R.id.txtConsecutivo);
        EditText txtobservacion = (EditText) findViewById(R.id.txtobservacion);
        ArrayList<String> sql = new ArrayList<String>();
        String campoSQL = "";
        String fecha = Util.fechaActual();
        int trabajador = Util.recuperarIdTrabajador(this);
        String codCatastral = Util.codCatastralPalma(lote.getText().toString(), txtlinea.getText().toString(), txtpalma.getText().toString());
        if (reqCanti) {
            EditText txtCantidad = (EditText) findViewById(R.id.txtCantidad);
            cantidad = txtCantidad.getText().toString();
            if (cantidad.equals("")) {
                Toast.makeText(this, "Ingrese la cantidad", Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            cantidad = "0";
        }
        if (idEnf.equals("-SELECCIONAR-")) {
            idEnf = "0";
        }
        if (idEstado.equals("-SELECCIONAR-")) {
            idEstado = "0";
        }

        // INSERT OR REPLACE makes SQLite replace an existing row when the new one collides with a
        // unique key of the table.
        campoSQL = "INSERT OR REPLACE INTO CensoEnfermedad(consecutivo, cenFecha, lotId, linea, palma, traId, enfId, eenId, cenObservacion, ";
        campoSQL += " a11010601, nomFoto, sync, erroSync, eliminado, x, y, cantidad) ";
        campoSQL += " VALUES(" + txtConsecutivo.getText() + ",'" + fecha + "', " + lote.getText() + ", " + txtlinea.getText() + ", ";
        campoSQL += txtpalma.getText() + ", " + trabajador + ", " + idEnf + ", " + idEstado + ", '" + txtobservacion.getText().toString().replace("'", "''") + "', ";
        // The fix is stored with x as longitude and y as latitude, the same convention used when
        // reading CoordenadasPalmas; sync 0, erroSync '-' and eliminado 0 mark a fresh, unsynced
        // and live row.
        campoSQL += "'" + codCatastral + "', " + "'" + nomFoto + "', " + "0, " + "'-', " + "0, '" + lon + "','" + lat + "', " + cantidad + ")";
        Log.i("Dialogos", "SQL: " + campoSQL);
        sql.add(campoSQL);
        BBDD.commitPoolUpdate(sql, this);
        sql.clear();
        txtobservacion.setText("");
        // The line is kept so that the next palm on the same line can be entered quickly. For crop
        // type "2" the palm value is kept too.
        if (!(tipocultivo.equals("2"))){txtpalma.setText("");}
        nomFoto = "";
        nombreAuxiliar = "";
        foto.setVisibility(View.GONE);
        Log.i("Dialogos", "INSERCION EXITOSA DE CENSO DE ENFERMEDADES");
        Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
    }

    /**
     * Asigna los valores del boton del panel de actividades
     */
    public void iniciarComponentesDrawer() {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        permisos = Util.recuperarPermisosUsuario(this,"102",Trabajador[2]);
        foto = (ImageView) findViewById(R.id.imgFoto);
        nombreCampoPalma();
    }

    /**
     * metodo que asigna el nombre correspondiente al campo palma dependiendo del cultivo
     */
    private void nombreCampoPalma() {
        TextView palma = (TextView) findViewById(R.id.tv_palma);
        if (tipocultivo.equals("2")) {
            palma.setText("Estación Mon");
        }
    }

    /**
     * Copies the lot name, lot id and census number from the extras into both the visible and the
     * hidden labels, and every later query reads those labels. The local idLote shadows the field
     * of the same name, so the field stays "0".
     */
    public void recuperarValores() {
        Bundle extras = getIntent().getExtras();
        String nmLote = null, censo = null, idLote = null;
        if (extras != null) {
            nmLote = extras.getString("nmLote");
            nomLote = extras.getString("nmLote");
            loteId = extras.getString("idLote");
            idLote = extras.getString("idLote");
            censo = extras.getString("censo");
        }
        TextView lote = (TextView) findViewById(R.id.txt_ynomlote);
        lote.setText(nmLote);
        TextView nombRegistro = (TextView) findViewById(R.id.nombRegistro);
        nombRegistro.setText(nmLote);
        TextView lblLote = (TextView) findViewById(R.id.txtLotId);
        lblLote.setText(idLote);
        TextView consecutivoCenso = (TextView) findViewById(R.id.txtConsecutivo);
        consecutivoCenso.setText(censo);
        TextView lblCenso = (TextView) findViewById(R.id.lblCenso);
        lblCenso.setText(censo);
        findtipocultivo(idLote);
    }

    /**
     * The last row returned wins; when the lot is not found, tipocultivo stays null.
     */
    public void findtipocultivo(String id) {
        String sql = "SELECT tipocultivo FROM Lotes   WHERE (idTabla = " + id + ") ";
        ArrayList<String[]> resutado = Util.ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);
        if (resutado.size() > 0) {
            for (String[] tempReg : resutado) {
                tipocultivo = tempReg[0];
            }
        }
        Log.i("SEGUIMIENTO SIGAIND", "findtipocultivo: " + tipocultivo);
    }

    /**
     * The order matters. Ctx and recuperarValores must run before cargarListas, because the
     * disease query needs tipocultivo. The table must exist before any refresh. Trabajador must be
     * loaded before the permission lookups.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ctx = this;
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        setContentView(R.layout.activity_censo_enfermedad);
        ActionBar bar = getSupportActionBar();
        Util.actionBar(bar, "Censo Enfermedad", false);
        if (gps == null) {
            gps = new GPSTracker();
        }
        crearTabs();
        recuperarValores();
        cargarListas();
        tablaPla = (TableLayout) findViewById(R.id.tabla);
        tabla = new Tabla(this, (TableLayout) findViewById(R.id.tabla));
        Trabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentesDrawer();
        exigirReporteEnLote();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);
        /**
         * valida los permisos de camara y almacenamiento
         */
        validarPermisos();

        /** permite crear el pdf con los registros del censo */
        btnPdf = (ImageButton) findViewById(R.id.btnPdf);
        btnPdf.setOnClickListener(view -> {
            // Above R, meaning API 31 and later, the confirmation is shown without a storage
            // check. On older versions it is shown only when storage read is held, and otherwise
            // the permission is requested and the button must be pressed again.
            if ((Build.VERSION.SDK_INT) > Build.VERSION_CODES.R) {
                AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
                dialogo1.setTitle("Crear Pdf");
                dialogo1.setMessage("¿Desea crear el pdf?");

                dialogo1.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        Log.i("Seguimiento", "Plagas.");
                        try {
                            crearPdfForm();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialogo1.cancel();
                    }
                });
                dialogo1.show();
            } else {
                // 0 is PackageManager.PERMISSION_GRANTED.
                int permisos = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
                if (permisos == 0) {
                    AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
                    dialogo1.setTitle("Crear Pdf");
                    dialogo1.setMessage("¿Desea crear el pdf?");

                    dialogo1.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogo1, int id) {
                            Log.i("Seguimiento", "Plagas.");
                            try {
                                crearPdfForm();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogo1, int id) {
                            Log.i("Seguimiento", "Confirmación Cancelada.");
                            dialogo1.cancel();
                        }
                    });
                    dialogo1.show();
                } else {
                    PermissionsStorage();
                }
            }
        });
    }

    /**
     * valida si se tiene la configuracion gps y permisos para usar el gps para realizar el algunas operaciones
     *
     * @return true si no se realizo la configuración aun o si se cumple con esta; false si no se cumple
     */
    public Boolean validarGPSActivo() {
        boolean respuesta = true;
        LocationManager statusCheck = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = statusCheck.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        boolean onGPS = Util.OnGPS(this);
        if (onGPS) {
            if (!gps_enabled) {
                androidx.appcompat.app.AlertDialog.Builder dialogo = new androidx.appcompat.app.AlertDialog.Builder(this);
                dialogo.setMessage("GPS deshabilitado, para poder capturar los datos de posicionamiento debe habilitarlo.");
                dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        validarPermisos();
                    }
                });
                androidx.appcompat.app.AlertDialog alert = dialogo.create();
                alert.show();
                respuesta = false;
            } else {
                validarPermisos();
            }
        }
        return respuesta;
    }

    /**
     * Without fine location permission, lat and lon are not refreshed by this call.
     */
    public void validarGps() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            Distance();
        }
    }

    /**
     * Writes a PDF of the current lot's census. The sync code maps 0 to "No", 1 to "Si" and
     * anything else to "Error", so 2 prints as "Error". When no row matches, no file is created
     * and no message is shown.
     */
    public void crearPdfForm() throws FileNotFoundException {
        ArrayList<String[]> respuestaSQL;
        respuestaSQL = consultarRegistrosPdf();

        String DatosUsuario = "CREADO POR " + Util.findTrabajadorPorId(String.valueOf(Trabajador[0]), context)[1] + ", " +
                "DIA Y HORA " + Util.fechaActual();
        String[] from;
        String[] to;
        if (respuestaSQL.size() > 0) {
            ArrayList<HashMap<String, String>> dataPdfPalma = new ArrayList<HashMap<String, String>>();
            for (String[] tempReg : respuestaSQL) {
                String sincro = Util.parseInt(tempReg[10], this) == 0 ? "No" : (Util.parseInt(tempReg[10], this) == 1 ? "Si" : "Error");
                HashMap<String, String> registro = new HashMap<String, String>();

                // Any row whose disease requires a quantity turns on the CANTIDAD column for the
                // whole PDF.
                for (String[] tempReg1 : respuestaSQL) {
                    if (Util.parseInt(tempReg1[9], this) == 1) {
                        censarCantidad = true;
                    }
                }
                registro.put("_id", tempReg[0]);
                registro.put("lotCodigo", tempReg[14]);
                registro.put("linea", tempReg[1]);
                registro.put("palma", tempReg[2]);
                registro.put("enfNombre", tempReg[3]);
                registro.put("eenNombre", tempReg[4]);
                registro.put("cenFecha", tempReg[5]);
                registro.put("cenId", tempReg[6]);
                registro.put("nomFoto", tempReg[7]);
                registro.put("cantidad", tempReg[8]);
                registro.put("censarCatidad", tempReg[9]);
                registro.put("enfId", tempReg[11]);
                registro.put("sync", sincro);
                dataPdfPalma.add(registro);
            }

            if (censarCantidad){
                from = new String[]{"lotCodigo","linea", "palma", "enfNombre", "eenNombre", "cenFecha", "cantidad","sync"};
                to = new String[]{"LOTE","LINEA", "PALMA", "ENFERMEDAD", "ESTADO", "FECHA", "CANTIDAD","SINCRONIZADO"};
            }else {
                from = new String[]{"lotCodigo","linea", "palma", "enfNombre", "eenNombre", "cenFecha", "sync"};
                to = new String[]{"LOTE","LINEA", "PALMA", "ENFERMEDAD", "ESTADO", "FECHA", "SINCRONIZADO"};
            }

            pdfCreate.crearPDF(this, "PDF_SIGAIND", "CENSO_DE_ENFERMEDADES", "CENSO DE ENFERMEDADES", DatosUsuario, dataPdfPalma, from, to);
        }
    }

    /**
     * Static, so every instance of this activity serialises Distance on the same lock.
     */
    private static Object insLock = new Object();

    /**
     * metodo para consultar los registros para el reporte en pdf
     *
     * @return retorna un ArrayList<String [ ]> con la información de la consulta
     */
    private ArrayList<String[]> consultarRegistrosPdf() {
        ArrayList<String[]> respuestaSQL;
        TextView lblLote = (TextView) findViewById(R.id.txtLotId);
        TextView lblCenso = (TextView) findViewById(R.id.txtConsecutivo);
        TextView nombRegistro = (TextView) findViewById(R.id.txt_ynomlote);
        String consulSQL = " SELECT C._id, C.linea, C.palma, E.enfNombre, EE.eenNombre, C.cenFecha, C.cenId, COALESCE(C.nomFoto,'') AS nomFoto, "
                + " C.cantidad, COALESCE(E.censarCatidad,0) AS censarCatidad ,C.sync,E._id AS enfId, EE._id AS eenId,C.cenObservacion,L.lotCodigo ";
        consulSQL += " FROM CensoEnfermedad AS C ";
        consulSQL += " JOIN Enfermedades AS E ON C.enfId=E._id ";
        consulSQL += " JOIN EstadoEnfermedad AS EE ON C.eenId= EE._id ";
        consulSQL += " JOIN Lotes AS L ON C.lotId= L.idTabla ";
        consulSQL += " WHERE (L.idTabla= " + lblLote.getText().toString() + ") ";
        consulSQL += " AND (C.consecutivo= " + lblCenso.getText().toString() + " ) ";
        consulSQL += " AND(eliminado=0) ";
        consulSQL += " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + consulSQL);
        respuestaSQL = Util.ejecutarSQL(this, consulSQL, 15);
        return respuestaSQL;
    }

    /**
     * Fills a ListView with obtenerCensos items; a confirmed long press soft-deletes the row
     * through BBDD.reiniciarTabla and removes it from items at that position.
     */
    public void actualizarInformeCenso() {
        ListView lisview = (ListView) findViewById(R.id.list_registro_censo);
        items = obtenerCensos();
        ItemCompraAdapter adapter = new ItemCompraAdapter(this, items);
        lisview.setAdapter(adapter);
        Context ctx = this;
        lisview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int pos, long id) {
                String name = ((ItemCompra) arg0.getItemAtPosition(pos)).getNombre();
                final String identificador = ((ItemCompra) arg0.getItemAtPosition(pos)).getIdentificador();
                AlertDialog.Builder dialogo1 = new AlertDialog.Builder(ctx);

                dialogo1.setTitle("Eliminar");
                dialogo1.setMessage("¿Desea eliminar el registro?");
                dialogo1.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        String sql = "UPDATE CensoEnfermedad SET sync=0, eliminado=1"
                                + " WHERE _id=" + identificador;
                        Log.i("Seguimiento", "SQL: " + sql);
                        BBDD.reiniciarTabla(ctx, sql);
                        items.remove(pos);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: " + name, Toast.LENGTH_SHORT).show();
                    }
                });
                dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogo1, int id) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialogo1.cancel();
                    }
                });
                dialogo1.show();
                return true;
            }
        });
    }

    /**
     * Called after an edit, after a delete and on switching to the records tab; it rebuilds the
     * table.
     */
    public void actualizarInformeCenso_1() {
        verRegistros();
    }

    /**
     * Turns each live record of the lot and census into an ItemCompra, numbered from 1. The
     * quantity is appended when the disease requires it, for example "Enf: X- Est: Y - Cant: 5",
     * and the icon depends on whether cenId is set.
     */
    public ArrayList<ItemCompra> obtenerCensos() {
        TextView lblLote = (TextView) findViewById(R.id.txtLotId);
        TextView lblCenso = (TextView) findViewById(R.id.txtConsecutivo);
        ArrayList<ItemCompra> ArforItemCompra = new ArrayList<ItemCompra>();
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");
        String qry;
        qry =
                "SELECT C._id, C.linea, C.palma, E.enfNombre, EE.eenSigla, C.cenFecha, C.cenId, COALESCE(C.nomFoto,'') AS nomFoto,  "
                        + " C.cantidad, coalesce(E.censarCatidad,0) AS censarCatidad "
                        + "FROM CensoEnfermedad AS C "
                        + " JOIN Enfermedades AS E ON C.enfId=E._id "
                        + " JOIN EstadoEnfermedad AS EE ON C.eenId= EE._id ";
        qry += " WHERE (C.lotId= " + lblLote.getText().toString() + ") AND (C.consecutivo= " + lblCenso.getText().toString() + " ) AND(eliminado=0) ";
        qry += " ORDER BY C.linea, C.palma asc ";

        if (db != null) {
            db.beginTransaction();
            Cursor c = db.rawQuery(qry, null);
            if (c.moveToFirst()) {
                int indice = 0;
                do {
                    String campoLine, campoEnfermedadEstado;
                    String detallesCanti = "";
                    detallesCanti = (Util.parseInt(c.getString(9), this) == 1) ? " - Cant: " + c.getString(8) : "";
                    campoLine = "Linea: " + c.getString(1) + " Palma: " + c.getString(2);
                    campoEnfermedadEstado = "Enf: " + c.getString(3) + "- Est: " + c.getString(4) + detallesCanti;
                    String foto = c.getString(7);
                    if (!(c.getString(6) == null || c.getString(6) == "")) {
                        ArforItemCompra.add(new ItemCompra(indice + 1, campoLine, campoEnfermedadEstado, c.getString(0), "drawable/insertar", foto));
                    } else {
                        ArforItemCompra.add(new ItemCompra(indice + 1, campoLine, campoEnfermedadEstado, c.getString(0), "drawable/eliminar", foto));
                    }
                    indice++;
                } while (c.moveToNext());
            }
            c.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return ArforItemCompra;
    }

    /**
     * metodo que permite crear los campos d elos reigstros a visualizar en la tabla
     */
    private void verRegistros() {
        while (tablaPla.getChildCount() > 1) {
            tablaPla.removeView(tablaPla.getChildAt(tablaPla.getChildCount() - 1));
        }
        consultarRegistros();
    }

    /**
     * metodo que consulta los registros del censo y los agrega a la tabla
     */
    private void consultarRegistros() {
        ArrayList<String[]> respuestaSQL;
        TextView lblLote = (TextView) findViewById(R.id.txtLotId);
        TextView lblCenso = (TextView) findViewById(R.id.txtConsecutivo);
        TextView nombRegistro = (TextView) findViewById(R.id.txt_ynomlote);
        String sql = " SELECT C._id, C.linea, C.palma, E.enfNombre, EE.eenNombre, C.cenFecha, C.cenId, COALESCE(C.nomFoto,'') AS nomFoto, "
                + " C.cantidad, COALESCE(E.censarCatidad,0) AS censarCatidad ,C.sync,E._id AS enfId, EE._id AS eenId,C.cenObservacion ";
        sql += " FROM CensoEnfermedad AS C ";
        sql += " JOIN Enfermedades AS E ON C.enfId=E._id ";
        sql += " JOIN EstadoEnfermedad AS EE ON C.eenId= EE._id ";
        sql += " WHERE (C.lotId= " + lblLote.getText().toString() + ") ";
        sql += " AND (C.consecutivo= " + lblCenso.getText().toString() + " ) ";
        sql += " AND(eliminado=0) ";
        sql += " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        respuestaSQL = Util.ejecutarSQL(this, sql, 14);
        String[] to;
        if (respuestaSQL.size() > 0) {
            btnPdf.setEnabled(true);
            censarCantidad = false;
            for (String[] tempReg : respuestaSQL) {
                if (Util.parseInt(tempReg[9], this) == 1) {
                    censarCantidad = true;
                }
            }
            if (censarCantidad){
                to = new String[]{"LINEA", "PALMA", "ENFERMEDAD", "ESTADO", "FECHA", "CANTIDAD","SINCRONIZADO"};
                tabla.agregarCabecera_2(to, tablaPla);
            }else {
                to = new String[]{"LINEA", "PALMA", "ENFERMEDAD", "ESTADO", "FECHA", "SINCRONIZADO"};
                tabla.agregarCabecera_2(to, tablaPla);
            }
            for (String[] tempReg : respuestaSQL) {
                String sincro = Util.parseInt(tempReg[10], this) == 0 ? "No" : (Util.parseInt(tempReg[10], this) == 1 ? "Si" : "Error");
                HashMap<String, String> registro = new HashMap<String, String>();
                registro.put("_id", tempReg[0]);
                registro.put("linea", tempReg[1]);
                registro.put("palma", tempReg[2]);
                registro.put("enfNombre", tempReg[3]);
                registro.put("eenNombre", tempReg[4]);
                registro.put("cenFecha", tempReg[5]);
                registro.put("cenId", tempReg[6]);
                registro.put("nomFoto", tempReg[7]);
                registro.put("cantidad", tempReg[8]);
                registro.put("censarCatidad", tempReg[9]);
                registro.put("enfId", tempReg[11]);
                registro.put("sync", sincro);
                registro.put("lote", lblLote.getText().toString());
                registro.put("lotNombre", nombRegistro.getText().toString());
                registro.put("censo", lblCenso.getText().toString());
                registro.put("eenId", tempReg[12]);
                registro.put("observacion", tempReg[13]);
                agregarFilaTabla(registro);
            }
        } else {
            btnPdf.setEnabled(false);
        }

    }

    public void sumLineaCick(View v) {
        EditText linea = (EditText) findViewById(R.id.txtlinea);
        ModificarValorCampo(linea, 1);
    }

    public void restLineaCick(View v) {
        EditText linea = (EditText) findViewById(R.id.txtlinea);
        ModificarValorCampo(linea, 2);
    }

    public void sumPalmaCick(View v) {
        EditText palma = (EditText) findViewById(R.id.txtpalma);
        ModificarValorCampo(palma, 1);
    }

    public void restPalmaCick(View v) {
        EditText palma = (EditText) findViewById(R.id.txtpalma);
        ModificarValorCampo(palma, 2);
    }

    /**
     * Action 1 adds one and any other value subtracts one, never going below 0; text that does not
     * parse counts as 0. Examples: "" with + gives "1", "5" with - gives "4", "0" with - stays
     * "0".
     */
    @SuppressLint("SetTextI18n")
    public void ModificarValorCampo(TextView campo, int accion) {
        String valor = campo.getText().toString();
        int numer = 0;
        try {
            numer = Integer.parseInt(campo.getText().toString());
        } catch (NumberFormatException nfe) {
        }
        if (accion == 1) {
            campo.setText(numer + 1 + "");
        } else {
            numer = (numer == 0) ? numer : numer - 1;
            campo.setText(numer + "");
        }
    }

    /**
     * Opens the letter keyboard with the current observation; request code 10 writes the typed
     * text back into the field whose id was sent.
     */
    public void tecladoClick(View v) {
        TextView campTExto = (TextView) findViewById(R.id.txtobservacion);
        Intent i = new Intent(this, TecladoLetras.class);
        i.putExtra("idCampo", R.id.txtobservacion);
        i.putExtra("texto", campTExto.getText().toString());
        startActivityForResult(i, 10);
    }

    /**
     * The numeric keyboard starts from empty text with flotante false; the result comes back
     * through request code 10.
     */
    public void tecladoLineaCick(View v) {
        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo", R.id.txtlinea);
        i.putExtra("texto", "");
        i.putExtra("flotante", false);
        startActivityForResult(i, 10);
    }

    public void tecladoPalmaCick(View v) {
        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo", R.id.txtpalma);
        i.putExtra("texto", "");
        i.putExtra("flotante", false);
        startActivityForResult(i, 10);
    }

    /**
     * Code 10 returns keyboard text, 50 the camera photo and 500 the line and palm picked on the
     * map.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    // The view id travels as an Integer extra, and Integer.hashCode() equals its
                    // int value, so this finds the same view that was passed in.
                    TextView campoTexto = (TextView) findViewById(data.getExtras().get("idCampo").hashCode());
                    campoTexto.setText(data.getExtras().get("texto").toString());
                }
                break;
            case 50:
                if (resultCode == RESULT_OK) {
                    // From here on the photo belongs to the record being entered, and
                    // insertarRegistro stores this name.
                    nomFoto = nombreAuxiliar;
                    nombreAuxiliar = "";
                    Log.i("Dialogos", "Se guardo la foto");
                    Toast.makeText(getApplicationContext(), "Se guardo la foto con exito", Toast.LENGTH_SHORT).show();
                    String ruta = path;
                    File imgFile = new File(ruta);
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(ruta);
                        foto.setImageBitmap(myBitmap);
                        foto.setVisibility(View.VISIBLE);
                        final String finalRuta = ruta;
                        foto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Util.ampliarImagen(finalRuta, Ctx);
                            }
                        });
                    } else {
                        // When the file is missing, it tries the bare file name as a Uri and falls
                        // back to the placeholder image when nothing loads.
                        foto.setImageURI(Uri.parse(nomFoto));
                        if (foto.getDrawable() == null) {
                            foto.setImageResource(R.drawable.sin_imagen);
                        }
                    }
                }
                break;
            case 500:
                if (resultCode == RESULT_OK) {
                    EditText txtlinea = (EditText) findViewById(R.id.txtlinea);
                    EditText txtpalma = (EditText) findViewById(R.id.txtpalma);
                    txtlinea.setText(data.getExtras().get("linea").toString());
                    txtpalma.setText(data.getExtras().get("palma").toString());
                }
                break;
        }
    }

    // se deshabilita el boton atras
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * metodo para manejar los diferentes roles del suauario con los permisos del formulario
     */
    public void exigirReporteEnLote() {
        EditText txtlinea = (EditText) findViewById(R.id.txtlinea);
        EditText txtpalma = (EditText) findViewById(R.id.txtpalma);
        ImageButton imgAgragar = (ImageButton) findViewById(R.id.btnAgregarCenso);
        ImageButton imgEditar = (ImageButton) findViewById(R.id.btnEditar);
        ImageButton imgEliminar = (ImageButton) findViewById(R.id.btnEliminar);
        ImageButton imgBuscar = (ImageButton) findViewById(R.id.btnBuscar);
        int[] rolUsuario = Util.validaraPermisosUsuarioModulo(this, "130", Trabajador[2]);
        if (rolUsuario != null) {
            txtlinea.setEnabled(false);
            txtpalma.setEnabled(false);
            imgAgragar.setVisibility(View.GONE);
            imgEliminar.setVisibility(View.GONE);
            imgEditar.setVisibility(View.GONE);
            imgBuscar.setVisibility(View.GONE);
        } else {
            txtlinea.setEnabled(true);
            txtpalma.setEnabled(true);
            imgAgragar.setVisibility(View.VISIBLE);
            imgEliminar.setVisibility(View.VISIBLE);
            imgEditar.setVisibility(View.VISIBLE);
            imgBuscar.setVisibility(View.VISIBLE);
        }
        // each button stands with its caption in one group, which shows or hides with it
        for (View boton : new View[]{imgAgragar, imgEditar, imgEliminar, imgBuscar}) {
            ((View) boton.getParent()).setVisibility(boton.getVisibility());
        }
    }

    /**
     * Opens the map for the current lot; the chosen line and palm come back through request code
     * 500.
     */
    public void verMapaPosicionamiento(View v) {
        Intent intent;
        TextView txtLoteNombre = (TextView) findViewById(R.id.txt_ynomlote);
        TextView txtLotId = (TextView) findViewById(R.id.txtLotId);
        intent = new Intent(getApplicationContext(), Activity_Mapa.class);
        intent.putExtra("lotId", txtLotId.getText().toString());
        intent.putExtra("lotNombre", txtLoteNombre.getText().toString());
        intent.putExtra("modulo", "CensoEnfermedad");
        startActivityForResult(intent, 500);
    }

}
