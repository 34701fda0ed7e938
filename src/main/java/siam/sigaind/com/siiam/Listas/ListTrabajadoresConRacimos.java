/*
 * Lets the user search active workers by code or name, pick them from a list, and build up rows
 * that are handed back to the calling activity. The search text goes in a field, optionally
 * through the letter keyboard activity started with request code 10, whose result fills the field
 * and reruns the search. When configuration value "15" equals "Racimos", each tap on a worker
 * opens a dialog asking for a racimos value and a date; otherwise the worker is added directly.
 * Accepting returns the accumulated rows under the "seleccion" extra, and cancelling returns none.
 */
package siam.sigaind.com.siiam.Listas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;

public class ListTrabajadoresConRacimos extends Activity {

	/**
	 * Rows selected so far, shared by the click handlers and returned whole by aceptarCLick. In
	 * the racimos mode each row is {identifier, name, date, racimos}; otherwise it is {identifier,
	 * name, type}.
	 */
	ArrayList<String[]> lista = new ArrayList<String[]>();

	/**
	 * Scans every row and returns false if any has exactly this name at index 1 and this date at
	 * index 2, true otherwise, including when lista is empty. Matching is by name, not by
	 * identifier.
	 */
	private boolean ValidarExistenciaTrabajador(String trabajador , String fecha) {

		boolean cond = true;

		for (int i = 0; i < lista.size(); i++) {
			String[] linea = lista.get(i);

			if(linea[1].toString().contentEquals(trabajador) && linea[2].toString().contentEquals(fecha)){
				cond = false;
			}
		}

		return cond;

	}

	/**
	 * Text from the racimos prompt, written only from dialog OK callbacks, so it holds the
	 * previous entry until OK is pressed again.
	 */
	String rac = "0";

	/**
	 * Returns rac as it stands when the dialog opens, because show() does not wait for input; the
	 * OK handler updates rac later.
	 */
	private String cargarPromtRacimos() {

		Log.i("Seguimiento", "Vamos a solicitar al usuario los racimos ");

		LayoutInflater li = LayoutInflater.from(this);
		final View prompt = li.inflate(R.layout.activity_label_prompt_racimos, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setView(prompt);

		// Not cancelable, so the dialog closes only through OK or Cancelar.
		alertDialogBuilder.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {

								Log.i("Seguimiento", "El usuario digito los racimo y los vamos a recuperar ");
								EditText userInput = (EditText) prompt.findViewById(R.id.promptRacimos);

								Log.i("Seguimiento", "El usuario digito estos racimos: " + userInput.getText().toString());

								rac = userInput.getText().toString();

							}
						})
				.setNegativeButton("Cancelar",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								dialog.cancel();
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();

		return rac;

	}

	/**
	 * Builds list items for the search text with a LIKE match anywhere in traCodigo among rows
	 * with estId = 1. It repeats the same match on traNombre only when the code search finds
	 * nothing. Items are numbered from 1 in name order.
	 */
	private ArrayList<ItemCompra> obtenerItems(String caracter) {

		ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();

		// Obtenemos la base de datos
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(ListTrabajadoresConRacimos.this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

		Log.v("Seguimiento", "Se realizara la consulta");

		// Primero se busca por codigo; si no hay resultados, por nombre
		Cursor cursorItemName = db
				.rawQuery(
						"SELECT traCodigo as codigo, traNombre AS nombre, _id "
								+ "FROM Trabajadores WHERE (traCodigo LIKE ?) AND estId = 1 ORDER BY traNombre asc ",
						new String[] { "%" + caracter + "%" });

		// Counts rows across both queries and doubles as the item number; a zero after the first
		// loop triggers the name search.
		int cont = 0;
		if (cursorItemName.moveToFirst()) {

			do {
				items.add(new ItemCompra(++cont, cursorItemName.getString(0),
						cursorItemName.getString(1), cursorItemName.getString(2), "drawable/insertar"));
			} while (cursorItemName.moveToNext());

		}

		if (cont == 0) {

			// The code cursor is closed before reassignment because only the final cursor is
			// closed below.
			cursorItemName.close();
			cursorItemName = db
					.rawQuery(
							"SELECT traCodigo as codigo, traNombre AS nombre, _id "
									+ "FROM Trabajadores WHERE (traNombre LIKE ?) AND estId = 1 ORDER BY traNombre asc ",
							new String[] { "%" + caracter + "%" });

			if (cursorItemName.moveToFirst()) {

				do {
					items.add(new ItemCompra(++cont, cursorItemName
							.getString(0), cursorItemName.getString(1),cursorItemName.getString(2), "drawable/insertar"));
				} while (cursorItemName.moveToNext());
			}

		}

		// Cerramos el cursor y la base de datos
		cursorItemName.close();

		// Closed through the same manager that opened it, keeping open and close calls paired.
		BBDD.DatabaseManager.getInstance().closeDatabase();

		return items;
	}

	/**
	 * Returns lista as the "seleccion" extra with RESULT_OK, rows in the order they were added,
	 * then ends the activity.
	 */
	public void aceptarCLick(View v) {

		Intent intent = new Intent();
		intent.putExtra("seleccion", lista);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Ends with RESULT_CANCELED and an intent without extras, so lista is discarded.
	 */
	public void cancelarCLick(View v) {

		Intent intent = new Intent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	/**
	 * Searches only for non-empty text; empty text shows a toast and leaves the list unchanged.
	 */
	public void consultaTrab() {
		EditText trabajadores = (EditText) findViewById(R.id.ettrabajador);
		String texto = trabajadores.getText().toString();
		if (texto.length() > 0) {
			consultaTrabajadores(texto);
		} else {
			Toast.makeText(getApplicationContext(),	"Ingrese primero un caracter", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Preset date from the launching intent, read as year, month and day separated by "-". An
	 * empty string leaves the date picker at its default.
	 */
	String fecha = "";

	/**
	 * Each call replaces the adapter with fresh results and installs a new click listener over
	 * them.
	 */
	public void consultaTrabajadores(String caracters) {

		final ListView lv = (ListView) findViewById(R.id.listaTrabajadores);

		ArrayList<ItemCompra> items = obtenerItems(caracters);

		lv.setAdapter(new ItemCompraAdapter(this, items));

		// Read once per search; the handler compares it case-sensitively with "Racimos" to choose
		// the row shape.
		final String labores = Util.ValorConfig(this, "15");

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (labores.contentEquals("Racimos")) {

					Log.i("Seguimiento", "Vamos a solicitar al usuario los racimos ");

					LayoutInflater li = LayoutInflater.from(lv.getContext());
					final View prompt = li.inflate(R.layout.activity_label_prompt_racimos, null);

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(lv.getContext());

					alertDialogBuilder.setView(prompt);

					DatePicker dpResult = (DatePicker)prompt.findViewById(R.id.dpResult);

					Log.i("Seguimiento", "Dato fecha: " + fecha);

					if(!"".equals(fecha)){
						// Each part is parsed as an int, and the month has one subtracted because
						// DatePicker counts months from 0: a month part of 3 becomes index 2.
						dpResult.updateDate(Integer.parseInt(fecha.split("-")[0]), Integer.parseInt(fecha.split("-")[1]) - 1, Integer.parseInt(fecha.split("-")[2]));
					}

					alertDialogBuilder.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int id) {

											EditText userInput = (EditText) prompt.findViewById(R.id.promptRacimos);

											rac = userInput.getText().toString();

											// An empty entry adds nothing, though the dialog still
											// closes on OK.
											if(rac.length() == 0){
												Toast.makeText(getApplicationContext(),	"Debe digitar primero un número de racimos", Toast.LENGTH_LONG).show();
											}else{
												String[] linea = new String[4];

												String nombre = ((ItemCompra)parent.getItemAtPosition(position)).getNombre();

												// Built in the same year-month-day order as fecha so
												// it can be compared by ValidarExistenciaTrabajador.
												String fechaSeleccion = Integer.toString(dpResult.getYear()) 
						                                   + "-" + Util.CalMes(dpResult.getMonth())  
						                                   + "-" + Util.CalDia(dpResult.getDayOfMonth());

												linea[0] = ((ItemCompra)parent.getItemAtPosition(position)).getIdentificador();
												linea[1] = nombre;
												linea[2] = fechaSeleccion;
												linea[3] = rac;

												// A row with the same name and date blocks the add,
												// so each worker appears once per date, while
												// different dates give separate rows.
												boolean condicion = ValidarExistenciaTrabajador(nombre , fechaSeleccion);

												if(condicion){

													lista.add(linea);

													Toast.makeText(getApplicationContext(),	"Se agrego el codigo : " + nombre + " Correctamente", Toast.LENGTH_LONG).show();

												}else{
													Toast.makeText(getApplicationContext(),	"Ya exite un registro del trabajador " + nombre + " con la misma fecha", Toast.LENGTH_LONG).show();
												}

											}

										}
									})
							.setNegativeButton("Cancelar",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
															int id) {
											dialog.cancel();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();

					alertDialog.show();


				}else{

					Log.i("Seguimiento", "ingresamos al IF de promedio: ");

					// Outside the racimos mode the worker is added with its type at index 2, with
					// no prompt and no duplicate check, so repeated taps add repeated rows.
					String[] linea = new String[3];

					String nombre = ((ItemCompra)parent.getItemAtPosition(position)).getNombre();
					String tipo = ((ItemCompra)parent.getItemAtPosition(position)).getTipo();

					linea[0] = ((ItemCompra)parent.getItemAtPosition(position)).getIdentificador();
					linea[1] = nombre;
					linea[2] = tipo;

					lista.add(linea);

					Toast.makeText(getApplicationContext(),	"Se agrego el codigo : " + nombre + " Correctamente", Toast.LENGTH_LONG).show();

				}

			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 is the letter keyboard started by tecladoTrabajadorClick; its "texto"
		// result replaces the field and reruns the search.
		if (requestCode == 10) {
			if (resultCode == RESULT_OK) {
				TextView campo = (TextView) findViewById(R.id.ettrabajador);
				String texto = data.getExtras().get("texto").toString();
				campo.setText(texto);
				consultaTrab();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listado_trabajadores_con_racimos);

		// The launching intent must carry extras; fecha is read once here and reused by every
		// prompt.
		fecha = this.getIntent().getExtras().getString("fecha");

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning without calling super keeps the back key from closing the activity, so it ends
		// only through aceptarCLick or cancelarCLick.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the letter keyboard with the field id and empty starting text; the result comes back
	 * in onActivityResult under request code 10.
	 */
	public void tecladoTrabajadorClick(View v) {

		TextView campo = (TextView) findViewById(R.id.ettrabajador);

		Intent intTrabajador = new Intent(this, TecladoLetras.class);
		intTrabajador.putExtra("idCampo", R.id.ettrabajador);
		intTrabajador.putExtra("texto", "");
		startActivityForResult(intTrabajador, 10);
	}

}
