/*
 * Seeds a second farm with one pasture, opens the transfers screen, and lists every animal through
 * the filter dialog. It then walks the two steps of a transfer: selecting animals and registering,
 * then choosing a destination and saving. The animal table is read at the end to show that only
 * the tapped animal changed.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import siam.sigaind.com.siiam.R;

/** Transfers (permission 139): the animals tapped in the filtered list move to the chosen farm and pasture. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {

    /**
     * Returns the text of the most recent AlertDialog, where this screen reports both its errors
     * and its success.
     */
    private static String alerta() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theTappedAnimalsMoveToTheDestinationPasture() {
        SQLiteDatabase db = Hato.masters(139);
        db.execSQL("INSERT INTO Plantacion(_id, idTabla, nombre, empId) VALUES(2, 802, 'Hacienda Roble', 7)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, plantacion, tipocultivo) VALUES(2, 902, 'R-01', 'Potrero roble', 1, '802', '4')");
        BulkProcessesTest.animals(db);
        db.close();
        RegistrarTrasladosGeneralActivity traslado = Hato.open(R.id.btnTraslados, RegistrarTrasladosGeneralActivity.class);
        // The filter dialog is added as a fragment, and its transaction completes only once the
        // main looper is idled.
        shadowOf(traslado).clickMenuItem(R.id.action_filter);
        Hato.idle();
        DialogFragment filtros = (DialogFragment) traslado.getSupportFragmentManager().findFragmentByTag("MyCustomDialog");
        filtros.getView().findViewById(R.id.btnAceptar).performClick(); // no filter: every animal
        Hato.idle();
        RecyclerView lista = traslado.findViewById(R.id.rvTrasladoAgregar);
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);

        traslado.findViewById(R.id.btnRegistrar).performClick();
        // Registering with nothing tapped is refused before the destination step appears.
        assertEquals("No se ha seleccionado ningun animal a trasladar", alerta());
        lista.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_trasladoAnimal).performClick(); // Tizon
        traslado.findViewById(R.id.btnRegistrar).performClick();
        // With one animal tapped, the register button turns into "Anterior" and the destination
        // section is shown.
        assertEquals("Anterior", ((android.widget.TextView) traslado.findViewById(R.id.btnRegistrar)).getText().toString());
        assertEquals(android.view.View.VISIBLE, traslado.findViewById(R.id.layoutNuevoClasificacion).getVisibility());

        Spinner finca = traslado.findViewById(R.id.spinnerFincaDestino);
        Hato.pick(finca, 2); // Hacienda Roble
        // Pasture index 0 counts as no choice, so saving is refused.
        Hato.pick((Spinner) traslado.findViewById(R.id.spinnerPoteroDestinoTraslado), 0);
        traslado.findViewById(R.id.btnGuardarClasificacion).performClick();
        assertEquals("Debe seleccionarse una Finca y Potrero destino", alerta());
        Hato.pick((Spinner) traslado.findViewById(R.id.spinnerPoteroDestinoTraslado), 1);
        traslado.findViewById(R.id.btnGuardarClasificacion).performClick();

        assertEquals("Operacion exitosa", alerta());
        // Tizon (5002) now belongs to farm 802 and pasture 902 with sync 0, while Canela keeps
        // 801, 901 and sync 1.
        assertEquals("5001|801|901|1;5002|802|902|0", Hato.rows(
                "SELECT idTabla, idPlantacion, lotId, sync FROM tmg_animales ORDER BY idTabla"));
    }
}
