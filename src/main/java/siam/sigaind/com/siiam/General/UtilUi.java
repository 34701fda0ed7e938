package siam.sigaind.com.siiam.General;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Database.SincronizarBBDD;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.Encuestas.EncuestasAsignadasActivity;
import siam.sigaind.com.siiam.FormDinamicos.RutasVisitasIni;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Industrial.RegistroIngresoActivity;
import siam.sigaind.com.siiam.Mapas.VisorSIG;
import siam.sigaind.com.siiam.Menu.MenuConsultas;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.Plantaciones.VerRegistrosActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteLecturaPluviometro;

public class UtilUi {

    //==================================================================================================
    // MENSAJES Y DIALOGOS
    //==================================================================================================

    /**
     * Muestra un mensaje con titulo y un boton Aceptar que solo cierra el dialogo.
     */
    public static void alert(Context ctx, String titulo, String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(titulo);
        builder.setMessage(mensaje);
        builder.setCancelable(true);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Dialogo de error; lo muestra quien lo llama.
     */
    public static SweetAlertDialog sweetAlertError(Context ctx, String titulo, String mensaje) {
        return new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(titulo)
                .setContentText(mensaje);
    }

    /**
     * Dialogo de confirmacion con boton de confirmar y de cancelar; lo muestra quien lo llama.
     */
    public static SweetAlertDialog sweetAlertConfirmation(Context ctx, String titulo, String mensaje,
                                                          String textoConfirmar, String textoCancelar) {
        return new SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(titulo)
                .setContentText(mensaje)
                .setConfirmText(textoConfirmar)
                .setCancelText(textoCancelar)
                .showCancelButton(true);
    }

    /**
     * Dialogo de exito con un boton de confirmar; lo muestra quien lo llama.
     */
    public static SweetAlertDialog sweetAlertSuccsseful(Context ctx, String titulo, String mensaje,
                                                        String textoConfirmar) {
        return new SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(titulo)
                .setContentText(mensaje)
                .setConfirmText(textoConfirmar);
    }

    /**
     * Muestra la imagen guardada en la ruta (archivo o uri) en un dialogo.
     */
    public static void ampliarImagen(String ruta, Context ctx) {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogo_imagen);
        ImageView imagen = (ImageView) dialog.findViewById(R.id.imagenDialogo);

        if (ruta == null || ruta.equals("") || ruta.equals("null")) {
            Toast.makeText(ctx, "No hay imagen para mostrar", Toast.LENGTH_LONG).show();
            return;
        }
        Bitmap bitmap = null;
        if (new File(ruta).exists()) {
            bitmap = BitmapFactory.decodeFile(ruta);
        }
        if (bitmap != null) {
            imagen.setImageBitmap(bitmap);
        } else {
            imagen.setImageURI(Uri.parse(ruta));
        }
        if (imagen.getDrawable() == null) {
            Toast.makeText(ctx, "No se encontro la imagen", Toast.LENGTH_LONG).show();
            return;
        }
        dialog.setCancelable(true);
        dialog.show();
    }

    //==================================================================================================
    // CAMPOS DE FECHA, HORA Y VALIDACION
    //==================================================================================================

    /**
     * Abre un calendario y escribe la fecha elegida (yyyy-MM-dd) en el campo.
     */
    public static void obtenerFecha(final TextView campo, Context ctx) {
        mostrarCalendario(campo, ctx, null, null, false);
    }

    /**
     * Como obtenerFecha, permitiendo solo fechas entre fechaMinima y fechaMaxima (milisegundos).
     */
    public static void obtenerFechaConLimites(final TextView campo, Context ctx, long fechaMinima, long fechaMaxima) {
        mostrarCalendario(campo, ctx, fechaMinima, fechaMaxima, false);
    }

    /**
     * Abre un calendario y luego un reloj, y escribe la fecha y hora elegidas (yyyy-MM-dd HH:mm:ss).
     */
    public static void obtenerFechaHora(final TextView campo, Context ctx) {
        mostrarCalendario(campo, ctx, null, null, true);
    }

    /**
     * Abre un reloj y escribe la hora elegida (HH:mm:ss) en el campo.
     */
    public static void obtenerHora(final TextView campo, Context ctx) {
        Calendar calendario = Calendar.getInstance();
        Date actual = leerFechaCampo(campo.getText().toString(), "HH:mm");
        if (actual != null) {
            Calendar hora = Calendar.getInstance();
            hora.setTime(actual);
            calendario.set(Calendar.HOUR_OF_DAY, hora.get(Calendar.HOUR_OF_DAY));
            calendario.set(Calendar.MINUTE, hora.get(Calendar.MINUTE));
        }
        new TimePickerDialog(ctx, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int horaDia, int minuto) {
                campo.setText(String.format(Locale.getDefault(), "%02d:%02d:00", horaDia, minuto));
            }
        }, calendario.get(Calendar.HOUR_OF_DAY), calendario.get(Calendar.MINUTE), true).show();
    }

    /**
     * false, y el campo marcado como requerido, cuando esta vacio.
     */
    public static boolean validateBlank(TextView campo, Context ctx) {
        if (campo.getText().toString().trim().equals("")) {
            campo.setError(ctx.getResources().getString(R.string.required));
            campo.requestFocus();
            return false;
        }
        campo.setError(null);
        return true;
    }

    /**
     * true cuando la linea y la palma escritas existen (activas) en el lote. Si no, avisa cual falta
     * y deja el foco en ese campo.
     */
    public static boolean validarExistenciaLinePalma(Context ctx, String loteId, EditText campoLinea,
                                                     EditText campoPalma, String nombreLote) {
        String linea = campoLinea.getText().toString().trim();
        String palma = campoPalma.getText().toString().trim();
        String lote = nombreLote != null ? nombreLote : "";

        String[] existeLinea = primeraFila(ctx,
                "SELECT COUNT(*) FROM CoordenadasPalmas WHERE lotId = ? AND linea = ? AND (estId IS NULL OR estId = 1)",
                new String[]{String.valueOf(loteId), linea});
        if (existeLinea == null || "0".equals(existeLinea[0])) {
            alert(ctx, "Error", "La línea " + linea + " no existe en el lote " + lote);
            campoLinea.requestFocus();
            return false;
        }

        String[] existePalma = primeraFila(ctx,
                "SELECT COUNT(*) FROM CoordenadasPalmas WHERE lotId = ? AND linea = ? AND palma = ? AND (estId IS NULL OR estId = 1)",
                new String[]{String.valueOf(loteId), linea, palma});
        if (existePalma == null || "0".equals(existePalma[0])) {
            alert(ctx, "Error", "La palma " + palma + " de la línea " + linea + " no existe en el lote " + lote);
            campoPalma.requestFocus();
            return false;
        }
        return true;
    }

    private static void mostrarCalendario(final TextView campo, final Context ctx, Long fechaMinima, Long fechaMaxima,
                                          final boolean conHora) {
        final Calendar calendario = Calendar.getInstance();
        Date actual = leerFechaCampo(campo.getText().toString(), "yyyy-MM-dd");
        if (actual != null) {
            calendario.setTime(actual);
        }
        DatePickerDialog dialogo = new DatePickerDialog(ctx, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int anio, int mes, int dia) {
                final String fecha = anio + "-" + Util.CalMes(mes) + "-" + Util.CalDia(dia);
                if (!conHora) {
                    campo.setText(fecha);
                    return;
                }
                new TimePickerDialog(ctx, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker vistaHora, int horaDia, int minuto) {
                        campo.setText(fecha + String.format(Locale.getDefault(), " %02d:%02d:00", horaDia, minuto));
                    }
                }, calendario.get(Calendar.HOUR_OF_DAY), calendario.get(Calendar.MINUTE), true).show();
            }
        }, calendario.get(Calendar.YEAR), calendario.get(Calendar.MONTH), calendario.get(Calendar.DAY_OF_MONTH));
        if (fechaMinima != null) {
            dialogo.getDatePicker().setMinDate(fechaMinima);
        }
        if (fechaMaxima != null) {
            dialogo.getDatePicker().setMaxDate(fechaMaxima);
        }
        dialogo.show();
    }

    private static Date leerFechaCampo(String texto, String formato) {
        try {
            return new SimpleDateFormat(formato, Locale.getDefault()).parse(texto.trim());
        } catch (Exception e) {
            return null;
        }
    }

    //==================================================================================================
    // BARRA DE ACCION Y MENUS
    //==================================================================================================

    /**
     * Pone el titulo de la barra. Con menu en true el boton de inicio muestra el icono del menu
     * lateral; la pantalla abre el menu desde onOptionsItemSelected (android.R.id.home).
     */
    public static void actionBar(ActionBar actionBar, String titulo, boolean menu) {
        actionBar.setTitle(titulo);
        actionBar.setDisplayShowTitleEnabled(true);
        if (menu) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_menu);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Llena el encabezado del menu lateral: nombre y codigo del trabajador, su empresa y las
     * labores programadas para hoy a su cargo.
     */
    public static void obtenerDatosUsuario(NavigationView navigationView, Activity activity) {
        if (navigationView == null) {
            return;
        }
        View cabecera;
        if (navigationView.getHeaderCount() > 0) {
            cabecera = navigationView.getHeaderView(0);
        } else {
            cabecera = navigationView.inflateHeaderView(R.layout.header_navview);
        }
        TextView usuario = (TextView) cabecera.findViewById(R.id.usuario);
        TextView empresa = (TextView) cabecera.findViewById(R.id.empresa);
        TextView tareas = (TextView) cabecera.findViewById(R.id.tareas);

        int[] idTrabajador = Util.recuperarDatosUsuario(activity);
        String fecha = Util.fechaActual().split(" ")[0];

        String[] trabajador = primeraFila(activity,
                "SELECT IFNULL(traNombre, ''), IFNULL(traCodigo, '') FROM Trabajadores WHERE _id = ?",
                new String[]{String.valueOf(idTrabajador[0])});
        String[] datosEmpresa = primeraFila(activity,
                "SELECT IFNULL(empNombre, ''), IFNULL(empCodigo, '') FROM Empresas WHERE empId = ?",
                new String[]{String.valueOf(idTrabajador[1])});
        String[] labores = primeraFila(activity,
                "SELECT IFNULL(COUNT(*), 0) FROM ProgramacionLabores WHERE fecha = ? AND supId = ?",
                new String[]{fecha, String.valueOf(idTrabajador[0])});

        if (usuario != null && trabajador != null) {
            usuario.setText(trabajador[0] + " - " + trabajador[1]);
        }
        if (empresa != null && datosEmpresa != null) {
            empresa.setText(datosEmpresa[0]);
        }
        if (tareas != null) {
            tareas.setText(labores != null ? labores[0] : "0");
        }
    }

    /**
     * Menu lateral (NavigationView) con las opciones de menu_navview. Cada opcion se muestra solo si
     * el usuario tiene permisos sobre su modulo y abre la pantalla que le corresponde.
     */
    public static void navigationView(final DrawerLayout drawerLayout, NavigationView navigationView,
                                      int[] permisos, final Activity activity) {
        if (navigationView == null) {
            return;
        }
        Menu menu = navigationView.getMenu();
        if (menu.size() == 0) {
            navigationView.inflateMenu(R.menu.menu_navview);
            menu = navigationView.getMenu();
        }

        int[] idTrabajador = Util.recuperarDatosUsuario(activity);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String modulo = moduloOpcionMenu(item.getItemId());
            if (modulo != null) {
                item.setVisible(Util.validaraPermisosUsuarioModulo(activity, modulo, idTrabajador[2]) != null);
            }
        }

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                return abrirOpcionMenu(activity, item.getItemId());
            }
        });
    }

    /**
     * Menu lateral de las pantallas con lista (ListView dentro de un DrawerLayout). Muestra las
     * mismas opciones que navigationView, con los mismos permisos.
     */
    public static void NavigationDrawer(Context ctx, final ListView listaMenu, int[] permisos, final Activity activity) {
        if (listaMenu == null) {
            return;
        }
        // Las opciones son las de menu_navview, las mismas del NavigationView.
        Menu opciones = new PopupMenu(ctx, listaMenu).getMenu();
        new MenuInflater(ctx).inflate(R.menu.menu_navview, opciones);

        int[] idTrabajador = Util.recuperarDatosUsuario(ctx);
        final List<Integer> idsVisibles = new ArrayList<>();
        List<String> titulosVisibles = new ArrayList<>();
        for (int i = 0; i < opciones.size(); i++) {
            MenuItem opcion = opciones.getItem(i);
            String modulo = moduloOpcionMenu(opcion.getItemId());
            if (modulo == null || Util.validaraPermisosUsuarioModulo(ctx, modulo, idTrabajador[2]) != null) {
                idsVisibles.add(opcion.getItemId());
                titulosVisibles.add(String.valueOf(opcion.getTitle()));
            }
        }

        listaMenu.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, titulosVisibles));
        listaMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewParent padre = listaMenu.getParent();
                if (padre instanceof DrawerLayout) {
                    ((DrawerLayout) padre).closeDrawer(listaMenu);
                }
                abrirOpcionMenu(activity, idsVisibles.get(position));
            }
        });
    }

    /**
     * Modulo de permisos de cada opcion del menu lateral; null si la opcion no depende de uno.
     */
    private static String moduloOpcionMenu(int idOpcion) {
        if (idOpcion == R.id.menu_encuestas) return "151";
        if (idOpcion == R.id.menu_plantaciones) return "147";
        if (idOpcion == R.id.menu_lotes) return "148";
        if (idOpcion == R.id.menu_proveedores) return "146";
        if (idOpcion == R.id.menu_pluviometro) return "132";
        if (idOpcion == R.id.menu_rutasvistias) return "181";
        if (idOpcion == R.id.menu_ingresos) return "159";
        return null;
    }

    /**
     * Abre la pantalla (o lanza la sincronizacion) de una opcion del menu lateral.
     */
    private static boolean abrirOpcionMenu(Activity activity, int idOpcion) {
        Intent interfaz = null;
        if (idOpcion == R.id.menu_principal) {
            interfaz = new Intent(activity, PPrincipalActivity.class);
        } else if (idOpcion == R.id.menu_sincronizar) {
            try {
                Util.MyLongTask mtask = new Util.MyLongTask(activity);
                mtask.execute("");
            } catch (Exception e) {
                Toast.makeText(activity, "No se pudo sincronizar por un error de conexion ", Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (idOpcion == R.id.menu_sincronizacion_maestra) {
            sincronizarDesdeMenu(activity, true);
            return true;
        } else if (idOpcion == R.id.menu_sincronizacion_operacional) {
            sincronizarDesdeMenu(activity, false);
            return true;
        } else if (idOpcion == R.id.menu_consultas) {
            interfaz = new Intent(activity, MenuConsultas.class);
        } else if (idOpcion == R.id.menu_encuestas) {
            interfaz = new Intent(activity, EncuestasAsignadasActivity.class);
        } else if (idOpcion == R.id.menu_plantaciones) {
            interfaz = intentVerRegistros(activity, "Plantaciones", "147");
        } else if (idOpcion == R.id.menu_lotes) {
            interfaz = intentVerRegistros(activity, "Lotes", "148");
        } else if (idOpcion == R.id.menu_proveedores) {
            interfaz = intentVerRegistros(activity, "Proveedores", "146");
        } else if (idOpcion == R.id.menu_pluviometro) {
            interfaz = new Intent(activity, ReporteLecturaPluviometro.class);
        } else if (idOpcion == R.id.menu_visorsig || idOpcion == R.id.menu_cartografia) {
            interfaz = new Intent(activity, VisorSIG.class);
        } else if (idOpcion == R.id.menu_rutasvistias) {
            interfaz = new Intent(activity, RutasVisitasIni.class);
        } else if (idOpcion == R.id.menu_ingresos) {
            interfaz = new Intent(activity, RegistroIngresoActivity.class);
        } else if (idOpcion == R.id.menu_salir) {
            // Regresa a Index con "Salir" en true, que cierra la aplicacion.
            Bundle bundle = new Bundle();
            interfaz = new Intent(activity, Index.class);
            bundle.putBoolean("Salir", true);
            interfaz.putExtras(bundle);
        }
        if (interfaz == null) {
            return false;
        }
        interfaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(interfaz);
        return true;
    }

    private static Intent intentVerRegistros(Activity activity, String opcion, String modulo) {
        Intent intent = new Intent(activity, VerRegistrosActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("opcion", opcion);
        bundle.putString("modulo", modulo);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Sincronizacion maestra (descarga) u operacional (envio) fuera del hilo de la interfaz, con
     * las mismas validaciones de conexion que DescarDatos.
     */
    private static void sincronizarDesdeMenu(final Activity activity, final boolean maestros) {
        final ProgressDialog pd = ProgressDialog.show(activity, "Sincronizando", "Espere unos segundos...", true, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String mensaje = "Finalizo la sincronización.";
                try {
                    if (Util.isOnline(activity)) {
                        if (!"".equals(tablasSincronizar.testConexion(activity))) {
                            if (maestros) {
                                SincronizarBBDD.sincronizarMaestros(activity);
                            } else {
                                SincronizarBBDD.sincronizarOperacionales(activity);
                            }
                        } else {
                            mensaje = "Error al comunicarse con el servidor";
                        }
                    } else {
                        mensaje = "No tiene conexión a internet.";
                    }
                } catch (Exception e) {
                    Log.e("Seguimiento", "Error en la sincronizacion: " + e.getMessage());
                    mensaje = "No se pudo sincronizar por un error de conexion ";
                }
                final String resultado = mensaje;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        Toast.makeText(activity, resultado, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Botones flotantes (menu_flotante) de los menus: consultar, sincronizar y salir.
     */
    public static void menuFlotante(final View vista) {
        View vistaGrupo = vista.findViewById(R.id.grupo_fab);
        final FloatingActionMenu grupo = vistaGrupo instanceof FloatingActionMenu ? (FloatingActionMenu) vistaGrupo : null;
        View consultar = vista.findViewById(R.id.btnConsultar);
        View sincronizar = vista.findViewById(R.id.sicronizar_free);
        View salir = vista.findViewById(R.id.salir_free);
        final Context ctx = vista.getContext();

        if (consultar != null) {
            consultar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (grupo != null) grupo.close(true);
                    Intent intent = new Intent(ctx, MenuConsultas.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ctx.startActivity(intent);
                }
            });
        }
        if (sincronizar != null) {
            sincronizar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (grupo != null) grupo.close(true);
                    try {
                        Util.MyLongTask mtask = new Util.MyLongTask(ctx);
                        mtask.execute("");
                    } catch (Exception e) {
                        Toast.makeText(ctx, "No se pudo sincronizar por un error de conexion ", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        if (salir != null) {
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (grupo != null) grupo.close(true);
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(ctx, Index.class);
                    bundle.putBoolean("Salir", true);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ctx.startActivity(intent);
                }
            });
        }
    }

    //==================================================================================================
    // GPS Y NOTIFICACIONES
    //==================================================================================================

    /**
     * Indica si el usuario logueado tiene activo el uso del GPS (usuarios.activoGPS = 1).
     */
    public static boolean OnGPS(Context ctx) {
        String[] fila = primeraFila(ctx,
                "SELECT U.activoGPS FROM usuarios AS U INNER JOIN usuLogeado AS L ON L.updaId = U._id WHERE L._id = ?",
                new String[]{"1"});
        return fila != null && "1".equals(fila[0]);
    }

    /**
     * Si el usuario usa GPS y el GPS del equipo esta apagado, ofrece abrir los ajustes de ubicacion.
     */
    public static void validarGPS(Context ctx, final Activity activity) {
        boolean gpsEncendido = false;
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        try {
            gpsEncendido = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        if (OnGPS(ctx) && !gpsEncendido) {
            new AlertDialog.Builder(activity)
                    .setMessage("GPS deshabilitado, para poder capturar los datos de posicionamiento debe habilitarlo.")
                    .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create().show();
        }
    }

    private static final String CANAL_NOTIFICACION_LOCAL = "SIIAM_PROCESOS";

    /**
     * Notificacion local en curso (con barra de progreso indeterminada) mientras dura un proceso.
     */
    public static void pushLocalLoad(Context ctx, String titulo, String texto, int idNotificacion, int icono) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel canal = new NotificationChannel(CANAL_NOTIFICACION_LOCAL, "PROCESOS",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(canal);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, CANAL_NOTIFICACION_LOCAL)
                .setSmallIcon(icono)
                .setContentTitle(titulo)
                .setContentText(texto)
                .setProgress(0, 0, true)
                .setOngoing(true);
        NotificationManagerCompat.from(ctx).notify(idNotificacion, builder.build());
    }

    /**
     * Quita la notificacion con el id dado.
     */
    public static void cancelarNotificacionPush(Context ctx, int idNotificacion) {
        NotificationManagerCompat.from(ctx).cancel(idNotificacion);
    }

    //==================================================================================================
    // SPINNERS
    //==================================================================================================

    /**
     * Llena el spinner con el resultado del SQL: columna 0 el id (_id), columna 1 el texto.
     */
    public static void rellenarSpinnerPorSql(Spinner spinner, String sql, Context ctx) {
        llenarSpinner(spinner, ctx, sql, null);
    }

    /**
     * Como rellenarSpinnerPorSql, con una primera opcion vacia (_id 0). El SQL trae la columna
     * "2 AS ordering" y la opcion vacia va con ordering 1.
     */
    public static void rellenarSpinnerPorSqlInicioVacio(Spinner spinner, String sql, Context ctx) {
        llenarSpinner(spinner, ctx, sql + " UNION SELECT 0 AS _id, '' AS nombre, 1 AS ordering "
                + " ORDER BY ordering, nombre asc ", null);
    }

    /**
     * Como rellenarSpinnerPorSqlInicioVacio, con el ORDER BY que da quien llama.
     */
    public static void rellenarSpinnerPorSqlInicioVacioOrderBy(Spinner spinner, String sql, Context ctx, String orderBy) {
        llenarSpinner(spinner, ctx, sql + " UNION SELECT 0 AS _id, '' AS nombre, 1 AS ordering " + orderBy, null);
    }

    /**
     * Llena el spinner con los registros de una tabla; si hay valor y campo se filtra por campo = valor,
     * y se ordena por el campo orden (o por el nombre).
     */
    public static void rellenarSpinner(Spinner spinner, String tabla, String campoId, String campoNombre,
                                       Context ctx, String valor, String campo, String orden) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT " + campoId + " AS _id, " + campoNombre + " AS nombre FROM " + tabla
                + filtroCampo(valor, campo, args)
                + " ORDER BY " + (orden != null ? orden : campoNombre) + " asc ";
        llenarSpinner(spinner, ctx, sql, args.toArray(new String[0]));
    }

    /**
     * Llena el spinner con los registros de una tabla que cumplen la condicion where dada (con sus
     * argumentos, si los trae), ordenados por el nombre.
     */
    public static void rellenarSpinner2(Spinner spinner, String tabla, String campoId, String campoNombre,
                                        Context ctx, String where, String[] whereArgs) {
        String sql = "SELECT " + campoId + " AS _id, " + campoNombre + " AS nombre FROM " + tabla
                + (where != null && !where.trim().equals("") ? " WHERE " + where : "")
                + " ORDER BY " + campoNombre + " asc ";
        llenarSpinner(spinner, ctx, sql, whereArgs);
    }

    /**
     * Como rellenarSpinner, con una primera opcion vacia (_id 0).
     */
    public static void rellenarSpinnerInicioVacio(Spinner spinner, String tabla, String campoId, String campoNombre,
                                                  Context ctx, String valor, String campo, String orden) {
        rellenarSpinnerInicioVacioConNombre(spinner, tabla, campoId, campoNombre, ctx, valor, campo, orden, "");
    }

    /**
     * Como rellenarSpinner, con una primera opcion (_id 0) que muestra el texto dado.
     */
    public static void rellenarSpinnerInicioVacioConNombre(Spinner spinner, String tabla, String campoId,
                                                           String campoNombre, Context ctx, String valor,
                                                           String campo, String orden, String textoVacio) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT " + campoId + " AS _id, " + campoNombre + " AS nombre, 2 AS ordering FROM " + tabla
                + filtroCampo(valor, campo, args);
        args.add(textoVacio);
        sql += " UNION SELECT 0 AS _id, ? AS nombre, 1 AS ordering "
                + " ORDER BY ordering, " + (orden != null ? orden : "nombre") + " asc ";
        llenarSpinner(spinner, ctx, sql, args.toArray(new String[0]));
    }

    /**
     * Como rellenarSpinner2, con una primera opcion (_id 0) que muestra el texto dado.
     */
    public static void rellenarSpinnerInicioVacioConNombre2(Spinner spinner, String tabla, String campoId,
                                                            String campoNombre, Context ctx, String where,
                                                            String[] whereArgs, String textoVacio) {
        List<String> args = new ArrayList<>();
        if (whereArgs != null) {
            args.addAll(Arrays.asList(whereArgs));
        }
        args.add(textoVacio);
        String sql = "SELECT " + campoId + " AS _id, " + campoNombre + " AS nombre, 2 AS ordering FROM " + tabla
                + (where != null && !where.trim().equals("") ? " WHERE " + where : "")
                + " UNION SELECT 0 AS _id, ? AS nombre, 1 AS ordering "
                + " ORDER BY ordering, nombre asc ";
        llenarSpinner(spinner, ctx, sql, args.toArray(new String[0]));
    }

    /**
     * Labores de cosecha configuradas (configuracion de ids separados por coma, p. ej. "9").
     */
    public static void rellenarSpinnerCosecha(Spinner spinner, Context ctx, String configuracion) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT _id, labCodigo ||' - '|| labNombre AS nombre FROM Labores "
                + " WHERE _id IN (" + marcadores(Util.ValorConfig(ctx, configuracion), args) + ") "
                + " ORDER BY labNombre asc ";
        llenarSpinner(spinner, ctx, sql, args.toArray(new String[0]));
    }

    /**
     * Labores de cosecha configuradas, limitadas a las labores dadas (ids separados por coma).
     */
    public static void rellenarSpinnerCosecha2(Spinner spinner, Context ctx, String configuracion, String labores) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT _id, labCodigo ||' - '|| labNombre AS nombre FROM Labores "
                + " WHERE _id IN (" + marcadores(Util.ValorConfig(ctx, configuracion), args) + ") ";
        sql += " AND _id IN (" + marcadores(labores, args) + ") "
                + " ORDER BY labNombre asc ";
        llenarSpinner(spinner, ctx, sql, args.toArray(new String[0]));
    }

    /**
     * Labores que tienen ordenes de agronomia abiertas y aprobadas del supervisor logueado.
     */
    public static void rellenarSpinnerLabor(Spinner spinner, Context ctx) {
        int idSupervisor = Util.recuperarIdTrabajador(ctx);
        String sql = "SELECT LB._id AS _id, LB.labCodigo ||' - '|| LB.labNombre AS nombre FROM OrdenAgronomia AS OA "
                + " INNER JOIN Labores AS LB ON OA.labId = LB._id "
                + " WHERE (OA.oreCerrada = 0) AND (OA.oreaprobada = 1) AND (OA.estId = 1) AND (OA.supId = ?) "
                + " GROUP BY LB._id, LB.labNombre ORDER BY LB.labNombre asc ";
        llenarSpinner(spinner, ctx, sql, new String[]{String.valueOf(idSupervisor)});
    }

    /**
     * Registros de la tabla (lotes) con ordenes de agronomia abiertas y aprobadas de la labor dada
     * para el supervisor logueado.
     */
    public static void rellenarSpinnerLabores(Spinner spinner, String tabla, String campoId, String campoNombre,
                                              Context ctx, String idLabor) {
        int idSupervisor = Util.recuperarIdTrabajador(ctx);
        String sql = "SELECT T." + campoId + " AS _id, T." + campoNombre + " AS nombre FROM OrdenAgronomia AS OA "
                + " INNER JOIN " + tabla + " AS T ON OA.lotId = T." + campoId
                + " WHERE (OA.labId = ?) AND (OA.oreCerrada = 0) AND (OA.oreaprobada = 1) AND (OA.estId = 1) "
                + " AND (OA.supId = ?) "
                + " GROUP BY T." + campoId + ", T." + campoNombre + " ORDER BY T." + campoNombre + " asc ";
        llenarSpinner(spinner, ctx, sql, new String[]{idLabor, String.valueOf(idSupervisor)});
    }

    /**
     * Labores cuyos ids se dan separados por coma.
     */
    public static void rellenarSpinnerLabores(Spinner spinner, Context ctx, String ids) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT _id, labCodigo ||' - '|| labNombre AS nombre FROM Labores "
                + " WHERE _id IN (" + marcadores(ids, args) + ") ORDER BY labNombre asc ";
        llenarSpinner(spinner, ctx, sql, args.toArray(new String[0]));
    }

    /**
     * Como rellenarSpinnerLabores, sin filtrar por supervisor.
     */
    public static void rellenarSpinnerLaboresTodosSupervisores(Spinner spinner, String tabla, String campoId,
                                                               String campoNombre, Context ctx, String idLabor) {
        String sql = "SELECT T." + campoId + " AS _id, T." + campoNombre + " AS nombre FROM OrdenAgronomia AS OA "
                + " INNER JOIN " + tabla + " AS T ON OA.lotId = T." + campoId
                + " WHERE (OA.labId = ?) AND (OA.oreCerrada = 0) AND (OA.oreaprobada = 1) AND (OA.estId = 1) "
                + " GROUP BY T." + campoId + ", T." + campoNombre + " ORDER BY T." + campoNombre + " asc ";
        llenarSpinner(spinner, ctx, sql, new String[]{idLabor});
    }

    /**
     * Supervisores: trabajadores con usuario activo en el equipo.
     */
    public static void rellenarSpinnerSupervisores(Spinner spinner, Context ctx) {
        String sql = "SELECT T._id AS _id, T.traCodigo ||' - '|| T.traNombre AS nombre FROM usuarios AS U "
                + " INNER JOIN Trabajadores AS T ON U.traId = T._id "
                + " WHERE U.estId = ? GROUP BY T._id ORDER BY T.traNombre asc ";
        llenarSpinner(spinner, ctx, sql, new String[]{"1"});
    }

    /**
     * Lista de SpinnerObject (id, texto y, si el SQL trae tercera columna, extra). Con estricto en
     * true se arma con la tabla, los campos y el where dados; si no, se usa el SQL.
     */
    public static List<SpinnerObject> rellenarSpinnerObjects(String campoId, String campoNombre, String tabla,
                                                             String where, Context ctx, String sql, boolean estricto) {
        List<SpinnerObject> lista = new ArrayList<>();
        String consulta = estricto
                ? "SELECT " + campoId + ", " + campoNombre + " FROM " + tabla + " " + (where != null ? where : "")
                : sql;
        for (String[] fila : filasDeConsulta(ctx, consulta, null)) {
            if (fila.length > 2) {
                lista.add(new SpinnerObject(enteroDe(fila[0]), fila[1], fila[2]));
            } else {
                lista.add(new SpinnerObject(enteroDe(fila[0]), fila[1]));
            }
        }
        return lista;
    }

    /**
     * Selecciona en el spinner el registro cuyo id es la columna 0 del primer resultado del SQL y
     * devuelve ese id ("0" si el SQL no trae resultado).
     */
    public static String PosicionDefaultSppiner(Spinner spinner, Context ctx, String sql) {
        String id = idPorSql(ctx, sql);
        int posicion = posicionPorId(spinner, id);
        if (posicion >= 0) {
            spinner.setSelection(posicion);
        }
        return id != null ? id : "0";
    }

    /**
     * Como PosicionDefaultSppiner para spinners con opcion vacia: si no se encuentra el registro
     * queda en la opcion vacia.
     */
    public static String PosicionDefaultSppinerIniciVacio(Spinner spinner, Context ctx, String sql) {
        String id = idPorSql(ctx, sql);
        int posicion = posicionPorId(spinner, id);
        spinner.setSelection(posicion >= 0 ? posicion : 0);
        return id != null ? id : "0";
    }

    /**
     * Posicion del elemento del spinner cuyo texto es el dado; 0 si no esta.
     */
    public static int obtenerPosicionItem(Spinner spinner, String texto) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null || texto == null) {
            return 0;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            String valor;
            if (item instanceof Cursor) {
                valor = ((Cursor) item).getString(1);
            } else {
                valor = String.valueOf(item);
            }
            if (valor != null && valor.trim().equals(texto.trim())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Posicion, en un spinner de opciones fijas, de la opcion con el texto dado; 0 si no esta.
     */
    public static int obtenerPosicionItemDefinidos(Spinner spinner, String texto) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null || texto == null) {
            return 0;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).trim().equalsIgnoreCase(texto.trim())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Posicion de la opcion con el texto dado dentro de las opciones; 0 si no esta.
     */
    public static int obtenerPosicionItemDefinidos_1(String[] opciones, String texto) {
        if (opciones == null || texto == null) {
            return 0;
        }
        for (int i = 0; i < opciones.length; i++) {
            if (opciones[i].trim().equalsIgnoreCase(texto.trim())) {
                return i;
            }
        }
        return 0;
    }

    //==================================================================================================
    // AUTOCOMPLETADOS
    //==================================================================================================

    /**
     * Autocompletado sobre una tabla: _id y nombre; filtra por el nombre.
     */
    public static void autocomp(AutoCompleteTextView vista, String tabla, String campoId, String campoNombre, Context ctx) {
        String sql = "SELECT " + campoId + " AS _id, " + campoNombre + " AS nombre FROM " + tabla
                + " WHERE (" + campoNombre + " LIKE ?) ORDER BY " + campoNombre + " asc ";
        asignarAutocompletar(vista, ctx, sql, null, 1, "nombre");
    }

    /**
     * Autocompletado sobre una tabla con una condicion adicional.
     */
    public static void autocompConWhere2(AutoCompleteTextView vista, String tabla, String campoId, String campoNombre,
                                         Context ctx, String where) {
        String sql = "SELECT " + campoId + " AS _id, " + campoNombre + " AS nombre FROM " + tabla
                + " WHERE (" + campoNombre + " LIKE ?) "
                + (where != null && !where.trim().equals("") ? " AND (" + where + ") " : "")
                + " ORDER BY " + campoNombre + " asc ";
        asignarAutocompletar(vista, ctx, sql, null, 1, "nombre");
    }

    /**
     * Autocompletado que muestra "codigo - nombre" y filtra por codigo o nombre, con una condicion
     * adicional.
     */
    public static void autocompConWhereConcat(AutoCompleteTextView vista, String tabla, String campoId,
                                              String campoCodigo, Context ctx, String campoNombre, String where) {
        String sql = "SELECT " + campoId + " AS _id, " + campoCodigo + " ||' - '|| " + campoNombre + " AS nombre FROM "
                + tabla + " WHERE (" + campoCodigo + " LIKE ? OR " + campoNombre + " LIKE ?) "
                // callers pass either a bare condition or a fragment that starts with AND
                + (where == null || where.trim().equals("") ? ""
                        : where.trim().toUpperCase().startsWith("AND ") ? " " + where + " " : " AND (" + where + ") ")
                + " ORDER BY " + campoNombre + " asc ";
        asignarAutocompletar(vista, ctx, sql, null, 2, "nombre");
    }

    /**
     * Autocompletado que muestra "codigo - nombre" y filtra por codigo o nombre.
     */
    public static void autocompTrabajador(AutoCompleteTextView vista, String tabla, String campoId, String campoCodigo,
                                          Context ctx, String campoNombre) {
        autocompConWhereConcat(vista, tabla, campoId, campoCodigo, ctx, campoNombre, "");
    }

    /**
     * Como autocompTrabajador, solo con los registros cuyo campoFiltro es el valor dado.
     */
    public static void autocompTrabajadorFiltro(AutoCompleteTextView vista, String tabla, String campoId,
                                                String campoCodigo, Context ctx, String campoNombre,
                                                String campoFiltro, int valorFiltro) {
        String sql = "SELECT " + campoId + " AS _id, " + campoCodigo + " ||' - '|| " + campoNombre + " AS nombre FROM "
                + tabla + " WHERE (" + campoFiltro + " = ?) AND (" + campoCodigo + " LIKE ? OR " + campoNombre + " LIKE ?) "
                + " ORDER BY " + campoNombre + " asc ";
        asignarAutocompletar(vista, ctx, sql, new String[]{String.valueOf(valorFiltro)}, 2, "nombre");
    }

    /**
     * Autocompletado con un SQL dado (que trae _id y nombre): filtra por campoFiltro, agrupa por
     * campoAgrupar y ordena por campoOrden.
     */
    public static void autocompConSql(AutoCompleteTextView vista, String sqlBase, Context ctx, String campoFiltro,
                                      String campoAgrupar, String campoOrden) {
        String sql = sqlBase + (sqlBase.toUpperCase().contains("WHERE") ? " AND " : " WHERE ")
                + " (" + campoFiltro + " LIKE ?) "
                + " GROUP BY " + campoAgrupar
                + " ORDER BY " + campoOrden + " asc ";
        asignarAutocompletar(vista, ctx, sql, null, 1, "nombre");
    }

    /**
     * Autocompletado de los valores ya registrados en un campo de otro formulario dinamico.
     */
    public static void autocompFormDinamico(AutoCompleteTextView vista, String tabla, String campoId, String campoValor,
                                            Context ctx, String where, String idEncabezado, String idCampo) {
        String sql = "SELECT " + campoId + " AS _id, " + campoValor + " AS nombre FROM " + tabla
                + " WHERE (encId = ?) AND (campoId = ?) AND (" + campoValor + " LIKE ?) "
                + (where != null && !where.trim().equals("") ? " AND (" + where + ") " : "")
                + " ORDER BY " + campoValor + " asc ";
        asignarAutocompletar(vista, ctx, sql, new String[]{idEncabezado, idCampo}, 1, "nombre");
    }

    /**
     * Autocompletado con varias columnas (la segunda es el texto mostrado) que busca en varios
     * campos; condiciones puede ser null.
     */
    public static void autoCompVariosCampos(AutoCompleteTextView vista, String tabla, String[] campos,
                                            String[] camposBusqueda, String[] condiciones, Context ctx) {
        String sql = "SELECT " + String.join(", ", campos) + " FROM " + tabla
                + " WHERE (" + likeVariosCampos(camposBusqueda) + ") "
                + condicionesAnd(condiciones);
        String mostrar = campos[1];
        int posAs = mostrar.toUpperCase().lastIndexOf(" AS ");
        if (posAs >= 0) {
            mostrar = mostrar.substring(posAs + 4).trim();
        }
        asignarAutocompletar(vista, ctx, sql, null, camposBusqueda.length, mostrar);
    }

    /**
     * Autocompletado con las columnas dadas que busca en varios campos, con condiciones, y muestra
     * los camposMostrar separados por " - ".
     */
    public static void autoCompVariosCampos2(AutoCompleteTextView vista, String tabla, String[] columnas,
                                             String[] camposBusqueda, String[] condiciones, Context ctx,
                                             String[] camposMostrar) {
        List<String> mostrar = new ArrayList<>();
        for (String campo : camposMostrar) {
            mostrar.add("IFNULL(" + campo + ", '')");
        }
        String sql = "SELECT " + String.join(", ", columnas) + ", " + String.join(" ||' - '|| ", mostrar)
                + " AS textoAutocompletar FROM " + tabla
                + " WHERE (" + likeVariosCampos(camposBusqueda) + ") "
                + condicionesAnd(condiciones);
        asignarAutocompletar(vista, ctx, sql, null, camposBusqueda.length, "textoAutocompletar");
    }

    //==================================================================================================
    // AUXILIARES
    //==================================================================================================

    private static String likeVariosCampos(String[] campos) {
        List<String> partes = new ArrayList<>();
        for (String campo : campos) {
            partes.add(campo + " LIKE ?");
        }
        return String.join(" OR ", partes);
    }

    private static String condicionesAnd(String[] condiciones) {
        StringBuilder sb = new StringBuilder();
        if (condiciones != null) {
            for (String condicion : condiciones) {
                if (condicion != null && !condicion.trim().equals("")) {
                    sb.append(" AND (").append(condicion).append(") ");
                }
            }
        }
        return sb.toString();
    }

    /**
     * " WHERE campo = ?" con el valor como parametro, o "" si falta el valor o el campo.
     */
    private static String filtroCampo(String valor, String campo, List<String> args) {
        if (valor == null || campo == null || campo.equals("") || campo.equals("null")) {
            return "";
        }
        args.add(valor);
        return " WHERE " + campo + " = ? ";
    }

    /**
     * Un "?" por cada id de la lista separada por comas (los ids van a args).
     */
    private static String marcadores(String ids, List<String> args) {
        List<String> signos = new ArrayList<>();
        if (ids != null) {
            for (String id : Arrays.asList(ids.split(","))) {
                if (!id.trim().equals("")) {
                    args.add(id.trim());
                    signos.add("?");
                }
            }
        }
        if (signos.isEmpty()) {
            args.add("0");
            signos.add("?");
        }
        return String.join(", ", signos);
    }

    private static String idPorSql(Context ctx, String sql) {
        String[] fila = primeraFila(ctx, sql, null);
        return fila != null ? fila[0] : null;
    }

    private static int posicionPorId(Spinner spinner, String id) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (id == null || adapter == null) {
            return -1;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            String idItem = item instanceof Cursor ? ((Cursor) item).getString(0) : String.valueOf(adapter.getItemId(i));
            if (id.equals(idItem)) {
                return i;
            }
        }
        return -1;
    }

    private static void llenarSpinner(Spinner spinner, Context ctx, String sql, String[] args) {
        Cursor c = cursorDeConsulta(ctx, sql, args, true);
        if (c == null) {
            return;
        }
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(ctx, android.R.layout.simple_spinner_item, c,
                new String[]{c.getColumnName(c.getColumnCount() > 1 ? 1 : 0)}, new int[]{android.R.id.text1}, 0);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpinnerAdapter anterior = spinner.getAdapter();
        spinner.setAdapter(adapter);
        // El cursor del adaptador anterior ya no se usa.
        if (anterior instanceof CursorAdapter && ((CursorAdapter) anterior).getCursor() != null) {
            ((CursorAdapter) anterior).getCursor().close();
        }
    }

    /**
     * Adaptador de sugerencias: al escribir se ejecuta el SQL con los argumentos fijos y el texto
     * escrito (como %texto%) en cada uno de los numLike parametros LIKE; se muestra columnaMostrar.
     */
    private static void asignarAutocompletar(AutoCompleteTextView vista, final Context ctx, final String sql,
                                             final String[] argsFijos, final int numLike, final String columnaMostrar) {
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(ctx, android.R.layout.simple_dropdown_item_1line, null,
                new String[]{columnaMostrar}, new int[]{android.R.id.text1}, 0);
        adapter.setFilterQueryProvider(constraint -> {
            String texto = constraint != null ? constraint.toString() : "";
            List<String> args = new ArrayList<>();
            if (argsFijos != null) {
                args.addAll(Arrays.asList(argsFijos));
            }
            for (int i = 0; i < numLike; i++) {
                args.add("%" + texto + "%");
            }
            return cursorDeConsulta(ctx, sql, args.toArray(new String[0]), true);
        });
        adapter.setCursorToStringConverter(cursor -> cursor.getString(cursor.getColumnIndexOrThrow(columnaMostrar)));
        vista.setAdapter(adapter);
    }

    private static int enteroDe(String valor) {
        try {
            return (int) Double.parseDouble(valor);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Filas del resultado como texto (vacio si la consulta falla).
     */
    private static List<String[]> filasDeConsulta(Context ctx, String sql, String[] args) {
        List<String[]> filas = new ArrayList<>();
        Cursor c = cursorDeConsulta(ctx, sql, args, false);
        if (c == null) {
            return filas;
        }
        while (c.moveToNext()) {
            String[] fila = new String[c.getColumnCount()];
            for (int i = 0; i < fila.length; i++) {
                fila[i] = c.getString(i);
            }
            filas.add(fila);
        }
        c.close();
        return filas;
    }

    /**
     * Primera fila del resultado, o null si no hay.
     */
    private static String[] primeraFila(Context ctx, String sql, String[] args) {
        List<String[]> filas = filasDeConsulta(ctx, sql, args);
        return filas.isEmpty() ? null : filas.get(0);
    }

    /**
     * Ejecuta la consulta y copia el resultado en memoria, para que el cursor siga valido despues de
     * cerrar la base de datos. Con asegurarId, si no hay columna _id la primera columna se llama _id
     * (los adaptadores de cursor la exigen). Devuelve null si la consulta falla.
     */
    private static Cursor cursorDeConsulta(Context ctx, String sql, String[] args, boolean asegurarId) {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(ctx));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery(sql, args);
            String[] columnas = c.getColumnNames();
            if (asegurarId && c.getColumnIndex("_id") < 0 && columnas.length > 0) {
                columnas = columnas.clone();
                columnas[0] = "_id";
            }
            MatrixCursor resultado = new MatrixCursor(columnas, c.getCount()) {
                // Como el cursor de SQLite: un texto que no es numero da su prefijo numerico (o 0).
                @Override
                public long getLong(int columna) {
                    try {
                        return super.getLong(columna);
                    } catch (NumberFormatException e) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*[-+]?\\d+").matcher(getString(columna));
                        return m.find() ? Long.parseLong(m.group().trim()) : 0;
                    }
                }
            };
            while (c.moveToNext()) {
                Object[] fila = new Object[columnas.length];
                for (int i = 0; i < columnas.length; i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            fila[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            fila[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            fila[i] = c.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            fila[i] = null;
                            break;
                        default:
                            fila[i] = c.getString(i);
                    }
                }
                resultado.addRow(fila);
            }
            return resultado;
        } catch (Exception e) {
            Log.e("Seguimiento", "Error en la consulta: " + sql + " -> " + e.getMessage());
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
    }
}
