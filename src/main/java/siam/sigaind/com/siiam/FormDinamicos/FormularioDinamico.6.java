package siam.sigaind.com.siiam.FormDinamicos;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;

/**
 * Activity for a form built from Campo definitions. Answers live in views: text boxes by Campo,
 * images by field id string. Dependent fields are shown or hidden through view ids derived from
 * each field's id.
 */
public class FormularioDinamico extends AppCompatActivity {

    /**
     * Answer boxes keyed by Campo. Lookups go through Campo's equals and hashCode. With the Object
     * defaults, only the very instance used when the entry was put will find it, so lookups must
     * use the objects held in Campos.
     */
    private HashMap<Campo,EditText> respuestasEditText = new HashMap<Campo, EditText>();
    /**
     * Image views keyed by the field id written as a decimal string. eventoCamposOcultar parses
     * every key as an int, so every key must be numeric.
     */
    private HashMap<String,ImageView> respuestasImageView = new HashMap<String, ImageView>();
    /**
     * There is a single box for the whole screen. When several type 17 fields are loaded, each one
     * overwrites it and the last one loaded is what remains.
     */
    private EditText linea;

    /**
     * Field definitions in display order. encabezadoPdf and eventoCamposOcultar iterate over this
     * list, so it must be set before either runs; a for-each over null throws
     * NullPointerException.
     */
    ArrayList<Campo> Campos;


    /**
     * Loads the stored answer of one field for the record whose header id is parametros.get("id"),
     * and writes it into that field's box. Type 17 answers are split between linea and the field's
     * box.
     */
    public void editTextRespuestas(Campo campo,HashMap<String,String> parametros){
        // The WHERE clause tests FE._id, so detail rows with no matching header row are left out
        // despite the LEFT JOIN. Both values are concatenated into the text. If parametros has no
        // "id" entry, the text reads "= null", which matches no row in SQL, and nothing is loaded.
        String queryConsultaFiltrada = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id \n" +
                "WHERE FA.campoId = " + campo.get_id() + " AND (FE._id = "+parametros.get("id")+")";

        Log.i("SEGUIMIENTO", "consultarRegistros: " + queryConsultaFiltrada);

        ArrayList<String[]> consultaRegistros = Util.ejecutarSQL(FormularioDinamico.this, queryConsultaFiltrada, 1);

        // With no stored row the boxes keep whatever text they already had.
        if (consultaRegistros.size()>0){
            // When more than one row comes back, each one overwrites the box, so the last row
            // returned is what stays shown.
            for (String[] jtRegistrosGuardados : consultaRegistros) {
                String valor = jtRegistrosGuardados[0];

                // Values are applied only after at least one answer box is registered. A call made
                // before the boxes exist changes nothing.
                if(this.respuestasEditText.size()>0){
                    // Type 17 keeps two values in one stored string, which
                    // Util.valoresCampoCodigoPalma splits apart.
                    if(campo.getTipo()== 17) {
                        // An empty stored value leaves both linea and the field's box as they
                        // were.
                        if (!valor.equals("")){
                            String[] valoresCodigo = Util.valoresCampoCodigoPalma(valor);
                            // Only indexes 1 and 2 of the split result are read, so it must hold
                            // at least three elements whenever it is not empty. Index 0 is not
                            // used here.
                            if(valoresCodigo.length>0){
                                // Index 1 goes to the shared linea box and index 2 to the field's
                                // own box.
                                linea.setText(valoresCodigo[1]);
                                respuestasEditText.get(campo).setText(valoresCodigo[2]);
                            }
                        }

                    }else{
                        // All types other than 17 show the stored value unchanged.
                        respuestasEditText.get(campo).setText(valor);
                    }

                }

            }
        }
    }

    public void ejecutarCalculados(){
        Pattern patron = Pattern.compile("/\\[+[a-zA-Z0-9%_]+\\]/g");
        this.recuperarValorCampos();

    }

    /**
     * Builds the column titles for the PDF. Example: fields [type 1 "Altura", type 13, type 17]
     * give ID_TABLA, FECHA REGISTRO, Altura, LINEA / PALMA, SYNC. The count is always 3 plus the
     * number of fields that are not type 13.
     */
    public ArrayList<String> encabezadoPdf(){

        ArrayList<String> encabezados = new ArrayList<>();
        // The two fixed columns always come first, ahead of any field column.
        encabezados.add("ID_TABLA");
        encabezados.add("FECHA REGISTRO");
        for (Campo campo : this.Campos) {
            // Type 13 fields get no column. Rows written under these titles need the same Campos
            // order and the same skip, or the values land under the wrong titles.
            if(campo.getTipo() != 13){
                // Type 17 gets one combined column with a fixed title, whatever its label.
                if(campo.getTipo()==17){
                    encabezados.add("LINEA / PALMA");
                }
                else {
                    // String.valueOf turns a null label into the text "null" instead of throwing.
                    encabezados.add(String.valueOf(campo.getLabel()));
                }
            }
        }
        // SYNC is always the last column.
        encabezados.add("SYNC");
        return encabezados;
    }

    // Cada entrada de campoDependiente tiene la forma "accion-codigo": accion 1 oculta el campo, 2 lo muestra.
    // Los contenedores se buscan por id del campo, id*3000 y id*6000 (descripcion).
    public void eventoCamposOcultar(Campo campo,int indexCampo){
        // Example: campoDependiente "1-C1,2-C2;2-C1" with indexCampo 0 hides the field coded C1
        // and shows the one coded C2. With indexCampo 1 it shows C1. With indexCampo 2 or more
        // nothing changes. An empty string changes nothing.
        if(!campo.getCampoDependiente().equals("")){
            String[] dataCampoDependiente = campo.getCampoDependiente().split(";");
            if(dataCampoDependiente.length>0){
                    // indexCampo picks one ";" group. A value past the last group does nothing. A
                    // negative value passes this test and then throws
                    // ArrayIndexOutOfBoundsException on the array access below, so callers must
                    // pass zero or more.
                    if(dataCampoDependiente.length > indexCampo){
                        String[] camposDependientes = dataCampoDependiente[indexCampo].split(",");
                        if(camposDependientes.length>0){
                            for (int i = 0; i < camposDependientes.length; i++) {
                                for (Campo campoLista : this.Campos) {
                                    // Fields with visibleMovil 0 are never hidden, shown or reset
                                    // here, even when their code is listed.
                                    if(campoLista.getVisibleMovil() != 0){
                                        // Every entry must contain a dash, or value[1] throws
                                        // ArrayIndexOutOfBoundsException. Only the text between
                                        // the first and second dash is compared, so a code that
                                        // itself contains a dash can never match. Anything after a
                                        // second dash is ignored.
                                        String[] value = camposDependientes[i].split("-");
                                        String accion = value[0];
                                        String codigo = value[1];
                                        // Every visible field with this code is changed, not just
                                        // the first one. A code that matches no field is skipped
                                        // without error.
                                        if(campoLista.getCodigo().equals(codigo)){
                                            // Only the types listed below react. Types 9 and 15,
                                            // and any other value, leave the field unchanged even
                                            // when its code matches. Accion values other than "1"
                                            // and "2" also change nothing.
                                            switch (campoLista.getTipo()){
                                                case 1:
                                                    if (accion.equals("1")) {
                                                        // Hiding drops the required flag to 0 while the
                                                        // field is hidden.
                                                        campoLista.setObligatorio(0);

                                                        EditText editTextCampo = (EditText) this.respuestasEditText.get(campoLista);
                                                        // Hiding a type 1 or type 2 field overwrites its
                                                        // answer with "0". Showing it again does not bring
                                                        // back the earlier entry. respuestasEditText must
                                                        // hold an entry for this Campo, or setText is called
                                                        // on null.
                                                        editTextCampo.setText("0");
                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        // The error-text view id is the field id times 3000.
                                                        // For example, field 7 uses views 7, 21000 and, with
                                                        // a description, 42000. The product is int
                                                        // arithmetic, so id*3000 stays in range only up to
                                                        // id 715827, and id*6000 only up to id 357913. These
                                                        // views must already be in the layout; findViewById
                                                        // returns null for an id it cannot find.
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        // The description view is looked up only when the
                                                        // field has a description. A field without one needs
                                                        // no view at id*6000.
                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Type 2 behaves like type 1, including the reset of
                                                // the answer to "0" when hidden.
                                                case 2:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        EditText editTextCampo = (EditText) this.respuestasEditText.get(campoLista);
                                                        editTextCampo.setText("0");

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);


                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // From here on, types 3 to 8, 10 to 12, 14, 16 and
                                                // 17 only hide or show the container, error-text and
                                                // description views. Their answers are left as they
                                                // are while hidden.
                                                case 3:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);

                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 4:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);


                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 5:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() *6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 6:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 7:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 8:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 10:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 11:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 12:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Type 13 hides or shows only the view with the
                                                // field's own id. It has no error-text toggle and no
                                                // answer reset, which matches encabezadoPdf giving
                                                // this type no column.
                                                case 13:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorSeccion = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id());
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorSeccion = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id());
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 14:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                case 16:
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Hiding a type 17 field does not clear linea or the
                                                // field's own box. Any loaded values stay in place
                                                // while it is hidden.
                                                case 17: // Linea / Palma
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }

                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);
                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);
                                                    }
                                                    break;
                                                // Type 18 also toggles the matching ImageView in
                                                // respuestasImageView, on top of the three layout
                                                // views.
                                                case 18: // Imagen
                                                    if (accion.equals("1")) {
                                                        campoLista.setObligatorio(0);

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.GONE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.GONE);
                                                        contenedorErrorText.setVisibility(LinearLayout.GONE);

                                                        if(respuestasImageView.size()>0){
                                                            for (String key : respuestasImageView.keySet()) {
                                                                // Every key in respuestasImageView is parsed here. A
                                                                // single non-numeric key throws
                                                                // NumberFormatException for any type 18 toggle, even
                                                                // one for a different field.
                                                                if (Integer.parseInt(key) == campoLista.get_id()) {
                                                                    // The lookup uses the plain decimal form of the id.
                                                                    // A key such as "07" passes the parse check above
                                                                    // but is not found here, so keys must be stored
                                                                    // exactly as ""+id.
                                                                    ImageView imageView = respuestasImageView.get(""+campoLista.get_id());
                                                                    imageView.setVisibility(LinearLayout.GONE);
                                                                }
                                                            }
                                                        }

                                                    }else if (accion.equals("2")){
                                                        campoLista.setObligatorio(campoLista.getObligatorio());

                                                        //Recuperamos elemento contenedor del campo
                                                        LinearLayout contenedor = findViewById(campoLista.get_id());
                                                        LinearLayout contenedorErrorText = findViewById(campoLista.get_id()*3000);

                                                        if(!campoLista.getDescripcion().equals("")){
                                                            //Recuperamos elemento contenedor del campo
                                                            LinearLayout contenedorDescripcion = findViewById(campoLista.get_id() * 6000);
                                                            contenedorDescripcion.setVisibility(LinearLayout.VISIBLE);
                                                        }
                                                        contenedor.setVisibility(LinearLayout.VISIBLE);
                                                        contenedorErrorText.setVisibility(LinearLayout.VISIBLE);

                                                        if(respuestasImageView.size()>0){
                                                            for (String key : respuestasImageView.keySet()) {
                                                                if (Integer.parseInt(key) == campoLista.get_id()) {
                                                                    ImageView imageView = respuestasImageView.get(""+campoLista.get_id());
                                                                    imageView.setVisibility(LinearLayout.VISIBLE);
                                                                }
                                                            }
                                                        }

                                                    }
                                                    break;

                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
            }
        }

    }

    /**
     * The (View) parameter fits the signature Android expects from a layout android:onClick
     * handler, so keep it if a layout names this method.
     */
    public void finalizar(View v){
        // Records are inserted only when guardarRespuestas returns true. When it returns false
        // nothing is written.
        if(this.guardarRespuestas()){
            this.insertarRegistrosEnBD();
        }
    }
}
