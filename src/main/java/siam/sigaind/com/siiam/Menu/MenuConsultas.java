/*
 * Menu screen for queries and for database backup and restore. Its query and administration
 * buttons use a check-then-start pattern: Util.recuperarPermisosUsuario runs with the static
 * worker array set in onCreate. A backup takes two steps: BD_backup checks storage permission and
 * asks the system document creator for a target, then onActivityResult passes the returned Uri to
 * escribirBackupArchivo, which copies sigaind.db into it. BD_restore copies a sigaind.db from the
 * shared Download folder over the app's database file. The toolbar home button toggles the
 * navigation drawer built in onCreate.
 */
package siam.sigaind.com.siiam.Menu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import siam.sigaind.com.siiam.ConsultaTiquetesCosecha;
import siam.sigaind.com.siiam.Database.AdministracionBaseDatos;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfLaboresProgramadas;
import siam.sigaind.com.siiam.Listas.ListLotes;
import siam.sigaind.com.siiam.R;

public class MenuConsultas extends AppCompatActivity {
	/**
	 * Static, so one array is shared by every instance and stays set after this screen closes.
	 * onCreate overwrites it, and the handlers read element 2 as the worker id.
	 */
	public static int[] Trabajador;
	int[] permisos;
	/**
	 * Request code that ties the document-creation result in onActivityResult back to the backup
	 * flow.
	 */
	private static final int CREATE_FILE = 1002;
	int PERMISO_ARCHIVOS = 0;
	private DrawerLayout drawerLayout;
	/**
	 * Records whether the last home tap opened the drawer. It is changed only in
	 * onOptionsItemSelected.
	 */
	private boolean open = false;
	private ListView mDrawerList;
	private NavigationView navView;

	/**
	 * Configures a dialog whose Aceptar button requests write and read storage permission, but
	 * only on API 30 (R) and below.
	 */
	private void dialogRecomendacion(){
		AlertDialog.Builder alerta = new AlertDialog.Builder(this);
		alerta.setTitle("Permisos Desactivados");
		alerta.setMessage("Debe activar los permisos para poder guardar la copia de seguridad.");
		alerta.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
					ActivityCompat.requestPermissions(MenuConsultas.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISO_ARCHIVOS);
				}
			}
		});
	}

	public void ConsultaCosechaClick(View v) {
		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "112",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, ConsultaTiquetesCosecha.class);
			startActivity(intent);
		} else {
			Toast.makeText(this, "No tiene permisos sobre esta consulta ", Toast.LENGTH_LONG).show();
		}
	}

	public void LaboresProgramadasClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this, InfLaboresProgramadas.class);
		startActivity(intent);
	}

	/**
	 * Overwrites the app's sigaind.db with Download/sigaind.db from external storage, creating the
	 * databases directory first if it is missing. If the source file is missing, the
	 * FileInputStream constructor throws FileNotFoundException before any output is opened, so the
	 * existing database is left as it was.
	 */
	public void BD_restore() throws IOException {
        String destinostr = "/data/data/" + getApplicationContext().getPackageName() + "/databases/";
        File pro_file = new File(destinostr);
        if (!pro_file.exists()) {
            pro_file.mkdirs();
        }
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/sigaind.db");
        FileInputStream fileInputStream = null;
        fileInputStream = new FileInputStream(file);
        destinostr = destinostr + "sigaind.db";
        // Open the destination db as the output stream
        OutputStream output = null;
        try {
            output = new FileOutputStream(destinostr);
            // Transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop. A 2500-byte file is written as
            // 1024, 1024 and 452 bytes.
            while ((length = fileInputStream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
        } finally {
            // Close the streams
            try {
                // Nested finally blocks close the input even if closing the output throws.
                if (output != null) {
                    output.close();
                }
            } finally {
                fileInputStream.close();
            }
        }
    }

	/**
	 * Copies the app's database into the document the user picked, opened in "w" mode. A failure
	 * is printed and shown to the user in an error dialog.
	 */
	private void escribirBackupArchivo(Uri uri, Context context){
		byte[] buffer = new byte[1024];
		String inputPath = context.getDatabasePath("sigaind.db").getPath();
		File inputFile = new File(inputPath);
		// The inner catches report a failure to open the target descriptor or to copy. The outer
		// catch covers failing to open or close the database file. Each prints the trace and shows
		// the same error alert.
		try {
			FileInputStream fileInputStream = new FileInputStream(inputFile);
			try {
				// Mode "w" opens the picked document for writing. The descriptor is closed after
				// the stream, in the nested finally.
				ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
				FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
				try {
					int length;
					while ((length = fileInputStream.read(buffer)) > 0){
						fileOutputStream.write(buffer, 0, length);
					}
				} finally {
					try {
						fileOutputStream.close();
					} finally {
						parcelFileDescriptor.close();
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Util.alert(MenuConsultas.this, "ERROR", "ERROR al crear la copia de seguridad");
			} catch (IOException e) {
				e.printStackTrace();
				Util.alert(MenuConsultas.this, "ERROR", "ERROR al crear la copia de seguridad");
			} finally {
				fileInputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Util.alert(MenuConsultas.this, "ERROR", "ERROR al crear la copia de seguridad");
		}
	}

	/**
	 * On API 30 and below, a missing read permission triggers a request and returns false. The
	 * backup then does not start on that tap and must be retried once the user grants it. Newer
	 * versions return true without checking.
	 */
	private boolean validarPermisos(){
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
			int permisoLectura = ContextCompat.checkSelfPermission(MenuConsultas.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
			if (permisoLectura != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(MenuConsultas.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISO_ARCHIVOS);
				return false;
			}

		}
		return true;
	}
	public void BD_backup() {

		if (validarPermisos()){
			String fecha_print = Util.fechaActual();
			// Assumes Util.fechaActual returns a date and a time separated by a space. For a value
			// "A B" the suggested file name becomes sigaind_A_B.db.
			String fecha = fecha_print.split(" ")[0];
			String horaActual = fecha_print.split(" ")[1];

			Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			i.putExtra(Intent.EXTRA_TITLE, "sigaind_" + fecha + "_" + horaActual + ".db");
			// The initial location is a Uri parsed from a plain file path to the SIIAM folder in
			// external storage.
			i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/SIIAM"));
			startActivityForResult(i, CREATE_FILE);
		}
    }

    public void LevantamientoClick(View v) {
        BD_backup();
    }

    public void AdministrarBaseDeDatosClick(View v) {
		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "135",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, AdministracionBaseDatos.class);
			startActivity(intent);
			// Unlike the query buttons, this handler closes the menu after starting the
			// administration screen.
			finish();
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo.",
					Toast.LENGTH_LONG).show();
		}
    }

    public void CensosClick(View v) {
	}

    public void SalirClick(View v) {
		finish();
	}

    public void iniciarComponentes() {
		int idTrab = Trabajador[2];
		permisos = Util.recuperarPermisosUsuario(MenuConsultas.this, "100", idTrab);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		navView = (NavigationView) findViewById(R.id.navigationView);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.siiam_menu_consultas);
		Trabajador = Util.recuperarDatosUsuario(this);
		// Trabajador must be loaded before iniciarComponentes, which reads its element 2.
		// iniciarComponentes must run before navigationView, which needs drawerLayout, navView and
		// permisos.
		iniciarComponentes();
		Util.navigationView(drawerLayout, navView, permisos, this);
		Util.actionBar(getSupportActionBar(), "Consultas" ,true);
		Util.obtenerDatosUsuario(navView, this);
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

	/**
	 * Metodo para manejar el boton de Sandwich para abir o cerrar el menu
	 * */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each home tap uses the open flag to switch between opening the drawer at the start edge
		// and closing all drawers.
		if(item.getItemId() == android.R.id.home) {
			if(!open){
				drawerLayout.openDrawer(Gravity.START);
				open = true;
			}else{
				drawerLayout.closeDrawers();
				open = false;
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void listLotesClick(View view) {
		int idTrab = Trabajador[2];
		int[] data_user = Util.recuperarPermisosUsuario(this, "164",idTrab);
		if (data_user != null) {
			Intent intent = new Intent();
			intent.setClass(this, ListLotes.class);
			startActivity(intent);
			finish();
		} else {
			Toast.makeText(this, "No tiene permisos sobre este modulo.", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 100:
				if (grantResults.length == 1) {
					int permisoWrite = grantResults[0];
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {

			// The result data contains a URI for the document or directory that
			// the user selected.
			Uri uri = null;
			if (resultData != null) {
				uri = resultData.getData();
			}
		}else if(requestCode==CREATE_FILE && resultCode==Activity.RESULT_OK){
			if(resultData!=null){
				Uri uri= resultData.getData();
				escribirBackupArchivo(uri, MenuConsultas.this);
			}
		}
	}
}
