/*
 * Menu screen that opens the census entry and census report screens, each only after a permission
 * lookup for the current worker succeeds. onCreate loads the worker array, then iniciarComponentes
 * reads element 2 of it to fetch the drawer permissions that Util.NavigationDrawer consumes, so
 * that order must hold. Every click handler repeats one pattern: look up permissions by a code
 * string and the worker id, start the target activity when the result is non-null, otherwise show
 * a toast.
 */
package siam.sigaind.com.siiam.Menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.Censos.CensoEnfermedadIni;
import siam.sigaind.com.siiam.Censos.CensoMixtoIni;
import siam.sigaind.com.siiam.Censos.CensoPlagaIni;
import siam.sigaind.com.siiam.Censos.CensoRhynchopIni;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfCensoEnfermedad;
import siam.sigaind.com.siiam.Informes.InfCensoPlagas;
import siam.sigaind.com.siiam.R;

public class MenuCensos extends Activity {
	private ListView mDrawerList;
	int[] permisos;
	/**
	 * Worker data from Util.recuperarDatosUsuario, set in onCreate. Every permission lookup passes
	 * element 2 as the worker id, so the array must hold at least three entries.
	 */
	int[] Trabajador;
	public void CensoEnfermedadClick(View v) {

		// CensoMixtoClick and InfCensoEnfermedadClick check the same code "102", so one permission
		// gates all three screens.
		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "102",idTrab);
		// A null result means no permission and shows the toast. Any non-null array, even an empty
		// one, opens the screen.
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, CensoEnfermedadIni.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
		}
	}

	public void CensoMixtoClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "102",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, CensoMixtoIni.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
		}
	}

	public void CensoPlagaClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "101",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, CensoPlagaIni.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
		}
	}

	public void CensoRhynchophorusClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "104",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, CensoRhynchopIni.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
		}
	}

	public void InfCensoEnfermedadClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "102",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, InfCensoEnfermedad.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
		}
	}

	public void InfCensoPlagaClick(View v) {

		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "101",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, InfCensoPlagas.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
		}

	}

    public void SalirMenuCensosClick(View v){
		finish();
	}


    /**
     * Finds the drawer list and loads the permissions for code "100" that onCreate hands to
     * Util.NavigationDrawer. The DrawerLayout is looked up but kept only in a local.
     */
    public void iniciarComponentes(){
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		int idTrab = Trabajador[2];
		permisos = Util.recuperarPermisosUsuario(MenuCensos.this, "100", idTrab);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.siiam_menu_censos);

		Trabajador=Util.recuperarDatosUsuario(this);
		iniciarComponentes();
		Util.validarGPS(this, this);
		Util.NavigationDrawer(this, mDrawerList, permisos, this);

	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without reaching super, so the default back handling
        // does not run. SalirMenuCensosClick calls finish() to leave the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
