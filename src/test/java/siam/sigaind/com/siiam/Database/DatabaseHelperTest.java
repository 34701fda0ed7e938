/*
 * Checks that DatabaseHelper builds the schema the screens use, and how BBDD.commitPoolUpdate
 * handles a batch of SQL statements. Each test first calls DatabaseReset.reset so that the shared
 * BBDD connection from an earlier test's application is not reused. count reads a single number
 * from a query.
 */
package siam.sigaind.com.siiam.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import siam.sigaind.com.siiam.DatabaseReset;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * This assumes the query returns at least one row; a count(*) query always does.
     */
    private long count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void createsTheSchemaTheJobsRestOn() {
        Context ctx = RuntimeEnvironment.getApplication();
        DatabaseReset.reset();
        // Opening the writable database after the reset makes the helper create every table and
        // seed its first rows.
        SQLiteDatabase db = new DatabaseHelper(ctx).getWritableDatabase();
        for (String table : Arrays.asList("usuarios", "usuLogeado", "configuraciones", "permisos",
                "configCosecha", "TiqueteCosecha", "LaboresReportadas")) {
            assertEquals(table, 1, count(db, "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='" + table + "'"));
        }
        try (Cursor c = db.rawQuery("SELECT empId, servidor FROM configuraciones WHERE _id = 1", null)) {
            assertTrue(c.moveToFirst());
            // The configuration row _id 1 exists from creation, with empId 0.
            assertEquals(0, c.getInt(0));
        }
        assertEquals(1, count(db, "SELECT count(*) FROM usuarios WHERE updaLogin = 'siam'"));
        // The schema holds more than a hundred tables, not only the few named in the loop.
        assertTrue(count(db, "SELECT count(*) FROM sqlite_master WHERE type='table'") > 100);
        db.close();
    }

    @Test
    public void commitPoolUpdateRunsEveryStatementAndReportsAFailure() {
        Context ctx = RuntimeEnvironment.getApplication();
        DatabaseReset.reset();
        ArrayList<String> ok = new ArrayList<>();
        // These 305 inserts use distinct _id values 1 to 305, so none of them clashes with
        // another.
        for (int i = 0; i < 305; i++) {
            ok.add("INSERT INTO usuLogeado (_id, updaLogin) VALUES (" + (i + 1) + ", 'u" + i + "')");
        }
        assertTrue(BBDD.commitPoolUpdate(ok, ctx));
        assertTrue("the list is emptied once applied", ok.isEmpty());

        ArrayList<String> mixed = new ArrayList<>(Arrays.asList(
                "DELETE FROM usuLogeado WHERE _id = 1",
                "INSERT INTO tabla_que_no_existe VALUES (1)",
                "DELETE FROM usuLogeado WHERE _id = 2"));
        // One statement fails on a missing table, so the whole call returns false, yet the
        // statements before and after it still run.
        assertFalse(BBDD.commitPoolUpdate(mixed, ctx));
        // Both a null list and an empty list count as success.
        assertTrue(BBDD.commitPoolUpdate(null, ctx));
        assertTrue(BBDD.commitPoolUpdate(new ArrayList<>(), ctx));

        SQLiteDatabase db = new DatabaseHelper(ctx).getReadableDatabase();
        // Of the 305 rows inserted, the two deletes around the failing insert remove _id 1 and 2,
        // which leaves 303.
        assertEquals("statements around a failing one are committed", 303, count(db, "SELECT count(*) FROM usuLogeado"));
        db.close();
    }
}
