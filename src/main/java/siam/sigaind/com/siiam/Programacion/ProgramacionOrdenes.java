/*
 * Runs the screen for scheduling agronomy work orders. The user picks a lot, a labor, a date range
 * and a quantity, plus a control type and a number of rounds for some labor types, and the code
 * saves the order as a row in the local OrdenAgronomia table. Listeners from cargarListas and
 * onCreate keep the current selection in fields (lotId, labId, ContId and the control strings).
 * guardarProgramacionCLick reads those fields, checks for overlapping orders and the lot's
 * capacity, and then calls guardar, which inserts the row once the user confirms. The second tab
 * lists the current supervisor's active orders in the date range, and a long press marks one as
 * removed. onCreate must run its setup in order: layout, tabs, dates, lists, user data, then the
 * other components.
 */
package siam.sigaind.com.siiam.Programacion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Filtros.FiltroLabores;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListPresupuesto;
import siam.sigaind.com.siiam.Listas.listProgramOrdenesAgro;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class ProgramacionOrdenes extends AppCompatActivity {

    /**
     * Filled in iniciarComponentes by Util.recuperarPermisosUsuario for module "100", using
     * element 2 of idTrabajador.
     */
    int[] permisos;
    //drawer menu
    private ListView mDrawerList;
    /**
     * Start (tfFecha) and end (tfFecha2) of the order range. Their text goes straight into the
     * range comparisons of every OrdenAgronomia query here and into the inserted row, so the
     * format Util.obtenerFecha writes decides how those comparisons order dates.
     */
    private EditText  tfFecha,tfFecha2;
    /**
     * Starting text for the two date fields, taken from saved state or the launching intent. Both
     * are read from the same "fecha" key, so the range first opens as a single day.
     */
    private String fecha = "", fechaFin="";
    /**
     * Set only by the result of the ListPresupuesto picker (request 15) in onActivityResult.
     */
    private int tplId=0;
    /**
     * Each holds the display text of the item chosen in one control-type spinner, or "" when
     * nothing is selected. "-SELECCIONAR-" is the placeholder that validation treats the same as
     * no choice.
     */
    String controlRHid = "", controlRhH = "" ,controlRHec = "", controlRPal = "";
    /**
     * Filled in onCreate from Util.recuperarDatosUsuario before iniciarComponentes runs, because
     * iniciarComponentes reads element 2. guardar reads elements 0 and 1 of the same call as supId
     * and empId.
     */
    int [] idTrabajador;
    /**
     * Selection ids kept as strings because they are concatenated into SQL. The default "0" makes
     * the Integer.parseInt(...) > 0 checks fail until the user picks a lot or labor. lotId and
     * ContId come from the autocomplete listeners, and labId is copied from the labId TextView at
     * save time.
     */
    String lotId ="0", lotCodigo = "0", labId ="0", ContId = "0";
    /**
     * Bound to controlRHid, which labor type "10" requires.
     */
    Spinner spnTipoControl;
    /**
     * Bound to controlRPal, which labor type "12" requires.
     */
    Spinner spnTCRPal;
    /**
     * Bound to controlRHec, which labor type "11" requires.
     */
    Spinner spnTCRHec;
    /**
     * Bound to controlRhH, which labor type "13" requires.
     */
    Spinner spnTipoControlRhH;
    Spinner spContratistas;

    /**
     * Rebuilt over itemsCompra on every refresh of the Registros tab. The long-press delete
     * removes from itemsCompra and then notifies this adapter.
     */
    ItemCompraAdapter adapter;

    ArrayList<ItemCompra> itemsCompra = new ArrayList<>();

    SimpleCursorAdapter mAdapter;

    /**
     * Exit path from the screen, since onKeyDown swallows the back key. FLAG_ACTIVITY_CLEAR_TOP
     * brings back an existing listProgramOrdenesAgro instance and closes the activities above it
     * when that instance is already in the task.
     */
    public void SalirMenuLaboresClick(View view) {
        Intent i = new Intent();
        i.setClass(ProgramacionOrdenes.this, listProgramOrdenesAgro.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Reloads the Registros list from obtenerListaLabores using the current date range, builds a
     * new adapter each time, and installs the long-press handler that marks an order as removed.
     */
    public void actualizarInformeProgramacion(){
        Log.i("Seguimiento", "ENTRAMOS A LA FUNCION PARA CARGAR LOS DATOS");
        ListView lista = (ListView) findViewById(R.id.Lista);
        itemsCompra = obtenerListaLabores();
        adapter = new ItemCompraAdapter(ProgramacionOrdenes.this, itemsCompra);

        //Asignando el adaptador anterior a la lista
        lista.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Kept because `this` inside the anonymous listener and dialog classes refers to those
        // classes, not to the activity.
        final Context ctx = this;
        lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Long press opens a confirmation dialog with a free-text reason box. The reason
                // is only written to the log, and the UPDATE below does not store it.
                AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
                alert.setTitle("¿Eliminar?");
                alert.setMessage("¿Motivo por el cual elimina el registro?");
                final EditText input = new EditText(ctx);
                // The timestamp is taken when the dialog opens, not when Ok is pressed, and
                // becomes fechaUpdate.
                final String fecha = Util.fechaActual();

                alert.setView(input);
                // The pressed position is fixed when the dialog opens and is used both to look up
                // the row id and to remove the item afterwards.
                final int pos = position;
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Log.i("Seguimiento", "lo que digitamos fue: " + input.getText().toString());

                        ((ItemCompra) parent.getItemAtPosition(pos)).getNombre();
                        // The identifier is the OrdenAgronomia _id that obtenerListaLabores stored
                        // in each ItemCompra.
                        String id = ((ItemCompra) parent.getItemAtPosition(pos)).getIdentificador();

                        // Soft delete. Setting estId=0 drops the row from every estId=1 filter
                        // here (the list, the overlap checks), and sync goes back to 0 as it is in
                        // guardar's insert.
                        String sql = "UPDATE OrdenAgronomia SET estId=0, fechaUpdate ='"+fecha+"',sync=0  WHERE _id="+id;
                        BBDD.reiniciarTabla(ctx, sql);

                        // Removes the item from the in-memory list so the view updates without
                        // another query. Later items shift down one position, matching the shrunk
                        // list.
                        itemsCompra.remove(pos);

                        adapter.notifyDataSetChanged();

                        Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();
                    }
                });

                // The button has no action. AlertDialog closes itself when a button is pressed, so
                // nothing is changed.
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                alert.show();

                // Returning true consumes the long click, so no regular click is also delivered
                // for the same touch.
                return true;
            }
        });
    }

    /**
     * Wires every input on the Programación tab: the labor picker dialog, the four control-type
     * spinners, and the lot and contractor autocompletes. Each listener writes into the activity
     * fields that guardarProgramacionCLick reads later.
     */
    public void cargarListas(){
        final AutoCompleteTextView autoCompletelote = findViewById(R.id.lotId);
        final TextView labId = findViewById(R.id.labId);
        final TextView ttLabor = findViewById(R.id.ttlabor);
        final LinearLayout trTC = findViewById(R.id.trTC);
        final LinearLayout trAlerta = findViewById(R.id.trAlerta);
        final LinearLayout trRondaHidrica = findViewById(R.id.trRondaHidrica);
        final LinearLayout trHectareasNetas= findViewById(R.id.trHectareasNetas);
        final LinearLayout trBonificar= findViewById(R.id.trBonificar);
        final TextView lbBonificar = findViewById(R.id.lbBonificar);
        final TextView lbPalmasPorLote = findViewById(R.id.lbPalmasPorLote);
        final TextView lbalerta = findViewById(R.id.lbalerta);
        final TextView lbTipoRiesgo = findViewById(R.id.lbTipoRiesgo);
        final TextView lbHectareasNetas = findViewById(R.id.lbHectareasNetas);
        final EditText Hectareas = findViewById(R.id.hectareas);
        final EditText palmasRH = findViewById(R.id.palmasRH);
        final EditText Hectareasronda = findViewById(R.id.Hectareasronda);
        final EditText HectareasTotal = findViewById(R.id.HectareasTotal);
        final EditText palmasIniciales = findViewById(R.id.palmasIniciales);
        final AutoCompleteTextView autoCompleteLabor = (AutoCompleteTextView) findViewById(R.id.laborId);

        // Not focusable, so a tap runs the click listener and opens the FiltroLabores dialog
        // instead of the keyboard. That dialog receives the labId and ttLabor views, whose text
        // later drives which validation branch runs.
        autoCompleteLabor.setFocusable(false);
        autoCompleteLabor.setOnClickListener(v -> new FiltroLabores(this, autoCompleteLabor, labId, ttLabor, trTC, lbBonificar, palmasRH, trAlerta, trRondaHidrica, trHectareasNetas, lbalerta, lbTipoRiesgo, HectareasTotal, palmasIniciales, lbPalmasPorLote, Hectareasronda, trBonificar, lbHectareasNetas, Hectareas).crearDialogo());

        // Each spinner list puts the "-SELECCIONAR-" placeholder at position 0. A control string
        // that holds the placeholder is rejected by the same checks as an empty one.
        final List<String> listTipoControlRhH = new ArrayList<>();

        listTipoControlRhH.add("-SELECCIONAR-");
        listTipoControlRhH.add("HECTAREAS SIEMBRA");
        listTipoControlRhH.add("HECTAREAS SIEMBRA MENOS RONDA HIDRICA");
        listTipoControlRhH.add("HECTAREAS RONDA HIDRICA");

        final ArrayAdapter<String> dataAdapterRhH = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listTipoControlRhH);

        // Drop down layout style - list view with radio button
        dataAdapterRhH.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnTipoControlRhH = (Spinner) findViewById(R.id.tipoControlRhH);
        spnTipoControlRhH.setAdapter(dataAdapterRhH);
        spnTipoControlRhH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored value is the display text itself, and it is passed unchanged to
                // Util.cantProgramarLaborTiposControl. Renaming an item therefore changes what
                // that method receives.
                controlRhH = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                controlRhH = "";
            }
        });

        final List<String> labels = new ArrayList<>();

        labels.add("-SELECCIONAR-");
        labels.add("PALMAS ACTUALES");
        labels.add("PALMAS MENOS RONDA HIDRICA");
        labels.add("PALMAS RONDA HIDRICA");

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnTipoControl = (Spinner) findViewById(R.id.tipoControlRH);
        spnTipoControl.setAdapter(dataAdapter);
        spnTipoControl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                controlRHid = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                controlRHid = "";
            }
        });

        final List<String> labelsHec = new ArrayList<>();

        labelsHec.add("-SELECCIONAR-");
        labelsHec.add("HECTAREAS PRODUCTIVAS");
        labelsHec.add("HECTAREAS SIEMBRA");

        final ArrayAdapter<String> dataAdapterHec = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labelsHec);

        // Drop down layout style - list view with radio button
        dataAdapterHec.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnTCRHec = (Spinner) findViewById(R.id.tipoControlRHec);
        spnTCRHec.setAdapter(dataAdapterHec);
        spnTCRHec.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                controlRHec = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                controlRHec = "";
            }
        });



        final List<String> labelsPal = new ArrayList<>();

        labelsPal.add("-SELECCIONAR-");
        labelsPal.add("PALMAS ACTUALES");
        labelsPal.add("PALMAS SIEMBRA");

        final ArrayAdapter<String> dataAdapterPal = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labelsPal);

        // Drop down layout style - list view with radio button
        dataAdapterPal.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnTCRPal = (Spinner) findViewById(R.id.tipoControlRPal);
        spnTCRPal.setAdapter(dataAdapterPal);
        spnTCRPal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                controlRPal = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                controlRPal = "";
            }
        });



        // Lot autocomplete over the Lotes table. The selected row's cursor must expose "_id" and
        // "nombre", otherwise getColumnIndexOrThrow throws.
        Util.autocomp(autoCompletelote, "Lotes", "idTabla", "lotCodigo", this);
        autoCompletelote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                Cursor item = (Cursor)arg0.getItemAtPosition(arg2);
                // lotId changes only when a suggestion is picked. Text typed without picking
                // leaves the previous lotId (or "0") in place.
                lotId = item.getString(item.getColumnIndexOrThrow("_id"));
                lotCodigo = item.getString(item.getColumnIndexOrThrow("nombre"));
                // Fills the lot's palm and hectare figures into the form right after selection.
                consultaPalmasHa(lotId);
                Log.i("Seguimiento", "el lote es: "+lotId);
            }
        });

        final AutoCompleteTextView autoCompletecont = findViewById(R.id.contId);
        // Contractor autocomplete over TiposVinculacion. The picked _id lands in ContId, which
        // guardar writes into the inserted row.
        Util.autocomp(autoCompletecont, "TiposVinculacion", "_id", "nombre", this);

        autoCompletecont.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                Cursor item = (Cursor)arg0.getItemAtPosition(arg2);
                ContId = item.getString(item.getColumnIndexOrThrow("_id"));
            }
        });

    }

    /**
     * Copies six figures of one lot from Lotes into the form views in the order of the SELECT
     * list. If the query returns several rows, the last one wins. If it returns none, the views
     * keep their previous values.
     */
    public void  consultaPalmasHa(String lotId){
        final TextView palmasPorLote = findViewById(R.id.palmasPorLote);
        final TextView Hectareas = findViewById(R.id.hectareas);
        final EditText palmasRH = findViewById(R.id.palmasRH);
        final EditText Hectareasronda = findViewById(R.id.Hectareasronda);
        final EditText HectareasTotal = findViewById(R.id.HectareasTotal);
        final EditText palmasIniciales = findViewById(R.id.palmasIniciales);

        // Each database method here follows the same pattern: initialize the shared manager, open,
        // query, then closeDatabase. The open and close calls must stay paired.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String consultaLabores = "SELECT lotNumeroPalmas, lotHectarea, lotPalmasRondaHidrica,lotPalmasIniciales,lotHectareaTotal,lotHectareasRondaHidrica FROM Lotes WHERE idTabla=" + lotId;
        Log.i("Seguimiento", consultaLabores);
        Cursor row = db.rawQuery(consultaLabores, null);
        if (row.moveToFirst()) {
            do {
                palmasPorLote.setText(row.getString(0));
                Hectareas.setText(row.getString(1));
                palmasRH.setText(row.getString(2));
                palmasIniciales.setText(row.getString(3));
                HectareasTotal.setText(row.getString(4));
                Hectareasronda.setText(row.getString(5));
            } while(row.moveToNext());
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        row.close();
    }

    /**
     * Returns the riesgo column of the labor in the labId field, or "5" when no row matches. It
     * reads the field, not a parameter, so labId must already be set, which
     * guardarProgramacionCLick does before guardar calls this.
     */
    public String consultaRiesgoLabor(){
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String riesgo = "5";
        String consultaLabores = "SELECT riesgo FROM Labores WHERE _id=" + labId;

        Log.i("Seguimiento", consultaLabores);

        Cursor row = db.rawQuery(consultaLabores, null);
        if (row.moveToFirst()) {
            do {
                riesgo = row.getString(0);

            } while (row.moveToNext());
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        row.close();

        return riesgo;
    }

    /**
     * Builds the two tabs, Programación (tab1) and Registros (tab2), and opens on the first.
     * Switching to Registros reloads the list so that orders saved moments earlier appear.
     */
    public void crearTabs() {
        getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Programación");
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Registros");
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                if (tabId == "mitab2") {
                    actualizarInformeProgramacion();
                }
            }
        });
    }

    /**
     * Asks for confirmation and, on Ok, inserts one OrdenAgronomia row through
     * BBDD.commitPoolUpdate. It is reached only from guardarProgramacionCLick after all validation
     * has passed. If total is empty, it neither shows a dialog nor gives a message.
     */
    public void guardar(){
        Log.i("Seguimiento", "Iniciaremos la función para guardar la programación");
        final TextView total = (TextView) findViewById(R.id.total);
        EditText observacion = findViewById(R.id.observacion);

        // Comillas escapadas para el literal SQL
        final String observaciones = observacion.getText().toString().trim().replace("'", "''");
        // One timestamp fills both the fecha and fechaUpdate columns of the new row.
        final String fecha = Util.fechaActual();

        //Consultamos el riesgo de la labor
        consultaRiesgoLabor();

        ArrayList items = new ArrayList();

        // Element 0 becomes supId and element 1 becomes empId in the inserted row.
        int datos [] = Util.recuperarDatosUsuario(ProgramacionOrdenes.this);

        final int supId = datos[0];
        final int empId = datos[1];

        // A labId that is not a number throws NumberFormatException here. Since guardar runs
        // inside the try block of guardarProgramacionCLick, that handler shows the "Solo se
        // aceptan números" toast.
        if(Integer.parseInt(labId) > 0) {
            if (!total.getText().toString().equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("CONFIRMAR");
                builder.setMessage("¿Está seguro que desea guardar esta cantidad programada (" + total.getText().toString() + "), para el lote (" + lotCodigo + ")?");
                // commitPoolUpdate takes a list of SQL statements. This one receives exactly one
                // INSERT, and the list is cleared after the commit.
                final ArrayList finalItems = items;
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The column list and the VALUES list must stay the same length and order
                        // (17 each). The row starts with idTabla 0, estId 1, oreaprobada 0 and
                        // oreCerrada 0. Dates are the form text with quotes doubled by textoSQL.
                        String guardarProg = "INSERT OR REPLACE INTO OrdenAgronomia(idTabla, lotId, labId, estId, oreaprobada, oreCerrada, fecha, fechaInicial, fechaFinal, fechaUpdate,empId, sync, tplId, oreCantidadProgramada,  observacion ,oreCantidadAcumulada, supId ) VALUES "

                                + "  (0,"+ lotId+ ", " + labId + ", 1, 0, 0, '" + fecha + "', '" + textoSQL(tfFecha.getText().toString()) + "', '" + textoSQL(tfFecha2.getText().toString()) + "', '" + fecha + "', ";

                        // Goes on with empId, sync 0, then ContId in the tplId slot. total is
                        // inserted as a bare numeric literal, which is valid because it was parsed
                        // as a double during validation. observaciones already has its quotes
                        // doubled, and oreCantidadAcumulada 0 and supId follow.
                        guardarProg += empId + ", 0, "
                                + ContId + ", "
                                + total.getText().toString() + ", '" + observaciones + "', 0, "
                                + supId + ")";

                        finalItems.add(guardarProg);

                        Log.i("Dialogos", "LLamaremos la funcion para insertar");


                        BBDD.commitPoolUpdate(finalItems,ProgramacionOrdenes.this);
                        // Only the quantity and the observation are reset after saving. The lot,
                        // labor, dates and control choices stay set, so the next order for a
                        // similar case needs fewer inputs.
                        finalItems.clear();
                        total.setText("");
                        observacion.setText("");

                        Log.i("Dialogos", "INSERCION EXITOSA");
                        Toast.makeText(getApplicationContext(), "Se inserto con exito el registro", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }else{
            Toast.makeText(getApplicationContext(), "Seleccione una labor", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates the form and, if everything passes, calls guardar. It first checks that total is
     * filled, then that labor id, lot id and both dates are present. Next it branches on the
     * labor-type text for the extra checks, then requires a quantity above 0, runs two overlap
     * checks, and finally a capacity check. Each failure shows its own toast, field error or alert
     * and stops.
     */
    public void guardarProgramacionCLick(View view) {
        Log.i("Seguimiento", "Iniciaremos la función para validar las cantidades antes de guardar");

        final AutoCompleteTextView autoCompleteLabor = (AutoCompleteTextView) findViewById(R.id.laborId);

        final TextView labIdText = findViewById(R.id.labId);
        final TextView ttLabor = findViewById(R.id.ttlabor);
        // The labId field is refreshed from the hidden TextView that FiltroLabores fills, so
        // consultaRiesgoLabor and guardar see the current labor.
        labId = labIdText.getText().toString().trim();
        final TextView total = (TextView) findViewById(R.id.total);
        final EditText rondas = (EditText)findViewById(R.id.rondas);

        // A local id for the logged-in worker, separate from the idTrabajador array field. It
        // restricts the first overlap check to orders of this supervisor.
        int idTrabajador = Util.recuperarIdTrabajador(ProgramacionOrdenes.this);

        if ( total.getText().length() > 0){
            if (Integer.parseInt(labId) > 0 && Integer.parseInt(lotId) > 0 && !tfFecha.getText().toString().equals("") && !tfFecha2.getText().toString().equals("")) {
                try {
                    // Labor types "10" to "13" each require one control-type spinner and a rounds
                    // value. Any other type skips both and uses the simpler validarCantidad.
                    if(ttLabor.getText().toString().equals("10")){
                        // Type "10" requires controlRHid, set by the spnTipoControl spinner.
                        if(!controlRHid.equals("") && !controlRHid.equals("-SELECCIONAR-")){
                            if(!rondas.getText().toString().equals("") && !rondas.getText().toString().equals("0")){
                                if(Double.parseDouble(total.getText().toString()) > 0) {
                                    //Validamos si ya existe una labor programada para el mismo lote y las mismas fechas
                                    boolean result_programado = Util.validarRagistros(this, "SELECT _id FROM OrdenAgronomia WHERE lotId=" + lotId + " AND labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (estId=1) AND (supId= " + idTrabajador + ") AND (oreCerrada=0)");

                                    if (result_programado) {
                                        Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación activa para la misma labor y lote y fechas");
                                    } else {
                                        //Seleccionamos los lotes programados
                                        ArrayList result_programado_lotes = Util.ejecutarSQL(ProgramacionOrdenes.this, "SELECT P._id, T.traNombre FROM OrdenAgronomia P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId=" + lotId + " AND P.labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND P.fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (P.estId=1) AND (P.oreCerrada=0)", 2);

                                        // When configuration entry "186" is "Si", orders by other
                                        // supervisors for the same lot, labor and dates are
                                        // allowed. Any other value blocks them.
                                        String valorConfig = Util.ValorConfig(this, "186");

                                        if (result_programado_lotes.size() > 0 && !valorConfig.equals("Si")) {
                                            String[] dato_programado = (String[]) result_programado_lotes.get(0);
                                            Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación para la misma labor y lote, programada por " + dato_programado[1]);
                                        } else {
                                            //Validamos si la cantidad ingresada es permitida
                                            boolean result_cantidad = validarCantidadTipoControl(""+labId, ""+lotId, Double.parseDouble(total.getText().toString()), controlRHid, controlRHec,  controlRPal, rondas.getText().toString(), controlRhH);

                                            if(result_cantidad){
                                                guardar();
                                            }else{
                                                Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }else{
                                    Toast.makeText(getApplicationContext(), "La cantidad deben ser mayores a 0", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                // An explicit "0" marks the rounds field with an error, while an
                                // empty field only shows a toast.
                                if(rondas.getText().toString().equals("0")){
                                    rondas.setError("El valor debe ser mayor a '0' cero .");
                                }else {
                                    Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
                        }
                    }else if(ttLabor.getText().toString().equals("11")){
                        // Type "11" requires controlRHec, set by the spnTCRHec spinner. The rest
                        // of the branch matches type "10".
                        if(!controlRHec.equals("") && !controlRHec.equals("-SELECCIONAR-")){
                            if(!rondas.getText().toString().equals("") && !rondas.getText().toString().equals("0")) {
                                if(Double.parseDouble(total.getText().toString()) > 0) {
                                    //Validamos si ya existe una labor programada para el mismo lote y las mismas fechas
                                    boolean result_programado = Util.validarRagistros(this, "SELECT _id FROM OrdenAgronomia WHERE lotId=" + lotId + " AND labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (estId=1) AND (supId= " + idTrabajador + ") AND (oreCerrada=0)");

                                    if (result_programado) {
                                        Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación activa para la misma labor y lote y fechas");
                                    } else {
                                        //Seleccionamos los lotes programados
                                        ArrayList result_programado_lotes = Util.ejecutarSQL(ProgramacionOrdenes.this, "SELECT P._id, T.traNombre FROM OrdenAgronomia P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId=" + lotId + " AND P.labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND P.fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (P.estId=1) AND (P.oreCerrada=0)", 2);

                                        String valorConfig = Util.ValorConfig(this, "186");

                                        if (result_programado_lotes.size() > 0 && !valorConfig.equals("Si")) {
                                            String[] dato_programado = (String[]) result_programado_lotes.get(0);
                                            Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación para la misma labor y lote, programada por " + dato_programado[1]);
                                        } else {
                                            //Validamos si la cantidad ingresada es permitida
                                            boolean result_cantidad = validarCantidadTipoControl("" + labId, "" + lotId, Double.parseDouble(total.getText().toString()), controlRHid, controlRHec, controlRPal, rondas.getText().toString(), controlRhH);

                                            if (result_cantidad) {
                                                guardar();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }else{
                                    Toast.makeText(getApplicationContext(), "La cantidad debe ser mayor a 0", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                if(rondas.getText().toString().equals("0")){
                                    rondas.setError("El valor debe ser mayor a '0' cero .");
                                }else {
                                    Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
                        }
                    }else if(ttLabor.getText().toString().equals("12")){
                        // Type "12" requires controlRPal, set by the spnTCRPal spinner. The rest
                        // of the branch matches type "10".
                        if(!controlRPal.equals("") && !controlRPal.equals("-SELECCIONAR-")){
                            if(!rondas.getText().toString().equals("") && !rondas.getText().toString().equals("0")) {
                                if(Double.parseDouble(total.getText().toString()) > 0) {
                                    //Validamos si ya existe una labor programada para el mismo lote y las mismas fechas
                                    boolean result_programado = Util.validarRagistros(this, "SELECT _id FROM OrdenAgronomia WHERE lotId=" + lotId + " AND labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (estId=1) AND (supId= " + idTrabajador + ") AND (oreCerrada=0)");

                                    if (result_programado) {
                                        Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación activa para la misma labor y lote y fechas");
                                    } else {
                                        //Seleccionamos los lotes programados
                                        ArrayList result_programado_lotes = Util.ejecutarSQL(ProgramacionOrdenes.this, "SELECT P._id, T.traNombre FROM OrdenAgronomia P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId=" + lotId + " AND P.labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND P.fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (P.estId=1) AND (P.oreCerrada=0)", 2);

                                        String valorConfig = Util.ValorConfig(this, "186");

                                        if (result_programado_lotes.size() > 0 && !valorConfig.equals("Si")) {
                                            String[] dato_programado = (String[]) result_programado_lotes.get(0);
                                            Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación para la misma labor y lote, programada por " + dato_programado[1]);
                                        } else {
                                            //Validamos si la cantidad ingresada es permitida
                                            boolean result_cantidad = validarCantidadTipoControl("" + labId, "" + lotId, Double.parseDouble(total.getText().toString()), controlRHid, controlRHec, controlRPal, rondas.getText().toString(), controlRhH);

                                            if (result_cantidad) {
                                                guardar();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }else{
                                    Toast.makeText(getApplicationContext(), "La cantidad deben ser mayores a 0", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                if(rondas.getText().toString().equals("0")){
                                    rondas.setError("El valor debe ser mayor a '0' cero .");
                                }else {
                                    Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
                        }
                    }else if(ttLabor.getText().toString().equals("13")){
                        // Type "13" requires controlRhH, set by the spnTipoControlRhH spinner. The
                        // rest of the branch matches type "10".
                        if(!controlRhH.equals("") && !controlRhH.equals("-SELECCIONAR-")){
                            if(!rondas.getText().toString().equals("") && !rondas.getText().toString().equals("0")) {
                                if(Double.parseDouble(total.getText().toString()) > 0) {
                                    //Validamos si ya existe una labor programada para el mismo lote y las mismas fechas
                                    boolean result_programado = Util.validarRagistros(this, "SELECT _id FROM OrdenAgronomia WHERE lotId=" + lotId + " AND labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (estId=1) AND (supId= " + idTrabajador + ") AND (oreCerrada=0)");

                                    if (result_programado) {
                                        Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación activa para la misma labor y lote y fechas");
                                    } else {
                                        //Seleccionamos los lotes programados
                                        ArrayList result_programado_lotes = Util.ejecutarSQL(ProgramacionOrdenes.this, "SELECT P._id, T.traNombre FROM OrdenAgronomia P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId=" + lotId + " AND P.labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND P.fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (P.estId=1) AND (P.oreCerrada=0)", 2);

                                        String valorConfig = Util.ValorConfig(this, "186");

                                        if (result_programado_lotes.size() > 0 && !valorConfig.equals("Si")) {
                                            String[] dato_programado = (String[]) result_programado_lotes.get(0);
                                            Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación para la misma labor y lote, programada por " + dato_programado[1]);
                                        } else {
                                            //Validamos si la cantidad ingresada es permitida
                                            boolean result_cantidad = validarCantidadTipoControl("" + labId, "" + lotId, Double.parseDouble(total.getText().toString()), controlRHid, controlRHec, controlRPal, rondas.getText().toString(), controlRhH);

                                            if (result_cantidad) {
                                                guardar();
                                            } else {
                                                Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }else{
                                    Toast.makeText(getApplicationContext(), "La cantidad debe ser mayor a 0", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                if(rondas.getText().toString().equals("0")){
                                    rondas.setError("El valor debe ser mayor a '0' cero .");
                                }else {
                                    Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        // Labor types outside "10"–"13" need no control choice or rounds. Only the
                        // quantity, the two overlap checks and validarCantidad apply.
                        if(Double.parseDouble(total.getText().toString()) > 0) {
                            //Validamos si ya existe una labor programada para el mismo lote y las mismas fechas
                            boolean result_programado = Util.validarRagistros(this, "SELECT _id FROM OrdenAgronomia WHERE lotId=" + lotId + " AND labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (estId=1) AND (supId= " + idTrabajador + ") AND (oreCerrada=0)");

                            if (result_programado) {
                                Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación activa para la misma labor y lote y fechas");
                            } else {
                                //Seleccionamos los lotes programados
                                ArrayList result_programado_lotes = Util.ejecutarSQL(ProgramacionOrdenes.this, "SELECT P._id, T.traNombre FROM OrdenAgronomia P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId=" + lotId + " AND P.labId=" + labId + " AND fechaInicial<='" + textoSQL(tfFecha2.getText().toString()) + "' AND P.fechaFinal>='" + textoSQL(tfFecha.getText().toString()) + "' AND (P.estId=1) AND (P.oreCerrada=0)", 2);

                                String valorConfig = Util.ValorConfig(this, "186");

                                if (result_programado_lotes.size() > 0 && !valorConfig.equals("Si")) {
                                    String[] dato_programado = (String[]) result_programado_lotes.get(0);
                                    Util.alert(ProgramacionOrdenes.this, "Error", "Ya existe una programación para la misma labor y lote, programada por " + dato_programado[1]);
                                } else {
                                    //Validamos si la cantidad ingresada es permitida
                                    boolean result_cantidad = validarCantidad("" + labId, "" + lotId, Double.parseDouble(total.getText().toString()));

                                    if (result_cantidad) {
                                        guardar();
                                    } else {
                                        Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), "La cantidad deben ser mayores a 0", Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (NumberFormatException e) {
                    Log.println(Log.ERROR, "Error", "" + e);
                    Toast.makeText(getApplicationContext(), "Solo se aceptan números", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "La labor, el lote y las fechas son obligatorios", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "La cantidad es abligatoria", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Loads the user's permissions and wires the floating button that opens ListPresupuesto with
     * request code 15. It must run after idTrabajador is filled, because it reads element 2.
     */
    public void iniciarComponentes(){
        DrawerLayout mDrawerLayout;

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        permisos = Util.recuperarPermisosUsuario(this,"100",idTrabajador[2]);

        FloatingActionButton Btnpresupuesto = (FloatingActionButton) findViewById(R.id.Fb);
        Btnpresupuesto.setOnClickListener(v ->
                startActivityForResult(new Intent(this, ListPresupuesto.class), 15)
        );



    }

    /**
     * Builds the Registros items: active orders of the logged-in supervisor whose whole range lies
     * inside the form's start and end dates. This is narrower than the overlap test used during
     * validation. The inner JOINs leave out orders whose supervisor, lot or labor row is missing.
     */
    public ArrayList<ItemCompra> obtenerListaLabores(){
        final int idSup = Util.recuperarIdTrabajador(ProgramacionOrdenes.this);

        ArrayList<ItemCompra> listaAdapter = new ArrayList<>();

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        int i=0;
        Log.i("Seguimiento", "Se realizara la consulta.");

        String consultaSQL = "SELECT P._id, P.idTabla, T.traNombre, LO.lotCodigo, LA.labNombre, P.fechaInicial, P.idTabla,  P.lotId, P.labId, P.supId, P.oreCantidadProgramada, P.estId, P.sync  ";
        consultaSQL += " FROM OrdenAgronomia AS P  JOIN Trabajadores AS T ON P.supId=T._id  ";
        consultaSQL += " JOIN Lotes AS LO ON P.lotId= LO.idTabla JOIN Labores AS LA ON P.labId= LA._id  ";

        consultaSQL += " WHERE (P.supId= " + idSup + ") ";

        // The two dates are passed as bind arguments in the rawQuery call below, in the order
        // start, end.
        String consFecha =" AND (P.fechaInicial >= ? AND  P.fechaFinal <= ?) ";
        consultaSQL +=consFecha;


        // Sorted by labor name and then by lot code.
        consultaSQL += "AND (P.estId =1) ORDER BY LA.labNombre, LO.lotCodigo asc ";

        Log.i("Seguimiento", "CONSULTA: " + consultaSQL);
        Cursor row = db.rawQuery(consultaSQL, new String[]{tfFecha.getText().toString(), tfFecha2.getText().toString()});
        if (row.moveToFirst()) {
            do {
                // Each item is numbered from 1 and titled with the labor name. Its detail shows
                // the lot code and the programmed quantity from column 10, and its identifier is
                // the order _id (column 0) that the delete handler uses.
                ItemCompra item = new ItemCompra(++i, row.getString(4), "Lote: " + row.getString(3) + " | Cant Programado: " + row.getString(10), row.getString(0), "");
                listaAdapter.add(item);

            } while (row.moveToNext());
        }

        Log.v("Seguimiento", "Valor de i: " + i);
        row.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return listaAdapter;
    }

    /**
     * Handles two kinds of result. Request 15 comes from the ListPresupuesto picker and sets
     * tplId. Any other request code with RESULT_OK, such as 30 from the numeric keypad, writes the
     * returned text into the view whose id came back in "idCampo".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,  resultCode, data);

        //Recuperamos los datos enviados para guardar y crear el presupuesto
        if(requestCode == 15) {
            if (data != null)
                tplId = (int) Objects.requireNonNull(data.getExtras()).get("tplId");
        } else {
            if (resultCode == RESULT_OK) {
                // idCampo was put in as an int, so it comes back boxed as an Integer, and
                // Integer.hashCode() returns that same int value. The result is the view id, for
                // example R.id.total when tecladoTotalCick launched the keypad.
                int valor = data.getExtras().get("idCampo").hashCode();

                Log.i("Seguimiento", "El campo del valor es: " + valor);

                TextView editText = (TextView) findViewById(valor);

                // Any returned text of one or more characters is shown. Otherwise the field is set
                // to "0" so it never ends up blank.
                if (data.getExtras().get("texto").toString() != "" && data.getExtras().get("texto").toString().length() >= 1) {
                    editText.setText(data.getExtras().get("texto").toString());
                } else {
                    editText.setText("0");
                }
            }
        }
    }

    /**
     * Setup order matters. The layout must be set before any findViewById, the date fields are
     * filled before cargarListas, and idTrabajador must be loaded before iniciarComponentes reads
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programacionordenes);

        Bundle extras = getIntent().getExtras();

        if (savedInstanceState != null) {
            fecha = savedInstanceState.getString("fecha");
            fechaFin = savedInstanceState.getString("fecha");

        } else {
            fecha = (extras != null) ? extras.getString("fecha") : "";
            fechaFin = (extras != null) ? extras.getString("fecha") : "";
        }
        crearTabs();


        tfFecha = (EditText) findViewById(R.id.fecha);
        tfFecha.setText(fecha);

        // Tapping a date field opens the Util.obtenerFecha picker, which writes the chosen date
        // back into that same field.
        tfFecha.setOnClickListener(v -> {
            Util.obtenerFecha(tfFecha,this);
        });

        tfFecha2 = (EditText) findViewById(R.id.fecha2);
        tfFecha2.setText(fechaFin);

        tfFecha2.setOnClickListener(v -> {
            Util.obtenerFecha(tfFecha2,this);
        });

        cargarListas();
        this.idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();

    }

    /**
     * Doubles each single quote so the value can sit inside a '...' SQL string literal. For
     * example, a'b becomes a''b. Every date from the form passes through it before being
     * concatenated into a query.
     */
    private static String textoSQL(String valor) {
        return valor.replace("'", "''");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //disables back button
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;

        // The back key event is not passed to super, so the activity's default back handling does
        // not run. All other keys are handled normally.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the TecladoNumeros keypad with request code 30, passing R.id.total as idCampo and an
     * empty starting text. The result returns through the else branch of onActivityResult, which
     * writes the text into that view.
     */
    public void tecladoTotalCick(View view) {
        final TextView total = (TextView) findViewById(R.id.total);

        Intent intent = new Intent(ProgramacionOrdenes.this, TecladoNumeros.class);
        intent.putExtra("idCampo", R.id.total);
        intent.putExtra("texto", "");
        intent.putExtra("flotante", true);
        startActivityForResult(intent, 30);

    }

    /**
     * Capacity check for labor types outside "10"–"13". It reads the labor's tcoId, and for tcoId
     * above 1 and not 9 it asks Util.cantProgramarLabor for the lot's limit and returns true only
     * when the limit is at least the requested quantity. Other tcoId values, including 0 when the
     * labor is not found, always return true. If the lot row is missing, the limit stays 0, so any
     * positive quantity returns false.
     */
    public boolean validarCantidad(String labId, String lotId, double cantidad){
        boolean save = false;

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        DecimalFormat df = new DecimalFormat("0.00");

        int tipoControl = 0;
        String palmas = "";
        String Hectareas = "";
        String palmasIniciales = "";
        String HectareasTotal = "";
        String palmasRH = "";

        float cantidadProgramar = 0;

        //Consultamos el tipo de control
        String consultaLaborTipoControl = "SELECT tcoId FROM Labores WHERE _id=" + labId;
        Log.v("Seguimiento", consultaLaborTipoControl);
        Cursor row = db.rawQuery(consultaLaborTipoControl, null);
        if (row.moveToFirst()) {
            do {
                tipoControl = row.getInt(0);
            } while(row.moveToNext());
        }


        // Only tcoId values above 1 other than 9 are checked against the lot's figures.
        if (tipoControl > 1 && tipoControl != 9) {
            String consultaLotes = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal FROM Lotes WHERE idTabla=" + lotId;
            Log.v("Seguimiento", consultaLotes);
            // The first cursor is closed before the variable is reused, otherwise it would stay
            // open.
            row.close();
            row = db.rawQuery(consultaLotes, null);
            if (row.moveToFirst()) {
                do {
                    palmas = "" + row.getInt(0);
                    Hectareas = "" + row.getDouble(1);
                    HectareasTotal = "" + row.getDouble(4);
                    palmasIniciales = "" + row.getInt(3);
                    // The value passed to Util.cantProgramarLabor as palmasRH comes from the
                    // lotDrenajes column (index 2).
                    palmasRH = "" + row.getDouble(2);

                    // The limit is recomputed for each lot row, and the last row's value is the
                    // one kept.
                    String result = Util.cantProgramarLabor(tipoControl, palmas, Hectareas, palmasIniciales, HectareasTotal, palmasRH );

                    //Convertimos el resultado para validar la cantidad
                    cantidadProgramar = Util.parseFloat(result, ProgramacionOrdenes.this);

                } while (row.moveToNext());
            }

            //Validamos si es permitida
            if(cantidadProgramar >= Util.parseFloat("" + cantidad,ProgramacionOrdenes.this)){
                save = true;
            }
        }else{
            save = true;
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        row.close();

        return save;
    }

    /**
     * Capacity check for labor types "10" to "13". It follows validarCantidad but passes seven lot
     * columns, the four control-type texts and the rounds to Util.cantProgramarLaborTiposControl.
     * As there, tcoId values 0, 1 and 9 skip the limit and return true, and a missing lot row
     * leaves a limit of 0.
     */
    public boolean validarCantidadTipoControl(String labId, String lotId, double cantidad, String controHid, String controlHec, String controlPal, String rondas, String controlRedesHid){
        boolean save = false;

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        DecimalFormat df = new DecimalFormat("0.00");

        int tipoControl = 0;

        double cantidadProgramar = 0;

        //Consultamos el tipo de control
        String consultaLaborTipoControl = "SELECT tcoId FROM Labores WHERE _id=" + labId;
        Log.v("Seguimiento", consultaLaborTipoControl);
        Cursor row = db.rawQuery(consultaLaborTipoControl, null);
        if (row.moveToFirst()) {
            do {
                tipoControl = row.getInt(0);
            } while(row.moveToNext());
        }


        if (tipoControl > 1 && tipoControl != 9) {
            String consultaLotes = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal, lotPalmasRondaHidrica, lotHectareasRondaHidrica  FROM Lotes WHERE idTabla=" + lotId;
            Log.v("Seguimiento", consultaLotes);
            row.close();
            row = db.rawQuery(consultaLotes, null);
            if (row.moveToFirst()) {
                do {

                    // Arguments in order: tcoId, palms (col 0), hectares (col 1), initial palms
                    // (col 3), total hectares (col 4), drainage (col 2), water-round palms (col
                    // 5), the three controls, rounds, water-round hectares (col 6), then
                    // controlRedesHid. Changing the SELECT column order means renumbering these
                    // indices.
                    String result = Util.cantProgramarLaborTiposControl(tipoControl, "" + row.getInt(0), "" + row.getDouble(1), "" + row.getInt(3), "" + row.getDouble(4), "" + row.getDouble(2), "" + row.getInt(5), controHid, controlHec, controlPal, rondas, row.getDouble(6) + "", controlRedesHid);

                    //Convertimos el resultado para validar la cantidad
                    cantidadProgramar = Util.formatDecimal(Util.parseDouble(result, ProgramacionOrdenes.this));

                } while (row.moveToNext());
            }

            //Validamos si es permitida
            if(cantidadProgramar >= Util.formatDecimal(cantidad)){
                save = true;
            }
        }else{
            save = true;
        }

        // Closes the database before the last cursor, in the same order validarCantidad uses.
        BBDD.DatabaseManager.getInstance().closeDatabase();
        row.close();

        return save;
    }
}
