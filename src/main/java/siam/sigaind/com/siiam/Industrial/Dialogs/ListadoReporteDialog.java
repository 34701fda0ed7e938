/*
 * Builds a titleless dialog that lists ReporteLineaProceso records. When a record is tapped, the
 * dialog closes and opens ReporteLineaProcesoActivity with that record. The constructor only
 * stores the context and the list, and nothing appears until crearDialogo runs. reportar is
 * reached only from the item click. If the list is null or empty, the list path is skipped and the
 * crearNuevoOrdeno view is shown instead.
 */
package siam.sigaind.com.siiam.Industrial.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import siam.sigaind.com.siiam.Industrial.Adapters.ListadoReporteDialogAdapter;
import siam.sigaind.com.siiam.Industrial.Modelo.ReporteLineaProceso;
import siam.sigaind.com.siiam.Industrial.ReporteLineaProcesoActivity;
import siam.sigaind.com.siiam.R;

public class ListadoReporteDialog {

    private List<ReporteLineaProceso> reporteLineaProcesoList;
    private Context context;

    public ListadoReporteDialog(Context context, List<ReporteLineaProceso> reporteLineaProcesoList){
        this.context = context;
        this.reporteLineaProcesoList = reporteLineaProcesoList;

    }

    /**
     * The record is sent as a Serializable extra under the key "reporteLineaProceso", so the
     * activity must read that exact key. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance
     * forward and removes the activities stacked above it.
     */
    private void reportar( ReporteLineaProceso reporteLineaProceso ){
        Intent intent;
        intent = new Intent ( context, ReporteLineaProcesoActivity.class );
        Bundle extras = new Bundle();
        extras.putSerializable("reporteLineaProceso", reporteLineaProceso);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void crearDialogo (){
        Dialog smsDialog = new Dialog( context );
        smsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        smsDialog.setContentView(R.layout.dialogo_listado_documentos_planeacion);

        TextView crearNuevoOrdeno = smsDialog.findViewById(R.id.crearNuevoOrdeno);

        // Null is checked before size so that an absent list never throws. A list with one or more
        // entries hides crearNuevoOrdeno.
        if ( reporteLineaProcesoList != null && reporteLineaProcesoList.size() > 0 ) {

            crearNuevoOrdeno.setVisibility( View.GONE);

            ListView listado_documentos_planeacion = smsDialog.findViewById(R.id.listadoDocumentoPlaneacion);
            ListadoReporteDialogAdapter listadoReporteDialogAdapter = new ListadoReporteDialogAdapter(context, reporteLineaProcesoList);
            listado_documentos_planeacion.setAdapter(listadoReporteDialogAdapter);

            listado_documentos_planeacion.setOnItemClickListener((parent, view, position, id) -> {
                // position indexes the same list the adapter was built on, so tapping the third
                // row picks get(2).
                ReporteLineaProceso selectedOrdenDespacho = reporteLineaProcesoList.get(position);
                smsDialog.dismiss();
                reportar( selectedOrdenDespacho );
            });

        }else{
            crearNuevoOrdeno.setVisibility( View.VISIBLE);
        }


        smsDialog.show();
        // Sizing is applied after show(). Width fills the screen and height follows the content,
        // and the null check covers a dialog that has no window.
        Window window = smsDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
