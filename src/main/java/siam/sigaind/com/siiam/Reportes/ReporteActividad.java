/*
 * Records a worker's daily activity report in two tables: one header row in reporteActividadEnc
 * for each worker, date and vehicle, holding the hour-meter and input readings, and detail rows in
 * reporteActividadDetalle, one per activity, each with a start time, lot, contractor and quantity.
 * Choosing a labor fills the activities spinner, and choosing an activity opens a dialog whose
 * accept button finds or creates the header, stamps an end time on the open detail (the one with
 * an empty horaFin) and inserts the new detail, which stays open. The text of the main date button
 * is the date key for the header and flower lookups, and every header lookup refills the shared
 * encabezado array. A second tab draws a stored GeoJSON layer on a Google map, tints features
 * scheduled for today and centres the camera on the first location fix. All SQL is built by string
 * concatenation and run through the BBDD helpers.
 */
package siam.sigaind.com.siiam.Reportes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Adaptadores.ItemDetalleAdaptador;
import siam.sigaind.com.siiam.Clases.ItemDetalle;
import siam.sigaind.com.siiam.Clases.ItemFloresPolinizadas;
import siam.sigaind.com.siiam.Clases.PoligonosLotes;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.DatabaseHandler.PoligonosLotesDatabaseHandler;
import siam.sigaind.com.siiam.General.Util;

public class ReporteActividad extends FragmentActivity implements OnMapReadyCallback {
    Button btnCancelDetalle;
    Button btnAceptarDetalle;
    Context ctx;
    Dialog dialog;
    AutoCompleteTextView vehicul;
    EditText horometroInicial;
    AutoCompleteTextView laboresAuto;
    EditText insumoInicial;
    /**
     * _id of the vehicle picked in the autocomplete, "0" until one is picked. It is concatenated
     * unquoted into the header lookup and the header insert, so it must stay numeric text.
     */
    String vehiculo = "0";
    String nombreActividad;
    /**
     * Filled by Util.recuperarDatosUsuario: slot 0 is written as traId and as the detail's
     * usuCreate/usuUpdate, slot 1 as empId and the header's user columns, and slot 2 goes to the
     * permission lookup.
     */
    int[] idTrabajador;
    int[] permisos;
    /**
     * Written as the x and y columns of every detail row saved by guardarDetalle.
     */
    String x = "0";
    String y = "0";
    String traCod;
    /**
     * _id of the chosen labor, "0" until one is picked. It filters the activities spinner, picks
     * the order in Util.obtenerOrden and is written unquoted as the header's labId.
     */
    String laborId ="0";
    private TextView textoRacimos;
    private TextView textoPepa;
    private TextView textoOtro;
    private FusedLocationProviderClient mFusedLocationClient;
    private GeoJsonLayer layer;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private GoogleMap mMap;
    /**
     * Becomes true after the first location fix has moved the camera, so later fixes leave the
     * view alone.
     */
    private boolean posIni = false;
    Spinner spinnerLotes;
    Spinner cmbLoteDetalle;
    String lote;
    private EditText pepaContador;
    private EditText otroContador;
    private EditText racimosContador;
    int id=0;
    /**
     * Both intervals are in milliseconds and are passed to the LocationRequest in
     * startLocationUpdates.
     */
    private long UPDATE_INTERVAL = 3000;//3 seg
    private long FASTEST_INTERVAL = 1000; //1seg
    /**
     * These three counters are written as fb, fd and fa of a flower row and are added to the open
     * detail's cantidad in actulizarCantidadDetalle.
     */
    int cantidadDeRacimos=0;
    int cantidadDePepa =0;
    int cantidadOtro =0;
    /**
     * Set to the lotId of the open detail each time validarDetalleAbierto finds one.
     */
    int loteRelleno;
    private String lotIdmdl = "0";
    /**
     * Spinner positions kept across openings of the add-detail dialog so the last lot and
     * contractor come back preselected. -1 means none has been chosen yet.
     */
    int loteSleccionado = -1;
    int contratisitaSeleccionado = -1;
    ArrayList<ItemDetalle> itemDetalles=new ArrayList<ItemDetalle>();
    ArrayList<ItemFloresPolinizadas> itemFlores=new ArrayList<ItemFloresPolinizadas>();
    ItemCompraAdapter adapter;
    String actividad;
    String contratista;
    String tipLiquidacion = "";
    private Button mPickDate;

    /**
     * Datos del encabezado actual
     */
    String[] encabezado = new String[5];
    /**
     * Order id returned by Util.obtenerOrden for the current labor and lot. It is saved as the
     * detail's oreId and drives obtenerSupId.
     */
    String ordId;


    /**
     * Timepicker
     */
    Button btnHoraDetalle;
    /**
     * Shared by the time button of the detail dialog and cerrarUtimaActividad. Each overwrites
     * both fields with the current time before using them.
     */
    private int hora;
    private int minutos;


    /**
     * fecha
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Equals 1, the literal passed to showDialog by the date button of the detail dialog.
     */
    static final int DATE_DIALOG_ID_MODAL = 1;
    /**
     * Date of the main date button. The month is zero-based as in Calendar, so January is 0.
     */
    private int mYear;//fecha actual
    private int mMonth;//fecha actual
    private int mDay;//fecha actual

    /**
     * Date chosen in the detail dialog. It is kept apart from mYear/mMonth/mDay so that changing
     * it leaves the main date unchanged.
     */
    private int ano;
    private int mes;
    private int dia;

    Button btnFechaDetalle;
    private ListView mDrawerList;

    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;

                    // The display must be updated first: actualizarDetalles reads the header
                    // through the button text, so the list then shows the details under the header
                    // for the new date.
                    updateDisplay();
                    actualizarDetalles();
                }
            };
    private DatePickerDialog.OnDateSetListener mDateSetListenerModal =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {


                    ano = year;
                    mes = monthOfYear;
                    dia = dayOfMonth;

                    // Only the dialog's date button text changes; the main date and the list stay
                    // as they are.
                    updateDisplayModal();

                }
            };

    /**
     * INSERTA LOS COMPONENTES AL DETALLE LISTA
     */
    public void InsertDetallelista(){


        // A new dialog is built on each call and stored in the shared dialog field, which the
        // accept and cancel buttons dismiss.
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.reporte_actividad_miodal_detalle);
        dialog.setTitle("Agregar ");
        dialog.show();


        /**
         * LOTE
         * Listener
         */

        cmbLoteDetalle = (Spinner) dialog.findViewById(R.id.cmbLoteDetalle);
        // Lists Lotes rows with idTabla above 0 and puts an empty "-Selección-" entry first.
        Util.rellenarSpinnerInicioVacioConNombre2(cmbLoteDetalle, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0 ", null, "-Selección-");

        // The last lot position is restored only while some detail is still open, that is, while
        // the new activity follows an unfinished one.
        if ( validarDetalleAbierto()[0] != null ) {
            cmbLoteDetalle.setSelection(loteSleccionado);
        }
        cmbLoteDetalle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                Cursor seleccionarLote = (Cursor) parent.getItemAtPosition(pos);
                // Column 0 of the cursor row is the lot's idTabla, which guardarDetalle stores as
                // lotId.
                lote = seleccionarLote.getString(0);
                loteSleccionado = pos;
                // The order is looked up again on every lot change, so ordId always matches the
                // current labor and lot pair.
                ordId = Util.obtenerOrden( arg1.getContext(),laborId, lote, 0 ); // orden de la labor y el lote
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                lote = null;
            }
        });

        final TextView tvActividad = (TextView) dialog.findViewById(R.id.lbActividad);
        tvActividad.setText(nombreActividad);

        final EditText observaciones = (EditText) dialog.findViewById(R.id.txtObservacionesDetalle);

        Spinner contratistas = (Spinner) dialog.findViewById(R.id.cmbEmpresaDetalle);
        // Fills the contractor spinner from EmpresaContratista, with "--Contratista--" as the
        // first entry.
        Util.rellenarSpinnerInicioVacioConNombre(contratistas, "EmpresaContratista", "_id", "ecoNombre", this, null, "", null, "--Contratista--");

        if ( contratisitaSeleccionado >= 0 ) {
            contratistas.setSelection(contratisitaSeleccionado);
        }
        contratistas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                Cursor seleccionarContratista = (Cursor) parent.getItemAtPosition(pos);
                // Column 0 is the contractor _id, saved as the detail's ecoId.
                contratista = seleccionarContratista.getString(0);
                contratisitaSeleccionado = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                contratista = null;
            }
        });

        // The cantidad and observaciones fields are read only when accept is pressed. Both are
        // escaped before they go into SQL.
        final EditText cantidad = (EditText) dialog.findViewById(R.id.txtCantidadDetalle);
        btnCancelDetalle = (Button) dialog.findViewById(R.id.btnCancelarDetalle);
        btnCancelDetalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewCancel) {
                dialog.dismiss();
            }
        });
        btnAceptarDetalle = (Button) dialog.findViewById(R.id.btnAceptarDetalle);

        Button btnCalender = (Button) dialog.findViewById(R.id.btnFechaDetalle);

        btnAceptarDetalle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View viewAccept) {
                // A null lot, or one equal to "0", counts as no lot chosen and stops here before
                // any lookup or write.
                if (lote == null || lote.compareTo("0") == 0) {
                    Toast.makeText(getApplicationContext(), "Seleccione primero un lote ", Toast.LENGTH_LONG).show();
                } else {
                    // Looks up the header for this worker, the main date and the current vehicle.
                    // On both paths that save, the open detail is closed before the insert:
                    // validarDetalleAbierto returns the first row with an empty horaFin, so
                    // closing first leaves the new row as the only open one.
                    String[] getDatos = validarEncabezadoExistente();

                    // No header matches this vehicle and date, which happens on the first entry of
                    // the day or after the vehicle has changed.
                    if (getDatos[0] == null) {
                        //SI NO EXISTE UN CREAR UNO NUEVO CON EL VEHICULO que esta en la caja de texto

                        //Crear un msn de alerta para dar la opcion de cancelar o confirmar

                        AlertDialog.Builder builder = new AlertDialog.Builder(viewAccept.getContext());
                        // The dialog cannot be dismissed by tapping outside it, so the user must
                        // pick one of the two buttons.
                        builder.setTitle("NUEVO VEHICULO");
                        builder.setMessage("se ha detectado un cambio de vehiculo. ¿Desea crear un nuevo encabezado? ");
                        builder.setCancelable(false);
                        // Creates the header, then looks it up again to get its _id. If
                        // guararEncabezado rejects empty readings, nothing is inserted, the lookup
                        // returns a null id and guardarDetalle only shows its alert.
                        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Creamos un nuevo encabezado
                                guararEncabezado(); //se guarda el encabezado con el vehiculo

                                //Obtenemos el encabezado recien creado
                                String[] getDatos = validarEncabezadoExistente();

                                Toast.makeText(getApplicationContext(), "Se guardo el encabezado: ", Toast.LENGTH_SHORT).show();

                                //CERRAR LA ULTIMA ACTIVIDAD
                                cerrarUtimaActividad();

                                //GUARDAMOS EL DETALLE
                                guardarDetalle(getDatos, btnHoraDetalle.getText().toString(), cantidad.getText().toString(), observaciones.getText().toString());

                                //actualzamoe lops detalle
                                actualizarDetalles();

                                //CERRAR EL DIALOGO
                                ReporteActividad.this.dialog.dismiss();

                                Toast.makeText(getApplicationContext(), "Se guardo el detalle: ", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Keeps the day's open header by setting its vehicle to the current one;
                        // that header is found by worker, date and estId alone. No detail is saved
                        // on this path and the detail dialog stays open.
                        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //CONTINUAMOS USANDO EL ENCABEZADO QUE YA EXISTE EN LA FECHA
                                //ACTUALIZAMOS EL ENCABEZADO PARA QUE TENGA LA PLACA CORRECTA

                                actualizarENcabezado(String.valueOf(Util.findIdRegistro("reporteActividadEnc", new String[]{"traId", "fecha", "estId"},
                                        new String[]{String.valueOf(idTrabajador[0]), ((Button) findViewById(R.id.btnPickDate)).getText().toString(), "1"}, ReporteActividad.this)));
                                actualizarDetalles();
                            }
                        });
                        // show returns at once, so the rest of the accept handler runs before the
                        // user answers. Each button does its own saving and refreshing.
                        builder.show();

                    } else {

                        //SI EXISTE

                        //CERRAR LA ULTIMA ACTIVIDAD
                        cerrarUtimaActividad();

                        //GUARDAR EL DETALLE
                        guardarDetalle(getDatos, btnHoraDetalle.getText().toString(), cantidad.getText().toString(), observaciones.getText().toString());

                        //actualzamoe lops detalle
                        actualizarDetalles();

                        //CERRAR EL DIALOGO
                        dialog.dismiss();

                        // This branch reuses the header found above, so no vehicle prompt is
                        // shown.
                        Toast.makeText(getApplicationContext(), "Se guardo el detalle: ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        /**
         * TAB DETALLE FECHA
         */
        TextView pickModalDateButton =  findViewById(R.id.btnPickDate);
        // The dialog's date button starts with the text of the main date button.
        btnFechaDetalle = (Button) dialog.findViewById(R.id.btnFechaDetalle);
        btnFechaDetalle.setText(pickModalDateButton.getText().toString());

        btnFechaDetalle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Activity.showDialog creates the dialog for id 1 once through onCreateDialog and
                // then reuses it, so the picker starts at the main date as it was on that first
                // call.
                showDialog(1);
            }
        });


        /**
         * TabDetalle Hora
         */
        btnHoraDetalle = (Button) dialog.findViewById(R.id.btnHoraDetalle);
        // Obtiene hora y minutos del sistema
        final Calendar c = Calendar.getInstance();
        // Minutes below 10 get a leading zero but hours do not, so the text looks like 9:05 or
        // 14:30. The detail list sorts on this format.
        hora = c.get(Calendar.HOUR_OF_DAY);
        minutos = c.get(Calendar.MINUTE);

        // Muestra la hora y minutos en el boton
        if (minutos<10){
            btnHoraDetalle.setText(hora + ":0" + minutos);
        } else {
            btnHoraDetalle.setText(hora + ":" + minutos);
        }

        btnHoraDetalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewHora) {
                // Obtiene hora y minutos del sistema
                final Calendar c = Calendar.getInstance();
                // The picker opens at the current time, not at the time shown on the button.
                hora = c.get(Calendar.HOUR_OF_DAY);
                minutos = c.get(Calendar.MINUTE);

                // Lanza el TimePickerDialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(viewHora.getContext(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view,
                                                  int hourOfDay, int minute) {
                                // Muestra la hora y minutos del TimePicker
                                if (minute<10){
                                    btnHoraDetalle.setText(hourOfDay + ":0" + minute);
                                } else {
                                    btnHoraDetalle.setText(hourOfDay + ":" + minute);
                                }
                            }
                        }, hora, minutos, false);
                // The false argument gives the picker a 12-hour display, but onTimeSet still
                // receives hours from 0 to 23, so the button text stays in 24-hour form such as
                // 14:30.
                timePickerDialog.show();
            }

        });
    }

    /**
     * ACTUALIZAR LA LISTA DE PEDIDOS
     */
    public void actualizarDetalles() {
    // The list is cleared here and then replaced below with the fresh query result. The long-click
    // handler reads this field when it fires.
    itemDetalles.clear();
        RecyclerView recycler=(RecyclerView)findViewById(R.id.my_recycler_view_detalle);
        RecyclerView.LayoutManager layoutMana =new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutMana);
    // Existing rows are removed before the new adapter is set.
    recycler.removeAllViewsInLayout();

        // Shows the rows of the header for the current date and vehicle, so changing either one
        // changes what is listed.
        itemDetalles = obtenerListaProductos();
        ItemDetalleAdaptador adaptador=new ItemDetalleAdaptador(itemDetalles);

        View.OnLongClickListener longListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The adapter position of the pressed view indexes itemDetalles, which holds the same
            // rows the adapter was built from.
            final String ide=itemDetalles.get(recycler.getChildAdapterPosition(v)).getId();
            final String nombre=itemDetalles.get(recycler.getChildAdapterPosition(v)).getNombre();


            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(v.getContext());
            builder.setTitle("ELIMINAR");
            builder.setMessage("¿ Desea eliminar la actividad "+nombre+" ? Hora inical: "+itemDetalles.get(recycler.getChildAdapterPosition(v)).getHoraInicial()+" | Hora final: "+itemDetalles.get(recycler.getChildAdapterPosition(v)).getHoraFinal());
            builder.setCancelable(false);
            builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    eliminarDetalle(ide, nombre);

                }
            });
            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();

            // Returning false does not consume the long press.
            return false;
        }
    };

    // The adapter receives the listener and presumably attaches it to the rows it creates.
    adaptador.setOnLongClickListener(longListener);

        recycler.setAdapter(adaptador);
}

    /**
     * METODO PARA ACTUALIZAR EL VEHICULO EN EL ENCABEZADO
     */
    public void actualizarENcabezado(String idenc){
        // Puts the current vehicle on header idenc. vehiculo is quoted here, although it is
        // unquoted in the insert and the lookup.
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add("UPDATE reporteActividadEnc SET vehId ='" + vehiculo+"' WHERE _id="+idenc);
        BBDD.commitPoolUpdate(cmd, this);
        cmd.clear();
    }






    /**
     * GUARDA EL HOROMETRO Y EL INSUMO, INICIAL Y FINAL
     */
    public void actualizarEncabezado(String hI, String hF, String iI, String iF){
        ArrayList<String> cmd = new ArrayList<String>();
            // Readings are escaped with escaparComillas. Only the header in encabezado[0] is
            // updated, and only while its estId is 1.
            cmd.add("UPDATE reporteActividadEnc set hormetroInicial='" + escaparComillas(hI)+"', hormetroFinal='"+escaparComillas(hF)+"',insumoInicial='"+escaparComillas(iI)+"',insumoFinal='"+escaparComillas(iF)+"'"+
                    "   WHERE (_id =" + encabezado[0] + ") AND (estId=1)");
        BBDD.commitPoolUpdate(cmd, this);
        cmd.clear();
        Toast.makeText(getApplicationContext(), "Se guardo correctamente ", Toast.LENGTH_LONG).show();
        // finish only asks the activity to close. The caller goes on running, so cerrarEncabezado
        // still closes the open detail after this call.
        finish();
    }

    public void actualizarFlores(){
}

    public void cargarListas() {

        // Labor autocomplete built from Labores rows on _id and labNombre.
        laboresAuto = (AutoCompleteTextView) findViewById( R.id.autoLabores );
        Util.autocomp(laboresAuto,"Labores","_id","labNombre",getApplicationContext());


        laboresAuto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                // The labor _id becomes laborId. The "nombre" column is read from the cursor into
                // traCod.
                laborId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                traCod = cursor.getString(cursor.getColumnIndexOrThrow("nombre"));

                /**
                 * ACA ABRE LA ACTIVIDAD
                 */

                final Spinner actividades = findViewById(R.id.cmbActividad);
                // The activities spinner is filled with the actividades rows whose laborId column
                // matches the chosen labor.
                Util.rellenarSpinnerInicioVacioConNombre(actividades,"actividades", "_id", "nombre",view.getContext(), laborId, "laborId", null, "--Actividades--");

                actividades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                        Cursor seleccionarActividad = (Cursor) parent.getItemAtPosition(pos);
                        actividad = seleccionarActividad.getString(0);
                        nombreActividad = seleccionarActividad.getString(1);
                        // The placeholder row is ignored, so selecting it does not open the
                        // dialog.
                        if (nombreActividad.equals("--Actividades--")){
                        } else {

                            // The dialog opens only when both initial readings are filled in,
                            // because a header may have to be created from them.
                            if ((!"".equals(horometroInicial.getText().toString()) && horometroInicial.getText().toString() != null) &&
                                    (!"".equals(insumoInicial.getText().toString()) && insumoInicial.getText().toString() != null)) {

                                InsertDetallelista();

                            } else {
                                Util.alert(arg1.getContext(), "Alerta", "Por favor digite todos los datos del encabezado");
                            }
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        actividad = null;
                    }

                });
            }
        });

        vehicul = (AutoCompleteTextView) findViewById( R.id.vehi );
        Util.autocomp(vehicul,"Vehiculos","_id","placa",getApplicationContext());
        vehicul.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                // Choosing a vehicle changes which header matches, so the header is looked up
                // again for the current date.
                vehiculo = cursor.getString(cursor.getColumnIndexOrThrow("_id"));

                /**
                 * Validar el encabezado una ves seleccionado el vehiculo
                 */

                String[] getDatos = validarEncabezadoExistente();

                // When a header exists, its saved readings refill the fields and its details are
                // listed. When none exists, the fields keep what was typed.
                if ( getDatos[0] != null ) {
                    //Si hay un encabezado lo recargamos
                    horometroInicial.setText(getDatos[2]);
                    insumoInicial.setText(getDatos[3]);

                    actualizarDetalles();
                }
            }
        });

    }

    /**
     * CERRAR ENCABEZADO
     */
    public void cerrarEncabezado(View view) {
        // These locals look up the same views as the horometroInicial and insumoInicial fields,
        // plus the two final-reading fields.
        final EditText horometroInicial= (EditText) findViewById(R.id.edtHorometroInicial);
        final EditText horometroFinal= (EditText) findViewById(R.id.edtHorometroFinal);
        final EditText insumoInicial= (EditText) findViewById(R.id.edtInsumoInicial);
        final EditText insumoFinal= (EditText) findViewById(R.id.edtInsumoFinal);
        Button idenc=(Button)findViewById(R.id.btnPickDate);

        // encabezado[0] comes from the most recent header lookup, so closing requires that a
        // header for the current date and vehicle was found, and all four readings must be filled
        // in.
        if( (encabezado[0] != null) &&
                (!"".equals(horometroInicial.getText().toString()) && horometroInicial.getText().toString()!=null)&&
                (!"".equals(horometroFinal.getText().toString()) && horometroFinal.getText().toString()!=null)&&
                (!"".equals(insumoInicial.getText().toString()) && insumoInicial.getText().toString()!=null)&&
                (!"".equals(insumoFinal.getText().toString()) && insumoFinal.getText().toString()!=null)){

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(view.getContext());
            builder.setTitle("CONFIRMAR");
            builder.setMessage("¿Esta seguro que desea finalizar el registro?");
            builder.setCancelable(false);
            builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Saves the readings first and then stamps the end time on the open detail.
                    // Both calls run even though actualizarEncabezado calls finish.
                    actualizarEncabezado(horometroInicial.getText().toString(),horometroFinal.getText().toString(),insumoInicial.getText().toString(), insumoFinal.getText().toString());
                    cerrarUtimaActividad();

                }
            });
            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();

        }else{
            Util.alert(this,"Alerta", "Por favor digite todos los datos del encabezado");
        }
    }

    public void cerrarUtimaActividad() {
        // Finds the open detail with validarDetalleAbierto. That query filters only on an empty
        // horaFin and estId 1.
        String[] getDatos= validarDetalleAbierto();

        String hF;
        final Calendar c = Calendar.getInstance();
        // The end time uses the same H:MM format as the start times, for example 7:04.
        hora = c.get(Calendar.HOUR_OF_DAY);
        minutos = c.get(Calendar.MINUTE);

        // Muestra la hora y minutos en el boton
        if (minutos<10){
            hF = hora + ":0" + minutos;
        } else {
            hF = hora + ":" + minutos;
        }

        // When no detail is open, slot 0 is null and nothing is written.
        if(getDatos[0] != null){

            // Slot 4 holds the detail's idActividad, used here only for the name in the toast.
            String actNombre = Util.obtenerNombreActividad(this, getDatos[4]);

            ArrayList<String> cmd = new ArrayList<String>();
            // Closing means filling horaFin. From then on the row no longer matches the
            // open-detail query.
            cmd.add("UPDATE reporteActividadDetalle SET horaFin='" + hF + "' WHERE (_id =" + getDatos[0] + ")");
            BBDD.commitPoolUpdate(cmd, this);
            cmd.clear();

            Toast.makeText(getApplicationContext(), "Se cerro la actividad: "+actNombre, Toast.LENGTH_SHORT).show();
        }

    }

    public void crearTabs() {
        Resources res = this.getResources();

        // Tab 0 holds the activity form and tab 1 holds the map. guardarfloresPolinizadasLinea
        // switches back to tab 0.
        TabHost tabs=(TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec=tabs.newTabSpec("mitab1");
        spec.setContent(R.id.mitab1);
        // Resources.getDrawable without a theme is used for the tab icons.
        spec.setIndicator("Actividad", res.getDrawable(R.drawable.removeritem));
        tabs.addTab(spec);

        spec=tabs.newTabSpec("mitab2");
        spec.setContent(R.id.mitab2);
        spec.setIndicator("Mapa", res.getDrawable(R.drawable.add));
        tabs.addTab(spec);

        tabs.setCurrentTab(0);
    }

    /**
     * METODO PARA ELIMINAR UNA ACTIVIDAD LOGICAMENTE
     */
    public void eliminarDetalle(String id, String nombre){
        // Deletion is logical: estId drops to 0, so the list and open-detail queries, which both
        // require estId 1, skip the row afterwards.
        ArrayList<String> cmd = new ArrayList<String>();

        cmd.add("UPDATE reporteActividadDetalle set estId='0'"+
                "   WHERE (_id =" + id + ") AND (estId=1)");
        BBDD.commitPoolUpdate(cmd, this);
        cmd.clear();
        Toast.makeText(getApplicationContext(), "Se elimino la actividad: "+nombre, Toast.LENGTH_SHORT).show();
        // The list is rebuilt so the removed row disappears.
        actualizarDetalles();

    }

    /**
     * METODO PARA ENCONTRAR LA POSICION DEL SPINER uno ya seleccionado
     */
    public int encontrarPosicionSpinner(Spinner spinner, String spinnerText){
        // Returns the index of the last item whose toString equals spinnerText, or 0 when nothing
        // matches, so "no match" cannot be told apart from a match at 0.
        int index = 0;
        Log.i("ENTRO", " SI ENTRO");
        for (int i = 0; i < spinner.getCount(); i++){
            Log.v("lotes: ",""+spinner.getItemAtPosition(i).toString());
            if (spinner.getItemAtPosition(i).toString().equals(spinnerText)){
                 index = i;
            }
        }
        return index;
    }

    protected GoogleMap getMap() {
        return mMap;
    }

    public void guararEncabezado() {
        // Reads the final-reading fields as they are at this moment. They are usually empty when a
        // header is first created.
        final EditText insumoFinal= (EditText) findViewById(R.id.edtInsumoFinal);
        Button idench=(Button)findViewById(R.id.btnPickDate);

        final EditText horometroFinal= (EditText) findViewById(R.id.edtHorometroFinal);

        // Both initial readings must be filled in. Otherwise only an alert is shown and no header
        // is written.
        if((!"".equals(horometroInicial.getText().toString()) && horometroInicial.getText().toString()!=null)&&
                (!"".equals(insumoInicial.getText().toString()) && insumoInicial.getText().toString()!=null)){

            ArrayList<String> enc = new ArrayList<String>();
            // The header date is the text of the main date button, which is the same key the
            // header lookup filters on.
            enc=cargarDatosEncabezado(idench.getText().toString(),horometroInicial.getText().toString(),horometroFinal.getText().toString(),insumoInicial.getText().toString(),insumoFinal.getText().toString());
            BBDD.commitPoolUpdate(enc, this);
            enc.clear();
        }else{
            Util.alert(this,"Alerta", "Por favor digite todos los datos del encabezado");
        }

    }

     /**
     * METODO PARA GUARDAR EL DETALLE
     */
    public void guardarDetalle(String[] idEnc, String hI, String cant, String obs) {

        // The insert runs only when a header id is present and the activity, start time, lot,
        // quantity, contractor and vehicle are all non-empty. Otherwise an alert is shown.
        ArrayList<String> cmdDetalle = new ArrayList<String>();

        if((idEnc[0] != null ) &&
                (!"".equals(actividad) && actividad != null) &&
                (!"".equals(hI) && hI != null) &&
                (!"".equals(lote) && lote != null) &&
                (!"".equals(cant) && cant != null) &&
                (!"".equals(contratista) && contratista != null) &&
                (!"".equals(vehiculo) && vehiculo != null)) {

            String idDet = idEnc[4];

            // fechaCreate and fechaUpdate take the current timestamp from Util.fechaActual, not
            // the date chosen on the buttons.
            String fecha = Util.fechaActual();

            Button fechaEncabezado=(Button)findViewById(R.id.btnPickDate);

            // horaFin is inserted as an empty string, which makes this the open detail that the
            // next cerrarUtimaActividad closes. Rows start with sync '0' and estId '1'.
            cmdDetalle.add("INSERT OR REPLACE INTO reporteActividadDetalle(idEncabezado, idActividad, horaIni, horaFin," +
                    "fechaCreate,fechaUpdate, lotId, cantidad, ecoId, vehId,oreId,tiqueteBascula,x,y,observaciones,sync,estId, usuCreate, usuUpdate)" +
                    " VALUES('" + idEnc[0] + "','"+actividad+"', '" + escaparComillas(hI) + "','','"+fecha+"','"+fecha+"','" + lote + "','" +
                    escaparComillas(cant) + "', '" + contratista+"' , '" + vehiculo + "', '" + ordId + "','','"+x+"','"+y+"','"+escaparComillas(obs)+"','0','1',"+
                    idTrabajador[0] + ", "+idTrabajador[0]+")");
        BBDD.commitPoolUpdate(cmdDetalle, this);
        cmdDetalle.clear();

        } else {

            Util.alert(this,"Alerta", "Por favor digite todos los datos guardar detalle");
        }
    }

    /**
     * Duplica las comillas simples de un valor que va entre comillas en una sentencia SQL
     */
    private static String escaparComillas(String valor) {
        // Doubles each single quote, so a'b becomes a''b and stays one SQL string literal. Null
        // comes back as null.
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * METODO PARA GUARDAR LAS FLORES POLINIZADAS POR LINEA
     */
    public void guardarfloresPolinizadasLinea(View view) {
        // Writes one flower row dated from the main date button, with the three counters, the
        // worker, the supervisor of ordId and the lot of the open detail.
        TextView pickDateButton =  findViewById(R.id.btnPickDate);

        ArrayList<String> cmd = new ArrayList<String>();
        // Slot 5 of the open detail is its lotId.
        String[] getDatos = validarDetalleAbierto();
        int supId = obtenerSupId();

        // The date is used for both fecha and fechaCreate. The row starts with sync '1'.
        String query = "INSERT OR REPLACE INTO floresPolinizadasLinea(fecha, linea, fb, fd," +
                "fa,consMezcla, tipoMezcla, empId, estId, lotId,traId,supId,tipoLabor,usuId,fechaCreate,sync,usuCreate)" +
                " VALUES('"+pickDateButton.getText().toString()+"','','"+cantidadDeRacimos+"','"+
                cantidadDePepa+"','"+cantidadOtro+"', '','','"+idTrabajador[1]+"','','"+
                getDatos[5]+"','"+idTrabajador[0]+"','"+supId+"','','','"+pickDateButton.getText().toString()+"','1','')";
        cmd.add(query);
        BBDD.commitPoolUpdate(cmd, this);
        cmd.clear();
        Toast.makeText(getApplicationContext(), "Se guardo la información con éxito,", Toast.LENGTH_LONG).show();

        /**
         * ACTUALIZAR LA LISTA Y CANTIDADD
         */
        actualizarFlores();
        // The open detail's quantity is bumped before the list is rebuilt, so the new total shows
        // at once.
        actulizarCantidadDetalle();
        actualizarDetalles();

        /**
         * REDIRIGIR
         * */
        TabHost tabs=(TabHost)findViewById(android.R.id.tabhost);
        // Sends the user back to the activity tab after saving.
        tabs.setCurrentTab(0);

    }

    /**
     * INICIAR TODOS LOS COMPONENTES
     */
    public void iniciarComponentes() {

        DrawerLayout mDrawerLayout;
        // Must run before the saved header is reloaded in onCreate, because it assigns the two
        // reading fields that the reload writes to.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList =  findViewById(R.id.left_drawer);
        // Permissions for module "100" and the user in slot 2. The result goes to the navigation
        // drawer in onCreate.
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
        horometroInicial=(EditText)findViewById(R.id.edtHorometroInicial);
        insumoInicial=(EditText)findViewById(R.id.edtInsumoInicial);



    }


    /**
     * INCIAR Y ABRIR EL DATEPICKER
     */
    public void iniciarDataPicker() {
        /* capture our View elements */
        mPickDate = (Button) findViewById(R.id.btnPickDate);

        /* add a click listener to the button */
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showDialog(0) opens the main DatePickerDialog built in onCreateDialog.
                showDialog(DATE_DIALOG_ID);
            }
        });

        /* get the current date */
        final Calendar c = Calendar.getInstance();
        // Today's date seeds the main date, so updateDisplay shows today and the picker opens at
        // today.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        Date d = new Date();
        CharSequence s  = DateFormat.format("hh:mm:ss", d.getTime());

    }

    public void limpiarEncabezado() {
        // Resets the shared array so that a lookup with no match returns nulls instead of the
        // previous header's values.
        for (int i = 0; i < encabezado.length; i++) {
            encabezado[i] = null;
        }
    }


    /**
     * LOGICA DE LOS BOTONES CONTADORES + Y -
     */
    public void mas(int tipo, EditText contador, TextView textoPalmas, String mensaje){
        int tot = 0;

        // Empty text counts as 0. Text that is not a number makes Integer.parseInt throw. For
        // example, "4" becomes 5, and the label is set to mensaje.
        tot = (contador.getText().toString().equals("") || contador.getText().toString() == null) ? 0 : Integer.parseInt(contador.getText().toString());

        //+
        tot = tot + 1;
        contador.setText(""+tot);
        textoPalmas.setText(mensaje);
    }
    public void menos(int tipo, EditText contador, TextView textoPalmas, String mensaje){
        int tot = 0;

        tot = (contador.getText().toString().equals("") || contador.getText().toString() == null) ? 0 : Integer.parseInt(contador.getText().toString());


        // Does nothing at 0. Going from 1 to 0 clears the text, shows mensaje as the hint and
        // empties the label.
        if (tot > 0){
            //-
            tot = tot - 1;
            contador.setText(""+tot);

            if (tot == 0) {
                contador.setText("");
                contador.setHint(mensaje);
                textoPalmas.setText("");
            }
        }

    }

    /**
     * CREAR LISTA ITEMFLORES
     * Lista de las flores
     */
    public ArrayList<ItemFloresPolinizadas> obtenerListaFlores(){

        // Lists the flower rows of this worker for the main date text.
        ArrayList<ItemFloresPolinizadas> listita=new ArrayList<ItemFloresPolinizadas>();
        String fecha = ((Button) findViewById(R.id.btnPickDate)).getText().toString();

        //CONEXION A LA BASE DE DATOS
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // The DatabaseHelper instance is set on each call, and openDatabase is paired with
        // closeDatabase after the cursor is closed.
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String query =
                "SELECT fecha, fb, fd, fa";

        query +=" FROM floresPolinizadasLinea ";

        // The date is compared as text, so it must match the format used when the rows were
        // written.
        query+=" WHERE (traId= "+idTrabajador[0]+") AND (fecha = '"+fecha+"') ";

        // The row fields are passed to ItemFloresPolinizadas in SELECT order: fecha, fb, fd, fa.
        Cursor cursor=db.rawQuery(query,null);
        if(cursor.moveToFirst()){
            do{
                listita.add(new ItemFloresPolinizadas(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3)));
            }while(cursor.moveToNext());
        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return listita;
    }

    /**
     * LISTAR PEDIDOS
     * Lista de las actividades
     */
    public ArrayList<ItemDetalle> obtenerListaProductos(){

        // Builds the rows for the detail list from the active details of the current header.
        ArrayList<ItemDetalle> listita=new ArrayList<ItemDetalle>();
        // This local shadows the field but holds the same shared array that
        // validarEncabezadoExistente fills.
        String[] encabezado = validarEncabezadoExistente();


        //CONEXION A LA BASE DE DATOS
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // A connection is opened here after the header lookup has already opened and closed its
        // own.
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String query =
                "SELECT D._id, D.idActividad, D.horaIni, D.horaFin, D.cantidad, L.lotCodigo ";

        query +=" FROM reporteActividadDetalle AS D ";
        query +=" JOIN Lotes AS L ON D.lotId = L.idTabla ";

        // With no header, slot 0 is null and the text becomes "= null". In SQL a comparison with
        // NULL is never true, so the list comes back empty.
        query+=" WHERE (D.idEncabezado= "+encabezado[0]+") AND (D.estId = 1) ";

        // horaIni holds text such as "9:05" or "14:30", and text compares character by character.
        // Sorting by length first keeps "14:30" before "9:05" in descending order.
        query+=" ORDER BY length(D.horaIni) desc, D.horaIni desc";

        Cursor cursor=db.rawQuery(query,null);
        if(cursor.moveToFirst()){
            do{
                // The inner join drops details whose lotId has no Lotes row. Each item shows the
                // lot code, both times, the quantity and the activity name from
                // Util.obtenerNombreActividad.
                listita.add(new ItemDetalle(cursor.getString(0),"drawable/eliminar ","Lote: "+cursor.getString(5)+" |Hora Ini: "+cursor.getString(2),"Hora Fin: "+cursor.getString(3)+" |Cant: "+cursor.getString(4),""+Util.obtenerNombreActividad(this,cursor.getString(1))));
            }while(cursor.moveToNext());
        }
        cursor.close();

        BBDD.DatabaseManager.getInstance().closeDatabase();

        return listita;
    }

    /**
     * OBTENER EL COORDINADOR DE LA TABLA ORDENAGRONOMIA
     */
    public int obtenerSupId(){
        // Returns the supId of the OrdenAgronomia row for ordId, or 0 when no row matches.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        int supId = 0;

        String query = "SELECT supId";
        query +=" FROM OrdenAgronomia ";
        // ordId is compared as quoted text.
        query += "WHERE (_id='"+ordId+"')";

        Cursor cursor=db.rawQuery(query,null);
        if(cursor.moveToFirst()){
            // Only the first row is read, and its text is parsed as an integer.
            supId = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return supId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * METODOS PARA ABRIR Palmas
     */
    public void onBtnPalmas(View v) {

        try {
            // Opens the lot-selection dialog and wires its spinner.
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.miodal_lotes_enc);
            dialog.setTitle("Seleccionar Lote");
            dialog.show();
            // The lot picked in this dialog goes only to lotIdmdl.
            initModalAddPalmas(dialog);
        } catch (Exception ex) {
            ex.getMessage();
        }

    }
    @Override
    public boolean onContextItemSelected( MenuItem item) {
        // False lets the framework carry on normal handling of the item.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.reporte_actividad_activity);
        ctx = this;
        // Config key "15" picks the context-menu variant in onCreateContextMenu.
        tipLiquidacion = Util.ValorConfig(this,"15");

        /**
         * Inicializar variables
         */
        idTrabajador = Util.recuperarDatosUsuario(ctx);

        /**
         * inicializar el tab
         */
        crearTabs();

        /**
         * LLENAMOS LOS AUTOCOMPLETES
         */
            /**
             * LABOR MAIN
             */
        cargarListas();

        /**
         *  INICIALIZANDO DATAPICKER
         */
        iniciarDataPicker();

        // updateDisplay writes through mPickDate, so it must follow iniciarDataPicker, which
        // assigns that button.
        updateDisplay();

        /**
         * INICIALIZANDO Y LLAMANDO COMPONENTES DE LA VISTA
         */
        iniciarComponentes();

        /**
         * NAVEGACION
         */
        Util.NavigationDrawer(this, mDrawerList, permisos, this);

        /**
         * VALIDAR SI YA HAY UN ENCABEZADO CREADO
         */

        String[] encabezadoData = validarEncabezadoExistente();

        // Reloads the readings and the details of today's header for the default vehicle "0", if
        // such a header exists.
        if ( encabezadoData[0] != null ) {
            //Si hay un encabezado lo recargamos
            horometroInicial.setText(encabezadoData[2]);
            insumoInicial.setText(encabezadoData[3]);

            actualizarDetalles();
        }

        // Inicia el FusedLocationProviderClient.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The map arrives later through onMapReady.
        setUpMap();
        // Location updates may start before the map is ready. onLocationChanged checks mMap before
        // moving the camera.
        startLocationUpdates();
        actualizarFlores();
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getMenuInflater();

        // The "Racimos" setting selects the alternate menu resource. Any other value uses the
        // default one.
        if ( tipLiquidacion.contentEquals("Racimos") ) {
            inflater.inflate(R.menu.menu_listview_if_contextR, menu);
        } else {

            inflater.inflate(R.menu.menu_listview_if_context, menu);
        }
    }
    protected Dialog onCreateDialog(int id) {
        // DATE_DIALOG_ID feeds the main date listener and DATE_DIALOG_ID_MODAL the detail-dialog
        // listener. Both pickers start from the main date fields.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
            case DATE_DIALOG_ID_MODAL:
                return new DatePickerDialog(this,
                        mDateSetListenerModal,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The method returns before super for the back key, so the activity's default back
        // handling is skipped. The screen is left through the home item, CancelarCLick or
        // salirActividadesDetalle.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            // El boton atras queda deshabilitado
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addColorsLotesProgramados(GeoJsonLayer layer) {
        // Each feature is checked against the schedule for today's date.
        for (GeoJsonFeature feature : layer.getFeatures()) {
            String fecha = Util.fechaActual();
            // Only the part of Util.fechaActual before the first space is used as the date. Any
            // non-empty schedule text counts as scheduled.
            int countLotesProgramadosAlDia = Util.findProgramacionLoteFecha(this, feature.getProperty("id"), fecha.split(" ")[0]).length();
            if (countLotesProgramadosAlDia > 0) {
                GeoJsonPolygonStyle polygonStyle = new GeoJsonPolygonStyle();
                polygonStyle.setFillColor(Color.GREEN);
                feature.setPolygonStyle(polygonStyle);
            }
        }
    }

    private void addGeoJsonLayerToMap() {
        // The layer is added to the map before its features are restyled.
        layer.addLayerToMap();

        addColorsLotesProgramados(layer);

        layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
            @Override
            public void onFeatureClick(Feature feature) {
                // Clicks on "Palmas" features do nothing, "Lineas" features show their line
                // number, and every other feature opens the lot dialog.
                if (feature.getId().equals("Palmas")){
                    return;
                }
                if (feature.getId().equals("Lineas")) {
                    Toast.makeText(getApplicationContext(), "Linea: " + feature.getProperty("Linea"), Toast.LENGTH_SHORT).show();
                } else {
                    onLoteClick(feature);
                }
            }
        });
    }

    private boolean checkPermissions() {
        return PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
    }

    private void drawLotes() {
        try {
            // Only the first stored entry of layer 1 is used. When there is none, no layer is
            // drawn.
            ArrayList<PoligonosLotes> cursorGeojson = PoligonosLotesDatabaseHandler.getCapaString(1);

            // layer is assigned only here, so addGeoJsonLayerToMap runs only once a layer has been
            // built from JSON.
            if (cursorGeojson.size() > 0) {
                JSONObject jsonObject = new JSONObject(cursorGeojson.get(0).getJsonConfiguracion());
                // Needs mMap, which is why drawLotes runs from onMapReady after mMap is assigned.
                layer = new GeoJsonLayer(mMap, jsonObject);
                addGeoJsonLayerToMap();
            }
        } catch (JSONException e) {
            Log.e("Seguimiento", "GeoJSON file could not be converted to a JSONObject");
        }
    }

    private void initModalAddPalmas(Dialog dialog) {
        try {
            // Fills the spinner with the same lot query as the detail dialog.
            spinnerLotes = (Spinner) dialog.findViewById(R.id.spinnerLotes);
            Util.rellenarSpinnerInicioVacioConNombre2(spinnerLotes, "Lotes", "idTabla", "lotCodigo", ReporteActividad.this, "idTabla > 0 ", null, "-Selección-");
            spinnerLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    // Column 0 is the lot's idTabla.
                    lotIdmdl = cursor.getString(0);
                    Log.e("Lote", lotIdmdl);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    private void initUiSeting() {
        // Called from onMapReady, once mMap is set.
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(true);
    }

    /**
     * Solicita el mapa del fragmento; la respuesta llega a onMapReady
     */
    private void setUpMap() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    public void onLoteClick(Feature feature) {
        // Shows the feature's properties: planting, material, hectares, active palms and the value
        // under "PPR".
        Dialog lote = new Dialog(this);
        lote.setContentView(R.layout.miodal_lote);
        lote.setTitle("Información Lote " + feature.getProperty("Codigo"));
        lote.show();

        TextView siembra = (TextView) lote.findViewById(R.id.modalSiembra);
        siembra.setText(feature.getProperty("Siembra"));
        TextView material = (TextView) lote.findViewById(R.id.modalMaterial);
        material.setText(feature.getProperty("Material"));
        TextView ha = (TextView) lote.findViewById(R.id.modalHA);
        ha.setText(feature.getProperty("Hectareas"));
        TextView palm_act = (TextView) lote.findViewById(R.id.modalPalmact);
        palm_act.setText(feature.getProperty("Palm_Act"));
        TextView ppr = (TextView) lote.findViewById(R.id.modalPPR);
        ppr.setText(feature.getProperty("PPR"));

        //Validación de lotes programados
        String fecha = Util.fechaActual();
        // Also shows today's schedule text for the lot, using the same date lookup that colours
        // the map.
        String programacion = Util.findProgramacionLoteFecha(this, feature.getProperty("id"), fecha.split(" ")[0]);
        TextView tvLoteProgramado = (TextView) lote.findViewById(R.id.tv_programacionLote);
        tvLoteProgramado.setText(programacion);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Only the first map callback is used. A later one returns without redrawing.
        if (mMap != null) {
            return;
        }
        mMap = googleMap;

        initUiSeting();
        // The GeoJSON layer is drawn once the UI settings are applied.
        drawLotes();
        // The my-location layer needs the fine location permission. Location updates are requested
        // under the same check.
        if (checkPermissions()) {
            //Habilitamos la capa
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {

                // Updates are removed before leaving, in addition to the removal in onDestroy.
                if (mFusedLocationClient != null) {
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                }

                // The home action reports RESULT_CANCELED, while CancelarCLick reports RESULT_OK.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    public void posPantalla(Double lat, Double lon) {
        LatLng origin = new LatLng(lat, lon);

        // The requested zoom is far above the map's maximum, and the map clamps it, so the camera
        // ends at the closest zoom it allows.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(origin)
                .zoom(2800)
                .build();

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mMap.moveCamera(cameraUpdate);
    }

    public void presionarBoton(View view) {

    }

    public void onLocationChanged(Location ubicacion) {
        LatLng miUbicacion = new LatLng(ubicacion.getLatitude(), ubicacion.getLongitude());


        // Only the first fix received once the map is ready moves the camera. After that the user
        // can pan freely.
        if (posIni == false && mMap != null) {
            posPantalla(ubicacion.getLatitude(), ubicacion.getLongitude());
            posIni = true;
        }
    }

    /**
     * METODO PARA CANCELAR LA ACTIVIDAD
     */
    public void CancelarCLick(View view) {
        // Returns RESULT_OK with an empty Intent and closes the screen.
        setResult(RESULT_OK, new Intent());
        finish();
    }


    /**
     * METODO PARA SALIR DE LA ACTIVIDAD
     */

    public void salirActividadesDetalle(View view) {
        // Closes without setting a result.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The callback is null if startLocationUpdates never ran, so both are checked before
        // removal.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Seleccion Nombre acorde con el ID
     */
    public String seleccionarNombre(String table, String id, String idTable, String nombre) {
        // Returns the value of column nombre from the first row of table where idTable equals id,
        // or "" when no row matches. All four arguments are pasted into the SQL as they are.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        String query = "SELECT "+nombre;
        query += " FROM  "+table;
        // id is not quoted, so it must be a number or a valid SQL expression.
        query += " WHERE "+idTable+" = "+id;


        Cursor cursor=db.rawQuery(query,null);

        String nombreSel = "";
        if(cursor.moveToFirst()){
            nombreSel = cursor.getString(0);
        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return nombreSel;
    }


    @SuppressLint({"MissingPermission", "RestrictedApi"})
    protected void startLocationUpdates() {
        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        // High accuracy, with updates asked for every 3 s and accepted as often as every 1 s.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        // The settings check is started, but its outcome is not observed.
        settingsClient.checkLocationSettings(locationSettingsRequest);

        // Each batch is reduced to its last location and passed to onLocationChanged.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                onLocationChanged(locationResult.getLastLocation());

            }
        };
        // Without the fine location permission no updates are requested, but the callback is still
        // assigned, so onDestroy still removes it.
        if (checkPermissions()) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        }
    }

    /**
     * VALIDAR DETALLE ABIERTO
     */
    public String[] validarDetalleAbierto() {
        //VALIDAR SI HAY PEDIDO ACTIVO
        String[] datos = new String[7];
        // Fills seven slots with the open detail's _id, horaIni, horaFin, observaciones,
        // idActividad, lotId and cantidad. All slots stay null when no detail is open.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String query =
                "SELECT _id, horaIni, horaFin, observaciones,idActividad,lotId ,cantidad";

        query +=" FROM reporteActividadDetalle ";

        // The row is open while horaFin is empty and estId is 1. No worker or header filter
        // applies.
        query+="WHERE (horaFin='') and (estId = 1) ";

        Cursor cursor=db.rawQuery(query,null);
        // Without an ORDER BY, the first matching row is taken.
        if(cursor.moveToFirst()){
            datos[0]= cursor.getString(0);
            datos[1]= cursor.getString(1);
            datos[2]= cursor.getString(2);
            datos[3]= cursor.getString(3);
            datos[4]= cursor.getString(4);
            datos[5]= cursor.getString(5);
            datos[6]= cursor.getString(6);
            // loteRelleno keeps the lotId as an integer for later use.
            loteRelleno = cursor.getInt(5);

        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return datos;
    }


    /**
     * METODO PARA CARGAR LOS DATOS DEL ENCABEZADO
     */
    public ArrayList<String> cargarDatosEncabezado(String fecha, String hI, String hF, String iI, String iF){
        // Only builds the insert command. guararEncabezado runs it.
        ArrayList<String> cmd = new ArrayList<String>();
        String fechaActual = Util.fechaActual();

        // Worker slot 0 goes to traId, slot 1 to empId and both user columns. vehId and labId are
        // unquoted, and a new header starts with sync '0' and estId '1'.
        cmd.add("INSERT OR REPLACE INTO " +
                "reporteActividadEnc(idTabla, traId, empId, usuIdCreate, usuIdUpdate, fecha, fechaCreate, fechaUpdate,vehId,hormetroInicial,hormetroFinal,insumoInicial,insumoFinal,sync,estId,erroSync, labId)" +
                " VALUES('0'," + idTrabajador[0] + ", " + idTrabajador[1]+ ", "+idTrabajador[1]+","+idTrabajador[1]+",'"+fecha+"', '"+fechaActual+"' ,'"+fechaActual+"', "+vehiculo+", '"+escaparComillas(hI)+"','"+escaparComillas(hF)+"','"+escaparComillas(iI)+"','"+escaparComillas(iF)+"','0','1','', "+laborId+")");
        return cmd;
    }

    /**
     * METODO PARA VALIDAR EL ENCABEZADO CREADO
     */
    public String[] validarEncabezadoExistente(){
        // Clears the shared array first, so the result reflects only this lookup.
        limpiarEncabezado();
        TextView fechaPick = (Button) findViewById(R.id.btnPickDate);

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String query =
                "SELECT _id, fechaCreate, hormetroInicial, insumoInicial,vehId ";

        query +=" FROM reporteActividadEnc ";


        // Keyed on worker, main date text, current vehicle and estId 1. These are the same values
        // guararEncabezado writes, so a header created a moment earlier is found.
        query+="WHERE (traId="+idTrabajador[0]+")AND( fecha='"+fechaPick.getText().toString()+"') AND (vehId = "+vehiculo+") and(estId = '1') ";

        Cursor cursor=db.rawQuery(query,null);
        // Only the first match is kept: _id, fechaCreate, both initial readings and vehId.
        if(cursor.moveToFirst()){
            encabezado[0]= cursor.getString(0);
            encabezado[1]= cursor.getString(1);
            encabezado[2]= cursor.getString(2);
            encabezado[3]= cursor.getString(3);
            encabezado[4]= cursor.getString(4);
        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();


        // Returns the field itself, not a copy, so callers see it change on the next lookup.
        return encabezado;
    }

    /**
     * METODO PARA LEVANTAR LA CANTIDAD ACTUAL DE FLORES POLINIZADAS Y ACTUALIZAR SU CANTIDAD
     */
    public void actulizarCantidadDetalle(){
        // This needs an open detail. With none, slot 6 is null and nothing is updated.
        String[] getDatos = validarDetalleAbierto();
        // totalCantidad is summed only when an open detail exists.
        int totalCantidad = 0;
        if (getDatos[6] == null) {
            return;
        }

        //Traer la cantidad actual del detalle
        int cantidad = Integer.parseInt(getDatos[6]);

        // For example, an open cantidad of 10 with 3 racimos, 2 pepa and 1 otro gives 16.
        totalCantidad = cantidadDePepa + cantidadOtro + cantidadDeRacimos + cantidad;

        ArrayList<String> cmd = new ArrayList<String>();
        // The sum is written as a number into the open row found by _id.
        String query = "UPDATE reporteActividadDetalle SET cantidad="+totalCantidad;
        query +=" WHERE (_id="+getDatos[0]+")";

        cmd.add(query);
        BBDD.commitPoolUpdate(cmd, this);
        cmd.clear();
    }

    /**
     * ACTUALIZAR FECHA
     */
    private void updateDisplay() {
        // Writes year-month-day with dashes. The month stays zero-based here and is handed to
        // Util.CalMes as it is. This text is the date key for the header and flower queries.
        this.mPickDate.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(Util.CalMes(mMonth)).append("-")
                        .append(Util.CalDia(mDay)).append(""));
    }
    private void updateDisplayModal() {
        // Same layout for the detail dialog's button, built from ano, mes and dia.
        this.btnFechaDetalle.setText(
                new StringBuilder()
                        .append(ano).append("-")
                        .append(Util.CalMes(mes)).append("-")
                        .append(Util.CalDia(dia)).append(""));
    }

}
