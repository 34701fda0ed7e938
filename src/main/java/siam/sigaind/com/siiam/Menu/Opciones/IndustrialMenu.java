/*
 * Runs an industrial menu activity with eight cards, a navigation drawer and a floating menu.
 * onCreate loads the user data and the module "100" permissions, builds the drawer and action bar
 * through Util, then wires every card to onClick, which dispatches by view id. Seven handlers
 * query Util.validaraPermisosUsuarioModulo for their module code and open their screen on a
 * non-null result; otherwise they show an alert titled "Error". formulariosDinamicos opens its
 * screen without any lookup. Each checked handler stores its result in the shared permisos field.
 */
package siam.sigaind.com.siiam.Menu.Opciones;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

import siam.sigaind.com.siiam.FormDinamicos.FormDinamicosIni;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Industrial.ListadoAforoTanquesActivity;
import siam.sigaind.com.siiam.Industrial.ListadoOrdenesDespachoActivity;
import siam.sigaind.com.siiam.Industrial.ListadoReporteLineaProcesoActivity;
import siam.sigaind.com.siiam.Industrial.ListadoTiquetesBasculaActivity;
import siam.sigaind.com.siiam.Industrial.ListadoVehiculosPorteriaActivity;
import siam.sigaind.com.siiam.Industrial.RegistroIngresoActivity;
import siam.sigaind.com.siiam.Industrial.gestionVagonesCentrosAcopios;
import siam.sigaind.com.siiam.R;

public class IndustrialMenu extends AppCompatActivity implements View.OnClickListener {

    private DrawerLayout drawerLayout;
    /**
     * permisos first holds the module "100" array passed to the drawer in onCreate. Each checked
     * handler then overwrites it with its own lookup result, which is null after a refusal. Only
     * the value from onCreate ever reaches Util.navigationView.
     */
    int[] idTrabajador, permisos;
    private boolean open = false;

    public void aforoTanques() {

        // Only null counts as refusal; element values are not tested, so an array such as {0, 0}
        // still opens ListadoAforoTanquesActivity.
        permisos = Util.validaraPermisosUsuarioModulo(this, "156", idTrabajador[2]);

        if (permisos != null) {

            Intent intent = new Intent(this, ListadoAforoTanquesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            Util.alert(this, "Error", "No tiene permisos para este modulo");

        }

    }

    public void evaluacionCalidadMateriaPrima() {

        // Module "154" gates ListadoTiquetesBasculaActivity even though the card is labelled as
        // quality evaluation.
        permisos = Util.validaraPermisosUsuarioModulo(this, "154", idTrabajador[2]);

        if (permisos != null) {

            Intent intent = new Intent(this, ListadoTiquetesBasculaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            Util.alert(this, "Error", "No tiene permisos para este modulo");

        }

    }

    public void formulariosDinamicos() {

        Intent intent = new Intent();
        // setFlags replaces every flag on the intent, while the other handlers use addFlags; on a
        // newly built Intent both leave only FLAG_ACTIVITY_CLEAR_TOP set.
        intent.setClass(this, FormDinamicosIni.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This int is the value that distinguishes this caller of FormDinamicosIni from
        // GanaderiaMenu, which sends 3 under the same key.
        intent.putExtra("modulo", 2);
        startActivity(intent);

    }

    public void gestionCentrosAcopio() {

        // Module "162" gates gestionVagonesCentrosAcopios; "159" and "158" below gate the entry
        // and checklist screens the same way.
        permisos = Util.validaraPermisosUsuarioModulo(this, "162", idTrabajador[2]);

        if (permisos != null) {

            Intent intent = new Intent(this, gestionVagonesCentrosAcopios.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            Util.alert(this, "Error", "No tiene permisos para este modulo");

        }

    }

    public void ingresoSalida() {

        permisos = Util.validaraPermisosUsuarioModulo(this, "159", idTrabajador[2]);

        if (permisos != null) {

            Intent intent = new Intent(this, RegistroIngresoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            Util.alert(this, "Error", "No tiene permisos para este modulo");

        }

    }

    public void listaChequeoVehiculos() {

        permisos = Util.validaraPermisosUsuarioModulo(this, "158", idTrabajador[2]);

        if (permisos != null) {

            Intent intent = new Intent(this, ListadoOrdenesDespachoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            Util.alert(this, "Error", "No tiene permisos para este modulo");

        }

    }

    @Override
    public void onClick(View v) {

        // Each case id must match one of the eight cards wired in onCreate; an unknown id does
        // nothing.
        switch (v.getId()) {

            case R.id.btnEvaluacionCalidadMP:
                evaluacionCalidadMateriaPrima();
                break;

            case R.id.btnReporteLineaProceso:
                reporteLineaProceso();
                break;

            case R.id.btnAforoTanques:
                aforoTanques();
                break;

            case R.id.btnRegistroVehiculoPorteria:
                registroVehiculosPorteria();
                break;

            case R.id.btnListaChequeoVehiculos:
                listaChequeoVehiculos();
                break;

            case R.id.btnIngresoSalida:
                ingresoSalida();
                break;

            case R.id.btnGestionCentrosAcopio:
                gestionCentrosAcopio();
                break;

            case R.id.btnFormulariosDinamicos:
                formulariosDinamicos();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industrial_menu);

        // No cast is needed here because findViewById's generic return type is inferred from the
        // ViewGroup variable. Child 0 is the root of activity_industrial_menu, where the floating
        // menu attaches.
        ViewGroup vgPadre = findViewById(android.R.id.content);
        ViewGroup vg = (ViewGroup) vgPadre.getChildAt(0);
        Util.menuFlotante(vg);

        idTrabajador = Util.recuperarDatosUsuario(this);
        // Reads element 2 of idTrabajador, so it must follow the previous line, and it must come
        // before navigationView, which receives the result.
        permisos = Util.recuperarPermisosUsuario(this, "100", idTrabajador[2]);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navView = findViewById(R.id.nav_view);

        Util.navigationView(drawerLayout, navView, permisos, this);
        // Throws a NullPointerException if the theme has no action bar. The result is discarded,
        // and getSupportActionBar is called again on the next line.
        Objects.requireNonNull(getSupportActionBar());
        Util.actionBar(getSupportActionBar(), "Industrial", true);

        Util.obtenerDatosUsuario(navView, this);

        // The cards are wired last, but clicks cannot arrive before onCreate returns, so
        // idTrabajador is already set when a handler runs.
        CardView calidad = findViewById(R.id.btnEvaluacionCalidadMP);
        calidad.setOnClickListener(this);

        CardView reporteLineaProceso = findViewById(R.id.btnReporteLineaProceso);
        reporteLineaProceso.setOnClickListener(this);

        CardView aforoTanques = findViewById(R.id.btnAforoTanques);
        aforoTanques.setOnClickListener(this);

        CardView vehiculoPorteria = findViewById(R.id.btnRegistroVehiculoPorteria);
        vehiculoPorteria.setOnClickListener(this);

        CardView cardListaCh = findViewById(R.id.btnListaChequeoVehiculos);
        cardListaCh.setOnClickListener(this);

        CardView cardViewIngresoSalida = findViewById(R.id.btnIngresoSalida);
        cardViewIngresoSalida.setOnClickListener(this);

        CardView cardViewCentros = findViewById(R.id.btnGestionCentrosAcopio);
        cardViewCentros.setOnClickListener(this);

        CardView reporteFormDinamicos = findViewById(R.id.btnFormulariosDinamicos);
        reporteFormDinamicos.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // open changes only here, so each press reverses this method's previous action
            // regardless of how the drawer was moved in between.
            if (!open) {
                drawerLayout.openDrawer(GravityCompat.START);
                open = true;
            } else {
                drawerLayout.closeDrawers();
                open = false;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void registroVehiculosPorteria() {

        // Module "157" gates the vehicle register, and "155" below gates the process line report;
        // both follow the same null-only check.
        permisos = Util.validaraPermisosUsuarioModulo(this, "157", idTrabajador[2]);

        if (permisos != null) {

            Intent intent = new Intent(this, ListadoVehiculosPorteriaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            Util.alert(this, "Error", "No tiene permisos para este modulo");

        }

    }

    public void reporteLineaProceso() {

        permisos = Util.validaraPermisosUsuarioModulo(this, "155", idTrabajador[2]);

        if (permisos != null) {

            Intent intent = new Intent(this, ListadoReporteLineaProcesoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {

            Util.alert(this, "Error", "No tiene permisos para este modulo");

        }

    }
}
