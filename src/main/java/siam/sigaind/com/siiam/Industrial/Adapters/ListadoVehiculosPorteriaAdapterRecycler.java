/*
 * Lists vehicles registered at the gate. Each card shows plate, driver, company, registration
 * time, wait time and state, with a side bar colored by sync status. Tapping a card opens an
 * Editar/Eliminar menu, and each choice is checked against the permisos array. Editar opens the
 * registration activity in edit mode. Eliminar asks for confirmation, runs an UPDATE through BBDD
 * and drops the item from the list. setFilter swaps in a copied list and redraws.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.VehiculosPorteria;
import siam.sigaind.com.siiam.Industrial.RegistroVehiculosPorteriaActivity;
import siam.sigaind.com.siiam.R;

public class ListadoVehiculosPorteriaAdapterRecycler extends RecyclerView.Adapter<ListadoVehiculosPorteriaAdapterRecycler.VehiculosPorteriaHolder> {

    /**
     * Starts as the caller's list; deletions remove from whichever list is current, so before any
     * setFilter call the caller's own list shrinks too.
     */
    private List<VehiculosPorteria> vehiculosPorteriaList;
    private Context context;
    /**
     * Index 2 gates editing and index 3 gates deletion, with 1 meaning allowed; the array needs at
     * least four entries.
     */
    private int[] permisos;


    public ListadoVehiculosPorteriaAdapterRecycler(Context context, List<VehiculosPorteria> vehiculosPorteriaList, int[] permisos){
        this.context = context;
        this.vehiculosPorteriaList = vehiculosPorteriaList;
        this.permisos = permisos;
    }

    @NonNull
    @Override
    public VehiculosPorteriaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehiculo_porteria, parent, false);
        return new VehiculosPorteriaHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VehiculosPorteriaHolder holder, int position) {

        final int pos = holder.getAdapterPosition();
        final VehiculosPorteria porteria = vehiculosPorteriaList.get(pos);

        // Estado 0 reads "En espera" and any other value "Procesado"; tipo_movimiento 0 reads
        // "Entrada" and any other value "Despacho".
        String estado = "Estado: " + ((porteria.getEstado() == 0) ? "En espera" : "Procesado");
        estado += "\n";
        estado += "Tipo Movimiento: " + ((porteria.getTipo_movimiento() == 0) ? "Entrada" : "Despacho");

        holder.tvTiquete.setText("Placa: " + porteria.getPlaca());
        holder.tvProveedor.setText("Conductor: " + porteria.getConductor() + " - " + porteria.getCedula());
        holder.tvConductor.setText("Empresa: " + porteria.getEmpresa());
        // Takes the text after the first space, so "day time" shows only "time"; a value with no
        // space throws ArrayIndexOutOfBoundsException.
        holder.tvVehiculo.setText("Hora Registro: " + porteria.getFecha_registro().split(" ")[1] + " - T. Espera: " + porteria.getTiempoEspera());
        holder.tvMateriaP.setText(estado);

        int sync = porteria.getSync();
        // Only sync values 0 (red) and 1 (green) set a color; other values leave the bar as this
        // holder last showed it.
        switch (sync){
            case 0:
                holder.viewEstado.setBackgroundColor(Color.RED);
                break;
            case 1:
                holder.viewEstado.setBackgroundColor(context.getResources().getColor(R.color.color_green));
                break;
        }
        // pos is captured at bind time and later used as the list index to remove on delete.
        holder.cardViewTiquete.setOnClickListener(view -> {
            eventoRegistro(porteria,pos);
        });

    }

    /**
     * Sends the record together with editable=true so the registration screen opens in edit mode
     * rather than for a new entry.
     */
    private void editarRegistro(VehiculosPorteria porteria){
        Intent intent = new Intent(context, RegistroVehiculosPorteriaActivity.class);
        Bundle parametros = new Bundle();
        parametros.putSerializable("vehiculosPorteria", porteria);
        parametros.putBoolean("editable",true);
        intent.putExtras(parametros);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The confirmation dialog cannot be dismissed by tapping outside, so the user must answer Sí
     * or No.
     */
    private void eliminarRegistro(VehiculosPorteria porteria, int pos){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("¿Está seguro que desea eliminar este registro?");
        builder.setCancelable(false);
        builder.setPositiveButton("Sí",(dialog, which) -> {
            // Soft delete: mark as inactive and pending sync
            String sql = "UPDATE tt_registro_vehiculos_porteria SET estId = 0, sync = 0, fechaUpdate='"+ Util.fechaActual() +"' WHERE _id = "+ porteria.get_id();
            ArrayList<String> sqls = new ArrayList<>();
            sqls.add(sql);
            // The single statement is wrapped in a list because commitPoolUpdate takes a batch of
            // updates.
            BBDD.commitPoolUpdate(sqls, context);
            // The card is removed locally right after the update without reloading from the
            // database; notifyDataSetChanged redraws every row.
            vehiculosPorteriaList.remove(pos);
            notifyDataSetChanged();
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    private void eventoRegistro(VehiculosPorteria porteria, int pos){
        // Choices are matched by label text, so renaming a label means updating the comparisons
        // below as well.
        final CharSequence[] opciones = {"Editar", "Eliminar"};
        // This menu uses the AppCompat dialog builder, while the delete confirmation uses the
        // framework android.app.AlertDialog.
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Elige una opción");
        builder.setItems(opciones, (dialog, which) -> {
            if (opciones[which].equals("Editar")) {
                // Without the permission, only an error alert is shown and the record is left
                // untouched.
                if(permisos[2] == 1){
                    editarRegistro(porteria);
                }
                else{
                    Util.alert(context, "Error", "No tiene permisos para actualizar registros");
                }
            }
            else if (opciones[which].equals("Eliminar")) {
                if(permisos[3] == 1){
                    eliminarRegistro( porteria, pos);
                }
                else{
                    Util.alert(context, "Error", "No tiene permisos para eliminar registros");
                }
            }
        });
        builder.create().show();
    }

    @Override
    public int getItemCount() {
        return vehiculosPorteriaList.size();
    }

    static class VehiculosPorteriaHolder extends RecyclerView.ViewHolder {
        CardView cardViewTiquete;
        TextView tvTiquete;
        TextView tvVehiculo;
        TextView tvConductor;
        TextView tvProveedor;
        TextView tvMateriaP;
        View viewEstado;

        VehiculosPorteriaHolder (@NonNull View itemView) {
            super(itemView);
            cardViewTiquete = itemView.findViewById(R.id.cardViewTiquete);
            tvTiquete = itemView.findViewById(R.id.tv_tiquete);
            tvVehiculo = itemView.findViewById(R.id.tv_vehiculo);
            tvConductor = itemView.findViewById(R.id.tv_conductor);
            tvProveedor = itemView.findViewById(R.id.tv_proveedor);
            tvMateriaP = itemView.findViewById(R.id.tv_materia_prima);
            viewEstado = itemView.findViewById(R.id.view_estado);
        }
    }

    /**
     * Copies into a new ArrayList so later deletions remove only from the adapter's copy, not from
     * the caller's filtered list.
     */
    public void setFilter(List<VehiculosPorteria> listadoVehiculos) {
        vehiculosPorteriaList = new ArrayList<>();
        vehiculosPorteriaList.addAll(listadoVehiculos);
        notifyDataSetChanged();
    }

}
