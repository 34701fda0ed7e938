package siam.sigaind.com.siiam.Listas;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Adaptadores.ListConfigAdapterOrdenAdapter;
import siam.sigaind.com.siiam.Adaptadores.ListLotesOrdenesSelectAdapter;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class list_programacion_diaria_masiva extends AppCompatActivity {

    private Context context = this;

// variables globales para guardar datos
    private static Calendar calendar = Calendar.getInstance();
    private static int mes = (calendar.get(Calendar.MONTH)) + 1;
    private static int anioActual = calendar.get(Calendar.YEAR);
    private int[] idTrabajador;
    private String labId = "0";
    private String labNombre = "";
    private String idSubTipoPresupuesto;

    // Arreglos para almacenar parametros de consultas
    private List<HashMap<String, String>> presupuestos;
    private List<HashMap<String, String>> lotes;
    private List<HashMap<String, String>> orden;
    private List<HashMap<String, String>> aLotes;
    private List<HashMap<String, String>> aProgramar;
    private List<HashMap<String, String>> aOrden;
    private List<HashMap<String, String>> aProgFinal;

    public ListLotesOrdenesSelectAdapter listLotesSelectAdapter;

    private Spinner spnSubTipoPresupuesto;
    // EditText de las fechas de programación
    private EditText tfFecha,tfFecha2;

    /**
     * Consulta las ordenes de agronomia, en un rango de fecha
     * @param labor Codigo o ID de la labor Busqueda en la tabla Labores, idTabla.
     * @param fecha la fecha de busqueda.
     */
    private void consultarLotes(String labor, String fecha) {
        final String sql = "SELECT OA.idTabla, OA.labId, L.idTabla, L.lotCodigo, L.lotHectarea, L.lotNumeroPalmas, \n" +
                " Z.zonCodigo, S.simNombre, L.lotHectareaTotal, L.lotPalmasIniciales,OA.oreCantidadProgramada \n" +
                "FROM OrdenAgronomia OA \n"+
                "LEFT JOIN Lotes L ON L.idTabla = OA.lotId\n"+
                "LEFT JOIN ZonaPlantacion Z ON L.zonId = Z.idTabla\n"+
                "LEFT JOIN SiembraPrograma S ON L.simId = S.idTabla\n"+
                "WHERE OA.estId = 1 \n" +
                "AND OA.oreaprobada = 1 \n"+
                "AND OA.oreCerrada = 0 \n"+
                "AND OA.supId = "+ this.idTrabajador[0] +" \n" +
                "AND OA.labId = " + labor+" \n" +
                "AND '" + fecha + "' BETWEEN OA.fechaInicial AND OA.fechaFinal ";
        final ArrayList<String[]> lotes = Util.ejecutarSQL(context, sql, 11);
        Log.i("SQL ordenes", sql);
        //consultamos los lotes del trabajador para la busqueda
        this.orden = new ArrayList<>();
        if (lotes.size() > 0) {
            for (final String[] lote : lotes) {
                final HashMap<String, String> map = new HashMap<>();
                map.put("ordenId", lote[0]);
                map.put("laborId", lote[1]);
                map.put("loteId", lote[2]);
                map.put("lotCodigo", lote[3]);
                map.put("lotHectarea", lote[4]);
                map.put("lotNumeroPalmas", lote[5]);
                map.put("zonCodigo", lote[6]);
                map.put("simNombre", lote[7]);
                map.put("lotHectareaTotal", lote[8]);
                map.put("lotPalmasIniciales", lote[9]);
                map.put("oreCantidadProgramada", lote[10]);
                map.put("elegido", "No");
                map.put("filtrado", "0");
                this.orden.add(map);
            }
        }
    }
    /**
     * Busca los datos detallados de la labor
     * @return los datos de la labor
     */
    private String[] findDataLabor() {
        final String sql = "SELECT L._id, L.uniId, L.tcoId, L.labCodigo, L.labNombre FROM Labores L \n" +
                "WHERE L._id = " + this.labId;
        final ArrayList<String[]> resultSet = Util.ejecutarSQL(context, sql, 5);
        Log.i("SQL lotes", sql);
        return resultSet.get(0);
    }

    /**
     * Método para ir atrás en la programación de lotes a ordenes. Nos devuelve a el listado de selección de lotes
     *
     * @param view Context activity
     */
    public void atras(View view) {
        ocultarProgramacion();
        // ocultar los registros del recycler view
        this.seleccionarLotesNext(this.labId, tfFecha.getText().toString());
    }

    /**
     * Obtiene la cantidad a programar deacuerdo al tipo de labor.
     * Cantidad a programar 1 = sin cantidad.
     * 2 = cantidad lote en palmas - plantas.
     * 3 = cantidad lote en hectareas.
     * 5 = cantidad lote iniciales.
     * 6 = cantidad lote total.
     * 7 = cantidad drenajes en palmas.
     * 8 = cantidad drenajes en hectareas.
     *
     * @param tcoId Id del tipo de la labor
     * @param cantPalmas cantidad de palamas del lote
     * @param cantHa cantidad de hectareas del lote
     * @param palmasIni cantidad de palamas ini de lote
     * @param haTotales cantidad de hectareas totales del lote
     */
    public String cantProgramar(int tcoId, String cantPalmas, String cantHa, String palmasIni, String haTotales) {
        // Cantidad a programar: 1 = sin cantidad; 2 = lotNumeroPalmas; 3 = lotHectarea; 5 = palmasIni;
        //6 = haTotales; 7 = lotNumeroPalmas Drenajes; 8 = lotHectarea Drenajes
        final String cant = "";
        String cantidad = "0";
        switch (tcoId) {
            case 1: case 9: cantidad = cant; break;
            case 2: case 7: cantidad = cantPalmas; break;
            case 3: case 8: cantidad = cantHa; break;
            case 5: cantidad = palmasIni; break;
            case 6: cantidad = haTotales; break;
        }

        return cantidad;
    }

    /**
     * Método para confirmar programa de ordenes de agronomia
     */
    public void confirmarProg() {
        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        /* Obtenemos los elementos del layout */
        LinearLayout layLotes = findViewById(R.id.layLotes);
        LinearLayout layOrdenes = findViewById(R.id.lay_ordenagro);
        LinearLayout layProgramacion = findViewById(R.id.layProgramacion);
        /* Cargamos los datos de recyclerview y los pintamos */

        layLotes.setVisibility(View.GONE); // ocultamos los registros del recycler view
        layOrdenes.setVisibility(View.GONE); // ocultamos los registros del recycler view
        layProgramacion.setVisibility(View.VISIBLE); // mostramos el layout de cantidad programada
        TextView TVcodigoArea = findViewById(R.id.labelproglabor); // Area label laborResult
        TVcodigoArea.setVisibility(View.VISIBLE);
        TVcodigoArea.setText(" " + this.labNombre); // Pintar en label laborResult
        layProgramacion.startAnimation(animFadeIn);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        RecyclerView rv = findViewById(R.id.lista_infoprog);
        rv.setLayoutManager(llm);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        ListConfigAdapterOrdenAdapter programacionadapter = new ListConfigAdapterOrdenAdapter(context, aProgFinal);
        rv.setAdapter(programacionadapter);
    }

    /**
     * Consulta el riesgo de la labor seleccionada
     */
    public String consultaRiesgoLabor() {

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        String riesgo = "5";

        final String sql = "SELECT riesgo FROM Labores " +
                "WHERE _id=" + this.labId;
        Log.i("Seguimiento", sql);
        Cursor cursor = database.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                riesgo =  cursor.getString(0);
            } while (cursor.moveToNext());
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();
        return riesgo;
    }

    /**
     * Metodo para realizar un consolidado de los datos
     */
    public void cruzarData() {

        String cant;
        final String[] dataLabor = findDataLabor();
        aProgFinal = new ArrayList<>();
        // Tipo trabajo = tcoId -> para sacar la cantidad programada
        int idTcoId = Util.parseInt(dataLabor[2], context);

        /* Cruzar datos de los dos listado */
        for(final HashMap<String, String> mapcruz : this.aOrden) {
            cant = this.cantProgramar(idTcoId, mapcruz.get("lotNumeroPalmas"),
                    mapcruz.get("lotHectarea"), mapcruz.get("lotPalmasIniciales"),
                    mapcruz.get("lotHectareaTotal"));

            String cantFaltante = validarCantidadFaltante(mapcruz.get("ordenId"), labId,mapcruz.get("loteId"),
                    Double.parseDouble("0"));
            String labelCantidadAcum = mapcruz.get("oreCantidadProgramada") + "  /  " + cantFaltante;
            final HashMap<String, String> map = new HashMap<>();
            map.put("loteId", mapcruz.get("loteId"));
            map.put("ordenId", mapcruz.get("ordenId"));
            map.put("lotCodigo", mapcruz.get("lotCodigo"));
            map.put("lotHectarea", mapcruz.get("lotHectarea"));
            map.put("lotNumeroPalmas", mapcruz.get("lotNumeroPalmas"));
            map.put("zonCodigo", mapcruz.get("zonCodigo"));
            map.put("simNombre", mapcruz.get("simNombre"));
            map.put("oreCantidadProgramada", mapcruz.get("oreCantidadProgramada"));
            map.put("labId", this.labId);
            map.put("labNombre", this.labNombre);
            map.put("prodId", "");
            map.put("prodNombre", "");
            map.put("cantMaxima", cant);
            map.put("cantidad", cant);
            map.put("lblcantAcum", labelCantidadAcum);
            map.put("CantidadTotal", "");
            map.put("CantidadTraba", "");
            this.aProgFinal.add(map);
        }
    }

    /**
     * Busca en el listado de ordenes el texto escrito en el buscador
     * @return listado de ordenes que coinciden con el filtro
     */
    public List<HashMap<String, String>> filtros(String tipoFiltro, String filtro) {
        /* crear un arreglo temporal */
        List<HashMap<String, String>> Templist = new ArrayList<>();
        String no = "0";
        String si = "1";
        filtro = filtro.toLowerCase();
        for (int i = 0; i < orden.size(); i++) {
            HashMap<String, String> Asignaciones = orden.get(i);
            String filtrodiv;

            if (tipoFiltro.equals("division")) {
                filtrodiv = Asignaciones.get("zonCodigo");
                // obtener el campo division
            } else {
                filtrodiv = Asignaciones.get("simNombre");
                // obtenemos el campo siembra
            }

            filtrodiv = filtrodiv.toLowerCase();
            if (filtrodiv.contains(filtro)) { // verificamos si un lote coincide con la busqueda
                orden.get(i).replace("filtrado", si);
                Templist.add(orden.get(i));
            } else { orden.get(i).replace("filtrado", no); }
        }
        return Templist;
    }

    public void guardar(String loteId, float CanTareaCal,String cantTotal, String cantTraba) {

        Log.i("Seguimiento", "Iniciaremos la función para guardar la programación");
        final String sql;
        String riesgo = consultaRiesgoLabor();
        final ArrayList<String> sqlArrayList = new ArrayList<>();

        final int labId;

        labId = Integer.parseInt(this.labId);  // este validar antes que no venga vacio
        if (labId > 0) {
            sql = "INSERT OR REPLACE INTO ProgramacionLabores"
                    + "(progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, "
                    + "canTotal, estId, riesgo, sync, motivoRechazo, observacion) "
                    + "VALUES "
                    + " (0," + loteId + ", " + this.labId + ", " + this.idTrabajador[0] + ", '" + this.tfFecha.getText()
                    .toString() + "', 0, 1," + cantTraba + ", " + CanTareaCal + ", " + cantTotal + ", 1, "+ riesgo +", 0, '-','')";
            sqlArrayList.add(sql);
            Log.i("Dialogos","LLamaremos la funcion para insertar");
            BBDD.commitPoolUpdate(sqlArrayList,this);
            sqlArrayList.clear();
            Log.i("Dialogos","INSERCION EXITOSA");
            Toast.makeText(getApplicationContext(), "Se inserto con exito el registro", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Seleccione una labor", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Establece los botones y sus comandos
     */
    public void initComponentes() {
        ((Button) findViewById(R.id.btnseleccionarloteprog)).setOnClickListener(view -> {
            if (labId.equals("0") || tfFecha.getText().toString().equals("")) {
                Util.alert(this, "Error", "Debe seleccionar fecha de programacion y una labor.");
            } else { seleccionarLotesNext(labId, tfFecha.getText().toString()); }
        });

        ((Button) findViewById(R.id.btnprogramarlote)).setOnClickListener(view -> {
            // ordenes marcadas como elegidas
            aOrden = (List) Stream.of(orden)
                    .filter(it -> Objects.equals(((HashMap) it).get("elegido"), "Si"))
                    .collect(Collectors.toList());

            if (aOrden.size() > 0) {
                cruzarData();
                confirmarProg();
            } else {
                Util.alert(this, "Error", "No se han seleccionado registros a programar");
            }
        });

        ((CheckBox) findViewById(R.id.checktodosprog)).setOnClickListener(view -> {
            final CheckBox checktodos = (CheckBox) view;
            // dependiendo del estado del checkbox.
            if (checktodos.isChecked()) {
                List<HashMap<String, String>> templatlist;
                templatlist = listLotesSelectAdapter.getListOrdenes();
                for (int i = 0; i < templatlist.size(); i++) {
                    templatlist.get(i).replace("elegido", "Si");
                }
                listLotesSelectAdapter.setFilter(templatlist);
            } else {
                List<HashMap<String, String>> templatlist;
                templatlist = listLotesSelectAdapter.getListOrdenes();
                for (int i = 0; i < templatlist.size(); i++) {
                    templatlist.get(i).replace("elegido", "No");
                }
                listLotesSelectAdapter.setFilter(templatlist);
            }
        });
    }

    /**
     * Método para inicializar los elementos que contendran la lista de la aplicación
     */
    public void initListas() {
        /* Obtener campos*/
        tfFecha = (EditText) findViewById(R.id.tfSelecFecha);
        tfFecha.setOnClickListener(view -> {
            Util.obtenerFecha(tfFecha, list_programacion_diaria_masiva.this);
        });
        tfFecha2 = (EditText) findViewById(R.id.tfSelecFecha2);
        tfFecha2.setOnClickListener(view -> {
            Util.obtenerFecha(tfFecha2, list_programacion_diaria_masiva.this);
        });

        /*  Ingresar Labor dinamico*/
        final AutoCompleteTextView filtrolabor1 = (AutoCompleteTextView) findViewById(R.id.autolabor);
        // constult de autocompletar labores
        Util.autocompTrabajador(filtrolabor1, "Labores", "_id", "labCodigo", getApplicationContext(), "labNombre");
        filtrolabor1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    final AdapterView<?> adapterView, final View view, final int i, final long l) {

                final Cursor item = (Cursor) adapterView.getItemAtPosition(i);
                labId = item.getString(item.getColumnIndexOrThrow("_id"));
                labNombre = item.getString(item.getColumnIndexOrThrow("nombre"));
                ocultarTeclado();
            }
        });
    }

    /**
     * Método para ocultar la programación diaria de lotes a ordenes
     */
    public void ocultarProgramacion() {
        LinearLayout layLotes = findViewById(R.id.layLotes);
        LinearLayout layOrdenes = findViewById(R.id.lay_ordenagro);
        LinearLayout layProgramacion = findViewById(R.id.layProgramacion);
        layLotes.setVisibility(View.VISIBLE);
        layOrdenes.setVisibility(View.VISIBLE);
        layProgramacion.setVisibility(View.GONE);
    }

    /**
     * Método utilizado para ocultar el teclado en cualquier momento de la aplicación
     */
    public void ocultarTeclado() {
        // Verificamos si la vista actual es nula.
        final View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    /**
     * Método llamado cuando se crea la actividad (Primer método a ejecutar) dentro del ciclo de vida de activity
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Obtenemos el layout a usar */
        setContentView(R.layout.activity_list_programacion_diaria_masiva);
        idTrabajador = Util.recuperarDatosUsuario(this);

        /* Llamamos los metodos*/
        initListas();
        initComponentes();
    }

    /**
     * Método para programar deacuerdo a la cantidad
     *
     * @param view Context activity
     */
    public void programar(View view) {
        boolean cantProgramar = true;
        ArrayList<String[]> dataExisteprogramación = new ArrayList<String[]>();

        ArrayList<String> lstInsert = new ArrayList<>();
        for (final HashMap<String, String> aP : aProgFinal) {
            if (aP.get("CantidadTotal").equals("") || aP.get("CantidadTraba").equals("")) {
                Util.alert(this, "Error", "No ingreso cantidad o trabajadores a programar para el lote " + aP.get("lotCodigo"));
                return;
            }
        }
        //Recorremos la iteracion de programación final, la cual contiene la información consolidada y seleccionada por el usuario
        for (int i = 0; i < aProgFinal.size(); i++) {
            /* Obtenemos los datos seleccionados para el lote */
            final HashMap<String, String> aP = aProgFinal.get(i);

            //verificamos si el campo cantidadTotal o cantidadTrabajadores esta vacio
            if (aP.get("CantidadTotal").equals("") || aP.get("CantidadTraba").equals("")) {
                    cantProgramar = false;
                    lstInsert.clear();
                    Util.alert(this, "Error", "No ingreso cantidad o trabajadores a programar para el lote " + aP.get("lotCodigo"));
                    continue;
            }

            final String loteId, cantMaxima, cantidad, cantTrabajadores, cantTotal;

            // Datos adicionales para la programacion
            loteId = aP.get("loteId"); //id lote
            cantMaxima = aP.get("cantMaxima"); //cantidad maxima de palmas
            cantidad = aP.get("cantidad"); //cantidad ingrasada
            cantTotal = aP.get("CantidadTotal");
            cantTrabajadores = aP.get("CantidadTraba");

            float CanTareaCal = (Util.parseFloat(cantTotal, context) / (Integer.parseInt(cantTrabajadores)));

            Util.fechaActual();
            float cantT = Util.parseFloat(cantMaxima, context);
            float cantIn = Util.parseFloat(cantidad, context);

            try {
                if ((Double.parseDouble(cantTotal) > 0) && (Double.parseDouble(cantTrabajadores) > 0)) {
                    boolean existProg = Util.validarRagistros(this, "SELECT _id FROM ProgramacionLabores WHERE lotId=" + loteId + " AND labId=" + labId +
                            " AND fecha='" + this.tfFecha.getText().toString() + "' AND (estId=1) AND (supId= " + this.idTrabajador[0] +") ");
                    if (existProg) {
                        cantProgramar = false;
                        Util.alert(this, "Error", "Ya existe una programación para la misma labor y lote");
                    } else {
                        //Consultamos si la programación del lote ya existe
                        dataExisteprogramación = Util.ejecutarSQL(this, "SELECT P._id, T.traNombre FROM ProgramacionLabores P LEFT JOIN Trabajadores T on P.supId = T._id"
                                        + " WHERE P.lotId=" + loteId + " AND P.labId=" + labId + " AND P.fecha='" + this.tfFecha.getText().toString() + "' AND (P.estId=1)"
                                , 2);
                        String repetirProgramacion = Util.ValorConfig(this, "186");
                        if (!(dataExisteprogramación.size() > 0) || repetirProgramacion.equals("Si")) {

                            boolean isValid = validarCantidad(labId, loteId, Double.parseDouble(cantTotal));

                            if (isValid) {
                                this.guardar(loteId, CanTareaCal,cantTotal, cantTrabajadores);
                            } else {
                                cantProgramar = false;
                                Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            cantProgramar = false;
                            Util.alert(this, "Error", "Ya existe una programación para la misma labor y lote elaborada por " + dataExisteprogramación.get(0)[1]);
                        }
                    }

                } else {
                    cantProgramar = false;
                    Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total deben ser mayores a 0", Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException n) {
                cantProgramar = false;
                Toast.makeText(getApplicationContext(), "Error: " + n, Toast.LENGTH_SHORT).show();
            }

        } //Fin foreach

        if (cantProgramar) {
            BBDD.commitPoolUpdate(lstInsert, this);
            /* Llamamos la función para ocultar el teclado*/
            ocultarTeclado();
            /* Mostramos un msj de lotes programados */
            Toast.makeText(getApplicationContext(), "Se programó con exito el listado de labores", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(this, ListProgramacionMttoSanidad.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Método para salir o ir atras de la actividad actual
     *
     * @param view Contexto de la aplicación.
     */
    public void salir(View view) {
        finish();
    }

    /**
     * Método para seleccionar los lotes para las ordenes a programar
     *
     * @param labId  Id de lalabor.
     * @param fecha fecha a programar
     */
    public void seleccionarLotesNext(String labId, String fecha) {
        consultarLotes(labId,fecha);
        // Obtenemos la animación de entrada
        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        /* Obtenemos los elementos de la vista */
        LinearLayout layInicial = findViewById(R.id.layLotes);
        LinearLayout layLotes = findViewById(R.id.lay_ordenagro);
        layInicial.setVisibility(View.GONE);    // ocultamos el layout inicial
        layLotes.setVisibility(View.VISIBLE);   // mostramos el layout de seleccion de lotes
        TextView TVlaborResult = findViewById(R.id.result_info); // Area label laborResult
        TVlaborResult.setVisibility(View.VISIBLE);
        //mostrar el nombre de la labor seleccionada
        final String textoLabor = " " + this.labNombre;
        TVlaborResult.setText(textoLabor); //Pintar en label laborResult
        ((CheckBox) findViewById(R.id.checktodosprog)).setChecked(false);
        layLotes.startAnimation(animFadeIn);

        /* Cargamos los datos del recycler view*/
        LinearLayoutManager llm = new LinearLayoutManager(context);
        RecyclerView rv = findViewById(R.id.lista_ordenp);
        rv.setLayoutManager(llm);
        rv.setHasFixedSize(true); //propiedad de recyclerview
        rv.setNestedScrollingEnabled(false); //propiedad de recyclerview
        listLotesSelectAdapter = new ListLotesOrdenesSelectAdapter(context, orden);
        rv.setAdapter(listLotesSelectAdapter);

        /* Obtenemos los campos de busqueda y agregamos sus propiedades */
        SearchView sv = findViewById(R.id.search_view);
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    listLotesSelectAdapter.setFilter(orden);
                } else {
                    List<HashMap<String, String>> Asignaciones = filtros("division", newText); // llamada a funcion de filtros
                    listLotesSelectAdapter.setFilter(Asignaciones);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    /**
     * Método para validar que se ingrese una cantidad válida
     *
     * @param labId labId Id de la labor que se está programando
     * @param lotId Id del lote que se está programando.
     * @param cantidad Cantidad ingresada en el formulario en la posición respectiva not final.
     * @return boolean Verdadero en caso de ser una cantidad válida, falso en caso contrario.
     */
    public boolean validarCantidad(String labId, String lotId, double cantidad) {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();

        DecimalFormat df = new DecimalFormat("0.00");
        boolean isValid = false;
        int tipo = 0;
        double cantT = 0.0;   // Cantidad total a programar
        String cantidadAcumulada = "";
        String sql;
        Cursor cursor = null;

        //Consultamos el tipo (tcoId) de la labor
        sql = "SELECT tcoId FROM Labores WHERE _id=" + labId;
        Log.v("Seguimiento", sql);
        cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                tipo = (cursor.getInt(0));
            } while (cursor.moveToNext());
        }

        if (tipo > 1 && tipo != 9) {
            cursor.close();
            //obtener las cantidades del lote
            sql = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal FROM Lotes WHERE idTabla=" + lotId;
            Log.v("Seguimiento", sql);
            cursor = database.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    int cantidadPalmas = cursor.getInt(0);
                    double hectarea = cursor.getDouble(1);
                    int cantidadPalmasIniciales = cursor.getInt(3);
                    double cantidadHectareasTotales = cursor.getDouble(4);
                    double drenajes = cursor.getDouble(2);
                    String palmas = String.valueOf(cantidadPalmas);
                    String hectareas = String.valueOf(hectarea);

                    String cantInicial = String.valueOf(cantidadPalmasIniciales);
                    String cantTotal = String.valueOf(cantidadHectareasTotales);
                    String cantDrenajes = String.valueOf(drenajes);
                    cantidadAcumulada = Util.cantProgramarLabor(tipo, palmas, hectareas,cantInicial , cantTotal, cantDrenajes);
                    cantT = Util.parseFloat(cantidadAcumulada,this);
                } while (cursor.moveToNext());
            }


            if (cantT >= Util.formatDecimal(cantidad)) {
                isValid = true;
            }
        } else {
            isValid = true;
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();
        cursor.close();

        return isValid;
    }
    public String validarCantidadFaltante(String ordenId, String labId, String lotId, double cantidad) {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();

        NumberFormat df = new DecimalFormat("0.00");
        int tipo = 0;
        double cantT = 0.0;   // Cantidad total a programar
        double cantA = 0.0;   // Cantidad reportada pendiente de aprobar
        String cantidadfaltante = "";
        String sql;
        Cursor cursor = null;

        //Consultamos el tipo (tcoId) de la labor
        sql = "SELECT tcoId FROM Labores WHERE _id=" + labId;
        Log.v("Seguimiento", sql);
        cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                tipo = (cursor.getInt(0));
            } while (cursor.moveToNext());
        }

        if (tipo <= 1) {
            cantidadfaltante= "0.0";
        } else {
            double cantProgramadaOrden = Util.formatDecimal(Util.obtenerCantProgramadaOrden(this,ordenId));
            cursor.close();

            //obtener las cantidades del lote
            sql = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal FROM Lotes WHERE idTabla=" + lotId;
            Log.v("Seguimiento", sql);
            cursor = database.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    int cantidadPalmas = cursor.getInt(0);
                    double hectarea = cursor.getDouble(1);
                    int cantidadPalmasIniciales = cursor.getInt(3);
                    double cantidadHectareasTotales = cursor.getDouble(4);
                    double drenajes = cursor.getDouble(2);
                    String palmas = String.valueOf(cantidadPalmas);
                    String hectareas = String.valueOf(hectarea);

                    String cantInicial = String.valueOf(cantidadPalmasIniciales);
                    String cantTotal = String.valueOf(cantidadHectareasTotales);
                    String cantDrenajes = String.valueOf(drenajes);
                    cantT = Util.parseFloat(Util.cantProgramarLaborAndOrden(tipo, palmas, hectareas,cantInicial , cantTotal, cantDrenajes, String.valueOf(cantProgramadaOrden)),this);
                } while (cursor.moveToNext());
            }

            //Obtenemos la cantidad reportada en LaboresReportadasTemporal que no se encuentre eliminada ni aprobada
            sql = "SELECT SUM(pdmtCantidad) FROM LaboresReportadasTemporal WHERE (oreId="+ordenId+") AND (eliminado= 0 OR eliminado IS NULL) ";
            sql += " AND (estId= 1 OR estId IS NULL) AND (aprobado= 0 OR aprobado IS NULL ) ";
            cursor.close();
            Log.v("Seguimiento", sql);
            cursor = database.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    cantA = Util.formatDecimal(cursor.getDouble(0));
                } while (cursor.moveToNext());
            }

            //Calculamos la cantidad faltante por programar
            double cantidadAcum = Util.formatDecimal(Util.obtenerCantAcumuladaOrden(this, ordenId));
            double cantidadDisponible = Util.formatDecimal(cantidadAcum  + cantA + cantidad);
            double cantidadFaltante = cantT - cantidadDisponible;
            cantidadfaltante = df.format(cantidadFaltante);
        }
        cursor.close();
        return cantidadfaltante;
    }

}
