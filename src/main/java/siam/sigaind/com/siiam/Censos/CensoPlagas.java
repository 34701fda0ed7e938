/*
 * Records pest census entries for one lot and census number, and lists, edits, soft-deletes and
 * exports them. onCreate wires the screen in order: labels and flags, renamed labels and headers,
 * tabs, intent values, spinners, table, then the PDF button. The form keeps shared selection
 * fields (idPlaga, idEstado, hoja, ValueUbicacion, est). guardarPlagasCLick validates them and
 * insertarRegistro writes them to CensoPlagas; the edit dialog reuses the same fields and restores
 * them on dismiss. Coordinates come from a GPSTracker service bound in onStart; once connected, a
 * timer refreshes lat and lon every four seconds until onStop.
 */
package siam.sigaind.com.siiam.Censos;

import android.Manifest;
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreate;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class CensoPlagas extends AppCompatActivity {
    /**
     * Text of the last item chosen in the instar spinner, set by its listener in
     * iniciarComponentes and reset to an empty string when nothing is selected.
     */
    String Instar;
    /**
     * Instar spinner choices. Index 0 is a placeholder and indices 1 to 15 hold numbers, so a
     * selected position p greater than 0 becomes Integer.parseInt(datos[p]); for example position
     * 3 gives instar 3, and position 0 gives 0.
     */
    private String[] datos = new String[]{"---- SELECCIONAR ----","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15"};
    /**
     * Static context set to this activity by abrirRegistro and cargarListas; the spinner helpers,
     * the permission alert on long press and the image zoom use it.
     */
    protected static Context Ctx;
    ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    private ListView mDrawerList;
    /**
     * Photo file name generated just before the camera is launched; it becomes nomFoto only when
     * the camera returns RESULT_OK.
     */
    private String nombreAuxiliar = "";
    /**
     * Name of the photo taken for the next record; written into the INSERT and then cleared so a
     * later record does not reuse it.
     */
    public String nomFoto = "";
    /**
     * Tracker service instance delivered in onServiceConnected; Distance reads it, so coordinates
     * can only be refreshed after the binding completes.
     */
    GPSTracker gpsDatos;
    ItemCompraAdapter adapter;
    /**
     * User data array from Util.recuperarDatosUsuario: index 0 is the worker id used for the
     * tracking check and the PDF author, and index 2 is passed to the permission lookups.
     */
    int[] idTrabajador;
    /**
     * Module permissions loaded for key "101". Long-pressing an already synchronized row opens the
     * edit options only when indices 2 and 3 both equal 1.
     */
    int[] permisos;
    /**
     * Timer that calls Distance every 4000 ms. initLook replaces any previous one and onStop
     * cancels it.
     */
    private Timer timer;
    /**
     * Latitude and longitude as strings, null until the first Distance run. They are set to "0.0"
     * when the service reports a zero coordinate, and saving with tracking on is refused while
     * either is "0.0" or "0".
     */
    public String lat, lon;
    /**
     * Static lock, so Distance runs one at a time across every instance of this activity.
     */
    private static Object insLock = new Object();
    private Context context = this;
    private Tabla tabla;
    /**
     * Selected leaf value. The main form and the edit dialog both write it, so abrirRegistro
     * restores it on dismiss; "-SELECCIONAR-" is turned into "0" before the duplicate check and
     * the insert.
     */
    String hoja ="0";
    /**
     * Selected ubicación letter, or "" when nothing is chosen; the placeholder "-SELECCIONAR-" is
     * stored as "0" on insert.
     */
    String ValueUbicacion ="";
    /**
     * Result of asking LocationManager whether the GPS provider is on; it stays false when that
     * query throws.
     */
    boolean gps_enabled = false;
    /**
     * Tracker object created in onCreate only so that onStart can build the service Intent from
     * its class.
     */
    private GPSTracker gps;
    /**
     * Absolute path the camera writes to; onActivityResult reads it back to show the thumbnail.
     */
    public String path;
    private File image;
    /**
     * Estación field, looked up again on each insert or update.
     */
    EditText Ediestac = null;
    EditText Ediestacion;
    /**
     * Estación value written by the INSERT and UPDATE statements; an empty field becomes "0" on
     * insert, and otherwise it keeps the last value read.
     */
    String est ="";
    String plaga;
    private boolean censarCantidad = false;

    //*********Variables Creadas
    private String idLote = "0";
    /**
     * Table on the records tab. verRegistros keeps child 0 and removes every later row before
     * reloading.
     */
    TableLayout tablaPla;
    /**
     * Id of the selected pest from the spinner cursor, or null when nothing is selected; it is
     * concatenated into the state query, the duplicate check and the INSERT/UPDATE.
     */
    public String idPlaga = null;
    /**
     * Id of the selected pest state; saving is blocked while it is null or "0". It is reset to
     * null each time a pest query reloads the state spinner.
     */
    public String idEstado = null;
    /**
     * Lot name from the intent extras, passed with loteId to the line/palm existence check.
     */
    public String nomLote = "";
    /**
     * Lot id from the intent extras, used by the line/palm existence check in guardarPlagasCLick.
     */
    private String loteId = "0";
    /**
     * Form labels whose text renombrarLabelFormulario may replace from the JSON configuration.
     */
    private TextView  lblInstar,labelHoja,textViewPlagas,textViewEstado,labelCantidad,labelParasitada,labelMuerta,labelObservaciones,textViewLote,textViewLinea,textViewPalma,textestacion,textUbicacion;
    /**
     * Flags set to 1 when configuration keys "147" and "148" read "Si", else 0. They decide row
     * visibility, the table columns and whether estación is read from the form.
     */
    int estacion,ubicacion;
    /**
     * Header texts built by crearEncabezadoRegistros. Its length and order match the key list
     * agregarFilaTabla picks for the same flags: 11, 12 or 13 columns.
     */
    private String[] arraycabecera = new String[0];

    //****************ESTACION
    private String valorEstacion ="";
    //**************UBICACION
    private String valorUbicacion ="";
    //VARIABLE BOTONES
    private ImageButton btnPdf;
    /**
     * Thumbnail of the last photo; shown after a successful capture and hidden again after an
     * insert.
     */
    private ImageView foto;
    /**
     * Crop type of the lot from Util.findtipocultivo. The value "2" hides the tabcultipermitidos
     * layout and renames the palm label; it is also concatenated into the pest queries.
     */
    private String tipocultivo;

    /**
     * Instar spinner; its selected position, not its text, produces the stored instar number.
     */
    private Spinner spnInstar;
    /**
     * Ubicación spinner, assigned only when the ubicación configuration is on, either on the form
     * or in the edit dialog.
     */
    Spinner spnUbicacion;
    /**
     * Storage permissions requested together by PermissionsStorage before PDF export on older
     * releases.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Requests both storage permissions when read access is missing. It uses request code 100, the
     * same as the camera requests, and onRequestPermissionsResult takes no action on the outcome.
     */
    private void PermissionsStorage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE,100);
        }
    }
    /**
     * Opens an edit dialog prefilled from one table row map. It reuses the activity's selection
     * fields for its spinners and writes the edited values back into the same map before
     * actualizarRegistro turns them into an UPDATE.
     */
    private void abrirRegistro(final HashMap<String , String> registros) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.editar_registro);
        // The dialog title shows the row's database _id so the user can tell which record is open.
        dialog.setTitle("Editar Registro : "+registros.get("_id"));
        LinearLayout estaciondialog = (LinearLayout) dialog.findViewById(R.id.layEstacion);
        LinearLayout ubicacionlayout= (LinearLayout) dialog.findViewById(R.id.layUbicacion);
        final LinearLayout  tc = (LinearLayout) dialog.findViewById(R.id.tabcultipermitidos);
        TextView estacionnombre = (TextView) dialog.findViewById(R.id.estacion_lbl);
        TextView Ubicnombre = (TextView) dialog.findViewById(R.id.ubicacion_lbl);

        //****************ESTACION
        if(estacion==1){
            // The estación row appears only when the flag is on; its label takes the header text
            // crearEncabezadoRegistros stored, which defaults to "ESTACION".
            estaciondialog.setVisibility(View.VISIBLE);
            if(!valorEstacion.equals("")){
                estacionnombre.setText(valorEstacion);
            }

        }else{
            estaciondialog.setVisibility(View.GONE);
        }
        //**************UBICACION
        if(ubicacion==1){
            // Same rule for the ubicación row, using valorUbicacion as its label text.
            ubicacionlayout.setVisibility(View.VISIBLE);
            if(!valorUbicacion.equals("")){
                Ubicnombre.setText(valorUbicacion);
            }
        }else{
            ubicacionlayout.setVisibility(View.GONE);
        }
        // Crop type "2" hides the same tabcultipermitidos block in the dialog as on the main form.
        if(tipocultivo!= null && tipocultivo.equals("2")){
            tc.setVisibility(View.GONE);
        }
        //********OBTENER CAMPOS DE EDICION*************
        final EditText Ediconsecutivo = (EditText) dialog.findViewById(R.id.dcensoedit);
        final EditText Edilinea = (EditText) dialog.findViewById(R.id.txtLinea);
        final EditText Edipalma = (EditText) dialog.findViewById(R.id.txtPalma);
        final EditText Edicantidad = (EditText) dialog.findViewById(R.id.txtCantidad);
        // The prefill keys are the ones consultarRegistros put in the map; "censo" is the census
        // number shown on the screen, not a column of the row.
        Ediconsecutivo.setText(registros.get("censo"));
        Edilinea.setText(registros.get("linea"));
        Edipalma.setText(registros.get("palma"));
        Edicantidad.setText(registros.get("cplaCantidad"));
        // The estación field is filled only when the flag is on, matching the visibility set
        // above.
        if(estacion==1){
            final EditText  Ediestacion = (EditText) dialog.findViewById(R.id.txtStacion);
            Ediestacion.setText(registros.get("estacion"));
        }

        final AutoCompleteTextView lotenombre = (AutoCompleteTextView) dialog.findViewById(R.id.dlotenombre);
        // Reset to "0" so the update keeps the row's current lot unless the user picks one. For
        // example, editing only the palm leaves idLote at "0", and actualizarRegistro uses the
        // statement without lotId.
        idLote = "0";
        // Autocomplete over the Lotes table showing lotCodigo; picking an entry copies that cursor
        // row's _id into idLote.
        Util.autocomp(lotenombre,"Lotes","idTabla","lotCodigo",this);
        lotenombre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
                idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });



        // Snapshots the main form's pest, state and leaf, because the dialog spinners overwrite
        // these shared fields. The dismiss listener puts them back, which also runs after
        // Actualizar because actualizarRegistro dismisses the dialog after reading the map.
        final String plagaPrincipal = idPlaga, estadoPrincipal = idEstado, hojaPrincipal = hoja;
        dialog.setOnDismissListener(d -> {
            idPlaga = plagaPrincipal;
            idEstado = estadoPrincipal;
            hoja = hojaPrincipal;
        });
        //CARGAR SPINNERS DEL DIALOGO
        Ctx=this;
        final Spinner cmbPlaga = (Spinner) dialog.findViewById(R.id.cmbPlaga);
        final Spinner cmbEstado = (Spinner) dialog.findViewById(R.id.cmbEstadoPlaga);
        // Lists active pests (estId = 1) that have no crop type or this lot's crop type, ordered
        // by priority; unlike cargarListas it has no empty first item.
        String sqlPlaga=" SELECT _id, plaNombre AS nombre  FROM Plaga    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = "+tipocultivo+"))  ORDER BY prioridad asc ";
        // Cleared so no earlier state id survives until the state spinner reports its own
        // selection.
        idEstado = null;
        Util.rellenarSpinnerPorSql(cmbPlaga, sqlPlaga, Ctx);
        lotenombre.setText(registros.get("lote"));
        // Preselects the row's original pest by its plaId.
        String sqlPlagaSel =" SELECT _id, plaNombre AS nombre  FROM Plaga WHERE _id = "+ registros.get("plaId")+" ";
        Util.PosicionDefaultSppiner(cmbPlaga, Ctx, sqlPlagaSel);
        // Each pest selection, including the one made by the preselection, reloads the state
        // spinner for that pest and tries to preselect the row's original eplId.
        cmbPlaga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                Cursor cursor = (Cursor) arg0.getItemAtPosition(arg2);
                // Column 0 of the spinner cursor is _id, per the SELECT above.
                idPlaga = cursor.getString(0);


                String sqlEstados=" SELECT _id, eplNombre AS nombre  FROM EstadoPlaga  WHERE (plaId = "+idPlaga+")  AND (estId = 1) ";
                idEstado = null;
                Util.rellenarSpinnerPorSql(cmbEstado, sqlEstados, Ctx);
                String sqlEstadosel=" SELECT _id, eplNombre AS nombre  FROM EstadoPlaga  WHERE _id = "+ registros.get("eplId")+" ";
                Util.PosicionDefaultSppiner(cmbEstado, Ctx, sqlEstadosel);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // With no pest selected, idPlaga becomes null and is written as such into the map
                // on Actualizar.
                idPlaga = null;
            }

        });
        cmbEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(arg2);
                // Column 0 of the spinner cursor is the state _id.
                idEstado= cursor.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                idEstado = null;
            }

        });
        //SPINNER UBICACION
        if(ubicacion==1){
            // Ubicación choices in the dialog are the letters A to G, with no placeholder.
            spnUbicacion = (Spinner) dialog.findViewById(R.id.spnUbicacion);
            List<String> list = new ArrayList<String>();
            list.add("A");
            list.add("B");
            list.add("C");
            list.add("D");
            list.add("E");
            list.add("F");
            list.add("G");
            ArrayAdapter<String> dataAdapterU = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, list);
            dataAdapterU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnUbicacion.setAdapter(dataAdapterU);
            // The loop body runs once because of the trailing break. It maps the stored letter to
            // its index, for example "C" to 2; any other stored value, such as "0", leaves
            // position 0, which is "A".
            for(String e : list){
                String valueSelect = registros.get("ubicacion");
                int position =0;
                switch (valueSelect){
                    case "A": position =0;break;
                    case "B": position =1;break;
                    case "C": position =2;break;
                    case "D": position =3;break;
                    case "E": position =4;break;
                    case "F": position =5;break;
                    case "G": position =6;break;

                }
                spnUbicacion.setSelection(position);
                spnUbicacion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                         // The chosen letter goes into the shared ValueUbicacion that
                         // actualizarRegistro writes to the row.
                         ValueUbicacion = arg0.getItemAtPosition(arg2).toString();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                        ValueUbicacion ="";
                    }

                });
                break;
            }

        }
        // Leaf choices in the dialog omit the placeholder, so the positions are 0 to 4 for "9",
        // "17", "25", "33" and "0".
        final Spinner spnHoja = (Spinner) dialog.findViewById(R.id.spHoja);
        List<String> list = new ArrayList<String>();
        list.add("9");
        list.add("17");
        list.add("25");
        list.add("33");
        list.add("0");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnHoja.setAdapter(dataAdapter);
        // Runs once like the ubicación loop: for example, stored "25" selects position 2, and an
        // unlisted value leaves position 0, which is "9".
        for(String e : list){
            String valueSelect = registros.get("hoja");
            int position =0;
            switch (valueSelect){
                case "9": position =0;break;
                case "17": position =1;break;
                case "25": position =2;break;
                case "33": position =3;break;
                case "0": position =4;break;

            }
            spnHoja.setSelection(position);
            spnHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // Writes the shared hoja field; the dismiss listener restores the main form's
                    // value afterwards.
                    hoja = arg0.getItemAtPosition(arg2).toString();

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    hoja ="";
                }

            });
            break;
        }

        Button btActualizar = (Button) dialog.findViewById(R.id.btnActualizar);
        // Collects the dialog values and, when a census number is given, copies them into the row
        // map under the keys actualizarRegistro reads. The state id goes under "eplNombre", which
        // actualizarRegistro reads as the state id.
        btActualizar.setOnClickListener(v -> {
            // Looked up again inside the click because the estación field reference above only
            // exists when the flag was on.
            EditText Ediestacion = (EditText) dialog.findViewById(R.id.txtStacion);
            String consecutivo = Ediconsecutivo.getText().toString();
            String linea = Edilinea.getText().toString();
            String palma = Edipalma.getText().toString();
            String stac="";
            if(estacion==1){
                stac = Ediestacion.getText().toString();
            }
            String Cantidad = Edicantidad.getText().toString();
            // Requires a census number; idLote is "0" or an id here, so the empty-lot part of the
            // test does not hold for those values.
            if(consecutivo.length()<=0 || idLote.equals("")){
                Util.alert(this,"Alert","Por favor ingrese lote y censo");
            }else {
                registros.replace("idLote",idLote);
                registros.replace("censo",consecutivo);
                registros.replace("linea",linea);
                registros.replace("palma",palma);
                registros.replace("estacion",stac);
                registros.replace("ubicacion",ValueUbicacion);
                registros.replace("plaId",idPlaga);
                registros.replace("hoja",hoja);
                registros.replace("eplNombre",idEstado);
                registros.replace("cplaCantidad",Cantidad);
                actualizarRegistro(registros, dialog);
            }
        });

        Button btCancel = (Button) dialog.findViewById(R.id.btncancel);
        btCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.show();
    }

    /**
     * Builds one UPDATE for the row's _id from the edited map. sync=0 marks it for
     * resynchronization, with the current worker in usuUpdate and the current time in fechaUpdate.
     * It then commits, reloads the table and closes the dialog.
     */
    private void actualizarRegistro(HashMap<String , String> registros, Dialog dialog) {

        ArrayList<String> upd = new ArrayList<String>();
        //******VALORES PARA EL UPDATE
        String idlote = registros.get("idLote");
        String consecutivo = registros.get("censo");
        String linea = registros.get("linea");
        String palma = registros.get("palma");
        String plaId = registros.get("plaId");
        String hoja = registros.get("hoja");
        String cantidad = registros.get("cplaCantidad");
        String especie = registros.get("eplNombre");
        int traId = Util.recuperarIdTrabajador(this);
        String fecha = Util.fechaActual();
        /*******UPDATE ESTACION AND UBICACION */
        if(estacion==1){
            // Estación is read again from the dialog field; when the flag is off, est keeps
            // whatever value it last held.
            Ediestac =(EditText) dialog.findViewById(R.id.txtStacion);
            est= Ediestac.getText().toString();
        }

        String sql="";
        // A lot chosen in the autocomplete adds lotId to the SET list; "0" means the row keeps its
        // current lot.
        if (!idlote.equals("0")){
            String sqlP= "UPDATE CensoPlagas SET linea = "+linea+",palma = "+palma+",plaId = "+plaId+",usuUpdate = "+traId+",eplId = "+especie+",cplaConsecutivo = "+consecutivo+",hoja = "+hoja+",cplaCantidad="+cantidad+",lotId = "+idlote+", sync=0, fechaUpdate ='"+fecha+"',estacion ='"+est+"',ubicacion = '"+ValueUbicacion+"' ";
            sql= sqlP +"WHERE _id = "+registros.get("_id");
        }else{
            String sqlA = "UPDATE CensoPlagas SET linea = "+linea+",palma = "+palma+",plaId = "+plaId+",usuUpdate = "+traId+",eplId = "+especie+",cplaConsecutivo = "+consecutivo+",hoja = "+hoja+",cplaCantidad="+cantidad+", sync=0, fechaUpdate ='"+fecha+"',estacion ='"+est+"',ubicacion = '"+ValueUbicacion+"' ";
            sql = sqlA +"WHERE _id = "+registros.get("_id");
        }
        // Prints the full statement to standard output for tracing.
        System.out.println("SQL UPDATE "+sql);
        upd.add(sql);
        // Statements go through BBDD.commitPoolUpdate as a list, even when there is only one.
        BBDD.commitPoolUpdate(upd, this);
        // Reloads the records table so the edited row shows its new values.
        actualizarInformeLabores_1();
        Toast.makeText(this,"Se modificó el registro con éxito.",Toast.LENGTH_LONG).show();

        dialog.dismiss();
    }

    /**
     * Adds one table row for a record map. The key list follows the same flag rules and order as
     * the headers in crearEncabezadoRegistros: 11 keys, plus estación and/or ubicación after
     * palma.
     */
    private void agregarFilaTabla(final HashMap<String , String> registros) {
        String[] campos = new String[0];
        // With both flags on, the three ifs run in turn and the last one wins, giving the 13-key
        // list.
        if(estacion==0 && ubicacion==0){
            campos= new String[]{"linea","palma","plaNombre","eplNombre","cplaCantidad","hoja","parasitada","instar","muerta","cplaFecha","sync"};
        }else{
            if(estacion==1) {
                campos= new String[]{"linea","palma","estacion","plaNombre","eplNombre","cplaCantidad","hoja","parasitada","instar","muerta","cplaFecha","sync"};
            }
            if(ubicacion==1){
                campos= new String[]{"linea","palma","ubicacion","plaNombre","eplNombre","cplaCantidad","hoja","parasitada","instar","muerta","cplaFecha","sync"};
            }
            if((estacion==1 && ubicacion == 1)){
                campos= new String[]{"linea","palma","estacion","ubicacion","plaNombre","eplNombre","cplaCantidad","hoja","parasitada","instar","muerta","cplaFecha","sync"};
            }
        }
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

        TableRow fila = new TableRow(this);
        fila.setLayoutParams(params);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams();
        for (String c : campos) {
            TextView columna = new TextView(this);
            // String.valueOf shows a missing map value as the text "null" instead of throwing.
            columna.setText(String.valueOf(registros.get(c)));
            columna.setGravity(Gravity.CENTER_HORIZONTAL);
            columna.setTypeface(Typeface.SERIF);
            columna.setTextAppearance(this, R.style.style_campo);
            columna.setBackgroundResource(R.drawable.celdas);
            columna.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            fila.addView(columna, params2);

        }
        // The comparison works by reference: consultarRegistros stores the literal "No", so rows
        // not yet synchronized always open the options dialog.
        if (registros.get("sync")=="No") {
            fila.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    opcionDialog(registros);
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        } else {
            fila.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Synchronized rows open the options only when permission indices 2 and 3 are
                    // both 1.
                    if (permisos[2] == 1 && permisos[3] == 1) {
                        opcionDialog(registros);
                    } else {
                        Util.alert(Ctx, "Alert", "No tienes permisos para modificar el registro");
                    }
                    return false;
                }
            });
        }
        // New rows are appended after the existing rows.
        tablaPla.addView(fila);
    }
    /**
     * Loads the non-deleted records for the lot id and census number held in the hidden labels
     * that recuperarValores filled. The inner joins with Plaga and EstadoPlaga leave out records
     * whose pest or state is missing. Rows are ordered by line then palm, and each becomes a map
     * drawn by agregarFilaTabla.
     */
    private void consultarRegistros() {
        TextView loteNombre = (TextView)findViewById(R.id.lblNombreLote);
        TextView idLote = (TextView) findViewById(R.id.idLote);
        TextView consecutivo = (TextView)findViewById(R.id.lblCensoId);

        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync,P._id AS plaId,E._id AS eplId,C.estacion,C.ubicacion,C.parasitada,C.muerta,C.instar "
                + " FROM CensoPlagas AS C  ";
        sql = sql + " JOIN Plaga AS P ON C.plaId=P._id  ";

        sql = sql + " JOIN EstadoPlaga AS E ON C.eplId= E._id ";
        sql = sql + " WHERE (C.lotId= "+idLote.getText().toString()+") ";
        sql = sql + " AND (C.cplaConsecutivo= "+consecutivo.getText().toString()+" ) ";
        sql = sql + " AND (eliminado=0) ";
        sql = sql + " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        ArrayList<String[]> registros;
        // Header cells come from arraycabecera, so the columns must follow the order
        // agregarFilaTabla uses.
        tabla.agregarCabecera_2(arraycabecera, tablaPla);
        // 18 is the number of columns in the SELECT; registro indices follow that order, with 10
        // sync, 15 parasitada, 16 muerta and 17 instar.
        registros = Util.ejecutarSQL(this, sql, 18);
        int tamanio = registros.size();
        // The PDF button is enabled only while the current lot and census have at least one
        // record.
        if (tamanio > 0) {
            btnPdf.setEnabled(true);
            for (String[] registro : registros) {
                String sync = "Error";
                String statuspara = "";
                String statusMuerta ="Error";
                // Flags read 0 as "No" and 1 as "Si". Any other sync value keeps "Error",
                // parasitada gets "Error" explicitly, and muerta keeps its initial "Error".
                if(Util.parseInt(registro[10], this)==0){
                    sync = "No";
                }else{
                    if(Util.parseInt(registro[10], this)==1){
                        sync = "Si";
                    }
                }
                if(Util.parseInt(registro[15], this)==0){
                    statuspara = "No";
                }else{
                    if(Util.parseInt(registro[15], this)==1){
                        statuspara = "Si";
                    }else{
                        statuspara = "Error";
                    }
                }
                if(Util.parseInt(registro[16], this)==0){
                    statusMuerta = "No";
                }else{
                    if(Util.parseInt(registro[16], this)==1){
                        statusMuerta = "Si";
                    }
                }
                // The lot name, lot id and census come from the screen labels, not the query, so
                // every row map of one load shares them. abrirRegistro and opcionDialog read these
                // keys.
                HashMap<String, String> temp = new HashMap<>();
                temp.put("_id", registro[0]);
                temp.put("linea", registro[1]);
                temp.put("palma", registro[2]);
                temp.put("plaNombre", registro[3]);
                temp.put("eplNombre", registro[4]);
                temp.put("cplaCantidad", registro[5]);
                temp.put("cplaFecha", registro[6]);
                temp.put("cplaId", registro[7]);
                temp.put("hoja", registro[8]);
                temp.put("plaId", registro[11]);
                temp.put("eplId", registro[12]);
                temp.put("estacion",registro[13]);
                temp.put("ubicacion",registro[14]);
                temp.put("parasitada",statuspara);
                temp.put("instar",registro[17]);
                temp.put("muerta", statusMuerta);
                temp.put("sync", sync);
                temp.put("lote", loteNombre.getText().toString());
                temp.put("idLote", idLote.getText().toString());
                temp.put("censo", consecutivo.getText().toString());

                agregarFilaTabla(temp);
            }

        }else{
            btnPdf.setEnabled(false);
        }
    }
    /**
     * Same filter as consultarRegistros, but with the observation and the lot code joined from
     * Lotes. The 15 columns put the observation at index 13 and lotCodigo at 14, which
     * crearPdfForm reads.
     */
    private ArrayList<String[]> consultarRegistrosPdf() {
        TextView loteNombre = (TextView)findViewById(R.id.lblNombreLote);
        TextView idLote = (TextView) findViewById(R.id.idLote);
        TextView consecutivo = (TextView)findViewById(R.id.lblCensoId);

        String sql = "SELECT C._id, C.linea, C.palma, P.plaNombre, E.eplNombre, C.cplaCantidad, C.cplaFecha, C.cplaId, C.hoja, COALESCE(C.nomFoto,'') AS nomFoto, C.sync,P._id AS plaId,E._id AS eplId,C.cplaObservacion,L.lotCodigo "
                + " FROM CensoPlagas AS C  ";
        sql = sql + " JOIN Plaga AS P ON C.plaId=P._id  ";

        sql = sql + " JOIN EstadoPlaga AS E ON C.eplId= E._id ";
        sql = sql + " JOIN Lotes AS L ON C.lotId= L.idTabla ";
        sql = sql + " WHERE (C.lotId= "+idLote.getText().toString()+") ";
        sql = sql + " AND (C.cplaConsecutivo= "+consecutivo.getText().toString()+" ) ";
        sql = sql + " AND (eliminado=0) ";
        sql = sql + " ORDER BY C.linea, C.palma asc ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        ArrayList<String[]> registros;
        registros = Util.ejecutarSQL(this, sql, 15);
        return registros;
    }

    /**
     * Explains why the photo cannot be taken; Aceptar asks again for storage read and camera
     * permissions with request code 100.
     */
    private void dialogRecomendacion() {
        androidx.appcompat.app.AlertDialog.Builder alerta = new androidx.appcompat.app.AlertDialog.Builder(this);
        alerta.setTitle("Permisos Desactivados");
        alerta.setMessage("Debe activar los permisos para poder tomar una foto");
        alerta.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, 100);
            }
        });
        alerta.show();
    }
    /**
     * Asks for confirmation, then marks the row eliminado = 1 and sync = 0 instead of deleting it.
     * Both record queries and the duplicate check skip rows with eliminado set.
     */
    private void eliminarRegistro(final HashMap<String , String> registros) {
        android.app.AlertDialog.Builder alerta = new android.app.AlertDialog.Builder(this);
        alerta.setTitle("Confirmacion");
        alerta.setMessage("¿Está seguro de eliminar el registro  " + registros.get("_id") + "?");
        alerta.setPositiveButton("Si", (dialog, which) -> {

            //******VALORES PARA EL UPDATE
            String fecha = Util.fechaActual();

            ArrayList<String> upd = new ArrayList<String>();
            String sql= "UPDATE CensoPlagas SET eliminado = 1, sync=0, fechaUpdate ='"+fecha+"' ";
            sql = sql +"WHERE _id = "+registros.get("_id");
            upd.add(sql);
            BBDD.commitPoolUpdate(upd, context);
            Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();

            //**************** Cierre el dialogo de confirmación
            dialog.dismiss();
                // Reloads the table so the deleted row disappears.
                actualizarInformeLabores_1();

        });
        alerta.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        alerta.show();
    }

    //SALVAR FOTOS
    public static File getRuta(final String nombreCarpeta) {
        // Returns the named folder under the shared Pictures directory, or null when external
        // storage is not mounted or the folder cannot be created. mkdirs returns false for an
        // existing folder, hence the exists check.
        File carpetaArchivos = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Obtiene el directorio de la tarjeta de almacenamiento y añade el nombre de la carpeta
            carpetaArchivos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), nombreCarpeta);

            // Crea la carpeta si no existe
            if (!carpetaArchivos.mkdirs()) {
                // Si no se puede crear la carpeta no continua
                if (!carpetaArchivos.exists()) {
                    return null;
                }
            }
        }
        return carpetaArchivos;
    }
    /**
     * For crop type "2" the palm label on the form reads "Estación Mon".
     */
    private void nombreCampoPalma(){
        TextView palma_lbl = (TextView) findViewById(R.id.lblPalma);
        if(tipocultivo!= null && tipocultivo.equals("2")){
            palma_lbl.setText("Estación Mon");
        }
    }
    /**
     * Edit/delete chooser for a row: the positive button opens abrirRegistro and the negative one
     * eliminarRegistro.
     */
    private void opcionDialog(final HashMap<String , String> registros) {
        AlertDialog.Builder alerta = new AlertDialog.Builder(this);
        alerta.setTitle("Confirmación");
        alerta.setMessage("¿Desea editar o eliminar el registro  " + registros.get("_id") + ", en la línea "+registros.get("linea")+" y la palma "+registros.get("palma")+"?");


        alerta.setPositiveButton("Editar", (dialog, which) -> {

                abrirRegistro(registros);

        });
        alerta.setNegativeButton("Eliminar", (dialog, which) -> {
            eliminarRegistro(registros);
        });
        alerta.show();
    }


    /**
     * Returns true only when the camera and image-read permissions are already granted. On Android
     * 13 and later it asks for CAMERA and READ_MEDIA_IMAGES; earlier releases ask for CAMERA and
     * READ_EXTERNAL_STORAGE, showing dialogRecomendacion first when a rationale is due. After a
     * request it returns false, so the photo waits for another tap.
     */
    private boolean validarPermisos() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)!= PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES
                },100);
                return false;
            }
            return true;
        }else{
            if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                if(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    dialogRecomendacion();
                }else{
                    requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    },100);
                }
                return false;
            }
            return true;
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private void verRegistros() {
        // Keeps child 0 and removes every later row, from last to first, before the reload.
        while (tablaPla.getChildCount() > 1) {
            tablaPla.removeView(tablaPla.getChildAt(tablaPla.getChildCount() - 1));
        }

        consultarRegistros();
    }
    /**
     * instancia distance
     */
    public void Distance(){
        // Runs on the timer thread: it checks the service coordinates there and posts the
        // assignment to the UI thread. When either coordinate is exactly 0.0 both become "0.0";
        // for example latitude 4.5 with longitude 0.0 gives "0.0" and "0.0".
        synchronized (insLock) {
            if (gpsDatos.getLatitude()!=0.0 && gpsDatos.getLongitude()!=0.0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lat=String.valueOf(gpsDatos.getLatitude());
                        lon=String.valueOf(gpsDatos.getLongitude());
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        lat="0.0";
                        lon="0.0";
                    }
                });
            }
        }
    }

    /**
     * Steps a numeric text field: code 1 adds one, any other code subtracts one but leaves 0
     * unchanged. Text that does not parse counts as 0, so "abc" with code 1 becomes "1", and "5"
     * with code 2 becomes "4".
     */
    @SuppressLint("SetTextI18n")
    public void ModificarValorCampo(TextView campo, int SumOrRest) {
        String valor = campo.getText().toString();
        int auxValor = 0;
        try {
            auxValor = Integer.parseInt(campo.getText().toString());
        } catch (NumberFormatException e) {
        }
        if (SumOrRest == 1) {
            auxValor++;
            campo.setText("" + auxValor);
        } else {
            if(auxValor == 0)
                campo.setText("" + auxValor);
            else{
                auxValor--;
                campo.setText("" + auxValor);
            }
        }
    }

    /**
     * Needs a line and a palm. When the permissions are granted, it names the file "cenPlaga-"
     * plus the current epoch seconds plus ".jpg", shares the target through the app FileProvider
     * and starts the camera with request code 50, whose result sets nomFoto.
     */
    public void TomarFotoClick(View v){
        EditText lineaCampo = (EditText) findViewById(R.id.txtLinea);
        EditText palmaCampo = (EditText) findViewById(R.id.txtPalma);
        TextView lote = (TextView)findViewById(R.id.idLote);
        TextView censo = (TextView)findViewById(R.id.lblCensoId);

        String coCatastral = Util.codCatastralPalma(lote.getText().toString(), lineaCampo.getText().toString(), palmaCampo.getText().toString());

        if(lineaCampo.getText().toString().equals("") || palmaCampo.getText().toString().equals("")){
            Toast.makeText(this, "Ingrese número de linea y palma ", Toast.LENGTH_LONG).show();
        }else{
                //PERMISO CAMARA
                if (validarPermisos()) {
                    nombreAuxiliar = "cenPlaga-" + Long.valueOf(System.currentTimeMillis() / 1000).toString() + ".jpg";

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The path is built from getRuta's result plus the generated name, and is kept
                    // in the path field for onActivityResult.
                    path = getRuta("IMG_CENSOS_SIAM") + File.separator + nombreAuxiliar;//Aca le paso la ruta del Archivo
                    image = new File(path);
                    Uri urifoto = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", image);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, urifoto);

                    startActivityForResult(intent, 50);
                }
        }
    }

    /**
     * Refresh entry point used after edits, deletes and when switching to the records tab.
     */
    public void actualizarInformeLabores_1() {
        verRegistros();
    }

    /**
     * The only screen exit handled here, since onKeyDown does not pass the back key on.
     */
    public void cancelarPlagaCLick(View v){
        finish();
    }
    /**
     * Fills the main form spinners. The pest list has a leading empty item and is ordered by
     * ordering and priority; picking a pest reloads its active states and clears the quantity.
     * tipocultivo must already be set by recuperarValores because it is concatenated into the pest
     * query.
     */
    public void cargarListas(){
        Ctx=this;
        final Spinner cmbPlaga = (Spinner) findViewById(R.id.cmbPlaga);
        final Spinner cmbEstado = (Spinner) findViewById(R.id.cmbEstadoPlaga);

        String sqlPlaga="SELECT _id, plaNombre AS nombre, prioridad  FROM Plaga  WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = "+tipocultivo+")) ";
        idEstado = null;

        // The helper adds the ORDER BY clause itself, which is why sqlPlaga has none.
        Util.rellenarSpinnerPorSqlInicioVacioOrderBy(cmbPlaga, sqlPlaga, Ctx, " ORDER BY ordering, prioridad asc ");

        cmbPlaga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                Cursor cursor = (Cursor) arg0.getItemAtPosition(arg2);
                idPlaga = cursor.getString(0);

                String sqlEstados="SELECT _id, eplNombre AS nombre, prioridad  FROM EstadoPlaga  WHERE (plaId = "+idPlaga+")  AND (estId = 1) ";
                idEstado = null;
                Util.rellenarSpinnerPorSqlInicioVacioOrderBy(cmbEstado, sqlEstados, Ctx, " ORDER BY ordering, prioridad asc ");
                EditText cantidad = (EditText) findViewById(R.id.txtCantidad);
                // The quantity is cleared on every pest change so a count is not carried over to a
                // different pest.
                cantidad.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                idPlaga = null;
            }

        });
        cmbEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Cursor cursor = (Cursor) arg0.getItemAtPosition(arg2);
                idEstado= cursor.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                idEstado = null;
            }

        });
        // Unlike the edit dialog, the leaf spinner starts with the "-SELECCIONAR-" placeholder,
        // which insertarRegistro and validarDatosRepetidos turn into "0".
        Spinner spnHoja = (Spinner) findViewById(R.id.spHoja);
        List<String> list = new ArrayList<String>();
        list.add("-SELECCIONAR-");
        list.add("9");
        list.add("17");
        list.add("25");
        list.add("33");
        list.add("0");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnHoja.setAdapter(dataAdapter);
        spnHoja.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                hoja = arg0.getItemAtPosition(arg2).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                hoja ="";
            }

        });
        //SPINNER UBICACION
        String mostrarUbi = Util.ValorConfig(this,"148");
        // Uses the same configuration key "148" as the ubicación flag in iniciarComponentes, so
        // the spinner is set up exactly when its row is visible.
        if(mostrarUbi.equals("Si")){
            spnUbicacion = (Spinner) findViewById(R.id.spnUbicacion);
            List<String> ubicacion = new ArrayList<String>();
            ubicacion.add("-SELECCIONAR-");
            ubicacion.add("A");
            ubicacion.add("B");
            ubicacion.add("C");
            ubicacion.add("D");
            ubicacion.add("E");
            ubicacion.add("F");
            ubicacion.add("G");
            ArrayAdapter<String> dataAdapterU = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, ubicacion);
            dataAdapterU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnUbicacion.setAdapter(dataAdapterU);
            spnUbicacion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    ValueUbicacion = arg0.getItemAtPosition(arg2).toString();

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    ValueUbicacion ="";
                }

            });
        }

    }
    /**
     * Builds the records table headers. Default uppercase texts can be replaced by entries of the
     * "campos" array in the configuration JSON for key "246"; for example
     * {"campos":[{"textViewLinea":"FILA"}]} makes the line header "FILA". A missing key in an
     * entry is logged and skipped, and later entries override earlier ones.
     */
    public void crearEncabezadoRegistros() throws JSONException {


        String estructura = Util.ValorConfig(this,"246");
        estructuraRenombrarCampos = estructura;
        String linea= "LINEA", palma = "PALMA",Plaga = "PLAGA",estado ="ESTADO",instar ="INSTAR", cantidad = "CANTIDAD",hoja="HOJA",parasitada = "PARASITADA", muerta = "MUERTA";
        String fecha="FECHA",sincronizado ="SINCRONIZADO";
        valorEstacion ="ESTACION";
        valorUbicacion ="UBICACION";
        if(!estructura.equals("")){
            JSONObject objetoJson = null;
            try {
                objetoJson = new JSONObject(estructura);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // A JSON object without "campos" makes getString throw, and onCreate turns that into a
            // RuntimeException.
            if(!objetoJson.getString("campos").equals("")) {
                JSONArray fichaCampos = objetoJson.getJSONArray("campos");

                for (int i = 0; i < fichaCampos.length(); i++) {
                    JSONObject campo = fichaCampos.getJSONObject(i);
                    try {
                        // Obtenga el valor asociado con una clave
                        Object dato = campo.get("textViewLinea");
                        // valida si existe valor
                        if (dato != null && dato != "") {
                            // Obtienen el valor asociado con una clave
                            linea= campo.get("textViewLinea").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        // Manejar excepción si la clave no existe
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. " + e);
                    }
                    try {
                        // Obtenga el valor asociado con una clave
                        Object dato = campo.get("textViewPalma");
                        // valida si existe valor
                        if (dato != null && dato != "") {
                            // Obtiene el valor asociado con una clave
                            palma= campo.get("textViewPalma").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        // Manejar excepción si la clave no existe
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textestacion");
                        if (dato != null && dato != "") {
                            valorEstacion= campo.get("textestacion").toString();                        }
                        else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textUbicacion");
                        if (dato != null && dato != "") {
                            valorUbicacion= campo.get("textUbicacion").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelHoja");
                        if (dato != null && dato != "") {
                            hoja= campo.get("labelHoja").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textViewPlagas");
                        if (dato != null && dato != "") {
                            Plaga= campo.get("textViewPlagas").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textViewEstado");
                        if (dato != null && dato != "") {
                            estado= campo.get("textViewEstado").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("lblInstar");
                        if (dato != null && dato != "") {
                            instar= campo.get("lblInstar").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelCantidad");
                        if (dato != null && dato != "") {
                            cantidad= campo.get("labelCantidad").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelParasitada");
                        if (dato != null && dato != "") {
                            parasitada= campo.get("labelParasitada").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelMuerta");
                        if (dato != null && dato != "") {
                            muerta= campo.get("labelMuerta").toString();                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                }
            }

        }
        //*****MAIN
        if(estacion==0 && ubicacion ==0) {
            // This order must match the key list agregarFilaTabla picks for the same flags;
            // headers and cells are paired by position only.
            String[] cabeceras  = new String[]{linea, palma,Plaga,estado,cantidad,hoja,parasitada,instar,muerta,fecha,sincronizado};
            arraycabecera = cabeceras;
        }else{
            if(estacion ==1){
                String[] cabeceras  = new String[]{linea, palma,valorEstacion,Plaga,estado,cantidad,hoja,parasitada,instar,muerta,fecha,sincronizado};
                arraycabecera = cabeceras;

            }
            if(ubicacion==1){
                String[] cabeceras  = new String[]{linea, palma,valorUbicacion,Plaga,estado,cantidad,hoja,parasitada,instar,muerta,fecha,sincronizado};
                arraycabecera = cabeceras;
            }
            if((estacion==1 && ubicacion == 1)){
                String[] cabeceras = new String[]{linea, palma,valorEstacion,valorUbicacion,Plaga,estado,cantidad,hoja,parasitada,instar,muerta,fecha,sincronizado};
                arraycabecera = cabeceras;
            }
        }
    }
    /***************CREAR PDF***********/
    public void crearPdfForm() throws FileNotFoundException {
        // Titles and keys are parallel arrays: the title at index i heads the column filled from
        // the map value at keys[i]. No PDF is created when the query returns no rows.
        String[] titulosCencoplagas=new String[]{"LOTE","LINEA","PALMA","PLAGA","ESTADO","CANTIDAD","HOJA","FECHA","SINCRONIZADO"};
        String[] keysCensoPlagas = new String[]{ "lotCodigo","linea","palma","plaNombre","eplNombre","cplaCantidad","hoja","cplaFecha","sync" };
        ArrayList<String[]> censoPlagasCab = consultarRegistrosPdf();
        // The author line uses element 1 of the worker record found for idTrabajador[0], plus the
        // current date and time.
        String infoCreador = "CREADO POR "+ Util.findTrabajadorPorId(String.valueOf(idTrabajador[0]),context)[1]+", DIA Y HORA "+Util.fechaActual();
        String carpeta ="PDF_SIGAIND";
        String subCarpeta = "CENSO_DE_PLAGAS";
        String nomPdf = "CENSO DE PLAGAS";
        if(censoPlagasCab.size()>0){
            ArrayList<HashMap<String,String>> listaCensoPlagas = new ArrayList<HashMap<String,String>>();
            for(String[]censo : censoPlagasCab){
                String sync ="No";
                // 0 reads as "No", 1 as "Si" and anything else as "Error", matching the table's
                // sync column.
                if(Util.parseInt(censo[10], this)==0){
                    sync = "No";
                }else{
                    if(Util.parseInt(censo[10], this)==1){
                        sync = "Si";
                    }else{
                        sync = "Error";
                    }
                }
                HashMap<String,String> temp = new HashMap<String,String>();
                temp.put("_id",censo[0] );
                temp.put("lotCodigo",censo[14] );
                temp.put("linea", censo[1]);
                temp.put("palma", censo[2]);
                temp.put("plaNombre", censo[3]);
                temp.put("eplNombre", censo[4]);
                temp.put("cplaCantidad", censo[5]);
                temp.put("cplaFecha", censo[6]);
                temp.put("cplaId", censo[7]);
                temp.put("hoja", censo[8]);
                temp.put("plaId", censo[11]);
                temp.put("eplId", censo[12]);
                temp.put("sync", sync);
                temp.put("observacion", censo[13]);
                listaCensoPlagas.add(temp);
            }
            // The folder names and document name are passed to pdfCreate.crearPDF with the row
            // maps, keys and titles.
            pdfCreate.crearPDF(this,carpeta,subCarpeta,nomPdf,infoCreador,listaCensoPlagas,keysCensoPlagas,titulosCencoplagas);

        }
    }
    /**
     * Creates the "Censo" data-entry tab and the "Registros" list tab, starting on the first.
     */
    public void crearTabs() {
        TabHost tabs;
        Resources res = getResources(); // Resource object to get Drawables
        tabs=(TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();
        TabHost.TabSpec spec;

// Tab 1
        spec=tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Censo", res.getDrawable(R.drawable.tbtnplaga));
        tabs.addTab(spec);

// Tab 2
        spec=tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Registros", res.getDrawable(R.drawable.tlblplagas));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String arg0) {
                // Switching to the second tab reloads the records, so the list reflects inserts
                // made on the first tab.
                if (arg0=="mitab2") {
                    actualizarInformeLabores_1();
                }
            }

        });
    }
    //Exigir únicamente registros de reporte en lote CAMPOS
    public void exigirReporteEnLote() {
        // When the permission lookup for module "130" returns an array, the line and palm fields
        // are disabled and their +/- buttons hidden. They can still be filled by the map picker
        // result with request code 500; otherwise the fields are editable.
        EditText lineaCampo = (EditText) findViewById(R.id.txtLinea);
        EditText palmaCampo = (EditText) findViewById(R.id.txtPalma);
        ImageButton imbsumapalma = (ImageButton) findViewById(R.id.imbSumaPalma);
        ImageButton imbsumalinea = (ImageButton) findViewById(R.id.imbSumaLinea);
        ImageButton imbrestapalma = (ImageButton) findViewById(R.id.imbRestaPalma);
        ImageButton imbrestalinea = (ImageButton) findViewById(R.id.imbRestaLinea);
        int[] exigir = Util.validaraPermisosUsuarioModulo(this,"130",idTrabajador[2]);
        if(exigir!=null){
            lineaCampo.setEnabled(false);
            palmaCampo.setEnabled(false);
            imbsumapalma.setVisibility(View.GONE);
            imbsumalinea.setVisibility(View.GONE);
            imbrestapalma.setVisibility(View.GONE);
            imbrestalinea.setVisibility(View.GONE);
        }else{
            lineaCampo.setEnabled(true);
            palmaCampo.setEnabled(true);
            imbsumapalma.setVisibility(View.VISIBLE);
            imbsumalinea.setVisibility(View.VISIBLE);
            imbrestapalma.setVisibility(View.VISIBLE);
            imbrestalinea.setVisibility(View.VISIBLE);
        }

    }
    /*********GUARDAR DATOS CENSO PLAGAS**********/
    public void guardarPlagasCLick(View v) {
        // Save path: required fields first. Then, when configuration "188" reads "Si", the palm
        // must exist in the lot. Then no duplicate may exist. Then, if tracking is on for the
        // worker, GPS must be enabled and both coordinates non-zero. The insert runs only after
        // every check that applies passes.
        EditText lineaCampo = (EditText) findViewById(R.id.txtLinea);
        EditText palmaCampo = (EditText) findViewById(R.id.txtPalma);
        EditText cantidad = (EditText) findViewById(R.id.txtCantidad);
        // A state id of "0" counts as no state chosen.
        if(idEstado == null || idEstado.equals("0") || lineaCampo.getText().toString().equals("") || palmaCampo.getText().toString().equals("") || cantidad.getText().toString().equals("")  ){
            Toast.makeText(this, "Ingrese linea palma, cantidad y estado", Toast.LENGTH_LONG).show();
        }else{
            String validarExistenciaPalma = Util.ValorConfig(this,"188");
            if(validarExistenciaPalma.equals("Si")){
                // When the palm is not found, nothing more happens here; any message is left to
                // the Util check.
                if(Util.validarExistenciaLinePalma(this,loteId,lineaCampo,palmaCampo,nomLote)){
                    if(!validarDatosRepetidos()){
                        // With tracking off for this worker the GPS and coordinate checks are
                        // skipped and the record is saved without them.
                        boolean countOn = Util.OnSeguimiento(this,idTrabajador[0]);
                        boolean count= Util.OnGPS(this);
                        if(countOn){
                            if(count){
                                // Both "0.0" from Distance and "0" count as having no coordinates.
                                if(lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")){
                                    Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                                }else{
                                    insertarRegistro();
                                }
                            }else{
                                Util.alert(this, "Error", "No puede guardar el registro porque no tiene el permiso GPS activo");
                            }
                        }else{
                            insertarRegistro();
                        }

                    }else{
                        Toast toast = Toast.makeText(getApplicationContext(), "Los datos de plaga, estado, hoja, instar, parasitada y muerta ya han sido registrados anteriormente para esta Palma." , Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }else{
                // Same checks as the branch above, without the palm existence test.
                if(!validarDatosRepetidos()){
                    boolean countOn = Util.OnSeguimiento(this,idTrabajador[0]);
                    boolean count= Util.OnGPS(this);
                    if(countOn){
                        if(count){
                            if(lon.equals("0.0") || lon.equals("0") || lat.equals("0.0") || lat.equals("0")){
                                Toast.makeText(getApplicationContext(), "No hay datos de coordenadas para guardar.", Toast.LENGTH_LONG).show();
                            }else{
                                insertarRegistro();
                            }
                        }else{
                            Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                        }

                    }else{
                        insertarRegistro();
                    }

                }else{
                    Toast toast = Toast.makeText(getApplicationContext(), "Los datos de plaga, estado, hoja, instar, parasitada y muerta ya han sido registrados anteriormente para esta Palma." , Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

        }
    }

    /********LOOK****************************/
    public void initLook() {
        // The background thread only schedules the timer; the timer calls Distance at once and
        // then every 4000 ms. An earlier timer is cancelled first so repeated connections do not
        // stack timers.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {

                        Distance();
                    }

                }, 0, 4000);

            }
        }).start();
    }
    /*******COMPONENTES LABELS******/
    public void iniciarComponentes(){
        // Loaded first because the permission lookups below and in exigirReporteEnLote use
        // idTrabajador[2].
        idTrabajador = Util.recuperarDatosUsuario(this);
        //ESTACION
        String estacionesCampo = Util.ValorConfig(this,"147");
        String ubicacionCampo = Util.ValorConfig(this,"148");
        LinearLayout  tc = (LinearLayout) findViewById(R.id.tabcultipermitidos);
        LinearLayout tableRowEST = (LinearLayout) findViewById(R.id.layEstacion);
        LinearLayout tableRowUBI = (LinearLayout) findViewById(R.id.layUbicacion);
        textViewLote = (TextView) findViewById(R.id.lote_lbl);
        textViewLinea = (TextView) findViewById(R.id.linea_lbl);
        textViewPalma = (TextView) findViewById(R.id.palma_lbl);
        textestacion = (TextView) findViewById(R.id.estacion_lbl);
        textUbicacion = (TextView) findViewById(R.id.ubicacion_lbl);
        labelHoja = (TextView) findViewById(R.id.hoja_lbl);
        textViewPlagas = (TextView) findViewById(R.id.plaga_lbl);
        textViewEstado = (TextView) findViewById(R.id.estado_lbl);
        lblInstar = (TextView) findViewById(R.id.instar_lbl);
        labelCantidad = (TextView) findViewById(R.id.cantidad_lbl);
        labelParasitada = (TextView) findViewById(R.id.parasitada_lbl);
        labelMuerta = (TextView) findViewById(R.id.muerta_lbl);
        labelObservaciones = (TextView) findViewById(R.id.observacion_lbl);

        /*******ESTACION Y UBICACION*******/
        if(estacionesCampo.equals("Si")){
            // A configuration value of "Si" shows the estación row and sets the flag that decides
            // the table columns and whether the field is read on save.
            estacion = 1;
            tableRowEST.setVisibility(View.VISIBLE);
        }else{
            estacion =0;
            tableRowEST.setVisibility(View.GONE);
        }
        //UBICACION
        if(ubicacionCampo.equals("Si")){
            ubicacion = 1;
            tableRowUBI.setVisibility(View.VISIBLE);
        }else{
            ubicacion = 0;
            tableRowUBI.setVisibility(View.GONE);
        }
        /**************PERMISOS TIPOS CULTIVOS********************/
        if(tipocultivo!= null && tipocultivo.equals("2")){
            tc.setVisibility(View.GONE);
        }
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.graphActivity);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Module "101" permissions; they also drive the navigation drawer set up in onCreate.
        permisos = Util.recuperarPermisosUsuario(this, "101",idTrabajador[2]);

        /**********SPINNER INSTAR**********************/
        spnInstar = (Spinner) findViewById(R.id.spnInstar);

        // The adapter lists datos, so spinner positions line up with the datos indices used when
        // saving.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, datos);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnInstar.setAdapter(adapter);
        spnInstar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Instar = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Instar = "";
            }
        });

        // Photo thumbnail, filled in onActivityResult.
        foto = (ImageView) findViewById(R.id.imatomarfoto);
        //******Estructura texto labels******/
        nombreCampoPalma();
    }
    //************INSERTAR REGISTROS
    public void insertarRegistro(){
        // Builds one INSERT OR REPLACE from the form. New rows get sync 0, erroSync '-' and
        // eliminado 0, with x taking lon and y taking lat. Afterwards it clears quantity,
        // observation, checkboxes and photo but keeps line, palm, pest and state for the next
        // entry.
        CheckBox parasitadaChk = (CheckBox) findViewById(R.id.parasitadaChk);
        CheckBox muertaChk = (CheckBox) findViewById(R.id.muertaChk);

        int parasitada = (parasitadaChk.isChecked())?1:0;
        int muerta = (muertaChk.isChecked())?1:0;
        TextView lote = (TextView)findViewById(R.id.idLote);
        EditText lineaCampo = (EditText) findViewById(R.id.txtLinea);
        EditText palmaCampo = (EditText) findViewById(R.id.txtPalma);
        TextView censo = (TextView)findViewById(R.id.lblCensoId);
        EditText cantidad = (EditText) findViewById(R.id.txtCantidad);
        EditText observacion = (EditText) findViewById(R.id.txtObservacion);
        /**********ESTACION ACTUALIZAR *****************/
        if(estacion ==1){
            // With the flag on, an empty estación field is stored as "0".
            Ediestac =(EditText) findViewById(R.id.txtStacion);
            if(Ediestac.getText().toString().equals("")){
                est = "0";
            }else{
                est = Ediestac.getText().toString();
            }
        }
        // Placeholder selections are turned into "0" before they are written; this also changes
        // the shared fields.
        if (hoja.equals("-SELECCIONAR-")){
            hoja ="0";
        }
        if(ValueUbicacion.equals("-SELECCIONAR-")){
            ValueUbicacion = "0";
        }
        String fecha = Util.fechaActual();
        int traId = Util.recuperarIdTrabajador(this);
        String coCatastral = Util.codCatastralPalma(lote.getText().toString(), lineaCampo.getText().toString(), palmaCampo.getText().toString());
        // Position 0 is the instar placeholder and gives 0; any other position is parsed from
        // datos.
        int posicion = spnInstar.getSelectedItemPosition();
        int inst = 0;
        if (posicion != 0){
            inst = Integer.parseInt(datos[posicion]);
        }

        // Holds the statements for BBDD.commitPoolUpdate; it is cleared after the commit.
        ArrayList<String> upd = new ArrayList<String>();
        // Las comillas simples de la observación se duplican para no romper el literal SQL
        String sql="INSERT OR REPLACE INTO CensoPlagas(cplaConsecutivo, cplaFecha, lotId, linea, palma, traId, plaId, eplId, cplaCantidad, hoja, cplaObservacion, a11010601, nomFoto, sync, erroSync, eliminado, x, y, instar, parasitada, muerta, estacion, ubicacion )"
                + " VALUES("
                + censo.getText()+ ","
                + "'" + fecha + "', "
                + lote.getText() + ", "
                + lineaCampo.getText() + ", "
                + palmaCampo.getText() + ", "
                + traId + ", "
                + idPlaga + ", "
                + idEstado + ", "
                + cantidad.getText() + ", "
                + "'" + hoja + "', "
                + "'" + observacion.getText().toString().replace("'", "''") + "', "
                + "'" + coCatastral + "', "
                + "'" + nomFoto + "', "
                + "0,"
                + " '-', "
                + "0,"
                + " '" + lon + "',"
                + "'" + lat + "',"
                + "'" + inst + "',"
                + "'" + parasitada + "',"
                + "'" + muerta + "',"
                + "'" + est+ "', "
                + "'" + ValueUbicacion + "' )";
        // Logs the full statement under the "Sql" tag.
        Log.i("Sql","Insert censo plagas : "+sql);
        upd.add(sql);
        BBDD.commitPoolUpdate(upd, this);
        // The list is cleared after the commit so these statements are not run again if it is
        // reused.
        upd.clear();
        cantidad.setText("");
        observacion.setText("");
        muertaChk.setChecked(false);
        parasitadaChk.setChecked(false);
        // Clearing both names and hiding the thumbnail stops the next record from carrying this
        // photo.
        nomFoto="";
        nombreAuxiliar="";
        foto.setVisibility(View.GONE);

        Log.i("Dialogos", "INSERCION EXITOSA DE CENSO DE PLAGA");
        Toast.makeText(getApplicationContext(),"Se insertaron los registros con exito",Toast.LENGTH_LONG).show();

    }
    /**
     * Handles three request codes. 10 writes keyboard text into the view whose id came back, 50
     * records the captured photo, and 500 fills line and palm from the map screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10:{
                if(resultCode==RESULT_OK){
                    // The keyboard activities return the same view id they were given, so one
                    // handler serves quantity, line, palm and observation.
                    int idCampo = (int) data.getExtras().get("idCampo");
                    Log.i("Dialogos", "Accion: " + idCampo);
                    TextView campoActualizando = (TextView) findViewById(idCampo);
                    campoActualizando.setText(data.getExtras().get("texto").toString());
                }
                break;
            }
            case 50:{
                if(resultCode==RESULT_OK){
                    // The photo name is committed only here, after the camera confirms success.
                    nomFoto=nombreAuxiliar;
                    nombreAuxiliar="";
                    Log.i("Dialogos", "Se guardo la foto");
                    Toast.makeText(getApplicationContext(), "Se guardo la foto con exito",Toast.LENGTH_SHORT).show();
                    String path2 = this.path;
                    File imgFile = new  File(path2);
                    // When the file exists, it is decoded into the thumbnail and a tap zooms it.
                    // Otherwise the name is tried as a URI, with the default image when nothing
                    // loads.
                    if(imgFile.exists()){
                        Bitmap bmp = BitmapFactory.decodeFile(path2);
                        foto.setImageBitmap(bmp);
                        foto.setVisibility(View.VISIBLE);
                        foto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Util.ampliarImagen(path2,Ctx);
                            }
                        });
                    }else{
                        foto.setImageURI(Uri.parse(nomFoto));
                        if(foto.getDrawable()==null){
                            foto.setImageResource(R.drawable.imgdefault);
                        }
                    }
                }
                break;
            }
            case 500:{
                if(resultCode==RESULT_OK){
                    EditText lineacampo = (EditText)findViewById(R.id.txtLinea);
                    EditText palmacampo = (EditText) findViewById(R.id.txtPalma);
                    // The map activity returns linea and palma extras, which replace the form
                    // values.
                    lineacampo.setText(data.getExtras().get("linea").toString());
                    palmacampo.setText(data.getExtras().get("palma").toString());
                }
            }
            break;
        }
    }

    /**
     * Startup order matters. iniciarComponentes finds the labels and sets the flags that
     * renombrarLabelFormulario and crearEncabezadoRegistros use, and recuperarValores sets
     * tipocultivo before cargarListas puts it in SQL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_censo_plagas_integral);
        Util.actionBar(getSupportActionBar(), "Censo Plagas",false);
        //recuperar posicion gps
        if (gps == null) {
            // Only the class of this object is used, to build the service Intent in onStart.
            gps = new GPSTracker();
        }
        iniciarComponentes();
        //***********ENCABEZADO TABLA**********
        try {
            // A JSONException from either method becomes a RuntimeException during creation.
            renombrarLabelFormulario();
            crearEncabezadoRegistros();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        crearTabs();
        recuperarValores();
        cargarListas();
        // tablaPla and tabla point at the same layout; refreshes need both.
        tablaPla = (TableLayout) findViewById(R.id.tablaCPlagas);
        tabla = new Tabla(this, (TableLayout) findViewById(R.id.tablaCPlagas));
        exigirReporteEnLote();
        validarPermisos();
        // The drawer takes the module permissions loaded in iniciarComponentes.
        Util.NavigationDrawer(this,mDrawerList,permisos,this);
        btnPdf=(ImageButton)findViewById(R.id.btnPdfLish);
        // Above Android 11 (API 30) the export asks only for confirmation. On older releases
        // READ_EXTERNAL_STORAGE must be granted first; otherwise PermissionsStorage asks for it
        // and the user has to tap again.
        btnPdf.setOnClickListener(v -> {
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.R){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Crear Pdf");
                builder.setMessage("¿Desea crear el pdf?");
                builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Seguimiento","Plagas.");
                        try {
                            crearPdfForm();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Seguimiento","Confirmación Cancelada.");
                        dialog.cancel();
                    }
                });
                builder.show();
            }else{
                int permisionStorage = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE);
                if(permisionStorage==PackageManager.PERMISSION_GRANTED){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Crear Pdf");
                    builder.setMessage("¿Desea crear el pdf?");
                    builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Seguimiento","Plagas.");
                            try {
                                crearPdfForm();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "No se pudo crear el pdf", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.i("Seguimiento","Confirmación Cancelada.");
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }else{
                    PermissionsStorage();
                }
            }
        });
    }

    /**
     * The back key returns false without calling the superclass, so the default back handling is
     * skipped; cancelarPlagaCLick is the way out.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code 100 covers the camera and storage requests; when both results are granted the
     * branch does nothing more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 100){
            if(grantResults.length == 2 && grantResults[0]==PackageManager.PERMISSION_GRANTED && grantResults[1]==PackageManager.PERMISSION_GRANTED){

            }
        }
    }

    /**
     * Checks the GPS provider, then binds the tracker service. When the binding connects,
     * onServiceConnected starts the coordinate timer, and onStop undoes both.
     */
    protected void onStart(){
        super.onStart();

        validarGPSActivo();
        mServiceIntentGps = new Intent(this, gps.getClass());
        bindService(mServiceIntentGps, connection, BIND_AUTO_CREATE);
    }

    /**
     * Unbinds the service bound in onStart and stops the coordinate timer.
     */
    protected void onStop(){
        super.onStop();
        unbindService(connection);
        mBound = false;
        if (timer != null) {
            timer.cancel();
        }
    }
    //VARIABLES DE LA CLASE
    Intent mServiceIntentGps;
    /**
     * True between onServiceConnected and either onServiceDisconnected or onStop.
     */
    boolean mBound = false;
    //METODO DE GPS
    private ServiceConnection connection = new ServiceConnection() {
        // Casts the binder to GPSTracker.ParsingBinder to get the service instance. It then takes
        // one reading when location permission is granted and starts the four-second refresh.
        public void onServiceConnected(ComponentName className, IBinder binder) {
            GPSTracker.ParsingBinder b = (GPSTracker.ParsingBinder) binder;
            gpsDatos = b.getService();
            mBound = true;
            validarGps();
            initLook();
        }

        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
        }
    };
    /**
     * Raw JSON string of configuration key "246", stored by both renaming methods.
     */
    private String estructuraRenombrarCampos;

    public void recuperarValores(){
        // Copies nmLote, idLote and censo from the intent extras into visible and hidden labels.
        // The record queries, duplicate check and inserts read the lot id and census back from
        // these labels. Without extras the labels get null text.
        TextView lote = (TextView)findViewById(R.id.lblNombreLote);
        TextView lblLoteId= (TextView) findViewById(R.id.id_lblLoteNmbre);
        TextView idLote = (TextView) findViewById(R.id.idLote);
        TextView censo = (TextView)findViewById(R.id.lblCensoId);
        TextView idcenso = (TextView) findViewById(R.id.id_lblCensoId);
        String loteNombre= null, cloId=null,cloCenso= null;
        Bundle recogerDatos = getIntent().getExtras();
        if (recogerDatos != null) {
            nomLote = recogerDatos.getString("nmLote");
            loteNombre = recogerDatos.getString("nmLote");
            loteId = recogerDatos.getString("idLote");
            cloId =recogerDatos.getString("idLote");
            cloCenso = recogerDatos.getString("censo");

        }
        lote.setText(loteNombre);
        lblLoteId.setText(loteNombre);
        idLote.setText(cloId);
        censo.setText(cloCenso);
        idcenso.setText(cloCenso);
        // The crop type is looked up from the lot id just received, so it follows whichever lot
        // the screen was opened for.
        tipocultivo = Util.findtipocultivo(cloId,this);
        if(tipocultivo!= null && tipocultivo.equals("2")){
            findViewById(R.id.tabcultipermitidos).setVisibility(View.GONE);
        }
        nombreCampoPalma();
    }

    //***************RENOMBRAR CAMPOS JSON*********
    public void renombrarLabelFormulario() throws JSONException {//Renombrar campos
        // Applies the same "campos" JSON as crearEncabezadoRegistros, but to the form labels found
        // in iniciarComponentes, which must therefore run first. Each key present in an entry
        // replaces that label's text; missing keys are logged.
        String estructura = Util.ValorConfig(this,"246");
        estructuraRenombrarCampos = estructura;
        if(!estructura.equals("")){
            JSONObject objetoJson = null;
            try {
                objetoJson = new JSONObject(estructura);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            if(!objetoJson.getString("campos").equals("")) {
                JSONArray fichaCampos = objetoJson.getJSONArray("campos");


                for (int i = 0; i < fichaCampos.length(); i++) {
                    JSONObject campo = fichaCampos.getJSONObject(i);
                    try {
                        // Obtenga el valor asociado con una clave
                        Object dato = campo.get("textViewLote");
                        // valida si existe valor
                        if (dato != null && dato != "") {
                            // Obtienen el valor asociado con una clave
                            textViewLote.setText(campo.get("textViewLote").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        // Manejar excepción si la clave no existe
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. " + e);
                    }
                    try {
                        // Obtenga el valor asociado con una clave
                        Object dato = campo.get("textViewLinea");
                        // valida si existe valor
                        if (dato != null && dato != "") {
                            // Obtienen el valor asociado con una clave
                            textViewLinea.setText(campo.get("textViewLinea").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        // Manejar excepción si la clave no existe
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. " + e);
                    }
                    try {
                        // Obtenga el valor asociado con una clave
                        Object dato = campo.get("textViewPalma");
                        // valida si existe valor
                        if (dato != null && dato != "") {
                            // Obtiene el valor asociado con una clave
                            textViewPalma.setText(campo.get("textViewPalma").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        // Manejar excepción si la clave no existe
                        Log.println(Log.ERROR,"Sin clave","no existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textestacion");
                        if (dato != null && dato != "") {
                            textestacion.setText(campo.get("textestacion").toString());
                        }
                        else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textUbicacion");
                        if (dato != null && dato != "") {
                            textUbicacion.setText(campo.get("textUbicacion").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelHoja");
                        if (dato != null && dato != "") {
                            labelHoja.setText(campo.get("labelHoja").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textViewPlagas");
                        if (dato != null && dato != "") {
                            textViewPlagas.setText(campo.get("textViewPlagas").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("textViewEstado");
                        if (dato != null && dato != "") {
                            textViewEstado.setText(campo.get("textViewEstado").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("lblInstar");
                        if (dato != null && dato != "") {
                            lblInstar.setText(campo.get("lblInstar").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelCantidad");
                        if (dato != null && dato != "") {
                            labelCantidad.setText(campo.get("labelCantidad").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelParasitada");
                        if (dato != null && dato != "") {
                            labelParasitada.setText(campo.get("labelParasitada").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelMuerta");
                        if (dato != null && dato != "") {
                            labelMuerta.setText(campo.get("labelMuerta").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                    try {
                        Object dato = campo.get("labelObservaciones");
                        if (dato != null && dato != "") {
                            labelObservaciones.setText(campo.get("labelObservaciones").toString());
                        } else {
                            Log.println(Log.ERROR,"Dato vacio","no tiene valor el objeto");
                        }
                    } catch (JSONException e) {
                        Log.println(Log.ERROR,"Sin clave","No existe la clave. " + e);
                    }
                }
            }

        }
    }
     //*****************ACTIVIDADES BOTONES DE INSERCION y REST************************
    public void restCantidadCick(View v){ ModificarValorCampo((TextView) findViewById(R.id.txtCantidad), 2);}
    /**
     * Button handlers for ModificarValorCampo: code 2 decrements without going below 0, and code 1
     * increments.
     */
    public void restLineaCick(View v){ ModificarValorCampo((TextView) findViewById(R.id.txtLinea), 2);
    }
    public void restPalmaCick(View v){ ModificarValorCampo((TextView) findViewById(R.id.txtPalma), 2);}
    public void sumCantidadCick(View v){ ModificarValorCampo((TextView) findViewById(R.id.txtCantidad), 1);
    }
    public void sumLineaCick(View v){ ModificarValorCampo((TextView) findViewById(R.id.txtLinea), 1);
    }
    public void sumPalmaCick(View v){ ModificarValorCampo((TextView) findViewById(R.id.txtPalma), 1);
    }
    /**
     * TECLADOs
     */
    public void tecladoCantidadCick(View v){
        // Opens the numeric keyboard with the target view id and the current quantity. The result
        // arrives under request code 10, and the returned id tells onActivityResult which view to
        // update.
        TextView campo = (TextView) findViewById(R.id.txtCantidad);
        Intent ventanatecladonumeros = new Intent(this,TecladoNumeros.class);
        ventanatecladonumeros.putExtra("idCampo", R.id.txtCantidad);
        ventanatecladonumeros.putExtra("texto", campo.getText().toString());
        ventanatecladonumeros.putExtra("flotante",false);
        startActivityForResult(ventanatecladonumeros,10);
    }
    /**
     * Same round trip with the letter keyboard for the observation field, starting from its
     * current text.
     */
    public void tecladoClick(View v){
        TextView campo = (TextView) findViewById(R.id.txtObservacion);
        Intent ventanaTecladoLetras = new Intent(this,TecladoLetras.class);
        ventanaTecladoLetras.putExtra("idCampo",R.id.txtObservacion);
        ventanaTecladoLetras.putExtra("texto", campo.getText().toString());
        startActivityForResult(ventanaTecladoLetras, 10);
    }
    /**
     * The line keyboard starts empty instead of from the current value; the palm keyboard below
     * does the same.
     */
    public void tecladoLineaCick(View v){
        TextView campo = (TextView) findViewById(R.id.txtLinea);
        Intent ventanatecladonumeros = new Intent(this,TecladoNumeros.class);
        ventanatecladonumeros.putExtra("idCampo",R.id.txtLinea);
        ventanatecladonumeros.putExtra("texto","");
        ventanatecladonumeros.putExtra("flotante",false);
        startActivityForResult(ventanatecladonumeros,10);
    }
    public void tecladoPalmaCick(View v){
        TextView campo = (TextView) findViewById(R.id.txtPalma);
        Intent ventanatecladonumeros = new Intent(this, TecladoNumeros.class);
        ventanatecladonumeros.putExtra("idCampo",R.id.txtPalma);
        ventanatecladonumeros.putExtra("texto","");
        ventanatecladonumeros.putExtra("flotante",false);
        startActivityForResult(ventanatecladonumeros,10);

    }
    public boolean validarDatosRepetidos(){
        //VALIDACION DE REGISTROS YA EXISTENTES
        TextView lote = (TextView)findViewById(R.id.idLote);
        EditText lineaCampo = (EditText) findViewById(R.id.txtLinea);
        EditText palmaCampo = (EditText) findViewById(R.id.txtPalma);
        TextView censo = (TextView)findViewById(R.id.lblCensoId);
        int posicion = spnInstar.getSelectedItemPosition();
        int inst = 0;
        if (posicion != 0){
            inst = Integer.parseInt(datos[posicion]);
        }
        CheckBox parasitadaChk = (CheckBox) findViewById(R.id.parasitadaChk);
        CheckBox muertaChk = (CheckBox) findViewById(R.id.muertaChk);

        int parasitada = (parasitadaChk.isChecked())?1:0;
        int muerta = (muertaChk.isChecked())?1:0;
        // Placeholder texts become "0" in the shared fields before they go into the query.
        if (hoja.equals("-SELECCIONAR-")){
            hoja ="0";
        }
        if (idPlaga.equals("-SELECCIONAR-")){
            idPlaga ="0";
        }
        if (idEstado.equals("-SELECCIONAR-")){
            idEstado ="0";
        }
        String sql = " SELECT * FROM CensoPlagas WHERE (cplaConsecutivo= "+censo.getText()+") "
                + "AND (lotId="+lote.getText()+") ";
        sql += "AND (linea="+lineaCampo.getText()+") "
                + "AND (palma="+ palmaCampo.getText() +") "
                + "AND (plaId="+idPlaga+") "
                + "AND (eplId="+idEstado+") "
                + "AND (hoja="+hoja+") "
                + "AND (eliminado = 0) "
                + "AND (instar="+inst+")";
        sql += " AND (parasitada="+parasitada+") "
                + "AND (muerta="+muerta+")";
        Log.i("Sql","Select censo plagas : "+sql);
        return Util.validarRagistros(this,sql);
    }
    /**
     * Only when Util.OnGPS is true: a disabled GPS provider shows a warning whose button then
     * checks camera permissions, and the method returns false; with GPS on, the permissions are
     * checked at once. Otherwise it returns true.
     */
    public Boolean validarGPSActivo(){
        LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        try {
            gps_enabled=manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex){}

        if(Util.OnGPS(this)) {
            if (!gps_enabled) {
                androidx.appcompat.app.AlertDialog.Builder alerta = new androidx.appcompat.app.AlertDialog.Builder(this);
                alerta.setMessage("GPS deshabilitado, para poder capturar los datos de posicionamiento debe habilitarlo.");
                alerta.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        validarPermisos();
                    }
                });
                alerta.create().show();
                return false;
            } else {
                validarPermisos();
            }
        }
        return true;
    }

    /**
     * Actualiza la posición si el permiso de ubicación está concedido.
     */
    public void validarGps(){
        // Takes an immediate reading only with fine location granted; initLook, called right after
        // in onServiceConnected, keeps calling Distance every four seconds either way.
        int permisoGps= ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        if(permisoGps== PackageManager.PERMISSION_GRANTED){
            Distance();
        }
    }
    public void verMapaPosicionamiento(View v){
        // Opens the map for this lot with the lot id, lot name and module name. The result,
        // request code 500, fills line and palm on the form.
        TextView loteName = (TextView)findViewById(R.id.lblNombreLote);
        TextView loteId=(TextView) findViewById(R.id.idLote);

        Intent intent = new Intent(getApplicationContext(), Activity_Mapa.class);
        intent.putExtra("lotId",loteId.getText().toString());
        intent.putExtra("lotNombre",loteName.getText().toString());
        intent.putExtra("modulo","CensoPlagas");
        startActivityForResult(intent, 500);
    }
}
