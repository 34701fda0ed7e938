/*
 * Shows reported labor records from the local SQLite database as a table, filtered by a date
 * range, lot, labor and worker, and lets a user with the right permission soft-delete a row by
 * long-pressing it. onCreate fills the lot autocomplete, labor spinner and worker autocomplete,
 * seeds both date fields with the latest reported date or today, and then calls listarLabores.
 * listarLabores combines filters from two sources: this screen's widgets (lote, laborId, the
 * worker box and the date fields) and a separate filter screen, whose result lands in labId,
 * lotId, traId and fecha through onActivityResult. traId is shared by both sources, so whichever
 * set it last wins. Every listing rebuilds the table from the header down, opening and closing the
 * shared database manager around its query.
 */
package siam.sigaind.com.siiam.Informes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Filtros.FiltroLaboresReportadas;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class InfLaboresAprobadas extends Activity {
    /**
     * This activity itself, kept so the table-building and dialog code inside listeners can use it
     * as the Context; set in onCreate before any table is built.
     */
    private Activity actividad;
    private TableLayout tabla;
    /**
     * Column count of the current header, set by agregarCabecera.
     */
    private int COLUMNAS;
    /**
     * FILAS counts and filas keeps every row added by agregarCabecera and agregarFilaTabla;
     * neither is reset when the table's views are cleared.
     */
    private int FILAS;
    private ArrayList<TableRow> filas;
    private Button btnSalir;
    private TextView txtFiltros;
    /**
     * Permission flags loaded in iniciarComponentes; index 3 equal to 1 allows deleting a row on
     * long click.
     */
    int[] permisos;
    private ListView mDrawerList;
    /**
     * User data from Util.recuperarDatosUsuario; index 2 is passed when loading permissions, so it
     * must be filled before iniciarComponentes runs.
     */
    int[] idTrabajador;
    private LinearLayout layoutFiltros, layoutMostrarFiltros;
    private ImageView ic_expandir, ic_ocultar;
    //FILTROS FILTROS FILTROS FILTROS FILTROS FILTROS FILTROS FILTROS//
    private EditText tfFecha, tfFecha2;
    /**
     * labId holds the labor chosen on the filter screen; null or empty means that screen sets no
     * labor filter.
     */
    String labId = null, labCd = null;
    /**
     * lotId is the filter screen's lot. fecha starts as the latest reported date and is later
     * replaced by the filter screen's first date; it is only sent to the filter screen, while the
     * listing reads the date fields. traId starts empty and is set by either the worker
     * autocomplete or the filter screen.
     */
    String lotId= null, traId = "", fecha= null;
    /**
     * lote and laborId are the lot and labor picked on this screen's own widgets; empty means no
     * filter, and listarLabores also ignores laborId "0".
     */
    private String lote = "", laborId = "", nomLabor = "", traCod = "", traNombreMod = "";
    private AutoCompleteTextView txtLote, txtTrabajador;
    private Resources rs;

    public void iniciarComponentes(){
        //INICIALIZAR O CAPTURAR LOS COMPONENTES DE LA INTERFAZ
        permisos = Util.recuperarPermisosUsuario(this, "170", idTrabajador[2]);
        DrawerLayout mDrawerLayout;

        mDrawerLayout = (DrawerLayout) findViewById(R.id.menulaboreslayout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        // Unless the license value is "1", the side menu layout is removed from the drawer
        // container, leaving no lateral menu.
        if (!Util.recuperarLicencia(this).equals("1")) {
            View menu = findViewById(R.id.mainContainer);
            ((DrawerLayout) menu).removeView((LinearLayout) findViewById(R.id.layoutMenuLateral));
        }


    }
    /**
     * Returns the date part of the newest non-deleted lreFecha, or an empty string when there is
     * no such record.
     */
    public String ConsultaUltimaFecha(){
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor cursor ;

        String fecha = "" ;

        Log.i("Seguimiento", "Se realizara la consulta para la FECHA.");

        // MAX yields a single row, NULL when nothing matches, so the loop runs once and the null
        // checks leave fecha empty in that case.
        String consulta = "SELECT MAX(C.lreFecha) ";
        consulta += "FROM LaboresReportadas AS C ";
        consulta += "WHERE C.eliminado <> 1 ";

        Log.i("Seguimiento", "CONSULTA: " + consulta);
        cursor = db.rawQuery(consulta, null);
        if (cursor.moveToFirst()) {
            do {
                if(cursor.getString(0)!=null && !"null".equals(cursor.getString(0)))
                    fecha=cursor.getString(0).split(" ")[0];

            } while (cursor.moveToNext());

        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return fecha;
    }

    /**
     * Opens the filter screen with request code 10; onActivityResult reacts only to that code
     * together with RESULT_OK.
     */
    public void FiltroCick(View v){
        Intent i = new Intent(this, FiltroLaboresReportadas.class);
        // These four values pre-fill the filter screen, and it returns them under the same keys,
        // except the date, which comes back as fecha1 and fecha2.
        i.putExtra("labor", labId);
        i.putExtra("lote", lotId);
        i.putExtra("trabajador", traId);
        i.putExtra("fecha", fecha);
        i.putExtra("tabla", "LaboresReportadas");
        startActivityForResult(i, 10);
    }

    /**
     * Clears the filter-screen selections and relists.
     */
    public void LimpiarFiltroClick(View v){
        lotId = null;
        labId = null;
        // Clearing fecha leaves tfFecha and tfFecha2 untouched, and listarLabores reads those
        // fields, so the current date range still applies.
        fecha = null;
        // Null lotId, labId and traId drop the filter screen's lot, labor and worker filters in
        // listarLabores; lote and laborId keep their current selections.
        traId = null;
        listarLabores();
    }
    public void SalirMenuLaboresClick(View v) { finish(); }

    /**
     * Fills this screen's own filter widgets with just the lots, labors and workers that appear in
     * at least one reported labor, and wires their selection listeners to the fields listarLabores
     * reads.
     */
    public void cargarListas() {
        String LoteSql = "";

        String LoteSql1 = "Select  L.idTabla As _id, L.lotCodigo As nombre" + " From Lotes As L ";
        // The left join plus the equality in WHERE keeps only lots that have reports, as an inner
        // join would.
        LoteSql1 += " left join LaboresReportadas As LR ON LR.lotId "
                + "= L.idTabla " + "Where L.idTabla = LR.lotId ";

        LoteSql = LoteSql1;
        // This local variable names the same view that onCreate later stores in the txtLote field.
        final AutoCompleteTextView txtLote = (AutoCompleteTextView) findViewById(R.id.fotEdtLoteRF);

        Util.autocompConSql(txtLote, LoteSql, this, "L.lotCodigo", "LR.lotId", "L.lotCodigo");

        txtLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View v, int position, long id) {

                Cursor c = (Cursor) listView.getItemAtPosition(position);
                // The lot's idTabla, aliased _id, goes into lote; listarLabores uses it only while
                // the lot text box is not empty.
                lote = c.getString(c.getColumnIndexOrThrow("_id"));

                ocultarTeclado();
            }

        });
        Spinner spLabores = (Spinner) findViewById(R.id.spLaboresRF);
        String LabSql = "Select  L._id, L.labCodigo ||' - '|| L.labNombre As nombre, LR.labId   From Labores As L ";
        LabSql += " left join LaboresReportadas As LR ON LR.labId = L._id ";
        LabSql += " Where L._id = LR.labId ";
        // GROUP BY LR.labId leaves one spinner entry per labor even when it has many reports.
        LabSql += " GROUP BY LR.labId";

        Util.rellenarSpinnerPorSqlInicioVacioOrderBy(spLabores, LabSql, this, " ORDER BY ordering, LR.labId " +  " " +
                "asc");
        spLabores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                // Column 0 is the labor _id, used as the filter value, and column 1 the
                // code-and-name text.
                laborId = ((Cursor) adapter.getItemAtPosition(i)).getString(0);
                nomLabor = ((Cursor) adapter.getItemAtPosition(i)).getString(1);
            }

            public void onNothingSelected(AdapterView<?> adapter) {
                // An empty laborId turns the labor filter off in listarLabores.
                laborId = "";
            }

        });
        String sql = "";
        String sql1 = "Select  T._id, T.traNombre As nombre" + " From Trabajadores As T ";
        sql1 += " left join LaboresReportadas As LR ON LR.traId = T._id "
                + "Where T._id = LR.traId ";

        sql = sql1;
        final AutoCompleteTextView txtTrabajador = (AutoCompleteTextView) findViewById(R.id.fotEdtTrabajadorRF);
        Util.autocompConSql(txtTrabajador, sql, this, "T.traNombre", "LR.traId", "traCodigo");
        txtTrabajador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View v, int position, long id) {

                Cursor c = (Cursor) listView.getItemAtPosition(position);
                // This overwrites any worker set by the filter screen, since both share traId.
                traId = c.getString(c.getColumnIndexOrThrow("_id"));

                // Keeps the name up to its first hyphen, so "ABC-12" becomes "ABC".
                traNombreMod = c.getString(c.getColumnIndexOrThrow("nombre")).split("-")[0];

                ocultarTeclado();
            }

        });

    }

    /**
     * Starts a new table: removeAllViews drops every previous row, then one bold header cell per
     * title is added, and COLUMNAS becomes the title count.
     */
    public void agregarCabecera(String[] cabecera) {
        tabla.removeAllViews();
        TableRow fila = new TableRow(actividad);
        fila.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        COLUMNAS = cabecera.length;

        LayoutParams params = new LayoutParams();
        for (int i = 0; i < cabecera.length; i++) {
            TextView celda = new TextView(actividad);
            celda.setText(cabecera[i]);
            celda.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            celda.setGravity(Gravity.CENTER);
            celda.setTypeface(Typeface.SERIF, Typeface.BOLD);

            // Applied after setTextSize and setTypeface, so any size or typeface style that
            // Subtitulo_Oscuro defines replaces those earlier settings.
            celda.setTextAppearance(actividad, R.style.Subtitulo_Oscuro);
            celda.setBackgroundResource(R.drawable.fondo_gris_oscuro);

            fila.addView(celda, params);
        }
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    /**
     * Appends one data row with one centered cell per element in order, and tags the row with the
     * record's _id so the long-click delete knows which record to mark.
     */
    public void agregarFilaTabla(ArrayList<String> elementos, String idfila) {

        TableRow fila = new TableRow(actividad);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fila.setLayoutParams(params);

        LayoutParams params2 = new LayoutParams();
        for (int i = 0; i < elementos.size(); i++) {

            TextView txtElemento = new TextView(actividad);
            txtElemento.setText(String.valueOf(elementos.get(i)));
            txtElemento.setGravity(Gravity.CENTER_HORIZONTAL);
            txtElemento.setTypeface(Typeface.SERIF);
            txtElemento.setTextAppearance(actividad, R.style.Texto_Principal_Blanco_Tabla);

            txtElemento.setBackgroundResource(R.drawable.fondo_celda_grisoscuro);
            txtElemento.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            fila.addView(txtElemento, params2);
        }
        // The user id is read once when the row is built and is written into usuId if the row is
        // later deleted.
        final int usuId = Util.recuperarIdTrabajador(actividad);
        // idfila must be a numeric string, or Integer.parseInt throws; the id is read back through
        // v.getId() in the delete query.
        fila.setId(Integer.parseInt(idfila));
        fila.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Deleting is allowed only when permission flag 3 is 1; otherwise an alert reports
                // the missing permission.
                if (permisos[3] == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(actividad);
                    builder.setTitle("¿Eliminar?");
                    builder.setMessage("¿Desea eliminar el registro?");

                    builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Soft delete: the record stays in the table with eliminado=1 and
                            // sync=0, and listarLabores then leaves it out because it selects only
                            // eliminado = 0.
                            String sql = "UPDATE LaboresReportadas SET sync=0, eliminado=1, usuId="+usuId+" WHERE _id=" + v.getId();
                            BBDD.reiniciarTabla(actividad, sql);
                            // Relisting rebuilds the whole table with the current filters, so the
                            // deleted row disappears.
                            listarLabores();
                            Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();
                        }

                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Util.alert(actividad, "Alert", "No tienes permisos para modificar el registro");
                }

                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        tabla.addView(fila);
        filas.add(fila);
        FILAS++;
    }

    /**
     * Returns true only when both date fields have text; the first empty field gets the error
     * message, and the second is not checked in that call.
     */
    public boolean consultar() {
        String fecha = tfFecha.getText().toString().trim();
        String fecha2 = tfFecha2.getText().toString().trim();

        if (fecha.equals("")) {
            tfFecha.setError(getResources().getString(R.string.error_fecha));
            return false;
        } else if (fecha2.equals("")) {
            tfFecha2.setError(getResources().getString(R.string.error_fecha));
            return false;
        } else {
            return true;
        }

    }

    /**
     * Builds the table for the current filters: header first, then one row per matching record
     * from a joined query.
     */
    public void listarLabores() {
        String fecha1 = tfFecha.getText().toString().trim();
        String fecha2 = tfFecha2.getText().toString().trim();
        String fotLote = txtLote.getText().toString();
        String fotTrabajador = txtTrabajador.getText().toString();

        // Two decimals with grouping, using the default locale's symbols.
        DecimalFormat formato=new DecimalFormat("#,###,##0.00"); // decimal
        String titulos[] ={"Fecha", "Cod. Labor", "Lote", "Trabajador", "Cod. Trabajador","Unid. Labor", "Cantidad", "Valor/Unid",
                "Pago/Total", "Unid. Prod", "Labor", "Sinc"};

        agregarCabecera(titulos);
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor cursor ;

        Log.i("Seguimiento", "Se realizara la consulta.");

        // Column indexes used below: 0 sync, 1 _id, 2 lreFecha, 3 traCodigo, 4 labNombre, 5
        // lotCodigo, 6 lreCantidad, 7 costotrabajador, 8 costocontratista, 9 uniProduc, 10
        // labCodigo, 11 traNombre, 12 uniNombre.
        String consulta = "SELECT L.sync, L._id, L.lreFecha, T.traCodigo, LB.labNombre, LT.lotCodigo, L.lreCantidad, " +
                "L.costotrabajador, L.costocontratista, L.uniProduc, LB.labCodigo,T.traNombre,UM.uniNombre ";
        consulta += "FROM LaboresReportadas AS L ";
        consulta += "JOIN Trabajadores AS T ON L.traId=T._id  ";
        consulta += "JOIN Lotes AS LT ON L.lotId=LT.idTabla  ";
        consulta += "JOIN Labores AS LB ON L.labId=LB._id  ";
        consulta += "JOIN UnidadMedida AS UM ON LB.uniId=UM._id  ";
        // These are inner joins, so a report whose worker, lot, labor, unit or contractor row has
        // no match does not appear.
        consulta += "JOIN EmpresaContratista AS E ON L.ecoId=E._id  ";
        consulta += "WHERE L.eliminado = 0 ";

        // las fechas escritas por el usuario se pasan como parametros
        ArrayList<String> argumentos = new ArrayList<String>();
        // The date range applies only when both fields hold text; BETWEEN includes both bounds.
        if(!fecha1.equals("") && !fecha2.equals("")) {
            consulta += " AND (L.lreFecha BETWEEN  ? AND ?) ";
            argumentos.add(fecha1);
            argumentos.add(fecha2);
        }

        // The on-screen lot filter needs both text in the box and a picked id, so erasing the text
        // drops it even though lote keeps its value.
        if (!fotLote.equals("") && !lote.equals("")) {
            consulta += " AND (LT.idTabla = " + lote + ") ";
        }

        // laborId values "" and "0" both mean no labor filter.
        if (!laborId.equals("") && !laborId.equals("0")) {
            consulta += " AND (LB._id = " + laborId + ") ";
        }

        // lote y labor elegidos en la pantalla de filtro
        if (lotId != null && !lotId.equals("")) {
            consulta += " AND (LT.idTabla = ?) ";
            argumentos.add(lotId);
        }
        if (labId != null && !labId.equals("")) {
            consulta += " AND (LB._id = ?) ";
            argumentos.add(labId);
        }

        // The worker filter needs text in the worker box as well as a traId, whichever source set
        // it.
        if(!fotTrabajador.equals("") && traId != null && !traId.equals("")) {
            consulta += " AND (T._id = ?) ";
            argumentos.add(traId);
        }

        Log.i("Seguimiento", "CONSULTA: " + consulta);
        // Placeholders and argumentos are added in the same order, so each ? receives its matching
        // value.
        cursor = db.rawQuery(consulta, argumentos.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {

                // sync 0 shows as No, 1 as Si, and any other value as Error.
                String sync = "Error";
                if(cursor.getInt(0)==0){
                    sync = "No";
                }else if(cursor.getInt(0)==1){
                    sync = "Si";
                }



                // Entries follow the order of titulos, so the Trabajador column gets traNombre and
                // Cod. Trabajador gets traCodigo.
                ArrayList<String> lista = new ArrayList<String>();
                lista.add(cursor.getString(2));//fecha
                lista.add(cursor.getString(10));//cod-lab
                lista.add(cursor.getString(5));//lote
                lista.add(cursor.getString(11));//name
                lista.add(cursor.getString(3));//trabajador
                lista.add(cursor.getString(12));//unid-tra
                lista.add(cursor.getString(6));//cantidad
                lista.add(formato.format(cursor.getDouble(7)).toString());//precio
                // Total is quantity times worker cost: 3 and 1500 give 4500, shown as 4,500.00 in
                // an English locale.
                lista.add(formato.format((cursor.getDouble(6)*cursor.getDouble(7))).toString());//total
                lista.add(cursor.getString(9));//productividad
                lista.add(cursor.getString(4));//labor
                lista.add(sync);//sinc

                // Column 1, the record _id, becomes the row id used by the delete.
                agregarFilaTabla(lista, cursor.getString(1));

            } while (cursor.moveToNext());

        }
        Log.v("Seguimiento", "Terminamos de llenar " );
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Hides the soft keyboard for the focused view, doing nothing when no view has focus.
     */
    public void ocultarTeclado() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as not handled without calling the superclass, so its back
        // handling in onKeyDown is skipped; leaving goes through the exit button or
        // SalirMenuLaboresClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's result with RESULT_OK changes the filters; a canceled filter
        // screen leaves everything as it was.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            this.labId = data.getExtras().getString("labor");
            this.lotId = data.getExtras().getString("lote");
            // This replaces any worker picked in the autocomplete, but listarLabores still applies
            // it only while the worker box has text.
            this.traId = data.getExtras().getString("trabajador");
            this.fecha = data.getExtras().getString("fecha1");
            // con las dos fechas del filtro se llenan los campos de fecha que lee listarLabores
            if (this.fecha != null && data.getExtras().getString("fecha2") != null) {
                tfFecha.setText(this.fecha);
                tfFecha2.setText(data.getExtras().getString("fecha2"));
            }


            Log.i("Seguimiento", "Realizaremos de nuevo la consulta| labId: " + this.labId + " | lotId: " + this.lotId + " | traId: " +
                    this.traId + " | fecha: " + this.fecha);
            // Relists with the new ids; when either date is missing from the result, the date
            // fields keep their earlier text.
            listarLabores();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait always shows the filter panel; landscape collapses it behind a show/hide toggle
        // that starts collapsed.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutMostrarFiltros.setVisibility(View.GONE);
            layoutFiltros.setVisibility(View.VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutMostrarFiltros.setVisibility(View.VISIBLE);
            txtFiltros.setText("Mostrar Filtros");
            ic_expandir.setVisibility(View.VISIBLE);
            ic_ocultar.setVisibility(View.GONE);
            layoutFiltros.setVisibility(View.GONE);

            // The two icons swap visibility along with the panel, so one of them shows at a time.
            ic_expandir.setOnClickListener(v -> {
                txtFiltros.setText("Ocultar Filtros");
                ic_expandir.setVisibility(View.GONE);
                layoutFiltros.setVisibility(View.VISIBLE);
                ic_ocultar.setVisibility(View.VISIBLE);
            });

            ic_ocultar.setOnClickListener(v -> {
                txtFiltros.setText("Mostrar Filtros");
                ic_ocultar.setVisibility(View.GONE);
                layoutFiltros.setVisibility(View.GONE);
                ic_expandir.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_lab_repo_por_lab);

        // fecha inicial: la ultima fecha reportada
        fecha = ConsultaUltimaFecha();
        tabla = ((TableLayout) findViewById(R.id.tabla));
        COLUMNAS = 0;
        FILAS = 0;
        filas = new ArrayList<>();

        // Set before any table code runs, since agregarCabecera and agregarFilaTabla build views
        // with it.
        actividad = this;
        Log.i("Seguimiento", "Llamaremos la funcion para llenar la tabla");
        cargarListas();

        layoutMostrarFiltros = (LinearLayout) findViewById(R.id.layout_mostrar_filtro);
        layoutFiltros = (LinearLayout) findViewById(R.id.layoutFiltroRF);
        ic_expandir = (ImageView) findViewById(R.id.ic_expandir);
        ic_ocultar = (ImageView) findViewById(R.id.ic_ocultar);
        txtFiltros = (TextView) findViewById(R.id.txtFiltros);

        // Must come before iniciarComponentes, which reads idTrabajador[2].
        idTrabajador = Util.recuperarDatosUsuario(this);
        btnSalir = (Button) findViewById(R.id.btnSalirMenuRF);
        iniciarComponentes();
        btnSalir.setOnClickListener(v -> finish());

        Button btnConsultar = (Button) findViewById(R.id.fotbtnConsultarRF);

        btnConsultar.setOnClickListener(v -> {
            if (consultar()) {
                listarLabores();
            }
        });
        // The autocomplete and date fields must be assigned before the final listarLabores, which
        // reads all four.
        txtLote = (AutoCompleteTextView) findViewById(R.id.fotEdtLoteRF);
        txtTrabajador = (AutoCompleteTextView) findViewById(R.id.fotEdtTrabajadorRF);

        tfFecha = (EditText) findViewById(R.id.fotEdtFechaActivoRF);
        // Both date fields start at the latest reported date, or today's date when no reports
        // exist, so the first listing uses that date as both bounds.
        if(!fecha.equals("")) {
            tfFecha.setText(fecha);
        } else {

            tfFecha.setText(Util.fechaActualSinHora());
        }

        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, InfLaboresAprobadas.this));

        tfFecha2 = (EditText) findViewById(R.id.fotEdtFecha2ActivoRF);

        if(!fecha.equals("")) {
            tfFecha2.setText(fecha);
        } else {

            tfFecha2.setText(Util.fechaActualSinHora());
        }

        tfFecha2.setOnClickListener(v -> Util.obtenerFecha(tfFecha2, InfLaboresAprobadas.this));

        // Initial listing, using the seeded dates and the widgets' current selections.
        listarLabores();
    }
}
