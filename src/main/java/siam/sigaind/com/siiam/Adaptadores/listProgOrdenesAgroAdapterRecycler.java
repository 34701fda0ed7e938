/*
 * Displays agronomy order rows from a list of string maps, copying the oreId, labCodigo,
 * labNombre, lotCodigo, lotPalmas, lotHa and cantidad values into the matching labels of
 * rv_programados. setFilter swaps in a new copy of the given list and redraws every row, so later
 * changes to the caller's list are not seen until setFilter is called again.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import siam.sigaind.com.siiam.R;

public class listProgOrdenesAgroAdapterRecycler extends RecyclerView.Adapter {

    private Context context;
    private List<HashMap<String,String>> ordenesAgronomialist;
    private int[] permisos ;


    public listProgOrdenesAgroAdapterRecycler(Context context, List<HashMap<String, String>> ordenesAgronomialist , int[] permisos) {
        this.context = context;
        this.ordenesAgronomialist = ordenesAgronomialist;
        this.permisos = permisos;
    }

    @Override
    public int getItemCount() {
        return ordenesAgronomialist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setFilter(List<HashMap<String,String>> ordenesAgronomialist) {
        // Copies into a fresh ArrayList rather than keeping the argument, so the adapter owns its
        // list after filtering.
        this.ordenesAgronomialist = new ArrayList<>();
        this.ordenesAgronomialist.addAll(ordenesAgronomialist);
        notifyDataSetChanged();
    }

    static class TablaHolder extends RecyclerView.ViewHolder {


        TextView lblOreId;
        TextView lblCodLabor;
        TextView lblLabor;
        TextView lblLote;
        TextView lblPalmas;
        TextView lblHa;
        TextView lblCantidad;

        TablaHolder(View v) {
            super(v);

            lblOreId = v.findViewById(R.id.leftColumn);
            lblCodLabor = v.findViewById(R.id.lblLabCodigo);
            lblLabor = v.findViewById(R.id.lblLabNombre);
            lblLote = v.findViewById(R.id.lblLotCodigo);
            lblPalmas = v.findViewById(R.id.lblLotPalmas);
            lblHa = v.findViewById(R.id.lblLotHa);
            lblCantidad = v.findViewById(R.id.lblOreCantidad);

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TablaHolder.
        onBindViewHolder((TablaHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final TablaHolder holder, int i) {



            HashMap <String, String> orden = ordenesAgronomialist.get(i);

            // A missing key gives null from the map, which leaves that label empty rather than
            // failing.
            holder.lblOreId.setText(orden.get("oreId"));
            holder.lblCodLabor.setText(orden.get("labCodigo"));
            holder.lblLabor.setText(orden.get("labNombre"));
            holder.lblLote.setText(orden.get("lotCodigo"));
            holder.lblPalmas.setText(orden.get("lotPalmas"));
            holder.lblHa.setText(orden.get("lotHa"));
            holder.lblCantidad.setText(orden.get("cantidad"));

    }

    @Override
    public TablaHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemViev = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_programados, parent, false);

        return new TablaHolder(itemViev);


    }

}
