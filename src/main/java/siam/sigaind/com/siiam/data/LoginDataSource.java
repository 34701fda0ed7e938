package siam.sigaind.com.siiam.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.mindrot.jbcrypt.BCrypt;

import java.io.IOException;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.data.model.LoggedInUser;

/**
 * Class that handles authentication with login credentials against the local usuarios table
 * and retrieves user information. The shared DatabaseManager must have been initialised.
 */
public class LoginDataSource {

    public Result<LoggedInUser> login(String username, String password) {
        SQLiteDatabase db = null;
        try {
            db = BBDD.DatabaseManager.getInstance().openDatabase();
            Cursor c = db.rawQuery("SELECT updaId, updaLogin, usrPasword, estId FROM usuarios WHERE updaLogin = ?", new String[]{username});
            try {
                if (!c.moveToFirst()) {
                    return new Result.Error(new IOException("Nombre de usuario incorrecto"));
                }
                if (c.getInt(3) != 1) {
                    return new Result.Error(new IOException("Usuario deshabilitado"));
                }
                // El hash se valida siempre con el prefijo "$2a", como en Index
                char[] hash = c.getString(2).toCharArray();
                hash[2] = 'a';
                if (!BCrypt.checkpw(password, String.valueOf(hash))) {
                    return new Result.Error(new IOException("Contraseña incorrecta"));
                }
                return new Result.Success<>(new LoggedInUser(c.getString(0), c.getString(1)));
            } finally {
                c.close();
            }
        } catch (Exception e) {
            return new Result.Error(new IOException("Error logging in", e));
        } finally {
            if (db != null) {
                BBDD.DatabaseManager.getInstance().closeDatabase();
            }
        }
    }

    public void logout() {
        // Nothing is held by the data source: the session lives only in LoginRepository.
    }
}
