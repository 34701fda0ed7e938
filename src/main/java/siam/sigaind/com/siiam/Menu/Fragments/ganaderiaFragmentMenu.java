/*
 * Builds a menu of five cards inside a fragment and sends each card's click to this fragment's
 * onClick, which dispatches on the clicked view's id. Every handler calls
 * Util.validaraPermisosUsuarioModulo with module "100" and element 2 of the array loaded in
 * onCreateView. A handler opens its screen only when that call returns non-null, and otherwise
 * shows a long toast. The three process cards all open RegistrarProcesoGeneralActivity and differ
 * only in the "operacion" string they pass. Because every handler reads idTrabajador, onCreateView
 * must have run before any click.
 */
package siam.sigaind.com.siiam.Menu.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import siam.sigaind.com.siiam.Ganaderia.ListadoAnimalesActivity;
import siam.sigaind.com.siiam.Ganaderia.RegistrarGuiaActivity;
import siam.sigaind.com.siiam.Ganaderia.RegistrarProcesoGeneralActivity;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ganaderiaFragmentMenu extends Fragment implements View.OnClickListener {


    private CardView cardViewReporteGuias;
    private CardView cardViewAnimales;
    private CardView cardViewPesaje;
    private CardView leche;
    private CardView insumos;

    /**
     * Both arrays are filled in onCreateView. Every permission check passes element 2 of
     * idTrabajador, so that array needs at least three elements.
     */
    int [] idTrabajador, permisos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View view=inflater.inflate(R.layout.fragment_ganaderia_menu,container,false);

        cardViewReporteGuias = view.findViewById(R.id.btnReporteGuias);
        cardViewReporteGuias.setOnClickListener(this);

        cardViewAnimales = view.findViewById(R.id.btnAnimales);
        cardViewAnimales.setOnClickListener(this);

        cardViewPesaje = view.findViewById(R.id.btnPesaje);
        cardViewPesaje.setOnClickListener(this);

        leche = view.findViewById(R.id.btnLeche);
        leche.setOnClickListener(this);

        insumos = view.findViewById(R.id.btnInsumos);
        insumos.setOnClickListener(this);

        // permisos is computed from element 2 of this result, so these two calls must stay in this
        // order. The listeners set above cannot fire before the view is returned and shown, so
        // idTrabajador is ready by the first click.
        idTrabajador= Util.recuperarDatosUsuario(view.getContext());
        permisos=Util.recuperarPermisosUsuario(view.getContext(),"100",idTrabajador[2]);

        Util.menuFlotante(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onClick(View v) {

        // Only the five cards registered in onCreateView route here; any other id falls through
        // and does nothing.
        switch (v.getId()){

            case R.id.btnReporteGuias:
                reporteGuias(v);
                break;

            case R.id.btnAnimales:
                animales(v);
                break;

            case R.id.btnPesaje:
                pesaje(v);
                break;

            case R.id.btnLeche:
                leche(v);
                break;

            case R.id.btnInsumos:
                insumos(v);
                break;

        }

    }

    public void reporteGuias(View v) {

        // Only null counts as refusal here; the returned array's elements are not inspected,
        // unlike the checks in GanaderiaMenu.
        if(Util.validaraPermisosUsuarioModulo(v.getContext(),"100",idTrabajador[2])!=null){
            Intent intent=new Intent(getContext(), RegistrarGuiaActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an instance of the target that is already in the task
            // and finishes the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre "+"este"+" modulo ",Toast.LENGTH_LONG).show();
        }
    }

    public void animales(View v){
        if(Util.validaraPermisosUsuarioModulo(v.getContext(),"100",idTrabajador[2])!=null){
            Intent intent=new Intent(getContext(), ListadoAnimalesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre "+"este"+" modulo ",Toast.LENGTH_LONG).show();
        }

    }

    public void pesaje(View v){

        if(Util.validaraPermisosUsuarioModulo(v.getContext(),"100",idTrabajador[2])!=null){

            // Pesaje, leche and insumos launch the same activity. The "operacion" extra ("pesaje",
            // "leche" or "insumos") is the only thing that tells the three launches apart.
            Intent intent=new Intent(getContext(), RegistrarProcesoGeneralActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("operacion", "pesaje");
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre "+"este"+" modulo ",Toast.LENGTH_LONG).show();
        }
    }

    public void leche(View v){

        if(Util.validaraPermisosUsuarioModulo(v.getContext(),"100",idTrabajador[2])!=null){

            Intent intent=new Intent(getContext(), RegistrarProcesoGeneralActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("operacion", "leche");
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre "+"este"+" modulo ",Toast.LENGTH_LONG).show();
        }

    }

    public void insumos(View v){

        if(Util.validaraPermisosUsuarioModulo(v.getContext(),"100",idTrabajador[2])!=null){

            Intent intent=new Intent(getContext(), RegistrarProcesoGeneralActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("operacion", "insumos");
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre "+"este"+" modulo ",Toast.LENGTH_LONG).show();
        }

    }
}
