/*
 * Binds a list of string maps to RecyclerView rows that show the labor name, labor code and lot
 * code, with one checkbox per row. Each row's checked state is kept in its map under "elegido" as
 * "Si" or "No". Because the adapter holds the maps themselves, ticking a row changes the same map
 * objects that getListReportes returns. setReportes swaps in a new list and redraws every row.
 */
package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import siam.sigaind.com.siiam.R;

public class ListProgramacionSelectAdapter extends RecyclerView.Adapter<ListProgramacionSelectAdapter.TablaHolder> {

    private List<HashMap<String, String>> reportes;

    public ListProgramacionSelectAdapter(Context context, List<HashMap<String, String>> reportes) {
        this.reportes = reportes;
    }

    static class TablaHolder extends RecyclerView.ViewHolder {

        TextView lblEstado;
        TextView lblAprobado;
        TextView lblCantidad;
        TextView lblOrden;
        TextView lblLabor;
        TextView lblCodLabor;
        TextView lblLote;
        CheckBox checkLaborProg;
        LinearLayout layoutCheck;
        View viewEstado;

        TablaHolder(View itemView) {
            super(itemView);

            lblOrden = itemView.findViewById(R.id.lblOrden);
            lblLabor = itemView.findViewById(R.id.lblLabor);
            lblCodLabor = itemView.findViewById(R.id.lblCodLabor);
            lblLote = itemView.findViewById(R.id.lblLote);
            lblCantidad = itemView.findViewById(R.id.lblCantidad);
            lblAprobado = itemView.findViewById(R.id.lblAprobado);
            lblEstado = itemView.findViewById(R.id.lblEstado);
            checkLaborProg = itemView.findViewById(R.id.checkLaborProg);
            layoutCheck = itemView.findViewById(R.id.layoutCheck);
            viewEstado = itemView.findViewById(R.id.viewEstado);
        }
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only gives a held
     * view back to the same position and never mixes up checkbox state between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.programar_labor_recycler, viewGroup, false);
        return new TablaHolder(view);
    }

    @Override
    public int getItemCount() {
        return reportes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final TablaHolder holder, final int i) {

        //Obtener el registro
        final int adapterPosition = holder.getAdapterPosition();

        final HashMap<String, String> registro = reportes.get(adapterPosition);

        holder.lblLabor.setText("" + registro.get("labNombre"));
        holder.lblCodLabor.setText("" + registro.get("labCodigo"));
        holder.lblLote.setText("" + registro.get("lotcodigo"));

        // Manejador de eventos click sobre el checkbox
        holder.checkLaborProg.setOnClickListener(view -> {
            // Writes the new state straight into the row's map. replace only changes an existing
            // key, so a map with no "elegido" entry records nothing here.
            if (holder.checkLaborProg.isChecked()) {
                registro.replace("elegido", "Si");
            } else {
                registro.replace("elegido", "No");
            }
        });

        // Every map must already hold "elegido"; a missing key gives null here and the call fails.
        // The box is set again on each bind so a reused view shows this row's own state.
        if (registro.get("elegido").equals("Si"))
            holder.checkLaborProg.setChecked(true);
        else
            holder.checkLaborProg.setChecked(false);


    }

    public List<HashMap<String, String>> getListReportes() {
        return reportes;
    }

    public void setReportes(List<HashMap<String, String>> reportes) {
        // The list is copied into a new ArrayList, so adding or removing items in the caller's
        // list later does not change the rows. The maps inside are still shared.
        this.reportes = new ArrayList<>();
        this.reportes.addAll(reportes);
        notifyDataSetChanged();
    }
}
