/*
 * Builds a menu of cards, each of which opens another screen after a permission check for one
 * module. onCreateView inflates the layout, makes this fragment the click listener of four cards,
 * and loads the user data array. Element 2 of that array is passed to every later permission
 * lookup. onClick routes a card's id to a handler. Each handler asks Util for its module's
 * permissions, starts the matching activity on a non-null answer and shows a toast on null. The
 * host activity must implement OnFragmentInteractionListener, which onAttach enforces and onDetach
 * releases.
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

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfLaboresAprobadas;
import siam.sigaind.com.siiam.Informes.InfLaboresPorAprobar;
import siam.sigaind.com.siiam.Programacion.ProgramacionCosecha;
import siam.sigaind.com.siiam.Programacion.ProgramacionMttoSanidad;
import siam.sigaind.com.siiam.Programacion.ProgramacionObrasContra;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteActividad;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramadas;
import siam.sigaind.com.siiam.Reportes.novedadTrabajador;
import siam.sigaind.com.siiam.SolicitudProductosAlmacen;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link cosechaFragmentMenuFree.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link cosechaFragmentMenuFree#newInstance} factory method to
 * create an instance of this fragment.
 */
public class cosechaFragmentMenuFree extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; both stay null when the fragment was built without an
     * arguments Bundle.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so onButtonPressed does nothing
     * while the fragment is detached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Card views, assigned in onCreateView; the four looked up there get this fragment as their
     * click listener.
     */
    private CardView reporteLabores;
    private CardView programacionLaboresCosecha;
    private CardView reporteOperarios;
    private CardView reporteActividades;
    private CardView programacionObrasContratistas;
    private CardView programacionMittoSanidad;
    private CardView novedadTrabajador;
    private CardView aprobarLabores;
    private CardView laboresAprobadas;
    private CardView solicitudProductosAlmacen;

    /**
     * User data from Util.recuperarDatosUsuario, filled in onCreateView; every permission check
     * reads element 2, so the array must hold at least three entries.
     */
    int[] idTrabajador;
    /**
     * Result of the module "100" lookup made in onCreateView; the handlers below run their own
     * lookups at click time.
     */
    int[] permisos;

    /**
     * The framework recreates fragments through this no-argument constructor, so any state must
     * travel in the arguments Bundle rather than constructor parameters.
     */
    public cosechaFragmentMenuFree() {

        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment cosechaFragmentMenuFree.
     */
    public static cosechaFragmentMenuFree newInstance(String param1, String param2) {
        // The framework keeps the arguments Bundle and hands it back when it recreates the
        // fragment, so the two strings survive recreation where plain fields would not.
        cosechaFragmentMenuFree fragment = new cosechaFragmentMenuFree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment came from the bare constructor; the params then
        // remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would make that later add fail.
        View v = inflater.inflate(R.layout.fragment_cosecha_menu_free, container, false);

        reporteLabores = v.findViewById(R.id.crv_reporte_labores);
        reporteLabores.setOnClickListener(this);
        aprobarLabores =v.findViewById(R.id.crv_aprobar_labores);
        aprobarLabores.setOnClickListener(this);

        laboresAprobadas =v.findViewById(R.id.crv_labores_aprobadas);
        laboresAprobadas.setOnClickListener(this);

        solicitudProductosAlmacen = v.findViewById(R.id.crv_solicitud_produtos_almacen);
        solicitudProductosAlmacen.setOnClickListener(this);

        // Loaded after the listeners are set but before any click can arrive, because clicks only
        // reach these cards once the returned view is on screen.
        idTrabajador = Util.recuperarDatosUsuario(v.getContext());
        permisos = Util.recuperarPermisosUsuario(v.getContext(), "100",idTrabajador[2]);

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
        // A host that does not implement the listener fails here with a RuntimeException, at
        // attach time rather than on first use.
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
        mListener = null;
    }

    public void reporteLabores(View v){
        // This entry calls Util.validaraPermisosUsuarioModulo for module "100", while the other
        // handlers call Util.recuperarPermisosUsuario. In each case a non-null result opens the
        // screen and null shows the toast.
        if(Util.validaraPermisosUsuarioModulo(v.getContext(),"100",idTrabajador[2]) != null) {
            // The Intent names its target class explicitly, so it starts only that activity of
            // this app.
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ReporteLaboresProgramadas.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void programacionLaboresCosecha(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"125",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ProgramacionCosecha.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void reporteOperarios(View v){
        // Gated by module code "124" and opening ProgramacionMttoSanidad, so this entry behaves
        // the same as programacionMittoSanidad.
        if(Util.recuperarPermisosUsuario(v.getContext(),"124",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ProgramacionMttoSanidad.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void programacionObrasContratistas(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"126",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ProgramacionObrasContra.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void programacionMittoSanidad(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"124",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ProgramacionMttoSanidad.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void registroActividades(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"131",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), ReporteActividad.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Private, unlike the other handlers; it is reached only through the crv_novedad_trabajador
     * case in onClick.
     */
    private void novedadTrabajador(View v){
        if(Util.recuperarPermisosUsuario(v.getContext(),"100",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), novedadTrabajador.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void aprobarLabores(View v){

        if(Util.recuperarPermisosUsuario(v.getContext(),"100",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), InfLaboresPorAprobar.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    public void laboresAprobadas(View v){

        if(Util.recuperarPermisosUsuario(v.getContext(),"100",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), InfLaboresAprobadas.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id, and an id with no case is ignored. The four cards
        // wired in onCreateView match the first four cases. The remaining cases run only for views
        // that also have this fragment as their listener.
        switch (view.getId()){
            case R.id.crv_reporte_labores:
                reporteLabores(view);
                break;
            case R.id.crv_aprobar_labores:
                aprobarLabores(view);
                break;
            case R.id.crv_labores_aprobadas:
                laboresAprobadas(view);
                break;
            case R.id.crv_solicitud_produtos_almacen:
                solicitudProductosAlmacen(view);
                break;
            case R.id.crv_reporte_actividades:
                registroActividades(view);
                break;
            case R.id.crv_prog_labores_cosecha:
                programacionLaboresCosecha(view);
                break;
            case R.id.crv_prog_metto_sanidad:
                programacionMittoSanidad(view);
                break;
            case R.id.crv_reporte_operarios:
                reporteOperarios(view);
                break;
            case R.id.crv_novedad_trabajador:
                novedadTrabajador(view);
                break;

        }
    }

    public void solicitudProductosAlmacen(View v){
        // Uses the same module code and Util call as aprobarLabores, laboresAprobadas and
        // novedadTrabajador.
        if(Util.recuperarPermisosUsuario(v.getContext(),"100",idTrabajador[2]) != null) {
            Intent intent = new Intent();
            intent.setClass(v.getContext(), SolicitudProductosAlmacen.class);
            startActivity(intent);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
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
         * Called by onButtonPressed with the Uri it receives, and only while a host is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
