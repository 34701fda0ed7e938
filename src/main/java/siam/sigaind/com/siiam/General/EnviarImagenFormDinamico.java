/*
 * Uploads one image from a dynamic form and, when the server accepts it, sets syncFoto = 1 on the
 * matching row of tt_form_dinamico_det. doInBackground checks, recompresses and Base64-encodes the
 * file at rutaImagen + nombreImagen. enviarImagenServidor then queues a Volley POST and returns
 * without waiting. The reply is judged only in the success listener on the main thread, which runs
 * the update with idRespuesta; only the six-argument constructor sets that id. The task hands
 * onPostExecute whatever enviarImagenServidor held when it returned.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import siam.sigaind.com.siiam.Database.BBDD;

public class EnviarImagenFormDinamico extends AsyncTask<String, Void, String> {
    private String url;
    private String rutaImagen;
    private String nombreImagen;
    private String base64Imagen;
    private Context context;
    private String tabla;
    int[] datosUsuario;
    /**
     * Row id used in the sync UPDATE; null unless the six-argument constructor was used.
     */
    private String idRespuesta;
    public EnviarImagenFormDinamico(String url, String rutaImagen, String nombreImagen, Context context){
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
        // "0" is kept when the file is missing or an Exception occurs while preparing it; other
        // Throwables such as OutOfMemoryError give "".
        String result = "0";
        try{
            if(this.validarExistenciaImagen()){
                // Returns null for an undecodable file, which makes the compress call throw into
                // the logging catch below.
                Bitmap bitmap = BitmapFactory.decodeFile(rutaImagen + nombreImagen);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Quality 15 of 100 shrinks the upload; Base64 then adds about a third, e.g.
                // 30,000 bytes become about 40,000 characters with DEFAULT line breaks.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 15, output);
                bitmap.recycle();
                byte[] byteArray = output.toByteArray();
                base64Imagen = Base64.encodeToString(byteArray, Base64.DEFAULT);

                Log.e("Seguimiento", "guardarImagenes | Estamos en el doInBackground para enviar imagen " + nombreImagen);
                result = enviarImagenServidor();
            }
        }catch (Exception e){
            Log.e("Seguimiento", "guardarImagenes | Error al preparar imagen " + nombreImagen + ", " + e.getMessage(), e);
        }catch (Throwable e){
            result = "";
        } finally{
            // The return in finally overrides any exception, so the task always finishes with a
            // string.
            return result;
        }
    }
    @Override
    protected void onPostExecute(String result) {
        try{
            // Of the failure codes only "NO" and "-1" are logged; "" and "0" pass silently, and
            // any other reply counts as success.
            if(result.equals("-1") || result.equals("") || result.equals("NO") || result.equals("0")){
                if(result.equals("NO")){
                    Log.e("Aviso", "La imagen no existe");
                }else if(result.equals("-1")){
                    Log.e("Aviso", "Error en el servidor al guardar la imagen");
                }
            }else{
                Log.e("Aviso", "Si el resultado fue exitoso entonces en la variable result esta la respuesta del servidor");
            }
        }catch (Exception e){
            e.getMessage();
        }
    }
    /**
     * Keeps the given tabla and leaves idRespuesta null.
     */
    public EnviarImagenFormDinamico(String url, String rutaImagen, String nombreImagen, Context context, String tabla) {
        this.url = url;
        this.rutaImagen = rutaImagen;
        this.nombreImagen = nombreImagen;
        this.tabla = tabla;
        this.context = context;
    }
    private String enviarImagenServidor(){
        // Holder the listeners can write into, since a captured local must be final.
        final String[] result = {""};
        Log.e("Seguimiento", "guardarImagenes | NOMBRE FOTO: " + nombreImagen);

        try {
            // One queue per upload, stopped by the listener once its single reply arrives.
            final RequestQueue requestQueue = Volley.newRequestQueue(context);

            // Peticion hacia el servicio
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            result [0] = response;
                            requestQueue.stop();
                            // Only a reply other than "-1", "", "NO" or "0" marks the row as
                            // synced.
                            if("-1".equals(result[0]) || "".equals(result[0]) || "NO".equals(result[0]) || "0".equals(result[0])){
                                if("-1".equals(result[0])){
                                    Log.e("Aviso", "Error en el servidor al guardar la imagen");
                                }
                            }else{
                                Log.e("Aviso", "Si el resultado fue exitoso entonces en la variable result esta la respuesta del servidor");
                                // idRespuesta is concatenated into the SQL, e.g. "42" gives ...
                                // WHERE idTabla = 42.
                                String strUpdate = " UPDATE tt_form_dinamico_det SET syncFoto = 1 WHERE idTabla = " + idRespuesta;
                                Log.e("Update","Update a ejecutar: "+ strUpdate);
                                ArrayList<String> strUpdates = new ArrayList<String>();
                                strUpdates.add(strUpdate);
                                // Runs on the main thread inside the Volley callback, after the
                                // task has usually finished.
                                BBDD.commitPoolUpdate(strUpdates,context);

                            }
                            Log.e("SEGUIMIENTO", "guardarImagenes | Resuesta al guardar foto: " + response.toString());
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("SEGUIMIENTO", "guardarImagenes | ERROR al guardar foto: " + error.getMessage());
                    requestQueue.stop();
                    // Written after the method has usually returned, so it does not reach the
                    // task's result.
                    result[0] = "-1";
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("base64Imagen", base64Imagen);
                    data.put("nombreImagen", nombreImagen);
                    // Reads the user data anew on each body build; element 1 is sent as idEmpresa.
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
            // add only queues the request, so this usually returns the initial "" before any
            // listener has run.
            return result[0];
        }
    }
    //Esta funcion nos sirve para validar si la imagen existe en la ruta indicada desde donde llamo al objeto de enviarImagen
    public boolean validarExistenciaImagen(){
        // Path and name are joined with no separator, so rutaImagen must end with one.
        File imagen = new File(rutaImagen + nombreImagen);

        if(imagen.exists()){
            Log.e("Seguimiento", "guardarImagenes | Imagen SI existe " + nombreImagen);
            return true;
        }else{
            Log.e("Seguimiento", "guardarImagenes | Imagen no existe " + nombreImagen);
            return false;
        }
    }
    /**
     * The only constructor that sets idRespuesta; tabla is left empty whatever is passed.
     */
    public EnviarImagenFormDinamico(String url, String rutaImagen, String nombreImagen,Context context,String tabla,String idRespuesta){
        this.url = url;
        this.rutaImagen = rutaImagen;
        this.nombreImagen = nombreImagen;
        this.context = context;
        this.tabla = "";
        this.idRespuesta = idRespuesta;
        Log.e("Datos", url + " " + rutaImagen + " " + nombreImagen);
    }
}
