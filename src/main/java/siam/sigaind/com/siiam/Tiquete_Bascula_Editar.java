/*
 * Lets a user enter the weighbridge ticket number, date and trip weight for one harvest ticket,
 * identified by the "tiquete" intent extra, and spreads that weight over the ticket's detail rows,
 * worker labor records and tractor records in the local SQLite database. On creation it shows
 * today's date, loads the ticket's detail rows into the list along with worker codes per labor
 * group, and fills the form from the ticket if it was already processed. Saving first prorates the
 * trip weight across the detail rows, then marks the ticket processed, then, depending on config
 * value "15", weights each labor record by its bunch count or by an equal split. The methods that
 * write collect UPDATE statements as strings and pass the batch to BBDD.commitPoolUpdate, and the
 * static Tiquete key ties every query to the same ticket.
 */
package siam.sigaind.com.siiam;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Calendar;

import siam.sigaind.com.siiam.Adaptadores.ItemCosechaAdapter;
import siam.sigaind.com.siiam.Clases.ItemCosecha;
import siam.sigaind.com.siiam.Database.BBDD;
import siam.sigaind.com.siiam.Database.DatabaseHelper;
import siam.sigaind.com.siiam.General.Util;
import siam.sigaind.com.siiam.Teclados.TecladoNumeros;

public class Tiquete_Bascula_Editar extends Activity{
    /**
     * Ticket key read from the "tiquete" extra; every query binds or concatenates it as registro
     * or registro_tiquete. Being static, it is shared by all instances of this screen.
     */
    static String Tiquete;
    private ListView mDrawerList;
    ItemCosechaAdapter adapter;
    /**
     * Rows shown in the list, filled by actualizarlistaCosecha; GuardarCLick refuses to save while
     * it is empty.
     */
    ArrayList<ItemCosecha> items = new ArrayList<>();
    /**
     * User data from Util.recuperarDatosUsuario; index 2 is passed when loading permissions, so it
     * must be set before iniciarComponentes runs.
     */
    int [] idTrabajador;
    int[] permisos ;
    private Button mPickDate;
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int  DATE_DIALOG_ID = 0 ;
    /**
     * Selected date; mMonth follows Calendar and DatePicker, with 0 for the first month, so CalMes
     * adds one for display.
     */
    private int mYear ;
    private int mMonth ;
    private int mDay ;

    /**
     * Fills the ticket number, date button and weight fields from TiqueteCosecha, but only once
     * the ticket has been saved here (procesado=1); an unsaved ticket leaves the fields empty and
     * the button on today's date. If several rows match, the loop leaves the last row's values on
     * screen.
     */
    private void consultaTiqueteBascula(){
        Log.v("Seguimiento","Se realizara la consulta");
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // Paired with the closeDatabase call at the end, which runs after the cursor is closed.
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        EditText TxtNumtiqueBascula = findViewById(R.id.txtNumBascula);
        EditText TxtPeso = findViewById(R.id.txtpeso);
        Button btnfechaBascula = findViewById(R.id.btnfecha);
        String queryInfoTiqueteBascula = "SELECT _id, tiquete_bascula, fecha_bascula, peso " +
                " FROM TiqueteCosecha  ";
        String queryfiltros = " WHERE (registro= ? ) AND (procesado=1)";
        // Column indexes read below follow the SELECT order: 1 ticket number, 2 date, 3 weight.
        Cursor cursor1 =database.rawQuery(queryInfoTiqueteBascula + queryfiltros, new String[]{Tiquete});
        if (cursor1.moveToFirst()) {
            do {
                TxtNumtiqueBascula.setText( cursor1.getString(1));
                btnfechaBascula.setText(cursor1.getString(2));
                TxtPeso.setText(cursor1.getString(3));
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }


    /**
     * Builds one list entry per live detail row of the ticket (actualizado and eliminado null or
     * 0), ordered by lot code. For each row it runs three more queries against
     * LaboresReportadasTemporal, keyed by the row's idTable as orden_cosecha_id, to collect worker
     * codes for the labor ids listed in config values 9, 10 and 11.
     */
    private ArrayList<ItemCosecha> obtenerItems(){
        Log.v("Seguimiento","Se realizara la consulta");
        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();
        ArrayList<ItemCosecha> items = new ArrayList<>();
        String queryInfoRegistros = "SELECT DT.fecha_corte, DT.racimos, DT.ppr_lote, " +
                "DT.lotId, DT.registro_tiquete, L.lotCodigo, DT._id, DT.idTable " +
                " FROM Detalle_Tiquete_Fruto AS DT"+
                " JOIN Lotes AS L ON DT.lotId= L.idTabla ";
        String queryFiltros = " WHERE (DT.registro_tiquete= ? ) " +
                "AND (DT.actualizado IS NULL  OR DT.actualizado = 0) " +
                "AND (DT.eliminado IS NULL OR DT.eliminado=0) ORDER BY L.lotCodigo asc ";
        Cursor cursorInfoRegistros =  database.rawQuery(queryInfoRegistros + queryFiltros, new String[]{Tiquete});
        if (cursorInfoRegistros.moveToFirst()) {
            do {
                // The config value is a list placed as-is inside IN(...), for example "3,7" gives
                // IN(3,7); it is read again for every detail row.
                String CodigoLabor9 = Util.ValorConfig(this,"9");
                String queryCodigoLabor9 = "SELECT T.traCodigo FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Trabajadores AS T ON L.traId= T._id " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                // Column 7 is DT.idTable, the key that labor records carry as orden_cosecha_id.
                String whereCodigoLabor9 = "WHERE (L.orden_cosecha_id= "+cursorInfoRegistros.getString(7)+" )" +
                        " AND (LB._id in"+"("+ CodigoLabor9+"))" +
                        " AND (L.actualizado = 0 OR L.actualizado IS NULL) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) "+
                        "ORDER BY T.traCodigo asc";
                Cursor cursor = database.rawQuery(queryCodigoLabor9+whereCodigoLabor9, null);
                String Mensaje9="";
                if (cursor.moveToFirst()) {
                    do {
                        // Codes are joined with a trailing separator, so codes 12 and 15 give "12,
                        // 15,  "; no match leaves an empty string.
                        Mensaje9+= cursor.getString(0) +",  ";
                    } while (cursor.moveToNext());
                }

                String CodigoLabor10 = Util.ValorConfig(this,"10");
                String queryCodigoLabor10 = "SELECT T.traCodigo FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Trabajadores AS T ON L.traId= T._id "+
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String whereCodigoLabor10 = "WHERE (L.orden_cosecha_id= "+cursorInfoRegistros.getString(7)+" )" +
                        " AND (LB._id in"+"("+ CodigoLabor10+"))" +
                        " AND (L.actualizado = 0 OR L.actualizado IS NULL) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) "+
                        "ORDER BY T.traCodigo asc";
                Cursor cursor2 = database.rawQuery(queryCodigoLabor10+whereCodigoLabor10, null);
                String Mensaje10="";
                if (cursor2.moveToFirst()) {
                    do {
                        Mensaje10+= cursor2.getString(0) +",  ";

                    } while (cursor2.moveToNext());
                }

                String CodigoLabor11 = Util.ValorConfig(this,"11");
                String queryCodigoLabor11 = "SELECT T.traCodigo FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Trabajadores AS T ON L.traId= T._id " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String whereCodigoLabor11 = "WHERE (L.orden_cosecha_id= "+cursorInfoRegistros.getString(7)+" )" +
                        " AND (LB._id in"+"("+ CodigoLabor11+"))" +
                        " AND (L.actualizado = 0 OR L.actualizado IS NULL) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) "+
                        "ORDER BY T.traCodigo asc";
                Cursor cursor3 = database.rawQuery(queryCodigoLabor11+whereCodigoLabor11, null);

                String Mensaje11="";
                if (cursor3.moveToFirst()) {
                    do {
                        Mensaje11+= cursor3.getString(0) +",  ";
                    } while (cursor3.moveToNext());

                }
                // The three inner cursors are closed only here, after all three have been read,
                // once per detail row.
                cursor.close();
                cursor2.close();
                cursor3.close();
                // Arguments: idTable, lot code, bunch count, cut date, the group-9 codes, and the
                // group-10 codes with the group-11 codes appended after a "Descargue:" label.
                items.add(new ItemCosecha(cursorInfoRegistros.getLong(7),
                        cursorInfoRegistros.getString(5),
                        cursorInfoRegistros.getString(1),
                        cursorInfoRegistros.getString(0),
                        Mensaje9,
                        Mensaje10+"    Descargue: "+Mensaje11 ));
            } while (cursorInfoRegistros.moveToNext());
        }
        cursorInfoRegistros.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return items;
    }

    /**
     * Stores the picked date and rewrites the button text, which the save methods read as the
     * weighbridge date.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
            };

    /**
     * Writes the date as year-month-day with a two-digit month and day, so mMonth 2 and mDay 5 end
     * the text in "-03-05".
     */
    private void updateDisplay() {
        this.mPickDate.setText(
                new StringBuilder()
                        .append(mYear).append("-")
                        .append(CalMes(mMonth)).append("-")
                        .append(CalDia(mDay)).append(""));
    }

    /**
     * Pads days below 10 with a zero: 7 gives "07", 15 gives "15".
     */
    public String CalDia(int dia){
        String DiaFinal;
        DiaFinal = Integer.toString(dia);

        if(dia<10){
            DiaFinal="0"+DiaFinal;
        }

        return DiaFinal;
    }

    /**
     * Converts a 0-based month to a two-digit 1-based string: 8 gives "09", 11 gives "12".
     */
    public String CalMes(int mesactual){
        String MesFinal;
        MesFinal = Integer.toString(mesactual+1);

        if((mesactual+1)<10){
            MesFinal="0"+MesFinal;
        }

        return MesFinal;
    }


    /**
     * Used when config value "15" is "Racimos": gives each labor record a weight in proportion to
     * the bunches it reported. For every detail row of the ticket, with no actualizado or
     * eliminado filter, it derives a per-bunch weight from the row's peso_neto, then queues an
     * UPDATE of weight and date for the labor groups in config values 9, 10, 11 and 12 and for
     * RegistroTractores rows tied to the same idTable. All statements are committed together after
     * the loop.
     */
    public void CalcularPesosPorRacimosTrabajador(){
        Log.i("Dialogos", "Iniciamos el calculo del peso para cada trabajador" );
        // The date button's text is the weighbridge date written into every record below.
        Button TxtFecharesumen = (Button) findViewById(R.id.btnfecha);

        ArrayList<String> queryDetalleRegistro = new ArrayList<>();
        String cosecha=  Util.ValorConfig(this,"9");
        String alce=  Util.ValorConfig(this,"10");
        String descargue=  Util.ValorConfig(this,"11");
        String supervisor=  Util.ValorConfig(this,"12");

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();

        String queryInfotiquetes = "SELECT idTable, peso_neto, racimos "+
                " FROM Detalle_Tiquete_Fruto "+
                "WHERE (registro_tiquete= ? ) ";

        Cursor cursorquery1 =  database.rawQuery(queryInfotiquetes , new String[]{Tiquete});
        if (cursorquery1.moveToFirst()) {
            do {
                // Per-bunch weight of this detail row: peso_neto 180 over 10 bunches gives 18. The
                // int is widened to double, so this is floating division.
                double ppr =(cursorquery1.getDouble(1)/cursorquery1.getInt(2));
                Log.i("Dialogos", "El PPR es: " +ppr+" Dividiendo: "+cursorquery1.getDouble(1) + " Con racimos: "+cursorquery1.getInt(2) );

                String queryCosecha = "SELECT L._id, L.racimos FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String whereCosecha = "WHERE (L.orden_cosecha_id= "+cursorquery1.getString(0)+" )" +
                        " AND (LB._id in"+"("+cosecha+"))" +
                        " AND (L.actualizado IS NULL OR L.actualizado = 0) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) ";

                Cursor cursor = database.rawQuery(queryCosecha+whereCosecha, null);

                if (cursor.moveToFirst()) {
                    do {
                        // A worker's share is their own bunch count times the row's rate: 4
                        // bunches at 18 gives 72.
                        double total= cursor.getInt(1)*ppr;
                        Log.i("Dialogos", "El Peso del trabajador cosecha es: " +total+" Multiplicando: "+cursor.getInt(1) + " Con PPR: "+ppr );
                        // Each weighted labor record also gets pdmtJornales=1 and sync=0, the same
                        // in every group below.
                        String QueryUpdateCosecha = "UPDATE LaboresReportadasTemporal SET pdmtCantidad="+total;
                        QueryUpdateCosecha +=",pdmtFecha='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateCosecha +=",pdmtJornales=1 ";
                        QueryUpdateCosecha +=",sync=0 ";
                        QueryUpdateCosecha += " WHERE _id="+cursor.getString(0);
                        queryDetalleRegistro.add(QueryUpdateCosecha);
                    } while (cursor.moveToNext());

                }


                String queryAlce = "SELECT L._id, L.racimos FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String whereAlce = "WHERE (L.orden_cosecha_id= "+cursorquery1.getString(0)+" )" +
                        " AND (LB._id in"+"("+alce+"))" +
                        " AND (L.actualizado IS NULL OR L.actualizado = 0) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) ";

                Cursor cursorAlce = database.rawQuery(queryAlce+whereAlce, null);

                if (cursorAlce.moveToFirst()) {
                    do {
                        double total= cursorAlce.getInt(1)*ppr;
                        Log.i("Dialogos", "El Peso del trabajador alce es: " +total+" Multiplicando: "+cursorAlce.getInt(1) + " Con PPR: "+ppr );
                        String QueryUpdateAlce = "UPDATE LaboresReportadasTemporal SET pdmtCantidad="+total;
                        QueryUpdateAlce +=",pdmtFecha='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateAlce +=",pdmtJornales=1";
                        QueryUpdateAlce +=" ,sync=0 ";
                        QueryUpdateAlce +=" WHERE _id="+cursorAlce.getString(0);
                        queryDetalleRegistro.add(QueryUpdateAlce);
                    } while (cursorAlce.moveToNext());

                }

                String querydescargue= "SELECT L._id, L.racimos FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String Wheredescargue = "WHERE (L.orden_cosecha_id= "+cursorquery1.getString(0)+" )" +
                        " AND (LB._id in"+"("+descargue+"))" +
                        " AND (L.actualizado IS NULL OR L.actualizado = 0) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) ";

                Cursor cursorDescargue = database.rawQuery(querydescargue+Wheredescargue, null);

                if (cursorDescargue.moveToFirst()) {
                    do {
                        double total= cursorDescargue.getInt(1)*ppr;
                        Log.i("Dialogos", "El Peso del trabajador descargue es: " +total+" Multiplicando: "+cursorDescargue.getInt(1) + " Con PPR: "+ppr );
                        String QueryUpdateDescargue = "UPDATE LaboresReportadasTemporal SET pdmtCantidad="+total ;
                        QueryUpdateDescargue +=",pdmtFecha='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateDescargue +=",pdmtJornales=1";
                        QueryUpdateDescargue +=" ,sync=0 ";
                        QueryUpdateDescargue += " WHERE _id="+ cursorDescargue.getString(0);
                        queryDetalleRegistro.add(QueryUpdateDescargue);
                    } while (cursorDescargue.moveToNext());
                }

                String querytractor = "SELECT L._id, L.racimos FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String WhereTractor = "WHERE (L.orden_cosecha_id= "+cursorquery1.getString(0)+" )" +
                        " AND (LB._id in"+"("+supervisor+"))" +
                        " AND (L.actualizado IS NULL OR L.actualizado = 0) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) ";

                Cursor cursortractor = database.rawQuery(querytractor+WhereTractor, null);
                if (cursortractor.moveToFirst()) {
                    do {
                        double total= cursortractor.getInt(1)*ppr;
                        Log.i("Dialogos", "El Peso del tractorista es: " +total+" Multiplicando: "+cursortractor.getInt(1) + " Con PPR: "+ppr );
                        String QueryUpdateTractor = "UPDATE LaboresReportadasTemporal SET pdmtCantidad="+total;
                        QueryUpdateTractor +=",pdmtFecha='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateTractor +=",pdmtJornales=1";
                        QueryUpdateTractor +=" ,sync=0 ";
                        QueryUpdateTractor +=" WHERE _id="+ cursortractor.getString(0);
                        queryDetalleRegistro.add(QueryUpdateTractor);
                    } while (cursortractor.moveToNext());
                }

                // Tractor records are matched by the detail row's idTable in their tiquete column,
                // without the labor filters, and get peso and fecha_bascula instead of the pdmt
                // fields.
                String querytractorTractor = "SELECT L._id, L.racimos FROM " +
                        "RegistroTractores AS L " ;
                String WhereTractorTractor = "WHERE (L.tiquete= "+cursorquery1.getString(0)+" )" ;
                Cursor cursortractorTractor = database.rawQuery(querytractorTractor+WhereTractorTractor, null);
                if (cursortractorTractor.moveToFirst()) {
                    do {
                        double total= cursortractorTractor.getInt(1)*ppr;
                        Log.i("Dialogos", "El Peso del TRACTOR ES: " +total+" Multiplicando: "+cursortractorTractor.getInt(1) + " Con PPR: "+ppr );
                        String QueryUpdateTractor = "UPDATE RegistroTractores SET peso="+total;
                        QueryUpdateTractor +=",fecha_bascula='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateTractor += " WHERE _id="+ cursortractorTractor.getString(0);
                        queryDetalleRegistro.add(QueryUpdateTractor);
                    } while (cursortractorTractor.moveToNext());
                }

                // All five inner cursors are closed after they have been read, once per detail
                // row.
                cursor.close();
                cursorAlce.close();
                cursorDescargue.close();
                cursortractor.close();
                cursortractorTractor.close();
            } while (cursorquery1.moveToNext());
        }
        // Runs the whole batch in one call, even when nothing was queued; the list is cleared
        // afterwards.
        BBDD.commitPoolUpdate(queryDetalleRegistro,this);
        queryDetalleRegistro.clear();
        cursorquery1.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Used when config value "15" is anything other than "Racimos": splits each detail row's
     * peso_neto and racimos equally among the labor records of each group in config values 9, 10
     * and 11, with each group taking the full row totals separately. Example: peso_neto 180 shared
     * by 3 harvest records gives each 60, and their racimos column is overwritten with the bunch
     * share.
     */
    public void CalcularPesosTrabajador(){
        Log.i("Dialogos", "Iniciamos el calculo del peso para cada trabajador" );
        Button TxtFecharesumen = (Button) findViewById(R.id.btnfecha);

        ArrayList<String> queryDetalleRegistro = new ArrayList<>();
        String cosecha=  Util.ValorConfig(this,"9");
        String alce=  Util.ValorConfig(this,"10");
        String descargue=  Util.ValorConfig(this,"11");
        String supervisor=  Util.ValorConfig(this,"12");

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();

        String queryInfotiquetes = "SELECT idTable, peso_neto, racimos "+
                " FROM Detalle_Tiquete_Fruto "+
                "WHERE (registro_tiquete= ? ) ";

        Cursor cursorquery1 =  database.rawQuery(queryInfotiquetes , new String[]{Tiquete});
        if (cursorquery1.moveToFirst()) {
            do {


                String queryCosecha = "SELECT L._id FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String whereCosecha = "WHERE (L.orden_cosecha_id= "+cursorquery1.getString(0)+" )" +
                        " AND (LB._id in"+"("+cosecha+"))" +
                        " AND (L.actualizado IS NULL  OR actualizado = 0) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) ";

                Cursor cursor = database.rawQuery(queryCosecha+whereCosecha, null);

                // The division by the match count happens before the loop; with zero matches the
                // result is not finite, but the loop below then queues nothing.
                double peso = cursorquery1.getDouble(1)/cursor.getCount();
                // The int cast truncates, so the shares can add up to less than the row total: 10
                // bunches among 3 records gives 3 each.
                int racimos = (int) (cursorquery1.getDouble(2)/cursor.getCount());


                if (cursor.moveToFirst()) {
                    do {
                        String QueryUpdateAlce = "UPDATE LaboresReportadasTemporal  SET pdmtCantidad="+peso;
                        QueryUpdateAlce +=" ,pdmtFecha='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateAlce +=" ,pdmtJornales=1";
                        QueryUpdateAlce +=" ,sync=0 ";
                        QueryUpdateAlce +=" ,racimos = "+racimos;
                        QueryUpdateAlce +=" WHERE _id="+cursor.getString(0);
                        queryDetalleRegistro.add(QueryUpdateAlce);
                    } while (cursor.moveToNext());

                }


                String  queryAlce= "SELECT L._id FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String whereAlce = "WHERE (L.orden_cosecha_id= "+cursorquery1.getString(0)+" )" +
                        " AND (LB._id in"+"("+alce+"))" +
                        " AND (L.actualizado IS NULL  OR actualizado = 0) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) ";

                Cursor cursoralce = database.rawQuery(queryAlce+whereAlce, null);

                 // Recomputed from the full row totals over this group's own count, not from what
                 // the harvest group took.
                 peso = cursorquery1.getDouble(1)/cursoralce.getCount();
                 racimos = (int) (cursorquery1.getDouble(2)/cursoralce.getCount());

                if (cursoralce.moveToFirst()) {
                    do {
                        String QueryUpdateAlce = "UPDATE LaboresReportadasTemporal  SET pdmtCantidad="+peso;
                        QueryUpdateAlce +=" ,pdmtFecha='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateAlce +=" ,pdmtJornales=1 ";
                        QueryUpdateAlce +=" ,sync=0 ";
                        QueryUpdateAlce +=" ,racimos = "+racimos;
                        QueryUpdateAlce +=" WHERE _id="+cursoralce.getString(0);
                        queryDetalleRegistro.add(QueryUpdateAlce);
                    } while (cursoralce.moveToNext());

                }


                String  querydescargue= "SELECT L._id FROM " +
                        "LaboresReportadasTemporal AS L " +
                        "INNER JOIN Labores AS LB ON L.labId= LB._id ";
                String wheredescargue = "WHERE (L.orden_cosecha_id= "+cursorquery1.getString(0)+" )" +
                        " AND (LB._id in"+"("+descargue+"))" +
                        " AND (L.actualizado IS NULL  OR actualizado = 0) " +
                        "AND (L.eliminado IS NULL OR L.eliminado=0) ";

                Cursor cursordescargue = database.rawQuery(querydescargue+wheredescargue, null);

                 peso = cursorquery1.getDouble(1)/cursordescargue.getCount();
                 racimos = (int) (cursorquery1.getDouble(2)/cursordescargue.getCount());

                if (cursordescargue.moveToFirst()) {
                    do {
                        String QueryUpdateAlce = "UPDATE LaboresReportadasTemporal SET pdmtCantidad="+peso;
                        QueryUpdateAlce +=" ,pdmtFecha='"+TxtFecharesumen.getText()+"'";
                        QueryUpdateAlce +=" ,pdmtJornales=1";
                        QueryUpdateAlce +=" ,sync=0 ";
                        QueryUpdateAlce +=" ,racimos = "+racimos;
                        QueryUpdateAlce +=" WHERE _id="+cursordescargue.getString(0);
                        queryDetalleRegistro.add(QueryUpdateAlce);
                    } while (cursordescargue.moveToNext());
                }

                cursor.close();
                cursoralce.close();
                cursordescargue.close();
            } while (cursorquery1.moveToNext());
        }
        // Commits the updates for all groups of all rows as one batch.
        BBDD.commitPoolUpdate(queryDetalleRegistro,this);
        queryDetalleRegistro.clear();
        cursorquery1.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Prorates the trip weight over the ticket's live detail rows and returns the average weight
     * per bunch for the whole trip. Each row's suggested weight is lot PPR times bunches; the gap
     * between the summed suggestion and the trip weight is shared out in proportion to each row's
     * suggestion, so the new peso_neto values add up to the trip weight.
     */
    public double Calcular_Pesos_Recoleccion(String pesoViaje){
        Log.i("Dialogos", "Iniciamos el calculo del peso" );

        ArrayList<String> queryDetalleRegistro = new ArrayList<>();

        BBDD.DatabaseManager.initializeInstance(new DatabaseHelper(this));
        SQLiteDatabase database = BBDD.DatabaseManager.getInstance().openDatabase();

        // Column order: 0 racimos, 1 lot PPR, 2 lotId, 3 peso_neto, 4 _id, 5 idTable.
        String queryinfoDetalleRegistros = "SELECT D.racimos, L.lotPPr, D.lotId, D.peso_neto, D._id, D.idTable "+
                " FROM Detalle_Tiquete_Fruto AS D"+
                " INNER JOIN Lotes AS L ON D.lotId=L.idTabla";

        String WhereinfoDetalleRegistro = " WHERE (registro_tiquete= ? ) " +
                 "AND (D.actualizado IS NULL  OR D.actualizado = 0) " +
                "AND (D.eliminado IS NULL OR D.eliminado=0) ";

        Log.i("Dialogos", "INICIAREMOS EL CALCULO DE LOS PESOS  " );

        Cursor cursorDetalleRegistro =  database.rawQuery(queryinfoDetalleRegistros+WhereinfoDetalleRegistro, new String[]{Tiquete});

        double SugeridoTotal=0.0;
        double RacimosTotal=0.0;

        if (cursorDetalleRegistro.moveToFirst()) {
            do {
                double Sugerido  = (cursorDetalleRegistro.getDouble(1)*cursorDetalleRegistro.getInt(0));
                SugeridoTotal+= Sugerido;
                RacimosTotal+=cursorDetalleRegistro.getInt(0);
                Log.i("Dialogos", "PPR: " +cursorDetalleRegistro.getDouble(1)+" - LOTID: "+cursorDetalleRegistro.getInt(2) + " - RACIMO: "+cursorDetalleRegistro.getInt(0) );
                Log.i("Dialogos", "RACIMOS: " +RacimosTotal+" - PesoSugerido: "+SugeridoTotal + " - Sugerido: "+Sugerido );
            } while (cursorDetalleRegistro.moveToNext());
        }

        // pesoViaje must be an integer string, since Integer.parseInt throws NumberFormatException
        // on text such as "270.5". A positive difference means the suggestion exceeds the scale
        // weight, so the rows are reduced.
        double Diferencia = SugeridoTotal-Integer.parseInt(pesoViaje);
        Log.i("Dialogos", "Diferencia: "+Diferencia  );

        // Second pass over the same cursor, now that SugeridoTotal is known.
        if (cursorDetalleRegistro.moveToFirst()) {
            do {

                // Example: rows with PPR 20 x 10 bunches (200) and PPR 25 x 4 bunches (100) give
                // SugeridoTotal 300; a trip of 270 gives Diferencia 30, so the rows get
                // adjustments of 20 and 10, peso_neto of 180 and 90, and ppr_viaje of 18 and 22.5.
                double Ajuste =  ((cursorDetalleRegistro.getDouble(1)*cursorDetalleRegistro.getInt(0))/SugeridoTotal)* Diferencia;
                double Sugerido  = (cursorDetalleRegistro.getDouble(1)*cursorDetalleRegistro.getInt(0));
                double peso_neto = Sugerido-Ajuste;
                double ppr_viajes = peso_neto/cursorDetalleRegistro.getInt(0);

                Log.i("Dialogos", "Ajuste: "+Ajuste + " - Sugerido: "+Sugerido+ " - peso_neto: "+peso_neto+ " - TIQUE: "+cursorDetalleRegistro.getString(5) );

                String QueryDetalleRegistro = "UPDATE Detalle_Tiquete_Fruto SET peso_neto="+peso_neto;
                QueryDetalleRegistro +=",ppr_viaje="+ppr_viajes;
                QueryDetalleRegistro += " WHERE idTable="+cursorDetalleRegistro.getString(5);
                Log.i("Dialogos", "SQL PARA GUARDAR: "+QueryDetalleRegistro );
                queryDetalleRegistro.add(QueryDetalleRegistro);

            } while (cursorDetalleRegistro.moveToNext());
            // Committed only when at least one detail row exists.
            BBDD.commitPoolUpdate(queryDetalleRegistro,this);
            queryDetalleRegistro.clear();
        }

        // Trip weight over all bunches; for the rows above, 270 / 14 gives about 19.29. The caller
        // stores it as the ticket's ppr_viaje.
        double PesoPorRacimo = Integer.parseInt(pesoViaje)/RacimosTotal;
        cursorDetalleRegistro.close();
        BBDD.DatabaseManager.getInstance().closeDatabase();
        return PesoPorRacimo;

    }

    /**
     * Closes the screen without saving.
     */
    public void CancelarCLick(View view){
        finish();
    }

    /**
     * Checks, in order, that the weighbridge number and weight fields are not empty and that the
     * list has detail rows, and shows a toast for the first check that fails. Only then does it
     * save. The list checked is the one loaded when the screen opened.
     */
    public void GuardarCLick (View view){
        EditText TxtNumtiqueBascula = (EditText) findViewById(R.id.txtNumBascula);
        EditText TxtPeso = (EditText) findViewById(R.id.txtpeso);
        if (TxtNumtiqueBascula.getText().length()>0){
            if (TxtPeso.getText().length()>0){
                if (items.size()<1){
                    Toast toast = Toast.makeText(getApplicationContext(),"Este Tiquete no tiene detalles. Por favor primero guarde los detalles del viaje ",Toast.LENGTH_LONG);
                    toast.show();
                }else{
                    GuardarTiquete(TxtNumtiqueBascula.getText().toString(),TxtPeso.getText().toString());
                }

            }else {
                Toast toast = Toast.makeText(getApplicationContext(),"Digite primero el peso del viaje ",Toast.LENGTH_LONG);
                toast.show();
            }

        }else{
            Toast toast = Toast.makeText(getApplicationContext(),"Digite primero el tiquete de bascula ",Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Saves in a fixed order: the detail rows get their prorated weights first, then the ticket
     * row is marked processed, then the labor records are weighted. Both worker calculations read
     * the peso_neto values that Calcular_Pesos_Recoleccion writes, so that step must come first.
     */
    public void GuardarTiquete(String NumerodeTiquete, String pesoViaje){
        String fechaActual = Util.fechaActual();
        int [] id = Util.recuperarDatosUsuario(this);

        Button TxtFechaBascula = (Button) findViewById(R.id.btnfecha);

        double PesoPorRacimo = Calcular_Pesos_Recoleccion(pesoViaje);
        ArrayList<String> queryRegistro = new ArrayList<>();
        Log.i("Dialogos", "Iniciaremos la insercion del TIQUETE" );
        // Both ticket numbers are quoted with sqlEscapeString. The weight is inserted raw, having
        // already passed Integer.parseInt in Calcular_Pesos_Recoleccion, and the date comes from
        // the button text.
        String QueryActualizar = "UPDATE TiqueteCosecha SET tiquete_bascula="+DatabaseUtils.sqlEscapeString(NumerodeTiquete);
        QueryActualizar +=",fecha_bascula='"+TxtFechaBascula.getText().toString()+"'";
        QueryActualizar +=",peso="+pesoViaje;
        // id[0] from the user data records who processed the ticket.
        QueryActualizar +=",supId_procesado="+id[0];
        QueryActualizar +=",ppr_viaje="+PesoPorRacimo;
        // procesado=1 is the condition consultaTiqueteBascula filters on when the screen is opened
        // again.
        QueryActualizar +=",procesado=1";
        QueryActualizar +=",fecha_update='"+fechaActual+"'";
        QueryActualizar += " WHERE (registro="+DatabaseUtils.sqlEscapeString(Tiquete)+")";
        Log.i("Dialogos", "SQL PARA GUARDAR: "+QueryActualizar );
        queryRegistro.add(QueryActualizar);
        BBDD.commitPoolUpdate(queryRegistro,this);
        queryRegistro.clear();

        String tipo = Util.ValorConfig(this,"15");
        // contentEquals is an exact, case-sensitive match on "Racimos".
        if (tipo.contentEquals("Racimos")){
            CalcularPesosPorRacimosTrabajador();
        }else {
            CalcularPesosTrabajador();
        }

        // Shown when the method reaches its end; the screen stays open.
        Toast toast = Toast.makeText(getApplicationContext(),"Se guardo la informacion con exito ",Toast.LENGTH_LONG);
        toast.show();


    }

     /**
      * Opens the number keyboard screen for the tapped field, passing its view id and current text
      * with request code 10, so onActivityResult knows to write the answer back into that field.
      */
     public void TecladoNumCick(final View view) {

        TextView text = (TextView)findViewById(view.getId());
        Intent Intentpasardato = new Intent(this, TecladoNumeros.class);
        Intentpasardato.putExtra("idCampo",view.getId());
        Intentpasardato.putExtra("texto", text.getText().toString());
        Intentpasardato.putExtra("flotante", false);
        this.startActivityForResult(Intentpasardato, 10);


    }

    /**
     * Reloads the detail list from the database and attaches a new adapter to the list view.
     */
    public void actualizarlistaCosecha(){

        Log.i("RECUPERARDATOS","Llegamos a la funcion para actualizar lista");
        ListView recyclerViewLotes = (ListView) findViewById(R.id.ListLotes);

        items = obtenerItems();

        adapter = new ItemCosechaAdapter(this,items);
        recyclerViewLotes.setAdapter(adapter);


    }

    /**
     * Loads the permission set with code "100" for idTrabajador[2], so idTrabajador must be
     * assigned first; onCreate does this just before calling it.
     */
    public void iniciarComponentes()
    {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_tiquete_bascula_editar);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        permisos = Util.recuperarPermisosUsuario(this, "100",idTrabajador[2]);

    }

    /**
     * Binds the date button to the date dialog and seeds the selection with today's date.
     */
    public void iniciarDataPicker(){
        mPickDate = (Button) findViewById(R.id.btnfecha);
        mPickDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showDialog builds the dialog through onCreateDialog only the first time and
                // reuses it afterwards, so later openings keep the picker's own last state.
                showDialog(DATE_DIALOG_ID);
            }

        });
        //initialize current date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Dialogos","Accion: "+(data != null ? data.getAction() : null));
        //Con el  requestCode se puede validar de cual actividad hago respuesta
        //con el resultCode indicamos que tipo de informacion esperamos recibir

        if(requestCode == 10 && resultCode == RESULT_OK){ //esto es para teclado numerico

            // The extra holds the boxed view id, and an Integer's hashCode is its own value, so
            // this yields the id back.
            int idCampo = data.getExtras().get("idCampo").hashCode();
            Log.i("Dialogos","Accion: "+idCampo);
            TextView Textoresultado = (TextView)findViewById(idCampo);

            String texto = data.getExtras().get("texto").toString();

            Textoresultado.setText(texto);
        }

    }
    /**
     * Order matters here. iniciarDataPicker assigns mPickDate before updateDisplay writes today's
     * date to it, and recuperarDatos runs afterwards so a processed ticket's stored date replaces
     * today's. idTrabajador is loaded before iniciarComponentes reads it, and permisos is set
     * before the drawer is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiquete_bascula_editar);
        iniciarDataPicker();
        updateDisplay();
        recuperarDatos();

        idTrabajador = Util.recuperarDatosUsuario(this);
        iniciarComponentes();
        Util.NavigationDrawer(this, mDrawerList, permisos,this);
    }

    /**
     * Only DATE_DIALOG_ID is handled; any other id gets null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {

            case DATE_DIALOG_ID:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * For the back key it returns false without calling the superclass, which is where the default
     * back handling would begin; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Expects the launching intent to carry a "tiquete" extra. The static key is set first because
     * both loaders that follow query with it.
     */
    public void recuperarDatos(){
        Bundle extras =getIntent().getExtras();
        Tiquete = extras.getString("tiquete");
        Log.i("RECUPERARDATOS","Vamos a validar si el tiquete trae algo: "+Tiquete);
        TextView TxtNombreGrupo = findViewById(R.id.txtNombreGrupo);
        TxtNombreGrupo.setText(Tiquete);
        actualizarlistaCosecha();
        consultaTiqueteBascula();
    }




}
