/*
 * Fills a ListView with entry log records, one RegistroIngreso per row, as a single multi-line
 * text block. The kind of entry picks whether name, ID number and company come from the worker
 * fields or from the visitor fields. A zero visit time leaves the time blank and turns the text
 * red. The layout's checkbox is hidden because rows here are display-only.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.Industrial.Modelo.RegistroIngreso;
import siam.sigaind.com.siiam.R;

public class ListRegistroIngresoAdapter extends BaseAdapter {
    private Context context;
    private List<RegistroIngreso> registros;
    protected ArrayList<ItemCosecha> items;

    public ListRegistroIngresoAdapter(Context context, List<RegistroIngreso> registros) {
        this.context = context;
        this.registros = registros;
    }

    @Override
    public int getCount() {
        return registros.size();
    }

    @Override
    public Object getItem(int position) {
        return registros.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the record's own _id, so they follow the record rather than its
        // position.
        return registros.get(position).get_id();
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View layoutItem = convertView;

        if (layoutItem == null) {
            layoutItem = LayoutInflater.from(context).inflate(R.layout.listado_labores, parent, false);
        }

        RegistroIngreso registroIngreso = registros.get(position);


        String nombre = "";
        String numeroCedula = "";
        String empresa = "";
        String horaEntrada = "", horaSalida = "";

        // Tipo de ingreso 0 = trabajador, cualquier otro valor = visitante
        if(registroIngreso.getTipo_ingreso() == 0){
            nombre = registroIngreso.getNombreTrabajador();
            numeroCedula = registroIngreso.getCedulaTrabajador();
        }else{
            nombre = registroIngreso.getNombre();
            numeroCedula = registroIngreso.getCedula();
        }

        if(registroIngreso.getTipo_ingreso() == 0){
            // The company follows the same worker-or-visitor rule as the name and ID number above.
            empresa = registroIngreso.getEmpresaTrabajador();
        }else{
            empresa = registroIngreso.getEmpresa();
        }

        horaEntrada = registroIngreso.getFechaHoraIngreso();
        horaSalida = registroIngreso.getFechaHoraSalida();

        String tiempo;
        // Zero means no time is shown. For example, 45 gives "45 minutos".
        if (registroIngreso.getTiempo_visita() != 0){
            tiempo = registroIngreso.getTiempo_visita() + " minutos";
        }else{
            tiempo = "";
        }
        String tipoIngreso ="";
        if(registroIngreso.getTipo_ingreso() == 0){
             tipoIngreso = "Trabajador";
        }else{
            tipoIngreso = "Visitante";
        }
        // Each variable is reused to hold the text built so far, so horaSalida ends up with all
        // seven lines. An example is "Nombre: Ana\nCedula: 123\nEmpresa: X\nIngreso: ...\nSalida:
        // ...\nTiempo: 45 minutos\nTipo de ingreso: Visitante".
        nombre = "Nombre: " + nombre;
        numeroCedula = nombre + "\n" + "Cedula: " + numeroCedula;
        empresa = numeroCedula + "\n" + "Empresa: " + empresa;
        horaEntrada = empresa + "\n" + "Ingreso: " + horaEntrada;
        horaSalida = horaEntrada + "\n" + "Salida: " + horaSalida;
        horaSalida = horaSalida + "\n" + "Tiempo: " + tiempo;
        horaSalida = horaSalida + "\n" + "Tipo de ingreso: " + tipoIngreso;
        final TextView nombres = layoutItem.findViewById(R.id.lblTexto);
        nombres.setText(horaSalida);
        nombres.setGravity(Gravity.LEFT);

        // The color is set on both paths because reused views may carry the previous row's red
        // text.
        if(registroIngreso.getTiempo_visita() == 0){
            nombres.setTextColor(Color.RED);
        }else{
            nombres.setTextColor(Color.BLACK);
        }

        // New layout params are set on every bind, with a 16-pixel left margin and wrap-content
        // size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(16,0,0,0);
        nombres.setLayoutParams(params);

        final CheckBox checkBoxRegistro = layoutItem.findViewById(R.id.checkBox);
        // The shared listado_labores layout includes a checkbox that this list does not use, so it
        // is hidden each time.
        checkBoxRegistro.setVisibility(View.GONE);

        return layoutItem;
    }
}
