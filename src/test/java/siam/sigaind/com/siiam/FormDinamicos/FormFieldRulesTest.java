/*
 * Builds a harvest form definition in the database, opens it through the agricultural menu and
 * drives its widgets under Robolectric. Each test checks both what the screen shows and the rows
 * written to tt_form_dinamico_det when "finalizar" is tapped. cosecha() seeds the definition,
 * caja() finds a field's text box by the field id, and detalle() reads the saved answers back as
 * "campoId=valor" strings ordered by field id. Every test starts from a fresh cosecha() and
 * asserts either the exact saved rows or an empty detail table when validation stops the save.
 * Dialogs are fetched with ShadowDialog.getLatestDialog, so each one is read right after the tap
 * that opens it.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 1, the rules of the counter, date-time, hour, computed, comment and map-area fields, and of fields hidden by a list's answer. */
@RunWith(RobolectricTestRunner.class)
public class FormFieldRulesTest {

    /**
     * Form 8 "Cosecha": bunches (counter), cut at (date and hour), start (hour), average (computed),
     * a comment, "harvest?" (list that shows or hides the next two), kilos (number, required), area (points on a map).
     */
    static FormularioDinamico cosecha() {
        SQLiteDatabase db = Launch.seed();
        Formas.form(db, 8, "Cosecha", 1);
        // Formas.campo takes id, form id, type, label, required flag, default value, min, max and
        // position, and writes the field code as "C" plus the id; the formula and the dependency
        // string below refer to fields by those codes.
        Formas.campo(db, 81, 8, 1, "Racimos", 0, "", 0, 0, 1);
        Formas.campo(db, 82, 8, 4, "Corte", 0, "", 0, 0, 2);
        Formas.campo(db, 83, 8, 14, "Inicio", 1, "", 0, 0, 3);
        // The default value is a formula over field codes: C87 is kilos and C81 the bunch counter.
        Formas.campo(db, 84, 8, 9, "Promedio", 0, "[C87] / [C81]", 0, 0, 4);
        Formas.campo(db, 85, 8, 13, "Datos del pesaje", 0, "", 0, 0, 5);
        Formas.campo(db, 86, 8, 6, "¿Hubo cosecha?", 0, "Si,No", 0, 0, 6);
        // Formas.campo always writes an empty campoDependiente, so the list's dependency on fields
        // 87 and 83 is set here with a raw UPDATE; the second test relies on it.
        db.execSQL("UPDATE tm_form_campos SET campoDependiente = '2-C87,2-C83;1-C87,1-C83' WHERE _id = 86");
        Formas.campo(db, 87, 8, 2, "Kilos", 1, "", 0, 0, 7);
        Formas.campo(db, 88, 8, 12, "Área", 0, "", 0, 0, 8);
        db.close();
        // Opens row 0 of the forms list, the only form this seed adds.
        return Formas.entrar(Formas.listaAgricola(), 0);
    }

    static EditText caja(LinearLayout preguntas, int id) {
        // Formas.views walks the whole tree for views with this id and type; get(0) throws if the
        // field drew no EditText.
        return Formas.views(preguntas, id, EditText.class).get(0);
    }

    static List<String> detalle() {
        // An empty list means the save wrote no detail rows.
        List<String> out = new ArrayList<>();
        for (String[] d : Formas.rows("SELECT campoId, valor FROM tt_form_dinamico_det ORDER BY campoId")) out.add(d[0] + "=" + d[1]);
        return out;
    }

    @Test
    public void counterDateHourComputedAndCommentFieldsAreDrawnFilledAndSaved() {
        FormularioDinamico form = cosecha();
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);

        // counter: "-" on the left, the box, "+" on the right; never below 0
        ViewGroup fila = preguntas.findViewById(81);
        // Children 0 and 2 of the counter row are wrappers whose first child is the minus and the
        // plus button.
        View menos = ((ViewGroup) fila.getChildAt(0)).getChildAt(0);
        View mas = ((ViewGroup) fila.getChildAt(2)).getChildAt(0);
        EditText racimos = caja(preguntas, 81);
        // Pressing minus on an empty counter gives "0", not a negative value.
        menos.performClick();
        assertEquals("0", racimos.getText().toString());
        mas.performClick();
        mas.performClick();
        mas.performClick();
        // Traced: 0 + 1 + 1 + 1 - 1 = 2.
        menos.performClick();
        assertEquals("2", racimos.getText().toString());

        // date and hour: a calendar, then a clock
        caja(preguntas, 82).performClick();
        DatePickerDialog dia = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 appears as "03" in the stored text.
        dia.updateDate(2026, 2, 9);
        dia.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs queued main-looper work so the clock dialog that follows the calendar is showing
        // before getLatestDialog reads it.
        Formas.idle();
        TimePickerDialog hora = (TimePickerDialog) ShadowDialog.getLatestDialog();
        hora.updateTime(14, 5);
        hora.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Both dialogs combine into year-month-day hour:minute, with seconds fixed at 00.
        assertEquals("2026-03-09 14:05:00", caja(preguntas, 82).getText().toString());

        // hour alone
        caja(preguntas, 83).performClick();
        TimePickerDialog inicio = (TimePickerDialog) ShadowDialog.getLatestDialog();
        inicio.updateTime(7, 45);
        inicio.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Hours below ten are zero-padded and the seconds are appended.
        assertEquals("07:45:00", caja(preguntas, 83).getText().toString());

        // the computed field can't be typed in; the comment is a heading with no box of its own
        assertFalse(caja(preguntas, 84).isEnabled());
        // The comment's label is the first TextView found under the view with id 85.
        assertEquals("Datos del pesaje", Formas.first(preguntas.findViewById(85), android.widget.TextView.class).getText().toString());
        assertEquals(0, Formas.views(preguntas, 85, EditText.class).size());
        // Hideable fields carry extra views at id times 3000 and id times 6000 (see the second
        // test); the comment field has no view at 85 * 3000.
        assertNull(preguntas.findViewById(85 * 3000));

        // area: points tapped on the map, written longitude first
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        caja(preguntas, 88).performClick();
        android.app.Dialog mapa = ShadowDialog.getLatestDialog();
        // A one-slot array carries the map out of the lambda, which cannot assign a local; the
        // callback fills it only after idle() runs the pending work.
        com.google.android.gms.maps.GoogleMap[] map = new com.google.android.gms.maps.GoogleMap[1];
        ((com.google.android.gms.maps.MapView) mapa.findViewById(R.id.mapa)).getMapAsync(m -> map[0] = m);
        Formas.idle();
        map[0].performMapClick(new com.google.android.gms.maps.model.LatLng(4.6, -74.08));
        map[0].performMapClick(new com.google.android.gms.maps.model.LatLng(4.7, -74.09));
        mapa.findViewById(R.id.btnFinalizar).performClick();
        // Each tapped point is written as "longitude,latitude;" in tap order, so (4.6, -74.08)
        // becomes "-74.08,4.6;" and the whole text ends with a semicolon.
        assertEquals("-74.08,4.6;-74.09,4.7;", caja(preguntas, 88).getText().toString());

        // Kilos is required, so it is filled before the save.
        caja(preguntas, 87).setText("310");
        form.findViewById(R.id.finalizar).performClick();
        // The comment field 85 writes no row, the computed field 84 is saved empty, and the list
        // 86 saves the position of "Si", 0, rather than its text.
        assertEquals(List.of("81=2", "82=2026-03-09 14:05:00", "83=07:45:00", "84=", "86=0", "87=310", "88=-74.08,4.6;-74.09,4.7;"), detalle());
    }

    @Test
    public void aListAnswerHidesFieldsWhichThenNeedNoAnswerAndShowsThemAgain() {
        FormularioDinamico form = cosecha();
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        // Spinner of field 86, whose options are "Si" then "No".
        Spinner hubo = Formas.views(preguntas, 86, Spinner.class).get(0);

        // shown: the required hour is asked for
        caja(preguntas, 87).setText("55");
        // Kilos is filled but the required hour 83 is not, so the save is refused.
        form.findViewById(R.id.finalizar).performClick();
        assertEquals("Campo obligatorio", String.valueOf(caja(preguntas, 83).getError()));
        // The refused save leaves the detail table empty.
        assertEquals(0, detalle().size());

        // "No": kilos and the hour go away with their label and description; kilos is set to 0
        hubo.setSelection(1);
        // The listener is called directly so the hide rules run at once, with position 1 standing
        // for "No".
        hubo.getOnItemSelectedListener().onItemSelected(hubo, null, 1, 1);
        for (int id : new int[]{83, 87}) {
            assertEquals(View.GONE, preguntas.findViewById(id).getVisibility());
            // The views at id * 3000 and id * 6000 hide together with the field itself.
            assertEquals(View.GONE, preguntas.findViewById(id * 3000).getVisibility());
            assertEquals(View.GONE, preguntas.findViewById(id * 6000).getVisibility());
        }
        // Hiding kilos also writes 0 into its box.
        assertEquals("0", caja(preguntas, 87).getText().toString());
        form.findViewById(R.id.finalizar).performClick();
        // Hidden fields no longer block the save: the empty hour 83 passes, every field but the
        // comment writes a row, and 86 stores position 1.
        assertEquals(List.of("81=", "82=", "83=", "84=", "86=1", "87=0", "88="), detalle());

        // "Si": they come back
        hubo.setSelection(0);
        // Position 0, "Si", makes the same three views visible again.
        hubo.getOnItemSelectedListener().onItemSelected(hubo, null, 0, 0);
        for (int id : new int[]{83, 87}) {
            assertEquals(View.VISIBLE, preguntas.findViewById(id).getVisibility());
            assertEquals(View.VISIBLE, preguntas.findViewById(id * 3000).getVisibility());
            assertEquals(View.VISIBLE, preguntas.findViewById(id * 6000).getVisibility());
        }
    }
    @Test
    public void kilosTypedWithADecimalCommaAreAskedForAgainAndNothingIsWritten() {
        FormularioDinamico form = cosecha();
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        // The hour is filled, so kilos is the only field that can fail.
        caja(preguntas, 83).setText("07:45:00");
        // A comma as the decimal separator is not accepted as a number.
        caja(preguntas, 87).setText("310,5");
        form.findViewById(R.id.finalizar).performClick();
        assertEquals("dato no numerico", String.valueOf(caja(preguntas, 87).getError()));
        // The refused save writes nothing.
        assertEquals(0, detalle().size());
    }
}
