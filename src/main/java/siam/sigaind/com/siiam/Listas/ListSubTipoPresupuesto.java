/*
 * An Android screen that creates agronomy work orders for many lots in one pass. The user first
 * picks two dates and a labor in the date panel, and validarTipoControl shows a control-type
 * spinner and a rounds field only for unit codes 10 to 13. The next button loads the active lots
 * into a selectable, searchable list in the lot panel. The finish button gathers the lots marked
 * "Si", and cruzarData computes a quantity for each one through cantProgramar before confirmarProg
 * shows them. programar then validates every row and commits the INSERT statements as one batch.
 * labId, lotes, aLotes, aProgFinal and controlRHid are shared between these steps, so each step
 * relies on the previous one having filled them, and three panels are swapped by visibility to
 * show the current step.
 */
package siam.sigaind.com.siiam.Listas;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Adaptadores.ListConfigAceptarPresupuestoAdapter;
import siam.sigaind.com.siiam.Adaptadores.ListLotesSelectAdapter;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Single activity for the whole flow, with the date, lot and confirm panels of
 * activity_nueva_orden shown one at a time.
 */
public class ListSubTipoPresupuesto extends AppCompatActivity {


    /**
     * The activity itself, passed to Util queries, adapters and layout managers.
     */
    private Context context = this;
    /**
     * These three statics are computed once, when the class is loaded, so they keep that moment's
     * date and not the date of each screen launch. mes is 1-based because Calendar.MONTH starts at
     * 0, so March gives 2 + 1 = 3.
     */
    private static java.util.Calendar calendar = Calendar.getInstance();
    private static int mes = calendar.get(Calendar.MONTH) + 1;
    private static int anioActual = calendar.get(Calendar.YEAR);
    private EditText tfFecha;
    private EditText tfFecha2;
    private EditText CanRonda;
    private Spinner spnSubTipoPresupuesto;
    private String idSubTipoPresupuesto;
    /**
     * Reset to a single empty string every time seleccionarLotesNext runs.
     */
    String [] filtro;

    /**
     * "0" means no labor has been chosen yet, and the next button refuses to continue while it
     * holds that value. The autocomplete sets it from the Labores _id, and it is placed into the
     * SQL in findDataLabor and programar.
     */
    private String  labId="0";
    /**
     * lotes holds one map per active lot, with the query columns plus the "elegido" and "filtrado"
     * flags. aLotes is the subset marked "Si" when finish is pressed, and aProgFinal holds the
     * rows that are confirmed and inserted.
     */
    private List<HashMap<String, String>> lotes, aLotes, aProgFinal;
    private List<HashMap<String, String>> presupuestos, aProgramar;
    /**
     * Adapter over lotes; the search boxes and the check-all box push lists into it with
     * setFilter.
     */
    public ListLotesSelectAdapter listLotesSelectAdapter;
    listProgramOrdenesAgro listProgramOrde;
    Spinner spnTipoControl;
    /**
     * Text of the chosen control-type spinner item, compared word for word in cantProgramar; set
     * to "" when the spinner reports nothing selected.
     */
    String controlRHid;


    /**
     * Rebuilds lotes from scratch on each call, so selection and filter marks from an earlier pass
     * are lost.
     */
    private void consultarLotes() {
        // The inner JOINs keep only lots that have both a zone row and a sowing-program row, and
        // only lots with estId = 1. The 10 passed along equals the number of selected columns.
        ArrayList<String[]> larray = Util.ejecutarSQL(context, "" +
                "SELECT LT.idTabla, LT.lotCodigo, LT.lotHectarea, LT.lotNumeroPalmas, \n" +
                " Z.zonCodigo, S.simNombre, LT.lotHectareaTotal, LT.lotPalmasIniciales, LT.lotPalmasRondaHidrica, LT.lotHectareasRondaHidrica \n" +
                "FROM Lotes LT \n" +
                "JOIN ZonaPlantacion Z ON LT.zonId = Z.idTabla\n" +
                "JOIN SiembraPrograma S ON LT.simId = S.idTabla\n" +
                "WHERE LT.estId = 1 \n" +
                "", 10);

        Log.i("SQL lotes", "" +
                "SELECT LT.idTabla, LT.lotCodigo, LT.lotHectarea, LT.lotNumeroPalmas, \n" +
                " Z.zonCodigo, S.simNombre, LT.lotHectareaTotal, LT.lotPalmasIniciales, LT.lotPalmasRondaHidrica, LT.lotHectareasRondaHidrica \n" +
                "FROM Lotes LT \n" +
                "JOIN ZonaPlantacion Z ON LT.zonId = Z.idTabla\n" +
                "JOIN SiembraPrograma S ON LT.simId = S.idTabla\n" +
                "WHERE LT.estId = 1 \n" +
                "");

            HashMap<String, String> map;
            // A fresh list is assigned even when the query returns nothing, so callers get an
            // empty list and never null.
            lotes = new ArrayList<>();
            if (larray.size() > 0) {
                for (String[] aresult : larray) {
                    map = new HashMap<>();
                    // The array index follows the SELECT order: for example, index 6
                    // (lotHectareaTotal) becomes "haTotales" and index 7 (lotPalmasIniciales)
                    // becomes "palmasIni". cruzarData and filtros read these keys.
                    map.put("lotId", aresult[0]);
                    map.put("lotCodigo", aresult[1]);
                    map.put("lotHectarea", aresult[2]);
                    map.put("lotNumeroPalmas", aresult[3]);
                    map.put("zonCodigo", aresult[4]);
                    map.put("simNombre", aresult[5]);
                    map.put("haTotales", aresult[6]);
                    map.put("palmasIni", aresult[7]);
                    map.put("PalmasRondaHidrica", aresult[8]);
                    map.put("HectareasRondaHidrica", aresult[9]);

                    // Every lot starts unselected and unfiltered. The finish button keeps only
                    // "Si", and filtros writes "1" or "0".
                    map.put("elegido", "No");
                    map.put("filtrado", "0");


                    lotes.add(map);

                }
            }

        }

        /**
         * Returns the first Labores row for labId as {_id, uniId, tcoId, labCodigo, labNombre}.
         * Callers treat index 2 as the unit code, and indexes 3 and 4 as the code and name. If no
         * row matches, get(0) on the empty list throws IndexOutOfBoundsException, so labId must
         * already hold a real _id.
         */
        private String[] findDataLabor (){

            String query = "SELECT L._id, L.uniId, L.tcoId, L.labCodigo, L.labNombre FROM Labores L \n" +
                    "WHERE L._id = "+labId;

            ArrayList<String[]> larray=Util.ejecutarSQL(context,query,5);

            Log.i("SQL lotes",query);

            return larray.get(0);
        }

    /**
     * Accepts anything Double.parseDouble accepts: "12.5", " 7 " (surrounding spaces are trimmed),
     * "1e3" and "NaN" all return true, while "abc" and null return false.
     */
    private static boolean esCantidad(String valor) {
        if (valor == null) {
            return false;
        }
        try {
            Double.parseDouble(valor);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Only digits and dots pass, so "1.2.3" is true while "-5" and "2a" are false. filtros uses it
     * to decide whether a string needs lowercasing.
     */
    private static boolean isNumeric(String str)
    {

        if(str == null || str == "" || !str.matches("[0-9.]+")){

            return false;
        }else {
            return true;
        }
    }


    /**
     * Chooses the amount to program for one lot from the labor's unit code. Units 2 and 7 give
     * current palms, 3 and 8 productive hectares, 5 initial palms, 6 total hectares, and 1 and 9
     * give an empty string. Units 10 to 13 multiply a base chosen by controlRH by the rounds typed
     * in the EditText. Parse failures throw NumberFormatException to the caller. Example for unit
     * 10 with "PALMAS MENOS RONDA HIDRICA": palmas "1200", palmasRonda "200", rounds "2" gives
     * (1200 - 200) * 2 = "2000.0".
     */
    public String cantProgramar(int unidad, String palmas, String ha, String palmasIni, String ha_Bruta, String palmasRonda, String haRonda, EditText rondas, String controlRH) {

        // Stays "0" for units 10 to 13 when controlRH matches none of that unit's options, for
        // example "-SELECCIONAR-".
        String cantidad = "0";
        // Read once here and used by every multiplying branch; an empty field makes parseDouble
        // throw.
        String rondasHidricas = rondas.getText().toString();


        //*** EVALUAR LA UNIDAD DE MEDIDA DEL VALOR MAYOR PRESPUESTADO


        switch (unidad) {
            case 1:

                // An empty result is turned down by programar for as long as the row's cantidad
                // stays empty.
                cantidad = "";

                break;

            case 2:
                cantidad = palmas;

                break;

            case 3:
                cantidad = ha;

                break;

            case 5:
                cantidad = palmasIni;

                break;

            case 6:
                cantidad = ha_Bruta;

                break;

            case 7://MANO DE OBRA
                cantidad = palmas;

                break;

            case 8:
                cantidad = ha;

                break;

            case 9://NINGUNO
                cantidad = "";

                break;

            case 10://RONDAS HIDRICAS UNIDAD DE MEDIDA DEL PROGRAMA                                     //CALCULAR RONDAS HIDRICAS

                if(controlRH.equals("PALMAS ACTUALES")) {


                // Palm counts go through Integer.parseInt, so "1200.5" throws, while rounds may be
                // fractional: 1200 * 1.5 gives "1800.0".
                double xpalmas = Integer.parseInt(palmas);
                double xrondas = Double.parseDouble(rondasHidricas);
                cantidad = String.valueOf(xpalmas *  xrondas);

                } else if(controlRH.equals("PALMAS MENOS RONDA HIDRICA")){



                    double xpalmas, xRonda;
                    // Blank, "0" and the literal text "null" all count as zero palms in the water
                    // rounds, so the whole palm count gets multiplied.
                    if (palmasRonda.equals("") || palmasRonda.equals("0") || palmasRonda.equals("null")){
                        palmasRonda = "0";
                    }

                    xpalmas = Integer.parseInt(palmas);
                    xRonda = Double.parseDouble(palmasRonda);
                    double xrondas = Double.parseDouble(rondasHidricas);

                    double auxPrimera = xpalmas - xRonda;

                    cantidad = String.valueOf(auxPrimera * xrondas);
                }else if(controlRH.equals("PALMAS RONDA HIDRICA")){

                    //RONDA HIDRICA
                    double xRonda, xrondas;
                    if (palmasRonda.equals("") || palmasRonda.equals("0") || palmasRonda.equals("null")){
                        palmasRonda = "0";
                    }

                    // Only the palms in the water rounds are multiplied here, e.g. 200 * 3 =
                    // "600.0".
                    xRonda = Integer.parseInt(palmasRonda);
                    xrondas = Double.parseDouble(rondasHidricas);

                    cantidad = String.valueOf(xRonda * xrondas);
                }

                break;

            case 11:
                if(controlRH.equals("HECTAREAS PRODUCTIVAS")) {

                    double xha, xrondas;

                    // "HECTAREAS PRODUCTIVAS" uses lotHectarea and "HECTAREAS SIEMBRA" uses
                    // lotHectareaTotal: 12.5 ha and 2 rounds gives "25.0".
                    xha = Double.parseDouble(ha);
                    xrondas = Double.parseDouble(rondasHidricas);

                    cantidad = String.valueOf(xha * xrondas);

                }else if (controlRH.equals("HECTAREAS SIEMBRA")){

                    double xha, xrondas;

                    xha = Double.parseDouble(ha_Bruta);
                    xrondas = Double.parseDouble(rondasHidricas);

                    cantidad = String.valueOf(xha * xrondas);
                }
                break;
            case 12:

                if(controlRH.equals("PALMAS ACTUALES")) {

                    double xpalmas, xrondas;

                    // Current palms (lotNumeroPalmas); the "PALMAS SIEMBRA" branch below uses
                    // lotPalmasIniciales instead.
                    xpalmas = Integer.parseInt(palmas);
                    xrondas = Double.parseDouble(rondasHidricas);

                    cantidad = String.valueOf(xpalmas *  xrondas);

                }else if (controlRH.equals("PALMAS SIEMBRA")){

                    double xpalmas, xrondas;

                    xpalmas = Integer.parseInt(palmasIni);
                    xrondas = Double.parseDouble(rondasHidricas);

                    cantidad = String.valueOf(xpalmas *  xrondas);

                }
                break;
            case 13:

                if(controlRH.equals("HECTAREAS SIEMBRA")) {

                    double xhaBruta, xrondas;



                    xhaBruta = Double.parseDouble(ha_Bruta);
                    xrondas = Double.parseDouble(rondasHidricas);

                    cantidad = String.valueOf(xhaBruta * xrondas);


                } else if(controlRH.equals("HECTAREAS SIEMBRA MENOS RONDA HIDRICA")){

                    double xRonda, xhaBruta, xrondas;
                    // A blank, "0" or "null" water-round area is taken as 0 ha, so the full sowing
                    // area is multiplied.
                    if (haRonda.equals("") || haRonda.equals("0") || haRonda.equals("null") || palmasRonda == null){
                        haRonda = "0";
                    }

                    xhaBruta = Double.parseDouble(ha_Bruta);
                    xRonda = Double.parseDouble(haRonda);
                    xrondas = Double.parseDouble(rondasHidricas);

                    // Example: total 30 ha, 4 ha in water rounds, 2 rounds gives (30 - 4) * 2 =
                    // "52.0".
                    cantidad = String.valueOf((xhaBruta - xRonda) * xrondas);

                }else if(controlRH.equals("HECTAREAS RONDA HIDRICA")){

                    //RONDA HIDRICA
                    double xRonda, xrondas;
                    if (haRonda.equals("") || haRonda.equals("0") || haRonda.equals("null") || palmasRonda == null){
                        haRonda = "0";
                    }

                    // Only the water-round area is multiplied, e.g. 4 ha * 2 = "8.0".
                    xRonda = Double.parseDouble(haRonda);
                    xrondas = Double.parseDouble(rondasHidricas);

                    cantidad = String.valueOf(xRonda * xrondas);
                }

                break;

            default:

                // Unit codes such as 0, 4 or anything above 13 end here, and programar later
                // rejects their "0".
                cantidad = "0";

                break;
        }
        return cantidad;
    }


    /**
     * Shows the confirm panel over aProgFinal and hides the other two. It must run after
     * cruzarData, which builds that list.
     */
    public void confirmarProg(){

        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        LinearLayout panelfecha = (LinearLayout)findViewById(R.id.panelfecha);
        LinearLayout panelconfig = (LinearLayout)findViewById(R.id.panelconfig);
        LinearLayout panelConfirmar = (LinearLayout)findViewById(R.id.panelConfirmar);
        panelfecha.setVisibility(View.GONE);
        panelconfig.setVisibility(View.GONE);
        panelConfirmar.setVisibility(View.VISIBLE);
        panelConfirmar.startAnimation(animFadeIn);

        // 1. get a reference to recyclerView
        LinearLayoutManager llm = new LinearLayoutManager(context);
        RecyclerView recyclerConfirmar = (RecyclerView) findViewById(R.id.recyclerConfirmar);
        recyclerConfirmar.setLayoutManager(llm);
        recyclerConfirmar.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls together with the enclosing panel
        // instead of on its own.
        recyclerConfirmar.setNestedScrollingEnabled(false);

        ListConfigAceptarPresupuestoAdapter listConfigAdapter = new ListConfigAceptarPresupuestoAdapter(context, aProgFinal);
        recyclerConfirmar.setAdapter(listConfigAdapter);

    }


    /**
     * Turns every lot in aLotes into a programming row: it loads the labor again for its unit and
     * computes the quantity with cantProgramar. aProgFinal is replaced on every call, so running
     * it again drops the earlier rows.
     */
    public void cruzarData(){

       EditText CanRondas = (EditText) findViewById(R.id.cantRondas);
       String [] labor = findDataLabor();
       String cantProg;
       aProgFinal = new ArrayList<>();
       HashMap<String, String> map;
       // The unit code is read from column index 2 of the labor row, the same value
       // validarTipoControl used to show or hide the control type.
       int nunidad = Util.parseInt(labor[2], context);

        for(int i = 0; i < aLotes.size(); i++){
            map = new HashMap<>();

            try {
                // Only NumberFormatException is caught. Such a lot gets "0" and is later rejected
                // by programar, while any other exception leaves this method.
                cantProg = cantProgramar(nunidad, aLotes.get(i).get("lotNumeroPalmas"), aLotes.get(i).get("lotHectarea"), aLotes.get(i).get("palmasIni"), aLotes.get(i).get("haTotales"), aLotes.get(i).get("PalmasRondaHidrica"), aLotes.get(i).get("HectareasRondaHidrica"), CanRondas, controlRHid);
            } catch (NumberFormatException e) {
                Log.println(Log.ERROR, "Error", "Error cantidad: " + e);
                cantProg = "0";
            }

            map.put("lotId", aLotes.get(i).get("lotId"));
            map.put("lotCodigo", aLotes.get(i).get("lotCodigo"));
            map.put("lotHectarea", aLotes.get(i).get("lotHectarea"));
            map.put("lotNumeroPalmas", aLotes.get(i).get("lotNumeroPalmas"));
            map.put("zonCodigo", aLotes.get(i).get("zonCodigo"));
            map.put("simNombre", aLotes.get(i).get("simNombre"));
            map.put("labId", labId);
            // Displayed as code and name, e.g. "L01 - Poda".
            map.put("labNombre", labor[3]+" - "+labor[4]);
            // Product fields stay blank for orders made from this screen.
            map.put("prodId", "");
            map.put("prodNombre", "");
            map.put("unidadPresupuesto",labor[2]);
            // cantMaxima and cantidad start equal; programar treats cantMaxima as the upper bound
            // for whatever cantidad holds at that point.
            map.put("cantMaxima", cantProg);
            map.put("cantidad", cantProg);

            aProgFinal.add(map);
        }
    }


    /**
     * Sets "filtrado" on each lot and returns the lots that match, comparing in lowercase. With
     * filt "division", texto is matched against zonCodigo and the svSiembra query against
     * simNombre. With any other filt, texto is matched against simNombre and the svDivisionLote
     * query against zonCodigo. When the other box is empty, only texto counts. Example: texto "a1"
     * with an empty sowing box matches zonCodigo "A12", because "a12" contains "a1".
     */
    public List<HashMap<String, String>> filtros (String filt, String texto){

        List<HashMap<String, String>> lotesFiltrados = new ArrayList<>();
        SearchView svDivisionLote = (SearchView) findViewById(R.id.svDivisionLote);
        //Busqueda por sim_nombre
        SearchView svSiembra = (SearchView) findViewById(R.id.svSiembra);

        // Strings made only of digits and dots have no case, so they are left as typed.
        texto = (!isNumeric(texto)) ? texto.toLowerCase() : texto;

        // El texto del otro cuadro de busqueda solo se lee en lotes con datos y se conserva para los siguientes
        String divizion = "", sim_nombre = "", auxBusqueda = "", svAux1 = "";
        for (int i = 0; i < lotes.size(); i++) {
            try {
                HashMap<String, String> map = lotes.get(i);
                // Reset for each lot so a value from the previous lot cannot count as a match for
                // this one.
                divizion = "";
                sim_nombre = "";

                if (filt.equals("division")) {

                    // If zonCodigo is null, toString throws here and the outer catch marks the lot
                    // "0".
                    if (!map.get("zonCodigo").toString().equals("") && !map.get("zonCodigo").isEmpty() && map.get("zonCodigo") != null) {

                        divizion = map.get("zonCodigo").toString();
                        svAux1 = svSiembra.getQuery().toString().toLowerCase();
                        if(!svAux1.equals("") && !map.get("simNombre").toString().equals("") && !map.get("simNombre").isEmpty() && map.get("simNombre") != null ){
                            sim_nombre = map.get("simNombre").toString();
                        }else{
                            sim_nombre = "";
                        }

                    }

                } else {
                    try {
                        if (!map.get("simNombre").toString().equals("") && !map.get("simNombre").isEmpty() && map.get("simNombre") != null) {
                            sim_nombre = map.get("simNombre").toString();


                            auxBusqueda = svDivisionLote.getQuery().toString().toLowerCase();

                            if(!auxBusqueda.equals("") && !map.get("zonCodigo").toString().equals("") && !map.get("zonCodigo").isEmpty() && map.get("zonCodigo") != null ){
                                divizion = map.get("zonCodigo").toString();
                            }else{
                                divizion = "";
                            }

                        }
                    } catch (Exception e) {
                        Log.println(Log.ERROR, "Error", "Error filtro: " + e);
                        divizion = "";
                    }
                }


                // Both values are lowercased the same way texto was, so the contains tests ignore
                // case.
                divizion =  (!isNumeric(divizion)) ? divizion.toLowerCase() : divizion;

                sim_nombre =  (!isNumeric(sim_nombre)) ? sim_nombre.toLowerCase() : sim_nombre;

                if (filt.equals("division")) {

                        /////////////////// Busqueda por 2 cuadros //////////////////////
                    if (!svAux1.equals("")) {
                        // Both boxes must match: the zone must contain texto and the sowing name
                        // must contain the other box's text.
                        if (divizion.contains(texto) && sim_nombre.contains(svAux1)) {

                            // The flag is written on the map in lotes itself, not on a copy.
                            lotes.get(i).replace("filtrado", "1");

                            lotesFiltrados.add(lotes.get(i));
                        } else {

                            lotes.get(i).replace("filtrado", "0");

                        }
                        /////////////////// Busqueda normal ///////////////////////
                    } else {

                        if (divizion.contains(texto)) {
                            lotes.get(i).replace("filtrado", "1");


                            lotesFiltrados.add(lotes.get(i));
                        } else {

                            lotes.get(i).replace("filtrado", "0");
                        }
                    }

                } else {

                    /////////////////// Busqueda por 2 cuadros //////////////////////

                    if (!auxBusqueda.equals("") ) {
                        // Mirror of the division case: the zone must contain the division box text
                        // and the sowing name must contain texto.
                        if (divizion.contains(auxBusqueda) && sim_nombre.contains(texto)) {

                            lotes.get(i).replace("filtrado", "1");

                            lotesFiltrados.add(lotes.get(i));
                        } else {
                            lotes.get(i).replace("filtrado", "0");

                        }
                        /////////////////// Busqueda normal ///////////////////////
                    } else {

                        if (sim_nombre.contains(texto)) {
                            lotes.get(i).replace("filtrado", "1");

                            lotesFiltrados.add(lotes.get(i));
                        } else {
                            lotes.get(i).replace("filtrado", "0");

                        }
                    }
                }
            } catch (Exception e) {
                // A lot that threw anywhere above is logged and left out of the result.
                Log.println(Log.ERROR,"ERROR FILTRO",divizion);
                Log.println(Log.ERROR,"ERROR FILTRO",sim_nombre);

                lotes.get(i).replace("filtrado", "0");

            }
        }

        return lotesFiltrados;
    }

    /**
     * Wires the next button, the finish button and the check-all box.
     */
    public void initComponentes(){

        Button btnSiguiente = (Button) findViewById(R.id.btnSiguiente);
        Button btnFin = (Button) findViewById(R.id.btnFin);
        CheckBox marcar = (CheckBox) findViewById(R.id.cbLotes);
        EditText CanRondas = (EditText) findViewById(R.id.cantRondas);

        btnSiguiente.setOnClickListener(view -> {

            // The labor and both dates are checked first, then the rounds count, and only then are
            // the lots loaded.
            if (labId.equals("0") || tfFecha.getText().toString().equals("") || tfFecha2.getText().toString().equals("")) {

                Util.alert(this, "Error", "Debe seleccionar fechas de programacion y una labor.");

            } else if(CanRondas.getText().toString().equals("") || CanRondas.getText().toString().equals("0")) {

                Util.alert(this, "Error", "La cantidad de rondas debe ser mayor a cero.");

            } else {

                seleccionarLotesNext();
            }

        });

        btnFin.setOnClickListener(view -> {


           // Objects.equals also handles a missing "elegido" key, so such a lot is simply not
           // picked.
           aLotes = Stream.of(lotes).filter(c -> Objects.equals(c.get("elegido"), "Si")).collect(Collectors.toList());

            if(aLotes.size() > 0){

                // Adicionar condicionante si el tipo de labor es de tipo rondas hidricas programar

                LinearLayout existeModable = (LinearLayout) findViewById(R.id.ModableRondas);

                // ModableRondas is hidden by validarTipoControl for units outside 10 to 13, and
                // those units need no control type or rounds count.
                if(existeModable.getVisibility() == View.GONE){
                    cruzarData();

                    confirmarProg();

                }else if(!controlRHid.equals("") && !controlRHid.equals("-SELECCIONAR-")) {

                    if(CanRondas.getText().toString().equals("") || CanRondas.getText().toString().equals("0")) {

                        Util.alert(this, "Error", "La cantidad de rondas debe ser mayor a cero.");

                    }else {

                        cruzarData();

                        confirmarProg();
                    }

                }else{

                    Util.alert(this, "Error", "Debe seleccionar un tipo de control.");
                }
            }else{
                Util.alert(this, "Error", "No se han seleccionado registros a programar");
            }
        });


        // Sets "elegido" on every map in the list the adapter currently returns, then hands that
        // list back to the adapter so it redraws.
        marcar.setOnClickListener(view -> {

            boolean checked = ((AppCompatCheckBox) view).isChecked();

            if (checked) {
                List<HashMap<String, String>> lotess = listLotesSelectAdapter.getListLotes();
                for(int i = 0; i < lotess.size(); i++){

                    lotess.get(i).replace("elegido", "Si");
                }
                listLotesSelectAdapter.setFilter(lotess);
            } else {
                List<HashMap<String, String>> lotess = listLotesSelectAdapter.getListLotes();
                for(int i = 0; i < lotess.size(); i++){
                    lotess.get(i).replace("elegido", "No");
                }
                listLotesSelectAdapter.setFilter(lotess);
            }
        });

    }


    /**
     * Sets up the two date fields and the labor autocomplete. Choosing a labor sets labId first,
     * which findDataLabor needs, and then shows or hides the control type for the labor's unit.
     */
    public void initListas(){

        tfFecha = (EditText) findViewById(R.id.tfFecha);
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, this));

        tfFecha2 = (EditText) findViewById(R.id.tfFecha2);
        tfFecha2.setOnClickListener(v -> Util.obtenerFecha(tfFecha2, this));


        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.actvLabor);
        // Suggests rows from the Labores table; the click handler reads the _id column from the
        // selected row's Cursor.
        Util.autocompTrabajador(autoCompleteTextView, "Labores", "_id", "labCodigo", getApplicationContext(), "labNombre");
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                labId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String [] labor = findDataLabor();
                int nunidad = Util.parseInt(labor[2],context);

                validarTipoControl(nunidad);


            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nueva_orden);

        ActionBar bar = getSupportActionBar();

        Util.actionBar(Objects.requireNonNull(bar), "PROGRAMACIÓN AVANZADA", false);

        initListas();
        initComponentes();

        LinearLayout panelfecha = (LinearLayout)findViewById(R.id.panelfecha);
        LinearLayout panelconfig = (LinearLayout)findViewById(R.id.panelconfig);
        LinearLayout panelConfirmar = (LinearLayout)findViewById(R.id.panelConfirmar);
        Button atras1 = (Button)findViewById(R.id.atras1);
        Button atras2 = (Button)findViewById(R.id.atras2);

        // Goes back from any later panel to the date and labor panel.
        atras1.setOnClickListener(view -> {
            panelfecha.setVisibility(View.VISIBLE);
            panelconfig.setVisibility(View.GONE);
            panelConfirmar.setVisibility(View.GONE);

        });

        // Goes back from the confirm panel to the lot list.
        atras2.setOnClickListener(view -> {
            panelfecha.setVisibility(View.GONE);
            panelconfig.setVisibility(View.VISIBLE);
            panelConfirmar.setVisibility(View.GONE);

        });

    }

    /**
     * Checks every row in aProgFinal and inserts only if all of them pass. A failing row shows an
     * alert, clears aSql and sets apro to false. The loop still goes on, so several alerts can
     * appear and later rows can still be added, but with apro false nothing is committed.
     */
    public void programar(View v){

        ArrayList<String> aSql = new ArrayList<>();

        boolean apro = true;
        for (int i = 0; i < aProgFinal.size(); i++) {

            HashMap<String, String> myRecord= aProgFinal.get(i);

            // The quantity is compared as text, so only the exact strings "", "0" and "0.0" are
            // caught as zero.
            if(myRecord.get("cantidad").equals("") ||  myRecord.get("cantidad").equals("0") ||  myRecord.get("cantidad").equals("0.0")){
                Util.alert(this, "Error", "La cantidad a programar debe ser mayor a cero para el lote "+myRecord.get("lotCodigo"));
                apro=false;
                aSql.clear();
                continue;
            }
            if(!esCantidad(myRecord.get("cantidad"))){
                Util.alert(this, "Error", "La cantidad a programar no es válida para el lote "+myRecord.get("lotCodigo"));
                apro=false;
                aSql.clear();
                continue;
            }
            String loteid, cQty,  today;

            loteid = myRecord.get("lotId");
            cQty = myRecord.get("cantidad");

            today = Util.fechaActual();

            // sqlEscapeString returns the text already wrapped in single quotes, so the dates go
            // into both the INSERT and the overlap queries as quoted literals.
            String fechaInicial = DatabaseUtils.sqlEscapeString(tfFecha.getText().toString());
            String fechaFinal = DatabaseUtils.sqlEscapeString(tfFecha2.getText().toString());

            // The statement is only a prefix, ending after fechaUpdate. It is finished further
            // down with empId, sync 0, tplId 0, the quantity, an empty observation, accumulated 0
            // and supId. New orders start with estId 1, not approved and not closed.
            String sql="INSERT OR REPLACE INTO OrdenAgronomia(idTabla, lotId, labId, estId, oreaprobada,"
                    + " oreCerrada, fecha, fechaInicial, fechaFinal, fechaUpdate,empId, sync, tplId, oreCantidadProgramada,"
                    + "  observacion ,oreCantidadAcumulada"
                    + ", supId ) VALUES  (0,"+loteid+", "+labId+", 1, 0, 0, '"+today+"', "+fechaInicial+", "+fechaFinal+", '"+today+"', ";

            // This supervisor id fills supId and also limits the first overlap check to this
            // supervisor.
            int supId = Util.recuperarIdTrabajador(context);

            int[] datosUsuario = Util.recuperarDatosUsuario(context);

            // Parsed once here for the upper-bound check at the end of the loop body.
            float maxQtyAux = Util.parseFloat(myRecord.get("cantMaxima"), context);
            float cQtyAux = Util.parseFloat(myRecord.get("cantidad"), context);

            // This first check covers the same lot and labor, active (estId 1), not closed, and
            // this supervisor only. The date test finds existing orders whose range overlaps
            // the new one, and compares the dates as text.
            if(Util.validarRagistros(this,"SELECT _id FROM OrdenAgronomia WHERE " +
                    "lotId="+loteid+" AND labId="+labId+" AND fechaInicial<="+fechaFinal+" " +
                    "AND fechaFinal>="+fechaInicial+" AND (estId=1) AND (supId= "+supId+")" +
                    " AND (oreCerrada=0)")) {
                Util.alert(this, "Error", "Ya existe una programación activa para el lote " + myRecord.get("lotCodigo") + " en las mismas fechas");
                aSql.clear();
                apro=false;
                continue;

            }else{
                //SUPERVISORES VALIDACION UNICAS ORDENES

                ArrayList<String[]> ordenesExistentes = Util.ejecutarSQL(this,"SELECT P._id, T.traNombre FROM OrdenAgronomia " +
                        "P LEFT JOIN Trabajadores T on P.supId = T._id " +
                        "WHERE P.lotId="+loteid+" AND P.labId="+this.labId+" AND fechaInicial<="+fechaFinal+" " +
                        "AND P.fechaFinal>="+fechaInicial+" AND (P.estId=1) AND (P.oreCerrada=0)",2);

                // With config key 186 set to "Si", overlapping open orders from other supervisors
                // do not block this lot.
                String UniOrden = Util.ValorConfig(this, "186");

                if(ordenesExistentes.size()>0 && !UniOrden.equals("Si")){

                    // The first overlapping order gives the supervisor name for the message; the
                    // LEFT JOIN yields null when no worker matches.
                    String nomSup = ordenesExistentes.get(0)[1];
                    apro=false;
                    aSql.clear();

                    Util.alert(this, "Error", "Ya existe una programación para el lote " + myRecord.get("lotCodigo") + ", programada por "+nomSup);
                    continue;
                }
            }

            String UnidadAplicada  = myRecord.get("unidadPresupuesto");
            // Units 1 and 9 skip the upper bound. For any other unit, a cantMaxima of 2000.0
            // against a cantidad of 2500 is rejected with a Toast.
            if(UnidadAplicada.equals("1") || maxQtyAux >= cQtyAux || UnidadAplicada.equals("9")){
                aSql.add(sql+datosUsuario[1]+", 0, 0, "+cQty+", '', 0, "+supId+")");

            }else{
                aSql.clear();
                Toast.makeText(getApplicationContext(), "La cantidad programada para el lote "+myRecord.get("lotCodigo")+" supera la cantidad permitida.", Toast.LENGTH_SHORT).show();
                apro=false;
            }

        }

        if(apro == true)
        {
            // All the collected inserts go to BBDD.commitPoolUpdate in a single call.
            BBDD.commitPoolUpdate(aSql, this);


            Toast.makeText(getApplicationContext(), "Se programó con exito el listado de labores", Toast.LENGTH_SHORT).show();
            Intent i = new Intent();
            i.setClass(this, listProgramOrdenesAgro.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above listProgramOrdenesAgro if it is
            // already in the task, so this screen is not left behind it.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Closes the screen without saving anything.
     */
    public void salir(View v){
        this.finish();
    }

   /**
    * Reloads the lots, shows the lot panel with a new adapter over lotes, and attaches the two
    * search listeners. Each call creates a new adapter, so the old selection on screen is
    * replaced.
    */
   public void seleccionarLotesNext(){

        consultarLotes();

        filtro = new String[]{""};

        Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        LinearLayout panelfecha = (LinearLayout)findViewById(R.id.panelfecha);
        LinearLayout panelconfig = (LinearLayout)findViewById(R.id.panelconfig);
        panelfecha.setVisibility(View.GONE);
        panelconfig.setVisibility(View.VISIBLE);
        panelconfig.startAnimation(animFadeIn);

        // 1. get a reference to recyclerView
        LinearLayoutManager llm = new LinearLayoutManager(context);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recyclerLotes);
        recycler.setLayoutManager(llm);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);

       listLotesSelectAdapter = new ListLotesSelectAdapter(context, lotes);
        recycler.setAdapter(listLotesSelectAdapter);

         //Busqueda por codigo
         SearchView svDivisionLote = (SearchView) findViewById(R.id.svDivisionLote);
         //Busqueda por sim_nombre
         SearchView svSiembra = (SearchView) findViewById(R.id.svSiembra);


        svDivisionLote.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String txt) {
                // Returning false leaves the submit action to the SearchView's default handling,
                // because filtering already happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String txt) {
                List<HashMap<String, String>> listFilter = null;

                // When this box is cleared, the list shows every lot if the other box is also
                // empty, and otherwise shows the lots filtered by the other box alone.
                if (txt.equals("")) {

                    if (svSiembra.getQuery().toString().equals("")) {

                        listLotesSelectAdapter.setFilter(lotes);
                    }else{
                        listFilter = filtros("siembra", svSiembra.getQuery().toString());
                        listLotesSelectAdapter.setFilter(listFilter);
                    }
                }else {
                    listFilter = filtros("division", txt);
                    listLotesSelectAdapter.setFilter(listFilter);
                }


                // Returning true marks the text change as handled.
                return true;
            }
        });

        svSiembra.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String txt) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String txt) {
                List<HashMap<String, String>> listFilter = null;

                // Same rule as the division box, with the roles of the two boxes swapped.
                if (txt.equals("")) {

                    if (svDivisionLote.getQuery().toString().equals("")) {


                        listLotesSelectAdapter.setFilter(lotes);
                    }else{
                        listFilter = filtros("division", svDivisionLote.getQuery().toString());
                        listLotesSelectAdapter.setFilter(listFilter);
                    }
                }else {

                    listFilter = filtros("siembra", txt);
                    listLotesSelectAdapter.setFilter(listFilter);
                    }

                return true;
            }
        });


    }


    /**
     * For units 10 to 13, fills the control spinner with a placeholder and options whose text must
     * match, word for word, the strings cantProgramar compares, and shows the control and rounds
     * rows. Renaming an option here without changing cantProgramar makes that unit's quantity stay
     * "0". Every other unit hides both rows, and any exception is only logged.
     */
    public void validarTipoControl(Integer unidad) {

        List<String> categories = new ArrayList<String>();

        LinearLayout modoControl = (LinearLayout) findViewById(R.id.controlRH);
        LinearLayout modoRondaHidrica = (LinearLayout) findViewById(R.id.ModableRondas);
        spnTipoControl =  (Spinner) findViewById(R.id.spn_tipoControlPresupuesto);
        try {

            switch (unidad) {
                case 10://RONDAS HIDRICAS UNIDAD DE MEDIDA DEL PROGRAMA
                    categories.add("-SELECCIONAR-");
                    categories.add("PALMAS ACTUALES");
                    categories.add("PALMAS MENOS RONDA HIDRICA");
                    categories.add("PALMAS RONDA HIDRICA");

                    // dataAdapter is declared under case 10 but is in scope for the whole switch,
                    // so the following cases assign it again before using it.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnTipoControl.setAdapter(dataAdapter);

                    spnTipoControl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                            // Each selection stores the item's text, the placeholder included, so
                            // the finish button can tell a real choice from "-SELECCIONAR-".
                            controlRHid = parent.getItemAtPosition(pos).toString();

                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                            controlRHid = "";
                        }


                    });
                    modoRondaHidrica.setVisibility(View.VISIBLE);
                    modoControl.setVisibility(View.VISIBLE);

                    break;

                case 11:
                    categories.add("-SELECCIONAR-");
                    categories.add("HECTAREAS PRODUCTIVAS");
                    categories.add("HECTAREAS SIEMBRA");

                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnTipoControl.setAdapter(dataAdapter);

                    spnTipoControl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                            controlRHid = parent.getItemAtPosition(pos).toString();

                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                            controlRHid = "";
                        }


                    });
                    modoRondaHidrica.setVisibility(View.VISIBLE);
                    modoControl.setVisibility(View.VISIBLE);

                    break;
                //PALMAS ACTUALES
                //PALMAS SIEMBRA
                case 12:
                    categories.add("-SELECCIONAR-");
                    categories.add("PALMAS ACTUALES");
                    categories.add("PALMAS SIEMBRA");

                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnTipoControl.setAdapter(dataAdapter);

                    spnTipoControl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                            controlRHid = parent.getItemAtPosition(pos).toString();

                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                            controlRHid = "";
                        }


                    });
                    modoRondaHidrica.setVisibility(View.VISIBLE);
                    modoControl.setVisibility(View.VISIBLE);

                    break;

                case 13:
                    categories.add("-SELECCIONAR-");
                    categories.add("HECTAREAS SIEMBRA");
                    categories.add("HECTAREAS SIEMBRA MENOS RONDA HIDRICA");
                    categories.add("HECTAREAS RONDA HIDRICA");

                    dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnTipoControl.setAdapter(dataAdapter);

                    spnTipoControl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                            controlRHid = parent.getItemAtPosition(pos).toString();

                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                            controlRHid = "";
                        }


                    });
                    modoRondaHidrica.setVisibility(View.VISIBLE);
                    modoControl.setVisibility(View.VISIBLE);

                    break;
                // Units without a control type hide both rows; the finish button then goes
                // straight to cruzarData.
                default:
                    modoRondaHidrica.setVisibility(View.GONE);
                    modoControl.setVisibility(View.GONE);

                    break;
                }

        } catch (Exception ex) {

            Log.i("Error: ", " " +ex);


        }

    }

}
