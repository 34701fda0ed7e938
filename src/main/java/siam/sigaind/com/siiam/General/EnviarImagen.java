/*
 * Uploads one image file from device storage to a server as a form POST. doInBackground checks
 * that the file at rutaImagen + nombreImagen exists, recompresses it to JPEG and Base64-encodes it
 * into base64Imagen. enviarImagenServidor then queues a Volley request whose getParams sends that
 * text with the image name and a company id. The reply arrives later on the main thread: the
 * success listener passes it to onPostExecute itself and the error listener passes "-1", and both
 * stop the per-upload queue.
 */
package siam.sigaind.com.siiam.General;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EnviarImagen extends AsyncTask<String, Void, String> {
    private String url;
    private String rutaImagen;
    private String nombreImagen;
    /**
     * Set in doInBackground before the request is queued and read later by getParams on Volley's
     * thread, so it must be filled before enviarImagenServidor runs.
     */
    private String base64Imagen;
    private Context context;
    private String tabla;
    /**
     * Refreshed on every getParams call; only element 1 is read, and it is sent as idEmpresa.
     */
    int[] datosUsuario;

    public EnviarImagen(String url, String rutaImagen, String nombreImagen, Context context) {
        this.url = url;
        this.rutaImagen = rutaImagen;
        this.nombreImagen = nombreImagen;
        this.context = context;
        this.tabla = "";
        Log.e("Datos", url + " " + rutaImagen + " " + nombreImagen);
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... arg0) {
        // "0" stays the result when the file does not exist or preparing it throws an Exception;
        // any other Throwable, such as an OutOfMemoryError while decoding, gives "".
        String result = "0";

        try{
            if(this.validarExistenciaImagen()){
                // decodeFile returns null for a file it cannot decode, so the compress call then
                // throws and the result stays "0".
                Bitmap bitmap = BitmapFactory.decodeFile(rutaImagen + nombreImagen);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Quality 15 on the 0 to 100 scale trades detail for size; Base64 then grows the
                // bytes by about a third, e.g. 30,000 JPEG bytes become about 40,000 characters,
                // and DEFAULT also inserts line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 15, output);
                // Frees the pixel memory at once; only the compressed bytes in output are needed
                // from here on.
                bitmap.recycle();
                byte[] byteArray = output.toByteArray();
                base64Imagen = Base64.encodeToString(byteArray, Base64.DEFAULT);

                Log.e("Seguimiento", "guardarImagenes | Estamos en el doInBackground para enviar imagen " + nombreImagen);
                result = enviarImagenServidor();
            }
        }catch (Exception e){
            e.getMessage();
        }catch (Throwable e){
            result = "";
        } finally{
            // Returning from finally discards any pending exception, so the task always delivers a
            // string to onPostExecute.
            return result;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        try{
            // "" and "0" pass silently here; only "NO" and "-1" are logged as failures, and any
            // other text counts as success.
            if(result.equals("-1") || result.equals("") || result.equals("NO") || result.equals("0")){
                if(result.equals("NO")){
                    Log.e("Aviso", "La imagen no existe");
                }else if(result.equals("-1")){
                    Log.e("Aviso", "Error en el servidor al guardar la imagen");
                }
            }else{
                Log.e("Aviso", "Si el resultado fue exitoso entonces en la variable result esta la ruta de la imagen en el servidor");
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * Unlike the four-argument constructor, this one keeps the given tabla and logs nothing.
     */
    public EnviarImagen(String url, String rutaImagen, String nombreImagen, Context context, String tabla) {
        this.url = url;
        this.rutaImagen = rutaImagen;
        this.nombreImagen = nombreImagen;
        this.tabla = tabla;
        this.context = context;
    }

    private String enviarImagenServidor(){
        // A one-element array lets the anonymous listeners write the result back, since a captured
        // local must be final.
        final String[] json = {""};
        Log.e("Seguimiento", "guardarImagenes | NOMBRE FOTO: " + nombreImagen);

        try {
            // A fresh queue per upload; each listener stops it after the single reply so its
            // threads end.
            final RequestQueue requestQueue = Volley.newRequestQueue(context);

            // Peticion hacia el servicio
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Volley calls this, or the error listener, on the main thread once
                            // the request finishes, which is after add has returned, so the
                            // reply is judged here.
                            json[0] = response;
                            Log.e("SEGUIMIENTO", "guardarImagenes | Resuesta al guardar foto: " + response.toString());
                            requestQueue.stop();
                            // Calls onPostExecute directly rather than through the task, so the
                            // reply text is classified by the same rules as the task's own result.
                            onPostExecute(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("SEGUIMIENTO", "guardarImagenes | ERROR al guardar foto: " + error.getMessage());
                            // "-1" is the value onPostExecute logs as a server error.
                            json[0] = "-1";
                            requestQueue.stop();
                            onPostExecute(json[0]);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("base64Imagen", base64Imagen);
                    data.put("nombreImagen", nombreImagen);
                    datosUsuario = Util.recuperarDatosUsuario(context);
                    data.put("idEmpresa", String.valueOf(datosUsuario[1]));
                    return data;
                }
            };

            requestQueue.add(stringRequest);
        }catch(Exception e){
            Log.e("SEGUIMIENTO", "guardarImagenes | Error al enviar foto: " + nombreImagen + ", " + e.getMessage());
        }
        finally {
            // add only queues the request, so this return usually happens before either listener
            // has written json[0], and the caller then gets "".
            return json[0];
        }
    }

    //Esta funcion nos sirve para validar si la imagen existe en la ruta indicada desde donde llamo al objeto de enviarImagen
    public boolean validarExistenciaImagen(){
        // The path and name are joined with no separator, so rutaImagen must end with one, e.g.
        // "/sdcard/fotos/" + "a.jpg".
        File imagen = new File(rutaImagen + nombreImagen);

        if(imagen.exists()){
            Log.e("Seguimiento", "guardarImagenes | Imagen SI existe " + nombreImagen);
            return true;
        }else{
            Log.e("Seguimiento", "guardarImagenes | Imagen no existe " + nombreImagen);
            return false;
        }
    }
}
