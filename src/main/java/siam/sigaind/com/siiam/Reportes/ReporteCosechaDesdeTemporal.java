/*
 * Lists pending temporary harvest records for one lot under up to four harvest labors, and turns
 * the ones left chosen into a ticket detail. The lot, date and caja spinners, the line range and
 * the labor spinners set shared id fields; each change rebuilds the four list fields and re-runs
 * consultarListaLabor, which binds each list to its ListView adapter. On save, guardarDetalle
 * builds one batch of SQL: a Detalle_Tiquete_Fruto row, labor and tractor rows for each chosen
 * record, and UPDATEs that stamp the source rows with the new detail id. Stamped rows no longer
 * match the pending filters used by every query here.
 */
package siam.sigaind.com.siiam.Reportes;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Adaptadores.ListLaboresReportadasAdapter;
import siam.sigaind.com.siiam.Clases.LaborReportada;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.SpinnerObject;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ReporteCosechaDesdeTemporal extends AppCompatActivity {

    /**
     * Ticket number from the "numTiquete" intent extra. cantRegistros and guardarDetalle use it as
     * the prefix of each new detail id, and it is stored as registro_tiquete.
     */
    private String numTiquete;
    private String idLote; //Contiene el ID del lote;
    private String idLaborUno; //Contiene ID de Cosecha 1
    private String idLaborDos; //Contiene ID de Cosecha 2
    private String idLaborTres; //Contiene ID de Cosecha 3
    private String idLaborCuatro; //Contiene ID de Cosecha 4
    private String pprLote;
    private EditText tfFecha;

    /**
     * Set by obtenerVehiculo just before saving and written as the vehId of the ticket detail row;
     * obtenerVehiculo copies it from a row's vagon, not its tractor.
     */
    private String vehId;
    /**
     * An empty string means no caja filter. Otherwise it holds the _id of the vehicle picked in
     * cmbFiltroCaja as text, and consultarListaLabor adds it as a VA._id condition.
     */
    private String vagonId;

    /**
     * One list per labor spinner. Each is replaced, not cleared, before a new query, because
     * consultarListaLabor only appends. The same object goes to that labor's ListView adapter and
     * is later filtered by its elegido flag in guardarDetalle.
     */
    private List<LaborReportada> listLaborUno = new ArrayList<>();
    private List<LaborReportada> listLaborDos = new ArrayList<>();
    private List<LaborReportada> listLaborTres = new ArrayList<>();
    private List<LaborReportada> listLaborCuatro = new ArrayList<>();
    /**
     * Filled from Util.recuperarDatosUsuario in iniUi; element 1 is written as empId of the ticket
     * detail.
     */
    int[] idTrabajador;

    /**
     * Gives the date for the ticket detail when the date field is empty. It uses the same lot,
     * labor-one, status and line-range filters as the list query, but without the caja filter. It
     * returns "" when nothing matches.
     */
    private String consultarMaxFechaLab1(){
        EditText tfInicio = findViewById(R.id.tfLineaInicial);
        EditText tfFin = findViewById(R.id.tfLineaFinal);

        String numInicio = numeroLinea(tfInicio, "0");
        // An empty or non-numeric field gives defaults, so with both fields blank the range is 0
        // to 10000.
        String numFin = numeroLinea(tfFin, "10000");

        String fecha = "";

        String SQL = "SELECT MAX(D.fecha) as fecha "
                + " FROM DetalleTemporalCosecha D "
                + " JOIN Trabajadores T ON T._id = D.traId "
                + " JOIN Labores L ON L._id = D.labId "
                + " LEFT JOIN Vehiculos V ON V._id = D.tractorId "
                + " LEFT JOIN Vehiculos VA ON VA._id = D.vagon "
                + " WHERE D.lotId = "+idLote+" AND L._id = "+idLaborUno+" "
                + " AND (D.estId = 1) "
                + " AND (D.transmitido = 0 OR D.transmitido IS NULL) "
                + " AND (D.tiqDetalleID = 0 OR D.tiqDetalleID IS NULL) "
                + " AND ((lineaInicial BETWEEN "+numInicio+" AND "+numFin+") OR (lineaFinal BETWEEN "+numInicio+" AND "+numFin+")) ";

        String fechaManual = tfFecha.getText().toString().trim();
        // sqlDetalleTiquete calls this method only when the date field is empty, so from that path
        // this condition is not added.
        if(!fechaManual.equals("")) SQL = SQL+" AND fecha = "+DatabaseUtils.sqlEscapeString(fechaManual)+" ";

        SQL = SQL+" GROUP BY D.fecha, T._id, T.traCodigo , L._id, D.lotId, V._id, VA._id ";

        Log.i("Sql", SQL);
        ArrayList<String[]> data = Util.ejecutarSQL(this, SQL, 1);

        // With GROUP BY, MAX is taken per group and the loop keeps the greatest of those values. No rows
        // returns "".
        if(data.size() > 0) for(String[] row : data) if(row[0] != null && row[0].compareTo(fecha) > 0) fecha = row[0];

        return fecha;
    }

    /**
     * Queries pending records of one labor in the current lot, one row per date, worker, labor,
     * lot, tractor and vagon group, with racimos and horas summed. It appends a LaborReportada per
     * row to listLabor and binds it to lv, or empties both when nothing matches. The caller must
     * pass a fresh list, or rows from an earlier query stay in it.
     */
    private void consultarListaLabor(String idLabor, List<LaborReportada> listLabor, ListView lv, TextView lblRac){
        String fecha = tfFecha.getText().toString().trim();

        EditText tfInicio = findViewById(R.id.tfLineaInicial);
        EditText tfFin = findViewById(R.id.tfLineaFinal);

        String numInicio = numeroLinea(tfInicio, "0");
        // With both line fields blank the range is 0 to 10000000. A record is kept when either its
        // initial or its final line falls inside the range.
        String numFin = numeroLinea(tfFin, "10000000");


        String SQL = "SELECT D.fecha, T._id as traId, T.traNombre, L._id as labId, L.labNombre, D.lotId, SUM(D.racimos) as racimos, "
                + "  COALESCE(V._id, 0) as vehId, V.placa, COALESCE(VA._id, 0) as vagon, VA.placa as vagonPlaca, T.traCodigo, T.ecoId, D.supId, SUM(D.horas) as horas, D._id "
                + " FROM DetalleTemporalCosecha D "
                + " JOIN Trabajadores T ON T._id = D.traId "
                + " JOIN Labores L ON L._id = D.labId "
                + " LEFT JOIN Vehiculos V ON V._id = D.tractorId "
                + " LEFT JOIN Vehiculos VA ON VA._id = D.vagon "
                + " WHERE D.lotId = "+idLote+" AND L._id = "+idLabor+" "
                + " AND (D.estId = 1) "
                + " AND (D.transmitido = 0 OR D.transmitido IS NULL) "
                + " AND (D.tiqDetalleID = 0 OR D.tiqDetalleID IS NULL) "
                + " AND ((lineaInicial BETWEEN "+numInicio+" AND "+numFin+") OR (lineaFinal BETWEEN "+numInicio+" AND "+numFin+")) ";

        // The date and the caja filters are optional; an empty field or an empty vagonId leaves
        // that condition out.
        if(!fecha.equals("")) SQL = SQL+" AND fecha = "+DatabaseUtils.sqlEscapeString(fecha)+" ";
        if (!vagonId.equals("")) SQL = SQL + " AND VA._id = "+DatabaseUtils.sqlEscapeString(vagonId)+" ";

        // The GROUP BY folds records of the same worker, date, lot and vehicles into one row, so
        // three entries of 5 racimos each show as one row of 15.
        SQL = SQL+" GROUP BY D.fecha, T._id, T.traCodigo , L._id, D.lotId, V._id, VA._id ";

        Log.i("Sql", SQL);

        // The 16 requested columns come back as strings in SELECT order. Missing vehicles read as
        // 0 through COALESCE, so vehId 0 or vagon 0 means none.
        ArrayList<String[]> lbrs = Util.ejecutarSQL(this, SQL, 16);

        if(lbrs.size() > 0){
            for(String[] lb : lbrs){
                LaborReportada laborReportada = new LaborReportada();

                // Column 15 is D._id, the last one selected, not part of the GROUP BY.
                laborReportada.set_id(Util.parseInt(lb[15], this));
                laborReportada.setPdmtFecha(lb[0]);
                laborReportada.setTraId(Util.parseInt(lb[1], this));
                laborReportada.setTraNombre(lb[2]);
                laborReportada.setLabId(Util.parseInt(lb[3], this));
                laborReportada.setLabNombre(lb[4]);
                laborReportada.setLotId(Util.parseInt(lb[5], this));
                laborReportada.setRacimos(Util.parseFloat(lb[6], this));
                laborReportada.setVehId(Util.parseInt(lb[7], this));
                laborReportada.setVehPlaca(lb[8]);
                laborReportada.setVagon(Util.parseInt(lb[9], this));
                laborReportada.setVagonPlaca(lb[10]);
                laborReportada.setTraCodigo(lb[11]);
                laborReportada.setEcoId(Util.parseInt(lb[12], this));
                laborReportada.setSupId(Util.parseInt(lb[13], this));
                // The summed hours in column 14 are stored as the row's jornales, and
                // sqlLaborReportada later writes them as pdmtJornales.
                laborReportada.setPdmtJornales(Float.parseFloat(lb[14]));
                // Every row starts as chosen, so a save without changes takes all of them.
                laborReportada.setElegido(1);

                listLabor.add(laborReportada);
            }

            // The total label is reset to "0" and handed to the adapter along with the list.
            lblRac.setText("0");
            lv.setAdapter(new ListLaboresReportadasAdapter(this, listLabor, lblRac));
        }else{
            lblRac.setText("0");
            // With no matches the list is emptied and the adapter removed, so rows from an earlier
            // query vanish.
            listLabor.clear();
            lv.setAdapter(null);
        }
    }


    /**
     * Normalizes a line-number field into a number safe to concatenate into SQL. " 007 " gives
     * "7", while "", "abc" or a value past the long range gives porDefecto.
     */
    private static String numeroLinea(EditText campo, String porDefecto){
        String texto = campo.getText().toString().trim();
        if(texto.equals("")) return porDefecto;
        try{
            return String.valueOf(Long.parseLong(texto));
        }catch (NumberFormatException e){
            return porDefecto;
        }
    }

    /**
     * Replaces all four lists with new empty ones. It must run before the four consultarListaLabor
     * calls, because those read the fields at call time and append to them.
     */
    private void reiniciarListas(){
        listLaborUno = new ArrayList<>();
        listLaborDos = new ArrayList<>();
        listLaborTres = new ArrayList<>();
        listLaborCuatro = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_cosecha_desde_temporal);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes the activity fail at once if there is no action bar, and the next
        // call does the same if it was started without extras.
        Util.actionBar(Objects.requireNonNull(actionBar), "Detalle Cosecha", false);

        Bundle extras = Objects.requireNonNull(getIntent().getExtras());

        numTiquete = extras.getString("numTiquete");

        iniUi();
    }

    /**
     * Swallows the back key, so the screen closes only through CancelarCLick or a successful
     * guardarDetalle.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Se bloquea el botón atrás
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up the views, wires every filter to re-run the four labor queries, and fills the lot,
     * caja and labor choices.
     */
    public void iniUi(){
        LinearLayout layCtnLaborUno = findViewById(R.id.layCtnLaborUno);
        ListView lvCosechaUno = findViewById(R.id.lvCosechaUno);
        TextView tvRacUno  = findViewById(R.id.tvRacUno);

        LinearLayout layCtnLaborDos = findViewById(R.id.layCtnLaborDos);
        ListView lvCosechaDos = findViewById(R.id.lvCosechaDos);
        TextView tvRacDos  = findViewById(R.id.tvRacDos);

        LinearLayout layCtnLaborTres = findViewById(R.id.layCtnLaborTres);
        ListView lvCosechaTres = findViewById(R.id.lvCosechaTres);
        TextView tvRacTres  = findViewById(R.id.tvRacTres);

        LinearLayout layCtnLaborCuatro = findViewById(R.id.layCtnLaborCuatro);
        ListView lvCosechaCuatro = findViewById(R.id.lvCosechaCuatro);
        TextView tvRacCuatro  = findViewById(R.id.tvRacCuatro);

        tfFecha = findViewById(R.id.tfFechaCosechaTemporal);
        // The date is set to today and then cleared, so the field starts empty. The text watcher
        // is attached after this, so neither change runs a query.
        tfFecha.setText(Util.fechaActualSinHora());
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha, this));
        tfFecha.setText("");
        vagonId = "";

        idTrabajador = Util.recuperarDatosUsuario(this);

        // Each change of the date text, including one made from the date picker, rebuilds the four
        // lists and re-queries them.
        tfFecha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reiniciarListas();

                consultarListaLabor(idLaborUno, listLaborUno, lvCosechaUno, tvRacUno);
                consultarListaLabor(idLaborDos, listLaborDos, lvCosechaDos, tvRacDos);
                consultarListaLabor(idLaborTres, listLaborTres, lvCosechaTres, tvRacTres);
                consultarListaLabor(idLaborCuatro, listLaborCuatro, lvCosechaCuatro, tvRacCuatro);
            }
        });

        //----------------------------------Lotes---------------------------------------//
        Spinner spLote = findViewById(R.id.cmbOrdenCosechaLote);
        List<SpinnerObject> datosLote = consultarLotes();
        ArrayAdapter<SpinnerObject> dataAdapterLotes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, datosLote);
        dataAdapterLotes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spLote.setAdapter(dataAdapterLotes);
        // An Android spinner reports its first selection once laid out, so this also runs the
        // first load for the default lot.
        spLote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SpinnerObject objLote = (SpinnerObject) parent.getItemAtPosition(position);
                // The lot id is kept as text because it is concatenated into every query and
                // statement.
                idLote = objLote.getId()+"";
                pprLote = objLote.getValueExtra();

                reiniciarListas();

                consultarListaLabor(idLaborUno, listLaborUno, lvCosechaUno, tvRacUno);
                consultarListaLabor(idLaborDos, listLaborDos, lvCosechaDos, tvRacDos);
                consultarListaLabor(idLaborTres, listLaborTres, lvCosechaTres, tvRacTres);
                consultarListaLabor(idLaborCuatro, listLaborCuatro, lvCosechaCuatro, tvRacCuatro);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no lot selected, idLote becomes "".
                idLote = "";
                pprLote = "";
            }
        });
        //---------------------------------Fin Lotes------------------------------------//

        //-------------------------------Filtro Caja------------------------------------//
        AutoCompleteTextView cmbFiltroCaja = findViewById(R.id.cmbFiltroCaja);
        // Config entry "109" lists the vehicle types offered as cajas. For example "3,4" gives "
        // id_tipo IN(3,4) AND (estId = 1) "; an empty value gives no where clause.
        String idsVagones = Util.ValorConfig(this,"109");
        String whereClause = (!idsVagones.equals("")) ? " id_tipo IN("+idsVagones+") AND (estId = 1) " : "";
        Util.autocompConWhere2(cmbFiltroCaja, "Vehiculos", "_id", "placa", this, whereClause);

        cmbFiltroCaja.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                // The autocomplete rows are cursors; the _id column of the picked row becomes the
                // caja filter.
                vagonId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                Log.e("Caja/Vagon: ", vagonId);

                ocultarTeclado();

                reiniciarListas();

                consultarListaLabor(idLaborUno, listLaborUno, lvCosechaUno, tvRacUno);
                consultarListaLabor(idLaborDos, listLaborDos, lvCosechaDos, tvRacDos);
                consultarListaLabor(idLaborTres, listLaborTres, lvCosechaTres, tvRacTres);
                consultarListaLabor(idLaborCuatro, listLaborCuatro, lvCosechaCuatro, tvRacCuatro);
            }
        });

        cmbFiltroCaja.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the caja field drops the filter and reloads all four lists; partial
                // text alone changes nothing.
                if (cmbFiltroCaja.length() == 0) {
                    vagonId = "";

                    ocultarTeclado();

                    reiniciarListas();

                    consultarListaLabor(idLaborUno, listLaborUno, lvCosechaUno, tvRacUno);
                    consultarListaLabor(idLaborDos, listLaborDos, lvCosechaDos, tvRacDos);
                    consultarListaLabor(idLaborTres, listLaborTres, lvCosechaTres, tvRacTres);
                    consultarListaLabor(idLaborCuatro, listLaborCuatro, lvCosechaCuatro, tvRacCuatro);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //-----------------------------Fin Filtro Caja----------------------------------//

        //------------------------------inicio labor uno---------------------------------//
        Spinner spCosechaUno = findViewById(R.id.spCosehaUno);
        // The spinner is filled from the labor group given as the last argument. When it has no
        // items, its container is hidden, no listener is set, and idLaborUno is left unset.
        Util.rellenarSpinnerCosecha(spCosechaUno, this, "9");

        if(spCosechaUno.getCount() > 0){
            spCosechaUno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Column 0 of the spinner cursor is taken as the labor id for the queries.
                    Cursor c = (Cursor) parent.getItemAtPosition(position);
                    idLaborUno = c.getString(0);
                    // Only this labor's list is replaced, because only this section is re-queried.
                    listLaborUno = new ArrayList<>();

                    consultarListaLabor(idLaborUno, listLaborUno, lvCosechaUno, tvRacUno);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    idLaborUno = "";
                }
            });
        }else{
            // Hiding the section leaves listLaborUno empty, so on save it adds no statements.
            layCtnLaborUno.setVisibility(View.GONE);
        }
        //-------------------------------fin labor uno-----------------------------------//

        //------------------------------inicio labor dos---------------------------------//
        Spinner spCosechaDos = findViewById(R.id.spCosechaDos);
        Util.rellenarSpinnerCosecha(spCosechaDos, this, "10");

        if(spCosechaDos.getCount() > 0){
            spCosechaDos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor c = (Cursor) parent.getItemAtPosition(position);
                    idLaborDos = c.getString(0);
                    listLaborDos = new ArrayList<>();

                    consultarListaLabor(idLaborDos, listLaborDos, lvCosechaDos, tvRacDos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    idLaborDos = "";
                }
            });
        }else{
            layCtnLaborDos.setVisibility(View.GONE);
        }
        //--------------------------------fin labor dos----------------------------------//

        //------------------------------inicio labor tres--------------------------------//
        Spinner spCosechaTres = findViewById(R.id.spCosechaTres);
        Util.rellenarSpinnerCosecha(spCosechaTres, this, "11");

        if(spCosechaTres.getCount() > 0){
            spCosechaTres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor c = (Cursor) parent.getItemAtPosition(position);
                    idLaborTres = c.getString(0);
                    listLaborTres = new ArrayList<>();

                    consultarListaLabor(idLaborTres, listLaborTres, lvCosechaTres, tvRacTres);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    idLaborTres = "";
                }
            });
        }else{
            layCtnLaborTres.setVisibility(View.GONE);
        }
        //-------------------------------fin labor tres----------------------------------//


        //----------------------------inicio labor cuatro--------------------------------//
        Spinner spCosechaCuatro = findViewById(R.id.spCosechaCuatro);
        Util.rellenarSpinnerCosecha(spCosechaCuatro, this, "12");

        if(spCosechaCuatro.getCount() > 0){
            spCosechaCuatro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor c = (Cursor) parent.getItemAtPosition(position);
                    idLaborCuatro = c.getString(0);
                    listLaborCuatro = new ArrayList<>();

                    consultarListaLabor(idLaborCuatro, listLaborCuatro, lvCosechaCuatro, tvRacCuatro);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    idLaborCuatro = "";
                }
            });
        }else{
            layCtnLaborCuatro.setVisibility(View.GONE);
        }
        //----------------------------fin labor cuatro-----------------------------------//
    }

    /**
     * Hides the soft keyboard from whichever view holds focus. With no focused view it does
     * nothing.
     */
    public void ocultarTeclado(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @SuppressLint("SetTextI18n")
    public void reporLineasClick(View v){
        ocultarTeclado();

        ListView lvCosechaUno = findViewById(R.id.lvCosechaUno);
        TextView tvRacUno  = findViewById(R.id.tvRacUno);

        ListView lvCosechaDos = findViewById(R.id.lvCosechaDos);
        TextView tvRacDos  = findViewById(R.id.tvRacDos);

        ListView lvCosechaTres = findViewById(R.id.lvCosechaTres);
        TextView tvRacTres  = findViewById(R.id.tvRacTres);

        ListView lvCosechaCuatro = findViewById(R.id.lvCosechaCuatro);
        TextView tvRacCuatro  = findViewById(R.id.tvRacCuatro);

        reiniciarListas();

        consultarListaLabor(idLaborUno, listLaborUno, lvCosechaUno, tvRacUno);
        consultarListaLabor(idLaborDos, listLaborDos, lvCosechaDos, tvRacDos);
        consultarListaLabor(idLaborTres, listLaborTres, lvCosechaTres, tvRacTres);
        consultarListaLabor(idLaborCuatro, listLaborCuatro, lvCosechaCuatro, tvRacCuatro);
    }

    /**
     * Closes the screen with RESULT_OK, the same result guardarDetalle gives after saving.
     */
    public void CancelarCLick(View view) {
        Intent intent = new Intent();

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds and commits the save batch in this order: the Detalle_Tiquete_Fruto insert, the labor
     * and tractor inserts for the four labors, then the UPDATEs that stamp the source rows.
     */
    public void guardarDetalle(View view){
        // Example: if ticket "125" has a last detail "1257", cantRegistros gives 7, so the new id
        // is "1258". With no earlier detail it is "1251".
        int cantRegistro = cantRegistros(this, numTiquete) + 1;

        String idDetalle = numTiquete+cantRegistro;

        // This must run before sqlDetalleTiquete, which writes vehId into the detail row. It reads
        // the full lists, not only the chosen rows.
        obtenerVehiculo();

        List<LaborReportada> listGuardarLaborUno = obtenerRegistros(listLaborUno);
        List<LaborReportada> listGuardarLaborDos = obtenerRegistros(listLaborDos);
        List<LaborReportada> listGuardarLaborTres = obtenerRegistros(listLaborTres);
        List<LaborReportada> listGuardarLaborCuatro = obtenerRegistros(listLaborCuatro);

        // sqlDetalleTiquete always adds exactly one statement, so this batch starts with one
        // entry.
        ArrayList<String> sqlDetalle = sqlDetalleTiquete(idDetalle, new ArrayList<>());
        sqlDetalle = sqlLaborReportada(listGuardarLaborUno, idDetalle, sqlDetalle);
        sqlDetalle =  sqlLaborReportada(listGuardarLaborDos, idDetalle, sqlDetalle);
        sqlDetalle = sqlLaborReportada(listGuardarLaborTres, idDetalle, sqlDetalle);
        sqlDetalle = sqlLaborReportada(listGuardarLaborCuatro, idDetalle, sqlDetalle);

        // Each UPDATE sets tiqDetalleID on the grouped source rows, which takes them out of every
        // pending query on this screen.
        sqlDetalle = eliminarRegistros(listGuardarLaborUno, sqlDetalle, idDetalle);
        sqlDetalle = eliminarRegistros(listGuardarLaborDos, sqlDetalle, idDetalle);
        sqlDetalle = eliminarRegistros(listGuardarLaborTres, sqlDetalle, idDetalle);
        sqlDetalle = eliminarRegistros(listGuardarLaborCuatro, sqlDetalle, idDetalle);

        // Each chosen row adds at least an INSERT and an UPDATE, so a size below 2 means no row is
        // chosen in any of the four labors. The alert then shows and nothing is written.
        if(sqlDetalle.size() < 2){
            Util.alert(this, "Alerta", "Seleccione los trabajadores para las labores");
        }else{
            for (int h = 0; h < sqlDetalle.size(); h++) System.out.println(sqlDetalle.get(h));

            // All statements go to BBDD.commitPoolUpdate together as one batch.
            BBDD.commitPoolUpdate(sqlDetalle, this);

            CancelarCLick(null);
        }
    }

    /**
     * For each chosen row, adds an UPDATE that links the temporary records of its group to
     * idDetalle. It marks them unsynced and records the user and time of the change.
     */
    public ArrayList<String> eliminarRegistros(List<LaborReportada> listLaboresTLR, ArrayList<String> sql, String idDetalle){
        if (listLaboresTLR.size() > 0) {
            int usuarioUpdate = Util.recuperarIdTrabajador(this);
            String fechaUpdate = Util.fechaActual();

            for (LaborReportada trabLabor : listLaboresTLR) {
                int _id = trabLabor.get_id();
                int traId = trabLabor.getTraId();
                int labId = trabLabor.getLabId();
                String fecha = trabLabor.getPdmtFecha();

                EditText tfInicio = findViewById(R.id.tfLineaInicial);
                EditText tfFin = findViewById(R.id.tfLineaFinal);

                String numInicio = numeroLinea(tfInicio, "0");
                // The line range is read again here, with 1000000 as the default upper bound when
                // the final-line field is blank.
                String numFin = numeroLinea(tfFin, "1000000");

                // The WHERE repeats the list query's grouping keys and pending filters. The
                // COALESCE subqueries turn a missing tractor or vagon into 0, matching the 0
                // stored in the row, so only records folded into that row are stamped.
                String UPDATEDetalleReporteCosecha = "UPDATE DetalleTemporalCosecha "
                        + " SET tiqDetalleID = "+idDetalle+", sync = 0, usuUpdate = " + usuarioUpdate + ", fechaUpdate ='" + fechaUpdate + "' "
                        + " WHERE lotId = "+idLote+" AND labId = "+labId+" AND traId = "+traId
                        + " AND COALESCE((SELECT V._id FROM Vehiculos V WHERE V._id = DetalleTemporalCosecha.tractorId), 0) = "+trabLabor.getVehId()
                        + " AND COALESCE((SELECT VA._id FROM Vehiculos VA WHERE VA._id = DetalleTemporalCosecha.vagon), 0) = "+trabLabor.getVagon()
                        + " AND (estId = 1) "
                        + " AND (transmitido = 0 OR transmitido IS NULL) "
                        + " AND (tiqDetalleID = 0 OR tiqDetalleID IS NULL) "
                        + " AND ((lineaInicial BETWEEN "+numInicio+" AND "+numFin+") OR (lineaFinal BETWEEN "+numInicio+" AND "+numFin+")) "
                        + " AND fecha = "+DatabaseUtils.sqlEscapeString(fecha)+" ";

                sql.add(UPDATEDetalleReporteCosecha);
            }
        }
        return sql;
    }

    /**
     * Uses the vagon of the first row in labor one, or in labor two if labor one is empty. If both
     * are empty, vehId keeps its previous value.
     */
    public void obtenerVehiculo(){
        if(listLaborUno.size() > 0){
            vehId = listLaborUno.get(0).getVagon()+"";
        }else if(listLaborDos.size() > 0){
            vehId = listLaborDos.get(0).getVagon()+"";
        }
    }

    // Devuelve solo las labores marcadas como elegidas
    public List<LaborReportada> obtenerRegistros(List<LaborReportada> listLabor){
        return Stream.of(listLabor).filter(labLabor -> labLabor.getElegido() == 1).collect(Collectors.toList());
    }

    /**
     * Adds an INSERT OR REPLACE into LaboresReportadasTemporal for each row. guardarDetalle passes
     * idDetalle here, so the parameter named numTiquete holds the detail id.
     */
    public ArrayList<String> sqlLaborReportada(List<LaborReportada> listLaborTrabLab, String numTiquete, ArrayList<String> sql){
        if (listLaborTrabLab.size() > 0) {
            for (LaborReportada trabLabor : listLaborTrabLab) {
                int id = trabLabor.get_id();
                int ecoId = trabLabor.getEcoId();
                String pdmtFecha = trabLabor.getPdmtFecha();
                int traId = trabLabor.getTraId();
                int labId = trabLabor.getLabId();
                int lotId = trabLabor.getLotId();
                int supId = trabLabor.getSupId();
                float pdmtRacimos = trabLabor.getRacimos();
                double pdmtJornales = trabLabor.getPdmtJornales();
                double pdmtUniProduc = trabLabor.getUniProduc();
                int vehId = trabLabor.getVehId();

                // Values go in as quoted text; sync and both line columns are written as 0.
                String INSERTRepTrabLab = "INSERT OR REPLACE INTO LaboresReportadasTemporal"
                        + "(orden_cosecha_id,ecoId,pdmtFecha,traId,labId,lotId,supId,racimos,pdmtJornales,uniProduc,sync,lineaInicial,lineaFinal)"
                        + " VALUES('" + numTiquete + "','" + ecoId + "','" + pdmtFecha + "','" + traId + "','" + labId + "','" + lotId + "'"
                        + ",'" + supId + "','" + pdmtRacimos + "'"
                        + ",'" + pdmtJornales + "','" + pdmtUniProduc + "',0,0,0)";

                sql.add(INSERTRepTrabLab);

                // A tractor row is written only when the group had a tractor; vehId 0 comes from
                // the COALESCE in the list query.
                if(vehId > 0){
                    String INSERTRepTractores = "INSERT OR REPLACE INTO RegistroTractores"
                            + "(vehId,traId,racimos,fecha,peso,lotId,tiquete,eliminado,sync)"
                            + " VALUES('"+vehId+"','"+traId+"','"+pdmtRacimos+"'"
                            + ",'"+pdmtFecha+"',0,'"+lotId+"','"+numTiquete+"',0,0)";

                    sql.add(INSERTRepTractores);
                }
            }
        }

        return sql;
    }

    /**
     * Builds the single INSERT OR REPLACE for the Detalle_Tiquete_Fruto row under idDetalle and
     * adds it to sql.
     */
    public ArrayList<String> sqlDetalleTiquete(String idDetalle, ArrayList<String> sql){
        TextView tvRacUno  = findViewById(R.id.tvRacUno);

        // The racimos value is whatever the labor-one total label shows at save time, taken as
        // text.
        String racimos = tvRacUno.getText().toString().trim();
        String fechaCreate = Util.fechaActual();
        float ppr = Util.recuperarPPRLote(this, idLote);
        int ciclo = 0;

        try{
            // If the lot's cycle lookup throws, the stack trace is printed and ciclo stays 0, so
            // the save still goes on.
            ciclo = Util.recuperarCicloLote(this, idLote);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A manual date wins; otherwise the latest pending date of labor one is used, which is ""
        // when none exists.
        String fecha = (!tfFecha.getText().toString().trim().equals("")) ? tfFecha.getText().toString().trim() : consultarMaxFechaLab1();

        Log.v("Seguimiento", "Vamos a conseguir los racimos del trabajador");

        // ppr_lote is read from Util.recuperarPPRLote, not from pprLote. fechaCreate is written to
        // both the create and update columns.
        String INSERTDetalleTiquete = "INSERT OR REPLACE INTO "
                + "Detalle_Tiquete_Fruto"
                + "(idTable,fecha_corte,racimos,ppr_lote,lotId,vehId,"
                + "registro_tiquete,sync,eliminado, ciclos, fechaCreate, fechaUpdate, empId)"
                + " VALUES('" + idDetalle + "'," + DatabaseUtils.sqlEscapeString(fecha) + ","
                + DatabaseUtils.sqlEscapeString(racimos) + ",'" + ppr + "','" + idLote + "','" + vehId + "'"
                + ",'" + numTiquete + "',0,0, " + ciclo + ",'" + fechaCreate + "','" + fechaCreate + "'," + idTrabajador[1] + ")";

        sql.add(INSERTDetalleTiquete);
        return sql;
    }

    //Obtengo el consecutivo del último registro de Detalle_Tiquete_Fruto para este tiquete.
    //Esto para crear un id unico para este y asi crear el detalle_tiquete_fruto que se relaciona.
    public static int cantRegistros(Context context, String idTrasanccion) {
        // Finds the highest idTable for this ticket. The ticket id is concatenated unquoted, so it
        // is compared as a number.
        String rawquery =  "SELECT idTable FROM Detalle_Tiquete_Fruto WHERE registro_tiquete = "+ idTrasanccion + " ORDER BY idTable DESC LIMIT 1";

        ArrayList<String[]> results = Util.ejecutarSQL(context, rawquery, 1);
        int cantidad = 0;
        if(results.size()>0){
            int v = idTrasanccion.length();
            // The ticket prefix is cut off and the rest parsed. For ticket "125" and idTable
            // "12510", substring(3) gives 10.
            cantidad =Integer.parseInt(results.get(0)[0].substring(v));
        }

        return cantidad;
    }

    /**
     * Offers only lots that still have pending records: active, not transmitted and not yet linked
     * to a ticket detail.
     */
    public List<SpinnerObject> consultarLotes(){
        String SQL = " SELECT DISTINCT L.idTabla, L.lotCodigo, L.lotPPr\n" +
                " FROM DetalleTemporalCosecha D\n" +
                " JOIN Lotes L ON D.lotId = L.idTabla\n" +
                " WHERE (D.estId = 1) AND (D.transmitido = 0 OR D.transmitido IS NULL)  AND (D.tiqDetalleID =0 OR D.tiqDetalleID IS NULL) ";

        // Lot id, code and PPR are taken from the three selected columns; the spinner's listener
        // reads the id and the extra value from each object.
        List<SpinnerObject> listaLote = Util.rellenarSpinnerObjects(null, null, null, null, this, SQL, false);
        return listaLote;
    }
}
