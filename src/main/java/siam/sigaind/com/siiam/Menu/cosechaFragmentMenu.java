/*
 * Shows a menu of card views for the harvest modules and opens the matching screen when one is
 * tapped. onCreateView inflates the layout, makes this fragment the click listener of every card
 * and loads the user data array into idTrabajador. onClick routes each tap by view id to one
 * handler method. Most handlers ask Util.validaraPermisosUsuarioModulo about one module code for
 * the user and either start an activity or show a toast. Some also read config values to choose
 * the target. The host activity must implement OnFragmentInteractionListener, or attaching fails.
 */
package siam.sigaind.com.siiam.Menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import siam.sigaind.com.siiam.Ciclos.CiclosRiego;
import siam.sigaind.com.siiam.Evaluaciones.EvaluacionesCalidadIni;
import siam.sigaind.com.siiam.FormDinamicos.FormDinamicosIni;
import siam.sigaind.com.siiam.FormularioPosicionamientoOperario;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Informes.InfLaboresAprobadas;
import siam.sigaind.com.siiam.Informes.InfLaboresPorAprobar;
import siam.sigaind.com.siiam.Listas.ListProgramacionMttoSanidad;
import siam.sigaind.com.siiam.Listas.ListReportePolinizacion;
import siam.sigaind.com.siiam.Listas.listProgramOrdenesAgro;
import siam.sigaind.com.siiam.Programacion.ProgramacionCosecha;
import siam.sigaind.com.siiam.Programacion.ProgramacionObrasContra;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Reportes.ReporteActividad;
import siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectos;
import siam.sigaind.com.siiam.Reportes.ReporteAsistenciaDirectosTrabajador;
import siam.sigaind.com.siiam.Reportes.ReporteLabores;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresFiltro;
import siam.sigaind.com.siiam.Reportes.ReporteLaboresProgramadas;
import siam.sigaind.com.siiam.Reportes.novedadTrabajador;
import siam.sigaind.com.siiam.SolicitudProductosAlmacen;

/**
 * Implements View.OnClickListener so that one onClick method serves every card registered in
 * onCreateView.
 */
public class cosechaFragmentMenu extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments Bundle; both stay null when the fragment has no
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * User data array loaded in onCreateView; every permission check passes its third element, so
     * it must hold at least three entries and must be loaded before any card handler runs.
     */
    int[] idTrabajador;
    /**
     * Card views, each looked up and given this fragment as click listener in onCreateView.
     */
    private CardView reporteLabores;
    private CardView programacionMittoSanidad;
    private CardView programacionLaboresCosecha;
    private CardView programacionObrasContratistas;
    private CardView aprobarLabores;
    private CardView laboresAprobadas;
    private CardView solicitudProductosAlmacen;
    private CardView reporteOperarios;
    private CardView reporteActividades;
    private CardView novedadTrabajador;
    private CardView cardViewCalidad;
    private CardView cardViewRiego;
    private CardView progOrdenesAgr;
    private CardView reportePolinizacion;
    private CardView formDinamicos;
    private CardView reporteAsistencia;
    /**
     * Permission array for module "100", loaded in onCreateView; the handlers declare local arrays
     * with the same name that shadow this field.
     */
    int[] permisos;
    /**
     * Host callback, set in onAttach and cleared in onDetach so no reference to a detached
     * activity is kept.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * travel in the arguments Bundle instead.
     */
    public cosechaFragmentMenu() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment cosechaFragmentMenu.
     */
    public static cosechaFragmentMenu newInstance(String param1, String param2) {
        // Stores both strings with setArguments so they come back in onCreate, including after the
        // framework recreates the fragment.
        cosechaFragmentMenu fragment = new cosechaFragmentMenu();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Checks module "133"; a null result means no permission and shows a toast, while any non-null
     * array opens the screen whatever its contents.
     */
    private void novedadTrabajador(View v){

        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"133",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(), novedadTrabajador.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same gate pattern with module "169": a non-null permission array opens InfLaboresPorAprobar,
     * null shows a toast.
     */
    public void aprobarLabores(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"169",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(),InfLaboresPorAprobar.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Opens EvaluacionesCalidadIni with no permission check, unlike most other handlers.
     */
    public void evaluacionCalidad(View v){
        Intent inte = new Intent();
        inte.setClass(v.getContext(),EvaluacionesCalidadIni.class);
        startActivity(inte);
    }
    /**
     * Module "170" gates InfLaboresAprobadas; null from the validator shows the no-permission
     * toast.
     */
    public void laboresAprobadas(View v){
        int[] permisos = Util.validaraPermisosUsuarioModulo(v.getContext(),"170",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(),InfLaboresAprobadas.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host does not implement the callback, so
        // mListener is never left unset while attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the Uri to the host only while attached, because mListener is null after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case maps a card id from the layout to its handler; a view id not listed here does
        // nothing.
        switch (v.getId()) {
            case R.id.rep_labores:
                reporteLabores(v);
                break;
            case R.id.rep_operarios:
                reporteOperarios(v);
                break;
            case R.id.rep_actividades:
                registroActividades(v);
                break;
            case R.id.sol_producto_almacen:
                solicitudProductosAlmacen(v);
                break;
            case R.id.prog_labores_cosecha:
                programacionLaboresCosecha(v);
                break;
            case R.id.prog_obras_contratistas:
                programacionObrasContratistas(v);
                break;
            case R.id.prog_mtto_sanidad:
                programacionMittoSanidad(v);
                break;
            case R.id.labores_aprobadas:
                laboresAprobadas(v);
                break;
            case R.id.novedad_trabajador:
                novedadTrabajador(v);
                break;
            case R.id.aprobar_labores:
                aprobarLabores(v);
                break;
            case R.id.evaluacion_calidad:
                evaluacionCalidad(v);
                break;
            case R.id.riegoLabores:
                riegoLabores(v);
                break;
            case R.id.programacionOrdenesAgro:
                programacionOrdenesAgro(v);
                break;
            case R.id.reportePolizacion:
                reporteFloresPolinizadas(v);
                break;
            case R.id.reporte_dinamicos:
                reporteFormDinamicos(v);
                break;
            case R.id.reporte_asistencia:
                reporteAsistencia(v);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_cosecha_fragment_menu, container, false);

        //Cardviews
        reporteLabores = (CardView) v.findViewById(R.id.rep_labores);
        // Each card is wired the same way: look it up by id, then register this fragment; a card
        // left unregistered would ignore taps even if onClick has a case for it.
        reporteLabores.setOnClickListener(this);

        programacionMittoSanidad = (CardView)v.findViewById(R.id.prog_mtto_sanidad);
        programacionMittoSanidad.setOnClickListener(this);

        programacionLaboresCosecha = (CardView)v.findViewById(R.id.prog_labores_cosecha);
        programacionLaboresCosecha.setOnClickListener(this);

        programacionObrasContratistas = (CardView)v.findViewById(R.id.prog_obras_contratistas);
        programacionObrasContratistas.setOnClickListener(this);

        aprobarLabores = (CardView)v.findViewById(R.id.aprobar_labores);
        aprobarLabores.setOnClickListener(this);

        laboresAprobadas = (CardView)v.findViewById(R.id.labores_aprobadas);
        laboresAprobadas.setOnClickListener(this);

        solicitudProductosAlmacen =(CardView)v.findViewById(R.id.sol_producto_almacen);
        solicitudProductosAlmacen.setOnClickListener(this);

        reporteOperarios = (CardView)v.findViewById(R.id.rep_operarios);
        reporteOperarios.setOnClickListener(this);

        reporteActividades = (CardView) v.findViewById(R.id.rep_actividades);
        reporteActividades.setOnClickListener(this);

        novedadTrabajador = (CardView)v.findViewById(R.id.novedad_trabajador);
        novedadTrabajador.setOnClickListener(this);

        cardViewCalidad = (CardView)v.findViewById(R.id.evaluacion_calidad);
        cardViewCalidad.setOnClickListener(this);

        cardViewRiego = (CardView)v.findViewById(R.id.riegoLabores);
        cardViewRiego.setOnClickListener(this);

        progOrdenesAgr = (CardView)v.findViewById(R.id.programacionOrdenesAgro);
        progOrdenesAgr.setOnClickListener(this);

        reportePolinizacion = (CardView)v.findViewById(R.id.reportePolizacion);
        reportePolinizacion.setOnClickListener(this);

        formDinamicos = (CardView) v.findViewById(R.id.reporte_dinamicos);
        formDinamicos.setOnClickListener(this);

        reporteAsistencia = (CardView)v.findViewById(R.id.reporte_asistencia);
        // After the last card is wired, the user data and the module "100" permissions are loaded
        // and the floating menu is attached before the view is returned.
        reporteAsistencia.setOnClickListener(this);

        //Cargamos los datos del usuario
        idTrabajador = Util.recuperarDatosUsuario(v.getContext());

        //Variables globales
        permisos  = Util.recuperarPermisosUsuario(v.getContext(),"100",idTrabajador[2]);

        //Lanzamos el btn flotante
        Util.menuFlotante(v);
        return  v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Module "125" gates ProgramacionCosecha.
     */
    public void programacionLaboresCosecha(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"125",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(), ProgramacionCosecha.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Passes two gates: permission for module "124", then config key "21" must equal "Si" exactly,
     * since contentEquals is case-sensitive. Example: with permission granted and the config value
     * "si", the toast saying the option is not active appears.
     */
    public void programacionMittoSanidad(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"124",idTrabajador[2]);
        if(permisos != null){
            String sincronizar = null;
            sincronizar = Util.ValorConfig(v.getContext(),"21");
            if(sincronizar.contentEquals("Si")){
                Log.i("Seguimiento","Sincronizaremos la programacion de labores");
                Intent inte = new Intent();
                inte.setClass(v.getContext(), ListProgramacionMttoSanidad.class);
                // FLAG_ACTIVITY_CLEAR_TOP: if this activity is already in the task, the activities
                // above it are closed and it is brought forward instead of a second copy being
                // stacked.
                inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inte);
            }else{
                Toast.makeText(v.getContext(), "Esta opción no se encuentra activa.", Toast.LENGTH_LONG).show();
            }
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Module "126" gates ProgramacionObrasContra; no flags are set, so repeated taps stack new
     * instances.
     */
    public void programacionObrasContratistas(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"126",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(), ProgramacionObrasContra.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Module "160" gates listProgramOrdenesAgro, launched with CLEAR_TOP like the other list
     * screens.
     */
    public void programacionOrdenesAgro(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"160",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(), listProgramOrdenesAgro.class);
            inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Module "131" gates ReporteActividad.
     */
    public void registroActividades(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"131",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(), ReporteActividad.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Combines two permission checks, "167" and "174". With both, a dialog lets the user pick a
     * screen. With only one, that screen opens directly. With neither, a toast appears. Example: a
     * user with only "174" goes straight to ReporteAsistenciaDirectosTrabajador.
     */
    public void reporteAsistencia(View v){
        final CharSequence[] OPCIONES_ALERTA = {"Reporte Asistencia", "Reporte Asistencia Trabajador", "Cancelar"};

        int[] permisosDir = Util.validaraPermisosUsuarioModulo(v.getContext(),"167",idTrabajador[2]);
        int[] permisosTrabTra = Util.validaraPermisosUsuarioModulo(v.getContext(),"174",idTrabajador[2]);

        // Both checks must be non-null for the chooser; otherwise the else branch tries them one
        // at a time, "167" first.
        if(permisosDir != null && permisosTrabTra != null){ // If Permisos
            AlertDialog.Builder alertBuilder;
            alertBuilder = new AlertDialog.Builder(v.getContext());
            alertBuilder.setTitle("SELECCIONE UNA OPCIÓN");
            // The chosen item is found by comparing its label text, so the strings in
            // OPCIONES_ALERTA and those in the checks below must match character for character.
            alertBuilder.setItems(OPCIONES_ALERTA, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses v inside the anonymous listener, which requires that the parameter is
                    // not reassigned anywhere in the method.
                    if (OPCIONES_ALERTA[which].toString().equals("Reporte Asistencia")) {
                        Intent intentAsistencia = new Intent();
                        intentAsistencia.setClass(v.getContext(), ReporteAsistenciaDirectos.class);
                        intentAsistencia.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentAsistencia);
                    } else {
                        if (OPCIONES_ALERTA[which].toString().equals("Reporte Asistencia Trabajador")) {
                            Intent intentAsistenciaTrabajador = new Intent();
                            intentAsistenciaTrabajador.setClass(v.getContext(), ReporteAsistenciaDirectosTrabajador.class);
                            intentAsistenciaTrabajador.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentAsistenciaTrabajador);
                        } else {
                            // Cancelar only dismisses the dialog; any label matching none of the
                            // three checks falls through and does nothing.
                            if (OPCIONES_ALERTA[which].toString().equals("Cancelar")) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
            });
            alertBuilder.show();
        }else { // Else Permisos
            // Reached when at most one permission exists; "167" is tested first, but both cannot
            // be non-null here.
            if(permisosDir != null){
                Intent intentAsistencia = new Intent();
                intentAsistencia.setClass(v.getContext(), ReporteAsistenciaDirectos.class);
                intentAsistencia.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentAsistencia);
            }else{
                if(permisosTrabTra != null){
                    Intent intentAsistenciaTrabajador = new Intent();
                    intentAsistenciaTrabajador.setClass(v.getContext(), ReporteAsistenciaDirectosTrabajador.class);
                    intentAsistenciaTrabajador.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentAsistenciaTrabajador);
                }else{
                    Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
                }
            }
        }

    }
    /**
     * Module "129" gates FormularioPosicionamientoOperario.
     */
    public void reporteOperarios(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"129",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(),FormularioPosicionamientoOperario.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Module "149" gates SolicitudProductosAlmacen.
     */
    public void solicitudProductosAlmacen(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"149",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(),SolicitudProductosAlmacen.class);
            startActivity(inte);
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Module "163" gates ListReportePolinizacion, opened with CLEAR_TOP.
     */
    public void reporteFloresPolinizadas(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"163",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(v.getContext(), ListReportePolinizacion.class);
            inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(inte);
        }else{
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Opens FormDinamicosIni without a permission check and passes the int extra "modulo" set to
     * 1, which the target reads to know which menu it came from.
     */
    public void reporteFormDinamicos(View v){
        Intent intent = new Intent();
        intent.setClass(v.getContext(), FormDinamicosIni.class);
        intent.putExtra("modulo", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Picks one of three screens once module "100" is granted. If config "21" is "Si", it opens
     * ReporteLaboresProgramadas. Otherwise config "248" decides: "No" opens ReporteLabores, and
     * any other value opens ReporteLaboresFiltro. Example: "21" = "No" and "248" = "Si" leads to
     * ReporteLaboresFiltro.
     */
    public void reporteLabores(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(v.getContext(),"100",idTrabajador[2]);
        if(permisos != null){
            // Config values are read with the fragment's context, while the activity is launched
            // from the view's context.
            String usaProgramacion = Util.ValorConfig(getContext(), "21");
            if (usaProgramacion.equals("Si")){
                Intent inte = new Intent();
                inte.setClass(v.getContext(),ReporteLaboresProgramadas.class);
                startActivity(inte);
            } else {
                String mostrarFiltro = Util.ValorConfig(getContext(), "248");
                // Only the exact string "No" selects the plain report; an empty or unexpected
                // value falls through to the filtered screen.
                if (mostrarFiltro.equals("No")) {
                    Intent inte = new Intent();
                    inte.setClass(v.getContext(), ReporteLabores.class);
                    startActivity(inte);}
                else {
                    Intent inte = new Intent();
                    inte.setClass(v.getContext(), ReporteLaboresFiltro.class);
                    startActivity(inte);
                }
            }
        }else
        {
            Toast.makeText(v.getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Unlike the other handlers, this one uses the fragment's getContext() for the check, the
     * toast and the launch, and starts CiclosRiego through that context, not through the
     * fragment's startActivity; module "122" gates it.
     */
    public void riegoLabores(View v){
        int[] permisos  = Util.validaraPermisosUsuarioModulo(getContext(),"122",idTrabajador[2]);
        if(permisos != null){
            Intent inte = new Intent();
            inte.setClass(getContext(), CiclosRiego.class);
            // getContext() is non-null only while the fragment is attached, which holds during a
            // click on its own view.
            getContext().startActivity(inte);
        }else
        {
            Toast.makeText(getContext(), "No tiene permisos sobre este modulo ", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the Uri to pass to the host activity.
         */
        void onFragmentInteraction(Uri uri);
    }
}
