package siam.sigaind.com.siiam.Industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 5 (rules only): which dispatch orders may get an inspection checklist. */
@RunWith(RobolectricTestRunner.class)
public class DispatchChecklistTest {

    private static String tapOrder(int voboPlanta, String expectedAlert) {
        SQLiteDatabase db = Launch.seed(158);
        Planta.insert(db, "ProductoQuimico", "_id", 9, "proNombre", "Aceite crudo", "estId", 1);
        Planta.insert(db, "ttb_ordenes_despacho_pt", "idTabla", 50, "prodTerId", 9, "voboPlanta", voboPlanta, "procesado", 0,
                "empId", 7, "estId", 1, "fecha", Util.fechaActualSinHora() + " 07:00:00", "cantidad", 30, "usuCreate", 12,
                "usuUpdate", 12, "sync", 1);
        db.close();
        ListadoOrdenesDespachoActivity lista = Planta.open(R.id.btnListaChequeoVehiculos, ListadoOrdenesDespachoActivity.class);
        RecyclerView recycler = lista.findViewById(R.id.rvListadoDespacho);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        View card = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewTiquete);
        card.performClick();
        assertEquals(expectedAlert, Planta.alert());
        return Planta.started(lista);
    }

    @Test
    public void aCancelledOrderOpensNothing() {
        assertNull(tapOrder(2, "No se puede reportar una lista de inspección a la orden de despacho porque su estado es Cancelado"));
    }

    @Test
    public void aProductWithoutAnActiveChecklistOpensNothing() {
        assertNull(tapOrder(0, "Producto no parametrizado"));
    }
}
