/*
 * Exercises the saved-records tab of a dynamic form. A record saved through the form is listed in
 * the report table, reopened for editing from a long press, updated and removed, and the same long
 * press is checked against permisos rows for synced records. ronda() writes the form definition
 * and opens it, llenar() answers and saves, informe() makes the report run by changing tabs, and
 * filas() reduces the table to text rows, leaving out each data row's date cell. mantener()
 * long-presses a row, and each branch is then reached through
 * ShadowAlertDialog.getLatestAlertDialog, so every dialog is read straight after the action that
 * opens it. Database checks go through Formas.rows, which opens the app's own DatabaseHelper.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 1, the saved-records tab: a saved form is listed, reopened, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FormRecordsTest {

    /** Form 7 "Ronda": note (text, required), a section comment, plants (number), risk (list). */
    static FormularioDinamico ronda(SQLiteDatabase db) {
        // The caller passes the seeded database and this method closes it before opening the list,
        // so callers must add any extra rows first.
        Formas.form(db, 7, "Ronda", 1);
        // Only the note is required; the comment field 72 appears as a section heading.
        Formas.campo(db, 71, 7, 5, "Nota", 1, "", 0, 0, 1);
        Formas.campo(db, 72, 7, 13, "Sección B", 0, "", 0, 0, 2);
        Formas.campo(db, 73, 7, 2, "Plantas", 0, "", 0, 0, 3);
        Formas.campo(db, 74, 7, 6, "Riesgo", 0, "Alto,Medio,Bajo", 0, 0, 4);
        db.close();
        return Formas.entrar(Formas.listaAgricola(), 0);
    }

    /**
     * riesgo is a spinner position, 0 to 2 for Alto, Medio and Bajo.
     */
    static void llenar(FormularioDinamico form, String nota, String plantas, int riesgo) {
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        Formas.views(preguntas, 71, EditText.class).get(0).setText(nota);
        Formas.views(preguntas, 73, EditText.class).get(0).setText(plantas);
        Formas.views(preguntas, 74, Spinner.class).get(0).setSelection(riesgo);
        // The save happens here, so each call writes one record unless validation stops it.
        form.findViewById(R.id.finalizar).performClick();
    }

    /** Shows the records tab (the tab change runs the report) and returns its rows' texts. */
    static List<String> informe(FormularioDinamico form) {
        TabHost tabs = form.findViewById(android.R.id.tabhost);
        // TabHost ignores setCurrentTab for the tab already showing, so switching to tab 0 first
        // makes the move to tab 1 a real change that rebuilds the report.
        tabs.setCurrentTab(0);
        tabs.setCurrentTab(1);
        return filas(form);
    }

    static List<String> filas(FormularioDinamico form) {
        TableLayout tabla = form.findViewById(R.id.tableLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabla.getChildCount(); i++) {
            TableRow fila = (TableRow) tabla.getChildAt(i);
            StringBuilder s = new StringBuilder();
            // Row 0 is the header and is read from its first cell; data rows start at cell 1
            // because cell 0 holds the creation date, which differs on each run. Every cell is
            // followed by '|', for example "Norte|12|Bajo|No|".
            for (int j = i == 0 ? 0 : 1; j < fila.getChildCount(); j++) s.append(((TextView) fila.getChildAt(j)).getText()).append('|');
            out.add(s.toString());
        }
        return out;
    }

    static void mantener(FormularioDinamico form, int fila) {
        TableLayout tabla = form.findViewById(R.id.tableLayout);
        // Depending on sync state and permissions, the long press opens the edit/delete options, a
        // message or a delete confirmation, as the later tests show.
        tabla.getChildAt(fila).performLongClick();
    }

    @Test
    public void savedRecordIsListedReopenedEditedAndDeleted() {
        // This test uses seed(101) and inserts no permisos row, while the permission tests call
        // seed() and insert the permisos row for modId 101 themselves.
        FormularioDinamico form = ronda(Launch.seed(101));
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        // The section comment shows its label as plain text.
        assertEquals("Sección B", ((TextView) Formas.first(preguntas.findViewById(72), TextView.class)).getText().toString());
        llenar(form, "Norte", "12", 2);
        // The header id is kept to check that the edit rewrites the details of this same header.
        String encId = Formas.rows("SELECT _id FROM tt_form_dinamico_enc").get(0)[0];

        List<String> filas = informe(form);
        // Position 2 shows as "Bajo", and the unsynced record shows "No" under SYNC.
        assertEquals(List.of("FECHA REGISTRO|Nota|Plantas|Riesgo|SYNC|", "Norte|12|Bajo|No|"), filas);
        String fecha = ((TextView) ((TableRow) ((TableLayout) form.findViewById(R.id.tableLayout)).getChildAt(1)).getChildAt(0)).getText().toString();
        // The skipped first cell holds the header's fechaCreate exactly as stored.
        assertEquals(Formas.rows("SELECT fechaCreate FROM tt_form_dinamico_enc").get(0)[0], fecha);

        // open it again: "Editar" loads the saved answers into the form
        mantener(form, 1);
        AlertDialog opciones = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¿Desea editar o eliminar el registro ?", org.robolectric.Shadows.shadowOf(opciones).getMessage().toString());
        // The positive button is "Editar".
        opciones.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the saved answers load into the form before they are read back.
        Formas.idle();
        EditText plantas = Formas.views(preguntas, 73, EditText.class).get(0);
        Spinner riesgo = Formas.views(preguntas, 74, Spinner.class).get(0);
        assertEquals("Norte", Formas.views(preguntas, 71, EditText.class).get(0).getText().toString());
        assertEquals("12", plantas.getText().toString());
        // The spinner is restored to the saved position, not only to its text.
        assertEquals(2, riesgo.getSelectedItemPosition());

        plantas.setText("15");
        riesgo.setSelection(0);
        form.findViewById(R.id.finalizar).performClick();
        assertEquals("SE ACTUALIZO CON ÉXITO EL REGISTRO.", ShadowToast.getTextOfLatestToast());
        // The edit updates the existing header instead of adding another.
        assertEquals(1, Formas.rows("SELECT _id FROM tt_form_dinamico_enc").size());
        // Each detail is read with its header id, usuUpdate and sync: the edit stamps usuUpdate
        // with 12 on every row and leaves sync at 0.
        List<String[]> det = Formas.rows("SELECT campoId, valor, encId, usuUpdate, sync FROM tt_form_dinamico_det ORDER BY campoId");
        List<String> guardados = new ArrayList<>();
        for (String[] d : det) guardados.add(String.join("|", d));
        // the list keeps its answer object from the first save, so the edit writes the option's text
        assertEquals(List.of("71|Norte|" + encId + "|12|0", "73|15|" + encId + "|12|0", "74|Alto|" + encId + "|12|0"), guardados);
        // The report shows the new values once the tab change reruns it.
        assertEquals("Norte|15|Alto|No|", informe(form).get(1));

        // delete it: "Eliminar", then confirm
        mantener(form, 1);
        // The negative button, "Eliminar", does not delete yet; it opens a confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Formas.idle();
        AlertDialog confirmar = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the record by the date held in its skipped first cell.
        assertEquals("¿Está seguro de eliminar el registro con fecha " + fecha + "?",
                org.robolectric.Shadows.shadowOf(confirmar).getMessage().toString());
        confirmar.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Formas.idle();
        assertEquals("Registro eliminado", ShadowToast.getTextOfLatestToast());
        // The header row stays in the table with estId 0, sync 0 and usuUpdate 12.
        assertEquals("0|0|12", String.join("|", Formas.rows("SELECT estId, sync, usuUpdate FROM tt_form_dinamico_enc").get(0)));
        // The deleted record drops out of the report, leaving only the header row.
        assertEquals(List.of("FECHA REGISTRO|Nota|Plantas|Riesgo|SYNC|"), filas(form));
    }

    /** A synced record, for a user without the delete permission: only the message, no delete confirmation. */
    @Test
    public void syncedRecordsAreNotDeletedWithoutTheDeletePermission() {
        SQLiteDatabase db = Launch.seed();
        // The group gets read and write on module 101, but neither update nor delete.
        Launch.insert(db, "permisos", "gusuId", Launch.GRUPO, "modId", 101, "lectura", 1, "escritura", 1, "actualizar", 0, "eliminar", 0);
        FormularioDinamico form = ronda(db);
        llenar(form, "Sur", "3", 1);
        // The app's own helper, opened on the form's context, marks the header and every detail as
        // synced.
        SQLiteDatabase app = new siam.sigaind.com.siiam.Database.DatabaseHelper(form).getWritableDatabase();
        app.execSQL("UPDATE tt_form_dinamico_enc SET sync = 1");
        app.execSQL("UPDATE tt_form_dinamico_det SET sync = 1");
        // With both tables synced, the SYNC column shows "Si".
        assertEquals("Sur|3|Medio|Si|", informe(form).get(1));
        mantener(form, 1);
        // A synced record, for a user without update or delete permission, gets only this message.
        assertEquals("No tienes permisos para modificar el registro",
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Sync column, the update/delete permission on synced records, and the date range of the list. */
    @Test
    public void syncedRecordsNeedTheUpdatePermissionAndTheListFollowsTheDates() {
        SQLiteDatabase db = Launch.seed();
        // Delete is granted and update is not.
        Launch.insert(db, "permisos", "gusuId", Launch.GRUPO, "modId", 101, "lectura", 1, "escritura", 1, "actualizar", 0, "eliminar", 1);
        FormularioDinamico form = ronda(db);
        llenar(form, "Sur", "3", 1);

        // header sent but its answers not: still shown as not synced, and both options are offered
        new siam.sigaind.com.siiam.Database.DatabaseHelper(form).getWritableDatabase().execSQL("UPDATE tt_form_dinamico_enc SET sync = 1");
        // The SYNC column stays "No" until the details are synced as well.
        assertEquals("Sur|3|Medio|No|", informe(form).get(1));
        mantener(form, 1);
        // A record that is not fully synced still offers both edit and delete, even without the
        // update permission.
        assertEquals("¿Desea editar o eliminar el registro ?",
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissed so that the next long press's dialog is the latest one read.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // all sent: without the update permission only the delete confirmation opens
        new siam.sigaind.com.siiam.Database.DatabaseHelper(form).getWritableDatabase().execSQL("UPDATE tt_form_dinamico_det SET sync = 1");
        assertEquals("Sur|3|Medio|Si|", informe(form).get(1));
        mantener(form, 1);
        // Fully synced, with delete but no update permission, the long press goes straight to the
        // delete confirmation.
        assertTrue(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("¿Está seguro de eliminar el registro con fecha "));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // the list shows today's records; other dates need the range typed and "Limpiar"
        new siam.sigaind.com.siiam.Database.DatabaseHelper(form).getWritableDatabase()
                .execSQL("UPDATE tt_form_dinamico_enc SET fechaCreate = '2020-01-05 08:00:00'");
        // The default report covers only the current day, so just the header row remains.
        assertEquals(1, informe(form).size());
        EditText desde = form.findViewById(R.id.tfFecha);
        EditText hasta = form.findViewById(R.id.tfFecha2);
        desde.setText("2020-01-01");
        hasta.setText("2020-01-31");
        // "Limpiar" reruns the report for the typed range, which covers the moved date.
        form.findViewById(R.id.btnLimpiar).performClick();
        assertEquals(List.of("FECHA REGISTRO|Nota|Plantas|Riesgo|SYNC|", "Sur|3|Medio|Si|"), filas(form));
        desde.setText("");
        // An empty start date stops the run and puts an error on that box.
        form.findViewById(R.id.btnLimpiar).performClick();
        assertEquals("Seleccione una fecha", String.valueOf(desde.getError()));
        // The table keeps the rows of the previous run.
        assertEquals(2, filas(form).size());
    }
    @Test
    public void editingARecordOnALaterVisitKeepsItsChoiceAndSavesAFirstCheck() {
        SQLiteDatabase db = Launch.seed();
        // Form 9 has a required note and two option fields, "Rata,Picudo" and "Bueno,Malo"; it is
        // the only form seeded, so the list opens it at row 0.
        Formas.form(db, 9, "Visita", 1);
        Formas.campo(db, 91, 9, 5, "Nota", 1, "", 0, 0, 1);
        Formas.campo(db, 92, 9, 7, "Plagas", 0, "Rata,Picudo", 0, 0, 2);
        Formas.campo(db, 93, 9, 8, "Estado", 0, "Bueno,Malo", 0, 0, 3);
        db.close();
        FormDinamicosIni lista = Formas.listaAgricola();
        FormularioDinamico form = Formas.entrar(lista, 0);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        Formas.views(preguntas, 91, EditText.class).get(0).setText("Norte");
        // check(1) selects the radio button whose view id is 1, which the saved value below shows
        // as "Malo", index 1.
        Formas.views(preguntas, 93, android.widget.RadioGroup.class).get(0).check(1);
        // First save, with no box of field 92 checked.
        form.findViewById(R.id.finalizar).performClick();

        // later the form is opened again and the record edited: "Picudo" is checked
        FormularioDinamico otra = Formas.entrar(lista, 0);
        LinearLayout campos = otra.findViewById(R.id.llPreguntas);
        // The table must be filled before a row can be long-pressed.
        informe(otra);
        mantener(otra, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Formas.idle();
        ((android.widget.CheckBox) ((LinearLayout) campos.findViewById(92)).getChildAt(1)).setChecked(true);
        otra.findViewById(R.id.finalizar).performClick();
        assertEquals("SE ACTUALIZO CON ÉXITO EL REGISTRO.", ShadowToast.getTextOfLatestToast());
        List<String> guardados = new ArrayList<>();
        for (String[] d : Formas.rows("SELECT campoId, valor FROM tt_form_dinamico_det ORDER BY campoId")) guardados.add(String.join("|", d));
        // Each option answer is stored as text, a true flag and a field-index key separated by
        // backslashes; the checkbox key ends with ';', and the radio choice from the first save
        // survives the edit.
        assertEquals(List.of("91|Norte", "92|Picudo\\true\\92-1;", "93|Malo\\true\\93-1"), guardados);
    }
}
