package siam.sigaind.com.siiam.Informes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionesCalidad;
import siam.sigaind.com.siiam.Filtros.FiltroLaboresReportadas;
import siam.sigaind.com.siiam.General.Util;

public class InfLaboresPorAprobar extends Activity {
	private Resources rs;

	//Tabla
	private TableLayout tabla;
	private int COLUMNAS;
	private int FILAS;
	private ArrayList<TableRow> filas;
	private Activity actividad;

	//Filtros
	String labId = null;
	String lotId = null;
	String traId = null;
	String fecha = null;
	String fecha1 = null;
	String fecha2 = null;

	private ListView mDrawerList;
	
	//permisos
	int[] permisos;
	int[] idTrabajador;

	//Boton para aprobar todas las labores
	public void AprobarTodoClick(View v){
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

		Log.i("Seguimiento","Se realizara la consulta.");

		String consulta = "SELECT L.sync, L._id, L.pdmtFecha, T.traCodigo, LB.labNombre, LT.lotCodigo, L.pdmtCantidad, ";
		consulta += " L.costotrabajador, L.costocontratista, coalesce(L.aprobado,0) AS aprobado ";
		consulta += "FROM LaboresReportadasTemporal AS L ";
		consulta += "JOIN Trabajadores AS T ON L.traId=T._id  ";
		consulta += "JOIN Lotes AS LT ON L.lotId=LT.idTabla  ";
		consulta += "JOIN Labores AS LB ON L.labId=LB._id  ";
		consulta += "LEFT JOIN EmpresaContratista AS E ON L.ecoId=E._id  ";
		//No mostrar los registros que esten pendientes por elminar
		consulta += "WHERE L.eliminado <> 1 ";
		consulta += " AND L.oreId > 0 ";
		consulta += " AND (L.estId =1) ";
		consulta += " AND coalesce(L.aprobado,0) = 0 ";

		//si se aplicaron filtros, se agregan a la consulta
		ArrayList<String> parametros = new ArrayList<String>();
		if (lotId != null && !lotId.equals("")) {
			consulta += "AND LT.idTabla = ? ";
			parametros.add(lotId);
		}
		if(labId != null && !labId.equals("")) {
			consulta += "AND LB._id = ? ";
			parametros.add(labId);
		}
		if(fecha1 != null && fecha2!=null && !fecha1.equals("") && !fecha2.equals("") ){
			//si se filtro por periodo, se agrega a la consulta
			consulta += "AND L.pdmtFecha BETWEEN ? AND ? ";
			parametros.add(fecha1);
			parametros.add(fecha2);
		}
		if(traId != null && !traId.equals("")) {
			consulta += "AND T.traCodigo LIKE '%' || ? || '%' ";
			parametros.add(traId);
		}

		Log.i("Seguimiento","CONSULTA: "+consulta);

		final ArrayList<String> array = new ArrayList<String>();

		// Filter values are bound as parameters. The row ids read here are numeric database
		// values, which is why they are joined straight into the UPDATE text.
		Cursor res = db.rawQuery(consulta, parametros.toArray(new String[0]));

		// Only the UPDATE statements are gathered here. Nothing is written until the user answers
		// "Si", and the selection matches the filters as they were when the button was pressed.
		if (res.moveToFirst()) {
			do{
				array.add("UPDATE LaboresReportadasTemporal SET sync=0, aprobado=1 WHERE _id="+res.getString(1));
			}while (res.moveToNext());
		}
		res.close();
		BBDD.DatabaseManager.getInstance().closeDatabase(); 

		// Confirmar aprobacion.
		AlertDialog.Builder dialogo = new AlertDialog.Builder(actividad);
		dialogo.setTitle("Aprobar");
		dialogo.setMessage("¿Desea aprobar todas las labores?");
		dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(
					DialogInterface dialog, int which) {

				BBDD.commitPoolUpdate(array,actividad);

				// The list is emptied on either answer, so a dialog that is shown again cannot
				// replay statements left over from an earlier selection.
				array.clear();

				listarLabores();

				Toast.makeText(getApplicationContext(),"Se aprobaron las labores con exito ",Toast.LENGTH_LONG).show();

			}
		});

		dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(
					DialogInterface dialog, int which) {
				array.clear();
			}
		});
		dialogo.show();
	}

	//Boton para ir al filtro (FiltroLaboresReportadas)
	public void FiltroCick(View v){
		Intent nuevaVentana = new Intent(this, FiltroLaboresReportadas.class);
		nuevaVentana.putExtra("labor", labId);
		nuevaVentana.putExtra("lote", lotId);
		nuevaVentana.putExtra("trabajador", traId);
		nuevaVentana.putExtra("fecha", fecha);
		nuevaVentana.putExtra("tabla", "LaboresReportadasTemporal");

		/**Utilizamos el startActivityForResult para saber si existe algun resultado de la ventana filtro, 
		 * en este caso nos enviara el periodo de fechas y asi filtar por periodo **/
		startActivityForResult(nuevaVentana, 10); 
	}

	//Boton limpiar filtro, este borra todos los filtros aplicados
	public void LimpiarFiltroClick(View v){
		//reiniciamos todas las variables
		lotId = null;
		labId = null;
		fecha = null;
		fecha1 = null;
		fecha2 = null;
		traId = null;
		//volvemos a llamar a la funcion que llenar la tabla
		listarLabores();
	}

	//Boton salir
	public void SalirMenuLaboresClick(View v){
		finish();
	}

	/* Crear cabecera */
	public void agregarCabecera(String[] recibida)
	{
		//Remover todo excepto la cabecera
		tabla.removeAllViews();
		filas.clear();
		FILAS = 0;

		TableRow fila = new TableRow(actividad);

		fila.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

		COLUMNAS = recibida.length;

		// Preparar celdas
		TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams();

		for (int nn = 0; nn < recibida.length; nn++) {

			TextView texto = new TextView(actividad);

			texto.setText(recibida[nn]);
			texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			texto.setGravity(Gravity.CENTER);

			texto.setTypeface(Typeface.SERIF, Typeface.BOLD);
			// The two setTextAppearance calls take raw style ids. That call also sets text size
			// and typeface, so the setters after it override it only where they run later.
			texto.setTextAppearance(actividad, R.style.estilo_celda_new_style);
			texto.setBackgroundResource(R.drawable.style_header); 

			fila.addView(texto,layoutCelda);
		}

		tabla.addView(fila);

		filas.add(fila);
		FILAS++;
	}

	/* Agregar fila */
	public void agregarFilaTabla(ArrayList<String> recibida, final String cod, String aprobado1, final String error) {
		TableRow.LayoutParams layoutCelda = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		//Filas
		TableRow fila = new TableRow(actividad);
		fila.setLayoutParams(layoutCelda);

		//Se insertan los datos en la tabla
		for (int nn = 0; nn < recibida.size(); nn++) {
			TextView texto = new TextView(actividad);
			texto.setText(String.valueOf(recibida.get(nn)));
			texto.setGravity(Gravity.CENTER_HORIZONTAL);

			texto.setTypeface(Typeface.SERIF);
			texto.setTextAppearance(actividad, R.style.estilo_celda);
			texto.setBackgroundResource(R.drawable.style_cell_background);
			texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);


			//Si se pulsa y existe un error en la sincronizacion se muestra el error.
			if(recibida.get(nn).contentEquals("Error")){
				texto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//alerta con el error de sincronizacion.
						AlertDialog.Builder dialogo = new AlertDialog.Builder(actividad);
						dialogo.setTitle("Error");
						dialogo.setMessage(error);

						dialogo.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						dialogo.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						dialogo.show();
					}
				});
			}
			fila.addView(texto);
		}

		// aprobado1 is never null because the query coalesces it to 0. It must be numeric, or
		// parseInt throws. Only the value 1 shows "Si", and every other value shows "No".
		int idVal = Integer.parseInt(aprobado1);

		String aprobado = "No";

		if(idVal!=0){
			if(Integer.parseInt(aprobado1)==1){
				aprobado = "Si";
			}
		}

		TextView texto = new TextView(actividad);
		texto.setText(aprobado);
		texto.setGravity(Gravity.CENTER_HORIZONTAL);

		texto.setTypeface(Typeface.SERIF);
		texto.setTextAppearance(actividad, R.style.estilo_celda);
		texto.setBackgroundResource(R.drawable.style_cell_background);
		texto.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
		// The view id holds the record _id so the click handlers can read it back from v.getId().
		// The _id must fit in an int.
		texto.setId(Integer.parseInt(cod));

		//al presionarlo nos pregunta si estamos seguros de querer aprobar el registro
		if(Integer.parseInt(aprobado1)==0&&permisos[1] == 1){
			texto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					//Creamos el mensaje de Alerta y se mostrara las opciones
					AlertDialog.Builder dialogo = new AlertDialog.Builder(actividad);
					dialogo.setTitle("Aprobar");
					dialogo.setMessage("¿Desea aprobar el registro?");

					dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {	
							// sync=0 flags the record as pending synchronization again, so its
							// "Sinc" column reads "No" after the reload.
							String consulta = "UPDATE LaboresReportadasTemporal SET sync=0, aprobado=1 WHERE _id="+v.getId();
							BBDD.reiniciarTabla(actividad, consulta);

							//volvemos a llamar a la funcion con los datos de los pulsadores
							listarLabores();

							Toast.makeText(getApplicationContext(),"Se aprobo con exito el registro: ",Toast.LENGTH_LONG).show();
						}
					});

					dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dialogo.show();
				}
			});
		}

		fila.addView(texto);

		TextView texto2 = new TextView(actividad);
		texto2.setText(aprobado);
		texto2.setGravity(Gravity.CENTER_HORIZONTAL);

		texto2.setTypeface(Typeface.SERIF);
		texto2.setTextAppearance(actividad, R.style.estilo_celda);
		texto2.setBackgroundResource(R.drawable.style_cell_background);
		texto2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
		texto2.setId(Integer.parseInt(cod));

		//al presionarlo nos pregunta si estamos seguros de querer evaluar el registro
		if(Integer.parseInt(aprobado1)==0){
			texto2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					//Creamos el mensaje de Alerta y se mostrara las opciones
					AlertDialog.Builder dialogo = new AlertDialog.Builder(actividad);
					dialogo.setTitle("Evaluar");
					dialogo.setMessage("¿Desea evaluar el registro?");

					dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {	

							remitirEvaluacionesCalidad(v.getId()+"");
						}
					});

					dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dialogo.show();
				}
			});
		}

		fila.addView(texto2);

		fila.setId(Integer.parseInt(cod));

		//al mantenerlo presionado nos pregunta si estamos seguros de querer eliminar el registro
		if(permisos[3] == 1){
			fila.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {	
					//Creamos el mensaje de Alerta y se mostrara las opciones
					AlertDialog.Builder dialogo = new AlertDialog.Builder(actividad);
					dialogo.setTitle("¿Eliminar?");
					dialogo.setMessage("¿Desea eliminar el registro?");

					dialogo.setPositiveButton("Si", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {	
							String consulta = "UPDATE LaboresReportadasTemporal SET sync=0, eliminado=1 WHERE _id="+v.getId();
							BBDD.reiniciarTabla(actividad, consulta);

							//volvemos a llamar a la funcion con los datos de los pulsadores
							listarLabores();

							Toast.makeText(getApplicationContext(),"Se elimino con exito el registro: ",Toast.LENGTH_LONG).show();
						}
					});

					dialogo.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					dialogo.show();
					// Returning false does not mark the long press as consumed.
					return false;
				}
			});
		}

		tabla.addView(fila);

		filas.add(fila);
		FILAS++;
	}

	public void iniciarComponentes(){

		DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		//Si no existe licencia se quita el recuadro respectivo
		if(!Util.recuperarLicencia(this).equals("1")){
			DrawerLayout rlPrincipal = (DrawerLayout) findViewById(R.id.principalEventos);
			LinearLayout ll = (LinearLayout) findViewById(R.id.llEventos);

			rlPrincipal.removeView(ll);
		}
	}

	/* Listar las labores reportadas por aprobar */
	public void listarLabores(){
		// Example: cantidad 12.5 times valor 3000 gives "37,500.00". Grouping and decimal symbols
		// follow the device's default locale.
		DecimalFormat formatea = new DecimalFormat("#,###,##0.00");
		String clmn[] = {"Fecha", "Cod Labor", "Labor", "Lote", "Trabajador", "Cedula", 
				"Cantidad", "Valor/Unid","Pago/Total", "Sinc","Aprobado","Evaluado"};

		agregarCabecera(clmn);

		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

		Log.i("Seguimiento","Se realizara la consulta.");

		// Column positions used below: 0 sync, 1 _id, 2 pdmtFecha, 3 traCodigo, 4 labNombre, 5
		// lotCodigo, 6 pdmtCantidad, 7 costotrabajador, 8 costocontratista, 9 aprobado, 10
		// erroSync, 11 labCodigo, 12 traNombre.
		String consulta = "SELECT L.sync, L._id, L.pdmtFecha, T.traCodigo, LB.labNombre, LT.lotCodigo, L.pdmtCantidad, ";
		consulta += " L.costotrabajador, L.costocontratista, coalesce(L.aprobado,0) AS aprobado, L.erroSync, LB.labCodigo, T.traNombre ";
		consulta += "FROM LaboresReportadasTemporal AS L ";
		consulta += "INNER JOIN Trabajadores AS T ON L.traId=T._id  ";
		consulta += "INNER JOIN Lotes AS LT ON L.lotId=LT.idTabla  ";
		consulta += "INNER JOIN Labores AS LB ON L.labId=LB._id  ";
		// The LEFT JOIN keeps labores that have no contractor company. The other three joins drop
		// rows whose trabajador, lote or labor is missing.
		consulta += "LEFT JOIN EmpresaContratista AS E ON L.ecoId=E._id  ";
		//No mostrar los registros que esten pendientes por elminar
		consulta += "WHERE L.eliminado <> 1 ";

		//solo se muestran las labores con oreId y estado 1
		consulta += " AND L.oreId > 0 ";
		consulta += " AND (L.estId =1) ";

		//si se aplicaron filtros, se agregan a la consulta
		ArrayList<String> parametros = new ArrayList<String>();
		// Empty strings count as no filter, the same as null.
		if (lotId != null && !lotId.equals("")) {
			consulta += "AND LT.idTabla = ? ";
			parametros.add(lotId);
		}
		if(labId != null && !labId.equals("")) {
			consulta += "AND LB._id = ? ";
			parametros.add(labId);
		}
		if(fecha1 != null && fecha2!=null && !fecha1.equals("") && !fecha2.equals("") ){
			//si se filtro por periodo, se agrega a la consulta
			consulta += "AND L.pdmtFecha BETWEEN ? AND ? ";
			parametros.add(fecha1);
			parametros.add(fecha2);
		}
		if(traId != null && !traId.equals("")) {
			// Substring match on the worker code. A '%' or '_' in traId also acts as a wildcard.
			consulta += "AND T.traCodigo LIKE '%' || ? || '%' ";
			parametros.add(traId);
		}

		Log.i("Seguimiento","CONSULTA: "+consulta);

		Cursor res = db.rawQuery(consulta, parametros.toArray(new String[0]));

		if (res.moveToFirst()) {
			do{
				//si el estado de la sincronizacion es 0, es por que no se ha sincronizado
				//y si su estado es 1, se a sincronizao, lo demas, muestra error
				String estado = "Error";
				// sync 0 shows "No", 1 shows "Si", and any other value shows "Error", which can be
				// clicked to see erroSync.
				if(res.getInt(0) == 0)
					estado = "No";
				else if( res.getInt(0) == 1)
					estado = "Si";

				ArrayList<String> fila = new ArrayList<String>();

				fila.add(res.getString(2));
				fila.add(res.getString(11));
				fila.add(res.getString(4));
				fila.add(res.getString(5));
				fila.add(res.getString(12));
				fila.add(res.getString(3));
				fila.add(res.getString(6));
				fila.add(formatea.format(res.getDouble(7)).toString());
				// Pago/Total is computed here as cantidad times valor/unidad. costocontratista is
				// not used.
				fila.add(formatea.format(res.getDouble(6) * res.getDouble(7)).toString());
				fila.add(estado);

				agregarFilaTabla(fila, res.getString(1), res.getString(9), res.getString(10));
			}while (res.moveToNext());
		}

		Log.i("Seguimiento","Terminamos de llenar ");
		res.close();
		BBDD.DatabaseManager.getInstance().closeDatabase(); 
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {	    
		super.onActivityResult(requestCode, resultCode, data);

		//si se obtuvo el codigo, se realizará la consulta para esa tarea
		//de lo contrario se mostraran todos
		if(requestCode == 10 && resultCode == RESULT_OK){
			//recuperar parametros de la resupuesta de la ventana filtro
			labId = data.getExtras().getString("labor");
			lotId = data.getExtras().getString("lote");
			traId = data.getExtras().getString("trabajador");
			fecha1 = data.getExtras().getString("fecha1");
			fecha2 = data.getExtras().getString("fecha2");

			Log.i("Seguimiento","Realizaremos de nuevo la consulta| " +
					"labId: "+labId+" | lotId: "+lotId+" | traId: "+traId +
					" | fecha: "+fecha+" | fecha1: "+fecha1+" | fecha2: "+fecha2);
			//llamar a la funcion para llenar la tabla
			//se realizara de nuevo la consulta con los parametros enviados por la ventana filtro 
			listarLabores();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inflaboresporaprobar);

		//recuperamos datos del usuario
		idTrabajador = Util.recuperarDatosUsuario(this);
		
		//recuperamos los permisos del menu
		permisos = Util.recuperarPermisosUsuario(this, "169",idTrabajador[2]);
		
		tabla = (TableLayout) findViewById(R.id.Eventos_TableLayout);

		COLUMNAS = 0;
		FILAS = 0;
		filas = new ArrayList<TableRow>();

		actividad = this;
		
		//llamar a la funcion para llenar la tabla
		Log.i("Seguimiento","Llamaremos la funcion para llenar la tabla");

		// tabla, filas, actividad and permisos must be set before this call, because building the
		// rows reads them.
		listarLabores();

		// Activate the navigation drawer
		iniciarComponentes();
		Util.NavigationDrawer(this, mDrawerList, permisos, this);
		validarPermisos();
	}	

	/* Bloquear el boton atras */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//Atrapar el evento del boton y evitar sea ejecutado
		if(keyCode == event.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);
	}
	
	public void remitirEvaluacionesCalidad(String idLabor){
		//remitir a la ventana de evaluaciones de calidad 
		BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
		SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
		String consulta = "SELECT L.lotId,L.traId,E._id,E.nombre,C._id as critId, T.traCodigo, LT.lotCodigo ";
		consulta += " FROM LaboresReportadasTemporal AS L ";
		consulta += " INNER JOIN Lotes AS LT ON L.lotId = LT.idTabla ";
		consulta += " INNER JOIN Trabajadores as T ON L.traId = T._id ";
		consulta += " INNER JOIN DetalleLaborEvaluacion AS D ON L.labId = D.labId ";
		consulta += " INNER JOIN EvaluacionesCalidad AS E ON D.evalId = E._id ";
		consulta += " INNER JOIN CriteriosEvaluacionesCalidad AS C ON E._id = C.evaId ";
		// idLabor comes from a view id, so it is always an integer string.
		consulta += " WHERE L._id = "+idLabor;

		// One row is returned per criterion of each evaluation linked to the labor. With no rows,
		// only the toast is shown.
		Cursor evaluaciones = db.rawQuery(consulta, null);
		
		if (evaluaciones.moveToFirst()) {
			do{
				Intent i =new Intent();
				i.setClass(getApplicationContext(), EvaluacionesCalidad.class);
				i.putExtra("lotId",  evaluaciones.getString(0));
				i.putExtra("traId", evaluaciones.getString(1));
				i.putExtra("evaId",  evaluaciones.getString(2));
				i.putExtra("nomEvaluacion", evaluaciones.getString(3));
				i.putExtra("critId",  evaluaciones.getString(4));
				i.putExtra("traCodigo", evaluaciones.getString(5));
				i.putExtra("lotCodigo", evaluaciones.getString(6));

				startActivity(i);
				// finish() closes this list once the evaluation screen is started.
				finish();
				break;
			}while (evaluaciones.moveToNext());
		}else
			Toast.makeText(getApplicationContext(),"No existe una evaluacion programada para esta labor",Toast.LENGTH_SHORT).show();

		evaluaciones.close();
		BBDD.DatabaseManager.getInstance().closeDatabase(); 
	}
	public void validarPermisos(){

		// Permissions are read again here rather than taken from the permisos field.
		int[] totalPermisos = Util.recuperarPermisosUsuario(this, "169",idTrabajador[2]);

		//habilitamos o deshabilitamos el boton segun los permisos
		ImageButton btnAprobarTodo = (ImageButton)findViewById(R.id.btnAprobarTodo);

		if(totalPermisos[1] == 1 || totalPermisos[2]==1){
			btnAprobarTodo.setEnabled(true);
		}else
		{
			btnAprobarTodo.setEnabled(false);
		}
	}	
}
