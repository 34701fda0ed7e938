/*
 * Checks the locally recorded user against the server and loads that user's data, between a
 * blocking progress dialog and a result dialog. The constructor shows the dialog. doInBackground
 * tests the connection, downloads ws/usuariosCinco into usuarios, rewrites usuLogeado and
 * configuraciones through actualizarUsuarioEmpresa, then downloads ws/permisos into permisos. Each
 * stage must succeed before the next runs, and the outcome is a status string that onPostExecute
 * turns into an error dialog or a success dialog. Confirming success runs procesarDatos, which
 * starts Util.MyLongTaskValUIni.
 */
package siam.sigaind.com.siiam.Sync;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.General.Util;

public class SyncDatosIniciales extends AsyncTask<String,Void,String> {
    Context ctx;
    AlertDialog.Builder builder;
    ProgressDialog dialog;
    SweetAlertDialog pDialog;
    public boolean vieneRegistro;
    /**
     * Much shorter than the palm download, so getJSONObjectFromURL gives up within these limits
     * and returns an empty string instead of hanging the validation.
     */
    public int readTimeOut = 10000; // 10 sec
    public int connectTimeOut = 15000; // 15 sec
    /**
     * Static, so shared by all instances; it is set only when the connection test fails and is
     * never reset here, so it keeps the last failure message.
     */
    static String validarConexion;

    public SyncDatosIniciales(Context context, boolean viene){
        ctx = context;
        vieneRegistro = viene;
        // The dialog is built and shown in the constructor, so it appears before execute() and the
        // object has to be created on the main thread; onPostExecute dismisses it.
        pDialog = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#2300ea"));
        pDialog.setTitleText("Cargando...");
        pDialog.setContentText("Estamos validando la información del Usuario.");
        pDialog.setCancelable(false);
        pDialog.show();
    }
    @Override
    protected void onPreExecute() {
        try {
            super.onPreExecute();
        }
        catch(Exception ex){
            ex.getMessage();
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        // Default status; it stays ERROR when the server can't be reached, when merging users
        // fails, or when an exception is caught.
        String resultado="ERROR";
        try {
            String conexion = tablasSincronizar.testConexion(ctx);
            // The connection test gates every network step; on failure only the log and
            // validarConexion are set and the default status is returned.
            if (conexion!="") {
                // Reads the logged-in row _id 1; if several rows came back, the loop would keep
                // the last one.
                ArrayList<String[]> usuariosV = Util.ejecutarSQL(ctx, "SELECT updaLogin, usuNombre "
                        + " FROM usuLogeado WHERE _id = 1", 2);
                // With no logged-in row both stay empty: the request goes out with no query
                // string, and actualizarUsuarioEmpresa later matches every user.
                String usuPass = "";
                String datosUser = "";
                if(usuariosV.size()>0){
                    for (String[] usuario : usuariosV) {
                        usuPass = usuario[0];
                        // d0 is the stored login as is, and d1 is usuNombre Base64-encoded from
                        // its bytes in the platform default charset, e.g. "ana" becomes "YW5h".
                        datosUser = "?d0="+usuario[0]+"&d1="+java.util.Base64.getEncoder().encodeToString(usuario[1].getBytes());
                    }
                }
                String urlP = "ws/usuariosCinco"+datosUser;
                System.out.println(Util.obtenerURLServidor(ctx)+urlP);
                // Fetches the user list and turns the body into a JSONArray; an empty array ends
                // with ERROR_DATOS_USUARIO.
                JSONArray array = Util.CrearJsonDeString(getJSONObjectFromURL(Util.obtenerURLServidor(ctx)+urlP));
                if(array.length()>0){
                    // Merges users keyed on updaId; only after that can the logged-in user be
                    // rewritten from the local usuarios table.
                    if(tablasSincronizar.InsertAndUpdateTablasMaestras(array, "usuarios", "updaId", ctx)){
                        actualizarUsuarioEmpresa(ctx, usuPass);
                        // Read after actualizarUsuarioEmpresa has rewritten usuLogeado; an empty
                        // array falls back to d0=0, otherwise index 2 becomes the permission key.
                        int[] datosUsuario = Util.recuperarDatosUsuario(ctx);
                        String strUrl = "?d0=0";
                        if (datosUsuario.length > 0) {
                            strUrl = "?d0=" + Uri.encode(String.valueOf(datosUsuario[2]), "UTF-8");
                        }
                        urlP = "ws/permisos"+strUrl;
                        System.out.println(Util.obtenerURLServidor(ctx)+urlP);
                        array = Util.CrearJsonDeString(getJSONObjectFromURL(Util.obtenerURLServidor(ctx)+urlP));
                        if(array.length()>0) {
                            // Permissions merge keyed on _id; the status separates no rows
                            // (ERROR_DATOS_PERMISOS) from a failed merge (ERROR_PERMISOS).
                            if (tablasSincronizar.InsertAndUpdateTablasMaestras(array, "permisos", "_id", ctx)) {
                                resultado = "OK";
                            }
                            else resultado="ERROR_PERMISOS";
                        }else resultado = "ERROR_DATOS_PERMISOS";
                    }
                }else resultado = "ERROR_DATOS_USUARIO";
            }
            else{
                Log.i("Seguimiento servicios","Error al comunicarse con el servidor");
                validarConexion = "Error al comunicarse con el servidor";
            }
        }
        catch (Exception ex){
            ex.getMessage();
            resultado="ERROR";
        }
        finally {
            // Returning from finally guarantees that a status string reaches onPostExecute even if
            // the catch block itself threw.
            return resultado;

        }
    }

    /**
     * Copies the local usuarios row whose updaLogin equals the given login into usuLogeado row 1
     * and sets configuraciones row 1 to that user's empId. Statements are committed per matching
     * row, so when the match-all branch returns several users, each overwrites row 1 and the last
     * one stays.
     */
    private void actualizarUsuarioEmpresa (Context ctx, String usuario){
        ArrayList<String> sqls = new ArrayList<>();
        String sql = " ";
        // single quotes are doubled so the name stays a valid SQL literal
        String usuarioSql = usuario != null ? usuario.replace("'", "''") : null;
        // A new account's first sync has no login yet: then every user served matches, as before.
        ArrayList<String[]> usuariosV = Util.ejecutarSQL(ctx, "SELECT updaLogin, traId, gusuId, " +
                "_id, empId,usrPasword, estId  FROM usuarios WHERE updaLogin " +
                (usuarioSql.isEmpty() ? "LIKE '%'" : "= '"+usuarioSql+"'"), 7);
        if(usuariosV.size()>0){
            for (String[] User : usuariosV) {
                // Indices follow the SELECT column order: 1 traId, 2 gusuId, 3 _id (stored as
                // updaId), 4 empId; the login fills both updaLogin and usuNombre.
                sql = "INSERT OR REPLACE INTO usuLogeado(_id, updaId, updaLogin, usuNombre," +
                        " gusuId, empId, traId) " +
                        "VALUES(1, "+User[3]+", '"+usuarioSql+"', '"+usuarioSql+
                        "', "+User[2]+", "+User[4]+", "+User[1]+" )";
                sqls.add(sql);
                sql = "UPDATE configuraciones SET empId="+User[4]+" ";
                sql+=" WHERE (_id=1)";
                sqls.add(sql);
                BBDD.commitPoolUpdate(sqls, ctx);
                // Clearing after each commit keeps the next row from replaying the previous
                // statements.
                sqls.clear();
            }
        }
        else {
            // No usuarios row matched, so usuLogeado and configuraciones keep their previous
            // values.
            Log.i("Seguimiento servicios","Nombre de usuario incorrecto");
        }

    }

    /**
     * Dismisses the progress dialog, then maps each status from doInBackground to its own error
     * dialog; only OK reaches the success branch, e.g. ERROR_PERMISOS shows the insert-failure
     * message.
     */
    @Override
    protected void onPostExecute(String result) {
        try {
            super.onPostExecute(result);
            pDialog.dismiss();


            if (result.equals("ERROR")) {
                SweetAlertDialog dialog =Util.sweetAlertError(ctx, "Error Validación",
                        "Error al validar usuario.");
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                dialog.show();
            }
            else {
                if (result.equals("ERROR_DATOS_USUARIO")) {
                    SweetAlertDialog dialog =Util.sweetAlertError(ctx, "Error Validación",
                            "El usuario no se encuentra en la base de datos.");
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    dialog.show();
                }
                else {
                    if (result.equals("ERROR_DATOS_PERMISOS")) {
                        SweetAlertDialog dialog = Util.sweetAlertError(ctx, "Error Validación",
                                "No se encontrarón permisos para el usuario.");
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        dialog.show();
                    }
                    else {
                        if (result.equals("ERROR_PERMISOS")) {
                            SweetAlertDialog dialog = Util.sweetAlertError(ctx, "Error Validación",
                                    "Error al insertar los permisos del usuario.");
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            });
                            dialog.show();
                        }
                        else {
                            SweetAlertDialog dialog = Util.sweetAlertSuccsseful(ctx, "Confirmación",
                                    "El usuario se valido con satisfacción!!",
                                    "continuar");
                            // Not cancelable, so the next stage starts only when the user taps
                            // continuar.
                            dialog.setCancelable(false);
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    procesarDatos();
                                    try {
                                        // finalize is called directly on the task; any Throwable
                                        // from it is rethrown unchecked.
                                        finalize();
                                    } catch (Throwable throwable) {
                                        throw new RuntimeException(throwable);
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }
                }

            }
        }
        catch(Exception ex){
            ex.getMessage();
        }
    }

    /**
     * Starts the next start-up task only when Util.isOnline reports a connection; otherwise a
     * toast asks the user to retry and nothing else runs.
     */
    private void procesarDatos() {
        Log.v("Seguimiento", "Vamos a validar la conexion al servidor");
        if (Util.isOnline(ctx)) {

            new Util.MyLongTaskValUIni(ctx).execute();
        } else {

            Toast.makeText(ctx, "Porfavor valide su conexión a internet e intente nuevamente", Toast.LENGTH_SHORT).show();

        }
        Log.v("Seguimiento", "PASAMOS LA SINCRO Y VAMOS PARA OTRA FUNCION clase MyLongTask");


    }

    /**
     * Blocking GET that returns the body with each line followed by a newline, or an empty string
     * on any Exception or Error, so callers never see a failure directly; the connection is
     * disconnected in finally on both paths.
     */
    public String getJSONObjectFromURL(String urlString) {
        HttpURLConnection urlConnection = null;
        URL url = null;
        String json = "";

        try {
            url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(readTimeOut); //milliseconds
            urlConnection.setConnectTimeout(connectTimeOut); //milliseconds
            urlConnection.setDoOutput(false);

            urlConnection.connect();
            // create buffered reader of source to stream to read response
            BufferedReader reader = new BufferedReader( new InputStreamReader(urlConnection.getInputStream()));
            //read response line by line
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
            reader.close();
            json = builder.toString();
            return json;
        } catch (Exception ex) {
            ex.getMessage();
            return "";
        } catch (Throwable t) {
            return "";
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
