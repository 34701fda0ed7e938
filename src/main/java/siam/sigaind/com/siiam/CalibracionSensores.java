/*
 * Collects the line and palm numbers for a lot before an operator report. onCreate reads lote,
 * nombreLabor, lotId, progId and oreId from the launching intent and shows the lot.
 * reporteOperario forwards these with the typed line and palm to FormularioReporteOperarios, atras
 * opens FormularioPosicionamientoOperario, and both then finish this screen.
 */
package siam.sigaind.com.siiam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CalibracionSensores extends Activity  {

	TextView txtLote;
	EditText txtLinea,txtPalma;

	String lote,nombreLabor,lotId,progId,oreId;
	int linea,palma;

	/**
	 * Opens FormularioPosicionamientoOperario and finishes this screen so it does not stay in the
	 * back stack.
	 */
	public void atras(View v){
		Intent i = new Intent();
		i.setClass(this, FormularioPosicionamientoOperario.class);
		startActivity(i);
		finish();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calibracion_sensores);
		txtLote=(TextView)findViewById(R.id.txtLotePositionamientoOperario);

		txtLinea=(EditText)findViewById(R.id.txtLineaPositionamientoOperario);

		txtPalma=(EditText)findViewById(R.id.txtPalmaPositionamientoOperario);

		Intent i = getIntent();
		lote=i.getStringExtra("lote");
		nombreLabor=i.getStringExtra("nombreLabor");
		lotId=i.getStringExtra("lotId");
		progId=i.getStringExtra("progId");
		oreId=i.getStringExtra("oreId");
		txtLote.setText(lote);
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	public void reporteOperario(View v){
		Intent i = new Intent();
		// Each field only needs at least one character, and its text is passed on as a string
		// without numeric checks; lote is read from the label set in onCreate.
		if(txtLinea.length()>0 && txtPalma.length()>0){
			i.putExtra("lote", txtLote.getText().toString());
			i.putExtra("linea", txtLinea.getText().toString());
			i.putExtra("palma", txtPalma.getText().toString());
			i.putExtra("nombreLabor",nombreLabor);
			i.putExtra("lotId", lotId);
			i.putExtra("oreId",oreId);
			i.putExtra("progId", progId);
			i.setClass(this, FormularioReporteOperarios.class);
			startActivity(i);
			finish();
		}else{
			Toast.makeText(getApplicationContext(), "Porfavor ingresar Linea y palma", Toast.LENGTH_SHORT).show();
		}
	}

}
