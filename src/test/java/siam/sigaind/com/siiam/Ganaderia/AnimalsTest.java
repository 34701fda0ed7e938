/*
 * Covers the animal module from list to details. It registers an animal from the list with a photo
 * taken through the camera intent and refuses a duplicate brand. It edits from the details, with
 * the weight and category history that writes, and keeps details across recreation. It checks the
 * list's weight-range and daily-gain labels and the permission checks on adding and deleting.
 * Deletion is an inactive mark, refused while weighings or guide lines point to the animal. Each
 * test seeds the database through Hato, drives the screens by clicks and checks rows with
 * Hato.rows.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Animals (permission 136): list → register a new animal (photo, first weight, category); details → edit. */
@RunWith(RobolectricTestRunner.class)
public class AnimalsTest {

    /**
     * Types into the EditText with that id; the cast throws if the view is of another type.
     */
    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void aNewAnimalIsRegisteredFromTheListWithItsPhotoFirstWeightAndCategory() throws Exception {
        // Only the data Hato.masters writes is needed, so the database is closed at once.
        Hato.masters(136).close();
        ListadoAnimalesActivity listado = Hato.open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        listado.findViewById(R.id.btnAdd).performClick();
        RegistrarAnimalActivity registro = Launch.next(listado, RegistrarAnimalActivity.class);

        // the photo: the camera app writes the picture where the screen asked and answers OK
        Hato.camera();
        // The image button opens a dialog of options, and the latest dialog shown is taken as that
        // list.
        registro.findViewById(R.id.agregarImagen).performClick();
        AlertDialog opciones = (AlertDialog) ShadowDialog.getLatestDialog();
        opciones.getListView().performItemClick(null, 1, 1); // "Tomar foto"
        // The capture must have been started for a result, or there would be nothing to answer
        // through receiveResult.
        ShadowActivity.IntentForResult camara = shadowOf(registro).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camara.intent.getAction());
        File foto = new File(registro.path);
        // try-with-resources closes the stream, so the JPEG is complete on disk before the result
        // is delivered.
        try (FileOutputStream out = new FileOutputStream(foto)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The OK result carries an empty intent, so the screen has to find the picture by its own
        // path rather than from returned data.
        shadowOf(registro).receiveResult(camara.intent, Activity.RESULT_OK, new Intent());

        // Position 1 on farm, pasture, breed and destination gives 801, 901, 21 and 41 in the
        // stored row.
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerPlantacionAnimal), 1);
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerLotAnimal), 1);
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerRazaAnimal), 1);
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerCategoriaAnimal), 2); // Ternero (by name)
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerDestinoProduccion), 1);
        ((RadioButton) registro.findViewById(R.id.macho)).setChecked(true);
        text(registro, R.id.tfNombreAnimal, "Lucero");
        text(registro, R.id.tfSerialAnimal, "S-100");
        text(registro, R.id.tfMarcaAnimal, "M-7");
        text(registro, R.id.tfFechaNacimientoAnimal, "2026-01-10");
        text(registro, R.id.tfFechaUltimoPesaje, "2026-03-01");
        text(registro, R.id.tfPesoInicial, "90");
        text(registro, R.id.tfPesoAnimal, "150");
        registro.findViewById(R.id.textRegistrarAnimal).performClick();

        // A new animal gets idTabla 0, estId 1, sync 0 and usuCreate 12. fechaActual takes the
        // last weighing date typed, the category is 31, and foto holds only the file name, not the
        // full path.
        assertEquals("0|Lucero|S-100|M-7|Macho|2026-01-10|2026-03-01|150|90|901|801|31|21|41|1|0|12|" + foto.getName(), Hato.rows(
                "SELECT idTabla, nombre, serial, marca, sexo, fechaNacimiento, fechaActual, peso, pesoInicial, lotId, idPlantacion,"
                        + " idCategoriasAnimales, idRazas, idDestinoProduccion, estId, sync, usuCreate, foto FROM tmg_animales"));
        assertTrue(foto.getName().startsWith("ttAnimal_"));
        // Registration returns to the list with the boolean extra "registro" set to true.
        Intent vuelta = shadowOf(registro).getNextStartedActivity();
        assertEquals(ListadoAnimalesActivity.class.getName(), vuelta.getComponent().getClassName());
        assertTrue(vuelta.getBooleanExtra("registro", false));

        // the same brand again on the same farm is refused
        registro.findViewById(R.id.textRegistrarAnimal).performClick();
        // The second click sends the same brand M-7 for farm 801 again, and a count still at one
        // shows no second row was written.
        assertEquals("1", Hato.rows("SELECT count(*) FROM tmg_animales"));
    }

    @Test
    public void anAnimalOpenedFromTheListIsEditedWithANewWeightAndCategoryHistory() {
        android.database.sqlite.SQLiteDatabase db = Hato.masters(136);
        Hato.canela(db);
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        // Editing opens the same registration screen, filled in from Canela's row.
        detalles.findViewById(R.id.btnEditar).performClick();
        RegistrarAnimalActivity edicion = Launch.next(detalles, RegistrarAnimalActivity.class);
        assertEquals("Canela", ((EditText) edicion.findViewById(R.id.tfNombreAnimal)).getText().toString());

        Hato.pick((Spinner) edicion.findViewById(R.id.spinnerCategoriaAnimal), 1); // Novillo
        text(edicion, R.id.tfPesoAnimal, "260");
        text(edicion, R.id.tfFechaUltimoPesaje, "2026-04-02");
        // Only category, weight and weighing date are changed; the other fields keep what the
        // screen loaded.
        edicion.findViewById(R.id.textRegistrarAnimal).performClick();

        // The edit keeps idTabla 5001 and estId 1, stores 260 kg, category 32 and the typed date,
        // resets sync from 1 to 0 and records usuUpdate 12.
        assertEquals("5001|Canela|260|32|2026-04-02|0|1|12", Hato.rows(
                "SELECT idTabla, nombre, peso, idCategoriasAnimales, fechaActual, sync, estId, usuUpdate FROM tmg_animales"));
        // Moving from category 31 to 32 writes one change row, with idTabla 0 and sync 0, tied to
        // farm 801 and empId 7.
        assertEquals("5001|0|32|801|7|0", Hato.rows(
                "SELECT idAnimal, idTabla, idCategoriasAnimales, idPlantacion, empId, sync FROM ttg_cambio_categoria"));
        // the weight history is dated with the weighing date typed
        assertEquals("5001|260|2026-04-02|12|801|0", Hato.rows(
                "SELECT idAnimal, peso, substr(fecha, 1, 10), trabId, idPlantacion, sync FROM ttg_peso_historico_ganado"));
        // After saving, the edit screen returns to the details.
        assertEquals(DetallesAnimalActivity.class.getName(),
                shadowOf(edicion).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDetailsOfAnAnimalStayAfterTheScreenIsRecreated() {
        android.database.sqlite.SQLiteDatabase db = Hato.masters(136);
        Hato.canela(db);
        db.close();
        ListadoAnimalesActivity listado = Hato.open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        RecyclerView lista = listado.findViewById(R.id.rvListadoAnimales);
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);
        // Tapping the row's animal view starts the details screen, and the intent it started is
        // used to build a controller for that screen.
        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.animal).performClick();
        org.robolectric.android.controller.ActivityController<DetallesAnimalActivity> pantalla = org.robolectric.Robolectric
                .buildActivity(DetallesAnimalActivity.class, shadowOf(listado).getNextStartedActivity()).setup();
        pantalla.recreate(); // e.g. the phone is turned
        // The views are read from pantalla.get() after recreate, so they come from the new
        // instance, not the one first shown.
        assertEquals("Canela|M-1|Ternero", ((TextView) pantalla.get().findViewById(R.id.tfNombre)).getText() + "|"
                + ((TextView) pantalla.get().findViewById(R.id.tfMarca)).getText() + "|"
                + ((TextView) pantalla.get().findViewById(R.id.tfCategoria)).getText());
    }

    /**
     * Reads the text of one view in the row at that adapter position; the list must already be
     * laid out, or the view holder is null.
     */
    private static String shown(RecyclerView lista, int pos, int id) {
        return ((TextView) lista.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListFlagsAWeightOutsideItsCategoryAndShowsTheDailyGain() {
        android.database.sqlite.SQLiteDatabase db = Hato.masters(136);
        String cols = "INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, descripcion, fechaMuerte, descripcionMuerte,"
                + " foto, lotId, idPlantacion, idCategoriasAnimales, idDestinoProduccion, idRazas, estId, sync, fechaActual, pesoInicial) VALUES";
        // Ternero weighs 0-200 kg: 200 is inside (bounds count), 201 is outside
        db.execSQL(cols + "(5001, 'Canela', 'S-1', 'M-1', 'Hembra', '2026-01-01', 200, 'a', 'null', 'null', '', 901, 801, 31, 41, 21, 1, 1, '2026-03-02', 80)");
        db.execSQL(cols + "(5002, 'Tizon', 'S-2', 'M-2', 'Macho', '2026-01-01', 201, 'b', 'null', 'null', '', 901, 801, 31, 41, 21, 1, 1, '2026-01-01', 80)");
        // not listed: not downloaded yet (idTabla 0) or dead (estId 0)
        db.execSQL(cols + "(0, 'Nuevo', 'S-3', 'M-3', 'Macho', '2026-01-01', 50, 'c', 'null', 'null', '', 901, 801, 31, 41, 21, 1, 0, '2026-01-01', 50)");
        db.execSQL(cols + "(5004, 'Muerto', 'S-4', 'M-4', 'Macho', '2026-01-01', 50, 'd', '2026-02-01', 'x', '', 901, 801, 31, 41, 21, 0, 1, '2026-01-01', 50)");
        db.close();
        ListadoAnimalesActivity listado = Hato.open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        RecyclerView lista = listado.findViewById(R.id.rvListadoAnimales);
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);

        // Of the four rows only Canela and Tizon are listed, in insertion order.
        assertEquals(2, lista.getAdapter().getItemCount());
        assertEquals("Nombre: Canela", shown(lista, 0, R.id.txtNombreAnimal));
        // Canela's 200 kg sits on the upper bound, which still counts as inside the range.
        assertEquals("El peso del animal está dentro del rango de la categoria actual", shown(lista, 0, R.id.lblEstado));
        // (200 - 80) kg over the 60 days from birth to the last weighing
        assertEquals("Ganancia de Peso Diario: 2.0 Kg/d", shown(lista, 0, R.id.lblDiferenciaAnimal));
        assertEquals("El peso del animal no está dentro del rango de la categoria actual", shown(lista, 1, R.id.lblEstado));
        // weighed on the day of birth: no gain
        assertEquals("Ganancia de Peso Diario: 0 Kg/d", shown(lista, 1, R.id.lblDiferenciaAnimal));
    }

    /**
     * A registration with no production destination is refused with an alert, and no row is
     * written.
     */
    @Test
    public void aMissingProductionDestinationIsRefused() {
        Hato.masters(136).close();
        ListadoAnimalesActivity listado = Hato.open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        listado.findViewById(R.id.btnAdd).performClick();
        RegistrarAnimalActivity registro = Launch.next(listado, RegistrarAnimalActivity.class);
        // Farm, pasture and destination stay at position 0 while breed and category move to
        // position 1; the refusal checked is the one naming the destination.
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerPlantacionAnimal), 0);
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerLotAnimal), 0);
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerRazaAnimal), 1);
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerCategoriaAnimal), 1);
        Hato.pick((Spinner) registro.findViewById(R.id.spinnerDestinoProduccion), 0);
        registro.findViewById(R.id.textRegistrarAnimal).performClick();
        assertEquals("Debe seleccionar un destino de produccion",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("0", Hato.rows("SELECT count(*) FROM tmg_animales"));
    }

    @Test
    public void readPermissionWithoutWriteHidesTheAddButton() {
        android.database.sqlite.SQLiteDatabase db = Hato.masters(136);
        // Reading stays granted, and escritura is cleared for module 136 only.
        db.execSQL("UPDATE permisos SET escritura = 0 WHERE modId = 136");
        db.close();
        ListadoAnimalesActivity listado = Hato.open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        assertEquals(android.view.View.GONE, listado.findViewById(R.id.btnAdd).getVisibility());
        // No animals were seeded, so the empty-list view shows as well.
        assertEquals(android.view.View.VISIBLE, listado.findViewById(R.id.tvNotFound).getVisibility());
    }

    /**
     * Taps delete and confirms with the positive button of the latest dialog, then calls Hato.idle
     * before the caller checks the outcome.
     */
    private static void eliminar(DetallesAnimalActivity detalles) {
        detalles.findViewById(R.id.btnEliminar).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Hato.idle();
    }

    @Test
    public void anAnimalDeletedFromItsDetailsIsMarkedInactiveAndLeavesTheList() {
        android.database.sqlite.SQLiteDatabase db = Hato.masters(136);
        Hato.canela(db);
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        eliminar(detalles);

        // Deletion keeps the row and its idTabla 5001 but sets estId to 0 and sync to 0.
        assertEquals("5001|0|0", Hato.rows("SELECT idTabla, estId, sync FROM tmg_animales"));
        // Confirming opens the list, where the inactive animal is gone: the empty view shows and
        // the RecyclerView is hidden.
        ListadoAnimalesActivity listado = Launch.next(detalles, ListadoAnimalesActivity.class);
        assertEquals(android.view.View.VISIBLE, listado.findViewById(R.id.tvNotFound).getVisibility());
        assertEquals(android.view.View.GONE, listado.findViewById(R.id.rvListadoAnimales).getVisibility());
    }

    @Test
    public void anAnimalWithAWeighingOrAGuideLineOrWithoutTheDeletePermissionIsKept() {
        android.database.sqlite.SQLiteDatabase db = Hato.masters(136);
        Hato.canela(db);
        // A weighing history row and a guide line both point at animal 5001.
        db.execSQL("INSERT INTO ttg_peso_historico_ganado(idTabla, idAnimal, peso, fecha, estId, sync) VALUES(71, 5001, 150, '2026-01-05', 1, 1)");
        db.execSQL("INSERT INTO ttg_guiasdet(idTabla, idAnimal, idGuia, idPlantacion, estId, sync) VALUES(611, 5001, 601, 801, 1, 1)");
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        eliminar(detalles);
        // Both reasons are reported, weighing first, joined with no separator.
        assertEquals("No se puede eliminar el registro porque está vinculado a Pesaje"
                        + "No se puede eliminar el registro porque está vinculado a Guias Movilización",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The animal stays active, with sync still 1.
        assertEquals("1|1", Hato.rows("SELECT estId, sync FROM tmg_animales"));
        Intent otra;
        // Any started intent with a component would be a screen change; only intents with no
        // component pass.
        while ((otra = shadowOf(detalles).getNextStartedActivity()) != null) {
            assertEquals("only permission requests", null, otra.getComponent());
        }

        // The links are removed, so the cleared delete permission is the only thing that can block
        // the deletion.
        db = new siam.sigaind.com.siiam.Database.DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE permisos SET eliminar = 0 WHERE modId = 136");
        db.execSQL("DELETE FROM ttg_peso_historico_ganado");
        db.execSQL("DELETE FROM ttg_guiasdet");
        db.close();
        // The latest dialog is kept so an identity check can show the click opened no
        // confirmation.
        android.app.Dialog antes = ShadowDialog.getLatestDialog();
        detalles.findViewById(R.id.btnEliminar).performClick();
        assertEquals("No tiene permisos sobre este modulo ", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The toast alone answers the click, and the row stays as it was.
        assertEquals("no confirmation is asked", antes, ShadowDialog.getLatestDialog());
        assertEquals("1|1", Hato.rows("SELECT estId, sync FROM tmg_animales"));
    }
}
