/*
 * Shows, for the route id passed in the launching intent, its farm stops and whether each one was
 * visited today. onCreate reads the route id, loads the route row into ruta, then calls
 * consultarAsignaciones to read the route's stops. For each stop of tipo 4, findRegistroFormDin
 * pivots the linked dynamic-form record into one map of readable field values.
 * findRegistroAndFincaForm then looks for a record of the route's own form, created today, that
 * points at that stop, and this sets visitado and sync. The stop maps, the route map and the route
 * form's header go to the recycler adapter, so ruta and context must be set before any lookup
 * runs.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.FormDinamicos.Adapters.FIncasVisitasAdapterRecycler;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class FincasVisitasIni  extends AppCompatActivity {

    private int[] datosUsuario;
    /**
     * Route row loaded by findRuta, with keys id, codRuta, descripcion, sede and formId; it is an
     * empty map when no active route matches, so every get on it then returns null.
     */
    HashMap<String,String> ruta;
    /**
     * Route id from the intent extra "id"; it stays 0 until recuperarDatos runs, and is also 0
     * when the extra key is absent.
     */
    private int idRuta = 0;
    private FIncasVisitasAdapterRecycler formulariosRecycler;
    private RecyclerView recyclerFormularios;

    /**
     * One map per tipo-4 stop; consultarAsignaciones rebuilds it from scratch on each call and
     * hands it to the adapter by reference.
     */
    private List<HashMap<String,String>> listaFincas= new ArrayList<>();
    /**
     * Loads the active header of the route's form (ruta formId) into keys id, nombre, titulo and
     * descripcion; with several rows the last one wins, and with none the map is empty.
     */
    private HashMap<String,String> findFormulario() {
        HashMap<String,String> formulario= new HashMap<>();
        String sql="";
        sql+="SELECT DISTINCT FD._id as idForm, FD.nombre, FD.titulo, FD.descripcion, FD.modulo ";
        sql+=" FROM tm_form_dinamico_enc FD ";
        sql+=" WHERE FD.estid = 1 ";
        // valorSql leaves a numeric id unquoted and quotes anything else, so a null formId is
        // compared as the quoted text 'null'.
        sql+=" AND FD._id = "+valorSql(ruta.get("formId"));
        Log.e("SQL Rutas",sql);
        ArrayList<String[]> vec= Util.ejecutarSQL(this, sql, 5);
        Log.e("SQL formularios resultado: ",vec.size()+"");
        if(vec.size()>0){
            for (String[] data : vec) {
                formulario.put("id",data[0]);
                formulario.put("nombre",data[1]);
                formulario.put("titulo",data[2]);
                formulario.put("descripcion",data[3]);
            }
        }
        return formulario;
    }
    /**
     * Looks for a record of the route's form, created today, whose linking field holds valor (a
     * stop's record idTabla), and returns its id, valor and sync; an empty map means no such
     * record exists today.
     */
    private HashMap<String,String> findRegistroAndFincaForm(String idFincaForm, String  valor) {
        HashMap<String,String> datos= new HashMap<>();
        //campo con el cual se encuentra la relacion a la tabla de fincas
        String campoId="0";
        // These locals shadow the fields of the same names, so this call, made inside
        // findRegistroFormDin's row loop, leaves the field list that loop iterates untouched.
        GetFormulario consultFormulario = new GetFormulario(Util.parseInt(ruta.get("formId"),this),this);
        ArrayList<Campo>Campos = consultFormulario.getCampos();
        for (Campo campo:Campos
        ) {
            // A field qualifies only if it is type 10, its JSON link has tipoTablVinc 2, and its
            // idEnc appears in idFincaForm; the first match ends the search.
            if(campo.getTipo()==10){
                //Si el campo es de tipo formulario lo consulto
                JsonObject query = (JsonObject) new JsonParser().parse(campo.getTablaForanea());
                int tipoBusqueda = query.get("tipoTablVinc").getAsInt();
                if (tipoBusqueda!=2)
                {
                    continue;
                }
                int idEnc = query.get("idEnc").getAsInt();
                int idCampo = query.get("idCampo").getAsInt();
                //si el id esta en los ids de las fincas, aqui encuentro el campo de boton de buscar, y sirve para consultar
                //en las encuestas de este formulario
                if(Arrays.asList(idFincaForm.replace(" ","").split(",")).contains(idEnc+"")) {
                    campoId=campo.get_id()+"";
                    break;
                }
            }
        }
        // Bounds fechaCreate to today's 00:00:00 through 23:59:59 as text, so only records created
        // today count; an empty date string drops the filter.
        String fechaForm = Util.fechaActualSinHora();
        String sql="";
        sql+="SELECT E.idTabla AS _id , T.valor AS nombre, E.sync FROM tt_form_dinamico_det AS T  ";
        sql+=" INNER JOIN tt_form_dinamico_enc E ON (T.encId = E._id) ";
        sql+=" WHERE (E.estId=1) AND (T.campoId = "+campoId+") AND (T.valor = "+textoSql(valor)+") ";
        if(!fechaForm.equals(""))
        {
            if(!fechaForm.equals("")){
                sql+=" AND (E.fechaCreate >= '"+fechaForm+" 00:00:00' AND  E.fechaCreate <= '"+fechaForm+" 23:59:59') ";
            }
        }
        // Grouping by valor collapses the rows to one per value, and only one value is matched, so
        // at most one row comes back.
        sql+=" GROUP BY valor  ORDER BY valor asc ";
        Log.i("Sql","Select valor otro formulario : "+sql);

        ArrayList<String[]> data = Util.ejecutarSQL(this,sql,3);
        Log.e("SQL formularios resultado: ",data.size()+"");

        if(data.size()>0){
            for (String[] tmp : data) {
                datos.put("id",tmp[0]);
                datos.put("valor",tmp[1]);
                datos.put("sync",tmp[2]);
            }
        }
        return datos;
    }
    /**
     * Builds the display map for one route stop from its row valores (index 1 tipo, 5 form id, 6
     * record idTabla) by pivoting that record's detail rows into one column per field. It also
     * overwrites the shared consultFormulario, Campos and cantReg1, which the row loop below
     * reads.
     */
    private HashMap<String,String> findRegistroFormDin(String[] valores) {
        consultFormulario = new GetFormulario(Util.parseInt(valores[5],this),this);
        Campos = consultFormulario.getCampos();
        // Counts result columns: five fixed ones before the pivot, one trailing registro column,
        // and one more per stored field, added in the loop below.
        cantReg1=6;

        String filtro = valores[8];
        String select1="";
        String campos="";
        // Each stored field becomes MAX(CASE ...) AS C_<id>; within the GROUP BY, MAX picks the
        // field's value over the empty strings from other detail rows. With 3 stored fields
        // cantReg1 ends at 9: idTabla, _id, fechaCreate, FE.sync, R.sync, three C_ columns and
        // registro.
        for (Campo campo: Campos) {
            // los campos de tipo 13 no guardan valor
            if(campo.getTipo()!=13)
            {
                select1+=" MAX(CASE WHEN R.campoId = "+campo.get_id()+" THEN R.valor ELSE '' END) as C_"+campo.get_id()+" ,";
                campos+=campo.get_id()+",";
                cantReg1++;
            }
        }
        String sql="";
        // The trailing comma left by the last pivot column is closed by " 1 AS registro", so the
        // select stays valid even when no field is stored.
        sql+="SELECT FE.idTabla,FE._id, FE.fechaCreate, FE.sync, R.sync, "+select1;
        sql+=" 1 AS registro FROM tt_form_dinamico_det R  LEFT JOIN tt_form_dinamico_enc FE ON R.encId = FE._id  WHERE (FE.estId = 1 OR FE.estId IS NULL)  ";
        sql+=" AND (FE.idTabla = "+valorSql(valores[6])+")  ";

        // Produces one output row per header record of the stop.
        sql +=" GROUP BY FE._id ";
        Log.i("Sql CONSULTA","SQL CONSULTA: "+sql);
        ArrayList<String[]> data = Util.ejecutarSQL(this,sql,cantReg1);
        String[] titulos = new String[cantReg1-4];
        titulos[0] = "fechaCreate";
        HashMap<String,String>mapForm = new HashMap<>();

        // The same mapForm is filled on every pass, so with several header rows the last row's
        // values are the ones returned.
        if(data.size()>0){
            for (String[] tmp : data) {
                String strSync =   (tmp[3].equals("0")? "No":
                        (tmp[3].equals("3")?"Error":"Si"));
                String strSyncImg =  (tmp[4].equals("0")? "No":
                        (tmp[4].equals("3")?"Error":"Si"));

                String tmpSyncP="";

                if(strSync.equals("No")&&strSyncImg.equals("No"))
                {
                    tmpSyncP="No";
                }else if(strSync.equals("Si")&&strSyncImg.equals("No"))
                {
                    tmpSyncP="No";
                }else{
                    tmpSyncP="Si";
                }
                mapForm.put("id",tmp[1]);
                mapForm.put("fechaCreate",tmp[2]);
                mapForm.put("sync",tmpSyncP);

                // pos starts at 4, so the first ++pos reads index 5, the first pivot column. It
                // advances only for stored fields, in the same order used to build the SELECT,
                // which keeps each Campo aligned with its column.
                int pos = 4;
                for (Campo campo : Campos) {
                    if(campo.getTipo()!=13)
                    {
                        String valor = tmp[++pos];
                        // Converts the stored raw value into display text according to the field
                        // type; types not listed keep the raw value.
                        switch (campo.getTipo())
                        {
                            case 7:
                                valor= FormularioDinamico.recuperarValorCheckBox(valor);
                                break;
                            // Shows parts 1 and 2 of the split palm code joined by " / "; an empty
                            // value shows just " / ".
                            case 17:
                            if(!valor.equals("")){
                                String[] tmp1 = Util.valoresCampoCodigoPalma(valor);
                                valor=tmp1[1]+" / "+tmp1[2];
                            }else{
                                valor=" / ";
                            }
                            break;
                            // When the split gives more than one part, the third part is shown;
                            // otherwise the first part is shown.
                            case 11:
                                String[] tmp2 = Util.valoresCampoListaDependiente(valor);
                                valor=(tmp2.length>1)?tmp2[2]:tmp2[0];
                            break;
                            // With valorDefault "4" the value is resolved against another form's
                            // records through recuperarValorCampoOtroFrom; every other code is
                            // resolved as a catalog id by findTablasVinculadas.
                            case 10:
                                if(campo.getValorDefault().equals("4")){
                                    valor= recuperarValorCampoOtroFrom(campo,valor);
                                }else{
                                    valor= findTablasVinculadas(valor,campo);
                                }
                                break;
                            // The Java literal is the regex for one literal backslash, so only the
                            // text before the first backslash is kept: a\b becomes a.
                            case 8:
                                valor= valor.split("\\\\")[0];
                                break;
                            // Only all-digit values go through the spinner lookup; anything else
                            // is shown as stored.
                            case 6:
                                //consultar en base de datos.
                                if(valor!=null&&valor.matches("[0-9]+"))
                                {
                                    valor = FormularioDinamico.recuperarValorCampoSpinnerFrom(campo,valor);
                                }
                                break;
                            default:
                                break;
                        }
                        mapForm.put(campo.get_id()+"",valor);
                        titulos[pos-4]  = campo.get_id()+"";
                    }
                }

                // Replaces id with the record's idTabla, and takes titulo, descripcion and
                // direccion from the first three pivot columns. These are the first three stored
                // fields by posicion, read raw, before any type conversion.
                mapForm.put("id",tmp[0]);
                mapForm.put("titulo",tmp[5]);
                mapForm.put("descripcion",tmp[6]);
                mapForm.put("direccion",tmp[7]);
                mapForm.put("coordenadas",tmp[0]);
                mapForm.put("modulo","");

                // Adds the route and stop context the adapter reads: tipo, the stop's record
                // idTabla and form id, and the route label "codRuta - descripcion".
                mapForm.put("tipoVisita",valores[1]);
                mapForm.put("idTablaFica",valores[6]);
                mapForm.put("nmTablaFica",tmp[5]);
                mapForm.put("idRuta",String.valueOf(idRuta));
                mapForm.put("nmRuta",ruta.get("codRuta")+" - "+ruta.get("descripcion"));
                mapForm.put("idFormFinca",valores[5]);
                mapForm.put("idVehiVisita","0");



                titulos[pos-3]  = "sync";
                // Checks today's records of the route form for this stop; a match sets visitado to
                // "1" and uses that record's sync, while no match sets both visitado and sync to
                // "0".
                HashMap<String,String> datosForm = findRegistroAndFincaForm(valores[5],tmp[0]);
                if(datosForm.size()>0){
                    mapForm.put("visitado","1");
                    mapForm.put("sync",datosForm.get("sync"));
                }else{
                    mapForm.put("visitado","0");
                    mapForm.put("sync","0");
                }
            }


        }
        else  {
            mapForm.put("visitado","0");
            mapForm.put("id","0");
            mapForm.put("titulo","");
            mapForm.put("descripcion","");
        }

        return mapForm;
    }
    ArrayList<Campo> Campos;
    GetFormulario consultFormulario;
    /**
     * Loads the active tm_rutas row for idRuta into a map; if several rows match the last one
     * wins, and no row gives an empty map.
     */
    private HashMap<String,String> findRuta() {
        HashMap<String,String> ruta= new HashMap<>();
        String sql="";
        sql+="SELECT RT._id as idRuta, RT.codRuta, RT.descripcion, RT.sede, RT.formId ";
        sql+=" FROM tm_rutas RT ";
        sql+=" WHERE RT.estId = 1 ";
        sql+=" AND RT._id = "+idRuta;
        sql+=" ORDER BY RT.codRuta ASC";
        Log.e("SQL Rutas",sql);
        ArrayList<String[]> vec= Util.ejecutarSQL(this, sql, 5);
        Log.e("SQL formularios resultado: ",vec.size()+"");
        if(vec.size()>0){
            for (String[] data : vec) {
                ruta.put("id",data[0]);
                ruta.put("codRuta",data[1]);
                ruta.put("descripcion",data[2]);
                ruta.put("sede",data[3]);
                ruta.put("formId",data[4]);
            }
        }
        return ruta;
    }
    /**
     * Maps a catalog id to its display name according to the code in valorDefault, calling a
     * different Util lookup for each of codes 1, 2, 3, 7, 8, 9, 11 and 12. Codes 2 and 3 join the
     * two returned parts as "a - b"; an empty id or an unlisted code gives "".
     */
    private String findTablasVinculadas(String valor,Campo campo) {
        String nombre="";
        switch (campo.getValorDefault())
        {
            case "1":
                if(!valor.equals(""))
                    nombre = Util.findLotePorId(valor,context);
                break;
            case "3":
                if(!valor.equals(""))
                {
                    String[] tmp = Util.findLaborPorId(valor,context);
                    nombre = tmp[0]+" - "+tmp[1];
                }
                break;
            case "2":
                if(!valor.equals("")){
                    String[] tmp = Util.findTrabajadorPorId(valor,context);
                    nombre = tmp[0]+" - "+tmp[1];
                }
                break;
            case "11":
                if(!valor.equals(""))
                    nombre = Util.findProveedorPorId(valor,context);
                break;
            case "7":
                if(!valor.equals(""))
                    nombre = Util.findEnfermedadPorId(valor,context);
                break;
            case "8":
                if(!valor.equals(""))
                    nombre = Util.findPlagaPorId(valor,context);
                break;
            case "9":
                if(!valor.equals(""))
                    nombre = Util.findPlantacionPorId(valor,context);
                break;
            case "12":
                if(!valor.equals(""))
                    nombre = Util.findVehiculoPorId(valor,context);
                break;
        }
        return nombre;

    }

    /**
     * Among records whose header idTabla equals valorId, finds the value stored for field idCampo
     * from the field's JSON link, and returns the last grouped value or "" if there is none. The
     * JSON must contain idEnc, idCampo, tipoTablVinc, activarQR and expresionRegular, because each
     * one is read and a missing key makes get return null and the conversion throw.
     */
    private String recuperarValorCampoOtroFrom(Campo campo, String valorId) {
        String nombreCampo="";
        JsonObject query = (JsonObject) new JsonParser().parse(campo.getTablaForanea());
        int idEncuesta = query.get("idEnc").getAsInt();
        int idCampo = query.get("idCampo").getAsInt();
        int busquedaPor = query.get("tipoTablVinc").getAsInt();
        boolean activarQr = query.get("activarQR").getAsInt()==1;
        String expresionRegular = query.get("expresionRegular").getAsString();

        String sql="";
        sql+="SELECT R.valor FROM tt_form_dinamico_det R  INNER JOIN tt_form_dinamico_enc E ON (R.encId = E._id)  WHERE (R.estId = 1 OR R.estId IS NULL)  ";
        sql+=" AND (R.campoId = "+idCampo+")  ";
        sql+=" AND (E.idTabla = "+valorSql(valorId)+")  ";
        sql +=" GROUP BY R.valor ";
        Log.i("Sql CONSULTA","SQL CONSULTA: "+sql);
        ArrayList<String[]> data = Util.ejecutarSQL(context,sql,1);

        if(data.size()>0){
            for (String[] tmp : data) {
                nombreCampo=tmp[0];
            }
        }
        return nombreCampo;
    }

    /**
     * Loads the active stops of the route from tm_rutas_fincas; each row has ten columns in the
     * SELECT order, and findRegistroFormDin reads them by index.
     */
    public void consultarAsignaciones(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerFormularios = (RecyclerView)findViewById(R.id.recyclerFincasVisitas);
        recyclerFormularios.setLayoutManager(linearLayoutManager);
        listaFincas= new ArrayList<>();
        String sql="";
        sql+="SELECT DISTINCT RF._id as idRuta, RF.tipo, RF.idProveedor, idCliente, idZona, ";
        sql+=" RF.idFormD, RF.idTtEnc, RF.orden, RF.jsonStruct, RF.observacion ";
        sql+=" FROM tm_rutas_fincas RF ";
        sql+=" LEFT JOIN Proveedor PV ON (PV.idTabla = RF.idProveedor) ";
        sql+=" LEFT JOIN Clientes CL ON (CL._id = RF.idCliente) ";
        sql+=" LEFT JOIN tt_form_dinamico_enc FD ON (FD.idTabla = RF.idTtEnc) ";
        sql+=" WHERE RF.estId = 1 ";
        sql+=" AND RF.idRuta =  "+idRuta;
        Log.e("SQL Rutas",sql);
        ArrayList<String[]> vec= Util.ejecutarSQL(this, sql, 10);
        Log.e("SQL formularios resultado: ",vec.size()+"");
        if(vec.size()>0){
            for (String[] tmp : vec) {

                // Only stops of tipo "4" become list entries; rows with any other tipo are
                // skipped.
                switch (tmp[1])
                {
                    case "4":
                        HashMap<String,String> formulario = findRegistroFormDin(tmp);
                        listaFincas.add(formulario);
                        break;

                }
            }
        }
        //validar cuantos registros tiene el formulario para pintar en la lista de formularios
        if(listaFincas.isEmpty()){
            // An empty list hides the recycler and skips the form header query.
            recyclerFormularios.setVisibility(View.GONE);
        }else{
            // The adapter receives the stop maps together with the route map and the header of the
            // route's form.
            HashMap<String,String> formulario = findFormulario();
            formulariosRecycler= new FIncasVisitasAdapterRecycler(this, listaFincas ,ruta,formulario);
            recyclerFormularios.setAdapter(formulariosRecycler);
            recyclerFormularios.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Set first in onCreate; findTablasVinculadas and recuperarValorCampoOtroFrom pass it to Util,
     * so it must be set before consultarAsignaciones runs.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_dinamicos_ini);
        context = this;
        //recuperando el id de la ruta
        recuperarDatos();

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Fincas ruta: "+ruta.get("codRuta"),false);
        datosUsuario= Util.recuperarDatosUsuario(this);
        consultarAsignaciones();
    }

    public void recuperarDatos(){
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the activity is launched without extras, and this line then
        // throws; a missing "id" key gives 0.
        idRuta = extras.getInt("id");
        ruta = findRuta();

        Log.d("APP_LOG","iD ruta: "+idRuta);
    }
    /**
     * Column count for the pivot query, shared with findRegistroFormDin, which resets it to 6 on
     * each call.
     */
    int cantReg1 =6;

    /**
     * Quotes text for SQL by doubling single quotes, so a'b becomes 'a''b'; a null passes through
     * String.valueOf and becomes 'null'.
     */
    private static String textoSql(String valor) {
        return "'" + String.valueOf(valor).replace("'", "''") + "'";
    }

    /**
     * Passes signed integers through unquoted, so "-12" stays -12, and quotes everything else, so
     * "12a" becomes '12a'.
     */
    private static String valorSql(String valor) {
        if (valor != null && valor.matches("-?[0-9]+")) {
            return valor;
        }
        return textoSql(valor);
    }
}
