/*
 * Drives a report screen through three chained spinners: choosing a labor reloads the lote spinner
 * for it, choosing a lote runs a SQL query that fills the date spinner with matching orders, and
 * choosing a date stores that order's id and date range. The spinner listeners write the selection
 * into public fields that ReportarTrabajadoresClick reads; it shows a toast until labor, lote and
 * an order are all set, then opens ReporteLaboresProgramacion with them as extras. The back key is
 * consumed, so the screen closes through cancelarCLick.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ReporteLabores<TextoCodigo> extends Activity {
	public String nomLabor = null;
	public String nomLote = null;
	public String idLabor = null;
	public String idLote = null;
	public String fechas = "";
	/**
	 * "0" marks that no order is selected; it is restored whenever the date spinner loses its
	 * selection and is checked before opening the next screen.
	 */
	public String oreId = "0";
	
	/**
	 * Static so the anonymous listeners can pass it to Util; it is assigned at the start of
	 * cargarListas.
	 */
	protected static Context Ctx;
	
	/**
	 * The checks run in order labor, lote, order, so the toast names the first missing selection.
	 */
	public void ReportarTrabajadoresClick(View v){
		if(nomLabor==null)
			Toast.makeText(this,"Seleccione primero una labor ", Toast.LENGTH_LONG).show();
		else
			if(nomLote==null)
				Toast.makeText(this,"Seleccione primero un lote ", Toast.LENGTH_LONG).show();
			else{
				if(oreId.equals("0")){
					Toast.makeText(this,"No se ha encontrado una orden para su selección.", Toast.LENGTH_LONG).show();
				}else{
					Intent i = new Intent();
					i.setClass(this, ReporteLaboresProgramacion.class);
					i.putExtra("nmLabor", nomLabor);
					i.putExtra("idLabor", idLabor);
					i.putExtra("nmLote", nomLote);
					i.putExtra("idLote", idLote);
					i.putExtra("oreId",oreId);
					// "fecha" is always sent as "0" here; the chosen order's range travels
					// separately in "fechasOrden".
					i.putExtra("fecha", "0");    
					i.putExtra("fechasOrden", fechas);   
					startActivity(i);
				}
			}
	}
	public void cancelarCLick(View v){
		finish();
    }
	
	public void cargarListas() {

		// Must be set before the Util calls and listeners below, which all take Ctx as their
		// context.
		Ctx = this;

		Spinner spin_labores = (Spinner) findViewById(R.id.spin_labores);
		final Spinner spin_lotes = (Spinner) findViewById(R.id.spin_reportarLotes);
    	final Spinner spin_fechas = (Spinner) findViewById(R.id.spin_fechas);
    	
    	Util.rellenarSpinnerLabor(spin_labores, this);
    	
    	// Read once when the lists load and captured by the lote listener, so every date query
    	// uses this same supervisor id.
    	int idSupervisor = Util.recuperarIdTrabajador(Ctx);
    	
    	 spin_labores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
	            	// Column 1 of the selected cursor row holds the display name and column 0 the
	            	// id; the id then filters the lotes loaded into the second spinner.
	            	nomLabor = ((Cursor)arg0.getItemAtPosition(arg2)).getString(1);
	            	idLabor = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
	            	Util.rellenarSpinnerLabores(spin_lotes,"Lotes","idTabla", "lotCodigo", Ctx,idLabor);
				}

				public void onNothingSelected(AdapterView<?> arg0) {
					// Resetting to null makes ReportarTrabajadoresClick stop at the labor toast.
					nomLabor = null;
					idLabor = null;
					
				}
    		});
    	 
    	 spin_lotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
 			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
 				nomLote = ((Cursor)arg0.getItemAtPosition(arg2)).getString(1);
 				idLote = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
 				
 				// Ids are concatenated into the SQL; with idLabor 5 and idLote 12 the filter reads
 				// LB._id = 5 AND L.idTabla = 12. GROUP BY gives one row per order, labelled like
 				// "fechaInicial al fechaFinal".
 				String sql = "SELECT OA.idTabla AS _id, OA.fechaInicial ||' al '|| OA.fechaFinal AS nombre FROM OrdenAgronomia AS OA "
 												+"  INNER JOIN Labores AS LB ON OA.labId = LB._id " 
 												+" INNER  JOIN Lotes AS L ON OA.lotId = L.idTabla "
 												+"WHERE (LB._id = "  + idLabor + ") "
 												+"AND (L.idTabla = "  + idLote + ") " 
 												+" AND (OA.oreCerrada = 0) "
 												+" AND OA.oreaprobada = 1 "
 												+" AND OA.supId = " + idSupervisor
 												+"  AND OA.estId = 1 "
 												+" GROUP BY OA.idTabla ORDER BY OA.idTabla asc ";

 				Log.i("Seguimiento",  "SQL: " + sql);
 				Util.rellenarSpinnerPorSql(spin_fechas, sql, Ctx);
 				
 			}

 			public void onNothingSelected(AdapterView<?> arg0) {
 				nomLote = null;
 				idLote = null;
 			}
     		});
    	 
       	 spin_fechas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
       			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
       				// Column 1 is the date-range label and column 0 the order id, matching the
       				// aliases nombre and _id in the query.
       				fechas = ((Cursor)arg0.getItemAtPosition(arg2)).getString(1);
       				oreId = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
       			}

       			public void onNothingSelected(AdapterView<?> arg0) {
       				oreId = "0";
       				fechas = "";
       			}
         		});
		
	}
	
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportarlabores);
        
        cargarListas();
	}
   
   /**
    * Metodo para capturar el evento cuando se presiona el boton atras en el celular y no avanze a otra opcion
    *
    */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Returning false without calling super keeps the back key from finishing the activity.
	    if(keyCode == KeyEvent.KEYCODE_BACK)
	    { return false; }
	    return super.onKeyDown(keyCode, event);
	}

	}
