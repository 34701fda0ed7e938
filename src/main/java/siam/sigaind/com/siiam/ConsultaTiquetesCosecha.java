/*
 * Lists the TiqueteCosecha rows created by the current worker and not marked deleted, filtered by
 * a typed register number or else by the date shown on the date button. Tapping a row opens
 * ReporteCosechaConTractores with that row's register and closes this screen. The date picker
 * stores year, month and day in fields, and updateDisplay writes them to the button as text.
 * obtenerItems then reads that text as its filter. A numeric keypad activity, started with request
 * code 10, returns the text for the register field. onCreate must load idTrabajador before
 * iniciarComponentes reads its index 2.
 */
package siam.sigaind.com.siiam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Calendar;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class ConsultaTiquetesCosecha extends Activity {
    ItemCompraAdapter adapter;

    private ListView mDrawerList;

    //Negocio
    int[] permisos;
    /**
     * Filled by Util.recuperarDatosUsuario in onCreate. Index 2 feeds the permissions lookup, so
     * it must be set before iniciarComponentes runs.
     */
    int[] idTrabajador;

    ArrayList<ItemCompra> items = new ArrayList<>();

    private Button mPickDate;

    //Actualizar fecha
    private int mYear;
    private int mMonth;
    private int mDay;

    static final int DATE_DIALOG_ID = 0;

    /**
     * monthOfYear is zero-based here. CalMes adds one when the button text is built.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    private ArrayList<ItemCompra> obtenerItems(){

        ArrayList<ItemCompra> tmp = new ArrayList<ItemCompra>();

        Log.v("Seguimiento T", "Se realizara la consulta");
        // Initialises the shared DatabaseManager with a new helper on every query, then opens the
        // database. The database is not closed in this method.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        TextView et_registro = findViewById(R.id.txt_registro);
        Button bt_fecha = findViewById(R.id.bt_fecha);

        int trabid = Util.recuperarIdTrabajador(this);

        String sql = "SELECT T.registro, T.racimos, T.vehId, V.placa, T._id, T.fecha  " +
                     "FROM TiqueteCosecha AS T JOIN Vehiculos AS V ON T.vehId= V._id ";
            sql += "WHERE (T.eliminado IS NULL OR T.eliminado=0) AND T.supId_creacion=" + trabid + " ";

        String condicion = "";
        ArrayList<String> argumentos = new ArrayList<String>();
        // A non-empty register number takes precedence and the date is ignored. The date filter
        // applies only when the register field is empty and the button shows text.
        if (et_registro.getText().length() > 0) {

            condicion += " AND T.registro=?";
            argumentos.add(et_registro.getText().toString());

        } else {
            if (bt_fecha.getText().length() > 0) {

                condicion += " AND T.fecha=? ";
                argumentos.add(bt_fecha.getText().toString());
            }
        }

        sql = sql + condicion;

        Log.i("Seguimiento T", "SQL: " + sql);

        // The collected values are bound to the ? placeholders in the order they were added, so
        // user text is never spliced into the SQL.
        Cursor c = db.rawQuery(sql, argumentos.toArray(new String[0]));

        if (c.moveToFirst()) {

            Log.i("Seguimiento T", "Ingresamos al IF de la consulta");

            do {

                //Recuperando los datos
                String tiquete = "Tique:  " + c.getString(0) + "            Vagon: " + c.getString(3);
                String info = "Racimos: " + c.getString(1) + ";   Fecha: " + c.getString(5);

                // The row id comes from T._id (column 4). The identifier is T.registro (column 0),
                // which the click handler sends as "tiquete".
                tmp.add (new ItemCompra(c.getLong(4), tiquete, info, c.getString(0), "drawable/insertar"));
            } while (c.moveToNext());
        }
        c.close();

        return tmp;

    }

    private void updateDisplay(){

        // Produces year-MM-DD text. For example, month index 2 and day 5 give the suffix "-03-05".
        // This text is compared directly with T.fecha.
        mPickDate.setText(
                new StringBuilder()
                    .append(mYear).append("-")
                    .append(CalMes(mMonth)).append("-")
                    .append(CalDia(mDay)).append("")

        );
    }

    public void BusquedaCLick(View view){

        Util.ValorConfig(this, "8");

        ListView lv_items = (ListView) findViewById(R.id.lv_items);

        items = obtenerItems();

        final Intent intent = new Intent();
        // A single Intent is shared by all clicks. Each click overwrites its "tiquete" extra
        // before starting the report and finishing this screen.
        intent.setClass(this, ReporteCosechaConTractores.class);

        adapter=new ItemCompraAdapter(this, items) ;

        lv_items.setAdapter(adapter);

        lv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                String identificador = ((ItemCompra) a.getItemAtPosition(position)).getIdentificador();

                intent.putExtra("tiquete", identificador);
                startActivity(intent);
                finish();

            }
        });
    }

    public String CalDia(int day){

        String dia = Integer.toString(day);
        String resp = "";
        // Pads single-digit days to two digits, for example 7 becomes "07".
        if(day < 10){
            resp = "0"+dia;
            return resp;

        }else{
            return  dia;
        }

    }

    public String CalMes(int month){

        // Calendar months are zero-based, so index 0 becomes "01" and index 11 becomes "12".
        month +=1;

        String mes = Integer.toString(month);
        String resp = "";
        if(month < 10){
            resp = "0"+mes;
            return resp;

        }else{
            return  mes;
        }

    }
    public void SalirClick(View view){

        finish();
    }

    //Metodo necesario para el funcionamiento del menu principal
    public void iniciarComponentes() {

        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        // Needs idTrabajador loaded with at least three elements, otherwise this line throws. The
        // resulting permisos feed the navigation drawer in onCreate.
        permisos = Util.recuperarPermisosUsuario(
                this,
                "100",
                idTrabajador[2]
        );
    }

    public void iniciarDataPicker(){

        //Inicializar
        mPickDate = (Button) findViewById(R.id.bt_fecha);
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        // The dialog starts on today's date. The button text is not changed until the user picks a
        // date.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("Dialogos", "Accion: " + (data != null ? data.getAction() : null));

        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {

                // idCampo was stored as an int view id, and an Integer's hashCode is its own
                // value. accion is therefore the id of the field to update.
                int accion=Integer.valueOf(data.getExtras().get("idCampo").hashCode());
                Log.i("Dialogos", "Accion: " + accion);

                TextView tv_descripcion = (TextView) findViewById(accion);

                tv_descripcion.setText(data.getExtras().get("texto").toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporte_generar);


        // Order matters: the date fields must be set before any dialog shows, and user data must
        // be loaded before iniciarComponentes and the drawer use it.
        iniciarDataPicker();

        // Recuperar los datos de usuario
        idTrabajador = Util.recuperarDatosUsuario(this);

        iniciarComponentes();

        //Llamar al menu drawer
        Util.NavigationDrawer(this, mDrawerList, permisos, this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // showDialog creates this dialog once and reuses it afterwards, so it opens first
                // on the date set in iniciarDataPicker.
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return  null;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event ) {
        // Returning false without calling super skips the default back handling. This screen is
        // left through SalirClick or by picking a ticket.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            return false;
        }
        return super.onKeyDown(keyCode, event );
    }

    public void tecladoCick(View v){

        TextView tv_descripcion = (TextView) findViewById(R.id.txt_registro);

        Intent intent = new Intent(this, TecladoNumeros.class);
        // The field id travels with the request and comes back in the result, telling
        // onActivityResult which view to fill.
        intent.putExtra("idCampo", R.id.txt_registro );
        intent.putExtra("texto", tv_descripcion.getText().toString() );
        intent.putExtra("flotante", false );

        startActivityForResult(intent, 10);
    }

}
