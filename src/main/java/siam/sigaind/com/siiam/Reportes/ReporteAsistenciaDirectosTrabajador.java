/*
 * Records labor done by workers and lets the user review, edit and soft-delete those records, all
 * in the local LaboresReportadas table. The "Registro" tab collects a date, lot, labor, worker,
 * quantity and hours: autocomplete picks store row ids in string fields, guardar checks them and
 * insertarLaboresBD writes one row unless a matching active row exists. The "Consulta" tab runs
 * actualizarInforme over a date range, optionally for one worker, and draws one table row per
 * record. A long press on a row leads to either a delete confirmation or an edit dialog, and both
 * paths reload the table when they finish. onCreate must run iniciarComponentes before the other
 * setup calls, because the tab listener and the query read the views it looks up.
 */
package siam.sigaind.com.siiam.Reportes;

import android.Manifest;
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

public class ReporteAsistenciaDirectosTrabajador extends AppCompatActivity {

    private String fecha = "";
    private int tplId = 0;
    private EditText tfFecha;
    private EditText tfFechaC;
    private EditText tfFechaC2;
    private TableLayout tabla;
    private EditText tfFechaEdit;
    /**
     * Holds "0" or "" until a lot is picked in the registration tab, and guardar rejects either
     * value.
     */
    String lotId ="0";
    /**
     * "0" means the lot was not changed in the edit dialog, so actualizarRegistro keeps the
     * record's own lotId.
     */
    String lotIdEdit ="0";
    String labId ="0";
    String labIdEdit ="0";
    /**
     * Stays "" until a worker is picked, and guardar treats "" and "0" alike as no selection.
     */
    String idTra ="";
    /**
     * Both "" and "0" mean the worker was not changed, so actualizarRegistro falls back to the
     * record's traId.
     */
    String idTraEdit ="";
    /**
     * The query applies this id only while the filter combo also has text, so clearing the text
     * drops the worker filter even though the old id is kept here.
     */
    String idTraFiltro ="";
    private ListView mDrawerList;
    /**
     * idTrabajador is filled from the stored user data, and its element 2 is passed to the
     * permissions lookup.
     */
    int[] permisos, idTrabajador;
    AutoCompleteTextView cbmTrabajador,cbmTrabajadorEdit,cbmTrabajadorFiltro;
    SimpleCursorAdapter mAdapter;

    /**
     * The activity itself, kept as a field so lambdas and anonymous listeners can pass it as a
     * Context.
     */
    final Context ctx = this;

    /**
     * Opens the edit dialog for one row, pre-filled from the map that actualizarInforme built for
     * that row.
     */
    private void abrirRegistro(final HashMap<String, String> registro){
        // Las selecciones de una edición anterior no deben aplicarse a este registro
        lotIdEdit = "0";
        labIdEdit = "0";
        idTraEdit = "";

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editar_despachosdirectos);
        dialog.setTitle("Editar Registro ");

        final EditText horas = (EditText) dialog.findViewById(R.id.tfJornales);
        final EditText cantidad = (EditText) dialog.findViewById(R.id.tfCantidadLabor);
        // Kept in a field rather than a local because validarCampos and actualizarRegistro read
        // the date from outside this method.
        tfFechaEdit = (EditText) dialog.findViewById(R.id.tfFechaTransEdit);

        tfFechaEdit.setText(registro.get("fecha"));
        tfFechaEdit.setOnClickListener(v -> {Util.obtenerFecha(tfFechaEdit, this); ocultarTeclado();});

        // Only the visible text of the combos is set here, and setting text does not fire their
        // item listeners, so the *Edit ids stay "0" or "" until the user picks a new entry.
        cargarListasModal(dialog, registro);
        horas.setText(registro.get("horas"));
        cantidad.setText(registro.get("cantidad"));

        Button btnEditar = (Button) dialog.findViewById(R.id.btnTransGuardarDirecto);
        btnEditar.setText("Modificar");
        // On a failed check the dialog stays open, and every failing field shows its own error.
        btnEditar.setOnClickListener(v -> {

            if(validarCampos(dialog)) {
                actualizarRegistro(registro, dialog);
            }
        });

        Button btnCancelar = (Button) dialog.findViewById(R.id.btnTransCancelarDirecto);
        btnCancelar.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Saves the edit dialog. Each id falls back to the record's original value when nothing new
     * was picked; for example, if only the labor was changed to id 12, labId becomes '12' while
     * lotId and traId keep the record's values.
     */
    private void actualizarRegistro(HashMap<String, String> registro, Dialog dialog){
        ArrayList<String> sqls = new ArrayList<>();
        int usuId = Util.recuperarIdTrabajador(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);
        String laborId = registro.get("id");
        String Lab = labIdEdit.equals("0") ? registro.get("labId") : labIdEdit;
        String Lot = lotIdEdit.equals("0") ? registro.get("lotId") : lotIdEdit;
        String Tra = (idTraEdit.equals("0") || idTraEdit.equals("")) ? registro.get("traId") : idTraEdit;
        EditText horas = (EditText) dialog.findViewById(R.id.tfJornales);
        EditText cantidad = (EditText) dialog.findViewById(R.id.tfCantidadLabor);

        // ecoId is looked up for the worker actually being saved, so changing the worker also
        // changes the stored ecoId.
        int ecoId = Util.recuperarEcoIdTrabajador(Tra, this);
        Util.recuperarIdTrabajador(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);
        String fechaActual = Util.fechaActual();

        // The free-text values go through sqlEscapeString, which wraps them in single quotes and
        // doubles any quote inside. Setting sync=0 marks the row as pending again, so it shows
        // "No" and stays editable after the reload.
        String sql = "UPDATE LaboresReportadas SET lreFecha=" + DatabaseUtils.sqlEscapeString(tfFechaEdit.getText().toString()) +
                ", labId='" + Lab + "', lotId='" + Lot + "', fechaUpdate ='"+fechaActual+"', traId ='"+Tra+"', "+
                "ecoId ='"+ecoId+"', lreCantidad=" + DatabaseUtils.sqlEscapeString(cantidad.getText().toString()) +
                ", lreJornales=" + DatabaseUtils.sqlEscapeString(horas.getText().toString()) +
                ",  sync=0, supId ='" + usuId + "' WHERE _id=" + laborId;

        System.out.println("SQL UPDATE "+sql);
        sqls.add(sql);
        // The single statement is handed to commitPoolUpdate as a list, the same way the insert
        // and delete paths do it.
        BBDD.commitPoolUpdate(sqls, siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);

        Toast.makeText(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();

        dialog.dismiss();
        ocultarTeclado();

        // Rebuilds the table with the range dates currently in the query tab, so the edited row
        // shows its new values.
        try {
            actualizarInforme();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one table row with one TextView per key, in the fixed order of campos. A key whose
     * value is null shows the text "null", because String.valueOf receives a null object; this
     * happens, for example, when a LEFT JOIN finds no lot.
     */
    private void agregarFilaTabla(final HashMap<String, String> registro){
        String[] campos = new String[]{"fecha", "lotCodigo", "labCodigo", "labNombre", "unidad", "cantidad", "horas", "lotPalmas",
                "lotHa", "ppr", "diasCiclo", "sync"};
        TableRow.LayoutParams tableRow = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(this);
        row.setLayoutParams(tableRow);
        TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams();
        for (int i = 0; i < campos.length; i++) {
            final String caja = campos[i];
            final TextView texto = new TextView(this);
            texto.setText(String.valueOf(registro.get(caja)));
            texto.setGravity(Gravity.CENTER_HORIZONTAL);
            texto.setTypeface(Typeface.SERIF);
            texto.setTextAppearance(this, R.style.ListText);
            texto.setBackgroundResource(R.drawable.cell_shape);
            texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            row.addView(texto, tableRowParams);
        }
        // The row's view id is the record _id. requireNonNull throws if the map has no "id", and
        // parseInt throws if the value is not an integer.
        row.setId(Integer.parseInt(Objects.requireNonNull(registro.get("id"))));
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Rows already synced ("Si") only offer deletion. Rows marked "No" or "Error" get
                // the edit or delete menu.
                boolean sync = registro.get("sync").equals("Si");
                if (sync) {
                    eliminarRegistro(registro);
                } else {
                    opcionRegistro(registro);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        tabla.addView(row);
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it either shows the
     * rationale or asks for the permission directly with request code 100, and returns false; the
     * user's answer arrives later in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            //El usuario ya rechazó el permiso previamente, entonces tenemos que informarle por qué debe aceptarlo.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                dialogRecomendacion();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            }
            return false;
        }
    }

    /**
     * The positive button repeats the permission request with the same code 100 that
     * checkPermissions uses.
     */
    private void dialogRecomendacion() {
        androidx.appcompat.app.AlertDialog.Builder dialogo = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe activar los permisos para poder utilizar la ubicación");
        dialogo.setPositiveButton("Aceptar", (dialog, which) ->
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100));
    }

    /**
     * Soft delete after confirmation. The row keeps its data, but eliminado=1 hides it from the
     * query and sync=0 queues the change for sync.
     */
    private void eliminarRegistro(final HashMap<String, String> registro){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Confirmacion");
        alertDialog.setMessage("¿Está seguro de eliminar el registro de la fecha "+registro.get("fecha")+"?");
        alertDialog.setPositiveButton("Si", (dialog, which) -> {

            // The current user is written to usuId here, while the edit path writes it to supId.
            int usuId = Util.recuperarIdTrabajador(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);
            String fechaActual = Util.fechaActual();

            ArrayList<String> tran = new ArrayList<>();
            String sql = "UPDATE LaboresReportadas SET eliminado = 1, sync=0, usuId = "+usuId+
                    ", fechaUpdate ='"+fechaActual+"' ";

            sql +="WHERE _id = "+registro.get("id");
            tran.add(sql);
            BBDD.commitPoolUpdate(tran, ctx);

            Toast.makeText(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this, "Registro eliminado", Toast.LENGTH_LONG).show();
            dialog.dismiss();

            ocultarTeclado();

            try {
                actualizarInforme();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //en caso de que la respuesta sea negativa
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    /**
     * Reads the range from the two query date fields, loads matching non-deleted records through
     * several LEFT JOINs, and replaces the table body with one row per record.
     */
    public void actualizarInforme() throws ParseException {
        String fechaInicio = tfFechaC.getText().toString().trim();
        String fechaFin = tfFechaC2.getText().toString().trim();


        String sql = "SELECT LR._id, LR.lreFecha, LT.lotCodigo, LT.lotNombre, LT.lotHectarea, LT.lotNumeroPalmas,  ";
        sql += " L.labCodigo, L.labNombre, U.uniNombre, LR.lreCantidad, LR.lreJornales AS horas, LR.sync, LR.erroSync, LT.lotPPr, ";
        sql += " LT.cicloInicio, LT.cicloFin,L._id,LT.idTabla,T._id,T.cedula,T.traNombre ";
        sql += " FROM LaboresReportadas LR ";
        sql += " LEFT JOIN Lotes LT ON LR.lotId= LT.idTabla ";
        sql += " LEFT JOIN Labores L ON LR.labId= L._id ";
        sql += " LEFT JOIN UnidadMedida U ON L.uniId= U._id ";
        sql += " LEFT JOIN Trabajadores T ON LR.traId= T._id ";
        // BETWEEN includes both ends, so a range with the same date twice returns that day's
        // records, and a start later than the end returns none.
        sql += " WHERE ( LR.lreFecha BETWEEN " + DatabaseUtils.sqlEscapeString(fechaInicio) + " AND " + DatabaseUtils.sqlEscapeString(fechaFin) + ") ";
        // The worker filter applies only when a filter id was picked and the filter combo still
        // shows text.
        sql += (!idTraFiltro.equals("") && !cbmTrabajadorFiltro.getText().toString().equals(""))
                ? " AND T._id =" + idTraFiltro : "";
        sql += " AND LR.eliminado = 0 ";
        sql += " ORDER BY LR.lreFecha ASC ";

        Log.i("Sql CONSULTA", "SQL CONSULTA: " + sql);

        // 21 is the number of selected columns, LR._id at index 0 through T.traNombre at index 20.
        // The indexes used below depend on this order, so a new column must be appended or the
        // indexes shifted.
        ArrayList<String[]> res = Util.ejecutarSQL(this, sql, 21);


        // Removes rows from the end until one child is left, so the first row of the table, the
        // header, survives each reload.
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }

        if(res.size() > 0) {
            List<HashMap<String, String>> a = new ArrayList<>();
            for (String[] s : res) {

                // Validacion de variable sync
                String sync,diasCiclo;
                // A sync value of 0 shows "No", 3 shows "Error", and any other value shows "Si".
                // Only "Si" rows are limited to deletion on long press.
                if( s[11].equals("0"))
                    sync = "No";
                else if( s[11].equals("3"))
                    sync = "Error";
                else
                    sync = "Si";

                HashMap<String, String> m = new HashMap<>();
                m.put("id", s[0]);
                m.put("fecha", s[1]);
                m.put("lotCodigo", s[2]);
                m.put("lotPalmas", s[5]);
                m.put("lotHa", s[4]);
                m.put("labCodigo", s[6]);
                m.put("labNombre", s[7]);
                m.put("unidad", s[8]);
                m.put("cantidad", s[9]);
                m.put("horas", s[10]);
                m.put("sync", sync);
                m.put("erroSync", s[12]);
                m.put("ppr", s[13]);
                // These ids are what actualizarRegistro falls back to when the user does not pick
                // a new lot, labor or worker.
                m.put("labId", s[16]);
                m.put("lotId", s[17]);
                m.put("traId", s[18]);
                m.put("cedula", s[19]);
                m.put("traNombre", s[20]);

                // diasCiclo is the first element of diferenciaFechas between now and the lot's
                // cicloFin (index 15). It stays "-" when the lot has no cicloFin or no lot was
                // joined.
                diasCiclo = "-";
                if(s[15] != null){
                    int[] difFecha = Util.diferenciaFechas(Util.fechaActual(), s[15]);
                    diasCiclo = ""+difFecha[0];
                }
                m.put("diasCiclo", diasCiclo);

                a.add(m);
                agregarFilaTabla(m);
            }
        }
    }

    /**
     * Wires the autocomplete fields of the main layout. Each item listener reads the "_id" column
     * from the picked cursor row and stores it in the matching field that guardar and
     * actualizarInforme read.
     */
    public void cargarListas() {
        final AutoCompleteTextView cbmLote = (AutoCompleteTextView) findViewById(R.id.cbmLoteDirecto);
        Util.autocomp(cbmLote, "Lotes", "idTabla", "lotCodigo", siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);
        cbmLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
                lotId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

                // Once a lot is picked, its palm count and hectares fill the two info labels.
                consultaPalmasHa(lotId);
                ocultarTeclado();
                Log.i("Seguimiento", "el lote es: "+lotId);
            }
        });

        // Each of the two config values, when non-empty, adds an IN filter: the first on _id and
        // the second on catId. For example, a value of "3,5" for the first one yields " AND _id
        // IN(3,5)  ".
        String idsLabEmpresa = Util.ValorConfig(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this, "132");
        String filtroAdicional = "";
        filtroAdicional = !idsLabEmpresa.equals("") ? filtroAdicional + " AND _id IN("+idsLabEmpresa+")  " : filtroAdicional;

        String catLabEmpresa = Util.ValorConfig(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this, "247");
        filtroAdicional = !catLabEmpresa.equals("") ? filtroAdicional + " AND catId IN("+catLabEmpresa+")  " : filtroAdicional;

        AutoCompleteTextView cbmLabor = (AutoCompleteTextView) findViewById(R.id.cbmLaboresDirecto);
        Util.autocompConWhereConcat(cbmLabor, "Labores", "_id", "labCodigo", getApplicationContext(), "labNombre", filtroAdicional);
        cbmLabor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
                labId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                // Once a labor is picked, its unit name becomes the hint of the quantity field.
                cargarUnidadMedida(labId);
                ocultarTeclado();
            }
        });

        cbmTrabajador = (AutoCompleteTextView) findViewById(R.id.cmbTrabajadorCalificacion);
        Util.autocompTrabajador(cbmTrabajador, "Trabajadores", "_id", "traCodigo",getApplicationContext(), "traNombre");
        cbmTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
                idTra = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                ocultarTeclado();

            }
        });


        // This combo drives only the worker filter of the query tab, not the record being
        // registered.
        cbmTrabajadorFiltro = (AutoCompleteTextView) findViewById(R.id.cbmTrabajadoresFiltro);
        Util.autocompTrabajador(cbmTrabajadorFiltro, "Trabajadores", "_id", "traCodigo",getApplicationContext(), "traNombre");
        cbmTrabajadorFiltro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
                idTraFiltro = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                ocultarTeclado();

            }
        });

    }

    /**
     * Same wiring as cargarListas, but for the edit dialog's views and the *Edit fields. Each
     * combo's text is set from the record so the user sees the current values.
     */
    public void cargarListasModal(Dialog modal, HashMap<String, String> registro) {
        final AutoCompleteTextView cbmLote = (AutoCompleteTextView) modal.findViewById(R.id.cbmLoteEditDirecto);
        Util.autocomp(cbmLote, "Lotes", "idTabla", "lotCodigo", siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);
        cbmLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
                lotIdEdit = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

                ocultarTeclado();
                Log.i("Seguimiento", "el lote es: "+lotIdEdit);
            }
        });
        cbmLote.setText(registro.get("lotCodigo"));

        String idsLabEmpresa = Util.ValorConfig(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this, "132");
        String filtroAdicional = "";
        // Only the labor id list from config narrows this combo; the category filter used in the
        // registration tab is not added here.
        filtroAdicional = !idsLabEmpresa.equals("") ? filtroAdicional + " AND _id IN("+idsLabEmpresa+")  " : filtroAdicional;
        AutoCompleteTextView cbmLabor = (AutoCompleteTextView) modal.findViewById(R.id.cbmLaboresEditDirecto);
        Util.autocompConWhereConcat(cbmLabor, "Labores", "_id", "labCodigo", getApplicationContext(), "labNombre", filtroAdicional);
        cbmLabor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
                labIdEdit = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String nomUni = Util.ConsultarUnidad(ReporteAsistenciaDirectosTrabajador.this, labIdEdit);
                // The unit name is shown as the hint of the quantity field, and an empty result
                // leaves the old hint as it is.
                if (!nomUni.equals("")) ((EditText) modal.findViewById(R.id.tfCantidadLabor)).setHint(nomUni);
                ocultarTeclado();
            }
        });
        // Shown as "code - name"; a null name from the map appears as the text "null".
        String valorLabor = registro.get("labCodigo");
        valorLabor += " - "+registro.get("labNombre");
        cbmLabor.setText(valorLabor);

        cbmTrabajadorEdit = (AutoCompleteTextView) modal.findViewById(R.id.cbmTrabajadorEditDirecto);
        Util.autocompTrabajador(cbmTrabajadorEdit, "Trabajadores", "_id", "traCodigo",getApplicationContext(), "traNombre");
        cbmTrabajadorEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(pos);
                idTraEdit = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                ocultarTeclado();
            }
        });
        // Shown as "cedula - name", the same shape that the worker autocomplete displays.
        String valorTrab = registro.get("cedula");
        valorTrab += " - "+registro.get("traNombre");
        cbmTrabajadorEdit.setText(valorTrab);

    }


    /**
     * Sets the unit of measure of a labor as the hint of the tfUnidad field, which
     * insertarLaboresBD reads as the quantity. The labor id is bound as a ? argument, so any text
     * is passed safely as a value.
     */
    public void cargarUnidadMedida(String labId) {
        final TextView cbmUnidadMedida = (EditText) findViewById(R.id.tfUnidad);

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT U.uniNombre FROM Labores L INNER JOIN UnidadMedida U ON L.uniId= U._id WHERE L._id=?";

        Log.i("Seguimiento", sql);

        Cursor cursor = database.rawQuery(sql, new String[]{labId});

        // Every row overwrites the hint, so with several matches the last one wins, and with none
        // the old hint remains.
        if (cursor.moveToFirst()) {
            do {
                cbmUnidadMedida.setHint(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();
    }

    /**
     * Shows the palm count and hectares of the lot whose idTabla matches. If nothing matches, the
     * labels keep their earlier values.
     */
    public void consultaPalmasHa(String lotId) {
        final TextView numPalmas = (TextView) findViewById(R.id.tvNumeroPalmas);
        final TextView numHa = (TextView) findViewById(R.id.tvHa);
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        // lotId is placed into the SQL without quotes; it comes from the id column of the lot
        // autocomplete.
        String sql = "SELECT lotNumeroPalmas, lotHectarea FROM Lotes WHERE idTabla=" + lotId;

        Log.i("Seguimiento", sql);

        Cursor cursor = database.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                numPalmas.setText(cursor.getString(0));
                numHa.setText(cursor.getString(1));

            } while (cursor.moveToNext());
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();
    }

    /**
     * Two tabs, "Registro" and "Consulta". Entering the second tab resets both range dates to
     * today and reloads the report.
     */
    public void crearTabs(){
        Resources res = getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Registro", res.getDrawable(R.drawable.camaradetalles));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Consulta", res.getDrawable(R.drawable.mapadetalles));
        tabs.addTab(spec);

        // The app starts on the registration tab, so the query only runs when the user switches
        // tabs or presses the query button.
        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String id) {
                if (id == "mitab2") {
                    String fechaActual = Util.fechaActualSinHora();
                    tfFechaC.setText(fechaActual);
                    tfFechaC2.setText(fechaActual);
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
     * Checks run in order: date, then lot, then labor, then worker. Only the first failure shows a
     * toast, and the three selection checks share one message; for example, with a lot picked but
     * no labor, the labor branch shows the shared message.
     */
    public void guardar(View view) {
        if (!tfFecha.getText().toString().equals("")) {

        if(!lotId.equals("0") && !lotId.equals("")) {

            if(!labId.equals("0") && !labId.equals("") ) {

                if(!idTra.equals("0") && !idTra.equals("") ) {

                    insertarLaboresBD();
                }
                else{
                    Toast.makeText(getApplicationContext(), "Debe seleccionar una labor,lote y trabajador", Toast.LENGTH_LONG).show();
                }

            }
            else{
                Toast.makeText(getApplicationContext(), "Debe seleccionar una labor,lote y trabajador", Toast.LENGTH_LONG).show();
            }
        }
        else{
            Toast.makeText(getApplicationContext(), "Debe seleccionar una labor,lote y trabajador", Toast.LENGTH_LONG).show();
        }

        } else {
            Toast.makeText(getApplicationContext(), "Debe seleccionar una fecha", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up the views that the other setup steps and the query depend on, which is why onCreate
     * runs it first.
     */
    public void iniciarComponentes(){
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayoutReportesLogistica);
        mDrawerList = (ListView) findViewById(R.id.navList);

        String fechaActual = Util.fechaActualSinHora();
        idTrabajador = Util.recuperarDatosUsuario(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);

        tfFecha = (EditText) findViewById(R.id.tfFechaTrans);
        // Only the registration date is set to today here. The two range dates stay empty until
        // the query tab is opened, where both get today's date.
        tfFecha.setText(fechaActual);
        tfFecha.setOnClickListener(view -> {Util.obtenerFecha(tfFecha, this); ocultarTeclado();});

        tfFechaC = (EditText) findViewById(R.id.tfFechaCPro);
        tfFechaC.setOnClickListener(view -> {Util.obtenerFecha(tfFechaC, this);  ocultarTeclado();});

        tfFechaC2 = (EditText) findViewById(R.id.tfFechaCPro2);
        tfFechaC2.setOnClickListener(view ->{Util.obtenerFecha(tfFechaC2, this); ocultarTeclado();});


        tabla = (TableLayout) findViewById(R.id.tbLista);

        // The query button reruns actualizarInforme with whatever range and filter are currently
        // entered.
        Button btnConsultar = (Button) findViewById(R.id.button2);
        btnConsultar.setOnClickListener(view -> {
            try {
                actualizarInforme();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Inserts one record from the registration tab after the ecoId lookup and the duplicate check.
     * Callers must have checked first that lotId, labId and idTra are set, as guardar does.
     */
    public void insertarLaboresBD(){
        Log.i("Seguimiento", "Recuperaremos las variables");
        // tfUnidad holds the quantity, and tfJornalesDirecto holds the hours that go to
        // lreJornales.
        EditText etxCantLabor = (EditText) findViewById(R.id.tfUnidad);
        EditText txtJornales = (EditText) findViewById(R.id.tfJornalesDirecto);


LinearLayout cuerpoTransac = (LinearLayout) findViewById(R.id.layoutCuerpoTransac);

        Util.obtenerDataOrdenesProgramacion(getApplicationContext(), labId, lotId);

        String cantLabor = etxCantLabor.getText().toString();
        String cantVerde = txtJornales.getText().toString();

        int usuId = Util.recuperarIdTrabajador(siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.this);
        ArrayList<String> sql = new ArrayList<>();

        int ecoId = Util.recuperarEcoIdTrabajador(idTra, this);
        String fechaActual = Util.fechaActual();
        String sql_ = "";

        // A worker with no ecoId above zero cannot be saved, and only the contractor message is
        // shown.
        if(ecoId > 0 ) {


            sql_ = " SELECT * FROM LaboresReportadas WHERE (traId= "+idTra+") AND (lotId="+lotId+") ";
            // A record counts as a duplicate when it matches worker, lot, labor and date and is
            // not deleted. Soft-deleted rows do not block a new entry.
            boolean concidencia = Util.validarRagistros(this, sql_+"AND (labId="+labId+") AND (lreFecha="+DatabaseUtils.sqlEscapeString(tfFecha.getText().toString())+") AND (eliminado=0) ");

            if(concidencia == false ) {
                // lineaInicial and lineaFinal are stored as 0. The new row starts unsynced and not
                // deleted with an empty erroSync, and the current user is written to both supId
                // and usuId.
                sql.add("INSERT OR REPLACE INTO LaboresReportadas(ecoId, lreFecha, traId, labId, lotId, lineaInicial, lineaFinal, lreCantidad, " +
                        " lreJornales, supId, usuId, sync, eliminado, erroSync, fechaUpdate ) " +
                        " VALUES(" + ecoId + ", " + DatabaseUtils.sqlEscapeString(tfFecha.getText().toString()) + ", " + idTra + "," + labId + ","
                        + lotId + ", 0 , 0, " + DatabaseUtils.sqlEscapeString(cantLabor) + ", " + DatabaseUtils.sqlEscapeString(cantVerde) + ", " + usuId + "," + usuId +
                        " , 0, 0, '', '"+fechaActual+"')");

                Toast.makeText(getApplicationContext(), "Transacción exitosa", Toast.LENGTH_LONG).show();
                Log.i("Seguimiento", "LLamaremos la funcion para insertar: "+sql.toString());

                BBDD.commitPoolUpdate(sql, this);
                // The list is emptied after the commit so it is not reused with the old statement.
                sql.clear();

                ocultarTeclado();
                // Only quantity and hours are cleared. The date, lot, labor and worker stay set,
                // so the next record for the same selection needs just the two numbers.
                etxCantLabor.setText("");
                txtJornales.setText("");

                Log.i("Seguimiento", "INSERCION EXITOSA");
                Toast.makeText(getApplicationContext(), "Se guardo el registro con  éxito.", Toast.LENGTH_LONG).show();
            }
            else{

                Toast.makeText(getApplicationContext(), "Ya existe un registro para la misma fecha, labor y lote ", Toast.LENGTH_LONG).show();
            }
        }
        else{
            Log.i("Seguimiento", "INSERCION EXITOSA");
            Toast.makeText(getApplicationContext(), "NO se pudo guardar el registro.\nNo se encontro la empresa contratista.", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when no view has
     * focus.
     */
    public void ocultarTeclado(){
        View view = this.getCurrentFocus();
        if (view != null){
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_asistencia_directos_trabajador);


        // iniciarComponentes comes first because the tab listener and actualizarInforme use
        // tfFechaC, tfFechaC2 and tabla. cargarListas sets cbmTrabajadorFiltro, which the query
        // reads.
        iniciarComponentes();
        crearTabs();
        cargarListas();

            ActionBar actionBar = getSupportActionBar();

            // requireNonNull throws if the theme gives this activity no support action bar.
            Util.actionBar(Objects.requireNonNull(actionBar), "Reporte Asistencia", false);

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
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code that checkPermissions and dialogRecomendacion use.
        if (requestCode == 100) {
            if (grantResults.length == 1) {
                int resultado = grantResults[0];
            }
        }
    }

    /**
     * With CLEAR_TOP, an existing AgricolaMenu in the task is brought forward and the activities
     * above it, this one included, are finished.
     */
    public void salirFormDin(View view) {
        ocultarTeclado();
        Intent intent = new Intent(this, AgricolaMenu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Checks every field of the edit dialog without stopping early, so each failing field gets its
     * own error. Only the exact text "0" is refused for hours and quantity, so "0.0" passes. The
     * combos are checked by text alone, because an unchanged pick falls back to the record's ids.
     */
    public boolean validarCampos(Dialog modal){
        AutoCompleteTextView cbmLote = (AutoCompleteTextView) modal.findViewById(R.id.cbmLoteEditDirecto);
        AutoCompleteTextView cbmLabor = (AutoCompleteTextView) modal.findViewById(R.id.cbmLaboresEditDirecto);
        AutoCompleteTextView cbmTrabajador = (AutoCompleteTextView) modal.findViewById(R.id.cbmTrabajadorEditDirecto);
        EditText tfJornales = (EditText) modal.findViewById(R.id.tfJornales);
        EditText tfCantidadLabor = (EditText) modal.findViewById(R.id.tfCantidadLabor);

        boolean resultado = true;

        if(tfFechaEdit.getText().toString().equals("")){
            resultado = false;
            tfFechaEdit.setError("Debe seleccionar una fecha.");
        }

        if(tfJornales.getText().toString().equals("") || tfJornales.getText().toString().equals("0")){
            resultado = false;
            tfJornales.setError("Ingrese valor mayor a cero.");
        }

        if(tfCantidadLabor.getText().toString().equals("") || tfCantidadLabor.getText().toString().equals("0")){
            resultado = false;
            tfCantidadLabor.setError("Ingrese valor mayor a cero.");
        }

        if(cbmLote.getText().toString().equals("")){
            resultado = false;
            cbmLote.setError("Debe seleccionar un lote.");
        }

        if(cbmLabor.getText().toString().equals("")){
            resultado = false;
            cbmLabor.setError("Debe seleccionar una labor.");
        }

        if(cbmTrabajador.getText().toString().equals("")){
            resultado = false;
            cbmTrabajador.setError("Debe seleccionar un trabajador.");
        }
        return resultado;
    }

    /**
     * Offers edit or delete for a row not yet synced. The choice is matched by its label, so
     * renaming an option requires the same change in the comparisons below.
     */
    private void opcionRegistro(final HashMap<String, String> registro) {
        final CharSequence[] opciones = {"Editar", "Eliminar"};
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ctx);
        alertDialog.setTitle("Elige una opción");
        alertDialog.setItems(opciones, (dialog, which) -> {
            if (opciones[which].equals("Editar")) {
                abrirRegistro(registro);
            } else if (opciones[which].equals("Eliminar")) {
                eliminarRegistro(registro);
            }
        });
        alertDialog.create().show();
    }
}
