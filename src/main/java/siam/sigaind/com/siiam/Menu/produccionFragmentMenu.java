/*
 * Shows a production menu of seven cards and opens the matching screen for each one after a
 * permission check. onCreateView makes this fragment the click listener of every card and loads
 * the user data; element 2 of that data is used by each permission lookup. onClick dispatches by
 * card id to a handler. The handler asks Util.recuperarPermisosUsuario about its module code,
 * starts the activity on a non-null result and shows a toast on null. reportTiquetesFruto skips
 * the check, and the host must implement OnFragmentInteractionListener, enforced in onAttach.
 */
package siam.sigaind.com.siiam.Menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import siam.sigaind.com.siiam.Censos.CensoProduccion;
import siam.sigaind.com.siiam.Ciclos.CiclosCosecha;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadCosechaLista;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionCalidadPostCosecha;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Listas.ListReporteTemporalCosecha;
import siam.sigaind.com.siiam.Listas.ListTiquetesFruto;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Remisiones.ListadoRemisionesActivity;
import siam.sigaind.com.siiam.Tiquete_Bascula;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link produccionFragmentMenu.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link produccionFragmentMenu#newInstance} factory method to
 * create an instance of this fragment.
 */
public class produccionFragmentMenu extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * User data from Util.recuperarDatosUsuario, set in onCreateView; the handlers pass element 2
     * to every permission lookup, so the array needs at least three entries.
     */
    int[] Trabajador;

    public produccionFragmentMenu() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment produccionFragmentMenu.
     */
    public static produccionFragmentMenu newInstance(String param1, String param2) {
        produccionFragmentMenu fragment = new produccionFragmentMenu();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_produccion_menu, container, false);

        // A single local CardView is reused for each lookup; only the listener registration
        // matters, so no card reference is kept.
        CardView cardView= (CardView) v.findViewById(R.id.crv_remisiones);
        cardView.setOnClickListener(this);
        cardView= (CardView) v.findViewById(R.id.crv_censo_produccion);
        cardView.setOnClickListener(this);
        cardView= (CardView) v.findViewById(R.id.crv_calidad);
        cardView.setOnClickListener(this);
        cardView= (CardView) v.findViewById(R.id.crv_ciclo_cosecha);
        cardView.setOnClickListener(this);
        cardView= (CardView) v.findViewById(R.id.crv_ticket_bascula);
        cardView.setOnClickListener(this);
        cardView = (CardView) v.findViewById(R.id.crv_cosecha_temporal);
        cardView.setOnClickListener(this);
        cardView = (CardView) v.findViewById(R.id.crv_reportetiquete_fruto);
        cardView.setOnClickListener(this);


        Trabajador = Util.recuperarDatosUsuario(v.getContext());

        Util.menuFlotante(v);

        return v;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails at attach time when the host lacks the listener interface.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void remision(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"106",Trabajador[2]) != null) {
            Intent intent = new Intent(v.getContext(), ListadoRemisionesActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP: if ListadoRemisionesActivity is already in the task, the
            // activities above it are closed rather than a second copy being stacked on top of
            // them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre el módulo de remisones. ", Toast.LENGTH_LONG).show();
        }
    }

    public void censo(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"123",Trabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), CensoProduccion.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void calidad(View v){
        // Module "127" gates the quality screens. Config key "121" then picks the screen: exactly
        // "Lista" (case-sensitive) opens EvaluacionCalidadCosechaLista, and any other value opens
        // EvaluacionCalidadPostCosecha. For example, "lista" goes to the post-harvest screen.
        if(Util.recuperarPermisosUsuario(v.getContext(),"127",Trabajador[2]) != null) {

            String configuracion = Util.ValorConfig(getContext(),"121");

            if(configuracion.equals("Lista")){
                Intent intent = new Intent();
                intent.setClass(v.getContext(), EvaluacionCalidadCosechaLista.class);
                startActivity(intent);
            }else{
                Intent intent = new Intent();
                intent.setClass(v.getContext(), EvaluacionCalidadPostCosecha.class);
                startActivity(intent);
            }
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void ciclo(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"108",Trabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), CiclosCosecha.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void ticket(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"107",Trabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), Tiquete_Bascula.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void cosechaTemporal(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"161",Trabajador[2]) != null) {
            Intent intent = new Intent(v.getContext(), ListReporteTemporalCosecha.class);
            // Same CLEAR_TOP handling as in remision, here for ListReporteTemporalCosecha.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void reportTiquetesFruto(View v){
        // Opens the fruit ticket list with no permission lookup, so any click on its card opens
        // it.
        Intent intent = new Intent();
        intent.setClass(v.getContext(), ListTiquetesFruto.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Each of the seven cards registered in onCreateView has a case here; any other id does
        // nothing.
        switch (view.getId()){
            case R.id.crv_remisiones:
                remision(view);
                break;
            case R.id.crv_ticket_bascula:
                ticket(view);
                break;
            case R.id.crv_calidad:
                calidad(view);
                break;
            case R.id.crv_censo_produccion:
                censo(view);
                break;
            case R.id.crv_ciclo_cosecha:
                ciclo(view);
                break;
            case R.id.crv_cosecha_temporal:
                cosechaTemporal(view);
                break;
            case R.id.crv_reportetiquete_fruto:
                reportTiquetesFruto(view);
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the given Uri, and only while a host is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
