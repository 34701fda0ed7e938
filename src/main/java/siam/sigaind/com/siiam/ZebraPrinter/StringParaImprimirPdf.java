/*
 * Reads one harvest ticket from the local SQLite database and turns it into a plain-text receipt
 * for printing and a JSON object. construirString must run first, because it fills the header map
 * and detail list that crearJsonTiquete later reads. crearJsonTiquete then queries the labor rows
 * for each detail and nests them in the result. Database access goes through the
 * BBDD.DatabaseManager singleton, which is opened and closed around the queries. Util.ValorConfig
 * supplies the labor id list and the signature labels.
 */
package siam.sigaind.com.siiam.ZebraPrinter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;

public class StringParaImprimirPdf {
	/**
	 * One map per detail row of the ticket, filled by construirString in lot-code order;
	 * crearJsonTiquete reads the same keys back.
	 */
	private List<HashMap<String, String>> detalles;
	/**
	 * Labor rows collected by crearJsonTiquete across all details; that method creates a new list
	 * on each call.
	 */
	private List<HashMap<String, String>> detallesLabores;
	/**
	 * Header columns of the ticket keyed by name; it stays empty when no ticket row matches or the
	 * database is null.
	 */
	private HashMap<String, String> encabezado;
	private Context context;
	private String tiquete;
	private int y = 50;
	
	
	public StringParaImprimirPdf(Context context, String tiquete){
		this.context = context;
		this.tiquete = tiquete;
	}
	
	 /**
	  * Counts detail rows of this ticket whose eliminado flag is 0 or null, taking the cursor's
	  * row count. Returns 0 when the manager gives back a null database. It calls getInstance
	  * without initializeInstance, so the manager must already be set up.
	  */
	 public int cantRegistros(){
         new DatabaseHelper(context);
         SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
         
         String sql = "SELECT DT.idTable "+
 				"FROM Detalle_Tiquete_Fruto DT " +
 				" WHERE (DT.registro_tiquete= ? ) "+  
 				"  AND ( DT.eliminado = 0 OR DT.eliminado is null) ";
         Log.v("Seguimiento", sql);
         
         int count =0;
         if(db!=null){
        	 // The transaction only wraps a read; marking it successful before endTransaction ends
        	 // it normally.
        	 db.beginTransaction();
        	 Cursor c = db.rawQuery(sql, new String[]{tiquete});
 			
        	 count= c.getCount();
        	 
        	 c.close();      					
 			 db.setTransactionSuccessful();
 			 db.endTransaction();
         }
         
         // Closing goes through the manager even when db was null, pairing with the openDatabase
         // call above.
         BBDD.DatabaseManager.getInstance().closeDatabase();
         return count;
	 }
	
	
	public String construirString(){
		String racimosTotales = "";
		String placa = "";
		String destino = "";
		String conductor = "";
		String responsable = "";
		String texto = "";
		String fechaRemision = "";
		
		encabezado = new HashMap<>();
		detalles = new ArrayList<>();
		
		//Se consulta la Empresa
        String[] datos = Util.findEmpresaUsuario(context);
        //Se busca la fecha actual
        String fechaActual = Util.fechaActual();
		// Comma-separated id list spliced unquoted into the IN clause of the company query, so it
		// must be a valid SQL list such as "3,7".
		String idsDeLabores = Util.ValorConfig(context, "9"); //ids de labores a importar de la configuracion
    	
    	DatabaseHelper databaseHelper = new DatabaseHelper(context);
        // Initializing the manager here lets the cantRegistros call below use getInstance.
        BBDD.DatabaseManager.initializeInstance(databaseHelper);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        
        //Obtener el encabezado del tiquete
        String sql = "SELECT R.registro, R.fecha, R.racimos, coalesce(T.traNombre,'Usuario Del Sistema')," +
        		"\n" +
        		"coalesce(V.placa,'-'), coalesce(C._id,'1'), coalesce(C.nmCliente,'-'), coalesce(CO.traNombre,'')," +
        		"\n"+
        		"coalesce(R.idTabla, 0) as idTabla, R.fecha_creacion, R.fecha_update, R.empId, R.vehId, R.supId_creacion, " +
        		"R.id_materia_prima, R.sync, CO._id\n"+
        		"FROM TiqueteCosecha R\n" +
        		"LEFT OUTER JOIN Vehiculos AS V ON R.vehId= V._id\n" +
        		"LEFT OUTER JOIN Trabajadores AS T ON R.supId_creacion= T._id\n"+
        		"LEFT OUTER JOIN Clientes AS C ON R.clienteId= C._id\n"+
        		"LEFT OUTER JOIN Trabajadores AS CO ON R.conductorId= CO._id\n"+//JOIN conductor
        		"WHERE (registro = ? )\n" +
        		"AND (R.eliminado = 0  OR R.eliminado is null)";
        // The returned count is not used here.
        cantRegistros();
        Log.v("Seguimiento", sql);
        
        if(db!=null){
       	 
    	   db.beginTransaction();
    	   Cursor c = db.rawQuery(sql, new String[]{tiquete});		
    	 
    	   // Each matching row overwrites the locals and the header map, so with several rows the
    	   // last one read wins.
    	   if(c.moveToFirst()){
    		  Log.v("Seguimiento", "Se encontraron datos en el tiquete");
    		  do {  
    			  
    			  placa = c.getString(4);
    			  fechaRemision = c.getString(1);
    			  responsable = c.getString(3);
    			  destino = c.getString(6);
    			  conductor = c.getString(7);
    			  racimosTotales = c.getString(2);
    			  encabezado.put("idTabla", c.getString(8));
    			  encabezado.put("registro", c.getString(0));
    			  encabezado.put("fecha", c.getString(1));
    			  encabezado.put("numero_racimos", c.getString(2));
    			  encabezado.put("fecha_creacion", c.getString(9));
    			  encabezado.put("fecha_update", c.getString(10));
    			  encabezado.put("empId", c.getString(11));
    			  encabezado.put("vehId", c.getString(12));
    			  encabezado.put("placa", c.getString(4));
    			  encabezado.put("usu_inicio_proceso", c.getString(13));
    			  encabezado.put("id_materia_prima", c.getString(14));
    			  encabezado.put("clieId", c.getString(5));
    			  encabezado.put("sync", c.getString(15));
    			  encabezado.put("conductorId", c.getString(16));
    			  
    		} while (c.moveToNext());   	     		  
    	   }
    	   c.close();
    	   
    	   // datos[1] is printed as the title line and datos[0] after the NIT label.
    	   texto = " "+datos[1]+" \n";
    	   texto = texto+"  NIT. "+datos[0]+"\n";
    	   texto = texto+"\n \n"; 
    	   texto = texto+ "REMISION No: "+tiquete+" \n"; 
    	   texto = texto + " \n";  
    	   texto = texto + "Fecha Impr.: "+fechaActual+"\n";
    	   texto = texto + "Fecha Remision: "+fechaRemision+"\n";
    	   texto = texto + "Destino:"+destino+"\n";
    	   texto = texto + "Responsable: "+responsable+"\n";
    	   texto = texto + "Vehiculo: "+placa +"\n";
    	   texto = texto + "Conductor: "	+conductor +"\n";
    	   texto = texto + "Racimos Totales: "+racimosTotales+"\n";
    	   texto = texto + " \n";
    	   texto = texto + "****** DETALLE DEL VIAJE *******\n";
    	   
    	   //1. Obtener Lotes con sus respectivos Conteos 
           String sqlLotes = "SELECT DT.fecha_corte, DT.racimos, DT.ppr_lote, L.lotCodigo, DT._id, DT.idTable,  " +
                   " L.simId, L.matId, L.plantacion, S.simNombre, M.matNombre, P.nombre, " +
                   " coalesce(VE.placa,''), DT.id, coalesce(L.idTabla,0) as idTabla, DT.vehId "+
                   " FROM Detalle_Tiquete_Fruto AS DT "+
                   " JOIN Lotes AS L ON DT.lotId= L.idTabla "+
                   " LEFT JOIN Material AS M ON M.idTabla = L.matId "+
                   " LEFT JOIN SiembraPrograma AS S ON S.idTabla = L.simId "+
                   " LEFT JOIN Plantacion AS P ON P.idTabla = L.plantacion "+
                   " LEFT JOIN Vehiculos AS VE ON VE._id = DT.vehId " +
                   " WHERE (DT.registro_tiquete= ? ) "+  
                   "  AND (DT.eliminado != 1 OR DT.eliminado = 0 OR DT.eliminado is null) ORDER BY L.lotCodigo asc ";
            // The inner JOIN on Lotes leaves out any detail whose lotId has no lot row, both from
            // the receipt and from detalles. The eliminado test keeps every row not flagged 1.
            Log.v("Seguimiento", sqlLotes);
   		  	Cursor cDetalle = db.rawQuery(sqlLotes, new String[]{tiquete});
   		  	
   		 if(cDetalle.moveToFirst()){
  			do {
  				// Runs once per lot. It collects the distinct contractor company names of labors
  				// whose labId is in the configured list and whose orden_cosecha_id equals this
  				// detail's DT.idTable (column 5). The replace turns "A,B" into "A, B".
  				String sqlEmpresas = "SELECT replace(GROUP_CONCAT(DISTINCT E.ecoNombre),',',', ') AS empresas\n" +
  						"FROM LaboresReportadasTemporal L\n" +
  						"LEFT JOIN Trabajadores T ON L.traId = T._id\n" +
  						"LEFT JOIN EmpresaContratista E ON T.ecoId = E._id\n" +
  						"WHERE L.labId IN ("+idsDeLabores+")\n" +
  						"AND (orden_cosecha_id = "+cDetalle.getString(5)+") AND (L.eliminado = 0" +
  						"  OR L.eliminado is null)";
				
                Log.v("sql empresas", sqlEmpresas);
  				Cursor cEmpresas = db.rawQuery(sqlEmpresas,null);
  				String empresa = "";
  				
  				// An aggregate query always returns one row. When no labor matches, GROUP_CONCAT
  				// yields NULL, and empresa is then kept as "".
  				if(cEmpresas.moveToFirst()){
  					do {
  						empresa = cEmpresas.isNull(0) ? "" : cEmpresas.getString(0);
					} while (cEmpresas.moveToNext());
  				}
  			   
  		      cEmpresas.close();
  		   
  		  // Concatenating the Spanned returned by Html.fromHtml takes its plain text, so the line
  		  // starts with "Lote: " without styling.
  		  texto = texto + Html.fromHtml("<b>Lote: </b>")+cDetalle.getString(3)+" - "+cDetalle.getString(11)+"\n";
  		  texto = texto + "Siembra: "+cDetalle.getString(9)+". Mat.: "+cDetalle.getString(10)+"\n";
  		  texto = texto + "Cant Racimos: "+cDetalle.getString(1)+".\nF. Corte: "+cDetalle.getString(0)+"\n";
  		  texto = texto + "Vagon: "+cDetalle.getString(12)+"\n";
  		  texto = texto + "Empresa: "+empresa +"\n";
  		  texto = texto +" \n";
  		
		   // idTabla takes DT.id (column 13), not DT._id, and lotId takes L.idTabla, which
		   // defaults to 0.
		   HashMap<String, String> hashDetalles = new HashMap<>();
		   hashDetalles.put("tiquete",tiquete);
		   hashDetalles.put("idTabla",cDetalle.getString(13));
		   hashDetalles.put("registro_tiquete",cDetalle.getString(5));
		   hashDetalles.put("lotId",cDetalle.getString(14));
		   hashDetalles.put("lotCodigo",cDetalle.getString(3));
		   hashDetalles.put("racimos",cDetalle.getString(1));
		   hashDetalles.put("fecha_corte",cDetalle.getString(0));
		   hashDetalles.put("vehId",cDetalle.getString(15));
		   detalles.add(hashDetalles);
		   
  		   } while (cDetalle.moveToNext());
  		   
  		}
   		
   		cDetalle.close();
   		db.setTransactionSuccessful();
   		db.endTransaction();
        } 
        
        BBDD.DatabaseManager.getInstance().closeDatabase();
        
        //Agregamos las firmas que se tendran en cuenta.
 	   List<String> firmas = new ArrayList<String>();
 	   // Default signature labels, used only when setting 159 is empty.
 	   firmas.add(0, "FIRMA BASCULA");
 	   firmas.add(1, "FIRMA CONDUCTOR");
 	   firmas.add(2, "FIRMA DESPACHADOR");
 	    firmas.add(3, "OBSERVACIONES");
 	   
 	   //agregamos las firmas
	   String configFirmas = "";
   		//Construimos las firmas
	   texto = texto + "********************************\n"; 
   		// When setting 159 is non-empty, each comma-separated entry becomes one signature block.
   		// For example, "BASCULA,CONDUCTOR" prints two blocks and replaces all four defaults.
   		configFirmas = Util.ValorConfig(context, "159");
   		if(configFirmas.equals("")){
   			for (int i = 0; i < firmas.size(); i++) {
   				texto = texto + " \n \n \n________________________________\n";
   				texto = texto +"        "+firmas.get(i)+"      \n";
   			}
   		}
   		else{
   			List<String> nomFirmaConfig = new ArrayList<String>();
   			
   			String[] config = configFirmas.split(",");
   			
   			for(int i = 0; i < config.length;i++){
   				nomFirmaConfig.add(i, config[i]);
   			}
   			
   			for(int i = 0; i < nomFirmaConfig.size();i++){
   				texto = texto + " \n \n \n________________________________\n";
   				texto = texto +"        "+nomFirmaConfig.get(i)+"      \n";
   			}
   		}
   		
   		texto = texto + " \n";
   		texto = texto + " \n";
    		
       Log.v("seguimiento", "Finalizamos la contruccion de la cadena: "+texto);
       // texto is already a String, so toString returns the same text.
       return texto.toString();
	}
	
	/**
	 * Precondition: construirString must have run on this instance, since detalles and encabezado
	 * are only created there; otherwise detalles is null and the loop throws. Builds the ticket
	 * JSON using single-letter keys per field.
	 */
	public JSONObject crearJsonTiquete() throws JSONException{
		 
        detallesLabores = new ArrayList<>();
        
        JSONObject objTiquete = new JSONObject();
        List<JSONObject>    detallesListaString = new ArrayList<>();
        for(int i = 0; i < detalles.size();++i) {
			HashMap<String, String> h = detalles.get(i);
			
			JSONObject objDetalle = new JSONObject();
			// org.json's put removes the key when the value is null, so null columns are simply
			// absent from the object.
			objDetalle.put("A",h.get("idTabla") );
			objDetalle.put("O",h.get("registro_tiquete") );
			objDetalle.put("P",h.get("lotId") );
			objDetalle.put("Q",h.get("lotCodigo") );
			objDetalle.put("D",h.get("racimos") );
			objDetalle.put("R",h.get("fecha_corte") );
			objDetalle.put("U",h.get("vehId") );
			
			
			detallesListaString.add(objDetalle);
			
			
			
			//Obtenemos las labores reportadas
			String sqlLabores = " SELECT L.TraId, L.labId, L.lotId, L.ecoId, L.pdmtId, L.pdmtFecha, L.lineaInicial, L.lineaFinal, " +
					" L.supId, L.racimos, L.orden_cosecha_id, L.usuCreate,L.pdmtJornales " +
					" FROM LaboresReportadasTemporal AS L " +
					" WHERE orden_cosecha_id = "+h.get("registro_tiquete")+
					" AND (L.eliminado = 0 OR L.eliminado is null) ";
			Log.v("sql labores reportadas", sqlLabores);
			
			
			// The 13 requested columns match the 13 selected, and each row is read back by
			// position in that same order.
			ArrayList<String[]> results = Util.ejecutarSQL(context, sqlLabores, 13);
			if (results.size()>0){
				for(String[] result:results){
					HashMap<String, String> hashDetallesLabores = new HashMap<>();
					hashDetallesLabores.put("TraId",result[0]);
					hashDetallesLabores.put("labId",result[1]);
					hashDetallesLabores.put("lotId",result[2]);
					hashDetallesLabores.put("ecoId",result[3]);
					hashDetallesLabores.put("pdmtId",result[4]);
					hashDetallesLabores.put("pdmtFecha",result[5]);
					hashDetallesLabores.put("lineaInicial",result[6]);
					hashDetallesLabores.put("lineaFinal",result[7]);
					hashDetallesLabores.put("supId",result[8]);
					hashDetallesLabores.put("racimos",result[9]);
					hashDetallesLabores.put("orden_cosecha_id",result[10]);
					hashDetallesLabores.put("usuCreate",result[11]);
					hashDetallesLabores.put("pdmtJornales",result[12]);
					detallesLabores.add(hashDetallesLabores);
				}
			}
		}
		
        List<JSONObject>    laboresListaString = new ArrayList<>();
		// Labors of all details form one flat list; each entry keeps orden_cosecha_id under key M
		// to tie it to its detail.
		for(int i = 0; i < detallesLabores.size();++i) {
			HashMap<String, String> hLabores = detallesLabores.get(i);
			JSONObject objLabor = new JSONObject();
			objLabor.put("A",hLabores.get("TraId") );
			objLabor.put("B",hLabores.get("labId") );
			objLabor.put("C",hLabores.get("lotId") );
			objLabor.put("D",hLabores.get("ecoId") );
			objLabor.put("F",hLabores.get("pdmtId") );
			objLabor.put("G",hLabores.get("pdmtFecha") );
			objLabor.put("H",hLabores.get("lineaInicial") );
			objLabor.put("I",hLabores.get("lineaFinal") );
			objLabor.put("J",hLabores.get("supId") );
			objLabor.put("K",hLabores.get("racimos") );
			objLabor.put("M",hLabores.get("orden_cosecha_id") );
			objLabor.put("N",hLabores.get("usuCreate") );
			objLabor.put("O",hLabores.get("pdmtJornales") );


			laboresListaString.add(objLabor);
		}
		
		
		// Lists become objects keyed by index strings rather than JSON arrays. For example, two
		// details give keys "0" and "1" in order.
		JSONObject    objListaDetalles = new JSONObject();
		for (int i = 0; i < detallesListaString.size(); i++) {
			objListaDetalles.put(i+"", detallesListaString.get(i));
		}


		
		JSONObject    objListaLabores = new JSONObject();
		for (int i = 0; i < laboresListaString.size(); i++) {
			objListaLabores.put(i+"", laboresListaString.get(i));
		}
		// Header values come from encabezado; if no ticket row was found, every lookup is null and
		// these keys are left out.
		objTiquete.put("A", encabezado.get("idTabla"));
		objTiquete.put("B", encabezado.get("registro"));
		objTiquete.put("C", encabezado.get("fecha"));
		objTiquete.put("T", encabezado.get("numero_racimos"));
		objTiquete.put("E", encabezado.get("fecha_creacion"));
		objTiquete.put("F", encabezado.get("fecha_update"));
		objTiquete.put("G", encabezado.get("empId"));
		objTiquete.put("H", encabezado.get("vehId"));
		objTiquete.put("I", encabezado.get("placa"));
		objTiquete.put("J", encabezado.get("usu_inicio_proceso"));
		objTiquete.put("K", encabezado.get("id_materia_prima"));
		objTiquete.put("L", encabezado.get("clieId"));
		objTiquete.put("M", encabezado.get("sync"));
		objTiquete.put("X", encabezado.get("conductorId"));
		objTiquete.put("N", objListaDetalles);
		// Details sit under key N and labors under OO; each is an empty object when there are no
		// rows.
		objTiquete.put("OO", objListaLabores);
		return objTiquete;
	}
	
	

}
