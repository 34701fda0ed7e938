/*
 * Hosts a tabbed pager inside a navigation drawer. onCreate loads the user data and the module
 * "100" permissions, hands them to Util to build the drawer and action bar, then fills the tabs.
 * The home button toggles the drawer. One empty onFragmentInteraction satisfies the callback
 * interfaces of all four fragment classes this activity implements.
 */
package siam.sigaind.com.siiam.Menu.Opciones;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Menu.AdaptadorMenuPrincipalDos;
import siam.sigaind.com.siiam.Menu.cosechaFragmentMenu;
import siam.sigaind.com.siiam.Menu.mapaMenuFragment;
import siam.sigaind.com.siiam.Menu.produccionFragmentMenu;
import siam.sigaind.com.siiam.Menu.sanidadFragmentMenu;
import siam.sigaind.com.siiam.R;

public class AgricolaMenu extends AppCompatActivity implements cosechaFragmentMenu.OnFragmentInteractionListener, produccionFragmentMenu.OnFragmentInteractionListener, sanidadFragmentMenu.OnFragmentInteractionListener, mapaMenuFragment.OnFragmentInteractionListener {

    private DrawerLayout drawerLayout;
    private NavigationView navView;
    private int[] idTrabajador;
    int[] permisos;
    /**
     * open changes only in onOptionsItemSelected, so it records that method's last action rather
     * than the drawer's current state.
     */
    private boolean open=false;

    public void cargarTabs(){
        ViewPager viewPager;
        TabLayout tabLayout;

        //Cargando el Adapter
        AdaptadorMenuPrincipalDos adaptadorMenuPrincipal=new AdaptadorMenuPrincipalDos(getSupportFragmentManager());
        //Viewpager
        viewPager=findViewById(R.id.viewPager);
        //se setea el adapter
        viewPager.setAdapter(adaptadorMenuPrincipal);

        //Tablayout
        tabLayout=findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the adapter's pages, so the icons can only be
        // set after this call.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null for an index past the page count. These three lines therefore
        // require AdaptadorMenuPrincipalDos to provide at least three pages, or setIcon throws a
        // NullPointerException.
        tabLayout.getTabAt(0).setIcon(R.drawable.seed);
        tabLayout.getTabAt(1).setIcon(R.drawable.plant_sprout);
        tabLayout.getTabAt(2).setIcon(R.drawable.map);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agricola_menu);

        idTrabajador= Util.recuperarDatosUsuario(this);
        // Reads element 2 of the array loaded on the previous line, and must run before
        // navigationView, which receives the result.
        permisos = Util.recuperarPermisosUsuario(this,"100",idTrabajador[2]);

        drawerLayout=findViewById(R.id.drawer_layout);
        navView=findViewById(R.id.nav_view);

        Util.navigationView(drawerLayout,navView,permisos,this);
        Util.actionBar(getSupportActionBar(),"Agricola",true);

        Util.obtenerDatosUsuario(navView,this);
        // cargarTabs runs last, after setContentView has made viewPager and tabs findable.
        cargarTabs();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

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
}
