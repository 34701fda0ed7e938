/*
 * Fills a ListView with scheduled maintenance orders, using one map per order. Each row shows
 * labor, lot details worded by crop type, worker count, order number, open or closed state and
 * approval. A colored bar shows whether the order has synced. Views passed in for reuse are
 * refilled on every call, so each field is set on every path.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

public class ListProgramacionMttoAdapter extends BaseAdapter {
    private Context context;
    private List<HashMap<String, String>> reportes;

    public ListProgramacionMttoAdapter(Context context, List<HashMap<String, String>> reportes) {
        this.context = context;
        this.reportes = reportes;
    }

    @Override
    public int getCount() {
        return reportes.size();
    }

    @Override
    public Object getItem(int position) {
        return reportes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View layoutItem = convertView;

        // The padding is applied only when a view is newly inflated; a reused view already carries
        // it.
        if (layoutItem == null) {
            layoutItem = LayoutInflater.from(context).inflate(R.layout.listado_programacion_mtto, parent, false);
            final LinearLayout lay = layoutItem.findViewById(R.id.layoutV);
            lay.setPadding(5,0,5,0);
        }

        HashMap<String, String> reporte = reportes.get(position);

        TextView nombre = layoutItem.findViewById(R.id.lblLabor);
        nombre.setText("Labor: " + reporte.get("labNombre"));


        TextView lblLote = layoutItem.findViewById(R.id.lblLote);
        // A null or "0" tipocultivo leaves the lot line empty. This check also keeps null away
        // from the switch below, which would throw on a null string.
        if (Objects.equals(reporte.get("tipocultivo"), "0") || Objects.equals(reporte.get("tipocultivo"), null)) {
            lblLote.setText("");
        } else {
            // The crop type only changes the word for the count: "1" gives Palmas, "2" gives
            // Plantas, and anything else gives Árboles. For example, type "2" with lot A3, 120
            // plants and 4.5 ha gives "Lote A3 | Plantas 120 | Hectarea 4.5".
            switch (reporte.get("tipocultivo")) {
                case "1":
                    lblLote.setText("Lote " + reporte.get("lotcodigo") + " | Palmas " + reporte.get("lotNumeroPalmas") + " | Hectarea " + reporte.get("lotHectarea"));
                    break;
                case "2":
                    lblLote.setText("Lote " + reporte.get("lotcodigo") + " | Plantas " + reporte.get("lotNumeroPalmas") + " | Hectarea " + reporte.get("lotHectarea"));
                    break;
                default:
                    lblLote.setText("Lote " + reporte.get("lotcodigo") + " | Árboles " + reporte.get("lotNumeroPalmas") + " | Hectarea " + reporte.get("lotHectarea"));
                    break;
            }
        }

        TextView lblTrabajadores = layoutItem.findViewById(R.id.lblCantidad);
        lblTrabajadores.setText("Cant. Trabajadores: " + reporte.get("cantTrabajadores"));

        TextView lblNoOrden = layoutItem.findViewById(R.id.lblOrden);
        lblNoOrden.setText("#Orden: " + reporte.get("oreId"));

        TextView lblAprobado = layoutItem.findViewById(R.id.lblAprobado);
        TextView lblEstado = layoutItem.findViewById(R.id.lblEstado);

        // An order that is unsynced and has no order number ("0") shows dashes for state and
        // approval. Otherwise oreCerrada "1" means Cerrado, and any other value means Abierto.
        // Likewise oreaprobada "1" means Si, and any other value means No.
        if (Objects.equals(reporte.get("sync"), "0") && Objects.equals(reporte.get("oreId"), "0")) {
            lblEstado.setText("Estado: -");
            lblAprobado.setText("Aprobado: -");
        } else {
            if (Objects.equals(reporte.get("oreCerrada"), "1"))
                lblEstado.setText("Estado: Cerrado");
            else
                lblEstado.setText("Estado: Abierto");

            if (Objects.equals(reporte.get("oreaprobada"), "1"))
                lblAprobado.setText("Aprobado: Si");
            else
                lblAprobado.setText("Aprobado: No");
        }

        View color = layoutItem.findViewById(R.id.viewEstado);

        // Only sync exactly "0" paints the bar red. Any other value, including a missing key,
        // paints it with the green color resource.
        if (Objects.equals(reporte.get("sync"), "0")) {
            color.setBackgroundColor(Color.RED);
        } else {
            color.setBackgroundColor(context.getResources().getColor(R.color.colorGreenP));
        }


        return layoutItem;
    }
}
