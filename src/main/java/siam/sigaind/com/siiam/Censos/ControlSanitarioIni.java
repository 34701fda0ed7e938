/*
 * Entry screen for a sanitary check. The user picks a lote from a spinner filled from the Lotes
 * table and types a linea and a palma. irControlSanitario then passes these values and the lote
 * name as string extras to ControlSanitario. The spinner listener is what keeps idLote and
 * nombreLote current, so the button depends on a selection event having fired first.
 */
package siam.sigaind.com.siiam.Censos;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ControlSanitarioIni extends AppCompatActivity {

    private Spinner spinnerLote;
    /**
     * Set from column 0 of the selected spinner row, and null until the first selection event.
     */
    private String idLote;
    private String nombreLote;
    private EditText tfLinea;
    private String linea;
    private EditText tfPalma;
    private String palma;

    public void cancelarCLick(View v) {
        finish();
    }
    public void irControlSanitario(View v)
    {
        // A lote id of 0 counts as no selection. parseInt needs a numeric string here, so the
        // spinner listener must already have set idLote.
        boolean loteSelecvalido = false;
        if(Integer.parseInt(idLote)!=0)
        {
            loteSelecvalido=true;
        }

        // Both fields are validated before the combined test, so each blank field is reported even
        // when the lote is also missing.
        boolean valido1 = Util.validateBlank(tfLinea, this);
        boolean valido2 = Util.validateBlank(tfPalma, this);
        if (loteSelecvalido==false)
        {
            Util.alert(this, "Error", "Debe seleccionar un lote");
        }
        if((loteSelecvalido==true)&&(valido1==true)&&(valido2==true))
        {
            linea=tfLinea.getText().toString().trim();
            palma=tfPalma.getText().toString().trim();
            Intent i = new Intent(ControlSanitarioIni.this, ControlSanitario.class);
            Bundle bundle = new Bundle();
            bundle.putString("linea", linea);
            bundle.putString("palma", palma);
            bundle.putString("idLote", idLote);
            bundle.putString("nombreLote", nombreLote);
            i.putExtras(bundle);
            // If a ControlSanitario is already in the task, the activities above it are cleared
            // instead of another copy being stacked on top.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_sanitario_ini);

        spinnerLote =(Spinner)findViewById(R.id.spinner);
        tfLinea=(EditText)findViewById(R.id.editText1);
        tfPalma=(EditText)findViewById(R.id.editText2);

        // Only lote rows with idTabla above 0 are offered, each shown by lotCodigo, with
        // "-Selección-" passed as the placeholder text.
        String desdeQuery = "Lotes";
        String idCondicion = "idTabla > 0 ";
        String idColumna = "idTabla";
        String nombreColumna = "lotCodigo";
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerLote, desdeQuery, idColumna, nombreColumna, this, idCondicion, null, "-Selección-");
        spinnerLote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each item is a cursor positioned at its row, and columns 0 and 1 are read as the
                // id and the lote name. Android also reports the initial selection here, so idLote
                // is set once the spinner is laid out.
                Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                idLote = cursor.getString(0);
                nombreLote = cursor.getString(1);
                Log.e("Id Lote",idLote);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Util.actionBar(getSupportActionBar(),"Control Sanitario", false);
    }
}
