/*
 * Builds an A4 PDF report in a Documents subfolder: a subtitle, the table text, a rule line, the
 * text made from the ticket string and, when setting "94" is "Si", one or more QR images, each
 * followed by its JSON text. The methods share static state, so the order matters: crearPDF stores
 * the ticket in tiquete and clears currentPhotoPath, then crearInformacionyQR fills texto,
 * bitmaps, textoQr and currentPhotoPath. crearQRs compresses and Base64-encodes the ticket JSON
 * and splits it into QR-sized chunks. The QR bitmaps are written to temporary JPEG files that
 * crearPDF reads back into the document and then deletes.
 */
package siam.sigaind.com.siiam.General;


import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.Image;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;


import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;



import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.ZebraPrinter.StringParaImprimirPdf;



public class pdfCreateRemision {


    private static StringParaImprimirPdf stringParaImprimir;
    private static String codigoQR, texto= "",PhotoRuta;
    private static Image imagen;
    static PdfPTable tabla;
    private static Bitmap[] bitmaps;
    private static String[] currentPhotoPath,textoQr;
    static String tiquete;
    private static String varConfiCaracteresQr="";

    /**
     * Recurses into directories and deletes each file beneath them; the directories themselves are
     * not removed.
     */
    static void EliminarArchivos (File file) {
        if (file.isDirectory()) {
            for (File c : file.listFiles()) EliminarArchivos(c);
        } else {
            file.delete();
        }
    }

    /**
     * Returns null when getRuta gives no folder. The current date has '-' and ':' replaced by '_'
     * so it is valid in a file name; for example "a-b c:d" becomes "a_b c_d".
     */
    public static File crearFichero(String nombreFichero,String carpeta)  {
        File ruta = getRuta(carpeta);
        if (ruta != null) {
            String fechaActual = Util.fechaActual().replace("-","_").replace(":", "_");
            return new File(ruta, nombreFichero+"_"+fechaActual+".pdf");
        }
        return null;
    }

    /**
     * Fills texto from tiquete, then builds QR images only when setting "94" is "Si". Any error
     * from crearQRs is logged and no QR images are built.
     */
    public static void crearInformacionyQR(Context context){
      stringParaImprimir = new StringParaImprimirPdf(context, tiquete);
      texto = stringParaImprimir.construirString();

      // "94" turns the QRs on and off; "241" gives the characters per QR, read later by crearQRs.
      codigoQR=Util.ValorConfig(context,"94");
      varConfiCaracteresQr = Util.ValorConfig(context, "241");
      if(codigoQR.equals("Si")){
          try {
              crearQRs(stringParaImprimir.crearJsonTiquete());

          } catch (JSONException | IOException e) {
              e.printStackTrace();
              return;
          } catch (Exception e) {
              e.printStackTrace();
              return;
          }

          // currentPhotoPath is allocated lazily, sized to bitmaps. crearPDF nulls it first, so
          // each PDF gets a new array. If createTemporalFile returns null, getAbsolutePath throws,
          // the error is logged, and that slot stays null; crearPDF skips null slots.
          int indice = 0;
          for (Bitmap bitm : bitmaps) {
              if (currentPhotoPath == null) {
                  currentPhotoPath = new String[bitmaps.length];
              }
              File im = null;
              try {
                  im = createTemporalFile(indice);
                  currentPhotoPath[indice] = im.getAbsolutePath(); //actualizamos la ruta
              } catch (Exception ex) {
                  Log.e("Error", ex.toString());
              }

              if (im != null) {
                  try {
                      // The 330x330 QR is shrunk to 150x150 and saved as a JPEG at quality 100.
                      Bitmap scaled = Bitmap.createScaledBitmap(bitm, 150, 150, true);
                      OutputStream out = Files.newOutputStream(Paths.get(currentPhotoPath[indice]));
                      scaled.compress(Bitmap.CompressFormat.JPEG, 100, out);
                      out.flush();
                      out.close();
                      //al cerrar el stream la imagen queda guardada en la memoria del telefono
                  } catch (Exception e) {
                      Log.e(pdfCreateRemision.class.getSimpleName(), "Error writing bitmap", e);
                  }
              }
              indice++;
          }
      }
    }

    /**
     * Throws FileNotFoundException when the output file cannot be opened. A failure while adding
     * content is rethrown as RuntimeException, and the document is still closed in the finally
     * block.
     */
    public static void crearPDF(Context context,String titulo,String nombrePdf,String subtitulo,String muestraTabla, String dibujarTabla) throws FileNotFoundException {
        tiquete=dibujarTabla;
        // Clears the paths from a previous call, so images from an earlier PDF are not added to
        // this one.
        currentPhotoPath=null;

        File file = crearFichero(nombrePdf, titulo);
        OutputStream e = new FileOutputStream(file);
        Document pdf = new Document(PageSize.A4);
        // The margins are left 5, right 5, top 75 and bottom 70.
        pdf.setMargins(5, 5, 75, 70);//en puntos
        PdfWriter.getInstance(pdf, e);
        pdf.open();

        try {

            pdf.add(new Paragraph(subtitulo.toString()+"\n\n"));
            pdf.add(new Paragraph(muestraTabla.toString()+"\n"));
            pdf.add(new Paragraph("__________________________________________________________________________________\n\n"));


            crearInformacionyQR(context);

            if (!texto.equals("")) {
                pdf.add(new Paragraph(texto));

            }
            // c counts every slot, including skipped nulls, so textoQr[c] stays paired with the
            // image built from the same bitmap.
            if (currentPhotoPath != null && currentPhotoPath.length > 0) {
                int c = 0;
                for (String ruta : currentPhotoPath) {
                    if (ruta == null) {
                        c++;
                        continue;
                    }
                    // The image is loaded before its temporary file is deleted, so only the copy
                    // in the PDF remains.
                    Image img = Image.getInstance(ruta);
                    File fdelete = new File(ruta);
                    EliminarArchivos(fdelete);
                    pdf.add(img);
                    if(textoQr.length > 0){
                        pdf.add(new Paragraph(textoQr[c]));
                    }
                    c++;
                }
            }

            // Priority 7 is Log.ASSERT.
            Log.println(7, "PDF", "Se creo el pdf correctamente");
            Toast.makeText(context, "Se creo el pdf correctamente", Toast.LENGTH_LONG).show();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        } finally {
            pdf.close();
        }
    }

    /**
     * Default chunk size is 230 characters. A non-numeric setting "241" throws
     * NumberFormatException, which crearInformacionyQR catches, and then no QR is made. Each chunk
     * is wrapped as {"next": bool, "data": chunk}, and "next" is false only on the last one, so a
     * reader can rejoin them. A length equal to limite still gives one QR.
     */
    private static void crearQRs(JSONObject jsonTiquete) throws IOException, JSONException, WriterException {

       JSONObject jsonEnviar = new JSONObject();
        int limite = 230;
       String jsonTiqueteString = Util.encryptBASE64(Util.compress(jsonTiquete.toString()));
       Log.i("SEGUIMIENTO", "jsonTiquete Codificado: " + jsonTiqueteString);
        int length = jsonTiqueteString.length();

        int beginIndex = 0;
       if (!varConfiCaracteresQr.equals("")) { // el tamaño de cada QR se toma de la configuración 241
           limite = Integer.parseInt(varConfiCaracteresQr);
       }

        if (length > limite) {
            // Worked example: length 500, limite 230 gives 500/230 = 2.17, which rounds up to 3
            // chunks. i=0 takes [0,230), then endIndex becomes 460 and beginIndex 230. i=1 takes
            // [230,460). The last chunk takes everything from 460, which is 40 characters.
            double calculoCortes = Double.parseDouble(String.valueOf(length))/Double.parseDouble(String.valueOf(limite));
            int cantidad = (int)Math.ceil(calculoCortes);
            int endIndex = limite;
            bitmaps = new Bitmap[cantidad];
            textoQr = new String[cantidad];
            for (int i = 0; i < cantidad; i++) {
                String substring;
                if (i != (cantidad - 1)) {
                    substring = jsonTiqueteString.trim().substring(beginIndex, endIndex);
                    endIndex = endIndex + (jsonTiqueteString.trim().substring(beginIndex, endIndex).length());
                    beginIndex = beginIndex + limite;
                    // jsonEnviar is reused on every pass, and put overwrites "next" and "data"
                    // each time.
                    jsonEnviar.put("next", true);
                } else {
                    substring = jsonTiqueteString.trim().substring(beginIndex);
                    jsonEnviar.put("next", false);
                }
                jsonEnviar.put("data", substring);
                Log.i("SEGUIMIENTO", "jsonTiquete: " + jsonTiquete);
                Log.i("SEGUIMIENTO", "Dato Codificado: " + jsonEnviar);
                String cadena = jsonEnviar.toString();
                System.out.println(cadena);
                int width = 330, height = 330;
                Bitmap imageQC = new BarcodeEncoder().encodeBitmap(cadena, BarcodeFormat.QR_CODE, width, height);
                bitmaps[i] = imageQC;
                textoQr[i] = jsonEnviar.toString();
            }
        } else {
           jsonEnviar.put("next", false);
           jsonEnviar.put("data", jsonTiqueteString);
            Log.i("SEGUIMIENTO", "jsonTiquete: " + jsonTiquete);
            Log.i("SEGUIMIENTO", "Dato Codificado: " + jsonEnviar);
            String cadena = jsonEnviar.toString();
            System.out.println(cadena);
            bitmaps = new Bitmap[1];
            textoQr = new String[1];
            int width = 330, height = 330;
            Bitmap imageQC = new BarcodeEncoder().encodeBitmap(cadena, BarcodeFormat.QR_CODE, width, height);
            bitmaps[0] = imageQC;
            textoQr[0] = jsonEnviar.toString();
        }
    }

    /**
     * contador is put in front of the name because files made in the same second share the same
     * timestamp. Returns null when the QR folder cannot be created.
     */
    private static File createTemporalFile(int contador){
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String nombre = "Image"+ timeStamp + "_" + ".jpg";

        File dir = null;
        //vamos a verificar la memoria sd y si se encuentra disponible se creara la carpeta para guardar la imagen
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "QR");
            // mkdirs returns false when the folder already exists, so only a folder that is still
            // missing counts as failure.
            if(!dir.mkdirs()) {
                if (!dir.exists()) {
                    return null;
                }
            }
        }

        String photoPath = dir + File.separator + contador + nombre;
        PhotoRuta = nombre;
        System.out.println(nombre);
        return new File(photoPath);
    }

    /**
     * Adds each header cell, centred, to the static tabla, which must already be set. A null or
     * empty array adds nothing.
     */
    public static void dibujarEncabezado(String [] encabezado_tabla){
        if (encabezado_tabla != null && encabezado_tabla.length > 0) {
            for(String celda: encabezado_tabla){
                 tabla.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                 tabla.addCell(String.valueOf(celda));
            }
        }
    }

    /**
     * Returns null when external storage is not mounted or the folder cannot be created.
     */
    public static File getRuta(String carpeta) {
        File ruta = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ruta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), carpeta);
            if (!ruta.mkdirs()) {
                if (!ruta.exists()) {
                    return null;
                }
            }
        }
        return ruta;
    }
}
