package siam.sigaind.com.siiam.Menu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import siam.sigaind.com.siiam.Censos.CensoProduccion;
import siam.sigaind.com.siiam.Ciclos.CiclosCosecha;
import siam.sigaind.com.siiam.Database.SincronizarBBDD;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteCosecha;
import siam.sigaind.com.siiam.Reportes.ReporteCosechaConTractores;
import siam.sigaind.com.siiam.Tiquete_Bascula;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link produccionFragmentMenuFree.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link produccionFragmentMenuFree#newInstance} factory method to
 * create an instance of this fragment.
 */
public class produccionFragmentMenuFree extends Fragment implements View.OnClickListener {

    /**
     * Login data filled in onCreateView; every click handler reads index 2, so clicks must not
     * arrive before the view is created.
     */
    int []Trabajador;
    private CardView remision, censo, ciclos, tickete;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached to a host
     * that implements the interface.
     */
    private OnFragmentInteractionListener mListener;

    public produccionFragmentMenuFree() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment produccionFragmentMenuFree.
     */
    public produccionFragmentMenuFree newInstance(String param1, String param2) {
        produccionFragmentMenuFree fragment = new produccionFragmentMenuFree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments go in a Bundle rather than fields so they are kept when the system recreates
        // the fragment through the empty constructor; onCreate reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built with the plain constructor instead of newInstance; both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_produccion_fragment_menu_free, container, false);
//agregar selectores
        remision = (CardView) vista.findViewById(R.id.menu_masRemision);
        remision.setOnClickListener(this);
        censo = (CardView) vista.findViewById(R.id.menu_masCenso);
        censo.setOnClickListener(this);
        ciclos = (CardView) vista.findViewById(R.id.menu_masCiclos);
        ciclos.setOnClickListener(this);
        tickete = (CardView) vista.findViewById(R.id.menu_masTicket);
        tickete.setOnClickListener(this);
        // Obtener los datos del login
        Trabajador = Util.recuperarDatosUsuario(vista.getContext());
        Util.menuFlotante(vista);
        return vista;
    }

    public void onButtonPressed(Uri uri) {
        // A press before attach or after detach is dropped silently.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host fails at attach time instead of at
        // the first callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not keep the activity alive.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onClick(View view) {
        // Only the four cards registered in onCreateView reach here; any other id does nothing.
        switch (view.getId()) {
            case R.id.menu_masRemision:
                remision(view);
                break;
            case R.id.menu_masCenso:
                censo(view);
                break;
            case R.id.menu_masCiclos:
                ciclo(view);
                break;
            case R.id.menu_masTicket:
                ticket(view);
                break;
        }
    }

    /**
     * Opens the harvest report for module 106, picking the report screen from configuration entry
     * 8.
     */
    public void remision(View view){
    /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "106", Trabajador[2]);
        String reporte = Util.ValorConfig(view.getContext(), "8");
        Log.i("Seguimiento", "Tipo reporte: " + reporte);
        // A null permission result means the user has no rights on the module; only the toast is
        // shown.
        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            // Case-sensitive exact match: only "Tractores" opens the tractor variant, and any
            // other value opens the plain report. reporte must be non-null here because
            // contentEquals is called on it.
            if (reporte.contentEquals("Tractores"))
                intent.setClass(view.getContext(), ReporteCosechaConTractores.class);
            else
                intent.setClass(view.getContext(), ReporteCosecha.class);

            // Passed as the string "0", not an int, so the receiver has to read it as a string.
            intent.putExtra("tiquete", "0");
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();

    }
    /**
     * Census screen gated by module 123.
     */
    public void censo (View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "123", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoProduccion.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }
    /**
     * Harvest cycles gated by module 108.
     */
    public void ciclo(View view){
/*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "108", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CiclosCosecha.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Weighbridge ticket gated by module 107.
     */
    public void ticket(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "107", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), Tiquete_Bascula.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Static so the task holds no implicit reference to the fragment; it keeps only the context it
     * was given.
     */
    static class MyLongTask extends AsyncTask<String, Void, Void> {

        Context ctx;

        public MyLongTask(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        protected void onPreExecute() {
            // Indeterminate and not cancelable (last two arguments true, false), so the user
            // cannot dismiss it; only onPostExecute closes it. It is stored in MenuPrincipal.pd so
            // that other code can reach the same dialog.
            MenuPrincipal.pd = ProgressDialog.show(ctx, "Sincronizando", "Espere unos segundos...", true, false);
        }

        /**
         * Holds the failure message when no sync was attempted or the sync threw; it stays null
         * after a sync call that returns normally.
         */
        String validarConexion;

        @Override
        protected Void doInBackground(String... arg0) {

            Log.i("Seguimiento", "Ingresamos a al ELSE de la validacion de conexion y vamos para la funcion sincronizarMaestros.");
            try {
                // Sync runs only when both checks pass: the device is online and the server test
                // returns a result.
                if (Util.isOnline(ctx) == true) {//Validar si tiene conexion
                    if (tablasSincronizar.testConexion(ctx) != "") {//Validar si responde el servidor
                        SincronizarBBDD.sincronizarOperacionales(ctx);
                    } else {
                        validarConexion = "Error al comunicarse con el servidor.";
                    }
                } else {
                    validarConexion = "No tiene conexión a internet.";
                }
            } catch (Exception e) {
                // Any exception is kept as the message, so the task still completes and
                // onPostExecute shows it on the main thread.
                validarConexion = "GAME OVER!\nScore: ";
            }

            // Always returns null, so onPostExecute fires on success, on a connection failure and
            // after a caught exception alike.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed only when ctx is non-null; with a null ctx it is left open.
            if (ctx != null) {
                Log.i("Seguimiento", "Ingresamos a la funcion onPostExecute de la sincronización de datos.");
                Toast.makeText(ctx, validarConexion == null ? "Finalizo la sincronizacion." : validarConexion, Toast.LENGTH_LONG).show();

                MenuPrincipal.pd.dismiss();
            }
        }
    };
}
