/*
 * Menu screen whose buttons open labor reports, a warehouse request, scheduling screens and an
 * operator form, each after a permission lookup for the current worker. onCreate stores the worker
 * array in idTrabajador, and every handler and iniciarComponentes read its element 2 as the worker
 * id, so nothing works before onCreate. Most handlers call Util.recuperarPermisosUsuario and treat
 * a non-null result as access. ReporteLaboresClick uses Util.validaraPermisosUsuarioModulo
 * instead. After loading the worker, onCreate validates GPS and builds the drawer from the
 * permissions loaded for code "100".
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

import siam.sigaind.com.siiam.FormularioPosicionamientoOperario;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfLaboresAprobadas;
import siam.sigaind.com.siiam.Informes.InfLaboresPorAprobar;
import siam.sigaind.com.siiam.Programacion.ProgramacionCosecha;
import siam.sigaind.com.siiam.Programacion.ProgramacionMttoSanidad;
import siam.sigaind.com.siiam.Programacion.ProgramacionObrasContra;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramadas;
import siam.sigaind.com.siiam.SolicitudProductosAlmacen;

public class MenuLabores extends Activity  {
	/**
	 * Set in onCreate from Util.recuperarDatosUsuario. Element 2 is read as the worker id, so the
	 * array must hold at least three entries.
	 */
	int[] idTrabajador;
	private ListView mDrawerList;
	int[] permisos;
	public void LaboresAprobadasClick(View v) {

		int idTrab = idTrabajador[2];
		// This handler, SolicitudProductosAlmacenClick and LaboresPorAprobadasClick all make the
		// same code "100" lookup that supplies the drawer permissions, so these buttons follow the
		// same permission as the drawer.
		int[] data_user = Util.recuperarPermisosUsuario(this, "100",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, InfLaboresAprobadas.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}
	}

	public void SolicitudProductosAlmacenClick(View v) {

		int idTrab = idTrabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "100",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, SolicitudProductosAlmacen.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}
	}

	public void ReporteLaboresClick(View v) {

		int idTrab = idTrabajador[2];
		// This handler calls Util.validaraPermisosUsuarioModulo with code "100", so its access
		// rule comes from that method rather than from the lookup the other buttons use. Only the
		// null check is shared.
		int[] data_user = Util.validaraPermisosUsuarioModulo(this, "100",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, ReporteLaboresProgramadas.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}

	}

	public void LaboresPorAprobadasClick(View v) {

		int idTrab = idTrabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "100",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, InfLaboresPorAprobar.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
		}
	}

	public void ProgramacionEcoClick(View v) {
		int idTrab = idTrabajador[2];
		// The remaining four buttons each use their own code (126, 124, 125, 129), so each can be
		// granted separately.
		int[] data_user = Util.recuperarPermisosUsuario(this, "126",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, ProgramacionObrasContra.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG)
					.show();
		}
	}

	public void ProgramacionMttoClick(View v) {

		int idTrab = idTrabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "124",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, ProgramacionMttoSanidad.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG)
					.show();
		}
	}

	public void ProgramacionCosechaClick(View v) {

		int idTrab = idTrabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "125",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, ProgramacionCosecha.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG)
					.show();
		}
	}

	public void ReporteOperariosVozClick(View v) {

		int idTrab = idTrabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "129",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, FormularioPosicionamientoOperario.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG)
					.show();
		}
	}

    public void SalirMenuLaboresClick(View v){
		finish();
	}

	/**
	 * Looks up the drawer list and the code "100" permissions that Util.NavigationDrawer receives
	 * in onCreate. The DrawerLayout is found but kept only in a local.
	 */
	public void iniciarComponentes(){
		DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		int idTrab = idTrabajador[2];
		permisos = Util.recuperarPermisosUsuario(MenuLabores.this, "100", idTrab);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.siiam_menu_labores);
		// Must come before iniciarComponentes, which reads idTrabajador[2].
		this.idTrabajador = Util.recuperarDatosUsuario(this);
		iniciarComponentes();
		Util.validarGPS(this, this);
		Util.NavigationDrawer(this, mDrawerList, permisos, this);

	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without reaching super, so the default back handling
        // does not run. SalirMenuLaboresClick calls finish() to leave the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
