/*
 * Downloads palm coordinate records and stores them in the local database while a progress
 * notification is shown. onPreExecute posts notification 0. doInBackground calls DownloadFile on
 * the worker thread, which builds the request from the server URL, the user data and the newest
 * local fechaUpdate, fetches and converts the reply with getJSONObjectFromURL, and hands a
 * non-empty list to CoordenadasPalmasDatabaseHandler.addListadoPalmas. Notification 0 is cleared
 * on success, on errors and finally in onPostExecute. Every step reads ctx, which only the
 * constructor sets. getListadoPalmasFromJSONObject is a separate field-by-field mapper for
 * org.json arrays.
 */
package siam.sigaind.com.siiam.Sync;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Clases.CoordenadasPalmas;
import siam.sigaind.com.siiam.DatabaseHandler.CoordenadasPalmasDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;

public class SyncCoordenadasPalmas extends AsyncTask<String,Void,String> {
    /**
     * Applied with connectTimeOut to each HttpURLConnection in getJSONObjectFromURL; a read that
     * stalls past it throws, the body stays empty and no list comes back.
     */
    public int readTimeOut = 600000; // 10 minutes
    public int connectTimeOut = 600000;
    /**
     * Only a starting value: DownloadFile replaces it with Util.obtenerURLServidor(ctx) before any
     * request is built.
     */
    public String serverUrl = "http://203.0.113.10";
    public Context ctx;

    @Override
    protected String doInBackground(String... urls) {
        try{
            // the download runs at low priority on the task's own thread
            android.os.Process.setThreadPriority(10);
            // Runs the whole fetch-and-store sequence synchronously on this worker thread; the
            // method then returns null, which onPostExecute does not inspect.
            DownloadFile();
        }
        catch (Exception ex) {
            Log.e("Seguimiento","ERROR CoordenadasPalmasDos" + ex.getMessage().toString());
            // Clearing notification 0 here keeps the progress notification from staying up after a
            // failure, including a Gson parse error thrown out of getJSONObjectFromURL.
            Util.cancelarNotificacionPush(ctx, 0);
            ex.getMessage();
        }
        catch(Throwable e){
        }
        return null;

    }

    public void DownloadFile()  {
        serverUrl = Util.obtenerURLServidor(ctx);
        int[] datosUsu = Util.recuperarDatosUsuario(ctx);
        // The newest fechaUpdate already in the local CoordenadasPalmas table becomes d2, tying
        // each request to what the device already holds.
        String maxFechaUpdate = Util.recuperarMaxFechaTabla(ctx, "CoordenadasPalmas", "fechaUpdate");
        // Index 1 of the user data goes out as both d0 and d1; the timestamp passes through
        // Uri.encode so characters such as spaces and colons are percent-encoded in the query
        // string.
        String urlP="ws/CoordenadasPalmasDos?d0="+datosUsu[1] +"&d1="+datosUsu[1]+"&d2="+Uri.encode(maxFechaUpdate, "UTF-8");
        Log.i("Seguimiento", "URL CoordenadasPalmasDos: " + serverUrl+urlP);
        ArrayList<CoordenadasPalmas> coordenadasPalmasResults = getJSONObjectFromURL(serverUrl+urlP);

        // A null list means the body was empty because the request failed, and an empty list means
        // the server sent no rows; both skip the database write.
        if(coordenadasPalmasResults != null && coordenadasPalmasResults.size()>0 ){
            // The notification is cleared here only when the batch insert reports success;
            // otherwise it stays until onPostExecute cancels it.
            if (CoordenadasPalmasDatabaseHandler.addListadoPalmas(coordenadasPalmasResults, null, null)) {
                Log.i("DB", "VERY NICE!");
                Util.cancelarNotificacionPush(ctx, 0);
            }
        }
    }

    /**
     * Blocking GET that reads the whole body into one string and converts it with Gson into a list
     * of CoordenadasPalmas. Because the conversion and the return sit in finally, the method
     * returns even after a network failure: the body is then empty and Gson yields null. A
     * malformed body makes Gson throw out of finally to doInBackground.
     */
    public ArrayList<CoordenadasPalmas> getJSONObjectFromURL(String urlString) {
        HttpURLConnection urlConnection = null;
        URL url = null;
        String json = "";
        BufferedReader reader = null;
        Log.e("Seguimiento", "VAMOS A INICIAR EL LLAMADO WEB----- ");
        try {
            url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setReadTimeout(readTimeOut); //milliseconds
            urlConnection.setConnectTimeout(connectTimeOut); //milliseconds
            urlConnection.setDoOutput(false);

            urlConnection.connect();

            // create buffered reader of source to stream to read response
            reader = new BufferedReader( new InputStreamReader(urlConnection.getInputStream()));
            //read response line by line
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with newlines, which JSON treats as whitespace, so the parsed
                // result is unchanged.
                builder.append(line + "\n");
            }
            reader.close();

            json = builder.toString();
        } catch (Exception ex) {
            Log.e("Seguimiento","ERROR EN LLAMADA WEB COORDENADAS PALMAS: " + ex.getMessage());
            ex.getMessage();
            // The error is only logged and the notification cleared; json stays empty, so the
            // finally block still runs the conversion.
            Util.cancelarNotificacionPush(ctx, 0);

        }finally {
            if (reader != null) {
                try {
                    // A second close after the normal path has no effect; this one matters when
                    // reading threw before the reader was closed.
                    reader.close();
                } catch (Exception e) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // on any failure the response stays empty
            ArrayList<CoordenadasPalmas> listaPalmas = new Gson().fromJson(json, new TypeToken<ArrayList<CoordenadasPalmas>>(){}.getType());
            Log.e("Seguimiento", "FINALIZO EL LLAMADO WEB----- ");
            return listaPalmas;
        }
    }

    /**
     * Reads ten string keys from each array element into a new CoordenadasPalmas. getString throws
     * JSONException on a missing key, which ends the loop; the returned list keeps the entries
     * built before that element, e.g. a five-element array whose fourth element lacks "x" returns
     * three entries. A null array fails on length() and returns an empty list.
     */
    public ArrayList<CoordenadasPalmas> getListadoPalmasFromJSONObject(JSONArray array) {
        ArrayList<CoordenadasPalmas> listaPalmas = new ArrayList<CoordenadasPalmas>();
        try {
            CoordenadasPalmas cPalma;
            Log.e("Seguimiento", "VAMOS A INICIAR EL LISTADO: ");
            for (int i = 0; i < array.length(); i++) {
                cPalma = new CoordenadasPalmas();
                JSONObject jsonObject = array.getJSONObject(i);

                cPalma.set_id(jsonObject.getString("_id"));
                cPalma.setPalId(jsonObject.getString("palId"));
                cPalma.setLotId(jsonObject.getString("lotId"));
                cPalma.setLinea(jsonObject.getString("linea"));
                cPalma.setPalma(jsonObject.getString("palma"));
                cPalma.setA11010601(jsonObject.getString("a11010601"));
                cPalma.setX(jsonObject.getString("x"));
                cPalma.setY(jsonObject.getString("y"));
                cPalma.setFechaUpdate(jsonObject.getString("fechaUpdate"));
                cPalma.setEstId(jsonObject.getString("estId"));
                listaPalmas.add(cPalma);
            }
        }
        catch (Exception ex) {
            Log.e("Seguimiento", "ERROR EN LISTADO COORDENADAS PALMAS: " + ex.getMessage().toString());
            Util.cancelarNotificacionPush(ctx, 0);
            ex.getMessage();
        }finally {
            // Returning from finally means the caller always gets a list and never an exception
            // from this method.
            return listaPalmas;
        }


    }
    /**
     * The context is used by every later step: notifications, server URL, user data and the
     * database lookups.
     */
    public SyncCoordenadasPalmas(Context context){
        ctx = context;

    }
    @Override
    protected void onPreExecute() {
        try {
            Log.i("Seguimiento","Iniciaremos coordenas palmas CoordenadasPalmasDos");
            super.onPreExecute();
            // Posts the progress notification with id 0, the id that every cancel call in this
            // class clears.
            Util.pushLocalLoad(ctx, "Sincronizando palmas... ", "", 0, R.mipmap.palma_grande);

        }
        catch(Exception ex){
            ex.getMessage();
            Util.cancelarNotificacionPush(ctx, 0);
            Log.e("Seguimiento","---ERROR coordenas palmas CoordenadasPalmasDos: " + ex.getMessage());
        }
    }




    @Override
    protected void onPostExecute(String result) {
        try {
            super.onPostExecute(result);
            // Clears the notification on every outcome, since the earlier cancels only ran on the
            // success or error paths.
            Util.cancelarNotificacionPush(ctx, 0);
        }
        catch(Exception ex){
            Log.e("Seguimiento","ERROR EN onPostExecute COORDENADAS PALMAS: " + ex.getMessage().toString());
            ex.getMessage();
        }
    }

}
