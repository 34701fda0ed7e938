/*
 * Runs the bulk weighing and milk flows. register opens a process list from a menu entry, starts a
 * registration, filters it to the farm's animals and lays out the list. value opens the dialog of
 * one row and types a number into it. Tapping btnRegistrar then writes records only for the rows
 * given a value. The tests check the history and animal tables and the "mensaje" extra handed back
 * on return.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Weighing (137), milk (138), inputs (140) in bulk: menu → list of records → register for the filtered animals. */
@RunWith(RobolectricTestRunner.class)
public class BulkProcessesTest {

    /**
     * Two active animals on farm 801, pasture 901, both last weighed on 2026-03-02: Canela at 180
     * kg, Tizon at 190.
     */
    static void animals(SQLiteDatabase db) {
        String cols = "INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, descripcion, fechaMuerte, descripcionMuerte,"
                + " foto, lotId, idPlantacion, idCategoriasAnimales, idDestinoProduccion, idRazas, estId, sync, fechaActual, pesoInicial) VALUES";
        db.execSQL(cols + "(5001, 'Canela', 'S-1', 'M-1', 'Hembra', '2026-01-01', 180, 'a', 'null', 'null', '', 901, 801, 31, 41, 21, 1, 1, '2026-03-02', 80)");
        db.execSQL(cols + "(5002, 'Tizon', 'S-2', 'M-2', 'Macho', '2026-01-01', 190, 'b', 'null', 'null', '', 901, 801, 31, 41, 21, 1, 1, '2026-03-02', 80)");
    }

    /** From the menu entry to the registration screen, with the animals of the farm picked in the filter dialog. */
    static RegistrarProcesoGeneralActivity register(int entrada) {
        // entrada is the id of the menu button to press, for example R.id.btnPesaje or
        // R.id.btnLeche.
        ListadoProcesosActivity listado = Hato.open(entrada, ListadoProcesosActivity.class);
        listado.findViewById(R.id.btnAdd).performClick();
        RegistrarProcesoGeneralActivity registro = Launch.next(listado, RegistrarProcesoGeneralActivity.class);
        shadowOf(registro).clickMenuItem(R.id.action_filter);
        Hato.idle();
        DialogFragment filtros = (DialogFragment) registro.getSupportFragmentManager().findFragmentByTag("MyCustomDialog");
        // Position 1 of the farm spinner picks the farm both animals are on, so the list holds
        // both.
        Hato.pick((Spinner) filtros.getView().findViewById(R.id.spinner_plantacion_animal), 1);
        filtros.getView().findViewById(R.id.btnAceptar).performClick();
        Hato.idle();
        RecyclerView lista = registro.findViewById(R.id.rvProcesoAgregar);
        // Laid out here so value can reach the rows through findViewHolderForAdapterPosition.
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);
        return registro;
    }

    /** Taps "add" on the animal's row and types the value in the process dialog. */
    static void value(RegistrarProcesoGeneralActivity registro, int pos, String valor) {
        RecyclerView lista = registro.findViewById(R.id.rvProcesoAgregar);
        lista.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.btnAgregar).performClick();
        // The latest dialog is the process dialog, and its tfPesoLeche field takes a weight or a
        // milk amount, depending on the process.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((EditText) dialogo.findViewById(R.id.tfPesoLeche)).setText(valor);
        dialogo.findViewById(R.id.btnAceptar).performClick();
    }

    @Test
    public void aBulkWeighingWritesTheHistoryAndTheAnimalsWeightOncePerDay() {
        SQLiteDatabase db = Hato.masters(137);
        animals(db);
        db.close();
        RegistrarProcesoGeneralActivity registro = register(R.id.btnPesaje);
        // With permission 137 granted the register button is visible.
        assertEquals(View.VISIBLE, registro.findViewById(R.id.btnRegistrar).getVisibility());
        value(registro, 0, "230"); // Canela; Tizon gets no value and is left out
        registro.findViewById(R.id.btnRegistrar).performClick();

        // Bulk records are dated today at midnight, built from Util.fechaActualSinHora plus "
        // 00:00:00".
        String hoy = Util.fechaActualSinHora() + " 00:00:00";
        assertEquals("0|5001|230|" + hoy + "|12|801|1|7|0", Hato.rows(
                "SELECT idTabla, idAnimal, peso, fecha, trabId, idPlantacion, estId, empId, sync FROM ttg_peso_historico_ganado"));
        // Only Canela moves to 230 kg, today's date and sync 0; Tizon keeps 190, 2026-03-02 and
        // sync 1.
        assertEquals("5001|230|" + hoy + "|0;5002|190|2026-03-02|1", Hato.rows(
                "SELECT idTabla, peso, fechaActual, sync FROM tmg_animales ORDER BY idTabla"));
        // An empty "mensaje" on the intent started on return means no record was held back.
        assertEquals("", shadowOf(registro).getNextStartedActivity().getStringExtra("mensaje"));

        // a second weighing of the same animal on the same day is held back and named
        registro = register(R.id.btnPesaje);
        value(registro, 0, "240");
        registro.findViewById(R.id.btnRegistrar).performClick();
        assertEquals("1", Hato.rows("SELECT count(*) FROM ttg_peso_historico_ganado"));
        assertEquals("230", Hato.rows("SELECT peso FROM tmg_animales WHERE idTabla = 5001"));
        // Held-back animals are named by idTabla, name and brand, here "5001 Canela-M-1".
        assertEquals("Algunos registros no pudieron ser registrados porque ya se ha registrado un pesaje el mismo dia: 5001 Canela-M-1",
                shadowOf(registro).getNextStartedActivity().getStringExtra("mensaje"));
    }

    @Test
    public void milkProductionIsRecordedForTheAnimalsWithAValue() {
        SQLiteDatabase db = Hato.masters(138);
        animals(db);
        db.close();
        RegistrarProcesoGeneralActivity registro = register(R.id.btnLeche);
        value(registro, 0, "12");
        value(registro, 1, "0"); // not above zero: refused in the dialog
        assertEquals("Digite un valor mayor a cero", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Only Canela's 12 reaches the table, since the dialog refused Tizon's 0 and he has no
        // value.
        registro.findViewById(R.id.btnRegistrar).performClick();
        assertEquals("5001|12|" + Util.fechaActualSinHora() + " 00:00:00|12|801|0", Hato.rows(
                "SELECT idAnimal, produccionLeche, fecha, trabId, idPlantacion, sync FROM ttg_produccion_leche"));
    }
}
