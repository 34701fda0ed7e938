/*
 * Checks that the livestock dashboard, once a farm is picked, shows the farm's live animals
 * counted by sex and by weight against their category's range, plus the animal-unit density of its
 * pastures. The test seeds two animals on lot 901 and gives that lot 2 hectares. It then opens the
 * dashboard from the livestock menu, picks the farm and advances the main looper until the totals
 * appear.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siam.sigaind.com.siiam.R;

/** Livestock dashboard (permission 153): the farm's totals computed from the animal rows. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Returns the view's current text, which stays empty until the dashboard has filled in its
     * totals.
     */
    private static String text(DashboardActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void theDashboardCountsTheFarmsAnimalsBySexAndWeightRange() throws Exception {
        SQLiteDatabase db = Hato.masters(153);
        // Gives the farm's only pasture a known area, so the density divides by 2.
        db.execSQL("UPDATE Lotes SET lotHectarea = 2 WHERE idTabla = 901");
        Hato.canela(db); // female, 180 kg: inside Ternero's 0-200
        // Tizon is a 270 kg male in category 31, whose range (Ternero, 0 to 200) it exceeds, so it
        // supplies the one "above" count and the one male.
        db.execSQL("INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, descripcion, fechaMuerte, descripcionMuerte,"
                + " foto, lotId, idPlantacion, idCategoriasAnimales, idDestinoProduccion, idRazas, estId, sync, fechaActual, pesoInicial)"
                + " VALUES(5002, 'Tizon', 'S-2', 'M-2', 'Macho', '2025-06-01', 270, 'b', 'null', 'null', '', 901, 801, 31, 41, 21, 1, 1, '2026-02-01', 80)");
        db.close();
        DashboardActivity dashboard = Hato.open(R.id.btnDashBoardGanaderia, DashboardActivity.class);
        Spinner fincas = dashboard.findViewById(R.id.spinnerPlantacion);
        // Picks the last farm of the spinner; Hato.pick hands the selection to the screen's own
        // listener, which starts the computation.
        Hato.pick(fincas, fincas.getCount() - 1);
        // The totals arrive asynchronously, so the loop waits real time and advances the looper up
        // to 50 times, stopping as soon as the total is no longer empty.
        for (int i = 0; i < 50 && text(dashboard, R.id.tvTotalAnimales).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Total Vivos: 2", text(dashboard, R.id.tvTotalAnimales));
        assertEquals("Total Machos: 1", text(dashboard, R.id.tvMachos));
        assertEquals("Total Hembras: 1", text(dashboard, R.id.tvHembras));
        assertEquals("Con peso ideal: 1", text(dashboard, R.id.tvPesoIdeal));
        assertEquals("Con peso por encima: 1", text(dashboard, R.id.tvPesoEncima));
        assertEquals("Con peso por debajo: 0", text(dashboard, R.id.tvPesoDebajo));
        // (450 kg / 450) animal units over 2 ha
        assertEquals("0.5 (UA/Has)", text(dashboard, R.id.tvUA));
        // One male plus one female gives 2.
        assertEquals("2", text(dashboard, R.id.lblTotalAmbos));
    }
}
