/*
 * Lists budget subtypes in a RecyclerView, showing alias, unit and labor code, with a checkbox on
 * each row. A tap stores "Si" or "No" under "elegido" in the row's map, and binding restores the
 * checkbox from that value. The unit comes from the labor unit, or from the product unit when the
 * labor unit is empty.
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

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.R;

public class ListSubTipoPresupuestoAdapter extends RecyclerView.Adapter<ListSubTipoPresupuestoAdapter.TablaHolder> {
    private List<HashMap<String, String>> listPresupuestos;

    @Override
    public void onBindViewHolder(final TablaHolder tablaHolder, final int position) {

        // Reads the row by the holder's current adapter position instead of the position argument.
        final int pos = tablaHolder.getAdapterPosition();
        final HashMap<String, String> presupuesto = listPresupuestos.get(pos);

        // Only an empty unidadLabor falls back to unidadProducto. A missing (null) unidadLabor is
        // not equal to "", so it is passed through as is.
        String unidad = "".equals(presupuesto.get("unidadLabor")) ? presupuesto.get("unidadProducto") : (presupuesto.get("unidadLabor"));

        tablaHolder.lblLabor.setText(presupuesto.get("alias"));
        tablaHolder.lblUnidad.setText(unidad);
        tablaHolder.lblCodigo.setText(presupuesto.get("labCodigo"));

        // A click listener, unlike a change listener, does not fire on the setChecked calls below.
        // Restoring the state therefore never overwrites "elegido".
        tablaHolder.checkBox.setOnClickListener(view -> {
            if (tablaHolder.checkBox.isChecked()) {
                presupuesto.put("elegido", "Si");
            } else {
                presupuesto.put("elegido", "No");
            }
        });

        // The box is checked only for "Si"; a missing or other value shows it unchecked.
        if (Objects.equals(presupuesto.get("elegido"), "Si")) {
            tablaHolder.checkBox.setChecked(true);
        } else {
            tablaHolder.checkBox.setChecked(false);
        }

    }

    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View vi = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_lista_subtipo_presupuestos, viewGroup, false);
        return new TablaHolder(vi);
    }

    public ListSubTipoPresupuestoAdapter(Context context, List<HashMap<String, String>> listPresupuestos) {
        this.listPresupuestos = listPresupuestos;
    }

    @Override
    public int getItemCount() {
        return listPresupuestos.size();
    }

    static class TablaHolder extends RecyclerView.ViewHolder {
        TextView lblLabor, lblUnidad, lblCodigo;
        CheckBox checkBox;

        TablaHolder(View view) {
            super(view);
            lblLabor = view.findViewById(R.id.lblLabor);
            lblUnidad = view.findViewById(R.id.lblUnidad);
            lblCodigo = view.findViewById(R.id.lblCodigo);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }

    /**
     * Each position is its own view type, so holders are reused only at their own position.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }
}
