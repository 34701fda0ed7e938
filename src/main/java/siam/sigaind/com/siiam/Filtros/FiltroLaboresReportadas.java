/*
 * Shows a filter screen for reported labors and returns the chosen criteria to the activity that
 * started it. onCreate first reads the incoming extras in recuperarValores, including the table
 * name that cargarListas needs to build the lot and labor autocomplete queries. Labor and lot ids
 * are stored in fields only when a dropdown suggestion is picked. The worker text is typed or
 * comes back from the letter keyboard screen under request code 10. aceptarCLick gathers the
 * fields into result extras, with null meaning "no filter", and closes the screen.
 */
package siam.sigaind.com.siiam.Filtros;

import android.app.Activity;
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;

public class FiltroLaboresReportadas extends Activity {

    /**
     * Current filter values; each stays null unless the extras or a user choice set it, and a null
     * value is sent back as no filter for that field.
     */
    String labId = null;
    String lotId = null;
    String traId = null;
    String fecha = null,fecha1=null,fecha2=null;
    String tabla = null;
    static final int DATE_DIALOG_ID = 0;

    private EditText tfFecha;
    private EditText tfFecha2;
    private Button mPickDate;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Fills a spinner with column 0 of every row the query returns, after a leading "---" entry,
     * so position 0 never maps to a row. The database comes from the shared manager and is handed
     * back in the finally block even if the query throws.
     */
    public static void rellenarSpinner(Spinner spinner, String query, Context c) {
        List<String> list = new ArrayList<String>();
        Log.i("Seguimiento", "Ingresamos a la funcion: Util.rellenarSpinner");
        DatabaseHelper myDbHelper = new DatabaseHelper(c);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Log.i("Seguimiento", "Iniciamos las clases de la base de datos");
        Log.i("Seguimiento", query);
        Cursor cursor = null;
        try {
        cursor = db.rawQuery(query, null);
        // The placeholder is added before the rows, so an empty result still leaves the spinner
        // with one selectable item.
        list.add("---");

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        Log.i("Seguimiento", "Iniciamos la operaciones para rellenar el Spiner");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        Log.i("Seguimiento", "Terminamos la operaciones para rellenar el Spiner");

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            BBDD.DatabaseManager.getInstance().closeDatabase(); // Closing database
        }
    }

    public void aceptarCLick(View v) {

        EditText tftrabajador = (EditText) findViewById(R.id.lrTfTrabajador);
        AutoCompleteTextView acvLabor = (AutoCompleteTextView) findViewById(R.id.lrActvLabor);
        AutoCompleteTextView acvLote = (AutoCompleteTextView) findViewById(R.id.lrActvLote);


        // An empty worker field sends null rather than an empty string, so the caller can tell "no
        // worker filter" from a value.
        if (tftrabajador.getText().length() > 0 || !tftrabajador.getText().toString().equals("")) {
            traId = tftrabajador.getText().toString();
        } else {
            traId = null;
        }
        if (lotId == null)
            lotId = null;
        else
            lotId = lotId;
        if (labId == null)
            labId = null;
        else
            labId = labId;

        // Dates are passed on as the text written into the fields by the date picker; an empty
        // field becomes null.
        if (tfFecha.getText().length() > 0) {
            fecha1 = tfFecha.getText().toString();

        } else {

            fecha1 = null;
        }

        if (tfFecha2.getText().length() > 0) {
            fecha2 = tfFecha2.getText().toString();

        } else {

            fecha2 = null;
        }

        // The extra keys here ("labor", "lote", "trabajador", "fecha1", "fecha2") are what the
        // caller reads, so renaming one breaks the handoff.
        Intent i = new Intent();
        i.putExtra("labor", labId);
        i.putExtra("lote", lotId);
        i.putExtra("trabajador", traId);
        i.putExtra("fecha1", fecha1);
        i.putExtra("fecha2", fecha2);

        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Cancelling returns an empty intent with RESULT_CANCELED, so the caller keeps its previous
     * filter.
     */
    public void cancelarCLick(View v) {
        Intent i = new Intent();
        setResult(RESULT_CANCELED, i);
        finish();
    }

    public void cargarListas() {
        // Both date fields open the shared picker from Util on tap, which writes the chosen date
        // back into the tapped field.
        tfFecha = (EditText) findViewById(R.id.lrTfFecha);

        tfFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.obtenerFecha(tfFecha,FiltroLaboresReportadas.this);

            }
        });

        tfFecha2 = (EditText) findViewById(R.id.lrTfFecha2);

        tfFecha2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.obtenerFecha(tfFecha2,FiltroLaboresReportadas.this);

            }
        });

        AutoCompleteTextView acvLabor = (AutoCompleteTextView) findViewById(R.id.lrActvLabor);
        AutoCompleteTextView acvLote = (AutoCompleteTextView) findViewById(R.id.lrActvLote);
        // tabla comes from the "tabla" extra and is spliced in as the source table, so the lot
        // suggestions are limited to lots that have non-deleted rows in that table. This only
        // works after recuperarValores has run.
        String sqlLote = " SELECT LT.idTabla As _id,LT.lotCodigo  AS nombre "
                + " FROM " + tabla+"  AS L JOIN Lotes AS LT ON L.lotId=LT.idTabla "
                + " WHERE L.eliminado = 0 ";
        Util.autocompConSql(acvLote, sqlLote, this, "LT.lotCodigo", "LT.lotCodigo", "LT.lotNombre");

        acvLote.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long rowId) {

                // The autocomplete adapter is backed by a cursor, so the clicked item is the
                // cursor moved to that row, and "_id" is the lot's idTabla through the alias in
                // sqlLote.
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                // lotId changes only when a suggestion is clicked. Typing or clearing text
                // afterwards leaves the last picked id, or the one received in the extras.
                lotId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });

        // Same pattern as the lot query: labors are offered only if the table given in the extras
        // references them in non-deleted rows.
        String sqlLabor = "SELECT LB._id As _id, LB.labNombre As nombre FROM "
                + tabla + " AS L JOIN Labores AS LB ON L.labId=LB._id  ";
        sqlLabor += "WHERE L.eliminado = 0  ";
        Util.autocompConSql(acvLabor, sqlLabor, this, "LB.labNombre", "LB.labNombre", "LB.labCodigo");
        acvLabor.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long rowId) {

                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                labId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            // Request code 10 is the one used by tecladoTrabajadorClick; the keyboard screen
            // returns the typed text under "texto".
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    TextView tftrabajador = (TextView) findViewById(R.id.lrTfTrabajador);
                    tftrabajador.setText(data.getExtras().get("texto").toString());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filtro_labores_reportadas);

        // Order matters here: recuperarValores sets tabla, which cargarListas concatenates into
        // its SQL. If the order were swapped, the queries would read the table name as "null".
        recuperarValores();
        cargarListas();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning false for the back key skips the superclass key handling, so the user is
        // expected to leave through the accept or cancel buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void recuperarValores() {
        Bundle bundle = getIntent().getExtras();
        String key = "tabla";
        Log.i("Seguimiento", "Vamos a recuperar los valores");
        if (bundle != null) {

            labId = bundle.getString("labor");
            lotId = bundle.getString("lote");
            traId = bundle.getString("trabajador");
            fecha = bundle.getString("fecha");
            tabla = bundle.getString(key);
        }
        // Only the worker and the single "fecha" extra are shown again. The received labor and lot
        // ids are kept in fields but not displayed in the autocompletes.
        TextView tfTraId = (EditText) findViewById(R.id.lrTfTrabajador);
        Log.i("Seguimiento", "Se recuperaron los valores");
        if (traId != null)
            tfTraId.setText(traId);

        Log.i("Seguimiento", "Se va a configurar al fecha");
        if (fecha != null) {
            tfFecha = (EditText) findViewById(R.id.lrTfFecha);
            tfFecha.setText(fecha);

        }
    }

    /**
     * Opens the letter keyboard with the current worker text and the target field id. The result
     * arrives in onActivityResult under code 10.
     */
    public void tecladoTrabajadorClick(View V) {

        TextView tftrabajador = (TextView) findViewById(R.id.lrTfTrabajador);
        Intent cambio = new Intent(this, TecladoLetras.class);
        cambio.putExtra("idCampo", R.id.lrTfTrabajador);
        cambio.putExtra("texto", tftrabajador.getText().toString());
        startActivityForResult(cambio, 10);

    }

}
