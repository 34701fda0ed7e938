/*
 * Shows order, zone and lot on each row with a checkbox, and stores each choice in that row's own
 * map under "elegido" as "Si" or "No". The caller gets the same maps back through getListOrdenes
 * and reads the choices from them. setFilter swaps the shown list for a copy that holds the same
 * map objects, so choices made before filtering remain on the maps.
 */
package siam.sigaind.com.siiam.Adaptadores;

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

public class ListLotesOrdenesSelectAdapter extends RecyclerView.Adapter{
    private List<HashMap<String,String>> listOrdenes;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Forwards to the typed overload; the cast holds because onCreateViewHolder only builds
        // TablaHolder.
        onBindViewHolder((TablaHolder) holder, position);
    }

    static class TablaHolder extends RecyclerView.ViewHolder{

        TextView lblOrden,lblLote,lblDivision;
        CheckBox checkBoxLote;

        TablaHolder(View view){
            super(view);

            lblDivision = view.findViewById(R.id.lblDivision);
            lblOrden = view.findViewById(R.id.lblOrden);
            lblLote = view.findViewById(R.id.lblLote);
            checkBoxLote = view.findViewById(R.id.checkBoxLote);
        }
    }
    public void onBindViewHolder(final TablaHolder holder, final int position)
    {
        int pos = holder.getAdapterPosition();
        final HashMap<String,String> item = listOrdenes.get(pos);

        holder.lblOrden.setText(item.get("ordenId"));
        holder.lblDivision.setText(item.get("zonCodigo"));
        holder.lblLote.setText(item.get("lotCodigo"));

        // The click writes into the map captured at this bind; rebinding the holder replaces the
        // listener with one for the new row.
        holder.checkBoxLote.setOnClickListener(view -> {
           if(holder.checkBoxLote.isChecked())
           {
               item.put("elegido","Si");
           }else
               item.put("elegido","No");
        });
        // Objects.equals tolerates a missing "elegido" key, which counts as unchecked; the box is
        // reset on every bind so a reused holder never shows another row's state.
        if(Objects.equals(item.get("elegido"), "Si"))
            holder.checkBoxLote.setChecked(true);
        else
            holder.checkBoxLote.setChecked(false);

    }
    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fila_dato_select_lote, parent, false);
        return new TablaHolder(v);
    }

    public ListLotesOrdenesSelectAdapter(Context context, List<HashMap<String,String>> listOrdenes){
        this.listOrdenes = listOrdenes;
    }
    @Override
    public int getItemCount() {
        return listOrdenes.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Position as view type gives each row its own type, so holders are only reused for the
        // same position.
        return position;
    }
    /**
     * Returns the adapter's current list itself, not a copy; after setFilter this is the filtered
     * copy.
     */
    public List<HashMap<String,String>> getListOrdenes(){
        return listOrdenes;
    }

    /**
     * ArrayList.addAll copies references, so the new list shares its maps with the caller's list
     * and the earlier one.
     */
    public void setFilter(List<HashMap<String,String>> listOrdenes)
    {
        this.listOrdenes = new ArrayList<>();
        this.listOrdenes.addAll(listOrdenes);
        notifyDataSetChanged();
    }
}
