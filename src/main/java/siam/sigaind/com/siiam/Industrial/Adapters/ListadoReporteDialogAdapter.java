/*
 * A ListView-style BaseAdapter, used for a dialog list, that shows one row per process-line
 * report: plantation, report name, description and the total number of detail entries. Rows are
 * inflated only when no recycled view is offered; otherwise the old view is reused and its texts
 * are overwritten.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProceso;
import siam.sigaind.com.siiam.R;

public class ListadoReporteDialogAdapter extends BaseAdapter {

    protected ArrayList<ItemCosecha> items;
    private Context context;
    private List<ReporteLineaProceso> reporteLineaProcesoList;

    public ListadoReporteDialogAdapter(Context context,
                                       List<ReporteLineaProceso> reporteLineaProcesoList) {
        this.context = context;
        this.reporteLineaProcesoList = reporteLineaProcesoList;
    }

    @Override
    public int getCount() {
        return reporteLineaProcesoList.size();
    }

    @Override
    public Object getItem(int position) {
        return reporteLineaProcesoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the report's own _id as the row id, so ids follow the record rather than its
        // position.
        return reporteLineaProcesoList.get(position).get_id();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Inflates only when there is no recycled view to reuse; a reused view keeps its layout
        // and only gets new texts.
        if (convertView == null) {
            LayoutInflater li = LayoutInflater.from(context);
            v = li.inflate(R.layout.item_reportes, parent, false);
        }
        ReporteLineaProceso reporteLineaProceso = reporteLineaProcesoList.get(position);
        // Local names do not match content: lblTiquecobro shows the plantation, lblBodega the
        // report name and lblTercero the description.
        TextView lblTiquecobro = v
                .findViewById(R.id.textPlantacion);
        lblTiquecobro.setText("Plantación: " + reporteLineaProceso.getPlantacion());

        TextView lblBodega = v.findViewById(R.id.txt_nombre_reporte);
        lblBodega.setText("Reporte: " + reporteLineaProceso.getNombre());

        TextView lblTercero = v.findViewById(R.id.txt_descripcion_reporte);
        lblTercero.setText("Descripción: " + reporteLineaProceso.getDescripcion());

        TextView lblProducto = v.findViewById(R.id.txt_equipos_disponibles);
        // Counts every detail, unlike the recycler list, which counts only details flagged as
        // having information.
        lblProducto.setText("Equipos a reportar: " + reporteLineaProceso.getReporteLineaProcesoDetalles().size());

        return v;
    }
}
