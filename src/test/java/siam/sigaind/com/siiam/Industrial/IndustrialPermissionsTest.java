/*
 * Checks the industrial menu's module gating after seeding with Launch.seed(100).
 * Planta.assertRefused is applied to each listed menu button in turn. The dynamic forms button is
 * opened through the full login and menu path instead, and it is expected to start
 * FormDinamicosIni.
 */
package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siam.sigaind.com.siiam.FormDinamicos.FormDinamicosIni;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.IndustrialMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Each gated entry of the industrial menu refuses a user whose group lacks its module. */
@RunWith(RobolectricTestRunner.class)
public class IndustrialPermissionsTest {

    @Test
    public void everyGatedEntryIsRefusedWithoutItsModule() {
        Launch.seed(100).close();
        // The seven buttons that must refuse this seeded user; a new gated entry needs adding here
        // to be covered.
        int[] entries = {R.id.btnEvaluacionCalidadMP, R.id.btnReporteLineaProceso, R.id.btnAforoTanques,
                R.id.btnRegistroVehiculoPorteria, R.id.btnListaChequeoVehiculos, R.id.btnIngresoSalida,
                R.id.btnGestionCentrosAcopio};
        for (int entry : entries) {
            Planta.assertRefused(entry);
        }
    }

    @Test
    public void dynamicFormsNeedNoModuleAndOpenForTheIndustrialModule() {
        Launch.seed(100).close();
        PPrincipalActivity main = Launch.logIn();
        main.findViewById(R.id.cardIndustrial).performClick();
        IndustrialMenu menu = Launch.next(main, IndustrialMenu.class);
        menu.findViewById(R.id.btnFormulariosDinamicos).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(FormDinamicosIni.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail the test, since the form screen must receive
        // modulo 2.
        assertEquals(2, next.getIntExtra("modulo", 0));
    }
}
