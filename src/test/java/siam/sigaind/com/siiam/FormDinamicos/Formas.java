package siam.sigaind.com.siiam.FormDinamicos;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.Launch;
import siam.sigaind.com.siiam.Menu.Opciones.AgricolaMenu;
import siam.sigaind.com.siiam.PPrincipalActivity;
import siam.sigaind.com.siiam.R;

/** Helpers of the dynamic-form tests: form definitions as the download writes them, taps, rows. */
final class Formas {
    private Formas() {}

    /** A downloaded form (tm_form_dinamico_enc) granted to the seeded user's group. */
    static void form(SQLiteDatabase db, int id, String titulo, int modulo) {
        ContentValues f = new ContentValues();
        f.put("_id", id);
        f.put("nombre", "F" + id);
        f.put("titulo", titulo);
        f.put("descripcion", "Descripción " + titulo);
        f.put("modulo", modulo);
        f.put("estId", 1);
        f.put("empId", Launch.EMPRESA);
        db.insert("tm_form_dinamico_enc", null, f);
        ContentValues p = new ContentValues();
        p.put("formId", id);
        p.put("grupoId", Launch.GRUPO);
        p.put("estId", 1);
        p.put("empId", Launch.EMPRESA);
        db.insert("tm_form_grupo_permisos", null, p);
    }

    /** One field (tm_form_campos) of a form. */
    static void campo(SQLiteDatabase db, int id, int formId, int tipo, String label, int obligatorio,
                      String valorDefault, int min, int max, int posicion) {
        ContentValues c = new ContentValues();
        c.put("_id", id);
        c.put("codigo", "C" + id);
        c.put("label", label);
        c.put("descripcion", label);
        c.put("tipo", tipo);
        c.put("borrarAlGuardar", 1);
        c.put("obligatorio", obligatorio);
        c.put("valorDefault", valorDefault);
        c.put("min", min);
        c.put("max", max);
        c.put("campoDependiente", "");
        c.put("visibleMovil", 1);
        c.put("cantDecimales", 0);
        c.put("tablaForanea", "");
        c.put("posicion", posicion);
        c.put("formId", formId);
        c.put("estId", 1);
        c.put("empId", Launch.EMPRESA);
        db.insert("tm_form_campos", null, c);
    }

    /** The worker row of the seeded user (traId 12). */
    static void worker(SQLiteDatabase db) {
        ContentValues t = new ContentValues();
        t.put("_id", Launch.TRABAJADOR);
        t.put("traNombre", "Ana Rojas");
        t.put("traCodigo", "T-12");
        t.put("estId", 1);
        db.insert("Trabajadores", null, t);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher → log in → "Agrícola" → the "Formularios dinámicos" card → the forms list. */
    static FormDinamicosIni listaAgricola() {
        PPrincipalActivity principal = Launch.logIn();
        principal.findViewById(R.id.cardProyectos).performClick();
        AgricolaMenu agricola = Launch.next(principal, AgricolaMenu.class);
        idle();
        agricola.findViewById(R.id.reporte_dinamicos).performClick();
        return Launch.next(agricola, FormDinamicosIni.class);
    }

    /** Taps "Entrar" on row {@code pos} of the forms list and returns the form it opens. */
    static FormularioDinamico entrar(android.app.Activity lista, int pos) {
        return entrar(lista, R.id.recyclerFormularios, pos, FormularioDinamico.class);
    }

    /** Lays the list out, taps "Entrar" on row {@code pos} and builds the screen it starts. */
    static <T extends android.app.Activity> T entrar(android.app.Activity lista, int recycler, int pos, Class<T> next) {
        View fila = fila(lista, recycler, pos);
        fila.findViewById(R.id.btnEntrar).performClick();
        return Launch.next(lista, next);
    }

    static View fila(android.app.Activity lista, int recycler, int pos) {
        RecyclerView rv = lista.findViewById(recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The views of class {@code type} that the form drew for field {@code id}. */
    static <V extends View> List<V> views(View root, int id, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (root.getId() == id && type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(views(g.getChildAt(i), id, type));
        }
        return out;
    }

    /** The first view of class {@code type} inside the view that carries field {@code id}. */
    static <V extends View> V inside(View root, int id, Class<V> type) {
        View campo = root.findViewById(id);
        return views(campo, id, type).isEmpty() ? first(campo, type) : views(campo, id, type).get(0);
    }

    static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = first(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Types {@code texto} in a table field and taps its first suggestion. */
    static void choose(android.widget.AutoCompleteTextView auto, String texto) {
        choose(auto, texto, 0);
    }

    /** Types {@code texto} and taps suggestion {@code pos} (there must be {@code pos + 1} of them). */
    static void choose(android.widget.AutoCompleteTextView auto, String texto, int pos) {
        android.widget.CursorAdapter a = (android.widget.CursorAdapter) auto.getAdapter();
        Cursor c = a.runQueryOnBackgroundThread(texto);
        a.changeCursor(c);
        if (!c.moveToPosition(pos)) throw new AssertionError(c.getCount() + " suggestions for " + texto);
        auto.setText(a.convertToString(c), false);
        android.widget.ListView lista = new android.widget.ListView(auto.getContext());
        lista.setAdapter(a);
        auto.getOnItemClickListener().onItemClick(lista, a.getView(pos, null, lista), pos, a.getItemId(pos));
    }

    static List<String[]> rows(String sql, String... args) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<String[]> out = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] r = new String[c.getColumnCount()];
                for (int i = 0; i < r.length; i++) r[i] = c.getString(i);
                out.add(r);
            }
        }
        return out;
    }
}
