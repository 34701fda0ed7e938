/*
 * Drives the livestock screens that record and list the processes of an animal, then reads the
 * local tables back with Hato.rows, whose results join columns with "|" and rows with ";". Bulk
 * inputs go through RegistrarProcesoGeneralActivity and a dialog per row. A category change and a
 * weighing edit both go through RegistrarProcesoAnimalActivity. VerProcesosAnimalActivity shows
 * short previews that open VerProcesosAnimalDetalleActivity for the full list. Each test seeds
 * rows and closes its handle before the screen opens, and RecyclerViews are laid out by hand
 * because their holders exist only after layout.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Inputs in bulk (140), a category change (141), and the processes of one animal listed from its rows. */
@RunWith(RobolectricTestRunner.class)
public class ProcessHistoryTest {

    /**
     * Measures the list and lays it out in a 1000 by 4000 box so that it binds view holders;
     * before layout, findViewHolderForAdapterPosition returns null for every position.
     */
    private static RecyclerView laid(android.app.Activity a, int id) {
        RecyclerView lista = a.findViewById(id);
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);
        return lista;
    }

    /**
     * Joins the texts of the given views of row pos with "|", in the order of ids; for example,
     * fechaRegistro and cantidadRegistro on the first weighing give "2025-12-01|120".
     */
    private static String shown(RecyclerView lista, int pos, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // The row must already be laid out, or the null holder makes this line throw a
            // NullPointerException.
            TextView t = lista.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
            out.append(out.length() == 0 ? "" : "|").append(t.getText());
        }
        return out.toString();
    }

    /** Taps "add" on the animal's row, picks the product at {@code producto} and types the note. */
    private static void insumo(RegistrarProcesoGeneralActivity registro, int pos, int producto, String nota) {
        RecyclerView lista = registro.findViewById(R.id.rvProcesoAgregar);
        lista.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.btnAgregar).performClick();
        // The add button opens a dialog, and the latest one shown is taken as this row's dialog.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((Spinner) dialogo.findViewById(R.id.spinnerInsumoAnimal)).setSelection(producto);
        ((EditText) dialogo.findViewById(R.id.tfDescripcionInsumo)).setText(nota);
        dialogo.findViewById(R.id.btnAceptar).performClick();
    }

    @Test
    public void bulkInputsAreRecordedForTheAnimalsGivenAProductAndListedByProduct() {
        SQLiteDatabase db = Hato.masters(140);
        BulkProcessesTest.animals(db);
        db.execSQL("INSERT INTO ProductoQuimico(_id, proCodigo, proNombre, estId) VALUES(61, 'IVM', 'Ivermectina', 1)");
        db.execSQL("INSERT INTO ProductoQuimico(_id, proCodigo, proNombre, estId) VALUES(62, 'VIT', 'Vitamina AD3E', 1)");
        db.close();
        RegistrarProcesoGeneralActivity registro = BulkProcessesTest.register(R.id.btnInsumos);
        insumo(registro, 0, 2, "5 ml subcutaneo"); // Canela: Vitamina AD3E ("Seleccionar" first, then by name)
        insumo(registro, 1, 0, "nada");            // Tizon: "Seleccionar" is no product, left out
        registro.findViewById(R.id.btnRegistrar).performClick();

        // Inputs are stamped with today's date at midnight, so the expected value is built from
        // Util.fechaActualSinHora at run time.
        String hoy = Util.fechaActualSinHora() + " 00:00:00";
        // There is only one row because Tizon's "Seleccionar" choice adds nothing. Worker 12 and
        // company 7 are the values IndexLoginTest sees for the logged user, 801 is the farm
        // TransfersTest shows for these animals, and the new row has sync 0.
        assertEquals("0|5001|62|5 ml subcutaneo|" + hoy + "|12|801|1|7|0", Hato.rows(
                "SELECT idTabla, idAnimal, idProductos, descripcion, fecha, trabId, idPlantacion, estId, empId, sync FROM ttg_insumos_animal"));
        // This contrasts with the category change below, which sets the animal's sync to 0.
        assertEquals("inputs leave the animals as they were", "1;1", Hato.rows("SELECT sync FROM tmg_animales"));
        ListadoProcesosActivity listado = Launch.next(registro, ListadoProcesosActivity.class);
        RecyclerView lista = laid(listado, R.id.recyclerProcesos);
        // The list opened after registering shows one row per recorded input, labelled by the
        // animal and the product name.
        assertEquals(1, lista.getAdapter().getItemCount());
        assertEquals("Canela-M-1|Vitamina AD3E", shown(lista, 0, R.id.text_Animal, R.id.text_Proceso));

        // unlike a weighing, a second input on the same day is kept
        registro = BulkProcessesTest.register(R.id.btnInsumos);
        insumo(registro, 0, 1, "");
        registro.findViewById(R.id.btnRegistrar).performClick();
        // Ordered by _id, the first input (62) is followed by the new Ivermectina one (61, index 1
        // of the spinner), so the same-day input did not replace the earlier one.
        assertEquals("62;61", Hato.rows("SELECT idProductos FROM ttg_insumos_animal WHERE idAnimal = 5001 ORDER BY _id"));
    }

    @Test
    public void aCategoryChangeOffersTheCategoriesOfTheWeightAndMovesTheAnimal() {
        SQLiteDatabase db = Hato.masters(136, 141);
        Hato.canela(db);
        db.execSQL("UPDATE tmg_animales SET peso = 200");
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        detalles.findViewById(R.id.btnMoverCategoria).performClick();
        RegistrarProcesoAnimalActivity cambio = Launch.next(detalles, RegistrarProcesoAnimalActivity.class);
        Spinner categorias = cambio.findViewById(R.id.categoria_animal);
        // 200 kg sits on the edge of both ranges, so exactly two categories are offered; index 1
        // is Novillo, whose id 32 shows up in the rows below.
        assertEquals("200 kg: Ternero (0-200) and Novillo (200-450)", 2, categorias.getCount());
        Hato.pick(categorias, 1);
        ((EditText) cambio.findViewById(R.id.tf_fecha_reporte_peso)).setText("2026-04-20");
        cambio.findViewById(R.id.registrar_registro_peso).performClick();

        // The typed date is stored as it was typed, and usuCreate 12 is the logged worker.
        assertEquals("0|5001|32|2026-04-20|801|1|7|12|0", Hato.rows(
                "SELECT idTabla, idAnimal, idCategoriasAnimales, fecha, idPlantacion, estId, empId, usuCreate, sync FROM ttg_cambio_categoria"));
        // Unlike an input, a category change rewrites the animal itself and flags it with sync 0.
        assertEquals("32|0", Hato.rows("SELECT idCategoriasAnimales, sync FROM tmg_animales"));
        // Saving returns to the animal's details, which must show the new category's name.
        DetallesAnimalActivity vuelta = Launch.next(cambio, DetallesAnimalActivity.class);
        assertEquals("Novillo", ((TextView) vuelta.findViewById(R.id.tfCategoria)).getText().toString());
    }

    @Test
    public void theProcessesOfOneAnimalAreListedFromItsRowsAndAWeighingIsDeletedFromTheFullList() {
        SQLiteDatabase db = Hato.masters(136, 137);
        Hato.canela(db);
        String peso = "INSERT INTO ttg_peso_historico_ganado(idTabla, idAnimal, peso, fecha, estId, sync) VALUES";
        // Canela's four live weighings are inserted out of date order so that the lists below
        // prove they are sorted by date.
        db.execSQL(peso + "(71, 5001, 150, '2026-01-05', 1, 1)");
        db.execSQL(peso + "(72, 5001, 120, '2025-12-01', 1, 1)");
        db.execSQL(peso + "(73, 5001, 180, '2026-03-10', 1, 1)");
        db.execSQL(peso + "(74, 5001, 165, '2026-02-01', 1, 1)");
        db.execSQL(peso + "(75, 5001, 99, '2025-01-01', 0, 1)");  // deleted
        db.execSQL(peso + "(76, 5002, 300, '2025-01-02', 1, 1)"); // another animal
        db.execSQL("INSERT INTO ttg_produccion_leche(idTabla, idAnimal, produccionLeche, fecha, estId, sync) VALUES(81, 5001, 11, '2026-02-02', 1, 1)");
        db.execSQL("INSERT INTO ttg_cambio_categoria(idTabla, idAnimal, idCategoriasAnimales, fecha, estId, sync) VALUES(91, 5001, 31, '2025-06-01', 1, 1)");
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        detalles.findViewById(R.id.btnVerProducciones).performClick();
        VerProcesosAnimalActivity procesos = Launch.next(detalles, VerProcesosAnimalActivity.class);

        // a preview of the first three weighings by date
        RecyclerView pesajes = laid(procesos, R.id.recycler_pesaje);
        // The preview stops at three rows although four live weighings exist, and it sorts by
        // ascending date, so row 2 is 2026-02-01 and the March weighing is left out.
        assertEquals(3, pesajes.getAdapter().getItemCount());
        assertEquals("2025-12-01|120", shown(pesajes, 0, R.id.fechaRegistro, R.id.cantidadRegistro));
        assertEquals("2026-02-01|165", shown(pesajes, 2, R.id.fechaRegistro, R.id.cantidadRegistro));
        // There is a single milk row and a single category row; the category row shows the
        // category name (31 is Ternero) in place of a quantity.
        assertEquals("2026-02-02|11", shown(laid(procesos, R.id.recycler_leche), 0, R.id.fechaRegistro, R.id.cantidadRegistro));
        assertEquals("2025-06-01|Ternero", shown(laid(procesos, R.id.recycler_categoria), 0, R.id.fechaRegistro, R.id.cantidadRegistro));
        assertEquals("no inputs: the section is hidden", View.GONE, procesos.findViewById(R.id.layout_insumos).getVisibility());
        // isShown is false because an ancestor of the button is GONE.
        assertEquals("its button with it", false, procesos.findViewById(R.id.ver_mas_insumos).isShown());
        assertEquals(true, procesos.findViewById(R.id.ver_mas_pesaje).isShown());

        procesos.findViewById(R.id.ver_mas_pesaje).performClick();
        VerProcesosAnimalDetalleActivity detalle = Launch.next(procesos, VerProcesosAnimalDetalleActivity.class);
        assertEquals("DATOS PESAJE", ((TextView) detalle.findViewById(R.id.texto_encabezado)).getText().toString());
        RecyclerView todos = laid(detalle, R.id.recycler_datos);
        // All four live weighings of 5001 appear; the deleted row 75 and the other animal's row 76
        // do not.
        assertEquals(4, todos.getAdapter().getItemCount());
        assertEquals("2026-03-10|180", shown(todos, 3, R.id.fechaRegistro, R.id.cantidadRegistro));

        // without the delete permission of weighing (137) the row stays
        permisoEliminar(0);
        todos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEliminarRegistro).performClick();
        assertEquals("No tiene permisos sobre este modulo ", ShadowToast.getTextOfLatestToast());
        // Five live rows remain, the four of Canela plus the one of animal 5002, so nothing was
        // marked deleted.
        assertEquals("5", Hato.rows("SELECT count(*) FROM ttg_peso_historico_ganado WHERE estId = 1"));

        // with it, deleting the first one marks its row deleted and drops it from the list
        permisoEliminar(1);
        // The idRegistro text holds the row's _id and is read before the tap so the row can be
        // found afterwards; here it is the 2025-12-01 weighing, idTabla 72.
        String id = shown(todos, 0, R.id.idRegistro);
        todos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEliminarRegistro).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Hato.idle();
        // Deleting keeps the row in the table and sets its estId to 0.
        assertEquals("72|0", Hato.rows("SELECT idTabla, estId FROM ttg_peso_historico_ganado WHERE _id = ?", id));
        assertEquals(3, todos.getAdapter().getItemCount());

        // a tapped row opens for editing; the change is kept on that row and the animal's processes open again
        todos.measure(0, 0);
        todos.layout(0, 0, 1000, 4000);
        todos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filaProduccion).performClick(); // 2026-01-05
        RegistrarProcesoAnimalActivity edicion = Launch.next(detalle, RegistrarProcesoAnimalActivity.class);
        EditText valor = edicion.findViewById(R.id.tf_registro_reporte);
        // The edit screen is filled from the tapped row, so the field starts at 150.
        assertEquals("150", valor.getText().toString());
        valor.setText("155");
        edicion.findViewById(R.id.registrar_registro_peso).performClick();
        // The edit updates row 71 in place, keeps its date, and records usuUpdate 12 with sync 0.
        assertEquals("71|155|2026-01-05|0|12", Hato.rows(
                "SELECT idTabla, peso, fecha, sync, usuUpdate FROM ttg_peso_historico_ganado WHERE peso = 155"));
        assertEquals("the animal keeps its weight", "180", Hato.rows("SELECT peso FROM tmg_animales"));
        Launch.next(edicion, VerProcesosAnimalActivity.class);
    }

    @Test
    public void aMalesProcessesShowNoMilkSection() {
        SQLiteDatabase db = Hato.masters(136, 137);
        Hato.canela(db);
        db.execSQL("UPDATE tmg_animales SET sexo = 'Macho'");
        db.execSQL("INSERT INTO ttg_peso_historico_ganado(idTabla, idAnimal, peso, fecha, estId, sync) VALUES(71, 5001, 150, '2026-01-05', 1, 1)");
        db.close();
        DetallesAnimalActivity detalles = Hato.detalles();
        detalles.findViewById(R.id.btnVerProducciones).performClick();
        VerProcesosAnimalActivity procesos = Launch.next(detalles, VerProcesosAnimalActivity.class);
        assertEquals(true, procesos.findViewById(R.id.ver_mas_pesaje).isShown());
        assertEquals("a male has no milk to see more of", false, procesos.findViewById(R.id.ver_mas_produccion_leche).isShown());
    }

    /**
     * Sets the delete flag of every permisos row of module 137 to valor through a new helper
     * connection, because the seeding handle is already closed. The test expects the open detail
     * list to follow the new value on its next tap.
     */
    private static void permisoEliminar(int valor) {
        SQLiteDatabase db = new siam.sigaind.com.siiam.Database.DatabaseHelper(
                org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE permisos SET eliminar = ? WHERE modId = 137", new Object[]{valor});
        db.close();
    }
}
