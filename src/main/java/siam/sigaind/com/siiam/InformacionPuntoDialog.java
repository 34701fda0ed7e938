/*
 * Shows a full-screen dialog with one point of interest's field values, comment, photo slider and
 * recorded audio, and redraws map geometry for a list of such points. Building an instance builds
 * and shows the dialog at once: the constructor calls crearDialogo, which wires the buttons and
 * calls ponerDatos to fill the views and call show. mostrarInformacion draws each entry of
 * listadoDatos as markers, a polyline or a polygon, and the click handlers look the clicked item
 * up in that same list and open a new dialog for it. Deleting marks the rows inactive in the local
 * database, drops the entry from the shared list and redraws the whole map.
 */
package siam.sigaind.com.siiam;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;



import siam.sigaind.com.siiam.Adaptadores.SlideFotosAdapter;
import siam.sigaind.com.siiam.Clases.DatosPuntoInteres;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;

public class InformacionPuntoDialog implements MediaPlayer.OnCompletionListener {

    private DatosPuntoInteres dpi;
    private Context context;
    private ImageView imagenPunto;
    private Button btnReproducir;
    /**
     * Holds the audio file's data source between ponerDatos, reproducirAudio and onCompletion; it
     * is null when there is no playable file and is released when the dialog is dismissed.
     */
    private MediaPlayer player;
    private LinearLayout layoutDatosPunto,layoutImg,layoutSlide,dotsLayout;
    private Dialog dialog;
    /**
     * File names of the photos, split from the point's foto string; the slide adapter and the dot
     * indicator both read this list.
     */
    private ArrayList<String> fotos;
    private SlideFotosAdapter slideFotosAdapter;
    private String idTipo,idSubtipo;
    private TextInputEditText textInputComentario;
    private GoogleMap mMap;
    /**
     * Rebuilt by mostrarInformacion for one entry at a time and then read by trazarPolylineConInfo
     * or trazarPoligonoConInfo, so those two methods depend on it being filled for the current
     * entry first.
     */
    private ArrayList<LatLng> markerPoints;
    private ArrayList<DatosPuntoInteres> listadoDatos;
    /**
     * Index of dpi within listadoDatos, used by modificarEstado to remove the entry after deleting
     * it.
     */
    private int pos;

    /**
     * Passing the same listadoDatos and mMap on to every dialog opened from a map click lets all
     * of them share one list and one map.
     */
    public InformacionPuntoDialog(Context context,String idTipo, String idSubtipo, DatosPuntoInteres dpi, GoogleMap mMap, ArrayList<DatosPuntoInteres> listadoDatos,int pos) {
        this.idTipo = idTipo;
        this.idSubtipo = idSubtipo;
        this.dpi = dpi;
        this.context = context;
        this.mMap = mMap;
        this.listadoDatos = listadoDatos;
        this.pos = pos;
        crearDialogo();
    }

    /**
     * Only onPageSelected does any work: it redraws the dots so the highlighted one follows the
     * visible photo.
     */
    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            addDotsIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds the indicator from scratch with one bullet per photo in the lineas color, then
     * recolors the selected one; for example, with three photos and position 1, three bullets are
     * added and the second turns purple_500.
     */
    public void addDotsIndicator(int position){
        dotsLayout.removeAllViews();
        TextView[] dots = new TextView[fotos.size()];

        for(int i = 0; i < dots.length; i++){
            dots[i] = new TextView(context);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(20);
            dots[i].setTextColor(context.getResources().getColor(R.color.lineas));
            dotsLayout.addView(dots[i]);
        }

        // The length check stops an index into an empty array when there are no photos.
        if(dots.length > 0){
            dots[position].setTextColor(context.getResources().getColor(R.color.purple_500));
        }
    }


    public void confirmAlert(){
        AlertDialog.Builder a_builder = new AlertDialog.Builder(context);
        a_builder.setTitle("Confirmar");
        a_builder.setMessage("\u00bfDesea eliminar el punto de interes?");
        // Only "Si" changes anything; "No" just closes the confirmation.
        a_builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Action for "Delete".
                modificarEstado();
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //Action for "Cancel".
                    }
                });

        final AlertDialog alert = a_builder.create();
        alert.show();
    }

    public void crearDialogo(){
        // Index 0 of the returned array is taken as the current user's id and compared below with
        // the point's creator id.
        int[] datos_usuario = Util.recuperarDatosUsuario(context);
        dialog = new Dialog(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.informacion_punto_view);
        // Frees the media player whenever the dialog closes, whether by dismissal after a report,
        // after a delete or by the user.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if(player != null){
                    player.release();
                    player = null;
                }
            }
        });

        // These views must be looked up before ponerDatos runs, because it may disable
        // btnReproducir and writes into layoutDatosPunto and textInputComentario.
        btnReproducir = (Button) dialog.findViewById(R.id.btnReproducir);
        Button btnReportar = (Button) dialog.findViewById(R.id.btnReportar);
        Button btnEliminar = (Button) dialog.findViewById(R.id.btnEliminar);
        layoutDatosPunto = (LinearLayout) dialog.findViewById(R.id.layoutDatosPunto);
        textInputComentario = (TextInputEditText) dialog.findViewById(R.id.dateText);


        btnReproducir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reproducirAudio();
            }
        });

        // layoutImg and layoutSlide are handed to the slide adapter inside ponerDatos, so they are
        // assigned before that call.
        layoutImg = dialog.findViewById(R.id.layoutImg);
        layoutSlide = dialog.findViewById(R.id.layoutSlide);

        // Only the user who created the point may report or delete it
        if(datos_usuario[0] == Integer.parseInt(dpi.getUsuCreate())){
            btnReportar.setVisibility(View.VISIBLE);
            btnEliminar.setVisibility(View.VISIBLE);
        }

        btnEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAlert();

            }
        });

        btnReportar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the report form starts, so the player is released
                // before leaving.
                dialog.dismiss();
                Intent i = new Intent(context,FormularioReportePuntosInteres.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("idSubtipo",idSubtipo);
                bundle.putSerializable("dpi",dpi);
                i.putExtras(bundle);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        });


        // fotos must exist before ponerDatos, which appends the photo names to it.
        fotos = new ArrayList<>();
        ponerDatos();

        // Shows the single-image layout when no photo names were collected, and the photo slider
        // otherwise.
        if(fotos.isEmpty()){
            layoutImg.setVisibility(View.VISIBLE);
            layoutSlide.setVisibility(View.GONE);
        }else{
            layoutSlide.setVisibility(View.VISIBLE);
            layoutImg.setVisibility(View.GONE);
        }
    }


    /**
     * listaPuntos holds latitude at index 0 and longitude at index 1. The marker is tagged with
     * the entry's first field value. The click listener matches marker.getTitle() against that value and
     * opens a dialog for the first match only.
     */
    public void marcarPuntoConInfo(String[] listaPuntos,String id_registro) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(
                new LatLng(Double.parseDouble(listaPuntos[0]),Double.parseDouble(listaPuntos[1])));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_uc_normal)).title(id_registro);
        // Each call adds one more marker, but also replaces the map's single marker-click
        // listener; the handler reads listadoDatos at click time, so entries removed later are no
        // longer matched.
        mMap.addMarker(markerOptions);

        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                for(int i=0; i< listadoDatos.size(); i++){
                    if(listadoDatos.get(i).getValoresCampo().get(0).equals(marker.getTitle())){
                        InformacionPuntoDialog informacionPuntoDialog = new InformacionPuntoDialog(
                                context,idTipo,idSubtipo,listadoDatos.get(i),mMap,listadoDatos, i);
                        break;
                    }
                }
                // Returning false leaves the map's default marker behavior in place, so the camera
                // and info window still react to the click.
                return false;
            }
        });
    }

    public void modificarEstado(){
        ArrayList<String> updateQuery = new ArrayList<>();
        // One detail-row update is built per field value, taking the detail id at the same index,
        // so getIdDetalleCampo must have at least as many entries as getValoresCampo.
        for (int i=0;i<dpi.getValoresCampo().size();i++){
            updateQuery.add("UPDATE tt_puntosinteresdet SET estId=0 WHERE _id="+dpi.getIdDetalleCampo().get(i));
        }
        // Setting estId to 0 marks the rows inactive rather than deleting them; the master row is
        // updated after its detail rows.
        updateQuery.add("UPDATE tt_puntosinteres SET estId=0 WHERE _id="+dpi.getIdPunto());
        BBDD.commitPoolUpdate(updateQuery,context);
        Util.alert(context,"Exito","Se ha eliminado el punto");
        // The entry is removed before the map is cleared and redrawn, so the deleted point is not
        // drawn again.
        listadoDatos.remove(pos);
        mMap.clear();
        mostrarInformacion();
        dialog.dismiss();
    }

    /**
     * Coordinates are stored as "lon,lat" pairs joined by ';', as ReportePuntosInteres writes
     * them. For example, "-74.1,4.6;-74.0,4.7" yields two LatLng values.
     */
    public void mostrarInformacion(){
        System.out.println("TAMA\u00d1O "+listadoDatos.size());
        for (int i=0;i<listadoDatos.size();i++){
            System.out.println(listadoDatos.get(i).getComentario());
            // A fresh list per entry keeps one entry's points out of the next entry's line or
            // polygon.
            markerPoints = new ArrayList<>();
            String[] listaCordenadas = listadoDatos.get(i).getCoordenada().split(";");
            for(String s: listaCordenadas) {
                String[] puntos = s.split(",");
                // Each pair is split on ',' and swapped into LatLng(lat, lon); for "-74.1,4.6"
                // that gives LatLng(4.6, -74.1).
                markerPoints.add(new LatLng(Double.parseDouble(puntos[1]), Double.parseDouble(puntos[0])));
            }

            // Any other geometry type falls through the switch, and its entry is not drawn.
            switch(listadoDatos.get(i).getTipocoordenada()) {
                case "Point":
                    // Every coordinate of a "Point" entry gets its own marker, and all of them
                    // carry the same first field value.
                    for(String s: listaCordenadas) {
                        String[] puntos = s.split(",");
                        // The pair is passed in the order lat, lon; "-74.1,4.6" becomes {"4.6",
                        // "-74.1"}.
                        marcarPuntoConInfo(new String[]{puntos[1], puntos[0]},listadoDatos.get(i).getValoresCampo().get(0));
                    }
                    break;
                case "LineString":
                    trazarPolylineConInfo(listadoDatos.get(i).getCoordenada());
                    break;
                case "Polygon":
                    trazarPoligonoConInfo(listadoDatos.get(i).getCoordenada());
                    break;
            }
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        btnReproducir.setEnabled(true);
        if (dpi.getAudio() != null) {
            String path_audio = Environment.getExternalStorageDirectory() + File.separator + "SIAM/audios" + File.separator + dpi.getAudio();
            File file = new File(path_audio);
            if (file.exists()) {
                mp.release();
                player = new MediaPlayer();
                player.setOnCompletionListener(this);
                try {
                    player.setDataSource(path_audio);
                } catch (IOException e) {
                    e.printStackTrace();
                    player.release();
                    player = null;
                }
            }else {
                // When the file has disappeared, the old player is left as it is and the button
                // only loses focusability.
                btnReproducir.setFocusable(false);
            }
        }
    }

    public void ponerDatos(){
        ArrayList<TextInputEditText> listTxt = new ArrayList<>();
        layoutDatosPunto.removeAllViews();
        // Photo names are stored as one ';'-separated string; "a.jpg;b.jpg" gives two slides.
        String[] array_item = dpi.getFoto().split(";");
        fotos.addAll(Arrays.asList(array_item));

        ViewPager vP = (ViewPager) dialog.findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) dialog.findViewById(R.id.dots_layout);

        slideFotosAdapter = new SlideFotosAdapter(context,fotos,0,layoutImg,layoutSlide,dotsLayout);
        // The first dot is highlighted before any page change happens, because onPageSelected is
        // not called for the initial page.
        addDotsIndicator(0);
        vP.addOnPageChangeListener(viewListener);
        vP.setAdapter(slideFotosAdapter);

        if(dpi.getAudio() != null){
            // Audio is looked up under SIAM/audios in external storage by the name stored on the
            // point; only the data source is set here, and prepare is left to reproducirAudio.
            String path_audio = Environment.getExternalStorageDirectory()+ File.separator+"SIAM/audios"+File.separator+dpi.getAudio();
            File file = new File(path_audio);
            if (file.exists()){
                player = new MediaPlayer();
                player.setOnCompletionListener(this);
                try {
                    player.setDataSource(path_audio);
                } catch (IOException e) {
                    e.printStackTrace();
                    player.release();
                    player = null;
                }
            }else {
                // With no file there is nothing to play, so the button is disabled and the player
                // stays null.
                player = null;
                btnReproducir.setEnabled(false);
            }

        }

        // Names and values are parallel lists: field i's name becomes the hint and value i the
        // text, so the value list needs at least as many items as the name list.
        int size = dpi.getNombresCampo().size();

        for(int i=0; i < size; i++){
            TextInputLayout txt = new TextInputLayout(context);
            TextInputEditText txt_edit = new TextInputEditText(context);
            txt_edit.setHint(dpi.getNombresCampo().get(i));
            // An empty value is shown as "No registra" instead of a blank field.
            if(dpi.getValoresCampo().get(i).equals("")){
                txt_edit.setText("No registra");
            }else {
                txt_edit.setText(""+dpi.getValoresCampo().get(i));
            }
            // The fields are made non-focusable so they display data but cannot be edited.
            txt_edit.setFocusable(false);
            listTxt.add(txt_edit);
            txt.addView(txt_edit);
            layoutDatosPunto.addView(txt);
        }
        if(dpi.getComentario().equals("")){
            textInputComentario.setText("No registra");
        }else {
            textInputComentario.setText(""+dpi.getComentario());
        }
        textInputComentario.setFocusable(false);
        // The dialog becomes visible only here, after every view has been filled.
        dialog.show();
    }

    public void reproducirAudio(){
        // The button stays disabled during playback and is re-enabled by onCompletion.
        btnReproducir.setEnabled(false);
        try {
            if(player != null){
                // prepare runs synchronously on the calling thread; an IOException from it is
                // reported with the "No se ha encontrado" toast.
                player.prepare();
                player.start();
            }else {
                Toast.makeText(context, "No existe archivo de reproduccion grabado", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(context, "No se ha encontrado el archivo", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The vertices come from markerPoints, filled by mostrarInformacion for the current entry;
     * coordenadas is used only as the tag that links the polygon back to its entry.
     */
    public void trazarPoligonoConInfo(String coordenadas) {
        PolygonOptions po = new PolygonOptions();
        for(int i=0;i<markerPoints.size();i++){
            po.add(markerPoints.get(i));
        }
        Polygon poligono = mMap.addPolygon(po);
        poligono.setFillColor(context.getResources().getColor(R.color.borde));
        poligono.setStrokeColor(context.getResources().getColor(R.color.fondo));
        poligono.setStrokeWidth(1.0f);
        // The polygon click listener compares polygon.getTag() with each entry's raw coordinate string,
        // so the full string is passed here.
        poligono.setTag(coordenadas);
        poligono.setClickable(true);
        // The map keeps one polygon-click listener, so each call replaces it; when two entries
        // share the same coordinate string, the first one in the list is opened.
        mMap.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(Polygon polygon) {
                for(int i=0; i< listadoDatos.size(); i++){
                  if(polygon.getTag().equals(listadoDatos.get(i).getCoordenada())){
                      InformacionPuntoDialog informacionPuntoDialog = new InformacionPuntoDialog(
                              context,idTipo,idSubtipo,listadoDatos.get(i),mMap,listadoDatos, i);
                   break;
                    }
                }
            }
        });
    }


    public void trazarPolylineConInfo(String coordenadas) {
        PolylineOptions polylines = new PolylineOptions();
        for(int i=0;i<markerPoints.size();i++){
            polylines.add(markerPoints.get(i));
        }
        polylines.width(5).color(Color.RED);
        Polyline polyline = mMap.addPolyline(polylines);
        // The polyline click listener matches polyline.getTag() against the entry's raw coordinate
        // string, so the full string is passed here.
        polyline.setTag(coordenadas);
        polyline.setClickable(true);
        // Each call replaces the map's single polyline-click listener; the lookup runs over
        // listadoDatos as it is at click time.
        mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                for(int i=0; i< listadoDatos.size(); i++){
                    if(polyline.getTag().equals(listadoDatos.get(i).getCoordenada())){
                        InformacionPuntoDialog informacionPuntoDialog = new InformacionPuntoDialog(
                                context,idTipo,idSubtipo,listadoDatos.get(i),mMap,listadoDatos, i);
                        break;
                    }
                }
            }
        });
    }
}
