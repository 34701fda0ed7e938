/*
 * Pages through a list of photo names in a ViewPager, each shown in a circular image, with a row
 * of dot indicators, a full-screen preview on tap and optional delete and add buttons. Each name
 * is first looked up as a file under the SIAM folder of external storage and otherwise treated as
 * a URI, falling back to a placeholder drawable. The fotos list is held by reference and shrunk in
 * place on delete, after which the dots are rebuilt and notifyDataSetChanged, together with
 * getItemPosition returning POSITION_NONE, makes every page be recreated. The constructor and each
 * delete swap between the empty-state layout and the slider layout depending on whether any photos
 * remain.
 */
package siam.sigaind.com.siiam.Adaptadores;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import siam.sigaind.com.siiam.R;

public class SlideFotosAdapter extends PagerAdapter {

    private LinearLayout dotsLayout;
    private LinearLayout layoutSlide;
    private LinearLayout layoutImg;

    private Context context;
    private ArrayList<String> fotos;
    /**
     * Only the value 1 shows the delete and add buttons on each page; any other value hides both.
     */
    private int visibleBorrar;

    public SlideFotosAdapter(Context context, ArrayList<String> fotos, int visibleBorrar,
                             LinearLayout layoutImg, LinearLayout layoutSlide , LinearLayout dotsLayout) {
        this.context = context;
        this.fotos = fotos;
        this.visibleBorrar = visibleBorrar;
        this.layoutImg = layoutImg;
        this.layoutSlide = layoutSlide;
        this.dotsLayout = dotsLayout;

        // Picks the initial layout: with no photos the placeholder layoutImg shows and the slider
        // is hidden, otherwise the reverse.
        if(fotos.isEmpty()){
            layoutImg.setVisibility(View.VISIBLE);
            layoutSlide.setVisibility(View.GONE);
        } else {
            layoutSlide.setVisibility(View.VISIBLE);
            layoutImg.setVisibility(View.GONE);
        }


    } // CONSTRUCTOR

    /**
     * Rebuilds the dots from scratch, one per photo, all gray, then colors the one at position
     * with the primary color. For example, 3 photos and position 1 give gray, primary, gray. With
     * no photos no dots are added and nothing is highlighted; otherwise position must be below
     * fotos.size().
     */
    private void addDotsIndicator(int position){
        dotsLayout.removeAllViews();
        TextView[] dots = new TextView[fotos.size()];

        for (int i = 0; i < dots.length; i++) {
            // SETEO LOS ATRIBUTOS DE CADA DOT (OBJETO QUE CONFORMA EL ARREGLO DE DOTS)
            dots[i] = new TextView(context);
            dots[i].setText(Html.fromHtml("&#8226;")); // COLOCA UN PUNTO GRANDE COMO DOT;
            dots[i].setTextSize(20);
            dots[i].setTextColor(context.getResources().getColor(R.color.ColorGrayLight)) ;
            // AGREGO EL DOT AL LAYOUT QUE LO CONTENDRA
            dotsLayout.addView(dots[i]);
        } // FIN FOR

        // SETEO LA POSICION ACTUAL A OTRO COLOR
        if (dots.length > 0) {
            dots[position].setTextColor(context.getResources().getColor(R.color.ColorPrimary));
        }

    } // FIN FUNCION addDotsIndicator(int position)

    /**
     * Opens a full-screen, cancelable dialog with the photo, resolving it the same way the pages
     * do: the file under SIAM if it exists, else the string as a URI, else the placeholder when
     * the URI yields no drawable.
     */
    private void ampliarImagen(String foto) {
        // Creo un nuevo dialogo -------------------
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dlg_imagen_ampliada);
        // LLENO LAS VISTAS DE MI DIALOGO --------------------------------------------
        // IMAGEVIEW
        ImageView imagen = (ImageView) dialog.findViewById(R.id.imageView);
        String nombreImagen =
                Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + foto;

        File archivo = new File(nombreImagen);

        if (archivo.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(nombreImagen);
            imagen.setImageBitmap(myBitmap);

        } else {
            imagen.setImageURI(Uri.parse(foto));
            if (imagen.getDrawable() == null) {
                imagen.setImageResource(R.drawable.foto_no_disponible);
            }
        }

        // Muestro el dialog
        dialog.show();

    } // FIN FUNCION ampliarImagen()

    /**
     * Asks before deleting; only the Si button changes anything. After removing the photo at pos
     * the highlighted dot moves one back unless pos was 0: deleting index 2 of 3 leaves 2 photos
     * and highlights index 1, while deleting index 0 highlights the new index 0.
     */
    private void confirmAlert(final int pos) {

        // CREO UN CONSTRUCTOR DE CUADROS DE DIALOGO
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Confirmar");
        builder.setMessage("¿Desea eliminar la foto?");

        // AGREGO LA OPCION ACEPTAR
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                fotos.remove(pos);
                int posActual = pos;
                if (posActual != 0) {
                    posActual--;
                }
                // CREA DE NUEVO EL DOT INDICADOR
                addDotsIndicator(posActual);
                // Actualizar datos de ViewPager
                notifyDataSetChanged();
                // SI SE AGOTAN LAS FOTOS AVISA
                if(fotos.isEmpty()){
                    // Same visibility switch as the constructor, so removing the last photo
                    // returns to the empty-state layout.
                    layoutImg.setVisibility(View.VISIBLE);
                    layoutSlide.setVisibility(View.GONE);
                } else {
                    layoutSlide.setVisibility(View.VISIBLE);
                    layoutImg.setVisibility(View.GONE);
                }
            }
        });

        // AGREGO LA OPCION CANCELAR
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // NO HACE NADA
            }
        });

        // CREO E INICIO EL DIALOGO
        builder.create().show();

    }

    @Override
    public int getCount() {
        return fotos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // INFLANDO EL LAYOUT
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails at once with NullPointerException if the inflater service is unavailable, rather
        // than later at inflate.
        Objects.requireNonNull(layoutInflater);
        View view = layoutInflater.inflate(R.layout.item_slider_fotos, container, false);

        // REFERENCIANDO LAS VISTAS -----------------------
        final LinearLayout layoutFoto = view.findViewById(R.id.linearLayoutFoto);
        RelativeLayout relative = view.findViewById(R.id.relativeFooter);
        CircleImageView imgFoto = view.findViewById(R.id.imageViewFotoTec);
        CircleImageView imgBorrar = view.findViewById(R.id.imgBorrarFotoTec);
        CircleImageView imgAgregar = view.findViewById(R.id.imgMasFotoTec);

        // MUESTRA U OCULTA LOS BOTONES DE BORRAR Y AGREGAR
        if (visibleBorrar == 1) {
            imgBorrar.setVisibility(View.VISIBLE);
            imgAgregar.setVisibility(View.VISIBLE);
        } else {
            imgBorrar.setVisibility(View.GONE);
            imgAgregar.setVisibility(View.GONE);
        }
        // AGREGO LA VISTA AL CONTENEDOR
        container.addView(view);

        // SETEANDO LA IMAGEN --------------------------------------------------------------------
        String nombreImagen =
                Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + fotos.get(position);

        // The name is resolved relative to the SIAM folder on external storage first; a name that
        // is not such a file is tried as a URI string below.
        File archivo = new File(nombreImagen);

        System.out.println("POSICION " + position);
        if (archivo.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(nombreImagen);
            imgFoto.setImageBitmap(myBitmap);

        } else {
            System.out.println("POSICION " + position);
            imgFoto.setImageURI(Uri.parse(fotos.get(position)));
            // setImageURI leaves no drawable when the URI cannot be loaded, which is how a missing
            // photo is detected here.
            if (imgFoto.getDrawable() == null) {
                imgFoto.setImageResource(R.drawable.foto_no_disponible);
            }
        }

        // ESCUCHANDO TOQUES EN LA IMAGEN --------------------------------------------------------
        imgFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the name in fotos at click time, using the position captured when this
                // page was created.
                ampliarImagen(fotos.get(position));
            }
        }); // FIN CLICK LISTENER

        imgBorrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAlert(position);
            }
        }); // FIN CLICK LISTENER DE LA IMAGEN PARA BORRAR

        // Sends a local broadcast with action custom-message and extra Agrega set to true; the
        // page itself adds nothing, so adding a photo is left to whichever receiver is registered
        // for that action.
        imgAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // when click Button it send a broadcast
                Intent message = new Intent("custom-message");
                message.putExtra("Agrega", true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(message);
            }
        });

        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast expects the page's root view, the object returned by instantiateItem, to be a
        // LinearLayout.
        container.removeView((LinearLayout) object);
    }

    // FUERZA A RECREAR LAS PAGINAS AL LLAMAR notifyDataSetChanged (p. ej. DESPUES DE BORRAR UNA FOTO)
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough.
        return (view == object);
    }



}
