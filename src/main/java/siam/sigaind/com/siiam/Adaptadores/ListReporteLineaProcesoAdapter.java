/*
 * Renders process-line report details in a ListView, one ReporteLineaProcesoDetalle per row, as a
 * single multi-line text block. Each of ten per-equipment flags decides whether its reading is
 * included. Work time and observation lines are always added at the end. The row's checkbox is
 * hidden and the text is always black.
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
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProcesoDetalle;
import siam.sigaind.com.siiam.R;

public class ListReporteLineaProcesoAdapter extends BaseAdapter {
    private Context context;
    private List<ReporteLineaProcesoDetalle> registros;
    protected ArrayList<ItemCosecha> items;

    public ListReporteLineaProcesoAdapter(Context context, List<ReporteLineaProcesoDetalle> registros) {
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
        // Row ids come from each detail's _id, not from its position.
        return registros.get(position).get_id();
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View layoutItem = convertView;

        if (layoutItem == null) {
            layoutItem = LayoutInflater.from(context).inflate(R.layout.listado_labores, parent, false);
        }

        ReporteLineaProcesoDetalle reporteLineaProcesoDetalle = registros.get(position);

        String equipo = "Equipo: " + reporteLineaProcesoDetalle.getEquipo();
        // Each flag takes effect only when it equals exactly 1. Any other value, such as 0 or 2,
        // leaves its reading out.
        int horometroInicial = reporteLineaProcesoDetalle.getRegistro_horometro_inicial();
        int horometroFinal = reporteLineaProcesoDetalle.getRegistro_horometro_final();
        int temperatura = reporteLineaProcesoDetalle.getRegistro_temperatura();
        int velocidad = reporteLineaProcesoDetalle.getRegistro_velocidad();
        int nivel_inicial = reporteLineaProcesoDetalle.getRegistro_nivel_inicial();
        int nivel_final = reporteLineaProcesoDetalle.getRegistro_nivel_final();
        int amperaje = reporteLineaProcesoDetalle.getRegistro_amperaje();
        int presion = reporteLineaProcesoDetalle.getRegistro_presion();
        int presion_vacio = reporteLineaProcesoDetalle.getRegistro_presion_vacio();
        int nivel_llenado = reporteLineaProcesoDetalle.getRegistro_nivel_llenado();

        // Lines are appended in the fixed order of these checks. For example, if only the
        // temperature flag is 1, the text is "Equipo: E\nTemperatura: 80\nTiempo trabajo:
        // ...\nObservación: ...".
        if(horometroInicial == 1){
            equipo = equipo + "\n" + "Horometro Inicial: " + reporteLineaProcesoDetalle.getLectura_inicial();
        }
        if(horometroFinal == 1){
            equipo = equipo + "\n" + "Horometro Final: " + reporteLineaProcesoDetalle.getLectura_final();
        }
        if(temperatura == 1){
            equipo = equipo + "\n" + "Temperatura: " + reporteLineaProcesoDetalle.getTemperatura();
        }
        if(velocidad == 1){
            equipo = equipo + "\n" + "Velocidad: " + reporteLineaProcesoDetalle.getVelocidad();
        }
        if(nivel_inicial == 1){
            equipo = equipo + "\n" + "Nivel Inicial: " + reporteLineaProcesoDetalle.getNivel_inicial();
        }
        if(nivel_final == 1){
            equipo = equipo + "\n" + "Nivel Final: " + reporteLineaProcesoDetalle.getNivel_final();
        }
        if(amperaje == 1){
            equipo = equipo + "\n" + "Amperaje: " + reporteLineaProcesoDetalle.getAmperaje();
        }
        if(presion == 1){
            equipo = equipo + "\n" + "Presión: " + reporteLineaProcesoDetalle.getPresion();
        }
        if(presion_vacio == 1){
            equipo = equipo + "\n" + "Presión Vacío: " + reporteLineaProcesoDetalle.getPresion_vacio();
        }
        if(nivel_llenado == 1){
            equipo = equipo + "\n" + "Nivel Llenado: " + reporteLineaProcesoDetalle.getNivel_llenado();
        }

        // These two lines do not depend on any flag, so every row ends with them.
        equipo = equipo + "\n" + "Tiempo trabajo: " + reporteLineaProcesoDetalle.getTiempo_trabajo();

        equipo = equipo + "\n" + "Observación: " + reporteLineaProcesoDetalle.getObservacion();

        final TextView nombres = layoutItem.findViewById(R.id.lblTexto);
        nombres.setText(equipo);
        nombres.setGravity(Gravity.LEFT);

        // The color is set to black on each bind, so a reused view never keeps a different color.
        nombres.setTextColor(Color.BLACK);

        // The 16-pixel left margin and wrap-content size are applied again on each bind.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(16,0,0,0);
        nombres.setLayoutParams(params);

        final CheckBox checkBoxRegistro = layoutItem.findViewById(R.id.checkBox);
        // The checkbox from the shared listado_labores layout is not used for these rows.
        checkBoxRegistro.setVisibility(View.GONE);

        return layoutItem;
    }
}
