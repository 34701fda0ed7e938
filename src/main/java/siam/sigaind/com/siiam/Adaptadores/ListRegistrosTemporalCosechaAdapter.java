/*
 * Lists temporary harvest records in a ListView from maps. It reuses the maintenance-order row
 * layout and gives that layout's fields new meanings: worker, bunches, hours, production unit and
 * tractor. The status color bar is hidden because these records carry no sync state.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.R;

public class ListRegistrosTemporalCosechaAdapter extends BaseAdapter {
    private Context context;
    private List<HashMap<String, String>> registros;

    public ListRegistrosTemporalCosechaAdapter(Context context, List<HashMap<String, String>> registros) {
        this.context = context;
        this.registros = registros;
    }

    @Override
    public int getCount() {
        return registros.size();
    }

    @Override
    public Object getItem(int position) {
        return registros.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View layoutItem = convertView;

        if (layoutItem == null) {
            // Same layout as the maintenance schedule list. The padding is set only on first
            // inflation, and reused views keep it.
            layoutItem = LayoutInflater.from(context).inflate(R.layout.listado_programacion_mtto, parent, false);
            final LinearLayout lay = layoutItem.findViewById(R.id.layoutV);
            lay.setPadding(5,0,5,0);
        }

        HashMap<String, String> registro = registros.get(position);

        TextView labor = layoutItem.findViewById(R.id.lblLabor);
        labor.setText("Labor: " + registro.get("labNombre"));

        // The lot label holds the worker's name here.
        TextView trabajador = layoutItem.findViewById(R.id.lblLote);
        trabajador.setText("Trabajador: " + registro.get("traNombre"));

        TextView racimos = layoutItem.findViewById(R.id.lblCantidad);
        racimos.setText("Racimos: " + registro.get("racimos"));

        // The hours shown are read from the "pdmtJornales" entry.
        TextView horas = layoutItem.findViewById(R.id.lblOrden);
        horas.setText("Horas: " + registro.get("pdmtJornales"));

        TextView produccion = layoutItem.findViewById(R.id.lblAprobado);
        produccion.setText("Unidad de Producción: " + registro.get("uniProduc"));

        TextView tractor = layoutItem.findViewById(R.id.lblEstado);
        // The tractor line is blank unless a "placa" entry exists. Setting it on both paths clears
        // text left over in a reused view.
        if(!Objects.equals(registro.get("placa"), null)) {
            tractor.setText("Tractor: " + registro.get("placa"));
        } else {
            tractor.setText("");
        }

        View color = layoutItem.findViewById(R.id.viewEstado);

        // Hiding the color bar here, rather than only at inflation, also covers views reused from
        // another state.
        color.setVisibility(View.GONE);

        return layoutItem;
    }
}
