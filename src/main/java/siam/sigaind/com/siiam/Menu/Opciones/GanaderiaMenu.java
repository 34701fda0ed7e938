/*
 * Runs a menu activity titled "Pecuario" with nine cards, a navigation drawer and a floating menu,
 * using the same layout that ganaderiaFragmentMenu inflates. onClick routes each card by view id
 * to a handler. Every handler except mapaGanaderia looks up its own module code through
 * Util.validaraPermisosUsuarioModulo, passing element 2 of idTrabajador. It starts the target
 * activity only when the result is non-null and element 0 (element 1 for traslados) equals 1, and
 * shows a long toast otherwise. The three report handlers open ListadoProcesosActivity with
 * "operacion" and "modulo" extras. idTrabajador is set in onCreate, which therefore must run
 * before any handler.
 */
package siam.sigaind.com.siiam.Menu.Opciones;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import siam.sigaind.com.siiam.FormDinamicos.FormDinamicosIni;
import siam.sigaind.com.siiam.Ganaderia.DashboardActivity;
import siam.sigaind.com.siiam.Ganaderia.ListadoAnimalesActivity;
import siam.sigaind.com.siiam.Ganaderia.ListadoGuiasActivity;
import siam.sigaind.com.siiam.Ganaderia.ListadoProcesosActivity;
import siam.sigaind.com.siiam.Ganaderia.MapaGanaderiaActivity;
import siam.sigaind.com.siiam.Ganaderia.RegistrarTrasladosGeneralActivity;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class GanaderiaMenu extends AppCompatActivity implements View.OnClickListener{

    private DrawerLayout drawerLayout;
    /**
     * Every permission check reads idTrabajador at element 2. permisos holds the module "100"
     * array and is used only to build the drawer in onCreate.
     */
    int [] idTrabajador, permisos;
    /**
     * Tracks only the home button's last toggle; a drawer opened or closed any other way does not
     * update it.
     */
    private  boolean open=false;

    /**
     * Two paths lead to the same toast: a null lookup result, or a first element other than 1. For
     * example, modulo = {1, 0} opens DashboardActivity, while {0, 1} is refused.
     */
    private void dashBoardGanaderia(View v) {
        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"153",idTrabajador[2]);
        if(modulo!=null){

            if(modulo[0]==1){
                Intent intent=new Intent(this, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Opens MapaGanaderiaActivity with no permission lookup, so any user who reaches this menu can
     * open it.
     */
    private void mapaGanaderia(View v){
        Intent intent=new Intent(this, MapaGanaderiaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    public void animales(View v){
        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"136",idTrabajador[2]);
        if(modulo!=null){

            if(modulo[0]==1){
                Intent intent=new Intent(this, ListadoAnimalesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }

    }


    public void insumos(View v){

        // Module "140" gates the supplies report; the same code is passed on as the "modulo" extra
        // below, so the two strings must change together.
        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"140",idTrabajador[2]);
        if(modulo!=null){

            if(modulo[0]==1){

                Intent intent=new Intent(this, ListadoProcesosActivity.class);
                Bundle bundle = new Bundle();
                // These two strings are the only data handed to ListadoProcesosActivity. Leche and
                // pesaje send "reporteLeche"/"138" and "reportePeso"/"137" through the same two
                // keys.
                bundle.putString("operacion","reporteInsumo");
                bundle.putString("modulo","140");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }

    }


    public void leche(View v){

        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"138",idTrabajador[2]);
        if(modulo!=null){

            if(modulo[0]==1){
                Intent intent=new Intent(this, ListadoProcesosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("operacion","reporteLeche");
                bundle.putString("modulo","138");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {

        // Each case id must match a card wired in onCreate; an id with no case is ignored.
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

            case R.id.btnTraslados:
                traslados(v);
                break;

            case R.id.btnDashBoardGanaderia:
                dashBoardGanaderia(v);
                break;

            case R.id.btnMapaGanaderia:
                mapaGanaderia(v);
                break;

            case R.id.btnReporteFormDinamicos:
                reporteFormDinamicos(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain drawer_layout, nav_view and all nine card ids. Each
        // findViewById result below is used at once, so a missing view throws a
        // NullPointerException.
        setContentView(R.layout.fragment_ganaderia_menu);


        CardView cardViewReporteGuias = findViewById(R.id.btnReporteGuias);
        cardViewReporteGuias.setOnClickListener(this);

        CardView cardViewAnimales = findViewById(R.id.btnAnimales);
        cardViewAnimales.setOnClickListener(this);

        CardView cardViewPesaje = findViewById(R.id.btnPesaje);
        cardViewPesaje.setOnClickListener(this);

        CardView leche = findViewById(R.id.btnLeche);
        leche.setOnClickListener(this);

        CardView insumos = findViewById(R.id.btnInsumos);
        insumos.setOnClickListener(this);

        CardView traslados = findViewById(R.id.btnTraslados);
        traslados.setOnClickListener(this);

        CardView dashboardGanaderia = findViewById(R.id.btnDashBoardGanaderia);
        dashboardGanaderia.setOnClickListener(this);

        CardView mapaGanaderia = findViewById(R.id.btnMapaGanaderia);
        mapaGanaderia.setOnClickListener(this);


        CardView reporteFormDinamicos = findViewById(R.id.btnReporteFormDinamicos);
        reporteFormDinamicos.setOnClickListener(this);


        // android.R.id.content is the frame that holds the content view, so its child 0 is the
        // root inflated from fragment_ganaderia_menu, and the floating menu attaches to that root.
        ViewGroup vgPadre = (ViewGroup) findViewById(android.R.id.content);
        ViewGroup vg = (ViewGroup) vgPadre.getChildAt(0);
        Util.menuFlotante(vg);

        idTrabajador= Util.recuperarDatosUsuario(this);
        // Depends on idTrabajador from the previous line and must come before navigationView,
        // which receives this array.
        permisos = Util.recuperarPermisosUsuario(this,"100",idTrabajador[2]);

        drawerLayout=findViewById(R.id.drawer_layout);
        NavigationView navView=findViewById(R.id.nav_view);

        Util.navigationView(drawerLayout,navView,permisos,this);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws a NullPointerException here if the theme supplies no action bar, before
        // Util.actionBar could receive null.
        Objects.requireNonNull(supportActionBar);
        Util.actionBar(supportActionBar,"Pecuario",true);

        Util.obtenerDatosUsuario(navView,this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            if(!open){
                drawerLayout.openDrawer(GravityCompat.START);
                open = true;
            }else {
                drawerLayout.closeDrawers();
                open = false;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void pesaje(View v){

        // Module "137" gates the weighing report; the same code travels as the "modulo" extra.
        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"137",idTrabajador[2]);
        if(modulo!=null){

            if(modulo[0]==1){
                Intent intent=new Intent(this, ListadoProcesosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("operacion","reportePeso");
                bundle.putString("modulo","137");
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }

    }

    public void reporteFormDinamicos(View v){

        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"173",idTrabajador[2]);
        if(modulo!=null){

            if(modulo[0]==1){
                Intent intent=new Intent(this, FormDinamicosIni.class);
                // Unlike the report handlers, this "modulo" extra is an int rather than a String,
                // so the receiver must use the int getter. GanaderiaMenu sends 3 here, where
                // IndustrialMenu sends 2.
                intent.putExtra("modulo",3);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }

    }

    public void reporteGuias(View v){

        // Module "142" gates ListadoGuiasActivity; this launch carries no extras.
        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"142",idTrabajador[2]);
        if(modulo!=null){

            if(modulo[0]==1){
                Intent intent=new Intent(this, ListadoGuiasActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }

    }

    public void traslados(View v){

        int [] modulo = Util.validaraPermisosUsuarioModulo(v.getContext(),"139",idTrabajador[2]);
        if(modulo!=null){

            // Only this handler tests element 1 instead of element 0. With modulo = {1, 0}, every
            // other handler would open its screen, but this one shows the toast.
            if(modulo[1]==1){
                Intent intent=new Intent(this, RegistrarTrasladosGeneralActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(v.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
        }

    }
}
