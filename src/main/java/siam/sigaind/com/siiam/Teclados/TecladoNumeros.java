/*
 * A numeric keypad activity with the same flow as the letter keyboard: prefill from "texto", keep
 * "idCampo", add key labels, delete the last character and clear on long press. The "flotante"
 * extra decides whether the decimal-point key shows "." or nothing. Accept returns the text with
 * RESULT_OK. Cancel returns RESULT_CANCELED but still sends "texto" as "0" together with idCampo.
 */
package siam.sigaind.com.siiam.Teclados;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import siam.sigaind.com.siiam.R;

public class TecladoNumeros extends Activity {
    
    private EditText editText;
    String textoInicial;
    int idCampo = 0;
    /**
     * The initial true is always overwritten in onCreate; getBoolean gives false when the extra is
     * missing, so the point key is blank unless the caller passes true.
     */
    boolean flotante = true;
    
    
    private ImageButton btnLimpiar;

    /**
     * Adds the pressed key's label, so a blank teclaPto adds an empty string.
     */
    public void escribirClick (View v) {
        TextView cuadroTexto = (TextView)this.findViewById(R.id.editTextosalida2);
        Button boton = (Button) this.findViewById(v.getId());        
        String textoActual = cuadroTexto.getText().toString();            
        textoActual += boton.getText().toString();
        cuadroTexto.setText(textoActual);
    }
    
    public void aceptarClick (View v) {
        Intent i = new Intent();
        i.putExtra("texto", editText.getText().toString());
        i.putExtra("idCampo", idCampo);
        setResult(Activity.RESULT_OK, i);
        finish();
    }


    @SuppressLint("SuspiciousIndentation")
    public void cancelarCLick (View v) {
        Intent i = new Intent();
        // Unlike the letter keyboard, cancel still sends a text of "0" and the field id.
        i.putExtra("texto", "0");
        i.putExtra("idCampo", idCampo);
        setResult(Activity.RESULT_CANCELED, i);
        finish();
    }

    
    /**
     * Same trimming rule as the letter keyboard: "12" becomes "1", "1" becomes "", and empty text
     * is unchanged.
     */
    public void eliminarClick (View v) {
        
        TextView cuadroTexto = (TextView)this.findViewById(R.id.editTextosalida2);
        String textoActual = cuadroTexto.getText().toString();
        int longitud = textoActual.length();    
    
        int sizeText = 1;
        
        if(longitud == sizeText)
            cuadroTexto.setText("");
        
        if(longitud > sizeText)
            {
                textoActual = textoActual.substring(0, longitud-1);
                cuadroTexto.setText(textoActual);
            }
    }

      
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
                
        setContentView(R.layout.keyboard2);
      //Se obtiene el texto inicial si es que existe
        this.editText = (EditText)findViewById(R.id.editTextosalida2);
        this.btnLimpiar = (ImageButton) findViewById(R.id.LimpiarText2);
        Bundle extras = getIntent().getExtras();   
        this.editText.setText(extras.getString("texto"));
        
      //Se obtiene el ID del campo a llenar.
        this.idCampo = extras.getInt("idCampo");
        this.flotante = extras.getBoolean("flotante");
        // Must follow setContentView, because tecladoFloat looks up teclaPto in the loaded layout.
        tecladoFloat(this.flotante);
        
        this.btnLimpiar.setOnLongClickListener(new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                editText.setText("");
            return true;
            }
        });
    }
    
    /**
     * Decimals are blocked by blanking the key's label rather than disabling it. With
     * perimitirFloat false, pressing teclaPto makes escribirClick append "".
     */
    public void tecladoFloat(boolean perimitirFloat){
        if(perimitirFloat)
        {
            Button btnFloat = (Button)findViewById(R.id.teclaPto);
            btnFloat.setText(".");
        }
        else
        {
            Button btnFloat = (Button)findViewById(R.id.teclaPto);
            btnFloat.setText("");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in the letter keyboard, back returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        
        return super.onKeyDown(keyCode, event);
    }
}
