/*
 * Replaces and reads the rows of the PoligonosLotes table, each holding a layer name, a JSON
 * configuration text and an empId. almacenarPoligonosLotes first empties the table through
 * eliminarPoligonosLotes and then inserts every item. Both read methods select the same three
 * columns and map each row into a PoligonosLotes object, returning an empty list when nothing
 * matches or an exception is caught. Every method opens the handle from DatabaseManager and closes
 * it in finally.
 */
package siam.sigaind.com.siiam.DatabaseHandler;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;

public class PoligonosLotesDatabaseHandler {


    private static  String tabla="PoligonosLotes";

    public static long almacenarPoligonosLotes(ArrayList<PoligonosLotes> l )
    {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Stays 0 for an empty list; after the loop it holds the value returned by the last
        // insert, which SQLiteDatabase.insert gives as the new row id or -1 on error.
        long r=0;

        try {
            // The delete runs before any insert and opens and closes the DatabaseManager handle
            // itself while the handle above is still open.
            eliminarPoligonosLotes();

            String nullColumnHack = null;
            Iterator it = l.iterator();
            while (it.hasNext()) {
                PoligonosLotes po = (PoligonosLotes) it.next();

                ContentValues values = new ContentValues();

                values.put("nombreCapa",po.getNombreCapa());
                values.put("jsonConfiguracion", po.getJsonConfiguracion());
                values.put("empId", po.getEmpId());
                // Each insert is wrapped in its own transaction and committed at once, so rows
                // already inserted stay stored if a later one fails.
                db.beginTransaction();
                r = db.insert(tabla, nullColumnHack, values);
                db.setTransactionSuccessful();
                db.endTransaction();

            }


        } catch (Exception e) {
            // 0 is returned both after an exception and for an empty list.
            r = 0;
        }
        finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return r;
    }

    private static void eliminarPoligonosLotes()
    {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        try {
            db.beginTransaction();
            // A null where clause deletes every row; an error is swallowed, and endTransaction in
            // finally then rolls the delete back.
            db.delete(tabla, null, null);
            db.setTransactionSuccessful();

        } catch ( Exception e) {
        } finally {
            db.endTransaction();
            DatabaseManager.getInstance().closeDatabase();

        }

    }

    public static ArrayList<PoligonosLotes> getCapaString(int empId  )
    {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ArrayList<PoligonosLotes> listado = new ArrayList<PoligonosLotes>();
        Cursor cursor = null;
        // Reads only the row whose _id is 1; the column order gives the indexes 0 to 2 used below.
        String query = "SELECT nombreCapa, jsonConfiguracion, empId FROM "+tabla+" WHERE _id = 1";




        try {
            cursor =  db.rawQuery(query, null);
            if  (cursor.moveToFirst()) {
                do {
                    PoligonosLotes c = new PoligonosLotes();
                    c.setNombreCapa(cursor.getString(0));
                    c.setJsonConfiguracion(cursor.getString(1));
                    c.setEmpId(cursor.getInt(2));


                    listado.add(c);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception e) {


            e.getMessage();
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return listado;
    }

    public static ArrayList<PoligonosLotes> getListadoPoligonos( int operationId)
    {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ArrayList<PoligonosLotes> listado = new ArrayList<PoligonosLotes>();
        Cursor cursor = null;
        // operationId is an int, so the concatenation always yields a plain number in the WHERE
        // clause.
        String query = "SELECT nombreCapa, jsonConfiguracion, empId FROM "+tabla+" WHERE _id = "+operationId+"";

        try {
            cursor =  db.rawQuery(query, null);
            if  (cursor.moveToFirst()) {
                do {
                    PoligonosLotes c = new PoligonosLotes();
                    c.setNombreCapa(cursor.getString(0));
                    c.setJsonConfiguracion(cursor.getString(1));
                    c.setEmpId(cursor.getInt(2));


                    listado.add(c);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception e) {


            e.getMessage();
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        return listado;
    }
}
