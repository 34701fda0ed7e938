/*
 * Supplies rows for a list widget from a list of ItemCompra, inflating the itemresumencompra
 * layout only when no recycled view is given and then refilling every field on each call. Each row
 * shows an optional icon resolved from a resource name and three text fields. It can also show a
 * photo read from a SIAM folder on external storage, which opens through Util.ampliarImagen when
 * tapped. Both image slots are set or cleared on every branch, so a recycled row never keeps the
 * previous item's picture or tap handler.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class ItemCompraAdapter extends BaseAdapter{
    protected Activity activity;
    protected ArrayList<ItemCompra> items;
    private Context context;

    public ItemCompraAdapter(Activity activity, ArrayList<ItemCompra> items) {
        this.activity = activity;
        this.items = items;
        this.context = activity;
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
        // The row id is the item's own id, not its position in the list.
        return items.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v = convertView;

        // A recycled convertView is reused as is and every field below overwrites it. Inflating
        // with a null parent means the root layout parameters from the XML are not applied.
        if(convertView == null){
            LayoutInflater inf = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inf.inflate(R.layout.itemresumencompra,null);
        }

        final ItemCompra dir = items.get(i);
        if(!"".equals(dir.getRutaImagen())) {
            ImageView imagen = (ImageView) v.findViewById(R.id.resFoto);
            // With a null type argument, getIdentifier needs the name itself to carry its type,
            // such as "drawable/x", and looks it up in this app's package.
            int imgIsrc = activity.getResources().getIdentifier(dir.getRutaImagen(), null, activity.getPackageName());
            imagen.setImageDrawable(activity.getResources().getDrawable(imgIsrc));
        } else {
            ((ImageView) v.findViewById(R.id.resFoto)).setImageDrawable(null);
        }
        TextView nombre = (TextView) v.findViewById(R.id.resNombre);
        nombre.setText(dir.getNombre());

        TextView tipo = (TextView) v.findViewById(R.id.resIdentificador);
        tipo.setText(dir.getTipo());

        TextView unidad = (TextView) v.findViewById(R.id.resUnidad);
        unidad.setText(dir.getIdentificador());

        if(dir.getRutaFoto()!=null && !dir.getRutaFoto().equals("")){
            final ImageView foto = (ImageView) v.findViewById(R.id.ivDetalleFoto);
            // For a photo name "a.jpg" the path is the external storage root followed by
            // /SIAM/a.jpg.
            final String path = Environment.getExternalStorageDirectory()+ File.separator +"SIAM"+File.separator+
                    dir.getRutaFoto();
            final File file = new File(path);
            if (file.exists()){
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                foto.setImageBitmap(myBitmap);
                foto.setVisibility(View.VISIBLE);
                foto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.ampliarImagen(path,activity);
                    }
                });
            }else{
                // A photo name whose file does not exist shows the noimagen placeholder and drops
                // any tap handler left from a recycled row.
                foto.setImageResource(R.drawable.noimagen);
                foto.setOnClickListener(null);
            }
        } else {
            ImageView foto = (ImageView) v.findViewById(R.id.ivDetalleFoto);
            foto.setImageDrawable(null);
            foto.setOnClickListener(null);
        }


        return v;
    }
}
