package siam.sigaind.com.siiam.Labores;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.R;

@RunWith(RobolectricTestRunner.class)
public class ProbeLaboresTest {
    private void probe(int card, Class<? extends Activity> c, String c21, String c248, int... perms) {
        try {
            SQLiteDatabase db = Launch.seed(perms);
            if (c21 != null) Labores.config(db, "21", c21);
            if (c248 != null) Labores.config(db, "248", c248);
            db.close();
            Labores.open(card, c);
            System.out.println("PROBE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("PROBE FAIL " + c.getSimpleName() + " " + t);
            StackTraceElement[] st = t.getStackTrace();
            for (int i = 0; i < Math.min(8, st.length); i++) System.out.println("   at " + st[i]);
            Throwable cause = t.getCause();
            if (cause != null) { System.out.println("  cause " + cause); for (int i = 0; i < Math.min(8, cause.getStackTrace().length); i++) System.out.println("   at " + cause.getStackTrace()[i]); }
        }
    }

    @Test
    public void probe() {
        probe(R.id.rep_labores, siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramadas.class, "Si", null, 100);
        probe(R.id.rep_labores, siam.sigaind.com.siiam.Reportes.ReporteLabores.class, "No", "No", 100);
        probe(R.id.rep_labores, siam.sigaind.com.siiam.Reportes.ReporteLaboresFiltro.class, "No", "Si", 100);
        probe(R.id.aprobar_labores, siam.sigaind.com.siiam.Informes.InfLaboresPorAprobar.class, null, null, 169);
        probe(R.id.labores_aprobadas, siam.sigaind.com.siiam.Informes.InfLaboresAprobadas.class, null, null, 170);
        probe(R.id.reporte_asistencia, siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectos.class, null, null, 167);
        probe(R.id.reporte_asistencia, siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador.class, null, null, 174);
        probe(R.id.novedad_trabajador, siam.sigaind.com.siiam.Reportes.novedadTrabajador.class, null, null, 133);
        probe(R.id.prog_labores_cosecha, siam.sigaind.com.siiam.Programacion.ProgramacionCosecha.class, null, null, 125);
        probe(R.id.prog_mtto_sanidad, siam.sigaind.com.siiam.Listas.ListProgramacionMttoSanidad.class, "Si", null, 124);
        probe(R.id.programacionOrdenesAgro, siam.sigaind.com.siiam.Listas.listProgramOrdenesAgro.class, null, null, 160);
    }
}
