/*
 * Drives the operator positioning and report screens. open() seeds two lots, labour 31 (unit 3),
 * worker 12 and one palm coordinate per lot. It also seeds today's programming of labour 31 on lot
 * 501 under order 900, configuration 21, and configuration 33 when given, then opens the screen
 * from its harvest card. position() types latitude, longitude and a third value and taps register.
 * report() positions beside lot 501's palm, picks the first labour and opens
 * FormularioReporteOperarios.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.FormularioPosicionamientoOperario;
import siam.sigaind.com.siiam.Filtros.FiltroReporteOperario;
import siam.sigaind.com.siiam.FormularioReporteOperarios;
import siam.sigaind.com.siiam.General.LevantamientoPalmas;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.infReporteOperario;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Operator positioning (permission 129): the nearest palm gives lot, line and palm; the report saves the amount. */
@RunWith(RobolectricTestRunner.class)
public class OperatorPositioningTest {

    static FormularioPosicionamientoOperario open(String unidadesPorToque) {
        SQLiteDatabase db = Launch.seed(129);
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(1, 501, 'L-01', 'Lote uno', 1)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(2, 502, 'L-02', 'Lote dos', 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, uniId, estId) VALUES(31, 'POD', 'Poda', 3, 1)");
        db.execSQL("INSERT INTO Trabajadores(_id, traCodigo, traNombre, ecoId, estId) VALUES(12, 'T-12', 'Ana Rojas', 0, 1)");
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, x, y, estId) VALUES(1, 501, 3, 7, '-73.5', '4.5', 1)");
        db.execSQL("INSERT INTO CoordenadasPalmas(_id, lotId, linea, palma, x, y, estId) VALUES(2, 502, 1, 1, '-73.6', '4.6', 1)");
        // Dated with Util.fechaActualSinHora() so the programming counts as today's. Only lot 501
        // gets one, which leaves lot 502 with an empty labour list.
        db.execSQL("INSERT INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, contratista, sync, oreId, estId)"
                + " VALUES(77, 501, 31, 12, ?, 0, 1, 900, 1)", new Object[]{Util.fechaActualSinHora()});
        Campo.config(db, "21", "Si");
        // Configuration 33 is written only when a value is given; the per-tap test passes 3, the
        // uniId of labour 31.
        if (unidadesPorToque != null) Campo.config(db, "33", unidadesPorToque);
        db.close();
        return Campo.open(R.id.rep_operarios, FormularioPosicionamientoOperario.class);
    }

    static void position(FormularioPosicionamientoOperario posicion, String lat, String lon) {
        ((EditText) posicion.findViewById(R.id.editText2)).setText(lat);
        ((EditText) posicion.findViewById(R.id.editText3)).setText(lon);
        ((EditText) posicion.findViewById(R.id.editText1)).setText("5.0");
        posicion.findViewById(R.id.btnRegistrarValores).performClick();
    }

    static FormularioReporteOperarios report(FormularioPosicionamientoOperario posicion) {
        position(posicion, "4.50001", "-73.50001");
        Campo.pick((Spinner) posicion.findViewById(R.id.spLabores), 0);
        posicion.findViewById(R.id.reporteOperario).performClick();
        return Launch.next(posicion, FormularioReporteOperarios.class);
    }

    static String text(FormularioReporteOperarios reporte, int id) {
        return ((EditText) reporte.findViewById(id)).getText().toString();
    }

    @Test
    public void theNearestPalmAndTheDaysLabourLeadToASavedAndUploadedReport() throws Exception {
        FormularioPosicionamientoOperario posicion = open(null);
        position(posicion, "4.50001", "-73.50001");
        assertEquals("L-01", ((EditText) posicion.findViewById(R.id.editTextLote)).getText().toString());
        Campo.pick((Spinner) posicion.findViewById(R.id.spLabores), 0);
        posicion.findViewById(R.id.reporteOperario).performClick();

        FormularioReporteOperarios reporte = Launch.next(posicion, FormularioReporteOperarios.class);
        // Line and palm come from the nearest palm, the labour name from the spinner pick and 900
        // from the day's programming.
        assertEquals("3|7|Poda|900", text(reporte, R.id.txtLinea) + "|" + text(reporte, R.id.txtPalma) + "|"
                + text(reporte, R.id.txtNombreLabor) + "|" + ((android.widget.TextView) reporte.findViewById(R.id.ordenAgronomia)).getText());
        ((EditText) reporte.findViewById(R.id.txtCantidad)).setText("6");
        reporte.findViewById(R.id.btnGuardarReporte).performClick();

        // Saved with sync 0 and eliminado 0. lotId holds the lot's idTabla 501, not its _id 1, and
        // oreId holds the programming's 900.
        assertEquals("3|7|6|31|501|12|900|0|0|7", Campo.rows(
                "SELECT linea, palma, cantidad, labId, lotId, traId, oreId, sync, eliminado, empId FROM reporteOperario"));

        StandInServer server = StandInServer.start(0);
        try {
            Labores.sync(server); // permission 129 sends reporteOperario
            assertEquals(1, server.rows("reporteOperario").size());
            Map<String, Object> fila = server.rows("reporteOperario").get(0);
            assertEquals("3|7|6|31|501|12|900", fila.get("linea") + "|" + fila.get("palma") + "|" + fila.get("cantidad") + "|" + fila.get("labId")
                    + "|" + fila.get("lotId") + "|" + fila.get("traId") + "|" + fila.get("oreId"));
            // After upload the phone row takes the server's idTable and is marked sync 1.
            assertEquals(fila.get("idTable") + "|1", Campo.rows("SELECT idTable, sync FROM reporteOperario"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutCoordinatesANearbyPalmOrTheDaysLabourTheReportDoesNotOpen() {
        FormularioPosicionamientoOperario posicion = open(null);
        // Tapped while the coordinate fields are still empty.
        posicion.findViewById(R.id.btnRegistrarValores).performClick();
        assertEquals("No se han obtenido coordenadas para realizar los calculos", Campo.toast());
        // Far from both palms, so no lot is found.
        position(posicion, "40.0", "10.0");
        assertEquals("No se encontraron lotes cerca", Campo.toast());

        position(posicion, "4.60001", "-73.60001"); // lot 502 has no labour programmed today
        assertEquals("L-02", ((EditText) posicion.findViewById(R.id.editTextLote)).getText().toString());
        // Lot 502 is found, but with no programming for it the labour spinner stays empty.
        assertEquals(0, ((Spinner) posicion.findViewById(R.id.spLabores)).getCount());
        posicion.findViewById(R.id.reporteOperario).performClick();
        assertEquals("Por favor seleccionar una labor y un lote", Campo.toast());
        // Any intent left, such as a permission request, must lack a component, so no report
        // screen was started.
        for (android.content.Intent i; (i = shadowOf(posicion).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void aPalmIsReportedOnceAndALabourCountedByUnitAddsOnePerTap() {
        // Configuration 33 is 3 here, matching unit 3 of labour 31.
        FormularioReporteOperarios reporte = report(open("3"));
        // The quantity field is still empty, so saving is refused.
        reporte.findViewById(R.id.btnGuardarReporte).performClick();
        assertEquals("Debe digitar una cantidad mayor a cero.", Campo.toast());

        reporte.findViewById(R.id.btnReportar).performClick(); // unit 3 is in configuration 33: one per tap
        assertEquals("Línea 3 palma 7. Registro Exitoso, Cantidad 1", Campo.toast());
        ((EditText) reporte.findViewById(R.id.txtCantidad)).setText("9");
        // Saving the same line and palm again replaces the quantity: the toast reports an update
        // and the single row now holds 9.
        reporte.findViewById(R.id.btnGuardarReporte).performClick();
        assertEquals("Línea 3 palma 7. Actualización Exitosa, Cantidad 9", Campo.toast());
        assertEquals("3|7|9", Campo.rows("SELECT linea, palma, cantidad FROM reporteOperario"));

        ((EditText) reporte.findViewById(R.id.txtPalma)).setText("");
        ((EditText) reporte.findViewById(R.id.txtCantidad)).setText("2");
        // With the palm cleared the save is refused and no second row appears.
        reporte.findViewById(R.id.btnGuardarReporte).performClick();
        assertEquals("No hay linea ni palma seleccionada.", Campo.toast());
        assertEquals("1", Campo.rows("SELECT count(*) FROM reporteOperario"));
    }

    @Test
    public void theListingsFilterWithNoDatePickedStillListsTheSavedPalm() {
        FormularioReporteOperarios reporte = report(open(null));
        ((EditText) reporte.findViewById(R.id.txtCantidad)).setText("6");
        reporte.findViewById(R.id.btnGuardarReporte).performClick();

        // Built directly rather than from a menu card; it lists the report saved above.
        infReporteOperario informe = Robolectric.buildActivity(infReporteOperario.class).setup().get();
        informe.findViewById(R.id.FiltroCick).performClick();
        // Peeked, not taken, so Launch.next can still build the filter from it and the intent can
        // be handed back to receiveResult.
        Intent pedido = shadowOf(informe).peekNextStartedActivityForResult().intent;
        FiltroReporteOperario filtro = Launch.next(informe, FiltroReporteOperario.class);
        filtro.findViewById(R.id.aceptarCLick).performClick(); // labour and lot are the palm's, no date
        shadowOf(informe).receiveResult(pedido, shadowOf(filtro).getResultCode(), shadowOf(filtro).getResultIntent());
        // Two table children; the deletion test below leaves one after removing the only report,
        // so the saved palm accounts for one child.
        assertEquals(2, ((TableLayout) informe.findViewById(R.id.tl_infLaboresEjecutadas_tabla)).getChildCount());
    }

    @Test
    public void aListedPalmIsDeletedByLongPressAndLeavesTheListing() {
        FormularioReporteOperarios reporte = report(open(null));
        ((EditText) reporte.findViewById(R.id.txtCantidad)).setText("6");
        reporte.findViewById(R.id.btnGuardarReporte).performClick();

        infReporteOperario informe = Robolectric.buildActivity(infReporteOperario.class).setup().get();
        TableLayout tabla = informe.findViewById(R.id.tl_infLaboresEjecutadas_tabla);
        // Child 0 remains after deletion, so child 1 is the saved palm's row.
        tabla.getChildAt(1).performLongClick();
        Campo.confirm();
        // The row stays with eliminado 1 and sync 0: marked deleted and not yet uploaded.
        assertEquals("1|0", Campo.rows("SELECT eliminado, sync FROM reporteOperario"));
        assertEquals(1, tabla.getChildCount());
    }

    @Test
    public void aPalmSurveyedAfterTheGpsIsTurnedOffKeepsTheLastFix() {
        Launch.seed().close();
        // Granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LevantamientoPalmas palmas = Robolectric.buildActivity(LevantamientoPalmas.class).setup().get();
        // The fix arrives first, then the GPS provider is switched off; idling lets the screen
        // handle both before the save.
        Launch.gpsFix(4.5, -73.5);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Campo.idle();
        ((EditText) palmas.findViewById(R.id.txtLinea)).setText("3");
        ((EditText) palmas.findViewById(R.id.txtNPalma)).setText("7");
        palmas.findViewById(R.id.guardarCLick).performClick();
        // The saved coordinates are the last fix, with longitude in x and latitude in y.
        assertEquals("3|7|-73.5|4.5", Campo.rows("SELECT linea, palma, x, y FROM CoordenadasPalmas"));
    }
}
