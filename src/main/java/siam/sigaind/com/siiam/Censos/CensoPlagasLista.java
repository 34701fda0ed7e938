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
import android.util.Log;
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
    protected static Context Ctx;
    private static Object insLock = new Object();
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    ItemCompraAdapter adapter;
    private ImageButton btnPdf;
    private List<EditText> editTexts;
    private ImageView foto;
    private GPSTracker gps;
    GPSTracker gpsDatos;
    String hoja;
    int[] idTrabajador;
    private File image;
    public String lat;
    private LinearLayout linearLayout;
    public String lon;
    private ListView mDrawerList;
    Intent mServiceIntentGps;
    public String path;
    int[] permisos;
    private Spinner spnInstar;
    TableLayout tablaPla;
    private Timer timer;
    private String tipocultivo;
    public String idPlaga = null;
    public String idEstado = null;
    ArrayList<ItemCompra> items = new ArrayList<>();
    private String nombreAuxiliar = "";
    public String nomFoto = "";
    public String nomLote = "";
    private String idLote = "0";
    private String loteId = "0";
    private Context context = this;
    private String[] datos = {"---- SELECCIONAR ----", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"};
    boolean gps_enabled = false;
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
            CensoPlagasLista.this.mBound = false;
        }
    };
    boolean mBound = false;
    private Tabla tabla;

    private static String literal(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }

    private void PermissionsStorage() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            requestPermissions(PERMISSIONS_STORAGE, 100);
        }
    }

    private void abrirRegistro(HashMap<String, String> hashMap) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editar_registro_censo_plagas);
        dialog.setTitle("Editar Registro : " + hashMap.get("_id"));
        final EditText editText = (EditText) dialog.findViewById(R.id.txtCantidadD);
        editText.setText(hashMap.get("censo"));
        final EditText editText2 = (EditText) dialog.findViewById(R.id.txtLinea);
        editText2.setText(hashMap.get("linea"));
        final EditText editText3 = (EditText) dialog.findViewById(R.id.txtPalma);
        editText3.setText(hashMap.get("palma"));
        final EditText editText4 = (EditText) dialog.findViewById(R.id.txtCantidadIns);
        editText4.setText(hashMap.get("cplaCantidad"));
        final EditText editText5 = (EditText) dialog.findViewById(R.id.txtObservacioDD);
        editText5.setText(hashMap.get("observacion"));
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) dialog.findViewById(R.id.txtLoteD);
        Util.autocomp(autoCompleteTextView, "Lotes", "idTabla", "lotCodigo", this);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
                CensoPlagasLista.this.idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
        autoCompleteTextView.setText(hashMap.get("lote"));
        Ctx = this;
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spnPlaga);
        final Spinner spinner2 = (Spinner) dialog.findViewById(R.id.spnEvaluacion);
        Spinner spinner3 = (Spinner) dialog.findViewById(R.id.spinnerHoja);
        final String plagaPrincipal = this.idPlaga, estadoPrincipal = this.idEstado, hojaPrincipal = this.hoja;
        dialog.setOnDismissListener(d -> {
            this.idPlaga = plagaPrincipal;
            this.idEstado = estadoPrincipal;
            this.hoja = hojaPrincipal;
        });
        this.idLote = "0";
        this.idEstado = null;
        Util.rellenarSpinnerPorSql(spinner, "SELECT _id, plaNombre AS nombre  FROM Plaga    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = " + this.tipocultivo + ")) ORDER BY prioridad asc ", Ctx);
        Util.PosicionDefaultSppiner(spinner, Ctx, " SELECT _id, plaNombre AS nombre  FROM Plaga  WHERE _id = " + hashMap.get("plaId") + " ");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CensoPlagasLista.this.idPlaga = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT _id, eplNombre AS nombre  FROM EstadoPlaga  WHERE (plaId = ");
                sb.append(CensoPlagasLista.this.idPlaga);
                sb.append(")  AND (estId = 1)  ORDER BY prioridad asc ");
                CensoPlagasLista.this.idEstado = null;
                Util.rellenarSpinnerPorSql(spinner2, sb.toString(), CensoPlagasLista.Ctx);
                String str = " SELECT _id, eplNombre AS nombre  FROM EstadoPlaga  WHERE _id = " + hashMap.get("eplId") + " ";
                Util.PosicionDefaultSppiner(spinner2, CensoPlagasLista.Ctx, str);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.idPlaga = null;
            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CensoPlagasLista.this.idEstado = ((Cursor) adapterView.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.idEstado = null;
            }
        });
        List arrayList = new ArrayList();
        arrayList.add("9");
        arrayList.add("17");
        arrayList.add("25");
        arrayList.add("33");
        arrayList.add("0");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(arrayAdapter);
        // Position of the stored leaf value in the list above
        Iterator it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            String str = (String) it.next();
            String str2 = hashMap.get("hoja");
            switch (str2) {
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
        spinner3.setSelection(i);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                CensoPlagasLista.this.hoja = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                CensoPlagasLista.this.hoja = "";
            }
        });
        ((Button) dialog.findViewById(R.id.btnEditarRegistroD)).setOnClickListener(view -> guardarEdicionRegistro(editText, editText2, editText3, editText4, editText5, hashMap, dialog, view));
        ((Button) dialog.findViewById(R.id.btnCancelarD)).setOnClickListener(view -> cerrarDialogo(dialog, view));
        dialog.show();
    }

    private void actualizarRegistro(HashMap<String, String> hashMap, Dialog dialog) {
        String str;
        ArrayList arrayList = new ArrayList();
        String str2 = hashMap.get("idLote");
        String str3 = hashMap.get("censo");
        String str4 = hashMap.get("linea");
        String str5 = hashMap.get("palma");
        String str6 = hashMap.get("plaId");
        String str7 = hashMap.get("hoja");
        String str8 = hashMap.get("cplaCantidad");
        String str9 = hashMap.get("observacion");
        // Quotes in the observation would break the SQL literal
        str9 = str9 == null ? null : str9.replace("'", "''");
        String str10 = hashMap.get("eplNombre");
        int recuperarIdTrabajador = Util.recuperarIdTrabajador(this);
        String fechaActual = Util.fechaActual();
        if (!str2.equals("0")) {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE CensoPlagas SET linea = ");
            sb.append(literal(str4));
            sb.append(",palma = ");
            sb.append(literal(str5));
            sb.append(",plaId = ");
            sb.append(str6);
            sb.append(",usuUpdate = ");
            sb.append(recuperarIdTrabajador);
            sb.append(",eplId = ");
            sb.append(str10);
            sb.append(",cplaConsecutivo = ");
            sb.append(literal(str3));
            sb.append(",hoja = ");
            sb.append(str7);
            sb.append(",cplaCantidad=");
            sb.append(literal(str8));
            sb.append(",lotId = ");
            sb.append(literal(str2));
            sb.append(", sync=0, fechaUpdate ='");
            sb.append(fechaActual);
            sb.append("', cplaObservacion = '");
            sb.append(str9);
            sb.append("' ");
            sb.append("WHERE _id = ");
            str = sb.toString() + hashMap.get("_id");
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("UPDATE CensoPlagas SET linea = ");
            sb2.append(literal(str4));
            sb2.append(",palma = ");
            sb2.append(literal(str5));
            sb2.append(",plaId = ");
            sb2.append(str6);
            sb2.append(",usuUpdate = ");
            sb2.append(recuperarIdTrabajador);
            sb2.append(",eplId = ");
            sb2.append(str10);
            sb2.append(",cplaConsecutivo = ");
            sb2.append(literal(str3));
            sb2.append(",hoja = ");
            sb2.append(str7);
            sb2.append(",cplaCantidad=");
            sb2.append(literal(str8));
            sb2.append(", sync=0, fechaUpdate ='");
            sb2.append(fechaActual);
            sb2.append("', cplaObservacion = '");
            sb2.append(str9);
            sb2.append("' ");
            sb2.append("WHERE _id = ");
            str = sb2.toString() + hashMap.get("_id");
        }
        System.out.println("SQL UPDATE " + str);
        arrayList.add(str);
        BBDD.commitPoolUpdate(arrayList, this);
        actualizarInformeCenso_1();
        Toast.makeText(this, "Se modificó el registro con éxito.", 1).show();
        dialog.dismiss();
    }

    private void agregarFilaTabla(final HashMap<String, String> hashMap) {
        String[] strArr = {"linea", "palma", "plaNombre", "eplNombre", "cplaCantidad", "hoja", "cplaFecha", "sync"};
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, -2);
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(layoutParams);
        TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams();
        for (int i = 0; i < 8; i++) {
            String str = strArr[i];
            TextView textView = new TextView(this);
            textView.setText(String.valueOf(hashMap.get(str)));
            textView.setGravity(1);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(this, R.style.TextAppearance_AppCompat_Medium);
            textView.setBackgroundResource(R.drawable.celda);
            textView.setTextSize(1, 15.0f);
            tableRow.addView(textView, layoutParams2);
        }
        if (hashMap.get("sync") == "No") {
            tableRow.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    CensoPlagasLista.this.opcionDialog(hashMap);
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

    private void consultarRegistros() {
        TextView textView = (TextView) findViewById(R.id.txtnombreLoteRE);
        TextView textView2 = (TextView) findViewById(R.id.txtnombreLote);
        String charSequence = ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString();
        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync,P._id AS plaId,E._id AS eplId,C.cplaObservacion,C.instar " + " FROM CensoPlagas AS C  " + " JOIN Plaga AS P ON C.plaId=P._id  " + " JOIN EstadoPlaga AS E ON C.eplId= E._id " + " WHERE (C.lotId= " + textView2.getText().toString() + ") " + " AND (C.cplaConsecutivo= " + charSequence + " ) " + " AND (eliminado=0) " + " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        ArrayList ejecutarSQL = Util.ejecutarSQL(this, sql, 15);
        String[] strArr = {"LINEA", "PALMA", "PLAGA", "ESTADO", "CANTIDAD", "HOJA", "FECHA", "SINCRONIZADO"};
        this.tabla.agregarCabecera_2(strArr, this.tablaPla);
        if (ejecutarSQL.size() > 0) {
            this.btnPdf.setEnabled(true);
            Iterator it = ejecutarSQL.iterator();
            while (it.hasNext()) {
                String[] strArr2 = (String[]) it.next();
                String str = Util.parseInt(strArr2[10], this) == 0 ? "No" : Util.parseInt(strArr2[10], this) == 1 ? "Si" : "Error";
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("_id", strArr2[0]);
                hashMap.put("linea", strArr2[1]);
                hashMap.put("palma", strArr2[2]);
                hashMap.put("plaNombre", strArr2[3]);
                hashMap.put("eplNombre", strArr2[4]);
                hashMap.put("cplaCantidad", strArr2[5]);
                hashMap.put("cplaFecha", strArr2[6]);
                hashMap.put("cplaId", strArr2[7]);
                hashMap.put("hoja", strArr2[8]);
                hashMap.put("plaId", strArr2[11]);
                hashMap.put("eplId", strArr2[12]);
                hashMap.put("instar", strArr2[14]);
                hashMap.put("sync", str);
                hashMap.put("lote", textView.getText().toString());
                hashMap.put("idLote", textView2.getText().toString());
                hashMap.put("censo", charSequence);
                hashMap.put("observacion", strArr2[13]);
                agregarFilaTabla(hashMap);
            }
            return;
        }
        this.btnPdf.setEnabled(false);
    }

    private ArrayList<String[]> consultarRegistrosPdf() {
        TextView textView = (TextView) findViewById(R.id.txtnombreLoteRE);
        TextView textView2 = (TextView) findViewById(R.id.txtnombreLote);
        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync,P._id AS plaId,E._id AS eplId,C.cplaObservacion,L.lotCodigo " + " FROM CensoPlagas AS C  " + " JOIN Plaga AS P ON C.plaId=P._id  " + " JOIN EstadoPlaga AS E ON C.eplId= E._id " + " JOIN Lotes AS L ON C.lotId= L.idTabla " + " WHERE (C.lotId= " + textView2.getText().toString() + ") " + " AND (C.cplaConsecutivo= " + ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString() + " ) " + " AND (eliminado=0) " + " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        return Util.ejecutarSQL(this, sql, 15);
    }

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

    private void eliminarRegistro(final HashMap<String, String> hashMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Está seguro de eliminar el registro  " + hashMap.get("_id") + "?");
        builder.setPositiveButton("Si", (dialogInterface, i) -> confirmarEliminarRegistro(hashMap, dialogInterface, i));
        builder.setNegativeButton("No", (dialogInterface, i) -> cancelarEliminarRegistro(dialogInterface, i));
        builder.show();
    }

    public static File getRuta(String str) {
        File file = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), str);
            if (!file.mkdirs() && !file.exists()) {
                return null;
            }
        }
        return file;
    }

    private void guardarEdicionRegistro(EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, HashMap hashMap, Dialog dialog, View view) {
        String obj = editText.getText().toString();
        String obj2 = editText2.getText().toString();
        String obj3 = editText3.getText().toString();
        String obj4 = editText4.getText().toString();
        String obj5 = editText5.getText().toString();
        if (!obj.equals("") && !this.idLote.equals("")) {
            hashMap.replace("idLote", this.idLote);
            hashMap.replace("censo", obj);
            hashMap.replace("linea", obj2);
            hashMap.replace("palma", obj3);
            hashMap.replace("plaId", this.idPlaga);
            hashMap.replace("hoja", this.hoja);
            hashMap.replace("eplNombre", this.idEstado);
            hashMap.replace("cplaCantidad", obj4);
            hashMap.replace("observacion", obj5);
            actualizarRegistro(hashMap, dialog);
        } else {
            Util.alert(this, "Alert", "Por favor ingrese lote y censo");
        }
    }

    private static void cerrarDialogo(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmarEliminarRegistro(HashMap hashMap, DialogInterface dialogInterface, int i) {
        String fechaActual = Util.fechaActual();
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE CensoPlagas SET eliminado = 1, sync=0, fechaUpdate ='");
        sb.append(fechaActual);
        sb.append("' ");
        String str = sb.toString() + "WHERE _id = " + ((String) hashMap.get("_id"));
        arrayList.add(str);
        BBDD.commitPoolUpdate(arrayList, this.context);
        Toast.makeText(this.context, "Registro eliminado", 1).show();
        dialogInterface.dismiss();
        actualizarInformeCenso_1();
    }

    private static void cancelarEliminarRegistro(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void opcionDialog(final HashMap<String, String> hashMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmación");
        builder.setMessage("¿Desea editar o eliminar el registro  " + hashMap.get("_id") + ", en la línea " + hashMap.get("linea") + " y la palma " + hashMap.get("palma") + "?");
        builder.setPositiveButton("Editar", (dialogInterface, i) -> editarRegistroOpcion(hashMap, dialogInterface, i));
        builder.setNegativeButton("Eliminar", (dialogInterface, i) -> eliminarRegistroOpcion(hashMap, dialogInterface, i));
        builder.show();
    }

    @SuppressLint({"SetTextI18n"})
    public void ModificarValorCampo(TextView textView, int i) {
        textView.getText().toString();
        int i2 = 0;
        try {
            i2 = Integer.parseInt(textView.getText().toString());
        } catch (NumberFormatException unused) {
        }
        if (i == 1) {
            textView.setText("" + (i2 + 1));
        } else if (i2 == 0) {
            textView.setText("" + i2);
        } else {
            textView.setText("" + (i2 - 1));
        }
    }

    public void TomarFotoClick(View view) {
        EditText editText = (EditText) findViewById(R.id.txtLinea);
        EditText editText2 = (EditText) findViewById(R.id.txtPalma);
        TextView textView = (TextView) findViewById(R.id.txtnombreLote);
        TextView textView2 = (TextView) findViewById(R.id.txtconsecutivoCenso);
        Util.codCatastralPalma(textView.getText().toString(), editText.getText().toString(), editText2.getText().toString());
        if (editText.getText().toString().equals("") || editText2.getText().toString().equals("")) {
            Toast.makeText(this, "Ingrese número de linea y palma ", 1).show();
        } else if (validarPermisos()) {
            this.nombreAuxiliar = "cenPlaga-" + Long.valueOf(System.currentTimeMillis() / 1000).toString() + ".jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            this.path = getRuta("IMG_CENSOS_SIAM") + File.separator + this.nombreAuxiliar;
            this.image = new File(this.path);
            intent.putExtra("output", FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", this.image));
            startActivityForResult(intent, 50);
        }
    }

    public void actualizarInformeCenso_1() {
        consultarRegistros();
    }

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
                final String str = nombre;
                builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String sql = "UPDATE CensoPlagas SET sync=0, eliminado=1 WHERE _id=" + identificador;
                        Log.i("Seguimiento", "SQL: " + sql);
                        BBDD.reiniciarTabla(censoPlagasLista, sql);
                        CensoPlagasLista.this.items.remove(pos);
                        itemCompraAdapter.notifyDataSetChanged();
                        Toast.makeText(CensoPlagasLista.this.getApplicationContext(), "Se elimino con exito el registro: " + str, 0).show();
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
                return true;
            }
        });
    }

    public void cancelarPlagaCLick(View view) {
        finish();
    }

    public void cargarListas() {
        Ctx = this;
        final Spinner spinner = (Spinner) findViewById(R.id.spnPlaga);
        final Spinner spinner2 = (Spinner) findViewById(R.id.spnEvaluacion);
        this.idEstado = null;
        Util.rellenarSpinnerPorSql(spinner, "SELECT _id, plaNombre AS nombre  FROM Plaga    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = " + this.tipocultivo + ")) ORDER BY prioridad asc ", Ctx);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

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
        Spinner spinner3 = (Spinner) findViewById(R.id.spinnerHoja);
        List arrayList = new ArrayList();
        arrayList.add("9");
        arrayList.add("17");
        arrayList.add("25");
        arrayList.add("33");
        arrayList.add("0");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(arrayAdapter);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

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

    public void crearPdfForm() throws FileNotFoundException {
        ArrayList<String[]> consultarRegistrosPdf = consultarRegistrosPdf();
        String[] strArr = {"LOTE", "LINEA", "PALMA", "PLAGA", "ESTADO", "CANTIDAD", "HOJA", "FECHA", "SINCRONIZADO"};
        String[] strArr2 = {"lotCodigo", "linea", "palma", "plaNombre", "eplNombre", "cplaCantidad", "hoja", "cplaFecha", "sync"};
        String str = "CREADO POR " + Util.findTrabajadorPorId(String.valueOf(this.idTrabajador[0]), this.context)[1] + ", DIA Y HORA " + Util.fechaActual();
        if (consultarRegistrosPdf.size() > 0) {
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
            for (String[] strArr3 : consultarRegistrosPdf) {
                String str2 = Util.parseInt(strArr3[10], this) == 0 ? "No" : Util.parseInt(strArr3[10], this) == 1 ? "Si" : "Error";
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("_id", strArr3[0]);
                hashMap.put("lotCodigo", strArr3[14]);
                hashMap.put("linea", strArr3[1]);
                hashMap.put("palma", strArr3[2]);
                hashMap.put("plaNombre", strArr3[3]);
                hashMap.put("eplNombre", strArr3[4]);
                hashMap.put("cplaCantidad", strArr3[5]);
                hashMap.put("cplaFecha", strArr3[6]);
                hashMap.put("cplaId", strArr3[7]);
                hashMap.put("hoja", strArr3[8]);
                hashMap.put("plaId", strArr3[11]);
                hashMap.put("eplId", strArr3[12]);
                hashMap.put("sync", str2);
                hashMap.put("observacion", strArr3[13]);
                arrayList.add(hashMap);
            }
            pdfCreate.crearPDF(this, "PDF_SIGAIND", "CENSO_DE_PLAGAS", "CENSO DE PLAGAS", str, arrayList, strArr2, strArr);
        }
    }

    public void crearTabs() {
        Resources resources = getResources();
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        TabHost.TabSpec newTabSpec = tabHost.newTabSpec("mitab1");
        newTabSpec.setContent((int) R.id.tab1);
        newTabSpec.setIndicator("Censo", resources.getDrawable(R.drawable.ic_eliminar));
        tabHost.addTab(newTabSpec);
        TabHost.TabSpec newTabSpec2 = tabHost.newTabSpec("mitab2");
        newTabSpec2.setContent((int) R.id.tab2);
        newTabSpec2.setIndicator("Registros", resources.getDrawable(R.drawable.ic_informe));
        tabHost.addTab(newTabSpec2);
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String str) {
                if (str == "mitab2") {
                    CensoPlagasLista.this.actualizarInformeCenso_1();
                }
            }
        });
    }

    public void dibujarEvaluacion(HashMap<String, String> hashMap) {
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, 25);
        linearLayout2.setLayoutParams(layoutParams);
        TextView textView = new TextView(this);
        textView.setText(hashMap.get("nombre"));
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_border));
        editText.setTag("0-" + hashMap.get("id"));
        editText.setRawInputType(2);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.45f));
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 0.55f));
        this.editTexts.add(editText);
        linearLayout2.addView(textView);
        linearLayout2.addView(editText);
        this.linearLayout.addView(linearLayout2);
    }

    public void exigirReporteEnLote() {
        EditText editText = (EditText) findViewById(R.id.txtLinea);
        EditText editText2 = (EditText) findViewById(R.id.txtPalma);
        ImageButton imageButton = (ImageButton) findViewById(R.id.btnSumarLinea);
        ImageButton imageButton2 = (ImageButton) findViewById(R.id.btnRestarLinea);
        ImageButton imageButton3 = (ImageButton) findViewById(R.id.btnSumarPalma);
        ImageButton imageButton4 = (ImageButton) findViewById(R.id.btnRestarPalma);
        if (Util.validaraPermisosUsuarioModulo(this, "130", this.idTrabajador[2]) == null) {
            editText.setEnabled(true);
            editText2.setEnabled(true);
            imageButton.setVisibility(View.VISIBLE);
            imageButton3.setVisibility(View.VISIBLE);
            imageButton2.setVisibility(View.VISIBLE);
            imageButton4.setVisibility(View.VISIBLE);
            return;
        }
        editText.setEnabled(false);
        editText2.setEnabled(false);
        imageButton.setVisibility(View.GONE);
        imageButton3.setVisibility(View.GONE);
        imageButton2.setVisibility(View.GONE);
        imageButton4.setVisibility(View.GONE);
    }

    public void guardarPlagasCLick(View view) {
        EditText editText = (EditText) findViewById(R.id.txtLinea);
        EditText editText2 = (EditText) findViewById(R.id.txtPalma);
        EditText editText3 = (EditText) findViewById(R.id.txtCantidadIns);
        if (editText.getText().toString().equals("") || editText2.getText().toString().equals("")) {
            Toast.makeText(this, "Ingrese linea y palma", 1).show();
            return;
        }
        int i = 0;
        if (Util.ValorConfig(this, "188").equals("Si")) {
            if (Util.validarExistenciaLinePalma(this, this.loteId, editText, editText2, this.nomLote)) {
                for (EditText next : this.editTexts) {
                    String[] split = next.getTag().toString().split("-");
                    Integer.parseInt(split[0]);
                    int parseInt = Integer.parseInt(split[1]);
                    if (!next.getText().toString().trim().equals("")) {
                        if (!validarDatosRepetidos("" + parseInt)) {
                            boolean OnSeguimiento = Util.OnSeguimiento(this, this.idTrabajador[0]);
                            boolean OnGPS = Util.OnGPS(this);
                            if (!OnSeguimiento) {
                                insertarRegistro("" + parseInt, next);
                            } else if (OnGPS) {
                                if (this.lon.equals("0.0") || this.lon.equals("0") || this.lat.equals("0.0") || this.lat.equals("0")) {
                                    Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", 1).show();
                                    continue;
                                } else {
                                    insertarRegistro("" + parseInt, next);
                                }
                            } else {
                                Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                continue;
                            }
                            i++;
                        } else {
                            Toast.makeText(getApplicationContext(), "Los datos de plaga y estado  ya han sido registrados anteriormente para esta Palma.", 0).show();
                        }
                    }
                }
                if (i > 0) {
                    Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", 1).show();
                    ((EditText) findViewById(R.id.txtObservaciones)).setText("");
                    editText2.setText("");
                    return;
                }
                Toast.makeText(getApplicationContext(), "No hay datos para guardar.", 1).show();
                return;
            }
            return;
        }
        for (EditText next2 : this.editTexts) {
            String[] split2 = next2.getTag().toString().split("-");
            Integer.parseInt(split2[0]);
            int parseInt2 = Integer.parseInt(split2[1]);
            if (!next2.getText().toString().trim().equals("")) {
                if (!validarDatosRepetidos("" + parseInt2)) {
                    boolean OnSeguimiento2 = Util.OnSeguimiento(this, this.idTrabajador[0]);
                    boolean OnGPS2 = Util.OnGPS(this);
                    if (!OnSeguimiento2) {
                        insertarRegistro("" + parseInt2, next2);
                    } else if (OnGPS2) {
                        if (this.lon.equals("0.0") || this.lon.equals("0") || this.lat.equals("0.0") || this.lat.equals("0")) {
                            Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", 1).show();
                            continue;
                        } else {
                            insertarRegistro("" + parseInt2, next2);
                        }
                    } else {
                        Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                        continue;
                    }
                    i++;
                } else {
                    Toast.makeText(getApplicationContext(), "Los datos de plaga y estado  ya han sido registrados anteriormente para esta Palma.", 0).show();
                }
            }
        }
        if (i > 0) {
            Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", 1).show();
            ((EditText) findViewById(R.id.txtObservaciones)).setText("");
            editText2.setText("");
            return;
        }
        Toast.makeText(getApplicationContext(), "No hay datos para guardar.", 1).show();
    }

    public void iniciarComponentes() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mDrawerList = (ListView) findViewById(R.id.drawer_list);
        this.permisos = Util.recuperarPermisosUsuario(this, "100", this.idTrabajador[2]);
        this.foto = (ImageView) findViewById(R.id.imgFoto);
        nombreCampoPalma();
    }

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

    public void insertarRegistro(String str, EditText editText) {
        TextView textView = (TextView) findViewById(R.id.txtnombreLote);
        EditText editText2 = (EditText) findViewById(R.id.txtLinea);
        EditText editText3 = (EditText) findViewById(R.id.txtPalma);
        TextView textView2 = (TextView) findViewById(R.id.txtconsecutivoCenso);
        EditText editText4 = (EditText) findViewById(R.id.txtObservaciones);
        String fechaActual = Util.fechaActual();
        int recuperarIdTrabajador = Util.recuperarIdTrabajador(this);
        String charSequence = textView.getText().toString();
        String obj = editText2.getText().toString();
        String obj2 = editText3.getText().toString();
        // Quotes in the observation would break the SQL literal
        String observacion = editText4.getText().toString().replace("'", "''");
        ArrayList arrayList = new ArrayList();
        arrayList.add("INSERT OR REPLACE INTO CensoPlagas(cplaConsecutivo, cplaFecha, lotId, linea, palma, traId, plaId, eplId, cplaCantidad, hoja, cplaObservacion, a11010601, nomFoto, sync, erroSync, eliminado, x, y, instar, parasitada, muerta) VALUES(" + literal(textView2.getText().toString()) + ",'" + fechaActual + "', " + literal(charSequence) + ", " + literal(obj) + ", " + literal(obj2) + ", " + recuperarIdTrabajador + ", " + this.idPlaga + ", " + str + ", " + literal(editText.getText().toString()) + ", " + this.hoja + ", '" + observacion + "', '" + Util.codCatastralPalma(charSequence, obj, obj2) + "', '" + this.nomFoto + "', 0, '-', 0, '" + this.lon + "','" + this.lat + "','0','0','0')");
        StringBuilder sb = new StringBuilder();
        sb.append("INSERCION EXITOSA DE CENSO DE PLAGA: ");
        sb.append((String) arrayList.get(0));
        Log.i("Dialogos", sb.toString());
        BBDD.commitPoolUpdate(arrayList, this);
        arrayList.clear();
        editText.setText("");
        editText4.setText("");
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

    public void listarEstados() {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT _id, eplNombre AS nombre FROM EstadoPlaga   WHERE (plaId = " + this.idPlaga + ") ");
        sb.append("AND (estId = 1) ORDER BY prioridad asc ");
        String sb2 = sb.toString();
        this.linearLayout.removeAllViews();
        if (this.editTexts.size() > 0) {
            this.editTexts.clear();
        }
        ArrayList ejecutarSQL = Util.ejecutarSQL(Ctx, sb2, 2);
        Log.i("SQL ESTADOS PLAGAS", sb2);
        if (ejecutarSQL.size() > 0) {
            Iterator it = ejecutarSQL.iterator();
            while (it.hasNext()) {
                String[] strArr = (String[]) it.next();
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", strArr[0]);
                hashMap.put("nombre", strArr[1]);
                dibujarEvaluacion(hashMap);
            }
        }
    }

    public ArrayList<ItemCompra> obtenerCensos() {
        TextView textView = (TextView) findViewById(R.id.txtnombreLote);
        String charSequence = ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString();
        ArrayList<ItemCompra> arrayList = new ArrayList<>();
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase openDatabase = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");
        String str = ("SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplSiglas, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto  ") + " FROM CensoPlagas AS C  JOIN Plaga AS P ON C.plaId=P._id  JOIN EstadoPlaga AS E ON C.eplId= E._id ";
        StringBuilder sb = new StringBuilder();
        sb.append(str + " WHERE (C.lotId= " + textView.getText().toString() + ") ");
        sb.append("AND (C.cplaConsecutivo= " + charSequence + " ) ");
        sb.append("AND (eliminado=0) ");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(sb.toString());
        sb2.append(" ORDER BY C.linea, C.palma asc ");
        String sb3 = sb2.toString();
        if (openDatabase != null) {
            openDatabase.beginTransaction();
            Cursor rawQuery = openDatabase.rawQuery(sb3, null);
            if (rawQuery.moveToFirst()) {
                int i = 0;
                do {
                    if (rawQuery.getString(7) == null || rawQuery.getString(7).equals("")) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("Linea: " + rawQuery.getString(1) + " Palma: " + rawQuery.getString(2) + " Hoja: " + rawQuery.getString(8));
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("Plag: " + rawQuery.getString(3) + " | Est: " + rawQuery.getString(4) + "- Cant: " + rawQuery.getString(5));
                        arrayList.add(new ItemCompra(i + 1, sb4.toString(), sb5.toString(), rawQuery.getString(0), "drawable/eliminar", rawQuery.getString(9)));
                    } else {
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append("Linea: " + rawQuery.getString(1) + " Palma: " + rawQuery.getString(2));
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append("Plag: " + rawQuery.getString(3) + "- Est: " + rawQuery.getString(4) + "- Cant: " + rawQuery.getString(5));
                        arrayList.add(new ItemCompra(i + 1, sb6.toString(), sb7.toString(), rawQuery.getString(0), "drawable/insertar", rawQuery.getString(9)));
                    }
                    i++;
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
            openDatabase.setTransactionSuccessful();
            openDatabase.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return arrayList;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i != 10) {
            if (i != 50) {
                if (i == 500 && i2 == -1) {
                    EditText editText = (EditText) findViewById(R.id.txtLinea);
                    EditText editText2 = (EditText) findViewById(R.id.txtPalma);
                    editText.setText(intent.getExtras().get("linea").toString());
                    editText2.setText(intent.getExtras().get("palma").toString());
                }
            } else if (i2 == -1) {
                this.nomFoto = this.nombreAuxiliar;
                this.nombreAuxiliar = "";
                Log.i("Dialogos", "Se guardo la foto");
                Toast.makeText(getApplicationContext(), "Se guardo la foto con exito", 0).show();
                final String str = this.path;
                if (new File(str).exists()) {
                    Bitmap decodeFile = BitmapFactory.decodeFile(str);
                    this.foto.setImageBitmap(decodeFile);
                    this.foto.setVisibility(View.VISIBLE);
                    this.foto.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Util.ampliarImagen(str, CensoPlagasLista.Ctx);
                        }
                    });
                } else {
                    this.foto.setImageURI(Uri.parse(this.nomFoto));
                    if (this.foto.getDrawable() == null) {
                        this.foto.setImageResource(R.drawable.ic_marker);
                    }
                }
            }
        } else if (i2 == -1) {
            int hashCode = intent.getExtras().get("idCampo").hashCode();
            Log.i("Dialogos", "Accion: " + hashCode);
            ((TextView) findViewById(hashCode)).setText(intent.getExtras().get("texto").toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_censo_plagas);
        this.linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        this.editTexts = new ArrayList<>();
        Util.actionBar(getSupportActionBar(), "Censo Plagas", false);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 100 && iArr.length == 2 && iArr[0] == 0) {
            int i2 = iArr[1];
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        validarGPSActivo();
        this.mServiceIntentGps = new Intent(this, this.gps.getClass());
        bindService(this.mServiceIntentGps, this.connection, 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unbindService(this.connection);
        this.mBound = false;
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    private void pdfClick(View view) {
        if (Build.VERSION.SDK_INT > 30) {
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
                        Toast.makeText(CensoPlagasLista.this, "No se pudo crear el pdf", 1).show();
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
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
            builder2.setTitle("Crear Pdf");
            builder2.setMessage("¿Desea crear el pdf?");
            builder2.setPositiveButton("Si", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.i("Seguimiento", "Plagas.");
                    try {
                        CensoPlagasLista.this.crearPdfForm();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(CensoPlagasLista.this, "No se pudo crear el pdf", 1).show();
                    }
                }
            });
            builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.i("Seguimiento", "Confirmación Cancelada.");
                    dialogInterface.cancel();
                }
            });
            builder2.show();
        } else {
            PermissionsStorage();
        }
    }

    public void recuperarValores() {
        String str;
        String str2;
        String str3;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.nomLote = extras.getString("nmLote");
            str2 = extras.getString("nmLote");
            this.loteId = extras.getString("idLote");
            str3 = extras.getString("idLote");
            str = extras.getString("censo");
        } else {
            str2 = null;
            str = null;
            str3 = null;
        }
        ((TextView) findViewById(R.id.txtnombreLoteRE)).setText(str2);
        ((TextView) findViewById(R.id.txtnLote)).setText(str2);
        ((TextView) findViewById(R.id.txtnombreLote)).setText(str3);
        ((TextView) findViewById(R.id.txtconsecutivoCenso)).setText(str);
        ((TextView) findViewById(R.id.txtcensoCe)).setText(str);
        this.tipocultivo = Util.findtipocultivo(str3, this);
    }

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

    public boolean validarDatosRepetidos(String str) {
        TextView textView = (TextView) findViewById(R.id.txtnombreLote);
        EditText editText = (EditText) findViewById(R.id.txtLinea);
        EditText editText2 = (EditText) findViewById(R.id.txtPalma);
        String charSequence = ((TextView) findViewById(R.id.txtconsecutivoCenso)).getText().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT * FROM CensoPlagas WHERE " + ("(cplaConsecutivo= " + literal(charSequence) + ") ") + "AND (lotId=" + literal(textView.getText().toString()) + ") ");
        sb.append("AND (linea=" + literal(editText.getText().toString()) + ") ");
        sb.append("AND (palma=" + literal(editText2.getText().toString()) + ") ");
        sb.append("AND (plaId=" + this.idPlaga + ") ");
        sb.append("AND (eplId=" + str + ") ");
        sb.append("AND (hoja=" + this.hoja + ") AND (eliminado = 0) AND (instar=0)");
        return Util.validarRagistros(this, sb.toString() + " AND (parasitada=0) AND (muerta=0)");
    }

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

    public void validarGps() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            Distance();
        }
    }

    public void verMapaPosicionamiento(View view) {
        TextView textView = (TextView) findViewById(R.id.txtnombreLoteRE);
        TextView textView2 = (TextView) findViewById(R.id.txtnombreLote);
        Intent intent = new Intent(getApplicationContext(), Activity_Mapa.class);
        intent.putExtra("lotId", textView2.getText().toString());
        intent.putExtra("lotNombre", textView.getText().toString());
        intent.putExtra("modulo", "CensoPlagas");
        startActivityForResult(intent, 500);
    }

    private void nombreCampoPalma() {
        TextView textView = (TextView) findViewById(R.id.textView17);
        if (this.tipocultivo.equals("2")) {
            textView.setText("Estación Mon");
        }
    }

    private boolean validarPermisos() {
        if (Build.VERSION.SDK_INT > 32) {
            if (checkSelfPermission("android.permission.CAMERA") == 0 && checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0) {
                return true;
            }
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"}, 100);
        } else if (checkSelfPermission("android.permission.CAMERA") != 0 || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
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

    private boolean validarPermisosGPS() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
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
