/*
 * Only shows the lista_formularios layout; nothing is loaded, bound or returned here.
 */
package siam.sigaind.com.siiam.Listas;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import siam.sigaind.com.siiam.R;

public class listPalmas extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_formularios);
    }
}
