/*
 * Lets the user search active workers, pick them one at a time, enter harvest data for each, and
 * return the collected rows to the caller. onCreate reads optional extras and loads workers into
 * memory. Typing in the filter field, directly or through the TecladoLetras keyboard (request code
 * 10), rebuilds the list. Tapping a worker opens a dialog whose OK handler appends an 11-entry row
 * to lista, and dialogLineasIF can fill that dialog's unit field. The shared fields carry values
 * from one pick into the next, and aceptarCLick returns lista as "seleccion" with RESULT_OK.
 */
package siam.sigaind.com.siiam.Listas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import siam.sigaind.com.siiam.Adaptadores.ItemCompraAdapter;
import siam.sigaind.com.siiam.Clases.ItemCompra;
import siam.sigaind.com.siiam.Clases.Trabajador;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;
import siam.sigaind.com.siiam.Teclados.TecladoLetras;

public class ListTrabajdoresTractores extends Activity {

    /**
     * Filled once in onCreate; obtenerItems scans it on every filter change.
     */
    ArrayList<Trabajador> trabajadores;
    /**
     * Selected rows, one per worker, in this slot order: id, name, getTipo value, racimos, vehicle
     * id, vehicle name, date, hours, unit, initial line, final line.
     */
    ArrayList<String[]> lista = new ArrayList<String[]>();
    String rac = "0";
    String horas = "0";
    String unidad = "0";
    /**
     * "0" and "null" are also what onNothingSelected writes back when the vehicle spinner has no
     * selection.
     */
    String vehId = "0", vehNom = "null";
    /**
     * fecha is year, month and day joined by '-', which the worker dialog splits to preset its
     * DatePicker; after each accepted row it holds that row's date.
     */
    String fecha = "", lote = "", laboI = "";
    /**
     * When true, racimos may be left empty and the vehicle section of the worker dialog is hidden.
     */
    boolean promedio = false;

    /**
     * Set by the line dialog's accept button; reset to 0 on a parse failure there or on Cancel in
     * the worker dialog, and copied into each new row.
     */
    int lineaInicial = 0, lineaFinal = 0;

    /**
     * Returns true when no row in lista has this exact name in slot 1, meaning the worker may
     * still be added, and false if any row matches; an empty lista gives true.
     */
    final boolean ValidarExistenciaTrabajador(String nombre){
        boolean existe = true;
        for (int i = 0; i < lista.size(); i++){
            if(lista.get(i)[1].toString().contentEquals(nombre)){
                existe = false;
            }

        }
        return existe;
    }


    /**
     * Shows a non-cancelable prompt; only its OK button writes the typed text into rac, and it
     * does so from inside the click callback.
     */
    private String cargarPromtRacimos() {
        Log.i("Seguimiento", "Vamos a solicitar al usuario los racimos ");

        LayoutInflater li = LayoutInflater.from(ListTrabajdoresTractores.this);
        final View prompt = li.inflate(R.layout.prompt_racimos_confirmar_comprador, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(ListTrabajdoresTractores.this);
        builder.setView(prompt);

        builder.setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Log.i("Seguimiento", "El usuario digito los racimo y los vamos a recuperar ");
                                final EditText etxtRacimos = (EditText) prompt.findViewById(R.id.rac_promt);
                                Log.i("Seguimiento", "El usuario digito estos racimos: " + etxtRacimos.getText().toString());
                                rac = etxtRacimos.getText().toString();

                            }
                        })
                .setNegativeButton("Cancelar",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
        return rac;
    }

    /**
     * Builds an item for every loaded worker whose code or name contains filtro, ignoring case;
     * for example filtro "an" matches the name "JUAN" because "juan" contains "an". The type 1 and
     * the insert icon are the same for each item.
     */
    private ArrayList<ItemCompra> obtenerItems(String filtro) {
        ArrayList<ItemCompra> items = new ArrayList<ItemCompra>();

        for (int i = 0; i < trabajadores.size(); i++){
            String codigo = trabajadores.get(i).getTraCodigo();
            String nombre = trabajadores.get(i).getTraNombre();
            String id = trabajadores.get(i).get_id();

            if(codigo.toLowerCase().contains(filtro.toLowerCase()) || nombre.toLowerCase().contains(filtro.toLowerCase()) ) {
                items.add(new ItemCompra(1, codigo, nombre, id, "drawable/insertar"));
            }

        }

        return items;
    }

    /**
     * An ArrayList of String arrays is Serializable, so the whole selection travels in the result
     * intent.
     */
    public void aceptarCLick(View v){
        Intent iLista = new Intent();

        iLista.putExtra("seleccion", lista);
        setResult(Activity.RESULT_OK, iLista);
        finish();
    }

    public void buscarTrabajador(View v){
        consultaTrab();
    }

    public void cancelarCLick(View v){
        Intent iCancelado = new Intent();
        setResult(Activity.RESULT_CANCELED, iCancelado);
        finish();
    }

    /**
     * An empty filter shows a toast instead of querying, so this path never lists every worker.
     */
    public void consultaTrab() {
        EditText etxtFiltro = (EditText) findViewById(R.id.etxt_filtro_trabajador);
        String filtro = etxtFiltro.getText().toString();
        if(filtro.length() >0){
            consultaTrabajadores(filtro);
        }else{
            Toast.makeText(getApplicationContext(),"Ingrese primero un caracter",Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Each call installs a new adapter and a new click listener, so taps always refer to the items
     * of the latest filter.
     */
    public void consultaTrabajadores(String filtro){

        final ListView lv = (ListView)findViewById(R.id.list_txt);

        ArrayList<ItemCompra> items= obtenerItems(filtro);

        lv.setAdapter(new ItemCompraAdapter(this, items));
        Util.ValorConfig(this, "15");

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int i, long id){

                // Blocks adding the same name twice; the else branch only shows an alert.
                if(ValidarExistenciaTrabajador(((ItemCompra)parent.getItemAtPosition(i)).getNombre())) {
                    Log.i("Seguimiento", "Vamos a solicitar al usuario los racimos ");

                    LayoutInflater li = LayoutInflater.from(lv.getContext());
                    final View prompt = li.inflate(R.layout.trabajador_tractor_fecha, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(lv.getContext());
                    builder.setView(prompt);

                    final DatePicker etxtFecha2 = (DatePicker) prompt.findViewById(R.id.fecha_mi_inf_promedio);

                    Log.i("Seguimiento","Dato fecha: "+fecha);
                    // Presets the picker from fecha; the month part is reduced by one because
                    // DatePicker months count from zero, so a month part of 3 is passed as 2.
                    if(!fecha.equals("")) {
                        etxtFecha2.updateDate(Integer.parseInt(fecha.split("-")[0]), Integer.parseInt(fecha.split("-")[1])-1, Integer.parseInt(fecha.split("-")[2]));
                    }

                    final EditText etxt = (EditText) prompt.findViewById(R.id.unidad_mi_inf);

                    Spinner spinEquipo = (Spinner) prompt.findViewById(R.id.spinner_vehiculo);
                    // The adapter is cleared before the spinner is refilled from the Vehiculos
                    // table, showing placa and filtered on estId "1".
                    spinEquipo.setAdapter(null);
                    Util.rellenarSpinner(spinEquipo, "Vehiculos", "_id", "placa", ListTrabajdoresTractores.this, "1", "estId", "placa");
                    spinEquipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent, View view, int aPosicion,
                                                   long id) {
                            vehId = ((Cursor)parent.getItemAtPosition(aPosicion)).getString(0);
                            vehNom = ((Cursor)parent.getItemAtPosition(aPosicion)).getString(1);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                            vehId = "0";
                            vehNom = "null";
                        }
                    });

                    LinearLayout llTractor = (LinearLayout) prompt.findViewById(R.id.vehiculo_trab_mi_inf);
                    // In promedio mode the vehicle section is hidden, so vehId and vehNom keep
                    // whatever they last held.
                    if(promedio){
                        llTractor.setVisibility(View.GONE);
                    }

                    Button bLineasIF = (Button)prompt.findViewById(R.id.btnLineaIF);
                    bLineasIF.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes this dialog's unit field so the line dialog can write the
                            // computed quantity straight into it.
                            dialogLineasIF(ListTrabajdoresTractores.this, etxt);
                        }
                    });

                    builder.setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            final EditText etxtRacimos = (EditText) prompt.findViewById(R.id.rac_promt2);

                                            final EditText etxtHoras = (EditText) prompt.findViewById(R.id.horas_mi_inf);



                                            rac = etxtRacimos.getText().toString();
                                            horas = etxtHoras.getText().toString();
                                            unidad = etxt.getText().toString();


                                            // Checks run in the order racimos, hours, unit; the
                                            // first empty one raises an alert and no row is added.
                                            // With promedio set, an empty racimos passes.
                                            if(rac.length() == 0 && !promedio){
                                                Util.alert(ListTrabajdoresTractores.this, "Alerta", "Debe digitar primero un número de racimos");
                                            }else if(horas.length() == 0){
                                                Util.alert(ListTrabajdoresTractores.this, "Alerta", "Debe digitar primero un número de horas");
                                            }else if(unidad.length() == 0){
                                                Util.alert(ListTrabajdoresTractores.this, "Alerta", "Debe digitar primero la unidad de produccion");
                                            }else {
                                                String[] nuevaLinea = new String[11];
                                                String nom = ((ItemCompra) parent.getItemAtPosition(i)).getNombre();
                                                String cod = ((ItemCompra) parent.getItemAtPosition(i)).getTipo();
                                                String idTrab = ((ItemCompra) parent.getItemAtPosition(i)).getIdentificador();

                                                // Rebuilds fecha from the picker, handing the
                                                // zero-based month to Util.CalMes, and this becomes
                                                // the preset for the next worker's dialog.
                                                fecha = Integer.toString(etxtFecha2.getYear())+"-"+Util.CalMes(etxtFecha2.getMonth())+"-"+Util.CalDia(etxtFecha2.getDayOfMonth());

                                                fecha = fecha.trim();
                                                // Hyphens in the vehicle name become underscores
                                                // before it is stored.
                                                vehNom = vehNom.replace("-", "_").trim();
                                                nom = nom.trim();
                                                cod = cod.trim();
                                                idTrab = idTrab.trim();
                                                rac = rac.trim();
                                                vehId = vehId.trim();
                                                horas = horas.trim();
                                                unidad = unidad.trim();

                                                // Strings are immutable, so the row keeps these
                                                // values even after the shared fields change on the
                                                // next pick; the line numbers are turned into
                                                // decimal text here.
                                                String rac2 = rac, veh = vehId, vehN = vehNom, fec = fecha, hor = horas, unid = unidad, lIn = lineaInicial+"", lFi = lineaFinal+"";

                                                nuevaLinea[0] = idTrab; nuevaLinea[1] = nom; nuevaLinea[2] = cod; nuevaLinea[3] = rac2;
                                                nuevaLinea[4] = veh;
                                                nuevaLinea[5] = vehN; nuevaLinea[6] = fec; nuevaLinea[7] = hor;
                                                nuevaLinea[8] = unid;
                                                nuevaLinea[9] = lIn;
                                                nuevaLinea[10] = lFi;

                                                // Rows are only ever appended; nothing in this class
                                                // removes one.
                                                lista.add(nuevaLinea);
                                                Toast.makeText(getApplicationContext(), "Se agregó el código : " + nom + " Correctamente", Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    })
                            .setNegativeButton("Cancelar",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancel clears the line numbers so the next worker
                                            // starts from 0, whereas OK leaves them for the next
                                            // pick.
                                            lineaInicial = 0; lineaFinal = 0;
                                            dialog.cancel();
                                        }
                                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }else{
                    Util.alert(ListTrabajdoresTractores.this, "Alerta", "No Se agregó el trabajador : "+((ItemCompra)parent.getItemAtPosition(i)).getNombre()+", porque ya existe en la lista");
                }
            }
        });

    }

    /**
     * Opens the line dialog prefilled with the current line numbers; entries 1 to 3 of the lote
     * data fill the three labels, and the unit label comes from Util.ConsultarUnidad for laboI.
     */
    @SuppressLint("SetTextI18n")
    public void dialogLineasIF(final Context ctx, final EditText etxtUnidad) {
        Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.alert_dialog_line_if);
        dialog.setTitle("Linea Inicial - Final");

        String[] datosLote = Util.recuperarDatosLotes(ctx, lote);

        final EditText lineaI = (EditText)dialog.findViewById(R.id.line_i);
        lineaI.setText(lineaInicial+"");

        final EditText lineaF = (EditText)dialog.findViewById(R.id.line_f);
        lineaF.setText(lineaFinal+"");

        final TextView txtLote = (TextView)dialog.findViewById(R.id.lote_txt);
        txtLote.setText(datosLote[1]);

        final TextView txtMedio = (TextView)dialog.findViewById(R.id.medio_txt);
        txtMedio.setText(datosLote[2]);

        final TextView txtDistMata = (TextView)dialog.findViewById(R.id.dis_m_txt);
        txtDistMata.setText(datosLote[3]);

        final TextView txtUnidad = (TextView)dialog.findViewById(R.id.unidad_txt);
        txtUnidad.setText(Util.ConsultarUnidad(ctx, laboI));

        final Dialog dialGlobal = dialog;

        Button btnAceptar = (Button)dialog.findViewById(R.id.btn_aceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                String lInicial = lineaI.getText().toString().trim();
                String lFinal = lineaF.getText().toString().trim();

                // Either both numbers parse and Util.calcularCantidad's result is written to the
                // unit field, or any exception resets both lines to 0 and the unit to "0"; for
                // example an empty field or "12a" lands in the catch. The dialog closes in both
                // cases.
                try{
                    lineaInicial = Integer.parseInt(lInicial);
                    lineaFinal = Integer.parseInt(lFinal);

                    float cantidad = Util.calcularCantidad(lineaInicial, lineaFinal, lote, ctx);
                    etxtUnidad.setText(""+Util.formatDecimal(cantidad));

                }catch (Exception e){
                    lineaInicial = 0; lineaFinal = 0;
                    etxtUnidad.setText("0");
                }

                dialGlobal.dismiss();

            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10 is the request sent by tecladoTrabajadorClick; setting the text also fires the
        // filter TextWatcher, and consultaTrab then queries once more.
        switch(requestCode){
            case 10:
                if (resultCode == RESULT_OK) {
                    EditText etxtFiltro = (EditText) findViewById(R.id.etxt_filtro_trabajador);
                    etxtFiltro.setText(data.getExtras().get("texto").toString());
                    consultaTrab();
                }

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_trabajadores_ingreso_tractores_navegador);

        Bundle extras = getIntent().getExtras();
        // Every extra is optional; a missing key keeps the field's default.
        if (extras != null) {
            if(extras.containsKey("fecha"))
                fecha = extras.getString("fecha", "");

            if(extras.containsKey("promedio"))
                promedio = extras.getBoolean("promedio", false);

            if(extras.containsKey("lote"))
                lote = extras.getString("lote", "");

            if(extras.containsKey("laboI"))
                laboI = extras.getString("laboI", "");
        }

        EditText etxtFiltro = (EditText) findViewById(R.id.etxt_filtro_trabajador);
        etxtFiltro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field does not clear the list, which keeps the results of the last
                // non-empty filter.
                if(s.toString().length() >0){
                    consultaTrabajadores(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The three selected columns map by position onto the Trabajador constructor as id, code
        // and name.
        ArrayList<String[]> datos = Util.ejecutarSQL(this, "SELECT _id, traCodigo, traNombre FROM Trabajadores WHERE estId = 1", 3);

        trabajadores = new ArrayList<>();

        for (int i = 0; i < datos.size(); i++) {
            Trabajador trab = new Trabajador(datos.get(i)[0], datos.get(i)[1], datos.get(i)[2]);
            trabajadores.add(trab);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without reaching super, while every other key goes to the default
        // handling, so the screen is left through aceptarCLick or cancelarCLick.
        boolean shouldCallSuper = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            // the back key is ignored
            shouldCallSuper = false;
        }else{
            shouldCallSuper = super.onKeyDown(keyCode, event);
        }

        return shouldCallSuper;

    }

    /**
     * Opens TecladoLetras with the filter field's id and empty starting text; its result comes
     * back in onActivityResult under code 10.
     */
    public void tecladoTrabajadorClick(View v) {
        TextView txtTemp = (TextView) findViewById(R.id.etxt_filtro_trabajador);

        Intent i = new Intent(this, TecladoLetras.class);
        i.putExtra("idCampo", R.id.etxt_filtro_trabajador);
        i.putExtra("texto", "");

        startActivityForResult(i, 10);
    }

}
