/*
 * Runs a survey as a paged form: page 1 shows the survey description, and each later page draws
 * the questions of one subcategory into a single LinearLayout, building views according to each
 * question's type. While a page is shown, HashMaps tie each Pregunta to its input views.
 * guardarRespuestas copies their values into Respuesta objects before inicio replaces the maps and
 * removes the views for the next page. A routing question can swap the category list for a
 * selected subset. On finishing, the assignment row is updated and each answer is written as an
 * INSERT or UPDATE through BBDD; photo answers come back from the camera or gallery through
 * onActivityResult.
 */
package siam.sigaind.com.siiam.Encuestas;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codesgood.views.JustifiedTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Encuestas.Adapters.PreguntaMatrizAdapterRecycler;
import siam.sigaind.com.siiam.Encuestas.Modelos.Categoria;
import siam.sigaind.com.siiam.Encuestas.Modelos.Encuesta;
import siam.sigaind.com.siiam.Encuestas.Modelos.Pregunta;
import siam.sigaind.com.siiam.Encuestas.Modelos.PreguntaMatriz;
import siam.sigaind.com.siiam.Encuestas.Modelos.Respuesta;
import siam.sigaind.com.siiam.Encuestas.Modelos.SelectPreDep;
import siam.sigaind.com.siiam.Encuestas.Modelos.Subcategoria;
import siam.sigaind.com.siiam.General.SpinnerObject;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * One instance handles one assignment. The index fields point into categorias, which routing may
 * replace. The answer maps tie each Pregunta on the current page to its input views. selectsPreDep
 * is the one map that inicializarHashMap does not replace, so it survives page changes.
 */
public class EncuestaActivity extends AppCompatActivity {

    /**
     * Request codes for the camera-only request and the camera-plus-images request.
     * onRequestPermissionsResult takes no action for either code, so after a grant the user has to
     * tap again.
     */
    private static final int PERMISO_CAMARA = 0;
    private static final int PERMISO_CAMARA_FOTO = 1;

    private TextView pagina, descripcion, tituloCategoria;
    private JustifiedTextView tituloSubcategoria;
    private Button btnAnterior, btnSiguiente, btnFinalizar;
    private LinearLayout linearLayoutPreguntas;
    private NestedScrollView scrollFormulario;
    private Categoria categoriaActual;
    private Subcategoria subcategoriaActual;
    private Encuesta encuesta;
    private ImageButton ButuImag;

    private ImageView imageView;

    private ArrayList<Categoria> categorias;

    /**
     * idRegistro is kept as the String from the "registro" extra and goes into SQL and JSON as
     * given. An estado of 2 blocks resuming in onCreate and blocks any further update in
     * actualizarAsignacion.
     */
    private int idAsignacion;
    private String idRegistro;
    private int estado;
    /**
     * currentPhotoPath holds the absolute path of the last copied or captured image and is read
     * back for the camera result. PhotoRuta holds only the file name set by createTemporalFile,
     * and that name becomes the answer text. idCampo is the question id whose edit text receives
     * it.
     */
    private String currentPhotoPath;
    private String PhotoRuta;
    private int idCampo;

    private Context context = this;

    /**
     * These question-to-view maps cover only the page on screen. inicializarHashMap replaces them
     * on every page change, so guardarRespuestas must read them before inicio runs.
     */
    private HashMap<Pregunta, EditText> respuestasEditText = new HashMap<>();

    private HashMap<Pregunta, Spinner> respuestasSpinner = new HashMap<>();
    private HashMap<Pregunta, List<CheckBox>> respuestasCheckBox = new HashMap<>();
    private HashMap<Pregunta, RadioGroup> respuestasRadioButton = new HashMap<>();
    private HashMap<Pregunta, Spinner> respuestasSelectPreDep = new HashMap<>();

    /**
     * Matrix questions keep the sub-question lists handed to PreguntaMatrizAdapterRecycler instead
     * of views. guardarRespuestas joins the Respuesta held by each row into the parent question's
     * answer.
     */
    private HashMap<Pregunta, List<Pregunta>> respuestasMatrizRadioButton = new HashMap<>();
    private HashMap<Pregunta, List<Pregunta>> respuestasMatrizCheckBox = new HashMap<>();
    private HashMap<Pregunta, List<Pregunta>> respuestasMatrizEditText = new HashMap<>();
    private HashMap<Pregunta, List<Pregunta>> respuestasMatrizSelect = new HashMap<>();

    /**
     * Keyed by question id and never reset by inicializarHashMap. A dependent select registered on
     * an earlier page, with its spinner, is therefore reused when spinnerPreDep meets the same id
     * again.
     */
    private HashMap<Integer, SelectPreDep> selectsPreDep = new HashMap<>();
    private HashMap<Pregunta, ImageButton> imagenesButtons = new HashMap<>();

    /**
     * paginaActual 0 is the description page. indiceSubcategoriaActual starts at -1 so the first
     * siguiente lands on subcategory 0. totalSubcategorias is the subcategory count plus one for
     * the description page, and contadorSubcategorias is the 1-based page in the label. With 4
     * subcategories the label runs from "Pagina 1 de 5" to "Pagina 5 de 5".
     */
    private int paginaActual = 0;
    private int indiceCategoriaActual = 0;
    private int indiceSubcategoriaActual = -1;
    private int totalSubcategorias = 0;
    private int contadorSubcategorias = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.segui_encuesta);

        // Saved state wins over the launch extras, so a recreated activity reopens the same
        // assignment. With neither present, the ids fall back to 0 and registro to "0".
        Bundle bundle = getIntent().getExtras();

        int idEncuesta;
        if(savedInstanceState != null){
            idEncuesta = savedInstanceState.getInt("idEncuesta");
            idAsignacion = savedInstanceState.getInt("idAsignacion");
            idRegistro = savedInstanceState.getString("registro");
            estado = savedInstanceState.getInt("estado");
        }
        else {
            idEncuesta = bundle != null ? bundle.getInt("idEncuesta") : 0;
            idAsignacion = bundle != null ? bundle.getInt("idAsignacion") : 0;
            idRegistro = bundle != null ? bundle.getString("registro") : "0";
            estado = bundle != null ? bundle.getInt("estado") : 0;
        }

        scrollFormulario = findViewById(R.id.scrollFormulario);
        pagina = findViewById(R.id.txtpagina);
        descripcion = findViewById(R.id.txtDescripcion);
        tituloCategoria = findViewById(R.id.txtCategoria);
        tituloSubcategoria = findViewById(R.id.txtSubcategoria);
        btnAnterior = findViewById(R.id.btn_anterior);
        btnSiguiente = findViewById(R.id.btn_siguiente);
        btnFinalizar = findViewById(R.id.btn_finalizar);
        linearLayoutPreguntas = findViewById(R.id.linearLayout);

        // The GetEncuesta object builds the survey model for this assignment and registro. Its
        // flags below decide whether to resume and whether a routing question applies.
        GetEncuesta encuestaObj = new GetEncuesta(idEncuesta, idAsignacion, this, idRegistro);
        this.encuesta = encuestaObj.getEncuesta();
        // ArrayList.clone is shallow: the list is new, but the Categoria objects are those of
        // encuesta. enrutamiento later replaces this list, while encuesta keeps the full one.
        this.categorias = (ArrayList<Categoria>) this.encuesta.getCategorias().clone();
        // The +1 stands for the description page.
        totalSubcategorias = cantSubcategorias() + 1;

        boolean hayRespuestas = encuestaObj.isHayRespuestas();
        boolean contieneEnrutamiento = encuestaObj.isContieneEnrutamiento();
        Pregunta preguntaEnrutamiento = encuestaObj.getPreguntaEnrutamiento();

        // An assignment with estado 2 always opens on the description page, without restoring
        // position or routing.
        if(estado != 2){
            if (hayRespuestas) consultaDondeQuedo(contieneEnrutamiento, preguntaEnrutamiento);
        }

        descripcion.setText(Html.fromHtml(this.encuesta.getDescripcion(), Html.FROM_HTML_MODE_COMPACT));

        // requireNonNull fails at once if the theme provides no action bar. ennumeracion then
        // shows the label, which consultaDondeQuedo may already have moved forward.
        Util.actionBar(Objects.requireNonNull(getSupportActionBar()), encuesta.getNombre(), false);
        ennumeracion();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle extras = getIntent().getExtras();
        // idEncuesta is not kept in a field, so it is read again from the launch extras; getIntent
        // still returns the starting intent after a recreation.
        outState.putInt("idEncuesta", extras != null ? extras.getInt("idEncuesta") : 0);
        outState.putInt("idAsignacion", idAsignacion);
        outState.putString("registro", idRegistro);
        outState.putInt("estado", estado);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Nothing is done on a grant, so the tap that triggered a request has to be repeated once
        // permission is given.
        if(requestCode == 100 && grantResults.length == 2) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){

            }
        }
    }

    /**Llenar todas las variables globales con el estado de en donde se quedo el usr, en caso de que se este continuando una encuesta*/
    public void consultaDondeQuedo(boolean contieneEnrutamiento, Pregunta preguntaEnrutamiento){
        // With routing, the saved answer of the routing question picks the option whose route is
        // rebuilt.
        if(contieneEnrutamiento){
            // The option index is the position of the saved value among the ';'-separated values,
            // and stays 0 when none matches. With values "Sí;No" and answer "No" it is 1.
            String[] listValores = preguntaEnrutamiento.getValores_default().split(";");
            String valor = preguntaEnrutamiento.getRespuesta().getValor();
            int posicion = 0;

            for (int i = 0; i < listValores.length; i++){
                if(listValores[i].equals(valor)){
                    posicion = i;
                    break;
                }
            }

            // The break leaves only the question loop, so the search continues and the last
            // subcategory holding the routing question wins. enrutamiento clones categoriaActual
            // and subcategoriaActual, so both must be set before it is called.
            for(int i = 0; i < categorias.size(); i++){
                Categoria categoria = categorias.get(i);
                List<Subcategoria> listSubcates = categoria.getSubcategorias();

                for(int j = 0; j < listSubcates.size(); j++){
                    Subcategoria subcategoria = listSubcates.get(j);
                    List<Pregunta> listPreguntas = subcategoria.getPreguntas();

                    for(int k = 0; k < listPreguntas.size(); k++){
                        Pregunta pregunta = listPreguntas.get(k);

                        if(pregunta.get_id() == preguntaEnrutamiento.get_id()){
                            this.categoriaActual = categoria;
                            this.subcategoriaActual = subcategoria;
                            break;
                        }
                    }
                }
            }

            // From here on categorias holds the routed list, and the loops below walk that list.
            enrutamiento(posicion, preguntaEnrutamiento);
        }

        // For each question with id 4, its dependent select is registered in selectsPreDep and all
        // selects are wired before any page is drawn. The break only leaves the question loop of
        // that subcategory.
        for(int i = 0; i < categorias.size(); i++){
            Categoria categoria = categorias.get(i);
            List<Subcategoria> listSubcategoria = categoria.getSubcategorias();
            for(int j = 0; j < listSubcategoria.size(); j++){
                Subcategoria subcategoria = listSubcategoria.get(j);
                List<Pregunta> listPreguntas = subcategoria.getPreguntas();
                for(int k = 0; k < listPreguntas.size(); k++){
                    Pregunta pregunta = listPreguntas.get(k);
                    if(pregunta.get_id() == 4){
                        spinnerPreDep(pregunta);
                        eventosCombosDependientes();
                        break;
                    }
                }
            }
        }

        // The spinner registered above is taken off the layout again, so the page drawn below
        // starts from an empty layout.
        inicio();

        // Finds the last subcategory with at least one answered question and counts the
        // subcategories that have one. The break stops only the question loop, so each subcategory
        // is counted at most once.
        int posicionJ = -1;
        int posicionI = 0;
        int contador = 0;
        for(int i = 0; i < categorias.size(); i++){
            Categoria categoria = categorias.get(i);
            List<Subcategoria> listSubcategoria = categoria.getSubcategorias();

            for(int j = 0; j < listSubcategoria.size(); j++){
                Subcategoria subcategoria = listSubcategoria.get(j);
                List<Pregunta> listPreguntas = subcategoria.getPreguntas();

                for(int k = 0; k < listPreguntas.size(); k++){
                    Pregunta pregunta = listPreguntas.get(k);

                    if(pregunta.getRespuesta() != null) {
                        posicionJ = j;
                        posicionI = i;

                        contador++;
                        break;
                    }
                }
            }
        }
        // The page is taken from the count, which matches the position only when the answered
        // subcategories run unbroken from the start. With 3 of them, contadorSubcategorias becomes
        // 3 and updateCategoriaSubcategoria raises it to 4. That is the page of the third
        // subcategory, because page 1 is the description.
        if(posicionJ != -1) {
            indiceCategoriaActual = posicionI;
            indiceSubcategoriaActual = posicionJ;
            paginaActual = contador;
            contadorSubcategorias = paginaActual;

            descripcion.setVisibility(View.GONE);
            tituloCategoria.setVisibility(View.VISIBLE);
            tituloSubcategoria.setVisibility(View.VISIBLE);
            btnAnterior.setVisibility(View.VISIBLE);
            updateCategoriaSubcategoria(true);
        }
    }

    @Override
    public void onBackPressed(){}

    /**
     * Nothing moves if guardarRespuestas rejects the page, for example when a mandatory edit text
     * is empty. The save must run before inicio, which replaces the maps holding the current
     * views.
     */
    public void siguiente(View view){
        if(guardarRespuestas()) {
            inicio();

            indiceSubcategoriaActual++;
            // categoriaActual stays null until a page is drawn or routing sets it; in that case
            // the index just goes from -1 to 0. Otherwise, passing the last subcategory wraps: in
            // a category of 3 subcategories, index 3 becomes 0 and the category index advances.
            if (categoriaActual != null) {
                if (indiceSubcategoriaActual == categoriaActual.getSubcategorias().size()) {
                    indiceSubcategoriaActual = 0;
                    indiceCategoriaActual++;
                }
            }
            paginaActual++;

            // Leaving the description page shows the titles and the back button.
            if (paginaActual == 1) {
                descripcion.setVisibility(View.GONE);
                tituloCategoria.setVisibility(View.VISIBLE);
                tituloSubcategoria.setVisibility(View.VISIBLE);
                btnAnterior.setVisibility(View.VISIBLE);
            }

            updateCategoriaSubcategoria(true);
        }
    }

    /**
     * Going back does not call guardarRespuestas, so values entered on the page being left are not
     * copied into the answers before inicio removes its views.
     */
    public void anterior(View view){
        inicio();

        // Stepping below subcategory 0 moves to the last subcategory of the previous category.
        // Below category 0 the indices return to 0 and -1, the description state, so the next
        // siguiente lands on subcategory 0 again.
        indiceSubcategoriaActual--;
        if(indiceSubcategoriaActual < 0){
            indiceCategoriaActual--;
            if(indiceCategoriaActual < 0){
                indiceCategoriaActual = 0;
                indiceSubcategoriaActual = -1;
            }
            else{
                indiceSubcategoriaActual = categorias.get(indiceCategoriaActual).getSubcategorias().size() - 1;
            }
        }
        paginaActual--;

        // On the description page the counter is reset to 1 directly, since
        // updateCategoriaSubcategoria would try to draw subcategory -1.
        if(paginaActual == 0){
            descripcion.setVisibility(View.VISIBLE);
            tituloCategoria.setVisibility(View.GONE);
            tituloSubcategoria.setVisibility(View.GONE);
            btnAnterior.setVisibility(View.GONE);
            btnSiguiente.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.GONE);

            contadorSubcategorias = 1;
            ennumeracion();
        }
        else{
            updateCategoriaSubcategoria(false);
        }
    }

    /**
     * For example, contadorSubcategorias 3 and totalSubcategorias 6 give "Pagina 3 de 6".
     */
    public void ennumeracion(){
        String paginas = "Pagina " + contadorSubcategorias + " de " + totalSubcategorias;
        pagina.setText(paginas);
    }

    /**
     * Draws the page at the current indices, which must be valid: an indiceSubcategoriaActual of
     * -1 or past the end makes get throw. The counter moves one step in either direction, so after
     * each move it equals paginaActual + 1; routing and resuming set it to keep that relation.
     */
    public void updateCategoriaSubcategoria(boolean adelante){
        if(adelante) contadorSubcategorias++;
        else contadorSubcategorias--;

        ennumeracion();

        categoriaActual = categorias.get(indiceCategoriaActual);
        subcategoriaActual = categoriaActual.getSubcategorias().get(indiceSubcategoriaActual);
        List<Pregunta> listPreguntas = subcategoriaActual.getPreguntas();

        // Wiring waits until every question is drawn, so eventosCombosDependientes sees all
        // selects of the page in selectsPreDep. It runs once even when the page has several
        // selects.
        boolean esSelectPreDep = false;
        for(Pregunta pregunta : listPreguntas){
            if(pregunta.getTipoCampo().equals("selectPreDep") && esSelectPreDep == false){
                esSelectPreDep = true;
            }
            dibujar(pregunta);
        }

        if(esSelectPreDep){
            eventosCombosDependientes();
        }

        tituloCategoria.setText(categoriaActual.getNombre());
        tituloSubcategoria.setText(subcategoriaActual.getNombre());

        // The last page swaps Siguiente for Finalizar. With totalSubcategorias 5, the switch
        // happens when the counter reaches 5.
        if(contadorSubcategorias == totalSubcategorias){
            btnSiguiente.setVisibility(View.GONE);
            btnFinalizar.setVisibility(View.VISIBLE);
        }
        else{
            btnSiguiente.setVisibility(View.VISIBLE);
            btnFinalizar.setVisibility(View.GONE);
        }
    }

    /**
     * The title is always added before the input, so the layout holds title, optional explanation,
     * then the input view. A tipoCampo not listed gets only its title.
     */
    private void dibujar(Pregunta pregunta){
        textView(pregunta, false);

        switch (pregunta.getTipoCampo()){
            case "radiobutton": radioGroup(pregunta); break;
            case "select": spinner(pregunta); break;
            case "checkbox": checkBox(pregunta); break;
            case "textfield":
            case "number":
            case "preFecha":
            case "coordenadas":
            case "adjuntarDocumento":
                editText(pregunta);break;
            case "matrizElegir": matrizRadioButtons(pregunta); break;
            case "matrizSeleccion": matrizSelects(pregunta); break;
            case "matrizMarcar": matrizCheckBox(pregunta); break;
            case "matrizAbiertas": matrizEditText(pregunta); break;
            case "selectPreDep": spinnerPreDep(pregunta); break;
            case "enrutamiento": spinner(pregunta); break;
        }
    }

    /**
     * Titles get the id question id * 1000 and explanations question id * 5000;
     * eventoCamposOcultar finds them with findViewById. Question 7 gives 7000 and 35000. The title
     * call adds the explanation by calling itself once with esExplicacion true. getExplicacion
     * must not be null, since equals is called on it.
     */
    public void textView(Pregunta pregunta, boolean esExplicacion){
        JustifiedTextView textView = new JustifiedTextView(this);
        String texto = esExplicacion ? pregunta.getExplicacion() : pregunta.getPregunta();
        textView.setText(texto);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if(esExplicacion){
            textView.setId(pregunta.get_id() * 5000);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
        }
        else{
            textView.setId(pregunta.get_id() * 1000);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setTextAppearance(this, android.R.style.TextAppearance_Medium);
            layoutParams.setMargins(0,40,0,0);
        }

        textView.setLayoutParams(layoutParams);
        linearLayoutPreguntas.addView(textView);

        if(!pregunta.getExplicacion().equals("") && !esExplicacion){
            textView(pregunta, true);
        }
    }

    /**
     * Builds the routed category list for option posicion. columnas and nota hold one
     * ';'-separated entry per option, each a ','-separated list of category ids or subcategory
     * ids. With columnas "3,4;5", nota "10;12" and posicion 1, only category 5 is kept, with only
     * subcategory 12. The list restarts from encuesta each time, so a new choice reroutes from the
     * full survey.
     */
    public void enrutamiento(int posicion, Pregunta pregunta) {
        this.categorias = (ArrayList<Categoria>) this.encuesta.getCategorias().clone();

        String[] columnas = pregunta.getColumnas().split(";");
        String[] notas = pregunta.getNota().split(";");
        String[] ruta = columnas[posicion].split(",");
        String[] rutaSubcates = notas[posicion].split(",");

        ArrayList<Categoria> lCategorias = new ArrayList<>();

        // Categories are kept in route order, not survey order. Each is cloned, so
        // setSubcategorias below works on copies. Empty entries are skipped.
        for(String ruta1 : ruta) {
            if(!ruta1.equals("")) {
                for (Categoria categoria : this.categorias){
                    if(Integer.parseInt(ruta1) == categoria.get_id()){
                        try{
                            Categoria c = (Categoria) categoria.clone();
                            lCategorias.add(c);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

        // Each kept category keeps only the listed subcategories, in the category's own order. A
        // listed id that belongs to another category is simply not found here.
        for(Categoria cate : lCategorias) {
            ArrayList<Subcategoria> sub = new ArrayList<>();

            for (Subcategoria subcategorias : cate.getSubcategorias()) {
                for (String rutaSubcates1: rutaSubcates) {
                    if(Integer.parseInt(rutaSubcates1) == subcategorias.get_id()){
                        sub.add(subcategorias);
                    }
                }
            }
            cate.setSubcategorias(sub);
        }

        // The current category is cloned with only the current subcategory, the one holding the
        // routing question, and put first. The routing page therefore stays page 2, and the routed
        // pages follow it.
        ArrayList<Subcategoria> subcate = new ArrayList<>();
        try{
            Subcategoria sub = (Subcategoria) this.subcategoriaActual.clone();
            subcate.add(sub);

            Categoria categoria = (Categoria) this.categoriaActual.clone();
            lCategorias.add(0, categoria);

            lCategorias.get(0).setSubcategorias(null);
            lCategorias.get(0).setSubcategorias(subcate);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // The current category becomes element 0, and the indices and page counters point at its
        // only subcategory. The page count and label are recomputed for the new route.
        this.categorias = (ArrayList<Categoria>) lCategorias.clone();
        this.categoriaActual = categorias.get(0);
        indiceCategoriaActual = 0;
        indiceSubcategoriaActual = 0;
        paginaActual = 1;
        contadorSubcategorias = 2;

        totalSubcategorias = cantSubcategorias() + 1;
        ennumeracion();
    }

    /**
     * Builds the text input for every edit-text type. The edit text's id is the question id, which
     * campoPorId and idCampo rely on. Only adjuntarDocumento nests it inside extra layouts; the
     * other types add it straight to the question layout.
     */
    public void editText(Pregunta pregunta){

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(linearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(linearLayout2.VERTICAL);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        EditText editText = new EditText(this);
        editText.setId(pregunta.get_id());


        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setBackground(ContextCompat.getDrawable(context, R.drawable.edit_text_trans));

        switch (pregunta.getTipoCampo()){
            case "textfield": editText.setRawInputType(InputType.TYPE_CLASS_TEXT); linearLayoutPreguntas.addView(editText);break;
            case "number": editText.setRawInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL); linearLayoutPreguntas.addView(editText);break;
            // Date and coordinate fields are not focusable, so the keyboard never opens and a tap
            // reaches the click listener instead.
            case "preFecha":
                editText.setRawInputType(InputType.TYPE_CLASS_DATETIME);
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.obtenerFecha(editText, context);
                    }
                });
                linearLayoutPreguntas.addView(editText);
            break;
            case "coordenadas":
                editText.setFocusable(false);
                editText.setClickable(true);
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mapa opens only when location permission is already granted. Otherwise
                        // checkPermissions starts a request and the tap must be repeated.
                        if(checkPermissions())
                            new Mapa(context, editText);
                    }
                });
                linearLayoutPreguntas.addView(editText);
                break;
            case "adjuntarDocumento":

                // The text column gets width 0 with weight 1, the button column about 1 px with
                // weight 3.2, so the leftover width splits about 1 : 3.2. At density 2 the widths
                // are (int)0.5 = 0 and (int)3.0 = 3 px.
                float scale = getResources().getDisplayMetrics().density;
                TableLayout.LayoutParams parametros1 = new TableLayout.LayoutParams((int) (0 * scale + 0.5f), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                TableLayout.LayoutParams parametros2 = new TableLayout.LayoutParams((int) (1 * scale + 1), LinearLayout.LayoutParams.WRAP_CONTENT, 3.2f);

                LinearLayout linearLayout3 = new LinearLayout(this);
                linearLayout3.setOrientation(linearLayout3.VERTICAL);
                linearLayout3.setLayoutParams(parametros1);

                LinearLayout linearLayout4 = new LinearLayout(this);
                linearLayout4.setOrientation(linearLayout4.VERTICAL);
                linearLayout4.setLayoutParams(parametros2);

                // The field holds the button of the most recently drawn adjuntarDocumento
                // question until a button is tapped, then the tapped one. onActivityResult sets
                // the thumbnail on that button.
                ButuImag = new ImageButton(this);

                ButuImag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ButuImag = (ImageButton) v;
                        // From Android 13 the gallery check uses READ_MEDIA_IMAGES; below Android
                        // 13 it uses READ_EXTERNAL_STORAGE. Both permissions must be granted
                        // before the chooser opens.
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            if(ContextCompat.checkSelfPermission(EncuestaActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(EncuestaActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED){
                                // editText and pregunta are the ones captured when this question
                                // was drawn, so the chooser targets this question's id.
                                addEventDatoAdjunto(editText, pregunta, ButuImag);
                            }else{
                                PedirPermisoCamaraFotos();
                            }
                        }else{
                            if(ContextCompat.checkSelfPermission(EncuestaActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(EncuestaActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                                addEventDatoAdjunto(editText, pregunta, ButuImag);
                            }else{
                                PedirPermisoCamaraFotos();
                            }
                        }
                    }
                });

                ButuImag.setBackground(ContextCompat.getDrawable(context, R.drawable.button_transparent_file));

                linearLayout3.addView(editText);

                linearLayout.addView(linearLayout3);

                linearLayout4.addView(ButuImag);
                TextView captionFoto = new TextView(this);
                captionFoto.setText("Foto");
                linearLayout4.addView(captionFoto);
                linearLayout.addView(linearLayout4);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);

                linearLayoutPreguntas.addView(linearLayout);
                break;
        }

        // A stored answer is shown again; for adjuntarDocumento it is the image file name. Every
        // edit-text type is registered for saving and for the mandatory check.
        if(pregunta.getRespuesta() != null)
            editText.setText(pregunta.getRespuesta().getValor());

        respuestasEditText.put(pregunta, editText);
    }

    /**
     * Offers gallery, camera or cancel, recognising the choice by comparing its label. The strings
     * in opciones and in the checks must therefore stay identical. The edit text's id, which is
     * the question id, becomes idCampo for the result.
     */
    public void addEventDatoAdjunto(final EditText editText, final Pregunta pregunta, final ImageButton ButuImag){
        System.gc();
        final CharSequence[] opciones = {"Elegir foto de la galería", "Tomar foto", "Cancelar"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Elige una opción (Máximo 1 imagen)");
        builder.setItems(opciones, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(opciones[i].equals("Elegir foto de la galería")) {
                    agregarImagenGaleria(editText.getId());
                }
                else if(opciones[i].equals("Tomar foto")) {
                    tomarFoto(editText.getId());
                }
                else{
                    dialogInterface.dismiss();
                }
            }
        });
        builder.create().show();

    }

    /**
     * Acts only when camera permission is already granted; otherwise nothing happens. The camera
     * writes into the given URI and returns no image data, so the path is kept in currentPhotoPath
     * for result code 50. The authority must match a FileProvider declared for the app, or
     * getUriForFile throws.
     */
    public void tomarFoto(int idCampo){

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            Intent intentCamara = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File photoFile = null;
            try {
                 photoFile = createTemporalFile();
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception ex) {
                Log.e("Error", ex.toString());
            }
            if (photoFile != null) {

                Uri photoURI =  FileProvider.getUriForFile(this, "siam.sigaind.com.siiam.fileprovider", photoFile);

                Toast.makeText(context, "Abriendo cámara...", Toast.LENGTH_SHORT).show();
                intentCamara.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intentCamara, 50);
                this.idCampo = idCampo;
            }
        }
    }

    /**
     * Opens a chooser for ACTION_PICK on the image collection with multiple selection allowed. The
     * result returns as request code 10, where more than one image is refused.
     */
    private void agregarImagenGaleria(int idCampo){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "Selecciona la Aplicación"), 10);
        this.idCampo = idCampo;
    }
    /**
     * Creates an empty file with a unique suffix through File.createTempFile. On Android 10 and
     * later it goes in the app's Pictures directory; below that, in the default temp directory. On
     * IOException it logs and returns null.
     */
    private File createImageFile(){
        File image = null;
        try {
            String fechaHora = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName ="Encuesta" + fechaHora + "_";
            File storageDir = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
            currentPhotoPath = image.getAbsolutePath();
        } catch (FileNotFoundException e){
            Log.e("SEGUIMIENTO", "createImageFile: FileNotFoundException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("SEGUIMIENTO", "createImageFile: IOException: " + e.getMessage());
            e.printStackTrace();
        }
        return image;
    }
    /**
     * Copies the stream to a new file in 8 KiB blocks and returns that file, or null for a null
     * stream. The input stream is left for the caller to close, and a read or write error
     * propagates as IOException.
     */
    private File createTemporalFileFrom(InputStream inputStream) throws IOException {
        File targetFile = null;
        if(inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            targetFile = createTemporalFile();
            OutputStream outputStream = new FileOutputStream(targetFile);
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            try {
                outputStream.close();
            } catch (IOException e) {
                Log.e("APPDEMO",  "createTemporalFileFrom: IOException: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return targetFile;
    }
    /**
     * Only builds the path; no file is created on disk here. The name uses a second-resolution
     * timestamp, so two calls in the same second give the same path. PhotoRuta keeps just the
     * name, and that name is what becomes the answer.
     */
    private File createTemporalFile(){
        //path de almacenamiento
        String fechaHora = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName ="Encuesta" + fechaHora + "_" + ".jpg";
        String rutaArchivo = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + imageFileName;
        PhotoRuta = imageFileName;
        System.out.println(imageFileName);
        File nuevoArchivo = new File(rutaArchivo);
        return nuevoArchivo;
    }

    /**
     * Copies the picked content into the app's own file and returns its absolute path. It returns
     * null when the URI has no authority or the copy fails. As a side effect, PhotoRuta becomes
     * the new file's name.
     */
    public String getImagePathFromInputStreamUri(Uri uri) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri);
                File photoFile = createTemporalFileFrom(inputStream);

                filePath = photoFile.getAbsolutePath();

            } catch (FileNotFoundException e) {
                Log.e("APPDEMO",  "getImagePathFromInputStreamUri: FileNotFoundException " + e.getMessage());
            } catch (IOException e) {
                Log.e("APPDEMO",  "getImagePathFromInputStreamUri: IOException " + e.getMessage());
            } finally {
                try {
                    if(inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Log.e("APPDEMO",  "getImagePathFromInputStreamUri: IOException " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        switch (requestCode){
            case 10:
                if(resultCode == RESULT_OK){
                    ClipData clipData;
                    try {
                        // When the picker returns a single item without ClipData, requireNonNull
                        // throws. The catch below then copies data.getData(), sets the answer
                        // text and shows the thumbnail.
                        clipData = data.getClipData();
                        int cantidadImages = Objects.requireNonNull(clipData).getItemCount();
                        // Picking more than one image shows an alert and changes nothing.
                        if(cantidadImages > 1){
                            Util.alert(context, "Error", "Puedes cargar maximo 1 imagen");
                        }
                        else{
                            for(int i = 0; i < cantidadImages; i++){
                                // Each image is copied first, because decodeFile needs a file path
                                // rather than a content URI.
                                path = getImagePathFromInputStreamUri(data.getClipData().getItemAt(i).getUri());
                                currentPhotoPath = path;
                                Bitmap bitmap = BitmapFactory.decodeFile(path);

                                // The thumbnail is forced to 200 x 200 without keeping the aspect
                                // ratio, then rotated 90 degrees.
                                Bitmap bit2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                ButuImag.setBackground(ContextCompat.getDrawable(context, R.drawable.botton_transparent_file_2));
                                ButuImag.setImageBitmap(bit2);
                                ButuImag.setRotation(90);

                                if(respuestasEditText.size() > 0) {
                                    for (Pregunta pregunta : respuestasEditText.keySet()) {
                                        String tipo = pregunta.getTipoCampo();

                                        switch (tipo) {
                                            case "adjuntarDocumento":
                                                if (pregunta.get_id() == idCampo){
                                                    String path2 = PhotoRuta;
                                                    respuestasEditText.get(pregunta).setText(path2);
                                                }

                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the try block lands here, not only a missing ClipData.
                        // The single URI is copied again, and the thumbnail is set only if
                        // decoding succeeds.
                        path = getImagePathFromInputStreamUri(data.getData());
                        if (path != null) {
                            currentPhotoPath = path;
                            for (Pregunta pregunta : respuestasEditText.keySet()) {
                                if (pregunta.getTipoCampo().equals("adjuntarDocumento") && pregunta.get_id() == idCampo)
                                    respuestasEditText.get(pregunta).setText(PhotoRuta);
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            if (bitmap != null) {
                                ButuImag.setBackground(ContextCompat.getDrawable(context, R.drawable.botton_transparent_file_2));
                                ButuImag.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 200, 200, true));
                                ButuImag.setRotation(90);
                            }
                        }

                    }
                    Log.i("Dialogos", "Se cargo la foto");

                }
                break;
            case 50:
                if(resultCode == RESULT_OK){

                    Log.i("Dialogos", "Se guardo la foto");

                    // The camera wrote into the file whose path tomarFoto kept, so
                    // currentPhotoPath must still hold it when the result arrives.
                    Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);

                    Bitmap bit2 = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    ButuImag.setBackground(ContextCompat.getDrawable(context, R.drawable.botton_transparent_file_2));
                    ButuImag.setImageBitmap(bit2);
                    ButuImag.setRotation(90);

                    if(respuestasEditText.size() > 0) {
                        for (Pregunta pregunta : respuestasEditText.keySet()) {
                            String tipo = pregunta.getTipoCampo();

                            switch (tipo) {
                                case "adjuntarDocumento":
                                    if (pregunta.get_id() == idCampo){
                                    String path2 = PhotoRuta;
                                    respuestasEditText.get(pregunta).setText(path2);

                                    }

                                    break;
                            }
                        }
                    }
                }
                break;
            case 500:
                if(resultCode == RESULT_OK){

                    Log.i("Dialogos", "Accion: no c x2");
                }
                break;
        }

    }

    /**
     * Registers a dependent select; an earlier registration for the same id lends its spinner.
     * obligatorio 1 means the select has a parent, and columnas holds the parent question id. That
     * parent's select must already be in selectsPreDep; otherwise get returns null and getSpinner
     * throws. nota names the table the options come from.
     */
    public void spinnerPreDep(Pregunta pregunta){
        Spinner spinner = selectsPreDep.get(pregunta.get_id()) != null ? selectsPreDep.get(pregunta.get_id()).getSpinner() : new Spinner(this, Spinner.MODE_DIALOG);
        spinner.setId(pregunta.get_id());

        linearLayoutPreguntas.addView(spinner);

        respuestasSelectPreDep.put(pregunta, spinner);

        SelectPreDep selectPreDep = new SelectPreDep();
        selectPreDep.setPregunta(pregunta);
        selectPreDep.setSpinner(spinner);

        if(pregunta.getObligatorio() == 1){
            int idPregunta = Integer.parseInt(pregunta.getColumnas());
            Spinner dependiente = selectsPreDep.get(idPregunta).getSpinner();
            selectPreDep.setSpinnerDependiente(dependiente);
        }

        selectPreDep.setTabla(pregunta.getNota());

        selectsPreDep.put(pregunta.get_id(), selectPreDep);
    }

    /**
     * Each box is tagged "questionId-index", for example 12-2 for the third option. Saved answers
     * are ';'-separated entries "text\true\tag", split here on a single backslash. A box is
     * checked when its tag equals an entry's third part, so "Azul\true\12-2" checks box 12-2.
     */
    public void checkBox(Pregunta pregunta){
        String[] valoresDefault = pregunta.getValores_default().split(";");
        List<CheckBox> checkBoxes = new ArrayList<>();

        for(int i = 0; i < valoresDefault.length; i++){
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(valoresDefault[i]);
            checkBox.setTag(pregunta.get_id() + "-" + i);

            linearLayoutPreguntas.addView(checkBox);
            checkBoxes.add(checkBox);
        }

        respuestasCheckBox.put(pregunta, checkBoxes);

        if(pregunta.getRespuesta() != null){
            if(!pregunta.getRespuesta().getValor().equals("")){
                // The loop walks every checkbox question already on the page, but tags carry the
                // question id, so only this question's boxes can match.
                for(Pregunta ques : respuestasCheckBox.keySet()){
                    for(int i = 0; i < respuestasCheckBox.get(ques).size(); i++){
                        CheckBox checkBox = respuestasCheckBox.get(ques).get(i);
                        String[] respuestas = pregunta.getRespuesta().getValor().split(";");
                        for(String respuesta : respuestas){
                            String[] partes = respuesta.split("\\\\");
                            if(checkBox.getTag().equals(partes[2])){
                                checkBox.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public void radioGroup(Pregunta pregunta){
        String tagRespuesta = "";

        // The saved tag comes from the first ';' entry only, since a radio answer holds one entry
        // such as "No\true\9-1".
        if(pregunta.getRespuesta() != null){
            String[] respuestas = pregunta.getRespuesta().getValor().split(";");
            String[] partes = respuestas[0].split("\\\\");
            tagRespuesta = partes[2];
        }

        String[] valoresDefault = pregunta.getValores_default().split(";");

        String[] eventoCampos = pregunta.getColumnas().split(";");
        String[] atributos_campos = pregunta.getNota().split(";");

        // Button ids are the option index, which guardarRespuestas reads back as the tag suffix.
        // The first option is checked by default and the saved one replaces it, so the group
        // always has a selection.
        RadioButton[] rb = new RadioButton[valoresDefault.length];
        RadioGroup rg = new RadioGroup(this);

        rg.setId(pregunta.get_id());

        rg.setOrientation(RadioGroup.VERTICAL);

        for(int i = 0; i < valoresDefault.length; i++){
            rb[i]  = new RadioButton(this);
            rb[i].setText(valoresDefault[i]);
            rb[i].setId(i);
            rb[i].setTag(pregunta.get_id() + "-" + i);
            if(i == 0)
                rb[i].setChecked(true);

            rg.addView(rb[i]);

            if(rb[i].getTag().equals(tagRespuesta))
                rb[i].setChecked(true);

            // Entry i of columnas is an action and entry i of nota the target question id.
            // columnas "disabled;required" with nota "15;15" makes option 0 hide question 15 and
            // option 1 show it as mandatory. Rules run on click only, so a restored selection does
            // not apply its rule. Options past the last entry get no rule.
            if(!pregunta.getColumnas().equals("")){//AGREGANDO EVENTO AL RADIOBUTTON
                final int finalI = i;
                rb[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int cantidadCamposOpcion = eventoCampos.length;

                        if((finalI+1) <= cantidadCamposOpcion){
                            Log.i("SEGUIMIENTO APPDEMO", "onClick: El evento del boton es: " + eventoCampos[finalI] + " | " + atributos_campos[finalI]);
                            eventoCamposOcultar(pregunta, eventoCampos[finalI], atributos_campos[finalI]);
                        }
                    }
                });
            }
         }
        linearLayoutPreguntas.addView(rg);

        respuestasRadioButton.put(pregunta, rg);
    }

    /**
     * Options are the ';'-separated default values. The saved answer is the item's text, which
     * Util.obtenerPosicionItemDefinidos turns back into a position.
     */
    public void spinner(Pregunta pregunta){
        String[] lista = pregunta.getValores_default().split(";");
        List<String> lista2 = new ArrayList<>();
        Collections.addAll(lista2, lista);

        Spinner spinner = new Spinner(this, Spinner.MODE_DIALOG);
        spinner.setId(pregunta.get_id());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lista2);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.shadow_border_spinner));

        // A routing select rebuilds categorias through enrutamiento whenever its selection
        // changes, so the page count follows the chosen option.
        if(pregunta.getTipoCampo().equals("enrutamiento")){
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    enrutamiento(position, pregunta);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        linearLayoutPreguntas.addView(spinner);

        if(pregunta.getRespuesta() != null)
            spinner.setSelection(Util.obtenerPosicionItemDefinidos(spinner, pregunta.getRespuesta().getValor()));
        respuestasSpinner.put(pregunta, spinner);
    }

    /**
     * Sub-questions are rebuilt on every draw, so the saved parent answer is spread back over the
     * rows. Each entry's third backslash part is "question-row-column"; "Bueno\true\25-1-3"
     * restores row 25-1 with value 25-1-3.
     */
    public void matrizRadioButtons(Pregunta pregunta){
        PreguntaMatriz preguntaMatriz = getSubPreguntas(pregunta);

        List<Pregunta> lista = preguntaMatriz.getListSubPreguntas();
        String[] opciones = preguntaMatriz.getOpciones();
        String tipo = preguntaMatriz.getTipo();

        if(pregunta.getRespuesta() != null) {
            String respuesta = pregunta.getRespuesta().getValor();
            String[] respuestas = respuesta.split(";");

            for (String value : respuestas) {
                String[] datos = value.split("\\\\")[2].split("-");

                String idSubpregunta = datos[0] + "-" + datos[1];

                for (int i = 0; i < lista.size(); i++) {
                    Pregunta pregunta1 = lista.get(i);
                    if (idSubpregunta.equals(pregunta1.getIdSubpregunta())) {
                        Respuesta respuesta1 = new Respuesta();
                        respuesta1.setValor(value.split("\\\\")[2]);
                        pregunta1.setRespuesta(respuesta1);
                    }
                }
            }
        }

        // The same list object is kept, so guardarRespuestas reads the row answers from the
        // objects the adapter was given.
        inicializarRecycler(lista, opciones, tipo, null, pregunta.get_id());
        respuestasMatrizRadioButton.put(pregunta,lista);


    }

    /**
     * Works like matrizRadioButtons, but a row may hold several marks, so the values of one row
     * are joined with ';', for example 25-1-1;25-1-3.
     */
    public void matrizCheckBox(Pregunta pregunta){
        PreguntaMatriz preguntaMatriz = getSubPreguntas(pregunta);
        List<Pregunta> listaSubpreguntas = preguntaMatriz.getListSubPreguntas();
        String[] opciones = preguntaMatriz.getOpciones();
        String tipo = preguntaMatriz.getTipo();

        if(pregunta.getRespuesta() != null) {
            String respuestaPregunta = pregunta.getRespuesta().getValor();
            String[] respuestas = respuestaPregunta.split(";");

            for (String resp : respuestas) {
                String valor = resp.split("\\\\")[2];
                //ej: 25-1
                String subpreg = valor.split("-")[0] + "-" + valor.split("-")[1];

                for (int i = 0; i < listaSubpreguntas.size(); i++) {
                    Pregunta pregunta1 = listaSubpreguntas.get(i);
                    //son iguales
                    if (subpreg.equals(pregunta1.getIdSubpregunta())) {
                        if (pregunta1.getRespuesta() != null) {
                            Respuesta respuesta = pregunta1.getRespuesta();
                            String valor1 = respuesta.getValor() + ";" + valor;
                            pregunta1.getRespuesta().setValor(valor1);
                        } else {
                            Respuesta respuesta = new Respuesta();
                            respuesta.setValor(valor);
                            pregunta1.setRespuesta(respuesta);
                        }
                    }
                }
            }
        }
        inicializarRecycler(listaSubpreguntas, opciones, tipo, null, pregunta.get_id());
        respuestasMatrizCheckBox.put(pregunta, listaSubpreguntas);
    }

    /**
     * Here the row id comes from the second backslash part, and the row keeps the whole entry.
     * Entries of one row are joined with ';' as they were saved.
     */
    public void matrizEditText(Pregunta pregunta){
        PreguntaMatriz preguntaMatriz = getSubPreguntas(pregunta);
        List<Pregunta> listaSubpreguntas = preguntaMatriz.getListSubPreguntas();
        String[] opciones = preguntaMatriz.getOpciones();
        String tipo = preguntaMatriz.getTipo();


            if(pregunta.getRespuesta() != null) {
                String respuestaPregunta = pregunta.getRespuesta().getValor();
                String[] respuestas = respuestaPregunta.split(";");

                for (String resp : respuestas) {
                    String valor = resp.split("\\\\")[1];
                    //ej: 25-1
                    String subpreg = valor.split("-")[0] + "-" + valor.split("-")[1];

                    for (int i = 0; i < listaSubpreguntas.size(); i++) {
                        Pregunta pregunta1 = listaSubpreguntas.get(i);
                        //son iguales
                        if (subpreg.equals(pregunta1.getIdSubpregunta())) {
                            if (pregunta1.getRespuesta() != null) {
                                Respuesta respuesta = pregunta1.getRespuesta();
                                String valor1 = respuesta.getValor() + ";" + resp;
                                pregunta1.getRespuesta().setValor(valor1);
                            } else {
                                Respuesta respuesta = new Respuesta();
                                respuesta.setValor(resp);
                                pregunta1.setRespuesta(respuesta);
                            }
                        }
                    }
                }
            }


        inicializarRecycler(listaSubpreguntas, opciones, tipo, null, pregunta.get_id());
        respuestasMatrizEditText.put(pregunta, listaSubpreguntas);
    }

    /**
     * Restores like matrizEditText, and also passes the per-column value lists from
     * getSubPreguntas to the adapter.
     */
    public void matrizSelects(Pregunta pregunta){
        PreguntaMatriz preguntaMatriz = getSubPreguntas(pregunta);
        List<Pregunta> listaSubpreguntas = preguntaMatriz.getListSubPreguntas();
        String[] opciones = preguntaMatriz.getOpciones();
        String[] valoresMatriz = preguntaMatriz.getValores();
        String tipo = preguntaMatriz.getTipo();

        if(pregunta.getRespuesta() != null) {
            String respuestaPregunta = pregunta.getRespuesta().getValor();
            String[] respuestas = respuestaPregunta.split(";");

            for (String resp : respuestas) {
                String valor = resp.split("\\\\")[1];
                //ej: 25-1
                String subpreg = valor.split("-")[0] + "-" + valor.split("-")[1];

                for (int i = 0; i < listaSubpreguntas.size(); i++) {
                    Pregunta pregunta1 = listaSubpreguntas.get(i);
                    //son iguales
                    if (subpreg.equals(pregunta1.getIdSubpregunta())) {
                        if (pregunta1.getRespuesta() != null) {
                            Respuesta respuesta = pregunta1.getRespuesta();
                            String valor1 = respuesta.getValor() + ";" + resp;
                            pregunta1.getRespuesta().setValor(valor1);
                        } else {
                            Respuesta respuesta = new Respuesta();
                            respuesta.setValor(resp);
                            pregunta1.setRespuesta(respuesta);
                        }
                    }
                }
            }
        }
        inicializarRecycler(listaSubpreguntas, opciones, tipo, valoresMatriz, pregunta.get_id());
        respuestasMatrizSelect.put(pregunta,listaSubpreguntas);
    }

    /**
     * Each matrix becomes a RecyclerView under its title. Nested scrolling is off so the outer
     * NestedScrollView does the scrolling. The id is the question id, so eventoCamposOcultar can
     * find it with campoPorId.
     */
    public void inicializarRecycler(List<Pregunta> lista, String[] opciones, String tipo, String[] valores, int id){
        Log.i("SEGUIMIENTO", "inicializarRecycler: " + id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(linearLayoutManager);

        PreguntaMatrizAdapterRecycler adapter = new PreguntaMatrizAdapterRecycler(this, lista, opciones, tipo, valores);
        recyclerView.setAdapter(adapter);

        recyclerView.setId(id);
        linearLayoutPreguntas.addView(recyclerView);
    }

    /**
     * Rows come from nota and columns from columnas, both ';'-separated. Rows get ids
     * "questionId-row" counted from 1, such as 25-1 and 25-2. For matrizSeleccion, valores_default
     * holds one '/'-separated option list per column, and a single list is copied to every column:
     * columnas "A;B;C" with "x;y" gives three "x;y" lists. Other matrix types get null values.
     */
    public PreguntaMatriz getSubPreguntas(Pregunta pregunta){

        String[] notas = pregunta.getNota().split(";");
        String[] opciones = pregunta.getColumnas().split(";");

        String tipo = pregunta.getTipoCampo();
        String[] valoresMatriz = null;
        List<Pregunta> lista = new ArrayList<>();

        if(tipo.equals("matrizSeleccion")){
            valoresMatriz = pregunta.getValores_default().split("/");
            if(valoresMatriz.length == 1){
                valoresMatriz = new String[opciones.length];
                for(int i = 0; i < opciones.length; i++)
                    valoresMatriz[i] = pregunta.getValores_default();
            }
        }
        for(int i = 0; i < notas.length; i++){
            Pregunta preguntaMatriz = new Pregunta();
            preguntaMatriz.setIdSubpregunta(pregunta.get_id()+"-"+(i+1));
            preguntaMatriz.setPregunta(notas[i]);
            preguntaMatriz.setRespuesta(null);

            lista.add(preguntaMatriz);
        }

        PreguntaMatriz preguntaMatriz = new PreguntaMatriz();
        preguntaMatriz.setListSubPreguntas(lista);
        preguntaMatriz.setOpciones(opciones);
        preguntaMatriz.setTipo(tipo);
        preguntaMatriz.setValores(valoresMatriz);

        return preguntaMatriz;
    }

    /**
     * The button's own text picks the new state in actualizarAsignacion. A survey with no
     * subcategories (total below 2) skips guardarRespuestas; otherwise a failed check keeps the
     * user on the page.
     */
    public void finalizar(View view) throws JSONException {
        if(totalSubcategorias < 2){
            Button button = findViewById(view.getId());
            String titulo = button.getText().toString().trim();

            actualizarAsignacion(titulo);
            insertarRegistrosEnBD();

            // FLAG_ACTIVITY_CLEAR_TOP returns to EncuestasAsignadasActivity when it is already in
            // the task and removes the activities above it, this form included.
            Intent intent = new Intent(this, EncuestasAsignadasActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            if(guardarRespuestas()) {
                Button button = findViewById(view.getId());
                String titulo = button.getText().toString().trim();

                actualizarAsignacion(titulo);
                insertarRegistrosEnBD();

                Intent intent = new Intent(this, EncuestasAsignadasActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Sums the subcategory counts of categorias, counting a null list as 0. After routing, it
     * counts only the routed list.
     */
    private int cantSubcategorias(){
        int tamano = 0;
        for(int i = 0; i < categorias.size(); i++){
            if(categorias.get(i).getSubcategorias() != null){
                tamano += categorias.get(i).getSubcategorias().size();
            }
        }

        return tamano;
    }

    /**
     * Copies the current page's views into the Respuesta objects and returns false only when a
     * mandatory edit text is empty, after marking and focusing it. HashMap order is not defined,
     * so edit texts visited before the failing one may already be written. Only edit texts are
     * checked for being mandatory.
     */
    public boolean guardarRespuestas(){
        if(respuestasEditText.size() > 0){
            for(Pregunta pregunta : respuestasEditText.keySet()){
                if(pregunta.getObligatorio() == 1){
                    if(respuestasEditText.get(pregunta).getText().toString().trim().equals("")){
                        respuestasEditText.get(pregunta).setError(getResources().getString(R.string.obligatorio));
                        respuestasEditText.get(pregunta).requestFocus();
                        return false;
                    }
                }

                if(pregunta.getRespuesta() != null){
                    pregunta.getRespuesta().setValor(respuestasEditText.get(pregunta).getText().toString().trim());
                }
                else{
                    Respuesta respuesta = new Respuesta();
                    respuesta.setValor(respuestasEditText.get(pregunta).getText().toString().trim());
                    respuesta.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta);
                }
            }
        }

        // A select stores the selected item's text, and spinner() passes that text to
        // Util.obtenerPosicionItemDefinidos when the page is drawn again.
        if(respuestasSpinner.size() > 0){
            for(Pregunta pregunta : respuestasSpinner.keySet()){
                if(pregunta.getRespuesta() != null){
                    pregunta.getRespuesta().setValor( respuestasSpinner.get(pregunta).getSelectedItem()+"");
                }
                else{
                    Respuesta respuesta = new Respuesta();
                    respuesta.setValor(respuestasSpinner.get(pregunta).getSelectedItem()+"");
                    respuesta.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta);
                }
            }
        }

        if(respuestasRadioButton.size() > 0){
            for(Pregunta pregunta : respuestasRadioButton.keySet()){
                RadioGroup group = respuestasRadioButton.get(pregunta);

                // getCheckedRadioButtonId is the option index, because radioGroup() sets button
                // ids to indices. The value becomes "text\true\questionId-index", for example
                // "No\true\9-1".
                int seleccion = group.getCheckedRadioButtonId();

                RadioButton radioButton = group.findViewById(seleccion);
                int posicion = group.indexOfChild(radioButton);
                RadioButton rb = (RadioButton) group.getChildAt(posicion);

                String texto = (String) rb.getText();
                boolean esta = true;
                String tag = pregunta.get_id() + "-" + seleccion;

                String valor = texto+"\\"+esta+"\\"+tag;

                if(pregunta.getRespuesta() != null) {
                    pregunta.getRespuesta().setValor(valor);
                }
                else{
                    Respuesta respuesta = new Respuesta();
                    respuesta.setValor(valor);
                    respuesta.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta);
                }
            }
        }

        // Checked boxes become "text\true\tag;" entries. An empty result overwrites an existing
        // answer, but no new answer is created when nothing is checked.
        if(respuestasCheckBox.size() > 0){
            for(Pregunta pregunta : respuestasCheckBox.keySet()){
                StringBuilder tags = new StringBuilder();

                for(int i = 0; i < respuestasCheckBox.get(pregunta).size(); i++){

                    CheckBox checkBox = respuestasCheckBox.get(pregunta).get(i);

                    if(checkBox.isChecked()){
                        tags.append(checkBox.getText().toString());
                        tags.append("\\").append("true").append("\\");
                        tags.append(checkBox.getTag()).append(";");
                    }
                }
                if(pregunta.getRespuesta() != null){
                    pregunta.getRespuesta().setValor(tags.toString());
                }
                else if(!tags.toString().equals("")){
                    Respuesta respuesta = new Respuesta();
                    respuesta.setValor(tags.toString());
                    respuesta.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta);
                }
            }
        }

        // Table-backed selects store the chosen SpinnerObject id. A spinner with no selected item
        // stores nothing.
        if(respuestasSelectPreDep.size() > 0){
            for(Pregunta pregunta : respuestasSelectPreDep.keySet()){

                if((SpinnerObject) respuestasSelectPreDep.get(pregunta).getSelectedItem() != null){
                    int id = ((SpinnerObject) respuestasSelectPreDep.get(pregunta).getSelectedItem()).getId();
                    if(pregunta.getRespuesta() != null){
                        pregunta.getRespuesta().setValor(id+"");
                    }
                    else{
                        Respuesta respuesta = new Respuesta();
                        respuesta.setValor(id+"");
                        respuesta.setRegistro(pregunta.getRegistro());

                        pregunta.setRespuesta(respuesta);
                    }
                }
            }
        }

        // Matrix answers are the row answers joined in row order; unanswered rows are skipped.
        if(respuestasMatrizRadioButton.size() > 0){
            for(Pregunta pregunta : respuestasMatrizRadioButton.keySet()){
                StringBuilder respuesta = new StringBuilder();

                List<Pregunta> lista = respuestasMatrizRadioButton.get(pregunta);

                for(int i = 0; i < lista.size(); i++){
                    Pregunta pregunta1 = lista.get(i);
                    Respuesta respuesta1 = pregunta1.getRespuesta();
                    if (respuesta1 != null) {
                        // Row values are joined with ';', which is added after every value here.
                        respuesta.append(respuesta1.getValor()).append(";");
                    }
                }

                if(pregunta.getRespuesta() != null){
                    pregunta.getRespuesta().setValor(respuesta.toString());
                }
                else if(!respuesta.toString().equals("")){
                    Respuesta respuesta2 = new Respuesta();
                    respuesta2.setValor(respuesta.toString());
                    respuesta2.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta2);
                }
            }
        }

        if(respuestasMatrizCheckBox.size() > 0){
            for(Pregunta pregunta : respuestasMatrizCheckBox.keySet()){
                StringBuilder respuesta = new StringBuilder();

                List<Pregunta> lista = respuestasMatrizCheckBox.get(pregunta);

                for(int i = 0; i < lista.size(); i++){
                    Pregunta pregunta1 = lista.get(i);
                    Respuesta respuesta1 = pregunta1.getRespuesta();
                    if (respuesta1 != null) {
                        // Row values are concatenated, with a ';' added after a value that does
                        // not already end with one, so the split on ';' when the page is drawn
                        // again keeps the rows apart.
                        respuesta.append(respuesta1.getValor());
                        if (respuesta.length() > 0 && respuesta.charAt(respuesta.length() - 1) != ';') respuesta.append(';');
                    }
                }

                if(pregunta.getRespuesta() != null){
                    pregunta.getRespuesta().setValor(respuesta.toString());
                }
                else if(!respuesta.toString().equals("")){
                    Respuesta respuesta2 = new Respuesta();
                    respuesta2.setValor(respuesta.toString());
                    respuesta2.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta2);
                }
            }
        }

        if(respuestasMatrizEditText.size() > 0){
            for(Pregunta pregunta : respuestasMatrizEditText.keySet()){
                StringBuilder respuesta = new StringBuilder();

                List<Pregunta> lista = respuestasMatrizEditText.get(pregunta);

                for(int i = 0; i < lista.size(); i++){
                    Pregunta pregunta1 = lista.get(i);
                    Respuesta respuesta1 = pregunta1.getRespuesta();
                    if (respuesta1 != null) {
                        respuesta.append(respuesta1.getValor());
                        if (respuesta.length() > 0 && respuesta.charAt(respuesta.length() - 1) != ';') respuesta.append(';');
                    }
                }

                if(pregunta.getRespuesta() != null){
                    pregunta.getRespuesta().setValor(respuesta.toString());
                }
                else if(!respuesta.toString().equals("")){
                    Respuesta respuesta2 = new Respuesta();
                    respuesta2.setValor(respuesta.toString());
                    respuesta2.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta2);
                }
            }
        }


        if(respuestasMatrizSelect.size() > 0){
            for(Pregunta pregunta : respuestasMatrizSelect.keySet()){
                StringBuilder respuesta = new StringBuilder();

                List<Pregunta> lista = respuestasMatrizSelect.get(pregunta);

                for(int i = 0; i < lista.size(); i++){
                    Pregunta pregunta1 = lista.get(i);
                    Respuesta respuesta1 = pregunta1.getRespuesta();
                    if (respuesta1 != null) {
                        respuesta.append(respuesta1.getValor());
                        if (respuesta.length() > 0 && respuesta.charAt(respuesta.length() - 1) != ';') respuesta.append(';');
                    }
                }

                if(pregunta.getRespuesta() != null){
                    pregunta.getRespuesta().setValor(respuesta.toString());
                }
                else if(!respuesta.toString().equals("")){
                    Respuesta respuesta2 = new Respuesta();
                    respuesta2.setValor(respuesta.toString());
                    respuesta2.setRegistro(pregunta.getRegistro());

                    pregunta.setRespuesta(respuesta2);
                }
            }
        }
        return true;
    }

    /**
     * Runs only for assignments not yet finished. The button text must equal R.string.guardar to
     * set estado 2 or R.string.guardar_session to set 1; any other text updates the row without an
     * estado key. sync is reset to 0 and erroSync cleared in a single UPDATE on
     * tt_encuesta_trabajador matched by _id.
     */
    public void actualizarAsignacion(String nuevoEstado) throws JSONException {
        int[] usuario = Util.recuperarDatosUsuario(this);
        String fechaActual = Util.fechaActual();

        if(estado != 2){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("_id", idAsignacion);
            jsonObject.put("usuUpdate", usuario[0]);
            jsonObject.put("fechaUpdate", fechaActual);
            jsonObject.put("registro", idRegistro);
            if(nuevoEstado.equals(getString(R.string.guardar))){
                estado = 2;
                jsonObject.put("estado", 2);
            }
            else if(nuevoEstado.equals(getString(R.string.guardar_session))){
                estado = 1;
                jsonObject.put("estado", 1);
            }

            jsonObject.put("sync", 0);
            jsonObject.put("erroSync", "");

            ArrayList<String> listSql = new ArrayList<>();
            String sql = Util.CrearCadenaUpdate(jsonObject, "tt_encuesta_trabajador", "_id",0);
            listSql.add(sql);

            BBDD.commitPoolUpdate(listSql, this);
        }
    }

    /**
     * Writes one statement per answered question in categorias, which after routing holds only the
     * routed questions. All statements are committed in a single BBDD.commitPoolUpdate call. A
     * JSONException skips only that question.
     */
    public void insertarRegistrosEnBD(){
        String fechaActual = Util.fechaActual();

        int[] usuario = Util.recuperarDatosUsuario(this);
        ArrayList<String> listSql = new ArrayList<>();

        for(Categoria categoria : categorias){
            List<Subcategoria> subcategorias = categoria.getSubcategorias();

            for(Subcategoria subcategoria : subcategorias){
                List<Pregunta> preguntas = subcategoria.getPreguntas();

                for(Pregunta pregunta : preguntas){
                    if(pregunta.getRespuesta() != null){
                        Respuesta respuesta = pregunta.getRespuesta();
                        try {
                            int idTabla = respuesta.getIdTabla();
                            int id = respuesta.get_id();
                            // An answer without its own registro takes the activity's registro.
                            String registro = respuesta.getRegistro() == null ? idRegistro : respuesta.getRegistro();

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("_id", id);
                            jsonObject.put("idTabla", idTabla);
                            jsonObject.put("valor", respuesta.getValor());
                            jsonObject.put("idPregunta", pregunta.get_id());
                            jsonObject.put("enc_tra_id", idAsignacion);
                            jsonObject.put("usuUpdate", usuario[0]);
                            jsonObject.put("fechaUpdate",fechaActual);
                            jsonObject.put("estId", 1);
                            jsonObject.put("empId", usuario[1]);
                            jsonObject.put("sync", 0);
                            jsonObject.put("syncFoto", 0);
                            jsonObject.put("erroSync", "");
                            jsonObject.put("registro", registro);

                            // An existing row for this registro and question is updated, matched
                            // by idTabla when positive and by _id otherwise. Without one, _id is
                            // removed so the INSERT carries none, and the create user and date are
                            // added.
                            int[] validacion = validarRegistro(pregunta.get_id());
                            String sql;
                            int idRegistro = validacion[0];
                            int idTabla2 = validacion[1];
                            if(validacion[2] == 1){
                                if(idTabla2 > 0) sql = Util.CrearCadenaUpdate(jsonObject, "tt_respuestas_encuesta", "idTabla",0);
                                else sql = Util.CrearCadenaUpdate(jsonObject, "tt_respuestas_encuesta", "_id",0);
                            }
                            else{
                                jsonObject.remove("_id");
                                jsonObject.put("usuCreate", usuario[0]);
                                jsonObject.put("fechaCreate", fechaActual);
                                sql = Util.CrearCadenaInsert(jsonObject, "tt_respuestas_encuesta", null);
                            }
                            listSql.add(sql);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        BBDD.commitPoolUpdate(listSql, this);
    }

    /**
     * Returns {_id, idTabla, 1} for the first stored row of this registro and question, or {0, 0,
     * 0} when none exists. idRegistro and idPregunta are placed into the SQL text unquoted.
     */
    public int[] validarRegistro(int idPregunta){
        int[] datos = {0, 0, 0};

        String sql = "SELECT _id, idTabla FROM tt_respuestas_encuesta WHERE registro = " + idRegistro + " AND idPregunta = " + idPregunta;
        ArrayList<String[]> resultado = Util.ejecutarSQL(this, sql, 2);
        if(resultado.size() > 0){
            int id = Integer.parseInt(resultado.get(0)[0]);//_id
            int idTabla = Integer.parseInt(resultado.get(0)[1]);//idTabla

            datos[0] = id;
            datos[1] = idTabla;
            datos[2] = 1;
        }

        return datos;
    }

    /**Cargar las selecciones predefinifas de un combostPreDep*/
    public void ponerRespuestaSelectPreDep(Respuesta respuesta, Spinner spinner) {

        // A missing answer becomes "0", so the selection stays as it is unless an item has id 0.
        // The saved value must be an integer id, since parseInt throws otherwise.
        String datoRespuesta = respuesta != null ? respuesta.getValor() : "0";

        for(int i = 0; i < spinner.getCount(); i++){
            SpinnerObject object = (SpinnerObject) spinner.getItemAtPosition(i);
            if(object.getId() == Integer.parseInt(datoRespuesta)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Maps the table label to the local table and filter. Ciudades reads Municipio with idReg
     * equal to the given id. Regiones reads Region with idPais equal to the given id, or a fixed
     * idPais when the id is 0 or less. Paises reads all of Pais. Any other label is used as the
     * table name unchanged, with no filter.
     */
    public void inicializarSelectPreDep(Spinner dependiente, String tabla, int idPais){

        String SQL = "";
        switch (tabla){
            case "Ciudades":
                tabla = "Municipio";
                SQL = idPais > 0 ? " WHERE idReg = " + idPais : "";
                break;
            case "Regiones":
                tabla = "Region";
                SQL = idPais > 0 ? " WHERE idPais = " + idPais : " WHERE idPais = 82";
                break;
            case "Paises":
                tabla = "Pais";
                break;
        }

        List<SpinnerObject> listPaises = getAllLabels(tabla, SQL);
        ArrayAdapter<SpinnerObject> adapterPaises = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, listPaises);
        adapterPaises.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dependiente.setBackground(ContextCompat.getDrawable(context, R.drawable.shadow_border_spinner));
        dependiente.setAdapter(adapterPaises);
    }

    /**
     * A select with a parent is filled from the parent's current choice, and the parent gets a
     * listener that refills it and restores its saved answer whenever the parent's choice changes.
     * A select without a parent is filled from its own table and its answer restored at once.
     * Selects registered on earlier pages are walked too, since selectsPreDep is never cleared.
     */
    public void eventosCombosDependientes(){
        for (final int idPregunta : selectsPreDep.keySet()) {
            SelectPreDep selectPreDep = selectsPreDep.get(idPregunta);
            AdapterView dependiente = selectPreDep.getSpinnerDependiente();
            if (dependiente != null) {
                SpinnerObject objectoDep = (SpinnerObject) dependiente.getSelectedItem();
                if (objectoDep != null) {
                    int idPaisSeleccionado = objectoDep.getId();
                    String tabla = selectsPreDep.get(idPregunta).getTabla();

                    inicializarSelectPreDep(selectsPreDep.get(idPregunta).getSpinner(), tabla, idPaisSeleccionado);
                }

                dependiente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The parent's new item is read on each change; restoring after refilling
                        // keeps the saved choice when it exists among the new options.
                        SpinnerObject object = (SpinnerObject) parent.getItemAtPosition(position);
                        int idPais = object.getId();

                        String tabla = selectsPreDep.get(idPregunta).getTabla();

                        Spinner spinner = selectsPreDep.get(idPregunta).getSpinner();
                        inicializarSelectPreDep(spinner, tabla, idPais);
                        //AGREGAMOS RESPUESTA
                        Pregunta pregunta = selectsPreDep.get(idPregunta).getPregunta();
                        Respuesta respuesta = pregunta.getRespuesta();
                        ponerRespuestaSelectPreDep(respuesta, spinner);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                Spinner spinner = selectsPreDep.get(idPregunta).getSpinner();
                Pregunta pregunta = selectsPreDep.get(idPregunta).getPregunta();

                // Without a parent, the table label is read from the question's nota, the same
                // value spinnerPreDep stored as tabla.
                inicializarSelectPreDep(spinner, selectsPreDep.get(idPregunta).getPregunta().getNota(), 0);
                //AGREGAMOS RESPUESTA
                Respuesta respuesta = pregunta.getRespuesta();
                ponerRespuestaSelectPreDep(respuesta, spinner);
            }
        }
    }

    /**
     * Prints each registered select's question text and table to standard output. Its View
     * parameter fits the signature of a layout onClick handler.
     */
    public void imprimir(View view){
        if(selectsPreDep.size() > 0) {
            System.out.println("Imprimiendo spinners " + selectsPreDep.size());
            for (int id : selectsPreDep.keySet()) {
                System.out.println(selectsPreDep.get(id).getPregunta().getPregunta());
                System.out.println(selectsPreDep.get(id).getTabla());
                System.out.println();
            }
        }
    }

    /**
     * Reads _id and nombre from the given table, appends JOIN when not empty, and orders by name;
     * inicializarSelectPreDep passes a WHERE clause or an empty string. The read is wrapped in a
     * transaction. When openDatabase returns null the list stays empty, and closeDatabase is
     * called either way.
     */
    public List<SpinnerObject> getAllLabels(String tabla, String JOIN){
        List<SpinnerObject> lables = new ArrayList<>();

        String selectQuery = "SELECT _id, nombre FROM " + tabla;
        if(!JOIN.equals("")) selectQuery += JOIN;

        selectQuery += " ORDER BY nombre ASC";
        System.out.println("SQL CONSULTA " + selectQuery);

        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        if(db != null) {
            db.beginTransaction();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    SpinnerObject sp = new SpinnerObject(cursor.getInt(0), cursor.getString(1));
                    lables.add(sp);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return lables;
    }

    /**
     * Applies a radio option's rule to one question of the current subcategory. "disabled" and any
     * unknown action hide the input, title and explanation and clear the mandatory flag;
     * "required" shows them and sets the flag. A target id of 0 does nothing. The flag changes on
     * the Pregunta itself, so it lasts beyond this page, while a redrawn page shows the views
     * again.
     */
    public void eventoCamposOcultar(Pregunta pregunta, String tipoRepuesta, String camposOcultar){
        int idCampoOcultar = Util.convertStringNumero(camposOcultar);
        Log.i("SEGUIMIENTO APPDEMO", "INGRESAMOS A LA FUNCION eventoCamposOcultar : " + idCampoOcultar);
        if(idCampoOcultar != 0) {
            // The target is looked up only in the current subcategory. An id from another page
            // gives null here, and the next line throws.
            Pregunta pregunta2 = getPreguntaArray(idCampoOcultar);
            JustifiedTextView nombrePre = findViewById(idCampoOcultar*1000);
            JustifiedTextView explicacionPre = null;
            boolean necesitaExplicacion = !pregunta2.getExplicacion().equals("");

            if(necesitaExplicacion){
                explicacionPre = findViewById(idCampoOcultar*5000);
            }

            // Checkbox and attachment questions have no case, so they are left as they are.
            switch (pregunta2.getTipoCampo()){
                case "textfield":
                case "number": EditText editText = campoPorId(idCampoOcultar);

                if(tipoRepuesta.equals("disabled")){
                    editText.setVisibility(View.GONE);
                    pregunta2.setObligatorio(0);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }else if(tipoRepuesta.equals("required")){
                    pregunta2.setObligatorio(1);
                    editText.setVisibility(View.VISIBLE);
                    nombrePre.setVisibility(View.VISIBLE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.VISIBLE);
                    }
                }else{
                    pregunta2.setObligatorio(0);
                    editText.setVisibility(View.GONE);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }
                break;
                case "select":
                case "enrutamiento":
                // For selectPreDep, the same obligatorio flag is what spinnerPreDep reads to
                // decide that the select has a parent, so changing it here affects the next draw
                // of that select.
                case "selectPreDep": final Spinner spinner = campoPorId(idCampoOcultar);
                if(tipoRepuesta.equals("disabled")){
                    pregunta2.setObligatorio(0);
                    spinner.setVisibility(View.GONE);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }else if(tipoRepuesta.equals("required")){
                    pregunta2.setObligatorio(1);
                    spinner.setVisibility(View.VISIBLE);

                    nombrePre.setVisibility(View.VISIBLE);

                    if(necesitaExplicacion){
                       explicacionPre.setVisibility(View.VISIBLE);
                    }
                }else{
                    pregunta2.setObligatorio(0);
                    spinner.setVisibility(View.GONE);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }
                break;
                case "preFecha":
                case "coordenadas": EditText input = campoPorId(idCampoOcultar);
                if(tipoRepuesta.equals("disabled")){
                    input.setVisibility(View.GONE);
                    pregunta2.setObligatorio(0);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }else if(tipoRepuesta.equals("required")){
                    pregunta2.setObligatorio(1);
                    input.setVisibility(View.VISIBLE);

                    nombrePre.setVisibility(View.VISIBLE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.VISIBLE);
                    }
                }else{
                    pregunta2.setObligatorio(0);
                    input.setVisibility(View.GONE);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }
                break;
                case "radiobutton": final RadioGroup radioGroup = campoPorId(idCampoOcultar);
                if(tipoRepuesta.equals("disabled")){
                    pregunta2.setObligatorio(0);
                    radioGroup.setVisibility(View.GONE);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }else if(tipoRepuesta.equals("required")){
                    pregunta2.setObligatorio(1);
                    radioGroup.setVisibility(View.VISIBLE);

                    nombrePre.setVisibility(View.VISIBLE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.VISIBLE);
                    }

                }else{
                    pregunta2.setObligatorio(0);
                    radioGroup.setVisibility(View.GONE);

                    nombrePre.setVisibility(View.GONE);

                    if(necesitaExplicacion){
                        explicacionPre.setVisibility(View.GONE);
                    }
                }
                break;
                case "matrizElegir":
                case "matrizSeleccion":
                case "matrizMarcar":
                case "matrizAbiertas":
            final RecyclerView recyclerView = campoPorId(idCampoOcultar);

            if(tipoRepuesta.equals("disabled")){
                pregunta2.setObligatorio(0);
                recyclerView.setVisibility(View.GONE);

                //nombre de pregunta en matriz, id*1000
                nombrePre.setVisibility(View.GONE);

                if(necesitaExplicacion){
                    explicacionPre.setVisibility(View.GONE);
                }
            }
            else if(tipoRepuesta.equals("required")){
                pregunta2.setObligatorio(1);
                recyclerView.setVisibility(View.VISIBLE);

                nombrePre.setVisibility(View.VISIBLE);

                if(necesitaExplicacion){
                    explicacionPre.setVisibility(View.VISIBLE);
                }
            }else{
                pregunta2.setObligatorio(0);
                recyclerView.setVisibility(View.GONE);

                nombrePre.setVisibility(View.GONE);

                if(necesitaExplicacion){
                    explicacionPre.setVisibility(View.GONE);
                }
            }
            break;
            default:
                break;
        }
        }
    }

    /**
     * Looks only at the direct children of the question layout, so views nested inside a
     * question, such as radio options, are not matched.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T campoPorId(int id){
        for(int i = 0; i < linearLayoutPreguntas.getChildCount(); i++){
            View hijo = linearLayoutPreguntas.getChildAt(i);
            if(hijo.getId() == id) return (T) hijo;
        }
        return null;
    }

    /**
     * Re-reads subcategoriaActual from the indices as a side effect. The last question with the id
     * wins, and the result is null when the current subcategory has none.
     */
    private Pregunta getPreguntaArray(int idPregunta){
        Pregunta pre = null;
        subcategoriaActual = categoriaActual.getSubcategorias().get(indiceSubcategoriaActual);

        for(int i = 0; i < subcategoriaActual.getPreguntas().size(); i++) {
            Pregunta pregunta = subcategoriaActual.getPreguntas().get(i);
            if (pregunta.get_id() == idPregunta) {
                pre = pregunta;
            }
        }
        return pre;
    }

    /**
     * Resets the page. The answer maps are replaced first and then the views removed, so
     * guardarRespuestas must already have run; selectsPreDep is kept. The scroll returns to the
     * top, and the question layout plays the scale-in animation.
     */
    public void inicio(){
        inicializarHashMap();
        linearLayoutPreguntas.removeAllViews();

        scrollFormulario.fullScroll(NestedScrollView.FOCUS_UP);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in);
        linearLayoutPreguntas.startAnimation(animation);
    }

    /**Desliza el layout entrando (adelante) o saliendo, en diagonal respecto a su tamano*/
    private void animar(boolean adelante, LinearLayout layout){
        AnimationSet set = new AnimationSet(true);
        Animation animation;
        if(adelante){
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        else{
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        }
        animation.setDuration(500);
        set.addAnimation(animation);

        // The layout animation delays each child by 0.25 of the 500 ms duration, 125 ms per child,
        // when the children are next laid out. startAnimation moves the whole layout at once.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
        layout.setLayoutAnimation(controller);
        layout.startAnimation(animation);
    }

    /**
     * New maps are created instead of clearing the old ones. imagenesButtons is reset with them,
     * but selectsPreDep is not.
     */
    public void inicializarHashMap(){
        respuestasEditText = new HashMap<>();

        respuestasSpinner = new HashMap<>();
        respuestasCheckBox = new HashMap<>();
        respuestasRadioButton = new HashMap<>();
        respuestasSelectPreDep = new HashMap<>();

        respuestasMatrizRadioButton = new HashMap<>();
        respuestasMatrizCheckBox = new HashMap<>();
        respuestasMatrizEditText = new HashMap<>();
        respuestasMatrizSelect = new HashMap<>();

        imagenesButtons = new HashMap<>();
    }

    private void PedirPermisoCamara(){
        // Requests only the camera, under code 0. When Android says a rationale should be shown, a
        // dialog explains first and the request starts from its Continuar button.
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
            builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(EncuestaActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISO_CAMARA);
                }
            });
            builder.create().show();
        }
        else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISO_CAMARA);
        }
    }

    private void PedirPermisoCamaraFotos(){
        // Asks for the camera together with the image-reading permission of the running Android
        // version: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before that. The code
        // is 1, and a rationale dialog comes first when Android wants one for the camera.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
                builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(EncuestaActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, PERMISO_CAMARA_FOTO);
                    }
                });
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, PERMISO_CAMARA_FOTO);
            }
        }else{

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Para escanear es necesario utilizar la cámara de tu dispositivo. Permite que 'SIIAM' pueda acceder a la cámara.");
                builder.setPositiveButton("Continuar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(EncuestaActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISO_CAMARA_FOTO);
                    }
                });
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISO_CAMARA_FOTO);
            }
        }
    }

    //Permisos para la ubicacion
    private boolean checkPermissions() {
        // Returns true only when fine location is already granted. Otherwise it asks, through the
        // rationale dialog or directly with code 100, and returns false, so callers act only on a
        // later tap.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                dialogRecomendacionCam();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},100);
            }
            return false;
        }
    }

    private boolean validarPermisosCamara(){
        // Returns true only when the camera and write-storage permissions are both granted.
        // Otherwise it asks for the camera and both storage permissions with code 100, or goes
        // through PedirPermisoCamara, which asks only for the camera, when a rationale is due.
        if (checkSelfPermission(Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                PedirPermisoCamara();
            }else{
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},100);
            }
            return false;
        }
    }

    // Indicar recomendaciones al usuario sobre permisos
    private void dialogRecomendacionCam(){
        // Explains that location needs the permission and asks for fine location with code 100
        // when Aceptar is tapped. Dismissing the dialog asks for nothing.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe activar los permisos para poder utilizar la ubicación");
        dialogo.setPositiveButton("Aceptar", (dialogInterface, i) -> {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},100);
        });
        dialogo.create().show();
    }
}
