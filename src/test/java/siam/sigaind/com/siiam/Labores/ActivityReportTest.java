/*
 * Tests the activity report screen. open seeds lots, a labour with two activities, a contractor
 * and two vehicles, then opens ReporteActividad through Campo.open. The helpers fill the header's
 * vehicle and initial readings, pick a labour and activity to open the detail dialog, and fill
 * that dialog's lot, contractor and quantity. The first detail of a vehicle asks to create a
 * header; later details of the same vehicle reuse it and close the activity left open. Tests read
 * reporteActividadEnc and reporteActividadDetalle through Campo.rows, and one test uploads them
 * with Labores.sync.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteActividad;

/** Activity report (permission 131): a header per worker, date and vehicle, with its activities. */
@RunWith(RobolectricTestRunner.class)
public class ActivityReportTest {

    static ReporteActividad open() {
        SQLiteDatabase db = Launch.seed(131);
        // Lot 1 has idTabla 501, the value later stored as the detail's lotId.
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(1, 501, 'L-01', 'Lote uno', 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(31, 'FER', 'Fertilizacion', 1)");
        db.execSQL("INSERT INTO actividades(_id, nombre, estId, laborId) VALUES(5, 'Abonar', 1, 31)");
        db.execSQL("INSERT INTO actividades(_id, nombre, estId, laborId) VALUES(6, 'Regar', 1, 31)");
        db.execSQL("INSERT INTO EmpresaContratista(_id, ecoCodigo, ecoNombre) VALUES(9, 'C9', 'Contratista Sur')");
        // Vehicle 5 (ABC123) is chosen by typing ABC, and vehicle 7 (XYZ789) by typing XYZ.
        db.execSQL("INSERT INTO Vehiculos(_id, placa, estId) VALUES(5, 'ABC123', 1)");
        db.execSQL("INSERT INTO Vehiculos(_id, placa, estId) VALUES(7, 'XYZ789', 1)");
        db.close();
        return Campo.open(R.id.rep_actividades, ReporteActividad.class);
    }

    static void header(ReporteActividad reporte, String horometro, String insumo) {
        Campo.choose((AutoCompleteTextView) reporte.findViewById(R.id.vehi), "ABC");
        ((EditText) reporte.findViewById(R.id.edtHorometroInicial)).setText(horometro);
        ((EditText) reporte.findViewById(R.id.edtInsumoInicial)).setText(insumo);
    }

    /** Chooses the labour and then its activity (1 Abonar, 2 Regar): the detail dialog opens. */
    static Dialog activity(ReporteActividad reporte, int actividad) {
        Campo.choose((AutoCompleteTextView) reporte.findViewById(R.id.autoLabores), "Fert");
        // Spinner position 1 is Abonar (id 5) and position 2 is Regar (id 6), as the saved
        // idActividad values show; choosing one opens the detail dialog.
        Campo.pick((Spinner) reporte.findViewById(R.id.cmbActividad), actividad);
        return ShadowDialog.getLatestDialog();
    }

    static void detail(Dialog detalle, int lote, String cantidad) {
        Campo.pick((Spinner) detalle.findViewById(R.id.cmbLoteDetalle), lote);
        // Position 1 is the only contractor, id 9.
        Campo.pick((Spinner) detalle.findViewById(R.id.cmbEmpresaDetalle), 1);
        ((EditText) detalle.findViewById(R.id.txtCantidadDetalle)).setText(cantidad);
        detalle.findViewById(R.id.btnAceptarDetalle).performClick();
    }

    static void confirm() {
        Campo.confirm();
    }

    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void anActivityOfAVehicleIsSavedUnderANewHeaderTheHeaderIsClosedAndBothAreUploaded() throws Exception {
        ReporteActividad reporte = open();
        // The header's fecha and the detail's horaIni are read from the buttons, so the expected
        // rows match whatever date and time the screen shows.
        String fecha = ((Button) reporte.findViewById(R.id.btnPickDate)).getText().toString();
        header(reporte, "100", "20");
        Dialog detalle = activity(reporte, 1);
        String hora = ((Button) detalle.findViewById(R.id.btnHoraDetalle)).getText().toString();
        detail(detalle, 1, "4");
        confirm(); // "¿Desea crear un nuevo encabezado?"

        // Header: user 12, the date, vehicle 5, labour 31, the initial readings, sync 0 and estId
        // 1. The detail is still open, with an empty horaFin, lot 501, quantity 4 and contractor
        // 9.
        assertEquals("12|" + fecha + "|5|31|100|20|0|1", Campo.rows(
                "SELECT traId, fecha, vehId, labId, hormetroInicial, insumoInicial, sync, estId FROM reporteActividadEnc"));
        assertEquals("1|5|" + hora + "||501|4|9|5|0|1", Campo.rows(
                "SELECT idEncabezado, idActividad, horaIni, horaFin, lotId, cantidad, ecoId, vehId, sync, estId FROM reporteActividadDetalle"));

        ((EditText) reporte.findViewById(R.id.edtHorometroFinal)).setText("108");
        ((EditText) reporte.findViewById(R.id.edtInsumoFinal)).setText("15");
        // Closing with final readings 108 and 15 stores them and ends every detail still open.
        reporte.findViewById(R.id.cerrarEncabezado).performClick();
        confirm();
        assertEquals("100|108|20|15", Campo.rows("SELECT hormetroInicial, hormetroFinal, insumoInicial, insumoFinal FROM reporteActividadEnc"));
        assertEquals("the open activity is closed with the header", "0",
                Campo.rows("SELECT count(*) FROM reporteActividadDetalle WHERE horaFin = ''"));

        StandInServer server = StandInServer.start(0);
        try {
            Labores.sync(server); // permission 131 sends the header, then its details under the header's server id
            assertEquals(1, server.rows("reporteActividadEnc").size());
            Map<String, Object> enc = server.rows("reporteActividadEnc").get(0);
            assertEquals("12|" + fecha + "|5|108|15", enc.get("traId") + "|" + enc.get("fecha") + "|" + enc.get("vehId") + "|"
                    + enc.get("hormetroFinal") + "|" + enc.get("insumoFinal"));
            assertEquals(1, server.rows("reporteActividadDetalle").size());
            Map<String, Object> det = server.rows("reporteActividadDetalle").get(0);
            // The uploaded detail's idTablaEnc is its header's server idTabla, and both local rows
            // then hold the server's idTabla with sync 1.
            assertEquals(enc.get("idTabla") + "|5|501|4|9", det.get("idTablaEnc") + "|" + det.get("idActividad") + "|" + det.get("lotId") + "|"
                    + det.get("cantidad") + "|" + det.get("ecoId"));
            assertEquals(enc.get("idTabla") + "|1", Campo.rows("SELECT idTabla, sync FROM reporteActividadEnc"));
            assertEquals(det.get("idTabla") + "|1", Campo.rows("SELECT idTabla, sync FROM reporteActividadDetalle"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSecondActivityOfTheSameVehicleGoesUnderTheSameHeaderAndClosesTheOpenOne() {
        ReporteActividad reporte = open();
        header(reporte, "100", "20");
        detail(activity(reporte, 1), 1, "4");
        confirm();

        // With the same vehicle, the detail is saved under the existing header without a prompt.
        // The first activity gets an end time, while the second stays open.
        detail(activity(reporte, 2), 1, "2");
        assertEquals("Se guardo el detalle: ", Campo.toast());
        assertEquals("1", Campo.rows("SELECT count(*) FROM reporteActividadEnc"));
        assertEquals("1|5|1;1|6|0", Campo.rows(
                "SELECT idEncabezado, idActividad, horaFin <> '' FROM reporteActividadDetalle ORDER BY _id"));
    }

    @Test
    public void afterAVehicleChangeCancelKeepsTheDaysHeaderWithTheNewVehicleAndOnlyThenItCanBeClosed() {
        ReporteActividad reporte = open();
        header(reporte, "100", "20");
        detail(activity(reporte, 1), 1, "4");
        confirm();

        // Switching the vehicle makes the close button refuse with the header message.
        Campo.choose((AutoCompleteTextView) reporte.findViewById(R.id.vehi), "XYZ");
        ((EditText) reporte.findViewById(R.id.edtHorometroFinal)).setText("108");
        ((EditText) reporte.findViewById(R.id.edtInsumoFinal)).setText("15");
        reporte.findViewById(R.id.cerrarEncabezado).performClick();
        assertEquals("no header of this vehicle yet", "Por favor digite todos los datos del encabezado", alert());

        Dialog detalle = activity(reporte, 2);
        detail(detalle, 1, "2"); // "¿Desea crear un nuevo encabezado?" → Cancelar
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Campo.idle();
        // Cancelling still leaves one header, now carrying vehicle 7, and only after that is the
        // close accepted with the final readings.
        assertEquals("1|7", Campo.rows("SELECT count(*), vehId FROM reporteActividadEnc"));

        reporte.findViewById(R.id.cerrarEncabezado).performClick();
        confirm();
        assertEquals("7|108|15", Campo.rows("SELECT vehId, hormetroFinal, insumoFinal FROM reporteActividadEnc"));
    }

    @Test
    public void flowersSavedWhileNoActivityIsOpenAreKeptAndTheScreenGoesOn() {
        ReporteActividad reporte = open();
        // Saving flowers with no activity open stores one flower row and no detail.
        reporte.findViewById(R.id.guardarfloresPolinizadasLinea).performClick();
        assertEquals("Se guardo la información con éxito,", Campo.toast());
        assertEquals("1|0", Campo.rows("SELECT (SELECT count(*) FROM floresPolinizadasLinea), (SELECT count(*) FROM reporteActividadDetalle)"));
    }

    @Test
    public void headerLotAndQuantityAreRequired() {
        ReporteActividad reporte = open();
        // With the initial hour-meter empty, choosing an activity only raises the header alert.
        header(reporte, "", "20");
        activity(reporte, 1);
        assertEquals("Por favor digite todos los datos del encabezado", alert());

        ((EditText) reporte.findViewById(R.id.edtHorometroInicial)).setText("100");
        Dialog detalle = activity(reporte, 1);
        // Lot position 0 means no lot: a toast asks for one, and neither a header nor a detail is
        // stored.
        detail(detalle, 0, "4");
        assertEquals("Seleccione primero un lote ", Campo.toast());
        assertEquals("0|0", Campo.rows("SELECT (SELECT count(*) FROM reporteActividadEnc), (SELECT count(*) FROM reporteActividadDetalle)"));

        // With a lot but no quantity, the new header is created on confirmation while the detail
        // is refused.
        detail(detalle, 1, "");
        confirm();
        assertEquals("Por favor digite todos los datos guardar detalle", alert());
        assertEquals("1|0", Campo.rows("SELECT (SELECT count(*) FROM reporteActividadEnc), (SELECT count(*) FROM reporteActividadDetalle)"));

        // Closing without final readings is refused, and both final columns stay empty.
        reporte.findViewById(R.id.cerrarEncabezado).performClick();
        assertEquals("Por favor digite todos los datos del encabezado", alert());
        assertEquals("|", Campo.rows("SELECT hormetroFinal, insumoFinal FROM reporteActividadEnc"));
    }
}
