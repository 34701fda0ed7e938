/*
 * Records quality-evaluation values for one evaluation, criterion by criterion, and shows them
 * back per lot and date. onCreate reads evaId from the intent, builds the tabs, fills the lot
 * spinner and draws one numeric input per active criterion. Worker choices come back from
 * ListTrabajadores as comma-ended id strings kept in TextViews. Saving checks lot, line, palm and
 * GPS, turns each filled input into one insert per selected worker, and writes them in one
 * transaction. The Registros and Totales tabs reread EvaluacionCalidad filtered by lotId, the date
 * field, evaId and an optional worker in traIdFil.
 */
package siam.sigaind.com.siiam.Evaluaciones;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.R;

/**
 * List form of the quality evaluation chosen in EvaluacionesCalidadIni (configuration 113 =
 * "Lista"): every active criterion of the evaluation gets its own input, and one save stores a row
 * in EvaluacionCalidad per filled criterion and worker for the chosen lot, date, line and palm.
 * The second tab lists the day's records of the lot (long press deletes) and the third totals them.
 */
public class EvaluacionesCalidadLista extends AppCompatActivity {

    private Activity actividad;

    /**
     * "0" means no lot has been chosen, and the save refuses it. nomLote only labels the other
     * tabs and is passed to the map.
     */
    public String lotId = "0";
    public String nomLote = "";
    /**
     * Every query reaches the evaluation through CriteriosEvaluacionesCalidad.evaId, because
     * inserted rows store evaId 0. This stays null when the intent has no extras.
     */
    public String evaId = null;
    public String nomEvaluacion = null;
    /**
     * Worker filter for the Registros and Totales tabs. Null, or a value not above 0, means all
     * workers.
     */
    String traIdFil = null;

    private EditText tfFecha;
    private LinearLayout linearLayout;
    /**
     * Criterion inputs in drawing order. The save walks this list, so it must match what
     * linearLayout shows.
     */
    private List<EditText> editTexts = new ArrayList<>();

    private ListView mDrawerList;
    int[] permisos;
    /**
     * Indexes used here: 0 is stored as evaluador and given to the tracking check, 1 is stored as
     * empId, and 2 is used to load permissions.
     */
    int[] idTrabajador;

    public void CancelarEvaluacionCLick(View v) {
        finish();
    }

    /**
     * Request code 1 fills the main-labor worker list and 2 fills the second-labor list;
     * onActivityResult routes them.
     */
    public void TrabajadoresCortCLick(View v) {
        startActivityForResult(new Intent(this, ListTrabajadores.class), 1);
    }

    public void Trabajadoreslab2CLick(View v) {
        startActivityForResult(new Intent(this, ListTrabajadores.class), 2);
    }

    /**
     * Each selected item is a String[] with the id at 0 and the name at 1. Both outputs end in a
     * comma, e.g. "12,15,".
     */
    public void acomodarLista(ArrayList<?> seleccion, TextView texto, TextView textoId) {
        // With a null selection both views are set empty, dropping any earlier choice.
        String nombres = "", ids = "";
        if (seleccion != null) {
            for (int x = 0; x < seleccion.size(); x++) {
                String[] data = (String[]) seleccion.get(x);
                nombres = nombres + data[1] + ",";
                ids = ids + data[0] + ",";
            }
        }
        texto.setText(nombres);
        textoId.setText(ids);
    }

    public void agregarCabecera(String[] columnas, TableLayout tabla) {
        // removeAllViews also drops the earlier data rows, so each listing starts over from a
        // fresh header.
        tabla.removeAllViews();
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        for (String columna : columnas) {
            TextView texto = new TextView(actividad);
            texto.setText(columna);
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            texto.setGravity(Gravity.CENTER);
            texto.setTypeface(Typeface.SERIF, Typeface.BOLD);
            texto.setTextAppearance(actividad, R.style.fuente_cabecera);
            texto.setBackgroundResource(R.drawable.border_header);
            fila.addView(texto, params);
        }
        tabla.addView(fila);
    }

    /**
     * Rows of the records table (esTotal false) carry the EvaluacionCalidad _id as view id and are
     * deleted by long press.
     */
    public void agregarFilaTabla(ArrayList<String> elementos, String id, TableLayout tabla, boolean esTotal) {
        TableRow row = new TableRow(actividad);
        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        for (String elemento : elementos) {
            TextView texto = new TextView(actividad);
            texto.setText(String.valueOf(elemento));
            texto.setGravity(Gravity.CENTER_HORIZONTAL);
            texto.setTypeface(Typeface.SERIF);
            texto.setTextAppearance(actividad, R.style.fuente_tablas);
            texto.setBackgroundResource(R.drawable.border);
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            row.addView(texto, params);
        }
        if (!esTotal) {
            // Integer.parseInt throws on a non-numeric id. Total rows pass a criterion name here,
            // which is why they skip this branch.
            row.setId(Integer.parseInt(id));
            row.setOnLongClickListener(vista -> {
                AlertDialog.Builder alerta = new AlertDialog.Builder(actividad);
                alerta.setTitle("¿Eliminar?");
                alerta.setMessage("¿Desea eliminar el registro?");
                alerta.setPositiveButton("Si", (dialog, which) -> {
                    // This is a soft delete. estId 0 hides the row from every query here, since
                    // all of them require estId = 1. sync 0 makes the Sinc column show No.
                    ejecutar("UPDATE EvaluacionCalidad SET sync=0, estId=0 WHERE _id = ?", new Object[]{vista.getId()});
                    // Redraws from the database with the current worker filter, so the removed row
                    // disappears.
                    listarLabores(tabla);
                    Toast.makeText(getApplicationContext(), "Se elimino con exito el registro", Toast.LENGTH_LONG).show();
                });
                alerta.setNegativeButton("No", (dialog, which) -> {
                });
                alerta.show();
                // Returning false leaves the long click unconsumed.
                return false;
            });
        }
        tabla.addView(row);
    }

    public void cargarListas() {
        Spinner spinnerLote = (Spinner) findViewById(R.id.spnLote);
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerLote, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0 ", null, "-Selección-");
        spinnerLote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor cur = (Cursor) parent.getItemAtPosition(position);
                lotId = cur.getString(0);
                nomLote = cur.getString(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no lot the save refuses until one is picked.
                lotId = "0";
            }
        });
        // Criteria depend only on evaId, not on the lot, so they are drawn once here.
        obtenerCriterios();
    }

    /**
     * The '------' entry (id 0) stands for all workers.
     */
    public void cargarTrabaTot(Spinner lista, final TableLayout tabla, final boolean totales) {
        // The UNION adds the '------' row with ordering 1 so it sorts ahead of the workers who
        // have active records that day. Only _id and nombre are read back.
        String sql = "SELECT T._id AS _id, T.traCodigo AS nombre, 2 AS ordering FROM EvaluacionCalidad AS C "
                + " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId = CT._id "
                + " JOIN Trabajadores AS T ON C.traId = T._id "
                + " WHERE C.lotId = ? AND C.evaFecha = ? AND CT.evaId = ? AND C.estId = 1 "
                + " GROUP BY T._id, T.traCodigo "
                + " UNION SELECT 0 AS _id, '------' AS nombre, 1 AS ordering "
                + " ORDER BY ordering, nombre ASC ";
        MatrixCursor filas = new MatrixCursor(new String[]{"_id", "nombre"});
        // Only the first two columns are copied into the MatrixCursor, whose _id column
        // SimpleCursorAdapter requires.
        for (String[] fila : consultar(sql, new String[]{lotId, tfFecha.getText().toString(), evaId}, 2)) {
            filas.addRow(fila);
        }
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, filas,
                new String[]{"nombre"}, new int[]{android.R.id.text1}, 0);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lista.setAdapter(adapter);
        lista.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Column 0 is the worker _id. The "0" of the '------' row makes the queries list
                // every worker.
                traIdFil = ((Cursor) parent.getItemAtPosition(position)).getString(0);
                if (totales) Totalizar(tabla);
                else listarLabores(tabla);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                traIdFil = null;
            }
        });
    }

    public void crearTabs() {
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Evaluación");
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Registros");
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.tab4);
        spec.setIndicator("Totales");
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        // Each visit to a data tab resets the worker filter and rebuilds that tab's spinner and
        // table from the lot and date currently chosen on the Evaluación tab.
        tabs.setOnTabChangedListener(tabId -> {
            if (tabId.equals("mitab2")) {
                ((TextView) findViewById(R.id.fecha2)).setText(tfFecha.getText().toString());
                ((TextView) findViewById(R.id.nomLote2)).setText(nomLote);
                TableLayout tabla = (TableLayout) findViewById(R.id.tabla);
                // Reset before the spinner is rebuilt so the first listing is unfiltered.
                traIdFil = null;
                cargarTrabaTot((Spinner) findViewById(R.id.spTrabFil), tabla, false);
                listarLabores(tabla);
            } else if (tabId.equals("mitab3")) {
                ((TextView) findViewById(R.id.fechaTotales)).setText(tfFecha.getText().toString());
                ((TextView) findViewById(R.id.nomLoteTotales)).setText(nomLote);
                TableLayout tabla = (TableLayout) findViewById(R.id.tablaTotales);
                traIdFil = null;
                cargarTrabaTot((Spinner) findViewById(R.id.spTrabFil2), tabla, true);
                Totalizar(tabla);
            }
        });
    }

    /**
     * One label and numeric input per criterion. The tag "critId-numLabor" tells the save which
     * criterion the value belongs to and which worker list it goes to.
     */
    public void dibujarCriterio(String critId, String nombre, String numLabor) {
        LinearLayout fila = new LinearLayout(this);
        fila.setOrientation(LinearLayout.HORIZONTAL);
        fila.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 25, 25);
        fila.setLayoutParams(params);

        TextView label = new TextView(this);
        label.setText(nombre);
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
        label.setTextAppearance(this, android.R.style.TextAppearance_Medium);

        EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_style));
        // A null numLabor becomes 0, which the save answers with a message instead of an insert.
        // For example, criterion 15 with no labor gets the tag "15-0".
        editText.setTag(critId + "-" + (numLabor == null ? "0" : numLabor));
        // This only selects the keyboard and does not filter the text, so the save parses each
        // value and skips whatever fails.
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Zero width with weights 0.45 and 0.55 splits each row the same way, so labels and inputs
        // line up across criteria.
        label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.45f));
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.55f));
        editTexts.add(editText);
        fila.addView(label);
        fila.addView(editText);
        linearLayout.addView(fila);
    }

    public void guardarEvaluacionCLick(View v) {
        // The GPS requirement is enforced below only when tracking is on for this user,
        // idTrabajador[0].
        boolean seguimientoOn = Util.OnSeguimiento(this, idTrabajador[0]);
        boolean gpsOn = Util.OnGPS(this);

        EditText lineaEt = (EditText) findViewById(R.id.linea);
        EditText palmaEt = (EditText) findViewById(R.id.palma);

        if (lotId == null || lotId.equals("0") || lotId.equals("")) {
            Toast.makeText(getApplicationContext(), "Debe seleccionar un lote.", Toast.LENGTH_LONG).show();
            return;
        }
        if (lineaEt.getText().length() == 0 || palmaEt.getText().length() == 0) {
            Toast.makeText(getApplicationContext(), "Por favor digite la linea y palma", Toast.LENGTH_LONG).show();
            return;
        }
        // Non-digits or a number too large for int fall back to 0, which the next check reports as
        // not greater than 0.
        int linea, palma;
        try {
            linea = Integer.parseInt(lineaEt.getText().toString().trim());
            palma = Integer.parseInt(palmaEt.getText().toString().trim());
        } catch (NumberFormatException nfe) {
            linea = 0;
            palma = 0;
        }
        if (linea <= 0 || palma <= 0) {
            Toast.makeText(getApplicationContext(), "La linea y palma deben ser mayor a 0", Toast.LENGTH_LONG).show();
            return;
        }
        if (seguimientoOn && !gpsOn) {
            Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
            return;
        }

        // Inserts are queued first and written afterwards, so a duplicate or a missing worker list
        // for one criterion does not block the others. guardados keeps the inputs that produced at
        // least one queued row.
        ArrayList<Object[]> inserciones = new ArrayList<>();
        ArrayList<EditText> guardados = new ArrayList<>();
        for (EditText editText : editTexts) {
            String valor = editText.getText().toString().trim();
            // Empty and unparseable inputs are skipped without a message and keep their text.
            if (valor.equals("")) continue;
            double cantidad;
            try {
                cantidad = Double.parseDouble(valor);
            } catch (NumberFormatException nfe) {
                continue;
            }
            // The part before the dash is the critId and the part after it is the labor number.
            String[] datos = editText.getTag().toString().split("-");
            String critId = datos[0];
            int antes = inserciones.size();
            // Labor 1 uses the main worker list and labor 2 the second list. Any other value,
            // including 0, queues nothing.
            switch (datos[1]) {
                case "1":
                    insertarEvaluacion(inserciones, linea, palma, cantidad, critId, (TextView) findViewById(R.id.cortIds), "Trabajador Labor Principal");
                    break;
                case "2":
                    insertarEvaluacion(inserciones, linea, palma, cantidad, critId, (TextView) findViewById(R.id.trabLab2Ids), "Trabajador labor 2");
                    break;
                default:
                    Toast.makeText(getApplicationContext(), "El criterio no tiene difinida una labor", Toast.LENGTH_LONG).show();
            }
            // Inputs rejected for having no workers, or only duplicates, keep their value so they
            // can be corrected.
            if (inserciones.size() > antes) guardados.add(editText);
        }

        // If no input produced a row, nothing is written and no confirmation is shown.
        if (inserciones.size() > 0) {
            // estId 1 marks the row active and sync 0 marks it unsynchronized. The placeholders
            // follow the order of the Object[] built in insertarEvaluacion.
            String sql = "INSERT INTO EvaluacionCalidad(evaId, evaFecha, evaluador, traId, critId, cantidad, lotId, linea, palma, empId, fechaUpdate, estId, sync, evaObservacion) "
                    + " VALUES(0, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1, 0, ?)";
            BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
            SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
            try {
                // All rows are committed or none: an exception from execSQL skips
                // setTransactionSuccessful, and endTransaction then rolls back.
                db.beginTransaction();
                for (Object[] args : inserciones) {
                    db.execSQL(sql, args);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // Paired with the openDatabase above and placed in finally, so it runs even when
                // an insert throws.
                BBDD.DatabaseManager.getInstance().closeDatabase();
            }
            for (EditText editText : guardados) {
                editText.setText("");
            }
            ((EditText) findViewById(R.id.txtObservacion)).setText("");
            // The line is kept so the next palm of the same line can be entered at once.
            palmaEt.setText("");
            Toast.makeText(getApplicationContext(), "INSERCIÓN EXITOSA", Toast.LENGTH_LONG).show();
        }
    }

    public void iniciarComponentes() {
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Reads idTrabajador[2], so it must run after recuperarDatosUsuario in onCreate.
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
    }

    /**
     * Queues one row per worker id in trabajadoresIdsTv ("7,9,"); a worker that already has an
     * active row for the same lot, line, palm, date and criterion is skipped.
     */
    public void insertarEvaluacion(ArrayList<Object[]> inserciones, int linea, int palma, double cantidad, String critId,
                                   TextView trabajadoresIdsTv, String nombreTrabajador) {
        String ids = trabajadoresIdsTv.getText().toString();
        if (ids.length() == 0) {
            Toast.makeText(getApplicationContext(), "Debe seleccionar un " + nombreTrabajador, Toast.LENGTH_LONG).show();
            return;
        }
        String observacion = ((EditText) findViewById(R.id.txtObservacion)).getText().toString();
        String fecha = tfFecha.getText().toString();
        // Splitting "7,9," gives "7" and "9", because Java drops trailing empty strings. Any blank
        // part is skipped as well.
        for (String traId : ids.split(",")) {
            if (traId.trim().equals("")) continue;
            // The check looks only at rows already stored, not at rows queued earlier in this same
            // save.
            if (validarDatosRepetidos(traId.trim(), critId, linea, palma)) {
                Toast.makeText(getApplicationContext(), "Ya existe un registro con los mismas caracteristicas.", Toast.LENGTH_LONG).show();
                continue;
            }
            // The order must match the INSERT columns: evaFecha, evaluador, traId, critId,
            // cantidad, lotId, linea, palma, empId, fechaUpdate, evaObservacion.
            inserciones.add(new Object[]{fecha, idTrabajador[0], traId.trim(), critId, cantidad, lotId, linea, palma,
                    idTrabajador[1], Util.fechaActual(), observacion});
        }
    }

    public void listarLabores(TableLayout tabla) {
        agregarCabecera(new String[]{"Trabajador", "Linea", "Palma", "Criterio", "Cantidad", "Sinc"}, tabla);
        String sql = "SELECT C._id, C.linea, C.palma, T.traCodigo, CT.critNombre, C.cantidad, C.sync FROM EvaluacionCalidad AS C "
                + " JOIN Trabajadores AS T ON C.traId = T._id "
                + " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId = CT._id "
                + " WHERE C.lotId = ? AND C.evaFecha = ? AND CT.evaId = ? AND C.estId = 1 ";
        ArrayList<String> args = new ArrayList<>();
        args.add(lotId);
        args.add(tfFecha.getText().toString());
        args.add(evaId);
        // The worker filter applies only when traIdFil parses to more than 0, so the '------'
        // entry lists everyone.
        if (traIdFil != null && Util.parseInt(traIdFil, this) > 0) {
            sql += " AND T._id = ? ";
            args.add(traIdFil);
        }
        sql += " ORDER BY C.linea, C.palma ASC ";
        // Result columns are 0 _id, 1 linea, 2 palma, 3 traCodigo, 4 critNombre, 5 cantidad and 6
        // sync. They are reordered below to match the header.
        for (String[] fila : consultar(sql, args.toArray(new String[0]), 7)) {
            // sync 0 shows No and 1 shows Si. Any other value, including null, shows Error.
            String sync = "0".equals(fila[6]) ? "No" : ("1".equals(fila[6]) ? "Si" : "Error");
            ArrayList<String> vector = new ArrayList<>();
            vector.add(fila[3]);
            vector.add(fila[1]);
            vector.add(fila[2]);
            vector.add(fila[4]);
            vector.add(fila[5]);
            vector.add(sync);
            agregarFilaTabla(vector, fila[0], tabla, false);
        }
    }

    public void obtenerCriterios() {
        // A new list keeps editTexts in step with the views removed on the next line.
        editTexts = new ArrayList<>();
        linearLayout.removeAllViews();
        // Only active criteria (estId 1) are drawn, in critPosicion order.
        String sql = "SELECT _id, critNombre, numLabor FROM CriteriosEvaluacionesCalidad WHERE evaId = ? AND estId = 1 ORDER BY critPosicion ASC";
        for (String[] fila : consultar(sql, new String[]{evaId}, 3)) {
            dibujarCriterio(fila[0], fila[1], fila[2]);
        }
    }

    public void Totalizar(TableLayout tabla) {
        agregarCabecera(new String[]{"CRITERIO", "TOTAL CRITERIO"}, tabla);
        // Sums cantidad per criterion over the active rows of the lot, date and evaluation. The
        // inner joins mean a criterion with no rows that day gets no line.
        String sql = "SELECT CT.critNombre, SUM(C.cantidad) FROM EvaluacionCalidad AS C "
                + " JOIN CriteriosEvaluacionesCalidad AS CT ON C.critId = CT._id "
                + " JOIN Trabajadores AS T ON C.traId = T._id "
                + " WHERE C.lotId = ? AND C.evaFecha = ? AND CT.evaId = ? AND C.estId = 1 ";
        ArrayList<String> args = new ArrayList<>();
        args.add(lotId);
        args.add(tfFecha.getText().toString());
        args.add(evaId);
        if (traIdFil != null && Util.parseInt(traIdFil, this) > 0) {
            sql += " AND T._id = ? ";
            args.add(traIdFil);
        }
        sql += " GROUP BY CT._id, CT.critNombre ORDER BY CT.critPosicion ASC ";
        for (String[] fila : consultar(sql, args.toArray(new String[0]), 2)) {
            ArrayList<String> vector = new ArrayList<>();
            vector.add(fila[0]);
            vector.add(fila[1]);
            // The criterion name fills the id parameter only, and esTotal true keeps it from being
            // parsed as a view id.
            agregarFilaTabla(vector, fila[0], tabla, true);
        }
    }

    /**
     * True when an active row already exists for this worker, lot, line, palm, date and criterion.
     * If the query fails, consultar returns an empty list and the row counts as new.
     */
    public boolean validarDatosRepetidos(String traId, String critId, int linea, int palma) {
        String sql = "SELECT _id FROM EvaluacionCalidad WHERE traId = ? AND lotId = ? AND linea = ? AND palma = ? "
                + " AND evaFecha = ? AND critId = ? AND estId = 1";
        return consultar(sql, new String[]{traId, lotId, String.valueOf(linea), String.valueOf(palma),
                tfFecha.getText().toString(), critId}, 1).size() > 0;
    }

    public void verMapaPosicionamiento(View v) {
        Intent mapa = new Intent(getApplicationContext(), Activity_Mapa.class);
        mapa.putExtra("lotId", lotId);
        mapa.putExtra("lotNombre", nomLote);
        mapa.putExtra("modulo", "Evaluaciones");
        // Request code 500 brings the linea and palma picked on the map back into the inputs.
        startActivityForResult(mapa, 500);
    }

    /**
     * Every column is read as text, so numbers come back in their string form and NULL comes back
     * as null. Errors are logged, and the rows read so far are returned, possibly none. columnas
     * must not exceed the query's column count.
     */
    private ArrayList<String[]> consultar(String sql, String[] args, int columnas) {
        ArrayList<String[]> filas = new ArrayList<>();
        // The manager is initialized on each call with a new helper. Each openDatabase here is
        // matched by the closeDatabase in finally.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                String[] fila = new String[columnas];
                for (int i = 0; i < columnas; i++) {
                    fila[i] = cursor.getString(i);
                }
                filas.add(fila);
            }
        } catch (Exception e) {
            Log.e("EvaluacionesCalidadLista", "consulta: " + e.getMessage());
        } finally {
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
        return filas;
    }

    /**
     * Unlike consultar, errors are not caught and reach the caller. Only the close is guaranteed.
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
        // Cancelled results and results without data leave the form as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case 1:
                // acomodarLista casts each element of this list to String[].
                acomodarLista(data.getParcelableArrayListExtra("seleccion"),
                        (TextView) findViewById(R.id.cortNombres), (TextView) findViewById(R.id.cortIds));
                break;
            case 2:
                acomodarLista(data.getParcelableArrayListExtra("seleccion"),
                        (TextView) findViewById(R.id.numLabor2), (TextView) findViewById(R.id.trabLab2Ids));
                break;
            case 500:
                ((EditText) findViewById(R.id.linea)).setText(String.valueOf(data.getExtras().get("linea")));
                ((EditText) findViewById(R.id.palma)).setText(String.valueOf(data.getExtras().get("palma")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluaciones_calidad_lista);
        actividad = this;
        Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Evaluaciones De Calidad", false);

        Bundle datos = getIntent().getExtras();
        // Without extras evaId stays null, and the criteria query, which binds it, draws nothing.
        if (datos != null) {
            evaId = datos.getString("evaId");
            nomEvaluacion = datos.getString("nomEvaluacion");
        }
        ((TextView) findViewById(R.id.evaNombre)).setText(nomEvaluacion);

        tfFecha = (EditText) findViewById(R.id.tfFecha);
        // The date field is compared as text with evaFecha in every query and is stored as is on
        // insert.
        tfFecha.setText(Util.fechaActualSinHora());
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, this));

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        ((TextView) findViewById(R.id.cortIds)).setText("");
        ((TextView) findViewById(R.id.trabLab2Ids)).setText("");

        crearTabs();
        // Needs linearLayout and evaId, both set above, because it ends by drawing the criteria.
        cargarListas();

        // The buttons are wired in code. The handlers keep their View parameter so they fit as
        // listeners.
        findViewById(R.id.imageButton2).setOnClickListener(this::guardarEvaluacionCLick);
        findViewById(R.id.imageButton3).setOnClickListener(this::CancelarEvaluacionCLick);
        findViewById(R.id.imageButton7).setOnClickListener(this::TrabajadoresCortCLick);
        findViewById(R.id.imageButton8).setOnClickListener(this::Trabajadoreslab2CLick);
        findViewById(R.id.btnVerMapa).setOnClickListener(this::verMapaPosicionamiento);

        Util.validarGPS(this, this);
        // Loaded before iniciarComponentes, which reads index 2, and before any save, which reads
        // indexes 0 and 1.
        idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in the other evaluation screens, the screen is closed with the cancel button only.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
