package siam.sigaind.com.siiam.Reportes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListTrabajadores;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class ReporteCosechaDetalle extends Activity {
	private int mYear;
	private int mMonth;
	private int mDay;
	// Identificador del DatePicker
	static final int DATE_DIALOG_ID = 0;
	private Button mPickDate; // Definimos el boton
	static String numTiquete, detTiquete;
	String lote;
	int[] idTrabajador;
	int id = 0;
	static int editable;

	// ************** Variables para el control de las LABORES *********
	ArrayList<ItemCompra> itemsCosecha = new ArrayList<>();
	ArrayList<ItemCompra> itemsAlce = new ArrayList<>();
	ArrayList<ItemCompra> itemsDescargue = new ArrayList<>();
	ItemCompraAdapter adapter;
	ItemCompraAdapter adapter2;
	ItemCompraAdapter adapter3;
	String labCosecha, labAlce, labDescargue;
	boolean resp = false;

	/**
	 * Funcion para ir a otra activity
	 */
	public void CancelarCLick(View view) {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	public void RecargarTrabajaCLick(View v) {
		vaciarListas();
		RecargarTrabajadorCosecha();
		RecargarTrabajadorAlce();
		RecargarTrabajadorDescargue();
	}

	public void RecargarTrabajadorAlce() {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaAlce);
		ArrayList<ItemCompra> items = obtenerTrabajadorAlce();
		adapter2 = new ItemCompraAdapter(this, items);
		lv.setAdapter(adapter2);

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
					View view, int position, long id) {

				// Obtenemos el ItemProducto de la posicion actual
				ItemCompra itemActual = (ItemCompra) adapterView
						.getItemAtPosition(position);

				// Obtenemos el nombre del producto del producto
				String nombre = itemActual.getNombre();

				// Eliminamos el producto del ArrayList de Items segun su
				// posicion
				itemsAlce.remove(position);
				// Notificamos al adaptador que los datos han cambiado
				adapter2.notifyDataSetChanged();

				Toast.makeText(getApplicationContext(),
						"Se elimino con exito el trabajador: " + nombre,
						Toast.LENGTH_SHORT).show();

				return true;
			}
		});

	}

	public void RecargarTrabajadorCosecha() {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaCosecha);
		ArrayList<ItemCompra> items = obtenerTrabajadorCosecha();
		adapter = new ItemCompraAdapter(this, items);
		lv.setAdapter(adapter);

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
					View view, int position, long id) {

				// Obtenemos el ItemProducto de la posicion actual
				ItemCompra itemActual = (ItemCompra) adapterView
						.getItemAtPosition(position);

				// Obtenemos el nombre del producto del producto
				String nombre = itemActual.getNombre();

				// Eliminamos el producto del ArrayList de Items segun su
				// posicion
				itemsCosecha.remove(position);
				// Notificamos al adaptador que los datos han cambiado
				adapter.notifyDataSetChanged();

				Toast.makeText(getApplicationContext(),
						"Se elimino con exito el trabajador: " + nombre,
						Toast.LENGTH_SHORT).show();

				return true;
			}
		});

	}

	public void RecargarTrabajadorDescargue() {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaDescargue);
		itemsDescargue = obtenerTrabajadorDescargue();
		adapter3 = new ItemCompraAdapter(this, itemsDescargue);
		lv.setAdapter(adapter3);

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
					View view, int position, long id) {

				// Obtenemos el ItemProducto de la posicion actual
				ItemCompra itemActual = (ItemCompra) adapterView
						.getItemAtPosition(position);

				// Obtenemos el nombre del producto del producto
				String nombre = itemActual.getNombre();

				// Eliminamos el producto del ArrayList de Items segun su
				// posicion
				itemsDescargue.remove(position);
				// Notificamos al adaptador que los datos han cambiado
				adapter3.notifyDataSetChanged();

				Toast.makeText(getApplicationContext(),
						"Se elimino con exito el trabajador: " + nombre,
						Toast.LENGTH_SHORT).show();

				return true;
			}
		});

	}

	public void TrabajadoresAlceCLick(View view) {
		if (editable == 0) {
			Intent intent;
			intent = new Intent(this, ListTrabajadores.class);
			startActivityForResult(intent, 2);
		}
	}

	public void TrabajadoresCosechaCLick(View view) {
		if (editable == 0) {
			Intent intent;
			intent = new Intent(this, ListTrabajadores.class);
			startActivityForResult(intent, 1);
		}
	}

	public void TrabajadoresDescargueCLick(View view) {
		if (editable == 0) {
			Intent intent;
			intent = new Intent(this, ListTrabajadores.class);
			startActivityForResult(intent, 3);
		}
	}

	public static int cantRegistros(Context contexto) {
		String sql = "";
		Cursor cr;
		int cant = 0;
		DatabaseHelper openHelper = new DatabaseHelper(contexto);

		// Abrimos la base de datos
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

		sql = "SELECT lotId FROM Detalle_Tiquete_Fruto WHERE registro_tiquete="
				+ numTiquete;

		Log.v("Seguimiento", sql);
		cr = db.rawQuery(sql, null);

		if (cr.moveToFirst()) {
			// Contamos los registros del tiquete
			cant = cr.getCount();
		}
		DatabaseManager.getInstance().closeDatabase();
		cr.close();
		return cant;
	}

	public void tecladoRacimosCick(View view) {

		if (editable == 0) {
			// Cargar el valor del campo que se desea llenar
			TextView resultado = (TextView) findViewById(R.id.guardarPesoRacimos);
			Intent i = new Intent(this, TecladoNumeros.class);
			i.putExtra("idCampo", R.id.guardarPesoRacimos);
			i.putExtra("texto", resultado.getText().toString());
			i.putExtra("flotante", false);
			startActivityForResult(i, 10);
		}
	}

	public void cargarListas() {

		// ********** CARGAMOS EL SPINNER DE LOS LOTES **********
		Spinner cmbLotes = (Spinner) findViewById(R.id.cmbLotes);
		// Llenar el spinner de LOTES
		Util.rellenarSpinner2(cmbLotes, "Lotes", "idTabla", "lotCodigo", this,
				"idTabla > 0", null);

		// ********** CARGAMOS EL SPINNER DE LABOR COSECHA **********
		final Spinner cmbLabCosecha = (Spinner) findViewById(R.id.cmbLabCosecha);
		Util.rellenarSpinnerCosecha(cmbLabCosecha, this, "9");

		// ********** CARGAMOS EL SPINNER DE LABOR ALCE **********
		Spinner cmbLabAlce = (Spinner) findViewById(R.id.cmbLabAlce);
		Util.rellenarSpinnerCosecha(cmbLabAlce, this, "10");

		// ********** CARGAMOS EL SPINNER DE LABOR DESCARGUE **********
		Spinner cmbLabDescargue = (Spinner) findViewById(R.id.cmbLabDescargue);
		Util.rellenarSpinnerCosecha(cmbLabDescargue, this, "11");

		// ********* Controlar el evento de SELECCION LOTE **************
		cmbLotes.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int position, long id) {

				// Se crea el objeto de cursor y se toma el valor
				Cursor c = (Cursor) adapterView.getItemAtPosition(position);
				lote = c.getString(0);

			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				lote = null;
			}
		});

		// ********* Controlar el evento de SELECCION Labor **************
		cmbLabCosecha.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				// Se crea el objeto de cursor y se toma el valor
				Cursor c = (Cursor) parent.getItemAtPosition(position);
				labCosecha = c.getString(0);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				labCosecha = null;
			}
		});

		// ********* Controlar el evento de SELECCION Labor **************
		cmbLabAlce.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				// Se crea el objeto de cursor y se toma el valor
				Cursor c = (Cursor) parent.getItemAtPosition(position);
				labAlce = c.getString(0);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				labAlce = null;
			}
		});

		// ********* Controlar el evento de SELECCION Labor **************
		cmbLabDescargue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				// Se crea el objeto de cursor y se toma el valor
				Cursor c = (Cursor) parent.getItemAtPosition(position);
				labDescargue = c.getString(0);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				labDescargue = null;
			}
		});

	}

	public String CalDia(int dia) {
		// Arreglar la longitud en dos caracteres
		String resultado = Integer.toString(dia);
		if (dia < 10) {
			resultado = "0" + resultado;
		}
		return resultado;
	}

	public String CalMes(int mes) {
		// Arreglar la longitud en dos caracteres
		String resultado = Integer.toString(mes + 1);
		if (mes < 9) {
			resultado = "0" + resultado;
		}
		return resultado;
	}

	/**
	 * Funcion para seleccionar la fecha
	 */
	private void updateDisplay() {
		mPickDate.setText(new StringBuilder()
				// Mes es 0-based, por lo que se agrega 1
				.append(mYear).append("-").append(CalMes(mMonth)).append("-")
				.append(CalDia(mDay)).append(""));
	}

	// El callback del DatePicker es llamado cuando el usuario pulsa el boton
	// configurar

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	public void iniciarDataPicker() {
		mPickDate = (Button) findViewById(R.id.pickDate);

		// Agregamos un escuchador al boton
		mPickDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Creamos el dialogo
				showDialog(DATE_DIALOG_ID);
			}
		});

		// consigue la fecha actual
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// create a new DatePickerDialog using the current date and return it
			return new DatePickerDialog(this, // context
					mDateSetListener, // listener
					mYear, mMonth, mDay); // Fecha inicial
		}

		return null;
	}

	public void crearTabs() {
		Resources res = getResources(); // Recursos para aplicar el icono
		TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
		tabs.setup();

		// Creamos la primera pestana *********************
		TabSpec spec = tabs.newTabSpec("mitab1");
		spec.setContent(R.id.tabReportes);
		spec.setIndicator("Reporte", res.getDrawable(R.drawable.report));
		tabs.addTab(spec);

		// Creamos la segunda pestana **********************
		spec = tabs.newTabSpec("mitab2");
		spec.setContent(R.id.tabParametros);
		spec.setIndicator("Parámetros", res.getDrawable(R.drawable.home));
		tabs.addTab(spec);

		tabs.setCurrentTab(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reporte_cosecha_detalle);
		// Llamamos al metodo que arma las pestanas
		crearTabs();
		cargarListas();
		iniciarDataPicker();

		updateDisplay();

		recuperarDatos();
	}

	public void recuperarDatos() {

		idTrabajador = Util.recuperarDatosUsuario(this);

		numTiquete = getIntent().getExtras().getString("numTiquete");
		detTiquete = getIntent().getExtras().getString("detTiquete");
		editable = getIntent().getExtras().getInt("editable");

		Log.i("RECUPERARDATOS", "Vamos a validar si el tiquete trae algo: " + detTiquete );


		// *************************** LLAMAMOS AL METODO DE EDICION ************************
		if (Long.parseLong(detTiquete) > 0) {
			EditText recPeso = (EditText) findViewById(R.id.guardarPesoRacimos);
			Button recFecha = (Button) findViewById(R.id.pickDate);

			Spinner recLote = (Spinner) findViewById(R.id.cmbLotes);

			DatabaseManager.initializeInstance(new DatabaseHelper(this));
			final SQLiteDatabase db = DatabaseManager.getInstance()
					.openDatabase();

			Cursor cr;
			String sql = "";

			sql = "SELECT idTable, fecha_corte, racimos, lotId FROM Detalle_Tiquete_Fruto WHERE idTable="
					+ detTiquete
					+ " AND (actualizado IS NULL  OR actualizado=0) ";

			Log.v("Seguimiento", sql);
			cr = db.rawQuery(sql, null);

			if (cr.moveToFirst()) {
				do {

					recPeso.setText(cr.getString(2).toString());

					recFecha.setText(cr.getString(1));
				} while (cr.moveToNext());

			}
			DatabaseManager.getInstance().closeDatabase();
			cr.close();
			updateTrabajadoresCosecha(detTiquete);
			updateTrabajadoresAlce(detTiquete);
			updateTrabajadoresDescargue(detTiquete);

			Log.v("Seguimiento", "Vamos a llamar a la funcion: posicionListas()");
			posicionListas();
		}

	}

	public void posicionListas() {
		final Spinner cmbLotes = (Spinner) findViewById(R.id.cmbLotes);
		final Spinner cmbLabCosecha = (Spinner) findViewById(R.id.cmbLabCosecha);
		final Spinner cmbLabAlce = (Spinner) findViewById(R.id.cmbLabAlce);
		final Spinner cmbLabDescargue = (Spinner) findViewById(R.id.cmbLabDescargue);

		// *********** POSICIONAMOS EL SPINNER DE LOS LOTES *************
		// Consulta para obtener el lote seleccionado
		String sql = "SELECT D.lotId, L.lotCodigo FROM Detalle_Tiquete_Fruto D "
				+ "INNER JOIN Lotes AS L ON D.lotId= L.idTabla ";
		sql = sql + "WHERE (idTable=" + detTiquete + ") ";
		lote =  Util.PosicionDefaultSppiner(cmbLotes, this, sql);

		// *********** POSICIONAMOS EL SPINNER DE LA LABOR COSECHA *************
		// *** Consulta para seleccionar los trbajadores ******
		String labores = Util.ValorConfig(this, "9");

		// Consulta para obtener la labor seleccionada
		sql = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L "
				+ "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (L.orden_cosecha_id= " + detTiquete
				+ " ) AND (LB._id in(" + labores + "))  ";
		sql = sql + "GROUP BY L.labId, LB.labNombre ";

		labCosecha = Util.PosicionDefaultSppiner(cmbLabCosecha,this, sql);

		// *********** POSICIONAMOS EL SPINNER DE LA LABOR ALCE *************
		labores = Util.ValorConfig(this, "10");

		// Consulta para obtener la labor seleccionada
		sql = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L "
				+ "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (L.orden_cosecha_id= " + detTiquete
				+ " ) AND (LB._id in(" + labores + "))  ";
		sql = sql + "GROUP BY L.labId, LB.labNombre ";

		labAlce = Util.PosicionDefaultSppiner(cmbLabAlce,this, sql);

		// *********** POSICIONAMOS EL SPINNER DE LA LABOR DESCARGUE ************
		labores = Util.ValorConfig(this, "11");

		// Consulta para obtener la labor seleccionada
		sql = "SELECT L.labId, LB.labNombre FROM LaboresReportadasTemporal AS L "
				+ "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (L.orden_cosecha_id= " + detTiquete
				+ " ) AND (LB._id in(" + labores + "))  ";
		sql = sql + "GROUP BY L.labId, LB.labNombre ";

		labDescargue = Util.PosicionDefaultSppiner(cmbLabDescargue,this, sql);
	}

	// Actualizar los trabajadores  para Cosecha
	public void updateTrabajadoresCosecha(String numTiquete) {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaCosecha);
		ArrayList<ItemCompra> items = obtenerItemsCosecha2(numTiquete);
		adapter = new ItemCompraAdapter(this, items);
		lv.setAdapter(adapter);

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
					View view, int position, long id) {

				if (editable == 0) {
					// Obtenemos el ItemProducto de la posicion actual
					ItemCompra itemActual = (ItemCompra) adapterView
							.getItemAtPosition(position);

					// The worker leaves the list once the user confirms.
					eliminaTrabaja(itemActual);
				} else {
					Toast.makeText(
							getApplicationContext(),
							"El trabajador no se puede eliminar porque el tiquete no se puede editar ",
							Toast.LENGTH_SHORT).show();
				}

				return true;
			}
		});

	}


	// Actualizar los trabajadores para Alce
	public void updateTrabajadoresAlce(String numTiquete) {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaAlce);
		ArrayList<ItemCompra> items = obtenerItemsAlce2(numTiquete);
		adapter2 = new ItemCompraAdapter(this, items);
		lv.setAdapter(adapter2);

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
					View view, int position, long id) {

				if (editable == 0) {
					// Obtenemos el ItemProducto de la posicion actual
					ItemCompra itemActual = (ItemCompra) adapterView
							.getItemAtPosition(position);

					// The worker leaves the list once the user confirms.
					eliminaTrabaja(itemActual);
				} else {
					Toast.makeText(
							getApplicationContext(),
							"El trabajador no se puede eliminar porque el tiquete no se puede editar ",
							Toast.LENGTH_SHORT).show();
				}

				return true;
			}
		});

	}

	// Actualizar los trabajadores  para DESCARGUE
	public void updateTrabajadoresDescargue(String numTiquete) {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaDescargue);
		itemsDescargue = obtenerItemsDescargue2(numTiquete);
		adapter3 = new ItemCompraAdapter(this, itemsDescargue);
		lv.setAdapter(adapter3);

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView,
					View view, int position, long id) {

				if (editable == 0) {
					// Obtenemos el ItemProducto de la posicion actual
					ItemCompra itemActual = (ItemCompra) adapterView
							.getItemAtPosition(position);

					// The worker leaves the list once the user confirms.
					eliminaTrabaja(itemActual);
				} else {
					Toast.makeText(
							getApplicationContext(),
							"El trabajador no se puede eliminar porque el tiquete no se puede editar ",
							Toast.LENGTH_SHORT).show();
				}

				return true;
			}
		});

	}

	// Llenamos el arraList con los trabajadores de la cosecha
	private ArrayList<ItemCompra> obtenerItemsCosecha2(String numTiquete) {
		String labores = "";

		//Se debe hacer una llamada al dataBase Manager
		DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		// *********** OBTENEMOS LOS ID DE LAS LABORES *************
		// *** Consulta para seleccionar los trbajadores ******
		labores = Util.ValorConfig(this, "9");

		String sql = "SELECT T.traCodigo, T.traNombre, T._id, L._id FROM LaboresReportadasTemporal AS L "
				+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
		sql = sql + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (L.orden_cosecha_id= " + numTiquete
				+ " ) AND (LB._id in(" + labores
				+ ")) AND (actualizado IS NULL  OR actualizado=0) ";
		sql = sql + "ORDER BY T.traCodigo asc";

		Cursor c = db.rawQuery(sql, null);

		if (c.moveToFirst()) {

			// Recorremos el cursor hasta que no haya mas registros
			do {
				itemsCosecha.add(new ItemCompra(c.getLong(3), c.getString(0), c
						.getString(1), c.getString(2), "drawable/eliminar"));
			} while (c.moveToNext());
		}
		c.close();
		DatabaseManager.getInstance().closeDatabase();
		Log.i("Seguimiento", "Retornaremos los Items");

		return itemsCosecha;
	}

	// Llenamos el arraList con los trabajadores de la cosecha
	private ArrayList<ItemCompra> obtenerItemsCosecha(ArrayList<?> array) {
		ArrayList<ItemCompra> items = itemsCosecha;

		int cont = 0;
		while (cont < array.size()) {
			// Obtenemos la posicion actual
			String[] string = (String[]) array.get(cont);
			items.add(new ItemCompra(++cont, string[1].toString(), string[2]
					.toString(), string[0].toString(), "drawable/eliminar"));
		}

		Log.v("Seguimiento", "Retornaremos los Items");

		return items;
	}

	// Llenamos el arraList con los trabajadores del alce
	private ArrayList<ItemCompra> obtenerItemsAlce(ArrayList<?> array) {

		ArrayList<ItemCompra> items;
		items = itemsAlce;
		Log.v("Seguimiento", "Se realizara la consulta");

		int cont = 0;
		while (cont < array.size()) {
			// Obtenemos la posicion actual
			String[] string = (String[]) array.get(cont);
			items.add(new ItemCompra(++cont, string[1].toString(), string[2]
					.toString(), string[0].toString(), "drawable/eliminar"));
		}

		Log.v("Seguimiento", "Retornaremos los Items");

		return items;
	}

	// Llenamos el arraList con los trabajadores de alce
	private ArrayList<ItemCompra> obtenerItemsAlce2(String numTiquete) {
		String labores = "";

		//Se debe hacer una llamada al dataBase Manager
		DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		// Consulta para seleccionar las labores de ALCE
		labores = Util.ValorConfig(this, "10");

		String sql = "SELECT T.traCodigo, T.traNombre, T._id, L._id FROM LaboresReportadasTemporal AS L "
				+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
		sql = sql + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (L.orden_cosecha_id= " + numTiquete
				+ " ) AND (LB._id in(" + labores
				+ ")) AND (actualizado IS NULL  OR actualizado=0) ";
		sql = sql + "ORDER BY T.traCodigo asc";

		Cursor c = db.rawQuery(sql, null);

		if (c.moveToFirst()) {

			// Recorremos el cursor hasta que no haya mas registros
			do {
				itemsAlce.add(new ItemCompra(c.getLong(3), c.getString(0), c
						.getString(1), c.getString(2), "drawable/eliminar"));
			} while (c.moveToNext());
		}
		c.close();
		DatabaseManager.getInstance().closeDatabase();
		Log.v("Seguimiento", "Retornaremos los Items");

		return itemsAlce;
	}


	// Llenamos el arraList con los trabajadores de la cosecha
	private ArrayList<ItemCompra> obtenerTrabajadorCosecha() {
		ArrayList<ItemCompra> items = itemsCosecha;
		String labores = "";

		//Se debe hacer una llamada al dataBase Manager
		DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		// *********** OBTENEMOS LOS ID DE LAS LABORES *************
		// *** Consulta para seleccionar los trbajadores ******
		labores = Util.ValorConfig(this, "9");

		String sql = "SELECT T.traCodigo, T.traNombre, T._id, L._id FROM TrabajadoresRepetir AS L "
				+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
		sql = sql + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (LB._id in(" + labores+ ")) ";
		sql = sql + "ORDER BY T.traCodigo asc";

		Cursor c = db.rawQuery(sql, null);

		if (c.moveToFirst()) {
			int id = 0;
			// Recorremos el cursor hasta que no haya mas registros
			do {
				items.add(new ItemCompra(id, c.getString(0), c.getString(1),
						c.getString(2), "drawable/eliminar"));
				id++;
			} while (c.moveToNext());
		}
		c.close();
		DatabaseManager.getInstance().closeDatabase();
		Log.v("Seguimiento", "Retornaremos los Items");
		Log.i("Dialogos", "datos: " + items.toString());
		return items;
	}



	// Llenamos el arraList con los trabajadores de alce
	private ArrayList<ItemCompra> obtenerTrabajadorAlce() {
		ArrayList<ItemCompra> items = itemsAlce;
		String labores = "";

		//Se debe hacer una llamada al dataBase Manager
		DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		// Consulta para seleccionar las labores de ALCE
		labores = Util.ValorConfig(this, "10");

		String sql = "SELECT T.traCodigo, T.traNombre, T._id, L._id FROM TrabajadoresRepetir AS L "
				+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
		sql = sql + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (LB._id in(" + labores+ ")) ";
		sql = sql + "ORDER BY T.traCodigo asc";

		Cursor c = db.rawQuery(sql, null);

		if (c.moveToFirst()) {
			int id = 0;
			// Recorremos el cursor hasta que no haya mas registros
			do {
				items.add(new ItemCompra(id, c.getString(0), c.getString(1),
						c.getString(2), "drawable/eliminar"));
				id++;
			} while (c.moveToNext());
		}
		c.close();
		DatabaseManager.getInstance().closeDatabase();
		Log.i("Dialogos", "datos: " + items.toString());
		return items;
	}





	// Llenamos el arraList con los trabajadores del descargue
	private ArrayList<ItemCompra> obtenerItemsDescargue(ArrayList<?> array) {
		ArrayList<ItemCompra> items;
		items = new ArrayList<>();
		Log.v("Seguimiento", "Se realizara la consulta");


		int cont = 0;
		while (cont < array.size()) {
			// Obtenemos la posicion actual
			String[] string = (String[]) array.get(cont);
			items.add(new ItemCompra(++cont, string[1].toString(), string[2]
					.toString(), string[0].toString(), "drawable/eliminar"));
		}

		Log.v("Seguimiento", "Retornaremos los Items");

		return items;
	}


	// Llenamos el arraList con los trabajadores del descargue
	private ArrayList<ItemCompra> obtenerItemsDescargue2(String numTiquete) {
		ArrayList<ItemCompra> items = new ArrayList<>();
		String labores = "";

		//Se debe hacer una llamada al dataBase Manager
		DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		// Consulta para seleccionar las labores de DESCARGUE
		labores = Util.ValorConfig(this, "11");

		String sql = "SELECT T.traCodigo, T.traNombre, T._id, L._id FROM LaboresReportadasTemporal AS L "
				+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
		sql = sql + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (L.orden_cosecha_id= " + numTiquete
				+ " ) AND (LB._id in(" + labores
				+ ")) AND (actualizado IS NULL  OR actualizado=0) ";
		sql = sql + "ORDER BY T.traCodigo asc";

		Cursor c = db.rawQuery(sql, null);

		if (c.moveToFirst()) {

			// Recorremos el cursor hasta que no haya mas registros
			do {
				items.add(new ItemCompra(c.getLong(3), c.getString(0), c
						.getString(1), c.getString(2), "drawable/eliminar"));
			} while (c.moveToNext());
		}
		c.close();
		DatabaseManager.getInstance().closeDatabase();
		Log.v("Seguimiento", "Retornaremos los Items");

		return items;
	}


	// Llenamos el arraList con los trabajadores de descargue
	private ArrayList<ItemCompra> obtenerTrabajadorDescargue() {
		ArrayList<ItemCompra> items;
		items = new ArrayList<>();
		String labores = "";

		//Se debe hacer una llamada al dataBase Manager
		DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		// Consulta para seleccionar las labores de DESCARGUE
		labores = Util.ValorConfig(this, "11");

		String sql = "SELECT T.traCodigo, T.traNombre, T._id, L._id FROM TrabajadoresRepetir AS L "
				+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
		sql = sql + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql = sql + "WHERE (LB._id in(" + labores+ ")) ";
		sql = sql + "ORDER BY T.traCodigo asc";

		Cursor c = db.rawQuery(sql, null);

		if (c.moveToFirst()) {
			int id = 0;
			// Recorremos el cursor hasta que no haya mas registros
			do {
				items.add(new ItemCompra(id, c.getString(0), c.getString(1),
						c.getString(2), "drawable/eliminar"));
				id++;
			} while (c.moveToNext());
		}
		c.close();
		DatabaseManager.getInstance().closeDatabase();
		return items;
	}


	// Recupera el PPR del lote; 1 si el lote no existe
	public static float recuperarPPRLote(Context ctx, String lote) {
		float ppr=1;

		String sql = "";
		Cursor cr;

		DatabaseHelper openHelper = new DatabaseHelper(ctx);

		// Abrimos la base de datos
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		sql = "SELECT lotPPr FROM Lotes WHERE idTabla=" + lote;
		Log.v("Seguimiento", sql);
		cr = db.rawQuery(sql, null);

		if (cr.moveToFirst()) {
			do {
				ppr = cr.getFloat(0);
			}
			while (cr.moveToNext());

		}
		DatabaseManager.getInstance().closeDatabase();
		cr.close();
		return ppr;
	}

	// funcion para guardar el codigo de los trabajadores a repetir
	public void guardarTrabajadoresRepetir(){

		Log.i("Dialogos", "Iniciaremos la insercion de los trabajadores a repetir");

		ArrayList<String> sql = new ArrayList<>();

		// Insertamos los registros
		for (ItemCompra item : itemsCosecha) {
			sql.add("INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) VALUES("
					+ item.getIdentificador() + "," + labCosecha + ")");
		}

		if(itemsAlce.size()>0) {
			for (ItemCompra item : itemsAlce) {
				sql.add("INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) VALUES("
						+ item.getIdentificador() + "," + labAlce + ")");
			}
		}

		if(itemsDescargue.size()>0){
			for (ItemCompra item : itemsDescargue) {
				sql.add("INSERT OR REPLACE INTO TrabajadoresRepetir( traId, labId) VALUES("
						+ item.getIdentificador() + "," + labDescargue + ")");
			}
		}

		BBDD.commitPoolUpdate(sql, this);
		sql.clear();
	}

	// Funcion para actualizar el detalle de cosecha y sus labores
	public void actualizarCosechaBD() {

		Log.i("Dialogos", "Recuperaremos las variables");

		// recuperamos la cantidad de racimos ingresada
		final EditText recPeso = (EditText) findViewById(R.id.guardarPesoRacimos);

		// Mensaje de error si la cantidad de racimos esta vacia
		if (editable == 0){
			if (recPeso.getText().length() == 0) {
				Toast.makeText(getApplicationContext(),
						"Por favor ingrese la cantidad de racimos",
						Toast.LENGTH_SHORT).show();
			} else {

				Button recFecha = (Button) findViewById(R.id.pickDate);

				// recuperamos el PPR del lote
				float ppr = recuperarPPRLote(this, lote);

				ArrayList<String> sql = new ArrayList<>();

				Log.i("Dialogos", "Iniciaremos la insercion del tiquete de marcacion");

				// **** Actualizamos el detalle del tiquete *******
				sql.add("UPDATE Detalle_Tiquete_Fruto SET fecha_corte='"
						+ recFecha.getText() + "', racimos="
						+ recPeso .getText().toString() + ", ppr_lote=" + ppr
						+ ", lotId=" +lote);
				sql.set(sql.size() - 1, sql.get(sql.size() - 1)
						+ " WHERE(idTable=" + detTiquete
						+ ") ");

				Log.i("Dialogos", "EL SQL PARA ACTUALIZAR: " + sql.get(sql.size() - 1));

				BBDD.commitPoolUpdate(sql, this);
				sql.clear();

				Log.i("Dialogos", "Iniciaremos la actualizacion de los detalles de cosecha: "+ labCosecha);

				// Actualizamos los registros cosecha
				for (ItemCompra item : itemsCosecha) {
					// llenamos el array con los registros de cosecha
					sql.add(updateLabor(item, labCosecha, "cosecha"));
				}

				Iterator<ItemCompra> it = itemsAlce.iterator();
				String tmpSql = "";

				while (it.hasNext()) {
					ItemCompra item = it.next();
					tmpSql = updateLabor(item, labAlce, "Cargue");
					Log.i("Dialogos", "EL SQL PARA ACTUALIZAR CARGUE: " + tmpSql);
					sql.add(tmpSql);
				}

				Iterator<ItemCompra> it2 = itemsDescargue.iterator();
				String tmpSql2 = "";

				while (it2.hasNext()) {
					ItemCompra item = it2.next();
					tmpSql2 = updateLabor(item, labDescargue, "Descargue");
					sql.add(tmpSql2);
				}

				Log.i("Dialogos","LLamaremos la funcion para insertar labores " );

				BBDD.commitPoolUpdate(sql, this);
				sql.clear();

				sql.add("DROP TABLE IF EXISTS TrabajadoresRepetir");
				sql.add("CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "traId INTEGER,"
						+ "labId INTEGER)");
				BBDD.commitPoolUpdate(sql, this);
				sql.clear();

				guardarTrabajadoresRepetir();

				recPeso.setText("");
				vaciarListas();
				Toast.makeText(getApplicationContext(),
						"Se actualizaron los registros con exito",
						Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(getApplicationContext(),	"El registro no se puede actualizar porque el tiquete no es editable", Toast.LENGTH_SHORT).show();
		}



	}

	public void vaciarListas() {
		//limpiamos la lista de cosecha
		if (itemsCosecha.size() > 0) {

			// Eliminamos la labor del arraList
			for(int i = itemsCosecha.size() - 1; i >= 0; i--)
			{
				itemsCosecha.remove(i);
			}
			// Notificamos al adaptador que los datos han cambiado
			adapter.notifyDataSetChanged();
		}

		//limpiamos la lista de cargados
		if (itemsAlce.size() > 0) {

			// Eliminamos la labor del arraList
			for(int i = itemsAlce.size() - 1; i >= 0; i--)
			{
				itemsAlce.remove(i);
			}
			// Notificamos al adaptador que los datos han cambiado
			adapter2.notifyDataSetChanged();
		}
		//limpiamos la lista de descargues
		if (itemsDescargue.size() > 0) {

			// Eliminamos la labor del arraList
			for(int i = itemsDescargue.size() - 1; i >= 0; i--)
			{
				itemsDescargue.remove(i);
			}
			// Notificamos al adaptador que los datos han cambiado
			adapter3.notifyDataSetChanged();
		}
	}

	// Actualizar la labor dependiendo de los parametros
	public String updateLabor(ItemCompra item,String labId, String nomLabor) {
		String sql = "";

		// recuperamos el ID del usuario que inicio sesion
		int idSupervisor = Util.recuperarIdTrabajador(this);
		Button recFecha = (Button) findViewById(R.id.pickDate);
		String idTraba = item.getIdentificador();
		int idEcoTrabajador = Util.recuperarEcoIdTrabajador(idTraba, this);

		//Se debe hacer una llamada al dataBase Manager
		DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db =  DatabaseManager.getInstance().openDatabase();

		// Consultar para saber si la labor se encuentra ya insertada en la BD
		String sql_cons =  "SELECT L._id FROM LaboresReportadasTemporal AS L "
				+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
		sql_cons = sql_cons + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
		sql_cons = sql_cons + "WHERE (L.orden_cosecha_id= " + detTiquete
				+ " ) AND (L.traId=" + idTraba + ") "
				+ "AND (LB.labNombre LIKE'" + nomLabor
				+ "%') AND (L.actualizado IS NULL  OR L.actualizado=0) ";
		Cursor cr = db.rawQuery(sql_cons, null);

		if (cr.moveToFirst()) {
			// Se procedera a actualizar la labor con los nuevos datos
			sql = "UPDATE LaboresReportadasTemporal SET " +
					"ecoId=" + idEcoTrabajador +
					", pdmtFecha='" + recFecha.getText()
					+ "', traId=" + idTraba
					+ ", labId=" + labId
					+ ", lotId=" + lote
					+ ", supId=" + idSupervisor + " ";
			sql = sql + " WHERE (_id=" + cr.getInt(0) + ")";

			// Si no existe, se procedera con la insercion del registro
		} else {
			// Insertamos los registros cosecha
			sql = "INSERT OR REPLACE INTO LaboresReportadasTemporal( ";
			sql = sql + "orden_cosecha_id, ecoId, pdmtFecha, traId, labId, "
					+ "lotId, supId) VALUES("
					+ detTiquete + ","
					+ idEcoTrabajador + ", "
					+ "'" + recFecha.getText().toString() + "', "
					+ idTraba+ "," + labId+ ","
					+ lote + ", " + idSupervisor +")";

		}

		DatabaseManager.getInstance().closeDatabase();
		cr.close();
		return sql;
	}

	// Funcion para insertar el detalle de cosecha y sus labores
	public void insertarCosechaBD() {

		Log.i("Dialogos", "Recuperaremos las variables");

		// recuperamos la cantidad de racimos ingresada
		final EditText recPeso = (EditText) findViewById(R.id.guardarPesoRacimos);

		// Mensaje de error si la cantidad de racimos esta vacia
		if (recPeso.getText().length() == 0) {
			Toast.makeText(getApplicationContext(),
					"Por favor ingrese la cantidad de racimos",
					Toast.LENGTH_SHORT).show();
		} else {

			Button recFecha = (Button) findViewById(R.id.pickDate);

			int idSupervisor = Util.recuperarIdTrabajador(this);

			// recuperamos el PPR del lote
			float ppr = recuperarPPRLote(this, lote);
			int cantRegistros = cantRegistros(this);

			id = cantRegistros + 1;

			// El id del detalle es el numero del tiquete seguido del consecutivo
			String numTiqueteDetalle =  numTiquete+id;

			String arrFecha[] = Util.fechaActual().split(" ");

			ArrayList<String> sql = new ArrayList<>();

			Log.i("Dialogos", "Iniciaremos la insercion del tiquete de marcacion");

			// **** Insertamos el tiquete *******
			sql.add("INSERT OR REPLACE INTO Detalle_Tiquete_Fruto( idTable, "
					+ "fecha_corte, racimos, ppr_lote, lotId, registro_tiquete, sync,empId) VALUES( "
					+ numTiqueteDetalle + ",'" + recFecha.getText().toString() + "', "
					+ recPeso.getText().toString() + ", " + ppr + "," + lote
					+ ", " + numTiquete + ", " + "0," + idTrabajador[1] +")");

			BBDD.commitPoolUpdate(sql, this);
			sql.clear();

			Log.i("Dialogos", "Iniciaremos la insercion de los detalles de cosecha");

			// Insertamos los registros de las labores
			for (ItemCompra item : itemsCosecha) {
				String idTraba = item.getIdentificador();
				int idEcoTrabajador = Util.recuperarEcoIdTrabajador(idTraba, this);
				//******* Debemos saber si registro existe ************
				String sql_in= "";
				// *********** OBTENEMOS LOS ID DE LAS LABORES *************
				// *** Consulta para seleccionar los trbajadores ******
				String  labores = Util.ValorConfig(this, "9");

				String query_in =  "SELECT L._id FROM LaboresReportadasTemporal AS L "
						+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
				query_in = query_in + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
				query_in = query_in + "WHERE (L.orden_cosecha_id= " + numTiqueteDetalle
						+ " ) AND (L.traId=" + idTraba + ") "
						+ "AND (LB._id in(" + labores+ ")) "
						+ "AND (L.actualizado IS NULL OR L.actualizado=0) ";

				boolean existe = Util.validarRagistros(this, query_in);

				// ***************************************** VALIDAMOS SI LA LABOR PUEDE SER INSERTADA O ACTUALIZADA **********************************
				if(!existe) {// No existe la labor y se puede insertar
					sql_in = "INSERT OR REPLACE INTO LaboresReportadasTemporal( orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, sync) VALUES("
							+ numTiqueteDetalle + ","
							+ idEcoTrabajador + ", "
							+ "'" + recFecha.getText().toString() + "', "
							+ idTraba+ "," + labCosecha+ "," + lote + ", " + idSupervisor +", 0)";
				}else
				{ //Actualizamos el registro
					sql_in = "UPDATE LaboresReportadasTemporal SET " +
							"ecoId=" + idEcoTrabajador +
							", pdmtFecha='" + recFecha.getText().toString()
							+ "', actualizado =1, sync=0, labId=" + labCosecha
							+ ", lotId=" + lote
							+ ", supId=" + idSupervisor +"  WHERE (orden_cosecha_id=" + numTiqueteDetalle + " ) AND (traId=" + idTraba + ")";
				}

				// llenamos el array con los registros de cosecha
				sql.add(sql_in);
			}


			Log.i("Dialogos", "Se revisara si se puede ingresar las labores de alce");

			if(itemsAlce.size()>0) {
				Log.i("Dialogos", "Iniciaremos la insercion de los detalles de alce");
				// Insertamos los registros alce
				for (ItemCompra item : itemsAlce) {
					String idTraba = item.getIdentificador();
					int idEcoTrabajador = Util.recuperarEcoIdTrabajador(idTraba, this);

					//******* Debemos saber si registro existe ************
					String sql_in= "";
					// *********** OBTENEMOS LOS ID DE LAS LABORES *************
					// *** Consulta para seleccionar los trbajadores ******
					String labores = Util.ValorConfig(this, "10");

					String query_in =  "SELECT L._id FROM LaboresReportadasTemporal AS L "
							+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
					query_in = query_in + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
					query_in = query_in + "WHERE (L.orden_cosecha_id= " + numTiqueteDetalle
							+ " ) AND (L.traId=" + idTraba + ") "
							+ "AND (LB._id in(" + labores+ ")) "
							+ "AND (L.actualizado IS NULL  OR L.actualizado=0) ";

					boolean existe = Util.validarRagistros(this, query_in);

					// ***************************************** VALIDAMOS SI LA LABOR PUEDE SER INSERTADA O ACTUALIZADA **********************************
					if(!existe) {// No existe la labor y se puede insertar
						sql_in = "INSERT OR REPLACE INTO LaboresReportadasTemporal( orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, sync) VALUES("
								+ numTiqueteDetalle + ","
								+ idEcoTrabajador + ", "
								+ "'" + recFecha.getText().toString() + "', "
								+ idTraba+ "," + labAlce + "," + lote + ", " + idSupervisor +", 0)";
					}else
					{ //Actualizamos el registro
						sql_in = "UPDATE LaboresReportadasTemporal SET " +
								"ecoId=" + idEcoTrabajador +
								", pdmtFecha='" + recFecha.getText().toString()
								+ "', actualizado =1, sync=0, labId=" + labAlce
								+ ", lotId=" + lote
								+ ", supId=" + idSupervisor +"  WHERE (orden_cosecha_id=" + numTiqueteDetalle + " ) AND (traId=" + idTraba + ")";
					}

					sql.add(sql_in);
				}
			}

			Log.i("Dialogos", "Se revisara si se puede ingresar las labores de Cargue");

			if(itemsDescargue.size()>0){
				Log.i("Dialogos", "Iniciaremos la insercion de los detalles de Cargue");
				// Insertamos los registros descargue
				for (ItemCompra item : itemsDescargue) {
					String idTraba = item.getIdentificador();
					int idEcoTrabajador = Util.recuperarEcoIdTrabajador(idTraba, this);

					//******* Debemos saber si registro existe ************
					String sql_in= "";
					// *********** OBTENEMOS LOS ID DE LAS LABORES *************
					// *** Consulta para seleccionar los trbajadores ******
					String  labores = Util.ValorConfig(this, "11");

					String query_in =  "SELECT L._id FROM LaboresReportadasTemporal AS L "
							+ "INNER JOIN Trabajadores AS T ON L.traId= T._id ";
					query_in = query_in + "INNER JOIN Labores AS LB ON L.labId= LB._id ";
					query_in = query_in + "WHERE (L.orden_cosecha_id= " + numTiqueteDetalle
							+ " ) AND (L.traId=" + idTraba + ") "
							+ "AND (LB._id in(" + labores+ ")) "
							+ "AND (L.actualizado IS NULL  OR L.actualizado=0) ";

					boolean existe = Util.validarRagistros(this, query_in);

					// ***************************************** VALIDAMOS SI LA LABOR PUEDE SER INSERTADA O ACTUALIZADA **********************************
					if(!existe) {// No existe la labor y se puede insertar
						sql_in = "INSERT OR REPLACE INTO LaboresReportadasTemporal( orden_cosecha_id, ecoId, pdmtFecha, traId, labId, lotId, supId, sync) VALUES("
								+ numTiqueteDetalle + ","
								+ idEcoTrabajador + ", "
								+ "'" + recFecha.getText().toString() + "', "
								+ idTraba+ "," + labDescargue + "," + lote + ", " + idSupervisor +", 0)";
					}else
					{ //Actualizamos el registro
						sql_in = "UPDATE LaboresReportadasTemporal SET " +
								"ecoId=" + idEcoTrabajador +
								", pdmtFecha='" + recFecha.getText().toString()
								+ "', actualizado =1, sync=0, labId=" + labDescargue
								+ ", lotId=" + lote
								+ ", supId=" + idSupervisor +"  WHERE (orden_cosecha_id=" + numTiqueteDetalle + " ) AND (traId=" + idTraba + ")";
					}

					sql.add(sql_in);
				}
			}



			Log.i("Dialogos","LLamaremos la funcion para insertar todas las labores" );

			BBDD.commitPoolUpdate(sql, this);
			sql.clear();



			sql.add("DROP TABLE IF EXISTS TrabajadoresRepetir");
			sql.add("CREATE TABLE IF NOT EXISTS TrabajadoresRepetir(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "traId INTEGER,"
					+ "labId INTEGER)");
			BBDD.commitPoolUpdate(sql, this);
			sql.clear();

			guardarTrabajadoresRepetir();

			recPeso.setText("");
			vaciarListas();

			Log.i("Dialogos", "INSERCION EXITOSA");
			Toast.makeText(getApplicationContext(),
					"Se insertaron los registros con exito", Toast.LENGTH_SHORT)
					.show();
		}
	}


	//Funcion para guardar la informacion de las labores, segun sea el caso
	public void guardarTiqueteMarcacionCLick(View v) {
		//Hay que saber cuando se trata de un registro Actualizar o Insertar

		//Hay que revizar las restricciones antes de guardar o actualizar
		final EditText recPeso = (EditText) findViewById(R.id.guardarPesoRacimos);

		if(!recPeso.getText().toString().equals("")){

			if(itemsCosecha.size()<1){
				Toast.makeText(getApplicationContext(),"Seleccione los trabajadores para la cosecha",Toast.LENGTH_LONG).show();
			}else{

				if(editable == 0){
					if (Long.parseLong(detTiquete) > 0){
						Log.i("Dialogos", "Llamaremos la funcion actualizarCosechaBD");
						actualizarCosechaBD();
					}else{
						Log.i("Dialogos", "Llamaremos la funcion insertarCosechaBD");
						insertarCosechaBD();
					}
				}else{
					Toast.makeText(getApplicationContext(),"Este registro no es editable",Toast.LENGTH_LONG).show();
				}
			}
		}else{
			Toast.makeText(getApplicationContext(),"Digite la cantidad de racimos",Toast.LENGTH_LONG).show();
		}

	}

	//Funcion para eliminar un trabajador
	public void eliminaTrabaja(final ItemCompra item){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Eliminar?");
		builder.setMessage("\ufffdDesea eliminar el registro?");
		builder.setPositiveButton("Si",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Log.i("Dialogos", "Confirmacion Aceptada.");
						EliminarRegistroCosecha("LaboresReportadasTemporal",
								"eliminado", "1", "_id",
								String.valueOf(item.getId()));
						resp = true;
						if (itemsCosecha.remove(item)) adapter.notifyDataSetChanged();
						if (itemsAlce.remove(item)) adapter2.notifyDataSetChanged();
						if (itemsDescargue.remove(item)) adapter3.notifyDataSetChanged();
						Toast.makeText(getApplicationContext(),"Se elimino con exito el trabajador: " + item.getNombre(), Toast.LENGTH_SHORT).show();
						dialog.cancel();

					}
				});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				Log.i("Dialogos", "Confirmacion Cancelada.");
				resp = false;
				dialog.cancel();
			}
		});

		builder.show();
	}

	//Eliminar registro de cosecha
	public void EliminarRegistroCosecha(String tabla, String campoUpdate,
										String valor, String identificador, String idTabla) {
		ArrayList<String> sql = new ArrayList<>();

		Log.i("Dialogos", "Iniciaremos la insercion del TIQUETE");

		// **** Marcamos el registro *******
		sql.add("UPDATE " + tabla + " SET " + campoUpdate + "=" + valor
				+ ", sync=0  ");
		sql.set(sql.size() - 1, sql.get(sql.size() - 1) + " WHERE ("
				+ identificador + "=" + idTabla + ")");

		Log.i("Dialogos", "SQL PARA ACTUALIZAR: " + sql.get(sql.size() - 1));

		BBDD.commitPoolUpdate(sql, this);
		sql.clear();

		Log.i("Dialogos", "Finalizo la actualizacion con EXITO");
	}



	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// AL ONTEXTVIEW QUE ME LLEGO DESDE EL TECLADO	
		TextView keyboard;


		Log.i("Dialogos", "Accion: " + data.getAction());
		switch (requestCode) {
		/*-Case 10 escucha KEYBOARD -----------------------------------*/
		case 10:

			if (resultCode == Activity.RESULT_OK) {
				/**Extraemos el bundle-extras con los datos 
				 *   que nos envia la actividad TecladoNumeros.*/ 
				
				Bundle res = data.getExtras(); 
				
				int valorInt = res.get("idCampo").hashCode();
				Log.i("Dialogos", "Accion: "+ valorInt);
				keyboard = (TextView)findViewById(valorInt); 
				
				keyboard.setText(data.getExtras().get("texto").toString());
			}

			break;

		case 1:
			// **** CONTROLAMOS SI SE REALIZO ALGUN CAMBIO ***
			if (resultCode == Activity.RESULT_OK) {

				ArrayList<?> array = data
						.getParcelableArrayListExtra("seleccion");

				Log.v("Seguimiento",
						"Iniciaremos las pruebas de recorrdido del array");

				actualizarTrabajadoresCosecha(array);
			}
			break;

		case 2:
			// **** CONTROLAMOS SI SE REALIZO ALGUN CAMBIO ***
			if (resultCode == RESULT_OK) {

				ArrayList<?> array = data
						.getParcelableArrayListExtra("seleccion");

				Log.v("Seguimiento",
						"Iniciaremos las pruebas de recorrdido del array");

				actualizarTrabajadoresAlce(array);
			}
			break;

		case 3:
			// **** CONTROLAMOS SI SE REALIZO ALGUN CAMBIO ***
			if (resultCode == RESULT_OK) {

				ArrayList<?> array = data
						.getParcelableArrayListExtra("seleccion");

				Log.v("Seguimiento",
						"Iniciaremos las pruebas de recorrdido del array");

				actualizarTrabajadoresDescargue(array);
			}
			break;

		}
	}

	public void actualizarTrabajadoresAlce(ArrayList<?> array) {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaAlce);
		ArrayList<ItemCompra> items = obtenerItemsAlce(array);
		adapter2 = new ItemCompraAdapter(this, items);
		lv.setAdapter(adapter2);

		final Context ctx = this;

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(final AdapterView<?> adapterView,
										   View view, final int position, long id) {

				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setTitle("Eliminar?");
				builder.setMessage("\u00bfDesea eliminar el registro?");
				builder.setPositiveButton("Si",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {

								// Obtenemos el ItemProducto de la posicion
								// actual
								ItemCompra itemActual = (ItemCompra) adapterView
										.getItemAtPosition(position);

								// Obtenemos el nombre del producto del producto
								String nombre = itemActual.getNombre();

								// Eliminamos el producto del ArrayList de Items
								// segun su posicion
								itemsAlce.remove(position);
								// Notificamos al adaptador que los datos han
								// cambiado
								adapter2.notifyDataSetChanged();

								Toast.makeText(getApplicationContext(),
										"Se elimino con exito el trabajador: "
												+ nombre, Toast.LENGTH_SHORT)
										.show();
								dialog.cancel();

							}
						});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
												int which) {
								Log.i("Dialogos", "Confirmacion Cancelada.");
								resp = false;
								dialog.cancel();
							}
						});

				builder.show();

				return true;
			}
		});

	}

	public void actualizarTrabajadoresCosecha(ArrayList<?> array) {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaCosecha);
		ArrayList<ItemCompra> items = obtenerItemsCosecha(array);
		adapter = new ItemCompraAdapter(this, items);
		lv.setAdapter(adapter);

		final Context ctx = this;

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(final AdapterView<?> adapterView,
										   View view, final int position, long id) {

				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setTitle("Eliminar?");
				builder.setMessage("\u00bfDesea eliminar el registro?");
				builder.setPositiveButton("Si",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {

								// Obtenemos el ItemProducto de la posicion
								// actual
								ItemCompra itemActual = (ItemCompra) adapterView
										.getItemAtPosition(position);

								// Obtenemos el nombre del producto del producto
								String nombre = itemActual.getNombre();

								// Eliminamos el producto del ArrayList de Items
								// segun su posicion
								itemsCosecha.remove(position);
								// Notificamos al adaptador que los datos han
								// cambiado
								adapter.notifyDataSetChanged();

								Toast.makeText(getApplicationContext(),
										"Se elimino con exito el trabajador: "
												+ nombre, Toast.LENGTH_SHORT)
										.show();
								dialog.cancel();

							}
						});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
												int which) {
								Log.i("Dialogos", "Confirmacion Cancelada.");
								resp = false;
								dialog.cancel();
							}
						});

				builder.show();

				return true;
			}
		});

	}

	public void actualizarTrabajadoresDescargue(ArrayList<?> array) {
		ListView lv = (ListView) findViewById(R.id.listaTrabajaDescargue);
		itemsDescargue = obtenerItemsDescargue(array);
		adapter3 = new ItemCompraAdapter(this, itemsDescargue);
		lv.setAdapter(adapter3);

		final Context ctx = this;

		lv.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(final AdapterView<?> adapterView,
					View view, final int position, long id) {

				AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
				builder.setTitle("Eliminar?");
				builder.setMessage("\u00bfDesea eliminar el registro?");
				builder.setPositiveButton("Si",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								// Obtenemos el ItemProducto de la posicion
								// actual
								ItemCompra itemActual = (ItemCompra) adapterView
										.getItemAtPosition(position);

								// Obtenemos el nombre del producto del producto
								String nombre = itemActual.getNombre();

								// Eliminamos el producto del ArrayList de Items
								// segun su posicion
								itemsDescargue.remove(position);
								// Notificamos al adaptador que los datos han
								// cambiado
								adapter3.notifyDataSetChanged();

								Toast.makeText(
										getApplicationContext(),
										"Se elimino con exito el trabajador: "
												+ nombre, Toast.LENGTH_SHORT)
										.show();
								dialog.cancel();

							}
						});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								Log.i("Dialogos", "Confirmacion Cancelada.");
								resp = false;
								dialog.cancel();
							}
						});

				builder.show();

				return true;
			}
		});

	}

}
