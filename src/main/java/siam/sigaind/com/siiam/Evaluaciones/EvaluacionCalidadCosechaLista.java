/*
 * Records harvest and post-harvest quality evaluations for one lot, date, line and palm, and shows
 * what has already been saved. onCreate fills the date, builds three tabs, sets up the lot
 * autocomplete and draws one numeric box per active criterion. Workers picked in ListTrabajadores
 * come back through onActivityResult into name and id text views. guardarEvaluacionCLick checks
 * the inputs, has insertarEvaluacion queue one INSERT per worker per filled box in arrayInsert,
 * then commits them as one batch. The second and third tabs list saved rows, with long-press soft
 * delete, and per-criterion totals with a density figure, narrowed by the worker spinner through
 * traIdFil.
 */
package siam.sigaind.com.siiam.Evaluaciones;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.Activity_Mapa;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.R;

public class EvaluacionCalidadCosechaLista extends AppCompatActivity {

	/**
	 * Context for the table views and dialogs built in agregarCabecera and agregarFilaTabla;
	 * onCreate assigns it only after crearTabs and cargarListas.
	 */
	private Activity actividad;
	/**
	 * Static context set at the start of onCreate and passed to the Util lookups in
	 * obtenerCriterios, calcularDensidad and calcularCantidad.
	 */
	protected static Context Ctx;

	/**
	 * Stays empty until a lot is chosen in the autocomplete; the query builders substitute "0"
	 * while it is empty so their SQL still parses.
	 */
	public String lotId = "";
	public String nomLote = "";
	public String critId = null;
	/**
	 * Worker filter taken from the totals/records spinner; null or "0" (the "------" entry) means
	 * no filter is added to the queries.
	 */
	String traIdFil = null;

	private int COLUMNAS;
	private int FILAS;
    
    private ArrayList<TableRow> filas;

	private Resources rs;
	private EditText tfFecha;

	private LinearLayout linearLayout;
	private List<EditText> editTexts;

	private ListView mDrawerList;
	int[] permisos;
	/**
	 * Number of the tab last chosen (1 to 3); it starts at 0 and decides which table a spinner
	 * selection reloads.
	 */
	private int numPest = 0;
	/**
	 * User data array from Util.recuperarDatosUsuario, filled in onCreate; element 0 goes to
	 * Util.OnSeguimiento when saving.
	 */
	int[] idTrabajador;

	/**
	 * SQL statements queued by insertarEvaluacion during one save; guardarEvaluacionCLick commits
	 * and clears them together.
	 */
	ArrayList<String> arrayInsert = new ArrayList<String>();

	/**
	 * Button handler that closes the screen without saving.
	 */
	public void CancelarEvaluacionCLick(View v) {
		finish();
	}

	/**
	 * Steps a numeric field: accion 1 adds one and any other value subtracts one but stops at
	 * zero. Text that is not an integer counts as 0, so "abc" with accion 1 becomes "1", "0" with
	 * accion 2 stays "0", and "5" with accion 2 becomes "4".
	 */
	public void ModificarValorCampo(TextView editText, int accion) {
		String texto = editText.getText().toString();
		int valor = 0;

		try { valor = Integer.parseInt(editText.getText().toString()); }
		catch(NumberFormatException nfe) {  }

		if (accion == 1) //Adicionar
		    editText.setText(Integer.toString(valor + 1));
        else if (valor == 0) //Restar
			editText.setText(Integer.toString(valor));
		else editText.setText(Integer.toString(valor - 1));
	}

	/**
	 * Fills the totals table with one row per criterion, summing cantidad over active rows
	 * (estId=1) of the current lot and date, optionally for one worker, in critPosicion order. The
	 * date is a bound parameter while the lot and worker ids are pasted into the text.
	 */
	public void Totalizar(TableLayout Tabla) {
		String[] columnas;
        ArrayList<String> arrayTex;

		columnas = new String[] { "CRITERIO", "TOTAL CRITERIOS" };
		agregarCabecera(columnas, Tabla);

		String idLot = !lotId.equals("") ? lotId : "0";
		// Open the database
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase sqldb = BBDD.DatabaseManager.getInstance().openDatabase();

		if (sqldb != null) {
			sqldb.beginTransaction();
			Log.i("Seguimiento","Se realizara la consulta."); 

	        String consulta = "SELECT CT.critNombre, SUM( C.cantidad) ";
	        consulta = consulta + " FROM EvaluacionCalidadCosecha AS C ";
	        consulta = consulta + " LEFT JOIN CriteriosEvaluacionCosecha AS CT ON C.critId= CT._id  ";
	        consulta = consulta + " LEFT JOIN Trabajadores AS T ON C.traId=T._id  ";
	        consulta = consulta + " WHERE (C.lotId= "+ idLot +") AND (C.evaFecha= ? ) ";
	        consulta = consulta + " AND C.estId=1 ";
	        // Integer.parseInt throws on non-numeric text; the "------" spinner entry carries id
	        // 0, which fails the > 0 test and leaves the query unfiltered.
	        if (traIdFil != null && Integer.parseInt(traIdFil) > 0)
				consulta = consulta + " AND T._id= "+ traIdFil;
	        consulta = consulta + " GROUP BY CT.critNombre ";
	        consulta = consulta + " ORDER BY CT.critPosicion ASC ";
	        Cursor cursor = sqldb.rawQuery(consulta, new String[] { tfFecha.getText().toString() });
	        
	        if (cursor.moveToFirst()) {
	            // Recorremos el cursor hasta que no haya más registros
	            do {
	                //Colocamos el texto de cada columna como un TextView			    
					arrayTex = new ArrayList<String>();
					arrayTex.add(cursor.getString(0));
					arrayTex.add(cursor.getString(1));

					// The last argument true makes a read-only row, so the criterion name given as
					// forID is never parsed as an id.
					agregarFilaTabla(arrayTex, cursor.getString(0), Tabla, true);
	            } while (cursor.moveToNext());
	        }
			Log.v("Seguimiento","Terminamos de llenar ");
	        cursor.close();
	        
			// The transaction only wraps reads here; it is marked successful so endTransaction
			// does not roll back.
			sqldb.setTransactionSuccessful();
			sqldb.endTransaction();
		}
		
    	// Close the database
		BBDD.DatabaseManager.getInstance().closeDatabase();
	}

	/**
	 * Request code 2 routes the chosen workers to the acomodador fields in onActivityResult.
	 */
	public void TrabajadoresAcomCLick(View v) {
		startActivityForResult(new Intent(EvaluacionCalidadCosechaLista.this, ListTrabajadores.class), 2);
	}

	/**
	 * Request code 3 routes the chosen workers to the alzador fields in onActivityResult.
	 */
	public void TrabajadoresAlzadCLick(View v) {
		startActivityForResult(new Intent(EvaluacionCalidadCosechaLista.this, ListTrabajadores.class), 3);
	}

	/**
	 * Request code 1 routes the chosen workers to the cortador fields in onActivityResult.
	 */
	public void TrabajadoresCortCLick(View v) {
		startActivityForResult(new Intent(EvaluacionCalidadCosechaLista.this, ListTrabajadores.class), 1);
	}
    
    /**
     * Each selected element must be a String[] holding the id at index 0 and the name at index 1.
     * For [{"7","C1"},{"9","C2"}] the views get "C1,C2," and "7,9,"; insertarEvaluacion relies on
     * that trailing comma and cuts the last character.
     */
    public void acomodarLista(ArrayList<?> seleccion, TextView texto, TextView textoId) {
    	String nombres = "", ids = "";
    	String[] data;
    	for (int x=0; x < seleccion.size();x++) {
    		data = (String[])seleccion.get(x);
			nombres = nombres + data[1] + ",";
			ids = ids + data[0] + ",";
    	}
		Log.i("Seguimiento", "Trabajadores IDs: "+ ids.toString());
    	texto.setText(nombres);
    	textoId.setText(ids);
    }
    
	/**
	 * Clears every view from the table before adding the white, bold title row, so it must run
	 * before any agagregarFilaTabla call for the same table.
	 */
	public synchronized void agregarCabecera(String[] columnas, TableLayout Tabla) {
		int l;
		TableRow.LayoutParams params;
		TextView texto;
		TableRow fila_titulos;

		Tabla.removeAllViews();
    	fila_titulos = new TableRow(actividad);
    	fila_titulos.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
    	params = new TableRow.LayoutParams();

		for (l = 0; l < columnas.length; l++) {
			texto = new TextView(actividad);
			texto.setText(columnas[l]);
			texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			texto.setGravity(Gravity.CENTER);
			texto.setTypeface(Typeface.SERIF, Typeface.BOLD);
			texto.setBackgroundResource(R.drawable.shape_cabecera);
			texto.setTextColor(android.graphics.Color.WHITE);
			fila_titulos.addView(texto, params);
		}
    	Tabla.addView(fila_titulos);
	}   
	
	
	/**
	 * Adds one row of centred cells from arrayTr. With metodo false the row id becomes the record
	 * _id parsed from forID, which must then be an integer, and a long press asks to delete the
	 * record; with metodo true the row is display only.
	 */
	public synchronized void agregarFilaTabla(ArrayList<String> arrayTr, String forID, TableLayout Tabla, Boolean metodo) {
		int l;
		TableRow.LayoutParams params;
		TextView texto;
		TableRow tableRow;

		params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		tableRow = new TableRow(actividad);
    	tableRow.setLayoutParams(params);	
    	params = new TableRow.LayoutParams();
    	
		for(l = 0; l < arrayTr.size(); l++){
    		texto = new TextView(actividad);
    		//Colocamos el texto de cada columna como un TextView
	        texto.setText(String.valueOf(arrayTr.get(l)));
	        texto.setGravity(Gravity.CENTER_HORIZONTAL);
	        texto.setTypeface(Typeface.SERIF);
	        texto.setTextAppearance(actividad, R.style.TextAppearance_FontPequena);
	        texto.setBackgroundResource(R.drawable.shape_celdas);
			texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
	        tableRow.addView(texto, params);
		}
		if (!metodo) {
			tableRow.setId(Integer.parseInt(forID));
			tableRow.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(final View lista) {
					AlertDialog.Builder dialogo1 = new AlertDialog.Builder(actividad);
					dialogo1.setTitle("¿Eliminar?");
					dialogo1.setMessage("¿Desea eliminar el registro?");

					dialogo1.setPositiveButton("Si", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogo1, int id_) {
							// lista is the pressed row, whose id was set to the record _id above.
							// The delete is soft: estId=0 hides the row from every estId=1 query,
							// and sync=0 flags it for the next sync.
							String comando = "UPDATE EvaluacionCalidadCosecha SET sync=0, estId=0 WHERE _id="+ lista.getId();
							BBDD.reiniciarTabla(actividad, comando);

							// Rebuilds the records table so the removed row disappears at once.
							listarLabores(Tabla);
							String text = "Se elimino con exito el registro: ";
							Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
						}
					});
					dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogo1, int id) {
							// Aquí ponemos lo que se ejecutara si la respuesta es no
						}
					});
						dialogo1.show();
					// Returning false reports the long press as not consumed.
					return false;
				}
			});
		}
		Tabla.addView(tableRow);
	}
	
	/**
	 * Orders the two lines so linea1 <= linea2, then asks Util.ConsultarNumPalmasCP for the palm
	 * count and falls back to Util.ConsultarNumPalmasDL only when the first answer is 0.
	 */
	public float calcularCantidad(int linea1, int linea2, String tabLotes, String nItem, String nDensidad) {	
		float result = 0;
		int densidad = 0;
		try { densidad = Integer.parseInt(nDensidad); }
        catch (Exception ex){}

		if (linea1 > linea2) { int aux = linea1; linea1 = linea2; linea2 = aux; }
		result = Util.ConsultarNumPalmasCP(Ctx, linea1, linea2, tabLotes);

		if (result == 0)
		    result = Util.ConsultarNumPalmasDL(Ctx, linea1, linea2, tabLotes);
		return result;
	}

	public void calcularDensidad() {
	    String idLot = !lotId.equals("") ? lotId : "0";
		float cantidadLab = 0, numPalmas = 0, densidad;

		String equivHec = Util.ValorConfig(Ctx, "28");
		// The value is pasted inside IN (...), so it must be a comma-separated id list; an empty
		// setting becomes "0" to keep the SQL valid.
		equivHec = equivHec.equals("") ? "0" : equivHec;

        TextView densidadText = (TextView) findViewById(R.id.densidad);

        String comando = "SELECT C.linea, SUM(C.cantidad), L.densidad, L.idTabla  FROM EvaluacionCalidadCosecha AS C ";
        comando = comando + " LEFT JOIN Lotes AS L ON C.lotId= L.idTabla  WHERE (C.lotId= "+ idLot +") AND (C.evaFecha= '"+ tfFecha.getText().toString().replace("'", "''") +"' )  AND C.critId IN ("+ equivHec +")  AND C.estId=1  GROUP BY C.linea, L.densidad ";
        Log.i("Sql", comando);
        ArrayList<String[]> tListr = Util.ejecutarSQL(this, comando, 4);

	    if (tListr.size() > 0) {
            int linea;
            for(String[] campos: tListr) {
                linea = Util.parseInt(campos[0], Ctx);
                cantidadLab += Util.parseFloat(campos[1], Ctx);
                // The same line is passed as both bounds, so each call counts the palms of one
                // line only.
                numPalmas += calcularCantidad(linea, linea, campos[3], "Palmas", campos[2]);
            }

            densidad = numPalmas > 0 ? (cantidadLab / numPalmas) * 100 : 0;
            densidadText.setText( String.format("%.0f", densidad) );
        }
        else densidadText.setText("0");
	}
	
	/**
	 * The lot autocomplete reads the Lotes table; only picking a suggestion sets lotId and
	 * nomLote, and typing alone leaves them as they were. The criterion boxes are drawn at the
	 * end.
	 */
	public void cargarListas() {
		AutoCompleteTextView lote = (AutoCompleteTextView) this.findViewById(R.id.lote_eva2);
		Util.autocomp(lote, "Lotes", "idTabla", "lotCodigo", this);

	    lote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
			public void onItemClick(final AdapterView<?> av, final View arg1, final int arg2, final long arg3) {
				final Cursor cursor = (Cursor)av.getItemAtPosition(arg2);
				lotId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
				nomLote = cursor.getString(cursor.getColumnIndexOrThrow("nombre"));
			}
	    });
	    obtenerCriterios();
	}

	/**
	 * Fills the worker spinner with workers who have active rows for the current lot and date,
	 * plus a "------" entry with id 0. The ordering column puts that entry first. Picking an entry
	 * stores its id in traIdFil and reloads the totals table when numPest is 3, otherwise the
	 * records table.
	 */
	public void cargarTrabaTot(Spinner SpinerTraba) {
	    String idLot = !lotId.equals("") ? lotId : "0";

        String consulta = "SELECT T._id AS '_id' , T.traCodigo AS nombre, 2 AS ordering ";
        consulta = consulta + " FROM EvaluacionCalidadCosecha AS C ";
        consulta = consulta + " JOIN CriteriosEvaluacionCosecha AS CT ON C.critId= CT._id  ";
        consulta = consulta + " JOIN Trabajadores AS T ON C.traId= T._id  ";
        consulta = consulta + " WHERE (C.lotId= " + idLot + ") AND (C.evaFecha= '" + tfFecha.getText().toString().replace("'", "''") + "' ) ";
        consulta = consulta + " AND C.estId=1 ";
        consulta = consulta + " GROUP BY T._id, T.traCodigo ";
        consulta = consulta + " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering ";
        consulta = consulta + " ORDER BY ordering, T.traCodigo asc ";

        Util.rellenarSpinnerPorSql(SpinerTraba, consulta, this);

        SpinerTraba.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
                // Column 0 of the spinner cursor is the worker _id, or 0 for the "------" entry.
                String newString = ((Cursor) a.getItemAtPosition(position)).getString(0);
                traIdFil = newString;
                TableLayout tablaServicios;

				if (numPest == 3) {
					tablaServicios = (TableLayout) findViewById(R.id.TablaTot);
					Totalizar(tablaServicios);
				}
				else {
					tablaServicios = (TableLayout) findViewById(R.id.TablaReg);
					listarLabores(tablaServicios);
				}
            }
            @Override
            public void onNothingSelected(AdapterView<?> a) {
                // With nothing selected the filter is dropped, so the next reload shows every
                // worker.
                traIdFil = null;
            }
        });
	}
	
	/**
	 * Builds the Evaluación, Registros and Totales tabs. Switching tabs records numPest and, for
	 * the last two, copies the date and lot name into their headers and refills the worker
	 * spinner.
	 */
	public void crearTabs () {
        Resources resources = getResources();
        TabHost tabHost=(TabHost) findViewById(android.R.id.tabhost);//tabs

        // TabHost.setup must run before addTab, or the host has no tab widget and content to use.
        tabHost.setup();//call before adding tabs

        TabHost.TabSpec spec;

        spec = tabHost.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("Evaluación");
        tabHost.addTab(spec);

        //Tab 2
        spec = tabHost.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("Registros");
        tabHost.addTab(spec);
        
        //Tab 3
        spec = tabHost.newTabSpec("mitab3");
        spec.setContent(R.id.tab3);
        spec.setIndicator("Totales");
        tabHost.addTab(spec);
        
        tabHost.setCurrentTab(0);
        
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
        	public void onTabChanged(String tabId) {
                TextView nomModulo;
                TableLayout tablaServicios;
                Spinner Spiner;

        		if (tabId == "mitab2") {
        			numPest = 2;
                    nomModulo = (TextView) findViewById(R.id.et_fechaReg);
					nomModulo.setText(tfFecha.getText().toString());
                    nomModulo = (TextView) findViewById(R.id.et_loteReg);
					nomModulo.setText(nomLote);
                    tablaServicios = (TableLayout) findViewById(R.id.TablaReg);
                    Spiner = (Spinner) findViewById(R.id.traReg);
                    cargarTrabaTot(Spiner);
        			traIdFil = null;
        		}
        		else if (tabId == "mitab3") {
        			numPest = 3;
                    nomModulo = (TextView) findViewById(R.id.et_fechaTot);
					nomModulo.setText(tfFecha.getText().toString());
                    nomModulo = (TextView) findViewById(R.id.et_loteTot);
					nomModulo.setText(nomLote);
                    tablaServicios = (TableLayout) findViewById(R.id.TablaTot);
                    Spiner = (Spinner) findViewById(R.id.traTot);
                    cargarTrabaTot(Spiner);
                    // Only the totals tab recomputes the density, from the date and lot current
                    // when the tab opens.
                    calcularDensidad();
        			traIdFil = null;
        		}
        		else if (tabId == "mitab1")
        			numPest = 1;
            }
        });
	}
	
	/**
	 * Adds one row to linearLayout: the criterion name at 45% width and a numeric box at 55%. The
	 * box is stored in editTexts and tagged "0-critId-numLabor", which guardarEvaluacionCLick
	 * splits on "-". For example "0-12-2" means criterion 12 for labor 2. editTexts must already
	 * exist.
	 */
	public void dibujarEvaluacion(HashMap<String, String> registro) {
		// Create LinearLayout
        LinearLayout fila = new LinearLayout(this);
        fila.setOrientation(LinearLayout.HORIZONTAL);
        fila.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.setMargins(10, 0, 25, 25);
		fila.setLayoutParams(linearLayoutParams);

		TextView label = new TextView(this);
		label.setText(registro.get("nombre"));
		label.setTypeface(label.getTypeface(), Typeface.BOLD);
		label.setTextAppearance(this, android.R.style.TextAppearance_Medium);

		EditText editText = new EditText(this);
		editText.setBackground( ContextCompat.getDrawable(this, R.drawable.edit_text_style) );
		editText.setTag("0-"+ registro.get("critId") +"-"+ registro.get("numLabor"));
		editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);

		// Set the weight of the views
		label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.45f));
		editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.55f));

		// Store reference to EditText
		editTexts.add(editText);

		// Add the TextView and EditText to the LinearLayout
		fila.addView(label);
		fila.addView(editText);

		// Add the LinearLayout to the parent layout
		linearLayout.addView(fila);
    }
	
	/**
	 * Save handler. Line and palm must be filled and above zero, and a lot must be chosen. Then
	 * each non-empty criterion box is sent to the worker field of its labor: 1 cortador, 2
	 * acomodador, 3 alzador. When Util.OnSeguimiento is true, a record is queued only if
	 * Util.OnGPS is also true. Queued statements are committed as one batch.
	 */
	public void guardarEvaluacionCLick(View v) {
		String dato = "";
		int linea = 0, palma = 0, criterio, numLabor;
		double cantidad;
		boolean validacionSeg = Util.OnSeguimiento(this, idTrabajador[0]);
		boolean validacionGPS = Util.OnGPS(this);

		TextView linea_et = (TextView) this.findViewById(R.id.linea_eva2);
		TextView palma_et = (TextView) this.findViewById(R.id.palma_eva2);

		if (linea_et.getText().length() == 0 || palma_et.getText().length() == 0) {
		    dato = "Por favor digite la linea y palma";
        	Toast.makeText(getApplicationContext(), dato, Toast.LENGTH_LONG).show();
		}
		else {
			// Any non-integer text makes both values 0, which the next check rejects.
			try { linea = Integer.parseInt(linea_et.getText().toString()); palma = Integer.parseInt(palma_et.getText().toString()); }
			catch(NumberFormatException nfe) { linea = 0; palma = 0; }

			if (linea == 0 || palma == 0) {
			    dato = "La linea y palma deben ser mayor a 0";
	        	Toast.makeText(getApplicationContext(), dato, Toast.LENGTH_LONG).show();
			}
            else {
                if (lotId == null || lotId == "") {
                    dato = "Debe seleccionar un lote.";
                    Toast.makeText(getApplicationContext(), dato, Toast.LENGTH_LONG).show();
                } else {
                    for (EditText editText: editTexts) {
                        // Splitting the tag gives origin, criterion id and labor number;
                        // Integer.parseInt throws if the criterion or labor column is not numeric.
                        String[] datosEditext = editText.getTag().toString().split("-");

                        int origen = Integer.parseInt(datosEditext[0]);
                        criterio = Integer.parseInt(datosEditext[1]);
                        numLabor = Integer.parseInt(datosEditext[2]);

                        if (!editText.getText().toString().trim().equals(""))
                            cantidad = editText.getText().toString().trim().equals("") ? 0 : Double.parseDouble(editText.getText().toString().trim());
                        else continue;

                        switch (numLabor) {
                            case 1:
                                TextView trabajores_et = (TextView) this.findViewById(R.id.traCortador_id);

                                if (validacionSeg) {
                                    if (validacionGPS) //Creamos el registro en la bd sqlite
                                        insertarEvaluacion(linea, palma, cantidad, numLabor, trabajores_et, "Cortero", criterio, editText);
                                    else Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                }
                                else //Creamos el registro en la bd sqlite
                                    insertarEvaluacion(linea, palma, cantidad, numLabor, trabajores_et, "Cortero", criterio, editText);
                                break;

                            case 2:
                                trabajores_et = (TextView) this.findViewById(R.id.traAcomodador_id);

                                if (validacionSeg) {
                                    if (validacionGPS) //Creamos el registro en la bd sqlite
                                        insertarEvaluacion(linea, palma, cantidad, numLabor, trabajores_et, "Acomodador", criterio, editText);
                                    else Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                }
                                else //Creamos el registro en la bd sqlite
                                    insertarEvaluacion(linea, palma, cantidad, numLabor, trabajores_et, "Acomodador", criterio, editText);
                                break;

                            case 3:
                                trabajores_et = (TextView) this.findViewById(R.id.traAlzador_id);
                                if (validacionSeg) {
                                    if (validacionGPS) //Creamos el registro en la bd sqlite
                                        insertarEvaluacion(linea, palma, cantidad, numLabor, trabajores_et, "Alzador", criterio, editText);
                                    else Util.alert(this, "Error", "No puede guardar el registro porque no tiene el GPS activo");
                                }
                                else //Creamos el registro en la bd sqlite
                                    insertarEvaluacion(linea, palma, cantidad, numLabor, trabajores_et, "Alzador", criterio, editText);
                                break;
                            // A labor number other than 1 to 3 gets a message and that box is
                            // skipped.
                            default:
                                Toast.makeText(getApplicationContext(), "El criterio no tiene difinida una labor de cosecha", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Aqu se hara insercion si el array tiene queries
                    if (arrayInsert.size() > 0) {
                        Log.i("Seguimiento", "LLamaremos la funcion para insertar: " + arrayInsert.toString());
                        BBDD.commitPoolUpdate(arrayInsert, this);
                        arrayInsert.clear();
                        for (EditText editText : editTexts) {
                            editText.setText("");
                        }
                        dato = "INSERCIÓN EXITOSA";
                        Toast.makeText(getApplicationContext(), dato, Toast.LENGTH_LONG).show();
                        Log.i("Seguimiento", "INSERCION EXITOSA");

                        // The line field is kept while the palm is cleared, so the next palm of
                        // the same line can be entered straight away.
                        palma_et.setText("");
                    }
                }
            }
		}
	}

	/**
	 * Looks up the drawer views and loads the user's permissions for module code "100" using
	 * idTrabajador[2], so idTrabajador must be set first.
	 */
	public void iniciarComponentes() {
		DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	    mDrawerList = (ListView) findViewById(R.id.left_drawer);
	    
	    permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);
	}
	
	/**
	 * Queues one row per worker listed in traba_et for this criterion, line and palm. When config
	 * "33" equals "Division", cantidad is split evenly: 3 for two workers stores 1.5 each;
	 * otherwise each worker gets the full 3. Each row gets estId 1 and sync 0.
	 */
	public void insertarEvaluacion(int linea, int palma, double cantidad, int numLabor, TextView traba_et, String dato, int criterio, EditText caja) {		
		if (traba_et.getText().length() == 0)
		    Toast.makeText(getApplicationContext(), "Debe seleccionar un "+ dato, Toast.LENGTH_LONG).show();
        else {
            String ids = "";
			float cant = 0;
            int countTrab = 0;
            List<String> trabajadores = new ArrayList<String>();
            // Quitamos la coma final de la lista de IDs
            ids = traba_et.getText().toString().substring(0, (traba_et.getText().toString().length()-1));
            int[] empr = Util.recuperarDatosUsuario(this);

            TextView obs = (TextView) this.findViewById(R.id.observacion_eva2);
            trabajadores.addAll(Arrays.asList(ids.split(",")) );

            countTrab = trabajadores.size();
            cant = (float) countTrab;
            cantidad = Util.ValorConfig(this, "33").contentEquals("Division") ? cantidad / cant : cantidad;

            for (String line : trabajadores) {
                //Verificar si ya existe un registro con los mismos datos, si es asi negar la insercion.
                if (!validarDatosRepetidos(line, criterio)) {
                    String sql = "INSERT OR REPLACE INTO EvaluacionCalidadCosecha(evaId, evaFecha, evaluador, traId, critId, cantidad, lotId, linea, palma, empId, fechaUpdate, estId, sync, evaObservacion)  VALUES(";
                    // Quotes in the date and the observation are doubled so the SQL string
                    // literals stay intact; the worker, criterion, lot and number values go in
                    // unquoted.
                    sql += "0, '" + tfFecha.getText().toString().replace("'", "''") + "'," + empr[0] + ", "+ line +", "+ criterio +"," + cantidad;
                    sql += "," + this.lotId + ",  " + linea + ", " + palma + ", " + empr[1] + ", '" + Util.fechaActual() + "', 1, 0, '" + obs.getText().toString().replace("'", "''") + "')";
                    arrayInsert.add(sql);
                } else {
                    Toast.makeText(getApplicationContext(), "Ya existe un registro con los mismas caracteristicas.", Toast.LENGTH_LONG).show();
                }

            }
            obs.setText("");
        }
	}
	
	/**
	 * Fills the records table with every active row for the current lot and date, optionally for
	 * one worker, sorted by line and palm. Each row shows sync as "No" for 0, "Si" for 1 and
	 * "Error" otherwise, and is built with metodo false so a long press can delete it.
	 */
	public void listarLabores(TableLayout Tabla) {		
		String[] columnas;
        ArrayList<String> arrayTex;
        String cantSync;
        int syn=0;

		columnas = new String[] { "Trabajador", "Linea", "Palma", "Criterio", "Cantidad", "Sinc" };

		agregarCabecera(columnas, Tabla);

	    String idLot = !lotId.equals("") ? lotId : "0";

		// Open the database
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase sqldb = BBDD.DatabaseManager.getInstance().openDatabase();
		if (sqldb != null) {
			sqldb.beginTransaction();
			Log.i("Seguimiento","Se realizara la consulta."); 
	        String consulta = "SELECT C._id, C.linea, C.palma, T.traCodigo, CT.critNombre, CT.critSigla, C.cantidad, C.sync ";
	        consulta = consulta + " FROM EvaluacionCalidadCosecha AS C ";
	        consulta = consulta + " LEFT JOIN Trabajadores AS T ON C.traId=T._id  ";
	        consulta = consulta + " LEFT JOIN CriteriosEvaluacionCosecha AS CT ON C.critId= CT._id  ";
	        consulta = consulta + " WHERE (C.lotId= "+ idLot +") AND (C.evaFecha= ? ) ";
	        consulta = consulta + " AND C.estId=1 ";
	        if (traIdFil != null && Integer.parseInt(traIdFil) > 0)
	        	consulta = consulta + " AND T._id= "+ traIdFil;
	        consulta = consulta + " ORDER BY C.linea, C.palma asc ";
			Log.i("Seguimiento","CONSULTA: "+ consulta);

	        Cursor cursor = sqldb.rawQuery(consulta, new String[] { tfFecha.getText().toString() });
	        
	        if (cursor.moveToFirst()) {
	            // Recorremos el cursor hasta que no haya más registros
	            do { 
	            	syn = cursor.getInt(7);
	            	cantSync = syn == 0 ? "No" : (syn == 1 ? "Si" : "Error");

	                //Colocamos el texto de cada columna como un TextView			    
					arrayTex = new ArrayList<String>();
					arrayTex.add(cursor.getString(3));
					arrayTex.add(cursor.getString(1));
					arrayTex.add(cursor.getString(2));
					arrayTex.add(cursor.getString(4));
					arrayTex.add(cursor.getString(6));
					arrayTex.add(cantSync);

					// Column 0 is the record _id, which becomes the row id used by the delete
					// dialog.
					agregarFilaTabla(arrayTex, cursor.getString(0), Tabla, false);
	            } while (cursor.moveToNext());
	        }
			Log.v("Seguimiento","Terminamos de llenar ");
	        cursor.close();
	        
			sqldb.setTransactionSuccessful();
			sqldb.endTransaction();
		}
		
    	// Close the database
		BBDD.DatabaseManager.getInstance().closeDatabase();
	}
	
	/**
	 * Reads the active criteria in critPosicion order and draws one input per criterion, with
	 * labCosecha as its labor number. editTexts is created only when at least one criterion
	 * exists.
	 */
	public void obtenerCriterios() {
        String consulta = "SELECT _id, critNombre AS nombre, labCosecha FROM CriteriosEvaluacionCosecha ";
        consulta = consulta + "  WHERE (estId = 1) ORDER BY critPosicion ASC ";
        ArrayList<String[]> tListr = Util.ejecutarSQL(Ctx, consulta, 3);
		Log.i("SQL criterios", consulta);
		if (tListr.size() > 0) {
			editTexts = new ArrayList<>();

			for(String[] campos: tListr) {
				String _id = campos[0];
				String nombre = campos[1];
				String labor = campos[2];

				HashMap<String, String> resultado = new HashMap<String, String>();
				resultado.put("critId", _id);
				resultado.put("nombre", nombre);
				resultado.put("numLabor", labor);
				dibujarEvaluacion(resultado);
            }
        }
	}

	/**
	 * Routes results by request code: 1 to 3 fill the worker name and id views, 10 writes text
	 * into the view whose id is the hashCode of the idCampo extra, 50 confirms a saved photo, and
	 * 500 copies the line and palm returned by the map.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    switch(requestCode) {
	        case 1:
	            if(resultCode == Activity.RESULT_OK){
	            	TextView textCaja1 = (TextView) this.findViewById(R.id.traCortador_id);
	            	TextView textCaja = (TextView) this.findViewById(R.id.traCortador);
	            	acomodarLista((ArrayList<?>) data.getParcelableArrayListExtra("seleccion"), textCaja, textCaja1);
	            }
	            break;
	        case 2:
	            if(resultCode == Activity.RESULT_OK){
	            	TextView textCaja1 = (TextView) this.findViewById(R.id.traAcomodador_id);
	            	TextView textCaja = (TextView) this.findViewById(R.id.traAcomodador);
	            	acomodarLista((ArrayList<?>) data.getParcelableArrayListExtra("seleccion"), textCaja, textCaja1);
	            }
	            break;
	        case 3:
	            if(resultCode == Activity.RESULT_OK){
	            	TextView textCaja1 = (TextView) this.findViewById(R.id.traAlzador_id);
	            	TextView textCaja = (TextView) this.findViewById(R.id.traAlzador);
	            	acomodarLista((ArrayList<?>) data.getParcelableArrayListExtra("seleccion"), textCaja, textCaja1);
	            }
	            break;
	        case 10:
				if(resultCode == RESULT_OK){
					TextView texto;
					int accion = data.getExtras().get("idCampo").hashCode();
					Log.i("Dialogos", "Accion: "+accion);
					texto = (TextView) this.findViewById(accion);
					texto.setText(data.getExtras().get("texto").toString());
				}
				break;
	        case 50:
				if(resultCode == RESULT_OK){
			    	Log.i("Dialogos", "Se guardo la foto");
			    	Toast.makeText(getApplicationContext(),"Se guardo la foto con exito", Toast.LENGTH_SHORT).show();
			    }
				break;
	        case 500:
	            if(resultCode == RESULT_OK){
	    			TextView lineaDialog;
					lineaDialog = (EditText) this.findViewById(R.id.linea_eva2);
	                TextView linea = lineaDialog;

	    			TextView palmaDialog;
					palmaDialog = (EditText) this.findViewById(R.id.palma_eva2);
	                TextView palma = palmaDialog;

	        		linea.setText(data.getExtras().get("linea").toString());
	        		palma.setText(data.getExtras().get("palma").toString());
				}
	            break;
	    }
	}

    /**
     * Order matters: Ctx and linearLayout must be set before cargarListas, because
     * obtenerCriterios uses Ctx and dibujarEvaluacion adds to linearLayout. actividad and
     * idTrabajador are set afterwards and are only read on later user actions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pmv_calidad_cosecha_lista_evaluaciones);

        Ctx = this;

        //Obtenemos la instancia de los widgets para realizar la de la UI
		tfFecha = (EditText) this.findViewById(R.id.tfFecha);
		// The date starts as today without a time; tapping the field opens Util.obtenerFecha to
		// change it.
		tfFecha.setText(Util.fechaActualSinHora());
		tfFecha.setOnClickListener(view -> {
			Util.obtenerFecha(tfFecha, this);
		});

        linearLayout = (LinearLayout) findViewById(R.id.layout);
        crearTabs();
		cargarListas();
        actividad=this;

        Util.validarGPS(this, this);
        idTrabajador = Util.recuperarDatosUsuario(this);
		Util.actionBar(Objects.requireNonNull(getSupportActionBar()), "Calidad Cosecha / Post-Cosecha", false);
    }

    /**
     * Returning false for the back key skips the default handling, so the screen is left through
     * CancelarEvaluacionCLick instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Minus button for the line field.
     */
    public void restLineaCick(View v) {
    	TextView texto = (TextView) findViewById(R.id.linea_eva2);
		ModificarValorCampo(texto, 2);
    }
    
    /**
     * Minus button for the palm field.
     */
    public void restPalmaCick(View v) {
    	TextView texto = (TextView) findViewById(R.id.palma_eva2);
		ModificarValorCampo(texto, 2);
    }
    
    /**
     * Plus button for the line field.
     */
    public void sumLineaCick(View v) {
    	TextView texto = (TextView) findViewById(R.id.linea_eva2);
		ModificarValorCampo(texto, 1);
    }
    
    /**
     * Plus button for the palm field.
     */
    public void sumPalmaCick(View v) {
    	TextView texto = (TextView) findViewById(R.id.palma_eva2);
		ModificarValorCampo(texto, 1);
    }

    /**
     * Checks for an active row with the same worker, lot, line, palm, date and criterion and
     * returns Util.validarRagistros's answer; insertarEvaluacion queues its insert only when the
     * answer is false. The line and palm fields must already hold integers.
     */
    public boolean validarDatosRepetidos(String trabajador, int criterio) {
        boolean res = false;
        TextView linea_et = (TextView) this.findViewById(R.id.linea_eva2);
        TextView palma_et = (TextView) this.findViewById(R.id.palma_eva2);

        String sql = " SELECT * FROM EvaluacionCalidadCosecha WHERE (traId= "+ trabajador +")";
		sql = sql + " AND (lotId=" + lotId + ") ";
		sql = sql + "AND (linea=" + Integer.parseInt(linea_et.getText().toString()) + ") AND (palma="+ Integer.parseInt(palma_et.getText().toString()) +") ";
		sql = sql + "AND (evaFecha='"+ tfFecha.getText().toString().replace("'", "''") +"') ";
		sql = sql + "AND (critId=" + criterio + ") AND estId=1 ";
		res = Util.validarRagistros(this, sql);
        return res;
    }

    /**
     * Opens the map for the current lot; its request code 500 result writes the chosen line and
     * palm back into the form.
     */
    public void verMapaPosicionamiento(View v) {
		Intent mapa = new Intent(getApplicationContext(), Activity_Mapa.class);
		mapa.putExtra("lotId", this.lotId);
		mapa.putExtra("lotNombre", this.nomLote);
		mapa.putExtra("modulo","EvaluacionCalidadPostCosecha");
		startActivityForResult(mapa, 500);
	}
    
}
