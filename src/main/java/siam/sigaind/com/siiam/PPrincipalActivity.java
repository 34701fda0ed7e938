/*
 * Serves as the main home screen after login. It loads the worker's ids, permissions and licenses
 * through Util, builds the navigation drawer, and routes each menu card tap to another screen or
 * to a sync task. Location comes from a bound GPSTracker service: onStart binds it, or the
 * request-code-200 grant handler does after a later grant. The connection callback then stores the
 * service in gpsDatos, starts a timer that refreshes the latitude, longitude and accuracy labels
 * every four seconds, and starts the tracking service when tracking is on. onStop cancels that
 * timer and unbinds, so every start must bind again.
 */
package siam.sigaind.com.siiam;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import siam.sigaind.com.siiam.General.GPSTracker;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.GanaderiaMenu;
import siam.sigaind.com.siiam.Menu.Opciones.IndustrialMenu;
import siam.sigaind.com.siiam.PushNotification.MyNotifacationSSE;
import siam.sigaind.com.siiam.Reportes.ReportePuntosInteres;
import siam.sigaind.com.siiam.Services.MyServiceTrack;

/**
 * Implements OnClickListener so that the six menu cards registered in onCreate share the single
 * onClick handler below.
 */
public class PPrincipalActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Worker data from Util.recuperarDatosUsuario. Index 0 goes to diferenciaUltimoRegistro, index
     * 1 to the license lookup and index 2 to the permission lookups, so the array needs at least
     * three entries.
     */
    private int[] idTrabajador;
    int[] permisos, licencias;
    private boolean open = false;
    private boolean gps_enabled = false;
    private DrawerLayout drawerLayout;
    private GPSTracker gps;
    GPSTracker gpsDatos;
    Intent mServiceIntentGps;
    Intent mServiceIntent;
    Intent mServiceIntentNotification;
    private Timer timer;
    private static final int PERMISO_UBICACION = 0;
    /**
     * Static, so every instance of this activity shares one lock. Distance holds it while it reads
     * the bound service's position.
     */
    private static Object insLock = new Object();
    boolean mBound = false, nBound = false;
    private TextView txtLat, txtLon, lblpres;
    /**
     * Tracking flag parsed in onCreate from index 3 of the saved user data text. It decides which
     * check onStart runs and whether the tracking service is started.
     */
    boolean segui = false;
    private MyNotifacationSSE DatosNotification;
    MyNotifacationSSE notificationDatos;

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_PRIVILEGED",
    };

    private static String[] PERMISSIONS_LOCATION_EXTRA_COMMANDS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_PRIVILEGED",
    };


    private void PermissionsExtraCommands() {
        // Check if we have bluetooth scan permission
        int bluetoothScan = androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN");
        if (bluetoothScan != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(
                    PERMISSIONS_LOCATION_EXTRA_COMMANDS,
                    50
            );
        }

    }

    private void PermissionsStorage() {
        // Check if we have read permission
        int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(
                    PERMISSIONS_STORAGE,
                    100
            );
        }

    }

    /**
     * Result 0 is ConnectionResult.SUCCESS, and any other code is only logged as an error. This
     * runs on the background thread started at the end of onCreate.
     */
    private void checkGooglePlayServices() {
        int result = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this);
        if (result != 0) {
            Log.e("Firebase", "Error");
        } else {
            Log.i("Firebase", "Google play services updated");
        }
    }

    /**
     * Asks for fine and coarse location under request code 200, but only while fine location is
     * not granted. The code-200 grant branch of onRequestPermissionsResult then binds the GPS
     * service.
     */
    private void checkPermissions() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(PPrincipalActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 200);
        }
    }

    /**
     * A LOCATION_MODE of 0 means location is off, and then the system location settings screen
     * opens; any other mode does nothing. A missing setting is only printed.
     */
    private void chekIfGPSIsEnable() {
        try {
            int gpsSignal = Settings.Secure.getInt(this.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (gpsSignal == 0) {
                this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void chekIfNotificacionIsEnable() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(PPrincipalActivity.this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(this, new String[]{"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"}, 200);
            }
        }
    }

    /**
     * The instance ID arrives asynchronously and the token is only logged. A failed task logs a
     * warning and returns before getResult is read.
     */
    private void getTokenFirebase() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("Firebase", "getInstanceId failed", task.getException());
                return;
            }
            // Get new Instance ID token
            InstanceIdResult result = task.getResult();

            Objects.requireNonNull(result);
            String token = result.getToken();
            Log.d("Token", token);
        });
    }

    /**
     * Walks every running service that ActivityManager reports and compares fully qualified class
     * names, returning on the first match. The start helpers below use it so they don't start a
     * foreground service that is already running.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("isMyServiceRunning?", true + "");
                return true;
            }
        }
        Log.e("isMyServiceRunning?", false + "");
        return false;
    }

    private void requestPermissions(PPrincipalActivity activity, String[] permissions, int requestCode) {
        switch (requestCode) {
            case 200:
                String permission = permissions[0];
                break;
        }
    }

    /**
     * Starts the GPS service in the foreground when fine location is granted and it is not yet
     * running. mServiceIntentGps must already be built; onStart and the code-200 handler both
     * build it just before calling this.
     */
    private void validarInitSeguimiento() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && !isMyServiceRunning(gps.getClass())) {
            startForegroundService(mServiceIntentGps);
        }
    }

    /**
     * Called on the Timer thread from initLook, so every label change is posted through
     * runOnUiThread. gpsDatos must already be set by the service connection. Each coordinate test
     * passes for any nonzero value, so a latitude or longitude of exactly 0 is treated as no fix
     * and all three labels show dashes.
     */
    public void Distance() {
        synchronized (insLock) {
            if (gpsDatos.getLatitude() != 0 || gpsDatos.getLatitude() > 0) {
                if (gpsDatos.getLongitude() != 0 || gpsDatos.getLongitude() > 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            txtLat.setText("Lat: " + gpsDatos.getLatitude());
                            txtLon.setText("Lon: " + gpsDatos.getLongitude());
                            String acurrancy = gpsDatos.getAccuracy() + "";
                            // Keeps the first three characters of the accuracy text. For example,
                            // 12.345678 becomes "12." and 5.2 stays "5.2".
                            acurrancy = acurrancy.substring(0, 3);
                            lblpres.setText("Precisión: " + acurrancy + "mts");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            txtLat.setText("Lat: --");
                            txtLon.setText("Lon: --");
                            lblpres.setText("Precisión: --");
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        txtLat.setText("Lat: --");
                        txtLon.setText("Lon: --");
                        lblpres.setText("Precisión: --");
                    }
                });
            }
        }
    }

    /**
     * Starts the notification service in the foreground unless a service of that class is already
     * running.
     */
    public void iniciarServiceNotificationPush() {
        new MyNotifacationSSE();
        mServiceIntentNotification = new Intent(this, MyNotifacationSSE.class);
        if (!isMyServiceRunning(MyNotifacationSSE.class)) {
            startForegroundService(mServiceIntentNotification);
        }
    }

    /**
     * Runs from the GPS connection callback once the service is bound. With fine location granted,
     * it starts MyServiceTrack only when segui is true and the service is not already running.
     * Without the permission it goes back to the prompt flow in validarPermisos.
     */
    public void iniciarServiceTracker() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (segui) {
                new MyServiceTrack();
                mServiceIntent = new Intent(this, MyServiceTrack.class);
                if (!isMyServiceRunning(MyServiceTrack.class)) {
                    startForegroundService(mServiceIntent);
                }
            }
        } else {
            validarPermisos();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces any earlier timer, then schedules Distance to run at once and every 4000 ms after
     * that. The helper thread ends as soon as the task is scheduled, and the ticks run on the
     * Timer's own thread until onStop cancels it.
     */
    public void initLook() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        Distance();
                    }
                }, 0, 4000);
            }
        }).start();
    }

    /**
     * Empty override, so pressing back on this screen does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        Intent interfaz;
        switch (v.getId()) {
            case R.id.cardProyectos:
                interfaz = new Intent(this, AgricolaMenu.class);
                interfaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(interfaz);
                break;
            case R.id.cardGanaderia:
                // Livestock opens only when Util returns a non-null result for module code 172 and
                // the worker's index-2 id. Otherwise an error alert is shown.
                if (Util.validaraPermisosUsuarioModulo(this, "172", idTrabajador[2]) != null) {
                    interfaz = new Intent(this, GanaderiaMenu.class);
                    interfaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(interfaz);
                } else {
                    Util.alert(this, "Error", "No tiene permisos para este modulo");
                }
                break;
            case R.id.cardIndustrial:
                interfaz = new Intent(this, IndustrialMenu.class);
                interfaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(interfaz);
                break;
            case R.id.cardSyncronizar:
                try {
                    // The catch covers only exceptions raised while creating or launching the
                    // task; these show as a connection-error toast.
                    Util.MyLongTask mtask = new Util.MyLongTask(this);
                    mtask.execute("");
                } catch (Exception e) {

                    Toast.makeText(this, "No se pudo sincronizar por un error de conexion ", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.cardInformes:
                interfaz = new Intent(this, ReportePuntosInteres.class);
                interfaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(interfaz);
                break;
            case R.id.cardSalir:
                // Exit returns to Index with Salir set to true. CLEAR_TOP closes any activities
                // above Index when Index is already in the task.
                Bundle bundle = new Bundle();
                interfaz = new Intent(this, Index.class);
                bundle.putBoolean("Salir", true);
                interfaz.putExtras(bundle);
                interfaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(interfaz);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button alternates between opening the drawer at the start edge and closing it,
        // based on the open flag. Other menu items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if (open == false) {
                drawerLayout.openDrawer(Gravity.START);
                open = true;
            } else {
                drawerLayout.closeDrawers();
                open = false;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as happens when the request is interrupted, is ignored.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 200:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // One second after location is granted, the GPS service gets bound here,
                        // since onStart binds it only when the permission is already granted.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        // The intent is rebuilt here because onStart skipped it
                                        // while the permission was missing. Once bound, the
                                        // connection callback starts the label timer and the
                                        // tracker. The following calls start the GPS service,
                                        // check the GPS provider and then ask for background
                                        // location.
                                        mServiceIntentGps = new Intent(PPrincipalActivity.this, gps.getClass());
                                        bindService(mServiceIntentGps, connection, Context.BIND_AUTO_CREATE);
                                        validarInitSeguimiento();
                                        validarGPSActivo();
                                        solicitarPermisoUbicacionTodoTiempo();
                                    }
                                },
                                1000);
                    }
                    break;
                case 100:
                    int readPermission = grantResults[0];
                    break;
                case 50:
                    int bluetoothPermission = grantResults[0];
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);

        // User data has to load first, because its indexes 2 and 1 feed the permission and license
        // lookups on the next two lines.
        idTrabajador = Util.recuperarDatosUsuario(this);
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
        licencias = Util.recuperarLicencias(this, idTrabajador[1]);

        drawerLayout = findViewById(R.id.my_drawer_layout);
        NavigationView nv = (NavigationView) findViewById(R.id.my_navigation_view);
        Util.navigationView(drawerLayout, nv, permisos, this);
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();
        Util.actionBar(Objects.requireNonNull(actionbar), "Inicio", true);
        Util.obtenerDatosUsuario(nv, this);
        txtLat = findViewById(R.id.txtLat);
        txtLon = findViewById(R.id.txtLon);
        lblpres = findViewById(R.id.lblpres);

        // The instance is used only for its class, which onStart and the code-200 handler need to
        // build the service intent.
        if (gps == null) {
            gps = new GPSTracker();
        }

        CardView cp = findViewById(R.id.cardProyectos);
        cp.setOnClickListener(this);

        CardView cm = findViewById(R.id.cardGanaderia);
        cm.setOnClickListener(this);

        CardView ci = findViewById(R.id.cardIndustrial);
        ci.setOnClickListener(this);

        CardView cs = findViewById(R.id.cardSyncronizar);
        cs.setOnClickListener(this);

        CardView cinf = findViewById(R.id.cardInformes);
        cinf.setOnClickListener(this);

        CardView cSalir = findViewById(R.id.cardSalir);
        cSalir.setOnClickListener(this);

        // If the saved user data text is missing, it is written and then read again. parseBoolean
        // on index 3 yields true only for "true" in any letter case; anything else gives false.
        String[] ArrayDatos = Util.textoDatosYSeguimiento(this);
        if (ArrayDatos == null) {
            Util.escribirArchivoDatosUsuario(this);
            ArrayDatos = Util.textoDatosYSeguimiento(this);
        }

        segui = Boolean.parseBoolean(ArrayDatos[3]);

        // With location granted and tracking on, Util compares against the last record for the
        // worker id at index 0.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && segui) {
            Util.diferenciaUltimoRegistro(this, idTrabajador[0]);
        }

        // Stores the app's external Pictures folder path in a static Util field for use elsewhere.
        recuperarRutaCarpetaPicture();

        // The Firebase token fetch and the Play services check run off the UI thread.
        new Thread(() -> {
            getTokenFirebase();
            checkGooglePlayServices();

        }).start();
    }

    @Override
    protected void onStart() {
        // With tracking on it checks the GPS provider first, which may lead to the permission
        // prompt; otherwise it requests location directly. It binds here only when fine location
        // is already granted.
        super.onStart();
        if (segui) {
            validarGPSActivo();
        } else {
            checkPermissions();
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ////SEGUIMIENTO
            mServiceIntentGps = new Intent(this, gps.getClass());
            bindService(mServiceIntentGps, connection, Context.BIND_AUTO_CREATE);
            validarInitSeguimiento();
        }
    }

    /**
     * Casts the binder to GPSTracker.ParsingBinder to get the service. The label timer and the
     * tracker start only after gpsDatos is set, because Distance reads it.
     */
    private ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSTracker.ParsingBinder binder = (GPSTracker.ParsingBinder) service;
            gpsDatos = binder.getService();
            mBound = true;
            initLook();
            iniciarServiceTracker();
        }

        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    private ServiceConnection connectionNotification = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            MyNotifacationSSE.ParsingBinder binder = (MyNotifacationSSE.ParsingBinder) service;
            notificationDatos = binder.getService();
            nBound = true;
        }

        public void onServiceDisconnected(ComponentName arg0) {
            nBound = false;
        }
    };

    @Override
    protected void onStop() {
        // Cancels the label timer and unbinds under the same permission test that onStart used to
        // bind.
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            unbindService(connection);
        }
        mBound = false;
        nBound = false;
    }

    public void recuperarRutaCarpetaPicture() {
        Util.varGlobalRutaCarpetas.imagenes = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
    }

    /**
     * Asks for background location only when Util.OnGPS is true, fine location is granted and
     * background location is not. The dialog has only an accept button, which opens the location
     * settings screen.
     */
    public void solicitarPermisoUbicacionTodoTiempo() {
        if (Util.OnGPS(this)) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(this)
                            .setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Para esto es necesario dar permisos de ubicación en todo momento. \n¿Desea aprobar este permiso?")
                            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    validarGPS();
                                }
                            })
                            .create().show();
                }
            }

        }
    }


    @SuppressLint("NewApi")
    public void validarGPS() {
        this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void validarGPSActivo() {
        // Reads whether the GPS provider is enabled. If the lookup throws, the previous
        // gps_enabled value is kept.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        // Runs only when Util.OnGPS is true. If GPS is off, Aceptar opens location settings and
        // then runs the permission check, while Cancelar does nothing. If GPS is on, it goes
        // straight to the permission check.
        if (Util.OnGPS(this)) {
            if (!gps_enabled) {// notify user
                new AlertDialog.Builder(this)
                        .setMessage("GPS deshabilitado, para poder capturar los datos de posicionamiento debe habilitarlo.")
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                chekIfGPSIsEnable();
                                validarPermisos();
                            }
                        })
                        .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create().show();
            } else {

                validarPermisos();
            }
        }
    }

    public void validarPermisos() {
        // Does nothing once fine location is granted. When Android reports that a rationale is
        // due, meaning the user denied before without choosing not to be asked again, the
        // explanation dialog comes first; its Aceptar then makes the code-200 request.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(this)
                        .setMessage("Esta aplicación recopila datos de ubicación para habilitar las funciones del track(camino recorrido) y el posicionamiento en los lotes, incluso cuando la app está cerrada o no está en uso. \n Esta información es utilizada unicamente para la generación de informes de las labores que usted realiza. Podra encontrar en la barra de notificaciones un mensaje cuando esta función este activa. \n¿Desea aprobar este permiso?")
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkPermissions();
                            }
                        })
                        .create().show();
            } else {
                checkPermissions();
            }
        }
    }

}
