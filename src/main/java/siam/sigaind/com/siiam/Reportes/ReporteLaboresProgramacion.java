/*
 * Records daily field labor for one agronomy order, labor and lot. The user builds a crew in
 * itemTra through selection dialogs, and saving splits the entered quantity among the crew into
 * LaboresReportadasTemporal, adding pollination detail rows for labors configured as pollination.
 * A products tab stores product requests for the order, and a registros tab lists rows already
 * reported, with soft delete. Dialogs stage lines, hours, novelty and flower counts in fields that
 * are copied into each crew row when a worker is added. validarCantidadFaltante supplies the
 * remaining quantity, validarCantidad caps each save, and onCreate must load idTrabajador before
 * iniciarComponentes.
 */
package siam.sigaind.com.siiam.Reportes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class ReporteLaboresProgramacion extends AppCompatActivity{
    String idProducto;
    EditText unidadProd;
    EditText txtHorasTrabajadas;

    String fecha, varReportePorSup;

    /**
     * Values returned by Util.recuperarDatosUsuario. The shown code uses index 1 as the company id
     * in SQL filters and index 2 for the permission lookup, so this array must be loaded before
     * iniciarComponentes or any worker dialog runs.
     */
    int[] idTrabajador;
    ArrayList<ItemCompra> items=new ArrayList<ItemCompra>();
    /**
     * Selected crew. Each entry has 11 slots: 0 position (also the table row id), 1 cedula, 2
     * name, 3 worker _id, 4 contractor name, 5 to 7 the pollinated, bud and open flower counts, 8
     * novelty id, 9 unproductive hours, 10 observation. actualizarlistaTrabajadores builds the
     * entries and insertarLaboresBD consumes them.
     */
    ArrayList<String[]> itemTra=new ArrayList<String[]>();
    ArrayList<String[]> itemTraPoli=new ArrayList<String[]>();
    ArrayList<ItemCompra> itemsCompra=new ArrayList<ItemCompra>();
    ArrayList<ItemCompra> itemsProductos=new ArrayList<ItemCompra>();
    ItemCompraAdapter adapter;
    ItemCompraAdapter adapterTra;
    /**
     * Start and end line of the area worked, kept as text. The lines dialog, the pollination
     * dialog or request 5 sets them. They are copied into every inserted row and reset to "0"
     * after a successful save, a failed parse or a cancel.
     */
    String lineaInicial = "0";
    String lineaFinal = "0";

    private int empresa;
    /**
     * fechasOrden holds an order date range written as "start al end". It is only loaded from the
     * intent when fecha is "0".
     */
    String florBoton = "", florAbierta = "",florDiaPolinizada = "", fechasOrden="";
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    int[] permisos;
    String Lote = "", Labor = "", Orden = "";
    private EditText lblFecha;
    private Tabla tabla;
    private Tabla tablaTra;
    private TableLayout tablaLaP,tablaLaT;
    /**
     * Guard flags shared by the dosis and total text watchers and calcularCantidades. Code sets
     * them to true just before it changes a field, so the other watcher skips its recalculation;
     * the watchers then reset them to false.
     */
    private boolean banderaUno=false,banderaDos=false,banderaTres=false;
    private int idRegistro;
    private Context context = this;
    /**
     * Id of the worker last picked in either selection dialog. An empty value means no worker is
     * picked, and the value is cleared after the worker is added or the dialog is cancelled.
     */
    private String traIdPoliniza = "";
    private String     traNombrePoniliza []  ;
    /**
     * Novelty (time not worked) id, unproductive hours and observation staged by the dialogs.
     * actualizarlistaTrabajadores copies their current values into slots 8, 9 and 10 of the next
     * row, so they must be set before that worker is added.
     */
    private int IdNovedad = 0;
    private String validarNovedad = "";
    private String LaborSinTiempoNoLaborado = "";
    private String cantHorasInprod = "";
    private String obsevacion = "";
    /**
     * One map reused for every row in organizarDatosTablaTrabajadores. agregarFilaTablaTrabajador
     * reads it right away while building the cells, so later overwrites do not change rows already
     * drawn.
     */
    private HashMap<String, String> registro = new HashMap<>();
    /**
     * Single-worker buffer: a dialog adds one datosTrabajador array, passes the buffer to
     * verRegistrosTra and clears it right after.
     */
    private ArrayList<String[]> lista = new ArrayList();

    /**
     * Returns false when slot 1 of any crew row equals idTrabajo, and true otherwise, including
     * for an empty crew. Callers pass traIdPoliniza and add the worker only on true.
     */
    private boolean ValidarExistenciaTrabajador(String idTrabajo){
        boolean valor = true;
        for(int p=0; p < itemTra.size(); p++){
            if(itemTra.get(p)[1].toString().contentEquals(idTrabajo)){
                valor = false;
            }
        }
        return valor;
    }

    /**
     * Builds one row of the reported-labor table from a map filled by obtenerListaLabores. The
     * eight keys in cols fix the column order, which has to match the header built there. A
     * missing key shows up as the text "null" through String.valueOf.
     */
    private void agregarFilaTabla(HashMap<String,String> registros){
        String[] cols = new String[]{"traCodigo","traNombre","pdmtCantidad","pdmtJornales","uniProduc","pdmtFecha","sync","erroSync"};
        TableRow.LayoutParams layFila = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(this);
        row.setLayoutParams(layFila);
        TableRow.LayoutParams layCol = new TableRow.LayoutParams();
        for(int j=0;j<8;j++){
            String columna = cols[j];
            TextView col = new TextView(this);
            col.setText(String.valueOf(registros.get(columna)));
            col.setGravity(Gravity.CENTER_HORIZONTAL);
            col.setTypeface(Typeface.SERIF);
            col.setTextAppearance(this, R.style.fuenteTabla);
            col.setBackgroundResource(R.drawable.style_celda);
            col.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            row.addView(col,layCol);
        }

        // Rows already synced ("Si") can only be deleted when permission flags 2 and 3 are both 1.
        // Unsynced rows and rows with a sync error always open the delete confirmation.
        if(registros.get("sync").equals("Si")){
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(permisos[2] == 1 && permisos[3] == 1){
                        opcionDialog(registros);
                    }else{
                        Util.alert(context,"Alert","No tienes permisos para modificar el registro");
                    }
                    return false;
                }
            });
        }else{
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    opcionDialog(registros);
                    return false;
                }
            });
        }
        // Agregando la fila a la tabla
        tablaLaP.addView(row);
    }

    /**
     * Draws one crew row. The fourth "novedad" column appears only when the novelty setting is
     * "Si", which matches the header built in iniciarComponentes. The row id is the entry's
     * position, so the long-press delete can remove the matching itemTra entry.
     */
    private void agregarFilaTablaTrabajador(HashMap<String,String> registros){
        String[] cols ;
        if(validarNovedad.equals("Si")) {
            cols = new String[]{"traCodigo", "traNombre", "empresa", "novedad"};
        }else{
            cols = new String[]{"traCodigo", "traNombre", "empresa"};
        }
        TableRow.LayoutParams layFila = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(this);
        row.setLayoutParams(layFila);
        TableRow.LayoutParams layCol = new TableRow.LayoutParams();
        for (String columna : cols) {
            TextView col = new TextView(this);
            col.setText(String.valueOf(registros.get(columna)));
            // The id is parsed from the "pos" slot; it is set again for each cell but keeps the
            // same value.
            row.setId(Integer.parseInt(registros.get("pos")));
            col.setGravity(Gravity.CENTER_HORIZONTAL);
            col.setTypeface(Typeface.SERIF);
            col.setTextAppearance(this, R.style.fuenteTabla);
            col.setBackgroundResource(R.drawable.style_celda);
            col.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            row.addView(col, layCol);
        }
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                // set title
                alertDialogBuilder.setTitle("Eliminar?");

                alertDialogBuilder.setMessage("¿Desea eliminar el registro?");

                alertDialogBuilder.setPositiveButton("Si",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The row id equals the itemTra index because RecargarTablaTrabajadores
                        // renumbers slot 0 after every removal.
                        RecargarTablaTrabajadores(Integer.parseInt(String.valueOf(row.getId())));
                        Toast.makeText(getApplicationContext(), "Se elimino con exito el trabajador. ", Toast.LENGTH_LONG).show();
                    }
                });
                alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Log.i("Dialogos","Confirmacion Cancelada.");
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return false;
            }
        });
        // Agregando la fila a la tabla
        tablaLaT.addView(row);
    }

    /**
     * Writes one pollination detail row for a worker from the current labor, lot, order, quantity
     * and hours fields plus the shared line range; empty flower counts are stored as "0". If
     * validarRegRepetidoPoliniza finds an active row for the same worker, lines, date and lot,
     * nothing is written and the method still returns true. It returns false only when the commit
     * fails. A successful save clears the staged worker and flower counts.
     */
    private boolean guardarLaborPolinizaData(String idTrabajador,String fd,String fb,String fa ,int idRegistroMax){

        String feB = fb, feA = fa, feD = fd;

        if(fb.equals(""))feB = "0";
        if(fa.equals(""))feA = "0";
        if(fd.equals(""))feD = "0";

        ArrayList list = new ArrayList();
        String fecha = this.lblFecha.getText().toString().trim();
        int[] datos = Util.recuperarDatosUsuario(this.context);
        String idSuper = "" + datos[0], idEmpresa = "" + datos[1];
        String lab = ((TextView) findViewById(R.id.poLaborId)).getText().toString();
        String lot = ((TextView) findViewById(R.id.poLoteId)).getText().toString();
        String oreId     = ((TextView) findViewById(R.id.txtOrePolin)).getText().toString();
        String canReali = ((EditText)findViewById(R.id.poCanLabor)).getText().toString();

        // A duplicate is skipped silently; the caller gets no message for that case.
        if(!validarRegRepetidoPoliniza(lineaInicial,lineaFinal,fecha,idTrabajador,lot)){

            // Column order must match the VALUES list: fq and fp get 0, tipolabor gets 0, supId
            // takes the order id, sync gets 0, ha takes the quantity text and numHoras takes the
            // hours text.
            String query = "INSERT OR REPLACE INTO FloresPolinizadasLinea(idTabla, fecha, traId, linea, linea2, labId, lotId, fb, fa, fd, fq, "
                    + " fp, empId, tipolabor, supId, sync, erroSync, usuCreate, usuUpdate, usuId, estId, ha, numHoras)";
            query = query + " VALUES(0,"+DatabaseUtils.sqlEscapeString(fecha)+","+idTrabajador+","+lineaInicial+","+lineaFinal+","+lab+","+lot+","+DatabaseUtils.sqlEscapeString(feB)+","+DatabaseUtils.sqlEscapeString(feA)+","+DatabaseUtils.sqlEscapeString(feD)+", 0, 0, "+idEmpresa;
            query = query + ",0,"+oreId+", 0 , ''," + idSuper + ", " + idSuper + "," + idSuper + ", 1, "+DatabaseUtils.sqlEscapeString(canReali)+", "+DatabaseUtils.sqlEscapeString(txtHorasTrabajadas.getText().toString())+")";

            list.add(query);
            if (list.size() > 0) {
                boolean guardado = BBDD.commitPoolUpdate(list, this);
                if (guardado) {
                    Toast.makeText(this, "Se Guardó con éxito los registros de polinizacion." , Toast.LENGTH_LONG).show();
                    traIdPoliniza  = "";
                    florBoton = "";
                    florAbierta = "";
                    florDiaPolinizada = "";
                } else {
                    Toast.makeText(this, "ERROR. Se presento error al guardar los datos.", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True when the current labor id appears in the comma-separated list stored under config key
     * 120. An empty setting means no labor counts as pollination.
     */
    private boolean laborIsPolinizacion() {
        boolean valor = false;
        String flLabor = Util.ValorConfig(this,"120");
        if (!flLabor.equals("")) {

            String Labor = ((TextView) findViewById(R.id.poLaborId)).getText().toString();
            String[] Labores = flLabor.split(",");

            for (String i : Labores) {
                if (Labor.equals(i)) {
                    valor = true;
                }
            }
        }

        return valor;
    }

    /**
     * Handles OK in the pollination dialog. It requires a picked worker and both line fields;
     * otherwise it only shows a toast and leaves the dialog open. When valid, it stages hours,
     * observation, flower counts and lines on the activity, fills the main quantity from
     * calcularCantidad, adds the worker to the crew and closes the dialog.
     */
    private void reportarTrabajadorPolinizacion(TextView tfLineaInicial,TextView tfLineaFinal,EditText tfHoraPro,EditText txtObservacion,TextView tfFlorBoton,TextView tfFlorAbierta,TextView tfFlorDiaPolinizada,String lotId,String unidadLabor,String labId,String[] datosLote,EditText tfCantidad,Dialog dialog){

            if (traIdPoliniza.equals("")){
                Toast.makeText(getApplicationContext(), "Seleccione un trabajador.", Toast.LENGTH_SHORT).show();
            }else if(tfLineaInicial.getText().toString().equals("") || tfLineaFinal.getText().toString().equals("") ){
                Toast.makeText(getApplicationContext(), "Ingrese línea inicial y final. ", Toast.LENGTH_SHORT).show();
            } else{

                cantHorasInprod = tfHoraPro.getText().toString();
                obsevacion = txtObservacion.getText().toString();

                    String lineaIncial = tfLineaInicial.getText().toString();
                    String lineaFinal = tfLineaFinal.getText().toString();
                    florBoton = tfFlorBoton.getText().toString();
                    florAbierta = tfFlorAbierta.getText().toString();
                    florDiaPolinizada = tfFlorDiaPolinizada.getText().toString();
                    int l1 = Integer.parseInt(lineaIncial), l2 = Integer.parseInt(lineaFinal);
                    // Stored on the activity because insertarLaboresBD and
                    // guardarLaborPolinizaData read the line range from these fields, not from the
                    // dialog.
                    this.lineaInicial = tfLineaInicial.getText().toString();
                    this.lineaFinal = tfLineaFinal.getText().toString();
                    float cantidad = this.calcularCantidad(l1, l2, lotId, unidadLabor, labId, datosLote[3], this.context);
                    tfCantidad.setText("" + cantidad);
                    addlistaTrabajadoresPolin();
                    dialog.dismiss();
            }
    }

    /**
     * Appends one ItemCompra per input row to the items field, numbered from 1, with slots 1 and 2
     * as texts and slot 0 as the identifier. It returns that same field, so entries from earlier
     * calls are kept.
     */
    private ArrayList<ItemCompra> obtenerItems(ArrayList lista){
        Log.v("Seguimiento","Se realizara la consulta");
        for(int i=0;i<lista.size();i++){
            String[] datoArray=(String[]) lista.get(i);
            items.add(new ItemCompra(i+1,datoArray[1].toString(),datoArray[2].toString(),datoArray[0].toString(),"drawable/eliminar"));
        }
        Log.v("Seguimiento","Retornaremos los Items");
        return items;
    }

    /**
     * Rebuilds the crew stored by the last successful insertarLaboresBD from TrabajadoresRepetir.
     * The arrays have the same [id, cedula, name, company] shape as datosTrabajador and are
     * ordered by worker code.
     */
    private ArrayList<String[]> obtenerItemsRecargados(){
        ArrayList<String[]> items=new ArrayList<String[]>();

        String sql = "SELECT T._id, T.cedula, T.traNombre,EC.ecoNombre "
                + " FROM TrabajadoresRepetir AS L ";
        sql = sql + " LEFT JOIN Trabajadores AS T ON L.traId= T._id ";
        sql = sql + " LEFT JOIN EmpresaContratista AS EC ON EC._id = T.ecoId ";

        sql = sql + " ORDER BY T.traCodigo asc ";
        Log.i("SQL CargarTrabajador",sql);

        // Rows come back as String arrays indexed by the four selected columns.
        ArrayList resultados = Util.ejecutarSQL(this, sql, 4);

        if(resultados.size()>0){

            for(int i=0;i<resultados.size();i++){
                String[] item = new String[4];
                String[] datosTrabajador=(String[]) resultados.get(i);
                item[0] = datosTrabajador[0];
                item[1] = datosTrabajador[1];
                item[2]= datosTrabajador[2];
                item[3] = datosTrabajador[3];
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Confirmation for deleting a reported row. On success it redraws the reported table through
     * verRegistros; otherwise it says the row cannot be deleted.
     */
    private void opcionDialog(final HashMap<String,String> dhasmap){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Confirmación");
        alert.setMessage("¿Desea eliminar el registro?");

        alert.setPositiveButton("Eliminar", (dialog, which) -> {
            if(EliminarRegistroTrabajador(dhasmap.get("_id"))){

                try {
                    verRegistros();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getApplicationContext(), "Se elimino con exito el trabajador ",Toast.LENGTH_LONG).show();
            } else{
                Toast.makeText(getApplicationContext(), "Este registro no se puede eliminar ",Toast.LENGTH_LONG).show();
            }
        });

        alert.setNegativeButton("Cancelar", (dialog, which) -> {
        });

        alert.show();

    }

    /**
     * Opens the pollination dialog at 90% of the screen width. Labor, lot, unit and lot data are
     * read once here, so the quantity computed on OK uses the values present when the dialog
     * opened. The novelty section is shown only when the novelty setting is "Si".
     */
    private void reportarTrabajdorAndPolinizacion(){
         final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_reportar_trabajdor_polinizacion);
        dialog.setTitle("Reportar Trabajador");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = (int)(displayMetrics.widthPixels * 0.90);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView loteLabel = (TextView)findViewById(R.id.poLoteId);
        String labId = ((TextView)findViewById(R.id.poLaborId)).getText().toString();
        String lotId = loteLabel.getText().toString();
        String unidadLabor = Util.ConsultarUnidad(this, labId);
        String[] datosLote = Util.recuperarDatosLotes(this, lotId);
        TextView tfLineaInicial = (TextView) dialog.findViewById(R.id.txtLineainicial);
        TextView tfLineaFinal = (TextView) dialog.findViewById(R.id.txtLineafinal);
        EditText tfCantidad = (EditText)findViewById(R.id.poCanLabor);
        TextView florBoton = (TextView)dialog.findViewById(R.id.txtflores);
        TextView florAbierta = (TextView)dialog.findViewById(R.id.txtfloresabiertas);
        TextView florDiaPolinizada = (TextView)dialog.findViewById(R.id.txtflorespolinizadas);
        LinearLayout noLabrado = (LinearLayout)dialog.findViewById(R.id.layoutNolaborado);
        LinearLayout observacion = (LinearLayout)dialog.findViewById(R.id.layoutObservacion);
        EditText txtHoraspro = (EditText)dialog.findViewById(R.id.cantHorasProd);
        EditText txtObservacion = (EditText)dialog.findViewById(R.id.poObserva);
                if(validarNovedad.equals("Si")){
                    observacion.setVisibility(View.VISIBLE);
                    noLabrado.setVisibility(View.VISIBLE);
                }
                // Candidate workers are active workers whose contractor's payment category is
                // active and linked to the current labor. This query is used only when config key
                // 204 is "Si"; otherwise the generic worker autocomplete is used.
                String trabajadores = "SELECT T._id  , T.traCodigo ||' - '|| T.traNombre as nombre FROM Trabajadores as T \n" +
                        "LEFT JOIN EmpresaContratista as EC ON EC._id = T.ecoId\n" +
                        "LEFT JOIN tm_categoriapago as CP ON CP.vinculacion_id = EC.tvinId\n" +
                        "LEFT JOIN Labores as LB ON LB._id = CP.tipolabor_id\n" +
                        "WHERE CP.estadoregistro_id = 1\n" +
                        "AND T.estId = 1\n" +
                        "AND LB._id = " +this.Labor;

                final AutoCompleteTextView empleados = (AutoCompleteTextView)dialog.findViewById(R.id.txtatrabajadores);

                String cVal = Util.ValorConfig(this, "204");
                if(cVal.equals("Si")) {
                    Util.autocompConSql(empleados, trabajadores, this, "T.traCodigo", "T.traCodigo", "T.traNombre");
                }else{
                    Util.autocompTrabajador(empleados, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre");
                }

        empleados.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // ELEMENTO SELECCIONADO
                Cursor c = (Cursor)adapterView.getItemAtPosition(i);
                traIdPoliniza = c.getString(c.getColumnIndexOrThrow("_id"));
                // The display text is "code - name", so splitting on "-" puts code and name in
                // separate slots, each still carrying the surrounding spaces.
                traNombrePoniliza = c.getString(c.getColumnIndexOrThrow("nombre")).split("-");
            }
        });

        // ******************* TIEMPO NO LABORADO ***************************************************
        Spinner tiempoNoLaborado = (Spinner) dialog.findViewById(R.id.txtTiempoNoLabo);
        // Novelty options are limited to the user's company (index 1 of idTrabajador). Picking one
        // sets IdNovedad, which is copied into the next crew row; with nothing selected it falls
        // back to 0.
        Util.rellenarSpinnerPorSqlInicioVacio(tiempoNoLaborado, "SELECT _id, nombre AS nombre, 2 AS ordering  FROM tm_tiempos_no_laborados  WHERE empId = "+this.idTrabajador[1]+" ", this);

        tiempoNoLaborado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor item = (Cursor) tiempoNoLaborado.getItemAtPosition(position);
                IdNovedad = Integer.parseInt(item.getString(0));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                IdNovedad = 0;
            }
        });
        Button botonOk = (Button) dialog.findViewById(R.id.btnClickFiltrover);
        botonOk.setOnClickListener(new View.OnClickListener()
            {@Override
            public void onClick(View v) {
                // Every input is passed in because the handler validates and reads them only at
                // click time.
                reportarTrabajadorPolinizacion(tfLineaInicial,tfLineaFinal,txtHoraspro,txtObservacion,florBoton,florAbierta,florDiaPolinizada,lotId,unidadLabor,labId,datosLote,tfCantidad,dialog);
            }
        });

        // if button is clicked, close the custom dialog
        Button botonNo = (Button) dialog.findViewById(R.id.btnClickCanfecha);
        // Cancel drops the picked worker and the staged flower counts so they do not carry over
        // into the next worker added.
        botonNo.setOnClickListener(v -> {
            traIdPoliniza = "";
            txtHoraspro.setText("0");
            txtObservacion.setText("");
            this.florBoton = "";
            this.florAbierta = "";
            this.florDiaPolinizada = "";
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Opens the multi-worker dialog. The company spinner narrows the worker list, and the OK
     * button adds the picked worker while keeping the dialog open for more; only cancel closes it.
     */
    private void seleccionarTrabajdor() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_selecionar_trabajadores);
        dialog.setTitle("Seleccionar Trabajador");
        LinearLayout noLabrado = (LinearLayout)dialog.findViewById(R.id.layoutNolaborado);
        LinearLayout observacion = (LinearLayout)dialog.findViewById(R.id.layoutObservacion);
        final AutoCompleteTextView empleados = (AutoCompleteTextView)dialog.findViewById(R.id.txtatrabajadores);
        final EditText txtHoraspro = (EditText)dialog.findViewById(R.id.cantHorasProd);
        final EditText txtObservacion = (EditText)dialog.findViewById(R.id.poObserva);
        String cVal = Util.ValorConfig(this, "204");
                if(validarNovedad.equals("Si")){
                    observacion.setVisibility(View.VISIBLE);
                    noLabrado.setVisibility(View.VISIBLE);
                }

        // EMPRESA
        Spinner spinnerEmpresa = (Spinner) dialog.findViewById(R.id.txTemEmpresa);
        // Lists the contractor companies of the user's company; the selected _id becomes empresa.
        Util.rellenarSpinnerPorSqlInicioVacio(spinnerEmpresa, "SELECT _id, ecoNombre AS nombre, 2 AS ordering  FROM EmpresaContratista  WHERE empId = "+this.idTrabajador[1]+" ", this);
        spinnerEmpresa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor item = (Cursor) spinnerEmpresa.getItemAtPosition(position);
                // Each company choice rebuilds the worker source. A positive id adds a contractor
                // filter to the SQL, and the non-SQL path passes the id to the filtered
                // autocomplete.
                empresa = Integer.parseInt(item.getString(0));

                        String trabajadores = "SELECT T._id  , T.traCodigo ||' - '|| T.traNombre as nombre FROM Trabajadores as T \n" +
                                "LEFT JOIN EmpresaContratista as EC ON EC._id = T.ecoId\n" +
                                "LEFT JOIN tm_categoriapago as CP ON CP.vinculacion_id = EC.tvinId\n" +
                                "LEFT JOIN Labores as LB ON LB._id = CP.tipolabor_id\n" +
                                "WHERE CP.estadoregistro_id = 1\n" +
                                "AND T.estId = 1\n" +
                                "AND LB._id = " +Labor;

                        if(empresa > 0){
                            trabajadores += " AND T.ecoId = " +empresa;
                        }
                        if(cVal.equals("Si")) {
                            Util.autocompConSql(empleados, trabajadores, getApplicationContext(), "T.traCodigo", "T.traCodigo", "T.traNombre");
                        }else{
                            Util.autocompTrabajadorFiltro(empleados, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", "ecoId", empresa);
                        }

                // The listener is set again every time the source changes; it only records the
                // picked worker id.
                empleados.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // ELEMENTO SELECCIONADO
                        Cursor c = (Cursor)adapterView.getItemAtPosition(i);
                        traIdPoliniza = c.getString(c.getColumnIndexOrThrow("_id"));
                    }
                });
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the company is reset to 0, so the contractor filter below
                // is not applied and all matching workers are offered.
                empresa = 0;
                String trabajadores = "SELECT T._id  , T.traCodigo ||' - '|| T.traNombre as nombre FROM Trabajadores as T \n" +
                        "LEFT JOIN EmpresaContratista as EC ON EC._id = T.ecoId\n" +
                        "LEFT JOIN tm_categoriapago as CP ON CP.vinculacion_id = EC.tvinId\n" +
                        "LEFT JOIN Labores as LB ON LB._id = CP.tipolabor_id\n" +
                        "WHERE CP.estadoregistro_id = 1\n" +
                        "AND T.estId = 1\n" +
                        "AND LB._id = " +Labor;

                if(empresa > 0){
                    trabajadores += "AND T.ecoId = " +empresa;
                }

                if(cVal.equals("Si")) {
                    Util.autocompConSql(empleados, trabajadores, getApplicationContext(), "T.traCodigo", "T.traCodigo", "T.traNombre");
                }else{
                    Util.autocompTrabajadorFiltro(empleados, "Trabajadores", "_id", "traCodigo", getApplicationContext(), "traNombre", "ecoId", empresa);
                }

                empleados.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // ELEMENTO SELECCIONADO
                        Cursor c = (Cursor)adapterView.getItemAtPosition(i);
                        traIdPoliniza = c.getString(c.getColumnIndexOrThrow("_id"));
                    }
                });
            }
        });

        // TIEMPO NO LABORADO
        Spinner tiempoNoLaborado = (Spinner) dialog.findViewById(R.id.txtTiempoNoLabo);
        Util.rellenarSpinnerPorSqlInicioVacio(tiempoNoLaborado, "SELECT _id, nombre AS nombre, 2 AS ordering  FROM tm_tiempos_no_laborados  WHERE empId = "+this.idTrabajador[1]+" ", this);

        tiempoNoLaborado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor item = (Cursor) tiempoNoLaborado.getItemAtPosition(position);
                IdNovedad = Integer.parseInt(item.getString(0));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                IdNovedad = 0;
            }
        });

        Button boton1 = (Button) dialog.findViewById(R.id.btnClickFiltrover);
        // Checks the pick and the unproductive-hours field (0 to 8) before adding. Hours and
        // observation are staged first because actualizarlistaTrabajadores copies them into the
        // new row; the fields then go back to defaults for the next worker. A worker rejected by
        // ValidarExistenciaTrabajador is skipped with no message.
        boton1.setOnClickListener( v -> {
            if (traIdPoliniza.equals("")) {
                empleados.setError("campo necesario para guardar");
                Toast.makeText(getApplicationContext(), "Seleccione un trabajador.", Toast.LENGTH_SHORT).show();
            } else if(Double.parseDouble(txtHoraspro.getText().toString())> 8 || Double.parseDouble(txtHoraspro.getText().toString())< 0){
                txtHoraspro.setError("El valor permitido es de (0 a 8).");
            }else {

                cantHorasInprod = txtHoraspro.getText().toString();
                obsevacion = txtObservacion.getText().toString();
                if(ValidarExistenciaTrabajador(traIdPoliniza)){
                    String[] datosTra = datosTrabajador(traIdPoliniza);
                    lista.add(datosTra);
                    try {
                        verRegistrosTra(lista);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    traIdPoliniza = "";
                    empleados.setText("");
                    txtHoraspro.setText("0");
                    txtObservacion.setText("");
                    Toast.makeText(getApplicationContext(), "Trabajador seleccionado.", Toast.LENGTH_SHORT).show();
                    lista.clear();
                }

            }
        });

        // if button is clicked, close the custom dialog
        Button botonNo = (Button) dialog.findViewById(R.id.btnClickCanfecha);
        botonNo.setOnClickListener(v -> {
            traIdPoliniza = "";
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * True when an active pollination row (estId 1 or null) already exists for this worker, this
     * exact line pair, this date and this lot.
     */
    @SuppressLint("SetTextI18n")
    private boolean validarRegRepetidoPoliniza(String linea,String linea2,String fecha,String traId,String lotId) {

        ArrayList isNotonta;
        String sql = "SELECT _id, idTabla FROM FloresPolinizadasLinea WHERE traId = "+traId+" AND (linea = "+linea+") AND (linea2 = "+linea2+") AND (fecha = '"+fecha+"') AND (lotId = '"+lotId+"')  AND (estId = 1 OR estId IS NULL) ";

        isNotonta = Util.ejecutarSQL(this, sql, 2);

        return isNotonta.size() > 0;
    }

    /**
     * Child 0 is the header, so every child after it is removed before the reported rows are
     * reloaded.
     */
    private void verRegistros() throws IOException{

        // Borramos todas las filas visibles de la tabla, si es que hay
        while (tablaLaP.getChildCount() > 1){
            tablaLaP.removeView(tablaLaP.getChildAt(tablaLaP.getChildCount()-1));
        }
        obtenerListaLabores();
    }

    private void verRegistrosTra(ArrayList lista) throws IOException{
        actualizarlistaTrabajadores(lista);
    }

    /**
     * Close path of the screen: if workers are still in the crew it asks first, otherwise it
     * finishes at once.
     */
    public void CancelarCLick(View v){

                if(itemTra.size()> 0) {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    // set title
                    alertDialogBuilder.setTitle("Alerta!");

                    alertDialogBuilder.setMessage("¿Tiene trabajadores pendientes por guardar, desea cerrar la ventana?");

                    alertDialogBuilder.setPositiveButton("Si",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            finish();
                        }
                    });

                    alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    System.out.print(itemTra.size());
                }else{
                    finish();
                }
    }

    /**
     * Soft delete: the row stays in the table with eliminado 1 and sync 0. That hides it from
     * obtenerListaLabores, which filters on eliminado = 0, and marks it for the next sync. Returns
     * the commit result.
     */
    public boolean EliminarRegistroTrabajador(String id){
        ArrayList list = new ArrayList();
        Log.i("Seguimiento","Iniciaremos la eliminacion del TIQUETE");

        String sql_us = "UPDATE LaboresReportadasTemporal SET sync=0, eliminado=1 WHERE _id =" + id+ " ";
        Log.i("Seguimiento","SQL PARA ACTUALIZAR: "+sql_us);
        list.add(sql_us);
        boolean eliminado = BBDD.commitPoolUpdate(list, this);
        list.clear();

        Log.i("Seguimiento","Finalizo la eliminación");

        return eliminado;
    }

    /**
     * Rebuilds the lot spinner for the current labor. With a fixed date it looks up lots
     * programmed for that date in ProgramacionLabores. With fecha "0" it uses the order's date
     * range and only approved, open, active orders. When config 248 is "No", both paths are
     * limited to the current supervisor. If the programming query finds no rows, lots are taken
     * directly from OrdenAgronomia.
     */
    public void RecargarLotesCLick(View v){
        String labId = ((TextView)findViewById(R.id.poLaborId)).getText().toString();
        Spinner spinnerLotes = (Spinner) findViewById(R.id.poLoteSpinner);
        TextView lblLote = (TextView)findViewById(R.id.poLoteId);
        TextView lblOrden = (TextView)findViewById(R.id.txtOrePolin);
        TextView txtOrden = (TextView)findViewById(R.id.poNoOrden);
        TextView cantidadEjecutar = (TextView)findViewById(R.id.p0CantidadProgramada);

        String fechas = "";
        String[] fechasAux;
        String dtStart = "";
        String dtEnd = "";
        final int idSup = Util.recuperarIdTrabajador(this);
        String s4 = "";
        if(this.varReportePorSup .equals("No")) {
           s4 = "AND (P.fecha = '" + this.fecha + "') AND (P.supId = " +idSup+ ") ";
        }else{
           s4 = "AND (P.fecha = '" + this.fecha + "') ";
        }

        String sql="";
        if(this.fecha.equals("0")){

            fechas = this.fechasOrden;
            // fechasOrden must have the form "start al end"; trim removes the spaces around each
            // part.
            fechasAux = fechas.split(" al ");
            dtStart = fechasAux[0].trim();
            dtEnd = fechasAux[1].trim();

            if(this.varReportePorSup .equals("No")) {
                s4 = "AND (P.fecha >= '"+dtStart+"' AND P.fecha <= '"+dtEnd+"') AND (O.oreaprobada = 1) AND (O.oreCerrada = 0) AND (O.supId = " +idSup+ ") AND (O.estId = 1) ";
                // sql is the filter for the OrdenAgronomia fallback. It stays empty with a fixed
                // date, so in that case the fallback filters by labor only.
                sql = "AND (P.fechaInicial >= '"+dtStart+"' AND P.fechaFinal <= '"+dtEnd+"') AND (P.oreaprobada = 1) AND (P.oreCerrada = 0) AND (P.supId = " +idSup+ ") AND (P.estId = 1) ";
            }else{
                s4 = "AND (P.fecha >= '"+dtStart+"' AND P.fecha <= '"+dtEnd+"') AND (O.oreaprobada = 1) AND (O.oreCerrada = 0) AND (O.estId = 1) ";
                sql = "AND (P.fechaInicial >= '"+dtStart+"' AND P.fechaFinal <= '"+dtEnd+"') AND (P.oreaprobada = 1) AND (P.oreCerrada = 0) AND (P.estId = 1) ";
            }
        }

        // Grouping by lot keeps one spinner entry per lot even when several programming rows
        // match.
        String queryLotes = "SELECT P.lotId AS _id, L.lotCodigo AS nombre FROM ProgramacionLabores AS P " +
                "   INNER JOIN Labores AS LB ON P.labId = LB._id " +
                "  INNER  JOIN Lotes AS L ON P.lotId = L.idTabla" +
                "  INNER JOIN OrdenAgronomia AS O ON P.oreId = O.idTabla" +
                "  WHERE LB._id = " + labId + " " +
                " " + s4 + " " +
                " GROUP BY P.lotId, L.lotCodigo " +
                " ORDER BY L.lotCodigo asc ";
        // The result also decides later how the order id is resolved for the chosen lot.
        final boolean registros = Util.validarRagistrosCant(this, queryLotes, 2);


         if(!registros) {
             queryLotes = "SELECT P.lotId AS _id, L.lotCodigo AS nombre FROM OrdenAgronomia AS P " +
                     "   INNER JOIN Labores AS LB ON P.labId = LB._id " +
                     "  INNER  JOIN Lotes AS L ON P.lotId = L.idTabla" +
                     "  WHERE LB._id = " + labId + " " +
                     " " + sql + " " +
                     " GROUP BY P.lotId, L.lotCodigo " +
                     " ORDER BY L.lotCodigo asc ";
        }

        Log.i("Seguimiento", "SQL: "+queryLotes);

        final Context ctx = this;

        Util.rellenarSpinnerPorSql(spinnerLotes, queryLotes, this);

        final String finalDtStart = dtStart;
        final String finalDtEnd = dtEnd;
        spinnerLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            String lote= "";
            String oreId = "";
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor item =(Cursor)parent.getItemAtPosition(position);
                lote = item.getString(0);

                lblLote.setText(lote);
                // The order lookup follows the source of the lot list. If lots came from
                // OrdenAgronomia, it uses the agronomy-order helper with the date range and either
                // the supervisor id or 0 for all. Otherwise it uses the programming helper with
                // the fixed date.
                if(!registros) {
                    if(varReportePorSup.equals("No")) {
                        oreId = Util.obtenerOrdenDeAgronomiaReporLabores(ctx, labId, lblLote.getText().toString(), finalDtStart, finalDtEnd, idSup);
                    }else{
                        oreId = Util.obtenerOrdenDeAgronomiaReporLabores(ctx, labId, lblLote.getText().toString(), finalDtStart, finalDtEnd,0);
                    }
                }else{
                    oreId = Util.obtenerOrdenDeProgramacion(ctx, labId, lblLote.getText().toString(), fecha);
                }

                lblOrden.setText(oreId);
                txtOrden.setText(oreId);
                TextView p0CantidadProgramada = (TextView)findViewById(R.id.p0CantidadProgramada);
                String faltante = "";
                // Shown as "programmed / remaining"; passing 0 makes validarCantidadFaltante
                // return what can still be reported.
                faltante = validarCantidadFaltante(oreId, labId, lblLote.getText().toString(), Double.parseDouble("0"));
                p0CantidadProgramada.setText(Util.obtenerCantProgramadaOrden(ctx, oreId) + "  /  " + faltante);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                lblLote.setText("");
            }
        });
    }

    /**
     * Removes the crew entry at position id and renumbers slot 0 so row ids keep matching list
     * indexes. Example: with rows 0, 1 and 2, removing 1 renumbers the old row 2 to 1. The table
     * is then redrawn.
     */
    public void RecargarTablaTrabajadores(int id){
            this.itemTra.remove(id);
            for(int p=0; p<this.itemTra.size(); p++){
                this.itemTra.get(p)[0] = String.valueOf(p);
            }
            organizarDatosTablaTrabajadores();
    }

    /**
     * Reloads the crew stored by the last successful save so the same team can be reported again.
     * actualizarlistaTrabajadores skips any worker already in itemTra.
     */
    public void RecargarTrabajadoresCLick(View v){
        try {
            verRegistrosTra(obtenerItemsRecargados());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the products tab with the planned quantity for the order and date, then the list
     * of product requests. A long press soft-deletes a request (eliminado 1, sync 0) by its _id
     * and removes it from the list without a reload.
     */
    public void actualizarProductos(){
        TextView txtOrden =(TextView)findViewById(R.id.txtOrePolin);

        EditText cantidadPlanificada = (EditText)findViewById(R.id.prCantPlanificada);

        cantidadPlanificada.setText(""+Util.obtenerCantProgramada(this, txtOrden.getText().toString(), this.fecha));

        ListView listaProductos=(ListView)findViewById(R.id.listaProductos);
        this.itemsProductos=obtenerListaProductos();
        final ItemCompraAdapter adpInforme=new ItemCompraAdapter(this,this.itemsProductos);
        listaProductos.setAdapter(adpInforme);
        final Context ctx = this;

        //ELIMINAR
        listaProductos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> adaptador, View view, final int i, long id) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
                // set title
                alertDialogBuilder.setTitle("Eliminar?");

                alertDialogBuilder.setMessage("¿Desea eliminar el registro?");

                alertDialogBuilder.setPositiveButton("Si",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                        String registro = ((ItemCompra)adaptador.getItemAtPosition(i)).getNombre();
                        // getIdentificador holds the request _id set in obtenerListaProductos.
                        String sql = "UPDATE SolicitudProductosAlmacen SET sync = 0, eliminado = 1 WHERE _id = "+((ItemCompra)adaptador.getItemAtPosition(i)).getIdentificador();

                        BBDD.reiniciarTabla(ctx, sql);
                        Log.v("Seguimiento","SQL: "+sql);
                        // The item is removed by position from the backing list so the adapter
                        // shows the change at once.
                        itemsProductos.remove(i);
                        adpInforme.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ",Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Log.i("Dialogos","Confirmacion Cancelada.");
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return true;
            }
        });
    }

    /**
     * Turns each [id, cedula, name, company] array into an 11-slot crew row, taking flower counts,
     * novelty, hours and observation from the staged fields. A worker whose id already appears in
     * slot 3 of a row is not added. Slot 0 gets the current crew size, so a new row receives the
     * next index. The table is redrawn after each input entry.
     */
    public void actualizarlistaTrabajadores(ArrayList lista){

        if(lista.size()>0){

                for(int i=0;i<lista.size();i++){
                    boolean repetido = false ;
                    String[] datosArray=new String[11];
                    String[] datosTrabajador=(String[]) lista.get(i);
                    lista.size();
                    datosArray[0] = String.valueOf(this.itemTra.size());
                    datosArray[1] = datosTrabajador[1].toString();
                    datosArray[2] = datosTrabajador[2].toString();
                    datosArray[3] = datosTrabajador[0].toString();
                    datosArray[4] = datosTrabajador[3];
                    datosArray[5] = this.florDiaPolinizada.toString();
                    datosArray[6] = this.florBoton.toString();
                    datosArray[7] = this.florAbierta.toString();
                    datosArray[8] = String.valueOf(IdNovedad);
                    datosArray[9] = cantHorasInprod;
                    datosArray[10] = obsevacion;
                    if (this.itemTra.size()>0){
                        for(int p=0; p<this.itemTra.size(); p++) {
                            if(this.itemTra.get(p)[3].equals(datosTrabajador[0].toString())){
                                System.out.print("trabajador repetido, no agregar");
                                repetido = true;
                            }
                        }

                        if(!repetido) {
                            this.itemTra.add(datosArray);
                        }
                    } else{
                        this.itemTra.add(datosArray);
                    }

                    organizarDatosTablaTrabajadores();
            }
            System.out.print(this.itemTra.size());
        }

    }

    /**
     * Adds the worker picked in the pollination dialog, using the fields staged by
     * reportarTrabajadorPolinizacion, then clears the pick.
     */
    public void addlistaTrabajadoresPolin(){

         if(ValidarExistenciaTrabajador(traIdPoliniza)){
            String[] datosTra = datosTrabajador(traIdPoliniza);
            lista.add(datosTra);
             try {
                 verRegistrosTra(lista);
             } catch (IOException e) {
                 e.printStackTrace();
             }
            traIdPoliniza = "";
            Toast.makeText(getApplicationContext(), "Trabajador seleccionado.", Toast.LENGTH_SHORT).show();
            lista.clear();
        }

        Log.v("Seguimiento","Se agregara trabajador poliniza la consulta");
    }

    public float calcularCantidad(int l1, int l2, String lote, String cod, String medida, String payload , Context context){

        float cantidad = 0.0f;

        int numPalmasP = 0;

        try {
            numPalmasP = Integer.parseInt(payload);
        } catch (Exception e) {
            // Si no es numérico se conserva en cero
        }

        if (l1 > l2) {
            int swap = l2;
            l2 = l1;
            l1 = swap;
        }

        cantidad = Util.ConsultarNumPalmasCP(this.context, l1, l2, lote);

        if (cantidad == 0.0f){
            cantidad = Util.ConsultarNumPalmasDL(this.context, l1, l2, lote);
        }

        if (cod.equals("Palma")) {
            Log.i("Seguimiento", "Ingrese al IF");
        }
        else if (cod.equals("Hectarea") || cod.equals("HECTAREA") || cod.equals("HECT") || cod.equalsIgnoreCase("Hectarea") || cod.equalsIgnoreCase("Hectárea")) {
            cantidad = numPalmasP != 0 ? cantidad / numPalmasP : 0.0f;
            Log.i("Seguimiento", "Ingrese al ELSE IF");
        }
        else {
            Log.i("Seguimiento", "Ingrese al ELSE");
        }

        return cantidad;
    }

    /**
     * Keeps planned quantity, dosis and total consistent; cod names the field just edited: 10
     * planned, 20 dosis, 30 total. The factor from Util.factorConveprod is applied when positive;
     * otherwise plain multiplication or division is used. Example with factor 4: dosis 2 and
     * planned 10 give total 2 × 10 / 4 = 5.0, and total 5 with planned 10 gives dosis 5 × 4 / 10 =
     * 2.0. Flags are set before each setText so the text watchers do not recompute in a loop.
     */
    public void calcularCantidades(int cod) {

        int convertidor = Util.factorConveprod(this,this.idProducto);

        Log.i("Seguimiento", "Vamos a validar las cantidades para el cod: "+cod);
        TextView canEjec = (TextView)findViewById(R.id.prCantPlanificada);
        TextView dosis = (TextView)findViewById(R.id.txtdosis);
        TextView cantTotal = (TextView)findViewById(R.id.txtcantidad);

        double t1,t2,tr;

        try {
            switch (cod) {

                case 10:
                    if (canEjec.length() > 0) {
                        if (dosis.length() > 0) {
                            t1 = Double.parseDouble(dosis.getText().toString());
                            t2 = Double.parseDouble(canEjec.getText().toString());
                            if(convertidor > 0){tr = (t1 * t2) / convertidor;}else{tr = t1 * t2;}

                            banderaUno = true;
                            banderaDos = true;
                            banderaTres = true;
                            cantTotal.setText("" + (tr));
                        } else if (cantTotal.length() > 0) {
                            if(convertidor > 0){tr = (Double.parseDouble(cantTotal.getText().toString()) * convertidor / Double.parseDouble(canEjec.getText().toString()));}else{tr = (Double.parseDouble(cantTotal.getText().toString()) / Double.parseDouble(canEjec.getText().toString()));}
                            banderaUno = true;
                            banderaDos = true;
                            banderaTres = true;
                            dosis.setText("" + (tr));
                        }
                    }
                    break;

                case 20:
                    if (dosis.length() > 0) {
                        if (canEjec.length() > 0) {
                            if(convertidor > 0){tr = (Double.parseDouble(dosis.getText().toString()) * Double.parseDouble(canEjec.getText().toString()) / convertidor );}else{tr = (Double.parseDouble(dosis.getText().toString()) * Double.parseDouble(canEjec.getText().toString()));}
                            banderaTres = true;
                            banderaDos = true;
                            banderaUno = true;
                            cantTotal.setText("" + (tr));
                        } else if (cantTotal.length() > 0) {
                            if(convertidor > 0){tr = (Double.parseDouble(cantTotal.getText().toString()) * convertidor) / Double.parseDouble(dosis.getText().toString());}else{tr = Double.parseDouble(cantTotal.getText().toString()) / Double.parseDouble(dosis.getText().toString());}
                            banderaDos = true;
                            banderaUno = true;
                            banderaTres = true;
                            canEjec.setText("" + (tr));
                        }
                    }
                    break;

                case 30:
                    Log.i("Seguimiento","Cantidad Ejecución: "+Double.parseDouble(canEjec.getText().toString()));
                    Log.i("Seguimiento","Dosis: "+dosis.length());
                    Log.i("Seguimiento","TOTAL: "+Double.parseDouble(cantTotal.getText().toString()));
                    if (cantTotal.length() > 0) {
                        if (canEjec.length() > 0) {
                            if(convertidor > 0){tr = (Double.parseDouble(cantTotal.getText().toString()) * convertidor ) / Double.parseDouble(canEjec.getText().toString());}else{tr = (Double.parseDouble(cantTotal.getText().toString()) / Double.parseDouble(canEjec.getText().toString()));}
                            banderaUno = true;
                            banderaDos = true;
                            banderaTres = true;
                            dosis.setText("" + (tr));
                        } else if (dosis.length() > 0) {
                            // Total and dosis are known but there is no planned quantity, so
                            // nothing can be derived and the user is asked for it.
                            Toast.makeText(getApplicationContext(), "Debe ingresar una cantidad a ejecutar", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }

        }catch (NumberFormatException e){
            Log.v("Seguimiento", "Error al calcular las cantidades del producto: "+e.getMessage().toString());
        }
    }

    /**
     * Returns the [production unit, labor unit] names for the labor. Each is "" when missing or
     * when the labor is not found, so callers can test with equals("") without null checks. An
     * empty production unit hides the production-quantity layout in recuperarValores.
     */
    public String[] cargarUnidad(String labId){
        String unidades [] = new String[2];

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        DatabaseManager.initializeInstance(databaseHelper);
        // Opens the database through the shared DatabaseManager; the closeDatabase call at the end
        // pairs with this open.
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        String sql = "SELECT UP.uniNombre as uniProd, U.uniNombre  FROM Labores AS L " +
                "   LEFT JOIN UnidadMedida AS UP ON L.uniIdp = UP._id" +
                "   LEFT JOIN UnidadMedida AS U ON L.uniId = U._id" +
                "   WHERE L._id = "+labId +" GROUP BY UP.uniNombre ";
        Cursor cursor= db.rawQuery(sql, null);

        if(cursor.moveToFirst()){
            unidades[0] = cursor.getString(0);
            unidades[1] = cursor.getString(1);
        }
        if(unidades[0] ==null) unidades[0] = "";
        if(unidades[1] ==null) unidades[1] = "";

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return unidades;
    }

    /**
     * True when the current labor id is in the list loaded from config key 226. Those labors skip
     * the daily-hours check in validarHorasReportadas.
     */
    public boolean compararLaboresTiempoNoLaborado(){
        boolean respuesta = false;
        String laborIdComparar = ((TextView)findViewById(R.id.poLaborId)).getText().toString();
        if(!LaborSinTiempoNoLaborado.equals("")) {
            String[] laboresReporte = LaborSinTiempoNoLaborado.split(",");
            if (laboresReporte.length > 0) {
                for (int i = 0; i < laboresReporte.length; i++) {
                    if (laboresReporte[i].equals(laborIdComparar)) {
                        return true;
                    }
                }
            }
        }
        return respuesta;
    }

    /**
     * Three tabs share one TabHost, and switching refreshes the target tab. Registros reloads
     * reported rows, productos reloads requests, and labores recomputes programmed/remaining only
     * when order, labor and lot from the intent are all known.
     */
    public void crearTabs(){

        Resources res = getResources();
        TabHost tabs = (TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();
        TabSpec spec;

        // Tab para labores
        spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.content1);
        spec.setIndicator("Labores");
        tabs.addTab(spec);

        // Tab para productos
        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.content2);
        spec.setIndicator("Productos");

        tabs.addTab(spec);

        // Tab para registros
        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.content3);
        spec.setIndicator("Registros");
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                if(s=="mitab3"){
                    try {
                        verRegistros();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if(s=="mitab2"){
                    actualizarProductos();
                }else if(s=="mitab1") {
                    if(!Orden.equals("") && !Labor.equals("") && !Lote.equals("")){
                        TextView p0CantidadProgramada = (TextView) findViewById(R.id.p0CantidadProgramada);
                        String faltante = "";
                        faltante = validarCantidadFaltante(Orden, Labor, Lote, Double.parseDouble("0"));
                        p0CantidadProgramada.setText(Util.obtenerCantProgramadaOrden((Context)ReporteLaboresProgramacion.this, Orden) + "  /  " + faltante);
                    }
                }
            }
        });
    }

    /**
     * Returns [id, cedula, name, contractor] of the active worker with that _id, or an empty array
     * when none matches. If several rows match, the last one wins.
     */
    public String[] datosTrabajador(String traId){

        String[] array = new String[0];

        String sql = "SELECT T._id, T.cedula, T.traNombre,EC.ecoNombre "
                + " FROM Trabajadores AS T ";
        sql = sql + " LEFT JOIN EmpresaContratista AS EC ON EC._id = T.ecoId ";
        String idTrabajador = traId;
        sql = sql + " WHERE (T._id = " + idTrabajador + ") ";
        sql = sql + " AND estId = 1 ";
        Log.i("SQL CargarTrabajador",sql);

        ArrayList resultados = Util.ejecutarSQL(this, sql, 4);

        if(resultados.size()>0){

            for(int i=0;i<resultados.size();i++){
                array= new String[4];
                String[] datosTrabajador=(String[]) resultados.get(i);
                array[0]=datosTrabajador[0];
                array[1]=datosTrabajador[1];
                array[2]=datosTrabajador[2];
                array[3]=datosTrabajador[3];
            }
        }
        return array;
    }

    /**
     * Save flow: validarCampos first, then a crew of at least one. When the production layout is
     * visible (not GONE, whose value is 8), the production quantity is also required. With the
     * novelty setting "Si", validarHorasReportadas must not exceed 8 hours for any crew member
     * before insertarLaboresBD runs.
     */
    public void guardarLaboresCLick(View v){

        EditText cantidad = (EditText)findViewById(R.id.poCanLabor);

        if(validarCampos()) {
                if (cantidad.getText().toString() == "" || cantidad.getText().toString() == null ) {
                    Toast.makeText(getApplicationContext(), "Digite la cantidad realizada", Toast.LENGTH_SHORT).show();

                }else if(itemTra.size() < 1){
                    Toast.makeText(getApplicationContext(), "Seleccione los trabajadores", Toast.LENGTH_SHORT).show();
                }else{
                    Log.i("Seguimiento", "Llamaremos la funcion insertarLaboresBD");

                    if (((LinearLayout)findViewById(R.id.layoutCan)).getVisibility()!=8){
                            if(((TextView)findViewById(R.id.poCanLaborProd)).getText().toString().length()> 0){
                                if(validarNovedad.equals("Si")){
                                    double horas = validarHorasReportadas();
                                    if(horas>8){
                                        Toast.makeText(getApplicationContext(), "mas de 8 horas reportadas", Toast.LENGTH_SHORT).show();
                                    } else{
                                        insertarLaboresBD();
                                    }
                                } else{
                                    insertarLaboresBD();
                                }
                            }else{
                                Toast.makeText(getApplicationContext(), "inserte la unidad de producción.", Toast.LENGTH_SHORT).show();
                            }

                    }else{

                        if(validarNovedad.equals("Si")){
                            double horas = validarHorasReportadas();
                            if(horas>8){
                                Toast.makeText(getApplicationContext(), "mas de 8 horas reportadas", Toast.LENGTH_SHORT).show();
                            } else{
                                insertarLaboresBD();
                            }
                        }else{
                            insertarLaboresBD();
                        }

                   }
          }
        }
    }

    /**
     * A product request needs a dosis or a quantity, no pending unapproved request for the same
     * order and product, and a product picked in the autocomplete.
     */
    public void guardarProductoCLick(View v){

        EditText cantProd = (EditText)findViewById(R.id.txtcantidad);
        EditText dosis = (EditText)findViewById(R.id.txtdosis);

        if(cantProd.getText().length() == 0 && dosis.getText().length() ==0){
            Toast.makeText(getApplicationContext(), "Digite la dosis o la cantidad del producto",Toast.LENGTH_SHORT).show();
        }else if(validarDatosRepetidos()){
            Toast.makeText(getApplicationContext(), "Ya se digito este producto para la misma orden de agronomia",Toast.LENGTH_LONG).show();
        }else{

            if(idProducto != null && idProducto.length() > 0){

                insertarRegistroProducto();

            }else{
                Toast.makeText(getApplicationContext(), "Seleccione por favor un producto.",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Must run after idTrabajador is loaded. It reads permissions, the license, and the novelty
     * and exempt-labor settings, builds the crew table header and wires the dosis/total watchers.
     */
    public void iniciarComponentes(){
        permisos = Util.recuperarPermisosUsuario(this,"100", this.idTrabajador[2]);

        mDrawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        mDrawerList=(ListView)findViewById(R.id.listaMenu);

        // Any license value other than "1" removes the products section from the drawer.
        if(!Util.recuperarLicencia(this).equals("1")){
            ((DrawerLayout)findViewById(R.id.drawer_menu)).removeView((LinearLayout)findViewById(R.id.lnProducto));
        }

        // The value is upper-cased and a trailing comma removed, e.g. "12,15," becomes "12,15",
        // because it is placed directly inside a SQL NOT IN list.
        LaborSinTiempoNoLaborado = Util.ValorConfig(this,"226");
        if(!LaborSinTiempoNoLaborado.equals("") && LaborSinTiempoNoLaborado.length()>1){
            String resultado = LaborSinTiempoNoLaborado.toUpperCase();
            System.out.println("Cantidad de caracteres: " + resultado.length());
            String f = resultado.substring(resultado.length() - 1);
            if(f.equals(",")){
                System.out.println("Ultimo caracter es un punto por lo que se elimina");
                resultado =  resultado.substring(0,resultado.length() - 1);
            }
            System.out.println(resultado);
            LaborSinTiempoNoLaborado = resultado;
        }
        String[] subtitulos;
        // "Si" adds the novelty column and turns on the 8-hour check when saving.
        validarNovedad = Util.ValorConfig(this,"225");
        if (validarNovedad.equals("Si")) {
            subtitulos = new String[]{"CODIGO", "NOMBRE", "EMPRESA", "NOVEDAD"};
        }else{
            subtitulos = new String[]{"CODIGO", "NOMBRE", "EMPRESA"};
        }
        tablaTra.agregarCabecera_2(subtitulos,tablaLaT);
        final EditText dosis = (EditText)findViewById(R.id.txtdosis);
        final EditText cantProducto = (EditText)findViewById(R.id.txtcantidad);

        // Dosis edits recompute the total (code 20). Clearing the dosis also clears the total,
        // with all flags raised so the total watcher ignores that change. Edits made by
        // calcularCantidades arrive with banderaDos set and are ignored.
        dosis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!banderaDos){
                    if(s.toString().equals("")){
                        banderaTres = true;
                        banderaDos = true;
                        banderaUno = true;
                        cantProducto.setText("");
                    }
                    if(s.length() > 0){

                        calcularCantidades(20);
                    }
                    banderaDos = false;
                    banderaTres = false;
                    banderaUno = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the dosis watcher: total edits recompute dosis (code 30), and clearing the
        // total clears the dosis.
        cantProducto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!banderaTres){

                    if(s.toString().equals("")){
                        banderaTres = true;
                        banderaDos = true;
                        banderaUno = true;
                        dosis.setText("");
                    }
                    if(s.length() > 0){
                       calcularCantidades(30);
                    }
                    banderaTres = false;
                    banderaDos = false;
                    banderaUno = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Writes the crew's report once validarCantidad passes. The quantity is split evenly, with the
     * last worker getting the remainder. Production is split too, unless the labor is listed under
     * config key 181; then each worker gets the full amount. A worker is skipped with a toast if a
     * temporary or approved row already exists for the same date, labor and lot. Otherwise the
     * worker's row is committed at once and the worker is queued for TrabajadoresRepetir.
     * Pollination labors also get a detail row.
     */
    public void insertarLaboresBD(){
        Log.i("Seguimiento","Recuperaremos las variables");
        EditText cantidad = (EditText)findViewById(R.id.poCanLabor);
        TextView poLaborId = (TextView)findViewById(R.id.poLaborId);
        TextView fecha = (TextView)findViewById(R.id.poLoteId);
        TextView poNoOrden = (TextView)findViewById(R.id.txtOrePolin);
        String cantProdPorTrabajador = "0";
        String cod_labor = poLaborId.getText().toString();
        String tfCodigoLote = fecha.getText().toString();
        String lblOrden = poNoOrden.getText().toString();
        LinearLayout layUnicantProd = (LinearLayout)findViewById(R.id.layoutCan);
        double canLabor = 0.00;
                // The production share is computed only when the production layout is visible;
                // otherwise it stays "0".
                if (layUnicantProd.getVisibility()!=8){
                    TextView tfCantidadTotalProducida = (TextView)findViewById(R.id.poCanLaborProd);
                    String laboresAexcluir = Util.ValorConfig(this,"181");
                    String[] laboresIds = laboresAexcluir.split(",");

                    if (laboresIds.length > 0){
                        boolean resultado = true;
                        for(int i=0;i<laboresIds.length;i++){
                            if(laboresIds[i].equals(cod_labor)){
                                resultado = false;

                            }
                        }
                        if (!resultado){
                            // Labors in the 181 list give every worker the full production total
                            // instead of a share.
                            cantProdPorTrabajador = "" + (Double.parseDouble(tfCantidadTotalProducida.getText().toString()));
                        } else{
                            tfCantidadTotalProducida.getText().toString();
                            // Example: production 9 with 3 workers gives each worker 3.0.
                            canLabor = Util.formatDecimal(Double.parseDouble(tfCantidadTotalProducida.getText().toString()) / this.itemTra.size());
                            cantProdPorTrabajador = "" + canLabor;
                        }

                    }else{
                            tfCantidadTotalProducida.getText().toString();
                        canLabor = Util.formatDecimal(Double.parseDouble(tfCantidadTotalProducida.getText().toString()) / this.itemTra.size());
                        cantProdPorTrabajador = "" + canLabor;
                    }



                }
        double c1 = 0.00;
        // Example: total 10 among 3 workers. If s1 comes back as 3.33, the first two rows get 3.33
        // (c1 reaches 6.66) and the last gets 10 − 6.66 = 3.34, so the rows add up to the entered
        // total.
        double s1 = Util.formatDecimal(Double.parseDouble(cantidad.getText().toString()) / this.itemTra.size() );
        double c2 = s1;
        int fila=0;
        int filas=0;
        filas = this.itemTra.size();

        int idSuper = Util.recuperarIdTrabajador(this);

        ArrayList list1 = new ArrayList();
        ArrayList list2 = new ArrayList();

        // The whole entered quantity is checked at once, not each worker's share.
        boolean cantidadPermitida=validarCantidad(lblOrden,cod_labor,tfCodigoLote,Double.parseDouble(cantidad.getText().toString()));

        if(cantidadPermitida){
            // TrabajadoresRepetir is rebuilt empty so it holds only the crew of this save, which
            // RecargarTrabajadoresCLick reloads later.
            list1.add("DROP TABLE IF EXISTS TrabajadoresRepetir");
            list1.add("CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT,traId INTEGER,labId INTEGER)");
            BBDD.commitPoolUpdate(list1, this);
            list1.clear();

        for(int p=0; p<this.itemTra.size(); p++){

            String[] datos = this.itemTra.get(p);

            // El ultimo trabajador recibe el residuo de la cantidad total
            if((fila>=(filas-1))){
                c2 = Double.parseDouble(cantidad.getText().toString()) - c1;
            }else{
                c1 = c1+s1;
            }

            String codTrabajador = datos[3];
            String nomTra =  datos[2];
            final String FBABIERTADIAPOLI = datos[5];
            final String FBBOTON = datos[6];
            final String FLABIERTA = datos[7];
            final String cantHProd = datos[9];
            final String observacion = datos[10];
            // Empty unproductive hours are stored as "0".
            String cantHorIn = ""+ (cantHProd.equals("") ? "0" : cantHProd);
            // A novelty of "0" becomes the text "null", which lands in the SQL as NULL; any other
            // id is inserted as a number.
            String IdNovedad =  ""+(datos[8].equals("0") ? null : datos[8]);
            int id_empresa = Util.recuperarEcoIdTrabajador(codTrabajador,this);

            String sql = " SELECT _id FROM LaboresReportadasTemporal WHERE (traId= "+codTrabajador+") AND (lotId="+tfCodigoLote+") ";
            // Both duplicate checks compare the stored date with the text of the report date
            // field.
            boolean existeReporteTemp = Util.validarRagistrosCant(this, sql+"AND (labId="+cod_labor+") AND (pdmtFecha='"+lblFecha.getText().toString()+"') AND (eliminado=0) AND (estId=1) ", 1);
            if (existeReporteTemp){
                Toast.makeText(getApplicationContext(), "El trabajador "+nomTra+" ya tiene un registro para la misma fecha, labor y lote ",Toast.LENGTH_LONG).show();
            }else{
                sql = " SELECT _id FROM LaboresReportadas WHERE (traId= "+codTrabajador+") AND (lotId="+tfCodigoLote+") ";
                boolean existeReporte = Util.validarRagistrosCant(this, sql+"AND (labId="+cod_labor+") AND (lreFecha='"+lblFecha.getText().toString()+"') AND (eliminado=0) ", 1);
                if (existeReporte){
                    Toast.makeText(getApplicationContext(), "El trabajador "+nomTra+" ya tiene una labor aprobada para la misma fecha, labor y lote ",Toast.LENGTH_LONG).show();
                }else{

                    // pdmtCantidad receives the worker's share c2, pdmtJornales the hours field,
                    // uniProduc the production share, canHorasImpro the staged unproductive hours
                    // and novedad the novelty id.
                    String query = "INSERT OR REPLACE INTO LaboresReportadasTemporal(oreId, ecoId, pdmtFecha, traId, labId, lotId, lineaInicial, lineaFinal, pdmtCantidad, "
                            + " pdmtJornales, supId, actualizado, sync, eliminado, aprobado, erroSync, uniProduc, estId, obs, usuCreate, usuUpdate, comentarios,canHorasImpro,novedad ) ";
                    query = query + " VALUES(" + lblOrden + "," + id_empresa +
                            ", " + DatabaseUtils.sqlEscapeString(lblFecha.getText().toString()) + ", " + codTrabajador + "," + cod_labor + "," +tfCodigoLote + ", ";
                    query = query + lineaInicial + ", " + lineaFinal + ", " + c2 + ","+DatabaseUtils.sqlEscapeString(txtHorasTrabajadas.getText().toString())+" , " + idSuper + ", 0, 0, 0, 0, '-'," + cantProdPorTrabajador + ", 1, " + DatabaseUtils.sqlEscapeString(observacion) + ","+idSuper+", "+idSuper+", '',"+DatabaseUtils.sqlEscapeString(cantHorIn)+","+IdNovedad+")";

                    list2.add(query);
                    // Each worker's insert is committed in its own call, one by one, not as part
                    // of a batch with the rest of the crew.
                    BBDD.commitPoolUpdate(list2, this);
                    list2.clear();

                    query = "INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId)";
                    query = query + " VALUES(" + codTrabajador + "," + cod_labor +")";
                    list1.add(query);

                    // Pollination rows use the line range and the flower counts staged for this
                    // worker; idRegistro is looked up after the labor row is committed.
                    if(laborIsPolinizacion()){
                        idRegistro = Util.findIdRegistro("LaboresReportadasTemporal",null, null, this);
                        guardarLaborPolinizaData(codTrabajador,FBABIERTADIAPOLI,FBBOTON,FLABIERTA,idRegistro);
                    }
                }
            }
            fila = fila +1;
        }
            // list1 has entries only when at least one worker was inserted. In that case the crew
            // table, lines and input fields are reset and the remaining quantity is refreshed. If
            // every worker was a duplicate, the form is left as it was.
            if (list1.size() > 0 && filas > 0) {
                Toast.makeText(getApplicationContext(), "Transacción exitosa",Toast.LENGTH_LONG).show();
                BBDD.commitPoolUpdate(list1, this);
                list1.clear();
                TextView p0CantidadProgramada = (TextView) findViewById(R.id.p0CantidadProgramada);
                String faltante = "";
                faltante = validarCantidadFaltante(lblOrden, cod_labor, tfCodigoLote, Double.parseDouble("0"));
                p0CantidadProgramada.setText(Util.obtenerCantProgramadaOrden((Context)ReporteLaboresProgramacion.this, lblOrden) + "  /  " + faltante);

                cantidad.setText("");
                txtHorasTrabajadas.setText("");
                if(layUnicantProd.getVisibility()!=8){
                    unidadProd.setText("");
                }

                this.vaciarListaTrabajadores_1();
                this.lineaInicial = "0";
                this.lineaFinal = "0";
            }

        }else{
            Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Inserts a product request for the current order, unapproved and unsynced, with the report
     * date and the current timestamp; an empty dosis or quantity is stored as 0. The products list
     * is then reloaded.
     */
    public void insertarRegistroProducto(){
        int tr = Util.recuperarIdTrabajador(this);
        TextView txtOrden = (TextView)findViewById(R.id.txtOrePolin);
        EditText cantProd = (EditText)findViewById(R.id.txtcantidad);
        EditText dosis = (EditText)findViewById(R.id.txtdosis);
        TextView lblFecha = (TextView)findViewById(R.id.reporFecha);
        String date_time = Util.fechaActual();
        String dosisValor,cantidadUnidades;

        if (dosis.getText().toString().equals("")){
            dosisValor =  "0";
        }else{
            dosisValor = dosis.getText().toString();
        }

        if (!cantProd.getText().toString().equals("")){
            cantidadUnidades= cantProd.getText().toString();
        }else{
            cantidadUnidades = "0";
        }

        ArrayList list = new ArrayList();

        String query = "INSERT INTO SolicitudProductosAlmacen(idTable,fecha,fechaUpdate,cantidad, aprobada, traId, oreId," +
                "proId,sync,erroSync,eliminado, dosis) VALUES(0,'" +lblFecha.getText().toString()+"','"+date_time+"',"+cantidadUnidades+ ", 0," + tr + ",";
        query = query + " " + txtOrden.getText().toString() + ", " +
                idProducto + ", 0,null,0, "+dosisValor+");";

        Log.i("Seguimiento", "PRODUCTO SQL: "+query);

        list.add(query);
        BBDD.commitPoolUpdate(list, this);

        list.clear();
        cantProd.setText("");
        Log.i("Dialogos", "INSERCION EXITOSA DE LA SOLICITUD DEL PRODUCTO");

        this.actualizarProductos();
        Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the active, non-deleted temporary rows for the labor and lot shown, ordered by worker
     * code, and draws one table row for each. sync 0 shows "No", 1 shows "Si" and anything else
     * "Error". The lot label ends up with the last row's code.
     */
    public void obtenerListaLabores(){
        TextView tfCodigoLabor = (TextView)findViewById(R.id.poLaborId);
        TextView tfNumeroLote = (TextView)findViewById(R.id.poLoteId);
        TextView poNombreLabor = (TextView)findViewById(R.id.txtchlabor);
        TextView tflLabor = (TextView)findViewById(R.id.poNolabor);
        TextView tflLote = (TextView)findViewById(R.id.poNolote);

        tflLabor.setText(poNombreLabor.getText().toString());

        Log.v("Seguimiento","Se realizara la consulta. Lote: "+tfNumeroLote.getText().toString());

        String sql= "SELECT L.traId, T.traCodigo, T.traNombre, L.pdmtCantidad, L.pdmtFecha, L._id, LO.lotCodigo, L.uniProduc, L.pdmtJornales, L.sync, L.erroSync  "
                + " FROM LaboresReportadasTemporal AS L "
                + "  JOIN Trabajadores AS T ON L.traId=T._id "
                + "  JOIN Lotes AS LO ON L.lotId= LO.idTabla ";

        sql = sql+ " WHERE (L.labId= "+tfCodigoLabor.getText().toString()+") AND (L.lotId= "+tfNumeroLote.getText().toString()+" ) AND (L.eliminado = 0)  AND (L.estId = 1) ";

        sql = sql + " ORDER BY T.traCodigo asc ";

        Log.i("SEGUIMIENTO", "consultarRegistros: "+sql);

        ArrayList resultados = Util.ejecutarSQL(this, sql, 11);

        String[] subtitulos = new String[]{"CODIGO","NOMBRE","CANTIDAD","HORAS TRABAJADAS","CANTIDAD PRODUCCIÓN","FECHA","SYNC","ERROR SYNC"};

        tabla.agregarCabecera_2(subtitulos,tablaLaP);
        String syn = "";
        if(resultados.size()>0){

            for (String[] dato : (ArrayList<String[]>) resultados) {

                if (Util.parseInt(dato[9], this) == 0)
                    syn = "No";
                else if (Util.parseInt(dato[9], this) ==  1)
                    syn = "Si";
                else
                    syn = "Error";

                HashMap registro = new HashMap();
                registro.put("_id",dato[5]);
                registro.put("traId",dato[0]);
                registro.put("traCodigo",dato[1]);
                registro.put("traNombre",dato[2]);
                registro.put("pdmtCantidad",dato[3]);
                registro.put("pdmtFecha",dato[4]);
                registro.put("lotCodigo",dato[6]);
                registro.put("uniProduc",dato[7]);
                registro.put("pdmtJornales",dato[8]);
                registro.put("sync",syn);
                registro.put("erroSync",dato[10]);

                agregarFilaTabla(registro);
                tflLote.setText(registro.get("lotCodigo").toString());
            }
        }
    }

    /**
     * Returns product requests for the order that are not deleted, sorted by product name.
     * Approval status 0 shows "Sin Aprobar", 1 "Aprobada", 2 "Entregada", 3 and 4 "Anulada", and
     * any other value blank. Each item's identifier is the request _id, which the delete uses.
     */
    public ArrayList<ItemCompra> obtenerListaProductos(){

        ArrayList<ItemCompra> items=new ArrayList<ItemCompra>();
        TextView txtOrden =(TextView)findViewById(R.id.txtOrePolin);

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        DatabaseManager.initializeInstance(databaseHelper);
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        Log.v("Seguimiento","Se realizara la consulta");
        String sql = "SELECT P.proNombre, S.oreId, S.cantidad, S._id, S.aprobada "
                + " FROM SolicitudProductosAlmacen AS S ";
        sql = sql + " INNER JOIN ProductoQuimico AS P ON S.proId = P._id ";
        sql = sql + " WHERE (S.oreId= " + txtOrden.getText().toString()+") ";
        sql = sql + " AND eliminado = 0 ORDER BY P.proNombre asc ";

        Cursor cursor = db.rawQuery(sql, null);

        if(cursor.moveToFirst()){
            int i=0;
            do {
               String estado = "";
                switch (cursor.getInt(4)){
                    case 0:
                        estado = "Sin Aprobar";
                        break;

                    case 1:
                        estado = "Aprobada";

                        break;

                    case 2:
                        estado = "Entregada";
                        break;
                    case 3:
                    case 4:
                        estado = "Anulada";
                        break;
                    default:
                        estado = "";
                        break;
                }
                // i += 1 numbers the items from 1 upward.
                items.add(new ItemCompra(i+=1,"Producto: "+cursor.getString(0),"Cant: "+cursor.getString(2)+" | Estado: "+estado,cursor.getString(3),"drawable/eliminar"));
            }while(cursor.moveToNext());
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return items;
    }

    /**
     * Handles results from the numeric keypad and other screens. Request 1 writes "texto" into the
     * view whose id came back in "idCampo" (an Integer's hashCode is its value), using "0" for
     * empty text. Request 5 sets the quantity and the lines. Any other code, such as 30 from
     * tecladoProdCick, also writes the field and then calls calcularCantidades with that code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can come back with no intent; returning here avoids reading missing extras.
        if (data == null) return;
        Log.i("Seguimiento","Accion: "+data.getAction()+" | CODE: "+requestCode);

        switch (requestCode){

            case 1:
                if(resultCode== RESULT_OK){
                    int value = data.getExtras().get("idCampo").hashCode();
                    Log.i("Seguimiento","El campo del valor es: "+value);
                    TextView valor = (TextView) findViewById(value);
                    if(data.getExtras().get("texto").toString()!="" && data.getExtras().get("texto").toString().length()>=1){
                        valor.setText(data.getExtras().get("texto").toString());
                    }else {
                        valor.setText(""+0);
                    }
                }
                break;
            case 2:
                if(resultCode== RESULT_OK){
                    ArrayList<String> valorCodigos = data.getStringArrayListExtra("seleccion");

                    Log.i("Seguimiento", "Iniciaremos las pruebas de recorrdido del array");
                }
                break;
            case 5:
                if(resultCode== RESULT_OK){
                    EditText cantidad = (EditText)findViewById(R.id.poCanLabor);
                    cantidad.setText(data.getExtras().get("cantidad").toString());
                    lineaInicial = data.getExtras().get("l1").toString();
                    lineaFinal = data.getExtras().get("l2").toString();
                }
                break;
            default:
                int value = data.getExtras().get("idCampo").hashCode();
                Log.i("Seguimiento","El campo del valor es: "+value);
                TextView valor = (TextView) findViewById(value);
                if(data.getExtras().get("texto").toString()!="" && data.getExtras().get("texto").toString().length()>=1){
                    valor.setText(data.getExtras().get("texto").toString());
                }else {
                    valor.setText(""+0);
                }
                if(data.getExtras().get("texto").toString().length()> 0){
                  calcularCantidades(requestCode);                }

                break;
        }
    }

    /**
     * Order matters here: the tables exist before crearTabs and recuperarValores run, and
     * idTrabajador is loaded before iniciarComponentes, which reads index 2. The drawer then uses
     * the permissions that iniciarComponentes sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_labores_programacion);

        this.txtHorasTrabajadas = (EditText) findViewById(R.id.horasTrabajadorDia);
        this.txtHorasTrabajadas.setText("");
        unidadProd = (EditText)findViewById(R.id.poCanLaborProd);
        //tabla
        this.tablaLaP = (TableLayout)findViewById(R.id.tl2);
        this.tabla = new Tabla(this,(TableLayout)findViewById(R.id.tl2));
        this.tablaLaT = (TableLayout)findViewById(R.id.tl3);
        this.tablaTra = new Tabla(this,(TableLayout)findViewById(R.id.tl3));

        crearTabs();
        recuperarValores();

        idTrabajador = Util.recuperarDatosUsuario(this);

        iniciarComponentes();
        Util.NavigationDrawer(this,mDrawerList,permisos,this);
        Util.actionBar(getSupportActionBar(), "Reporte Labores",false);
    }

    /**
     * CancelarCLick is the way out of this screen; it checks for unsaved workers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // El botón atrás queda deshabilitado en esta pantalla
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Redraws the crew table from itemTra after removing every row below the header. A novelty id
     * other than "" and "0" is shown as its upper-case name from tm_tiempos_no_laborados for the
     * user's company; otherwise the column shows "N/A".
     */
    public void organizarDatosTablaTrabajadores(){
        String sql = "";
        // Borramos todas las filas visibles de la tabla, si es que hay
        while (tablaLaT.getChildCount() > 1){
            tablaLaT.removeView(tablaLaT.getChildAt(tablaLaT.getChildCount()-1));
        }
        if(this.itemTra.size()>0){

            for(int i=0; i<this.itemTra.size(); i++){
                String[] datosT= this.itemTra.get(i);
                this.registro.put("_id",datosT[3].toString());
                this.registro.put("traCodigo",datosT[1].toString());
                this.registro.put("traNombre",datosT[2].toString());
                this.registro.put("pos",datosT[0].toString());
                this.registro.put("empresa",datosT[4]);

                if (!datosT[8].toString().equals("")&& !datosT[8].toString().equals("0")){
                    sql = "SELECT UPPER(nombre) AS nombre  FROM tm_tiempos_no_laborados  WHERE empId = "+this.idTrabajador[1]+"  AND _id = "+datosT[8].toString()+" ";
                    ArrayList resultados = Util.ejecutarSQL(this, sql, 1);
                    if (resultados.size()>0){
                        for(String[] rs:(ArrayList<String[]>)resultados){

                            this.registro.put("novedad",rs[0]);
                        }
                    }
                }else{
                    this.registro.put("novedad","N/A");
                }

                agregarFilaTablaTrabajador(this.registro);
            }

            System.out.print(this.itemTra.size());
        }
    }

    //Carga los datos enviados
    public void recuperarValores(){
        // Config 248 decides whether lot lookups are limited to the current supervisor ("No") or
        // open to all.
        varReportePorSup = Util.ValorConfig(this, "248");
        Bundle bundle = this.getIntent().getExtras();
        String nmLabor = null;
        if(bundle!=null){
            nmLabor=bundle.getString("nmLabor");

            this.Labor = bundle.getString("idLabor");
            this.Lote = bundle.getString("idLote");
            this.Orden = bundle.getString("oreId");
            this.fecha = bundle.getString("fecha");

            // A fecha of "0" means the report covers an order date range rather than a single day.
            if(this.fecha.equals("0")){
                this.fechasOrden = bundle.getString("fechasOrden");
            }
        }

        TextView nombreLabor = (TextView)findViewById(R.id.txtchlabor);
        nombreLabor.setText(nmLabor);
        TextView cod_labor = (TextView)findViewById(R.id.poLaborId);
        cod_labor.setText(this.Labor);
        TextView cod_lote = (TextView)findViewById(R.id.poLoteId);
        cod_lote.setText(this.Lote);
        TextView cod_orden = (TextView)findViewById(R.id.txtOrePolin);
        cod_orden.setText(this.Orden);
        TextView encabezado = (TextView)findViewById(R.id.poNoOrden);
        encabezado.setText(this.Orden);

        TextView p0CantidadProgramada = (TextView)findViewById(R.id.p0CantidadProgramada);
        String faltante = "";
        faltante = validarCantidadFaltante(this.Orden, this.Labor, this.Lote, Double.parseDouble("0"));
        p0CantidadProgramada.setText(Util.obtenerCantProgramadaOrden((Context)ReporteLaboresProgramacion.this, this.Orden) + "  /  " + faltante);

        Spinner spinnerLotes = (Spinner) findViewById(R.id.poLoteSpinner);
        TextView lblLote = (TextView)findViewById(R.id.poLoteId);
        // The spinner holds only the lot passed in the intent until RecargarLotesCLick refills it.
        Util.rellenarSpinner2(spinnerLotes, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0 AND idTabla = "+this.Lote, null);

        AutoCompleteTextView autoCompleteProdcuto = (AutoCompleteTextView)findViewById(R.id.autocomProd);
        Util.autocomp(autoCompleteProdcuto, "ProductoQuimico", "_id", "proNombre", this);

        autoCompleteProdcuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ELEMENTO SELECCIONADO
                Cursor c = (Cursor)parent.getItemAtPosition(position);
                idProducto = c.getString(c.getColumnIndexOrThrow("_id"));
                Log.i("Seguimiento","El producto es: "+idProducto);
            }
        });

        spinnerLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor item =(Cursor)parent.getItemAtPosition(position);
                lblLote.setText(item.getString(0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                lblLote.setText("");
            }
        });


        TextView lblUnidad = (TextView)findViewById(R.id.reporUnidad);
        TextView lblUnidadProd = (EditText)findViewById(R.id.poCanLaborProd);
        LinearLayout lytCanProd = (LinearLayout)findViewById(R.id.layoutCan);
        String unidadLabor[] = this.cargarUnidad(this.Labor);

        // With no production unit, the production quantity is not requested; the save checks test
        // for this GONE state.
        if(unidadLabor[0].equals("")){
            lytCanProd.setVisibility(View.GONE);
        }else{
            lblUnidad.setText(unidadLabor[0].toUpperCase());
            lblUnidadProd.setHint(unidadLabor[0].toUpperCase());
        }
        ((TextView)findViewById(R.id.cantidad)).setHint(unidadLabor[1].toUpperCase());
        EditText poCantidadProd = (EditText)findViewById(R.id.poCanLabor);
        poCantidadProd.setHint(unidadLabor[1].toUpperCase());

        EditText lblFecha = (EditText)findViewById(R.id.reporFecha);
        this.lblFecha = lblFecha;
        // In range mode the default date is today when it falls within the order range, the start
        // when today is earlier and the end when today is later. The picker is bounded from the
        // range start up to that default date. A parse failure leaves the date field empty.
        if(this.fecha.equals("0")){



            DateFormat fechaHora = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat fechaNormal = new SimpleDateFormat("yyyy-MM-dd");

            String fechaActual = Util.fechaActualSinHora();
            String[] fechas = fechasOrden.split(" al ");
            Date fechaMax = null;
            try {
                String dtStart = fechas[0].trim();
                String dtEnd = fechas[1].trim();
                Date dateActual = fechaHora.parse(fechaActual);
                Date date1 = fechaHora.parse(dtStart);
                Date date2 = fechaHora.parse(dtEnd);
                if ((dateActual.after(date1) || dateActual.equals(date1)) && (dateActual.before(date2) || dateActual.equals(date2))) {
                    fechaMax = dateActual;
                    lblFecha.setText(fechaActual);
                } else if (dateActual.after(date2)) {
                    fechaMax = date2;
                    lblFecha.setText(fechaNormal.format(fechaMax));
                }else{
                    fechaMax = date1;
                    lblFecha.setText(fechaNormal.format(fechaMax));
                }

                Date finalFechaMax = fechaMax;
                lblFecha.setOnClickListener(view -> Util.obtenerFechaConLimites(lblFecha, context, date1.getTime(), finalFechaMax.getTime()));
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            lblFecha.setText(this.fecha);
        }
    }

    /**
     * Lines dialog showing the lot's palm data (slots 1 to 3 of the lot data) and the current line
     * range. OK turns the lines into a quantity; any failure, such as non-numeric text, resets
     * both lines and the quantity to 0. Cancel resets them as well.
     */
    @SuppressLint("SetTextI18n")
    public void reporLineasClick(View v){

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_reportar_jornal);
        dialog.setTitle("Linea Inicial - Final");

        TextView lblLote = (TextView)findViewById(R.id.poLoteId);
        final String labId = ((TextView)findViewById(R.id.poLaborId)).getText().toString();
        final String lotId = lblLote.getText().toString();
        final String[] datosLotes = Util.recuperarDatosLotes((Context)this, lotId);

        final EditText tfl1 = (EditText) dialog.findViewById(R.id.linea1);
        tfl1.setText("" + this.lineaInicial);
        final EditText tfl2 = (EditText) dialog.findViewById(R.id.linea2);
        tfl2.setText("" + this.lineaFinal);
        TextView tncp = (TextView)dialog.findViewById(R.id.lblLabPalmas);
        // Slot 3, shown here as remaining palms, is also the divisor calcularCantidad uses for
        // hectare units.
        tncp.setText(datosLotes[1]);
        TextView tpdm = (TextView)dialog.findViewById(R.id.txtPalmasDrenajes);
        tpdm.setText(datosLotes[2]);
        TextView tpr = (TextView)dialog.findViewById(R.id.txtPalmasResi);
        tpr.setText(datosLotes[3]);

        TextView tfUnidad = (TextView)dialog.findViewById(R.id.txtUnidadLineas);
        final String unidad = Util.ConsultarUnidad((Context)this, labId);
        tfUnidad.setText(unidad);
        final EditText canLabor = (EditText)findViewById(R.id.poCanLabor);

        Button botonOk = (Button) dialog.findViewById(R.id.dialogButtonOKL);
        botonOk.setOnClickListener(
                new View.OnClickListener(){
                   @SuppressLint("SetTextI18n")
                   public void onClick(View v){

                       lineaInicial = tfl1.getText().toString().trim();
                       lineaFinal = tfl2.getText().toString().trim();
                        try {

                            int l1 = Integer.parseInt(lineaInicial);
                            int l2 = Integer.parseInt(lineaFinal);
                            float cantidad = calcularCantidad(l1,l2,lotId,unidad,labId,datosLotes[3],context);

                            canLabor.setText("" + cantidad);
                        }catch (Exception e){
                            lineaInicial = "0";
                            lineaFinal = "0";
                            canLabor.setText("0");
                        }

                        dialog.dismiss();
                   }
                }
        );

        Button botonNo = ((Button)dialog.findViewById(R.id.dialogButtonCancelarL));
        botonNo.setVisibility(View.VISIBLE);
        botonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lineaInicial = "0";
                lineaFinal = "0";
                EditText cantidad = (EditText)findViewById(R.id.poCanLabor);
                cantidad.setText("0");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Pollination labors take one worker per save: if a crew is already pending an alert is shown,
     * otherwise the pollination dialog opens. Other labors use the multi-worker dialog.
     */
    public void selectTrabajadoresCLick(View v) {
        if(laborIsPolinizacion()){
            if (this.itemTra.size()> 0) {
                Util.alert(this,"¡Atencíon!","Tiene un registro pendiente por guardar.");
            } else {
                reportarTrabajdorAndPolinizacion();
            }
        }else {

            seleccionarTrabajdor();//Cargar dialog select
        }
    }

    /**
     * Opens the numeric keypad for the labor quantity. Request 1 makes onActivityResult write the
     * result back into the view whose id was passed as "idCampo".
     */
    public void tecladoCantCick(View v){
        TextView codigo = (TextView)findViewById(R.id.poCanLabor);

        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo", R.id.poCanLabor);

        i.putExtra("texto", codigo.getText().toString());
        i.putExtra("flotante",true);
        startActivityForResult(i,1);
    }

    /**
     * Same keypad flow for the production quantity field.
     */
    public void tecladoCantProdCick(View v){
        TextView codigo = (TextView)findViewById(R.id.poCanLaborProd);

        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo", R.id.poCanLaborProd);

        i.putExtra("texto", codigo.getText().toString());
        i.putExtra("flotante",true);
        startActivityForResult(i,1);
    }

    /**
     * Request code 30 sends the result through the default branch of onActivityResult, which then
     * recomputes the dosis from the new total.
     */
    public void tecladoProdCick(View v){
        TextView tfProducto = (TextView) findViewById(R.id.txtcantidad);

        Intent i = new Intent(this, TecladoNumeros.class);
        i.putExtra("idCampo", R.id.txtcantidad);
        i.putExtra("texto", "");
        i.putExtra("flotante", true);
        startActivityForResult(i, 30);
    }

    /**
     * Removes every entry from items, last first, and notifies adapter; does nothing when items is
     * already empty.
     */
    public void vaciarListaTrabajadores() {
        if (items.size() > 0) {
            for (int i = this.items.size()-1; i>=0;i--){
                items.remove(i);
            }
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Clears the crew and redraws the table so only its header remains.
     */
    public void vaciarListaTrabajadores_1() {
        if (this.itemTra.size() > 0) {
            for (int i = this.itemTra.size()-1; i>=0;i--){
                itemTra.remove(i);
            }
            this.organizarDatosTablaTrabajadores();
        }
    }

    /**
     * Both the labor quantity and the hours field must be filled. Each empty one gets an error
     * mark, so both are flagged in one pass.
     */
    public boolean validarCampos() {

        EditText txtCantProducida = (EditText)this.findViewById(R.id.horasTrabajadorDia);
        EditText cantidad = (EditText)findViewById(R.id.poCanLabor);

        boolean activar = true;

        if (cantidad.getText().toString().isEmpty() ) {
            cantidad.setError("Campo necesario para guardar");
            activar = false;
        } else{

            activar = true;
        }


        if (txtCantProducida.getText().toString().isEmpty() ) {
            txtCantProducida.setError("Campo necesario para guardar");
            activar = false;
        }

        return activar;
    }

    /**
     * Quantity cap for labors whose tcoId is above 1; all other labors always pass. The lot's
     * capacity comes from Util.cantProgramarLaborAndOrden using the lot's palms, hectares and
     * drains and the order's programmed quantity. The new amount is added to the order's
     * accumulated quantity and the total already in LaboresReportadasTemporal. Example: capacity
     * 100, accumulated 40, temporary 30; entering 25 gives 95 and passes, while 35 gives 105 and
     * fails.
     */
    public  boolean validarCantidad(String lblOrden,String cod_labor,String tfCodigoLote,double cantidad){
        boolean valido;
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        DecimalFormat df = new DecimalFormat("0.00");
        DatabaseManager.initializeInstance(databaseHelper);

        SQLiteDatabase db= DatabaseManager.getInstance().openDatabase();

        double totalCantLotes=0;
        double cantMaxReportar = 0;
        double cantProgramada = 0;
        double hectareaTotal = 0, part2 =0;
        int tipoCobroProgramacion = 0;

        String sql = "SELECT tcoId FROM Labores WHERE _id="+cod_labor;
        Log.v("Seguimiento",sql);
        Cursor cursor = db.rawQuery(sql, null);


        if(cursor.moveToFirst()){

            do{
                tipoCobroProgramacion = cursor.getInt(0);

            }while (cursor.moveToNext());
        }

        if(tipoCobroProgramacion > 1) {
            cantProgramada = Util.formatDecimal(Util.obtenerCantProgramadaOrden((Context) ReporteLaboresProgramacion.this, lblOrden));

            sql = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal FROM Lotes WHERE idTabla=" + tfCodigoLote;

            Log.v("Seguimiento", sql);
            cursor.close();
            cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {


                do {
                    part2 = cursor.getDouble(1);
                    hectareaTotal = cursor.getDouble(4);
                    totalCantLotes = Util.formatDecimal(Util.parseDouble(Util.cantProgramarLaborAndOrden(tipoCobroProgramacion, "" + cursor.getInt(0), "" + part2, "" + cursor.getInt(3), "" + hectareaTotal, "" + cursor.getDouble(2), "" + cantProgramada), this));
                } while (cursor.moveToNext());
            }

            // A row counts when it is not deleted, with a null or empty eliminado treated as not
            // deleted and a null estId treated as active.
            sql = "SELECT SUM(pdmtCantidad) FROM LaboresReportadasTemporal WHERE (oreId=" + lblOrden + ") AND (eliminado= 0 OR eliminado IS NULL OR eliminado = '') ";
            sql = sql + " AND (estId= 1 OR estId IS NULL) ";
            Log.v("Seguimiento", sql);
            cursor.close();
            cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {

                do {
                    cantProgramada = Util.formatDecimal(cursor.getDouble(0));
                    cantMaxReportar = cantProgramada;
                } while (cursor.moveToNext());
            }


            double cantidadPermitida = Util.formatDecimal(Util.formatDecimal(Util.obtenerCantAcumuladaOrden(ReporteLaboresProgramacion.this, lblOrden)) + cantMaxReportar + cantidad);

                // An amount that exactly reaches capacity still passes.
                valido = ((totalCantLotes ) >= cantidadPermitida);

        }else{
            valido = true;
        }
        DatabaseManager.getInstance().closeDatabase();
        cursor.close();

        return valido;
    }

    /**
     * Takes the same inputs as validarCantidad but returns capacity minus (accumulated + temporary
     * + cantidad) as text with two decimals; callers pass 0 to show what remains. Example:
     * capacity 100 with 40 accumulated and 30 temporary gives "30.00", with the decimal separator
     * following the default locale. Labors with tcoId of 1 or less return "0.0".
     */
    public String validarCantidadFaltante(String lblOrden,String cod_labor,String tfCodigoLote,double cantidad){
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        NumberFormat df = new DecimalFormat("0.00");
        DatabaseManager.initializeInstance(databaseHelper);

        SQLiteDatabase db= DatabaseManager.getInstance().openDatabase();

        double totalCantLotes=0;
        double cantMaxReportar = 0;
        double cantProgramada = 0;
        double hectareaTotal = 0, part2 =0;
        int tipoCobroProgramacion = 0;

        String sql = "SELECT tcoId FROM Labores WHERE _id="+cod_labor;
        Log.v("Seguimiento",sql);
        Cursor cursor = db.rawQuery(sql, null);

        if(cursor.moveToFirst()){

            do{
                tipoCobroProgramacion = cursor.getInt(0);

            }while (cursor.moveToNext());
        }

        if(tipoCobroProgramacion > 1) {
            cantProgramada = Util.formatDecimal(Util.obtenerCantProgramadaOrden((Context) ReporteLaboresProgramacion.this, lblOrden));

            sql = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal FROM Lotes WHERE idTabla=" + tfCodigoLote;

            Log.v("Seguimiento", sql);
            cursor.close();
            cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {


                do {
                    part2 = cursor.getDouble(1);
                    hectareaTotal = cursor.getDouble(4);

                    totalCantLotes = Util.parseFloat(Util.cantProgramarLaborAndOrdenFaltante(tipoCobroProgramacion, "" + cursor.getInt(0), "" + part2, "" + cursor.getInt(3), "" + hectareaTotal, "" + cursor.getDouble(2), "" + cantProgramada), this);
                } while (cursor.moveToNext());
            }
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();

            sql = "SELECT SUM(pdmtCantidad) FROM LaboresReportadasTemporal WHERE (oreId=" + lblOrden + ") AND (eliminado= 0 OR eliminado IS NULL OR eliminado = '') ";
            sql = sql + " AND (estId= 1 OR estId IS NULL) ";
            Log.v("Seguimiento", sql);

            ArrayList list = Util.ejecutarSQL(this, sql, 1);

            if (list.size() > 0) {

                for (String[] dato : (ArrayList<String[]>) list) {
                    // SUM returns NULL when no rows match, and that case leaves the temporary
                    // total at 0.
                    if (dato[0] != null && !dato[0].equals("")) {
                        cantProgramada = Util.formatDecimal(Double.parseDouble(dato[0]));
                        cantMaxReportar = cantProgramada;
                    }
                }
            }

            double cantidadPermitida = Util.formatDecimal(Util.formatDecimal(Util.obtenerCantAcumuladaOrden(ReporteLaboresProgramacion.this, lblOrden)) + cantMaxReportar + cantidad);


                // The result can be negative when more was reported than the lot allows.
                return "" + df.format((totalCantLotes - cantidadPermitida));

        }else{
            cursor.close();
            DatabaseManager.getInstance().closeDatabase();
            return "0.0";
        }

    }

    /**
     * True when an unapproved, non-deleted request already exists for the same order and product.
     */
    public boolean validarDatosRepetidos(){

        TextView poNoOrden = (TextView)findViewById(R.id.txtOrePolin);

        String sql = " SELECT _id FROM SolicitudProductosAlmacen WHERE (oreId= "+poNoOrden.getText()+") AND (proId="+idProducto+")";
        sql = sql + " AND eliminado = 0  AND aprobada = 0 ";

        return Util.validarRagistrosCant(this, sql, 1);
    }

    /**
     * Returns the largest daily hours among the crew, or 0 for exempt labors. For each worker it
     * adds the hours and unproductive hours already reported for that date on non-exempt labors,
     * the worker's staged unproductive hours (slot 9) and the hours field. Example: 5 already
     * reported, slot 9 "1" and hours "3" give 9, which shows the alert and makes
     * guardarLaboresCLick refuse to save.
     */
    public double validarHorasReportadas(){

        if (compararLaboresTiempoNoLaborado()){
            return 0;
        }
        double cantidadSupero = 0;
        double horasMaximas = 0;

        for(int p=0; p<this.itemTra.size(); p++) {

            String[] datos = this.itemTra.get(p);
            String codTrabajador = datos[3];
            String nomTra =  datos[2];
            String totalHoraAcumuladas = datos[9].equals("")? "0": datos[9];
            String cantidadTemporal = txtHorasTrabajadas.getText().toString();


            // Both regular and unproductive hours count toward the daily limit.
            String sql = " SELECT SUM(pdmtJornales+canHorasImpro) As horas FROM LaboresReportadasTemporal WHERE (traId= "+codTrabajador+") ";


            ArrayList resultados = Util.ejecutarSQL(this, sql+" AND (pdmtFecha='"+lblFecha.getText().toString()+"') And (labId Not In("+ LaborSinTiempoNoLaborado + ")) AND (eliminado=0) AND (estId=1) ", 1);

            if (resultados.size()>0){
                for(String[] rs:(ArrayList<String[]>)resultados){
                        // With no earlier rows for the date, only the staged hours and the hours
                        // field count.
                        if(rs[0]==null){
                            if(totalHoraAcumuladas.equals("") || totalHoraAcumuladas.equals("0") ){
                                cantidadSupero =Double.parseDouble(cantidadTemporal);
                            }else {
                                cantidadSupero =  Double.parseDouble(totalHoraAcumuladas) + Double.parseDouble(cantidadTemporal);
                            }
                        }else if(!rs[0].equals("")){
                            cantidadSupero = Double.parseDouble(rs[0])+ Double.parseDouble(totalHoraAcumuladas) + Double.parseDouble(cantidadTemporal);
                        }
                }
            }else{
                cantidadSupero = Double.parseDouble(totalHoraAcumuladas) +  + Double.parseDouble(cantidadTemporal);
            }
            if(cantidadSupero >8){
                Util.alert(this,"Cantidad de horas","El trabajador "+nomTra+" supera las 8 horas diarias laborales.");
            }
            // Every worker over 8 gets its own alert, while the caller only sees the maximum.
            horasMaximas = Math.max(horasMaximas, cantidadSupero);
        }
        return horasMaximas;
    }


}
