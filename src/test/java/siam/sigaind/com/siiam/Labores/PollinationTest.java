package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TabHost;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.FormularioPosicionamientoPolinizacion;
import siam.sigaind.com.siiam.FormularioReportePolinizacionPalma;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListReportePolinizacion;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReportePolinizacion;

/** Pollination (permission 163): flowers per line range of a lot, for an approved open order. */
@RunWith(RobolectricTestRunner.class)
public class PollinationTest {

    static FormularioPosicionamientoPolinizacion open(String... configuraciones) {
        SQLiteDatabase db = Launch.seed(163);
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, densidad, estId) VALUES(1, 501, 'L-01', 'Lote uno', 4, 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(34, 'POL', 'Polinizacion', 1)");
        // The order is approved (oreaprobada 1) and not closed (oreCerrada 0), and its date window
        // spans the test run. Its supId 12 reappears as traId and supId in the saved rows.
        db.execSQL("INSERT INTO OrdenAgronomia(_id, idTabla, lotId, labId, estId, oreaprobada, oreCerrada, supId, fechaInicial, fechaFinal)"
                + " VALUES(901, 901, 501, 34, 1, 1, 0, 12, '2000-01-01', '2100-12-31')");
        for (int linea = 3; linea <= 4; linea++) {
            db.execSQL("INSERT INTO CoordenadasPalmas(lotId, linea, palma, x, y, estId) VALUES(501, ?, 1, '-73.5', '4.5', 1)", new Object[]{linea});
        }
        // Arguments are read as id, value pairs; an odd count would index past the end of the
        // array.
        for (int i = 0; i < configuraciones.length; i += 2) Campo.config(db, configuraciones[i], configuraciones[i + 1]);
        db.close();
        ListReportePolinizacion lista = Campo.open(R.id.reportePolizacion, ListReportePolinizacion.class);
        lista.findViewById(R.id.nuevoReporte).performClick();
        FormularioPosicionamientoPolinizacion posicion = Launch.next(lista, FormularioPosicionamientoPolinizacion.class);
        Campo.choose((AutoCompleteTextView) posicion.findViewById(R.id.editTextLote), "L-01");
        Campo.pick((Spinner) posicion.findViewById(R.id.spLabores), 0);
        posicion.findViewById(R.id.reporteOperario).performClick();
        // Returned after the tap so the caller can pick up the started screen with Launch.next and
        // the class it expects.
        return posicion;
    }

    static void lines(ReportePolinizacion reporte, String ini, String fin, String polinizadas) {
        ((EditText) reporte.findViewById(R.id.lineaIni)).setText(ini);
        ((EditText) reporte.findViewById(R.id.lineaFin)).setText(fin);
        ((EditText) reporte.findViewById(R.id.flPolinizadas)).setText(polinizadas);
        reporte.findViewById(R.id.btnRegistrar).performClick();
    }

    /**
     * Reads the range the form proposes next, as initial-final.
     */
    static String line(ReportePolinizacion reporte) {
        return ((EditText) reporte.findViewById(R.id.lineaIni)).getText() + "-" + ((EditText) reporte.findViewById(R.id.lineaFin)).getText();
    }

    @Test
    public void flowersOfALineRangeAreSavedOnceWithTheirAreaAndUploaded() throws Exception {
        ReportePolinizacion reporte = Launch.next(open(), ReportePolinizacion.class);
        ((EditText) reporte.findViewById(R.id.flAyudadas)).setText("2");
        lines(reporte, "3", "4", "12");

        assertEquals("Se Guardó con éxito los registros.", Campo.toast());
        // fb holds the 12 pollinated flowers and fa the 2 aided ones; fd stays 0, and sync stays 0
        // until upload.
        assertEquals("12|3|4|34|501|12|2|0|1|12|0|1|0.5", Campo.rows(
                "SELECT traId, linea, linea2, labId, lotId, fb, fa, fd, tipolabor, supId, sync, estId, ha FROM FloresPolinizadasLinea"));
        assertEquals("the next range follows", "5-6", line(reporte));

        StandInServer server = StandInServer.start(0);
        try {
            Labores.sync(server); // permission 163 sends FloresPolinizadasLinea
            assertEquals(1, server.rows("FloresPolinizadasLinea").size());
            Map<String, Object> fila = server.rows("FloresPolinizadasLinea").get(0);
            assertEquals("12|3|4|34|501|12|2|1|0.5", fila.get("traId") + "|" + fila.get("linea") + "|" + fila.get("linea2") + "|" + fila.get("labId")
                    + "|" + fila.get("lotId") + "|" + fila.get("fb") + "|" + fila.get("fa") + "|" + fila.get("tipolabor") + "|" + fila.get("ha"));
            // After upload the phone row takes the server's idTabla and sync 1.
            assertEquals(fila.get("idTabla") + "|1", Campo.rows("SELECT idTabla, sync FROM FloresPolinizadasLinea"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void linesAreRequiredARepeatedLineIsRefusedAndTheNextRangeFollowsConfiguration184() {
        ReportePolinizacion reporte = Launch.next(open("184", "Si"), ReportePolinizacion.class);
        // No initial line, and the refusal comes as an alert dialog rather than a toast.
        lines(reporte, "", "4", "1");
        assertEquals("Debe seleccionar línea inicial o línea final.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        lines(reporte, "3", "4", "12");
        // With configuration 184 set to Si the next range starts at the previous final line, so
        // 3-4 is followed by 4-5, where the default gave 5-6.
        assertEquals("4-5", line(reporte));
        ((CheckBox) reporte.findViewById(R.id.cb_contarLinea)).setChecked(true);
        // The repeated range 3-4 is refused and only the first row remains, but the proposed range
        // still moves on.
        lines(reporte, "3", "4", "8");
        assertEquals("Ya existe un registro para la misma línea.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("1", Campo.rows("SELECT count(*) FROM FloresPolinizadasLinea"));
        assertEquals("counting backwards", "2-3", line(reporte));
    }

    static void palm(FormularioReportePolinizacionPalma palma, String flores, String fase1) {
        ((EditText) palma.findViewById(R.id.txtlinea)).setText("3");
        ((EditText) palma.findViewById(R.id.txtpalma)).setText("1");
        ((EditText) palma.findViewById(R.id.txtFlor)).setText(flores);
        ((EditText) palma.findViewById(R.id.txtFase1)).setText(fase1);
        ((EditText) palma.findViewById(R.id.txtCantidad)).setText("5");
        Campo.idle(); // the state group that a first phase shows is laid out before the tap
        palma.findViewById(R.id.botonGuardarReporte).performClick();
    }

    @Test
    public void configuration235PalmaReportsFlowersPerPalmAndAPhaseNeedsItsState() {
        FormularioReportePolinizacionPalma palma = Launch.next(open("235", "PALMA"), FormularioReportePolinizacionPalma.class);
        // An empty flowers field leaves nothing to save.
        palm(palma, "", "");
        assertEquals("No hay datos de la flor para guardar.", Campo.toast());
        // A first phase shows the state group, and saving without a state is refused, so nothing
        // reaches reporteOperario.
        palm(palma, "2", "1");
        assertEquals("Es necesario seleccionar un estado.", Campo.toast());
        assertEquals("0", Campo.rows("SELECT count(*) FROM reporteOperario"));

        // Picking state position 1 lets the same input save.
        Campo.pick((Spinner) palma.findViewById(R.id.spnEstado), 1);
        palm(palma, "2", "1");
        assertEquals("Línea 3 palma 1. Registro Exitoso, Cantidad 5", Campo.toast());
        // Flowers go to inflorescencias and the phase to f1. oreId is the open order 901, and sync
        // stays 0 until upload.
        assertEquals("3|1|5|2|1|607|34|501|12|901|0", Campo.rows(
                "SELECT linea, palma, cantidad, inflorescencias, f1, estadoFlor, labId, lotId, traId, oreId, sync FROM reporteOperario"));
    }

    @Test
    public void configuration185WithTwoLabelsNamesTheThirdCountByDefaultOnTheFormAndTheList() {
        // With two labels given, the second renames the aided count and the third, double flowers,
        // keeps its default label.
        ReportePolinizacion reporte = Launch.next(open("185", "Polinizadas,Ayudadas"), ReportePolinizacion.class);
        assertEquals("Ayudadas", ((TextView) reporte.findViewById(R.id.lblFloresAyudadas)).getText().toString());
        assertEquals("Flores Dobles", ((TextView) reporte.findViewById(R.id.lblFloresDobles)).getText().toString());

        ((TabHost) reporte.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The list tab follows the same naming: the given label for aided flowers and the default
        // #FD for doubles.
        assertEquals("Ayudadas: ", ((TextView) reporte.findViewById(R.id.info_txt_labor_flores2)).getText().toString());
        assertEquals("#FD: ", ((TextView) reporte.findViewById(R.id.info_txt_labor_flores3)).getText().toString());
    }

    @Test
    public void theSummedListGivesEachWorkersRowOfTheDay() {
        // Seeded directly, without open(): two workers with one line-range row each, both dated
        // the day before the run.
        SQLiteDatabase db = Launch.seed(163);
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(1, 501, 'L-01', 'Lote uno', 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(34, 'POL', 'Polinizacion', 1)");
        db.execSQL("INSERT INTO Trabajadores(_id, traCodigo, traNombre, estId) VALUES(100, 'T100', 'Tomas', 1), (101, 'T101', 'Teo', 1)");
        for (int trabajador = 100; trabajador <= 101; trabajador++) {
            db.execSQL("INSERT INTO FloresPolinizadasLinea(fecha, traId, linea, linea2, labId, lotId, fb, fa, fd, ha, estId)"
                    + " VALUES(?, ?, 3, 4, 34, 501, 5, 0, 0, 0.5, 1)", new Object[]{LocalDate.now().minusDays(1).toString(), trabajador});
        }
        db.close();
        ListReportePolinizacion lista = Campo.open(R.id.reportePolizacion, ListReportePolinizacion.class);
        ((TextView) lista.findViewById(R.id.dpFechaLista1)).setText(LocalDate.now().minusDays(2).toString());
        lista.findViewById(R.id.btnConsultar1).performClick();

        StringBuilder textos = new StringBuilder();
        TableLayout tabla = lista.findViewById(R.id.resultado);
        // Every cell's text is joined with '|', so a name that fills a whole cell appears as
        // |Tomas| or |Teo|.
        for (int i = 0; i < tabla.getChildCount(); i++) {
            TableRow fila = (TableRow) tabla.getChildAt(i);
            for (int j = 0; j < fila.getChildCount(); j++) textos.append(((TextView) fila.getChildAt(j)).getText()).append('|');
        }
        // The joined text doubles as the failure message.
        assertTrue(textos.toString(), textos.toString().contains("|Tomas|") && textos.toString().contains("|Teo|"));
    }
}
