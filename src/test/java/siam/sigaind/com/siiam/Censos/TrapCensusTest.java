package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Mapas.MapaTrampas;
import siam.sigaind.com.siiam.R;

/** Job 4: a Rhynchophorus trap census, the trap picked on the trap map. */
@RunWith(RobolectricTestRunner.class)
public class TrapCensusTest {

    @Test
    public void theTrapPickedOnTheMapGetsItsCount() {
        SQLiteDatabase db = Launch.seed(104);
        Sanidad.masters(db);
        Sanidad.insert(db, "TrampaRhynchop", "_id", 51, "codTampa", "TR-1", "lat", "4.1", "lon", "-73.6", "lotId", 30);
        Sanidad.insert(db, "TrampaRhynchop", "_id", 52, "codTampa", "TR-2", "lat", "4.2", "lon", "-73.5", "lotId", 30);
        db.close();
        Sanidad.device();
        CensoRhynchopIni ini = Sanidad.open(R.id.menu_masRhyn, CensoRhynchopIni.class);
        ((EditText) ini.findViewById(R.id.NumCenso)).setText("99");
        ini.ReportarCensoClick(null);
        CensoRhynchop censo = Launch.next(ini, CensoRhynchop.class);

        censo.initMapaClick(null);
        Intent mapa = shadowOf(censo).getNextStartedActivityForResult().intent;
        assertEquals(MapaTrampas.class.getName(), mapa.getComponent().getClassName());
        shadowOf(censo).receiveResult(mapa, Activity.RESULT_OK, new Intent().putExtra("tramId", "52").putExtra("tramNombre", "TR-2"));
        Sanidad.idle();
        ((EditText) censo.findViewById(R.id.txtNumeroMachos)).setText("3");
        ((EditText) censo.findViewById(R.id.txtNumeroHembras)).setText("5");
        censo.findViewById(R.id.chkCambioFeromona).performClick();
        censo.guardarCensoCLick(null);

        assertEquals("Se inserto el registros con exito", ShadowToast.getTextOfLatestToast());
        assertEquals("[99|12|52|3|5|0|0|1|1]", Sanidad.rows("SELECT crhyConsecutivo, traId, idTrampaRhyncho, crhyNumeroMachos,"
                + " crhyNumeroHembras, crhyMttoCebo, crhyMttoTrampa, crhyCambioFeromona, ronda FROM CensoRhynchophorus").toString());
    }

    @Test
    public void countsAreRequiredAndALotNarrowsTheTraps() {
        SQLiteDatabase db = Launch.seed(104);
        Sanidad.masters(db);
        Sanidad.insert(db, "Lotes", "_id", 31, "idTabla", 31, "lotCodigo", "LT-31", "lotNombre", "Lote 31", "estId", 1, "tipocultivo", "1");
        Sanidad.insert(db, "TrampaRhynchop", "_id", 51, "codTampa", "TR-1", "lotId", 30);
        Sanidad.insert(db, "TrampaRhynchop", "_id", 53, "codTampa", "TR-3", "lotId", 31);
        db.close();
        Sanidad.device();
        CensoRhynchopIni ini = Sanidad.open(R.id.menu_masRhyn, CensoRhynchopIni.class);
        ((EditText) ini.findViewById(R.id.NumCenso)).setText("");
        ini.ReportarCensoClick(null);
        assertEquals("Ingrese primero un numero de censo ", ShadowToast.getTextOfLatestToast());
        ((EditText) ini.findViewById(R.id.NumCenso)).setText("99");
        ini.ReportarCensoClick(null);
        CensoRhynchop censo = Launch.next(ini, CensoRhynchop.class);

        android.widget.Spinner trampas = censo.findViewById(R.id.cmbTrampa);
        assertEquals(2, trampas.getCount());
        Sanidad.pick(censo.findViewById(R.id.cmblot), "31");
        assertEquals(1, trampas.getCount());
        Sanidad.select(trampas, 0);
        ((EditText) censo.findViewById(R.id.txtNumeroMachos)).setText("1");
        censo.guardarCensoCLick(null);
        assertEquals("Ingrese numero de trampa y cantidad de machos y hembras ", ShadowToast.getTextOfLatestToast());
        ((EditText) censo.findViewById(R.id.txtNumeroHembras)).setText("0");
        censo.guardarCensoCLick(null);
        assertEquals("[53|1|0]", Sanidad.rows("SELECT idTrampaRhyncho, crhyNumeroMachos, crhyNumeroHembras FROM CensoRhynchophorus").toString());
    }
}
