/*
 * Lets the user pick labor, lot, date, line and palm filters for an operator report and returns
 * them to the calling activity. onCreate wires the views, seeds the date picker with today, fills
 * both spinners from the database and then restores values passed in the extras. The spinner
 * listeners and the date dialog callback update fields as the user interacts. aceptarCLick reads
 * the text fields and returns everything as extras, with null for empty entries.
 */
package siam.sigaind.com.siiam.Filtros;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Calendar;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class FiltroReporteOperario extends Activity {

    /**
     * Filter state shared between the restore step, the spinner listeners and aceptarCLick; null
     * means the filter is not applied.
     */
    String lotId = null;
    String traId = null;
    String fecha = null;
    String labId = null;
    String linea = null;
    String palma = null;

    Spinner cmbLabor;
    Spinner cmbLotes;

    EditText txtLinea;
    EditText txtPalma;

    static final int DATE_DIALOG_ID = 0;
    private Button mPickDate;
    private int mYear;
    private int mMonth;
    private int mDay;


    /**
     * The date is read from the button's label, which updateDisplay or recuperarValores wrote in
     * yyyy-MM-dd form.
     */
    public void aceptarCLick(View v){
        if(mPickDate.getText().length()>0){
        fecha = mPickDate.getText().toString();
        }
        else {
            fecha = null;
        }

        if(txtLinea.getText().length() >0 ){
        linea = txtLinea.getText().toString();}
        else{
            linea = null;
        }

        if(txtPalma.getText().length() > 0){
            palma= txtPalma.getText().toString();
        }
        else{
            palma = null;
        }

        // Keys "labor", "lote", "fecha", "linea" and "palma" must match what the caller reads from
        // the result.
        Intent i = new Intent();
        i.putExtra("labor",labId);
        i.putExtra("lote", lotId);
        i.putExtra("fecha",fecha);
        i.putExtra("linea",linea);
        i.putExtra("palma",palma);

        setResult(RESULT_OK, i);
        finish();
    }

    public void cancelarCLick(View v){
            Intent i = new Intent();
            setResult(RESULT_CANCELED, i);
            finish();
    }

    /**
     * Seeds mYear, mMonth and mDay with the current date, so the first dialog opens on today.
     * mPickDate must be assigned here before recuperarValores writes a restored date into it.
     */
    public void iniciarDataPicker(){

        mPickDate = (Button) findViewById(R.id.rropActualizarFecha);

        mPickDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog routes through onCreateDialog with DATE_DIALOG_ID to build the
                // picker.
                showDialog(DATE_DIALOG_ID);
            }
        });

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filtro_reporte_operario);

        txtLinea = (EditText) findViewById(R.id.ropTxtLinea);
        txtPalma = (EditText) findViewById(R.id.ropTxtPalma);

        cmbLabor = (Spinner) findViewById(R.id.rropCmbLabor);
        cmbLotes = (Spinner) findViewById(R.id.rropCmbLote);


        // The views must be found before these calls, since each one writes to them.
        // recuperarValores runs last so restored text is written into views that already exist.
        iniciarDataPicker();
        rellenarSpinnerLabor();
        rellenarSpinnerLote();
        recuperarValores();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Stores the picked date in the fields and refreshes the button label. The next dialog opened
     * reuses these values as its starting date.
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
                }
            };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning false for back bypasses the superclass handling, leaving accept and cancel as
        // the ways out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }

    public void recuperarValores(){
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            lotId = bundle.getString("lote");
            traId = bundle.getString("trabajador");
            fecha = bundle.getString("fecha");
            linea = bundle.getString("linea");
            palma = bundle.getString("palma");
            labId = bundle.getString("labor");
        }

        if(fecha!=null){
            mPickDate.setText(fecha);
        }

        if(linea!=null){
            txtLinea.setText(linea);
        }

        if(palma!=null){
        txtPalma.setText(palma);}
    }

    /**
     * The Util helper fills the spinner from the Labores table. The adapter items are cursors, so
     * column 0 is the labor _id.
     */
    public void rellenarSpinnerLabor(){
        Util.rellenarSpinner(cmbLabor, "Labores", "_id", "labNombre", this, null, null, null);
        cmbLabor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position,
                                       long rowId) {
                // A Spinner also reports its initial selection, so right after filling this sets
                // labId to the id at the initial position, replacing a value received in the
                // extras.
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                labId = cursor.getString(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                labId = null;
            }
        });
    }

    public void rellenarSpinnerLote(){
        // The filter "idTabla > 0" keeps rows with a non-positive id out of the lot list. Column 0
        // of the selected cursor row is idTabla.
        Util.rellenarSpinner2(cmbLotes, "Lotes", "idTabla", "lotCodigo", this, "idTabla > 0",null);
        cmbLotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position,
                                       long rowId) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                lotId = cursor.getString(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                lotId=null;
            }
        });
    }

        /**
         * Builds the label as year-month-day with two-digit month and day; for example month index
         * 0 and day 5 give "...-01-05".
         */
        private void updateDisplay() {
        mPickDate.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(mYear).append("-").append(CalMes(mMonth))
                .append("-").append(CalDia(mDay)).append(""));}

        /**
         * Left-pads a day below 10 with a zero, so 5 becomes "05" and 12 stays "12".
         */
        public String CalDia(int dia)
        {
        String aux = Integer.toString(dia);
                if(dia<10)
                {
                aux = "0"+aux;
                }
                return aux;
                }

        public String CalMes(int mes)
        {
        // Calendar months are 0-based, so one is added before padding: index 0 becomes "01" and
        // index 11 becomes "12".
        mes= mes+1;
        String aux = Integer.toString(mes);
        if(mes<10)
        {
        aux = "0"+aux;
        }
        return aux;
        }
}
