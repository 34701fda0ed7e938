/*
 * Lets a supervisor schedule contractor work by choosing a labor, lot, contractor and date on one
 * tab, and review or cancel that date's schedule on a second tab. Spinner listeners keep the
 * chosen ids in lotId, labId and ecoId. guardarProgramacionCLick uses them to reject a duplicate
 * lot, labor and date before guardar inserts a row with tipo 3 and estId 1. obtenerListaLabores
 * reads back this supervisor's tipo-3, estId-1 rows for the date shown on the date button, and a
 * long press sets a row's estId to 0 with a typed reason. onCreate must set up the date button
 * before updateDisplay, and load the user data before iniciarComponentes reads idTrabajador.
 */
package siam.sigaind.com.siiam.Programacion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;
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

public class ProgramacionObrasContra extends Activity {
	
	/**
	 * List view handed to Util.NavigationDrawer in onCreate together with permisos.
	 */
	private ListView mDrawerList;
	/**
	 * Date parts as Calendar and DatePicker give them, so mMonth is zero-based and only becomes a
	 * calendar month through CalMes.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * The text of this button is the date string itself: guardar stores it in fecha, and both the
	 * duplicate check and the list query match fecha against it, so changing its format changes
	 * what is saved and found.
	 */
	private Button mPickDate;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Filled by iniciarComponentes and passed to the navigation drawer in onCreate.
	 */
	int[] permisos;
	/**
	 * Filled from Util.recuperarDatosUsuario; its third entry is passed to the permission lookup.
	 */
	int[] idTrabajador;
	ItemCompraAdapter adapter;
	/**
	 * Set from column 0 of the selected spinner row, set to null when nothing is selected, and
	 * pasted as-is into the SQL text of the insert and the duplicate check.
	 */
	String lotId="0", labId="0", ecoId="0";
	
	/**
	 * Stores the picked date in the fields and rewrites the button text.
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
	
    // updates the date in the TextView
    private void updateDisplay() {
        // Only the month is zero-padded: mMonth 2 with mDay 5 gives month "03" and day "5".
        mPickDate.setText(
            new StringBuilder()
            		.append(mYear).append("-").append(CalMes(mMonth)).append("-")
                    .append(mDay).append(""));

    }
    /**
     * Turns a zero-based month into a two-digit calendar month: 0 gives "01", 9 gives "10", 11
     * gives "12".
     */
    public String  CalMes(int mMonth)
    {
    	int mes = mMonth+1;
    	String mm="";
    	mm = Integer.toString(mes);
    	if(mes<10){ mm="0"+mm; }
    	return mm;
    }
    
    /**
     * Click handler that closes the activity.
     */
    public void SalirMenuLaboresClick(View v) {
		finish();
	}
    
    /**
     * Shared by the adapter and the long-press handler, which removes entries by position, so it
     * must stay the list that backs the current adapter.
     */
    ArrayList<ItemCompra> itemsCompra = new ArrayList<ItemCompra>();
	/**
	 * Requeries the rows on every call, replaces the adapter and attaches a new long-press
	 * handler.
	 */
	public void actualizarInformeProgramacion(){
		Log.i("Seguimiento","ENTRAMOS A LA FUNCION PARA CARGAR LOS DATOS"  );
		final ProgramacionObrasContra ctx = this;
		ListView listView = (ListView) findViewById(R.id.listInforme);
		itemsCompra = obtenerListaLabores();
		adapter = new ItemCompraAdapter(this, itemsCompra);
	    listView.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
	    
	  //Cuando mantenemos presionado el elemento:
        listView.setOnItemLongClickListener(new OnItemLongClickListener(){
     	   
      	 @Override
      		public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
      		AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
      		alertDialog.setTitle("¿Eliminar?");
      		alertDialog.setMessage("¿Motivo por el cual elimina el registro?");
      		// The text field collects the reason that is saved as motivoRechazo.
      		final EditText input = new EditText(ctx);
      		alertDialog.setView(input);
      		
      		//Si presiona el botón positivo eliminamos el registro:
      		alertDialog.setPositiveButton("Ok",
      		        new DialogInterface.OnClickListener() {
      		            public void onClick(DialogInterface dialog, int which) {
      		            	String textoMotivoRechazo= input.getText().toString();
      		            	Log.i("Seguimiento","lo que digitamos fue: " + textoMotivoRechazo);
      		            	String nombre =((ItemCompra) parent.getItemAtPosition(position)).getNombre();
      		            	
      		    			//Generamos la consulta para actualizar el registro (escapando comillas del motivo):
      		            	String consulta= "UPDATE ProgramacionLabores SET estId=0, motivoRechazo='"+textoMotivoRechazo.replace("'", "''")+"',sync=0 WHERE _id=" + ((ItemCompra) parent.getItemAtPosition(position)).getIdentificador();
      		            	BBDD.reiniciarTabla(ctx, consulta);
      		            	// Removes the entry in memory so it disappears without a new query;
      		            	// the pressed position matches the index because the adapter was built
      		            	// from this same list.
      		            	itemsCompra.remove(position);
							adapter.notifyDataSetChanged();
							Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: ", Toast.LENGTH_LONG).show();
      		            }
      		        });
      		 
      		//Si presiona el botón negativo cerramos la ventana:
      		alertDialog.setNegativeButton("Cancel",
      		        new DialogInterface.OnClickListener() {
      		            public void onClick(DialogInterface dialog, int which) { }
      		        });
      		alertDialog.show();
      		// Returning true consumes the long press so no ordinary click follows it.
      		return true;
      		}
        });
		
	}
	
	/**
	 * Fills the labor, lot and contractor spinners from their tables, showing only lots with
	 * idTabla above 0, and stores each selection in the matching id field.
	 */
	public void cargarListas(){
		Spinner spnLabor = (Spinner) findViewById(R.id.spnLabor);
		Spinner spnLotes = (Spinner) findViewById(R.id.spnLotes);
		Spinner spnContr = (Spinner) findViewById(R.id.spnContratista);
		
		//Spinners de Labores, Lotes y Contratistas
		Util.rellenarSpinner(spnLabor, "Labores", "_id", "labNombre", this,null, null, null);	
		Util.rellenarSpinner2(spnLotes, "Lotes", "idTabla", "lotCodigo", this,"idTabla > 0", null);
		Util.rellenarSpinnerInicioVacio(spnContr, "EmpresaContratista", "_id", "ecoNombre", this,null, null, null);
		
		spnLabor.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		     // The item at the position is a cursor placed on the chosen row, and its column 0 is
		     // taken as the id.
		     Cursor spn_id =  (Cursor)parent.getItemAtPosition(pos);
		     labId= spn_id.getString(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            	labId=null;
    	   }
       });
	      
		spnLotes.setOnItemSelectedListener(new OnItemSelectedListener() {
	            @Override
	            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			     Cursor spn_id =  (Cursor)parent.getItemAtPosition(pos);
			     lotId= spn_id.getString(0);
			     // Choosing a lot also refreshes its palm and hectare labels.
			     consultaPalmasHa(lotId);
	            }
	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {
	            	lotId=null;
	    	   }
	       });
		
		spnContr.setOnItemSelectedListener(new OnItemSelectedListener() {
	           @Override
	           public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			     Cursor spn_id =  (Cursor)parent.getItemAtPosition(pos);
			     ecoId= spn_id.getString(0);
	           }
	           @Override
	           public void onNothingSelected(AdapterView<?> arg0) {
	        	   ecoId=null;
	   	       }
	      });
		
	}//Fin del metodo cargarListas.
	
	/**
	 * Shows the palm count and hectares of one lot. If several rows match, the last one wins; if
	 * none match, the labels keep their earlier text.
	 */
	public void consultaPalmasHa(String idLote){
		TextView txtPalmas = (TextView) findViewById(R.id.lblPalmas);
		TextView txtHectarea = (TextView) findViewById(R.id.lblHectareas);
		
		// The manager is given a new helper on each call before the database is opened.
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
		
		String consulta ="SELECT lotNumeroPalmas, lotHectarea FROM Lotes WHERE idTabla=" + idLote ;		
		Log.i("Seguimiento", consulta);
		Cursor c2 = db.rawQuery(consulta, null);
		if (c2.moveToFirst()) {
	        do {
	            txtPalmas.setText(c2.getString(0));
	            txtHectarea.setText(c2.getString(1));
	        } while(c2.moveToNext());
	    }
		BBDD.DatabaseManager.getInstance().closeDatabase();
		c2.close();
	}//Fin del metodo consultaPalmasHa
	
	/**
	 * Returns the riesgo of the selected labor as text, or "5" when no row matches; the last row
	 * wins if several match.
	 */
	public String consultaRiesgoLabor(){
		String riesgo="5";
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
		
		String consulta ="SELECT riesgo FROM Labores WHERE _id=" + labId ;		
		Log.i("Seguimiento", consulta);
		Cursor c2 = db.rawQuery(consulta, null);
		if (c2.moveToFirst()) {
	        do {
	            riesgo = c2.getString(0);
	        } while(c2.moveToNext());
	    }
		BBDD.DatabaseManager.getInstance().closeDatabase();
		c2.close();
		
		return riesgo;
	}
	
	
	/**
	 * Builds the "Programación" and "Registros" tabs. setup() must run before addTab on a TabHost
	 * looked up by id.
	 */
	public void crearTabs(){
		Resources res = getResources();
        TabHost tabs = (TabHost)findViewById(android.R.id.tabhost);
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tabPlanificar);
        spec.setIndicator("Programación", res.getDrawable(R.drawable.plus_tab));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tabInformes);
        spec.setIndicator("Registros", res.getDrawable(R.drawable.informes_tab));
        tabs.addTab(spec);
        // Starts on the scheduling tab.
        tabs.setCurrentTab(0);
        
        // The listener calls actualizarInformeProgramacion for the tab tag "mitab2".
        tabs.setOnTabChangedListener(new OnTabChangeListener() {
            public void onTabChanged(String arg0) {
            	final String TABINFORMES ="mitab2";
            	if (arg0 == TABINFORMES) {
            		actualizarInformeProgramacion();
            	}
            }
        });
	}//Fin del metodo crearTabs
	
	/**
	 * Inserts one schedule row with fixed values: progId 0, oreId -1, tipo 3, zero counts, estId 1
	 * so the list query finds it, sync 0 and motivoRechazo '-'. The risk is looked up first from
	 * the selected labor, and the supervisor comes from Util.recuperarIdTrabajador.
	 */
	public void guardar() {
		Log.i("Seguimiento","Iniciaremos la función para guardar la programación" );
		Button lblFechat = (Button) findViewById(R.id.dtPickerFecha);		
		int idSupervisor = 0; String riesgoLabor ="5";			
		
		//Consultamos cual es el riesgo de la labor: 
		riesgoLabor= consultaRiesgoLabor();

		//Recuperamos el Id del trabajador:
		idSupervisor =Util.recuperarIdTrabajador(this);		
		ArrayList<String> cad = new ArrayList<String>();;

		cad.add("INSERT OR REPLACE INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, oreId, tipo,"				   
				   +" cantTrabajadores, canTarea, canTotal, estId, contratista, riesgo, sync, motivoRechazo ) VALUES  ("
				   + "0," + lotId +", " + labId +", " + idSupervisor + ", '"+lblFechat.getText().toString()+"', -1, 3, 0, 0, 0, 1, "+ecoId +", "+riesgoLabor +", 0, '-')"
				   );

		Log.i("Dialogos", "LLamaremos la funcion para insertar" );


		// Runs the list of statements through the helper; the list is then cleared.
		BBDD.commitPoolUpdate(cad,this); 
		cad.clear();
		Log.i("Dialogos", "INSERCION EXITOSA" );		

		Toast.makeText(getApplicationContext(), "Se inserto con exito el registro", Toast.LENGTH_SHORT).show();


	}//Fin del método guardar.

	/**
	 * Checks for any row with the same lot, labor and date text, whatever its supervisor or estId,
	 * so a cancelled row also blocks a new one; only when none exists does guardar run.
	 */
	public void guardarProgramacionCLick(View v) {
		Log.i("Seguimiento","Iniciaremos la función para validar las cantidades antes de guardar" );
		Button lblFecha = (Button) findViewById(R.id.dtPickerFecha);		
		String fecha = lblFecha.getText().toString();
		String consulta ="SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId+" AND labId="+labId+" AND fecha='"+fecha+"' " ;

		boolean existe =Util.validarRagistros(this, consulta);

		if (existe == true) {
			Toast.makeText(getApplicationContext(), "Ya existe una programación para la misma labor y lote", Toast.LENGTH_SHORT)
			.show();
		} else {
			guardar();											
		}//Fin del if
	}//Fin del método guardarProgramacionCLick

	/**
	 * Needs idTrabajador to be loaded first, since it reads its third entry to fetch the
	 * permissions for module code "100".
	 */
	public void iniciarComponentes(){
		//Referenciamos los drawer:
		DrawerLayout drawerLayout =  (DrawerLayout)findViewById(R.id.drawer_layoutReportes);
		mDrawerList = (ListView) findViewById( R.id.lvwOpcionesReportes);

		//Consultamos los permisos para el menu del sistema
		permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
	}

	/**
	 * The button opens the managed dialog with DATE_DIALOG_ID. The fields are set to today here,
	 * but the button text only changes when updateDisplay runs, which onCreate does next.
	 */
	public void iniciarDataPicker(){
		//Programamos las acciones para el DataPicker:
		mPickDate = (Button) findViewById(R.id.dtPickerFecha);

		// add a click listener to the button
		mPickDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});

		// get the current date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Builds the list for the "Registros" tab. The inner joins leave out rows whose supervisor,
	 * lot, labor or contractor has no match.
	 */
	public ArrayList<ItemCompra> obtenerListaLabores(){
		Button lblFechat = (Button) findViewById(R.id.dtPickerFecha);		
		int idSupervisor=Util.recuperarIdTrabajador(this);		
		ArrayList<ItemCompra> itemsComprass = new ArrayList<ItemCompra>();

		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();  
		Log.i("Seguimiento", "Se realizara la consulta.");

		String consulta ="SELECT P._id, P.progId, T.traNombre, LO.lotCodigo, LA.labNombre, "
				+" P.fecha, P.oreId, P.tipo, P.cantTrabajadores, P.lotId, P.labId, P.supId, P.canTarea, "
				+" P.canTotal, P.estId, P.contratista, P.riesgo, P.sync, EC.ecoNombre " 
				+" FROM ProgramacionLabores AS P "
				+" JOIN Trabajadores AS T ON P.supId=T._id "
				+" JOIN Lotes AS LO ON P.lotId= LO.idTabla "
				+" JOIN Labores AS LA ON P.labId= LA._id "
				+" JOIN EmpresaContratista AS EC ON P.contratista= EC._id ";					
		// The filters take only this supervisor's tipo-3, estId-1 rows whose fecha equals the
		// button text, ordered by labor name.
		consulta += " WHERE (P.supId= "+idSupervisor+") " 
				+ " AND (P.tipo=3) AND (P.fecha= '"+lblFechat.getText().toString()+"' ) AND (P.estId =1) ORDER BY LA.labNombre asc " ;

		Log.i("Seguimiento", "CONSULTA: "+ consulta);
		Cursor c1 = db.rawQuery(consulta, null);
		int i=0;
		if (c1.moveToFirst()) {
			do {
				i++;
				// Each item gets a counter starting at 1, the labor name, a "Lote | Contratista"
				// line, and the row's _id, which the delete update uses.
				itemsComprass.add(new ItemCompra(i,
						c1.getString(4),
						"Lote: " + c1.getString(3) + " | Contratista: " + c1.getString(18),
						c1.getString(0),""));					

			} while(c1.moveToNext());
		}
		Log.v("Seguimiento","Valor de i: "+ i);
		
		c1.close();
		BBDD.DatabaseManager.getInstance().closeDatabase();
		return itemsComprass;
	}//Fin del método obtenerListaLabores.

	/**
	 * Order matters: the tabs and the date button exist before updateDisplay writes to the button,
	 * and the spinners are filled before the drawer is set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.programacion_labores_contratistas);

		crearTabs();
		iniciarDataPicker();
		updateDisplay();
		cargarListas();

		// Must run before iniciarComponentes, which indexes into this array.
		idTrabajador= Util.recuperarDatosUsuario(this);
		iniciarComponentes();


		Util.NavigationDrawer(this, mDrawerList, permisos, this);		
	}

	/**
	 * For the back key, super.onKeyDown is skipped and the key is reported as not handled; the
	 * exit path is SalirMenuLaboresClick.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// La tecla atrás no se procesa aquí
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;				
		}	
		return super.onKeyDown(keyCode, event);  

	}//Fin del onKeyDown

	/**
	 * Creates the date dialog seeded with the current fields; any other id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);		
		}
		return null;
	}
	
}//Fin de la clase ProgramacionObrasContra.
