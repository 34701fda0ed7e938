package siam.sigaind.com.siiam.Sync;

import static org.junit.Assert.assertEquals;
import static siam.sigaind.com.siiam.Sync.SyncSteps.count;
import static siam.sigaind.com.siiam.Sync.SyncSteps.waitUntil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The stand-in's seed fills, for the demo company, the master tables that the jobs' lists read, at the first validation. */
@RunWith(RobolectricTestRunner.class)
public class SeedDownloadTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        SyncSteps.freshPhone(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theFirstValidationDownloadsTheSeededMastersOfTheJobsLists() {
        // seeded rows per table (company 1): weighbridge and raw-material quality, process line, tanks,
        // dispatch checklist, entry register, collection centres; activities, quality evaluations, pay
        // categories, budget; traps, sanitary control states, census ratings; rain gauges, points of
        // interest; surveys; visit routes
        Map<String, Long> expected = new LinkedHashMap<>();
        for (String t : ("TiqueteBascula ProductoQuimico:3 tm_tipo_evaluaciones_materia_prima tm_tipo_criterio_evaluacion_calidad"
                + " tm_criterios_evaluaciones_materia_prima tm_materia_prima_criterio_evaluacion tm_equipoindustrial"
                + " tm_reporte_linea_proceso tm_reporte_linea_proceso_detalle tm_tanqueaceite tm_lista_inspeccion"
                + " tm_lista_inspeccion_pregunta:2 tm_trabajadores_vehiculos tmi_centros_acopio actividades EvaluacionesCalidad"
                + " CriteriosEvaluacionesCalidad tm_categoriapago PresupuestoLabores TrampaRhynchop tm_controles_sanitarios_estados"
                + " tm_calificacioncensossanidad tm_calificacioncensosmotivo pluviometros tm_subtipopuntosinteres"
                + " tm_campossubtipointeres tm_categoria_encuesta tm_subcategoria_encuesta tm_preguntas_encuesta"
                + " tm_rutas tm_rutas_fincas tm_programacion_rutas").split(" ")) {
            String[] p = t.split(":");
            expected.put(p[0], p.length > 1 ? Long.parseLong(p[1]) : 1L);
        }

        SyncSteps.firstValidation("demo", "demo123");
        Map<String, Long> downloaded = new LinkedHashMap<>();
        // several of these come through Volley, after the download's end
        try {
            waitUntil("the seeded masters", () -> {
                for (String table : expected.keySet()) downloaded.put(table, count("SELECT COUNT(*) FROM " + table));
                return downloaded.equals(expected);
            });
        } finally {
            assertEquals(expected, downloaded);
        }
    }

    /** The process-line details are asked for as newer than the newest header: the seed's detail comes after its header. */
    @Test
    public void theProcessLineDetailIsDownloadedAlsoWhenItsHeaderIsStoredFirst() {
        try (android.database.sqlite.SQLiteDatabase db = SyncSteps.db()) {
            db.execSQL("INSERT INTO tm_reporte_linea_proceso(idTabla, nombre, planId, estId, empId, fechaUpdate) VALUES (1, 'Esterilización', 1, 1, 1, '2026-01-05 08:00:00')");
        }
        SyncSteps.firstValidation("demo", "demo123");
        waitUntil("the process-line detail", () -> count("SELECT COUNT(*) FROM tm_reporte_linea_proceso_detalle WHERE id_encabezado = 1") == 1);
    }
}
