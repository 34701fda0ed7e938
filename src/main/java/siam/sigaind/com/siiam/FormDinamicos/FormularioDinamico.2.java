package siam.sigaind.com.siiam.FormDinamicos;

import datos.RecordQuery;
import datos.RecordQueryFactory;
import permisos.VerificadorPermisos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.codesgood.views.JustifiedTextView;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.EscanerQR.FullScannerActivity;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Mapas.MapaFormDinamicos;

public class FormularioDinamico extends AppCompatActivity {

    private int contenidoCodigo = 0; //validacion codigo cargado
    private String contenidoTrabajador = ""; //datos para buscar trabajador
    private String contenidoCampoForm = ""; //datos para buscar texto de campo form dinamico
    private int combLote = 0, vuelta = 0, vuelta1 = 0; //id combo lote //codigo vuelta1
    private String idEditarRegistro = "0"; //id del registro que se edita
    //componentes
    private TableLayout tabla;
    private EditText tfFecha, tfFecha2;
    private ImageButton btnPdf;
    //Modal Registros
    Context context = this;
    private int idForm;
    // Instancia de la clase GetFomuario
    GetFormulario consultFormulario;
    // Lista de Tablas
    ArrayList<Campo> Campos;
    // conteo de herramientas creadas
    int cantReg1 = 6;

    //componentes form dinamico
    private LinearLayout linearLayoutPreguntas;

    private HashMap<Campo, EditText> respuestasEditText = new HashMap<>();
    private HashMap<Campo, AutoCompleteTextView> respuestasAutocompleteText = new HashMap<>();
    private HashMap<String, String> valuesAutocompleteText = new HashMap<>();

    private EditText linea;

    /**
     * valores must hold at least six entries: lote id in 0, lote name in 1, line in 2, shown palm
     * code in 3, stored palm code in 5.
     */
    private void cargarDatosArbolSeleccion(String[] valores, Campo item, DialogInterface dialog, int which) {

        // Se recupera el campo del tipo lote
        Campo tipoCampoLote = consultFormulario.getCampo(combLote);

        // Se recupera el autocomplete del lote
        if (tipoCampoLote != null) {
            AutoCompleteTextView campoLote = respuestasAutocompleteText.get(tipoCampoLote);
            campoLote.setText(valores[1]);
            // Guardar el id seleccionado para el campo
            valuesAutocompleteText.replace(""+item.get_id(), valores[0]);
            // idLote is what abrirMapaArboles checks, so the map opens only after a lote has been
            // picked here.
            idLote = valores[0];
            nombreLote = valores[1];
        }

        // Se recupera el id del edit text de la linea
        linea.setText(valores[2]);
        if (respuestasEditText.size() > 0) {
            for (Campo itemEditText : respuestasEditText.keySet()) {
                if(itemEditText.getTipo() == 17) {
                    EditText campoCodigoPalma = respuestasEditText.get(itemEditText);
                    campoCodigoPalma.setText(valores[3]);
                    // The field shows valores[3], but codigoPalma keeps valores[5], so the shown
                    // text and the stored code can differ.
                    codigoPalma = valores[5];
                }
            }
        }
    }

    private String idLote = ""; //almacena el Id del lote seleccionado

    private String codigoPalma = "";

    private String nombreLote = ""; //almacena el nombre del lote seleccionado

    private static void cerrarDialogo(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }

    private void pedirPermisoUbicacion(DialogInterface arg0, int arg1) {
        // 100 is the request code for the location permission result.
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
    }

    private void fechaInicioClick(View view) {
        //obtener componentes fecha
        Util.obtenerFecha(tfFecha, FormularioDinamico.this);
    }

    private void confirmarEliminarRegistro(final HashMap map, DialogInterface arg0, int arg1) {
        // Recuperar el id de trabajador
        int idTrabajador = Util.recuperarIdTrabajador(this);
        // Recuperar la fecha actual
        String fechaActual = Util.fechaActual();
        // Arrglo de querys
        ArrayList<String> query = new ArrayList<>();
        // Crear el query con los datos recuperados
        String consultInsert = "UPDATE tt_form_dinamico_enc SET estId = 0, sync=0, usuUpdate = " + idTrabajador
                + ", fechaUpdate ='"+fechaActual+"' ";

        // Agregar la condicion del registro
        query.add(consultInsert + "WHERE _id = "+(String) map.get("id"));

        BBDD.commitPoolUpdate(query, context);

        Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();

        // Cerrar el dialogo
        arg0.dismiss();

        // Funcion que actualiza el informe
        actualizarInforme();
    }

    private static void cancelarEliminarRegistro(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }

    private void consultarClick(View view) {
        //validar fechas no nulas
        if (consultar()) {
            // actualizar el informe
            try {
                actualizarInforme();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void crearPdfClick(View view) {
        // Above API 30 the dialog opens with no storage check. At or below it, a result of 0 from
        // the permission check is needed first, otherwise storage access is requested instead.
        if (Build.VERSION.SDK_INT > 30) {
            //Confirmar antes de crear el pdf.
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Crear Pdf");   //title
            alertDialogBuilder.setMessage("¿Desea crear el pdf?");  //message
            alertDialogBuilder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.i("Seguimiento", "Plagas.");
                    try {
                        //llamar al método crearPdf.
                        crearPdfForm();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });//Método al poner en SI.
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.i("Seguimiento", "Confirmación Cancelada.");
                    dialog.cancel();
                }
            });//método al poner en NO.
            alertDialogBuilder.show();
        } else {
            if (VerificadorPermisos.verificar(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                //Confirmar antes de crear el pdf.
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Crear Pdf");   //title
                alertDialogBuilder.setMessage("¿Desea crear el pdf?");  //message
                alertDialogBuilder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Seguimiento", "Plagas.");
                        try {
                            //llamar al método crearPdf.
                            crearPdfForm();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });//Método al poner en SI.
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Seguimiento", "Confirmación Cancelada.");
                        dialog.cancel();
                    }
                });//método al poner en NO.
                alertDialogBuilder.show();
            } else {
                //si no tiene los permisos se le requiere el permiso.
                PermissionsStorage();
            }

        }
    }

    private void fechaFinClick(View view) {
        //obtener componentes fecha
        Util.obtenerFecha(tfFecha2, FormularioDinamico.this);
    }

    /**
     * The flag is an AtomicBoolean so the dialog callbacks can change it even though lambdas can
     * only capture effectively final locals.
     */
    private static void confirmarRespuestaValida(AtomicBoolean respValida, DialogInterface arg0, int arg1) {
        respValida.set(true);
    }

    private static void rechazarRespuesta(AtomicBoolean respValida, DialogInterface arg0, int arg1) {
        respValida.set(false);
        arg0.dismiss();
    }

    private void opcionDialog(final HashMap<String, String> map) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmación");   //title
        alertDialogBuilder.setMessage("¿Desea editar o eliminar el registro ?");  //message
        // Editar reloads the record into the form, while Eliminar hands the same map to the delete
        // flow.
        alertDialogBuilder.setPositiveButton("Editar", (dialog, which) -> {
            abrirRegistro(map);
        });
        alertDialogBuilder.setNegativeButton("Eliminar", (arg0, arg1) -> {
            eliminarRegistro(map);
        });
        alertDialogBuilder.show();
    }

    // Recuperar el valor del campo spinner from
    public static String recuperarValorCampoSpinnerFrom(Campo campo, String id){
        String valor = "";
        // String.split never returns null or an empty array here, so a name is always returned. A
        // non-numeric or out-of-range id gives "Indefinido"; for example "Rojo,Verde" with id "1"
        // gives "Verde".
        String array[] = campo.getValorDefault().split(",");
        if(array != null && array.length > 0) {
            String nombre = "Indefinido";
            try {
                nombre = array[Integer.parseInt(id)].trim();
            } catch (Exception e) {

            }
            valor = nombre;
        }
        return valor;
    }

    // Transformar los datos del checkbox a un valor legible
    public static String recuperarValorCheckBox(String valor){
        String valores = "";
        String[] array = valor.split(";");
        for (int i = 0; i < array.length; i++) {
            String[] arrayQuery = array[i].split("\\\\");
            if (arrayQuery.length > 0) {
                // While nothing has been collected no comma is added, so empty leading labels
                // never leave a leading comma.
                if (valores.equals("")) {
                    valores += arrayQuery[0];
                } else {
                    valores += "," + arrayQuery[0];
                }
            }
        }
        return valores;
    }

// 5. Editar el record

    private void tipoRespuestas(Campo itemCampo, HashMap<String, String> itemRecord) {
        int tipoCampo = itemCampo.getTipo();
        switch (tipoCampo) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 12:
                editTextRespuestas(itemCampo, itemRecord);
                break;
            case 6:
                spinnerRespuestas(itemCampo, itemRecord);
                break;
            case 7:
                checkBoxRespuestas(itemCampo, itemRecord);
                break;
            case 10:
                String tipoDBase = itemCampo.getValorDefault();
                // A type 10 field with default "4" needs its foreign table text to parse as a
                // RecordQuery with an integer tipoTablVinc.
                if(tipoDBase.equals("4")) {
                    RecordQueryFactory queryFactory = new RecordQueryFactory();
                    RecordQuery queryActual = (RecordQuery) queryFactory.parse(itemCampo.getTablaForanea());
                    campoOtroFromRespuestas(itemCampo, itemRecord, queryActual.get("tipoTablVinc").getAsInt());
                } else {
                    autocompleteTextRespuestas(itemCampo, itemRecord);
                }
                break;
            case 11:
                spinnerDependienteRespuestas(itemCampo, itemRecord);
                break;
            case 16:
                editTextRespuestas(itemCampo, itemRecord);
                break;
            case 17:
                editTextRespuestas(itemCampo, itemRecord);
                break;
        }
    }

    // Recuperar el texto de la tabla vinculada al campo
    private String findTablasVinculadas(String valor, Campo campo) {
        String campoTablaVinculada = "";
        // Default codes not listed here, and an empty valor, both give an empty string.
        switch (campo.getValorDefault()) {
            case "1": // lote
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findLotePorId(valor, context);
                break;
            case "2":// trabajadores
                if(!valor.equals("")) {
                    String[] trabajador = Util.findTrabajadorPorId(valor, context);
                    // Worker and labour lookups return two parts, shown as "first - second".
                    campoTablaVinculada = trabajador[0]+" - "+trabajador[1];
                }
                break;
            case "3": // labores
                if(!valor.equals("")) {
                    String[] labor = Util.findLaborPorId(valor, context);
                    campoTablaVinculada = labor[0]+" - "+labor[1];
                }
                break;
            case "7": // enfermedades
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findEnfermedadPorId(valor, context);
                break;
            case "8": // plagas
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findPlagaPorId(valor, context);
                break;
            case "9": // registro de plantacion
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findPlantacionPorId(valor, context);
                break;
            case "11": // proveedores
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findProveedorPorId(valor, context);
                break;
            case "12": // vehiculos
                if(!valor.equals(""))
                    campoTablaVinculada = Util.findVehiculoPorId(valor, context);
                break;
        }
        return campoTablaVinculada;
    }

    public void SeleccionarTab(HashMap<String, String> itemRecord) {
        //Get TabHost from the layout
        TabHost tabs = (TabHost)findViewById(android.R.id.tabhost);
        // TabHost needs setup() before a tab can be selected when it is taken from the layout.
        tabs.setup();
        tabs.setCurrentTab(0);
        // actualizar el atributo del id del registro para edicion
        CargarRespuestas(itemRecord);
    }

    //recibir referencia de autocompletext con el código que lo buscó desde el Qr.
    public void CargarCampoFromQr(AutoCompleteTextView campoForm) {
        //validar si el datLisImap tiene datos para cargar
        //si contenidoCodigo = 1 si hay datos por cargar.
        if (contenidoCodigo == 1) {
            buscarValorCampoForm(contenidoCampoForm, campoForm);
        }
    }

    //configuración del AutocompleteLote
    public void CargarRespuestas(HashMap<String, String> itemRecord) {
        // Storing the record id here makes a later save target this record. vuelta and vuelta1 are
        // set back to 0 before each record is loaded.
        idEditarRegistro = itemRecord.get("id");
        vuelta = 0;
        vuelta1 = 0;
        for (Campo itemCampo : Campos) {
            tipoRespuestas(itemCampo,itemRecord);
        }
    }

    //Recibir código del Qr
    public void CargarTrabajadorQr(AutoCompleteTextView trabajador) {
        //validar si el datListral tiene datos para cargar
        //si contenidoCodigo = 1 si hay datos por cargar.
        if (contenidoCodigo == 1) {
            buscarTrabajador(contenidoTrabajador, trabajador);
        }
    }

    /**
     * tipo 1 adds one and any other tipo subtracts one. Text that is not a number counts as 0, so
     * "abc" with tipo 1 becomes "1". The floor holds only at exactly 0, so a negative value keeps
     * decreasing.
     */
    public void ModificarValorCampo(EditText edText, int tipo) {
        // capturar datos del edittext
        int valInteger = 0;
        try {
            valInteger = Integer.parseInt(edText.getText().toString());
        } catch (NumberFormatException e) {

        }
        if(tipo == 1) {
            valInteger = valInteger + 1;
            edText.setText(""+valInteger);
        } else {
            if(valInteger == 0){
                edText.setText(""+valInteger);
            } else {
                valInteger = valInteger - 1;
                edText.setText(""+valInteger);
            }
        }
    }

    public void abrirLectorQrCampo() {
        // Each scanner launch uses its own request code (1 worker, 2 dynamic form field, 3 lote, 4
        // field), and the result handler must use the same codes to route the scanned text.
        int requestCode = 4;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    public void abrirLectorQrCampoFormDinamico() {
        int requestCode = 2;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    public void abrirLectorQrLote() {

        int requestCode = 3;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    public void abrirLectorQrTrabajador() {

        int requestCode = 1;
        //abrir el full scanner
        Intent intent = new Intent(this, FullScannerActivity.class);
        startActivityForResult(intent,requestCode);
    }

    // 7. Modal agregar valores seleccionados en GPS
    public void abrirMapaArboles(Campo campo) {
        // recuperar el valor por defecto
        String valor =  campo.getValorDefault();
        // Recuperar el valor de la linea
        String l = linea.getText().toString();

        // recuperar el id del lote
        String loID = idLote;
        // recuperar nombre lote
        String loNombre = nombreLote;
        // recuperar id del campo
        String idCampo = ""+campo.get_id();
        // id del formulario
        String idForm = ""+this.idForm;

        // No map is opened without a lote, because the map receives the lote id and name.
        if(loID.equals("")) {
            Toast.makeText(this, "Es necesario ingresar un lote", Toast.LENGTH_LONG).show();
        } else {
            // Dialogo de carga
            Toast.makeText(this, "Abriendo Mapa...", Toast.LENGTH_SHORT).show();

            // Se crea el intent
            Intent intent = new Intent(this, MapaFormDinamicos.class);
            // se envia los datos solicitados al mapa
            intent.putExtra("datosPorDefecto",valor);
            intent.putExtra("lotId",loID);
            intent.putExtra("lotNombre",loNombre);
            intent.putExtra("linea",l);
            intent.putExtra("idCampo",idCampo);
            intent.putExtra("idFormulario",idForm);
            // Se abre el mapa de seleccion
            startActivityForResult(intent,500);
        }
    }

    // 2. actualizar informe
    public void actualizarInforme() {
        // Funcion para inicializar el encabezado
        initEncabezado();

        // Recuperar todos los valores del formulario
        ArrayList<String[]> areglo = consultarValoresFormulario();

        // quitar todas las filas menos el encabezado
        int conteoTr = 1;
        // Rows are removed from the end until only the first child, the header row, is left.
        while (tabla.getChildCount() > conteoTr) {
            View child = tabla.getChildAt(tabla.getChildCount() - 1);
            tabla.removeView(child);
        }

        if(areglo.size() > 0) {
            // Se habilita el exportar a pdf
            btnPdf.setEnabled(true);
            // recuperar todos los valores del arreglo
            List<HashMap<String, String>> regForm = new ArrayList<HashMap<String, String>>();

            // The header array needs one slot for fechaCreate, one per field that is not type 13
            // and one for sync, so cantReg1 - 4 must be at least that count; with cantReg1 = 6
            // there are only two slots, enough for fechaCreate and sync alone.
            String campos[] = new String[cantReg1-4];
            campos[0] = "fechaCreate";

            // se recorren todos los elementos del areglo para colocarlos en la tabla
            for (String[] item: areglo) {
                String yesNoSync = "No";

                String yesNoUpd = "No";
                if(item[3].equals("0")) {
                    yesNoSync = "No";
                } else if(item[3].equals("3")) {
                    yesNoSync = "Error";
                } else {
                    yesNoSync = "Si";
                }

                if(item[4].equals("0")) {
                    yesNoUpd = "No";
                } else if(item[4].equals("3")) {
                    yesNoUpd = "Error";
                } else {
                    yesNoUpd = "Si";
                }
                // The shown sync flag is "No" whenever the update state is "0", unless the sync
                // state is "3"; every other pair shows "Si". For example sync "1" with update "0"
                // shows "No", and sync "0" with update "1" shows "Si".
                if(yesNoSync.equals("No") && yesNoUpd.equals("No") ||
                        yesNoSync.equals("Si") && yesNoUpd.equals("No"))
                    yesNoSync = "No";
                else
                    yesNoSync = "Si";

                HashMap<String, String> mapValor = new HashMap<String, String>();
                mapValor.put("id", item[1]);
                mapValor.put("fechaCreate", item[2]);
                mapValor.put("sync", yesNoSync);

                // recorrer elementos guardados
                int index = 4;
                for (Campo itemCampo : Campos) {
                    // Type 13 fields have no column in the row and do not advance index, so the
                    // next field reads the same column.
                    if(itemCampo.getTipo() == 13){
                        continue;
                    } else { // cualquier otro tipo de campo
                        // A value of type 6 is mapped to its option name only when it is all
                        // digits; any other text is shown as stored.
                        String valor = item[index + 1];
                        switch (itemCampo.getTipo()) {
                            case 6:
                                if (valor != null && valor.matches("[0-9]+")) {
                                    String nombre = recuperarValorCampoSpinnerFrom(itemCampo, valor);
                                    valor = nombre;
                                }
                                break;
                            case 7:
                                valor = recuperarValorCheckBox(valor);
                                break;
                            case 8:
                                // The regex "\\\\" matches one backslash, so only the text before
                                // the first backslash is shown.
                                String[] emoji = valor.split("\\\\");
                                valor = emoji[0];
                                break;
                            case 10:
                                String tipoDBase = itemCampo.getValorDefault();
                                if(tipoDBase.equals("4")) {
                                    String valorAuxiliar =  recuperarValorCampoOtroFrom(itemCampo, valor);
                                    valor = valorAuxiliar;
                                } else {
                                    String tF = findTablasVinculadas(valor, itemCampo);
                                    valor = tF;
                                }
                                break;
                            case 11:
                                String valores[] = Util.valoresCampoListaDependiente(valor);
                                // With more than one part, the display text is taken from the
                                // third part; a single part is shown as it is.
                                if (valores.length > 1) {
                                    valor = valores[2];
                                } else {
                                    valor = valores[0];
                                }
                                break;
                            case 17:
                                // An empty palm code still shows " / ", so the column keeps the
                                // same shape as filled rows.
                                if(!valor.equals("")){
                                    //recuperar valores ingresados
                                    String valoresC[] = Util.valoresCampoCodigoPalma(valor);
                                    valor = valoresC[1]+" / "+valoresC[2];
                                } else {
                                    valor = " / ";
                                }
                                break;
                            default:
                                break;
                        }
                        // Poner el valor en el array
                        mapValor.put(""+itemCampo.get_id(), valor);
                        // aumentar el header del array
                        campos[index - 3] = itemCampo.get_id()+"";
                        index++;
                    }
                }
                // agregar el header del array
                campos[index - 3] = "sync";
                // agregar el mapa al arreglo
                regForm.add(mapValor);
                // Agregar la fila a la tabla
                agregarFilaTabla(mapValor, campos);
            }
        } else {
            // With no rows the PDF export stays disabled, so it never runs on an empty report.
            btnPdf.setEnabled(false);
        }

    }

    // 2.1 Agregar comentarios
    // Funcion para agregar el componente de comentario
    public void addComentario(Campo campo) {
        // Contenedor del comentario
        LinearLayout linearPregunta = new LinearLayout(this);
        linearPregunta.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams paramsComentario =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearPregunta.setLayoutParams(paramsComentario);
        linearPregunta.setId(campo.get_id());

        JustifiedTextView textView = new JustifiedTextView(this);
        textView.setText(campo.getLabel());

        LinearLayout.LayoutParams paramsPregunta =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setId(campo.get_id());
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextAppearance(this, android.R.style.TextAppearance_Material_DialogWindowTitle);

        // The 40 px top margin separates each comment heading from the question above it.
        paramsPregunta.setMargins(0, 40, 0, 0);
        textView.setLayoutParams(paramsPregunta);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        linearPregunta.addView(textView);
        linearLayoutPreguntas.addView(linearPregunta);
    }

    public void addEventDatoAdjunto(EditText inputCampo, Campo itemCampo, ImageButton imBtnGaleria) {
        System.gc();
        final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Elige una opción (Máximo 1 imagen)");
        builder.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Options are matched by their label text, so changing a label in opciones also
                // needs the matching string changed here.
                if(opciones[which].equals("Elegir foto de la galería")) {
                    // The input id is passed on so the chosen or captured image is linked to this
                    // field.
                    agregarImagenGaleria(inputCampo.getId());
                } else if(opciones[which].equals("Tomar foto")) {
                    tomarFoto(inputCampo.getId());
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }
}
