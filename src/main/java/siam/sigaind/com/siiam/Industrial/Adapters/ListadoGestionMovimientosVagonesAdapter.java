/*
 * Shows wagon-movement records, each a String array, as cards in a RecyclerView, and lets the user
 * soft-delete a record. A long press on a card opens an options dialog. Choosing "Eliminar" opens
 * a yes/no confirmation, and "Si" calls eliminarTiquete. That method checks the record's state
 * column and the user's permissions. It then runs an UPDATE through EliminarRegistroCosecha, drops
 * the row from mData and redraws the list. The user data in datosTrab is loaded once in the
 * constructor and reused by both permission checks.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListadoGestionMovimientosVagonesAdapter extends RecyclerView.Adapter {

    /**
     * User data loaded once from Util.recuperarDatosUsuario; only element 2 is read, as the user
     * argument to each permission lookup.
     */
    private int datosTrab[];
    /**
     * Each row must have at least 18 entries, since bindData reads up to index 17. The field holds
     * the caller's list itself, so the removal in eliminarTiquete also changes the caller's list.
     */
    private ArrayList<String[]> mData;
    private LayoutInflater mInflater;
    private Context context;

    public ListadoGestionMovimientosVagonesAdapter(ArrayList<String[]> data, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        datosTrab = Util.recuperarDatosUsuario(context);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listado_vagones_solicitados_item, null);
        return new ViewHolder(view);
    }


    /**
     * Bridge for the raw RecyclerView.Adapter signature. The cast holds because onCreateViewHolder
     * only creates this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        onBindViewHolder((ListadoGestionMovimientosVagonesAdapter.ViewHolder) viewHolder, position);
    }

    // binds the data
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bindData(mData.get(position));
        // The listener captures the position and row of this bind. That is why a deletion must
        // trigger a full rebind, so that every card gets its current position again.
        holder.cardMovimientos.setOnLongClickListener(v -> {
            opcionTiquiete(position, mData.get(position));
            // Returning false reports the long click as not consumed.
            return false;
        });
    }

    /**
     * Builds a one-entry list dialog. The choice is matched by its label text, so renaming
     * "Eliminar" in the array also requires changing the equals check below.
     */
    private void opcionTiquiete(int position, String[] datos) {
        final CharSequence[] opciones = {"Eliminar"};
        final String[] registro = datos;
        final int finalPosition = position;

        final androidx.appcompat.app.AlertDialog.Builder alertOpciones = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertOpciones.setTitle("Elige una opción");
        alertOpciones.setItems(opciones, (dialog, which) -> {
            if (opciones[which].equals("Eliminar")) //Opción para eliminar el registro
            {
                validarEliminacion(registro, finalPosition);
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = alertOpciones.create();
        alertDialog.show();
    }

    /**
     * Second step before deletion, using the platform AlertDialog. Nothing is changed unless "Si"
     * is pressed; "No" only closes the dialog.
     */
    private void validarEliminacion(final String[] registro, int finalPosition) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Desea eliminar el registro?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.i("Seguimiento", "Confirmacion Aceptada.");
                eliminarTiquete(registro, finalPosition);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.i("Dialogos", "Confirmacion Cancelada.");
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Soft delete. Instead of removing the row, it sets the given state column and resets sync to
     * 0. For example, ("tt_gestion_movimientos_vagones","estId","0","_id","42") produces, extra
     * spaces aside, "UPDATE tt_gestion_movimientos_vagones SET estId=0, sync=0 WHERE (_id=42)".
     * The values are pasted into the SQL as is, so a text value would need its own quotes.
     */
    public void EliminarRegistroCosecha(String pNombreTabla, String pColumnaEstado, String pValorEstado, String pColumnaID, String pValorID) {
        // The permission is checked again here. If the fourth entry returned for code "162" is not
        // positive, the method returns without any message or update.
        int datosPermisos[] = Util.recuperarPermisosUsuario(context, "162", datosTrab[2]);
        if (datosPermisos[3] > 0) {
            ArrayList<String> sentencias = new ArrayList<>();
            String sql;
            // Marcamos el registro con el estado indicado para eliminarlo
            Log.v("Seguimiento", "Iniciaremos la ACTUALIZACION del REGISTRO PARA ELIMINARLO");
            sql = "UPDATE " + pNombreTabla;
            sql += " SET " + pColumnaEstado + "=" + pValorEstado + ", sync=0 ";
            sql += " " +
                    " WHERE (" + pColumnaID + "=" + pValorID + ")";
            Log.v("Seguimiento", "SQL PARA ACTUALIZAR: " + sql);
            sentencias.add(sql);
            // The statement is passed as a one-element list to BBDD.commitPoolUpdate, and the list
            // is cleared afterwards.
            BBDD.commitPoolUpdate(sentencias, context);
            sentencias.clear();
            Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");
        }
    }

    /**
     * Two gates apply in order. The record's state at index 15 must be "0", otherwise a toast
     * reports it as already synchronized. Then the permission entry must be positive. Only when
     * both pass is the database updated and the row removed.
     */
    public void eliminarTiquete(String[] registro, int position) {
        int datosPermisos[] = Util.recuperarPermisosUsuario(context, "162", datosTrab[2]);
        String estadoTiquete = registro[15];
        if (estadoTiquete.equals("0")) { // SI SE PUEDE ELIMINAR
            if (datosPermisos[3] > 0) {
                // registro[0] is used as the _id value in the UPDATE's WHERE clause.
                EliminarRegistroCosecha("tt_gestion_movimientos_vagones", "estId", "0", "_id", registro[0]);
                // Notificar que se actualizo
                mData.remove(position);
                // A full refresh rebinds every remaining card. Each long-click listener then
                // captures its shifted position; with this line removed, later deletions would use
                // stale indices.
                notifyDataSetChanged();
                Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();


            } else {
                Toast.makeText(context, "No tiene permisos para eliminar el registro", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Este tiquete no se puede eliminar porque ya esta sincronizado. ", Toast.LENGTH_LONG).show();
        }//fin sincronizado
    }


    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Long-press target that opens the delete options.
         */
        private final CardView cardMovimientos;
        TextView usuarioSolicitud;
        TextView fecha;
        TextView acopioInicial;
        TextView acopioFinal;
        TextView caja;
        TextView vehiculo;
        TextView conductor;
        ImageView Sync;

        ViewHolder(View itemView) {
            super(itemView);

            cardMovimientos = itemView.findViewById(R.id.cardMovimientosVagones);
            usuarioSolicitud = itemView.findViewById(R.id.usuarioSolicitud);
            fecha = itemView.findViewById(R.id.fechaSolicitud);
            acopioInicial = itemView.findViewById(R.id.acopioInicial);
            acopioFinal = itemView.findViewById(R.id.acopioFinal);
            caja = itemView.findViewById(R.id.cajaSolicitadaMover);
            vehiculo = itemView.findViewById(R.id.vehiculoSolicitado);
            conductor = itemView.findViewById(R.id.conductorSolicitado);
            Sync = itemView.findViewById(R.id.syncSolicitud);

        }

        /**
         * Fills the card from fixed indices of the row: 12 requester, 5 date, 8 and 9 start and
         * end collection points, 11 box, 10 vehicle, 17 driver. The sync icon is tinted green when
         * index 15 is "1" and red for any other value, including "0". The red case is the only
         * state eliminarTiquete lets through.
         */
        @SuppressLint("SetTextI18n")
        void bindData(final String[] registro) {
            usuarioSolicitud.setText("Solicitado por: " + registro[12]);
            fecha.setText("Fecha: " + registro[5]);
            acopioInicial.setText("Acopio Inicial: " + registro[8]);
            acopioFinal.setText("Acopio Final: " + registro[9]);
            caja.setText("Caja a mover: " + registro[11]);
            vehiculo.setText("Vehiculo: " + registro[10]);
            conductor.setText("Conductor: " + registro[17]);
            if (registro[15].equals("1"))
                Sync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1ED14C"), PorterDuff.Mode.SRC_IN));
            else
                Sync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#D13E1E"), PorterDuff.Mode.SRC_IN));
        }
    }
}
