/*
 * Same three-step report selection as the unfiltered screen, with an extra autocomplete over
 * categoriaLabores that narrows the labor spinner by LB.catId. The labor list comes from a query
 * on OrdenAgronomia with no supervisor condition, and lotes are loaded through the all-supervisors
 * Util helper. A picked category is kept in grupoLabrId, which then also adds a catId condition to
 * the date query; clearing the autocomplete text clears it and reloads every labor. Selections
 * live in public String fields that use "" for empty, and ReportarTrabajadoresClick checks them
 * before opening ReporteLaboresProgramacion.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ReporteLaboresFiltro<TextoCodigo> extends Activity {
	public String nomLabor = "";
	public String nomLote = "";
	public String idLabor = "";
	public String idLote = "";
	/**
	 * "" means no category filter; set when an autocomplete item is clicked and cleared when the
	 * autocomplete text becomes empty.
	 */
	public String grupoLabrId = "";
	public String fechas = "";
	/**
	 * Rebuilt on every lote selection; holds the last date query that was run.
	 */
	public String sqlLotes = "";
	/**
	 * "0" marks that no order is selected and blocks opening the next screen.
	 */
	public String oreId = "0";
	protected static Context Ctx;
	
	public void ReportarTrabajadoresClick(View v){
		// Both null and "" are tested, since the fields start as "" and the listeners reset them
		// to "".
		if(nomLabor==null || nomLabor.equals(""))
			Toast.makeText(this,"Seleccione primero una labor ", Toast.LENGTH_LONG).show();
		else
			if(nomLote==null || nomLote.equals(""))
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

		Ctx = this;
		// The second entry is an SQL expression, so suggestions show "codigo - nombre" under the
		// alias nombre.
		String[] camposLabor = {"_id","codigo ||' - '|| nombre AS nombre"};
		String[] labelsCampos = {"nombre","codigo"};
		final Spinner spin_labores = (Spinner) findViewById(R.id.spin_labores);
		final Spinner spin_lotes = (Spinner) findViewById(R.id.spin_reportarLotes);
    	final Spinner spin_fechas = (Spinner) findViewById(R.id.spin_fechas);
    	final AutoCompleteTextView autoComGrupoLabores = (AutoCompleteTextView)findViewById(R.id.autoComGrupoLabor);
    	
    	
    	Util.recuperarIdTrabajador(Ctx);
    	
    	// One row per labor that has at least one order with oreCerrada = 0, oreaprobada = 1 and
    	// estId = 1, sorted by labor name.
    	String sql = "SELECT OA.labId AS _id, LB.labCodigo ||' - '|| LB.labNombre AS nombre FROM OrdenAgronomia AS OA "
		+"  INNER JOIN Labores AS LB ON OA.labId = LB._id "
		+"  WHERE (OA.oreCerrada = 0) "
		+" AND (OA.oreaprobada = 1) "
		+" AND (OA.estId = 1) "
		+" GROUP BY OA.labId, LB.labNombre "
		+" ORDER BY LB.labNombre asc ";
					
    	Util.rellenarSpinnerPorSql(spin_labores, sql, Ctx);
    	Util.autoCompVariosCampos(autoComGrupoLabores, "categoriaLabores", camposLabor, labelsCampos, null, this);
    	
    	autoComGrupoLabores.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// The _id column is looked up by name; getColumnIndexOrThrow throws
				// IllegalArgumentException if the suggestion cursor lacks it.
				Cursor c = (Cursor)arg0.getItemAtPosition(arg2);
				String idGrupoLabor = c.getString(c.getColumnIndexOrThrow("_id"));
				if( !idGrupoLabor.equals("") ){
					// Same labor query as the initial one, narrowed to labors whose catId equals
					// the picked category.
					String sqlLabores = "SELECT OA.labId AS _id, LB.labCodigo ||' - '|| LB.labNombre AS nombre FROM OrdenAgronomia AS OA "
							+"  INNER JOIN Labores AS LB ON OA.labId = LB._id "
							+"  WHERE (OA.oreCerrada = 0) "
							+" AND (OA.oreaprobada = 1) "
							+" AND (OA.estId = 1) "
							+" AND (LB.catId = "+idGrupoLabor+") "
							+" GROUP BY OA.labId, LB.labNombre "
							+" ORDER BY LB.labNombre asc ";
					
					// Labor and lote fields are cleared and the lote and date spinners emptied
					// before the labor list reloads, so the next spinner selections start over.
					nomLabor = "";
					idLabor = "";
					nomLote = "";
					grupoLabrId = idGrupoLabor;
					idLote = "";
					spin_lotes.setAdapter(null);
					spin_fechas.setAdapter(null);
					Util.rellenarSpinnerPorSql(spin_labores, sqlLabores, Ctx);
				}
				
			}
		});
    	
    	autoComGrupoLabores.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				String textoConFiltro = autoComGrupoLabores.getText().toString();
				
				// Only a fully emptied text acts here; partial typing leaves the list unchanged
				// until a suggestion is clicked.
				if(textoConFiltro.equals("")){
					
					grupoLabrId = "";
					String sqlLabor = "SELECT OA.labId AS _id, LB.labCodigo ||' - '|| LB.labNombre AS nombre FROM OrdenAgronomia AS OA "
							+"  INNER JOIN Labores AS LB ON OA.labId = LB._id "
							+"  WHERE (OA.oreCerrada = 0) "
							+" AND (OA.oreaprobada = 1) "
							+" AND (OA.estId = 1) "
							+" GROUP BY OA.labId, LB.labNombre "
							+" ORDER BY LB.labNombre asc ";
												
					// Restores the unfiltered labor list built the same way as at startup.
					Util.rellenarSpinnerPorSql(spin_labores, sqlLabor, Ctx);
				}
			}
		});
    	
    	 spin_labores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
	            	nomLabor = ((Cursor)arg0.getItemAtPosition(arg2)).getString(1);
	            	idLabor = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
	            	// Loads the lotes for the chosen labor id without restricting them to one
	            	// supervisor.
	            	Util.rellenarSpinnerLaboresTodosSupervisores(spin_lotes,"Lotes","idTabla", "lotCodigo", Ctx,idLabor);
				}

				// Clears labor and lote together, so the click handler stops at the labor toast.
				public void onNothingSelected(AdapterView<?> arg0) {
					nomLabor = "";
					idLabor = "";
					nomLote = "";
					idLote = "";
					
				}
    		});
    	 
    	 spin_lotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
 			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
 				nomLote = ((Cursor)arg0.getItemAtPosition(arg2)).getString(1);
 				idLote = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
 				
					// With a category chosen the query also requires LB.catId to match; for
					// example idLabor 5, idLote 12 and grupoLabrId 3 yield LB._id = 5 AND
					// L.idTabla = 12 AND LB.catId = 3.
					if(!grupoLabrId.equals("")){
						sqlLotes = "SELECT OA.idTabla AS _id, OA.fechaInicial ||' al '|| OA.fechaFinal AS nombre FROM OrdenAgronomia AS OA "
								+"  INNER JOIN Labores AS LB ON OA.labId = LB._id " 
								+" INNER  JOIN Lotes AS L ON OA.lotId = L.idTabla "
								+"WHERE (LB._id = "  + idLabor + ") "
								+"AND (L.idTabla = "  + idLote + ") " 
								+" AND (LB.catId = " + grupoLabrId + ") "
								+" AND (OA.oreCerrada = 0) "
								+" AND (OA.oreaprobada = 1) "
								+" AND (OA.estId = 1) "
								+" GROUP BY OA.idTabla "
								+" ORDER BY OA.fechaInicial DESC ";
					}else{
						// Without a category only labor, lote and order state filter the orders;
						// newest fechaInicial comes first.
						sqlLotes = "SELECT OA.idTabla AS _id, OA.fechaInicial ||' al '|| OA.fechaFinal AS nombre FROM OrdenAgronomia AS OA "
								+"  INNER JOIN Labores AS LB ON OA.labId = LB._id " 
								+" INNER  JOIN Lotes AS L ON OA.lotId = L.idTabla "
								+"WHERE (LB._id = "  + idLabor + ") "
								+"AND (L.idTabla = "  + idLote + ") " 
								+" AND (OA.oreCerrada = 0) "
								+" AND (OA.oreaprobada = 1) "
								+" AND (OA.estId = 1) "
								+" GROUP BY OA.idTabla "
								+" ORDER BY OA.fechaInicial DESC ";
					}

 				Log.i("Seguimiento",  "SQL: " + sqlLotes);
 				Util.rellenarSpinnerPorSql(spin_fechas, sqlLotes, Ctx);
 				if(grupoLabrId.equals(""))
 					grupoLabrId = "";
 			}

 			public void onNothingSelected(AdapterView<?> arg0) {
 				nomLote = "";
 				idLote = "";
 			}
     		});
    	 
       	 spin_fechas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
       			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
       				// Column 1 is the date-range label and column 0 the order id, matching the
       				// query aliases.
       				fechas = ((Cursor)arg0.getItemAtPosition(arg2)).getString(1);
       				oreId = ((Cursor)arg0.getItemAtPosition(arg2)).getString(0);
       			}

       			public void onNothingSelected(AdapterView<?> arg0) {
       				// Back to the "0" sentinel so a submit without a date shows the no-order
       				// toast.
       				oreId = "0";
       				fechas = "";
       			}
         		});
		
	}
	
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportarlabores_filtro);
        
        cargarListas();
	}
   
   /**
    * Metodo para capturar el evento cuando se presiona el boton atras en el celular y no avanze a otra opcion
    *
    */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The back key is consumed by returning false without calling super, so the screen closes
	    // only through cancelarCLick.
	    if(keyCode == KeyEvent.KEYCODE_BACK)
	    { return false; }
	    return super.onKeyDown(keyCode, event);
	}

	}
