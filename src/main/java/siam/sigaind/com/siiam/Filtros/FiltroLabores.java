/*
 * Shows a dialog listing the active labores with their measurement units and lets the user search
 * it by code and name. The object keeps references to the caller's form widgets and hands them,
 * along with the dialog, to ListLaboresAdapterRecycler. crearDialogo reloads the shared labores
 * list through consultarLabores and shows it in a RecyclerView. Its search button narrows what the
 * adapter shows using filtroLabores. Nothing is queried until crearDialogo is called.
 */
package siam.sigaind.com.siiam.Filtros;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import siam.sigaind.com.siiam.Adaptadores.ListLaboresAdapterRecycler;
import siam.sigaind.com.siiam.Clases.Labores;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class FiltroLabores {
    /**
     * Reused across dialogs: consultarLabores clears and refills it, and the search always filters
     * this full list, never a previous result.
     */
    private List<Labores> labores = new ArrayList<>();
    private Context context;
    private AutoCompleteTextView cmbLabor;
    private TextView lblIdLabor;
    private TextView lblTipoControl;
    private LinearLayout layoutTipoControl;
    private TextView textViewRonda;
    private EditText RondaHidrica;
    private LinearLayout layoutTCRHec, layoutTCRPal, layoutCanRonda;
    private TextView textViewRondaHectarea;
    private TextView textViewRondaPalmas;
    private EditText RondaHectarea;
    private EditText RondaPalma;

    private ListLaboresAdapterRecycler listLaboresAdapterRecycler;
    private TextView textViewRondaHec;
    private EditText RondaHidricaHec;
    private LinearLayout layoutTipoControlRhH;

    private TextView textViewHectareasActuales;
    private EditText hectareasActuales;


    /**
     * Only stores the widgets; no database access or view changes happen here.
     */
    public FiltroLabores(Context context, AutoCompleteTextView cmbLabor, TextView lblIdLabor, TextView lblTipoControl, LinearLayout layoutTipoControl, TextView textViewRonda, EditText RondaHidrica, LinearLayout layoutTCRHec, LinearLayout layoutTCRPal, LinearLayout layoutCanRonda, TextView textViewRondaHectarea, TextView textViewRondaPalmas, EditText RondaHectarea, EditText RondaPalma, TextView textViewRondaHec, EditText RondaHidricaHec, LinearLayout layoutTipoControlRhH, TextView textViewHectareasActuales, EditText hectareasActuales) {
        this.context=context;
        this.cmbLabor = cmbLabor;
        this.lblIdLabor = lblIdLabor;
        this.lblTipoControl = lblTipoControl;
        this.layoutTipoControl = layoutTipoControl;
        this.layoutTCRHec = layoutTCRHec;
        this.layoutTCRPal = layoutTCRPal;
        this.textViewRonda = textViewRonda;
        this.RondaHidrica = RondaHidrica;
        this.layoutCanRonda = layoutCanRonda;
        this.textViewRondaHectarea = textViewRondaHectarea;
        this.textViewRondaPalmas = textViewRondaPalmas;
        this.RondaHectarea = RondaHectarea;
        this.RondaPalma = RondaPalma;
        this.textViewRondaHec=textViewRondaHec;
        this.RondaHidricaHec=RondaHidricaHec;
        this.layoutTipoControlRhH=layoutTipoControlRhH;
        this.textViewHectareasActuales=textViewHectareasActuales;
        this.hectareasActuales=hectareasActuales;
    }

    public void crearDialogo () {
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_list_dialog);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dialog takes 96% of the screen width, truncated; 1080 pixels give 1036.
        int Ancho = (int) (metrics.widthPixels * 0.96);
        dialog.getWindow().setLayout(Ancho, ViewGroup.LayoutParams.MATCH_PARENT);

        // Must run before the size check below so the list reflects the current database.
        consultarLabores();

        TextView lblSinLabores = dialog.findViewById(R.id.lblSinLabores);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);

        RecyclerView recyclerLabores = (RecyclerView) dialog.findViewById(R.id.recyclerLabores);
        recyclerLabores.setLayoutManager(linearLayoutManager);
        recyclerLabores.setHasFixedSize(true);

        // With no labores no adapter is created and the empty-message label is shown instead.
        if (this.labores != null && this.labores.size() > 0) {
            lblSinLabores.setVisibility(View.GONE);
            this.listLaboresAdapterRecycler = new ListLaboresAdapterRecycler(this.labores, this.cmbLabor, this.lblIdLabor, this.lblTipoControl, dialog, this.layoutTipoControl, this.textViewRonda, this.RondaHidrica, this.layoutTCRHec, this.layoutTCRPal, this.layoutCanRonda, this.textViewRondaHectarea, this.textViewRondaPalmas, this.RondaHectarea, this.RondaPalma, this.textViewRondaHec, this.RondaHidricaHec, this.layoutTipoControlRhH, this.textViewHectareasActuales, this.hectareasActuales);
            recyclerLabores.setAdapter(this.listLaboresAdapterRecycler);
        } else {
            lblSinLabores.setVisibility(View.VISIBLE);
        }

        EditText txtCodigo = dialog.findViewById(R.id.txtCodigo);
        EditText txtNombre = dialog.findViewById(R.id.txtNombre);
        Button botonBuscar = dialog.findViewById(R.id.btnBuscar);
        botonBuscar.setOnClickListener(v -> {
            String codigo = txtCodigo.getText().toString().trim();
            String nombre = txtNombre.getText().toString().trim();

            // With both fields empty, filtroLabores returns an empty list, so that case is handled
            // separately just below.
            List<Labores> laboresFiltradas=filtroLabores(codigo, nombre, labores);

            // sin labores no se crea el adaptador
            if (codigo.equals("") && nombre.equals("")) {
                laboresFiltradas = labores;
                if (this.listLaboresAdapterRecycler != null) {
                    this.listLaboresAdapterRecycler.setFilter(labores);
                }
                lblSinLabores.setVisibility(View.GONE);
                recyclerLabores.setVisibility(View.VISIBLE);
            } else if (this.listLaboresAdapterRecycler != null) {
                this.listLaboresAdapterRecycler.setFilter(laboresFiltradas);
            }
            // Visibility follows the list that was passed to the adapter.
            if (laboresFiltradas.isEmpty()) {
                lblSinLabores.setVisibility(View.VISIBLE);
                recyclerLabores.setVisibility(View.GONE);
            } else {
                lblSinLabores.setVisibility(View.GONE);
                recyclerLabores.setVisibility(View.VISIBLE);
            }

        });

        dialog.show();

    }

    /**
     * Compares upper-cased text, so matching ignores case and works by substring: codigo "ab"
     * matches code "XAB1". When both terms are given a labor must match both; when one is given
     * only that one is checked. With neither, the result is empty. The input list is not changed.
     */
    public static List<Labores> filtroLabores(String codigo, String nombre, List<Labores> labores) {
        codigo = codigo.toUpperCase();
        nombre = nombre.toUpperCase();
        List<Labores> listcFiltrados = new ArrayList<>();
        for (int i = 0; i < labores.size(); i++) {
            Labores labor = labores.get(i);
            String laboresCodigo = labor.getLabCodigo().toUpperCase();
            String laboresNombre = labor.getLabNombre().toUpperCase();
            if (!codigo.equals("") && !nombre.equals("")) {
                if (laboresCodigo.contains(codigo) && laboresNombre.contains(nombre)) {
                    listcFiltrados.add(labor);
                }
            } else if (!codigo.equals("")) {
                if (laboresCodigo.contains(codigo)) {
                    listcFiltrados.add(labor);
                }
            } else if (!nombre.equals("")) {
                if (laboresNombre.contains(nombre)) {
                    listcFiltrados.add(labor);
                }
            }

        }

        //retorna lista de labores filtradas
        return listcFiltrados;
    }

    public void consultarLabores() {
        this.labores.clear();
        // Left joins keep labores without a unit, and COALESCE turns their missing unit ids into 0
        // and texts into empty strings. This lets those id columns be parsed as numbers below.
        // Only labores with estId 1 are loaded.
        String sqlLabores = "SELECT L._id, L.labCodigo, L.labNombre, COALESCE(UM._id,0) as uniId, COALESCE(UM.uniNombre,'') as uniNombre,\n" +
                "COALESCE(UM.uniCodigo,'') as uniCodigo, COALESCE(UP._id,0) as uniProId, COALESCE(UP.uniNombre,'') as uniProNombre, COALESCE(UP.uniCodigo,'') as uniProCodigo,\n" +
                "L.tcoId \n" +
                "FROM Labores L\n" +
                "LEFT JOIN UnidadMedida UM ON L.uniId = UM._id\n" +
                "LEFT JOIN UnidadMedida UP ON L.uniIdp = UP._id\n" +
                "WHERE L.estId = 1";

        // Must equal the number of selected columns; the loop reads indexes 0 to 9 in the order of
        // the SELECT.
        int NUMERO_DE_CAMPOS = 10; //Numero de campos de la consulta

        ArrayList<String[]> lista1 = Util.ejecutarSQL(context, sqlLabores, NUMERO_DE_CAMPOS);
        if (lista1.size() > 0) {
            for (String[] aLista1 : lista1) {
                Labores labor = new Labores();
                // Columns 0, 3, 6 and 9 are parsed as integers; the others are stored as text.
                labor.set_id(Integer.parseInt(aLista1[0]));
                labor.setLabCodigo(aLista1[1]);
                labor.setLabNombre(aLista1[2]);
                labor.setUniId(Integer.parseInt(aLista1[3]));
                labor.setUniNombre(aLista1[4]);
                labor.setUniCodigo(aLista1[5]);
                labor.setUniIdp(Integer.parseInt(aLista1[6]));
                labor.setUniProNombre(aLista1[7]);
                labor.setUniProCodigo(aLista1[8]);
                labor.setTcoId(Integer.parseInt(aLista1[9]));
                this.labores.add(labor);
            }
        }
    }

}
