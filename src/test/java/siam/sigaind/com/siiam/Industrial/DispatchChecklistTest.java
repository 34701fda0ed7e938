/*
 * Drives dispatch orders from the order list into the inspection checklist screen and checks what
 * the app stores and uploads. order seeds one dispatch order for product 9 and returns the
 * database still open, so a test can add checklist rows before closing it. tap then opens the list
 * and clicks the first card, which works because each test seeds only that one order.
 * ReporteListaInspeccionActivity is reached through Launch.next. Outcomes are read back with
 * Planta.rows, whose rows join their columns with "|".
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 5: which dispatch orders may get an inspection checklist; its answers and the order are saved and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class DispatchChecklistTest {

    /**
     * Seeds an order with the given voboPlanta, taps it and checks the alert text. It returns
     * Planta.started for the list screen; both refusing tests expect null there, meaning no
     * activity was started.
     */
    private static String tapOrder(int voboPlanta, String expectedAlert) {
        SQLiteDatabase db = order(voboPlanta);
        db.close();
        ListadoOrdenesDespachoActivity lista = list();
        tap(lista);
        assertEquals(expectedAlert, Planta.alert());
        return Planta.started(lista);
    }

    /**
     * The tests use voboPlanta 0 for a pending order and 2 for one whose alert calls it Cancelado,
     * and expect 1 after approval. The order is dated today at 07:00, built from
     * Util.fechaActualSinHora() rather than a fixed day.
     */
    private static SQLiteDatabase order(int voboPlanta) {
        SQLiteDatabase db = Launch.seed(158);
        Planta.insert(db, "ProductoQuimico", "_id", 9, "proNombre", "Aceite crudo", "estId", 1);
        Planta.insert(db, "ttb_ordenes_despacho_pt", "idTabla", 50, "prodTerId", 9, "voboPlanta", voboPlanta, "procesado", 0,
                "empId", 7, "estId", 1, "fecha", Util.fechaActualSinHora() + " 07:00:00", "cantidad", 30, "usuCreate", 12,
                "usuUpdate", 12, "sync", 1);
        return db;
    }

    private static ListadoOrdenesDespachoActivity list() {
        // Opens the order list through the industrial menu entry btnListaChequeoVehiculos.
        return Planta.open(R.id.btnListaChequeoVehiculos, ListadoOrdenesDespachoActivity.class);
    }

    private static void tap(ListadoOrdenesDespachoActivity lista) {
        RecyclerView recycler = lista.findViewById(R.id.rvListadoDespacho);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition(0) returns null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        // The click goes to cardViewTiquete inside the first item, not to the item view itself.
        View card = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewTiquete);
        card.performClick();
    }

    /** A pending order of a product with one active checklist: a required check and a required number. */
    private static ReporteListaInspeccionActivity openChecklist(String servidor) {
        SQLiteDatabase db = order(0);
        // With null the configured server is left as seeded, for tests that never upload.
        if (servidor != null) db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{servidor});
        // proId 9 ties this checklist to the order's prodTerId 9, which is what lets the tap open
        // it.
        Planta.insert(db, "tm_lista_inspeccion", "idTabla", 3, "nombre", "Cabina", "proId", 9, "empId", 7, "estId", 1);
        Planta.insert(db, "tm_lista_inspeccion_pregunta", "idTabla", 31, "nombre", "Frenos", "explicacion", "",
                "tipo_pregunta", "Check", "obligatorio", 1, "id_lista_inspeccion", 3);
        Planta.insert(db, "tm_lista_inspeccion_pregunta", "idTabla", 32, "nombre", "Kilometraje", "explicacion", "",
                "tipo_pregunta", "Numérico", "obligatorio", 1, "id_lista_inspeccion", 3);
        db.close();
        ListadoOrdenesDespachoActivity lista = list();
        tap(lista);
        // Tapping the pending order is expected to start the checklist screen, and this returns
        // that started activity.
        return Launch.next(lista, ReporteListaInspeccionActivity.class);
    }

    /** The option {@code label} ("Cumple", "No Cumple", "No Aplica") of the page's check question. */
    private static CheckBox option(ReporteListaInspeccionActivity screen, String label) {
        ViewGroup preguntas = screen.findViewById(R.id.linearLayoutPreguntas);
        for (int i = 0; i < preguntas.getChildCount(); i++) {
            // Only LinearLayout children are rows of check options; other children, such as text
            // boxes, are skipped.
            if (!(preguntas.getChildAt(i) instanceof LinearLayout)) continue;
            ViewGroup fila = (ViewGroup) preguntas.getChildAt(i);
            for (int j = 0; j < fila.getChildCount(); j++) {
                // The cast assumes every child of such a row is a CheckBox. The first box whose
                // text equals the label wins, so on a page with several check questions it finds
                // the first question's option.
                CheckBox box = (CheckBox) fila.getChildAt(j);
                if (label.equals(box.getText().toString())) return box;
            }
        }
        // No matching option fails the test, with the label as the message.
        throw new AssertionError(label);
    }

    /** The page's text box with the tag (observations are tagged "id-Observacion", answers have none). */
    private static EditText box(ReporteListaInspeccionActivity screen, String tag) {
        ViewGroup preguntas = screen.findViewById(R.id.linearLayoutPreguntas);
        for (int i = 0; i < preguntas.getChildCount(); i++) {
            View v = preguntas.getChildAt(i);
            // Objects.equals lets a null tag match an untagged box, so box(screen, null) returns
            // the first untagged EditText, the numeric answer. Observation boxes are tagged with
            // the question id, as in "31-Observacion".
            if (v instanceof EditText && java.util.Objects.equals(tag, v.getTag())) return (EditText) v;
        }
        throw new AssertionError(tag);
    }

    @Test
    public void aChecklistIsAnsweredApprovedSavedAndUploaded() throws Exception {
        // The server is started before the checklist opens so that its baseUrl can be written into
        // configuraciones.
        StandInServer server = StandInServer.start(0);
        try {
            ReporteListaInspeccionActivity screen = openChecklist(server.baseUrl());
            option(screen, "Cumple").setChecked(true);
            box(screen, "31-Observacion").setText("Pastillas nuevas");
            box(screen, null).setText("1200");
            // Siguiente validates the page just answered. A visible Finalizar afterwards shows
            // that the answers passed and the approval step was reached.
            screen.findViewById(R.id.btnSiguiente).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.btnFinalizar).getVisibility());
            screen.findViewById(R.id.rbAprueba).performClick();
            ((EditText) screen.findViewById(R.id.tfObservacion)).setText("Apto");
            screen.findViewById(R.id.btnFinalizar).performClick();

            // Expected header values: order 50, product 9, company 7, observation "Apto", aprobado
            // 1, and sync 0 because nothing has been uploaded yet.
            assertEquals("50|9|7|Apto|1|0", Planta.rows("SELECT id_orden_despacho, proId, empId, observacion, aprobado, sync"
                    + " FROM tti_resultado_lista_inspeccion_encabezado").get(0));
            // The check answer is stored as its label followed by ";" ("Cumple;"), and the numeric
            // answer as the text "1200". A question with no typed observation stores null. ORDER
            // BY keeps the two rows in a fixed order.
            assertEquals("[31|3|Cumple;|Pastillas nuevas, 32|3|1200|null]", Planta.rows("SELECT D.id_pregunta, D.id_lista_inspeccion,"
                    + " D.respuesta, D.observacion FROM tti_resultado_lista_inspeccion_detalle D"
                    + " JOIN tti_resultado_lista_inspeccion_encabezado E ON E._id = D.id_encabezado ORDER BY D.id_pregunta").toString());
            // Approving sets the order's voboPlanta from 0 to 1 and leaves sync 0, so the next
            // sync sends the changed order.
            assertEquals("1|0", Planta.rows("SELECT voboPlanta, sync FROM ttb_ordenes_despacho_pt").get(0));
            // After Finalizar the screen is expected to open the order list again.
            assertEquals(ListadoOrdenesDespachoActivity.class.getName(), Planta.started(screen));

            Planta.sync();
            // String.valueOf makes the check pass whether the server returns the number as an
            // Integer, a Long or a String.
            assertEquals("1", String.valueOf(server.rows("ttb_ordenes_despacho_pt").get(0).get("voboPlanta")));
            Map<String, Object> header = server.rows("tti_resultado_lista_inspeccion_encabezado").get(0);
            assertEquals("Apto", header.get("observacion"));
            assertEquals(2, server.rows("tti_resultado_lista_inspeccion_detalle").size());
            for (Map<String, Object> d : server.rows("tti_resultado_lista_inspeccion_detalle")) {
                // Each uploaded detail must point at the header's server idTabla, not at the
                // header's local _id.
                assertEquals(String.valueOf(header.get("idTabla")), String.valueOf(d.get("id_encabezado")));
            }
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running for
            // later tests.
            server.stop();
        }
    }

    @Test
    public void aRequiredCheckAndTheApprovalMustBeGivenBeforeSaving() {
        ReporteListaInspeccionActivity screen = openChecklist(null);
        // Only the required number is answered, and the required check is left blank.
        box(screen, null).setText("1200");
        screen.findViewById(R.id.btnSiguiente).performClick();
        assertEquals("Algunas preguntas de selección no han sido respondidas", Planta.alert());
        // Finalizar stays GONE, showing the page did not advance.
        assertEquals(View.GONE, screen.findViewById(R.id.btnFinalizar).getVisibility());

        // "No Aplica" counts as an answer to a required check.
        option(screen, "No Aplica").setChecked(true);
        screen.findViewById(R.id.btnSiguiente).performClick();
        screen.findViewById(R.id.btnFinalizar).performClick();
        // Finalizar without choosing rbAprueba or its alternative is refused with this alert.
        assertEquals("Debe definir si aprueba o no aprueba la orden de despacho", Planta.alert());
        // The refusal leaves no header row and keeps the order's voboPlanta at 0.
        assertTrue(Planta.rows("SELECT _id FROM tti_resultado_lista_inspeccion_encabezado").isEmpty());
        assertEquals("0", Planta.rows("SELECT voboPlanta FROM ttb_ordenes_despacho_pt").get(0));
    }

    @Test
    public void aCancelledOrderOpensNothing() {
        // voboPlanta 2 makes the tap refuse with the cancelled-order alert, and no screen opens.
        assertNull(tapOrder(2, "No se puede reportar una lista de inspección a la orden de despacho porque su estado es Cancelado"));
    }

    @Test
    public void aProductWithoutAnActiveChecklistOpensNothing() {
        // A pending order whose product has no tm_lista_inspeccion row is refused as not set up.
        assertNull(tapOrder(0, "Producto no parametrizado"));
    }

    @Test
    public void aChecklistSavedWithItsOptionalCheckBlankOpensAgain() {
        SQLiteDatabase db = order(0);
        Planta.insert(db, "tm_lista_inspeccion", "idTabla", 3, "nombre", "Cabina", "proId", 9, "empId", 7, "estId", 1);
        Planta.insert(db, "tm_lista_inspeccion_pregunta", "idTabla", 31, "nombre", "Frenos", "explicacion", "",
                "tipo_pregunta", "Check", "obligatorio", 0, "id_lista_inspeccion", 3);
        db.close();
        ListadoOrdenesDespachoActivity lista = list();
        tap(lista);
        ReporteListaInspeccionActivity screen = Launch.next(lista, ReporteListaInspeccionActivity.class);
        screen.findViewById(R.id.btnSiguiente).performClick();
        screen.findViewById(R.id.rbAprueba).performClick();
        screen.findViewById(R.id.btnFinalizar).performClick();
        assertEquals(1, Planta.rows("SELECT _id FROM tti_resultado_lista_inspeccion_encabezado").size());
        // The blank optional answer writes no detail row, while the header is still saved.
        assertEquals(0, Planta.rows("SELECT _id FROM tti_resultado_lista_inspeccion_detalle").size());

        // Tapping the order again opens the checklist once more, and the never-answered check
        // comes back unchecked.
        lista = list();
        tap(lista);
        screen = Launch.next(lista, ReporteListaInspeccionActivity.class);
        assertFalse(option(screen, "Cumple").isChecked());
    }

    @Test
    public void goingBackKeepsTheAnswersOfThePageLeft() {
        SQLiteDatabase db = order(0);
        Planta.insert(db, "tm_lista_inspeccion", "idTabla", 3, "nombre", "Cabina", "proId", 9, "empId", 7, "estId", 1);
        Planta.insert(db, "tm_lista_inspeccion_pregunta", "idTabla", 31, "nombre", "Frenos", "explicacion", "",
                "tipo_pregunta", "Check", "obligatorio", 1, "id_lista_inspeccion", 3);
        Planta.insert(db, "tm_lista_inspeccion", "idTabla", 4, "nombre", "Motor", "proId", 9, "empId", 7, "estId", 1);
        Planta.insert(db, "tm_lista_inspeccion_pregunta", "idTabla", 41, "nombre", "Aceite", "explicacion", "",
                "tipo_pregunta", "Check", "obligatorio", 1, "id_lista_inspeccion", 4);
        Planta.insert(db, "tm_lista_inspeccion_pregunta", "idTabla", 42, "nombre", "Horas", "explicacion", "",
                "tipo_pregunta", "Numérico", "obligatorio", 1, "id_lista_inspeccion", 4);
        db.close();
        ListadoOrdenesDespachoActivity lista = list();
        tap(lista);
        ReporteListaInspeccionActivity screen = Launch.next(lista, ReporteListaInspeccionActivity.class);
        option(screen, "Cumple").setChecked(true);
        screen.findViewById(R.id.btnSiguiente).performClick();
        option(screen, "No Cumple").setChecked(true);
        // Anterior moves back although page 2's required number 42 is still empty, so going back
        // does not validate the page being left.
        screen.findViewById(R.id.btnAnterior).performClick();
        assertEquals("Pagina 1 de 3", ((TextView) screen.findViewById(R.id.pagina)).getText().toString());
        screen.findViewById(R.id.btnSiguiente).performClick();
        assertEquals("Pagina 2 de 3", ((TextView) screen.findViewById(R.id.pagina)).getText().toString());
        // Returning to page 2 still shows "No Cumple", so the answers of the page left are kept.
        assertTrue(option(screen, "No Cumple").isChecked());
    }
}
