/*
 * Login screen that opens the app and checks credentials against the local SQLite table of users.
 * onCreate sets up the shared database manager, exits the app when a "Salir" flag is present,
 * fills in the last username and wires the login card and the info image. When the login card is
 * clicked, iniciarLogueo saves the typed username and then branches. If a company id is
 * configured, it checks the user with BCrypt, writes the full session row and opens
 * PPrincipalActivity; if not, it offers the initial download through SyncDatosIniciales. The
 * remaining methods handle permission requests, navigation to other screens and device or network
 * details.
 */
package siam.sigaind.com.siiam;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.Objects;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.PlayIntegrityHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.PushNotification.MyNotifacationSSE;
import siam.sigaind.com.siiam.Registro.CrearCuentaActivity;
import siam.sigaind.com.siiam.Sync.SyncDatosIniciales;

import com.google.android.gms.tasks.OnSuccessListener;

public class Index extends AppCompatActivity {
    /**
     * Filled by menu() from Util.recuperarLicencias for the worker in idTrabajador[1]; menu only
     * inspects the first three entries.
     */
    int[] licencias;

    //PUSH NOTIFI
    private String deviceToken = "";

    public int a = 0;
    private ImageView imgDetallesApp;

    /**
     * Assigned in onCreate after the exit check; dialogs and click listeners use it, so it is null
     * if they run before onCreate reaches that point.
     */
    Context ctx;

    /**
     * Comes from Util.recuperarDatosUsuario; menu() passes index 1 to the license lookup.
     */
    private int[] idTrabajador;

    /**
     * Requests all eight permissions together with request code 1, which
     * onRequestPermissionsResult matches; nothing is requested when every permission is already
     * granted.
     */
    private void cargarPermisos() {
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
        };

        if (!hasPermissions(this, PERMISSIONS)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    /**
     * Picks the next screen from the license flags. Null flags go to PPrincipalActivity. A single
     * entry goes to ActivitySinLicencia. Otherwise any 1 among the first three flags opens the
     * main screen, e.g. {0,1,0} opens PPrincipalActivity while {0,0,0} opens ActivitySinLicencia.
     */
    public void menu() {
        idTrabajador = Util.recuperarDatosUsuario(this);
        licencias = Util.recuperarLicencias(this, idTrabajador[1]);
        if (licencias != null) {
            if (licencias.length > 1) {
                if (licencias[0] == 1 || licencias[1] == 1 || licencias[2] == 1) {
                    Intent intento = new Intent(this, PPrincipalActivity.class);
                    intento.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intento);
                } else {
                    Intent intento = new Intent(this, ActivitySinLicencia.class);
                    intento.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intento);
                }
            } else {
                Intent intento = new Intent(this, ActivitySinLicencia.class);
                intento.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intento);
            }
        } else {
            Intent intento = new Intent(this, PPrincipalActivity.class);
            intento.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intento);
        }
    }

    /**
     * Left empty so the back key does nothing; the screen is left through login, registration,
     * settings or salir.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Metodo que cargara la primera pagina.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // The extras feed the exit check below. "Salir" is read from savedInstanceState when it
        // exists, otherwise from the intent extras, and defaults to false when both are null.
        Bundle extras = getIntent().getExtras();

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));  // CREACION DE BASE DE DATOS ONCREATE

        // CONTROL DE SALIDA
        if (savedInstanceState != null ? savedInstanceState.getBoolean("Salir") : extras != null ? extras.getBoolean("Salir") : false) {
            // Removes the task, brings up the home screen and ends the process with System.exit,
            // so nothing after this block runs when the flag is set.
            finishAndRemoveTask();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            System.exit(0);
        }
        ctx = this;
        // Must be found before initImageDetallesApp, which attaches its click listener to this
        // view.
        imgDetallesApp = (ImageView) findViewById(R.id.imgDetallesApp);

        initImageDetallesApp();

        CardView btnIniciarLogueo = (CardView) findViewById(R.id.btnIniciarLogueo);
        btnIniciarLogueo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLogearseCLick();
            }
        });

        // =============================== BARRA ===============================
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull throws when the activity's theme provides no support action bar.
        Util.actionBar(Objects.requireNonNull(supportActionBar), "Ingreso", false);

        String usuarioLogeado = Util.obtenerUsuarioLogeado(this);
        EditText tfUsuario = (EditText) findViewById(R.id.caja_usuario);

        // Prefills the username box so a returning user only has to type the password.
        tfUsuario.setText(usuarioLogeado);
        TextView tituloDemo = (TextView) findViewById(R.id.tituloDemo);

        // The demo title stays visible while the usuarios table holds zero or one row and is
        // hidden from two rows upward.
        int cantidadUsuarios = Util.obtenerCantRegistrosTabla(this, "usuarios", "");
        if (cantidadUsuarios > 1) {
            tituloDemo.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here; returning true keeps the options menu enabled.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens ConfiguracionesSistema, whatever its id.
        Intent intent = new Intent();
        intent.setClass(this, ConfiguracionesSistema.class);
        startActivity(intent);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Recibe el resultado de otra actividad y actualiza la etiqueta indicada.
     *
     * @param requestCode
     * @param resultCode
     * @param dataIntent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        //RESULTADOS PARA CAMBIAR LABEL
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // The "idCampo" extra's hashCode is used as a view id; for an Integer extra hashCode
            // equals the value, so an id of 2131230 finds view 2131230.
            int valor = dataIntent.getExtras().get("idCampo").hashCode();
            Log.i("Dialogos", "Accion: " + valor);
            TextView resultado = (TextView) findViewById(valor);
            // The "texto" extra is converted with toString and shown in the view found above.
            resultado.setText( dataIntent.getExtras().get("texto").toString());
        }
    }

    /**
     * The login card calls this, so it logs in without the integrity check;
     * realizarValidacionIntegridad is the path that checks integrity first.
     */
    public void onLogearseCLick() {
        iniciarLogueo();
    }

    public void realizarValidacionIntegridad() {
        // Login starts only when the listener reports success with true; a false result and a
        // failure both show the same error dialog.
        PlayIntegrityHelper.validateDeviceIntegrity(
                getApplicationContext(),
                new PlayIntegrityHelper.PlayIntegrityResultListener() {
                    @Override
                    public void onValidationSuccess(boolean dispositivoIntegro) {
                        if (dispositivoIntegro) {
                            iniciarLogueo();
                        } else {
                            Util.sweetAlertError(ctx, "ERROR", "El dispositivo está rooteado o comprometido").show();
                        }
                    }

                    @Override
                    public void onValidationFailure() {
                        Util.sweetAlertError(ctx, "ERROR", "El dispositivo está rooteado o comprometido").show();
                    }
                }
        );
    }

    //======INICIAR LOGUEO====== Funcion principal==================================================
    public void iniciarLogueo() {
        CardView btnIniciarLogueo = (CardView) findViewById(R.id.btnIniciarLogueo);

        Log.e("SEGUIMIENTO LOGUEO", "SE VA A LOGUEAR");

        // A value above zero selects local credential checking; zero or below sends the user to
        // the initial synchronization prompt.
        int configEmpId = Util.obtenerEmpIdConfiguracion(this);

        EditText tfUsuario = (EditText) findViewById(R.id.caja_usuario);
        EditText tfContrasena = (EditText) findViewById(R.id.caja_contrasenia);

        // Both fields must be non-empty to try a login; the else-if branches below show one
        // message for each other combination of empty fields.
        if (!tfUsuario.getText().toString().equals("") && !tfContrasena.getText().toString().equals("")) {
            ArrayList<String> lote = new ArrayList<String>();

            // Stores the typed name in row _id 1 of usuLogeado before any validation. Single
            // quotes are doubled to stay inside the SQL literal, so O'Neil is written as O''Neil.
            lote.add("INSERT OR REPLACE INTO usuLogeado(_id, updaLogin, usuNombre) VALUES(1,'"
                    + tfUsuario.getText().toString().replace("'", "''") + "', '"
                    + tfUsuario.getText().toString().replace("'", "''") + "')");

            BBDD.commitPoolUpdate(lote, this);
            // Cleared so the list holds no commands already committed.
            lote.clear();

            if (configEmpId > 0) {
                SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
                // When no database handle is returned, the method ends without any dialog.
                if (db != null) {
                    db.beginTransaction();

                    String[] param = {tfUsuario.getText().toString()};
                    ArrayList<String> command = new ArrayList<String>();
                    // The username is bound as a ? parameter, so quotes in it need no escaping in
                    // this query.
                    Cursor c = db.rawQuery("SELECT updaLogin, traId, gusuId, _id, empId,usrPasword, estId  FROM usuarios WHERE updaLogin = ?", param);
                    if (c.moveToFirst()) {
                        // The estId column at index 6 is parsed as an integer, and only state 1
                        // may log in; any other value shows the disabled-user message.
                        int estadoUsuario = Integer.parseInt(c.getString(6));
                        if (estadoUsuario == 1) {
                            char[] password = c.getString(5).toCharArray();
                            // El hash se valida siempre con el prefijo "$2a"
                            password[2] = 'a';
                            // A stored hash such as "$2y$10$..." is checked as "$2a$10$..." after
                            // the change above.
                            String hashedString = String.valueOf(password);
                            // checkpw hashes the typed password with the salt and cost stored in
                            // the hash and compares the result with it.
                            if (org.mindrot.jbcrypt.BCrypt.checkpw(tfContrasena.getText().toString(), hashedString)) {
                                System.out.println("It matches");
                                // Builds one INSERT OR REPLACE per matching row, always for _id 1.
                                // The row's _id goes to updaId, then gusuId, empId and traId, so
                                // with duplicate logins the last row wins.
                                do {
                                    String temp = "INSERT OR REPLACE INTO usuLogeado(_id, updaId, updaLogin, usuNombre, gusuId, empId, traId) VALUES(1, "
                                            + c.getString(3) + ", '"
                                            + tfUsuario.getText().toString().replace("'", "''") + "', '"
                                            + tfUsuario.getText().toString().replace("'", "''");

                                    command.add(temp + "', " + c.getInt(2) + ", " + c.getInt(4) + ", " + c.getInt(1) + " )");

                                } while (c.moveToNext());
                                BBDD.commitPoolUpdate(command, this);
                                command.clear();

                                // Called only after the session row has been committed, so the
                                // next screen can read it.
                                principalActivity();
                            } else {
                                Util.sweetAlertError(ctx, "ERROR", "Contraseña incorrecta").show();
                            }
                        } else {
                            Util.sweetAlertError(ctx, "ERROR", "Usuario deshabilitado").show();
                        }
                    } else {
                        Util.sweetAlertError(ctx, "ERROR", "Nombre de usuario incorrecto").show();
                    }
                    // Runs after every branch, including the error dialogs. The cursor is closed,
                    // the read-only transaction is marked successful and ended, and the handle
                    // goes back to the manager.
                    c.close();
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    BBDD.DatabaseManager.getInstance().closeDatabase();
                }
            } else {
                // Without a configured company there are no local users to check against, so the
                // user is asked to download the initial data.
                initSincronizar();
            }

        } else if (tfUsuario.getText().toString().equals("") && !tfContrasena.getText().toString().equals("")) {
            // Each missing-field dialog closes itself with an animation when confirmed and leaves
            // the fields unchanged.
            SweetAlertDialog x = Util.sweetAlertError(this, "ERROR", "Ingrese su Usuario");
            x.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            x.show();
        } else if (tfContrasena.getText().toString().equals("") && !tfUsuario.getText().toString().equals("")) {
            SweetAlertDialog x = Util.sweetAlertError(this, "ERROR", "Ingrese su Contraseña");
            x.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            x.show();
        } else if (tfUsuario.getText().toString().equals("") && tfContrasena.getText().toString().equals("")) {
            SweetAlertDialog x = Util.sweetAlertError(this, "ERROR", "Ingrese Usuario y Contraseña");
            x.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            x.show();
        }
    }

    /**
     * Uses CLEAR_TOP and does not finish Index, so Index stays in the back stack under the main
     * screen.
     */
    public void principalActivity() {
        Intent nuevo = new Intent(ctx, PPrincipalActivity.class);
        nuevo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nuevo);
    }

    /**
     * Opens DescarDatos and finishes Index; SyncUIni below does the same thing.
     */
    public void sincronizar() {
        Intent intento = new Intent();
        intento.setClass(this, DescarDatos.class);
        startActivity(intento);
        this.finish();
    }

    public void SyncUIni() {
        Intent intento = new Intent();
        intento.setClass(this, DescarDatos.class);
        startActivity(intento);
        this.finish();
    }

    public void initSincronizar() {
        // Only "Si" starts procesarDatos; "No" closes the dialog and the user stays on the login
        // screen.
        SweetAlertDialog salida = Util.sweetAlertConfirmation(this, "Ingreso inicial", "Es necesario validar y descargar información; ¿Desea continuar?", "Si", "No");
        salida.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sd) {
                Log.i("Seguimiento", "Confirmacion Aceptada.");
                procesarDatos();
                sd.dismissWithAnimation();
            }
        });
        salida.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sd) {
                Log.i("Dialogos", "Confirmacion Cancelada.");
                sd.dismissWithAnimation();
            }
        });
        salida.show();
    }

    /**
     * Starts SyncDatosIniciales only when Util.isOnline reports a connection; otherwise it shows
     * an error and nothing is downloaded.
     */
    private void procesarDatos() {
        Log.v("Seguimiento", "Vamos a validar la conexion al servidor");
        boolean status = Util.isOnline(this);
        if (status == true) {
            new SyncDatosIniciales(this, false).execute();

            Log.v("Seguimiento", "PASAMOS LA SINCRO Y VAMOS PARA OTRA FUNCION clase SyncDatosIniciales");
        } else {
            SweetAlertDialog salida = Util.sweetAlertError(ctx, "ERROR", "Porfavor valide su conexión a internet e intente nuevamente");
            salida.show();
            Log.v("Seguimiento", "Sin conexion a internet.");
        }
    }

    /**
     * Starts the MyNotifacationSSE service in the foreground only when isMyServiceRunning cannot
     * find it, so repeated calls do not start it twice.
     */
    public void initNotifactionSSE() {
        MyNotifacationSSE mNotifacationSSE = new MyNotifacationSSE(ctx);
        Intent intent = new Intent(this, MyNotifacationSSE.class);
        if (!isMyServiceRunning(MyNotifacationSSE.class)) {
            this.startForegroundService(intent);
        }
    }

    /**
     * Compares the class's full name with the class name of each service from getRunningServices
     * and returns on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("isMyServiceRunning SSE?", "true");
                return true;
            }
        }
        Log.e("isMyServiceRunning?", "false");
        return false;
    }

    /**
     * Returns false at the first permission that is not granted; a null context or a null array
     * skips the check and returns true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Answers the request made by cargarPermisos. When fewer permissions are granted than were
     * asked for, e.g. six of eight, a dialog appears whose button asks again, and this repeats
     * until all are granted or the dialog is dismissed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // SI requestCode ES IGUAL A 1 Y HA RESPONDIDO TODOS LOS PERMISOS
        if (requestCode == 1 && grantResults.length > 0) {
            int cantidadPermisosConcedidos = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    cantidadPermisosConcedidos++;
                }
            }
            if (cantidadPermisosConcedidos != permissions.length) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Index.this);
                builder.setMessage("Para garantizar el correcto funcionamiento de la aplicación, debes otorgar todos los permisos");
                builder.setCancelable(true);
                builder.setPositiveButton("Entendido", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        cargarPermisos();
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Passes an empty Bundle and CLEAR_TOP to the registration screen.
     */
    public void registrar(View view) {
        Intent intento = new Intent(this, CrearCuentaActivity.class);
        Bundle parametros = new Bundle();
        intento.putExtras(parametros);
        intento.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intento);
    }

    public void irConfiguracion(View view) {
        Intent intent = new Intent();
        intent.setClass(this, ConfiguracionesSistema.class);
        startActivity(intent);
    }

    /**
     * Removes the task and shows the home screen; unlike the "Salir" path in onCreate, it does not
     * call System.exit.
     */
    public void salir(View view) {
        finishAndRemoveTask();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The outer try covers only setting the listener. An unknown package name during a click is
     * rethrown as a RuntimeException from inside onClick.
     */
    public void initImageDetallesApp() {
        try {
            imgDetallesApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PackageInfo pInfo = null;
                    try {
                        pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    String versionApp = pInfo.versionName;
                    // The text lists app version, Android release, manufacturer and model, and the
                    // result of getTipoConexion.
                    String detalles = "- VERSION APP: " + versionApp + " \n- VERSION ANDROID: " + Build.VERSION.RELEASE + "\n- MODELO: " + Build.MANUFACTURER + " " + Build.MODEL + "\n- CONEXION: " + getTipoConexion();
                    Util.alert(ctx, "Información General", detalles);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The token arrives in a listener after the call returns. The return value is whatever
     * deviceToken held at call time, and the field is updated later on success.
     */
    public String getTokenDispositivo() {
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(Index.this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult resultado) {
                    deviceToken = resultado.getToken();
                    Log.e("newToken", deviceToken);
                }
            });
        } catch (Exception e) {
            e.getMessage();
            deviceToken = "";
            return "";
        }
        return deviceToken;
    }

    /**
     * The Wi-Fi check runs after the mobile check and overrides it, so Bluetooth, which appears in
     * both, ends as "WiFi". When there is no active network, the exception is caught and the
     * finally block returns an empty string.
     */
    public String getTipoConexion() {
        String conexion = "";
        Context context = getApplicationContext();
        try {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    conexion = "Datos Moviles";
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    conexion = "WiFi";
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } finally {
            return conexion;
        }
    }
}
