package siam.sigaind.com.siiam.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The pages of AdaptadorMenuPrincipalDos, with the free versions of the harvest, production and
 * plant-health menus.
 */
public class AdaptadorMenuPrincipalFree extends AdaptadorMenuPrincipalDos {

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
                return super.getItem(position);
        }
    }
}
