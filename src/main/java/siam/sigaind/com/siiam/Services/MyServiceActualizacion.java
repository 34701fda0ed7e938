/*
 * Runs a one-shot sync of palm coordinates and reports its progress in notification 100. Each
 * start spawns a thread that runs DownloadFile, which holds the static lockSensing for the whole
 * sync. DownloadFile builds a URL from the server address, user data and the newest stored
 * fechaUpdate. getJSONObjectFromURL fetches and parses the JSON array,
 * getListadoPalmasFromJSONObject turns it into CoordenadasPalmas objects, and
 * CoordenadasPalmasDatabaseHandler stores them. The notification builder and manager fields set by
 * runAsstartForeground are shared by all of these steps. Failure paths call cancelNotificacion,
 * which deletes the whole channel.
 */
package siam.sigaind.com.siiam.Services;

import androidx.core.app.NotificationCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Clases.CoordenadasPalmas;
import siam.sigaind.com.siiam.DatabaseHandler.CoordenadasPalmasDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;

public class MyServiceActualizacion extends Service {

    /**
     * 20 × 60000 = 1,200,000 ms. In this class it only seeds readTimeOut and connectTimeOut, and
     * the HTTP call below sets its own 240-second timeouts.
     */
    private static final int UPDATE_INTERVAL = 20 * 60000; // 20 minutes milliseconds
    static int[] idTrabajador;
    static int[] permisos;
    /**
     * Static, so every instance shares it. DownloadFile holds it for the whole fetch-and-store
     * sequence, so two starts close together sync one after the other instead of interleaving.
     */
    public static Object lockSensing = new Object();
    Context ctx;

    ArrayList<String> array = new ArrayList<String>();

    public int readTimeOut=UPDATE_INTERVAL;
    public int connectTimeOut=UPDATE_INTERVAL;

    /**
     * Reassigned from Util.obtenerURLServidor at the start of every DownloadFile run.
     */
    public String serverUrl="";

    /* Used to build and start foreground service. */
    private NotificationCompat.Builder builder;
    /**
     * Used both to create the channel and to build the notification. cancelNotificacion deletes
     * this channel, and runAsstartForeground creates it again.
     */
    private static final String ANDROID_CHANNEL_ID = "siam.sigaind.com.siiam.Services.MyServiceActualizacion";
    private NotificationManager mNotificationManager;

    public MyServiceActualizacion() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate(){
        // The service is its own Context and is handed to the Util helpers from the worker thread.
        ctx = this;
        // builder and mNotificationManager are assigned on this branch. When offline they stay
        // null until a start made online builds them, and onStartCommand still launches DownloadFile.
        if (Util.isOnline(MyServiceActualizacion.this)) {
            Log.e(getClass().getSimpleName(),"SE INICIARA SERVICIO PARA SINCRONIZAR PALMAS");
            runAsstartForeground("Intentando conectar al servidor... ");
            // StrictMode thread policies apply per thread, so this permitAll policy covers only
            // the thread running onCreate.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }else{
            // A toast is used here because no notification builder exists yet on this path.
            Toast.makeText(ctx,"Por favor valide su conexión a internet e intente nuevamente", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onDestroy() {
        try{
            cancelNotificacion();
        }catch (Exception e){
            e.getMessage();
        }


    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // onCreate does not run again for a later start, so a service created offline builds its
        // notification on the first start made online.
        if (builder == null && Util.isOnline(MyServiceActualizacion.this)) {
            runAsstartForeground("Intentando conectar al servidor... ");
        }

        // Network and database work run off the main thread. Each start makes a new thread, and
        // lockSensing queues them.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                DownloadFile();

            }
        });
        thread.start();

        // The system will not recreate the service after its process is killed, so a sync only
        // runs again on a new start request.
        return Service.START_NOT_STICKY;
    }


    /**
     * Catches every exception. The inner catches handle failures from the fetch and parse, and the
     * outer catch handles failures from the Util calls, URL building and the database handler,
     * deleting the channel in each case.
     */
    private void DownloadFile() {

        synchronized (lockSensing) {

            try {
                serverUrl = Util.obtenerURLServidor(ctx);
                int[] userData = Util.recuperarDatosUsuario(ctx);
                String fchUlimaActualizacion = Util.recuperarMaxFechaTabla(ctx, "CoordenadasPalmas", "fechaUpdate");
                // userData[1] goes out as d0 and userData[0] as d1. The newest local fechaUpdate
                // is URI-encoded and sent as d2.
                String callWeb = serverUrl +"ws/CoordenadasPalmasDos?d0="+ userData[1] +"&d1="+userData[0]+"&d2="+ Uri.encode(fchUlimaActualizacion, "UTF-8");
                Log.i("Seguimiento", "URL CoordenadasPalmasDos: " + callWeb);

               try {
                    // null means the request or the JSON parse failed. Both paths have already put
                    // an error text on the notification.
                    JSONArray list = getJSONObjectFromURL(callWeb);
                    Log.e("Seguimiento", "SE DEVUELVE EL JSONARRAY PARA GUARDAR PALMAS ----- ");
                    if (list != null) {
                        ArrayList<CoordenadasPalmas> listado = getListadoPalmasFromJSONObject(list);
                        if (listado.size() > 0) {
                            // Gets the notification builder and manager as well as the list. Only
                            // a true result turns the notification into a finished, dismissible
                            // one.
                            boolean resultado = CoordenadasPalmasDatabaseHandler.addListadoPalmas(listado,builder,mNotificationManager);
                            if (resultado) {
                                Log.i("DB", "VERY NICE!");
                                builder.setContentText("Finalizado").setProgress(0, 0, false).setOngoing(false);
                                mNotificationManager.notify(100, builder.build());
                            } else {
                                cancelNotificacion();
                                Log.e("Seguimiento","Resultado con error: "+resultado);
                            }
                        }
                        else {
                            // Also reached when the first array element is missing a key, because
                            // the parser then returns an empty list.
                            builder.setContentText("No hay registros para guardar").setProgress(0, 0, false).setOngoing(false);
                            mNotificationManager.notify(100, builder.build());
                            Log.e("DB", "NO HAY REGISTROS PARA GUARDAR");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("Seguimiento","Error en la sincronización en segundo plano");
                    cancelNotificacion();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("Seguimiento","Error en la sincronización en segundo plano");
                    cancelNotificacion();
                }
            }
            catch (Exception e){
                Log.e("Seguimiento", "Error en la sincronización en segundo plano " + e.getMessage());
                cancelNotificacion();

            }
        }
    }

    private void createNotificationChannel() {
        // Creating a channel that already exists does not add a second one. Calling this on every
        // runAsstartForeground recreates the channel after cancelNotificacion has deleted it.
        CharSequence name = "CARTOGRAFIA, ";
        String description = "CARTOGRAFIA PALMAS";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID, name, importance);

        channel.setDescription(description);
        channel.setVibrationPattern(new long[]{100L, 100L, 0L, 0L, 100L, 100L});
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

    }

    /**
     * Builds an ongoing notification with an indeterminate progress bar and posts it as id 100
     * with notify, not startForeground. The builder and manager it stores are reused by
     * DownloadFile and getJSONObjectFromURL to update that same notification.
     */
    private void runAsstartForeground(String mensaje) {
        createNotificationChannel();
        builder = new NotificationCompat.Builder(ctx, ANDROID_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Sincronizacion de cartografia")
                .setContentText(mensaje)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100,0,true);

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        mNotificationManager.notify(100, builder.build());
    }

    /**
     * Deletes the whole channel rather than cancelling id 100. The local manager variable hides
     * the field of the same name.
     */
    public void cancelNotificacion() {
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.deleteNotificationChannel(ANDROID_CHANNEL_ID);
        }catch (Exception e){
            e.getMessage();
        }

    }

    /**
     * Returns the parsed array, or null. Because the finally block returns, its value replaces
     * every earlier return. After an exception or a non-200 status, respuesta is still empty, so
     * parsing fails and "Sin conexion a internet" is posted over any earlier error text.
     */
    public JSONArray getJSONObjectFromURL(String urlString) throws IOException, JSONException {
        HttpURLConnection urlConnection = null;
        URL url = null;
        String respuesta = "";
        Log.e("Seguimiento", "VAMOS A INICIAR EL LLAMADO WEB----- ");
        try {
            url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();


            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setUseCaches(false);
            // 240 × 1000 ms: each of connect and read may wait up to four minutes.
            urlConnection.setConnectTimeout(240 * 1000);
            urlConnection.setReadTimeout(240 * 1000);
            urlConnection.connect();
            Log.e("Seguimiento", "YA RESPONDIO EL SERVIDOR----- ");
            int responseCode = urlConnection.getResponseCode();
            // Any status other than 200 leaves respuesta empty.
            if(responseCode == HttpURLConnection.HTTP_OK){
                Log.e("Seguimiento", "LA RESPUESTA FUE OK----- ");
                StringBuilder result = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"utf-8"));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Adds a newline after each line. JSONArray treats it as whitespace, so
                    // parsing is unaffected.
                    result.append(line + "\n");
                }

                reader.close();
                respuesta = result.toString();
                Log.e("Seguimiento", "SE PASO LA RESPUESTA A UN STRING----- ");
            } else{
                Log.e("Seguimiento", "llamadoStandarWeb Error en la llamada codigo error: " + responseCode);
            }
            Log.e("Seguimiento", "SE OBTIENE RESULTADOS-----: " + respuesta);
        }  catch (Exception e) {
            Log.e("Seguimiento", "ERROR EN LLAMADA WEB COORDENADAS PALMAS: "+e.getMessage());
            e.getMessage();
            // Uses builder and mNotificationManager, so it depends on runAsstartForeground having
            // run. The null returned here is replaced by the result of the finally block.
            builder.setContentText("Error en el llamado al servidor").setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_notify_error).setOngoing(false);
            mNotificationManager.notify(100, builder.build());
            return null;
        }
        finally {
            Log.e("Seguimiento", "FINALIZO EL LLAMADO WEB----- ");
            try {
                // Runs on every path. Only a 200 response with a body that is a JSON array
                // produces a non-null result.
                return new JSONArray(respuesta);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("Seguimiento", "ERROR CONVER JSONARRAY COORDENADAS PALMAS: "+e.getMessage().toString());
                builder.setContentText("Sin conexion a internet").setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_notify_error).setOngoing(false);
                mNotificationManager.notify(100, builder.build());
                return null;
            }
        }
    }


    /**
     * Converts each array element into a CoordenadasPalmas, reading every field as a string. An
     * exception stops the loop but keeps what was built so far. For example, if element 3 of 10
     * lacks "x", elements 0–2 are returned.
     */
    public ArrayList<CoordenadasPalmas> getListadoPalmasFromJSONObject(JSONArray jsonPlamas){

        ArrayList<CoordenadasPalmas> listadoPalmas = new ArrayList<>();
        try {
            Log.e("Seguimiento", "VAMOS A INICIAR EL LISTADO: " );
            CoordenadasPalmas palma;
            JSONObject jsonObject;
            for (int i = 0; i < jsonPlamas.length(); i++) {
                palma = new CoordenadasPalmas();
                jsonObject = jsonPlamas.getJSONObject(i);
                // getString throws when a key is missing, which ends the loop at this element.
                palma.set_id(jsonObject.getString("_id"));
                palma.setPalId(jsonObject.getString("palId"));
                palma.setLotId(jsonObject.getString("lotId"));
                palma.setLinea(jsonObject.getString("linea"));
                palma.setPalma(jsonObject.getString("palma"));
                palma.setA11010601(jsonObject.getString("a11010601"));
                palma.setX(jsonObject.getString("x"));
                palma.setY(jsonObject.getString("y"));
                palma.setFechaUpdate(jsonObject.getString("fechaUpdate"));
                palma.setEstId(jsonObject.getString("estId"));
                listadoPalmas.add(palma);
            }
        }
        catch (Exception e){
            Log.e("Seguimiento", "ERROR EN LISTADO COORDENADAS PALMAS: "+e.getMessage().toString());
            e.getMessage();
        }
        finally {
            Log.e("Seguimiento", "TERMINAMOS EL LISTADO: " );
            // Returning from finally discards any throwable, so callers always get a list,
            // possibly an empty or partial one.
            return listadoPalmas;
        }

    }
}
