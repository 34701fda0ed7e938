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

/** Job 2: a disease census of a palm. */
@RunWith(RobolectricTestRunner.class)
public class DiseaseCensusTest {

    @Test
    public void aPalmWithItsDiseaseAndStateIsSaved() {
        SQLiteDatabase db = Launch.seed(102);
        Sanidad.masters(db);
        db.close();
        Sanidad.device();
        CensoEnfermedadIni ini = Sanidad.open(R.id.menu_masEnfermedades, CensoEnfermedadIni.class);
        Sanidad.pick(ini.findViewById(R.id.autoLotes), "LT");
        ((EditText) ini.findViewById(R.id.txtCensoEnfermedad)).setText("88");
        ini.ReportarCensoClick(null);
        CensoEnfermedad censo = Launch.next(ini, CensoEnfermedad.class);

        ((EditText) censo.findViewById(R.id.txtlinea)).setText("2");
        ((EditText) censo.findViewById(R.id.txtpalma)).setText("4");
        Sanidad.select(censo.findViewById(R.id.cmbEnfermedades), 1);
        Sanidad.select(censo.findViewById(R.id.cmbEstado), 1);
        ((EditText) censo.findViewById(R.id.txtobservacion)).setText("hoja 'seca'");
        censo.guardarCensoClick(null);

        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        assertEquals("[88|30|2|4|12|6|61|hoja 'seca'|0|0|0]", Sanidad.rows("SELECT consecutivo, lotId, linea, palma, traId, enfId, eenId,"
                + " cenObservacion, cantidad, sync, eliminado FROM CensoEnfermedad").toString());
    }
}
