/*
 * Lists the rows of the CicloRiego table, joined with their lot from Lotes, and lets the user add,
 * close and soft-delete them. Each write is built as an SQL string, passed to
 * BBDD.commitPoolUpdate, and followed by actualizarlista, which reloads the whole list into a new
 * ItemCompraAdapter. A lot spinner sets the shared lotId used by inserts. The date button's text,
 * set through a DatePickerDialog, becomes the start date on insert and the end date on close.
 * Close and delete come from a long-press context menu, and each asks for confirmation first.
 */
package siam.sigaind.com.siiam.Ciclos;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Calendar;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;

public class CiclosRiego extends Activity {

    private ListView mDrawerList;

    /**
     * Rows last loaded by obtenerItems; actualizarlista replaces this list and the adapter on each
     * reload instead of changing them in place.
     */
    ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    ItemCompraAdapter adapter;
    ListView lstLista = null;
    /**
     * Activity context kept in a field so the dialog click handlers, where this is the listener,
     * can pass it to BBDD.commitPoolUpdate.
     */
    Context ctx = this;

    /**
     * User data from Util.recuperarDatosUsuario; only index 2 is read, so it must be loaded, with
     * at least three entries, before iniciarComponentes runs.
     */
    int[] idTrabajador;
    // Date Pick
    static final int DATE_DIALOG_ID = 0;
    /**
     * Picked date as Calendar and DatePicker give it: mMonth is zero-based, so January is 0 and
     * CalMes adds 1 when formatting.
     */
    private int mDay;
    private int mYear;
    private int mMonth;
    /**
     * Date button; its text, not the int fields, is what inserts and closes write to the database.
     */
    private Button mPickDate;

    /**
     * Lot chosen in the spinner, or null before a choice or after onNothingSelected; static, so it
     * is shared by every instance of this activity.
     */
    static String lotId;
    int[] permisos;

    /**
     * Loads the cycles with eliminado NULL as ItemCompra rows, ordered by lot code; returns an
     * empty list when the database cannot be opened.
     */
    private ArrayList<ItemCompra> obtenerItems(){
        String dbquery;
        Log.v("Seguimiento","Se realizara la consulta");
        DatabaseHelper app_database = new DatabaseHelper(ctx);
        BBDD.DatabaseManager.initializeInstance(app_database);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        ArrayList<ItemCompra> lstItems = new ArrayList<ItemCompra>();

        // coalesce turns a missing fecha_fin into a space, so an open cycle shows an empty end
        // after "Fin:" instead of "null".
        dbquery = "SELECT C._id, L.lotNombre, C.fecha_inicio, coalesce(C.fecha_fin,' ')  ";
        dbquery +=  "FROM CicloRiego AS C JOIN Lotes AS L ON C.lotId= L.idTabla  ";
        dbquery += "WHERE (eliminado IS NULL) ORDER BY L.lotCodigo asc ";

        // closeDatabase below runs on the null path as well, so the open call is still paired with
        // a close.
        if (db != null) {
            db.beginTransaction();
            Cursor c = db.rawQuery(dbquery, null);

            if (c.moveToFirst()) {
                do {
                    // Column 0, the cycle _id, serves both as the long row id and as the
                    // identificador string; a lot named A3 gives nombre "Lote: A3".
                    lstItems.add(new ItemCompra (c.getLong(0), "Lote: "+c.getString(1), " Inicio: "+c.getString(2)+" -  Fin: "+c.getString(3), c.getString(0), "drawable/insertar"));

                } while(c.moveToNext());
            }
            c.close();

            db.setTransactionSuccessful();
            db.endTransaction();
        }

        BBDD.DatabaseManager.getInstance().closeDatabase();

        return lstItems;
    }

    /**
     * Stores the picked date and rewrites the button text, which the close and insert paths later
     * read.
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

    /**
     * Writes year-month-day with month and day padded to two digits, so month index 2 and day 7
     * give "-03-07" after the year; mPickDate must already be bound.
     */
    private void updateDisplay() {
        this.mPickDate.setText(new StringBuilder()
                .append(mYear).append("-")
                .append(CalMes(mMonth)).append("-")
                .append(CalDia(mDay)).append(""));
    }

    /**
     * Left-pads one-digit values with a zero: 7 gives "07", and 15 stays "15".
     */
    public String CalDia(int dia){
        String frmt_dia="";
        frmt_dia= Integer.toString(dia);

        if (dia<10){
            frmt_dia="0"+frmt_dia;
        }
        return frmt_dia;
    }

    /**
     * Turns a zero-based month into a two-digit one-based month: 0 gives "01" and 11 gives "12".
     */
    public String CalMes(int mes){
        String frmt_mes="";
        int mes_int=mes+1;
        frmt_mes= Integer.toString(mes_int);

        if (mes_int<10){
            frmt_mes="0"+frmt_mes;
        }
        return frmt_mes;
    }

    /**
     * On Si, sets fecha_fin of cycle id to the date button's text as it reads when Si is pressed,
     * then reloads the list; No only dismisses.
     */
    public void CerrarCicloCosecha(String id) {
        final Button fecha_fin = (Button)findViewById(R.id.button_fecha);
        final String _id = id;

        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
        dialogo1.setTitle("Cerrar Ciclo");
        dialogo1.setMessage("¿Este seguro que quiere Cerrar el ciclo con la fecha: "+fecha_fin.getText()+"?");
        dialogo1.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                ArrayList<String> querys = new ArrayList<String>();

                String dbquery = "UPDATE CicloRiego SET fecha_fin='"+fecha_fin.getText()+"' ";

                dbquery += " WHERE (_id="+_id+")";

                querys.add(dbquery);

                BBDD.commitPoolUpdate(querys, ctx);
                querys.clear();

                actualizarlista();

                dialogo1.cancel();
            }
        });
        dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                Log.i("Dialogos","Confirmacion Cancelada.");
                dialogo1.cancel();
            }
        });
        dialogo1.show();
        // show() does not wait for an answer, so this runs at once; the reload after a confirmed
        // update comes from the Si handler.
        adapter.notifyDataSetChanged();
    }

    /**
     * Soft delete: eliminado=1 hides the row from obtenerItems and from the open-cycle check in
     * insertarCicloCosecha.
     */
    public void DeletCicloCosecha(String id){
        final String _id = id;

        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
        dialogo1.setTitle("Eliminar");
        dialogo1.setMessage("¿Este seguro que quiere eliminar el registro?");
        dialogo1.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogo1, int id) {
                ArrayList<String> querys = new ArrayList<String>();

                String dbquery = "UPDATE CicloRiego SET eliminado=1";

                dbquery += " WHERE (_id="+_id+")";

                querys.add(dbquery);

                BBDD.commitPoolUpdate(querys, ctx);
                querys.clear();

                actualizarlista();

                dialogo1.cancel();
            }
        });
        dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                Log.i("Dialogos","Confirmacion Cancelada.");
                dialogo1.cancel();
            }
        });

        dialogo1.show();
    }

    public void GuardarCicloCLick(View v){
        if (lotId==null){
            Toast toast1 = Toast.makeText(getApplicationContext(),"Debe seleccionar primero un lote", Toast.LENGTH_LONG);
            toast1.show();
        }else{
            insertarCicloCosecha();
        }
    }

    public void SalirClick(View v){
        finish();
    }

    /**
     * Re-queries the rows and installs a fresh adapter; the local lstLista looks the view up again
     * instead of using the field.
     */
    public void actualizarlista(){
        Log.i("RECUPERARDATOS", "Llegamos a la funcion para actualizar lista");
        ListView lstLista = (ListView)findViewById(R.id.lstListaCompra);

        items = obtenerItems();
        adapter = new ItemCompraAdapter(this, items);
        lstLista.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lstLista.refreshDrawableState();
    }

    public void iniciarComponentes() {
        DrawerLayout layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        permisos=  Util.recuperarPermisosUsuario(this,"100", idTrabajador[2]);

    }

    /**
     * Seeds the date fields with today, so the first updateDisplay and the picker both start on
     * the current date.
     */
    public void iniciarDataPicker(){
        mPickDate = (Button)findViewById(R.id.button_fecha);

        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        final Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Refuses the insert when the lot has a cycle not marked deleted and not closed: fecha_fin is
     * empty, or 0 as the upload sends a missing one.
     */
    public void insertarCicloCosecha(){
        Log.i("Dialogos","Iniciamos la insercion del ciclo");

        Button fecha = (Button)findViewById(R.id.button_fecha);

        ArrayList<String> querys = new ArrayList<String>();
        Log.i("Dialogos","Iniciaremos el FOR");

        String query ="SELECT _id FROM CicloRiego WHERE (lotId="+lotId+") AND (eliminado IS NULL) AND (fecha_fin IS NULL OR fecha_fin=0)";

        // A true result from Util.validarRagistros on this query stops the insert with a toast and
        // writes nothing.
        if (Util.validarRagistros(this,query)==true){
            Toast toast1 = Toast.makeText(getApplicationContext(),"Este lote ya tiene un ciclo abierto", Toast.LENGTH_SHORT);
            toast1.show();
        }else{
            // Only lotId and fecha_inicio are supplied; the start date is the button text as
            // formatted by updateDisplay.
            String dbquery = "INSERT OR REPLACE INTO CicloRiego( lotId, fecha_inicio) VALUES("+lotId+", '"+fecha.getText().toString()+"')";

            querys.add(dbquery);
            Log.i("Dialogos","LLamaremos la funcion para insertar");
            BBDD.commitPoolUpdate(querys, this);
            querys.clear();

            actualizarlista();

            Toast toast1 = Toast.makeText(getApplicationContext(),"Se insertaron los registros con exito", Toast.LENGTH_SHORT);
            toast1.show();
        }

    }

    /**
     * Passes the long-pressed row's adapter id as the cycle _id; menu items other than close and
     * delete go to the superclass.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {

            case R.id.menu_cerrar:
                //Cerrar el ciclo
                CerrarCicloCosecha(String.valueOf(info.id));
                return true;

            case R.id.menu_borrar:
                //borrar el dato:
                DeletCicloCosecha(String.valueOf(info.id));
                return true;
        }
        return super.onContextItemSelected(item);
    }


    /**
     * Order matters: the date button must be bound before updateDisplay, and idTrabajador must be
     * loaded before iniciarComponentes, which sets mDrawerList and permisos for
     * Util.NavigationDrawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cosecha_main_list);
        Log.i("Dialogos","Ingresamos a la clase CicloRiego.class.");

        iniciarDataPicker();
        updateDisplay();

        actualizarlista();

        rellenarListas();

        lstLista = (ListView)findViewById(R.id.lstListaCompra);
        registerForContextMenu(lstLista);

        //Revisamos los permisos del ususario
        idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_cierre_del, menu);
    }

    /**
     * The date picker opens on the stored year, month and day; any other id gets null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Back returns false without calling super, so the activity's own back-key handling in
     * onKeyDown is skipped; every other key gets the superclass result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bReturn = true;

        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                bReturn = false;
                break;
            default:
                bReturn = super.onKeyDown(keyCode, event);
                break;
        }

        return bReturn;
    }

    /**
     * Fills the lot spinner through Util.rellenarSpinner2 and keeps lotId in step with the
     * selected item.
     */
    public void rellenarListas(){
        //Rellenamos la informacion de los lotes
        Spinner spin_lotes = (Spinner) findViewById(R.id.spin_lotes_ccos);
        Util.rellenarSpinner2(spin_lotes,"Lotes","idTabla","lotCodigo",this,"idTabla > 0", null);

        spin_lotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Cada elemento del spinner es un Cursor; la columna 0 es el id del lote
                Cursor c = (Cursor) parent.getItemAtPosition(pos);
                lotId=c.getString(0);


            }

            // Clearing lotId makes GuardarCicloCLick refuse to insert until a lot is picked again.
            public void onNothingSelected(AdapterView<?> parent) {
                lotId=null;
            }
        });
    }
}
