/*
 * Checks the single agronomy order form and the list's PDF of the month's orders. newOrder seeds
 * module 160, adds labour 6 and gives lot 30 500 palms, then closes the connection. It then opens
 * the list, taps "Nuevo" and fills in labour, lot and the 21 to 26 December 2026 dates. save sets
 * the total, taps save, confirms any alert that is showing, then calls Labores.idle. The quantity
 * test reuses one form across all its saves.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.ListPresupuesto;
import siam.sigaind.com.siiam.Listas.listProgramOrdenesAgro;
import siam.sigaind.com.siiam.Programacion.ProgramacionOrdenes;
import siam.sigaind.com.siiam.R;

/** Job 6: an agronomy work order for a labour on a lot between two dates. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    /**
     * The lot's 500 palms are the cap that the quantity test's 501 exceeds.
     */
    private static ProgramacionOrdenes newOrder() {
        SQLiteDatabase db = Launch.seed(160);
        ReportLabourTest.masters(db);
        Labores.insert(db, "Labores", "_id", 6, "labCodigo", "L06", "labNombre", "Poda", "tcoId", 2, "uniId", 1, "estId", 1);
        db.execSQL("UPDATE Lotes SET lotNumeroPalmas = 500 WHERE idTabla = 30");
        db.close();
        listProgramOrdenesAgro list = Labores.open(R.id.programacionOrdenesAgro, listProgramOrdenesAgro.class);
        list.findViewById(R.id.btnNuevo).performClick();
        ProgramacionOrdenes screen = siam.sigaind.com.siiam.Launch.next(list, ProgramacionOrdenes.class);

        Labores.labour(screen, R.id.laborId, "Poda");
        Labores.pick(screen.findViewById(R.id.lotId), "LT-30");
        Labores.date(screen.findViewById(R.id.fecha), 2026, 12, 21);
        Labores.date(screen.findViewById(R.id.fecha2), 2026, 12, 26);
        return screen;
    }

    private static void save(ProgramacionOrdenes screen, String total) {
        ((TextView) screen.findViewById(R.id.total)).setText(total);
        screen.findViewById(R.id.guardarProgramacionCLick).performClick();
        // The isShowing check keeps a dialog already answered by an earlier save from being
        // clicked again when this save only raises a toast.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Labores.idle();
    }

    @Test
    public void anOrderIsSavedForTheLabourLotAndDates() {
        ProgramacionOrdenes screen = newOrder();
        // the budget list left without a choice
        screen.findViewById(R.id.Fb).performClick();
        // The form starts the budget list for a result. That list is built from the same intent
        // and closed with "salir", and its result code and intent are passed back, so the form
        // receives a return with no budget chosen.
        android.content.Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        ListPresupuesto budget = Robolectric.buildActivity(ListPresupuesto.class, started).setup().get();
        budget.findViewById(R.id.salir).performClick();
        shadowOf(screen).receiveResult(started, shadowOf(budget).getResultCode(), shadowOf(budget).getResultIntent());
        ((EditText) screen.findViewById(R.id.observacion)).setText("zona 'norte'");
        save(screen, "450");

        assertEquals("Se inserto con exito el registro", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = Labores.rows("SELECT idTabla, lotId, labId, estId, oreaprobada, oreCerrada, fechaInicial, fechaFinal, empId, sync,"
                + " oreCantidadProgramada, observacion, oreCantidadAcumulada, supId FROM OrdenAgronomia WHERE labId = 6");
        assertEquals(1, rows.size());
        // Worked row: new and unsynced (idTabla 0, sync 0), lot 30, labour 6, state 1, neither
        // approved nor closed, and the form's dates. Then empId 7, quantity 450 from the total,
        // the quoted observation, nothing accumulated and supId 12.
        assertEquals("0|30|6|1|0|0|2026-12-21|2026-12-26|7|0|450|zona 'norte'|0|12", String.join("|", rows.get(0)));
    }

    @Test
    public void quantityIsRequiredPositiveAndWithinTheLotsPalms() {
        ProgramacionOrdenes screen = newOrder();
        // Each case pairs a total with the toast it must raise: empty, zero, non-numeric, and 501,
        // one over lot 30's 500 palms.
        String[][] cases = {
                {"", "La cantidad es abligatoria"},
                {"0", "La cantidad deben ser mayores a 0"},
                {"x", "Solo se aceptan números"},
                {"501", "La cantidad ingresada supera la permitida"},
        };
        for (String[] c : cases) {
            save(screen, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused cases wrote a row.
        assertEquals(0, Labores.rows("SELECT _id FROM OrdenAgronomia WHERE labId = 6").size());
        save(screen, "500");
        // This save has the same labour, lot and dates as the saved 500 order, so it is refused.
        save(screen, "100");
        assertEquals("a second order for the same labour, lot and dates", 1, Labores.rows("SELECT _id FROM OrdenAgronomia WHERE labId = 6").size());
        // The 24 to 30 December range overlaps the saved 21 to 26 range on 24 to 26, so this save
        // is refused too.
        Labores.date(screen.findViewById(R.id.fecha), 2026, 12, 24);
        Labores.date(screen.findViewById(R.id.fecha2), 2026, 12, 30);
        save(screen, "100");
        assertEquals("an order overlapping its dates", 1, Labores.rows("SELECT _id FROM OrdenAgronomia WHERE labId = 6").size());
    }

    @Test
    public void theMonthsOrdersGoIntoAPdf() throws Exception {
        SQLiteDatabase db = Launch.seed(160);
        ReportLabourTest.masters(db);
        // Worker 12 is the creator named in the PDF's "CREADO POR" line.
        Labores.insert(db, "Trabajadores", "_id", Launch.TRABAJADOR, "cedula", "900", "traCodigo", "T-12", "traNombre", "Ana Rojas", "ecoId", 2, "estId", 1);
        // An open order of labour 5 on lot 30 from 2 to 20 December, inside the month searched
        // below.
        Labores.insert(db, "OrdenAgronomia", "_id", 15, "idTabla", 15, "lotId", 30, "labId", 5, "estId", 1, "oreaprobada", 0,
                "oreCerrada", 0, "supId", Launch.TRABAJADOR, "oreCantidadProgramada", 10.0, "sync", 0, "empId", Launch.EMPRESA,
                "fechaInicial", "2026-12-02", "fechaFinal", "2026-12-20");
        db.close();
        // Read permission and mounted external storage are set before the list opens, so the PDF
        // can be written to the shared documents folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        listProgramOrdenesAgro list = Labores.open(R.id.programacionOrdenesAgro, listProgramOrdenesAgro.class);

        // "Buscar", tapped twice, lists each order of the dates once under the header
        Labores.date(list.findViewById(R.id.etFecha), 2026, 12, 1);
        Labores.date(list.findViewById(R.id.etFecha2), 2026, 12, 31);
        list.findViewById(R.id.btnBuscar).performClick();
        // The second tap must not add rows again: the table holds orders 9 and 15 once each under
        // the "Orden" and "Código lote" header.
        list.findViewById(R.id.btnBuscar).performClick();
        assertEquals("Orden|Código lote;9|LT-30;15|LT-30", AttendanceTest.table(list.findViewById(R.id.dynamic_table), 2));

        list.findViewById(R.id.imgPdf).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Labores.idle();

        assertEquals("Se creo el pdf correctamente", ShadowToast.getTextOfLatestToast());
        // Exactly one file must be in Documents/PDF_SIGAIND.
        File[] pdfs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDF_SIGAIND").listFiles();
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getAbsolutePath());
        String pdf = new PdfTextExtractor(reader).getTextFromPage(1);
        reader.close();
        assertTrue(pdf, pdf.contains("PROGRAMACION ORDENES DE AGRONOMIA"));
        assertTrue(pdf, pdf.contains("CREADO POR Ana Rojas"));
        // Runs of whitespace are collapsed to one space, so the lot code, labour code and labour
        // name still match when the extracted text splits them across lines.
        assertTrue(pdf, pdf.replaceAll("\\s+", " ").contains("LT-30 L05 Plateo"));
    }
}
