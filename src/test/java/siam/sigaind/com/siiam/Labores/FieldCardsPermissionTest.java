/*
 * Seeds the database with Launch.seed(100) and opens the agricultural menu. It then taps five
 * harvest cards in turn and requires that none starts a screen and each shows the no-permission
 * toast. The quality evaluation card, tapped last with the same seed, must still start
 * EvaluacionesCalidadIni.
 */
package siam.sigaind.com.siiam.Labores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Evaluaciones.EvaluacionesCalidadIni;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.R;

/** The harvest-tab cards of activity, warehouse, operator, pollination and irrigation need their module permission. */
@RunWith(RobolectricTestRunner.class)
public class FieldCardsPermissionTest {

    @Test
    public void withoutItsPermissionACardOpensNothingButTheQualityEvaluationNeedsNone() {
        Launch.seed(100).close();
        AgricolaMenu agricola = Campo.agricola();
        // Drains every intent started so far, so the assertNull after each tap sees only what that
        // tap started.
        while (shadowOf(agricola).getNextStartedActivity() != null) {
            // the location-permission request of the menu screen
        }
        int[] tarjetas = {R.id.rep_actividades, R.id.sol_producto_almacen, R.id.rep_operarios, R.id.reportePolizacion, R.id.riegoLabores};
        for (int tarjeta : tarjetas) {
            // Cleared for each card, so a toast left by the previous card cannot satisfy this
            // card's assertion.
            ShadowToast.reset();
            agricola.findViewById(tarjeta).performClick();
            assertNull(shadowOf(agricola).getNextStartedActivity());
            assertEquals("No tiene permisos sobre este modulo ", Campo.toast());
        }
        agricola.findViewById(R.id.evaluacion_calidad).performClick();
        Launch.next(agricola, EvaluacionesCalidadIni.class);
    }
}
