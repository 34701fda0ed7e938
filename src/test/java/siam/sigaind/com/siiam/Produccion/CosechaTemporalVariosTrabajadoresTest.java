/*
 * Drives the several-workers temporary harvest form end to end under Robolectric. abrir seeds lot,
 * labour, worker, vehicle and configuration rows, closes the seeding handle and opens the form
 * from its list. cortadores then fills the cutter field through the worker dialog, and registrar
 * types lines and bunches, taps register and reads any alert. The tests call them in that order
 * and check either the rows in DetalleTemporalCosecha and the form's reset, or the alert messages
 * and an unchanged row count.
 */
package siam.sigaind.com.siiam.Produccion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListReporteTemporalCosecha;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteTemporalCosechaVariosTrabajadores;

/** Temporary harvest for several workers at once (configuration 232): the bunches are split among the cutters. */
@RunWith(RobolectricTestRunner.class)
public class CosechaTemporalVariosTrabajadoresTest {

    /** Seeds the masters, opens the list as the menu does and taps "new report" with configuration 232 "Si". */
    private static ReporteTemporalCosechaVariosTrabajadores abrir(SQLiteDatabase db) {
        // Lot 10 carries code A10, and the stored rows later show lotId 10, so picking with the
        // text A1 lands on this lot.
        Produccion.insert(db, "Lotes", "_id", 10, "idTabla", 10, "lotCodigo", "A10");
        Produccion.insert(db, "Labores", "_id", 1, "labCodigo", "C1", "labNombre", "Corte", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 12, "traCodigo", "S12", "traNombre", "Ana", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 100, "traCodigo", "T100", "traNombre", "Tomas", "estId", 1);
        Produccion.insert(db, "Trabajadores", "_id", 101, "traCodigo", "T101", "traNombre", "Rosa", "estId", 1);
        Produccion.insert(db, "Vehiculos", "_id", 1, "placa", "V1", "estId", 1);
        Produccion.insert(db, "configCosecha", "idVariableConfig", 9, "valor", "1", "empId", Launch.EMPRESA);
        Produccion.insert(db, "configCosecha", "idVariableConfig", 232, "valor", "Si", "empId", Launch.EMPRESA);
        // Callers that add rows of their own do so on this same handle before it is closed here,
        // ahead of any screen opening.
        db.close();
        ListReporteTemporalCosecha lista = Produccion.open(R.id.crv_cosecha_temporal, ListReporteTemporalCosecha.class);
        // The list's new-report handler is called directly with a null view, and Launch.next then
        // takes the report screen it started.
        lista.nuevoReporte(null);
        ReporteTemporalCosechaVariosTrabajadores reporte = Launch.next(lista, ReporteTemporalCosechaVariosTrabajadores.class);
        Produccion.pick(reporte.findViewById(R.id.actvLoteCBT), "A1");
        ((Spinner) reporte.findViewById(R.id.selectSupervisor)).setSelection(0);
        ((Spinner) reporte.findViewById(R.id.id_selectVehiculo)).setSelection(1);
        ((Spinner) reporte.findViewById(R.id.id_selectVehiculoLabUno)).setSelection(0);
        return reporte;
    }

    /** Adds cutters through the worker dialog of the first harvest labour and returns the field's text. */
    private static String cortadores(ReporteTemporalCosechaVariosTrabajadores reporte, String... codigos) {
        EditText campo = reporte.findViewById(R.id.tfTrabajadorLabUno);
        campo.performClick();
        Dialog trabajador = ShadowDialog.getLatestDialog();
        for (String codigo : codigos) {
            Produccion.pick(trabajador.findViewById(R.id.tfTrabajador), codigo);
            trabajador.findViewById(R.id.btnAgregarTra).performClick();
        }
        trabajador.findViewById(R.id.btnCancelarTra).performClick();
        // The assertions compare this field text, where each added code appears with a trailing
        // space and entries are joined by commas, as in 'T100 ,T101 '.
        return campo.getText().toString();
    }

    private static String registrar(ReporteTemporalCosechaVariosTrabajadores reporte, String racimos, String inicial, String fin) {
        ((EditText) reporte.findViewById(R.id.tfhistoricocampo)).setText(racimos);
        ((EditText) reporte.findViewById(R.id.tflineainicial)).setText(inicial);
        ((EditText) reporte.findViewById(R.id.tfLineaFinalVNone)).setText(fin);
        reporte.findViewById(R.id.registrar).performClick();
        // Returns the message of the latest alert dialog, or null when none has been shown; a
        // successful save reports through a toast instead.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void splitsTheBunchesAmongTheCuttersOfTheLotLines() {
        ReporteTemporalCosechaVariosTrabajadores reporte = abrir(Launch.seed(161));
        // a cutter picked twice is listed once
        assertEquals("T100 ,T101 ", cortadores(reporte, "T100", "T101", "T100"));
        ((EditText) reporte.findViewById(R.id.etCantidadProducExtlinea)).setText("8");
        // Eight hours go in the extra field, and 21 bunches over the two cutters give 10.5 each,
        // the value that both min and max of racimos show below.
        registrar(reporte, "21", "1", "5");

        assertEquals("Se Guardó con éxito los registros.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"2", Util.fechaActualSinHora(), "100", "101", "1", "10", "1", "5", "12", "10.5", "10.5",
                        "8", "1", "0", "1", "0"},
                Produccion.row("SELECT count(*), fecha, min(traId), max(traId), labId, lotId, lineaInicial, lineaFinal, supId, "
                        + "min(racimos), max(racimos), horas, vagon, tiqDetalleID, estId, sync FROM DetalleTemporalCosecha"));
        // the form proposes the next lines and empties the bunches and the cutters
        assertEquals("6", ((EditText) reporte.findViewById(R.id.tflineainicial)).getText().toString());
        assertEquals("7", ((EditText) reporte.findViewById(R.id.tfLineaFinalVNone)).getText().toString());
        assertEquals("", ((EditText) reporte.findViewById(R.id.tfhistoricocampo)).getText().toString());
        assertEquals("", ((EditText) reporte.findViewById(R.id.tfTrabajadorLabUno)).getText().toString());
    }

    @Test
    public void refusesReversedLinesAndACutterAlreadyReportedOnThoseLines() {
        SQLiteDatabase db = Launch.seed(161);
        Produccion.insert(db, "DetalleTemporalCosecha", "fecha", Util.fechaActualSinHora(), "traId", 100, "labId", 1,
                "lotId", 10, "lineaInicial", 1, "lineaFinal", 5, "supId", 12, "racimos", 20, "horas", 8, "estId", 1);
        ReporteTemporalCosechaVariosTrabajadores reporte = abrir(db);
        cortadores(reporte, "T100");

        assertEquals("Los campos Líneas y racimos son obligatorios.", registrar(reporte, "", "1", "2"));
        assertEquals("La línea inicial no puede ser mayor a la línea final.", registrar(reporte, "10", "5", "1"));
        assertEquals("El trabajador T100  ya tiene un reporte en el mismo rango de líneas.", registrar(reporte, "10", "4", "8"));
        // None of the three attempts writes anything, so only the seeded row remains.
        assertArrayEquals(new String[]{"1"}, Produccion.row("SELECT count(*) FROM DetalleTemporalCosecha"));
    }
}
