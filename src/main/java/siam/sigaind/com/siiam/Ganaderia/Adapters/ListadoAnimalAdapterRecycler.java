/*
 * Lists animals as cards in one of two modes set by opcion. In mode 2 each card also shows daily
 * weight gain and whether the weight fits the current category. A card tap resolves an animal id
 * into the shared idAnimal and cambioCategoria fields and then calls irDetallesAnimal. That method
 * reads those fields, loads the animal's row from the local tmg_animales table into a JSONObject
 * and opens DetallesAnimalActivity. In mode 1, an entry without "bandera" is instead offered for
 * removal from the in-memory list only.
 */
package siam.sigaind.com.siiam.Ganaderia.Adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Ganaderia.DetallesAnimalActivity;
import siam.sigaind.com.siiam.R;

public class ListadoAnimalAdapterRecycler extends RecyclerView.Adapter<ListadoAnimalAdapterRecycler.AnimalHolder> {

    private Context context;
    private ArrayList<JSONObject> animales;
    /**
     * Scratch values set by a card click just before irDetallesAnimal reads them. They do not
     * belong to any one row.
     */
    private int opcion,idAnimal;
    private boolean cambioCategoria=false;

    public ListadoAnimalAdapterRecycler(Context context, ArrayList<JSONObject> animales, int opcion){
        this.context = context;
        this.animales = animales;
        this.opcion=opcion;
    }

    @NonNull
    @Override
    public AnimalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animal_buscar,parent,false);
        return new AnimalHolder(vista);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ListadoAnimalAdapterRecycler.AnimalHolder holder, int position) {
        int pos = holder.getAdapterPosition();

        try {
            holder.tvNombreAnimal.setText("Nombre: "+animales.get(pos).get("nombre"));
            holder.tvDescripcionAnimal.setText("Descripcion: "+animales.get(pos).get("descripcionAnimal"));
            holder.tvSerialAnimal.setText("Serial: "+animales.get(pos).get("serial"));
            holder.tvMarca.setText("Marca: "+animales.get(pos).get("marca"));


            // The status line and the daily gain are written only when opcion is 2, the list that
            // computes them. With any other opcion, tvEstado and tvDiferencia keep their layout state.
            if(opcion==2){
                holder.tvDiferencia.setText("Ganancia de Peso Diario: "+animales.get(pos).get("ganancia")+" Kg/d");

                // The value is stringified and parsed, so only a case-insensitive "true" counts.
                // For example "1" is treated as false. A record without the key throws
                // JSONException, which skips the click listener below as well.
                if(Boolean.parseBoolean(""+animales.get(pos).get("cambioCategoria"))==true){
                    holder.tvEstado.setText("El peso del animal no está dentro del rango de la categoria actual");
                    holder.tvEstado.setTextColor(context.getResources().getColor(R.color.colorRojoTransparente));
                    holder.viewEstado.setBackgroundColor(Color.RED);
                }else{
                    holder.tvEstado.setText("El peso del animal está dentro del rango de la categoria actual");
                    holder.tvEstado.setTextColor(context.getResources().getColor(R.color.verdeTransp));
                    holder.viewEstado.setBackgroundColor(context.getResources().getColor(R.color.verdeTransp));
                }
                holder.tvEstado.setVisibility(View.VISIBLE);

            }
            holder.cardAnimal.setOnClickListener(view ->{
                if(opcion == 1){
                    // Entries carrying "bandera" open the details screen with the guide flag set.
                    // Others only offer removal.
                    if(animales.get(pos).has("bandera")){
                        try{
                            // In mode 1 the id comes from "idAnimal", in other modes from
                            // "idTabla". Both are matched against the idTabla column in
                            // irDetallesAnimal.
                            idAnimal= Integer.parseInt(""+animales.get(pos).get("idAnimal"));
                            // Reset so that a cambioCategoria value from an earlier mode-2 click
                            // is not passed along.
                            cambioCategoria=false;
                            irDetallesAnimal(1);

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }else{
                        confirmAlert(pos);
                    }

                }else{
                    try{
                        idAnimal=Integer.parseInt(""+animales.get(pos).get("idTabla"));
                        cambioCategoria=Boolean.parseBoolean(""+animales.get(pos).get("cambioCategoria"));
                        irDetallesAnimal(2);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return animales.size();
    }

    /**
     * Replaces the adapter's list with a fresh copy. Later removals from confirmAlert then affect
     * only this copy, not the list passed in.
     */
    public void setFilter(ArrayList<JSONObject> arrDatosAnimales){
        animales=new ArrayList<>();
        animales.addAll(arrDatosAnimales);
        notifyDataSetChanged();
    }

    class AnimalHolder extends RecyclerView.ViewHolder {

        TextView tvNombreAnimal, tvSerialAnimal, tvDescripcionAnimal, tvEstado, tvMarca, tvDiferencia;
        CardView cardAnimal;
        View viewEstado;

        AnimalHolder(View itemView ){
            super(itemView);

            this.tvNombreAnimal=itemView.findViewById(R.id.txtNombreAnimal);
            this.tvSerialAnimal=itemView.findViewById(R.id.txtSerialAnimal);
            this.tvDescripcionAnimal=itemView.findViewById(R.id.txtDescripcionAnimal);
            this.tvEstado=itemView.findViewById(R.id.lblEstado);
            this.tvMarca=itemView.findViewById(R.id.txtMarcaAnimal);
            this.tvDiferencia=itemView.findViewById(R.id.lblDiferenciaAnimal);
            this.cardAnimal=itemView.findViewById(R.id.animal);
            this.viewEstado=itemView.findViewById(R.id.viewEstado);

        }
    }
    /**
     * Removes the entry from the displayed list only. No database call is made.
     */
    private void confirmAlert(int pos){
        //Creamos el diálogo modal
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //Indicamos el título del diálogo modal
        builder.setTitle("Confirmar");
        //Indicamos el mensaje descriptivo del diálogo modal
        builder.setMessage("¿Desea eliminar el registro?");
        //Definimos el comportamiento del botón afirmativo del diálogo
        builder.setPositiveButton("Si", (dialog, id) -> {
            animales.remove(pos);

            // A full refresh rebinds all cards, so the positions captured by their listeners match
            // the shortened list.
            notifyDataSetChanged();
        });
        //Definimos el comportamiento del botón negativo del diálogo
        builder.setNegativeButton("No", (dialog, id) -> {

        });
        //Creamos el diálogo
        builder.create().show();
    }
    /**
     * A new DatabaseHelper is registered with BBDD.DatabaseManager on each call before the query.
     * When several rows match, each pass overwrites the same keys, so the last row wins. When none
     * match, the activity receives an empty object apart from the optional guide flag. Columns are
     * read by position (0–23, then 26 and 27), so the SELECT * column order of tmg_animales must
     * match these indexes.
     */
    private void irDetallesAnimal(int guia) throws JSONException {

        JSONObject animal=new JSONObject();
        DatabaseHelper bd=new DatabaseHelper(context);
        BBDD.DatabaseManager.initializeInstance(bd);
        Cursor estados = BBDD.DatabaseManager.getInstance().openDatabase().rawQuery("SELECT * FROM tmg_animales WHERE idTabla="+idAnimal, null);

        if(estados.moveToFirst()){
            do{
                animal.put("_id",estados.getInt(0));
                animal.put("idTabla",estados.getString(1));
                animal.put("nombre",estados.getString(2));
                animal.put("serial",estados.getString(3));
                animal.put("marca",estados.getString(4));
                animal.put("sexo",estados.getString(5));
                animal.put("fechaNacimiento",estados.getString(6));
                animal.put("peso",estados.getDouble(7));
                animal.put("descripcion",estados.getString(8));
                animal.put("fechaMuerte",estados.getString(9));
                animal.put("descripcionMuerte",estados.getString(10));
                // A null photo becomes "" so the JSON always carries a string under "foto".
                animal.put("foto",(estados.getString(11)!=null)?estados.getString(11):"");
                animal.put("idMadre",estados.getInt(12));
                animal.put("idPadre",estados.getInt(13));
                animal.put("lotId",estados.getInt(14));
                animal.put("idPlantacion",estados.getInt(15));
                animal.put("idCategoriasAnimales",estados.getInt(16));
                animal.put("idDestinoProduccion",estados.getInt(17));
                animal.put("idRazas",estados.getInt(18));
                animal.put("estId",estados.getInt(19));
                animal.put("fechaCreate",estados.getString(20));
                animal.put("fechaUpdate",estados.getString(21));
                animal.put("usuCreate",estados.getInt(22));
                animal.put("usuUpdate",estados.getInt(23));
                animal.put("fechaActual",estados.getString(26));
                animal.put("pesoInicial",estados.getDouble(27));


            }while(estados.moveToNext());
        }

        // Only the cursor is closed. The database opened through DatabaseManager is left open.
        estados.close();

        if(guia == 1){
            // Only guide-mode calls (guia 1) add this key. Mode 2 leaves it absent.
            animal.put("guia",true);
        }

        Intent intent = new Intent(context, DetallesAnimalActivity.class);
        Bundle bundle = new Bundle();
        // The animal goes as its JSON text, with cambioCategoria from the click and crea always
        // true.
        bundle.putString("animal",""+animal);
        bundle.putBoolean("cambioCategoria",cambioCategoria);
        bundle.putBoolean("crea",true);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }
}
