/*
 * Shows animals as cards to pick for a transfer, reusing the fila_procesoanimal layout with its
 * value entry controls hidden. Each record's "traslado" flag sets the card color. Tapping a card
 * flips that flag inside the JSONObject and recolors the card at once, so the choice is stored in
 * the records and not in the adapter. Because setFilter copies only the list, choices stay on the
 * shared objects when the view is filtered and later restored.
 */
package siam.sigaind.com.siiam.Ganaderia.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;

public class RegistrarTrasladosAdapterRecycler extends RecyclerView.Adapter<RegistrarTrasladosAdapterRecycler.TrasladoAnimalHolder> {
    private ArrayList<JSONObject> animales;
    private Context context;

    public RegistrarTrasladosAdapterRecycler(Context context, ArrayList<JSONObject> items){
        this.context = context;
        animales = items;
    }

    // Inflar
    @Override
    public TrasladoAnimalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fila_procesoanimal,parent,false);
        return new TrasladoAnimalHolder(v);
    }

    // Conectar
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(TrasladoAnimalHolder holder, int position) {
        // The click lambda captures this index, so the toggle acts on the record bound here.
        final int pos=holder.getAdapterPosition();
        try {
            // Only a traslado value whose text parses as true gives the Acepsha color; a missing
            // key or any other value gives Trueque. For example, "TRUE" counts as true and "1"
            // counts as false.
            if(animales.get(pos).has("traslado")) {
                if(Boolean.parseBoolean((animales.get(pos).get("traslado")+""))) {
                    holder.cardTraslado.setBackgroundColor(context.getResources().getColor(R.color.itemTrasladoAcepsha));
                }else {
                    holder.cardTraslado.setBackgroundColor(context.getResources().getColor(R.color.itemTrasladoTrueque));
                }
            }else {
                holder.cardTraslado.setBackgroundColor(context.getResources().getColor(R.color.itemTrasladoTrueque));
            }

            // opt returns null for a missing key instead of throwing, so an absent field shows as
            // "Nombre: null" and does not stop the bind.
            holder.tvNombre.setText("Nombre: "+ animales.get(pos).opt("nombre"));
            holder.tvSexo.setText("Sexo: "+animales.get(pos).opt("sexo"));
            holder.tvPeso.setText("Peso: "+animales.get(pos).opt("peso")+" Kg");
            holder.tvPlantacion.setText("Finca: "+animales.get(pos).opt("plantacion"));
            holder.tvLote.setText("Potrero: "+animales.get(pos).opt("lote"));
            holder.tvMarca.setText("Marca: "+animales.get(pos).opt("marca"));
            // A transfer pick takes no value, so the label, the field and the add button from the
            // shared layout are hidden.
            holder.tvNuevoPeso.setVisibility(View.GONE);
            holder.textNuevoPeso.setVisibility(View.GONE);
            holder.btnAgregar.setVisibility(View.GONE);

            //Imagen
            if(!animales.get(pos).optString("foto").equals("")){
                String rutaImagen = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + animales.get(pos).get("foto");
                File imgFile = new File(rutaImagen);
                if (imgFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(rutaImagen);
                    holder.fotoAnimal.setImageBitmap(bitmap);
                }else{
                    holder.fotoAnimal.setImageResource(R.drawable.def_foto);
                }
            }else{
                holder.fotoAnimal.setImageResource(R.drawable.def_foto);
            }

            // Each tap toggles the selection and updates the color at once, with no rebind.
            holder.cardTraslado.setOnClickListener(v -> {
                try {
                    TypedValue outValue = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

                    //Verificar y agregar color
                    if(animales.get(pos).has("traslado")) {
                        // The flag is flipped and written back to the record, so a later bind
                        // shows the same color the tap just set.
                        if(Boolean.parseBoolean((animales.get(pos).get("traslado")+""))) {
                            animales.get(pos).put("traslado", false);
                            holder.cardTraslado.setBackgroundColor(context.getResources().getColor(R.color.itemTrasladoTrueque));
                        }else {
                            animales.get(pos).put("traslado", true);
                            holder.cardTraslado.setBackgroundColor(context.getResources().getColor(R.color.itemTrasladoAcepsha));
                        }
                    }else {
                        // The first tap on a record without the key selects it, matching the
                        // Trueque color that a missing key showed before.
                        animales.get(pos).put("traslado", true);
                        holder.cardTraslado.setBackgroundColor(context.getResources().getColor(R.color.itemTrasladoAcepsha));
                    }
                } catch (JSONException e) {
                    // put throws JSONException only for invalid values; with a boolean here the
                    // catch is not expected to run.
                    e.printStackTrace();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list, which setFilter may have replaced.
        return animales.size();
    }

    /**
     * Same views as the process row, plus the card, which carries both the selection color and the
     * click listener.
     */
    class TrasladoAnimalHolder extends RecyclerView.ViewHolder {
        CircleImageView fotoAnimal;
        TextView tvNombre;
        TextView tvSexo;
        TextView tvPeso;
        TextView tvPlantacion;
        TextView tvLote;
        TextView tvNuevoPeso;
        TextView tvMarca;
        EditText textNuevoPeso;
        Button btnAgregar;
        /**
         * The card is the tap target and shows the selection color.
         */
        CardView cardTraslado;

        TrasladoAnimalHolder(View itemView) {
            super(itemView);
            fotoAnimal = (CircleImageView)itemView.findViewById(R.id.imgFoto);
            tvNombre = (TextView)itemView.findViewById(R.id.tvNombre);
            tvSexo = (TextView)itemView.findViewById(R.id.tvSexo);
            tvPeso = (TextView)itemView.findViewById(R.id.tvPeso);
            tvPlantacion = (TextView)itemView.findViewById(R.id.tvPlantacion);
            tvLote = (TextView)itemView.findViewById(R.id.tvLote);
            tvNuevoPeso = (TextView) itemView.findViewById(R.id.tvNuevoPeso);
            textNuevoPeso = (EditText) itemView.findViewById(R.id.textNuevoPeso);
            btnAgregar = (Button) itemView.findViewById(R.id.btnAgregar);
            tvMarca = (TextView)itemView.findViewById(R.id.tvMarca);
            cardTraslado = (CardView)itemView.findViewById(R.id.card_trasladoAnimal);
        }
    }

    public void setFilter(ArrayList<JSONObject> plantacionFiltro) {
        // Only the list is copied; the traslado flags live in the shared JSONObjects, so choices
        // made before filtering remain.
        animales= new ArrayList<>();
        animales.addAll(plantacionFiltro);
        // Every card is rebound, so colors are read again from each record's flag.
        notifyDataSetChanged();
    }

}
