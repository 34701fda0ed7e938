/*
 * Holds a static background task that runs a custom synchronisation chosen by an integer code,
 * with a blocking progress dialog around it. onPreExecute stores that dialog in the static
 * MenuPrincipal.pd. doInBackground checks the device connection and then the server before calling
 * SincronizarBBDD.sincronizacionPersonalizada. onPostExecute shows the resulting message,
 * dismisses MenuPrincipal.pd and, for code 2, refreshes the order list passed in. Because the
 * dialog sits in a shared static field, a second task started before the first ends replaces the
 * reference the first one dismisses.
 */
package siam.sigaind.com.siiam.Sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import siam.sigaind.com.siiam.Database.SincronizarBBDD;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.listProgramOrdenesAgro;
import siam.sigaind.com.siiam.Menu.MenuPrincipal;

public class SyncPersonalizado extends Fragment {

    public static class MyLongTask extends AsyncTask<String,Void,Void>{
        Context ctx;
        /**
         * Passed unchanged to sincronizacionPersonalizada; the value 2 also triggers the list
         * refresh in onPostExecute.
         */
        int Dato;
        String msg="";
        String validarConexion;
        /**
         * Set only by the three-argument constructor; otherwise null, and the refresh is skipped.
         */
        listProgramOrdenesAgro listProgramOrde;
        public MyLongTask(Context _ctx, int datos){
            ctx = _ctx;
            Dato = datos;
        }
        public MyLongTask(Context _ctx, int datos, listProgramOrdenesAgro listProgramOrdenesAgroa){
            ctx = _ctx;
            Dato = datos;
            listProgramOrde = listProgramOrdenesAgroa;
        }
        @Override
        protected void onPreExecute() {
            // Indeterminate and not cancelable, so the user waits until onPostExecute dismisses
            // it.
            MenuPrincipal.pd = ProgressDialog.show(ctx, "Sincronizando", "Espere unos segundos...", true, false);
        }

        @Override
        protected Void doInBackground(String... arg0) {
            Log.i("Seguimiento","Ingresamos a al ELSE de la validacion de conexion y vamos para la funcion sincronizarMaestros.");
            if(Util.isOnline(ctx)){
                // Server check runs only after Util.isOnline passes, so msg tells apart a missing
                // device connection from an unreachable server.
                if (tablasSincronizar.testConexion(ctx)!="") {
                    SincronizarBBDD.sincronizacionPersonalizada(ctx,Dato);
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

        @Override
        protected void onPostExecute(Void unused){
            if(ctx!=null) {
                Log.i("Seguimiento","Ingresamos a la funcion onPostExecute de la sincronización de datos.");
                Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
                MenuPrincipal.pd.dismiss();
                if(Dato==2){
                    if(listProgramOrde!=null) {
                        listProgramOrde.informacionActual();
                    }
                }
            }
        }
    }

}
