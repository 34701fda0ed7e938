/*
 * Shows active lots in a table, filtered by the zone, planting and material chosen in three
 * spinners, and opens a dialog that counts palms between two lines of a lot. The spinner listeners
 * store the selected ids in zonId, siemId and matId. buscarRegistros reads those ids to build its
 * SQL, turns each result row into a map and hands it to agregarFilaTabla. agregarFilaTabla draws
 * one table row and wires its last cell to reporLineasClick. That dialog reads a line range, calls
 * calcularCantidad and shows the palm count and the count per hectare.
 */
package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListLotes extends AppCompatActivity {

  private Context context = this;
  private TableLayout tabla;
  private TextView tvNotFound;
  private LinearLayout linearLayoutTabla;

  /**
   * Stays empty until its spinner reports a selection; buscarRegistros treats both empty and "0"
   * as no filter on that table.
   */
  private String zonId = "";
  private String siemId = "";
  private String matId = "";

  /**
   * Shared by every dialog that reporLineasClick opens; they prefill its two fields and are set
   * back to "0" by the close button or by input that is not an integer.
   */
  String lineaInicial = "0", lineaFinal = "0";
  String filtroBloque = "", filtroAnio = "", filtroDiasPlanta = "";


  /**
   * Builds one row whose cells follow the order of keys, so the map must hold every key listed;
   * buscarRegistros fills all of them.
   */
  private void agregarFilaTabla(final HashMap<String, String> datos) {
    String[] keys = {
            "zonCodigo", "lotCodigo", "simNombre", "matNombre", "lotNumeroPalmas",
            "lotHectarea", "diasCiclo", "ppr", "datoslinea"
    };
    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    TableRow row = new TableRow(this);
    row.setLayoutParams(layoutParams);
    TableRow.LayoutParams cellParams = new TableRow.LayoutParams();
    for (String key : keys) {
      TextView coll = new TextView(this);
      // A null value, such as a missing database column, is passed to String.valueOf(Object) and
      // shows as the text "null".
      coll.setText(String.valueOf(datos.get(key)));
      coll.setGravity(Gravity.CENTER_HORIZONTAL);
      coll.setTypeface(Typeface.SERIF);
      // The appearance is applied before setTextSize, so the 17 below overrides the style's size.
      coll.setTextAppearance(this, R.style.TableTexts);
      coll.setBackgroundResource(R.drawable.cell_shape);
      coll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

      // Only the datoslinea cell gets a click handler, and only when its text is exactly
      // "Consultar", which buscarRegistros sets for every row.
      if (key.equals("datoslinea") && datos.get(key).contentEquals("Consultar")) {
        coll.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            reporLineasClick(datos);
          }
        });
      }

      row.addView(coll, cellParams);
    }
    String id = datos.get("id");
    Objects.requireNonNull(id);
    // requireNonNull throws when the map has no "id", and parseInt throws for a non-numeric id;
    // either exception leaves buscarRegistros at this row and reaches its caller.
    row.setId(Integer.parseInt(id));
    tabla.addView(row);
  }



  /**
   * Each spinner is filled first and then given a listener that copies the chosen id into its
   * matching field.
   */
  private void inicializarSpinners() {
    Spinner spZona = (Spinner)findViewById(R.id.spZonaA);
    Util.rellenarSpinnerInicioVacioConNombre2(spZona, "ZonaPlantacion", "idTabla", "zonNombre", this,"estId = 1", null, "--- Seleccionar ---");

    spZona.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> arg0, View v, int pos, long id) {
        // The first column of the selected cursor row is kept as the id, so the cursor that fills
        // the spinner must put its id in column 0.
        Cursor c = (Cursor) arg0.getItemAtPosition(pos);
        zonId = c.getString(0);

      }
      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
        zonId = "";
      }
    });

    Spinner spSiembra = (Spinner)findViewById(R.id.spSiembraA);
    Util.rellenarSpinnerInicioVacioConNombre2(spSiembra, "SiembraPrograma", "idTabla", "simNombre", this,"estId = 1", null, "--- Seleccionar ---");

    spSiembra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> arg0, View v, int pos, long id) {
        Cursor c = (Cursor) arg0.getItemAtPosition(pos);
        siemId = c.getString(0);

      }
      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
        siemId = "";
      }
    });


    Spinner spMaterial = (Spinner)findViewById(R.id.spMaterialA);
    Util.rellenarSpinnerInicioVacioConNombre2(spMaterial, "Material", "idTabla", "matNombre", this,"estId = 1", null, "--- Seleccionar ---");

    spMaterial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> arg0, View v, int pos, long id) {
        Cursor c = (Cursor) arg0.getItemAtPosition(pos);
        matId = c.getString(0);

      }
      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
        matId = "";
      }
    });

  }




  public void buscarRegistros() throws ParseException {

    AutoCompleteTextView autoTxtCiclo = (AutoCompleteTextView) findViewById(R.id.autoTxtCiclo);
    AutoCompleteTextView autoTxtPPR = (AutoCompleteTextView) findViewById(R.id.autoTxtPPR);

    // A zone id of "0" means all zones, the same as having no selection.
    boolean zonTodas = zonId.equals("0");

    // Selects 24 columns, and the mapping below reads them by position 0 to 23, so adding or
    // reordering columns means changing both. The LEFT JOINs keep lots that have no material,
    // planting or zone match and give nulls in those columns.
    String sql = "SELECT  L.idTabla, L.lotCodigo, L.lotNombre, L.lotHectarea, L.lotNumeroPalmas, L.densidad, L.lotPPr,  L.lotPalmasIniciales, L.fechaUpdate, L.cicloInicio, L.cicloFin, L.estId, M.matNombre, L.empId, S.simNombre, Z.zonCodigo,  Z.zonNombre, L.estProduccion, L.cecoId, L.tipocultivo, L.lotHectareaTotal, L.usuUpdate, L.tipopropiedad, L.plantacion FROM Lotes L  LEFT JOIN Material M ON M.idTabla = L.matId  LEFT JOIN ZonaPlantacion Z ON Z.idTabla = L.zonId  LEFT JOIN SiembraPrograma S ON S.idTabla = L.simId  WHERE (L.estId = 1 OR L.estId IS NULL)";
    // With a zone chosen, the base query is rebuilt with the zone condition. Example: zonId "3"
    // and empty matId and siemId give "... AND Z.idTabla = 3 ORDER BY lotCodigo ASC".
    if (!zonTodas && !zonId.equals("")) {
      sql = "SELECT  L.idTabla, L.lotCodigo, L.lotNombre, L.lotHectarea, L.lotNumeroPalmas, L.densidad, L.lotPPr,  L.lotPalmasIniciales, L.fechaUpdate, L.cicloInicio, L.cicloFin, L.estId, M.matNombre, L.empId, S.simNombre, Z.zonCodigo,  Z.zonNombre, L.estProduccion, L.cecoId, L.tipocultivo, L.lotHectareaTotal, L.usuUpdate, L.tipopropiedad, L.plantacion FROM Lotes L  LEFT JOIN Material M ON M.idTabla = L.matId  LEFT JOIN ZonaPlantacion Z ON Z.idTabla = L.zonId  LEFT JOIN SiembraPrograma S ON S.idTabla = L.simId  WHERE (L.estId = 1 OR L.estId IS NULL) AND Z.idTabla = " + zonId;
    }

    if (!matId.equals("0") && !matId.equals("")) {
      sql += " AND M.idTabla = " + matId;
    }

    if (!siemId.equals("0") && !siemId.equals("")) {
      sql += " AND S.idTabla = " + siemId;
    }

    // Must come after every AND filter is appended, or the SQL would be invalid.
    sql += " ORDER BY lotCodigo ASC ";
    Log.i("Sql", sql);

    ArrayList<String[]> lotes = Util.ejecutarSQL(this, sql, 24);
    if (lotes.size() > 0) {

      List<HashMap<String, String>> MyArrList = new ArrayList<>();

      // Removes rows from the end until only the first child is left. This runs only when the
      // query returned rows; with no results the old rows stay and the table is hidden instead.
      int cantidad = tabla.getChildCount();
      while (cantidad > 1) {
        tabla.removeView(tabla.getChildAt(tabla.getChildCount() - 1));
        cantidad = tabla.getChildCount();
      }

      for(String[] register: lotes) {
        String nombreMaterial = register[12];

        // Lots whose material join gave null are skipped, so the table can end up with no data
        // rows even though the query returned some.
        if (nombreMaterial != null) {

          HashMap<String, String> map = new HashMap<>();
            map.put("id", register[0]);
            map.put("lotCodigo", register[1]);
            map.put("lotNombre", register[2]);
            map.put("lotHectarea", register[3]);
            map.put("lotNumeroPalmas", register[4]);
            map.put("densidad", register[5]);
            map.put("ppr", register[6]);
            map.put("lotPalmasIniciales", register[7]);
            map.put("fechaUpdate", register[8]);
            map.put("cicloInicio", register[9]);
            map.put("cicloFin", register[10]);
            map.put("estId", register[11]);
            map.put("matNombre", register[12]);
            map.put("empId", register[13]);
            map.put("simNombre", register[14]);
            map.put("zonCodigo", register[15]);
            map.put("zonNombre", register[16]);
            map.put("estProduccion", register[17]);
            map.put("cecoId", register[18]);
            map.put("tipocultivo", register[19]);
            map.put("lotHectareaTotal", register[20]);
            map.put("usuUpdate", register[21]);
            map.put("tipopropiedad", register[22]);
            map.put("plantacion", register[23]);
            map.put("datoslinea", "Consultar");
          if (register[10] != null) {
            // Días transcurridos desde el fin del ciclo hasta hoy
            map.put("diasCiclo", "" + Util.diferenciaFechas(Util.fechaActual(), register[10])[0]);
          } else {
            map.put("diasCiclo", "-");
          }

          MyArrList.add(map);
          agregarFilaTabla(map);
        }
      }
      // Shown whenever the query returned rows, even if every row was skipped above.
      tvNotFound.setVisibility(View.GONE);
      linearLayoutTabla.setVisibility(View.VISIBLE);

    } else {
      tvNotFound.setVisibility(View.VISIBLE);
      linearLayoutTabla.setVisibility(View.GONE);
    }
  }


    /**
     * Returns {palm count, count divided by hectares}. The count comes from the instance
     * context, not ctx.
     */
    public float[] calcularCantidad(int linIni, int linFin, String lotId, String lotHec, Context ctx) {
        // Starts at 0 so that a lotHec that cannot be parsed leaves 0. This includes null, because
        // that failure is also caught below.
        float numHec = 0;
        try {
            numHec = Float.parseFloat(lotHec);
        } catch (Exception e) {
        }

        if (linIni > linFin) {
            int temp = linIni;
            linIni = linFin;
            linFin = temp;
        }

        float cantidad = Util.ConsultarNumPalmasCP(context, linIni, linFin, lotId);
        // A zero from the first lookup falls back to the second lookup with the same range and
        // lot.
        if (cantidad == 0) {
          cantidad = Util.ConsultarNumPalmasDL(context, linIni , linFin, lotId );
        }
        // If lotHec cannot be parsed as a number, numHec stays 0 and this float
        // division gives Infinity or NaN instead of throwing. Example: 120 palms over 4 hectares
        // gives 30.0.
        float has = cantidad / numHec;
        float[] cantidadHas = {cantidad, has};
        return cantidadHas;
    }




  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, or they return null.
    setContentView(R.layout.lista_material_siembra_lote);
    ActionBar aB =getSupportActionBar();
    Objects.requireNonNull(aB);
    Util.actionBar(aB,"Listado Lotes",false);

    tvNotFound = (TextView) findViewById(R.id.textViewE);
    linearLayoutTabla = (LinearLayout) findViewById(R.id.idlinearLayoutTabla);
    tabla = (TableLayout) findViewById(R.id.tabla);

    inicializarSpinners();

    Button btnConsultar = (Button)findViewById(R.id.btnConsultarMSL);
    // consultar is checked first; only when it returns true does the search run, and any exception
    // is printed instead of closing the screen.
    btnConsultar.setOnClickListener(view -> {

      if(consultar()){
        try {
          buscarRegistros();
        } catch (Exception ex){
          ex.printStackTrace();
        }
      }
    });

    try {
      // Runs once at start while the three ids are still empty, so it lists every lot with estId 1
      // or null whose material join is not null.
      buscarRegistros();
    } catch (Exception ex){
      ex.printStackTrace();
    }

  };
  /**
   * Returns true on every call, so the button always runs the search.
   */
  public boolean consultar() {
    boolean continuar = true;

    return continuar;
  }

  /**
   * Opens a dialog for the clicked row's lot, using the row's "id" to load the lot data and to
   * count palms.
   */
  public void reporLineasClick(final HashMap<String, String> data) {
    final Dialog dialogIF = new Dialog(ListLotes.this);
    dialogIF.setContentView(R.layout.reporte_lineas);
    dialogIF.setTitle("Linea Inicial - Final");

    final String lotId = data.get("id");
    // Positions 1, 2 and 3 fill the lot, material and hectare labels, and position 3 is also the
    // hectare text passed to calcularCantidad.
    final String[] datosLote = Util.recuperarDatosLotes(ListLotes.this, lotId);

    final EditText tfLineaI = (EditText) dialogIF.findViewById(R.id.tfLineaInicialRL);
    tfLineaI.setText("" + lineaInicial);

    final EditText tfLineaF = (EditText) dialogIF.findViewById(R.id.tfLineaFinalRL);
    tfLineaF.setText("" + lineaFinal);

    ((TextView) dialogIF.findViewById(R.id.tvlotRL)).setText(datosLote[1]);
    ((TextView) dialogIF.findViewById(R.id.tvMaterialRL)).setText(datosLote[2]);
    ((TextView) dialogIF.findViewById(R.id.tvHectareaRL)).setText(datosLote[3]);

    final TextView tvResultadoHA = (TextView) dialogIF.findViewById(R.id.tvResultadoRL2);
    final TextView tvResultadoHectHL = (TextView) dialogIF.findViewById(R.id.tvResultadoHectHL);

    Button btnCalcular = (Button) dialogIF.findViewById(R.id.btnCerrarReporLineas);
    // The button with id btnCerrarReporLineas runs the calculation and does not close the dialog.
    btnCalcular.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onClick(View v) {

        // The trimmed text is stored in the shared fields before parsing, so a valid range is
        // prefilled the next time a dialog opens.
        lineaInicial = tfLineaI.getText().toString().trim();
        lineaFinal = tfLineaF.getText().toString().trim();

        try {
          int linI = Integer.parseInt(lineaInicial);
          int linF = Integer.parseInt(lineaFinal);
          // Passes the hectare text and not a number, so calcularCantidad handles text that cannot
          // be parsed.
          float[] cantidad = calcularCantidad(linI, linF, lotId, datosLote[3], context);
          tvResultadoHA.setText(cantidad[0] + "");
          tvResultadoHectHL.setText(cantidad[1] + "");
        } catch (Exception ex) {
          // Reached when either field is not an integer, for example when it is left empty; both
          // the range and the results go back to "0".
          lineaInicial = "0";
          lineaFinal = "0";
          tvResultadoHA.setText("0");
          tvResultadoHectHL.setText("0");
        }
      }
    });

    Button btnCerrar = (Button) dialogIF.findViewById(R.id.btnLimpiarReporLineas);
    // The button with id btnLimpiarReporLineas clears the shared range and the results and then
    // dismisses the dialog. After this, the next dialog opens with "0" in both fields.
    btnCerrar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        lineaInicial = "0";
        lineaFinal = "0";
        tvResultadoHA.setText("0");
        tvResultadoHectHL.setText("0");
        dialogIF.dismiss();
      }
    });
    dialogIF.show();
  }
};
