/*
 * Supplies rows for a list widget from ItemCompra entries using the itemcompracosecha layout,
 * reusing a recycled view when one is given and rewriting every field on each call. Besides the
 * icon, name, type and identifier, each row shows the worked hours and production unit combined in
 * one line of text.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.R;

public class ItemDetalleCosechaAdapter extends BaseAdapter{
    protected Activity activity;
    protected ArrayList<ItemCompra> items;

    public ItemDetalleCosechaAdapter(Activity activity, ArrayList<ItemCompra> items) {
        this.activity = activity;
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
        // The row id comes from the item itself rather than from its position.
        return items.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v = convertView;

        if(convertView == null){
            LayoutInflater inf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inf.inflate(R.layout.itemcompracosecha,null);
        }

        final ItemCompra dir = items.get(i);
        // An empty image name clears the icon; otherwise the name is resolved as a resource in this
        // app's package.
        ImageView imagen = (ImageView) v.findViewById(R.id.resFoto);
        if(!"".equals(dir.getRutaImagen())) {
            // The type argument is null, so the stored name must include its type, such as
            // "drawable/x".
            int imgIsrc = activity.getResources().getIdentifier(dir.getRutaImagen(), null, activity.getPackageName());
            imagen.setImageDrawable(activity.getResources().getDrawable(imgIsrc));
        } else {
            imagen.setImageDrawable(null);
        }
        TextView nombre = (TextView) v.findViewById(R.id.resNombre);
        nombre.setText(dir.getNombre());

        TextView tipo = (TextView) v.findViewById(R.id.resIdentificador);
        tipo.setText(dir.getTipo());

        TextView unidad = (TextView) v.findViewById(R.id.resUnidad);
        unidad.setText(dir.getIdentificador());

        TextView totalHoras = (TextView) v.findViewById(R.id.resCantidad);
        // For 8 hours and unit 3 the text reads "Hora: 8 | Unidad: 3". Values are concatenated as
        // returned, so a null shows as "null".
        totalHoras.setText("Hora: "+dir.getHorasTrabajadas()+" | "+"Unidad: "+dir.getUnidadProduccion());

        return v;
    }

}
