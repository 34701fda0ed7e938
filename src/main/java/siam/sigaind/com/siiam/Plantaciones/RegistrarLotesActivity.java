/*
 * Runs the form that creates, resumes or edits one lot record in the local Lotes table. onCreate
 * picks a mode from the saved state or the intent extras: edit mode parses the JSON it was given,
 * and otherwise a row with finalizo = 0 is looked up and resumed if one exists; in both cases
 * ponerDatos copies the record into the controls. The coordinates button first saves the form
 * through guardarTemporal so the MapaDialog gets a row id, and registrarLotes validates, writes
 * the row with finalizo = 1 and opens VerRegistrosActivity. The fields lote and idRegistro carry
 * the record and its row id between these steps, while the spinner listeners keep simId, matId,
 * zonId and planId in step with the selected items.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class RegistrarLotesActivity extends AppCompatActivity implements View.OnClickListener {

    // vbles locales
    private int [] idTrabajador;
    /**
     * matId and simId come from column 0 of the selected material and siembra cursors;
     * registrarLotes rejects the value "0", and ponerDatos looks up their names to reselect them.
     */
    private String matId;
    private String simId;
    /**
     * zonId and planId are always set together, from columns 1 and 3 of the zone query in
     * onCreate.
     */
    private String zonId;
    private String planId;
    /**
     * JSON text of the record to edit; it is parsed into lote only when editar is true.
     */
    private String responseJSON;
    private boolean editar;
    // controles formulario
    private EditText tfCodigo;
    private EditText tfNombre;
    private EditText tfHectareasP;
    private EditText tfPalmasI;
    private EditText tfPalmasA;
    private EditText tfDensidad;
    private EditText tfPPR;
    private EditText tfMtsDrenaje;
    private EditText tfCoordenadas;
    private EditText tfPesoSeco;
    private EditText tfEscritura;
    private EditText tfHectareasT;
    private Spinner spinnerSiembra;
    private Spinner spinnerMaterial;
    private Spinner spinnerZona;
    private Spinner spinnerEP;
    private Spinner spinnerEstado;
    private Spinner spinnerTipoCultivo;
    private ImageView btnNuevaSiembra;
    private ImageView btnNuevoMaterial;
    private ImageView btnNuevaZona;
    private Button btnRegistrar;
    private FloatingActionButton btnCoordenadas;
    /**
     * _id of this lot's row in Lotes, where 0 means no row yet and selects an INSERT; it is set
     * from the edited record, from a resumed draft, or by findIdRegistro after each draft save.
     */
    private int idRegistro = 0;
    /**
     * Passed to MapaDialog; true only on the first opening from the coordinates button in this
     * activity instance and false afterwards, and the dialog opened for a resumed draft in
     * onCreate also gets false.
     */
    private boolean finalizo=true;
    /**
     * Read-only mode hides btnRegistrar and skips the draft save before the map opens.
     */
    private boolean soloLectura;
    /**
     * The record shared by ponerDatos, guardarTemporal and registrarLotes; null until a record is
     * loaded or built.
     */
    private JSONObject lote=null;


    /**
     * Returns the Lotes rows with finalizo = 0 as a JSONObject of column names to string values,
     * or null when there is none or the database could not be opened. Each loop pass replaces
     * registro, so with several unfinished rows only the one the cursor returns last is kept.
     */
    public JSONObject consultarLoteSinTerminar() throws JSONException
    {
        // The manager is initialized before getInstance, and closeDatabase at the end runs even
        // when openDatabase returned null.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        JSONObject registro=null;

        if (db != null){
            // The transaction wraps only a read; marking it successful before endTransaction lets
            // it end normally.
            db.beginTransaction();
            Cursor c = db.rawQuery("SELECT * FROM Lotes " +
                            "WHERE finalizo = 0;",null);

            if (c.moveToFirst()) {
                do {
                    registro = new JSONObject();
                    int totalColumn = c.getColumnCount();

                    for( int i= 0 ;  i< totalColumn ; i++ )
                    {
                        // getString turns every column, numbers included, into text; a SQL NULL
                        // gives null, and JSONObject.put with a null value removes the key, so
                        // that column is missing from the result.
                        registro.put(c.getColumnName(i), c.getString( i ));
                    }
                } while (c.moveToNext());
            }

            c.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return registro;
    }

    /*
    Funcion la cual almacena temporalmente la información del lote en la bbdd
     */
    public void guardarTemporal() throws JSONException
    {
        // recuperar datos de formulario
        String fecha = Util.fechaActual();
        // Builds the same columns as registrarLotes but without any validation, so a half-filled
        // form can be stored before the map opens.
        String codigo = tfCodigo.getText().toString().trim();
        String nombre = tfNombre.getText().toString().trim();
        String hectP = tfHectareasP.getText().toString().trim();
        // Blank numeric fields are stored as "0", e.g. an empty hectare field gives lotHectarea
        // "0"; escritura and coordenadas stay as typed, possibly empty.
        if (hectP.equals("")){
            hectP = "0";
        }
        String ppal = tfPalmasA.getText().toString().trim();
        if (ppal.equals("")){
            ppal = "0";
        }
        String densidad = tfDensidad.getText().toString().trim();
        if (densidad.equals("")){
            densidad = "0";
        }
        String ppr = tfPPR.getText().toString().trim();
        if (ppr.equals("")){
            ppr = "0";
        }
        String ppi = tfPalmasI.getText().toString().trim();
        if (ppi.equals("")){
            ppi = "0";
        }
        String pesoSeco = tfPesoSeco.getText().toString().trim();
        if (pesoSeco.equals("")){
            pesoSeco = "0";
        }
        // codCatastral is always written as "0" from this form.
        String catastral = "0";
        String escrituras = tfEscritura.getText().toString().trim();
        String drenajes = tfMtsDrenaje.getText().toString().trim();
        if (drenajes.equals("")){
            drenajes = "0";
        }
        String estProd = "0";
        String estado = "0";
        // Spinner text is turned into a code: "Activo" gives "1" and anything else "0"; estProd
        // follows the same rule below.
        if (spinnerEstado.getSelectedItem().toString().equals("Activo")){
            estado = "1";
        }
        String tipocultivo = "1";

        // Index 1 of the user data is stored as empId and also filters the siembra and material
        // spinners; index 0 is stored as usuUpdate.
        String empId = "" + idTrabajador[1];
        if (spinnerEP.getSelectedItem().toString().equals("Activo")){
            estProd = "1";
        }

        String coord = tfCoordenadas.getText().toString().trim();
        String tCultivo = spinnerTipoCultivo.getSelectedItem().toString();
        // PALMA keeps "1", CACAO gives "2", ARROZ "3" and any other choice (here POTRERO) "4";
        // e.g. ARROZ is written as tipocultivo "3", and ponerDatos maps the codes back to these
        // names.
        if (!tCultivo.equals("PALMA")){
            if (tCultivo.equals("CACAO")){
                tipocultivo = "2";
            }else if (tCultivo.equals("ARROZ")){
                tipocultivo = "3";
            }else{
                tipocultivo = "4";
            }
        }
        String hectT = tfHectareasT.getText().toString().trim();
        if (hectT.equals("")){
            hectT = "0";
        }
        String usuario = "" + idTrabajador[0];
        // llenar registro con los datos; al editar se reutiliza el registro existente
        if(!editar || idRegistro == 0) {
            lote = new JSONObject();
            lote.put("idTabla",0);
            Log.e("Nuevo regis 2","OK");
        }

        lote.put("lotCodigo",codigo);
        lote.put("lotNombre",nombre);
        lote.put("lotHectarea",hectP);
        lote.put("lotNumeroPalmas",ppal);
        lote.put("densidad",densidad);
        lote.put("lotPPr",ppr);
        lote.put("lotPalmasIniciales",ppi);
        lote.put("pesoSecoFoliar",pesoSeco);
        lote.put("codCatastral",catastral);
        lote.put("escritura",escrituras);
        lote.put("lotDrenajes",drenajes);
        lote.put("fechaUpdate",fecha);
        lote.put("estId",estado);
        lote.put("matId",matId);
        lote.put("empId",empId);
        lote.put("simId",simId);
        lote.put("zonId",zonId);
        lote.put("estProduccion",estProd);
        lote.put("tipocultivo",tipocultivo);
        lote.put("lotHectareaTotal",hectT);
        lote.put("usuUpdate",usuario);
        lote.put("coordenadas",coord);
        lote.put("plantacion",planId);
        lote.put("sync",0);
        lote.put("erroSync","");
        // Only non-edit saves set finalizo here, to 1; an edited record keeps the finalizo value
        // it was loaded with.
        if (!editar) {
            lote.put("finalizo", 1);
        }

        String cadena="";
        // An INSERT happens only for a new lot with no row yet; every later save from this screen
        // becomes an UPDATE keyed on _id = idRegistro, so opening the map again does not add
        // another row.
        if(!editar && idRegistro == 0) {
            Log.e("Crea","OK");
            cadena = Util.CrearCadenaInsert(lote,"Lotes",null);
        }else{
            lote.put("_id",idRegistro);
            cadena = Util.CrearCadenaUpdate(lote,"Lotes","_id", 0);
            Log.e("Actualiza","OK");
        }
        ArrayList<String> li = new ArrayList<>();
        li.add(cadena);
        // commitPoolUpdate receives the single SQL statement in a list.
        BBDD.commitPoolUpdate(li,RegistrarLotesActivity.this);
        // The new row's _id is recovered by matching seven columns against the values just
        // written, e.g. codigo "L1", nombre "Norte", hectP "0", ppal "0", ppi "0", the current
        // date and the empId; rows identical in all seven cannot be told apart by this lookup.
        idRegistro=Util.findIdRegistro("Lotes",new String[]{"lotCodigo","lotNombre","lotHectarea","lotNumeroPalmas","lotPalmasIniciales","fechaUpdate","empId"},
                new String[]{codigo, nombre,hectP,ppal,ppi,fecha, empId},this);
        Log.e("idRegistro",""+idRegistro);
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the id of the clicked view; the listener is registered for these five
        // views in onCreate.
        switch (v.getId()) {
            case R.id.btnNuevaSiembra:
                // Each dialog is built with the spinner it works on and is not kept in a field.
                new SiembraDialog(this, spinnerSiembra);
                break;
            case R.id.btnNuevoMaterial:
                new MaterialDialog(this, spinnerMaterial);
                break;
            case R.id.btnNuevaZona:
                new ZonaPlantacionDialog(this, spinnerZona);
                break;
            case R.id.btnRegistrar:
                try {
                    // A JSONException is only printed, so the user sees no message.
                    registrarLotes();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnCoordenadas:
                try {
                    // In read-only mode nothing is saved, so the dialog gets the idRegistro that
                    // was loaded.
                    if(!soloLectura) {
                        guardarTemporal();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog receives the field to fill, the "poligono" mode, the current
                // coordinates text, the table name, the finalizo flag, the row id and the
                // read-only flag.
                MapaDialog nuevo =new MapaDialog(this, tfCoordenadas,"poligono",tfCoordenadas.getText().toString().trim(),"Lotes", finalizo, idRegistro, soloLectura);
                finalizo=false;
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrar_lotes);
        Bundle extras;
        extras = getIntent().getExtras();
        int[] rs;

        // On recreation the flags and JSON come from savedInstanceState under the keys editar,
        // response and soloLectura; otherwise they come from the intent extras, with no extras
        // meaning a new, editable lot.
        if(savedInstanceState !=null){
            editar = savedInstanceState.getBoolean("editar");
            responseJSON = savedInstanceState.getString("response");
            soloLectura = savedInstanceState.getBoolean("soloLectura");
        }else{
            editar = (extras!=null)?extras.getBoolean("editar"):false;
            responseJSON = (extras!=null)?extras.getString("response"):"";
            soloLectura = (extras != null) ? extras.getBoolean("soloLectura") : false;
        }

        // Index 0 of this array becomes usuUpdate, index 1 empId, and index 2 is passed to the
        // permission checks.
        idTrabajador = Util.recuperarDatosUsuario(this);

        // Instanciar controles
        tfCodigo=(EditText) findViewById(R.id.tfCodigo);
        tfNombre=(EditText) findViewById(R.id.tfNombre);
        tfHectareasP=(EditText) findViewById(R.id.tfHectareasP);
        tfHectareasT=(EditText) findViewById(R.id.tfHectareasT);
        spinnerTipoCultivo=(Spinner) findViewById(R.id.spinnerTipoCultivo);
        tfPalmasI=(EditText) findViewById(R.id.tfPalmasI);
        tfPalmasA=(EditText) findViewById(R.id.tfPalmasA);
        tfDensidad=(EditText) findViewById(R.id.tfDensidad);
        tfPPR=(EditText) findViewById(R.id.tfPPR);
        tfMtsDrenaje=(EditText) findViewById(R.id.tfMtsDrenaje);
        tfEscritura=(EditText) findViewById(R.id.tfEscritura);
        spinnerSiembra=(Spinner) findViewById(R.id.spinnerSiembra);
        btnNuevaSiembra=(ImageView) findViewById(R.id.btnNuevaSiembra);
        btnNuevaSiembra.setOnClickListener(this);
        spinnerMaterial=(Spinner) findViewById(R.id.spinnerMaterial);
        btnNuevoMaterial=(ImageView) findViewById(R.id.btnNuevoMaterial);
        btnNuevoMaterial.setOnClickListener(this);
        spinnerZona=(Spinner) findViewById(R.id.spinnerZona);
        btnNuevaZona=(ImageView) findViewById(R.id.btnNuevaZona);
        btnNuevaZona.setOnClickListener(this);
        spinnerEP=(Spinner) findViewById(R.id.spinnerEP);
        tfPesoSeco=(EditText) findViewById(R.id.tfPesoSeco);
        tfCoordenadas=(EditText) findViewById(R.id.tfCoordenadas);
        btnCoordenadas=(FloatingActionButton) findViewById(R.id.btnCoordenadas);
        btnCoordenadas.setOnClickListener(this);
        spinnerEstado=(Spinner) findViewById(R.id.spinnerEstado);
        btnRegistrar = (Button) findViewById(R.id.btnRegistrar);
        btnRegistrar.setOnClickListener(this);
        //Datos Spinner
        String[] tipoEso = new String[]{"Activo","Inactivo"};
        ArrayAdapter<String> adapterEP = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,tipoEso);
        adapterEP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEP.setAdapter(adapterEP);

        //Datos Spinner2
        String[] tipocultivo = new String[]{"PALMA","CACAO","ARROZ","POTRERO"};
        ArrayAdapter<String> adapterTC = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,tipocultivo);
        adapterTC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoCultivo.setAdapter(adapterTC);


        // Siembra and material lists are filtered by empId and start with a "-Selección-" entry.
        Util.rellenarSpinnerInicioVacioConNombre(spinnerSiembra,"SiembraPrograma","idTabla","simNombre",RegistrarLotesActivity.this,""+idTrabajador[1],"empId",null,"-Selección-");
        spinnerSiembra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is a Cursor positioned at the chosen row, and its column 0
                // becomes simId.
                Cursor c  = (Cursor) parent.getItemAtPosition(position);
                simId=c.getString(0);
                Log.e("Siembra",simId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Util.rellenarSpinnerInicioVacioConNombre(spinnerMaterial,"Material","idTabla","matNombre",RegistrarLotesActivity.this,""+idTrabajador[1],"empId",null,"-Selección-");
        spinnerMaterial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor c  = (Cursor) parent.getItemAtPosition(position);
                matId=c.getString(0);
                Log.e("Material",matId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only zones with estId = 1 are listed; the column order _id, idTabla, nombre, planId is
        // why the listener reads indices 1 and 3.
        Util.rellenarSpinnerPorSql(spinnerZona,"Select _id, idTabla, zonNombre as nombre, planId from ZonaPlantacion where estId=1",RegistrarLotesActivity.this);
        spinnerZona.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor c  = (Cursor) parent.getItemAtPosition(position);
                zonId=c.getString(1);
                planId=c.getString(3);
                Log.e("Zona",zonId);
                Log.e("Plantacion",planId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Rellenar estado predeterminado
        String[] tipoActivo = new String[]{"Activo", "Inactivo"};
        ArrayAdapter<String> adapterACT = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tipoActivo);
        adapterACT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEstado.setAdapter(adapterACT);

        // verificar permisos de usuario
        // btnNuevaZona
        rs = (Util.validaraPermisosUsuarioModulo(this, "143", idTrabajador[2]));
        if (rs == null) {
            btnNuevaZona.setVisibility(View.GONE);
        }
        rs = (Util.validaraPermisosUsuarioModulo(this, "144", idTrabajador[2]));
        if (rs == null) {
            btnNuevaSiembra.setVisibility(View.GONE);
        }
        rs = (Util.validaraPermisosUsuarioModulo(this, "145", idTrabajador[2]));
        if (rs == null) {
            btnNuevoMaterial.setVisibility(View.GONE);
        }
        // These lines run after the checks and hide all three buttons whatever the checks
        // returned, so the create dialogs cannot be opened from this screen.
        btnNuevaZona.setVisibility(View.GONE);
        btnNuevaSiembra.setVisibility(View.GONE);
        btnNuevoMaterial.setVisibility(View.GONE);

        // Adapters and listeners are all set before ponerDatos runs, so the spinner selections it
        // makes can reach the id fields through the listeners.
        if(editar){
            try {
                lote=new JSONObject(responseJSON);
                // Concatenating with "" accepts _id whether the JSON holds it as a number or as a
                // string; a JSONException is only printed, leaving the form empty and idRegistro
                // at 0.
                idRegistro= Integer.parseInt(lote.get("_id")+"");
                ponerDatos();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            try {
                // consultar si hay un lote inconcluso
                lote = consultarLoteSinTerminar();
                if(lote != null) {
                    idRegistro = Integer.parseInt(lote.get("_id") + "");
                    Log.e("idRegistro",""+idRegistro);
                    ponerDatos();
                    MapaDialog nuevoM =new MapaDialog(this, tfCoordenadas,"poligono",tfCoordenadas.getText().toString().trim(),"Lotes", false, idRegistro, soloLectura);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Read-only mode still fills the form but removes the only path to registrarLotes.
        if(soloLectura){
            btnRegistrar.setVisibility(View.GONE);
        }

    }

    /*
    Funcion la cual rellena los datos en los controles en caso de ser una edicion del registro
     */
    public void ponerDatos () throws JSONException
    {
        // Fills the controls from lote; lote.get throws JSONException for an absent key, so lote
        // must contain every key read here.
        String codigo,nombre,hectareaP,hectareaT,palmasIniciales,palmasActuales,densidad,ppr,drenajes;
        String escrituras,pesoSecoFoliar,coordenadas,estProduccion,tipoCultivo,estado;
        codigo=lote.get("lotCodigo")+"";
        // Concatenation turns JSONObject.NULL or a stored "null" string into the text "null",
        // which is shown as an empty field.
        if(codigo.equals("null")){
            codigo="";
        }
        nombre=lote.get("lotNombre")+"";
        if(nombre.equals("null")){
            nombre="";
        }
        hectareaP=lote.get("lotHectarea")+"";
        if(hectareaP.equals("null")){
            hectareaP="";
        }
        hectareaT=lote.get("lotHectareaTotal")+"";
        if(hectareaT.equals("null")){
            hectareaT="";
        }

        palmasIniciales=lote.get("lotPalmasIniciales")+"";
        if(palmasIniciales.equals("null")){
            palmasIniciales="";
        }
        palmasActuales=lote.get("lotNumeroPalmas")+"";
        if(palmasActuales.equals("null")){
            palmasActuales="";
        }
        densidad=lote.get("densidad")+"";
        if(densidad.equals("null")){
            densidad="";
        }
        ppr=lote.get("lotPPr")+"";
        if(ppr.equals("null")){
            ppr="";
        }
        drenajes=lote.get("lotDrenajes")+"";
        if(drenajes.equals("null")){
            drenajes="";
        }
        escrituras=lote.get("escritura")+"";
        if(escrituras.equals("null")){
            escrituras="";
        }
        pesoSecoFoliar=lote.get("pesoSecoFoliar")+"";
        if(pesoSecoFoliar.equals("null")){
            pesoSecoFoliar="";
        }
        coordenadas=lote.get("coordenadas")+"";
        if(coordenadas.equals("null")){
            coordenadas="";
        }
        estProduccion=lote.get("estProduccion")+"";
        // A missing code becomes -1 and maps to "", e.g. estProduccion "1" shows "Activo", "0"
        // shows "Inactivo" and "7" or null shows "".
        if(estProduccion.equals("null")){
            estProduccion="-1";
        }
        int intEstProd= estProduccion.equals("-1")?-1:Integer.parseInt(estProduccion);
        estProduccion=intEstProd==0?"Inactivo":(intEstProd==1?"Activo":"");
        tipoCultivo=lote.get("tipocultivo")+"";
        if(tipoCultivo.equals("null")){
            tipoCultivo="-1";
        }
        int intTipoCultivo=tipoCultivo.equals("-1")?-1:Integer.parseInt(tipoCultivo);
        // The inverse of the save mapping: code 3 selects "ARROZ", and codes outside 1 to 4 give
        // "".
        tipoCultivo=intTipoCultivo==1?"PALMA":(intTipoCultivo==2?"CACAO":(intTipoCultivo==3?"ARROZ":(intTipoCultivo==4?"POTRERO":"")));
        estado=lote.get("estId")+"";
        if(estado.equals("null")){
            estado="-1";
        }
        int intEstado=estado.equals("-1")?-1:Integer.parseInt(estado);
        estado=intEstado==0?"Inactivo":(intEstado==1?"Activo":"");

        String sim = lote.get("simId")+"";
        if(sim.equals("null")){
            sim="-1";
        }
        // A non-numeric simId makes parseInt throw NumberFormatException, which the callers'
        // JSONException handlers do not catch.
        int intSim = Integer.parseInt(sim);
        // Ids of 0 or below leave the spinner as it is; otherwise the name is read by idTabla and
        // the spinner is selected by that name, and get(0) needs at least one matching row.
        if(intSim>0){
            ArrayList<String[]> aux2= Util.queryDinamico("SiembraPrograma",new String[]{"simNombre"},new String[]{"idTabla = "+intSim},RegistrarLotesActivity.this);
            spinnerSiembra.setSelection(Util.obtenerPosicionItem(spinnerSiembra,aux2.get(0)[0]));
        }

        String ma=lote.get("matId")+"";
        if(ma.equals("null")){
            ma="-1";
        }
        int intMa=Integer.parseInt(ma);
        if(intMa>0){
            ArrayList<String[]> aux1= Util.queryDinamico("Material",new String[]{"matNombre"},new String[]{"idTabla = "+intMa},RegistrarLotesActivity.this);
            spinnerMaterial.setSelection(Util.obtenerPosicionItem(spinnerMaterial,aux1.get(0)[0]));
        }
        String zon = lote.get("zonId")+"";
        if(zon.equals("null")){
            zon="-1";
        }
        int intZon=Integer.parseInt(zon);
        if(intZon>0){
            ArrayList<String[]> aux3= Util.queryDinamico("ZonaPlantacion",new String[]{"zonNombre"},new String[]{"idTabla =  "+intZon},RegistrarLotesActivity.this);
            spinnerZona.setSelection(Util.obtenerPosicionItem(spinnerZona,aux3.get(0)[0]));
        }
        // ingresar los datos
        tfCodigo.setText(codigo);
        tfNombre.setText(nombre);
        tfHectareasP.setText(hectareaP);
        tfHectareasT.setText(hectareaT);
        tfPalmasI.setText(palmasIniciales);
        tfPalmasA.setText(palmasActuales);
        tfDensidad.setText(densidad);
        tfPPR.setText(ppr);
        tfMtsDrenaje.setText(drenajes);
        tfEscritura.setText(escrituras);
        tfPesoSeco.setText(pesoSecoFoliar);
        tfCoordenadas.setText(coordenadas);
        // The three fixed spinners are selected by the label strings worked out above.
        spinnerEP.setSelection(Util.obtenerPosicionItemDefinidos(spinnerEP,estProduccion));
        spinnerTipoCultivo.setSelection(Util.obtenerPosicionItemDefinidos(spinnerTipoCultivo, tipoCultivo));
        spinnerEstado.setSelection(Util.obtenerPosicionItemDefinidos(spinnerEstado, estado));
    }

    /*
    Funcion la cual almacena en la bbdd el lote
     */
    public void registrarLotes () throws JSONException
    {
        // validar datos
        String codigo="",nombre="",errores="",hectP="",ppal="",densidad="",ppr="",ppi="",drenajes="";
        String escrituras="",pesoSeco="",hectT="",coord="";
        boolean todoOK = false,c=false,n=false,e=false;

        // cada campo solo se valida si el anterior es valido
        c = Util.validateBlank(tfCodigo,this);
        n = c && Util.validateBlank(tfNombre,this);
        e = n && Util.validateBlank(tfPesoSeco, this);

        // recuperar datos de formulario
        String fecha = Util.fechaActual();
        codigo = tfCodigo.getText().toString().trim();
        nombre = tfNombre.getText().toString().trim();
        hectP = tfHectareasP.getText().toString().trim();
        if (hectP.equals("")){
            hectP = "0";
        }
        ppal = tfPalmasA.getText().toString().trim();
        if (ppal.equals("")){
            ppal = "0";
        }
        densidad = tfDensidad.getText().toString().trim();
        if (densidad.equals("")){
            densidad = "0";
        }
        ppr = tfPPR.getText().toString().trim();
        if (ppr.equals("")){
            ppr = "0";
        }
        ppi = tfPalmasI.getText().toString().trim();
        if (ppi.equals("")){
            ppi = "0";
        }
        // Dry weight is required by the check above, so its "0" fallback only matters on paths
        // that do not save.
        pesoSeco = tfPesoSeco.getText().toString().trim();
        if (pesoSeco.equals("")){
            pesoSeco = "0";
        }
        String catastral = "0";
        escrituras = tfEscritura.getText().toString().trim();
        drenajes = tfMtsDrenaje.getText().toString().trim();
        if (drenajes.equals("")){
            drenajes = "0";
        }
        String estProd = "0";
        String estado = "0";
        if (spinnerEstado.getSelectedItem().toString().equals("Activo")){
            estado = "1";
        }
        String tipocultivo = "1";

        String empId = "" + idTrabajador[1];
        if (spinnerEP.getSelectedItem().toString().equals("Activo")){
            estProd = "1";
        }

        coord = tfCoordenadas.getText().toString().trim();
        String tCultivo = spinnerTipoCultivo.getSelectedItem().toString();
        if (!tCultivo.equals("PALMA")){
            if (tCultivo.equals("CACAO")){
                tipocultivo = "2";
            }else if (tCultivo.equals("ARROZ")){
                tipocultivo = "3";
            }else{
                tipocultivo = "4";
            }
        }
        hectT = tfHectareasT.getText().toString().trim();
        if (hectT.equals("")){
            hectT = "0";
        }
        String usuario = "" + idTrabajador[0];
        // validar datos
        if(simId.equals("0")){
            errores+="Debe seleccionar alguna siembra\n";
        }
        if(matId.equals("0")){
            errores+="Debe seleccionar algún material\n";
        }
        if(zonId.equals("0")){
            errores+="Debe seleccionar alguna zona\n";
        }
        // The alert lists only the selection errors; blank-field failures still block the save
        // through c, n and e below.
        if(!errores.equals("")){
            Util.alert(this,"Error","Se presentaron los siguientes problemas:\n"+errores);
        }else {
            todoOK=true;
        }
        if(!c || !n || !e){
            todoOK=false;
        }
        if(todoOK){
            // Same rule as in guardarTemporal: reuse the loaded record when a row already exists,
            // otherwise start a new object with idTabla 0.
            if(!editar || idRegistro == 0) {
                lote = new JSONObject();
                lote.put("idTabla",0);
                Log.e("Nuevo regis","OK");
            }

            lote.put("lotCodigo",codigo);
            lote.put("lotNombre",nombre);
            lote.put("lotHectarea",hectP);
            lote.put("lotNumeroPalmas",ppal);
            lote.put("densidad",densidad);
            lote.put("lotPPr",ppr);
            lote.put("lotPalmasIniciales",ppi);
            lote.put("pesoSecoFoliar",pesoSeco);
            lote.put("codCatastral",catastral);
            lote.put("escritura",escrituras);
            lote.put("lotDrenajes",drenajes);
            lote.put("fechaUpdate",fecha);
            lote.put("estId",estado);
            lote.put("matId",matId);
            lote.put("empId",empId);
            lote.put("simId",simId);
            lote.put("zonId",zonId);
            lote.put("estProduccion",estProd);
            lote.put("tipocultivo",tipocultivo);
            lote.put("lotHectareaTotal",hectT);
            lote.put("usuUpdate",usuario);
            lote.put("coordenadas",coord);
            lote.put("plantacion",planId);
            lote.put("sync",0);
            lote.put("erroSync","");
            // The final save always writes finalizo 1, in edit mode too, unlike guardarTemporal.
            lote.put("finalizo",1);

            String cadena="";
            // When a draft row exists (saved by guardarTemporal or resumed in onCreate), this
            // updates it rather than inserting a second row.
            if(!editar && idRegistro == 0) {
                cadena = Util.CrearCadenaInsert(lote,"Lotes",null);
            }else{
                lote.put("_id",idRegistro);
                cadena = Util.CrearCadenaUpdate(lote,"Lotes","_id", 0);
                Log.e("Crear NUEVO","OK");
            }
            ArrayList<String> li = new ArrayList<>();
            li.add(cadena);
            BBDD.commitPoolUpdate(li,RegistrarLotesActivity.this);
            Intent intent=new Intent(RegistrarLotesActivity.this, VerRegistrosActivity.class);
            Bundle extra=new Bundle();
            extra.putString("opcion","Lotes");
            extra.putBoolean("registro",true);
            extra.putString("modulo","148");
            intent.putExtras(extra);
            // FLAG_ACTIVITY_CLEAR_TOP, together with the extras opcion "Lotes", registro true and
            // modulo "148", opens VerRegistrosActivity after the write.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

}
