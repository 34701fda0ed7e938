/*
 * Lists the current worker's harvest tickets from TiqueteCosecha (not deleted, not linked to a
 * scale ticket) in a RecyclerView, each with its lot codes, and filters them by registro as the
 * user types in a SearchView. onCreate loads the full list into remisiones once through
 * consultarremisiones. The search listener then passes either that list or a filtered copy to the
 * adapter's setFilter, switching between the list and the not-found label. A floating button
 * checks a permission and opens one of two harvest report screens chosen by a config value. The
 * shared PrintBluetooth connection is closed before leaving through that button or the back
 * button.
 */
package siam.sigaind.com.siiam.Remisiones;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import siam.sigaind.com.siiam.General.PrintBluetooth;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Remisiones.Adapters.ListadoRemisionesAdapterRecycler;
import siam.sigaind.com.siiam.Remisiones.Modelo.Remision;
import siam.sigaind.com.siiam.Reportes.ReporteCosecha;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;

public class ListadoRemisionesActivity  extends  AppCompatActivity {

    /**
     * The activity itself, kept in a field so the lambdas and listeners below can use it.
     */
    private Context context = this;
    private TextView tvNotFound;
    private ArrayList<Remision> remisiones;
    private ListadoRemisionesAdapterRecycler remisionesRecycler;
    private RecyclerView recyclerRemisiones;

    /**
     * One printer helper for the screen; it is handed to the adapter and closed before navigating
     * away.
     */
    PrintBluetooth printBT = new PrintBluetooth(this);

    /**
     * Case-insensitive substring match on registro that returns a new list in the original order;
     * for example "a1" matches "A12" but not "B21".
     */
    public static ArrayList<Remision> filtroRemisiones(ArrayList<Remision> datos, String texto)
    {
        ArrayList<Remision> filtro  = new ArrayList<>();
        texto = texto.toLowerCase(); //Volver todas las letras minusculas

        for(Remision d: datos)
        {
            if(d.getRegistro().toLowerCase().contains(texto))
            {
                filtro.add(d);
            }
        }
        return filtro;
    }
    public void consultarLotes(Remision remision){
        // LEFT JOIN on Lotes, so a detail row without a matching lot still produces a row; deleted
        // detail rows are excluded.
        String ConsultaLotes = "SELECT LT.idTabla, LT.lotCodigo FROM Detalle_Tiquete_Fruto DT " +
                " LEFT JOIN Lotes LT ON DT.lotId = LT.idTabla " +
                " WHERE DT.registro_tiquete = "+remision.getRegistro()+" AND (DT.eliminado = 0 OR DT.eliminado IS NULL)";

        // Each code is followed by ", ", so two lots give "L1, L2, " and no lots give an empty
        // string.
        StringBuilder lotes = new StringBuilder();
        ArrayList<String[]> datosLotes = Util.ejecutarSQL(this,ConsultaLotes,2);
        if(datosLotes.size() > 0){
            for(String[] elemento:datosLotes){
                lotes.append(elemento[1]).append(", ");
            }
        }
        remision.setLotes(lotes.toString());
    }
    public void consultarremisiones()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerRemisiones = (RecyclerView) findViewById(R.id.rvRemisiones);
        recyclerRemisiones.setLayoutManager(layoutManager);

        remisiones = new ArrayList<>();
        // Column order registro, racimos, vehId, placa, _id, fecha, sync, impreso must match the
        // indexes 0 to 7 below and the count 8 passed to ejecutarSQL; COALESCE turns a null
        // impreso into 0, and rows are sorted by fecha, then plate.
        String consultarRemisiones = "SELECT T.registro, T.racimos, T.vehId, V.placa, T._id, T.fecha, T.sync, COALESCE(T.impreso,0) as impreso " +
                "  FROM " +
                "TiqueteCosecha AS T " +
                "LEFT JOIN Vehiculos AS V ON T.vehId= V._id " +
                " WHERE (T.eliminado IS NULL OR T.eliminado = 0) AND (T.supId_creacion="+ Util.recuperarIdTrabajador(this)+") " +
                " AND (T.tiquete_bascula = 0 OR T.tiquete_bascula IS NULL) " +
                " ORDER BY T.fecha, V.placa ASC ";

        Log.e("SQL remisiones",consultarRemisiones);

        ArrayList<String[]> listaRemisionesBD = Util.ejecutarSQL(this,consultarRemisiones,8);
        if(listaRemisionesBD.size() > 0)
        {
            for(String[] elemento:listaRemisionesBD)
            {
                int impreso = 0;
                // The text "null" is skipped so parseInt only sees numeric values; impreso then
                // stays 0.
                if(!elemento[7].equals("null")){
                    impreso = Integer.parseInt(elemento[7]);
                }
                Remision remision= new Remision();

                remision.setRegistro(elemento[0]);
                remision.setRacimos(elemento[1]);
                remision.setVehId(elemento[2]);
                remision.setPlaca(elemento[3]);
                remision.set_id(elemento[4]);
                remision.setFecha(elemento[5]);
                remision.setSync(elemento[6]);
                remision.setImpreso(impreso);
                // Runs one more query per ticket to attach its lot codes.
                consultarLotes(remision);
                remisiones.add(remision);
            }

        }

        // The adapter is only created when there are rows; the search listener never calls
        // setFilter while the list is empty, so the missing adapter is never touched.
        if(remisiones.isEmpty())
        {
            recyclerRemisiones.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }else
        {
            remisionesRecycler =  new ListadoRemisionesAdapterRecycler(this, this,remisiones,printBT);

            recyclerRemisiones.setAdapter(remisionesRecycler);
            recyclerRemisiones.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_remisiones);
        ActionBar actionBar = getSupportActionBar();
        Util.actionBar(Objects.requireNonNull(actionBar), "Remisiones Cosecha", false);

        // Must be assigned before consultarremisiones, which toggles its visibility.
        tvNotFound = findViewById(R.id.tvNotFound);

        SearchView searchView = findViewById(R.id.buscar);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Clearing the search text restores the full list instead of filtering.
                if (newText.equals(""))
                {
                    if(remisiones.isEmpty())
                    {
                        recyclerRemisiones.setVisibility(View.GONE);
                        tvNotFound.setVisibility(View.VISIBLE);
                    }else
                    {
                        remisionesRecycler.setFilter(remisiones);
                        tvNotFound.setVisibility(View.GONE);
                        recyclerRemisiones.setVisibility(View.VISIBLE);
                    }
                }else
                {
                    // Filters the full list every time, not the previous result, so deleting
                    // characters widens the match again.
                    ArrayList<Remision> filtroRemisiones = filtroRemisiones(remisiones,newText);

                    if(filtroRemisiones.isEmpty())
                    {
                        tvNotFound.setVisibility(View.VISIBLE);
                        recyclerRemisiones.setVisibility(View.GONE);
                    }else
                    {
                        remisionesRecycler.setFilter(filtroRemisiones);
                        tvNotFound.setVisibility(View.GONE);
                        recyclerRemisiones.setVisibility(View.VISIBLE);
                    }
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });

        final int[] datosTrabajador = Util.recuperarDatosUsuario(this);

        FloatingActionButton btnCrearReporte = findViewById(R.id.btnCrearReporte);
        btnCrearReporte.setOnClickListener(view -> {
            // Looks up the permission for code "106" using the third value of the user data; a
            // null result means no access.
            int[] accion = Util.recuperarPermisosUsuario(context,"106",datosTrabajador[2]);
            // Config entry "8" chooses the report screen: "Tractores" opens
            // ReporteCosechaConTractores and any other value opens ReporteCosecha.
            String seguimiento = Util.ValorConfig(context,"8");
            Log.i("Seguimiento", "Tipo reporte: "+seguimiento);
            if (accion != null){
                // The printer connection is closed before leaving this screen; a failure while
                // closing is logged.
                if (printBT!=null&&printBT.mmSocket!=null&&printBT.mmSocket.isConnected()) { try { printBT.closeBT(); } catch (IOException e) { Log.e("PrintBluetooth", "closeBT", e); } printBT.finish(); }
                Intent crearReporte;
                crearReporte = new Intent();
                if (seguimiento.contentEquals("Tractores")){
                    crearReporte.setClass(context, ReporteCosechaConTractores.class);
                }else{
                    crearReporte.setClass(context, ReporteCosecha.class);
                }
                // The report screen is opened with tiquete set to "0".
                crearReporte.putExtra("tiquete","0");
                startActivity(crearReporte);
            }else
                Toast.makeText(context, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();

        });
        consultarremisiones();

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                Log.println(Log.DEBUG,"tag", "Cerrado");
                finish();
            }
        };
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes the activity on back and still passes the key on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // do something on back.
            Log.println(Log.DEBUG,"tag", "Cerrado 1");
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // do something on back.
        super.onBackPressed();
        // The superclass handles back first, then the printer socket is closed if it is still
        // connected.
        Log.println(Log.DEBUG,"tag", "Cerrado 2");
        if (printBT!=null&&printBT.mmSocket!=null&&printBT.mmSocket.isConnected()) { try { printBT.closeBT(); } catch (IOException e) { Log.e("PrintBluetooth", "closeBT", e); } printBT.finish(); }
        finish();

    }}
