package siam.sigaind.com.siiam.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the tabbed main menu: harvest, production, plant health and the lot map, in that
 * order. The host activity must implement each fragment's OnFragmentInteractionListener.
 */
public class AdaptadorMenuPrincipalFree extends FragmentPagerAdapter {

    private static final String[] TITULOS = {"Cosecha", "Producción", "Sanidad", "Mapa"};

    public AdaptadorMenuPrincipalFree(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new cosechaFragmentMenuFree();
            case 1:
                return new produccionFragmentMenuFree();
            case 2:
                return new sanidadFragmentMenuFree();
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
