/*
 * Records pest census entries for one lot and census number given by the launching intent, storing
 * each count as a row of the CensoPlagas SQLite table through the BBDD and Util helpers. The Censo
 * tab picks a pest, draws one numeric input per active state of that pest, and saves a row for
 * each filled input with line, palm, leaf, photo name and the coordinates that a bound GPS service
 * and a four-second timer keep current. The Registros tab rebuilds a table of the same lot and
 * census, where a long press edits a row in a dialog or marks it deleted, and the rows can be
 * exported to a PDF. The pest, state and leaf fields are shared by the main form and the edit
 * dialog, which saves them on opening and restores them on closing.
 */
package siam.sigaind.com.siiam.Censos;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

public class CensoPlagasLista extends AppCompatActivity {
    /**
     * Static context set by cargarListas and abrirRegistro and read by the anonymous listeners; it
     * keeps a reference to the latest instance that set it.
     */
    protected static Context Ctx;
    /**
     * Static lock held by Distance, so timer ticks from any instance read the GPS service one at a
     * time.
     */
    private static Object insLock = new Object();
    /**
     * Permissions requested by PermissionsStorage under request code 100 before a PDF can be
     * created on API levels up to 30.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    ItemCompraAdapter adapter;
    private ImageButton btnPdf;
    private List<EditText> editTexts;
    private ImageView foto;
    private GPSTracker gps;
    GPSTracker gpsDatos;
    /**
     * Leaf value chosen in a leaf spinner (9, 17, 25, 33 or 0), written unquoted into the insert,
     * update and duplicate-check SQL.
     */
    String hoja;
    /**
     * User data from Util.recuperarDatosUsuario: index 0 goes to Util.OnSeguimiento and
     * Util.findTrabajadorPorId, index 2 to the permission lookups; onCreate sets it before
     * iniciarComponentes and exigirReporteEnLote read it.
     */
    int[] idTrabajador;
    private File image;
    /**
     * Latitude and longitude as strings, written only on the UI thread by Distance; "0.0" means no
     * fix, and both stay null until the first Distance run.
     */
    public String lat;
    private LinearLayout linearLayout;
    public String lon;
    private ListView mDrawerList;
    /**
     * Intent that binds the GPS service in onStart.
     */
    Intent mServiceIntentGps;
    public String path;
    /**
     * Module permission flags from Util.recuperarPermisosUsuario; agregarFilaTabla lets
     * synchronized rows be edited only when entries 2 and 3 both equal 1.
     */
    int[] permisos;
    private Spinner spnInstar;
    TableLayout tablaPla;
    /**
     * Timer created by initLook and cancelled in onStop.
     */
    private Timer timer;
    /**
     * Crop type of the lot, found in recuperarValores; it filters the pest list and, when "2",
     * relabels the palm field.
     */
    private String tipocultivo;
    /**
     * Pest id chosen in whichever pest spinner fired last, main form or edit dialog; it goes
     * unquoted into SQL.
     */
    public String idPlaga = null;
    /**
     * State id chosen in the edit dialog; the main form takes the state id from each input's tag
     * instead.
     */
    public String idEstado = null;
    /**
     * Items shown by actualizarInformeLabores; its long-press delete removes from this list by
     * position.
     */
    ArrayList<ItemCompra> items = new ArrayList<>();
    /**
     * Name of the photo being taken; it moves to nomFoto only when the camera returns RESULT_OK,
     * so a cancelled capture leaves no name for the next insert.
     */
    private String nombreAuxiliar = "";
    public String nomFoto = "";
    /**
     * Lot name from the intent, passed to Util.validarExistenciaLinePalma.
     */
    public String nomLote = "";
    /**
     * Lot chosen in the edit dialog's autocomplete; reset to "0" each time the dialog opens, and
     * "0" tells actualizarRegistro to leave the stored lot unchanged.
     */
    private String idLote = "0";
    /**
     * Lot id from the intent extras, used by the line and palm existence check in
     * guardarPlagasCLick.
     */
    private String loteId = "0";
    private Context context = this;
    private String[] datos = {"---- SELECCIONAR ----", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};
    /**
     * Result of the last LocationManager check of the GPS provider in validarGPSActivo.
     */
    boolean gps_enabled = false;
    /**
     * Once connected, the GPS service object is stored, a first reading is taken if fine location
     * is granted, and the repeating timer starts, so the timer only runs after gpsDatos has been
     * set.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            CensoPlagasLista.this.gpsDatos = ((GPSTracker.ParsingBinder) service).getService();
            CensoPlagasLista.this.mBound = true;
            CensoPlagasLista.this.validarGps();
            CensoPlagasLista.this.initLook();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the bound flag is cleared; the timer keeps calling Distance with the last
            // service object until onStop cancels it.
            CensoPlagasLista.this.mBound = false;
        }
    };
    /**
     * True between onServiceConnected and either onServiceDisconnected or onStop.
     */
    boolean mBound = false;
    private Tabla tabla;

    /**
     * Turns a value into an SQL literal: null becomes the keyword NULL, otherwise
     * DatabaseUtils.sqlEscapeString wraps it in single quotes and doubles inner quotes, so 12
     * becomes '12' and O'Neil becomes 'O''Neil'.
     */
    private static String literal(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    /**
     * Requests the storage permissions under code 100 when reading external storage is not
     * granted; the PDF is not created in the same tap, so the user taps the button again after
     * granting.
     */
    private void PermissionsStorage() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, 100);
        }
    }

    /**
     * Opens the edit dialog for one table row, whose map was filled by consultarRegistros; the
     * inputs start with the stored values and the edit button hands them to
     * guardarEdicionRegistro, while cancel just dismisses.
     */
    private void abrirRegistro(HashMap<String, String> hashMap) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editar_registro_censo_plagas);
        dialog.setTitle("Editar Registro : " + hashMap.get("_id"));
        final EditText txtCenso = (EditText) dialog.findViewById(R.id.txtCantidadD);
        txtCenso.setText(hashMap.get("censo"));
        final EditText txtLinea = (EditText) dialog.findViewById(R.id.txtLinea);
        txtLinea.setText(hashMap.get("linea"));
        final EditText txtPalma = (EditText) dialog.findViewById(R.id.txtPalma);
        txtPalma.setText(hashMap.get("palma"));
        final EditText txtCantidad = (EditText) dialog.findViewById(R.id.txtCantidadIns);
        txtCantidad.setText(hashMap.get("cplaCantidad"));
        final EditText txtObservacion = (EditText) dialog.findViewById(R.id.txtObservacioDD);
        txtObservacion.setText(hashMap.get("observacion"));
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) dialog.findViewById(R.id.txtLoteD);
        Util.autocomp(autoCompleteTextView, "Lotes", "idTabla", "lotCodigo", this);
        // Picking a lot from the suggestions is the only path that sets idLote to a real id; the
        // suggestion items are cursors, so the id is read from their _id column.
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
                CensoPlagasLista.this.idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
        autoCompleteTextView.setText(hashMap.get("lote"));
        // Ctx must point at this activity before the spinner helpers below use it.
        Ctx = this;
        final Spinner spnPlaga = (Spinner) dialog.findViewById(R.id.spnPlaga);
        final Spinner spnEstado = (Spinner) dialog.findViewById(R.id.spnEvaluacion);
        Spinner spnHoja = (Spinner) dialog.findViewById(R.id.spinnerHoja);
        // The dialog spinners write to the same idPlaga, idEstado and hoja fields the main form
        // uses, so their values are copied here and put back when the dialog is dismissed, whether
        // by saving or cancelling.
        final String plagaPrincipal = this.idPlaga, estadoPrincipal = this.idEstado, hojaPrincipal = this.hoja;
        dialog.setOnDismissListener(d -> {
            this.idPlaga = plagaPrincipal;
            this.idEstado = estadoPrincipal;
            this.hoja = hojaPrincipal;
        });
        // Cleared so a lot or state picked in an earlier dialog is not reused; the spinner
        // listeners below refill idEstado.
        this.idLote = "0";
        this.idEstado = null;
        // Same pest query as cargarListas, active pests for the lot's crop type or with no crop
        // type; the second query points the spinner at the record's own pest id.
        Util.rellenarSpinnerPorSql(spnPlaga, "SELECT _id, plaNombre AS nombre  FROM Plaga    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = " + this.tipocultivo + ")) ORDER BY prioridad asc ", Ctx);
        Util.PosicionDefaultSppiner(spnPlaga, Ctx, " SELECT _id, plaNombre AS nombre  FROM Plaga  WHERE _id = " + hashMap.get("plaId") + " ");
        spnPlaga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // The selected cursor's first column is the pest _id; the state spinner is then
                // reloaded with that pest's active states and pointed at the record's stored state
                // id.
                CensoPlagasLista.this.idPlaga = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT _id, eplNombre AS nombre  FROM EstadoPlaga  WHERE (plaId = ");
                sb.append(CensoPlagasLista.this.idPlaga);
                sb.append(")  AND (estId = 1)  ORDER BY prioridad asc ");
                // Reset first so a state from the previous pest is not kept if the reloaded list
                // reports no selection.
                CensoPlagasLista.this.idEstado = null;
                Util.rellenarSpinnerPorSql(spnEstado, sb.toString(), CensoPlagasLista.Ctx);
                String sqlEstado = " SELECT _id, eplNombre AS nombre  FROM EstadoPlaga  WHERE _id = " + hashMap.get("eplId") + " ";
                Util.PosicionDefaultSppiner(spnEstado, CensoPlagasLista.Ctx, sqlEstado);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.idPlaga = null;
            }
        });
        spnEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CensoPlagasLista.this.idEstado = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.idEstado = null;
            }
        });
        // Leaf options in the same order as in cargarListas; the switch below returns positions in
        // this order.
        List hojas = new ArrayList();
        hojas.add("9");
        hojas.add("17");
        hojas.add("25");
        hojas.add("33");
        hojas.add("0");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, hojas);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnHoja.setAdapter(arrayAdapter);
        // Position of the stored leaf value in the list above
        Iterator it = hojas.iterator();
        int i = 0;
        while (it.hasNext()) {
            String valor = (String) it.next();
            String hojaRegistro = hashMap.get("hoja");
            // The switch depends only on the record's leaf, so every pass sets the same index:
            // "25" gives 2, the third item, and a value not in the list leaves 0, the "9" entry.
            switch (hojaRegistro) {
                case "0":
                    i = 4;
                    break;
                case "9":
                    i = 0;
                    break;
                case "17":
                    i = 1;
                    break;
                case "25":
                    i = 2;
                    break;
                case "33":
                    i = 3;
                    break;
                default:
                    break;
            }
        }
        spnHoja.setSelection(i);
        spnHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                // Stores the leaf text itself, such as "17", not its position.
                CensoPlagasLista.this.hoja = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.hoja = "";
            }
        });
        ((Button) dialog.findViewById(R.id.btnEditarRegistroD)).setOnClickListener(view -> guardarEdicionRegistro(txtCenso, txtLinea, txtPalma, txtCantidad, txtObservacion, hashMap, dialog, view));
        ((Button) dialog.findViewById(R.id.btnCancelarD)).setOnClickListener(view -> cerrarDialogo(dialog, view));
        dialog.show();
    }

    /**
     * Writes the edited map back to CensoPlagas as one UPDATE run through BBDD.commitPoolUpdate,
     * then rebuilds the records table. The "eplNombre" key holds the state id here, because
     * guardarEdicionRegistro stored idEstado under it; plaId, eplId and hoja go into the SQL
     * unquoted, the other values through literal.
     */
    private void actualizarRegistro(HashMap<String, String> hashMap, Dialog dialog) {
        String sql;
        ArrayList arrayList = new ArrayList();
        String lotId = hashMap.get("idLote");
        String censo = hashMap.get("censo");
        String linea = hashMap.get("linea");
        String palma = hashMap.get("palma");
        String plaId = hashMap.get("plaId");
        String hojaRegistro = hashMap.get("hoja");
        String cantidad = hashMap.get("cplaCantidad");
        String observacion = hashMap.get("observacion");
        // Quotes in the observation would break the SQL literal
        observacion = observacion == null ? null : observacion.replace("'", "''");
        String eplId = hashMap.get("eplNombre");
        int recuperarIdTrabajador = Util.recuperarIdTrabajador(this);
        String fechaActual = Util.fechaActual();
        // idLote "0" means no lot was picked in the dialog, so the second branch builds the same
        // statement without the lotId column and the row keeps its lot.
        if (!lotId.equals("0")) {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE CensoPlagas SET linea = ");
            sb.append(literal(linea));
            sb.append(",palma = ");
            sb.append(literal(palma));
            sb.append(",plaId = ");
            sb.append(plaId);
            sb.append(",usuUpdate = ");
            sb.append(recuperarIdTrabajador);
            sb.append(",eplId = ");
            sb.append(eplId);
            sb.append(",cplaConsecutivo = ");
            sb.append(literal(censo));
            sb.append(",hoja = ");
            sb.append(hojaRegistro);
            sb.append(",cplaCantidad=");
            sb.append(literal(cantidad));
            sb.append(",lotId = ");
            sb.append(literal(lotId));
            // sync=0, shown as "No" in the table, flags the row as not yet synchronized, and
            // fechaUpdate records the change time.
            sb.append(", sync=0, fechaUpdate ='");
            sb.append(fechaActual);
            sb.append("', cplaObservacion = '");
            sb.append(observacion);
            sb.append("' ");
            sb.append("WHERE _id = ");
            // The row id is appended after the builder, so the WHERE touches only the edited
            // record.
            sql = sb.toString() + hashMap.get("_id");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE CensoPlagas SET linea = ");
            sb.append(literal(linea));
            sb.append(",palma = ");
            sb.append(literal(palma));
            sb.append(",plaId = ");
            sb.append(plaId);
            sb.append(",usuUpdate = ");
            sb.append(recuperarIdTrabajador);
            sb.append(",eplId = ");
            sb.append(eplId);
            sb.append(",cplaConsecutivo = ");
            sb.append(literal(censo));
            sb.append(",hoja = ");
            sb.append(hojaRegistro);
            sb.append(",cplaCantidad=");
            sb.append(literal(cantidad));
            sb.append(", sync=0, fechaUpdate ='");
            sb.append(fechaActual);
            sb.append("', cplaObservacion = '");
            sb.append(observacion);
            sb.append("' ");
            sb.append("WHERE _id = ");
            sql = sb.toString() + hashMap.get("_id");
        }
        System.out.println("SQL UPDATE " + sql);
        arrayList.add(sql);
        BBDD.commitPoolUpdate(arrayList, this);
        actualizarInformeCenso_1();
        Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
        // Dismissing runs the listener set in abrirRegistro, which restores the main form's pest,
        // state and leaf.
        dialog.dismiss();
    }

    /**
     * Appends one table row with a cell per field in the order of the header written by
     * consultarRegistros; the row's map is kept by its long-click listener for editing or
     * deleting.
     */
    private void agregarFilaTabla(final HashMap<String, String> hashMap) {
        String[] campos = {"linea", "palma", "plaNombre", "eplNombre", "cplaCantidad", "hoja", "cplaFecha", "sync"};
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(layoutParams);
        TableRow.LayoutParams layoutParamsCelda = new TableRow.LayoutParams();
        for (int i = 0; i < 8; i++) {
            String campo = campos[i];
            TextView textView = new TextView(this);
            textView.setText(String.valueOf(hashMap.get(campo)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(this, R.style.TextAppearance_AppCompat_Medium);
            textView.setBackgroundResource(R.drawable.celda);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            tableRow.addView(textView, layoutParamsCelda);
        }
        // Rows shown as not synchronized can always be edited or deleted; rows shown as "Si" or
        // "Error" need permission flags 2 and 3 both equal to 1.
        if (hashMap.get("sync") == "No") {
            tableRow.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    CensoPlagasLista.this.opcionDialog(hashMap);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } else {
            tableRow.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    if (CensoPlagasLista.this.permisos[2] == 1 && CensoPlagasLista.this.permisos[3] == 1) {
                        CensoPlagasLista.this.opcionDialog(hashMap);
                        return false;
                    }
                    Util.alert(CensoPlagasLista.Ctx, "Alert", "No tienes permisos para modificar el registro");
                    return false;
                }
            });
        }
        this.tablaPla.addView(tableRow);
    }

    /**
     * Rebuilds the records table for the lot id and census number in the header views, listing
     * rows not marked deleted in line then palm order. Each result row becomes a map that
     * agregarFilaTabla displays and that the edit dialog later reads and updates.
     */
    private void consultarRegistros() {
        TextView txtLoteNombre = (TextView) findViewById(R.id.txtnombreLoteRE);
        TextView txtLoteId = (TextView) findViewById(R.id.txtnombreLote);
        String censo = ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString();
        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync,P._id AS plaId,E._id AS eplId,C.cplaObservacion,C.instar " + " FROM CensoPlagas AS C  " + " JOIN Plaga AS P ON C.plaId=P._id  " + " JOIN EstadoPlaga AS E ON C.eplId= E._id " + " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") " + " AND (C.cplaConsecutivo= " + censo + " ) " + " AND (eliminado=0) " + " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        // 15 is the number of columns in the SELECT; fila[9], the photo name, is read but not put
        // in the map.
        ArrayList registros = Util.ejecutarSQL(this, sql, 15);
        String[] cabecera = {"LINEA", "PALMA", "PLAGA", "ESTADO", "CANTIDAD", "HOJA", "FECHA", "SINCRONIZADO"};
        this.tabla.agregarCabecera_2(cabecera, this.tablaPla);
        if (registros.size() > 0) {
            this.btnPdf.setEnabled(true);
            Iterator it = registros.iterator();
            while (it.hasNext()) {
                String[] fila = (String[]) it.next();
                // A sync value of 0 shows "No", 1 shows "Si", and any other number "Error".
                String sincronizado = Util.parseInt(fila[10], this) == 0 ? "No" : Util.parseInt(fila[10], this) == 1 ? "Si" : "Error";
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("_id", fila[0]);
                hashMap.put("linea", fila[1]);
                hashMap.put("palma", fila[2]);
                hashMap.put("plaNombre", fila[3]);
                hashMap.put("eplNombre", fila[4]);
                hashMap.put("cplaCantidad", fila[5]);
                hashMap.put("cplaFecha", fila[6]);
                hashMap.put("cplaId", fila[7]);
                hashMap.put("hoja", fila[8]);
                hashMap.put("plaId", fila[11]);
                hashMap.put("eplId", fila[12]);
                hashMap.put("instar", fila[14]);
                hashMap.put("sync", sincronizado);
                // Lot name, lot id and census number come from the header views, not the query, so
                // an edit keeps the current lot unless another is picked.
                hashMap.put("lote", txtLoteNombre.getText().toString());
                hashMap.put("idLote", txtLoteId.getText().toString());
                hashMap.put("censo", censo);
                hashMap.put("observacion", fila[13]);
                agregarFilaTabla(hashMap);
            }
            return;
        }
        // With no rows the PDF button is disabled.
        this.btnPdf.setEnabled(false);
    }

    /**
     * Same query as consultarRegistros but joined to Lotes, so the last column is the lot code
     * instead of instar; a row whose lotId has no Lotes match is dropped by the inner join.
     */
    private ArrayList<String[]> consultarRegistrosPdf() {
        TextView txtLoteNombre = (TextView) findViewById(R.id.txtnombreLoteRE);
        TextView txtLoteId = (TextView) findViewById(R.id.txtnombreLote);
        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync,P._id AS plaId,E._id AS eplId,C.cplaObservacion,L.lotCodigo " + " FROM CensoPlagas AS C  " + " JOIN Plaga AS P ON C.plaId=P._id  " + " JOIN EstadoPlaga AS E ON C.eplId= E._id " + " JOIN Lotes AS L ON C.lotId= L.idTabla " + " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") " + " AND (C.cplaConsecutivo= " + ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString() + " ) " + " AND (eliminado=0) " + " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        return Util.ejecutarSQL(this, sql, 15);
    }

    /**
     * Shown when the system says a rationale is due; accepting asks again for storage and camera
     * under code 100.
     */
    private void dialogRecomendacion() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Permisos Desactivados");
        builder.setMessage("Debe activar los permisos para poder tomar una foto");
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CensoPlagasLista.this.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 100);
            }
        });
        builder.show();
    }

    /**
     * Asks for confirmation before marking one row deleted; Si runs confirmarEliminarRegistro and
     * No only closes.
     */
    private void eliminarRegistro(final HashMap<String, String> hashMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Está seguro de eliminar el registro  " + hashMap.get("_id") + "?");
        builder.setPositiveButton("Si", (dialogInterface, i) -> confirmarEliminarRegistro(hashMap, dialogInterface, i));
        builder.setNegativeButton("No", (dialogInterface, i) -> cancelarEliminarRegistro(dialogInterface, i));
        builder.show();
    }

    /**
     * Returns the given folder under the public Pictures directory, creating it if needed, or null
     * when storage is not in the "mounted" state or the folder can't be made; mkdirs returns false
     * for an existing folder, so exists() is checked as well.
     */
    public static File getRuta(String carpeta) {
        File file = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), carpeta);
            if (!file.mkdirs() && !file.exists()) {
                return null;
            }
        }
        return file;
    }

    /**
     * Copies the dialog inputs and the dialog's pest, state, leaf and lot choices into the row map
     * and saves it; a blank census number or blank idLote stops it with an alert. HashMap.replace
     * changes only keys already present, and consultarRegistros put each of these keys.
     */
    private void guardarEdicionRegistro(EditText txtCenso, EditText txtLinea, EditText txtPalma, EditText txtCantidad, EditText txtObservacion, HashMap hashMap, Dialog dialog, View view) {
        String censo = txtCenso.getText().toString();
        String linea = txtLinea.getText().toString();
        String palma = txtPalma.getText().toString();
        String cantidad = txtCantidad.getText().toString();
        String observacion = txtObservacion.getText().toString();
        if (!censo.equals("") && !this.idLote.equals("")) {
            hashMap.replace("idLote", this.idLote);
            hashMap.replace("censo", censo);
            hashMap.replace("linea", linea);
            hashMap.replace("palma", palma);
            hashMap.replace("plaId", this.idPlaga);
            hashMap.replace("hoja", this.hoja);
            // The state id goes under "eplNombre", the key actualizarRegistro reads for eplId.
            hashMap.replace("eplNombre", this.idEstado);
            hashMap.replace("cplaCantidad", cantidad);
            hashMap.replace("observacion", observacion);
            actualizarRegistro(hashMap, dialog);
        } else {
            Util.alert(this, "Alert", "Por favor ingrese lote y censo");
        }
    }

    private static void cerrarDialogo(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Deletes softly: the row gets eliminado = 1, which every query in this class filters out,
     * plus sync=0 and a new fechaUpdate so the change is flagged as not synchronized; the table is
     * rebuilt afterwards.
     */
    private void confirmarEliminarRegistro(HashMap hashMap, DialogInterface dialogInterface, int i) {
        String fechaActual = Util.fechaActual();
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE CensoPlagas SET eliminado = 1, sync=0, fechaUpdate ='");
        sb.append(fechaActual);
        sb.append("' ");
        String sql = sb.toString() + "WHERE _id = " + ((String) hashMap.get("_id"));
        arrayList.add(sql);
        BBDD.commitPoolUpdate(arrayList, this.context);
        Toast.makeText(this.context, "Registro eliminado", Toast.LENGTH_LONG).show();
        dialogInterface.dismiss();
        actualizarInformeCenso_1();
    }

    private static void cancelarEliminarRegistro(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Offers edit or delete for one row; Editar opens abrirRegistro and Eliminar the delete
     * confirmation.
     */
    private void opcionDialog(final HashMap<String, String> hashMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmación");
        builder.setMessage("¿Desea editar o eliminar el registro  " + hashMap.get("_id") + ", en la línea " + hashMap.get("linea") + " y la palma " + hashMap.get("palma") + "?");
        builder.setPositiveButton("Editar", (dialogInterface, i) -> editarRegistroOpcion(hashMap, dialogInterface, i));
        builder.setNegativeButton("Eliminar", (dialogInterface, i) -> eliminarRegistroOpcion(hashMap, dialogInterface, i));
        builder.show();
    }

    /**
     * Adds one to the field's number when accion is 1 and otherwise subtracts one, stopping at
     * zero; text that is not an integer counts as 0, so "abc" with accion 1 becomes "1", "0" with
     * accion 2 stays "0", and "5" with accion 2 becomes "4".
     */
    @SuppressLint({"SetTextI18n"})
    public void ModificarValorCampo(TextView textView, int accion) {
        textView.getText().toString();
        int valor = 0;
        try {
            valor = Integer.parseInt(textView.getText().toString());
        } catch (NumberFormatException unused) {
        }
        if (accion == 1) {
            textView.setText("" + (valor + 1));
        } else if (valor == 0) {
            textView.setText("" + valor);
        } else {
            textView.setText("" + (valor - 1));
        }
    }

    /**
     * Starts the camera for the current line and palm; nothing happens without both, and without
     * camera and image permissions validarPermisos requests them and this tap ends there.
     */
    public void TomarFotoClick(View view) {
        EditText txtLinea = (EditText) findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText) findViewById(R.id.txtPalma);
        TextView txtLoteId = (TextView) findViewById(R.id.txtnombreLote);
        TextView txtCenso = (TextView) findViewById(R.id.txtconsecutivoCenso);
        Util.codCatastralPalma(txtLoteId.getText().toString(), txtLinea.getText().toString(), txtPalma.getText().toString());
        if (txtLinea.getText().toString().equals("") || txtPalma.getText().toString().equals("")) {
            Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
        } else if (validarPermisos()) {
            // The name uses the current time in whole seconds and waits in nombreAuxiliar until
            // the camera reports success.
            this.nombreAuxiliar = "cenPlaga-" + Long.valueOf(System.currentTimeMillis() / 1000).toString() + ".jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            this.path = getRuta("IMG_CENSOS_SIAM") + File.separator + this.nombreAuxiliar;
            this.image = new File(this.path);
            // The camera writes to this file through a content URI from FileProvider, whose
            // authority string must match the provider declared for the app; request code 50 is
            // handled in onActivityResult.
            intent.putExtra("output", FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", this.image));
            startActivityForResult(intent, 50);
        }
    }

    /**
     * Rebuilds the records table; called after edits and deletes and when the Registros tab opens.
     */
    public void actualizarInformeCenso_1() {
        consultarRegistros();
    }

    /**
     * Fills the list view with the census items from obtenerCensos and sets a long-press delete on
     * each item.
     */
    public void actualizarInformeLabores() {
        final CensoPlagasLista censoPlagasLista = this;
        ListView listView = (ListView) findViewById(R.id.listaCensoPlagas);
        this.items = obtenerCensos();
        final ItemCompraAdapter itemCompraAdapter = new ItemCompraAdapter(this, this.items);
        listView.setAdapter(itemCompraAdapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int pos, long j) {
                String nombre = ((ItemCompra) adapterView.getItemAtPosition(pos)).getNombre();
                final String identificador = ((ItemCompra) adapterView.getItemAtPosition(pos)).getIdentificador();
                AlertDialog.Builder builder = new AlertDialog.Builder(censoPlagasLista);
                builder.setTitle("Eliminar");
                builder.setMessage("¿Desea eliminar el registro?");
                builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Soft delete like confirmarEliminarRegistro but without a new
                        // fechaUpdate; the item is then removed from this.items, the list given to
                        // the adapter, before the adapter is told to redraw.
                        String sql = "UPDATE CensoPlagas SET sync=0, eliminado=1 WHERE _id=" + identificador;
                        Log.i("Seguimiento", "SQL: " + sql);
                        BBDD.reiniciarTabla(censoPlagasLista, sql);
                        CensoPlagasLista.this.items.remove(pos);
                        itemCompraAdapter.notifyDataSetChanged();
                        Toast.makeText(CensoPlagasLista.this.getApplicationContext(), "Se elimino con exito el registro: " + nombre, Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialogInterface.cancel();
                    }
                });
                builder.show();
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
    }

    /**
     * Leaves the screen; back-key presses are not passed on in onKeyDown.
     */
    public void cancelarPlagaCLick(View view) {
        finish();
    }

    /**
     * Fills the main form's pest and leaf spinners; tipocultivo must already be set by
     * recuperarValores, since it goes into the pest query. Choosing a pest stores its id and calls
     * listarEstados to redraw the state inputs.
     */
    public void cargarListas() {
        Ctx = this;
        final Spinner spnPlaga = (Spinner) findViewById(R.id.spnPlaga);
        final Spinner spnEstado = (Spinner) findViewById(R.id.spnEvaluacion);
        this.idEstado = null;
        Util.rellenarSpinnerPorSql(spnPlaga, "SELECT _id, plaNombre AS nombre  FROM Plaga    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = " + this.tipocultivo + ")) ORDER BY prioridad asc ", Ctx);
        spnPlaga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CensoPlagasLista.this.idPlaga = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                CensoPlagasLista.this.listarEstados();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.idPlaga = null;
            }
        });
        Spinner spnHoja = (Spinner) findViewById(R.id.spinnerHoja);
        List hojas = new ArrayList();
        hojas.add("9");
        hojas.add("17");
        hojas.add("25");
        hojas.add("33");
        hojas.add("0");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, hojas);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnHoja.setAdapter(arrayAdapter);
        spnHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CensoPlagasLista.this.hoja = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.hoja = "";
            }
        });
    }

    /**
     * Builds the PDF for the current lot and census from consultarRegistrosPdf, mapping each row
     * like consultarRegistros plus the lot code, and passes field keys and headers in matching
     * order to pdfCreate.crearPDF; with no rows nothing is written. The author line uses the name
     * found for idTrabajador[0] and the current date and time.
     */
    public void crearPdfForm() throws FileNotFoundException {
        ArrayList<String[]> registros = consultarRegistrosPdf();
        String[] cabecera = {"LOTE", "LINEA", "PALMA", "PLAGA", "ESTADO", "CANTIDAD", "HOJA", "FECHA", "SINCRONIZADO"};
        String[] campos = {"lotCodigo", "linea", "palma", "plaNombre", "eplNombre", "cplaCantidad", "hoja", "cplaFecha", "sync"};
        String autor = "CREADO POR " + Util.findTrabajadorPorId(String.valueOf(this.idTrabajador[0]), this.context)[1] + ", DIA Y HORA " + Util.fechaActual();
        if (registros.size() > 0) {
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
            for (String[] fila : registros) {
                String sincronizado = Util.parseInt(fila[10], this) == 0 ? "No" : Util.parseInt(fila[10], this) == 1 ? "Si" : "Error";
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("_id", fila[0]);
                hashMap.put("lotCodigo", fila[14]);
                hashMap.put("linea", fila[1]);
                hashMap.put("palma", fila[2]);
                hashMap.put("plaNombre", fila[3]);
                hashMap.put("eplNombre", fila[4]);
                hashMap.put("cplaCantidad", fila[5]);
                hashMap.put("cplaFecha", fila[6]);
                hashMap.put("cplaId", fila[7]);
                hashMap.put("hoja", fila[8]);
                hashMap.put("plaId", fila[11]);
                hashMap.put("eplId", fila[12]);
                hashMap.put("sync", sincronizado);
                hashMap.put("observacion", fila[13]);
                arrayList.add(hashMap);
            }
            pdfCreate.crearPDF(this, "PDF_SIGAIND", "CENSO_DE_PLAGAS", "CENSO DE PLAGAS", autor, arrayList, campos, cabecera);
        }
    }

    /**
     * Sets up two tabs, Censo for entry and Registros for the table; switching to Registros
     * rebuilds the table so it shows rows saved since it was last drawn.
     */
    public void crearTabs() {
        Resources resources = getResources();
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        TabHost.TabSpec tabCenso = tabHost.newTabSpec("mitab1");
        tabCenso.setContent(R.id.tab1);
        tabCenso.setIndicator("Censo", resources.getDrawable(R.drawable.ic_eliminar));
        tabHost.addTab(tabCenso);
        TabHost.TabSpec tabRegistros = tabHost.newTabSpec("mitab2");
        tabRegistros.setContent(R.id.tab2);
        tabRegistros.setIndicator("Registros", resources.getDrawable(R.drawable.ic_informe));
        tabHost.addTab(tabRegistros);
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                if (tabId == "mitab2") {
                    CensoPlagasLista.this.actualizarInformeCenso_1();
                }
            }
        });
    }

    /**
     * Adds one row with a state name and a number input; the input's tag is "0-" plus the state
     * id, which guardarPlagasCLick splits on "-" to get the id back, so tag "0-42" gives state 42.
     * The input also goes into editTexts so saving can loop over all of them.
     */
    public void dibujarEvaluacion(HashMap<String, String> hashMap) {
        LinearLayout fila = new LinearLayout(this);
        fila.setOrientation(LinearLayout.HORIZONTAL);
        fila.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 25);
        fila.setLayoutParams(layoutParams);
        TextView textView = new TextView(this);
        textView.setText(hashMap.get("nombre"));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_border));
        editText.setTag("0-" + hashMap.get("id"));
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Zero width with weights 0.45 and 0.55 splits the row between label and input.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.45f));
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.55f));
        this.editTexts.add(editText);
        fila.addView(textView);
        fila.addView(editText);
        this.linearLayout.addView(fila);
    }

    /**
     * Lets the user type or step line and palm only when Util.validaraPermisosUsuarioModulo
     * returns null for module "130"; any other result disables both fields and hides the plus and
     * minus buttons, leaving them to be filled from code, such as the map result handled in
     * onActivityResult.
     */
    public void exigirReporteEnLote() {
        EditText txtLinea = (EditText) findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText) findViewById(R.id.txtPalma);
        ImageButton btnSumarLinea = (ImageButton) findViewById(R.id.btnSumarLinea);
        ImageButton btnRestarLinea = (ImageButton) findViewById(R.id.btnRestarLinea);
        ImageButton btnSumarPalma = (ImageButton) findViewById(R.id.btnSumarPalma);
        ImageButton btnRestarPalma = (ImageButton) findViewById(R.id.btnRestarPalma);
        if (Util.validaraPermisosUsuarioModulo(this, "130", this.idTrabajador[2]) == null) {
            txtLinea.setEnabled(true);
            txtPalma.setEnabled(true);
            btnSumarLinea.setVisibility(View.VISIBLE);
            btnSumarPalma.setVisibility(View.VISIBLE);
            btnRestarLinea.setVisibility(View.VISIBLE);
            btnRestarPalma.setVisibility(View.VISIBLE);
            return;
        }
        txtLinea.setEnabled(false);
        txtPalma.setEnabled(false);
        btnSumarLinea.setVisibility(View.GONE);
        btnSumarPalma.setVisibility(View.GONE);
        btnRestarLinea.setVisibility(View.GONE);
        btnRestarPalma.setVisibility(View.GONE);
    }

    /**
     * Saves one CensoPlagas row for each state input with a value, once line and palm are given.
     * When configuration "188" is "Si", line and palm must first pass
     * Util.validarExistenciaLinePalma for the lot, or nothing is saved. A filled input is skipped
     * with a message when validarDatosRepetidos reports a repeat, or, while tracking is on for the
     * worker, when GPS is off or there is no coordinate.
     */
    public void guardarPlagasCLick(View view) {
        EditText txtLinea = (EditText) findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText) findViewById(R.id.txtPalma);
        EditText txtCantidad = (EditText) findViewById(R.id.txtCantidadIns);
        if (txtLinea.getText().toString().equals("") || txtPalma.getText().toString().equals("")) {
            Toast.makeText(this, "Ingrese linea y palma", Toast.LENGTH_LONG).show();
            return;
        }
        int insertados = 0;
        if (Util.ValorConfig(this, "188").equals("Si")) {
            if (Util.validarExistenciaLinePalma(this, this.loteId, txtLinea, txtPalma, this.nomLote)) {
                for (EditText campo : this.editTexts) {
                    String[] split = campo.getTag().toString().split("-");
                    // Only the second part of the tag, the state id, is used.
                    Integer.parseInt(split[0]);
                    int estadoId = Integer.parseInt(split[1]);
                    if (!campo.getText().toString().trim().equals("")) {
                        if (!validarDatosRepetidos("" + estadoId)) {
                            boolean OnSeguimiento = Util.OnSeguimiento(this, this.idTrabajador[0]);
                            boolean OnGPS = Util.OnGPS(this);
                            // With tracking off for this worker the row is saved whatever the GPS
                            // state, and the coordinates are written as they stand.
                            if (!OnSeguimiento) {
                                insertarRegistro("" + estadoId, campo);
                            } else if (OnGPS) {
                                // Distance stores "0.0" when it has no fix, so this check stops
                                // rows without a position while the other inputs are still tried.
                                if (this.lon.equals("0.0") || this.lon.equals("0") || this.lat.equals("0.0") || this.lat.equals("0")) {
                                    Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                    continue;
                                } else {
                                    insertarRegistro("" + estadoId, campo);
                                }
                            } else {
                                Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                continue;
                            }
                            // Counts only rows that reached insertarRegistro; skipped inputs jump
                            // past this with continue.
                            insertados++;
                        } else {
                            Toast.makeText(getApplicationContext(), "Los datos de plaga y estado  ya han sido registrados anteriormente para esta Palma.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // After saving, observations and palm are cleared but the line is kept for the
                // next palm of the same line; with three inputs filled and one a repeat, two rows
                // are saved and this message shows.
                if (insertados > 0) {
                    Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
                    ((EditText) findViewById(R.id.txtObservaciones)).setText("");
                    txtPalma.setText("");
                    return;
                }
                Toast.makeText(getApplicationContext(), "No hay datos para guardar.", Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        // Same loop as above for when configuration "188" is not "Si", without the line and palm
        // existence check.
        for (EditText campo : this.editTexts) {
            String[] split = campo.getTag().toString().split("-");
            Integer.parseInt(split[0]);
            int estadoId = Integer.parseInt(split[1]);
            if (!campo.getText().toString().trim().equals("")) {
                if (!validarDatosRepetidos("" + estadoId)) {
                    boolean OnSeguimiento = Util.OnSeguimiento(this, this.idTrabajador[0]);
                    boolean OnGPS = Util.OnGPS(this);
                    if (!OnSeguimiento) {
                        insertarRegistro("" + estadoId, campo);
                    } else if (OnGPS) {
                        if (this.lon.equals("0.0") || this.lon.equals("0") || this.lat.equals("0.0") || this.lat.equals("0")) {
                            Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                            continue;
                        } else {
                            insertarRegistro("" + estadoId, campo);
                        }
                    } else {
                        Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                        continue;
                    }
                    insertados++;
                } else {
                    Toast.makeText(getApplicationContext(), "Los datos de plaga y estado  ya han sido registrados anteriormente para esta Palma.", Toast.LENGTH_SHORT).show();
                }
            }
        }
        if (insertados > 0) {
            Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
            ((EditText) findViewById(R.id.txtObservaciones)).setText("");
            txtPalma.setText("");
            return;
        }
        Toast.makeText(getApplicationContext(), "No hay datos para guardar.", Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the user's permissions for module "100" and the photo view, then relabels the palm
     * field; idTrabajador and tipocultivo must already be set, as onCreate does.
     */
    public void iniciarComponentes() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mDrawerList = (ListView) findViewById(R.id.drawer_list);
        this.permisos = Util.recuperarPermisosUsuario(this, "100", this.idTrabajador[2]);
        this.foto = (ImageView) findViewById(R.id.imgFoto);
        nombreCampoPalma();
    }

    /**
     * Starts a Timer that calls Distance at once and then every 4000 ms on the timer's own thread;
     * Distance posts its updates to the UI thread. onStop cancels it, and each service connection
     * starts a new one.
     */
    public void initLook() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                CensoPlagasLista.this.timer = new Timer();
                CensoPlagasLista.this.timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        CensoPlagasLista.this.Distance();
                    }
                }, 0, 4000);
            }
        }).start();
    }

    /**
     * Inserts one row for the given state with the quantity from the given input and the current
     * line, palm, lot, census, pest, leaf, observations, photo name and coordinates, then clears
     * quantity, observations and photo so the next state or palm starts blank.
     */
    public void insertarRegistro(String estadoId, EditText txtCantidad) {
        TextView txtLoteId = (TextView) findViewById(R.id.txtnombreLote);
        EditText txtLinea = (EditText) findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText) findViewById(R.id.txtPalma);
        TextView txtCenso = (TextView) findViewById(R.id.txtconsecutivoCenso);
        EditText txtObservaciones = (EditText) findViewById(R.id.txtObservaciones);
        String fechaActual = Util.fechaActual();
        int recuperarIdTrabajador = Util.recuperarIdTrabajador(this);
        String lotId = txtLoteId.getText().toString();
        String linea = txtLinea.getText().toString();
        String palma = txtPalma.getText().toString();
        // Quotes in the observation would break the SQL literal
        String observacion = txtObservaciones.getText().toString().replace("'", "''");
        ArrayList arrayList = new ArrayList();
        // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing. x gets
        // the longitude and y the latitude, a11010601 the value from Util.codCatastralPalma, sync
        // and eliminado start at 0, erroSync at '-', instar, parasitada and muerta at '0'; idPlaga
        // and hoja go in unquoted.
        arrayList.add("INSERT OR REPLACE INTO CensoPlagas(cplaConsecutivo, cplaFecha, lotId, linea, palma, traId, plaId, eplId, cplaCantidad, hoja, cplaObservacion, a11010601, nomFoto, sync, erroSync, eliminado, x, y, instar, parasitada, muerta) VALUES(" + literal(txtCenso.getText().toString()) + ",'" + fechaActual + "', " + literal(lotId) + ", " + literal(linea) + ", " + literal(palma) + ", " + recuperarIdTrabajador + ", " + this.idPlaga + ", " + estadoId + ", " + literal(txtCantidad.getText().toString()) + ", " + this.hoja + ", '" + observacion + "', '" + Util.codCatastralPalma(lotId, linea, palma) + "', '" + this.nomFoto + "', 0, '-', 0, '" + this.lon + "','" + this.lat + "','0','0','0')");
        StringBuilder sb = new StringBuilder();
        sb.append("INSERCION EXITOSA DE CENSO DE PLAGA: ");
        sb.append((String) arrayList.get(0));
        Log.i("Dialogos", sb.toString());
        BBDD.commitPoolUpdate(arrayList, this);
        arrayList.clear();
        txtCantidad.setText("");
        txtObservaciones.setText("");
        // The photo belongs to this row only, so its name and preview are cleared.
        this.nomFoto = "";
        this.nombreAuxiliar = "";
        this.foto.setVisibility(View.GONE);
    }

    private void editarRegistroOpcion(HashMap hashMap, DialogInterface dialogInterface, int i) {
        abrirRegistro(hashMap);
    }

    private void eliminarRegistroOpcion(HashMap hashMap, DialogInterface dialogInterface, int i) {
        eliminarRegistro(hashMap);
    }

    /**
     * Redraws the state inputs for the selected pest: layout and editTexts are cleared together,
     * so saving never loops over inputs of another pest, then dibujarEvaluacion adds one row per
     * active state in priority order.
     */
    public void listarEstados() {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT _id, eplNombre AS nombre FROM EstadoPlaga   WHERE (plaId = " + this.idPlaga + ") ");
        sb.append("AND (estId = 1) ORDER BY prioridad asc ");
        String sql = sb.toString();
        this.linearLayout.removeAllViews();
        if (this.editTexts.size() > 0) {
            this.editTexts.clear();
        }
        ArrayList estados = Util.ejecutarSQL(Ctx, sql, 2);
        Log.i("SQL ESTADOS PLAGAS", sql);
        if (estados.size() > 0) {
            Iterator it = estados.iterator();
            while (it.hasNext()) {
                String[] fila = (String[]) it.next();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", fila[0]);
                hashMap.put("nombre", fila[1]);
                dibujarEvaluacion(hashMap);
            }
        }
    }

    /**
     * Builds list items for the current lot and census from rows not marked deleted, opening the
     * database through BBDD.DatabaseManager and reading inside a transaction. A row with an empty
     * cplaId gets the "drawable/eliminar" icon and its leaf in the title; one with a cplaId gets
     * "drawable/insertar" and no leaf. Items are numbered from 1 in query order.
     */
    public ArrayList<ItemCompra> obtenerCensos() {
        TextView txtLoteId = (TextView) findViewById(R.id.txtnombreLote);
        String censo = ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString();
        ArrayList<ItemCompra> arrayList = new ArrayList<>();
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase openDatabase = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");
        String select = ("SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplSiglas, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto  ") + " FROM CensoPlagas AS C  JOIN Plaga AS P ON C.plaId=P._id  JOIN EstadoPlaga AS E ON C.eplId= E._id ";
        StringBuilder sb = new StringBuilder();
        sb.append(select + " WHERE (C.lotId= " + txtLoteId.getText().toString() + ") ");
        sb.append("AND (C.cplaConsecutivo= " + censo + " ) ");
        sb.append("AND (eliminado=0) ");
        StringBuilder consulta = new StringBuilder();
        consulta.append(sb.toString());
        consulta.append(" ORDER BY C.linea, C.palma asc ");
        String sql = consulta.toString();
        if (openDatabase != null) {
            openDatabase.beginTransaction();
            Cursor cursor = openDatabase.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int i = 0;
                do {
                    if (cursor.getString(7) == null || cursor.getString(7).equals("")) {
                        StringBuilder titulo = new StringBuilder();
                        titulo.append("Linea: " + cursor.getString(1) + " Palma: " + cursor.getString(2) + " Hoja: " + cursor.getString(8));
                        StringBuilder detalle = new StringBuilder();
                        detalle.append("Plag: " + cursor.getString(3) + " | Est: " + cursor.getString(4) + "- Cant: " + cursor.getString(5));
                        arrayList.add(new ItemCompra(i + 1, titulo.toString(), detalle.toString(), cursor.getString(0), "drawable/eliminar", cursor.getString(9)));
                    } else {
                        StringBuilder titulo = new StringBuilder();
                        titulo.append("Linea: " + cursor.getString(1) + " Palma: " + cursor.getString(2));
                        StringBuilder detalle = new StringBuilder();
                        detalle.append("Plag: " + cursor.getString(3) + "- Est: " + cursor.getString(4) + "- Cant: " + cursor.getString(5));
                        arrayList.add(new ItemCompra(i + 1, titulo.toString(), detalle.toString(), cursor.getString(0), "drawable/insertar", cursor.getString(9)));
                    }
                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            openDatabase.setTransactionSuccessful();
            openDatabase.endTransaction();
        }
        // Runs whether or not the open returned a database.
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return arrayList;
    }

    /**
     * Handles three returns: 10 writes returned text into a view, 50 is the camera, and 500 is the
     * map screen with a chosen line and palm.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 10) {
            if (requestCode != 50) {
                if (requestCode == 500 && resultCode == RESULT_OK) {
                    EditText txtLinea = (EditText) findViewById(R.id.txtLinea);
                    EditText txtPalma = (EditText) findViewById(R.id.txtPalma);
                    txtLinea.setText(intent.getExtras().get("linea").toString());
                    txtPalma.setText(intent.getExtras().get("palma").toString());
                }
            } else if (resultCode == RESULT_OK) {
                // The pending name becomes the photo name for the next insert, and the picture is
                // previewed from the saved path; tapping the preview enlarges it.
                this.nomFoto = this.nombreAuxiliar;
                this.nombreAuxiliar = "";
                Log.i("Dialogos", "Se guardo la foto");
                Toast.makeText(getApplicationContext(), "Se guardo la foto con exito", Toast.LENGTH_SHORT).show();
                final String ruta = this.path;
                if (new File(ruta).exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(ruta);
                    this.foto.setImageBitmap(bitmap);
                    this.foto.setVisibility(View.VISIBLE);
                    this.foto.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Util.ampliarImagen(ruta, CensoPlagasLista.Ctx);
                        }
                    });
                } else {
                    // With no file at the path, the name is tried as a URI and a marker icon is
                    // shown when that gives no image.
                    this.foto.setImageURI(Uri.parse(this.nomFoto));
                    if (this.foto.getDrawable() == null) {
                        this.foto.setImageResource(R.drawable.ic_marker);
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            // The extra is used as a view id; for an Integer extra hashCode() returns the same int
            // value.
            int idCampo = intent.getExtras().get("idCampo").hashCode();
            Log.i("Dialogos", "Accion: " + idCampo);
            ((TextView) findViewById(idCampo)).setText(intent.getExtras().get("texto").toString());
        }
    }

    /**
     * Order matters: linearLayout and editTexts exist before any state input is drawn,
     * recuperarValores runs before cargarListas because the pest query uses tipocultivo, the table
     * views are set before any rebuild, and idTrabajador is loaded before iniciarComponentes and
     * exigirReporteEnLote read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_censo_plagas);
        this.linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        this.editTexts = new ArrayList<>();
        Util.actionBar(getSupportActionBar(), "Censo Plagas", false);
        // gps is used only for its class, to build the intent that binds the service in onStart.
        if (this.gps == null) {
            this.gps = new GPSTracker();
        }
        crearTabs();
        recuperarValores();
        cargarListas();
        this.tablaPla = (TableLayout) findViewById(R.id.tabla);
        this.tabla = new Tabla(this, (TableLayout) findViewById(R.id.tabla));
        validarPermisosGPS();
        this.btnPdf = (ImageButton) findViewById(R.id.btnPdf);
        this.btnPdf.setOnClickListener(view -> pdfClick(view));
        this.idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        exigirReporteEnLote();
        validarPermisos();
        Util.NavigationDrawer(this, this.mDrawerList, this.permisos, this);
    }

    /**
     * Back-key presses are not passed to the superclass; cancelarPlagaCLick is the shown way to
     * leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int segundoPermiso = grantResults[1];
        }
    }

    /**
     * Checks the GPS provider, then binds the GPS service each time the screen starts; the
     * connection callback starts the position timer.
     */
    @Override
    protected void onStart() {
        super.onStart();
        validarGPSActivo();
        this.mServiceIntentGps = new Intent(this, this.gps.getClass());
        bindService(this.mServiceIntentGps, this.connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Undoes onStart: unbinds the service and cancels the timer so Distance stops running while
     * the screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        unbindService(this.connection);
        this.mBound = false;
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    /**
     * Asks for confirmation and creates the PDF. Above API 30 no storage permission is checked; on
     * older versions reading external storage must be granted, otherwise the permission is
     * requested and the user must tap again. Both confirmation dialogs behave the same.
     */
    private void pdfClick(View view) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Crear Pdf");
            builder.setMessage("¿Desea crear el pdf?");
            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.i("Seguimiento", "Plagas.");
                    try {
                        CensoPlagasLista.this.crearPdfForm();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(CensoPlagasLista.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                    }
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.i("Seguimiento", "Confirmación Cancelada.");
                    dialogInterface.cancel();
                }
            });
            builder.show();
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Crear Pdf");
            builder.setMessage("¿Desea crear el pdf?");
            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.i("Seguimiento", "Plagas.");
                    try {
                        CensoPlagasLista.this.crearPdfForm();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(CensoPlagasLista.this, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                    }
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.i("Seguimiento", "Confirmación Cancelada.");
                    dialogInterface.cancel();
                }
            });
            builder.show();
        } else {
            PermissionsStorage();
        }
    }

    /**
     * Puts the lot name, lot id and census number from the intent extras into the header views of
     * both tabs, then looks up the lot's crop type; with no extras the views get null.
     * txtnombreLote, holding the lot id, is the view every query in this class reads.
     */
    public void recuperarValores() {
        String censo;
        String nombreLote;
        String lotId;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.nomLote = extras.getString("nmLote");
            nombreLote = extras.getString("nmLote");
            this.loteId = extras.getString("idLote");
            lotId = extras.getString("idLote");
            censo = extras.getString("censo");
        } else {
            nombreLote = null;
            censo = null;
            lotId = null;
        }
        ((TextView) findViewById(R.id.txtnombreLoteRE)).setText(nombreLote);
        ((TextView) findViewById(R.id.txtnLote)).setText(nombreLote);
        ((TextView) findViewById(R.id.txtnombreLote)).setText(lotId);
        ((TextView) findViewById(R.id.txtconsecutivoCenso)).setText(censo);
        ((TextView) findViewById(R.id.txtcensoCe)).setText(censo);
        this.tipocultivo = Util.findtipocultivo(lotId, this);
    }

    /**
     * The minus and plus buttons for quantity, line and palm all go through ModificarValorCampo, 2
     * to subtract and 1 to add.
     */
    public void restCantidadCick(View view) {
        ModificarValorCampo((TextView) findViewById(R.id.txtCantidadIns), 2);
    }

    public void restLineaCick(View view) {
        ModificarValorCampo((TextView) findViewById(R.id.txtLinea), 2);
    }

    public void restPalmaCick(View view) {
        ModificarValorCampo((TextView) findViewById(R.id.txtPalma), 2);
    }

    public void sumCantidadCick(View view) {
        ModificarValorCampo((TextView) findViewById(R.id.txtCantidadIns), 1);
    }

    public void sumLineaCick(View view) {
        ModificarValorCampo((TextView) findViewById(R.id.txtLinea), 1);
    }

    public void sumPalmaCick(View view) {
        ModificarValorCampo((TextView) findViewById(R.id.txtPalma), 1);
    }

    /**
     * Asks Util.validarRagistros about live rows with the same census, lot, line, palm, pest,
     * state and leaf and with instar, parasitada and muerta all 0; guardarPlagasCLick treats true
     * as a repeat and skips the input. Text values go through literal, while pest, state and leaf
     * are written unquoted.
     */
    public boolean validarDatosRepetidos(String estadoId) {
        TextView txtLoteId = (TextView) findViewById(R.id.txtnombreLote);
        EditText txtLinea = (EditText) findViewById(R.id.txtLinea);
        EditText txtPalma = (EditText) findViewById(R.id.txtPalma);
        String censo = ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT * FROM CensoPlagas WHERE " + ("(cplaConsecutivo= " + literal(censo) + ") ") + "AND (lotId=" + literal(txtLoteId.getText().toString()) + ") ");
        sb.append("AND (linea=" + literal(txtLinea.getText().toString()) + ") ");
        sb.append("AND (palma=" + literal(txtPalma.getText().toString()) + ") ");
        sb.append("AND (plaId=" + this.idPlaga + ") ");
        sb.append("AND (eplId=" + estadoId + ") ");
        sb.append("AND (hoja=" + this.hoja + ") AND (eliminado = 0) AND (instar=0)");
        return Util.validarRagistros(this, sb.toString() + " AND (parasitada=0) AND (muerta=0)");
    }

    /**
     * Reads whether the GPS provider is on; when Util.OnGPS returns true and it is off, shows a
     * message and returns false, and accepting it calls validarPermisos. If isProviderEnabled
     * throws, gps_enabled keeps its earlier value.
     */
    public Boolean validarGPSActivo() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            this.gps_enabled = locationManager.isProviderEnabled("gps");
        } catch (Exception unused) {
        }
        boolean onGps = Util.OnGPS(this);
        boolean activo = true;
        if (onGps) {
            if (!this.gps_enabled) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setMessage("GPS deshabilitado, para poder capturar los datos de posicionamiento debe habilitarlo.");
                builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CensoPlagasLista.this.validarPermisos();
                    }
                });
                builder.create().show();
                activo = false;
            } else {
                validarPermisos();
            }
        }
        return activo;
    }

    /**
     * Takes an immediate reading only when fine location has been granted.
     */
    public void validarGps() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            Distance();
        }
    }

    /**
     * Opens the map for the current lot; request code 500 brings the chosen line and palm back
     * into the form.
     */
    public void verMapaPosicionamiento(View view) {
        TextView txtLoteNombre = (TextView) findViewById(R.id.txtnombreLoteRE);
        TextView txtLoteId = (TextView) findViewById(R.id.txtnombreLote);
        Intent intent = new Intent(getApplicationContext(), Activity_Mapa.class);
        intent.putExtra("lotId", txtLoteId.getText().toString());
        intent.putExtra("lotNombre", txtLoteNombre.getText().toString());
        intent.putExtra("modulo", "CensoPlagas");
        startActivityForResult(intent, 500);
    }

    /**
     * For crop type "2" the palm field label is changed.
     */
    private void nombreCampoPalma() {
        TextView textView = (TextView) findViewById(R.id.textView17);
        if (this.tipocultivo.equals("2")) {
            textView.setText("Estación Mon");
        }
    }

    /**
     * Returns true only when camera and image access are already granted: API 33 and above need
     * READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE. Otherwise it requests them, or
     * shows dialogRecomendacion when a rationale is due, and returns false, so the caller's action
     * waits for another tap.
     */
    private boolean validarPermisos() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"}, 100);
        } else if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale("android.permission.CAMERA") || shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                dialogRecomendacion();
            } else {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 100);
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns true when fine location is granted; otherwise both branches show the same
     * explanation and, on accept, request fine and background location under code 100, while the
     * method returns false at once.
     */
    private boolean validarPermisosGPS() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
            final CensoPlagasLista ctx = this;
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setCancelable(true);
            builder.setTitle("Alerta uso datos de ubicación");
            builder.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                @Override
                @TargetApi(16)
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions((Activity) ctx, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}, 100);
                }
            });
            builder.create().show();
        } else {
            final CensoPlagasLista ctx2 = this;
            AlertDialog.Builder builder2 = new AlertDialog.Builder(ctx2);
            builder2.setCancelable(true);
            builder2.setTitle("Alerta uso datos de ubicación");
            builder2.setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?");
            builder2.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                @Override
                @TargetApi(16)
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions((Activity) ctx2, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}, 100);
                }
            });
            builder2.create().show();
        }
        return false;
    }

    /**
     * Copies the service's latitude and longitude into lat and lon as strings; if either is
     * exactly 0.0 both become "0.0", which guardarPlagasCLick treats as no position, and a fix of
     * 4.5 and -73.1 gives "4.5" and "-73.1". The writes run on the UI thread, where saving reads
     * them; the lock only serialises the calls.
     */
    public void Distance() {
        synchronized (insLock) {
            if (this.gpsDatos.getLatitude() == 0.0d || this.gpsDatos.getLongitude() == 0.0d) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        CensoPlagasLista.this.lat = "0.0";
                        CensoPlagasLista.this.lon = "0.0";
                    }
                });
            } else {
                // The runnable reads the service again when it runs, so the stored pair is the
                // service's value at that moment, not at the check above.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        CensoPlagasLista.this.lat = String.valueOf(CensoPlagasLista.this.gpsDatos.getLatitude());
                        CensoPlagasLista.this.lon = String.valueOf(CensoPlagasLista.this.gpsDatos.getLongitude());
                    }
                });
            }
        }
    }
}
