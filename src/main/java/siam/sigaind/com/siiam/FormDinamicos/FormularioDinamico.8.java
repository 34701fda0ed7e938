package siam.sigaind.com.siiam.FormDinamicos;

import records.RecordQuery;
import records.RecordQueryFactory;
import drawables.DrawableLoader;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.FormDinamicos.Modelos.Campo;
import siam.sigaind.com.siiam.General.Util;

/*
 * Activity that builds and fills a dynamic form: clearing fields, handling results returned
 * by other screens, and creating the spinner and radio-group inputs.
 */
public class FormularioDinamico extends AppCompatActivity {

	private Button btnGuardar;
	private ImageButton btnPdf;

	private String currentPhotoPath;
	private String PhotoRuta;
	private int idCampo;
	private int idForm;
	private String titulo;
	private int modulo;
	private int[] datosUsuario;
	private String[] valueResult;
	private String descripcionForm;

	/* PRUEBA POSICION LINEAR LAYOUT */
	private LinearLayout linearLayoutPreguntas;
	/* TABS */
	private TabHost tabs;
	private NestedScrollView scrollFormulario;
	private TextView tituloCategoria;
	private TableLayout tabla;
	private EditText tfFecha;
	private EditText tfFecha2;

	// QR
	private int contenidoCodigo = 0;
	private String contenidoTrabajador = "";
	private String contenidoCampoForm = "";
	private AutoCompleteTextView campoTra = null;
	private AutoCompleteTextView campoFrom = null;
	private int vuelta = 0;
	private String[][] arrayCalculado;
	private boolean existenciaFormulas;
	private HashMap<Campo, EditText> respuestasEditText = new HashMap<>();
	private HashMap<String, ImageView> respuestasImageView = new HashMap<>();
	private HashMap<String, ImageButton> respuestasImageButton = new HashMap<>();
	private HashMap<Campo, Spinner> respuestasSpinner = new HashMap<>();
	private HashMap<Campo, Spinner> respuestasSpinnerDepen = new HashMap<>();
	private HashMap<Campo, List<CheckBox>> respuestasCheckBox = new HashMap<>();
	private HashMap<Campo, RadioGroup> respuestasRadioButton = new HashMap<>();
	private HashMap<Campo, Spinner> respuestasSelectPreDep = new HashMap<>();
	private HashMap<Campo, AutoCompleteTextView> respuestasAutocompleteText = new HashMap<>();
	private HashMap<String, String> valuesAutocompleteText = new HashMap<>();
	Context context = this;

	GetFormulario consultFormulario;
	int[] idTrabajador;
	int[] permisos;

	// METODO PARA LIMPIAR LOS CAMPOS DEL FORMULARIO
	public boolean limpiarCampos() {
		boolean primerCampo = true;
		// EDIT TEXT
		if (respuestasEditText.size() > 0) {
			Iterator<Campo> campoIteratorEditText = respuestasEditText.keySet().iterator();
			while (campoIteratorEditText.hasNext()) {
				Campo campo = campoIteratorEditText.next();
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasEditText.get(campo).setText("");
					if (primerCampo) {
						respuestasEditText.get(campo).requestFocus();
						primerCampo = false;
					}
				}
				// IMAGEN
				if (campo.getTipo() == 16) {
					if (campo.getBorrarAlGuardar() == 1) {
						if (respuestasImageButton.size() > 0) {
							Set set = respuestasImageButton.keySet();
							Iterator iterator = set.iterator();
							while (iterator.hasNext()) {
								String key = (String) iterator.next();
								if (Integer.parseInt(key) == campo.get_id()) {
									respuestasImageButton.get("" + campo.get_id()).setImageBitmap(null);
									respuestasImageButton.get("" + campo.get_id())
											.setBackground(DrawableLoader.getDrawable(context, R.drawable.photo2));
									respuestasImageButton.get("" + campo.get_id()).setRotation(0); // SE HACE PARA QUE
									// SE VUELVA A
									// PONER BIEN LA
									// IMAGEN
								}
							}
						}
					}
				}
				// IMAGEN EN IMAGEVIEW
				if (campo.getTipo() == 18) {
					if (campo.getBorrarAlGuardar() == 1) {
						if (respuestasImageView.size() > 0) {
							Set set = respuestasImageView.keySet();
							Iterator iterator = set.iterator();
							while (iterator.hasNext()) {
								String key = (String) iterator.next();
								if (Integer.parseInt(key) == campo.get_id()) {
									respuestasImageView.get("" + campo.get_id()).setImageBitmap(null);
									respuestasImageView.get("" + campo.get_id())
											.setBackground(DrawableLoader.getDrawable(context, R.drawable.drawable_edit_text));
								}
							}
						}
					}
				}
			}
		}
		// AUTOCOMPLETE TEXT
		if (respuestasAutocompleteText.size() > 0) {
			Iterator<Campo> campoIteratorAutocompleteText = respuestasAutocompleteText.keySet().iterator();
			while (campoIteratorAutocompleteText.hasNext()) {
				Campo campo = campoIteratorAutocompleteText.next();
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasAutocompleteText.get(campo).setText("");
					valuesAutocompleteText.replace("" + campo.get_id(), "0");
					if (primerCampo) {
						respuestasAutocompleteText.get(campo).requestFocus();
						primerCampo = false;
					}
				}
			}
		}
		// SPINNER
		if (respuestasSpinner.size() > 0) {
			Iterator<Campo> campoIteratorSpinner = respuestasSpinner.keySet().iterator();
			while (campoIteratorSpinner.hasNext()) {
				Campo campo = campoIteratorSpinner.next();
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasSpinner.get(campo).setSelection(0);
					if (primerCampo) {
						respuestasSpinner.get(campo).requestFocus();
						primerCampo = false;
					}
				}
			}
		}
		// SPINNER DEPENDIENTE
		if (respuestasSpinnerDepen.size() > 0) {
			Iterator<Campo> campoIteratorSpinnerDep = respuestasSpinnerDepen.keySet().iterator();
			while (campoIteratorSpinnerDep.hasNext()) {
				Campo campo = campoIteratorSpinnerDep.next();
				if (campo.getBorrarAlGuardar() == 1) {
					respuestasSpinnerDepen.get(campo).setSelection(0);
					if (primerCampo) {
						respuestasSpinnerDepen.get(campo).requestFocus();
						primerCampo = false;
					}
				}
			}
		}
		// CHECKBOX
		if (respuestasCheckBox.size() > 0) {
			Iterator<Campo> campoIteratorCheck = respuestasCheckBox.keySet().iterator();
			while (campoIteratorCheck.hasNext()) {
				Campo campo = campoIteratorCheck.next();
				if (campo.getBorrarAlGuardar() == 1) {
					for (int i = 0; i < respuestasCheckBox.get(campo).size(); i++) {
						respuestasCheckBox.get(campo).get(i).setChecked(false);
					}
				}
			}
		}
		return true;
	}

	public void ocultarTeclado() {
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento", "El valor del campo es: " + contenido);
			contenidoCodigo = 1;
			contenidoTrabajador = contenido;
			CargarTrabajadorQr(campoTra);
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento", "El valor del campo es: " + contenido);
			contenidoCodigo = 1;
			contenidoCampoForm = contenido;
			CargarCampoFromQr(campoFrom);
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento qr mapa", "El valor del campo es: " + contenido);
			contenidoCodigo = 1;
			contenidoCampoForm = contenido;
			CargarCampoFromQrLote(contenido);
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 4) {
			String contenido = (String) data.getExtras().get("contenido");
			Log.i("Seguimiento qr mapa", "El valor del campo es: " + contenido);
			contenidoCodigo = 1;
			contenidoCampoForm = contenido;
			CargarCampoFromQrCampo(contenido);
		}
		// Resultado de recuperar una imagen del celular
		if (resultCode == Activity.RESULT_OK && requestCode == 10) {
			try {
				ClipData clipData = data.getClipData();
				Objects.requireNonNull(clipData);
				int cantImages = clipData.getItemCount();
				if (cantImages > 1) {
					Util.alert(context, "Error", "Puedes cargar maximo 1 imagen");
				} else {
					for (int i = 0; i < cantImages; i++) {
						currentPhotoPath = getImagePathFromInputStreamUri(data.getClipData().getItemAt(i).getUri());
						Bitmap thumbImage;
						thumbImage = BitmapFactory.decodeFile(currentPhotoPath);
						thumbImage = Bitmap.createScaledBitmap(thumbImage, 200, 200, true);
						// ImageButton
						if (respuestasImageButton.size() > 0) {
							Set set = respuestasImageButton.keySet();
							Iterator iterator = set.iterator();
							while (iterator.hasNext()) {
								String key = (String) iterator.next();
								if (Integer.parseInt(key) == idCampo) {
									respuestasImageButton.get(key).setImageBitmap(thumbImage);
								}
							}
						}
						// EditText
						if (respuestasEditText.size() > 0) {
							Iterator<Campo> campoIteratorEditText = respuestasEditText.keySet().iterator();
							while (campoIteratorEditText.hasNext()) {
								Campo campo = campoIteratorEditText.next();
								if (campo.getTipo() == 16) {
									if (campo.get_id() == idCampo) {
										respuestasEditText.get(campo).setText(PhotoRuta);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				getImagePathFromInputStreamUri(data.getData());
			}
			Log.i("Dialogos", "Se cargo la foto");
		}
		// Resultado de la captura de una imagen por medio de la camara del celular
		if (resultCode == Activity.RESULT_OK && requestCode == 50) {
			Log.i("Dialogos", "Se guardo la foto");
			Bitmap thumbImage;
			thumbImage = BitmapFactory.decodeFile(currentPhotoPath);
			thumbImage = Bitmap.createScaledBitmap(thumbImage, 200, 200, true);
			// ImageButton
			if (respuestasImageButton.size() > 0) {
				Set set = respuestasImageButton.keySet();
				Iterator iterator = set.iterator();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					if (Integer.parseInt(key) == idCampo) {
						respuestasImageButton.get(key).setImageBitmap(thumbImage);
					}
				}
			}
			// EditText
			if (respuestasEditText.size() > 0) {
				Iterator<Campo> campoIteratorEditText = respuestasEditText.keySet().iterator();
				while (campoIteratorEditText.hasNext()) {
					Campo campo = campoIteratorEditText.next();
					if (campo.getTipo() == 16) {
						if (campo.get_id() == idCampo) {
							respuestasEditText.get(campo).setText(PhotoRuta);
						}
					}
				}
			}
		}
		// Resultado con los datos del lote y la palma
		if (resultCode == Activity.RESULT_OK && requestCode == 500) {
			String lotId = (String) data.getExtras().get("lotId");
			String lotNombre = (String) data.getExtras().get("lotNombre");
			String linea = (String) data.getExtras().get("linea");
			String palma = (String) data.getExtras().get("palma");
			String estado = (String) data.getExtras().get("estado");
			String codPalma = (String) data.getExtras().get("codPalma");

			valueResult = new String[]{lotId, lotNombre, linea, palma, estado, codPalma};
			if (valueResult.length > 0) {
				CargarDatosCampoTipoArbol(valueResult);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_form_dinamico);
		Bundle extras = getIntent().getExtras();

		if (savedInstanceState != null) {
			idForm = (int) savedInstanceState.getInt("idForm");
			titulo = (String) savedInstanceState.getString("titulo");
			descripcionForm = (String) savedInstanceState.getString("descripcion");
			modulo = (int) savedInstanceState.getInt("modulo");
		} else {
			idForm = extras != null ? extras.getInt("idForm") : 0;
			titulo = extras != null ? extras.getString("titulo") : "";
			descripcionForm = extras != null ? extras.getString("descripcion") : "";
			modulo = extras != null ? extras.getInt("modulo") : 0;
		}
		idTrabajador = Util.recuperarDatosUsuario(this);
		permisos = Util.recuperarPermisosUsuario(this, "101", idTrabajador[2]);
		tfFecha = findViewById(R.id.tfFecha);
		tfFecha.setOnClickListener(__ -> onClickFecha(__));
		tfFecha2 = findViewById(R.id.tfFecha2);
		tfFecha2.setOnClickListener(__ -> onClickFecha2(__));

		tabla = findViewById(R.id.tableLayout);
		tabs = (TabHost) this.findViewById(android.R.id.tabhost);
		crearTabs();
		ActionBar action = getSupportActionBar();
		Objects.requireNonNull(action);
		Util.actionBar(action, titulo, false);

		tituloCategoria = findViewById(R.id.tvTituloCategoria);
		tituloCategoria.setText(descripcionForm);
		scrollFormulario = findViewById(R.id.scrollPrincipal);

		btnGuardar = findViewById(R.id.btnGuardar);
		linearLayoutPreguntas = findViewById(R.id.llPreguntas);
		datosUsuario = Util.recuperarDatosUsuario(this);
		consultFormulario = new GetFormulario(idForm, this);

		Button btnLimpiar = findViewById(R.id.btnLimpiar);
		btnLimpiar.setOnClickListener(__ -> onClickLimpiar(__));

		btnPdf = findViewById(R.id.btnPdf);
		btnPdf.setOnClickListener(__ -> onClickPdf(__));
		existenciaFormulas = validarCampoFormula(); // VALIDA EXISTENCIA DE CAMPO FORMULA
		initDibujar();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// BOTON DE SELECCIÓN
	public void radioGroup(Campo campo) {

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.setId(campo.get_id());

		String[] valores = campo.getValorDefault().split(",");

		RadioButton[] rb = new RadioButton[valores.length];
		RadioGroup rg = new RadioGroup(this); // create the RadioGroup
		rg.setId(campo.get_id());
		rg.setOrientation(RadioGroup.VERTICAL);
		for (int i = 0; i < valores.length; i++) {
			rb[i] = new RadioButton(this);
			rb[i].setText(valores[i]);
			rb[i].setId(i);
			rb[i].setTag(campo.get_id() + "-" + i);

			if (i == 0) {
				rb[i].setChecked(true);
			}
			rg.addView(rb[i]); // the RadioButtons are added to the radioGroup instead of the layout
			if (rb[i].getTag().equals("")) {
				rb[i].setChecked(true);
			}
		}
		linearLayout.addView(rg);

		linearLayoutPreguntas.addView(linearLayout);

		respuestasRadioButton.put(campo, rg);
	}

	public void radioGroupRespuestas(Campo campo, HashMap<String, String> hashMap) {
		String queryDet = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id \n" + "WHERE FA.campoId = " + campo.get_id()
				+ " AND (FE._id = " + hashMap.get("id") + ")";
		Log.i("SEGUIMIENTO", "consultarRegistros: " + queryDet);
		ArrayList<String[]> respuesta = Util.ejecutarSQL(this, queryDet, 1);
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				String valorString = fila[0];
				if (respuestasRadioButton.size() > 0) {
					for (int j = 0; j < respuestasRadioButton.size(); j++) {
						String[] valorOpcion = valorString.split("\\\\")[2].split(";"); // separar opciones del radio
						// boton
					}
				}
			}
		}
	}

	public String recuperarValorCampoOtroFrom(Campo campo, String idTabla) {
		RecordQueryFactory rqf = new RecordQueryFactory();
		RecordQuery rqFormularioVinc = (RecordQuery) rqf.parse(campo.getTablaForanea());
		// Campos
		rqFormularioVinc.get("idEnc").getAsInt();
		Integer idCampo = rqFormularioVinc.get("idCampo").getAsInt();
		rqFormularioVinc.get("tipoTablVinc").getAsInt();
		rqFormularioVinc.get("activarQR").getAsInt();
		rqFormularioVinc.get("expresionRegular").getAsString();
		String query = "SELECT R.valor FROM tt_form_dinamico_det R "
				+ " INNER JOIN tt_form_dinamico_enc E ON (R.encId = E._id) "
				+ " WHERE (R.estId = 1 OR R.estId IS NULL)  "
				+ " AND (R.campoId = " + idCampo + ")  "
				+ " AND (E.idTabla = " + idTabla + ")  "
				+ " GROUP BY R.valor ";
		Log.i("Sql CONSULTA", "SQL CONSULTA: " + query);
		String valor = "";
		ArrayList<String[]> respuesta = Util.ejecutarSQL(context, query, 1);
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				valor = fila[0];
			}
		}
		return valor;
	}

	public void recuperarValorCampos() {
		String texto = "[WCAP109] - [WCAP108]";
		String regex = "^\\[+[a-zA-Z0-9%_]+\\]$";
		Pattern p = Pattern.compile(regex);
		HashMap<String, String> hashValores = new HashMap<>();

		if (respuestasEditText.size() > 0) {
			for (String[] fila : arrayCalculado) {
				Matcher m = p.matcher(texto);
				Log.i("Prueba valores", "var matcher.matches: " + m.matches());
				Log.i("Prueba valores", "var matcher.find: " + m.find());
				if (m.find()) {
					Log.i("Prueba valores", "var matcher value: " + true);
					m.group(0);
				}
			}
		}
	}

	// FUNCION PARA SALIR DEL FORMULARIO
	public void salirFormDin(View view) {
		// Realizar salida formulario dinamico
		Intent intent = new Intent(FormularioDinamico.this, FormDinamicosIni.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("modulo", modulo);
		startActivity(intent);
	}

	// SPINNER
	public void spinner(Campo campo) {
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.setId(campo.get_id());
		String[] valores = campo.getValorDefault().split(",");
		List<String> spinnerList = new ArrayList<>();

		// recorrer la lista de spinner
		for (String s : valores) {
			spinnerList.add(s);
		}

		Spinner spinner = new Spinner(this, 0);
		spinner.setId(campo.get_id());
		// Spinner Drop down elements
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		spinner.setBackground(DrawableLoader.getDrawable(context, R.drawable.edit_text));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				eventoCamposOcultar(campo, position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		linearLayout.addView(spinner);

		linearLayoutPreguntas.addView(linearLayout);
		respuestasSpinner.put(campo, spinner);
	}

	public void spinnerDependienteRespuestas(Campo campo, HashMap<String, String> hashMap) {
		Spinner spinner = respuestasSpinnerDepen.get(campo);

		String queryDet = "SELECT FA.valor FROM tt_form_dinamico_det As FA LEFT JOIN tt_form_dinamico_enc As FE ON FA.encId = FE._id  \n" + "WHERE FA.campoId = " + campo.get_id()
				+ " AND (FE._id = " + hashMap.get("id") + ")";
		Log.i("SEGUIMIENTO", "consultarRegistros: " + queryDet);
		ArrayList<String[]> respuesta = Util.ejecutarSQL(this, queryDet, 1);
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				String[] valoresSpinner = fila[0].split("~");
				// SPINNER
				if (respuestasSpinnerDepen.size() > 0) {
					String[] valores = campo.getValorDefault().split(",");
					List<String> spinnerList = new ArrayList<>();
					for (String valore : valores) {
						spinnerList.add(valore);
					}
					Spinner spinnerDependiente = new Spinner(this, 0);
					spinnerDependiente.setId(campo.get_id());
					// Spinner Drop down elements
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
					dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerDependiente.setAdapter(dataAdapter);
					spinnerDependiente.setBackground(DrawableLoader.getDrawable(context, R.drawable.edit_text));
					String valor = "0";
					if (vuelta == 1) {
						valor = valoresSpinner[1];
					}
					respuestasSpinnerDepen.get(campo).setSelection(Integer.parseInt(valor));
				}
			}
		}
	}

	//SPINNER FORMULARIOS DINÁMICOS
	public void spinnerFormDinamico(Campo campo) {
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.setId(campo.get_id());
		List<String> spinnerList = new ArrayList<>();
		RecordQueryFactory rqf = new RecordQueryFactory();
		RecordQuery rqFormularioVinc = (RecordQuery) rqf.parse(campo.getTablaForanea());
		// Campos
		Integer idCampo = rqFormularioVinc.get("idCampo").getAsInt();
		// recorrer la lista de spinner FORMULARIOS DINÁMICOS
		String queryDet = "SELECT E.idTabla AS _id , T.valor AS nombre FROM tt_form_dinamico_det As T "
				+ "INNER JOIN tt_form_dinamico_enc E ON (T.encId = E._id) "
				+ "WHERE (T.estId=1)"
				+ " AND (T.campoId = " + idCampo + ") "
				+ "GROUP BY valor "
				+ " ORDER BY valor asc";
		Log.i("Sql", "Select valor otro formulario : " + queryDet);
		ArrayList<String[]> respuesta = Util.ejecutarSQL(this, queryDet, 2);
		if (respuesta.size() > 0) {
			for (String[] fila : respuesta) {
				HashMap<String, String> datos = new HashMap<>();
				datos.put("id", fila[0]);
				datos.put("valor", fila[1]);
				spinnerList.add(fila[1]);
			}
		}

		Spinner spinner = new Spinner(this, 0);
		spinner.setId(campo.get_id());
		// Spinner Drop down elements
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		spinner.setBackground(DrawableLoader.getDrawable(context, R.drawable.edit_text));

		linearLayout.addView(spinner);
		linearLayoutPreguntas.addView(linearLayout);
		// spinner dependiente de otro formulario
		respuestasSelectPreDep.put(campo, spinner);
		respuestasSpinner.put(campo, spinner);
	}
}
