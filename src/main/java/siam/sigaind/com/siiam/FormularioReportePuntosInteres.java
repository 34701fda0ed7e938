/*
 * Collects a new point-of-interest report from a field list, or edits an existing point held in a
 * DatosPuntoInteres, together with up to 8 photos and one audio recording. onCreate reads its
 * inputs from the launching intent or from saved state. It then builds either empty inputs and
 * spinners (dibujarFormulario) or prefilled inputs (ponerDatos). Camera and gallery photos are
 * saved as files in the SIAM folder of external storage, and only their file names go into fotos,
 * which feeds the slide adapter and the dot indicator. capturarDatos hands the collected rows,
 * photo names and audio name to ReportePuntosInteres. modificarDatos instead writes the edits
 * through BBDD as SQL UPDATE statements and then opens that same screen.
 */
package siam.sigaind.com.siiam;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

import siam.sigaind.com.siiam.Adaptadores.SlideFotosAdapter;
import siam.sigaind.com.siiam.Clases.DatosPuntoInteres;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Reportes.ReportePuntosInteres;

public class FormularioReportePuntosInteres extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    private Button btnReproducir, btnDetener, btnGrabar, btnModificar, btnCapturar, btnCancelar;
    private Spinner spinnerItem;
    private ArrayAdapter<String> adapterSpinnerItem;
    /**
     * Field definitions, one String[] per field: column 0 is copied first into each captured row,
     * 1 is the hint or prompt, 2 is the widget type (input, select or textarea), 3 goes into the
     * content description and is compared with "1" to require a value, 4 is copied into each row,
     * and 5 holds comma-separated spinner options.
     */
    private ArrayList<String[]> camposFormulario;
    private LinearLayout layoutFormulario;
    /**
     * Text inputs in screen order; capturarDatos walks it in step with the input and textarea rows
     * of camposFormulario, and modificarDatos in step with the dpi field lists.
     */
    private ArrayList<TextInputEditText> etlista;
    /**
     * Spinners in screen order, matched by capturarDatos to the select rows of camposFormulario.
     */
    private ArrayList<Spinner> spinnersLista;
    private TextInputEditText textInputEditText;
    private TextInputLayout textInputLayout;
    private TextView tvGrabar, tvDetener;
    private EditText etComentario;
    /**
     * Filled by Util.recuperarDatosUsuario; indexes 1 and 0 are copied into every captured row.
     */
    public int[] idTrabajador;
    /**
     * Photo file names, not full paths, inside the SIAM folder; agregarImagen and the gallery
     * result keep the count at 8 or below.
     */
    public ArrayList<String> fotos;
    /**
     * Incremented once per camera photo in onActivityResult and once per gallery copy in
     * createTemporalFile.
     */
    public int cantFotos = 0;
    /**
     * Full path of the latest photo file built by tomarFoto or createTemporalFile.
     */
    public String path;
    public String nombreFoto;
    private LinearLayout dotsLayout;
    private LinearLayout layoutSlide, layoutImg;
    SlideFotosAdapter slideFotosAdapter;
    private String idSubtipo, tipoCoordenadaSubtipo, lat, lon;
    private ViewPager slideImagenes;
    /**
     * Set only when an existing point is opened; a non-null value makes onCreate call ponerDatos
     * instead of dibujarFormulario.
     */
    private DatosPuntoInteres dpi;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File archivo;
    /**
     * File name of the recording made by grabar in SIAM/audios, or null until one is made.
     */
    public String nombreAudio;
    private CircleImageView fotoDemo, btnAgregar;
    private ImageView imagenPunto;
    private File image;
    /**
     * The activity itself, kept so that anonymous listeners can pass it to Util.alert.
     */
    private Context context = this;

    /**
     * Any local broadcast with the action custom-message opens the same add-photo dialog as the
     * two photo buttons; it is registered at the end of onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            agregarImagen();
        }
    };

    /**
     * Runs when playback ends: it restores the play icon and re-enables the record and play
     * buttons that reproducir turned off.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        btnGrabar.setEnabled(true);
        btnReproducir.setBackgroundResource(R.drawable.ic_reproducir);
        btnReproducir.setEnabled(true);
        btnGrabar.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario);
        Util.actionBar(getSupportActionBar(), "Reporte Punto Interes", false);
        idTrabajador = Util.recuperarDatosUsuario(this);
        btnModificar = findViewById(R.id.btnModificar);
        btnCancelar = findViewById(R.id.btnCancelar);
        layoutFormulario = findViewById(R.id.layoutFormulario);
        btnCapturar = findViewById(R.id.btnCapturar);
        etComentario = findViewById(R.id.etComentario);
        btnGrabar = findViewById(R.id.btBtnGrabar);
        btnDetener = findViewById(R.id.btnDetener);
        btnReproducir = findViewById(R.id.btnReproducir);
        tvGrabar = findViewById(R.id.tvGrabar);
        tvDetener = findViewById(R.id.tvDetener);
        layoutImg = findViewById(R.id.layoutImg);
        layoutSlide = findViewById(R.id.layoutSlide);

        fotoDemo = findViewById(R.id.fotoDemo);
        fotoDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarImagen();
            }
        });

        btnAgregar = findViewById(R.id.fotoAgregar);
        btnAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agregarImagen();
            }
        });

        // On a fresh start every input comes from the intent extras, with null or empty defaults
        // when there are none; after recreation they come from the bundle written by
        // onSaveInstanceState.
        Bundle extras = getIntent().getExtras();
        fotos = new ArrayList<>();
        if (savedInstanceState == null) {
            if (extras != null) {
                camposFormulario = (ArrayList<String[]>) extras.getSerializable("camposFormulario");
            } else {
                camposFormulario = null;
            }
            if (extras != null) {
                idSubtipo = extras.getString("idSubtipo");
            } else {
                idSubtipo = null;
            }
            if (extras != null) {
                lat = extras.getString("lat");
            } else {
                lat = "";
            }
            if (extras != null) {
                lon = extras.getString("lon");
            } else {
                lon = "";
            }
            if (extras != null) {
                tipoCoordenadaSubtipo = extras.getString("tipoCoordenadaSubtipo");
            } else {
                tipoCoordenadaSubtipo = null;
            }
            if (extras != null) {
                dpi = (DatosPuntoInteres) extras.getSerializable("dpi");
            } else {
                dpi = null;
            }
        } else {
            camposFormulario = (ArrayList<String[]>) savedInstanceState.getSerializable("camposFormulario");
            idSubtipo = savedInstanceState.getString("idSubtipo");
            lat = savedInstanceState.getString("lat");
            lon = savedInstanceState.getString("lon");
            tipoCoordenadaSubtipo = savedInstanceState.getString("tipoCoordenadaSubtipo");
            dpi = (DatosPuntoInteres) savedInstanceState.getSerializable("dpi");
        }
        // A DatosPuntoInteres means edit mode, with prefilled fields and the Modificar and
        // Cancelar buttons; without one, the form is built empty from camposFormulario.
        if (dpi != null) {
            ponerDatos();
        } else {
            dibujarFormulario();
        }
        // Shows the placeholder image while there are no photos and the slider otherwise;
        // ponerDatos is the only path that can fill fotos before this check.
        if (fotos.isEmpty()) {
            layoutImg.setVisibility(View.VISIBLE);
            layoutSlide.setVisibility(View.GONE);
        } else {
            layoutSlide.setVisibility(View.VISIBLE);
            layoutImg.setVisibility(View.GONE);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("custom-message"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Rebuilds the dots each time the user swipes, so the highlighted dot follows the visible
     * photo.
     */
    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            addDotsIndicator(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onSaveInstanceState(Bundle iCState) {
        // Everything onCreate and onRestoreInstanceState read back is written to the saved state.
        iCState.putSerializable("camposFormulario", camposFormulario);
        iCState.putString("idSubtipo", idSubtipo);
        iCState.putSerializable("fotos", fotos);
        iCState.putString("lat", lat);
        iCState.putString("lon", lon);
        iCState.putString("tipoCoordenadaSubtipo", tipoCoordenadaSubtipo);
        iCState.putSerializable("dpi", dpi);
        iCState.putString("nombreAudio", nombreAudio);
        super.onSaveInstanceState(iCState);
    }

    /**
     * Android calls this after onStart, so the fields and photo names restored here replace the
     * values onCreate set.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        camposFormulario = (ArrayList<String[]>) savedInstanceState.getSerializable("camposFormulario");
        idSubtipo = savedInstanceState.getString("idSubtipo");
        fotos = (ArrayList<String>) savedInstanceState.getSerializable("fotos");
        nombreAudio = savedInstanceState.getString("nombreAudio");
    }

    /**
     * Shows an existing point: it loads its photos into the slider, prepares its audio if the file
     * is still on disk, and adds one prefilled text input per stored field.
     */
    public void ponerDatos() {
        btnModificar.setVisibility(View.VISIBLE);
        btnCancelar.setVisibility(View.VISIBLE);
        etlista = new ArrayList<>();
        // Photo names are stored joined by semicolons; String.split drops the trailing empty
        // piece, so "a.jpg;b.jpg;" gives two names.
        String[] img = dpi.getFoto().split(";");
        for (int i = 0; i < img.length; i++) {
            fotos.add(img[i]);
        }
        slideImagenes = findViewById(R.id.slideViewPager);
        dotsLayout = findViewById(R.id.final_layout_dots);
        slideFotosAdapter = new SlideFotosAdapter(FormularioReportePuntosInteres.this, fotos, 1, layoutImg, layoutSlide, dotsLayout);
        // Drawn before the adapter is attached, so the first photo is highlighted at once.
        addDotsIndicator(0);
        slideImagenes.addOnPageChangeListener(viewListener);
        slideImagenes.setAdapter(slideFotosAdapter);
        // The stored audio name is resolved against SIAM/audios; if the file is gone, the play
        // button is disabled.
        if (dpi.getAudio() != null) {
            String rutaAudio = Environment.getExternalStorageDirectory() + File.separator + "SIAM/audios" + File.separator + dpi.getAudio();
            File audio = new File(rutaAudio);
            if (audio.exists()) {

                player = new MediaPlayer();
                player.setOnCompletionListener(this);
                try {
                    btnReproducir.setEnabled(true);
                    player.setDataSource(rutaAudio);
                    // prepare is called here so that reproducir can start playback straight away;
                    // a failure is only printed.
                    player.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                btnReproducir.setEnabled(false);
            }
        }
        // Field names and values are read by the same index, so the two lists must be the same
        // length; ponerDatos adds no spinners, because every field is shown as text.
        for (int i = 0; i < dpi.getNombresCampo().size(); i++) {
            textInputLayout = new TextInputLayout(this);
            textInputEditText = new TextInputEditText(this);
            textInputEditText.setHint(dpi.getNombresCampo().get(i));
            textInputEditText.setMaxLines(4);
            // An empty stored value is shown as the text No registra, and modificarDatos saves
            // that text back unless the user changes it.
            if (dpi.getValoresCampo().get(i).equals("")) {
                textInputEditText.setText("No registra");
            } else {
                textInputEditText.setText("" + dpi.getValoresCampo().get(i));
            }

            etlista.add(textInputEditText);
            if (dpi.getComentario().equals("")) {
                etComentario.setText("No registra");
            } else {
                etComentario.setText("" + dpi.getComentario());
            }

            textInputLayout.addView(textInputEditText);
            layoutFormulario.addView(textInputLayout);
        }
    }

    /**
     * Builds one widget per definition row, in row order, and records each in etlista or
     * spinnersLista so capturarDatos can find it by counting; types other than the three cases get
     * no widget.
     */
    private void dibujarFormulario() {
        etlista = new ArrayList<>();
        spinnersLista = new ArrayList<>();
        String[] valuesSpinner;
        for (int i = 0; i < camposFormulario.size(); i++) {
            switch (camposFormulario.get(i)[2]) {
                case "input":
                    textInputLayout = new TextInputLayout(this);
                    textInputEditText = new TextInputEditText(this);
                    textInputEditText.setHint(camposFormulario.get(i)[1]);
                    textInputEditText.setContentDescription(camposFormulario.get(i)[3] + "");
                    textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    textInputEditText.setTextColor(Color.BLACK);
                    etlista.add(textInputEditText);
                    textInputLayout.addView(textInputEditText);
                    layoutFormulario.addView(textInputLayout);
                    break;
                case "select":
                    // Column 5 is split on commas, so options "Alto,Bajo" give a two-item spinner
                    // shown in dialog mode.
                    valuesSpinner = camposFormulario.get(i)[5].split(",");
                    adapterSpinnerItem = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, valuesSpinner);
                    spinnerItem = new Spinner(this, Spinner.MODE_DIALOG);
                    spinnerItem.setContentDescription(camposFormulario.get(i)[3] + "");
                    spinnerItem.setAdapter(adapterSpinnerItem);
                    spinnerItem.setPrompt(camposFormulario.get(i)[1]);
                    spinnersLista.add(spinnerItem);
                    layoutFormulario.addView(spinnerItem);
                    break;

                case "textarea":
                    textInputLayout = new TextInputLayout(this);
                    textInputEditText = new TextInputEditText(this);
                    textInputEditText.setHint(camposFormulario.get(i)[1]);
                    textInputEditText.setContentDescription(camposFormulario.get(i)[3] + "");
                    textInputEditText.setMinLines(4);
                    textInputEditText.setGravity(Gravity.TOP);
                    textInputEditText.setTextColor(Color.BLACK);
                    etlista.add(textInputEditText);
                    textInputLayout.addView(textInputEditText);
                    layoutFormulario.addView(textInputLayout);
                    break;
            }
        }
        layoutFormulario.setVisibility(View.VISIBLE);
        btnCapturar.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the form into one 9-column row per field and opens ReportePuntosInteres with them,
     * along with the comment, photos, audio name, coordinates and subtype.
     */
    public void capturarDatos(View view) {
        ArrayList<String[]> valoresPunto = new ArrayList<>();
        // Separate counters are needed because the widget lists hold only their own kind: for
        // types input, select, textarea, the rows map to etlista 0, spinnersLista 0 and etlista 1.
        int contadorSpinner = 0, contadorEditText = 0;
        for (int i = 0; i < camposFormulario.size(); i++) {
            if (camposFormulario.get(i)[2].equals("input") || camposFormulario.get(i)[2].equals("textarea")) {
                // Column 3 equal to "1" marks a required field, which must pass Util.validateBlank
                // before its value is taken.
                if (etlista.get(contadorEditText).getContentDescription().equals("1")) {
                    if (Util.validateBlank(etlista.get(contadorEditText), this)) {
                        valoresPunto.add(new String[]{camposFormulario.get(i)[0], etlista.get(contadorEditText).getText().toString().trim(), camposFormulario.get(i)[4], idTrabajador[1] + "", idTrabajador[0] + "", idTrabajador[0] + "", Util.fechaActual(), Util.fechaActual(), "1"});
                    } else {
                        // One failed required field empties the list and stops the loop, so the
                        // isEmpty check below skips navigation and the user stays on the form.
                        valoresPunto = new ArrayList<>();
                        break;
                    }
                } else {
                    valoresPunto.add(new String[]{camposFormulario.get(i)[0], etlista.get(contadorEditText).getText().toString().trim(), camposFormulario.get(i)[4], idTrabajador[1] + "", idTrabajador[0] + "", idTrabajador[0] + "", Util.fechaActual(), Util.fechaActual(), "1"});
                }
                contadorEditText++;
            } else {
                valoresPunto.add(new String[]{camposFormulario.get(i)[0], spinnersLista.get(contadorSpinner).getSelectedItem() + "", camposFormulario.get(i)[4], idTrabajador[1] + "", idTrabajador[0] + "", idTrabajador[0] + "", Util.fechaActual(), Util.fechaActual(), "1"});
                contadorSpinner++;
            }
        }
        if (!valoresPunto.isEmpty()) {
            String comentario = etComentario.getText().toString().trim();
            Intent intent = new Intent(this, ReportePuntosInteres.class);
            Bundle b = new Bundle();
            b.putSerializable("datosCapturados", valoresPunto);
            b.putString("comentario", comentario);
            b.putSerializable("fotos", fotos);
            b.putString("tipoCoordenadaSubtipo", tipoCoordenadaSubtipo);
            b.putString("idSubtipo", idSubtipo);
            b.putString("nombreAudio", nombreAudio);
            b.putString("lat", lat);
            b.putString("lon", lon);
            intent.putExtras(b);
            // FLAG_ACTIVITY_CLEAR_TOP means an existing ReportePuntosInteres instance in the back
            // stack is brought forward and the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Copies the edited values, comment, photo list and any new audio name into dpi, writes them
     * to the local tables, and reopens ReportePuntosInteres asking it to query again.
     */
    public void modificarDatos(View view) {
        ArrayList<String> valoresCampo = new ArrayList<>();
        for (int i = 0; i < etlista.size(); i++) {
            valoresCampo.add(etlista.get(i).getText().toString().trim());
        }
        dpi.setValoresCampo(valoresCampo);
        dpi.setComentario(etComentario.getText().toString().trim());
        String img = "";
        // Each name is followed by a semicolon, so photos a.jpg and b.jpg become "a.jpg;b.jpg;",
        // the same format ponerDatos splits.
        for (int i = 0; i < fotos.size(); i++) {
            img = img + fotos.get(i) + ";";
        }
        if (!dpi.getFoto().equals(img))
            dpi.setFoto(img);
        // The stored audio name is replaced only when a new recording was made here; without one,
        // the stored name is kept.
        if (nombreAudio != null) {
            if (dpi.getAudio() != null) {
                if (!dpi.getAudio().equals(nombreAudio)) {
                    dpi.setAudio(nombreAudio);
                }
            } else {
                dpi.setAudio(nombreAudio);
            }
        }
        ArrayList<String> sentencias = new ArrayList<>();
        // Each detail row gets two statements, the new value and sync=0, keyed by the matching
        // entry of getIdDetalleCampo.
        for (int i = 0; i < dpi.getValoresCampo().size(); i++) {
            // Single quotes are doubled so typed text cannot break the SQL literal
            String sql = "UPDATE tt_puntosinteresdet SET valor='" + dpi.getValoresCampo().get(i).replace("'", "''") + "' WHERE _id=" + dpi.getIdDetalleCampo().get(i);
            System.out.println(sql);
            sentencias.add(sql);
            sql = "UPDATE tt_puntosinteresdet SET sync=0 WHERE _id=" + dpi.getIdDetalleCampo().get(i);
            System.out.println(sql);
            sentencias.add(sql);
        }
        String sql = "UPDATE tt_puntosinteres SET comentario='" + dpi.getComentario().replace("'", "''") + "' WHERE _id=" + dpi.getIdPunto();
        System.out.println(sql);
        sentencias.add(sql);
        sql = "UPDATE tt_puntosinteres SET foto='" + dpi.getFoto().replace("'", "''") + "' WHERE _id=" + dpi.getIdPunto();
        System.out.println(sql);
        sentencias.add(sql);
        // String.valueOf turns a null audio name into the text null before it is quoted.
        sql = "UPDATE tt_puntosinteres SET sonido='" + String.valueOf(dpi.getAudio()).replace("'", "''") + "' WHERE _id=" + dpi.getIdPunto();
        System.out.println(sql);
        sentencias.add(sql);
        sql = "UPDATE tt_puntosinteres SET sync=0 WHERE _id=" + dpi.getIdPunto();
        System.out.println(sql);
        sentencias.add(sql);
        // The full list, two statements per field plus four for the point, is handed to BBDD in
        // one call before navigation.
        BBDD.commitPoolUpdate(sentencias, this);
        Intent intent = new Intent(this, ReportePuntosInteres.class);
        Bundle b = new Bundle();
        b.putString("idSubtipo", idSubtipo);
        b.putBoolean("consultar?", true);
        b.putString("tipoCoordenadaSubtipo", dpi.getTipocoordenada());
        intent.putExtras(b);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void cancelar(View view) {
        finish();
    }

    /**
     * Hides the soft keyboard from the form, the capture button and the comment box, then opens a
     * chooser that allows multiple selection; the result arrives with request code 10.
     */
    private void agregarImagenGaleria() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = layoutFormulario;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(btnCapturar.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(etComentario.getWindowToken(), 0);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "Selecciona la Aplicación"), 10);
    }

    /**
     * The choice is found by comparing the tapped label with the option texts, so any change to a
     * label must be made in both places.
     */
    public void agregarImagen() {
        System.gc();
        final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Elige una opción (Máximo 8 imagenes)");
        builder.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogo, int opcion_) {
                if (opciones[opcion_].equals("Elegir foto de la galería")) {
                    // Only the current count is checked here; the gallery result checks again,
                    // because one pick can return several images.
                    if (fotos.size() < 8) {
                        agregarImagenGaleria();
                    } else {
                        Util.alert(context, "Error", "No se pueden cargar mas fotos");
                    }
                } else if (opciones[opcion_].equals("Tomar foto")) {
                    if (fotos.size() < 8) {
                        tomarFoto();
                    } else {
                        Util.alert(context, "Error", "No se pueden tomar mas fotos");
                    }
                } else {
                    dialogo.dismiss();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing until both camera and storage permissions are granted; validarPermisos asks for
     * them, and the user must tap again afterwards.
     */
    public void tomarFoto() {
        if (validarPermisos()) {

            // The name uses seconds since the epoch, so two photos taken in the same second would
            // get the same name.
            nombreFoto = "tpInteres_" + System.currentTimeMillis() / 1000 + ".jpg";
            final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File directorio = new File(Environment.getExternalStorageDirectory(), "SIAM");
            directorio.mkdirs();
            //Image Path
            path = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + nombreFoto;
            //Create Image
            image = new File(path);
            // getUriForFile looks up the FileProvider registered under the authority provider; the
            // camera app writes the full image to that content URI.
            Uri uri = FileProvider.getUriForFile(this, "provider", image);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The name is added to fotos only when the result for request 50 is RESULT_OK.
            startActivityForResult(takePictureIntent, 50);
        }
    }

    /**
     * Builds a new photo file name from the current seconds plus a random offset in 0 to 9999,
     * records the name in fotos right away, and returns the File without creating it.
     */
    private File createTemporalFile() {
        int min = 0;
        int max = 10000;
        final int aleatorio = new Random().nextInt(max - min) + min;
        // For example, 1000 seconds plus an offset of 42 gives tpInteres_1042.jpg.
        long numeroImagen = System.currentTimeMillis() / 1000 + aleatorio;
        String stringImage = "tpInteres_";
        String imageName = stringImage + Long.valueOf(numeroImagen).toString() + ".jpg";
        File dir = Environment.getExternalStorageDirectory();
        path = dir + File.separator + "SIAM" + File.separator + imageName;
        cantFotos++;
        fotos.add(imageName);
        System.out.println(imageName);
        return new File(path);
    }

    /**
     * Copies the content behind a picked URI into a new file in the SIAM folder and returns its
     * path, or null when the URI has no authority or the copy fails; callers use it only for the
     * name it adds to fotos.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;
        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri); // context needed
                File photoFile = createTemporalFileFrom(inputStream);
                filePath = photoFile.getPath();
            } catch (FileNotFoundException e) {

            } catch (IOException e) {

            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Streams the picked image in 8 KB chunks into the file from createTemporalFile; a null stream
     * returns null before any name is added to fotos.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException {
        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            File file = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(file);
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        } else {
            return null;
        }
    }

    /**
     * Handles the camera (50) and gallery (10) results by updating fotos and rebuilding the
     * slider; requests 100 and 500 change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 50:
                if (resultCode == RESULT_OK) {
                    this.cantFotos++;
                    Log.i("Dialogos", "Se guardo la foto");
                    fotos.add(nombreFoto);
                    // A new adapter is built from the whole photo list, so the slider and dots
                    // always show every current photo.
                    slideImagenes = findViewById(R.id.slideViewPager);
                    dotsLayout = findViewById(R.id.final_layout_dots);
                    slideFotosAdapter = new SlideFotosAdapter(FormularioReportePuntosInteres.this, fotos, 1, layoutImg, layoutSlide, dotsLayout);
                    addDotsIndicator(0);
                    slideImagenes.addOnPageChangeListener(viewListener);
                    slideImagenes.setAdapter(slideFotosAdapter);
                }
                break;
            case 100:

                break;

            case 10:
                if (resultCode == RESULT_OK) {
                    try {
                        // A multi-select result carries its URIs in getClipData; when there is no
                        // clip data, this call throws and the catch below reads the single URI
                        // from getData.
                        int cantidad = data.getClipData().getItemCount();
                        // The 8-photo limit counts the batch as a whole: with 6 photos, picking 3
                        // is refused with no image copied, while picking 2 is accepted.
                        if (fotos.size() + cantidad > 8) {
                            Util.alert(context, "Error", "Puedes cargar maximo 8 imagenes");
                        } else {
                            for (int i = 0; i < cantidad; i++) {
                                getImagePathFromInputStreamUri(data.getClipData().getItemAt(i).getUri());
                            }
                        }
                    } catch (Exception e) {
                        getImagePathFromInputStreamUri(data.getData());
                    }
                    Log.i("Dialogos", "Se cargo la foto");
                    slideImagenes = findViewById(R.id.slideViewPager);
                    dotsLayout = findViewById(R.id.final_layout_dots);
                    slideFotosAdapter = new SlideFotosAdapter(FormularioReportePuntosInteres.this, fotos, 1, layoutImg, layoutSlide, dotsLayout);
                    addDotsIndicator(0);
                    slideImagenes.addOnPageChangeListener(viewListener);
                    slideImagenes.setAdapter(slideFotosAdapter);
                }

                break;

            case 500:
                if (resultCode == RESULT_OK) {
                    Log.i("Dialogos", "Accion: no c x2");
                }
                break;

        }
    }

    /**
     * Redraws one bullet per photo in the button colour and marks the one at position in white;
     * position must be below fotos.size(), and with no photos nothing is drawn.
     */
    public void addDotsIndicator(int position) {
        dotsLayout.removeAllViews();
        int cantidad = fotos.size();
        TextView[] dots = new TextView[cantidad];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(20);
            dots[i].setTextColor(getResources().getColor(R.color.botonColor));
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[position].setTextColor(getResources().getColor(R.color.colorBlanco));
        }
    }

    /**
     * Returns true only when both camera and external-storage write permissions are held.
     * Otherwise it shows the explanation dialog if Android asks for a rationale, or requests both
     * permissions with code 100, and returns false so that tomarFoto stops.
     */
    private boolean validarPermisos() {

        if ((checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        if ((shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) ||
                (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            dialogRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);

        }
        return false;
    }

    /**
     * Granting permissions here does not restart the capture; the user taps the photo option
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            }
        }
    }

    /**
     * Explains why the permissions are needed; the Aceptar button sends the same request, code
     * 100, as validarPermisos.
     */
    private void dialogRecomendacion() {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe activar los permisos para poder tomar una foto");
        dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
            }
        });
        dialogo.show();

    }

    /**
     * Starts an AMR narrow-band 3GP recording from the microphone into SIAM/audios, named from the
     * current seconds, and swaps the record controls for the stop controls.
     */
    public void grabar(View v) {

        nombreAudio = "tpInteres_audio_" + Long.toString(System.currentTimeMillis() / 1000) + ".3gp";
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        File path = new File(Environment.getExternalStorageDirectory(), "SIAM/audios");
        path.mkdirs();
        archivo = new File(path, nombreAudio);
        recorder.setOutputFile(archivo.getAbsolutePath());
        Toast.makeText(getApplicationContext(), "Audio en " + archivo.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        Toast.makeText(getApplicationContext(), "Audio en " + archivo + "", Toast.LENGTH_SHORT).show();

        // If prepare fails, the recorder is released and the method returns before start, so the
        // controls keep their record state.
        try {
            recorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            Util.alert(context, "Error", "No se pudo grabar el audio");
            return;
        }

        recorder.start();
        btnGrabar.setVisibility(View.GONE);
        btnDetener.setVisibility(View.VISIBLE);
        tvGrabar.setVisibility(View.GONE);
        tvDetener.setVisibility(View.VISIBLE);
        btnDetener.setEnabled(true);
        btnReproducir.setEnabled(false);
    }

    /**
     * Must follow a successful grabar, since it stops the recorder that grabar started; it then
     * prepares a MediaPlayer on the new file so reproducir can play it at once.
     */
    public void detener(View v) {

        recorder.stop();
        recorder.release();


        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(archivo.getAbsolutePath());
        } catch (IOException e) {
        }

        try {
            player.prepare();
        } catch (IOException e) {
        }
        btnGrabar.setVisibility(View.VISIBLE);
        btnDetener.setVisibility(View.GONE);
        tvGrabar.setVisibility(View.VISIBLE);
        tvDetener.setVisibility(View.GONE);
        btnReproducir.setEnabled(true);
    }

    /**
     * Requires player, which is set by ponerDatos when the stored audio exists or by detener; play
     * and record stay disabled until onCompletion turns them back on.
     */
    public void reproducir(View v) {
        player.start();
        btnReproducir.setBackgroundResource(R.drawable.ic_pause);
        btnReproducir.setEnabled(false);
        btnGrabar.setEnabled(false);
    }


}
