/*
 * Bulk-loads a list of palm coordinate records into the CoordenadasPalmas SQLite table while
 * keeping a progress notification current. addListadoPalmas opens the shared database through
 * DatabaseManager, walks the list and passes each record and the open handle to addPalma, which
 * runs one parameterized INSERT. Rows are committed in chunks of 300, and the notification
 * advances about once per percent of rows inserted. The handle is closed only after the final
 * commit.
 */
package siam.sigaind.com.siiam.DatabaseHandler;

import androidx.core.app.NotificationCompat;
import android.app.NotificationManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;


import siam.sigaind.com.siiam.Clases.CoordenadasPalmas;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;

public class CoordenadasPalmasDatabaseHandler {

    private static  String tabla= "CoordenadasPalmas";

    public static boolean addListadoPalmas(ArrayList<CoordenadasPalmas> listadoPalmas, NotificationCompat.Builder  progreso , NotificationManager notificationManager)
    {

        try
        {


            Log.e("Seguimiento","VAMOS A INICIAR LA INSERCION PALMAS: "+listadoPalmas.size());



            int cont = 0;
            int porcentaje = 1;

            // Rows per percentage step, by integer division; limitePorcentaje is the row count at
            // which the next step is posted. With 250 rows the step is 2, so percent k is posted
            // at row 2k up to 99 at row 198, and 100 is posted by the second clause below at row
            // 250. With fewer than 100 rows both values are 0 and cont is at least 1 when
            // compared, so no progress is posted.
            int cont_aux = listadoPalmas.size() / 100;

            int limitePorcentaje = listadoPalmas.size()/100;


            if(listadoPalmas.size() > 0)
            {

                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                db.beginTransaction();

                Iterator it = listadoPalmas.iterator();

                while(it.hasNext()  )
                {
                    CoordenadasPalmas c =   (CoordenadasPalmas) it.next();
                    // A row that fails is logged inside addPalma, which returns false without
                    // throwing, and the loop still counts it.
                    addPalma(c , db);

                    cont++;

                    // se confirma la transacción cada 300 inserciones
                    if(cont%300==0)
                    {
                        // Commits the rows so far and opens a new transaction, so chunks already
                        // committed stay stored if a later step throws. A list whose size is a
                        // multiple of 300 ends with an empty transaction, which the final commit
                        // closes.
                        db.setTransactionSuccessful();
                        db.endTransaction();
                        db.beginTransaction();

                    }



                    // avance de la notificación por cada 1% insertado
                    if((cont == limitePorcentaje && porcentaje < 100) || (porcentaje == 100 && cont == listadoPalmas.size()))
                    {

                        progreso.setProgress(100 , porcentaje , false );
                        progreso.setContentText("Descarga: "+porcentaje+"%");


                        if(porcentaje==100)
                        {
                            progreso.setOngoing(false);
                        }


                        // Reusing id 100 makes each call replace the same notification instead of
                        // adding a new one.
                        notificationManager.notify(100, progreso.build());


                        limitePorcentaje = limitePorcentaje+cont_aux;

                        porcentaje++;
                    }

                }
                db.setTransactionSuccessful();
                db.endTransaction();

                DatabaseManager.getInstance().closeDatabase();


            }

            Log.e("Seguimiento","-----##FINALIZO POR COMPLETO LA SINCRONIZADA DE PALMAS------------------ ");


            return true;

        } catch (Exception e) {
            // Any exception, including one from the notification calls, ends the load here with
            // false.
            Log.e("DBEX", "Error el insertar palmas: " + e.getMessage());
            return false;
        }
    }

    public static boolean addPalma(CoordenadasPalmas c, SQLiteDatabase db)
    {
        // h is always written as an empty string and tipo as "0"; every other value comes from the
        // record, bound through the placeholders in the listed column order.
        String query = "INSERT INTO " + tabla + "(_id, palId, lotId, linea,palma,a11010601,x, y, h, fechaUpdate, estId, tipo)" +
                " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            try
            {
                db.execSQL(query,
                        new String[]{
                                c.get_id(),
                                c.getPalId(),
                                c.getLotId(),
                                c.getLinea(),
                                c.getPalma(),
                                c.getA11010601(),
                                c.getX(),
                                c.getY(),
                                "",
                                c.getFechaUpdate(),
                                c.getEstId(),
                                "0"
                        });

                return true;

            }
            catch(Exception e)
            {
                Log.e("Seguimiento","ERROR EN INSERCIÓN COORDENADAS PALMAS: "+e.getMessage().toString());
                return false;

            }
    }

}
