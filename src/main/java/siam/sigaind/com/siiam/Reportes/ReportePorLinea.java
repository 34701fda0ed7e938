/*
 * Lets the user enter a start and end line for a lot, computes the amount they cover in the
 * labor's unit, and returns it to the calling activity. onCreate reads the lot and labor ids and
 * loads the lot name, line count, unit and density. Each line field is filled through the
 * TecladoNumeros activity, whose result comes back to onActivityResult. aceptarCLick runs
 * CalcularCantidad and returns RESULT_OK (-1) with cantidad, l1 and l2, while cancelarCLick
 * returns 0.
 */
package siam.sigaind.com.siiam.Reportes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class ReportePorLinea extends AppCompatActivity {
    /**
     * The default "0" stays when the intent has no extras.
     */
    String lotId = "0";
    String labId = "0";

    int NumLineas = 0;
    /**
     * Palms per hectare from index 3 of the lot data.
     */
    int densidad = 0;
    String unidad = "";

    /**
     * Line text that does not parse counts as 0, and the lines are swapped so the smaller comes
     * first (20 and 5 become 5 to 20). The palm count is returned as is for Palma and any
     * unrecognised unit, and divided by density for Hectarea, e.g. 286 palms at 143 per hectare
     * gives 2.0.
     */
    public float CalcularCantidad(Context contexto) {

        int linea1 = 0;
        int linea2 = 0;
        float num1 = 0f;
        EditText tfLinea1 = findViewById(R.id.linea1);
        EditText tfLinea2 = findViewById(R.id.Linea2);

        try {
            linea1 = Integer.parseInt(tfLinea1.getText().toString());
        } catch (NumberFormatException e) {
            Log.i("Seguimiento", "Error al pasar el texto a numero de la variable lin1: " + e);
        }

        try {
            linea2 = Integer.parseInt(tfLinea2.getText().toString());
        } catch (NumberFormatException e) {
            Log.i("Seguimiento", "Error al pasar el texto a numero de la variable lin2: "+e);
        }

        if (linea1 > linea2) {
            int aux = linea1;
            linea1 = linea2;
            linea2 = aux;
        }

        num1=Util.ConsultarNumPalmasCP(this,linea1,linea2,lotId);
        if (num1 == 0) {
         num1=Util.ConsultarNumPalmasDL(this,linea1,linea2,lotId);
        }

        if(unidad.equals("Palma")){
            Log.i("Seguimiento", "Ingrese al IF");

        }else if(unidad.equals("Hectarea") || unidad.equals("HECTAREA")){
            num1 = densidad > 0 ? (num1 / (float) densidad) : 0f;
            Log.i("Seguimiento", "Ingrese al ELSE IF");

        }else{
            Log.i("Seguimiento", "Ingrese al ELSE");
        }

        return num1;
    }

    public void aceptarCLick(View v) {

        EditText tfLinea1 = findViewById(R.id.linea1);
        EditText tfLinea2 = findViewById(R.id.Linea2);

        // Both fields must be non-empty; l1 and l2 carry the text as typed, not the swapped
        // values.
        if (tfLinea1.length() > 0 && tfLinea2.length() > 0) {
            float cantidad = CalcularCantidad(this);
            Intent intent=new Intent();
            intent.putExtra("cantidad",cantidad);
            intent.putExtra("l1",tfLinea1.getText().toString());
            intent.putExtra("l2",tfLinea2.getText().toString());
            intent.setAction("lineas");
            setResult(-1, intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Debe ingresar la linea inicial y la final ", Toast.LENGTH_LONG).show();
        }

    }

    public void cancelarCLick(View v) {
        setResult(0, new Intent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("Dialogos","Accion: " + (data != null ? data.getAction() : null));

        // Request 10 comes from both keyboard launches. idCampo holds the view id as an Integer,
        // whose hashCode is its own value, so findViewById finds the field to fill.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                int aux = data.getExtras().get("idCampo").hashCode();
                Log.i("Dialogos","Accion: " + aux);
                TextView tv = (TextView) findViewById(aux);
                tv.setText(data.getExtras().get("texto").toString());

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reporte_porlineas);
        recuperarValores();
        Util.actionBar(getSupportActionBar(),"Lineas a reportar",false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    //Use este metodo para capturar cualquier tecla y utilizarla para lo que quiera
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lot data indexes used: 1 name, 2 number of lines, 3 palms per hectare.
     */
    public void recuperarValores() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            lotId = extras.getString("lotId");
            labId = extras.getString("labId");

        }


        Log.i("Seguimiento","Llamaremos la funcion para recuperar datos del lote ");
        String[] DatosLote = Util.recuperarDatosLotes(this,lotId);

        TextView txtlote = findViewById(R.id.lote);
        txtlote.setText(DatosLote[1]);

        TextView txtlineas = findViewById(R.id.lineas);
        txtlineas.setText(DatosLote[2]);

        unidad = Util.ConsultarUnidad(this, labId);
        TextView txt = findViewById(R.id.uni_medida);
        txt.setText(unidad);

        Log.i("Seguimiento","Le pasamos las cantidades a las variables y las parseamos ");

        // A density that does not parse stays 0, and then CalcularCantidad gives 0 hectares
        // instead of dividing.
        try {
            densidad = Integer.parseInt(DatosLote[3]);
        } catch (NumberFormatException e) {
            System.out.println("Error al pasar el texto a numero de la variable: densidad: " + e);
        }

        try {
            NumLineas = Integer.parseInt(DatosLote[2]);
        } catch (NumberFormatException e) {
            System.out.println("Error al pasar el texto a numero de la variable: NumLineas: " + e);
        }

    }

    /**
     * Opens the integer-only keyboard with the current text; the typed value is written back in
     * onActivityResult.
     */
    public void tecladoLinea1Cick(View view) {
        TextView tv = (TextView) findViewById(R.id.linea1);
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.linea1);
        intent.putExtra("texto", tv.getText().toString());
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);
    }

    public void tecladoLinea2Cick(View view) {
        TextView tv = (TextView) findViewById(R.id.Linea2);
        Intent intent = new Intent(this, TecladoNumeros.class);
        intent.putExtra("idCampo",R.id.Linea2);
        intent.putExtra("texto", tv.getText().toString());
        intent.putExtra("flotante", false);
        startActivityForResult(intent,10);
    }

}
