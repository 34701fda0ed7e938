/*
 * Lists process-line reports (ReporteLineaProceso) as cards, reusing the dispatch-order item
 * layout. Each card shows the report's date, name and observation, plus how many of its details
 * carry information. Tapping a card opens ReporteLineaProcesoActivity with that report and an
 * editable flag set to true.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProceso;
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProcesoDetalle;
import siam.sigaind.com.siiam.Industrial.ReporteLineaProcesoActivity;
import siam.sigaind.com.siiam.R;

public class ListadoRegistrosReporteAdapterRecycler extends RecyclerView.Adapter {

    private Context context;
    private List<ReporteLineaProceso> reporteLineaProcesoList;

    public ListadoRegistrosReporteAdapterRecycler(Context context,
                                                  List<ReporteLineaProceso> reporteLineaProcesoList) {
        this.context = context;
        this.reporteLineaProcesoList = reporteLineaProcesoList;
    }

    @Override
    public ListadoRegistrosReporteAdapterRecycler.ReporteLineaProcesoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The dispatch-order layout is reused, so this adapter's views carry dispatch-oriented
        // ids.
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View rowArticulo = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_orden_despacho, parent, false);
        return new ListadoRegistrosReporteAdapterRecycler.ReporteLineaProcesoHolder(rowArticulo);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Bridge for the raw adapter signature; the cast holds because onCreateViewHolder only
        // returns ReporteLineaProcesoHolder.
        onBindViewHolder((ListadoRegistrosReporteAdapterRecycler.ReporteLineaProcesoHolder) viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ReporteLineaProcesoHolder holder, final int position) {
        final int finalPosition = holder.getAdapterPosition();
        final ReporteLineaProceso reporteLineaProceso = reporteLineaProcesoList.get(finalPosition);

        // The reused views get new meanings here: tvTiquete shows the date, tvProveedor the name,
        // tvConductor the observation and tvVehiculo the count.
        holder.tvTiquete.setText("Fecha: " + reporteLineaProceso.getFecha());
        holder.tvProveedor.setText("Nombre: " + reporteLineaProceso.getNombre());
        holder.tvConductor.setText("Observacion: " + reporteLineaProceso.getObservacion());

        // Solo se cuentan los detalles que tienen informacion
        List<ReporteLineaProcesoDetalle> reporteLineaProcesoDetalleList = Stream.of(reporteLineaProceso.getReporteLineaProcesoDetalles())
                .filter(reporteLineaProcesoDetalle -> Boolean.valueOf(reporteLineaProcesoDetalle.isTieneInformacion())
                        .equals(Boolean.TRUE)).collect(Collectors.toList());

        holder.tvVehiculo.setText("Equipos Reportados: " + reporteLineaProcesoDetalleList.size());



        holder.cardViewTiquete.setOnClickListener(view -> reportar(reporteLineaProceso));
    }

    /**
     * The report is sent serialized under "reporteLineaProceso", and "editable" is always true
     * from this list. CLEAR_TOP removes activities stacked above an existing instance of the
     * target.
     */
    private void reportar(ReporteLineaProceso reporteLineaProceso) {
        Intent intent = new Intent(context, ReporteLineaProcesoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("editable", true);
        bundle.putSerializable("reporteLineaProceso", reporteLineaProceso);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return reporteLineaProcesoList.size();
    }

    static class ReporteLineaProcesoHolder extends RecyclerView.ViewHolder {
        CardView cardViewTiquete;
        TextView tvTiquete, tvVehiculo, tvConductor, tvProveedor, tvMateriaP;
        View viewEstado;

        ReporteLineaProcesoHolder(View itemView) {
            super(itemView);

            cardViewTiquete = itemView.findViewById(R.id.cardViewTiquete);
            tvTiquete = itemView.findViewById(R.id.tvTiquete);
            tvVehiculo = itemView.findViewById(R.id.tvVehiculo);
            tvConductor = itemView.findViewById(R.id.tvConductor);
            tvProveedor = itemView.findViewById(R.id.tvProveedor);
            tvMateriaP = itemView.findViewById(R.id.tvMateriaP);
            viewEstado = itemView.findViewById(R.id.viewEstado);
        }
    }
}
