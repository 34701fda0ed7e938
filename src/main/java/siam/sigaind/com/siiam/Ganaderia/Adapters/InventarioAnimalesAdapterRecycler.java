/*
 * Displays inventory summary rows per farm and paddock from string maps. Counts, weighed animals
 * and gain are shown as given, and cost is shown as an integer grouped by thousands with dots.
 */
package siam.sigaind.com.siiam.Ganaderia.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.R;

public class InventarioAnimalesAdapterRecycler extends RecyclerView.Adapter<InventarioAnimalesAdapterRecycler.TablaHolder>{
    private Context context;
    private List<HashMap<String, String>> registros;


    public InventarioAnimalesAdapterRecycler(Context context, List<HashMap<String, String>> registros){
        this.context = context;
        this.registros = registros;
    }

    @NonNull
    @Override
    public TablaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventario_animales,parent,false);
        return new TablaHolder(vista);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull InventarioAnimalesAdapterRecycler.TablaHolder holder, int position) {

        int pos = holder.getAdapterPosition();

        HashMap<String, String> registro = registros.get(pos);

        // Appending "" turns a missing key into the text "null" instead of an exception.
        holder.lblFinca.setText(registro.get("plantacion")+"");
        holder.lblPotrero.setText(registro.get("lotNombre")+"");
        holder.lblHembras.setText(registro.get("hembras")+"");
        holder.lblMachos.setText(registro.get("machos")+"");
        holder.lblTotal.setText(registro.get("cant")+"");
        holder.lblConPesaje.setText(registro.get("cantPesaje")+"");
        holder.lblGanancia.setText(registro.get("ganancia")+"");

        // costo must be present and hold integer text. A missing value throws from requireNonNull,
        // and decimal or non-numeric text throws NumberFormatException. Neither is caught here.
        // For example "1234567" formats as "1,234,567" and then becomes "1.234.567". Where the
        // default locale's grouping separator is not a comma, the replace leaves the text
        // unchanged.
        String costo=String.format("%,d", Long.parseLong(Objects.requireNonNull(registro.get("costo")))).replace(",",".");
        holder.lblCosto.setText(costo);

    }

    @Override
    public int getItemCount() {
        return registros.size();
    }




    static class TablaHolder extends RecyclerView.ViewHolder{

        TextView lblFinca,lblPotrero,lblHembras,lblMachos,lblTotal,lblConPesaje,lblGanancia,lblCosto;

        TablaHolder(View itemView ){
            super(itemView);

            lblFinca=itemView.findViewById(R.id.lblFinca);
            lblPotrero=itemView.findViewById(R.id.lblPotrero);
            lblHembras=itemView.findViewById(R.id.lblHembras);
            lblMachos=itemView.findViewById(R.id.lblMachos);
            lblTotal=itemView.findViewById(R.id.lblTotal);
            lblConPesaje=itemView.findViewById(R.id.lblConPesaje);
            lblGanancia=itemView.findViewById(R.id.lblGanancia);
            lblCosto=itemView.findViewById(R.id.lblCosto);
        }
    }

}
