/*
 * Drives the mixed pest-and-disease census under Robolectric. The test seeds the local database
 * with masters and two georeferenced palms, opens the start screen from the plant-health tab and
 * starts the census for lot LT-30. On the census screen it saves one pest record, then one disease
 * record. Both rows are read back with SQL to check the census number, lot, line, palm and the
 * master ids the spinners chose.
 */
package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 3: the mixed census records a pest and a disease of georeferenced palms on one screen. */
@RunWith(RobolectricTestRunner.class)
public class MixedCensusTest {

    @Test
    public void aPestAndADiseaseOfThePalmsAreSaved() {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 1, "lotId", 30, "linea", 5, "palma", 9, "estId", 1);
        Sanidad.insert(db, "CoordenadasPalmas", "_id", 2, "lotId", 30, "linea", 5, "palma", 10, "estId", 1);
        db.close();
        // Runs after the seeding connection is closed and before the first screen opens, so the
        // screens find permissions, mounted storage and the GPS service ready.
        Sanidad.device();
        CensoMixtoIni ini = Sanidad.open(R.id.menu_masPlagasEnfermedades, CensoMixtoIni.class);
        Sanidad.pick(ini.findViewById(R.id.autoLotes), "LT");
        ((EditText) ini.findViewById(R.id.txtCenso)).setText("66");
        // The click handler is called directly with a null view; only the start screen's fields
        // are read.
        ini.ReportarCensoClick(null);
        CensoMixto censo = Launch.next(ini, CensoMixto.class);

        ((EditText) censo.findViewById(R.id.txtLinea)).setText("5");
        ((EditText) censo.findViewById(R.id.txtPalma)).setText("9");
        Sanidad.select(censo.findViewById(R.id.cmbCenso_Plaga), 1);
        Sanidad.select(censo.findViewById(R.id.cmbEstado), 1);
        ((EditText) censo.findViewById(R.id.txtCantidadPlaga)).setText("4");
        censo.guardarPlagasCLick(null);
        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());

        ((EditText) censo.findViewById(R.id.txtLineaEnf)).setText("5");
        ((EditText) censo.findViewById(R.id.txtPalmaEnf)).setText("10");
        Sanidad.select(censo.findViewById(R.id.cmbCenso_Enfermedades), 1);
        Sanidad.select(censo.findViewById(R.id.cmbEstadoEnf), 1);
        censo.guardarCensoEnfermedadClick(null);

        assertEquals("[66|30|5|9|12|4|41|4|0]", Sanidad.rows("SELECT cplaConsecutivo, lotId, linea, palma, traId, plaId, eplId,"
                + " cplaCantidad, sync FROM CensoPlagas").toString());
        // The disease row keeps the same census and lot with palm 10, disease 6 and its state 61,
        // and no count column is queried.
        assertEquals("[66|30|5|10|12|6|61|0]", Sanidad.rows("SELECT consecutivo, lotId, linea, palma, traId, enfId, eenId,"
                + " sync FROM CensoEnfermedad").toString());
    }
}
