/*
 * Shows a table of active scheduled labors (ProgramacionLabores rows with estId = 1), joined with
 * supervisor, lot, labor, agronomy order and contractor names. The table can be narrowed by a date
 * and by four id filters. The date filter is the text on the date button, which is set either from
 * the date picker or from the filter dialog. The spinner listeners in the filter dialog write the
 * shared string fields labId, lotId, supId, ecoId and fechas, where "0" means no filter.
 * listarLabores reads those fields and the button text each time it rebuilds the table.
 */
package siam.sigaind.com.siiam.Informes;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Calendar;

import siam.sigaind.com.siiam.Adaptadores.Tabla;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.R;

public class InfLaboresProgramadas extends Activity implements View.OnClickListener {
    /**
     * Trabajador is filled from Util.recuperarDatosUsuario in onCreate and must be set before
     * iniciarComponentes reads Trabajador[2] to load permisos, which the navigation drawer then
     * uses.
     */
    int[] permisos, Trabajador;
    Dialog dialog;
    /**
     * Filter state shared by the spinner listeners and listarLabores, where "0" means no filter.
     * The four ids go through Integer.parseInt in listarLabores, so they must stay numeric text.
     * fechas holds the date picked in the filter dialog and only takes effect when Accept is
     * pressed.
     */
    String labId = "0", lotId = "0", supId = "0", fechas = "0", ecoId = "0";
    Button btnAcepLot, btnCancelLot;
    private ListView mDrawerList;

    /**
     * Para almacenar el valor de las fechas por día, mes y año
     **/

    private Button mPickDate;

    /**
     * Date currently held by the picker, used to seed the DatePickerDialog. mMonth is zero-based,
     * as returned by Calendar.MONTH.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;


    //seleccionar Fecha -------------------------------------------------------------------------------------------------------------------------------------------

    public void iniciarDataPicker() {

        // Binds the date button. This must run before updateDisplay or CancelFiltroCick, because
        // both write its text.
        mPickDate = (Button) findViewById(R.id.bt_LaboresProg_FechaActual);

        mPickDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Activity's managed-dialog mechanism calls onCreateDialog the first time this
                // id is shown and reuses that dialog afterwards.
                showDialog(DATE_DIALOG_ID); //llamamos a la función definida por nosotros
            }
        });

        //obtenemos la fecha actual
        final Calendar c = Calendar.getInstance();
        //obtenemos los valores actuales respectivos
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 (January = 0), which is why CalMes adds one before
        // formatting.
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }

    //Si el evento pressButton es DATE_DIALOG_ID entonces la función showDialog llamará a la siguiente función puntualmente
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // The dialog opens on the stored date and reports the user's choice to
                // mDateSetListener. Any other id yields null.
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


            // Stores the chosen date first, because updateDisplay formats it into the button and
            // re-runs the query with it as the date filter.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDisplay(); //actualizamos nuestro indicador de fecha con los nuevos datos consultados
        }
    };
    //seleccionar Fecha -------------------------------------------------------------------------------------------------------------------------------------------

    public void CancelFiltroCick(View v) {

        // Clears every filter, but the button text is set back to the last picked date rather than
        // emptied, so the table stays filtered by that date.
        labId = "0";
        lotId = "0";
        supId = "0";
        ecoId = "0";
        fechas = "0";
        // Formats as year-MM-dd. For example, mMonth 2 and mDay 5 give "…-03-05". This must match
        // how P.fecha is stored, since listarLabores compares the two for equality.
        mPickDate.setText(new StringBuilder().append(mYear).append("-").append(CalMes(mMonth)).append("-").append(CalDia(mDay)).append(""));
        listarLabores();

    }

    // Devuelven el día y el mes (base 0) con dos dígitos
    public String CalDia(int mindia) {
        // Pads the day to two digits: 7 becomes "07", while 12 stays "12".
        String minFinal = null;
        String asig = Integer.toString(mindia);
        if (mindia < 10) minFinal = "0" + asig;
        else minFinal = asig;

        return minFinal;

    }

    public String CalMes(int mindia) {
        // Converts the zero-based month before padding: 0 becomes "01", and 11 becomes "12".
        mindia++;
        String minFinal = null;
        String asig = Integer.toString(mindia);
        if (mindia < 10) minFinal = "0" + asig;
        else minFinal = asig;

        return minFinal;

    }


    public void FiltroCick(View v) {
        try {
            // A new dialog is built on each open, so its spinners are refilled from the database
            // every time.
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.filtro_laborprogramada); //llamamos al modal de filtro
            dialog.setTitle("Filtro Programación");
            dialog.show();
            initModalAddPalmas(dialog);

        } catch (Exception ex) {
            // Any exception while opening the dialog is caught and ignored.
            ex.getMessage();
        }

    }

    private void initModalAddPalmas(Dialog dialog) {
        try {
            Spinner spr_labores = (Spinner) dialog.findViewById(R.id.spr_filtro_LabProgramada_Labor);
            Spinner spr_lotes = (Spinner) dialog.findViewById(R.id.spr_filtro_LabProgramada_Lotes);
            Spinner spr_supervisor = (Spinner) dialog.findViewById(R.id.spr_filtro_LabProgramada_supervisor);
            Spinner spr_empresa = (Spinner) dialog.findViewById(R.id.spr_filtro_LabProgramada_empresa);
            Spinner spr_fechas = (Spinner) dialog.findViewById(R.id.spr_filtro_LabProgramada_fecha);

            // llenado de los spinner por sql
            Util.rellenarSpinnerPorSql(spr_fechas, "SELECT P.fecha _id, P.fecha AS nombre, 2 AS ordering  FROM ProgramacionLabores AS P " +
                    "  WHERE P.estId = 1 " +
                    " GROUP BY P.fecha " +
                    " UNION SELECT '0' AS '_id', '------' AS nombre, 1 AS ordering ORDER BY ordering, P.fecha desc ", this);
            // Each spinner item is a Cursor row whose column 0 is the _id: here a date string, or
            // '0' for the '------' placeholder, which sorts first through ordering 1.
            spr_fechas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    fechas = "0";
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor spinnerCursor = (Cursor) parent.getItemAtPosition(position);
                    String DATFecha = spinnerCursor.getString(0);
                    fechas = DATFecha;
                }
            });

            // Distinct labors among active scheduled labors, grouped by labor name. Column 0 is
            // the labId that listarLabores compares with LA._id.
            Util.rellenarSpinnerPorSql(spr_labores, "SELECT L.labId AS _id ,LB.labNombre AS nombre , 2 AS ordering " +
                    "FROM ProgramacionLabores AS L JOIN Labores AS LB ON L.labId=LB._id  " +
                    "WHERE L.estId = 1" +
                    " GROUP BY LB.labNombre" +
                    " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering " +
                    "ORDER BY ordering, LB.labNombre asc ", this);
            spr_labores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    labId = "0";
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor spinnerCursor = (Cursor) parent.getItemAtPosition(position);
                    String DATlab = spinnerCursor.getString(0);
                    labId = DATlab;
                }
            });

            // Lots are joined on Lotes.idTabla, so the stored lotId is the idTabla value that
            // listarLabores compares with LO.idTabla.
            Util.rellenarSpinnerPorSql(spr_lotes,
                    "SELECT L.lotId AS _id, LT.lotCodigo AS nombre, 2 AS ordering FROM ProgramacionLabores AS L JOIN Lotes AS LT ON L.lotId=LT.idTabla " +
                            " WHERE L.estId = 1" +
                            " GROUP BY LT.lotCodigo " +
                            " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering " +
                            "ORDER BY ordering, LT.lotCodigo asc ", this);
            spr_lotes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    lotId = "0";
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor spinnerCursor = (Cursor) parent.getItemAtPosition(position);
                    String DATlotId = spinnerCursor.getString(0);
                    lotId = DATlotId;
                }
            });

            // Only contractors that match an EmpresaContratista row appear here (inner join),
            // whereas the listing LEFT JOINs that table.
            Util.rellenarSpinnerPorSql(spr_empresa,
                    "SELECT L.contratista AS _id, EC.ecoNombre AS nombre, 2 AS ordering " +
                            " FROM ProgramacionLabores AS L JOIN EmpresaContratista AS EC ON L.contratista=EC._id " +
                            " WHERE L.estId = 1 " +
                            " GROUP BY EC.ecoNombre " +
                            " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering " +
                            "ORDER BY ordering, EC.ecoNombre asc ", this);
            spr_empresa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    ecoId = "0";

                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor spinnerCursor = (Cursor) parent.getItemAtPosition(position);
                    String DatecoId = spinnerCursor.getString(0);
                    ecoId = DatecoId;
                }
            });

            // Supervisor ids come from Trabajadores._id, which listarLabores compares with T._id.
            Util.rellenarSpinnerPorSql(spr_supervisor,
                    "SELECT L.supId AS _id, T.traNombre AS nombre, 2 AS ordering " +
                            " FROM ProgramacionLabores AS L JOIN Trabajadores AS T ON L.supId=T._id " +
                            " WHERE L.estId = 1 " +
                            " GROUP BY T.traNombre " +
                            " UNION SELECT 0 AS '_id', '------' AS nombre, 1 AS ordering " +
                            "ORDER BY ordering, T.traNombre asc ", this);
            spr_supervisor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                    supId = "0";
                }

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Cursor spinnerCursor = (Cursor) parent.getItemAtPosition(position);
                    String DatsupId = spinnerCursor.getString(0);
                    supId = DatsupId;
                }
            });
            // Both buttons route to this Activity's onClick, which tells them apart by reference.
            btnAcepLot = (Button) dialog.findViewById(R.id.btn_filtro_LabProg_aceptar);
            btnAcepLot.setOnClickListener(this);
            btnCancelLot = (Button) dialog.findViewById(R.id.btn_filtro_LabProg_cancelar);
            btnCancelLot.setOnClickListener(this);
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    private void updateDisplay() {
        // The picked date becomes the date filter. fechas is reset so an earlier dialog choice
        // cannot overwrite it on a later Accept without being picked again.
        mPickDate.setText(new StringBuilder().append(mYear).append("-").append(CalMes(mMonth)).append("-").append(CalDia(mDay)).append(""));
        fechas = "0";
        listarLabores();


    }

    public void listarLabores() {
        // Rebuilds the table view and its header on every call, using the Tabla adapter over the
        // layout's TableLayout.
        Tabla tabla = new Tabla(this, (TableLayout) findViewById(R.id.tl_infLaboresEjecutadas_tabla));
        tabla.agregarCabecera(new String[]{"Labor", "Lotes", "Supervisor", "Empresa", "Sinc", "Orden Agro.",
                "Estado Ord.", "Ord. Aprob", "Fecha"});
        // The returned id is not used by this query.
        Util.recuperarIdTrabajador(this);
        // The manager is initialized with a new helper on each call. The database is opened here
        // and closed at the end of the method, after the cursor.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();
        Cursor cursor;
        String query = null;
        android.util.Log.i("Seguimiento", "Se realizara la consulta.");
        query = "SELECT P._id, P.progId, T.traNombre, LO.lotCodigo, LA.labNombre, P.fecha, coalesce(OA._id,'') AS oreId, " +
                "P.tipo, P.cantTrabajadores, P.lotId, P.labId, P.supId, P.canTarea, P.canTotal, P.estId, P.contratista, " +
                "P.riesgo, P.sync,  coalesce(EC.ecoNombre,'') AS econombre ," +
                " coalesce(OA.oreaprobada,-1) AS aprobado, coalesce(OA.oreCerrada, -1) AS cerrada, OA.oreCantidadAcumulada " +
                "FROM ProgramacionLabores AS P " +
                " JOIN Trabajadores AS T ON P.supId=T._id " +
                " JOIN Lotes AS LO ON P.lotId= LO.idTabla " +
                "JOIN Labores AS LA ON P.labId= LA._id " +
                " LEFT JOIN OrdenAgronomia AS OA ON P.oreId= OA._id " +
                "LEFT JOIN EmpresaContratista AS EC ON P.contratista = EC._id ";

        // Only scheduled labors with estId 1 are listed, matching the spinner queries.
        query += " WHERE (P.estId =1) ";

        // Empty button text (set by Accept when no date was chosen) means every date. Otherwise
        // P.fecha must equal the text exactly.
        if (!mPickDate.getText().toString().contentEquals("")) {
            query += "AND (P.fecha= '" + mPickDate.getText().toString() + "' )";
        }
        // Only ids above 0 add a condition, so "0" skips the filter. Non-numeric text makes
        // parseInt throw a NumberFormatException.
        if (Integer.parseInt(lotId) > 0) {
            query += "AND LO.idTabla = '" + lotId + "' ";
        }
        if (Integer.parseInt(labId) > 0) {
            query += "AND LA._id = '" + labId + "' ";
        }
        if (Integer.parseInt(ecoId) > 0) {
            // EC is LEFT JOINed, so setting a contractor filter drops rows that have no
            // contractor.
            query += "AND EC._id = '" + ecoId + "' ";
        }
        if (Integer.parseInt(supId) > 0) {
            query += "AND T._id = " + supId + " ";
        }

        // Unsynced rows (sync 0) sort first, then rows are ordered by date, labor and lot.
        query += (" ORDER BY P.sync, P.fecha, LA.labNombre, LO.lotCodigo asc ");


        android.util.Log.i("Seguimiento", "--CONSULTA: " + query);
        cursor = db.rawQuery(query, null);
        String sync;
        String aprobado = "";
        String cerrado = "";
        if (cursor.moveToFirst()) {

            do {

                // Column 17 is P.sync: 0 shows "No", 1 shows "Si", and any other value shows
                // "Error".
                if (cursor.getInt(17) == 0) sync = "No";
                else if (cursor.getInt(17) == 1) sync = "Si";
                else sync = "Error";

                // Column 19 is coalesced to -1 when no order is linked, which shows blank. 1 shows
                // "Si", and anything else shows "No".
                if (cursor.getInt(19) == 1) aprobado = "Si";
                else if (cursor.getInt(19) == -1) aprobado = "";
                else aprobado = "No";

                // Column 20 follows the same rule for oreCerrada: 1 shows "Cerrada", -1 shows
                // blank, and anything else shows "Abierta".
                if (cursor.getInt(20) == 1) cerrado = "Cerrada";
                else if (cursor.getInt(20) == -1) cerrado = "";
                else cerrado = "Abierta";

                // The cells are added in the header's column order. Column 6 is the order _id, or
                // '' when no order is linked.
                ArrayList<String> datos = new ArrayList<String>();
                datos.add(cursor.getString(4));//labor
                datos.add(cursor.getString(3));//lote
                datos.add(cursor.getString(2));//supervisor
                datos.add(cursor.getString(18));//contratista(empresa)
                datos.add(sync);
                datos.add(cursor.getString(6));//cod orden
                datos.add(cerrado);//estado de la orden.
                datos.add(aprobado);
                datos.add(cursor.getString(5));//fecha
                tabla.agregarFilaTabla(datos);
            } while (cursor.moveToNext());
        }
        android.util.Log.v("Seguimiento", "Terminamos de llenar ");
        // The cursor is closed before the shared database is released.
        cursor.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();

    }

    @Override
    public void onClick(View v) {
        try {
            // Accept turns fechas "0" into empty button text, meaning no date filter. Otherwise it
            // copies the chosen date onto the button, re-lists and then closes the dialog.
            if (v == btnAcepLot) {
                if (fechas.contentEquals("0")) {
                    mPickDate.setText("");
                } else {
                    mPickDate.setText(fechas);
                }
                listarLabores();
                dialog.dismiss();
            }
            if (v == btnCancelLot) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            // Exceptions from the click, including a parseInt failure in listarLabores, are caught
            // and ignored.
            ex.getMessage();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inf_labores_programadas);
        // iniciarDataPicker must come first, because updateDisplay writes to mPickDate and reads
        // the date fields it sets.
        iniciarDataPicker();
        updateDisplay();
        // Must precede iniciarComponentes, which indexes Trabajador[2].
        Trabajador = Util.recuperarDatosUsuario(this);
        // llamado de funcion desplegable
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos, this);
    }

    public void iniciarComponentes() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.lv_drawer);
        permisos = Util.recuperarPermisosUsuario(this, "100", Trabajador[2]);
    }
}
