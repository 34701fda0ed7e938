/*
 * Manages harvest cycles per lote. It lists the non-deleted CicloCosecha rows joined to their
 * lote, adds a new cycle for the lote chosen in an autocomplete field, and from a long-press menu
 * closes a cycle or marks it deleted. The text of the pickDate button is both what the user sees
 * and the date written to the database: fecha_inicio on insert and fecha_fin on close. Every write
 * is built as SQL strings, passed in a list to BBDD.commitPoolUpdate, and followed by
 * actualizarlista, which requeries and rebuilds the list adapter.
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Calendar;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class CiclosCosecha extends Activity {
    /**
     * These fields hold the picker date with a zero-based month, as Calendar and DatePicker use;
     * CalMes adds the one back for display.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    static final int DATE_DIALOG_ID = 0;
    private Button mPickDate;
    ItemCompraAdapter adapter;
    //******* Obj menú lateral ******
    private ListView mDrawerList;
    int[] idTrabajador;
    int[] permisos;

    ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    /**
     * Static, so the chosen lote outlives this instance and is shared by all instances. It stays
     * null until a suggestion is tapped in rellenarListas.
     */
    static String lotId;
    ListView lstLista = null;
    /**
     * The activity itself, used where an inner listener needs a Context.
     */
    Context ctx = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ciclos_cosecha);

        //Mostrar el data picker
        iniciarDataPicker();
        // updateDisplay writes to mPickDate, so iniciarDataPicker must run first to find the
        // button and seed today's date.
        updateDisplay();
        actualizarlista();

        rellenarListas();
        //Menu contextual
        lstLista=(ListView) findViewById(R.id.lstListaCicloCosecha);
        // Long-pressing a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(lstLista);


        //********MENU LATERAL******

        idTrabajador = Util.recuperarDatosUsuario(this);
        // idTrabajador must be loaded before iniciarComponentes, which reads its third entry. That
        // call then sets mDrawerList and permisos for NavigationDrawer.
        iniciarComponentes();

        Util.NavigationDrawer(this, mDrawerList, permisos, this);

    }

    public void iniciarComponentes() {
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
        DrawerLayout drawerLayout;
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList= (ListView)findViewById(R.id.navList);

        //Configuracion de la licencia
        if (!(Util.recuperarLicencia(this).equals("1"))){
            // Unless the license value is "1", the navigation drawer panel is removed from the
            // layout.
            DrawerLayout drawer_layout = (DrawerLayout)findViewById(R.id.preubaLayoutGrande);
            LinearLayout navigationDrawerLayout = (LinearLayout)findViewById(R.id.navigationDrawerLayout);
            drawer_layout.removeView(navigationDrawerLayout);
        }
    }


    public void iniciarDataPicker() {
        mPickDate = (Button) findViewById(R.id.pickDate);

        mPickDate.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                 // showDialog is the managed-dialog API: onCreateDialog builds the picker on first
                 // use, and the activity keeps that instance for later openings.
                 showDialog(DATE_DIALOG_ID);
            }
        });

        // get the current date
         final Calendar c = Calendar.getInstance();
         mYear = c.get(Calendar.YEAR);
         mMonth = c.get(Calendar.MONTH);
         mDay = c.get(Calendar.DAY_OF_MONTH);

    }

    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // The picker starts at the stored date and reports back through mDateSetListener;
                // any other id gives no dialog.
                return new DatePickerDialog(this, mDateSetListener,mYear, mMonth, mDay);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    // Picking a date only changes the fields and the button text. Nothing is saved
                    // until an insert or a close reads that text.
                    updateDisplay();
                }
            };

    // updates the date in the TextView
    private void updateDisplay() {
        String mes= CalMes(mMonth);
        String dia= CalDia(mDay);
        // The button shows year, month and day joined by dashes with a two-digit month and day;
        // for example, mMonth 2 and mDay 5 give "-03-05" after the year.
        mPickDate.setText(
            new StringBuilder()
                   .append(mYear).append("-")
                   .append(mes).append("-")
                   .append(dia).append(""));
    }



    /**
     * A day below 10 gets a leading zero: 5 gives "05", and 23 stays "23".
     */
    public String CalDia(int d){
        String dia;
        String day = Integer.toString(d);
        if(d<10){dia="0"+day;}else{dia=day;}
        return dia;
    }
    /**
     * The zero-based month is shifted to 1–12 and padded: 0 gives "01", and 9 gives "10".
     */
    public String CalMes(int m){
        String mes;
        int m2 = m+1;
        String month = Integer.toString(m2);
        if(m2<10){mes="0"+month;}else{mes=month;}
        return mes;
    }

    public void actualizarlista(){
        Log.i("RECUPERARDATOS","Llegamos a la funcion para actualizar lista");
        final ListView lv1 = (ListView) findViewById(R.id.lstListaCicloCosecha);
        items = obtenerItems();
		// A new adapter is built over the fresh list on each call, so rows the query no longer
		// returns disappear from the view.
		adapter = new ItemCompraAdapter(this, items);
        lv1.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lv1.refreshDrawableState();
    }

    //***Base de datos *****//
    private ArrayList<ItemCompra> obtenerItems() {
        Log.v("Seguimiento", "Se realizara la consulta");
        // The manager is initialised with a new helper on each call before opening. The same
        // manager closes the database at the end, also when db is null and the list comes back
        // empty.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(ctx));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        ArrayList<ItemCompra> c = new ArrayList<ItemCompra>();
        String sql;
            // coalesce turns a missing fecha_fin into a blank, so open cycles show an empty Fin.
            // Only rows with eliminado null or 0 are listed, which hides the rows soft-deleted by
            // DeletCicloCosecha.
            sql = "SELECT C._id, L.lotNombre, C.fecha_inicio, coalesce(C.fecha_fin,' ')  ";
            sql += "FROM CicloCosecha AS C JOIN Lotes AS L ON C.lotId= L.idTabla  ";
            sql += "WHERE (eliminado IS NULL OR eliminado = 0) ORDER BY L.lotCodigo asc ";
        if(db != null){
            // The read runs inside a transaction that is marked successful and ended after the
            // cursor is closed.
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {

                    // The _id is passed both as the long id and as a string, and the last argument
                    // names a drawable used for the row.
                    c.add(new ItemCompra(cursor.getLong(0), "Lote: " + cursor.getString(1), " Inicio: " + cursor.getString(2) + " -  Fin: " + cursor.getString(3), cursor.getString(0), "drawable/insertar"));
                } while(cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase(); // Closing database connection
        return c;
    }





    public void GuardarCicloCLick(View v){
        // lotId is set only by tapping a suggestion. Typing a lote code without choosing it leaves
        // the previously chosen lote, or null.
        if (lotId==null){
            Toast.makeText(getApplicationContext(),
                    "Debe seleccionar primero un lote", Toast.LENGTH_LONG).show();
        }else{
            insertarCicloCosecha();
        }
    }

    public void insertarCicloCosecha(){
        Log.i("Dialogos","Iniciamos la insercion del ciclo");
        Button txtFecha_inicio= (Button) findViewById(R.id.pickDate);
        ArrayList<String> insertQuerys = new ArrayList<String>();
        // Actualizando los datos de la tabla
        Log.i("Dialogos","Iniciaremos el FOR");
        // Any cycle of the lote not marked deleted and without a fecha_fin blocks a new one; the
        // upload sends a missing fecha_fin as 0, and so the download brings it back.
        String query = "SELECT _id FROM CicloCosecha WHERE (lotId=" + lotId+ ") AND (eliminado IS NULL OR eliminado=0) AND (fecha_fin IS NULL OR fecha_fin=0)";
        // A true result means an open cycle exists and blocks the insert. Closing that cycle with
        // CerrarCicloCosecha or deleting it lifts the block.
        boolean ciclo = Util.validarRagistros(this,query);
        if(ciclo){
            Toast.makeText(getApplicationContext(),
                    "Este lote ya tiene un ciclo abierto", Toast.LENGTH_SHORT).show();
        }else{
            int idusuario= Util.recuperarIdTrabajador(ctx);
            // fecha_inicio is the button's current year-month-day text and usuId is the current
            // worker. Both timestamps are the current time, and eliminado is 0 so the new row is
            // listed and counts as open.
            String sqlQuery = "INSERT OR REPLACE INTO CicloCosecha(" +
                    " lotId, fecha_inicio, usuId, fechacreate, fechaupdate, eliminado)" +
                    " VALUES(" + lotId + ", "
                    + "'" + txtFecha_inicio.getText().toString() + "'" + ", "
                    + "'" + idusuario + "'" + ","
                    + "'" + Util.fechaActual() + "'" + ", "
                    + "'" + Util.fechaActual() + "'" + ", " +
                    "0)";
            insertQuerys.add(sqlQuery);
            Log.i("Dialogos","LLamaremos la funcion para insertar");
            // guardar en la base de datos
            BBDD.commitPoolUpdate(insertQuerys, this);
            // The list is cleared after the commit and the view is requeried so the new cycle
            // appears.
            insertQuerys.clear();
            actualizarlista();
            Toast.makeText(getApplicationContext(),
                    "Se insertaron los registros con exito", Toast.LENGTH_SHORT).show();
        }
    }


    //Creacion del menú
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo){
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // Both menu items act on the pressed row: the edit item closes the cycle, and the delete
        // item soft-deletes it.
        inflater.inflate(R.menu.menu_contextual_censos, menu);
    }
    //Seleccion de item
    @Override
    public boolean onContextItemSelected(final MenuItem item){
        // info.id, the id reported for the pressed row, is used as the CicloCosecha _id.
        AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        switch (item.getItemId()) {
            case R.id.item_editar:
                CerrarCicloCosecha(String.valueOf(info.id));
                return true;
            case R.id.item_eliminar:
                DeletCicloCosecha(String.valueOf(info.id));
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
    //Menú para cerrar y eliminar
    public void CerrarCicloCosecha(final String id) {
        // fecha_fin comes from the pickDate button, so the closing date is chosen with the picker
        // before opening this menu. The text is read again when "Si" is pressed.
        final Button txtFecha_fin = (Button)findViewById(R.id.pickDate);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cerrar Ciclo");
        builder.setMessage("¿Este seguro que quiere Cerrar el ciclo con la fecha: " + txtFecha_fin.getText());
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Actualizando los datos de la tabla
                ArrayList<String> insertQuerys = new ArrayList<String>();
                    int idusuario= Util.recuperarIdTrabajador(ctx);
                    // Closing also stamps fechaupdate and sets usuId to whoever closed the cycle.
                    // Once fecha_fin is set, the open-cycle check in insertarCicloCosecha no
                    // longer matches this row.
                    String sqlQuery = "UPDATE CicloCosecha SET " +
                            "fecha_fin='"+txtFecha_fin.getText()+"', ";
                    sqlQuery +=" fechaupdate='" + Util.fechaActual() + "', ";
                    sqlQuery += " usuId='" + idusuario + "' ";
                    sqlQuery += " WHERE (_id=" + id + ")";
                    insertQuerys.add(sqlQuery);

                // guardar en la base de datos
                BBDD.commitPoolUpdate(insertQuerys, ctx);
                insertQuerys.clear();
                actualizarlista();
                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.i("Dialogos", "Confirmacion Cancelada.");
                dialog.cancel();
            }
        });
        builder.show();
        adapter.notifyDataSetChanged();
    }
    public void DeletCicloCosecha(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Eliminar");
        builder.setMessage("¿Este seguro que quiere eliminar el registro?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Actualizando los datos de la tabla
                ArrayList<String> insertQuerys = new ArrayList<String>();
                    // This is a soft delete: the row stays in the table with eliminado=1, which
                    // drops it from the list and from the open-cycle check.
                    String sqlQuery = "UPDATE CicloCosecha SET eliminado=1 WHERE (_id=" + id + ")";
                    insertQuerys.add(sqlQuery);
                // guardar en la base de datos
                BBDD.commitPoolUpdate(insertQuerys, ctx);
                insertQuerys.clear();
                actualizarlista();
                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.i("Dialogos", "Confirmacion Cancelada.");
                dialog.cancel();
            }
        });
        builder.show();
    }
    //Salir de la ventana de ciclos de cosecha
    public void SalirClick(View v) {
        finish();
    }

    //Se rellenaran las listas en la ventana
    public void rellenarListas(){
        //Listas de Autocompletado
        AutoCompleteTextView myAutoCompleteblo = (AutoCompleteTextView)findViewById(R.id.textLotes);
        // Suggestions come from Lotes rows with idTabla above 0, shown by lotCodigo.
        Util.autocompConWhere2(myAutoCompleteblo,"Lotes", "idTabla", "lotCodigo", this, "idTabla > 0");
        myAutoCompleteblo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor =(Cursor) parent.getItemAtPosition(position);
                // The cursor row's "_id" column is read as the lote id; getColumnIndexOrThrow
                // raises an exception if the cursor has no such column.
                lotId =cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
    }

    //Funcion para el manejo de teclado fisico
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed without calling super, so the default back handling does not run and
        // the screen is left through SalirClick.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
