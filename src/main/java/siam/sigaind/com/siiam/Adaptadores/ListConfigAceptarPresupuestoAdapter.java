/*
 * Shows one editable row per budget map in a RecyclerView, using the
 * list_config_aceptar_presupuesto layout, and writes what the user types back into that same map.
 * Each map supplies labNombre, lotCodigo, lotNumeroPalmas, lotHectarea and cantMaxima for display.
 * The edited quantity is stored in the same map under the cantidad key, so the caller reads
 * results from the list it passed in. Each holder keeps the watcher it was last given, so
 * rebinding swaps watchers instead of stacking them.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import siam.sigaind.com.siiam.R;

public class ListConfigAceptarPresupuestoAdapter extends RecyclerView.Adapter<ListConfigAceptarPresupuestoAdapter.TablaHolder> {

    private List<HashMap<String,String>> listPresupuestos;
    /**
     * Only the list reference is stored; its maps are edited in place, so the caller's list sees
     * every change.
     */
    public ListConfigAceptarPresupuestoAdapter(Context context, List<HashMap<String,String>> presupuestos) {
        this.listPresupuestos =presupuestos;
    }
    @Override
    public ListConfigAceptarPresupuestoAdapter.TablaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_config_aceptar_presupuesto,parent ,false);
        return new TablaHolder(v);
    }
    @Override
    public void onBindViewHolder(final ListConfigAceptarPresupuestoAdapter.TablaHolder holder, final int position) {
        // The holder's current adapter position picks the map, and the watcher below closes over
        // that map, so edits go to the row bound here.
        final int p = holder.getAdapterPosition();
        final HashMap<String,String> presupuesto = listPresupuestos.get(p);

        holder.lblLabor.setText(presupuesto.get("labNombre"));
        holder.lblLote.setText(presupuesto.get("lotCodigo"));
        holder.lblPalmas.setText(presupuesto.get("lotNumeroPalmas"));
        holder.lblHa.setText(presupuesto.get("lotHectarea"));

        // Removing the previous watcher first keeps it from writing the prefilled text into the
        // map of the row this holder showed before. It also stops watchers from piling up on one
        // field.
        if (holder.watcher != null) {
            holder.tfCantidad.removeTextChangedListener(holder.watcher);
        }

        // Every map must hold a cantMaxima entry, since a missing key gives null here. An empty
        // value leaves the field's current text untouched. A value such as "40" is shown, but
        // because the watcher is added afterwards it is not copied into cantidad.
        if (!presupuesto.get("cantMaxima").equals("")){
            holder.tfCantidad.setText(presupuesto.get("cantMaxima"));
        }

        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text is trimmed before storing, so typing " 12 " stores "12" and clearing the
                // field stores an empty string.
                presupuesto.put("cantidad",editable.toString().trim());
            }
        };
        holder.tfCantidad.addTextChangedListener(holder.watcher);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives each row its own type, so a holder is reused only
        // for the same position.
        return position;
    }
    @Override
    public int getItemCount() {
        return listPresupuestos.size();
    }
    static class TablaHolder extends RecyclerView.ViewHolder{
        TextView lblLabor, lblLote, lblPalmas, lblHa;
        EditText tfCantidad, tfTipoEmpresa;
        TextWatcher watcher;

        TablaHolder(View itemView){
            super(itemView);
            lblLabor = itemView.findViewById(R.id.lblLabor);
            lblLote = itemView.findViewById(R.id.lblLote);
            lblPalmas = itemView.findViewById(R.id.lblPalmaSembrada);
            lblHa = itemView.findViewById(R.id.lblHaSembrada);
            tfCantidad = itemView.findViewById(R.id.etxCantidad);
            tfTipoEmpresa = itemView.findViewById(R.id.etxTipoEmpresa);
        }
    }
}
