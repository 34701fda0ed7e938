/*
 * Shows a list of JSON records as cards with five labelled lines, and opens a registration screen
 * for the tapped record. The constructor fixes the display type (opcion), the SQLite table, the
 * five label prefixes and the module name, and loads the user data once. Each bind fills the text
 * views, turns some coded values into words depending on opcion, wires both the card and the edit
 * icon to irDetalles, and hides the icon when the permission check denies it. irDetalles reloads
 * the full row by id and passes it as JSON text to the activity chosen by opcion; setFilter swaps
 * in a new list.
 */
package siam.sigaind.com.siiam.Plantaciones;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ListadoRegistrosAdapterRecycler extends RecyclerView.Adapter <ListadoRegistrosAdapterRecycler.RegistrosHolder> {

    private Context context;
    private ArrayList<JSONObject> registros;
    private String opcion,tabla;
    /**
     * Label prefixes placed in front of each record value; binding reads indexes 0 to 4, so the
     * array needs at least five entries.
     */
    private String textos[];
    private String modulo;
    /**
     * Scratch value shared across binds; each case overwrites it before use, so nothing carries
     * over from one row to the next.
     */
    private String textoAuxiliar="";
    /**
     * Filled once in the constructor; only index 2 is read, and it is passed with modulo to the
     * permission check.
     */
    int idTrabajador[];

    public void onBindViewHolder(RegistrosHolder registrosHolder, int position) {

        // The click listeners below capture this position, so a tap opens the record that was
        // bound to this holder.
        final int finalPosition = registrosHolder.getAdapterPosition();

        try {

            // Each record must hold the keys texto1 to texto5; a missing key makes get throw
            // JSONException, caught at the end, and the rest of this bind is skipped.
            registrosHolder.tvTexto1.setText(textos[0]+registros.get(finalPosition).get("texto1"));
            registrosHolder.tvTexto2.setText(textos[1]+registros.get(finalPosition).get("texto2"));
            registrosHolder.tvTexto3.setText(textos[2]+registros.get(finalPosition).get("texto3"));
            registrosHolder.tvTexto4.setText(textos[3]+registros.get(finalPosition).get("texto4"));
            registrosHolder.tvTexto5.setText(textos[4]+registros.get(finalPosition).get("texto5"));

            // Only "Plantaciones" and "Lotes" translate codes; "Proveedores" and any other value
            // keep the raw texts set above.
            switch (opcion) {

                case "Proveedores":
                    break;

                case "Plantaciones":

                        textoAuxiliar=""+registros.get(finalPosition).get("texto4");

                    // For example, texto4 "1" shows "Extractora"; any value other than 0, 1 or 2
                    // falls through to "Servicios/Consultoría".
                    if (textoAuxiliar.equals("0")){

                        textoAuxiliar="Cultivo";

                    }else if (textoAuxiliar.equals("1")){

                        textoAuxiliar="Extractora";

                    }else if (textoAuxiliar.equals("2")){

                        textoAuxiliar="Sede Administrativa";

                    }else {

                        textoAuxiliar="Servicios/Consultoría";

                    }

                    registrosHolder.tvTexto4.setText(textos[3]+textoAuxiliar);

                    textoAuxiliar=""+registros.get(finalPosition).get("texto5");

                    // Only "1" reads as "Si"; every other value, including "0", shows "No".
                    if (textoAuxiliar.equals("1")){

                        textoAuxiliar="Si";

                    }else {

                        textoAuxiliar="No";

                    }

                    registrosHolder.tvTexto5.setText(textos[4]+textoAuxiliar);

                    break;

                case "Lotes":

                        textoAuxiliar=""+registros.get(finalPosition).get("texto5");

                    // For example, texto5 "2" shows "CACAO"; anything outside 1 to 3 shows
                    // "POTRERO".
                    if (textoAuxiliar.equals("1")){

                        textoAuxiliar="PALMA";

                    }else if(textoAuxiliar.equals("2")){

                        textoAuxiliar="CACAO";

                    }else if(textoAuxiliar.equals("3")){

                        textoAuxiliar="ARROZ";

                    }else {

                        textoAuxiliar="POTRERO";

                    }

                    registrosHolder.tvTexto5.setText(textos[4]+textoAuxiliar);

                    break;

            }

            registrosHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // The edit icon opens the form with soloLectura false and editar true.
                        irDetalles(finalPosition,false,true);

                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }
            });

            registrosHolder.cardRegistro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // Tapping the card passes soloLectura true, while editar stays true as it
                        // does for the icon.
                        irDetalles(finalPosition,true,true);

                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }
            });

            // A null result leaves the icon as it is; otherwise element 2 must equal 1 for the
            // edit icon to stay visible.
            int validarAcciones[]=Util.validaraPermisosUsuarioModulo(context,modulo,idTrabajador[2]);

            if (validarAcciones!=null){

                if (validarAcciones[2]!=1){

                    registrosHolder.imgEdit.setVisibility(View.GONE);

                }

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

    }

    @Override
    public RegistrosHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row inflates the same item_registro layout; viewType is not used.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registro,parent,false);
        return new RegistrosHolder(view);

    }

    public ListadoRegistrosAdapterRecycler(Context context, ArrayList<JSONObject>registros,String opcion,String tabla,String textos[],String modulo) {

        this.context=context;
        this.registros=registros;
        this.opcion=opcion;
        this.tabla=tabla;
        this.textos=textos;
        this.modulo=modulo;

        idTrabajador=Util.recuperarDatosUsuario(context);


    }

    @Override
    public int getItemCount() {

        return this.registros.size();

    }

    /**
     * posicion indexes the current registros list, and its "id" value selects the table row by
     * _id.
     */
    public void irDetalles(int posicion,boolean soloLectura,boolean editar) throws JSONException {

        JSONObject json=new JSONObject();
        // Initializes the shared database manager with a new helper on every call, before opening
        // the database.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));

        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        // The table name is joined into the SQL text, while the id is bound as a parameter because
        // placeholders can only stand for values.
        String query="SELECT * FROM "+tabla+" WHERE _id=?";
        Intent intent=null;
        Cursor cursor=db.rawQuery(query,new String[]{""+registros.get(posicion).get("id")});

        System.out.println("EL QUERY "+query);

        if (cursor.moveToFirst()) {

            do {

                // Copies every column as a string under its column name; if several rows matched,
                // later rows overwrite earlier keys, and with no match the JSON stays empty.
                for (int a=0;a<cursor.getColumnCount();a++) {

                    json.put(cursor.getColumnName(a),cursor.getString(a));

                }


            } while(cursor.moveToNext());

        }

        cursor.close();

        // Picks the target activity from opcion, using the same three type names as in binding.
        switch (opcion){

            case "Plantaciones":

                intent=new Intent(context, RegistrarPlantacionActivity.class);

                break;

                case "Proveedores":

                intent=new Intent(context, RegistrarProveedoresActivity.class);

                    break;

                case "Lotes":

                intent=new Intent(context, RegistrarLotesActivity.class);

                break;

        }

        // The target activity receives four extras: the row as JSON text, both flags and the
        // module name.
        Bundle bundle=new Bundle();
        bundle.putString("response",json.toString());
        bundle.putBoolean("editar",editar);
        bundle.putBoolean("soloLectura",soloLectura);
        bundle.putString("modulo",modulo);
        intent.putExtras(bundle);

        //se añade el flag al intent
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);

    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list leave the
     * adapter unchanged, then redraws every row.
     */
    public void setFilter(ArrayList<JSONObject> listaLotes){

        registros=new ArrayList<>();
        registros.addAll(listaLotes);
        notifyDataSetChanged();

    }

    /**
     * Looks up the card's views once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    class RegistrosHolder extends RecyclerView.ViewHolder{

        CircleImageView imgEdit;
        TextView tvTexto1,tvTexto2,tvTexto3,tvTexto4,tvTexto5;
        CardView cardRegistro;

        RegistrosHolder(@NonNull View itemView) {

            super(itemView);

            imgEdit=(CircleImageView)itemView.findViewById(R.id.img_editar_registro);
            tvTexto1=(TextView) itemView.findViewById(R.id.tv_nombre_registro);
            tvTexto2=(TextView) itemView.findViewById(R.id.tv_descripcion_registro);
            tvTexto3=(TextView) itemView.findViewById(R.id.tv_texto_registro3);
            tvTexto4=(TextView) itemView.findViewById(R.id.tv_texto_registro4);
            tvTexto5=(TextView) itemView.findViewById(R.id.tv_texto_registro5);
            cardRegistro=itemView.findViewById(R.id.card_registro);

        }

    }

}
