/*
 * Robolectric tests of the warehouse product request screen, where a supervisor asks for a product
 * against an open order. masters seeds a lot, a labour, one approved and unclosed order with 40
 * units programmed, a product and a company, and sets configuration 21 to the given value. When
 * that value is "Si", the dates and orders come from the user's own synced daily programmes
 * instead of open orders. The tests fill order, product, executed amount, dose and total, then
 * check the stored SolicitudProductosAlmacen row, the duplicate and permission dialogs, and the
 * upload through the sync.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import server.StandInServer;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.SolicitudProductosAlmacen;

/** Warehouse product request (permission 149): a product asked for an open order of the supervisor. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseRequestTest {

    /**
     * Returns the database still open so a test can add its own rows; the caller must close it
     * before opening the screen.
     */
    static SQLiteDatabase masters(String programacionDiaria) {
        SQLiteDatabase db = Launch.seed(149);
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId) VALUES(1, 501, 'L-01', 'Lote uno', 1)");
        db.execSQL("INSERT INTO Labores(_id, labCodigo, labNombre, estId) VALUES(31, 'FER', 'Fertilizacion', 1)");
        // Order 900 is approved, not closed, belongs to supervisor 12 and spans a wide date range,
        // so it is open on any test day; its programmed 40 becomes the executed amount's default
        // and upper limit.
        db.execSQL("INSERT INTO OrdenAgronomia(_id, idTabla, lotId, labId, estId, oreaprobada, oreCerrada, supId, fechaInicial, fechaFinal, oreCantidadProgramada)"
                + " VALUES(900, 900, 501, 31, 1, 1, 0, 12, '2000-01-01', '2100-12-31', 40)");
        db.execSQL("INSERT INTO ProductoQuimico(_id, proCodigo, proNombre, estId) VALUES(61, 'UREA', 'Urea granulada', 1)");
        // The company's licence is 0, which keeps the licence-gated purchase section out of the
        // layout.
        db.execSQL("INSERT INTO Empresas(empId, empNombre, licencia) VALUES(7, 'Palmas del Norte', 0)");
        Campo.config(db, "21", programacionDiaria);
        return db;
    }

    static SolicitudProductosAlmacen open() {
        return Campo.open(R.id.sol_producto_almacen, SolicitudProductosAlmacen.class);
    }

    @Test
    public void aProductIsRequestedForAnOpenOrderOfTheDayWithTheTotalFromTheDoseAndUploaded() throws Exception {
        masters("No").close();
        SolicitudProductosAlmacen solicitud = open();
        assertNull("licence-gated purchases stay out", solicitud.findViewById(R.id.linearGeneralCompras));

        Campo.pick((Spinner) solicitud.findViewById(R.id.spOrden), 0);
        // Picking the order fills the executed amount with the order's programmed 40.
        assertEquals("40.0", ((EditText) solicitud.findViewById(R.id.cantEje)).getText().toString());
        Campo.choose((AutoCompleteTextView) solicitud.findViewById(R.id.spProducto), "UREA");
        ((EditText) solicitud.findViewById(R.id.dosis)).setText("1.5");
        // The total follows as executed amount × dose: 40 × 1.5 = 60.0.
        assertEquals("60.0", ((EditText) solicitud.findViewById(R.id.total)).getText().toString());
        solicitud.findViewById(R.id.btnSolicitar).performClick();

        // The request is stored with today's date, quantity 60, dose 1.5, not approved, for worker
        // 12, order 900 and product 61, and with sync and eliminado both 0.
        assertEquals(Util.fechaActualSinHora() + "|60.0|1.5|0|12|900|61|0|0", Campo.rows(
                "SELECT fecha, printf('%.1f', cantidad), dosis, aprobada, traId, oreId, proId, sync, eliminado FROM SolicitudProductosAlmacen"));

        StandInServer server = StandInServer.start(0);
        try {
            Labores.sync(server); // permission 149 sends the requests
            assertEquals(1, server.rows("SolicitudProductosAlmacen").size());
            Map<String, Object> fila = server.rows("SolicitudProductosAlmacen").get(0);
            assertEquals(Util.fechaActualSinHora() + "|12|900|61", fila.get("fecha") + "|" + fila.get("traId") + "|" + fila.get("oreId") + "|" + fila.get("proId"));
            assertEquals(60.0, Double.parseDouble(String.valueOf(fila.get("cantidad"))), 1e-9);
            // After upload the local row takes the idTable the server assigned and is marked
            // synced.
            assertEquals(fila.get("idTable") + "|1", Campo.rows("SELECT idTable, sync FROM SolicitudProductosAlmacen"));
        } finally {
            // The server is stopped in finally so that a failing assertion does not leave it
            // running.
            server.stop();
        }
    }

    @Test
    public void orderProductAndQuantityAreRequiredTheExecutedAmountIsCappedAndARepeatIsHeldBack() {
        masters("No").close();
        SolicitudProductosAlmacen solicitud = open();
        Campo.pick((Spinner) solicitud.findViewById(R.id.spOrden), 0);

        solicitud.findViewById(R.id.btnSolicitar).performClick();
        // Without a product the request is refused; the product is then chosen by its name rather
        // than its code.
        assertEquals("Debe seleccionar fecha, orden y producto.", Campo.toast());
        Campo.choose((AutoCompleteTextView) solicitud.findViewById(R.id.spProducto), "Urea");
        solicitud.findViewById(R.id.btnSolicitar).performClick();
        assertEquals("El campo cantidad no puede estar vacio", Campo.toast());
        // Both refusals leave the table empty.
        assertEquals("0", Campo.rows("SELECT count(*) FROM SolicitudProductosAlmacen"));

        EditText ejecutada = solicitud.findViewById(R.id.cantEje);
        ejecutada.setText("50");
        // 50 is above the order's 40, so the field shows the error and the request button is
        // disabled until the value is back within range.
        assertFalse(solicitud.findViewById(R.id.btnSolicitar).isEnabled());
        assertEquals("La cantidad supera la permitida.\n Cantidad maxima permitida: 40.0", ejecutada.getError().toString());
        ejecutada.setText("20");
        assertNull(ejecutada.getError());

        ((EditText) solicitud.findViewById(R.id.total)).setText("5");
        // Typing the total derives the dose backwards: 5 / 20 = 0.25.
        assertEquals("0.25", ((EditText) solicitud.findViewById(R.id.dosis)).getText().toString());
        solicitud.findViewById(R.id.btnSolicitar).performClick();
        ((EditText) solicitud.findViewById(R.id.total)).setText("7");
        solicitud.findViewById(R.id.btnSolicitar).performClick();
        // A second request for the same order and product on the same day raises this dialog, and
        // because it is not confirmed the stored quantity stays at 5.0.
        assertEquals("Solicitud Existente", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("5.0", Campo.rows("SELECT printf('%.1f', cantidad) FROM SolicitudProductosAlmacen"));
    }

    @Test
    public void updatingTheDaysRequestChangesItsQuantityAndSendsItAgain() {
        masters("No").close();
        SolicitudProductosAlmacen solicitud = open();
        Campo.pick((Spinner) solicitud.findViewById(R.id.spOrden), 0);
        Campo.choose((AutoCompleteTextView) solicitud.findViewById(R.id.spProducto), "UREA");
        ((EditText) solicitud.findViewById(R.id.total)).setText("5");
        solicitud.findViewById(R.id.btnSolicitar).performClick();
        // The first request is marked as synced so the test can show that an update resets that
        // flag.
        WorkOrderBudgetTest.write("UPDATE SolicitudProductosAlmacen SET sync = 1");

        ((EditText) solicitud.findViewById(R.id.total)).setText("7");
        solicitud.findViewById(R.id.btnSolicitar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Campo.idle();
        // Confirming the dialog replaces the quantity with 7 and sets sync back to 0, so the
        // request is sent again.
        assertEquals("7.0|0", Campo.rows("SELECT printf('%.1f', cantidad), sync FROM SolicitudProductosAlmacen"));
    }

    @Test
    public void aSyncedRequestIsNeitherEditedNorDeletedWithoutThosePermissions() {
        SQLiteDatabase db = masters("No");
        // The user's group gets read and write on module 100 but neither update nor delete.
        db.execSQL("INSERT INTO permisos(gusuId, modId, lectura, escritura, actualizar, eliminar) VALUES(" + Launch.GRUPO + ", 100, 1, 1, 0, 0)");
        // A request already synced is seeded, so it shows on the records tab.
        db.execSQL("INSERT INTO SolicitudProductosAlmacen(fecha, cantidad, dosis, aprobada, traId, oreId, proId, sync, eliminado) VALUES('2026-03-02', 5, 1, 0, 12, 900, 61, 1, 0)");
        db.close();
        SolicitudProductosAlmacen solicitud = open();
        Campo.pick((Spinner) solicitud.findViewById(R.id.spOrden), 0);
        ((TabHost) solicitud.findViewById(android.R.id.tabhost)).setCurrentTab(1);

        ((TableLayout) solicitud.findViewById(R.id.tableData)).getChildAt(1).performLongClick();
        assertEquals("No tienes permisos para modificar el registro",
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withDailyProgrammingTheDatesAndOrdersComeFromTheUsersOwnProgramming() {
        SQLiteDatabase db = masters("Si");
        // Of these three programmes only the first counts: it is the user's and synced. The second
        // belongs to supervisor 99, and the third has not been synced.
        db.execSQL("INSERT INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, canTotal, sync, oreId, estId) VALUES(70, 501, 31, 12, '2026-03-02', 25, 1, 900, 1)");
        db.execSQL("INSERT INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, canTotal, sync, oreId, estId) VALUES(71, 501, 31, 99, '2026-03-05', 30, 1, 900, 1)");
        db.execSQL("INSERT INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, canTotal, sync, oreId, estId) VALUES(72, 501, 31, 12, '2026-03-06', 30, 0, 900, 1)");
        db.close();
        SolicitudProductosAlmacen solicitud = open();

        Spinner fechas = solicitud.findViewById(R.id.cbmFecha);
        assertEquals(1, fechas.getCount());
        Campo.pick(fechas, 0);
        Spinner ordenes = solicitud.findViewById(R.id.spOrden);
        assertEquals(1, ordenes.getCount());
        Campo.pick(ordenes, 0);
        // The executed amount comes from the chosen programme's canTotal of 25 rather than the
        // order's 40.
        assertEquals("25.0", ((EditText) solicitud.findViewById(R.id.cantEje)).getText().toString());
        Campo.choose((AutoCompleteTextView) solicitud.findViewById(R.id.spProducto), "UREA");
        ((EditText) solicitud.findViewById(R.id.total)).setText("4");
        solicitud.findViewById(R.id.btnSolicitar).performClick();
        // The request takes the programme's date, not today's, with the typed total 4 and order
        // 900.
        assertEquals("2026-03-02|4.0|900", Campo.rows("SELECT fecha, printf('%.1f', cantidad), oreId FROM SolicitudProductosAlmacen"));
    }
}
