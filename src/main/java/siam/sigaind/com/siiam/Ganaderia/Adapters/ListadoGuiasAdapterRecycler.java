/*
 * Lists guide records as cards. Each card shows a label derived from "compra", the remittance and
 * consecutive numbers, the date, the sanitary condition, the animal count and a photo read from a
 * SIAM folder in external storage. Tapping a card opens RegistrarGuiaActivity in edit mode with
 * the guide's JSON. setFilter swaps in a copy of a new list and redraws.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Ganaderia.RegistrarGuiaActivity;
import siam.sigaind.com.siiam.R;

public class ListadoGuiasAdapterRecycler extends RecyclerView.Adapter<ListadoGuiasAdapterRecycler.GuiasHolder> {

    private Context context;
    private ArrayList<JSONObject> guias;

    public ListadoGuiasAdapterRecycler(Context context, ArrayList<JSONObject> guias){
        this.context = context;
        this.guias = guias;
    }

    @NonNull
    @Override
    public GuiasHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View vista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guias,parent,false);
        return new GuiasHolder(vista);
    }

    @Override
    public void onBindViewHolder(@NonNull ListadoGuiasAdapterRecycler.GuiasHolder holder, int position) {

        try {
            // compra must be integer text. 0 means "Traslado", 1 means "Compra", and any other
            // integer, such as 2, means "Venta". Text that is not an integer throws
            // NumberFormatException, which the JSONException handler below does not catch.
            int compra=Integer.parseInt(""+guias.get(position).get("compra"));
            String tipo="";

            if(compra==0){
                tipo="Traslado";
            }else if(compra==1){
                tipo="Compra";
            }else{
                tipo="Venta";
            }

            holder.tvRemision.setText("# Remision: "+guias.get(position).get("noRemision"));
            holder.tvConsecutivo.setText("Consecutivo: "+guias.get(position).get("consecutivo"));
            holder.tvOrigen.setText("Tipo de guía: "+tipo);
            holder.tvDestino.setText("Fecha: "+guias.get(position).get("fecha"));
            holder.tvCondicion.setText("Condicion Sanitaria: "+guias.get(position).get("condicionSanitaria"));
            holder.tvCantidad.setText("Cantidad de Animales: "+guias.get(position).get("cantidadAnimales"));


            System.out.println("Foto "+guias.get(position).get("foto")+" <");
            // An empty "foto" falls back to the default image. Otherwise the name is resolved as
            // <external storage>/SIAM/<foto>, and a file that does not exist also gets the
            // default. A missing "foto" key throws JSONException, which skips the click listener
            // for this card.
            if(!guias.get(position).get("foto").equals("")){
                String path=Environment.getExternalStorageDirectory()+ File.separator+"SIAM"+File.separator+guias.get(position).get("foto");
                File foto= new File(path);
                if(foto.exists()){
                    // The file is decoded at full size. If BitmapFactory cannot decode it, it
                    // returns null and the image view is cleared rather than showing the default.
                    Bitmap bitmap= BitmapFactory.decodeFile(path);
                    holder.fotoGuia.setImageBitmap(bitmap);
                }else{
                    holder.fotoGuia.setImageResource(R.mipmap.imagen_animal);
                }
            }else{
                holder.fotoGuia.setImageResource(R.mipmap.imagen_animal);
            }
            // The listener captures the bind-time position parameter. setFilter's full refresh
            // rebinds cards, so it matches the current list.
            holder.cardGuia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(context, RegistrarGuiaActivity.class);
                    Bundle bundle=new Bundle();
                    // The guide is passed as its JSON text, and editar true marks the screen as
                    // editing an existing guide.
                    bundle.putString("guia",guias.get(position).toString());
                    bundle.putBoolean("editar",true);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return guias.size();
    }

    /**
     * The adapter keeps its own copy, so later changes to the list passed in do not affect what is
     * shown.
     */
    public void setFilter(ArrayList<JSONObject> arrDatosAnimales){
        guias=new ArrayList<>();
        guias.addAll(arrDatosAnimales);
        notifyDataSetChanged();
    }

    class GuiasHolder extends RecyclerView.ViewHolder {

        TextView tvRemision, tvConsecutivo, tvOrigen, tvDestino, tvCondicion, tvCantidad;
        ImageView fotoGuia;
        CardView cardGuia;

        GuiasHolder(View itemView ){
            super(itemView);

            this.tvRemision=itemView.findViewById(R.id.txtRemisionGuia);
            this.tvConsecutivo=itemView.findViewById(R.id.txtConsecutivoGuia);
            this.tvOrigen=itemView.findViewById(R.id.txtOrigenGuia);
            this.tvDestino=itemView.findViewById(R.id.txtDestinoGuia);
            this.tvCondicion=itemView.findViewById(R.id.txtCondicionGuia);
            this.tvCantidad=itemView.findViewById(R.id.txtCantidadGuia);
            this.fotoGuia=itemView.findViewById(R.id.imagenGuia);
            this.cardGuia=itemView.findViewById(R.id.guiaCard);
        }
    }

}
