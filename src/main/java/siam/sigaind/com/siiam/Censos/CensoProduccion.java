/*
 * Records a production census for individual palms and manages the saved rows. The user picks a
 * lot in a spinner and a date through a date dialog, types or keypads the line, palm and count
 * fields, and insertarRegistroClick checks them before insertarRegistro writes one row into
 * CensoProduccion. The second tab rebuilds a table from a join of CensoProduccion with Lotes, and
 * a long press on a row leads, if the user's permissions allow, to an edit dialog that issues an
 * UPDATE or a confirmation that deletes the row. Shared fields carry the selected lot ids, the
 * picked date and the user's permission array between these steps, and every numeric value passes
 * valorNumerico before it is concatenated into SQL.
 */
package siam.sigaind.com.siiam.Censos;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class CensoProduccion extends Activity {
    private ListView mDrawerList;
    /**
     * idTrabajador comes from Util.recuperarDatosUsuario in onCreate; index 0 is passed to the
     * tracking check and index 2 to the permission lookup. permisos is filled in
     * iniciarComponentes, and indices 2 and 3 both have to be 1 for a row's long press to open the
     * edit/delete choice.
     */
    int[] idTrabajador, permisos;
    /**
     * Table on the Registros tab; its first child is the header row, which verRegistros keeps when
     * it clears the data rows.
     */
    TableLayout tablaPla;
    /**
     * Helper bound to the same TableLayout, used by consultarRegistros to add the column header.
     */
    private Tabla tabla;
    public String nomLote=null;
    /**
     * "0" is the no-lot value: insertarRegistroClick rejects it through parseInt and
     * verMapaPosicionamiento rejects both "0" and the empty string.
     */
    public String idLote="0";
    //edicion
    public String nomLoteEdit=null;
    /**
     * Lot chosen in the edit dialog; while it stays "0", guardarEdicionRegistro keeps the row's
     * original lotId.
     */
    public String idLoteEdit="0";
    ItemCompraAdapter adapter;
    ArrayList<ItemCompra> items=new ArrayList<ItemCompra>();
    /**
     * Request id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    private Button mPickDate;
    private int mYear;
    /**
     * Zero-based month as Calendar returns it; CalMes adds 1 for display.
     */
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: mPickDate is assigned in iniciarDataPicker, so updateDisplay must come
        // after it; idTrabajador must be set before iniciarComponentes reads idTrabajador[2]; and
        // permisos, filled there, must exist before the navigation drawer is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_censo_produccion);

        tablaPla = (TableLayout)findViewById(R.id.tlProduccion);
        tabla= new Tabla(this,(TableLayout)findViewById(R.id.tlProduccion));
        cargarListas();
        crearTabs();
        iniciarDataPicker();
        updateDisplay();
        //siam
        idTrabajador=Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);
    }

    public void cargarListas()
    {
        Spinner spinLote=(Spinner)findViewById(R.id.spinLote);
        //lotes
        Util.rellenarSpinnerInicioVacioConNombre2(spinLote,"Lotes","idTabla","lotCodigo",this,""+ "idTabla > 0 " +"",null ,"-Selección-");

        spinLote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner item is a Cursor row: column 1 holds the lot code and column 0 the
                // id, both read as strings.
                nomLote = ((Cursor)parent.getItemAtPosition(position)).getString(1);
                idLote = ((Cursor)parent.getItemAtPosition(position)).getString(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the no-lot values so insertarRegistroClick asks for a lot again.
                nomLote = null;
                idLote = "0";
            }
        });
    }

    /**
     * Builds two tabs, the entry form and the saved-records list. The list is not loaded here but
     * each time the user switches to the Registros tab.
     */
    public void crearTabs()
    {
        Resources titulos=getResources();
        TabHost tabs=(TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec=tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tabProduccion);
        spec.setIndicator("Censo",titulos.getDrawable(R.drawable.censo_produccion));
        tabs.addTab(spec);

        spec=tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tabListaProduccion);
        spec.setIndicator("Registros",titulos.getDrawable(R.drawable.ic_action_tablas));
        tabs.addTab(spec);

        // The change listener is attached only after the first tab is selected, so the records
        // query runs when the user opens the second tab and not during setup.
        tabs.setCurrentTab(0);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {

                // Switching to the Registros tab rebuilds the table on every visit, so rows
                // inserted on the form tab show up.
                if(tabId=="mitab2")
                {
                    try
                    {

                        verRegistros();

                    }
                    catch (IOException e)
                    {

                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public void iniciarComponentes()
    {
        String user="123";
        // The fixed user string and idTrabajador[2] go to the permission lookup; the returned
        // array is what the long-press handler in agregarFilaTabla checks.
        permisos=Util.recuperarPermisosUsuario(this, user, idTrabajador[2]);

        DrawerLayout  drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        //apagar layaout si no tiene licencia de mapas
        //recuperar licencia
        String fecha=Util.recuperarLicencia(this);
        // Any licence value other than "1" removes the positioning panel from the secondary drawer
        // layout, hiding the map entry for users without that licence.
        if(!fecha.equals("1"))
        {
            drawerLayout  = (DrawerLayout) findViewById(R.id.drawer_layout_seg);
            LinearLayout mains=(LinearLayout) findViewById(R.id.layout_seg_pos);
            drawerLayout.removeView(mains);

        }

        EditText editLinea=(EditText)findViewById(R.id.editLinea);
        EditText editPalma=(EditText)findViewById(R.id.editPalma);
        EditText editRacPint=(EditText)findViewById(R.id.editRacPint);
        EditText editRacVerde=(EditText)findViewById(R.id.editRacVerde);
        EditText editFlor=(EditText)findViewById(R.id.editFlor);
        EditText editAborFlor=(EditText)findViewById(R.id.editAborFlor);
        EditText editAborRac=(EditText)findViewById(R.id.editAborRac);

        // All seven inputs start empty; insertarRegistroClick then requires only line and palm.
        editLinea.setText("");
        editPalma.setText("");
        editRacPint.setText("");
        editRacVerde.setText("");
        editFlor.setText("");
        editAborFlor.setText("");
        editAborRac.setText("");
        //siam VERSION
        TextView labelpintones=(TextView)findViewById(R.id.txt_label_pintones);
        String laber=Util.ValorConfig(this,"79");
        // An empty configuration value keeps the default "Rac Pintones" label; otherwise the
        // configured text replaces it.
        if(laber.equals(""))
        {labelpintones.setText("Rac Pintones");}
        else {labelpintones.setText(laber);}
        //siam FIN
    }

    public void iniciarDataPicker()
    {
        mPickDate = (Button) findViewById(R.id.pickDate);

        mPickDate.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // showDialog uses the Activity's managed dialogs, which cache the dialog, so
                // onCreateDialog builds the DatePickerDialog only on its first show.
                showDialog(DATE_DIALOG_ID);
            }
        });

        // get the current date
        final Calendar c = Calendar.getInstance();
        // The form starts on today's date, which updateDisplay writes onto the button.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        switch (id)
        {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        // Any id other than DATE_DIALOG_ID yields no dialog.
        return null;
    }



    /**
     * Stores the picked date and refreshes the button text, because insertarRegistro takes the
     * saved date from that text and not from the fields.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth)
        {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDisplay();

        }
    };

    //metodos eventos click
    public void insertarRegistroClick(View view)
    {
        EditText editLinea=(EditText)findViewById(R.id.editLinea);
        EditText editPalma=(EditText)findViewById(R.id.editPalma);


        // Checks run in this order: line and palm present, a lot selected, no existing row for the
        // same lot, line and palm, then the GPS rule.
        if(editLinea.length()>0 && editPalma.length()>0)
        {
            if(Integer.parseInt(idLote)==0)
            {
                Toast.makeText(this, "Seleccione primero un lote ", Toast.LENGTH_LONG).show();
            }

            else
            {

                // validarDatosRepetidos also returns false when line or palm is not numeric, so
                // such input moves on and insertarRegistro rejects it with its own message.
                if (validarDatosRepetidos()==true)
                {
                    Toast.makeText(getApplicationContext(), "Ya existe un registro para la misma palma", Toast.LENGTH_LONG).show();
                    Log.i("Dialogos", "Ya existe un registro para la misma palma ");

                } else {


                    // When tracking is on for this worker, saving requires GPS to be enabled; with
                    // tracking off the row is saved either way.
                    Boolean seguimiento = Util.OnSeguimiento(this, idTrabajador[0]);
                    Boolean gps=Util.OnGPS(this);

                    if (seguimiento) {
                        if(gps) {
                            insertarRegistro();
                        }else
                        {
                            Util.alert(this,"Error","No puede guardar el registro porque no tiene el GPS activo");
                        }
                    } else {
                        insertarRegistro();
                    }
                }
            }
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Debe ingresar número de línea y número de palma", Toast.LENGTH_LONG).show();
            Log.i("Dialogos", "Debe ingresar número de línea y número de palma");

        }
    }

    public void insertarRegistro()
    {
        EditText editLinea=(EditText)findViewById(R.id.editLinea);
        EditText editPalma=(EditText)findViewById(R.id.editPalma);
        EditText editRacPint=(EditText)findViewById(R.id.editRacPint);
        EditText editRacVerde=(EditText)findViewById(R.id.editRacVerde);
        EditText editFlor=(EditText)findViewById(R.id.editFlor);
        EditText editAborFlor=(EditText)findViewById(R.id.editAborFlor);
        EditText editAborRac=(EditText)findViewById(R.id.editAborRac);
        Button pickDate=(Button)findViewById(R.id.pickDate);
        // This local worker id shadows the idTrabajador array field inside this method.
        int idTrabajador=Util.recuperarIdTrabajador(this);
        // Optional counts default to "0" when left blank, so only line and palm must be typed.
        String rpintones ="0",rverdes="0",inflor="0",a_flor="0",a_rac="0";
        if(editRacPint.length()>0)
        {rpintones=editRacPint.getText().toString();}
        if(editRacVerde.length()>0)
        {rverdes=editRacVerde.getText().toString();}
        if(editFlor.length()>0)
        {inflor=editFlor.getText().toString();}
        if(editAborFlor.length()>0)
        {a_flor=editAborFlor.getText().toString();}
        if(editAborRac.length()>0)
        {a_rac=editAborRac.getText().toString();}

        String valores;
        try
        {
            // Builds the VALUES list in column order, with only the date quoted. For example, lot
            // "7", worker 42, line "3", palm "12" and only green bunches "5" give 7,'<date text>',
            // 42, 3, 12, 0, 5, 0, 0, 0. Any non-numeric field makes valorNumerico throw and
            // nothing is written.
            valores = idLote+ ",'" +pickDate.getText().toString() +"', " +idTrabajador+ ", " + valorNumerico(editLinea.getText()) +", "+ valorNumerico(editPalma.getText())+", " + valorNumerico(rpintones) + ", "+valorNumerico(rverdes)+ ", "+ valorNumerico(inflor)+", "+ valorNumerico(a_flor)+", "+ valorNumerico(a_rac);
        }
        catch (NumberFormatException e)
        {
            Toast.makeText(getApplicationContext(), "Los campos deben ser numéricos", Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList<String> queryInsert = new ArrayList<String>();
        // With OR REPLACE, SQLite replaces a row that conflicts under the table's constraints
        // instead of failing the insert.
        queryInsert.add("INSERT OR REPLACE INTO CensoProduccion(lotId, fecha, traId, linea, palma, racimosPintones, racimosVerdes, inflorescencias, aborFlor, aborRacimos)  VALUES(" +valores+")");
        BBDD.commitPoolUpdate(queryInsert,this);
        queryInsert.clear();

        // The line field is left filled so the next palm in the same line can be entered straight
        // away.
        editPalma.setText("");
        editRacPint.setText("");
        editRacVerde.setText("");
        editFlor.setText("");
        editAborFlor.setText("");
        editAborRac.setText("");
        Log.i("Dialogos", "INSERCION EXITOSA DEL REGISTRO CENSO PRODUCCION");

        Toast.makeText(getApplicationContext(), "Se insertaron los registros con exito", Toast.LENGTH_LONG).show();
        Log.i("Dialogos", "Se insertaron los registros con exito");
    }

    public void verMapaPosicionamiento(View view)
    {
        TextView tnombre=(TextView)findViewById(R.id.lblNombreMapa);
        TextView mNombre=(TextView)findViewById(R.id.txtLoteMapa2);
        // The map needs a real lot; the selected id and name are passed in, and result code 500
        // returns a line and palm to onActivityResult.
        if(!idLote.equals("") && !idLote.equals("0") )
        {
            Intent intent=new Intent(getApplicationContext(), Activity_Mapa.class);
            intent.putExtra("lotId",idLote);
            intent.putExtra("lotNombre",nomLote);
            intent.putExtra("modulo","CensoProduccion");
            startActivityForResult(intent, 500);

        }
        else
        {
            Util.alert(this,"Error","Debe seleccionar un lote");
        }
    }

    public void cancelarCLick(View view)
    {
        finish();
    }

    public void tecladoRacPintCick(View view)
    {
        // Each keypad method below follows one pattern: it sends the field's view id, its current
        // text and flotante=false under request code 10, and onActivityResult writes the returned
        // text back into the view with that id.
        TextView textint = (EditText)findViewById(R.id.editRacPint);

        Intent intent = new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.editRacPint);
        intent.putExtra("texto",textint.getText().toString());
        intent.putExtra("flotante",false);
        startActivityForResult(intent, 10);
    }

    public void tecladoRacVerdesCick(View view)
    {
        TextView textint = (EditText)findViewById(R.id.editRacVerde);

        Intent intent = new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.editRacVerde);
        intent.putExtra("texto",textint.getText().toString());
        intent.putExtra("flotante",false);
        startActivityForResult(intent, 10);
    }

    public void tecladoabortfloresCick(View view)
    {
        TextView textint = (EditText)findViewById(R.id.editAborFlor);

        Intent intent = new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.editAborFlor);
        intent.putExtra("texto",textint.getText().toString());
        intent.putExtra("flotante",false);
        startActivityForResult(intent, 10);
    }

    public void tecladoabortracimosCick(View view)
    {
        TextView textint = (EditText)findViewById(R.id.editAborRac);

        Intent intent = new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.editAborRac);
        intent.putExtra("texto",textint.getText().toString());
        intent.putExtra("flotante",false);
        startActivityForResult(intent, 10);
    }

    public void tecladoFloresCick(View view)
    {
        TextView textint = (EditText)findViewById(R.id.editFlor);

        Intent intent = new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.editFlor);
        intent.putExtra("texto",textint.getText().toString());
        intent.putExtra("flotante",false);
        startActivityForResult(intent, 10);
    }

    public void tecladoLineaCick(View view)
    {
        TextView textint = (EditText)findViewById(R.id.editLinea);

        Intent intent = new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.editLinea);
        intent.putExtra("texto",textint.getText().toString());
        intent.putExtra("flotante",false);
        startActivityForResult(intent, 10);
    }

    public void tecladoPalmaCick(View view)
    {
        TextView textint = (EditText)findViewById(R.id.editPalma);

        Intent intent = new Intent(this,TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.editPalma);
        intent.putExtra("texto",textint.getText().toString());
        intent.putExtra("flotante",false);
        startActivityForResult(intent, 10);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving the screen goes through cancelarCLick, which calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // the back key is ignored on this screen
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //EDICION
    public ArrayList<ItemCompra> obtenerCensos(){

        TextView tnombre=(TextView)findViewById(R.id.txtLoteMapa);
        TextView mNombre=(TextView)findViewById(R.id.lblNombreLote);

        ArrayList<ItemCompra> tommorow = new ArrayList<ItemCompra>();
        // The database manager is initialised on each call before the shared database is opened,
        // and it is closed through the same manager once the query is done.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.v("Seguimiento", "Se realizara la consulta");
        int i=0;

        String query = "";
        query+="SELECT  C._id, C.fecha, C.linea, C.palma, C.racimosPintones, C.racimosVerdes, C.inflorescencias, C.aborFlor, L.lotCodigo, C.aborRacimos ";
        query+="FROM CensoProduccion AS C  JOIN Lotes AS L ON C.lotId=L.idTabla  ";
        query+=" ORDER BY C._id desc ";
        if (db!=null)
        {
            db.beginTransaction();
            Cursor cursor=db.rawQuery(query, null);
            // The cursor is read inside a transaction that is marked successful and ended after
            // the cursor is closed.
            if (cursor.moveToFirst())
            {
                do
                {
                    tommorow.add(new ItemCompra(++i,"Lote: "+cursor.getString(8)+" Lin: "+cursor.getString(2)+" Pal: "+ cursor.getString(3),"R.P: "+cursor.getString(4) +"-   " +cursor.getString(5)+"- Inf: "+cursor.getString(6)+"- Inf Abor: "+cursor.getString(7)+"- Rac Abor: "+cursor.getString(9),cursor.getString(0),"drawable/eliminar"));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return tommorow;
    }

    /*CONFIRMAR Y ELIMINAR UN REGISTRO DE LA TABLA*/
    private void eliminarRegistro(final HashMap<String, String> hfquery)
    {
        // Asks for confirmation and deletes the row by _id only when the user answers "Si"; a
        // successful delete rebuilds the table.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Está seguro de eliminar el registro  "+hfquery.get("_id")+"?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                //eliminacion de registro segun id
                if(BBDD.EliminarRegistro(CensoProduccion.this,"CensoProduccion","_id",hfquery.get("_id"),"_id"))
                {
                    //exito

                    try
                    {
                        //actualizar la tabla
                        verRegistros();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: "+hfquery.get("_id"), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Este registro no se puede eliminar ",Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 10:
                if(resultCode== RESULT_OK)
                {
                    // The extra holds a boxed Integer, and Integer.hashCode returns the int value
                    // itself, so this gives back the view id that the keypad method sent.
                    int idCampo = data.getExtras().get("idCampo").hashCode();

                    Log.i("Dialogos","Accion: "+idCampo);

                    TextView Lbl = (TextView) findViewById(idCampo);

                    Lbl.setText(data.getExtras().get("texto").toString());
                }
                break;
            case 500:
                if(resultCode== RESULT_OK)
                {
                    // Request 500 comes from the map screen, which returns the chosen line and
                    // palm to the form.
                    EditText linea = (EditText) findViewById(R.id.editLinea);
                    EditText palma = (EditText) findViewById(R.id.editPalma);
                    linea.setText(data.getExtras().get("linea").toString());
                    palma.setText(data.getExtras().get("palma").toString());
                }
                break;
            // Other request codes are ignored.
            default:


        }
    }

    /**
     * Looks for a row with the same lot, line and palm; insertarRegistroClick treats a true result
     * as a duplicate and refuses to insert.
     */
    public boolean validarDatosRepetidos()
    {
        EditText editLinea=(EditText)findViewById(R.id.editLinea);
        EditText editPalma=(EditText)findViewById(R.id.editPalma);

        String query = "";
        try
        {
            query+=" SELECT * FROM CensoProduccion WHERE (lotId= " + idLote + ") AND (linea="+valorNumerico(editLinea.getText())+") ";
            query+=" AND (palma="+valorNumerico(editPalma.getText())+")";
        }
        catch (NumberFormatException e)
        {
            return false;
        }

        return Util.validarRagistros(this,query);
    }

    /**
     * Trims the text and parses it with BigDecimal only to make sure it is a number; the parsed
     * value is discarded and the trimmed text is returned. " 12 " gives "12", "12.50" stays
     * "12.50", and empty or non-numeric text throws NumberFormatException for the caller to catch.
     */
    private static String valorNumerico(CharSequence texto)
    {
        String valor = texto.toString().trim();
        new BigDecimal(valor);
        return valor;
    }



    /**RECURSOS **/

    public String CalDia(int valor)
    {
        String dia=Integer.toString(valor);
        if (dia.length()<2)
        {
            dia="0"+dia;
        }
        return dia;
    }

    public String CalMes(int valor)
    {
        // Converts Calendar's zero-based month to a two-digit calendar month: 0 gives "01" and 11
        // gives "12".
        int mid=valor+1;
        String mes=Integer.toString(mid);
        if (mes.length()<2)
        {mes="0"+mes;}
        return mes;
    }

    private void updateDisplay()
    {
        // Writes the date as year-month-day; for example month 2 and day 9 become "<year>-03-09",
        // which is the text insertarRegistro stores as the date.
        mPickDate.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(mYear).append("-").append(CalMes(mMonth)).append("-").append(CalDia(mDay)).append("")
        );
    }

    //EDICION DE REGISTRO

    private void abrirRegistro(final HashMap<String, String> hfquery)
    {
        // Opens an edit dialog filled from the row map that consultarRegistros built, using the
        // same field ids as the main form, but looked up in the dialog's own layout.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_editar_edita_censo_produccion);
        dialog.setTitle("Editar Registro : "+hfquery.get("_id"));

        final EditText ledt_linea = (EditText)  dialog.findViewById(R.id.editLinea);
        ledt_linea.setText( hfquery.get("linea"));

        final EditText ledt_palma = (EditText)  dialog.findViewById(R.id.editPalma);
        ledt_palma.setText( hfquery.get("palma"));

        final EditText ledt_pintones = (EditText)  dialog.findViewById(R.id.editRacPint);
        ledt_pintones.setText( hfquery.get("racimosPintones"));

        final EditText ledt_verdes = (EditText)  dialog.findViewById(R.id.editRacVerde);
        ledt_verdes.setText( hfquery.get("racimosVerdes"));

        final EditText ledt_inflorescencia = (EditText)  dialog.findViewById(R.id.editFlor);
        ledt_inflorescencia.setText( hfquery.get("inflorescencias"));

        final EditText ledt_tusa = (EditText)  dialog.findViewById(R.id.editAborFlor);
        ledt_tusa.setText( hfquery.get("aborFlor"));

        final EditText ledt_erra = (EditText)  dialog.findViewById(R.id.editAborRac);
        ledt_erra.setText( hfquery.get("aborRacimos"));

        Spinner spi_lotId = (Spinner) dialog.findViewById(R.id.spinLote);
        // The dialog's spinner gets the same lot list as the form, and its listener writes the
        // edit-only fields so the form's idLote is not changed.
        Util.rellenarSpinnerInicioVacioConNombre2(spi_lotId, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0 ", null, "-Selección-");
        spi_lotId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nomLoteEdit = ((Cursor)parent.getItemAtPosition(position)).getString(1);
                idLoteEdit = ((Cursor)parent.getItemAtPosition(position)).getString(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                nomLoteEdit = null;
                idLoteEdit = "0";
            }
        });
        // Moves the spinner to the row's current lot, found through the lotId stored in the map.
        Util.PosicionDefaultSppiner(spi_lotId,this," SELECT "+"idTabla As _id, "+"lotCodigo AS nombre " +" FROM Lotes WHERE idTabla = " + hfquery.get("lotId")+ " ");

        Button btnActualizar = (Button)dialog.findViewById(R.id.btnActualizar);
        btnActualizar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Sends the button click through the static confirmarEdicionRegistro with the
                // dialog's fields.
                confirmarEdicionRegistro(CensoProduccion.this,hfquery,ledt_linea,ledt_palma,ledt_pintones,ledt_verdes,ledt_inflorescencia,
                        ledt_tusa,ledt_erra,dialog,v);
            }
        });

        Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Static entry point that forwards everything to the given activity's private
     * guardarEdicionRegistro.
     */
    public static void confirmarEdicionRegistro(CensoProduccion CensoProduccion, HashMap hfquery,EditText ledt_linea,EditText ledt_palma,EditText ledt_pintones,EditText ledt_verdes,EditText ledt_inflorescencia,
                                                EditText ledt_tusa, EditText ledt_erra,Dialog dialog,View v)
    {
        CensoProduccion.guardarEdicionRegistro(hfquery,ledt_linea,ledt_palma,ledt_pintones,ledt_verdes,ledt_inflorescencia,ledt_tusa,
                ledt_erra, dialog, v);
    }

    private void guardarEdicionRegistro(HashMap<String, String> hfquery,EditText ledt_linea,EditText ledt_palma,EditText ledt_pintones,EditText ledt_verdes,EditText ledt_inflorescencia,
                                        EditText ledt_tusa, EditText ledt_erra,Dialog dialog,View v)
    {
        // hfquery is the same map held by the table row's long-click listener, so the values are
        // written into a copy of it before validation and before the UPDATE runs.
        hfquery = new HashMap<String, String>(hfquery);
        // replace only overwrites keys that already exist; consultarRegistros puts all of these
        // keys in every row map.
        hfquery.replace("linea", ledt_linea.getText().toString());
        hfquery.replace("palma", ledt_palma.getText().toString());
        hfquery.replace("racimosPintones", ledt_pintones.getText().toString());
        hfquery.replace("racimosVerdes", ledt_verdes.getText().toString());
        hfquery.replace("inflorescencias", ledt_inflorescencia.getText().toString());
        hfquery.replace("aborFlor", ledt_tusa.getText().toString());
        hfquery.replace("aborRacimos", ledt_erra.getText().toString());
        // The row keeps its lot unless a lot was chosen in the edit dialog.
        if(!idLoteEdit.equals("0"))
        {hfquery.replace("lotId", idLoteEdit);}

        Toast.makeText(this,"mensaje de prueba", Toast.LENGTH_LONG).show();
        try
        {
            actualizarRegistro(hfquery,dialog);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Saves only when every dialog field is non-empty; otherwise the fields show errors and the
     * dialog stays open. A non-numeric value stops the save with a message, also leaving the
     * dialog open.
     */
    private void actualizarRegistro(HashMap<String, String> hfquery,Dialog dialog) throws IOException
    {
        ArrayList<String> queryUpdate = new ArrayList<String>();
        if (validarCamposEditar(dialog))
        {

            //EJECUTAR QUERY DE EDICION
            String qupdate = "";
            qupdate += "UPDATE " + " CensoProduccion SET ";

            try
            {
                // Every count goes through valorNumerico before it is added to the SET list; lotId
                // is taken straight from the map because it comes from a spinner cursor or the
                // original row.
                qupdate +=  " linea = "+valorNumerico(hfquery.get("linea"))+", "+ "palma = "+valorNumerico(hfquery.get("palma")) + ","+"racimosPintones = "+valorNumerico(hfquery.get("racimosPintones"))+", "+"racimosVerdes = "+valorNumerico(hfquery.get("racimosVerdes"))+", "+"inflorescencias = "+valorNumerico(hfquery.get("inflorescencias"))+", "+"aborFlor = "+valorNumerico(hfquery.get("aborFlor"))+", "+"aborRacimos = "+valorNumerico(hfquery.get("aborRacimos"))+", "+"lotId = "+hfquery.get("lotId")+" ";
            }
            catch (NumberFormatException e)
            {
                Toast.makeText(this, "Los campos deben ser numéricos", Toast.LENGTH_LONG).show();
                return;
            }

            // The update is limited to the edited row through its _id from the map.
            qupdate += "WHERE " + "_id" + " = " + hfquery.get("_id") + "";

            System.out.println("SQL UPDATE " + qupdate);
            queryUpdate.add(qupdate);

            // After the update the table is rebuilt so the edited values show, and the dialog is
            // closed only on this path.
            BBDD.commitPoolUpdate(queryUpdate, this);
            verRegistros();
            Toast.makeText(this, "Se modificó el registro con éxito.", Toast.LENGTH_LONG).show();

            dialog.dismiss();
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all empty fields are marked at
     * once. It only checks for empty text; numeric checks happen in actualizarRegistro.
     */
    private boolean validarCamposEditar(Dialog dialog)
    {
        EditText editLinea=(EditText)  dialog.findViewById(R.id.editLinea);
        EditText editPalma=(EditText)  dialog.findViewById(R.id.editPalma);
        EditText editRacPint=(EditText) dialog.findViewById(R.id.editRacPint);
        EditText editRacVerde=(EditText) dialog.findViewById(R.id.editRacVerde);
        EditText editFlor=(EditText) dialog.findViewById(R.id.editFlor);
        EditText editAborFlor=(EditText) dialog.findViewById(R.id.editAborFlor);
        EditText editAborRac=(EditText) dialog.findViewById(R.id.editAborRac);

        boolean respuesta = true;

        if ((editLinea.getText().toString()).equals(""))
        {
            respuesta = false;
            editLinea.setError("El campo no puede estar vacio");
        }

        if ((editPalma.getText().toString()).equals(""))
        {
            respuesta = false;
            editPalma.setError("El campo no puede estar vacio");
        }

        if ((editRacPint.getText().toString()).equals(""))
        {
            respuesta = false;
            editRacPint.setError("El campo no puede estar vacio");
        }

        if ((editRacVerde.getText().toString()).equals(""))
        {
            respuesta = false;
            editRacVerde.setError("El campo no puede estar vacio");
        }

        if ((editFlor.getText().toString()).equals(""))
        {
            respuesta = false;
            editFlor.setError("El campo no puede estar vacio");
        }

        if ((editAborFlor.getText().toString()).equals(""))
        {
            respuesta = false;
            editAborFlor.setError("El campo no puede estar vacio");
        }

        if ((editAborRac.getText().toString()).equals(""))
        {
            respuesta = false;
            editAborRac.setError("El campo no puede estar vacio");
        }
        return respuesta;
    }


    //DIALOG
    private void opcionDialog(final HashMap<String,String> hfquery)
    {
        // Offers both actions in one dialog: the positive button opens the edit form and the
        // negative button goes to the delete confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmación");
        builder.setMessage("¿Desea editar o eliminar el registro  " + hfquery.get("_id")+", en la línea "+hfquery.get("linea")+" y la palma "+hfquery.get("palma") + "?");

        builder.setPositiveButton("Editar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                //Reabrir el formulario y establecer los datos en los campos.
                abrirRegistro(hfquery);
            }
        });

        builder.setNegativeButton("Eliminar", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                eliminarRegistro(hfquery);
            }
        });
        builder.show();
    }

    private void verRegistros() throws IOException
    {
        // deja solo la fila de cabecera
        while(tablaPla.getChildCount() > 1)
        {
            // Removes from the end so that index 0, the header, is never touched.
            tablaPla.removeView(tablaPla.getChildAt(tablaPla.getChildCount()-1));
        }

        consultarRegistros();
    }

    private void agregarFilaTabla(final  HashMap<String, String> hfquery)
    {
        // Shows nine columns in the same order as the header in consultarRegistros; _id and lotId
        // stay in the map for editing and deleting but are not shown.
        String[] columnas = {"lotCodigo","linea","palma","racimosPintones","racimosVerdes","inflorescencias","aborFlor","aborRacimos","fecha"};

        TableRow.LayoutParams layoutRow = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        TableRow row = new TableRow(this);
        row.setLayoutParams(layoutRow);

        TableRow.LayoutParams layoutTxt = new TableRow.LayoutParams();

        for(int i = 0; i < columnas.length; i++)
        {
            String columna=columnas[i];

            TextView txt = new TextView(this);
            // String.valueOf turns a missing map value into the text "null" instead of throwing.
            txt.setText( String.valueOf(hfquery.get(columna)) );
            txt.setGravity(Gravity.CENTER_HORIZONTAL);
            txt.setTypeface(Typeface.SERIF);


            // The text appearance is applied before setTextSize, so the fixed 15dip size overrides
            // the size from the style.
            txt.setTextAppearance(this, R.style.TextAppearance_AppCompat_Small);
            txt.setBackgroundResource(R.drawable.caja_texto);

            txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            //agrego textview a la fila
            row.addView(txt, layoutTxt);
        }

        row.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0)
            {//siam EDICION
                // Both permission flags must be 1; any other value only shows an alert.
                if(permisos[2]==1&&permisos[3]==1) {
                    opcionDialog(hfquery);
                }else {
                    Util.alert(CensoProduccion.this,"Alert","No tienes permisos para modificar el registro");
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        //agrego fila a la tabla
        tablaPla.addView(row);
    }

    private void consultarRegistros() throws IOException
    {
        TextView tnombre=(TextView)findViewById(R.id.txtLoteMapa);
        TextView mNombre=(TextView)findViewById(R.id.lblNombreLote);

        String query = "";

        query+="SELECT  C._id, C.fecha, C.linea, C.palma, C.racimosPintones, C.racimosVerdes, C.inflorescencias, C.aborFlor, L.lotCodigo, C.aborRacimos, L.idTabla As lotId ";
        query+="FROM CensoProduccion AS C  JOIN Lotes AS L ON C.lotId=L.idTabla  ";

        query+=" ORDER BY C._id desc ";

        Log.i("SEGUIMIENTO","consultarRegistros: "+query);
        // Asks for 11 columns, matching the SELECT list; indices 0 to 10 below follow its order,
        // with lotId last.
        ArrayList<String[]> datosQuery = Util.ejecutarSQL(this, query, 11);

        String[] columnas = {"LOTE","LINEA","PALMA","R.M","R.V","INF. MAS","TUSA","ERRA","FECHA"};
        // The header labels match, by position, the keys listed in agregarFilaTabla.
        tabla.agregarCabecera_2(columnas, tablaPla);

        // An empty result leaves the table with only its header.
        if(datosQuery.size() > 0)
        {
            for (String[] registro : datosQuery)
            {
                HashMap<String,String> row = new HashMap<String,String>();
                row.put("_id",registro[0]);
                row.put("fecha",registro[1]);
                row.put("linea",registro[2]);
                row.put("palma",registro[3]);
                row.put("racimosPintones",registro[4]);
                row.put("racimosVerdes",registro[5]);
                row.put("inflorescencias",registro[6]);
                row.put("aborFlor",registro[7]);
                row.put("lotCodigo",registro[8]);
                row.put("aborRacimos",registro[9]);
                row.put("lotId",registro[10]);

                agregarFilaTabla(row);
            }
        }
    }
}
