/*
 * Shows the sin_licencia layout, then looks up the FragmentListView and FragmentMeteorologico it
 * hosts by their ids.
 */
package siam.sigaind.com.siiam;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Fragments.FragmentListView;
import siam.sigaind.com.siiam.Fragments.FragmentMeteorologico;

public class ActivitySinLicencia extends AppCompatActivity {


    private ListView lvdataBase;
    private ItemCompraAdapter adapter;
    private ArrayList<ItemCompra> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sin_licencia);
        // The casts require the fragments at these ids to be of these types, or a
        // ClassCastException is thrown; an id with no fragment just yields null.
        FragmentListView fragmentCompras = (FragmentListView) getSupportFragmentManager().findFragmentById(R.id.fragment_ListView);
        FragmentMeteorologico fragmentoPersonalizado = (FragmentMeteorologico) getSupportFragmentManager().findFragmentById(R.id.fmeteorologico);

    }

}
