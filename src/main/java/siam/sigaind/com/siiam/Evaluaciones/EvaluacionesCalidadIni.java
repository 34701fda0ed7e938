/*
 * Lets the user pick an active quality evaluation from a spinner and opens the screen that records
 * it. onCreate fills the spinner from active evaluations that have active criteria, loads the
 * current worker's data and permissions, and builds the navigation drawer with those permissions.
 * The spinner listener keeps evaId and nomEvaluacion in step with the selected row.
 * ReportarCensoClick reads them to pick the target activity: the per-line screen for evaluation
 * type 2, otherwise the list or the standard screen depending on configuration value "113". The
 * hardware back key is consumed, so leaving goes through cancelarCLick.
 */
package siam.sigaind.com.siiam.Evaluaciones;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class EvaluacionesCalidadIni extends AppCompatActivity {
    int[] permisos;
    int[] idTrabajador;
    private ListView mDrawerList;
    /**
     * Both stay null until the spinner reports a selection and go back to null when it reports
     * none, so null means no evaluation is chosen.
     */
    String nomEvaluacion = null;
    String evaId = null;

    /* evento click del boton Aceptar realiza las siguientes acciones:
            valida que se haya seleccionado una evaluación
            abre la actividad de evaluación que corresponde al tipo de evaluación
            y a la configuración, enviando la evaluación seleccionada
        */
    public void ReportarCensoClick(View v) {
        if (evaId == null) {
            Toast.makeText(this, "Seleccione primero una evaluación ", Toast.LENGTH_LONG).show();
        } else {
            // Type 2 goes to the per-line screen whatever configuration "113" says; the
            // configuration is only checked for other types.
            if (Util.obtenerTipoEvaluacionCalidad(EvaluacionesCalidadIni.this, evaId) == 2) {

                Intent i = new Intent();
                i.setClass(EvaluacionesCalidadIni.this, EvaluacionCalidadPorLineas.class);
                i.putExtra("evaId", evaId);
                i.putExtra("nomEvaluacion", nomEvaluacion);
                startActivity(i);
            } else {
                // Only the exact text "Lista" opens the list screen; any other value, including a
                // different letter case, opens EvaluacionesCalidad.
                if (Util.ValorConfig(EvaluacionesCalidadIni.this, "113").equals("Lista")) {
                    Intent i = new Intent();
                    i.setClass(EvaluacionesCalidadIni.this, EvaluacionesCalidadLista.class);
                    i.putExtra("evaId", evaId);
                    i.putExtra("nomEvaluacion", nomEvaluacion);
                    startActivity(i);
                } else {
                    Intent i = new Intent();
                    i.setClass(EvaluacionesCalidadIni.this, EvaluacionesCalidad.class);
                    i.putExtra("evaId", evaId);
                    i.putExtra("nomEvaluacion", nomEvaluacion);
                    startActivity(i);
                }
            }
        }
    }

    /*
     evento click del boton Atras cierra la actividad
   */
    public void cancelarCLick(View v) {
        finish();
    }

    public void cargarListas() {
        //se inician los compnentes del xml
        Spinner evl = (Spinner) findViewById(R.id.spinnerEval);

        // The inner join with an active-criteria filter leaves out evaluations without at least
        // one active criterion, and GROUP BY folds their several criteria rows into one entry
        // each. Column 0 is the id and column 1 the name, the indexes the selection listener
        // reads.
        String sql = "SELECT E._id, E.nombre AS nombre FROM CriteriosEvaluacionesCalidad " +
                " AS C INNER JOIN EvaluacionesCalidad AS E ON C.evaId = E._id " +
                " WHERE (C.estId = 1) AND (E.estId = 1) " +
                "GROUP BY E._id, E.nombre ORDER BY E.nombre asc ";
        Util.rellenarSpinnerPorSql(evl, sql, EvaluacionesCalidadIni.this);
        // The listener casts each item to Cursor, so it relies on the spinner adapter exposing
        // rows of the query above.
        evl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View v, int i, long l) {
                // spinner item selected
                nomEvaluacion = ((Cursor) spinner.getItemAtPosition(i)).getString(1);
                // The id is read as a string because it is passed on as a String extra.
                evaId = ((Cursor) spinner.getItemAtPosition(i)).getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {
                nomEvaluacion = null;
                evaId = null;
            }
        });
    }


    //Inicia los componentes y recupera los permisos del usuario
    public void iniciarComponentes() {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.menuLista);

        /*Recupera los permisos del usuario***************/
        permisos = Util.recuperarPermisosUsuario(EvaluacionesCalidadIni.this, "100", idTrabajador[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.encabezado_evaluaciones);
        ActionBar actionBar = getSupportActionBar();
        Util.actionBar(Objects.requireNonNull(actionBar), "Evaluaciones De Calidad", false);
        // The spinner is filled before the user data is loaded because it does not depend on the
        // user data.
        cargarListas();
        Util.validarGPS(this, EvaluacionesCalidadIni.this);
        //usuario actual
        idTrabajador = Util.recuperarDatosUsuario(EvaluacionesCalidadIni.this);
        iniciarComponentes();

        //Navigation Drawer
        Util.NavigationDrawer(EvaluacionesCalidadIni.this, mDrawerList, permisos, this);
    }

    /*
Método para deshabilitar el boton Atras
*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super means the key event is not handled, so the
        // activity does not close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

}
