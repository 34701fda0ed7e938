/*
 * Covers movement guides through the guide list and the registration screen. It registers a
 * transfer guide with a gallery photo and checks that its animal moves. It also walks the
 * validation messages step by step, adds an animal twice and deletes one copy, opens a downloaded
 * guide read-only from its list row, and lists a guide that has no detail lines. Each test seeds
 * masters(142), opens ListadoGuiasActivity from the livestock menu, then checks views and database
 * rows through Hato.rows.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Movement guides (permission 142): a transfer guide with its photo and animals moves them to the destination. */
@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    @Test
    public void aTransferGuideRecordsItsAnimalsAndMovesThemToTheDestinationPasture() {
        SQLiteDatabase db = Hato.masters(142);
        // Second farm 802 with pasture 902, the transfer's destination.
        db.execSQL("INSERT INTO Plantacion(_id, idTabla, nombre, empId) VALUES(2, 802, 'Hacienda Roble', 7)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, plantacion, tipocultivo) VALUES(2, 902, 'R-01', 'Potrero roble', 1, '802', '4')");
        Hato.canela(db);
        db.close();
        ListadoGuiasActivity listado = Hato.open(R.id.btnReporteGuias, ListadoGuiasActivity.class);
        listado.findViewById(R.id.btnAdd).performClick();
        // btnAdd starts a blank RegistrarGuiaActivity.
        RegistrarGuiaActivity guia = Launch.next(listado, RegistrarGuiaActivity.class);

        guia.findViewById(R.id.radio_traslado).performClick();
        // Origin position 1 is farm 801.
        Hato.pick((Spinner) guia.findViewById(R.id.spinnerOrigen), 1);
        // Destination position 2 is farm 802; its selection refills the lot spinner, whose
        // position 1 is then lot 902.
        Hato.pick((Spinner) guia.findViewById(R.id.spinnerPlantacionDestino), 2);
        Hato.pick((Spinner) guia.findViewById(R.id.spinnerLoteDestino), 1);
        ((EditText) guia.findViewById(R.id.tfFecha)).setText("2026-04-15");
        ((EditText) guia.findViewById(R.id.tfConsecutivo)).setText("G-001");
        ((EditText) guia.findViewById(R.id.tfRemision)).setText("R-9");
        // the photo, picked from the gallery
        guia.findViewById(R.id.agregarImagen).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Dialog item 0 started the gallery picker for a result.
        ShadowActivity.IntentForResult galeria = shadowOf(guia).getNextStartedActivityForResult();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // Encodes a real 8x8 JPEG so that the screen has decodable image bytes when it reads the
        // picked image.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri imagen = Uri.parse("content://galeria.fotos/imagenes/7");
        // Serves those bytes for the URI the gallery result carries, since the screen reads the
        // picture through the content resolver.
        shadowOf(guia.getContentResolver()).registerInputStreamSupplier(imagen, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(guia).receiveResult(galeria.intent, Activity.RESULT_OK, new Intent().setData(imagen));
        guia.findViewById(R.id.btnSiguiente).performClick(); // SIGUIENTE: the animals page
        // The general data passed every check, so the animals page is shown.
        assertEquals(android.view.View.VISIBLE, guia.findViewById(R.id.layoutAnimales).getVisibility());

        Hato.choose((AutoCompleteTextView) guia.findViewById(R.id.tfAnimal), "Canela");
        guia.findViewById(R.id.btnAgregar).performClick();
        guia.findViewById(R.id.btnSiguiente).performClick(); // REGISTRAR

        String fila = Hato.rows("SELECT _id, idTabla, compra, fecha, consecutivo, idOrigen, idDestino, noRemision, condicionSanitaria,"
                + " trabId, empId, sync, foto FROM ttg_guias");
        // Expected row, field by field: _id 1; idTabla 0 (no server id yet); compra 0 for a
        // transfer; date; number; origin 801; destination 802; remission; the condition spinner's
        // untouched default; trabId 12; empId 7; sync 0; and a photo name of ttGuia_ plus digits.
        assertTrue(fila, fila.matches("1\\|0\\|0\\|2026-04-15\\|G-001\\|801\\|802\\|R-9\\|ZLSV\\|12\\|7\\|0\\|ttGuia_\\d+\\.jpg"));
        // The detail links to the guide's local _id 1, with server id 0 and the animal's previous
        // farm 801.
        assertEquals("0|5001|1|801|0", Hato.rows("SELECT idTabla, idAnimal, idGuia, idPlantacion, sync FROM ttg_guiasdet"));
        // The animal moved to pasture 902 of farm 802, pending upload.
        assertEquals("902|802|0", Hato.rows("SELECT lotId, idPlantacion, sync FROM tmg_animales"));
        // After registering, the screen returns to the guide list.
        assertEquals(ListadoGuiasActivity.class.getName(), shadowOf(guia).getNextStartedActivity().getComponent().getClassName());
    }

    private static String alerta() {
        // Message of the most recent alert; several checks below keep no trailing newline.
        return shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aTransferNeedsItsDestinationPastureDateAndPhotoAndAGuideNeedsAnimals() throws Exception {
        // Only farm 801 and pasture 901 exist here.
        SQLiteDatabase db = Hato.masters(142);
        Hato.canela(db);
        db.close();
        ListadoGuiasActivity listado = Hato.open(R.id.btnReporteGuias, ListadoGuiasActivity.class);
        listado.findViewById(R.id.btnAdd).performClick();
        RegistrarGuiaActivity guia = Launch.next(listado, RegistrarGuiaActivity.class);
        guia.findViewById(R.id.radio_traslado).performClick();
        Hato.pick((Spinner) guia.findViewById(R.id.spinnerOrigen), 1);
        Hato.pick((Spinner) guia.findViewById(R.id.spinnerPlantacionDestino), 1);
        // Lot position 0 counts as no pasture, as the next alert shows.
        Hato.pick((Spinner) guia.findViewById(R.id.spinnerLoteDestino), 0);
        guia.findViewById(R.id.btnSiguiente).performClick();
        // Each tap stops at the first missing item, in the order pasture, date, photo.
        assertEquals("No se ha seleccionado un potrero de destino\n", alerta());

        Hato.pick((Spinner) guia.findViewById(R.id.spinnerLoteDestino), 1);
        guia.findViewById(R.id.btnSiguiente).performClick();
        assertEquals("No se ha seleccionado una fecha\n", alerta());
        ((EditText) guia.findViewById(R.id.tfFecha)).setText("2026-04-15");
        guia.findViewById(R.id.btnSiguiente).performClick();
        assertEquals("No se ha cargado la foto de la guia\n", alerta());
        // A failed check keeps the general page on screen.
        assertEquals(android.view.View.VISIBLE, guia.findViewById(R.id.layoutDatosGenerales).getVisibility());

        // the camera answers OK
        Hato.camera();
        // Dialog item 1 asks for the camera; its OK result below counts as the photo.
        guia.findViewById(R.id.agregarImagen).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult camara = shadowOf(guia).getNextStartedActivityForResult();
        shadowOf(guia).receiveResult(camara.intent, Activity.RESULT_OK, new Intent());
        guia.findViewById(R.id.btnSiguiente).performClick();
        // Tapping add with the autocomplete empty warns and adds nothing.
        guia.findViewById(R.id.btnAgregar).performClick(); // nothing chosen
        assertEquals("No se ha seleccionado ningun animal, intenta buscando por %% para obtener todos los resultados", alerta());
        guia.findViewById(R.id.btnSiguiente).performClick();
        assertEquals("No se han seleccionado animales para la guia", alerta());
        // Registering with no animals writes no guide row.
        assertEquals("0", Hato.rows("SELECT count(*) FROM ttg_guias"));

        // an animal added twice: tapping its second row and confirming drops it from the guide
        for (int i = 0; i < 2; i++) {
            // The list accepts the same animal twice, giving two rows.
            Hato.choose((AutoCompleteTextView) guia.findViewById(R.id.tfAnimal), "Canela");
            guia.findViewById(R.id.btnAgregar).performClick();
        }
        androidx.recyclerview.widget.RecyclerView animales = guia.findViewById(R.id.recyclerViewAnimalesGuia);
        // A RecyclerView builds view holders only after measure and layout; a 4000-pixel height
        // lays out every row.
        animales.measure(0, 0);
        animales.layout(0, 0, 1000, 4000);
        // Taps the second copy, which asks for confirmation before removing it.
        animales.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.animal).performClick();
        assertEquals("¿Desea eliminar el registro?", alerta());
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the adapter's update run before the count is read.
        Hato.idle();
        assertEquals(1, animales.getAdapter().getItemCount());
        guia.findViewById(R.id.btnSiguiente).performClick();
        // Only the remaining copy becomes a detail row.
        assertEquals("5001|1", Hato.rows("SELECT idAnimal, idGuia FROM ttg_guiasdet"));
    }

    @Test
    public void aDownloadedGuideOpensFromItsRowWithItsValuesReadOnlyAndSavesNothingAgain() {
        SQLiteDatabase db = Hato.masters(142);
        db.execSQL("INSERT INTO Plantacion(_id, idTabla, nombre, empId) VALUES(2, 802, 'Hacienda Roble', 7)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, plantacion, tipocultivo) VALUES(2, 902, 'R-01', 'Potrero roble', 1, '802', '4')");
        Hato.canela(db);
        // Places the animal where the transfer below would have left it.
        db.execSQL("UPDATE tmg_animales SET lotId = 902, idPlantacion = 802");
        db.execSQL("INSERT INTO ttg_guias(idTabla, foto, compra, fecha, consecutivo, idOrigen, idDestino, noRemision, condicionSanitaria, trabId, estId, empId, sync,"
                + " idVehiculo, idConductor, vereda) VALUES(601, '', 0, '2026-04-15', 'G-001', 801, 802, 'R-9', 'ZP', 12, 1, 7, 1, 0, 0, '')");
        db.execSQL("INSERT INTO ttg_guiasdet(idTabla, idAnimal, idGuia, idPlantacion, estId, empId, sync) VALUES(611, 5001, 601, 801, 1, 7, 1)");
        db.close();
        ListadoGuiasActivity listado = Hato.open(R.id.btnReporteGuias, ListadoGuiasActivity.class);
        androidx.recyclerview.widget.RecyclerView lista = listado.findViewById(R.id.rvListadoGuias);
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);
        android.view.View fila = lista.findViewHolderForAdapterPosition(0).itemView;
        // The card shows the one detail line of guide 601.
        assertEquals("Cantidad de Animales: 1", ((android.widget.TextView) fila.findViewById(R.id.txtCantidadGuia)).getText().toString());
        // Tapping the card opens this guide in RegistrarGuiaActivity.
        fila.findViewById(R.id.guiaCard).performClick();
        RegistrarGuiaActivity guia = Launch.next(listado, RegistrarGuiaActivity.class);

        EditText consecutivo = guia.findViewById(R.id.tfConsecutivo);
        assertEquals("G-001|R-9|2026-04-15", consecutivo.getText() + "|" + ((EditText) guia.findViewById(R.id.tfRemision)).getText()
                + "|" + ((EditText) guia.findViewById(R.id.tfFecha)).getText());
        // The stored values are shown but cannot be focused for editing.
        assertEquals(false, consecutivo.isFocusable());
        assertTrue(((android.widget.RadioButton) guia.findViewById(R.id.radio_traslado)).isChecked());
        // The spinners show the guide's stored ids as names: farms 801 and 802 and lot R-01; the
        // last value is the condition spinner's selected item.
        assertEquals("Finca La Esperanza|Hacienda Roble|R-01|ZONA DE PROTECCIÓN", nombre(guia, R.id.spinnerOrigen) + "|"
                + nombre(guia, R.id.spinnerPlantacionDestino) + "|" + nombre(guia, R.id.spinnerLoteDestino) + "|"
                + ((Spinner) guia.findViewById(R.id.spinnerCondicionSanitaria)).getSelectedItem());

        guia.findViewById(R.id.btnSiguiente).performClick(); // the animals of the guide; no register button
        android.widget.TextView boton = guia.findViewById(R.id.btnSiguiente);
        Hato.idle();
        // After idling, the blank button has width 0.
        assertEquals("the blank label leaves nothing to tap", "|0", boton.getText() + "|" + boton.getWidth());
        // The animal search is hidden, so no animal can be added.
        assertEquals(android.view.View.GONE, guia.findViewById(R.id.tfAnimal).getVisibility());

        // its animal is listed and opens its details
        androidx.recyclerview.widget.RecyclerView animales = guia.findViewById(R.id.recyclerViewAnimalesGuia);
        animales.measure(0, 0);
        animales.layout(0, 0, 1000, 4000);
        android.view.View animal = animales.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Nombre: Canela", ((android.widget.TextView) animal.findViewById(R.id.txtNombreAnimal)).getText().toString());
        // Tapping the listed animal opens its details, which show its current pasture code.
        animal.findViewById(R.id.animal).performClick();
        DetallesAnimalActivity detalles = Launch.next(guia, DetallesAnimalActivity.class);
        assertEquals("Canela|R-01", ((android.widget.TextView) detalles.findViewById(R.id.tfNombre)).getText() + "|"
                + ((android.widget.TextView) detalles.findViewById(R.id.tfLote)).getText());
        // Viewing the guide wrote nothing: still one guide and one detail, and the animal keeps
        // 902/802 with sync 1.
        assertEquals("1|1|902|802|1", Hato.rows("SELECT (SELECT count(*) FROM ttg_guias), (SELECT count(*) FROM ttg_guiasdet), lotId, idPlantacion, sync FROM tmg_animales"));

        // the list's search keeps only the guides whose texts hold the query
        android.widget.SearchView buscar = listado.findViewById(R.id.svAnimales);
        buscar.setQuery("zzz", false);
        // Setting the query without submitting already filters the list.
        assertEquals(0, lista.getAdapter().getItemCount());
        buscar.setQuery("", false);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void aGuideWithoutAnimalLinesIsListedWithNoAnimals() {
        SQLiteDatabase db = Hato.masters(142);
        db.execSQL("INSERT INTO ttg_guias(idTabla, foto, compra, fecha, consecutivo, idOrigen, idDestino, noRemision, condicionSanitaria, trabId, estId, empId, sync,"
                + " idVehiculo, idConductor, vereda) VALUES(601, '', 0, '2026-04-15', 'G-001', 801, 801, 'R-9', 'ZP', 12, 1, 7, 1, 0, 0, '')");
        db.close();
        ListadoGuiasActivity listado = Hato.open(R.id.btnReporteGuias, ListadoGuiasActivity.class);
        androidx.recyclerview.widget.RecyclerView lista = listado.findViewById(R.id.rvListadoGuias);
        // tvNotFound stays hidden because the list is not empty.
        assertEquals("the guide is listed", android.view.View.GONE, listado.findViewById(R.id.tvNotFound).getVisibility());
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);
        android.view.View fila = lista.findViewHolderForAdapterPosition(0).itemView;
        // A guide without detail lines shows a count of 0 rather than being dropped.
        assertEquals("Cantidad de Animales: 0", ((android.widget.TextView) fila.findViewById(R.id.txtCantidadGuia)).getText().toString());
    }

    /**
     * The spinners are cursor-backed; column 1 of the selected row holds the name shown.
     */
    private static String nombre(Activity a, int spinner) {
        return ((android.database.Cursor) ((Spinner) a.findViewById(spinner)).getSelectedItem()).getString(1);
    }
}
