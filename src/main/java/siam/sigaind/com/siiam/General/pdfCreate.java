/*
 * Writes a tabular PDF report into a subfolder of the shared Documents directory using iText.
 * crearPDF gets a timestamped file from crearFichero, which asks getRuta for the folder. It then
 * adds the title, the author and one table whose column count equals the number of headers. The
 * table lives in the static field tabla, which crearPDF must create before dibujarEncabezado adds
 * the header cells, and which keeps its value between calls.
 */
package siam.sigaind.com.siiam.General;


import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;



import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;



public class pdfCreate {
    static PdfPTable tabla;

    public static File crearFichero(String fileName, String nombreDirectorio){
        File ruta = getRuta(nombreDirectorio);
        File fichero = null;
        if(ruta != null){
            // The characters - and : from Util.fechaActual become _, so the name is fileName, an
            // underscore, the timestamp and .pdf; the result is null when no folder is available.
            fichero = new File(ruta, fileName+"_" + Util.fechaActual().replace("-","_").replace(":","_")+".pdf");
        }
        return fichero;
    }

    public static void crearPDF(Context context,String nombreDirectorio, String fileName, String Title, String autor, ArrayList<HashMap<String, String>> dataList, String[] dataParametrers, String[] titulo) throws FileNotFoundException {
        File file = crearFichero(fileName,nombreDirectorio);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        Document document;


        // con mas de 9 columnas la pagina se gira
        if(titulo != null && titulo.length > 0){
            // Ten or more headers turn the A4 page to landscape; margins are 5 left and right, 75
            // top and 70 bottom, in points.
            if(titulo.length > 9){
                document = new Document(PageSize.A4.rotate());
                document.setMargins(5,5,75,70);
            }else{
                document = new Document(PageSize.A4);
                document.setMargins(5,5,75,70);
            }
        }else{
            document = new Document(PageSize.A4);
            document.setMargins(5,5,75,70);
        }
        PdfWriter.getInstance(document, fileOutputStream);
        document.open();

        try
        {
            document.add(new Paragraph( Title.toString()+"\n\n"));
            document.add(new Paragraph( autor.toString()+"\n\n"));

            if (titulo != null && titulo.length > 0) {
                tabla = new PdfPTable(titulo.length);
                tabla.getDefaultCell().setPadding(5);
                dibujarEncabezado(titulo);
            }

            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    // Each record adds one cell per key in dataParametrers, and iText wraps cells
                    // into rows of titulo.length. With 3 headers, 3 keys and 2 records, the table
                    // gets 3 header cells plus 6 data cells, which makes 3 rows. A key missing
                    // from a record prints as the text null.
                    for (int j = 0; j < dataParametrers.length; j++) {
                        tabla.addCell(String.valueOf(dataList.get(i).get(dataParametrers[j])));
                    }
                }
                if(tabla!=null)
                    document.add(tabla);
            }

            Log.println(Log.ASSERT,"PDF","Se creo el pdf correctamente");
            // Toast needs a thread with a Looper, normally the UI thread.
            Toast.makeText(context, "Se creo el pdf correctamente", Toast.LENGTH_LONG).show();
        } finally
        {
            document.close();
        }
    }

    public static void dibujarEncabezado(String[] titulo){
        if (titulo != null && titulo.length > 0) {
            for (String header : titulo) {
                tabla.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                tabla.addCell(String.valueOf(header));
            }
        }
    }

    public static File getRuta(String rutafichero) {
        File ruta = null;

        String estado = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(estado)) {
            ruta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), rutafichero);
            // mkdirs returns false when the folder already exists, so exists() decides; null also
            // comes back when external storage is not mounted.
            if (!ruta.mkdirs() && !ruta.exists()) {
                return null;
            }
        }

        return ruta;
    }

}
