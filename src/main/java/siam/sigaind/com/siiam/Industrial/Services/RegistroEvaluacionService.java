/*
 * Runs a background synchronization of photos and quality records each time the service is started
 * with an intent. onStartCommand hands every start to a new thread running initSincronizacion.
 * That method first stores the pictures folder path in Util, then calls three
 * tablasOperacionalesSinc routines in a fixed order with the shared context. When the service is
 * destroyed, onDestroy sends a broadcast to MyStartServiceRegistroEvaluacionServiceReceiver.
 */
package siam.sigaind.com.siiam.Industrial.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import siam.sigaind.com.siiam.Database.tablasOperacionalesSinc;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Services.MyStartServiceRegistroEvaluacionServiceReceiver;

public class RegistroEvaluacionService extends Service {

    private final ParsingBinder binder = new ParsingBinder();
    public Context mContextLocal;

    /**
     * The context handed to every sync call. It is set only by the one-argument constructor;
     * otherwise onCreate fills it.
     */
    private Context context;

    public RegistroEvaluacionService(){

    }

    public RegistroEvaluacionService(Context c){
        context = c;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Log.v("SEGUIMIENTO GPS", "SE ACTIVO LA CLASE RegistroEvaluacionService --------------");
        mContextLocal = getApplicationContext();
        // Falls back to the application context when no context came in through the constructor,
        // so the sync calls never receive null from this path.
        if (context == null) context = mContextLocal;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("SEGUIMIENTO EXIT", "ondestroy!");
        Intent intent = new Intent(this, MyStartServiceRegistroEvaluacionServiceReceiver.class);
        sendBroadcast(intent);

        try{
            Intent intentO = new Intent(mContextLocal, RegistroEvaluacionService.class);
            stopService(intentO);
        } catch (Exception e){
            Log.e("SIGAIND", "Service manager can't stop service: " + e);
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent is answered at once, without starting any sync work.
        if (intent == null) {
            return Service.START_NOT_STICKY;
        }
        // Every start gets its own thread, so two starts close together can run syncs at the same
        // time.
        Thread newThread = new Thread(this::initSincronizacion);
            newThread.start();
        return Service.START_NOT_STICKY;
    }

    public class ParsingBinder extends Binder {
        /**
         * Lets a client bound through onBind reach this running service instance directly.
         */
        public RegistroEvaluacionService getService() {
            return RegistroEvaluacionService.this;
        }
    }

    public void initSincronizacion(){
        // The path is set before the sync calls, so it is already in Util.varGlobalRutaCarpetas
        // when they run.
        recuperarRutaCarpetaPicture();
        tablasOperacionalesSinc.SincronizarFotosCalidadMPaWeb(context);
        tablasOperacionalesSinc.SincronizarCalidadMPEnc(context);
        tablasOperacionalesSinc.SincronizarCalidadMPDet(context);

    }

    public void recuperarRutaCarpetaPicture() {
        Util.varGlobalRutaCarpetas.imagenes = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
    }

}
