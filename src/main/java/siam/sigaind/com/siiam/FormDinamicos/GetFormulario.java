/*
 * Loads the active fields (estId 1) of one dynamic form, ordered by posicion, into a list of Campo
 * as soon as an instance is built. It then serves that list and lookups by field id, and callers
 * rely on the posicion order to line up query columns with fields.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import android.content.Context;
import android.util.Log;

import java.math.BigInteger;
import java.util.ArrayList;

import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;

public class GetFormulario {


    private ArrayList<Campo> Campos;
    private  int idForm;

    public GetFormulario(int idForm, Context context){
        this.idForm = idForm;
        consultaPreguntas(context);
    }

    private void consultaPreguntas(Context context){

        Campos = new ArrayList<Campo>();




        // Selects 22 columns in the order the setters below read them by index, so adding a column
        // means changing the count passed to ejecutarSQL and the indexes together.
        String sql = " SELECT C._id, C.codigo, C.label, C.descripcion,C.tipo, C.borrarAlGuardar, C.obligatorio, C.valorDefault, C.min, C.max, " +
                "C.campoDependiente,  C.visibleMovil, C.cantDecimales, C.tablaForanea, C.posicion, C.formId, C.estId, C.empId, C.fechaCreate, " +
                "C.fechaUpdate, C.usuCreate, C.usuUpdate " +
                " FROM tm_form_campos C " +
                " WHERE C.formId = "+this.idForm+" AND C.estId = 1 ";
                sql+=" ORDER BY C.posicion ";
        Log.e("SQL para consultar campos: ",sql);
        ArrayList <String[]> data = Util.ejecutarSQL(context,sql, 22);
        if(data.size()>0){

            for (String[] tmp : data) {
                Campo c = new Campo();
                c.set_id(Util.parseInt(tmp[0],context));
                c.setCodigo(tmp[1]);
                c.setLabel(tmp[2]);
                c.setDescripcion(tmp[3]);
                c.setTipo(Util.parseInt(tmp[4],context));
                c.setBorrarAlGuardar(Util.parseInt(tmp[5],context));
                c.setObligatorio(Util.parseInt(tmp[6],context));
                c.setValorDefault(tmp[7]);
                // min and max are parsed as int and then widened to BigInteger, so they only hold
                // values in int range.
                c.setMin(BigInteger.valueOf(Util.parseInt(tmp[8],context)));
                c.setMax(BigInteger.valueOf(Util.parseInt(tmp[9],context)));
                c.setCampoDependiente(tmp[10]);
                c.setVisibleMovil(Util.parseInt(tmp[11],context));
                c.setCantDecimales(Util.parseInt(tmp[12],context));
                c.setTablaForanea(tmp[13]);
                c.setPosicion(Util.parseInt(tmp[14],context));
                c.setFormId(Util.parseInt(tmp[15],context));
                c.setEstId(Util.parseInt(tmp[16],context));
                c.setEmpId(Util.parseInt(tmp[17],context));
                c.setFechaCreate(tmp[18]);
                c.setFechaUpdate(tmp[19]);
                c.setUsuCreate(Util.parseInt(tmp[20],context));
                c.setUsuUpdate(Util.parseInt(tmp[21],context));
                Campos.add(c);
            }
        }
    }

    /**
     * Searches the list in order and returns the first field with that id, or null if no loaded
     * field has it.
     */
    public Campo getCampo(int id) {
        for (Campo b: Campos
        ) {
            if(b.get_id()==id)
                return b;
        }
        return null;
    }

    /**
     * Returns the held list itself, so any change a caller makes is seen by every later call.
     */
    public ArrayList<Campo> getCampos() {
        return Campos;
    }
}
