/*
 * Keeps a daily list of rain-gauge readings: the user picks a date and a gauge, types a
 * measurement and saves it to the local lecturasPluviometros table, then edits or removes readings
 * from a list. The date button's text is both the stored fecha value and the filter for the list,
 * so changing the date in the picker reloads the readings for that day. Saving, editing and
 * deleting each write SQL through BBDD.commitPoolUpdate and then call actualizarListaLecturas,
 * which re-queries the table and rebuilds the RecyclerView adapter. Deletion only sets estId to 0,
 * and every read here filters on estId = 1.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import siam.sigaind.com.siiam.Adaptadores.ItemLecturaAdaptador;
import siam.sigaind.com.siiam.Clases.ItemLectura;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Mapas.MapaPluviometros;
import siam.sigaind.com.siiam.R;

public class ReporteLecturaPluviometro extends Activity {

    private ListView mDrawerList;
    EditText lectura;
    Button fecha;
    Context ctx;
    /**
     * Filled from Util.recuperarDatosUsuario in onCreate; index 1 is stored as empId on insert and
     * index 2 is passed to the permission lookup.
     */
    int[] idTrabajador;
    int[] permisos;
    private String pluviometro2;

    Button fechaModal;
    /**
     * Id of the gauge chosen in the main spinner, kept as a string; "0" or "" means no gauge is
     * chosen and blocks saving.
     */
    String pluviometro="0";
    Dialog dialog;
    /**
     * Rows currently shown; the long-click handler indexes into this list by adapter position, so
     * it must be the same list the current adapter was built from.
     */
    ArrayList<ItemLectura> itemLectura = new ArrayList<ItemLectura>();

    /**
     * Request codes for showDialog, dispatched in onCreateDialog: 0 opens the main date picker, 1
     * opens the picker for the edit dialog.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * Date behind the main button and the list filter; ano, mes and dia hold the date chosen in
     * the edit dialog, so the two pickers never overwrite each other.
     */
    private int mMonth, mYear, mDay;
    private int ano, mes, dia;
    private Button mPickDate;
    static final int DATE_DIALOG_ID_MODAL = 1;

    /**
     * Stores the picked date, writes it into the button text, then reloads the list; the order
     * matters because actualizarListaLecturas reads the button text, not these fields.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            updateDisplay();
            actualizarListaLecturas();
        }
    };


    /**
     * Only updates the edit dialog's button; nothing is saved until that dialog's save button is
     * pressed.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListenerModal = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            ano = year;
            mes = monthOfYear;
            dia = dayOfMonth;

            updateDisplayModal();
        }
    };


    /**
     * Formats the date as year-month-day, passing month and day through Util.CalMes and
     * Util.CalDia; this exact text is what gets saved and matched in the fecha column.
     */
    private void updateDisplay() {
        this.mPickDate.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(Util.CalMes(mMonth)).append("-")
                        .append(Util.CalDia(mDay)).append("")
        );
    }



    /**
     * Same format as updateDisplay, so an edited date matches stored dates in the same way.
     */
    private void updateDisplayModal() {
        this.fechaModal.setText(
                new StringBuilder()
                        .append(ano).append("-")
                        .append(Util.CalMes(mes)).append("-")
                        .append(Util.CalDia(dia)).append("")
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_lectura_pluviometro);
        ctx = this;
        idTrabajador = Util.recuperarDatosUsuario(this);

        // The spinner is filled first; iniciarComponentes must run before any list refresh because
        // actualizarListaLecturas and obtenerLecturas read the fecha button it looks up.
        cargarListas();
        iniciarComponentes();

        Util.NavigationDrawer(this, mDrawerList, permisos,this);

        iniciarDataPicker();
        // This first load runs before updateDisplay, so it filters by whatever text the button has
        // from the layout; the list for today's date appears once the date is changed or another
        // refresh happens.
        actualizarListaLecturas();

        updateDisplay();
    }

    public void iniciarComponentes(){
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);

        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        lectura = (EditText) findViewById(R.id.reporte_lectura_pluviometro_medicion);
        // The same view as mPickDate, so the text set by updateDisplay is what guardarLectura and
        // obtenerLecturas read through fecha.
        fecha = (Button) findViewById(R.id.btn_reporte_lectura_pluviometro_hoy);
    }

    public void cargarListas(){
        Spinner spinner2 = (Spinner) findViewById(R.id.spinner_pluviometro_modal);
        String optionSeleccione = "--- PLUVIOMETROS ---";
        // The first entry is the placeholder label, and gauge ids come from the _id column of the
        // pluviometros table with pluvCodigo shown to the user.
        Util.rellenarSpinnerInicioVacioConNombre(spinner2, "pluviometros", "_id", "pluvCodigo", this, null, "", null, optionSeleccione);

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                Cursor cur = (Cursor) parent.getItemAtPosition(position);
                // Takes the first column of the selected cursor row as the gauge id; the list is
                // reloaded although obtenerLecturas filters only by date.
                pluviometro = cur.getString(0);
                actualizarListaLecturas();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Resetting to "0" makes guardarLectura refuse to save until a gauge is picked
                // again.
                pluviometro = "0";
            }
        });
    }

    public void iniciarDataPicker(){
        this.mPickDate = (Button) findViewById(R.id.btn_reporte_lectura_pluviometro_hoy);
        this.mPickDate.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(View v) {
                // Activity-managed dialogs are created once per id and then reused, so later taps
                // show the same picker keeping its last chosen date.
                showDialog(DATE_DIALOG_ID);
            }
        });

        // Both the main and the edit-dialog dates start at today's date.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        ano = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mes = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        dia = c.get(Calendar.DAY_OF_MONTH);

        long dateTaken = new Date().getTime();
        DateFormat.format("hh:mm:ss", dateTaken);
    }

    //METRODO PARA VOLVER A LA VENTANA ANTERIOR
    public void salirLecturaPluviometros(View view) {
        finish();
    }

    //LLAMADA DEL MAPA DE PLUVIOMETROS
    public void initMapaClick(View view) {
        Intent intent = new Intent(getApplicationContext(), MapaPluviometros.class);
        intent.putExtra("modulo", "CensoTrampas");
        startActivityForResult(intent, 500);
    }

    //METODO PARA GUARDAR LA LECTURA DEL PLUVIOMETRO
    public void guardarLectura(View view) {
        ArrayList<String> sql = new ArrayList<>();
        Boolean flag = true;
        // Checks run in order and each later check needs flag still true, so only the first
        // missing field is reported: measurement, then date, then gauge.
        if(lectura.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(), "Por favor rellene el valor de la medicion." , Toast.LENGTH_LONG).show();
            flag = false;
        }
        if(flag && fecha.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(), "Por favor seleccione la fecha." , Toast.LENGTH_LONG).show();
            flag = false;
        }

        if (flag && (this.pluviometro.equals("") || this.pluviometro.equals("0"))) {
            Toast.makeText(getApplicationContext(), "Por favor seleccione un pluviometro.", Toast.LENGTH_LONG).show();
            flag =false;
        }else{
            if (flag) {

                //ACA VERIFICO SI EXISTE UN REGISTRO PREVIO PARA EL MISMO PLUVIOMETRO EN LA MISMA FECHA
                if (!validarRegistroRepetido()) {
                    // The user id is stored as usuId, separate from idTrabajador[1], which goes
                    // into empId; new rows are active (estId 1) with sync 0 and an empty erroSync.
                    int id = Util.recuperarIdTrabajador(this);
                    // se escapan las comillas simples del valor ingresado
                    sql.add("INSERT OR REPLACE INTO lecturasPluviometros(idTabla, lectura, fecha, empId, estId, pluvid, usuId, sync, erroSync)" +
                                    " VALUES(" +
                                    "0, " +
                                    "'" + lectura.getText().toString().replace("'", "''") + "'," +
                                    "'" + fecha.getText().toString() + "'," +
                                    "'" + idTrabajador[1] + "'," +
                                    "'1'," +
                                    "'" + pluviometro + "', " + id + ", 0, '')"
                    );
                    BBDD.commitPoolUpdate(sql, this);
                    sql.clear();
                    Toast.makeText(getApplicationContext(), "Se guardo la información con éxito.", Toast.LENGTH_LONG).show();

                    // Reloads so the new reading shows up if its date matches the button, which it
                    // does since the same text was just saved.
                    actualizarListaLecturas();
                }else{
                    Toast.makeText(getApplicationContext(), "Ya existe un registro para el mismo pluviometro y la misma fecha.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }



    @Override
    public boolean onContextItemSelected(MenuItem item){
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // Both pickers open at the main date fields, so the edit picker does not start at
                // the reading's own date the first time it is shown.
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
                        mDay);
            case DATE_DIALOG_ID_MODAL:
                return new DatePickerDialog(this, mDateSetListenerModal, mYear, mMonth,
                        mDay);
        }
        return null;

    }

    /**
     * Asks again before deleting; only the positive button writes, and the negative one just
     * cancels the dialog.
     */
    public void eliminarLectura(final String ide){


        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("¿ESTA SEGURO QUE DESEA ELIMINAR ESTA LECTURA?");

        builder.setCancelable(false);
        builder.setPositiveButton("ELIMINAR", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayList<String> sql = new ArrayList<>();
                // A soft delete: estId 0 hides the row from the list and from both duplicate
                // checks, and sync 0 flags the change the same way an insert does.
                sql.add("UPDATE lecturasPluviometros SET estId=0, sync=0  WHERE _id=" + ide );
                BBDD.commitPoolUpdate(sql, ctx);
                sql.clear();
                actualizarListaLecturas();
            }
        });
        builder.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    public void modificarLectura(final String ide, String fecha, String medicion, final String  pluviometro){

        // The dialog is kept in a field so the save and cancel handlers can dismiss it; each call
        // replaces the previous one.
        dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.modal_detalle_lectura_pluviometro);
        dialog.setTitle("Agregar ");
        dialog.show();
        // The spinner is hidden, and the update below writes only fecha, lectura and sync, so the
        // pluviometro of a reading never changes here.
        pluviometro2 = pluviometro;

        // fechaModal is shared with updateDisplayModal, so a date chosen in the picker lands on
        // this dialog's button.
        fechaModal = (Button) dialog.findViewById(R.id.btn_modal_reporte_lectura_pluviometro_hoy);
        fechaModal.setText(fecha);
        this.fechaModal.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(View v) {
                ///llamamos al show dialog
                showDialog(DATE_DIALOG_ID_MODAL);
            }
        });


        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_modal_pluviometro_modal);
        spinner.setVisibility(View.INVISIBLE);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Cursor cur = (Cursor) parent.getItemAtPosition(position);
                pluviometro2 = cur.getString(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final EditText medicionEdit = (EditText) dialog.findViewById(R.id.edit_medicion_modal);
        medicionEdit.setText(medicion);

        // Despite the view id, this button only closes the dialog without deleting or saving.
        Button btnCancelar = (Button) dialog.findViewById(R.id.btn_eliminar_lectura_modal);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        Button btnGuardar = (Button) dialog.findViewById(R.id.btn_guardar_lectura_modal);
        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> sql = new ArrayList<>();
                // As when saving, another active reading of the same pluviometro on that date blocks it.
                SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
                // The subquery finds this reading's own gauge and _id <> ? excludes the reading
                // itself; for example, moving reading 7 of gauge 3 to a date where reading 9 of
                // gauge 3 is active finds row 9 and stops the update.
                Cursor repetida = db.rawQuery("SELECT _id FROM lecturasPluviometros WHERE pluvid = (SELECT pluvid FROM lecturasPluviometros WHERE _id = ?) AND fecha = ? AND estId = 1 AND _id <> ?",
                        new String[]{ide, fechaModal.getText().toString(), ide});
                boolean existe = repetida.moveToFirst();
                // The cursor is closed and the shared database released before any return, so the
                // pool's open count stays balanced on both paths.
                repetida.close();
                BBDD.DatabaseManager.getInstance().closeDatabase();
                if (existe) {
                    Toast.makeText(getApplicationContext(), "Ya existe un registro para el mismo pluviometro y la misma fecha.", Toast.LENGTH_LONG).show();
                    return;
                }
                // se escapan las comillas simples del valor ingresado
                sql.add("UPDATE lecturasPluviometros SET fecha='" + fechaModal.getText().toString() + "', lectura='" + medicionEdit.getText().toString().replace("'", "''") +  "', sync=0 WHERE _id=" + ide );
                BBDD.commitPoolUpdate(sql, ctx);
                sql.clear();
                actualizarListaLecturas();
                // The dialog stays open when the duplicate check fails, letting the user choose
                // another date.
                dialog.dismiss();
            }
        });

    }

    public void actualizarListaLecturas(){
        RecyclerView recycler = (RecyclerView) findViewById(R.id.rv_listar_reporte_lectura_pluviometro);
        // A new layout manager and adapter are built on every call rather than updating the
        // existing adapter.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Empties the list the previous adapter held before the field is pointed at a freshly
        // queried list.
        itemLectura.clear();
        itemLectura = obtenerLecturas();
        ItemLecturaAdaptador adapter =  new ItemLecturaAdaptador(itemLectura);
        adapter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The adapter position of the long-pressed view is the index into itemLectura,
                // read four times to capture id, measurement, date and gauge for the dialog
                // buttons.
                String ide = itemLectura.get(recycler.getChildAdapterPosition(v)).getId();
                String medicion = itemLectura.get(recycler.getChildAdapterPosition(v)).getLectura();
                String fecha =  itemLectura.get(recycler.getChildAdapterPosition(v)).getFecha();
                String pluvi =  itemLectura.get(recycler.getChildAdapterPosition(v)).getPluviometro();

                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("¿QUE DESEA HACER?");

                builder.setCancelable(false);
                // Positive is delete (which confirms again), neutral is cancel and negative opens
                // the edit dialog with the row's current values.
                builder.setPositiveButton("ELIMINAR", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eliminarLectura(ide);
                    }
                });

                builder.setNeutralButton("CANCELAR", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.setNegativeButton("MODIFICAR", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        modificarLectura(ide, fecha, medicion, pluvi);
                    }
                });

                builder.show();

                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        recycler.setAdapter(adapter);
    }

    public boolean validarRegistroRepetido(){
        // The gauge id is inserted unquoted and the date quoted; only active rows (estId 1) count
        // as duplicates.
        return Util.validarRagistros(this, " SELECT * FROM lecturasPluviometros WHERE "
                + "(pluvid= " + pluviometro + ") AND (fecha='" + this.fecha.getText().toString() + "') AND (estId = 1)");
    }

    public ArrayList<ItemLectura> obtenerLecturas(){
        ArrayList <ItemLectura> adaptador = new ArrayList<ItemLectura>();
        // The database manager is initialized with a new helper on each call before opening; every
        // open here is matched by a closeDatabase after the cursor is closed.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String selectquery ="SELECT L.pluvid, L.lectura, L.fecha, L._id, P.pluvCodigo ";
        // An inner join, so readings whose pluvid has no matching row in pluviometros are not
        // listed.
        selectquery +=" FROM lecturasPluviometros AS L JOIN pluviometros AS P ON L.pluvid = P._id ";
        // Only the date and active state filter the rows; readings of every gauge on that date are
        // listed.
        selectquery += " WHERE ( L.fecha = '" + fecha.getText().toString() +   "') AND (L.estId = 1) ";


        Cursor cursor = db.rawQuery(selectquery,null);
        if (cursor.moveToFirst()) {
            do {
                // Column 3 is the reading's _id, 4 the gauge code, 1 the measurement and 2 the
                // date; column 0, pluvid, is selected but not passed on.
                adaptador.add(new ItemLectura("" + cursor.getString(3), cursor.getString(4), cursor.getString(1), cursor.getString(2)));
            } while(cursor.moveToNext());
        }
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return adaptador;
    }
}
