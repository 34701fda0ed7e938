package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 1: a pest census of a palm, with its photo. */
@RunWith(RobolectricTestRunner.class)
public class PestCensusTest {

    static CensoPlagas openCensus(String censo) {
        CensoPlagaIni ini = Sanidad.open(R.id.menu_masPlagas, CensoPlagaIni.class);
        Sanidad.pick(ini.findViewById(R.id.autoLotes), "LT");
        ((EditText) ini.findViewById(R.id.txtCenso)).setText(censo);
        ini.ReportarCensoClick(null);
        return Launch.next(ini, CensoPlagas.class);
    }

    @Test
    public void aPalmWithItsPestStateCountAndPhotoIsSaved() throws Exception {
        SQLiteDatabase db = Launch.seed(101);
        Sanidad.masters(db);
        db.close();
        Sanidad.device();
        CensoPlagas censo = openCensus("77");

        ((EditText) censo.findViewById(R.id.txtLinea)).setText("5");
        ((EditText) censo.findViewById(R.id.txtPalma)).setText("9");
        Sanidad.select(censo.findViewById(R.id.cmbPlaga), 1);
        Sanidad.select(censo.findViewById(R.id.cmbEstadoPlaga), 1);
        ((EditText) censo.findViewById(R.id.txtCantidad)).setText("3");
        censo.TomarFotoClick(null);
        Intent camara = shadowOf(censo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        Sanidad.photo(censo.path);
        shadowOf(censo).receiveResult(camara, Activity.RESULT_OK, new Intent());
        censo.guardarPlagasCLick(null);

        assertEquals("Se insertaron los registros con exito", ShadowToast.getTextOfLatestToast());
        assertEquals("[77|30|5|9|12|4|41|3|0|0]", Sanidad.rows("SELECT cplaConsecutivo, lotId, linea, palma, traId, plaId, eplId,"
                + " cplaCantidad, sync, eliminado FROM CensoPlagas").toString());
        String foto = Sanidad.rows("SELECT nomFoto FROM CensoPlagas").get(0);
        assertEquals(censo.path, CensoPlagas.getRuta("IMG_CENSOS_SIAM") + "/" + foto);
    }
}
