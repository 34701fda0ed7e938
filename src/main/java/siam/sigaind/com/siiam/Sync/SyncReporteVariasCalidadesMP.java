/*
 * Holds a static background task that runs three calidad MP routines of tablasOperacionalesSinc,
 * provided the device is online and the server passes the connection test. The routines run one
 * after another in a fixed order: the photos routine, then the Enc routine, then the Det routine.
 * No dialog is shown and onPostExecute only logs, so msg and validarConexion stay inside the task
 * and the caller is not told the outcome.
 */
package siam.sigaind.com.siiam.Sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import siam.sigaind.com.siiam.Database.tablasOperacionalesSinc;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.listProgramOrdenesAgro;

public class SyncReporteVariasCalidadesMP extends Fragment {

    public static class MyLongTask extends AsyncTask<String,Void,Void>{
        Context ctx;
        String msg="";
        String validarConexion;
        listProgramOrdenesAgro listProgramOrde;
        public MyLongTask(Context _ctx){
            ctx = _ctx;
        }
        public MyLongTask(Context _ctx, listProgramOrdenesAgro listProgramOrdenesAgroa){
            ctx = _ctx;
            listProgramOrde = listProgramOrdenesAgroa;
        }
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(String... arg0) {
            Log.i("Seguimiento","Ingresamos a al ELSE de la validacion de conexion y vamos para la funcion sincronizarMaestros.");
            if(Util.isOnline(ctx)){
                if (tablasSincronizar.testConexion(ctx)!="") {
                    // Called in sequence on the worker thread; the completion message is set only
                    // after the last one returns.
                    tablasOperacionalesSinc.SincronizarFotosCalidadMPaWeb(ctx);
                    tablasOperacionalesSinc.SincronizarCalidadMPEnc(ctx);
                    tablasOperacionalesSinc.SincronizarCalidadMPDet(ctx);
                    msg = "Finalizo la sincronizacion.";
                }
                else{
                    msg = "Error al comunicarse con el servidor.";
                    validarConexion = "Error al comunicarse con el servidor";
                }
            }
            else {
                msg = "No tiene conexión a internet.";
                validarConexion = "No tiene conexión a internet.";
            }
            return null;
        }

        /**
         * Only logs when a context is present; nothing is displayed to the user.
         */
        @Override
        protected void onPostExecute(Void unused){
            if(ctx!=null) {
                Log.i("Seguimiento","Ingresamos a la funcion onPostExecute de la sincronización de datos.");
            }
        }
    }

}
