/*
 * Lists tank gauging (aforo) records whose date contains the text in the date field. The field
 * starts on today's date and opens a date picker when tapped. The list loads on start and again on
 * each search. Each query joins the tank name and maps the 16 columns into AforoTanque objects,
 * then shows either the list or a not-found message. The floating button opens
 * RegistroAforoTanquesActivity.
 */
package siam.sigaind.com.siiam.Industrial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.Adapters.ListadoAforoTanqueAdapterRecycler;
import siam.sigaind.com.siiam.Industrial.Modelo.AforoTanque;
import siam.sigaind.com.siiam.R;

public class ListadoAforoTanquesActivity extends AppCompatActivity {
    private EditText tfFecha;
    private TextView tvNotFound;
    private RecyclerView recyclerRegistros;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listado_aforo_tanques);
        ActionBar actionBar = getSupportActionBar();
        // Fails at once with NullPointerException if the theme supplies no action bar, since
        // Util.actionBar needs one.
        Objects.requireNonNull(actionBar);
        Util.actionBar(actionBar,"Aforo Tanques",false);

        tvNotFound = findViewById(R.id.tvAforoTanquesListNotFound);
        tfFecha = findViewById(R.id.tfAforoTanquesListFecha);
        tfFecha.setOnClickListener(v -> Util.obtenerFecha(tfFecha,ListadoAforoTanquesActivity.this));
        tfFecha.setText(Util.fechaActualSinHora());
        Button btnBuscar = findViewById(R.id.btnAforoTanquesListBuscar);
        btnBuscar.setOnClickListener(v -> consultarRegistros());

        FloatingActionButton btnNuevoAforoTanque = findViewById(R.id.btnAforoTanquesListNuevo);
        btnNuevoAforoTanque.setOnClickListener(v -> nuevoRegistro());
        // Runs the first search with today's date, so the list is filled when the screen opens.
        consultarRegistros();
    }

    private void consultarRegistros(){
        // The layout manager and the view lookup are redone on each search.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerRegistros = findViewById(R.id.recyclerAforoTanqueRegistros);
        recyclerRegistros.setLayoutManager(llm);
        List<AforoTanque> aforoList = new ArrayList<>();
        // se escapan las comillas simples para no romper la consulta
        String fecha = tfFecha.getText().toString().trim().replace("'", "''");
        // LIKE '%fecha%' matches any stored fecha that contains the typed text, so a date with no
        // time matches every record of that day. An empty field matches all rows. The LEFT JOIN
        // keeps records whose tank has no match in tm_tanqueaceite.
        String consulta = "SELECT A._id, A.idTabla, A.tanque_id, A.estid, A.usu_create, A.usu_update, A.fecha, A.temp1, A.temp2, A.altura_aceite, A.fecha_create,\n"+
                "A.fecha_update, A.saldo_actual, A.sync, A.erroSync, T.nombre\n"+
                "FROM tt_aforo_tanques A\n"+
                "LEFT JOIN tm_tanqueaceite T ON A.tanque_id = T.idTabla\n"+
                "WHERE (A.fecha LIKE '%"+fecha+"%')";
        // 16 is the number of columns in the SELECT list, and row indexes 0 to 15 follow that
        // order.
        ArrayList<String[]> info = Util.ejecutarSQL(ListadoAforoTanquesActivity.this,consulta,16);
        if(info.size() > 0){
            for(String[] row: info){
                AforoTanque aforo = new AforoTanque();
                aforo.set_id(Integer.parseInt(row[0]));
                aforo.setIdTabla(Integer.parseInt(row[1]));
                aforo.setTanque_id(Integer.parseInt(row[2]));
                aforo.setEstid(Integer.parseInt(row[3]));
                aforo.setUsu_create(Integer.parseInt(row[4]));
                aforo.setUsu_update(Integer.parseInt(row[5]));
                aforo.setFecha(row[6]);
                // Empty decimal columns become 0. The integer columns are parsed directly, so an
                // empty value there throws NumberFormatException.
                aforo.setTemp1(row[7].equals("") ? 0: Double.parseDouble(row[7]));
                aforo.setTemp2(row[8].equals("") ? 0: Double.parseDouble(row[8]));
                aforo.setAltura_aceite(row[9].equals("") ? 0: Double.parseDouble(row[9]));
                aforo.setFecha_create(row[10]);
                aforo.setFecha_update(row[11]);
                aforo.setSaldo_actual(row[12].equals("") ? 0: Double.parseDouble(row[12]));
                aforo.setSync(Integer.parseInt(row[13]));
                aforo.setErroSync(row[14]);
                aforo.setTanque(row[15]);
                aforoList.add(aforo);
            }
        }
        // Only one of the list and the not-found text is visible at a time.
        if(aforoList.isEmpty()){
            recyclerRegistros.setVisibility(View.GONE);
            tvNotFound.setVisibility(View.VISIBLE);
        }else{
            ListadoAforoTanqueAdapterRecycler adapter = new ListadoAforoTanqueAdapterRecycler(ListadoAforoTanquesActivity.this, aforoList);
            recyclerRegistros.setAdapter(adapter);
            recyclerRegistros.setVisibility(View.VISIBLE);
            tvNotFound.setVisibility(View.GONE);
        }
    }

    private void nuevoRegistro(){
        Intent intent = new Intent(ListadoAforoTanquesActivity.this, RegistroAforoTanquesActivity.class);
        // The bundle is empty, so the form opens with no record to load.
        Bundle parametros = new Bundle();
        intent.putExtras(parametros);
        // cierra las activitys abiertas encima de la seleccionada
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
