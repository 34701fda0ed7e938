/*
 * Lists wagon-movement requests between collection centres and, on a long press of a card, offers
 * to delete the request or to create a movement for its empty wagon. Deletion passes through a
 * confirmation dialog and a permission check, then an UPDATE that sets estId=0 and sync=0 on the
 * row before removing it from the shown list. A movement passes through a dialog where a
 * destination centre is picked from autocomplete suggestions, then through the movements
 * repository into the database. The user data read once in the constructor feeds every permission
 * check, and idacopiofinal carries the chosen centre from the suggestion listener to the save
 * button.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.TtGestionAcopioSolicitud;
import siam.sigaind.com.siiam.Industrial.Repositorios.TtGestionMovimientoVagonesRepositorio;
import siam.sigaind.com.siiam.Industrial.gestionVagonesCentrosAcopios;
import siam.sigaind.com.siiam.R;

public class ListadoGestionAcopioSolicitudAdapterRecycler extends RecyclerView.Adapter<ListadoGestionAcopioSolicitudAdapterRecycler.ViewHolder> {

    /**
     * User data read once from Util; entry 2 is the value passed to every permission lookup.
     */
    private int[] datosTrab;
    private List<TtGestionAcopioSolicitud> mData;

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Holds the last centre id picked from the suggestions. It is reset to 0 each time the
     * movement dialog opens.
     */
    private int idacopiofinal;
    /**
     * Builds the movement record and its SQL statement for generarMovimiento.
     */
    private TtGestionMovimientoVagonesRepositorio repositorioMovimientos = new TtGestionMovimientoVagonesRepositorio();
    private gestionVagonesCentrosAcopios gestionVagones = new gestionVagonesCentrosAcopios();

    public ListadoGestionAcopioSolicitudAdapterRecycler(List<TtGestionAcopioSolicitud> solicitudes, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = solicitudes;
        this.datosTrab = Util.recuperarDatosUsuario(context);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.l_tiquetes_proveedores_acopios, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListadoGestionAcopioSolicitudAdapterRecycler.ViewHolder holder, final int position) {

        // asociar el elemento con el view holder
        holder.bindData(mData.get(position));

        // capturar la pulsacion larga sobre todo el ítem
        holder.cardMovimientos.setOnLongClickListener(v -> {
            // The position is the one captured at bind time. After a deletion,
            // notifyDataSetChanged rebinds every row, so each listener gets a fresh position.
            // Returning false leaves the long press unconsumed.
            opcionTiquiete(position, mData.get(position));
            return false;
        });
    }

    private void mostrarFormDialogoMovimiento(final TtGestionAcopioSolicitud registro) {
        // Ventana emergente
        final Dialog dialog = new Dialog(context);
        idacopiofinal = 0;
        dialog.setContentView(R.layout.form_siiam_solicitud_movimiento_vagones);
        dialog.setTitle("Nuevo movimiento");
        // Capturamos los datos del layout
        final AutoCompleteTextView acopioFinal = dialog.findViewById(R.id.id_fosam_acopio_final);
        final TextView vagonVacio = dialog.findViewById(R.id.id_fosam_vagones);
        final TextView acopioInicial = dialog.findViewById(R.id.id_fosam_acopio_inicial);
        vagonVacio.setText("Caja a Mover: " + registro.getVagonvacio());
        acopioInicial.setText("Acopio Inicial: " + registro.getAcopiovacio());
        // Cargamos los datos para el campo de autoCompletar
        Util.autocomp(acopioFinal, "tmi_centros_acopio", "idTabla", "codigo",context);
        // Each suggestion row is a Cursor, and the picked row's "_id" column is parsed into the
        // chosen centre id. Typing text alone never sets it.
        acopioFinal.setOnItemClickListener((parent, view, position, id) -> {
            Cursor key = (Cursor) parent.getItemAtPosition(position);
            idacopiofinal = Integer.parseInt(key.getString(key.getColumnIndexOrThrow("_id")));
            Log.i("Seguimiento", "el acopio es: " + idacopiofinal);
        });

        Button btnGuardar_modal_rm = dialog.findViewById(R.id.btn_fosam_guardar);
        btnGuardar_modal_rm.setOnClickListener(v -> {
            // Checks that text is present and that a centre was picked from the suggestions.
            if (validarCamposMovimiento(dialog)) {
                // The text check passes for any typed value, so this id test is what requires a
                // pick from the suggestions; with id 0 the dialog stays open and shows an error.
                if (idacopiofinal > 0) {
                    generarMovimiento(registro,idacopiofinal, context);
                    dialog.dismiss();
                } else {
                    acopioFinal.setError("Seleccione un acopio de la lista");
                }
            }
        });
        dialog.show();
    }

    private void opcionTiquiete(int position, final TtGestionAcopioSolicitud registro) {

        final CharSequence[] items = {"Eliminar", "Solicitud de Movimiento"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Elige una opción");
        builder.setItems(items, (dialog, item) -> {
            // Options are matched by their label text, so renaming an entry in items also requires
            // changing these comparisons.
            if (items[item].equals("Solicitud de Movimiento")) {
                // A movement needs an empty wagon on the request; an id of 0 or less only shows a
                // notice.
                if (registro.getIdvagonvacio()>0){
                    mostrarFormDialogoMovimiento(registro);
                }else{
                    Toast.makeText(context, "No hay caja asignada para movimiento", Toast.LENGTH_LONG).show();
                }
            } else if (items[item].equals("Eliminar")) {
                validarEliminacion(registro, position);
            }
        });
        builder.create().show();
    }

    /**
     * Only empty text counts as invalid; the error is shown on the field and false is returned.
     */
    public boolean validarCamposMovimiento(Dialog dialog) {
        boolean response = true;
        // capturamos cada campo
        AutoCompleteTextView acopioFinal = dialog.findViewById(R.id.id_fosam_acopio_final);
        // validamos
        if (acopioFinal.getText().toString().isEmpty()) {
            acopioFinal.setError("Campo necesario para guardar");
            response = false;
        }
        // retornamos
        return response;
    }


    /**
     * Only the "Si" button leads to eliminarTiquete; "No" just closes the dialog.
     */
    private void validarEliminacion(final TtGestionAcopioSolicitud registro, final int finalPosition) {
        // Creando el objeto builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // construir el cuerpo del dialogo
        builder.setTitle("Confirmacion");
        builder.setMessage("¿Desea eliminar el registro?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Si elige si, entonces se elimina el registro
                Log.i("Seguimiento", "Confirmacion Aceptada.");
                eliminarTiquete(registro, finalPosition);
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Si han decidido no borrar, entonces le cerramos el cuadro de dialogo
                Log.i("Dialogos", "Confirmacion Cancelada.");
                dialog.cancel();
            }
        });

        // Mostramos al usuario
        builder.show();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView usuarioSolicitud, fecha, hora, acopioVacio, acopiocajallena, vagonRecoger, vagonEnviar, vehiculo, conductor;
        private final CardView cardMovimientos;
        ImageView Sync;

        ViewHolder(View itemView) {
            super(itemView);

            usuarioSolicitud = itemView.findViewById(R.id.txt_i_usuario_solicito);
            fecha = itemView.findViewById(R.id.txt_i_movimiento_fecha);
            cardMovimientos = itemView.findViewById(R.id.card_v_registro_solicitud_movimiento);
            hora = itemView.findViewById(R.id.txt_i_movimiento_hora);
            acopioVacio = itemView.findViewById(R.id.txt_iacopiovacio);
            vagonRecoger = itemView.findViewById(R.id.txt_i_movimiento_CajaRecoger);
            acopiocajallena = itemView.findViewById(R.id.txt_iacopioalformulario);
            vagonEnviar = itemView.findViewById(R.id.txt_i_movimiento_CajaEnviar);
            vehiculo = itemView.findViewById(R.id.txt_i_vehiculo);
            conductor = itemView.findViewById(R.id.txt_SC_i_conductor);
            Sync = itemView.findViewById(R.id.imagen_sync);
        }
        @SuppressLint("SetTextI18n")
        void bindData(final TtGestionAcopioSolicitud registro) {
            usuarioSolicitud.setText("Solicitado por: " + registro.getUsusolicitud());
            fecha.setText("Fecha: " + registro.getFecha());
            hora.setText("Hora: " + registro.getHora());
            // The view names and labels are crossed: acopioVacio shows the full-box centre and
            // acopiocajallena shows the empty-box centre.
            acopioVacio.setText("Acopio Caja llena: " + registro.getAcopiolleno());
            acopiocajallena.setText("Acopio Caja vacia: " + registro.getAcopiovacio());
            vagonRecoger.setText("Caja llena: " + registro.getVagonrecoger());
            vagonEnviar.setText("Caja vacia: " + registro.getVagonvacio());
            vehiculo.setText("Vehiculo: " + registro.getVehiculo());
            conductor.setText("Conductor: " + registro.getConductor());

            // Only sync 1 gives the green tint; 0 and any other value give the red one.
            if (registro.getSync() == 1) {
                Sync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1ED14C"),
                        PorterDuff.Mode.SRC_IN));
            }else{
                Sync.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#D13E1E"),
                        PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Marks a row for deletion by the synchroniser instead of deleting it, and does so only when
     * entry 3 of permission "162" is above zero. The values are pasted into the SQL text as they
     * are, so dato and the column names must already be valid SQL. For example
     * ("tt_gestion_recoleccion_vagones", "estId", "0", "_id", 7) gives UPDATE
     * tt_gestion_recoleccion_vagones SET estId=0, sync=0 WHERE (_id=7).
     */
    public void EliminarRegistroCosecha(String table, String variableCambio, String dato, String ClausulaWhere, int idClausulaWhere) {

        //Permiso para eliminar mis registros
        int[] permiso = Util.recuperarPermisosUsuario(context, "162", datosTrab[2]);
        if (permiso[3] > 0) {

            ArrayList<String> miQuery = new ArrayList<String>();

            Log.v("Seguimiento", "Iniciaremos la ACTUALIZACION del REGISTRO PARA ELIMINARLO");

                // cambio estId (se cambia por un 0 para mandar al localStorage y se cambia el sync en 0 para indicarle
                // al sincronisador que debe de eliminar en la base de datos central)
            String Query =  "UPDATE "
                            + table + " SET "
                            + variableCambio + "=" + dato + ", "
                            + "sync=0" + "  ";
            String clausuleW = " WHERE (" + ClausulaWhere + "=" + idClausulaWhere + ")";
            Query = Query + clausuleW;
            Log.v("Seguimiento", "SQL PARA ACTUALIZAR: " + Query);

            miQuery.add(Query);

            // The statement goes to the database as a list of one, and the list is cleared once it
            // has been committed.
            BBDD.commitPoolUpdate(miQuery, context);
            miQuery.clear();

            Log.v("Seguimiento", "Finalizo la actualizacion con EXITO");
        }
    }

    /**
     * The database update inside EliminarRegistroCosecha needs permission "162" entry 3, so it is
     * checked before the row is removed from the list, synced or not.
     */
    public void eliminarTiquete(final TtGestionAcopioSolicitud registro, final int position) {
        // The same permission is checked again inside EliminarRegistroCosecha, so the row leaves
        // the list only on the branch where the update also runs.
        int[] permisos = Util.recuperarPermisosUsuario(context, "162", datosTrab[2]);

            if (permisos[3] > 0) {
                EliminarRegistroCosecha("tt_gestion_recoleccion_vagones", "estId", "0","_id",registro.getId());
                // The row is removed after the database call. The full refresh also renumbers the
                // positions that the long-press listeners captured.
                mData.remove(position);
                notifyDataSetChanged();
                Toast.makeText(context, "Registro eliminado", Toast.LENGTH_LONG).show();
            } else if (registro.getSync() == 0) {
                Toast.makeText(context, "No tiene permiso para eliminar este registro.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Este tiquete no se puede eliminar porque ya esta sincronizado. ", Toast.LENGTH_LONG).show();
            }

    }

    /**
     * The repository turns the request and the chosen centre into a movement and then into one
     * CreateOrUpdate statement, which is committed on its own. If a JSONException occurs, the
     * trace is printed and the list stays empty, but the commit call and the success toast still
     * run.
     */
    public void generarMovimiento(TtGestionAcopioSolicitud registro, int idacopiofinal,  Context context) {
        ArrayList<String> miQuery = new ArrayList<String>();

        try {
            miQuery.add(repositorioMovimientos.CreateOrUpdate(repositorioMovimientos.GenerarMovimiento(registro, idacopiofinal, context)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BBDD.commitPoolUpdate(miQuery, context);
        Toast.makeText(context, "Solicitud guardada con exito", Toast.LENGTH_LONG).show();
    }

    public interface IRecyclerViewClickListener {
        void onLongClicked(int position);
    }
}
