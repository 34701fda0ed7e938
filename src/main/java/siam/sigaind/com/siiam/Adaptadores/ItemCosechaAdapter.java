/*
 * Backs a list view with the given list of harvest ticket details. The count, item and id lookups
 * read that list by position, and getView fills a row's six text fields from the item at the same
 * position, reusing a recycled row when one is offered.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.R;

/**
 * Shows each ItemCosecha (one detail of a harvest ticket) as a list_item_cosecha row. Row ids
 * are the items' own ids, so a context menu's AdapterContextMenuInfo.id is the detail's id.
 */
public class ItemCosechaAdapter extends BaseAdapter {
    protected Activity activity;
    protected ArrayList<ItemCosecha> items;

    public ItemCosechaAdapter(Activity activity, ArrayList<ItemCosecha> items) {
        this.activity = activity;
        // The list is held, not copied, so the caller's later changes to it appear the next time
        // rows are drawn.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return items.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v = convertView;

        // Only a new row is inflated; a recycled row already has this layout, so its fields are
        // simply overwritten below.
        if (convertView == null) {
            LayoutInflater inf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // There is no parent here, so the layout parameters of the XML root are not applied.
            v = inf.inflate(R.layout.list_item_cosecha, null);
        }

        ItemCosecha dir = items.get(i);

        TextView id = (TextView) v.findViewById(R.id.id);
        id.setText(String.valueOf(dir.getId()));

        TextView lote = (TextView) v.findViewById(R.id.lote);
        lote.setText(dir.getLote());

        TextView racimos = (TextView) v.findViewById(R.id.racimos);
        racimos.setText(dir.getRacimos());

        TextView fecha = (TextView) v.findViewById(R.id.fecha);
        fecha.setText(dir.getFecha());

        TextView cosecheros = (TextView) v.findViewById(R.id.cosecheros);
        cosecheros.setText(dir.getCosecheros());

        TextView cargadores = (TextView) v.findViewById(R.id.cargadores);
        cargadores.setText(dir.getCargadores());

        return v;
    }
}
