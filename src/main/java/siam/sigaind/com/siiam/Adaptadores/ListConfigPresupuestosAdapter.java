/*
 * Lists budget rows, each backed by a string map, and lets the user edit the worker count and the
 * task count while the total is recomputed on every edit. A bind fills the label and three fields
 * from the map. Two text watchers then multiply the fields and write all three values back into
 * that same map, so the list given to the constructor ends up holding the edited figures for its
 * owner. The watchers are kept on the holder so the next bind can detach them before it refills
 * the fields.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.annotation.SuppressLint;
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

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListConfigPresupuestosAdapter extends RecyclerView.Adapter {
    private List<HashMap<String,String>> listPresupuestos;

    /**
     * Forwards RecyclerView's generic bind to the typed overload below; the cast holds because
     * onCreateViewHolder only builds TablaHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((TablaHolder) holder, position);
    }

    static class TablaHolder extends RecyclerView.ViewHolder{

        TextView lblLabor, lblLote;
        EditText tfCantTrab,tfCantTarea,tfCantTotal;
        /**
         * The watchers attached by the latest bind, kept so a rebind can detach them; they are
         * null until the holder is first bound.
         */
        TextWatcher watcherTrab, watcherTarea;

        TablaHolder(View view){
            super(view);

            lblLabor= view.findViewById(R.id.lblLabor);
            lblLote= view.findViewById(R.id.lblLote);
            tfCantTrab= view.findViewById(R.id.tfCantTrab);
            tfCantTarea= view.findViewById(R.id.tfCantTarea);
            tfCantTotal= view.findViewById(R.id.tfCantTotal);
        }
    }
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final TablaHolder holder, final int position) {
        final HashMap<String,String> presupuesto = listPresupuestos.get(position);
        // Detaching first stops the setText calls below from firing the previous watchers, which
        // would recompute and write into the map of whatever row this holder showed before.
        holder.tfCantTrab.removeTextChangedListener(holder.watcherTrab);
        holder.tfCantTarea.removeTextChangedListener(holder.watcherTarea);
        holder.lblLabor.setText(presupuesto.get("labNombre"));
        holder.lblLote.setText(presupuesto.get("lotcodigo"));
        holder.tfCantTrab.setText(presupuesto.get("cantOper"));
        holder.tfCantTarea.setText(""+Util.esDecimal(presupuesto.get("canTarea")));
        holder.tfCantTotal.setText( presupuesto.get("cantidad"));

        // Example: workers "3" with a task field that reads as 2.5 gives 3 × 2.5 = 7.5, so the
        // total shows "7.5" and the map stores "3", "2.5" and "7.5"; with both fields empty the
        // total becomes "0.0".
        holder.tfCantTrab.addTextChangedListener(holder.watcherTrab = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String cant=s.toString().trim();
                String cantTarea=holder.tfCantTarea.getText().toString().trim();
                // An empty field counts as zero; text that is not a whole number, such as "2.5",
                // makes Integer.parseInt throw NumberFormatException.
                int cantTrab=(cant.equals("") ? 0 : Integer.parseInt(cant));
                double tareas =(cantTarea.equals("") ? 0 : Util.esDecimal(cantTarea));
                double cantidad= cantTrab*tareas;
                holder.tfCantTotal.setText(""+cantidad);
                presupuesto.put("cantOper",""+cantTrab);
                presupuesto.put("canTarea",""+tareas);
                presupuesto.put("cantidad",""+cantidad);
            }
        });

        // Mirrors the workers watcher with the roles swapped, so editing either field recomputes
        // the same product and rewrites all three map keys.
        holder.tfCantTarea.addTextChangedListener(holder.watcherTarea = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String cantTrab=holder.tfCantTrab.getText().toString().trim();
                String cantTarea=s.toString().trim();
                int cant=(cantTrab.equals("") ? 0 : Integer.parseInt(cantTrab));
                double tareas =(cantTarea.equals("") ? 0 : Util.esDecimal(cantTarea));
                double cantidad= cant*tareas;
                holder.tfCantTotal.setText(""+cantidad);
                presupuesto.put("cantOper",""+cant);
                presupuesto.put("canTarea",""+tareas);
                presupuesto.put("cantidad",""+cantidad);
            }
        });
    }

    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fila_dato_config_presupuesto, parent, false);
        return new TablaHolder(v);
    }

    public ListConfigPresupuestosAdapter(Context context, List<HashMap<String,String>> listPresupuestos){
        this.listPresupuestos = listPresupuestos;
    }

    @Override
    public int getItemCount() {
        return listPresupuestos.size();
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

}
