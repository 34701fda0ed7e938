/*
 * Loads, saves and lists wagon records through fields inherited from TtVagonesAcopios.
 * CargarPorIdVagon fills those fields for one wagon. CreateOrUpdate then turns them into an UPDATE
 * or INSERT string for tt_vagones_acopios, so the load has to come first if an existing row is to
 * be updated. CreateOrUpdate only builds the SQL, and the caller must run it. cargarVagonesAcopio
 * does not touch the fields and returns rows of the recoleccion table as string maps.
 */
package siam.sigaind.com.siiam.Industrial.Repositorios;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.TtVagonesAcopios;

public class TtVagonesAcopiosRepositorio extends TtVagonesAcopios {

    public TtVagonesAcopiosRepositorio(Context c) {
        super(c);
    }

    /**
     * Writes the inherited fields under their column names. _id is left out, so an INSERT lets the
     * database assign it; CreateOrUpdate adds _id only on the update path.
     */
    private JSONObject JsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("idTabla", idTabla);
        object.put("idacopi", idacopi);
        object.put("idvagon", idvagon);
        object.put("estado", estado);
        object.put("lon", lon);
        object.put("lat", lat);
        object.put("estid", estid);
        object.put("empid", empid);
        object.put("fecha_create", fecha_create);
        object.put("fecha_update", fecha_update);
        object.put("usu_create", usu_create);
        object.put("usu_update", usu_update);
        object.put("sync", sync);
        object.put("erroSync", erroSync);
        return object;
    }

    /**
     * Fills this object's fields from the database. The UNION lists every wagon id found in
     * tt_vagones_acopios or in Vehiculos with id_tipo 48. Wagons without a row get NULLs from the
     * LEFT JOIN, which COALESCE turns into 0 or ''. The filter applies to TU.idvagon, so wagons
     * without a row can still match.
     */
    public void CargarPorIdVagon(int idVagon, Context c) {
        //@formatter:off
        String sql="SELECT COALESCE(VA._id,0) AS _id," +
                        "COALESCE(VA.idTabla,0) AS idTabla," +
                        "COALESCE(VA.idacopi,0) AS idacopi," +
                        "TU.idvagon," +
                        "COALESCE(VA.estado,0) AS estado," +
                        "VA.lon," +
                        "VA.lat," +
                        "COALESCE(VA.estId,0) AS estId," +
                        "COALESCE(VA.empId,0) AS empId," +
                        "VA.fecha_create," +
                        "VA.fecha_update," +
                        "COALESCE(VA.usu_create,0) AS usu_create," +
                        "COALESCE(VA.usu_update,0) AS usu_update," +
                        "COALESCE(VA.sync,'') AS sync," +
                        "VA.erroSync " +
                    "FROM (SELECT idvagon " +
                            "FROM tt_vagones_acopios " +
                            "UNION " +
                        "SELECT _id " +
                            "FROM Vehiculos " +
                            "WHERE id_tipo = 48) TU " +
                    "LEFT JOIN tt_vagones_acopios VA ON TU.idvagon=VA.idvagon " +
                    "WHERE TU.idvagon = " + idVagon;
        //@formatter:on

        Log.i("SQL CargarPorIdVagon", sql);
        // The 15 matches the number of selected columns, which are read below as registro[0] to
        // registro[14].
        ArrayList<String[]> lista = Util.ejecutarSQL(c, sql, 15);
        // With no matching row the fields keep their previous values. If several rows come back,
        // each pass overwrites the fields, so the last row wins.
        if (lista.size() > 0) {
            for (String[] registro : lista) {
                id = Util.convertStringNumero(registro[0]);
                idTabla = Util.convertStringNumero(registro[1]);
                idacopi = Util.convertStringNumero(registro[2]);
                idvagon = Util.convertStringNumero(registro[3]);
                // estado, fecha_update and sync are not taken from the query. The record is set
                // active, stamped with the current time and marked unsynchronized, so columns 4,
                // 10 and 13 of the result are ignored.
                estado = 1;
                lon = registro[5];
                lat = registro[6];
                estid = Util.convertStringNumero(registro[7]);
                empid = Util.convertStringNumero(registro[8]);
                fecha_create = registro[9];
                fecha_update = Util.fechaActual();
                usu_create = Util.convertStringNumero(registro[11]);
                usu_update = Util.convertStringNumero(registro[12]);
                sync = 0;
                erroSync = registro[14];
            }
        }
    }

    public String CreateOrUpdate() throws JSONException {
        JSONObject jsonObjectRegistro = JsonObject();

        String sql;
        // A wagon without a row comes back from CargarPorIdVagon with _id COALESCEd to 0, so it
        // takes the INSERT branch. A loaded row with id 7 gives an UPDATE keyed on _id 7, with
        // fecha_update refreshed again.
        if (id > 0) {
            jsonObjectRegistro.put("_id", id);
            jsonObjectRegistro.put("fecha_update", Util.fechaActual());
            sql = Util.CrearCadenaUpdate(jsonObjectRegistro, "tt_vagones_acopios", "_id", 0);
        } else {
            sql = Util.CrearCadenaInsert(jsonObjectRegistro, "tt_vagones_acopios", null);
        }
        return sql;
    }

    /**
     * Reads tt_gestion_recoleccion_vagones, not tt_vagones_acopios. "estado is null" keeps the
     * type 48 vehicles that have no recoleccion row yet. placa and codigo fall back to '' when the
     * joins find nothing. Returns one map per row, or an empty list.
     */
    public ArrayList<HashMap<String, String>> cargarVagonesAcopio(Context c){
        // Stays empty when the query returns nothing, so callers always get a list and never null.
        ArrayList<HashMap<String, String>> vagones = new ArrayList<>();
        //@formatter:off
        String sql =" SELECT " +
                "COALESCE(RVA._id,0) AS _id," +
                "COALESCE(RVA.idTabla,0) AS idTabla," +
                "COALESCE(RVA.idacopiovacio,0) AS idacopiovacio," +
                "TU.idvagon," +
                "COALESCE(RVA.estado,0) AS estado," +
                "COALESCE(RVA.estId,0) AS estId," +
                "COALESCE(RVA.empId,0) AS empId," +
                "RVA.fecha_create," +
                "RVA.fecha_update," +
                "COALESCE(RVA.usu_create,0) AS usu_create," +
                "COALESCE(RVA.usu_update,0) AS usu_update," +
                "COALESCE(RVA.sync,'') AS sync," +
                "RVA.erroSync," +
                "COALESCE(v.placa,'') AS placa," +
                "COALESCE(ca.codigo,'') AS codigo " +
                " FROM (SELECT idvagonrecoger AS idvagon FROM tt_gestion_recoleccion_vagones" +
                " UNION SELECT _id FROM Vehiculos WHERE id_tipo = 48) AS TU " +
                " LEFT JOIN tt_gestion_recoleccion_vagones AS RVA ON TU.idvagon=RVA.idvagonrecoger " +
                " LEFT JOIN Vehiculos AS v ON v._id = TU.idvagon "+
                " LEFT JOIN tmi_centros_acopio AS ca ON ca.idTabla = RVA.idacopiovacio " +
                " WHERE RVA.estado = 1" +
                " OR RVA.estado is null " ;
        //@formatter:on

        Log.i("SQL CargarPorIdVagon", sql);
        // As above, the 15 is the number of selected columns, read as registro[0] to registro[14].
        ArrayList<String[]> lista = Util.ejecutarSQL(c, sql, 15);
        if (lista.size() > 0) {
            HashMap<String, String> vagonRecoleccion = null;
            for (String[] registro : lista) {
                // A new map is made for each row, so the entries in the list never share state.
                vagonRecoleccion = new HashMap<>();
                // The map keys differ from the column aliases: _id is stored as id, idvagon as
                // idvagonvacio, erroSync as errorsync and codigo as acopio. Callers must look
                // values up under these keys.
                vagonRecoleccion.put("id", registro[0]);
                vagonRecoleccion.put("idTabla", registro[1]);
                vagonRecoleccion.put("idacopiovacio", registro[2]);
                vagonRecoleccion.put("idvagonvacio", registro[3]);
                vagonRecoleccion.put("estado", registro[4]);
                vagonRecoleccion.put("estid", registro[5]);
                vagonRecoleccion.put("empid", registro[6]);
                vagonRecoleccion.put("fecha_create", registro[7]);
                vagonRecoleccion.put("fecha_update", registro[8]);
                vagonRecoleccion.put("usu_create", registro[9]);
                vagonRecoleccion.put("usu_update", registro[10]);
                vagonRecoleccion.put("sync", registro[11]);
                vagonRecoleccion.put("errorsync", registro[12]);
                vagonRecoleccion.put("placa", registro[13]);
                vagonRecoleccion.put("acopio", registro[14]);
                vagones.add(vagonRecoleccion);
            }
        }
        return vagones;
    }

}
