/*
 * Menu screen whose buttons each check the current worker's permission for their own code (108,
 * 123, 107, 127, 106). A button starts its screen only when the lookup returns non-null and shows
 * a toast otherwise. onCreate must load the worker array before iniciarComponentes, which uses
 * element 2 of it to fetch the code "100" permissions that Util.NavigationDrawer builds the drawer
 * from. The harvest button also chooses between two report screens from a config value.
 */
package siam.sigaind.com.siiam.Menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.Censos.CensoProduccion;
import siam.sigaind.com.siiam.Ciclos.CiclosCosecha;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadPostCosecha;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteCosecha;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;
import siam.sigaind.com.siiam.Tiquete_Bascula;

public class MenuCosecha extends Activity {
	/**
	 * Filled in onCreate. Element 2 is passed as the worker id in every permission lookup.
	 */
	int[] Trabajador;
	private ListView mDrawerList;
	int[] permisos;
	public void CiclosCosechaClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "108",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, CiclosCosecha.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}

	}

	public void CiclosCensoProduccionClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(MenuCosecha.this, "123",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, CensoProduccion.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}

	}

	public void TiqueteCosechaClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(MenuCosecha.this, "107",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, Tiquete_Bascula.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}

	}

    public void EvaluacionCalidadPostCosechaClick(View v){

        int idTrab = Trabajador[2];
        int[] data_user = Util.recuperarPermisosUsuario(MenuCosecha.this, "127",idTrab);
        if (data_user != null) {
            Intent intent = new Intent();
            intent.setClass(this, EvaluacionCalidadPostCosecha.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }

    }

	/**
	 * Chooses between two report screens using config entry "8": exactly "Tractores" opens
	 * ReporteCosechaConTractores, and any other value opens ReporteCosecha. The config is read and
	 * logged before the permission check, so it is queried even for users without access.
	 */
	public void cosechaClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(MenuCosecha.this, "106", idTrab);
		String tipoReporte = Util.ValorConfig(MenuCosecha.this, "8");
		Log.i("Seguimiento", "Tipo reporte: " + tipoReporte);
		if (data_user != null) {
			Intent intent = new Intent();
			// contentEquals is case-sensitive, so "tractores" falls through to ReporteCosecha.
			if(tipoReporte.contentEquals("Tractores")){
				intent.setClass(this, ReporteCosechaConTractores.class);
			}else{
				intent.setClass(this, ReporteCosecha.class);
			}
			// The extra "tiquete" is sent as the string "0" whichever report screen is chosen.
			intent.putExtra("tiquete", "0");
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}

	}

	public void SalirClick(View v) {
		finish();
	}

	/**
	 * Finds the drawer list and loads the permissions for code "100", both of which
	 * Util.NavigationDrawer uses in onCreate.
	 */
	public void iniciarComponentes(){
		DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		int idTrab = Trabajador[2];
		permisos = Util.recuperarPermisosUsuario(MenuCosecha.this, "100", idTrab);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.siiam_menu_cosecha);
		Trabajador=Util.recuperarDatosUsuario(this);
		iniciarComponentes();
		Util.NavigationDrawer(this, mDrawerList, permisos, this);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without reaching super, so the default back handling
        // does not run. SalirClick finishes the screen instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
