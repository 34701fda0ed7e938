/*
 * Runs a two-tab screen for scheduling a labor on a lot and date, and for listing and cancelling
 * what the current user has already scheduled for that date. The first tab gathers a labor, a lot,
 * a contractor, control-type choices and the worker, task and total quantities. Numeric keypad
 * activities return values through onActivityResult, and calcularCantidades keeps total equal to
 * workers times task. On save, guardarProgramacionCLick runs a chain of checks against
 * ProgramacionLabores, Lotes and Labores before guardar confirms and inserts the row. Listeners
 * fill shared fields such as lotId, labId, ContId, tplId and the control labels, which the save
 * path reads later. idTrabajador must be loaded before iniciarComponentes, which indexes it.
 */
package siam.sigaind.com.siiam.Programacion;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Filtros.FiltroLabores;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListPresupuesto;
import siam.sigaind.com.siiam.Listas.ListProgramacionMttoSanidad;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

/**
 * Activity whose form state lives in instance fields written by listeners and dialogs and read
 * when saving; the date text on the btnFecha button is the key used by every query and by the
 * insert.
 */
public class ProgramacionMttoSanidad extends AppCompatActivity {
	
    
    /**
     * Navigation drawer list, handed with permisos to Util.NavigationDrawer at the end of
     * onCreate.
     */
    private ListView mDrawerList;

	Spinner spContratistas ,spnTipoControl, spnTipoControlRhH, spnTCRHec, spnTCRPal;
	TextView cantTrabajadores, cantTarea,  cantTotal;
	
    /**
     * The date button also serves as the date display; its text is what gets stored and matched in
     * the fecha column.
     */
    private Button mPickDate;
    /**
     * mYear, mMonth and mDay are the date picker's state, seeded from today; mMonth is zero-based
     * as in Calendar and DatePicker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Date restored from saved state or from the launching intent's "fecha" extra, shown on the
     * button by updateDisplay(false); it may be empty.
     */
    private String fecha = "";
    

    /**
     * Selected by the ListPresupuesto result (request 15) and written into the insert; it stays 0
     * if nothing was chosen.
     */
    private int tplId = 0;
    
    /**
     * Set only when a lot is picked from the autocomplete; "0" means no lot, which the save checks
     * reject, and lotCodigo appears in the save confirmation text.
     */
    String lotId = "0", lotCodigo= "0";
    /**
     * Overwritten from the txtCodigoLab text on every save attempt, with "0" standing for an empty
     * field.
     */
    String labId = "0";
    /**
     * Holds column 0 of the selected contractor row and becomes null when nothing is selected; it
     * is concatenated into the insert unquoted.
     */
    String ContId = "0";
	/**
	 * Each holds the label text of its spinner's current item, and the save path treats "" or
	 * "-SELECCIONAR-" as no choice made.
	 */
	String controlRHid = "", controlRHec = "", controlRPal = "", controlRhH = ""; 
    /**
     * Snapshots of the workers and task text, taken by the TextWatchers in iniciarComponentes.
     */
    String cantidadTrabajadores = "0";
    String cantidadTarea = "0";
    
	/**
	 * idTrabajador comes from Util.recuperarDatosUsuario and element 2 feeds the permission
	 * lookup; permisos goes to the navigation drawer.
	 */
	int idTrabajador[], permisos[];
    
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    
    SimpleCursorAdapter mAdapter;
    
    /**
     * Stores the picked date and rewrites the button from those parts; the Registros list is not
     * requeried here, only when that tab is selected again.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, 
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay(true);
                }
            };
            
    /**
     * Opens the budget list with request code 15; onActivityResult reads the "tplId" extra from
     * its result.
     */
    public void PresupuestoCLick(View view){
		Intent intento = new Intent(this,ListPresupuesto.class);
		startActivityForResult(intento, 15);
	}
    
    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the list activity is already in the task the activities
     * above it, this one included, are finished instead of a new copy being stacked.
     */
    public void SalirMenuLaboresClick(View view){
		Intent intento = new Intent();
		intento.setClass(this,  ListProgramacionMttoSanidad.class);
		intento.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intento);		
	}
	/**
	 * Backing list and adapter for the Registros tab; both are replaced on every refresh, and
	 * deletions remove entries by position.
	 */
	ItemCompraAdapter adapter;
	ArrayList<ItemCompra> itemsCompra = new ArrayList<ItemCompra>();
	
	/**
	 * Requeries the rows for the date on the button, installs a new adapter each time and attaches
	 * a long-press handler that asks for a reason and then cancels the row.
	 */
	public void actualizarInformeProgramacion(){//Cuando demos clic en la pestaña de informe actualizaremos la lista con la fecha seleccionada
		
		Log.i("Seguimiento", "ENTRAMOS A LA FUNCION PARA CARGAR LOS DATOS");
		ListView lsLabores = (ListView) findViewById(R.id.lstLaboresProgramadasAct);
		
		
		itemsCompra = obtenerListaLabores();
	    adapter=new ItemCompraAdapter(this,itemsCompra );
		lsLabores.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		    final ProgramacionMttoSanidad ctx = this;
	        // Returning true from the long-press consumes the event, so no ordinary item click
	        // follows it.
	        lsLabores.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                public boolean onItemLongClick(final AdapterView<?> parent, View vista,final int position, long id) {
                	AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
                	 
                	alert.setTitle("¿Eliminar?");
                	alert.setMessage("¿Motivo por el cual elimina el registro?");
                	 
                	// Set an EditText view to get user input 
                	final EditText input = new EditText(ctx);
                	alert.setView(input);
                	 
                	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                	public void onClick(DialogInterface dialog, int whichButton) {
                	  
                	  	// The typed reason becomes motivoRechazo; single quotes are doubled below
                	  	// so the text stays inside the SQL string literal.
                	  	String dig  = input.getText().toString();
				  		Log.i("Seguimiento", "lo que digitamos fue: "+dig);		
				  		
				  		String nombre = ((ItemCompra) parent.getItemAtPosition(position)).getNombre();
                		// The row is cancelled, not deleted: estId=0 excludes it from
                		// obtenerListaLabores, which only returns estId=1, and sync is reset to 0.
                		// The row is located by ItemCompra's identificador, which holds
                		// ProgramacionLabores._id.
                		String sql="UPDATE ProgramacionLabores SET estId=0, motivoRechazo='"+dig.replace("'", "''")+"', sync=0  WHERE _id="+((ItemCompra) parent.getItemAtPosition(position)).getIdentificador();
						BBDD.reiniciarTabla(ctx, sql);
                        // Drops the entry from the in-memory list at the long-pressed position so
                        // the view updates without a new query.
                        itemsCompra.remove(position);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(),
                                "Se elimino con exito el registro: ", Toast.LENGTH_LONG)
                                .show();
                	  }
                	});
                	 
                	alert.setNegativeButton("Cancel",
                	  new DialogInterface.OnClickListener() {
                	    public void onClick(DialogInterface dialog, int whichButton) {
                	      // Canceled.
                	    }
                	  });
                	 
                	alert.show();
					
                	return true;
                }
	        });
		
	}


    /**
     * With true, builds the text as year, month and day joined by "-", passing month and day
     * through Util.CalMes and Util.CalDia; with false, shows the stored fecha.
     */
    private void updateDisplay(boolean valor) {
    		if(valor == true)
    			mPickDate.setText( new StringBuilder().append(mYear)
    				.append("-").append(Util.CalMes(mMonth)).append("-").append(Util.CalDia(mDay))
    				.append(""));
    		else
    			mPickDate.setText(fecha);
    }
    
    

    
    /**
     * Keeps total = workers × task after a keypad entry; id is the keypad request code naming the
     * field just changed (10 workers, 20 task, 30 total). Example: with 4 workers and a total of
     * 10, entering through case 30 sets task to 10 / 4 = 2.5 via Util.formatStringDecimal. Workers
     * are parsed with Integer.parseInt, so text like "4.0" throws. The catch then returns and
     * leaves any field already set as it is.
     */
    @SuppressWarnings("deprecation")
	public void calcularCantidades(int id )
	{
    	Log.i("Seguimiento", "Vamos a validar las cantidades");
    	TextView cTrab = (TextView) findViewById(R.id.txtCantidadTrabajadores);
    	TextView cTarea = (TextView) findViewById(R.id.txtCanTarea);
    	TextView cTotal = (TextView) findViewById(R.id.txtCanTotal);
    	try {
    		switch (id) {
    		case 10:
    			// si es igual a 10 viene del campo de trabajadores
    			if (cTarea.getText().length()>0){
    			if (Double.parseDouble(cTarea.getText().toString())>0 && Integer.parseInt(cTrab.getText().toString())>0)
    				cTotal.setText(Util.formatStringDecimal(Double.parseDouble(cTrab.getText().toString())*Double.parseDouble(cTarea.getText().toString())));
    			
    			}else{
    				if (cTotal.getText().length()>0)
    				if (Double.parseDouble(cTotal.getText().toString())>0 && Integer.parseInt(cTrab.getText().toString())>0)
    			cTarea.setText(Util.formatStringDecimal(Double.parseDouble(cTotal.getText().toString())/Double.parseDouble(cTrab.getText().toString())));
    			
    			}
    			break;
    		// A task change first recomputes the total and then falls into case 30, which derives
    		// task again from that new total. For 4 workers and task 2.5, the total becomes 10 and
    		// the task stays 2.5.
    		case 20:
    			// si es igual a 20 viene del campo de tarea
    			
    			if (Integer.parseInt(cTrab.getText().toString())>0 && Double.parseDouble(cTarea.getText().toString())>0)
    			if (Integer.parseInt(cTrab.getText().toString())>0)
    			cTotal.setText(Util.formatStringDecimal(Double.parseDouble(cTrab.getText().toString())*Double.parseDouble(cTarea.getText().toString())));
    			// sin break: continua recalculando la tarea a partir del total
            case 30:
                // si es igual a 30 viene del campo de cantidad total
                if (Integer.parseInt(cTrab.getText().toString())>0 && Double.parseDouble(cTotal.getText().toString())>0)
                if (Integer.parseInt(cTrab.getText().toString())>0)
                cTarea.setText(Util.formatStringDecimal(Double.parseDouble(cTotal.getText().toString())/Double.parseDouble(cTrab.getText().toString())));
                break;
    		}
    		    		
    	} catch (NumberFormatException e) {
    		  return;
    	}
    	
	}
    
    
    /**
     * Wires the form's input widgets: a labor field that opens a filter dialog, a lot
     * autocomplete, a contractor spinner and four fixed-list control-type spinners, each writing
     * its choice into a field.
     */
    public void cargarListas(){
    	AutoCompleteTextView autoLote;
    	List<String> list;
    	
    	TextView txtLabor = (TextView) findViewById(R.id.txtCodigoLab);
        TextView txtLote = (TextView) findViewById(R.id.txtCodigoLote);
    	
		LinearLayout paloPica = (LinearLayout) findViewById(R.id.paloPicaLayout);
		LinearLayout palmasRonda = (LinearLayout) findViewById(R.id.PalmasRHLayout);
		LinearLayout hectareasTotal= (LinearLayout) findViewById(R.id.HectareasTotalLayout);
		LinearLayout hectareasRonda = (LinearLayout) findViewById(R.id.HectareaRHLayout);
		LinearLayout palmasTotal = (LinearLayout) findViewById(R.id.PalmasTotalLayout);
		
		TextView txtRiesgoDescription = (TextView) findViewById(R.id.txtRiesgoDescription);
		TextView txtPalmasRondaHidrica = (TextView) findViewById(R.id.txtPalmasRondaHidrica);
		TextView txtHectareaRondaHidrica = (TextView) findViewById(R.id.txtHectareaRondaHidrica);
		TextView txtPalmasTotalLote = (TextView) findViewById(R.id.txtPalmasTotalLote);
		TextView txtHectareaTotalLote = (TextView) findViewById(R.id.txtHectareaTotalLote);
		
		EditText EditPalmasTotal = (EditText) findViewById(R.id.txtPalmasTotalLote_Edit);
		EditText EditHectareaTotal = (EditText) findViewById(R.id.txtHectareaTotalLote_Edit);
		EditText EditPalmasRonda= (EditText) findViewById(R.id.txtPalmasRondaHidrica_Edit);
		EditText EditHectareasRonda = (EditText) findViewById(R.id.txtHectareaRondaHidrica_Edit);
		EditText EditHectareas = (EditText) findViewById(R.id.txtHectareas);
    	
    	//labor
    	final AutoCompleteTextView autoLabor = (AutoCompleteTextView) findViewById(R.id.txtCodigoLab_Autocomplete);
    	// Turning off focus stops the field from taking keyboard input, so a tap reaches the click
    	// listener, which opens the labor filter dialog.
    	autoLabor.setFocusable(false);
    	autoLabor.setOnClickListener(
				new Button.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// The dialog receives every layout, label and edit field it may fill in or
						// show, along with the code fields the save path reads.
						abrirFiltroLabores(autoLabor,txtLabor,txtLote,paloPica,txtRiesgoDescription,EditPalmasRonda,palmasRonda,palmasTotal,hectareasRonda,txtPalmasRondaHidrica,txtHectareaRondaHidrica,EditHectareaTotal,EditPalmasTotal,txtPalmasTotalLote,EditHectareasRonda,hectareasTotal,txtHectareaTotalLote,EditHectareas);
						
					}
				});
    	    	
    	
    	//tipo control
    	list = new ArrayList<String>();
        // Position 0 is a placeholder; selecting it still fires the listener and stores
        // "-SELECCIONAR-", which the save checks reject.
        list.add("-SELECCIONAR-");
        list.add("HECTAREAS SIEMBRA");
        list.add("HECTAREAS SIEMBRA MENOS RONDA HIDRICA");
        list.add("HECTAREAS RONDA HIDRICA");
        ArrayAdapter<String> adp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
     
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTipoControlRhH = (Spinner) findViewById(R.id.spnTipoControlRhH);
        spnTipoControlRhH.setAdapter(adp);        
        spnTipoControlRhH.setOnItemSelectedListener(
        	new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View arg1,
						int pos, long id) {
					// The label string, not the position, is stored and later passed to
					// Util.cantProgramarLaborTiposControl.
					controlRhH = parent.getItemAtPosition(pos).toString();					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					controlRhH = "";
				}
            });
    	
    	//lote
    	autoLote = (AutoCompleteTextView) findViewById(R.id.txtCodigoLote_Autocomplete);
    	Util.autocomp(autoLote, "Lotes", "idTabla","lotCodigo",this);
    	// The selected item is a cursor row that must expose "_id" and "nombre" columns;
    	// getColumnIndexOrThrow fails if either is missing.
    	autoLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    	    @Override
    	    public void onItemClick(AdapterView<?> parent, View view,int position, long id)
    	    {
    	    	// Get the cursor, positioned to the corresponding row in the result set
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                
                lotId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));    
                lotCodigo = cursor.getString(cursor.getColumnIndexOrThrow("nombre"));
                // Filling the lot's palm and hectare figures right away lets the user see them
                // before entering quantities.
                consultaPalmasHa(lotId);
                Log.i("Seguimiento", "el lote es: "+lotId);
    	        
    	    }
    	});
    	//contratista
    	spContratistas = (Spinner) findViewById(R.id.spnPreContratista);
    	// Fills the contractor spinner from EmpresaContratista; the listener keeps column 0 of the
    	// selected row as ContId.
    	Util.rellenarSpinnerInicioVacio(spContratistas,"EmpresaContratista","_id","ecoNombre",this,null,null,null);
    	spContratistas.setOnItemSelectedListener(
    			new AdapterView.OnItemSelectedListener() {

    				@Override
    				public void onItemSelected(AdapterView<?> parent, View arg1,
    						int pos, long id) {
    					ContId = ((Cursor) parent.getItemAtPosition(pos)).getString(0);
    					
    					
    				}

    				@Override
    				public void onNothingSelected(AdapterView<?> arg0) {
    					ContId = null;
    				}
    	            });
    	
    	//tipo control
		list = new ArrayList<String>();
        list.add("-SELECCIONAR-");
        list.add("PALMAS ACTUALES");
        list.add("PALMAS MENOS RONDA HIDRICA");
        list.add("PALMAS RONDA HIDRICA");
        adp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
     
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTipoControl = (Spinner) findViewById(R.id.spnTipoControl);
        spnTipoControl.setAdapter(adp);        
        spnTipoControl.setOnItemSelectedListener(
        	new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View arg1,
						int pos, long id) {
					// Feeds the check for lot code "10" in guardarProgramacionCLick.
					controlRHid = parent.getItemAtPosition(pos).toString();					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					controlRHid = "";
				}
            });
        
        
        
      //tipo control HectareasRondaHidrica
		list = new ArrayList<String>();
        list.add("-SELECCIONAR-");
        list.add("HECTAREAS PRODUCTIVAS");
        list.add("HECTAREAS SIEMBRA");
        adp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
     
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTCRHec = (Spinner) findViewById(R.id.spnTCRHec);
        spnTCRHec.setAdapter(adp);        
        spnTCRHec.setOnItemSelectedListener(
        	new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View arg1,
						int pos, long id) {
					// Feeds the check for lot code "11".
					controlRHec = parent.getItemAtPosition(pos).toString();					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					controlRHec = "";
				}
            });
        
 //tipo control Palmas Ronda Hidrica
		list = new ArrayList<String>();
        list.add("-SELECCIONAR-");
        list.add("PALMAS ACTUALES");
        list.add("PALMAS SIEMBRA");
        adp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
     
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTCRPal = (Spinner) findViewById(R.id.spnTCRPal);
        spnTCRPal.setAdapter(adp);        
        spnTCRPal.setOnItemSelectedListener(
        	new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View arg1,
						int pos, long id) {
					// Feeds the check for lot code "12"; spnTipoControlRhH feeds the check for
					// code "13".
					controlRPal = parent.getItemAtPosition(pos).toString();					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					controlRPal = "";
				}
            });
    	
    }
    
    /**
     * Loads one lot's palm and hectare columns into the display and edit fields. If no row
     * matches, the fields keep their previous values; if several match, the last one wins.
     */
    @SuppressWarnings("static-access")
	public void consultaPalmasHa(String idLote)
    {
    	 TextView textView = (TextView) findViewById(R.id.txtHectareas);
    	 TextView txtLotPalmas = (TextView) findViewById(R.id.txtLotPalmas);
    	 TextView txtHectareaRondaHidrica = (EditText) findViewById(R.id.txtHectareaRondaHidrica_Edit);
    	 TextView txtPalmasRondaHidrica = (EditText) findViewById(R.id.txtPalmasRondaHidrica_Edit);
    	 TextView txtHectareaTotalLote = (EditText) findViewById(R.id.txtHectareaTotalLote_Edit);
    	 TextView txtPalmasTotalLote = (EditText) findViewById(R.id.txtPalmasTotalLote_Edit);
    	 
    	// Each query method re-initialises the manager with a new helper before opening, and
    	// closes through the manager afterwards.
    	BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db;
    	db = BBDD.DatabaseManager.getInstance().openDatabase();
    	// Column order sets the mapping: 0 palms to txtLotPalmas, 1 hectares to txtHectareas, 2 to
    	// the palms-ronda edit, 3 initial palms to the palms-total edit, 4 to the hectares-total
    	// edit and 5 to the hectares-ronda edit.
    	String sql="SELECT lotNumeroPalmas, lotHectarea, lotPalmasRondaHidrica,lotPalmasIniciales,lotHectareaTotal,lotHectareasRondaHidrica FROM Lotes WHERE idTabla="+idLote;
    	Log.i("Seguimiento", sql);
    	Cursor rs = db.rawQuery(sql, null);
    	if (rs.moveToFirst()) {
    		do {
    			textView.setText(rs.getString(1));
    			txtLotPalmas.setText(rs.getString(0));                
    			txtPalmasRondaHidrica.setText(rs.getString(2));
    			txtPalmasTotalLote.setText(rs.getString(3));                
    			txtHectareaTotalLote.setText(rs.getString(4));
    			txtHectareaRondaHidrica.setText(rs.getString(5));                

    		}while(rs.moveToNext()); 
    	}
		BBDD.DatabaseManager.getInstance().closeDatabase();
    	rs.close();
    }
    /**
     * Returns the labor's riesgo value, "5" if the labor has no row, and the last value if there
     * are several. It reads the labId field, so labId must already be set;
     * guardarProgramacionCLick sets it before calling guardar.
     */
    public String consultaRiesgoLabor(){
    	String riesgo = "5";
    	BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db;
    	db = BBDD.DatabaseManager.getInstance().openDatabase();
    	String sql="SELECT riesgo FROM Labores WHERE _id="+labId;
    	Log.i("Seguimiento", sql);
    	Cursor rs = db.rawQuery(sql, null);
    	if (rs.moveToFirst()) {
    		do {
    			
    			riesgo = rs.getString(0);
			}while(rs.moveToNext()); 
    	}
		BBDD.DatabaseManager.getInstance().closeDatabase();
    	rs.close();
    	return riesgo;
    }
    
    /**
     * Builds the Programación and Registros tabs and refreshes the Registros list each time that
     * tab is selected.
     */
    public void crearTabs()
    {	
    	getResources();
    	
    	TabHost host = (TabHost)findViewById(android.R.id.tabhost);
    	// A TabHost obtained with findViewById must have setup() called before tabs are added.
    	host.setup();
    	
    	//tab 1
    	TabHost.TabSpec spec=host.newTabSpec("mitab1");
    	spec.setContent(R.id.programacion);
    	spec.setIndicator("Programación");
    	host.addTab(spec);
    	
        //tab 2
    	spec=host.newTabSpec("mitab2");
    	spec.setContent(R.id.labores);
    	spec.setIndicator("Registros");
    	host.addTab(spec);

        // The form tab starts selected, so the list is first loaded only when the user switches
        // tabs.
        host.setCurrentTab(0);
        
        host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				if (tabId == "mitab2") {
    	            actualizarInformeProgramacion();
    	        }
			}
		});
        
    
    }

	/**
	 * Asks for confirmation and then inserts one ProgramacionLabores row. Riesgo, observation and
	 * supervisor id are read before the dialog; the quantity fields and date are read when OK is
	 * pressed. The fixed values tipo=1 and estId=1 match the filter in obtenerListaLabores, so the
	 * new row appears under Registros for the same date and supervisor.
	 */
	public void guardar(){
		Log.i("Seguimiento", "Iniciaremos la función para guardar la programación");
		TextView cTrab = (TextView) findViewById(R.id.txtCantidadTrabajadores);
    	TextView cTarea = (TextView) findViewById(R.id.txtCanTarea);
    	TextView cTotal = (TextView) findViewById(R.id.txtCanTotal);
    	Button btnFecha = (Button) findViewById(R.id.btnFecha);
    	EditText obsProgramacion = (EditText) findViewById(R.id.txtObservacion);
		String obs = obsProgramacion.getText().toString().trim();
		
		String riesgo = consultaRiesgoLabor();
		//Insertar la informacion
		ArrayList<String> lq=new ArrayList<String>();
		
		int trabId = Util.recuperarIdTrabajador(this);
		if (Integer.parseInt(labId)>0){
			// An empty total shows nothing to the user; the method just returns without a dialog.
			if (!cTotal.getText().toString().equals("")) {
				
			  AlertDialog.Builder builder = new AlertDialog.Builder(this);
			  builder.setTitle("CONFIRMAR");
			  builder.setMessage("¿Está seguro que desea guardar esta cantidad programada ("+cTotal.getText().toString()+"), para el lote ("+lotCodigo+")?");			  
			  builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
					 String sql = "INSERT OR REPLACE INTO ProgramacionLabores(progId, lotId, labId, supId, fecha, oreId, tipo, cantTrabajadores, canTarea, canTotal, estId, contratista, riesgo, sync, motivoRechazo, tplId, observacion) VALUES ";										
					 // The date goes in through DatabaseUtils.sqlEscapeString, while the
					 // quantities are re-rendered by Double.parseDouble, so "4" is stored as 4.0.
					 String values =" (0,"+Integer.parseInt(lotId)+", "+Integer.parseInt(labId)+", "+trabId+", "+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+", 0, 1,"+Double.parseDouble(cTrab.getText().toString())+", ";
					 // The observation has its quotes doubled, and ContId and riesgo are inserted
					 // as bare text.
					 values =values+Double.parseDouble(cTarea.getText().toString())+", "+Double.parseDouble(cTotal.getText().toString())+", 1, "+ContId+", "+riesgo+", 0, '-',"+tplId+",'"+obs.replace("'", "''")+"')";				
					 lq.add(sql+values);
					 Log.i("Dialogos", "LLamaremos la funcion para insertar");
				        
			           // The statement list is handed to BBDD.commitPoolUpdate and cleared
			           // afterwards.
			           BBDD.commitPoolUpdate(lq,ProgramacionMttoSanidad.this);
					 lq.clear();
					 Log.i("Dialogos", "INSERCION EXITOSA");


					 Toast.makeText(getApplicationContext(),
	                         "Se inserto con exito el registro", Toast.LENGTH_SHORT)
	                         .show();
			    					        
			      }
			    });
			  						
			  builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			          dialog.dismiss();
			      }
			  });
		
			  builder.show();
			
	      } 
			
		}	
		
		else
		 Toast.makeText(getApplicationContext(), "Seleccione una labor", Toast.LENGTH_SHORT).show();
		
		
	}

    
    
	/**
	 * Validates before saving, in this order: all three quantities present; labor and lot ids
	 * positive; for lot codes "10" to "13", the matching control spinner chosen and a ronda value
	 * other than "" or "0"; quantities positive; no active row of the same supervisor; no active
	 * row of another supervisor unless config "186" is "Si"; quantity within the allowed limit.
	 * Only then is guardar called.
	 */
	public void guardarProgramacionCLick(View view){
		Log.i("Seguimiento", "Iniciaremos la función para validar las cantidades antes de guardar");
		AutoCompleteTextView filtroLabor = (AutoCompleteTextView) findViewById(R.id.txtCodigoLab_Autocomplete);
		TextView txtLabor = (TextView) findViewById(R.id.txtCodigoLab);
    	TextView txtLote = (TextView) findViewById(R.id.txtCodigoLote);
		String lab = txtLabor.getText().toString().trim();
		
		// txtCodigoLab's text becomes labId, with empty turned into "0" so the numeric checks
		// below see a number.
		labId = lab.equals("") ? "0" : lab;
		lotId = lotId.equals("") ? "0" : lotId;
		
		TextView cTrab = (TextView) findViewById(R.id.txtCantidadTrabajadores);
    	TextView cTarea = (TextView) findViewById(R.id.txtCanTarea);
    	TextView cTotal = (TextView) findViewById(R.id.txtCanTotal);
    	TextView btnFecha = (Button) findViewById(R.id.btnFecha);
		EditText rondaHidrica = (EditText) findViewById(R.id.txtRondaHidrica);
		
		
		String sqlRegistrosRepetidos;
		
		int trabId = Util.recuperarIdTrabajador(this);
    	
    	if (cTrab.getText().length()>0 && cTarea.getText().length()>0 && cTotal.getText().length()>0) {
    		// The ids are parsed here, before the try block below begins.
    		if (Integer.parseInt(labId)>0 && Integer.parseInt(lotId)>0) {
    			
    			//este es el orden en que debemos mandar los parámetros de las cantidades: total, trabajadores y tarea
	    			
	    		try {
	    			
	    			// Branches on the lot code text: "10" uses controlRHid, "11" controlRHec, "12"
	    			// controlRPal and "13" controlRhH, with any other code skipping the control
	    			// and ronda requirements.
	    			if (txtLote.getText().toString().equals("10")) {
	    					if (!controlRHid.equals("") && !controlRHid.equals("-SELECCIONAR-")) {
	    						if (!rondaHidrica.getText().toString().equals("") && !rondaHidrica.getText().toString().equals("0")) {
	    							if (Double.parseDouble(cTotal.getText().toString())>0 && Double.parseDouble(cTrab.getText().toString())>0 && Double.parseDouble(cTarea.getText().toString())>0) {
	    				    			
	    				    			//if a partir de aqui validaremos si no existe un registro con la misma labor en esa fecha y en estado (vigente)
	    				    			sqlRegistrosRepetidos = "SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId+" AND labId="+labId+" AND fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (estId=1) AND (supId= "+trabId+") ";
	    				    			
	    			    					// The query limits the match to the same lot, labor,
	    			    					// date, active state and current supervisor; a true
	    			    					// result from Util.validarRagistros stops the save.
	    			    					if (Util.validarRagistros(this, sqlRegistrosRepetidos)) {
	    								    	Util.alert(this,"Error","Ya existe una programación para la misma labor y lote");
	    								    }else{
	    								    	// The same match without the supervisor filter, with
	    								    	// a LEFT JOIN to fetch the author's name for the
	    								    	// message from column 1 of the first row.
	    								    	ArrayList<String[]> filas2 = Util.ejecutarSQL(this, "SELECT P._id, T.traNombre FROM ProgramacionLabores P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId="+lotId+" AND P.labId="+labId+" AND P.fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (P.estId=1)", 2);				    				        		

	    								    	String valConfigSUAD = Util.ValorConfig(this,"186");
	    									    // Unless the value stored under "186" equals "Si"
	    									    // exactly, an active row by any supervisor blocks
	    									    // the save.
	    									    if (filas2.size() > 0 && ! valConfigSUAD.equals("Si")) {
	    											Util.alert(this,"Error","Ya existe una programación para la misma labor y lote elaborada por "+filas2.get(0)[1]);
	    									    }else{
	    									    	
	    									    	// All four control labels and the ronda text are
	    									    	// passed, whatever the branch, so the limit
	    									    	// calculation can read the one that applies.
	    									    	if (this.validarCantidadTipoControl(labId, lotId, Double.parseDouble(cTotal.getText().toString()), controlRHid,controlRHec,controlRPal,rondaHidrica.getText().toString(),controlRhH)) {
		    			    			     			
		    			    			     			guardar();
		    			    						}else{
		    			    							Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
		    			    						}
	    									    }
	    					    			          }
	    									
	    							}else{
	    								Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total deben ser mayores a 0", Toast.LENGTH_SHORT).show();
	    							}
	    						}else{
	    							// A "0" is flagged on the field itself, while an empty field
	    							// only gets a toast.
	    							if (rondaHidrica.getText().toString().equals("0")) {
	    								rondaHidrica.setError("El valor debe ser mayor a '0' cero .");
	    							}else{
	    								Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
	    							}
	    							
	    							
	    						}
								
							}else{
								Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
							}
	    				
	    			   } else if(txtLote.getText().toString().equals("11")){
	    				
		    			// Same chain as code "10", gated on the controlRHec choice.
		    			if (!controlRHec.equals("") && !controlRHec.equals("-SELECCIONAR-")) {
		    				if (!rondaHidrica.getText().toString().equals("") && !rondaHidrica.getText().toString().equals("0")) {
		    					if (Double.parseDouble(cTotal.getText().toString())>0 && Double.parseDouble(cTrab.getText().toString())>0 && Double.parseDouble(cTarea.getText().toString())>0) {
		    		    			
		    						//if a partir de aqui validaremos si no existe un registro con la misma labor en esa fecha y en estado (vigente)
		    						sqlRegistrosRepetidos = "SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId+" AND labId="+labId+" AND fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (estId=1) AND (supId= "+trabId+") ";
		    		    			
		    						if (Util.validarRagistros(this, sqlRegistrosRepetidos)) {
		    							Util.alert(this,"Error","Ya existe una programación para la misma labor y lote");
		    		    			}else{
		    		    		    	ArrayList<String[]> filas2 = Util.ejecutarSQL(this, "SELECT P._id, T.traNombre FROM ProgramacionLabores P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId="+lotId+" AND P.labId="+labId+" AND P.fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (P.estId=1)", 2);				    				        		

		    		    		    	String valConfigSUAD = Util.ValorConfig(this,"186");
		    		    			    if (filas2.size() > 0 && ! valConfigSUAD.equals("Si")) {
		    								
		    		    			    	Util.alert(this,"Error","Ya existe una programación para la misma labor y lote elaborada por "+filas2.get(0)[1]);
		    		    			    	
		    		    			    }else{		    		    		 
		    		    			    	
		    		    			    	if (this.validarCantidadTipoControl(labId, lotId, Double.parseDouble(cTotal.getText().toString()), controlRHid,controlRHec,controlRPal,rondaHidrica.getText().toString(),controlRhH)) {
		    				     			
		    				     			guardar();
		    										}else{
		    											Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
		    										}
		    								    }
		    							    			          }
		    								
		    						}else{
		    							Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total deben ser mayores a 0", Toast.LENGTH_SHORT).show();
		    						}
		    					}else{
		    						if (rondaHidrica.getText().toString().equals("0")) {
		    							rondaHidrica.setError("El valor debe ser mayor a '0' cero .");
		    						}else{
		    							Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
		    						}
		    						
		    						
		    					}
								
							}else{
								Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
							}
	    			   } else if(txtLote.getText().toString().equals("12")){
		    			// Same chain, gated on the controlRPal choice.
		    			if (!controlRPal.equals("") && !controlRPal.equals("-SELECCIONAR-")) {
		    				if (!rondaHidrica.getText().toString().equals("") && !rondaHidrica.getText().toString().equals("0")) {
		    					if (Double.parseDouble(cTotal.getText().toString())>0 && Double.parseDouble(cTrab.getText().toString())>0 && Double.parseDouble(cTarea.getText().toString())>0) {
		    		    			
		    						//if a partir de aqui validaremos si no existe un registro con la misma labor en esa fecha y en estado (vigente)
		    						sqlRegistrosRepetidos = "SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId+" AND labId="+labId+" AND fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (estId=1) AND (supId= "+trabId+") ";
		    		    			
		    						if (Util.validarRagistros(this, sqlRegistrosRepetidos)) {
		    							Util.alert(this,"Error","Ya existe una programación para la misma labor y lote");
		    		    			}else{
		    		    		    	ArrayList<String[]> filas2 = Util.ejecutarSQL(this, "SELECT P._id, T.traNombre FROM ProgramacionLabores P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId="+lotId+" AND P.labId="+labId+" AND P.fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (P.estId=1)", 2);

		    		    		    	String valConfigSUAD = Util.ValorConfig(this,"186");
		    					    	if (filas2.size() > 0 && ! valConfigSUAD.equals("Si")) {
		    							    		
		    					    		Util.alert(this,"Error","Ya existe una programación para la misma labor y lote elaborada por "+filas2.get(0)[1]);
		    					    	}else{
		    					    		if (this.validarCantidadTipoControl(labId, lotId, Double.parseDouble(cTotal.getText().toString()), controlRHid,controlRHec,controlRPal,rondaHidrica.getText().toString(),controlRhH)) {
		    		     			
		    		     			guardar();
		    									}else{
		    										Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
		    									}
		    								}
		    							    			          }
		    								
		    						}else{
		    							Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total deben ser mayores a 0", Toast.LENGTH_SHORT).show();
		    						}
		    					}else{
		    						if (rondaHidrica.getText().toString().equals("0")) {
		    							rondaHidrica.setError("El valor debe ser mayor a '0' cero .");
		    						}else{
		    							Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
		    						}
		    						
		    						
		    					}
								
							}else{
								Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
							} 
	    				
	    			   } else if(txtLote.getText().toString().equals("13")){
		    			// Same chain, gated on the controlRhH choice.
		    			if (!controlRhH.equals("") && !controlRhH.equals("-SELECCIONAR-")) {
		    				if (!rondaHidrica.getText().toString().equals("") && !rondaHidrica.getText().toString().equals("0")) {
		    					if (Double.parseDouble(cTotal.getText().toString())>0 && Double.parseDouble(cTrab.getText().toString())>0 && Double.parseDouble(cTarea.getText().toString())>0) {
		    		    			
		    						//if a partir de aqui validaremos si no existe un registro con la misma labor en esa fecha y en estado (vigente)
		    						sqlRegistrosRepetidos = "SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId+" AND labId="+labId+" AND fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (estId=1) AND (supId= "+trabId+") ";
		    		    			
		    						if (Util.validarRagistros(this, sqlRegistrosRepetidos)) {
		    							Util.alert(this,"Error","Ya existe una programación para la misma labor y lote");
		    		    			}else{
		    		    		    	ArrayList<String[]> filas2 = Util.ejecutarSQL(this, "SELECT P._id, T.traNombre FROM ProgramacionLabores P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId="+lotId+" AND P.labId="+labId+" AND P.fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (P.estId=1)", 2);

		    		    		    	String valConfigSUAD = Util.ValorConfig(this,"186");
		    					    	if (filas2.size() > 0 && ! valConfigSUAD.equals("Si")) {
		    							    		
		    					    		Util.alert(this,"Error","Ya existe una programación para la misma labor y lote elaborada por "+filas2.get(0)[1]);
		    					    	}else{
		    					    		if (this.validarCantidadTipoControl(labId, lotId, Double.parseDouble(cTotal.getText().toString()), controlRHid,controlRHec,controlRPal,rondaHidrica.getText().toString(),controlRhH)) {
		    		     			
		    		     			guardar();
		    									}else{
		    										Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
		    									}
		    								}
		    							    			          }
		    								
		    						}else{
		    							Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total deben ser mayores a 0", Toast.LENGTH_SHORT).show();
		    						}
		    					}else{
		    						if (rondaHidrica.getText().toString().equals("0")) {
		    							rondaHidrica.setError("El valor debe ser mayor a '0' cero .");
		    						}else{
		    							Toast.makeText(getApplicationContext(), "Debe ingresar la cantidad de rondas", Toast.LENGTH_LONG).show();
		    						}
		    						
		    						
		    					}
								
							}else{
								Toast.makeText(getApplicationContext(), "Debe seleccionar un tipo de control para esta labor", Toast.LENGTH_LONG).show();
							} 
	    				
	    			   } else{
	    				   
	    				   // Other lot codes need no control type or ronda count and are checked
	    				   // with validarCantidad instead.
	    				   if (Double.parseDouble(cTotal.getText().toString())>0 && Double.parseDouble(cTrab.getText().toString())>0 && Double.parseDouble(cTarea.getText().toString())>0) {
		    			    			
		    			    			//if a partir de aqui validaremos si no existe un registro con la misma labor en esa fecha y en estado (vigente)
		    			    			sqlRegistrosRepetidos = "SELECT _id FROM ProgramacionLabores WHERE lotId="+lotId+" AND labId="+labId+" AND fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (estId=1) AND (supId= "+trabId+") ";
		    			    			
		    		    					if (Util.validarRagistros(this, sqlRegistrosRepetidos)) {
		    									Util.alert(this,"Error","Ya existe una programación para la misma labor y lote");
		    								}else{
		    									ArrayList<String[]> filas2 = Util.ejecutarSQL(this, "SELECT P._id, T.traNombre FROM ProgramacionLabores P LEFT JOIN Trabajadores T on P.supId = T._id WHERE P.lotId="+lotId+" AND P.labId="+labId+" AND P.fecha="+DatabaseUtils.sqlEscapeString(btnFecha.getText().toString())+" AND (P.estId=1)", 2);

		    									String valConfigSUAD = Util.ValorConfig(this,"186");
		    								    	if (filas2.size() > 0 && ! valConfigSUAD.equals("Si")) {
		    										    		
		    								    		Util.alert(this,"Error","Ya existe una programación para la misma labor y lote elaborada por "+filas2.get(0)[1]);
		    								    	}else{
		    								    		if (this.validarCantidad(labId, lotId, Double.parseDouble(cTotal.getText().toString()))) {
		    			     			
		    			     			guardar();
		    													}else{
		    														Toast.makeText(getApplicationContext(), "La cantidad ingresada supera la permitida", Toast.LENGTH_LONG).show();
		    													}
		    											}
		    			    			          }
		    									
			    						}else{
			    							Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total deben ser mayores a 0", Toast.LENGTH_SHORT).show();
			    						}
	    			
	    			   }
	    			
				} catch (NumberFormatException e) {
					  // Catches unparsable quantity text from the positivity checks and the limit
					  // calls.
					  Toast.makeText(getApplicationContext(),"Solo se aceptan números" , Toast.LENGTH_SHORT).show();
				}
	    			
	    			
				}else{
					Toast.makeText(getApplicationContext(), "La labor y el lote son obligatorios", Toast.LENGTH_SHORT).show();
	    			}
	    		
			}else{
    			Toast.makeText(getApplicationContext(), "La cantidad de trabajadores, tarea y total son abligatorias", Toast.LENGTH_SHORT).show();
    		}
	}

	
	    /**
	     * Sets up the drawer references and permissions, then wires live recalculation of the
	     * total. idTrabajador must already be loaded. Each watcher writes workers × task through
	     * String.valueOf, so "4" and "2.5" give "10.0", and either field empty gives "0". When
	     * calcularCantidades rewrites the task field, the task watcher fires too and rewrites the
	     * total from the new product.
	     */
	    public void iniciarComponentes(){
		    DrawerLayout dLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		    mDrawerList = (ListView)findViewById(R.id.navList);
		    // The permission lookup uses module key "100" and element 2 of the user data array.
		    permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);

			cantTrabajadores = (TextView) findViewById(R.id.txtCantidadTrabajadores);
			cantTarea = (TextView) findViewById(R.id.txtCanTarea);
			cantTotal = (TextView) findViewById(R.id.txtCanTotal);
			
			cantTrabajadores.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Both snapshots are re-read on each change, because a change in either field
					// affects the product.
					cantidadTrabajadores = cantTrabajadores.getText().toString();
					cantidadTarea = cantTarea.getText().toString();
					
					if (!cantidadTarea.equals("") && !cantidadTrabajadores.equals(""))
						cantTotal.setText(String.valueOf(Double.parseDouble(cantidadTrabajadores) * Double.parseDouble(cantidadTarea)));
					else
						cantTotal.setText("0");
				}
			});
			
			cantTarea.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {				
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					cantidadTrabajadores = cantTrabajadores.getText().toString();
					cantidadTarea = cantTarea.getText().toString();
					
					if (!cantidadTarea.equals("") && !cantidadTrabajadores.equals(""))
						cantTotal.setText(String.valueOf(Double.parseDouble(cantidadTrabajadores) * Double.parseDouble(cantidadTarea)));
					else
						cantTotal.setText("0");
				}
			});
			
	    	}
	    
	    
	    /**
	     * Binds the date button and seeds the picker with today. It does not set the button text,
	     * so until a date is picked the button shows fecha, which may be empty, while the dialog
	     * opens on today.
	     */
	    public void iniciarDataPicker(){
	    	mPickDate = (Button) findViewById(R.id.btnFecha);
	        mPickDate.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                // showDialog creates the dialog through onCreateDialog only the first time and
	                // reuses it afterwards, so later openings keep the last picked date.
	                showDialog(DATE_DIALOG_ID);
	            }
	        });
	        final Calendar c = Calendar.getInstance();
	        mYear = c.get(Calendar.YEAR);
	        mMonth = c.get(Calendar.MONTH);
	        mDay = c.get(Calendar.DAY_OF_MONTH);
	    	    	
	    }

	    /**
	     * Returns the current supervisor's active rows with tipo=1 for the date on the button,
	     * ordered by labor name. The date is bound as a query argument. The inner joins leave out
	     * rows whose supervisor, lot or labor has no matching record. An empty result gives an
	     * empty list.
	     */
	    public ArrayList<ItemCompra> obtenerListaLabores(){
	    	String consulta="";
			TextView btnFecha = (Button) findViewById(R.id.btnFecha);
			int trabId = Util.recuperarIdTrabajador(this);

	   	 ItemCompra objCompAdapter = null;
	   	 
	   	 ArrayList<ItemCompra> lst = new ArrayList<ItemCompra>();

	   	 BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		 SQLiteDatabase db;
		 db = BBDD.DatabaseManager.getInstance().openDatabase();
		 
		 Log.i("Seguimiento", "Se realizara la consulta." );
		 consulta ="SELECT P._id, P.progId, T.traNombre, LO.lotCodigo, LA.labNombre, P.fecha, P.oreId, P.tipo, P.cantTrabajadores, P.lotId, P.labId, P.supId, P.canTarea, P.canTotal, P.estId, P.contratista, P.riesgo, P.sync  ";
		 consulta +=" FROM ProgramacionLabores AS P ";
		 consulta += " JOIN Trabajadores AS T ON P.supId=T._id  ";
		 consulta += " JOIN Lotes AS LO ON P.lotId= LO.idTabla JOIN Labores AS LA ON P.labId= LA._id  ";
		 consulta += " WHERE (P.supId= "+trabId+") ";
		 consulta += " AND (P.tipo=1) AND (P.fecha= ? ) AND (P.estId =1)";
		 consulta += " ORDER BY LA.labNombre asc ";
		 
		 Log.i("Seguimiento", "CONSULTA: "+consulta);
		 Cursor rs = db.rawQuery(consulta, new String[]{btnFecha.getText().toString()});
		 
		 int i = 0;
		 if (rs.moveToFirst())
	     {
			
	     do
		     {
	     int id =i;
		 // Cursor columns used: 0 row _id, 3 lot code, 4 labor name, 8 workers, 12 task and 13
		 // total.
		 String title =  rs.getString(4);
		 String subtitle = "Lote: "+rs.getString(3)+" | Cant Trabaj: "+rs.getString(8)+" | Tarea:"+rs.getString(12)+" | TOTAL:"+rs.getString(13);
	     String identificador = rs.getString(0);
		 String rutaImagen = "";
	     // The display id is the 1-based position; identificador carries the row _id that the
	     // delete handler writes into its UPDATE.
	     objCompAdapter = new ItemCompra(id+1, title, subtitle, identificador, rutaImagen);
	     lst.add(objCompAdapter);
	     
		     i++;
		     } while(rs.moveToNext());

	     }
	     
		Log.v("Seguimiento","Valor de i: "+i);

			rs.close();
		
		 BBDD.DatabaseManager.getInstance().closeDatabase();
	    	 
	   return lst;
	    	
	    }

	    
	    
    
    /**
     * Saves the button text under "fecha"; onCreate reads it back and shows it through
     * updateDisplay(false). The picker fields are not saved and restart at today.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fecha", mPickDate.getText().toString());
    }

    /**
     * Order matters: the tabs and date button come before updateDisplay, which writes to
     * mPickDate, and the user data comes before iniciarComponentes, which indexes idTrabajador.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.programacion_mtto_sanidad);
        
        final Bundle extras = getIntent().getExtras();		
		// Saved state takes priority over the intent extra, so a recreated screen keeps the date
		// it was showing.
		if (savedInstanceState != null) {			
			fecha = savedInstanceState.getString("fecha");
		} else {
			fecha = (extras != null ? extras.getString("fecha"): "");
		}
                
        crearTabs();
        
        //cargamos el datapicker
        iniciarDataPicker();
        updateDisplay(false);
        

        cargarListas();

        //recuperamos los datos del usuario
        idTrabajador = Util.recuperarDatosUsuario(this);
        
        iniciarComponentes();
		
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no support action bar.
        Objects.requireNonNull(actionBar);
		Util.actionBar(actionBar, "Programación Mtto/Sanidad", false);
		
		Util.NavigationDrawer(this, mDrawerList, permisos, this);
    }
    
    /**
     * Opens the integer-only keypad for workers; request code 10 reaches calcularCantidades
     * through onActivityResult.
     */
    public void tecladoTrabCick(View view){

    	TextView campo = (TextView) findViewById(R.id.txtCantidadTrabajadores);
    	Intent intento = new Intent(this,TecladoNumeros.class);
    	intento.putExtra("idCampo", R.id.txtCantidadTrabajadores);
    	intento.putExtra("texto", "");
        intento.putExtra("flotante", false); 
    	startActivityForResult(intento, 10);
    	
    }
    
    /**
     * Opens the decimal keypad for task; request code 20.
     */
    public void tecladoTareaCick(View view){
    	 
    	TextView campo = (TextView) findViewById(R.id.txtCanTarea);
    	Intent intento = new Intent(this,TecladoNumeros.class);
    	intento.putExtra("idCampo", R.id.txtCanTarea);
    	intento.putExtra("texto", "");
        intento.putExtra("flotante", true); 
    	startActivityForResult(intento, 20);
    }
    
    
    /**
     * Opens the decimal keypad for total; request code 30.
     */
    public void tecladoTotalCick(View view){
    	 
    	TextView campo = (TextView) findViewById(R.id.txtCanTotal);
    	Intent intento = new Intent(this,TecladoNumeros.class);
    	intento.putExtra("idCampo", R.id.txtCanTotal);
    	intento.putExtra("texto", "");
        intento.putExtra("flotante", true); 
    	startActivityForResult(intento, 30);
    }
    
    /**
	 * proceso que se ejecuta despues de un intent abierto con el result for esperado
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		
		// Request 15 reads tplId whenever data is present, whatever the result code; extras must
		// contain an int under "tplId".
		if(requestCode == 15){
			if (data != null) {
			Bundle extras = data.getExtras();
			Objects.requireNonNull(extras);
			tplId = (Integer) extras.get("tplId");
			Util.alert(this, "Respuesta", "PresupuestoId: "+tplId);
			}
		}else{//EVALUAMOS EL VALOR RETORNA DE LOS KEYPAD NUMERICOS
			
			if(resultCode == RESULT_OK) //RELLENAMOS LOS EDITTEXT DE ACUERDO AL ID QUE NOS RETORNE 
			{
				// The keypad returns the view id it was given under "idCampo"; an Integer's
				// hashCode equals its value, so idView is that resource id.
				java.lang.Object val = data.getExtras().get("idCampo");
				Log.i("Seguimiento", "El campo del valor es: "+val.hashCode());
				int idView=val.hashCode();
			
				TextView campo = (TextView) findViewById(idView);
				// Empty keypad text is written as "0" so the later parsing sees a number.
				if (data.getExtras().get("texto").toString()!="" && data.getExtras().get("texto").toString().length()>=1)
					campo.setText(data.getExtras().get("texto").toString());
				else
					campo.setText("0");
				
				// The request code doubles as the changed-field selector in calcularCantidades.
				calcularCantidades(requestCode);
					
			}
			
			
		}
		
	}
	
	 @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        // Builds the picker from the current mYear, mMonth and mDay, reporting through
        // mDateSetListener.
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this,mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false for Back skips the base class handling, so Back does not close the
		// screen through this method; SalirMenuLaboresClick is the way out shown here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private void abrirFiltroLabores(AutoCompleteTextView filtro,
			TextView codLabor, TextView codLote, LinearLayout paloPica,TextView txtRiesgoDescription,
			EditText EditPalmasRonda,LinearLayout palmasRHLayout,LinearLayout palmasTotal,LinearLayout hectareasRonda, TextView txtPalmasRondaHidrica, TextView txtHectareaRondaHidrica, EditText EditHectareaTotal,
			EditText EditPalmasTotal, TextView txtPalmasTotalLote,EditText EditHectareasRonda, LinearLayout HectareasTotalLayout, TextView txtHectareaTotalLote, EditText EditHectareas) {

		// The filter gets every view it may fill in or toggle; crearDialogo shows it.
		FiltroLabores filtroLabores = new FiltroLabores(this,
				filtro, codLabor, codLote,paloPica,txtRiesgoDescription,EditPalmasRonda,palmasRHLayout,palmasTotal,hectareasRonda,txtPalmasRondaHidrica,txtHectareaRondaHidrica,EditHectareaTotal,EditPalmasTotal,txtPalmasTotalLote,EditHectareasRonda, HectareasTotalLayout, txtHectareaTotalLote, EditHectareas);
		filtroLabores.crearDialogo();
	}
	

	/**
	 * Reads the labor's tcoId (0 if missing, last row if several). For tcoId above 1 and not 9,
	 * the allowed quantity is computed with Util.cantProgramarLabor from the lot's columns and
	 * compared, after Util.formatDecimal on both sides, with the total; equal passes. Any other
	 * tcoId is always valid. Example: an allowed 12.5 passes a total of 10 and rejects 13. A
	 * missing lot gives an allowed 0, so any positive total fails.
	 */
	public boolean validarCantidad(String idLabor, String idLote, double cantidadTotal){
		
		boolean valido = false; 
		
		int tipoControl=0;
		double cantidadProgramar = 0.0;
		
		DecimalFormat df = new DecimalFormat("0.00");
		Cursor rs;
		
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db;
		db = BBDD.DatabaseManager.getInstance().openDatabase();
		
		String sql = "SELECT tcoId FROM Labores WHERE _id="+idLabor;
		Log.v("Seguimiento", sql);
		rs = db.rawQuery(sql, null);
		if (rs.moveToFirst()) {
		  do {  		 
			  tipoControl = rs.getInt(0);
			  
		  } while(rs.moveToNext()); 
		}
		
		rs.close();
		if (tipoControl>1 && tipoControl != 9) {			
			sql = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal  FROM Lotes WHERE idTabla="+idLote;			
			Log.v("Seguimiento", sql);			
			rs = db.rawQuery(sql, null);
			if (rs.moveToFirst()) {
			  do {  		 
				  // The arguments reorder the columns: palms (0), hectares (1), initial palms (3),
				  // total hectares (4) and drainage (2), with palm counts read as ints.
				  cantidadProgramar = Util.formatDecimal (Util.parseDouble(Util.cantProgramarLabor(tipoControl, ""+rs.getInt(0), ""+rs.getDouble(1), ""+rs.getInt(3), ""+rs.getDouble(4), ""+rs.getDouble(2)),this));				  				  
			  } while(rs.moveToNext()); 
			}else{
				cantidadProgramar = 0;
			}
			
			if (cantidadProgramar>=Util.formatDecimal(cantidadTotal)) {
				valido = true;
			}else{
				valido = false;
			}
			
		}else{
			valido = true;
		}
				
		BBDD.DatabaseManager.getInstance().closeDatabase();
		rs.close();		
		
		return valido;
	}
	
	/**
	 * Same rule as validarCantidad, but the limit comes from Util.cantProgramarLaborTiposControl,
	 * which also receives the lot's ronda palms and hectares, the four control labels and the
	 * ronda count text.
	 */
	public boolean validarCantidadTipoControl(String idLabor, String idLote, double cantidadTotal,String tipoControlRHid ,String tipoControlRHec,String tipoControlRPal,String cantidadRondas,String tipoControlRhH){
		
		boolean valido = false; 
		
		int tipoControl=0;
		double cantidadProgramar = 0.0;
		
		DecimalFormat df = new DecimalFormat("0.00");
		Cursor rs;
		
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db;
		db = BBDD.DatabaseManager.getInstance().openDatabase();
		
		String sql = "SELECT tcoId FROM Labores WHERE _id="+idLabor;
		Log.v("Seguimiento", sql);
		rs = db.rawQuery(sql, null);
		if (rs.moveToFirst()) {
		  do {  		 
			  tipoControl = rs.getInt(0);
			  
		  } while(rs.moveToNext()); 
		}
		
		if (tipoControl>1 && tipoControl != 9) {			
			sql = "SELECT lotNumeroPalmas, lotHectarea, lotDrenajes, lotPalmasIniciales, lotHectareaTotal, lotPalmasRondaHidrica, lotHectareasRondaHidrica  FROM Lotes WHERE idTabla="+idLote;			
			// The labor cursor is closed before being replaced by the lot cursor; on the other
			// branch it is closed at the end.
			rs.close();
			Log.v("Seguimiento", sql);			
			rs = db.rawQuery(sql, null);
			if (rs.moveToFirst()) {
			  do {  		 
				  cantidadProgramar = Util.formatDecimal (Util.parseDouble(Util.cantProgramarLaborTiposControl(tipoControl, ""+rs.getInt(0), ""+rs.getDouble(1), ""+rs.getInt(3), ""+rs.getDouble(4), ""+rs.getDouble(2), ""+rs.getInt(5), tipoControlRHid ,tipoControlRHec,tipoControlRPal,cantidadRondas,""+rs.getDouble(6),tipoControlRhH),this));				  				  
			  } while(rs.moveToNext()); 
			}else{
				cantidadProgramar = 0;
			}
			
			if (cantidadProgramar>=Util.formatDecimal(cantidadTotal)) {
				valido = true;
			}else{
				valido = false;
			}
			
		}else{
			valido = true;
		}
				
		BBDD.DatabaseManager.getInstance().closeDatabase();
		rs.close();		
		
		return valido;
	}
	
	/**
	 * True only when tipo equals 10. A null tipo fails the unboxing, the catch logs the error, and
	 * false is returned.
	 */
	public Boolean validarTipoControl(Integer tipo){
		Boolean valido = false;
	
		try{
			
			if (tipo==10) {
				valido=true;
			}	
				
			
		}catch(Exception e){
			Log.i("Error: ", " "+e);
		}
		
		return valido;	
	}
}
