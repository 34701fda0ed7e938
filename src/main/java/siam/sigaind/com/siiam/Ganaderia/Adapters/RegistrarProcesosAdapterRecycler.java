/*
 * Lists animals in fila_procesoanimal rows so a new process value can be entered for each one. The
 * operacion fixed at construction picks the same labels and hint for every row. The value shown in
 * the editable field is chosen per record from whichever of produccionLeche, idProductos or
 * nuevoPeso is non-empty, checked in that order. Tapping the field or the add button builds a
 * ProcesosDialog with the record, that field and operacion. setFilter replaces the list with a
 * copy of a new one.
 */
package siam.sigaind.com.siiam.Ganaderia.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Ganaderia.Dialogs.ProcesosDialog;

public class RegistrarProcesosAdapterRecycler extends RecyclerView.Adapter<RegistrarProcesosAdapterRecycler.ProcesosAnimalHolder> {
    private ArrayList<JSONObject> animales;
    private String operacion;
    private Context context;

    public RegistrarProcesosAdapterRecycler(Context context, ArrayList<JSONObject> items, String operacion){
        this.context = context;
        animales = items;
        this.operacion = operacion;
    }

    // Inflar
    @Override
    public ProcesosAnimalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fila_procesoanimal,parent,false);
        return new ProcesosAnimalHolder(v);
    }

    // Conectar
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ProcesosAnimalHolder holder, int position) {
        // Both click listeners capture this index, so they act on the record bound here.
        final int pos=holder.getAdapterPosition();
        // The field shows the first non-empty value of produccionLeche, then idProductos, then
        // nuevoPeso. For example, produccionLeche "" and idProductos "7" show the product even if
        // nuevoPeso is set. Each key reached in the chain must exist, or get throws and the catch
        // ends the bind.
        try {
            //NUEVO PESO
            if(!animales.get(pos).get("produccionLeche").equals(""))
                holder.textNuevoPeso.setText(animales.get(pos).get("produccionLeche")+" Lts");
            else if(!animales.get(pos).get("idProductos").equals("")) {
                // For example, nombreProducto "Sal" and descripcion "bolsa" give "Sal, bolsa".
                holder.textNuevoPeso.setText(animales.get(pos).get("nombreProducto") + ", " + animales.get(pos).get("descripcion") + "");
            }else if(!animales.get(pos).get("nuevoPeso").equals("")){
                // For example, nuevoPeso 420 is shown as "420 Kg".
                holder.textNuevoPeso.setText(animales.get(pos).get("nuevoPeso")+" Kg");
            }else{
                // Clearing stops a recycled row from showing the previous animal's value.
                holder.textNuevoPeso.setText("");
            }

            holder.tvNombre.setText("Nombre: "+ animales.get(pos).get("nombre"));
            holder.tvSexo.setText("Sexo: "+animales.get(pos).get("sexo"));
            // Only the reportePeso branch below keeps this text; the other operations blank
            // tvPeso.
            holder.tvPeso.setText("Peso Actual: "+animales.get(pos).get("peso")+" Kg");
            holder.tvPlantacion.setText("Finca: "+animales.get(pos).get("plantacion"));
            holder.tvLote.setText("Potrero: "+animales.get(pos).get("lote"));
            holder.tvMarca.setText("Marca: "+animales.get(pos).get("marca"));
            // operacion is the same for the whole adapter, so every row gets the same labels. The
            // weight branch leaves the hint as the layout or an earlier bind set it, and any other
            // operacion gets the product label with no hint.
            if(operacion.equals("reporteLeche")){
                holder.tvNuevoPeso.setText("Produccion leche: ");
                holder.textNuevoPeso.setHint("Leche (Litros)");
                holder.tvPeso.setText("");
            }else if(operacion.equals("reportePeso")){
                holder.tvNuevoPeso.setText("Nuevo peso: ");
            }else{
                holder.tvNuevoPeso.setText("Producto: ");
                holder.textNuevoPeso.setHint("");
                holder.tvPeso.setText("");
            }

            //Imagen
            if(!animales.get(pos).get("foto").equals("")){
                // The path is built the same way as in the process list: external storage root,
                // then SIAM, then the foto name. Otherwise the default picture is used.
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

            //Acciones de botones
            holder.textNuevoPeso.setOnClickListener(v -> {
                // Building the dialog is the whole action; the record, the field to fill and
                // operacion are handed to it.
                new ProcesosDialog(context, animales.get(pos), holder.textNuevoPeso, operacion);
            });

            // The button opens the same dialog as tapping the field, so both ways lead to one
            // entry path.
            holder.btnAgregar.setOnClickListener(v -> {
                new ProcesosDialog(context, animales.get(pos), holder.textNuevoPeso, operacion);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The count follows the current list, which setFilter may have replaced.
     */
    @Override
    public int getItemCount() {
        return animales.size();
    }

    /**
     * Caches the fila_procesoanimal views once per inflated row.
     */
    class ProcesosAnimalHolder extends RecyclerView.ViewHolder {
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

        ProcesosAnimalHolder(View itemView) {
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
        }
    }

    public void setFilter(ArrayList<JSONObject> plantacionFiltro) {
        // Copying keeps the adapter's list apart from the caller's list, while the JSONObjects
        // stay shared; then every row is rebound.
        animales= new ArrayList<>();
        animales.addAll(plantacionFiltro);
        notifyDataSetChanged();
    }

}
