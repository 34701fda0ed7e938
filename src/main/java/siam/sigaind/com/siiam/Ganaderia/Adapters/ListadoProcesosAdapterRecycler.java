/*
 * Shows recorded animal processes as table rows, one per JSONObject in the list. Each row shows
 * the id, the date, the animal name and mark, a photo read from the SIAM folder on external
 * storage, and a detail value chosen by the record's "operacion". Binding writes bandera into the
 * record itself, so the change is seen by any other holder of the same JSONObject. Tapping a row
 * opens RegistrarProcesoAnimalActivity with that record as JSON text and the module name.
 * setFilter swaps in a copy of a new list and redraws every row.
 */
package siam.sigaind.com.siiam.Ganaderia.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Ganaderia.RegistrarProcesoAnimalActivity;
import siam.sigaind.com.siiam.General.Util;

public class ListadoProcesosAdapterRecycler extends RecyclerView.Adapter<ListadoProcesosAdapterRecycler.ProcesosHolder> {
    /**
     * The constructor keeps the caller's list itself, while setFilter replaces it with a new copy.
     */
    private ArrayList<JSONObject> registros;
    private Context context;
    private String modulo;
    int[] idTrabajador;

    public ListadoProcesosAdapterRecycler(Context contexto, ArrayList<JSONObject> items, String modulo){
        context = contexto;
        registros = items;
        this.modulo = modulo;
        idTrabajador = Util.recuperarDatosUsuario(context);
    }

    // Inflar
    @Override
    public ProcesosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fila_datos,parent,false);
        return new ProcesosHolder(v);
    }

    // Conectar
    @Override
    public void onBindViewHolder(ProcesosHolder holder, int position) {
        // The index is read from the holder and captured by the click lambda below, so a tap opens
        // the record that sat at this index when the row was bound.
        final int pos=holder.getAdapterPosition();
        try {
            // JSONObject.get throws JSONException for a missing key; the catch then ends the bind,
            // and the later views of this recycled row keep their earlier values.
            holder.textoId.setText(registros.get(pos).get("id")+"");
            holder.textoFecha.setText(registros.get(pos).get("fecha")+"");
            // For example, nombreAnimal "Lola" and marca "A12" give "Lola-A12".
            holder.textoAnimal.setText(registros.get(pos).get("nombreAnimal")+"-"+registros.get(pos).get("marca"));

            if(!registros.get(pos).get("foto").equals("")){
                // For example, foto "img/1.jpg" resolves to the external storage root, then SIAM,
                // then img/1.jpg. An empty name or an absent file falls back to def_foto.
                String rutaImagen = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + registros.get(pos).get("foto");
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

            // Only these three operations fill the detail column and set bandera. Any other value
            // clears the detail column and leaves bandera untouched.
            switch (registros.get(pos).get("operacion")+""){
                case "reportePeso":
                    // For example, peso 350 is shown as "350 Kg".
                    holder.textoProceso.setText(registros.get(pos).get("peso")+" Kg");
                    registros.get(pos).put("bandera", true);
                    break;
                case "reporteLeche":
                    holder.textoProceso.setText(registros.get(pos).get("produccionLeche")+" Lts");
                    registros.get(pos).put("bandera", true);
                    break;
                case "reporteInsumo":
                    holder.textoProceso.setText(registros.get(pos).get("proNombre")+"");
                    registros.get(pos).put("bandera", true);
                    break;
                default:
                    holder.textoProceso.setText("");
                    break;
            }

            // A new listener is set on every bind, so a recycled row never keeps the listener of
            // the record it showed before.
            holder.filaDato.setOnClickListener(v -> {
                Intent siguiente_actividad = new Intent(context, RegistrarProcesoAnimalActivity.class);
                Bundle b = new Bundle();
                // Adding "" turns the record into its JSON text, so the activity gets a String
                // under "registro" and not the object.
                b.putString("registro", registros.get(pos)+"");
                b.putString("modulo", modulo);
                // Agregar los parametros
                siguiente_actividad.putExtras(b);
                // If RegistrarProcesoAnimalActivity is already in the task, the activities above
                // it are cleared and not stacked again.
                siguiente_actividad.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(siguiente_actividad);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list, so after setFilter it is the size of the filtered
        // copy.
        return registros.size();
    }

    /**
     * Looks up the fila_datos views once per inflated row, so binding does not search the view
     * tree again.
     */
    class ProcesosHolder extends RecyclerView.ViewHolder {
        TableRow filaDato;
        TextView textoId;
        TextView textoFecha;
        TextView textoAnimal;
        CircleImageView fotoAnimal;
        TextView textoProceso;

        ProcesosHolder(View itemView) {
            super(itemView);
            filaDato = (TableRow) itemView.findViewById(R.id.fila_dato);
            textoId = (TextView)itemView.findViewById(R.id.text_Id);
            textoFecha = (TextView)itemView.findViewById(R.id.text_Fecha);
            textoAnimal = (TextView)itemView.findViewById(R.id.text_Animal);
            fotoAnimal = (CircleImageView)itemView.findViewById(R.id.text_ImagenAnimal);
            textoProceso = (TextView)itemView.findViewById(R.id.text_Proceso);
        }
    }

    public void setFilter(ArrayList<JSONObject> plantacionFiltro) {
        // Copying means later changes to the list passed in do not alter the adapter; the
        // JSONObjects inside are still shared.
        registros= new ArrayList<>();
        registros.addAll(plantacionFiltro);
        // Every row is rebound, since the whole list may differ.
        notifyDataSetChanged();
    }

}
