/*
 * Robolectric tests of the sanitary control screen, its upload and its report. Each test adds
 * units, two chemical products and control types to the Sanidad masters, then fills the control
 * form through its lot suggestion, line, palm and three spinners. Saving writes a control row to
 * tt_controlessanitario and one row in tt_productoscontroles for each ticked product. The sync
 * card uploads the controls, then their products under the server id of their control. Refusals
 * show up as alert messages read by alerta.
 */
package siam.sigaind.com.siiam.Censos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import siam.sigaind.com.siiam.Listas.InformeControlesSanitarios;

import server.StandInServer;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

/** Job 5: a sanitary control of a palm with the products applied, uploaded by the sync card. */
@RunWith(RobolectricTestRunner.class)
public class SanitaryControlTest {

    static void masters(SQLiteDatabase db) {
        Sanidad.masters(db);
        Sanidad.insert(db, "UnidadMedida", "_id", 3, "uniCodigo", "L", "uniNombre", "Litro", "estId", 1);
        Sanidad.insert(db, "ProductoQuimico", "_id", 12, "proCodigo", "P12", "proNombre", "Cobre");
        Sanidad.insert(db, "ProductoQuimico", "_id", 7, "proCodigo", "P07", "proNombre", "Cal");
        // Control type 2 lists entries for products 12 and 7; ticking the second product row saves
        // product 7 with dose 2.
        Sanidad.insert(db, "TipoControlesSanitario", "_id", 2, "nombre", "Cirugia", "erradicacion", 0,
                "productos", "12-1.5-3;7-2-3", "estId", 1, "empId", Launch.EMPRESA);
    }

    @Test
    public void theControlIsSavedWithTheProductsTickedAndTheSyncCardUploadsThem() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            // the upload of the controls runs under the disease census permission (102)
            SQLiteDatabase db = Launch.seed(152, 102);
            masters(db);
            db.execSQL("UPDATE configuraciones SET servidor = ? WHERE _id = 1", new Object[]{server.baseUrl()});
            db.close();
            Sanidad.device();
            ControlSanitario control = Sanidad.open(R.id.menu_masControlSanitario, ControlSanitario.class);

            Sanidad.pick(control.findViewById(R.id.actxtControlLotes), "LT");
            ((EditText) control.findViewById(R.id.txtControlLinea)).setText("6");
            ((EditText) control.findViewById(R.id.txtControlPalma)).setText("8");
            Sanidad.select(control.findViewById(R.id.spinnerENfermedadControl), 1);
            Sanidad.select(control.findViewById(R.id.spinnerEstadoControl), 1);
            Sanidad.select(control.findViewById(R.id.spinnerTipoControl), 1);
            RecyclerView productos = control.findViewById(R.id.recyclerProductosControl);
            // The RecyclerView creates its item views only after measure and layout; without them
            // getChildAt(1) would have no row to click.
            productos.measure(0, 0);
            productos.layout(0, 0, 1000, 1000);
            productos.getChildAt(1).findViewById(R.id.checkbox).performClick();
            ((EditText) control.findViewById(R.id.txtControlObservaciones)).setText("poda");
            control.guardarRegistro(null);

            assertEquals("[6|61|2|30|6|8|12|poda|1|7|0]", Sanidad.rows("SELECT idEnfermedad, idEstadoEnfermedad, idTipoControl, lotId, linea, palma, traId,"
                    + " observaciones, estId, empId, sync FROM tt_controlessanitario").toString());
            // Only the ticked product is saved, with idControl 1, the local id of the control just
            // stored.
            assertEquals("[7|2|1|0]", Sanidad.rows("SELECT idProducto, dosis, idControl, sync FROM tt_productoscontroles").toString());

            Sanidad.principal.findViewById(R.id.cardSyncronizar).performClick();
            Sanidad.waitUntil("the upload", () -> "Finalizo la sincronizacion.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, server.rows("tt_controlessanitario").size());
            java.util.Map<String, Object> enc = server.rows("tt_controlessanitario").get(0);
            assertEquals("6|61|2|6|8|poda", enc.get("idEnfermedad") + "|" + enc.get("idEstadoEnfermedad") + "|" + enc.get("idTipoControl")
                    + "|" + enc.get("linea") + "|" + enc.get("palma") + "|" + enc.get("observaciones"));
            // After the upload, the local control holds the id the server gave it in idTabla and
            // is marked sync 1.
            assertEquals("[" + enc.get("idTabla") + "|1]", Sanidad.rows("SELECT idTabla, sync FROM tt_controlessanitario").toString());
            // the product goes with the server's id of its control
            assertEquals(1, server.rows("tt_productoscontroles").size());
            java.util.Map<String, Object> pro = server.rows("tt_productoscontroles").get(0);
            // The product is sent with idTablaEnc set to its control's server id, so controls must
            // be uploaded before their products.
            assertEquals("7|2|" + enc.get("idTabla"), pro.get("idProducto") + "|" + pro.get("dosis") + "|" + pro.get("idTablaEnc"));
            assertEquals("[" + pro.get("idTabla") + "|1]", Sanidad.rows("SELECT idTabla, sync FROM tt_productoscontroles").toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Message of the newest alert dialog; this screen reports both success and refusals through
     * alerts.
     */
    private static String alerta() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void eachMissingChoiceRepeatedPalmAndEradicatedPalmIsRefusedAndTheReportCountsThePalms() throws Exception {
        // Permission 166 is seeded alongside 152 so that the report screen opens later in this
        // test.
        SQLiteDatabase db = Launch.seed(152, 166);
        masters(db);
        Sanidad.insert(db, "TipoControlesSanitario", "_id", 3, "nombre", "Erradicar", "erradicacion", 1, "productos", "",
                "estId", 1, "empId", Launch.EMPRESA);
        db.close();
        Sanidad.device();
        ControlSanitario control = Sanidad.open(R.id.menu_masControlSanitario, ControlSanitario.class);
        ((EditText) control.findViewById(R.id.txtControlLinea)).setText("6");
        ((EditText) control.findViewById(R.id.txtControlPalma)).setText("8");
        // Checks run in order: lot, disease, state, type. Each refusal names only the first
        // missing choice, and nothing is stored until all four are set.
        control.guardarRegistro(null);
        assertEquals("Debe seleccionar un lote\n", alerta());
        Sanidad.pick(control.findViewById(R.id.actxtControlLotes), "LT");
        control.guardarRegistro(null);
        assertEquals("Debe seleccionar una enfermedad\n", alerta());
        Sanidad.select(control.findViewById(R.id.spinnerENfermedadControl), 1);
        control.guardarRegistro(null);
        assertEquals("Debe seleccionar un estado\n", alerta());
        Sanidad.select(control.findViewById(R.id.spinnerEstadoControl), 1);
        control.guardarRegistro(null);
        assertEquals("Debe seleccionar un tipo de control sanitario\n", alerta());
        assertEquals(0, Sanidad.rows("SELECT _id FROM tt_controlessanitario").size());

        // Position 2 is Erradicar, the type with erradicacion 1 and no products, so the first
        // control of palm 8 is an eradication.
        Sanidad.select(control.findViewById(R.id.spinnerTipoControl), 2);
        control.guardarRegistro(null);
        assertEquals("Registro guardado con éxito.", alerta());
        // the same palm again the same day
        ((EditText) control.findViewById(R.id.txtControlPalma)).setText("8");
        Sanidad.select(control.findViewById(R.id.spinnerENfermedadControl), 1);
        Sanidad.select(control.findViewById(R.id.spinnerEstadoControl), 1);
        Sanidad.select(control.findViewById(R.id.spinnerTipoControl), 1);
        control.guardarRegistro(null);
        // Palm 8 already has an eradication control, so any further control of it is refused with
        // this message.
        assertEquals("No se puede guardar el registro, este tipo de control para erradicar ya se ha realizado para la palma", alerta());
        // The saved control is switched to type 2 so that the eradication rule no longer applies
        // and the repeated-palm rule gives the refusal.
        Sanidad.execute("UPDATE tt_controlessanitario SET idTipoControl = 2");
        control.guardarRegistro(null);
        assertEquals("Ya se encuentra un registro para la misma palma.", alerta());
        ((EditText) control.findViewById(R.id.txtControlPalma)).setText("9");
        // Palm 9 has no control yet, so the save goes through.
        control.guardarRegistro(null);
        assertEquals("Registro guardado con éxito.", alerta());
        // no product ticked: none saved
        assertEquals(0, Sanidad.rows("SELECT _id FROM tt_productoscontroles").size());

        InformeControlesSanitarios informe = Sanidad.open(R.id.menu_masInformeCtrlSanitarios, InformeControlesSanitarios.class);
        informe.findViewById(R.id.btnBuscar).performClick();
        android.widget.TableLayout tabla = informe.findViewById(R.id.tablita);
        // The last table row carries the total; two controls were saved, for palms 8 and 9.
        android.widget.TableRow total = (android.widget.TableRow) tabla.getChildAt(tabla.getChildCount() - 1);
        assertEquals("TOTAL PALMAS: 2", ((android.widget.TextView) total.getChildAt(0)).getText() + ""
                + ((android.widget.TextView) total.getChildAt(1)).getText());
    }
}
