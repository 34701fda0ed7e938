/*
 * Seeds a programmed visit route with its farms and follows the drawer's route entry down through
 * the route list, the farm list and the visit form, checking what each level shows and what the
 * visit saves. ruta() writes a farms form (20), a visit form (21) whose field 211 searches farm
 * records, a downloaded farm record and the route tables. rutas() opens the route list from the
 * navigation drawer. The first test also runs a synchronization against a server started in the
 * test and reads the uploaded rows back from it, the second seeds two farms sharing one name, and
 * the third checks which routes are listed. Lists are reached through Formas.fila and
 * Formas.entrar, which lay each RecyclerView out before a row is tapped.
 */
package siam.sigaind.com.siiam.FormDinamicos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Job 2: programmed routes, their farms and the visit form, from the drawer's "Rutas de visitas". */
@RunWith(RobolectricTestRunner.class)
public class VisitRoutesTest {

    /**
     * Route 8 "R-01" (visit form 21) with one programmed visit and one farm: record 300 of the
     * farms form 20 (name, municipality, address) as the download writes it. Form 21 links its field
     * 211 to the farms form.
     */
    static SQLiteDatabase ruta() {
        SQLiteDatabase db = Launch.seed(181);
        Formas.form(db, 20, "Fincas", 2);
        Formas.campo(db, 201, 20, 5, "Nombre", 1, "", 0, 0, 1);
        Formas.campo(db, 202, 20, 5, "Municipio", 0, "", 0, 0, 2);
        Formas.campo(db, 203, 20, 5, "Dirección", 0, "", 0, 0, 3);
        Formas.form(db, 21, "Visita técnica", 2);
        // The farm field is required and its default value is "4".
        Formas.campo(db, 211, 21, 10, "Finca", 1, "4", 0, 0, 1);
        // The JSON names form 20 as idEnc and its field 201 as idCampo, so suggestions come from
        // farm names; Formas.campo writes an empty tablaForanea, hence the UPDATE.
        db.execSQL("UPDATE tm_form_campos SET tablaForanea = ? WHERE _id = 211",
                new Object[]{"{\"tipoTablVinc\":2,\"idEnc\":20,\"idCampo\":201,\"activarQR\":0,\"expresionRegular\":\"\"}"});
        Formas.campo(db, 212, 21, 5, "Hallazgos", 0, "", 0, 0, 2);
        // Header 1 is the farm record, already synced (sync 1); its idTabla 300 is the id the
        // route and the visit use for this farm.
        db.execSQL("INSERT INTO tt_form_dinamico_enc(_id, idTabla, formId, observacion, estId, empId, usuCreate, sync) VALUES (1, 300, 20, '', 1, 7, 12, 1)");
        String[][] finca = {{"901", "201", "La Ceiba"}, {"902", "202", "Tumaco"}, {"903", "203", "Vereda El Pinal"}};
        // Each triple gives a detail's idTabla, field id and value, all under header 1: name,
        // municipality and address.
        for (String[] d : finca) {
            db.execSQL("INSERT INTO tt_form_dinamico_det(idTabla, campoId, valor, encId, estId, empId, sync) VALUES (?, ?, ?, 1, 1, 7, 1)", d);
        }
        // Route 8 names form 21 as its visit form, and its sede is shown in the route row.
        db.execSQL("INSERT INTO tm_rutas(_id, codRuta, descripcion, sede, formId, empId, estId) VALUES (8, 'R-01', 'Ruta norte', 'Sede Tumaco', 21, 7, 1)");
        // This programming row is what lets route 8 appear in the list (see the third test).
        db.execSQL("INSERT INTO tm_programacion_rutas(_id, rutaId, conductorId, vehId, empId, estId) VALUES (1, 8, 12, 0, 7, 1)");
        // Links the farm to route 8 through idTtEnc 300, the farm header's idTabla, and idFormD
        // 20; idRuta is stored as text.
        db.execSQL("INSERT INTO tm_rutas_fincas(_id, idRuta, idProveedor, idCliente, idZona, idFormD, idTtEnc, orden, jsonStruct, tipo, observacion, empId, estId) "
                + "VALUES (1, '8', '0', '0', 0, 20, 300, 1, '', 4, '', 7, 1)");
        return db;
    }

    static RutasVisitasIni rutas() {
        PPrincipalActivity main = Launch.logIn();
        Menu drawer = ((NavigationView) main.findViewById(R.id.my_navigation_view)).getMenu();
        drawer.performIdentifierAction(R.id.menu_rutasvistias, 0);
        Intent next;
        // Robolectric records started intents without starting them; the loop skips those with no
        // component and stops at the first explicit one, which is then built and brought up by
        // hand.
        while ((next = shadowOf(main).getNextStartedActivity()) != null && next.getComponent() == null) { }
        return Robolectric.buildActivity(RutasVisitasIni.class, next).setup().get();
    }

    @Test
    public void theFarmIsOfferedInTheVisitFormAndTheSavedVisitMarksItVisitedAndIsUploaded() throws Exception {
        // Only the seeded rows are needed, so the handle is closed at once.
        ruta().close();
        RutasVisitasIni rutas = rutas();
        // The row text joins the sede and the number of farms linked to the route.
        assertEquals("Sede Tumaco | # Fincas: 1",
                ((TextView) Formas.fila(rutas, R.id.recyclerFormularios, 0).findViewById(R.id.tvEstado)).getText().toString());

        FincasVisitasIni fincas = Formas.entrar(rutas, R.id.recyclerFormularios, 0, FincasVisitasIni.class);
        View finca = Formas.fila(fincas, R.id.recyclerFincasVisitas, 0);
        // Name, municipality and address come from the three detail rows of farm record 300.
        assertEquals("La Ceiba", ((TextView) finca.findViewById(R.id.tvNombre)).getText().toString());
        assertEquals("Tumaco", ((TextView) finca.findViewById(R.id.tvComentario)).getText().toString());
        assertEquals("Vereda El Pinal", ((TextView) finca.findViewById(R.id.tvEstado)).getText().toString());

        FormRutasIni formularios = Formas.entrar(fincas, R.id.recyclerFincasVisitas, 0, FormRutasIni.class);
        FormularioDinamico visita = Formas.entrar(formularios, 0);
        // The form receives its title as an intent extra.
        assertEquals("Visita técnica", visita.getIntent().getStringExtra("titulo"));
        LinearLayout preguntas = visita.findViewById(R.id.llPreguntas);
        AutoCompleteTextView campoFinca = Formas.views(preguntas, 211, AutoCompleteTextView.class).get(0);
        // Lower-case "ceiba" still finds "La Ceiba", and choosing it fills the box with the name.
        Formas.choose(campoFinca, "ceiba");
        assertEquals("La Ceiba", campoFinca.getText().toString());
        Formas.views(preguntas, 212, EditText.class).get(0).setText("Sin plagas");
        visita.findViewById(R.id.finalizar).performClick();
        List<String> guardados = new ArrayList<>();
        for (String[] d : Formas.rows("SELECT D.campoId, D.valor FROM tt_form_dinamico_det D JOIN tt_form_dinamico_enc E ON D.encId = E._id WHERE E.formId = 21 ORDER BY D.campoId")) {
            guardados.add(d[0] + "=" + d[1]);
        }
        // The farm field stores the farm's idTabla, 300, rather than its name.
        assertEquals(List.of("211=300", "212=Sin plagas"), guardados);

        // The farm list is opened again so that it reads the saved visit.
        fincas = Formas.entrar(rutas, R.id.recyclerFormularios, 0, FincasVisitasIni.class);
        // After a visit, the status appends "Visitado: Si" and the sync state to the address.
        assertEquals("Vereda El Pinal | Visitado: Si |  Sync: No",
                ((TextView) Formas.fila(fincas, R.id.recyclerFincasVisitas, 0).findViewById(R.id.tvEstado)).getText().toString());

        StandInServer server = StandInServer.start(0);
        try {
            Launch.sincronizar(server);
            // One header arrives, and its details carry the visit's two values.
            assertEquals(1, server.rows("tt_form_dinamico_enc").size());
            List<String> subidos = new ArrayList<>();
            for (Map<String, Object> d : server.rows("tt_form_dinamico_det")) subidos.add(String.valueOf(d.get("valor")));
            // Sorted so the check does not depend on the order in which rows arrive.
            subidos.sort(null);
            assertEquals(List.of("300", "Sin plagas"), subidos);
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void twoFarmsOfOneNameAreOfferedApartAndTheVisitIsSavedForTheOneChosen() {
        SQLiteDatabase db = ruta();
        // Drops the seeded link to farm 300, so only the two new farms are on the route.
        db.execSQL("DELETE FROM tm_rutas_fincas");
        for (int finca = 801; finca <= 802; finca++) {
            // Header ids become 11 and 12 for farms 801 and 802, and detail idTabla values are
            // farm*10 and farm*10+3, for example 8010 and 8013, so no two collide.
            int enc = finca - 790;
            db.execSQL("INSERT INTO tt_form_dinamico_enc(_id, idTabla, formId, observacion, estId, empId, usuCreate, sync) VALUES (?, ?, 20, '', 1, 7, 12, 1)", new Object[]{enc, finca});
            // Both farms carry the same name, "La Esperanza".
            db.execSQL("INSERT INTO tt_form_dinamico_det(idTabla, campoId, valor, encId, estId, empId, sync) VALUES (?, 201, 'La Esperanza', ?, 1, 7, 1)", new Object[]{finca * 10, enc});
            // The addresses differ, which tells the two rows apart in the farm list.
            db.execSQL("INSERT INTO tt_form_dinamico_det(idTabla, campoId, valor, encId, estId, empId, sync) VALUES (?, 203, ?, ?, 1, 7, 1)", new Object[]{finca * 10 + 3, "Finca " + finca, enc});
            // orden follows the header id, and the farm list shows farm 801 (11) in row 0 and farm
            // 802 (12) in row 1.
            db.execSQL("INSERT INTO tm_rutas_fincas(_id, idRuta, idProveedor, idCliente, idZona, idFormD, idTtEnc, orden, jsonStruct, tipo, observacion, empId, estId) "
                    + "VALUES (?, '8', '0', '0', 0, 20, ?, ?, '', 4, '', 7, 1)", new Object[]{enc, finca, enc});
        }
        db.close();
        RutasVisitasIni rutas = rutas();
        FincasVisitasIni fincas = Formas.entrar(rutas, R.id.recyclerFormularios, 0, FincasVisitasIni.class);
        // Opens the visit form from farm row 1.
        FormularioDinamico visita = Formas.entrar(Formas.entrar(fincas, R.id.recyclerFincasVisitas, 1, FormRutasIni.class), 0);
        AutoCompleteTextView campoFinca = Formas.views(visita.findViewById(R.id.llPreguntas), 211, AutoCompleteTextView.class).get(0);
        // Both suggestions read "La Esperanza"; position 1 is the one saved as 802.
        Formas.choose(campoFinca, "esperanza", 1);
        visita.findViewById(R.id.finalizar).performClick();

        // The saved value is the idTabla of the chosen farm, 802.
        assertEquals("802", Formas.rows("SELECT D.valor FROM tt_form_dinamico_det D JOIN tt_form_dinamico_enc E ON D.encId = E._id WHERE E.formId = 21 AND D.campoId = 211").get(0)[0]);
        fincas = Formas.entrar(rutas, R.id.recyclerFormularios, 0, FincasVisitasIni.class);
        // A farm with no visit shows only its address.
        assertEquals("Finca 801", ((TextView) Formas.fila(fincas, R.id.recyclerFincasVisitas, 0).findViewById(R.id.tvEstado)).getText().toString());
        // The visit marks only the farm that was chosen.
        assertEquals("Finca 802 | Visitado: Si |  Sync: No",
                ((TextView) Formas.fila(fincas, R.id.recyclerFincasVisitas, 1).findViewById(R.id.tvEstado)).getText().toString());
    }

    @Test
    public void onlyProgrammedActiveRoutesAreListed() {
        SQLiteDatabase db = ruta();
        // Active, but with no programming row.
        db.execSQL("INSERT INTO tm_rutas(_id, codRuta, descripcion, sede, formId, empId, estId) VALUES (9, 'R-02', 'Sin programar', 'Sede', 21, 7, 1)");
        // Inactive (estId 0), although a programming row is added for it next.
        db.execSQL("INSERT INTO tm_rutas(_id, codRuta, descripcion, sede, formId, empId, estId) VALUES (10, 'R-03', 'Inactiva', 'Sede', 21, 7, 0)");
        db.execSQL("INSERT INTO tm_programacion_rutas(_id, rutaId, empId, estId) VALUES (2, 10, 7, 1)");
        db.close();

        // Only route 8, which is both active and programmed, is listed.
        assertEquals(1, ((RecyclerView) rutas().findViewById(R.id.recyclerFormularios)).getAdapter().getItemCount());
    }
}
