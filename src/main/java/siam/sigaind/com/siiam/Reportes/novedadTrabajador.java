/*
 * Records daily worker events ("novedades") in the local table novedadTrabajador and lists the
 * active ones for the chosen date. Each event has an optional labor, lot and hours value. onCreate
 * must run its steps in order. cargarCampos reads config "249" to decide which optional inputs
 * appear and which table columns are drawn. iniciarComponentes wires the autocompletes, which
 * store the picked row ids in idTra, labId and lotId. iniciarDataPicker sets today's date, and
 * updateDisplay writes it into the date button, whose text is the date filter for both listing and
 * saving. guardarNovedad checks input according to the campLabor, campLote and campHoras flags,
 * rejects duplicates and inserts; a long press on a row marks it deleted, and every change redraws
 * the table through verRegistros.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.ItemNovedades;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * The screen owns all of its state in instance fields, and the date button's text is the single
 * source of the selected date for queries and inserts.
 */
public class novedadTrabajador extends AppCompatActivity{


    /**
     * Selected date parts. The month is zero-based (January = 0), as both Calendar and DatePicker
     * use it, so it goes to DatePickerDialog unchanged.
     */
    private int mYear,mYear1;
    private int mMonth,mMonth1;
    private int mDay,mDay1;
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Called when the user confirms a date. updateDisplay queries before it rewrites the button
     * text, so the extra verRegistros afterwards is what lists rows for the newly picked date.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                    try {
                        verRegistros();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
    /**
     * mPickDate shows the chosen date as year-month-day, and its text is read back as the fechaIni
     * filter and value.
     */
    private Button mPickDate, mPickDate1;
    private ListView mDrawerList;
    EditText EtHoras;
    AutoCompleteTextView cbmLabores,cbmLote;
    String novedad = "0";
    /**
     * Ids of the labor, lot and worker picked in the autocompletes. An empty string means nothing
     * is picked, which guardarNovedad treats as missing input.
     */
    String labId = "";
    String lotId = "";
    String idTra = "";
    TableLayout tablaPla;
    private Tabla tabla;
    /**
     * Parallel arrays set by cargarCampos: header labels and the row map keys in the same order
     * and of the same length. They stay empty until cargarCampos assigns them.
     */
    String[] arraycabecera =  new String[0];
    String[] keys =  new String[0];
    /**
     * True when config "249" enables the labor, lot or hours input. These flags pick both the
     * table layout and the validation branch when saving.
     */
    boolean campLabor = false;
    boolean campLote = false;
    boolean campHoras = false;
    LinearLayout linearLayoutLabor,linearLayoutLote,linearLayoutHoras;
    ArrayList<ItemNovedades> itemNov = new ArrayList<>();
    int[] permisos;
    AutoCompleteTextView cmbTrabaja;
    /**
     * Data of the logged-in user from Util.recuperarDatosUsuario: index 0 is written as usuCreate
     * on insert and index 2 is passed when loading permissions.
     */
    int[] idTrabajador;
    /**
     * Refreshes the table, then writes the date into the button. The refresh reads the button text
     * before it is replaced, so it still uses the previous date; callers that need the new date
     * call verRegistros again afterwards.
     */
    private void updateDisplay() {
        try {
            verRegistros();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Builds the text as year, month and day joined by dashes through Util.CalMes and
        // Util.CalDia. This is the exact string compared with fechaIni in queries and stored on
        // insert.
        mPickDate.setText(
                new StringBuilder()
                        .append(mYear)
                        .append("-")
                        .append(Util.CalMes(mMonth))
                        .append("-")
                        .append(Util.CalDia(mDay)).append(""));
    }
    /**
     * Clears the data rows and reloads them. The loop walks down from the last child and stops at
     * index 1, so child 0 is kept; with 4 children it removes indices 3, 2 and 1.
     */
    private void verRegistros() throws IOException {
        for (int i = tablaPla.getChildCount(); i > 1; i--) {
            tablaPla.removeView(tablaPla.getChildAt(i-1));
        }
        consultarRegistros();
    }


    /**
     * Loads the active events (estId = 1) whose fechaIni equals the button text, newest _id first,
     * and adds one table row per result.
     */
    private void consultarRegistros() {
        String fecha = mPickDate.getText().toString();
        // Labor is shown as code and name joined by a dash, and the lot by its code. The LEFT
        // JOINs keep an event even when its labor or lot has no match.
        String consulta ="SELECT n._id,n.fechaIni,n.fechaFin,t.traNombre,n.sync,n.erroSync" +
                         ",L.labCodigo || '-' || L.labNombre AS labor,LO.lotCodigo,n.horas" ;
        consulta = consulta+" FROM novedadTrabajador AS n";
        consulta = consulta+" LEFT JOIN Trabajadores AS t ON t._id = n.traId";
        consulta = consulta+" LEFT JOIN Labores As L ON L._id = n.laborId";
        consulta = consulta+" LEFT JOIN Lotes As  LO ON LO.idTabla = n.loteId";
        // The extra n.traId = t._id condition drops events whose worker has no row in
        // Trabajadores, even though that join is a LEFT JOIN.
        consulta = consulta+" WHERE (n.estId = 1) AND (n.fechaIni='"+fecha+"') AND (n.traId=t._id)  ";
        consulta = consulta + " ORDER BY n._id desc";
        Log.i("SEGUIMIENTO", "consultarRegistros: "+consulta);
        // The 9 matches the nine selected columns, so cm[0] through cm[8] follow the SELECT order.
        ArrayList<String[]> res = Util.ejecutarSQL(this,consulta,9);
        // The header from arraycabecera is added again on every reload, after the old data rows
        // were removed.
        tabla.agregarCabecera_2(arraycabecera, tablaPla);
        String sync;
        if(res.size() > 0){
            for (String[] cm : res) {
                // Turns the numeric sync flag into text: 0 gives "No", 1 gives "Si" and any other
                // number gives "Error".
                sync = Util.parseInt(cm[4],this) == 0 ? "No":Util.parseInt(cm[4],this) == 1 ? "Si":"Error";
                // Keys match the names used in the keys array, so agregarFilaTabla can pick
                // columns by name; lotCodigo is stored under "lote".
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("_id",cm[0]);
                map.put("fechaIni",cm[1]);
                map.put("fechaFin",cm[2]);
                map.put("traNombre",cm[3]);
                map.put("sync",sync);
                map.put("erroSync",cm[5]);
                map.put("labor",cm[6]);
                map.put("lote",cm[7]);
                map.put("horas",cm[8]);
                agregarFilaTabla(map);
            }
        }
    }

    /**
     * Builds one table row from a result map. Only the keys chosen by cargarCampos become cells,
     * in that order, and a long press on the row opens the delete prompt for it.
     */
    private void agregarFilaTabla(HashMap<String, String> map) {
        TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this);
        fila.setLayoutParams(layoutFila);
        // Cells get their own default layout params; the WRAP_CONTENT params above apply only to
        // the row.
        layoutFila = new TableRow.LayoutParams();
        for (String columna : keys) {
            TextView texto = new TextView(this);
            // String.valueOf turns a missing key into the text "null" instead of failing.
            texto.setText(String.valueOf(map.get(columna)));
            texto.setGravity(Gravity.CENTER_HORIZONTAL);
            texto.setTypeface(Typeface.SERIF);
            texto.setTextAppearance(this, R.style.FilaTabla_tabla);
            texto.setBackgroundResource(R.drawable.border);
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            fila.addView(texto, layoutFila);
        }

        final HashMap<String, String> finalMap = map;
        fila.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                opcionDialog(finalMap);
                // Returning false leaves the long press unconsumed, so the view system may still
                // handle the event after the dialog opens.
                return false;
            }
        });
        tablaPla.addView(fila);
    }


    /**
     * Asks for confirmation before deleting. Only "Si" acts, by passing the row's _id to eliminar;
     * "No" just closes the dialog.
     */
    private void opcionDialog(HashMap<String, String> map) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmación");
        builder.setMessage("¿ESTA SEGURO QUE DESEA ELIMINAR EL REGISTRO?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                eliminar(map.get("_id"));
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }

    /**
     * Reads config "249" and, for each entry in its "campos" array, shows the labor, lot or hours
     * input whose key is present. A non-empty value becomes the hint, and an empty one falls back
     * to a default. The flags are only ever set to true here, and the layouts are only made
     * visible, so inputs not named keep their layout visibility. A malformed JSON string throws
     * JSONException to the caller.
     */
    public void cargarCampos() throws JSONException {
        linearLayoutLabor = (LinearLayout)findViewById(R.id.linearLayoutLabor);
        linearLayoutLote = (LinearLayout)findViewById(R.id.linearLayoutLote);
        linearLayoutHoras = (LinearLayout)findViewById(R.id.linearLayoutHoras);
        // These two autocompletes are assigned here and then configured in iniciarComponentes, so
        // this method must run first.
        cbmLabores = (AutoCompleteTextView)findViewById(R.id.cbmLabores);
        cbmLote = (AutoCompleteTextView)findViewById(R.id.cbmLote);
        EtHoras = (EditText)findViewById(R.id.EtHoras);
        // An empty config means no optional field, and the table shows only worker, dates and sync
        // columns.
        String config = Util.ValorConfig(this,"249");
        if(!config.equals("")){
            JSONObject json = new JSONObject(config);
            if(json.has("campos")){
                JSONArray campos = json.getJSONArray("campos");
                for (int i=0;i<campos.length();i++) {
                    JSONObject campo = campos.getJSONObject(i);
                    if(campo.has("linearLayoutLabor")){
                        if(!campo.getString("linearLayoutLabor").equals("")){
                            cbmLabores.setHint(campo.getString("linearLayoutLabor") );
                        }else{
                            cbmLabores.setHint("Labor");
                        }
                        linearLayoutLabor.setVisibility(View.VISIBLE);
                        campLabor =true;
                    }
                    if(campo.has("linearLayoutLote")){
                        if(!campo.getString("linearLayoutLote").equals("")){
                            cbmLote.setHint(campo.getString("linearLayoutLote"));
                        }else{
                            cbmLote.setHint("Lote");
                        }
                        campLote =true;
                        linearLayoutLote.setVisibility(View.VISIBLE);
                    }
                    if(campo.has("linearLayoutHoras")){
                        if(!campo.getString("linearLayoutHoras").equals("")){
                            EtHoras.setHint(campo.getString("linearLayoutHoras"));
                        }else{
                            EtHoras.setHint("Horas");
                        }
                        campHoras =true;
                        linearLayoutHoras.setVisibility(View.VISIBLE);
                    }
                }
                // Picks one of seven header and key layouts from the flags, most specific first.
                // Example: campos [{"linearLayoutLabor":""},{"linearLayoutHoras":"Horas
                // trabajadas"}] sets campLabor and campHoras and lands in the labor and hours
                // branch with seven columns. If "campos" exists but names none of the three keys,
                // no branch runs and both arrays stay at length 0.
                if(campLabor && campLote && campHoras) {
                    arraycabecera =  new String[] {"TRABAJADOR","LABOR","LOTE","HORAS","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
                    keys =  new String[] {"traNombre","labor","lote","horas","fechaIni","fechaFin","sync","erroSync"};
                }else if(campLabor && campLote){
                    arraycabecera =  new String[] {"TRABAJADOR","LABOR","LOTE","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
                    keys =  new String[] {"traNombre","labor","lote","fechaIni","fechaFin","sync","erroSync"};
                }else if(campLabor && campHoras){
                    arraycabecera =  new String[] {"TRABAJADOR","LABOR","HORAS","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
                    keys =  new String[] {"traNombre","labor","horas","fechaIni","fechaFin","sync","erroSync"};
                }else if(campLote && campHoras){
                    arraycabecera =  new String[] {"TRABAJADOR","LOTE","HORAS","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
                    keys =  new String[] {"traNombre","lote","horas","fechaIni","fechaFin","sync","erroSync"};
                }else if(campLabor){
                    arraycabecera =  new String[] {"TRABAJADOR","LABOR","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
                    keys =  new String[] {"traNombre","labor","fechaIni","fechaFin","sync","erroSync"};
                }else if(campLote){
                    arraycabecera =  new String[] {"TRABAJADOR","LOTE","FECHA INICIAL","FECHA FINAL","SINCRONIZADO","ERROR SYNC"};
                    keys =  new String[] {"traNombre","lote","fechaIni","fechaFin","sync","erroSync"};
                }else if(campHoras){
                    arraycabecera =  new String[] {"TRABAJADOR","HORAS","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
                    keys =  new String[] {"traNombre","horas","fechaIni","fechaFin","sync","erroSync"};
                }

            }else{
                arraycabecera =  new String[] {"TRABAJADOR","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
                keys =  new String[] {"traNombre","fechaIni","fechaFin","sync","erroSync"};
            }
        }else{
            arraycabecera =  new String[] {"TRABAJADOR","FECHA INICIAL","FECHA FINAL","SINCRONIZADO", "ERROR SYNC"};
            keys =  new String[] {"traNombre","fechaIni","fechaFin","sync","erroSync"};
        }
    }



    /**
     * Marks the event deleted rather than removing it: estId 0 drops it from the estId = 1
     * listing, and sync 0 flags the change as not yet synced. The table is then reloaded.
     */
    public void eliminar(String id){
        ArrayList<String> consultas = new ArrayList<>();
        String consulta = "UPDATE novedadTrabajador SET estId="+0+", sync = 0 WHERE _id='"+id+"'";
        consultas.add(consulta);
        BBDD.commitPoolUpdate(consultas,this);
        consultas.clear();
        Toast.makeText(getApplicationContext(),"Novedad eliminada exitosamente. ",Toast.LENGTH_SHORT).show();
        try {
            verRegistros();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the layout's save button. It checks, in order, the event type code from config
     * "69", the date, and the worker, both as typed text and as a selected id. It then runs the
     * branch for the enabled optional fields, the first failed check shows a blocking alert and
     * stops.
     */
    public void guardarNovedad(View v){
        String fecha = mPickDate.getText().toString();
        // The event type code is stored as novId in every insert and is part of every duplicate
        // check.
        String tipNov = Util.ValorConfig(this,"69");
        if(tipNov == null || tipNov.equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("NO SE PUDO GUARDAR");
            builder.setMessage("No se encuentra parametrizado el código de la novedad. Consulte con el administrador del sistema.");
            builder.setCancelable(false);
            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            builder.show();
        }else{
            if(fecha.equals("")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("NO SE PUDO GUARDAR");
                builder.setMessage("Por favor ingrese un fecha.");
                builder.setCancelable(false);
                builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }else{


                // Both checks are needed: typing a name without choosing a suggestion leaves idTra
                // unset, and clearing the text leaves any old idTra in place.
                if(cmbTrabaja.getText().toString().equals("") || this.idTra.equals("")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("NO SE PUDO GUARDAR");
                    builder.setMessage("Por favor ingrese un trabajador.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    builder.show();
                }else{

                    // Branch order matches cargarCampos, so the fields checked here are the ones
                    // visible on screen.
                    if(campLabor && campLote && campHoras){
                        String hor = EtHoras.getText().toString();
                        if(lotId.equals("") || labId.equals("") || hor.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("NO SE PUDO GUARDAR");
                            builder.setMessage("Por favor ingrese labor,lote y horas.");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }else {

                            // cwn and vwn are parallel column and value arrays, paired by index,
                            // for the duplicate lookup. Hours are part of the match, so the same
                            // worker, date, labor and lot with 8 instead of 6 hours is not seen as
                            // a duplicate.
                            String[] cwn = { "fechaIni","fechaFin","novId","traId","estId","loteId","laborId","horas"};
                            String[] vwn = {fecha,fecha,tipNov,this.idTra, "1",this.lotId, this.labId,hor};
                            int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                            // A positive id means an active event with these values already exists
                            // for the date, so nothing is written.
                            if(idReg > 0){
                                Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                            }else {
                                ArrayList<String> consultas = new ArrayList<>();
                                // Writes a new active event with idTabla 0, sync 0 and an empty
                                // erroSync, using the logged-in user as usuCreate. fechaIni and
                                // fechaFin both take the selected date, and single quotes in hours
                                // are doubled, so 8'5 is stored as 8'5.
                                String consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                        ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                        ", " + idTrabajador[0] + " )";

                                consultas.add(consulta);
                                BBDD.commitPoolUpdate(consultas, this);
                                consultas.clear();
                                Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                                // Resets the worker and the picked labor and lot ids for the next
                                // entry. The hours field and the labor and lot texts keep their
                                // values.
                                cmbTrabaja.setText("");
                                this.idTra = "";
                                this.labId = "";
                                this.lotId = "";
                                try {
                                    verRegistros();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    }else if(campLabor && campLote){
                        // Hours are read here only to be stored; this branch neither requires them
                        // nor includes them in the duplicate check.
                        String hor = EtHoras.getText().toString();
                        if(lotId.equals("") || labId.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("NO SE PUDO GUARDAR");
                            builder.setMessage("Por favor ingrese lote y labor.");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }else {

                            // Duplicate lookup by date, type, worker, active state, lot and labor.
                            String[] cwn = { "fechaIni","fechaFin","novId","traId","estId","loteId","laborId"};
                            String[] vwn = {fecha,fecha,tipNov,this.idTra, "1",this.lotId, this.labId};
                            int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                            if(idReg > 0){
                                Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                            }else {
                                ArrayList<String> consultas = new ArrayList<>();
                                String consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                        ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                        ", " + idTrabajador[0] + " )";

                                consultas.add(consulta);
                                BBDD.commitPoolUpdate(consultas, this);
                                consultas.clear();
                                Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                                cmbTrabaja.setText("");
                                this.idTra = "";
                                this.labId = "";
                                this.lotId = "";

                                try {
                                    verRegistros();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }


                    }else if(campLabor && campHoras){
                        String hor = EtHoras.getText().toString();
                        if(labId.equals("") || hor.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("NO SE PUDO GUARDAR");
                            builder.setMessage("Por favor ingrese labor y horas.");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }else {

                            // Duplicate lookup by date, type, worker, active state, labor and
                            // hours; lotId is still written on insert with whatever it holds.
                            String[] cwn = { "fechaIni","fechaFin","novId","traId","estId","laborId","horas"};
                            String[] vwn = {fecha,fecha,tipNov,this.idTra, "1", this.labId,hor};
                            int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                            if(idReg > 0){
                                Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                            }else {
                                ArrayList<String> consultas = new ArrayList<>();
                                String consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                        ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                        ", " + idTrabajador[0] + " )";

                                consultas.add(consulta);
                                BBDD.commitPoolUpdate(consultas, this);
                                consultas.clear();
                                Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                                cmbTrabaja.setText("");
                                this.idTra = "";
                                this.labId = "";
                                this.lotId = "";

                                try {
                                    verRegistros();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }


                    }else if(campLote && campHoras){
                        String hor = EtHoras.getText().toString();
                        if(lotId.equals("") || hor.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("NO SE PUDO GUARDAR");
                            builder.setMessage("Por favor ingrese lote y horas.");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }else {

                            // Duplicate lookup by date, type, worker, active state, lot and hours.
                            String[] cwn = { "fechaIni","fechaFin","novId","traId","estId","loteId","horas"};
                            String[] vwn = {fecha,fecha,tipNov,this.idTra, "1", this.lotId,hor};
                            int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                            if(idReg > 0){
                                Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                            }else {
                                ArrayList<String> consultas = new ArrayList<>();
                                String consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                        ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                        ", " + idTrabajador[0] + " )";

                                consultas.add(consulta);
                                BBDD.commitPoolUpdate(consultas, this);
                                consultas.clear();
                                Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                                cmbTrabaja.setText("");
                                this.idTra = "";
                                this.labId = "";
                                this.lotId = "";

                                try {
                                    verRegistros();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }


                    }else if(campLabor){
                        // Only the labor is required here; hours typed in the hidden field, if
                        // any, are still stored.
                        if(labId.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("NO SE PUDO GUARDAR");
                            builder.setMessage("Por favor ingrese la labor.");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }else {
                                String hor = EtHoras.getText().toString();
                                // Duplicate lookup by date, type, worker, active state and labor.
                                String[] cwn = { "fechaIni","fechaFin","novId","traId","estId","laborId"};
                                String[] vwn = {fecha,fecha,tipNov,this.idTra, "1", this.labId};
                                int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                                if(idReg > 0){
                                    Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                                }else {
                                    ArrayList<String> consultas = new ArrayList<>();
                                    String consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                            ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                            ", " + idTrabajador[0] + " )";

                                    consultas.add(consulta);
                                    BBDD.commitPoolUpdate(consultas, this);
                                    consultas.clear();
                                    Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                                    cmbTrabaja.setText("");
                                    this.idTra = "";
                                    this.labId = "";
                                    this.lotId = "";

                                    try {
                                        verRegistros();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                        }


                    }else if(campLote){
                        // Only the lot is required here; labor and hours are written from their
                        // current values.
                        if(lotId.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("NO SE PUDO GUARDAR");
                            builder.setMessage("Por favor ingrese el lote.");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }else {
                            String hor = EtHoras.getText().toString();
                            // Duplicate lookup by date, type, worker, active state and lot.
                            String[] cwn = { "fechaIni","fechaFin","novId","traId","estId","loteId"};
                            String[] vwn = {fecha,fecha,tipNov,this.idTra, "1", this.lotId};
                            int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                            if(idReg > 0){
                                Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                            }else {
                                ArrayList<String> consultas = new ArrayList<>();
                                String consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                        ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                        ", " + idTrabajador[0] + " )";

                                consultas.add(consulta);
                                BBDD.commitPoolUpdate(consultas, this);
                                consultas.clear();
                                Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                                cmbTrabaja.setText("");
                                this.idTra = "";
                                this.labId = "";
                                this.lotId = "";

                                try {
                                    verRegistros();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }else if(campHoras){
                        String hor = EtHoras.getText().toString();
                        // An empty hours field blocks saving only in this branch and in those that
                        // include hours.
                        if(hor.equals("")){
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle("NO SE PUDO GUARDAR");
                            builder.setMessage("Por favor ingrese las horas.");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }else {

                            // Duplicate lookup by date, type, worker, active state and hours.
                            String[] cwn = { "fechaIni","fechaFin","novId","traId","estId","horas"};
                            String[] vwn = {fecha,fecha,tipNov,this.idTra, "1", hor};
                            int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                            if(idReg > 0){
                                Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                            }else {
                                ArrayList<String> consultas = new ArrayList<>();
                                String consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                        ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                        ", " + idTrabajador[0] + " )";

                                consultas.add(consulta);
                                BBDD.commitPoolUpdate(consultas, this);
                                consultas.clear();
                                Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                                cmbTrabaja.setText("");
                                this.idTra = "";
                                this.labId = "";
                                this.lotId = "";

                                try {
                                    verRegistros();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }else{
                        // With no optional fields, at most one active event of this type per
                        // worker and date passes the duplicate check.
                        String[] cwn = { "fechaIni","fechaFin","novId","traId","estId"};
                        String[] vwn = {fecha,fecha,tipNov,this.idTra, "1"};
                        int idReg = Util.findIdRegistro("novedadTrabajador",cwn,vwn,this);
                        if(idReg > 0){
                            Util.alert(this,"NO SE PUDO GUARDAR","Ya existe una novedad para el trabajador en la fecha "+fecha);
                        }else {
                            ArrayList<String> consultas = new ArrayList<>();
                            String consulta = "";
                            String hor = EtHoras.getText().toString();
                            consulta = "INSERT OR REPLACE INTO novedadTrabajador(idTabla, fechaIni,fechaFin, estId,novId,traId,laborId,loteId,horas, sync, erroSync, usuCreate) VALUES(0 " +
                                    ",'" + fecha + "','" + fecha + "','1','" + tipNov + "','" + this.idTra + "','" + this.labId + "','" + this.lotId + "','"+hor.replace("'", "''")+"',0, ''" +
                                    ", " + idTrabajador[0] + " )";

                            consultas.add(consulta);
                            BBDD.commitPoolUpdate(consultas, this);
                            consultas.clear();
                            Toast.makeText(getApplicationContext(), "Novedad creada exitosamente. ", Toast.LENGTH_SHORT).show();
                            cmbTrabaja.setText("");
                            this.idTra = "";
                            this.labId = "";
                            this.lotId = "";

                            try {
                                verRegistros();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // Runs after both the duplicate alert and the insert path, so the table is
                        // redrawn even when nothing was saved.
                        try {
                            verRegistros();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }


            }
        }
    }

    /**
     * Sets up the worker, labor and lot autocompletes and loads the user's permissions for the
     * drawer. It must follow cargarCampos, which assigns cbmLabores and cbmLote, and it needs
     * idTrabajador already loaded.
     */
    public void iniciarComponentes(){
        DrawerLayout mDrawerLayout = (DrawerLayout)findViewById(R.id.rlDrawer);
        mDrawerList = (ListView)findViewById(R.id.navList);
        // permisos is later passed to Util.NavigationDrawer in onCreate.
        permisos = Util.recuperarPermisosUsuario(this,"100",idTrabajador[2]);
        cmbTrabaja = (AutoCompleteTextView)findViewById(R.id.cbmCosechador);
        Util.autocompTrabajador(cmbTrabaja,"Trabajadores","_id","traCodigo",getApplicationContext(),"traNombre");
        // Suggestions are Cursor rows, and the chosen row's _id becomes idTra.
        // getColumnIndexOrThrow throws if the cursor has no _id column.
        cmbTrabaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                Cursor fila = (Cursor)parent.getItemAtPosition(position);
                idTra = fila.getString(fila.getColumnIndexOrThrow("_id"));
                ocultarTeclado();
            }
        });

        // Builds an extra filter for labor suggestions from two comma-separated config lists.
        // Example: "132" = "1,3" and "247" empty give " AND _id IN(1,3)  "; both set give two AND
        // clauses chained.
        String where = "";
        String tiposTrabajador = Util.ValorConfig(this,"132");
        if(!tiposTrabajador.equals(""))
            where = " AND _id IN(" + tiposTrabajador + ")  ";

        String  catId = Util.ValorConfig(novedadTrabajador.this,"247");
        if(!catId.equals(""))
            where = where+" AND catId IN(" + catId + ")  ";

        Util.autocompConWhereConcat(cbmLabores,"Labores","_id","labCodigo",getApplicationContext(),"labNombre",where);

        // Stores the chosen labor's _id in labId and hides the keyboard.
        cbmLabores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                Cursor fila = (Cursor)parent.getItemAtPosition(position);
                labId = fila.getString(fila.getColumnIndexOrThrow("_id"));
                ocultarTeclado();
            }
        });
        Util.autocomp(cbmLote,"Lotes","idTabla","lotCodigo",this);


        // Stores the chosen lot row's _id in lotId and hides the keyboard.
        cbmLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
                Cursor fila = (Cursor)parent.getItemAtPosition(position);
                lotId = fila.getString(fila.getColumnIndexOrThrow("_id"));
                ocultarTeclado();
            }
        });
    }


    /**
     * Wires the date button to the picker dialog and sets the selected date to today. It must run
     * before updateDisplay, which writes into mPickDate.
     */
    public void iniciarDataPicker(){
        mPickDate = (Button) findViewById(R.id.pickDate);
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showDialog builds the picker through onCreateDialog the first time; the Activity
                // keeps and reuses that dialog for later calls with the same id.
                showDialog(DATE_DIALOG_ID);
            }
        });
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Hides the soft keyboard for whichever view has focus; with no focused view it does nothing.
     */
    public void ocultarTeclado(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Startup order matters. User data comes before iniciarComponentes reads idTrabajador[2],
     * cargarCampos before the autocompletes are configured and before any table load, and the date
     * picker before updateDisplay. The final verRegistros lists rows for today once the button
     * holds the date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novedades);

        idTrabajador = Util.recuperarDatosUsuario(this);
        tablaPla = (TableLayout) findViewById(R.id.tbl);
        // The Tabla helper is built on the same TableLayout that tablaPla points to, and it draws
        // the header rows.
        tabla = new Tabla(this, (TableLayout) findViewById(R.id.tbl));
        try {
            cargarCampos();
        } catch (JSONException e) {
            // Rethrown unchecked, so an invalid config "249" stops the screen from opening.
            throw new RuntimeException(e);
        }

        iniciarComponentes();
        iniciarDataPicker();
        updateDisplay();
        // Needs mDrawerList and permisos, which iniciarComponentes assigns.
        Util.NavigationDrawer(this,mDrawerList,permisos,this);
        try {
            verRegistros();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the date picker preset to the stored year, month and day; any other id gives null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,mDateSetListener,mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Called from the layout to close the screen.
     */
    public void salirActividadesDetalle(View view){
        finish();
    }
}
