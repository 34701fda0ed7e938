/*
 * Shows four tabbed lists (wagon pickup requests, wagons marked full or empty, collection centres
 * and wagon movements) and lets the user file a new pickup request from a dialog. Each list is
 * loaded from a repository or from raw SQL into a field, and a search box per tab filters that
 * field in memory and installs a fresh RecyclerView adapter, so typing never queries the database.
 * The dialog's listeners write the picked ids into instance fields shared with validation and
 * saving. A save checks the fields, refuses a wagon that already has an open request, hands one
 * statement to BBDD.commitPoolUpdate, then reloads the request and wagon lists and resets the
 * fields.
 */
package siam.sigaind.com.siiam.Industrial;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoCentrosAcopioAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoGestionAcopioSolicitudAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoGestionMovimientosVagonesAdapter;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoVagonesAcopioAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Modelo.TmiCentrosAcopio;
import siam.sigaind.com.siiam.Industrial.Modelo.TtGestionAcopioSolicitud;
import siam.sigaind.com.siiam.Industrial.Repositorios.TmiCentrosAcopioRepositorio;
import siam.sigaind.com.siiam.Industrial.Repositorios.TtGestionAcopioSolicitudRepositorio;
import siam.sigaind.com.siiam.Industrial.Repositorios.TtGestionMovimientoVagonesRepositorio;
import siam.sigaind.com.siiam.R;

/**
 * Activity whose state lives in fields shared by the list loaders, the search filters and the
 * dialog listeners; the ids picked in the dialog are kept in fields because the views only hold
 * the displayed text.
 */
public class gestionVagonesCentrosAcopios extends AppCompatActivity {

    private TabHost tabs;
    private Context ctx;
    /**
     * Full request list from the repository; the search filter always reads this copy, never the
     * filtered one, so clearing the search box brings back every row.
     */
    private List<TtGestionAcopioSolicitud> listaAdpterTtGestionAcopioSolicitud;
    /**
     * Movement rows, replaced on each load of the movements tab.
     */
    private ArrayList<String[]> listaAdapterMovimientos;
    /**
     * Full list of collection centres; the centre search filters it by code.
     */
    private List<TmiCentrosAcopio> listaAdpterTmiCentrosAcopio;
    /**
     * These fields hold the dialog's selections and are reset after a successful save. The wagon
     * and centre ids are also reset when the dialog opens; the others carry over into the next dialog.
     */
    private int idvagonrecoger, idacopiovacio, idmaterial, ciclo, prioridad;
    /**
     * prioridadValue holds the priority spinner's text and is compared with "-SELECCIONAR-" in
     * validarCampos; observacion is read from the dialog only inside enviarDatos.
     */
    private String prioridadValue, observacion;
    /**
     * Read from the dialog in enviarDatos and set back to 0 by limpiarDatosCampos.
     */
    private double Estimado;
    /**
     * Wagon rows for the "Cajas" tab, appended to by cargarVagonesAcopio, so every caller clears
     * it first; without that, a reload would add a second copy of every row. Each row has nine
     * strings, and index 2 is the plate in both full and empty rows, which is the slot the wagon
     * search matches.
     */
    ArrayList<String[]> resultado = new ArrayList<>();

    ListadoGestionAcopioSolicitudAdapterRecycler.IRecyclerViewClickListener listener ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        Util.actionBar(Objects.requireNonNull(actionBar), "Gestión Centro Acopio",false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestion_vagones_centros_acopios);
        this.ctx = this;
        idvagonrecoger = idacopiovacio = idmaterial = ciclo = prioridad = 0;
        observacion = "";
        crearTabs();
        // Each loader fills its field and attaches an adapter; the search listeners registered
        // next read those fields whenever the user types.
        cargarListaDeSolicitudes();
        cargarVagonesAcopio();
        cargarListaDeMovimientos();
        cargarListaDeAcopios();
        buscarSolicitudes();
        buscarVagonesAcopios();
        buscarAcopios();
        Button btnSolicitud = findViewById(R.id.btnNuevaSolicitud);
        btnSolicitud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("solicitud", "clic en solicitud");
                mostrarFormDialogoSolicitud();
            }
        });
    }

    /**
     * On every keystroke the centres are filtered by code and a new adapter is installed;
     * returning false from submit leaves the submit to the SearchView's default handling.
     */
    private void buscarAcopios() {
        SearchView searchViewAcopios = findViewById(R.id.action_buscar_movimientos_vagones_acopios);
        searchViewAcopios.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recargarListaDeAcopios(filtrolistaAdpterTmiCentrosAcopio(newText));
                return true;
            }

        });
    }

    /**
     * Same pattern for the wagon tab, filtering the rows in resultado by plate.
     */
    private void buscarVagonesAcopios() {
        SearchView searchViewVagonesAcopio = findViewById(R.id.action_buscar_vagones_cajas_acopios);
        searchViewVagonesAcopio.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recargarListaDeVagones(filtrolistaAdpterTtVagonesAcopios(newText));
                return true;
            }

        });
    }
    /**
     * Same pattern for the request tab, matching the text against each request's getUsusolicitud()
     * value.
     */
    private void buscarSolicitudes() {
        SearchView searchViewSolicitud = findViewById(R.id.action_buscar_solicitud_vagones_cajas_acopios);
        searchViewSolicitud.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                recargarListaDeSolicitudes(filtrolistaAdpterTtGestionAcopioSolicitud(newText));
                return true;
            }

        });
    }

    private void crearTabs() {
        tabs = findViewById(android.R.id.tabhost);
        // setup() must run before addTab when the TabHost is found by id instead of being hosted
        // by a TabActivity.
        tabs.setup();
        TabHost.TabSpec tab1 = tabs.newTabSpec("tab1");
        tab1.setIndicator("Solicitud");
        tab1.setContent(R.id.tab_solicitud_vagon);
        tabs.addTab(tab1);
        TabHost.TabSpec tab2 = tabs.newTabSpec("tab2");
        tab2.setIndicator("Cajas");
        tab2.setContent(R.id.tab_vagones_lleno);
        tabs.addTab(tab2);
        TabHost.TabSpec tab3 = tabs.newTabSpec("tab3");
        tab3.setIndicator("Acopios");
        tab3.setContent(R.id.tab_acopios);
        tabs.addTab(tab3);
        TabHost.TabSpec tab4 = tabs.newTabSpec("tab4");
        tab4.setIndicator("Movimientos");
        tab4.setContent(R.id.tab_movimientos_vagones_acopios);
        tabs.addTab(tab4);
        TabHost.TabSpec tab5 = tabs.newTabSpec("tab5");
        tab5.setIndicator("mapas");
        tab5.setContent(R.id.tab_movimientos_vagones_acopios);
        // Only tabs 2 and 4 reload from the database each time they are shown; the request list
        // reloads after a save, and the centre list is loaded only in onCreate.
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabId.equals("tab2")) {
                    // Cleared first because cargarVagonesAcopio appends to resultado instead of
                    // replacing it.
                    resultado.clear();
                    cargarVagonesAcopio();
                }
                if (tabId.equals("tab4")) {
                    cargarListaDeMovimientos();
                }
            }
        });
        tabs.setCurrentTab(0);
    }

    /**
     * Replaces the field as well as the adapter, so searches made after a save filter the fresh
     * list.
     */
    private void cargarListaDeSolicitudes() {
        TtGestionAcopioSolicitudRepositorio repositorio = new TtGestionAcopioSolicitudRepositorio(ctx);
        listaAdpterTtGestionAcopioSolicitud = repositorio.listaAdpter(ctx);
        ListadoGestionAcopioSolicitudAdapterRecycler adapLista = new ListadoGestionAcopioSolicitudAdapterRecycler(listaAdpterTtGestionAcopioSolicitud, ctx);
        RecyclerView rv_solicitudes = findViewById(R.id.rv_solicitudes_vagones_recojer);
        rv_solicitudes.setLayoutManager(new LinearLayoutManager(ctx));
        rv_solicitudes.setAdapter(adapLista);
    }

    private void cargarListaDeAcopios() {
        TmiCentrosAcopioRepositorio repositorio = new TmiCentrosAcopioRepositorio(ctx);
        listaAdpterTmiCentrosAcopio = repositorio.listaAdpter(ctx);
        ListadoCentrosAcopioAdapterRecycler adapLista = new ListadoCentrosAcopioAdapterRecycler(listaAdpterTmiCentrosAcopio, ctx);
        RecyclerView rv_acopios = findViewById(R.id.rv_acopios);
        rv_acopios.setLayoutManager(new LinearLayoutManager(ctx));
        rv_acopios.setAdapter(adapLista);
    }
    /**
     * The repository is built without a context here; the context goes to listaAdpter instead.
     */
    public void cargarListaDeMovimientos() {
        TtGestionMovimientoVagonesRepositorio repositorio = new TtGestionMovimientoVagonesRepositorio();
        listaAdapterMovimientos = repositorio.listaAdpter(ctx);
        ListadoGestionMovimientosVagonesAdapter adapLista = new ListadoGestionMovimientosVagonesAdapter(listaAdapterMovimientos, ctx);
        RecyclerView rv_movimientos_vagones = findViewById(R.id.rv_movimientos_vagones_acopios);
        rv_movimientos_vagones.setLayoutManager(new LinearLayoutManager(ctx));
        rv_movimientos_vagones.setAdapter(adapLista);
    }
    /**
     * Builds a new adapter and layout manager on each call and attaches them to the wagon list.
     */
    private void cargarListaDeVagones(ArrayList<String[]> resultado) {
        ListadoVagonesAcopioAdapterRecycler adapLista = new ListadoVagonesAcopioAdapterRecycler(resultado, ctx);
        RecyclerView rv_vagones_llenos = findViewById(R.id.rv_vagones_lleno);
        rv_vagones_llenos.setLayoutManager(new LinearLayoutManager(ctx));
        rv_vagones_llenos.setAdapter(adapLista);
    }

    /**
     * Shows a filtered list without touching the field, so the next search still starts from the
     * full list.
     */
    private void recargarListaDeSolicitudes(List<TtGestionAcopioSolicitud> listaAdpterTtGestionAcopioSolicitud) {
        ListadoGestionAcopioSolicitudAdapterRecycler adapLista = new ListadoGestionAcopioSolicitudAdapterRecycler(listaAdpterTtGestionAcopioSolicitud, ctx);
        RecyclerView rv_solicitudes = findViewById(R.id.rv_solicitudes_vagones_recojer);
        rv_solicitudes.setLayoutManager(new LinearLayoutManager(ctx));
        rv_solicitudes.setAdapter(adapLista);
    }

    private void recargarListaDeAcopios(List<TmiCentrosAcopio> listaAdpterTmiCentrosAcopio) {
        ListadoCentrosAcopioAdapterRecycler adapLista = new ListadoCentrosAcopioAdapterRecycler(listaAdpterTmiCentrosAcopio, ctx);
        RecyclerView rv_acopios = findViewById(R.id.rv_acopios);
        rv_acopios.setLayoutManager(new LinearLayoutManager(ctx));
        rv_acopios.setAdapter(adapLista);
    }
    /**
     * The cast is unchecked, but its only caller passes the ArrayList<String[]> built by
     * filtrolistaAdpterTtVagonesAcopios.
     */
    private void recargarListaDeVagones(ArrayList<?> filtrolistaAdpterTtVagonesAcopios) {
        ListadoVagonesAcopioAdapterRecycler adapLista = new ListadoVagonesAcopioAdapterRecycler((ArrayList<String[]>) filtrolistaAdpterTtVagonesAcopios, ctx);
        RecyclerView rv_vagones_llenos = findViewById(R.id.rv_vagones_lleno);
        rv_vagones_llenos.setLayoutManager(new LinearLayoutManager(ctx));
        rv_vagones_llenos.setAdapter(adapLista);
    }

    /**
     * Case-insensitive substring match: both sides are lowercased, so typing "b" keeps codes "AB1"
     * and "b2", and an empty query matches every centre.
     */
    private List<TmiCentrosAcopio> filtrolistaAdpterTmiCentrosAcopio(String newText) {
        List<TmiCentrosAcopio> fillist = new ArrayList<>();
        newText = newText.toLowerCase();
        for (TmiCentrosAcopio list : listaAdpterTmiCentrosAcopio) {
            if (list.getCodigo().toLowerCase().contains(newText)) {
                fillist.add(list);
            }
        }
        return fillist;
    }
    /**
     * Same match rule applied to getUsusolicitud(); an empty query returns every request.
     */
    private List<TtGestionAcopioSolicitud> filtrolistaAdpterTtGestionAcopioSolicitud(String newText) {
        List<TtGestionAcopioSolicitud> fillist = new ArrayList<>();
        newText = newText.toLowerCase();
        for (TtGestionAcopioSolicitud list : listaAdpterTtGestionAcopioSolicitud) {
            if (list.getUsusolicitud().toLowerCase().contains(newText)) {
                fillist.add(list);
            }
        }
        return fillist;
    }
    /**
     * Matches against index 2, which is the plate in both full rows (placaVagonRecoger) and empty
     * rows (vagon[1]).
     */
    private ArrayList<String[]> filtrolistaAdpterTtVagonesAcopios(String newText) {
        ArrayList<String[]> fillist = new ArrayList<>();
        newText = newText.toLowerCase();
        for (String[] list : resultado) {
            if (list[2].toLowerCase().contains(newText)) {
                fillist.add(list);
            }
        }
        return fillist;
    }
    /**
     * Runs two queries, one for active wagons of the configured types and one for open requests,
     * and merges them into resultado: one "lleno" row for each open request whose idvagonrecoger
     * is the wagon, or a single "vacio" row when there is none.
     */
    public void cargarVagonesAcopio() {
        // The config value is inserted as text into the IN list, so it must already be a
        // comma-separated list of type ids.
        String sqlVagones = " SELECT _id,placa FROM Vehiculos where id_tipo In(" + Util.ValorConfig(this,"109") + ") And estId = 1 ";
        Log.i("SQL CargarVagonPorTipoVehiculo", sqlVagones);
        // 2 matches the two selected columns, _id and placa, read below as vagon[0] and
        // vagon[1].
        ArrayList<String[]> vagones = Util.ejecutarSQL(ctx, sqlVagones, 2);
        // Open requests are those with estId 1 and estado 0 or NULL; each column goes through
        // COALESCE, so a join that finds nothing yields 0 or '' instead of NULL.
        String sql = " SELECT " +
                " COALESCE( RVA._id, 0 ) AS _id, " +
                " COALESCE( RVA.idTabla, 0 ) AS idTabla, " +
                " COALESCE( CA.idTabla, 0 ) AS idacopiovacio, " +
                " COALESCE( CALL.idTabla, 0 ) AS idacopiocajallena, " +
                " COALESCE( VR._id, 0) AS idvagonrecoger , " +
                " COALESCE( VV._id, 0) AS idvagonvacio , " +
                " COALESCE( RVA.estado, 0 ) AS estado, " +
                " COALESCE( RVA.estId, 0 ) AS estId, " +
                " COALESCE( RVA.empId, 0 ) AS empId, " +
                " COALESCE( RVA.ciclo, 0 ) AS ciclo, " +
                " COALESCE( RVA.idmaterial, 0 ) AS idmaterial, " +
                " COALESCE( TR._id, 0 ) AS idconductor, " +
                " COALESCE(RVA.fecha_create,'') AS fecha_create, " +
                " COALESCE(RVA.fecha_update, '') AS fecha_update, " +
                " COALESCE( RVA.usu_create, 0 ) AS usu_create, " +
                " COALESCE( RVA.usu_update, 0 ) AS usu_update, " +
                " COALESCE( RVA.sync, 0 ) AS sync, " +
                " COALESCE( RVA.erroSync, '') AS erroSync, " +
                " COALESCE( VH.placa, '' ) AS vehiculo, " +
                " COALESCE( CA.codigo, '' ) AS codigo, " +
                " COALESCE( VR.placa, '' ) AS placaVagonRecoger, " +
                " COALESCE( TB.idTabla, 0 ) AS idtiquetebascula, " +
                " COALESCE( VH._id, 0 ) AS idvehiculo, " +
                " COALESCE( VV.placa, '' ) AS placaVagonVacio, " +
                " COALESCE( CALL.codigo, '' ) AS codigoCajaLLena " +
                " FROM tt_gestion_recoleccion_vagones AS RVA " +
                "  LEFT JOIN Vehiculos AS VR ON VR._id = RVA.idvagonrecoger " +
                "  LEFT JOIN Vehiculos AS VV ON VV._id = RVA.idvagonvacio " +
                "  LEFT JOIN Vehiculos AS VH ON VH._id = RVA.idvehiculo " +
                "  LEFT JOIN tmi_centros_acopio AS CA ON CA.idTabla = RVA.idacopiovacio " +
                "  LEFT JOIN tmi_centros_acopio AS CALL ON CALL.idTabla = RVA.idacopiocajallena " +
                "  LEFT JOIN Trabajadores AS TR ON TR._id = RVA.idconductor " +
                "  LEFT JOIN TiqueteBascula AS TB ON TB.idTabla = RVA.idtiquetebascula  " +
                " WHERE  RVA.estId = 1  " +
                " AND( RVA.estado = 0  OR RVA.estado IS NULL) ";
        Log.i("SQL CargarSolicitudesAbiertas", sql);
        // 25 matches the selected columns; the merge reads 4 idvagonrecoger, 5 idvagonvacio, 9
        // ciclo, 16 sync, 20 placaVagonRecoger, 22 idvehiculo and 24 codigoCajaLLena.
        ArrayList<String[]> solicitudes = Util.ejecutarSQL(ctx, sql, 25);
        //se agregan todos los vagones a la cual se va a agregar información de si está lleno o vacío
        int repetido = 0;
        if(vagones.size() > 0){
            for (int i = 0; i < vagones.size(); i++){
            String[] vagon = (vagones.get(i));
                repetido = 0;
                // With no open requests, every wagon gets an empty row from the else branch below.
                if (solicitudes.size() > 0){
                    //se cargan los vagones llenos  por caja de acopio
                    for(String[] item : solicitudes){
                        // Row layout: wagon id, request's wagon id, plate, full-box centre code,
                        // ciclo, sync, vehicle id, empty wagon id, then "lleno". A row is built
                        // for each request but kept only when the ids match, so a wagon with two
                        // open requests gets two rows.
                        String[] vagonFill = {vagon[0], item[4], item[20], item[24], item[9],item[16], item[22], item[5], "lleno"};
                        if (vagon[0].equals(item[4])){
                            resultado.add(vagonFill);
                            repetido = 1;
                        }
                    }
                    //se cargan los vagones vacios
                    String[] vagonVacio = {vagon[0],"0" , vagon[1], "-", "0","0", "0", "0", "vacio"};
                    // Example: wagons 5 and 7, one open request for 5. At i=0 a lleno row is
                    // added, the size is 1, and row 0 holds "5", so nothing more is added. At i=1
                    // nothing matches and the size equals i, so the else branch adds the vacio row
                    // for 7.
                    if (!(resultado.size() == i)){
                        //verificar si el vagon ya fue agregado
                        if (resultado.get(i)[0].equals(vagon[0])){
                            System.out.print("vagon repetido, no agregar");
                            // repetido is reset for each wagon, so a match here only affects the
                            // current wagon.
                            repetido = 1;
                        }
                        // Still 0 means neither a lleno row for this wagon nor a matching row at
                        // position i was found.
                        if (repetido == 0){
                            //agregar el item de vagon vacio
                            resultado.add(vagonVacio);
                        }
                    }else {
                        resultado.add(vagonVacio);
                    }
                } else {
                    resultado.add(new String[]{vagon[0],"0" , vagon[1], "-", "0","0", "0", "0", "vacio"});
                }
                System.out.print(resultado);
                // The adapter is rebuilt after each wagon; the call made for the last wagon shows
                // the complete list.
                cargarListaDeVagones(resultado);
          }
        }

    }
    /**
     * Builds a new Dialog on each click, wires each input to the field it fills, and closes only
     * after a save passes both checks; on failure it stays open with the errors shown.
     */
    private void mostrarFormDialogoSolicitud() {
        final Dialog dialogSolicitud = new Dialog(this);
        dialogSolicitud.setContentView(R.layout.form_dialog_solicitud);
        dialogSolicitud.setTitle("Nueva solicitud");
        // Cleared here so that validarCampos rejects text typed without picking a suggestion in
        // this dialog.
        idvagonrecoger = idacopiovacio = 0;
        AutoCompleteTextView nombreVagonRecojer = dialogSolicitud.findViewById(R.id.nombreVagonRecojer);
        Spinner listaMaterialVagonRecojer = dialogSolicitud.findViewById(R.id.listaMaterialVagonRecojer);
        Spinner listaPrioridadVagonRecojer = dialogSolicitud.findViewById(R.id.listaPrioridadVagonRecojer);
        AutoCompleteTextView nombreAcopios= dialogSolicitud.findViewById(R.id.nombreAcopios);
        //autocomplete de centros de acopio
        Util.autocomp(nombreAcopios, "tmi_centros_acopio", "idTabla", "codigo", ctx);
        nombreAcopios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                // The clicked item is a Cursor row from the autocomplete adapter;
                // getColumnIndexOrThrow throws IllegalArgumentException if that row has no _id
                // column.
                Cursor cur = (Cursor) parent.getItemAtPosition(pos);
                        idacopiovacio = Integer.parseInt(cur.getString(cur.getColumnIndexOrThrow("_id")));
                        Log.i("Seguimiento", "el acopio es: "+idacopiovacio);
            }
        });
        //lista de material
        Util.rellenarSpinnerPorSqlInicioVacio(listaMaterialVagonRecojer, "SELECT idTabla as _id, matNombre AS nombre, 2 AS ordering  FROM Material  WHERE estId = 1  AND empId = 21 ", ctx);
        listaMaterialVagonRecojer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Cursor cur = (Cursor) parent.getItemAtPosition(position);
                        idmaterial = Integer.parseInt(cur.getString(0));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idmaterial = 0;
            }
        });
        //prioridad de vagones, carga estatica
        List<String> spinnerPrioriodad = new ArrayList<String>();
        spinnerPrioriodad.add("-SELECCIONAR-");
        spinnerPrioriodad.add("BAJA");
        spinnerPrioriodad.add("MEDIA");
        spinnerPrioriodad.add("ALTA");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerPrioriodad);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        listaPrioridadVagonRecojer.setAdapter(dataAdapter);
        listaPrioridadVagonRecojer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prioridadValue = parent.getItemAtPosition(position).toString();

                // Chooses by text, not position: picking "MEDIA" sets prioridad to 2, and text
                // outside the list falls to default and leaves prioridad unchanged.
                switch(prioridadValue){
                    case "BAJA":
                        prioridad = 1;
                        break;
                    case "MEDIA":
                        prioridad = 2;
                        break;
                    case "ALTA":
                        prioridad = 3;
                        break;
                    case "-SELECCIONAR-":
                        prioridad = 0;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                prioridad = 0;
            }
        });


        // Suggestions come from autocompleteVagonRecojer; clicking one stores its _id in
        // idvagonrecoger.
        autocompVagosnrecojer(nombreVagonRecojer);
        nombreVagonRecojer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                Cursor cur = (Cursor) parent.getItemAtPosition(pos);
                idvagonrecoger = Integer.parseInt(cur.getString(cur.getColumnIndexOrThrow("_id")));
                Log.i("Seguimiento", "el vagon a recojer  es: "+idvagonrecoger);
            }
        });
        Button btnGuararSolicitud = dialogSolicitud.findViewById(R.id.btnGuardarSolicitud);
        btnGuararSolicitud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field checks run first, then the database check; validarVagon returning true
                // means the wagon already has an open request, so nothing is saved and the dialog
                // stays open.
                if (validarCampos(dialogSolicitud)) {
                    if(validarVagon()){
                        Toast.makeText(ctx, "El vagon seleccionado se encuentra lleno", Toast.LENGTH_LONG).show();
                    }else{
                        // enviarDatos reads the instance fields, so limpiarDatosCampos must run
                        // only after it; resultado is cleared before the wagon reload so that rows
                        // are not duplicated.
                        enviarDatos(dialogSolicitud);
                        cargarListaDeSolicitudes();
                        resultado.clear();
                        cargarVagonesAcopio();
                        limpiarDatosCampos();
                        dialogSolicitud.dismiss();
                    }
                }
            }
        });
        dialogSolicitud.show();
    }

    /**
     * The adapter starts without a cursor; on each filter pass the cursor returned by runQuery
     * becomes its data and fills text1 from the "nombre" column.
     */
    private void autocompVagosnrecojer(AutoCompleteTextView tv) {
        SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(ctx,
                android.R.layout.simple_list_item_1, null, new String[] { "nombre" },
                new int[] { android.R.id.text1 }, 0);
        cursorAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                return autocompleteVagonRecojer(constraint.toString());
            }
        });
        tv.setAdapter(cursorAdapter);
        //al elegir una sugerencia se muestra la columna nombre (placa)
        cursorAdapter.setStringConversionColumn(1);
    }

    /**
     * Returns a cursor of active wagons of the configured types whose plate contains the typed
     * text and that have no open request, sorted by plate; it returns null when the database does
     * not open or the config value is empty.
     */
    private Cursor autocompleteVagonRecojer(String constraint) {
        Cursor retorno = null;
        Log.i("Seguimiento", "Ingresamos a la funcion: Util.autocomplete");
        DatabaseHelper baseDatos = new DatabaseHelper(ctx);
        BBDD.DatabaseManager.initializeInstance(baseDatos);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        if(db != null) {
            db.beginTransaction();
            Log.i("Seguimiento", "Iniciamos las clases de la base de datos");
            String sql = null;
            String[] args = null;
            String idsTipo = Util.ValorConfig(this, "109");
            // With an empty config value, sql stays null, no query runs, and null is returned.
            if (!"".equals(idsTipo)){
                sql = " SELECT " +
                " va._id as _id, va.placa as nombre  FROM  Vehiculos AS va  WHERE va.estId = 1 AND (  va.placa LIKE ?) AND (  va.id_tipo IN (" + idsTipo + ")) AND ( va._id NOT IN(SELECT idvagonrecoger FROM tt_gestion_recoleccion_vagones WHERE estado = 0 AND estId = 1)) ORDER BY va.placa asc ";
                // The text is bound as a parameter wrapped in %, so typing "12" gives the pattern
                // "%12%", which matches a plate such as "AB123".
                args = new String[]{"%" + constraint + "%"};
            }
            Log.i("Seguimiento", "SQL AUTOMPLETABLE: "+sql);
            if (sql != null) {
                Cursor cur = db.rawQuery(sql,args);
                Log.i("Seguimiento", "RETORNO: "+cur.getCount());
                retorno = cur;
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return retorno;
    }
    /**
     * Runs every check without stopping at the first, so all errors are shown at once; as a side
     * effect it stores the parsed quantity in ciclo.
     */
    public boolean validarCampos(Dialog dialogSolicitud){
        boolean valido = true;
        AutoCompleteTextView nombreVagonRecojer = dialogSolicitud.findViewById(R.id.nombreVagonRecojer);
        Spinner listaMaterialVagonRecojer = dialogSolicitud.findViewById(R.id.listaMaterialVagonRecojer);
        Spinner listaPrioridadVagonRecojer = dialogSolicitud.findViewById(R.id.listaPrioridadVagonRecojer);
        AutoCompleteTextView nombreAcopios= dialogSolicitud.findViewById(R.id.nombreAcopios);
        EditText cantidadSolicitadaAcopio = dialogSolicitud.findViewById(R.id.cantidadSolicitadaAcopio);
        if (cantidadSolicitadaAcopio.getText().toString().isEmpty()) {
            cantidadSolicitadaAcopio.setError("Campo necesario para guardar");
            valido = false;
        }else {
            // The requested quantity is stored as ciclo. The field takes digits only; parseInt
            // still throws NumberFormatException on values above Integer.MAX_VALUE.
            ciclo = Integer.parseInt(cantidadSolicitadaAcopio.getText().toString());
        }
        // idvagonrecoger is set only when a suggestion is picked, so typed text alone leaves it
        // at 0 and is rejected.
        if (nombreVagonRecojer.getText().toString().isEmpty() || idvagonrecoger == 0) {
            nombreVagonRecojer.setError("Campo necesario para guardar");
            valido = false;
        }
       if (nombreAcopios.getText().toString().isEmpty() || idacopiovacio == 0) {
            nombreAcopios.setError("Campo necesario para guardar");
            valido = false;
        }
        // 0 means no material was chosen: either the spinner reported nothing selected or the
        // field still holds its reset value.
        if (idmaterial == 0) {
            Toast.makeText(this, "Seleccionar material", Toast.LENGTH_SHORT).show();
            valido = false;
        }
        // prioridadValue is set by the priority spinner's listener to the text currently selected.
        if (prioridadValue.equals("-SELECCIONAR-")) {
            Toast.makeText(this, "Seleccionar prioridad", Toast.LENGTH_SHORT).show();
            valido = false;
        }
        return valido;
    }
    public boolean validarVagon(){
        boolean valido = false;
            // A wagon counts as full when it has a request with estado 0 and estId 1. This is the
            // same condition the autocomplete uses to hide wagons, so this check only catches
            // wagons picked before such a request existed.
            String sql = "SELECT idvagonrecoger FROM tt_gestion_recoleccion_vagones WHERE idvagonrecoger = '"+idvagonrecoger+"' AND estado = 0 AND estId = 1";
            // One column is enough; any returned row means the wagon is already taken.
            ArrayList<String[]> datos = Util.ejecutarSQL(ctx, sql, 1);
            if(datos.size() > 0){
                Log.i("Seguimiento", "El vagon "+idvagonrecoger+" esta lleno");
                valido = true;
            }
        return valido;
    }

    /**
     * Runs after a successful save so the next dialog starts from zero ids and an empty note.
     */
    private void  limpiarDatosCampos(){
        idvagonrecoger = idacopiovacio = idmaterial = ciclo = prioridad = 0;
        observacion = "";
        Estimado = 0;
    }
    /**
     * Copies the dialog fields into the repository's setters, asks CreateOrUpdate for the
     * statement and commits it through BBDD.commitPoolUpdate.
     */
    private void enviarDatos(Dialog dialogSolicitud) {
        EditText observacionSolicitudAcopios = dialogSolicitud.findViewById(R.id.observacionSolicitudAcopios);
        // A blank note leaves observacion as it is, which is empty after onCreate or after a save.
        if (!observacionSolicitudAcopios.getText().toString().equals("")){
            observacion = observacionSolicitudAcopios.getText().toString();
        }
        EditText estimado = dialogSolicitud.findViewById(R.id.estimado);
        if(!estimado.getText().toString().equals("")){
            // Parsed as an int although Estimado is a double; the field takes digits only, so
            // 2.5 cannot be typed.
            Estimado = Integer.parseInt(estimado.getText().toString());
        }
        TtGestionAcopioSolicitudRepositorio repositorio = new TtGestionAcopioSolicitudRepositorio(ctx);
        repositorio.setIdvagonrecoger(idvagonrecoger);
        repositorio.setIdacopiovacio(idacopiovacio);
        // The full-box centre is not asked for in the dialog; the repository derives it from the
        // chosen wagon id.
        repositorio.setAcopioCajaLlena(repositorio.validarCajaLlena(idvagonrecoger, ctx));
        repositorio.setMaterial(idmaterial);
        repositorio.setCiclo(ciclo);
        repositorio.setPrioridad(prioridad);
        repositorio.setEstimado(Estimado);
        repositorio.setObservacion(observacion);

        ArrayList<String> query = new ArrayList<String>();
        // If CreateOrUpdate throws JSONException, the trace is printed and the list holds no
        // statement.
        try {
            query.add(repositorio.CreateOrUpdate());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BBDD.commitPoolUpdate(query, this);
        Toast.makeText(ctx, "Solicitud guardada con exito", Toast.LENGTH_LONG).show();
    }

}
