/*
 * Logs vehicles at the gate through the porteria list and form, and uploads them with Planta.sync.
 * nuevo opens the list and taps its add button to get a new form. registrar fills the form, picks
 * spinner positions, saves, and expects to land back on the list. Spinner positions are offset
 * from the stored values: tipo position 1 stores tipo_movimiento 0 and position 2 stores 1, while
 * position 0 is the no-choice case.
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 4: the gate logs a vehicle's entry and its dispatch; Sincronizar uploads both. */
@RunWith(RobolectricTestRunner.class)
public class GateVehicleLogTest {

    private static RegistroVehiculosPorteriaActivity nuevo() {
        ListadoVehiculosPorteriaActivity lista = Planta.open(R.id.btnRegistroVehiculoPorteria, ListadoVehiculosPorteriaActivity.class);
        lista.findViewById(R.id.fabNuevoTanque).performClick();
        return Launch.next(lista, RegistroVehiculosPorteriaActivity.class);
    }

    /**
     * tipo and estado are spinner positions, not stored values; placa is the only field that
     * changes between calls.
     */
    private static void registrar(int tipo, int estado, String placa) {
        RegistroVehiculosPorteriaActivity screen = nuevo();
        ((EditText) screen.findViewById(R.id.tfFecha)).setText("2026-03-02");
        ((EditText) screen.findViewById(R.id.tfHora)).setText("07:15:00");
        ((EditText) screen.findViewById(R.id.tfPlaca)).setText(placa);
        ((EditText) screen.findViewById(R.id.tfConductor)).setText("Pedro Gil");
        ((EditText) screen.findViewById(R.id.tfCedula)).setText("1020");
        ((EditText) screen.findViewById(R.id.tfEmpresa)).setText("Transportes Sur");
        ((Spinner) screen.findViewById(R.id.spinnerTipo)).setSelection(tipo);
        ((Spinner) screen.findViewById(R.id.spinnerEstado)).setSelection(estado);
        screen.findViewById(R.id.registrar).performClick();
        // Saving is expected to go back to the list screen.
        Launch.next(screen, ListadoVehiculosPorteriaActivity.class);
    }

    @Test
    public void anEntryAndADispatchAreLoggedAndUploaded() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SQLiteDatabase db = Launch.seed(157);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            registrar(1, 0, "ABC123");
            registrar(2, 1, "XYZ789");
            // The date and time fields are joined with a space into fecha_registro. estado
            // position 0 or 1 is stored unchanged, and each row starts with sync 0.
            assertEquals(java.util.Arrays.asList(
                    "0|2026-03-02 07:15:00|ABC123|Pedro Gil|1020|0|Transportes Sur|7|12|0",
                    "1|2026-03-02 07:15:00|XYZ789|Pedro Gil|1020|1|Transportes Sur|7|12|0"),
                    Planta.rows("SELECT tipo_movimiento, fecha_registro, placa, conductor, cedula, estado, empresa, empId, usuCreate, sync"
                            + " FROM tt_registro_vehiculos_porteria ORDER BY _id"));

            Planta.sync();
            assertEquals(2, server.rows("tt_registro_vehiculos_porteria").size());
            // After the upload both local rows are marked sync 1.
            assertEquals("[1, 1]", Planta.rows("SELECT sync FROM tt_registro_vehiculos_porteria").toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutAMovementTypeNothingIsSaved() {
        Launch.seed(157).close();
        RegistroVehiculosPorteriaActivity screen = nuevo();
        ((EditText) screen.findViewById(R.id.tfPlaca)).setText("ABC123");
        screen.findViewById(R.id.registrar).performClick();
        assertEquals("No se ha seleccionado un tipo de movimiento", Planta.alert());
        assertNull(Planta.started(screen));
        assertEquals(0, Planta.rows("SELECT _id FROM tt_registro_vehiculos_porteria").size());
    }
}
