/*
 * Defines the app's local SQLite schema and a few static helpers that delete rows, run batches of
 * SQL and run one reset statement. Each helper registers a DatabaseHelper with DatabaseManager,
 * takes the shared connection through openDatabase and hands it back through closeDatabase.
 * DatabaseManager's open counter therefore decides when the real connection closes.
 * commitPoolUpdate also serializes whole batches on lockSensing. The nested table classes hold
 * only statement strings, mostly a CREATE and a DROP each, plus two seed inserts and one index,
 * and run nothing themselves.
 */
package siam.sigaind.com.siiam.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every member is static: five helper methods, the lock object and the nested classes. Callers
 * therefore reach them as BBDD.member without holding an instance.
 */
public final class BBDD {

    // Bloqueo compartido para que las actualizaciones en lote no se ejecuten a la vez
    public static Object lockSensing = new Object();

    /**
     * Deletes the rows whose campoId equals valorId, but only after reading campoConsulta from the
     * matching rows and finding a non-empty value. It returns true only when that delete was
     * issued. The read and the delete share one transaction, so no other write through this
     * connection can land between the check and the delete. Example: EliminarRegistro(ctx,
     * "Lotes", "_id", "7", "lotNombre") removes lot 7 only if its lotNombre is neither NULL nor
     * empty text.
     */
    public static boolean EliminarRegistro(Context context, String tabla, String campoId, String valorId, String campoConsulta) {
        // Only the first call in the process registers a helper. Every later call builds a new
        // DatabaseHelper that initializeInstance then ignores, so the Context passed here does not
        // change which helper opens the database.
        DatabaseManager.initializeInstance(new DatabaseHelper(context));
        // Raises the shared open counter by one. The closeDatabase call at the end of the method
        // balances it on every path, including the one where the handle is null.
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // A null campoId sends the check and the delete to the row with _id 0, whatever valorId
        // was passed. In usuarios that is the row written by insertPrimerUsuario. A null valorId
        // with a non-null campoId does not trigger this fallback.
        if (campoId == null) {
            campoId = "_id";
            valorId = "0";
        }
        // Stays false unless the delete branch runs. A missing row, an empty value and a null
        // database handle all report false to the caller.
        boolean eliminado = false;
        if (database != null) {
            // The transaction starts before the SELECT so the existence check and the delete
            // commit together. If the process stops between them, neither change takes effect.
            database.beginTransaction();
            // Only valorId is bound as a parameter. tabla, campoId and campoConsulta are placed
            // into the SQL text as given, so they must be exact table and column names. Column 0
            // of the cursor is campoConsulta.
            Cursor cursor = database.rawQuery(" SELECT " + campoConsulta + " FROM " + tabla + "  WHERE " + campoId + " = ? ", new String[]{valorId});
            // moveToFirst returns false when no row matches, which leads straight to the "no
            // existe" log without any delete.
            if (cursor.moveToFirst()) {
                String valor;
                // Walks every matching row but keeps only the last one's value, so with several
                // matches the decision rests on the last row the cursor returns. Example: rows
                // giving "A" and then NULL leave valor null, and nothing is deleted.
                do {
                    valor = cursor.getString(0);
                } while (cursor.moveToNext());
                // Both NULL and empty text count as absent. A value made of one space is non-empty
                // and still allows the delete.
                if (valor != null && !valor.isEmpty()) {
                    Log.i("Seguimiento", "Iniciamos la eliminacion");
                    // Removes every row whose campoId equals valorId, not only the row whose value
                    // was checked. With three matching rows, all three go, and the method still
                    // returns a single true.
                    database.delete(tabla, campoId + "=?", new String[]{valorId});
                    eliminado = true;
                } else {
                    Log.i("Seguimiento", "El registro no se puede eliminar porque no existe. valor: " + valorId);
                }
            } else {
                Log.i("Seguimiento", "El registro no se puede eliminar porque no existe");
            }
            // Releases the cursor on both outcomes, before the transaction is marked and ended.
            cursor.close();
            // The transaction is marked successful on every path inside this block, including
            // those that deleted nothing. In those cases only a SELECT ran, so the commit writes
            // nothing.
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        // Lowers the open counter. The underlying connection closes only when no other caller
        // still holds it.
        DatabaseManager.getInstance().closeDatabase();
        return eliminado;
    }

    /**
     * Deletes the rows whose campoId equals valorId, with no existence check. It returns true
     * whenever a database handle was obtained, even if no row matched or the delete was skipped.
     * For Detalle_Tiquete_Fruto the delete runs only when permitirEliminar is exactly "1"; for
     * every other table the flag is ignored. tabla must be non-null, and so must permitirEliminar
     * when tabla is Detalle_Tiquete_Fruto, because equals is called on each of them.
     */
    public static boolean EliminarRegistroSincron(Context context, String tabla, String campoId, String valorId, String permitirEliminar) {
        DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // Unlike EliminarRegistro, a null valorId also triggers the fallback. Either value being
        // null sends the delete to the row with _id 0, and the other argument is discarded.
        if (campoId == null || valorId == null) {
            campoId = "_id";
            valorId = "0";
        }
        // Declared without an initial value. The two branches below each assign it, so the result
        // depends only on whether openDatabase returned a handle.
        boolean eliminado;
        if (database != null) {
            // The transaction wraps the delete even when the delete is skipped, so the begin,
            // successful and end calls below always run as one sequence.
            database.beginTransaction();
            // Logs the table, key column and key value of every request at verbose level. The log
            // line is written before the code knows whether a delete will run.
            Log.v("Seguimiento",
                    "CallWebJsonDeleteRegistro Iniciamos la eliminacion de la tabla: " + tabla + "| campoId= " + campoId
                    + " | ID: " + valorId);
            // El detalle de tiquete solo se elimina cuando se indica expresamente
            if (tabla.equals("Detalle_Tiquete_Fruto")) {
                // This is a string comparison: "1" enables the delete, while "0", "true" or " 1"
                // do not. Example: ("Detalle_Tiquete_Fruto", "_id", "5", "0") leaves row 5 in
                // place, yet the method still returns true.
                if (permitirEliminar.equals("1")) {
                    // The key value is bound as a parameter. The column name goes into the where
                    // clause text, so campoId must be an exact column of the table.
                    database.delete(tabla, campoId + "=?", new String[]{valorId});
                }
            } else {
                // Any other table is deleted from unconditionally. The Java equals above is
                // case-sensitive, so "detalle_tiquete_fruto" reaches this branch even though
                // SQLite treats it as the same table.
                database.delete(tabla, campoId + "=?", new String[]{valorId});
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            // Set after the transaction ends. True therefore means the transaction ran to
            // completion, not that a row was removed.
            eliminado = true;
        } else {
            eliminado = false;
        }
        DatabaseManager.getInstance().closeDatabase();
        return eliminado;
    }

    /**
     * Runs a list of SQL statements as one batch and reports whether every statement succeeded.
     * The whole run holds lockSensing, so two calls never interleave their statements. Statements
     * go through execSQL one at a time inside transactions that are committed in chunks. A failing
     * statement is logged and skipped while the rest continue, and the method then returns false.
     * When the list is non-empty and no error escapes the loop, the list is cleared afterwards,
     * whether or not every statement worked.
     */
    public static boolean commitPoolUpdate(ArrayList<String> list, Context context) {
        // Assigned on every path inside the synchronized block before the return reads it.
        boolean resultado;
        synchronized (lockSensing) {
            // Starts true and turns false at the first failing statement. It never turns back, so
            // one failure among 500 statements still yields false.
            boolean todoCorrecto = true;
            // A null list counts as nothing to do. It reports true without touching the database.
            if (list != null) {
                // Preset to false so that an exception escaping the inner work leaves the method
                // reporting failure.
                resultado = false;
                try {
                    // An empty list skips opening the database and the clear, then falls through
                    // and reports true.
                    if (list.size() > 0) {
                        // Registers the helper if none is registered yet, so the getInstance call
                        // on the next line cannot throw.
                        DatabaseManager.initializeInstance(new DatabaseHelper(context));
                        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
                        // A null handle skips all statements, but the close and the clear below
                        // still run. The statements are then lost while the method reports true.
                        if (database != null) {
                            // Opens the transaction for the first chunk. Each later chunk's
                            // transaction is opened inside the loop, right after the previous
                            // chunk commits.
                            database.beginTransaction();
                            for (int i = 0; i < list.size(); i++) {
                                try {
                                    // Writes each statement to standard output, which Android
                                    // routes to logcat, before it runs. When a run stops, the last
                                    // printed line names the statement that was in flight.
                                    System.out.println(">> " + list.get(i));
                                    // execSQL takes a single statement that returns no rows. Each
                                    // list entry must therefore be one INSERT, UPDATE, DELETE or
                                    // DDL statement.
                                    database.execSQL(list.get(i));
                                } catch (Exception e) {
                                    // Prints the failing statement so it can be matched with the
                                    // exception logged on the next line.
                                    System.out.println("Presenta error " + list.get(i));
                                    Log.e("Seguimiento", "APP EXCEPTION 1 commitPoolUpdate: " + e.getMessage());
                                    e.printStackTrace();
                                    // Marks the batch as failed but keeps the loop going. Later
                                    // statements still run, and the statements that succeeded in
                                    // the same chunk are still committed.
                                    todoCorrecto = false;
                                }
                                // Confirma la transaccion cada 300 sentencias
                                if (i % 300 == 0) {
                                    // Because the test is i % 300 == 0, the first commit comes
                                    // right after statement 0, then after statements 300, 600 and
                                    // so on. Example: 650 statements commit in chunks of 1, 300
                                    // and 300, and the last 49 commit after the loop.
                                    database.setTransactionSuccessful();
                                    database.endTransaction();
                                    // A new transaction opens immediately so the following
                                    // statements are grouped again. A failure in a later chunk
                                    // cannot undo chunks that were already committed.
                                    database.beginTransaction();
                                }
                            }
                            // Commits the trailing chunk. When the list size minus one is a
                            // multiple of 300, this chunk is empty. Example: 301 statements commit
                            // at index 300 inside the loop and then end with an empty transaction
                            // here.
                            database.setTransactionSuccessful();
                            database.endTransaction();
                        }
                        // Balances the openDatabase call above, including when it returned null.
                        DatabaseManager.getInstance().closeDatabase();
                        // Empties the caller's list in place, so the same ArrayList can be
                        // refilled for the next batch. Statements that failed are removed along
                        // with the rest.
                        list.clear();
                    }
                    // True only if no statement failed. An empty list also reports true here.
                    resultado = todoCorrecto;
                } catch (Exception e) {
                    // Reached when something outside the per-statement catch throws, such as
                    // opening the database or ending a transaction. resultado keeps its preset
                    // false, and the list keeps all its statements.
                    Log.e("Seguimiento", "APP EXCEPTION 2 commitPoolUpdate: " + e.getMessage());
                    // Gives back the open-counter slot taken by openDatabase, so the shared
                    // connection can still close once other users release it.
                    DatabaseManager.getInstance().closeDatabase();
                }
            } else {
                // A null list reports true, the same value as an empty list.
                resultado = todoCorrecto;
            }
        }
        // Read after the lock is released. The value was fixed while the lock was held, so no
        // other batch can change it.
        return resultado;
    }

    /**
     * Removes every row of the given table by passing a null where clause to delete. The table and
     * its definition remain. For tables declared with AUTOINCREMENT, the stored sequence is not
     * reset, so new ids continue after the highest one ever issued. Tables keyed by a plain
     * INTEGER PRIMARY KEY start again from 1. No explicit transaction is opened, so SQLite commits
     * the delete as a single statement.
     */
    public static void deleteAll(Context context, String tabla) {
        DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        Log.e("Seguimiento BBDD", "Se borrara la tabla: " + tabla);
        // The table name is passed straight to delete and must name an existing table.
        database.delete(tabla, null, null);
        // Lowers the open counter taken above. The connection closes only if this was the last
        // user.
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Executes one caller-supplied statement, such as a table class's sqlDrop or sqlCreate, inside
     * a transaction. execSQL takes a single statement, so dropping and then recreating a table
     * takes two calls. Between those two calls the table does not exist.
     */
    public static void reiniciarTabla(Context context, String sentencia) {
        DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // A null handle skips the statement silently. The method returns nothing, so the caller
        // cannot tell whether the statement ran.
        if (database != null) {
            database.beginTransaction();
            // DDL runs inside the SQLite transaction like any other write, so a DROP or CREATE
            // becomes visible only when endTransaction commits it.
            database.execSQL(sentencia);
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    // Comparte una unica conexion y la cierra cuando el ultimo usuario la libera
    public static class DatabaseManager {
        /**
         * The single manager for the process. initializeInstance creates it once, and nothing in
         * this class replaces or clears it afterwards.
         */
        private static DatabaseManager instance;
        /**
         * Static and set only on the first initializeInstance call. The helper registered first
         * serves every later openDatabase, whatever Context later callers pass.
         */
        private static SQLiteOpenHelper mDatabaseHelper;
        /**
         * The handle shared by all current users. It is valid only while mOpenCounter is above
         * zero. A caller that keeps the reference after its own closeDatabase may find it already
         * closed once the count reaches zero.
         */
        private SQLiteDatabase mDatabase;
        /**
         * Counts openDatabase calls not yet matched by closeDatabase. Both methods that touch it
         * are synchronized on the manager, so each increment and its check against the handle
         * happen as one step.
         */
        private AtomicInteger mOpenCounter = new AtomicInteger();

        /**
         * Throws IllegalStateException until initializeInstance has run once. Every helper in BBDD
         * calls initializeInstance just before getInstance, so those helpers do not reach the
         * exception.
         */
        public static synchronized DatabaseManager getInstance() {
            DatabaseManager instance = DatabaseManager.instance;
            if (instance == null) {
                throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                        + " is not initialized, call initializeInstance(..) method first.");
            }
            return instance;
        }

        /**
         * The first call wins. Later calls, even with a different helper, leave both the instance
         * and mDatabaseHelper unchanged. The method is synchronized on the class, so two threads
         * calling it at once cannot create two managers.
         */
        public static synchronized void initializeInstance(SQLiteOpenHelper mDatabaseHelper) {
            if (instance == null) {
                instance = new DatabaseManager();
                DatabaseManager.mDatabaseHelper = mDatabaseHelper;
            }
        }

        /**
         * Decrements first and closes only when the count reaches exactly zero. Example: two
         * openDatabase calls raise the count to 2. The first close leaves 1 and keeps the handle
         * open, and the second drops it to 0 and closes it. Each close must match one earlier open
         * for this to hold.
         */
        public synchronized void closeDatabase() {
            if (mOpenCounter.decrementAndGet() == 0) {
                mDatabase.close();
            }
        }

        /**
         * Only the call that raises the count from 0 to 1 asks the helper for a writable database.
         * Callers that open while the count is already above zero get that same handle. After the
         * count has returned to 0 and the handle is closed, the next open fetches a fresh one.
         * getWritableDatabase may create or upgrade the file through the helper's onCreate or
         * onUpgrade callbacks.
         */
        public synchronized SQLiteDatabase openDatabase() {
            if (mOpenCounter.incrementAndGet() == 1) {
                mDatabase = mDatabaseHelper.getWritableDatabase();
            }
            return mDatabase;
        }
    }

    //region CREACION DE TABLAS
    public static final class usuarios {
        /**
         * The users table uses AUTOINCREMENT, so an _id freed by a delete is never handed out
         * again. lat and lon are REAL, updaLogin and usrPasword are TEXT, and every other non-key
         * column is INTEGER. No column has a default, so anything an insert omits is NULL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS usuarios(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "updaId INTEGER, updaLogin TEXT,usrPasword TEXT,empId INTEGER,traId INTEGER,gusuId INTEGER,activoGPS INTEGER," +
                "lat REAL,lon REAL,seguimiento INTEGER,licencia INTEGER, licpec INTEGER, estId INTEGER, licind INTEGER)";

        /**
         * Seeds one row with an explicit _id of 0, so running it a second time fails on the
         * primary key. It writes the table name as Usuarios, which SQLite matches to usuarios
         * because table names ignore ASCII case. The two string pieces join as ...estId)VALUES...,
         * which parses because the parenthesis separates the tokens. lat, lon, licencia, licpec
         * and licind stay NULL, and the next automatic id after this seed is 1.
         */
        public static final String insertPrimerUsuario = "INSERT INTO Usuarios (_id, updaId, updaLogin, usrPasword, empId, traId, gusuId, activoGPS, seguimiento,estId)" +
                "VALUES (0, 0, 'demo', 'PASSWORD_PLACEHOLDER', 1, 0, 0, 0, 0,1)";

        // Sentencia DROP TABLE
        public static final String sqlDrop = "DROP TABLE IF EXISTS usuarios";
    }

    public static final class configuraciones {
        /**
         * _id is a plain INTEGER PRIMARY KEY, which aliases the rowid without AUTOINCREMENT. Rows
         * keep the ids given in their inserts, as the seed below does with 1.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS configuraciones" +
                "(_id INTEGER PRIMARY KEY, empId INTEGER, servidor TEXT)";

        /**
         * Seeds the configuration row with _id 1 and empId 0. The pieces join as
         * ...servidor)VALUES..., which still parses, and a second run fails on the primary key.
         */
        public static final String insertPrimeraConfig = "INSERT INTO configuraciones (_id, empId, servidor)" +
                "VALUES (1, 0, 'https://server.example/')";

        // Sentencia DROP TABLE
        public static final String sqlDrop = "DROP TABLE IF EXISTS configuraciones";
    }

    public static final class configCosecha {
        /**
         * valor is TEXT, so SQLite's TEXT affinity turns a number written into it into its text
         * form; inserting 15 stores '15'. When an insert omits _id, SQLite assigns one more than
         * the current maximum.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS configCosecha" +
                "(_id INTEGER PRIMARY KEY, empId INTEGER,  idVariableConfig INTEGER,  valor TEXT)";

        /**
         * IF EXISTS turns a drop of a table that was never created into a no-op instead of an
         * error. Every sqlDrop string in this class uses the same clause.
         */
        public static final String sqlDrop = "DROP TABLE IF EXISTS configCosecha";
    }

    public static final class LineasLote {
        /**
         * The class is named LineasLote but the table is lineasLote. SQLite ignores that case
         * difference, so SQL may spell it either way. All four data columns are INTEGER, with no
         * defaults or constraints.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS lineasLote(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "  lotId INTEGER," +
                "  numLinea INTEGER," +
                "  cantPalmas INTEGER)";

        /**
         * Dropping the table also removes its rows and any index created on it.
         */
        public static final String sqlDrop = "DROP TABLE IF EXISTS lineasLote";
    }

    public static final class lecturasPluviometros {
               /**
                * lectura is FLOAT, which SQLite maps to REAL affinity. fecha and fechaUpdate
                * default to current_timestamp, which stores the UTC time as text 'YYYY-MM-DD
                * HH:MM:SS' when an insert omits them. The explicit NULL in their declarations only
                * states that they accept NULL.
                */
               public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS lecturasPluviometros(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " idTabla INTEGER , " +
                " lectura FLOAT , " +
                " fecha TIMESTAMP NULL DEFAULT current_timestamp  , " +
                " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp  , " +
                " empId INTEGER , " +
                " estId INTEGER, " +
                "pluvid INTEGER, " +
                "sync INTEGER , " +
                "erroSync TEXT , " +
                "usuId INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS lecturasPluviometros";
    }

    public static final class pluviometros{
        /**
         * fechaUpdate is NOT NULL with a default. Omitting it stores the current UTC time, but
         * inserting an explicit NULL violates the constraint and the insert fails. The FLOAT
         * coordinate columns get REAL affinity.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS pluviometros(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " pluvCodigo TEXT, " +
                "pluvDescripcion TEXT, " +
                "latitud FLOAT, " +
                " logitud FLOAT, " +
                " empId INTEGER , " +
                " estId INTEGER,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " planid INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS pluviometros";
    }

    public static final class datosLinea {
        /**
         * SQLite table names ignore case, so this statement and DatosLinea below define the same
         * table. With IF NOT EXISTS, whichever statement runs first fixes the columns, and the
         * other becomes a no-op. Both list the same fourteen columns in a different order. Queries
         * by column name work either way, but reading cursor columns by position depends on which
         * version created the table.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS datosLinea(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " linea INTEGER,  palmas INTEGER, " +
                " pluvCodig0 TEXT , " +
                " pluvDescripcion TEXT , " +
                " ha REAL, " +
                " descripcion TEXT, " +
                " lotId INTEGER , " +
                " fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp , " +
                "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                "usuUpdate INTEGER, " +
                "sync INTEGER , " +
                "erroSync TEXT , " +
                "usuCreate INTEGER " +
                ") ";

        /**
         * Drops the table shared with DatosLinea, since the two names match case-insensitively.
         */
        public static final String sqlDrop = "DROP TABLE IF EXISTS datosLinea";
    }

    public static final class FloresPolinizadasLinea {
        /**
         * ha is declared DECIMAL (10,3). SQLite gives it NUMERIC affinity and enforces neither
         * precision nor scale, so 1.23456 is stored with all its digits. fecha, fechaUpdate and
         * fechaCreate are NOT NULL and default to the insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS FloresPolinizadasLinea(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " idTabla INTEGER, " +
                " linea INTEGER, " +
                " linea2 INTEGER, " +
                " fecha TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " fb INTEGER, " +
                " fd INTEGER, " +
                " fa INTEGER, " +
                " fq INTEGER, " +
                " fp INTEGER, " +
                " ha DECIMAL (10,3), " +
                " consMezcla REAL, " +
                " numHoras REAL, " +
                " tipoMezcla INTEGER, " +
                " empId INTEGER, " +
                " estId INTEGER, " +
                " traId INTEGER, " +
                " labId INTEGER, " +
                " supId INTEGER, " +
                " lotId INTEGER, " +
                " tipolabor INTEGER, " +
                " usuCreate INTEGER, " +
                " usuUpdate INTEGER, " +
                " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " usuId INTEGER, " +
                " sync INTEGER, " +
                " erroSync TEXT)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS FloresPolinizadasLinea";
    }

    public static final class reporteActividadDetalle {
        /**
         * horaIni and horaFin default to the insert time like the audit dates. A row inserted
         * without them therefore gets identical start and end values. x and y are TEXT, so
         * coordinates keep the exact string given instead of being converted to numbers.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS reporteActividadDetalle(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " idTabla INTEGER , " +
                " idEncabezado INTEGER , " +
                " idActividad INTEGER , " +
                " horaIni TIMESTAMP NULL DEFAULT current_timestamp, " +
                " horaFin TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " lotId INTEGER , " +
                " cantidad FLOAT , " +
                " ecoId INTEGER , " +
                " vehId INTEGER" +
                ",  oreId INTEGER , " +
                " tiqueteBascula TEXT , " +
                " x TEXT , " +
                " y TEXT , " +
                " observaciones TEXT" +
                ", usuCreate INTEGER , " +
                " usuUpdate INTEGER , " +
                " sync INTEGER , " +
                "estId INTEGER , " +
                "erroSync TEXT" +
                " ) ";

        public static final String sqlDrop = "DROP TABLE IF EXISTS reporteActividadDetalle";
    }

    public static final class reporteActividadEnc {
        /**
         * The four FLOAT columns take REAL affinity. The TIMESTAMP columns get NUMERIC affinity,
         * so a text timestamp stays text while a plain number such as 12345 is stored as an
         * integer.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS reporteActividadEnc(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " idTabla INTEGER , " +
                " traId INTEGER , " +
                " empId INTEGER, " +
                " usuIdCreate INTEGER , " +
                " usuIdUpdate INTEGER , " +
                " labId INTEGER , " +
                " fecha TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " vehId INTEGER, " +
                " hormetroInicial FLOAT, " +
                " hormetroFinal FLOAT, " +
                " insumoInicial FLOAT, " +
                " insumoFinal FLOAT, " +
                " sync INTEGER , " +
                "estId INTEGER , " +
                "erroSync TEXT " +
                ") ";

        public static final String sqlDrop = "DROP TABLE IF EXISTS reporteActividadEnc";
    }

    public static final class actividades {
        /**
         * The user columns are spelled usuIdCreate and usuIdUpdate. Other tables here use
         * usuCreate/usuUpdate or usu_create/usu_update, and these differ in letters, not just
         * case, so SQL must use each table's own spelling.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS actividades(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " nombre TEXT, " +
                " empId INTEGER, " +
                " estId INTEGER, " +
                " usuIdCreate INTEGER , " +
                " usuIdUpdate INTEGER , " +
                " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " laborId INTEGER, " +
                " uniId INTEGER, " +
                " disponibilidad INTEGER " +
                ") ";

        public static final String sqlDrop = "DROP TABLE IF EXISTS actividades";
    }

    public static final class MisionesDronesDetalle {
        /**
         * A plain INTEGER PRIMARY KEY without AUTOINCREMENT. If the row with the highest _id is
         * deleted, the next insert that omits _id can receive that same id again. alturaVuelo is
         * REAL, estadoEjecucion is INTEGER, and parametros is TEXT with no length limit.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS MisionesDronesDetalle(_id INTEGER PRIMARY KEY, " +
                " idTabla INTEGER, " +
                " codigoPalma TEXT, " +
                " x TEXT, " +
                " y TEXT, " +
                " alturaVuelo REAL, " +
                " parametros TEXT, " +
                " estadoEjecucion INTEGER, " +
                " nombreArchivo TEXT, " +
                " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " idMision INTEGER, " +
                " usuCreate INTEGER, " +
                " usuUpdate INTEGER, " +
                " estId INTEGER, " +
                " empId INTEGER, " +
                " sync INTEGER , " +
                "erroSync TEXT " +
                ") ";

        public static final String sqlDrop = "DROP TABLE IF EXISTS MisionesDronesDetalle";
    }

    public static final class MisionesDrones {
        /**
         * jsonMision, descripcion and comentarios are TEXT. SQLite stores the JSON as a plain
         * string and does not check that it is well formed.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS MisionesDrones(_id INTEGER PRIMARY KEY, " +
                " idTabla INTEGER, " +
                " fechaVuelo TIMESTAMP NULL DEFAULT current_timestamp, " +
                " censoTipo INTEGER, " +
                " censoNumero INTEGER, " +
                " estMision INTEGER, " +
                " descripcion TEXT , " +
                " comentarios TEXT , " +
                " jsonMision TEXT , " +
                " serialDrone TEXT, " +
                " usuUpdate INTEGER, " +
                " usuCreate INTEGER, " +
                " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " estId INTEGER, " +
                " empId INTEGER, " +
                " oreId INTEGER, " +
                " sync INTEGER, " +
                "erroSync TEXT " +
                ") ";

        public static final String sqlDrop = "DROP TABLE IF EXISTS MisionesDrones";
    }

    public static final class ConfiguracionDrones {
        /**
         * All eight columns are INTEGER. Under INTEGER affinity a whole number is stored as an
         * integer, but a value such as 2.5 cannot be converted without loss and is kept as REAL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ConfiguracionDrones(_id INTEGER PRIMARY KEY, " +
                "tiempoBateria INTEGER, " +
                " alturaRecomendada INTEGER, " +
                " alturaMinima INTEGER, " +
                " alturaMaxima INTEGER, " +
                " velocidadRecomendada INTEGER, " +
                " velocidadMinima INTEGER, " +
                " velocidadMaxima INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS ConfiguracionDrones";
    }

    public static final class layerMapa {
        /**
         * geoJson is TEXT, so a whole layer document fits in one row, limited only by SQLite's
         * overall maximum string length.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS layerMapa(_id INTEGER PRIMARY KEY, " +
                " nombreCapa TEXT, " +
                " geoJson TEXT, " +
                " empId INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS layerMapa";
    }

    public static final class PoligonosLotes {
        /**
         * Pairs nombreCapa with a TEXT payload in jsonConfiguration's column jsonConfiguracion.
         * fechaUpdate is NOT NULL and defaults to the insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS PoligonosLotes(_id INTEGER PRIMARY KEY, " +
                " nombreCapa TEXT, " +
                " jsonConfiguracion TEXT, " +
                " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " empId INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS PoligonosLotes";
    }

    public static final class CoordenadasPalmas {
        /**
         * x, y and h are TEXT, so coordinate strings keep their formatting. a11010601 is TEXT
         * here, while reporteOperario and tt_controlessanitario declare a column of that name as
         * INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CoordenadasPalmas(_id INTEGER PRIMARY KEY, " +
                " palId INTEGER, " +
                " lotId INTEGER, " +
                " linea INTEGER, " +
                " palma INTEGER, " +
                " a11010601 TEXT , " +
                " x TEXT, " +
                " y TEXT, " +
                " h TEXT, " +
                " fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " estId INTEGER, " +
                " tipo INTEGER)";

        /**
         * Dropping CoordenadasPalmas also drops indexestId, because an index belongs to its table.
         */
        public static final String sqlDrop = "DROP TABLE IF EXISTS CoordenadasPalmas";

        /**
         * Indexes estId so that queries filtering on it can avoid a full table scan. Index names
         * are unique across the whole schema and this statement has no IF NOT EXISTS, so it may
         * run only while indexestId does not exist yet.
         */
        public static final String sqlIndex1 = "CREATE INDEX indexestId ON CoordenadasPalmas (estId);";
    }

    public static final class coordenadas {
        /**
         * fecha is a TIMESTAMP with no default, unlike most date columns here, so it stays NULL
         * unless the insert sets it. lat and lon are TEXT, while alt and speed are REAL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS coordenadas(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "traId INTEGER," +
                "lotId INTEGER," +
                "lat TEXT," +
                "lon TEXT," +
                "alt REAL," +
                "speed REAL," +
                "fecha TIMESTAMP," +
                "sync INTEGER," +
                "erroSync TEXT ," +
                "empId INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS coordenadas";
    }

    public static final class TrabajadoresRepetir {
        /**
         * Holds a traId and a labId per row. There is no UNIQUE constraint, so the same pair can
         * be stored more than once.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "traId INTEGER," +
                "labId INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS TrabajadoresRepetir";
    }

    public static final class Clientes {
        /**
         * telCliente is INTEGER, so a digit string such as '0312' is converted on insert and
         * stored as 312, losing the leading zero. nitCliente, dirCliente and correo are TEXT and
         * are kept exactly as given.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Clientes(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "nmCliente TEXT, " +
                "nitCliente TEXT, " +
                "dirCliente TEXT, " +
                "telCliente INTEGER, " +
                "activoRemision INTEGER, " +
                "correo TEXT, " +
                "usuCreate INTEGER, " +
                " usuUpdate INTEGER, " +
                " fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                " estId INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS Clientes";
    }

    public static final class CicloRiego {
        /**
         * fecha_inicio and fecha_fin are TIMESTAMP columns without defaults, so either can be
         * NULL. eliminado is an INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CicloRiego(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "lotId INTEGER," +
                "fecha_inicio TIMESTAMP," +
                "fecha_fin TIMESTAMP," +
                "eliminado INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CicloRiego";
    }

    public static final class CicloCosecha {
        /**
         * fechacreate, fechacreatew and fechaupdate are all TIMESTAMP without defaults. Unlike the
         * current_timestamp columns elsewhere, they stay NULL unless set explicitly.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CicloCosecha(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "lotId INTEGER," +
                "fecha_inicio TIMESTAMP," +
                "fecha_fin TIMESTAMP," +
                "usuId INTEGER," +
                "fechacreate TIMESTAMP," +
                "fechaupdate TIMESTAMP," +
                "fechacreatew TIMESTAMP," +
                "eliminado INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CicloCosecha";
    }

    public static final class CensoProduccion {
        /**
         * total is an ordinary stored INTEGER, not a computed column. SQLite keeps whatever is
         * inserted, so it agrees with the other counts only if the writer computes it that way.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CensoProduccion(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "lotId INTEGER," +
                "fecha TIMESTAMP NOT NULL DEFAULT current_timestamp," +
                "traId INTEGER," +
                "linea INTEGER," +
                "palma INTEGER," +
                "racimosPintones INTEGER," +
                "racimosVerdes INTEGER," +
                "inflorescencias INTEGER," +
                "aborFlor INTEGER," +
                "aborRacimos INTEGER," +
                "total INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CensoProduccion";
    }

    public static final class RegistroTractores {
        /**
         * Uses idTable where many tables here use idTabla. The names differ in letters, so SQL
         * must match the spelling of each table. peso is REAL and tiquete is INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS RegistroTractores(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTable INTEGER, " +
                "vehId INTEGER," +
                "traId INTEGER," +
                "racimos INTEGER," +
                "fecha TIMESTAMP," +
                "peso REAL," +
                "lotId INTEGER," +
                "tiquete INTEGER," +
                "eliminado INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS RegistroTractores";
    }

    public static final class SolicitudProductosAlmacen {
        /**
         * cantidad and dosis are REAL. fecha and fechaUpdate are NOT NULL with defaults, so an
         * insert that names them must supply a non-NULL value.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS SolicitudProductosAlmacen(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTable INTEGER, " +
                "fecha TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                "cantidad REAL, " +
                "dosis REAL, " +
                "aprobada INTEGER, " +
                "traId INTEGER, " +
                "oreId INTEGER, " +
                "proId INTEGER, " +
                "sync INTEGER, " +
                "erroSync TEXT, " +
                "eliminado INTEGER" +
                ") ";

        public static final String sqlDrop = "DROP TABLE IF EXISTS SolicitudProductosAlmacen";
    }

    public static final class reporteOperario {
        /**
         * Nearly every column is INTEGER, including a11010601. With INTEGER affinity, a numeric
         * string such as '007' is stored as 7, while text that is not numeric stays text.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS reporteOperario(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTable INTEGER, " +
                "fecha TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                "linea INTEGER, " +
                "palma INTEGER, " +
                "cantidad INTEGER, " +
                "tiempoTrabajo INTEGER, " +
                "labId INTEGER, " +
                "lotId INTEGER, " +
                "censoplaga INTEGER, " +
                "censoenfermedad INTEGER, " +
                "a11010601 INTEGER, " +
                "procesada INTEGER, " +
                "aprobada INTEGER, " +
                "ejecutada INTEGER, " +
                "traId INTEGER, " +
                "oreId INTEGER, " +
                "inflorescencias INTEGER, " +
                "f1 INTEGER, " +
                "f2 INTEGER, " +
                "f3 INTEGER, " +
                "estadoFlor TEXT, " +
                "sync INTEGER, " +
                "erroSync TEXT, " +
                "notas TEXT, " +
                "empId INTEGER, " +
                "eliminado INTEGER" +
                ") ";

        public static final String sqlDrop = "DROP TABLE IF EXISTS reporteOperario";
    }

    public static final class Detalle_Tiquete_Fruto {
        /**
         * EliminarRegistroSincron treats this table specially and deletes from it only when
         * permitirEliminar is "1". Besides the AUTOINCREMENT _id, it has separate id and idTable
         * INTEGER columns, so each row carries three independent id-like values.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Detalle_Tiquete_Fruto(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "id INTEGER, " +
                "idTable INTEGER, " +
                "fecha_corte TIMESTAMP, " +
                "racimos INTEGER, " +
                "ppr_lote REAL, " +
                "ppr_viaje REAL, " +
                "peso_neto REAL, " +
                "lotId INTEGER, " +
                "ciclos INTEGER, " +
                "dencidad INTEGER, " +
                "vehId INTEGER, " +
                "actualizado INTEGER, " +
                "empId INTEGER, " +
                "sync INTEGER, " +
                "erroSync TEXT ," +
                " eliminado INTEGER , " +
                "fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp, " +
                " registro_tiquete INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Detalle_Tiquete_Fruto";
    }

    public static final class TiqueteCosecha {
        /**
         * Declared on one line with twenty-five columns, none of which has a default. Every date,
         * including fecha_creacion and fecha_update, must be supplied by the writer or it stays
         * NULL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS TiqueteCosecha(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,registro INTEGER,fecha TIMESTAMP,racimos INTEGER,ppr_viaje REAL,clienteId INTEGER,fecha_creacion TIMESTAMP,fecha_update TIMESTAMP,tiquete_bascula INTEGER,fecha_bascula TIMESTAMP,peso REAL,supId_creacion INTEGER,supId_procesado INTEGER,procesado INTEGER,cerrado INTEGER,sync INTEGER,erroSync TEXT ,eliminado INTEGER,conductorId INTEGER,labPago INTEGER,vehId INTEGER,empId INTEGER,id_materia_prima INTEGER,impreso INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS TiqueteCosecha";
    }

    public static final class Vehiculos {
        /**
         * placa is TEXT, so plate strings keep their letters and case. The plain INTEGER PRIMARY
         * KEY keeps the ids given on insert.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Vehiculos(_id INTEGER PRIMARY KEY,placa TEXT, id_tipo INTEGER, tipo TEXT, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, ecoId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Vehiculos";
    }

    public static final class ProdutoQuimicoAplicado {
        /**
         * The class and table spell the name ProdutoQuimicoAplicado. SQLite treats it as a
         * separate table from ProductoQuimico. paplCantidad is REAL, and paplFecha defaults to the
         * insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ProdutoQuimicoAplicado(_id INTEGER PRIMARY KEY AUTOINCREMENT,paplId INTEGER,proId INTEGER,oreId INTEGER,paplCantidad REAL,paplFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,supId INTEGER,actualizado INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ProdutoQuimicoAplicado";
    }

    public static final class Polinizacion {
        /**
         * The counts are INTEGER. cpolFecha is NOT NULL and defaults to the insert time, and
         * a11010601 is TEXT here.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Polinizacion(_id INTEGER PRIMARY KEY AUTOINCREMENT,cpolId INTEGER,lotId INTEGER,cpolLinea INTEGER,cpolPalma INTEGER,cpolFloresPolinizadas INTEGER,cpolFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,traId INTEGER,a11010601 TEXT,actualizado INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Polinizacion";
    }

    public static final class LaboresReportadas {
        /**
         * Quantities and costs are REAL and the keys INTEGER. fechaUpdate is the only column with
         * a default, so every other value, including lreFecha, is NULL unless the insert sets it.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS LaboresReportadas(_id INTEGER PRIMARY KEY AUTOINCREMENT, idTabla INTEGER, oreId INTEGER, ecoId INTEGER, lreFecha TIMESTAMP, traId INTEGER, labId INTEGER, lotId INTEGER, lineaInicial INTEGER, lineaFinal INTEGER, lreCantidad REAL, lreJornales REAL, uniProduc REAL, supId INTEGER, usuId INTEGER, racimos REAL, orden_cosecha_id INTEGER, observacion TEXT, canHorasImpro REAL, novedad INTEGER, sync INTEGER, erroSync TEXT, costocontratista REAL, costotrabajador REAL, herramienta REAL,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, eliminado INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS LaboresReportadas";
    }

    public static final class LaboresReportadasTemporal {
        /**
         * Carries the LaboresReportadas quantities under pdmt-prefixed names such as pdmtFecha and
         * pdmtCantidad, plus aprobado, comentarios and audit columns. Here both fechaUpdate and
         * fechaCreate default to the insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS LaboresReportadasTemporal(_id INTEGER PRIMARY KEY AUTOINCREMENT, pdmtId INTEGER, oreId INTEGER, ecoId INTEGER, pdmtFecha TIMESTAMP, traId INTEGER, labId INTEGER, lotId INTEGER, lineaInicial INTEGER, lineaFinal INTEGER, pdmtCantidad REAL, pdmtJornales REAL, uniProduc REAL,  supId INTEGER, racimos REAL, orden_cosecha_id INTEGER, costocontratista REAL, costotrabajador REAL, herramienta REAL, sync INTEGER, erroSync TEXT , actualizado INTEGER , estId INTEGER,  aprobado INTEGER , obs TEXT, canHorasImpro REAL,  novedad INTEGER,  usuCreate INTEGER,  usuUpdate INTEGER,  comentarios TEXT, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,  fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp,  eliminado INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS LaboresReportadasTemporal";
    }

    public static final class CensoRhynchophorus {
        /**
         * crhyMttoCebo, crhyMttoTrampa and crhyCambioFeromona are TEXT, so whatever strings the
         * writer uses are stored unchanged. crhyFecha is NOT NULL with a default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CensoRhynchophorus(_id INTEGER PRIMARY KEY AUTOINCREMENT,crhyId INTEGER,crhyConsecutivo INTEGER,crhyFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,traId INTEGER,idTrampaRhyncho INTEGER,crhyNumeroMachos INTEGER,crhyNumeroHembras INTEGER,crhyMttoCebo TEXT,crhyMttoTrampa TEXT,crhyCambioFeromona TEXT,nomFoto TEXT,ronda INTEGER,observacion TEXT,actualizado INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CensoRhynchophorus";
    }

    public static final class CensoPlagas {
        /**
         * cplaFecha and fechaUpdate are NOT NULL with defaults, but fechaCreate is nullable with a
         * default, so an explicit NULL is accepted only there. cplaCantidad is FLOAT, which allows
         * fractional values.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CensoPlagas(_id INTEGER PRIMARY KEY AUTOINCREMENT,cplaId INTEGER,cplaConsecutivo INTEGER,cplaFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,lotId INTEGER,linea INTEGER,palma INTEGER,traId INTEGER,plaId INTEGER,eplId INTEGER,cplaCantidad FLOAT,hoja INTEGER,cplaObservacion TEXT,a11010601 TEXT,nomFoto TEXT,sync INTEGER,erroSync TEXT ,eliminado INTEGER ,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,actualizado INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, usuCreate INTEGER, usuUpdate INTEGER, instar INTEGER, parasitada INTEGER, muerta INTEGER, estacion INTEGER, ubicacion TEXT, x TEXT, y TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CensoPlagas";
    }

    public static final class CensoEnfermedad {
        /**
         * Follows the CensoPlagas audit layout, but cantidad is INTEGER instead of FLOAT. x and y
         * are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CensoEnfermedad(_id INTEGER PRIMARY KEY AUTOINCREMENT,cenId INTEGER,consecutivo INTEGER,cenFecha TIMESTAMP NOT NULL DEFAULT current_timestamp,lotId INTEGER,linea INTEGER,palma INTEGER,traId INTEGER,enfId INTEGER,eenId INTEGER,cantidad INTEGER, cenObservacion TEXT,califId INTEGER,motCalId INTEGER,a11010601 TEXT,nomFoto TEXT,sync INTEGER,erroSync TEXT ,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,eliminado INTEGER ,actualizado INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, usuCreate INTEGER, usuUpdate INTEGER, x TEXT, y TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CensoEnfermedad";
    }

    public static final class PresupuestoLabores {
        /**
         * The string ends with a semicolon, which execSQL accepts as the end of its single
         * statement. anio, mes, trimestre and semestre are separate INTEGER columns, so filtering
         * by period compares plain numbers instead of parsing fechaEjecucion.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS PresupuestoLabores(_id INTEGER PRIMARY KEY AUTOINCREMENT,fechaEjecucion TIMESTAMP NOT NULL DEFAULT current_timestamp,tipoPlanilla INTEGER,censoTipo INTEGER,censoNumero INTEGER,cantidad REAL,valorUnidad REAL,observaciones TEXT,comentarios TEXT,versionNumero INTEGER,anio INTEGER,mes INTEGER,trimestre INTEGER,semestre INTEGER,fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,aprob INTEGER,cantOper INTEGER,rendim REAL,gpId INTEGER,labId INTEGER,lotId INTEGER,empId INTEGER,estId INTEGER,ecoId INTEGER,supId INTEGER,usuCreate INTEGER,usuUpdate INTEGER);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS PresupuestoLabores";
    }

    public static final class ProgramacionLabores {
        /**
         * canTarea and canTotal are REAL, while cantTrabajadores is INTEGER. motivoRechazo is TEXT
         * with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ProgramacionLabores(_id INTEGER PRIMARY KEY AUTOINCREMENT, progId INTEGER,tplId INTEGER,tipo INTEGER,lotId INTEGER,labId INTEGER,supId INTEGER,fecha TIMESTAMP NOT NULL DEFAULT current_timestamp,cantTrabajadores INTEGER,canTarea REAL,canTotal REAL,observacion TEXT,estId INTEGER,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, motivoRechazo TEXT,contratista INTEGER,riesgo INTEGER,sync INTEGER,oreId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ProgramacionLabores";
    }

    public static final class OrdenAgronomia {
        /**
         * Four NOT NULL timestamp columns default to the insert time. A row inserted with only its
         * keys gets the same value in fecha, fechaInicial, fechaFinal and fechaUpdate.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS OrdenAgronomia(_id INTEGER PRIMARY KEY, idTabla INTEGER, lotId INTEGER, labId INTEGER, estId INTEGER, oreaprobada INTEGER, oreCerrada INTEGER, supId INTEGER, fecha TIMESTAMP NOT NULL DEFAULT current_timestamp, fechaInicial TIMESTAMP NOT NULL DEFAULT current_timestamp, fechaFinal TIMESTAMP NOT NULL DEFAULT current_timestamp, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, empId INTEGER, sync INTEGER, tplId INTEGER, oreCantidadProgramada REAL, observacion TEXT,oreCantidadAcumulada REAL)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS OrdenAgronomia";
    }

    public static final class UnidadMedida {
        /**
         * Keyed by a plain INTEGER PRIMARY KEY. uniCodigo, uniNombre and uniSigla are TEXT, and
         * fechaUpdate defaults to the insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS UnidadMedida(_id INTEGER PRIMARY KEY,uniCodigo TEXT,uniNombre TEXT,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, uniSigla TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS UnidadMedida";
    }

    public static final class TrampaRhynchop {
        /**
         * Has five columns, with lat and lon as TEXT and no date column, so the table records
         * nothing about when a row changed.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS TrampaRhynchop(_id INTEGER PRIMARY KEY,codTampa TEXT,lat TEXT,lon TEXT,lotId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS TrampaRhynchop";
    }

    public static final class Trabajadores {
        /**
         * cedula and traCodigo are TEXT, so identifiers with leading zeros survive. fechaUpdate
         * defaults to the insert time, but SQLite applies defaults only to inserts, so an UPDATE
         * leaves it unchanged unless the statement sets it.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Trabajadores(_id INTEGER PRIMARY KEY, cedula TEXT,ecoId INTEGER, traNombre TEXT, traCodigo TEXT, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, carId INTEGER, gruliId INTEGER, usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER, erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Trabajadores";
    }

    public static final class SiembraPrograma {
        /**
         * Has no date columns. sync and erroSync have no default and start as NULL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS SiembraPrograma(_id INTEGER PRIMARY KEY, idTabla INTEGER, simNombre TEXT, estId INTEGER, empId INTEGER, sync INTEGER, erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS SiembraPrograma";
    }

    public static final class ProductoQuimico {
        /**
         * proFactorConversion is INTEGER, so a whole factor is stored as an integer and a
         * fractional one such as 0.5 is kept as REAL. The visibleBascula and activo columns are
         * INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ProductoQuimico(_id INTEGER PRIMARY KEY,proCodigo TEXT,proNombre TEXT,uniId INTEGER,uniIdd INTEGER,proFactorConversion INTEGER,visibleBasculaEntrada INTEGER,visibleBasculaSalida INTEGER,activoMateriaPrima INTEGER,activoProductoTerminado INTEGER,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, proFertilizacionSanidad TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ProductoQuimico";
    }

    public static final class DatosLinea {
        /**
         * The same table as datosLinea above, because SQLite table names ignore case. Once either
         * statement has run, this one does nothing.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS DatosLinea(_id INTEGER PRIMARY KEY AUTOINCREMENT,  linea INTEGER,  palmas INTEGER,  ha REAL,  descripcion TEXT,  lotId INTEGER, fechaCreate TIMESTAMP NOT NULL DEFAULT current_timestamp,  fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp,  pluvCodig0 TEXT, pluvDescripcion TEXT, usuUpdate INTEGER, sync INTEGER, erroSync TEXT, usuCreate INTEGER)";
        /**
         * Drops the same table as datosLinea's sqlDrop.
         */
        public static final String sqlDrop = "DROP TABLE IF EXISTS DatosLinea";
    }

    public static final class Lotes {
        /**
         * The widest table in this class, mixing REAL areas and densities with INTEGER counts.
         * matId, simId and zonId are TEXT, so a value inserted as 3 is stored as '3'. cicloInicio
         * and cicloFin have no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Lotes(_id INTEGER PRIMARY KEY, idTabla INTEGER, lotCodigo TEXT, lotNombre TEXT, lotHectarea REAL, lotNumeroPalmas INTEGER, lotPalmasRondaHidrica INTEGER, lotHectareasRondaHidrica REAL, densidad REAL, lotGrupo INTEGER, lotSiembraAdulta INTEGER, lotPPr REAL, lotPalmasIniciales INTEGER, pesoSecoFoliar INTEGER, codCatastral TEXT, escritura TEXT, lotDrenajes REAL, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, cicloInicio TIMESTAMP, cicloFin TIMESTAMP, estId INTEGER, matId TEXT, empId INTEGER, simId TEXT, zonId TEXT, estProduccion INTEGER, cecoId INTEGER, tipocultivo TEXT, lotHectareaTotal REAL, usuUpdate INTEGER, tipopropiedad TEXT, coordenadas TEXT, plantacion TEXT, sync INTEGER, erroSync TEXT, finalizo INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Lotes";
    }

    public static final class EvaluacionCalidad {
        /**
         * evaFecha and fechaUpdate are NOT NULL and default to the insert time. cantidad is
         * INTEGER here, while EvaluacionCalidadCosecha declares it REAL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS EvaluacionCalidad(_id INTEGER PRIMARY KEY,evaId INTEGER, evaFecha TIMESTAMP NOT NULL DEFAULT current_timestamp, evaluador INTEGER, traId INTEGER, critId INTEGER, cantidad INTEGER, lotId INTEGER, linea INTEGER, palma INTEGER, linea2 INTEGER, empId INTEGER, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, sync INTEGER,erroSync TEXT ,evaObservacion TEXT ,estId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS EvaluacionCalidad";
    }

    public static final class CriteriosEvaluacionesCalidad {
        /**
         * valormin, valormax and decimales are plain INTEGER columns. No CHECK constraint relates
         * them, so SQLite accepts a minimum larger than the maximum. formula is TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CriteriosEvaluacionesCalidad(_id INTEGER PRIMARY KEY,critNombre TEXT, critSigla TEXT, evaId INTEGER, numLabor INTEGER, critPosicion INTEGER, valormin INTEGER, valormax INTEGER, decimales INTEGER, tipocampo INTEGER, obligatorio INTEGER, ocultoformulario INTEGER, formula TEXT, estId INTEGER, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, nivelCritico REAL)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CriteriosEvaluacionesCalidad";
    }

    public static final class EvaluacionesCalidad {
        /**
         * Five columns. tiporegistro is INTEGER, and fechaUpdate defaults to the insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS EvaluacionesCalidad(_id INTEGER PRIMARY KEY, nombre TEXT,  estId INTEGER,  tiporegistro INTEGER, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp )";
        public static final String sqlDrop = "DROP TABLE IF EXISTS EvaluacionesCalidad";
    }

    public static final class EvaluacionCalidadCosecha {
        /**
         * Has the EvaluacionCalidad layout with cantidad as REAL and an added column u. Fractional
         * amounts such as 1.5 keep their decimals here.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS EvaluacionCalidadCosecha(_id INTEGER PRIMARY KEY,evaId INTEGER, evaFecha TIMESTAMP NOT NULL DEFAULT current_timestamp, evaluador INTEGER, traId INTEGER, critId INTEGER, cantidad REAL, lotId INTEGER, u INTEGER, linea INTEGER, palma INTEGER, empId INTEGER, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, sync INTEGER, erroSync TEXT ,evaObservacion TEXT ,estId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS EvaluacionCalidadCosecha";
    }

    public static final class CriteriosEvaluacionCosecha {
        /**
         * nivelCritico is REAL. Unlike CriteriosEvaluacionesCalidad, this table has no min, max or
         * formula columns.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS CriteriosEvaluacionCosecha(_id INTEGER PRIMARY KEY,critNombre TEXT, critSigla TEXT, labCosecha INTEGER, critPosicion INTEGER, estId INTEGER, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, nivelCritico REAL)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS CriteriosEvaluacionCosecha";
    }

    public static final class categoriaLabores {
        /**
         * The trailing space after the closing parenthesis is ignored by SQLite.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS categoriaLabores(_id INTEGER PRIMARY KEY,nombre TEXT, codigo TEXT, estId INTEGER, empId INTEGER) ";
        public static final String sqlDrop = "DROP TABLE IF EXISTS categoriaLabores";
    }

    public static final class Labores {
        /**
         * uniId and uniIdp are separate INTEGER columns. riesgo is INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Labores(_id INTEGER PRIMARY KEY,uniId INTEGER, uniIdp INTEGER, tcoId INTEGER, catId INTEGER, riesgo INTEGER, labCodigo TEXT, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, labNombre TEXT,empId INTEGER) ";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Labores";
    }

    public static final class EstadoPlaga {
        /**
         * prioridad has no default. SQLite sorts NULL before every number in ascending order, so
         * rows without it come first under ORDER BY prioridad.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS EstadoPlaga(_id INTEGER PRIMARY KEY,plaId INTEGER,eplNombre TEXT,eplSiglas TEXT,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, prioridad INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS EstadoPlaga";
    }

    public static final class Plaga {
        /**
         * Uses the same prioridad, estId and fechaUpdate layout as EstadoPlaga. tipocultivo is
         * INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Plaga(_id INTEGER PRIMARY KEY,plaNombre TEXT,plaSigla TEXT,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, tipocultivo INTEGER, prioridad INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Plaga";
    }

    public static final class TtProductosControles {
        /**
         * The Java class is TtProductosControles but the table is tt_productoscontroles, so SQL
         * must use the underscored name. dosis is REAL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_productoscontroles(_id INTEGER PRIMARY KEY,idTabla INTEGER, idProducto INTEGER, dosis REAL,idControl INTEGER,estId INTEGER, empId INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, usuCreate INTEGER, usuUpdate INTEGER,sync INTEGER,erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_productoscontroles";
    }

    public static final class TtControlesSanitario {
        /**
         * Creates tt_controlessanitario. a11010601 is INTEGER here, and fecha defaults to the
         * insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_controlessanitario(_id INTEGER PRIMARY KEY,idTabla INTEGER, fecha TIMESTAMP NULL DEFAULT current_timestamp, idEnfermedad INTEGER,idEstadoEnfermedad INTEGER,traId INTEGER,observaciones TEXT,idTipoControl INTEGER,ctrolEstId INTEGER,lotId INTEGER,linea INTEGER,palma INTEGER,a11010601 INTEGER,estId INTEGER, empId INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, usuCreate INTEGER, usuUpdate INTEGER,sync INTEGER,erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_controlessanitario";
    }

    public static final class TipoControlesSanitario {
        /**
         * productos is TEXT, so any list kept in it is one string. erradicacion is INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS TipoControlesSanitario(_id INTEGER PRIMARY KEY,nombre TEXT,erradicacion INTEGER,productos TEXT,estId INTEGER, empId INTEGER, fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, usuCreate INTEGER, usuUpdate INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS TipoControlesSanitario";
    }

    public static final class tm_calificacioncensosmotivo {
        /**
         * Uses AUTOINCREMENT, unlike most of the plain-keyed master tables above, so ids of
         * deleted rows never return.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_calificacioncensosmotivo(_id INTEGER PRIMARY KEY AUTOINCREMENT,  nombre TEXT,  descripcion TEXT,  calfId INTEGER,  empId INTEGER,  usuCreate INTEGER,  usuUpdate INTEGER,  fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  estId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_calificacioncensosmotivo";
    }

    public static final class tm_calificacioncensossanidad {
        /**
         * tipoCenso and tipoCriterio are INTEGER columns with no CHECK, so any integer is
         * accepted.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_calificacioncensossanidad(_id INTEGER PRIMARY KEY AUTOINCREMENT,  nombre TEXT,  descripcion TEXT,  tipoCenso INTEGER,  tipoCriterio INTEGER,  empId INTEGER,  usuCreate INTEGER,  usuUpdate INTEGER,  fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  estId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_calificacioncensossanidad";
    }

    public static final class EstadoEnfermedad {
        /**
         * Has the same shape as EstadoPlaga, with enfId, eenNombre and eenSigla in place of plaId,
         * eplNombre and eplSiglas.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS EstadoEnfermedad(_id INTEGER PRIMARY KEY,enfId INTEGER,eenNombre TEXT,eenSigla TEXT,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, prioridad INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS EstadoEnfermedad";
    }

    public static final class Enfermedades {
        /**
         * color is TEXT. censarCatidad and prioridad are INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Enfermedades(_id INTEGER PRIMARY KEY,enfCodigo TEXT,enfNombre TEXT,fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, estId INTEGER, tipocultivo INTEGER, prioridad INTEGER, censarCatidad INTEGER, color TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Enfermedades";
    }

    public static final class TiposVinculacion {
        /**
         * Four columns, with no date or sync columns.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS TiposVinculacion(_id INTEGER PRIMARY KEY,empId INTEGER,estId INTEGER,nombre TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS TiposVinculacion";
    }

    public static final class EmpresaContratista {
        /**
         * tvinId is a plain INTEGER with no declared foreign key, so SQLite does not check it
         * against any other table.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS EmpresaContratista(_id INTEGER PRIMARY KEY,empId INTEGER,tvinId INTEGER,ecoCodigo TEXT,ecoNombre TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS EmpresaContratista";
    }

    public static final class usuLogeado {
        /**
         * Every column except _id is nullable and has no default. An insert that names only _id
         * stores a row of NULLs.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS usuLogeado(_id INTEGER PRIMARY KEY ,updaId INTEGER,updaLogin TEXT,usuNombre TEXT,gusuId INTEGER,empId INTEGER,traId INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS usuLogeado";
    }

    public static final class permisos {
        /**
         * lectura, escritura, actualizar and eliminar are INTEGER with no CHECK, so any integer is
         * accepted, not only 0 or 1.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS permisos(_id INTEGER PRIMARY KEY,gusuId INTEGER,modId INTEGER,lectura INTEGER,escritura INTEGER,actualizar INTEGER,eliminar INTEGER)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS permisos";
    }

    public static final class tablaSigLotes {
        /**
         * The class tablaSigLotes creates a table named lotesSig. Geometry is declared POLYGON, a
         * type name SQLite does not recognize; its affinity rules give it NUMERIC affinity, so a
         * text geometry is stored as text.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS lotesSig(_id INTEGER PRIMARY KEY AUTOINCREMENT,  lotId INTEGER,  codigo TEXT,  Geometry POLYGON)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS lotesSig";
    }

    public static final class tablaSigPalmas {
        /**
         * Creates palmasSig. Geometry is declared POINT, which contains the letters INT, so SQLite
         * gives it INTEGER affinity. A text value that does not look like a number is still stored
         * as text.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS palmasSig(_id INTEGER PRIMARY KEY AUTOINCREMENT,  a11010601 INTEGER,  a11010606 INTEGER,  a11010607 INTEGER,  idLote INTEGER,  Geometry POINT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS palmasSig";
    }

    //region TABLAS COSECHA CARGA LONAS Y BASCULA
    public static final class DetalleTemporalCosecha {
        /**
         * x and y are DECIMAL (10,8), which SQLite stores with NUMERIC affinity and no fixed
         * precision, so 4.12345678901 is kept as a REAL with all its digits. The uppercase
         * CURRENT_TIMESTAMP behaves exactly like the lowercase form used elsewhere.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS DetalleTemporalCosecha(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "fecha TIMESTAMP," +
                "traId INTEGER," +
                "labId INTEGER," +
                "lotId INTEGER," +
                "lineaInicial INTEGER, " +
                "lineaFinal INTEGER, " +
                "supId INTEGER, " +
                "cantidad REAL, " +
                "horas REAL, " +
                "racimos REAL, " +
                "vagon INTEGER, " +
                "tiqDetalleID INTEGER, " +
                "x DECIMAL (10,8), " +
                "y DECIMAL (10,8), " +
                "tractorId INTEGER, " +
                "transmitido INTEGER, " +
                "sync INTEGER,estId INTEGER," +
                "erroSync TEXT ," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS DetalleTemporalCosecha";
    }

    public static final class TiqueteBascula {
        /**
         * fechaPesoEntrada and fechaPesoSalida are TEXT, not TIMESTAMP, so they hold whatever
         * string the writer supplies. pesoEntrada, pesoSalida and pesoTotal are REAL. pesoTotal is
         * stored as given, not computed from the other two.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS TiqueteBascula (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "bascId INTEGER," +
                "tipoMovimiento INTEGER," +
                "consecutivo TEXT," +
                "remision TEXT," +
                "idRemisiones INTEGER," +
                "racimos INTEGER," +
                "pesoEntrada REAL," +
                "pesoSalida REAL," +
                "empOrigen INTEGER," +
                "empDestino INTEGER," +
                "conductor INTEGER," +
                "vehiculo INTEGER," +
                "pesoTotal REAL," +
                "pesajeManual INTEGER," +
                "fechaPesoEntrada TEXT," +
                "fechaPesoSalida TEXT," +
                "usuPesoEntrada INTEGER," +
                "usuPesoSalida INTEGER," +
                "estado INTEGER," +
                "munOrigen INTEGER," +
                "munDestino INTEGER," +
                "vagones INTEGER," +
                "idVagon INTEGER," +
                "observaciones TEXT," +
                "pQuimicoId INTEGER," +
                "estId INTEGER," +
                "empId INTEGER," +
                "lote TEXT," +
                "diaCiclo INTEGER," +
                "grupoCosecha TEXT," +
                "fechaSiembra TEXT," +
                "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS TiqueteBascula";
    }
    //endregion

    //TODO: TABLAS CALIDAD DE FRUTO********************
    //region CONTROL DE CALIDAD DE LA MATERIA PRIMA
    public static final class tt_calidad_materia_prima_det {
        /**
         * The string splits "_id" and "INTEGER" across two literals. The space at the end of the
         * first piece keeps them separate tokens. cantidad, calidadMPEnc and critId are INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_calidad_materia_prima_det (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "cantidad INTEGER," +
                "calidadMPEnc INTEGER," +
                "critId INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_calidad_materia_prima_det";
    }

    public static final class tt_calidad_materia_prima_enc {
        /**
         * fecha is declared TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP. An omitted value receives the
         * insert time as text, and an explicit NULL is rejected. foto and observacion are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_calidad_materia_prima_enc (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "muestra INTEGER," +
                "tipoEvaMatPrima INTEGER," +
                "fecha TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP," +
                "foto TEXT," +
                "observacion TEXT," +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "empId INTEGER," +
                "estId INTEGER," +
                "tiqBascId INTEGER," +
                "id_materia_prima INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_calidad_materia_prima_enc";
    }

    public static final class tm_criterios_evaluaciones_materia_prima {
        /**
         * opcTipoCampo and vlrOpAvanzadas are TEXT, so any structured options they hold are stored
         * as single strings.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_criterios_evaluaciones_materia_prima (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "nombre TEXT," +
                "descripcion TEXT," +
                "tipo INTEGER," +
                "tipoCampo INTEGER," +
                "opcTipoCampo TEXT," +
                "tipoEvaMatPrima INTEGER," +
                "tipoCriterioId INTEGER," +
                "vlrOpAvanzadas TEXT," +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "estId INTEGER," +
                "empId INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_criterios_evaluaciones_materia_prima";
    }

    public static final class tm_materia_prima_criterio_evaluacion {
        /**
         * Holds id_materia_prima, id_criterio_evaluacion and idTipoEva as INTEGER columns. No
         * UNIQUE constraint stops the same combination from being stored twice.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_materia_prima_criterio_evaluacion (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "id_materia_prima INTEGER," +
                "id_criterio_evaluacion INTEGER," +
                "idTipoEva INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_materia_prima_criterio_evaluacion";
    }

    public static final class MateriaPrima {
        /**
         * The company column is spelled empid. SQLite column names ignore case, so SQL written
         * with empId still matches it.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS MateriaPrima (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre TEXT," +
                "descripcion TEXT, " +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "estId INTEGER," +
                "empid INTEGER);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS MateriaPrima";
    }

    public static final class tt_respuestas_encuesta {
        /**
         * valor is TEXT, so answers of any kind are stored as strings. syncFoto is a second
         * INTEGER column next to sync.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_respuestas_encuesta (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "enc_tra_id INTEGER," +
                "idPregunta INTEGER," +
                "valor TEXT," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER," +
                "sync INTEGER," +
                "syncFoto INTEGER," +
                "erroSync TEXT," +
                "registro INTEGER" +
                ")";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_respuestas_encuesta";
    }

    public static final class tt_encuesta_trabajador {
        /**
         * fecha_ini_encu, fecha_fin_encu, fecha_ini_real and fecha_fin_real all default to the
         * insert time. A row inserted without them shows equal start and end values.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_encuesta_trabajador (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "traId INTEGER," +
                "idEncuesta INTEGER," +
                "fecha_ini_encu TIMESTAMP NULL DEFAULT current_timestamp," +
                "fecha_fin_encu TIMESTAMP NULL DEFAULT current_timestamp," +
                "fecha_ini_real TIMESTAMP NULL DEFAULT current_timestamp," +
                "fecha_fin_real TIMESTAMP NULL DEFAULT current_timestamp," +
                "estado INTEGER," +
                "comentario TEXT," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT," +
                "registro INTEGER" +
                ")";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_encuesta_trabajador";
    }

    public static final class tm_preguntas_encuesta {
        /**
         * valor_min and valor_max are INTEGER. valores_default, columnas and agrupacion are TEXT.
         * posicion has no default, so rows without it sort first under ORDER BY posicion.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_preguntas_encuesta (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pregunta TEXT," +
                "explicacion TEXT," +
                "tipoCampo TEXT," +
                "obligatorio INTEGER," +
                "valores_default TEXT," +
                "columnas TEXT," +
                "nota TEXT," +
                "agrupacion TEXT," +
                "valor_min INTEGER," +
                "valor_max INTEGER," +
                "posicion INTEGER," +
                "idSubcategoria INTEGER," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER" +
                ")";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_preguntas_encuesta";
    }

    public static final class tm_subcategoria_encuesta {
        /**
         * posicion and idCategoria are INTEGER, and icono is TEXT. The audit dates default to the
         * insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_subcategoria_encuesta (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre TEXT," +
                "icono TEXT," +
                "posicion INTEGER," +
                "idCategoria INTEGER," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER" +
                ")";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_subcategoria_encuesta";
    }

    public static final class tm_categoria_encuesta {
        /**
         * Adds a color TEXT column to the layout used by tm_subcategoria_encuesta. idEncuesta is
         * INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_categoria_encuesta (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre TEXT," +
                "icono TEXT," +
                "color TEXT," +
                "posicion INTEGER," +
                "idEncuesta INTEGER," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER" +
                ")";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_categoria_encuesta";
    }

    public static final class tm_encuesta {
        /**
         * The column after _id is written nombre\tTEXT. The tab is ordinary whitespace to SQLite,
         * so the column is nombre with type TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_encuesta (_id " +
                "INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre\tTEXT," +
                "descripcion TEXT," +
                "url_video TEXT," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp," +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp," +
                "estId INTEGER," +
                "empId INTEGER" +
                ")";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_encuesta";
    }
    //endregion

    //region TABLAS CARGAR TODO NUEVO
    public static final class Municipio {
        /**
         * Stores the region and country names beside their ids in nombreReg and nombrePais, so a
         * Municipio row can be shown without querying Region or Pais.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Municipio" +
                "(_id INTEGER PRIMARY KEY,nombre TEXT,idReg INTEGER,nombreReg TEXT, idPais INTEGER, nombrePais TEXT)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS Municipio";
    }

    public static final class Region {
        /**
         * Stores nombrePais next to idPais, the same pattern as Municipio.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Region" +
                "(_id INTEGER PRIMARY KEY,nombre TEXT,idPais INTEGER,nombrePais TEXT)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS Region";
    }

    public static final class Pais {
        /**
         * x and y are TEXT, so coordinates keep the exact string given.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Pais" +
                "(_id INTEGER PRIMARY KEY,nombre TEXT,x TEXT,y TEXT)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS Pais";
    }

    public static final class Proveedor {
        /**
         * proNit, proCelular and correo are TEXT, so phone numbers keep leading zeros, unlike
         * telCliente in Clientes. coordenadas is a single TEXT field.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Proveedor" +
                "(_id INTEGER PRIMARY KEY, idTabla INTEGER, proNombre TEXT, proNit TEXT, " +
                "proRepresentante TEXT, proCelular TEXT, correo TEXT, municipio INTEGER, estId INTEGER, " +
                "empId INTEGER, coordenadas TEXT, sync INTEGER, erroSync TEXT, finalizo INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS Proveedor";
    }

    public static final class ZonaPlantacion {
        /**
         * zonCodigo, zonNombre and certificacion are TEXT. planId is INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ZonaPlantacion" +
                "(_id INTEGER PRIMARY KEY, idTabla INTEGER, zonCodigo TEXT, zonNombre TEXT, certificacion TEXT, " +
                "estId INTEGER, empId INTEGER, planId INTEGER,sync INTEGER, erroSync TEXT)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS ZonaPlantacion";
    }

    public static final class Material {
        /**
         * Eight columns. matCodigo and matNombre are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Material" +
                "(_id INTEGER PRIMARY KEY, idTabla INTEGER, matCodigo TEXT, matNombre TEXT, estId INTEGER," +
                " empId INTEGER, sync INTEGER, erroSync TEXT)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS Material";
    }

    public static final class Plantacion {
        /**
         * nmFotoAerea, coordenadas and h are TEXT. fechaUpdate is the only column with a default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Plantacion" +
                "(_id INTEGER PRIMARY KEY, idTabla INTEGER, nombre TEXT, dir TEXT, lat TEXT, lon TEXT, " +
                "coordenadas TEXT, h TEXT, nmFotoAerea TEXT, fechaUpdate TIMESTAMP NOT NULL DEFAULT current_timestamp, "+
                "empId INTEGER, usuId INTEGER, tipo INTEGER, publica INTEGER, sync INTEGER, erroSync TEXT, finalizo INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS Plantacion";
    }
    //endregion

    //region WEB GANADO
    public static final class ttg_peso_historico_ganado {
        /**
         * peso is REAL. fecha has no default, while fechaCreate and fechaUpdate do, so fecha stays
         * NULL unless the writer sets it.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ttg_peso_historico_ganado " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTabla INTEGER, " +
                "idAnimal INTEGER, " +
                "peso REAL," +
                "fecha TIMESTAMP, " +
                "trabId INTEGER," +
                "idPlantacion INTEGER," +
                "estId INTEGER, " +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ttg_peso_historico_ganado";
    }

    public static final class ttg_insumos_animal {
        /**
         * idProductos holds a single INTEGER per row. descripcion is TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ttg_insumos_animal " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTabla INTEGER, " +
                "idAnimal INTEGER, " +
                "idProductos INTEGER," +
                "descripcion TEXT," +
                "fecha TIMESTAMP, " +
                "trabId INTEGER," +
                "idPlantacion INTEGER," +
                "estId INTEGER, " +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ttg_insumos_animal";
    }

    public static final class ttg_produccion_leche {
        /**
         * produccionLeche is INTEGER, so a fractional amount such as 12.5 is kept as REAL by
         * SQLite's affinity rules rather than being truncated.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ttg_produccion_leche " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTabla INTEGER, " +
                "idAnimal INTEGER, " +
                "produccionLeche INTEGER, " +
                "fecha TIMESTAMP, " +
                "trabId INTEGER," +
                "idPlantacion INTEGER," +
                "estId INTEGER, " +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ttg_produccion_leche";
    }

    public static final class ttg_cambio_categoria {
        /**
         * Has no trabId column, unlike the three ttg tables above it.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ttg_cambio_categoria " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTabla INTEGER, " +
                "idAnimal INTEGER, " +
                "idCategoriasAnimales INTEGER," +
                "fecha TIMESTAMP, " +
                "idPlantacion INTEGER," +
                "estId INTEGER, " +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ttg_cambio_categoria";
    }

    public static final class ttg_guiasdet {
        /**
         * idGuia and idAnimal are plain INTEGER columns with no declared foreign keys, so SQLite
         * accepts values that match no row in ttg_guias or tmg_animales.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ttg_guiasdet " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTabla INTEGER, " +
                "idAnimal INTEGER, " +
                "idGuia INTEGER," +
                "idPlantacion INTEGER," +
                "estId INTEGER," +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ttg_guiasdet";
    }

    public static final class ttg_guias {
        /**
         * fecha defaults to the insert time here, unlike the other ttg tables, where fecha has no
         * default. consecutivo and noRemision are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ttg_guias " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTabla INTEGER, " +
                "foto TEXT, " +
                "compra INTEGER, " +
                "fecha TIMESTAMP NULL DEFAULT current_timestamp, " +
                "consecutivo TEXT," +
                "idOrigen INTEGER," +
                "idDestino INTEGER," +
                "noRemision TEXT," +
                "condicionSanitaria TEXT," +
                "trabId INTEGER," +
                "idPlantacion INTEGER," +
                "estId INTEGER," +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER," +
                "idProveedor INTEGER," +
                "idCiudad INTEGER," +
                "idCliente INTEGER," +
                "idVehiculo INTEGER," +
                "idConductor INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT, " +
                "vereda TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS ttg_guias";
    }

    public static final class tmg_categorias_animales {
        /**
         * valorKg, pesoMinimo and pesoMaximo are REAL with no CHECK, so SQLite accepts a minimum
         * above the maximum.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmg_categorias_animales " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "nombre TEXT, " +
                "codigo TEXT, " +
                "descripcion TEXT, " +
                "valorKg REAL," +
                "pesoMinimo REAL," +
                "pesoMaximo REAL," +
                "estId INTEGER, " +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tmg_categorias_animales";
    }

    public static final class tmg_animales {
        /**
         * fechaNacimiento and fechaMuerte both default to the insert time. A row inserted without
         * fechaMuerte therefore gets a non-NULL value there equal to its creation time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmg_animales " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "idTabla INTEGER, " +
                "nombre TEXT, " +
                "serial TEXT, " +
                "marca TEXT, " +
                "sexo TEXT, " +
                "fechaNacimiento TIMESTAMP NULL DEFAULT current_timestamp, " +
                "peso REAL, " +
                "descripcion TEXT," +
                "fechaMuerte TIMESTAMP NULL DEFAULT current_timestamp, " +
                "descripcionMuerte TEXT," +
                "foto TEXT," +
                "idMadre INTEGER," +
                "idPadre INTEGER," +
                "lotId INTEGER," +
                "idPlantacion INTEGER," +
                "idCategoriasAnimales INTEGER," +
                "idDestinoProduccion INTEGER," +
                "idRazas INTEGER," +
                "estId INTEGER, " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER, " +
                "sync INTEGER," +
                "erroSync TEXT," +
                "fechaActual TIMESTAMP NULL DEFAULT current_timestamp, " +
                "pesoInicial REAL" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tmg_animales";
    }

    public static final class tmg_razas {
        /**
         * idGrupoGanado is a plain INTEGER with no declared foreign key.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmg_razas " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "nombre TEXT, " +
                "codigo TEXT, " +
                "descripcion TEXT, " +
                "idGrupoGanado INTEGER," +
                "estId INTEGER, " +
                "empId INTEGER, " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tmg_razas";
    }

    public static final class tmg_destino_produccion {
    /**
     * The same column layout as tmg_grupo_ganado below, with nombre, codigo and descripcion as
     * TEXT.
     */
    public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmg_destino_produccion " +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "nombre TEXT, " +
            "codigo TEXT, " +
            "descripcion TEXT, " +
            "estId INTEGER, " +
            "empId INTEGER, " +
            "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
            "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
            "usuCreate INTEGER, " +
            "usuUpdate INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tmg_destino_produccion";
}

    public static final class tmg_grupo_ganado {
        /**
         * AUTOINCREMENT key with TEXT name, code and description. The audit dates default to the
         * insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmg_grupo_ganado " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "nombre TEXT, " +
                "codigo TEXT, " +
                "descripcion TEXT, " +
                "estId INTEGER, " +
                "empId INTEGER, " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp, " +
                "usuCreate INTEGER, " +
                "usuUpdate INTEGER)";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tmg_grupo_ganado";
    }


    //endregion

    //region WEB ANDROID
    public static final class registroHidratacion {
        /**
         * latAviso/lonAviso and latRegistro/lonRegistro are two separate TEXT coordinate pairs.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS registroHidratacion" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "idTabla INTEGER,  " +
                "latAviso TEXT,  " +
                "lonAviso TEXT,  " +
                "latRegistro TEXT,  " +
                "lonRegistro TEXT,  " +
                "empId INTEGER,  " +
                "usuCreate INTEGER,  " +
                "usuUpdate INTEGER,  " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "sync INTEGER,  " +
                "erroSync TEXT,  " +
                "estId INTEGER" +
                ")";
        public static final String sqlDrop = "DROP TABLE IF EXISTS registroHidratacion";
    }

    public static final class tt_puntosinteresdet {
        /**
         * valor is TEXT, so every detail value is stored as a string.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_puntosinteresdet " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "idTabla INTEGER,  " +
                "valor TEXT,  " +
                "idPuntoInteres INTEGER,  " +
                "empId INTEGER,  " +
                "usuCreate INTEGER,  " +
                "usuUpdate INTEGER,  " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "estId INTEGER,  " +
                "sync INTEGER,  " +
                "erroSync TEXT,  " +
                "idCamposubtipointeres INTEGER" +//el id de la tabla campos del subt tipo de interes es reflejado aqui
                ")";
        /**
         * The trailing space after the table name is ignored.
         */
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_puntosinteresdet ";
    }

    public static final class tt_puntosinteres {
        /**
         * Has lat and lon plus a separate coordenada TEXT column. foto and sonido are TEXT, and
         * finalizo is INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_puntosinteres" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "idTabla INTEGER,  " +
                "fecha TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "comentario TEXT,  " +
                "lat TEXT,  " +
                "lon TEXT,  " +
                "coordenada TEXT,  " +
                "idSubtipo INTEGER,  " +
                "foto TEXT,  " +
                "sonido TEXT,  " +
                "empId INTEGER,  " +
                "usuCreate INTEGER,  " +
                "usuUpdate INTEGER,  " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "sync INTEGER,  " +
                "erroSync TEXT,  " +
                "estId INTEGER,  " +
                "finalizo INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_puntosinteres";
    }

    public static final class tm_campossubtipointeres {
        /**
         * tipo and valor are TEXT. obligatorio is INTEGER with no default or CHECK.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_campossubtipointeres" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "nombre TEXT,  " +
                "tipo TEXT,  " +
                "valor TEXT,  " +
                "idSubtipo INTEGER,  " +
                "obligatorio INTEGER,  " +
                "empId INTEGER,  " +
                "usuCreate INTEGER,  " +
                "usuUpdate INTEGER,  " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "estId INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_campossubtipointeres";
    }

    public static final class tm_subtipopuntosinteres {
        /**
         * tipocoordenada, logo and color are all TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_subtipopuntosinteres" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "nombre TEXT,  " +
                "descripcion TEXT,  " +
                "tipocoordenada TEXT,  " +
                "idTipoPuntoInteres INTEGER,  " +
                "logo TEXT,  " +
                "color TEXT,  " +
                "usuCreate INTEGER,  " +
                "usuUpdate INTEGER,  " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "estId INTEGER,  " +
                "empId INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_subtipopuntosinteres";
    }

    public static final class tm_tipopuntosinteres {
        /**
         * Nine columns, including the usual AUTOINCREMENT key and two audit dates.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_tipopuntosinteres" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "nombre TEXT,  " +
                "descripcion TEXT,  " +
                "empId INTEGER,  " +
                "usuCreate INTEGER,  " +
                "usuUpdate INTEGER,  " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "fechaUpdate TIMESTAMP NULL DEFAULT current_timestamp,  " +
                "estId INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_tipopuntosinteres";
    }

    public static final class novedadTrabajador {
        /**
         * fechaIni and fechaFin are nullable with no default, while fechaCreate defaults to the
         * insert time. horas is REAL, and this table spells its lot column loteId.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS novedadTrabajador" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "idTabla INTEGER ,  " +
                "fechaIni TIMESTAMP NULL,  " +
                "fechaFin TIMESTAMP NULL,  " +
                "estId INTEGER, " +
                "novId INTEGER ,  " +
                "traId INTEGER ,  " +
                "laborId INTEGER ,  " +
                "loteId INTEGER ,  " +
                "horas REAL ,  " +
                "fechaCreate TIMESTAMP NULL DEFAULT current_timestamp , " +
                "sync INTEGER , " +
                "erroSync TEXT , " +
                "usuCreate INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS novedadTrabajador";
    }

    public static final class tipoNovedades {
        /**
         * Mixes usu_create and fecha_create with camelCase columns such as empId, so SQL must
         * match each spelling exactly.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tipoNovedades" +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                "usu_create INTEGER ,  " +
                "novCodigo TEXT, " +
                "novNombre TEXT, " +
                "novDescripcion TEXT, " +
                "codigoNomina TEXT, " +
                "afecDominical INTEGER, " +
                "fecha_create TIMESTAMP NULL DEFAULT current_timestamp  , " +
                " empId INTEGER ,  " +
                "estId INTEGER, " +
                "afectaCalificionTrabajador INTEGER" +
                ")";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tipoNovedades";
    }
    //endregion

    public static final class tm_rutas_fincas {
        /**
         * idRuta, idProveedor and idCliente are TEXT, while idZona is INTEGER. An id inserted as 5
         * is stored as '5' in the first three and as 5 in idZona.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_rutas_fincas(_id INTEGER PRIMARY KEY, idRuta TEXT, idProveedor TEXT, idCliente TEXT, idZona INTEGER,idFormD INTEGER,idTtEnc INTEGER,orden INTEGER,jsonStruct TEXT,tipo INTEGER,observacion TEXT,empId INTEGER,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_rutas_fincas";
    }

    public static final class tm_programacion_rutas {
        /**
         * rutaId is INTEGER, and fecha defaults to the insert time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_programacion_rutas(_id INTEGER PRIMARY KEY, rutaId INTEGER, conductorId INTEGER, vehId INTEGER, fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,observaciones TEXT,empId INTEGER,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_programacion_rutas";
    }

    public static final class tm_rutas {
        /**
         * codRuta and sede are TEXT. plantId and formId are INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_rutas(_id INTEGER PRIMARY KEY,codRuta TEXT,descripcion TEXT,sede TEXT,plantId INTEGER,formId INTEGER,empId INTEGER,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_rutas";
    }

    public static final class FormDinamico_Proveedores {
        /**
         * emisiones is TEXT. The table has fechaCreate but no fechaUpdate.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS FormDinamico_Proveedores(_id INTEGER PRIMARY KEY,idZona INTEGER,idProveedor INTEGER,emisiones TEXT,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS FormDinamico_Proveedores";
    }

    public static final class tm_tipo_criterio_evaluacion_calidad {
        /**
         * Plain INTEGER PRIMARY KEY, so rows keep the ids given on insert.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_tipo_criterio_evaluacion_calidad(_id INTEGER PRIMARY KEY,nombre TEXT,descripcion TEXT,empId INTEGER,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_tipo_criterio_evaluacion_calidad";
    }

    public static final class tm_tipo_evaluaciones_materia_prima {
        /**
         * tipoFormulario and multiplesRegistros are INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_tipo_evaluaciones_materia_prima(_id INTEGER PRIMARY KEY,nombre TEXT,descripcion TEXT,tipoFormulario INTEGER,multiplesRegistros INTEGER,empId INTEGER,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_tipo_evaluaciones_materia_prima";
    }

    public static final class tm_trabajadores_vehiculos {
        /**
         * All four fVenc columns default to the insert time. A row inserted without them shows
         * every one of those dates equal to its creation time.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_trabajadores_vehiculos(_id INTEGER PRIMARY KEY,placa TEXT,tipoVeh INTEGER,fVencSeguro TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fVencLicencia TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fVencTecno TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fVencTarjProp TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,docPropiedad TEXT,traId INTEGER,empId INTEGER,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_trabajadores_vehiculos";
    }

    public static final class tm_seccion_form_dinamico {
        /**
         * modulo is INTEGER, and codigo is TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_seccion_form_dinamico(_id INTEGER PRIMARY KEY,codigo TEXT,nombre TEXT,descripcion TEXT,modulo INTEGER,empId INTEGER,estId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_seccion_form_dinamico";
    }

    public static final class Empresas {
        /**
         * The only table in this class keyed by empId instead of _id. As an INTEGER PRIMARY KEY,
         * empId aliases the rowid, so its values must be unique integers.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS Empresas(empId INTEGER PRIMARY KEY,empCodigo TEXT,empNit TEXT,empNombre TEXT,licencia INTEGER,licpec INTEGER,licind INTEGER,habeasData INTEGER,usoSistema INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS Empresas";
    }

    public static final class tm_tiempos_no_laborados {
        /**
         * AUTOINCREMENT key. nombre and descripcion are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_tiempos_no_laborados(_id INTEGER PRIMARY KEY AUTOINCREMENT,nombre TEXT, descripcion TEXT, estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_tiempos_no_laborados";
    }

    public static final class tm_categoriapago {
        /**
         * fechainicio and fechafin are INTEGER, not TIMESTAMP. The three formula columns are TEXT.
         * costocontratista and costotrabajador are INTEGER here but REAL in LaboresReportadas.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_categoriapago(_id INTEGER PRIMARY KEY AUTOINCREMENT,tipolabor_id INTEGER,estadoregistro_id INTEGER,vinculacion_id INTEGER,ceco_id INTEGER,empresa_id INTEGER,codigo TEXT,nombre TEXT,cuentacontable TEXT,periodicidad INTEGER,rangosiembrainicial INTEGER,rangosiembrafinal INTEGER,costocontratista INTEGER,costotrabajador INTEGER,eficiencia INTEGER,cantMinima INTEGER,cantMaxima INTEGER,herramienta INTEGER,pucId INTEGER,planId INTEGER,cantVehiculo INTEGER,cantMinimaPro INTEGER,cantMaximaPro INTEGER,loteId INTEGER,matId INTEGER,fechainicio INTEGER,fechafin INTEGER,estadoProdLote INTEGER,incentivoAsistencia INTEGER,incentivoCalidad INTEGER,incentivoRendimiento INTEGER,zonId INTEGER,cantMinRelPagoProd INTEGER,cantMaxRelPagoProd INTEGER,formulaRendimiento TEXT,formulaAsistencia TEXT,formulaCalidad TEXT,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_categoriapago";
    }

    public static final class tm_certificacion {
        /**
         * NotaTiquete starts with a capital letter. Because column names ignore case, notatiquete
         * also matches it.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_certificacion(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,nombre TEXT,codigo TEXT,descripcion TEXT,NotaTiquete TEXT,planId INTEGER,tipo TEXT,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_certificacion";
    }

    public static final class tm_Arbol_Trabajo {
        /**
         * The table name has a capital A, and SQLite also matches tm_arbol_trabajo to it. codArbol
         * is INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_Arbol_Trabajo(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,numLinea INTEGER,idLote INTEGER,arbol INTEGER,codArbol INTEGER,grupo TEXT,observacion TEXT,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_Arbol_Trabajo";
    }

    public static final class tm_controles_sanitarios_estados {
        /**
         * ctrolId is a plain INTEGER with no declared foreign key.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_controles_sanitarios_estados(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,nombre TEXT,descripcion TEXT,ctrolId INTEGER,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_controles_sanitarios_estados";
    }

    public static final class tt_gestion_movimientos_vagones {
        /**
         * fechaSolicitud and fechaMovimiento both default to the insert time, as do the audit
         * dates.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_gestion_movimientos_vagones(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,idAcopioInicial INTEGER,idAcopioFinal INTEGER,idVehiculo INTEGER,idCajaMover INTEGER,fechaSolicitud TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaMovimiento TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,estado INTEGER,estId INTEGER,empId INTEGER,usuSolicitud INTEGER,idConductor INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT)";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_gestion_movimientos_vagones";
    }

    public static final class tt_form_dinamico_det {
        /**
         * valor is TEXT. syncFoto sits next to sync, as in tt_respuestas_encuesta.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_form_dinamico_det(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,campoId INTEGER,valor TEXT,encId INTEGER,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,syncFoto INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_form_dinamico_det";
    }

    public static final class tt_form_dinamico_enc {
        /**
         * formId is INTEGER, and observacion is TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_form_dinamico_enc(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,formId INTEGER,observacion TEXT,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_form_dinamico_enc";
    }

    public static final class tm_form_grupo_permisos {
        /**
         * Has no sync or erroSync columns, unlike the tt_ tables.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_form_grupo_permisos(_id INTEGER PRIMARY KEY AUTOINCREMENT,formId INTEGER,grupoId INTEGER,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_form_grupo_permisos";
    }

    public static final class tm_form_campos {
        /**
         * min and max are not reserved words in SQLite, so they work as column names. valorDefault
         * and campoDependiente are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_form_campos(_id INTEGER PRIMARY KEY AUTOINCREMENT,codigo TEXT, label TEXT, descripcion TEXT, tipo INTEGER,borrarAlGuardar INTEGER,obligatorio INTEGER,valorDefault TEXT,min INTEGER,max INTEGER,campoDependiente TEXT,visibleMovil INTEGER,cantDecimales INTEGER,tablaForanea TEXT,posicion INTEGER,formId INTEGER,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_form_campos";
    }

    public static final class tm_form_dinamico_enc {
        /**
         * Five descriptive columns plus audit columns, with no sync columns.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_form_dinamico_enc(_id INTEGER PRIMARY KEY AUTOINCREMENT,nombre TEXT, titulo TEXT, descripcion TEXT, modulo INTEGER,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_form_dinamico_enc";
    }

    public static final class tmp_sub_tipo_grupo_labor {
        /**
         * valor_default and dosis are REAL. esValorDefault is INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmp_sub_tipo_grupo_labor(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,alias TEXT, id_sub_tipo_grupo_presupuesto INTEGER,labId INTEGER,prodId INTEGER,unidadPresupuesto INTEGER,valor_default REAL,esValorDefault INTEGER,dosis REAL,estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tmp_sub_tipo_grupo_labor";
    }

    public static final class tmp_sub_tipo_grupo_presupuesto {
        /**
         * codigo, nombre and descripcion are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmp_sub_tipo_grupo_presupuesto(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,codigo TEXT, nombre TEXT, descripcion TEXT, estId INTEGER,empId INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tmp_sub_tipo_grupo_presupuesto";
    }

    public static final class tt_vagones_acopios {
        /**
         * Uses the fecha_create and usu_create spellings. lon and lat are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_vagones_acopios(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,idacopi INTEGER, idvagon INTEGER, estado INTEGER, lon TEXT, lat TEXT, estId INTEGER,empId INTEGER,fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usu_create INTEGER,usu_update INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_vagones_acopios";
    }

    public static final class tt_gestion_recoleccion_vagones {
        /**
         * Besides the audit pair, fecha, hora and horavagonvacio default to the insert time.
         * estimado is REAL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_gestion_recoleccion_vagones(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,hora TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,idvagonrecoger INTEGER,idususolicitud INTEGER,idacopiovacio INTEGER,idacopiocajallena INTEGER,idvehiculo INTEGER,idvagonvacio INTEGER,horavagonvacio TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,observacion TEXT,estimado REAL,estado INTEGER,ciclo INTEGER,idmaterial INTEGER,idtiquetebascula INTEGER,idconductor INTEGER,estId INTEGER,empId INTEGER,prioridad INTEGER,usuariocajavacia INTEGER,fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usu_create INTEGER,usu_update INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_gestion_recoleccion_vagones";
    }

    public static final class tmi_centros_acopio {
        /**
         * lat and lon are TEXT, and planId is INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tmi_centros_acopio(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,codigo TEXT,descripcion TEXT,lat TEXT,lon TEXT,planId INTEGER,estId INTEGER,empId INTEGER,fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usu_create INTEGER,usu_update INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tmi_centros_acopio";
    }

    public static final class tt_registro_ingresos {
        /**
         * fechaHoraIngreso and fechaHoraSalida both default to the insert time. tiempo_visita is a
         * stored INTEGER, not derived from them.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_registro_ingresos(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "tipo_ingreso INTEGER," +
                "traId INTEGER," +
                "cedula TEXT," +
                "nombre TEXT," +
                "telefono TEXT," +
                "empresa TEXT," +
                "a_quien_visita TEXT," +
                "placa_vehiculo TEXT," +
                "nom_contacto TEXT," +
                "tel_contacto TEXT," +
                "eps TEXT," +
                "arl TEXT," +
                "fechaHoraIngreso TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaHoraSalida TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "tiempo_visita INTEGER," +
                "tipoEntrada INTEGER," +
                "estId INTEGER," +
                "empId INTEGER," +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_registro_ingresos";
    }

    public static final class tti_resultado_lista_inspeccion_detalle {
        /**
         * respuesta and observacion are TEXT. The leading space before sync is ignored.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tti_resultado_lista_inspeccion_detalle(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "id_encabezado INTEGER," +
                "id_lista_inspeccion INTEGER," +
                "id_pregunta INTEGER," +
                "respuesta TEXT," +
                "observacion TEXT," +
                " sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tti_resultado_lista_inspeccion_detalle";
    }

    public static final class tti_resultado_lista_inspeccion_encabezado {
        /**
         * capacidad is REAL, and aprobado is INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tti_resultado_lista_inspeccion_encabezado(_id INTEGER PRIMARY KEY AUTOINCREMENT,idTabla INTEGER,fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,id_vehiculo INTEGER,id_tipo_vehiculo INTEGER,proId INTEGER,id_conductor INTEGER,licencia_conduccion TEXT,telefono TEXT,rh TEXT,arl TEXT,eps TEXT,afp TEXT,observacion TEXT,id_orden_despacho INTEGER,capacidad REAL,estId INTEGER,empId INTEGER,aprobado INTEGER,fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP,usuCreate INTEGER,usuUpdate INTEGER,sync INTEGER,erroSync TEXT);";
        public static final String sqlDrop = "DROP TABLE IF EXISTS tti_resultado_lista_inspeccion_encabezado";
    }

    public static final class ttb_ordenes_despacho_pt {
        /**
         * fecha is TEXT here, not TIMESTAMP, and has no default. cantidad is REAL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS ttb_ordenes_despacho_pt (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "prodTerId INTEGER," +
                "planId INTEGER," +
                "origenId INTEGER," +
                "cliId INTEGER," +
                "destinoId INTEGER," +
                "vehId INTEGER," +
                "traId INTEGER," +
                "ecoId INTEGER," +
                "voboComercial INTEGER," +
                "voboPlanta INTEGER," +
                "procesado INTEGER," +
                "empId INTEGER," +
                "estId INTEGER," +
                "trailer TEXT," +
                "fecha TEXT," +
                "observacion TEXT," +
                "cantidad REAL," +
                "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS ttb_ordenes_despacho_pt";
    }

    //region TABLAS MAESTRAS
    public static final class tm_lista_inspeccion_pregunta {
        /**
         * tipo_pregunta is TEXT, and obligatorio is INTEGER.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_lista_inspeccion_pregunta(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "nombre TEXT," +
                "explicacion TEXT," +
                "tipo_pregunta TEXT," +
                "obligatorio INTEGER," +
                "id_lista_inspeccion INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_lista_inspeccion_pregunta";
    }

    public static final class tm_lista_inspeccion {
        /**
         * Holds both an id_tipo_vehiculo INTEGER and a tipo_vehiculo TEXT column.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_lista_inspeccion(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "nombre TEXT," +
                "id_tipo_vehiculo INTEGER," +
                "tipo_vehiculo TEXT," +
                "proId INTEGER," +
                "estId INTEGER," +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "eliminado INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_lista_inspeccion";
    }

    public static final class tt_registro_vehiculos_porteria {
        /**
         * placa, conductor, cedula and empresa are TEXT, so identifiers keep leading zeros.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_registro_vehiculos_porteria(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "tipo_movimiento INTEGER," +
                "fecha_registro TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "placa TEXT," +
                "conductor TEXT," +
                "cedula TEXT," +
                "estado INTEGER," +
                "empresa TEXT," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "empId INTEGER," +
                "estId INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_registro_vehiculos_porteria";
    }
    //endregion

    public static final class tt_aforo_tanques {
        /**
         * estid is lowercase, but SQLite column names ignore case, so estId matches it. temp1,
         * temp2, altura_aceite and saldo_actual are REAL.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_aforo_tanques(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "tanque_id INTEGER," +
                "estid INTEGER," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "temp1 REAL," +
                "temp2 REAL," +
                "altura_aceite REAL," +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "saldo_actual REAL," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_aforo_tanques";
    }

    public static final class tm_tanqueaceite {
        /**
         * formula_peso is TEXT. uso, sumar_en_saldo and tipo_calculo are INTEGER with no default.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_tanqueaceite(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "codigo TEXT," +
                "nombre TEXT," +
                "altura REAL," +
                "diametro REAL," +
                "volumen_cono REAL," +
                "constante_cilindro REAL," +
                "formula_peso TEXT," +
                "capacidad REAL," +
                "uso INTEGER," +
                "sumar_en_saldo INTEGER," +
                "proid INTEGER," +
                "planid INTEGER," +
                "estid INTEGER," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "tipo_calculo INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_tanqueaceite";
    }

    public static final class tt_reporte_linea_proceso_detalle {
        /**
         * Every measurement column is REAL, so fractional readings keep their decimals.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_reporte_linea_proceso_detalle(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "id_encabezado INTEGER," +
                "id_equipo INTEGER," +
                "lectura_inicial REAL," +
                "lectura_final REAL," +
                "tiempo_trabajo REAL," +
                "velocidad REAL," +
                "temperatura REAL," +
                "nivel_inicial REAL," +
                "nivel_final REAL," +
                "amperaje REAL," +
                "presion REAL," +
                "presion_vacio REAL," +
                "nivel_llenado REAL," +
                "observacion TEXT," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_reporte_linea_proceso_detalle";
    }

    public static final class tt_reporte_linea_proceso {
        /**
         * id_turno and id_operario are plain INTEGER columns.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tt_reporte_linea_proceso(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "id_reporte INTEGER," +
                "fecha TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "id_turno INTEGER," +
                "id_operario INTEGER," +
                "observaciones TEXT," +
                "estId INTEGER," +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tt_reporte_linea_proceso";
    }

    public static final class tm_reporte_linea_proceso_detalle {
        /**
         * The registro_ columns are INTEGER. They pair by name with the REAL measurements in
         * tt_reporte_linea_proceso_detalle.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_reporte_linea_proceso_detalle(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "id_encabezado INTEGER," +
                "id_equipo INTEGER," +
                "registro_horometro_inicial INTEGER," +
                "registro_horometro_final INTEGER," +
                "registro_temperatura INTEGER," +
                "registro_velocidad INTEGER," +
                "registro_nivel_inicial INTEGER," +
                "registro_nivel_final INTEGER," +
                "registro_amperaje INTEGER," +
                "registro_presion INTEGER," +
                "registro_presion_vacio INTEGER," +
                "registro_nivel_llenado INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_reporte_linea_proceso_detalle";
    }

    public static final class tm_reporte_linea_proceso {
        /**
         * planId is INTEGER, and nombre and descripcion are TEXT.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_reporte_linea_proceso(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "nombre TEXT," +
                "descripcion TEXT," +
                "planId INTEGER," +
                "estId INTEGER," +
                "empId INTEGER," +
                "fechaCreate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fechaUpdate TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usuCreate INTEGER," +
                "usuUpdate INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT" +
                ");";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_reporte_linea_proceso";
    }

    public static final class tm_equipoindustrial {
        /**
         * cecid and afecta_proceso are INTEGER. The audit columns use the fecha_create spelling.
         */
        public static final String sqlCreate = "CREATE TABLE IF NOT EXISTS tm_equipoindustrial(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "idTabla INTEGER," +
                "nombre TEXT," +
                "codigo TEXT," +
                "planId INTEGER," +
                "estId INTEGER," +
                "afecta_proceso INTEGER," +
                "fecha_create TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "fecha_update TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP," +
                "usu_create INTEGER," +
                "usu_update INTEGER," +
                "cecid INTEGER," +
                "sync INTEGER," +
                "erroSync TEXT);";

        public static final String sqlDrop = "DROP TABLE IF EXISTS tm_equipoindustrial";
    }
//endregion
}
