package siam.sigaind.com.siiam;

import java.lang.reflect.Field;

import siam.sigaind.com.siiam.Database.BBDD;

/** Test helper: forgets the shared connection, which outlives each test's application. */
public final class DatabaseReset {
    private DatabaseReset() {}

    public static void reset() {
        try {
            Field instance = BBDD.DatabaseManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
