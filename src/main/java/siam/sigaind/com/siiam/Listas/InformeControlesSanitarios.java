package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class InformeControlesSanitarios extends AppCompatActivity {
    /**
     * Lot chosen in the filter autocomplete; it is set only when a suggestion is picked, and ""
     * means no lot filter.
     */
    String lotId="";
    /**
     * Disease filter id; the search treats both "" and "0" as no filter.
     */
    String enfId="";
    /**
     * Disease picked in the edit dialog; "0" means the record keeps its current disease.
     */
    String enfIdEditar="";
    String zonId="";
    /**
     * Control type filter id; it starts at "0", which the search treats the same as "".
     */
    private String idTipoControlSanitario="0";
    /**
     * Control type picked in the edit dialog; "0" keeps the record's current type.
     */
    private String idTipoControlEditar="0";

    /**
     * Permission flags from Util.recuperarPermisosUsuario for code "166"; a row can be edited only
     * when entries 2 and 3 are both 1.
     */
    int[] permisos;
    private EditText tfFecha;
    private EditText tfFecha2;
    private Context context = this;
    /**
     * Static copy of this activity set in inicializarSpinners; findtipocultivo and the dialog's
     * disease query use it, so they depend on that call having run.
     */
    protected static Context Ctx;


    /**
     * Lot picked in the edit dialog; idLoteEdit "0" means the record keeps its lot.
     */
    public String nomLoteEdit=null;
    public String idLoteEdit="0";
    private TextView tvNotFound;
    private LinearLayout linearLayoutTabla;
    private TableLayout tabla;
    private ArrayList<TableRow> filas;
    private int FILAS;
    private int COLUMNAS;
    private Activity actividad;
    /**
     * Worker data from Util.recuperarDatosUsuario; element 2 is passed to the permission lookup.
     */
    private int[] idTrabajador;
    private ListView mDrawerList;
    /**
     * Crop type of the lot being edited, set by findtipocultivo and concatenated into the dialog's
     * disease query.
     */
    private String tipocultivo;
    private Resources rs;

    /**
     * Builds and shows the edit dialog for one row map whose keys were filled by
     * buscarRegistrosDetalle. Each picker stores its choice in an edit field, and the Update
     * button copies those choices into the map only when they are not "0".
     */
    private void abrirRegistro(final HashMap<String, String> registro) {
        // Method to open a dialog for editing a record

        // Create the dialog and set its content view
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_activity);
        dialog.setTitle("Editar Registro : " + registro.get("id"));

        // This must run before the disease spinner is filled, because that query embeds
        // tipocultivo for this record's lot.
        findtipocultivo((registro.get("lotId")));
        // Get the views from the dialog UI
        final EditText tfFecha = dialog.findViewById(R.id.editTextFecha);
        tfFecha.setText(registro.get("fecha"));
        // The edit dialog uses a date-time picker, while the filter fields use a date-only picker.
        tfFecha.setOnClickListener(v -> Util.obtenerFechaHora(tfFecha, InformeControlesSanitarios.this));

        final EditText tfPalma = dialog.findViewById(R.id.editTextPalma);
        tfPalma.setText(registro.get("palma"));

        final EditText tfLinea = dialog.findViewById(R.id.editTextLinea);
        tfLinea.setText(registro.get("linea"));

        // Obtener referencias al Spinner
        final Spinner sp_enferemedad = dialog.findViewById(R.id.spinnerEnfermedad);
        final Spinner sp_tipocontrol = dialog.findViewById(R.id.spinnerTipoControlSanitario);

        final AutoCompleteTextView autoCompleteTextView = dialog.findViewById(R.id.autoCompleteLote);

        // Lists only active diseases (estId = 1) that either have no crop type or match the lot's
        // crop type.
        Util.rellenarSpinnerPorSqlInicioVacio(sp_enferemedad, "SELECT _id, enfNombre AS nombre , 2 AS ordering FROM Enfermedades    WHERE (estId = 1)  AND ((tipocultivo IS NULL) OR (tipocultivo = " + tipocultivo +"))", Ctx);

        sp_enferemedad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                Cursor row = (Cursor) adapterView.getItemAtPosition(pos);
                // Column 0 of the spinner cursor is the row's _id.
                enfIdEditar = row.getString(0);
            }

            @Override

            public void onNothingSelected(AdapterView<?> adapterView) {
                enfIdEditar = "0";
            }
        });

        // Utilities method to assing the default value in the spinner
        String queryEnf = " SELECT _id, enfNombre AS nombre  FROM Enfermedades WHERE _id = '" + registro.get("idEnfermedad")+ "' ";
        // Preselects the record's current disease by looking it up by its id.
        Util.PosicionDefaultSppinerIniciVacio(sp_enferemedad, this, queryEnf);

        // Model the spinner with the consult
        Util.rellenarSpinnerInicioVacioConNombre(sp_tipocontrol, "TipoControlesSanitario" , "_id" ,"nombre" ,InformeControlesSanitarios.this ,null ,"null" , null, "-SELECCIONAR-");

        sp_tipocontrol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                Cursor row = (Cursor) adapterView.getItemAtPosition(pos);
                idTipoControlEditar = row.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                idTipoControlEditar = "0";
            }
        });

        // Utilities method to assing the default value in the spinner
        String queryTipCon = " SELECT _id, nombre  FROM TipoControlesSanitario WHERE _id = '" + registro.get("idTipoControl") +"' ";
        // Preselects the record's current control type in the same way.
        Util.PosicionDefaultSppinerIniciVacio(sp_tipocontrol, this, queryTipCon);

        // Model AutoText
        idLoteEdit = "0";
        nomLoteEdit = null;
        Util.autocomp(autoCompleteTextView, "Lotes", "idTabla", "lotCodigo", InformeControlesSanitarios.this);

        // Añade un comportamiento cuando se selecciona un item
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor row = (Cursor) parent.getItemAtPosition(position);
                // The cursor from Util.autocomp exposes the _id and nombre columns.
                idLoteEdit = row.getString(row.getColumnIndexOrThrow("_id"));
                nomLoteEdit= row.getString(row.getColumnIndexOrThrow("nombre"));
            }

            public void onNothingClick(AdapterView<?> parent, View view, int position, long id) {
                idLoteEdit = "0";
                nomLoteEdit = null;
            }
        });
        String lote = registro.get("lotCodigo");
        // Shows the current lot code. Typing here without picking a suggestion leaves idLoteEdit
        // at "0", so the record keeps its lot.
        autoCompleteTextView.setText(lote);


        Button btnUpdate = dialog.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> {
            // Method to update the record with new values
            // Create HashMap with new values
            if (!validarCamposEditar(dialog)) return;
            registro.replace("fecha",tfFecha.getText().toString());
            registro.replace("linea",tfLinea.getText().toString());
            registro.replace("palma",tfPalma.getText().toString());
            // Example: if no lot was picked, idLoteEdit is "0" and lotId keeps the value loaded
            // from the database.
            if(!idLoteEdit.equals("0")) {
                registro.replace("lotId", idLoteEdit);
            }
            if(!enfIdEditar.equals("0")) {
                registro.replace("idEnfermedad", enfIdEditar);
            }
            if(!idTipoControlEditar.equals("0")) {
                registro.replace("idTipoControl", idTipoControlEditar);
            }

            // Update the record
            actualizarRegistro(registro,dialog);
        });

        // Set up the cancel button
        Button cancelarButton = dialog.findViewById(R.id.btnCanceled);
        cancelarButton.setOnClickListener(v -> {
            // method to close the dialog
            dialog.dismiss();
        });
        // method to display the dialog
        dialog.show();
    }

    /**
     * Writes the edited map back as a single UPDATE through BBDD.commitPoolUpdate. Text fields are
     * escaped with sqlEscapeString, and the id columns are written unquoted. Setting sync = 0
     * marks the row as changed locally, and usuUpdate and fechaUpdate record who changed it and
     * when.
     */
    private void actualizarRegistro(HashMap<String, String> registro, Dialog dialog) {
        ArrayList<String> sql = new ArrayList<>();

        int idUsuario = Util.recuperarIdTrabajador(this);
        String FechaActual = Util.fechaActual();
        // Checks the dialog fields again; nothing is written and the dialog stays open if linea or
        // palma is empty.
        if (validarCamposEditar(dialog)) {

            String query = "UPDATE  tt_controlessanitario SET  fecha = " + DatabaseUtils.sqlEscapeString(String.valueOf(registro.get("fecha"))) + " ,linea = "
                    + DatabaseUtils.sqlEscapeString(String.valueOf(registro.get("linea"))) + ", palma = " + DatabaseUtils.sqlEscapeString(String.valueOf(registro.get("palma"))) +",lotId = " + registro.get("lotId") + ", idEnfermedad = "
                    + registro.get("idEnfermedad") + ", idTipoControl = " + registro.get("idTipoControl") + ", sync = 0, usuUpdate = "
                    + idUsuario + ", fechaUpdate = '" + FechaActual + "' " ;

            // The id comes from column 0 of the search result that built this map.
            String queryUpdate = query + "WHERE _id = " + registro.get("id");

            System.out.println("SQL UPDATE " + queryUpdate);
            sql.add(queryUpdate);
            BBDD.commitPoolUpdate(sql, this);

            // Refresca la tabla
            buscarRegistrosDetalle();
            // Clears the edit state so that the next dialog starts from "keep original" for lot,
            // disease and control type.
            idLoteEdit = "0";
            nomLoteEdit = null;
            idTipoControlEditar = "0";
            enfIdEditar = "0";

            Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }

    // Method to display a row of data in the table
    private void agregarFilaTabla(final HashMap<String, String> registro) {
        // Keys of the record shown as table columns
        String[] headers = {"fecha", "lotCodigo", "linea", "palma", "enfermedad", "control", "sync", "erroSync"};

        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this);
        fila.setLayoutParams(tableRowParams);
        // The same layout params object is shared by every cell in the row.
        TableRow.LayoutParams params = new TableRow.LayoutParams();


        // Loop to create and add table cells for each header
        for (String header : headers) {
            TextView columna = new TextView(this);
            columna.setText(String.valueOf(registro.get(header)));
            columna.setGravity(Gravity.CENTER_HORIZONTAL);
            columna.setTypeface(Typeface.SERIF);
            columna.setTextAppearance(this, R.style.Cabecera);
            columna.setBackgroundResource(R.drawable.fondo_tabla);
            columna.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            fila.addView(columna, params);
        }

        fila.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Editing needs both permission flags; otherwise only an alert is shown.
                if (permisos[2] == 1 && permisos[3] == 1) {
                    opcionDialog(registro);
                } else {
                    Util.alert(InformeControlesSanitarios.this, "Alert", "No tienes permisos para modificar el registro");
                }
                // Returning false leaves the long-click event unconsumed.
                return false;
            }

        });

        tabla.addView(fila);
    }

    @SuppressLint("SetTextI18n")
    private void agregarFilaTotal(int total) {
        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow fila = new TableRow(this);
        fila.setLayoutParams(tableRowParams);
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        params.span = 3;

        TextView columna1 = new TextView(this);
        columna1.setGravity(Gravity.CENTER_HORIZONTAL);
        columna1.setTypeface(Typeface.SERIF);
        columna1.setText("TOTAL PALMAS: ");
        columna1.setTextAppearance(this, R.style.Cabecera);
        columna1.setBackgroundResource(R.drawable.fondo_tabla);
        columna1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        fila.addView(columna1, params);

        // Fresh params so that the label's span of 3 does not carry over to the count cell.
        params = new TableRow.LayoutParams();
        TextView columna2 = new TextView(context);
        columna2.setText(String.valueOf(total));
        columna2.setGravity(Gravity.CENTER_HORIZONTAL);
        columna2.setTypeface(Typeface.SERIF);
        columna2.setTextAppearance(this, R.style.Cabecera);
        columna2.setBackgroundResource(R.drawable.fondo_tabla);
        columna2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        fila.addView(columna2, params);

        params = new TableRow.LayoutParams();
        params.span = 2;
        TextView columna3 = new TextView(context);
        columna3.setGravity(Gravity.CENTER_HORIZONTAL);
        columna3.setTypeface(Typeface.SERIF);
        columna3.setTextAppearance(this, R.style.Cabecera);
        columna3.setBackgroundResource(R.drawable.fondo_tabla);
        columna3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        fila.addView(columna3, params);

        tabla.addView(fila);
    }

    /**
     * Fills the filter widgets. Each listener copies column 0 (or _id) of the selected cursor row
     * into the field that buscarRegistrosDetalle reads. Both date fields start at today's date.
     */
    private void inicializarSpinners() {
        // Must be set before findtipocultivo or the edit dialog's disease query use Ctx.
        Ctx = this;

        // Start date field with date picker
        String fechaActual = Util.fechaActualSinHora();
        tfFecha = findViewById(R.id.date_move);
        tfFecha.setText(fechaActual);
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, this));

        // End date field with date picker
        tfFecha2 = findViewById(R.id.date_move2);
        tfFecha2.setText(fechaActual);
        tfFecha2.setOnClickListener(v -> Util.obtenerFecha(tfFecha2, this));

        // Model the spinner with the plantation zones
        Spinner spZona = findViewById(R.id.spinnerZona);
        Util.rellenarSpinnerInicioVacioConNombre2(spZona, "ZonaPlantacion", "idTabla", "zonNombre", this, "estId = 1",
                null, "--- Seleccionar ---");
        // Spinner onSelected listener
        spZona.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                Cursor row = (Cursor) adapterView.getItemAtPosition(pos);
                zonId = row.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                zonId = "";
            }

        });

        final Spinner spEnf = findViewById(R.id.spinnerEnfermedad);
        // Lists the diseases that appear in CensoEnfermedad with no qualification and are not
        // deleted, plus a '------' row with _id 0. The ordering column (1 versus 2) puts that row
        // first, and selecting it sets enfId to "0", which means no filter.
        String query = "SELECT DISTINCT E._id _id, E.enfNombre AS nombre, 2 AS ordering  FROM CensoEnfermedad C " +
                " JOIN Enfermedades AS E ON C.enfId=E._id  " +
                " WHERE (C.califId IS NULL OR C.califId=0 OR C.califId = 'null') " +
                "  AND (C.eliminado <> 1 ) GROUP BY E._id, E.enfNombre " +
                " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering ORDER BY ordering, E.enfNombre ASC ";
        Util.rellenarSpinnerPorSql(spEnf, query, this);
        // En caso de seleccionar un ítem
        spEnf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                Cursor row = (Cursor) adapterView.getItemAtPosition(pos);
                enfId = row.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                enfId= "";
            }
        });

        final Spinner spControl = findViewById(R.id.spinnerTipoControlSanitario);
        Util.rellenarSpinnerInicioVacioConNombre(spControl, "TipoControlesSanitario" , "_id" ,"nombre" ,InformeControlesSanitarios.this ,null ,"null" , null, "Seleccionar:");
        // En caso de seleccionar un ítem
        spControl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                Cursor row = (Cursor) adapterView.getItemAtPosition(pos);
                idTipoControlSanitario = row.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                idTipoControlSanitario = "";
            }
        });

        // Obtener referencias al AutoCompleteTextView
        final AutoCompleteTextView autoCompleteTextView = findViewById(R.id.autoCompleteLote);
        Util.autocomp(autoCompleteTextView, "Lotes", "idTabla", "lotCodigo", this);

        // Añade un comportamiento cuando se selecciona un item
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor row = (Cursor) parent.getItemAtPosition(position);
                // lotId keeps its last pick even if the text is later cleared; the search also
                // checks that the text is not empty before it filters by lot.
                lotId = row.getString(row.getColumnIndexOrThrow("_id"));
            }
        });
    }

    /**
     * Asks for confirmation; only "Editar" opens the edit dialog, and "Cancelar" just closes it.
     */
    private void opcionDialog(final HashMap<String, String> registro) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmación");
        builder.setMessage("¿Desea editar el registro ?");
        builder.setPositiveButton("Editar", (dialog, which) -> {

            // Acción a realizar con el registro (por ejemplo, editar)
                abrirRegistro(registro);
        });

        builder.setNegativeButton("Cancelar", (dialog, which) -> {
            // El usuario canceló la opción, no se hace nada
        });
        builder.show();
    }

    /**
     * Only linea and palma are required. Both are checked, so both error messages can show at
     * once, and the views are looked up inside the given dialog.
     */
    private boolean validarCamposEditar(Dialog dialog){
        boolean validacion= true;
        final EditText edLinea = dialog.findViewById(R.id.editTextLinea);
        final EditText edpalma = dialog.findViewById(R.id.editTextPalma);

        if(edLinea.getText().toString().equals("")){
            validacion = false;
            edLinea.setError("El campo no puede estar vacio");
        }

        if(edpalma.getText().toString().equals("")){
            validacion = false;
            edpalma.setError("El campo no puede estar vacio");
        }

        return validacion;
    }

    /**
     * Builds the report query from the date fields and the filter ids, then replaces the table
     * body. The 14 passed to Util.ejecutarSQL matches the 14 selected columns, and column 7 is
     * read but not put in the map.
     */
    public void buscarRegistrosDetalle() {
        AutoCompleteTextView txtLote = findViewById(R.id.autoCompleteLote);;
        ArrayList<String[]> resultados;
        String fechaIni = tfFecha.getText().toString().trim();
        String fechaFin = tfFecha2.getText().toString().trim();



        String sql="SELECT C._id, C.fecha, E.enfNombre, C.lotId, LT.lotCodigo, C.linea, C.palma ," +
                "C.a11010601, Z.zonNombre, " +
                " TC.nombre AS control, C.sync, C.erroSync, E._id As idEnfermedad, TC._id As idTipoControl ";
        sql+=" FROM tt_controlessanitario AS C ";
        sql+=" LEFT JOIN Lotes AS LT ON C.lotId=LT.idTabla  ";
        sql+=" LEFT JOIN Enfermedades AS E ON C.idEnfermedad=E._id  ";
        sql+=" LEFT JOIN TipoControlesSanitario AS TC ON C.idTipoControl=TC._id  ";
        sql+=" LEFT JOIN ZonaPlantacion Z ON Z.idTabla = LT.zonId ";

        sql+=" WHERE (C.estId = 1) ";

        // Applied only when both dates are filled. The start gets " 00:00:00" and the end "
        // 23:59:59" appended, so both whole days are included in the text comparison.
        if(!fechaIni.equals("") && !fechaFin.equals(""))
            sql+= "AND (C.fecha >= "+DatabaseUtils.sqlEscapeString(fechaIni+" 00:00:00")+" AND  C.fecha <= "+DatabaseUtils.sqlEscapeString(fechaFin+" 23:59:59")+")";

        // Both "" and "0" mean no disease filter; the zone and control type checks below follow
        // the same rule.
        if(!enfId.equals("") && !enfId.equals("0"))
            sql += " AND E._id = " + enfId;

        if(!zonId.equals("") && !zonId.equals("0"))
            sql += " AND Z.idTabla = " + zonId;

        if(!idTipoControlSanitario.equals("") && !idTipoControlSanitario.equals("0"))
            sql+= " AND TC._id = " + idTipoControlSanitario;

        // The lot filter also needs text in the autocomplete, so clearing the text turns it off
        // even though lotId keeps its old value.
        if(!lotId.equals("0") && !lotId.equals("") && !txtLote.getText().toString().equals(""))
            sql+= " AND LT.idTabla = " + lotId;

        Log.i("Sql",sql);
        resultados= Util.ejecutarSQL(this, sql, 14);

        // Remove every row except the header
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        if (resultados.size() > 0){
            List<HashMap<String, String>> datos = new ArrayList<>();
            int contador = 0;
            for(String[] columna : resultados){
                contador++;
                // Maps the sync code to a label: "0" becomes "No", "3" becomes "Error", and any
                // other value becomes "Si".
                String syn = columna[10].equals("0") ? "No" : columna[10].equals("3") ? "Error" : "Si";
                HashMap<String, String> registro = new HashMap<>();
                registro.put("id",columna[0]);
                registro.put("fecha",columna[1]);
                registro.put("enfermedad",columna[2]);
                registro.put("lotId",columna[3]);
                registro.put("lotCodigo", columna[4]);
                registro.put("linea", columna[5]);
                registro.put("palma", columna[6]);
                registro.put("zonNombre", columna[8]);
                registro.put("control",columna[9]);
                registro.put("erroSync",columna[11]);
                registro.put("sync", syn);
                registro.put("idEnfermedad", columna[12]);
                registro.put("idTipoControl", columna[13]);
                datos.add(registro);
                agregarFilaTabla(registro);

            }
            // contador equals the number of result rows, for example 12 rows gives TOTAL PALMAS:
            // 12.
            agregarFilaTotal(contador);
            tvNotFound.setVisibility(View.GONE);
            linearLayoutTabla.setVisibility(View.VISIBLE);
        }else{
            tvNotFound.setVisibility(View.VISIBLE);
            linearLayoutTabla.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the crop type of a lot through the static Ctx. With several rows the last one wins,
     * and with no rows tipocultivo keeps its previous value.
     */
    public void findtipocultivo(String lotId) {
        String sql= "SELECT tipocultivo FROM Lotes   WHERE (idTabla = " + lotId + ") ";
        ArrayList<String[]> resultadosC;
        resultadosC = Util.ejecutarSQL(Ctx, sql, 1);
        Log.i("SQL criterios", sql);

        if (resultadosC.size() > 0){
            for(String[] fila : resultadosC){
                tipocultivo = fila[0];
            }
        }
        Log.i("SEGUIMIENTO SIGAIND", "findtipocultivo: " + tipocultivo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informe_cult_sanit);

        // Set up the action bar
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Informe Controles Sanitarios", false);

        // Get the text view not found
        tvNotFound = findViewById(R.id.tvNotFound);

        // Get the linear layout table
        linearLayoutTabla = findViewById(R.id.tablaSinc);

        // Get the table layout
        tabla = findViewById(R.id.tablita);

        idTrabajador = Util.recuperarDatosUsuario(InformeControlesSanitarios.this);
        permisos = Util.recuperarPermisosUsuario(InformeControlesSanitarios.this,"166",this.idTrabajador[2]);

        inicializarSpinners();

        Button btn = findViewById(R.id.btnBuscar);
        btn.setOnClickListener(v -> buscarRegistrosDetalle());

    }

}
