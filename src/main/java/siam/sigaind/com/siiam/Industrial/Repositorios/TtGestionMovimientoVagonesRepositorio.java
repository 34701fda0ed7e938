/*
 * Creates and lists rows of tt_gestion_movimientos_vagones, which link an initial and a final
 * tmi_centros_acopio entry, a vehicle and a caja from Vehiculos, and users from Trabajadores.
 * GenerarMovimiento builds the JSON for a new row from a TtGestionAcopioSolicitud plus the session
 * user and company. CreateOrUpdate turns such JSON into an insert statement string. listaAdpter
 * returns the open rows of the session company as String arrays. The class keeps no state and
 * reads the session values from Util.recuperarDatosUsuario on each call.
 */
package siam.sigaind.com.siiam.Industrial.Repositorios;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.TtGestionAcopioSolicitud;

public class TtGestionMovimientoVagonesRepositorio {

    /**
     * Always builds an insert. It also writes fechaUpdate with the current time into the caller's
     * own JSONObject, so that object is changed after the call.
     */
    public String CreateOrUpdate( JSONObject gestionMovimientos) throws JSONException {
        String cadenaEjecutar = "";
        gestionMovimientos.put("fechaUpdate",Util.fechaActual());
        cadenaEjecutar = Util.CrearCadenaInsert( gestionMovimientos,"tt_gestion_movimientos_vagones",null);
        return cadenaEjecutar;
    }

    public JSONObject GenerarMovimiento(TtGestionAcopioSolicitud solicitud,int idAcopioFinal,Context context) throws JSONException{
        JSONObject registro = null;
        // Index 0 of the session array is used as the user id and index 1 as the company id, the
        // same as in listaAdpter.
        int datosUsuario[] = Util.recuperarDatosUsuario(context);
            String fechaActual = Util.fechaActual();
            int idUsuarioSesion= datosUsuario[0];
            int idEmpresaSesion= datosUsuario[1];
        registro = new JSONObject();
        // The values mix types. idTabla, estid, estado and sync are the strings "0", "1", "0" and
        // "0", while the ids taken from the request and the session are ints. idVehiculo,
        // fechaMovimiento and usuUpdate start empty. Nothing is saved here; passing the result to
        // CreateOrUpdate adds fechaUpdate and builds the insert.
        registro.put("idTabla","0");
            // The initial centre is the request's idacopiovacio and the caja to move is its
            // idvagonvacio. The final centre is whatever idAcopioFinal the caller passes.
            registro.put("idAcopioInicial",solicitud.getIdacopiovacio());
            registro.put("idAcopioFinal",idAcopioFinal);
            registro.put("idVehiculo","");
            registro.put("idCajaMover",solicitud.getIdvagonvacio());
            registro.put("fechaSolicitud",fechaActual);
            registro.put("usuSolicitud",idUsuarioSesion);
            registro.put("fechaMovimiento","");
            registro.put("estid","1");
            registro.put("estado","0");
            registro.put("empid",idEmpresaSesion);
            registro.put("fechaCreate",fechaActual);
            registro.put("usuCreate",idUsuarioSesion);
            registro.put("usuUpdate","");
            registro.put("sync","0");
            registro.put("erroSync","");
        return registro;
    }

    public ArrayList<String[]> listaAdpter(Context context ) {
        int datosUsuario[] = Util.recuperarDatosUsuario(context);
        int idEmpresaSesion= datosUsuario[1];
        ArrayList<String[]> lista = new ArrayList<>();

        // The 18 selected columns match the width passed to ejecutarSQL and the copy below.
        // fechaSolicitud, fechaMovimiento, estado, estId, sync and idConductor are not coalesced,
        // so they carry whatever ejecutarSQL returns for SQL NULL.
        String selectSQL = " SELECT " +
                " GM._id, " +
                " COALESCE(GM.idAcopioInicial,0) As idAcopioInicial, " +
                " COALESCE(GM.idAcopioFinal,0) As idAcopioFinal, " +
                " COALESCE(GM.idVehiculo,0) As idVehiculo, " +
                " COALESCE(GM.idCajaMover,0) As idCajaMover, " +
                " GM.fechaSolicitud," +
                " GM.fechaMovimiento, " +
                " COALESCE(GM.usuSolicitud,0) As usuSolicitud, " +
                " COALESCE(AI.codigo,'') As AcopioInicial, " +
                " COALESCE(AF.codigo,'') As AcopioFinal, " +
                " COALESCE(VH.placa,'') As Vehiculo, " +
                " COALESCE(VC.placa,'') As Caja, " +
                " COALESCE(TR.traNombre,'') As usuario, " +
                " GM.estado, " +
                " GM.estId, " +
                " GM.sync, " +
                " GM.idConductor, " +
                " COALESCE(TC.traNombre,'') As conductor " +
                " FROM " +
                " tt_gestion_movimientos_vagones AS GM " +
                " LEFT JOIN tmi_centros_acopio As AI ON AI.idTabla = GM.idAcopioInicial " +
                " LEFT JOIN tmi_centros_acopio As AF ON AF.idTabla = GM.idAcopioFinal " +
                " LEFT JOIN Vehiculos As VH ON VH._id = GM.idVehiculo " +
                " LEFT JOIN Vehiculos As VC ON VC._id = GM.idCajaMover " +
                " LEFT JOIN Trabajadores As TR ON TR._id = GM.usuSolicitud " +
                " LEFT JOIN Trabajadores As TC ON TC._id = GM.idConductor" +
                " WHERE GM.estado = 0 AND GM.estId = 1 AND GM.empId = " + idEmpresaSesion;
        Log.i("SQL AdpterMovimientos", selectSQL);
        ArrayList<String[]> filas = Util.ejecutarSQL(context, selectSQL, 18);

        if (filas.size() > 0) {
            // Each row is copied into a new 18-element array in the same order, so index n of a
            // result means the same as column n of the select. No rows gives an empty list.
            for (String[] fila : filas
            ) {
                String registro[] = new String[18];

                registro[0] = fila[0];  //0 id
                registro[1] = fila[1];  //1 idAcopioInicial
                registro[2] = fila[2];  //2 idAcopioFinal
                registro[3] = fila[3];  //3 idVehiculo
                registro[4] = fila[4];  //4 idCajaMover
                registro[5] = fila[5];  //5 fechaSolicitud
                registro[6] = fila[6];  //6 fechaMovimiento
                registro[7] = fila[7];  //7 usuSolicitud
                registro[8] = fila[8];  //8 codigo acopio inicial
                registro[9] = fila[9];  //9 codigo acopio final
                registro[10] = fila[10];  //10 placa vehiculo
                registro[11] = fila[11];  //11 placa caja
                registro[12] = fila[12];  //12 usuario solicitud
                registro[13] = fila[13];  //13 estado
                registro[14] = fila[14];  //14 estId
                registro[15] = fila[15];  //15 sync
                registro[16] = fila[16];  //16 idConductor
                registro[17] = fila[17];  //17 conductor

                lista.add(registro);
            }
        }

        return lista;
    }
}
