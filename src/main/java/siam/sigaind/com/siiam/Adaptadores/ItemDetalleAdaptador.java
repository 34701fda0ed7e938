/*
 * Binds a list of ItemDetalle to RecyclerView rows built from itemjornadainsumodetalle, showing
 * the name and its start and end hours. When a row view is created, the adapter registers itself
 * as that row's click and long-click handler. It forwards those events to handlers the caller
 * supplies through the two setters, and ignores them until a setter is called. The handlers
 * receive the row view, not a position or item.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Clases.ItemDetalle;
import siam.sigaind.com.siiam.R;

public class ItemDetalleAdaptador extends RecyclerView.Adapter<ItemDetalleAdaptador.ViewHolderDatos> implements
        View.OnClickListener, View.OnLongClickListener{

    private View.OnClickListener listener;
    private View.OnLongClickListener longClickListener;
    ArrayList<ItemDetalle> listDatos;

    @Override
    public void onBindViewHolder(ItemDetalleAdaptador.ViewHolderDatos viewHolderDatos, int i) {
        viewHolderDatos.asiganarDatos(listDatos.get(i));
    }

    @Override
    public ViewHolderDatos onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemjornadainsumodetalle,null, false);

        // These handlers are set once per created view, so recycled rows keep forwarding events
        // without any work in onBindViewHolder.
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);

        return new ViewHolderDatos(v);
    }


    public ItemDetalleAdaptador(ArrayList<ItemDetalle> listDatos) {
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
        // Returning true consumes the long press only when a handler is set; otherwise false
        // reports it as unhandled.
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

        TextView actividad, horaIni, horaFin;

        public ViewHolderDatos(View itemView) {
            super(itemView);
            actividad = itemView.findViewById(R.id.tvdlActividad);
            horaIni = itemView.findViewById(R.id.tvHoraTrabaja);
            horaFin = itemView.findViewById(R.id.tvHoraFinal);
        }


        /**
         * Runs on every bind, so all three fields are overwritten whenever a holder is reused.
         */
        public void asiganarDatos(ItemDetalle item) {
            actividad.setText(item.getNombre());
            horaIni.setText(item.getHoraInicial());
            horaFin.setText(item.getHoraFinal());
        }
    }
}
