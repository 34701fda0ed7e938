/*
 * Records how much an operator did on each palm of one lot for one labor, in the local
 * reporteOperario table. onCreate wires the views and the two tabs, then reads the intent extras,
 * filling in the labor, order and unit when they are missing, starts the work timer and asks for
 * GPS updates. The current line and palm come from the GPS nearest-palm lookup, the map screen
 * (request 500) or typed text. A report is triggered by a button or the headset key: it saves
 * quantity 1 directly or asks for a spoken number (request 1), and the save is keyed on the order
 * and the palm's cadastral code. lineaGlobal, palmaGlobal, fechaInicio and nota are shared by
 * these paths.
 */
package siam.sigaind.com.siiam;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;

/**
 * Operator report for one lot and labor, reached from FormularioPosicionamientoOperario (palm
 * found by GPS) or CalibracionSensores (line and palm typed). Each report stores the quantity done
 * on a palm in reporteOperario, which infReporteOperario lists and the upload sends. The second tab
 * lists the day's reports of the operator for this lot and labor; a long press deletes one.
 */
public class FormularioReporteOperarios extends Activity {

    /**
     * Index 0 of the user data. It is written as traId on every inserted row and filters the day's
     * list to this operator.
     */
    private int idUsuLogueado;
    /**
     * Index 1 of the user data, written as empId on every inserted row.
     */
    private int empId;
    /**
     * lineaGlobal and palmaGlobal hold the current palm. The GPS handler compares against them to
     * detect a palm change. fecha is the date the screen was opened, as yyyy-MM-dd, and bounds the
     * query tab.
     */
    private String nombreLabor, labId, lote, lotId, lineaGlobal, palmaGlobal, oreId, progId, uniId, configCosecha, fecha;
    /**
     * Written to the notas column on insert and update, and cleared after each save and before
     * each report.
     */
    private String nota = "";
    /**
     * Start of work on the current palm, in whole seconds. The elapsed time is stored as
     * tiempoTrabajo; for example, a start at 1000 and a save at 1045 store 45.
     */
    private double fechaInicio;
    /**
     * Latest fix as floats. A zero in either value is treated as no position and skips the palm
     * search.
     */
    private float lat, lon;

    private EditText txtCantidad, txtLinea, txtPalma, txtLote, txtLabor, txtFecha, txtLat, txtLon;
    private TabHost thRegistro;
    private LinearLayout lytBloqueo, layoutBtnBloqueo;
    private Button btnDesbloquear;
    /**
     * Backs the query-tab list. It is replaced on each reload, and rows are removed from it on
     * delete.
     */
    private ArrayList<ItemCompra> items = new ArrayList<>();

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    /**
     * In milliseconds: updates are requested every 3 s and accepted at most once per second.
     */
    private static final long UPDATE_INTERVAL = 3 * 1000, FASTEST_INTERVAL = 1000;
    private static final int PERMISO_GPS = 100;

    public void SalirMenuReporteClick(View view) {
        finish();
    }

    /**
     * Rebuilds the list from the database with a fresh adapter each time the query tab is opened,
     * and attaches the long-press delete.
     */
    public void actualizarReporteOperario() {
        final ListView listReportes = (ListView) findViewById(R.id.reporteOperario);
        items = obtenerReporte();
        final ItemCompraAdapter adpInforme = new ItemCompraAdapter(this, items);
        listReportes.setAdapter(adpInforme);

        listReportes.setOnItemLongClickListener((parent, view, pos, id) -> {
            final ItemCompra item = (ItemCompra) parent.getItemAtPosition(pos);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Eliminar");
            builder.setMessage("¿Desea eliminar el reporte?");
            builder.setPositiveButton("Si", (dialog, which) -> {
                // Soft delete: eliminado = 1 drops the row from every query here, since all filter
                // on eliminado = 0. sync = 0 marks the change for the next upload.
                ejecutar("UPDATE reporteOperario SET sync=0, eliminado=1 WHERE _id = ?", new Object[]{item.getIdentificador()});
                // Removes the item locally instead of re-querying. pos is the long-pressed
                // position in this same list.
                items.remove(pos);
                adpInforme.notifyDataSetChanged();
                Toast.makeText(getApplicationContext(), "Se elimino con exito el registro", Toast.LENGTH_SHORT).show();
            });
            builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
            builder.show();
            // Returning true consumes the long press so no click follows it.
            return true;
        });
    }

    /**
     * Hides the form and dims the screen until lytBloqueo is long-pressed or btnDesbloquear used.
     */
    public void bloquear(View v) {
        // A window brightness of 0.01 keeps the screen almost dark while the form is hidden.
        // desbloquear restores the system level with BRIGHTNESS_OVERRIDE_NONE.
        cambiarBrillo(0.01f);
        thRegistro.setVisibility(View.GONE);
        layoutBtnBloqueo.setVisibility(View.GONE);
        lytBloqueo.setVisibility(View.VISIBLE);
    }

    public void desbloquear(View v) {
        cambiarBrillo(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        thRegistro.setVisibility(View.VISIBLE);
        lytBloqueo.setVisibility(View.GONE);
        layoutBtnBloqueo.setVisibility(View.VISIBLE);
        // A 500 ms pulse confirms the unlock. API 26 and later use VibrationEffect; older devices
        // use the plain duration call.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500);
            }
        }
    }

    /**
     * Changes only this window's brightness, not the system setting.
     */
    private void cambiarBrillo(float valor) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = valor;
        getWindow().setAttributes(params);
    }

    public void botonGuardarReporte(View v) {
        insertar();
    }

    public void botonReportar(View v) {
        reportarClick();
    }

    /**
     * Must run before recuperarAsignarValores, which writes into these fields. Lot, labor, date
     * and coordinates are display-only; quantity, line and palm stay editable.
     */
    public void iniciarComponentes() {
        txtCantidad = (EditText) findViewById(R.id.txtCantidad);
        txtLinea = (EditText) findViewById(R.id.txtLinea);
        txtPalma = (EditText) findViewById(R.id.txtPalma);
        txtLote = (EditText) findViewById(R.id.labelLote);
        txtLabor = (EditText) findViewById(R.id.txtNombreLabor);
        txtFecha = (EditText) findViewById(R.id.txtFecha);
        txtLat = (EditText) findViewById(R.id.txtLatitud);
        txtLon = (EditText) findViewById(R.id.txtLongitud);
        lytBloqueo = (LinearLayout) findViewById(R.id.lytBloqueo);
        layoutBtnBloqueo = (LinearLayout) findViewById(R.id.layoutBtnBloqueo);
        btnDesbloquear = (Button) findViewById(R.id.btnDesbloquear);

        txtLote.setEnabled(false);
        txtLabor.setEnabled(false);
        txtFecha.setEnabled(false);
        txtLat.setEnabled(false);
        txtLon.setEnabled(false);
        lytBloqueo.setVisibility(View.GONE);

        // Handlers are bound here with method references, so the layout needs no onClick
        // attributes.
        findViewById(R.id.btnGuardarReporte).setOnClickListener(this::botonGuardarReporte);
        findViewById(R.id.btnReportar).setOnClickListener(this::botonReportar);
        findViewById(R.id.btnVolver).setOnClickListener(this::SalirMenuReporteClick);
        findViewById(R.id.posicion).setOnClickListener(this::verMapaPosicionamiento);
        findViewById(R.id.btnBloquear).setOnClickListener(this::bloquear);
        btnDesbloquear.setOnClickListener(this::desbloquear);
        lytBloqueo.setOnLongClickListener(view -> {
            desbloquear(view);
            return true;
        });
    }

    public void iniciarTabHost() {
        thRegistro = (TabHost) findViewById(R.id.thRegistro);
        // setup() is required before addTab on a TabHost found by id.
        thRegistro.setup();

        TabHost.TabSpec spec = thRegistro.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Registro");
        thRegistro.addTab(spec);

        spec = thRegistro.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Consulta");
        thRegistro.addTab(spec);

        thRegistro.setCurrentTab(0);
        // Fires only on a tab change, so the list reloads each time the Consulta tab is entered,
        // never while it stays open.
        thRegistro.setOnTabChangedListener(id -> {
            if (id.equals("mitab2")) {
                actualizarReporteOperario();
            }
        });
    }

    /**
     * The quantity is checked first, then line and palm. For example, quantity 0 shows the
     * quantity message even when no palm is set.
     */
    public void insertar() {
        int cantidad = Util.parseInt(txtCantidad.getText().toString().trim(), this);
        int linea = Util.parseInt(txtLinea.getText().toString().trim(), this);
        int palma = Util.parseInt(txtPalma.getText().toString().trim(), this);

        if (cantidad <= 0) {
            Toast.makeText(this, "Debe digitar una cantidad mayor a cero.", Toast.LENGTH_LONG).show();
        } else if (linea <= 0 || palma <= 0) {
            Toast.makeText(this, "No hay linea ni palma seleccionada.", Toast.LENGTH_LONG).show();
        } else {
            insertarReporteOperarioBD(cantidad, palma, linea);
        }
    }

    /**
     * A palm already reported on the same order is updated; otherwise a new unsynced row is added.
     */
    public void insertarReporteOperarioBD(int cantidad, int palma, int linea) {
        // The same timestamp is used for fecha and fechaUpdate on insert. An update changes only
        // fechaUpdate, so the row keeps its creation day for the daily list.
        String fechaUpdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The palm's cadastral code, built from lot, line and palm. Together with oreId it
        // identifies an existing report.
        String codLote = Util.codCatastralPalma(lotId, linea + "", palma + "");
        // System.currentTimeMillis() / 1000 is long division, so fechaFin and tiempo are whole
        // seconds.
        double fechaFin = System.currentTimeMillis() / 1000;
        double tiempo = fechaFin - fechaInicio;

        String mensaje;
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        try {
            String existente = null;
            // Looks for a live report of the same palm on the same order. Deleted rows are
            // ignored, so a palm re-reported after a delete gets a new row.
            try (Cursor res = db.rawQuery("SELECT _id FROM reporteOperario WHERE oreId = ? AND a11010601 = ? AND eliminado = 0",
                    new String[]{oreId, codLote})) {
                if (res.moveToFirst()) existente = res.getString(0);
            }
            if (existente != null) {
                // The quantity replaces the stored one rather than adding to it: reporting 3 and
                // then 5 on a palm leaves 5. tiempoTrabajo keeps its first value.
                db.execSQL("UPDATE reporteOperario SET cantidad = ?, sync = 0, notas = ?, fechaUpdate = ? WHERE _id = ?",
                        new Object[]{cantidad, nota, fechaUpdate, existente});
                mensaje = "Línea " + linea + " palma " + palma + ". Actualización Exitosa, Cantidad " + cantidad;
            } else {
                // The 13 bound values follow the placeholders in column order. The fixed values
                // create the row unsynced, not deleted, executed, not approved and not processed.
                db.execSQL("INSERT INTO reporteOperario(idTable, fecha, fechaUpdate, linea, palma, cantidad, tiempoTrabajo, labId, lotId, traId, oreId, "
                                + "sync, erroSync, eliminado, ejecutada, aprobada, procesada, a11010601, censoplaga, censoenfermedad, notas, empId) "
                                + "VALUES(0, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, null, 0, 1, 0, 0, ?, 0, 0, ?, ?)",
                        new Object[]{fechaUpdate, fechaUpdate, linea, palma, cantidad, tiempo, labId, lotId, idUsuLogueado, oreId,
                                codLote, nota, empId});
                mensaje = "Línea " + linea + " palma " + palma + ". Registro Exitoso, Cantidad " + cantidad;
            }
        } finally {
            // Released in finally, so the database closes even if a statement throws.
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
        // Line and palm are kept, so the next report defaults to the same palm. Quantity, note and
        // timer start over.
        txtCantidad.setText("");
        nota = "";
        resetTiempo();
        Toast.makeText(this, mensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Today's rows for this lot, labor and operator, newest first. The zero-padded timestamps
     * compare correctly as text, so the 00:00:00 to 23:59:59 range covers the whole day.
     */
    public ArrayList<ItemCompra> obtenerReporte() {
        ArrayList<ItemCompra> lista = new ArrayList<>();
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        try (Cursor c = db.rawQuery("SELECT cantidad, palma, linea, _id, notas FROM reporteOperario "
                        + "WHERE fecha BETWEEN ? AND ? AND lotId = ? AND labId = ? AND traId = ? AND eliminado = 0 ORDER BY _id DESC",
                new String[]{fecha + " 00:00:00", fecha + " 23:59:59", lotId, labId, String.valueOf(idUsuLogueado)})) {
            int i = 0;
            while (c.moveToNext()) {
                // Numbers the items from 1 in display order.
                i++;
                // A non-empty note is appended after " | ". The row _id becomes the item
                // identifier used by the delete.
                String textoAdicional = c.getString(4) != null && c.getString(4).length() > 0 ? " | " + c.getString(4) : "";
                lista.add(new ItemCompra(i, "Linea: " + c.getInt(2) + " Palma: " + c.getInt(1),
                        "Cantidad: " + c.getInt(0) + textoAdicional, c.getString(3), "drawable/eliminar"));
            }
        } finally {
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
        return lista;
    }

    /**
     * Runs one write statement, opening and releasing the database around it.
     */
    private void ejecutar(String sql, Object[] args) {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        try {
            db.execSQL(sql, args);
        } finally {
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the speech result. The first, most likely phrase is taken, and only
        // digit-only text saves. For example, "12" stores quantity 12, while "doce" clears the
        // field and saves nothing. "0" passes the pattern, but insertar rejects it.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String text = result != null && result.size() > 0 ? result.get(0).trim() : "";
            nota = "";
            if (text.matches("^[0-9]+$")) {
                txtCantidad.setText(text);
                insertar();
            } else {
                txtCantidad.setText("");
            }
        } else if (requestCode == 500 && resultCode == RESULT_OK && data != null) {
            String loteId = String.valueOf(data.getExtras().get("lotId"));
            if (Util.parseInt(lotId, this) == Util.parseInt(loteId, this)) {
                lineaGlobal = String.valueOf(data.getExtras().get("linea"));
                palmaGlobal = String.valueOf(data.getExtras().get("palma"));
                txtLinea.setText(lineaGlobal);
                txtPalma.setText(palmaGlobal);
                resetTiempo();
            } else {
                Toast.makeText(this, "Alerta. El lote de la palma seleccionada no coincide con el del reporte.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_reporte_operarios);

        // Components come before recuperarAsignarValores, which fills them, and the tabs come
        // before any lock call that hides thRegistro.
        iniciarComponentes();
        iniciarTabHost();
        recuperarAsignarValores();
        resetTiempo();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Updates start only with fine-location permission. Otherwise they start from
        // onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISO_GPS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is denied, no updates run, and the palm comes only from the map or typed
        // values.
        if (requestCode == PERMISO_GPS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // mLocationCallback stays null when updates were never started, so there is nothing to
        // remove.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The headset button reports the current palm, as in the pollination report.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                reportarClick();
                return true;
        }
        // Keys other than these two keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The operator's fix picks the nearest palm; it is taken only when it lies in the report's
     * lot, and a new palm restarts the work timer.
     */
    public void onLocationChanged(Location location) {
        if (location == null) return;
        lat = (float) location.getLatitude();
        lon = (float) location.getLongitude();
        // The coordinates are shown even when zero, but the palm search below needs both to be
        // non-zero.
        txtLat.setText("" + lat);
        txtLon.setText("" + lon);
        if (lat == 0 || lon == 0) return;

        // Indices used: 0 is the palm, 1 the line, 5 the lot id; index 6 must be non-empty. A palm
        // in another lot is ignored.
        String[] datos = Util.findPalmaCercana(this, lat, lon, 6);
        if (datos == null || datos[6] == null || datos[6].equals("") || !String.valueOf(datos[5]).equals(lotId)) return;
        // Only a different palm updates the fields and restarts the timer. Repeated fixes at the
        // same palm keep its elapsed time growing.
        if (!datos[1].equals(lineaGlobal) || !datos[0].equals(palmaGlobal)) {
            lineaGlobal = datos[1];
            palmaGlobal = datos[0];
            txtLinea.setText(lineaGlobal);
            txtPalma.setText(palmaGlobal);
            resetTiempo();
        }
    }

    public void recuperarAsignarValores() {
        Intent intent = getIntent();
        nombreLabor = intent.getStringExtra("nombreLabor");
        labId = intent.getStringExtra("labId");
        lote = intent.getStringExtra("lote");
        lineaGlobal = intent.getStringExtra("linea");
        palmaGlobal = intent.getStringExtra("palma");
        lotId = intent.getStringExtra("lotId");
        progId = intent.getStringExtra("progId");
        oreId = intent.getStringExtra("oreId");
        configCosecha = intent.getStringExtra("configCosecha");
        // With no extra, the harvest unit list falls back to configuration 33.
        if (configCosecha == null) {
            configCosecha = Util.ValorConfig(getApplicationContext(), "33");
        }

        int[] datosUsuLogeado = Util.recuperarDatosUsuario(getApplicationContext());
        // Index 0 is the operator and index 1 the company, matching traId and empId in saved rows.
        idUsuLogueado = datosUsuLogeado[0];
        empId = datosUsuLogeado[1];

        // CalibracionSensores sends the order but not the labor: the labor is the order's.
        if (labId == null && oreId != null) {
            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            try (Cursor c = db.rawQuery("SELECT labId FROM OrdenAgronomia WHERE idTabla = ?", new String[]{oreId})) {
                if (c.moveToFirst()) labId = c.getString(0);
            } finally {
                BBDD.DatabaseManager.getInstance().closeDatabase();
            }
        }
        // A missing order is looked up from labor and lot. Configuration 21 set to "Si" chooses
        // the daily-programming lookup; any other value uses the work-order lookup. labId must be
        // resolved first.
        if (oreId == null) {
            String varProgDiaria = Util.ValorConfig(getApplicationContext(), "21");
            if (varProgDiaria != null && varProgDiaria.contentEquals("Si")) {
                oreId = Util.obtenerOrdenProgramacion(getApplicationContext(), labId, lotId);
            } else {
                oreId = Util.obtenerOrdenProgramacionOt(getApplicationContext(), labId, lotId);
            }
        }
        // The labor's unit, which reportarClick matches against configCosecha.
        uniId = Util.recuperarUnidadMedida(getApplicationContext(), labId);

        // Fixed when the screen opens, so the query tab keeps showing that day even after
        // midnight.
        fecha = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        txtLote.setText(lote);
        txtLabor.setText(nombreLabor);
        txtFecha.setText(fecha);
        txtLinea.setText(lineaGlobal);
        txtPalma.setText(palmaGlobal);
        ((TextView) findViewById(R.id.loteTab2)).setText(lote);
        ((TextView) findViewById(R.id.laborTab2)).setText(nombreLabor);
        ((TextView) findViewById(R.id.fechaTab2)).setText(fecha);
        ((TextView) findViewById(R.id.ordenAgronomia)).setText(oreId);
    }

    /**
     * Labors whose unit is in configuration 33 count one per report; the others take the quantity
     * by voice.
     */
    public void reportarClick() {
        // The typed text becomes the current palm, so hand edits take effect at report time.
        lineaGlobal = txtLinea.getText().toString().trim();
        palmaGlobal = txtPalma.getText().toString().trim();
        if (Util.parseInt(lineaGlobal, this) > 0 && Util.parseInt(palmaGlobal, this) > 0) {
            // configCosecha is split on commas and matched exactly. For example, "3,7" with unit
            // "7" saves quantity 1 at once, while unit "4" asks for speech.
            if (configCosecha != null && uniId != null && Arrays.asList(configCosecha.split(",")).contains(uniId)) {
                txtCantidad.setText("1");
                nota = "";
                insertar();
            } else {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Di algo..");
                try {
                    // The spoken result returns through onActivityResult under request 1.
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Tu dispositivo no soporta el reconocimiento de voz", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "No hay palma ni Línea seleccionada", Toast.LENGTH_LONG).show();
        }
    }

    public void resetTiempo() {
        // Whole seconds, the same unit as fechaFin in insertarReporteOperarioBD.
        fechaInicio = System.currentTimeMillis() / 1000;
    }

    /**
     * Callers check the permission first. Updates arrive on this thread's looper, which in the
     * shown calls is the main thread, where onLocationChanged updates views.
     */
    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the newest fix of each batch is used.
                onLocationChanged(locationResult.getLastLocation());
            }
        };
        try {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        } catch (Exception e) {
            Log.e("Seguimiento", "No se pudo iniciar el GPS: " + e.getMessage());
        }
    }

    /**
     * Sends the lot so the map can show its palms. The chosen palm comes back under request 500.
     */
    public void verMapaPosicionamiento(View view) {
        Intent enviarMapa = new Intent(getApplicationContext(), Activity_Mapa.class);
        enviarMapa.putExtra("lotId", lotId);
        enviarMapa.putExtra("lotNombre", lote);
        enviarMapa.putExtra("modulo", "FormularioReporteOperarios");
        startActivityForResult(enviarMapa, 500);
    }
}
