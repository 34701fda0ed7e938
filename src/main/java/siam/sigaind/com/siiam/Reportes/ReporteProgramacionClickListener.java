/*
 * Click listener that stores, when constructed, the views, ids, options array and dialog from a
 * ReporteLaboresProgramacion screen, and on each click passes all of them plus the clicked view to
 * the static ReporteLaboresProgramacion.confirmarReporteTrabajador.
 */
package siam.sigaind.com.siiam.Reportes;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ReporteProgramacionClickListener implements View.OnClickListener {
    public final TextView textoLabor;
    public final TextView textoLote;
    public final EditText campoDesde;
    public final EditText campoHasta;
    public final TextView textoTotal;
    public final TextView textoHoras;
    public final TextView textoFecha;
    public final String idSupervisor;
    public final String idOrden;
    public final String idLabor;
    public final String[] opciones;
    public final EditText campoBuscar;
    public final Dialog dialogo;
    public final ReporteLaboresProgramacion reporte;

    /**
     * Parameters map to fields by position: det to campoDesde, dht to campoHasta, idTrabajador to
     * idSupervisor, eTxtFiltro to campoBuscar, dialog to dialogo.
     */
    public ReporteProgramacionClickListener(ReporteLaboresProgramacion r, TextView tvLabor, TextView tvLote, EditText det, EditText dht, TextView tvTotal, TextView tvHoras, TextView tvFecha, String idTrabajador, String idOrden, String idLabor, String[] opciones, EditText eTxtFiltro, Dialog dialog) {
        this.reporte = r;
        this.textoLabor = tvLabor;
        this.textoLote = tvLote;
        this.campoDesde = det;
        this.campoHasta = dht;
        this.textoTotal = tvTotal;
        this.textoHoras = tvHoras;
        this.textoFecha = tvFecha;
        this.idSupervisor = idTrabajador;
        this.idOrden = idOrden;
        this.idLabor = idLabor;
        this.opciones = opciones;
        this.campoBuscar = eTxtFiltro;
        this.dialogo = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The fields are final, so every click forwards the same references captured at
        // construction; only v differs between calls.
        ReporteLaboresProgramacion.confirmarReporteTrabajador(this.reporte, this.textoLabor, this.textoLote, this.campoDesde, this.campoHasta, this.textoTotal, this.textoHoras, this.textoFecha, this.idSupervisor, this.idOrden, this.idLabor, this.opciones, this.campoBuscar, this.dialogo, v);
    }
}
