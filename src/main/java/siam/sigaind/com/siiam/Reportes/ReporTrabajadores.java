/*
 * Lets a user report field work for one agronomy order across three tabs. On the Labores tab the
 * user picks workers, a date and a total quantity; the quantity is split evenly across the workers
 * and written as one LaboresReportadasTemporal row per worker. On the Productos tab the user
 * records chemical products applied to the order, and the Registros tab lists the reported rows
 * for the current labor and lot. The labor, lot and order ids arrive as intent extras and are kept
 * in hidden TextViews, which later queries and inserts read back. Worker selection, line values
 * and numeric entry come from child activities started for result with request codes 1, 2 and 10,
 * and onActivityResult routes their results back.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

/**
 * State is mostly three item lists, each bound to one ListView adapter, plus the date fields shown
 * on the pickDate button.
 */
public class ReporTrabajadores extends Activity {
    /**
     * Line values returned by ReportePorLinea under request 1; they stay "0" until that screen
     * returns, and are written as lineaInicial and lineaFinal of every labor row.
     */
    String l1 = "0";
    String l2 = "0";
    /**
     * Id of the product chosen in spProducto, taken from column 0 of its cursor row; null before
     * any selection or when nothing is selected.
     */
    String idProducto;
    /**
     * Worked-hours field, looked up once in onCreate; its text is stored as pdmtJornales and
     * cleared after a successful save.
     */
    EditText txtHorasTrabajadas;

    /**
     * Workers selected for the next labor save; the same list object backs adapter, so removals
     * here need adapter.notifyDataSetChanged. Its size is the divisor for the per-worker quantity.
     */
    ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    ItemCompraAdapter adapter;
    /**
     * Rows for the Registros tab, replaced on each actualizarInformeLabores call; long-click
     * deletion removes entries by position from this list.
     */
    ArrayList<ItemCompra> itemsCompra = new ArrayList<ItemCompra>();
    ItemCompraAdapter adapterTra;
    /**
     * Rows for the Productos tab, replaced on each actualizarProductos call.
     */
    ArrayList<ItemCompra> itemsProductos = new ArrayList<ItemCompra>();


    /**
     * Button that both opens the date dialog and shows the chosen date; its text is the date read
     * by both insert methods.
     */
    private Button mPickDate;
    /**
     * mMonth is zero-based, as Calendar and DatePicker give it, so CalMes adds one for display.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;

    public ReporTrabajadores() {
    }

    /**
     * Turns a value into an SQL literal for the concatenated statements below. Null becomes the
     * bare keyword NULL; anything else is single-quoted with inner quotes doubled, so a'b becomes
     * 'a''b'.
     */
    private static String valorSql(String valor) {
        return valor == null ? "NULL" : DatabaseUtils.sqlEscapeString(valor);
    }


    /**
     * Appends each selected worker from the picker result to the shared items list and returns
     * that same list. A worker is skipped when its identifier (element 0 of its String[]) is
     * already present. Each element must be a String[] with at least three entries. Example: items
     * holds id 7 and the input has ids 7 and 9 at positions 0 and 1; only 9 is added, with index 2
     * (position plus one). Because items is not cleared here, repeated selections accumulate.
     */
    private ArrayList<ItemCompra> obtenerItems(ArrayList<?> entrada){
        Log.v("Seguimiento", "Se realizara la consulta");
        for (int i=0; i<entrada.size(); i++) {
            String[] cartilla = (String[])entrada.get(i);
            boolean agregar=true;
            for ( ItemCompra item: items) {
                if(item.getIdentificador().contentEquals(cartilla[0].toString())){
                    agregar=false;
                }
            }
            if(agregar) {
                items.add(new ItemCompra(i + 1, cartilla[1].toString(), cartilla[2].toString(), cartilla[0].toString(), "drawable/eliminar"));
            }
        }
        Log.v("Seguimiento", "Retornaremos los Items");
        return items;
    }

    /**
     * Rebuilds the worker list from the TrabajadoresRepetir table written by the last successful
     * labor save. That table is joined to Trabajadores for code and name and ordered by code. It
     * returns a new list, not the field, and the caller assigns it. Indexes start at 0 here,
     * unlike the other loaders.
     */
    private ArrayList<ItemCompra> obtenerItemsRecargados(){
        Log.v("Seguimiento", "Se realizara la consulta");
        ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
        // The manager is initialised before each open, as in every query method here, and the open
        // is paired with closeDatabase at the end of the method.
        DatabaseManager.initializeInstance(new DatabaseHelper(ReporTrabajadores.this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String consulta = "SELECT T.traCodigo, T.traNombre, T._id, L._id FROM TrabajadoresRepetir AS L ";
        consulta += "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
        consulta += "ORDER BY T.traCodigo asc";
        Cursor precio =  db.rawQuery(consulta, null);
        if (precio.moveToFirst()) {
            int i = 0;
            do {
                items.add(new ItemCompra(i, precio.getString(0), precio.getString(1), precio.getString(2), "drawable/eliminar"));
                i++;
            } while(precio.moveToNext());
        }
        precio.close();
        DatabaseManager.getInstance().closeDatabase();
        return items;
    }
    /**
     * Receives the date picked in the dialog opened from pickDate and refreshes the button text,
     * which the insert methods later read back.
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
     * Writes the date as year-MM-dd onto pickDate; that text is stored verbatim as pdmtFecha and
     * paplFecha, so this format is the stored format. mPickDate must already be set by
     * iniciarDataPicker.
     */
    private void updateDisplay() {
        mPickDate.setText(new StringBuilder()
                .append(mYear).append("-")
                .append(CalMes(mMonth)).append("-")
                .append(CalDia(mDay)).append(""));
    }
    /**
     * Zero-pads a day below 10: 7 gives 07, 15 gives 15.
     */
    public String CalDia(int dia){
        String fecha = Integer.toString(dia);
        if(dia < 10){
            fecha = "0" + fecha;
        }
        return fecha;
    }
    /**
     * Converts a zero-based month to a two-digit one-based string: 0 gives 01, 11 gives 12.
     */
    public String CalMes(int mes){
        mes = mes + 1;
        String meses = Integer.toString(mes);
        if(mes<10){
            meses = "0" + meses;
        }
        return meses;
    }
    public void CancelarCLick(android.view.View v){
        finish();
    }

    /**
     * Refills spLote from Lotes using the labor id held in lblLabOculto, replacing the single-lot
     * list set up in recuperarValores.
     */
    public void RecargarLotesCLick(android.view.View v){
        TextView lblLabOculto = (TextView)findViewById(R.id.lblLabOculto);


        Spinner spLote=(Spinner)findViewById(R.id.spLote);
        Util.rellenarSpinnerLabores(spLote, "Lotes", "idTabla", "lotCodigo", this, lblLabOculto.getText().toString());
    }
    /**
     * Empties the current selection, then loads the workers saved by the last batch into a new
     * items list and adapter. The long-click handler here only drops the row from items; nothing
     * is deleted from the database.
     */
    public void RecargarTrabajadoresCLick(android.view.View v){
        vaciarListaTrabajadores();
        ListView lvTrabSelec=(ListView)findViewById(R.id.lvTrabSelec);
        items = obtenerItemsRecargados();
        adapter = new ItemCompraAdapter(this, items);

        lvTrabSelec.setAdapter(adapter);
        final ReporTrabajadores ctx = this;
        lvTrabSelec.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {

                AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
                alert.setTitle("Eliminar?");
                alert.setMessage("\u00bfDesea eliminar el registro?");
                alert.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is read before removal so its name can still be shown in the
                        // toast.
                        ItemCompra item= (ItemCompra) parent.getItemAtPosition(position);
                        String nombreTrabajador = item.getNombre();
                        items.remove(position);
                        adapter.notifyDataSetChanged();
                        Toast toast = Toast.makeText(getApplicationContext(),"Se elimino con exito el trabajador: "+nombreTrabajador, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Dialogos", "Confirmacion Cancelada.");
                        dialog.cancel();
                    }
                });

                alert.show();

                return true;
            }
        });
    }




    /**
     * Refreshes the Registros tab from obtenerListaLabores and attaches a long-click handler that
     * deletes a stored labor row after confirmation.
     */
    public void actualizarInformeLabores(){
        Log.i("Dialogos", "ENTRAMOS A LA FUNCION PARA CARGAR LOS DATOS");
        final ListView lvTrabSelec=(ListView)findViewById(R.id.lvInfLabREAL);
        itemsCompra = obtenerListaLabores();
        adapterTra = new ItemCompraAdapter(this, itemsCompra);
        lvTrabSelec.setAdapter(adapterTra);
        adapterTra.notifyDataSetChanged();
        final ReporTrabajadores ctx = this;
        lvTrabSelec.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, long id) {
                AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
                alert.setTitle("Eliminar?");
                alert.setMessage("\u00bfDesea eliminar el registro?");
                alert.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ItemCompra item= (ItemCompra) parent.getItemAtPosition(position);
                        String nombreTrabajador = item.getNombre();
                        String registro = item.getIdentificador();
                        // The identifier is the LaboresReportadasTemporal _id loaded by
                        // obtenerListaLabores. The list changes only when BBDD.EliminarRegistro
                        // reports success, which keeps list and table in step.
                        boolean resultado_eliminacion = BBDD.EliminarRegistro(ctx, "LaboresReportadasTemporal", "_id", registro, "_id");
                        if(resultado_eliminacion){
                            itemsCompra.remove(position);
                            adapterTra.notifyDataSetChanged();
                            Toast toast = Toast.makeText(getApplicationContext(),"Se elimino con exito el trabajador: "+nombreTrabajador, Toast.LENGTH_LONG);
                            toast.show();
                        }else{
                            Toast toast = Toast.makeText(getApplicationContext(),"Este registro no se puede eliminar ", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Dialogos", "Confirmacion Cancelada.");
                        dialog.cancel();
                    }
                });

                alert.show();

                return true;
            }
        });

    }

    /**
     * Refreshes the Productos list for the current order and attaches the same confirm-then-delete
     * behaviour against ProdutoQuimicoAplicado. The adapter is a local final captured by the
     * handler rather than a field.
     */
    public void actualizarProductos(){
        ListView lvInformeProductos=(ListView)findViewById(R.id.lvInfPROD);
        itemsProductos = obtenerListaProductos();
        final ItemCompraAdapter adpInforme = new ItemCompraAdapter(this, itemsProductos);
        lvInformeProductos.setAdapter(adpInforme);
        final ReporTrabajadores ctx = this;
        lvInformeProductos.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, long id) {
                AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
                alert.setTitle("Eliminar?");
                alert.setMessage("\u00bfDesea eliminar el registro?");
                alert.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ItemCompra item= (ItemCompra) parent.getItemAtPosition(position);
                        String nombreProducto = item.getNombre();
                        String registro = item.getIdentificador();
                        // Identifier is the ProdutoQuimicoAplicado _id from obtenerListaProductos;
                        // a false result leaves the list unchanged and shows the failure toast.
                        boolean resultado_eliminacion = BBDD.EliminarRegistro(ctx, "ProdutoQuimicoAplicado", "_id", registro, "_id");
                        if(resultado_eliminacion){
                            itemsProductos.remove(position);
                            adpInforme.notifyDataSetChanged();
                            Toast toast = Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: "+nombreProducto, Toast.LENGTH_LONG);
                            toast.show();
                        }else{
                            Toast toast = Toast.makeText(getApplicationContext(),"Este registro no se puede eliminar ", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Dialogos", "Confirmacion Cancelada.");
                        dialog.cancel();
                    }
                });

                alert.show();

                return true;
            }
        });

    }
    /**
     * Merges the picker result into items through obtenerItems and binds a new adapter over it.
     * Since obtenerItems returns the items field itself, items_trabajadores and items are the same
     * list, so the delete handler below removes from items.
     */
    public void actualizarlistaTrabajadores(ArrayList<?> listadoTrabajadores){

        final ListView lvTrabSelec=(ListView)findViewById(R.id.lvTrabSelec);
        ArrayList<ItemCompra> items_trabajadores;
        items_trabajadores=obtenerItems(listadoTrabajadores);
        adapter = new ItemCompraAdapter(this, items_trabajadores);
        lvTrabSelec.setAdapter(adapter);
        final ReporTrabajadores ctx = this;
        lvTrabSelec.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, long id) {

                AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

                alert.setTitle("Eliminar?");
                alert.setMessage("\u00bfDesea eliminar el registro?");
                alert.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ItemCompra item = (ItemCompra) parent.getItemAtPosition(position);
                        String nombreTrabajador = item.getNombre();
                        items.remove(position);
                        adapter.notifyDataSetChanged();
                        Toast toast = Toast.makeText(getApplicationContext(), "Se elimino con exito el trabajador: " + nombreTrabajador, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Dialogos", "Confirmacion Cancelada.");
                        dialog.cancel();
                    }
                });

                alert.show();


                return true;
            }
        });

    }
    /**
     * Builds three tabs over the layout sections, starting on Labores. The change listener
     * compares the new tab's tag with mitab3 and mitab2 and, on a match, reloads the Registros or
     * Productos list through actualizarInformeLabores or actualizarProductos.
     */
    public void crearTabs(){
        final Resources resources = getResources();
        TabHost tabs=(TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();
        TabHost.TabSpec spec=tabs.newTabSpec("mitab1");
        spec.setContent(R.id.layoutAgregar);
        spec.setIndicator("Labores", resources.getDrawable(R.drawable.icagregar));
        tabs.addTab(spec);
        spec=tabs.newTabSpec("mitab2");
        spec.setContent(R.id.layoutProductos);
        spec.setIndicator("Productos", resources.getDrawable(android.R.drawable.stat_notify_error));
        tabs.addTab(spec);
        spec=tabs.newTabSpec("mitab3");
        spec.setContent(R.id.layoutInforme);
        spec.setIndicator("Registros", resources.getDrawable(R.drawable.icinforme));
        tabs.addTab(spec);
        tabs.setCurrentTab(0);
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                                         public void onTabChanged(String s) {
                                             if (s == "mitab3") {
                                                 actualizarInformeLabores();
                                             } else if (s == "mitab2") {
                                                 actualizarProductos();
                                             }
                                         }
                                     }
        );
    }

    /**
     * Checks that a quantity was typed and at least one worker is selected before saving; the
     * worker check also keeps insertarLaboresBD from dividing by zero.
     */
    public void guardarLaboresCLick(android.view.View v){
        EditText txtCant = (EditText)findViewById(R.id.txtCantReal);
        if("".equals(txtCant.getText().toString()) || txtCant.getText().toString() == null){
            Toast toast = Toast.makeText(getApplicationContext(),"Digite la cantidad realizada", Toast.LENGTH_SHORT);
            toast.show();
        }else if(items.size()<1){
            Toast toast = Toast.makeText(getApplicationContext(),"Seleccione los trabajadores",Toast.LENGTH_SHORT);
            toast.show();
        }else{
            Log.i("Dialogos", "Llamaremos la funcion insertarLaboresBD");
            insertarLaboresBD();
        }
    }

    /**
     * Saves a product only when a quantity is present and validarDatosRepetidos returns false for
     * this order and product pair.
     */
    public void guardarProductoCLick(android.view.View v){
        EditText txtCantProd = (EditText)findViewById(R.id.txtCantProd);
        if("".equals(txtCantProd.getText().toString()) || txtCantProd.getText().toString() == null){
            Toast toast = Toast.makeText(getApplicationContext(),"Digite la cantidad del producto", Toast.LENGTH_SHORT);
            toast.show();
        }else{
            boolean repetidos=validarDatosRepetidos();
            if(!repetidos){
                insertarRegistroProducto();
            }else{
                Toast toast = Toast.makeText(getApplicationContext(),"Ya se digito este producto para la misma orden de agronomia",Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }


    /**
     * Wires pickDate to open the date dialog and seeds the date fields with today's date; it must
     * run before updateDisplay, which reads mPickDate.
     */
    public void iniciarDataPicker(){
        mPickDate = (Button) findViewById(R.id.pickDate);
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);

            }
        });
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }
    /**
     * Saves one labor batch. The entered total is divided evenly among the selected workers: 90
     * with three workers stores 30 per row. validarCantidad is checked with the full total, not
     * the per-worker share. On success it rebuilds TrabajadoresRepetir and queues one
     * LaboresReportadasTemporal row and one TrabajadoresRepetir row per worker. It commits them as
     * one batch through BBDD.commitPoolUpdate, then clears the inputs and the selection.
     */
    public void insertarLaboresBD(){
        Log.i("Dialogos", "Recuperaremos las variables");
        EditText txtPromedio = (EditText)findViewById(R.id.txtCantReal);
        TextView lblLabOculto = (TextView)findViewById(R.id.lblLabOculto);
        TextView lblLotOculto = (TextView)findViewById(R.id.lblLotOculto);
        TextView lblOrdOculto = (TextView)findViewById(R.id.lblOrdOculto);
        Button pickDate=(Button) findViewById(R.id.pickDate);
        String laborId=lblLabOculto.getText().toString();
        String lotId = lblLotOculto.getText().toString();
        String oreId=lblOrdOculto.getText().toString();
        String fecha=pickDate.getText().toString();
        // guardarLaboresCLick has already rejected an empty field; text that is not a number makes
        // Double.parseDouble throw NumberFormatException here.
        Double promedio=Double.parseDouble(txtPromedio.getText().toString());
        promedio=promedio/items.size();
        int usu_id=Util.recuperarIdTrabajador(this);
        int id_eco_trabajador=0;
        ArrayList<String> consultas = new ArrayList<String>();
        Log.i("Dialogos", "Iniciaremos el FOR");
        if(validarCantidad(oreId, laborId, lotId, Double.parseDouble(txtPromedio.getText().toString()))) {
            // La tabla TrabajadoresRepetir guarda los ultimos trabajadores reportados para poder recargarlos
            consultas.add ("DROP TABLE IF EXISTS TrabajadoresRepetir");
            consultas.add("CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "traId INTEGER,labId INTEGER)");
            // The drop and create are committed on their own before the inserts, so the insert
            // batch below targets a freshly emptied table.
            BBDD.commitPoolUpdate(consultas, this);
            consultas.clear();
            for (ItemCompra item : items) {
                String trabajador = item.getIdentificador();
                // The worker's ecoId is written unquoted as a number in the row below.
                id_eco_trabajador=Util.recuperarEcoIdTrabajador(trabajador, this);

                // Flags actualizado, sync, eliminado and aprobado start at 0 and erroSync at '-';
                // obtenerListaLabores shows only rows with eliminado = 0.
                consultas.add("INSERT OR REPLACE INTO LaboresReportadasTemporal( " +
                        "oreId, ecoId, pdmtFecha, traId, labId, lotId, lineaInicial, lineaFinal, pdmtCantidad, pdmtJornales, supId, actualizado, sync, eliminado, aprobado, erroSync) " +
                        "VALUES(" + valorSql(oreId) + "," + id_eco_trabajador + ", " + valorSql(fecha) + ", " + valorSql(trabajador) + "," + valorSql(laborId) + "," + valorSql(lotId) + ", " + valorSql(l1) + ", " + valorSql(l2) + ", " + promedio + "," + valorSql(txtHorasTrabajadas.getText().toString()) + " , " + usu_id + ", 0, 0, 0, 0, '-')");

                consultas.add("INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) " +
                        "VALUES(" + valorSql(trabajador) + "," + valorSql(laborId) +")");
            }
            Log.i("Dialogos", "LLamaremos la funcion para insertar");
            BBDD.commitPoolUpdate(consultas, this);

            consultas.clear();
            txtPromedio.setText("");
            txtHorasTrabajadas.setText("");
            // Clearing the selection after commit means the same workers are not saved again
            // without a new selection or a reload from TrabajadoresRepetir.
            vaciarListaTrabajadores();
            Log.i("Dialogos", "INSERCION EXITOSA");
            Toast toast = Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_SHORT);
            toast.show();
        }else {
            Toast toast = Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_SHORT);
            toast.show();
         }
    }


    /**
     * Inserts one ProdutoQuimicoAplicado row for the selected product and current order, dated
     * with the pickDate text, then reloads the Productos list so the new row appears.
     */
    public void insertarRegistroProducto(){
        TextView lblOrdOculto = (TextView)findViewById(R.id.lblOrdOculto);
        EditText txtCantProd = (EditText)findViewById(R.id.txtCantProd);
        Button fecha=(Button) findViewById(R.id.pickDate);
        int usu_id=Util.recuperarIdTrabajador(this);

        ArrayList<String> consultas=new ArrayList<>();

        consultas.add("INSERT OR REPLACE INTO ProdutoQuimicoAplicado(proId, oreId, paplCantidad, paplFecha, supId) " +
                "VALUES(" + valorSql(idProducto) + "," + valorSql(lblOrdOculto.getText().toString()) + ", "+ valorSql(txtCantProd.getText().toString()) +", " + valorSql(fecha.getText().toString()) +", "+ usu_id +" )");
        BBDD.commitPoolUpdate(consultas, this);

        consultas.clear();
        txtCantProd.setText("");
        Log.i("Dialogos", "INSERCION EXITOSA");
        actualizarProductos();
        Toast toast = Toast.makeText(getApplicationContext(),"Se insertaron los registros con exito", Toast.LENGTH_LONG);
        toast.show();
    }
    /**
     * Loads the labor rows for the current labor and lot ids held in the hidden labels, excluding
     * rows flagged eliminado, ordered by worker code. It also copies the labor name into
     * readCantReal. It sets lblLoteCompartido to the lot code of the last row read, or to an empty
     * string when there are no rows.
     */
    public ArrayList<ItemCompra> obtenerListaLabores(){
        TextView txtlblLaborCompartido, lblLaborOculto, lblLoteCompartido, txtLoteOculto, txtCantPromed;
        txtlblLaborCompartido=(TextView)findViewById(R.id.lblLaborCompartido);
        lblLaborOculto=(TextView)findViewById(R.id.lblLabOculto);
        lblLoteCompartido=(TextView)findViewById(R.id.lblLoteCompartido);
        txtLoteOculto=(TextView)findViewById(R.id.lblLotOculto);
        txtCantPromed=(TextView)findViewById(R.id.readCantReal);
        txtCantPromed.setText(txtlblLaborCompartido.getText().toString());
        int i = 0;
        ArrayList<ItemCompra> itemsTra=new ArrayList<ItemCompra>();
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String opcion=" ASC";
        Log.v("Seguimiento", "Se realizara la consulta. Lote: "+txtLoteOculto.getText().toString());
        String consulta="SELECT L.traId, T.traCodigo, T.traNombre, L.pdmtCantidad, L.pdmtFecha, L._id, LO.lotCodigo  ";
        consulta+="FROM LaboresReportadasTemporal AS L  JOIN Trabajadores AS T ON L.traId=T._id  ";
        consulta+="JOIN Lotes AS LO ON L.lotId= LO.idTabla ";
        consulta+=" WHERE (L.labId= ?) AND (L.lotId= ? ) AND (L.eliminado = 0) ";

        consulta +=" ORDER BY T.traCodigo"+opcion+" ";

        // Labor and lot ids are bound as selection arguments rather than concatenated.
        Cursor laboresRecord =  db.rawQuery(consulta, new String[]{lblLaborOculto.getText().toString(), txtLoteOculto.getText().toString()});
        String codLote = "";
        if (laboresRecord.moveToFirst()) {
            i = 0;
            do {
                i++;
                // The identifier stored per item is L._id (column 5), which the delete handler
                // passes to BBDD.EliminarRegistro; numbering starts at 1.
                itemsTra.add(new ItemCompra(i, "Trabajador: " + laboresRecord.getString(1), "Cant: " + laboresRecord.getString(3) + " - Fecha:" + laboresRecord.getString(4), laboresRecord.getString(5), "drawable/eliminar"));
                codLote = laboresRecord.getString(6);

            } while(laboresRecord.moveToNext());
        }
        Log.v("Seguimiento", "Valor de i: "+i);
        laboresRecord.close();
        lblLoteCompartido.setText(codLote);
        DatabaseManager.getInstance().closeDatabase();
        return itemsTra;
    }

    /**
     * Loads products applied to the current order, joined to ProductoQuimico for the name and
     * sorted by it; each item carries P._id as identifier for deletion.
     */
    public ArrayList<ItemCompra> obtenerListaProductos(){
        TextView lblOrdOculto = (TextView)findViewById(R.id.lblOrdOculto);
        int i = 0;
        ArrayList<ItemCompra> itemsTra=new ArrayList<ItemCompra>();
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");
        String consulta="SELECT PP.proNombre, P.paplCantidad, P._id  ";
        consulta+="FROM ProdutoQuimicoAplicado AS P  JOIN ProductoQuimico AS PP ON P.proId=PP._id ";
        consulta+=" WHERE (P.oreId= ?) ORDER BY PP.proNombre asc ";
        Cursor cProductos =  db.rawQuery(consulta, new String[]{lblOrdOculto.getText().toString()});

        if (cProductos.moveToFirst()) {
            i = 0;
            do {
                i++;
                itemsTra.add(new ItemCompra(i, "Producto: " + cProductos.getString(0), "Cant: " + cProductos.getString(1), cProductos.getString(2), "drawable/eliminar"));
            } while(cProductos.moveToNext());
        }
        cProductos.close();
        DatabaseManager.getInstance().closeDatabase();
        return itemsTra;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Dialogos", "Accion: " + (data != null ? data.getAction() : null));
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                EditText txtCant = (EditText)findViewById(R.id.txtCantReal);
                txtCant.setText(data.getExtras().get("cantidad").toString());
                l1 = data.getExtras().get("l1").toString();
                l2 = data.getExtras().get("l2").toString();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                ArrayList seleccion = data.getParcelableArrayListExtra("seleccion");
                Log.v("Seguimiento", "Iniciaremos las pruebas de recorrdido del array");
                actualizarlistaTrabajadores(seleccion);
            }
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            // El teclado devuelve el id del campo que se debe actualizar
            int idCampo = data.getExtras().get("idCampo").hashCode();
            Log.i("Dialogos", "Accion: " + idCampo);
            TextView campo = (TextView)findViewById(idCampo);
            campo.setText(data.getExtras().get("texto").toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repor_trabajadores);
        txtHorasTrabajadas = (EditText)findViewById(R.id.txtHorasTrabajadas);
        crearTabs();
        iniciarDataPicker();
        recuperarValores();
        updateDisplay();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // El boton atras no cierra la pantalla
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the labor name and the labor, lot and order ids from the intent extras into labels;
     * without extras they are set to null. It then fills the lot spinner with only the lot
     * matching idLote and the product spinner with all products. Listeners keep idProducto and
     * lblLotOculto in step with the spinner selections.
     */
    public void recuperarValores(){
        Bundle extras = getIntent().getExtras();
        String nmLabor = null;
        String idLabor = null;
        String idLote = null;
        String oreId = null;
        if (extras != null) {
            nmLabor = extras.getString("nmLabor");
            idLabor = extras.getString("idLabor");
            idLote = extras.getString("idLote");
            oreId = extras.getString("oreId");
        }
        TextView lblLaborCompartido = (TextView)findViewById(R.id.lblLaborCompartido);
        lblLaborCompartido.setText(nmLabor);
        TextView lblLabOculto = (TextView)findViewById(R.id.lblLabOculto);
        lblLabOculto.setText(idLabor);
        final TextView lblLotOculto = (TextView)findViewById(R.id.lblLotOculto);
        lblLotOculto.setText(idLote);
        TextView lblOrdOculto = (TextView)findViewById(R.id.lblOrdOculto);
        lblOrdOculto.setText(oreId);

        Spinner spLote = (Spinner)findViewById(R.id.spLote);
        // When idLote is null, valorSql yields NULL, and the SQL comparison idTabla = NULL matches
        // no row, so the spinner gets no lots.
        Util.rellenarSpinner2(spLote, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0 AND idTabla = " + valorSql(idLote), null);
        Spinner spProducto = (Spinner)findViewById(R.id.spProducto);
        Util.rellenarSpinner(spProducto, "ProductoQuimico", "_id", "proNombre", this, null, null, null);
        spProducto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                idProducto = ((Cursor) parent.getItemAtPosition(position)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idProducto = null;
            }
        });
        spLote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a lot overwrites the hidden lot id, so later saves and the Registros
                // query use the chosen lot.
                lblLotOculto.setText(((Cursor) parent.getItemAtPosition(position)).getString(0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                lblLotOculto.setText("");
            }
        });
    }

    /**
     * Opens ReportePorLinea for the current lot and labor; its result arrives under request code
     * 1.
     */
    public void reporLineasClick(android.view.View v){
        TextView lblLotOculto = (TextView)findViewById(R.id.lblLotOculto);
        TextView lblLabOculto = (TextView)findViewById(R.id.lblLabOculto);
        Intent intent = new Intent(this, ReportePorLinea.class);
        intent.putExtra("lotId", lblLotOculto.getText().toString());
        intent.putExtra("labId", lblLabOculto.getText().toString());
        startActivityForResult(intent, 1);
    }

    /**
     * The result, a parcelable list under the seleccion extra, arrives under request code 2.
     */
    public void selectTrabajadoresCLick(android.view.View v){
        startActivityForResult(new Intent(this, ListTrabajadores.class), 2);
    }

    /**
     * Both keypad launchers send the target view id and its current text with request code 10;
     * onActivityResult writes the returned text into that same view.
     */
    public void tecladoCantCick(android.view.View v){
        TextView txtCant = (TextView)findViewById(R.id.txtCantReal);
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.txtCantReal);
        intent.putExtra("texto", txtCant.getText().toString());
        intent.putExtra("flotante", true);
        startActivityForResult(intent, 10);
    }

    public void tecladoProdCick(android.view.View v){
        TextView txtCantProd = (TextView)findViewById(R.id.txtCantProd);
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.txtCantProd);
        intent.putExtra("texto", txtCantProd.getText().toString());
        intent.putExtra("flotante", true);
        startActivityForResult(intent, 10);
    }

    /**
     * Removes entries back to front and notifies adapter, which wraps this same list; when items
     * is already empty the adapter is not touched.
     */
    public void vaciarListaTrabajadores(){
        if (items.size() > 0) {
            for (int i = items.size() - 1; i >= 0; i--) {
                items.remove(i);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides whether cant_ingresada fits in the lot's capacity. The labor's tcoId picks the
     * measure: 2 uses lotNumeroPalmas, 3 lotHectarea, 4 lotDrenajes. A tcoId of 1 or less, or a
     * labor with no row, passes. Otherwise the new total is oreCantidadAcumulada, plus the SUM of
     * pdmtCantidad already reported for the order across all labors and lots, plus the entered
     * amount. Example: capacity 100, accumulated 30, reported 50, entered 25 gives 105 and is
     * rejected; entered 20 gives 100 and passes.
     */
    public boolean validarCantidad(String ore_id, String laborId, String lote_id, double cant_ingresada){
        boolean permitido=false;
        String consulta;
        Cursor registro;
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        int tco_id=0;
        consulta="SELECT tcoId FROM Labores WHERE _id=?";
        Log.v("Seguimiento", consulta);
        registro = db.rawQuery(consulta, new String[]{laborId});
        if (registro.moveToFirst()) {
            do {
                tco_id=registro.getInt(0);
            } while(registro.moveToNext());
        }
        if(tco_id>1){
            double cantcapacidad=0;
            consulta="SELECT lotNumeroPalmas, lotHectarea, lotDrenajes FROM Lotes WHERE idTabla=?";
            Log.v("Seguimiento", consulta);
            registro.close();
            registro = db.rawQuery(consulta, new String[]{lote_id});
            if (registro.moveToFirst()) {
                do {
                    if (tco_id == 2) {
                        cantcapacidad = registro.getInt(0);
                    } else if (tco_id == 3) {
                        cantcapacidad = registro.getDouble(1);
                    } else if (tco_id == 4) {
                        cantcapacidad = registro.getDouble(2);
                    }

                } while (registro.moveToNext());
            }
            double cantidadUsada=0;
            consulta="SELECT SUM(pdmtCantidad) FROM LaboresReportadasTemporal WHERE (oreId=?)";
            Log.v("Seguimiento", consulta);
            registro.close();
            registro = db.rawQuery(consulta, new String[]{ore_id});
            if (registro.moveToFirst()) {
                do {
                    cantidadUsada=registro.getDouble(0);
                } while(registro.moveToNext());
            }
            double ult_cant_acumulada=0;
            consulta="SELECT oreCantidadAcumulada FROM OrdenAgronomia WHERE (_id=?)";
            Log.v("Seguimiento", consulta);
            registro.close();
            registro = db.rawQuery(consulta, new String[]{ore_id});
            if (registro.moveToFirst()) {
                do {
                    ult_cant_acumulada=registro.getDouble(0);
                } while(registro.moveToNext());
            }

            double disponible=cantcapacidad;
            double nva_cantidad_acumulada=ult_cant_acumulada+cantidadUsada+cant_ingresada;
            if( disponible >= nva_cantidad_acumulada){
                permitido=true;
            }
        }else{
            permitido=true;
        }
        DatabaseManager.getInstance().closeDatabase();
        registro.close();
        return permitido;
    }
    /**
     * Builds a query for ProdutoQuimicoAplicado rows with the current order and selected product
     * and hands it to Util.validarRagistros; guardarProductoCLick treats true as a duplicate and
     * skips the insert.
     */
    public boolean validarDatosRepetidos(){
        boolean resultado=false;
        TextView lblOrdOculto = (TextView)findViewById(R.id.lblOrdOculto);
        String consulta;
        consulta=" SELECT * FROM ProdutoQuimicoAplicado WHERE (oreId= "+valorSql(lblOrdOculto.getText().toString())+") AND (proId="+valorSql(idProducto)+")";
        resultado= Util.validarRagistros(this, consulta);
        return resultado;
    }

}
