package siam.sigaind.com.siiam.FormDinamicos;

import query.RecordQuery;
import query.RecordQueryFactory;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.HashMap;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import compat.PermissionChecker;

/**
 * Activity that builds the dynamic question rows. The chosen answers are kept as ids in
 * valuesAutocompleteText, keyed by the field id as a string.
 */
public class FormularioDinamico extends AppCompatActivity {

    private LinearLayout linearLayoutPreguntas;

    private int idEncCampoFrom;
    private int contenidoCodigo = 0;
    private String contenidoTrabajador = "";
    private String contenidoCampoForm = "";

    private AutoCompleteTextView campoTra = null;
    private AutoCompleteTextView campoFrom = null;

    private int idCampoTra;
    private int idCampoFrom;

    private int combPlantacion = 0;
    private int combLote = 0;

    Context context = this;

    //Arreglo que contiene todas las respuestas de las preguntas dinamicas
    private HashMap<Campo, AutoCompleteTextView> respuestasAutocompleteText = new HashMap<Campo, AutoCompleteTextView>();
    //Arreglo que contiene los values de todas las respuestas de las preguntas dinamicas
    private HashMap<String, String> valuesAutocompleteText = new HashMap<String, String>();
    //VARIABLES UTILIZADAS PARA EL AUTOCOM EN LOTE EN FORMULARIOS
    private String idLote = "";
    private String nombreLote = "";

    //--------------------------------------- METODOS DE LAS PREGUNTAS ------------------------------------------------------------------------------
    public void autocomplete(Campo campo) {
        //Crea el linearLayout que va a contener la pregunta
        LinearLayout tempLinear = new LinearLayout(this);
        tempLinear.setOrientation(LinearLayout.HORIZONTAL);
        tempLinear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));//Definiendo el ancho y el alto del contenedor
        tempLinear.setId(campo.get_id());//Se asigna un id al linear layout

        // Seeds the answer with "0" under the field id as a string. Every later write uses
        // HashMap.replace, which only changes keys already present, so without this seed no
        // selection, saved answer or QR result would ever be recorded for the field.
        valuesAutocompleteText.put(""+campo.get_id(), "0");

        //Creando el campo
        AutoCompleteTextView autoComp = new AutoCompleteTextView(this);
        //devolviendole un id
        autoComp.setId(campo.get_id());
        //Ponerle el background
        autoComp.setBackground(PermissionChecker.getDrawable(context, R.drawable.input_type_text));
        //Se realiza la adaptacion del campo en base al valor por defecto del mismo
        switch (campo.getValorDefault()) {
            case "1":
                Util.autocomp(autoComp, "Lotes", "idTabla","lotCodigo",this);
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        // The adapter's cursor must expose "_id" and "nombre" columns.
                        // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                        // missing.
                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        String nombre = cur.getString(cur.getColumnIndexOrThrow("nombre"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);

                        //asignar el id de lote seleccionado
                        idLote = name;
                        //asignar el nombre del lote seleccionado
                        nombreLote = nombre;

                        ocultarTeclado();
                    }
                });

                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));

                //guardar el id del combo del lote
                combLote = campo.get_id();
                //Realizando las configuraciones al nuevo campo para distribuirlo en el contendor
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                //Anexando el campo al contendero contenedor de la pregunta
                tempLinear.addView(autoComp);
                //Se almacena la pregunta En el layout de preguntas
                linearLayoutPreguntas.addView(tempLinear);
                break;
            case "2":
                Util.autocompTrabajador(autoComp,"Trabajadores","_id","traCodigo",getApplicationContext(),"traNombre");
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });

                float scale = getResources().getDisplayMetrics().density;
                // Width 0 with weight 1 lets this column take its size from the leftover space
                // only. The second width is the density plus one, cut to int; for example density
                // 3.0 gives 0 and 4 px.
                int dpWidthInPx_0 = (int) (0 * scale + 0.5f);
                int dpWidthInPx_1 = (int) (1 * scale + 1);

                // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so it is accepted by
                // the horizontal tempLinear. Leftover width is shared 1 to 5 between the two
                // columns.
                TableLayout.LayoutParams lp_1 = new TableLayout.LayoutParams(dpWidthInPx_0, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams lp_2 = new TableLayout.LayoutParams(dpWidthInPx_1, ViewGroup.LayoutParams.WRAP_CONTENT,5f);

                LinearLayout ll_1 = new LinearLayout(this);
                ll_1.setOrientation(LinearLayout.VERTICAL);
                ll_1.setLayoutParams(lp_1);

                LinearLayout ll_2 = new LinearLayout(this);
                ll_2.setOrientation(LinearLayout.VERTICAL);
                ll_2.setLayoutParams(lp_2);

                Button btnQr = new Button(this);
                btnQr.setBackground(PermissionChecker.getDrawable(context, R.drawable.icono_qr_cedula));
                btnQr.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                ll_1.addView(autoComp);
                ll_2.addView(btnQr);

                tempLinear.addView(ll_1);
                tempLinear.addView(ll_2);

                // Centers the field and the button on the same line.
                tempLinear.setGravity(Gravity.CENTER_VERTICAL);
                //Almacenando la pregunta en el layout de preguntas
                linearLayoutPreguntas.addView(tempLinear);

                // Final copy so the click listener can capture the field.
                final AutoCompleteTextView autoText = autoComp;
                btnQr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The QR result arrives after this method returns, so the target field and
                        // its campo id are kept in activity fields. Only the last tapped QR button
                        // is remembered, and buscarTrabajador writes into whatever idCampoTra
                        // holds at that time.
                        campoTra = autoText;
                        idCampoTra = campo.get_id();
                        //Abrir camara para leer el qr
                        if (PermissionChecker.checkPermission(FormularioDinamico.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            // Muestra camara
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrTrabajador();
                        } else {
                            // Without permission, only the request is made here. The reader is not
                            // opened in this tap.
                            PedirPermisoCamara();
                        }
                    }
                });
                break;
            case "3":
                Util.autocompTrabajador(autoComp, "Labores", "_id", "labCodigo", getApplicationContext(),"labNombre");
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            case "4":
                //Consultar campo
                RecordQuery campoCfg = (RecordQuery) new RecordQueryFactory().create(campo.getTablaForanea());
                //Consultar valor campo
                Integer idEnc       = campoCfg.field("idEnc").asInt();
                Integer idCampo     = campoCfg.field("idCampo").asInt();
                campoCfg.field("tipoTablVinc").asInt();
                int activarQr       = campoCfg.field("activarQR").asInt();
                campoCfg.field("expresionRegular").asString();
                Util.autocompFormDinamico(autoComp,"tt_form_dinamico_det","idTabla", "valor", getApplicationContext(),"",idEnc.toString(),idCampo.toString());
                // This is the linked field id read from the configuration row, not campo.get_id().
                // The QR click copies it into idEncCampoFrom, and buscarValorCampoForm then
                // filters tt_form_dinamico_det by it, so the scan is matched against that other
                // form's field.
                final Integer finalcampoId = idCampo;
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });

                float scale2 = getResources().getDisplayMetrics().density;
                int dpWidthInPx_01 = (int) (0 * scale2 + 0.5f);
                int dpWidthInPx_02 = (int) (1 * scale2 + 1);

                TableLayout.LayoutParams lp_01 = new TableLayout.LayoutParams(dpWidthInPx_01, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                TableLayout.LayoutParams lp_02 = new TableLayout.LayoutParams(dpWidthInPx_02, ViewGroup.LayoutParams.WRAP_CONTENT,5f);

                LinearLayout ll_01 = new LinearLayout(this);
                ll_01.setOrientation(LinearLayout.VERTICAL);
                ll_01.setLayoutParams(lp_01);

                LinearLayout ll_02 = new LinearLayout(this);
                ll_02.setOrientation(LinearLayout.VERTICAL);
                ll_02.setLayoutParams(lp_02);

                Button btnQr1 = new Button(this);
                btnQr1.setBackground(PermissionChecker.getDrawable(context, R.drawable.icono_qr_cedula));
                btnQr1.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                ll_01.addView(autoComp);
                ll_02.addView(btnQr1);

                tempLinear.addView(ll_01);
                // The QR column is attached only when activarQR is 1. Otherwise the button and its
                // listener are still built but never shown.
                if (activarQr == 1){
                    tempLinear.addView(ll_02);
                }
                tempLinear.setGravity(Gravity.CENTER_VERTICAL);
                //Almacenando la pregunta en el layout de preguntas
                linearLayoutPreguntas.addView(tempLinear);

                final AutoCompleteTextView autoText1 = autoComp;
                btnQr1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        campoFrom = autoText1;
                        idCampoFrom = campo.get_id();
                        idEncCampoFrom = finalcampoId;

                        //Abrir camara para leer el qr
                        if (PermissionChecker.checkPermission(FormularioDinamico.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            // Muestra camara
                            Toast.makeText(FormularioDinamico.this, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                            abrirLectorQrCampoFormDinamico();
                        } else {
                            PedirPermisoCamara();
                        }
                    }
                });
                break;
            case "7":
                Util.autocomp(autoComp, "Enfermedades", "_id", "enfNombre",getApplicationContext());
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            case "8":
                Util.autocomp(autoComp, "Plaga", "_id", "plaNombre",getApplicationContext());
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            case "9":
                Util.autocompConWhere2(autoComp, "Plantacion", "idTabla","nombre",this, "");
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                //guardar el id del combo de la plantacion
                combPlantacion = campo.get_id();
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            case "11":
                Util.autocomp(autoComp, "Proveedor", "idTabla", "proNombre",this);
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
            case "12":
                Util.autocomp(autoComp, "Vehiculos", "_id", "placa",this);
                autoComp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                            long arg3) {

                        Cursor cur = (Cursor) arg0.getItemAtPosition(arg2);
                        String name = cur.getString(cur.getColumnIndexOrThrow("_id"));
                        valuesAutocompleteText.replace(""+campo.get_id(), name);
                        ocultarTeclado();
                    }
                });
                autoComp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLinear.setOrientation(LinearLayout.VERTICAL);
                tempLinear.addView(autoComp);
                linearLayoutPreguntas.addView(tempLinear);
                break;
        }
        //Almacenando la respuesta del autoComp
        respuestasAutocompleteText.put(campo, autoComp);
    }

    /**
     * Loads the saved answer of campo for the header whose id is datosResp "id". It needs
     * autocomplete(campo) to have run first, since both maps are read by this campo. If "id" is
     * missing, the query compares with null and returns no rows.
     */
    public void autocompleteTextRespuestas(Campo campo, HashMap<String, String> datosResp){
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id \n" +
                "WHERE FA.campoId = "+campo.get_id()+" AND (FE._id = "+datosResp.get("id")+")";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        //Procesamiento de la busqueda
        ArrayList<String[]> resultados = Util.ejecutarSQL(this, sql, 1);
        if(resultados.size()>0){
            // Each row overwrites the shown text and the stored id, so only the last row found
            // remains.
            for (String[] info: resultados) {
                String id = info[0];
                if (respuestasAutocompleteText.size() > 0) {
                    switch (campo.getValorDefault()) {
                        case "11": //Autocomplete Proveedores.
                            String sql1 = "SELECT proNombre FROM Proveedor WHERE idTabla = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql1);
                            ArrayList<String[]> resultados1 = Util.ejecutarSQL(this, sql1, 1);
                            if (resultados1.size() > 0) {
                                String[] info1 = resultados1.get(0);
                                respuestasAutocompleteText.get(campo).setText(info1[0]);
                            }
                            // The id is stored even when no name was found, so the field can keep
                            // a value while showing no text.
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "9": //Autocomplete Plantacion
                            String sql3 = "SELECT nombre FROM Plantacion WHERE idTabla = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql3);
                            ArrayList<String[]> resultados3 = Util.ejecutarSQL(this, sql3, 1);
                            if (resultados3.size() > 0) {
                                String[] info3 = resultados3.get(0);
                                respuestasAutocompleteText.get(campo).setText(info3[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "12": //Autocomplete Vehiculos
                            String sql4 = "SELECT placa FROM Vehiculos WHERE _id = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql4);
                            ArrayList<String[]> resultados4 = Util.ejecutarSQL(this, sql4, 1);
                            if (resultados4.size() > 0) {
                                String[] info4 = resultados4.get(0);
                                respuestasAutocompleteText.get(campo).setText(info4[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "2": //Autocomplete trabajador
                            String sql5 = "SELECT traCodigo ||' - '|| traNombre As nombre FROM Trabajadores WHERE _id = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql5);
                            ArrayList<String[]> resultados5 = Util.ejecutarSQL(this, sql5, 1);
                            if (resultados5.size() > 0) {
                                String[] info5 = resultados5.get(0);
                                respuestasAutocompleteText.get(campo).setText(info5[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "3": //Autocomplete labor
                            String sql6 = "SELECT labCodigo ||' - '|| labNombre As nombre FROM Labores WHERE _id = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql6);
                            ArrayList<String[]> resultados6 = Util.ejecutarSQL(this, sql6, 1);
                            if (resultados6.size() > 0) {
                                String[] info6 = resultados6.get(0);
                                respuestasAutocompleteText.get(campo).setText(info6[0]);
                            }
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                        case "1": //Autocomplete lote
                            String sql7 = "SELECT lotCodigo FROM Lotes WHERE idTabla = " + id + " ";
                            Log.i("SEGUIMIENTO", "consultarRegistros: " + sql7);
                            ArrayList<String[]> resultados7 = Util.ejecutarSQL(this, sql7, 1);
                            if (resultados7.size() > 0) {
                                String[] info7 = resultados7.get(0);
                                respuestasAutocompleteText.get(campo).setText(info7[0]);
                                // The lot case also refreshes idLote and nombreLote, matching what
                                // the selection listener does.
                                nombreLote = info7[0];
                            }
                            idLote = id;
                            valuesAutocompleteText.replace("" + campo.get_id(), id);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Looks up an active worker (estId = 1) by cedula and fills the given field with "codigo -
     * nombre". Quotes are doubled for the SQL literal, and a null cedula is searched as the text
     * "null".
     */
    public void buscarTrabajador(String cedula, final AutoCompleteTextView aCTaRegistrar){
        //BUSCAR TRABAJADOR
        //Construccion del sql para hacer la busqueda
       String sql = "SELECT T._id, T.cedula, T.traNombre, T.traCodigo " +
               "FROM Trabajadores T " +
               "WHERE T.cedula = '" + String.valueOf(cedula).replace("'", "''") + "' AND estId = 1 ";
        // Asks for 4 columns, matching the four indexes read below.
        Log.i("Sql", "Select censo plagas : " + sql);
        //Procesamiento de la busqueda
        ArrayList<String[]> resultados = Util.ejecutarSQL(this, sql, 4);
        if(resultados.size()>0){
            for (String[] trabajador: resultados) {
                HashMap<String, String> reg = new HashMap<String, String>();
                reg.put("id",       trabajador[0]);
                reg.put("cedula",   trabajador[1]);
                reg.put("nombre",   trabajador[2]);
                reg.put("codigo",   trabajador[3]);
                //Almacena el nombre del trabajador en el campo
                aCTaRegistrar.setText(reg.get("codigo") + " - " + reg.get("nombre"));
                // Each matching worker overwrites the text and the stored id, so with duplicate
                // cedulas the last row wins. The pending state is then cleared so the next scan
                // needs a new button tap.
                valuesAutocompleteText.replace(idCampoTra+"", reg.get("id"));
                contenidoCodigo = 0;
                contenidoTrabajador = "";
                campoTra = null;
            }
        }
        else{
            // With no match, the field text, the stored id and campoTra are left as they were.
            Toast.makeText(context, "No se encontro el trabajador en la base de datos", Toast.LENGTH_LONG).show();
        }
    }

    //Lo mismo que Trabajador, solo que no asigna en el camtroTra y asigna en CampoFrom
    public void buscarValorCampoForm(String valor, final AutoCompleteTextView aCTaRegistrar){
        //Construccion del sql para hacer la busqueda
        String sql = "SELECT FD._id, FD.encId, FD.valor " +
                "FROM tt_form_dinamico_det FD " +
                "WHERE FD.valor LIKE '" + String.valueOf(valor).replace("'", "''") + "' " +
                "AND FD.campoId = " + idEncCampoFrom + " " +
                "AND FD.estId = 1  " +
                "GROUP BY FD.valor";
        Log.i("Sql", "Select valor otro formulario : " + sql);
        //Procesamiento de la busqueda
        ArrayList<String[]> resultados = Util.ejecutarSQL(this, sql, 3);
        if(resultados.size()>0){
            for (String[] arr: resultados) {
                HashMap<String, String> reg = new HashMap<String, String>();
                reg.put("id",       arr[0]);
                reg.put("encId",    arr[1]);
                reg.put("valor",    arr[2]);
                //Almacena el valor encontrado en el campo
                aCTaRegistrar.setText(reg.get("valor"));
                // Stores encId, the header id of the matching record, not the detail row _id. With
                // GROUP BY valor, several records sharing one value collapse into one row and only
                // one encId comes back.
                valuesAutocompleteText.replace(idCampoFrom+"", reg.get("encId"));
                contenidoCodigo = 0;
                contenidoCampoForm = "";
                campoFrom = null;
                // Resetting the filter to 0 makes a later call without a new QR tap search a field
                // id of 0.
                idEncCampoFrom = 0;
            }
        }
        else{
            // With no match, campoFrom and idEncCampoFrom stay set, so a new scan still targets
            // the same field.
            Toast.makeText(context, "No se encontro el registro en la base de datos", Toast.LENGTH_LONG).show();
        }
    }
}
