/*
 * Lists reported labors in a ListView, one text line and one checkbox per record, and keeps a sum
 * of getRacimos for the checked records. The optional lblRac label picks the mode. When it is
 * present, checkboxes are shown, rows show the date, and each click rewrites the record's elegido
 * flag and recomputes the sum into that label. When it is null, checkboxes are hidden and rows
 * show the labor and line range. The selection lives on the records themselves, so the caller
 * reads it from the list it passed in.
 */
package siam.sigaind.com.siiam.Adaptadores;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.Clases.LaborReportada;
import siam.sigaind.com.siiam.R;

public class ListLaboresReportadasAdapter extends BaseAdapter {
    private List<LaborReportada> laborReportadas;
    protected ArrayList<ItemCosecha> items;
    private Context context;
    private TextView lblRac;

    public ListLaboresReportadasAdapter(Context context, List<LaborReportada> lReportadas, TextView lblRac){
        this.context = context;
        this.laborReportadas = lReportadas;
        this.lblRac = lblRac;
        // Run here so the label shows the total of records already marked elegido before any row
        // is drawn.
        calcularRacimos();
    }

    /**
     * Sums getRacimos over records whose elegido is 1 and writes the float sum as text. Example:
     * records with 10, 20 and 5 where only the first and last are checked give "15.0". With lblRac
     * null the sum is computed but not shown.
     */
    @SuppressLint("SetTextI18n")
    public void calcularRacimos()
    {
        List<LaborReportada> labElegidas=Stream.of(this.laborReportadas).filter(r-> r.getElegido()==1).collect(Collectors.toList());
        float suma=0;
        for(int i=0;i<labElegidas.size();i++){
            suma+=labElegidas.get(i).getRacimos();
        }
        if(this.lblRac!=null)
            this.lblRac.setText(suma+"");
    }

    public int getCount() {
        return laborReportadas.size();
    }

    public Object getItem(int position) {
        return laborReportadas.get(position);
    }

    public long getItemId(int position) {
        // The item id is the record's own _id, not its position.
        return laborReportadas.get(position).get_id();
    }

    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, final ViewGroup parent) {
        View view = convertView;

        // Reuses convertView when the ListView supplies one; otherwise it inflates
        // item_labor_reportada.
        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.item_labor_reportada,parent,false);
        }

        final LaborReportada laborReportada = this.laborReportadas.get(position);
        String traslador = laborReportada.getTraCodigo();
        String traNombre = laborReportada.getTraNombre();
        float racimos = laborReportada.getRacimos();
        laborReportada.getPdmtJornales();
        laborReportada.getUniProduc();
        int vehId = laborReportada.getVehId();
        String labor = laborReportada.getLabNombre();
        int li = laborReportada.getLineaInicial();
        int lf = laborReportada.getLineaFinal();

        TextView lbl = view.findViewById(R.id.lblTexto);
        // Four line formats: a vehicle id above zero adds the plate, and whether lblRac is set
        // chooses between the date format and the labor-with-lines format.
        if(vehId > 0){
            String placa = laborReportada.getVehPlaca();
            if(this.lblRac != null)
                lbl.setText(traslador + " " + traNombre + " - Racimos: " + racimos + " - Fecha: "+laborReportada.getPdmtFecha()+" - Tractor: " + placa);
            else
                lbl.setText(traslador + " " + traNombre + " - Racimos: " + racimos + " - Línea Ini: " + li + " - Línea Fin: " + lf + " - Tractor: " + placa + " - Labor: " + labor);
        }
        else if(this.lblRac != null)
            lbl.setText(traslador + " " + traNombre + " - Racimos: " + racimos + " - Fecha: "+laborReportada.getPdmtFecha());
        else
            lbl.setText(traslador + " " + traNombre + " - Racimos: " + racimos + " - Labor: " + labor + " - Línea Ini: " + li + " - Línea Fin: " + lf);
        CheckBox checkBoxLaborRealizada = view.findViewById(R.id.checkBox);
        // The checked state comes from elegido and is set on every call, so a reused row view
        // never keeps an earlier record's state.
        checkBoxLaborRealizada.setChecked(laborReportada.getElegido() == 1);
        checkBoxLaborRealizada.setOnClickListener(view1 -> {
            if(checkBoxLaborRealizada.isChecked())
                laborReportada.setElegido(1);
            else
                laborReportada.setElegido(0);
            // Each click recomputes from the whole list instead of adding or subtracting only this
            // record.
            calcularRacimos();

        });
        // Without lblRac the list is display-only, so the checkbox is hidden.
        if(this.lblRac==null)
        {
            checkBoxLaborRealizada.setVisibility(View.GONE);
        }

        return view;
    }

}
