/*
 * Pulls server data into local database tables for the signed-in user. Most public per-table
 * methods follow one pattern: load the cached user data array if it is still null, read the newest
 * value of an update-date column from the local table, build a positional parameter array, and
 * hand a remote method name, the local table name and its key column to callWebService. The
 * InsertAndUpdate* methods do the writing side: they turn JSON records into insert or update
 * statements and commit them as one pool through BBDD.commitPoolUpdate. The static datosUsuario
 * array is shared by every method that reads it. The upsert methods are static synchronized, so
 * they hold the class lock and never run at the same time as each other.
 */
package siam.sigaind.com.siiam.Database;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.callWebService;

/**
 * Holds only static members, so callers invoke each per-table method directly and pass a Context
 * every time; that Context is used both for local queries and for the web call.
 */
public class tablasSincronizar {

    /**
     * Cached user data shared by every method that reads it, taken by index 0, 1 and, in
     * tablaPermisos, 2. It is filled from Util.recuperarDatosUsuario only while it is null, so the
     * first value loaded stays in use for the life of the class unless tablaPermisos reassigns it.
     */
    static int[] datosUsuario;

    /**
     * Requests rows for tm_calificacioncensosmotivo from the remote method
     * CalificacionCensosMotivo, sending datosUsuario[1] and the newest local fechaUpdate, with _id
     * named as the key column. Returns the local table name so the caller can label the step.
     */
    public static String CalificacionCensosMotivo(Context contexto) {
        String nombreTabla= "tm_calificacioncensosmotivo";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        // Lazy load: only the first method that runs with an empty cache reads the user data, and
        // every later call reuses it. This same guard opens almost every method below.
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        // Util.recuperarMaxFechaTabla reads the largest fechaUpdate stored in this local table.
        // Whatever it returns for an empty table is passed on unchanged as the date parameter.
        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        // The array is positional, with the user value first and the date second. The remote side
        // receives no names, so the order is the only thing that tells the values apart.
        Object[] params = new Object[] { datosUsuario[1],fecha};
        // The first argument is the remote method and the second is the local table the rows
        // belong to. The two differ here in spelling and case.
        callWebService.CallWebUpdateTable("CalificacionCensosMotivo",nombreTabla,params,"_id", contexto);

        return nombreTabla;

    }

    /**
     * Same two-parameter shape as the previous method, but for tm_calificacioncensossanidad
     * through the remote method CalificacionCensosSanidad, with key _id.
     */
    public static String CalificacionCensosSanidad(Context contexto) {
        String nombreTabla= "tm_calificacioncensossanidad";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable("CalificacionCensosSanidad",nombreTabla,params,"_id", contexto);

        return nombreTabla;

    }

    /**
     * Sends three values in the order datosUsuario[1], datosUsuario[0], date. Most three-value
     * methods in this class use that order. The remote method name is the table name itself,
     * tm_form_campos.
     */
    public static String CamposFormDinamicos(Context contexto) {
        String nombreTabla= "tm_form_campos";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params,"_id", contexto);

        return nombreTabla;

    }

    /**
     * The order differs from the common one: the date goes in the middle and datosUsuario[0] last.
     * The remote method is CensoEnfermedadDos, and cenId, not _id, is the key column of
     * CensoEnfermedad.
     */
    public static String CensoEnfermedad(Context contexto) {
        String nombreTabla= "CensoEnfermedad";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha,datosUsuario[0]};
        callWebService.CallWebUpdateTable("CensoEnfermedadDos",nombreTabla, params, "cenId",contexto);

        return nombreTabla;

    }

    /**
     * Two values, user then date, sent to CensoPlagasDos. The local table is keyed on cplaId.
     */
    public static String CensoPlagas(Context contexto) {
        String nombreTabla= "CensoPlagas";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable("CensoPlagasDos",nombreTabla, params, "cplaId",contexto);

        return nombreTabla;

    }

    /**
     * No date is read, so every call sends the same two user values whatever is stored locally.
     * Key column idTabla.
     */
    public static String CicloCosecha(Context contexto) {
        String nombreTabla= "CicloCosecha";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0]};

        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * Sends only datosUsuario[1]; no date and no datosUsuario[0]. Key column idTabla.
     */
    public static String CicloRiego(Context contexto) {
        String nombreTabla= "CicloRiego";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] {datosUsuario[1]};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * The remote name is built by suffix: "Clientes" + "Dos" gives ClientesDos, while rows are
     * stored under Clientes with key _id.
     */
    public static String Clientes(Context contexto) {
        String nombreTabla= "Clientes";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla + "Dos",nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * The date sits between the two user values, as in CensoEnfermedad. Rows go to
     * tt_controlessanitario with key idTabla through ControlesSanitariosDos.
     */
    public static String ControlesSanitarios(Context contexto) {
        String nombreTabla= "tt_controlessanitario";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha,datosUsuario[0]};
        callWebService.CallWebUpdateTable("ControlesSanitariosDos",nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * Two values, user then date, for tm_controles_sanitarios_estados through
     * ControlesSanitariosEstado, with key _id.
     */
    public static String ControlesSanitariosEstado(Context contexto) {
        String nombreTabla= "tm_controles_sanitarios_estados";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable("ControlesSanitariosEstado",nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * The local table Detalle_Tiquete_Fruto shares no name with the remote DetalleCosechaDos. Its
     * key column is plain id.
     */
    public static String DetalleCosecha(Context contexto) {
        String nombreTabla= "Detalle_Tiquete_Fruto";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable("DetalleCosechaDos",nombreTabla, params, "id",contexto);

        return nombreTabla;

    }

    /**
     * Three values in the common order. Remote name and table are both DetalleTemporalCosecha,
     * keyed on idTabla.
     */
    public static String DetalleTemporalCosecha(Context contexto) {
        String nombreTabla= "DetalleTemporalCosecha";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);

        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Returns null instead of the table name, so a caller that prints or compares the result must
     * handle null here. Calls EmpresaContratistaMovil with only datosUsuario[1] and does no
     * logging.
     */
    public static String EmpresaContratista(Context contexto) {
        String nombreTabla= "EmpresaContratista";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] { datosUsuario[1]};
        callWebService.CallWebUpdateTable(nombreTabla + "Movil",nombreTabla, params, "_id", contexto);

        return null;

    }

    /**
     * Calls EmpresasMovil with datosUsuario[1] only and no date. Empresas is keyed on empId.
     */
    public static String Empresas(Context contexto) {
        String nombreTabla= "Empresas";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);

        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] { datosUsuario[1]};
        callWebService.CallWebUpdateTable(nombreTabla + "Movil",nombreTabla, params, "empId", contexto);

        return nombreTabla;

    }

    /**
     * "Enfermedades" + "Tres" forms the remote name EnfermedadesTres. Two values, user then date.
     */
    public static String Enfermedades(Context contexto) {
        String nombreTabla= "Enfermedades";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable(nombreTabla + "Tres",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Two values, user then date. Remote name and table are both EstadoEnfermedad, with key _id.
     */
    public static String EstadoEnfermedad(Context contexto) {
        String nombreTabla= "EstadoEnfermedad";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * Same shape as EstadoEnfermedad, for EstadoPlaga.
     */
    public static String EstadoPlaga(Context contexto) {
        String nombreTabla= "EstadoPlaga";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Three values in the common order. Remote name equals the table FloresPolinizadasLinea, keyed
     * on idTabla.
     */
    public static String FloresPolinizadasLinea(Context contexto) {
        String nombreTabla= "FloresPolinizadasLinea";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);

        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * No date. The remote name FormDinamicoProveedoresMovil has no underscore, while the local
     * table FormDinamico_Proveedores does.
     */
    public static String FormDinamicoProveedores(Context contexto) {
        String nombreTabla= "FormDinamico_Proveedores";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0]};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable("FormDinamicoProveedoresMovil",nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * Three values in the common order. tm_form_dinamico_enc is both remote name and table, with
     * key _id.
     */
    public static String FormDinamicosEnc(Context contexto) {
        String nombreTabla= "tm_form_dinamico_enc";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * Same shape as FormDinamicosEnc, for tm_form_grupo_permisos.
     */
    public static String FormGrupoPermisos(Context contexto) {
        String nombreTabla= "tm_form_grupo_permisos";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);

        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }


    /**
     * Upserts each object in arrayTabla into nombreTabla, matching on the integer column
     * nombreCampo. Statements come from the TtFormDet builders in Util, which, unlike the generic
     * ones, also receive the Context. Returns false if any element raised JSONException, otherwise
     * true, including when arrayTabla is null or has no elements.
     */
    public static synchronized Boolean InsertAndUpdateTablaMaestrasTtFormDet(JSONArray arrayTabla, String nombreTabla, String nombreCampo, Context contexto) {
        boolean respuesta = true;
        String SQL = "";
        if(arrayTabla != null){
            JSONObject jsonTemporal = null;
            ArrayList<String> pool = new ArrayList<>();
            // A single probe checks whether the table holds any row at all. When it is empty,
            // every record goes straight to an insert and the per-record lookup is skipped. For
            // example, a first sync of 500 records into an empty table runs one probe query
            // instead of 500.
            boolean datosTabla = Util.validarRagistros(contexto," SELECT "+nombreCampo+" FROM "+nombreTabla+" LIMIT 1 ");
            for(int i=0; i<arrayTabla.length(); i++){
                SQL = "";
                // Reset for every record, so one record's lookup result never carries over to the
                // next.
                Boolean existeRegistro = null;
                try {
                    //Obteniendo cadena de insercion
                    jsonTemporal = arrayTabla.getJSONObject(i);
                    if(datosTabla){
                        // The key is read with getInt and put into the WHERE clause as a number,
                        // so nombreCampo must hold an integer. A record whose key is missing or
                        // not numeric throws JSONException, and that record is skipped.
                        String consulta = " SELECT "+nombreCampo+" FROM "+nombreTabla+" WHERE "+nombreCampo+"="+jsonTemporal.getInt(nombreCampo);
                        existeRegistro = Util.validarRagistros(contexto,consulta);
                        if(existeRegistro){
                            // An existing row gets an update built with flag value 1, the same
                            // value the generic masters path passes.
                            SQL = Util.CrearCadenaUpdateTtFormDet(jsonTemporal,nombreTabla,nombreCampo,1,contexto);
                        }else {
                            SQL = Util.CrearCadenaInsertFormDet(jsonTemporal,nombreTabla,nombreCampo,contexto);
                        }
                    }else{
                        SQL = Util.CrearCadenaInsertFormDet(jsonTemporal,nombreTabla,nombreCampo,contexto);
                    }
                    // Statements only pile up here; nothing reaches the database until the whole
                    // array has been walked.
                    pool.add(SQL);
                } catch (JSONException e) {
                    Log.e("Seguimiento ERROR", "ERROR AL INSERTAR SQL: " + SQL);
                    e.printStackTrace();
                    respuesta = false;
                }
            }
            // Every collected statement is handed to BBDD.commitPoolUpdate in one call. This call
            // is made even when the pool is empty because the array had no elements.
            BBDD.commitPoolUpdate(pool, contexto);
            // Clears the local list after the commit; it is not reused after this point.
            pool.clear();
        }
        else {
            // A null array is only logged, and the method still returns true, so a true result
            // does not prove that any data arrived.
            Log.v("Seguimiento", "Volley Datos  vacios para la tabla: " + nombreTabla);
        }
        return respuesta;
    }

    /**
     * Same upsert as the array versions, but the records are the values of a JSONObject rather
     * than elements of an array. Records are visited in the object's key iteration order. An
     * existing row gets an update with flag value 0, as in the operational path.
     */
    public static synchronized Boolean InsertAndUpdateTablasJSON(JSONObject arrayTabla, String nombreTabla, String nombreCampo, Context contexto) {
        boolean respuesta = true;
        if(arrayTabla != null){
            JSONObject jsonTemporal = null;
            ArrayList<String> pool = new ArrayList<>();
            JSONObject datosJson = null;
            String SQL = "";
            // Runs the same empty-table probe as the array versions: an empty table skips all
            // per-record lookups.
            boolean datosTabla = Util.validarRagistros(contexto," SELECT "+nombreCampo+" FROM "+nombreTabla+" LIMIT 1 ");
                Iterator<?> keys = arrayTabla.keys();

                // Cada valor del objeto es un registro serializado como JSON
                while( keys.hasNext() ) {
                    // keys() is untyped here, hence the cast. The key itself is only used to fetch
                    // its value and is never written to the table.
                    String key = (String)keys.next();
                    try {
                    Object obj = arrayTabla.get(key);
                    // Each value is turned into text and parsed again, so a value may arrive as a
                    // nested object or as JSON text. A value whose text is not a JSON object
                    // throws, and that record is skipped.
                    datosJson = new JSONObject(obj.toString());
                    Boolean existeRegistro = null;
                    jsonTemporal = datosJson;
                    if(datosTabla){
                        String consulta = " SELECT "+nombreCampo+" FROM "+nombreTabla+" WHERE "+nombreCampo+"="+jsonTemporal.getInt(nombreCampo);
                        existeRegistro = Util.validarRagistros(contexto,consulta);
                        if(existeRegistro){
                            SQL = Util.CrearCadenaUpdate(jsonTemporal,nombreTabla,nombreCampo,0);
                        }else {
                            SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                        }
                    }else{
                        SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                    }
                    pool.add(SQL);
                    }catch(JSONException t){
                        t.printStackTrace();
                        respuesta = false;
                    }
                }

            BBDD.commitPoolUpdate(pool, contexto);
            pool.clear();
        }
        else {
            Log.v("Seguimiento", "Volley Datos  vacios para la tabla: " + nombreTabla);
        }
        return respuesta;
    }

    /**
     * Stores the whole received object as one text value in PoligonosLotes, in the row with _id 1,
     * layer name lotes and empId 0. INSERT OR REPLACE overwrites that same row on every sync, so
     * this method keeps exactly one row there. nombreTabla is used only in the log for the null
     * case.
     */
    public static synchronized Boolean InsertAndUpdateTablasJSONGEOSERVER(JSONObject arrayTabla, String nombreTabla, String nombreCampo, Context contexto) {
        Log.e("==============>","Sincronizar listado poligonos");
        boolean respuesta = true;
        ArrayList<String> pool = new ArrayList<>();
        if(arrayTabla != null){
            // The catch takes any Exception, so a failure while building or committing the
            // statement turns the result false instead of propagating.
            try {
                ArrayList<String> sqlPool = new ArrayList<>();
                // Las comillas simples se duplican para no romper el literal SQL
                String SQL = "INSERT OR REPLACE INTO PoligonosLotes(_id, nombreCapa, jsonConfiguracion, empId)  VALUES(1,'lotes', '"+arrayTabla.toString().replace("'", "''")+"', 0)";
                Log.i("Dialogos","SQL: "+ SQL);
                sqlPool.add(SQL);
                // Commits a one-statement pool through the same BBDD.commitPoolUpdate path the
                // record-by-record upserts use.
                BBDD.commitPoolUpdate(sqlPool, contexto);
                sqlPool.clear();
            } catch (Exception t) {
                t.printStackTrace();
                respuesta = false;
            }
        }
        else {
            Log.v("Seguimiento", "Volley Datos  vacios para la tabla: " + nombreTabla);
        }
        Log.e("============>","El proceso fue "+ respuesta);
        return respuesta;

    }

    /**
     * Generic upsert for master tables: the table probe, a per-record lookup on the integer key,
     * an update with flag value 1 or an insert, then one pooled commit. Returns false if any
     * element failed JSON access, and true for null or empty input.
     */
    public static synchronized Boolean InsertAndUpdateTablasMaestras(JSONArray arrayTabla, String nombreTabla, String nombreCampo, Context contexto) {
        boolean respuesta = true;
        String SQL = "";
        if(arrayTabla != null){
            JSONObject jsonTemporal = null;
            ArrayList<String> pool = new ArrayList<>();
            // If the table has no rows, all records are inserted without looking each one up.
            boolean datosTabla = Util.validarRagistros(contexto," SELECT "+nombreCampo+" FROM "+nombreTabla+" LIMIT 1 ");
            for(int i=0; i<arrayTabla.length(); i++){
                SQL = "";
                Boolean existeRegistro = null;
                try {
                    //Obteniendo cadena de insercion
                    jsonTemporal = arrayTabla.getJSONObject(i);
                    if(datosTabla){
                        // The key must be readable as an int; otherwise the record throws and is
                        // left out of the pool.
                        String consulta = " SELECT "+nombreCampo+" FROM "+nombreTabla+" WHERE "+nombreCampo+"="+jsonTemporal.getInt(nombreCampo);
                        existeRegistro = Util.validarRagistros(contexto,consulta);
                        if(existeRegistro){
                            // Flag value 1 here; InsertAndUpdateTablasOperacionales and
                            // InsertAndUpdateTablasJSON pass 0 instead.
                            SQL = Util.CrearCadenaUpdate(jsonTemporal,nombreTabla,nombreCampo,1);
                        }else {
                            SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                        }
                    }else{
                        SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                    }
                    pool.add(SQL);
                } catch (JSONException e) {
                    Log.e("Seguimiento ERROR", "ERROR AL INSERTAR SQL: " + SQL);
                    e.printStackTrace();
                    respuesta = false;
                }
            }
            // One commit for the whole batch, even if some records were skipped.
            BBDD.commitPoolUpdate(pool, contexto);
            pool.clear();
        }
        else {
            Log.v("Seguimiento", "Volley Datos  vacios para la tabla: " + nombreTabla);
        }
        return respuesta;
    }

    /**
     * Upsert for tables that can be matched on either of two integer columns. For each record, a
     * stored row matching nombreCampo is updated through that column. Otherwise a row matching
     * nombreCampoDos is updated through that column. Otherwise a new row is inserted, built around
     * nombreCampo.
     */
    public static synchronized Boolean InsertAndUpdateTablasMaestrasDosPrimaryKey(JSONArray arrayTabla, String nombreTabla, String nombreCampo,String nombreCampoDos, Context contexto) {
        boolean respuesta = true;
        String SQL = "";
        if(arrayTabla != null){
            JSONObject jsonTemporal = null;
            ArrayList<String> pool = new ArrayList<>();
            // Unlike the other upserts, there is no whole-table probe; every record runs its own
            // lookups.
            for(int i=0; i<arrayTabla.length(); i++){
                SQL = "";
                Boolean existeRegistro = null;
                try {
                    //Obteniendo cadena de insercion
                    jsonTemporal = arrayTabla.getJSONObject(i);

                    // Both keys are read with getInt before any branch is taken, so a record
                    // missing either integer key throws and is skipped, even when the other key
                    // alone would match.
                    boolean datosTablaUno = Util.validarRagistros(contexto," SELECT "+nombreCampo+" FROM "+nombreTabla+" WHERE "+nombreCampo+"="+jsonTemporal.getInt(nombreCampo)+" LIMIT 1 ");
                    boolean datosTablaDos = Util.validarRagistros(contexto," SELECT "+nombreCampoDos+" FROM "+nombreTabla+" WHERE "+nombreCampoDos+"="+jsonTemporal.getInt(nombreCampoDos)+" LIMIT 1 ");

                    // nombreCampo has priority: a record matching stored rows on both columns is
                    // updated only through nombreCampo.
                    if(datosTablaUno){
                        String consulta = " SELECT "+nombreCampo+" FROM "+nombreTabla+" WHERE "+nombreCampo+"="+jsonTemporal.getInt(nombreCampo);
                        existeRegistro = Util.validarRagistros(contexto,consulta);
                        if(existeRegistro){
                            SQL = Util.CrearCadenaUpdate(jsonTemporal,nombreTabla,nombreCampo,1);
                        }else {
                            SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                        }
                    }else if(datosTablaDos){
                        String consulta = " SELECT "+nombreCampoDos+" FROM "+nombreTabla+" WHERE "+nombreCampoDos+"="+jsonTemporal.getInt(nombreCampoDos);
                        existeRegistro = Util.validarRagistros(contexto,consulta);
                        if(existeRegistro){
                            SQL = Util.CrearCadenaUpdate(jsonTemporal,nombreTabla,nombreCampoDos,1);
                        }else {
                            SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampoDos);
                        }
                    }else{
                        // Neither key is found, so the record is inserted with nombreCampo as the
                        // key passed to the builder.
                        SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                    }
                    pool.add(SQL);
                } catch (JSONException e) {
                    Log.e("Seguimiento ERROR", "ERROR AL INSERTAR SQL: " + SQL);
                    e.printStackTrace();
                    respuesta = false;
                }
            }
            // As in the other upserts, the statements from every record that parsed go out in a
            // single pooled commit.
            BBDD.commitPoolUpdate(pool, contexto);
            pool.clear();
        }
        else {
            Log.v("Seguimiento", "Volley Datos  vacios para la tabla: " + nombreTabla);
        }
        return respuesta;
    }

    /**
     * Upsert for operational tables. It is the same as InsertAndUpdateTablasMaestras except that
     * updates use flag value 0, and each lookup and each built statement is logged, so a large
     * array produces two log lines per record.
     */
    public static synchronized Boolean InsertAndUpdateTablasOperacionales(JSONArray arrayTabla, String nombreTabla, String nombreCampo,Context contexto) {
        boolean respuesta = true;
        String SQL = "";
        if(arrayTabla != null){
            JSONObject jsonTemporal = null;
            ArrayList<String> pool = new ArrayList<>();
            // The empty-table probe decides whether per-record lookups run at all.
            boolean datosTabla = Util.validarRagistros(contexto," SELECT "+nombreCampo+" FROM "+nombreTabla+" LIMIT 1 ");
            for(int i=0; i<arrayTabla.length(); i++){
                SQL = "";
                Boolean existeRegistro = null;
                try {
                    //Obteniendo cadena de insercion
                    jsonTemporal = arrayTabla.getJSONObject(i);
                    if(datosTabla){
                        String consulta = " SELECT "+nombreCampo+" FROM "+nombreTabla+" WHERE "+nombreCampo+"="+jsonTemporal.getInt(nombreCampo);
                        Log.i("Seguimiento","InsertAndUpdateTablasOperacionales |" + consulta);
                        existeRegistro = Util.validarRagistros(contexto,consulta);
                        if(existeRegistro){
                            // Flag value 0, matching InsertAndUpdateTablasJSON.
                            SQL = Util.CrearCadenaUpdate(jsonTemporal,nombreTabla,nombreCampo,0);
                        }else {
                            SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                        }
                    }else{
                        SQL = Util.CrearCadenaInsert(jsonTemporal,nombreTabla,nombreCampo);
                    }
                    pool.add(SQL);
                    Log.v("Seguimiento", "InsertAndUpdateTablasOperacionales SQL: " + SQL);
                } catch (JSONException e) {
                    Log.e("Seguimiento ERROR", "ERROR AL INSERTAR SQL: " + SQL);
                    e.printStackTrace();
                    respuesta = false;
                }
            }
            // A single commit of every statement collected, after the loop has finished.
            BBDD.commitPoolUpdate(pool, contexto);
            pool.clear();
        }
        else {
            Log.v("Seguimiento", "Volley Datos  vacios para la tabla: " + nombreTabla);
        }
        return respuesta;
    }

    /**
     * Fills LaboresReportadasTemporal, keyed on pdmtId, through the remote LaboresDeCosechaDos.
     * LaboresDeCosechaDos and tablaLaboresReportadasTemporal fill the same table through other
     * remote methods, and all three read the same fechaUpdate maximum.
     */
    public static String LaboresDeCosecha(Context contexto) {
        String nombreTabla= "LaboresReportadasTemporal";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable("LaboresDeCosechaDos",nombreTabla, params, "pdmtId",contexto);

        return nombreTabla;

    }

    /**
     * Identical parameters and target table to LaboresDeCosecha, but it calls the remote
     * LaboresDeCosechaUno. The Java name ends in Dos while the remote name ends in Uno, so choose
     * between the two by the remote method.
     */
    public static String LaboresDeCosechaDos(Context contexto) {
        String nombreTabla= "LaboresReportadasTemporal";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable("LaboresDeCosechaUno",nombreTabla, params, "pdmtId",contexto);

        return nombreTabla;

    }

    /**
     * "Plaga" + "Dos" forms PlagaDos. Two values, user then date, with key _id.
     */
    public static String Plaga(Context contexto) {
        String nombreTabla= "Plaga";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable(nombreTabla + "Dos",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * "ProductoQuimico" + "Tres" forms ProductoQuimicoTres. Two values, user then date.
     */
    public static String ProductoQuimico(Context contexto) {
        String nombreTabla= "ProductoQuimico";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable(nombreTabla +"Tres",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * No date is sent. The returned string is the remote method name RegistroTractoresDos, not the
     * local table RegistroTractores the rows go to, and the key column is spelled idTable.
     */
    public static String RegistroTractores(Context contexto) {
        String nombreTabla= "RegistroTractoresDos";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0]};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla,"RegistroTractores", params, "idTable",contexto);

        return nombreTabla;

    }

    /**
     * Two values, user then date. Remote name and table are both TipoControlesSanitario.
     */
    public static String TipoControlesSanitario(Context contexto) {
        String nombreTabla= "TipoControlesSanitario";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Sends only datosUsuario[1] and returns null rather than the table name, like
     * EmpresaContratista.
     */
    public static String TiposVinculacion(Context contexto) {
        String nombreTabla= "TiposVinculacion";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] { datosUsuario[1]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id",contexto);

        return null;

    }

    /**
     * The date comes from the fecha_creacion column rather than fechaUpdate. The remote name is
     * TiqueteCosechaTresMovil, and the key column is idTabla.
     */
    public static String TiqueteCosecha(Context contexto) {
        String nombreTabla= "TiqueteCosecha";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fecha_creacion");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla + "TresMovil",nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * Two values, user then date, for tm_tiempos_no_laborados, with key _id.
     */
    public static String TmTiemposNoLaborados(Context contexto) {
        String nombreTabla= "tm_tiempos_no_laborados";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * "Trabajadores" + "AMovilDos" forms the remote name. The date sits between datosUsuario[1]
     * and datosUsuario[0].
     */
    public static String Trabajadores(Context contexto) {
        String nombreTabla= "Trabajadores";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);

        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha,datosUsuario[0]};
        callWebService.CallWebUpdateTable(nombreTabla +"AMovilDos",nombreTabla, params, "_id" , contexto);

        return nombreTabla;

    }

    /**
     * No date. The result is prefixed with ": ", giving ": TrampaRhynchop", and tablaPermisos uses
     * the same form.
     */
    public static String TrampaRhynchop(Context contexto) {
        String nombreTabla= "TrampaRhynchop";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id" ,contexto);

        return ": " + nombreTabla;

    }

    /**
     * Goes through CallWebUpdateTableTtFormDet, not the generic CallWebUpdateTable. The remote
     * name is the table plus "_Movil", that is tt_form_dinamico_det_Movil, with key idTabla.
     */
    public static String TtFormDinamicoDet(Context contexto) {
        String nombreTabla= "tt_form_dinamico_det";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableTtFormDet(nombreTabla+"_Movil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Same naming rule as TtFormDinamicoDet, tt_form_dinamico_enc plus "_Movil", but through the
     * generic CallWebUpdateTable.
     */
    public static String TtFormDinamicosEnc(Context contexto) {
        String nombreTabla= "tt_form_dinamico_enc";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla +"_Movil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * "Vehiculos" + "Cinco" forms the remote name. The date sits between the two user values and
     * is also logged.
     */
    public static String Vehiculos(Context contexto) {
        String nombreTabla= "Vehiculos";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha,datosUsuario[0]};
        Log.v("Seguimiento", "Valor de fecha: " + fecha);
        callWebService.CallWebUpdateTable(nombreTabla + "Cinco",nombreTabla, params, "_id" ,contexto);

        return nombreTabla;

    }

    /**
     * Shared helper behind most of the short tablaX methods. It loads the user data if needed,
     * reads the newest value of campoLlaveFecha from tabla, and sends datosUsuario[1],
     * datosUsuario[0] and the date through CallWebUpdateTableJson. The key column is always _id,
     * so tables keyed on another column call the web layer themselves.
     */
    public static void cargaDatosBasicosEjecutaLlamada (Context contexto, String metodoWeb, String tabla, String campoLlaveFecha){
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + tabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        String fecha = Util.recuperarMaxFechaTabla(contexto, tabla, campoLlaveFecha);
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson(metodoWeb, tabla, params, "_id",contexto);
    }

    /**
     * The same as cargaDatosBasicosEjecutaLlamada without the date, so the request depends only on
     * the two user values and the result does not depend on local rows.
     */
    public static void cargaDatosBasicosSinFechaEjecutaLlamada (Context contexto, String metodoWeb, String tabla){
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + tabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0]};
        callWebService.CallWebUpdateTableJson(metodoWeb, tabla, params, "_id",contexto);
    }

    /**
     * Remote method and table are both Actividades, read through the shared helper with
     * fechaUpdate.
     */
    public static String tablaActividades(Context contexto) {
        String nombreTabla = "Actividades";
        cargaDatosBasicosEjecutaLlamada(contexto,nombreTabla,nombreTabla,"fechaUpdate");
        return nombreTabla;
    }

    /**
     * Does not use the shared helper because the key is idTabla and the call is the non-JSON
     * CallWebUpdateTable. The remote method is InsertarAnimalesAMovilDos.
     */
    public static String tablaAnimales(Context contexto) {
        String nombreTabla= "tmg_animales";

        Log.v("Seguimiento", "Actualizaremos la TABLA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable("InsertarAnimalesAMovilDos",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Two values, user then date, for tm_Arbol_Trabajo through ArbolTrabajoSync.
     */
    public static String tablaArbolTrabajo(Context contexto) {
        String nombreTabla= "tm_Arbol_Trabajo";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha};
        callWebService.CallWebUpdateTable("ArbolTrabajoSync",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Three values in the common order for ttg_cambio_categoria, keyed on idTabla through the
     * non-JSON call.
     */
    public static String tablaCambioCategoriaAnimal(Context contexto) {
        String nombreTabla= "ttg_cambio_categoria";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTable("InsertarCambioCategoriaAnimalAMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Remote name Camposubtipopuntosinteres for local table tm_campossubtipointeres, through the
     * shared helper.
     */
    public static String tablaCamposSubtipoInteres(Context contexto) {
        String tabla = "tm_campossubtipointeres";
        String nombreMetodo = "Camposubtipopuntosinteres";
        cargaDatosBasicosEjecutaLlamada(contexto,nombreMetodo,tabla,"fechaUpdate");
        return tabla;
    }

    /**
     * Through the shared helper, so the key is _id and the call is the JSON one.
     */
    public static String tablaCategoriaAnimales(Context contexto) {
        String nombreTabla= "tmg_categorias_animales";
        cargaDatosBasicosEjecutaLlamada(contexto,"InsertarCategoriasAnimalAMovil",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Remote CategoriasEncuesta for tm_categoria_encuesta, through the shared helper.
     */
    public static String tablaCategoriaEncuestas(Context contexto) {
        String nombreTabla= "tm_categoria_encuesta";
        cargaDatosBasicosEjecutaLlamada(contexto,"CategoriasEncuesta",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * The only caller here of the no-date helper, so categoriaLabores is requested with the two
     * user values alone.
     */
    public static String tablaCategoriaLabores(Context contexto) {
        String nombreTabla= "categoriaLabores";
        cargaDatosBasicosSinFechaEjecutaLlamada(contexto,nombreTabla,nombreTabla);
        return nombreTabla;

    }

    /**
     * Reads fecha_update rather than fechaUpdate; the column name must match this table's local
     * schema. Sent through the JSON call with key idTabla.
     */
    public static String tablaCentrosAcopio(Context contexto) {
        String nombreTabla= "tmi_centros_acopio";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fecha_update");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("centrosAcopio",nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * No date. tm_certificacion is keyed on idTabla through CertificacionesMovil.
     */
    public static String tablaCertificaciones(Context contexto) {
        String nombreTabla= "tm_certificacion";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0]};

        callWebService.CallWebUpdateTable("CertificacionesMovil",nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * Asks the map service for the lotes layer instead of a table method. The workspace prefix
     * depends on the configured server address, and no parameters are sent.
     */
    public static String tablaCoordenadasLotes(Context contexto) {
        String nombreTabla= "CoordenadasLotes";
        Log.e("Hola", "Funcion para cargar datos poligono");
        String url = Util.obtenerURLServidor(contexto);
        // indexOf gives -1 when the fragment is absent, which keeps the default workspace.
        int re = url.indexOf("demo.farmsync.example");
        int re2 = url.indexOf("farmsync-main.example");
        Log.e("url","La url "+ url);
        Log.e("re","re "+ re);
        Log.e("re2","re2 "+ re2);
        String ws = "sigaind";
        if(re > 0 || re2 > 0) {
            ws = "sigag";
        }

        // The layer name is the workspace plus ":lotes", for example "sigag:lotes" when either
        // host fragment matched.
        callWebService.CallWebGeoserverGeoJson(ws+":lotes",nombreTabla,null, "_id",contexto);
        return nombreTabla;

    }

    /**
     * Remote method and table are both CoordenadasPalmas, through the shared helper.
     */
    public static String tablaCoordenadasPalmas(Context contexto) {
        String nombreTabla= "CoordenadasPalmas";
        cargaDatosBasicosEjecutaLlamada(contexto,nombreTabla,nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Three values in the common order. Remote name and table are both CriteriosEvaluacionCosecha,
     * with key _id.
     */
    public static String tablaCriteriosEvaluacionCosecha(Context contexto) {
        String nombreTabla= "CriteriosEvaluacionCosecha";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Remote CriteriosEvaluacionesCalidadTres for the table of the same name without the suffix.
     */
    public static String tablaCriteriosEvaluacionesCalidad(Context contexto) {
        String nombreTabla= "CriteriosEvaluacionesCalidad";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable("CriteriosEvaluacionesCalidadTres",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Reads fecha_update. JSON call with key idTabla through
     * CriteriosEvaluacionesMateriaPrimaMovil.
     */
    public static String tablaCriteriosEvaluacionesMateriaPrima(Context contexto) {
        String nombreTabla= "tm_criterios_evaluaciones_materia_prima";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fecha_update");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTableJson("CriteriosEvaluacionesMateriaPrimaMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * "DatosLinea" + "Movil" forms the remote name. Key _id.
     */
    public static String tablaDatosLinea(Context contexto) {
        String nombreTabla= "DatosLinea";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla + "Movil",nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * Through the shared helper, with remote InsertarDestinoProduccionAnimalAMovil.
     */
    public static String tablaDestinoProduccion(Context contexto) {
        String nombreTabla= "tmg_destino_produccion";
        cargaDatosBasicosEjecutaLlamada(contexto,"InsertarDestinoProduccionAnimalAMovil", nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Remote Encuestas for tm_encuesta, through the shared helper.
     */
    public static String tablaEncuestas(Context contexto) {
        String nombreTabla= "tm_encuesta";
        cargaDatosBasicosEjecutaLlamada(contexto,"Encuestas",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Remote EncuestasTrabajador for tt_encuesta_trabajador, through the shared helper.
     */
    public static String tablaEncuestasTrabajador(Context contexto) {
        String nombreTabla= "tt_encuesta_trabajador";
        cargaDatosBasicosEjecutaLlamada(contexto,"EncuestasTrabajador",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Reads fecha_update. JSON call equipoIndustrial with key idTabla.
     */
    public static String tablaEquipoIndustrial(Context contexto) {
        String nombreTabla= "tm_equipoindustrial";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fecha_update");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("equipoIndustrial",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * "EvaluacionesCalidad" + "Dos" forms the remote name. Key _id.
     */
    public static String tablaEvaluacionesCalidad(Context contexto) {
        String nombreTabla= "EvaluacionesCalidad";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla + "Dos",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * This table is read by fechaUpdate, while the recoleccion vagones table below is read by
     * fecha_update; each name must match its own schema.
     */
    public static String tablaGestionMovimientosVagones(Context contexto) {
        String nombreTabla= "tt_gestion_movimientos_vagones";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTableJson("gestionMovimientosVagones",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Reads fecha_update. JSON call gestionRecoleccionVagones with key idTabla.
     */
    public static String tablaGestionRecoleccionVagones(Context contexto) {
        String nombreTabla= "tt_gestion_recoleccion_vagones";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fecha_update");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTableJson("gestionRecoleccionVagones",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Through the shared helper, with remote InsertarGrupoGanadoAMovil.
     */
    public static String tablaGrupogGanado(Context contexto) {
        String nombreTabla= "tmg_grupo_ganado";
        cargaDatosBasicosEjecutaLlamada(contexto,"InsertarGrupoGanadoAMovil",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Three values in the common order, non-JSON call, key idTabla.
     */
    public static String tablaGuias(Context contexto) {
        String nombreTabla= "ttg_guias";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTable("InsertarGuiasAMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Same shape as tablaGuias, for the detail table ttg_guiasdet. Each table reads its own date.
     */
    public static String tablaGuiasDetalle(Context contexto) {
        String nombreTabla= "ttg_guiasdet";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTable("InsertarGuiasDetalleAMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Same shape as tablaGuias, for ttg_insumos_animal.
     */
    public static String tablaInsumosAnimal(Context contexto) {
        String nombreTabla= "ttg_insumos_animal";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTable("InsertarInsumosAnimalAMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Remote LaboresDos for Labores, through the shared helper with key _id.
     */
    public static String tablaLabores(Context contexto) {
        String nombreTabla= "Labores";
        cargaDatosBasicosEjecutaLlamada(contexto,"LaboresDos",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Remote LaboresReportadasTres, key idTabla.
     */
    public static String tablaLaboresReportadas(Context contexto) {
        String nombreTabla= "LaboresReportadas";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable("LaboresReportadasTres",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Third writer of LaboresReportadasTemporal, through LaboresReportadasTemporalTres. It uses
     * pdmtId, as LaboresDeCosecha does.
     */
    public static String tablaLaboresReportadasTemporal(Context contexto) {
        String nombreTabla= "LaboresReportadasTemporal";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable("LaboresReportadasTemporalTres",nombreTabla, params, "pdmtId",contexto);

        return nombreTabla;

    }

    /**
     * JSON call listaInspeccionMovil for tm_lista_inspeccion, with key idTabla.
     */
    public static String tablaListaInspeccion(Context contexto) {
        String nombreTabla= "tm_lista_inspeccion";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("listaInspeccionMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Stores rows in tm_lista_inspeccion_pregunta but takes its date from the parent
     * tm_lista_inspeccion. The question request therefore follows the parent table's newest
     * fechaUpdate, not its own.
     */
    public static String tablaListaInspeccionPregunta(Context contexto) {
        String nombreTabla= "tm_lista_inspeccion";
        String tabla= "tm_lista_inspeccion_pregunta";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTableJson("listaInspeccionPregunta",tabla, params, "idTabla", contexto);

        // Returns the question table name, not the parent name used for the date.
        return tabla;

    }

    /**
     * "Lotes" + "Cinco" forms the remote name. Key idTabla.
     */
    public static String tablaLotes(Context contexto) {
        String nombreTabla= "Lotes";
        Log.v("Seguimiento", "Actualizaremos la TABLA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla+"Cinco",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * The local variable holds only the remote prefix: the helper calls TipoMateriaPrimaDos,
     * stores into MateriaPrima, reads MateriaPrima's fecha_update, and the method returns
     * MateriaPrima.
     */
    public static String tablaMateriaPrima(Context contexto) {
        String nombreModuloservicio = "MateriaPrima";
        String nombreTabla= "TipoMateriaPrima";
        cargaDatosBasicosEjecutaLlamada(contexto,nombreTabla+"Dos",nombreModuloservicio,"fecha_update");
        return nombreModuloservicio;

    }

    /**
     * No date. Remote MateriaPrimaCriterioEvaluacionDos, key idTabla.
     */
    public static String tablaMateriaPrimaCriterioEvaluacion(Context contexto) {
        String nombreTabla= "tm_materia_prima_criterio_evaluacion";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0]};
        callWebService.CallWebUpdateTable("MateriaPrimaCriterioEvaluacionDos",nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * No date, both user values. Material is keyed on idTabla.
     */
    public static String tablaMaterial(Context contexto) {
        String nombreTabla= "Material";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] { datosUsuario[1], datosUsuario[0]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Remote method and table are both MisionesDrones, through the shared helper.
     */
    public static String tablaMisionesDrones(Context contexto) {
        String nombreTabla= "MisionesDrones";
        cargaDatosBasicosEjecutaLlamada(contexto,nombreTabla,nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Only datosUsuario[1]. Municipio is keyed on _id.
     */
    public static String tablaMunicipio(Context contexto) {
        String nombreTabla= "Municipio";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] { datosUsuario[1]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Sends three values through CallWebUpdateTableDosForeyKey, naming both _id and idTabla as key
     * columns. The remote name is OrdenAgronomiaTres.
     */
    public static String tablaOrdenAgronomia(Context contexto) {
        String nombreTabla= "OrdenAgronomia";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableDosForeyKey(nombreTabla +"Tres",nombreTabla, params, "_id", "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * The same request as tablaOrdenAgronomia, except that the date comes from
     * Util.restarFecha(-30) rather than from the table, so what is sent does not depend on what is
     * stored locally.
     */
    public static String tablaOrdenAgronomiaRestar(Context contexto) {
        String nombreTabla= "OrdenAgronomia";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.restarFecha(-30);
        Log.v("Seguimiento fecha restar", fecha + nombreTabla);
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableDosForeyKey(nombreTabla +"Tres",nombreTabla, params, "_id", "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * JSON call ordenesDespachosProductoTerminado for ttb_ordenes_despacho_pt, with key idTabla.
     */
    public static String tablaOrdenesDespacho(Context contexto) {
        String nombreTabla= "ttb_ordenes_despacho_pt";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("ordenesDespachosProductoTerminado",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Does not touch datosUsuario and sends an empty parameter array.
     */
    public static String tablaPais(Context contexto) {
        String nombreTabla= "Pais";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, new Object[0], "_id",contexto);

        return nombreTabla;

    }

    /**
     * Reloads datosUsuario every time, replacing the cached array for all other methods, and sends
     * only index 2. The result is prefixed with ": ".
     */
    public static String tablaPermisos(Context contexto) {
        String nombreTabla= "permisos";
        datosUsuario = Util.recuperarDatosUsuario(contexto);

        Object[] params = new Object[] { datosUsuario[2]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id",contexto);

        return ": " + nombreTabla;

    }

    /**
     * Same shape as tablaGuias, through InsertarPesoHistoricoAMovil.
     */
    public static String tablaPesoHistorico(Context contexto) {
        String nombreTabla= "ttg_peso_historico_ganado";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTable("InsertarPesoHistoricoAMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * The remote name comes from suffixing: "Plantacion" + "esDos" gives PlantacionesDos.
     */
    public static String tablaPlantacion(Context contexto) {
        String nombreTabla= "Plantacion";
        Log.v("Seguimiento", "Actualizaremos la TABLA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla + "esDos",nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * Remote method and table are both Pluviometros, through the shared helper.
     */
    public static String tablaPluviometros(Context contexto) {
        String nombreTabla= "Pluviometros";
        cargaDatosBasicosEjecutaLlamada(contexto,nombreTabla,nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Remote PreguntasEncuesta for tm_preguntas_encuesta, through the shared helper.
     */
    public static String tablaPreguntasEncuestas(Context contexto) {
        String nombreTabla= "tm_preguntas_encuesta";
        cargaDatosBasicosEjecutaLlamada(contexto,"PreguntasEncuesta",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Three values in the common order. Remote name and table are both PresupuestoLabores, with
     * key _id.
     */
    public static String tablaPresupuestoLabores(Context contexto) {
        String nombreTabla= "PresupuestoLabores";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Same shape as tablaGuias, through InsertarProduccionLecheAMovil.
     */
    public static String tablaProduccionLeche(Context contexto) {
        String nombreTabla= "ttg_produccion_leche";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTable("InsertarProduccionLecheAMovil",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Three values in the common order, keyed on progId.
     */
    public static String tablaProgramacionLabores(Context contexto) {
        String nombreTabla= "ProgramacionLabores";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "progId", contexto);

        return nombreTabla;

    }

    /**
     * No date, both user values, key idTabla.
     */
    public static String tablaProveedor(Context contexto) {
        String nombreTabla= "Proveedor";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Remote InsertarRazasAnimalAMovil, through the shared helper.
     */
    public static String tablaRazas(Context contexto) {
        String nombreTabla= "tmg_razas";
        cargaDatosBasicosEjecutaLlamada(contexto,"InsertarRazasAnimalAMovil",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Only datosUsuario[1], key _id, like tablaMunicipio.
     */
    public static String tablaRegion(Context contexto) {
        String nombreTabla= "Region";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);

        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] { datosUsuario[1]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Reads fecha_update. JSON call registroIngresos with key idTabla.
     */
    public static String tablaRegistroIngresos(Context contexto) {
        String nombreTabla= "tt_registro_ingresos";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fecha_update");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("registroIngresos",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Reads fechaUpdate. JSON call registroVehiculosPorteria with key idTabla.
     */
    public static String tablaRegistroVehiculosPorteria(Context contexto) {
        String nombreTabla= "tt_registro_vehiculos_porteria";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("registroVehiculosPorteria",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * JSON call reporteLineaProceso with key idTabla. Its newest fechaUpdate is also what the
     * detail method sends.
     */
    public static String tablaReporteLineaProceso(Context contexto) {
        String nombreTabla= "tm_reporte_linea_proceso";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("reporteLineaProceso",nombreTabla, params, "idTabla",contexto);

        return nombreTabla;

    }

    /**
     * Detail rows are stored in tm_reporte_linea_proceso_detalle, but the date comes from the
     * parent tm_reporte_linea_proceso.
     */
    public static String tablaReporteLineaProcesoDetalle(Context contexto) {
        String nombreTabla= "tm_reporte_linea_proceso_detalle";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, "tm_reporte_linea_proceso", "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("reporteLineaProcesoDetalle",nombreTabla, params, "idTabla" , contexto);

        return nombreTabla;

    }

    /**
     * Remote RespuestasEncuesta, through the shared helper.
     */
    public static String tablaRespuestasEncuesta(Context contexto) {
        String nombreTabla= "tt_respuestas_encuesta";
        cargaDatosBasicosEjecutaLlamada(contexto,"RespuestasEncuesta",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * No date, both user values, key idTabla.
     */
    public static String tablaSiembraPrograma(Context contexto) {
        String nombreTabla= "SiembraPrograma";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Remote SubcategoriasEncuesta, through the shared helper.
     */
    public static String tablaSubcategoriaEncuestas(Context contexto) {
        String nombreTabla= "tm_subcategoria_encuesta";
        cargaDatosBasicosEjecutaLlamada(contexto,"SubcategoriasEncuesta",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Remote Subtipopuntosinteres, through the shared helper.
     */
    public static String tablaSubtipoPuntosInteres(Context contexto) {
        String nombreTabla= "tm_subtipopuntosinteres";
        cargaDatosBasicosEjecutaLlamada(contexto,"Subtipopuntosinteres",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Reads fecha_update. JSON call tanqueAceite with key idTabla.
     */
    public static String tablaTanqueAceite(Context contexto) {
        String nombreTabla= "tm_tanqueaceite";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fecha_update");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTableJson("tanqueAceite",nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * JSON call with key _id. The local table is tm_tipo_criterio_evaluacion_calidad even though
     * the remote name speaks of materia prima.
     */
    public static String tablaTipoCriteriosEvaluacionMateriaPrima(Context contexto) {
        String nombreTabla= "tm_tipo_criterio_evaluacion_calidad";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTableJson("TipoCriteriosEvaluacionMateriaPrima",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * JSON call TipoEvaluacionesMateriaPrima with key _id.
     */
    public static String tablaTipoEvaluacionesMateriaPrima(Context contexto) {
        String nombreTabla= "tm_tipo_evaluaciones_materia_prima";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] {datosUsuario[1],datosUsuario[0],fecha};

        callWebService.CallWebUpdateTableJson("TipoEvaluacionesMateriaPrima",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Remote Tipopuntosinteres, through the shared helper.
     */
    public static String tablaTipoPuntosInteres(Context contexto) {
        String nombreTabla= "tm_tipopuntosinteres";
        cargaDatosBasicosEjecutaLlamada(contexto,"Tipopuntosinteres",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * The table name TiqueteBascula is written out three times (date read, target, return value),
     * so a rename must change all three.
     */
    public static String tablaTiquetesBascula(Context contexto) {
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        String fecha = Util.recuperarMaxFechaTabla(contexto, "TiqueteBascula", "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable("TiquetesBasculaAMovilDos","TiqueteBascula", params, "idTabla",contexto);
        return "TiqueteBascula";
    }

    /**
     * No date, both user values, key _id.
     */
    public static String tablaUnidadMedida(Context contexto) {
        String nombreTabla= "UnidadMedida";
        Log.v("Seguimiento", "Actualizaremos la TABLA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] {datosUsuario[1], datosUsuario[0]};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla,params, "_id", contexto);
        return nombreTabla;
    }

    /**
     * Fetches the user table with credentials taken from the local session row rather than from
     * datosUsuario. Key column updaId, remote usuariosDos.
     */
    public static String tablaUsuarios(Context contexto) {
        String nombreTabla= "usuarios";
        // Reads two columns of the session row with _id 1.
        String sql = "SELECT updaLogin, usuNombre  FROM usuLogeado WHERE _id = 1";
        // The third argument is the number of columns to copy from each result row.
        ArrayList<String[]> informacionRegistros = Util.ejecutarSQL(contexto, sql, 2);
        String cedula = "";
        String clave = "";
        // With no session row, both values stay empty strings and are sent as they are.
        if(informacionRegistros.size() > 0 ){
            //Por cada registro consultado.
            for(String[] columnasRegistro : informacionRegistros){
                cedula = columnasRegistro[0];
                clave = columnasRegistro[1];
                // java.util.Base64 with no charset on getBytes uses the platform default charset.
                // For example, "abc" is sent as "YWJj".
                clave = Base64.getEncoder().encodeToString(clave.getBytes());
            }
        }

        callWebService.CallWebUpdateTable("usuariosDos",nombreTabla, new Object[] { cedula , clave} , "updaId",contexto);

        return nombreTabla;

    }

    /**
     * Unlike the other per-table methods, this one fetches and writes in the same call. It gets a
     * JSONArray back and upserts it right away into usuarios by _id, then logs the outcome.
     */
    public static String tablaUsuariosLog(Context contexto) {
        String nombreTabla= "usuarios";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] {datosUsuario[0]};
        Log.v("Seguimiento", "Actualizaremos la tabla: " + "usuariosSeguimientoDos");
        // Only datosUsuario[0] is sent, to usuariosSeguimientoDos.
        JSONArray resultado = callWebService.CallWebTablasMaestras("usuariosSeguimientoDos",nombreTabla, params, "_id", contexto);
        // A null response counts as success here, because InsertAndUpdateTablasMaestras returns
        // true for null input.
        Boolean resultadoInsert = tablasSincronizar.InsertAndUpdateTablasMaestras(resultado,nombreTabla,"_id",contexto);
        if(resultadoInsert) Log.i("Seguimiento HTTP"," Se inserto la información con exito desde HTTP" + " en la tabla: " + nombreTabla + " | Campo: " + "_id");
        else Log.i("Seguimiento HTTP","Se presentaron errores en la inserción desde HTTP" + " en la tabla: " + nombreTabla + " | Campo: " + "_id");
        return nombreTabla;

    }

    /**
     * No date, both user values, key idTabla.
     */
    public static String tablaZonaPlantacion(Context contexto) {
        String nombreTabla= "ZonaPlantacion";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0]};
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "idTabla", contexto);

        return nombreTabla;

    }

    /**
     * Only datosUsuario[1]. Remote name and table are both configCosecha.
     */
    public static String tablaconfigCosecha(Context contexto) {
        String nombreTabla= "configCosecha";
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        Object[] params = new Object[] {datosUsuario[1] };
        Log.v("Seguimiento","Actualizaremos la tabla: " + nombreTabla);
        callWebService.CallWebUpdateTable(nombreTabla,nombreTabla, params, "_id",contexto);

        return nombreTabla;

    }

    /**
     * Returns whatever llamadoStandarWeb returns for the method test with no parameters, so
     * callers read the result as the connection check.
     */
    public static String testConexion(Context contexto) {
        String nombreTabla= "test";
        return callWebService.llamadoStandarWeb(nombreTabla,null, contexto);

    }

    /**
     * Same layout as Vehiculos: the date sits between the two user values and is logged before the
     * call to trabajadoresVehiculos.
     */
    public static String tmTrabajadoresVehiculos(Context contexto) {
        String nombreTabla= "tm_trabajadores_vehiculos";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],fecha,datosUsuario[0]};
        Log.v("Seguimiento", "Valor de fecha: " + fecha);
        callWebService.CallWebUpdateTable("trabajadoresVehiculos",nombreTabla, params, "_id" ,contexto);

        return nombreTabla;

    }

    /**
     * Remote SyncCategoriaPago, through the shared helper.
     */
    public static String tm_categoriapago(Context contexto) {
        String nombreTabla= "tm_categoriapago";
        cargaDatosBasicosEjecutaLlamada(contexto,"SyncCategoriaPago", nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * The remote name is the table plus "_sync", that is tm_programacion_rutas_sync. Key _id.
     */
    public static String tm_programacion_rutas(Context contexto) {
        String nombreTabla= "tm_programacion_rutas";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla +"_sync",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Same suffix rule, giving tm_rutas_sync.
     */
    public static String tm_rutas(Context contexto) {
        String nombreTabla= "tm_rutas";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla + "_sync",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Same suffix rule, giving tm_rutas_fincas_sync.
     */
    public static String tm_rutas_fincas(Context contexto) {
        String nombreTabla= "tm_rutas_fincas";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }

        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable(nombreTabla +"_sync",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Three values in the common order through seccionFormDinamicoMovil, key _id.
     */
    public static String tm_seccion_form_dinamico(Context contexto) {
        String nombreTabla= "tm_seccion_form_dinamico";
        Log.v("Seguimiento", "Actualizaremos la TABLA MAESTRA: " + nombreTabla);
        if(datosUsuario == null){
            datosUsuario = Util.recuperarDatosUsuario(contexto);
        }
        String fecha = Util.recuperarMaxFechaTabla(contexto, nombreTabla, "fechaUpdate");
        Object[] params = new Object[] { datosUsuario[1],datosUsuario[0],fecha};
        callWebService.CallWebUpdateTable("seccionFormDinamicoMovil",nombreTabla, params, "_id", contexto);

        return nombreTabla;

    }

    /**
     * Remote SyncTmpSubTipoGrupoLabor, through the shared helper.
     */
    public static String tmp_sub_tipo_grupo_labor(Context contexto) {
        String nombreTabla= "tmp_sub_tipo_grupo_labor";
        cargaDatosBasicosEjecutaLlamada(contexto,"SyncTmpSubTipoGrupoLabor",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

    /**
     * Remote SyncSubTipoGrupoPresupuesto, through the shared helper.
     */
    public static String tmp_sub_tipo_grupo_presupuesto(Context contexto) {
        String nombreTabla= "tmp_sub_tipo_grupo_presupuesto";
        cargaDatosBasicosEjecutaLlamada(contexto,"SyncSubTipoGrupoPresupuesto",nombreTabla,"fechaUpdate");
        return nombreTabla;

    }

}
