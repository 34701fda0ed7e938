/*
 * Lets the user search active workers and build a list of selections to return to the calling
 * screen. Typing in the search field, the search button and the letter-keyboard screen (request
 * code 10) all lead to consultaTrabajadores. That method fills the ListView from obtenerItems and
 * adds a tapped worker to lista, unless a worker with the same name is already there. On accept,
 * lista is returned as "seleccion". When the caller passed a positive numLista, a dialog first
 * asks for hours and a production unit, which are returned with the list.
 */
package siam.sigaind.com.siiam.Listas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Database.BBDD.DatabaseManager;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;

public class ListTrabajadores extends Activity {

	/**
	 * Each entry is {identificador, nombre, tipo} of a tapped worker. Entries are only added, and
	 * the whole list is returned on accept.
	 */
	ArrayList<String[]> lista = new ArrayList<String[]>();
	/**
	 * Read from the "numLista" extra in onCreate, 0 when absent. A value above zero makes
	 * aceptarCLick ask for hours first and is echoed back in the result.
	 */
	private int numLista = 0;

	/**
	 * Returns true when no entry holds this name at index 1 (where nombre is stored), false
	 * otherwise. It scans the whole list.
	 */
	private boolean ValidarExistenciaTrabajador(String elemento) {
		boolean result = true;
		for (int i = 0; i < lista.size(); i++) {
			if (lista.get(i)[1].toString().contentEquals(elemento)) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Busca los trabajadores de acuerdo con el codigo o, si no hay resultados, el nombre
	 *
	 * @return Lista<ItemCompra> Items
	 */
	private ArrayList<ItemCompra> obtenerItems(String criterio) {
		// This local list shadows the field, so search results never change the selections.
		ArrayList<ItemCompra> lista = new ArrayList<ItemCompra>();

		DatabaseManager.initializeInstance(new DatabaseHelper(this));

		SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

		int count = 0;

		Cursor cursor;

		// The criterion is bound as a parameter and wrapped for a substring match: "12" becomes
		// "%12%", which matches codes such as "0123". Callers pass only non-empty text.
		String[] args = new String[]{"%" + criterio + "%"};

		Log.v("Seguimiento", "Se realizara la consulta");
		String sql = "SELECT traCodigo as codigo, traNombre AS nombre, _id FROM Trabajadores WHERE (traCodigo LIKE ?"
				+ ") AND estId = 1 ORDER BY traNombre asc ";
		cursor = database.rawQuery(sql, args);

		if (cursor.moveToFirst()) {
			do {
				// count gives each item its 1-based position and also tells whether the code
				// search found anything.
				count++;
				ItemCompra itemC = new ItemCompra(count, cursor.getString(0),
						cursor.getString(1), cursor.getString(2),
						"drawable/insertar");
				lista.add(itemC);
			} while (cursor.moveToNext());
		}
		// Only when no code matched is the same pattern tried against worker names. The first
		// cursor is closed before the variable is reused.
		if (count == 0) {
			cursor.close();
			sql = "SELECT traCodigo as codigo, traNombre AS nombre, _id FROM Trabajadores WHERE (traNombre LIKE ?"
					+ ") AND estId = 1 ORDER BY traNombre asc ";
			cursor = database.rawQuery(sql, args);

			if (cursor.moveToFirst()) {
				do {
					count++;
					ItemCompra itemC = new ItemCompra(count,
							cursor.getString(0), cursor.getString(1),
							cursor.getString(2), "drawable/insertar");
					lista.add(itemC);
				} while (cursor.moveToNext());
			}
		}
		// Closes whichever cursor ran last, and pairs with the openDatabase call above.
		cursor.close();
		DatabaseManager.getInstance().closeDatabase(); // Closing database
														// connection

		return lista;
	}

	public void aceptarCLick(View v) {
		// Enviar data para que sea enviada a la planilla desde la cual fue
		// llamada
		if (numLista>0){
			mostrarModalHoraUnidad();
		} else {
			Intent i = new Intent();
			i.putExtra("seleccion", lista);
			this.setResult(RESULT_OK, i);
			finish();
		}
	}

	public void buscarTrabajador(View v) {
		consultaTrab();
	}

	public void cancelarCLick(View v) {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	public void consultaTrab() {
		final EditText editTextView = (EditText) findViewById(R.id.editTextView);
		String criterio = editTextView.getText().toString();
		// An empty field gives a toast instead of a search.
		if (criterio.length() > 0) {
			consultaTrabajadores(criterio);
		} else {
			Toast.makeText(getApplicationContext(), "Ingrese primero un caracter", Toast.LENGTH_LONG).show();
		}
	}

	public void consultaTrabajadores(String cri) {

		ListView lv = (ListView) findViewById(R.id.lstTrabajadores);
		ArrayList<ItemCompra> itemsC = obtenerItems(cri);
		ItemCompraAdapter adaptador = new ItemCompraAdapter(this, itemsC);
		lv.setAdapter(adaptador);
		// The adapter and click listener are replaced on every search, so taps always refer to the
		// current results.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				boolean result = ValidarExistenciaTrabajador(((ItemCompra) parent
						.getItemAtPosition(position)).getNombre());
				if (result == true) {
					String[] datos = new String[3];

					String nombre = ((ItemCompra) parent
							.getItemAtPosition(position)).getNombre();
					String tipo = ((ItemCompra) parent
							.getItemAtPosition(position)).getTipo();

					datos[0] = ((ItemCompra) parent.getItemAtPosition(position))
							.getIdentificador();
					datos[1] = nombre;
					datos[2] = tipo;

					lista.add(datos);
					Toast.makeText(getApplicationContext(),
							"Se agrego el codigo : " + nombre + " Correctamente",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(
							getApplicationContext(),
							"No Se agrego el trabajador : "
									+ ((ItemCompra) parent
											.getItemAtPosition(position))
											.getNombre()
									+ ", porque ya existe en la lista",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	public void limpiarCLick(View v) {
		final EditText editTextView = (EditText) findViewById(R.id.editTextView);
		editTextView.setText("");
	}

	/**
	 * Shows a title-less dialog for hours worked and production unit. Empty fields count as "0".
	 * Hours must parse to an int above zero, or a toast is shown and the dialog stays open. The
	 * unit is returned as typed. For example, hours "8" and unit "" return hora "8" and unidad
	 * "0".
	 */
	public void mostrarModalHoraUnidad(){
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.layout_dialog_horas);
		final EditText tfHorasTrabajadas = (EditText) dialog.findViewById(R.id.tf_horas_trabajadas);
		final EditText tfUnidadProduccion = (EditText) dialog.findViewById(R.id.tf_unidad_produccion);

		Button accept = (Button) dialog.findViewById(R.id.btn_ok);
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String horasTrabajadas = tfHorasTrabajadas.getText().toString();
				String unidadProduccion = tfUnidadProduccion.getText().toString();

				if (horasTrabajadas.equals("")) {
					horasTrabajadas = "0";
				}

				if(unidadProduccion.equals("")){
					unidadProduccion = "0";
				}

				int hor = Integer.parseInt(horasTrabajadas);
				if (hor <= 0){
					Toast.makeText(ListTrabajadores.this.getApplicationContext(), "El valor Horas Trabajadas es obligatorio.", Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent();
					i.putExtra("seleccion", lista);
					i.putExtra("numLista", numLista);
					i.putExtra("hora", !horasTrabajadas.equals("") ? horasTrabajadas : "0");
					i.putExtra("unidad", !unidadProduccion.equals("") ? unidadProduccion : "0");
					setResult(RESULT_OK, i);
					finish();
					// The keyboard is hidden and the dialog dismissed after finish; finish only
					// schedules the close, so these calls still run.
					InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(accept.getWindowToken(), 0);
					dialog.dismiss();
				}
			}
		});

		dialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 10 is the letter keyboard started in tecladoTrabajadorClick. Its "texto" result
		// replaces the search text and reruns the search.
		switch (requestCode) {
		case 10:
			if (resultCode == RESULT_OK) {
				TextView tv = (TextView) findViewById(R.id.editTextView);
				tv.setText(data.getExtras().get("texto").toString());
				consultaTrab();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trabajadores);
		Bundle bu = getIntent().getExtras();
		if (bu != null) {
			if (bu.containsKey("numLista")) {
				this.numLista = bu.getInt("numLista",0);
			}
		}

		Button btnAceptar = (Button) findViewById(R.id.buttonAceptar);
		btnAceptar.setVisibility(View.VISIBLE);

		EditText editTextView = (EditText) findViewById(R.id.editTextView);

		editTextView.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				// Searches on every keystroke while the field is non-empty; clearing the field
				// leaves the last results in place.
				int lon = s.toString().length();
				if (lon > 0) {
					consultaTrabajadores(s.toString());
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is not passed to the superclass here, so leaving relies on the accept and
		// cancel handlers.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void tecladoTrabajadorClick(View v) {
		TextView tv = (TextView) findViewById(R.id.editTextView);
		// Starts the keyboard with an empty starting text and the search field's id, under request
		// code 10.
		Intent i = new Intent(this, TecladoLetras.class);
		i.putExtra("idCampo", R.id.editTextView);
		i.putExtra("texto", "");
		startActivityForResult(i, 10);

	}

}
