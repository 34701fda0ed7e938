/*
 * Records requests for chemical products from the warehouse against agronomy orders, kept in the
 * local table SolicitudProductosAlmacen with a sync code and a soft-delete flag. The config value
 * read in iniciarComponentesDrawer picks the mode: with it null or "Si", a spinner of scheduled
 * dates drives the order list; otherwise a date picker drives orders whose date range covers the
 * chosen day. Zone and labor-category autocompletes narrow the order spinner, and picking an order
 * loads its programmed quantity into cantEje as an upper limit. calcularCantidades keeps cantEje,
 * dosis and total in step through the product's conversion factor, with three flags stopping the
 * text watchers from re-entering each other. Submitting inserts a row, or updates one when
 * idEditarRegistro is set; the Consulta tab lists the order's rows, and a long click on a row
 * opens it for edit or delete.
 */
package siam.sigaind.com.siiam;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

/**
 * Shared fields carry state between callbacks: oreId, proId, fecha, zonId and catId feed the SQL
 * built in several methods, so the order in which they are set matters.
 */
public class SolicitudProductosAlmacen extends AppCompatActivity {

    /**
     * dosis and total, together with cantEje, are the three linked quantity fields that
     * calcularCantidades recomputes from one another.
     */
    EditText editTextFecha, dosis, total, cantProducto;
    /**
     * labelDosis and labelDosisTotal show the unit name returned by optenerUnidadMedida for the
     * current proId.
     */
    TextView labelDosis, labelDosisTotal, cantEje;
    /**
     * oreId holds the selected order id as text and is spliced unquoted into SQL; an empty string
     * means no order chosen, and spinner callbacks can also set it to null.
     */
    private String oreId = "";
    /**
     * proId is set only by a product pick in the autocomplete or by CargarRespuestas;
     * limpiarCampos resets it to an empty string, which optenerUnidadMedida and calcularCantidades
     * treat as no product.
     */
    private String proId = "";
    /**
     * zonId and catId are optional filters for the order queries; an empty string adds no
     * condition.
     */
    private String zonId = "";
    private String catId = "";
    private AutoCompleteTextView autoZonas;
    private AutoCompleteTextView spProducto;
    /**
     * Static context set in iniciarComponentesDrawer and in both order-spinner fillers, used by
     * spinner filling, deletion and the unit lookup, and cleared in onDestroy only while it still
     * points at this instance.
     */
    protected static Context Ctx;
    /**
     * cbmFechas lists scheduled dates in the date-spinner mode; its layout is hidden in the
     * free-date mode.
     */
    Spinner cbmFechas;
    private Spinner spOrden;
    private ItemCompraAdapter adapter;
    private ListView mDrawerList;
    //Arreglo de los permisos del trabajador
    int[] permisos;
    //Arreglo de los datos del trabajador
    int[] Trabajador;
    private TableLayout tabla;
    private TabHost tabhost;
    //LinearLayouts donde se muestran los campos de fechas
    LinearLayout LinearLayoutFecha,LinearLayoutFecha1;
    private ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    /**
     * Date text in yyyy-MM-dd form used in every order and request query; null after the date
     * spinner reports nothing selected, and an empty string after limpiarCampos.
     */
    public String fecha = null;
    /**
     * "0" means the next submit inserts a new row; any other value is the _id of the row being
     * edited, set in CargarRespuestas and put back to "0" in actualizarDatosSolicitudNew.
     */
    String idEditarRegistro="0";
    //Permisos especiales del modulo (supervisores)
    private int[] allSupervisores;
    //Boton de solicitar
    FloatingActionButton btnSolicitar;

    //Variable capturada del edit text donde se registra la cantidad de producto enviado
    private EditText txtCantidad;
    //Tipo de formulario: filtro por fecha programada o por orden
    String tipoForm;
    //Id del trabajador logueado
    int traId;

    //Declaracion de las banderas de control de autocalculo.
    private boolean banderaUno = false;
    /**
     * banderaDos guards the dosis watcher and banderaTres the total watcher; calcularCantidades
     * raises all three before writing a field, and the caller lowers them afterwards.
     */
    private boolean banderaDos = false;
    private boolean banderaTres = false;

    //Variable que almacena la cantidad programada
    float cant = 0;

    // Abre un registro existente para su edicion
    private void abrirRegistro(HashMap<String, String> registro){

        // limpiarCampos empties the form first, including fecha, zonId and proId, so the record's
        // own values replace the previous selection instead of mixing with it.
        limpiarCampos();
        SeleccionarTab(registro);

    }

    // Agrega una fila con los datos del registro en la tabla de consulta
    private void agregarFilaTabla(final HashMap<String, String> registro, final String[] columnas) {

        // Builds one body row of the Consulta table, one TextView per entry of columnas, in that
        // order.
        TableRow.LayoutParams layoutRow = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        final TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(layoutRow);
        TableRow.LayoutParams layoutText = new TableRow.LayoutParams();

        // String.valueOf turns a missing map key into the text "null" instead of failing.
        for (String campo : columnas) { //Columnas o campos
            final TextView text = new TextView(this);
            text.setText(String.valueOf(registro.get(campo)));
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTypeface(Typeface.SERIF);
            text.setTextAppearance(this, R.style.fontResumen);
            text.setBackgroundResource(R.drawable.celda_resumen_zafra);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);


            tableRow.addView(text, layoutText);
        }
        // The record's _id becomes the row's view id, so the id must parse as an int.
        tableRow.setId(Integer.parseInt(registro.get("id")));

        // Synced rows ("Si") offer edit and delete only when permisos[2] and permisos[3] are both
        // 1; with only permisos[3] they go straight to the delete confirmation, and without
        // permisos[3] the user is told they lack the permission. Rows that are not synced
        // always get both options. Returning false leaves the long click unconsumed.
        tableRow.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if(registro.get("sync").equals("Si")) {
                    if(permisos[2]==1 && permisos[3]==1) {// Permiso de editar y de eliminar 1 si permitido 0 no permitido
                        opcionDialog(registro);
                    }else if(permisos[3]==1) {
                        eliminarRegistro(registro);
                    }else {
                        Util.alert(SolicitudProductosAlmacen.this, "Alert", "No tienes permisos para modificar el registro");
                    }
                }else {
                    opcionDialog(registro);
                }

                return false;
            }
        });

        // Rows are appended after whatever cambiarEstadoSolicitud left in the table, so they
        // appear in query order.
        tabla.addView(tableRow);
    }

    /**
     * Loads the programmed quantity of the current order into the field cant and shows it in
     * cantEje, then watches cantEje so a larger value disables btnSolicitar. In the date-spinner
     * modes the amount depends on order and date; in the free-date mode it depends on the order
     * only.
     */
    private void cantidadProgramada(){
        cantEje = (EditText) findViewById(R.id.cantEje);
        // A one-element array lets the anonymous watcher write a value; it hides the field cant,
        // which is why the field is reached as SolicitudProductosAlmacen.this.cant.
        final float[] cant = {0};

        if (tipoForm == null){
            // The value from Util is turned into text and parsed back as a float; 12.5 becomes
            // "12.5" and then 12.5f.
            this.cant = Float.parseFloat(Util.obtenerCantProgramada(this,oreId,fecha)+"");
            cantEje.setText(this.cant +"");
        }else{
            if (tipoForm.equals("Si")){
                this.cant = Float.parseFloat(Util.obtenerCantProgramada(this,oreId,fecha)+"");
                cantEje.setText(this.cant +"");
            }else {
                this.cant = Float.parseFloat(Util.obtenerCantProgramadaOrden(this,oreId)+"");
                cantEje.setText(this.cant +"");
            }
        }

        // Each call, that is each order selection, adds another watcher; all of them compare
        // against the shared field cant, so they agree on the current limit.
        cantEje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field leaves the button state and any error as they were.
                if (s.length() < 1){
                    cant[0] = 0;
                }
                else{
                    // The text must parse as a float; the field is filled from the numeric keypad
                    // or by calcularCantidades.
                    cant[0] = Float.parseFloat(s.toString());

                    // Equal values pass: with a limit of 20, typing 20 enables the button and
                    // clears the error, while 25 disables it and shows the limit.
                    if (cant[0] > SolicitudProductosAlmacen.this.cant){
                        btnSolicitar.setEnabled(false);
                        cantEje.setError("La cantidad supera la permitida.\n Cantidad maxima permitida: "+SolicitudProductosAlmacen.this.cant);
                    }else{
                            btnSolicitar.setEnabled(true);
                            cantEje.setError(null);
                    }
                }
            }
        });


    }

    // Metodo de consulta de registros de solicitudes
    private ArrayList<String[]> consultarRegistrosSolicitudes(){
        // Column order is _id, proNombre, oreId, cantidad, aprobada, sync, product _id, dosis,
        // fecha; the count 9 passed to ejecutarSQL matches, and cambiarEstadoSolicitud reads the
        // rows by these positions.
        ArrayList<String[]> registroSeguimiento;
        String sql = "" + "SELECT S._id,P.proNombre,S.oreId,S.cantidad, S.aprobada, S.sync,P._id,S.dosis,S.fecha FROM SolicitudProductosAlmacen AS S ";
        sql += " INNER JOIN ProductoQuimico AS P ON S.proId = P._id ";
        // Only rows of the currently selected order are listed, and rows with eliminado = 1 never
        // appear.
        sql += " WHERE (S.oreId= " + oreId + ") AND eliminado = 0";


        Log.i("Sql", "Select registros solicitud productos almacen : " + sql);

        registroSeguimiento = Util.ejecutarSQL(this, sql,9);

        return registroSeguimiento;
    }

    /**
     * Deletes softly after confirmation: the row stays in the table with eliminado = 1 and sync =
     * 0, so the listing query skips it from then on.
     */
    private void eliminarRegistro(final HashMap<String, String> registro){
        AlertDialog.Builder msgBox = new AlertDialog.Builder(this);
        msgBox.setTitle("Confirmar Eliminación");
        msgBox.setMessage("¿Desea eliminar el reporte?");
        msgBox.setPositiveButton("Si",
                (dialog, which) -> {
                    String sql = "UPDATE SolicitudProductosAlmacen SET sync = 0, eliminado = 1 WHERE _id = " + registro.get("id");
                    BBDD.reiniciarTabla(Ctx, sql);
                    Log.e("Seguimiento","SQL: "+sql);
                    Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: ",Toast.LENGTH_SHORT).show();
                    // The Consulta table is rebuilt at once so the deleted row disappears.
                    cambiarEstadoSolicitud();
                });

        msgBox.setNegativeButton("No",
                (dialog, which) -> dialog.dismiss() );
        msgBox.show();
    }

    /**
     * Lets the user choose between editing and deleting; Eliminar still goes through the
     * confirmation in eliminarRegistro.
     */
    private void opcionDialog(final HashMap<String, String> registroVaciado) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmación");
        builder.setMessage("¿Desea editar o eliminar el registro?");
        builder.setPositiveButton("Editar",
                (dialog, which) -> abrirRegistro(registroVaciado) );
        builder.setNegativeButton("Eliminar",
                (dialog, which) -> eliminarRegistro(registroVaciado) );
        builder.show();
    }

    /**
     * Fills the Registro tab from one listed row and sets idEditarRegistro, so the next submit
     * updates that row through actualizarDatosSolicitudNew instead of inserting. fecha is assigned
     * before rellenarSpinnerOrdenEdit because that method's SQL filters by it.
     */
    public void CargarRespuestas(HashMap<String, String> registro){
        idEditarRegistro = registro.get("id");
        String sqlOrden;

        // In the date-spinner modes the date list is rebuilt first; in the free-date mode the
        // record's date goes straight into editTextFecha.
        if (tipoForm == null || tipoForm.equals("Si")){
        initCampoFecha();
        fecha = registro.get("fecha");
        rellenarSpinnerOrdenEdit();
        // sqlOrden selects only the record's own order, with the same "id | lot code | labor name"
        // text as the spinner rows, and is handed with spOrden to Util.PosicionDefaultSppiner.
        sqlOrden = "SELECT P.oreId AS _id, P.oreId || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
        sqlOrden += " FROM ProgramacionLabores AS P";
        sqlOrden += "   INNER JOIN Labores AS LB ON P.labId = LB._id";
        sqlOrden += "  INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id";
        sqlOrden += "  INNER JOIN Lotes AS LT ON P.lotId = LT.idTabla";
        sqlOrden += "   WHERE O._id = "+registro.get("oreId")+" ";

        }else{
        fecha = registro.get("fecha");
        editTextFecha.setText(registro.get("fecha"));
        rellenarSpinnerOrdenEdit();
        sqlOrden = "SELECT O.idTabla AS _id, O.idTabla || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
        sqlOrden += " FROM OrdenAgronomia AS O";
        sqlOrden += "   INNER JOIN Labores AS LB ON O.labId = LB._id";
        sqlOrden += "  INNER JOIN Lotes AS LT ON O.lotId = LT.idTabla";
        sqlOrden += "   WHERE O.idTabla = " + registro.get("oreId")+" ";

        }

        Util.PosicionDefaultSppiner(spOrden,Ctx,sqlOrden);

        // oreId is taken from the record directly rather than waiting for a spinner callback.
        oreId = registro.get("oreId");

        // Setting the autocomplete text does not fire its item click, so proId is copied from the
        // record by hand, and it must be set before the unit labels are read.
        spProducto.setText(registro.get("proNombre"));
        proId = registro.get("proId");
        labelDosis.setText(optenerUnidadMedida());
        labelDosisTotal.setText(optenerUnidadMedida());

        // cantEje is rebuilt as cantidad / dosis in decimal arithmetic: cantidad 10 and dosis 4
        // give 2.5. Both values must parse as numbers.
        cantEje.setText(Double.parseDouble(registro.get("cantidad"))/Double.parseDouble(registro.get("dosis"))+"");
        // Setting dosis fires its watcher, which recomputes total from dosis and cantEje; setting
        // total next writes the stored cantidad back, and the total watcher then recomputes dosis
        // from it.
        dosis.setText(registro.get("dosis"));
        total.setText(registro.get("cantidad"));
    }

    public void SalirMenuLaboresClick(View v) {
        // onKeyDown keeps the back key away from the default handling, so a handler like this one
        // is the way to close the screen.
        finish();
    }

    public void SeleccionarTab(HashMap<String, String> registro){

        getResources();
        // Returns to the first tab, Registro, before the record is loaded into its fields.
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();
        tabs.setCurrentTab(0);
        CargarRespuestas(registro);

    }

    /**
     * Overwrites the quantity of the matching unapproved, non-deleted request and sets sync back
     * to 0; it is the Actualizar action of the duplicate-request dialog.
     */
    public void actualizarDatosSolicitud(){

        Date ahora = new Date();
        SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd");
        formateador.format(ahora);

        // txtCantidad is the total field (see onCreate), so the stored cantidad is the computed
        // total; sqlEscapeString wraps the text in single quotes and doubles any quote inside it.
        String sql = "UPDATE SolicitudProductosAlmacen SET cantidad = " + DatabaseUtils.sqlEscapeString(txtCantidad.getText().toString()) + ", sync = 0";
        // The range covers a stored fecha equal to the bare day D or D followed by a time up to
        // 23:59:59, by text comparison.
        sql += " WHERE fecha BETWEEN '"+fecha+"' AND '"+fecha+" 23:59:59' AND oreId = "+oreId+" AND proId = "+proId+" AND aprobada = 0 AND eliminado = 0";

        BBDD.reiniciarTabla(getApplicationContext(),sql);
        // Clearing total fires its watcher, which also clears dosis.
        txtCantidad.setText("");

        Toast.makeText(getApplicationContext(),"Se actualizó con exito la solicitud",Toast.LENGTH_SHORT).show();

    }

    /**
     * Rewrites quantity, date, dose, order and product of the row idEditarRegistro, stamps
     * fechaUpdate with the current time and sets sync to 0; no duplicate check runs on this path.
     */
    public void actualizarDatosSolicitudNew(){

        String fechaUpdate = Util.fechaActual();
        Date ahora = new Date();

        String sql = "UPDATE SolicitudProductosAlmacen SET cantidad = " + DatabaseUtils.sqlEscapeString(txtCantidad.getText().toString())+ ",";
        sql += "fecha = '"+fecha+"',";
        sql += "fechaUpdate = '"+fechaUpdate+"', ";
        sql += "dosis = "+DatabaseUtils.sqlEscapeString(dosis.getText().toString())+", ";
        sql += "oreId = "+ oreId +", ";
        sql += "proId = "+ proId +",";
        sql += "sync = 0 ";

        sql += " WHERE _id = " + idEditarRegistro;

        BBDD.reiniciarTabla(getApplicationContext(),sql);
        txtCantidad.setText("");
        // Back to insert mode, so the next submit creates a new row.
        idEditarRegistro = "0";

        Toast.makeText(getApplicationContext(),"Se actualizó con exito la solicitud",Toast.LENGTH_SHORT).show();

    }

    //alerta que se muestra cuando se intenta solicitar un producto que ya fue solicitado antes.
    //Dando acciones como Actualizar y Cancelar
    public void alertDialogActualizarEliminarSolicitud() {
        // Shown when the same order, product and date already has an unapproved request;
        // Actualizar overwrites its quantity and Cancelar only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Solicitud Existente");
        builder.setMessage("Ya se realizo una solicitud con esta información" +
                ", Estas son las acciones que puede realizar");


        builder.setIcon(R.drawable.ic_menu_info);

        builder.setPositiveButton("Actualizar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                actualizarDatosSolicitud();
            }
        });


        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        builder.show();

    }

    /**
     * valor names the field that changed, 10 cantEje, 20 dosis and 30 total, the same codes the
     * numeric keypad returns. total = dosis × cantEje ÷ factor when factor > 0, else dosis ×
     * cantEje; the inverses give dosis = total × factor ÷ cantEje and cantEje = total × factor ÷
     * dosis. Example: dosis 2, cantEje 5, factor 1000 gives total 0.01.
     */
    public void calcularCantidades(int valor){

        // factor stays 0 without a product, which makes the formulas skip the conversion.
        int factor = 0;

        if (!proId.equals("")){
            factor = Util.factorConveprod(this,proId);
        }
        Log.i("Seguimiento","Vamos a validar las cantidades");
        cantEje = (TextView) findViewById(R.id.cantEje);
        dosis = (EditText) findViewById(R.id.dosis);
        total = (EditText) findViewById(R.id.total);

        switch (valor){
            // cantEje changed: total is recomputed when dosis is filled; otherwise dosis is
            // derived from total, if total is filled.
            case 10:{
                try {
                    if (cantEje.length()>0){
                        if (dosis.length() > 0){
                            double res;
                            if (factor>0){
                                res = Double.parseDouble(dosis.getText().toString()) * Double.parseDouble(cantEje.getText().toString());
                                res = res / factor;
                            }else {
                                res = Double.parseDouble(dosis.getText().toString()) * Double.parseDouble(cantEje.getText().toString());
                            }

                            // All three flags are raised before setText because the dosis and
                            // total watchers run inside setText. Without them, writing the result
                            // would start calcularCantidades again from the other field. The
                            // watcher or onActivityResult that began this call lowers them afterwards.
                            banderaUno = true;
                            banderaTres = true;
                            banderaDos = true;

                            total.setText(res+"");

                        }else{
                            // Example without a factor: total 10 and cantEje 4 give dosis 2.5;
                            // with factor 1000, total 0.01 and cantEje 5 give dosis 2.
                            if (total.length()>0){
                                double res;

                                if (factor>0){
                                    res = Double.parseDouble(total.getText().toString()) * factor;
                                    res = res / Double.parseDouble(cantEje.getText().toString());
                                }else{
                                    res = Double.parseDouble(total.getText().toString());
                                    res = res/ Double.parseDouble(cantEje.getText().toString());
                                }

                                banderaUno = true;
                                banderaTres = true;
                                banderaDos = true;

                                dosis.setText(res+"");
                            }
                        }
                    }
                }catch(NumberFormatException nfe){

                }
                break;
            }

            // dosis changed: total is recomputed when cantEje is filled; otherwise cantEje is
            // derived from total.
            case 20:{
                try {
                if(dosis.length() > 0){
                    if (cantEje.length() > 0) {
                        double res;

                        if (factor>0){
                            res = Double.parseDouble(dosis.getText().toString()) * Double.parseDouble(cantEje.getText().toString());
                            res = res / factor;
                        }else {
                            res = Double.parseDouble(dosis.getText().toString()) * Double.parseDouble(cantEje.getText().toString());
                        }

                        // Raised before setText for the same reason as in case 10.
                        banderaDos = true;
                        banderaTres = true;
                        banderaUno = true;

                        total.setText(res+"");
                    }
                    else{
                        if (total.length()>0){
                            double res;

                            if (factor>0){
                                res = Double.parseDouble(total.getText().toString()) * factor;
                                res = res / Double.parseDouble(dosis.getText().toString());
                            }else{
                                res = Double.parseDouble(total.getText().toString());
                                res = res/ Double.parseDouble(dosis.getText().toString());
                            }

                            banderaDos = true;
                            banderaUno = true;
                            banderaTres = true;

                            cantEje.setText(res+"");
                        }
                    }
                }
                }catch(NumberFormatException nfe){

                }
                break;
            }

            // total changed: dosis is recomputed when cantEje is filled; otherwise cantEje is
            // derived from total and dosis.
            case 30:{
                try {
                if(total.length() > 0){
                    if (cantEje.length() > 0){
                        double res;

                        if (factor>0){
                            res = Double.parseDouble(total.getText().toString()) * factor;
                            res = res / Double.parseDouble(cantEje.getText().toString());
                        }else{
                            res = Double.parseDouble(total.getText().toString());
                            res = res/ Double.parseDouble(cantEje.getText().toString());
                        }

                        banderaTres = true;
                        banderaDos = true;
                        banderaUno = true;

                        dosis.setText(res+"");
                    }else{
                        if (dosis.length() > 0){
                            double res;

                            if (factor>0){
                                res = Double.parseDouble(total.getText().toString()) * factor;
                                res = res / Double.parseDouble(dosis.getText().toString());
                            }else{
                                res = Double.parseDouble(total.getText().toString());
                                res = res/ Double.parseDouble(dosis.getText().toString());
                            }

                            banderaTres = true;
                            banderaDos = true;
                            banderaUno = true;

                            // Writing cantEje also runs the limit watcher from cantidadProgramada,
                            // so a derived quantity above the programmed one disables the
                            // Solicitar button.
                            cantEje.setText(res+"");
                        }
                    }
                }
                }catch(NumberFormatException nfe){

                }
                break;
            }
        }
    }

    /**
     * Rebuilds the Consulta tab: refreshes the header, drops old body rows, queries the current
     * order's requests and adds one row per record with readable status texts.
     */
    public void cambiarEstadoSolicitud(){

        initEncabezado();

        // Every row after the first is removed, so child 0 stays in place.
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        }
        // Same five fields, in the same order, as the header labels written by initEncabezado.
        String[] campos = {"proNombre", "oreId", "cantidad", "aprobada", "sync"};

        String ingreso = "";

        ArrayList<String[]> registrosVaciados = consultarRegistrosSolicitudes();


        if (registrosVaciados.size() > 0) {
            List<HashMap<String, String>> labores = new ArrayList<HashMap<String, String>>();

            for (String[] registros : registrosVaciados) {
                // Sync code 1 shows "Si", 3 shows "Error" and any other value "No"; the row
                // long-click rules depend on "Si".
                ingreso = registros[5].equals("1") ? "Si" :registros[5].equals("3") ? "Error": "No";

                // Approval codes: 1 Aprobada, 2 Entregada, 3 or 4 Anulada, anything else Sin
                // Aprobar.
                String aprobado = registros[4].equals("1") ? "Aprobada" : registros[4].equals("2")? "Entregada" : registros[4].equals("3") || registros[4].equals("4") ? "Anulada": "Sin Aprobar";

                HashMap<String, String> nuevoRegistro = new HashMap<String, String>();
                nuevoRegistro.put("id", registros[0]);
                nuevoRegistro.put("proNombre", registros[1]);
                nuevoRegistro.put("oreId", registros[2]);
                nuevoRegistro.put("cantidad", registros[3]);
                nuevoRegistro.put("aprobada", aprobado);
                nuevoRegistro.put("sync", ingreso);
                nuevoRegistro.put("proId", registros[6]);
                nuevoRegistro.put("dosis", registros[7]);
                // The map keeps proId, dosis and fecha beyond the shown columns so that
                // CargarRespuestas can refill the form from the row.
                nuevoRegistro.put("fecha", registros[8]);



                labores.add(nuevoRegistro);

                agregarFilaTabla(nuevoRegistro, campos);
            }
        }

    }

    /**
     * Shows lot, labor and order number of the current oreId in an alert; when the query returns
     * no row, nothing is shown.
     */
    public void detalleOrdenClick(View v) {


        Cursor c = null;
        String det = "";
        String sql = "" + "SELECT O._id, L.labNombre,LT.lotCodigo ";
        sql += " FROM OrdenAgronomia AS O INNER JOIN Labores AS L ON O.labId = L._id";
        sql += " INNER JOIN Lotes AS LT ON O.lotId = LT.idTabla";
        sql += " WHERE O._id = " + oreId;

        // The manager is initialised with a new helper before the database is opened; the cursor
        // is closed before closeDatabase.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        c = BBDD.DatabaseManager.getInstance().openDatabase().rawQuery(sql, null);

        if (c.moveToFirst()) {


            det += "Lote: ";
            det += c.getString(2) + "\n";
            det += "Labor: ";
            det += c.getString(1) + "\n";
            det += "Orden: ";
            det += oreId;
            Util.alert(this, "Detalles Orden", det);

        }
        c.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds a single INSERT with aprobada 0, sync 0, eliminado 0 and a null erroSync, using the
     * chosen fecha, the current time as fechaUpdate, the total field as cantidad and the logged-in
     * worker, and runs it through commitPoolUpdate.
     */
    public void ejecInserSoli(){
        EditText dosisFil = (EditText) findViewById(R.id.dosis);

        //Variable de captura de la fecha actual
        String fecha_actual = Util.fechaActual();

        //Recuperamos el id del trabajador logueado
        int idTrabajador =  Util.recuperarIdTrabajador(getApplicationContext());

        //Creamos un arraylist donde se agregan las ordenes SQL e insertan
        ArrayList<String> ordenes = new ArrayList<>();

        String ordenSQL = "INSERT INTO SolicitudProductosAlmacen(idTable,fecha,fechaUpdate,cantidad, dosis,aprobada, traId, oreId,proId,sync, erroSync,eliminado) VALUES(0,'"+fecha+"','"+fecha_actual+"'," + DatabaseUtils.sqlEscapeString(txtCantidad.getText().toString()) + ", " + DatabaseUtils.sqlEscapeString(dosisFil.getText().toString()) + ",0," + idTrabajador+",";
        ordenSQL += " " + oreId + ", " + proId + ", 0,null,0);";
        // The SQL text already holds the field values, so the toast and clearing txtCantidad
        // (which also clears dosis through the watchers) before the commit do not change what is
        // stored.
        Toast.makeText(getApplicationContext(), "Solicitud realizada exitosamente", Toast.LENGTH_SHORT).show();
        txtCantidad.setText("");
        ordenes.add(ordenSQL);
        BBDD.commitPoolUpdate(ordenes,SolicitudProductosAlmacen.this);
        ordenes.clear();
    }

    /**
     * Must run before initCampoFecha and the order spinners, since it loads permisos (positions 2
     * and 3 gate edit and delete), allSupervisores (position 0 equal to 1 lifts the per-supervisor
     * filter), tipoForm, Ctx and the views they use. Trabajador must already be loaded, because
     * position 2 is passed to both permission lookups.
     */
    public void iniciarComponentesDrawer(){

        //Obtenemos los permisos del trabajador que esta logueado
        permisos = Util.recuperarPermisosUsuario(SolicitudProductosAlmacen.this, "100", Trabajador[2]);

        //Obtenemos los permisos especiales
        allSupervisores= Util.validaraPermisosUsuarioModulo(this, "178", Trabajador[2]);
        // Null or "Si" selects the scheduled-date mode; any other value selects the free-date
        // mode.
        tipoForm = Util.ValorConfig(this, "21");


        Ctx = this;
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayoutSolicitudProductosAlmacen);
        mDrawerList = (ListView) findViewById(R.id.left_drawer_menu);

        String validacionLicencia = Util.recuperarLicencia(this);

        // With any license value other than "1" the linearGeneralCompras block is removed from the
        // drawer layout.
        if(!validacionLicencia.equals("1")){
            LinearLayout linearGeneralCompras = (LinearLayout) findViewById(R.id.linearGeneralCompras);
            ((DrawerLayout) findViewById(R.id.linearDrawerLayout)).removeView(linearGeneralCompras);
        }
        //Obtemenos el apartado del formulario donde se ingresaran los campos cantidad,dosis y total
        dosis = (EditText) findViewById(R.id.dosis);
        total = (EditText) findViewById(R.id.total);


        labelDosis = (TextView) findViewById(R.id.labelDosis);
        labelDosisTotal = (TextView) findViewById(R.id.labelDosisTotal);


        cbmFechas = (Spinner) findViewById(R.id.cbmFecha);
        editTextFecha = (EditText) findViewById(R.id.editTextFecha);
        LinearLayoutFecha = (LinearLayout)findViewById(R.id.LinearLayoutFecha);
        LinearLayoutFecha1= (LinearLayout)findViewById(R.id.LinearLayoutFecha1);


        spOrden = (Spinner) findViewById(R.id.spOrden);
        btnSolicitar = (FloatingActionButton) findViewById(R.id.btnSolicitar);

        // While banderaDos is down, clearing dosis clears total under raised flags, so the total
        // watcher does not clear dosis back, and a non-empty dosis recalculates with code 20.
        dosis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!banderaDos){
                    if (s.toString().equals("")){
                        banderaTres = true;
                        banderaDos = true;
                        banderaUno = true;
                        total.setText("");
                    }
                    if (s.length() > 0){
                        calcularCantidades(20);
                    }
                    // Lowering all three here ends the guard that calcularCantidades raised before
                    // its own setText.
                    banderaDos = false;
                    banderaTres = false;
                    banderaUno = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the dosis watcher: clearing total clears dosis, and a non-empty total
        // recalculates with code 30.
        total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!banderaTres){
                    if (s.toString().equals("")){
                        banderaTres = true;
                        banderaDos = true;
                        banderaUno = true;
                        dosis.setText("");
                    }
                    if (s.length() > 0){
                        calcularCantidades(30);
                    }
                    banderaTres = false;
                    banderaDos = false;
                    banderaUno = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Registro holds the form and Consulta the request list; each switch to Consulta rebuilds the
     * list from the database.
     */
    public void iniciarTabHost(){
        tabhost = (TabHost) findViewById(android.R.id.tabhost);
        tabhost.setup();

        //tab1
        TabHost.TabSpec mitab1 = tabhost.newTabSpec("mitab1");
        mitab1.setContent(R.id.registroSolicitudes);
        mitab1.setIndicator("Registro");
        tabhost.addTab(mitab1);

        //tab2
        TabHost.TabSpec mitab2 = tabhost.newTabSpec("mitab2");
        mitab2.setContent(R.id.consultaSolicitudes);
        mitab2.setIndicator("Consulta");
        tabhost.addTab(mitab2);

        tabhost.setCurrentTab(0);

        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId == "mitab2"){
                    cambiarEstadoSolicitud();
                }
            }
        });


    }

    /**
     * In the scheduled-date modes, fills cbmFechas with the distinct dates of synced schedules
     * (P.sync = 1) whose orders are open and have estId 1, newest first, and a pick sets fecha and
     * refills the orders. In the free-date mode it hides the spinner, shows editTextFecha with
     * today's date and opens a date picker on tap.
     */
    public void initCampoFecha(){
        int trabajador = Util.recuperarIdTrabajador(SolicitudProductosAlmacen.this);
        Log.i("Seguimiento","Ingresamos a la funcion de initCampoFecha()");

        // The date goes out under both aliases because the cursor-backed spinner needs an _id
        // column and shows nombre.
        String sql = "SELECT P.fecha As _id, P.fecha AS nombre";
        sql += " FROM ProgramacionLabores AS P";
        sql += " INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id";
        sql += "  WHERE P.sync = 1";
        sql += "  AND (O.oreCerrada = 0)";
        sql += "  AND (O.estId = 1)";
        //Si cambiamos la fecha debemos cambiar el orden y la lista de productos

        String sqlCampo = null;

        if (tipoForm == null){

            // A null permission array is handled like a user without the supervisor permission, so
            // only that user's own schedules are listed.
            if(allSupervisores != null){
                if (allSupervisores[0] != 1 ){
                    sql += " AND (P.supId = "+trabajador+")";
                }
            }else{
                sql += " AND (P.supId = "+trabajador+")";
            }
            sql += " GROUP BY P.fecha";
            sql += "  ORDER BY P.fecha desc";
            sqlCampo = sql;
        }else {
            if (tipoForm.equals("Si")) {
                if (allSupervisores != null) {
                    if (allSupervisores[0] != 1) {
                        sql += " AND (P.supId = " + trabajador + ")";
                    }
                } else {
                    sql += " AND (P.supId = " + trabajador + ")";
                }
                sql += " GROUP BY P.fecha";
                sql += "  ORDER BY P.fecha desc";
                sqlCampo = sql;

            }else{
                sqlCampo = "";
            }
        }

        if (this.tipoForm == null){
            Util.rellenarSpinnerPorSql(cbmFechas, sqlCampo, Ctx);
            //Se establecen acciones del spinner
            cbmFechas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    Cursor ca = (Cursor) parent.getItemAtPosition(pos);

                    // Column 1 is nombre, which holds the date.
                    fecha = ca.getString(1);
                    rellenarSpinnerOrden();

                }

                public void onNothingSelected(AdapterView<?> parent) {
                    // With nothing selected, fecha and oreId are null, so insertarSolicitudClick
                    // refuses to submit.
                    fecha = null;
                    oreId =null;
                }
            });
        }else {
            if (tipoForm.equals("Si")) {
                Util.rellenarSpinnerPorSql(cbmFechas, sqlCampo, Ctx);
                //Se establecen acciones del spinner
                cbmFechas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        Cursor ca = (Cursor) parent.getItemAtPosition(pos);

                        fecha = ca.getString(1);
                        rellenarSpinnerOrden();

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                        fecha = null;
                        oreId =null;
                    }
                });
            }else{
                // The free-date mode swaps the date spinner layout for the text field and starts
                // at today, then loads the orders for that day.
                LinearLayoutFecha.setVisibility(View.GONE);
                LinearLayoutFecha1.setVisibility(View.VISIBLE);
                fecha = Util.fechaActualSinHora();
                editTextFecha.setText(fecha);
                rellenarSpinnerOrden();

                try {
                    editTextFecha.setOnClickListener(view -> {
                        obtenerFecha(editTextFecha,SolicitudProductosAlmacen.this);

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Clears the header row and writes five labels in the column order used by
     * cambiarEstadoSolicitud.
     */
    public void initEncabezado()
    {
        TableRow tableRow = (TableRow)findViewById(R.id.dataHeader);
        TableRow.LayoutParams layoutText = new TableRow.LayoutParams();

        while(tableRow.getChildCount()>0){
            tableRow.removeView(tableRow.getChildAt(tableRow.getChildCount() - 1));
        }

        String nombre[] = {"PRODUCTO","ORDEN","CANTIDAD","APROBADO","SYNC"};
        for(int contador = 0; contador<5 ; contador++){
            String campo = nombre[contador];
            TextView text=new TextView(this);
            text.setText(String.valueOf(campo));
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTextColor(getResources().getColor(R.color.white));
            text.setPadding(8,5,10,5);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

            tableRow.addView(text, layoutText);
        }
    }

    public void insertarSolicitudClick(View v){

        // A value not chosen is null, or an empty string (the start values and limpiarCampos).
        if (oreId != null && fecha != null && proId != null && !oreId.equals("") && !fecha.equals("") && !proId.equals("")){
            insertarSolicitudProductosAlmacen();
        }else {
            Toast.makeText(getApplicationContext(),"Debe seleccionar fecha, orden y producto.",Toast.LENGTH_LONG).show();
        }

    }

    //Metodo encargado de insertar el producto que se ha solicitado.
    public void insertarSolicitudProductosAlmacen(){

        //Validaremos si la cantidad no esta vacio

        if(txtCantidad.length() == 0){
            // The checks run in this order: empty total field, then edit mode, then duplicates; in
            // edit mode the duplicate checks are skipped.
            Toast.makeText(getApplicationContext(),"El campo cantidad no puede estar vacio",Toast.LENGTH_SHORT).show();
        }
        else if(!idEditarRegistro.equals("0")){
            actualizarDatosSolicitudNew();

        }else{
            //Verificamos si la solicitud ha sido solicitada previamente y si a esta no se ha aprobado aun
            boolean solicitudSinAprobar1 = Util.validarRagistros(this,"SELECT _id FROM SolicitudProductosAlmacen WHERE  oreId = "+oreId+" AND proId = "+proId+" AND aprobada = 0 AND eliminado = 0 AND fecha = '"+fecha+"'");

            // An unapproved, non-deleted request with the same order, product and exact fecha
            // leads to the update dialog instead of a new row.
            if (solicitudSinAprobar1){
                alertDialogActualizarEliminarSolicitud();
            }else{
                // This query drops the aprobada condition; since the previous one found no
                // unapproved row, any match here has been approved, delivered or annulled, and the
                // user must confirm before a second row is inserted.
                boolean solicitudSinAprobar = Util.validarRagistros(this,"SELECT _id FROM SolicitudProductosAlmacen WHERE  oreId = "+oreId+" AND proId = "+proId+" AND eliminado = 0 AND fecha = '"+fecha+"'");

                if (solicitudSinAprobar){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Producto existente en orden");
                    builder.setMessage("Ya se realizó una solicitud de este producto en esa misma orden y mismo día. Por favor confirme si desea guardar.");


                    builder.setIcon(R.drawable.ic_menu_info);

                    builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            ejecInserSoli();

                        }
                    });


                    builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.show();
                }else {
                    ejecInserSoli();
                }
            }
        }
    }

    /**
     * Clearing autoZonas fires its watcher, which sets zonId to "" and refills the orders;
     * clearing dosis and total fire their watchers too; oreId and catId keep their values. Always
     * returns true.
     */
    public boolean limpiarCampos(){
        editTextFecha.setText("");
        fecha = "";
        autoZonas.setText(""); zonId = "";
        spProducto.setText(""); proId = "";
        labelDosis.setText("");

        labelDosisTotal.setText("");

        cantEje.setText("");
        dosis.setText("");
        total.setText("");

        return true;
    }

    public void obtenerFecha(final EditText caja, Context envio) {
        /** Listener para el DatePickerDialog */
        DatePickerDialog.OnDateSetListener oyenteSelectorFecha = new DatePickerDialog.OnDateSetListener() {
            // DatePicker months start at 0, so mes 2 and dia 5 become the text "03" and "05" after
            // adding one to the month and padding to two digits.
            public void onDateSet(DatePicker vista, int ano, int mes, int dia) {
                String diaFormateado = (dia < 10)? "0" + String.valueOf(dia):String.valueOf(dia);
                String mesFormateado = ((mes+1) < 10)? "0" + String.valueOf(mes+1):String.valueOf(mes+1);

                Calendar fc = Calendar.getInstance();
                fc.set(ano, mes, dia);
                String resultado = String.valueOf(ano)+"-"+mesFormateado+"-"+diaFormateado;
                //Pone el valor en la caja de texto correspondiente
                caja.setText(resultado);
                // The picked date becomes fecha and the order list is reloaded for it.
                fecha = caja.getText().toString();
                rellenarSpinnerOrden();

                //Guarda los últimos datos válidos seleccionados
                Util.anio = ano;
                Util.mes = mes;
                Util.dia = dia;
            }
        };

        DatePickerDialog dpd = new DatePickerDialog(envio, oyenteSelectorFecha, Util.anio, Util.mes, Util.dia);
        dpd.show();
    }

    /**
     * Receives the numeric keypad result; requestCode 10, 20 or 30 names the edited field and is
     * passed on to calcularCantidades.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // idCampo was put in as an int view id, and an Integer's hashCode is its own value, so
            // this gives back the view id.
            int id = data.getExtras().get("idCampo").hashCode();

            Log.i("Seguimiento", "El campo del valor es: " + id);

            TextView txt = (TextView) findViewById(id);

            if(data.getExtras().get("texto").toString() != "" && data.getExtras().get("texto").toString().length() >= 1){

                txt.setText(data.getExtras().get("texto").toString());

            }else{
                // An empty result writes "0"; the explicit recalculation below is then skipped,
                // although setText still fires the field's own watcher.
                txt.setText("0");
            }

            if (data.getExtras().get("texto").toString().length() > 0){

                calcularCantidades(requestCode);
                // calcularCantidades leaves the flags raised after writing a field, so they are
                // lowered here to let the watchers work again.
                banderaUno = false;
                banderaDos = false;
                banderaTres = false;
            }

        }
    }

    /**
     * Order matters: Trabajador before iniciarComponentesDrawer, which reads it; that method
     * before initCampoFecha, which needs tipoForm, allSupervisores and Ctx; and
     * rellenarAutocompleteZonas before any limpiarCampos call, since it assigns autoZonas.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.solicitud_productos_almacen);

        Trabajador  = Util.recuperarDatosUsuario(this);

        //Recuperamos las componentes del formulario
        tabla = (TableLayout)findViewById(R.id.tableData);

        //Iniciamos las componentes del formulario
        //INICIALIZAMOS EL NAVEGATION MENU DRAWER
        iniciarComponentesDrawer();

        iniciarTabHost();

        initCampoFecha();

        rellenarAutocompleteZonas();

        rellenarAutocompleteLabores();

        rellenarSpinnerProducto();

        //INICIAMOS LOS ITEMS DEL MENU DRAWER
        Util.NavigationDrawer(SolicitudProductosAlmacen.this, mDrawerList, this.permisos, SolicitudProductosAlmacen.this);
        Util.actionBar(getSupportActionBar(),"Solicitud Productos",false);

        // The stored cantidad is read from the total field.
        txtCantidad = (EditText) findViewById(R.id.total);

        traId =  Util.recuperarIdTrabajador(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference while it still points at this instance, so one that has
        // already replaced it is kept.
        if (Ctx == this) {
            Ctx = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back key from the default handling in
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the unit name of the current product, or "N/A" when proId is empty or the query
     * finds nothing; if several rows come back, the last one wins.
     */
    public String optenerUnidadMedida(){
        String valor = "N/A";

        if (!proId.equals("")){
            String sql = "SELECT UM.uniNombre FROM ProductoQuimico AS PQ";
            sql += "  INNER JOIN UnidadMedida As UM ON UM._id = PQ.uniId";
            sql += "  WHERE PQ._id = '"+proId+"' ";

            Log.i("Sql", "Select valor unidad de medida dosificacion : " + sql);

            ArrayList<String[]> informacion = Util.ejecutarSQL(Ctx, sql,1);

            if (informacion.size() > 0) {
                for (String[] registros : informacion) {
                    valor = registros[0];
                }
            }
        }

        return valor;
    }

    /**
     * Picking a labor category sets catId and refills the orders; emptying the text removes the
     * filter and refills them again.
     */
    public void rellenarAutocompleteLabores(){
        AutoCompleteTextView autoLabores = (AutoCompleteTextView) findViewById(R.id.autoLabores);

        Util.autocompConWhereConcat(autoLabores, "categoriaLabores", "_id", "codigo", this.getApplicationContext(), "nombre", "");
        autoLabores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Cursor ca = (Cursor) parent.getItemAtPosition(pos);
                // getColumnIndexOrThrow throws if the suggestion cursor has no _id column.
                catId = ca.getString(ca.getColumnIndexOrThrow("_id"));
                rellenarSpinnerOrden();
            }
        });

        autoLabores.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 1){
                    catId = "";
                    rellenarSpinnerOrden();
                }
            }
        });

    }

    /**
     * Same pattern as the labor categories, for zones: a pick sets zonId, and emptying the text
     * clears it, each time refilling the orders.
     */
    public void rellenarAutocompleteZonas(){
        autoZonas = (AutoCompleteTextView) findViewById(R.id.autoZona);

        Util.autocompConWhereConcat(autoZonas, "ZonaPlantacion", "idTabla", "zonCodigo", this, "zonNombre", "");
        autoZonas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Cursor ca = (Cursor) parent.getItemAtPosition(pos);
                zonId = ca.getString(ca.getColumnIndexOrThrow("_id"));
                rellenarSpinnerOrden();
                Log.i("Seguimiento", "La zona es: " + zonId);
            }
        });

        autoZonas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 1){
                    zonId = "";
                    rellenarSpinnerOrden();
                }
            }
        });

    }

    //Rellena el spinner de ordenes segun la fecha, zona y categoria de labor seleccionadas
    public void rellenarSpinnerOrden(){
        // Builds the order list for the current fecha, zone, category and supervisor. The null and
        // "Si" modes list orders scheduled in ProgramacionLabores on exactly that date; the other
        // mode lists orders whose fechaInicial to fechaFinal range contains it, both ends
        // included. Every mode keeps only open orders with estId 1, and GROUP BY collapses
        // repeated schedule rows into one entry per order and labor.
        Ctx = this;
        spOrden = (Spinner) findViewById(R.id.spOrden);
        String sql = "";

        int recuperarUsuarioId = Util.recuperarIdTrabajador(SolicitudProductosAlmacen.this);

        Log.i("Seguimiento","Ingresamos a la funcion de rellenarSpinnerOrden()");

        if (tipoForm == null){
            sql = "SELECT P.oreId AS _id, P.oreId || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
            sql += " FROM ProgramacionLabores AS P";
            sql += "   INNER JOIN Labores AS LB ON P.labId = LB._id";
            sql += "  INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id";
            sql += "  INNER JOIN Lotes AS LT ON P.lotId = LT.idTabla";
            sql += "   WHERE P.fecha = '" + fecha + "' ";
            sql += " AND (O.oreCerrada = 0)";
            sql += " AND (O.estId = 1)";

            if  (allSupervisores != null){
                if (allSupervisores[0] != 1 ){
                    sql += " AND (P.supId = "+recuperarUsuarioId+") ";
                }
            }else{
                sql += " AND (P.supId = "+recuperarUsuarioId+") ";
            }

            // Empty filters add no condition, so with neither zone nor category chosen, every
            // matching order is listed.
            if (zonId.equals("") == false) {
                sql += " AND (LT.zonId = " + zonId + ")";
            }
            if (catId.equals("") == false) {
                sql += " AND (LB.catId = " + catId + ")";
            }

            sql +=" GROUP BY P.oreId, P.labId, LB.labNombre";
            sql += " ORDER BY P.oreId DESC";
        }
        else{
           if (tipoForm.equals("Si")){
            sql = "SELECT P.oreId AS _id, P.oreId || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
            sql += " FROM ProgramacionLabores AS P";
            sql += "   INNER JOIN Labores AS LB ON P.labId = LB._id";
            sql += "  INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id";
            sql += "  INNER JOIN Lotes AS LT ON P.lotId = LT.idTabla";
            sql += "   WHERE P.fecha = '" + fecha + "' ";
            sql += " AND (O.oreCerrada = 0)";
            sql += " AND (O.estId = 1)";

            if  (allSupervisores != null){
                if (allSupervisores[0] != 1 ){
                    sql += " AND (P.supId = "+recuperarUsuarioId+") ";
                }
            }else{
                sql += " AND (P.supId = "+recuperarUsuarioId+") ";
            }

            if (zonId.equals("") == false) {
                sql += " AND (LT.zonId = " + zonId + ")";
            }
            if (catId.equals("") == false) {
                sql += " AND (LB.catId = " + catId + ")";
            }

            sql +=" GROUP BY P.oreId, P.labId, LB.labNombre";
            sql += " ORDER BY P.oreId DESC";
        }
            else{
            sql = "SELECT O.idTabla AS _id, O.idTabla || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
            sql += " FROM OrdenAgronomia AS O";
            sql += "   INNER JOIN Labores AS LB ON O.labId = LB._id";
            sql += "  INNER JOIN Lotes AS LT ON O.lotId = LT.idTabla";
            sql += "   WHERE '" + fecha + "' BETWEEN O.fechaInicial AND O.fechaFinal";
            sql += " AND (O.oreCerrada = 0)";
            sql += " AND (O.estId = 1)";

            if  (allSupervisores != null){
                if (allSupervisores[0] != 1 ){
                    sql += " AND (O.supId = "+recuperarUsuarioId+") ";
                }
            }else{
                sql += " AND (O.supId = "+recuperarUsuarioId+") ";
            }

            if (zonId.equals("") == false) {
                sql += " AND (LT.zonId = " + zonId + ")";
            }
            if (catId.equals("") == false) {
                sql += " AND (LB.catId = " + catId + ")";
            }

            sql +=" GROUP BY O.idTabla, O.labId, LB.labNombre";
            sql += " ORDER BY O.idTabla DESC";
        }
        }

        Log.i("Seguimiento","SQL: "+sql);
        // Picking an order sets oreId from column 0 and loads its programmed quantity as the limit
        // for cantEje.
        Util.rellenarSpinnerPorSql(spOrden, sql, Ctx);
        //Se establecen acciones del spinner
        spOrden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Cursor ca = (Cursor) parent.getItemAtPosition(pos);

                oreId = ca.getString(0);

                cantidadProgramada();

            }

            public void onNothingSelected(AdapterView<?> parent) {
                oreId = null;
            }
        });

    }

    /**
     * Builds the same queries as rellenarSpinnerOrden, but a selection here only sets oreId and
     * does not call cantidadProgramada, so the quantities loaded from the edited record stay in
     * cantEje.
     */
    public void rellenarSpinnerOrdenEdit(){
        Ctx = this;
        spOrden = (Spinner) findViewById(R.id.spOrden);
        String sql = "";

        int recuperarUsuarioId = Util.recuperarIdTrabajador(SolicitudProductosAlmacen.this);

        Log.i("Seguimiento","Ingresamos a la funcion de rellenarSpinnerOrden()");

        if (tipoForm == null){
            sql = "SELECT P.oreId AS _id, P.oreId || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
            sql += " FROM ProgramacionLabores AS P";
            sql += "   INNER JOIN Labores AS LB ON P.labId = LB._id";
            sql += "  INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id";
            sql += "  INNER JOIN Lotes AS LT ON P.lotId = LT.idTabla";
            sql += "   WHERE P.fecha = '" + fecha + "' ";
            sql += " AND (O.oreCerrada = 0)";
            sql += " AND (O.estId = 1)";

            if  (allSupervisores != null){
                if (allSupervisores[0] != 1 ){
                    sql += " AND (P.supId = "+recuperarUsuarioId+") ";
                }
            }else{
                sql += " AND (P.supId = "+recuperarUsuarioId+") ";
            }

            if (zonId.equals("") == false) {
                sql += " AND (LT.zonId = " + zonId + ")";
            }
            if (catId.equals("") == false) {
                sql += " AND (LB.catId = " + catId + ")";
            }

            sql +=" GROUP BY P.oreId, P.labId, LB.labNombre";
            sql += " ORDER BY P.oreId DESC";
        }
        else{
            if (tipoForm.equals("Si")){
                sql = "SELECT P.oreId AS _id, P.oreId || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
                sql += " FROM ProgramacionLabores AS P";
                sql += "   INNER JOIN Labores AS LB ON P.labId = LB._id";
                sql += "  INNER JOIN OrdenAgronomia AS O ON P.oreId = O._id";
                sql += "  INNER JOIN Lotes AS LT ON P.lotId = LT.idTabla";
                sql += "   WHERE P.fecha = '" + fecha + "' ";
                sql += " AND (O.oreCerrada = 0)";
                sql += " AND (O.estId = 1)";

                if  (allSupervisores != null){
                    if (allSupervisores[0] != 1 ){
                        sql += " AND (P.supId = "+recuperarUsuarioId+") ";
                    }
                }else{
                    sql += " AND (P.supId = "+recuperarUsuarioId+") ";
                }

                if (zonId.equals("") == false) {
                    sql += " AND (LT.zonId = " + zonId + ")";
                }
                if (catId.equals("") == false) {
                    sql += " AND (LB.catId = " + catId + ")";
                }

                sql +=" GROUP BY P.oreId, P.labId, LB.labNombre";
                sql += " ORDER BY P.oreId DESC";
            }
            else{
                sql = "SELECT O.idTabla AS _id, O.idTabla || ' | ' || LT.lotCodigo || ' | ' || LB.labNombre AS nombre";
                sql += " FROM OrdenAgronomia AS O";
                sql += "   INNER JOIN Labores AS LB ON O.labId = LB._id";
                sql += "  INNER JOIN Lotes AS LT ON O.lotId = LT.idTabla";
                sql += "   WHERE '" + fecha + "' BETWEEN O.fechaInicial AND O.fechaFinal";
                sql += " AND (O.oreCerrada = 0)";
                sql += " AND (O.estId = 1)";

                if  (allSupervisores != null){
                    if (allSupervisores[0] != 1 ){
                        sql += " AND (O.supId = "+recuperarUsuarioId+") ";
                    }
                }else{
                    sql += " AND (O.supId = "+recuperarUsuarioId+") ";
                }

                if (zonId.equals("") == false) {
                    sql += " AND (LT.zonId = " + zonId + ")";
                }
                if (catId.equals("") == false) {
                    sql += " AND (LB.catId = " + catId + ")";
                }

                sql +=" GROUP BY O.idTabla, O.labId, LB.labNombre";
                sql += " ORDER BY O.idTabla DESC";
            }
        }

        Log.i("Seguimiento","SQL: "+sql);
        Util.rellenarSpinnerPorSql(spOrden, sql, Ctx);
        //Se establecen acciones del spinner
        spOrden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Cursor ca = (Cursor) parent.getItemAtPosition(pos);

                oreId = ca.getString(0);

            }

            public void onNothingSelected(AdapterView<?> parent) {
                oreId = null;
            }
        });

    }

    public void rellenarSpinnerProducto(){
        spProducto = (AutoCompleteTextView) findViewById(R.id.spProducto);

        // Extra WHERE text for the product suggestions: products flagged 1 for weighing entry,
        // weighing exit, raw material or finished product are left out, and NULL counts as not
        // flagged.
        String sql = " AND (visibleBasculaEntrada != 1 OR visibleBasculaEntrada IS NULL)";
        sql += " AND (visibleBasculaSalida != 1 OR visibleBasculaSalida IS NULL)";
        sql += " AND (activoMateriaPrima != 1 OR activoMateriaPrima IS NULL)";
        sql += " AND (activoProductoTerminado != 1 OR activoProductoTerminado IS NULL)";

        Util.autocompConWhereConcat(spProducto, "ProductoQuimico", "_id", "proCodigo", this, "proNombre",sql);
        spProducto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Cursor ca = (Cursor) parent.getItemAtPosition(pos);
                // proId must be set before optenerUnidadMedida runs, because that method reads it.
                proId = ca.getString(ca.getColumnIndexOrThrow("_id"));
                labelDosis.setText(optenerUnidadMedida());
                labelDosisTotal.setText(optenerUnidadMedida());

                Log.i("Seguimiento","El producto es: "+proId);

            }
        });

    }

    public void tecladoCantECick(View v){

        TextView txt = (TextView) findViewById(R.id.cantEje);

        // Opens the numeric keypad for cantEje with request code 10, which onActivityResult passes
        // to calcularCantidades; flotante is false here and true for dosis and total.
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.cantEje);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", false);


        startActivityForResult(intent,10);
    }

    public void tecladoDosisCick(View v){

        TextView txt = (TextView) findViewById(R.id.dosis);

        // Request code 20 links the keypad result to the dosis case of calcularCantidades.
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.dosis);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", true);


        startActivityForResult(intent,20);
    }

    public void tecladoTotalCick(View v){

        TextView txt = (TextView) findViewById(R.id.total);

        // Request code 30 links the keypad result to the total case of calcularCantidades.
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.total);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", true);


        startActivityForResult(intent, 30);
    }

}
