package siam.sigaind.com.siiam.FormDinamicos;

import S1.k_2;
import S1.m_2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.codesgood.views.JustifiedTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.SelectDependiente;
import siam.sigaind.com.siiam.General.Util;
import t.a_2;

public class FormularioDinamico extends AppCompatActivity {

    private EditText linea;

    /*
    variables para el manejo y validación del
    registro
     */
    private int idForm;
    private HashMap<Campo, Spinner> respuestasSpinner = new HashMap<>();
    private HashMap<Campo, Spinner> respuestasSelectPreDep = new HashMap<>();
    private HashMap<Integer, SelectDependiente> selectsPreDep = new HashMap<>();
    // EVITA QUE LAS RESPUESTAS SE CARGUEN MAS DE UNA VEZ
    private int vuelta = 0;

    //Data model
    GetFormulario consultFormulario;
    ArrayList<Campo> Campos;

    // GUARDA EL ID DEL CAMPO QUE TOMO LA FOTO
    private int idCampo;
    // RUTA DE LA FOTO
    private String currentPhotoPath;

    private LinearLayout linearLayoutPreguntas;
    private int []datosUsuario;

    private String idLote = "", nombreLote ="";

    /*
    ##################################################################
    TEXTWATCHER QUE ENTREGA EL TEXTO CAMBIADO JUNTO CON SU OBJETO ASOCIADO
    ##################################################################
    */
    public abstract class TextChangedListener<T> implements TextWatcher {
        private T target;

        public TextChangedListener(T target) {
            this.target = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            this.onTextChanged(target, s);
        }

        public abstract void onTextChanged(T target, Editable s);
    }

    Context context = this;
    public void spinnerPreDep(final Campo campo) {
        LinearLayout mascara = new LinearLayout(this);
        mascara.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params_LL_Mascara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mascara.setLayoutParams(params_LL_Mascara);

        mascara.setId(campo.get_id());
        ArrayList<String> array = new ArrayList<>();
        JSONArray json;

        // EN EL VALORDEFAULT TIENE EL JSON (CONSULTA Y TIPO) PARA GENERAR LA LISTA
        json = Util.CrearJsonDeString(campo.getValorDefault());

        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                String valor = "";
                try {
                    valor = (json.get(i)).toString();
                    String[] tupla = valor.split(";");
                    Collections.addAll(array, tupla);
                } catch (JSONException e) {
                    Log.e("Seguimiento ERROR", "ERROR AL INSERTAR SQL: " + valor);
                    e.printStackTrace();
                }
            }
        }
        Spinner spinner = new Spinner(this, Spinner.MODE_DIALOG);
        spinner.setId(campo.get_id());

        ArrayAdapter adapt = new ArrayAdapter(this, android.R.layout.simple_spinner_item, array);
        adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapt);

        Drawable drawable = a_2.d(context, 2131230920);
        spinner.setBackground(drawable);

        mascara.addView(spinner);
        linearLayoutPreguntas.addView(mascara);

        respuestasSelectPreDep.put(campo,spinner);
        respuestasSpinner.put(campo,spinner);

        if(!campo.getCampoDependiente().equals("")){
            SelectDependiente selectDependiente = new SelectDependiente();
            selectDependiente.setPregunta(campo);
            selectDependiente.setSpinner(spinner);

            String [] arrs = campo.getCampoDependiente().split("-");
            String codePadre = arrs[0];

            for(Campo campo1 :Campos){
                String codigoCampo = campo1.getCodigo();
                if(codigoCampo.equals(codePadre)){
                    selectDependiente.setSpinnerDependiente(respuestasSpinner.get(campo1));
                }
            }
            selectDependiente.setTabla(campo.getCampoDependiente());
            selectsPreDep.put(campo.get_id(), selectDependiente);
        }

    }

    public void spinnerRespuestas(final Campo campo, final HashMap<String, String> registro) {
        //Vista que representa la dependencia Generada
        Spinner spinner = null;
        spinner  = respuestasSpinner.get(campo);
        //Consultamos la respuesta en el registro
        String sql = "SELECT FA.valor FROM tt_form_dinamico_det As FA " +
                "LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" +
                "WHERE FA.campoId = "+campo.get_id()+" AND (FE._id = " + registro.get("id") + ")";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 1);
        String respuesta = "";
        if (data.size() > 0) {
            for (String [] parts : data) {
                respuesta = parts[0];
                /* SI HAY SPINNERS, SE SELECCIONA EN EL DEL CAMPO LA OPCION GUARDADA EN EL REGISTRO */
                if (respuestasSpinner.size() > 0) {
                    String d = campo.getValorDefault();
                    String[] opciones = d.split(",");
                    ArrayList<String> valDef = new ArrayList<>();
                    Collections.addAll(valDef, opciones);

                    Spinner spinner_opciones = new Spinner(FormularioDinamico.this, Spinner.MODE_DIALOG);
                    spinner_opciones.setId(campo.get_id());
                    ArrayAdapter adapt = new ArrayAdapter(FormularioDinamico.this, android.R.layout.simple_spinner_item, valDef);
                    adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_opciones.setAdapter(adapt);

                    Drawable drawable = a_2.d(context, 2131230920);
                    spinner_opciones.setBackground(drawable);

                    if (respuesta != null && respuesta.matches("[0-9]+")) {
                        respuestasSpinner.get(campo).setSelection(Integer.parseInt(respuesta));
                    } else {
                        int pos = Util.obtenerPosicionItemDefinidos_1(opciones, respuesta);
                        respuestasSpinner.get(campo).setSelection(pos);
                    }
                }
            }

            /* TRAS UN SEGUNDO SE CARGAN, UNA SOLA VEZ, LAS RESPUESTAS DE TODOS LOS CAMPOS */
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (vuelta==0) {
                        vuelta = 1; //<- con esto le evito que entre en el ciclo dos veces
                        for(Campo campito : Campos) {
                            tipoRespuestas(campito,registro);
                        }
                    }
                }
            }, 1000);
        }
    }

    public void textView(Campo campo, boolean descrip){
        LinearLayout mascara = new LinearLayout(this);
        mascara.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params_LL_Mascara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mascara.setLayoutParams(params_LL_Mascara);

        if(descrip)
            mascara.setId(campo.get_id()*6000);
        else
            mascara.setId(campo.get_id()*3000);

        JustifiedTextView textView = new JustifiedTextView(this);
        if(campo.getTipo() == 17) {
            if(descrip)
                textView.setText("LINEA / "+campo.getDescripcion());
            else
                textView.setText("LINEA / "+campo.getLabel());
        } else {
            textView.setText(descrip ? campo.getDescripcion() : campo.getLabel());
        }

        LinearLayout.LayoutParams params_textView = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(descrip){
            textView.setId(campo.get_id()*5000);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
        } else {
            textView.setId(campo.get_id()*1000);
            /*

            El setTypeface() es para agregar negrita y en el setMargins(left, top, right, bottom) dejanle
            así ("left" en 0 y el "top" en 30), para que el text view se vea
             */
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
            params_textView.setMargins(0,30,0,0);
        }

        textView.setLayoutParams(params_textView);
        mascara.addView(textView);
        linearLayoutPreguntas.addView(mascara);

        if(campo.getDescripcion().equals("")||descrip){
            return;
        }
        textView(campo,true);
    }

    public void tomarFoto(int campoId) {
        if (a_2.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = null;
            try {
                photoFile = createTemporalFile();
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception ex) {
                Log.e("Error", ex.toString());
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", photoFile);
                Toast.makeText(context, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 50);
                this.idCampo = campoId;
            }
        }
    }


    // Validar Numero de Árbol requerido
    public boolean validarArbol(String lotes, Campo c, String linea, String numArbol) {
        String palma = numArbol;
        boolean existe = false;
        String valorDefault = c.getValorDefault().toString();
        String sql = "";
        String[] elementos = valorDefault.split("");
        String ultimoCaracter = elementos[elementos.length-1];

        if(ultimoCaracter.equals("}")){
            k_2 record = null;
            record = (k_2) new m_2().a(c.getValorDefault());

            record.r("filtrosLineas").k();
            int lineasC = record.r("lineasC").g();
            record.r("grupoLineas").k();

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            } else {
                if (linea.equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    switch (lineasC) {
                        case 0:
                            sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                    + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";

                            break;
                        case 1:
                            sql = "SELECT idTabla As _id, codArbol As name FROM tm_Arbol_Trabajo " +
                                    "WHERE codArbol = " + palma +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") AND (numLinea = " + this.linea.getText().toString() + ") ";
                            break;
                        default:
                            sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                    + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";
                            break;
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        } else {
            String valor = c.getValorDefault().toString();
            String[] options = valor.split(",");
            String primeroFiltro = options[0];
            String[] partes = primeroFiltro.split(":");

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            }else{
                if (linea.equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    if (partes.length>1) {
                        if (partes[1].equals("1")) {
                            sql = "SELECT idTabla As _id, codArbol As name FROM tm_Arbol_Trabajo " +
                                    "WHERE codArbol = " + palma +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") AND (numLinea = " + this.linea.getText().toString() + ") ";
                        } else {
                            sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                    + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";
                        }
                    }else{
                        sql = "SELECT _id, palma As name FROM CoordenadasPalmas WHERE a11010601 = " + palma + " AND (lotId = "
                                + idLote + ") AND (linea = " + this.linea.getText().toString() + ") ";
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        }
        return existe;
    }

    // Validar Numero de Árbol OPCIONAL
    public boolean validarArbolInactivo(String lotes, Campo c, String linea, String numArbol) {
        String palma = numArbol;
        boolean existe = false;
        String valorDefault = c.getValorDefault().toString();
        String sql = "";

        String[] elementos = valorDefault.split("");
        String ultimoCaracter = elementos[elementos.length-1];

        if (!ultimoCaracter.equals("}")) {
            String valor = c.getValorDefault().toString();
            String[] options = valor.split(",");

            String primeroFiltro = options[0];
            String[] partes = primeroFiltro.split(":");

            String segundoFiltro = options[1];
            segundoFiltro.split(":");

            String tercerFiltro = options[2];
            String[] filtroActivas = tercerFiltro.split(":");

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
                existe = true;
            } else {
                if (!partes[1].equals("0")) {
                    if (partes[1].equals("1")) {
                        sql = "SELECT AT.idTabla As _id, AT.codArbol As name FROM tm_Arbol_Trabajo As AT " +
                                "JOIN CoordenadasPalmas AS C ON C.a11010601 = AT.codArbol " +
                                "WHERE AT.codArbol = '" + palma +
                                "' AND (AT.empId = " + datosUsuario[1] + ") " +
                                "AND (AT.idLote = " + idLote + ") AND (AT.numLinea = " + this.linea.getText().toString() + ") ";
                        String esActiva = "";
                        if (!(filtroActivas.length>1)) {
                            String q = sql;
                            esActiva = " AND (C.estId = 1)";
                            sql = q + esActiva;
                        } else {
                            if (!filtroActivas[1].equals("")) {
                                String q = sql;
                                esActiva = filtroActivas[1];
                                sql = q +" "+esActiva;
                            }
                        }
                    } else {
                        sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                                "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                                ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                        String esActiva = "";
                        if (!(filtroActivas.length>1)) {
                            String q = sql;
                            esActiva = " AND (C.estId = 1)";
                            sql = q + esActiva;
                        } else {
                            if (!filtroActivas[1].equals("")) {
                                String q = sql;
                                esActiva = filtroActivas[1];
                                sql = q +" "+esActiva;
                            }
                        }
                    }
                } else {
                    sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                            "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                            ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                    String esActiva = "";
                    if (!(filtroActivas.length>1)) {
                        String q = sql;
                        esActiva = " AND (C.estId = 1)";
                        sql = q + esActiva;
                    } else {
                        if (!filtroActivas[1].equals("")) {
                            String q = sql;
                            esActiva = filtroActivas[1];
                            sql = q +" "+esActiva;
                        }
                    }
                }
                existe = true;
            }
        } else {
            k_2 record = null;
            record = (k_2) new m_2().a(c.getValorDefault());

            String filtros = record.r("filtrosLineas").k();
            int lineasC = record.r("lineasC").g();
            record.r("grupoLineas").k();

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
                existe = true;
            } else {
                switch (lineasC) {
                    case 0:
                        sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                                "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                                ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                        String filtroFinal = "";
                        if (filtros.equals("")) {
                            String q = sql;
                            filtroFinal = " AND (C.estId = 1)";
                            sql = q + filtroFinal;
                            existe = true;
                        } else {
                            String q = sql;
                            filtroFinal = filtros;
                            sql = q + " " + filtroFinal;
                            existe = true;
                        }
                        break;
                    case 1:
                        sql = "SELECT AT.idTabla As _id, AT.codArbol As name FROM tm_Arbol_Trabajo As AT " +
                                "JOIN CoordenadasPalmas AS C ON C.a11010601 = AT.codArbol " +
                                "WHERE AT.codArbol = '" + palma +
                                "' AND (AT.empId = " + datosUsuario[1] + ") " +
                                "AND (AT.idLote = " + idLote + ") AND (AT.numLinea = " + this.linea.getText().toString() + ") ";
                        String filtroFinal1 = "";
                        if (filtros.equals("")) {
                            String q = sql;
                            filtroFinal1 = " AND (C.estId = 1)";
                            sql = q + filtroFinal1;
                            existe = true;
                        } else {
                            String q = sql;
                            filtroFinal1 = filtros;
                            sql = q + " " + filtroFinal1;
                            existe = true;
                        }
                        break;
                    default:
                        sql = "SELECT C._id, C.palma As name FROM CoordenadasPalmas As C " +
                                "WHERE C.a11010601 = " + palma + " AND (C.lotId = " + idLote +
                                ") AND (C.linea = " + this.linea.getText().toString() + ") ";
                        filtroFinal1 = "";
                        if (filtros.equals("")) {
                            String q = sql;
                            filtroFinal1 = " AND (C.estId = 1)";
                            sql = q + filtroFinal1;
                            existe = true;
                        } else {
                            String q = sql;
                            filtroFinal1 = filtros;
                            sql = q + " " + filtroFinal1;
                            existe = true;
                        }
                        break;
                }
            }
        }
        Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
        ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
        if (data.size() <= 0) {
            existe = false;
        }
        return existe;
    }

    // Validar Linea Numero de linea
    public boolean validarLineaArbol(String lotes, Campo c) {
        boolean existe = false;
        String valorDefault = c.getValorDefault().toString();
        String sql = "";
        String[] elementos = valorDefault.split("");
        String ultimoCaracter = elementos[elementos.length-1];

        if(ultimoCaracter.equals("}")){
            k_2 record = null;
            record = (k_2) new m_2().a(c.getValorDefault());

            record.r("filtrosLineas").k();
            int lineasC = record.r("lineasC").g();
            record.r("grupoLineas").k();

            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            } else {
                if (this.linea.getText().toString().equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    switch (lineasC) {
                        case 0:
                            sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                    + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                            break;
                        case 1:
                            sql = "SELECT idTabla As _id, numLinea As name FROM tm_Arbol_Trabajo " +
                                    "WHERE numLinea = " + this.linea.getText().toString() +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") GROUP BY(numLinea)";
                            break;
                        default:
                            sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                    + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                            break;
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        } else {
            String valor = c.getValorDefault().toString();
            String[] options = valor.split(",");
            String primeroFiltro = options[0];
            String[] partes = primeroFiltro.split(":");
            if (lotes.equals("")) {
                Toast.makeText(FormularioDinamico.this, "Es necesario seleccionar un lote", Toast.LENGTH_LONG).show();
            }else{
                if (this.linea.getText().toString().equals("")) {
                    this.linea.setError("Campo necesario para guardar Arbol");
                } else {
                    if (partes.length>1) {
                        if (partes[1].equals("1")) {
                            sql = "SELECT idTabla As _id, numLinea As name FROM tm_Arbol_Trabajo " +
                                    "WHERE numLinea = " + this.linea.getText().toString() +
                                    " AND (empId = " + datosUsuario[1] + ") " +
                                    "AND (idLote = " + idLote + ") GROUP BY(numLinea)";
                        } else {
                            sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                    + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                        }
                    }else{
                        sql = "SELECT _id, linea As name FROM CoordenadasPalmas WHERE linea = "
                                + this.linea.getText().toString() + " AND (lotId = " + idLote + ") GROUP BY(linea)";
                    }
                    Log.i("SEGUIMIENTO", "consultarRegistros: " + sql);
                    ArrayList<String[]> data = Util.ejecutarSQL(FormularioDinamico.this, sql, 2);
                    if (data.size() > 0) {
                        existe = true;
                    }
                }
            }
        }
        return existe;
    }

    private String[][] arrayCalculado;
    public boolean validarCampoFormula(){
        boolean camposCalculados = false;
        int countItems = 0;
        Campos = consultFormulario.getCampos();
        for (Campo campo : Campos){
            if(campo.getTipo() == 9) {
                Log.i("Prueba valores", "conteo registros: " + countItems);
                countItems++;
            }
        }
        /* UNA FILA POR CAMPO CALCULADO: FORMULA, ID DEL CAMPO Y CANTIDAD DE DECIMALES */
        arrayCalculado = new String[countItems][3];
        int contador = 0;
        for (Campo campo : Campos){
            if(campo.getTipo() == 9) {
                arrayCalculado[contador][0] = campo.getValorDefault();
                arrayCalculado[contador][1] = String.valueOf(campo.get_id());
                arrayCalculado[contador][2] = String.valueOf(campo.getCantDecimales());
                Log.i("Prueba valores", "campo valor default: " + arrayCalculado[contador].length);
                contador++;
                camposCalculados=true;
            }
        }

        if(camposCalculados){
            return true;
        } else {
            return false;
        }
    }



    public boolean validarPalmaCensada(String palma) {

        String fechaHoy = Util.fechaActualSinHora();

        /* VAMOS A CAPTURAR LOS REGISTROS GRABADOS DE ESTA RUTINA DE HOY */
        /*
        COMENZAMOS A CAPTURAR LAS PREGUNTAS Y LAS TRANSPONEMOS UNA A UNA PARA DESPUES GENERAR COLUMNAS EN BASE A ELLAS
         */
        String sql = "",columnasPivot="",cadena = "";
        sql = "SELECT FE._id, FE.fechaCreate, FE.sync, ";
        int cantidadCampos = 4;
        /* ACA VA LA PARTE PARA HACER EL PIVOT */
        for(Campo campit: Campos) {
            columnasPivot+= " MAX(CASE WHEN R.campoId = "+campit.get_id()+" THEN R.valor ELSE '' END) as C_"+campit.get_id()+" ,";
            cadena+=campit.get_id()+",";
            cantidadCampos++;
        }

        sql += columnasPivot+" 1 AS registro FROM tt_form_dinamico_det R "+
                " LEFT JOIN tt_form_dinamico_enc FE ON R.encId= FE._id  "+
                /* SOLO LOS REGISTROS NO BORRADOS */
                " WHERE (FE.estId = 1 OR FE.estId IS NULL)  "+
                /* LA LINEA DE ABAJO ES LA QUE FILTRA SEGÚN EL FORMULARIO */
                " AND (FE.formId = "+idForm+")  " +
                /* SOLO LOS DE HOY */
                " AND (FE.fechaCreate BETWEEN '"+fechaHoy+" 00:00:00' AND '"+fechaHoy+" 23:59:59')";
                sql += " GROUP BY FE._id ";

        /* YA TENEMOS EL SQL CON EL PIVOT... AHORA TODO ESO LO MANDAMOS AL EJECUTARSQL */
        Log.i("Sql CONSULTA","SQL CONSULTA: "+sql);
        ArrayList<String[]> data = Util.ejecutarSQL(this, sql, cantidadCampos);

        boolean valida = false;
        if (data.size() > 0) {
            ArrayList<String> recuperarOpcionesActivas = new ArrayList<>();
            /* EXISTE VALORES? */
            for (String[] parts : data) {
                /* SE BUSCA LA PALMA EN CUALQUIER COLUMNA DEL REGISTRO */
                int numeroCampos = parts.length;
                for(int g=0;g<=numeroCampos-1;g++) {
                    if((parts[g]).equals(palma)){
                        valida = true;
                    }
                }
            }
        }

        return valida;
    }

    public boolean validarrespuestaDialog(String palma, String linea){

        final AtomicBoolean valor = new AtomicBoolean(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmacion");
        builder.setMessage("Seleccionó la palma "+palma+" de la linea "+linea+" del lote "+nombreLote+". Esta palma ya tiene un registro, ¿Desea crear otro?.");
        builder.setPositiveButton("Si", (dialog, which) -> {
            valor.set(true);
        });

        builder.setNegativeButton("No", (dialog, which) -> {
            valor.set(false);
        });

        builder.show();
        return valor.get();
    }



}
