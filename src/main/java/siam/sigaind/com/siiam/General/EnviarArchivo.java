package siam.sigaind.com.siiam.General;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends one file (the GeoJSON track files written by Util.construirGeoJsonCoordenadas) to the
 * server in the same way EnviarImagen sends a photo: a form POST with the content in Base64,
 * the file name and the company id, plus the worker the file belongs to. rutaArchivo is joined
 * to nombreArchivo with no separator, so it must end in one.
 */
public class EnviarArchivo extends AsyncTask<String, Void, String> {
    private String rutaArchivo;
    private String nombreArchivo;
    private String base64Archivo;
    private Context context;
    private int idTrabajador;

    public EnviarArchivo(String rutaArchivo, String nombreArchivo, Context context, int idTrabajador) {
        this.rutaArchivo = rutaArchivo;
        this.nombreArchivo = nombreArchivo;
        this.context = context;
        this.idTrabajador = idTrabajador;
        Log.e("Datos", rutaArchivo + " " + nombreArchivo);
    }

    @Override
    protected String doInBackground(String... arg0) {
        // "NO" when the file is missing, "-1" when the server fails or cannot be reached, "0"
        // when the file cannot be read; otherwise the server's answer.
        String result = "0";
        try {
            File archivo = new File(rutaArchivo + nombreArchivo);
            if (!archivo.exists()) {
                Log.e("Seguimiento", "enviarArchivo | Archivo no existe " + nombreArchivo);
                return "NO";
            }
            base64Archivo = Base64.encodeToString(leerArchivo(archivo), Base64.DEFAULT);
            Log.e("Seguimiento", "enviarArchivo | Enviando archivo " + nombreArchivo);
            result = enviarArchivoServidor();
        } catch (IOException e) {
            Log.e("Seguimiento", "enviarArchivo | Error al leer " + nombreArchivo + ": " + e.getMessage());
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result.equals("NO")) {
            Log.e("Aviso", "El archivo no existe");
        } else if (result.equals("-1")) {
            Log.e("Aviso", "Error en el servidor al guardar el archivo");
        } else if (!result.equals("0")) {
            Log.e("Aviso", "Archivo enviado: " + result);
        }
    }

    private static byte[] leerArchivo(File archivo) throws IOException {
        byte[] datos = new byte[(int) archivo.length()];
        FileInputStream entrada = new FileInputStream(archivo);
        try {
            int leidos = 0;
            while (leidos < datos.length) {
                int n = entrada.read(datos, leidos, datos.length - leidos);
                if (n < 0) {
                    break;
                }
                leidos += n;
            }
        } finally {
            entrada.close();
        }
        return datos;
    }

    private String enviarArchivoServidor() {
        final int[] datosUsuario = Util.recuperarDatosUsuario(context);
        String url = Util.obtenerURLServidor(context) + "ws/guardarArchivo";
        // This runs on the AsyncTask's worker thread, so it can wait for Volley's answer.
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, future, future) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("base64Archivo", base64Archivo);
                data.put("nombreArchivo", nombreArchivo);
                data.put("idTrabajador", String.valueOf(idTrabajador));
                data.put("idEmpresa", String.valueOf(datosUsuario[1]));
                return data;
            }
        };
        AppSingleton.getInstance(context).addToRequestQueue(stringRequest, "Volley");
        try {
            String respuesta = future.get(60, TimeUnit.SECONDS);
            Log.e("SEGUIMIENTO", "enviarArchivo | Respuesta al guardar archivo: " + respuesta);
            return respuesta;
        } catch (Exception e) {
            Log.e("SEGUIMIENTO", "enviarArchivo | ERROR al guardar archivo " + nombreArchivo + ": " + e.getMessage());
            return "-1";
        }
    }
}
