/*
 * Lets a user schedule a harvest labor on a lot, save it to the local database, and review or
 * withdraw the day's saved records on a second tab. The user picks a lot, a contractor and a date,
 * and enters worker count, per-worker task and total through a numeric keypad activity;
 * calcularCantidades keeps the three quantities consistent after each entry. Saving checks for an
 * existing active record for the same lot, labor, date and supervisor, then inserts a
 * ProgramacionLabores row with tipo 2 and estId 1. The second tab lists that date's active tipo 2
 * rows for the current user, and a long press marks a row estId 0 with a reason. The lot id, labor
 * id, contractor id and the date button's text are the shared state that these queries splice in.
 */
package siam.sigaind.com.siiam.Programacion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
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
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class ProgramacionCosecha extends Activity {

	
	
	//---drawer menu---
	private ListView mDrawerList;
	/**
	 * Holds the idTabla of the selected lot as text, spliced unquoted into the SQL below; stays
	 * "0" until the lot spinner reports a selection.
	 */
	String lotId ="0";
	/**
	 * Set by obtenerIdLaborCosecha from configuration entry "9"; used in the duplicate check, the
	 * insert and the risk lookup.
	 */
	String labId ="0";
	/**
	 * _id of the chosen contractor, written unquoted into the contratista column on insert.
	 */
	String ContId ="" ;
	Spinner spContratistas;
	
	//	---vector de permisos del usuario---
	int[] permisos;
	//	---Informacion del usuario actual---
	int[] idTrabajador;
	
	
	//----variables para el control del DataPicker----
	private Button mPickDate;
	/**
	 * mMonth is zero-based, as Calendar and DatePicker supply it; CalMes adds one only for
	 * display.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	
	
	//---Referencia al adaptador de compras---
	ItemCompraAdapter adapter;
	//---Registros mostrados en el informe---
	ArrayList<ItemCompra> itemsCompra = new ArrayList<ItemCompra>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call in the steps below.
		setContentView(R.layout.programacion_labores_cosecha);		
		crearTabs();
		// Must run before updateDisplay, because it assigns mPickDate and the date fields that
		// updateDisplay reads.
		iniciarDataPicker();
		updateDisplay();
		cargarListas();
		obtenerIdLaborCosecha();
		cargarContratistas();
		// idTrabajador must be loaded before iniciarComponentes, which reads idTrabajador[2] to
		// fetch permisos; permisos in turn must exist before the navigation drawer is built.
		idTrabajador = Util.recuperarDatosUsuario(this);
		iniciarComponentes();		
		Util.NavigationDrawer(this,mDrawerList,permisos,this);
		
	}
	
	private void updateDisplay() {
		// The button text is the yyyy-MM-dd string that the save, duplicate check and list query
		// compare against the fecha column, so its format must stay the same in all of them.
		mPickDate.setText(
	            new StringBuilder()
	                    .append(mYear).append("-")
	                    .append(CalMes(mMonth)).append("-")
	                    .append(CalDia(mDay))
	                    .append("")
	            
	    );
	}
	
	/**
	 * Left-pads a single-digit day with "0": 5 becomes "05", 12 stays "12".
	 */
	public String CalDia(int dia){
		String dias = Integer.toString(dia);
		if(dia<10){
			dias ="0"+dias;
		}
		return dias;
	}
	
	/**
	 * Turns the zero-based month into a one-based two-digit string: 8 becomes "09", 11 becomes
	 * "12".
	 */
	public String CalMes(int mes){
		String meses = Integer.toString(mes + 1);
		if(mes+1<10){
			meses ="0"+meses;
		}
		return meses;
	}
	
	//	---Creacion del Dialog Picker---
	
	@Override
	protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case DATE_DIALOG_ID:
	        // The dialog opens on the stored year, month and day.
	        return new DatePickerDialog(this,
	                    mDateSetListener,
	                    mYear, mMonth, mDay);
	    }
	    // Any other dialog id yields no dialog.
	    return null;
	}	
	
	//	---Implementacion del OnDateListener---
		private DatePickerDialog.OnDateSetListener mDateSetListener =
		    new DatePickerDialog.OnDateSetListener() {

		        // Stores the picked date and refreshes the button text; the records list
		        // re-queries by this date only when the second tab is selected.
		        public void onDateSet(DatePicker view, int year, 
		                              int monthOfYear, int dayOfMonth) {
		            
		        	//----Leyendo las variables del control ------
		        	mYear = year;
		            mMonth = monthOfYear;
		            mDay = dayOfMonth;
		            updateDisplay();
		        }
		    };	
	
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if(keyCode==KeyEvent.KEYCODE_BACK)
			{ 				
				// For the back key this returns false without calling super, so the activity's
				// default back handling in onKeyDown is skipped; leaving goes through
				// SalirMenuLaboresClick.
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}
		
		
		
		//	---funcion para salir del menu---
		public void SalirMenuLaboresClick(View view)
		{		
			finish();
		}
	
	
	
			
		
	
	
	
	//----- ----- ----- ----- ----- ----- ----- ----- ----- ----- ----- 
	
	//	---FUNCION PARA CARGAR LOS DATOS A LAS LISTAS--	
		public void cargarListas(){
			Spinner spLotes = (Spinner) findViewById(R.id.sLotes);
			// Fills the lot spinner from Lotes rows whose idTabla is greater than 0.
			Util.rellenarSpinner2(spLotes, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0", null);
			spLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
			    @Override
			    public void onItemSelected(AdapterView<?> arg0, View arg1,
			            int arg2, long arg3) {                  
			    		
			    	// Column 0 of the selected cursor row is taken as the lot id, then the lot's
			    	// palm count and hectares are loaded into the form.
			    	lotId = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
			    	
			    	consultaPalmasHa(lotId);
			    	
			    	
			    }

			    @Override
			    public void onNothingSelected(AdapterView<?> arg0)  {
			    	lotId =null;
			    	
			    	
			    }
			});
		}
		
		
		
		//	---FUNCION PARA CARGAR LOS DATOS LA LISTA DE CONTRATISTAS--	
		public void cargarContratistas(){
									
			spContratistas = (Spinner) findViewById(R.id.s_Contratistas);
			Util.rellenarSpinnerInicioVacio(spContratistas, "EmpresaContratista", "_id", "ecoNombre", this, null, null, null);
					
			
			spContratistas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
			    @Override
			    public void onItemSelected(AdapterView<?> arg0, View arg1,
			            int arg2, long arg3) {                  
			    		
			    	// Column 0 of the selected contractor row becomes ContId for the next insert.
			    	ContId = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
			    			    	
			    	
			    }

			    @Override
			    public void onNothingSelected(AdapterView<?> arg0)  {
			    	ContId =null;			    	
			    	
			    }
			});				
			
		}		
		
	
	//	FUNCION QUE ABRE EL TECLADO NUMERICO PARA LA CAPTURA DEL CANTIDAD DE TRABAJADORES--
		public void tecladoTrabCick(View view) {
			TextView trabajadores = (TextView) findViewById(R.id.tv_cantidadTelef);
			Intent i = new Intent(this, TecladoNumeros.class);
			// idCampo tells onActivityResult which view receives the keypad value; request code 10
			// tells calcularCantidades that the worker count changed, and flotante false asks for
			// whole numbers.
			i.putExtra("idCampo", R.id.tv_cantidadTelef);
			i.putExtra("texto", "");
			i.putExtra("flotante", false);
			startActivityForResult(i, 10);
		}
		
		//	FUNCION QUE ABRE EL TECLADO NUMERICO PARA LA CAPTURA DE LA CANTIDAD TAREA
		public void tecladoTareaCick(View view) {
			TextView tarea = (TextView) findViewById(R.id.tv_tarea);
			Intent i = new Intent(this, TecladoNumeros.class);
			// Request code 20 marks a task change; flotante true allows decimals.
			i.putExtra("idCampo", R.id.tv_tarea);
			i.putExtra("texto", "");
			i.putExtra("flotante", true);
			startActivityForResult(i, 20);
		}
		
		//	FUNCION QUE ABRE EL TECLADO NUMERICO PARA LA CAPTURA DEL CANTIDAD TOTAL
		public void tecladoTotalCick(View view) {
			TextView total = (TextView) findViewById(R.id.tv_total);
			Intent i = new Intent(this, TecladoNumeros.class);
			// Request code 30 marks a total change.
			i.putExtra("idCampo", R.id.tv_total);
			i.putExtra("texto", "");
			i.putExtra("flotante", true);
			startActivityForResult(i, 30);
		}
		
		
		
		
		
		//	FUNCION QUE RECIBE EL VALOR CAPTURADO EN EL TECLADO NUMERICO--
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
					if (resultCode == Activity.RESULT_OK) {
					// hashCode of a boxed Integer equals its int value, so this recovers the view
					// id that was sent as idCampo.
					int idview = data.getExtras().get("idCampo").hashCode();
					Log.i("Seguimiento", "El campo del valor es: " + idview);
					TextView lectura = (TextView) findViewById(idview);
					// An empty keypad result writes "0" instead, so the later numeric parsing has
					// text to read.
					if(data.getExtras().get("texto").toString() != "" && data.getExtras().get("texto").toString().length() >= 1)
						lectura.setText(data.getExtras().get("texto").toString());
					else
					{
						lectura.setText("0");
					}
					
					
					// The request code decides which of the other two quantities is recomputed.
					calcularCantidades(requestCode);
					
					
				}
			}
			
			
			//-------------------------FUNCION PARA CALCULAR LOS CAMPOS -------------------------------------
			public void calcularCantidades(int requestCode)
			{
				Log.i("Seguimiento", "Vamos a validar las cantidades");
				TextView trabajadores = (TextView) findViewById(R.id.tv_cantidadTelef);
				TextView tarea = (TextView) findViewById(R.id.tv_tarea);
				TextView total = (TextView) findViewById(R.id.tv_total);
				
				// Each case derives the fields that did not change: total changed (30) sets tarea
				// = total / workers, tarea changed (20) sets total = workers * tarea, and workers
				// changed (10) recomputes from tarea or total. Example: 4 workers and total 10
				// give tarea 2.5.
				switch(requestCode)
				{ 
					case 30: //	TOTAL
						// Division only happens when the worker count is positive, so no division
						// by zero occurs here.
						if(trabajadores.getText().length() > 0 && Integer.parseInt(trabajadores.getText().toString())>0 && Double.parseDouble(total.getText().toString()) > 0 && Integer.parseInt(trabajadores.getText().toString())>0)
						{
							tarea.setText(Util.formatStringDecimal(Double.parseDouble(total.getText().toString())/Double.parseDouble(trabajadores.getText().toString())));
						}
						break;
					case 20: //TAREA
						if(  trabajadores.getText().length() > 0 && Integer.parseInt(trabajadores.getText().toString())>0 && Double.parseDouble(tarea.getText().toString()) > 0 && Integer.parseInt(trabajadores.getText().toString())>0)
						{
							total.setText(Util.formatStringDecimal(Double.parseDouble(trabajadores.getText().toString())*Double.parseDouble(tarea.getText().toString())));
						}
						
						// After total is rewritten, tarea is derived back from it; 3 workers and
						// tarea 2 give total 6, then tarea 6 / 3 = 2.
						if(trabajadores.getText().length() > 0 && Integer.parseInt(trabajadores.getText().toString())>0 && Double.parseDouble(total.getText().toString()) > 0 && Integer.parseInt(trabajadores.getText().toString())>0)
						{
							tarea.setText(Util.formatStringDecimal(Double.parseDouble(total.getText().toString())/Double.parseDouble(trabajadores.getText().toString())));
						}
						break;
					case 10: //TRABAJADORES
						// When tarea has text it wins and total is recomputed; only an empty tarea
						// makes the code derive tarea from an existing total.
						if(tarea.getText().length() > 0 )
						{
							if(Double.parseDouble(tarea.getText().toString()) > 0 && Integer.parseInt(trabajadores.getText().toString())>0 )
							{
								total.setText(Util.formatStringDecimal(Double.parseDouble(trabajadores.getText().toString())*Double.parseDouble(tarea.getText().toString())));
							}
						}
						else
						{
							if(total.getText().length()>0 && Double.parseDouble(total.getText().toString()) > 0 && Integer.parseInt(trabajadores.getText().toString())>0 )
							{
								tarea.setText(Util.formatStringDecimal(Double.parseDouble(total.getText().toString())/Double.parseDouble(trabajadores.getText().toString())));
							}
						}
						
						break;
				}				
			}
			
			
			//---------------FUNCION PARA TOMAR LOS DATOS DE LAS PALMAS POR HECTAREAS--------------------------
			public void consultaPalmasHa(String lotId){
				
				TextView tvNumeroPlantas = (TextView) findViewById(R.id.tvNumeroPlantas);
				TextView Ha = (TextView) findViewById(R.id.tv_hectareas);
				
				BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
				SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
			    
				String query = "";
				query = "SELECT lotNumeroPalmas, lotHectarea FROM Lotes WHERE idTabla="+lotId;
								
				Log.i("Seguimiento", query);
			    Cursor cursor = db.rawQuery(query, null);
				// If more than one row matches, the last row's values stay in the fields.
				if (cursor.moveToFirst()) {
			         do {
			        	 tvNumeroPlantas.setText( cursor.getString(0));
			        	 Ha.setText( cursor.getString(1));
			         } while (cursor.moveToNext());
			     }
			    
			  
			     //	cerrando la conexion a la base de datos
			      
			    BBDD.DatabaseManager.getInstance().closeDatabase();
				cursor.close();
			}
			
			
			
			
			
			
			//-------------------------FUNCION PARA GUARDAR LA PROGRAMACION-------------------------------------
			public void guardarProgramacionCLick(View v){
				
				Log.i("Seguimiento", "Iniciaremos la función para validar las cantidades antes de guardar");
				TextView trabajadores = (TextView) findViewById(R.id.tv_cantidadTelef);
				TextView tarea = (TextView) findViewById(R.id.tv_tarea);
				TextView total = (TextView) findViewById(R.id.tv_total);
				Button fecha = (Button) findViewById(R.id.bf_fecha);
				
				int usuId = Util.recuperarIdTrabajador(this);
						
				// All three quantities must be non-empty before any parsing is attempted.
				if(trabajadores.getText().length() > 0 &&  tarea.getText().length() > 0 && total.getText().length() > 0)
				{
					try{
						// Non-numeric text makes a parse throw NumberFormatException, which is
						// caught below and shown as a message.
						if(Float.parseFloat(total.getText().toString()) > 0 && Integer.parseInt(trabajadores.getText().toString()) > 0 && Float.parseFloat(tarea.getText().toString()) > 0)
						{
							// An active record (estId 1) for the same lot, labor, date and
							// supervisor blocks the save, so each such combination holds at most
							// one active harvest entry from this screen.
							if(Util.validarRagistros(this, "SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId+" AND labId="+labId+" AND fecha='"+fecha.getText().toString()+"' " + " AND (estId=1) AND (supId= "+usuId+") ") == true )
							{
								Toast.makeText(getApplicationContext(), "Ya existe una programación para la misma labor y lote", Toast.LENGTH_SHORT).show();
							}else
							{
								guardar();
							}
						}else
						{
							Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total deben ser mayores a 0", Toast.LENGTH_SHORT).show();
						}
					}catch (NumberFormatException e){
						Toast.makeText(getApplicationContext(), "Solo se aceptan números", Toast.LENGTH_SHORT).show();
					}
					
					
				}else
				{
					Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total son abligatorias", Toast.LENGTH_SHORT).show();
				}
			}
			
			
			public void guardar(){				
				Log.i("Seguimiento", "Iniciaremos la función para guardar la programación");
				
				TextView trabajadores = (TextView) findViewById(R.id.tv_cantidadTelef);
				TextView tarea = (TextView) findViewById(R.id.tv_tarea);
				TextView total = (TextView) findViewById(R.id.tv_total);
				Button fecha = (Button) findViewById(R.id.bf_fecha);
				// Looked up before building the insert; defaults to "5" when the labor has no row.
				String riesgo=consultaRiesgoLabor();
				
				// progId is always 0 for rows created here.
				String idTabla="0";
				
				ArrayList<String> Sentencias = new ArrayList<String>();
				int usuId = Util.recuperarIdTrabajador(this);
				
				
				String sentencia = "";
				// oreId -1 and tipo 2 mark the row as harvest programming, which
				// obtenerListaLabores filters on; estId 1 makes it active, sync 0 and
				// motivoRechazo '-' are the initial values.
				sentencia = "INSERT OR REPLACE INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, canTotal, estId, contratista, riesgo, sync, motivoRechazo ) VALUES  ("+idTabla+","+lotId+", "+labId+", "+usuId+", '"+fecha.getText().toString()+"', -1, 2,"+ trabajadores.getText().toString() +", "+tarea.getText().toString()+", "+total.getText().toString()+", 1, "+ContId+", "+riesgo+", 0, '-')";			    	 
				Sentencias.add(sentencia);
				Log.i("Dialogos", "LLamaremos la funcion para insertar");
				BBDD.commitPoolUpdate(Sentencias, this);
				
				Sentencias.clear();
				
				// Only the quantities are cleared; lot, contractor and date stay selected for the
				// next entry.
				trabajadores.setText("");
				tarea.setText("");
				total.setText("");
								
				Log.i("Dialogos", "INSERCION EXITOSA");
				Toast.makeText(getApplicationContext(), "Se inserto con exito el registro", Toast.LENGTH_SHORT).show();
				
			}
			
			
			// -----------------------------------------------------------------------------------------------------
			// ----------------------------- FUNCION PARA CREAR LOS TABS PARA EL MANEJO DE LAS LABORES --------------
			public void crearTabs() {
				Resources res = getResources(); // Resource object to get Drawables
				TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
				// setup() must be called before tabs are added when the TabHost is found by id.
				tabs.setup();

				// Tab para la captura de la información de la labores
				TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
				spec.setContent(R.id.tab1);
				spec.setIndicator("Programación", res.getDrawable(R.drawable.imagen_tab_captura_labores));
				tabs.addTab(spec);

				// Tab para visualizar el informe de las labores del día
				spec = tabs.newTabSpec("mitab2");
				spec.setContent(R.id.tab2);
				spec.setIndicator("Registros",	res.getDrawable(R.drawable.imagen_tab_informe_labores));
				tabs.addTab(spec);

				// The capture tab is shown first.
				tabs.setCurrentTab(0);
				// seleccionamos el primer tab como inicio

				tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

					// funcion que filtra el evento cuando se cambia el tab
					// seleccionado
					@Override
					public void onTabChanged(String arg0) {

						// Every switch to the records tab re-queries the list, so it reflects
						// saves and date changes made meanwhile.
						if (arg0 == "mitab2") {
							actualizarInformeProgramacion();	
						}

					}

				});

			}
			
			// -----FUNCION QUE ACTUALIZAR LOS DATOS DEL INFORME ---------
			public void actualizarInformeProgramacion() {				
				
				Log.i("Seguimiento", "ENTRAMOS A LA FUNCION PARA CARGAR LOS DATOS");
				ListView lv = (ListView)findViewById(R.id.lv_informeCompras);
				
				// Replaces the field list and builds a new adapter on each refresh, so the delete
				// handler below works on the current list.
				itemsCompra = obtenerListaLabores();
				// The dialog builders inside the listener need the activity as their context.
				final ProgramacionCosecha ctx =this;
				
				adapter = new ItemCompraAdapter(this, itemsCompra);
				lv.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				
				// evento que permite eliminar un valor con una pulsacion prolongada
				lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> arg0,
							View arg1, final int arg2, long arg3) {
						final AdapterView<?> parent= arg0;
						AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				        builder.setTitle("¿Eliminar?");
				        builder.setMessage("¿Motivo por el cual elimina el registro?");

				        // Use an EditText view to get user input.
				        final EditText input = new EditText(ctx);
				        builder.setView(input);
				        final int position=arg2;

				        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int whichButton) {
				                String value = input.getText().toString();
				                Log.i("Seguimiento", "lo que digitamos fue: " + value);
				                // getIdentificador holds P._id, passed as the fourth constructor
				                // argument in obtenerListaLabores.
				                ItemCompra item = (ItemCompra)parent.getItemAtPosition(position);
				                item.getNombre();
				                // se duplican las comillas simples para no romper la sentencia SQL
				                String sql = "UPDATE ProgramacionLabores SET estId=0, motivoRechazo='"+value.replace("'", "''")+"',sync=0 WHERE _id="+item.getIdentificador();
				                // The row is kept but set to estId 0, which removes it from the
				                // list query and the duplicate check; sync is reset to 0.
				                BBDD.reiniciarTabla(ctx,sql);
				                
				        		// The item is dropped from the in-memory list rather than
				        		// re-querying, so the view updates at once.
				        		itemsCompra.remove(position);
				        		adapter.notifyDataSetChanged();
				        		Toast.makeText(getApplicationContext(), "Se elimino con exito el registro: " , Toast.LENGTH_LONG).show();
				                
				            }
				        });

				        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int whichButton) {
				                // Canceled.
				            }
				        });

				        builder.show();

						// Returning true consumes the long press so no plain click follows.
						return true;
					}
				});
								
						
						
			}
			
			
			// ----------FUNCION PARA OBTENER LOS REGISTROS DE LAS LABORES DEL TRABAJADOR EN PARTICULAR -------------
			public ArrayList<ItemCompra> obtenerListaLabores() {
				
				Button fecha = (Button) findViewById(R.id.bf_fecha);				
				int usuId = Util.recuperarIdTrabajador(this);
				
				
				ArrayList<ItemCompra> itemsCompra = new ArrayList<ItemCompra>();
				 // abrimos la conexión a la base de datos para realizar la consulta
			    BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
			    SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
			    Log.i("Seguimiento", "Se realizara la consulta.");
			    String query = "";
			    // Inner joins mean a row appears only when its supervisor, lot and labor all have
			    // matching rows.
			    query = "SELECT P._id, P.progId, T.traNombre, LO.lotCodigo, LA.labNombre, P.fecha, P.oreId, P.tipo, P.cantTrabajadores, P.lotId, P.labId, P.supId, P.canTarea, P.canTotal, P.estId, P.contratista, P.riesgo, P.sync  "
		        		+"FROM ProgramacionLabores AS P" 
		        		+"  JOIN Trabajadores AS T ON P.supId=T._id " 
		        		+ " ";
			    query += "JOIN Lotes AS LO ON P.lotId= LO.idTabla JOIN Labores AS LA ON P.labId= LA._id  ";
			    query +=" WHERE (P.supId= "+usuId+")";
			    // The date comes from the button text, in the same format stored by guardar.
			    query +=" AND (P.tipo=2) AND (P.fecha= '" + fecha.getText().toString() + "' )" ;
			    query +=" AND (P.estId =1)";
			    query +=" ORDER BY LA.labNombre asc ";
			    
				Log.i("Seguimiento", "CONSULTA: " + query);
			    
				int i=0;
			    Cursor cursor = db.rawQuery(query, null);
				if (cursor.moveToFirst()) {
			         do {
			        	 
			        	 // ++i numbers rows from 1; column 3 (lotCodigo) is the title, columns 8,
			        	 // 12 and 13 form the quantities line, and column 0 (_id) is the
			        	 // identifier used for deletion.
			        	 itemsCompra.add(new ItemCompra(++i,cursor.getString(3),
			        			 " Cant Trabaj: "+cursor.getString(8)+" | Tarea:"+cursor.getString(12)+" | TOTAL:"+cursor.getString(13)
			        			 ,cursor.getString(0), ""));
			         } while (cursor.moveToNext());
			     }
				Log.v("Seguimiento", "Valor de i: " + i);
			     //	cerrando la conexion a la base de datos
			      
			    
				cursor.close();
				BBDD.DatabaseManager.getInstance().closeDatabase();
				
				
				return itemsCompra;
				
			}
			
			
			
			//obtenemos el id de la labor configurado como cosecha
			public void obtenerIdLaborCosecha(){
				String values = "";
				// Configuration entry "9" may hold a comma-separated list, and only the first
				// entry is used: "12,15" gives labId "12". split returns an empty array only when
				// the value is made of commas alone, and then the raw value is kept.
				values = Util.ValorConfig(this, "9");
				String[] splited = values.split(",");
				
				if (splited.length>0){
					labId = splited[0];
				}else{
					labId = values;
				}
				
			}
			
			
			//Obtenemos el riesgo de la labor
			public String consultaRiesgoLabor(){
				
				// Returned unchanged if no Labores row matches labId.
				String riesgo="5";
				BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
				SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
			    
				String query = "";
				query = "SELECT riesgo FROM Labores WHERE _id="+labId;
								
				Log.i("Seguimiento", query);
			    Cursor cursor = db.rawQuery(query, null);
				if (cursor.moveToFirst()) {
					
			         do {
			        	riesgo= cursor.getString(0);
			        	
			         } while (cursor.moveToNext());
			     }
			    
			  
			     //	cerrando la conexion a la base de datos
			      
			    BBDD.DatabaseManager.getInstance().closeDatabase();
				cursor.close();	
				return riesgo;
			}
			
			
			public void iniciarComponentes() {
				DrawerLayout menu = (DrawerLayout) findViewById(R.id.drawer_layout);
				mDrawerList = (ListView)findViewById(R.id.left_drawer);
				// Loads the user's permissions for module "100" using idTrabajador[2].
				permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);			
			
		}
			
			//--------------Inicializacion del Date picker --------------
			public void iniciarDataPicker(){
				//------Inicianizar control DataPicker------
				mPickDate = (Button) findViewById(R.id.bf_fecha);
				mPickDate.setOnClickListener(new View.OnClickListener() {
					
				    public void onClick(View v) {
				        // showDialog leads to onCreateDialog with DATE_DIALOG_ID.
				        showDialog(DATE_DIALOG_ID);
				    }
				});
				
				//---Obtenemos la fecha actual---
				final Calendar caledario = Calendar.getInstance();
				// The form starts on today's date; mMonth keeps Calendar's zero-based month.
				mYear = caledario.get(Calendar.YEAR);
				mMonth = caledario.get(Calendar.MONTH);
				mDay = caledario.get(Calendar.DAY_OF_MONTH);
			}
			
		
		
	
}
