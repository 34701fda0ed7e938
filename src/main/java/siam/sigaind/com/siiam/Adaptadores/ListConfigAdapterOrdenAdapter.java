/*
 * Shows one row per order map in a RecyclerView from the list_config_supervision_orden layout,
 * with lot code, order id and an accumulated amount, plus two editable quantities. Text typed into
 * the two fields is written back into the row's own map under CantidadTotal and CantidadTraba, so
 * the caller's list holds the edits. Because getItemViewType returns the position, each row gets
 * its own view type. A holder is therefore only rebound to the position it was created for.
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

public class ListConfigAdapterOrdenAdapter extends RecyclerView.Adapter<ListConfigAdapterOrdenAdapter.TablaHolder> {

    private List<HashMap<String,String>> listPresupuestos;
    public ListConfigAdapterOrdenAdapter(Context context, List<HashMap<String,String>> presupuestos) {
        // Only the list is stored; the maps in it are the same objects the watchers edit.
        this.listPresupuestos =presupuestos;
    }
    @Override
    public ListConfigAdapterOrdenAdapter.TablaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_config_supervision_orden,parent ,false);
        return new TablaHolder(v);
    }
    @Override
    public void onBindViewHolder(final ListConfigAdapterOrdenAdapter.TablaHolder holder, final int position) {
        // The map is chosen by the holder's adapter position and captured by both watchers below.
        final int p = holder.getAdapterPosition();
        final HashMap<String,String> presupuesto = listPresupuestos.get(p);

        holder.lblLote.setText(presupuesto.get("lotCodigo"));
        holder.lblOrden.setText(presupuesto.get("ordenId"));
        holder.lblCantProgra.setText(presupuesto.get("lblcantAcum"));

        holder.tfCantidad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Map.replace writes only when the key is already present, so each map must be
                // created with a CantidadTotal entry or the typed value is not saved. Text is
                // trimmed, so " 5 " becomes "5".
                presupuesto.replace("CantidadTotal",editable.toString().trim());
            }
        });

        holder.tfCantidadTraba.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // The same rule holds for CantidadTraba: the map must already contain that key for
                // the edit to be stored.
                presupuesto.replace("CantidadTraba",editable.toString().trim());
            }
        });
    }
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if rows before it are inserted or
        // removed.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return listPresupuestos.size();
    }
    static class TablaHolder extends RecyclerView.ViewHolder{
        TextView lblLote, lblOrden, lblCantProgra;
        EditText tfCantidad, tfCantidadTraba, tfTipoEmpresa;
        TablaHolder(View itemView){
            super(itemView);
            lblLote = itemView.findViewById(R.id.lblLote);
            lblOrden = itemView.findViewById(R.id.lblOrden);
            lblCantProgra = itemView.findViewById(R.id.lblCantProgra);
            tfCantidad = itemView.findViewById(R.id.etxCantidad);
            tfCantidadTraba = itemView.findViewById(R.id.etxCantidadRealiza);
            tfTipoEmpresa = itemView.findViewById(R.id.etxTipoEmpresa);
        }
    }

}
