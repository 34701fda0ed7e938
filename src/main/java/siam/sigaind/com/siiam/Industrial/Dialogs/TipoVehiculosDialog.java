/*
 * Asks the user for a vehicle type and then opens ReporteListaInspeccionActivity for it.
 * crearDialogo loads the types synchronously through consultarTipos and fills a spinner with them.
 * The accept button then sends the chosen type id, empId and ordenDespacho as extras. The field
 * id_tipo_vehiculo is the state the two share: the spinner listener writes it and the button reads
 * it.
 */
package siam.sigaind.com.siiam.Industrial.Dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import siam.sigaind.com.siiam.General.SpinnerObject;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Modelo.OrdenDespacho;
import siam.sigaind.com.siiam.Industrial.ReporteListaInspeccionActivity;
import siam.sigaind.com.siiam.R;

public class TipoVehiculosDialog {

    /**
     * Starts at 0 and changes only when onItemSelected runs, so pressing accept before any
     * selection sends 0.
     */
    private int id_tipo_vehiculo;
    private Context context;
    private Dialog dialog;
    private int empId;
    private OrdenDespacho ordenDespacho;

    public TipoVehiculosDialog(Context context, int empId, OrdenDespacho ordenDespacho){
        this.id_tipo_vehiculo = 0;
        this.context = context;
        this.empId = empId;
        this.ordenDespacho = ordenDespacho;
    }

    public List<SpinnerObject> consultarTipos() {

        String query;
        boolean strict = false;

        // The IS NULL branch is needed because NULL = 0 is not true in SQL, so rows with no
        // eliminado value would otherwise drop out. DISTINCT collapses lists that share a type, so
        // two lists of type 3 give one entry.
        query = "SELECT DISTINCT L.id_tipo_vehiculo, L.tipo_vehiculo, ''\n" +
                "FROM tm_lista_inspeccion L\n" +
                "WHERE (L.eliminado = 0 OR L.eliminado IS NULL)\n" +
                "AND L.estId = 1\n" +
                "AND L.empId = "+empId;

        // The SQL and strict=false are passed to Util.rellenarSpinnerObjects, which builds the
        // list that is returned.
        List<SpinnerObject> spinnerObjects = Util.rellenarSpinnerObjects(null,null,null,null,context, query, strict);

        return spinnerObjects;

    }

    @SuppressLint("SetTextI18n")
    public void crearDialogo () {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogo_nuevo_mensaje);

        TextView titulo = dialog.findViewById(R.id.titulo);
        titulo.setText("Tipo de Vehículo:");

        Spinner spinner = dialog.findViewById(R.id.LugarVehic);
        spinner.setPrompt("Tipo de Vehículo");
        List<SpinnerObject> spinnerObjectList = consultarTipos();
        // ArrayAdapter displays each SpinnerObject through its toString().
        ArrayAdapter<SpinnerObject> spinnerArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, spinnerObjectList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast back to SpinnerObject and its id is kept; the value is only
                // printed.
                SpinnerObject spinnerObject = (SpinnerObject) parent.getItemAtPosition(position);
                System.out.println(spinnerObject.getId()+" "+spinnerObject.getValue());
                id_tipo_vehiculo = spinnerObject.getId();
            }

            // Leaving this empty keeps the previously selected id.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Button cerrar = dialog.findViewById(R.id.btnAceptar);
        // The activity starts before the dialog is dismissed. The extras keys id_tipo_vehiculo,
        // empId and ordenDespacho must match what the activity reads.
        cerrar.setOnClickListener( v -> {
            Intent intent = new Intent ( context, ReporteListaInspeccionActivity.class ) ;
            Bundle extras = new Bundle();
            extras.putInt("id_tipo_vehiculo", id_tipo_vehiculo);
            extras.putInt("empId", empId);
            extras.putSerializable("ordenDespacho", ordenDespacho);
            intent.putExtras(extras);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            dialog.dismiss();
        } );

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}
