/*
 * Menu screen for operators. onCreate loads the logged-in user's data and reads that user's
 * permissions for menu option 100 using index 2 of that data. It then passes those permissions and
 * the drawer list to Util.NavigationDrawer. Each button handler starts one activity, and palmas
 * also closes this screen.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.FormularioPosicionamientoOperario;
import siam.sigaind.com.siiam.General.LevantamientoPalmas;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.infReporteOperario;
import siam.sigaind.com.siiam.R;

public class reporteOperarios extends Activity {

    int[] Trabajador;
    int[] permisos;
    private ListView mDrawerList;

    public void SalirMenuPrincipalClick(View v) {
        finish();
    }

    public void informeReporte(View v) {
        Intent intent = new Intent();
        intent.setClass(this, infReporteOperario.class);
        startActivity(intent);
    }

    public void iniciarComponentes() {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        String opcMenu = "100";
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Needs Trabajador, so onCreate must set it before calling this; permisos and mDrawerList
        // must be ready before NavigationDrawer runs.
        permisos = Util.recuperarPermisosUsuario(this, opcMenu, Trabajador[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_operarios);
        Trabajador = Util.recuperarDatosUsuario(this);//obtengo los datos del trabajador logueado
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    //Use este metodo para capturar cualquier tecla y utilizarla para lo que quiera
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void palmas(View v) {
        Intent intent = new Intent();
        intent.setClass(this, LevantamientoPalmas.class);
        startActivity(intent);
        finish();
    }

    public void reportarCantidadCosechada(View v) {
        Intent intent = new Intent();
        intent.setClass(this, FormularioPosicionamientoOperario.class);
        startActivity(intent);
    }

}
