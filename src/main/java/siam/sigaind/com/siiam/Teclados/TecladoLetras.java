/*
 * A full-screen letter keyboard that builds a piece of text and returns it to the activity that
 * started it. onCreate loads the layout, fills the output field from the "texto" extra and keeps
 * the "idCampo" extra. Key buttons add their current label, space adds a blank and delete drops
 * the last character. A toggle relabels the same keys between letters and symbols. Accept returns
 * the text and idCampo with RESULT_OK. Cancel returns RESULT_CANCELED with no extras.
 */
package siam.sigaind.com.siiam.Teclados;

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

public class TecladoLetras extends Activity{
	
	/**
	 * Tracks which label set the keys show: false for letters, true for symbols; cambioTeclasClick
	 * flips it after relabeling.
	 */
	boolean numerico = false;
	private EditText editText;
	String textoInicial;
	int idCampo = 0;
	
	
	private ImageButton btnLimpiar;
	
	/**
	 * Relabels the same 27 key buttons in place rather than swapping views. In symbol mode the
	 * first 18 keys get symbols and the last nine get empty labels, so pressing those nine adds
	 * nothing through escribirClick.
	 */
	public void cambioTeclasClick(View v) {
		
		// The toggle button's label shows the mode it switches to next: "a.." while symbols are
		// shown, "1.." while letters are.
		Button boton = (Button)this.findViewById(v.getId());
		
		if(!numerico)
			{
				boton.setText("a..");
				
				((Button)this.findViewById(R.id.teclaAlfa)).setText("@");
				((Button)this.findViewById(R.id.teclaBeta)).setText("!");
				((Button)this.findViewById(R.id.teclaGamma)).setText("¡");
				((Button)this.findViewById(R.id.teclaDelta)).setText("¿");
				((Button)this.findViewById(R.id.teclaEpsilon)).setText("?");
				((Button)this.findViewById(R.id.teclaZeta)).setText("/");
				((Button)this.findViewById(R.id.teclaEta)).setText("=");
				((Button)this.findViewById(R.id.teclaTeta)).setText("(");
				((Button)this.findViewById(R.id.teclaIota)).setText(")");
				((Button)this.findViewById(R.id.teclaKappa)).setText("&");
				((Button)this.findViewById(R.id.teclaLambda)).setText("*");
				((Button)this.findViewById(R.id.teclaMi)).setText("%");
				((Button)this.findViewById(R.id.teclaNoventainueve)).setText(":");
				((Button)this.findViewById(R.id.teclaNi)).setText(";");
				((Button)this.findViewById(R.id.teclaNinueve)).setText("'");
				((Button)this.findViewById(R.id.teclaXi)).setText("-");
				((Button)this.findViewById(R.id.teclaSetentaynueve)).setText("_");
				((Button)this.findViewById(R.id.teclaEtiqueta)).setText("#");
				((Button)this.findViewById(R.id.teclaOmicron)).setText("");
				((Button)this.findViewById(R.id.teclaPi)).setText("");
				((Button)this.findViewById(R.id.teclaRo)).setText("");
				((Button)this.findViewById(R.id.teclaSigma)).setText("");
				((Button)this.findViewById(R.id.teclaTau)).setText("");
				((Button)this.findViewById(R.id.teclaUpsilon)).setText("");
				((Button)this.findViewById(R.id.teclaFi)).setText("");
				((Button)this.findViewById(R.id.teclaChi)).setText("");
				((Button)this.findViewById(R.id.teclaPsi)).setText("");
				// Set only after every label is changed, so the next press takes the other branch.
				numerico = true;
			}
		else
			{
				boton.setText("1..");
				
				((Button)this.findViewById(R.id.teclaAlfa)).setText("a");
				((Button)this.findViewById(R.id.teclaBeta)).setText("b");
				((Button)this.findViewById(R.id.teclaGamma)).setText("c");
				((Button)this.findViewById(R.id.teclaDelta)).setText("d");
				((Button)this.findViewById(R.id.teclaEpsilon)).setText("e");
				((Button)this.findViewById(R.id.teclaZeta)).setText("f");
				((Button)this.findViewById(R.id.teclaEta)).setText("g");
				((Button)this.findViewById(R.id.teclaTeta)).setText("h");
				((Button)this.findViewById(R.id.teclaIota)).setText("i");
				((Button)this.findViewById(R.id.teclaKappa)).setText("j");
				((Button)this.findViewById(R.id.teclaLambda)).setText("k");
				((Button)this.findViewById(R.id.teclaMi)).setText("l");
				((Button)this.findViewById(R.id.teclaNoventainueve)).setText("m");
				((Button)this.findViewById(R.id.teclaNi)).setText("n");
				((Button)this.findViewById(R.id.teclaNinueve)).setText("ñ");
				((Button)this.findViewById(R.id.teclaXi)).setText("o");
				((Button)this.findViewById(R.id.teclaSetentaynueve)).setText("p");
				((Button)this.findViewById(R.id.teclaEtiqueta)).setText("q");
				((Button)this.findViewById(R.id.teclaOmicron)).setText("r");
				((Button)this.findViewById(R.id.teclaPi)).setText("s");
				((Button)this.findViewById(R.id.teclaRo)).setText("t");
				((Button)this.findViewById(R.id.teclaSigma)).setText("u");
				((Button)this.findViewById(R.id.teclaTau)).setText("v");
				((Button)this.findViewById(R.id.teclaUpsilon)).setText("w");
				((Button)this.findViewById(R.id.teclaFi)).setText("x");
				((Button)this.findViewById(R.id.teclaChi)).setText("y");
				((Button)this.findViewById(R.id.teclaPsi)).setText("z");
				numerico = false;	
			}		
	}

	/**
	 * Appends whatever label the pressed button carries now, so the typed character follows the
	 * toggle mode; for example teclaAlfa writes "a" in letter mode and "@" in symbol mode.
	 */
	public void escribirClick (View v) {
		
		Button boton = (Button)this.findViewById(v.getId());

		
		// This is the same view held in editText, which aceptarClick reads when returning the
		// result.
		TextView cuadroTexto = (TextView)this.findViewById(R.id.editTextosalida);
			
		String textoActual = cuadroTexto.getText().toString();
			
		textoActual+=boton.getText().toString();
		cuadroTexto.setText(textoActual);
	
	}
	
	public void cancelarCLick (View v) {
		// The intent carries no extras, so on cancel the caller gets neither texto nor idCampo.
		Intent i = new Intent();
	    setResult(Activity.RESULT_CANCELED, i);
	    finish();
	}
	
	public void aceptarClick (View v) {
		Intent i = new Intent();
		i.putExtra("texto", editText.getText().toString());
		// idCampo is echoed back unchanged so the caller can tell which of its fields the text
		// belongs to.
		i.putExtra("idCampo", idCampo);
	    setResult(Activity.RESULT_OK, i);
	    finish();
	}

	public void espacioClick (View v) {
	        TextView cuadroTexto = (TextView)this.findViewById(R.id.editTextosalida);
		String textoActual = cuadroTexto.getText().toString();
		textoActual+=" ";
		cuadroTexto.setText(textoActual);
	}
	
	/**
	 * Removes one trailing character and leaves empty text untouched. For example, "abc" (length
	 * 3) becomes "ab" through substring, "a" becomes "" through the equality branch, and ""
	 * matches neither branch.
	 */
	public void eliminarClick (View v) {
		
		TextView cuadroTexto = (TextView)this.findViewById(R.id.editTextosalida);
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
                
        setContentView(R.layout.keyboard);
      //Se obtiene el texto inicial si es que existe
        editText = (EditText)findViewById(R.id.editTextosalida);
        // onCreate expects the launching intent to carry extras; getInt gives 0 when "idCampo" is
        // absent.
        Bundle extras = getIntent().getExtras();   
        editText.setText(extras.getString("texto"));
        // Se obtiene el id del campo a llenar
        this.idCampo = extras.getInt("idCampo");
        
        this.btnLimpiar = (ImageButton)findViewById(R.id.LimpiarText);
        // A long press clears the whole field at once, unlike eliminarClick, which removes one
        // character.
        this.btnLimpiar.setOnLongClickListener(new android.view.View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				editText.setText("");
			return true;
			}
		});
                      
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back returns false without reaching super.onKeyDown, so the Activity's default back
	        // handling is not run from here.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	            
	            return false;
	        }
	        return super.onKeyDown(keyCode, event);

	    }
	

}
