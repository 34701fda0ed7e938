/*
 * Sends pending rows of local SQLite tables to server web services, applies the server's answer
 * back to the local tables, and queues photo and file uploads. ContrucJSONToSQL turns each
 * method's SELECT into one JSON object keyed by row index. CrearCadenaJSONClasicUpdate posts that
 * object and passes the returned array to tablasSincronizar, whereas CrearCadenaJSON and
 * CrearCadenaJSONClasicDelet pass the rows named in the answer to the delete helpers. The
 * Sincronizar and Crear methods are static synchronized, so they share one class lock and run one
 * at a time. Detail queries take only rows whose parent already has idTabla above 0, so for a
 * detail row to go out in the same pass, the parent's method must run first.
 */
package siam.sigaind.com.siiam.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.EnviarArchivo;
import siam.sigaind.com.siiam.General.EnviarImagen;
import siam.sigaind.com.siiam.General.EnviarImagenEncuestas;
import siam.sigaind.com.siiam.General.EnviarImagenFormDinamico;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.callWebService;
import siam.sigaind.com.siiam.Sync.TestVolley;

/*-- Esta clase se encarga de sincronizar los datos de todas las tablas operacionales. --*/


public class tablasOperacionalesSinc extends AppCompatActivity {

    //Datos del usuario actual.
    static int[] datosUsuario;

    /**
     * Convierte el resultado de una consulta SQL en un JSONObject indexado por número de fila.
     */
    public static JSONObject ContrucJSONToSQL(String XSQL,Context context) {


        //Iniciamos la base de datos.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        // The shared manager is re-initialized with a new DatabaseHelper on every call before
        // opening. This open is released by the closeDatabase call after the try, so an early
        // return added between them would skip that release.
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        // Rows go into a JSONObject, not a JSONArray, keyed by their zero-based position as a
        // string. Example: two rows with columns _id and sync give
        // {"0":{"_id":"5","sync":"0"},"1":{"_id":"6","sync":"3"}}. Every value is text because
        // getString is used.
        JSONObject jsonArrayMain = new JSONObject();

        Log.i("Seguimiento", "ContrucJSONToSQL consulta para crear JSON: " + XSQL.toString());
        // The SQL runs verbatim with no bound arguments, so every caller must build a complete
        // statement. The names or aliases it selects become the JSON keys sent to the server.
        Cursor rs = db.rawQuery(XSQL, null);

        try {

            // Si existe al menos un registro
            if (rs.moveToFirst())
            {
                // This running index is the key for each row. It starts at 0 and grows by one per
                // row, independent of the table's _id.
                int countRow = 0;
                do
                {
                    JSONObject jsonArrayRow = new JSONObject();
                    // Columns are read by position. When two selected columns are reported under
                    // the same name, the later put overwrites the earlier one, so only the last
                    // value for that key reaches the server.
                    for(int con = 0; con < rs.getColumnCount(); con++)
                    {
                        // A NULL column gives null from getString, and org.json's put with a null
                        // value removes the key, so that column is missing from the row object.
                        // Many queries wrap columns in coalesce for this reason.
                        jsonArrayRow.put( rs.getColumnName(con), rs.getString(con) );
                    }
                    // Example: when countRow is 2, the row is stored under the key "2".
                    jsonArrayMain.put(countRow+"", jsonArrayRow);
                    countRow++;
                } while (rs.moveToNext());
            }
            else
            {
                Log.i("Seguimiento BBDD", "ContrucJSONToSQL NO SE CONTRUYO NINGUN JSON PORQUE NO HAY DATOS EN LA BBDD: " + XSQL);
            }
        }
        catch (JSONException e) {
            // A JSONException stops the loop, but the rows already added are kept and still
            // returned.
            e.printStackTrace();
        }
        // Both the manager release and the cursor close sit after the try, so they also run when a
        // JSONException was caught.
        BBDD.DatabaseManager.getInstance().closeDatabase();
        rs.close();

        Log.i("Seguimiento BBDD", "ContrucJSONToSQL. El JSON contruido es: "+jsonArrayMain.toString());
        // The method never returns null. With no rows the result is an empty object, which callers
        // detect with length() > 0 to skip the network call.
        return jsonArrayMain;
    }

    /**
     * Volley variant. It sends the query's rows through TestVolley.fetchModules and, when an
     * answer object comes back, passes it to DeleteRegistrosJSON. CensoProduccion, CicloCosecha
     * and CicloRiego use it with queries that have no WHERE clause.
     */
    synchronized static public void CrearCadenaJSON(String query,Context context,String webService,String table,String tableID)
    {
        //JSON con los registros a enviar al servidor.
        JSONObject jsonArrayHeader;

        // The whole result set goes into one request and no batching happens here. Large tables
        // rely on callers that append LIMIT 5000.
        jsonArrayHeader = ContrucJSONToSQL(query,context);
        Log.i("Seguimiento", "CrearCadenaJSON |"+webService+":| CrearCadenaJSON: "+jsonArrayHeader.toString());

        if (jsonArrayHeader.length() > 0)
        {
            JSONObject response;
            TestVolley volley = new TestVolley();
            // fetchModules returns the answer as a JSONObject or null. On null,
            // DeleteRegistrosJSON is not called and the local rows are left untouched.
            response = volley.fetchModules(context, webService, jsonArrayHeader);
            Log.e("Respuesta:",""+response);

            if (response != null)
            {
                // The Boolean result is not used here. Failures show up only in the log lines
                // written by DeleteRegistrosJSON.
                DeleteRegistrosJSON(response,table,tableID,context);

            }

        }
        else
        {
            Log.i("Seguimiento", "NO SE ENCONTRARON REGITROS PARA SINCONIZAR CrearCadenaJSON |"+webService+":| CrearCadenaJSON: "+jsonArrayHeader.toString());
        }


    }

    /**
     * Follows the same flow as CrearCadenaJSON but posts through
     * callWebService.CallWebJsonHttpURLConnection, which also receives the table and key names. A
     * JSONArray is expected back, and each element goes to DeleteRegistrosJSONDos.
     */
    synchronized static public void CrearCadenaJSONClasicDelet(String query,Context context,String webService,String table,String tableID)
    {
        //JSON con los registros a enviar al servidor.
        JSONObject jsonArrayHeader;

        jsonArrayHeader = ContrucJSONToSQL(query, context);
        Log.i("Seguimiento", "CrearCadenaJSONClasic |" + webService + ":| CrearCadenaJSONClasic: " + jsonArrayHeader.toString());

        if (jsonArrayHeader.length() > 0)
        {
            JSONArray jsonArray = callWebService.CallWebJsonHttpURLConnection(webService, table, jsonArrayHeader,tableID, context);

            if (jsonArray != null)
            {
                DeleteRegistrosJSONDos(jsonArray,table,tableID,context);

            }

        }
        else
        {
            Log.i("Seguimiento", "NO SE ENCONTRARON REGITROS PARA SINCONIZAR CrearCadenaJSON |"+webService+":| CrearCadenaJSON: "+jsonArrayHeader.toString());
        }


    }

    /**
     * Most table methods below use this path. The rows are posted with
     * CallWebJsonHttpURLConnection, and the returned JSONArray goes to
     * tablasSincronizar.InsertAndUpdateTablasOperacionales together with the table and key column,
     * so the server answer drives the local update. Nothing is retried here.
     */
    synchronized static public void CrearCadenaJSONClasicUpdate(String query,Context context,String webService,String table,String tableID)
    {
        //JSON con los registros a enviar al servidor.
        JSONObject jsonArrayHeader;

        jsonArrayHeader = ContrucJSONToSQL(query, context);
        Log.i("Seguimiento", webService + ":| CrearCadenaJSONClasicUpdate JSON: " + jsonArrayHeader.toString());

        if (jsonArrayHeader.length() > 0)
        {
          // A null array means this method writes nothing locally. The same rows therefore still
          // match the caller's query on the next run.
          JSONArray jsonArray = callWebService.CallWebJsonHttpURLConnection(webService, table, jsonArrayHeader,tableID, context);

            if (jsonArray != null)
            {
                // The boolean only picks which log line is written. The caller is never told about
                // a failure.
                boolean lResp = tablasSincronizar.InsertAndUpdateTablasOperacionales(jsonArray, table, tableID, context);
                if (lResp)
                {
                    Log.i("Seguimiento Volley", " Se inserto la información con exito desde Volley en la tabla: " + table + " | Campo: " + tableID);
                }
                else
                {
                    Log.i("Seguimiento Volley", "Se presentaron errores al actulizar los datos en la tabla: " + table + " | Campo: " + tableID);
                }
            }

        }
        else
        {
            Log.i("Seguimiento", "NO SE ENCONTRARON REGITROS PARA SINCONIZAR CrearCadenaJSON |"+webService+":| CrearCadenaJSON: "+jsonArrayHeader.toString());
        }


    }

    /**
     * Walks the keys of the answer object. Each value is turned back into text and parsed as a
     * JSONObject, so every value must itself be a JSON object holding the key column, and its
     * optional sync field is passed along with "" as default. Example:
     * {"0":{"_id":"12","sync":"1"}} leads to EliminarRegistroSincron(context, table, "_id", "12",
     * "1").
     */
    public static Boolean DeleteRegistrosJSON(JSONObject jsonArray,String table, String tableID,Context context)
    {
        Boolean valido = true;
        JSONObject dataEnc;

        if (jsonArray != null)
        {
            //Se descomponen los datos devueltos para eliminar los registros sincronizados de la base de datos SQLite.
            dataEnc = jsonArray;
            try
            {
                Iterator<String> itr = dataEnc.keys();

                // The try wraps the whole loop. The first entry that is not an object or lacks
                // tableID throws, every later entry is skipped, and the method returns false.
                while (itr.hasNext())
                {
                    String keyJson = itr.next();
                    Object valuenEnc = dataEnc.get(keyJson);

                    JSONObject jsonArrayDetalle = new JSONObject(valuenEnc.toString());

                    String valorEncontrado;

                    if (jsonArrayDetalle.has("sync"))
                    {
                        valorEncontrado = jsonArrayDetalle.getString("sync");
                    }
                    else
                    {
                        valorEncontrado = "";
                    }


                    // The result of each entry is only logged. valido reflects JSON errors, not
                    // failed deletions.
                    if (BBDD.EliminarRegistroSincron(context,table,tableID,jsonArrayDetalle.getString(tableID),valorEncontrado))
                    {
                        Log.i("Seguimiento","DeleteRegistrosJSON Se eliminaron correctamente de la tabla: "+table);
                    }
                    else
                    {
                        Log.i("Seguimiento","DeleteRegistrosJSON Error al eliminar el registro sincronizado de la tabla: "+table);
                    }

                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                valido = false;
            }


        }
        else
        {
            // A null answer is not treated as an error, so valido stays true.
            Log.i("Seguimiento", "Volley Datos  vacios para la tabla: " + table);

        }

        return valido;

    }

    /**
     * Array counterpart of DeleteRegistrosJSON. Each element must be an object holding the key
     * column, and sync is always passed as an empty string. Example: [{"_id":"4"},{"_id":"9"}]
     * leads to two EliminarRegistroSincron calls, with values "4" and "9".
     */
    public static Boolean DeleteRegistrosJSONDos(JSONArray jsonArray,String table, String tableID,Context context)
    {
        Boolean valido = true;
        JSONArray dataEnc;

        if (jsonArray != null)
        {
            //Se descomponen los datos devueltos para eliminar los registros sincronizados de la base de datos SQLite.
            dataEnc = jsonArray;
            List<String> myList = new ArrayList<String>();

            for (int i = 0; i<dataEnc.length() ; i++)
            {
                // The try sits inside the loop, so a malformed element is skipped and the
                // remaining ones are still processed. The method then returns false.
                try
                {
                    JSONObject jsonArrayDetalle = dataEnc.getJSONObject(i);

                    if (BBDD.EliminarRegistroSincron(context,table,tableID,jsonArrayDetalle.getString(tableID),""))
                    {
                        Log.i("Seguimiento","DeleteRegistrosJSON Se eliminaron correctamente de la tabla: "+table);
                    }
                    else
                    {
                        Log.i("Seguimiento","DeleteRegistrosJSON Error al eliminar el registro sincronizado de la tabla: "+table);
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    valido = false;
                }


            }


        }
        else
        {
            Log.i("Seguimiento", "Volley Datos  vacios para la tabla: " + table);

        }

        return valido;

    }

    /**
     * Sends LaboresReportadas rows whose sync is 0 or 3 to InsertarLaboresAprobadasDos and applies
     * the answer keyed by _id.
     */
    synchronized static public void InsertarLaboresAprobadas(Context context)
    {

        // Missing idTabla and oreId go out as 0, a missing lreJornales as 1 and a missing
        // uniProduc as '0', so those keys are never dropped from the JSON.
        String lsqlenc = "SELECT _id, coalesce(idTabla,0) AS idTabla, " +
                "coalesce(oreId,0) AS oreId, " +
                "ecoId, " +
                "lreFecha, " +
                "traId, " +
                "labId, " +
                "lotId, " +
                "lineaInicial, " +
                "lineaFinal, " +
                " lreCantidad, " +
                "coalesce(lreJornales,1) AS lreJornales, " +
                "supId, " +
                "usuId, " +
                "sync, " +
                "eliminado, " +
                "coalesce(uniProduc,'0') AS uniProduc " ;

        String lsql = lsqlenc +
                " FROM LaboresReportadas" +
                " WHERE sync IN(0,3) ";
        CrearCadenaJSONClasicUpdate(lsql, context, "InsertarLaboresAprobadasDos","LaboresReportadas", "_id");

    }



    /**
     * Sends pending labours from LaboresReportadasTemporal that have no harvest order. Rows whose
     * orden_cosecha_id links them to a fruit ticket detail are sent by SincronizarLaboresCosecha,
     * which joins the same table to Detalle_Tiquete_Fruto.
     */
    synchronized static public void InsertarLaboresReportadas(Context context)
    {

        // A null sync, aprobado or eliminado goes out as 0, and a null pdmtJornales as 1.
        String lsqlenc = "SELECT _id, coalesce(pdmtId,0) AS pdmtId, coalesce(oreId,0) AS oreId, ecoId, " +
                "pdmtFecha, traId, labId, lotId, lineaInicial, lineaFinal, " +
                " coalesce(uniProduc,'0') AS uniProduc, pdmtCantidad, coalesce(pdmtJornales,1) AS pdmtJornales, " +
                " supId, coalesce(sync,0) AS sync, coalesce(aprobado,0) AS aprobado, " +
                "coalesce(eliminado,0) AS eliminado, " ;

        // Unlike most queries here, rows with a NULL sync also count as pending. The second
        // condition keeps out any row whose orden_cosecha_id is non-zero.
        String lsqlenc2 =  lsqlenc+" coalesce(comentarios,'') AS comentarios, coalesce(obs,'') AS obs, coalesce(estId,'') AS estId, " +
                "fechaUpdate, " +
                "fechaCreate, " +
                "usuCreate, " +
                "usuUpdate,canHorasImpro,novedad " +
                " FROM LaboresReportadasTemporal" +
                " WHERE (sync IN(0,3) OR sync is null) " +
                " AND (orden_cosecha_id = 0 OR orden_cosecha_id is null) ";

        // Must match the 26 columns of the SELECT (17 in lsqlenc plus 9 added in lsqlenc2) for
        // Util.ejecutarSQL. Only the row count of its result is used here.
        int CantidadCColumnas = 26;
        // Strings are immutable, so this holds the same text as lsqlenc2. The LIMIT variant is
        // built from this copy.
        String lsqlenc3 = lsqlenc2;

        // Loads every pending row only to count them. The count decides between one request and
        // blocks of 5000.
        ArrayList<String[]> temp = Util.ejecutarSQL(context, lsqlenc2, CantidadCColumnas);

        if (temp.size() > 0)//Hay labores reportas por sincronizar
        {
            // Only the first 5000 pending rows are sent, then the method calls itself. The
            // recursion ends once a pass leaves 5000 or fewer rows matching the WHERE, or when a
            // pass does not lower the pending count. So every row sent must stop matching
            // sync IN(0,3) once the server answer is applied, or the block waits for a later run.
            // Example: 12000 pending sends 5000, then 7000
            // sends 5000, then the last 2000 go in one call.
            if(temp.size() > 5000)//hay más de 5000 registros: se sincroniza por bloques
            {
                // LIMIT is appended after the WHERE with no ORDER BY, so which 5000 rows go first
                // follows SQLite's scan order.
                CrearCadenaJSONClasicUpdate(lsqlenc3 + " LIMIT 5000", context, "InsertarLaboresReportadasTres","LaboresReportadasTemporal", "_id");
                // Re-counts after the block is applied. Example: 6200 pending and the block is
                // cleared, so 1200 remain; 1200 < 6200, so the method recurses, and the 1200 go in
                // one request through the else branch.
                if (Util.ejecutarSQL(context, lsqlenc2, CantidadCColumnas).size() < temp.size())
                    InsertarLaboresReportadas(context);
            }
            else
            {
                CrearCadenaJSONClasicUpdate(lsqlenc3, context, "InsertarLaboresReportadasTres","LaboresReportadasTemporal", "_id");
            }
        }
        else//No hay Labores Reportadas por sincronizar
        {
            // With nothing pending, the call still goes through CrearCadenaJSONClasicUpdate, which
            // finds no rows and only writes its log line.
            CrearCadenaJSONClasicUpdate(lsqlenc3, context, "InsertarLaboresReportadasTres", "LaboresReportadasTemporal", "_id");
        }

    }

    /**
     * Sends tank gauging rows of tt_aforo_tanques with sync 0 or 3 to InsertarAforoTanques. A
     * missing idTabla or tanque_id is sent as 0.
     */
    synchronized static public void SincronizarAforoTanquesAWeb(Context context){

        String sql = " SELECT _id, coalesce(idTabla,0) AS idTabla, coalesce(tanque_id,0) AS tanque_id, estid, " +
                "usu_create, usu_update, fecha, temp1, temp2, altura_aceite, " +
                "fecha_create, fecha_update, saldo_actual, sync, erroSync " +
                " FROM tt_aforo_tanques WHERE sync IN(0,3) ";
        CrearCadenaJSONClasicUpdate(sql, context, "InsertarAforoTanques","tt_aforo_tanques", "_id");

    }

    /**
     * Generic Volley variant. It posts any query the caller supplies and passes the answer object
     * to tablasSincronizar.InsertAndUpdateTablasJSON under the given table and key. When the query
     * finds nothing, no request is made.
     */
    synchronized static public void SincronizarAndActualizarRegistro(String query,Context context, String webService, String table, String IDtable)
    {
        //JSON con los registros a enviar al servidor.
        JSONObject jsonArrayHeader;

        jsonArrayHeader = ContrucJSONToSQL(query, context);
        Log.i("Seguimiento", webService + ":| SincronizarAndActualizarRegistro JSON: " + jsonArrayHeader.toString());

        if (jsonArrayHeader.length() > 0)
        {
            JSONObject jsonArray;
            TestVolley volley = new TestVolley();
            jsonArray = volley.fetchModules(context, webService, jsonArrayHeader);

            // There is no null test on the answer in this method, so how a missing answer is
            // handled depends on InsertAndUpdateTablasJSON.
            tablasSincronizar.InsertAndUpdateTablasJSON(jsonArray, table, IDtable, context);

        }

    }

    /**
     * Sends survey assignments from tt_encuesta_trabajador with sync 0 or 3. Their idTabla later
     * gates SincronizarRespuestasAWeb, which sends only answers whose assignment has idTabla above
     * 0.
     */
    synchronized static public void SincronizarAsignacionesAWeb(Context context){

        String sql =  "SELECT _id, coalesce(idTabla,0) AS idTabla, traId, idEncuesta, fecha_ini_encu, fecha_fin_encu, " +
                "fecha_ini_real, fecha_fin_real, estado, comentario, usuCreate, usuUpdate, fechaCreate, " +
                "fechaUpdate, estId, empId, sync, erroSync, registro " +
                "FROM tt_encuesta_trabajador " +
                "WHERE sync IN(0,3)" ;

        Log.e("QUERY", "Sincronizar ASIGNACIONES: " + sql);

        CrearCadenaJSONClasicUpdate(sql, context, "InsertarAsignacion", "tt_encuesta_trabajador", "_id");

    }

    synchronized static public void SincronizarAusentismos(Context context)
    {

        // Besides sync 0 or 3, rows with estId 0 are held back and never selected.
        String sql = " SELECT _id, coalesce(idTabla,0) AS idTabla " +
                ", fechaIni, fechaFin, estId, novId, traId,laborId,loteId,horas," +
                " sync, fechaCreate, erroSync, usuCreate  " +
                " FROM novedadTrabajador WHERE sync IN(0,3) AND estId != 0";
        CrearCadenaJSONClasicUpdate(sql, context, "InsertarNovedadTrabajadorUno","novedadTrabajador", "_id");
    }

    synchronized static public void SincronizarCalidadMPDet(Context context)
    {
        // The detail waits until its header has idTabla above 0 and estId 1. The WHERE on E turns
        // the LEFT JOIN into a match requirement, because a missing header gives NULL and fails
        // E.idTabla > 0. E.idTabla is aliased calidadMPEnc, and put keeps the last value for a
        // key, so the row can carry the header's server id.
        String query = "SELECT D._id, coalesce(D.idTabla,0) AS idTabla, coalesce(D.cantidad,0) AS cantidad," +
                " D.calidadMPEnc, D.critId,  E.idTabla AS calidadMPEnc,TE.multiplesRegistros " +
                " FROM tt_calidad_materia_prima_det D " +
                " LEFT JOIN tt_calidad_materia_prima_enc E ON D.calidadMPEnc = E._id " +
                " LEFT JOIN tm_tipo_evaluaciones_materia_prima TE ON E.tipoEvaMatPrima = TE._id " +
                " WHERE D.sync IN (0,3) " +
                " AND (E.idTabla > 0) " +
                " AND (E.estId = 1)";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarCalidadMPDet", "tt_calidad_materia_prima_det", "_id");
    }

    /**
     * Sends quality headers with sync 0 or 3 and estId 1 to InsertarCalidadMPEnc. It must run
     * before SincronizarCalidadMPDet, whose query waits for these headers to have idTabla above 0.
     */
    synchronized static public void SincronizarCalidadMPEnc(Context context)
    {
        /*-------------------------------- BD - ENCABEZADO --------------------------------*/

        String selectTemp2 = "SELECT _id, coalesce(idTabla,0) AS idTabla, usu_create, usu_update, fecha, foto, observacion, " +
                "fecha_create, fecha_update, empId, estId, tiqBascId, id_materia_prima, " +
                "muestra,tipoEvaMatPrima " +
                "FROM tt_calidad_materia_prima_enc " +
                " WHERE sync IN (0,3) " +
                " AND (estId = 1) ";
        CrearCadenaJSONClasicUpdate(selectTemp2, context, "InsertarCalidadMPEnc", "tt_calidad_materia_prima_enc", "_id");

    }
    /*.----------------------------------------------------------------------------------------------------------------------------------------------------------  SINC cambio de categoria  ------------------------*/
    synchronized static public void SincronizarCambioCategoriaAnimalesAWeb(Context context){

        // The category change is matched to its animal on A.idTabla, so idAnimal is compared with
        // the animal's idTabla rather than its _id. The change is held back until that animal has
        // idTabla above 0.
        String query = "SELECT CA._id, coalesce(CA.idTabla,0) AS idTabla, coalesce(CA.idAnimal,0) AS idAnimal, ";
        query+= "coalesce(CA.idCategoriasAnimales,0) AS idCategoriasAnimales, CA.fecha, ";
        query+= "coalesce(CA.idPlantacion,0) AS idPlantacion, CA.estId, CA.empId, CA.fechaCreate, ";
        query+= "CA.fechaUpdate, CA.usuCreate, CA.usuUpdate, CA.sync, CA.erroSync, ";
        query+= "A.idTabla AS idTablaAni ";
        query+= "FROM ttg_cambio_categoria CA ";
        query+= "INNER JOIN tmg_animales A ON (CA.idAnimal = A.idTabla) ";
        query+= "WHERE CA.sync IN(0,3) ";
        query+= "AND A.idTabla > 0 ";

        Log.e("QUERY", "Sincronizar cambio categoria: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarCambiosCategoriaDesdeMovil", "ttg_cambio_categoria", "_id");

    }
    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  Fin SINC cambio de categoria  ------------------------*/

    synchronized static public void SincronizarCensoEnfermedad(Context context)
    {

        // Pending disease census rows. A null cenId, eliminado, x, y, cantidad, califId or
        // motCalId goes out as 0.
        String lsqlenc = "SELECT _id, coalesce(cenId,0) AS cenId, consecutivo, cenFecha, lotId, linea, palma, traId, enfId, eenId, a11010601,  " +
                " cenObservacion, sync, coalesce(eliminado,0) AS eliminado, nomFoto, coalesce(x,0) AS x, coalesce(y,0) AS y, coalesce(cantidad,0) AS cantidad,  " +
                " coalesce(califId,0) AS califId, coalesce(motCalId,0) AS motCalId " ;

        String lsqlenc2 =  lsqlenc + " FROM CensoEnfermedad " +
                " WHERE sync IN(0,3) ";

        // Must match the 20 columns selected above for Util.ejecutarSQL. Only the count of its
        // result is used.
        int CantidadCColumnas = 20;
        ArrayList<String[]> temp = Util.ejecutarSQL(context, lsqlenc2, CantidadCColumnas);

        if (temp.size() > 0)//Hay registros por sincronizar
        {
            // Sends 5000 and recurses while each pass lowers the count of rows in sync IN(0,3).
            if(temp.size() > 5000)//hay más de 5000 registros: se sincroniza por bloques
            {
                // The block of 5000 has no ORDER BY. The re-count on the next line decides whether
                // another pass is made.
                CrearCadenaJSONClasicUpdate(lsqlenc2 + " LIMIT 5000", context, "InsertarCensoEnfermedadTres","CensoEnfermedad", "_id");
                // Example: 5300 pending and the block is applied, so 300 remain; 300 < 5300, so
                // the method recurses and the 300 go in the single-request branch.
                if (Util.ejecutarSQL(context, lsqlenc2, CantidadCColumnas).size() < temp.size())
                    SincronizarCensoEnfermedad(context);
            }
            else
            {
                CrearCadenaJSONClasicUpdate(lsqlenc2, context, "InsertarCensoEnfermedadTres","CensoEnfermedad", "_id");
            }
        }
        else//No hay registros por sincronizar
        {
            CrearCadenaJSONClasicUpdate(lsqlenc2, context, "InsertarCensoEnfermedadTres", "CensoEnfermedad", "_id");
        }

    }

    synchronized static public void SincronizarCensoPlagas(Context context)
    {

        // Spaces in cplaObservacion are replaced by underscores before sending, so "hoja seca"
        // goes out as "hoja_seca". A null hoja or eliminado goes out as 0.
        String lsqlenc = "SELECT _id, coalesce(cplaId,0) AS cplaId, cplaConsecutivo, cplaFecha, lotId, linea, " +
                "palma, traId, plaId, coalesce(hoja,0) AS hoja, eplId, cplaCantidad, replace(cplaObservacion,' ','_') AS cplaObservacion, a11010601, nomFoto, " +
                "sync, coalesce(eliminado,0) AS eliminado, " ;

        String lsqlenc2 =  lsqlenc+" " +
                "coalesce(x,0) AS x, coalesce(y,0) AS y, coalesce(instar,0) AS instar, coalesce(parasitada,0) AS parasitada, coalesce(muerta,0) AS muerta, " +
                " coalesce(estacion,0) AS estacion, coalesce(ubicacion,0) AS ubicacion " +

                " FROM CensoPlagas" +
                " WHERE sync IN(0,3) ";

        // Must match the 24 selected columns (17 from lsqlenc plus 7 from lsqlenc2).
        int CantidadCColumnas = 24;
        ArrayList<String[]> temp = Util.ejecutarSQL(context, lsqlenc2, CantidadCColumnas);

        if (temp.size() > 0)//Hay registros por sincronizar
        {
            // Sends 5000 and recurses while each pass lowers the count of rows in sync IN(0,3).
            if(temp.size() > 5000)//hay más de 5000 registros: se sincroniza por bloques
            {
                CrearCadenaJSONClasicUpdate(lsqlenc2 + " LIMIT 5000", context, "InsertarCensoPlagaDos","CensoPlagas", "_id");
                // Recursion continues only while each pass lowers the count of rows still
                // matching. A pass that clears nothing ends the chain.
                if (Util.ejecutarSQL(context, lsqlenc2, CantidadCColumnas).size() < temp.size())
                    SincronizarCensoPlagas(context);
            }
            else
            {
                CrearCadenaJSONClasicUpdate(lsqlenc2, context, "InsertarCensoPlagaDos","CensoPlagas", "_id");
            }
        }
        else//No hay registros por sincronizar
        {
            CrearCadenaJSONClasicUpdate(lsqlenc2, context, "InsertarCensoPlagaDos", "CensoPlagas", "_id");
        }
    }

    synchronized static public void SincronizarCensoProduccion(Context context)
    {

        // Sends production census rows through the Volley path. The query has no WHERE, so every
        // row in CensoProduccion is sent on each call, and only the rows named in the answer reach
        // DeleteRegistrosJSON.
        String lsqlenc = "SELECT _id, lotId, fecha, traId, linea, palma, coalesce(racimosPintones,0) AS racimosPintones, coalesce(racimosVerdes,0) AS racimosVerdes, " +
                " coalesce(inflorescencias,0) AS inflorescencias, coalesce(aborFlor,0) AS aborFlor,  " +
                "coalesce(aborRacimos,0) AS aborRacimos" ;

        String lsqlenc2 =  lsqlenc+ " FROM CensoProduccion " ;

        CrearCadenaJSON(lsqlenc2, context, "InsertarCensoProduccionDos", "CensoProduccion", "_id");


    }

    synchronized static public void SincronizarCensoRhynchop(Context context){

        // Selects only rows whose crhyId is still NULL, so a row stops being picked once crhyId is
        // filled in. ronda defaults to '0' and observacion to an empty string.
        String query = " SELECT _id, crhyId, crhyFecha, traId, idTrampaRhyncho, crhyNumeroMachos, crhyNumeroHembras, " +
                " crhyMttoCebo, crhyMttoTrampa, crhyConsecutivo, crhyCambioFeromona, nomFoto, coalesce(ronda,'0') AS ronda, coalesce(observacion,'') AS observacion " +
                " FROM CensoRhynchophorus WHERE  (crhyId IS NULL) ";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarCensoRhynchophorus", "CensoRhynchophorus", "_id");

    }

    synchronized static public void SincronizarCentrosAcopio(Context context){

    }

    synchronized static public void SincronizarCicloCosecha(Context context)
    {

        // Harvest cycles go through the Volley path with no WHERE, so all local rows are sent each
        // time. A null fecha_fin is sent as 0 and a null eliminado as '0'.
        String query = " SELECT _id, coalesce(idTabla,0) AS idTabla, lotId, fecha_inicio, coalesce(fecha_fin,0) AS fecha_fin, " +
                " usuId, fechacreate, fechaupdate, coalesce(eliminado,'0') AS eliminado " +
                " FROM CicloCosecha ";

        CrearCadenaJSON(query, context, "InsertarCicloCosechaDos", "CicloCosecha", "_id");


    }

    synchronized static public void SincronizarCicloRiego(Context context)
    {

        // Follows the same shape as SincronizarCicloCosecha for irrigation cycles, sent to
        // InsertarCicloRiego.
        String query = " SELECT _id, coalesce(idTabla,0) AS idTabla, lotId, fecha_inicio, coalesce(fecha_fin,0) AS fecha_fin, " +
                " coalesce(eliminado,'0') AS eliminado " +
                " FROM CicloRiego ";

        CrearCadenaJSON(query, context, "InsertarCicloRiego", "CicloRiego", "_id");



    }

    synchronized static public void SincronizarControlesSanitario(Context context){

        // Sanitary controls with sync 0 or 3. They must go before SincronizarProductosControles,
        // whose query needs the control's idTabla above 0.
        String lsql = "SELECT _id, coalesce(idTabla,0) AS idTabla, fecha, idEnfermedad, idEstadoEnfermedad, traId," +
                " observaciones, idTipoControl,ctrolEstId, lotId, linea, palma, a11010601, estId, empId, fechaCreate, fechaUpdate," +
                " usuCreate, usuUpdate, sync, erroSync";

        String lsqlWhere = " FROM tt_controlessanitario WHERE sync IN(0,3) ";
        CrearCadenaJSONClasicUpdate(lsql + lsqlWhere, context, "InsertarControlSanidadDesdeMovil","tt_controlessanitario", "_id");

    }

    /**
     * Builds GeoJSON coordinate files for the current user and hands each one to EnviarArchivo. It
     * overwrites the shared datosUsuario field; index 0 is used as the Trabajadores _id and,
     * together with index 1, is passed to Util.construirGeoJsonCoordenadas.
     */
    synchronized static public void SincronizarCoordenadasTrabajador(Context context)
    {

        datosUsuario = Util.recuperarDatosUsuario(context);

        // The user id is concatenated into the WHERE. Index 0 of the result is passed on as the
        // fourth argument of construirGeoJsonCoordenadas.
        String[] datosCodigoNombre = Util.obtenerDatosUsuario("traNombre, traCodigo", "Trabajadores", "WHERE _id = " + datosUsuario[0], context);

        try {
            // A JSONException thrown while building the files skips the upload loop entirely.
            ArrayList<String> nombresArchivo = Util.construirGeoJsonCoordenadas(context, datosUsuario[0], datosUsuario[1], datosCodigoNombre[0]);
            if (nombresArchivo.size() > 0)
            {
                //Se envía cada uno de los archivos GeoJSON generados.
                for (int i = 0; i<nombresArchivo.size(); i ++)
                {
                    // Each file is looked up in the app's internal files directory, with a slash
                    // appended so the name can be joined directly.
                    new EnviarArchivo(context.getFilesDir() + "/", nombresArchivo.get(i),context,datosUsuario[0]).execute();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    synchronized static public void SincronizarDetalleTemporalCosecha(Context context){

        // Temporary harvest detail with sync 0 or 3. A null vagon, tiqDetalleID, x, y or tractorId
        // goes out as 0.
        String query = "SELECT D._id, coalesce(D.idTabla,0) AS idTabla, D.fecha, D.traId, D.lotId, D.labId, D.lineaInicial, D.lineaFinal, D.supId, D.cantidad, " +
                " D.horas, D.racimos, coalesce(D.vagon,0) AS vagon, coalesce(D.tiqDetalleID,0) AS tiqDetalleID, coalesce(D.x,0) AS x, coalesce(D.y,0) AS y, " +
                "coalesce(D.tractorId,0) AS tractorId, D.estId, D.sync, D.erroSync, D.usuCreate, " +
                " D.usuUpdate, D.fechaCreate, D.fechaUpdate " +
                " FROM DetalleTemporalCosecha D " +
                " WHERE D.sync IN(0,3) ";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarDetalleTemporalCosecha", "DetalleTemporalCosecha", "_id");

    }

    synchronized static public void SincronizarDetalleTiquete(Context context){

        // Fruit ticket detail rows are sent only when their ticket, matched on registro, has
        // idTabla above 0, so SincronizarTiqueteCosecha must run first in a pass.
        String query = "SELECT D._id, coalesce(D.id,0) AS id, D.idTable, D.fecha_corte AS fecha_corte, D.racimos, " +
                "D.ppr_lote AS ppr_lote, coalesce(D.ppr_viaje,0) AS ppr_viaje, coalesce(D.peso_neto,0) AS peso_neto, " +
                "D.registro_tiquete, D.lotId, coalesce(D.actualizado,0) AS actualizado, coalesce(D.eliminado,0) AS eliminado, " +
                "coalesce(D.vehId,0) AS vehId, coalesce(D.ciclos,0) AS ciclos, coalesce(D.dencidad,0) AS dencidad, coalesce(D.empId,0) AS empId " +
                "FROM Detalle_Tiquete_Fruto D " +
                "INNER JOIN TiqueteCosecha T ON (D.registro_tiquete = T.registro) " +
                "WHERE (D.sync IN(0,3)) AND T.idTabla > 0";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarDetalleTiqueteDos","Detalle_Tiquete_Fruto", "_id");

    }

    synchronized static public void SincronizarEvaluacionCalidad(Context context)
    {

        // Quality evaluations with sync 0 or 3. Rows without traId are held back, and a null
        // linea2 goes out as 0.
        String lsqlenc = "SELECT _id, evaId, evaFecha, evaluador, traId, critId, cantidad, lotId, linea, coalesce(linea2,0) AS linea2,  " +
                " palma, empId, fechaUpdate, estId, sync, evaObservacion  " ;

        String lsqlenc2 =  lsqlenc+ " FROM EvaluacionCalidad " +
                " WHERE sync IN(0,3) AND (traId IS NOT NULL) ";

        CrearCadenaJSONClasicUpdate(lsqlenc2, context, "InsertarEvaluacionCalidadDos","EvaluacionCalidad", "_id");

    }

    synchronized static public void SincronizarEvaluacionCalidadCosecha(Context context){

        // Harvest quality counterpart without linea2, sent to InsertarEvaluacionCalidadCosecha.
        String lsqlenc = "SELECT _id, evaId, evaFecha, evaluador, traId, critId, cantidad, lotId, linea,  " +
                " palma, empId, fechaUpdate, estId, sync, evaObservacion  " ;

        String lsqlenc2 =  lsqlenc+ " FROM EvaluacionCalidadCosecha " +
                " WHERE sync IN(0,3) AND (traId IS NOT NULL) ";

        CrearCadenaJSONClasicUpdate(lsqlenc2, context, "InsertarEvaluacionCalidadCosecha","EvaluacionCalidadCosecha", "_id");

    }

    synchronized static public void SincronizarFloresPolinizadasLinea(Context context)
    {
        // Pollinated flowers per line. All flower counts, mixture values, hours and ha default to
        // 0, so every key is present in the JSON.
        String query = "SELECT D._id, coalesce(D.idTabla,0) AS idTabla, D.fecha, D.traId, D.lotId, D.labId, D.linea,D.linea2, D.supId, " +
                "  coalesce(D.fb,0) AS fb, coalesce(D.fd,0) AS fd, coalesce(D.fa,0) AS fa, coalesce(D.fq,0) AS fq, coalesce(D.fp,0) AS fp,  " +
                " coalesce(D.consMezcla,0) AS consMezcla, coalesce(D.numHoras,0) AS numHoras, coalesce(D.tipoMezcla,0) AS tipoMezcla, " +
                " D.estId, D.tipolabor, D.usuCreate, D.usuUpdate, D.fechaCreate, D.fechaUpdate, D.usuId, D.sync, D.erroSync, D.empId, coalesce(D.ha,0) AS ha " +
                " FROM FloresPolinizadasLinea D " +
                " WHERE D.sync IN(0,3) ";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarFloresPolinizadasLineaMovil","FloresPolinizadasLinea", "_id");

    }

    /**
     * Queues one upload per animal photo name, skipping the text 'null' and empty names. Files are
     * read from the SIAM folder under the external storage root. The transaction wraps only the
     * read, so the commit writes nothing.
     */
    synchronized static public void SincronizarFotosAnimalesAWeb(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();



        if (db != null)
        {
            db.beginTransaction(); // Inicia la transaccion.

            //Ruta local de las imagenes.
            String direccionImagenes = String.valueOf(Environment.getExternalStorageDirectory());
            // Example: with a storage root of /sdcard, the folder becomes /sdcard/SIAM/ using the
            // platform separator.
            direccionImagenes = direccionImagenes+File.separator+"SIAM"+File.separator;


            String query = "SELECT foto FROM tmg_animales WHERE (foto <> 'null') AND (foto <> '') AND  sync IN(0,3) ";
            Log.e("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");
            Log.e("Ruta",direccionImagenes);
            Cursor rs = db.rawQuery(query, null);

            // El cursor posiciona una fila antes del primer registro
            if (rs.moveToFirst()) {
                // Recorremos el cursor hasta que no haya más registros
                do
                {
                    String nommfoto = rs.getString(0);
                    // The base URL from Util.obtenerURLServidor is joined directly to the path, so
                    // it must end with a slash for the endpoint to resolve. Guide photos use the
                    // same endpoint.
                    new EnviarImagen(Util.obtenerURLServidor(context)+"ws/guardarImagenesGuiasYAnimales",direccionImagenes,nommfoto,context).execute();

                } while (rs.moveToNext()); //Se envía cada una de las fotos.
            }

            rs.close(); //Cerramos el cursor.
            db.setTransactionSuccessful();
            db.endTransaction(); //Fin de la transacción.
            BBDD.DatabaseManager.getInstance().closeDatabase();

        }
    }

    /**
     * Queues uploads for quality inspection photos whose foto is not the text 'null'. Files come
     * from Util.varGlobalRutaCarpetas.imagenes.
     */
    synchronized static public void SincronizarFotosCalidadMPaWeb(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();



        if (db != null)
        {
            db.beginTransaction(); // Inicia la transaccion.

            Log.e("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");

            String query = "SELECT foto FROM tt_calidad_materia_prima_enc WHERE (foto <> 'null') AND sync IN(0,3) ";
            Cursor rs = db.rawQuery(query, null);

            // El cursor posiciona una fila antes del primer registro
            if (rs.moveToFirst()) {
                // Recorremos el cursor hasta que no haya más registros
                do
                {
                    //Ruta local de las imagenes.
                    String direccionImagenes = Util.varGlobalRutaCarpetas.imagenes+File.separator;
                    Log.e("Ruta",direccionImagenes);
                    // Trimming strips spaces stored around the name, which would otherwise become
                    // part of the file path.
                    String nommfoto = rs.getString(0).trim();
                    new EnviarImagen(Util.obtenerURLServidor(context)+"ws/InsertarImagenesCalidadMP",direccionImagenes.trim(),nommfoto,context).execute();

                } while (rs.moveToNext()); //Se envía cada una de las fotos.
            }

            rs.close(); //Cerramos el cursor.
            db.setTransactionSuccessful();
            db.endTransaction(); //Fin de la transacción.
            BBDD.DatabaseManager.getInstance().closeDatabase();

        }
    }

    /**
     * Queues disease census photo uploads. Names of five characters or fewer are skipped, and
     * files come from the IMG_CENSOS_SIAM folder under the public Pictures directory, through
     * getRuta.
     */
    synchronized static public void SincronizarFotosCensoEnfermed(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String query = "SELECT nomFoto " +
                " FROM CensoEnfermedad WHERE sync IN(0,3) AND nomFoto <> 'null' AND LENGTH(nomFoto) > 5";

        Log.e("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");

        Cursor rs = db.rawQuery(query, null);

        // El cursor posiciona una fila antes del primer registro
        if (rs.moveToFirst()) {
            // Recorremos el cursor hasta que no haya más registros
            do
            {
                Log.e("Seguimiento", "guardarImagenes | NOMBRE FOTO: "+rs.getString(0));
                Log.e("Seguimiento", "guardarImagenes | Ruta imgen: "+getRuta("IMG_CENSOS_SIAM")+""+File.separator);
                // getRuta is called again for each row and creates the folder if needed. Its
                // result is joined with a separator.
                String direccionImagenes = ""+getRuta("IMG_CENSOS_SIAM")+""+File.separator;
                new EnviarImagen(Util.obtenerURLServidor(context)+"ws/guardarImagenesSanidad",direccionImagenes,rs.getString(0),context).execute();

            } while (rs.moveToNext()); //Se envía cada una de las fotos.
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();

        rs.close(); //Cerramos el cursor.
    }

    /**
     * Plague census counterpart of SincronizarFotosCensoEnfermed, posting to the same
     * guardarImagenesSanidad endpoint.
     */
    synchronized static public void SincronizarFotosCensoPlagas(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String query = "SELECT nomFoto " +
                " FROM CensoPlagas WHERE sync IN(0,3) AND nomFoto <> 'null' AND LENGTH(nomFoto) > 5";

        Log.e("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");

        Cursor rs = db.rawQuery(query, null);

        // El cursor posiciona una fila antes del primer registro
        if (rs.moveToFirst()) {
            // Recorremos el cursor hasta que no haya más registros
            do
            {
                Log.e("Seguimiento", "guardarImagenes | NOMBRE FOTO: "+rs.getString(0));
                String direccionImagenes = String.valueOf(Environment.getExternalStorageDirectory());
                direccionImagenes = direccionImagenes+File.separator+"SIAM"+File.separator;
                Log.e("Seguimiento", "guardarImagenes | Ruta imgen: "+direccionImagenes);
                // The SIAM path built above is only logged. This line replaces it, so uploads read
                // from the folder returned by getRuta.
                direccionImagenes = getRuta("IMG_CENSOS_SIAM")+File.separator;
                new EnviarImagen(Util.obtenerURLServidor(context)+"ws/guardarImagenesSanidad",direccionImagenes,rs.getString(0),context).execute();

            } while (rs.moveToNext()); //Se envía cada una de las fotos.
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();

        rs.close(); //Cerramos el cursor.
    }

    /**
     * Uploads survey attachments. Only answers with syncFoto 0 or 3, estId 1, a value longer than
     * five characters, and a question whose tipoCampo is 'adjuntarDocumento' are sent. Each upload
     * gets the stored file name and the answer's idTabla, with an empty string as fifth argument.
     */
    synchronized static public void SincronizarFotosEncuestas(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        Log.e("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");

        // The LEFT JOIN behaves as an inner join because the WHERE tests PE.tipoCampo, so answers
        // without a question row are never selected.
        String query = " SELECT RE.valor, RE.idTabla FROM tt_respuestas_encuesta as RE \n" +
                " LEFT JOIN tm_preguntas_encuesta as PE ON PE._id = RE.idPregunta \n" +
                " WHERE RE.syncFoto IN(0,3) \n" +
                " AND (RE.valor <> 'null' AND RE.valor != '') \n" +
                " AND (LENGTH(RE.valor) > 5) \n" +
                " AND (RE.estId = 1) \n" +
                " AND (PE.tipoCampo = 'adjuntarDocumento')";

        Cursor rs = db.rawQuery(query, null);

        // El cursor posiciona una fila antes del primer registro
        if (rs.moveToFirst()) {
            // Recorremos el cursor hasta que no haya más registros
            do
            {
                Log.e("Seguimiento", "guardarImagenes | NOMBRE FOTO: "+rs.getString(0));
                Log.e("Seguimiento", "guardarImagenes | Ruta imgen: "+Util.varGlobalRutaCarpetas.imagenes+""+File.separator);
                String direccionImagenes = ""+Util.varGlobalRutaCarpetas.imagenes+""+File.separator;
                new EnviarImagenEncuestas(Util.obtenerURLServidor(context)+"ws/guardarImagenesEncuestas",direccionImagenes,rs.getString(0),context,"",rs.getString(1)).execute();

            } while (rs.moveToNext()); //Se envía cada una de las fotos.
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();

        rs.close(); //Cerramos el cursor.
    }

    /**
     * Dynamic form counterpart. Detail values whose field type is 16 or 18 are uploaded through
     * EnviarImagenFormDinamico together with their idTabla.
     */
    synchronized static public void SincronizarFotosFormulariosDinamicos(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        Log.e("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");

        // As with surveys, the test on PE.tipo drops any row without a matching field.
        String query = " SELECT RE.valor, RE.idTabla FROM tt_form_dinamico_det as RE \n" +
                " LEFT JOIN tm_form_campos as PE ON PE._id = RE.campoId \n" +
                " WHERE RE.syncFoto IN(0,3) \n" +
                " AND (RE.valor <> 'null' AND RE.valor != '') \n" +
                " AND (LENGTH(RE.valor) > 5) \n" +
                " AND (RE.estId = 1) \n" +
                " AND (PE.tipo IN(16,18))";

        Cursor rs = db.rawQuery(query, null);

        // El cursor posiciona una fila antes del primer registro
        if (rs.moveToFirst()) {
            // Recorremos el cursor hasta que no haya más registros
            do
            {
                Log.e("Seguimiento", "guardarImagenes | NOMBRE FOTO: "+rs.getString(0));
                Log.e("Seguimiento", "guardarImagenes | Ruta imgen: "+Util.varGlobalRutaCarpetas.imagenes+""+File.separator);
                String direccionImagenes = ""+Util.varGlobalRutaCarpetas.imagenes+""+File.separator;
                new EnviarImagenFormDinamico(Util.obtenerURLServidor(context)+"ws/guardarImagenesFormulariosDinamicos",direccionImagenes,rs.getString(0),context,"",rs.getString(1)).execute();

            } while (rs.moveToNext()); //Se envía cada una de las fotos.
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();

        rs.close(); //Cerramos el cursor.
    }

    /**
     * Guide photos use the same folder and endpoint as the animal photos. Only the text 'null' is
     * filtered out.
     */
    synchronized static public void SincronizarFotosGuiasAWeb(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();



        if (db != null)
        {
            db.beginTransaction(); // Inicia la transaccion.

            //Ruta local de las imagenes.
            String direccionImagenes = String.valueOf(Environment.getExternalStorageDirectory());
            direccionImagenes = direccionImagenes+File.separator+"SIAM"+File.separator;


            String query = "SELECT foto FROM ttg_guias WHERE (foto <> 'null') AND sync IN(0,3) ";
            Log.e("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");
            Log.e("Ruta",direccionImagenes);
            Cursor rs = db.rawQuery(query, null);

            // El cursor posiciona una fila antes del primer registro
            if (rs.moveToFirst()) {
                // Recorremos el cursor hasta que no haya más registros
                do
                {
                    String nommfoto = rs.getString(0);
                    new EnviarImagen(Util.obtenerURLServidor(context)+"ws/guardarImagenesGuiasYAnimales",direccionImagenes,nommfoto,context).execute();

                } while (rs.moveToNext()); //Se envía cada una de las fotos.
            }

            rs.close(); //Cerramos el cursor.
            db.setTransactionSuccessful();
            db.endTransaction(); //Fin de la transacción.
            BBDD.DatabaseManager.getInstance().closeDatabase();

        }
    }

    synchronized static public void SincronizarFotosPuntosInteres(Context context) {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();


        if (db != null)
        {
            db.beginTransaction(); // Inicia la transaccion.

            String query =  "SELECT foto " +
                            " FROM tt_puntosinteres WHERE (foto <> 'null') AND  sync IN(0,3) ";
            Log.i("Seguimiento", "guardarImagenes | Iniciamos el proceso para enviar datos al servidor a insertar.");

            Cursor rs = db.rawQuery(query, null);

            // El cursor posiciona una fila antes del primer registro
            if (rs.moveToFirst()) {
                // Recorremos el cursor hasta que no haya más registros
                do
                {
                    // This path is built with forward slashes rather than File.separator.
                    String direccionImagenes = Environment.getExternalStorageDirectory()+"/SIAM/";
                    //Un registro puede contener varias fotos separadas por ';'
                    String nommfoto = rs.getString(0);
                    // split drops trailing empty strings, so "a.jpg;b.jpg;" uploads a.jpg and
                    // b.jpg. An empty piece between two semicolons is still sent as an empty name.
                    String[] fotos = nommfoto.split(";");

                    for (String foto : fotos ) {
                        new EnviarImagen(Util.obtenerURLServidor(context)+"ws/guardarImagenesPInteres", direccionImagenes, foto, context).execute();
                    }
                } while (rs.moveToNext());
            }

            rs.close(); //Cerramos el cursor.
            db.setTransactionSuccessful();
            db.endTransaction(); //Fin de la transacción.
            BBDD.DatabaseManager.getInstance().closeDatabase();

        }
    }

    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  SINC GanadoAnimales  ------------------------*/
    synchronized static public void SincronizarGanaderiaAnimalesAWeb(Context context){

        // Nullable foreign keys are sent as the text 'null' instead of being dropped, so the key
        // is always present.
        String query = "SELECT AN._id, coalesce(AN.idTabla,0) AS idTabla, AN.nombre, AN.serial, AN.marca, AN.sexo, AN.fechaNacimiento, AN.peso, ";
        query+= "AN.descripcion, AN.fechaMuerte, AN.descripcionMuerte, AN.foto, coalesce(AN.idMadre,'null') AS idMadre, coalesce(AN.idPadre,'null') AS idPadre, ";
        query+= "coalesce(AN.lotId, 'null') AS lotId, coalesce (AN.idPlantacion, 'null') AS idPlantacion, ";
        query+= "coalesce(AN.idCategoriasAnimales, 'null') AS idCategoriasAnimales, coalesce (AN.idDestinoProduccion, 'null')AS idDestinoProduccion, ";
        query+= "coalesce(AN.idRazas, 'null') AS idRazas, AN.estId, AN.fechaCreate, ";
        query+= "AN.fechaUpdate, AN.usuCreate, AN.usuUpdate, AN.sync, AN.erroSync, ";
        // idTablaMad and idTablaPad come from LEFT JOINs. They are NULL when no parent matches,
        // which removes those keys from the row JSON.
        query+= "A.idTabla AS idTablaMad, A2.idTabla AS idTablaPad, AN.fechaActual, AN.pesoInicial ";
        query+= "FROM tmg_animales AN ";
        // Mother and father are matched on idTabla, so idMadre and idPadre are compared with
        // server ids.
        query+= "LEFT JOIN tmg_animales A ON (AN.idMadre = A.idTabla) ";
        query+= "LEFT JOIN tmg_animales A2 ON (AN.idPadre = A2.idTabla) ";
        query+= "WHERE AN.sync IN(0,3) ";

        Log.e("QUERY", "Sincronizar animales: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarAnimalesDesdeMovil", "tmg_animales", "_id");

    }

    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  Fin SINC GanadoAnimales  ------------------------*/

    synchronized static public void SincronizarGestionMovimientosVagonesAcopios(Context context){

        // idTabla is not wrapped in coalesce here, so a NULL idTabla leaves that key out of the
        // row JSON.
        String query =  "SELECT _id, idTabla,idAcopioInicial ,idAcopioFinal,estado,estId, idCajaMover," +
                "fechaSolicitud,usuSolicitud, empId, fechaCreate, fechaUpdate, usuCreate, usuUpdate, " +
                "sync, erroSync " +
                "FROM tt_gestion_movimientos_vagones " +
                "WHERE sync IN (0,3) ";
        CrearCadenaJSONClasicUpdate(query, context, "InsertarGestionMovimientosVagonesAcopios","tt_gestion_movimientos_vagones", "_id");

    }

    synchronized static public void SincronizarGestionRecoleccionVagones(Context context){

        // A null ticket, driver or full-box collection point id goes out as 0.
        String query =  "SELECT _id, idTabla,fecha,hora,idvagonrecoger,idususolicitud,idacopiovacio," +
                "idvehiculo,idvagonvacio,horavagonvacio,observacion,idmaterial," +
                "coalesce(idtiquetebascula,0) as idtiquetebascula," +
                "coalesce(idconductor,0) as idconductor," +
                "prioridad,estId,ciclo,estado, empId, fecha_create, fecha_update, usu_create, usu_update," +
                "coalesce(idacopiocajallena,0) as idacopiocajallena,estimado, " +
                " sync, erroSync " +
                " FROM tt_gestion_recoleccion_vagones " +
                " WHERE sync IN (0,3) ";
        CrearCadenaJSONClasicUpdate(query, context, "InsertarGestionRecoleccionVagones","tt_gestion_recoleccion_vagones", "_id");

    }

    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  SINC GuiasAnimales  ------------------------*/
    synchronized static public void SincronizarGuiasAnimalesAWeb(Context context){

        // Nullable ids are sent as the text 'null', while a null trabId defaults to 0.
        String query = "SELECT _id, coalesce(idTabla,0) AS idTabla, foto, compra, fecha, consecutivo, coalesce(idOrigen,'null') as idOrigen, coalesce(idDestino,'null') as idDestino, noRemision, " +
                "condicionSanitaria, coalesce(trabId,0) AS trabId, coalesce(idPlantacion,'null') as idPlantacion, estId, empId, fechaCreate, " +
                "fechaUpdate, usuCreate, usuUpdate, coalesce(idProveedor,'null') as idProveedor, coalesce(idCiudad,'null') as idCiudad, " +
                "coalesce(idCliente,'null') as idCliente, coalesce(idVehiculo,'null') as idVehiculo, coalesce(idConductor,'null') as idConductor, sync, erroSync, vereda" +
                " FROM ttg_guias WHERE sync IN(0,3) ";

        Log.e("QUERY", "Sincronizar guias: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarGuiasDesdeMovil", "ttg_guias", "_id");

    }

    synchronized static public void SincronizarGuiasDetalleAWeb(Context context){

        // Guide detail needs both the guide, joined on local _id, and the animal, joined on
        // idTabla, to have idTabla above 0. Guides and animals must therefore be sent first.
        String query = "SELECT GD._id, coalesce(GD.idTabla,0) AS idTabla, coalesce(GD.idAnimal,0) AS idAnimal, ";
        query+= "coalesce(GD.idGuia,0) AS idGuia, coalesce(GD.idPlantacion,0) AS idPlantacion, GD.estId, GD.empId, GD.fechaCreate, ";
        query+= "GD.fechaUpdate, GD.usuCreate, GD.usuUpdate, GD.sync, GD.erroSync, ";
        query+= "G.idTabla AS idTablaGui, A.idTabla AS idAnim ";
        query+= "FROM ttg_guiasdet GD ";
        query+= "INNER JOIN ttg_guias G ON (GD.idGuia = G._id) ";
        query+= "INNER JOIN tmg_animales A ON (GD.idAnimal = A.idTabla) ";
        query+= "WHERE GD.sync IN(0,3) ";
        query+= "AND G.idTabla > 0 ";
        query+= "AND A.idTabla > 0 ";

        Log.e("QUERY", "Sincronizar guias: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarGuiasdetDesdeMovil", "ttg_guiasdet", "_id");
    }
    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  FIN - SINC GuiasAnimales  ------------------------*/

    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  SINC INSUMOS Animales  ------------------------*/
    synchronized static public void SincronizarInsumosAnimalesAWeb(Context context){

        // Animal supplies wait for their animal's idTabla, like the other livestock detail tables.
        String query = "SELECT IA._id, coalesce(IA.idTabla,0) AS idTabla, coalesce(IA.idAnimal,0) AS idAnimal, ";
        query+= "coalesce(IA.idProductos,0) AS idProductos, IA.descripcion, IA.fecha, coalesce(IA.trabId,0) AS trabId, ";
        query+= "coalesce(IA.idPlantacion,0) AS idPlantacion, IA.estId, IA.empId, IA.fechaCreate, ";
        query+= "IA.fechaUpdate, IA.usuCreate, IA.usuUpdate, IA.sync, IA.erroSync, ";
        query+= "A.idTabla AS idTablaAni ";
        query+= "FROM ttg_insumos_animal IA ";
        query+= "INNER JOIN tmg_animales A ON (IA.idAnimal = A.idTabla) ";
        query+= "WHERE IA.sync IN (0, 3) ";
        query+= "AND A.idTabla > 0 ";

        Log.e("QUERY", "Sincronizar insumos animal: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarInsumosAnimalDesdeMovil", "ttg_insumos_animal", "_id");
    }
    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  FIN- SINC INSUMOS Animales  ------------------------*/

    synchronized static public void SincronizarLaboresCosecha(Context context){

        // Must match the 17 columns of query_primero. Only the count is used.
        int CantidadColumnas = 17;
        // Picks harvest labours with no oreId whose orden_cosecha_id matches a fruit ticket detail
        // with id above 0, and that have both traId and labId.
        String qWhere = "WHERE (L.oreId IS NULL OR L.oreId = 0) AND (L.sync IN(0,3)) AND (L.traId IS NOT NULL) AND (L.labId IS NOT NULL) " +
                "AND (D.id > 0)";

        String query_primero = "SELECT L._id, coalesce(L.pdmtId,0) AS pdmtId, L.ecoId, L.pdmtFecha, L.traId, coalesce(L.labId,'-') AS labId, L.lotId, " +
                "coalesce(L.pdmtCantidad,'0') AS pdmtCantidad, L.supId, coalesce(L.orden_cosecha_id,'0') AS orden_cosecha_id, " +
                "coalesce(uniProduc,'0') AS uniProduc, coalesce(L.actualizado,'0') AS actualizado, coalesce(L.racimos,'0') AS racimos, " +
                "coalesce(L.eliminado,'0') AS eliminado, coalesce(L.pdmtJornales,1) AS pdmtJornales, " +
                "L.lineaInicial, L.lineaFinal " +
                "FROM LaboresReportadasTemporal AS L " +
                "INNER JOIN Detalle_Tiquete_Fruto D ON (L.orden_cosecha_id = D.idTable) ";

        // Counting pass over the full pending set. It decides between one request and blocks of
        // 5000.
        ArrayList<String[]> laboresCount = Util.ejecutarSQL(context,query_primero+""+qWhere, CantidadColumnas);

        if (laboresCount.size() > 0) //Existen labores de cosecha que sincronizar.
        {
            // Same block scheme as InsertarLaboresReportadas: 5000 per call, recursing while each
            // pass lowers the pending count and more than 5000 still match qWhere.
            if(laboresCount.size() > 5000) //Se sincronizan con limte ya que hay un numero grande de datos locales.
            {
                //Labores cosecha
                CrearCadenaJSONClasicUpdate(query_primero+""+qWhere + " LIMIT 5000", context, "InsertarLaboresCosechaDos","LaboresReportadasTemporal", "_id");
                if (Util.ejecutarSQL(context, query_primero+""+qWhere, CantidadColumnas).size() < laboresCount.size())
                    SincronizarLaboresCosecha(context);
            }
            else //Se sincroniza la tabla de manera normal ya que hay un numero bajo de registros por sincronizar.
            {
                //Labores cosecha
                CrearCadenaJSONClasicUpdate(query_primero+""+qWhere, context, "InsertarLaboresCosechaDos","LaboresReportadasTemporal", "_id");
            }
        }
        else //No existen Labores sin sincronizar.
        {
            //Labores cosecha
            CrearCadenaJSONClasicUpdate(query_primero+""+qWhere, context, "InsertarLaboresCosechaDos","LaboresReportadasTemporal", "_id");
        }

    }

    /**
     * The same SQL text appears twice, once for the log and once as the argument. A change must be
     * made in both places for the log to keep showing what was sent.
     */
    synchronized static public void SincronizarLotesAWeb(Context context){



        Log.e("QUERY", "Sincronizar Lotes: " + "SELECT L._id, coalesce(L.idTabla,0) AS idTabla, L.lotCodigo, L.lotNombre, L.lotHectarea, L.lotHectareaTotal, L.tipocultivo,\n" +
                "L.lotPalmasIniciales, L.lotNumeroPalmas, L.densidad, L.fechaUpdate, L.coordenadas, \n" +
                "L.lotPPr, L.lotDrenajes, L.escritura, L.simId, L.matId, L.zonId, L.estProduccion, L.pesoSecoFoliar, L.usuUpdate, L.estId, L.empId,\n" +
                "M.idTabla AS idTablaM, ZP.idTabla AS idTablaZP, SP.idTabla AS idTablaSP\n" +
                "FROM Lotes L\n" +
                "INNER JOIN Material M ON (L.matId = M.idTabla)\n" +
                "INNER JOIN ZonaPlantacion ZP ON (L.zonId = ZP.idTabla)\n" +
                "INNER JOIN SiembraPrograma SP ON (L.simId = SP.idTabla)\n" +
                "WHERE L.sync IN(0,3)\n" +
                "AND M.idTabla > 0\n" +
                "AND ZP.idTabla > 0\n" +
                "AND SP.idTabla > 0");

        // Lots wait until their material, zone and sowing programme all have idTabla above 0, so
        // those three tables must be sent first.
        CrearCadenaJSONClasicUpdate("SELECT L._id, coalesce(L.idTabla,0) AS idTabla, L.lotCodigo, L.lotNombre, L.lotHectarea, L.lotHectareaTotal, L.tipocultivo,\n" +
                "L.lotPalmasIniciales, L.lotNumeroPalmas, L.densidad, L.fechaUpdate, L.coordenadas, \n" +
                "L.lotPPr, L.lotDrenajes, L.escritura, L.simId, L.matId, L.zonId, L.estProduccion, L.pesoSecoFoliar, L.usuUpdate, L.estId, L.empId,\n" +
                "M.idTabla AS idTablaM, ZP.idTabla AS idTablaZP, SP.idTabla AS idTablaSP\n" +
                "FROM Lotes L\n" +
                "INNER JOIN Material M ON (L.matId = M.idTabla)\n" +
                "INNER JOIN ZonaPlantacion ZP ON (L.zonId = ZP.idTabla)\n" +
                "INNER JOIN SiembraPrograma SP ON (L.simId = SP.idTabla)\n" +
                "WHERE L.sync IN(0,3)\n" +
                "AND M.idTabla > 0\n" +
                "AND ZP.idTabla > 0\n" +
                "AND SP.idTabla > 0", context, "InsertarLotesDesdeMovil", "Lotes", "_id");

    }

    /**
     * Plant material catalogue. The Lotes query waits for these rows' idTabla.
     */
    synchronized static public void SincronizarMaterialAWeb(Context context){

        String query = "SELECT _id, coalesce(idTabla,0) AS idTabla, matCodigo, matNombre, estId, empId, ";
        query+= "sync, erroSync ";
        query+= "FROM Material ";
        query+= "WHERE sync IN(0,3) ";

        Log.e("QUERY", "Sincronizar materiales: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarMaterialDesdeMovil", "Material", "_id");

    }

    /**
     * As with lots, the logged SQL and the sent SQL are two separate literals that must be kept
     * identical.
     */
    synchronized static public void SincronizarMisionDronesAWeb(Context context) {

        Log.e("QUERY", "Sincronizar MisionDrones: " +  "SELECT _id, coalesce(idTabla,0) AS idTabla, censoTipo, censoNumero, estMision, " +
                "descripcion, comentarios, serialDrone, usuUpdate, usuCreate, fechaUpdate, " +
                " fechaCreate, estId, empId, sync, erroSync " +
                " FROM MisionesDrones WHERE sync IN(0,3)");

        CrearCadenaJSONClasicUpdate("SELECT _id, coalesce(idTabla,0) AS idTabla, censoTipo, censoNumero, estMision, " +
            "descripcion, comentarios, serialDrone, usuUpdate, usuCreate, fechaUpdate, " +
            " fechaCreate, estId, empId, sync, erroSync " +
            " FROM MisionesDrones WHERE sync IN(0,3)", context, "InsertarMisionDrones", "MisionesDrones", "_id");

    }

    synchronized static public void SincronizarMisionDronesDetAWeb(Context context) {

        Log.e("QUERY", "Sincronizar MisionDronesDet: " +  "SELECT M._id, coalesce(M.idTabla,0) AS idTabla, M.codigoPalma, M.x, M.y, " +
                "M.alturaVuelo, M.estadoEjecucion, M.fechaCreate, M.fechaUpdate, M.usuCreate, " +
                " M.usuUpdate, M.estId, M.empId, M.sync, M.erroSync, E.idTabla as idMision " +
                " FROM MisionesDronesDetalle M " +
                " INNER JOIN MisionesDrones E ON (M.idMision = E._id) " +
                " WHERE M.sync IN(0,3) " +
                " AND E.idTabla > 0");

        // Drone mission detail rows wait until their mission has idTabla above 0. idMision carries
        // that server id, not the local one.
        CrearCadenaJSONClasicUpdate("SELECT M._id, coalesce(M.idTabla,0) AS idTabla, M.codigoPalma, M.x, M.y, " +
            "M.alturaVuelo, M.estadoEjecucion, M.fechaCreate, M.fechaUpdate, M.usuCreate, " +
            " M.usuUpdate, M.estId, M.empId, M.sync, M.erroSync, E.idTabla as idMision " +
            " FROM MisionesDronesDetalle M " +
            " INNER JOIN MisionesDrones E ON (M.idMision = E._id) " +
            " WHERE M.sync IN(0,3) " +
            " AND E.idTabla > 0", context, "InsertarMisionDronesDet", "MisionesDronesDetalle", "_id");

    }

    synchronized static public void SincronizarOrdenDespachoAWeb(Context context){

        // idTabla goes out as stored with no coalesce, so a NULL drops the key.
        String query = "SELECT _id, idTabla, prodTerId, planId, origenId, cliId, destinoId," +
                " vehId, traId, ecoId, voboComercial, voboPlanta, procesado, empId, estId, trailer, fecha, cantidad, " +
                "fechaCreate, fechaUpdate, usuCreate, usuUpdate, sync, erroSync " +
                "FROM ttb_ordenes_despacho_pt " +
                "WHERE sync IN (0,3)";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarOrdenDespacho", "ttb_ordenes_despacho_pt", "_id");
    }

    synchronized static public void SincronizarOrdenesAgronomia(Context context){



        // Agronomy orders. A null oreaprobada, oreCerrada or tplId goes out as 0.
        CrearCadenaJSONClasicUpdate(" SELECT _id, idTabla, lotId, labId, supId, fecha, coalesce(oreaprobada,0) as oreaprobada," +
                " estId, coalesce(oreCerrada,0) as oreCerrada, " +
                " fechaInicial, fechaFinal, fechaUpdate, empId, sync, coalesce(tplId, 0) AS tplId, oreCantidadProgramada, " +
                "observacion, oreCantidadAcumulada " +
                " FROM OrdenAgronomia WHERE (sync IN(0,3)) ", context, "InsertarOrdenAgronomia","OrdenAgronomia", "_id");
    }

    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  SINC PESO HISTORICO GANADO  ------------------------*/
    synchronized static public void SincronizarPesoHistoricoAnimalesAWeb(Context context){

        // Weight history rows wait for their animal's idTabla, matched through idAnimal.
        String query = "SELECT PH._id, coalesce(PH.idTabla,0) AS idTabla, coalesce(PH.idAnimal,0) AS idAnimal, PH.peso, PH.fecha, ";
        query+= "coalesce(PH.trabId,0) AS trabId, coalesce(PH.idPlantacion,0) AS idPlantacion, PH.estId, PH.empId, PH.fechaCreate, ";
        query+= "PH.fechaUpdate, PH.usuCreate, PH.usuUpdate, PH.sync, PH.erroSync, ";
        query+= "A.idTabla AS idTablaAni ";
        query+= "FROM ttg_peso_historico_ganado PH ";
        query+= "INNER JOIN tmg_animales A ON (PH.idAnimal = A.idTabla) ";
        query+= "WHERE PH.sync IN(0,3) ";
        query+= "AND A.idTabla > 0 ";

        Log.e("QUERY", "Sincronizar peso historico: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarPesoHistoricoDesdeMovil", "ttg_peso_historico_ganado", "_id");

    }
    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  Fin SINC PESO HISTORICO GANADO  ------------------------*/

    synchronized static public void SincronizarPlantacionesAWeb(Context context){

        // Plantations. ZonaPlantacion rows wait for these rows' idTabla.
        String query = "SELECT _id, coalesce(idTabla,0) AS idTabla, nombre, dir, lat, lon, coordenadas, h, ";
        query+= "nmFotoAerea, fechaUpdate, empId, usuId, tipo, publica, ";
        query+= "sync, erroSync ";
        query+= "FROM Plantacion ";
        query+= "WHERE sync IN(0,3) ";

        Log.e("QUERY", "Sincronizar plantaciones: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarPlantacionesDesdeMovil", "Plantacion", "_id");

    }
    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  SINC PRODUCCION LECHE GANADO  ------------------------*/
    synchronized static public void SincronizarProduccionLecheAnimalesAWeb(Context context){

        // Milk production rows wait for their animal's idTabla, like the other livestock detail
        // tables.
        String query = "SELECT PL._id, coalesce(PL.idTabla,0) AS idTabla, coalesce(PL.idAnimal,0) AS idAnimal, PL.produccionLeche, PL.fecha, ";
        query+= "coalesce(PL.trabId,0) AS trabId, coalesce(PL.idPlantacion,0) AS idPlantacion, PL.estId, PL.empId, PL.fechaCreate, ";
        query+= "PL.fechaUpdate, PL.usuCreate, PL.usuUpdate, PL.sync, PL.erroSync, ";
        query+= "A.idTabla AS idTablaAni ";
        query+= "FROM ttg_produccion_leche PL ";
        query+= "INNER JOIN tmg_animales A ON (PL.idAnimal = A.idTabla) ";
        query+= "WHERE PL.sync IN(0,3) ";
        query+= "AND A.idTabla > 0 ";

        Log.e("QUERY", "Sincronizar produccion leche: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarProduccionLecheDesdeMovil", "ttg_produccion_leche", "_id");

    }
    /*----------------------------------------------------------------------------------------------------------------------------------------------------------  Fin SINC PRODUCCION LECHE GANADO  ------------------------*/

    synchronized static public void SincronizarProductosControles(Context context){

        // Products are linked to their sanitary control by local _id. idTablaEnc carries the
        // control's server id.
        String query = "SELECT PC._id, coalesce(PC.idTabla,0) AS idTabla, PC.idProducto, PC.dosis, PC.idControl, PC.estId, PC.empId, PC.fechaCreate, PC.fechaUpdate, ";
        query+= " PC.usuCreate, PC.usuUpdate, PC.sync, PC.erroSync, CS.idTabla AS idTablaEnc";
        query+= " FROM tt_productoscontroles PC" ;
        query+= " INNER JOIN tt_controlessanitario CS ON (PC.idControl = CS._id) ";
        query+= " WHERE PC.sync IN(0,3) " ;

        // The += inside the argument appends the AND clause to query and passes the extended text.
        CrearCadenaJSONClasicUpdate(query+= " AND CS.idTabla > 0 ", context, "InsertarProductosControlDesdeMovil","tt_productoscontroles", "_id");

    }

    /**
     * Applied chemical products are chosen by paplId NULL or actualizado of at least 1, not by
     * sync. A row stops being selected once it has a paplId and actualizado below 1.
     */
    synchronized static public void SincronizarProdutoQuimicoAplicado(Context context){

        //ProdutoQuimicoAplicado
        CrearCadenaJSONClasicUpdate(" SELECT _id, coalesce(paplId,'0') AS paplId, proId, oreId, paplCantidad, paplFecha, supId, " +
                " coalesce(actualizado,'0') AS actualizado " +
                " FROM ProdutoQuimicoAplicado WHERE  (paplId IS NULL) OR (actualizado >= 1) ", context, "InsertarProdutoQuimicoAplicado","ProdutoQuimicoAplicado", "_id");

    }

    synchronized static public void SincronizarProgramacionLabores(Context context){

        // Labour programming. A null canTotal, contratista or tplId defaults to 0, and a null
        // motivoRechazo to '-'.
        CrearCadenaJSONClasicUpdate(" SELECT _id, progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, " +
                "coalesce(canTotal,0) as canTotal, estId, coalesce(contratista,0) as contratista, riesgo, sync, " +
                "coalesce(motivoRechazo, '-') AS motivoRechazo, coalesce(tplId, 0) AS tplId, observacion " +
                " FROM ProgramacionLabores WHERE (sync IN(0,3)) ", context, "InsertarProgramacionLabores","ProgramacionLabores", "_id");

    }

    synchronized static public void SincronizarProveedoresAWeb(Context context){

        // Suppliers with sync 0 or 3.
        String query = "SELECT _id, coalesce(idTabla,0) AS idTabla, proNombre, proNit, proRepresentante, proCelular, ";
        query+= "correo, municipio, estId, empId, coordenadas, ";
        query+= "sync, erroSync ";
        query+= "FROM Proveedor ";
        query+= "WHERE sync IN(0,3) ";

        Log.e("QUERY", "Sincronizar proveedores: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarProveedoresDesdeMovil", "Proveedor", "_id");

    }

    synchronized static public void SincronizarPuntosInteres(Context context)
    {


        // SELECT * sends every column under its own name, so a column added to tt_puntosinteres
        // goes out without changing this code.
        CrearCadenaJSONClasicUpdate( " SELECT * FROM tt_puntosinteres WHERE sync IN(0,3) "
                , context, "insertarpuntosinteres", "tt_puntosinteres", "_id");

    }

    synchronized static public void SincronizarPuntosInteresDet(Context context){

        // Point of interest details wait until their header has idTabla above 0, which is sent as
        // idTablaEnc.
        CrearCadenaJSONClasicUpdate( " SELECT DE._id, coalesce(DE.idTabla,0) AS idTabla," +
                "coalesce(DE.idPuntoInteres,0) AS idPuntoInteres,  DE.valor, DE.empId" +
            ", DE.usuCreate, DE.usuUpdate, DE.fechaCreate, DE.fechaUpdate, DE.estId, DE.sync,  DE.erroSync" +
                ", DE.idCamposubtipointeres, EN.idTabla AS idTablaEnc " +
                " FROM tt_puntosinteresdet DE " +
                " INNER JOIN tt_puntosinteres EN " +
                " ON(DE.idPuntoInteres = EN._id) WHERE DE.sync IN(0,3) " +
                "  AND EN.idTabla >  0 ", context, "insertarpuntosinteresdet", "tt_puntosinteresdet", "_id");

    }

    synchronized static public void SincronizarRegistroIngresos(Context context){

        // Visitor entries. A missing eps, arl, nom_contacto or tel_contacto goes out as '-'.
        CrearCadenaJSONClasicUpdate( "SELECT _id, idTabla, tipo_ingreso, traId, cedula, nombre, " +
                "telefono, empresa, a_quien_visita, placa_vehiculo, fechaHoraIngreso, " +
                "fechaHoraSalida, tiempo_visita, tipoEntrada, estId, empId, fecha_create, " +
                "fecha_update, usu_create, usu_update, COALESCE(eps,'-') as eps, " +
                "COALESCE(arl,'-') as arl,  COALESCE(nom_contacto,'-') as nom_contacto, " +
                "COALESCE(tel_contacto,'-') as tel_contacto, sync, erroSync " +
                "FROM tt_registro_ingresos " +
                "WHERE sync IN (0,3) ", context, "InsertarRegistroIngresos","tt_registro_ingresos", "_id");

    }

    /**
     * Tractor records are sent only when their ticket detail, matched on idTable, has id above 0.
     * The split literal "R." + "fecha" forms R.fecha.
     */
    synchronized static public void SincronizarRegistroTractores(Context context){

        //RegistroTractores
        String sSQLOreRT = "SELECT R._id, coalesce(R.idTable,0) AS idTable, R.vehId, R.traId, R.racimos, R." +
                "fecha, R.peso, R.lotId, R.tiquete, R.eliminado " +
                " FROM RegistroTractores R " +
                " INNER JOIN Detalle_Tiquete_Fruto D ON (R.tiquete = D.idTable) " +
                " WHERE D.id > 0 " +
                " AND (R.sync In(0,3))";

        // Must match the 10 selected columns.
        int CantidadCColumnas = 10;
        ArrayList<String[]> temp = Util.ejecutarSQL(context, sSQLOreRT, CantidadCColumnas);

        if (temp.size() > 0) {
            // Sends 5000 and recurses while each pass lowers the pending count and more than 5000 still match.
            if(temp.size() > 5000) //hay más de 5000 registros: se sincroniza por bloques
            {
                //Registro Tractores
                CrearCadenaJSONClasicUpdate(sSQLOreRT + " LIMIT 5000", context, "InsertarRegistroTractores", "RegistroTractores", "_id");
                // The chain of calls stops as soon as a block leaves the pending count unchanged.
                if (Util.ejecutarSQL(context, sSQLOreRT, CantidadCColumnas).size() < temp.size())
                    SincronizarRegistroTractores(context);
            }
            else
            {
                //Registro Tractores
                CrearCadenaJSONClasicUpdate(sSQLOreRT, context, "InsertarRegistroTractores", "RegistroTractores", "_id");

            }
        }
        else
        {
            //Registro Tractores
            CrearCadenaJSONClasicUpdate(sSQLOreRT, context, "InsertarRegistroTractores", "RegistroTractores", "_id");

        }


    }

    synchronized static public void SincronizarRegistroVehiculosPorteriaAWeb(Context context){

        // Gate vehicle records with sync 0 or 3. idTabla is sent without coalesce.
        String query = "SELECT _id, idTabla, tipo_movimiento, fecha_registro, placa, conductor, cedula, "+
                "estado, empresa, usuCreate, usuUpdate, fechaCreate, "+
                "fechaUpdate, empId, estId, sync, erroSync "+
                "FROM tt_registro_vehiculos_porteria "+
                "WHERE sync IN(0,3)";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarRegistroVehiculosPorteria", "tt_registro_vehiculos_porteria", "_id");

    }

    synchronized static public void SincronizarReporteActivDetalle(Context context){

        // Activity report detail waits for its header's idTabla, and the inner JOIN drops any
        // detail without a header. Null times, quantities, ids and coordinates go out as 0, and
        // observaciones as '-'.
        CrearCadenaJSONClasicUpdate( " SELECT DE._id, coalesce(DE.idTabla,0) AS idTabla," +
                "coalesce(DE.idEncabezado,0) AS idEncabezado, DE.idActividad, " +
                "coalesce(DE.horaIni,0) AS horaIni, coalesce(DE.horaFin,0) AS horaFin, DE.fechaCreate, " +
                " coalesce(DE.tiqueteBascula, '0') AS tiqueteBascula, " +
                " coalesce(DE.fechaUpdate,0) AS fechaUpdate, coalesce(DE.lotId,0) AS lotId, coalesce(DE.cantidad,'0') AS cantidad, " +
                " coalesce(DE.ecoId,0) AS ecoId, coalesce(DE.vehId,0) AS vehId, coalesce(DE.oreId,0) AS oreId, " +
                " coalesce(DE.x,0) AS x, coalesce(DE.y, 0) AS y, coalesce(DE.observaciones, '-') AS observaciones, " +
                " coalesce(DE.sync,0) AS sync, coalesce(DE.estId,1) AS estId, EN.idTabla AS idTablaEnc, " +
                "  DE.usuCreate, DE.usuUpdate " +
                "  FROM reporteActividadDetalle DE " +
                " JOIN reporteActividadEnc EN " +
                " ON(EN._id = DE.idEncabezado) WHERE DE.sync IN(0,3) " +
                "  AND EN.idTabla >  0 ", context, "InsertarReporteActivDet", "reporteActividadDetalle", "_id");

    }

    synchronized static public void SincronizarReporteActivEnc(Context context){

        // There is no WHERE clause, so every reporteActividadEnc row is sent on each call. sync
        // defaults to 0 and estId to 1.
        CrearCadenaJSONClasicUpdate( " SELECT _id, coalesce(idTabla,0) AS idTabla, traId, empId," +
                " coalesce(usuIdCreate,1) AS usuIdCreate, fecha, " +
                " fechaCreate, coalesce(fechaUpdate,0) AS fechaUpdate, coalesce(vehId,0) AS vehId, " +
                "coalesce(usuIdUpdate,1) AS usuIdUpdate, " +
                " coalesce(hormetroInicial,0) AS hormetroInicial, coalesce(hormetroFinal,0) AS hormetroFinal, " +
                " coalesce(insumoInicial,0) AS insumoInicial, coalesce(insumoFinal, 0) AS insumoFinal, " +
                "  coalesce(sync,0) AS sync, coalesce(estId,1) AS estId " +
                "  FROM reporteActividadEnc " , context, "InsertarReporteActivEnc", "reporteActividadEnc", "_id");

    }

    /**
     * Sincroniza el encabezado de los reportes de línea a la WEB.
     */
    synchronized static public void SincronizarReporteLineaAWeb(Context context) {

        // A null report, shift or operator id goes out as 0.
        String SQLReporteLinea =
                " SELECT _id, coalesce(idTabla,0) AS idTabla, coalesce(id_reporte,0) AS id_reporte, fecha," +
                " coalesce(id_turno,0) AS id_turno," +
                "coalesce(id_operario,0) AS id_operario, observaciones, estId, empId, fechaCreate, fechaUpdate," +
                " usuCreate, usuUpdate, sync, erroSync " +
                " FROM tt_reporte_linea_proceso WHERE sync IN(0,3) ";

        CrearCadenaJSONClasicUpdate(SQLReporteLinea, context, "InsertarReporteLinea", "tt_reporte_linea_proceso", "_id");
    }

    /**
     * Sincroniza el detalle del reporte de línea a la WEB.
     */
    synchronized static public void SincronizarReporteLineaDetalleAWeb(Context context)
    {

        // Detail rows carry the header's idTabla as id_encabezado and wait until it is above 0.
        // The WHERE makes the LEFT JOIN act as an inner join.
        String SQLReporteLineaDetalle =
                "SELECT D._id, coalesce(D.idTabla,0) AS idTabla, coalesce(D.id_equipo,0) AS id_equipo," +
                " D.lectura_inicial, D.lectura_final, D.tiempo_trabajo," +
                "D.velocidad, D.temperatura, D.nivel_inicial, D.nivel_final, D.sync, E.idTabla as id_encabezado, D.observacion, " +
                "D.amperaje, D.presion, D.presion_vacio, D.nivel_llenado" +
                " FROM tt_reporte_linea_proceso_detalle D" +
                " LEFT JOIN tt_reporte_linea_proceso E ON E._id = D.id_encabezado" +
                " WHERE D.sync IN(0,3) AND E.idTabla > 0";

        CrearCadenaJSONClasicUpdate(SQLReporteLineaDetalle, context, "InsertarReporteLineaDetalle", "tt_reporte_linea_proceso_detalle", "_id");
    }

    synchronized static public void SincronizarReporteOperario(Context context){

        // Operator reports. Null flags, census links and flower counts default to 0.
        String query = "SELECT _id, coalesce(idTable,0) AS idTable, fecha, fechaUpdate, linea, palma, cantidad, ";
        query+= " coalesce(tiempoTrabajo,0) AS tiempoTrabajo, labId, lotId, traId, coalesce(oreId,0) AS oreId, sync, erroSync, coalesce(eliminado,0) AS eliminado, ";
        query+= " coalesce(censoplaga,0) AS censoplaga, coalesce(censoenfermedad,0) AS censoenfermedad, a11010601, ";
        query+= " coalesce(procesada,0) AS procesada, coalesce(aprobada,0) AS aprobada, coalesce(ejecutada,0) AS ejecutada, notas,";
        query+="coalesce(inflorescencias,0) AS inflorescencias,coalesce(f1,0) AS f1,coalesce(f2,0) AS f2,coalesce(f3,0) AS f3,estadoFlor ";
        query+= " FROM reporteOperario WHERE sync IN(0,3) ";

        CrearCadenaJSONClasicUpdate(query, context, "InsertarReporteOperarioUno","reporteOperario", "_id");

    }

    synchronized static public void SincronizarRespuestasAWeb(Context context){

        // Survey answers wait for their assignment's idTabla, which is sent as idTablaEnc together
        // with the assignment's registro. They are matched on A._id, which updateTablaAsignaciones
        // can rewrite.
        String query = "SELECT R._id, coalesce(R.idTabla,0) AS idTabla, R.enc_tra_id, R.idPregunta, R.valor, R.usuCreate, R.usuUpdate, ";
        query+= "R.fechaCreate, R.fechaUpdate, R.estId, R.empId, R.sync, R.erroSync, ";
        query+= "A.idTabla as idTablaEnc, A.registro ";
        query+= "FROM tt_respuestas_encuesta R ";
        query+= "INNER JOIN tt_encuesta_trabajador A ON (R.enc_tra_id = A._id) ";
        query+= "WHERE R.sync IN(0,3) ";
        query+= "AND A.idTabla > 0";

        Log.e("QUERY", "Sincronizar respuestas: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarRespuestas", "tt_respuestas_encuesta", "_id");

    }

    synchronized static public void SincronizarResultadoListaInspeccionDetalle(Context context){

        // Inspection list details wait for their header's idTabla, sent as id_encabezado. A null
        // observacion goes out as an empty string.
        CrearCadenaJSONClasicUpdate("SELECT D._id, D.idTabla, D.respuesta, COALESCE(D.observacion,'') as observacion" +
                ", D.id_lista_inspeccion, D.id_pregunta, E.idTabla as id_encabezado" +
                " FROM tti_resultado_lista_inspeccion_detalle D" +
                " LEFT JOIN tti_resultado_lista_inspeccion_encabezado E ON D.id_encabezado = E._id" +
                " WHERE D.sync IN (0,3) AND E.idTabla > 0", context, "InsertarResultadoListaInspeccionDetalle", "tti_resultado_lista_inspeccion_detalle", "_id");

    }
    /**SINCRONIZAR TABLA RESULTADO LISTA INSPECCION MV**/
    synchronized static public void SincronizarResultadoListaInspeccionEncabezado(Context context){

        // Inspection headers with sync 0 or 3, sent to
        // InsertarResultadoListaInspeccionEncabezadoMovil.
        CrearCadenaJSONClasicUpdate("SELECT _id, idTabla, fecha, licencia_conduccion, telefono" +
                        ", rh, arl, eps, afp, id_orden_despacho, capacidad" +
                        ", fechaCreate, fechaUpdate, empId, estId, usuCreate, usuUpdate" +
                        ", id_conductor, id_vehiculo, id_tipo_vehiculo" +
                        ", observacion,aprobado,proId, sync, erroSync" +
                        " FROM tti_resultado_lista_inspeccion_encabezado" +
                        " WHERE sync IN (0,3)",
                context, "InsertarResultadoListaInspeccionEncabezadoMovil",
                "tti_resultado_lista_inspeccion_encabezado", "_id");

    }

    synchronized static public void SincronizarSiembraProgramaAWeb(Context context){

        // Sowing programmes. The Lotes query waits for these rows' idTabla.
        String query = "SELECT _id, coalesce(idTabla,0) AS idTabla, simNombre, estId, empId, ";
        query+= "sync, erroSync ";
        query+= "FROM SiembraPrograma ";
        query+= "WHERE sync IN(0,3) ";

        Log.e("QUERY", "Sincronizar SiembraPrograma: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarSiembraProgramaDesdeMovil", "SiembraPrograma", "_id");

    }

    synchronized static public void SincronizarSolicitudProductosAlmacen(Context context){

        // Warehouse product requests. A null idTable, dosis, oreId or eliminado goes out as 0.
        CrearCadenaJSONClasicUpdate("SELECT _id, coalesce(idTable,0) AS idTable, fecha, " +
                "fechaUpdate, cantidad, coalesce(dosis,0) AS dosis, aprobada, traId, " +
                " coalesce(oreId,0) AS oreId, proId, sync, erroSync, coalesce(eliminado,0) AS eliminado " +
                " FROM SolicitudProductosAlmacen WHERE sync IN(0,3) ", context, "InsertarSolicitudProductosAlmacen","SolicitudProductosAlmacen", "_id");

    }

    synchronized static public void SincronizarTiqueteCosecha(Context context){

        String qWhere = "WHERE T.sync IN(0,3)";
        // Fruit tickets always go in one request, with no counting pass. Their idTabla gates
        // SincronizarDetalleTiquete.
        String query_primero = " SELECT T._id, coalesce(T.idTabla,0) AS idTabla, T.registro, T.fecha, T.racimos, " +
                "coalesce(T.ppr_viaje,0) AS ppr_viaje, "
                + " T.fecha_creacion AS fecha_creacion, T.fecha_update AS fecha_update, coalesce(T.tiquete_bascula,0) AS tiquete_bascula, "
                + "coalesce(T.fecha_bascula,0) AS fecha_bascula, coalesce(T.peso,0) AS peso, coalesce(T.supId_creacion,1) AS supId_creacion, "
                + " coalesce(T.supId_procesado,1) AS supId_procesado, coalesce(T.procesado,0) AS procesado," +
                "coalesce(T.vehId,0) AS vehId , T.empId, "
                + " T.id_materia_prima AS id_materia_prima, coalesce(T.eliminado,0) AS eliminado, T.clienteId, coalesce(T.conductorId,0) as conductorId, coalesce(T.labPago,0) as labPago, coalesce(T.impreso,0) as impreso "
                + " FROM TiqueteCosecha T ";

        CrearCadenaJSONClasicUpdate(query_primero + qWhere, context, "InsertarTiqueteCosechaTresMovil", "TiqueteCosecha", "_id");

    }

    synchronized static public void SincronizarTt_form_dinamico_det(Context context) {

        // Must match the 15 columns of query_primero. encId and idTablaEnc both carry the header's
        // idTabla.
        int CantidadColumnas = 15;
        // Details wait until their header has idTabla above 0, so SincronizarTt_form_dinamico_enc
        // must run first.
        String q_In = "WHERE T.sync IN(0,3) AND (E.idTabla > 0) ";
        String query_primero = "SELECT T._id, coalesce(T.idTabla,0) AS idTabla, T.campoId, T.valor, "
                +"E.idTabla As encId, T.estId, T.empId, T.fechaCreate, T.fechaUpdate, T.usuCreate, "
                +" T.usuUpdate, T.sync, coalesce(T.erroSync,'') AS erroSync, E.idTabla AS idTablaEnc, E.formId "
                + "FROM tt_form_dinamico_det T "
                + "INNER JOIN tt_form_dinamico_enc E ON (T.encId = E._id) ";

        ArrayList<String[]> temp = Util.ejecutarSQL(context, query_primero+""+q_In, CantidadColumnas);


        if (temp.size() > 0) {
            // Sends 5000 and recurses while each pass lowers the pending count and more than 5000 still match.
            if(temp.size() > 5000) //hay más de 5000 registros: se sincroniza por bloques
            {
                CrearCadenaJSONClasicUpdate(query_primero+""+q_In + " LIMIT 5000", context, "InsertarTt_form_dinamico_det_Uno","tt_form_dinamico_det", "_id");
                if (Util.ejecutarSQL(context, query_primero+""+q_In, CantidadColumnas).size() < temp.size())
                    SincronizarTt_form_dinamico_det(context);
            }
            else
            {
                CrearCadenaJSONClasicUpdate(query_primero+""+q_In, context, "InsertarTt_form_dinamico_det_Uno","tt_form_dinamico_det", "_id");
            }
        }
        else
        {
            CrearCadenaJSONClasicUpdate(query_primero+""+q_In, context, "InsertarTt_form_dinamico_det_Uno", "tt_form_dinamico_det", "_id");

        }

    }

    synchronized static public void SincronizarTt_form_dinamico_enc(Context context) {

        // Must match the 12 selected columns.
        int CantidadColumnas = 12;
        String q_In = "WHERE T.sync IN(0,3)";
        String query_primero = " SELECT T._id, coalesce(T.idTabla,0) AS idTabla, T.formId, coalesce(T.observacion,'') AS observacion" +
                ", T.estId,  " +
                " T.empId, T.fechaCreate, T.fechaUpdate, T.usuCreate, T.usuUpdate, T.sync" +
                ", coalesce(T.erroSync,'') AS erroSync " +
                " FROM tt_form_dinamico_enc T ";

        ArrayList<String[]> temp = Util.ejecutarSQL(context, query_primero+""+q_In, CantidadColumnas);


        if (temp.size() > 0) {
            // Sends 5000 and recurses while each pass lowers the pending count and more than 5000 still match.
            if(temp.size() > 5000) //hay más de 5000 registros: se sincroniza por bloques
            {
                CrearCadenaJSONClasicUpdate(query_primero+""+q_In + " LIMIT 5000", context, "InsertarTt_form_dinamico_enc","tt_form_dinamico_enc", "_id");
                // A block that leaves the count unchanged ends the recursion, with rows still
                // pending.
                if (Util.ejecutarSQL(context, query_primero+""+q_In, CantidadColumnas).size() < temp.size())
                    SincronizarTt_form_dinamico_enc(context);
            }
            else
            {
                CrearCadenaJSONClasicUpdate(query_primero+""+q_In, context, "InsertarTt_form_dinamico_enc","tt_form_dinamico_enc", "_id");
            }
        }
        else
        {
            CrearCadenaJSONClasicUpdate(query_primero+""+q_In, context, "InsertarTt_form_dinamico_enc", "tt_form_dinamico_enc", "_id");

        }

    }


    synchronized static public void SincronizarZonaPlantacionAWeb(Context context){

        // Zones wait for their plantation's idTabla, which is sent as idTablaEnc.
        String query = "SELECT ZP._id, coalesce(ZP.idTabla,0) AS idTabla, ZP.zonCodigo, ZP.zonNombre, ZP.estId, ZP.empId, ZP.planId, ";
        query+= "ZP.sync, ZP.erroSync, PL.idTabla AS idTablaEnc ";
        query+= "FROM ZonaPlantacion ZP ";
        query+= "INNER JOIN Plantacion PL ON (ZP.planId = PL._id) ";
        query+= "WHERE ZP.sync IN(0,3) ";
        query+= "AND PL.idTabla > 0 ";

        Log.e("QUERY", "Sincronizar ZonaPlantacion: " + query);

        CrearCadenaJSONClasicUpdate(query, context, "InsertarZonaPlantacionDesdeMovil", "ZonaPlantacion", "_id");

    }

    synchronized static public void SincronizarlecturasPluviometros(Context context){


        // Rain gauge readings. A null lectura goes out as 0.
        CrearCadenaJSONClasicUpdate(" SELECT _id, coalesce(idTabla,0) AS idTabla, coalesce(lectura,0) AS lectura," +
                " fecha, fechaUpdate, empId, estId, pluvid, usuId, " +
                "sync, erroSync  " +
                " FROM lecturasPluviometros WHERE sync IN(0,3) ", context, "InsertarLecturasPluviometros","lecturasPluviometros", "_id");

    }

    /**
     * Returns the named folder inside the public Pictures directory, creating it if needed.
     * Returns null when external storage is not mounted, or when the folder can neither be created
     * nor already exists.
     */
    public static File getRuta(String nombrecarpeta){

        File file = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            file = new File(Environment.
                    getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), nombrecarpeta);
            // mkdirs returns false both on failure and when the folder already exists, so exists()
            // tells the two cases apart.
            if (!file.mkdirs()){
                if(!file.exists()){
                    return null;
                }
            }
        }

        return file;

    }
    synchronized static public void updateTablaAsignaciones(Context context){
        // Rewrites each assignment's _id to its server idTabla. OR IGNORE skips a row whose new
        // _id would clash with an existing one; for example, a row with _id 7 and idTabla 120
        // becomes _id 120 unless another row already holds 120.
        String sql = "UPDATE or IGNORE tt_encuesta_trabajador SET _id = idTabla WHERE idTabla > 0 ";

        // The 0 column count is passed because the UPDATE returns no rows to read.
        Util.ejecutarSQL(context, sql, 0);

        Log.e("QUERY", "Actualiza tabla asignaciones: " + sql);
    }

}
