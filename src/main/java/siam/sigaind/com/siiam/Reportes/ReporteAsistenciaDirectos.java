/*
 * Runs the screen where a supervisor reports labor records for the logged-in worker into the
 * LaboresReportadas table. It has two tabs: "Registro" inserts a new record after a confirmation
 * and a duplicate check, and "Consulta" lists that worker's records for a date range in a table.
 * Long-pressing a listed row opens a delete confirmation or an edit/delete choice, and both edits
 * and deletes set sync=0 and then rebuild the table through actualizarInforme. The ids picked in
 * the main form (lotId, labId) are kept apart from the ids picked in the edit dialog (lotIdEdit,
 * labIdEdit). iniciarComponentes must run before any query, because it sets idTrabajador and
 * tabla.
 */
package siam.sigaind.com.siiam.Reportes;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.R;

/**
 * The lot, labor and edit ids are kept as strings and start at "0". "0" means nothing has been
 * picked from a dropdown, and guardar and actualizarRegistro test for exactly that value.
 */
public class ReporteAsistenciaDirectos extends AppCompatActivity {
    String lotId = "0", lotIdEdit = "0", labId = "0", labIdEdit = "0", lotCodigo = "";
    private EditText tfFecha, tfFechaC, tfFechaC2, tfFechaEdit;
    private String  fecha = "";
    /**
     * idTrabajador comes from Util.recuperarDatosUsuario. Index 0 is the worker id used to filter
     * and insert records, and index 2 is passed to the permission lookup.
     */
    int[] permisos, idTrabajador;
    private TableLayout tabla;
    /**
     * Holds the activity itself so lambdas and dialog callbacks can use it as a Context.
     */
    final Context ctx = this;
    SimpleCursorAdapter mAdapter;
    private ListView mDrawerList;
    private int tplId = 0;

    /**
     * Clears the dialog-side ids first so a pick made in an earlier dialog cannot carry over into
     * this record. tfFechaEdit is stored in a field because validarCampos and actualizarRegistro
     * read it later, so they only work after this method has run.
     */
    private void abrirRegistro(HashMap<String, String> registro) {
        lotIdEdit = "0";
        labIdEdit = "0";
        final Dialog dialog = new Dialog(ReporteAsistenciaDirectos.this);
        dialog.setContentView(R.layout.form_modal_editar_reporte);
        dialog.setTitle("Editar Registro ");
        final EditText tfHoras = (EditText) dialog.findViewById(R.id.tfJornalesModal);
        final EditText tfCantidad = (EditText) dialog.findViewById(R.id.tfCantidad);
        tfFechaEdit = (EditText) dialog.findViewById(R.id.tfFechaModal);
        tfFechaEdit.setText(registro.get("fecha"));
        tfFechaEdit.setOnClickListener(view -> Util.obtenerFecha(tfFechaEdit, ReporteAsistenciaDirectos.this));

        // Fills the lot and labor dropdowns and their prefilled text before the numeric fields are
        // set.
        cargarListasModal(dialog, registro);

        tfHoras.setText(registro.get("horas"));
        tfCantidad.setText(registro.get("cantidad"));

        Button btModificar = (Button) dialog.findViewById(R.id.btAccion);
        btModificar.setText("Modificar");
        btModificar.setOnClickListener(view -> {
            // Nothing is written unless every check in validarCampos passes. On failure the dialog
            // stays open and shows the field errors.
            if (validarCampos(dialog)) {
                actualizarRegistro(registro, dialog);
            }
        });

        Button btCancelar = (Button) dialog.findViewById(R.id.btSalirForm);
        btCancelar.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Builds a single UPDATE from the dialog's current values, keyed by the record's _id. A lot or
     * labor id still at "0" means the user did not pick from that dropdown, so the record's own
     * labId and lotId are kept. For example, changing only the labor gives labIdUpdate=labIdEdit
     * and lotIdUpdate=registro's lotId.
     */
    private void actualizarRegistro(HashMap<String, String> registro, Dialog dialog) {
        ArrayList<String> query = new ArrayList<String>();
        int supId = Util.recuperarIdTrabajador(this);
        String id = registro.get("id"),
                labIdUpdate= labIdEdit.equals("0") ? registro.get("labId") : labIdEdit,
                lotIdUpdate= lotIdEdit.equals("0") ? registro.get("lotId") : lotIdEdit;

        final EditText tfHoras = (EditText) dialog.findViewById(R.id.tfJornalesModal);
        final EditText tfCantidad = (EditText) dialog.findViewById(R.id.tfCantidad);
        int usuId = Util.recuperarIdTrabajador(this);
        String fechaUpdate = Util.fechaActual();

        // Free-text values go through sqlEscapeString. Setting sync=0 marks the row as not yet
        // synced, so the list shows "No" again and the row can still be edited after the refresh.
        String sql = "UPDATE LaboresReportadas SET "
                + "lreFecha=" + DatabaseUtils.sqlEscapeString(tfFechaEdit.getText().toString()) + ", "
                + "labId='" + labIdUpdate + "', "
                + "lotId='" + lotIdUpdate + "', "
                + "fechaUpdate ='" + fechaUpdate + "', "
                + "lreCantidad=" + DatabaseUtils.sqlEscapeString(tfCantidad.getText().toString()) + ", "
                + "lreJornales=" + DatabaseUtils.sqlEscapeString(tfHoras.getText().toString()) + ",  "
                + "sync=0, "
                + "supId ='" + supId + "' "
                + "WHERE _id=" + id;

        System.out.println("SQL UPDATE " + sql);
        query.add(sql);
        BBDD.commitPoolUpdate(query,ReporteAsistenciaDirectos.this);
        Toast.makeText(ReporteAsistenciaDirectos.this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();
        dialog.dismiss();
        ocultarTeclado();
        // Rebuilds the table so the edited values appear at once. A parse failure during the
        // refresh is only printed.
        try {
            actualizarInforme();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one table row whose cells follow the fixed order of keys, which has to match the header
     * row of the table layout. A key missing from the map shows up as the text "null", because
     * String.valueOf is used.
     */
    private void agregarFilaTabla(HashMap<String, String> registro) {
        String[] keys = new String[] { "fecha", "lotCodigo", "labCodigo", "labNombre", "unidad", "cantidad", "horas", "lotPalmas", "lotHa", "ppr", "diasCiclo", "sync"  };
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TableRow tr = new TableRow(this);
        tr.setLayoutParams(layoutParams);
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        for (String key : keys) {
            TextView label = new TextView(this);
            label.setText(String.valueOf(registro.get(key)));
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setTypeface(Typeface.SERIF);
            // The text size is set after the text appearance so that the 17dp size replaces the
            // size that comes with the style.
            label.setTextAppearance(this, R.style.TextAppearance_AppCompat_Small);
            label.setBackgroundResource(R.drawable.celda);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tr.addView(label, params);
        }
        // The view id is the record's _id, and requireNonNull throws if the map has no "id".
        tr.setId(Integer.parseInt(Objects.requireNonNull(registro.get("id"))));
        tr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Records shown as synced ("Si") can only be deleted. Records shown as "No" or
                // "Error" also offer editing. The key is always present because actualizarInforme
                // puts it for every row.
                if (registro.get("sync").equals("Si")) {
                    ReporteAsistenciaDirectos.this.eliminarRegistro(registro);
                } else {
                    ReporteAsistenciaDirectos.this.opcionRegistro(registro);
                }
                return false;
            }
        });

        tabla.addView(tr);
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it starts the rationale
     * path or a direct request with code 100 and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        if (checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {//concedido
            return true;
        } else {
            if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {//permiso pedido y rechazado
                dialogRecomendacion();
            } else {//permiso nunca pedido
                requestPermissions(new String[] {ACCESS_FINE_LOCATION}, 100);
            }
        }
        return false;
    }

    /**
     * Builds a dialog whose accept button asks again for fine location with the same request code
     * 100.
     */
    private void dialogRecomendacion () {
        androidx.appcompat.app.AlertDialog.Builder dialogoAlerta = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogoAlerta.setTitle("Permisos Desactivados");
        dialogoAlerta.setMessage("Debe activar los permisos para poder utilizar la ubicación");
        dialogoAlerta.setPositiveButton("Aceptar", (dialog, which) -> {
            requestPermissions(new String[] {ACCESS_FINE_LOCATION}, 100);
        });
    }

    /**
     * Deletes softly: the row stays in the table with eliminado=1 and sync=0. Because
     * actualizarInforme only selects rows with eliminado=0, the record drops out of the list after
     * the refresh.
     */
    private void eliminarRegistro(HashMap<String, String> registro) {
        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(ReporteAsistenciaDirectos.this);
        dialogo1.setTitle("Confirmacion");
        dialogo1.setMessage("¿Está seguro de eliminar el registro de la fecha " + registro.get("fecha") + "?");
        dialogo1.setPositiveButton("Si", (dialog, which) -> {
            int supId = Util.recuperarIdTrabajador(this);
            String fechaUpdate = Util.fechaActual();

            ArrayList<String> query = new ArrayList<String>();
            String sql = "UPDATE LaboresReportadas SET "
                    + "eliminado = 1, "
                    + "sync=0, "
                    + "usuId = " + supId + ", "
                    + "fechaUpdate ='" + fechaUpdate + "' ";

            // The WHERE clause is added separately so the SET part can be built before the record
            // id is known.
            query.add(sql + "WHERE _id = " + registro.get("id"));
            BBDD.commitPoolUpdate(query, ctx);
            Toast.makeText(ctx,"Registro eliminado",Toast.LENGTH_LONG).show();
            dialog.dismiss();
            ocultarTeclado();
            try {
                actualizarInforme();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        dialogo1.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        dialogo1.show();
    }

    /**
     * The option labels are matched by text, so renaming an entry in opciones also means changing
     * the equals checks below it.
     */
    private void opcionRegistro(HashMap<String, String> registro) {
        final CharSequence[] opciones = {"Editar", "Eliminar"};
        androidx.appcompat.app.AlertDialog.Builder dialogoOpciones = new androidx.appcompat.app.AlertDialog.Builder(ctx);
        dialogoOpciones.setTitle("Elige una opción");
        dialogoOpciones.setItems(opciones, (dialog, which) -> {
            if (opciones[which].equals("Editar")) {
                abrirRegistro(registro);
            } else if (opciones[which].equals("Eliminar")) {
                eliminarRegistro(registro);
            }
        });
        dialogoOpciones.create().show();
    }

    /**
     * Reloads the query table from the two date fields (inclusive range) for worker
     * idTrabajador[0], skipping soft-deleted rows, sorted by date. The select list has exactly 18
     * columns, which matches the count passed to Util.ejecutarSQL and the indexes 0 to 17 read
     * below. Changing the SELECT means updating both.
     */
    public void actualizarInforme() throws ParseException {
        String fechaInicio = tfFechaC.getText().toString().trim(),
               fechaFin = tfFechaC2.getText().toString().trim();
        String sql = "SELECT LR._id, LR.lreFecha, LT.lotCodigo, LT.lotNombre, LT.lotHectarea, LT.lotNumeroPalmas,  "
                +" L.labCodigo, L.labNombre, U.uniNombre, LR.lreCantidad, LR.lreJornales AS horas, LR.sync, LR.erroSync, LT.lotPPr, ";
        sql += " LT.cicloInicio, LT.cicloFin,L._id,LT.idTabla ";
        sql += " FROM LaboresReportadas LR "
                + " LEFT JOIN Lotes LT ON LR.lotId= LT.idTabla  "
                + " LEFT JOIN Labores L ON LR.labId= L._id  "
                + " LEFT JOIN UnidadMedida U ON L.uniId= U._id  "
                + " WHERE ( LR.lreFecha BETWEEN " + DatabaseUtils.sqlEscapeString(fechaInicio) + " AND " + DatabaseUtils.sqlEscapeString(fechaFin) + ") "
                + "  AND LR.traId =" + idTrabajador[0]
                + " AND LR.eliminado =0 "
                + " ORDER BY LR.lreFecha ASC ";
        Log.i("Sql CONSULTA","SQL CONSULTA: "+ sql);
        ArrayList<String[]> registros = Util.ejecutarSQL(this,sql, 18);

        // Removes rows from the end until only the first child, the header row, is left. For
        // example, with 5 children it removes 4.
        int totalFilas = tabla.getChildCount();
        while (totalFilas > 1) {  //mientras hayan mas de 1 fila borrar.. dejando la cabezera
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
            totalFilas = tabla.getChildCount();
        }

        if (registros.size() > 0) {
            List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
            for(String[] columna: registros){
                // Maps the sync code to display text: "0" gives "No", "3" gives "Error", and any
                // other value gives "Si". A null sync column would throw here.
                String sync = columna[11].equals("0") ? "No" : columna[11].equals("3") ? "Error" : "Si";
                HashMap<String,String> row = new HashMap<String, String>();
                row.put("id",columna[0]);
                row.put("fecha", columna[1]);
                row.put("lotCodigo",columna[2]);
                row.put("lotPalmas",columna[5]);
                row.put("lotHa",columna[4]);
                row.put("labCodigo",columna[6]);
                row.put("labNombre",columna[7]);
                row.put("unidad",columna[8]);
                row.put("cantidad",columna[9]);
                row.put("horas",columna[10]);
                row.put("sync",sync);
                row.put("erroSync",columna[12]);
                row.put("ppr",columna[13]);
                // Index 16 is L._id and index 17 is LT.idTabla. These are the ids
                // actualizarRegistro falls back on when no new lot or labor is picked.
                row.put("labId",columna[16]);
                row.put("lotId",columna[17]);
                // Index 15 is LT.cicloFin. When it is present, diasCiclo shows the first element
                // returned by Util.diferenciaFechas for the current date and cicloFin. When the
                // left join finds no value, it shows "-".
                if(columna[15] != null){
                    String cFin= Util.fechaActual();
                    row.put("diasCiclo",""+ Util.diferenciaFechas(cFin, columna[15])[0] );
                }else{
                    row.put("diasCiclo","-");
                }
                // data is only filled within this method. Each row is drawn as soon as it is
                // mapped.
                data.add(row);

                agregarFilaTabla(row);
            }
        }
    }

    /**
     * Wires up the main form's dropdowns. Only a pick from a dropdown sets lotId, lotCodigo or
     * labId, so text typed without picking leaves them at "0" and guardar refuses to save.
     */
    public void cargarListas() {
        // Set up AutoCompleteTextView
        AutoCompleteTextView lotes = (AutoCompleteTextView) findViewById(R.id.tfLote);
        Util.autocomp(lotes, "Lotes", "idTabla", "lotCodigo", ReporteAsistenciaDirectos.this);
        lotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                Cursor cursor = (Cursor)parent.getItemAtPosition(position);
                lotId = cursor.getString(cursor.getColumnIndexOrThrow("_id")); //id
                lotCodigo = cursor.getString(cursor.getColumnIndexOrThrow("nombre")); // nombre
                // A lot pick also fills the palm and hectare fields for that lot.
                consultaPalmasHa(lotId);
                ocultarTeclado();
                Log.i("Seguimiento", "el lote es: "+ lotId);
            }
        });

        // The config value under key "132" is put straight into an IN(...) list to limit which
        // labors are offered. An empty value leaves the labor list unfiltered.
        String labIds = Util.ValorConfig(ReporteAsistenciaDirectos.this, "132");
        // filtro por labIds de la tabla configuraciones
        String whereLabor = !labIds.equals("") ? " AND _id IN("+labIds+")  " : "",
               labId_field = "_id", labCodigo_field = "labCodigo";

        AutoCompleteTextView labores = (AutoCompleteTextView) findViewById(R.id.tfLabor);
        Util.autocompConWhereConcat(labores, "Labores", labId_field, labCodigo_field, getApplicationContext(), "labNombre", whereLabor);
        labores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                // seleccionando la unidad de medida
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                labId = cursor.getString(cursor.getColumnIndexOrThrow("_id")); //id
                // cargarUnidadMedida is called once with the labor id and once with the unit value
                // looked up for that labor. Each call sets the hint of tfUnidadReporte if its
                // query finds a row, so the second call's result wins.
                cargarUnidadMedida(labId);
                ocultarTeclado();

                String unidadMedida = Util.recuperarUnidadMedida(getApplicationContext(), labId);
                cargarUnidadMedida(unidadMedida);
            }
        });

    }

    /**
     * The dialog pickers write to lotIdEdit and labIdEdit, so the main form's lotId and labId stay
     * untouched. The fields are prefilled with the record's text. abrirRegistro puts both back to
     * "0", so if the user does not pick from the list the record keeps its own lot and labor.
     */
    public void cargarListasModal(Dialog dialog, HashMap<String, String> registro) {
        // Set up lote AutoCompleteTextView
        AutoCompleteTextView lotes = (AutoCompleteTextView) dialog.findViewById(R.id.tfLoteModal);
        Util.autocomp(lotes, "Lotes", "idTabla", "lotCodigo", ReporteAsistenciaDirectos.this);
        lotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                Cursor cursor = (Cursor)parent.getItemAtPosition(position);
                lotIdEdit = cursor.getString(cursor.getColumnIndexOrThrow("_id")); //id
                ocultarTeclado();
                Log.i("Seguimiento", "el lote es: "+ lotIdEdit);
            }
        });
        // The text is set after the listener is attached. This only shows the current lot and does
        // not set lotIdEdit.
        lotes.setText(registro.get("lotCodigo"));

        String labIds = Util.ValorConfig(ReporteAsistenciaDirectos.this, "132");
        // filtro por labIds de la tabla configuraciones
        String whereLabor = !labIds.equals("") ? " AND _id IN("+labIds+")  " : "",
                labId_field = "_id", labCodigo_field = "labCodigo";

        AutoCompleteTextView labores = (AutoCompleteTextView) dialog.findViewById(R.id.tfLaborModal);
        Util.autocompConWhereConcat(labores, "Labores", labId_field, labCodigo_field, getApplicationContext(), "labNombre", whereLabor);
        labores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long rowId) {
                // seleccionando la unidad de medida
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                labIdEdit = cursor.getString(cursor.getColumnIndexOrThrow("_id")); //id
                // Puts the unit name of the chosen labor as the quantity field's hint. An empty
                // name leaves the old hint in place.
                String nomUni = Util.ConsultarUnidad(ReporteAsistenciaDirectos.this, labIdEdit);
                if (!nomUni.equals("")) ((EditText) dialog.findViewById(R.id.tfCantidad)).setHint(nomUni);
                ocultarTeclado();
            }
        });
        labores.setText(registro.get("labCodigo") + " - " + registro.get("labNombre"));
    }

    /**
     * Looks up a UnidadMedida row by _id and sets its name as the hint of the quantity field. If
     * several rows come back the last one wins, and if none do the hint is unchanged.
     */
    public void cargarUnidadMedida(String labId) {
        EditText uniNombreLabor = (EditText)findViewById(R.id.tfUnidadReporte);
        DatabaseHelper databaseHelper = new DatabaseHelper(ReporteAsistenciaDirectos.this);
        BBDD.DatabaseManager.initializeInstance(databaseHelper);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT uniNombre FROM UnidadMedida WHERE _id=" + labId;
        Log.i("Seguimiento", sql);

        Cursor cursor = db.rawQuery(sql, null);
        if(cursor.moveToFirst()){
            do{
                uniNombreLabor.setHint(cursor.getString(0));
            } while(cursor.moveToNext());
        }
        // Closes through the shared manager opened above, so each open is matched by one close.
        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();
    }

    /**
     * Finds the lot by idTabla and shows its palm count and hectares. If no row matches, both
     * fields keep what they showed before.
     */
    public void consultaPalmasHa(String tplId){
        TextView nroPlantas=(TextView)findViewById(R.id.tfNoPlantas);
        TextView hectareas=(TextView)findViewById(R.id.tfHectareas);

        DatabaseHelper databaseHelper =new DatabaseHelper(this);
        BBDD.DatabaseManager.initializeInstance(databaseHelper);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String consulta= "SELECT lotNumeroPalmas, lotHectarea FROM Lotes " +
                         "WHERE idTabla=" + tplId;
        Log.i("Seguimiento",consulta);
        Cursor cursor=db.rawQuery(consulta,null);
        if(cursor.moveToFirst()){
            do{
                nroPlantas.setText(cursor.getString(0));
                hectareas.setText(cursor.getString(1));
            } while(cursor.moveToNext());
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();
    }

    /**
     * Sets up two tabs and opens on "Registro". Each switch to "Consulta" resets both query dates
     * to today and reloads, so a range entered earlier does not survive a tab change.
     */
    public void crearTabs(){
        //CREAR TABS
        Resources res = getResources();
        TabHost tabs=(TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec=tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tabIngreso);
        spec.setIndicator("Registro",res.getDrawable(R.drawable.ic_add_dark));
        tabs.addTab(spec);

        spec=tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tabConsulta);
        spec.setIndicator("Consulta",res.getDrawable(R.drawable.ic_search_dark));
        tabs.addTab(spec);
        tabs.setCurrentTab(0);

        //ESCUCHANDO AL CAMBIO DE PESTAÑA
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                if(s == "mitab2") {
                    String fechaHoy= Util.fechaActualSinHora();
                    tfFechaC.setText(fechaHoy);
                    tfFechaC2.setText(fechaHoy);
                    try {
                        actualizarInforme();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Checks in order: first the date must not be empty, then a lot and a labor must have been
     * picked. Only then does it ask for confirmation, showing the quantity and lot code. Only
     * "Aceptar" calls insertarLaboresBD.
     */
    public void guardar(View v){
        final EditText tfCantidadLabor = (EditText)findViewById(R.id.tfUnidadReporte);
        String mensaje = "";
        if (tfFecha.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Debe seleccionar una fecha", Toast.LENGTH_LONG).show();
        } else if (lotId.equals("0") || labId.equals("0")) {
            Toast.makeText(getApplicationContext(), "Debe seleccionar una labor y lote", Toast.LENGTH_LONG).show();
        } else {
            mensaje = "Está seguro de reportar la cantidad de (" + tfCantidadLabor.getText().toString() + ") para el lote (" + lotCodigo + ")";

            androidx.appcompat.app.AlertDialog.Builder dialogo1 = new androidx.appcompat.app.AlertDialog.Builder(this);
            dialogo1.setTitle("CONFIRMAR");
            dialogo1.setMessage(mensaje);
            dialogo1.setPositiveButton("Aceptar", (dialogo12, id) -> {
                insertarLaboresBD();
            }
            );
            dialogo1.setNegativeButton("Cancelar", (dialogo12, id) -> {
                dialogo12.dismiss();
            });
            dialogo1.show();
        }
    }

    /**
     * Must run first in onCreate because it sets idTrabajador, the date fields and tabla, which
     * every later query and table change uses. The register date starts at today and the query
     * dates start empty until the "Consulta" tab is opened.
     */
    public void iniciarComponentes() {
        DrawerLayout mDrawer = (DrawerLayout) findViewById(R.id.my_drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.navigation_drawer_items_list);
        Context miContexto = this;
        String fechaHoy= Util.fechaActualSinHora();

        idTrabajador = Util.recuperarDatosUsuario(miContexto);
        permisos = Util.recuperarPermisosUsuario(miContexto, "100", idTrabajador[2]);

        tfFecha=(EditText)findViewById(R.id.tfFecha);
        tfFecha.setText(fechaHoy);
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, ReporteAsistenciaDirectos.this));

        tfFechaC=(EditText)findViewById(R.id.tfFecha1);
        tfFechaC.setOnClickListener(view -> Util.obtenerFecha(tfFechaC, ReporteAsistenciaDirectos.this));

        tfFechaC2=(EditText)findViewById(R.id.tfFecha2);
        tfFechaC2.setOnClickListener(view -> Util.obtenerFecha(tfFechaC2,ReporteAsistenciaDirectos.this));

        tabla = (TableLayout) findViewById(R.id.tablaRegistros);
        Button consultar = (Button) findViewById(R.id.btConsultar);
        consultar.setOnClickListener(v -> {
            try { actualizarInforme();
            } catch (Exception e) { e.printStackTrace(); }
        });
    }

    /**
     * Saves one new record for the current worker. It needs a positive ecoId from
     * Util.recuperarEcoIdTrabajador and refuses when a record with the same worker, lot, labor and
     * date that is not deleted already exists.
     */
    public void insertarLaboresBD() {
        Log.i("Seguimiento", "Recuperaremos las variables");
        //CAMPOS A RECUPERAR DE LA INTERFAZ DE USUARIO
        EditText tfCantidadLabor = (EditText) findViewById(R.id.tfUnidadReporte);
        EditText tfJornales = (EditText)findViewById(R.id.tfJornales);
        LinearLayout cA=(LinearLayout)findViewById(R.id.cA);

        //********obtener datos info de ordenesprogramacion
        Util.obtenerDataOrdenesProgramacion(getApplicationContext(), labId, lotId);

        String jornales= tfJornales.getText().toString(),
               cant= tfCantidadLabor.getText().toString();

        int usuId = Util.recuperarIdTrabajador(this),
            eliminado = 0;

        ArrayList<String> query=new ArrayList<String>();
        String traId = "" + idTrabajador[0];
        int ecoId = Util.recuperarEcoIdTrabajador(traId, this);
        String fechaUpdate = Util.fechaActual();

        //Agregando validacion para no permitir registros dobles por fecha, colaborador, labor
        if(ecoId > 0){
            String sqlSelect= " SELECT * FROM LaboresReportadas WHERE (traId= " + traId + ") "
                    + "AND (lotId=" + lotId + ") ";

            sqlSelect += "AND (labId=" + labId + ") "
                    + "AND (lreFecha=" + DatabaseUtils.sqlEscapeString(tfFecha.getText().toString()) + ") "
                    + "AND (eliminado=" + eliminado + ") ";

            // A true result from Util.validarRagistros is treated as a duplicate, and nothing is
            // inserted.
            if(Util.validarRagistros(this,sqlSelect)){
                Toast.makeText(getApplicationContext(), "Ya existe un registro para la misma fecha, labor y lote ", Toast.LENGTH_LONG).show();
            } else {
                //SQL INSERT
                String sqlRegistro = "INSERT OR REPLACE INTO LaboresReportadas(ecoId, lreFecha, traId, labId, lotId,"
                                + " lineaInicial, lineaFinal, lreCantidad,  lreJornales, supId, usuId, sync, eliminado, erroSync, fechaUpdate ) ";
                sqlRegistro += " VALUES(" + ecoId + ", " + DatabaseUtils.sqlEscapeString(tfFecha.getText().toString()) + ", " + traId + ","  + labId + "," + lotId + ", 0 , 0, "
                            + DatabaseUtils.sqlEscapeString(cant) +  ", " + DatabaseUtils.sqlEscapeString(jornales)  +  ", " +  usuId + ","+ usuId+ " , "  + 0 + ", "
                            + eliminado + ", '', '"  + fechaUpdate + "')";
                query.add(sqlRegistro);
                Toast.makeText(getApplicationContext(), "Transacción exitosa", Toast.LENGTH_LONG).show();
                Log.i("Seguimiento", "LLamaremos la funcion para insertar: " + query.toString());
                BBDD.commitPoolUpdate(query, ReporteAsistenciaDirectos.this);

                // After saving, only quantity and jornales are cleared. Date, lot and labor stay
                // selected, so saving again with the same values is caught by the duplicate check.
                query.clear();
                ocultarTeclado();
                tfCantidadLabor.setText("");
                tfJornales.setText("");
                Log.i("Seguimiento", "INSERCION EXITOSA");
                Toast.makeText(getApplicationContext(), "Se guardo el registro con  éxito.", Toast.LENGTH_LONG).show();
            }
        } else {
            Log.i("Seguimiento", "INSERCION NO EXITOSA");
            Toast.makeText(getApplicationContext(), "NO se pudo guardar el registro.\nNo se encontro la empresa contratista.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus. If nothing has focus it does nothing.
     */
    public void ocultarTeclado(){
        View view=this.getCurrentFocus();
        if(view!=null){
            InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: iniciarComponentes prepares the fields that crearTabs's listener and
        // cargarListas use. requireNonNull makes a theme without an action bar fail here.
        setContentView(R.layout.reporte_labores);
        iniciarComponentes();
        crearTabs();
        cargarListas();
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Reporte Asistencia",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to request code 100 with exactly one result are read.
        if (requestCode == 100 && grantResults.length == 1) {
            int resultado = grantResults[0];
        }
    }

    /**
     * Goes back to AgricolaMenu. With FLAG_ACTIVITY_CLEAR_TOP, if that menu is already in the back
     * stack, the activities above it, including this one, are finished.
     */
    public void salirFormDin(View view) {
        ocultarTeclado();
        Intent homeIntent = new Intent(this, AgricolaMenu.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    /**
     * Runs every check instead of stopping at the first one, so all the failing fields show errors
     * together, and returns false if any check failed. Only the exact text "0" counts as zero, so
     * a value like "0.5" passes. The lot and labor checks look only at the text, not at whether a
     * dropdown item was picked.
     */
    public boolean validarCampos(Dialog dialog) {
        EditText tfHoras = (EditText) dialog.findViewById(R.id.tfJornalesModal);
        EditText tfCantidad = (EditText) dialog.findViewById(R.id.tfCantidad);
        AutoCompleteTextView tfLote = (AutoCompleteTextView) dialog.findViewById(R.id.tfLoteModal);
        AutoCompleteTextView tfLabor = (AutoCompleteTextView) dialog.findViewById(R.id.tfLaborModal);

        boolean bandera = true;

        if (tfFechaEdit.getText().toString().equals("")) {
            tfHoras.setError("Debe seleccionar una fecha.");
            bandera = false;
        }

        if (tfHoras.getText().toString().equals("") || tfHoras.getText().toString().equals("0")) {
            tfHoras.setError("Ingrese valor mayor a cero.");
            bandera = false;
        }

        if (tfCantidad.getText().toString().equals("") || tfCantidad.getText().toString().equals("0")) {
            tfCantidad.setError("Ingrese valor mayor a cero.");
            bandera = false;
        }

        if (tfLote.getText().toString().equals("")) {
            tfLote.setError("Debe seleccionar un lote.");
            bandera = false;
        }

        if (tfLabor.getText().toString().equals("")) {
            tfLabor.setError("Debe seleccionar una labor.");
            bandera = false;
        }
        return bandera;
    }
}
