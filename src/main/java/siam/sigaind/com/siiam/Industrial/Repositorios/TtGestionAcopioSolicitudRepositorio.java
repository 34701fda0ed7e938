/*
 * Reads and writes rows of tt_gestion_recoleccion_vagones using the fields inherited from
 * TtGestionAcopioSolicitud. CargarPorIdVagon loads this object from the row for a given
 * idvagonrecoger, and CreateOrUpdate turns the fields into an update or insert statement string
 * through Util. listaAdpter and validarCajaLlena query only rows with estado 0 and estId 1 for the
 * company held in this object's empid. That empid is concatenated into their SQL, so it must be
 * set before either query runs. Joins to Vehiculos, Trabajadores and tmi_centros_acopio supply the
 * display text.
 */
package siam.sigaind.com.siiam.Industrial.Repositorios;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.TtGestionAcopioSolicitud;

public class TtGestionAcopioSolicitudRepositorio extends TtGestionAcopioSolicitud {

    public TtGestionAcopioSolicitudRepositorio(Context context) {
        super(context);
    }



    /**
     * Puts every persisted field under its column name, with the field Estimado stored under the
     * lower-case key estimado. id is left out here, and CreateOrUpdate adds it only for updates.
     */
    private JSONObject JsonObject() throws  JSONException{
        JSONObject registro = new JSONObject();
        registro.put("idTabla",idTabla);
        registro.put("fecha",fecha);
        registro.put("hora",hora);
        registro.put("idvagonrecoger",idvagonrecoger);
        registro.put("idususolicitud",idususolicitud);
        registro.put("idacopiovacio",idacopiovacio);
        registro.put("idvehiculo",idvehiculo);
        registro.put("idvagonvacio",idvagonvacio);
        registro.put("horavagonvacio",horavagonvacio);
        registro.put("observacion",observacion);
        registro.put("estid",estid);
        registro.put("estado",estado);
        registro.put("ciclo",ciclo);
        registro.put("idacopiocajallena",idacopiocajallena);
        registro.put("idmaterial",idmaterial);
        registro.put("idtiquetebascula",idtiquetebascula);
        registro.put("idconductor",idconductor);
        registro.put("prioridad",prioridad);
        registro.put("estimado",Estimado);
        registro.put("empid",empid);
        registro.put("fecha_create",fecha_create);
        registro.put("fecha_update",fecha_update);
        registro.put("usu_create",usu_create);
        registro.put("usu_update",usu_update);
        registro.put("sync",sync);
        registro.put("erroSync",erroSync);
        return registro;
    }

    public void CargarPorIdVagon(int idVagon,Context context) {

        // Each column is coalesced so that a null comes back as 0 or an empty string instead of
        // SQL NULL. The filter matches on idvagonrecoger, not on _id.
        String sql ="SELECT  COALESCE( RVA._id, 0 ) AS _id, " +
                " COALESCE( RVA.idTabla, 0 ) AS idTabla, " +
                " COALESCE( RVA.idacopiovacio, 0 ) AS idacopiovacio, " +
                " COALESCE( RVA.idvagonrecoger, 0) AS idvagonrecoger ," +
                " COALESCE( RVA.estado, 0 ) AS estado, " +
                " COALESCE( RVA.estId, 0 ) AS estId, " +
                " COALESCE( RVA.empId, 0 ) AS empId, " +
                " COALESCE(RVA.fecha_create,'') AS fecha_create, " +
                " COALESCE(RVA.fecha_update, '') AS fecha_update, " +
                " COALESCE( RVA.usu_create, 0 ) AS usu_create, " +
                " COALESCE( RVA.usu_update, 0 ) AS usu_update, " +
                " COALESCE( RVA.sync, '' ) AS sync, " +
                " COALESCE( RVA.erroSync, '') AS erroSync " +
                " FROM tt_gestion_recoleccion_vagones AS RVA" +
                " WHERE idvagonrecoger = " + idVagon;
        Log.i("SQL CargarPorIdVagon", sql);
        // The 13 here must equal the number of selected columns. The indexes below follow the
        // select order, where idacopiovacio is column 2 and idvagonrecoger is column 3.
        ArrayList<String[]> filas = Util.ejecutarSQL(context, sql, 13);

        // No match leaves every field as it was, so an object that started with id 0 still has id
        // 0 afterwards. With several matching rows the last one overwrites the rest.
        if (filas.size() > 0) {
            for (String[] fila : filas) {
                this.id =Util.convertStringNumero(fila[0]);
                this.idTabla =Util.convertStringNumero(fila[1]);
                this.idvagonrecoger =Util.convertStringNumero( fila[3]);
                this.idacopiovacio =Util.convertStringNumero(fila[2]);
                this.estid =Util.convertStringNumero(fila[5]);
                // estado and sync are reset to 0 instead of being read, and fecha_update is
                // stamped with the current time. A following CreateOrUpdate writes those values
                // back on this _id.
                this.estado=0;
                this.empid =Util.convertStringNumero(fila[6]);
                this.fecha_create=fila[7];
                this.fecha_update=Util.fechaActual();
                this.usu_create =Util.convertStringNumero(fila[9]);
                this.usu_update =Util.convertStringNumero(fila[10]);
                this.sync=0;
                this.erroSync=fila[12];
            }

        }


    }


    /**
     * An id above 0 builds an update keyed on _id with a fresh fecha_update; any other id builds
     * an insert. Returns the statement text without running it.
     */
    public String CreateOrUpdate() throws JSONException{

        String cadenaEjecutar = "";
        JSONObject registro = JsonObject();
        if(id>0){
            registro.put("_id",id);
            registro.put("fecha_update",Util.fechaActual());
            cadenaEjecutar = Util.CrearCadenaUpdate(registro,"tt_gestion_recoleccion_vagones","_id",0);
        }else{
            cadenaEjecutar = Util.CrearCadenaInsert(registro,"tt_gestion_recoleccion_vagones",null);
        }
        return  cadenaEjecutar;
    }

    public List<TtGestionAcopioSolicitud> listaAdpter(Context context) {
        List<TtGestionAcopioSolicitud> lista = new ArrayList<TtGestionAcopioSolicitud>();
        // Selects 27 columns, which are read by position below. The joined display columns that
        // are not coalesced (vagonrecoger, ususolicitud, acopiovacio) come back as SQL NULL when
        // the referenced row is missing. vehiculo, vagonvacio, traNombre and acopiocajallena fall
        // back to an empty string instead.
        String selectSQL = " SELECT grv._id,grv.idTabla,grv.fecha,grv.hora," +
                "grv.idvagonrecoger,grv.idususolicitud,grv.idacopiovacio," +
                "grv.idvehiculo,grv.idvagonvacio,grv.horavagonvacio," +
                " grv.observacion,grv.estId,grv.empId,grv.fecha_create," +
                "grv.fecha_update,grv.usu_create,grv.usu_update,grv.sync,grv.erroSync," +
                "vr.placa AS vagonrecoger, " +
                " t.traNombre AS ususolicitud,ca.codigo AS acopiovacio," +
                "coalesce(v.placa,'') AS vehiculo,coalesce(vv.placa,'') AS vagonvacio," +
                "coalesce(grv.estado,0) AS estado, coalesce(tc.traNombre,'') AS traNombre," +
                "coalesce( al.codigo,'' ) AS acopiocajallena " +
                " FROM tt_gestion_recoleccion_vagones AS grv " +
                " LEFT JOIN Vehiculos AS vr ON vr._id = grv.idvagonrecoger " +
                " LEFT JOIN Trabajadores AS t ON t._id = grv.idususolicitud " +
                " LEFT JOIN Trabajadores AS tc ON tc._id = grv.idconductor " +
                " LEFT JOIN tmi_centros_acopio AS ca ON ca.idTabla = grv.idacopiovacio " +
                " LEFT JOIN tmi_centros_acopio AS al ON al.idTabla = grv.idacopiocajallena " +
                " LEFT JOIN Vehiculos AS v ON v._id = grv.idvehiculo " +
                " LEFT JOIN Vehiculos AS vv ON vv._id = grv.idvagonvacio" +
                " WHERE grv.estado = 0 " +
                " AND grv.empId = " +  empid +
                " AND grv.estId = 1";
        Log.i("SQL AdpterAcopSolicitud", selectSQL);
        // Vehiculos and Trabajadores are joined on _id while tmi_centros_acopio is joined on
        // idTabla, so the stored ids point at different key columns per table. empid comes from
        // this object, so if it is unset (0) only rows whose empId is 0 are listed.
        ArrayList<String[]> filas = Util.ejecutarSQL(context, selectSQL, 27);
        if (filas.size() > 0) {
            TtGestionAcopioSolicitud registro;
            for (String[] fila : filas) {
                registro = new TtGestionAcopioSolicitud(context);
                registro.setId(Util.convertStringNumero(fila[0]));
                registro.setIdTabla(Util.convertStringNumero(fila[1]));
                registro.setFecha(fila[2]);
                registro.setHora(fila[3]);
                registro.setIdvagonrecoger(Util.convertStringNumero(fila[4]));
                registro.setIdususolicitud(Util.convertStringNumero(fila[5]));
                registro.setIdacopiovacio(Util.convertStringNumero(fila[6]));
                registro.setIdvehiculo(Util.convertStringNumero(fila[7]));
                registro.setIdvagonvacio(Util.convertStringNumero(fila[8]));
                registro.setHoravagonvacio(fila[9]);
                registro.setObservacion(fila[10]);
                registro.setEstid(Util.convertStringNumero(fila[11]));
                registro.setEmpid(Util.convertStringNumero(fila[12]));
                registro.setFecha_create(fila[13]);
                registro.setFecha_update(fila[14]);
                registro.setUsu_create(Util.convertStringNumero(fila[15]));
                registro.setUsu_update(Util.convertStringNumero(fila[16]));
                registro.setSync(Util.convertStringNumero(fila[17]));
                registro.setErroSync(fila[18]);
                registro.setVagonrecoger(fila[19]);
                registro.setUsusolicitud(fila[20]);
                registro.setAcopiovacio(fila[21]);
                registro.setVehiculo(fila[22]);
                registro.setVagonvacio(fila[23]);
                // conductor is the traNombre at column 25, joined through idconductor. acopiolleno
                // is the code at column 26, joined through idacopiocajallena.
                registro.setConductor(fila[25]);
                registro.setAcopiolleno(fila[26]);

                lista.add(registro);
            }
        }
        return lista;
    }

    /**
     * Returns the tmi_centros_acopio idTabla for the idacopiovacio of the open request whose
     * idvagonvacio is the given id. It returns 0 when there is no such request or no matching
     * centre. Example: rows with idTabla 5 and then 8 return 8, since each row overwrites the
     * previous value.
     */
    public int validarCajaLlena(int idVagonVacio,Context context) {
        int idCentroAplicarVacio = 0;
        // empid is read from this object, so it must be set first. IN with a single value matches
        // exactly like an equals test.
        String selectSQL = " SELECT COALESCE(ca.idTabla, 0) FROM tt_gestion_recoleccion_vagones AS grv " +
                " LEFT JOIN tmi_centros_acopio AS ca ON ca.idTabla = grv.idacopiovacio" +
                " WHERE grv.estado = 0 AND grv.empId = " +  empid +
                " AND grv.estId = 1 AND grv.idvagonvacio IN(" + idVagonVacio + ")";
        Log.i("SQL AdpterAcopioLLeno", selectSQL);
        ArrayList<String[]> filas = Util.ejecutarSQL(context, selectSQL, 1);
       if( filas.size() > 0 ){
           for (String[] fila : filas) {
                // Unlike convertStringNumero, Integer.parseInt throws NumberFormatException if the
                // column is null or not numeric, so the select coalesces the LEFT JOIN result to 0.
                idCentroAplicarVacio = Integer.parseInt(fila[0]);
           }
       }
        return  idCentroAplicarVacio;
    }
}
