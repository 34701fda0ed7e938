/*
 * Filter screen for census records. The table name, census column and current census, lot and date
 * filters arrive as intent extras. It fills one spinner with the distinct census values of that
 * table and another with the lot codes its rows point to, and offers a date picker. onCreate must
 * set up the date button before recuperarValores, which writes the incoming date into it, and
 * recuperarValores must run before cargarListas, which builds its queries from tabla and
 * CampoCenso. Spinner listeners keep censo and lotId in step. The accept handler returns them,
 * with "---" turned into null, plus the date text as the activity result.
 */
package siam.sigaind.com.siiam.Filtros;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.R;

public class FiltroCensos extends Activity {
    String censo = null;
    String lotId = null;
    String traId = null;
    String fecha = null;
    String tabla = null;
    String CampoCenso = null;
    private Button mPickDate;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Shared between showDialog in the button listener and the switch in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;


    /**
     * Runs the query, adds the first column of each row as text, and places "---" at position 0 so
     * the first entry means no filter. A query with no rows leaves a spinner holding only "---".
     */
    public static void rellenarSpinner(Spinner spinner, String sql, Context con) {

        Log.i("Seguimiento", "Ingresamos a la funcion: Util.rellenarSpinner");
        List<String> worldlist;
        worldlist = new ArrayList<String>();


        //Creamos una variable tipo cursor que obtiene los vaores de la sentecia SQL
        //variable de clase Conection para coexión con la base de datos
        new DatabaseHelper(con);
        // The database is opened through the shared manager and closed through it at the end of
        // this method, after the cursor is closed.
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.i("Seguimiento", "Iniciamos las clases de la base de datos");
        Log.i("Seguimiento", sql);
        Cursor valores = database.rawQuery(sql, null);

        worldlist.add("---");
        if (valores.moveToFirst()) {
            do {
                worldlist.add(valores.getString(0));
            } while (valores.moveToNext());
        }
        valores.close();
        Log.i("Seguimiento", "Iniciamos la operaciones para rellenar el Spiner");

        ArrayAdapter<String> dataadapter = new ArrayAdapter<String>(con, android.R.layout.simple_spinner_item, worldlist);
        dataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataadapter);
        Log.i("Seguimiento", "Terminamos la operaciones para rellenar el Spiner");
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Stores the picked date, shows it on the button and reloads both spinners.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                    updateDisplay();
                    // Rebuilding the adapters returns both spinners to "---", so earlier choices
                    // are selected again afterwards.
                    String censoPrevio = censo;
                    String lotePrevio = lotId;
                    cargarListas();
                    seleccionar((Spinner) findViewById(R.id.spCenso), censoPrevio);
                    seleccionar((Spinner) findViewById(R.id.spLote), lotePrevio);
                }
            };

    /**
     * Selects the first item whose text equals valor. With a null or unmatched valor, the
     * selection is left unchanged, which after a reload is the "---" entry.
     */
    private static void seleccionar(Spinner spinner, String valor) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(valor)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    private void updateDisplay() {
        // Builds year-month-day with two-digit month and day; month index 2 and day 7 end in
        // "-03-07".
        this.mPickDate.setText(new StringBuilder().append(mYear).append("-").append(CalMes(mMonth)).append("-").append(CalDia(mDay)).append(""));
    }

    /**
     * Pads one-digit days with a leading zero: 7 gives "07", 12 stays "12".
     */
    public String CalDia(int dia) {
        String d = Integer.toString(dia);
        if (dia < 10) {
            d = "0" + d;
        }
        return d;
    }

    /**
     * Calendar months run from 0, so one is added before padding: 0 gives "01" and 11 gives "12".
     */
    public String CalMes(int mes) {
        mes++;
        String d = Integer.toString(mes);
        if (mes < 10) {
            d = "0" + d;
        }
        return d;
    }

    public void aceptarCLick(View v) {
        //se inician los compnentes del xml
        Spinner cen = (Spinner) findViewById(R.id.cbmLabor);
        Spinner lot = (Spinner) findViewById(R.id.spLote);

        // "---" is the no-filter placeholder added by rellenarSpinner, so it is sent back as null.
        if (lotId.contentEquals("---")) {
            lotId = null;
        } else {
            lotId = lotId;
        }

        if (censo.contentEquals("---")) {
            censo = null;
        } else {
            censo = censo;
        }

        // The button only gets text from an incoming date or from the dialog, so empty text means
        // no date filter.
        if (mPickDate.getText().length() > 0) {
            fecha = mPickDate.getText().toString();
        } else {
            fecha = null;
        }
        Intent intent = new Intent();

        // These keys match the ones recuperarValores reads, so a result can be passed back in as
        // the starting filter.
        intent.putExtra("censo", censo);
        intent.putExtra("lote", lotId);
        intent.putExtra("fecha", fecha);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /*Evento click para cancelar el filtro
     */
    public void cancelarCLick(View v) {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /*metodo para cargar los spineers de censos y lotes
     * */

    public void cargarListas() {
        Spinner cen = (Spinner) findViewById(R.id.spCenso);
        Spinner lot = (Spinner) findViewById(R.id.spLote);
        // Table and column names come from intent extras and are pasted into SQL text, so they are
        // quoted as identifiers first.
        String campo = identificador(CampoCenso);
        String nombreTabla = identificador(tabla);
        // With tabla "Censos" and CampoCenso "fecha", the census query becomes SELECT "fecha" FROM
        // "Censos" WHERE eliminado = 0 GROUP BY "fecha" ORDER BY "fecha" desc. The grouping makes
        // each value appear once, newest or highest first.
        String sql = "SELECT " + campo + " FROM " + nombreTabla + " ";
        String sql1 = sql + "WHERE eliminado = 0 ";
        String groupby = " GROUP BY " + campo + " ORDER BY " + campo + " desc ";
        rellenarSpinner(cen, sql1 + groupby, this);
        // Lot codes come from Lotes through the table's lotId. Only rows that are not deleted
        // count, each code appears once, and codes are sorted ascending.
        String sqllote = "SELECT LT.lotCodigo FROM " + nombreTabla + " AS L JOIN Lotes AS LT ON L.lotId=LT.idTabla  ";
        String sqllote1 = sqllote + "WHERE L.eliminado = 0 ";
        String gb = "GROUP BY LT.lotCodigo ORDER BY LT.lotCodigo asc ";
        rellenarSpinner(lot, sqllote1 + gb, this);

        // Items are the plain strings from rellenarSpinner, so censo holds the shown text, "---"
        // included.
        cen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View v, int i, long l) {
                // spinner item selected
                censo = spinner.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {
                censo = null;
            }
        });
        lot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View v, int i, long l) {
                // spinner item selected
                lotId = spinner.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> spinner) {
                lotId = null;
            }
        });
    }

    /**
     * Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b" and
     * is read as one identifier. Null is returned unchanged.
     */
    private static String identificador(String nombre) {
        if (nombre == null) {
            return null;
        }
        return "\"" + nombre.replace("\"", "\"\"") + "\"";
    }

    public void iniciarDataPicker() {
        mPickDate = (Button) findViewById(R.id.pcfecha);
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        // get the current date
        final Calendar c = Calendar.getInstance();
        // The date fields start at today, so the first dialog opens on the current date. The
        // button text is not touched here.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtros_censos);
        iniciarDataPicker();
        recuperarValores();
        cargarListas();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // showDialog creates a managed dialog once and reuses it, so these fields only set the
        // date shown the first time. Unknown ids get null.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    /*
     Método para deshabilitar el boton Atras
    */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed without calling super, so only the accept and cancel handlers close the screen
        // with a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void recuperarValores() {
        Intent miinte = getIntent();
        Bundle b = miinte.getExtras();
        // Every extra is optional; any missing key leaves its field null.
        if (b != null) {
            censo = b.getString("censo");
            lotId = b.getString("lote");
            traId = b.getString("trabajador");
            fecha = b.getString("fecha");
            tabla = b.getString("tabla");
            CampoCenso = b.getString("CampoCenso");
        }
        // A null date leaves the button empty, which aceptarCLick turns back into a null fecha.
        if (fecha != null)
            mPickDate.setText(fecha);
    }
}
