package siam.sigaind.com.siiam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resource ids that the code writes as numbers keep the values of the generated R it was built with. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsInTheCodeNameTheirResources() {
        assertEquals(2131558495, R.layout.activity_programacion_ordenes);
        assertEquals(2131558713, R.layout.modal_captura_firma);
        assertEquals(2131230823, R.drawable.backgroud_edit_text);
        assertEquals(2131362820, R.id.map);
        assertEquals(0x7f130215, R.style.estilo_celda);

        // FormularioDinamico shows the signature dialog by its number
        View firma = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558713, null);
        assertNotNull(firma);
        assertNotNull(RuntimeEnvironment.getApplication().getDrawable(2131230823));
    }
}
