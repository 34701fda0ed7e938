/*
 * Edits the server address stored in the configuraciones table and copies the local SQLite
 * database file sigaind.db to or from a document the user picks with the system picker. The
 * options menu starts either a restore or a backup. Both first pass through validarPermisos, which
 * on Android 11 and below may ask for storage permission and return false. In that case
 * onRequestPermissionsResult later reruns whichever action restaurarPendiente records. The picker
 * result comes back to onActivityResult, which routes it to escribirBackupArchivo for a restore or
 * to CrearBackupArchivo for a backup.
 */
package siam.sigaind.com.siiam;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;

public class ConfiguracionesSistema extends AppCompatActivity {
    String server="";
    int empId=0;
    /**
     * True while the most recently started action is a restore. Each action sets it before
     * checking permissions, so a later permission grant reruns the right one.
     */
    private boolean restaurarPendiente=false;

    Context ctx;

    /**
     * Request code for the backup picker. onActivityResult never compares against it; any result
     * other than a successful 1002 that carries an Intent is handled as a backup.
     */
    private static final int CREATE_FILE = 1003;

    //BACKUP

    private void CrearBackupArchivo(Uri pickerInitialUri, Context context){

        // Streams the database file into the picked document in 1024-byte chunks. The document is
        // opened in write mode "w".
        try {
            byte[] buffer = new byte[1024];
            int bytes_read;

            File data = context.getDatabasePath("sigaind.db");
            // If the database file does not exist, this throws FileNotFoundException. The outer
            // IOException handler catches it and shows the same error alert.
            FileInputStream fis = new FileInputStream(data);

            try {
                FileOutputStream fos;
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(pickerInitialUri,"w");
                fos = new FileOutputStream(pfd.getFileDescriptor());
                // read returns -1 at end of file, which ends the loop. With a non-empty buffer it
                // never returns 0.
                while((bytes_read = fis.read(buffer)) > 0){

                    fos.write(buffer, 0 ,bytes_read);
                }
                //terminar escritura
                fos.close();
                pfd.close();

                Util.alert(ConfiguracionesSistema.this,"Backup","Se creo copia exitosamente.");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Util.alert(ConfiguracionesSistema.this,"ERROR","ERROR al crear la copia de seguridad");
            } catch (IOException e) {
                e.printStackTrace();
                Util.alert(ConfiguracionesSistema.this,"ERROR","ERROR al crear la copia de seguridad");
            } finally {
                // An IOException thrown while closing the input here goes to the outer catch. That
                // shows the error alert even though the success alert has already been shown.
                fis.close();
            }


        } catch (IOException e) {
            e.printStackTrace();
            Util.alert(ConfiguracionesSistema.this,"ERROR","ERROR al crear la copia de seguridad");
        }
    }

    /**
     * Copies the picked document over the database file in 5024-byte chunks. The bytes are written
     * exactly as read, with no check of their format.
     */
    private void escribirBackupArchivo(Uri pickerInitialUri, Context context){

        try {
            byte[] buffer = new byte[5024];
            int bytes_read;
            File data = context.getDatabasePath("sigaind.db");
            // The database file's contents are replaced only once the picked backup is open; the
            // loop below fills it from the picked backup.
            FileOutputStream fos = null;
            FileInputStream fis;
            ParcelFileDescriptor pfd = null;

            try {
                pfd = context.getContentResolver().openFileDescriptor(pickerInitialUri,"r");
                fis = new FileInputStream(pfd.getFileDescriptor());
                // Opening this stream truncates the database file to zero length. If reading fails
                // partway, the file keeps only the bytes written before the failure.
                fos = new FileOutputStream(data);
                while((bytes_read = fis.read(buffer)) > 0){
                    fos.write(buffer,0,bytes_read);
                }
                //terminar escritura
                fos.close();
                pfd.close();

                Util.alert(ConfiguracionesSistema.this,"Restauración","Base de datos restaurada");

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Util.alert(ConfiguracionesSistema.this,"ERROR","ERROR al restaurar la Base de datos");
            } catch (IOException e) {
                e.printStackTrace();
                Util.alert(ConfiguracionesSistema.this,"ERROR","ERROR al restaurar la Base de datos");
            } finally {
                // Closes the streams again on every path, covering the cases where an exception
                // skipped the closes above. The null checks cover a failure before they were
                // opened.
                if (fos != null) fos.close();
                if (pfd != null) pfd.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            Util.alert(ConfiguracionesSistema.this,"ERROR","ERROR al restaurar la Base de datos");
        }

    }

    private boolean validarPermisos(){
        boolean validar=true;

        // Storage permissions are checked only on API 30 and below. On newer versions validar
        // stays true and the picker opens at once.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // Returns false straight away, while the dialog is still showing, so the
                    // caller does not open the picker. Cancelling the dialog requests nothing, and
                    // the action is not resumed.
                    validar = false;
                    final Context ctx = this;
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
                    dialog.setCancelable(true);
                    dialog.setTitle("Alerta uso datos de almacenamiento");
                    dialog.setMessage("SIGAIND requiere acceder a su almacenamiento para restaurar la copia de seguridad. \n¿Desea aprobar este permiso?");
                    dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Request code 100 is matched in onRequestPermissionsResult, which
                            // resumes the action that asked.
                            ActivityCompat.requestPermissions((Activity) ctx,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                    , 100);
                        }
                    });

                    dialog.create().show();


                }

            }
        }

        return validar;
    }

    //BACKUP BD



    public void BD_backup(){
        // Cleared before the permission check so that a grant from the dialog reruns a backup, not
        // a restore.
        restaurarPendiente=false;
        if(validarPermisos()){

            String fechaActual=Util.fechaActual();
            // Assumes the date-time text has a space between its date and time parts. For a value
            // shaped "D T" the suggested title is "sigaind_D_T.db". Without a space, index 1
            // throws.
            String fecha=fechaActual.split(" ")[0];
            String hora=fechaActual.split(" ")[1];

            Intent obdBackup=new Intent(Intent.ACTION_CREATE_DOCUMENT);
            obdBackup.addCategory(Intent.CATEGORY_OPENABLE);
            obdBackup.setType("*/*");
            obdBackup.putExtra(Intent.EXTRA_TITLE,"sigaind_"+fecha+"_"+hora+".db");
            // EXTRA_INITIAL_URI is only a starting-location hint for the picker.
            obdBackup.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/SIIAM"));
            startActivityForResult(obdBackup,CREATE_FILE);

        }
    }

    //RESTORE BD

    public void BD_restore(){
        restaurarPendiente=true;
        if(validarPermisos()){

                Intent obdRestore=new Intent(Intent.ACTION_OPEN_DOCUMENT);
                obdRestore.addCategory(Intent.CATEGORY_OPENABLE);
                obdRestore.setType("*/*");
                obdRestore.putExtra(DocumentsContract.EXTRA_INITIAL_URI,Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/SIIAM"));
                // 1002 is the only request code onActivityResult checks to start a restore.
                startActivityForResult(obdRestore,1002);

        }
    }

    public void cancelarClick(View v){
        finish();
    }

    public void guardarClick(View view) {

        ArrayList<String> data = new ArrayList<String>();

        EditText txt_servidor = (EditText) findViewById(R.id.txt_servidor);

        // Empty or single-character input is rejected with a toast.
        if (txt_servidor.getText().length() <= 1) {

            Toast toast = Toast.makeText(this, "Todos los campos son obligatorios", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } else {
            // Single quotes are doubled so the value stays inside the SQL string literal. For
            // example a'b is written as 'a''b'.
            String sql = "UPDATE configuraciones SET servidor = '" + txt_servidor.getText().toString().replace("'", "''") + "' ";

            // Only the configuration row with _id 1 is updated.
            data.add(sql + " WHERE (_id=1)");

            BBDD.commitPoolUpdate(data, this);

            data.clear();
            Toast.makeText(this, "Se guardo el registro con exito", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A restore runs only for request 1002 with RESULT_OK. Every other result whose Intent is
        // non-null is passed to CrearBackupArchivo as the backup destination.
        if (requestCode == 1002 && resultCode == RESULT_OK) {

            if (data != null) {
                escribirBackupArchivo(data.getData(),ConfiguracionesSistema.this); //restaura la base de datos desde el backup
            }
        }else{
            if(data!=null) {
                CrearBackupArchivo(data.getData(),ConfiguracionesSistema.this); // crear backup de base de datos
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuraciones);

        // The stored server address fills the text field so the user edits the current value.
        server = Util.obtenerURLServidor(this);
        empId = Util.obtenerEmpIdConfiguracion(this);
        ctx=this;

        EditText et_url = (EditText) findViewById(R.id.txt_servidor);
        et_url.setText(server);

        ActionBar objActionBar = getSupportActionBar();
        // Throws NullPointerException here if the activity's theme provides no action bar.
        Objects.requireNonNull(objActionBar);
        Util.actionBar(objActionBar, "Configuracion del Sistema", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_backup_bd, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are told apart by title text, not by id. Any item whose title differs from
        // this one starts a backup.
        if(item.toString().equals("Restaurar Backup BD")){
            BD_restore();
        }else{
            BD_backup();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. That is READ_EXTERNAL_STORAGE, the first permission
        // requested in validarPermisos.
        if(requestCode==100 && grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            if(restaurarPendiente){
                BD_restore();
            }else{
                BD_backup();
            }
        }
    }

}
