/*
 * Shows routes as cards and opens FincasVisitasIni for the chosen one. Each map carries id,
 * titulo, descripcion and nombre, as built by RutasVisitasIni. The card displays titulo,
 * descripcion and nombre, and the click forwards id together with the first two strings.
 */
package siam.sigaind.com.siiam.FormDinamicos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import siam.sigaind.com.siiam.FormDinamicos.FincasVisitasIni;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class RutasAdapterRecycler extends RecyclerView.Adapter<RutasAdapterRecycler.RutasHolder>{

    private Context context;
    /**
     * Replaced by the constructor with the caller's list. That list is not copied, so it is shared
     * with the activity.
     */
    List<HashMap<String, String>> formularios= new ArrayList<>();

    @Override
    public RutasHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rutas_card, parent, false);
        RutasHolder holder = new RutasHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RutasAdapterRecycler.RutasHolder holder, final int position) {
        // Captured for the listener, so a tap opens the route bound at that position.
        final int finalPosition = holder.getAdapterPosition();

        holder.tvNombre.setText(formularios.get(finalPosition).get("titulo"));
        holder.tvComentario.setText(formularios.get(finalPosition).get("descripcion"));
        holder.tvEstado.setText(formularios.get(finalPosition).get("nombre"));

        holder.btnEntrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only on the enter button, not on a tap elsewhere on the card.
                abrirFormulario(finalPosition);
            }
        });

    }

    @Override
    public int getItemCount() {
        return formularios.size();
    }

    static class RutasHolder extends RecyclerView.ViewHolder {
        CardView cardAsignaciones;
        TextView tvNombre;
        TextView tvComentario;
        TextView tvEstado;
        Button btnEntrar;
        Button btnDuplicar;
        View viewEstado;

        RutasHolder(View itemView) {
            super(itemView);
            cardAsignaciones = itemView.findViewById(R.id.cardAsignaciones);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            tvComentario = itemView.findViewById(R.id.tvComentario);
            tvEstado = itemView.findViewById(R.id.tvEstado);
            viewEstado = itemView.findViewById(R.id.viewEstado);
            btnEntrar = itemView.findViewById(R.id.btnEntrar);
        }

    }

    public RutasAdapterRecycler(Context context, List<HashMap<String, String>> formularios){
        // __Recuperar datos recibidos
        this.context=context;
        this.formularios=formularios;
    }

    private void abrirFormulario(int position){

        // Parsed with Util.parseInt from the id stored as text in the map.
        int id = Util.parseInt(formularios.get(position).get("id"),context);
        String codigo = formularios.get(position).get("titulo");
        String nombre = formularios.get(position).get("descripcion");

        Intent intent = new Intent(context, FincasVisitasIni.class);

        Bundle bundle = new Bundle();
        // The key names change here: titulo travels as "codigo" and descripcion as "nombre". The
        // receiving screen must read those names.
        bundle.putInt("id",id);
        bundle.putString("codigo",codigo);
        bundle.putString("nombre",nombre);
        intent.putExtras(bundle);
        // Clears any activities above an existing FincasVisitasIni in the back stack instead of
        // opening a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

    }
}
