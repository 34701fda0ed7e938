/*
 * Lists harvest tickets (TiqueteCosecha rows) that are not marked deleted, joined to their
 * vehicle's plate, and lets the user open one in Tiquete_Bascula_Editar. The search field is
 * filled through a numeric keypad activity started with request code 10, and its result is written
 * back into the view whose id the keypad returns. BusquedaCLick runs the query and rebuilds the
 * list each time, optionally filtered by the exact ticket number typed. onCreate loads the worker
 * data before iniciarComponentes, which reads index 2 of it.
 */
package siam.sigaind.com.siiam;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class Tiquete_Bascula extends Activity {

    private ListView mDrawerList;
    int[] permisos, idTrabajador;
    ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();
    ItemCompraAdapter adapter;


    /**
     * Each row becomes one item: the title holds registro and plate, the detail holds racimos and
     * fecha, the id is T._id and the identifier is registro. No matching rows give an empty list.
     */
    private ArrayList<ItemCompra> obtenerItems() {
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        Cursor c = null;
        ArrayList<ItemCompra> listaItems = new ArrayList<ItemCompra>();

        TextView txtSearchText = (TextView) findViewById(R.id.txtBusqueda);
        String valtexto = "";
        String[] args = null;
        // An empty search box leaves args null and lists every ticket not marked deleted;
        // otherwise the typed text is passed as the bound ? argument.
        if (txtSearchText.getText().length() > 0) {
            valtexto = " AND T.registro=?";
            args = new String[]{txtSearchText.getText().toString()};
        }
        String SQL = "";
        SQL = "SELECT T.registro, T.racimos, T.vehId, V.placa, T._id, T.fecha  ";
        SQL = SQL + "FROM TiqueteCosecha AS T JOIN Vehiculos AS V ON T.vehId= V._id";
        // A row whose eliminado is NULL also counts as not deleted.
        SQL = SQL + " WHERE (eliminado = 0  OR eliminado IS NULL)";
        SQL += valtexto;

        Log.v("Seguimiento T", "SQL: " + SQL);
        c = db.rawQuery(SQL, args);

        String titulo = "";
        String detalle1 = "";
        String icono = "";

        if (c.moveToFirst()) {
            //Recorremos el cursor hasta que no haya más registros
            do {
                titulo = "Tique:  " + c.getString(0) + "            Veh: " + c.getString(3);
                detalle1 = "Racimos: " + c.getString(1) + ";   Fecha: " + c.getString(5);
                icono = "drawable/insertar";
                listaItems.add(new ItemCompra(c.getLong(4), titulo, detalle1, c.getString(0), icono));

            } while (c.moveToNext());
        }

        return listaItems;
    }


    /**
     * Each search replaces the adapter and the click listener. One intent is built per search and
     * reused for every click, and each click overwrites its tiquete extra before starting the
     * editor.
     */
    public void BusquedaCLick(View v){
        // Locate our ListView
        ListView mListView = (ListView) findViewById(R.id.listaItems);

        // Crear un adaptador para mostrar nuestros ítems
        items = obtenerItems();
        final Intent intent = new Intent();
        intent.setClass(this, Tiquete_Bascula_Editar.class);

        adapter = new ItemCompraAdapter(this, items);

        // Asignar el adaptador a la lista (si ya existía alguno anterior, se ignora)
        mListView.setAdapter(adapter);

        // Establecer la acción a realizar cuando se seleccione un ítem de la lista
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // El parámetro "position" tiene el número del ítem pulsado
                // Con "parent.getItemAtPosition(position)"
                // obtenemos el ítem de la lista que fue pulsado
                ItemCompra item = (ItemCompra) parent.getItemAtPosition(position);

                String id_dato = item.getIdentificador();

                intent.putExtra("tiquete", id_dato);
                startActivity(intent);
            }

        });
    }

    public void SalirClick(View v){
        finish();
    }

    /**
     * idTrabajador must already be loaded. Any license value other than "1" removes the
     * TableLayoutId block from the drawer layout.
     */
    public void iniciarComponentes() {
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
        final DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.my_drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        String valorlicencia = Util.recuperarLicencia(this);
        if (!valorlicencia.equals("1")) {
            ((DrawerLayout) findViewById(R.id.drawer_layout)).removeView((LinearLayout) findViewById(R.id.TableLayoutId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Dialogos", "Accion: " + data.getAction());
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 10) {
                    // idCampo is stored as an Integer, and an Integer's hashCode is its value, so
                    // this gives back the view id of the field the keypad edited.
                    int id_dato = data.getExtras().get("idCampo").hashCode();
                    Log.i("Dialogos", "Accion: " + id_dato);
                    TextView txtTexto = (TextView) findViewById(id_dato);
                    txtTexto.setText(data.getExtras().get("texto").toString());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tique_bascula);

        idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the numeric keypad with the current search text and flotante set to false. The typed
     * value returns to onActivityResult under request code 10.
     */
    public void tecladoCick(View v) {
        TextView txtTexto = (TextView) findViewById(R.id.txtBusqueda);
        Intent vent = new Intent(Tiquete_Bascula.this, TecladoNumeros.class);
        vent.putExtra("idCampo", R.id.txtBusqueda);
        vent.putExtra("texto", txtTexto.getText().toString());
        vent.putExtra("flotante", false);
        startActivityForResult(vent, 10);

    }
}
