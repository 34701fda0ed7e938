/*
 * Drives the single-animal process screen from an animal's details. pesaje taps the weighing
 * button and takes the started RegistrarProcesoAnimalActivity. save types a date and a value and
 * taps register, and the tests then read the tables through Hato.rows. Weighing, input and milk
 * records share that screen and that helper, and the permission numbers passed to Hato.masters
 * decide which buttons may act.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** A process of one animal from its details screen: weighing (permission 137). */
@RunWith(RobolectricTestRunner.class)
public class AnimalProcessTest {

    /**
     * Launch.next is given the details screen and the class it expects to have been started from
     * it.
     */
    private static RegistrarProcesoAnimalActivity pesaje(DetallesAnimalActivity detalles) {
        detalles.findViewById(R.id.btnAgregarPeso).performClick();
        return Launch.next(detalles, RegistrarProcesoAnimalActivity.class);
    }

    /**
     * Both date and value fields are filled on every call; the input case passes an empty value.
     */
    private static void save(RegistrarProcesoAnimalActivity p, String fecha, String peso) {
        ((EditText) p.findViewById(R.id.tf_fecha_reporte_peso)).setText(fecha);
        ((EditText) p.findViewById(R.id.tf_registro_reporte)).setText(peso);
        p.findViewById(R.id.registrar_registro_peso).performClick();
    }

    @Test
    public void aWeighingOfOneAnimalIsKeptInItsHistoryAndOnTheAnimalOncePerDay() {
        SQLiteDatabase db = Hato.masters(136, 137);
        Hato.canela(db);
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        RegistrarProcesoAnimalActivity pesaje = pesaje(detalles);
        save(pesaje, "2026-04-10", "210");

        // The new history row has idTabla 0 and sync 0, and carries 12, 801 and 7 as trabId,
        // idPlantacion and empId.
        assertEquals("0|5001|210|2026-04-10|12|801|1|7|0", Hato.rows(
                "SELECT idTabla, idAnimal, peso, fecha, trabId, idPlantacion, estId, empId, sync FROM ttg_peso_historico_ganado"));
        // Canela's 180 kg becomes 210 with the weighing date as fechaActual, and its sync drops
        // from 1 to 0.
        assertEquals("210|2026-04-10|0", Hato.rows("SELECT peso, fechaActual, sync FROM tmg_animales"));
        // A successful save sends the user back to the details screen.
        assertEquals(DetallesAnimalActivity.class.getName(), shadowOf(pesaje).getNextStartedActivity().getComponent().getClassName());

        // the same day again: nothing new; an older day: history only, the animal keeps its last weight
        pesaje = pesaje(detalles);
        // The same screen instance takes this save and the next two.
        save(pesaje, "2026-04-10", "215");
        save(pesaje, "2026-03-01", "190");
        // _id order is insertion order, so the older weighing comes second.
        assertEquals("210|2026-04-10;190|2026-03-01", Hato.rows("SELECT peso, fecha FROM ttg_peso_historico_ganado ORDER BY _id"));
        assertEquals("210|2026-04-10", Hato.rows("SELECT peso, fechaActual FROM tmg_animales"));

        // without a date nothing is written
        save(pesaje, "", "220");
        // The date left empty makes the screen show this alert.
        assertEquals("Faltan campos por llenar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The count stays at the two rows written above.
        assertEquals("2", Hato.rows("SELECT count(*) FROM ttg_peso_historico_ganado"));
    }

    @Test
    public void withoutTheWeighingPermissionTheDetailsRefuse() {
        SQLiteDatabase db = Hato.masters(136);
        Hato.canela(db);
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        detalles.findViewById(R.id.btnAgregarPeso).performClick();
        assertEquals("No tiene permisos sobre este modulo ", ShadowToast.getTextOfLatestToast());
        android.content.Intent next;
        // Every started intent is drained; one with a component would mean a screen was opened,
        // while those with none are taken as permission requests.
        while ((next = shadowOf(detalles).getNextStartedActivity()) != null) {
            assertEquals("only permission requests", null, next.getComponent());
        }
    }

    @Test
    public void anInputAndAMilkYieldOfOneAnimalAreRecordedFromItsDetails() {
        // Details (136), milk (138) and inputs (140) are granted, but weighing (137) is not.
        SQLiteDatabase db = Hato.masters(136, 138, 140);
        Hato.canela(db);
        db.execSQL("INSERT INTO ProductoQuimico(_id, proCodigo, proNombre, estId) VALUES(61, 'IVM', 'Ivermectina', 1)");
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        detalles.findViewById(R.id.btnAgregarInsumo).performClick();
        RegistrarProcesoAnimalActivity insumo = Launch.next(detalles, RegistrarProcesoAnimalActivity.class);
        Hato.pick((android.widget.Spinner) insumo.findViewById(R.id.nombre_insumo_animal), 1); // after "Seleccionar"
        ((EditText) insumo.findViewById(R.id.tf_incisumo_reporte)).setText("5 ml subcutaneo");
        // The dose goes in the description field, and the value field is left empty.
        save(insumo, "2026-04-11", "");
        assertEquals("0|5001|61|5 ml subcutaneo|2026-04-11|12|801|1|7|12|0", Hato.rows(
                "SELECT idTabla, idAnimal, idProductos, descripcion, fecha, trabId, idPlantacion, estId, empId, usuCreate, sync FROM ttg_insumos_animal"));

        // The input screen returns to the details, and this new details screen is the one the milk
        // record starts from.
        detalles = Launch.next(insumo, DetallesAnimalActivity.class);
        detalles.findViewById(R.id.btnRegistrarLeche).performClick();
        RegistrarProcesoAnimalActivity leche = Launch.next(detalles, RegistrarProcesoAnimalActivity.class);
        save(leche, "2026-04-12", "12");
        assertEquals("0|5001|12|2026-04-12|12|801|1|7|0", Hato.rows(
                "SELECT idTabla, idAnimal, produccionLeche, fecha, trabId, idPlantacion, estId, empId, sync FROM ttg_produccion_leche"));
        assertEquals("inputs and milk leave the animal as it was", "180|1", Hato.rows("SELECT peso, sync FROM tmg_animales"));
        assertEquals(DetallesAnimalActivity.class.getName(), shadowOf(leche).getNextStartedActivity().getComponent().getClassName());

        // a male has no milk button
        db = new siam.sigaind.com.siiam.Database.DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        // A fresh DatabaseHelper writes straight to the table to make Canela male; Hato.detalles
        // then reopens her details, and a null from findViewById means the milk button is not in
        // the view tree at all, not merely hidden.
        db.execSQL("UPDATE tmg_animales SET sexo = 'Macho'");
        db.close();
        assertEquals(null, Hato.detalles().findViewById(R.id.btnRegistrarLeche));
    }
}
