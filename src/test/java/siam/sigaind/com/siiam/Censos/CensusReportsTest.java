/*
 * Robolectric tests that seed the app's SQLite database, open three report screens from the main
 * menu, and compare the drawn table rows with expected text. The seeding database is closed before
 * each screen opens. `rows` flattens a TableLayout into pipe-joined lines. `filter` drives the
 * FiltroCensos screen and hands its result back to the report through `receiveResult`, and `yes`
 * confirms whichever dialog is showing. After a delete or an edit, the tests check both the table
 * and the stored columns.
 */
package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import siam.sigaind.com.siiam.Filtros.FiltroCensos;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfCensoEnfermedad;
import siam.sigaind.com.siiam.Informes.InfCensoPlagas;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Listas.InformeControlesSanitarios;
import siam.sigaind.com.siiam.R;

/** The census reports (jobs 1 and 2) with their filter screen, and the sanitary control report (job 5). */
@RunWith(RobolectricTestRunner.class)
public class CensusReportsTest {

    /**
     * HOY must be in a form LocalDate.parse accepts, because the next line parses it to derive the
     * day before.
     */
    static final String HOY = Util.fechaActualSinHora();
    /**
     * AYER is one day before HOY, in the same ISO form, so seeded records can be split between the
     * newest day and an older one.
     */
    static final String AYER = LocalDate.parse(HOY).minusDays(1).toString();

    /** Each row of the table from the given one on, its cells joined with "|". */
    static String rows(TableLayout tabla, int from) {
        // Returns an empty string when `from` is at or past the child count. Any child that is not
        // a TableRow, or any cell that is not a TextView, throws ClassCastException.
        StringBuilder out = new StringBuilder();
        for (int r = from; r < tabla.getChildCount(); r++) {
            TableRow fila = (TableRow) tabla.getChildAt(r);
            // A newline goes only between rows, so a single row yields no trailing newline and can
            // be compared with a plain string.
            out.append(r == from ? "" : "\n");
            for (int c = 0; c < fila.getChildCount(); c++) {
                out.append(c == 0 ? "" : "|").append(((TextView) fila.getChildAt(c)).getText());
            }
        }
        return out.toString();
    }

    /** Opens FiltroCensos from the report, lets {@code choose} set it, taps Aceptar and hands the result back. */
    static void filter(Activity informe, java.util.function.Consumer<FiltroCensos> choose) {
        // The click starts FiltroCensos, which Launch.next then brings up. Idling before `choose`
        // runs lets the filter finish filling its controls.
        informe.findViewById(R.id.FiltroCick).performClick();
        FiltroCensos filtro = Launch.next(informe, FiltroCensos.class);
        Sanidad.idle();
        choose.accept(filtro);
        filtro.findViewById(R.id.aceptarCLick).performClick();
        // receiveResult finds the request code by matching this intent, so the intent recorded
        // when the filter was started is passed back with the filter's result code and data.
        Intent pedido = shadowOf(informe).getNextStartedActivityForResult().intent;
        shadowOf(informe).receiveResult(pedido, shadowOf(filtro).getResultCode(), shadowOf(filtro).getResultIntent());
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the button finish before the caller asserts on the table or
        // the database.
        Sanidad.idle();
    }

    @Test
    public void theDiseaseReportFiltersByLotClearsTheFilterAndDeletesARecord() {
        SQLiteDatabase db = Launch.seed(102);
        Sanidad.masters(db);
        Sanidad.insert(db, "Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1, "tipocultivo", "1");
        // Columns are _id, consecutivo, lotId, day, linea and palma. Two records fall on HOY in
        // lots 30 and 31, and one falls on AYER.
        Object[][] censos = {{1, 88, 30, HOY, 2, 4}, {2, 89, 31, HOY, 3, 1}, {3, 88, 30, AYER, 2, 5}};
        for (Object[] c : censos) {
            Sanidad.insert(db, "CensoEnfermedad", "_id", c[0], "consecutivo", c[1], "lotId", c[2], "cenFecha", c[3] + " 08:00:00", "linea", c[4],
                    "palma", c[5], "traId", Launch.TRABAJADOR, "enfId", 6, "eenId", 61, "cenObservacion", "", "sync", 1, "eliminado", 0);
        }
        db.close();
        InfCensoEnfermedad informe = Sanidad.open(R.id.menu_masInformeEnfermedades, InfCensoEnfermedad.class);
        TableLayout tabla = informe.findViewById(R.id.TablaCensoEnfer);
        // the newest day's records
        assertEquals(HOY + "|88|LT-30|2|4|Pudricion|Grado 1|Si|\n" + HOY + "|89|LT-31|3|1|Pudricion|Grado 1|Si|", rows(tabla, 1));

        // Position 2 of the lot spinner leaves only the LT-31 row, consecutivo 89, as the next
        // assertion shows.
        filter(informe, filtro -> Sanidad.select(filtro.findViewById(R.id.spLote), 2));
        assertEquals(HOY + "|89|LT-31|3|1|Pudricion|Grado 1|Si|", rows(tabla, 1));
        informe.findViewById(R.id.LimpiarFiltroClick).performClick();
        // Three children means the header plus the two records of HOY; the AYER record stays
        // hidden after clearing.
        assertEquals(3, tabla.getChildCount());

        tabla.getChildAt(1).performLongClick();
        yes();
        // Deleting keeps the row, setting eliminado to 1 and sync to 0 so the deletion is queued
        // for upload, and the table drops it.
        assertEquals("[0|1]", Sanidad.rows("SELECT sync, eliminado FROM CensoEnfermedad WHERE _id = 1").toString());
        assertEquals(HOY + "|89|LT-31|3|1|Pudricion|Grado 1|Si|", rows(tabla, 1));
    }

    @Test
    public void thePestReportFiltersByAPickedDayAndShowsTheSyncError() {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        // Columns are _id, day, palma, sync and erroSync. A sync value of 3 shows as "Error", and
        // 1 shows as "Si".
        Object[][] censos = {{1, HOY, 9, 3, "lote cerrado"}, {2, AYER, 10, 1, null}};
        for (Object[] c : censos) {
            Sanidad.insert(db, "CensoPlagas", "_id", c[0], "cplaConsecutivo", 77, "cplaFecha", c[1] + " 09:00:00", "lotId", 30, "linea", 5,
                    "palma", c[2], "traId", Launch.TRABAJADOR, "plaId", 4, "eplId", 41, "cplaCantidad", 2, "hoja", "9",
                    "cplaObservacion", "", "sync", c[3], "erroSync", c[4], "eliminado", 0);
        }
        db.close();
        InfCensoPlagas informe = Sanidad.open(R.id.menu_masInformePlagas, InfCensoPlagas.class);
        TableLayout tabla = informe.findViewById(R.id.tabla);
        assertEquals(HOY + "|77|LT-30|5|9|Sagalassa|Larva|2|9||Error", rows(tabla, 1));
        ((TableRow) tabla.getChildAt(1)).getChildAt(10).performClick();
        // Tapping cell index 10, the status cell, shows the stored erroSync text in an alert.
        assertEquals("lote cerrado", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        filter(informe, filtro -> {
            filtro.findViewById(R.id.pcfecha).performClick();
            DatePickerDialog calendario = (DatePickerDialog) ShadowDialog.getLatestDialog();
            LocalDate dia = LocalDate.parse(AYER);
            // DatePickerDialog months are zero-based, hence the minus one on LocalDate's 1-based
            // month.
            calendario.updateDate(dia.getYear(), dia.getMonthValue() - 1, dia.getDayOfMonth());
            calendario.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Sanidad.idle();
        });
        assertEquals(AYER + "|77|LT-30|5|10|Sagalassa|Larva|2|9||Si", rows(tabla, 1));
        informe.findViewById(R.id.LimpiarFiltroClick).performClick();
        // Clearing the filter returns to the newest day, showing the erroring record again.
        assertEquals(HOY + "|77|LT-30|5|9|Sagalassa|Larva|2|9||Error", rows(tabla, 1));
    }

    @Test
    public void thePestFilterListsTheRecordsOfACensusBeforeADateIsPicked() {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        // another worker's records: the user has none, so the report starts on no date
        for (int c = 0; c < 2; c++) {
            // traId is one past the current worker, so neither record belongs to the user.
            Sanidad.insert(db, "CensoPlagas", "_id", c + 1, "cplaConsecutivo", 77 + c, "cplaFecha", HOY + " 09:00:00", "lotId", 30, "linea", 5,
                    "palma", 9 + c, "traId", Launch.TRABAJADOR + 1, "plaId", 4, "eplId", 41, "cplaCantidad", 2, "hoja", "9",
                    "cplaObservacion", "", "sync", 1, "eliminado", 0);
        }
        db.close();
        InfCensoPlagas informe = Sanidad.open(R.id.menu_masInformePlagas, InfCensoPlagas.class);
        TableLayout tabla = informe.findViewById(R.id.tabla);
        // Header plus both records, even though neither belongs to the user.
        assertEquals(3, tabla.getChildCount());

        // Position 2 of the census spinner keeps only consecutivo 77 (palma 9); consecutivo 78
        // (palma 10) drops out.
        filter(informe, filtro -> Sanidad.select(filtro.findViewById(R.id.spCenso), 2));
        assertEquals(HOY + "|77|LT-30|5|9|Sagalassa|Larva|2|9||Si", rows(tabla, 1));
    }

    @Test
    public void theControlReportFiltersByTypeLotAndDaysAndEditsARecord() throws Exception {
        SQLiteDatabase db = Launch.seed(152, 166);
        SanitaryControlTest.masters(db);
        Sanidad.insert(db, "Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1, "tipocultivo", "1");
        // Adds a third control type, so the dialog spinner's position 2 can be checked as id 3.
        Sanidad.insert(db, "TipoControlesSanitario", "_id", 3, "nombre", "Erradicar", "erradicacion", 1, "productos", "",
                "estId", 1, "empId", Launch.EMPRESA);
        String mes = LocalDate.parse(HOY).minusDays(30).toString();
        // Columns are _id, day, idTipoControl, lotId, linea, palma and sync. The third record is
        // 30 days old and shows up only once the start date is moved back.
        Object[][] controles = {{1, HOY, 2, 30, 6, 8, 1}, {2, HOY, 3, 31, 1, 2, 0}, {3, mes, 2, 30, 6, 9, 1}};
        for (Object[] c : controles) {
            Sanidad.insert(db, "tt_controlessanitario", "_id", c[0], "fecha", c[1] + " 10:00:00", "idEnfermedad", 6, "idEstadoEnfermedad", 61,
                    "idTipoControl", c[2], "lotId", c[3], "linea", c[4], "palma", c[5], "traId", Launch.TRABAJADOR, "estId", 1,
                    "empId", Launch.EMPRESA, "sync", c[6]);
        }
        db.close();
        InformeControlesSanitarios informe = Sanidad.open(R.id.menu_masInformeCtrlSanitarios, InformeControlesSanitarios.class);
        TableLayout tabla = informe.findViewById(R.id.tablita);
        View buscar = informe.findViewById(R.id.btnBuscar);
        buscar.performClick();
        // The last row totals the listed records, here the two of HOY. sync 1 shows as "Si" and 0
        // as "No".
        assertEquals(HOY + " 10:00:00|LT-30|6|8|Pudricion|Cirugia|Si|null\n" + HOY + " 10:00:00|LT-31|1|2|Pudricion|Erradicar|No|null\n"
                + "TOTAL PALMAS: |2|", rows(tabla, 1));

        // Type position 1 keeps only the Cirugia record, idTipoControl 2.
        Sanidad.select(informe.findViewById(R.id.spinnerTipoControlSanitario), 1);
        buscar.performClick();
        assertEquals(HOY + " 10:00:00|LT-30|6|8|Pudricion|Cirugia|Si|null\nTOTAL PALMAS: |1|", rows(tabla, 1));
        Sanidad.pick(informe.findViewById(R.id.autoCompleteLote), "31");
        buscar.performClick();
        // Cirugia in lot 31 matches nothing, so the not-found text shows and the table container
        // is hidden.
        assertEquals(View.VISIBLE, informe.findViewById(R.id.tvNotFound).getVisibility());
        assertEquals(View.GONE, informe.findViewById(R.id.tablaSinc).getVisibility());
        Sanidad.select(informe.findViewById(R.id.spinnerTipoControlSanitario), 0);
        ((EditText) informe.findViewById(R.id.autoCompleteLote)).setText("");
        ((EditText) informe.findViewById(R.id.date_move)).setText(mes);
        buscar.performClick();
        // Only the last row is read. With no type or lot and the start date 30 days back, all
        // three records count.
        assertEquals("TOTAL PALMAS: |3|", rows(tabla, tabla.getChildCount() - 1));

        // a long press on a row edits it: the palm must not be empty; the new line and control type are queued for upload
        tabla.getChildAt(1).performLongClick();
        yes();
        android.app.Dialog editar = ShadowDialog.getLatestDialog();
        ((EditText) editar.findViewById(R.id.editTextPalma)).setText("");
        editar.findViewById(R.id.btnUpdate).performClick();
        // An empty palm is refused with an error on the field, and the record stays unchanged.
        assertEquals("El campo no puede estar vacio", ((EditText) editar.findViewById(R.id.editTextPalma)).getError().toString());
        ((EditText) editar.findViewById(R.id.editTextPalma)).setText("8");
        ((EditText) editar.findViewById(R.id.editTextLinea)).setText("7");
        Sanidad.select((Spinner) editar.findViewById(R.id.spinnerTipoControlSanitario), 2);
        editar.findViewById(R.id.btnUpdate).performClick();
        assertEquals("[7|8|3|0|12]", Sanidad.rows("SELECT linea, palma, idTipoControl, sync, usuUpdate FROM tt_controlessanitario WHERE _id = 1").toString());
    }
}
