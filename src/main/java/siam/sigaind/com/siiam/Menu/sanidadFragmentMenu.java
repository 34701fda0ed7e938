/*
 * Shows the sanitation menu as nine cards and opens the census, report or control screen that
 * matches the tapped card. onCreateView inflates the layout, makes this fragment the click
 * listener of every card and loads the logged-in user's data into Trabajador. onClick then routes
 * each tap by view id to one handler. Each handler asks Util.validaraPermisosUsuarioModulo about a
 * module code, passing Trabajador[2]. A non-null answer starts the target activity and a null
 * answer shows a "no permission" toast. onAttach requires the host activity to implement
 * OnFragmentInteractionListener before any view is created.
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
import siam.sigaind.com.siiam.Censos.ControlSanitario;
import siam.sigaind.com.siiam.Censos.EvaluacionCensos;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfCensoEnfermedad;
import siam.sigaind.com.siiam.Informes.InfCensoPlagas;
import siam.sigaind.com.siiam.Listas.InformeControlesSanitarios;
import siam.sigaind.com.siiam.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link sanidadFragmentMenu.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link sanidadFragmentMenu#newInstance} factory method to
 * create an instance of this fragment.
 */
public class sanidadFragmentMenu extends Fragment implements View.OnClickListener {

    /**
     * Login data filled in onCreateView. Only index 2 is read, as the user argument of every
     * permission check, so the array must hold at least three entries. It stays null until
     * onCreateView runs, so calling a handler before then fails on the array access.
     */
    int []Trabajador;
    /**
     * These references are only used to attach the click listener. onClick tells the taps apart by
     * view id, not by comparing against these fields.
     */
    private CardView plagas, enfermedades, rhyn, plagasEnfermedades;
    private CardView informeEfermedades, informePlagas,informeControlesSanitarios, controlSanitario, evaluacionCenso;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public sanidadFragmentMenu() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment sanidadFragmentMenu.
     */
    public static sanidadFragmentMenu newInstance(String param1, String param2) {
        // The values go into an arguments Bundle instead of constructor fields, so the framework
        // can hand them back when it recreates the fragment through the empty constructor.
        sanidadFragmentMenu fragment = new sanidadFragmentMenu();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance. Both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_sanidad_fragment_menu, container, false);

        //agregar selectores
        plagas = (CardView) vista.findViewById(R.id.menu_masPlagas);
        // Every card gets this same listener. A card is only acted on if onClick has a case for
        // its id.
        plagas.setOnClickListener(this);

        enfermedades = (CardView) vista.findViewById(R.id.menu_masEnfermedades);
        enfermedades.setOnClickListener(this);

        rhyn = (CardView) vista.findViewById(R.id.menu_masRhyn);
        rhyn.setOnClickListener(this);

        plagasEnfermedades = (CardView) vista.findViewById(R.id.menu_masPlagasEnfermedades);
        plagasEnfermedades.setOnClickListener(this);

        informePlagas = (CardView) vista.findViewById(R.id.menu_masInformePlagas);
        informePlagas.setOnClickListener(this);

        informeEfermedades = (CardView) vista.findViewById(R.id.menu_masInformeEnfermedades);
        informeEfermedades.setOnClickListener(this);

        controlSanitario = (CardView) vista.findViewById(R.id.menu_masControlSanitario);
        controlSanitario.setOnClickListener(this);

        evaluacionCenso = (CardView) vista.findViewById(R.id.menu_masEvaluacionCensos);
        evaluacionCenso.setOnClickListener(this);

        informeControlesSanitarios = (CardView) vista.findViewById(R.id.menu_masInformeCtrlSanitarios);
        informeControlesSanitarios.setOnClickListener(this);

        // Obtener los datos del login
        Trabajador = Util.recuperarDatosUsuario(vista.getContext());
        Util.menuFlotante(vista);
        return vista;
    }

    /**
     * mListener is null before onAttach and after onDetach, so the check turns the call into a
     * no-op outside that window.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface makes attach throw, so mListener can only ever hold a
        // listener of the right type.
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
        // Clearing the reference stops the fragment from keeping the detached activity reachable.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // The switch has no default, so a tap on a view whose id is not listed is ignored. The
        // report handlers reuse the census module codes: a user with rights on 101 reaches both
        // the pest census and the pest report, and 102 does the same for diseases.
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
            case R.id.menu_masControlSanitario:
                controlSanitario(view);
                break;
            case R.id.menu_masEvaluacionCensos:
                evaluarCensosSanidad(view);
                break;
            case R.id.menu_masInformeCtrlSanitarios:
                informeControlesSanitarios(view);
                break;
        }
    }

    /**
     * Checks module "101". Any non-null array counts as permission; its contents are not
     * inspected.
     */
    public void plagas(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "101", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoPlagaIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Checks module "102" before opening the disease census.
     */
    public void enfermedades (View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "102", Trabajador[2]);
        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoEnfermedadIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Checks module "104" before opening the CensoRhynchopIni screen.
     */
    public void rhyn(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "104", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoRhynchopIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Both modules are queried before deciding. The mixed census opens when either answer is
     * non-null. For example, a user with rights on 101 only gets null for 102 and non-null for
     * 101, and still gets in. Only when both are null does the toast show.
     */
    public void plagasEnfermedades(View view){
     /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuarioEnfermedades = Util.validaraPermisosUsuarioModulo(view.getContext(), "102", Trabajador[2]);
        int[] estadoSuperUsuarioPlagas = Util.validaraPermisosUsuarioModulo(view.getContext(), "101", Trabajador[2]);

        if (estadoSuperUsuarioEnfermedades != null || estadoSuperUsuarioPlagas != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CensoMixtoIni.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Same module "101" as the pest census, so the same users see the report.
     */
    public void informePlagas(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "101", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), InfCensoPlagas.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Module "102", shared with the disease census.
     */
    public void informeEnfermedaes(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "102", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), InfCensoEnfermedad.class);
            startActivity(intent);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Module "152" guards the sanitary control screen.
     */
    public void controlSanitario(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "152", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent control = new Intent(view.getContext(), ControlSanitario.class);
            // With this flag, if the target activity is already in the task, the activities above
            // it are closed instead of another copy being stacked on top. The two handlers below
            // use the same flag.
            control.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(control);

        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Module "165" guards the census evaluation screen.
     */
    public void evaluarCensosSanidad(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "165", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent control = new Intent(view.getContext(), EvaluacionCensos.class);
            control.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(control);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este módulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * Module "166" guards the sanitary controls report.
     */
    public void informeControlesSanitarios(View view){
        /*Validar que modulo se puede usar*/
        int[] estadoSuperUsuario = Util.validaraPermisosUsuarioModulo(view.getContext(), "166", Trabajador[2]);

        if (estadoSuperUsuario != null) {
            Intent control = new Intent(view.getContext(), InformeControlesSanitarios.class);
            control.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(control);
        } else
            Toast.makeText(view.getContext(), "No tiene permisos sobre este módulo ", Toast.LENGTH_LONG).show();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed while the fragment is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
