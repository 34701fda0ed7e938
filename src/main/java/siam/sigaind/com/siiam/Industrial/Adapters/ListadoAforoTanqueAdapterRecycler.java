/*
 * Shows tank gauging records in a RecyclerView, each drawn in the shared weighing-ticket card
 * layout, and opens a record for editing when its card is tapped. onCreateViewHolder inflates the
 * card and AforoTanqueHolder looks up its views once. onBindViewHolder then fills the text fields
 * from the record at that position, colours a status strip from the sync flag and sets the card's
 * click to call editarRegistro. The list is held by reference, so changes the caller makes to it
 * appear only after the adapter is notified.
 */
package siam.sigaind.com.siiam.Industrial.Adapters;

import android.annotation.SuppressLint;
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

import java.util.List;

import siam.sigaind.com.siiam.Industrial.Modelo.AforoTanque;
import siam.sigaind.com.siiam.Industrial.RegistroAforoTanquesActivity;
import siam.sigaind.com.siiam.R;

public class ListadoAforoTanqueAdapterRecycler extends RecyclerView.Adapter<ListadoAforoTanqueAdapterRecycler.AforoTanqueHolder> {

    private Context context;
    private List<AforoTanque> aforoTanqueList;


    /**
     * The field names follow the ids of the shared layout, not what is shown in them: tvProveedor
     * carries the date, tvConductor the oil height and tvVehiculo both temperatures.
     */
    static class AforoTanqueHolder extends RecyclerView.ViewHolder {

        CardView cardViewTiquete;
        TextView tvTiquete, tvVehiculo, tvConductor, tvProveedor, tvMateriaP;
        View viewEstado;

        AforoTanqueHolder(View itemView) {

            super(itemView);

            cardViewTiquete = itemView.findViewById(R.id.item_cardView);
            tvTiquete = itemView.findViewById(R.id.txt_i_CA_cod_tiquete);
            tvVehiculo = itemView.findViewById(R.id.txt_i_SC_CA_vehiculo);
            tvConductor = itemView.findViewById(R.id.txt_i_conductor_CA);
            tvProveedor = itemView.findViewById(R.id.txt_i_pro_CA);
            tvMateriaP = itemView.findViewById(R.id.txt_i_CA_materia_prima);
            viewEstado = itemView.findViewById(R.id.item_view_estado);

        }

    }

    public ListadoAforoTanqueAdapterRecycler(Context context, List<AforoTanque> tiqueteAcopioList) {

        this.context = context;
        this.aforoTanqueList = tiqueteAcopioList;

    }

    @Override
    public AforoTanqueHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tiquete_pesaje, viewGroup, false);
        return new AforoTanqueHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AforoTanqueHolder aforoTanqueHolder, int i) {

        // The list is indexed by the holder's current adapter position rather than by the i
        // argument.
        int pos = aforoTanqueHolder.getAdapterPosition();
        final AforoTanque aforoTanque = aforoTanqueList.get(pos);

        aforoTanqueHolder.tvTiquete.setText("Tanque: " + aforoTanque.getTanque());
        aforoTanqueHolder.tvProveedor.setText("Fecha: " + aforoTanque.getFecha());
        aforoTanqueHolder.tvConductor.setText("Altura Aceite(mm): " + aforoTanque.getAltura_aceite());
        // Both temperatures share one line, for example temps 40 and 42 give "Temperatura 1: 40 -
        // Temperatura 2: 42".
        aforoTanqueHolder.tvVehiculo.setText("Temperatura 1: " + aforoTanque.getTemp1() +" - "+"Temperatura 2: " + aforoTanque.getTemp2());
        aforoTanqueHolder.tvMateriaP.setText("Saldo Actual: " + aforoTanque.getSaldo_actual());

        // Color segun el estado de sincronizacion del registro
        int estado = aforoTanque.getSync();

        // A sync of 0 paints the strip red and 1 paints it with the green resource; any other
        // value sets no colour, so the view keeps whatever background it already had.
        if (estado == 0) {
            aforoTanqueHolder.viewEstado.setBackgroundColor(Color.RED);
        } else if (estado == 1) {
            aforoTanqueHolder.viewEstado.setBackgroundColor(context.getResources().getColor(R.color.green));
        }

        // Abre el registro para editarlo
        aforoTanqueHolder.cardViewTiquete.setOnClickListener(view -> editarRegistro(aforoTanque));
    }

    private void editarRegistro(AforoTanque aforoTanque) {
        System.out.println(aforoTanque);
        // The whole record travels to RegistroAforoTanquesActivity as a Serializable extra under
        // "aforoTanque", together with editable=true, so AforoTanque has to stay serializable for
        // this to work.
        Intent intent = new Intent(context, RegistroAforoTanquesActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("aforoTanque", aforoTanque);
        bundle.putBoolean("editable", true);
        intent.putExtras(bundle);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return aforoTanqueList.size();
    }
}
