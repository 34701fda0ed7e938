/*
 * Filters animals by name, birth date, sex and four spinner choices. The text and radio values are
 * read only when Aceptar is pressed. The spinner choices are kept in the id fields, which
 * selection listeners update as the user picks. Picking a farm clears the chosen lot and refills
 * the lot spinner from the local Lotes table, limited to that farm. Results reach the host only if
 * the host activity implements OnInputListener; otherwise accepting just closes the dialog.
 */
package siam.sigaind.com.siiam.Ganaderia.Dialogs;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

/**
 * Animal filter dialog shown from the livestock lists. On accept it hands the chosen values to the
 * host activity through {@link OnInputListener#sendInput}; an empty string means "no filter".
 * Order of the values: name, plantation id, lot id, category id, breed id, sex ("Macho"/"Hembra")
 * and birth date.
 */
public class ModalFiltros extends DialogFragment {

    public interface OnInputListener {
        void sendInput(String nombre, String plantacion, String lote, String categoria, String raza, String sexo, String fechaNacimiento);
    }

    /**
     * Set in onAttach only when the host context implements the interface; while it is null,
     * Aceptar sends nothing.
     */
    private OnInputListener onInputListener;
    /**
     * Each field starts as "" (no filter) and is overwritten by its spinner's listener.
     * idPlantacion's listener also clears idLote, so a lot from the previous farm is never sent
     * with the new farm.
     */
    private String idPlantacion = "", idLote = "", idCategoria = "", idRaza = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnInputListener) {
            onInputListener = (OnInputListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_filtros, container, false);
        final Context context = requireContext();

        final EditText tfNombre = view.findViewById(R.id.tf_nombre_animal);
        final EditText tfFechaNacimiento = view.findViewById(R.id.tf_fecha_nacimiento_animal);
        final RadioGroup opcionesSexo = view.findViewById(R.id.opcionesSexo);
        Spinner spinnerPlantacion = view.findViewById(R.id.spinner_plantacion_animal);
        final Spinner spinnerLote = view.findViewById(R.id.spinner_lote_animal);
        Spinner spinnerCategoria = view.findViewById(R.id.spinner_categoria_animal);
        Spinner spinnerRaza = view.findViewById(R.id.spinner_raza_animal);
        Button btnAceptar = view.findViewById(R.id.btnAceptar);

        // The second element of the user data is passed as the empId filter value for the category
        // and breed spinners.
        int[] usuario = Util.recuperarDatosUsuario(context);
        String empId = String.valueOf(usuario[1]);

        // Not focusable, so the keyboard does not open for the date; a tap hands the field to
        // Util.obtenerFecha instead.
        tfFechaNacimiento.setFocusable(false);
        tfFechaNacimiento.setOnClickListener(v -> Util.obtenerFecha(tfFechaNacimiento, context));

        Util.rellenarSpinnerInicioVacioConNombre2(spinnerPlantacion, "Plantacion", "idTabla", "nombre", context, "idTabla > 0 ", null, "-Selección-");
        // Also runs for the spinner's initial selection once it is laid out. When the chosen row's
        // id is 0, idSeleccionado gives "", so llenarLotes lists the pastures of every farm.
        spinnerPlantacion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                idPlantacion = idSeleccionado(parent, position);
                // Cleared before the lot adapter is replaced, so no stale lot id survives until
                // the lot spinner reports its new selection.
                idLote = "";
                llenarLotes(spinnerLote, context, idPlantacion);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idPlantacion = "";
            }
        });
        spinnerLote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                idLote = idSeleccionado(parent, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idLote = "";
            }
        });

        Util.rellenarSpinnerInicioVacioConNombre(spinnerCategoria, "tmg_categorias_animales", "_id", "nombre", context, empId, "empId", null, "Categoria Animal");
        spinnerCategoria.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                idCategoria = idSeleccionado(parent, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idCategoria = "";
            }
        });

        Util.rellenarSpinnerInicioVacioConNombre(spinnerRaza, "tmg_razas", "_id", "nombre", context, empId, "empId", null, "Raza Animal");
        spinnerRaza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                idRaza = idSeleccionado(parent, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                idRaza = "";
            }
        });

        // sexo stays "" when neither radio button is checked, meaning no sex filter.
        btnAceptar.setOnClickListener(v -> {
            String sexo = "";
            if (opcionesSexo.getCheckedRadioButtonId() == R.id.radio_macho) {
                sexo = "Macho";
            } else if (opcionesSexo.getCheckedRadioButtonId() == R.id.radio_hembra) {
                sexo = "Hembra";
            }
            // The dialog is dismissed even when there is no listener to receive the values.
            if (onInputListener != null) {
                onInputListener.sendInput(tfNombre.getText().toString().trim(), idPlantacion, idLote, idCategoria, idRaza,
                        sexo, tfFechaNacimiento.getText().toString().trim());
            }
            dismiss();
        });
        return view;
    }

    /**
     * Pastures (tipocultivo 4) of the chosen farm, or of every farm when none is chosen, after a
     * first "-Selección-" entry with id 0.
     */
    private static void llenarLotes(Spinner spinner, Context context, String idPlantacion) {
        // The "_id" column name is required by SimpleCursorAdapter. The leading "0" row is what
        // idSeleccionado turns into "".
        MatrixCursor filas = new MatrixCursor(new String[]{"_id", "nombre"});
        filas.addRow(new Object[]{"0", "-Selección-"});
        String sql = "SELECT idTabla, lotCodigo FROM Lotes WHERE idTabla > 0 AND tipocultivo = 4";
        String[] args = null;
        // The farm id is bound as a query argument rather than joined into the SQL text. With no
        // farm chosen, args stays null and no farm condition is added.
        if (!idPlantacion.equals("")) {
            sql += " AND plantacion = ?";
            args = new String[]{idPlantacion};
        }
        sql += " ORDER BY lotCodigo ASC";
        // The rows are copied into the in-memory filas before closeDatabase runs in finally. The
        // adapter reads filas later, after the database is closed, and the close still happens if
        // the query throws.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                filas.addRow(new Object[]{cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            BBDD.DatabaseManager.getInstance().closeDatabase();
        }
        // Shows the nombre column (lotCodigo for pastures) in the standard text1 view of both the
        // closed spinner and its drop-down.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_item, filas,
                new String[]{"nombre"}, new int[]{android.R.id.text1}, 0);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The first entry of each spinner (id 0) means "any".
     */
    private static String idSeleccionado(AdapterView<?> parent, int position) {
        // Items of these spinners are Cursors positioned at the row, with the id in column 0. For
        // example, a lot row with id "12" gives "12", while the first row ("0") or a null cursor
        // gives "".
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        String id = cursor != null ? cursor.getString(0) : null;
        return id == null || id.equals("0") ? "" : id;
    }
}
