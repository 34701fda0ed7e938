/*
 * Sends a JSON object by POST to a ws endpoint of the configured server and blocks until the JSON
 * reply arrives, returning null on interruption, a request error or a 240-second wait. Each call
 * creates its own Volley request queue, waits on a RequestFuture that serves as both listeners,
 * and stops the queue afterwards. It must run off the main thread, because Volley delivers results
 * there and the blocking get would wait out the timeout.
 */
package siam.sigaind.com.siiam.Sync;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import siam.sigaind.com.siiam.General.Util;

public class TestVolley {
    /**
     * Rebuilt on every call; synchronized on fetchModules keeps concurrent calls on one instance
     * from overwriting it while one is still logging.
     */
    private String URL1 = "";
    private String TAG = "Seguimiento Volley";
    public synchronized JSONObject fetchModules(final Context ctx,String url, JSONObject parametros){
        URL1 = Util.obtenerURLServidor(ctx) + "ws/" + url;

        Log.i(TAG, "TestVolley Entre al fetchModules de la funcion TestVolley URL: " + URL1);

        RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(ctx);
        RequestFuture<JSONObject> future = RequestFuture.newFuture();

        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, URL1, parametros, future, future);

        // socket timeout in milliseconds - 4 minutes, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(240000, 0, 1f));
        queue.add(request);

        JSONObject jsonObject = null;
        try {
            // try to retrieve the JSON
            jsonObject = future.get(240, TimeUnit.SECONDS);

        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e(TAG, "TestVolley interrupted | " + URL1 + " | " + e.getMessage());
        } catch (ExecutionException e) {
            e.printStackTrace();
            Log.e(TAG, "TestVolley execution | " + URL1 + " | " + e.getMessage());
        } catch (TimeoutException e) {
            e.printStackTrace();
            Log.e(TAG, "TestVolley TimeoutException | " + URL1 + " | " + e.getMessage());
        }

        // Stopping the per-call queue ends its dispatcher threads whatever the outcome.
        queue.stop();

        Log.i(TAG, "TestVolley Respuesta final de la llamada | ");

        return jsonObject;
    }
}
