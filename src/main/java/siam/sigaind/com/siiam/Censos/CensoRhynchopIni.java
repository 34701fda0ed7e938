/*
 * Start screen for a census report. It prefills the census number from the current date, lets the
 * user edit it through the numeric keypad activity, and passes the number to CensoRhynchop as the
 * "censo" extra before finishing. onCreate loads the user data before iniciarComponentes because
 * that method reads its third entry for permissions, and the drawer is wired after both have run.
 */
package siam.sigaind.com.siiam.Censos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class CensoRhynchopIni extends Activity {

	int[] idTrabajador;
	private ListView mDrawerList;
	int[] permisos;

	/**
	 * A blank NumCenso only shows a toast and stays on this screen. Otherwise the text is passed
	 * on and this activity finishes, so backing out of the census does not return here.
	 */
	public void ReportarCensoClick(View v) {
		EditText et = (EditText) findViewById(R.id.NumCenso);
		if (et.getText().toString().equals("")) {
			Toast.makeText(this, "Ingrese primero un numero de censo ", Toast.LENGTH_LONG).show();
		} else {
			Intent myIntent = new Intent();
			myIntent.setClass(CensoRhynchopIni.this, CensoRhynchop.class);
			myIntent.putExtra("censo", et.getText().toString());
			startActivity(myIntent);
			finish();
		}
	}

	public void cancelarCLick(View v) {
		finish();
	}

	public void iniciarComponentes() {
		// idTrabajador must already be filled, as onCreate does, because its third entry is read
		// here along with the module code "100".
		permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
		DrawerLayout drawerLayout;
		drawerLayout = findViewById(R.id.drawer_layout);
		mDrawerList = findViewById(R.id.navList);

		// Configuracion de la licencia
		if (!(Util.recuperarLicencia(this).equals("1"))) {
			// Any license value other than "1" removes the navigation drawer panel from the
			// layout, so the side menu is not shown.
			DrawerLayout drawer_layout = findViewById(R.id.preubaLayoutGrande);
			LinearLayout navigationDrawerLayout = findViewById(R.id.navigationDrawerLayout);
			drawer_layout.removeView(navigationDrawerLayout);
		}
		final EditText txt = (EditText) findViewById(R.id.NumCenso);
		String hoy = Util.fechaActualSinHora();
		// The default census number is the current date with its dashes removed, so a
		// dash-separated date becomes a run of digits.
		hoy = hoy.replace("-", "");
		txt.setText(hoy);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the keypad result for request code 10 is handled, and a cancelled keypad leaves the
		// field unchanged.
		if (requestCode == 10) {
			if (resultCode == RESULT_OK) {
				// The view id comes back boxed in the extras, and Integer.hashCode returns the int
				// itself, so this recovers the R.id value of the field to update.
				int vista = data.getExtras().get("idCampo").hashCode();
				Log.i("Dialogos", "Accion: " + vista);
				TextView txt = (TextView) findViewById(vista);
				txt.setText(data.getExtras().get("texto").toString());
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_censo_rhynchop_ini);
		idTrabajador = Util.recuperarDatosUsuario(this);
		iniciarComponentes();

		Util.NavigationDrawer(this, mDrawerList, permisos, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here without calling super, so the default back handling does not run
		// and the screen is left through its buttons.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void tecladoNumericoClick(View v) {
		TextView txt = (TextView) findViewById(R.id.NumCenso);
		Intent tNumerico = new Intent(CensoRhynchopIni.this, TecladoNumeros.class);
		// onActivityResult expects "idCampo" and "texto" back in the result and uses them to fill
		// this field.
		tNumerico.putExtra("idCampo", R.id.NumCenso);
		tNumerico.putExtra("texto", txt.getText().toString());
		tNumerico.putExtra("flotante", false);
		startActivityForResult(tNumerico, 10);
	}

}
