/*
 * Checks the animal list's filter dialog against seeded animals. filtros opens the dialog from the
 * options menu and returns its view. The test then sets a radio button, spinner or text field and
 * taps accept. nombres reads back the names the list shows. Each step reopens the dialog, so every
 * assertion judges the list after one acceptance.
 */
package siam.sigaind.com.siiam.Ganaderia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siam.sigaind.com.siiam.R;

/** The filter dialog of the animal list (permission 136): each accepted filter replaces the list. */
@RunWith(RobolectricTestRunner.class)
public class AnimalFilterTest {

    /**
     * Opens the dialog through the itemFiltros menu entry and finds it under the tag
     * "MyCustomDialog", a lookup that follows Hato.idle; requireView throws if that fragment has
     * no view.
     */
    private static View filtros(ListadoAnimalesActivity listado) {
        shadowOf(listado).clickMenuItem(R.id.itemFiltros);
        Hato.idle();
        return ((DialogFragment) listado.getSupportFragmentManager().findFragmentByTag("MyCustomDialog")).requireView();
    }

    private static String nombres(ListadoAnimalesActivity listado) {
        Hato.idle();
        // When the not-found view is visible the result is the empty string, which is what a
        // filter with no matches is compared to.
        if (listado.findViewById(R.id.tvNotFound).getVisibility() == View.VISIBLE) return "";
        RecyclerView lista = listado.findViewById(R.id.rvListadoAnimales);
        // A measure and a 1000 by 4000 layout make the RecyclerView bind its rows;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so every
        // expected row has to fit in that height.
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 4000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            TextView t = lista.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtNombreAnimal);
            // Rows are joined with ";" in adapter order, for example "Nombre: Canela;Nombre:
            // Tizon".
            out.append(i == 0 ? "" : ";").append(t.getText());
        }
        return out.toString();
    }

    @Test
    public void theListShowsOnlyTheAnimalsOfTheChosenSexFarmPastureCategoryOrName() {
        SQLiteDatabase db = Hato.masters(136);
        // A second farm, 802, whose pasture 902 points to it through plantacion '802', so choosing
        // that farm leaves one pasture after the placeholder.
        db.execSQL("INSERT INTO Plantacion(_id, idTabla, nombre, empId) VALUES(2, 802, 'Hacienda Roble', 7)");
        db.execSQL("INSERT INTO Lotes(_id, idTabla, lotCodigo, lotNombre, estId, plantacion, tipocultivo) VALUES(2, 902, 'R-01', 'Potrero roble', 1, '802', '4')");
        Hato.canela(db); // Hembra, Ternero, farm 801
        String cols = "INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, descripcion, fechaMuerte, descripcionMuerte,"
                + " foto, lotId, idPlantacion, idCategoriasAnimales, idDestinoProduccion, idRazas, estId, sync, fechaActual, pesoInicial) VALUES";
        // Tizon is the male on farm 801 in category 32; Luna is a female on farm 802, pasture 902,
        // category 31.
        db.execSQL(cols + "(5002, 'Tizon', 'S-2', 'M-2', 'Macho', '2025-06-01', 260, 'b', 'null', 'null', '', 901, 801, 32, 41, 21, 1, 1, '2026-02-01', 80)");
        db.execSQL(cols + "(5003, 'Luna', 'S-3', 'M-3', 'Hembra', '2025-07-01', 150, 'c', 'null', 'null', '', 902, 802, 31, 41, 21, 1, 1, '2026-02-01', 60)");
        db.close();
        ListadoAnimalesActivity listado = Hato.open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        assertEquals("Nombre: Canela;Nombre: Tizon;Nombre: Luna", nombres(listado));

        View f = filtros(listado);
        ((RadioButton) f.findViewById(R.id.radio_macho)).setChecked(true);
        f.findViewById(R.id.btnAceptar).performClick();
        assertEquals("Nombre: Tizon", nombres(listado));

        f = filtros(listado);
        Hato.pick((Spinner) f.findViewById(R.id.spinner_plantacion_animal), 2); // Hacienda Roble
        Spinner potreros = f.findViewById(R.id.spinner_lote_animal);
        assertEquals("the farm's pastures only, after -Selección-", 2, potreros.getCount());
        Hato.pick(potreros, 1);
        f.findViewById(R.id.btnAceptar).performClick();
        assertEquals("Nombre: Luna", nombres(listado));

        f = filtros(listado);
        Hato.pick((Spinner) f.findViewById(R.id.spinner_categoria_animal), 1); // Novillo
        ((RadioButton) f.findViewById(R.id.radio_hembra)).setChecked(true);
        f.findViewById(R.id.btnAceptar).performClick();
        // Category 32 holds only Tizon, a male here, so adding the female sex leaves no animal and
        // nombres returns "".
        assertEquals("no female Novillo", "", nombres(listado));

        f = filtros(listado);
        ((EditText) f.findViewById(R.id.tf_nombre_animal)).setText("can");
        // The lowercase "can" still has to match "Canela", so this checks that the name filter
        // matches part of a name whatever the case of its first letter.
        f.findViewById(R.id.btnAceptar).performClick();
        assertEquals("Nombre: Canela", nombres(listado));
    }

    @Test
    public void ambosUndoesAChosenSexFilter() {
        SQLiteDatabase db = Hato.masters(136);
        Hato.canela(db); // Hembra
        db.execSQL("INSERT INTO tmg_animales(idTabla, nombre, serial, marca, sexo, fechaNacimiento, peso, descripcion, fechaMuerte, descripcionMuerte,"
                + " foto, lotId, idPlantacion, idCategoriasAnimales, idDestinoProduccion, idRazas, estId, sync, fechaActual, pesoInicial)"
                + " VALUES(5002, 'Tizon', 'S-2', 'M-2', 'Macho', '2025-06-01', 260, 'b', 'null', 'null', '', 901, 801, 32, 41, 21, 1, 1, '2026-02-01', 80)");
        db.close();
        ListadoAnimalesActivity listado = Hato.open(R.id.btnAnimales, ListadoAnimalesActivity.class);
        View f = filtros(listado);
        ((RadioButton) f.findViewById(R.id.radio_hembra)).setChecked(true);
        f.findViewById(R.id.btnAceptar).performClick();
        // The female filter hides Tizon first, so the next step has something to undo.
        assertEquals("Nombre: Canela", nombres(listado));

        f = filtros(listado);
        ((RadioButton) f.findViewById(R.id.radio_ambos)).setChecked(true);
        // Choosing ambos has to bring both animals back, in their list order.
        f.findViewById(R.id.btnAceptar).performClick();
        assertEquals("Nombre: Canela;Nombre: Tizon", nombres(listado));
    }
}
