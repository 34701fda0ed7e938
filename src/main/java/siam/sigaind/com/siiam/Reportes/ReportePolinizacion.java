/*
 * Records pollination counts per line range for one lot and lists the day's records on a second
 * tab. onCreate builds the two tabs, then reads the labor, lot and programming ids from the
 * starting intent along with the logged-in user's data. Only after that does it fill the form,
 * because iniUi shows the lot and labor names read before it. Saving goes registrar → guardarData
 * → calcularHa and inserts one row into FloresPolinizadasLinea. Switching to the Consulta tab runs
 * verRegistros → consultarRegistros, which rebuild the table and totals for the date in tfFecha; a
 * long press on an unsynced row marks it deleted and reloads the list.
 */
package siam.sigaind.com.siiam.Reportes;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

import static siam.sigaind.com.siiam.General.Util.ConsultarNumPalmasCP;
import static siam.sigaind.com.siiam.General.Util.ConsultarNumPalmasDL;
import static siam.sigaind.com.siiam.General.Util.ValorConfig;
import static siam.sigaind.com.siiam.General.Util.alert;
import static siam.sigaind.com.siiam.General.Util.ejecutarSQL;
import static siam.sigaind.com.siiam.General.Util.fechaActual;
import static siam.sigaind.com.siiam.General.Util.fechaActualSinHora;
import static siam.sigaind.com.siiam.General.Util.formatDecimalFloat;
import static siam.sigaind.com.siiam.General.Util.obtenerDataOrdenesProgramacion;
import static siam.sigaind.com.siiam.General.Util.obtenerFecha;
import static siam.sigaind.com.siiam.General.Util.parseInt;
import static siam.sigaind.com.siiam.General.Util.recuperarDatosLotes;
import static siam.sigaind.com.siiam.General.Util.recuperarDatosUsuario;
import static siam.sigaind.com.siiam.General.Util.recuperarIdTrabajador;
import static siam.sigaind.com.siiam.General.Util.recuperarUnidadMedida;

public class ReportePolinizacion extends AppCompatActivity {
    /**
     * Helper bound to the same RegFlState table as tabla; here it is used only to add the header
     * row in consultarRegistros.
     */
    private Tabla Cabtabla;
    private String lotId;
    private String progId;
    private EditText tfFecha;
    private TextView txtlote;
    private TextView txtLabor;
    private TableLayout tabla;
    private String nombreLabor;
    private String labId;
    private String lote;
    private String fecha;
    private String lineaGlobal;
    private String palmaGlobal;
    private String configCosecha;
    private TextView lblFloresPolinizadas;
    private TextView lblFloresAyudadas;
    private TextView lblFloresDobles;
    private String mensaje = "";
    /**
     * Filled by obtenerDataOrdenesProgramacion for the labor and lot; index 1 is stored as supId
     * of each inserted row.
     */
    int[] oreId = new int[2];
    /**
     * Logged-in user data: index 0 is written as traId, usuCreate, usuUpdate and usuId, index 1 as
     * empId.
     */
    int[] datosUsuLogeado = new int[3];
    private String uniId;

    @SuppressLint("UseCompatLoadingForDrawables")
    public void crearTabs() {
        Resources res = getResources();
        TabHost host = findViewById(android.R.id.tabhost);
        host.setup();

        TabHost.TabSpec ts = host.newTabSpec("mitab1");
        ts.setContent(R.id.tbRegistro);
        ts.setIndicator("Registro", res.getDrawable(R.drawable.icon_registro));
        host.addTab(ts);

        ts = host.newTabSpec("mitab2");
        ts.setContent(R.id.tbVerRegistro);
        ts.setIndicator("Consulta", res.getDrawable(R.drawable.icon_verregistro));
        host.addTab(ts);

        host.setCurrentTab(0);

        // Registered after setCurrentTab, so the initial selection does not load records.
        host.setOnTabChangedListener(tabId -> {
            if (tabId.equals("mitab2"))
                verRegistros();
        });
    }

    /**
     * Binds the form views and sets the date field to today's date. The labels for the three
     * counts come from config 185 as a comma-separated list, with built-in names for any missing
     * entry.
     */
    public void iniUi() {
        String[] envioSupervisor;
        tabla = (TableLayout) findViewById(R.id.RegFlState);
        Cabtabla = new Tabla(this, (TableLayout) findViewById(R.id.RegFlState));
        tfFecha = findViewById(R.id.CalfechaCac);
        tfFecha.setText(fechaActualSinHora());
        // The save and the query both read the date from this field, so a date picked here changes
        // what is stored and what is listed.
        tfFecha.setOnClickListener(v -> obtenerFecha(tfFecha, this));
        txtlote = findViewById(R.id.CalloteCac);
        txtLabor = findViewById(R.id.Lb);
        lblFloresPolinizadas = findViewById(R.id.lblFloresPolinizadas);
        lblFloresAyudadas = findViewById(R.id.lblFloresAyudadas);
        lblFloresDobles = findViewById(R.id.lblFloresDobles);

        txtlote.setText(lote);
        txtLabor.setText(nombreLabor);

        // Example: a value "A,B" gives the labels A, B and "Flores Dobles"; an empty value gives
        // all three defaults.
        String configValor = ValorConfig(this, "185");
        if (!configValor.equals("")){
            envioSupervisor = configValor.split(",");
        }else{
            envioSupervisor = new String[0];
        }
        if (envioSupervisor.length>0) {
            lblFloresPolinizadas.setText(envioSupervisor[0]);
            lblFloresAyudadas.setText(envioSupervisor.length>1 ? envioSupervisor[1] : "Flores Ayudadas");
            lblFloresDobles.setText(envioSupervisor.length>2 ? envioSupervisor[2] : "Flores Dobles");
        }else{
            lblFloresPolinizadas.setText("Flores Polinizadas");
            lblFloresAyudadas.setText("Flores Ayudadas");
            lblFloresDobles.setText("Flores Dobles");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_polinizacion);
        crearTabs();
        // Must run before iniUi, which shows lote and nombreLabor read here.
        recuperarAsignarValores();
        iniUi();
    }

    /**
     * Reads the extras from the starting intent; labId and lotId are used for the lookups below
     * and in every query and insert of this screen.
     */
    public void recuperarAsignarValores() {
        Intent intent = getIntent();
        nombreLabor = intent.getStringExtra("nombreLabor");
        labId = intent.getStringExtra("labId");
        lote = intent.getStringExtra("lote");
        lotId = intent.getStringExtra("lotId");
        progId = intent.getStringExtra("progId");
        configCosecha = intent.getStringExtra("configCosecha");
        datosUsuLogeado = recuperarDatosUsuario(getApplicationContext());//obtengo el trabajador logueado
        oreId = obtenerDataOrdenesProgramacion(getApplicationContext(), labId, lotId);
        uniId = recuperarUnidadMedida(getApplicationContext(), labId);
    }

    public void salir(View v) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    private boolean validarRegRepetido(String Linea, String Fecha, String TraId) {
        ArrayList<String[]> resultado = ejecutarSQL(this, "SELECT _id, idTabla FROM FloresPolinizadasLinea WHERE traId = " + parseInt(TraId, this) + " AND linea = " + parseInt(Linea, this) + " AND fecha = " + DatabaseUtils.sqlEscapeString(Fecha) + " AND lotId = " + DatabaseUtils.sqlEscapeString(String.valueOf(lotId)) + "  AND (estId = 1 OR estId IS NULL) ", 2);
        if (resultado.size() > 0) return true;
        else return false;
    }

    /**
     * Handler for the save button: it requires both line fields and saves through guardarData.
     * When that returns true, it moves the line fields to the next range and clears the three
     * counts.
     */
    public void registrar(View v) {
        EditText tfLineaIni = findViewById(R.id.lineaIni);
        EditText tfLineaFin = findViewById(R.id.lineaFin);
        String lineaIni = tfLineaIni.getText().toString();
        String lineaFin = tfLineaFin.getText().toString();
        if (lineaIni.equals("") || lineaFin.equals("")) {
            alert(this, "Error", "Debe seleccionar línea inicial o línea final.");
        } else {
            if (!lineaIni.equals("")) {
                EditText tfFlPolin = findViewById(R.id.flPolinizadas);
                EditText tfFlAyuda = findViewById(R.id.flAyudadas);
                EditText tfFlDobles = findViewById(R.id.flDobles);
                if (guardarData(lineaIni, lineaFin, tfFlPolin.getText().toString(), tfFlAyuda.getText().toString(), tfFlDobles.getText().toString())) {
                    //Limpiar campos
                    CheckBox cbContLinea = findViewById(R.id.cb_contarLinea);

                    // Config 184 set to "Si" steps both lines by one. With any other value,
                    // counting down steps by two, and counting up starts the next range right
                    // after the current end.
                    String configValor = ValorConfig(this, "184");
                    if (cbContLinea.isChecked()) {
                        if (configValor.equals("Si")) {
                            tfLineaIni.setText("" + (parseInt(lineaIni, this) - 1));
                            tfLineaFin.setText("" + (parseInt(lineaFin, this) - 1));
                        }else {
                            tfLineaIni.setText("" + (parseInt(lineaIni, this) - 2));
                            tfLineaFin.setText("" + (parseInt(lineaFin, this) - 2));
                        }
                    } else {
                        // Counting upward from 10 and 12: "Si" gives 11 and 13; otherwise the
                        // start becomes 13 and the end 14.
                        if (configValor.equals("Si")) {
                            tfLineaIni.setText("" + (parseInt(lineaIni, this) + 1));
                            tfLineaFin.setText("" + (parseInt(lineaFin, this) + 1));
                        }else {
                            tfLineaIni.setText("" + (parseInt(lineaFin, this) + 1));
                            // Reads the start just written on the line above, so the new range is
                            // two consecutive lines; swapping these two lines would change the
                            // result.
                            tfLineaFin.setText("" + (parseInt(tfLineaIni.getText().toString(), this) + 1));
                        }
                    }
                    tfFlPolin.setText("");
                    tfFlAyuda.setText("");
                    tfFlDobles.setText("");
                }
            }
        }
    }

    /**
     * Saves one range as a single row. Empty counts become 0, the date is taken from tfFecha, and
     * the hectare value comes from calcularHa.
     */
    private boolean guardarData(String lineaIni, String lineaFin, String flPolin, String flAyuda, String flDobles) {
        //validamos los datos de entradas comprobando si vienen vacios.
        String fb = flPolin;
        String fa = flAyuda;
        String fd = flDobles;
        float ha;
        if (fb.equals("")) {
            fb = "0";
        }
        if (fa.equals("")) {
            fa = "0";
        }
        if (fd.equals("")) {
            fd = "0";
        }

        fecha = tfFecha.getText().toString().trim();
        String usuId = datosUsuLogeado[0] + "";

        // Validamos Repetidos
        if (validarRegRepetido(lineaIni, fecha, usuId)) {
            alert(this, "Error", "Ya existe un registro para la misma línea.");
            return true;
        }

        ArrayList<String> consultas = new ArrayList<>();
        float numPalmasLote = 0;

        // A negative result is replaced by 0 before it is stored in the ha column.
        numPalmasLote = calcularHa(lineaIni, lineaFin);
        if (numPalmasLote >= 0) {
            Log.i("VALIDACION", "Valor calculo hectareas: " + numPalmasLote);
        } else {
            numPalmasLote = 0;
        }

        ha = numPalmasLote;

        // INSERT OR REPLACE with idTabla 0. The row starts with sync 0 and estId 1, so the query
        // tab lists it as unsynced and active.
        String consultaSql = "INSERT OR REPLACE INTO FloresPolinizadasLinea(idTabla, fecha, traId, linea, linea2, "
                + "labId, lotId, fb, fa, fd, fq, "
                + " fp, empId, tipolabor, supId, sync, erroSync, usuCreate, usuUpdate, usuId, estId, ha)";

        consultas.add(consultaSql + " VALUES(0"
                + "," + DatabaseUtils.sqlEscapeString(fecha)
                + "," + usuId
                + "," + parseInt(lineaIni, this)
                + "," + parseInt(lineaFin, this)
                + "," + parseInt(labId, this)
                + "," + parseInt(lotId, this)
                + "," + parseInt(fb, this)
                + "," + parseInt(fa, this)
                + "," + parseInt(fd, this)
                + ", 0, 0, " + datosUsuLogeado[1]
                + ",1"
                + "," + oreId[1]
                + ", 0 "
                + ", ''," + usuId + ", " + usuId + "," + usuId
                + ", 1"
                + ", " + ha
                + ")");

        if (consultas.size() > 0) {
            // Subimos todas las consultas al pool para hacer el commit.
            if (BBDD.commitPoolUpdate(consultas, this)) {
                Toast.makeText(this, "Se Guardó con éxito los registros.", Toast.LENGTH_LONG).show();
                return true;
            } else {
                Toast.makeText(this, "ERROR. Se presento error al guardar los datos.", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Converts a line range into hectares. It takes the palm count from ConsultarNumPalmasCP, or
     * from ConsultarNumPalmasDL when that gives 0, divides it by the lot's palms per hectare
     * (index 3 of the lot data) and formats it to four decimals. Example: 286 palms at 143 per
     * hectare gives 2.0.
     */
    private float calcularHa(String linea1, String linea2) {
        String[] datosLoteSYNC;
        float valor = 0f;
        int numPalmasLote = 0;
        float num1=0;

        datosLoteSYNC = recuperarDatosLotes(this, lotId);
        numPalmasLote = Util.parseInt(datosLoteSYNC[3], this);//obtenemos las palmasxHectarea

        valor=ConsultarNumPalmasCP(this, parseInt(linea1,this), parseInt(linea2,this), lotId);
        if(valor==0){
            valor=ConsultarNumPalmasDL(this, parseInt(linea1,this), parseInt(linea2,this), lotId);
        }

        num1 = Util.parseFloat(formatDecimalFloat(valor / numPalmasLote, 4), this);

        return num1;
    }

    /**
     * Clears the table except its first child and sets the summary labels from config 185, with
     * defaults #FP, #FA and #FD. It then shows the lot name and reloads the rows.
     */
    private void verRegistros() {
        String[] envioSupervisor;
        TextView txtlote = findViewById(R.id.lote);
        TextView lblFlores1 = findViewById(R.id.info_txt_labor_flores1);
        TextView lblFlores2 = findViewById(R.id.info_txt_labor_flores2);
        TextView lblFlores3 = findViewById(R.id.info_txt_labor_flores3);
        int rowCount = tabla.getChildCount();
        // Always removes the last child, so only child 0 stays; on a table with one child or none
        // the loop does not run.
        while (tabla.getChildCount() > 1) {
            tabla.removeView(tabla.getChildAt(rowCount - 1));
            rowCount = tabla.getChildCount();
        }
        String configValor = ValorConfig(this, "185");
        if (!configValor.equals("")){
            envioSupervisor = configValor.split(",");
        }else{
            envioSupervisor = new String[0];
        }
        if (envioSupervisor.length>0) {
            lblFlores1.setText(envioSupervisor[0] + ": ");
            lblFlores2.setText(envioSupervisor.length>1 ? envioSupervisor[1] + ": " : "#FA: ");
            lblFlores3.setText(envioSupervisor.length>2 ? envioSupervisor[2] + ": " : "#FD: ");
        } else {
            lblFlores1.setText("#FP: ");
            lblFlores2.setText("#FA: ");
            lblFlores3.setText("#FD: ");
        }
        txtlote.setText(lote);
        consultarRegistros();
    }

    private void consultarRegistros() {
        String[] envioSupervisor;
        int flPolin = 0, flAyuda = 0, flDobles = 0;
        //Consulta los registros del lote para la fecha seleccionada y los muestra en la tabla con sus totales.
        String fechaFiltro = tfFecha.getText().toString().trim();
        String wherePorFecha = "AND fecha = " + DatabaseUtils.sqlEscapeString(fechaFiltro) + " ";
        String[] mListData;

        // The joins with Trabajadores and Labores leave out any row whose traId or labId has no
        // match, and rows with estId 0 are excluded. The column order fixes the mD indexes below:
        // 4 fb, 5 fd, 6 fa, 7 sync, 8 linea2.
        String SQL = "SELECT D._id, D.idTabla, D.fecha, D.linea, D.fb, D.fd, D.fa, D.sync, D.linea2 " +
                " FROM floresPolinizadasLinea D " +
                "  JOIN Trabajadores T ON T._id = D.traId" +
                "  JOIN Labores L ON L._id = D.labId" +
                "  WHERE D.lotId = " + parseInt(lotId, this) + " " +
                wherePorFecha +
                " AND (D.estId = 1 OR D.estId IS NULL)" +
                "  ORDER BY D.linea ";
        Log.i("SEGUIMIENTO", "consultarRegistros: " + SQL);
        ArrayList<String[]> mArrayData = ejecutarSQL(this, SQL, 9);//variable que guarda datos traidos de la consulta.
        String configValor = ValorConfig(this, "185");
        if (!configValor.equals("")){
            envioSupervisor = configValor.split(",");
        }else{
            envioSupervisor = new String[0];
        }
        // The header has one column per config 185 label between the line columns and SINC, and
        // with more than three labels the header is empty. Data rows always have seven cells.
        if (envioSupervisor.length>0) {
            if (envioSupervisor.length==1) {
                mListData = new String[]{"FECHA", "LÍNEA 1", "LÍNEA 2",
                        envioSupervisor[0], "SINC"};
            } else if (envioSupervisor.length==2) {
                mListData = new String[]{"FECHA", "LÍNEA 1", "LÍNEA 2",
                        envioSupervisor[0], envioSupervisor[1], "SINC"};
            }else if (envioSupervisor.length==3) {
                mListData = new String[]{"FECHA", "LÍNEA 1", "LÍNEA 2",
                        envioSupervisor[0], envioSupervisor[1], envioSupervisor[2], "SINC"};
            }else{
                mListData = new String[]{};
            }
        }else{
            mListData = new String[]{"FECHA", "LÍNEA 1", "LÍNEA 2",
                    "FP", "FA", "FDP", "SINC"};
        }

        Cabtabla.agregarCabecera_2(mListData, tabla);
        if (mArrayData.size() > 0) {
            for (String[] mD : mArrayData) {
                // sync 0 shows No, 1 shows Si, and any other value shows Error; only No rows get
                // the delete long press.
                String sync = (parseInt(mD[7], this) == 0) ? "No" : (parseInt(mD[7], this) == 1) ? "Si" : "Error";
                HashMap<String, String> datos = new HashMap<>();
                datos.put("fecha", mD[2]);//fecha
                datos.put("linea", mD[3]);//linea
                datos.put("linea2", mD[8]);//linea2
                datos.put("fp", mD[4]);//fp
                datos.put("fa", mD[6]);//fa
                datos.put("fdp", mD[5]);//fd
                datos.put("sync", sync);
                datos.put("_id", mD[0]);
                datos.put("idTabla", mD[1]);
                agregarFilaTabla(datos);
                // The totals add up every listed row for the date, synced or not.
                flPolin = flPolin + parseInt(mD[4],this);
                flAyuda = flAyuda + parseInt(mD[6],this);
                flDobles = flDobles + parseInt(mD[5],this);
            }
        }
        TextView lblFlores1 =  findViewById(R.id.info_floresP);
        TextView lblFlores2 =  findViewById(R.id.info_floresA);
        TextView lblFlores3 =  findViewById(R.id.info_floresD);
        lblFlores1.setText("" + flPolin);
        lblFlores2.setText("" + flAyuda);
        lblFlores3.setText("" + flDobles);

    }

    /**
     * Adds one seven-cell row in the order of cbl. The view id is the record _id, which must parse
     * as an integer.
     */
    private void agregarFilaTabla(HashMap<String, String> datos) {
        final String[] cbl = new String[]{"fecha", "linea", "linea2", "fp",  "fa","fdp", "sync"};
        TableRow.LayoutParams layoutLabel = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        final TableRow row = new TableRow(this);
        row.setLayoutParams(layoutLabel);
        TableRow.LayoutParams layoutText = new TableRow.LayoutParams();
        for (String aCbl : cbl) {
            TextView label = new TextView(this);
            label.setText(String.valueOf(datos.get(aCbl)));
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setTypeface(Typeface.SERIF);
            label.setTextAppearance(this, R.style.LabelTabla);
            label.setBackgroundResource(R.drawable.border_linea_general);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            row.addView(label, layoutText);
        }
        row.setId(Integer.parseInt(Objects.requireNonNull(datos.get("_id"))));
        // This compares references. It holds because sync carries the literal "No" assigned in
        // consultarRegistros; building that string another way would stop rows from getting the
        // listener.
        if (datos.get("sync") == "No")
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    eliminarRegistro(datos);

                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        tabla.addView(row);
    }

    /**
     * Asks for confirmation, then marks the record deleted with estId 0 and sync 0 instead of
     * removing it, and records the worker and time of the change.
     */
    private void eliminarRegistro(HashMap<String, String> data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Está seguro de eliminar el registro de la linea " + data.get("linea") + "?");
        builder.setPositiveButton("Si", (dialog, which) -> {

            ArrayList<String> sql = new ArrayList<>();
            int usuId = recuperarIdTrabajador(this);
            String fecha= fechaActual();
            sql.add("UPDATE floresPolinizadasLinea " +
                    "SET estId = 0, sync=0, " +
                    "usuUpdate = " + usuId + ", " +
                    "fechaUpdate ='" + fecha + "' " +
                    "WHERE _id = " + data.get("_id"));

            if (BBDD.commitPoolUpdate(sql, this)) {
                Toast.makeText(this, "Registro eliminado", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "ERROR. Se presento error al eliminar el registro.", Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
            // Reloads the list whether the update succeeded or not; a deleted row disappears
            // because the query keeps only estId 1 or null.
            verRegistros();
        });

        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

        builder.show();
    }
}
