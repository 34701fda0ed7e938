/*
 * Shows a reduced sanitation menu with four cards and opens the tapped screen once the user's
 * rights are confirmed. The four cards are the CensoRhynchopIni census, the mixed census and the
 * pest and disease reports. onCreateView inflates the layout, makes this fragment the listener of
 * those four cards and loads the login data into Trabajador. onClick routes each tap by view id to
 * a handler. Each handler asks Util.recuperarPermisosUsuario about one module code with
 * Trabajador[2], then starts the activity, or shows a toast when the answer is null.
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

import siam.sigaind.com.siiam.Censos.CensoEnfermedadIni;
import siam.sigaind.com.siiam.Censos.CensoMixtoIni;
import siam.sigaind.com.siiam.Censos.CensoPlagaIni;
import siam.sigaind.com.siiam.Censos.CensoRhynchopIni;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfCensoEnfermedad;
import siam.sigaind.com.siiam.Informes.InfCensoPlagas;
import siam.sigaind.com.siiam.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link sanidadFragmentMenuFree.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link sanidadFragmentMenuFree#newInstance} factory method to
 * create an instance of this fragment.
 */
public class sanidadFragmentMenuFree extends Fragment implements View.OnClickListener {

    /**
     * Login data filled in onCreateView. Index 2 is the user argument of each permission check, so
     * the handlers need it set and at least three entries long.
     */
    int []Trabajador;
    private CardView plagas, enfermedades, rhyn, plagasEnfermedades;
    /**
     * Only the four cards bound in onCreateView get the click listener. Taps are routed by view
     * id, not by these references.
     */
    private CardView informeEfermedades, informePlagas;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public sanidadFragmentMenuFree() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment sanidadFragmentMenuFree.
     */
    public static sanidadFragmentMenuFree newInstance(String param1, String param2) {
        // The parameters travel in the arguments Bundle, so they survive the framework recreating
        // the fragment through the empty constructor.
        sanidadFragmentMenuFree fragment = new sanidadFragmentMenuFree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as when built by the plain constructor, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_sanidad_fragment_menu_free, container, false);

        //agregar selectores

        rhyn = (CardView) vista.findViewById(R.id.menu_masRhyn);
        // This fragment is the single listener for every bound card. onClick decides by id which
        // handler runs.
        rhyn.setOnClickListener(this);

        plagasEnfermedades = (CardView) vista.findViewById(R.id.menu_masPlagasEnfermedades);
        plagasEnfermedades.setOnClickListener(this);

        informePlagas = (CardView) vista.findViewById(R.id.menu_masInformePlagas);
        informePlagas.setOnClickListener(this);

        informeEfermedades = (CardView) vista.findViewById(R.id.menu_masInformeEnfermedades);
        informeEfermedades.setOnClickListener(this);


        // Obtener los datos del login
        Trabajador = Util.recuperarDatosUsuario(vista.getContext());
        Util.menuFlotante(vista);
        return vista;
    }

    public void onButtonPressed(Uri uri) {
        // The call only happens between onAttach and onDetach; outside that window mListener is
        // null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the interface throws here, at attach time.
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
        // Releases the host activity once the fragment is detached.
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
        // There is no default branch, so ids not listed do nothing.
        switch (view.getId()) {
            case R.id.menu_masPlagas:
                plagas(view);
                break;
            case R.id.menu_masEnfermedades:
                enfermedades(view);
                break;
            case R.id.menu_masRhyn:
                rhyn(view);
                break;
            case R.id.menu_masPlagasEnfermedades:
                plagasEnfermedades(view);
                break;
            case R.id.menu_masInformePlagas:
                informePlagas(view);
                break;
            case R.id.menu_masInformeEnfermedades:
                informeEnfermedaes(view);
                break;
        }
    }

    /**
     * Module "104" guards the CensoRhynchopIni screen.
     */
    public void rhyn(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "104", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoRhynchopIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Module "102" guards the disease census.
     */
    public void enfermedades (View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "102", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoEnfermedadIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }
    /**
     * Module "101" guards the pest census.
     */
    public void plagas(View view){
    /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "101", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoPlagaIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }
    /**
     * Shares module "101" with the pest census, so one permission covers both the census and its
     * report.
     */
    public void informePlagas(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "101", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), InfCensoPlagas.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }
    /**
     * Shares module "102" with the disease census.
     */
    public void informeEnfermedaes(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "102", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), InfCensoEnfermedad.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }
    /**
     * Here the mixed census depends on module "102" alone. A user with rights on 101 but not on
     * 102 gets the toast.
     */
    public void plagasEnfermedades(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.recuperarPermisosUsuario(view.getContext(), "102", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoMixtoIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }
}
