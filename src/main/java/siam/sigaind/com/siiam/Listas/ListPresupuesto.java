/*
 * Loads the budgeted labor rows for one month and year from the local SQLite database, shows them
 * in a list that can be filtered by lot code or labor name, and turns the chosen rows into labor
 * programming records. onCreate restores fecha, mes and anio, fills presupuestos through
 * consultarPresupuestos and then binds it in iniciarUI. The accept button copies the rows whose
 * elegido entry is Si into aProgramar and swaps to the confirmation panel. programar then builds
 * one insert per chosen row not already programmed, commits them as one batch and opens
 * ListProgramacionMttoSanidad.
 */
package siam.sigaind.com.siiam.Listas;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Adaptadores.ListConfigPresupuestosAdapter;
import siam.sigaind.com.siiam.Adaptadores.ListPresupuestosAdapter;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListPresupuesto extends AppCompatActivity {

    private Context context = this;
    /**
     * One map per budget row, shared by the list adapter, the filters and the accept button; every
     * map starts with elegido set to No.
     */
    private List<HashMap<String, String>> presupuestos;
    /**
     * Filled by the accept button before the confirmation panel is shown; both the confirmation
     * adapter and programar read this list.
     */
    private List<HashMap<String,String>> aProgramar;
    private EditText tfFecha;
    /**
     * mes and anio pick which budget rows are queried; they come from saved state or intent
     * extras.
     */
    private String mes = "";
    private int anio = 0;

    /**
     * The LEFT JOIN to Lotes still drops budget rows without a matching lot, because LT.estid is
     * NULL for them and NULL <> 0 is not true. mes is quoted with sqlEscapeString, while anio is
     * written as a bare integer. The select order fixes the indexes 0 to 9 read below.
     */
    private void consultarPresupuestos(){
        String sql = "SELECT P.fechaEjecucion, L._id as labId, L.labNombre, LT.idTabla as lotId, LT.lotcodigo, P.cantidad," +
                "\nP._id as tplId, P.supId, P.cantOper, P.ecoId" +
                "\nFROM PresupuestoLabores P" +
                "\nLEFT JOIN Lotes LT ON P.lotId = LT.idTabla" +
                "\nLEFT JOIN Labores L ON P.labId = L._id" +
                "\nWHERE P.mes = " + DatabaseUtils.sqlEscapeString(String.valueOf(this.mes)) +
                "\nAND P.anio = " + this.anio +
                "\nAND LT.estid <> 0";
        ArrayList<String[]> rsP = Util.ejecutarSQL(context, sql, 10);
        Log.i("SQL presupuestos", sql);
        // With no rows, presupuestos is an empty list and the screen shows no rows.
        presupuestos = new ArrayList<>();
        if(rsP.size() > 0){
            for (String[] data : rsP) {
                // Contenido principal Lista
                HashMap<String,String> map = new HashMap<>();
                map.put("fechaEjecucion", data[0]);
                map.put("labId", data[1]);
                map.put("labNombre", data[2]);
                map.put("lotId", data[3]);
                map.put("lotcodigo", data[4]);
                map.put("cantidad", data[5]);
                // Every row starts unselected; the accept button keeps only rows whose value is
                // Si.
                map.put("elegido", "No");
                map.put("tplId", data[6]);
                map.put("supId", data[7]);
                map.put("cantOper", data[8]);
                map.put("ecoId", data[9]);
                // Cantidad de tareas lote por labor
                double cantOperD = 1D;
                if(map.containsKey("cantOper")){
                    String cantOper = map.get("cantOper");
                    Objects.requireNonNull(cantOper);
                    cantOperD = Double.parseDouble(cantOper);
                }
                double cantidadD = 1D;
                if(map.containsKey("cantidad")){
                    String cantidad = map.get("cantidad");
                    Objects.requireNonNull(cantidad);
                    cantidadD = Double.parseDouble(cantidad);
                }
                // canTarea is the amount per operator, stored as text: cantidad 12 and cantOper 4
                // give "3.0". Because this is double division, a cantOper of 0 gives Infinity or
                // NaN instead of an exception.
                map.put("canTarea", ((cantidadD/cantOperD) + ""));
                presupuestos.add(map);
            }
        }
    }

    /**
     * Hides the list panel, slides in the confirmation panel and binds aProgramar to a fresh
     * adapter. In the shown code it runs only when aProgramar is non-empty.
     */
    public void aceptarPresupuesto(){
        Animation slideLeft = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        LinearLayout containerPresupuesto = findViewById(R.id.containerListadoPresupuesto);
        LinearLayout containerConfirmar = findViewById(R.id.containerConfirmarPresupuesto);
        containerPresupuesto.setVisibility(View.GONE);
        containerConfirmar.setVisibility(View.VISIBLE);
        containerConfirmar.startAnimation(slideLeft);
        // Recycler configurar Presupuestos
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        RecyclerView rcConfigPresupuesto = findViewById(R.id.rcConfigPresupuesto);
        rcConfigPresupuesto.setLayoutManager(mLayoutManager);
        rcConfigPresupuesto.setHasFixedSize(true);
        rcConfigPresupuesto.setNestedScrollingEnabled(false);
        ListConfigPresupuestosAdapter mAdapter = new ListConfigPresupuestosAdapter(context, aProgramar);
        rcConfigPresupuesto.setAdapter(mAdapter);
    }

    /**
     * Returns the riesgo column for a labor, or "5" when no row matches. If several rows match,
     * the last one read wins. labId is concatenated without quotes, so it must be numeric text.
     * The shared database manager is initialized and opened on every call and closed before
     * returning.
     */
    public String consultaRiesgoLabor(String labId){
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        BBDD.DatabaseManager.initializeInstance(dbHelper);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String sql = "SELECT riesgo FROM Labores WHERE _id="+labId;
        Log.i("Seguimiento",sql);
        Cursor rs = db.rawQuery(sql,null);
        String riesgoLabor = "5";
        if (rs.moveToFirst()) {
            do {
                riesgoLabor = rs.getString(0);
            } while(rs.moveToNext());
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        rs.close();
        return riesgoLabor;
    }

    /**
     * Case-insensitive substring match on lotcodigo when status is Lote, and on labNombre for any
     * other status: the text "a1" matches the code "LA12". Rows whose field is null never match.
     * The result holds the same map objects as presupuestos, so changes made to a map through the
     * filtered list show up in the full list.
     */
    public List<HashMap<String,String>> filtros(String status, String texto){
        List<HashMap<String,String>> filterPresupuestos = new ArrayList<>();
        texto = texto.toLowerCase();
        String campo;
        for (int i = 0; i < presupuestos.size(); i++) {
            HashMap<String,String> map = presupuestos.get(i);
            if(status.equals("Lote")){
                campo = map.get("lotcodigo");
            } else {
                campo = map.get("labNombre");
            }
            if(campo != null && campo.toLowerCase().contains(texto)){
                filterPresupuestos.add(presupuestos.get(i));
            }
        }
        return filterPresupuestos;
    }

    /**
     * Both search views filter the full presupuestos list on their own. Text typed in one does not
     * combine with the other, and the last change decides what the adapter shows.
     */
    public void iniciarUI(){
        LinearLayout containerListar = findViewById(R.id.containerListarPresupuesto);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        RecyclerView rcPresupuesto = findViewById(R.id.rcListarPresupuesto);
        rcPresupuesto.setLayoutManager(mLayoutManager);
        rcPresupuesto.setHasFixedSize(true);
        rcPresupuesto.setNestedScrollingEnabled(false);
        ListPresupuestosAdapter mAdapter = new ListPresupuestosAdapter(context, presupuestos);
        rcPresupuesto.setAdapter(mAdapter);
        TextView tvNoRegistros = findViewById(R.id.tvNo_registros);
        //Filtros
        SearchView searchByLote = findViewById(R.id.fltrLote);
        searchByLote.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering happens as the text changes, so submit is left to the SearchView's
                // default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Cuando no hay nada que se escribe en el filtro.
                if(newText.equals("")){
                    mAdapter.setFilter(presupuestos);
                    tvNoRegistros.setVisibility(View.GONE);
                    containerListar.setVisibility(View.VISIBLE);
                } else {
                    List<HashMap<String,String>> filterPresupuestos = filtros("Lote", newText);
                    mAdapter.setFilter(filterPresupuestos);
                    // Mostrar el aviso de sin registros si el filtro no encuentra nada
                    if(filterPresupuestos.isEmpty()) {
                        tvNoRegistros.setVisibility(View.VISIBLE);
                        containerListar.setVisibility(View.GONE);
                    } else {
                        tvNoRegistros.setVisibility(View.GONE);
                        containerListar.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
        SearchView searchByLabor = findViewById(R.id.fltrLabor);
        searchByLabor.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Cuando no hay nada que se escribe en el filtro.
                if(newText.equals("")){
                    mAdapter.setFilter(presupuestos);
                    tvNoRegistros.setVisibility(View.GONE);
                    containerListar.setVisibility(View.VISIBLE);
                } else {
                    List<HashMap<String,String>> filterPresupuestos = filtros("Labor", newText);
                    mAdapter.setFilter(filterPresupuestos);
                    // Mostrar el aviso de sin registros si el filtro no encuentra nada
                    if(filterPresupuestos.isEmpty()) {
                        tvNoRegistros.setVisibility(View.VISIBLE);
                        containerListar.setVisibility(View.GONE);
                    } else {
                        tvNoRegistros.setVisibility(View.GONE);
                        containerListar.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Saved state takes priority over the intent extras, so a recreated activity keeps its date,
     * month and year. Without extras, mes is "" and anio is 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_presupuesto);
        String fecha = "";
        Bundle extras = getIntent().getExtras();
        if(savedInstanceState != null){
            fecha = savedInstanceState.getString("fecha");
            // A null mes reaches the query as the text null, because String.valueOf turns a null
            // object into "null".
            this.mes = savedInstanceState.getString("mes");
            this.anio = savedInstanceState.getInt("anio");
        } else {
            fecha = (extras != null)? extras.getString("fecha") : "";
            this.mes = (extras != null)? extras.getString("mes") : "";
            this.anio = (extras != null)? extras.getInt("anio") : 0;
        }
        ActionBar actionBar = getSupportActionBar();
        // This throws when the theme provides no support action bar.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Listado Presupuestos", false);
        // This query must run before iniciarUI, because the list adapter is built on presupuestos.
        consultarPresupuestos();
        // Listado Presupuestos
        tfFecha = findViewById(R.id.tvFechaPresupuesto);
        tfFecha.setText(fecha);
        tfFecha.setOnClickListener(view -> Util.obtenerFecha(tfFecha, this));
        // Botón Programar
        Button aceptar = findViewById(R.id.btnAceptarProgramacionPresupuesto);
        // The selection is rebuilt on every press from the elegido flags, so rows can be toggled
        // between presses.
        aceptar.setOnClickListener(view -> {
            // Solo los presupuestos marcados como elegidos
            aProgramar = Stream.of(presupuestos)
                    .filter(item -> Objects.equals(item.get("elegido"), "Si"))
                    .collect(Collectors.toList());
            if(aProgramar.size() > 0){
                aceptarPresupuesto();
            } else {
                Util.alert(this, "Error", "No se han seleccionado registros a programar");
            }
        });
        iniciarUI();
    }

    /**
     * Only the date text, month and year are kept; the rows are queried again on recreation, so
     * their elegido flags start at No again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fecha", tfFecha.getText().toString());
        outState.putString("mes", this.mes);
        outState.putInt("anio", this.anio);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here without reaching super, so leaving the screen goes through
        // salir instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes a View so it can serve as a click handler. It walks aProgramar and builds one insert
     * for each row that has no active programming record yet.
     */
    public void programar(View v){
        ArrayList<String> rs = new ArrayList<>();
        String lotId,labId,supId,ecoId,tplId,riesgo;
        String SQLProgramacion;
        double cantOper,canTarea,cantidad,canTareaD;
        String fecha;
        for (int i=0; i < aProgramar.size(); i++) {
            HashMap<String,String> map = aProgramar.get(i);
            lotId = map.get("lotId");
            labId = map.get("labId");
            supId = map.get("supId");
            // Cantidad Operarios labor
            cantOper = 1D;
            if(map.containsKey("cantOper")){
                String cantOperS = map.get("cantOper");
                Objects.requireNonNull(cantOperS);
                cantOper = Double.parseDouble(cantOperS);
            }
            // Cantidad Tareas Lote
            cantidad = 1D;
            if(map.containsKey("cantidad")){
                String cantidadS = map.get("cantidad");
                Objects.requireNonNull(cantidadS);
                cantidad = Double.parseDouble(cantidadS);
            }
            // Cantidad aplicar por tarea
            canTareaD = 0D;
            if(map.containsKey("canTarea")){
                String canTareaS = map.get("canTarea");
                Objects.requireNonNull(canTareaS);
                canTareaD = Double.parseDouble(canTareaS);
            }
            canTarea = canTareaD;
            ecoId = map.get("ecoId");
            riesgo = consultaRiesgoLabor(labId);
            tplId = map.get("tplId");
            // Every row gets the same date, read from the date field at the time of the press.
            fecha = tfFecha.getText().toString().trim();
            // Se validan registros de programación de labor duplica
            String sqlCode = "SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId
                    + " AND labId="+labId+" AND fecha="+DatabaseUtils.sqlEscapeString(fecha)
                    + " AND (estId=1) AND (supId= "+supId+") ";
            boolean band = Util.validarRagistros(this, sqlCode);
            // Only rows with no such record are inserted. The fixed values are progId 0, oreId 0,
            // tipo 1, estId 1, sync 0 and motivoRechazo '-', and canTotal takes cantidad.
            if(!band) {
                SQLProgramacion = "INSERT OR REPLACE INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores" +
                        ", canTarea, canTotal, estId, contratista, riesgo, sync, motivoRechazo, tplId) VALUES  (0," + lotId + ", " + labId + ", " + supId + ", " + DatabaseUtils.sqlEscapeString(fecha) + ", 0, " +
                        "1," + cantOper + ", " + canTarea + ", " + cantidad + ", " + 1 + ", " + ecoId + ", " + riesgo + ", 0, '-'," + tplId + ")";
                rs.add(SQLProgramacion);
            }
        }
        // All inserts are committed in one call. The success toast and navigation follow even when
        // every row was skipped as already programmed.
        BBDD.commitPoolUpdate(rs, this);
        Toast.makeText(getApplicationContext(), "Se programó con exito el listado de presupuesto", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(this,ListProgramacionMttoSanidad.class);
        // CLEAR_TOP returns to an existing ListProgramacionMttoSanidad in the back stack, if there
        // is one, and removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The exit path for this screen, since the back key is consumed in onKeyDown.
     */
    public void salir(View v){
        finish();
    }

}
