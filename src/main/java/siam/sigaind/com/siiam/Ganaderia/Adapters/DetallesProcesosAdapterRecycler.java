/*
 * Shows one animal's process records (milk, weight, category change or input, chosen by op) as
 * rows with id, date and one value. Binding a row also writes "operacion" and "tabla" into that
 * record's JSONObject. Both the edit screen and the delete query read those keys. Tapping a row
 * opens RegistrarProcesoAnimalActivity with the record, the animal JSON and the module. The delete
 * button checks the user's permissions on the module, asks for confirmation, marks the database
 * row with estId=0 and drops it from the list.
 */
package siam.sigaind.com.siiam.Ganaderia.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Ganaderia.RegistrarProcesoAnimalActivity;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class DetallesProcesosAdapterRecycler extends RecyclerView.Adapter<DetallesProcesosAdapterRecycler.ProduccionHolder>{
    private Context context;
    private ArrayList<JSONObject> registros;
    private String animalJSON,modulo;
    /**
     * Filled once in the constructor from Util.recuperarDatosUsuario. Only element 2 is read, as
     * the argument to the module permission check.
     */
    int idTrabajador[];
    /**
     * Selects the record kind for every row: 1 milk, 2 weight, 3 category change, 4 input. It
     * decides which table the delete targets and which field fills textoProduccion.
     */
    private int op;
    public DetallesProcesosAdapterRecycler(Context context, ArrayList<JSONObject> registros, int op,String animal,String modulo){
        this.context = context;
        this.registros = registros;
        this.op=op;
        this.animalJSON=animal;
        this.modulo=modulo;
        this.idTrabajador=Util.recuperarDatosUsuario(context);
    }

    @NonNull
    @Override
    public ProduccionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detalles_produccion_animal,parent,false);
        return new ProduccionHolder(vista);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DetallesProcesosAdapterRecycler.ProduccionHolder holder, int position) {
        // Each listener below captures this position. Every list change here goes through
        // notifyDataSetChanged, which rebinds every row and refreshes these captured positions.
        int pos = holder.getAdapterPosition();
        // Listeners are cleared first so that a recycled holder never keeps the previous record's
        // listeners if the lookups below throw.
        holder.filaDato.setOnClickListener(null);
        holder.btnEliminar.setOnClickListener(null);
        try{
            // get throws when "id" or "fecha" is missing. The catch at the end then skips the
            // rest of this bind, including the listeners and the switch.
            holder.textoId.setText(""+registros.get(pos).get("id"));
            holder.textoFecha.setText(""+registros.get(pos).get("fecha"));

            holder.filaDato.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RegistrarProcesoAnimalActivity.class);
                    Bundle bundle=new Bundle();
                    // Concatenation serializes the whole JSONObject, including the operacion and
                    // tabla keys the switch below adds on bind.
                    bundle.putString("registro",registros.get(pos)+"");
                    bundle.putString("animal", animalJSON);
                    bundle.putString("modulo", modulo);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            });

            holder.btnEliminar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int permisos[];
                    // A null result counts as no permission. Otherwise slot 3 must equal 1 for
                    // deletion to be offered.
                    permisos=Util.validaraPermisosUsuarioModulo(context,modulo,idTrabajador[2]);

                    if(permisos!=null){
                        if(permisos[3]==1){
                            eliminarRegistro(pos);
                        }else{
                            Toast.makeText(context,"No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(context,"No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Stamps the record with its report operation and table, then shows the kind's own
            // field. For example, op=2 sets operacion "reportePeso" and tabla
            // "ttg_peso_historico_ganado", and displays the record's "peso". eliminarRegistro
            // later builds its UPDATE from this tabla.
            switch (op){
                case 1:
                    registros.get(pos).put("operacion","reporteLeche");
                    registros.get(pos).put("tabla","ttg_produccion_leche");
                    holder.textoProduccion.setText(""+registros.get(pos).get("produccionLeche"));
                    break;
                case 2:
                    registros.get(pos).put("operacion","reportePeso");
                    registros.get(pos).put("tabla","ttg_peso_historico_ganado");
                    holder.textoProduccion.setText(""+registros.get(pos).get("peso"));
                    break;
                case 3:
                    registros.get(pos).put("operacion","reporteCategoria");
                    registros.get(pos).put("tabla","ttg_cambio_categoria");
                    holder.textoProduccion.setText(""+registros.get(pos).get("nombre"));
                    break;
                case 4:
                    registros.get(pos).put("operacion","reporteInsumo");
                    registros.get(pos).put("tabla","ttg_insumos_animal");
                    holder.textoProduccion.setText(""+registros.get(pos).get("proNombre"));
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return registros.size();
    }

    class ProduccionHolder extends RecyclerView.ViewHolder {

        TextView textoId, textoFecha, textoProduccion;
        TableRow filaDato;
        ImageButton btnEliminar;

        ProduccionHolder(View itemView){
            super(itemView);
            this.filaDato=itemView.findViewById(R.id.filaProduccion);
            this.textoId=itemView.findViewById(R.id.idRegistro);
            this.textoFecha=itemView.findViewById(R.id.fechaRegistro);
            this.textoProduccion=itemView.findViewById(R.id.cantidadRegistro);
            this.btnEliminar=itemView.findViewById(R.id.btnEliminarRegistro);
        }
    }
    /**
     * Shows a Yes/No dialog. On "Si" it builds a single-statement UPDATE that sets estId to 0
     * instead of removing the row, and hands it to BBDD.commitPoolUpdate. For tabla
     * ttg_produccion_leche and id 15 the statement is "UPDATE ttg_produccion_leche SET estId=0
     * WHERE _id=15".
     */
    public void eliminarRegistro(int pos){
        //Creamos el diálogo modal
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirmar");
        builder.setMessage("¿Desea eliminar el registro de la base de datos?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try{
                    ArrayList<String> query=new ArrayList<String>();
                    // A record lacking "tabla" or "id" throws JSONException here, before any
                    // database call. Neither the database nor the list changes.
                    query.add("UPDATE "+registros.get(pos).get("tabla")+" SET estId=0 WHERE _id="+registros.get(pos).get("id"));
                    BBDD.commitPoolUpdate(query,context);

                    // The list entry is removed only after the update has been handed off, so the
                    // screen and the stored state stay aligned.
                    registros.remove(pos);
                    // A full refresh rather than an item removal rebinds every row, so each
                    // listener's captured pos matches the shifted indices.
                    notifyDataSetChanged();
                    Util.alert(context,"Exito","Se ha eliminado el registro de la BD" );
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // "No" does nothing beyond dismissing the dialog.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        builder.create().show();
    }
}
