/*
 * Shows the stored record of one animal, passed in as a JSON string, and offers the actions that
 * can be taken on it. onCreate restores that string from saved state or from the intent extras.
 * ponerFoto parses it into the shared animal object, and ponerValores then fills the views from
 * that object, looking up names in local SQLite tables. Each action button checks the user's
 * module permissions before acting. Weighing, supplies, milk and category actions open other
 * screens with the animal JSON as an extra, while deletion and the category dialog write commands
 * straight to the database through BBDD.commitPoolUpdate.
 */
package siam.sigaind.com.siiam.Ganaderia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class DetallesAnimalActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Raw JSON text of the animal as received; it is only parsed into animal by ponerFoto.
     */
    private String animalJSON;
    /**
     * Parsed animal record shared by every method; it stays null until ponerFoto parses animalJSON
     * successfully.
     */
    private JSONObject animal;
    /**
     * Kept so the anonymous dialog listeners can reach the activity as a Context, since this
     * inside them refers to the listener.
     */
    private Context context = this;
    /**
     * User data from Util.recuperarDatosUsuario: index 0 is written as the creating/updating user
     * id, index 1 as the employee id, and index 2 is passed to every permission check.
     */
    public int[] idTrabajador;
    private ImageView imageView;
    private LinearLayout datosMadre, datosPadre;
    private LinearLayout layoutDatosMuerte, layoutPadres;
    private TextView tfNombre, tfSerial, tfSexo, tfFechaNacimiento, tfPeso, tfDescripcion, tfFechaMuerte, tfDescripcionMuerte, tfMarca;
    private TextView tfMadre, tfPadre, tfPlantacion, tfLote, tfCategoria, tfRaza, tfDestinoProduccion;
    private FloatingActionButton btnEditar;
    private CardView btnMoverCategoria, btnAgregarPeso, btnAgregarInsumo, btnEliminar, btnRegistrarLeche, btnProduccion;
    private GridLayout layoutBotones;
    /**
     * When true, onCreate opens the category selection dialog right after the views are filled.
     */
    private boolean cambioCategoria;
    /**
     * Categories whose weight range contains the animal's weight, filled by buscarCategorias; a
     * dialog position indexes straight into this list.
     */
    private ArrayList<JSONObject> categorias;
    /**
     * Read from extras or saved state; when false, onCreate shows the duplicate-weighing error.
     */
    private boolean crea;

    /**
     * Records a category change for the categorias entry at pos, so buscarCategorias must have
     * filled that list first. A history row and an animal update are queued and committed
     * together. Then the in-memory animal and the category label are updated to match, so later
     * intents and onSaveInstanceState carry the new category.
     */
    public void actualizarCategoria(final int pos){
        String fechaHora = Util.fechaActual();
        ArrayList<String> comandos = new ArrayList<>();
        String idEmpleado = idTrabajador[1]+"";
        String idUsuario = idTrabajador[0]+"";
        JSONObject rowComando = new JSONObject();
        try {
            // idTabla 0 is sent for the new history row; sync 0 and an empty erroSync leave it to
            // be picked up by synchronisation.
            rowComando.put("idTabla",0);
            rowComando.put("idAnimal",animal.get("idTabla"));
            rowComando.put("idCategoriasAnimales",categorias.get(pos).get("id"));
            rowComando.put("fecha",fechaHora);
            rowComando.put("idPlantacion",animal.get("idPlantacion"));
            rowComando.put("estId",1);
            rowComando.put("empId",idEmpleado);
            rowComando.put("fechaCreate",fechaHora);
            rowComando.put("fechaUpdate",fechaHora);
            rowComando.put("usuCreate",idUsuario);
            rowComando.put("usuUpdate",idUsuario);
            rowComando.put("sync",0);
            rowComando.put("erroSync","");
            // The history row goes into ttg_cambio_categoria first. The second command then points
            // the animal itself at the same category id.
            comandos.add(Util.CrearCadenaInsert(rowComando,"ttg_cambio_categoria",null));

            System.out.println("! "+animal.toString());
            // A fresh object holds only the columns to change on tmg_animales; the row is matched
            // on idTabla.
            rowComando = new JSONObject();
            rowComando.put("idCategoriasAnimales",categorias.get(pos).get("id"));
            rowComando.put("_id",animal.get("_id"));
            rowComando.put("idTabla",animal.get("idTabla"));
            rowComando.put("sync",0);
            rowComando.put("erroSync","");
            comandos.add(Util.CrearCadenaUpdate(rowComando,"tmg_animales","idTabla",0));
            // Keeps the in-memory record in step with the database so the next screen opened from
            // here sees the new category.
            animal.put("idCategoriasAnimales",categorias.get(pos).get("id"));

            // Both commands are handed over as one list; the success alert and label change follow
            // only if no JSONException was thrown while building them.
            BBDD.commitPoolUpdate(comandos,this);
            Util.alert(this,"Exito","Operacion exitosa");
            tfCategoria.setText(""+categorias.get(pos).get("nombre"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the categories whose weight range includes the animal's current weight and offers them
     * in a list dialog. For example, a weight of 250 matches a category with pesoMinimo 200 and
     * pesoMaximo 300, but not one with 300 to 400. Both bounds are inclusive, so a weight of
     * exactly 300 matches both.
     */
    public void buscarCategorias() throws JSONException {
        categorias = new ArrayList<>();
        DatabaseHelper dba = new DatabaseHelper(this);
        BBDD.DatabaseManager.initializeInstance(dba);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        // The weight is turned into text and bound twice. CAST(? AS NUMERIC) makes SQLite compare
        // it as a number rather than as a string.
        String peso = animal.get("peso") + "";
        Cursor cursor = db.rawQuery("SELECT _id, nombre " +
                "FROM tmg_categorias_animales WHERE pesoMaximo>=CAST(? AS NUMERIC) AND pesoMinimo<=CAST(? AS NUMERIC)", new String[]{peso, peso});
        // moveToFirst returns false on an empty result, so the loop is skipped and categorias
        // stays empty.
        if (cursor.moveToFirst()) {
            do {
                JSONObject cat = new JSONObject();
                cat.put("id",cursor.getString(0));
                cat.put("nombre",cursor.getString(1));
                categorias.add(cat);
            } while(cursor.moveToNext());
        }
        cursor.close();

        // With no matching category no dialog is built at all.
        if(categorias.size()>0){
            String[] cats = new String[categorias.size()];
            for (int z=0;z<categorias.size();z++){
                cats[z] = categorias.get(z).get("nombre")+"";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Seleccione nueva categoria");
            // The item index chosen in the dialog matches the index in categorias, because cats
            // was built from that list in the same order.
            builder.setItems(cats, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int pos) {
                    actualizarCategoria(pos);
                }
            });
            builder.show();
        }
        // This notice is shown after the dialog is built, whether or not any category matched.
        Util.alert(this,"Aviso","El animal debe moverse de categoria");
    }

    /**
     * Asks for confirmation, then deletes the animal only if no weighing, supply, milk production
     * or movement guide rows reference it. Deletion sets estId to 0 and sync to 0 on the
     * tmg_animales row rather than removing it, then returns to the animal list.
     */
    public void eliminarAnimal(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirmar");
        builder.setMessage("¿Desea eliminar el animal de la base de datos?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String msg = "";
                    // getLong throws JSONException if idTabla is missing or not numeric; the catch
                    // below then ends the handler without touching the database.
                    final long idTabla = animal.getLong("idTabla");
                    int existePesajes=0;
                    // Each of the four lookups below fetches the linked rows' idTabla by animal
                    // id; only the row count is used.
                    ArrayList<String[]> tiposPeso = Util.queryDinamico("ttg_peso_historico_ganado",new String[]{"idTabla"},new String[]{"idAnimal = "+idTabla},context);
                    existePesajes=tiposPeso.size();

                    int existeInsumos=0;
                    ArrayList<String[]> insumos = Util.queryDinamico("ttg_insumos_animal",new String[]{"idTabla"},new String[]{"idAnimal = "+idTabla},context);
                    existeInsumos=insumos.size();

                    int existeProduccionLeche=0;
                    ArrayList<String[]> leches = Util.queryDinamico("ttg_produccion_leche",new String[]{"idTabla"},new String[]{"idAnimal = "+idTabla},context);
                    existeProduccionLeche=leches.size();

                    int existeGuias=0;
                    ArrayList<String[]> guias = Util.queryDinamico("ttg_guiasdet",new String[]{"idTabla"},new String[]{"idAnimal = "+idTabla},context);
                    existeGuias=guias.size();

                    // Any linked row blocks deletion. For example, 2 weighings and 0 other rows
                    // give a message about Pesaje only.
                    if(existePesajes!=0||existeInsumos!=0||existeProduccionLeche!=0||existeGuias!=0){

                        // The four checks are independent ifs, so several messages can be joined;
                        // they are concatenated with no separator between them.
                        if(existePesajes!=0){
                            msg=msg+"No se puede eliminar el registro porque está vinculado a Pesaje";
                        }if(existeGuias!=0){
                            msg=msg+"No se puede eliminar el registro porque está vinculado a Guias Movilización";
                        }if(existeInsumos!=0){
                            msg=msg+"No se puede eliminar el registro porque está vinculado a Insumos";
                        }if(existeProduccionLeche!=0){
                            msg=msg+"No se puede eliminar el registro porque está vinculado a Producción Leche";
                        }

                    }else{

                        // Two separate updates mark the row inactive and pending sync; both go
                        // through commitPoolUpdate as one list.
                        ArrayList<String> comandos = new ArrayList<>();
                        comandos.add("UPDATE tmg_animales SET estId=0 WHERE idTabla="+idTabla);
                        comandos.add("UPDATE tmg_animales SET sync=0 WHERE idTabla="+idTabla);
                        BBDD.commitPoolUpdate(comandos,context);
                        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing list activity in the back
                        // stack, if there is one, rather than stacking another.
                        Intent i = new Intent(context, ListadoAnimalesActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                    }

                    // msg is only non-empty on the blocked path, so the error alert never follows
                    // a completed deletion.
                    if(!msg.equals("")){
                        Util.alert(context,"Error",msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Back goes to the animal list unless the animal JSON carries a guia key, in which case normal
     * back navigation returns to the previous screen.
     */
    @Override
    public void onBackPressed() {
        if(!animal.has("guia")){
            Intent i = new Intent(context, ListadoAnimalesActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }else{
            super.onBackPressed();
        }

    }

    /**
     * Routes each button tap. Every button except edit first asks
     * Util.validaraPermisosUsuarioModulo for the permission flags of a module code, and then
     * requires a specific index of the returned array to be 1. A null array or any other value
     * only shows the no-permission toast.
     */
    @Override
    public void onClick(View view) {
        int[] permisos;
        Intent i;
        switch (view.getId()){
            case R.id.btnAgregarPeso:
                // For module "137" the flag at index 1 must be 1; the next screen receives the
                // animal JSON and the operation name reportePeso.
                permisos = Util.validaraPermisosUsuarioModulo(view.getContext(),"137", idTrabajador[2]);
                if(permisos!=null){
                    if(permisos[1]==1){
                        i = new Intent(this, RegistrarProcesoAnimalActivity.class);
                        Bundle b = new Bundle();
                        b.putString("animal",animal.toString());
                        b.putString("operacion","reportePeso");
                        i.putExtras(b);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }else{
                        Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnEliminar:
                // Deletion uses module "136" and requires the flag at index 3; eliminarAnimal
                // still asks for confirmation before any change.
                permisos = Util.validaraPermisosUsuarioModulo(view.getContext(),"136", idTrabajador[2]);
                if(permisos!=null){
                    if(permisos[3]==1){
                        eliminarAnimal();
                    }else{
                        Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnVerProducciones:
                // Viewing production uses the same module "136" but checks index 0; no operation
                // name is passed, only the animal.
                permisos = Util.validaraPermisosUsuarioModulo(view.getContext(),"136", idTrabajador[2]);
                if(permisos!=null){
                    if(permisos[0]==1){
                        i = new Intent(this, VerProcesosAnimalActivity.class);
                        Bundle b = new Bundle();
                        b.putString("animal",animal.toString());
                        i.putExtras(b);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }else{
                        Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnAgregarInsumo:
                // Supplies, milk and category moves all open RegistrarProcesoAnimalActivity. They
                // differ only in module code ("140", "138", "141") and in the operation string,
                // and each checks index 1.
                permisos = Util.validaraPermisosUsuarioModulo(view.getContext(),"140", idTrabajador[2]);
                if(permisos!=null){
                    if(permisos[1]==1){
                        i = new Intent(this, RegistrarProcesoAnimalActivity.class);
                        Bundle b = new Bundle();
                        b.putString("animal",animal.toString());
                        b.putString("operacion","reporteInsumo");
                        i.putExtras(b);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }else{
                        Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnRegistrarLeche:
                permisos = Util.validaraPermisosUsuarioModulo(view.getContext(),"138", idTrabajador[2]);
                if(permisos!=null){
                    if(permisos[1]==1){
                        i = new Intent(this, RegistrarProcesoAnimalActivity.class);
                        Bundle b = new Bundle();
                        b.putString("animal",animal.toString());
                        b.putString("operacion","reporteLeche");
                        i.putExtras(b);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }else{
                        Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btnMoverCategoria:
                permisos = Util.validaraPermisosUsuarioModulo(view.getContext(),"141", idTrabajador[2]);
                if(permisos!=null){
                    if(permisos[1]==1){
                        i = new Intent(this, RegistrarProcesoAnimalActivity.class);
                        Bundle b = new Bundle();
                        b.putString("animal",animal.toString());
                        b.putString("operacion","reporteCategoria");
                        i.putExtras(b);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }else{
                        Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(view.getContext(),"No tiene permisos sobre este modulo ",Toast.LENGTH_LONG).show();
                }

                break;
            // Edit has no permission check here; onCreate already hides this button when the index
            // 2 flag of module "136" is not 1.
            case R.id.btnEditar:
                i = new Intent(this, RegistrarAnimalActivity.class);
                Bundle b = new Bundle();
                b.putString("animal",animal.toString());
                b.putBoolean("editar",true);
                i.putExtras(b);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
        }
    }

    /**
     * Sets up a full-screen layout, loads the user data and the animal, binds the views, then
     * fills them. ponerFoto must run before ponerValores because it is where animal is parsed.
     * buscarCategorias also relies on animal and on the views being bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detalles_animal);
        // Loaded before anything else because the permission checks below and in onClick read
        // idTrabajador[2].
        idTrabajador = Util.recuperarDatosUsuario(this);

        Bundle extras = getIntent().getExtras();

        // Saved state wins over the intent, so after recreation the animal includes changes made
        // here, such as a new category.
        if (savedInstanceState != null) {
            this.animalJSON = savedInstanceState.getString("animal");
            this.cambioCategoria = savedInstanceState.getBoolean("cambioCategoria");
            this.crea = savedInstanceState.getBoolean("crea");
        } else {
            // Without extras the JSON is an empty string and both flags default to false.
            this.animalJSON = extras != null ? extras.getString("animal") : "";
            this.cambioCategoria = extras != null ? extras.getBoolean("cambioCategoria") : false;
            this.crea = extras != null ? extras.getBoolean("crea") : false;
        }

        {
            imageView = findViewById(R.id.imageView4);
            // Called as soon as imageView is bound, because it needs that view and is also the
            // step that fills animal.
            ponerFoto();
            tfNombre = findViewById(R.id.tfNombre);
            tfSerial = findViewById(R.id.tfSerial);
            tfMarca = findViewById(R.id.tfMarca);
            tfSexo = findViewById(R.id.tfSexo);
            tfFechaNacimiento = findViewById(R.id.tfFechaNacimiento);
            tfPeso = findViewById(R.id.tfPeso);
            tfDescripcion = findViewById(R.id.tfDescripcion);
            layoutDatosMuerte = findViewById(R.id.datosDeMuerte);
            tfFechaMuerte = findViewById(R.id.tfFechaMuerte);
            tfDescripcionMuerte = findViewById(R.id.tfDescripcionMuerte);
            layoutPadres = findViewById(R.id.linearLayout12);
            datosMadre = findViewById(R.id.datosMadre);
            datosPadre = findViewById(R.id.datosPadre);
            tfMadre = findViewById(R.id.tfMadre);
            tfPadre = findViewById(R.id.tfPadre);
            tfPlantacion = findViewById(R.id.tfPlantacion);
            tfLote = findViewById(R.id.tfLote);
            tfCategoria = findViewById(R.id.tfCategoria);
            tfRaza = findViewById(R.id.tfRaza);
            tfDestinoProduccion = findViewById(R.id.tfDestinoProduccion);
        }

        {
            // Every action card and the edit button share this activity as their click listener,
            // and onClick tells them apart by view id.
            btnEditar = findViewById(R.id.btnEditar);
            btnEditar.setOnClickListener(this);
            layoutBotones = findViewById(R.id.gridBotones);
            btnMoverCategoria = findViewById(R.id.btnMoverCategoria);
            btnMoverCategoria.setOnClickListener(this);
            btnAgregarPeso = findViewById(R.id.btnAgregarPeso);
            btnAgregarPeso.setOnClickListener(this);
            btnAgregarInsumo = findViewById(R.id.btnAgregarInsumo);
            btnAgregarInsumo.setOnClickListener(this);
            btnRegistrarLeche = findViewById(R.id.btnRegistrarLeche);
            btnRegistrarLeche.setOnClickListener(this);
            btnProduccion = findViewById(R.id.btnVerProducciones);
            btnProduccion.setOnClickListener(this);
            btnEliminar = findViewById(R.id.btnEliminar);
            btnEliminar.setOnClickListener(this);
        }

        // Views are filled before the category dialog so the category label exists when a choice
        // updates it.
        ponerValores();
        if(cambioCategoria){
            try {
                buscarCategorias();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // When the permission lookup returns null, the edit button stays visible.
        int[] permisos = Util.validaraPermisosUsuarioModulo(DetallesAnimalActivity.this,"136", idTrabajador[2]);
        if(permisos!=null){
            if(permisos[2]!=1){
                btnEditar.setVisibility(View.GONE);
            }
        }

        // crea defaults to false when the extra is absent, so this alert also appears when the
        // screen is opened without that flag.
        if(!crea){
            Util.alert(this,"Error","Registro duplicado, ya ha sido reportado un pesaje el mismo dia");
        }
    }

    /**
     * Stores the current parsed animal, so in-memory edits survive recreation; the raw text is
     * stored only if parsing never happened.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("animal", animal != null ? animal.toString() : animalJSON);
        outState.putBoolean("cambioCategoria", cambioCategoria);
        outState.putBoolean("crea", crea);
    }

    /**
     * Parses animalJSON into animal, then shows the animal's photo from the SIAM folder on
     * external storage, or the noimage drawable when no file name is set or the file does not
     * exist. It also sets the action bar title to the animal's name.
     */
    public void ponerFoto() {
        // A null string leaves animal unset; an unparsable string throws JSONException, which is
        // only logged.
        if(this.animalJSON != null){
            try {
                animal = new JSONObject(this.animalJSON);
                Log.e("Animal",""+animal);
                // get throws JSONException if the foto key is absent, so the image and title are
                // then both skipped.
                if(!animal.get("foto").equals("")){
                    // The stored value is a path relative to the SIAM folder, for example a foto
                    // of "a.jpg" resolves to that folder plus a.jpg.
                    final String path = Environment.getExternalStorageDirectory() + File.separator + "SIAM" + File.separator + animal.get("foto");
                    File f = new File(path);
                    if (f.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageResource(R.drawable.noimage);
                    }
                }else{
                    imageView.setImageResource(R.drawable.noimage);
                }
                Util.actionBar(getSupportActionBar(),animal.get("nombre")+"",false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the animal's fields into the views, shows the death and parent sections only when
     * they have data, and resolves ids to display names with Util.queryDinamico. Any missing
     * required key throws JSONException, which stops filling at that point.
     */
    @SuppressLint("SetTextI18n")
    public void ponerValores() {
        try {
            // The milk card is removed from the grid, not just hidden, for animals whose sexo is
            // the text Macho.
            if((animal.get("sexo")+"").equals("Macho")){
                layoutBotones.removeView(btnRegistrarLeche);
            }
            tfNombre.setText(animal.get("nombre")+"");
            tfSerial.setText(animal.get("serial")+"");
            tfMarca.setText(animal.get("marca")+"");
            tfSexo.setText(animal.get("sexo")+"");
            tfFechaNacimiento.setText(animal.get("fechaNacimiento")+"");
            // The weight is shown with a Kg suffix, e.g. 250 becomes "250 Kg".
            tfPeso.setText(animal.get("peso")+" Kg");
            tfDescripcion.setText(animal.get("descripcion")+"");
            // An empty value and the literal text null both mean the animal has no death date, so
            // the death section keeps its layout visibility.
            if(!animal.get("fechaMuerte").equals("")&&!animal.get("fechaMuerte").equals("null")){
                layoutDatosMuerte.setVisibility(View.VISIBLE);
                tfFechaMuerte.setText(animal.get("fechaMuerte")+"");
                tfDescripcionMuerte.setText(animal.get("descripcionMuerte")+"");
            }
            // Absent parent keys leave the id at 0, which means no parent. Integer.parseInt throws
            // NumberFormatException on non-numeric text, and that is not caught here.
            int idM=0,idF=0;
            if(animal.has("idMadre")){
                idM = Integer.parseInt(animal.get("idMadre")+"");
            }
            if(animal.has("idPadre")){
                idF = Integer.parseInt(animal.get("idPadre")+"");
            }
            // The section appears if either parent is set. For example idMadre 12 and idPadre 0
            // show only the mother row, as "name - marca". Both lookups still run, but a 0 id is
            // never displayed.
            if(idM!=0||idF!=0){
                layoutPadres.setVisibility(View.VISIBLE);
                ArrayList<String[]> coincidencia = Util.queryDinamico("tmg_animales",new String[]{"nombre","marca"},new String[]{"idTabla = "+idM},this);
                if(idM!=0&&coincidencia.size()>0){
                    tfMadre.setText(coincidencia.get(0)[0]+" - "+coincidencia.get(0)[1]);
                    datosMadre.setVisibility(View.VISIBLE);
                }
                coincidencia = Util.queryDinamico("tmg_animales",new String[]{"nombre","marca"},new String[]{"idTabla = "+idF},this);
                if(idF!=0&&coincidencia.size()>0){
                    tfPadre.setText(coincidencia.get(0)[0]+" - "+coincidencia.get(0)[1]);
                    datosPadre.setVisibility(View.VISIBLE);
                }
            }

            // Each reference below is looked up only when its key exists and its value is
            // non-zero. The first column of the first row becomes the label.
            if(animal.has("idPlantacion")){
                if(Integer.parseInt(animal.get("idPlantacion")+"")!=0){
                    ArrayList<String[]> coincidencia = Util.queryDinamico("Plantacion",new String[]{"nombre"},new String[]{"idTabla = "+animal.get("idPlantacion")},this);
                    tfPlantacion.setText(coincidencia.get(0)[0]);
                }
            }if(animal.has("lotId")){
                if(Integer.parseInt(animal.get("lotId")+"")!=0){
                    ArrayList<String[]> coincidencia = Util.queryDinamico("Lotes",new String[]{"lotCodigo"},new String[]{"idTabla = "+animal.get("lotId")},this);
                    tfLote.setText(coincidencia.get(0)[0]);
                }
            }if(animal.has("idCategoriasAnimales")){
                if(Integer.parseInt(animal.get("idCategoriasAnimales")+"")!=0){
                    // Categories, breeds and production destinations are matched on _id, whereas
                    // plantations and lots are matched on idTabla.
                    ArrayList<String[]> coincidencia = Util.queryDinamico("tmg_categorias_animales",new String[]{"nombre"},new String[]{"_id = "+animal.get("idCategoriasAnimales")},this);
                    tfCategoria.setText(coincidencia.get(0)[0]);
                }
            }if(animal.has("idRazas")){
                if(Integer.parseInt(animal.get("idRazas")+"")!=0){
                    ArrayList<String[]> coincidencia = Util.queryDinamico("tmg_razas",new String[]{"nombre"},new String[]{"_id = "+animal.get("idRazas")},this);
                    tfRaza.setText(coincidencia.get(0)[0]);
                }
            }if(animal.has("idDestinoProduccion")){
                if(Integer.parseInt(animal.get("idDestinoProduccion")+"")!=0){
                    ArrayList<String[]> coincidencia = Util.queryDinamico("tmg_destino_produccion",new String[]{"nombre"},new String[]{"_id = "+animal.get("idDestinoProduccion")},this);
                    tfDestinoProduccion.setText(coincidencia.get(0)[0]);
                }
            }

            // The action bar is hidden after the title was set in ponerFoto.
            getSupportActionBar().hide();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
