/*
 * Lists disease census records that are neither rated nor deleted, and lets the user rate each one
 * or replace it with a corrected record. The Consultar button runs buscarRegistros, which builds
 * one SQL query from the filter widgets and rebuilds the table through agregarFilaTabla. A long
 * press on a row opens opcionDialog, whose spinners write califId, motId, idTipoControlSanitario
 * and buenaCalif into fields. On accept, buenaCalif picks a path:
 * calificarRegistroAndInsertControl rates the record and may add a sanitary control, while
 * calificarNegativaRegistro rates and deletes it, then opens modalNewRegistgro to enter a
 * replacement. Because these selections live in shared fields, every handler reads whatever the
 * listeners wrote last, and the static Ctx must be set before the query helpers run.
 */
package siam.sigaind.com.siiam.Censos;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Sync.SyncPersonalizado;

/**
 * Spinner and autocomplete listeners write the search and rating state into fields. The SQL
 * builders and dialog handlers read those fields later, so each value is whatever the user picked
 * last, across dialogs.
 */
public class EvaluacionCensos extends AppCompatActivity {

    /**
     * Start and end of the date filter. buscarRegistros applies the filter only when both fields
     * hold text.
     */
    private EditText tfFecha, tfFecha2;
    private Resources rs;

    private TextView tvNotFound;
    private LinearLayout linearLayoutTabla;
    private TableLayout tabla;
    private ArrayList<TableRow> filas; //Array de celdas

    private ListView mDrawerList;
    private Activity actividad;
    private int FILAS, COLUMNAS, Dato;
    /**
     * From Util.recuperarDatosUsuario. Element 0 is written as the creating and updating user, and
     * element 1 as empId, in both sanitary-control inserts.
     */
    private int[] idTrabajador;

    //Variables para los campos lote y enfermedad de busqueda
    String lotId = "", enfId = "", califId = "", motId = "";
    String fecha = null;
    /**
     * "0" or "" means no control type was chosen, and both insert paths then skip
     * tt_controlessanitario. tipocultivo is set by findtipocultivo and is concatenated into the
     * disease query in initSpinnerDialogoDos.
     */
    private String idTipoControlSanitario = "0",tipocultivo;
    /**
     * 0 when the chosen rating's tipoCriterio is "0" (positive path), 1 otherwise. It stays 0 if
     * activarCampoControlSani finds no row.
     */
    private int buenaCalif = 0;
    /**
     * Set in inicializarSpinners. criterioBuenaCalif, findtipocultivo and the dialog spinners
     * query through it, so they need onCreate to have run first.
     */
    protected static Context Ctx;
    private Context context = this;
    /**
     * Written by the replacement modal's spinners and concatenated unquoted into its INSERT. While
     * null they appear as the text null.
     */
    public String idEnf = null, idEstado = null;
    /**
     * Lot picked in the replacement modal's autocomplete. It is reset to "" each time the modal
     * opens, and "" makes the accept handler fall back to the row's own lotId.
     */
    private String lotIdAut = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evacenso);


        ActionBar actionBar = getSupportActionBar();

        // requireNonNull throws if the activity's theme provides no support action bar.
        Util.actionBar(Objects.requireNonNull(actionBar), "Evaluación Censos", false);


        tvNotFound = (TextView) findViewById(R.id.tvNotFound);

        linearLayoutTabla = (LinearLayout) findViewById(R.id.linearLayoutTabla);
        tabla = (TableLayout) findViewById(R.id.tableLayout);


        idTrabajador = Util.recuperarDatosUsuario(this);

        // Must run before any search, because it binds tfFecha/tfFecha2 (read by buscarRegistros)
        // and sets Ctx.
        inicializarSpinners();


        Button ButtonConsultar = (Button) findViewById(R.id.ButtonConsultar);
        // Any exception thrown while building or showing the results is only printed, so a failed
        // search leaves no message on screen.
        ButtonConsultar.setOnClickListener(view -> {
            if (consultar()) {
                try {
                    buscarRegistros();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Button ButtonSyncSeguimiento = (Button) findViewById(R.id.ButtonSyncEvaCensos);
        ButtonSyncSeguimiento.setOnClickListener(view -> {
            try {
                // The catch covers only failures thrown while creating or starting the task.
                // Errors raised later in its background work are not caught here.
                SyncPersonalizado.MyLongTask actionTask = new SyncPersonalizado.MyLongTask(this, 1);
                actionTask.execute("");
            } catch (Exception e) {
                Toast.makeText(this, "No se pudo sincronizar por un error de conexion con el servidor ", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Gate for the Consultar button. It returns true for every call, so each click runs
     * buscarRegistros.
     */
    public boolean consultar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // instance that already replaced Ctx keeps its own.
        if (Ctx == this) {
            Ctx = null;
        }
        super.onDestroy();
    }

    //Acciones ejecutadas al cargar la actividad
    private void inicializarSpinners() {

        Ctx = this;

        this.tfFecha = ((EditText) findViewById(R.id.campoFecha));
        // Util.obtenerFecha fills the field. buscarRegistros uses that text verbatim as the lower
        // bound, with " 00:00:00" appended.
        this.tfFecha.setOnClickListener(view -> Util.obtenerFecha(this.tfFecha, this));

        this.tfFecha2 = ((EditText) findViewById(R.id.campoFecha2));
        this.tfFecha2.setOnClickListener(view -> Util.obtenerFecha(this.tfFecha2, this));

        AutoCompleteTextView mAutocompleteTextView = (AutoCompleteTextView) findViewById(R.id.AutoCompleteTextViewlote);
        // The item click below reads an "_id" column from the suggestion cursor, so the cursor
        // that Util.autocomp builds must expose one.
        Util.autocomp(mAutocompleteTextView, "Lotes", "idTabla", "lotCodigo", this);

        mAutocompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                // Only picking a suggestion sets lotId. Editing the text afterwards keeps the id
                // that was last picked, unless the box is left empty when searching.
                lotId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });

        Spinner Spinnerenfermedad = (Spinner) findViewById(R.id.SpinnerEnfermedad);
        // Lists only diseases that have at least one unrated, non-deleted census, using the same
        // base filter as buscarRegistros, so every entry can yield rows. The UNION adds a '------'
        // entry with _id 0 and ordering 1, which sorts it before the real names (ordering 2).
        // Selecting it sets enfId to "0", which buscarRegistros treats as no disease filter.
        String sqls1 = "SELECT DISTINCT E._id As _id, E.enfNombre AS nombre, 2 AS ordering "
                + " FROM CensoEnfermedad C "
                + " JOIN Enfermedades AS E ON C.enfId=E._id "
                + "  WHERE (C.califId IS NULL OR C.califId=0 OR C.califId = 'null')   AND (C.eliminado <> 1 ) "
                + "GROUP BY E._id, E.enfNombre "
                + " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering "
                + "ORDER BY ordering, E.enfNombre ASC ";
        Util.rellenarSpinnerPorSql(Spinnerenfermedad, sqls1, this);

        Spinnerenfermedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor nuevo = (Cursor) parent.getItemAtPosition(position);
                // Column 0 is the _id alias, so enfId holds the disease id or "0" for the
                // placeholder.
                enfId = nuevo.getString(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // An empty enfId also disables the disease filter.
                enfId = "";
            }
        });
    }


    private void agregarFilaTabla(final HashMap<String, String> registro) {

        // Column keys in display order, fetched from the map built in buscarRegistros. A key
        // absent from the map would show as the text "null" through String.valueOf.
        String[] respuesta = {"fecha", "lotcodigo", "enfermedad", "linea", "palma", "censador", "obs", "calificar"};
        TableRow.LayoutParams layoutTableRow = new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

        //Creo la fila con el Layout
        TableRow celda = new TableRow(this);
        celda.setLayoutParams(layoutTableRow);

        //Parametros para cada una de las celdas en la fila
        TableRow.LayoutParams layoutTextView = new TableRow.LayoutParams();

        //For que recorre la celda
        for (int i = 0; i < 8; i++) {
            String texto = respuesta[i];

            TextView columna = new TextView(this); //TextView con el contexto actual
            columna.setText(String.valueOf(registro.get(texto)));
            columna.setGravity(Gravity.CENTER_HORIZONTAL); //Centrar
            columna.setTypeface(Typeface.SERIF);
            columna.setTextAppearance(this, R.style.Base_TextAppearance_AppCompat);
            columna.setBackgroundResource(R.drawable.cell_shape); //Pongo el borde a la celda
            columna.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17); //Cambio el tamaño del texto a 17

            celda.addView(columna, layoutTextView);
        }

        //Aquí es donde agrego el id para la celda seleccionada
        celda.setId(Integer.parseInt(Objects.requireNonNull(registro.get("id"))));

        celda.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                opcionDialog(registro);
                // Returning false leaves the long press unconsumed for the view.
                return false;
            }
        });

        // Appended after the table's existing first row, which buscarRegistros never removes.
        tabla.addView(celda);
    }


    /**
     * Returns {rating id, reason id} for a reason linked to an active rating (estId 1) whose
     * tipoCriterio is 0. Rows come sorted by rating id descending and each iteration overwrites
     * the array, so the last row wins. Example: rows (calId 5, mot 9) then (calId 3, mot 4) return
     * {"3","4"}. With no rows, both entries stay null.
     */
    public String[] criterioBuenaCalif() {
        String[] contenido = new String[2];

        String sql = "SELECT M._id AS motCal, C._id AS calId FROM tm_calificacioncensosmotivo " +
                " M JOIN tm_calificacioncensossanidad AS C ON C._id=M.calfId " +
                " WHERE (C.tipoCriterio = 0) AND (C.estId = 1) ORDER BY C._id desc ";
        ArrayList<String[]> datos = Util.ejecutarSQL(Ctx, sql, 2);
        Log.i("SQL criterios", sql);
        if (datos.size() > 0) {
            for (String[] registro : datos) {
                contenido[0] = registro[1];
                contenido[1] = registro[0];
            }
        }

        return contenido;
    }

    /**
     * Stores the lot's tipocultivo in the field. The id is concatenated unquoted, so a null id
     * gives "idTabla = null", which matches no row and leaves the previous value in place. With
     * several rows, the last one wins.
     */
    public void findtipocultivo(String id) {
        String sql = "SELECT tipocultivo FROM Lotes " +
                "  WHERE (idTabla = " + id + ") ";
        ArrayList<String[]> datos = Util.ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);
        if (datos.size() > 0) {
            for (String[] registro : datos) {
                tipocultivo=registro[0];
            }
        }

        Log.i("SEGUIMIENTO SIGAIND", "findtipocultivo: "+tipocultivo);
    }

    /**
     * Builds a single SELECT from the filter widgets and the fields set by the listeners, runs it
     * through Util.ejecutarSQL, and rebuilds the table. Each filter is added only when its inputs
     * are present, so empty inputs widen the search.
     */
    public void buscarRegistros() {
        AutoCompleteTextView autoCompleteTextViewLote = (AutoCompleteTextView) findViewById(R.id.AutoCompleteTextViewlote);

        AutoCompleteTextView autoCompleteTextViewCensador = (AutoCompleteTextView) findViewById(R.id.AutoCompleteTextViewCensador);

        EditText editTextLineaInicial = (EditText) findViewById(R.id.LineaInicial);
        EditText editTextLineaFinal = (EditText) findViewById(R.id.LineaFinal);


        String fechaInicial = tfFecha.getText().toString().trim();
        String fechaFinal = tfFecha2.getText().toString().trim();

        // Sixteen columns, read by index below: 0 id, 1 date, 3 lot code, 4 line, 5 palm, 6
        // disease, 9 state, 10 notes, 11 worker, 12–14 lot/disease/state ids, 15 consecutivo.
        // Indexes 2, 7 and 8 are not copied into the row map.
        String sql = "SELECT C._id, C.cenFecha, C.consecutivo, LT.lotCodigo, C.linea, C.palma, E.enfNombre, E.enfCodigo, "
                + "coalesce(EF.eenSigla,'-'), EF.eenNombre, C.cenObservacion, T.traNombre, C.lotId, C.enfId, C.eenId, C.consecutivo ";
        sql += "FROM CensoEnfermedad AS C ";
        sql += "JOIN Lotes AS LT ON C.lotId=LT.idTabla  ";
        sql += "LEFT JOIN Enfermedades AS E ON C.enfId=E._id  ";
        sql += "LEFT JOIN EstadoEnfermedad AS EF ON C.eenId=EF._id  ";
        sql += "LEFT JOIN Trabajadores AS T ON C.traId=T._id  ";
        // Rated records (any califId other than NULL, 0 or the text 'null') and deleted ones are
        // excluded. This is why a record drops out of the list once either rating path has updated
        // it.
        sql += "WHERE (C.eliminado <> 1) AND (C.califId IS NULL OR C.califId=0 OR C.califId = 'null') ";


        // Las comillas simples se duplican para que el texto ingresado no rompa la consulta
        if (!fechaInicial.equals("") && !fechaFinal.equals("")) {
            sql += " AND (C.cenFecha >= '" + fechaInicial.replace("'", "''") + " 00:00:00' AND  C.cenFecha <= '" + fechaFinal.replace("'", "''") + " 23:59:59') ";
        }
        // "0" is the '------' placeholder of the disease spinner.
        if (!enfId.equals("") && !enfId.equals("0")) {
            sql += " AND E._id = " + enfId;
        }
        // Clearing the lot box discards the id of the last picked suggestion, so the lot filter is
        // dropped.
        if (autoCompleteTextViewLote.getText().toString().trim().equals("")) {
            lotId = "";
        }
        if (!lotId.equals("0") && !lotId.equals("")) {
            sql += " AND LT.idTabla = " + lotId;
        }
        if (!editTextLineaInicial.getText().toString().equals("") && !editTextLineaFinal.getText().toString().equals("")) {
            // linea is an INTEGER column, so SQLite gives the quoted bounds numeric affinity and
            // compares them as numbers. Both fields must be filled for the filter to apply.
            sql += " AND (C.linea >= '" + editTextLineaInicial.getText().toString().replace("'", "''") + "' AND C.linea <= '" + editTextLineaFinal.getText().toString().replace("'", "''") + "') ";
        }
        Log.i("Sql", sql);

        ArrayList<String[]> datos = Util.ejecutarSQL(this, sql, 16);

        // With no results, the old rows are not removed; only the table container is hidden and
        // the not-found text shown.
        if (datos.size() > 0) {

            List<HashMap<String, String>> filas = new ArrayList<>();
            //eliminar los registros que ya estan cargados
            while (tabla.getChildCount() > 1) {
                ViewGroup group = tabla;
                group.removeView(group.getChildAt(group.getChildCount() - 1));
            }

            for (String[] registro : datos) {
                HashMap<String, String> item = new HashMap<>();

                item.put("id", registro[0]);
                item.put("fecha", registro[1]);
                item.put("lotcodigo", registro[3]);
                item.put("linea", registro[4]);
                item.put("palma", registro[5]);
                item.put("enfermedad", registro[6]);
                item.put("estado", registro[9]);
                item.put("censador", registro[11]);
                item.put("obs", registro[10]);
                // The rating column always starts as "--" because only unrated records are listed.
                item.put("calificar", "--");

                // Hidden values that are not displayed, kept for the dialogs: the ids used by the
                // UPDATEs and inserts and the consecutivo reused by modalNewRegistgro.
                item.put("lotId", registro[12]);
                item.put("enfId", registro[13]);
                item.put("eenId", registro[14]);
                item.put("consecutivo", registro[15]);

                filas.add(item);
                agregarFilaTabla(item);
            }

            tvNotFound.setVisibility(View.GONE);
            linearLayoutTabla.setVisibility(View.VISIBLE);
        } else {
            tvNotFound.setVisibility(View.VISIBLE);
            linearLayoutTabla.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the row's line and palm, and lets initSpinnerDialogo bind the rating, reason and
     * control-type spinners to the shared fields.
     */
    private void opcionDialog(final HashMap<String, String> row) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.alert_sano2);

        dialog.setTitle("Evaluar Censo");

        TextView et_evalCenso_linea = (TextView) dialog.findViewById(R.id.et_evalCenso_linea);
        et_evalCenso_linea.setText(row.get("linea"));

        TextView et_evalCenso_palma = (TextView) dialog.findViewById(R.id.et_evalCenso_palma);
        et_evalCenso_palma.setText(row.get("palma"));

        initSpinnerDialogo(dialog);

        Button btnAccept = (Button) dialog.findViewById(R.id.btnAcceptNewRegistro);
        btnAccept.setOnClickListener(view -> {
            // buenaCalif is read at click time, so it reflects the last rating picked in this
            // dialog. If no pick changed it, it keeps its value from an earlier dialog.
            if (buenaCalif == 0) {
                calificarRegistroAndInsertControl(row);
                dialog.dismiss();
            } else {
                calificarNegativaRegistro(row);
                dialog.dismiss();
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancelNewRegistro);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Inserts one tt_controlessanitario row for the census record only when a control type is
     * chosen. Util.CrearCadenaInsert turns the JSON keys and values into the INSERT text, and
     * BBDD.commitPoolUpdate runs it. All three dates use the current time, and idTabla is sent as
     * 0.
     */
    public void insertControlSanit(final HashMap<String, String> row) {
       if (!idTipoControlSanitario.equals("0") && !idTipoControlSanitario.equals("")) {
            int estId = 1;
            int sync = 0;
            String erroSync = "";
            String fechaActual = Util.fechaActual();
            String usuCreate = idTrabajador[0]+"";;
            String usuUpdate = idTrabajador[1]+"";
            String traId = idTrabajador[0]+"";
            String observaciones = "";
            String lineaIngresada = row.get("linea");
            String palmaIngresada = row.get("palma");
            // Composed from the row's own lot, line and palm, not from any edited values.
            String codCatastralComp = Util.codCatastralPalma(row.get("lotId"), lineaIngresada, palmaIngresada);


            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("idTabla", 0);
                jsonObject.put("fecha", fechaActual);
                jsonObject.put("idEnfermedad", row.get("enfId"));
                jsonObject.put("idEstadoEnfermedad", row.get("eenId"));
                jsonObject.put("traId", traId);
                jsonObject.put("observaciones", observaciones);
                jsonObject.put("idTipoControl", idTipoControlSanitario);

                jsonObject.put("lotId", row.get("lotId"));
                jsonObject.put("linea", lineaIngresada);
                jsonObject.put("palma", palmaIngresada);
                jsonObject.put("a11010601", codCatastralComp);
                jsonObject.put("estId", estId);
                jsonObject.put("empId", usuUpdate);
                jsonObject.put("fechaCreate", fechaActual);
                jsonObject.put("fechaUpdate", fechaActual);
                jsonObject.put("usuCreate", usuCreate);
                jsonObject.put("usuUpdate", usuCreate);
                jsonObject.put("sync", sync);
                jsonObject.put("erroSync", erroSync);

                String sqlControlInsert = Util.CrearCadenaInsert(jsonObject, "tt_controlessanitario", null);
                ArrayList<String> sqlIn = new ArrayList<>();
                sqlIn.add(sqlControlInsert);

                BBDD.commitPoolUpdate(sqlIn, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Asks for confirmation. On yes, it stores the chosen rating and reason and sets eliminado=1,
     * so the record leaves the list, then opens modalNewRegistgro to capture a corrected record
     * for the same palm.
     */
    public void calificarNegativaRegistro(final HashMap<String, String> row) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Confirmacion");
        alert.setMessage("¿Está seguro en evalular negativamente la palma " + row.get("palma") + " de la línea " + row.get("linea")
                + " con la enfermedad " + row.get("enfermedad") + "?");
        alert.setPositiveButton("Si", (dialog, whichButton) -> {
            int idCalificador = Util.recuperarIdTrabajador(this);
            String fechaActual = Util.fechaActual();

            //Modificar el registro
            ArrayList<String> sqlUp = new ArrayList<>();
            // califId and motId come from the last picks in opcionDialog's spinners and are
            // concatenated unquoted. The worker id comes from Util.recuperarIdTrabajador.
            String sqlUpdate = "UPDATE CensoEnfermedad SET sync=0, usuUpdate = " + idCalificador
                    + ", fechaUpdate ='" + fechaActual + "', califId=" + califId + ", motCalId=" + motId +", eliminado=1 ";
            sqlUpdate += " WHERE _id = " + row.get("id");

            sqlUp.add(sqlUpdate);

            BBDD.commitPoolUpdate(sqlUp, context);
            // Dialog.show does not block, so the list refresh below runs while the replacement
            // modal is still open.
            modalNewRegistgro(row);
            try {
                buscarRegistros();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(context, "Registro actualizado", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });

        alert.setNegativeButton("No", (dialog, whichButton) -> dialog.dismiss());
        alert.show();
    }

    /**
     * Pre-fills a form with the record's line, palm, lot, disease and state. On accept, it writes
     * a new CensoEnfermedad row that reuses the original consecutivo and date, and may add a
     * sanitary control for it.
     */
    private void modalNewRegistgro(final HashMap<String, String> row) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.a11010601_evacenso);

        dialog.setTitle("Evaluar Censo");

        EditText etLinea = (EditText) dialog.findViewById(R.id.a11010601Linea);
        etLinea.setText(row.get("linea"));

        EditText etPalma = (EditText) dialog.findViewById(R.id.a11010601Palma);
        etPalma.setText(row.get("palma"));

        initSpinnerDialogoDos(dialog, row);
        // Computed once when the modal opens. dato[0] becomes califId and dato[1] motCalId of the
        // new record.
        String[] dato=criterioBuenaCalif();


        Button btnAccept = (Button) dialog.findViewById(R.id.btnAcceptNewRegistro);
        btnAccept.setOnClickListener(view -> {

            String fechaModal = row.get("fecha");
            int idTrabajadorModal = Util.recuperarIdTrabajador(this);
            String lotIdModal;
            // A lot picked in the modal overrides the row's lot. The pre-filled text alone does
            // not set lotIdAut.
            if(!lotIdAut.equals("")){
                lotIdModal=lotIdAut;
            }else{
                lotIdModal=row.get("lotId");
            }
            String linea = etLinea.getText().toString();
            String palma = etPalma.getText().toString();
            String codCatastralComp = Util.codCatastralPalma(lotIdModal, linea, palma);

            ArrayList<String> sqlIn = new ArrayList<>();

            String sqlInsert = "INSERT OR REPLACE INTO CensoEnfermedad(consecutivo, cenFecha, lotId, linea, palma, traId, enfId, eenId, cenObservacion, "
            + " a11010601, nomFoto, sync, erroSync, eliminado, x, y, cantidad, califId, motCalId) ";
            // Line, palm and the cadastral code have quotes doubled. idEnf, idEstado and the lot
            // id go in unquoted. The new record starts with sync 0, eliminado 0, empty notes and
            // photo, and x/y '0'.
            sqlInsert += " VALUES("+row.get("consecutivo")+",'" + fechaModal + "', " + lotIdModal
                    + ", '" + linea.replace("'", "''") + "', '" + palma.replace("'", "''") + "', " + idTrabajadorModal
                    + ", " + idEnf + ", " + idEstado + ", '', '" + String.valueOf(codCatastralComp).replace("'", "''") + "', '', 0, '-', 0, '0','0', 0,";
            // When dato holds ids, the new record is already rated, so buscarRegistros' base
            // filter keeps it out of the list. INSERT OR REPLACE replaces an existing row only
            // when the values collide with one of the table's unique constraints.
            sqlInsert += dato[0]+ ", " + dato[1] + ")";


            Log.i("Dialogos", "SQL: " + sqlInsert);
            sqlIn.add(sqlInsert);

            BBDD.commitPoolUpdate(sqlIn, this);
            // Emptied so that the second commit sends only the control insert.
            sqlIn.clear();


            // idTipoControlSanitario is shared with opcionDialog's spinner and keeps that value
            // until this modal's own control-type spinner reports a selection.
            if (!idTipoControlSanitario.equals("0") && !idTipoControlSanitario.equals("")) {
                int estId = 1;
                int sync = 0;
                String erroSync = "";
                String usuCreate = idTrabajador[1] + "";
                String usuUpdate = idTrabajador[0] + "";
                String observaciones = "";
                // Unlike insertControlSanit, this control uses the census date for fecha and for
                // the create and update dates, not the current time.
                String fecha = fechaModal;


                String lineaIngresada = linea;
                String palmaIngresada = palma;
                String codCatastralComp2 = Util.codCatastralPalma(lotIdModal, lineaIngresada, palmaIngresada);


                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("idTabla", 0);
                    jsonObject.put("fecha", fecha);
                    jsonObject.put("idEnfermedad", idEnf);
                    jsonObject.put("idEstadoEnfermedad", idEstado);
                    jsonObject.put("traId", idTrabajadorModal);
                    jsonObject.put("observaciones", observaciones);
                    jsonObject.put("idTipoControl", idTipoControlSanitario);

                    jsonObject.put("lotId", lotIdModal);
                    jsonObject.put("linea", lineaIngresada);
                    jsonObject.put("palma", palmaIngresada);
                    jsonObject.put("a11010601", codCatastralComp2);
                    jsonObject.put("estId", estId);
                    jsonObject.put("empId", usuCreate);
                    jsonObject.put("fechaCreate", fecha);
                    jsonObject.put("fechaUpdate", fecha);
                    jsonObject.put("usuCreate", usuUpdate);
                    jsonObject.put("usuUpdate", usuUpdate);
                    jsonObject.put("sync", sync);
                    jsonObject.put("erroSync", erroSync);

                    String sqlControlInsert = Util.CrearCadenaInsert(jsonObject, "tt_controlessanitario", null);
                    sqlIn.add(sqlControlInsert);

                    BBDD.commitPoolUpdate(sqlIn, this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Toast.makeText(getApplicationContext(), "Se inserto el registro con éxito.", Toast.LENGTH_LONG).show();

            dialog.dismiss();
        });

        Button btnCancel = dialog.findViewById(R.id.btnCancelNewRegistro);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show(); //Muestro el modal
    }


    /**
     * Positive path: asks for confirmation, stores the rating and reason on the record without
     * deleting it, adds a sanitary control if a type was chosen, and refreshes the list. The rated
     * record then drops out of the results.
     */
    public void calificarRegistroAndInsertControl(final HashMap<String, String> row) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Confirmacion");
        alert.setMessage("¿Está seguro en evalular positivamente la palma " + row.get("palma") + " de la línea " + row.get("linea")
                + " con la enfermedad " + row.get("enfermedad") + "?");
        alert.setPositiveButton("Si", (dialog, whichButton) -> {
            int idCalificador = Util.recuperarIdTrabajador(this);
            String fechaActual = Util.fechaActual();

            //Modificar el registro
            ArrayList<String> sqlUp = new ArrayList<>();
            String sqlUpdate = "UPDATE CensoEnfermedad SET sync=0, usuUpdate = " + idCalificador
                    + ", fechaUpdate ='" + fechaActual + "', califId=" + califId + ", motCalId=" + motId;
            sqlUpdate += " WHERE _id = " + row.get("id");
            Log.i("SIGAIND: ", "SQL UPDATE: "+sqlUpdate);
            sqlUp.add(sqlUpdate);

            BBDD.commitPoolUpdate(sqlUp, context);
            // Runs after the UPDATE commit and reads the shared idTipoControlSanitario chosen in
            // opcionDialog.
            insertControlSanit(row);
            try {
                buscarRegistros();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(context, "Registro actualizado", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        });
        alert.setNegativeButton("No", (dialog, whichButton) -> dialog.dismiss());
        alert.show();
    }

    /**
     * Reads tipoCriterio for the given rating id. "0" shows the control-type section and sets
     * buenaCalif to 0; any other value hides it and sets 1. With no matching row, neither the
     * layout nor buenaCalif changes.
     */
    public void activarCampoControlSani(String califCamp, Dialog dialog) {
        LinearLayout linearLayoutCond = (LinearLayout) dialog.findViewById(R.id.linearLayoutControlSan);
        String sql5 = "SELECT C.tipoCriterio ";
        sql5 += "FROM tm_calificacioncensossanidad AS C ";
        sql5 += "WHERE (C._id = " + califCamp +")";
        Log.i("Sql", sql5);
        ArrayList<String[]> datos5 = Util.ejecutarSQL(this, sql5, 1);
        for (String[] registro : datos5) {
            if (registro[0].equals("0")){
                linearLayoutCond.setVisibility(View.VISIBLE);
                buenaCalif=0;
            } else {
                linearLayoutCond.setVisibility(View.GONE);
                buenaCalif=1;
            }
        }

    }


    /**
     * Fills the rating spinner and binds three listeners. A rating pick reloads its active reasons
     * and re-evaluates buenaCalif, a reason pick sets motId, and a control-type pick sets
     * idTipoControlSanitario.
     */
    public void initSpinnerDialogo(Dialog dialog) {

        Spinner spinnerCalif = (Spinner) dialog.findViewById(R.id.SpinnerCalificacion);
        Spinner spinnerMotivo = (Spinner) dialog.findViewById(R.id.SpinnerMotivoCalificacion);


        // ///// -----> Spinner Calificacion
        Util.rellenarSpinner(spinnerCalif, "tm_calificacioncensossanidad", "_id", "nombre", this, "1", "estId", "_id");

        spinnerCalif.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor nuevo = (Cursor) parent.getItemAtPosition(position);
                califId = nuevo.getString(0);

                String sqlSanita = "SELECT _id, nombre AS nombre FROM tm_calificacioncensosmotivo ";
                sqlSanita += "  WHERE (calfId = " + califId + ") AND (estId = 1)";
                sqlSanita += " ORDER BY _id asc ";
                // Cleared so that a reason picked under a previous rating is not stored with the
                // new one if the reloaded list reports no selection.
                motId = "";
                Util.rellenarSpinnerPorSql(spinnerMotivo, sqlSanita, Ctx);
                // Runs on every rating change, so the control section and the accept path in
                // opcionDialog follow the current rating.
                activarCampoControlSani(califId, dialog);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                califId = "0";
            }
        });

        // ///// -----> Spinner Motivo
        spinnerMotivo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor nuevo = (Cursor) parent.getItemAtPosition(position);
                motId = nuevo.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // motId becomes null here but "" after a rating change. Both are concatenated as
                // they are into the rating UPDATE.
                motId = null;
            }
        });

        Spinner spinnerTipControlSanitario = (Spinner) dialog.findViewById(R.id.SpinnerCalControlSanitario);
        // The list starts with a "Seleccionar:" entry before the TipoControlesSanitario rows.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerTipControlSanitario, "TipoControlesSanitario", "_id", "nombre", this, null, "null", null, "Seleccionar:");

        spinnerTipControlSanitario.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor nuevo = (Cursor) parent.getItemAtPosition(position);

                idTipoControlSanitario = nuevo.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idTipoControlSanitario = "0";
            }
        });


    }


    /**
     * findtipocultivo runs first so that the disease query below can use the lot's crop type. The
     * lot autocomplete is reset and pre-filled, the spinners are wired to idEnf, idEstado and
     * idTipoControlSanitario, and the disease and state spinners are pointed at the record's
     * current values.
     */
    public void initSpinnerDialogoDos(Dialog modal, final HashMap<String, String> row) {

        findtipocultivo(row.get("lotId"));

        Spinner spinnerEnfermedad = (Spinner) modal.findViewById(R.id.SpinnerEnfermedad);
        Spinner spinnerEstadoEnfermedad = (Spinner) modal.findViewById(R.id.a11010601SpinnerEstadoEnfermedad);


        ////// ---->>>>>>>> Spinner Nombre Lote
        lotIdAut="";
        AutoCompleteTextView mAutocompleteTextView = (AutoCompleteTextView) modal.findViewById(R.id.DialogNombreLote);
        Util.autocomp(mAutocompleteTextView, "Lotes", "idTabla", "lotCodigo", this);

        mAutocompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                lotIdAut = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
        // Setting the text does not fire the item-click listener, so lotIdAut stays "" unless the
        // user picks a suggestion.
        mAutocompleteTextView.setText(row.get("lotcodigo"));
         // ///// -----> Spinner Enfermedad
         String sqls = "SELECT _id, enfNombre AS nombre  FROM Enfermedades ";
         sqls += "   WHERE (estId = 1) ";
        // Diseases with no crop type are always listed. tipocultivo is concatenated unquoted, so
        // if it is null only those diseases match.
        sqls += " AND ((tipocultivo IS NULL) OR (tipocultivo = " + tipocultivo + ")) ";

        sqls += "ORDER BY prioridad asc ";
        idEstado = null;
        Util.rellenarSpinnerPorSql(spinnerEnfermedad, sqls, context);

        spinnerEnfermedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor nuevo = (Cursor) parent.getItemAtPosition(position);
                idEnf = nuevo.getString(0);

                String sqlSanita = "SELECT _id, eenNombre AS nombre FROM EstadoEnfermedad ";
                sqlSanita += "  WHERE (enfId = " + idEnf + ")";
                sqlSanita += " AND (estId = 1)";
                sqlSanita += " ORDER BY prioridad asc ";
                // Cleared on every disease change, so a state from the previous disease cannot be
                // inserted with the new one.
                idEstado = null;
                Util.rellenarSpinnerPorSql(spinnerEstadoEnfermedad, sqlSanita, Ctx);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idEnf = null;
            }
        });

        // ///// -----> Spinner Estado Enfermedad
        spinnerEstadoEnfermedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor nuevo = (Cursor) parent.getItemAtPosition(position);
                idEstado = nuevo.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idEstado = null;
            }
        });

        Spinner spinnerTipControlSanitarioo = (Spinner) modal.findViewById(R.id.SpinnerCalControlSanitario);
        Util.rellenarSpinnerInicioVacioConNombre(spinnerTipControlSanitarioo, "TipoControlesSanitario", "_id", "nombre", this, null, "null", null, "Seleccionar:");

        spinnerTipControlSanitarioo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor nuevo = (Cursor) parent.getItemAtPosition(position);

                idTipoControlSanitario = nuevo.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Resets to "0", which makes the modal's accept handler skip the control insert.
                idTipoControlSanitario = "0";
            }
        });

        String sqlCol = "SELECT C.enfId, E.enfNombre FROM CensoEnfermedad C ";
        sqlCol += "LEFT JOIN Enfermedades AS E ON C.enfId=E._id ";
        sqlCol += "WHERE C._id =" +row.get("id");
        // Each query returns the record's current id and name, which Util.PosicionDefaultSppiner
        // uses to preselect the matching spinner entry.
        Util.PosicionDefaultSppiner(spinnerEnfermedad, context, sqlCol);

        String sqlEstadoEnf = "SELECT C.eenId, EF.eenNombre FROM CensoEnfermedad C ";
        sqlEstadoEnf += "LEFT JOIN EstadoEnfermedad AS EF ON C.eenId=EF._id  ";
        sqlEstadoEnf += "WHERE C._id =" +row.get("id");
        Util.PosicionDefaultSppiner(spinnerEstadoEnfermedad, context, sqlEstadoEnf);
    }
}
