/*
 * Builds a Zebra (ZPL) print job for one harvest ticket, chosen by the registro given to the
 * constructor, and then a compact JSON form of the same ticket. construirString reads the
 * TiqueteCosecha header row and the ticket's Detalle_Tiquete_Fruto rows from SQLite. It writes
 * fixed-position text lines for the header, one block per detail row and a signature footer, and
 * along the way stores the header in encabezado and each detail in detalles. crearJsonTiquete
 * reads those two fields, so it only has data after construirString has run on the same instance.
 * It adds the reported labor rows of each detail and nests everything under single-letter keys.
 * The field y is the vertical cursor that every label line reads and advances.
 */
package siam.sigaind.com.siiam.ZebraPrinter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;

public class StringParaImprimir {
    /**
     * Header row of the ticket under column-like keys; construirString fills it and
     * crearJsonTiquete reads it back, so keys must match in both places.
     */
    private HashMap<String, String> encabezado;
    /**
     * One map per detail row, in the lot code order of the detail query; filled by
     * construirString, read by crearJsonTiquete.
     */
    private List<HashMap<String, String>> detalles;
    /**
     * Labor rows of all details together, recreated empty at the start of each crearJsonTiquete
     * call.
     */
    private List<HashMap<String, String>> detallesLabores;
    /**
     * Position in dots of the next label line; it starts at 50 and grows by 22 per line.
     * construirString does not reset it, so a second call on the same instance places its lines
     * from the y the first call reached.
     */
    private int y = 50;
    private Context context;
    /**
     * The ticket's registro; it is the key matched by the header query and by registro_tiquete in
     * the detail queries.
     */
    private String tiquete;

    /**
     * Only stores the context and ticket id; no database work happens until a method is called.
     */
    public StringParaImprimir(Context contexto, String registro){
        context = contexto;
        tiquete = registro;
    }

    /**
     * Counts this ticket's detail rows whose eliminado is 0 or null by taking the cursor's row
     * count, and returns 0 when openDatabase gives no connection. closeDatabase runs whether or
     * not a connection was returned.
     */
    public int  cantRegistros() {

        int resultado = 0;
        // The helper built here is not kept; the connection comes from the shared DatabaseManager
        // instance on the next line.
        new DatabaseHelper(context);
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        String mSQL = "SELECT DT.idTable FROM Detalle_Tiquete_Fruto DT " +
                " WHERE (DT.registro_tiquete= ? ) " +
                "  AND ( DT.eliminado = 0 OR DT.eliminado is null) ";
        Log.v("Seguimiento", mSQL );

        if (db != null) {
            db.beginTransaction();
            // The ticket id is bound as a query parameter here, not joined into the SQL text.
            Cursor mCursor = db.rawQuery(mSQL, new String[]{tiquete});
            resultado = mCursor.getCount();
            mCursor.close();
            // Marking success before endTransaction commits the transaction; nothing is written,
            // so it only brackets the read.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        BBDD.DatabaseManager.getInstance().closeDatabase();

        return resultado;
    }
    public String construirString()
    {
        encabezado = new HashMap<>();
        detalles = new ArrayList<>();

        // Only elements 1 and 0 of this array are read, as the first two label lines.
        String[] empresaUser = Util.findEmpresaUsuario(context);
        String fechaImprime = Util.fechaActual();
        String labores = Util.ValorConfig(context, "9");

        // Registers the helper with DatabaseManager before openDatabase below and before
        // cantRegistros, which also goes through getInstance.
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(context));
        String cantidadracimos="";
        // These empty defaults stay, and are printed as empty text, when no header row matches the
        // ticket.
        String vehicle="", fechaInicio="", responsable = "", nombreCliente="",nombreConductor="";
        SQLiteDatabase db = BBDD.DatabaseManager.getInstance().openDatabase();

        // The LEFT OUTER JOINs keep the ticket even without a vehicle, supervisor, client or
        // driver, and coalesce supplies the printed fallbacks, such as '-' for a missing plate or
        // client name and 'Usuario Del Sistema' for a missing supervisor. The cursor below reads
        // by position 0 to 16, so the column order here must not change.
        String mSQL = "" +
                "SELECT R.registro, R.fecha, R.racimos, coalesce(T.traNombre,'Usuario Del Sistema'),\n" +
                "coalesce(V.placa,'-'), coalesce(C._id,'1'), coalesce(C.nmCliente,'-'), coalesce(CO.traNombre,''),\n" +
                "coalesce(R.idTabla, 0) as idTabla, R.fecha_creacion, R.fecha_update, R.empId, R.vehId, " +
                "R.supId_creacion, R.id_materia_prima, R.sync, CO._id\n" +
                "FROM TiqueteCosecha R\n" +
                "LEFT OUTER JOIN Vehiculos AS V " +
                "ON R.vehId= V._id\n" +
                "LEFT OUTER JOIN Trabajadores AS T " +
                "ON R.supId_creacion= T._id\n" +
                "LEFT OUTER JOIN Clientes AS C " +
                "ON R.clienteId= C._id\n" +
                "LEFT OUTER JOIN Trabajadores AS CO " +
                "ON R.conductorId= CO._id\n" +
                "WHERE (registro = ? )\n" +
                "AND (R.eliminado = 0  OR R.eliminado is null)";
        int cantRegistros = cantRegistros();
        // Label length in dots is 820 fixed plus 145 per detail row, but never less than
        // 864 + 132 per row, the y reached after the last footer line. Each printed detail block
        // takes 6 lines of 22, which is 132 dots. The count
        // keeps eliminado 0 or null. The detail query below keeps any value other than 1 and drops
        // rows without a matching lot, so the two numbers can differ.
        int ancho = 145 * cantRegistros ;
        // ^XA opens the label and ^LL sets its length in dots. With 2 rows, 820 + 290 = 1110 and
        // 864 + 264 = 1128, so ^LL1128; with 4 rows, 1400 against 1392 gives ^LL1400. The second
        // term wins up to 3 rows and the first from 4 rows on.
        StringBuilder sb = new StringBuilder("^XA^LL" + Math.max(820 + ancho, 864 + 132 * cantRegistros) );

        Log.v("Seguimiento", mSQL );
        // Without a connection, all header and detail lines are skipped, but the footer below is
        // still written, so a label is always returned.
        if (db != null) {
            db.beginTransaction();
            Cursor mCursor = db.rawQuery(mSQL, new String[]{tiquete});
            // Each pass overwrites the same locals and map keys, so if several header rows
            // matched, the last one wins; with none, encabezado stays empty.
            if (mCursor.moveToFirst()) {
                Log.v("Seguimiento", "Se encontraron datos en el tiquete" );
                do {
                    vehicle = mCursor.getString(4);
                    fechaInicio = mCursor.getString(1);
                    responsable = mCursor.getString(3);
                    cantidadracimos = mCursor.getString(2);
                    nombreCliente = mCursor.getString(6);
                    nombreConductor = mCursor.getString(7);
                    // These keys are the ones crearJsonTiquete reads; renaming one here needs the
                    // same change there.
                    encabezado.put("idTabla", mCursor.getString(8));
                    encabezado.put("registro", mCursor.getString(0));
                    encabezado.put("fecha", mCursor.getString(1));
                    encabezado.put("numero_racimos", mCursor.getString(2));
                    encabezado.put("fecha_creacion", mCursor.getString(9));
                    encabezado.put("fecha_update", mCursor.getString(10));
                    encabezado.put("empId", mCursor.getString(11));
                    encabezado.put("vehId", mCursor.getString(12));
                    encabezado.put("placa", mCursor.getString(4));
                    encabezado.put("usu_inicio_proceso", mCursor.getString(13));
                    encabezado.put("id_materia_prima", mCursor.getString(14));
                    encabezado.put("clieId", mCursor.getString(5));
                    encabezado.put("sync", mCursor.getString(15));
                    encabezado.put("conductorId", mCursor.getString(16));
                } while (mCursor.moveToNext());
            }
            mCursor.close();

            // Each line is ^FO field origin at x 2 and the current y, ^AC font, ^FD data and ^FS
            // end of field, and then y moves down 22 dots. The header writes 14 lines, so y goes
            // from 50 to 358.
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FD");
            sb.append(empresaUser[1]);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDNIT. ");
            sb.append(empresaUser[0]);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            // A line with empty ^FD data is a spacer that still takes its 22 dots.
            sb.append("^AC^FD");
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDREMISION No: ");
            sb.append(tiquete);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FD");
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDFecha Impr.: ");
            sb.append(fechaImprime);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDFecha Remision: ");
            sb.append(fechaInicio);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDDestino: ");
            sb.append(nombreCliente);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDResponsable: ");
            sb.append(responsable);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDVehiculo: ");
            sb.append(vehicle);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDConductor: ");
            sb.append(nombreConductor);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FDRacimos Totales: ");
            sb.append(cantidadracimos);
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FD");
            sb.append("^FS");
            y += 22;
            sb.append("^FO");
            sb.append(2);
            sb.append(",");
            sb.append(y);
            sb.append("^AC^FD****** DETALLE DEL VIAJE *******");
            sb.append("^FS");
            y += 22;

            String empresas = "";
            String SQL = "";

            // Detail columns are read by position: 0 fecha_corte, 1 racimos, 3 lotCodigo, 5
            // idTable, 9 to 11 the names, 12 the row's plate, 13 DT.id, 14 the lot's idTabla and
            // 15 vehId. ORDER BY lotCodigo sets the order of both the printed blocks and the
            // detalles list.
            SQL = "SELECT DT.fecha_corte, DT.racimos, DT.ppr_lote, L.lotCodigo, DT._id, DT.idTable, " +
                    "  L.simId, L.matId, L.plantacion, S.simNombre, M.matNombre, P.nombre, " +
                    " coalesce(VE.placa,''), DT.id, coalesce(L.idTabla,0) as idTabla, DT.vehId " +
                    " FROM Detalle_Tiquete_Fruto AS DT " +
                    " JOIN Lotes AS L ON DT.lotId= L.idTabla " +
                    " LEFT JOIN Material AS M ON M.idTabla = L.matId " +
                    " LEFT JOIN SiembraPrograma AS S ON S.idTabla = L.simId " +
                    " LEFT JOIN Plantacion AS P ON P.idTabla = L.plantacion " +
                    " LEFT JOIN Vehiculos AS VE ON VE._id = DT.vehId " +
                    " WHERE (DT.registro_tiquete= ? ) " +
                    "  AND (DT.eliminado != 1 OR DT.eliminado = 0 OR DT.eliminado is null) ORDER BY L.lotCodigo asc ";

            Log.v("Seguimiento", SQL );
            // The ticket id is bound as a parameter, as in the header query.
            Cursor detalleCursor = db.rawQuery(SQL, new String[]{tiquete});
            if (detalleCursor.moveToFirst()) {
                do {
                    String consul = "" +
                            "SELECT replace(GROUP_CONCAT(DISTINCT E.ecoNombre),',',', ') AS empresas\n" +
                            "FROM LaboresReportadasTemporal L\n" +
                            "LEFT JOIN Trabajadores T ON L.traId = T._id\n" +
                            "LEFT JOIN EmpresaContratista E ON T.ecoId = E._id\n" +
                            "WHERE L.labId IN (" + labores + ")\n" +
                            "AND (orden_cosecha_id = " + detalleCursor.getString(5) + ") " +
                            "AND (L.eliminado = 0  OR L.eliminado is null)";

                    Log.v("sql empresas", consul);
                    Cursor c = db.rawQuery(consul, null);
                    if (c.moveToFirst()) {
                        do {
                            empresas = c.getString(0);
                        } while (c.moveToNext());
                    }
                    c.close();

                    // The Lote line joins the lot code and the plantation name from column 11, and
                    // the next line joins the SiembraPrograma and Material names.
                    sb.append("^FO");
                    sb.append(2);
                    sb.append(",");
                    sb.append(y);
                    sb.append("^AC^FDLote: ");
                    sb.append(detalleCursor.getString(3));
                    sb.append(" - ");
                    sb.append(detalleCursor.getString(11));
                    sb.append("^FS");
                    y += 22;
                    sb.append("^FO");
                    sb.append(2);
                    sb.append(",");
                    sb.append(y);
                    sb.append("^AC^FDSiembra: ");
                    sb.append(detalleCursor.getString(9));
                    sb.append(". Mat.: ");
                    sb.append(detalleCursor.getString(10));
                    sb.append("^FS");
                    y += 22;
                    sb.append("^FO");
                    sb.append(2);
                    sb.append(",");
                    sb.append(y);
                    sb.append("^AC^FDCant Racimos: ");
                    sb.append(detalleCursor.getString(1));
                    sb.append("^FS");
                    y += 22;
                    sb.append("^FO");
                    sb.append(2);
                    sb.append(",");
                    sb.append(y);
                    sb.append("^AC^FDF. Corte: ");
                    sb.append(detalleCursor.getString(0));
                    sb.append("^FS");
                    y += 22;
                    sb.append("^FO");
                    sb.append(2);
                    sb.append(",");
                    sb.append(y);
                    sb.append("^AC^FDVagon: ");
                    // Vagon prints the detail row's own vehicle plate, empty when none matches,
                    // unlike the header's Vehiculo line, which uses the ticket's plate or '-'.
                    sb.append(detalleCursor.getString(12));
                    sb.append("^FS");
                    y += 22;
                    sb.append("^FO");
                    sb.append(2);
                    sb.append(",");
                    sb.append(y);
                    sb.append("^AC^FD");
                    sb.append("^FS");
                    y += 22;

                    // The keys here do not follow the column names: idTabla holds DT.id,
                    // registro_tiquete holds DT.idTable and lotId holds the lot's idTabla, the
                    // value also used in the DT.lotId join. crearJsonTiquete later uses
                    // registro_tiquete as the orden_cosecha_id of the labor rows it looks up.
                    HashMap<String, String> detRegistro = new HashMap<>();
                    detRegistro.put("tiquete", tiquete);
                    detRegistro.put("idTabla", detalleCursor.getString(13));
                    detRegistro.put("registro_tiquete", detalleCursor.getString(5));
                    detRegistro.put("lotId", detalleCursor.getString(14));
                    detRegistro.put("lotCodigo", detalleCursor.getString(3));
                    detRegistro.put("racimos", detalleCursor.getString(1));
                    detRegistro.put("fecha_corte", detalleCursor.getString(0));
                    detRegistro.put("vehId", detalleCursor.getString(15));
                    detalles.add(detRegistro);
                } while (detalleCursor.moveToNext());
            }
            detalleCursor.close();
            // As in cantRegistros, the transaction only brackets reads; success is marked before
            // it ends.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        // Runs whether or not a connection was returned.
        BBDD.DatabaseManager.getInstance().closeDatabase();

        // The footer writes 23 lines: a closing rule, spacers and three signature blocks for
        // dispatcher, driver and scale, each a line of underscores followed by its caption.
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD********************************");
        sb.append("^FS");
        y += 22;

        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD________________________________");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD      FIRMA DESPACHADOR     ");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");

        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");

        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD________________________________");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD        FIRMA CONDUCTOR      ");
        sb.append("^FS");

        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD");
        sb.append("^FS");

        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD________________________________");
        sb.append("^FS");
        y += 22;
        sb.append("^FO");
        sb.append(2);
        sb.append(",");
        sb.append(y);
        sb.append("^AC^FD        FIRMA BASCULA       ");
        sb.append("^FS");

        // After this step y equals 864 + 132 per printed detail row, the same floor used for ^LL;
        // ^XZ then closes the label.
        y += 22;
        sb.append("^XZ");

        // Logs the full label text, including the ticket data it contains.
        Log.v("seguimiento","Finalizamos la contruccion de la cadena: " + sb);

        return sb.toString();
    }

    /**
     * Needs construirString to have run first on this instance: before that, detalles and
     * encabezado are null and the first access throws NullPointerException. Each detail becomes a
     * JSON object, its labor rows are loaded with one query per detail, and both sets are nested
     * into one header object. A second call rebuilds detallesLabores, so labor rows are not
     * duplicated across calls.
     */
    public JSONObject crearJsonTiquete() throws JSONException {
        detallesLabores = new ArrayList<>();

        JSONObject regOrdenCOs = new JSONObject();
        JSONObject jsonTiqueteCosecha;
        List<JSONObject> ordenCO = new ArrayList<>();
        List<JSONObject> labores = new ArrayList<>();
        JSONObject regLabores;

        for (int i = 0; i < detalles.size(); i++) {
            HashMap<String, String> map = detalles.get(i);
            jsonTiqueteCosecha = new JSONObject();
            // With the Android org.json JSONObject, put with a null value removes the key instead
            // of storing null, so a missing value leaves its key out of the object.
            jsonTiqueteCosecha.put("A", map.get("idTabla"));
            jsonTiqueteCosecha.put("O", map.get("registro_tiquete"));
            jsonTiqueteCosecha.put("P", map.get("lotId"));
            jsonTiqueteCosecha.put("Q", map.get("lotCodigo"));
            jsonTiqueteCosecha.put("D", map.get("racimos"));
            jsonTiqueteCosecha.put("R", map.get("fecha_corte"));
            jsonTiqueteCosecha.put("U", map.get("vehId"));
            ordenCO.add(jsonTiqueteCosecha);

            // This filter keeps rows whose eliminado is 0 or null. The registro_tiquete value goes
            // into the SQL unquoted, so it must be numeric text.
            String dato = " SELECT L.TraId, L.labId, L.lotId, L.ecoId, L.pdmtId, L.pdmtFecha, L.lineaInicial, L.lineaFinal, " +
                    " L.supId, L.racimos, L.orden_cosecha_id, L.usuCreate,L.pdmtJornales " +
                    " FROM LaboresReportadasTemporal AS L " +
                    " WHERE orden_cosecha_id = " + map.get("registro_tiquete") + " AND (L.eliminado = 0 OR L.eliminado is null) ";
            Log.v("sql labores reportadas", dato);
            // Asks Util.ejecutarSQL for 13 columns, matching the 13 selected, so v[0] to v[12]
            // follow the SELECT order.
            ArrayList<String[]> list = Util.ejecutarSQL(context, dato, 13);
            // A detail with no labor rows adds nothing and the loop goes on to the next detail.
            if (list.size() > 0) {
                for (String[] v : list) {
                    HashMap<String, String> reporteLabores = new HashMap<>();
                    reporteLabores.put("TraId", v[0]);
                    reporteLabores.put("labId", v[1]);
                    reporteLabores.put("lotId", v[2]);
                    reporteLabores.put("ecoId", v[3]);
                    reporteLabores.put("pdmtId", v[4]);
                    reporteLabores.put("pdmtFecha", v[5]);
                    reporteLabores.put("lineaInicial", v[6]);
                    reporteLabores.put("lineaFinal", v[7]);
                    reporteLabores.put("supId", v[8]);
                    reporteLabores.put("racimos", v[9]);
                    reporteLabores.put("orden_cosecha_id", v[10]);
                    reporteLabores.put("usuCreate", v[11]);
                    reporteLabores.put("pdmtJornales", v[12]);
                    detallesLabores.add(reporteLabores);
                }
            }
        }

        // Converts every labor row, in detail order and then query order, into its own object;
        // note that O here holds pdmtJornales, while O in a detail object holds registro_tiquete.
        for (int i = 0; i < detallesLabores.size(); i++) {
            HashMap<String, String> map = detallesLabores.get(i);
            regLabores = new JSONObject();
            regLabores.put("A", map.get("TraId"));
            regLabores.put("B", map.get("labId"));
            regLabores.put("C", map.get("lotId"));
            regLabores.put("D", map.get("ecoId"));
            regLabores.put("F", map.get("pdmtId"));
            regLabores.put("G", map.get("pdmtFecha"));
            regLabores.put("H", map.get("lineaInicial"));
            regLabores.put("I", map.get("lineaFinal"));
            regLabores.put("J", map.get("supId"));
            regLabores.put("K", map.get("racimos"));
            regLabores.put("M", map.get("orden_cosecha_id"));
            regLabores.put("N", map.get("usuCreate"));
            regLabores.put("O", map.get("pdmtJornales"));
            labores.add(regLabores);
        }

        // Rows are nested as objects keyed by their index as text, '0', '1' and so on, not as JSON
        // arrays; with no rows the object is empty.
        JSONObject objetoCO = new JSONObject();
        for (int i = 0; i < ordenCO.size(); i++) {
            objetoCO.put("" + i, ordenCO.get(i));
        }
        JSONObject objetoLabores = new JSONObject();
        // This loop's local y shadows the field y, so the label cursor is not changed.
        for (int y = 0; y < labores.size(); y++) {
            objetoLabores.put("" + y, labores.get(y));
        }
        // Header values come from the last matched header row in construirString; when none
        // matched, encabezado is empty and each of these puts removes its key, leaving only N and
        // OO.
        regOrdenCOs.put("A", encabezado.get("idTabla"));
        regOrdenCOs.put("B", encabezado.get("registro"));
        regOrdenCOs.put("C", encabezado.get("fecha"));
        regOrdenCOs.put("T", encabezado.get("numero_racimos"));
        regOrdenCOs.put("E", encabezado.get("fecha_creacion"));
        regOrdenCOs.put("F", encabezado.get("fecha_update"));
        regOrdenCOs.put("G", encabezado.get("empId"));
        regOrdenCOs.put("H", encabezado.get("vehId"));
        regOrdenCOs.put("I", encabezado.get("placa"));
        regOrdenCOs.put("J", encabezado.get("usu_inicio_proceso"));
        regOrdenCOs.put("K", encabezado.get("id_materia_prima"));
        regOrdenCOs.put("L", encabezado.get("clieId"));
        regOrdenCOs.put("M", encabezado.get("sync"));
        regOrdenCOs.put("X", encabezado.get("conductorId"));
        // Details go under N and all labor rows together under OO.
        regOrdenCOs.put("N", objetoCO);
        regOrdenCOs.put("OO", objetoLabores);

        return  regOrdenCOs;
    }
}
