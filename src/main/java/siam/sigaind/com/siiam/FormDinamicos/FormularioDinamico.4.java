package siam.sigaind.com.siiam.FormDinamicos;

import S1.k_2;
import S1.m_2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.pdfCreateFormDinamic;
import siam.sigaind.com.siiam.R;

public class FormularioDinamico extends AppCompatActivity {

    private LinearLayout linearLayoutPreguntas;

    private String titulo, currentPhotoPath, PhotoRuta;
    ArrayList<Campo> Campos;

    private int vuelta = 0;

    Context context = this;

    int [] idTrabajador;

    //CAMPOS DE FECHA DEL INFORME
    private EditText tfFecha,tfFecha2;

    private int idCampo, imageViewId;

    //IDENTIFICADOR DE COLUMNAS EN LA TABLA DE CONSULTA/ INFORME
    int cantReg1 = 6;

    //ARRAY CON TODOS LOS CAMPOS EN EDIT TEXT
    private HashMap<Campo, EditText> respuestasEditText	= new HashMap<Campo, EditText>();

    //ARRAY CON TODOS LOS CAMPOS EN IMAGEVIEW DESDE 1 FORM DINAMICOS
    private HashMap<String, ImageView> respuestasImageView	= new HashMap<String, ImageView>();

    //ARRAY CON TODOS LOS CAMPOS EN SPINNERS DESDE 1 FORM DINAMICOS
    private HashMap<Campo, Spinner> respuestasSpinner	= new HashMap<Campo, Spinner>();

    //ARRAY CON TODOS LOS CAMPOS EN CHECKBOX DESDE 1 FORM DINAMICOS
    private HashMap<Campo, List<CheckBox>> respuestasCheckBox	= new HashMap<Campo, List<CheckBox>>();

    //ARRAYS PARA CAMPOS EN AUTOCOMPLETARTEXT
    private HashMap<Campo, AutoCompleteTextView> respuestasAutocompleteText	= new HashMap<Campo, AutoCompleteTextView>();
    private HashMap<String, String> valuesAutocompleteText = new HashMap<String, String>();

    //VALIDA CUANDO EXISTE UNA RESPUESTA DINAMICA EN TIPO 4
    public void campoOtroFromRespuestas(final Campo cAux, final HashMap<String, String> registro, int tipo){
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" +
                "WHERE FA.campoId = "+cAux.get_id()+" AND (FE._id = "+registro.get("id")+")";
        Log.i("SEGUIMIENTO", "consultarRegistros: "+sql);
        ArrayList<String[]> regis = Util.ejecutarSQL(this, sql, 1);
        if(regis.size() > 0){
            for(String[] reg:regis){
                String valor = reg[0];
                if(tipo == 2){//AUTOTEXT
                    if(respuestasAutocompleteText.size() > 0){
                        switch (cAux.getValorDefault()) {
                            case "4"://TIPO FUENTE CAMPITOS
                                String texto = recuperarValorCampoOtroFrom(cAux, valor);
                                if(!texto.equals("")){
                                    respuestasAutocompleteText.get(cAux).setText(texto);
                                }
                                valuesAutocompleteText.replace(cAux.get_id()+"", valor);
                                break;
                            default:
                                break;
                        }
                    }
                }else if(tipo == 1) {//SPINNER
                    if (respuestasSpinner.size() > 0) {
                        ArrayList<String> nombres = new ArrayList<String>();
                        String sqlConsulta = "";
                        sqlConsulta = "SELECT encId AS _id , valor AS nombre FROM tt_form_dinamico_det WHERE (estId=1) AND (campoId = " + ((k_2) new m_2().a(cAux.getTablaForanea())).r("idCampo").g() + ")  GROUP BY valor  ORDER BY valor asc";
                        Log.i("Sql", "Select valor otro formulario : " + sqlConsulta);

                        ArrayList<String[]> datos = Util.ejecutarSQL(this, sqlConsulta, 2);
                        if (regis.size() > 0) {
                            for (String[] dato : datos) {
                                HashMap<String, String> campos = new HashMap<>();
                                campos.put("id", dato[0]);
                                campos.put("valor", dato[1]);
                                Collections.addAll(nombres, dato[1]);
                            }
                        }
                        Spinner spinner = new Spinner(this, Spinner.MODE_DIALOG);
                        spinner.setId(cAux.get_id());
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nombres);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);

                        spinner.setBackground(t.a_2.d(context, R.drawable.card_background));

                        respuestasSpinner.get(cAux).setSelection(Integer.parseInt(valor));
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (vuelta == 0) {
                                vuelta = 1;
                                for (Campo c : Campos) {
                                    tipoRespuestas(c, registro);
                                }
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    public void capturarFirma(int id, Bitmap bitmap, int imageView){
        Intent tomarFotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Crear el Archivo donde debería ir la foto
        File photoFile = null;
        try {
            photoFile = createTemporalFile();
            currentPhotoPath = photoFile.getAbsolutePath();
        } catch (Exception ex) {
            // Error mientras se creaba el archivo
            Log.e("Error", ex.toString());
        }

        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", photoFile);

            try {
                FileOutputStream out = new FileOutputStream(currentPhotoPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
            }

            this.idCampo = id;
            this.imageViewId = imageView;

            //RECORRIDO DE ARRAY CON EDIT TEXT DE CAMPOS DE FORMULARIO
            if(respuestasEditText.size() > 0){
                for (Campo c : respuestasEditText.keySet()) {
                    if (c.getTipo() == 18) {
                        if (c.get_id() == this.idCampo) {
                            respuestasEditText.get(c).setText(PhotoRuta);
                        }
                    }
                }
            }

            //RECORRIDO DE ARRAY CON IMAGEVIEW DE CAMPOS DE FORMULARIO
            if(respuestasImageView.size() > 0){
                for (String img : respuestasImageView.keySet()) {
                    if (Integer.parseInt(img) == this.imageViewId) {
                        Bitmap scaledb = Bitmap.createScaledBitmap(bitmap, 500, 300, true);
                        respuestasImageView.get(this.imageViewId + "").setImageBitmap(scaledb);
                    }
                }
            }
        }
    }

    public void checkBox(final Campo c){
        //CONTENEDOR DE LOS CHECKBOX DEL CAMPO
        final LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body.setId(c.get_id());

        String[] opciones = c.getValorDefault().split(",");
        List<CheckBox> lista = new ArrayList<>();

        for (int i = 0; i < opciones.length; i++) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(opciones[i]);
            checkBox.setTag(c.get_id() + "-" + i);

            body.addView(checkBox);
            lista.add(checkBox);
        }

        linearLayoutPreguntas.addView(body);
        respuestasCheckBox.put(c, lista);
    }

    //MARCA LOS CHECKBOX SEGUN LA RESPUESTA GUARDADA
    public void checkBoxRespuestas(final Campo cAux, final HashMap<String, String> registro){
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" +
                "WHERE FA.campoId = "+cAux.get_id()+" AND (FE._id = "+registro.get("id")+")";
        Log.i("SEGUIMIENTO", "consultarRegistros: "+sql);
        ArrayList<String[]> regis = Util.ejecutarSQL(this, sql, 1);
        if(regis.size() > 0){
            for(String[] reg:regis){
                String valor = reg[0];
                if(respuestasCheckBox.size() > 0){
                    for (int i = 0; i < respuestasCheckBox.get(cAux).size(); i++) {
                        CheckBox cb = respuestasCheckBox.get(cAux).get(i);
                        String[] option = valor.split(";");
                        for (int j = 0; j < option.length; j++) {
                            String[] detOption = option[j].split("\\\\");
                            if(detOption.length > 0){
                                if(String.valueOf(cb.getTag()).equals(detOption[2])){
                                    if(detOption[1].equals("true")){
                                        cb.setChecked(true);
                                    }else{
                                        cb.setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean consultar(){
        String fecha = tfFecha.getText().toString().trim();
        String fecha2 = tfFecha2.getText().toString().trim();

        if(fecha.equals("")){
            tfFecha.setError(getResources().getString(R.string.InformeTFFechaHint1));
            return false;
        }else if(fecha2.equals("")){
            tfFecha2.setError(getResources().getString(R.string.InformeTFFechaHint1));
            return false;
        }

        return true;
    }

    public void crearPdfForm() throws FileNotFoundException {
        ArrayList<String> paramsEjms = encabezadoPdf();

        ArrayList<String[]> datosForm = consultarValoresFormulario();
        String info = "CREADO POR "+Util.findTrabajadorPorId(String.valueOf(idTrabajador[0]), context)[1]+", DIA Y HORA "+Util.fechaActual();

        if(datosForm.size() > 0){

            ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

            ArrayList<String[]> datos = datosForm;//TABLA EJEMPLO
            String[] tituloSinBonificacion = new String[cantReg1-3];

            tituloSinBonificacion[0] = "idTabla";
            tituloSinBonificacion[1] = "fechaCreate";

            for(String[] reg:datos){
                String id = (reg[0].equals("0") || reg[0].equals("")) ? "Sin Sincronizar":reg[0];

                String syncV = "Si", syncE = "Si", sync = "Si";
                if (reg[3].equals("0") ){
                    syncV = "No";
                }else if(reg[3].equals("3")){
                    syncV = "Error";
                }
                if (reg[4].equals("0") ){
                    syncE = "No";
                }else if(reg[4].equals("3")){
                    syncE = "Error";
                }

                if((syncV.equals("No") && syncE.equals("No")) || (syncV.equals("Si") && syncE.equals("No"))){
                    sync = "No";
                }

                HashMap<String, String> paramsDatos = new HashMap<String, String>();
                paramsDatos.put("idTabla", ""+id);
                paramsDatos.put("id", reg[1]);
                paramsDatos.put("fechaCreate", reg[2]);
                paramsDatos.put("sync", sync);

                int i = 4;//USADO PARA IDENTIFICAR LAS POSICIONES EN TABLA EN ADELANTE, YA QUE ES AGREGAR LOS FILTROS
                for(Campo c : Campos){
                    if(c.getTipo() != 13){
                        String valor = reg[i+1];
                        switch (c.getTipo()) {
                            case 6://SPINNER
                                if (valor != null && valor.matches("[0-9]+")){
                                    valor = recuperarValorCampoSpinnerFrom(c, valor);
                                }
                                break;
                            case 7://CHECKBOX
                                valor = recuperarValorCheckBox(valor);
                                break;
                            //TABLA EXTERNA SPINNERS
                            case 8:
                                valor = valor.split("\\\\")[0];
                                break;
                            case 10://TABLA EXTERNA AUTICOMPLETE
                                if(c.getValorDefault().equals("4")){
                                    valor = recuperarValorCampoOtroFrom(c, valor);
                                }else{
                                    valor = findTablasVinculadas(valor, c);
                                }
                                break;
                            //LISTA DEPENDIENTE
                            case 11:
                                String aux[] = Util.valoresCampoListaDependiente(valor);
                                if(aux.length > 1){
                                    valor = aux[2];
                                }else{
                                    valor = aux[0];
                                }
                                break;
                            case 17:
                                if(!valor.equals("")){
                                    String valores[] = Util.valoresCampoCodigoPalma(""+valor);
                                    valor = valores[1]+" / "+valores[2];
                                }else{
                                    valor = " / ";
                                }
                                break;
                        }
                        paramsDatos.put(c.get_id()+"", valor);
                        tituloSinBonificacion[i-2] = c.get_id()+"";
                        i++;
                    }
                }
                tituloSinBonificacion[i-2] = "sync";
                items.add(paramsDatos);
            }

            //GENERA EL PDF CON LOS REGISTROS DEL FORMULARIO
            pdfCreateFormDinamic.crearPDF(this,"PDF_SIGAIND", titulo.replace(" ", "_"), titulo, info, items, tituloSinBonificacion, paramsEjms);
        }
    }

    public void crearTabs(){
        Resources res = getResources();
        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator(null, res.getDrawable(R.drawable.ic_list));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator(null, res.getDrawable(R.drawable.ic_all_out));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if(tabId == "mitab2") {
                    String fecha = Util.fechaActualSinHora();
                    tfFecha.setText(fecha);
                    tfFecha2.setText(fecha);
                    actualizarInforme();
                }
            }
        });
    }
}
