/*
 * Records trap census entries (male and female counts, three maintenance flags, round, observation
 * and photo name) and shows the saved entries on a second tab, where a long press can delete one.
 * onCreate builds the tabs, loads the consecutive from the launching intent, loads user data and
 * permissions, then fills the round, lot and trap pickers. Listeners and activity results keep
 * shared fields such as tramId, lotId, Ronda and nomFoto current, and insertarRegistro reads them
 * when the save button passes validation. Call order matters: idTrabajador must be loaded before
 * iniciarComponentes reads it, and iniciarComponentes must set cmbLote and context before
 * cargarListas uses them.
 */
package siam.sigaind.com.siiam.Censos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Mapas.MapaTrampas;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class CensoRhynchop extends Activity {

    /**
     * User data array from Util.recuperarDatosUsuario; index 0 goes to the tracking check when
     * saving and index 2 to the permission lookup, so it must be loaded before either runs.
     */
    int[] idTrabajador;

    private ListView mDrawerList;
    /**
     * Round picked in cmbRonda ("1" or "2"), set to empty when nothing is selected, and written to
     * the ronda column on insert.
     */
    String Ronda;

    /**
     * Set to this activity in iniciarComponentes and passed to the spinner-filling helper, so it
     * must be assigned before cargarListas runs.
     */
    Context context;
    //INICIO MANEJO DE INFORME
    ArrayList<ItemCompra> items = new ArrayList<>();
    /**
     * Feed the ListView built by actualizarInformeLabores; items is replaced on each rebuild and
     * trimmed in place after a successful delete.
     */
    ItemCompraAdapter adapter;

    /**
     * Lot search field; picking a lot narrows the trap spinner to that lot, and clearing its text
     * restores the full trap list.
     */
    AutoCompleteTextView cmbLote;

    /**
     * 0/1 flags copied from the three checkboxes at the moment of insert, not while the user
     * toggles them.
     */
    int MttoCebo = 0;
    int MttoTrampa = 0;
    /**
     * _id of the chosen trap, set by the trap spinner listener or by the map result; empty means
     * no trap, which blocks saving.
     */
    String tramId = "";
    /**
     * Selected lot id, reset to empty on load and whenever the lot text is cleared; used only to
     * build the trap filter clause.
     */
    String lotId = "";
    int CambioFeromona = 0;
    /**
     * Photo file name without extension, set when the camera is launched and reset to null after
     * each insert; with no photo, String.valueOf turns it into the text null before it is stored.
     */
    String nomFoto= null;

    //PERMISO
    int[] permisos;
    //TABLA
    private Tabla tabla;
    /**
     * Table on the records tab; its first child is the header row, which verRegistros keeps while
     * it clears the data rows.
     */
    TableLayout tablaPla;
    private ArrayList<TableRow> filas;
    private int FILAS;
    private int COLUMNAS;

    /**
     * Adds one data row whose cells follow the idCampos order, which must match the header order
     * set in obtenerCensosRhyn. Keys missing from the map show as the text null because of
     * String.valueOf. A long press, when permisos[3] is 1, asks for confirmation, deletes the row
     * by _id and rebuilds the whole table.
     */
    private void agregarFilaTabla(final HashMap<String, String> registro) {

            // Nine keys for nine header columns; adding a column means adding it here, in the
            // header array and in the map built in obtenerCensosRhyn, all at the same position.
            final String[] idCampos = new String[]{"ronda", "codTampa", "crhyNumeroMachos", "crhyNumeroHembras", "crhyMttoCebo", "crhyMttoTrampa", "crhyCambioFeromona", "observacion", "crhyFecha"};

            TableRow.LayoutParams layoutCelda;
            TableRow fila = new TableRow(this);
            TableRow.LayoutParams layoutFila = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fila.setLayoutParams(layoutFila);
            layoutCelda = new TableRow.LayoutParams();
            TextView texto;

            for (int i = 0; i < idCampos.length; i++) {

                String ID = idCampos[i];

                texto = new TextView(this);
                texto.setText(String.valueOf(registro.get(ID)));
                texto.setGravity(Gravity.CENTER_HORIZONTAL);
                texto.setTypeface(Typeface.SERIF);
                texto.setTextAppearance(this, R.style.text_interno);
                texto.setBackgroundResource(R.drawable.cellshape);
                texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                fila.addView(texto, layoutCelda);

            }
            // Activity reference captured so the anonymous listener and lambda can build dialogs
            // and call helpers that need a Context.
            final CensoRhynchop p = this;

            fila.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Index 3 of the permission array gates deletion; any other value only shows
                    // an alert.
                    if(permisos[3]==1){
                        final String _id = registro.get("_id");

                        AlertDialog.Builder alerta = new AlertDialog.Builder(p);
                        alerta.setTitle("Confirmacion");
                        alerta.setMessage("¿Está seguro de eliminar el registro?");
                        alerta.setPositiveButton("Si", (dlg, which) -> {
                            String usuario = String.valueOf(Util.recuperarIdTrabajador(p));
                            String fecha = Util.fechaActual();

                            // Deletes from CensoRhynchophorus where _id matches the row's stored
                            // _id; the returned flag chooses which toast is shown.
                            boolean resuldato = BBDD.EliminarRegistro(p, "CensoRhynchophorus", "_id", _id, "_id");
                            if (resuldato == true) {
                                Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: " + registro.get("consecutivo"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Este registro no se puede eliminar ", Toast.LENGTH_SHORT).show();
                            }

                            // Rebuilds the table whether or not the delete succeeded, so the rows
                            // shown always come from a fresh read.
                            try {
                                actualizarInforme();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        });
                        alerta.setNegativeButton("No", (dlg, which) -> dlg.dismiss());
                        alerta.show();
                    }else{
                        Util.alert(p,"Alert","No tienes permisos para modificar el registro");
                    }

                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });

        // Appended after any rows already present, so rows appear in the order obtenerCensosRhyn
        // reads them.
        tablaPla.addView(fila);
        }

    /**
     * Removes children from the end while more than one remains, which keeps only the header at
     * index 0, then reloads from the database; for example, a header plus 5 rows takes 5 removals.
     */
    private void verRegistros() {

            while (tablaPla.getChildCount() > 1) {
                tablaPla.removeView(tablaPla.getChildAt(tablaPla.getChildCount() - 1));
            }

        obtenerCensosRhyn();
    }

    /**
     * Public no-argument constructor, which the platform uses to create the activity.
     */
    public CensoRhynchop() {
    }


    /**
     * Takes a View so it can be bound as a layout click handler; it closes the screen without
     * saving.
     */
    public void CancelarCLick(View v){
        finish();
    }

    /**
     * Names the photo consecutive-tramId-3 inside a SIAM folder on external storage, so
     * consecutive 12 and trap 7 give 12-7-3.jpg. The camera writes to that file through
     * EXTRA_OUTPUT. Request code 50 has no branch in onActivityResult, so nomFoto is set here even
     * if the capture is cancelled.
     */
    public void TomarFotoClick(View v){

        TextView texto=findViewById(R.id.txtConsecutivo);
        nomFoto=texto.getText().toString();
        nomFoto=nomFoto+"-"+tramId+"-3";
        Intent aCamera=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileDirectory= new File(Environment.getExternalStorageDirectory(),"SIAM");
        // Creates the folder before the camera tries to write into it; the return value is not
        // checked.
        fileDirectory.mkdirs();
        File file = new File(fileDirectory, nomFoto+".jpg");
        Uri fileuri = Uri.fromFile(file);
        aCamera.putExtra(MediaStore.EXTRA_OUTPUT,fileuri);
        startActivityForResult(aCamera, 50);
    }

    /**
     * Entry point used by the tab switch and the row delete to rebuild the records table; callers
     * catch the declared IOException.
     */
    public void actualizarInforme() throws IOException {

        verRegistros(); //llama la tabla de seguimiento
    }

    /**
     * Fills the lstInforme list from obtenerCensos and adds long-press deletion: after
     * confirmation the record is deleted by its identifier, removed from items on success, and the
     * list is then rebuilt from the database in every case.
     */
    public void actualizarInformeLabores(){


        final ItemCompraAdapter adpInforme;
        final ListView listView = findViewById(R.id.lstInforme);

        items = obtenerCensos();

        adpInforme = new ItemCompraAdapter(this, items);

        listView.setAdapter(adpInforme);

        final CensoRhynchop p = this;

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {

                // Both values come from the ItemCompra at the pressed position; the identifier is
                // the record's _id, taken from cursor column 0 in obtenerCensos.
                final String labor = ((ItemCompra) parent.getItemAtPosition(position)).getNombre(); //obtiene el nombre del registro seleccionado
                final String idBoton = ((ItemCompra) parent.getItemAtPosition(position)).getIdentificador(); //obtiene el identificador del registro seleccionado



                AlertDialog.Builder alerta = new AlertDialog.Builder(p);
                alerta.setTitle("Confirmacion");
                alerta.setMessage("¿Está seguro de eliminar el registro?");
                alerta.setPositiveButton("Si", (dlg, which) -> {
                    String usuario = String.valueOf(Util.recuperarIdTrabajador(p));
                    String fecha = Util.fechaActual();

                    boolean resuldato = BBDD.EliminarRegistro(p, "CensoRhynchophorus", "_id", idBoton, "_id");
                    if (resuldato == true) {
                        items.remove(position);
                        adpInforme.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: "+labor, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Este registro no se puede eliminar ", Toast.LENGTH_SHORT).show();
                    }

                    // Re-reads the database and attaches a new adapter, so the list matches stored
                    // data even when the delete failed.
                    actualizarInformeLabores();


                });
                alerta.setNegativeButton("No", (dlg, which) -> dlg.dismiss());
                alerta.show();

                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }

        });

    }

    /**
     * Sets up three pickers: a fixed round list, a lot search filled from lots that trap rows
     * point to, and a trap spinner that starts with every trap and is narrowed when a lot is
     * picked.
     */
    public void cargarListas () {
        Spinner cmbRonda = findViewById(R.id.cmbRonda);
        List<String> cmb = new ArrayList<String>();
        cmb.add("1");
        cmb.add("2");

        ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cmb);

        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        cmbRonda.setAdapter(adp);

        cmbRonda.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {

                // The stored round is the item's text, so the values are exactly "1" or "2".
                Ronda = parentView.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                Ronda = "";

            }
        });


        //Comienzo la carga de la lista de lotes

        String sqlCombo2 = "SELECT L.idTabla as _id, L.lotCodigo AS nombre FROM TrampaRhynchop  AS E JOIN  Lotes AS L ON E.lotId = L.idTabla ";
        // Fills the lot field from a join of traps to lots, so only lots referenced by at least
        // one trap row are offered.
        Util.autocompConSql(cmbLote, sqlCombo2, this, "L.lotCodigo", "L.lotCodigo", "L.lotNombre");

        cmbLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                android.database.Cursor valorSelec;
                valorSelec = (android.database.Cursor) parent.getItemAtPosition(position);
                // The _id column here is the alias of L.idTabla, so lotId holds the lot's table
                // id.
                lotId = valorSelec.getString(valorSelec.getColumnIndexOrThrow("_id"));

                String _lotId = "";
                // The filter is added only for a non-empty id; lotId 4 gives WHERE lotId IN(4)
                // ORDER BY E.codTampa asc.
                if (!lotId.equals("")){
                    _lotId = "WHERE lotId IN("+lotId+") ";
                }
                String sqlCombo = "SELECT E._id, E.codTampa AS nombre FROM TrampaRhynchop  AS E "+_lotId+"ORDER BY E.codTampa asc ";

                // llamamos al spinner y le aplicamos la consulta
                final Spinner cmbTrampa = (Spinner)findViewById(R.id.cmbTrampa);
                // The spinner is refilled with the filtered traps and its listener is attached
                // again, so tramId follows the new list.
                Util.rellenarSpinnerPorSql(cmbTrampa, sqlCombo, context);

                //cuando el usuario seleccione un item del combo se ajustara el id de la trampa
                cmbTrampa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                        android.database.Cursor valorSelec;
                        valorSelec = (android.database.Cursor) parentView.getItemAtPosition(position);
                        // Column 0 of the spinner cursor is E._id, so tramId stores the trap id,
                        // not its code.
                        tramId = valorSelec.getString(0);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                        tramId = "";
                    }
                });


            }
        });

        // Starts with no lot filter, matching the unfiltered trap query loaded next.
        lotId="";

        //Comienzo del cargue de la lista de trampas

        String sqlCombo = "SELECT E._id, E.codTampa AS nombre FROM TrampaRhynchop  AS E ORDER BY E.codTampa asc ";

        // llamamos al spinner y le aplicamos la consulta
        final Spinner cmbTrampa = (Spinner)findViewById(R.id.cmbTrampa);
        // Initial load of every trap ordered by code; this stays until a lot is picked.
        Util.rellenarSpinnerPorSql(cmbTrampa, sqlCombo, context);



        //cuando el usuario seleccione un item del combo se ajustara el id de la trampa
        cmbTrampa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                android.database.Cursor valorSelec;
                valorSelec = (android.database.Cursor) parentView.getItemAtPosition(position);
                // Same handling as in the filtered case: column 0 is the trap _id, and an empty
                // selection clears tramId so saving is blocked.
                tramId = valorSelec.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                tramId = "";
            }
        });
    }

    /**
     * Builds two tabs: mitab1 holds the entry form and mitab2 the records table. Only a switch to
     * mitab2 triggers a rebuild of the table; other tab changes do nothing.
     */
    public void crearTabs (){

        // se realiza el proceso de acomodo de los tabs
        Resources res = this.getResources();

        TabHost tabs = (TabHost) this.findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        // Each indicator has its word and its image.
        spec.setIndicator("Censo", res.getDrawable(R.drawable.insertar));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Registros", res.getDrawable(R.drawable.verinvinsemanas));
        tabs.addTab(spec);

        // Opening on the form tab means the records table is first read when the user switches to
        // it.
        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId == "mitab2") { //si cambian a la tab2
                    try {
                        actualizarInforme();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Saving needs a trap, a male count and a female count. After that, if tracking is on for the
     * user, GPS must also be on, otherwise an alert is shown and nothing is saved. If tracking is
     * off, the record is saved whatever the GPS state.
     */
    public void guardarCensoCLick(View v){
        int insertar;

        EditText nunmeroMachos = findViewById(R.id.txtNumeroMachos);
        EditText numeroHembras = findViewById(R.id.txtNumeroHembras);

        //Valido datos antes de guardar
        // valido controles tipo editText para verificar que esten llenos
        if (tramId.toString().equals("") || nunmeroMachos.getText().toString().equals("") || numeroHembras.getText().toString().equals(""))  {
            Toast.makeText(CensoRhynchop.this, "Ingrese numero de trampa y cantidad de machos y hembras ", Toast.LENGTH_LONG).show();
        } else {

            // valido que el significado del combo no este vacio
            if (tramId == "" || tramId == null) {
                Toast.makeText(getApplicationContext(), "Debe seleccionar una trampa", Toast.LENGTH_SHORT).show();

            } else {

                // Both checks run before branching, but the GPS result only matters when tracking
                // is on.
                boolean flgSeguimiento = Util.OnSeguimiento(this,idTrabajador[0]);
                boolean flgGPS=Util.OnGPS(this); // Valida si tiene el GPS en Optimo
                //Si tiene activo el seguimiento hago la siguiente validación
                if(flgSeguimiento){

                    //Valido que tenga el GPS en optimas condiciones para tomar el punto
                    if(flgGPS) {
                        insertar=1;//Ok vamos a guardar

                    }else{
                        //NO TIENE ACTIVO EL servicio de localización

                        insertar=0;
                        Util.alert( this,"Error","No puede guardar el registro porque no tiene el GPS activo");
                    }

                }else{
                    insertar=1;//Puede guardar
                }

                //INSERTAR
                if(insertar!=0)
                    insertarRegistro();

            }

        }
    }

    /**
     * Loads the permissions for module 104 using idTrabajador[2], so idTrabajador must already be
     * set. It also finds the drawer list and lot field, and removes the sync menu container unless
     * the license value is exactly "1". Finally it watches the lot text so that clearing it
     * restores the full trap list.
     */
    public void iniciarComponentes(){
        permisos = Util.recuperarPermisosUsuario(this,"104",  idTrabajador[2]);
        DrawerLayout mDrawerLayout =  findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        cmbLote = (AutoCompleteTextView) findViewById(R.id.cmblot);
        String licencia= Util.recuperarLicencia(this);
        // Assigned here, before cargarListas passes context to the spinner helper.
        context= this;
        if(!licencia.equals("1")) {
            // contenedor del menu que tiene la opcion de sincronizar
            DrawerLayout layout= findViewById(R.id.preubaLayoutGrande);
            LinearLayout lin= findViewById(R.id.linSincronizar);
            layout.removeView(lin);
        }

        cmbLote.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reacts only when the text becomes empty; typing a lot name does nothing until an
                // item is picked.
                if(cmbLote.getText().toString().equals("")){

                    // Clearing lotId together with reloading every trap keeps the trap list and
                    // lotId from getting out of step.
                    lotId="";

                    //Comienzo del cargue de la lista de trampas

                    String sqlCombo = "SELECT E._id, E.codTampa AS nombre FROM TrampaRhynchop  AS E ORDER BY E.codTampa asc ";

                    // llamamos al spinner y le aplicamos la consulta
                    final Spinner cmbTrampa = (Spinner)findViewById(R.id.cmbTrampa);
                    Util.rellenarSpinnerPorSql(cmbTrampa, sqlCombo, context);

                    //cuando el usuario seleccione un item del combo se ajustara el id de la trampa
                    cmbTrampa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                            android.database.Cursor valorSelec;
                            valorSelec = (android.database.Cursor) parentView.getItemAtPosition(position);
                            tramId = valorSelec.getString(0);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {

                            tramId = "";
                        }
                    });



                }

            }
        });

    }

    /**
     * Opens the trap map with module CensoTrampas; the result, request code 500, is handled in
     * onActivityResult by selecting the returned trap in the spinner.
     */
    public void initMapaClick(View v){

         /*Creo un intent para ir a la ventana de mapa de las trampas*/
        Intent mapaTrampas = new Intent(getApplicationContext(),MapaTrampas.class);
        mapaTrampas.putExtra("modulo", "CensoTrampas");
        startActivityForResult(mapaTrampas,500);
    }
    /**
     * Turns the checkboxes into 0/1 flags, builds one INSERT OR REPLACE with every text value
     * passed through sqlEscapeString, and commits it through BBDD.commitPoolUpdate. It then clears
     * the counts, the checkboxes and nomFoto. Observation, round and consecutive keep their values
     * for the next entry.
     */
    public void insertarRegistro(){
        EditText numeroMachos = findViewById(R.id.txtNumeroMachos);
        EditText numeroHembras = findViewById(R.id.txtNumeroHembras);
        EditText observacion= findViewById(R.id.txtObservacion);
        String dateTimeMysql = Util.fechaActual();
        TextView consecutivo=findViewById(R.id.txtConsecutivo);
        CheckBox mantenimientoCebo =findViewById(R.id.chkMantenimientoCebo);
        CheckBox mantenimientoTrampa = findViewById(R.id.chkMantenimientoTrampa);
        CheckBox cambioFeromona =  findViewById(R.id.chkCambioFeromona);

        if (mantenimientoCebo.isChecked())
            MttoCebo=1;
        else
            MttoCebo=0;

        if (mantenimientoTrampa.isChecked())
            MttoTrampa=1;
        else
            MttoTrampa=0;

        if (cambioFeromona.isChecked())
            CambioFeromona=1;
        else
            CambioFeromona=0;

        // Id of the logged-in worker, stored in the traId column as a bare number.
        int usuario = Util.recuperarIdTrabajador(this);

        // se escapan las comillas simples para que el texto no rompa la sentencia
        String textoObservacion = DatabaseUtils.sqlEscapeString(observacion.getText().toString());

        ArrayList<String> querys= new ArrayList<>();

        // sqlEscapeString wraps each value in single quotes and doubles any quote inside it, so an
        // observation of it's wet becomes 'it''s wet'. With OR REPLACE, a row that breaks a
        // uniqueness constraint replaces the existing row instead of failing.
        querys.add("INSERT OR REPLACE INTO CensoRhynchophorus(crhyConsecutivo, crhyFecha, traId, idTrampaRhyncho, crhyNumeroMachos, crhyNumeroHembras, crhyMttoCebo, crhyMttoTrampa, crhyCambioFeromona, nomFoto, ronda, observacion) VALUES("
                + DatabaseUtils.sqlEscapeString(consecutivo.getText().toString()) + ", "
                + DatabaseUtils.sqlEscapeString(String.valueOf(dateTimeMysql)) + ","
                + usuario + ", "
                + DatabaseUtils.sqlEscapeString(String.valueOf(tramId)) + ", "
                + DatabaseUtils.sqlEscapeString(numeroMachos.getText().toString()) + ", "
                + DatabaseUtils.sqlEscapeString(numeroHembras.getText().toString()) + ", "
                + MttoCebo + ", " + MttoTrampa + ", " + CambioFeromona + ", "
                + DatabaseUtils.sqlEscapeString(String.valueOf(nomFoto)) + ","
                + DatabaseUtils.sqlEscapeString(String.valueOf(Ronda)) + ","
                + textoObservacion + " )");

        // The list is handed to the batch commit helper and cleared afterwards; the outcome of the
        // commit is not read here.
        BBDD.commitPoolUpdate(querys,this);
        querys.clear();

        //LIMPIO LOS CONTROLES TIPO EDIT TEXT, PARA DEJARLOS LIBRES AL USUARIO PARA EL SIGUIENTE FORMULARIO
        numeroMachos.setText("");
        numeroHembras.setText("");
        mantenimientoCebo.setChecked(false);
        mantenimientoTrampa.setChecked(false);
        cambioFeromona.setChecked(false);
        // Resetting the photo name keeps the next record from reusing the previous photo.
        nomFoto= null;


        Log.i("Dialogos", "INSERCION EXITOSA DEL CENSO");

        Toast.makeText(getApplicationContext(), "Se inserto el registros con exito", Toast.LENGTH_LONG).show();


    }

    /**
     * Reads every census joined to its trap and turns each row into an ItemCompra numbered from 1
     * in cursor order; 3 rows give positions 1, 2 and 3. Rows with a non-empty crhyId get the
     * insertar icon and leave out the female count. Other rows get the eliminar icon and show the
     * female count. If the database cannot be opened, an empty list is returned.
     */
    public ArrayList<ItemCompra> obtenerCensos(){
        ArrayList<ItemCompra> censos = new ArrayList<>();


        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        //Open connection
        BBDD.DatabaseManager.initializeInstance(databaseHelper);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");

        //Query del seguimiento base
        String qrySegui="SELECT C._id, T.codTampa, C.crhyFecha, C.crhyNumeroMachos, C.crhyNumeroHembras, C.crhyId ";
        qrySegui=qrySegui+ "FROM CensoRhynchophorus AS C  JOIN TrampaRhynchop AS T ON C.idTrampaRhyncho=T._id  ";


        // Resource paths handed to ItemCompra as the icon for each row type.
        String insertar = "drawable/insertar";
        String eliminar = "drawable/eliminar";

        if (db != null) {
            // The read runs inside a transaction that is marked successful and ended after the
            // cursor is closed.
            db.beginTransaction();

            Cursor cursor= null;

            int ciclo=0;

            cursor = db.rawQuery(qrySegui, null);

            if (cursor.moveToFirst()) {
                do {

                    if (cursor.getString(5) != null && cursor.getString(5) != "") {
                        censos.add(new ItemCompra(ciclo + 1, "Trampa: " + cursor.getString(1) + " Fecha: " + cursor.getString(2), "Machos: " + cursor.getString(3) + "- Hembras: ", cursor.getString(0), insertar));
                    } else {
                        censos.add(new ItemCompra(ciclo + 1, "Trampa: " + cursor.getString(1) + " Fecha: " + cursor.getString(2), "Machos: " + cursor.getString(3) + "- Hembras: " + cursor.getString(4), cursor.getString(0), eliminar));
                    }

                    ciclo++;

                } while (cursor.moveToNext());
            }

            cursor.close();

            db.setTransactionSuccessful();
            db.endTransaction();
        }

        // Matches the openDatabase call above and runs even when db was null.
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return censos;
    }

    /**
     * Runs the 12-column query through Util.ejecutarSQL, which returns each row as a String array
     * in SELECT order. It adds the header, then builds for each row a map whose keys are the ones
     * agregarFilaTabla reads. Maintenance values are shown as Si or No.
     */
    public void obtenerCensosRhyn(){
        TextView cens = findViewById(R.id.txtConsecutivo);

        Log.v("Seguimiento", "Se realizara la consulta");
        //Query del seguimiento base
        String qrySegui="SELECT C._id, T.codTampa, C.crhyFecha, C.crhyNumeroMachos, C.crhyNumeroHembras, C.crhyId , C.observacion , C.crhyMttoCebo, crhyMttoTrampa, crhyCambioFeromona, C.ronda, C.crhyConsecutivo ";
        qrySegui=qrySegui+ "FROM CensoRhynchophorus AS C  JOIN TrampaRhynchop AS T ON C.idTrampaRhyncho=T._id  ";

        // Must equal the number of columns in the SELECT above, 12 here, or the indexes used below
        // will no longer line up.
        int cantidadCamposTablaRastreo = 12; // Se define la cantidad de campos que seran consultados en la tabla de rastreo
        ArrayList< String[] >dato = Util.ejecutarSQL(this, qrySegui,cantidadCamposTablaRastreo); //se ejecuta el query y se obtendran los datos en el siguiente formato
        //0_id , 1codTampa , 2crhyFecha , 3machos , 4hembras, 5crhyId , 6observacion  , 7crhyMttoCebo 8crhyMttoTrampa 9crhyCambioFeromona 10ronda 11crhyConsecutivo

        //Se crea la cabecera de la tabla
        String[] header = {"RONDA","TRAMPA","MACHOS","HEMBRAS","MANT.CEBO","MANT.TRAMPA","MANT.CAMBIO_FERMONA","OBSERVACIÓN","FECHA"};
        tabla.agregarCabecera_2(header,tablaPla);

        //Se pintan los datos
        if(dato.size() > 0) { // valida que si encontro registros en la base de datos para mostrarlos en la tabla
            String[] fila;
            for (String[] reg : dato) {// reg es un vector de arreglos que contiene los datos del seguimiento
                fila = reg;

                // Each flag turns 0 into No and 1 into Si, and any other value into Error; for
                // example, column 7 holding 1 shows Si in the MANT.CEBO column.
                String mantCamTrampa = Util.parseInt(fila[7],this)==0?"No":Util.parseInt(fila[7],this)==1?"Si":"Error";
                String mantCebo = Util.parseInt(fila[8],this)==0?"No":Util.parseInt(fila[8],this)==1?"Si":"Error";
                String Cfermona = Util.parseInt(fila[9],this)==0?"No":Util.parseInt(fila[9],this)==1?"Si":"Error";

                //agrego los datos del seguimiento al HashMap y envio los datos a agregarFila para que sean pintados en la tabla
                HashMap<String,String> registro = new HashMap<String, String>();
                registro.put("_id",fila[0]);
                registro.put("codTampa",fila[1]);
                registro.put("crhyFecha",fila[2]);
                registro.put("crhyNumeroMachos",fila[3]);
                registro.put("crhyNumeroHembras",fila[4]);
                registro.put("crhyId",fila[5]);
                registro.put("observacion",fila[6]);
                registro.put("ronda",fila[10]);
                registro.put("consecutivo",fila[11]);
                // Column 7 fills the crhyMttoCebo key, 8 the crhyMttoTrampa key and 9 the
                // crhyCambioFeromona key, matching the SELECT order and the header order.
                registro.put("crhyMttoCebo", mantCamTrampa);
                registro.put("crhyMttoTrampa", mantCebo);
                registro.put("crhyCambioFeromona", Cfermona);
                // The current consecutive and crhyId are stored in the map but are not among the
                // keys agregarFilaTabla displays.
                registro.put("censo", cens.getText().toString());

                //envio el HashMap a metodo para esta lista en la tabla
                agregarFilaTabla(registro);
            }
        }
    }


    /**
     * Code 10 returns from the numeric keyboard and code 500 from the trap map; the camera's code
     * 50 has no branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {

            if (resultCode == RESULT_OK) {

                // The id was put in as an int extra, so it comes back as an Integer whose hashCode
                // equals its value, which gives back the target view id.
                int accion=  data.getExtras().get("idCampo").hashCode();

                Log.i("Dialogos","Accion: "+ accion);

                TextView txt = findViewById(accion);
                String nombre= data.getExtras().get("texto").toString();

                txt.setText(nombre);
            }

        }else if (requestCode == 500) {

            if (resultCode == RESULT_OK) {

                // The map's trap id becomes tramId directly, then the spinner is moved to the
                // matching entry so the display agrees with it.
                tramId= data.getExtras().get("tramId").toString();
                String tramNombre=data.getExtras().get("tramNombre").toString();


                /* El siguiente metodo recorre el cmbTrampa buscando el _id de la trampa que trajo el mapa
                 * y selecciona la posicion que le corresponde */

                Spinner cmbTrampa= findViewById(R.id.cmbTrampa);
                // The id is quoted, so tramId 7 gives WHERE E._id = '7'.
                String queryCursor="SELECT E._id, E.codTampa AS nombre  FROM TrampaRhynchop  AS E  WHERE E._id = "+DatabaseUtils.sqlEscapeString(tramId);
                Util.PosicionDefaultSppiner(cmbTrampa,this,queryCursor);
            }
        }
    }



    /**
     * Order matters: the consecutive is set before anything reads it, the table and tabla are
     * created before the records tab can be opened, and idTrabajador is loaded before
     * iniciarComponentes. iniciarComponentes in turn sets cmbLote, context, permisos and
     * mDrawerList, which cargarListas and the drawer setup use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_censo_rhynchophorus);
        crearTabs();
        recuperarValores();
        tablaPla = (TableLayout)findViewById(R.id.tlaCensosRhy);

        tabla = new Tabla(this, (TableLayout) findViewById(R.id.tlaCensosRhy));
        filas = new ArrayList<>();
        COLUMNAS = 0;
        FILAS = 0;
        idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        cargarListas();
        Util.NavigationDrawer(this, mDrawerList,permisos,this);
    }

    /**
     * For the back key this returns false without calling the superclass, so the key never reaches
     * Activity's default back handling; other keys go through normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the census extra into the consecutive field; without extras the field is set to null.
     * That value then feeds photo names, inserts and the table rows.
     */
    public void recuperarValores() {
        Bundle extras = getIntent().getExtras();
        String resultado = extras != null ? extras.getString("censo") : null;
        TextView txt = findViewById(R.id.txtConsecutivo);
        txt.setText(resultado);
    }

    /**
     * Opens the numeric keyboard for the female count, sending the target view id and current text
     * with flotante set to false; onActivityResult writes the returned text back through that id.
     */
    public void  tecladoHembrasCick(View v){

        TextView valor = findViewById(R.id.txtNumeroHembras);

        Intent tea = new Intent(this, TecladoNumeros.class);
        tea.putExtra("idCampo", R.id.txtNumeroHembras);
        tea.putExtra("texto", valor.getText().toString());
        tea.putExtra("flotante", false);
        startActivityForResult(tea, 10);
    }

    /**
     * Same flow as tecladoHembrasCick but aimed at the male count field, using the same request
     * code 10.
     */
    public void tecladoMachosCick(View v) {

        TextView valor = findViewById(R.id.txtNumeroMachos);

        Intent tea = new Intent(this, TecladoNumeros.class);
        tea.putExtra("idCampo", R.id.txtNumeroMachos);
        tea.putExtra("texto", valor.getText().toString());
        tea.putExtra("flotante", false);
        startActivityForResult(tea, 10);
    }
}
