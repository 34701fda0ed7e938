/*
 * Shows a dialog for picking a country from the local Pais table and stores the chosen id and name
 * in the static fields idPais and nombrePais. The constructor builds and shows the dialog at once.
 * On Continuar it either opens CrearCuentaActivity right away or, when no Region rows exist yet
 * for that country, runs GetRegionesMunicipios to download regions and municipalities first. The
 * nested task reads the same static idPais, nombrePais and progressDialog, so it always works on
 * the country last selected in the spinner.
 */
package siam.sigaind.com.siiam.Registro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.callWebService;
import siam.sigaind.com.siiam.R;

public class DialogPais
{
    private Context context;

    /**
     * Static so the nested task can show and dismiss it; onPreExecute replaces whatever the
     * constructor stored here.
     */
    private static ProgressDialog progressDialog;
    /**
     * Set from the spinner's selected row; the Continuar handler treats "0" as no country chosen.
     */
    public static String idPais  ;
    public static String nombrePais ;

    public DialogPais(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
        crearDialogo();
    }

    public void crearDialogo(){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_pais);
    // asignar titulo al  dialog
        dialog.setTitle("Pais de residencia");
    // TEXTVIEW
        TextView lblPais = dialog.findViewById(R.id.lblPais);
        lblPais.setText("Seleccionar Pais:");
    //----- spinner
        Spinner spinnerPais = (Spinner) dialog.findViewById(R.id.spPaises);
        spinnerPais.setPrompt("Pais:");
        // Fills the spinner from the Pais table's _id and nombre columns, with a leading
        // "-Selección-" entry.
        Util.rellenarSpinnerInicioVacioConNombre2(spinnerPais,"Pais","_id","nombre",context,null,null,"-Selección-");

        spinnerPais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3)
            {
                // Each spinner item is a cursor row: column 0 is kept as the id and column 1 as
                // the name.
                Cursor c= (Cursor)arg0.getItemAtPosition(arg2);
                idPais = c.getString(0);
                nombrePais = c.getString(1);
                Log.e("Pais", idPais);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });
        Button dialogButton =  dialog.findViewById(R.id.btnContinuar);
        dialogButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // The "0" id keeps the dialog open and only shows a toast.
                if (idPais.equals("0")){
                    Toast.makeText(context, "Debe seleccionar un pais", Toast.LENGTH_LONG).show();
                }else{
                    // A count of zero Region rows for this country means its regions have not been
                    // downloaded yet.
                    int regionesMunicipios = Util.obtenerCantRegistrosTabla(context,"Region","idPais = "+idPais);
                    if (regionesMunicipios == 0){
                        // The task opens CrearCuentaActivity itself once the download finishes,
                        // and otherwise shows why it could not.
                        new GetRegionesMunicipios(context).execute("");
                    }else {
                        Intent intent = new Intent(context, CrearCuentaActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("idPais", idPais);
                        bundle.putString("nombrePais", nombrePais);
                        intent.putExtras(bundle);
                        // CLEAR_TOP reuses an existing CrearCuentaActivity in the task and clears
                        // the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                    // Dismissed in both branches; the task keeps its own context reference.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public static class GetRegionesMunicipios  extends AsyncTask<String, Void, Void>
    {
        private Context context; //Contiene el contexto en el cual se ejecutara el hilo
        /**
         * Set on the background thread and read in onPostExecute; the success text is matched
         * exactly there.
         */
        private String msg = "";

        /** Constuctor **/
        public GetRegionesMunicipios(Context context){
            this.context=context;
        }

        @Override
        protected void onPreExecute()
        {
            // Indeterminate and not cancelable, so the user waits until onPostExecute dismisses
            // it.
            progressDialog = ProgressDialog.show(context,"Descargando Regiones y Municipios de "+nombrePais, "Espere unos segundos...",true,false);
        }

        @Override
        protected Void doInBackground(String... params)
        {
            // Three outcomes: no network, an empty connection test result, or a completed
            // download.
            if(Util.isOnline(context)) {
                String resultado = tablasSincronizar.testConexion(context);

                if(resultado != "") {
                    // The same two-element argument array, an empty first value and the country
                    // id, is used for both tables.
                    Object[] servicioRegion = new Object[2];
                    servicioRegion[0] = "";
                    servicioRegion[1] = idPais;

                    // Region is fetched before Municipio, one after the other on the background
                    // thread.
                    callWebService.CallWebUpdateTable("Region", "Region", servicioRegion, "_id", context);

                    callWebService.CallWebUpdateTable("Municipio", "Municipio", servicioRegion, "_id", context);

                    msg = "Finalizo la sincronizacion.";

                }else{
                    msg = "Error al comunicarse con el servidor.";
                }
            }else{
                msg = "No tiene conexión a internet.";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            if (context!=null)
            {
                progressDialog.dismiss();

                // Opens the next screen only after the download finished; otherwise the
                // message is shown.
                if (!msg.equals("Finalizo la sincronizacion.")) {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(context, CrearCuentaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("idPais", idPais);
                bundle.putString("nombrePais", nombrePais);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                context.startActivity(intent);

            }

        }
    }

}
