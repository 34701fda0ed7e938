package siam.sigaind.com.siiam.General;

import A3.m_2;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import c3.d_2;

import e3.J_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import t3.a_2;

import v3.k_2;
import v3.l_2;

/**
 * tabla is static, shared by crearPDF and dibujarEncabezado, and keeps its value between calls.
 */
public class pdfCreate {
    static l_2 tabla;

    /**
     * Returns null when external storage is unavailable, and crearPDF then fails with
     * NullPointerException when opening the stream. '-' and ':' in the timestamp become '_'.
     */
    public static File crearFichero(String fileName, String nombreDirectorio){
        File ruta = getRuta(nombreDirectorio);
        File fichero = null;
        if(ruta != null){
            fichero = new File(ruta, fileName+"_" + Util.fechaActual().replace("-","_").replace(":","_")+".pdf");
        }
        return fichero;
    }

    /**
     * Title and autor must be non-null. Each row of dataList gives one cell per key in
     * dataParametrers, in that order, and a missing key prints as "null". Rows need a non-empty
     * titulo because their cells go into tabla.
     */
    public static void crearPDF(Context context,String nombreDirectorio, String fileName, String Title, String autor, ArrayList<HashMap<String, String>> dataList, String[] dataParametrers, String[] titulo) throws FileNotFoundException {
        File file = crearFichero(fileName,nombreDirectorio);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        J_2 writer = new J_2(file);
        e3.l_2 pdfDocument = new e3.l_2(writer);

        a_2 document;


        // con mas de 9 columnas la pagina se gira
        if(titulo != null && titulo.length > 0){
            // Exactly 9 titles still takes the else branch.
            if(titulo.length > 9){
                document = new a_2(pdfDocument, d_2.F.y());
                document.t0(75,5,70,5);
            }else{
                document = new a_2(pdfDocument, d_2.F);
                document.t0(75,5,70,5);
            }
        }else{
            document = new a_2(pdfDocument, d_2.F);
            document.t0(75,5,70,5);
        }

        try
        {
            document.o0(new k_2( Title.toString()+"\n\n"));
            document.o0(new k_2( autor.toString()+"\n\n"));

            if (titulo != null && titulo.length > 0) {
                tabla = new l_2(titulo.length);
                tabla.p0(5);
                dibujarEncabezado(titulo);
            }

            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < dataParametrers.length; j++) {
                        ((l_2) tabla.x0(String.valueOf(dataList.get(i).get(dataParametrers[j]))).n0(5)).o0(3);
                    }
                }
                if(tabla!=null)
                    document.o0(tabla);
            }

            Log.println(Log.ASSERT,"PDF","Se creo el pdf correctamente");
            // Toast.makeText needs a thread with a Looper, normally the main thread.
            Toast.makeText(context, "Se creo el pdf correctamente", Toast.LENGTH_LONG).show();
        } finally
        {
            // Runs even when adding content throws; the Toast is shown only on success.
            document.close();
        }
    }

    /**
     * Must run after tabla is assigned, since it appends to whatever table tabla holds.
     */
    public static void dibujarEncabezado(String[] titulo){
        if (titulo != null && titulo.length > 0) {
            for (String header : titulo) {
                tabla.x0(String.valueOf(header)).i0(m_2.CENTER);
            }
        }
    }

    public static File getRuta(String rutafichero) {
        File ruta = null;

        String estado = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(estado)) {
            ruta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), rutafichero);
            // mkdirs returns false when the directory already exists, so exists() separates that
            // case from a real failure.
            if (!ruta.mkdirs() && !ruta.exists()) {
                return null;
            }
        }

        return ruta;
    }

}
