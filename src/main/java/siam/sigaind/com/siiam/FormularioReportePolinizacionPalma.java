/*
 * Records palm pollination reports into the local reporteOperario SQLite table: each save updates
 * the matching row for the same order, palm code and inflorescence, or inserts a new one. onCreate
 * binds the views, reads lot, labor, user, order and today's date from the launching Intent and
 * configuration, then relabels the form from a JSON configuration. Line and palm come from the map
 * screen (result 500) or from the location timer, where Distance keeps lineaGlobal and palmaGlobal
 * on the nearest palm. reportarClick, fired by a button or headset keys, either saves a quantity
 * of one or starts speech recognition, whose result (request 1) fills the quantity and calls
 * insertar. The second tab rebuilds a table of today's non-deleted rows, where a long press
 * soft-deletes a row, and the lock buttons dim the screen through system settings.
 */
package siam.sigaind.com.siiam;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;

public class FormularioReportePolinizacionPalma extends Activity implements TextToSpeech.OnInitListener{
    /**
     * Filled by Util.recuperarDatosUsuario in recuperarAsignarValores; only index 0 is read, and
     * it becomes idUsuLogueado.
     */
    int[] datosUsuLogeado = new int[3];
    int idUsuLogueado;
    /**
     * lineaGlobal and palmaGlobal start as the Intent's "linea" and "palma" extras and are then
     * overwritten by Distance; reportarClick parses them as integers, so they must hold digit
     * strings. linInser and palmInser hold the line and palm about to be saved.
     */
    private String nombreLabor,labId,lote,lotId,lineaGlobal,palmaGlobal,oreId,progId,uniId,palmInser,linInser,configCosecha,fecha,Estado, varProgDiaria;
    /**
     * nota is written into the notas column on every save, is built by textNotaVoz, and is cleared
     * after each insert or update.
     */
    private String mensaje = "", nota = "";
    /**
     * fechaInicio and fechaFin are whole seconds since the epoch; tiempo is their difference,
     * stored as tiempoTrabajo on insert.
     */
    private double fechaInicio,fechaFin,tiempo = 0.0;
    private ItemCompraAdapter adapter;
    private ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    /**
     * Written by onLocationChanged and read by Distance on the timer thread; a value of 0 in
     * either coordinate is treated as no fix.
     */
    float lat,lon,acurr;
    private Timer timer;
    Context ctx;
    boolean inicio = false;
    private TextView textViewFase1,textViewFase2,textViewFase3,textViewPalma,textViewLinea,textViewFlor,textViewSpnEstado;
    private EditText txtcantidad,txtlote,txtlinea,txtFase1,txtFase2,txtFase3,txtpalma,txtlabor,txtFecha,txtLat,txtLon, txtFlor;
    private TextView txtLoteTab2,txtOrdenAgronomia,txtLaborTab2, txtFechaTab2;
    /**
     * Request code for the text-to-speech data check; onActivityResult creates voz when it sees
     * this code, whatever the result code.
     */
    private static final int MY_DATA_CHECK_CODE = 10;
    TextToSpeech voz;
    private TabHost thRegistro;
    private LinearLayout lytBloqueo,layoutBtnBloqueo,layoutEstadoFase1;
    private RelativeLayout lytPadre;
    private ImageButton btnBloquear;
    private Button btnDesbloquear;
    private TableLayout tabla;
    private Tabla Cabtabla;
    private Spinner spnEstado;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    /**
     * Milliseconds passed to the location request in startLocationUpdates; the headset-hook key
     * lowers UPDATE_INTERVAL to 2000, which only affects requests built afterwards.
     */
    private long UPDATE_INTERVAL = 3 * 1000, FASTEST_INTERVAL = 1000; /* 3 secs */
    int ii = 0;

    private String varConfigParametrizacion="";
    private MediaSessionCompat mMediaSessionCompat;
    /**
     * Static, so Distance calls are serialized across every instance of this screen, not just
     * within one.
     */
    private static Object insLock = new Object();
    private int banderaTime = 0;

    /**
     * Parses the trimmed value as a long only so that a non-numeric value throws
     * NumberFormatException; the result is the untrimmed input, so " 12" returns " 12". A null
     * input returns the text "null" without parsing.
     */
    private static String valorEntero(String valor) {
        if (valor != null) {
            Long.parseLong(valor.trim());
        }
        return String.valueOf(valor);
    }

    /**
     * Adds one row to the consultation table with seven cells in the campos order. The row id is
     * the record's _id, and a long press on the row opens the delete dialog for that id.
     */
    private void agregarFilaTabla(final HashMap<String, String> reporte) {
        // The order here must match the header order built in crearCabecera, or cells will sit
        // under the wrong labels.
        String campos[]= {"linea","palma","infloresencia","f1","estadoFlor","f2","f3"};

        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this);
        fila.setLayoutParams(params);
        final TableRow filaP = fila;
        TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams();

        String clave;
        for (int i=0;i<7;i++) {

            clave = campos[i];
            TextView text = new TextView(this);
            // String.valueOf turns a missing key into the text "null" instead of failing.
            text.setText(String.valueOf(reporte.get(clave)));
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTypeface(Typeface.SERIF);
            text.setTextAppearance(this, R.style.FilasTablas);
            text.setBackgroundResource(R.drawable.cell_shape);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            fila.addView(text, layoutCelda);
        }
        // The _id must be present and numeric: requireNonNull throws on a missing key, and
        // parseInt throws on non-digit text.
        fila.setId(Integer.parseInt(Objects.requireNonNull(reporte.get("_id"))));
        // Returning false leaves the long click unconsumed.
        fila.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                eliminarRegistro(reporte, filaP.getId());
                return false;
            }
        });
        tabla.addView(fila);
    }

    //Cambios Brillo
    private void changeScreenBrightness(Context context, int value) {
        // Either branch first switches brightness to manual mode, so automatic brightness does not
        // override the value, then writes value on the system 0 to 255 scale. This needs the
        // write-settings permission, which every caller checks first.
        if (value == 0) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        } else {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        }
    }

    /**
     * Settings.System.canWrite reports whether this app may change system settings such as
     * brightness.
     */
    private boolean hasWriteSettingsPermission(Context context) {
        return Settings.System.canWrite(context);
    }

    /**
     * Opens the system screen where the user grants the write-settings permission. Callers do not
     * retry the brightness change afterwards, so that attempt only changes the layout.
     */
    private void changeWriteSettingsPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Runs on the Timer thread started by initLook, under insLock. With a fix, it looks up the
     * nearest palm, mirrors the coordinates into the form, and keeps lineaGlobal and palmaGlobal
     * current. View changes are posted through runOnUiThread because this method is not called on
     * the main thread.
     */
    public void Distance(Context context){synchronized (insLock) {

        //Se validan las coordenadas de latitud y longitud excluyendo los vacios y los cero.
        if((lat != 0 && lon != 0)){
                // banderaTime is set to 0 in both branches of this method.
                banderaTime = 0;
                Log.v("Seguimiento", "Se buscara la palma que este mas cerca");
                // Util.findPalmaCercana returns an array read here at index 0 (palm), 1 (line) and
                // 6; an empty or null entry at index 6 means no palm was found.
                String[] datos = Util.findPalmaCercana(this, lat, lon, 6);

                // Both branches show the latest coordinates, so the fields update even when no
                // palm matches.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtLat.setText("" + lat);
                        txtLon.setText("" + lon);
                    }
                });

                // With no nearby palm, both globals become "0", which makes reportarClick's
                // positive-number check refuse to report.
                if (datos[6] == null || datos[6].equals("")) {
                    lineaGlobal = "0";
                    palmaGlobal = "0";



                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                } else {

                    // The globals and the timer change only when the line or palm differs. Staying
                    // at the same palm keeps counting time from the original arrival.
                    if (!lineaGlobal.equals(datos[1]) || !palmaGlobal.equals(datos[0])) {

                        lineaGlobal = datos[1];
                        palmaGlobal = datos[0];

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                        // Restarts the working-time clock, so tiempoTrabajo measures the time
                        // spent since reaching this palm.
                        resetTiempo();
                    }
                }

            } else {

                // With no fix (either coordinate 0), the globals keep their last values, so a
                // dropped signal does not clear the palm.
                banderaTime = 0;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtLat.setText("" + lat);
                        txtLon.setText("" + lon);
                    }
                });
            }
        }
    }

    /**
     * Click handler bound from the layout; closes this screen.
     */
    public void SalirMenuReporteClick(View view) {

        finish();
    }

    /**
     * List-view variant of the consultation. It loads rows from obtenerReporte into the items
     * field, and a long press on an entry asks for confirmation before soft-deleting it.
     */
    public void actualizarReporteOperario() {

        final ListView list_Reportes = (ListView) findViewById(R.id.lstReportes);

        // Replaces the items field, and the handler below removes entries from that same list.
        items = obtenerReporte();
        final ItemCompraAdapter adpInforme = new ItemCompraAdapter(this,items);
        list_Reportes.setAdapter(adpInforme);
        final FormularioReportePolinizacionPalma formulario = this;

        list_Reportes.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int pos,
                                           long id) {

                final ItemCompra item = (ItemCompra)parent.getItemAtPosition(pos);
                final String identificador = item.getIdentificador();

                AlertDialog.Builder builder = new AlertDialog.Builder(formulario);

                builder.setTitle("Eliminar");
                builder.setMessage("¿Desea eliminar el reporte?");
                builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The row is not removed. eliminado=1 hides it from every query here,
                        // since they all filter eliminado = 0, and sync is set back to 0.
                        String sql="UPDATE reporteOperario SET sync=0, eliminado=1 WHERE _id=" + identificador;

                        BBDD.reiniciarTabla(formulario,sql);
                        Log.e("Seguimiento", "SQL: " + sql);
                        // pos is the position captured at long-press time; the entry is removed
                        // locally so the list updates without querying again.
                        items.remove(pos);
                        adpInforme.notifyDataSetChanged();

                        Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: ", Toast.LENGTH_SHORT).show();

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.cancel();
                    }
                });

                AlertDialog dialog = builder.show();

                return true;
            }
        });
    }

    /**
     * Clears the table, redraws the header, and adds one row per non-deleted record of today for
     * this lot, labor and user. It is called when the Consulta tab opens and after a delete.
     */
    public void actualizarReporteOperarioNew() throws JSONException {
        // Removing from the last child down also removes the header row, which is why
        // crearCabecera runs again next.
        while (tabla.getChildCount() > 0) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        ArrayList<String[]> listDatos;
        // A JSONException from malformed configuration propagates out of this method.
        crearCabecera();
        HashMap<String, String> datosReporte;
        // fecha is the day string from recuperarAsignarValores, so the range covers 00:00:00 to
        // 23:59:59 of the current day. The final 8 is the number of selected columns, matching
        // indexes 0 to 7 below.
        listDatos = Util.ejecutarSQL(this, "SELECT _id,inflorescencias,palma,linea,f1,f2,f3,estadoFlor" +
                " FROM reporteOperario WHERE fecha BETWEEN '" + fecha + " 00:00:00' AND '" + fecha + " 23:59:59' AND lotId=" + valorEntero(lotId) +
                " AND labId=" + valorEntero(labId) + " AND traId=" + idUsuLogueado + " AND eliminado = 0", 8);
        if (listDatos.size() > 0) {
            // One map is reused and overwritten for every row. agregarFilaTabla reads the cell
            // texts right away, and the delete handler works from the row id, not the map.
            datosReporte = new HashMap<String, String>();
            for (String[] campos: listDatos) {
                datosReporte.put("_id", campos[0]);
                datosReporte.put("infloresencia", campos[1]);
                datosReporte.put("palma", campos[2]);
                datosReporte.put("linea", campos[3]);
                datosReporte.put("f1", campos[4]);
                datosReporte.put("f2", campos[5]);
                datosReporte.put("f3", campos[6]);
                datosReporte.put("estadoFlor", campos[7]);
                agregarFilaTabla(datosReporte);
            }
        }
    }

    /**
     * QUEUE_ADD plays the message after any speech already queued; voz exists only once
     * textToSpeech's check has returned to onActivityResult.
     */
    public void asignarAlertaPorVoz(String mensaje) {
        voz.speak(mensaje, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Dims the screen to brightness 0 when allowed, otherwise sends the user to the permission
     * screen. Either way it hides the tabs and shows the black lock layout. Any exception is
     * caught and ignored, so the views stay as far as the steps got.
     */
    public void bloquear() {
        try {
            Log.e("Seguimiento", "SE VA A APAGAR LA PANTALLA");

            // The brightness is only written when the permission is already granted; the first
            // call only opens the settings screen.
            if (!hasWriteSettingsPermission(ctx)) {
                changeWriteSettingsPermission(ctx);
            } else {
                changeScreenBrightness(ctx, 0);
            }

            thRegistro.setVisibility(View.GONE);
            lytBloqueo.setVisibility(View.VISIBLE);
            lytPadre.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            String mensajeError = e.getMessage();
        }
    }

    /**
     * Layout click handler for the save button; runs the same validation and save as speech or map
     * input.
     */
    public void botonGuardarReporte(View v) {
        insertar();
    }

    /**
     * Layout click handler that runs the same path as the media and headset keys.
     */
    public void botonReportar(View v) {
        reportarClick();
    }

    /**
     * Builds the seven header labels of the consultation table. Defaults are used unless the JSON
     * configuration's "campos" array supplies replacement text. Later array entries overwrite
     * earlier ones, and a missing key only logs an error and keeps the current label.
     */
    public void crearCabecera() throws JSONException {

            // Spanish default labels, kept whenever the configuration is empty or lacks a key.
            String linea         = "Linea",
                    palma        = "Palma",
                    infloresencia= "Flor #",
                    f1           = "Fase 1",
                    f2           = "Fase 2",
                    f3           = "Fase 3",
                    estadoFlor   = "Est. Fenológico";

            // An empty configuration skips parsing; a non-empty but malformed one throws
            // RuntimeException.
            if(!varConfigParametrizacion.equals("")) {
                JSONObject jrParametrizacion = null;
                try {
                    jrParametrizacion = new JSONObject(varConfigParametrizacion);
                } catch (JSONException err) {
                    throw new RuntimeException(err);
                }

                // getString throws if "campos" is absent, and that JSONException leaves the
                // method; an empty value skips relabelling.
                if (!jrParametrizacion.getString("campos").equals("")) {
                    JSONArray jArrayCampos = jrParametrizacion.getJSONArray("campos");

                    // Each object in the array may carry any subset of the seven keys; get throws
                    // for each missing key, which the matching catch logs.
                    for (int i = 0; i < jArrayCampos.length(); i++) {
                        JSONObject campo = jArrayCampos.getJSONObject(i);

                        try {
                            // The label is replaced only when the key has a value; otherwise the
                            // previous label, default or earlier entry, stays.
                            if (campo.get("textViewLinea") != null && campo.get("textViewLinea") != "") {

                                linea = campo.get("textViewLinea").toString();

                            } else {
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException er) {
                            Log.println(Log.ERROR, "Sin clave", "no existe la clave. " + er);
                        }

                        try {
                            if (campo.get("textViewPalma") != null && campo.get("textViewPalma") != "") {

                                palma = campo.get("textViewPalma").toString();

                            } else {
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException err) {
                            Log.println(Log.ERROR, "Sin clave", "no existe la clave. " + err);
                        }

                        try {
                            if (campo.get("textViewFlor") != null && campo.get("textViewFlor") != "") {

                                infloresencia = campo.get("textViewFlor").toString();

                            } else {
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException err) {
                            Log.println(Log.ERROR, "Sin clave", "no existe la clave. " + err);
                        }

                        try {
                            if (campo.get("textViewFase1") != null && campo.get("textViewFase1") != "") {

                                f1 = campo.get("textViewFase1").toString();

                            } else {
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException err) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + err);
                        }

                        try {
                            if (campo.get("textViewSpnEstado") != null && campo.get("textViewSpnEstado") != "") {

                                estadoFlor = campo.get("textViewSpnEstado").toString();

                            } else {
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException err) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + err);
                        }

                        try {
                            if (campo.get("textViewFase2") != null && campo.get("textViewFase2") != "") {

                                f2 = campo.get("textViewFase2").toString();

                            } else {
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException err) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + err);
                        }

                        try {
                            if (campo.get("textViewFase3") != null && campo.get("textViewFase3") != "") {

                                f3 = campo.get("textViewFase3").toString();

                            } else {
                                Log.println(Log.ERROR, "Dato vacio", "no tiene valor el objeto");
                            }
                        } catch (JSONException err) {
                            Log.println(Log.ERROR, "Sin clave", "No existe la clave. " + err);
                        }
                    }

                }
            }


        // Same order as the cell keys in agregarFilaTabla: line, palm, inflorescence, phase 1,
        // phenological state, phase 2, phase 3.
        String[] Cabecera = {linea,palma,infloresencia,f1,estadoFlor,f2,f3};

        // Passes the labels and the table to the Tabla helper built in onCreate, so tabla and
        // Cabtabla must be set before this runs.
        Cabtabla.agregarCabecera_2(Cabecera,tabla);

    }

    /**
     * Makes the context, position and coordinate fields read-only, leaving them to be filled by
     * code.
     */
    public void desactivarCampos(){
        txtlote.setEnabled(false);
        txtlinea.setEnabled(false);
        txtpalma.setEnabled(false);
        txtlabor.setEnabled(false);
        txtFecha.setEnabled(false);
        txtLat.setEnabled(false);
        txtLon.setEnabled(false);
    }

    /**
     * Reverses bloquear by setting brightness to 255, the top of the system range. It shows the
     * tabs again, restores the white background, and vibrates so the user feels the unlock.
     */
    public void desbloquear() {
        try {

            if (!hasWriteSettingsPermission(ctx)) {
                changeWriteSettingsPermission(ctx);
            } else {
                // 255 is the maximum value of Settings.System.SCREEN_BRIGHTNESS.
                changeScreenBrightness(ctx, 255);
            }

            thRegistro.setVisibility(View.VISIBLE);
            lytBloqueo.setVisibility(View.GONE);
            lytPadre.setBackgroundColor(Color.WHITE);

            // VibrationEffect.createOneShot needs API 26 or later.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 500 milliseconds
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } catch (Exception e) {
            String mensajeError = e.getMessage();
        }
    }

    /**
     * Confirms, then soft-deletes the row with the given _id and rebuilds the table from the
     * database. The row disappears because the rebuild query filters eliminado = 0. The dialog
     * uses ctx, so this must run after onCreate has set it.
     */
    public void eliminarRegistro(HashMap<String, String> reporte,final int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FormularioReportePolinizacionPalma.this.ctx);

        builder.setTitle("Eliminar");
        builder.setMessage("¿Desea eliminar el reporte?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int ids) {

                // Besides hiding the row and resetting sync, this also sets aprobada to 2, which
                // the list-view delete does not do.
                String sql="UPDATE reporteOperario SET sync=0, aprobada=2, eliminado=1 WHERE _id=" + id;

                BBDD.reiniciarTabla(FormularioReportePolinizacionPalma.this.ctx,sql);
                Log.e("Seguimiento", "SQL: " + sql);
                try {
                    // Rebuilding from the database, rather than removing the view, keeps the table
                    // matching stored data; a configuration JSON error is rethrown unchecked.
                    FormularioReportePolinizacionPalma.this.actualizarReporteOperarioNew();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: ", Toast.LENGTH_SHORT).show();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.show();

    }

        /**
         * Binds every view field and wires listeners. It must run after setContentView and before
         * recuperarAsignarValores, which writes into txtlote, txtlabor and the other text views
         * bound here.
         */
        public void iniciarComponentes() {

            txtcantidad = (EditText) findViewById(R.id.txtCantidad);
            txtlote = (EditText) findViewById(R.id.txtLote);
            txtlinea = (EditText) findViewById(R.id.txtlinea);
            txtpalma = (EditText) findViewById(R.id.txtpalma);
            txtlabor = (EditText) findViewById(R.id.txtlabor);
            txtFecha = (EditText) findViewById(R.id.txtFecha);

            txtLoteTab2 = (TextView) findViewById(R.id.txtLoteTab2);
            txtLaborTab2 = (TextView) findViewById(R.id.txtLabortab2);
            txtFechaTab2 = (TextView) findViewById(R.id.txtFechaTab2);
            txtOrdenAgronomia = (TextView) findViewById(R.id.txtOrdenAgronomia);

            txtLat = (EditText) findViewById(R.id.txtLat);
            txtLon = (EditText) findViewById(R.id.txtLon);

            txtFlor = (EditText) findViewById(R.id.txtFlor);
            textViewLinea = (TextView) findViewById(R.id.textViewLinea);
            textViewSpnEstado = (TextView) findViewById(R.id.textViewSpnEstado);
            textViewPalma = (TextView) findViewById(R.id.textViewPalma);
            textViewFlor = (TextView) findViewById(R.id.textViewFlor);
            textViewFase1 = (TextView) findViewById(R.id.textViewFase1);
            textViewFase2 = (TextView) findViewById(R.id.textViewFase2);
            textViewFase3 = (TextView) findViewById(R.id.textViewFase3);
            txtFase1 = (EditText) findViewById(R.id.txtFase1);
            txtFase2 = (EditText) findViewById(R.id.txtFase2);
            txtFase3 = (EditText) findViewById(R.id.txtFase3);
            lytBloqueo = (LinearLayout) findViewById(R.id.lytBloqueo);
            layoutBtnBloqueo = (LinearLayout) findViewById(R.id.layoutBtnBloqueo);
            lytPadre = (RelativeLayout) findViewById(R.id.lytPadre);
            layoutEstadoFase1 = (LinearLayout) findViewById(R.id.layoutEstadoFase1);
            spnEstado = (Spinner) findViewById(R.id.spnEstado);

            btnBloquear = (ImageButton) findViewById(R.id.btnBloquear);
            btnDesbloquear = (Button) findViewById(R.id.btnDesbloquear);

            // Showing or hiding layoutEstadoFase1 here has effects elsewhere: insertar then
            // requires a state selection, and insertarReporteOperarioBD may add estadoFlor to its
            // lookup.
            txtFase1.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable arg0) {

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    Log.println(Log.INFO,"CHANGE","PALMA CHANGE: " + arg0.toString());
                    // Any text, even "0", counts as having a phase 1 value and shows the state
                    // selector.
                    if(!arg0.toString().equals("")){
                        layoutEstadoFase1.setVisibility(View.VISIBLE);
                    }else{
                        layoutEstadoFase1.setVisibility(View.GONE);
                    }
                }
            });

            // Same dimming as bloquear, but it also removes padding and hides the lock button row
            // and the unlock button. A long press on the lock layout then becomes the only way
            // back.
            btnBloquear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("Seguimiento", "SE VA A BLOQUEAR LA PANTALLA");

                        if (!hasWriteSettingsPermission(ctx)) {
                            changeWriteSettingsPermission(ctx);
                        } else {
                            changeScreenBrightness(ctx, 0);
                        }

                        // Zero padding lets the black lock layout cover the whole parent.
                        lytPadre.setPadding(0, 0, 0, 0);
                        thRegistro.setVisibility(View.GONE);
                        lytBloqueo.setVisibility(View.VISIBLE);
                        layoutBtnBloqueo.setVisibility(View.GONE);
                        btnDesbloquear.setVisibility(View.GONE);

                    } catch (Exception e) {
                        String mensajeError = e.getMessage();
                    }
                }
            });

            // Long press on the lock overlay restores brightness 255, padding, tabs and the lock
            // button, then vibrates; a long press is needed, so a brief touch in a pocket does not
            // unlock.
            lytBloqueo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    try {

                        if (!hasWriteSettingsPermission(ctx)) {
                            changeWriteSettingsPermission(ctx);
                        } else {
                            changeScreenBrightness(ctx, 255);
                        }

                        // Restores the 25-pixel padding that btnBloquear removed.
                        lytPadre.setPadding(25, 25, 25, 25);
                        thRegistro.setVisibility(View.VISIBLE);
                        lytBloqueo.setVisibility(View.GONE);
                        layoutBtnBloqueo.setVisibility(View.VISIBLE);

                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 500 milliseconds
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } catch (Exception e) {
                        String mensajeError = e.getMessage();
                    }

                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

            // Placeholder first, then two fixed state codes; insertar and onActivityResult both
            // treat the placeholder as no selection.
            List<String> lstEstados = new ArrayList<String>();

            lstEstados.add("-SELECCIONAR-");
            lstEstados.add("607");
            lstEstados.add("609");

            ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstEstados);
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnEstado.setAdapter(adp);

            // Estado keeps the selected text, including the placeholder, and becomes empty if
            // nothing is selected.
            spnEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Estado = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Estado = "";
                }
            });
        };

    /**
     * Sets up two tabs, the registration form and the consultation table, and starts on the form.
     * Opening the consultation tab rebuilds the table from the database each time.
     */
    public void iniciarTabHost() {
        thRegistro = (TabHost) findViewById(R.id.thRegistro);
        thRegistro.setup();

        TabHost.TabSpec spec = thRegistro.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Registro");
        thRegistro.addTab(spec);

        spec = thRegistro.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Consulta");
        thRegistro.addTab(spec);

        // Tab 0 is the registration form.
        thRegistro.setCurrentTab(0);

        // Both tabs hide the lock button row; the consultation tab also refreshes its table.
        thRegistro.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            // Pestaña activada por su id
            @Override
            public void onTabChanged(String id) {

                if (id == "mitab1") {
                    layoutBtnBloqueo.setVisibility(View.GONE);
                }

                // A configuration JSON error during the refresh is rethrown as an unchecked
                // exception.
                if (id == "mitab2") {
                    layoutBtnBloqueo.setVisibility(View.GONE);
                    try {
                        actualizarReporteOperarioNew();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            };
        });

    }

    /**
     * Creates a Timer from a short-lived thread. The Timer then runs Distance on its own
     * background thread, first after 1 ms and then every 4300 ms, which is why Distance posts view
     * changes to the UI thread.
     */
    public void initLook() {

        new Thread(new Runnable() {
            public void run() {

                timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        Distance(ctx);
                    }

                }, 1, 4300);
            };
        }).start();
    }

    /**
     * Validates the form and hands the parsed numbers to insertarReporteOperarioBD. The
     * inflorescence field must not be empty. When the state selector is visible, a real state must
     * be chosen, and line and palm must both be set and non-zero; otherwise a toast explains the
     * refusal.
     */
    public void insertar() {

        // Checks the length of the inflorescence text; an empty field skips everything and only
        // shows a message.
        if (txtFlor.length() > 0) {
            int cantidad = 0, flor =0, fase1 =0, fase2 = 0, fase3 = 0;
            String estadoFlor;

            // "0" and empty both leave the value at 0; any other text goes to Integer.parseInt, so
            // non-digit text throws NumberFormatException.
            if (!txtcantidad.getText().toString().equals("0") && !txtcantidad.getText().toString().equals("")) {
                cantidad = Integer.parseInt(txtcantidad.getText().toString());
            }

            if (!txtFlor.getText().toString().equals("0") && !txtFlor.getText().toString().equals("")) {
                flor = Integer.parseInt(txtFlor.getText().toString());
            }
            if (!txtFase1.getText().toString().equals("0") && !txtFase1.getText().toString().equals("")) {
                fase1 = Integer.parseInt(txtFase1.getText().toString());
            }
            if (!txtFase2.getText().toString().equals("0") && !txtFase2.getText().toString().equals("")) {
                fase2 = Integer.parseInt(txtFase2.getText().toString());
            }
            if (!txtFase3.getText().toString().equals("0") && !txtFase3.getText().toString().equals("")) {
                fase3 = Integer.parseInt(txtFase3.getText().toString());
            }

            // Line and palm are read from the text fields, which the map result fills. This
            // overwrites what reportarClick put in linInser and palmInser.
            linInser = txtlinea.getText().toString();
            palmInser = txtpalma.getText().toString();

            // The selector is visible only while phase 1 has text, so a phase 1 value requires a
            // state and the saved estadoFlor carries it.
            if (layoutEstadoFase1.getVisibility() == View.VISIBLE) {
                // Estado equal to "-SELECCIONAR-" is the placeholder and is rejected like an empty
                // value.
                if (!Estado.equals("") && !Estado.equals("-SELECCIONAR-")) {
                    estadoFlor = Estado;

                    // In this branch only "0" is rejected.
                    if (palmInser != null && linInser != null) {
                        if (!palmInser.equals("0") && !linInser.equals("0")) {

                            insertarReporteOperarioBD(cantidad, Integer.parseInt(palmInser), Integer.parseInt(linInser), "", flor, fase1, fase2, fase3, estadoFlor);
                        } else {
                            Toast.makeText(FormularioReportePolinizacionPalma.this.ctx, "No hay linea ni palama seleccionada.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(FormularioReportePolinizacionPalma.this.ctx, "No hay linea ni palama seleccionada.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(FormularioReportePolinizacionPalma.this.ctx, "Es necesario seleccionar un estado.", Toast.LENGTH_LONG).show();
                }
            } else {
                // Without a phase 1 value, the state is saved as an empty string; line and palm
                // must be neither "0" nor empty. Example: flor "3", fase1 empty, line "12", palm
                // "4" saves inflorescence 3 with estadoFlor "".
                if (palmInser != null && linInser != null) {
                    if (!palmInser.equals("0") && !linInser.equals("0") && !palmInser.equals("") && !linInser.equals("")) {
                        insertarReporteOperarioBD(cantidad, Integer.parseInt(palmInser), Integer.parseInt(linInser), "", flor, fase1, fase2, fase3, "");
                    } else {
                        Toast.makeText(FormularioReportePolinizacionPalma.this.ctx, "No hay linea ni palama seleccionada.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(FormularioReportePolinizacionPalma.this.ctx, "No hay linea ni palama seleccionada.", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // mensaje is set, but only the toast reaches the user.
            mensaje = "No hay datos de la flor para guardar.";
            Toast.makeText(this.ctx, "No hay datos de la flor para guardar.", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Looks for an existing non-deleted row for the same order, palm code and inflorescence. If
     * one exists, its quantity, note and phases are updated; otherwise a new row is inserted. Both
     * paths clear the quantity, inflorescence, palm and phase fields, reset nota, and show a
     * toast. The estado parameter is not used in either statement. Nothing happens, not even a
     * toast, when the database does not open.
     */
    public void insertarReporteOperarioBD(final int cantidad,final int palma,final int linea, final String estado, final int inflorescencias,final int f1,final int f2,final int f3,final String estadoFlor) {

        // The DatabaseManager singleton is initialized on every call before a connection is taken;
        // closeDatabase at the end releases it.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(FormularioReportePolinizacionPalma.this.ctx));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        // Matching starts from this screen's order id (oreId) and the clauses below narrow it
        // further.
        String sql = "SELECT _id, aprobada, procesada,cantidad FROM reporteOperario WHERE oreId = " + this.oreId;

        if (db != null) {

            // The lookup and the commit both run between beginTransaction and endTransaction.
            db.beginTransaction();
            ArrayList<String> SQLsPool = new ArrayList<String>();
            Cursor res;
            Date ahora = new Date();
            SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String fechaUpdate = formateador.format(ahora);

            // Util.codCatastralPalma combines the lot id, line and palm into the code stored in
            // column a11010601; the same code is used to find an existing row.
            String codLote = Util.codCatastralPalma(valorEntero(lotId), linea + "", palma + "");

            //Calculo del tiempo transcurrido desde el ultimo reinicio
            fechaFin = System.currentTimeMillis() / 1000;

            // Whole seconds since resetTiempo. For example, a reset at 1000 s and a save at 1075 s
            // give tiempo 75.0; a millisecond count of 1075999 still gives 1075 because of the
            // integer division by 1000.
            tiempo = fechaFin - fechaInicio;

            // When a real state is selected it becomes part of the match, so the same
            // inflorescence in a different state creates a new row instead of updating.
            if (this.layoutEstadoFase1.getVisibility() == View.VISIBLE) {
                if (!Estado.equals("") && !Estado.equals("-SELECCIONAR-")) {
                    sql += " AND (a11010601 = " + codLote + ") AND (eliminado = 0) AND (inflorescencias = " + inflorescencias + ") AND (estadoFlor = " + estadoFlor + ") ";
                } else {
                    sql += " AND (a11010601 = " + codLote + ") AND (eliminado = 0) AND (inflorescencias = " + inflorescencias + ") ";
                }
            } else {
                sql += " AND (a11010601 = " + codLote + ") AND (eliminado = 0) AND (inflorescencias = " + inflorescencias + ")";
            }

            // Only the first matching row matters; its _id at column 0 is the update target.
            res = db.rawQuery(sql, null);
            // A match leads to an update, and no match leads to an insert.
            if (res.moveToFirst())

            {
                //Actualizando
                SQLsPool.add(" UPDATE reporteOperario " +
                        " SET cantidad=" + cantidad + ", sync=0, notas = '" + nota + "',inflorescencias = " + inflorescencias + ",f1 = "+f1+",f2 = "+f2+",f3 = "+f3+",estadoFlor = '"+estadoFlor+"' WHERE _id=" + res.getString(0));
                // The pool holds a single statement and is cleared right after the commit call, so
                // nothing carries over to the next save.
                BBDD.commitPoolUpdate(SQLsPool, this);
                SQLsPool.clear();

                txtcantidad.setText("");
                txtFlor.setText("");
                txtpalma.setText("");
                txtFase1.setText("");
                txtFase2.setText("");
                txtFase3.setText("");

                // The note applies to one save only; clearing it stops a voice note from being
                // attached to the next record.
                nota = "";
                mensaje = "Línea " + linea + " palma " + palma + ". Actualización Exitosa, Cantidad " + cantidad;
                Toast.makeText(ctx, mensaje, Toast.LENGTH_LONG).show();
            } else {
                //Insertando
                SQLsPool.add("INSERT INTO reporteOperario" +
                        "(idTable,fecha,fechaUpdate,linea, palma, cantidad, tiempoTrabajo,labId,lotId,traId,oreId,sync,erroSync,eliminado, ejecutada, aprobada, procesada, a11010601,censoplaga,censoEnfermedad,notas,inflorescencias,f1,f2,f3,estadoFlor)" +
                        " VALUES(0,'" + fechaUpdate + "','" + fechaUpdate + "'," + linea + "," + palma + "," + cantidad + "," + tiempo + "," + valorEntero(labId) + "," + valorEntero(lotId) + "," + idUsuLogueado + "," + oreId + ",0,null,0, 1, 0, 0, " + codLote + ", 0, 0, '" + nota + "'," + inflorescencias + "," + f1 + "," + f2 + "," + f3 + ",'" + estadoFlor + "' )");
                // Same commit path as the update; the pool is then emptied.
                BBDD.commitPoolUpdate(SQLsPool, this);
                SQLsPool.clear();

                txtcantidad.setText("");
                txtFlor.setText("");
                txtpalma.setText("");
                txtFase1.setText("");
                txtFase2.setText("");
                txtFase3.setText("");
                nota = "";

                mensaje = "Línea " + linea + " palma " + palma + ". Registro Exitoso, Cantidad " + cantidad;
                Toast.makeText(ctx, mensaje, Toast.LENGTH_LONG).show();
            }

            /* Fin - Insertado en la BD */

            db.setTransactionSuccessful();
            // Marking the transaction successful before endTransaction makes it commit rather than
            // roll back.
            db.endTransaction();

            // The cursor is closed only after the transaction ends, and before the shared
            // connection is released.
            res.close();

            // Releases the connection taken from the DatabaseManager at the start of this method.
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
    }

    /**
     * Turns one spoken word into one character: Spanish number words from SIN to SEIS become
     * digits '0' to '6'. Any other word yields its own first character. For example "TRES" gives
     * '3', "DOBLES" gives 'D' and "15" gives '1'.
     */
    public char letrToNum(String letra) {
        char numeros = '1';

        // Words arrive upper-cased from textNotaVoz, so the cases only match upper-case forms.
        switch (letra) {
            case "SIN":
                numeros = '0';
                break;
            case "UNA":
                numeros = '1';
                break;
            case "UNO":
                numeros = '1';
                break;
            case "DOS":
                numeros = '2';
                break;
            case "TRES":
                numeros = '3';
                break;
            case "CUATRO":
                numeros = '4';
                break;
            case "CINCO":
                numeros = '5';
                break;
            case "SEIS":
                numeros = '6';
                break;
            // Category words like BUENAS or AYUDADAS reach textNotaVoz as their initial letter
            // through this branch.
            default:
                numeros = letra.charAt(0);
                break;
        }

        return numeros;
    }

/**
 * Loads the same day, lot, labor and user rows as the consultation table, but as list items. Each
 * item has a running number from 1, "Linea: L Palma: P" as title, and "Cantidad: N" plus " |
 * notes" when notes exist. The row _id is kept as the identifier used for deletion. An unopened
 * database yields an empty list.
 */
public ArrayList<ItemCompra> obtenerReporte() {
    ArrayList<ItemCompra> items = new ArrayList<>();
    ItemCompra item;

    // Same singleton setup as insertarReporteOperarioBD; the connection is released before
    // returning.
    BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(FormularioReportePolinizacionPalma.this.ctx));
    SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

    if (db != null) {

        db.beginTransaction();

        // Column order 0 cantidad, 1 palma, 2 linea, 3 _id, 4 notas matches the getInt and
        // getString indexes below.
        String sql = "SELECT cantidad,palma,linea,_id, notas FROM reporteOperario WHERE fecha BETWEEN '" + fecha + " 00:00:00' AND '" + fecha + " 23:59:59' AND lotId=" + valorEntero(lotId) + " AND labId=" + valorEntero(labId) + " AND traId=" + idUsuLogueado + " AND eliminado = 0";
        Log.v("SELECT reporte Operario", " SQL" + sql);
        Cursor c = db.rawQuery(sql,null);
        // An empty result skips the loop and returns an empty list.
        if (c.moveToFirst() != false){
            int i =0;
            do{
                String textoAdicional = "";

                // The running number starts at 1 for the first row.
                i = i+1;
                // Notes are appended after " | " only when non-empty, so a row with notes "B:3"
                // shows "Cantidad: 3 | B:3".
                if (c.getString(4).length() > 0) {
                    textoAdicional = " | " + c.getString(4);
                }

                // The identifier is the _id as text; the list-view delete puts it directly into
                // its UPDATE.
                item = new ItemCompra(i, "Linea: " + c.getInt(2) + " Palma: " + c.getInt(1), "Cantidad: " + c.getInt(0) + textoAdicional, c.getString(3), "drawable/eliminar");
                items.add(item);
            }while(c.moveToNext());
        }
        c.close();

        // The transaction only wraps a read; it is committed and closed before the connection is
        // released.
        db.setTransactionSuccessful();
        db.endTransaction();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    return items;
}

    /**
     * Handles three request codes. 1 is speech recognition, which sets the quantity and saves.
     * MY_DATA_CHECK_CODE creates the text-to-speech engine. 500 is the map screen, which supplies
     * lot, line and palm. Any other code, or a cancelled recognition, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Speech results are used only on RESULT_OK with data present.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // If labId appears in the comma-separated list from configuration entry "64", the
            // phrase is parsed as category counts. The sum becomes the quantity and nota receives
            // the breakdown; other labors accept a plain number only.
            if (Arrays.asList(Util.ValorConfig(getApplicationContext(), "64").split(",")).contains(labId)) {
                int valorTextNotaVoz = textNotaVoz(result);

                txtcantidad.setText(valorTextNotaVoz + "");
                insertar();
            } else {
                // Only the top recognition result is used here.
                String text = result.get(0);
                nota = "";
                // A phrase of digits only, checked after trimming, becomes the quantity and is
                // saved; anything else just clears the quantity field.
                if (text.trim().matches("^[0-9]*$")) {
                    txtcantidad.setText(text);

                    insertar();
                } else {
                    txtcantidad.setText("");
                }
            }

        } else if (requestCode == MY_DATA_CHECK_CODE) {

            // onInit runs once the engine is ready, and sets the initial message and the
            // working-time clock.
            voz = new TextToSpeech(this, this);
        }
        else if (requestCode == 500 && resultCode == RESULT_OK) {

            // The map screen must return lotId, linea and palma extras, and data must be non-null
            // on RESULT_OK.
            String loteId = data.getExtras().get("lotId").toString();

            // Lots are compared as integers, so "07" and "7" match.
            if (Integer.parseInt(lotId) == Integer.parseInt(loteId)) {

                final  int cantidad,flor, fase1, fase2, fase3;

                final String estadoFlor;

                // Each field becomes 0 when empty and is parsed otherwise; unlike insertar, a
                // literal "0" also goes through parseInt and gives 0.
                if(this.txtcantidad.getText().toString().length()>0){
                    cantidad =  Integer.parseInt(this.txtcantidad.getText().toString());
                }else{
                    cantidad = 0;
                }
                if(this.txtFlor.getText().toString().length()>0){
                    flor =  Integer.parseInt(this.txtFlor.getText().toString());
                }else{
                    flor = 0;
                }
                if(this.txtFase1.getText().toString().length()>0){
                    fase1 =  Integer.parseInt(this.txtFase1.getText().toString());
                }else{
                    fase1 = 0;
                }
                if(this.txtFase2.getText().toString().length()>0){
                    fase2 =  Integer.parseInt(this.txtFase2.getText().toString());
                }else{
                    fase2 = 0;
                }
                if(this.txtFase3.getText().toString().length()>0){
                    fase3 =  Integer.parseInt(this.txtFase3.getText().toString());
                }else{
                    fase3 = 0;
                }
                // The placeholder or an empty selection saves an empty estadoFlor.
                if(!this.Estado.equals("") && !this.Estado.equals("-SELECCIONAR-")){
                    estadoFlor = Estado;
                } else {
                    estadoFlor = "";
                }


                // Line and palm come from the map result, not from the text fields.
                final int linea = Integer.parseInt(data.getExtras().get("linea").toString());
                final int palma = Integer.parseInt(data.getExtras().get("palma").toString());

                // The confirmation and direct save happen only when an inflorescence number above
                // 0 is already entered; otherwise the map choice just fills the line and palm
                // fields.
                if(flor >0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("Insertar");
                    builder.setMessage("¿Desea insertar el registro con la palma seleccionada?");
                    builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Calls the database step directly, skipping insertar's checks on
                            // state and non-zero line and palm.
                            insertarReporteOperarioBD(cantidad, palma, linea, "", flor, fase1, fase2, fase3, estadoFlor);

                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                            dialog.cancel();
                        }
                    });

                    AlertDialog dialog = builder.show();
                }

                // Filling the fields lets a later manual save through insertar use the palm chosen
                // on the map.
                txtlinea.setText(data.getExtras().get("linea").toString());
                txtpalma.setText(data.getExtras().get("palma").toString());
            } else {
                // A palm from another lot is refused, and line, palm and inflorescence are cleared
                // so nothing is saved against the wrong lot.
                Toast.makeText(ctx, "Alerta. El lote de la palma seleccionada no coincide con el del reporte.", Toast.LENGTH_LONG).show();
                txtlinea.setText("");
                txtpalma.setText("");
                txtFlor.setText("");
            }

        }
    }

    /**
     * The order matters: views are bound before recuperarAsignarValores writes into them, and the
     * table helpers are ready before any tab change. The parametrization JSON is loaded before
     * validarLabelFases relabels the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario_reporte_polinizacion_palma);

        // Must run right after setContentView, since every later step uses the views it binds.
        iniciarComponentes();
        iniciarTabHost();
        // Reads the Intent extras and configuration and fills the form header fields.
        recuperarAsignarValores();

        tabla = (TableLayout) findViewById(R.id.tabla);
        // Cabtabla builds headers into the same TableLayout held in tabla.
        Cabtabla = new Tabla(this,(TableLayout)findViewById(R.id.tabla));

        // ctx is used by dialogs, toasts and the database helpers, so it must be set before any
        // user action.
        ctx = this;

        // Configuration entry "236" holds the label JSON read by crearCabecera and
        // validarLabelFases.
        varConfigParametrizacion = valorConfiguracion("236");

        // Starts the working-time clock at screen creation.
        resetTiempo();

        try {
            validarLabelFases();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Stops location updates when a client was set up, and shuts down the speech engine so it
     * stops speaking and releases its resources.
     */
    @Override
    protected void onDestroy() {

        // mLocationCallback is created together with the request in startLocationUpdates.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

        // stop cuts any current speech and shutdown releases the engine; voz is null if the data
        // check never ran.
        if (voz != null) {
            Log.i("Seguimiento", "In pause play series");
            voz.stop();
            voz.shutdown();
        }

        super.onDestroy();
    }

    /**
     * Called when the speech engine is ready. On the first call only, it sets the lot and labor
     * message and restarts the working-time clock; the inicio flag ignores later calls.
     */
    @Override
    public void onInit(int initStatus) {

        // The status argument is not checked; the clock is reset whether or not initialization
        // succeeded.
        if (inicio == false) {
            mensaje = "Lote " + lote + ", Labor " + nombreLabor;
            resetTiempo();
        }

        inicio = true;
    }

    /**
     * The play/pause media key and the headset button both report the current palm and consume the
     * event; other keys keep the superclass result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The superclass runs first for every key, so its default handling also happens for the
        // two keys handled here.
        boolean handled = super.onKeyDown(keyCode, event);

        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                reportarClick();
                return true;
            // The headset button also lowers UPDATE_INTERVAL to 2000 ms, which applies only to
            // location requests built after this.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                UPDATE_INTERVAL = 2 * 1000;
                reportarClick();
                return true;
        }
        return handled;
    }

    /**
     * Receives the last location from the fused callback and stores it for the Distance timer.
     */
    public void onLocationChanged(Location location) {
        // Conversion through a string narrows each double to float, about seven significant
        // digits.
        lat = Float.parseFloat("" + location.getLatitude());
        lon = Float.parseFloat("" + location.getLongitude());
        acurr = Float.parseFloat("" + location.getAccuracy());
    }

    /**
     * Stops current speech when the screen leaves the foreground; the engine is kept for when the
     * user returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("Seguimiento", "onPause activity");

        // voz is null until the engine has been created.
        if (voz != null) {
            Log.i("Seguimiento", "In pause play series");
            voz.stop();
        }
    }

    /**
     * Reads the labor, lot, initial line and palm, programming id and harvest configuration from
     * the Intent. It resolves the logged-in user and the work order id, sets today's date, and
     * shows lot, labor and date on both tabs along with the order on the consultation tab.
     */
    public void recuperarAsignarValores() {

        Intent intent = getIntent();
        nombreLabor = intent.getStringExtra("nombreLabor");
        labId = intent.getStringExtra("labId");
        lote = intent.getStringExtra("lote");
        lineaGlobal = intent.getStringExtra("linea");
        palmaGlobal = intent.getStringExtra("palma");
        lotId = intent.getStringExtra("lotId");
        progId = intent.getStringExtra("progId");
        configCosecha = intent.getStringExtra("configCosecha");
        // Configuration entry "21" picks which lookup yields oreId.
        varProgDiaria = valorConfiguracion("21");

        // idUsuLogueado filters every query and is stored as traId on insert.
        datosUsuLogeado = Util.recuperarDatosUsuario(getApplicationContext());
        idUsuLogueado = datosUsuLogeado[0];

        // Only the exact text "Si" uses obtenerOrdenProgramacion; any other value, or none, uses
        // obtenerOrdenProgramacionOt.
        if (varProgDiaria != null) {
            if (varProgDiaria.contentEquals("Si")) {
                oreId = Util.obtenerOrdenProgramacion(getApplicationContext(), labId, lotId);
            } else {
                oreId = Util.obtenerOrdenProgramacionOt(getApplicationContext(), labId, lotId);
            }
        } else {
            oreId = Util.obtenerOrdenProgramacionOt(getApplicationContext(), labId, lotId);
        }

        // uniId is compared in reportarClick against configCosecha to decide whether quantities
        // are counted automatically.
        uniId = Util.recuperarUnidadMedida(getApplicationContext(), labId);

        Date ahora = new Date();
        // Local date without time; the queries add 00:00:00 and 23:59:59 to it, and inserts store
        // a full timestamp within that day.
        SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd");
        fecha = formateador.format(ahora);

        txtlote.setText(lote);
        txtlabor.setText(nombreLabor);
        txtFecha.setText(fecha);

        txtLoteTab2.setText(lote);
        txtLaborTab2.setText(nombreLabor);
        txtFechaTab2.setText(fecha);

        txtOrdenAgronomia.setText(oreId);
    }

    /**
     * Reports the current palm tracked in lineaGlobal and palmaGlobal. For units listed in
     * configCosecha, it saves a quantity of 1 at once; otherwise it asks for the quantity by
     * voice. With no positive line and palm it only stores a message.
     */
    public void reportarClick() {

        // Both globals must parse as integers above 0; Distance sets them to "0" when no palm is
        // near, which lands in the else branch.
        if (Integer.parseInt(lineaGlobal) > 0 && Integer.parseInt(palmaGlobal) > 0) {
            linInser = lineaGlobal;
            palmInser = palmaGlobal;

            // Matches whole comma-separated entries. For example configCosecha "3,15" with uniId
            // "15" saves a quantity of 1, but uniId "5" does not match.
            if (Arrays.asList(configCosecha.split(",")).contains(uniId)) {

                txtcantidad.setText("1");
                nota = "";
                insertar();
            } else {
                // Asks for Spanish free-form speech; the result returns to onActivityResult under
                // request code 1.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "es_ES");
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Offline recognition is preferred, so field use works without a network where the
                // device supports it.
                intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
                // Three seconds of silence ends the utterance, leaving room for pauses within a
                // multi-part count.
                intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Di algo..");

                try {
                    // A device with no recognizer raises ActivityNotFoundException, which becomes
                    // a toast instead of a crash.
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Tu dispositivo no soporta el reconocimiento de voz", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Resets the values to insert; mensaje is stored but nothing is shown to the user.
            linInser = "0";
            palmInser = "0";
            mensaje = "No hay palma ni Línea seleccionada";
        }

    }

    /**
     * Marks the start of work on the current palm in whole seconds; insertarReporteOperarioBD
     * subtracts it to get tiempoTrabajo.
     */
    public void resetTiempo() {
        fechaInicio = System.currentTimeMillis() / 1000;
    }

    /**
     * Requests high-accuracy location updates and routes each result to onLocationChanged.
     * mFusedLocationClient must be non-null before this is called.
     */
    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {

        // A new request is built on every call, so a changed UPDATE_INTERVAL applies only from the
        // next call.
        mLocationRequest = new LocationRequest();

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // 3000 ms normally, 2000 ms after a headset-hook press; updates may still arrive as often
        // as every 1000 ms.
        mLocationRequest.setInterval(UPDATE_INTERVAL);

        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Asks Play services to check the device location settings against this request.
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest);

        // Only the last location of each batch is passed on.
        mLocationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                onLocationChanged(locationResult.getLastLocation());
            }
        };

        // Updates arrive on the calling thread's looper, so this must be called from a thread that
        // has one, such as the main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                Looper.myLooper());

    }

    /**
     * Parses a spoken breakdown into counts per category and returns their sum. It also sets nota
     * to a code string. For example "TRES BUENAS DOS DOBLES" gives buenas 3 and dobles 2, returns
     * 5 and sets nota to "B:3-D:2".
     */
    public int textNotaVoz(ArrayList<String> valor) {
        int resultado = 0;
        String audioNotaActual = "";

        // With several recognition alternatives, the second one is parsed, not the first.
        if (valor.size() > 1) {
            audioNotaActual = valor.get(1);
        } else {
            audioNotaActual = valor.get(0);
        }

        // Upper-casing lets letrToNum match its number words and the category initials below.
        String[] palabras = audioNotaActual.toUpperCase().split(" ");
        String numBuenas = "", numDobles = "", numAyudadas = "", numSinRegistros = "",numCuentaS = "",numCuentaT = "";
        String text = "";
        // true cuando la ultima palabra leida no fue un numero
        boolean esNumero = false;

        // Digit words accumulate into text. A category word stores the accumulated digits under
        // its letter and clears text. After a category word, further non-digit words are ignored,
        // and the next digit word starts a fresh number.
        for (int i = 0; i < palabras.length; i++) {
            char primeraLetra = letrToNum(palabras[i]);

            // While esNumero is false, each digit word is appended. For example "UNO DOS BUENAS"
            // builds "12" and stores 12 as buenas.
            if (esNumero == false) {
                // Los digitos seguidos se acumulan en un mismo numero
                if (Character.isDigit(primeraLetra)) {
                    text = text + primeraLetra;
                    continue;
                }
                // P, V and B all count as buenas; a letter not listed here ignores the word and
                // keeps the digits gathered so far.
                switch (primeraLetra) {
                    case 'P':
                    case 'V':
                    case 'B':
                        numBuenas = text;
                        text = "";
                        break;
                    case 'D':
                        numDobles = text;
                        text = "";
                        break;
                    case 'A':
                        numAyudadas = text;
                        text = "";
                        break;
                    case 'S':
                        numCuentaS = text;
                        text = "";
                        break;
                    case 'T':
                        numCuentaT = text;
                        text = "";
                        break;
                    case 'R':
                        numSinRegistros = text;
                        text = "";
                        break;
                    default:
                        break;
                }
            } else if (Character.isDigit(primeraLetra)) {
                // The first digit after a category word replaces text rather than appending, so a
                // number is never carried into the next category.
                text = primeraLetra+"";

                esNumero = false;
                continue;
            }
            // Set after any non-digit word, whether or not it matched a category.
            esNumero = true;
        }

        // Categories never spoken count as 0.
        int valorBuenas = numBuenas.length()> 0?Integer.parseInt(numBuenas):0;
        int valorDobles = numDobles.length() > 0?Integer.parseInt(numDobles):0;
        int valorAyudadas = numAyudadas.length() > 0?Integer.parseInt(numAyudadas):0;
        int valorS = numCuentaS.length() > 0?Integer.parseInt(numCuentaS):0;
        int valorT = numCuentaT.length() > 0?Integer.parseInt(numCuentaT):0;
        int valorSinReportes = numSinRegistros.length() > 0?Integer.parseInt(numSinRegistros):0;

        // The return value is the plain sum of all six counts; onActivityResult puts it in the
        // quantity field.
        resultado = valorBuenas + valorDobles + valorAyudadas + valorS + valorT + valorSinReportes;
        // Only spoken categories appear, each after a "-" except buenas. Without buenas the note
        // starts with the separator, as in "-D:2-A:1".
        nota = (numBuenas.length() > 0?"B:"+numBuenas:"");
        nota = nota + (numDobles.length() > 0?"-D:"+numDobles:"");
        nota = nota + (numAyudadas.length() > 0?"-A:"+numAyudadas:"");
        nota = nota + "";
        nota = nota + (numCuentaS.length() > 0?"-S:"+numCuentaS:"");
        nota = nota + (numCuentaT.length() > 0?"-T:"+numCuentaT:"");
        nota = nota + (numSinRegistros.length() > 0?"-R:"+numSinRegistros:"");

        // resumen only lists categories with a count above 1 and stays local to this method.
        String resumen = "";

        if (numBuenas.length() > 0) {
            if (Integer.parseInt(numBuenas) > 1) {
                resumen += numBuenas + " Buenas, ";
            }
        }

        if (numDobles.length() > 0) {
            if (Integer.parseInt(numDobles) > 1) {
                resumen += numDobles + " Dobles, ";
            }
        }

        if (numAyudadas.length() > 0) {
            if (Integer.parseInt(numAyudadas) > 1) {
                resumen += numAyudadas + " Ayudadas,";
            }
        }

        if (numSinRegistros.length() > 0) {
            if (Integer.parseInt(numSinRegistros) > 1) {
                resumen += numSinRegistros + " Sin Reportes";
            }
        }
        // Returns 0 when no category word followed any digits.
        return resultado;
    }

    /**
     * Starts the engine's data check; onActivityResult creates voz when this request code returns.
     */
    public void textToSpeech() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
    }

    /**
     * Applies the same "campos" configuration as crearCabecera to the form's field labels instead
     * of the table header. Each object in the array may override any of the seven labels. A
     * missing key only logs an error, and later objects win.
     */
    public void validarLabelFases()  throws JSONException {

        // An empty configuration keeps the layout's labels; invalid JSON throws RuntimeException.
        if(!varConfigParametrizacion.equals("")){
            JSONObject jrParametrizacion = null;
            try {
                jrParametrizacion = new JSONObject(varConfigParametrizacion);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // A missing "campos" key throws JSONException out of this method, and onCreate turns
            // it into a RuntimeException.
            if(!jrParametrizacion.getString("campos").equals("")){
                JSONArray jArrayCampos = jrParametrizacion.getJSONArray("campos");

                // Keys are looked up one by one, so one missing key does not stop the others from
                // being applied.
                for (int i = 0; i < jArrayCampos.length(); i++) {
                    JSONObject campo = jArrayCampos.getJSONObject(i);

                    try {
                        // The label changes only when the key has a value; otherwise the current
                        // text stays.
                        if(campo.get("textViewLinea")!= null && campo.get("textViewLinea")!= "") {

                            textViewLinea.setText(campo.get("textViewLinea").toString());

                        }else{
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    }catch (JSONException er){
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. "+er);
                    }

                    try {
                        if(campo.get("textViewPalma")!= null && campo.get("textViewPalma")!= "") {

                            textViewPalma.setText(campo.get("textViewPalma").toString());

                        }else{
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    }catch (JSONException err){
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. "+err);
                    }

                    try {
                        if(campo.get("textViewFlor")!= null && campo.get("textViewFlor")!= "") {

                            textViewFlor.setText(campo.get("textViewFlor").toString());

                        }else{
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    }catch (JSONException err){
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. "+err);
                    }

                    try {
                        if(campo.get("textViewFase1")!= null && campo.get("textViewFase1")!= "") {

                            textViewFase1.setText(campo.get("textViewFase1").toString());

                        }else{
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    }catch (JSONException err){
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. "+err);
                    }

                    try {
                        if(campo.get("textViewSpnEstado")!= null && campo.get("textViewSpnEstado")!= "") {

                            textViewSpnEstado.setText(campo.get("textViewSpnEstado").toString());

                        }else{
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    }catch (JSONException err){
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. "+err);
                    }

                    try {
                        if(campo.get("textViewFase2")!= null && campo.get("textViewFase2")!= "") {

                            textViewFase2.setText(campo.get("textViewFase2").toString());

                        }else{
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    }catch (JSONException err){
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. "+err);
                    }

                    try {
                        if(campo.get("textViewFase3")!= null && campo.get("textViewFase3")!= "") {

                            textViewFase3.setText(campo.get("textViewFase3").toString());

                        }else{
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    }catch (JSONException err){
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. "+err);
                    }
                }

            }
        }
    }

    /**
     * Returns the stored configuration value for idConfig through Util.ValorConfig with the
     * application context.
     */
    public String valorConfiguracion(String idConfig) {
        return Util.ValorConfig(getApplicationContext(), idConfig);
    }

    /**
     * Opens the map screen for this lot so the user can pick a palm; the chosen lot, line and palm
     * return to onActivityResult under request code 500.
     */
    public void verMapaPosicionamiento(View view) {
        Intent enviarMapa = new Intent(getApplicationContext(), Activity_Mapa.class);
        //Enviar el ID del lote que se recibe.
        enviarMapa.putExtra("lotId", lotId);
        //Enviar el nombre del lote que se recibe
        enviarMapa.putExtra("lotNombre", lote);
        //Identificar que la clase que se esta abriendo a mapa es reportes Operarios.
        enviarMapa.putExtra("modulo", "FormularioReporteOperarios");
        // Request code 500 is the one onActivityResult checks for map results.
        startActivityForResult(enviarMapa, 500);
    }

}
