/*
 * Autocomplete adapter for workers that lists each as "code - name" and filters by a
 * case-insensitive substring match on either field. The full set is kept in itemsAll, a shallow
 * copy taken at construction, while items is the list given to the ArrayAdapter base; filtering
 * reads from itemsAll and publishResults refills the adapter through clear and add. A constraint
 * of "%%" returns every worker.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.R;

public class TrabajadorAutocompAdapter extends ArrayAdapter<Trabajador> {

    private int viewResourceId;
    private ArrayList<Trabajador> items;
    /**
     * Unfiltered source for every search; clearing and refilling the displayed list does not reach
     * it, since it is a separate list holding the same Trabajador objects.
     */
    private ArrayList<Trabajador> itemsAll;

    public TrabajadorAutocompAdapter(Context context, int viewResourceId, ArrayList<Trabajador> items) {
        super(context, viewResourceId, items);
        this.items = items;
        this.itemsAll = (ArrayList<Trabajador>) items.clone();
        this.viewResourceId = viewResourceId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }
        // items is the same list passed to the base adapter, so it reflects what clear and add
        // left after the last filter.
        Trabajador trabajador = items.get(position);
        if (trabajador != null) {
            TextView lblTrabajador = (TextView) v.findViewById(R.id.text1);
            if (lblTrabajador != null) {
                lblTrabajador.setText(trabajador.getTraCodigo() + " - " + trabajador.getTraNombre());
            }
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Text placed in the field when a suggestion is chosen, matching the row label built
            // in getView.
            return ((Trabajador)(resultValue)).getTraCodigo() + " - " + ((Trabajador)(resultValue)).getTraNombre();
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                ArrayList<Trabajador> suggestions = new ArrayList<Trabajador>();

                if(constraint.equals("%%")){
                    suggestions.addAll(itemsAll);
                }else {

                    for (Trabajador trabajador : itemsAll) {
                        // For example, typing "ana" matches a worker named "Mariana" or one whose
                        // code contains "ANA", since both sides are lowercased.
                        if(trabajador.getTraNombre().toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                trabajador.getTraCodigo().toLowerCase().contains(constraint.toString().toLowerCase())){
                            suggestions.add(trabajador);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                // Each call builds its own suggestions list and hands it over as the result list itself.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint yields empty results with count 0, which publishResults
                // ignores.
                return new FilterResults();
            }
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Trabajador> filteredList = (ArrayList<Trabajador>) results.values;
            // When nothing matches, the adapter keeps showing the previous list instead of being
            // emptied.
            if (results.count > 0) {
                clear();
                try{
                    ListIterator<Trabajador> iterator = filteredList.listIterator();
                    while (iterator.hasNext()) {
                        Trabajador c = iterator.next();
                        add(c);
                    }
                }catch (NoSuchElementException ne){
                    Log.e("SEGUIMIENTO SIGAIND", "Error al buscar un trabajador: ");
                }
                notifyDataSetChanged();
            }
        }
    };
}
