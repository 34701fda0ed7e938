/*
 * Lists budget entries in a RecyclerView, showing execution date, labor, lot and quantity, with a
 * checkbox on each row. A click writes "Si" or "No" into the row map's "elegido" entry, and
 * binding sets the checkbox from that entry. setFilter swaps in a new list that refers to the same
 * maps, so selections made while filtered stay in the maps the caller holds.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.R;

public class ListPresupuestosAdapter extends RecyclerView.Adapter<ListPresupuestosAdapter.TablaHolder> {

    private List<HashMap<String, String>> listPresupuestos;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final TablaHolder tablaHolder, final int position) {
        // The row is fetched by the holder's current adapter position, not by the position
        // parameter.
        final int pos = tablaHolder.getAdapterPosition();
        final HashMap<String, String> presupuesto = listPresupuestos.get(pos);

        tablaHolder.lblFecha.setText(presupuesto.get("fechaEjecucion"));
        tablaHolder.lblLabor.setText(presupuesto.get("labNombre"));
        tablaHolder.lblLote.setText(presupuesto.get("lotcodigo"));
        tablaHolder.lblCantidad.setText(presupuesto.get("cantidad"));

        // Programmatic setChecked below does not trigger this click listener, so only a real tap
        // changes "elegido". Each bind replaces the listener, so a reused holder never writes into
        // a previous row's map.
        tablaHolder.checkBox.setOnClickListener(view -> {
            if (tablaHolder.checkBox.isChecked()) {
                presupuesto.put("elegido", "Si");
            } else {
                presupuesto.put("elegido", "No");
            }
        });

        // Any value other than "Si", including a missing key, leaves the box unchecked.
        if (Objects.equals(presupuesto.get("elegido"), "Si")) {
            tablaHolder.checkBox.setChecked(true);
        } else {
            tablaHolder.checkBox.setChecked(false);
        }

    }

    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View vi = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_lista_presupuestos, viewGroup, false);
        return new TablaHolder(vi);
    }

    public ListPresupuestosAdapter(Context context, List<HashMap<String, String>> listPresupuestos) {
        this.listPresupuestos = listPresupuestos;
    }

    @Override
    public int getItemCount() {
        return listPresupuestos.size();
    }

    static class TablaHolder extends RecyclerView.ViewHolder {
        TextView lblFecha, lblLabor, lblLote, lblCantidad;
        CheckBox checkBox;

        TablaHolder(View view) {
            super(view);
            lblFecha = view.findViewById(R.id.lblFecha);
            lblLabor = view.findViewById(R.id.lblLabor);
            lblLote = view.findViewById(R.id.lblLote);
            lblCantidad = view.findViewById(R.id.lblCantidad);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }

    /**
     * The id equals the position, so an id identifies a slot in the current list rather than a
     * particular entry.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Giving every position a distinct view type keeps RecyclerView from reusing one row's holder
     * at another position.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    /**
     * The new ArrayList holds the same map references, so ticks made while filtered update the
     * original entries.
     */
    public void setFilter(List<HashMap<String, String>> presupuestos){
        listPresupuestos = new ArrayList<>();
        listPresupuestos.addAll(presupuestos);
        notifyDataSetChanged();
    }
}
