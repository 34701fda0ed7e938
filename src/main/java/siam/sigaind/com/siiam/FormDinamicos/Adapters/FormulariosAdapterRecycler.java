/*
 * Shows a list of forms as cards, each with its titulo, descripcion and nombre. The enter button
 * starts FormularioDinamico with that row's id, title and description, plus the module number
 * fixed when the adapter was built. The list is the caller's own reference.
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

import siam.sigaind.com.siiam.FormDinamicos.FormularioDinamico;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class FormulariosAdapterRecycler extends RecyclerView.Adapter<FormulariosAdapterRecycler.FormulariosHolder> {


    private Context context;
    /**
     * Same for every card; forwarded unchanged under "modulo".
     */
    int modulo;
    /**
     * Each map must supply titulo, descripcion and nombre for display, and id for launching.
     */
    List<HashMap<String, String>> formularios= new ArrayList<>();

    @Override
    public FormulariosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_formularios_card, parent, false);
        FormulariosHolder holder = new FormulariosHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FormulariosAdapterRecycler.FormulariosHolder holder, final int position) {
        // Taken from the holder and captured by the listener, so the click opens the row bound at
        // that moment.
        final int finalPosition = holder.getAdapterPosition();

        holder.tvNombre.setText(formularios.get(finalPosition).get("titulo"));
        holder.tvComentario.setText(formularios.get(finalPosition).get("descripcion"));
        holder.tvEstado.setText(formularios.get(finalPosition).get("nombre"));

        // Replaced on each bind, so a recycled holder never opens the row it showed before.
        holder.btnEntrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrirFormulario(finalPosition);
            }
        });

    }

    @Override
    public int getItemCount() {
        return formularios.size();
    }

    static class FormulariosHolder extends RecyclerView.ViewHolder {
        CardView cardAsignaciones;
        TextView tvNombre;
        TextView tvComentario;
        TextView tvEstado;
        Button btnEntrar;
        Button btnDuplicar;
        View viewEstado;

        FormulariosHolder(View itemView) {
            super(itemView);
            cardAsignaciones = itemView.findViewById(R.id.cardAsignaciones);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            tvComentario = itemView.findViewById(R.id.tvComentario);
            tvEstado = itemView.findViewById(R.id.tvEstado);
            viewEstado = itemView.findViewById(R.id.viewEstado);
            btnEntrar = itemView.findViewById(R.id.btnEntrar);
        }
    }

    public FormulariosAdapterRecycler(Context context, List<HashMap<String, String>> formularios, int modulo){
        // __Recuperar datos recibidos
        this.context=context;
        this.formularios=formularios;
        this.modulo=modulo;
    }
    private void abrirFormulario(int position){

        // The locals named codigo and nombre hold the row's titulo and descripcion, which are sent
        // back out under those same keys.
        int id = Util.parseInt(formularios.get(position).get("id"),context);
        String codigo = formularios.get(position).get("titulo");
        String nombre = formularios.get(position).get("descripcion");

        Intent intent = new Intent(context, FormularioDinamico.class);

        Bundle bundle = new Bundle();
        // The row id from the map becomes idForm for the form screen.
        bundle.putInt("idForm",id);
        bundle.putString("titulo",codigo);
        bundle.putString("descripcion",nombre);
        bundle.putInt("modulo",modulo);
        intent.putExtras(bundle);
        // Reuses an existing FormularioDinamico in the back stack by clearing the activities above
        // it, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

    }
}
