/*
 * Shows one card per visit entry in the given list, with its title, description and address, and
 * colors a status strip by the entry's visited and sync flags. Pressing a card's enter button
 * starts FormRutasIni with that entry's route and table data. The form id sent with every card is
 * parsed once from the route map in the constructor. The entry list and both maps are kept as the
 * references the caller passed, so later changes the caller makes to the list show up on the next
 * bind.
 */
package siam.sigaind.com.siiam.FormDinamicos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import siam.sigaind.com.siiam.FormDinamicos.FormRutasIni;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class FIncasVisitasAdapterRecycler extends RecyclerView.Adapter<FIncasVisitasAdapterRecycler.FincasHolder> {

    /**
     * Used both for the Util.parseInt calls and as the starting point for the launched activity.
     */
    private Context context;
    /**
     * Each map is one card. The keys read here are titulo, descripcion, direccion, visitado and
     * sync for display, plus tipoVisita, idTablaFica, nmTablaFica, idRuta, idFormFinca and nmRuta
     * when launching.
     */
    private List<HashMap<String, String>> formularios = new ArrayList<>();
    private HashMap<String, String> ruta = new HashMap<>();
    private HashMap<String, String> formu = new HashMap<>();
    /**
     * Holds one value shared by every card, sent under idForm whichever entry is opened.
     */
    private int idFormRuta;

    @Override
    public FincasHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_f_incas_card, parent, false);
        FincasHolder holder = new FincasHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FincasHolder holder, final int position) {
        // Read from the holder at bind time and captured by the click listener, so a click opens
        // the entry that sat at this position when the card was bound.
        final int finalPosition = holder.getAdapterPosition();
        holder.tvNombre.setText(formularios.get(finalPosition).get("titulo"));
        holder.tvComentario.setText(formularios.get(finalPosition).get("descripcion"));
        // Sets the plain address text first. Visited entries overwrite it below, and resetting it
        // here matters because holders are recycled between entries.
        holder.tvEstado.setText(formularios.get(finalPosition).get("direccion"));

        // Every entry needs a non-null visitado. Any value containing the character 1 counts as
        // visited, for example "1" or "10". Only then is sync read, and it must be non-null too.
        if (formularios.get(finalPosition).get("visitado").contains("1")) {
            if (formularios.get(finalPosition).get("sync").contains("1")) {
                // Green means visited and synced; gray in the branch below means visited but not
                // synced.
                holder.viewEstado.setBackground(new ColorDrawable(Color.GREEN));
                holder.tvEstado.setText(formularios.get(finalPosition).get("direccion") + " | Visitado: Si |  Sync: Si");
            } else {
                holder.viewEstado.setBackground(new ColorDrawable(Color.GRAY));
                holder.tvEstado.setText(formularios.get(finalPosition).get("direccion") + " | Visitado: Si |  Sync: No");
            }
        } else {
            // Restores the layout's own background, captured when the holder was built, so a
            // recycled card that showed green or gray for another entry does not keep that color.
            holder.viewEstado.setBackground(holder.fondoEstado);
        }

        // The listener is replaced on every bind, so it always points at the entry currently
        // shown.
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

    static class FincasHolder extends RecyclerView.ViewHolder {
        CardView cardAsignaciones;
        TextView tvNombre;
        TextView tvComentario;
        TextView tvEstado;
        Button btnEntrar;
        Button btnDuplicar;
        View viewEstado;
        Drawable fondoEstado;

        FincasHolder(View itemView) {
            super(itemView);
            cardAsignaciones = itemView.findViewById(R.id.cardAsignaciones);
            tvNombre = itemView.findViewById(R.id.tvNombre);
            tvComentario = itemView.findViewById(R.id.tvComentario);
            tvEstado = itemView.findViewById(R.id.tvEstado);
            viewEstado = itemView.findViewById(R.id.viewEstado);
            // Captured once per inflated view, before any bind changes the background.
            fondoEstado = viewEstado.getBackground();
            btnEntrar = itemView.findViewById(R.id.btnEntrar);
        }

    }

    public FIncasVisitasAdapterRecycler(Context context, List<HashMap<String, String>> formularios, HashMap<String, String> ruta,HashMap<String, String> formu) {
        this.context = context;
        this.formularios = formularios;
        this.ruta = ruta;
        // Parsed once, so ruta must be non-null and carry formId when the adapter is built.
        this.idFormRuta = Util.parseInt(ruta.get("formId"),context);
        this.formu = formu;
    }

    private void abrirFormulario(int position){

        // Numeric fields pass through Util.parseInt; string fields are forwarded exactly as stored
        // in the map.
        int idFormulario = Util.parseInt(formularios.get(position).get("id"),context);
        String titulo = formularios.get(position).get("titulo");
        String descripcion = formularios.get(position).get("descripcion");
        int tipoVisita = Util.parseInt(formularios.get(position).get("tipoVisita"),context);
        int idTablaFica = Util.parseInt(formularios.get(position).get("idTablaFica"),context);
        String nmTablaFica = formularios.get(position).get("nmTablaFica");
        int idRuta = Util.parseInt(formularios.get(position).get("idRuta"),context);
        String idFormFinca = formularios.get(position).get("idFormFinca");
        String nmRuta = formularios.get(position).get("nmRuta");

        Intent intent = new Intent(context, FormRutasIni.class);
        Bundle bundle = new Bundle();
        // The route form id goes here, the same for every card, rather than the entry's own id.
        bundle.putInt("idForm",this.idFormRuta);
        bundle.putString("titulo",titulo);
        // The description sent is the titulo of the formu map, not the entry's descripcion.
        bundle.putString("descripcion",formu.get("titulo"));
        bundle.putString("nmTablaFica",nmTablaFica);
        bundle.putString("idFormFinca",idFormFinca);
        bundle.putInt("tipoVisita",tipoVisita);
        bundle.putInt("idTablaFica",idTablaFica);
        bundle.putInt("idRuta",idRuta);
        bundle.putString("nmRuta",nmRuta);
        intent.putExtras(bundle);
        // If FormRutasIni is already in the back stack, the activities above it are removed, so
        // repeated opens do not pile up screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

    }
}
