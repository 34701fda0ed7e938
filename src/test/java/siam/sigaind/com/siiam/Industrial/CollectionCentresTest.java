/*
 * Runs the collection-centre screen against a server started in the test. Centres and one wagon
 * request are put on the server, the app's server address is pointed at it, and a master
 * synchronization from the navigation menu downloads them. The test then saves a new request and a
 * box movement through the screen and uploads both with Planta.sync, checking the server rows and
 * the local sync flags. A second test covers the form's required fields, the rule that a movement
 * needs an empty box, and how deletion depends on sync state and permission.
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 7: wagon requests and box movements between collection centres, downloaded, saved and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class CollectionCentresTest {

    /**
     * Pairs alternate column name and value; the LinkedHashMap keeps their order, and an odd count
     * throws at pairs[i + 1]. The value returned by server.put is used later as the row's id, as
     * with norte and sur.
     */
    private static Object put(StandInServer server, String table, Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return server.put(table, row);
    }

    /** Wagons of type 4 (configuration 109) and a material of the list's company. */
    private static void masters(SQLiteDatabase db) {
        Planta.insert(db, "configCosecha", "idVariableConfig", 109, "valor", "4");
        Planta.insert(db, "Vehiculos", "_id", 21, "placa", "VG-21", "id_tipo", 4, "estId", 1);
        Planta.insert(db, "Vehiculos", "_id", 22, "placa", "VG-22", "id_tipo", 4, "estId", 1);
        Planta.insert(db, "Vehiculos", "_id", 23, "placa", "VG-23", "id_tipo", 4, "estId", 1);
        // Material idTabla 5 is what a saved request stores as idmaterial.
        Planta.insert(db, "Material", "_id", 1, "idTabla", 5, "matNombre", "Fruto", "estId", 1, "empId", 21);
    }

    /** Types {@code text} into the field and picks suggestion {@code pos} of the app's own query. */
    private static void pick(AutoCompleteTextView field, String text, int pos) {
        // The adapter's own query filters by the typed text, and its cursor replaces the current
        // one, as the dropdown would do.
        CursorAdapter adapter = (CursorAdapter) field.getAdapter();
        adapter.changeCursor(adapter.runQueryOnBackgroundThread(text));
        // The ListView only gives onItemClick the AdapterView it expects; the text is set first so
        // the listener sees the field as a user's pick would leave it.
        ListView list = new ListView(field.getContext());
        list.setAdapter(adapter);
        field.setText(adapter.convertToString((android.database.Cursor) adapter.getItem(pos)));
        field.getOnItemClickListener().onItemClick(list, null, pos, adapter.getItemId(pos));
    }

    private static SQLiteDatabase writable() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static gestionVagonesCentrosAcopios open() {
        return Planta.open(R.id.btnGestionCentrosAcopio, gestionVagonesCentrosAcopios.class);
    }

    private static Dialog newRequest(gestionVagonesCentrosAcopios screen, String wagon, String centre, String cantidad) {
        screen.findViewById(R.id.btnNuevaSolicitud).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null wagon or centre leaves that field empty, which the validation test relies on.
        if (wagon != null) pick(dialog.findViewById(R.id.nombreVagonRecojer), wagon, 0);
        if (centre != null) pick(dialog.findViewById(R.id.nombreAcopios), centre, 0);
        ((Spinner) dialog.findViewById(R.id.listaMaterialVagonRecojer)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.listaPrioridadVagonRecojer)).setSelection(3);
        // Lets the spinner selection callbacks run before the fields are typed and the request is
        // saved.
        Planta.idle();
        ((EditText) dialog.findViewById(R.id.cantidadSolicitadaAcopio)).setText(cantidad);
        ((EditText) dialog.findViewById(R.id.estimado)).setText("12");
        ((EditText) dialog.findViewById(R.id.observacionSolicitudAcopios)).setText("Caja al tope");
        dialog.findViewById(R.id.btnGuardarSolicitud).performClick();
        return dialog;
    }

    /** Long-presses request {@code position} and picks option 0 "Eliminar" or 1 "Solicitud de Movimiento". */
    private static void longPress(gestionVagonesCentrosAcopios screen, int position, int option) {
        RecyclerView solicitudes = screen.findViewById(R.id.rv_solicitudes_vagones_recojer);
        // The list is laid out so that view holders exist for the long press.
        solicitudes.measure(0, 0);
        solicitudes.layout(0, 0, 1000, 4000);
        // The long press opens a list dialog, and option is passed as both the position and the id
        // of the clicked item.
        solicitudes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_v_registro_solicitud_movimiento).performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
    }

    @Test
    public void requestsAndMovementsAreDownloadedSavedAndUploaded() throws Exception {
        StandInServer server = StandInServer.start(0);
        // The server is stopped in finally, even when an assertion fails.
        try {
            Object norte = put(server, "tmi_centros_acopio", "codigo", "CA-NORTE", "descripcion", "Norte", "empId", 7, "estId", 1, "fecha_update", "2026-02-01 08:00:00");
            Object sur = put(server, "tmi_centros_acopio", "codigo", "CA-SUR", "descripcion", "Sur", "empId", 7, "estId", 1, "fecha_update", "2026-02-01 08:00:00");
            // The downloaded request asks for wagon 21 at the north centre with empty box 22 and
            // is already synced.
            put(server, "tt_gestion_recoleccion_vagones", "fecha", "2026-02-02", "hora", "07:00:00", "idvagonrecoger", 21, "idususolicitud", 12,
                    "idacopiovacio", norte, "idvagonvacio", 22, "estado", 0, "estId", 1, "empId", 7, "ciclo", 1, "prioridad", 2,
                    "fecha_update", "2026-02-02 07:00:00", "sync", 1);
            SQLiteDatabase db = Launch.seed(162);
            // Points the app at the test server before login, so the sync below talks to it.
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            masters(db);
            db.close();
            PPrincipalActivity main = Launch.logIn();
            // Clears earlier toasts so the loop waits for the sync's own closing message.
            ShadowToast.reset();
            ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu()
                    .performIdentifierAction(R.id.menu_sincronizacion_maestra, 0);
            // Waits up to 60 seconds, idling the looper every 50 ms, until the synchronization
            // posts its final toast.
            long end = System.currentTimeMillis() + 60_000;
            while (!"Finalizo la sincronización.".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
                Planta.idle();
                Thread.sleep(50);
            }
            assertEquals("[CA-NORTE, CA-SUR]", Planta.rows("SELECT codigo FROM tmi_centros_acopio ORDER BY codigo").toString());

            gestionVagonesCentrosAcopios screen = open();
            // a new request for wagon VG-23 at the south centre
            newRequest(screen, "VG-23", "CA-SUR", "2");
            assertEquals("Solicitud guardada con exito", ShadowToast.getTextOfLatestToast());
            // The new request keeps wagon 23, the south centre's server id, material 5, the typed
            // 2 in ciclo, priority index 3, estimate 12 and the note, with estado 0, estId 1,
            // company 7, creator 12 and sync 0.
            assertEquals("23|" + sur + "|5|2|3|12|Caja al tope|0|1|7|12|0",
                    Planta.rows("SELECT idvagonrecoger, idacopiovacio, idmaterial, ciclo, prioridad, estimado, observacion, estado,"
                            + " estId, empId, usu_create, sync FROM tt_gestion_recoleccion_vagones WHERE idvagonrecoger = 23").get(0));

            // the downloaded request has an empty box (VG-22): it is moved to the south centre
            int downloaded = Planta.rows("SELECT idvagonrecoger FROM tt_gestion_recoleccion_vagones ORDER BY _id").indexOf("21");
            longPress(screen, downloaded, 1);
            Dialog movimiento = ShadowDialog.getLatestDialog();
            pick(movimiento.findViewById(R.id.id_fosam_acopio_final), "CA-SUR", 0);
            movimiento.findViewById(R.id.btn_fosam_guardar).performClick();
            // The movement goes from the north centre to the south one with box 22, the empty box
            // of the downloaded request, asked for by user 12 and not yet synced.
            assertEquals(norte + "|" + sur + "|22|12|0|1|7|0",
                    Planta.rows("SELECT idAcopioInicial, idAcopioFinal, idCajaMover, usuSolicitud, estado, estId, empId, sync"
                            + " FROM tt_gestion_movimientos_vagones").get(0));

            Planta.sync();
            // Both the downloaded request and the new one are on the server, and the new one comes
            // second.
            assertEquals(2, server.rows("tt_gestion_recoleccion_vagones").size());
            assertEquals("Caja al tope", server.rows("tt_gestion_recoleccion_vagones").get(1).get("observacion"));
            assertEquals(1, server.rows("tt_gestion_movimientos_vagones").size());
            assertEquals("22", String.valueOf(server.rows("tt_gestion_movimientos_vagones").get(0).get("idCajaMover")));
            // After the upload, both local tables flag their rows with sync 1.
            assertEquals("[1, 1]", Planta.rows("SELECT sync FROM tt_gestion_recoleccion_vagones").toString());
            assertEquals("[1]", Planta.rows("SELECT sync FROM tt_gestion_movimientos_vagones").toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRequestNeedsItsFieldsAndAnEmptyBoxToMoveAndIsDeletedOnlyWhilePending() {
        SQLiteDatabase db = Launch.seed(162);
        masters(db);
        // One centre is enough for the request form; this test uses no server.
        Planta.insert(db, "tmi_centros_acopio", "idTabla", 8, "codigo", "CA-SUR", "empId", 7, "estId", 1);
        db.close();
        gestionVagonesCentrosAcopios screen = open();

        // With a null wagon and centre and an empty quantity, saving marks all three fields with
        // an error.
        Dialog dialog = newRequest(screen, null, null, "");
        assertEquals("Campo necesario para guardar", ((EditText) dialog.findViewById(R.id.cantidadSolicitadaAcopio)).getError());
        assertEquals("Campo necesario para guardar", ((EditText) dialog.findViewById(R.id.nombreVagonRecojer)).getError());
        assertEquals("Campo necesario para guardar", ((EditText) dialog.findViewById(R.id.nombreAcopios)).getError());
        ((Spinner) dialog.findViewById(R.id.listaMaterialVagonRecojer)).setSelection(0);
        Planta.idle();
        dialog.findViewById(R.id.btnGuardarSolicitud).performClick();
        assertEquals("Seleccionar material", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.listaMaterialVagonRecojer)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.listaPrioridadVagonRecojer)).setSelection(0);
        Planta.idle();
        dialog.findViewById(R.id.btnGuardarSolicitud).performClick();
        assertEquals("Seleccionar prioridad", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts stored a row.
        assertEquals(0, Planta.rows("SELECT _id FROM tt_gestion_recoleccion_vagones").size());
        dialog.dismiss();

        newRequest(screen, "VG-23", "CA-SUR", "1");
        // A request created here has no empty box, unlike the downloaded one, so no movement can
        // be asked for.
        longPress(screen, 0, 1);
        assertEquals("No hay caja asignada para movimiento", ShadowToast.getTextOfLatestToast());

        // a synced request stays without the delete permission; a pending one goes (estId 0, to be sent)
        db = writable();
        db.execSQL("UPDATE tt_gestion_recoleccion_vagones SET sync = 1");
        db.execSQL("UPDATE permisos SET eliminar = 0 WHERE modId = 162");
        db.close();
        // The screen is opened again so it lists the rows as they were just changed.
        screen = open();
        longPress(screen, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Planta.idle();
        assertEquals("Este tiquete no se puede eliminar porque ya esta sincronizado. ", ShadowToast.getTextOfLatestToast());
        db = writable();
        db.execSQL("UPDATE tt_gestion_recoleccion_vagones SET sync = 0");
        db.execSQL("UPDATE permisos SET eliminar = 1 WHERE modId = 162");
        db.close();
        screen = open();
        longPress(screen, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Planta.idle();
        assertEquals("Registro eliminado", ShadowToast.getTextOfLatestToast());
        assertEquals("0|0", Planta.rows("SELECT estId, sync FROM tt_gestion_recoleccion_vagones").get(0));
    }
}
