/*
 * Runs the screen for one harvest ticket: a header row in TiqueteCosecha (vehicle, client, total
 * bunches) and detail rows in Detalle_Tiquete_Fruto, each linked to worker labor records, all kept
 * in a local SQLite database. onCreate fills the vehicle and client spinners, then reads the
 * "tiquete" extra. A positive number loads that existing ticket; otherwise a new number is built
 * from the worker id and the current time and only shown in txtNumTiquete. Details are added or
 * edited in ReporteCosechaDetalle under request code 1, and a successful result reloads the list.
 * Saving recomputes the header from the live details, and deleting only sets eliminado=1 and
 * sync=0. Both are refused once the header has procesado=1.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Adaptadores.ItemCosechaAdapter;
import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Menu.MenuCosecha;
import siam.sigaind.com.siiam.PritingActivity;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Remisiones.ListadoRemisionesActivity;

public class ReporteCosecha extends Activity {
	
	/**
	 * Id of the chosen vehicle, set by the spinner listener or by posicionListas. GuardarCLick
	 * refuses to save while it is null, and the value is pasted unquoted into the header SQL.
	 */
	public String vehId = null;
	/**
	 * Id of the chosen client, set the same way as vehId and written as clienteId when the header
	 * is saved.
	 */
	public String destino = null;
	/**
	 * Rows currently shown in listAgregados, replaced by each actualizarlistaCosecha.
	 * CancelarCLick and GuardarCLick use its size to decide whether the ticket has any details.
	 */
	ArrayList<ItemCosecha> items = new ArrayList<ItemCosecha>();
	ItemCosechaAdapter adapter;
	public int cambios= 0;
	ListView lstLista = null;
	/**
	 * User data from Util.recuperarDatosUsuario. Index 2 is passed to every permission lookup for
	 * module "106", so it must be loaded before any save or delete runs.
	 */
	int[] datosTrab;
	protected static Context Ctx;
	/**
	 * Ticket number as received in the intent extra, never changed afterwards. A value above 0
	 * means an existing ticket is being edited. Otherwise the working number lives only in
	 * txtNumTiquete, so code that compares against this field and code that reads the text view
	 * can refer to different numbers.
	 */
	String tiquete= "";
	/**
	 * Set to 1 by eliminarTiquete so that CancelarCLick goes straight to menu() without asking
	 * about a ticket that no longer has a number on screen.
	 */
	int eliminado=0;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reporte_cosecha);
		// Hides these five views on this screen.
		for (int id : new int[]{R.id.DetalleCosechaTemporalCLick, R.id.CambioNumRemisionCLick, R.id.btnPickDate, R.id.layout_remision, R.id.listViewLaboresCosecha}) findViewById(id).setVisibility(View.GONE);
		// Order matters here. The spinners must be filled before generarNumeroTiquete, because for
		// an existing ticket it calls posicionListas to select the stored vehicle and client in
		// them.
		cargarListas();
		generarNumeroTiquete();// Obtendremos el numero de tiquete con el que se trabajara
		datosTrab= Util.recuperarDatosUsuario(this);
		
		lstLista = (ListView) findViewById(R.id.listAgregados);
		// A long press on a detail row opens menu_seguimiento, which is handled in
		// onContextItemSelected.
		registerForContextMenu(lstLista);
		
	}
	
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
	{
			super.onCreateContextMenu(menu, v, menuInfo);
			MenuInflater inflater = getMenuInflater();
		    inflater.inflate(R.menu.menu_seguimiento, menu);
		
		
    }
	
	/**
	 * Builds the list rows for the number in txtNumTiquete from the details that are neither
	 * actualizado nor eliminado, ordered by lot code. For each detail it runs three worker queries
	 * keyed by the detail's idTable (column 7), one per labor-id group from config entries 9, 10
	 * and 11. The codes are joined with ",  ", so workers 12 and 15 give "12,  15,  ".
	 */
	private ArrayList<ItemCosecha> obtenerItems()
	{
		Log.v("Seguimiento", "Se realizara la consulta");
		
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper( this ));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
		
		ArrayList<ItemCosecha> items = new ArrayList<ItemCosecha>();
		
		// These config values go directly inside IN(...) clauses, so each must be a
		// comma-separated list of numeric labor ids.
		String DesA = Util.ValorConfig(this, "9");
		String DesB = Util.ValorConfig(this, "10");
		String DesC =  Util.ValorConfig(this, "11");
		
		TextView txtTiquete= (TextView) findViewById(R.id.txtNumTiquete);
		String strSQL = "SELECT DT.fecha_corte, DT.racimos, DT.ppr_lote, DT.lotId, DT.registro_tiquete, L.lotCodigo, DT._id, DT.idTable  ";
		   strSQL = strSQL + "FROM Detalle_Tiquete_Fruto AS DT JOIN Lotes AS L ON DT.lotId= L.idTabla ";
		   strSQL = strSQL + " WHERE (DT.registro_tiquete= "+ txtTiquete.getText().toString()+" ) AND (actualizado IS NULL OR actualizado=0) AND (DT.eliminado IS NULL OR DT.eliminado=0) ";
		   strSQL = strSQL + "ORDER BY L.lotCodigo asc ";
		Cursor cur = db.rawQuery(strSQL, null);
		if (cur.moveToFirst()) {
			do 
			{
				String sql = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L ";
					sql += "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
					sql += "INNER JOIN Labores AS LB ON L.labId= LB._id ";
					sql += "WHERE (L.orden_cosecha_id= "+ cur.getString(7)+" ) AND (LB._id in("+DesA+")) AND (actualizado IS NULL OR actualizado=0) ";
					sql += "ORDER BY T.traCodigo asc";
				
				Cursor curD= db.rawQuery(sql, null);
				String Trabajadores = "";
				if (curD.moveToFirst()) {
					do 
					{
						Trabajadores+= curD.getString(0)+",  ";
					}
					while(curD.moveToNext());
				}
				curD.close();
				
				String sql2 = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L ";
					   sql2 += "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
					   sql2 += "INNER JOIN Labores AS LB ON L.labId= LB._id ";
					   sql2 += "WHERE (L.orden_cosecha_id= "+ cur.getString(7)+" ) AND (LB._id in("+DesB+")) AND (actualizado IS NULL OR actualizado=0) ";
					   sql2 += "ORDER BY T.traCodigo asc";
				
				Cursor curE= db.rawQuery(sql2, null);
				String TrabajadoresDesB = "";
				if (curE.moveToFirst()) {
					do 
					{
						TrabajadoresDesB+= curE.getString(0)+",  ";
					}
					while(curE.moveToNext());
				}
				curE.close();
				
				String sql3 = "SELECT T.traCodigo FROM LaboresReportadasTemporal AS L ";
				   sql3 += "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
				   sql3 += "INNER JOIN Labores AS LB ON L.labId= LB._id ";
				   sql3 += "WHERE (L.orden_cosecha_id= "+ cur.getString(7)+" ) AND (LB._id in("+DesC+")) AND (actualizado IS NULL OR actualizado=0) ";
				   sql3 += "ORDER BY T.traCodigo asc";
				
				Cursor curX= db.rawQuery(sql3, null);
				String TrabajadoresDesC = "";
				if (curX.moveToFirst()) {
					do 
					{
						TrabajadoresDesC+= curX.getString(0)+",  ";
					}
					while(curX.moveToNext());
				}
				curX.close();
				
				
				// Arguments are the detail idTable, the lot code, the bunch count (column 1), the
				// cut date (column 0), the first labor group, and then the second and third groups
				// merged into one string with the "    Descargue: " label between them.
				items.add( new ItemCosecha(cur.getLong(7), cur.getString(5), cur.getString(1), cur.getString(0), Trabajadores, TrabajadoresDesB + "    Descargue: " + TrabajadoresDesC) );	
			
			}
			while(cur.moveToNext());
			
			}
		
			cur.close();
			// Closed only after every nested cursor is done, so each openDatabase above has its
			// matching closeDatabase.
			BBDD.DatabaseManager.getInstance().closeDatabase();
			return items;
		}
	
	
	// Recarga la lista con los detalles del tiquete
	public void actualizarlistaCosecha() 
	{
		ListView lst = (ListView) findViewById(R.id.listAgregados);
		// A new adapter is built on every reload rather than notifying the old one, so the list
		// always shows the rows of the latest query.
		items = obtenerItems();
		adapter = new ItemCosechaAdapter(this, items);
		lst.setAdapter(adapter);
	}
	
	/**
	 * Request code 1 is used by both DetalleCosechaCLick and EditDetalleCosecha. Only RESULT_OK
	 * reloads the list, so a cancelled detail screen leaves the shown rows as they were.
	 */
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) Log.i("Dialogos", "Accion: "+data.getAction());
		
		if (requestCode == 1)
		{
			if (resultCode == RESULT_OK)
			{
				Log.v("Seguimiento", "Iniciaremos las pruebas de recorrdido del array");
				
				actualizarlistaCosecha();
			}
		}
	}
	
	
	/**
	 * Totals racimos over the ticket's live details, skipping rows that are actualizado or
	 * eliminado. An aggregate without GROUP BY returns exactly one row, so the loop runs once;
	 * details of 30 and 45 bunches give 75. The number is concatenated unquoted, so it must be
	 * numeric text.
	 */
	public int cantRacimos(String Tiquete) 
	{
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper( this ));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
		
		String strSQL = "SELECT SUM(racimos) FROM Detalle_Tiquete_Fruto WHERE registro_tiquete="+Tiquete+" AND (actualizado IS NULL OR actualizado=0) AND (eliminado IS NULL OR eliminado=0) ";
		Log.v("Seguimiento", strSQL);
			   
		Cursor cur = db.rawQuery(strSQL, null);
		int i=0;
	    if (cur.moveToFirst()) {
	      do 
	      {
	    	i= cur.getInt(0);
	      }
	      while(cur.moveToNext());
	    }
	    BBDD.DatabaseManager.getInstance().closeDatabase();
	    cur.close();
	    return i;
	}

	// Cancelar funcion principal
	public void CancelarCLick(View vista)
	{
		if (eliminado==1) {
			menu();
		}
		else {
			if (items.size()>0) 
			{
				if (Long.parseLong(tiquete) > 0 || validarTiqueteNoExista()){
					menu();
				}
				else {
					AlertDialog.Builder diag = new AlertDialog.Builder(ReporteCosecha.this);
					diag.setTitle("Confirmacion");
					diag.setMessage("\ufffdEste tiquete tiene detalles pendientes. Desea Guerdar el tiquete?");
			
					diag.setPositiveButton("Si", new DialogInterface.OnClickListener() {			
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							Log.i("Dialogos", "Confirmacion Aceptada.");
							// Leaving after "Si" is not done here. It only happens through the
							// print prompt GuardarTiquete shows for new tickets, so when no
							// vehicle is chosen or permission is missing, the user stays on this
							// screen with a toast.
							GuardarCLick(null);
							dialog.cancel();
						}
					});
				
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Log.i("Dialogos", "Se eliminaron los detalles del tiquete");
								eliminarDetalleTiquete(null);
								menu();	
								dialog.cancel();
							}
						});
						diag.show();
				}
		    }
		    else {
		    	// validarTiqueteNoExista returns true when the header row exists, so this branch
		    	// leaves only for a new number that was never saved.
		    	if (Long.parseLong(tiquete) <= 0 && !validarTiqueteNoExista()){
		    		menu();
				}
				else {
					AlertDialog.Builder diag = new AlertDialog.Builder(ReporteCosecha.this);
					diag.setTitle("Confirmacion");
					diag.setMessage("\ufffdEste tiquete no tiene datos. Desea eliminarlo?");
						
					diag.setPositiveButton("Si", new DialogInterface.OnClickListener() {			
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							Log.i("Dialogos", "Confirmacion Aceptada.");
							eliminarTiquete();
							menu();
							dialog.cancel();
						}
					});
						
					diag.setNegativeButton("No", new DialogInterface.OnClickListener() {					
							@Override
							public void onClick(DialogInterface dialog, int which) {
							Log.i("Dialogos", "Confirmacion Cancelada.");
							menu();	
							dialog.cancel();
						}
					});
						diag.show();
				} 
		    }
		}
		
	}
	
	// Abre el detalle de cosecha para agregar un nuevo registro al tiquete
	public void DetalleCosechaCLick( View vista )
	{
		TextView txtTiquete= (TextView) findViewById(R.id.txtNumTiquete);
		
		Intent i = new Intent(this,ReporteCosechaDetalle.class);
		i.putExtra("numTiquete", txtTiquete.getText().toString());
		i.putExtra("detTiquete", "0");
		i.putExtra("editable", 0);
		startActivityForResult(i, 1);
	
	}
	
	/**
	 * For an existing ticket, selects its stored vehicle and client in the spinners. It copies
	 * what Util.PosicionDefaultSppiner returns into vehId and destino, so a save works even if the
	 * user never touches the spinners.
	 */
	public void posicionListas() {
		Spinner spVehiculos= (Spinner) findViewById(R.id.selVehiculos);
		Spinner spDestinos= (Spinner) findViewById(R.id.selCliente);

		String sqlVehiculo = "SELECT T.vehId, V.placa FROM TiqueteCosecha T ";
		sqlVehiculo += "INNER JOIN Vehiculos AS V ON T.vehId= V._id ";
		sqlVehiculo += "WHERE (T.registro="+tiquete+") ";
		
		vehId= Util.PosicionDefaultSppiner(spVehiculos, this, sqlVehiculo);
		
		String sqlDestino = "SELECT T.clienteId, C.nmCliente FROM TiqueteCosecha T ";
		sqlDestino += "INNER JOIN Clientes AS C ON T.clienteId= C._id ";
		sqlDestino += "WHERE (T.registro="+tiquete+") ";
		
		destino= Util.PosicionDefaultSppiner(spDestinos, this, sqlDestino);
	}

	// Cargar todas las listas
	public void cargarListas() 
	{		
		Ctx= this;
		
		final Spinner lstVehiculos= (Spinner) findViewById(R.id.selVehiculos);
		Util.rellenarSpinner(lstVehiculos, "Vehiculos", "_id", "placa", this,  "1", "estId", "placa");
		lstVehiculos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) 
			{
				// Column 0 of the spinner's cursor row is the vehicle _id, which becomes the vehId
				// later written into the header.
				vehId =((Cursor)parentView.getItemAtPosition(position)).getString(0);
				Log.i("Dialogos", "IdVehiculo: "+ ((Cursor)parentView.getItemAtPosition(position)).getString(0));	
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) 
			{
				vehId= null;
			} 
		});
		
		final Spinner lstClientes= (Spinner) findViewById(R.id.selCliente);
		Util.rellenarSpinner(lstClientes, "Clientes", "_id", "nmCliente", this, null, null, "nmCliente");
		lstClientes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) 
			{
				destino= ((Cursor)parentView.getItemAtPosition(position)).getString(0);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView){
				destino= null;
			}	
		});	
	}
	
	/**
	 * Requires the "tiquete" extra to be numeric text, since Long.parseLong throws otherwise. A
	 * positive value loads that ticket's details and header choices.
	 */
	public void generarNumeroTiquete()
	{
		Bundle extras = getIntent().getExtras();
		tiquete= extras.getString("tiquete");
		
		TextView txtTiquete= (TextView) findViewById(R.id.txtNumTiquete);
		
		if (Long.parseLong(tiquete)> 0) 
		{
			txtTiquete.setText(tiquete);
			actualizarlistaCosecha();
			posicionListas();
		}
		else 
		{
			String Fecha= Util.fechaActual();
			// Assuming Util.fechaActual returns "YYYY-MM-DD hh:mm:ss": the "-" split gives [YYYY,
			// MM, "DD hh:mm:ss"], giving "YYMMDD hh:mm:ss". The ":" split and join then removes
			// colons, and the space split and join gives the twelve digits YYMMDDhhmmss.
			String[] Fecha_1= Fecha.split("-");//obtenemos todos los valores en forma separada para hacerle los ajustes.
			String horas=Fecha_1[0].substring(2, 4)+Fecha_1[1]+Fecha_1[2];// del año se toman solo los dos ultimos digitos
			String[] Fecha_fi= horas.split(":");
			String numFecha=Fecha_fi[0]+Fecha_fi[1]+Fecha_fi[2];
			Fecha_fi=numFecha.split(" ");
			horas=Fecha_fi[0]+Fecha_fi[1];
			
			Integer trabjId= Util.recuperarIdTrabajador(this);
			
			// The worker id is prefixed as text, so worker 7 gives "7" followed by those twelve
			// digits. The number is only displayed until GuardarTiquete writes a header row under
			// it.
			String numTiquete= trabjId+horas.trim();
		
			txtTiquete.setText(numTiquete);
		}	
	}
	
	/**
	 * Returns the latest cut date among the ticket's details not marked actualizado. It does not
	 * filter on eliminado, unlike cantRacimos. The single aggregate row replaces the initial "0".
	 * The result becomes the header fecha on insert.
	 */
	public String FechaMaxDetalle(String Tiquete)
	{
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper( this ));
	      SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
	      String fechaS="0";
	      
	      String strSQL = "SELECT MAX(fecha_corte) FROM Detalle_Tiquete_Fruto WHERE registro_tiquete="+Tiquete+" AND (actualizado IS NULL OR actualizado=0)";
		   Log.v("Seguimiento", strSQL);
		   Cursor cur = db.rawQuery(strSQL, null);
	       if (cur.moveToFirst()) {
	            
	          do 
	          {
	        	  fechaS= cur.getString(0);
	          }
	          while(cur.moveToNext());
	        }
	      BBDD.DatabaseManager.getInstance().closeDatabase();	
	      cur.close();
		return fechaS;
	}
	
	//Principio del proceso de agregado a la base de datos de forma local;
	public void GuardarCLick(View vista) 
	{
		// Permissions for module "106". Index 2 gates saving and index 3 gates deleting in this
		// class.
		int permisos[] = Util.recuperarPermisosUsuario(ReporteCosecha.this, "106", datosTrab[2]);
		
		if (vehId!=null) {
			
			if (items.size()<1) {
				Toast.makeText(getApplicationContext(), "Ingrese los trabajadores de cosecha "  , Toast.LENGTH_LONG).show();
			}
			else 
			{
				// Both the update and the insert path require permisos[2] > 0. They differ only in
				// the message shown when it is missing.
				if (Long.parseLong(tiquete) > 0) // Si el tiquete es mayor a cero, entonces es una actualizacion
				{
					if (permisos[2] > 0) {
						GuardarTiquete();
						
					}
					else {
						Toast.makeText(getApplicationContext(), "No tiene permisos para actualizar este registro" , Toast.LENGTH_LONG).show();
					}
				}
				else // en caso contrario se realizara una insersion en la base de datos.
				{
					if (permisos[2] > 0) {
						GuardarTiquete();
					}
					else {
						Toast.makeText(getApplicationContext(), "No tiene permisos para insertar registros" , Toast.LENGTH_LONG).show();
					}
					
				}
			}
			
		}
		else {
			Toast.makeText(getApplicationContext(), "Seleccione primero un Vehiculo " , Toast.LENGTH_LONG).show();
		}
		
	}	
	
	
	/**
	 * Builds one statement from the live details: the bunch total from cantRacimos, plus the
	 * latest cut date for inserts. It runs the statement through BBDD.commitPoolUpdate only when
	 * the header is not procesado. For a new ticket the print prompt follows whether or not the
	 * write happened.
	 */
	public void GuardarTiquete() 
	{
		TextView txtTiquete= (TextView) findViewById(R.id.txtNumTiquete);
		
		int NumRacimo= cantRacimos(txtTiquete.getText().toString()); // recuperamos el numero de racimos totales, que son la suma de todos los detalles del tiquete
		
		String fechaActual= Util.fechaActual();
		String fechaMaxD= FechaMaxDetalle(txtTiquete.getText().toString());
		int[] IdsUser= Util.recuperarDatosUsuario(this);
		
		String sql="";
		
		ArrayList<String> condicion= new ArrayList<String>();
		Log.i("Dialogos", "Iniciaremos la insercion del TIQUETE");

		if (Long.parseLong(tiquete) > 0) // actualizacion
		{
			// Editing an existing ticket only refreshes totals, update time, vehicle and client,
			// matched by the original extra number.
			sql= "UPDATE TiqueteCosecha SET racimos="+NumRacimo+", fecha_update='"+fechaActual+"', vehId="+vehId+", clienteId="+destino+"";
			sql+= " WHERE (registro="+tiquete+")";
		}
		else {
			// A new number whose header already exists (saved earlier on this screen, or
			// soft-deleted) is updated. It gets sync=0 and eliminado=0 again, because
			// validarTiqueteNoExista also finds rows marked eliminado.
			if (validarTiqueteNoExista()) {
				sql= "UPDATE TiqueteCosecha SET racimos="+NumRacimo+", fecha_update='"+fechaActual+"', vehId="+vehId+", clienteId="+destino+"";
				sql+= ", sync=0, eliminado=0";
				sql+= " WHERE (registro="+txtTiquete.getText().toString()+")";
			}
			else {
				// First save of a new number. It inserts the header with the latest cut date,
				// creator IdsUser[0], empId IdsUser[1], ppr_viaje 0, id_materia_prima 1, sync 0,
				// erroSync '-' and eliminado 0.
				sql ="INSERT OR REPLACE INTO TiqueteCosecha( registro, fecha, racimos, ppr_viaje, fecha_creacion, fecha_update, supId_creacion, vehId, empId, id_materia_prima, clienteId, sync, erroSync, eliminado) VALUES("+txtTiquete.getText().toString()+ 
						",'"+fechaMaxD+"', "+NumRacimo+", 0, '"+fechaActual+"', '"+fechaActual+"', "+IdsUser[0]+", "+vehId+", "+IdsUser[1] + ", 1, "+destino+", 0, '-', 0)";
			}
			
		}
		
		Log.i("Dialogos", "SQL PARA GUARDAR: " + sql);
		
		if ((validarEdicionTiquete()<=0)) {
			condicion.add(sql);
			BBDD.commitPoolUpdate(condicion,this);
			condicion.clear();
			Log.i("Dialogos", "Finalizo la insercion con EXITO");
		}
		else {
			Toast.makeText(getApplicationContext(), "Este tiquete no se puede Actualizar porque ya esta procesado. "  , Toast.LENGTH_LONG).show();
			Log.i("Dialogos", "NO SE REALIZO la insercion con EXITO");
		}
		
		// Only new tickets get the print prompt, and its "No" button is what leaves the screen
		// after a first save.
		if (Long.parseLong(tiquete) < 1) {
			validarImpresion();
		}
	}
	
	/**
	 * Asks whether to print: yes opens the print screen, no goes back through menu(). Impresion
	 * below shows the same choice from a button.
	 */
	public void validarImpresion() 
	{
		AlertDialog.Builder diag = new AlertDialog.Builder(ReporteCosecha.this);
		diag.setTitle("Imprimir?");
		diag.setMessage("¿Desea imprimir el Tiquete?");
		
		diag.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				Log.i("Dialogos", "Confirmacion Aceptada.");
				ImprimirTiquete();
				dialog.cancel();
			}
		});
		
		diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.i("Dialogos", "Confirmacion Cancelada.");
				menu();
				dialog.cancel();
			}
		});
		diag.show();
	}
	
public void Impresion(View vista) 
{
		
		AlertDialog.Builder diag = new AlertDialog.Builder(ReporteCosecha.this);
		diag.setTitle("Imprimir?");
		diag.setMessage("\ufffdDesea imprimir el Tiquete?");
		
		diag.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				Log.i("Dialogos", "Confirmacion Aceptada.");
				ImprimirTiquete();
				dialog.cancel();
			}
		});
		
		diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.i("Dialogos", "Confirmacion Cancelada.");
				menu();
				dialog.cancel();
			}
		});
		diag.show();
}
	
	/**
	 * Printing needs a saved header row for the displayed number, because the print screen
	 * receives only that number. An unsaved ticket gets a toast instead.
	 */
	protected void ImprimirTiquete()
	{
		TextView txtNumeroTiquete= (TextView) findViewById(R.id.txtNumTiquete);
		
		if (validarTiqueteNoExista()) {
			Intent i = new Intent();
			i.setClass(this, PritingActivity.class);
			i.putExtra("numTiquete", txtNumeroTiquete.getText().toString());
			startActivity(i);
		}
		else {
			Toast.makeText(getApplicationContext(), "Debe guardar primero el tiquete " , Toast.LENGTH_LONG).show();
			
		}
		
	}
	
	//Retornar al menú principal 
	public void menu() 
	{
		
		
		if (Long.parseLong(tiquete)> 0) 
		{
			Intent ventana = new Intent();
			ventana.setClass(this, ListadoRemisionesActivity.class);
			ventana.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(ventana);
			finish();
		}
		else {
			Intent ventana = new Intent();
			ventana.setClass(this, MenuCosecha.class);
			startActivity(ventana);
			finish();
		}	
		
	}
	
	/**
	 * Generic soft delete that writes one column and resets sync to 0 for the rows matching one
	 * condition. For example, ("Detalle_Tiquete_Fruto","eliminado","1","idTable","42") gives
	 * UPDATE Detalle_Tiquete_Fruto SET eliminado=1, sync=0 WHERE (idTable=42). Values are inserted
	 * unquoted. Without permisos[3] it does nothing and shows no message.
	 */
	public void EliminarRegistroCosecha(String Tabla, String ColumnaN, String ValorColumnaN, String ColumnaCond, String ValorColumnaCond)
	{
		int permisos[] = Util.recuperarPermisosUsuario(ReporteCosecha.this, "106", datosTrab[2]);
		
		if (permisos[3] > 0) {
			
			ArrayList<String> consultas = new ArrayList<String>();
			Log.i("Dialogos", "Iniciaremos la ACTUALIZACION del TIQUETE");

			String sql="UPDATE "+Tabla+" SET "+ColumnaN+"="+ ValorColumnaN+", sync=0  ";
			sql+=" WHERE ("+ColumnaCond+"="+ValorColumnaCond+")";
					
			Log.i("Dialogos", "SQL PARA ACTUALIZAR: "+sql);
			consultas.add(sql);
			BBDD.commitPoolUpdate(consultas, this);
			consultas.clear();
		
			Log.i("Dialogos", "Finalizo la actualizacion con EXITO");
		}
		
	}
	
	/**
	 * With an id, marks that detail and its labor records. With null, marks the labor records of
	 * every detail of the displayed ticket, including ones already marked, and then all its
	 * details. The database is opened here only for the idTable query, while each update goes
	 * through BBDD.commitPoolUpdate.
	 */
	public void eliminarDetalleTiquete(String idorden) 
	{
		int permisos[] = Util.recuperarPermisosUsuario(ReporteCosecha.this, "106", datosTrab[2]);
		Log.v("Seguimiento", "Se realizara la consulta");
		if (permisos[3] > 0) 
		{
			BBDD.DatabaseManager.initializeInstance(new DatabaseHelper( this ));
			SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
			
			if (idorden != null) {
				EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "orden_cosecha_id", idorden);
				EliminarRegistroCosecha("Detalle_Tiquete_Fruto", "eliminado", "1", "idTable", idorden);
			}
			else
			{
				TextView txtTiquete= (TextView) findViewById(R.id.txtNumTiquete);
				
				String sqlO ="SELECT idTable FROM Detalle_Tiquete_Fruto ";
				sqlO += " WHERE (registro_tiquete= "+ txtTiquete.getText().toString()+" )";
			
				Cursor curO = db.rawQuery(sqlO, null);
				if (curO.moveToFirst()) {
					do 
					{
						EliminarRegistroCosecha("LaboresReportadasTemporal", "eliminado", "1", "orden_cosecha_id",  curO.getString(0));
					}
					while(curO.moveToNext());
				}
				EliminarRegistroCosecha("Detalle_Tiquete_Fruto", "eliminado", "1", "registro_tiquete", txtTiquete.getText().toString());
				curO.close();
			}
			
			BBDD.DatabaseManager.getInstance().closeDatabase();
			
		}
		
	}
	
	/**
	 * The procesado check comes before the permission check. Details go first, then the header.
	 * The reload then shows an empty list because every detail is now eliminado, and eliminado=1
	 * makes the next cancel leave directly.
	 */
	public void eliminarTiquete() 
	{
		int permisos[] = Util.recuperarPermisosUsuario(ReporteCosecha.this, "106", datosTrab[2]);
		
		if ((validarEdicionTiquete()<=0)) 
		{
			if (permisos[3] > 0) {
				eliminarDetalleTiquete(null);
				TextView txtTiquete= (TextView) findViewById(R.id.txtNumTiquete);
				EliminarRegistroCosecha("TiqueteCosecha", "eliminado", "1", "registro", txtTiquete.getText().toString());
				actualizarlistaCosecha();
				// The number is cleared after the reload, because actualizarlistaCosecha still
				// needs it to build its query.
				txtTiquete.setText("");
				eliminado=1;
			}
			else {
				Toast.makeText(getApplicationContext(), "No tiene permisos para eliminar el registro" , Toast.LENGTH_LONG).show();
			}
			
		}
		else {
			Toast.makeText(getApplicationContext(), "Este tiquete no se puede eliminar porque ya esta procesado. "  , Toast.LENGTH_LONG).show();
		}
	}
	
	//Eliminando el tiquete completo
	public void EliminarCLick( View vista )
	{		
		AlertDialog.Builder diag = new AlertDialog.Builder(ReporteCosecha.this);
		diag.setTitle("Eliminar");
		diag.setMessage("\ufffdEste seguro que quiere eliminar este tiquete?");
		
		diag.setPositiveButton("Si", new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				Log.i("Dialogos", "Confirmacion Aceptada.");
				eliminarTiquete();
				dialog.cancel();
			}
		});
		
		diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			Log.i("Dialogos", "Confirmacion Cancelada.");
			dialog.cancel();
			}
		});
		diag.show();
	}
	
	
		
	/**
	 * Opens the detail screen on an existing row. editable is 1 when the header is procesado and 0
	 * otherwise, so a processed ticket is passed to the detail screen as locked.
	 */
	public void EditDetalleCosecha(String orden_cosecha_id)
	{
		TextView txtTiqueteS= (TextView) findViewById(R.id.txtNumTiquete);
	
		Intent i = new Intent(this,ReporteCosechaDetalle.class);
		i.putExtra("numTiquete", txtTiqueteS.getText().toString());
		i.putExtra("detTiquete", orden_cosecha_id);
		
		if ((validarEdicionTiquete()<=0)) {
			i.putExtra("editable", 0);
		}
		else {
			i.putExtra("editable", 1);
		}
		startActivityForResult(i, 1);
	}
	
	public boolean onContextItemSelected(MenuItem item)
	{
	    // The row's list id is passed on as the detail id, so the adapter's item ids must be the
	    // detail idTable values.
	    final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	    switch (item.getItemId())
	    {
	    case R.id.menuu:
	    	
	    	AlertDialog.Builder diag = new AlertDialog.Builder(ReporteCosecha.this);
			diag.setTitle("Eliminar");
			diag.setMessage("\ufffdEste seguro que quiere eliminar el detalle del tiquete?");
			
			diag.setPositiveButton("Si", new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					eliminarDetalleTiquete(String.valueOf(info.id));
					// Saving right after the delete recomputes the header's bunch total without
					// the removed detail. For a new ticket this can also insert the header and
					// show the print prompt.
					GuardarTiquete();
					actualizarlistaCosecha();
					Toast.makeText(getApplicationContext(), "Se elimino correctamente el registro" , Toast.LENGTH_LONG).show();
					dialog.cancel();
				}
			});
			
			diag.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				Log.i("Dialogos", "Confirmacion Cancelada.");
				dialog.cancel();
				}
			});
			diag.show();
	    	
	        return true;

	    // The item with id eliminar opens the edit screen. Deletion is the menuu item above.
	    case R.id.eliminar:
	    	
	    	EditDetalleCosecha(String.valueOf(info.id));
	        return true;

	    default:
	        return super.onContextItemSelected(item);
	    }
	}
	
	
	/**
	 * The back key returns false before super is reached, so the base onKeyDown never sees it.
	 * Leaving is left to CancelarCLick and menu().
	 */
	public boolean onKeyDown(int key, KeyEvent event)
	{
		if (key == KeyEvent.KEYCODE_BACK) {
			// CANCELAR
			return false;
		}
		
		return super.onKeyDown(key, event);
	}
	
	/**
	 * Returns 1 when a header with the displayed number has procesado=1, and 0 otherwise,
	 * including when no header exists. Callers treat a value above 0 as locked against save,
	 * delete and edit.
	 */
	public int validarEdicionTiquete() 
	{

		TextView txtNumeroTiquete= (TextView) findViewById(R.id.txtNumTiquete);
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper( this ));
		 SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase(); 
		 
		String strSQL = "SELECT registro FROM TiqueteCosecha WHERE (registro="+txtNumeroTiquete.getText().toString()+" ) AND (procesado=1) ";
		Log.v("Seguimiento", strSQL); 
		Cursor cur_zona = db.rawQuery(strSQL, null);
   		
		int retorno= 0;
		if (cur_zona.moveToFirst()) retorno= 1;
		
   		BBDD.DatabaseManager.getInstance().closeDatabase();
   		cur_zona.close();
   		return retorno;
	}
	
	/**
	 * Despite its name, it returns true when a header row with the displayed number exists. It
	 * ignores eliminado, so soft-deleted tickets count as existing.
	 */
	public boolean validarTiqueteNoExista() 
	{

		TextView txtNumeroTiquete= (TextView) findViewById(R.id.txtNumTiquete);
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper( this ));
		 SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase(); 
		 
		String strSQL = "SELECT registro FROM TiqueteCosecha WHERE (registro="+txtNumeroTiquete.getText().toString()+" )  ";
		Log.v("Seguimiento", strSQL); 
		Cursor cur_zona = db.rawQuery(strSQL, null);
   		
		boolean retorno= false;
		if (cur_zona.moveToFirst()) retorno= true;
		
   		BBDD.DatabaseManager.getInstance().closeDatabase();
   		cur_zona.close();
   		return retorno;
	}
}
