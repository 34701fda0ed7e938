/*
 * Shows lots in a RecyclerView as rows with division, planting, lot code, palm count and hectares,
 * plus a checkbox. The checkbox stores the user's choice in that row's own map under "elegido" as
 * "Si" or "No". Each bind reads the key back, so a recycled row always shows its own map's state.
 * setFilter installs a new list that holds the same map objects, so a tick made while filtered
 * also reaches the caller's maps. getListLotes returns whichever list is current.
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

public class ListLotesSelectAdapter extends RecyclerView.Adapter<ListLotesSelectAdapter.TablaHolder> {


    /**
     * Rows being shown. It starts as the caller's list and becomes an adapter-owned copy after
     * setFilter.
     */
    private List<HashMap<String, String>> listLotes;

    @Override
    public void onBindViewHolder(final TablaHolder tablaHolder, final int position) {
        // Looks up the row by the holder's current adapter position rather than by the position
        // argument.
        final int pos = tablaHolder.getAdapterPosition();
        final HashMap<String, String> lote = listLotes.get(pos);

        tablaHolder.lblDivision.setText(lote.get("zonCodigo"));
        tablaHolder.lblSiembra.setText(lote.get("simNombre"));
        tablaHolder.lblLote.setText(lote.get("lotCodigo"));
        tablaHolder.lblPalmas.setText(lote.get("lotNumeroPalmas"));
        tablaHolder.lblHa.setText(lote.get("lotHectarea"));

        // The listener is attached before the state is restored below, and setChecked does not
        // fire a click listener, so restoring never writes back into the map. Rebinding replaces
        // the listener, so a recycled holder writes only to its new row.
        tablaHolder.checkBoxLote.setOnClickListener(view -> {
            if (tablaHolder.checkBoxLote.isChecked()) {
                lote.put("elegido", "Si");
            } else {
                lote.put("elegido", "No");
            }
        });

        // A map with no "elegido" entry, or any value other than "Si", shows as unchecked.
        if (Objects.equals(lote.get("elegido"), "Si")) {
            tablaHolder.checkBoxLote.setChecked(true);
        } else {
            tablaHolder.checkBoxLote.setChecked(false);
        }

    }

    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View vi = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_lista_lotes, viewGroup, false);
        return new TablaHolder(vi);
    }

    public ListLotesSelectAdapter(Context context, List<HashMap<String, String>> listLotes) {
        this.listLotes = listLotes;
    }

    @Override
    public int getItemCount() {
        return listLotes.size();
    }

    static class TablaHolder extends RecyclerView.ViewHolder {
        TextView lblDivision, lblSiembra, lblLote, lblPalmas, lblHa;
        CheckBox checkBoxLote;

        TablaHolder(View view) {
            super(view);
            lblDivision = view.findViewById(R.id.lblDivision);
            lblSiembra = view.findViewById(R.id.lblSiembra);
            lblLote = view.findViewById(R.id.lblLote);
            lblPalmas = view.findViewById(R.id.lblPalmas);
            lblHa = view.findViewById(R.id.lblHa);
            checkBoxLote = view.findViewById(R.id.checkBoxLote);
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for that same
     * position.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    public List<HashMap<String, String>> getListLotes() {
        return listLotes;
    }

    /**
     * Later size changes to the caller's list no longer affect this adapter, but each row map is
     * still shared.
     */
    public void setFilter(List<HashMap<String, String>> listaLotes){
        listLotes = new ArrayList<>();
        listLotes.addAll(listaLotes);
        notifyDataSetChanged();
    }
}
