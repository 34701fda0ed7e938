/*
 * Binds ItemNovedades records to RecyclerView rows from the itemjornadanividad layout, filling one
 * text with the name and a second with the initial and final dates. When a row is created, the
 * adapter sets itself as that row's click and long-click handler. It relays these events to
 * handlers supplied through the setters. With no handler set, clicks are dropped and long presses
 * return false.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Clases.ItemNovedades;
import siam.sigaind.com.siiam.R;

public class ItemNovedadAdapter extends RecyclerView.Adapter<ItemNovedadAdapter.ViewHolderDatos>
        implements View.OnClickListener, View.OnLongClickListener {

    private View.OnClickListener listener;
    private View.OnLongClickListener longClickListener;
    ArrayList<ItemNovedades> listDatos;

    @Override
    public void onBindViewHolder(ItemNovedadAdapter.ViewHolderDatos viewHolderDatos, int i) {
        viewHolderDatos.asiganarDatos(listDatos.get(i));
    }
    @Override
    public ItemNovedadAdapter.ViewHolderDatos onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemjornadanividad,null, false);
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
        return new ItemNovedadAdapter.ViewHolderDatos(v);
    }
    public ItemNovedadAdapter(ArrayList<ItemNovedades> listDatos) {
        this.listDatos = listDatos;
    }
    @Override
    public int getItemCount() {
        return listDatos.size();
    }
    @Override
    public void onClick(View view) {
        if(listener!=null){
            listener.onClick(view);
        }
    }
    @Override
    public boolean onLongClick(View view) {
        if(longClickListener!=null){
            longClickListener.onLongClick(view);
            return true;
        }
        return false;
    }
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
    public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    public  class ViewHolderDatos extends RecyclerView.ViewHolder {

        TextView novedad, fechaIni;

        public ViewHolderDatos(View itemView) {
            super(itemView);
            // Views are looked up once per holder and kept for every later bind of that holder.
            novedad = itemView.findViewById(R.id.tvdlActividad);
            fechaIni = itemView.findViewById(R.id.tvHoraTrabaja);
        }


        public void asiganarDatos(ItemNovedades item) {
            novedad.setText(item.getNovNombre());
            // The start date is written first and then read back from the view to build the full
            // line. For start X and end Y the text becomes "FECHA INICIAL: X | FECHA FINAL: Y".
            fechaIni.setText(item.getFechaIni());
            fechaIni.setText("FECHA INICIAL: "+fechaIni.getText()+" | "+"FECHA FINAL: "+item.getFechaFin());
        }
    }
}
