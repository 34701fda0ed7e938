/*
 * Runs one synchronisation as soon as the screen is created, showing a non-cancelable progress
 * dialog. A background task checks network access, then the server, then calls
 * SincronizarBBDD.sincronizarMaestros. Any failure message is kept in the static validarConexion,
 * where null means success. When the task ends, a toast reports the outcome and the screen removes
 * its task and opens PPrincipalActivity. A separate helper starts the MyNotifacationSSE service in
 * the foreground unless it is already running.
 */
package siam.sigaind.com.siiam;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import siam.sigaind.com.siiam.Database.SincronizarBBDD;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.PushNotification.MyNotifacationSSE;

public class DescarDatos extends Activity {

    /**
     * Static so the nested task can show it in onPreExecute and dismiss it in onPostExecute.
     */
    public static ProgressDialog pd;
    /**
     * Reset to null in onCreate before each run. Only the failure branches set it.
     */
    static String validarConexion;
    Context ctx= this;

    //PUSH NOTIFIACATION
    Intent mServiceIntentSse;

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by class name. Since Android 8.0, getRunningServices returns only the calling
        // app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e ("isMyServiceRunning?", "true");
                return true;
            }
        }
        Log.e ("isMyServiceRunning?", "false");
        return false;
    }

    public void initNotifactionSSE () {
        MyNotifacationSSE mysse = new MyNotifacationSSE (ctx);
        mServiceIntentSse = new Intent(this, mysse.getClass());
        if (!isMyServiceRunning(mysse.getClass())) {
            // startForegroundService exists only from API 26.
            startForegroundService(mServiceIntentSse);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descargar);

        validarConexion = null;
        // onPreExecute runs on the UI thread first, then doInBackground runs off it.
        new MyLongTask(this).execute("http://192.168.1.2/sigaind/web/app.php/ws/prueba");
    }

    class MyLongTask extends AsyncTask<String, Void,Void> {

        WeakReference<DescarDatos> context;

        public MyLongTask (DescarDatos activity) {
            // The weak reference keeps the task from holding a finished activity alive. get()
            // returns null once the activity has been collected.
            this.context = new WeakReference(activity);
        }

        /**
         * Blocks until one ping finishes. Returns true only for exit code 0, and any exception
         * yields false.
         */
        public Boolean isOnline() {
            Boolean respuesta = null;
            try {
                Process p = Runtime.getRuntime().exec("ping -c 1 www.google.com");
                int returnVal = p.waitFor();
                boolean reachable = (returnVal==0);
                respuesta = reachable;
            } catch (Exception e) {
                e.printStackTrace();
                respuesta = false;
            }
            return respuesta;
        }


        @Override
        protected void onPreExecute() {

            DescarDatos act = context.get();
            pd = ProgressDialog.show(act, "Sincronizando", "Espere unos segundos...", true, false);
        }

        @Override
        protected Void doInBackground(String... urln) {
            DescarDatos activity = context.get();

            Log.v("Seguimiento", "Vamos a validar la conexion al servidor");

            if (Util.isOnline(activity)) {

                if (tablasSincronizar.testConexion(activity)!=""){

                    SincronizarBBDD.sincronizarMaestros(activity);
                }else{
                    Log.i("Seguimiento servicios","Error al comunicarse con el servidor");
                    validarConexion = "Error al comunicarse con el servidor";
                }

            }else{
                Log.i("Seguimiento servicios","No tiene conexión a internet.");
                validarConexion = "No tiene conexión a internet.";
            }

            Log.v("Seguimiento", "PASAMOS LA SINCRO Y VAMOS PARA OTRA FUNCION clase MyLongTask");
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            DescarDatos activity = context.get();

            // If the activity is gone or finishing, nothing here runs, so neither the toast nor
            // the dismiss happens.
            if (activity != null && !activity.isFinishing()) {

                Log.v("Seguimiento", "Esta a punto de terminar la sincronizacion en la clase MyLongTask");

                if (validarConexion == null) {

                    //Mensaje en pantalla cuando termina la sincronizacion
                    Toast.makeText(getBaseContext(), "Finalizo la sincronización.",
                            Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(getBaseContext(), validarConexion,
                            Toast.LENGTH_LONG).show();
                }

                pd.dismiss();
                System.out.println("Cerrando sincrnizacion");
                // Removes this screen's task, then opens the main screen. FLAG_ACTIVITY_CLEAR_TOP
                // reuses an existing main screen and clears any activities above it.
                finishAndRemoveTask();
                Intent intent = new Intent(ctx, PPrincipalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
