/*
 * Shows weigh-scale tickets as cards and, when a card is tapped, opens one of two quality-report
 * screens for that ticket. On each tap, ValidarTipoFormulario runs a local SQL lookup on the
 * ticket's raw material to decide which screen to open. evaluar then starts that activity with the
 * ticket as a serializable extra. The stored context is used both for the database query and for
 * starting the activity. setFilter swaps the backing list for a fresh copy and redraws every row.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.TiqueteBascula;
import siam.sigaind.com.siiam.Industrial.ReporteCalidadMPActivity;
import siam.sigaind.com.siiam.Industrial.ReporteVariasCalidadesMPActivity;
import siam.sigaind.com.siiam.R;

public class ListadoTiquetesBasculaAdapterRecycler extends RecyclerView.Adapter<ListadoTiquetesBasculaAdapterRecycler.TiquetesBasculaHolder> {

    /**
     * Holds the caller's list reference until setFilter replaces it with an adapter-owned copy.
     */
    private List<TiqueteBascula> tiquetesBascula;
    private Context context;

    public ListadoTiquetesBasculaAdapterRecycler(Context context, List<TiqueteBascula> tiquetesBascula){
        this.context = context;
        this.tiquetesBascula = tiquetesBascula;
    }

    @NonNull
    @Override
    public TiquetesBasculaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the parent's layout params;
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tiquete_bascula, parent, false);
        return new TiquetesBasculaHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TiquetesBasculaHolder holder, int position) {

        final int pos = holder.getAdapterPosition();
        final TiqueteBascula tiqueteBascula = tiquetesBascula.get(pos);
        holder.tvFechaEntrada.setText("Fecha: " + tiqueteBascula.getFechaPesoEntrada());
        holder.tvTiquete.setText("Tiquete: " + tiqueteBascula.getConsecutivo());
        holder.tvVehiculo.setText("Vehículo: " + tiqueteBascula.getPlaca());
        holder.tvVagon.setText("Caja/Vagon: " + tiqueteBascula.getPlacaVagon());
        holder.tvConductor.setText("Conductor: " + tiqueteBascula.getNombreConductor());
        holder.tvProveedor.setText("Proveedor: " + tiqueteBascula.getNombreProveedor());
        holder.tvMateriaP.setText("Materia Prima: " + tiqueteBascula.getNombreMateriaPrima());
        // The listener captures the ticket bound right now; rebinding the holder to another row
        // installs a new listener.
        holder.cardViewTiqueteMp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluar(tiqueteBascula);
            }
        });

    }

    /**
     * Both branches send the same extra key and flag; only the target activity class differs,
     * chosen by the 1 or 2 from ValidarTipoFormulario.
     */
    private void evaluar(TiqueteBascula tiqueteBascula){

        int formulario = ValidarTipoFormulario(tiqueteBascula);
        if(formulario == 2){
            Intent intent = new Intent(context, ReporteVariasCalidadesMPActivity.class);
            Bundle parametros = new Bundle();
            parametros.putSerializable("tiqueteBascula", tiqueteBascula);
            intent.putExtras(parametros);
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are finished instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        else {
            Intent intent = new Intent(context, ReporteCalidadMPActivity.class);
            Bundle parametros = new Bundle();
            parametros.putSerializable("tiqueteBascula", tiqueteBascula);
            intent.putExtras(parametros);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Returns 1 or 2: the query reads multiplesRegistros for every evaluation type linked to the
     * ticket's raw material. For example, rows "0" and "1" give 2, rows "0" and null give 1, and
     * no rows give 1.
     */
    public int ValidarTipoFormulario(TiqueteBascula tiqueteBascula) {
        String sql = "SELECT TE.multiplesRegistros\n" +
                "FROM tm_materia_prima_criterio_evaluacion MPCE\n" +
                "LEFT JOIN ProductoQuimico MP ON MPCE.id_materia_prima = MP._id\n" +
                "JOIN tm_tipo_evaluaciones_materia_prima TE ON TE._id = MPCE.idTipoEva\n" +
                "WHERE MP._id = " +tiqueteBascula.getMateriaPrimaId() + "\n";


        // Each result row is a String array whose first element is the selected multiplesRegistros
        // column.
        ArrayList<String[]> resultado = Util.ejecutarSQL(context, sql, 1);
        Log.i("SQL criterios", "CONSULTA CRITERIOS: " + sql);
        // Starts at 1 so an empty result or all-zero flags fall through to the single-quality
        // form.
        int tipoFormulario = 1;
        if (resultado.size() > 0) {
            // Any criterion allowing multiple records selects the multi-quality form
            for (String[] registro : resultado) {
                String valor = registro[0];
                // Null and empty values are skipped. Any other non-numeric text makes parseInt
                // throw NumberFormatException. The loop does not stop at the first match, so every
                // row is still parsed.
                if (valor != null && !valor.equals("") && Integer.parseInt(registro[0]) == 1) {
                    tipoFormulario = 2;
                }
            }
        }
        return tipoFormulario;
    }

    @Override
    public int getItemCount() {
        return tiquetesBascula.size();
    }

    /**
     * Caches the card and its text views once per inflated layout so binding avoids repeated
     * findViewById calls.
     */
    static class TiquetesBasculaHolder extends RecyclerView.ViewHolder {
        CardView cardViewTiqueteMp;
        TextView tvFechaEntrada;
        TextView tvTiquete;
        TextView tvVehiculo;
        TextView tvVagon;
        TextView tvConductor;
        TextView tvProveedor;
        TextView tvMateriaP;
        View viewEstado;

        TiquetesBasculaHolder (@NonNull View itemView) {
            super(itemView);
            cardViewTiqueteMp = itemView.findViewById(R.id.cardViewTiqueteMp);
            tvFechaEntrada = itemView.findViewById(R.id.tv_fecha_entrada);
            tvTiquete = itemView.findViewById(R.id.tv_tiquete);
            tvVehiculo = itemView.findViewById(R.id.tv_vehiculo);
            tvVagon = itemView.findViewById(R.id.tv_vagon);
            tvConductor = itemView.findViewById(R.id.tv_conductor);
            tvProveedor = itemView.findViewById(R.id.tv_proveedor);
            tvMateriaP = itemView.findViewById(R.id.tv_materia_prima);
            viewEstado = itemView.findViewById(R.id.view_estado);
        }
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the adapter; notifyDataSetChanged then rebinds every visible row.
     */
    public void setFilter(List<TiqueteBascula> listadoMateriaPrimas) {
        tiquetesBascula = new ArrayList<>();
        tiquetesBascula.addAll(listadoMateriaPrimas);
        notifyDataSetChanged();
    }

}
