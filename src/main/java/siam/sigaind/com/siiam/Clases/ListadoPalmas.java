/*
 * Wraps one ArrayList of CoordenadasPalmas that callers pass in, read back and replace.
 */
package siam.sigaind.com.siiam.Clases;

import java.util.ArrayList;

public class ListadoPalmas {

    private ArrayList<CoordenadasPalmas> listadoPalmas;

    /**
     * Leaves the list null, so getListadopalmas returns null until a list is set.
     */
    public ListadoPalmas(){}

    public ListadoPalmas(ArrayList<CoordenadasPalmas> listadoPalmas) {
        this.listadoPalmas = listadoPalmas;
    }

    public ArrayList<CoordenadasPalmas> getListadopalmas() {
        return listadoPalmas;
    }

    public void setListadopalmas(ArrayList<CoordenadasPalmas> listadoPalmas) {
        this.listadoPalmas = listadoPalmas;
    }
}
