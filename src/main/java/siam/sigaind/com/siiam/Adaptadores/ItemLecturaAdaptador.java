/*
 * Binds ItemLectura records to RecyclerView rows from the itemlistalectur layout, each with the
 * value of getPluviometro, a reading and a date. When a row is created, the adapter registers
 * itself for that row's clicks and long clicks. It relays them to handlers given through its
 * setters and does nothing when none is set.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Clases.ItemLectura;
import siam.sigaind.com.siiam.R;

public class ItemLecturaAdaptador extends RecyclerView.Adapter<ItemLecturaAdaptador.ViewHolderDatos> implements
        View.OnClickListener, View.OnLongClickListener{

    private View.OnClickListener listener;
    private View.OnLongClickListener longClickListener;
    ArrayList<ItemLectura> listDatos;

    @Override
    public void onBindViewHolder(ItemLecturaAdaptador.ViewHolderDatos viewHolderDatos, int i) {
        viewHolderDatos.asiganarDatos(listDatos.get(i));
    }

    @Override
    public ViewHolderDatos onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemlistalectur,null, false);

        v.setOnClickListener(this);
        // Registered only at creation; binding never touches the handlers, so a view keeps them
        // when it is recycled.
        v.setOnLongClickListener(this);

        return new ViewHolderDatos(v);
    }


    public ItemLecturaAdaptador(ArrayList<ItemLectura> listDatos) {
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
        // A long press is consumed (true) only when a handler exists; otherwise false is returned
        // and the event counts as not handled.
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

    public  class ViewHolderDatos extends RecyclerView.ViewHolder{

        TextView nombre, lectura, fecha;

        public ViewHolderDatos(View itemView) {
            super(itemView);
            nombre = itemView.findViewById(R.id.tvlNombrePluvio);
            lectura = itemView.findViewById(R.id.tvlLectura);
            fecha = itemView.findViewById(R.id.tvlFecha);
        }

        public void asiganarDatos(ItemLectura itemDat){
            nombre.setText(itemDat.getPluviometro());
            // Labels are prepended here, so a reading of 12 and a date value d give "Lectura: 12"
            // and "Fecha: d".
            lectura.setText("Lectura: "+itemDat.getLectura());
            fecha.setText("Fecha: "+ itemDat.getFecha());
        }
    }
}
