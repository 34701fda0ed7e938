/*
 * Starts a pest census: a lot is picked from an autocomplete list over the Lotes table and a
 * census number is entered. Depending on configuration value "115", both go to CensoPlagasLista or
 * CensoPlagas. onCreate sets idTrabajador before iniciarComponentes, because that method reads
 * idTrabajador[2] to load permisos. It also sets mDrawerList, and Util.NavigationDrawer then uses
 * both. The lot fields idLote and nomLote are written by the list listener and read when
 * reporting.
 */
package siam.sigaind.com.siiam.Censos;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class CensoPlagaIni extends AppCompatActivity {

    /**
     * ReportarCensoClick takes idLote "0" to mean no lot has been picked yet.
     */
    public String nomLote=null;
    public String idLote="0";

    public void ReportarCensoClick(View view){
        EditText txtCenso =(EditText) findViewById(R.id.txtCenso);
        // A missing census number is reported before the lot. parseInt requires idLote to contain
        // an integer string.
        if (txtCenso.getText().toString().equals("")){
            Toast.makeText(this,"Ingrese primero un numero de censo ",Toast.LENGTH_LONG).show();
        } else{
            if (Integer.parseInt(idLote)==0){

                Toast.makeText(this,"Seleccione primero un lote ",Toast.LENGTH_LONG).show();
            }
            else{
                String listas =Util.ValorConfig(this,"115");
                // The text must equal "Lista" exactly to open CensoPlagasLista; anything else
                // opens CensoPlagas. The extra keys nmLote, idLote and censo are the same for
                // both.
                if(listas.equals("Lista")){
                    Intent intent = new Intent();
                    intent.setClass(this,CensoPlagasLista.class);
                    intent.putExtra("nmLote",nomLote);
                    intent.putExtra("idLote",idLote);
                    intent.putExtra("censo",txtCenso.getText().toString());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(this,CensoPlagas.class);
                    intent.putExtra("nmLote",nomLote);
                    intent.putExtra("idLote",idLote);
                    intent.putExtra("censo",txtCenso.getText().toString());
                    startActivity(intent);
                }


            }
        }

    }
    public void cancelarCLick(View view){
        finish();
    }
    public void cargarListas(){
        AutoCompleteTextView autoLotes=findViewById(R.id.autoLotes);
        Util.autocomp(
                autoLotes,//spinnerConf
                "Lotes",//Tabla
                "idTabla",// ID
                "lotCodigo",//Nombre
                this);//Contexto
        // Adapter items are Cursor rows read by the _id and nombre columns. Only picking a
        // suggestion updates the lot fields, so free typing keeps the last pick.
        autoLotes.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                        idLote = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        nomLote= cursor.getString(cursor.getColumnIndexOrThrow("nombre"));
                    }});
    }
    int[] permisos;
    private ListView mDrawerList;
    public void iniciarComponentes(){
        DrawerLayout mDrawerLayout=(DrawerLayout)
                findViewById( R.id.drawer );
        mDrawerList =findViewById(R.id.navList);
        // Needs idTrabajador set by onCreate beforehand.
        permisos= Util.recuperarPermisosUsuario(this,"100",idTrabajador[2]);
        String fecha =Util.fechaActualSinHora();
        EditText txtCenso =findViewById(R.id.txtCenso);
        // The date string loses every '-' and is shown as the default census number.
        txtCenso.setText(fecha.replace("-",""));
    }

    int[] idTrabajador;
    //region Metodos para abir el teclado personalizado, y que provea el valor para una caja de texto
    //La variable ID, se carga con el valor del layout que se enviara al teclado como parametro
    //Por defecto se asume que este valor se cargara en un text view

    public void tecladoNumericoClick(View view){
        TextView valor = findViewById(R.id.txtCenso);
        Intent intentOpcion = new Intent( this, TecladoNumeros.class );
        intentOpcion.putExtra("idCampo",R.id.txtCenso);//Id del objeto
        intentOpcion.putExtra("texto",valor.getText().toString());//Valor que contiene
        intentOpcion.putExtra("flotante",false);//Si el teclado se muestra con punto o no
        // Request code 10 routes the result to the matching case in onActivityResult.
        startActivityForResult( intentOpcion, 10 );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    // The id was put as an int and returns as an Integer whose hashCode equals
                    // that int. So R.id.txtCenso sent out finds the same field on return, and the
                    // keyboard's text is written into it. Any other request code, or a result that
                    // is not RESULT_OK, is ignored.
                    int id=data.getExtras().get("idCampo").hashCode();
                    Log.i("Dialogos","Accion: "+id);//Se le manda un ID de la clase R
                    TextView tView = (TextView) CensoPlagaIni.this.findViewById(id);
                    tView.setText(data.getExtras().get("texto").toString());

                }
                break;
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_censo_plaga_ini);
        //Configuracion del Action Bar
        ActionBar actionBar = getSupportActionBar();
        Util.actionBar(actionBar,"Censo Plagas",false);
        cargarListas();
        idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList,permisos,this);
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )  {
        // For the back key this returns false and skips the superclass, so no back navigation is
        // started here. The screen closes through cancelarCLick.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //Anular Tecla regresar del celular
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
