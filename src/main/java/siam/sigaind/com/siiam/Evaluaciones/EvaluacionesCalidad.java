/*
 * Records palm quality evaluations in the local SQLite table EvaluacionCalidad, one row per
 * worker, lot, line, palm, criterion and date, and shows them on three tabs: the entry form, a
 * list of records and totals per criterion. onCreate reads the launching intent's extras (lot,
 * criterion, worker, evaluation id), builds the tabs and fills the lot and criterion spinners,
 * whose listeners keep the shared fields lotId and critId current. Saving validates the form,
 * picks the worker field through the criterion's labor number, drops duplicates per worker and
 * commits a batch of INSERT statements. Opening the Registros or Totales tab refreshes a worker
 * filter spinner whose choice, kept in traIdFil, narrows both tables. Deleting only sets estId to
 * 0, and every read here keeps only estId=1 rows.
 */
package siam.sigaind.com.siiam.Evaluaciones;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Objects;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class EvaluacionesCalidad extends AppCompatActivity {
    static final int DATE_DIALOG_ID = 0;
    /**
     * Date field for the evaluation; its text is written as evaFecha on insert, used in the
     * duplicate check and copied into the tab labels that the list and total queries read.
     */
    private EditText tfFecha;

    private Resources rs;
    /**
     * Static context set in onCreate and again in cargarListas, passed to Util when filling the
     * criterion spinner.
     */
    protected static Context Ctx;

    /**
     * Used in onCreate to turn the stored palmaSeleccionada JSON into a Palma object.
     */
    Gson gson;
    SharedPreferences mPrefs;
    SharedPreferences.Editor prefsEditor;

    private ListView mDrawerList;
    /**
     * Permission codes for module "100", loaded in iniciarComponentes and handed to the navigation
     * drawer.
     */
    int[] permisos;

    /**
     * Set to the column count of the last header built; FILAS counts every row added, header or
     * data, and filas keeps them all, so both grow across redraws because agregarCabecera only
     * clears the table views.
     */
    private int COLUMNAS;
    private int FILAS;
    private ArrayList<TableRow> filas;
    /**
     * Context for building table views and dialogs; assigned in onCreate once the tabs and
     * spinners are set up.
     */
    private Activity actividad;
    /**
     * User data from Util.recuperarDatosUsuario: index 0 is written as evaluador and used for the
     * tracking check, index 1 as empId, index 2 for the permission lookup.
     */
    int[] idTrabajador;
    ItemCompraAdapter adapter;
    /**
     * Worker id chosen in the Registros/Totales filter spinner; null or "0" means no worker filter
     * in listarLabores and Totalizar.
     */
    String traIdFil = null;

    /**
     * "0" means no lot chosen and makes guardarEvaluacionCLick refuse to save; critId null means
     * no criterion chosen; evaId comes from the intent and limits both the criteria offered and
     * the records read.
     */
    public String lotId = "0";
    public String nomLote = "";
    public String critId = null;
    public String nmEvaluacion = null;
    public String evaId = null;
    ArrayList<ItemCompra> items = new ArrayList<>();
    /**
     * Filled in onCreate from the palmaSeleccionada shared preference when that value is not
     * empty.
     */
    Palma palmaSeleccionada =null;

    /**
     * Turns an id string into a numeric SQL literal for concatenated queries: null or the text
     * "null" (any case, trimmed) gives NULL, otherwise the trimmed text is parsed as a long, so "
     * 42 " becomes 42, while non-numeric or empty text throws NumberFormatException before any SQL
     * is built.
     */
    private static String numeroSql(String valor) {
        if (valor == null || valor.trim().equalsIgnoreCase("null")) {
            return "NULL";
        }
        return String.valueOf(Long.parseLong(valor.trim()));
    }

    /**
     * Measures the text at a 36 px paint size and caps the width at 590; a measured width of 700
     * returns 590, one of 300 returns 300.
     */
    private int obtenerAnchoPixelesTexto(String texto) {
        Paint p = new Paint();
        Rect bounds = new Rect();

        p.setTextSize(36);
        p.getTextBounds(texto, 0, texto.length(), bounds);

        if (bounds.width() > 590)
            return 590;
        else
            return bounds.width();
    }

    // DIALOGO ACTUALIZAR/ELIMINAR

    private void opcionDialog(final ArrayList<String> elementos, final TableLayout tabla, final View vista) {

        // Shown on a long press of a record row; the Eliminar button passes the pressed row view
        // on, whose id agregarFilaTabla set to the record's _id.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmación");
        builder.setMessage("¿Desea editar o eliminar el registro ?");

        builder.setPositiveButton("Editar", (dialog, which) -> {

                }
        );

        builder.setNegativeButton("Eliminar", (dialog, which) -> opcionEliminar(tabla, vista)
        );

        builder.show();
    }

    private void opcionEliminar(final TableLayout tabla, final View vista) {

        AlertDialog.Builder alerta = new AlertDialog.Builder(
                actividad);
        alerta.setTitle("¿Eliminar?");
        alerta.setMessage("¿Desea eliminar el registro?");
        alerta.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // Soft delete: estId=0 hides the row from the list, totals and duplicate queries,
                // which all require estId=1, and sync=0 marks it as changed; the id comes from
                // View.getId, an int, so the statement stays numeric.
                String Stmt = "UPDATE EvaluacionCalidad SET sync=0, estId=0 WHERE _id=" + vista.getId();
                BBDD.reiniciarTabla(actividad, Stmt);
                // Only the records table is redrawn here; the totals table is recomputed when its
                // tab or filter is next used.
                listarLabores(tabla);
                Toast.makeText(
                        getApplicationContext(),
                        "Se elimino con exito el registro: ",
                        Toast.LENGTH_LONG).show();


            }
        });
        alerta.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // nada, no hacemos nada
            }
        });
        alerta.show();
    }

    public void CancelarEvaluacionCLick(View v) {
        // Closes the screen without saving anything.
        finish();
    }

    // MODIFICAR VALOR DE LOS TEXTBOX
    public void ModificarValorCampo(TextView textview, int option) {
        // Option 1 adds one, any other option subtracts one but never goes below zero; text that
        // is not an integer counts as 0, so "abc" with option 1 becomes "1" and "0" with option 2
        // stays "0".
        String valor = textview.getText().toString();
        int numero = 0;

        try {

            // A parse failure leaves numero at 0.
            numero = Integer.parseInt(textview.getText().toString());
        } catch (NumberFormatException e) {
        }

        if (option == 1) {

            numero++;
            textview.setText(Integer.toString(numero));
        } else {

            // Floors the value at zero instead of going negative.
            if (numero == 0) {
                textview.setText(Integer.toString(numero));

            } else {
                numero--;
                textview.setText(Integer.toString(numero));
            }

        }
    }

    // DESPLEGAR RESULTADOS TOTALES
    public void Totalizar(TableLayout tablaLabores) {

        // Sums cantidad per criterion name for the current lot, date and evaluation, reading the
        // date from text_tabRegFecha and drawing one totals row per criterion.
        TextView datoFecha = (TextView) findViewById(R.id.text_tabRegFecha);

        // Building the header clears the table first, so each call redraws it from scratch.
        agregarCabecera(new String[]{"CRITERIO", "TOTAL CRITERIO"},
                tablaLabores);

        // The manager is initialized with a new helper on every call and the database is closed
        // again at the end of this method.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        Cursor cursor;
        Log.i("Seguimiento", "Se realizara la consulta.");
        String where ="";
        String sqlConsulta = "SELECT CT.critNombre, SUM( C.cantidad) ";

        sqlConsulta += " FROM EvaluacionCalidad AS C ";

        sqlConsulta += " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId= CT._id  ";
        sqlConsulta += " JOIN EvaluacionesCalidad AS EV ON CT.evaId= EV._id  ";
        sqlConsulta += " JOIN Trabajadores AS T ON C.traId= T._id  ";

        where += " WHERE (C.lotId= " + numeroSql(lotId) +") " ;
        where += " AND (C.evaFecha= ? ) " ;
        where += " AND EV._id= " + numeroSql(evaId) ;
        where += " AND C.estId=1 ";

        // The filter applies only to a positive worker id; the "------" row of the filter spinner
        // has id 0 and means all workers.
        if (traIdFil != null && Integer.parseInt(traIdFil) > 0) {
            where += " AND T._id= " + numeroSql(traIdFil);
        }

            sqlConsulta += where ;

            sqlConsulta += " GROUP BY CT.critNombre ";
            sqlConsulta += " ORDER BY CT.critNombre asc ";




        Log.i("Seguimiento", "CONSULTA: " + sqlConsulta);
        // The date is bound as a query argument, while the ids were already formatted by
        // numeroSql.
        cursor = db.rawQuery(sqlConsulta, new String[]{datoFecha.getText().toString()});

        // True means the rows get no view id and no long-press menu, since totals are not single
        // records.
        boolean esTotal = true;

        if (cursor.moveToFirst()) {

            do {

                ArrayList<String> vector = new ArrayList<String>();
                vector.add(cursor.getString(0));
                vector.add(cursor.getString(1));

                // The criterion name is passed as the id but is not used because esTotal is true.
                agregarFilaTabla(vector, cursor.getString(0), tablaLabores,
                        esTotal);

            } while (cursor.moveToNext());

        }

        Log.v("Seguimiento", "Terminamos de llenar ");
        cursor.close();

        BBDD.DatabaseManager.getInstance().closeDatabase();

    }

    public void TrabajadoresCortCLick(View v) {
        // Request code 1 sends the picked workers to the main worker fields in onActivityResult.
        Intent i = new Intent(this, ListTrabajadores.class);
        startActivityForResult(i, 1);
    }

    public void Trabajadoreslab2CLick(View v) {
        // Request code 2 sends the picked workers to the labor-2 fields in onActivityResult.
        Intent i = new Intent(this, ListTrabajadores.class);
        startActivityForResult(i, 2);
    }

    // FUNCIONES VARIAS

    public void acomodarLista(ArrayList<?> trabajadoresSeleccionados,
                              TextView tcTrabajadores, TextView tcTrabajadoresIds) {

        // Each element is cast to String[] holding the id at index 0 and the name at index 1; the
        // results are comma-terminated, so {"5","T05"} and {"9","T09"} give "T05,T09," and "5,9,".
        // insertarEvaluacion relies on that trailing comma when it strips the last character, and
        // a null or empty list clears both fields.
        String nomLaboran = "", ids = "";

        if (trabajadoresSeleccionados != null
                && trabajadoresSeleccionados.size() > 0) {

            for (int i = 0; i < trabajadoresSeleccionados.size(); i++) {

                String[] tra = (String[]) trabajadoresSeleccionados.get(i);
                nomLaboran += tra[1] + ",";
                ids += tra[0] + ",";
            }
        }

        Log.i("Seguimiento", "Trabajadores IDs: " + ids.toString());
        tcTrabajadores.setText(nomLaboran);
        tcTrabajadoresIds.setText(ids);

    }

    // AGREGAR EN CABEZERA
    public void agregarCabecera(String[] cabecera, TableLayout tabla) {
        // Every redraw starts here, removing old rows before the new header.
        tabla.removeAllViews();

        TableRow row = new TableRow(actividad);

        // Header row sized to its content; each cell shares one default cell layout.
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(params);
        COLUMNAS = cabecera.length;

        TableRow.LayoutParams paramsCelda = new TableRow.LayoutParams();
        for (int i = 0; i < cabecera.length; i++) {
            TextView columna = new TextView(actividad);
            columna.setText(cabecera[i]);
            columna.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            columna.setGravity(Gravity.CENTER);
            columna.setTypeface(Typeface.SERIF, Typeface.BOLD);
            columna.setTextAppearance(actividad, R.style.fuente_cabecera);
            columna.setBackgroundResource(R.drawable.border_header);
            row.addView(columna, paramsCelda);
        }

        // The header is counted in filas and FILAS like any data row.
        tabla.addView(row);
        this.filas.add(row);
        FILAS++;

    }

    // AGREGAR FILA A LA TABLA
    public void agregarFilaTabla(final ArrayList<String> elementos, final String id,
                                 final TableLayout tabla, Boolean esTotal) {

        // Builds one centered bordered cell per element, in the list's order.
        TableRow.LayoutParams paramsRow = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(actividad);
        row.setLayoutParams(paramsRow);

        TableRow.LayoutParams paramsCelda = new TableRow.LayoutParams();
        for (int i = 0; i < elementos.size(); i++) {

            TextView columna = new TextView(actividad);
            columna.setText(String.valueOf(elementos.get(i)));
            columna.setGravity(Gravity.CENTER_HORIZONTAL);
            columna.setTypeface(Typeface.SERIF);
            columna.setTextAppearance(actividad, R.style.fuente_tablas);
            columna.setBackgroundResource(R.drawable.border);
            columna.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            row.addView(columna, paramsCelda);
        }

        // Record rows use the id, parsed as int, as their view id so opcionEliminar can update
        // that _id; an id that is not numeric would throw here.
        if (!esTotal) {

            row.setId(Integer.parseInt(id));
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    opcionDialog(elementos, tabla, v);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

        }
        tabla.addView(row);

        this.filas.add(row);
        FILAS++;
    }


    // CARGAR LISTAS DESPLEGABLES
    public void cargarListas() {

        // Fills the lot spinner from Lotes, keyed by idTabla and showing lotCodigo for ids above
        // 0, with a leading "-Selección-" entry.
        Ctx = this;
        Spinner spinner_lote = (Spinner) findViewById(R.id.sp_tabRegLote);
        Spinner spinner_criterio = (Spinner) findViewById(R.id.sp_tabRegCriterio);

         //// LOTES ///
        String nomLabelsp = "Lotes";
        String primaryKey = "idTabla";
        String valueKey = "lotCodigo";
        String where = "idTabla > 0 ";
        String[] wherearg = null;

        Util.rellenarSpinnerInicioVacioConNombre2(spinner_lote, nomLabelsp,
                primaryKey, valueKey, this, where, wherearg, "-Selección-");

         //// CRITERIOS ///

        String sentencia = "";
        String camposDesplegar = "_id, critNombre AS nombre";
        sentencia = "SELECT " + camposDesplegar + " FROM CriteriosEvaluacionesCalidad  ";
        // Lists the active criteria of the current evaluation by critPosicion, so evaId must
        // already be set; onCreate calls recuperarValores before this.
        sentencia += " WHERE (evaId = " + numeroSql(evaId) + ") AND (estId = 1) ORDER BY critPosicion asc ";

        Util.rellenarSpinnerPorSql(spinner_criterio, sentencia, Ctx);

        AdapterView.OnItemSelectedListener spinerItemListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int arg2, long arg3) {

                // Spinner items are cursor rows: column 0 is the id and column 1 the display name.
                Cursor cur = (Cursor) parent.getItemAtPosition(arg2);

                nomLote = cur.getString(1);
                // Every lot selection overwrites lotId and nomLote, which the save, list and total
                // queries read.
                lotId = cur.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // With nothing selected, lotId goes back to "0", which blocks saving.
                lotId = "0";
            }
        };

        spinner_lote.setOnItemSelectedListener(spinerItemListener);

        AdapterView.OnItemSelectedListener spinerItemListenerCriterios = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int arg2, long arg3) {

                Cursor cur = (Cursor) parent.getItemAtPosition(arg2);

                // Criterion id kept as text and later formatted through numeroSql.
                critId = cur.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                critId = null;
            }
        };
        spinner_criterio.setOnItemSelectedListener(spinerItemListenerCriterios);

    }

    // CARGAR LISTAS DESPLEGABLES
    public void cargarTrabaTot(final Spinner lista) {

        // Fills a worker filter with the workers who have active records for the current lot, date
        // and evaluation, plus a "------" entry with id 0; the date is escaped with
        // sqlEscapeString because the whole statement is passed to Util as raw text.
        TextView datoFecha = (TextView) findViewById(R.id.text_tabRegFecha);

        String where = "";

        String sentencia = "SELECT T._id AS '_id' , T.traCodigo AS nombre, 2 AS ordering ";
        sentencia += " FROM EvaluacionCalidad AS C ";

        sentencia += " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId= CT._id  ";
        sentencia += " JOIN EvaluacionesCalidad AS EV ON CT.evaId= EV._id  ";
        sentencia += " JOIN Trabajadores AS T ON C.traId= T._id  ";

        where += " WHERE (C.lotId= " + numeroSql(lotId) +") " ;
        where += " AND (C.evaFecha= "+ DatabaseUtils.sqlEscapeString(datoFecha.getText().toString()) +" ) " ;
        where += " AND EV._id= " + numeroSql(evaId) ;
        where += " AND C.estId=1 ";

        sentencia += where +" GROUP BY T._id, T.traCodigo ";


        // The extra row has ordering 1 and the workers ordering 2, so "------" always sorts first.
        sentencia += " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering ";

        sentencia += " ORDER BY ordering, T.traCodigo asc ";

        Util.rellenarSpinnerPorSql(lista, sentencia, this);

        AdapterView.OnItemSelectedListener spinerItemListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int arg2, long arg3) {

                Cursor cur = (Cursor) parent.getItemAtPosition(arg2);

                // Stores the chosen worker and redraws both the totals and the records tables; the
                // "------" row stores "0", which means no filter.
                traIdFil = cur.getString(0);

                TableLayout tcTotales = (TableLayout) findViewById(R.id.idTabla_tabTot);
                Totalizar(tcTotales);

                TableLayout tcListaFertili = (TableLayout) findViewById(R.id.idTabla_tabReg);
                listarLabores(tcListaFertili);



            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // With nothing selected, no worker filter applies.
                traIdFil = null;
            }
        };

        lista.setOnItemSelectedListener(spinerItemListener);
    }

    // CREAR TABS
    public void crearTabs() {
        getResources();
        // Three tabs, mitab1 to mitab3, over the entry form, the records list and the totals,
        // starting on the form.
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tabReg);
        spec.setIndicator("Evaluación");
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tabList);
        spec.setIndicator("Registros");
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.tabTot);
        spec.setIndicator("Totales");
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {

                // Registros tab: copies the form date and lot name into the labels first, because
                // cargarTrabaTot and listarLabores read the date from text_tabRegFecha, then
                // clears the filter so the list shows all workers.
                if (tabId == "mitab2") {

                    TextView dato = (TextView) findViewById(R.id.text_tabRegFecha);
                    dato.setText(tfFecha.getText().toString());

                    TextView datoLote = (TextView) findViewById(R.id.text_tabRegLoteNom);
                    datoLote.setText(nomLote);

                    TableLayout tcListaFertili = (TableLayout) findViewById(R.id.idTabla_tabReg);
                    Spinner spinner_trab = (Spinner) findViewById(R.id.sp_tabRegListTrab);

                    cargarTrabaTot(spinner_trab);

                    traIdFil = null;

                    listarLabores(tcListaFertili);
                }

                // Totales tab: copies date and lot name into its own labels, reloads its worker
                // filter, clears the filter and recomputes the totals.
                if (tabId == "mitab3") {

                    TextView dato = (TextView) findViewById(R.id.text_tabTotFecha);
                    dato.setText(tfFecha.getText().toString());

                    TextView datoGenerarLoteNom = (TextView) findViewById(R.id.text_tabTotLoteNom);
                    datoGenerarLoteNom.setText(nomLote);

                    TableLayout tabla_total_labores = (TableLayout) findViewById(R.id.idTabla_tabTot);
                    Spinner sp_tabTotListTrab = (Spinner) findViewById(R.id.sp_tabTotListTrab);

                    cargarTrabaTot(sp_tabTotListTrab);

                    traIdFil = null;

                    Totalizar(tabla_total_labores);
                }

            }
        });

    }

    /**
     * Checks run in order: lot, line, palm and quantity filled in, the numbers parse, line and
     * palm are not 0, a lot and criterion are chosen; then the criterion's labor number picks the
     * worker field, and when tracking is on for this user the GPS must be on too.
     */
    public void guardarEvaluacionCLick(View v) {

 //// VALIDAR SEGUIMIENTO ///
        boolean seguimientoOn = Util.OnSeguimiento(this, idTrabajador[0]);
        // Read before any field is checked, so it is known for both labor branches.
        boolean gpsOn = Util.OnGPS(this);

        TextView datoLinea = (TextView) findViewById(R.id.text_tabRegLinea);
        TextView datoPalma = (TextView) findViewById(R.id.text_tabRegPalma);
        TextView datoCantidad = (TextView) findViewById(R.id.text_tabRegCantidad);

        // lotId is a numeric string from the spinner or the intent; "0" means no lot.
        if ( Integer.parseInt(lotId) != 0 && datoLinea.getText().length() != 0
                && datoPalma.getText().length() != 0
                && datoCantidad.getText().length() != 0) {

            int linea = 0;
            int palma = 0;
            int cantidad = 0;
            try {

                linea = Integer.parseInt(datoLinea.getText().toString());
                palma = Integer.parseInt(datoPalma.getText().toString());
                cantidad = Integer.parseInt(datoCantidad.getText().toString());
            } catch (NumberFormatException e) {
                linea = 0;
                palma = 0;
            }
            if (linea != 0 && palma != 0) {

                if (lotId != null && critId != null ) {

                    // Labor 1 uses the main worker ids in text_tabRegTraId and labor 2 those in
                    // tv_trabIdLabor2; any other number only shows a message.
                    int labor = Util.recuperarNumLaborCritEvalucion(this,critId);
                    switch (labor) {
                        case 1:
                            TextView datoTrabLab1 = (TextView) findViewById(R.id.text_tabRegTraId);
                            if (seguimientoOn)
                            {
                                if (gpsOn)
                                {
                                    insertarEvaluacion(linea, palma, cantidad, datoTrabLab1, "Trabajador Labor Principal");
                                }
                                else
                                {
                                    Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                }
                            }
                            else
                            {
                                insertarEvaluacion(linea, palma, cantidad, datoTrabLab1, "Trabajador Labor Principal");
                            }
                            break;

                        case 2:
                            TextView datoTrabLab2 = (TextView) findViewById(R.id.tv_trabIdLabor2);
                            if (seguimientoOn)
                            {
                                if (gpsOn)
                                {
                                    insertarEvaluacion(linea, palma, cantidad, datoTrabLab2, "Trabajador labor 2");
                                }
                                else
                                {
                                    Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                }
                            }
                            else
                            {
                                insertarEvaluacion(linea, palma, cantidad, datoTrabLab2, "Trabajador labor 2");
                            }
                            break;

                        default:
                            Toast.makeText(getApplicationContext(),
                                    "El criterio no tiene difinida una labor", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            "Debe seleccionar un lote y un criterio",
                            Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(getApplicationContext(),
                        "La linea y palma deben ser mayor a 0",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    "Por favor digite lote, linea, palma y cantidad",
                    Toast.LENGTH_LONG).show();
        }

    }

    // INICIALIZAR COMPONENTES
    public void iniciarComponentes() {
        // Needs idTrabajador set first, as onCreate does just before calling it, since index 2 is
        // used for the permission lookup.
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mDrawerList = (ListView) findViewById(R.id.navList);
        String codigoModulo = "100";
        permisos = Util.recuperarPermisosUsuario(this, codigoModulo,
                idTrabajador[2]);


    }

    /**
     * The worker ids field holds a comma-terminated list: "5,9," loses its last character to "5,9"
     * and splits into "5" and "9", giving one INSERT per worker; duplicates are skipped with a
     * message and the rest are committed together. An empty field only shows a message naming the
     * worker role.
     */
    public void insertarEvaluacion(int linea, int palma, int cantidad, TextView trabajadoresIdsTv, String nombreTrabajador) {

        String Stmt_inserEntrada;
        if (trabajadoresIdsTv.getText().length() == 0) {

            Toast.makeText(getApplicationContext(),
                    "Debe seleccionar un " + nombreTrabajador, Toast.LENGTH_LONG).show();
        } else {

            ArrayList<String> listaInserciones = new ArrayList<String>();
            String todasSecciones = ""
                    + trabajadoresIdsTv.getText().toString().substring(0, trabajadoresIdsTv.getText().toString().length() - 1);

            String[] seccionTrabajadorId = todasSecciones.split(",");
            // Local copy of the user data, read again here and shadowing the field of the same
            // name.
            int[] idTrabajador = Util.recuperarDatosUsuario(this);

            EditText ObservacionET = (EditText) findViewById(R.id.et_tabRegObservacion);
            for (String s : seccionTrabajadorId) {

                // Checked per worker, so one duplicate does not stop the others from being saved.
                if (validarDatosRepetidos(s) == false) {

                    // INSERT OR REPLACE with estId 1 (active), sync 0 (not yet synced) and
                    // fechaUpdate from Util.fechaActual; the date is escaped and the ids go
                    // through numeroSql.
                    Stmt_inserEntrada = "INSERT OR REPLACE INTO EvaluacionCalidad(evaId, evaFecha, evaluador,";
                    Stmt_inserEntrada += " traId, critId, cantidad,";
                    Stmt_inserEntrada += " lotId, linea, palma,";
                    Stmt_inserEntrada += " empId, fechaUpdate, estId, sync, evaObservacion) ";
                    Stmt_inserEntrada += " VALUES(0, " + DatabaseUtils.sqlEscapeString(tfFecha.getText().toString())
                            + "," + idTrabajador[0] + ", " + numeroSql(s) + ", " + numeroSql(critId)
                            + "," + cantidad;
                    // las comillas simples de la observacion se escapan para no romper la sentencia
                    Stmt_inserEntrada += "," + numeroSql(lotId) + ",  " + linea + ", " + palma
                            + ", " + idTrabajador[1] + ", '" + Util.fechaActual() + "'"
                    + ", 1, 0, '"+ ObservacionET.getText().toString().replace("'", "''") +"')";

                    listaInserciones.add(Stmt_inserEntrada);
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Ya existe un registro con los mismas caracteristicas.",
                            Toast.LENGTH_LONG).show();

                }

            }

            // Commits only when at least one statement is left, then clears the observation field
            // for the next entry.
            if (listaInserciones.size() > 0) {
                // RUTINA PARA INSERTAR DATOS
                Log.i("Seguimiento", "LLamaremos la funcion para insertar: "
                        + listaInserciones.toString());
                BBDD.commitPoolUpdate(listaInserciones, this);
                listaInserciones.clear();
                Toast.makeText(getApplicationContext(), "INSERCIÓN EXITOSA",
                        Toast.LENGTH_LONG).show();
                Log.i("Seguimiento", "INSERCION EXITOSA");
                ObservacionET.setText("");

            }

        }
    }

    /**
     * Redraws the records table for the current lot, date and evaluation with an optional worker
     * filter, ordered by line then palm, turning sync 0 into "No", 1 into "Si" and any other value
     * into "Error".
     */
    public void listarLabores(TableLayout tablaLabores) {

        TextView datoFecha = (TextView) findViewById(R.id.text_tabRegFecha);

        agregarCabecera(new String[]{"Trabajador", "Linea", "Palma", "Criterio",
                        "Cantidad", "Sinc"}, tablaLabores);

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        Cursor cursor;
        Log.i("Seguimiento", "Se realizara la consulta.");

        String where="";
        String SQL = "SELECT C._id, C.linea, C.palma, T.traCodigo, CT.critNombre, CT.critSigla, C.cantidad, C.sync ";
        SQL += " FROM EvaluacionCalidad AS C ";
        SQL += " JOIN Trabajadores AS T ON C.traId=T._id  ";
        SQL += " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId= CT._id  ";
        SQL += " JOIN EvaluacionesCalidad AS EV ON CT.evaId= EV._id  ";

        where += " WHERE (C.lotId= " + numeroSql(lotId) +") " ;
        where += " AND (C.evaFecha= ? ) " ;
        where += " AND EV._id= " + numeroSql(evaId) ;
        where += " AND C.estId=1 ";

        if (traIdFil != null && Integer.parseInt(traIdFil) > 0) {
            where += " AND T._id= " + numeroSql(traIdFil);
        }

        SQL += where ;

        SQL += " ORDER BY C.linea, C.palma asc ";

        Log.i("Seguimiento", "CONSULTA: " + SQL);
        // The date comes from the Registros label and is bound as an argument.
        cursor = db.rawQuery(SQL, new String[]{datoFecha.getText().toString()});

        Boolean esTotal = false;

        if (cursor.moveToFirst()) {

            do {
                String valor = "";
                if ( cursor.getInt(7) == 0) {
                    valor = "No";
                } else if ( cursor.getInt(7) == 1) {
                    valor = "Si";
                } else {
                    valor = "Error";
                }

                ArrayList<String> vector = new ArrayList<String>();
                // Display order differs from query order: traCodigo (3), linea (1), palma (2),
                // critNombre (4), cantidad (6); critSigla (5) is not shown.
                vector.add(cursor.getString(3));
                vector.add(cursor.getString(1));
                vector.add(cursor.getString(2));
                vector.add(cursor.getString(4));
                vector.add(cursor.getString(6));
                vector.add(valor);

                // The record _id becomes the row's view id for the long-press delete.
                agregarFilaTabla(vector, cursor.getString(0), tablaLabores,
                        esTotal);

            } while (cursor.moveToNext());

        }

        Log.v("Seguimiento", "Terminamos de llenar ");
        cursor.close();

        BBDD.DatabaseManager.getInstance().closeDatabase();

    }

    public boolean validarDatosRepetidos(String traId) {

        // Looks for an active record with the same worker, lot, line, palm, date and criterion;
        // insertarEvaluacion inserts only when Util.validarRagistros returns false for this query.
        TextView datoLinea = (TextView) this.findViewById(R.id.text_tabRegLinea);
        TextView datoPalma = (TextView) this.findViewById(R.id.text_tabRegPalma);

        // Line and palm are read again from the form and go through numeroSql, so text that is not
        // a number throws rather than reaching the query.
        String SQL = " SELECT * FROM EvaluacionCalidad WHERE (traId= " + numeroSql(traId)+") AND (lotId=" + numeroSql(lotId) + ") ";
        SQL += "AND (linea=" + numeroSql(datoLinea.getText().toString()) + ") AND (palma=" + numeroSql(datoPalma.getText().toString()) + ") AND (evaFecha=" + DatabaseUtils.sqlEscapeString(tfFecha.getText().toString()) + ") " ;
        SQL += "AND (critId=" + numeroSql(critId) + ") AND estId=1 ";

        return Util.validarRagistros(this, SQL);
    }
    /**
     * Recibe el resultado de las actividades lanzadas desde esta pantalla
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 and 2 worker pickers, 10 the text and number keyboards, 50 photo
        // confirmation, 500 the map, which returns line and palm.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // LLAMADO DE DIALOGOS
            case 1:
                if (resultCode == RESULT_OK) {

                    // Mostramos los datos en el layout
                    TextView nombres = (TextView) findViewById(R.id.tv_trabNomPrin);
                    TextView ids = (TextView) findViewById(R.id.text_tabRegTraId);
                    // Main worker names and comma-terminated ids from the picker's "seleccion"
                    // list.
                    acomodarLista(
                            data.getParcelableArrayListExtra("seleccion"),
                            nombres, ids);
                }

                break;

            case 2:
                if (resultCode == RESULT_OK) {

                    // Mostramos los datos en el layout
                    TextView nombres = (TextView) findViewById(R.id.tv_trabNom);
                    TextView ids = (TextView) findViewById(R.id.tv_trabIdLabor2);
                    // Same handling for the labor-2 worker fields.
                    acomodarLista(
                            data.getParcelableArrayListExtra("seleccion"),
                            nombres, ids);
                }

                break;

            case 10:
                // Guardar datos del teclado
                if (resultCode == RESULT_OK) {
                    // idCampo was put as an int, so the extra is an Integer, and Integer.hashCode
                    // equals its value, which gives back the view id to fill.
                    int idAccion = data.getExtras().get("idCampo").hashCode();
                    Log.i("Dialogos", "Accion: " + idAccion);

                    TextView etCampo = (TextView) findViewById(idAccion);
                    // Writes the keyboard's text into the field that opened it.
                    etCampo.setText(data.getExtras().get("texto").toString());
                }

                break;

            case 50:
                if (resultCode == RESULT_OK) {
                    Log.i("Dialogos", "Se guardo la foto");
                    Toast.makeText(getApplicationContext(),
                            "Se guardo la foto con exito", Toast.LENGTH_SHORT)
                            .show();

                }

                break;

            case 500:
                if (resultCode == RESULT_OK) {

                    // Mostramos los datos en el layout
                    EditText linea = (EditText) findViewById(R.id.text_tabRegLinea);
                    EditText palma = (EditText) findViewById(R.id.text_tabRegPalma);

                    // Line and palm chosen on the map replace the form values.
                    linea.setText(data.getExtras().get("linea").toString());

                    palma.setText(data.getExtras().get("palma").toString());
                }

                break;

        }

    }

    /**
     * Se llama al abrir el actvity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: recuperarValores sets evaId before cargarListas queries criteria,
        // and idTrabajador is loaded before iniciarComponentes uses index 2; an exception at any
        // step skips the remaining steps.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evacalidad_activity);

        Ctx = this;

        // Barra de accion
        ActionBar actionBar = getSupportActionBar();
        // Throws before the try block if the layout's theme provides no action bar.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Evaluaciones De Calidad", false);

        try {
            this.mPrefs = getSharedPreferences("Siam", Context.MODE_PRIVATE);
            this.prefsEditor = this.mPrefs.edit();

            this.gson = new Gson();

            recuperarValores();

            crearTabs();

            tfFecha = (EditText) findViewById(R.id.tfFecha);
            // The date starts as today's date without time and can be changed through
            // Util.obtenerFecha on click.
            tfFecha.setText(Util.fechaActualSinHora());

            tfFecha.setOnClickListener(v -> {
                Util.obtenerFecha(tfFecha, this);

            });

            cargarListas();

            COLUMNAS = 0;
            FILAS = 0;
            filas = new ArrayList<>();

            actividad = this;

            idTrabajador = Util.recuperarDatosUsuario(this);

            iniciarComponentes();

            // DESPLEGABLE MENU
            Util.NavigationDrawer(this, mDrawerList, permisos, this);


            String palmaJson = Util.obtenerDatosSharedPreferences(getApplicationContext(), "palmaSeleccionada");

            // Parses only when a value was stored.
            if (palmaJson.equals("") == false) {

                this.palmaSeleccionada = gson.fromJson(palmaJson, Palma.class);
            }


            // limpiar campos
            TextView tv_trabIdLabor1 = findViewById(R.id.text_tabRegTraId);

            TextView tv_trabIdLabor2 = findViewById(R.id.tv_trabIdLabor2);

            // Both worker id fields start empty, which also clears the id that recuperarValores
            // wrote from the intent, while the worker name it set stays.
            tv_trabIdLabor1.setText("");

            tv_trabIdLabor2.setText("");

        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips the default handling, so the screen is left through the cancel
        // handler instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void recuperarValores()
    {
        // Reads the launching extras: when a lot is given it sets lot and criterion and seeds the
        // worker fields with a trailing comma in the format insertarEvaluacion expects, skipping
        // the name when it is null or "null"; the evaluation name and id are read whenever extras
        // exist.
        Bundle datos = this.getIntent().getExtras();

        if (datos != null) {
            if (datos.getString("lotId") != "") {
                //// LOTE /////
                lotId = datos.getString("lotId");
                critId = datos.getString("critId");

                TextView nombres = (TextView) findViewById(R.id.tv_trabNomPrin);
                TextView ids = (TextView) findViewById(R.id.text_tabRegTraId);
                if (datos.getString("traCodigo") != "null" && datos.getString("traCodigo") != null) {
                    nombres.setText(datos.getString("traCodigo").toString() + ",");
                }
                ids.setText(datos.getString("traId") + ",");
            }

            //// MODULO DE EVALUACION //
            nmEvaluacion = datos.getString("nomEvaluacion");
            evaId = datos.getString("evaId");
        }

        // Shows the evaluation name, or nothing when no extras were passed.
        TextView tv_evaNomNombre = findViewById(R.id.tv_evaNomNombre);

        tv_evaNomNombre.setText(nmEvaluacion);

    }

    public void restCantidadCick(View v) {

        // Lowers the quantity by one, not below zero.
        TextView dato = (TextView) findViewById(R.id.text_tabRegCantidad);
        ModificarValorCampo(dato, 2);

    }

    public void restLineaCick(View v) {

        // Lowers the line number by one, not below zero.
        TextView dato = (TextView) findViewById(R.id.text_tabRegLinea);
        ModificarValorCampo(dato, 2);

    }

    public void restPalmaCick(View v) {

        // Lowers the palm number by one, not below zero.
        TextView dato = (TextView) findViewById(R.id.text_tabRegPalma);
        ModificarValorCampo(dato, 2);

    }

    // BOTONES DE AUMENTO Y DISMINUIR
    public void sumCantidadCick(View v) {

        // Raises the quantity by one; non-numeric text counts as 0.
        TextView dato = (TextView) findViewById(R.id.text_tabRegCantidad);
        ModificarValorCampo(dato, 1);

    }

    public void sumLineaCick(View v) {

        // Raises the line number by one.
        TextView dato = (TextView) findViewById(R.id.text_tabRegLinea);
        ModificarValorCampo(dato, 1);

    }

    public void sumPalmaCick(View v) {

        // Raises the palm number by one.
        TextView dato = (TextView) findViewById(R.id.text_tabRegPalma);
        ModificarValorCampo(dato, 1);

    }

    // ABRIR DIALOGO TECLADO NUMERICO

    public void tecladoCantidadCick(View v) {

        TextView dato = (TextView) findViewById(R.id.text_tabRegCantidad);
        // Opens the number keyboard with request 10; idCampo tells onActivityResult which field to
        // fill, and the starting text is empty.
        Intent i = new Intent(this, TecladoNumeros.class);

        i.putExtra("idCampo", R.id.text_tabRegCantidad);
        i.putExtra("texto", "");
        i.putExtra("flotante", false);

        startActivityForResult(i, 10);
    }

    public void tecladoClick(View v) {

        TextView dato = (TextView) findViewById(R.id.et_tabRegObservacion);
        // Text keyboard for the observation, starting from its current text, unlike the number
        // keyboards, which start empty.
        Intent i = new Intent(this, TecladoLetras.class);
        i.putExtra("idCampo", R.id.et_tabRegObservacion);
        i.putExtra("texto", dato.getText().toString());

        startActivityForResult(i, 10);
    }

    public void tecladoLineaCick(View v) {

        TextView dato = (TextView) findViewById(R.id.text_tabRegLinea);
        // Number keyboard for the line field, handled through request 10.
        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo", R.id.text_tabRegLinea);
        i.putExtra("texto", "");
        i.putExtra("flotante", false);

        startActivityForResult(i, 10);
    }


    public void tecladoPalmaCick(View v) {

        TextView dato = (TextView) findViewById(R.id.text_tabRegPalma);
        // Number keyboard for the palm field, handled through request 10.
        Intent i = new Intent(this, TecladoNumeros.class);

        i.putExtra("idCampo", R.id.text_tabRegPalma);
        i.putExtra("texto", "");
        i.putExtra("flotante", false);

        startActivityForResult(i, 10);
    }

    public void verMapaPosicionamiento(View v) {

        // Opens the map with the current lot id and name under request 500; the returned line and
        // palm fill the form in onActivityResult.
        Intent act = new Intent(getApplicationContext(), Activity_Mapa.class);
        act.putExtra("lotId",lotId);
        act.putExtra("lotNombre",nomLote);
        act.putExtra("modulo","Evaluaciones");
        startActivityForResult(act, 500);

    }

}
