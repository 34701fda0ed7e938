/*
 * Lists collection centres in a RecyclerView. For each centre it shows the code, description and
 * plantation name, and tints a sync icon by the centre's sync flag. The adapter only displays
 * data: onBindViewHolder hands the item at the given position to ViewHolder.bindData, which fills
 * the views that the constructor cached. The list is held by reference, so the caller must notify
 * the adapter after changing it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import siam.sigaind.com.siiam.Industrial.Modelo.TmiCentrosAcopio;
import siam.sigaind.com.siiam.R;

public class ListadoCentrosAcopioAdapterRecycler extends RecyclerView.Adapter<ListadoCentrosAcopioAdapterRecycler.ViewHolder> {

    private List<TmiCentrosAcopio> mData;

    private LayoutInflater mInflater;
    private Context context;

    public ListadoCentrosAcopioAdapterRecycler(List<TmiCentrosAcopio> itemList, Context context) {
        // The inflater is created once from the given context and reused for every row.
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.l_centros_acopio, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // asociar el elemento con el view holder
        holder.bindData(mData.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView acopio, descripcion, planta;
        ImageView sync;

        ViewHolder(View itemView) {
            super(itemView);

            acopio = itemView.findViewById(R.id.item_centro_acopio);
            descripcion = itemView.findViewById(R.id.item_desc_acopio);
            planta = itemView.findViewById(R.id.item_planta);
            sync = itemView.findViewById(R.id.item_img_estado_sync_acopio);

        }

        @SuppressLint("SetTextI18n")
        void bindData(final TmiCentrosAcopio acopio) {
            this.acopio.setText("Acopio: " + acopio.getCodigo());
            descripcion.setText("Descripción: " + acopio.getDescripcion());
            planta.setText("Plantacion: " + acopio.getNomPlanta());

            // SRC_IN recolours the icon's opaque pixels and keeps its shape. A sync of 0 gives the
            // red tone, and every other value, not only 1, gives the green tone.
            if (acopio.getSync() == 0) {
                sync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#D13E1E"),
                        PorterDuff.Mode.SRC_IN));
            } else {
                sync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1ED14C"),
                        PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
