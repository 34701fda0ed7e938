/*
 * Shows a livestock dashboard for one plantation chosen from a spinner. onCreate fills the spinner
 * with the plantations of the user's company. Each selection stores the id in idPlantacion and
 * starts CargarDatos, which shows a progress dialog, builds a Consultas for that id and posts
 * ponerDatos to the UI thread. ponerDatos reads counts and per-lot rows from consultas, adds each
 * lot's average gain and weighed count, sums the totals, binds the rows to the recycler and writes
 * the labels. The consultas field is the shared state, and it must be assigned before ponerDatos
 * runs.
 */
package siam.sigaind.com.siiam.Ganaderia;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Ganaderia.Adapters.InventarioAnimalesAdapterRecycler;
import siam.sigaind.com.siiam.General.SpinnerObject;
import siam.sigaind.com.siiam.General.Util;

public class DashboardActivity extends AppCompatActivity {
    private Context context = this;
    /**
     * Static, so one dialog reference is shared by every instance; onPreExecute assigns it and
     * onPostExecute dismisses it.
     */
    public static ProgressDialog progressDialog;
    private RecyclerView recyclerTabla;
    /**
     * Holds the id of the selected plantation as text and stays "0" until the spinner reports a
     * selection; CargarDatos passes it to Consultas.
     */
    private String idPlantacion = "0";
    private TextView lblTotalHembras, lblTotalMachos, lblTotalAmbos, lblTotalConPesaje, lblTotalGanancia, lblTotalCosto,
            tvMachos, tvHembras, tvTotalAnimales, tvPesoEncima, tvPesoDebajo, tvPesoIdeal, tvUA, tvNacimientos, tvMuertes;
    /**
     * Assigned by CargarDatos.doInBackground and read by ponerDatos, so it is null until the first
     * load starts.
     */
    private Consultas consultas;

    private void inicializarComponentes() {
        recyclerTabla = findViewById(R.id.recyclerTabla);
        lblTotalHembras = findViewById(R.id.lblTotalHembras);
        lblTotalMachos = findViewById(R.id.lblTotalMachos);
        lblTotalAmbos = findViewById(R.id.lblTotalAmbos);
        lblTotalConPesaje = findViewById(R.id.lblTotalConPesaje);
        lblTotalGanancia = findViewById(R.id.lblTotalGanancia);
        lblTotalCosto = findViewById(R.id.lblTotalCosto);
        tvMachos = findViewById(R.id.tvMachos);
        tvHembras = findViewById(R.id.tvHembras);
        tvTotalAnimales = findViewById(R.id.tvTotalAnimales);
        tvPesoEncima = findViewById(R.id.tvPesoEncima);
        tvPesoDebajo = findViewById(R.id.tvPesoDebajo);
        tvPesoIdeal = findViewById(R.id.tvPesoIdeal);
        tvUA = findViewById(R.id.tvUA);
        tvNacimientos = findViewById(R.id.tvNacimientos);
        tvMuertes = findViewById(R.id.tvMuertes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The second element of the stored user data is the company id that filters the plantation
        // list below.
        int empId = Util.recuperarDatosUsuario(context)[1];

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Dashboard Ganaderia", false);

        inicializarComponentes();

        // Lists Plantacion rows with idTabla above zero that belong to this company, using idTabla
        // as the item id and nombre as its label.
        List<SpinnerObject> lista = Util.rellenarSpinnerObjects("idTabla", "nombre", "Plantacion", "WHERE idTabla > 0 AND empId = " + empId, this, null, true);
        Spinner spin = findViewById(R.id.spinnerPlantacion);

        ArrayAdapter<SpinnerObject> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lista);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(ad);

        // Android usually reports the initial selection as well, so the first plantation tends to
        // load without the user touching the spinner.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                SpinnerObject obj = (SpinnerObject) parent.getItemAtPosition(pos);
                idPlantacion = obj.getId() + "";
                // Every selection starts a new load, with the activity as the dialog's context.
                new CargarDatos(context).execute("Cargando...");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void ponerDatos() {
        // related to animal
        int totalAnimales = consultas.totalAnimales();
        int totalNacimientosMes = consultas.totalNacimientosMuertesMesAnio("nacimiento", "mes");
        int totalNacimientosAnio = consultas.totalNacimientosMuertesMesAnio("nacimiento", "anio");
        int totalMuertesMes = consultas.totalNacimientosMuertesMesAnio("muerte", "mes");
        int totalMuertesAnio = consultas.totalNacimientosMuertesMesAnio("muerte", "anio");

        // related to plantacion
        double pesoTotalPlantacion = consultas.pesoPorPlantacion();
        double hectareasTotales = consultas.hectareasTotalesConAnimales();
        double uaPorHaGeneral = 0.0;
        if (hectareasTotales > 0) {
            // Total weight divided by 450 gives animal units, which are then spread over the
            // hectares; for example 9000 kg / 450 = 20 UA over 10 ha gives 2.0. The guard leaves
            // 0.0 when there are no hectares.
            uaPorHaGeneral = (pesoTotalPlantacion / 450) / hectareasTotales;
        }

        int totalPesoIdeal = consultas.categoriasYPesosGenerales("pesoideal");
        int totalPesoArriba = consultas.categoriasYPesosGenerales("pesoarriba");
        int totalPesoDebajo = consultas.categoriasYPesosGenerales("pesodebajo");

        int totalPorMachos = consultas.totalPorSexo("macho", null);
        int totalPorHembras = consultas.totalPorSexo("hembra", null);

        List<HashMap<String, String>> lista = consultas.animalesPorLote();


        List<HashMap<String, String>> vivos = consultas.animalesActivos();
        // If adding gains fails, vivos keeps the plain list returned by animalesActivos.
        try {
            vivos = consultas.animalesConGanancias(vivos);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Running totals over all lots, filled in by the loop below.
        int totalHembras = 0, totalMacho = 0, totalAnimalesLote = 0, totalPesaje = 0, contarLotes = 0;
        long cCostos = 0;
        double totalGanancia = 0;

        /**
         * Le coloco el parametro de ganancia promedio y aparte la cantidad de animales que se pesaron
         **/
        for (HashMap<String, String> map : lista) {
            String idLote = map.get("idLote");
            double pesaje = 0;
            //  (@x: Objeto en la  lista : x) va a comparar con la lista de vivos y si cumple con la seleccion del chbk y el idLote lo agrega a la lista
            List<HashMap<String, String>> filtrado = Stream.of(vivos)
                    .filter(x -> Objects.equals(x.get("seleccionar"), "true") &&
                            Objects.equals(x.get("idLote"), idLote))
                    .collect(Collectors.toList());
            // Counts only this lot's live animals whose seleccionar flag is the text "true".
            int cantPesaje = filtrado.size();
            for (HashMap<String, String> hashMap : filtrado) {
                Objects.requireNonNull(hashMap.get("ganancia"));
                pesaje += Double.parseDouble(hashMap.get("ganancia"));
            }
            // Averages the parsed gains; for example 1.2, 0.8 and 1.0 give 3.0 / 3 = 1.0. A lot
            // with no weighed animals gets 0.0 rather than a division by zero.
            double avg = cantPesaje > 0 ? pesaje / cantPesaje : 0.0;
            // round to two decimals, e.g. avg = 1.333333333333 -> avg = 1.33
            avg = (int) Math.round(avg * 100) / 100.0;

            // Writes into the same maps that are later handed to the adapter, so each row shows
            // its weighed count and average gain.
            map.put("cantPesaje", cantPesaje + "");
            map.put("ganancia", avg + "");

            // hembras
            Objects.requireNonNull(map.get("hembras"));
            totalHembras += Integer.parseInt(map.get("hembras"));

            // machos
            Objects.requireNonNull(map.get("machos"));
            totalMacho += Integer.parseInt(map.get("machos"));

            // total Animales
            Objects.requireNonNull(map.get("cant"));
            totalAnimalesLote += Integer.parseInt(map.get("cant"));

            // total pesaje
            Objects.requireNonNull(map.get("cantPesaje"));
            // Parses back the count that was just stored as text.
            totalPesaje += Integer.parseInt(map.get("cantPesaje"));

            // promedio ganancia
            if (avg > 0) {
                totalGanancia += avg;
                contarLotes++;
            }

            // costos
            Objects.requireNonNull(map.get("costo"));
            // Costs must be whole numbers as text, or parseLong throws.
            cCostos += Long.parseLong(map.get("costo"));

        }

        LinearLayoutManager linear = new LinearLayoutManager(context);
        // Looks up the same view again that inicializarComponentes already stored.
        recyclerTabla = findViewById(R.id.recyclerTabla);
        recyclerTabla.setLayoutManager(linear);
        recyclerTabla.setHasFixedSize(true);
        InventarioAnimalesAdapterRecycler adapterRecycler = new InventarioAnimalesAdapterRecycler(context, lista);
        recyclerTabla.setAdapter(adapterRecycler);

        lblTotalHembras.setText(totalHembras + "");
        lblTotalMachos.setText(totalMacho + "");
        lblTotalAmbos.setText(totalAnimalesLote + "");
        lblTotalConPesaje.setText(totalPesaje + "");
        // This is the mean of the per-lot averages, not a per-animal mean; lots averaging 1.2 and
        // 0.8 give 1.0. When contarLotes is 0 this is 0.0 / 0, which is NaN, and Math.round(NaN)
        // returns 0, so the label shows 0.0.
        double promedio = totalGanancia / contarLotes;
        // round to two decimals, e.g. promedio = 1.333333333333 -> promedio = 1.33
        promedio = (int) Math.round(promedio * 100) / 100.0;
        lblTotalGanancia.setText(promedio + "");
        // Groups thousands and then turns commas into dots; in a locale that groups with commas,
        // 1234567 becomes "1,234,567" and then "1.234.567".
        String costo = String.format("%,d", Long.parseLong(cCostos + "")).replace(",", ".");
        lblTotalCosto.setText(costo + "");

        tvMachos.setText("Total Machos: " + totalPorMachos);
        tvHembras.setText("Total Hembras: " + totalPorHembras);
        tvTotalAnimales.setText("Total Vivos: " + totalAnimales);
        tvPesoEncima.setText("Con peso por encima: " + totalPesoArriba);
        tvPesoDebajo.setText("Con peso por debajo: " + totalPesoDebajo);
        tvPesoIdeal.setText("Con peso ideal: " + totalPesoIdeal);
        tvUA.setText(Util.formatDecimal(uaPorHaGeneral) + " (UA/Has)");
        // Shown as this month's count over this year's count.
        tvNacimientos.setText(totalNacimientosMes + "/" + totalNacimientosAnio + " Nac. mes/año");
        tvMuertes.setText(totalMuertesMes + "/" + totalMuertesAnio + " Muertes mes/año");

    }

    /**
     * Loads the data for the current idPlantacion while a blocking progress dialog is shown; it is
     * an inner class so that it can assign consultas and call ponerDatos and runOnUiThread on the
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class CargarDatos extends AsyncTask<String, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        private Context context;

        @Override
        protected Void doInBackground(String... param) {
            // Consultas is built off the UI thread for the id held at that moment; ponerDatos is
            // posted to the UI thread because it updates views.
            consultas = new Consultas(context, idPlantacion);
            runOnUiThread(() -> ponerDatos());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Dismisses the shared static dialog only when a context was supplied.
            if (context != null) {
                progressDialog.dismiss();
            }
        }

        CargarDatos(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is indeterminate and cannot be cancelled by the user (the true and false
            // arguments), so it stays up until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(context, "Cargando", "Espere unos segundos...", true, false);
        }
    }
}
