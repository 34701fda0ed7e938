/*
 * Drives one saved form from entry to upload: it seeds the database, points the server setting at
 * a local test server and defines form 5 with a code field and a numeric field. It then fills and
 * finishes the form through the agricultural menu and taps the main screen's sync card. Finally it
 * checks that the server holds one header row and two answer rows, and that every local header and
 * answer row is flagged as synced. Each test starts its own server and stops it afterwards, so
 * received rows never carry over between runs.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 1, upload: a saved form reaches the stand-in server through the main screen's sync card. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormUploadTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savedHeaderAndAnswersAreUploadedAndMarkedSent() throws InterruptedException {
        SQLiteDatabase db = Launch.seed();
        // Row 1 of configuraciones holds the server address. It must point at this test's server
        // before the database is closed and the app starts.
        db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
        Formas.form(db, 5, "Inspeccion de lote", 1);
        Formas.campo(db, 51, 5, 5, "Código", 1, "", 0, 0, 1);
        Formas.campo(db, 52, 5, 2, "Plantas", 0, "", 0, 100, 2);
        db.close();

        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        Formas.idle();
        agricola.findViewById(R.id.reporte_dinamicos).performClick();
        FormularioDinamico form = Formas.entrar(Launch.next(agricola, FormDinamicosIni.class), 0);
        LinearLayout preguntas = form.findViewById(R.id.llPreguntas);
        Formas.views(preguntas, 51, EditText.class).get(0).setText("LOTE-7");
        Formas.views(preguntas, 52, EditText.class).get(0).setText("42");
        form.findViewById(R.id.finalizar).performClick();

        // Toasts from login and saving are cleared so they cannot be mistaken for sync messages.
        ShadowToast.reset();
        principal.findViewById(R.id.cardSyncronizar).performClick();
        Launch.awaitSync();

        List<Map<String, Object>> enc = server.rows("tt_form_dinamico_enc");
        assertEquals(1, enc.size());
        assertEquals("5", num(enc.get(0).get("formId")));
        List<String> det = new ArrayList<>();
        for (Map<String, Object> d : server.rows("tt_form_dinamico_det")) {
            det.add(num(d.get("campoId")) + "=" + d.get("valor"));
        }
        // The server may receive the answers in any order, so the pairs are sorted before
        // comparing; here that gives 51=LOTE-7 before 52=42.
        det.sort(null);
        assertEquals(List.of("51=LOTE-7", "52=42"), det);
        // After sync every local header must have sync 1 and a positive idTabla, and every answer
        // sync 1. Any row left out shows up in these counts.
        assertEquals(0, Formas.rows("SELECT _id FROM tt_form_dinamico_enc WHERE sync <> 1 OR idTabla <= 0").size());
        assertEquals(0, Formas.rows("SELECT _id FROM tt_form_dinamico_det WHERE sync <> 1").size());
    }

    /**
     * Decoded server values may be Long or Double, so any Number is reduced to its long value: 5.0
     * becomes "5". Anything else goes through String.valueOf.
     */
    private static String num(Object v) {
        return v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
    }
}
