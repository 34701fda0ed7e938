/*
 * Renders raw database rows for containers at collection points, with no click handling. Each row
 * is a String array read by fixed index. Columns 2 and 3 fill the text, column 8 sets the status
 * label and its color, and column 5 tints the sync icon.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.R;

public class ListadoVagonesAcopioAdapterRecycler extends RecyclerView.Adapter<ListadoVagonesAcopioAdapterRecycler.ViewHolder> {

    /**
     * Rows are positional arrays; binding reads up to index 8, so each row needs at least nine
     * entries with non-null values at 5 and 8.
     */
    private ArrayList<String[]> mData;
    private LayoutInflater mInflater;
    private Context context;

    public ListadoVagonesAcopioAdapterRecycler(ArrayList<String[]> itemList, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
    }

    public ListadoVagonesAcopioAdapterRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_vagon_acopio_lista, null);
        return new ViewHolder(view);
    }

    /**
     * Binding is delegated to the holder, which keeps the index-to-column mapping in one place.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvVagon;
        TextView tvAcopio, tvEstado;
        ImageView tvSync;

        ViewHolder(View itemView) {
            super(itemView);
            tvVagon = itemView.findViewById(R.id.tv_vagon);
            tvAcopio = itemView.findViewById(R.id.tv_acopio);
            tvEstado = itemView.findViewById(R.id.tv_estado);
            tvSync = itemView.findViewById(R.id.tv_sync);
        }

        @SuppressLint("SetTextI18n")
        void bindData(String[] registros) {

            tvVagon.setText("Caja: " + registros[2]);
            tvAcopio.setText("Acopio: " + registros[3]);
            // Values other than "lleno" and "vacio" leave the status text and color as this holder
            // last showed them.
            if(registros[8].equals("lleno")){
                tvEstado.setText("Lleno");
                tvEstado.setTextColor(Color.parseColor("#1ED14C"));
            }
            else if(registros[8].equals("vacio")){
                tvEstado.setText("Vacio");
                tvEstado.setTextColor(Color.parseColor("#D13E1E"));
            }

            // "1" tints the icon green; any other value, including "0", tints it red. SRC_IN
            // recolors the drawable while keeping its transparency.
            if(registros[5].equals("1")){
                tvSync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1ED14C"), PorterDuff.Mode.SRC_IN));
            }
            else{
                tvSync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#D13E1E"), PorterDuff.Mode.SRC_IN));
            }

        }
    }
}
