/*
 * Records post-harvest quality evaluations in a three-tab screen: tab 1 collects lot, criterion,
 * date, line, palm, quantity, observation and worker lists; tab 2 lists the saved records; tab 3
 * shows quantity totals per criterion. Worker lists, keyboard input and map positions come back
 * through onActivityResult, keyed by request code. Saving validates the input, picks the worker
 * list from the criterion's labor type and commits one INSERT OR REPLACE per chosen worker as a
 * batch, skipping workers who already have a matching record. Tabs 2 and 3 read the lot, the date
 * copied into their own labels and an optional worker filter, all kept in shared fields. Queries
 * count only rows with estId=1, and deleting a record only sets estId to 0.
 */
package siam.sigaind.com.siiam.Evaluaciones;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Calendar;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class EvaluacionCalidadPostCosecha extends Activity {

    /**
     * Dialog id that iniciarDataPicker's click listener passes to showDialog and onCreateDialog
     * matches to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;

    /**
     * mMonth is zero-based, as Calendar and DatePicker give it; CalMes adds one only when the text
     * is formatted.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The button's text, in year-month-day form, is the date that inserts, the duplicate check and
     * the tabs' date labels read; mYear, mMonth and mDay only seed the picker dialog.
     */
    private Button mPickDate;
    private ListView mDrawerList;
    /**
     * Assigned in onCreate and used as the Context for every view and dialog that the table
     * methods create.
     */
    private Activity actividad;
    protected static Context Ctx;

    /**
     * User data from Util.recuperarDatosUsuario; index 0 goes to Util.OnSeguimiento when saving
     * and index 2 to the permission lookup in iniciarComponentes.
     */
    int[] idTrabajador;
    int[] permisos;

    /**
     * Holds column 0 of the selected lot spinner row and is null when nothing is selected; saving
     * refuses while it is null, and it is placed directly into the SQL of every query.
     */
    public String lotId = null;  //ID del Lote
    public String nomLote = "";  //Nombre del Lote
    /**
     * Column 0 of the selected criterion row; null blocks saving in the same way as lotId.
     */
    public String critId = null;


    private Resources rs;
    /**
     * Current tab, 1 to 3, set by the tab listener and 0 before any change; cargarTrabaTot uses it
     * to choose which date label to read and which table to refresh.
     */
    private int numPest = 0;

    /**
     * Worker filter for tabs 2 and 3: null, or the placeholder id "0", means all workers; only a
     * value that parses to more than zero adds a worker condition.
     */
    String traIdFil = null;


    /**
     * Stores the picked date, then rewrites the button text so later reads of mPickDate see it.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * Builds year-month-day text with zero-padded month and day, so it matches evaFecha exactly in
     * the equality tests of the queries; for example mMonth 0 and mDay 7 give the parts 01 and 07.
     */
    private void updateDisplay() {
        mPickDate.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(CalMes(mMonth)).append("-")
                        .append(CalDia(mDay)).append(""));

    }

    /**
     * Pads one-digit days: 7 gives "07", while 12 stays "12".
     */
    public String CalDia(int dia) {
        String ndia = Integer.toString(dia);
        if (dia < 10) {
            ndia = "0" + ndia;
        }
        return ndia;
    }

    /**
     * Turns the zero-based month into a padded one-based one: 8 gives "09" and 11 gives "12".
     */
    public String CalMes(int mes) {
        mes = mes + 1;
        String nmes = Integer.toString(mes);
        if (mes < 10) {
            nmes = "0" + nmes;
        }
        return nmes;
    }

    /**
     * Closes the screen without saving; onKeyDown skips default Back handling, so this button is
     * the screen's own way out.
     */
    public void CancelarEvaluacionCLick(View v) {
        finish();
    }

    /**
     * Steps a numeric field: accion 1 adds one, any other value subtracts one but never below 0.
     * Empty or non-numeric text counts as 0, so "abc" becomes "1" with accion 1 and "0" otherwise.
     */
    public void ModificarValorCampo(TextView campo, int accion) {
        int valor = 0;
        String texto = campo.getText().toString();

        try {
            valor = Integer.parseInt(campo.getText().toString());
        } catch (NumberFormatException nfe) {
        }

        if (accion == 1) {
            valor = valor + 1;
            campo.setText(Integer.toString(valor));
        } else {
            // At zero the field is rewritten as "0", which also replaces any non-numeric text.
            if (valor == 0) {
                campo.setText(Integer.toString(valor));
                ;
            } else {
                valor = valor - 1;
                campo.setText(Integer.toString(valor));
            }
        }
    }

    /**
     * Builds the totals table: one row per criterion name with the summed quantity for the current
     * lot and the date shown in evaFecha3. The table is optionally narrowed to one worker. With no
     * matching records, only the header remains.
     */
    public void Totalizar(TableLayout tabla){
        // Reads tab 3's date label, which the tab listener fills from mPickDate before the table
        // loads.
        TextView evafecha = (TextView) findViewById(R.id.evaFecha3);
        //cargamos las cabeceras
        String[] cabeceras = {"CRITERIO","TOTAL CRITERIOS"};
        // agregarCabecera clears the table first, so each call rebuilds the totals from scratch.
        agregarCabecera(cabeceras, tabla);

        // The open made here is matched by closeDatabase at the end of the method; both run on
        // every call.
        BBDD.DatabaseManager.initializeInstance( new DatabaseHelper(this ) );
        SQLiteDatabase myDatabase = BBDD.DatabaseManager.getInstance().openDatabase();

        if (myDatabase != null){
            myDatabase.beginTransaction();
            Log.i("Seguimiento", "Se realizara la consulta." );

            // Sums cantidad per criterion name; the LEFT JOINs keep evaluations whose criterion or
            // worker is missing, so such rows fall into a null-named group.
            String sql="SELECT CT.critNombre, SUM( C.cantidad) ";
            sql += " FROM EvaluacionCalidadCosecha AS C ";
            sql += " LEFT JOIN CriteriosEvaluacionCosecha AS CT ON C.critId= CT._id  ";
            sql += " LEFT JOIN Trabajadores AS T ON C.traId=T._id  ";

            // The date is bound through the ? parameter of rawQuery, while lotId is placed
            // directly into the text.
            sql += " WHERE (C.lotId= " + this.lotId +") AND (C.evaFecha= ? ) ";
            // Only active rows count, so records soft-deleted from tab 2 drop out of the totals.
            sql += " AND C.estId=1 " ;

            // The placeholder entry "0" of the filter spinner fails the > 0 test, so it shows
            // totals for all workers.
            if ((this.traIdFil != null) && (Integer.parseInt(this.traIdFil) > 0)){
                sql += " AND T._id= " + this.traIdFil;
            }
            // Grouping by name merges two criteria that share a name into one total.
            sql += " GROUP BY CT.critNombre " ;
            sql += " ORDER BY CT.critNombre asc " ;

            Cursor registros = myDatabase.rawQuery(sql, new String[]{evafecha.getText().toString()});

            // Each row shows the name and the sum; enable true means the row gets no delete
            // listener, so the id argument is not used.
            if(registros.moveToFirst()){
                do{
                    ArrayList<String> elementos = new ArrayList<String>();
                    elementos.add(registros.getString(0));
                    elementos.add(registros.getString(1));

                    agregarFilaTabla(elementos, registros.getString(0), tabla, true);

                } while(registros.moveToNext());
            }

            Log.v("Seguimiento","Terminamos de llenar ");
            registros.close();
            myDatabase.setTransactionSuccessful();
            myDatabase.endTransaction();
        }

        //Cerramos la base de datos.
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Request code 2 routes the returned selection to the acomodadores fields in onActivityResult.
     */
    public void TrabajadoresAcomCLick(View v) {
        Intent intento = new Intent(this, ListTrabajadores.class);
        startActivityForResult(intento, 2);
    }

    /**
     * Request code 3 routes the selection to the alzadores fields.
     */
    public void TrabajadoresAlzadCLick(View v) {
        Intent intento = new Intent(this, ListTrabajadores.class);
        startActivityForResult(intento, 3);
    }

    /**
     * Request code 1 routes the selection to the cortadores fields.
     */
    public void TrabajadoresCortCLick(View v) {
        Intent intento = new Intent(this, ListTrabajadores.class);
        startActivityForResult(intento, 1);
    }

    /**
     * Each element is a String[] with the id at index 0 and the name at index 1; ids 4 and 9 give
     * "4,9,". insertarEvaluacion strips that trailing comma, and an empty selection leaves empty
     * text, which it treats as no worker chosen.
     */
    public void acomodarLista(ArrayList<?> elementos, TextView txtLista, TextView txtIds) {
        String lista = "";
        String ids = "";
        for (int i = 0; i < elementos.size(); i++) {
            String[] datos = (String[]) elementos.get(i);
            lista += datos[1] + ",";
            ids += datos[0] + ",";
        }
        Log.i("Seguimiento", "Trabajadores IDs: " + ids.toString());
        txtLista.setText(lista);
        txtIds.setText(ids);
    }

    public synchronized void agregarCabecera(String[] elementos, TableLayout tabla) {
        // Removes old header and data rows, so the header becomes row 0 and callers only need to
        // add data rows after it.
        tabla.removeAllViews();

        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        TableRow trCapa0 = new TableRow(actividad);
        trCapa0.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < elementos.length; i++) {
            TextView textView = new TextView(actividad);
            textView.setText(elementos[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.SERIF, Typeface.BOLD);
            textView.setBackgroundResource(R.drawable.cabecera_tabla);
            textView.setTextColor(android.graphics.Color.WHITE);

            trCapa0.addView(textView, lp);
        }

        tabla.addView(trCapa0);

    }

    /**
     * Adds one data row of cells. When enable is false, the row's view id is set to the record id
     * and a long press offers a soft delete; tab 2 uses this and tab 3 does not.
     */
    public synchronized void agregarFilaTabla(ArrayList<String> elementos, String id, TableLayout tabla, Boolean enable) {
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

        //Creamos la fila para anhadir a la tabla
        final TableRow trCapa0 = new TableRow(actividad);
        trCapa0.setLayoutParams(lp);
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams();

        for (int i = 0; i < elementos.size(); i++) {
            TextView textView = new TextView(actividad);
            textView.setText(String.valueOf(elementos.get(i)));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTypeface(Typeface.SERIF);
            textView.setTextAppearance(actividad, R.style.TextoItemLista);
            textView.setBackgroundResource(R.drawable.item_lista_tabla);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);

            trCapa0.addView(textView, lp1);

        }

        if (!enable) {
            // id must parse as an int; the long-press listener reads it back through arg0.getId()
            // to know which record to update.
            trCapa0.setId(Integer.parseInt(id));
            trCapa0.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View arg0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(actividad);
                    builder.setTitle("¿Eliminar?");
                    builder.setMessage("¿Desea eliminar el registro?");
                    builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Soft delete: estId 0 hides the record from every query here, and
                            // sync 0 marks it as changed since the last upload.
                            String sql = "UPDATE EvaluacionCalidadCosecha SET sync=0, estId=0 WHERE _id=" + arg0.getId();
                            BBDD.reiniciarTabla(actividad,sql);

                            // Rebuilds the same table with the current traIdFil filter, so the
                            // deleted row vanishes at once.
                            listarLabores(tabla);

                            Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }

                        ;

                    });
                    builder.show();

                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        }

        tabla.addView(trCapa0);

    }

    public void cargarListas() {
        //Damos funcionalidad a los Spinners.
        Spinner LotesSpinner = (Spinner) findViewById(R.id.Evaluaciones_lotId);
        // Fills the lot and criterion spinners and keeps lotId, nomLote and critId in step with
        // their selections.
        Spinner CriteriosSpinner = (Spinner) findViewById(R.id.Evaluaciones_crit);

        //Rellenamos los datos del Spinner lotes
        Util.rellenarSpinner2(LotesSpinner, "Lotes", "idTabla", "lotCodigo", EvaluacionCalidadPostCosecha.this, "idTabla > 0", null);
        Util.rellenarSpinner(CriteriosSpinner, "CriteriosEvaluacionCosecha", "_id", "critNombre",
                EvaluacionCalidadPostCosecha.this, "1" , "estId", "critPosicion");

        LotesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Reads column 1 as the lot name shown in tabs 2 and 3 and column 0 as the id used
                // in SQL.
                EvaluacionCalidadPostCosecha.this.nomLote = ((Cursor)parent.getItemAtPosition(position)).getString(1);
                EvaluacionCalidadPostCosecha.this.lotId = ((Cursor)parent.getItemAtPosition(position)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                EvaluacionCalidadPostCosecha.this.lotId = null;
            }
        });

        CriteriosSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                EvaluacionCalidadPostCosecha.this.critId = ((Cursor)parent.getItemAtPosition(position)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                EvaluacionCalidadPostCosecha.this.critId = null;

            }
        });
    }

    /**
     * Fills a worker filter spinner with the workers that have active evaluations for the current
     * lot and the date in the current tab's label, led by a "------" entry whose id is 0.
     */
    public void cargarTrabaTot(Spinner spinner) {
        // Tab 3 uses its own date label; any other tab number falls back to tab 2's label.
        TextView evafecha = (TextView) findViewById(numPest == 3 ? R.id.evaFecha3 : R.id.evaFecha);

        String sql  = "SELECT T._id AS '_id' , T.traCodigo AS nombre, 2 AS ordering ";
            sql +=" FROM EvaluacionCalidadCosecha AS C ";
            sql += " JOIN CriteriosEvaluacionCosecha AS CT ON C.critId= CT._id  ";
            sql += " JOIN Trabajadores AS T ON C.traId= T._id  ";

        sql += " WHERE (C.lotId= " + this.lotId +") AND (C.evaFecha= '"+ evafecha.getText().toString() +"' ) ";
        sql += " AND C.estId=1 " ;
        sql += " GROUP BY T._id, T.traCodigo ";
        // The placeholder row has ordering 1 and real workers have 2, so sorting by ordering puts
        // it first and sorts workers by code after it.
        sql += " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering ";
        sql += " ORDER BY ordering, T.traCodigo asc " ;


        Util.rellenarSpinnerPorSql(spinner, sql,this);

        // The tab listener does not fill its table directly; the table is rebuilt when this
        // spinner reports a selection.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Column 0 is the worker id, or "0" for the placeholder, which Totalizar and
                // listarLabores treat as no filter.
                EvaluacionCalidadPostCosecha.this.traIdFil= ((Cursor) parent.getItemAtPosition(position)).getString(0);
                // numPest decides which table is refreshed: 3 gives the totals table, anything
                // else the records table.
                if (numPest == 3) {
                    TableLayout tabla = null;
                    tabla = (TableLayout) findViewById(R.id.EvaCalPosCos_Tab3_TotTab);
                    Totalizar(tabla);
                }else {
                    TableLayout tabla = null;
                    tabla = (TableLayout) findViewById(R.id.EvaCalPosCos_Tab2_RegTab);
                    listarLabores(tabla);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                EvaluacionCalidadPostCosecha.this.traIdFil = null;
            }


        });
    }


    /**
     * On switching to tab 2 or 3, copies the picker's date and the lot name into that tab's labels
     * before loading. The queries read the date from those labels, not from the picker.
     */
    public void crearTabs() {
        // Sets up the three tabs. Switching to tab 2 or 3 copies the picker's date and the lot
        // name into that tab's labels and repopulates its worker filter.
        Resources res = getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.EvaCalPosCos_Tab1);
        spec.setIndicator("Evaluación");
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.EvaCalPosCos_Tab2_RegLay);
        spec.setIndicator("Registros");
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.EvaCalPosCos_Tab3_TotLay);
        spec.setIndicator("Totales");
        tabs.addTab(spec);

        // The screen opens on the input tab; no table is loaded until the user switches tabs.
        tabs.setCurrentTab(0);
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String arg0) {
                // The labels must be written before cargarTrabaTot runs, because it and
                // listarLabores read the date from the label.
                if (arg0 == "mitab2") {
                    numPest = 2;
                    //Ponemos la fecha del otro tab
                    TextView evafecha = (TextView) findViewById(R.id.evaFecha);
                    evafecha.setText(mPickDate.getText().toString());

                    //Ponemos el lote del otro tab
                    TextView lotId = (TextView) findViewById(R.id.evaLotId);
                    lotId.setText(nomLote);

                    //Recuperamos la tabla
                    TableLayout tabla = null;
                    tabla = (TableLayout) findViewById(R.id.EvaCalPosCos_Tab2_RegTab);

                    Spinner trabajadoresSpinner = (Spinner) findViewById(R.id.EvaCalPosCos_Tab2_Tra_Filtro);
                    cargarTrabaTot(trabajadoresSpinner);
                    // Clears the filter left over from the other tab; the spinner's selection
                    // listener later sets it again.
                    traIdFil = null;

                } else {
                    if (arg0 == "mitab3") {
                        numPest = 3;
                        //Ponemos la fecha del otro tab
                        TextView evafecha2 = (TextView) findViewById(R.id.evaFecha3);
                        evafecha2.setText(mPickDate.getText().toString());

                        //Ponemos el lote del otro tab
                        TextView lotId2 = (TextView) findViewById(R.id.evaLotId3);
                        lotId2.setText(nomLote);

                        //Recuperamos la tabla
                        TableLayout tabla = null;
                        tabla = (TableLayout) findViewById(R.id.EvaCalPosCos_Tab3_TotTab);

                        Spinner trabajadoresSpinner = (Spinner) findViewById(R.id.EvaCalPosCos_Tab3_Tra_Filtro);
                        cargarTrabaTot(trabajadoresSpinner);
                        traIdFil = null;

                    } else if (arg0 == "mitab1") {
                        // The input tab needs no loading, so only the tab number is updated.
                        numPest = 1;
                    }
                }
            }
        });
    }


    /**
     * Checks run in order: all three numbers entered, all parse, line and palm nonzero, lot and
     * criterion chosen, then the criterion's labor type. The first failing check shows its message
     * and nothing is saved.
     */
    public void guardarEvaluacionCLick(View v) {

        // When registrar is true, saving also needs gps to be true; when it is false, records are
        // saved whatever the GPS state.
        Boolean registrar = Util.OnSeguimiento(this,idTrabajador[0]);
        Boolean gps= Util.OnGPS(this);
        int linea = 0;
        int palma = 0;
        int cantidad = 0;

        TextView linea_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Linea);
        TextView palma_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Palma);
        TextView cantidad_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Cantidad);

        if ((linea_txt.getText().length() == 0) || (palma_txt.getText().length() == 0) || (cantidad_txt.getText().length() == 0)) {
            Toast.makeText(getApplicationContext(), "Por favor digite la U, linea, palma y cantidad", Toast.LENGTH_LONG).show();
        } else {
            // Any parse failure resets line and palm to 0, so the next check rejects the input;
            // for example a quantity of "x" ends in the nonzero message.
            try{
                linea = Integer.parseInt(linea_txt.getText().toString());
                palma = Integer.parseInt(palma_txt.getText().toString());
                cantidad = Integer.parseInt(cantidad_txt.getText().toString());
            }catch(NumberFormatException nfe ){
                linea = 0;
                palma = 0;
            }

            // Quantity may be 0; only line and palm must be nonzero.
            if ((linea==0) || (palma==0)){
                Toast.makeText(getApplicationContext(), "La U, linea y palma deben ser mayor a 0", Toast.LENGTH_LONG).show();
            } else {
                if ( (lotId == null) || (critId==null) ){
                    Toast.makeText(getApplicationContext(), "Debe seleccionar un lote y un criterio", Toast.LENGTH_LONG).show();
                } else {
                    // The labor type picks the worker list: 1 uses cortadores, 2 acomodadores and
                    // 3 alzadores; any other value shows a message and saves nothing.
                    int tipo_labor = Util.recuperarLaborEvalucionCosecha(this, critId);
                    switch (tipo_labor) {
                        case 1:
                            TextView cortador_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Cortadores_ids);
                            if(registrar){
                                if(gps) {
                                    insertarEvaluacion(linea, palma, cantidad, tipo_labor, cortador_txt, "Cortero");
                                }else{
                                    Util.alert(this,"Error","No puede guardar el registro porque no tiene el GPS activo");
                                }
                            }else{
                                insertarEvaluacion(linea, palma, cantidad, tipo_labor, cortador_txt, "Cortero");
                            }
                            break;
                        case 2:
                            TextView acomodador_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Acomodadores_ids);
                            if(registrar){
                                if(gps) {
                                    insertarEvaluacion(linea, palma, cantidad, tipo_labor, acomodador_txt, "Acomodador");
                                }else{
                                    Util.alert(this,"Error","No puede guardar el registro porque no tiene el GPS activo");
                                }
                            }else{
                                insertarEvaluacion(linea, palma, cantidad, tipo_labor, acomodador_txt, "Acomodador");
                            }
                            break;
                        case 3:
                            TextView alzador_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Alzadores_ids);
                            if(registrar){
                                if(gps) {
                                    insertarEvaluacion(linea, palma, cantidad, tipo_labor, alzador_txt, "Alzador");
                                }else{
                                    Util.alert(this,"Error","No puede guardar el registro porque no tiene el GPS activo");
                                }
                            }else{
                                insertarEvaluacion(linea, palma, cantidad, tipo_labor, alzador_txt, "Alzador");
                            }
                            break;
                        default:
                            Toast.makeText(getApplicationContext(), "El criterio no tiene difinida una labor de cosecha", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

    }

    /**
     * Needs idTrabajador already loaded, because index 2 is read here; onCreate sets it first.
     */
    public void iniciarComponentes(){
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.dl_Slide_Menu);
        mDrawerList = (ListView) findViewById(R.id.coach_lv_Drawer);
        // The result is kept in permisos and passed to the navigation drawer at the end of
        // onCreate.
        permisos= Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
    }

    /**
     * Wires the date button to the picker dialog and seeds the fields with today's date;
     * updateDisplay must run afterwards to show it, as onCreate does.
     */
    public void iniciarDataPicker(){
        // capture our View elements
        mPickDate = (Button) findViewById(R.id.pickDate);

        // add a click listener to the button
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        // get the current date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds one insert per chosen worker and commits them together. For ids "4,9," the list
     * becomes 4 and 9, two workers; if config "33" is exactly "Division", a quantity of 5 gives
     * each worker 2.5, otherwise each gets 5.
     */
    public void insertarEvaluacion(int linea, int palma, int cantidad, int tipo_labor, TextView trabajadores_txt, String cargo) {
        //Verificamos que se haya seleccionado al menos un trabajador
        if (trabajadores_txt.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "Debe seleccionar un " + cargo, Toast.LENGTH_LONG).show();
        } else {

            ArrayList insercion = new ArrayList();

            // Drops the last character, the trailing comma that acomodarLista always appends.
            String trabajadores = trabajadores_txt.getText().toString().substring(0, trabajadores_txt.getText().toString().length()-1);
            // Index 0 is stored as the evaluator and index 1 as empId.
            int[] trabajadoresid = Util.recuperarDatosUsuario(this);

            TextView obs_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Obs);

            // The worker count comes from the split list, so the division uses every chosen
            // worker, including any skipped as duplicates below.
            String[] listaTrabajadores = trabajadores.split(",");
            float num_trabajadores = listaTrabajadores.length;
            String divisionOMultiplicacion = Util.ValorConfig(this, "33");
            float cantidadEvaluada = cantidad;
            if (divisionOMultiplicacion.contentEquals("Division")) {
                cantidadEvaluada = cantidadEvaluada / num_trabajadores;
            }
            //ejecuto la insercion x cada trab seleccionado
            for (String trab : listaTrabajadores) {

                // A duplicate skips only that worker, with a message; the others in the list are
                // still inserted.
                if (!validarDatosRepetidos(trab)) {

                    String sql = "INSERT OR REPLACE INTO EvaluacionCalidadCosecha";
                    sql += "(evaId, evaFecha, evaluador, traId, critId, cantidad, lotId, linea, palma, empId, fechaUpdate, estId, sync, evaObservacion) ";
                    // Writes evaId 0, estId 1 to mark the record active, and sync 0 for not yet
                    // uploaded; quotes in the observation are doubled so the text stays inside its
                    // SQL literal.
                    sql += " VALUES(0, '" + mPickDate.getText().toString() + "'," + trabajadoresid[0] + ", " + trab + ", " + critId + "," + cantidadEvaluada;

                    sql += "," + lotId + ",  " + linea + ", " + palma + ", " + trabajadoresid[1] + ", '" + Util.fechaActual() + "', 1, 0, '" + obs_txt.getText().toString().replace("'", "''") +"')";
                    insercion.add(sql);
                } else {
                    Toast.makeText(getApplicationContext(), "Ya existe un registro con los mismas caracteristicas.", Toast.LENGTH_LONG).show();
                }

            }

            //Ejecutamos todas las instrucciones sql a la vez.
            if (insercion.size() > 0) {
                // Reached only if at least one statement was built. After the commit only the
                // observation is cleared; line, palm, quantity and worker lists stay for the next
                // entry.
                Log.i("Seguimiento", "LLamaremos la funcion para insertar: " + insercion.toString());
                BBDD.commitPoolUpdate(insercion, this);
                insercion.clear();
                Toast.makeText(getApplicationContext(), "INSERCIÓN EXITOSA", Toast.LENGTH_LONG).show();
                Log.i("Seguimiento", "INSERCION EXITOSA");
                obs_txt.setText("");
            }
        }
    }

    public void listarLabores(TableLayout tabla ) {
        // Reads tab 2's date label, which the tab listener fills, so this table always uses the
        // date shown on tab 2.
        TextView evafecha = (TextView) findViewById(R.id.evaFecha);
        //cargamos las cabeceras
        String[] cabeceras = {"Trabajador","Linea", "Palma", "Criterio","Cantidad", "Sinc"};
        agregarCabecera(cabeceras, tabla);

        BBDD.DatabaseManager.initializeInstance( new DatabaseHelper(this ) );
        SQLiteDatabase myDatabase = BBDD.DatabaseManager.getInstance().openDatabase();

        if (myDatabase != null){
            myDatabase.beginTransaction();
            Log.i("Seguimiento", "Se realizara la consulta." );

            // Column positions used below: 0 record id, 1 line, 2 palm, 3 worker code, 4 criterion
            // name, 6 quantity, 7 sync flag.
            String sql="SELECT C._id, C.linea, C.palma, T.traCodigo, CT.critNombre, CT.critSigla, C.cantidad, C.sync ";
            sql += " FROM EvaluacionCalidadCosecha AS C ";
            sql += " LEFT JOIN Trabajadores AS T ON C.traId=T._id  ";
            sql += " LEFT JOIN CriteriosEvaluacionCosecha AS CT ON C.critId= CT._id  ";

            sql += " WHERE (C.lotId= " + this.lotId +") AND (C.evaFecha= ? ) ";
            sql += " AND C.estId=1 " ;

            // As in Totalizar, the placeholder id "0" leaves the list unfiltered.
            if ((this.traIdFil != null) && (Integer.parseInt(this.traIdFil) > 0)){
                sql += " AND T._id= " + this.traIdFil;
            }
            sql += " ORDER BY C.linea, C.palma asc " ;
            Log.i("Seguimiento", "CONSULTA: " + sql);
            Cursor registros = myDatabase.rawQuery(sql, new String[]{evafecha.getText().toString()});

            if(registros.moveToFirst()){
                do{
                    String Sync = "";

                    // sync 0 shows "No", 1 shows "Si", and any other value shows "Error".
                    if(registros.getInt(7) == 0){
                        Sync = "No";
                    }else if(registros.getInt(7) == 1){
                        Sync = "Si";
                    } else {
                        Sync = "Error";
                    }

                    ArrayList<String> elementos = new ArrayList<String>();
                    elementos.add(registros.getString(3));
                    elementos.add(registros.getString(1));
                    elementos.add(registros.getString(2));
                    elementos.add(registros.getString(4));
                    elementos.add(registros.getString(6));
                    elementos.add(Sync);

                    // enable false with the record id makes the row deletable by long press.
                    agregarFilaTabla(elementos, registros.getString(0), tabla, false);

                } while(registros.moveToNext());
            }

            Log.v("Seguimiento","Terminamos de llenar ");
            registros.close();
            myDatabase.setTransactionSuccessful();
            myDatabase.endTransaction();
        }

        //Cerramos la base de datos.
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1 to 3 are the worker pickers, 10 the keyboards, 50 a photo notice and 500
        // the map; other codes are ignored.
        switch(requestCode){
            case 1:
                if(resultCode==Activity.RESULT_OK){
                    TextView id_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Cortadores_ids);
                    TextView lista_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Cortadores);

                    // "seleccion" must hold String[] pairs of id and name, in the form
                    // acomodarLista casts to.
                    acomodarLista((ArrayList<?>) data.getParcelableArrayListExtra("seleccion"), lista_txt, id_txt);

                }
                break;
            case 2:
                if(resultCode==Activity.RESULT_OK){
                    TextView id_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Acomodadores_ids);
                    TextView lista_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Acomodadores);

                    acomodarLista((ArrayList<?>) data.getParcelableArrayListExtra("seleccion"), lista_txt, id_txt);

                }
                break;
            case 3:
                if(resultCode==Activity.RESULT_OK){
                    TextView id_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Alzadores_ids);
                    TextView lista_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Alzadores);

                    acomodarLista((ArrayList<?>) data.getParcelableArrayListExtra("seleccion"), lista_txt, id_txt);

                }
                break;
            case 10:	//teclados
                if(resultCode==Activity.RESULT_OK){
                    // idCampo was stored as an Integer, and an Integer's hashCode is its own
                    // value, so this recovers the view id sent by the keyboard methods.
                    int idcampo=(data.getExtras().get("idCampo").hashCode());
                    Log.i("Dialogos","Accion: " + idcampo);
                    TextView textView = (TextView)findViewById(idcampo);
                    textView.setText((data.getExtras().get("texto").toString()));
                }
                break;
            case 50:
                if(resultCode==Activity.RESULT_OK){
                    Log.i("Dialogos","Se guardo la foto");
                    Toast.makeText(getApplicationContext(), "Se guardo la foto con exito", Toast.LENGTH_SHORT).show();
                }

                break;
            // The map screen returns the chosen line and palm, which overwrite the two input
            // fields.
            case 500:
                if(resultCode == Activity.RESULT_OK) {
                    EditText linea_txt = (EditText) findViewById(R.id.EvaCalPosCos_Tab1_Linea);
                    EditText palma_txt = (EditText) findViewById(R.id.EvaCalPosCos_Tab1_Palma);

                    linea_txt.setText(data.getExtras().get("linea").toString());
                    palma_txt.setText(data.getExtras().get("palma").toString());
                }
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before any findViewById, and the date fields are
        // seeded before updateDisplay formats them.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.evaluaciones_kalidadcosecha_det);

        Ctx = this;

        crearTabs();
        cargarListas();
        iniciarDataPicker();
        // display the current date
        updateDisplay();
        // actividad is set only here; tables are built later, when the user changes tab.
        actividad = this;
        Util.validarGPS(this,this);  //Validamos si el sistema GPS esta activo.

        // Must come before iniciarComponentes, which reads index 2 of this array.
        idTrabajador = Util.recuperarDatosUsuario(this);


        iniciarComponentes();

        // Runs last because it needs mDrawerList and permisos from iniciarComponentes.
        Util.NavigationDrawer(this,this.mDrawerList, this.permisos, this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // The dialog opens on the stored date, which is today until a date is picked.
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back key presses return false here and never reach super.onKeyDown, so they skip its
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The minus buttons pass accion 2 and never take a field below 0; the plus buttons below pass
     * accion 1.
     */
    public void restCantidadCick(View v) {
        ModificarValorCampo((TextView) findViewById(R.id.EvaCalPosCos_Tab1_Cantidad), 2);
    }

    public void restLineaCick(View v) {
        ModificarValorCampo((TextView) findViewById(R.id.EvaCalPosCos_Tab1_Linea), 2);
    }

    public void restPalmaCick(View v) {
        ModificarValorCampo((TextView) findViewById(R.id.EvaCalPosCos_Tab1_Palma), 2);
    }

    public void sumCantidadCick(View v) {
        ModificarValorCampo((TextView) findViewById(R.id.EvaCalPosCos_Tab1_Cantidad), 1);
    }

    public void sumLineaCick(View v) {
        ModificarValorCampo((TextView) findViewById(R.id.EvaCalPosCos_Tab1_Linea), 1);
    }

    public void sumPalmaCick(View v) {
        ModificarValorCampo((TextView) findViewById(R.id.EvaCalPosCos_Tab1_Palma), 1);
    }

    /**
     * Opens the numeric keyboard with request code 10; the field id travels as idCampo and comes
     * back to onActivityResult with the typed text.
     */
    public void tecladoCantidadCick(View v) {
        TextView texto_campo = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Cantidad);

        int idcampo = R.id.EvaCalPosCos_Tab1_Cantidad;
        Intent mIntent = new Intent(this, TecladoNumeros.class);
        mIntent.putExtra("idCampo", idcampo);
        mIntent.putExtra("texto", "");
        // The numeric keyboards start from empty text; the quantity, line and palm fields are all
        // requested with flotante false.
        mIntent.putExtra("flotante", false);
        startActivityForResult(mIntent, 10);
    }

    public void tecladoClick(View v) {
        TextView texto_campo = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Obs);

        int idcampo = R.id.EvaCalPosCos_Tab1_Obs;
        Intent mIntent = new Intent(this, TecladoLetras.class);
        mIntent.putExtra("idCampo", idcampo);
        // Unlike the numeric fields, the observation's current text is sent, so the letter
        // keyboard opens on the existing text.
        mIntent.putExtra("texto", texto_campo.getText().toString());
        startActivityForResult(mIntent, 10);
    }

    public void tecladoLineaCick(View v) {
        TextView texto_campo = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Linea);

        int idcampo = R.id.EvaCalPosCos_Tab1_Linea;
        Intent mIntent = new Intent(this, TecladoNumeros.class);
        mIntent.putExtra("idCampo", idcampo);
        mIntent.putExtra("texto", "");
        mIntent.putExtra("flotante", false);
        startActivityForResult(mIntent, 10);
    }

    public void tecladoPalmaCick(View v) {
        TextView texto_campo = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Palma);

        int idcampo = R.id.EvaCalPosCos_Tab1_Palma;
        Intent mIntent = new Intent(this, TecladoNumeros.class);
        mIntent.putExtra("idCampo", idcampo);
        mIntent.putExtra("texto", "");
        mIntent.putExtra("flotante", false);
        startActivityForResult(mIntent, 10);
    }

    /**
     * Tests whether an active record already exists for this worker with the same lot, line, palm,
     * date and criterion; insertarEvaluacion treats a true result as a duplicate.
     */
    public boolean validarDatosRepetidos(String trab){
        TextView linea_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Linea);
        TextView palma_txt = (TextView) findViewById(R.id.EvaCalPosCos_Tab1_Palma);

        String sql = " SELECT * FROM EvaluacionCalidadCosecha WHERE (traId= " +trab+") AND (lotId=" +
                lotId+") ";

        // Line and palm are parsed again from their fields; guardarEvaluacionCLick has already
        // checked that both parse and are nonzero.
        sql += "AND (linea=" + Integer.parseInt(linea_txt.getText().toString())+") AND (palma=" + Integer.parseInt(palma_txt.getText().toString())+") AND " +
                "(evaFecha='"+mPickDate.getText().toString()+"') ";

        sql += "AND (critId=" + critId+") AND estId=1 ";

        // The answer comes from Util.validarRagistros running the built query.
        return Util.validarRagistros(this,sql);
    }

    /**
     * Opens the map for the selected lot, with this module's name; the position picked there comes
     * back under request code 500.
     */
    public void verMapaPosicionamiento(View v){
        Intent mi = new Intent(getApplicationContext(), Activity_Mapa.class);

        mi.putExtra("lotId", lotId);
        mi.putExtra("lotNombre", nomLote);
        mi.putExtra("modulo", "EvaluacionCalidadPostCosecha");

        startActivityForResult(mi, 500);
    }
}
