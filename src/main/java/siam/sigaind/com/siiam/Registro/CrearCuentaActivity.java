/*
 * A four-step account registration wizard. Step one picks a country. Step two takes contact and
 * company data. Step three takes a region, a municipality and a location. Step four takes a
 * username and password. Country, region and municipality lists are read from local tables, and
 * rows are downloaded first by background tasks when those tables are empty. The `formulario`
 * counter drives which layout `siguiente`/`anterior` show, while `validarFormulario` picks its
 * checks from whichever layout is visible. The final step posts the data as JSON to a web service,
 * stores the returned company id in local tables and offers an initial data sync.
 */
package siam.sigaind.com.siiam.Registro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.tablasSincronizar;
import siam.sigaind.com.siiam.General.MapaDialog;
import siam.sigaind.com.siiam.General.SpinnerObject;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.General.callWebService;
import siam.sigaind.com.siiam.Sync.SyncDatosIniciales;

public class CrearCuentaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One layout per wizard step; `siguiente` and `anterior` hide the outgoing layout and show the
     * incoming one, and `validarFormulario` relies on that visibility to know which step to check.
     */
    private LinearLayout layoutUno, layoutDos, layoutTres, layoutCuatro;

    //Listas de Región y Municipio (tercer paso)
    private Spinner txtRegion, txtMunicipio;

    //Campos Segundo Paso
    private EditText txtNombrePersona, txtTelefono, txtCorreo, txtNombreEmpresa, txtNit;

    //Campos Tercer Paso
    private EditText txtUbicacion;

    //Campos Ultimo Paso
    private EditText txtUsuario, txtContraUno, txtContraDos;

    //Botones de navegación
    private Button btnAnterior, btnSiguiente, btnRegistrar;

    /**
     * Static so the static `CrearCuentaTask` can reach it; each task assigns its own dialog here
     * in `onPreExecute` and dismisses whatever the field holds in `onPostExecute`.
     */
    public static ProgressDialog progressDialog;


    /**
     * "0" marks "nothing selected" and is what `validarFormulario` tests for; the ids are kept as
     * strings because they are concatenated into SQL WHERE clauses and put straight into the JSON
     * payload.
     */
    private String idPais = "0", idRegion = "0", idMunicipio = "0";
    private String nombrePais, nombreRegion, nombreMunicipio;
    /**
     * Current step number, 1 to 4; it is changed first and the new value then selects which layout
     * to show.
     */
    private int formulario = 1;

    /**
     * Rebuilds a spinner's adapter from a local table. Regions are filtered by the current
     * `idPais` and municipalities by `idRegion`, e.g. idPais "3" gives " WHERE idPais = 3". Any
     * other table name leaves the list empty. The Municipio case also clears the chosen
     * municipality, so one from a previous region is not kept.
     */
    public void actualizarSpinner(String tabla, Spinner spinner){
        List<SpinnerObject> salida = new ArrayList<>();
        switch (tabla){
            case "Pais" :
                salida = Util.rellenarSpinnerObjects("_id", "nombre", "Pais", "", this, null, true);
                break;
            case "Region" :
                salida = Util.rellenarSpinnerObjects("_id", "nombre", "Region", " WHERE idPais = " + idPais, this, null, true);
                break;
            case "Municipio" :
                idMunicipio = "0";
                nombreMunicipio = "";
                salida = Util.rellenarSpinnerObjects("_id", "nombre", "Municipio", " WHERE idReg = " + idRegion, this, null, true);
        }
        ArrayAdapter<SpinnerObject> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, salida);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Binds every view, registers click listeners and wires the country → region → municipality
     * cascade. It must run only after the Pais table has had its chance to be filled, so
     * `onCreate` calls it directly when countries exist and otherwise `GetPaises` calls it when
     * its download ends.
     */
    public void inicializarComponentes(){
        System.out.println("Inicializa componentes");

        layoutUno = this.findViewById(R.id.LUNO);
        // Step one is shown explicitly here; the other step layouts are only toggled by
        // `siguiente`/`anterior`.
        layoutUno.setVisibility(View.VISIBLE);
        Spinner txtPais = this.findViewById(R.id.txtPais);
        layoutDos = this.findViewById(R.id.LDOS);
        txtNombrePersona = this.findViewById(R.id.txtNombrePersona);
        txtTelefono = this.findViewById(R.id.txtTelefono);
        txtCorreo = this.findViewById(R.id.txtCorreo);
        txtNombreEmpresa = this.findViewById(R.id.txtNombreEmpresa);
        txtNit = this.findViewById(R.id.txtNit);
        layoutTres = this.findViewById(R.id.LTRES);
        txtUbicacion = this.findViewById(R.id.txtUbicacion);
        txtUbicacion.setOnClickListener(this);
        FloatingActionButton btnMapa = this.findViewById(R.id.btnMapa);
        btnMapa.setOnClickListener(this);
        this.txtRegion = this.findViewById(R.id.txtRegion);
        this.txtMunicipio = this.findViewById(R.id.txtMunicipio);
        layoutCuatro = this.findViewById(R.id.LCUATRO);
        txtUsuario = this.findViewById(R.id.txtUsuario);
        txtContraUno = this.findViewById(R.id.txtContraUno);
        txtContraDos = this.findViewById(R.id.txtContraDos);

        //Navegación
        btnAnterior = this.findViewById(R.id.btnAnterior);
        btnAnterior.setOnClickListener(this);
        btnSiguiente = this.findViewById(R.id.btnSiguiente);
        btnSiguiente.setOnClickListener(this);
        btnRegistrar = this.findViewById(R.id.btnRegistrar);
        btnRegistrar.setOnClickListener(this);
        Button btnCancelar = this.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(this);


        // Carga los paises
        actualizarSpinner("Pais", txtPais);

        // Cuando se selecciona el pais
        txtPais.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen country and reloads regions from the local table; regions that
                // are not stored yet are downloaded later, when Next is pressed on step one.
                SpinnerObject selected = (SpinnerObject) parent.getItemAtPosition(position);
                idPais = "" + selected.getId();
                nombrePais = selected.getValue();
                System.out.println("Selecciono Pais : " + idPais + " " +nombrePais);
                actualizarSpinner("Region", txtRegion);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // cuando se selecciona la Region
        txtRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloading the municipality list here also resets `idMunicipio` to "0" inside
                // `actualizarSpinner`.
                SpinnerObject selected = (SpinnerObject) parent.getItemAtPosition(position);
                idRegion = "" + selected.getId();
                nombreRegion = selected.getValue();
                System.out.println("Selecciono Region : " + idRegion + " " + nombreRegion);
                actualizarSpinner("Municipio", txtMunicipio);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // cuando se selecciona el Municipio
        txtMunicipio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SpinnerObject selected = (SpinnerObject) parent.getItemAtPosition(position);
                idMunicipio = "" + selected.getId();
                nombreMunicipio = selected.getValue();
                System.out.println("Selecciono Municipio : " + idMunicipio + " " + nombreMunicipio);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }


    @Override
    public void onClick(View v) {
        // The location field and the map button both open the map dialog; Next and Register act
        // only when the checks for the visible step pass.
        switch (v.getId()){
            case R.id.txtUbicacion:
                showMapaDialog();
                break;
            case R.id.btnMapa:
                showMapaDialog();
                break;
            case R.id.btnCancelar :
                finish();
                break;
            case R.id.btnAnterior :
                anterior();
                break;
            case R.id.btnSiguiente :
                if(validarFormulario()){
                    siguiente();
                }
                break;
            case R.id.btnRegistrar :
                if(validarFormulario()){
                    registrar();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crear_cuenta);

        // With no countries stored, the download task initializes the components after it
        // finishes; until then no buttons have listeners.
        if(Util.obtenerCantRegistrosTabla(this, "Pais", "") == 0){
            new GetPaises(this).execute("");
        }else{
            inicializarComponentes();
        }
        // Each entry is the state of one of the four step markers, following the pattern used
        // throughout: 1 for steps already passed, 0 for the current one, -1 for steps still ahead.
        step(new int[]{0, -1, -1, -1});

        ActionBar actionBar = getSupportActionBar();
        // Fails immediately if the theme supplies no action bar, instead of failing later inside
        // `Util.actionBar`.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar, "Crear Cuenta", false);
    }

    /**
     * An inner, non-static class so `onPostExecute` can call `inicializarComponentes` on this
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetPaises extends AsyncTask<String, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        private Context context;

        GetPaises(Context context) {
            this.context = context;
        }
        @Override
        protected void onPreExecute() {
            // Indeterminate and not cancelable (the last two arguments), so the user waits until
            // the task dismisses it.
            progressDialog = ProgressDialog.show(context, "Descargando Paises", "Espere unos segundos...", true, false);
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The download runs only when the device reports a network and the connection test
            // returns a non-empty string. Otherwise the table stays empty, but components are
            // still initialized afterwards.
            if (Util.isOnline(context) && !tablasSincronizar.testConexion(context).equals("")) {
                tablasSincronizar.tablaPais(context);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (this.context != null) {
                //Inicializa componentes
                progressDialog.dismiss();
                inicializarComponentes();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class GetRegionesMunicipios extends AsyncTask<String, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        private Context context;
        /**
         * These fields shadow the activity's own country fields, capturing the values at creation
         * so later spinner changes do not alter this download.
         */
        private String nombrePais, idPais;
        GetRegionesMunicipios(Context context, String nombrePais, String idPais) {
            this.context = context;
            this.nombrePais = nombrePais;
            this.idPais = idPais;
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(context, "Descargando Regiones y Municipios de " + nombrePais, "Espere unos segundos...", true, false);
        }

        @Override
        protected Void doInBackground(String... strings) {
            if (Util.isOnline(context) && !tablasSincronizar.testConexion(context).equals("")) {
                // The same argument array, with the country id as its second element, is passed to
                // both table downloads.
                Object[] aux = {"",idPais};
                callWebService.CallWebUpdateTable("Region", "Region", aux, "_id", context);
                callWebService.CallWebUpdateTable("Municipio", "Municipio", aux, "_id", context);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (this.context != null) {
                progressDialog.dismiss();
                // Regions are counted again now that they may be stored. If any exist both lists
                // are reloaded and the wizard moves to step two.
                if (Util.obtenerCantRegistrosTabla(context, "Region", "idPais = " + idPais) > 0){
                    actualizarSpinner("Region", txtRegion);
                    actualizarSpinner("Municipio", txtMunicipio);
                    // `formulario` is still 1 here because validation returned false, so this
                    // moves to step two.
                    siguiente();
                }
            }
        }
    }

    /**
     * Steps back one page. The Back button is hidden on arriving at step one and shown by
     * `siguiente` on reaching step two. Example: from step 4, `formulario` becomes 3; Register and
     * step four are hidden, and step three and Next are shown again.
     */
    public void anterior(){
        formulario--;
        // Backward moves slide right, forward moves slide left.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        if(formulario == 1){
            step(new int[]{0, -1, -1,-1});
            layoutDos.setVisibility(View.GONE);
            layoutUno.setVisibility(View.VISIBLE);

            btnAnterior.setVisibility(View.GONE);

            layoutUno.startAnimation(animation);
        }
        if(formulario == 2){
            step(new int[]{1, 0, -1,-1});
            layoutTres.setVisibility(View.GONE);
            layoutDos.setVisibility(View.VISIBLE);

            layoutDos.startAnimation(animation);
        }
        if(formulario==3){
            step(new int[]{1, 1, 0,-1});
            btnRegistrar.setVisibility(View.GONE);
            layoutCuatro.setVisibility(View.GONE);
            layoutTres.setVisibility(View.VISIBLE);
            btnSiguiente.setVisibility(View.VISIBLE);

            layoutTres.startAnimation(animation);
        }
    }

    /**
     * Advances one page. It is reached only after validation passes or from
     * `GetRegionesMunicipios`. On reaching 4 it hides Next, so Register becomes the only way
     * forward. Example: from 3 to 4 the markers become {1, 1, 1, 0}.
     */
    public void siguiente(){
        formulario++;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);

        if(formulario == 2){
            step(new int[]{1, 0, -1,-1});
            layoutUno.setVisibility(View.GONE);
            layoutDos.setVisibility(View.VISIBLE);

            btnAnterior.setVisibility(View.VISIBLE);

            layoutDos.startAnimation(animation);
        }
        if(formulario == 3){
            step(new int[]{1, 1, 0,-1});
            layoutDos.setVisibility(View.GONE);
            layoutTres.setVisibility(View.VISIBLE);

            layoutTres.startAnimation(animation);
        }
        if(formulario==4){
            step(new int[]{1, 1, 1,0});
            layoutTres.setVisibility(View.GONE);
            btnSiguiente.setVisibility(View.GONE);
            layoutCuatro.setVisibility(View.VISIBLE);
            btnRegistrar.setVisibility(View.VISIBLE);

            layoutCuatro.startAnimation(animation);
        }
    }

    /**
     * Rebuilds the whole step indicator on every call from a four-entry state array; entries past
     * the fourth are ignored and a shorter array throws ArrayIndexOutOfBoundsException. Labels are
     * empty and every icon is tinted black.
     */
    public void step(int[] campos){
        HorizontalStepView step = this.findViewById(R.id.step);
        List<StepBean> stepsBeanList = new ArrayList<>();
        stepsBeanList.add(new StepBean("", campos[0]));
        stepsBeanList.add(new StepBean("", campos[1]));
        stepsBeanList.add(new StepBean("", campos[2]));
        stepsBeanList.add(new StepBean("", campos[3]));

        Drawable mSelectedDrawable    = ContextCompat.getDrawable(this, R.drawable.cirlce_blue);
        DrawableCompat.setTint(DrawableCompat.wrap(mSelectedDrawable), Color.BLACK);

        Drawable mCompletedDrawable  = ContextCompat.getDrawable(this, R.drawable.ic_complted);
        DrawableCompat.setTint(DrawableCompat.wrap(mCompletedDrawable), Color.BLACK);

        Drawable mDefaultDrawable    = ContextCompat.getDrawable(this, R.drawable.attention);
        DrawableCompat.setTint(DrawableCompat.wrap(mDefaultDrawable), Color.BLACK);


        step.setStepViewTexts(stepsBeanList)
                .setTextSize(12)
                .setStepsViewIndicatorCompletedLineColor(Color.parseColor("#000000"))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.lineComplete))
                .setStepsViewIndicatorUnCompletedLineColor(Color.parseColor("#000000"))
                .setStepsViewIndicatorCompleteIcon(mSelectedDrawable)
                .setStepsViewIndicatorAttentionIcon(mCompletedDrawable)
                .setStepsViewIndicatorDefaultIcon(mDefaultDrawable);
    }


    /**
     * Called only after `validarFormulario` passes on step four, which already confirmed both
     * password fields match, so only the first one is read. All text is trimmed, and the ids come
     * from the spinner selections.
     */
    public void registrar(){
        String nombrePersona = txtNombrePersona.getText().toString().trim();
        String telefono = txtTelefono.getText().toString().trim();
        String correo = txtCorreo.getText().toString().trim();
        String nombreEmpresa = txtNombreEmpresa.getText().toString().trim();
        String nit = txtNit.getText().toString().trim();
        String ubicacion  = txtUbicacion.getText().toString().trim();
        String usuario = txtUsuario.getText().toString().trim();
        String contra =  txtContraUno.getText().toString().trim();
        try {
            JSONObject jsonCab = new JSONObject();
            jsonCab.put("nombrePersona",nombrePersona);
            jsonCab.put("telefono",telefono);
            jsonCab.put("correo",correo);
            jsonCab.put("nombreEmpresa",nombreEmpresa);
            jsonCab.put("nit",nit);
            jsonCab.put("pais",idPais);
            jsonCab.put("region",idRegion);
            jsonCab.put("municipio",idMunicipio);
            jsonCab.put("ubicacion",ubicacion);
            jsonCab.put("usuario",usuario);
            jsonCab.put("contrasena",contra);

            JSONObject criterioRespJson = new JSONObject();
            // The account object is sent nested under the key "1".
            criterioRespJson.put("1",jsonCab);

            System.out.println("Json a enviar: ");
            // Copia para el log sin la contraseña
            JSONObject jsonLog = new JSONObject(jsonCab.toString());
            jsonLog.put("contrasena", "****");
            System.out.println(jsonLog.toString());
            new CrearCuentaTask(this, criterioRespJson).execute("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Static nested class; it uses only its own context and payload plus the static progress
     * dialog.
     */
    public static class CrearCuentaTask extends AsyncTask<String, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        private Context context;
        private JSONObject jsonEnvio;
        private JSONArray resultado;

        CrearCuentaTask(Context context, JSONObject jsonEnvio) {
            this.context = context;
            this.jsonEnvio = jsonEnvio;
        }
        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(context, "Creando cuenta", "Espere unos segundos...", true, false);
        }

        @Override
        protected Void doInBackground(String... strings) {
            if (Util.isOnline(context) && !tablasSincronizar.testConexion(context).equals("")) {
                // `resultado` stays null when the device is offline or the connection test returns
                // an empty string.
                resultado = callWebService.CallWebJsonHttpURLConnection("CrearCuenta", "", jsonEnvio, "nit", context);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (this.context != null) {
                progressDialog.dismiss();
                System.out.println("Resultado:");
                // Sin conexión no hay respuesta del servicio
                if (resultado == null) {
                    return;
                }
                String empId ;
                try {
                    // Only the first element of the response is read. The presence of an "error"
                    // key means failure and its "mensaje" is shown. Otherwise "empId" must be a
                    // number, or the JSONException below is caught and only printed.
                    JSONObject response = resultado.getJSONObject(0);
                    System.out.println(response.toString());
                    if(response.has("error")){
                        Object mensaje = response.get("mensaje");
                        Util.alert(context, "Error", mensaje.toString());
                    }else{
                        // Read as a long, so the value spliced into SQL is digits only; e.g. 42
                        // gives "UPDATE configuraciones SET empId=42 WHERE (_id=1)".
                        empId = String.valueOf(response.getLong("empId"));
                        ArrayList<String> sql = new ArrayList<>();
                        // Two separate commits, one for configuration row 1 and one for users
                        // whose updaLogin is 'siam'; the list is cleared so each commit carries
                        // one statement.
                        sql.add("UPDATE configuraciones SET empId="+empId +" WHERE (_id=1)");
                        BBDD.commitPoolUpdate(sql, context);
                        sql.clear();
                        sql.add("UPDATE Usuarios SET empId="+empId +" WHERE (updaLogin = 'siam') ");
                        BBDD.commitPoolUpdate(sql, context);
                        sql.clear();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.context);
                        alertDialogBuilder.setTitle("Registro Exitoso");
                        alertDialogBuilder.setMessage("El id de su empresa es: " +empId);
                        // Not cancelable, so the user must press the button. It starts the initial
                        // sync when online, shows a toast otherwise, and closes the dialog either
                        // way. The activity itself stays open.
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Sincronizar Datos Iniciales", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (Util.isOnline(context)) {
                                    new SyncDatosIniciales(context, true).execute();
                                } else {
                                    android.widget.Toast.makeText(context, "Porfavor valide su conexión a internet e intente nuevamente", android.widget.Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }
                        });
                        alertDialogBuilder.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Chooses its checks from the visible layout, not from `formulario`, and returns false at the
     * first failure after a toast or a field error. On step one it also needs the chosen country's
     * regions stored locally, starting their download when none are.
     */
    public boolean validarFormulario(){
        boolean estado = true;
        int vis = layoutUno.getVisibility();
        int vis2 = layoutDos.getVisibility();
        int vis3 = layoutTres.getVisibility();
        int vis4 = layoutCuatro.getVisibility();
        // si es formulario Uno
        if(vis == View.VISIBLE){
            // "0" is the initial value, left unchanged until the country listener runs.
            if(idPais.equals("0")){
                Toast.makeText(this,"Aún no se ha seleccionado un País",Toast.LENGTH_LONG).show();
                return false;
            }
            // Validamos si los registros de regiones y municipios ya han sido descargados
            if(Util.obtenerCantRegistrosTabla(this, "Region", "idPais = " + idPais) == 0){
                // Entonces descargamos regiones y municipios de ese sector
                new GetRegionesMunicipios(this, nombrePais, idPais).execute("");
                // Returning false keeps step one on screen. When GetRegionesMunicipios finishes
                // its download, it moves forward if regions were stored.
                return false;
            }

        }
        // si es formulario dos
        if(vis2 == View.VISIBLE){
            estado = Util.validateBlank(txtNombrePersona, this);
            if(!estado){return estado;}
            estado = Util.validateBlank(txtTelefono, this);
            if(!estado){return estado;}
            estado = Util.validateBlank(txtCorreo, this);
            if(!estado){return estado;}
            estado = Util.validateBlank(txtNombreEmpresa, this);
            if(!estado){return estado;}
            estado = Util.validateBlank(txtNit, this);
            if(!estado){return estado;}
        }
        // si es formulario tres
        if(vis3 == View.VISIBLE){
            // `actualizarSpinner` resets the municipality to "0" whenever the list is reloaded, so
            // a region change needs a new municipality selection.
            estado = !idRegion.equals("0");
            if(!estado){
                Toast.makeText(this,"Aún no se ha seleccionado una Región",Toast.LENGTH_LONG).show();
                return estado;
            }
            estado = !idMunicipio.equals("0");
            if(!estado){
                Toast.makeText(this,"Aún no se ha seleccionado un Municipio",Toast.LENGTH_LONG).show();
                return estado;
            }
        }
        // si es formulario cuatro
        if(vis4 == View.VISIBLE){
            estado = Util.validateBlank(txtUsuario, this);
            if(!estado){return estado;}
            estado = Util.validateBlank(txtContraUno, this);
            if(!estado){return estado;}
            estado = Util.validateBlank(txtContraDos, this);
            if(!estado){return estado;}
            // Compared after trimming, so "abc " and "abc" count as equal; a match clears any
            // earlier mismatch error.
            String contra1 = txtContraUno.getText().toString().trim();
            String contra2 = txtContraDos.getText().toString().trim();
            if(!contra1.equals(contra2)){
                txtContraDos.setError("Las contraseñas no coinciden");
                txtContraDos.requestFocus();
                return false;
            }else{
                txtContraDos.setError(null);
            }
        }
        // Reaching here means every check for the visible step passed, so this is true.
        return estado;

    }



    /**
     * The location field is handed to `MapaDialog` together with this activity; the reference is
     * not kept.
     */
    private void showMapaDialog(){
        MapaDialog mapaDialog = new MapaDialog(this, txtUbicacion);
    }
}
