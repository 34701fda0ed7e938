/*
 * Fetches data from the app's server and from GeoServer, and hands the results to
 * tablasSincronizar for storage in the local database. There are two transport paths.
 * CallWebGeoserverGeoJson and CallWebUpdateTableJson queue an asynchronous Volley JSON request
 * through AppSingleton and do the insert in the response listener. The other methods go through
 * llamadoStandarWeb, a blocking HttpURLConnection GET whose text body Util.CrearJsonDeString turns
 * into a JSONArray. Query arguments are sent as d0, d1 and so on, in array order. Every method is
 * static synchronized, so all of them share the class lock, and a blocking call holds up callers
 * on other threads until it returns.
 */
package siam.sigaind.com.siiam.General;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.tablasSincronizar;

public class callWebService {

    private static String URL1 = "";


    /**
     * Builds a WFS GetFeature URL for the layer geoServerCapa, limited to features whose empId
     * equals the current user's value, and queues it with Volley. The method returns at once, and
     * the listener writes the response into table tabla later.
     */
    public synchronized static void CallWebGeoserverGeoJson(final String geoServerCapa, final String tabla, Object[] params, final String icampoId, final Context icontext) {



        Log.i("Seguimiento Volley", "(CallWebGeoserverGeoJson)VAMOS A LA FUNCIÓN QUE HACE LA LLAMADA WEB Volley");

        //obtenemos los valores del usuario para realizar el filtro en el servidor
        final int[] datosUser = Util.recuperarDatosUsuario(icontext);

        //separamos la URL del servidor para poder completar la URL de Geoserver
        String[] partURL = Util.obtenerURLServidor(icontext).split("sigaind/web");

        // Percent-encoded OGC Filter XML with a single PropertyIsEqualTo on empId; with
        // datosUser[1] equal to 7, the Literal element carries 7.
        String filter = "&FILTER=" +
                        "%3CFilter%20xmlns%3D'http%3A%2F%2Fwww.opengis.net%2Fogc'%3E" +
                        "%3CPropertyIsEqualTo%3E" +
                        "%3CPropertyName%3EempId%3C%2FPropertyName%3E" +
                        "%3CLiteral%3E"+datosUser[1]+"%3C%2FLiteral%3E" +
                        "%3C%2FPropertyIsEqualTo%3E" +
                        "%3C%2FFilter%3E";

        // Requests GeoJSON output in EPSG:4326 coordinates from WFS version 1.1.0, followed by the
        // filter string.
        String URL = partURL[0] + "geoserver/wfs?service=WFS" +
                "&version=1.1.0" +
                "&request=GetFeature" +
                "&typename="+ geoServerCapa +"&outputFormat=application/json&srsname=EPSG:4326"+ filter;

        Log.i("Seguimiento Volley"," Entre al TRY de la funcion CallWebGeoserverGeoJson URL: "+ URL );

        Log.e("===============>","Antes del request en "+URL);
        // Copy read by the error listener for its log line.
        final String geoserverURL = URL;
        // With a null request body this Volley constructor sends a GET; the request only runs once
        // it is added to the queue below.
        JsonObjectRequest request_json = new JsonObjectRequest(geoserverURL, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("===============>","Antes del condicional");
                System.out.println("En el response");
                // Runs after CallWebGeoserverGeoJson has returned and released the class lock; the
                // boolean from InsertAndUpdateTablasJSONGEOSERVER is only logged and nothing is
                // retried.
                Log.i("Seguimiento Volley", "CallWebGeoserverGeoJson Respuesta del SERVIDOR para la tabla: "+ tabla +" | RESPUESTA: "+ response.toString());

                //llamando al método que recorrera la respuesta JSON para insertarla de maneras correcta en las BDs
                if(tablasSincronizar.InsertAndUpdateTablasJSONGEOSERVER(response, tabla, icampoId, icontext)){
                    System.out.println("En el if");
                    Log.e("===============>","Dentro del if");
                    Log.i("Seguimiento Volley", " Se inserto la información con exito desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
                }else{
                    System.out.println("En el else");
                    Log.e("===============>","En el else");
                    Log.i("Seguimiento Volley", "Se presentaron errores en la inserción desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
                }
                Log.e("===============>","Sale del condicional");
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("En el error");
                Log.e("===============>","En el error "+error.getMessage());
                Log.i("Seguimiento Volley", "CallWebGeoserverGeoJson | "+geoserverURL+" | ERROR respuesta: "+ error.getMessage());
            }
        });
        // Queued under the tag Volley through AppSingleton.
        AppSingleton.getInstance(icontext).addToRequestQueue(request_json,"Volley");
        Log.e("===============>","Despues del request");
        Log.i("Seguimiento", "Volley SALIMOS DE LA FUNCIÓN QUE HACE LA LLAMADA AL SERVICIO WEB ");
    }

    /**
     * Sends iJSONArray as the request body to the server method imetodo and returns the reply
     * parsed by Util.CrearJsonDeString, blocking until llamadoStandarWeb returns.
     */
    public synchronized static JSONArray CallWebJsonHttpURLConnection(final String imetodo, final String tabla, final JSONObject iJSONArray,  final String icampoId, Context context){


        // Built only for the log line; llamadoStandarWeb adds the same server and ws/ prefix to
        // imetodo itself.
        String URL = Util.obtenerURLServidor(context) + "ws/" + imetodo;

        Log.i("Seguimiento", "CallWebJsonHttpURLConnection iniciaremos llamada para la URL: "+ URL);
        Log.i("Seguimiento", "CallWebJsonHttpURLConnection DATOS A ENVIAR: "+iJSONArray.toString());

        String stringDatos = llamadoStandarWeb(imetodo, iJSONArray, context);

        return Util.CrearJsonDeString(stringDatos);

    }

    /**
     * Calls imetodo with params as query arguments and returns the parsed reply without writing
     * anything to the database.
     */
    public synchronized static JSONArray CallWebTablasMaestras(String imetodo,  String tabla, Object[] params, final String icampoId, Context context){


        Log.i("Seguimiento Volley", "(CallWebSoloUpdateTable)VAMOS A LA FUNCIÓN QUE HACE LA LLAMADA WEB Volley");

        String URLParametros = "";

        // Numbers each argument by its position and joins them with ? and then &; for params {5,
        // 12} the result is ?d0=5&d1=12. Elements must not be null, since toString is called on
        // each before Uri.encode.
        for (int p = 0; p < params.length; ++p) {
            URLParametros = URLParametros + ((p == 0) ? "?d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8") : "&d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8"));
        }

        // imetodo stays relative here; llamadoStandarWeb prefixes the server URL and ws/.
        String URL = imetodo + URLParametros;

        String stringDatos = llamadoStandarWeb(URL, null, context);

        return Util.CrearJsonDeString(stringDatos);

    }

    /**
     * Fetches rows from imetodo synchronously and hands them to InsertAndUpdateTablasMaestras for
     * table tabla, keyed on icampoId; the outcome is logged, not returned.
     */
    public synchronized static void CallWebUpdateTable(String imetodo,  String tabla, Object[] params, final String icampoId, Context context){


        Log.i("Seguimiento Volley", "(CallWebUpdateTable)VAMOS A LA FUNCIÓN QUE HACE LA LLAMADA WEB Volley");

        String URLParametros = "";

        for (int p = 0; p < params.length; ++p) {
            URLParametros = URLParametros + ((p == 0) ? "?d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8") : "&d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8"));
        }

        String URL = imetodo + URLParametros;

        // The GET below blocks this thread, and holds the class lock, until the reply or a timeout
        // arrives; the insert runs only after that.
        Log.i("Seguimiento Volley"," Entre al TRY de la funcion CallWebUpdateTable URL: "+ URL );

        //iniciando el request del servicio web por el metodo GET
        String stringDatos = llamadoStandarWeb(URL, null, context);

        //insertando la informacion en la BD segun sea correspondiente
        if(tablasSincronizar.InsertAndUpdateTablasMaestras(Util.CrearJsonDeString(stringDatos), tabla, icampoId, context)){
            Log.i("Seguimiento Volley", " Se inserto la información con exito desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
        }else{
            Log.i("Seguimiento Volley", "Se presentaron errores en la inserción desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
        }

        Log.i("Seguimiento", "Volley SALIMOS DE LA FUNCIÓN QUE HACE LA LLAMADA AL SERVICIO WEB ");

    }

    /**
     * Same flow as CallWebUpdateTable, but the insert goes through
     * InsertAndUpdateTablasMaestrasDosPrimaryKey, which receives isecondKey along with icampoId.
     */
    public synchronized static void CallWebUpdateTableDosForeyKey(String imetodo,  String tabla, Object[] params, final String icampoId,final String isecondKey, Context context){

        Log.i("Seguimiento Volley", "(CallWebUpdateTable)VAMOS A LA FUNCIÓN QUE HACE LA LLAMADA WEB Volley");

        String URLParametros = "";

        for (int p = 0; p < params.length; ++p) {
            URLParametros = URLParametros + ((p == 0) ? "?d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8") : "&d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8"));
        }

        String URL = imetodo + URLParametros;

        Log.i("Seguimiento Volley"," Entre al TRY de la funcion CallWebUpdateTable URL: "+ URL );

        //iniciando el request del servicio web por el metodo GET
        String stringDatos = llamadoStandarWeb(URL, null, context);

        //insertando la informacion en la BD segun sea correspondiente
        if(tablasSincronizar.InsertAndUpdateTablasMaestrasDosPrimaryKey(Util.CrearJsonDeString(stringDatos), tabla, icampoId, isecondKey, context)){
            Log.i("Seguimiento Volley", " Se inserto la información con exito desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
        }else{
            Log.i("Seguimiento Volley", "Se presentaron errores en la inserción desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
        }

        Log.i("Seguimiento", "Volley SALIMOS DE LA FUNCIÓN QUE HACE LA LLAMADA AL SERVICIO WEB ");

    }

    /**
     * Asynchronous counterpart of CallWebUpdateTable. The request goes through Volley, so the full
     * URL is built here instead of by llamadoStandarWeb, and InsertAndUpdateTablasJSON runs in the
     * listener after this method has returned.
     */
    public synchronized static void CallWebUpdateTableJson(final String imetodo,  final String tabla, Object[] params, final String icampoId, final Context icontext){


        Log.i("Seguimiento Volley", "(CallWebUpdateTable)VAMOS A LA FUNCIÓN QUE HACE LA LLAMADA WEB Volley");

        String URLParametros = "";

        for (int p = 0; p < params.length; ++p) {
            URLParametros = URLParametros + ((p == 0) ? "?d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8") : "&d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8"));
        }

        // Example: imetodo m with params {3} gives the server URL followed by ws/m?d0=3.
        String URL = Util.obtenerURLServidor(icontext) + "ws/" + imetodo + URLParametros;

        Log.i("Seguimiento Volley"," Entre al TRY de la funcion CallWebUpdateTable URL: "+ URL );

        JsonObjectRequest request_json = new JsonObjectRequest(URL, null, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {

                // Reached only when the server answers with a JSON object; a reply that does not
                // parse as one goes to the error listener instead.
                Log.i("Seguimiento Volley", "CallWebUpdateTableJson Respuesta del SERVIDOR para la tabla: "+ tabla +" | RESPUESTA: "+ response.toString());

                //llamando al método que recorrera la respuesta JSON para insertarla de maneras correcta en las BDs
                if(tablasSincronizar.InsertAndUpdateTablasJSON(response, tabla, icampoId, icontext)){
                    Log.i("Seguimiento Volley", " Se inserto la información con exito desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
                }else{
                    Log.i("Seguimiento Volley", "Se presentaron errores en la inserción desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures leave the table unchanged and are only logged together with the method
                // name.
                Log.i("Seguimiento Volley", "CallWebUpdateTableJson |"+imetodo+"|error respuesta"+ error.getMessage());
            }
        });

        AppSingleton.getInstance(icontext).addToRequestQueue(request_json,"Volley");

        Log.i("Seguimiento", "Volley SALIMOS DE LA FUNCIÓN QUE HACE LA LLAMADA AL SERVICIO WEB ");

    }

    /**
     * Same synchronous fetch as CallWebUpdateTable, with the rows stored through
     * InsertAndUpdateTablaMaestrasTtFormDet.
     */
    public synchronized static void CallWebUpdateTableTtFormDet(String imetodo,  String tabla, Object[] params, final String icampoId, final Context icontext){


        Log.i("Seguimiento Volley", "(CallWebUpdateTable)VAMOS A LA FUNCIÓN QUE HACE LA LLAMADA WEB Volley");

        String URLParametros = "";

        for (int p = 0; p < params.length; ++p) {
            URLParametros = URLParametros + ((p == 0) ? "?d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8") : "&d" + (p) + "=" + Uri.encode(params[p].toString(), "UTF-8"));
        }

        String URL = imetodo + URLParametros;

        Log.i("Seguimiento Volley"," Entre al TRY de la funcion CallWebUpdateTable URL: "+ URL );

        //iniciando el request del servicio web por el metodo GET
        String stringDatos = llamadoStandarWeb(URL, null, icontext);

        //insertando la informacion en la BD segun sea correspondiente
        if(tablasSincronizar.InsertAndUpdateTablaMaestrasTtFormDet(Util.CrearJsonDeString(stringDatos), tabla, icampoId, icontext)){
            Log.i("Seguimiento Volley", " Se inserto la información con exito desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
        }else{
            Log.i("Seguimiento Volley", "Se presentaron errores en la inserción desde Volley en la tabla: "+tabla+" | Campo: "+ icampoId);
        }

        Log.i("Seguimiento", "Volley SALIMOS DE LA FUNCIÓN QUE HACE LA LLAMADA AL SERVICIO WEB ");

    }

    /**
     * Performs a blocking GET on the server's ws/ endpoint plus URL and returns the body text. It
     * returns an empty string when the status is not 200 or an I/O error occurs, so callers cannot
     * tell those cases apart from an empty body.
     */
    public synchronized static String llamadoStandarWeb (final String URL, JSONObject datosJSON, Context context) {

        String URLConServidor = Util.obtenerURLServidor(context) + "ws/" + URL;
        StringBuilder sb = new StringBuilder();

        String result = "";
        Log.i("Seguimiento HTTP", "(llamadoStandarWeb)La URL que se va a llamar: " + URLConServidor);

        // Establecer la dirección de conexión con el servicio web
        HttpURLConnection urlConnection = null;
        URL ws_url;
        try {
            ws_url = new URL(URLConServidor);
            urlConnection = (HttpURLConnection) ws_url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(false);
            // Waits up to 240 seconds to connect and 140 seconds per read, so calls must run off
            // the main thread, where Android rejects network access.
            urlConnection.setConnectTimeout(240000); //set timeout to 4 minutes
            urlConnection.setReadTimeout(140000);
            urlConnection.setRequestProperty("Content-Type", "application/json");

            urlConnection.connect(); // IOException might occur here.

            // Establecer parámetros de datos
            if (datosJSON != null) {
                // A body is written only when datosJSON is given, encoded as UTF-8; the update
                // methods pass null.
                OutputStream os = new BufferedOutputStream(urlConnection.getOutputStream());
                os.write(datosJSON.toString().getBytes("UTF-8"));
                os.close();
            }

            // Hacer la llamada HTTP
            int statusCode = urlConnection.getResponseCode();

            System.out.println(statusCode + " urlConnection.getResponseCode");
            // Only a 200 reply is read; any other status leaves result empty.
            if (statusCode ==  HttpURLConnection.HTTP_OK) {

                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"utf-8"));

                String line = null;
                // readLine drops line breaks, so each line gets a newline back; the lines a and b
                // become a, newline, b, newline.
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                reader.close();
                result = sb.toString();
                System.out.println("Result: "+result);
            } else {
                Log.e("Seguimiento", "llamadoStandarWeb Error en la llamada codigo error: "+statusCode);
                System.out.println(statusCode + " Error1");
            }

        }catch (MalformedURLException ex) {
            // Exceptions are logged and swallowed, so the method still returns the empty result.
            System.out.println("Error 2");
            Log.e("Seguimiento", "llamadoStandarWeb Error en el try MalformedURLException: "+ex.getMessage());

            ex.printStackTrace();

        } catch (IOException ex) {
            System.out.println("Error 3");
            Log.e("Seguimiento", "llamadoStandarWeb Error en el try IOException: "+ex.getMessage());
            ex.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, and releases the connection.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;

    }


}
