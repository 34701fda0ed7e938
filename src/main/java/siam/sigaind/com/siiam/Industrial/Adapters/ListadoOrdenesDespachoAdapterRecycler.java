/*
 * Lists dispatch orders (OrdenDespacho) as cards, each showing product, vehicle, driver, trailer,
 * destination and a three-line status summary. A strip on the card is coloured by the order's sync
 * flag. Tapping a card opens ReporteListaInspeccionActivity unless the order's plant approval
 * value is 2. Before opening, eventoRegistro decides which vehicle type and product to pass. When
 * the order has no inspection result yet, buscarListaInspeccion must first find at least one
 * active inspection list for the product. setFilter swaps in a copied list and redraws.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.ListaInspeccion;
import siam.sigaind.com.siiam.Industrial.Modelo.OrdenDespacho;
import siam.sigaind.com.siiam.Industrial.ReporteListaInspeccionActivity;
import siam.sigaind.com.siiam.R;

public class ListadoOrdenesDespachoAdapterRecycler extends RecyclerView.Adapter {

    /**
     * Company id, used both to filter the inspection-list query and as the "empId" extra for the
     * next screen.
     */
    private int empId;
    private Context context;
    /**
     * Starts as the caller's list; after setFilter it is a private copy.
     */
    private List<OrdenDespacho> ordenDespachoList;

    public ListadoOrdenesDespachoAdapterRecycler(Context context,
                                                 List<OrdenDespacho> ordenDespachoList, int empId) {
        this.context = context;
        this.ordenDespachoList = ordenDespachoList;
        this.empId = empId;
    }

    @Override
    public OrdenDespachoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        @SuppressLint({"InflateParams", "LocalSuppress"})
        View rowArticulo = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_orden_despacho, parent, false);
        return new OrdenDespachoHolder(rowArticulo);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Bridge for the raw adapter signature; the cast holds because onCreateViewHolder only
        // returns OrdenDespachoHolder.
        onBindViewHolder((ListadoOrdenesDespachoAdapterRecycler.OrdenDespachoHolder) viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(OrdenDespachoHolder holder, final int position) {
        // The holder's adapter position is read instead of the position parameter, and the order
        // it indexes is captured by the click listener below.
        final int finalPosition = holder.getAdapterPosition();
        final OrdenDespacho ordenDespacho = ordenDespachoList.get(finalPosition);

        // The view names do not match what they show: tvTiquete holds the plate, tvProveedor the
        // driver, tvConductor the trailer and tvVehiculo the destination city.
        holder.tvProducto.setText("Producto: " + ordenDespacho.getProducto());
        holder.tvTiquete.setText("Placa: " + ordenDespacho.getVehiculo());
        holder.tvProveedor.setText("Conductor: " + ordenDespacho.getTrabajador());
        holder.tvConductor.setText("Remolque: " + ordenDespacho.getTrailer());
        holder.tvVehiculo.setText("Ciudad destino: " + ordenDespacho.getDestino());

        String vobo;
        // Maps plant approval: 0 is pending, 1 is approved, and every other value is labelled
        // "Cancelado". The click handler below blocks only the exact value 2.
        if (ordenDespacho.getVoboPlanta() == 0) {
            vobo = "Pendiente de aprobar";
        } else if (ordenDespacho.getVoboPlanta() == 1) {
            vobo = "Aprobado";
        } else {
            vobo = "Cancelado";
        }

        String procesado;
        // Any nonzero processed flag counts as dispatched.
        if (ordenDespacho.getProcesado() == 0) {
            procesado = "Pendiente por despacho";
        } else {
            procesado = "Está despachada";
        }

        // For example, cliente "ACME", approval 1 and processed 0 give "Cliente: ACME\nEstado:
        // Aprobado\nProcesado: Pendiente por despacho".
        String textoCompleto = "Cliente: " + ordenDespacho.getCliente() + "\n" +
                "Estado: " + vobo + "\n" +
                "Procesado: " + procesado;

        holder.tvMateriaP.setText(textoCompleto);

        int sync = ordenDespacho.getSync();

        // 0 paints the strip red and 1 paints it lime green; any other value sets no colour here.
        if (sync == 0) {
            holder.viewEstado.setBackgroundColor(Color.RED);
        } else if (sync == 1) {
            holder.viewEstado.setBackgroundColor(context.getResources().getColor(R.color.verdeLima));
        }

        holder.cardViewTiquete.setOnClickListener(view -> {
            if (ordenDespacho.getVoboPlanta() == 2) {
                Util.alert(context, "Error",
                        "No se puede reportar una lista de inspección a la orden de despacho porque su estado es Cancelado");
            } else {
                eventoRegistro(ordenDespacho);
            }
        });
    }

    /**
     * Queries active (estId = 1) inspection lists for this company and product, reading each row
     * as [idTabla, nombre]. It returns null, not an empty list, when there are no rows, and
     * eventoRegistro treats null as "not parametrized". parseInt throws if idTabla is not numeric.
     */
    private List<ListaInspeccion> buscarListaInspeccion(int producto) {
        List<ListaInspeccion> listaInspeccionList = null;
        String sql = "SELECT idTabla, nombre FROM tm_lista_inspeccion WHERE  empId = " + this.empId + " AND estId = 1 " +
                "AND proId = " + producto + " ";
        System.out.println(sql);
        ArrayList<String[]> data = Util.ejecutarSQL(context, sql, 2);
        if (data.size() > 0) {
            listaInspeccionList = new ArrayList<>();
            for (String[] fila : data) {
                ListaInspeccion listaInspeccion = new ListaInspeccion();
                listaInspeccion.setIdTabla(Integer.parseInt(fila[0]));
                listaInspeccion.setNombre(fila[1]);
                System.out.println(listaInspeccion.toString());
                listaInspeccionList.add(listaInspeccion);
            }
        }
        return listaInspeccionList;
    }

    /**
     * Opens the inspection-report screen with the company id and the serialized order. Without a
     * prior result, the order needs prodTerId > 0 and a non-null list from buscarListaInspeccion,
     * otherwise only an alert is shown. That list serves only as an existence check and is not
     * passed on. With a prior result, vehicle type and product are taken from the result rather
     * than from the order.
     */
    private void eventoRegistro(OrdenDespacho ordenDespacho) {
        Intent intent = new Intent(context, ReporteListaInspeccionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("empId", empId);
        bundle.putSerializable("ordenDespacho", ordenDespacho);
        if (ordenDespacho.getResultadoListaInspeccion() == null) {
            if (ordenDespacho.getProdTerId() > 0) {
                List<ListaInspeccion> listaInspeccionList = buscarListaInspeccion(ordenDespacho.getProdTerId());
                if (listaInspeccionList == null) {
                    Util.alert(context, "Error", "Producto no parametrizado");
                    return;
                }
                bundle.putInt("id_tipo_vehiculo", ordenDespacho.getId_tipo_vehiculo());
                bundle.putInt("producto", ordenDespacho.getProdTerId());
                intent.putExtras(bundle);
                // CLEAR_TOP removes any activities above an existing instance of the target in the
                // task before delivering the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                Util.alert(context, "Error", "Producto no parametrizado");
            }
        } else {
            int id_tipo_vehiculo = ordenDespacho.getResultadoListaInspeccion().getId_tipo_vehiculo();
            int prodTerId = ordenDespacho.getResultadoListaInspeccion().getProdTerId();
            bundle.putInt("id_tipo_vehiculo", id_tipo_vehiculo);
            bundle.putInt("producto", prodTerId);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

    }

    @Override
    public int getItemCount() {
        return ordenDespachoList.size();
    }

    /**
     * Copies the given orders into a new list, so the caller's later changes to it do not reach
     * the adapter, then rebinds every row.
     */
    public void setFilter(List<OrdenDespacho> ordenDespachoList) {
        this.ordenDespachoList = new ArrayList<>();
        this.ordenDespachoList.addAll(ordenDespachoList);
        notifyDataSetChanged();
    }

    static class OrdenDespachoHolder extends RecyclerView.ViewHolder {
        CardView cardViewTiquete;
        TextView tvTiquete, tvVehiculo, tvConductor, tvProveedor, tvMateriaP, tvProducto;
        View viewEstado;

        OrdenDespachoHolder(View itemView) {
            super(itemView);

            cardViewTiquete = itemView.findViewById(R.id.cardViewTiquete);
            tvTiquete = itemView.findViewById(R.id.tvTiquete);
            tvVehiculo = itemView.findViewById(R.id.tvVehiculo);
            tvConductor = itemView.findViewById(R.id.tvConductor);
            tvProveedor = itemView.findViewById(R.id.tvProveedor);
            tvMateriaP = itemView.findViewById(R.id.tvMateriaP);
            viewEstado = itemView.findViewById(R.id.viewEstado);
            tvProducto = itemView.findViewById(R.id.tvProducto);
        }
    }
}
