/*
 * Binds ItemFloresPolinizadas records to RecyclerView rows from the itemfloresflores layout, each
 * showing a date and the three values from getFb, getFd and getFa. When a row is created, the
 * adapter installs itself as that row's click handler and passes taps to the handler set through
 * setOnClickListener. With no handler set, taps do nothing, and this adapter offers no long-click
 * relay.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Clases.ItemFloresPolinizadas;
import siam.sigaind.com.siiam.R;

public class ItemFloresPolinizadasAdaptador extends RecyclerView.Adapter<ItemFloresPolinizadasAdaptador.ViewHolderDatos> implements
        View.OnClickListener{

    private View.OnClickListener listener;
    ArrayList<ItemFloresPolinizadas> listDatos;

    @Override
    public void onBindViewHolder(ItemFloresPolinizadasAdaptador.ViewHolderDatos viewHolderDatos, int i) {
        viewHolderDatos.asiganarDatos(listDatos.get(i));
    }

    @Override
    public ViewHolderDatos onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent the row's root layout parameters from the XML are not applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemfloresflores, null, false);
        v.setOnClickListener(this);
        return new ViewHolderDatos(v);
    }


    public ItemFloresPolinizadasAdaptador(ArrayList<ItemFloresPolinizadas> listDatos) {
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

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public  class ViewHolderDatos extends RecyclerView.ViewHolder {
        TextView fecha, fb, fd, fa;

        public ViewHolderDatos(View itemView) {
            super(itemView);
            fecha = itemView.findViewById(R.id.tvFechaItemFlores);
            fb = itemView.findViewById(R.id.tvItemFb);
            fd = itemView.findViewById(R.id.tvItemFd);
            fa = itemView.findViewById(R.id.tvItemFa);
        }

        /**
         * Runs on every bind, overwriting all four fields so a recycled row shows only the current
         * record.
         */
        public void asiganarDatos(ItemFloresPolinizadas item){
            fecha.setText(item.getFecha());
            fb.setText(item.getFb());
            fa.setText(item.getFa());
            fd.setText(item.getFd());
        }

    }
}
