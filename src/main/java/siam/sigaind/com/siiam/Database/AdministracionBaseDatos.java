package siam.sigaind.com.siiam.Database;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Menu.MenuConsultas;
import siam.sigaind.com.siiam.R;

/**
 * Lists the tables of the local database. Tapping one opens its contents in detalleTablaDataBase.
 */
public class AdministracionBaseDatos extends Activity {

    private ListView mDrawerList;
    int[] Trabajador;
    int[] permisos;
    private ArrayList<ItemCompra> items = new ArrayList<>();
    private ItemCompraAdapter adapter;

    /**
     * Metodo para volver al menu Principal
     *
     * @param v- vista
     */
    public void SalirClick(View v) {
        Intent i = new Intent();
        i.setClass(AdministracionBaseDatos.this, MenuConsultas.class);
        startActivity(i);
        finish();
    }

    //------------------------------------------------------------------------------

    public void actualizarReporteOperario() {
        ListView Lista = (ListView) findViewById(R.id.ListaReporteOperario);

        items = obtenerReporteDataBase();
        adapter = new ItemCompraAdapter(this, items);
        Lista.setAdapter(adapter);
        Lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos, long arg3) {
                ItemCompra item = (ItemCompra) parent.getItemAtPosition(pos);
                String nombreItem = item.getNombre();

                Intent i = new Intent();
                i.setClass(getApplicationContext(), detalleTablaDataBase.class);
                i.putExtra("nombreTabla", nombreItem);
                startActivity(i);
                // This activity closes when the detail opens. The detail's exit button starts a
                // fresh one, which reloads the list.
                finish();
            }

        });
    }
    //----------------------------------------------------------------------------

    /**
     * Metodo para iniciar los componentes de la actividad.
     */
    public void iniciarComponentes()
    {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Trabajador must already be loaded, since its index 2 is passed here. onCreate loads it
        // first.
        permisos = Util.recuperarPermisosUsuario(this, "100", Trabajador[2]);
    } // fin de iniciarComponentes

    //------------------------------------------------------------------------

    public ArrayList<ItemCompra> obtenerReporteDataBase() {
        ArrayList<ItemCompra> items = new ArrayList<>();

        //Instanciamos los datos de conexion a la base de datos
        int pos = 0;
        DatabaseHelper dbHlper = new DatabaseHelper(this);
        BBDD.DatabaseManager.initializeInstance(dbHlper);
        SQLiteDatabase sql = BBDD.DatabaseManager.getInstance().openDatabase();

        //Obtención de los nombres de las tablas de la base de datos
        String vSQL = "SELECT name FROM sqlite_master WHERE type='table' AND name not in('android_metadata','sqlite_sequence', 'usuarios', 'usuLogeado') ORDER BY name";
        // The four listed names are kept out. Every other table in sqlite_master appears, sorted by
        // name.
        Cursor c = sql.rawQuery(vSQL, null);

        // Nos aseguramos de que existe al menos un registro
        if (c.moveToFirst()) {
            // Recorremos el cursor hasta que no haya más registros
            do {
                // Positions are numbered from 0 in list order. An empty result gives an empty
                // list.
                items.add(new ItemCompra(pos, c.getString(0), "", "drawable/eliminar"));
                pos++;
            } while (c.moveToNext());
        }
        c.close();

        //cerramos la conexión
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return items;
    }// fin metodo obtenerReporteDataBase

    //------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.administracion_base_datos_activity);

        // Order matters: the user data feeds iniciarComponentes, and the permissions it loads feed
        // the drawer.
        Trabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();

        Util.NavigationDrawer(this, mDrawerList, permisos, this);

        actualizarReporteOperario();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// Funcion para deshabilitar el boton Atras
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
