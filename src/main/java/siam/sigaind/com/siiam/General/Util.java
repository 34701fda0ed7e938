package siam.sigaind.com.siiam.General;

import android.app.Activity;
import android.app.ActivityManager;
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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import siam.sigaind.com.siiam.Clases.Palma;
import siam.sigaind.com.siiam.Clases.Track;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Database.SincronizarBBDD;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.Encuestas.EncuestasAsignadasActivity;
import siam.sigaind.com.siiam.FormDinamicos.RutasVisitasIni;
import siam.sigaind.com.siiam.Index;
import siam.sigaind.com.siiam.Industrial.RegistroIngresoActivity;
import siam.sigaind.com.siiam.Mapas.VisorSIG;
import siam.sigaind.com.siiam.Services.MyServiceActualizacion;
import siam.sigaind.com.siiam.Menu.MenuConsultas;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.Plantaciones.VerRegistrosActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteLecturaPluviometro;

/**
 * Funciones generales de la aplicacion: consultas a la base de datos local, fechas, numeros,
 * archivos del usuario, permisos, licencias, las tareas de sincronizacion y los miembros de
 * interfaz (vistas, dialogos, menus, spinners).
 */
public class Util {

    // Ultima fecha valida elegida en los selectores de fecha (mes empieza en 0)
    public static int anio = Calendar.getInstance().get(Calendar.YEAR);
    public static int mes = Calendar.getInstance().get(Calendar.MONTH);
    public static int dia = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    // Nombre del archivo interno con los datos del usuario y del seguimiento
    private static final String ARCHIVO_DATOS_USUARIO = "datosUsuario.txt";

    // Rutas de las carpetas que usa la aplicacion
    public static class varGlobalRutaCarpetas {
        public static String imagenes = "";
    }

    //region BASE DE DATOS

    private static SQLiteDatabase abrirBD(Context context) {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        return BBDD.DatabaseManager.getInstance().openDatabase();
    }

    private static void cerrarBD() {
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Ejecuta una consulta con parametros y devuelve cada fila como un arreglo de textos. Un valor
     * NULL queda como null.
     */
    private static ArrayList<String[]> consultar(Context context, String sql, String... args) {
        ArrayList<String[]> filas = new ArrayList<>();
        SQLiteDatabase db = abrirBD(context);
        Cursor c = null;
        try {
            c = db.rawQuery(sql, args);
            int columnas = c.getColumnCount();
            while (c.moveToNext()) {
                String[] fila = new String[columnas];
                for (int i = 0; i < columnas; i++) {
                    fila[i] = c.getString(i);
                }
                filas.add(fila);
            }
        } catch (Exception e) {
            Log.e("Seguimiento", "Util.consultar: " + e.getMessage() + " | " + sql);
        } finally {
            if (c != null) {
                c.close();
            }
            cerrarBD();
        }
        return filas;
    }

    /**
     * Primer valor de la primera fila, o null si la consulta no devuelve filas.
     */
    private static String consultarValor(Context context, String sql, String... args) {
        ArrayList<String[]> filas = consultar(context, sql, args);
        if (filas.size() > 0 && filas.get(0).length > 0) {
            return filas.get(0)[0];
        }
        return null;
    }

    private static String texto(Object valor) {
        return valor == null ? "" : valor.toString();
    }

    /**
     * Ejecuta la sentencia dada y devuelve las filas con cantColumnas columnas. Las sentencias que
     * no son consultas (UPDATE, INSERT, DELETE) se ejecutan y devuelven una lista vacia.
     */
    public static ArrayList<String[]> ejecutarSQL(Context context, String sql, int cantColumnas) {
        ArrayList<String[]> resultado = new ArrayList<>();
        SQLiteDatabase db = abrirBD(context);
        Cursor c = null;
        try {
            String inicio = sql.trim().toUpperCase(Locale.ROOT);
            if (inicio.startsWith("SELECT") || inicio.startsWith("WITH") || inicio.startsWith("PRAGMA")) {
                c = db.rawQuery(sql, null);
                int columnas = Math.min(cantColumnas, c.getColumnCount());
                while (c.moveToNext()) {
                    String[] fila = new String[cantColumnas];
                    for (int i = 0; i < columnas; i++) {
                        fila[i] = c.getString(i);
                    }
                    resultado.add(fila);
                }
            } else {
                db.execSQL(sql);
            }
        } catch (Exception e) {
            Log.e("Seguimiento", "Util.ejecutarSQL: " + e.getMessage() + " | " + sql);
        } finally {
            if (c != null) {
                c.close();
            }
            cerrarBD();
        }
        return resultado;
    }

    /**
     * Ejecuta la consulta dada sobre tabla con los campos pedidos y las condiciones de where
     * unidas con AND. Cada valor se devuelve como texto ("null" cuando la columna es NULL).
     */
    public static ArrayList<String[]> queryDinamico(String tabla, String[] campos, String[] where, Context context) {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(campos == null || campos.length == 0 ? "*" : String.join(", ", campos));
        sql.append(" FROM ").append(tabla);
        if (where != null && where.length > 0) {
            sql.append(" WHERE ").append(String.join(" AND ", where));
        }
        ArrayList<String[]> resultado = new ArrayList<>();
        for (String[] fila : consultar(context, sql.toString())) {
            String[] valores = new String[fila.length];
            for (int i = 0; i < fila.length; i++) {
                valores[i] = "" + fila[i];
            }
            resultado.add(valores);
        }
        return resultado;
    }

    /**
     * true cuando la consulta dada devuelve al menos una fila.
     */
    public static boolean validarRagistros(Context context, String sql) {
        return validarRagistrosCant(context, sql, 1);
    }

    /**
     * true cuando la consulta dada devuelve al menos una fila (se leen cantColumnas columnas).
     */
    public static boolean validarRagistrosCant(Context context, String sql, int cantColumnas) {
        boolean existe = false;
        SQLiteDatabase db = abrirBD(context);
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            existe = c.moveToFirst();
        } catch (Exception e) {
            Log.e("Seguimiento", "Util.validarRagistros: " + e.getMessage() + " | " + sql);
        } finally {
            if (c != null) {
                c.close();
            }
            cerrarBD();
        }
        return existe;
    }

    /**
     * Cantidad de filas de la tabla que cumplen la condicion dada ("" = todas).
     */
    public static int obtenerCantRegistrosTabla(Context context, String tabla, String where) {
        String sql = "SELECT COUNT(*) FROM " + tabla;
        if (where != null && !where.trim().equals("")) {
            sql += " WHERE " + where;
        }
        return parseEntero(consultarValor(context, sql));
    }

    /**
     * Devuelve los campos pedidos del primer registro de la tabla que cumple la condicion dada
     * (texto que empieza por WHERE). Los valores NULL se devuelven como "".
     */
    public static String[] obtenerDatosUsuario(String campos, String tabla, String where, Context context) {
        String sql = "SELECT " + campos + " FROM " + tabla + " " + (where == null ? "" : where) + " LIMIT 1";
        int cantidad = campos.split(",(?![^(]*\\))").length;
        String[] datos = new String[cantidad];
        java.util.Arrays.fill(datos, "");
        ArrayList<String[]> filas = consultar(context, sql);
        if (filas.size() > 0) {
            String[] fila = filas.get(0);
            for (int i = 0; i < cantidad && i < fila.length; i++) {
                datos[i] = texto(fila[i]);
            }
        }
        return datos;
    }

    /**
     * _id del ultimo registro de la tabla cuyos campos tienen los valores dados (sin campos, el
     * ultimo de la tabla), o 0.
     */
    public static int findIdRegistro(String tabla, String[] campos, String[] valores, Context context) {
        StringBuilder sql = new StringBuilder("SELECT MAX(_id) FROM " + tabla);
        ArrayList<String> args = new ArrayList<>();
        for (int i = 0; campos != null && i < campos.length; i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            if (valores[i] == null) {
                sql.append(campos[i]).append(" IS NULL");
            } else {
                sql.append(campos[i]).append(" = ?");
                args.add(valores[i]);
            }
        }
        return parseEntero(consultarValor(context, sql.toString(), args.toArray(new String[0])));
    }

    /**
     * Mayor valor del campo dado en la tabla, o 0 si esta vacia.
     */
    public static int ultimoIdRegistro(String tabla, String campo, Context context) {
        return parseEntero(consultarValor(context, "SELECT MAX(" + campo + ") FROM " + tabla));
    }

    /**
     * Fecha mas reciente del campo dado en la tabla, o "" si la tabla no tiene registros.
     */
    public static String recuperarMaxFechaTabla(Context context, String tabla, String campo) {
        return texto(consultarValor(context, "SELECT MAX(" + campo + ") FROM " + tabla));
    }

    //endregion

    //region CADENAS SQL DESDE JSON

    private static String valorSQL(Object valor) {
        if (valor == null || valor == JSONObject.NULL) {
            return "NULL";
        }
        if (valor instanceof Boolean) {
            return ((Boolean) valor) ? "1" : "0";
        }
        if (valor instanceof Number) {
            return valor.toString();
        }
        return DatabaseUtils.sqlEscapeString(valor.toString());
    }

    private static String cadenaInsert(JSONObject json, String tabla) {
        StringBuilder campos = new StringBuilder();
        StringBuilder valores = new StringBuilder();
        Iterator<String> llaves = json.keys();
        while (llaves.hasNext()) {
            String llave = llaves.next();
            if (campos.length() > 0) {
                campos.append(", ");
                valores.append(", ");
            }
            campos.append(llave);
            valores.append(valorSQL(json.opt(llave)));
        }
        return "INSERT INTO " + tabla + " (" + campos + ") VALUES (" + valores + ")";
    }

    private static String cadenaUpdate(JSONObject json, String tabla, String campo, int omitirLlave) {
        StringBuilder asignaciones = new StringBuilder();
        Iterator<String> llaves = json.keys();
        while (llaves.hasNext()) {
            String llave = llaves.next();
            if (omitirLlave == 1 && llave.equals(campo)) {
                continue;
            }
            if (asignaciones.length() > 0) {
                asignaciones.append(", ");
            }
            asignaciones.append(llave).append(" = ").append(valorSQL(json.opt(llave)));
        }
        return "UPDATE " + tabla + " SET " + asignaciones + " WHERE " + campo + " = " + valorSQL(json.opt(campo));
    }

    /**
     * Sentencia INSERT con todos los campos del JSON. campo es la llave del registro; no cambia
     * la sentencia.
     */
    public static String CrearCadenaInsert(JSONObject json, String tabla, String campo) {
        return cadenaInsert(json, tabla);
    }

    /**
     * Sentencia UPDATE con los campos del JSON para el registro cuyo campo llave tiene el valor
     * del JSON. Con omitirLlave = 1 la llave no se incluye en el SET.
     */
    public static String CrearCadenaUpdate(JSONObject json, String tabla, String campo, int omitirLlave) {
        return cadenaUpdate(json, tabla, campo, omitirLlave);
    }

    /**
     * Sentencia UPDATE con los campos del JSON para los registros donde campo1 = valor1 y
     * campo2 = valor2. Los valores son expresiones SQL dadas por quien llama (por ejemplo una
     * subconsulta) y se escriben tal cual.
     */
    public static String CrearCadenaUpdateWhere(JSONObject json, String tabla, String campo1, String valor1,
                                                String campo2, String valor2) {
        StringBuilder asignaciones = new StringBuilder();
        Iterator<String> llaves = json.keys();
        while (llaves.hasNext()) {
            String llave = llaves.next();
            if (asignaciones.length() > 0) {
                asignaciones.append(", ");
            }
            asignaciones.append(llave).append(" = ").append(valorSQL(json.opt(llave)));
        }
        return "UPDATE " + tabla + " SET " + asignaciones + " WHERE " + campo1 + " = " + valor1
                + " AND " + campo2 + " = " + valor2;
    }

    /**
     * El detalle de formularios llega con encId del servidor (idTabla del encabezado); en la base
     * local encId apunta al _id del encabezado, asi que se traduce antes de armar la sentencia.
     */
    private static JSONObject detalleConEncabezadoLocal(JSONObject json, Context context) {
        try {
            JSONObject copia = new JSONObject(json.toString());
            if (copia.has("encId") && !copia.isNull("encId")) {
                String local = consultarValor(context, "SELECT _id FROM tt_form_dinamico_enc WHERE idTabla = ?",
                        copia.get("encId").toString());
                if (local != null) {
                    copia.put("encId", Integer.parseInt(local));
                }
            }
            return copia;
        } catch (JSONException | NumberFormatException e) {
            return json;
        }
    }

    public static String CrearCadenaInsertFormDet(JSONObject json, String tabla, String campo, Context context) {
        return cadenaInsert(detalleConEncabezadoLocal(json, context), tabla);
    }

    public static String CrearCadenaUpdateTtFormDet(JSONObject json, String tabla, String campo, int omitirLlave, Context context) {
        return cadenaUpdate(detalleConEncabezadoLocal(json, context), tabla, campo, omitirLlave);
    }

    /**
     * Arreglo JSON de la cadena recibida, o null si la cadena esta vacia o no es JSON. Un objeto
     * {"0":{...},"1":{...}} (lo que envia ListReporteTemporalCosecha por Bluetooth) da sus filas en orden.
     */
    public static JSONArray CrearJsonDeString(String cadena) {
        if (cadena == null || cadena.trim().equals("")) {
            return null;
        }
        try {
            if (cadena.trim().startsWith("{")) {
                JSONObject filas = new JSONObject(cadena.trim());
                return filas.toJSONArray(filas.names());
            }
            return new JSONArray(cadena.trim());
        } catch (JSONException e) {
            Log.e("Seguimiento", "CrearJsonDeString: " + e.getMessage());
            return null;
        }
    }

    //endregion

    //region USUARIO, CONFIGURACION, PERMISOS Y LICENCIAS

    /**
     * Datos del usuario logueado (tabla usuLogeado): traId, empId y gusuId. Sin usuario logueado
     * devuelve ceros.
     */
    public static int[] recuperarDatosUsuario(Context context) {
        int[] datos = new int[]{0, 0, 0};
        ArrayList<String[]> filas = consultar(context, "SELECT traId, empId, gusuId FROM usuLogeado WHERE _id = 1");
        if (filas.size() > 0) {
            String[] fila = filas.get(0);
            for (int i = 0; i < 3; i++) {
                datos[i] = parseEntero(fila[i]);
            }
        }
        return datos;
    }

    /**
     * traId del usuario logueado.
     */
    public static int recuperarIdTrabajador(Context context) {
        return recuperarDatosUsuario(context)[0];
    }

    /**
     * Login guardado en usuLogeado, o "" si nadie ha ingresado.
     */
    public static String obtenerUsuarioLogeado(Context context) {
        return texto(consultarValor(context, "SELECT updaLogin FROM usuLogeado WHERE _id = 1"));
    }

    /**
     * empId de la configuracion del sistema (0 mientras no se haya hecho la validacion inicial).
     */
    public static int obtenerEmpIdConfiguracion(Context context) {
        return parseEntero(consultarValor(context, "SELECT empId FROM configuraciones WHERE _id = 1"));
    }

    /**
     * Direccion del servidor guardada en la configuracion del sistema.
     */
    public static String obtenerURLServidor(Context context) {
        return texto(consultarValor(context, "SELECT servidor FROM configuraciones WHERE _id = 1"));
    }

    /**
     * Valor de la variable de configuracion (configCosecha.idVariableConfig), o "" si no existe.
     */
    public static String ValorConfig(Context context, String idVariable) {
        return texto(consultarValor(context, "SELECT valor FROM configCosecha WHERE idVariableConfig = ?",
                texto(idVariable)));
    }

    /**
     * Permisos del grupo de usuario sobre el modulo: {lectura, escritura, actualizar, eliminar}, o
     * null cuando el grupo no tiene fila de permisos para el modulo. Sin modulo (null) no hay nada
     * que validar: todos los permisos, como en el menu lateral (navigationView).
     */
    public static int[] validaraPermisosUsuarioModulo(Context context, String modulo, int gusuId) {
        if (modulo == null) {
            return new int[]{1, 1, 1, 1};
        }
        ArrayList<String[]> filas = consultar(context,
                "SELECT lectura, escritura, actualizar, eliminar FROM permisos WHERE gusuId = ? AND modId = ?",
                String.valueOf(gusuId), modulo);
        if (filas.size() == 0) {
            return null;
        }
        String[] fila = filas.get(0);
        return new int[]{parseEntero(fila[0]), parseEntero(fila[1]), parseEntero(fila[2]), parseEntero(fila[3])};
    }

    /**
     * Permisos del grupo de usuario sobre el modulo, igual que validaraPermisosUsuarioModulo.
     */
    public static int[] recuperarPermisosUsuario(Context context, String modulo, int gusuId) {
        return validaraPermisosUsuarioModulo(context, modulo, gusuId);
    }

    /**
     * Licencias guardadas para la empresa: {licencia, licpec, licind} (1 = activa). Si la empresa
     * no tiene registro se devuelve un arreglo vacio, que no da acceso.
     */
    public static int[] recuperarLicencias(Context context, int empId) {
        ArrayList<String[]> filas = consultar(context,
                "SELECT licencia, licpec, licind FROM Empresas WHERE empId = ?", String.valueOf(empId));
        if (filas.size() == 0) {
            return new int[0];
        }
        String[] fila = filas.get(0);
        return new int[]{parseEntero(fila[0]), parseEntero(fila[1]), parseEntero(fila[2])};
    }

    /**
     * Licencia guardada para la empresa del usuario logueado ("1" = activa, "" si no hay registro).
     */
    public static String recuperarLicencia(Context context) {
        int empId = recuperarDatosUsuario(context)[1];
        return texto(consultarValor(context, "SELECT licencia FROM Empresas WHERE empId = ?", String.valueOf(empId)));
    }

    /**
     * NIT y nombre de la empresa del usuario logueado.
     */
    public static String[] findEmpresaUsuario(Context context) {
        int empId = recuperarDatosUsuario(context)[1];
        String[] datos = new String[]{"", ""};
        ArrayList<String[]> filas = consultar(context, "SELECT empNit, empNombre FROM Empresas WHERE empId = ?",
                String.valueOf(empId));
        if (filas.size() > 0) {
            datos[0] = texto(filas.get(0)[0]);
            datos[1] = texto(filas.get(0)[1]);
        }
        return datos;
    }

    /**
     * true cuando el usuario del trabajador tiene el seguimiento (track) activo.
     */
    public static boolean OnSeguimiento(Context context, int traId) {
        String valor = consultarValor(context, "SELECT seguimiento FROM usuarios WHERE traId = ? ORDER BY _id DESC",
                String.valueOf(traId));
        return parseEntero(valor) == 1;
    }

    //endregion

    //region FECHAS

    public static String fechaActual() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String fechaActualSinHora() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static String fechaActualSinFormato() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    public static String horaActual() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Dia con dos digitos: 7 da "07".
     */
    public static String CalDia(int dia) {
        return dia < 10 ? "0" + dia : "" + dia;
    }

    /**
     * Mes de Calendar (empieza en 0) con dos digitos: 0 da "01", 10 da "11".
     */
    public static String CalMes(int mes) {
        return (mes + 1) < 10 ? "0" + (mes + 1) : "" + (mes + 1);
    }

    /**
     * Fecha de hoy mas la cantidad de dias dada (negativa para restar), en formato yyyy-MM-dd.
     */
    public static String restarFecha(int dias) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, dias);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    private static Date leerFecha(String fecha) throws ParseException {
        String valor = fecha.trim().replace('T', ' ');
        String[] formatos = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String formato : formatos) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(formato, Locale.getDefault());
                sdf.setLenient(false);
                return sdf.parse(valor.length() > formato.length() ? valor.substring(0, formato.length()) : valor);
            } catch (ParseException ignored) {
            }
        }
        throw new ParseException(fecha, 0);
    }

    /**
     * Diferencia fechaFinal - fechaInicial: {dias, horas, minutos, dias de calendario}. Los tres
     * primeros son las partes del tiempo transcurrido; el ultimo compara solo las fechas, asi que
     * es 0 el mismo dia y negativo cuando fechaFinal es anterior. Con una fecha invalida todo es 0.
     */
    public static int[] diferenciaFechas(String fechaFinal, String fechaInicial) {
        int[] resultado = new int[4];
        try {
            Date fin = leerFecha(fechaFinal);
            Date inicio = leerFecha(fechaInicial);
            long minutos = (fin.getTime() - inicio.getTime()) / 60000L;
            resultado[0] = (int) (minutos / (24 * 60));
            resultado[1] = (int) ((minutos % (24 * 60)) / 60);
            resultado[2] = (int) (minutos % 60);

            Calendar cFin = Calendar.getInstance();
            cFin.setTime(fin);
            Calendar cInicio = Calendar.getInstance();
            cInicio.setTime(inicio);
            long diaFin = java.time.LocalDate.of(cFin.get(Calendar.YEAR), cFin.get(Calendar.MONTH) + 1, cFin.get(Calendar.DAY_OF_MONTH)).toEpochDay();
            long diaInicio = java.time.LocalDate.of(cInicio.get(Calendar.YEAR), cInicio.get(Calendar.MONTH) + 1, cInicio.get(Calendar.DAY_OF_MONTH)).toEpochDay();
            resultado[3] = (int) (diaFin - diaInicio);
        } catch (ParseException | NullPointerException e) {
            Log.e("Seguimiento", "diferenciaFechas: " + fechaFinal + " | " + fechaInicial);
        }
        return resultado;
    }

    //endregion

    //region NUMEROS Y TEXTOS

    private static int parseEntero(String valor) {
        if (valor == null) {
            return 0;
        }
        try {
            return Integer.parseInt(valor.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(valor.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    private static double parseDecimal(String valor) {
        if (valor == null) {
            return 0;
        }
        try {
            return Double.parseDouble(valor.trim().replace(",", "."));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Entero del texto dado; un texto vacio o invalido da 0.
     */
    public static int parseInt(String valor, Context context) {
        return parseEntero(valor);
    }

    /**
     * Posicion siguiente a la mayor "pos" de los registros (1 si no hay), para que un registro
     * nuevo no repita la de otro cuando se han quitado registros de la lista.
     */
    public static int siguientePos(List<HashMap<String, String>> registros) {
        int max = 0;
        for (HashMap<String, String> reg : registros) {
            max = Math.max(max, parseEntero(reg.get("pos")));
        }
        return max + 1;
    }

    /**
     * Decimal del texto dado; un texto vacio o invalido da 0.
     */
    public static float parseFloat(String valor, Context context) {
        return (float) parseDecimal(valor);
    }

    /**
     * Decimal del texto dado; un texto vacio o invalido da 0.
     */
    public static double parseDouble(String valor, Context context) {
        return parseDecimal(valor);
    }

    /**
     * Entero del texto dado; un texto vacio o invalido da 0.
     */
    public static int convertStringNumero(String valor) {
        return parseEntero(valor);
    }

    /**
     * Decimal del texto dado; un texto vacio o invalido da 0.
     */
    public static Double esDecimal(String valor) {
        return parseDecimal(valor);
    }

    /**
     * true cuando el texto es un numero entero.
     */
    public static boolean isInteger(String valor) {
        if (valor == null) {
            return false;
        }
        try {
            Integer.parseInt(valor.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Valor redondeado a dos decimales.
     */
    public static double formatDecimal(double valor) {
        if (Double.isNaN(valor) || Double.isInfinite(valor)) {
            return valor;
        }
        return new BigDecimal(Double.toString(valor)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Valor con dos decimales como texto, con punto decimal: 2.5 da "2.50".
     */
    public static String formatStringDecimal(double valor) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(valor);
    }

    /**
     * Valor con la cantidad de decimales dada como texto, con punto decimal.
     */
    public static String formatDecimalFloat(float valor, int decimales) {
        StringBuilder patron = new StringBuilder("0");
        if (decimales > 0) {
            patron.append('.');
            for (int i = 0; i < decimales; i++) {
                patron.append('0');
            }
        }
        return new DecimalFormat(patron.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(valor);
    }

    /**
     * Solo los digitos del texto: "L12" da "12".
     */
    public static String CapturarSoloNumeros(String valor) {
        return valor == null ? "" : valor.replaceAll("[^0-9]", "");
    }

    /**
     * Codigo catastral de la palma: el lote seguido de la linea y la palma con tres digitos cada
     * una. Lote 12, linea 5, palma 7 da "12005007".
     */
    public static String codCatastralPalma(String lotId, String linea, String palma) {
        return CapturarSoloNumeros(lotId)
                + String.format(Locale.ROOT, "%03d", parseEntero(linea))
                + String.format(Locale.ROOT, "%03d", parseEntero(palma));
    }

    /**
     * Partes del codigo de una palma: {lote, linea, palma}. Acepta el codigo catastral
     * (codCatastralPalma) o las tres partes separadas por "~", "-", "," o "/".
     */
    public static String[] valoresCampoCodigoPalma(String valor) {
        String codigo = valor == null ? "" : valor.trim();
        String[] partes = codigo.split("\\s*[~,/-]\\s*");
        if (partes.length >= 3) {
            return new String[]{partes[0], partes[1], partes[2]};
        }
        if (codigo.matches("[0-9]{7,}")) {
            int n = codigo.length();
            return new String[]{codigo.substring(0, n - 6),
                    "" + Integer.parseInt(codigo.substring(n - 6, n - 3)),
                    "" + Integer.parseInt(codigo.substring(n - 3))};
        }
        return new String[]{codigo, "", ""};
    }

    /**
     * Partes de la respuesta de una lista dependiente, guardada como " ~posicion~texto".
     */
    public static String[] valoresCampoListaDependiente(String valor) {
        return (valor == null ? "" : valor).split("~");
    }

    //endregion

    //region LOTES, LINEAS Y PALMAS

    /**
     * Datos del lote (Lotes.idTabla): {id, nombre, hectareas, densidad}.
     */
    public static String[] recuperarDatosLotes(Context context, String lote) {
        String[] datos = new String[]{"", "", "", ""};
        ArrayList<String[]> filas = consultar(context,
                "SELECT idTabla, lotNombre, lotHectarea, densidad FROM Lotes WHERE idTabla = ?", texto(lote));
        if (filas.size() > 0) {
            for (int i = 0; i < 4; i++) {
                datos[i] = texto(filas.get(0)[i]);
            }
        }
        return datos;
    }

    /**
     * Peso promedio de racimo del lote; 1 si el lote no existe.
     */
    public static float recuperarPPRLote(Context context, String lote) {
        String valor = consultarValor(context, "SELECT lotPPr FROM Lotes WHERE idTabla = ?", texto(lote));
        return valor == null ? 1 : (float) parseDecimal(valor);
    }

    /**
     * Ciclo de cosecha vigente del lote (idTabla del ciclo mas reciente), o 0.
     */
    public static int recuperarCicloLote(Context context, String lote) {
        return parseEntero(consultarValor(context,
                "SELECT idTabla FROM CicloCosecha WHERE lotId = ? AND (eliminado IS NULL OR eliminado = 0) "
                        + "ORDER BY fecha_inicio DESC, _id DESC LIMIT 1", texto(lote)));
    }

    /**
     * Tipo de cultivo del lote.
     */
    public static String findtipocultivo(String lote, Context context) {
        return texto(consultarValor(context, "SELECT tipocultivo FROM Lotes WHERE idTabla = ?", texto(lote)));
    }

    /**
     * Cantidad de palmas georreferenciadas (CoordenadasPalmas) del lote entre las dos lineas.
     */
    public static float ConsultarNumPalmasCP(Context context, int lineaInicial, int lineaFinal, String lote) {
        return (float) parseDecimal(consultarValor(context,
                "SELECT COUNT(*) FROM CoordenadasPalmas WHERE lotId = ? AND linea BETWEEN ? AND ? "
                        + "AND (estId IS NULL OR estId = 1)",
                texto(lote), String.valueOf(Math.min(lineaInicial, lineaFinal)), String.valueOf(Math.max(lineaInicial, lineaFinal))));
    }

    /**
     * Cantidad de palmas del lote entre las dos lineas segun los datos por linea (DatosLinea).
     */
    public static float ConsultarNumPalmasDL(Context context, int lineaInicial, int lineaFinal, String lote) {
        return (float) parseDecimal(consultarValor(context,
                "SELECT IFNULL(SUM(palmas), 0) FROM DatosLinea WHERE lotId = ? AND linea BETWEEN ? AND ?",
                texto(lote), String.valueOf(Math.min(lineaInicial, lineaFinal)), String.valueOf(Math.max(lineaInicial, lineaFinal))));
    }

    /**
     * Palmas entre las dos lineas del lote: primero las georreferenciadas y, si no hay, las de
     * los datos por linea.
     */
    public static float calcularCantidad(int lineaInicial, int lineaFinal, String lote, Context context) {
        float cantidad = ConsultarNumPalmasCP(context, lineaInicial, lineaFinal, lote);
        if (cantidad == 0) {
            cantidad = ConsultarNumPalmasDL(context, lineaInicial, lineaFinal, lote);
        }
        return cantidad;
    }

    /**
     * true cuando la palma existe en el lote y esta activa.
     */
    public static boolean ValidarExistenciaPalma(Context context, String lote, String linea, String palma) {
        return consultarValor(context,
                "SELECT _id FROM CoordenadasPalmas WHERE lotId = ? AND linea = ? AND palma = ? AND (estId IS NULL OR estId = 1)",
                texto(lote).trim(), texto(linea).trim(), texto(palma).trim()) != null;
    }

    /**
     * Poligonos de los lotes con sus datos: id, Codigo, Siembra, Material, Hectareas, PPR,
     * tipocultivo, plantacion y coordenadas ("null" cuando el lote no tiene poligono).
     */
    public static JSONArray coordenadasLotes(Context context) {
        JSONArray lotes = new JSONArray();
        ArrayList<String[]> filas = consultar(context,
                "SELECT L.idTabla, L.lotCodigo, S.simNombre, M.matNombre, L.lotHectarea, L.lotPPr, L.tipocultivo, "
                        + "P.nombre, L.coordenadas, L.lotNombre "
                        + "FROM Lotes L "
                        + "LEFT JOIN SiembraPrograma S ON S.idTabla = L.simId "
                        + "LEFT JOIN Material M ON M.idTabla = L.matId "
                        + "LEFT JOIN Plantacion P ON P.idTabla = L.plantacion "
                        + "WHERE (L.estId IS NULL OR L.estId = 1) ORDER BY L.lotCodigo");
        for (String[] fila : filas) {
            try {
                JSONObject lote = new JSONObject();
                lote.put("id", "" + fila[0]);
                lote.put("Codigo", "" + fila[1]);
                if (fila[2] != null) lote.put("Siembra", fila[2]);
                if (fila[3] != null) lote.put("Material", fila[3]);
                lote.put("Hectareas", fila[4] == null ? "0" : fila[4]);
                lote.put("PPR", fila[5] == null ? "0" : fila[5]);
                lote.put("tipocultivo", "" + fila[6]);
                if (fila[7] != null) lote.put("plantacion", fila[7]);
                lote.put("coordenadas", "" + fila[8]);
                lote.put("Nombre", "" + fila[9]);
                lotes.put(lote);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return lotes;
    }

    /**
     * Labores programadas para el lote en la fecha (yyyy-MM-dd), separadas por coma, o "".
     */
    public static String findProgramacionLoteFecha(Context context, String lote, String fecha) {
        ArrayList<String[]> filas = consultar(context,
                "SELECT DISTINCT IFNULL(L.labNombre, P.labId) FROM ProgramacionLabores P "
                        + "LEFT JOIN Labores L ON L._id = P.labId "
                        + "WHERE P.lotId = ? AND date(P.fecha) = date(?) AND (P.estId IS NULL OR P.estId = 1)",
                texto(lote), texto(fecha));
        StringBuilder labores = new StringBuilder();
        for (String[] fila : filas) {
            if (labores.length() > 0) {
                labores.append(", ");
            }
            labores.append(texto(fila[0]));
        }
        return labores.toString();
    }

    /**
     * Censos de enfermedad de la palma (por su codigo catastral), uno por linea:
     * "fecha - enfermedad (estado)".
     */
    public static String findCensosPalma(Context context, String codigoPalma) {
        ArrayList<String[]> filas = consultar(context,
                "SELECT E.cenFecha, IFNULL(N.enfNombre, ''), IFNULL(S.eenNombre, '') FROM CensoEnfermedad E "
                        + "LEFT JOIN Enfermedades N ON N._id = E.enfId "
                        + "LEFT JOIN EstadoEnfermedad S ON S._id = E.eenId "
                        + "WHERE E.a11010601 = ? AND (E.eliminado IS NULL OR E.eliminado = 0) ORDER BY E.cenFecha DESC",
                texto(codigoPalma));
        StringBuilder censos = new StringBuilder();
        for (String[] fila : filas) {
            if (censos.length() > 0) {
                censos.append("\n");
            }
            censos.append(texto(fila[0])).append(" - ").append(fila[1]);
            if (!fila[2].equals("")) {
                censos.append(" (").append(fila[2]).append(")");
            }
        }
        return censos.toString();
    }

    private static double distanciaMetros(double lat1, double lon1, double lat2, double lon2) {
        double radio = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * radio * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static final String SQL_PALMAS = "SELECT C.lotId, C.y, C.x, C.linea, C.palma, IFNULL(L.lotCodigo, C.lotId), "
            + "C.estId, C.a11010601, "
            + "(SELECT COUNT(*) FROM CensoEnfermedad E WHERE E.lotId = C.lotId AND E.linea = C.linea AND E.palma = C.palma "
            + "AND (E.eliminado IS NULL OR E.eliminado = 0)), "
            + "(SELECT E.enfId FROM CensoEnfermedad E WHERE E.lotId = C.lotId AND E.linea = C.linea AND E.palma = C.palma "
            + "AND (E.eliminado IS NULL OR E.eliminado = 0) ORDER BY E.cenFecha DESC LIMIT 1) AS enf, "
            + "(SELECT N.enfNombre FROM CensoEnfermedad E JOIN Enfermedades N ON N._id = E.enfId WHERE E.lotId = C.lotId "
            + "AND E.linea = C.linea AND E.palma = C.palma AND (E.eliminado IS NULL OR E.eliminado = 0) "
            + "ORDER BY E.cenFecha DESC LIMIT 1) "
            + "FROM CoordenadasPalmas C LEFT JOIN Lotes L ON L.idTabla = C.lotId ";

    /**
     * Palmas del lote (con la condicion extra dada) que estan a menos de distancia metros del
     * punto; con el punto en 0,0 se devuelven todas las palmas del lote.
     */
    private static ArrayList<Palma> palmasLote(Context context, String lote, String condicion, double lat, double lon,
                                               double distancia, String... args) {
        ArrayList<Palma> palmas = new ArrayList<>();
        String[] parametros = new String[args.length + 1];
        parametros[0] = texto(lote);
        System.arraycopy(args, 0, parametros, 1, args.length);
        ArrayList<String[]> filas = consultar(context, SQL_PALMAS + "WHERE C.lotId = ? " + condicion
                + " ORDER BY C.linea, C.palma", parametros);
        boolean filtrarDistancia = !(lat == 0 && lon == 0);
        for (String[] f : filas) {
            double pLat = parseDecimal(f[1]);
            double pLon = parseDecimal(f[2]);
            if (f[1] == null || f[2] == null) {
                continue;
            }
            if (filtrarDistancia && distanciaMetros(lat, lon, pLat, pLon) > distancia) {
                continue;
            }
            Palma palma = new Palma(texto(f[0]), f[1], f[2], texto(f[3]), texto(f[4]), texto(f[5]),
                    texto(f[8]), f[9] == null ? "0" : f[9], texto(f[10]));
            palma.setEstado(texto(f[6]));
            palma.setCodPalma(texto(f[7]));
            palma.setCensado(parseEntero(f[8]) > 0 ? "1" : "0");
            palma.setVacio("0");
            palma.setObservacion("");
            palmas.add(palma);
        }
        return palmas;
    }

    /**
     * Lineas del lote con sus palmas, para las lineas que tienen alguna palma a menos de
     * distancia metros del punto (todas las lineas con el punto en 0,0).
     */
    public static HashMap<String, ArrayList<Palma>> findLineasLote(Context context, String lote, double lat, double lon, double distancia) {
        ArrayList<Palma> todas = palmasLote(context, lote, "", 0, 0, 0);
        LinkedHashMap<String, ArrayList<Palma>> lineas = new LinkedHashMap<>();
        for (Palma palma : todas) {
            lineas.computeIfAbsent(palma.getLinea(), k -> new ArrayList<>()).add(palma);
        }
        HashMap<String, ArrayList<Palma>> resultado = new LinkedHashMap<>();
        for (Map.Entry<String, ArrayList<Palma>> linea : lineas.entrySet()) {
            boolean cerca = lat == 0 && lon == 0;
            for (Palma palma : linea.getValue()) {
                if (cerca) {
                    break;
                }
                cerca = distanciaMetros(lat, lon, parseDecimal(palma.getLatitud()), parseDecimal(palma.getLongitud())) <= distancia;
            }
            if (cerca) {
                resultado.put(linea.getKey(), linea.getValue());
            }
        }
        return resultado;
    }

    /**
     * Palmas del lote a menos de distancia metros del punto.
     */
    public static ArrayList<Palma> findPalmasPorDistanciaAndLote(Context context, String lote, double lat, double lon, double distancia) {
        return palmasLote(context, lote, "", lat, lon, distancia);
    }

    /**
     * Palmas del lote a menos de distancia metros del punto. Con filtros de la forma
     * "estado:N,..." y N mayor que 0 solo se devuelven las palmas con ese estado.
     */
    public static ArrayList<Palma> findPalmasPorDistanciaAndLoteDos(Context context, String lote, double lat, double lon,
                                                                    float distancia, String filtros) {
        String texto = texto(filtros).trim();
        if (!texto.endsWith("}") && texto.contains(":")) {
            String[] estado = texto.split(",")[0].split(":");
            if (estado.length > 1 && parseEntero(estado[1]) > 0) {
                return palmasLote(context, lote, "AND C.estId = ?", lat, lon, distancia, String.valueOf(parseEntero(estado[1])));
            }
        }
        return palmasLote(context, lote, "", lat, lon, distancia);
    }

    /**
     * Todas las palmas georreferenciadas del lote.
     */
    public static ArrayList<Palma> obtenerListadoPalmas(Context context, String lote) {
        return palmasLote(context, lote, "", 0, 0, 0);
    }

    /**
     * Palmas del lote con los estados dados, separados por coma ("1" o "0,1"; vacio o "0" = todas).
     */
    public static ArrayList<Palma> obtenerListadoPalmasConFiltro(Context context, String lote, String estado) {
        if (estado == null || estado.trim().equals("") || estado.trim().equals("0")) {
            return palmasLote(context, lote, "", 0, 0, 0);
        }
        List<String> estados = new ArrayList<>();
        return palmasLote(context, lote, "AND C.estId IN (" + marcadores(estado, estados) + ")", 0, 0, 0,
                estados.toArray(new String[0]));
    }

    /**
     * Palma georreferenciada mas cercana al punto, a menos de distancia metros:
     * {palma, linea, x, y, distancia, lotId, lotCodigo}. Sin palma cercana las posiciones quedan
     * en null.
     */
    public static String[] findPalmaCercana(Context context, double lat, double lon, double distancia) {
        String[] respuesta = new String[7];
        double grados = distancia / 111320.0;
        ArrayList<String[]> filas = consultar(context,
                "SELECT C.palma, C.linea, C.x, C.y, C.lotId, IFNULL(L.lotCodigo, C.lotId) FROM CoordenadasPalmas C "
                        + "LEFT JOIN Lotes L ON L.idTabla = C.lotId "
                        + "WHERE (C.estId IS NULL OR C.estId = 1) "
                        + "AND CAST(C.y AS REAL) BETWEEN ? AND ? AND CAST(C.x AS REAL) BETWEEN ? AND ?",
                String.valueOf(lat - grados), String.valueOf(lat + grados),
                String.valueOf(lon - grados * 2), String.valueOf(lon + grados * 2));
        double menor = Double.MAX_VALUE;
        for (String[] f : filas) {
            double d = distanciaMetros(lat, lon, parseDecimal(f[3]), parseDecimal(f[2]));
            if (d <= distancia && d < menor) {
                menor = d;
                respuesta = new String[]{texto(f[0]), texto(f[1]), texto(f[2]), texto(f[3]),
                        String.valueOf(d), texto(f[4]), texto(f[5])};
            }
        }
        return respuesta;
    }

    //endregion

    //region LABORES, ORDENES Y PROGRAMACION

    /**
     * Nombre de la unidad de medida de la labor.
     */
    public static String ConsultarUnidad(Context context, String labId) {
        return texto(consultarValor(context,
                "SELECT U.uniNombre FROM Labores L JOIN UnidadMedida U ON U._id = L.uniId WHERE L._id = ?", texto(labId)));
    }

    /**
     * Id de la unidad de medida de la labor.
     */
    public static String recuperarUnidadMedida(Context context, String labId) {
        return texto(consultarValor(context, "SELECT uniId FROM Labores WHERE _id = ?", texto(labId)));
    }

    /**
     * Primer nombre de la labor de cosecha (la primera palabra de labNombre).
     */
    public static String priNomLaborCos(Context context, String labId) {
        String nombre = texto(consultarValor(context, "SELECT labNombre FROM Labores WHERE _id = ?", texto(labId))).trim();
        int espacio = nombre.indexOf(' ');
        return espacio > 0 ? nombre.substring(0, espacio) : nombre;
    }

    /**
     * Empresa contratista (ecoId) del trabajador.
     */
    public static int recuperarEcoIdTrabajador(String traId, Context context) {
        return parseEntero(consultarValor(context, "SELECT ecoId FROM Trabajadores WHERE _id = ?", texto(traId)));
    }

    public static int recuperarEcoIdTrabajador(int traId, Context context) {
        return recuperarEcoIdTrabajador(String.valueOf(traId), context);
    }

    /**
     * Factor de conversion del producto; 1 cuando el producto no tiene factor.
     */
    public static int factorConveprod(Context context, String proId) {
        int factor = parseEntero(consultarValor(context, "SELECT proFactorConversion FROM ProductoQuimico WHERE _id = ?", texto(proId)));
        return factor == 0 ? 1 : factor;
    }

    /**
     * Nombre de la actividad.
     */
    public static String obtenerNombreActividad(Context context, String actId) {
        return texto(consultarValor(context, "SELECT nombre FROM actividades WHERE _id = ?", texto(actId)));
    }

    /**
     * Tipo de registro de la evaluacion de calidad.
     */
    public static int obtenerTipoEvaluacionCalidad(Context context, String evaId) {
        return parseEntero(consultarValor(context, "SELECT tiporegistro FROM EvaluacionesCalidad WHERE _id = ?", texto(evaId)));
    }

    /**
     * Labor de cosecha asociada al criterio de evaluacion de cosecha.
     */
    public static int recuperarLaborEvalucionCosecha(Context context, String critId) {
        return parseEntero(consultarValor(context, "SELECT labCosecha FROM CriteriosEvaluacionCosecha WHERE _id = ?", texto(critId)));
    }

    /**
     * Numero de labor del criterio de evaluacion de calidad.
     */
    public static int recuperarNumLaborCritEvalucion(Context context, String critId) {
        return parseEntero(consultarValor(context, "SELECT numLabor FROM CriteriosEvaluacionesCalidad WHERE _id = ?", texto(critId)));
    }

    /**
     * Codigo y nombre del trabajador.
     */
    public static String[] findTrabajadorPorId(String id, Context context) {
        String[] datos = new String[]{"", ""};
        ArrayList<String[]> filas = consultar(context, "SELECT traCodigo, traNombre FROM Trabajadores WHERE _id = ?", texto(id));
        if (filas.size() > 0) {
            datos[0] = texto(filas.get(0)[0]);
            datos[1] = texto(filas.get(0)[1]);
        }
        return datos;
    }

    /**
     * Codigo y nombre de la labor.
     */
    public static String[] findLaborPorId(String id, Context context) {
        String[] datos = new String[]{"", ""};
        ArrayList<String[]> filas = consultar(context, "SELECT labCodigo, labNombre FROM Labores WHERE _id = ?", texto(id));
        if (filas.size() > 0) {
            datos[0] = texto(filas.get(0)[0]);
            datos[1] = texto(filas.get(0)[1]);
        }
        return datos;
    }

    public static String findLotePorId(String id, Context context) {
        return texto(consultarValor(context, "SELECT lotCodigo FROM Lotes WHERE idTabla = ?", texto(id)));
    }

    public static String findEnfermedadPorId(String id, Context context) {
        return texto(consultarValor(context, "SELECT enfNombre FROM Enfermedades WHERE _id = ?", texto(id)));
    }

    public static String findPlagaPorId(String id, Context context) {
        return texto(consultarValor(context, "SELECT plaNombre FROM Plaga WHERE _id = ?", texto(id)));
    }

    public static String findPlantacionPorId(String id, Context context) {
        return texto(consultarValor(context, "SELECT nombre FROM Plantacion WHERE idTabla = ?", texto(id)));
    }

    public static String findProveedorPorId(String id, Context context) {
        return texto(consultarValor(context, "SELECT proNombre FROM Proveedor WHERE idTabla = ?", texto(id)));
    }

    public static String findVehiculoPorId(String id, Context context) {
        return texto(consultarValor(context, "SELECT placa FROM Vehiculos WHERE _id = ?", texto(id)));
    }

    private static String ordenONada(String orden) {
        return orden == null || orden.equals("") ? "0" : orden;
    }

    /**
     * Orden de agronomia abierta (aprobada, sin cerrar y vigente) de la labor en el lote; con
     * supId mayor que 0 solo las del supervisor. "0" si no hay.
     */
    public static String obtenerOrden(Context context, String labId, String lote, int supId) {
        String sql = "SELECT idTabla FROM OrdenAgronomia WHERE labId = ? AND lotId = ? AND (oreaprobada = 1) "
                + "AND (oreCerrada = 0 OR oreCerrada IS NULL) AND (estId = 1)";
        if (supId > 0) {
            return ordenONada(consultarValor(context, sql + " AND supId = ? ORDER BY idTabla DESC LIMIT 1",
                    texto(labId), texto(lote), String.valueOf(supId)));
        }
        return ordenONada(consultarValor(context, sql + " ORDER BY idTabla DESC LIMIT 1", texto(labId), texto(lote)));
    }

    /**
     * Orden de agronomia abierta de la labor en el lote cuyo periodo esta dentro de las fechas
     * dadas (sin fechas, cualquier periodo); con supId mayor que 0 solo las del supervisor. "0" si
     * no hay.
     */
    public static String obtenerOrdenDeAgronomiaReporLabores(Context context, String labId, String lote, String fechaInicial,
                                                             String fechaFinal, int supId) {
        ArrayList<String> args = new ArrayList<>();
        args.add(texto(labId));
        args.add(texto(lote));
        String sql = "SELECT idTabla FROM OrdenAgronomia WHERE labId = ? AND lotId = ? "
                + "AND (oreaprobada = 1) AND (oreCerrada = 0) AND (estId = 1)";
        // Sin rango de fechas (reporte de un dia) no se filtra por el periodo de la orden
        if (!texto(fechaInicial).equals("") || !texto(fechaFinal).equals("")) {
            sql += " AND (fechaInicial >= ? AND fechaFinal <= ?)";
            args.add(texto(fechaInicial));
            args.add(texto(fechaFinal));
        }
        if (supId > 0) {
            sql += " AND supId = ?";
            args.add(String.valueOf(supId));
        }
        return ordenONada(consultarValor(context, sql + " ORDER BY idTabla DESC LIMIT 1", args.toArray(new String[0])));
    }

    /**
     * Orden de la programacion de la labor en el lote para la fecha. "0" si no hay.
     */
    public static String obtenerOrdenDeProgramacion(Context context, String labId, String lote, String fecha) {
        return ordenONada(consultarValor(context,
                "SELECT oreId FROM ProgramacionLabores WHERE labId = ? AND lotId = ? AND date(fecha) = date(?) "
                        + "AND (estId = 1) ORDER BY _id DESC LIMIT 1",
                texto(labId), texto(lote), texto(fecha)));
    }

    /**
     * Orden de la programacion del supervisor para la labor en el lote y la fecha. "0" si no hay.
     */
    public static String obtenerOrdenDeProgramacionFiltroSupervisor(Context context, String labId, String lote, String fecha, int supId) {
        return ordenONada(consultarValor(context,
                "SELECT oreId FROM ProgramacionLabores WHERE labId = ? AND lotId = ? AND date(fecha) = date(?) "
                        + "AND (estId = 1) AND supId = ? ORDER BY _id DESC LIMIT 1",
                texto(labId), texto(lote), texto(fecha), String.valueOf(supId)));
    }

    /**
     * Orden de la programacion de hoy para la labor en el lote. "0" si no hay.
     */
    public static String obtenerOrdenProgramacion(Context context, String labId, String lote) {
        return obtenerOrdenDeProgramacion(context, labId, lote, fechaActualSinHora());
    }

    /**
     * Orden de trabajo (orden de agronomia abierta) vigente hoy para la labor en el lote; si
     * ninguna cubre la fecha de hoy, la ultima abierta. "0" si no hay.
     */
    public static String obtenerOrdenProgramacionOt(Context context, String labId, String lote) {
        String orden = consultarValor(context,
                "SELECT idTabla FROM OrdenAgronomia WHERE labId = ? AND lotId = ? AND (oreaprobada = 1) "
                        + "AND (oreCerrada = 0 OR oreCerrada IS NULL) AND (estId = 1) "
                        + "AND date(?) BETWEEN date(fechaInicial) AND date(fechaFinal) ORDER BY idTabla DESC LIMIT 1",
                texto(labId), texto(lote), fechaActualSinHora());
        if (orden == null) {
            return obtenerOrden(context, labId, lote, 0);
        }
        return orden;
    }

    /**
     * Datos de la programacion de hoy para la labor en el lote: {orden, supervisor}. Sin
     * programacion se toman los de la orden de trabajo vigente; sin ninguna, {0, 0}.
     */
    public static int[] obtenerDataOrdenesProgramacion(Context context, String labId, String lote) {
        ArrayList<String[]> filas = consultar(context,
                "SELECT oreId, supId FROM ProgramacionLabores WHERE labId = ? AND lotId = ? AND date(fecha) = date(?) "
                        + "AND (estId = 1) ORDER BY _id DESC LIMIT 1",
                texto(labId), texto(lote), fechaActualSinHora());
        if (filas.size() == 0) {
            String orden = obtenerOrdenProgramacionOt(context, labId, lote);
            filas = consultar(context, "SELECT idTabla, supId FROM OrdenAgronomia WHERE idTabla = ?", orden);
        }
        if (filas.size() == 0) {
            return new int[]{0, 0};
        }
        return new int[]{parseEntero(filas.get(0)[0]), parseEntero(filas.get(0)[1])};
    }

    /**
     * Cantidad total programada para la orden en la fecha.
     */
    public static double obtenerCantProgramada(Context context, String oreId, String fecha) {
        return parseDecimal(consultarValor(context,
                "SELECT IFNULL(SUM(canTotal), 0) FROM ProgramacionLabores WHERE oreId = ? AND date(fecha) = date(?) AND (estId = 1)",
                texto(oreId), texto(fecha)));
    }

    /**
     * Cantidad programada en la orden de agronomia.
     */
    public static double obtenerCantProgramadaOrden(Context context, String oreId) {
        return parseDecimal(consultarValor(context,
                "SELECT oreCantidadProgramada FROM OrdenAgronomia WHERE idTabla = ?", texto(oreId)));
    }

    /**
     * Cantidad acumulada (ya reportada) de la orden de agronomia.
     */
    public static double obtenerCantAcumuladaOrden(Context context, String oreId) {
        return parseDecimal(consultarValor(context,
                "SELECT oreCantidadAcumulada FROM OrdenAgronomia WHERE idTabla = ?", texto(oreId)));
    }

    /**
     * Cantidad a programar segun el tipo de control de la labor (tcoId): 1 y 9 sin cantidad,
     * 2 palmas, 3 hectareas, 5 palmas iniciales, 6 hectareas totales, 7 y 8 drenajes.
     */
    public static String cantProgramarLabor(int tipoControl, String palmas, String hectareas, String palmasIniciales,
                                            String hectareasTotales, String drenajes) {
        switch (tipoControl) {
            case 1:
            case 9:
                return "";
            case 2:
                return palmas;
            case 3:
                return hectareas;
            case 5:
                return palmasIniciales;
            case 6:
                return hectareasTotales;
            case 7:
            case 8:
                return drenajes;
            default:
                return "0";
        }
    }

    /**
     * Cantidad a programar cuando la labor va con orden: la cantidad programada en la orden si
     * tiene, o la del lote segun el tipo de control.
     */
    public static String cantProgramarLaborAndOrden(int tipoControl, String palmas, String hectareas, String palmasIniciales,
                                                    String hectareasTotales, String drenajes, String cantOrden) {
        if (parseDecimal(cantOrden) > 0) {
            return cantOrden;
        }
        return cantProgramarLabor(tipoControl, palmas, hectareas, palmasIniciales, hectareasTotales, drenajes);
    }

    /**
     * Cantidad total de la que se descuenta lo reportado para hallar el faltante de la orden.
     */
    public static String cantProgramarLaborAndOrdenFaltante(int tipoControl, String palmas, String hectareas, String palmasIniciales,
                                                            String hectareasTotales, String drenajes, String cantOrden) {
        return cantProgramarLaborAndOrden(tipoControl, palmas, hectareas, palmasIniciales, hectareasTotales, drenajes, cantOrden);
    }

    /**
     * Cantidad a programar para los tipos de control con ronda hidrica (10 a 13), segun la opcion
     * elegida en cada lista y multiplicada por el numero de rondas. Los demas tipos se calculan
     * como en cantProgramarLabor.
     */
    public static String cantProgramarLaborTiposControl(int tipoControl, String palmas, String hectareas, String palmasIniciales,
                                                        String hectareasTotales, String drenajes, String palmasRondaHidrica,
                                                        String controlPalmasRH, String controlHectareas, String controlPalmas,
                                                        String rondas, String hectareasRondaHidrica, String controlHectareasRH) {
        double cantidad;
        String opcion;
        switch (tipoControl) {
            case 10:
                opcion = texto(controlPalmasRH);
                if (opcion.equals("PALMAS ACTUALES")) {
                    cantidad = parseDecimal(palmas);
                } else if (opcion.equals("PALMAS MENOS RONDA HIDRICA")) {
                    cantidad = parseDecimal(palmas) - parseDecimal(palmasRondaHidrica);
                } else if (opcion.equals("PALMAS RONDA HIDRICA")) {
                    cantidad = parseDecimal(palmasRondaHidrica);
                } else {
                    cantidad = 0;
                }
                break;
            case 11:
                opcion = texto(controlHectareas);
                if (opcion.equals("HECTAREAS PRODUCTIVAS")) {
                    cantidad = parseDecimal(hectareas);
                } else if (opcion.equals("HECTAREAS SIEMBRA")) {
                    cantidad = parseDecimal(hectareasTotales);
                } else {
                    cantidad = 0;
                }
                break;
            case 12:
                opcion = texto(controlPalmas);
                if (opcion.equals("PALMAS ACTUALES")) {
                    cantidad = parseDecimal(palmas);
                } else if (opcion.equals("PALMAS SIEMBRA")) {
                    cantidad = parseDecimal(palmasIniciales);
                } else {
                    cantidad = 0;
                }
                break;
            case 13:
                opcion = texto(controlHectareasRH);
                if (opcion.equals("HECTAREAS SIEMBRA")) {
                    cantidad = parseDecimal(hectareasTotales);
                } else if (opcion.equals("HECTAREAS SIEMBRA MENOS RONDA HIDRICA")) {
                    cantidad = parseDecimal(hectareasTotales) - parseDecimal(hectareasRondaHidrica);
                } else if (opcion.equals("HECTAREAS RONDA HIDRICA")) {
                    cantidad = parseDecimal(hectareasRondaHidrica);
                } else {
                    cantidad = 0;
                }
                break;
            default:
                return cantProgramarLabor(tipoControl, palmas, hectareas, palmasIniciales, hectareasTotales, drenajes);
        }
        return String.valueOf(cantidad * parseDecimal(rondas));
    }

    //endregion

    //region BUSQUEDAS EN LISTAS JSON

    private static ArrayList<JSONObject> filtrarPorTexto(ArrayList<JSONObject> registros, String texto, String... campos)
            throws JSONException {
        ArrayList<JSONObject> resultado = new ArrayList<>();
        String buscado = texto(texto).toLowerCase(Locale.ROOT).trim();
        for (JSONObject registro : registros) {
            Iterator<String> llaves = campos.length > 0 ? java.util.Arrays.asList(campos).iterator() : registro.keys();
            while (llaves.hasNext()) {
                String llave = llaves.next();
                if (registro.has(llave) && !registro.isNull(llave)
                        && registro.get(llave).toString().toLowerCase(Locale.ROOT).contains(buscado)) {
                    resultado.add(registro);
                    break;
                }
            }
        }
        return resultado;
    }

    /**
     * Animales cuyo nombre, marca o serial contiene el texto (sin distinguir mayusculas).
     */
    public static ArrayList<JSONObject> consultaAnimalesPorNombre(ArrayList<JSONObject> animales, String texto) throws JSONException {
        return filtrarPorTexto(animales, texto, "nombre", "marca", "serial");
    }

    /**
     * Registros con algun texto (texto1 a texto5) que contiene el texto buscado.
     */
    public static ArrayList<JSONObject> consultaEnRegistros(ArrayList<JSONObject> registros, String texto) throws JSONException {
        return filtrarPorTexto(registros, texto, "texto1", "texto2", "texto3", "texto4", "texto5");
    }

    /**
     * Guias cuyo consecutivo, remision, fecha, origen, destino, plantacion o trabajador contiene
     * el texto buscado.
     */
    public static ArrayList<JSONObject> consultaGuiasFiltro(ArrayList<JSONObject> guias, String texto) throws JSONException {
        return filtrarPorTexto(guias, texto, "consecutivo", "noRemision", "fecha", "nombreOrigen", "nombreDestino",
                "nombrePlantacion", "nombreTrabajador");
    }

    /**
     * Animales activos que cumplen los filtros de la ventana de filtros (un valor vacio no
     * filtra): nombre, plantacion, lote, categoria, raza, sexo y fecha de nacimiento.
     */
    public static ArrayList<JSONObject> queryFiltrosAnimales(String nombre, String plantacion, String lote, String categoria,
                                                             String raza, String sexo, String fechaNacimiento, Context context)
            throws JSONException {
        StringBuilder sql = new StringBuilder("SELECT _id, idTabla, nombre, descripcion, idPlantacion, serial, foto, marca, "
                + "idCategoriasAnimales, peso, fechaNacimiento, pesoInicial, fechaActual, sexo, lotId, idRazas, "
                + "(SELECT P.nombre FROM Plantacion P WHERE P.idTabla = tmg_animales.idPlantacion), "
                + "(SELECT L.lotCodigo FROM Lotes L WHERE L.idTabla = tmg_animales.lotId) "
                + "FROM tmg_animales WHERE estId = 1 AND idTabla > 0");
        ArrayList<String> args = new ArrayList<>();
        if (!texto(nombre).trim().equals("")) {
            sql.append(" AND nombre LIKE ?");
            args.add("%" + nombre.trim() + "%");
        }
        String[][] filtros = {{"idPlantacion", plantacion}, {"lotId", lote}, {"idCategoriasAnimales", categoria},
                {"idRazas", raza}, {"sexo", sexo}};
        for (String[] filtro : filtros) {
            if (!texto(filtro[1]).trim().equals("")) {
                sql.append(" AND ").append(filtro[0]).append(" = ?");
                args.add(filtro[1].trim());
            }
        }
        if (!texto(fechaNacimiento).trim().equals("")) {
            sql.append(" AND date(fechaNacimiento) = date(?)");
            args.add(fechaNacimiento.trim());
        }
        sql.append(" ORDER BY nombre");
        ArrayList<JSONObject> animales = new ArrayList<>();
        for (String[] f : consultar(context, sql.toString(), args.toArray(new String[0]))) {
            JSONObject animal = new JSONObject();
            animal.put("id", f[0]);
            animal.put("idTabla", f[1]);
            animal.put("nombre", f[2]);
            animal.put("descripcionAnimal", f[3]);
            animal.put("idPlantacion", f[4]);
            animal.put("serial", f[5]);
            animal.put("foto", texto(f[6]));
            animal.put("marca", f[7]);
            animal.put("idCategoria", f[8]);
            animal.put("peso", f[9]);
            animal.put("fechaNacimiento", f[10]);
            animal.put("pesoInicial", f[11]);
            animal.put("fechaActual", f[12]);
            animal.put("sexo", texto(f[13]));
            animal.put("lotId", texto(f[14]));
            animal.put("idRaza", texto(f[15]));
            animal.put("plantacion", texto(f[16]));
            animal.put("lote", texto(f[17]));
            // Campos que llenan las pantallas de procesos
            animal.put("nuevoPeso", "");
            animal.put("produccionLeche", "");
            animal.put("idProductos", "");
            animal.put("descripcion", "");
            animal.put("traslado", false);
            animales.add(animal);
        }
        return animales;
    }

    //endregion

    //region ARCHIVOS DEL USUARIO Y SEGUIMIENTO (TRACK)

    private static String[] datosSeguimiento(Context context) {
        int[] usuario = recuperarDatosUsuario(context);
        boolean seguimiento = OnSeguimiento(context, usuario[0]);
        return new String[]{"" + usuario[0], "" + usuario[1], "" + usuario[2], "" + seguimiento};
    }

    private static void escribirArchivo(Context context, String contenido) {
        try (FileOutputStream salida = context.openFileOutput(ARCHIVO_DATOS_USUARIO, Context.MODE_PRIVATE)) {
            salida.write(contenido.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("Seguimiento", "No se pudo escribir " + ARCHIVO_DATOS_USUARIO + ": " + e.getMessage());
        }
    }

    /**
     * Escribe el archivo de datos del usuario: traId, empId, gusuId, seguimiento (true/false) y
     * las horas de inicio y fin del track como horas enteras. La base de datos no guarda un
     * horario de seguimiento, asi que se escribe el dia completo (0 a 23).
     */
    public static void escribirArchivoDatosUsuario(Context context) {
        String[] datos = datosSeguimiento(context);
        escribirArchivo(context, String.join(",", datos) + ",0,23");
    }

    /**
     * Igual que escribirArchivoDatosUsuario, con las horas en formato HH-mm (00-00 a 23-59).
     */
    public static void escribirArchivoDatosUsuarioNew(Context context) {
        String[] datos = datosSeguimiento(context);
        escribirArchivo(context, String.join(",", datos) + ",00-00,23-59");
    }

    /**
     * Contenido del archivo de datos del usuario separado por comas, o null si el archivo no
     * existe o esta incompleto.
     */
    public static String[] textoDatosYSeguimiento(Context context) {
        File archivo = new File(context.getFilesDir(), ARCHIVO_DATOS_USUARIO);
        if (!archivo.exists()) {
            return null;
        }
        try (BufferedReader lector = new BufferedReader(new InputStreamReader(context.openFileInput(ARCHIVO_DATOS_USUARIO),
                StandardCharsets.UTF_8))) {
            String linea = lector.readLine();
            if (linea == null) {
                return null;
            }
            String[] datos = linea.trim().split(",");
            return datos.length >= 6 ? datos : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Horas enteras de inicio y fin del track tomadas del archivo de datos del usuario.
     */
    public static int[] variablesHoraTrack(Context context) {
        String[] datos = textoDatosYSeguimiento(context);
        if (datos == null) {
            escribirArchivoDatosUsuario(context);
            datos = textoDatosYSeguimiento(context);
        }
        if (datos == null) {
            return new int[]{0, 23};
        }
        return new int[]{parseEntero(datos[4].split("[-:]")[0]), parseEntero(datos[5].split("[-:]")[0])};
    }

    /**
     * Lineas del archivo de coordenadas del trabajador (traId,lat,lon,alt,velocidad,fecha,empId,...).
     */
    private static ArrayList<String[]> leerCoordenadas(Context context, int traId) {
        ArrayList<String[]> lineas = new ArrayList<>();
        String nombre = "coordenadas" + traId + ".txt";
        if (!new File(context.getFilesDir(), nombre).exists()) {
            return lineas;
        }
        try (BufferedReader lector = new BufferedReader(new InputStreamReader(context.openFileInput(nombre), StandardCharsets.UTF_8))) {
            String linea;
            while ((linea = lector.readLine()) != null) {
                String[] campos = linea.trim().split(",");
                if (campos.length >= 7 && campos[5].trim().length() >= 10) {
                    lineas.add(campos);
                }
            }
        } catch (IOException e) {
            Log.e("Seguimiento", "No se pudo leer " + nombre + ": " + e.getMessage());
        }
        return lineas;
    }

    /**
     * Fechas con registros en el archivo de coordenadas del trabajador y los puntos de cada una.
     * Con soloHoy se toma solo la fecha de hoy.
     */
    public static Track obtenerFechasArchivoCoordenadas(Context context, int traId, boolean soloHoy) {
        ArrayList<String> fechas = new ArrayList<>();
        ArrayList<Track> puntos = new ArrayList<>();
        String hoy = fechaActualSinHora();
        for (String[] c : leerCoordenadas(context, traId)) {
            String[] fechaHora = c[5].trim().split(" ");
            String fecha = fechaHora[0];
            if (soloHoy && !fecha.equals(hoy)) {
                continue;
            }
            if (!fechas.contains(fecha)) {
                fechas.add(fecha);
            }
            puntos.add(new Track(parseEntero(c[0]), parseDecimal(c[1]), parseDecimal(c[2]), parseDecimal(c[3]),
                    parseDecimal(c[4]), fecha, fechaHora.length > 1 ? fechaHora[1] : "", parseEntero(c[6]),
                    c.length > 9 ? c[9] : ""));
        }
        return new Track(fechas, puntos);
    }

    /**
     * Registros del archivo de coordenadas del trabajador como objeto JSON con llaves "0", "1",...
     * y los campos de la tabla coordenadas. Con soloHoy se toma solo la fecha de hoy.
     */
    public static JSONObject textoCoordenadasToJSON(Context context, int traId, boolean soloHoy) {
        JSONObject registros = new JSONObject();
        String hoy = fechaActualSinHora();
        int i = 0;
        for (String[] c : leerCoordenadas(context, traId)) {
            if (soloHoy && !c[5].trim().startsWith(hoy)) {
                continue;
            }
            try {
                JSONObject registro = new JSONObject();
                registro.put("traId", c[0]);
                registro.put("lotId", c.length > 7 ? c[7] : "0");
                registro.put("lat", c[1]);
                registro.put("lon", c[2]);
                registro.put("alt", c[3]);
                registro.put("speed", c[4]);
                registro.put("fecha", c[5].trim());
                registro.put("sync", 0);
                registro.put("empId", c[6]);
                registros.put("" + i, registro);
                i++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return registros;
    }

    /**
     * Escribe un archivo GeoJSON por cada fecha del archivo de coordenadas del trabajador (los
     * puntos como Point con sus datos) y devuelve los nombres de los archivos escritos.
     */
    public static ArrayList<String> construirGeoJsonCoordenadas(Context context, int traId, int empId, String nombreTrabajador)
            throws JSONException {
        TreeMap<String, JSONArray> porFecha = new TreeMap<>();
        for (String[] c : leerCoordenadas(context, traId)) {
            String fechaHora = c[5].trim();
            String fecha = fechaHora.split(" ")[0];
            JSONObject geometria = new JSONObject();
            geometria.put("type", "Point");
            geometria.put("coordinates", new JSONArray().put(parseDecimal(c[2])).put(parseDecimal(c[1])).put(parseDecimal(c[3])));
            JSONObject propiedades = new JSONObject();
            propiedades.put("traId", traId);
            propiedades.put("empId", empId);
            propiedades.put("trabajador", texto(nombreTrabajador));
            propiedades.put("fecha", fechaHora);
            propiedades.put("velocidad", parseDecimal(c[4]));
            propiedades.put("gps", c.length > 9 ? c[9] : "");
            JSONObject punto = new JSONObject();
            punto.put("type", "Feature");
            punto.put("geometry", geometria);
            punto.put("properties", propiedades);
            porFecha.computeIfAbsent(fecha, k -> new JSONArray()).put(punto);
        }
        ArrayList<String> nombres = new ArrayList<>();
        for (Map.Entry<String, JSONArray> fecha : porFecha.entrySet()) {
            JSONObject coleccion = new JSONObject();
            coleccion.put("type", "FeatureCollection");
            coleccion.put("features", fecha.getValue());
            String nombre = "track_" + traId + "_" + fecha.getKey() + ".geojson";
            try (FileOutputStream salida = context.openFileOutput(nombre, Context.MODE_PRIVATE)) {
                salida.write(coleccion.toString().getBytes(StandardCharsets.UTF_8));
                nombres.add(nombre);
            } catch (IOException e) {
                Log.e("Seguimiento", "No se pudo escribir " + nombre + ": " + e.getMessage());
            }
        }
        return nombres;
    }

    /**
     * Minutos desde el ultimo registro del archivo de coordenadas del trabajador hasta ahora, o -1
     * si no hay registros.
     */
    public static int diferenciaUltimoRegistro(Context context, int traId) {
        ArrayList<String[]> lineas = leerCoordenadas(context, traId);
        if (lineas.size() == 0) {
            return -1;
        }
        int[] diferencia = diferenciaFechas(fechaActual(), lineas.get(lineas.size() - 1)[5].trim());
        int minutos = diferencia[0] * 24 * 60 + diferencia[1] * 60 + diferencia[2];
        Log.i("Seguimiento", "Minutos desde el ultimo registro del track: " + minutos);
        return minutos;
    }

    //endregion

    //region PREFERENCIAS, RED Y SERVICIOS

    public static void guardarDatosSharedPreferences(Context context, String llave, String valor) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Siam", Context.MODE_PRIVATE).edit();
        editor.putString(llave, valor);
        editor.apply();
    }

    public static String obtenerDatosSharedPreferences(Context context, String llave) {
        return context.getSharedPreferences("Siam", Context.MODE_PRIVATE).getString(llave, "");
    }

    public static void limpiarDatosSharedPrefences(Context context, String llave) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Siam", Context.MODE_PRIVATE).edit();
        editor.remove(llave);
        editor.apply();
    }

    /**
     * true cuando hay una red activa conectada.
     */
    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * true cuando el servicio de la aplicacion con ese nombre de clase esta en ejecucion.
     */
    @SuppressWarnings("deprecation")
    public static boolean MyServiceRunning(String nombreServicio, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo servicio : manager.getRunningServices(Integer.MAX_VALUE)) {
            String clase = servicio.service.getClassName();
            if (clase.equals(nombreServicio) || clase.endsWith("." + nombreServicio)) {
                return true;
            }
        }
        return false;
    }

    /**
     * true cuando la aplicacion esta en primer plano.
     */
    public static boolean appActiva(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo proceso : manager.getRunningAppProcesses()) {
            if (proceso.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && proceso.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    //endregion

    //region IMPRESION Y CODIGOS QR

    /**
     * Texto de la remision (tiquete de cosecha) para la impresora bluetooth.
     */
    public static String ContruirStringRemisionesParaImprimir(Context context, String registro) {
        return new siam.sigaind.com.siiam.ZebraPrinter.StringParaImprimirPdf(context, registro).construirString();
    }

    /**
     * JSON de la remision que se imprime en los codigos QR.
     */
    public static JSONObject crearJsonTiqueteImpresionRemision(Context context, String registro) throws JSONException {
        siam.sigaind.com.siiam.ZebraPrinter.StringParaImprimirPdf remision =
                new siam.sigaind.com.siiam.ZebraPrinter.StringParaImprimirPdf(context, registro);
        remision.construirString();
        return remision.crearJsonTiquete();
    }

    /**
     * Comprime el texto con GZIP; cada caracter del resultado es un byte comprimido (ISO-8859-1).
     */
    public static String compress(String texto) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(texto.getBytes(StandardCharsets.UTF_8));
            }
            return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            Log.e("Seguimiento", "compress: " + e.getMessage());
            return texto;
        }
    }

    /**
     * Base64 (sin saltos de linea) de los bytes del texto, tomado como ISO-8859-1 para que el
     * resultado de compress se codifique sin perdidas.
     */
    public static String encryptBASE64(String texto) {
        return Base64.encodeToString(texto.getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
    }

    /**
     * Codigos QR de 330x330 con el JSON comprimido y en Base64, partido en trozos del tamano de
     * la configuracion 241 (230 si esta vacia). Cada QR lleva {"next":..,"data":trozo} y solo el
     * ultimo tiene next false.
     */
    public static ArrayList<Bitmap> crearQRs(Context context, JSONObject json) throws IOException, JSONException {
        ArrayList<Bitmap> qrs = new ArrayList<>();
        String datos = encryptBASE64(compress(json.toString())).trim();
        int limite = 230;
        String configuracion = ValorConfig(context, "241");
        if (!configuracion.equals("") && parseEntero(configuracion) > 0) {
            limite = parseEntero(configuracion);
        }
        int inicio = 0;
        do {
            int fin = Math.min(inicio + limite, datos.length());
            JSONObject parte = new JSONObject();
            parte.put("next", fin < datos.length());
            parte.put("data", datos.substring(inicio, fin));
            try {
                qrs.add(crearQR(parte.toString(), 330, 330));
            } catch (WriterException e) {
                throw new IOException("No se pudo crear el codigo QR", e);
            }
            inicio = fin;
        } while (inicio < datos.length());
        return qrs;
    }

    private static Bitmap crearQR(String contenido, int ancho, int alto) throws WriterException {
        Map<EncodeHintType, Object> opciones = new EnumMap<>(EncodeHintType.class);
        opciones.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matriz = new QRCodeWriter().encode(contenido, BarcodeFormat.QR_CODE, ancho, alto, opciones);
        int[] pixeles = new int[ancho * alto];
        for (int y = 0; y < alto; y++) {
            for (int x = 0; x < ancho; x++) {
                pixeles[y * ancho + x] = matriz.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(ancho, alto, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixeles, 0, ancho, 0, 0, ancho, alto);
        return bitmap;
    }

    //endregion

    //region TAREAS DE SINCRONIZACION

    /**
     * Sincronizacion general (envia los datos operacionales y descarga los maestros) con el
     * dialogo de progreso.
     */
    public static class MyLongTask extends AsyncTask<String, Void, Void> {
        private final Context ctx;
        private ProgressDialog pd;
        private String msg = "";

        public MyLongTask(Context context) {
            ctx = context;
        }

        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(ctx, "Sincronizando", "Espere unos segundos...", true, false);
        }

        @Override
        protected Void doInBackground(String... params) {
            if (isOnline(ctx)) {
                if (!tablasSincronizar.testConexion(ctx).equals("")) {
                    SincronizarBBDD.sincronizacionGeneral(ctx);
                    msg = "Finalizo la sincronizacion.";
                } else {
                    msg = "Error al comunicarse con el servidor.";
                }
            } else {
                msg = "No tiene conexión a internet.";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Descarga de los datos maestros despues de la validacion inicial del usuario. Al terminar,
     * desde la pantalla de ingreso se pasa por la validacion de licencias (Index.menu).
     */
    public static class MyLongTaskValUIni extends AsyncTask<String, Void, Void> {
        private final Context ctx;
        private ProgressDialog pd;
        private String validarConexion;

        public MyLongTaskValUIni(Context context) {
            ctx = context;
        }

        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(ctx, "Sincronizando", "Descargando la información inicial, espere unos minutos...", true, false);
        }

        @Override
        protected Void doInBackground(String... params) {
            if (isOnline(ctx)) {
                if (!tablasSincronizar.testConexion(ctx).equals("")) {
                    SincronizarBBDD.sincronizarMaestros(ctx);
                } else {
                    validarConexion = "Error al comunicarse con el servidor";
                }
            } else {
                validarConexion = "No tiene conexión a internet.";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            if (validarConexion == null) {
                Toast.makeText(ctx, "Finalizo la sincronización.", Toast.LENGTH_LONG).show();
                if (ctx instanceof Index) {
                    ((Index) ctx).menu();
                } else {
                    Intent intent = new Intent(ctx, Index.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ctx.startActivity(intent);
                }
            } else {
                Toast.makeText(ctx, validarConexion, Toast.LENGTH_LONG).show();
            }
        }
    }

    //endregion

    // ===================== Interfaz de usuario =====================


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
        } else if (idOpcion == R.id.menu_visorsig) {
            interfaz = new Intent(activity, VisorSIG.class);
        } else if (idOpcion == R.id.menu_cartografia) {
            // Cartografia: descarga en segundo plano de las coordenadas de las palmas
            activity.startService(new Intent(activity, MyServiceActualizacion.class));
            return true;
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
     * Llena el spinner con el resultado del SQL: columna 0 el id (_id); el texto es la columna
     * "nombre" o, si no la trae, la columna 1.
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
     * Autocompletado de los valores ya registrados en el campo idCampo del formulario dinamico
     * idEncabezado, una sugerencia por registro; el _id es la columna campoId (idTabla) de su encabezado.
     */
    public static void autocompFormDinamico(AutoCompleteTextView vista, String tabla, String campoId, String campoValor,
                                            Context ctx, String where, String idEncabezado, String idCampo) {
        String sql = "SELECT E." + campoId + " AS _id, T." + campoValor + " AS nombre FROM " + tabla
                + " As T INNER JOIN tt_form_dinamico_enc E ON (T.encId = E._id)"
                + " WHERE (T.estId = 1) AND (E.formId = ?) AND (T.campoId = ?) AND (T." + campoValor + " LIKE ?) "
                + (where != null && !where.trim().equals("") ? " AND (" + where + ") " : "")
                + " GROUP BY E._id ORDER BY T." + campoValor + " asc, E._id asc ";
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
        // Se muestra la columna "nombre" si la consulta la trae; si no, la segunda (o la unica).
        int nombre = c.getColumnIndex("nombre");
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(ctx, android.R.layout.simple_spinner_item, c,
                new String[]{c.getColumnName(nombre >= 0 ? nombre : c.getColumnCount() > 1 ? 1 : 0)},
                new int[]{android.R.id.text1}, 0);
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
