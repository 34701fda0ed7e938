package siam.sigaind.com.siiam.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the tabbed main menu: harvest, production, plant health and the lot map, in that
 * order. The host activity must implement each fragment's OnFragmentInteractionListener.
 */
public class AdaptadorMenuPrincipalDos extends FragmentPagerAdapter {

    private static final String[] TITULOS = {"Cosecha", "Producción", "Sanidad", "Mapa"};

    public AdaptadorMenuPrincipalDos(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new cosechaFragmentMenu();
            case 1:
                return new produccionFragmentMenu();
            case 2:
                return new sanidadFragmentMenu();
            default:
                return new mapaMenuFragment();
        }
    }

    @Override
    public int getCount() {
        return TITULOS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITULOS[position];
    }
}
