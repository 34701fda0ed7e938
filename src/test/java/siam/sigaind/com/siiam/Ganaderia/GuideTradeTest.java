/*
 * Drives the guide registration screen for purchase and sale guides and checks what lands in
 * ttg_guias, ttg_guiasdet and tmg_animales. Each test builds the same data with nuevaGuia and
 * chooses the guide type by radio button. It then fills the general page and attaches a camera
 * photo. The first btnSiguiente moves to the animals page, Canela is added, and a second
 * btnSiguiente registers the guide. Validation is checked by tapping btnSiguiente early and
 * reading the latest alert's message.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Purchase and sale guides (permission 142): the guide, its animals, and where the animals end up. */
@RunWith(RobolectricTestRunner.class)
public class GuideTradeTest {

    /** A second farm with a pasture, a supplier, a region with its town, a client; Canela on the first farm, Tizon on the second. */
    private static RegistrarGuiaActivity nuevaGuia() {
        // Gives farm 801 with lot 901; the inserts below add farm 802 with lot 902, used as
        // destination or as the other farm.
        SQLiteDatabase db = Hato.masters(142);
        db.execSQL("INSERT INTO Plantacion(_id, idTabla, nombre, empId) VALUES(2, 802, 'Hacienda Roble', 7)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, plantacion, tipocultivo) VALUES(2, 902, 'R-01', 'Potrero roble', 1, '802', '4')");
        db.execSQL("INSERT INTO Proveedor(_id, idTabla, proNombre, estId, empId) VALUES(1, 701, 'Ganados del Llano', 1, 7)");
        db.execSQL("INSERT INTO Region(_id, nombre) VALUES(5, 'Meta')");
        db.execSQL("INSERT INTO Municipio(_id, nombre, idReg) VALUES(50, 'Villavicencio', 5)");
        db.execSQL("INSERT INTO Clientes(_id, nmCliente) VALUES(3, 'Frigorifico Central')");
        Hato.canela(db);
        // Tizon sits on the second farm with sync 1, so its row shows whether a guide touched it.
        db.execSQL("INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, descripcion, fechaMuerte, descripcionMuerte,"
                + " foto, lotId, idPlantacion, idCategoriasAnimales, idDestinoProduccion, idRazas, estId, sync, fechaActual, pesoInicial)"
                + " VALUES(5002, 'Tizon', 'S-2', 'M-2', 'Macho', '2025-06-01', 190, 'b', 'null', 'null', '', 902, 802, 31, 41, 21, 1, 1, '2026-02-01', 80)");
        db.close();
        // Opens the guide list through the livestock menu; btnAdd starts a blank guide, which
        // Launch.next returns.
        ListadoGuiasActivity listado = Hato.open(R.id.btnReporteGuias, ListadoGuiasActivity.class);
        listado.findViewById(R.id.btnAdd).performClick();
        return Launch.next(listado, RegistrarGuiaActivity.class);
    }

    /**
     * Goes through Hato.pick so the screen's listener fires; for example, picking a region is what
     * fills the town spinner.
     */
    private static void pick(Activity a, int id, int pos) {
        Hato.pick((Spinner) a.findViewById(id), pos);
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The camera answers OK for the guide's photo. */
    private static void foto(RegistrarGuiaActivity guia) throws ReflectiveOperationException {
        // Grants the permissions and empties the FileProvider cache before the camera intent is
        // built.
        Hato.camera();
        guia.findViewById(R.id.agregarImagen).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Dialog item 1 starts the camera for a result; answering that intent with RESULT_OK and
        // an empty Intent counts as a photo taken.
        ShadowActivity.IntentForResult camara = shadowOf(guia).getNextStartedActivityForResult();
        shadowOf(guia).receiveResult(camara.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Message of the most recent alert dialog; the validation messages checked below end in a
     * newline.
     */
    private static String alerta() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Chooses the first suggestion for the name and taps add, appending that animal to the guide's
     * list.
     */
    private static void animal(RegistrarGuiaActivity guia, String nombre) {
        Hato.choose((AutoCompleteTextView) guia.findViewById(R.id.tfAnimal), nombre);
        guia.findViewById(R.id.btnAgregar).performClick();
    }

    @Test
    public void aPurchaseGuideRecordsTheSupplierAndTownAndBringsTheAnimalToTheDestinationPasture() throws Exception {
        RegistrarGuiaActivity guia = nuevaGuia();
        // Purchase guide. With nothing else filled in, the first check to fail is the supplier.
        guia.findViewById(R.id.radio_compra).performClick();
        guia.findViewById(R.id.btnSiguiente).performClick();
        assertEquals("Debe seleccionar un proveedor\n", alerta());

        pick(guia, R.id.spinnerProveedor, 1);
        pick(guia, R.id.spinnerRegion, 1);     // Meta: its towns fill the town list
        pick(guia, R.id.spinnerMunicipio, 1);  // Villavicencio
        // Position 2 is farm 802 (the row's idDestino confirms it), and its lots refill the lot
        // spinner; lot position 1 is then 902.
        pick(guia, R.id.spinnerPlantacionDestino, 2);
        pick(guia, R.id.spinnerLoteDestino, 1);
        text(guia, R.id.tfFecha, "2026-04-18");
        text(guia, R.id.tfConsecutivo, "C-010");
        foto(guia);
        guia.findViewById(R.id.btnSiguiente).performClick();
        animal(guia, "Canela");
        guia.findViewById(R.id.btnSiguiente).performClick();

        // compra 1 marks a purchase. It has no origin or client, town 50, supplier 701,
        // destination 802 and sync 0 since it is not yet uploaded; "null" is how Hato.rows prints
        // SQL NULL.
        assertEquals("1|null|50|701|null|802|C-010|2026-04-18|0", Hato.rows(
                "SELECT compra, idOrigen, idCiudad, idProveedor, idCliente, idDestino, consecutivo, fecha, sync FROM ttg_guias"));
        // The detail points at the guide's local _id 1 and keeps the farm the animal was on before
        // the move.
        assertEquals("5001|1|801|0", Hato.rows("SELECT idAnimal, idGuia, idPlantacion, sync FROM ttg_guiasdet"));
        // Canela now sits on lot 902 of farm 802 with sync 0, so the change gets uploaded; Tizon
        // keeps its values and sync 1.
        assertEquals("5001|902|802|0;5002|902|802|1", Hato.rows("SELECT idTabla, lotId, idPlantacion, sync FROM tmg_animales ORDER BY idTabla"));
    }

    @Test
    public void aSaleGuideOffersOnlyTheOriginFarmsAnimalsAndTakesThemOffTheFarm() throws Exception {
        RegistrarGuiaActivity guia = nuevaGuia();
        // Sale guide; origin position 1 is farm 801.
        guia.findViewById(R.id.radio_venta).performClick();
        pick(guia, R.id.spinnerOrigen, 1);     // Finca La Esperanza
        pick(guia, R.id.spinnerRegion, 1);
        pick(guia, R.id.spinnerMunicipio, 1);
        guia.findViewById(R.id.btnSiguiente).performClick();
        // With origin and town set but no client, the client check is the one that fails.
        assertEquals("No se ha seleccionado un cliente\n", alerta());

        pick(guia, R.id.spinnerCliente, 1);
        text(guia, R.id.tfFecha, "2026-04-19");
        text(guia, R.id.tfConsecutivo, "V-020");
        foto(guia);
        guia.findViewById(R.id.btnSiguiente).performClick();
        // Runs the autocomplete's query directly. It holds only animals of the origin farm 801, so
        // Tizon on farm 802 returns no rows.
        CursorAdapter sugerencias = (CursorAdapter) ((AutoCompleteTextView) guia.findViewById(R.id.tfAnimal)).getAdapter();
        assertEquals("Tizon is on the other farm", 0, sugerencias.runQueryOnBackgroundThread("Tizon").getCount());
        animal(guia, "Canela");
        guia.findViewById(R.id.btnSiguiente).performClick();

        // compra 2 marks a sale, with origin 801, client 3, and no supplier or destination.
        assertEquals("2|801|50|null|3|null|V-020|0", Hato.rows(
                "SELECT compra, idOrigen, idCiudad, idProveedor, idCliente, idDestino, consecutivo, sync FROM ttg_guias"));
        assertEquals("5001|1|801", Hato.rows("SELECT idAnimal, idGuia, idPlantacion FROM ttg_guiasdet"));
        // The sold animal's lot and farm are left as empty text (not NULL, which would print
        // "null") and its sync drops to 0; Tizon is untouched.
        assertEquals("5001|||0;5002|902|802|1", Hato.rows("SELECT idTabla, lotId, idPlantacion, sync FROM tmg_animales ORDER BY idTabla"));
    }
}
