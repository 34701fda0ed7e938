/*
 * Reads and writes rows of tmi_centros_acopio through the fields inherited from TmiCentrosAcopio.
 * CargarPorId fills this object from one row, and CreateOrUpdate turns the current fields into an
 * update or insert statement string through Util. listaAdpter returns every row as a new object
 * carrying the joined Plantacion nombre. Loading first and then calling CreateOrUpdate gives an
 * update of the same _id, while an object whose id is still 0 gives an insert.
 */
package siam.sigaind.com.siiam.Industrial.Repositorios;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.TmiCentrosAcopio;

public class TmiCentrosAcopioRepositorio extends TmiCentrosAcopio {
    public TmiCentrosAcopioRepositorio(Context context) {
        super(context);
    }

    /**
     * Maps the inherited fields to column-named keys. id is left out so an insert carries no _id,
     * and CreateOrUpdate adds it only on the update path.
     */
    private JSONObject JsonObject() throws JSONException{
        JSONObject registro = new JSONObject();
        registro.put("idTabla",idTabla);
        registro.put("codigo",codigo);
        registro.put("descripcion",descripcion);
        registro.put("lat",lat);
        registro.put("lon",lon);
        registro.put("estid",estid);
        registro.put("empid",empid);
        registro.put("fecha_create",fecha_create);
        registro.put("fecha_update",fecha_update);
        registro.put("usu_create",usu_create);
        registro.put("usu_update",usu_update);
        registro.put("sync",sync);
        registro.put("erroSync",erroSync);

        return registro;
    }

    public void CargarPorId(int id,Context context) {

        // The id is concatenated straight into the SQL text. The 15 selected columns set the width
        // passed to ejecutarSQL, so keep both in step when adding a column.
        String sql ="SELECT _id,idTabla,codigo,descripcion,planid,lon,lat,estId,empId,fecha_create,fecha_update,usu_create,usu_update,sync,erroSync FROM tmi_centros_acopio WHERE _id = " + id;
        Log.i("SQL CentroAcopioPorid", sql);
        ArrayList<String[]> filas = Util.ejecutarSQL(context, sql, 15);

        // With no matching row the fields keep their previous values. With several rows, each
        // later row overwrites the earlier one, so the last row wins.
        if (filas.size() > 0) {
            for (String[] fila : filas) {
                this.id =Util.convertStringNumero(fila[0]);
                this.idTabla =Util.convertStringNumero(fila[1]);
                this.codigo =fila[2];
                this.descripcion =fila[3];
                this.planid =Util.convertStringNumero(fila[4]);
                this.lon =fila[5];
                this.lat =fila[6];
                this.estid =Util.convertStringNumero(fila[7]);
                this.empid =Util.convertStringNumero(fila[8]);
                this.fecha_create=fila[9];
                // fecha_update is stamped with the current time instead of being read from
                // fila[10], and sync is forced to 0 instead of being read from fila[13].
                this.fecha_update=Util.fechaActual();
                this.usu_create =Util.convertStringNumero(fila[11]);
                this.usu_update =Util.convertStringNumero(fila[12]);
                this.sync=0;
                this.erroSync=fila[14];
            }

        }


    }

    public String CreateOrUpdate() throws JSONException {

        String cadenaEjecutar = "";
        JSONObject registro = JsonObject();
        // An id above 0 builds an update keyed on _id and overwrites fecha_update with the current
        // time. An id of 0 or below builds an insert. The statement is only built and returned
        // here, not run.
        if(id>0){
            registro.put("_id",id);
            registro.put("fecha_update",Util.fechaActual());
            cadenaEjecutar = Util.CrearCadenaUpdate(registro,"tmi_centros_acopio","_id",0);
        }else{
            cadenaEjecutar = Util.CrearCadenaInsert(registro,"tmi_centros_acopio",null);
        }
        return  cadenaEjecutar;
    }

    public List<TmiCentrosAcopio> listaAdpter(Context context) {
        List<TmiCentrosAcopio> lista = new ArrayList<TmiCentrosAcopio>();
        // The LEFT JOIN keeps centres whose planId matches no Plantacion idTabla; those rows get
        // no name in column 15. Here lat comes before lon, the reverse of the order in
        // CargarPorId, and the indexes below follow that.
        String selectSQL = " SELECT tca._id,tca.idTabla,tca.codigo,tca.descripcion," +
                "tca.lat,tca.lon,tca.planId,tca.estId,tca.empId, " +
                " tca.fecha_create,tca.fecha_update,tca.usu_create,tca.usu_update,tca.sync," +
                "tca.erroSync,p.nombre " +
                " FROM tmi_centros_acopio AS tca " +
                " LEFT JOIN Plantacion AS p ON p.idTabla = tca.planId ";
        Log.i("SQL CentrosAcopioAdpter", selectSQL);
        ArrayList<String[]> filas = Util.ejecutarSQL(context, selectSQL, 16);
        if (filas.size() > 0) {
            TmiCentrosAcopio registro;

            for (String[] fila : filas) {
                // Creates a new object per row and leaves this repository's own fields untouched.
                // No rows gives an empty list.
                registro = new TmiCentrosAcopio(context);
                registro.setId(Util.convertStringNumero(fila[0]));
                registro.setIdTabla(Util.convertStringNumero(fila[1]));
                registro.setCodigo(fila[2]);
                registro.setDescripcion(fila[3]);
                registro.setLat(fila[4]);
                registro.setLon(fila[5]);
                registro.setPlanid(Util.convertStringNumero(fila[6]));
                registro.setEstid(Util.convertStringNumero(fila[7]));
                registro.setEmpid(Util.convertStringNumero(fila[8]));
                registro.setFecha_create(fila[9]);
                registro.setFecha_update(fila[10]);
                registro.setUsu_create(Util.convertStringNumero(fila[11]));
                registro.setUsu_update(Util.convertStringNumero(fila[12]));
                registro.setSync(Util.convertStringNumero(fila[13]));
                registro.setErroSync(fila[14]);
                registro.setNomPlanta(fila[15]);

                lista.add(registro);
            }
        }
        return lista;
    }


}
